/*
 * Maps rows of LY_DOCENTE_DOCS, each linking one Docente to one DocumentosDocente under a
 * composite key of DOC_DOCENTE and NUM_FUNC held in DocenteDocsId. Both many-to-one associations
 * reuse the key columns as read-only joins. The stored column values therefore come only from the
 * id, and the associated entities are loaded lazily on first access.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="LY_DOCENTE_DOCS"
    
)
public class DocenteDocs  implements Serializable {


     private static final long serialVersionUID = 1L;
     private DocenteDocsId id;
     private Docente docente;
     private DocumentosDocente documentosDocente;

    public DocenteDocs() {
    }

    public DocenteDocs(DocenteDocsId id, Docente docente, DocumentosDocente documentosDocente) {
        this.id = id;
        this.docente = docente;
        this.documentosDocente = documentosDocente;
    }
   
     @EmbeddedId 
    
    @AttributeOverrides( {
        @AttributeOverride(name="docDocente", column=@Column(name="DOC_DOCENTE", nullable=false, length=20) ), 
        @AttributeOverride(name="numFunc", column=@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0) ) } )
    public DocenteDocsId getId() {
        return this.id;
    }
    
    public void setId(DocenteDocsId id) {
        this.id = id;
    }

/**
 * NUM_FUNC is written through id.numFunc only; calling setDocente alone leaves the stored column
 * unchanged, so change the id to point the row at another Docente.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="NUM_FUNC", nullable=false, insertable=false, updatable=false)
    public Docente getDocente() {
        return this.docente;
    }
    
    public void setDocente(Docente docente) {
        this.docente = docente;
    }
/**
 * Same rule as for docente: DOC_DOCENTE is persisted from id.docDocente, and this association only
 * reads it.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="DOC_DOCENTE", nullable=false, insertable=false, updatable=false)
    public DocumentosDocente getDocumentosDocente() {
        return this.documentosDocente;
    }
    
    public void setDocumentosDocente(DocumentosDocente documentosDocente) {
        this.documentosDocente = documentosDocente;
    }




}
