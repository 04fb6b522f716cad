/*
 * Stateless; each call draws a fresh random UUID.
 */
package techne.lyceum.util;

import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.UUID;

/**
 * Random codes made from a UUID.
 */
public class UUIDUtil {

	/** New random UUID, its 16 bytes in URL-safe Base64 without padding (22 characters). */
	public static String obterUUIDBase64() {
		UUID uuid = UUID.randomUUID();
		// The 128 bits are written big-endian, most-significant half first. The URL-safe alphabet
		// uses "-" and "_" instead of "+" and "/".
		ByteBuffer bytes = ByteBuffer.allocate(16);
		bytes.putLong(uuid.getMostSignificantBits());
		bytes.putLong(uuid.getLeastSignificantBits());
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes.array());
	}
}
