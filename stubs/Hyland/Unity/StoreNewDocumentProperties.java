// Stand-in for the Hyland OnBase Unity API class Hyland.Unity.StoreNewDocumentProperties (not served by any registry).
package Hyland.Unity;

import java.util.Properties;

public class StoreNewDocumentProperties {
	final Properties props = new Properties();

	StoreNewDocumentProperties(DocumentType documentType, FileType fileType) {
		props.setProperty("documentType", String.valueOf(documentType.id));
		props.setProperty("fileType", String.valueOf(fileType.id));
	}

	public void AddKeyword(long keywordType, long value) { props.setProperty("keyword." + keywordType, String.valueOf(value)); }
	public void AddKeyword(long keywordType, String value) { props.setProperty("keyword." + keywordType, String.valueOf(value)); }
}
