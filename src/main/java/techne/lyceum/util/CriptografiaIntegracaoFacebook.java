/*
 * Hands out its SENHA_MESTRE constant, run through CriptografiaLyceumNG.criptografarBase64 on each
 * call.
 */
package techne.lyceum.util;

public class CriptografiaIntegracaoFacebook {
	public static final String SENHA_MESTRE = "<SENHA_MESTRE_FACEBOOK>";
	
	public static String obtemSenhaMestre() {
		return CriptografiaLyceumNG.criptografarBase64(SENHA_MESTRE);
	}
}
