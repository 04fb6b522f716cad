/*
 * Maps LY_DOCUMENTOS_INGRESSO, a catalogue of documents keyed by the DOC code with a flag column.
 * It also exposes two inverse one-to-many views: the course rows that refer to a document and the
 * rows of students' delivered documents. Both sets are the mappedBy side, so links are made by
 * setting documentoIngresso on the child entities. Adding to these sets alone writes nothing.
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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_DOCUMENTOS_INGRESSO")
public class DocumentoIngresso implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String codDocumento;
    private String nome;
    private Boolean bloqueiaPreMatr;
    /**
     * Starts empty so a new instance never returns null from the getter. The full constructor
     * replaces it with whatever set is passed, null included.
     */
    private Set<DocumentoRestritoCurso> documentosRestritosCurso =
            new HashSet<DocumentoRestritoCurso>(
                0);

    private Set<AlunoDocumentoIngressoEntregue>
            alunoDocumentoIngressoEntregues = new HashSet<AlunoDocumentoIngressoEntregue>(0);

    public DocumentoIngresso() {
    }

    /**
     * Covers the two non-null columns. nome may stay null.
     */
    public DocumentoIngresso(String codDocumento, Boolean bloqueiaPreMatr) {
        this.codDocumento = codDocumento;
        this.bloqueiaPreMatr = bloqueiaPreMatr;
    }

    public DocumentoIngresso(String codDocumento, String nome,
                             Boolean bloqueiaPreMatr, Set<DocumentoRestritoCurso> documentosRestritosCurso,
                             Set<AlunoDocumentoIngressoEntregue> alunoDocumentoIngressoEntregues) {
        this.codDocumento = codDocumento;
        this.nome = nome;
        this.bloqueiaPreMatr = bloqueiaPreMatr;
        this.documentosRestritosCurso = documentosRestritosCurso;
        this.alunoDocumentoIngressoEntregues = alunoDocumentoIngressoEntregues;
    }

    /**
     * Assigned key with no generator, so codDocumento must be set before persisting. It is limited
     * to 20 characters.
     */
    @Id
    @Column(name = "DOC", unique = true, nullable = false, length = 20)
    public String getCodDocumento() {
        return this.codDocumento;
    }

    public void setCodDocumento(String codDocumento) {
        this.codDocumento = codDocumento;
    }

    @Column(name = "NOME", length = 100)
    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * Non-null one-character column read through the sim_nao Hibernate type.
     */
    @Column(name = "BLOQUEIA_PRE_MATR", nullable = false, length = 1)
    @Type(type = "sim_nao")
    public Boolean getBloqueiaPreMatr() {
        return this.bloqueiaPreMatr;
    }

    public void setBloqueiaPreMatr(Boolean bloqueiaPreMatr) {
        this.bloqueiaPreMatr = bloqueiaPreMatr;
    }

    /**
     * Loaded from LY_DOC_RESTRITO_CURSO on first access, which needs an open session at that
     * point.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "documentoIngresso")
    public Set<DocumentoRestritoCurso> getDocumentosRestritosCurso() {
        return this.documentosRestritosCurso;
    }

    public void setDocumentosRestritosCurso(Set<DocumentoRestritoCurso> documentosRestritosCurso) {
        this.documentosRestritosCurso = documentosRestritosCurso;
    }

    /**
     * Also lazy and inverse. The owner is the documentoIngresso property of
     * AlunoDocumentoIngressoEntregue.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "documentoIngresso")
    public Set<AlunoDocumentoIngressoEntregue> getAlunoDocumentoIngressoEntregues() {
        return this.alunoDocumentoIngressoEntregues;
    }

    public void setAlunoDocumentoIngressoEntregues(Set<AlunoDocumentoIngressoEntregue> alunoDocumentoIngressoEntregues) {
        this.alunoDocumentoIngressoEntregues = alunoDocumentoIngressoEntregues;
    }
    
}
