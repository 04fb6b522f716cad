/*
 * Maps the LY_EXPERIENCIA table as a JPA entity keyed by a caller-assigned code of at most 20
 * characters, with an optional description of at most 100. Its experienciaDocentes collection is
 * the inverse side of ExperienciaDocente's experiencia property. It lists, loaded lazily, the
 * LY_EXPERIENCIA_DOCENTE rows whose EXPERIENCIA column holds this code.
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
@Table(name = "LY_EXPERIENCIA")
public class Experiencia implements Serializable {

    private static final long serialVersionUID = 1L;

    //----------------------------------------------------------------------
    // ENTITY PRIMARY KEY ( SIMPLE (NOT COMPOSED) PRIMARY KEY )
    //----------------------------------------------------------------------
    private String experiencia;

    //----------------------------------------------------------------------
    // ENTITY ATTRIBUTES 
    //----------------------------------------------------------------------
    private String descricao;

    //----------------------------------------------------------------------
    // ENTITY LINKS ( RELATIONSHIP )
    //----------------------------------------------------------------------
    private Set<ExperienciaDocente> experienciaDocentes = new HashSet<ExperienciaDocente>(0);

    //----------------------------------------------------------------------
    // CONSTRUCTOR(S)
    //----------------------------------------------------------------------
    public Experiencia() {
        super();
    }

    /**
     * Key-only instance, usable as the target of ExperienciaDocente.setExperiencia; the
     * description stays null.
     */
    public Experiencia(String experiencia) {
        super();
        this.experiencia = experiencia;
    }

    /**
     * The given set replaces the empty default as it is, so passing null leaves
     * getExperienciaDocentes returning null.
     */
    public Experiencia(String experiencia, String descricao, Set<ExperienciaDocente> experienciaDocentes) {
        super();
        this.experiencia = experiencia;
        this.descricao = descricao;
        this.experienciaDocentes = experienciaDocentes;
    }

    //----------------------------------------------------------------------
    // GETTER & SETTER FOR THE KEY FIELD
    //----------------------------------------------------------------------
    @Id
    @Column(name = "EXPERIENCIA", unique = true, nullable = false, length = 20)
    public String getExperiencia() {
        // No generator is declared, so the code must be set, non-null and unique, before
        // persisting.
        return this.experiencia;
    }

    public void setExperiencia(String experiencia) {
        this.experiencia = experiencia;
    }

    //----------------------------------------------------------------------
    // GETTERS & SETTERS FOR THE FIELDS
    //----------------------------------------------------------------------
    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    //----------------------------------------------------------------------
    // GETTERS & SETTERS FOR THE LINKS
    //----------------------------------------------------------------------
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "experiencia")
    public Set<ExperienciaDocente> getExperienciaDocentes() {
        // Reflects links only. To attach an ExperienciaDocente, set its experiencia, whose column
        // is not null, before saving it. The set loads on first access inside an open persistence
        // context.
        return this.experienciaDocentes;
    }

    public void setExperienciaDocentes(Set<ExperienciaDocente> experienciaDocentes) {
        this.experienciaDocentes = experienciaDocentes;
    }

}
