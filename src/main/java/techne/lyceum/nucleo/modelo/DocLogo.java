/*
 * Maps LY_DOC_LOGO, linking a document and position to a LogoImagem, with an optional Curso,
 * UnidadeFisica and UnidadeEnsino plus a description. The key is the four-column DocLogoId. CHAVE
 * serves both as a key component and as the LogoImagem foreign key, and it is written only through
 * the id. The other three associations use their own nullable columns and are written from the
 * associated objects. The two-argument constructor leaves those associations and the description
 * null.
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
@Table(name = "LY_DOC_LOGO")
public class DocLogo implements Serializable {

    private static final long serialVersionUID = 1L;
    private DocLogoId id;
    private LogoImagem logoImagem;
    private Curso curso;
    private UnidadeFisica unidadeFisica;
    private UnidadeEnsino unidadeEnsino;
    private String descricao;

    public DocLogo() {
    }

    public DocLogo(DocLogoId id, LogoImagem logoImagem) {
        this.id = id;
        this.logoImagem = logoImagem;
    }

    public DocLogo(DocLogoId id, LogoImagem logoImagem, Curso curso,
            UnidadeFisica unidadeFisica, UnidadeEnsino unidadeEnsino,
            String descricao) {
        this.id = id;
        this.logoImagem = logoImagem;
        this.curso = curso;
        this.unidadeFisica = unidadeFisica;
        this.unidadeEnsino = unidadeEnsino;
        this.descricao = descricao;
    }

    @EmbeddedId
    @AttributeOverrides( {
    	// The overrides fix the key column sizes: DOCUMENTO holds up to 50 characters, POSICAO up
    	// to 2, and CHAVE and CHAVE2 hold whole numbers of up to 10 digits.
    	@AttributeOverride(name = "documento", column = @Column(name = "DOCUMENTO", nullable = false, length = 50)),
    	@AttributeOverride(name = "posicao", column = @Column(name = "POSICAO", nullable = false, length = 2)),
    	@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)),
    	@AttributeOverride(name = "chave2", column = @Column(name = "CHAVE2", nullable = false, precision = 10, scale = 0))})
    public DocLogoId getId() {
        return this.id;
    }

    public void setId(DocLogoId id) {
        this.id = id;
    }

    /**
     * CHAVE is not written through this join. When building a row, set id.chave to the chosen
     * LogoImagem's key, because this association alone does not persist it. With no
     * referencedColumnName, the join targets LogoImagem's primary key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CHAVE", nullable = false, insertable = false, updatable = false)
    public LogoImagem getLogoImagem() {
        return this.logoImagem;
    }

    public void setLogoImagem(LogoImagem logoImagem) {
        this.logoImagem = logoImagem;
    }

    /**
     * No nullable attribute is given, so the CURSO column accepts null and a logo row need not
     * belong to a course.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CURSO")
    public Curso getCurso() {
        return this.curso;
    }

    public void setCurso(Curso curso) {
        this.curso = curso;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "UNIDADE_FISICA")
    public UnidadeFisica getUnidadeFisica() {
        return this.unidadeFisica;
    }

    public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
        this.unidadeFisica = unidadeFisica;
    }

    /**
     * The column behind this UnidadeEnsino link is named UNIDADE_RESP, not after the type, so
     * native queries must use that name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "UNIDADE_RESP")
    public UnidadeEnsino getUnidadeEnsino() {
        return this.unidadeEnsino;
    }

    public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
        this.unidadeEnsino = unidadeEnsino;
    }

    /**
     * An optional free-text label of up to 100 characters.
     */
    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

}
