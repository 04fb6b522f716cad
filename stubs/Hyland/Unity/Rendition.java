// Stand-in for the Hyland OnBase Unity API class Hyland.Unity.Rendition (not served by any registry).
package Hyland.Unity;

public class Rendition {
	final Document document;

	Rendition(Document document) { this.document = document; }
}
