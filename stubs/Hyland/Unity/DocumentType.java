// Stand-in for the Hyland OnBase Unity API class Hyland.Unity.DocumentType (not served by any registry).
package Hyland.Unity;

public class DocumentType {
	final long id;

	DocumentType(long id) { this.id = id; }
}
