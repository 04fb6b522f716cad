// Stand-in for the Hyland OnBase Unity API class Hyland.Unity.Core (not served by any registry): the
// document server. Each document is stored as <id>.dat (its page) and <id>.properties (type, file type,
// keywords) in the folder named by the System property onbase.stub.dir (default: java.io.tmpdir/onbase-stub).
package Hyland.Unity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import Hyland.Public.Services.ServiceException;

public class Core {

	public class DocumentTypeList {
		/**
		 * Any id gives a new DocumentType here, with no lookup, unlike OnBase, whose Find returns
		 * null for an id that no configured document type has.
		 */
		public DocumentType Find(long id) { return new DocumentType(id); }
	}

	public class FileTypeList {
		public FileType Find(long id) { return new FileType(id); }
	}

	public class Retrieval {
		public PDFDataProvider getPDF() { return new PDFDataProvider(); }
	}

	public class Storage {
		public StoreNewDocumentProperties CreateStoreNewDocumentProperties(DocumentType documentType, FileType fileType) {
			return new StoreNewDocumentProperties(documentType, fileType);
		}

		public PageData CreatePageData(InputStream in, String extension) throws IOException {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			for (int n; (n = in.read(b)) != -1;) out.write(b, 0, n);
			return new PageData(out.toByteArray(), extension);
		}

		public Document StoreNewDocument(PageData page, StoreNewDocumentProperties props) {
			synchronized (Core.class) {
				File dir = pasta();
				// Ids here are the highest number among the folder's .dat files plus one, chosen
				// under a lock on Core.class within this JVM; an OnBase server assigns the
				// document id itself.
				long id = 1;
				String[] nomes = dir.list();
				for (String nome : nomes == null ? new String[0] : nomes)
					if (nome.matches("\\d+\\.dat")) id = Math.max(id, Long.parseLong(nome.substring(0, nome.length() - 4)) + 1);
				props.props.setProperty("extension", String.valueOf(page.extension));
				try (OutputStream dat = new FileOutputStream(new File(dir, id + ".dat")); OutputStream p = new FileOutputStream(new File(dir, id + ".properties"))) {
					dat.write(page.bytes);
					props.props.store(p, null);
				} catch (IOException e) {
					throw new ServiceException("Could not store document: " + e.getMessage());
				}
				return new Document(id);
			}
		}

		public void DeleteDocument(Document doc) {
			File dat = arquivo(doc.getID());
			if (!dat.delete()) throw new ServiceException("Document " + doc.getID() + " could not be deleted");
			new File(pasta(), doc.getID() + ".properties").delete();
		}
	}

	public Document GetDocumentByID(long id) { return arquivo(id).isFile() ? new Document(id) : null; }

	public DocumentTypeList getDocumentTypes() { return new DocumentTypeList(); }
	public FileTypeList getFileTypes() { return new FileTypeList(); }
	public Retrieval getRetrieval() { return new Retrieval(); }
	public Storage getStorage() { return new Storage(); }

	static File pasta() {
		File dir = new File(System.getProperty("onbase.stub.dir", new File(System.getProperty("java.io.tmpdir"), "onbase-stub").getPath()));
		if (!dir.isDirectory() && !dir.mkdirs()) throw new ServiceException("Storage folder unavailable: " + dir);
		return dir;
	}

	static File arquivo(long id) { return new File(pasta(), id + ".dat"); }

	static byte[] ler(long id) {
		try {
			return Files.readAllBytes(arquivo(id).toPath());
		} catch (IOException e) {
			throw new ServiceException("Document " + id + " not found");
		}
	}
}
