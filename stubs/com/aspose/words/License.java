// Stand-in for Aspose.Words for Java's com.aspose.words.License (commercial, not served by any registry).
// No licence can be had here, so setLicense always refuses, as the real one does for a missing or
// invalid licence; callers stop at their licence check.
package com.aspose.words;

import java.io.InputStream;

public class License {
	public void setLicense(InputStream stream) throws Exception {
		if (stream == null) throw new IllegalStateException("Cannot find license.");
		throw new IllegalStateException("The license is not valid for this product.");
	}
}
