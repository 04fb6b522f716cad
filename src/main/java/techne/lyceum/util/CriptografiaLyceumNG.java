/*
 * Both public methods go through cifrar, which derives an AES key from CHAVE and runs a single
 * AES/ECB/PKCS5Padding pass. Encryption feeds it UTF-8 bytes and Base64-encodes the output;
 * decryption reverses both steps.
 */
package techne.lyceum.util;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reversible encryption of text of any length (card log values, card gateway fields, master
 * passwords): AES with the Lyceum key, result in Base64. The same text always gives the same
 * result, so encrypted values can be compared with each other.
 */
public class CriptografiaLyceumNG {

	private static final String CHAVE = "<CHAVE_CRIPTOGRAFIA_NG>";
	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static String criptografarBase64(String texto) {
		if (texto == null) {
			return null;
		}
		// Padding rounds up to whole 16-byte blocks. A 5-byte text gives 16 bytes (24 Base64
		// characters); a 16-byte text gives 32 bytes (44 characters).
		return Base64.getEncoder().encodeToString(cifrar(Cipher.ENCRYPT_MODE, texto.getBytes(UTF8)));
	}

	/** Inverse of criptografarBase64; null stays null, a text that is not one of its results is an error. */
	public static String descriptografarBase64(String textoCriptografado) {
		if (textoCriptografado == null) {
			return null;
		}
		return new String(cifrar(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(textoCriptografado)), UTF8);
	}

	private static byte[] cifrar(int modo, byte[] dados) {
		try {
			// The SHA-256 digest has 32 bytes; keeping the first 16 gives an AES-128 key,
			// recomputed on every call.
			byte[] chave = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(CHAVE.getBytes(UTF8)), 16);
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(modo, new SecretKeySpec(chave, "AES"));
			return cipher.doFinal(dados);
		} catch (GeneralSecurityException e) {
			// Malformed Base64 also raises IllegalArgumentException from the decoder, so callers
			// see a single exception type.
			throw new IllegalArgumentException("Texto criptografado inválido.", e);
		}
	}
}
