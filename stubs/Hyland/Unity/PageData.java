// Stand-in for the Hyland OnBase Unity API class Hyland.Unity.PageData (not served by any registry).
package Hyland.Unity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class PageData {
	final byte[] bytes;
	final String extension;

	PageData(byte[] bytes, String extension) {
		this.bytes = bytes;
		this.extension = extension;
	}

	public InputStream getStream() { return new ByteArrayInputStream(bytes); }
}
