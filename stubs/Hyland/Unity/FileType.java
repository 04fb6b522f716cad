// Stand-in for the Hyland OnBase Unity API class Hyland.Unity.FileType (not served by any registry).
package Hyland.Unity;

public class FileType {
	final long id;

	FileType(long id) { this.id = id; }
}
