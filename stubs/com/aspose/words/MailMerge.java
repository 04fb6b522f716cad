// Stand-in for Aspose.Words for Java's com.aspose.words.MailMerge (commercial, not served by any registry).
// There is no Word engine here; the callers never get this far, as the License stand-in refuses first.
package com.aspose.words;

public class MailMerge {
	public void execute(String[] fieldNames, Object[] values) throws Exception { throw Document.semMotor(); }
	public void deleteFields() throws Exception { throw Document.semMotor(); }
}
