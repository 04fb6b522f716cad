// Stand-in for the Hyland OnBase Unity API class Hyland.Unity.Document (not served by any registry).
package Hyland.Unity;

public class Document {
	private final long id;

	Document(long id) { this.id = id; }

	public long getID() { return id; }
	public Rendition getDefaultRenditionOfLatestRevision() { return new Rendition(this); }
	public DocumentLock LockDocument() { return new DocumentLock(id); }
}
