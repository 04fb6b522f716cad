/*
 * Maps LY_DOC_RESTRITO_CURSO, a row joining a Curso to a DocumentoIngresso, keyed by the pair
 * CURSO and DOC. It carries an obrigatorio flag and an etapa text. Both associations reuse the key
 * columns read-only, so the id alone decides what is stored and the linked objects must be kept in
 * step with it.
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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_DOC_RESTRITO_CURSO")
public class DocumentoRestritoCurso implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Carries the CURSO and DOC values actually written for this row.
     */
    private DocumentoRestritoCursoId id;
    private DocumentoIngresso documentoIngresso;
    private Curso curso;
    private Boolean obrigatorio;
    private String etapa;

    public DocumentoRestritoCurso() {
    }

    /**
     * Fills only the key and the two links. obrigatorio and etapa are nullable and stay null.
     */
    public DocumentoRestritoCurso(DocumentoRestritoCursoId id,
                                  DocumentoIngresso documentoIngresso, Curso curso) {
        this.id = id;
        this.documentoIngresso = documentoIngresso;
        this.curso = curso;
    }

    public DocumentoRestritoCurso(DocumentoRestritoCursoId id,
                                  DocumentoIngresso documentoIngresso, Curso curso, Boolean obrigatorio,
                                  String etapa) {
        this.id = id;
        this.documentoIngresso = documentoIngresso;
        this.curso = curso;
        this.obrigatorio = obrigatorio;
        this.etapa = etapa;
    }

    @EmbeddedId
    @AttributeOverrides({@AttributeOverride(name = "curso", column =
            @Column(name = "CURSO", nullable = false, length = 20)),
            @AttributeOverride(name = "doc", column =
            @Column(name = "DOC", nullable = false, length = 20))})
    public DocumentoRestritoCursoId getId() {
        return this.id;
    }

    public void setId(DocumentoRestritoCursoId id) {
        this.id = id;
    }

    /**
     * The owning side named by mappedBy in DocumentoIngresso. Even so, the DOC value itself is
     * written from id, not from this object.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DOC", nullable = false, insertable = false, updatable = false)
    public DocumentoIngresso getDocumentoIngresso() {
        return this.documentoIngresso;
    }

    public void setDocumentoIngresso(DocumentoIngresso documentoIngresso) {
        this.documentoIngresso = documentoIngresso;
    }

    /**
     * Read-only join on CURSO, loaded lazily and possibly as a proxy.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
    public Curso getCurso() {
        return this.curso;
    }

    public void setCurso(Curso curso) {
        this.curso = curso;
    }

    /**
     * Nullable one-character flag through the sim_nao type, so the Boolean may be null.
     */
    @Column(name = "OBRIGATORIO", length = 1)
    @Type(type = "sim_nao")
    public Boolean getObrigatorio() {
        return this.obrigatorio;
    }

    public void setObrigatorio(Boolean obrigatorio) {
        this.obrigatorio = obrigatorio;
    }

    /**
     * Free text of up to 50 characters.
     */
    @Column(name = "ETAPA", length = 50)
    public String getEtapa() {
        return this.etapa;
    }

    public void setEtapa(String etapa) {
        this.etapa = etapa;
    }
    
}
