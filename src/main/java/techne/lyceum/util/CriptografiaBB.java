/*
 * Hashes a password with MD5 over its UTF-16LE bytes and returns the digest as uppercase hex; null
 * or empty input gives "". BigInteger with signum 1 keeps the value non-negative and %032X
 * restores leading zeros, so the result is always 32 digits.
 */
package techne.lyceum.util;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CriptografiaBB {
	public static final String SENHA_MESTRE = "<SENHA_MESTRE>";
	
	public static String criptografar(String senha) {
		if (Validacoes.ehNullOuVazio(senha)) {
			return "";
		}		
		
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
		byte[] bytesSenha;
		try {
			bytesSenha = senha.getBytes("UTF-16LE");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		
		digest.update(bytesSenha, 0, bytesSenha.length);
		
		return String.format("%032X", new BigInteger(1, digest.digest()));
	}		
}
