// Stand-in for the Hyland OnBase Unity API class Hyland.Unity.DocumentLock (not served by any registry):
// one lock per document at a time within this JVM.
package Hyland.Unity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DocumentLock {
	private static final Set<Long> BLOQUEADOS = Collections.synchronizedSet(new HashSet<Long>());
	private final long id;
	private DocumentLockStatus status;

	DocumentLock(long id) {
		this.id = id;
		status = BLOQUEADOS.add(id) ? DocumentLockStatus.LockObtained : DocumentLockStatus.AlreadyLocked;
	}

	public DocumentLockStatus getStatus() { return status; }

	public void close() {
		if (status == DocumentLockStatus.LockObtained) BLOQUEADOS.remove(id);
		status = null;
	}
}
