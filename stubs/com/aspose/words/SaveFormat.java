// Stand-in for Aspose.Words for Java's com.aspose.words.SaveFormat (commercial, not served by any registry).
package com.aspose.words;

public final class SaveFormat {
	public static final int DOC = 10;
	public static final int DOCX = 20;
	public static final int HTML = 50;

	private SaveFormat() { }
}
