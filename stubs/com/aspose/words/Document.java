// Stand-in for Aspose.Words for Java's com.aspose.words.Document (commercial, not served by any registry).
// There is no Word engine here: every member refuses. The callers never get this far, as the License
// stand-in refuses first.
package com.aspose.words;

import java.io.InputStream;
import java.io.OutputStream;

public class Document {
	/**
	 * Aspose.Words reads the Word document from the stream here, but this constructor always
	 * throws.
	 */
	public Document(InputStream stream) throws Exception { throw semMotor(); }

	public MailMerge getMailMerge() { throw semMotor(); }
	public void save(OutputStream stream, int saveFormat) throws Exception { throw semMotor(); }
	public void save(OutputStream stream, HtmlSaveOptions options) throws Exception { throw semMotor(); }

	static IllegalStateException semMotor() { return new IllegalStateException("Aspose.Words is not available (no licensed engine)."); }
}
