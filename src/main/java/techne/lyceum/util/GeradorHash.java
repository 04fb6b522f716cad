/*
 * Null input returns null. Otherwise equal texts give equal hashes, and a missing SHA-1 provider
 * becomes an unchecked RuntimeException.
 */
package techne.lyceum.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * Hash that identifies an accepted document (contract or agreement HTML): SHA-1 of the UTF-8 text in
 * Base64, 28 characters, so it fits the 30-character CODIGO_HASH columns.
 */
public class GeradorHash {

	public static String geraHash(String texto) {
		if (texto == null) {
			return null;
		}
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			// The 20 digest bytes need 7 Base64 groups of 4 characters, hence 28 characters ending
			// in one "=".
			return Base64.getEncoder().encodeToString(digest.digest(texto.getBytes(Charset.forName("UTF-8"))));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
}
