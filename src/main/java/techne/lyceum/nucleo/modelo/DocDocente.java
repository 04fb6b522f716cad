/*
 * Maps LY_DOC_DOCENTE, storing a binary document for a Docente under a key of a document code and
 * an employee number. NUM_FUNC belongs to the embedded DocDocenteId, and the Docente association
 * reads that same column without writing it, so the id's numFunc is what gets stored. The
 * remaining columns, documento, data, tamanho and extensao, are optional. The two-argument
 * constructor leaves them null, while the six-argument one fills every field.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_DOC_DOCENTE")
public class DocDocente implements Serializable {

    private static final long serialVersionUID = 1L;
    private DocDocenteId id;
    private Docente docente;
    private byte[] documento;
    private Date data;
    private Long tamanho;
    private String extensao;

    public DocDocente() {
    }

    /**
     * Builds a row with only its key and owner set. The document bytes, date, size and extension
     * stay null, which their columns allow.
     */
    public DocDocente(DocDocenteId id, Docente docente) {
        this.id = id;
        this.docente = docente;
    }

    public DocDocente(DocDocenteId id, Docente docente, byte[] documento,
            Date data, Long tamanho, String extensao) {
        this.id = id;
        this.docente = docente;
        this.documento = documento;
        this.data = data;
        this.tamanho = tamanho;
        this.extensao = extensao;
    }

    @EmbeddedId
    @AttributeOverrides( {
    				@AttributeOverride(name = "doc", column = @Column(name = "DOC", nullable = false, length = 20)),
    				@AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)) })
    public DocDocenteId getId() {
        return this.id;
    }

    public void setId(DocDocenteId id) {
        this.id = id;
    }

    /**
     * This join is read-only because NUM_FUNC is a key column. Set id.numFunc to the docente's
     * number as well, or the link will not be persisted.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "NUM_FUNC", nullable = false, insertable = false, updatable = false)
    public Docente getDocente() {
        return this.docente;
    }

    public void setDocente(Docente docente) {
        this.docente = docente;
    }

    /**
     * Holds the raw document bytes. Nothing here derives tamanho or extensao from this array, so
     * callers must set those fields themselves to keep them consistent.
     */
    @Column(name = "DOCUMENTO")
    public byte[] getDocumento() {
        return this.documento;
    }

    public void setDocumento(byte[] documento) {
        this.documento = documento;
    }

    /**
     * Mapped as a TIMESTAMP, so the time of day is kept along with the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA", length = 23)
    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    /**
     * The size is a whole number of up to 15 digits, held in a Long so that an unknown size can be
     * null.
     */
    @Column(name = "TAMANHO", precision = 15, scale = 0)
    public Long getTamanho() {
        return this.tamanho;
    }

    public void setTamanho(Long tamanho) {
        this.tamanho = tamanho;
    }

    @Column(name = "EXTENSAO", length = 10)
    public String getExtensao() {
        return this.extensao;
    }

    public void setExtensao(String extensao) {
        this.extensao = extensao;
    }

}
