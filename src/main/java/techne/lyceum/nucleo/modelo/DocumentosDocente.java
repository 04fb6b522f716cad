/*
 * Maps LY_DOCUMENTOS_DOCENTE, a list of document types keyed by the DOC_DOCENTE code. Each type
 * has an optional name and a lazy inverse set of the DocenteDocs rows that point at it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_DOCUMENTOS_DOCENTE")
public class DocumentosDocente implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String docDocente;
    private String nome;
    /**
     * Empty by default, so the getter is non-null for new objects. The three-argument constructor
     * may replace it with null.
     */
    private Set<DocenteDocs> docenteDocses = new HashSet<DocenteDocs>(0);

    public DocumentosDocente() {
    }

    /**
     * Only the key is required, since nome is nullable.
     */
    public DocumentosDocente(String docDocente) {
        this.docDocente = docDocente;
    }

    public DocumentosDocente(String docDocente, String nome,
                             Set<DocenteDocs> docenteDocses) {
        this.docDocente = docDocente;
        this.nome = nome;
        this.docenteDocses = docenteDocses;
    }

    /**
     * Assigned key of up to 20 characters with no generator, so it must be set before persisting.
     */
    @Id
    @Column(name = "DOC_DOCENTE", unique = true, nullable = false, length = 20)
    public String getDocDocente() {
        return this.docDocente;
    }

    public void setDocDocente(String docDocente) {
        this.docDocente = docDocente;
    }

    @Column(name = "NOME", length = 100)
    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * Inverse side owned by the documentosDocente property of DocenteDocs. Rows are attached
     * there, not by adding to this set.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "documentosDocente")
    public Set<DocenteDocs> getDocenteDocses() {
        return this.docenteDocses;
    }

    public void setDocenteDocses(Set<DocenteDocs> docenteDocses) {
        this.docenteDocses = docenteDocses;
    }
    
}
