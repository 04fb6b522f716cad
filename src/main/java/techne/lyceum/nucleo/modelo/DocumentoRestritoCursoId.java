/*
 * Embeddable two-part key of a course code and a document code. equals and hashCode are built over
 * the same pair, so equal keys hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DocumentoRestritoCursoId implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String curso;
    private String codDocumento;

    public DocumentoRestritoCursoId() {
    }

    /**
     * Argument order is course first, then document. The doc argument is stored in codDocumento.
     */
    public DocumentoRestritoCursoId(String curso, String doc) {
        this.curso=curso;
        this.codDocumento=doc;
    }

    @Column(name = "CURSO", nullable = false, length = 20)
    public String getCurso() {
        return this.curso;
    }

   public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "DOC", nullable = false, length = 20)
    public String getCodDocumento() {
        return this.codDocumento;
    }

   public void setCodDocumento(String doc) {
        this.codDocumento = doc;
    }

    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof DocumentoRestritoCursoId)) {
            return false;
        }
        DocumentoRestritoCursoId castOther =
            (DocumentoRestritoCursoId) other;

        // Both parts compare null-safely: two nulls match, one null fails, and otherwise
        // String.equals decides.
        return ((this.getCurso() == castOther.getCurso()) ||
                (this.getCurso() != null && castOther.getCurso() != null &&
                 this.getCurso().equals(castOther.getCurso())))
               && ((this.getCodDocumento() == castOther.getCodDocumento()) ||
                   (this.getCodDocumento() != null && castOther.getCodDocumento() != null &&
                    this.getCodDocumento().equals(castOther.getCodDocumento())));
    }

    /**
     * Folds the two hashes with 17 and 37, counting a null as 0. Example: both parts null gives
     * 17*37 = 629, then 629*37 = 23273.
     */
    public int hashCode() {
        int result = 17;

        result =
                37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
        result =
                37 * result + (getCodDocumento() == null ? 0 : this.getCodDocumento().hashCode());
        return result;
    }

   
}
