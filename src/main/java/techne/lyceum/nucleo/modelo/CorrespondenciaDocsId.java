/*
 * Composite key of a correspondence document: the parent's protocol string plus a sequence number
 * within it. equals and hashCode are both built from these two values, so equal keys hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class CorrespondenciaDocsId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String protocolo;
    private long seqDoc;

    public CorrespondenciaDocsId() {
    }

    public CorrespondenciaDocsId(String protocolo, long seqDoc) {
        this.protocolo = protocolo;
        this.seqDoc = seqDoc;
    }

    @Column(name = "PROTOCOLO", nullable = false, length = 20)
    public String getProtocolo() {
        return this.protocolo;
    }

    public void setProtocolo(String protocolo) {
        this.protocolo = protocolo;
    }

    @Column(name = "SEQ_DOC", nullable = false, precision = 10, scale = 0)
    public long getSeqDoc() {
        return this.seqDoc;
    }

    public void setSeqDoc(long seqDoc) {
        this.seqDoc = seqDoc;
    }

    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof CorrespondenciaDocsId)) {
            return false;
        }
        CorrespondenciaDocsId castOther = (CorrespondenciaDocsId) other;

        // Protocols match when both are null or equal as Strings; sequence numbers must be
        // identical.
        return ((this.getProtocolo() == castOther.getProtocolo()) || (this.getProtocolo() != null && castOther.getProtocolo() != null && this.getProtocolo().equals(castOther.getProtocolo())))
                && (this.getSeqDoc() == castOther.getSeqDoc());
    }

    public int hashCode() {
        int result = 17;

        // A null protocol contributes 0, and seqDoc is cut to its low 32 bits. Example with a null
        // protocol and seqDoc 4: 17*37+0=629, then 629*37+4=23277.
        result = 37 * result + (getProtocolo() == null ? 0 : this.getProtocolo().hashCode());
        result = 37 * result + (int) this.getSeqDoc();
        return result;
    }

}
