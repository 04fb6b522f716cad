/*
 * Returns the SENHA_MESTRE constant after passing it through
 * CriptografiaLyceumNG.criptografarBase64 on every call.
 */
package techne.lyceum.util;

public class CriptografiaIntegracaoAD {
	public static final String SENHA_MESTRE = "<SENHA_MESTRE_AD>";
	
	public static String obtemSenhaMestre() {
		return CriptografiaLyceumNG.criptografarBase64(SENHA_MESTRE);
	}
}
