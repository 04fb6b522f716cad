/*
 * Maps the LY_EXPERIENCIA_DOCENTE table, whose rows link a Docente to an Experiencia and a
 * TipoExperiencia with an optional description of up to 2000 characters. Each row shares its
 * primary key with its Docente: the one-to-one link joins on the primary key, and the foreign
 * generator copies the Docente's identifier into numFunc when the row is persisted. NUM_FUNC is
 * the unique key, so each Docente has at most one such row. The docente property must be set
 * before persisting, or the generator has no value to copy.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "LY_EXPERIENCIA_DOCENTE")
public class ExperienciaDocente implements Serializable {

    private static final long serialVersionUID = 1L;

    //----------------------------------------------------------------------
    // ENTITY PRIMARY KEY ( SIMPLE (NOT COMPOSED) PRIMARY KEY )
    //----------------------------------------------------------------------
    private long numFunc;

    //----------------------------------------------------------------------
    // ENTITY ATTRIBUTES 
    //----------------------------------------------------------------------
    private String descricao;

    //----------------------------------------------------------------------
    // ENTITY LINKS ( RELATIONSHIP )
    //----------------------------------------------------------------------
    private Experiencia experiencia;

    /**
     * Source of numFunc: the foreign generator reads this property's identifier, so it must refer
     * to a Docente that already has one.
     */
    private Docente docente;

    private TipoExperiencia tipoExperiencia;

    //----------------------------------------------------------------------
    // CONSTRUCTOR(S)
    //----------------------------------------------------------------------
    public ExperienciaDocente() {
        super();
    }

    /**
     * Leaves numFunc unset, because the generator fills it from docente when the row is persisted.
     */
    public ExperienciaDocente(Experiencia experiencia, Docente docente, TipoExperiencia tipoExperiencia, String descricao) {
        super();
        this.experiencia = experiencia;
        this.docente = docente;
        this.tipoExperiencia = tipoExperiencia;
        this.descricao = descricao;
    }

    /**
     * Same as the fuller constructor with descricao left null, the only nullable column.
     */
    public ExperienciaDocente(Experiencia experiencia, Docente docente, TipoExperiencia tipoExperiencia) {
        super();
        this.experiencia = experiencia;
        this.docente = docente;
        this.tipoExperiencia = tipoExperiencia;
    }

    //----------------------------------------------------------------------
    // GETTER & SETTER FOR THE KEY FIELD
    //----------------------------------------------------------------------
    @GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "docente"))
    @Id
    @GeneratedValue(generator = "generator")
    @Column(name = "NUM_FUNC", unique = true, nullable = false, precision = 15, scale = 0)
    public long getNumFunc() {
        // Reads 0, the long default, until the generator copies the Docente's key at persist time.
        return this.numFunc;
    }

    public void setNumFunc(long numFunc) {
        this.numFunc = numFunc;
    }

    //----------------------------------------------------------------------
    // GETTERS & SETTERS FOR THE FIELDS
    //----------------------------------------------------------------------
    @Column(name = "DESCRICAO", length = 2000)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    //----------------------------------------------------------------------
    // GETTERS & SETTERS FOR THE LINKS
    //----------------------------------------------------------------------
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "EXPERIENCIA", nullable = false)
    public Experiencia getExperiencia() {
        // Lazy owning side: setting it writes the EXPERIENCIA column, which is declared not null.
        return this.experiencia;
    }

    public void setExperiencia(Experiencia experiencia) {
        this.experiencia = experiencia;
    }

    @OneToOne(fetch = FetchType.LAZY)
    @PrimaryKeyJoinColumn
    public Docente getDocente() {
        return this.docente;
    }

    public void setDocente(Docente docente) {
        this.docente = docente;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_EXPERIENCIA", nullable = false)
    public TipoExperiencia getTipoExperiencia() {
        // Lazy owning side that writes TIPO_EXPERIENCIA, declared not null.
        return this.tipoExperiencia;
    }

    public void setTipoExperiencia(TipoExperiencia tipoExperiencia) {
        this.tipoExperiencia = tipoExperiencia;
    }

}
