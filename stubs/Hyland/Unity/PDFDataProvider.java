// Stand-in for the Hyland OnBase Unity API class Hyland.Unity.PDFDataProvider (not served by any registry).
// The stand-in converts nothing: it returns the stored page as it was given.
package Hyland.Unity;

public class PDFDataProvider {
	public PageData GetDocument(Rendition rendition) {
		long id = rendition.document.getID();
		return new PageData(Core.ler(id), ".pdf");
	}
}
