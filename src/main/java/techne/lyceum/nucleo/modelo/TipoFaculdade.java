/*
 * Maps LY_TIPO_FACULDADE rows to an entity with an optional TIPO text and lazy many-to-one links
 * to Curso and UnidadeEnsino. Rows are identified by a composite key of CHAVE and FACULDADE held
 * in TipoFaculdadeId. The FACULDADE column serves both as part of that key and as the foreign key
 * to UnidadeEnsino. Its value is therefore written only through the id, and the UnidadeEnsino
 * reference is read back from it.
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
@Table(name = "LY_TIPO_FACULDADE")
public class TipoFaculdade implements Serializable
{

    private static final long serialVersionUID = 1L;
    private TipoFaculdadeId id;
    private Curso curso;
    private UnidadeEnsino unidadeEnsino;
    private String tipo;

    public TipoFaculdade()
    {
    }

    /**
     * Supplies the two non-nullable parts. Only the id's faculdade value is stored in FACULDADE,
     * so a unidadeEnsino naming a different unit is not written, and a reloaded row links to the
     * unit that matches the id.
     */
    public TipoFaculdade(TipoFaculdadeId id, UnidadeEnsino unidadeEnsino)
    {
        this.id = id;
        this.unidadeEnsino = unidadeEnsino;
    }

    public TipoFaculdade(TipoFaculdadeId id, Curso curso,
                         UnidadeEnsino unidadeEnsino, String tipo)
    {
        this.id = id;
        this.curso = curso;
        this.unidadeEnsino = unidadeEnsino;
        this.tipo = tipo;
    }

    @EmbeddedId
    @AttributeOverrides({
                         // Restates the column names and sizes also declared on TipoFaculdadeId's
                         // getters. CHAVE is a whole number of up to ten digits, and FACULDADE
                         // holds up to 20 characters.
                         @AttributeOverride(name = "chave", column = @Column(name = "CHAVE",
                                                                             nullable = false,
                                                                             precision = 10,
                                                                             scale = 0)),
                         @AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE",
                                                                                 nullable = false,
                                                                                 length = 20))
    })
    public TipoFaculdadeId getId()
    {
        return this.id;
    }

    public void setId(TipoFaculdadeId id)
    {
        this.id = id;
    }

    /**
     * Optional link, since the CURSO column is nullable, loaded on first access. This side owns
     * the CURSO foreign key, so setting it here is what gets stored.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CURSO")
    public Curso getCurso()
    {
        return this.curso;
    }

    public void setCurso(Curso curso)
    {
        this.curso = curso;
    }

    /**
     * insertable and updatable are false because the embedded id already writes FACULDADE.
     * Assigning a different UnidadeEnsino here leaves the row unchanged; changing the id's
     * faculdade is what moves it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "FACULDADE", nullable = false, insertable = false, updatable = false)
    public UnidadeEnsino getUnidadeEnsino()
    {
        return this.unidadeEnsino;
    }

    public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino)
    {
        this.unidadeEnsino = unidadeEnsino;
    }

    @Column(name = "TIPO", length = 50)
    public String getTipo()
    {
        return this.tipo;
    }

    public void setTipo(String tipo)
    {
        this.tipo = tipo;
    }

}
