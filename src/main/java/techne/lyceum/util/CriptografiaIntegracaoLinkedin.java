/*
 * Yields the SENHA_MESTRE constant, passed through CriptografiaLyceumNG.criptografarBase64 each
 * time it is requested.
 */
package techne.lyceum.util;

public class CriptografiaIntegracaoLinkedin {
	public static final String SENHA_MESTRE = "<SENHA_MESTRE_LINKEDIN>";
	
	public static String obtemSenhaMestre() {
		return CriptografiaLyceumNG.criptografarBase64(SENHA_MESTRE);
	}
}
