/*
 * Maps LY_TIPO_EXPERIENCIA rows, keyed by TIPO_EXPERIENCIA, to an entity with an optional
 * description of up to 100 characters. It also holds the lazily loaded ExperienciaDocente rows
 * that point to it through their tipoExperiencia attribute. Mapping annotations are on the
 * getters, so the provider uses these accessors.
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
@Table(name = "LY_TIPO_EXPERIENCIA")
public class TipoExperiencia implements Serializable
{

    private static final long serialVersionUID = 1L;
    private String tipoExperiencia;
    private String descricao;
    /**
     * Empty until replaced. The full constructor and the setter store the caller's set, null
     * included.
     */
    private Set<ExperienciaDocente> experienciaDocentes = new HashSet<ExperienciaDocente>(0);

    public TipoExperiencia()
    {
    }

    /**
     * Only the key is set, which is enough for an insert because DESCRICAO is nullable.
     */
    public TipoExperiencia(String tipoExperiencia)
    {
        this.tipoExperiencia = tipoExperiencia;
    }

    public TipoExperiencia(String tipoExperiencia, String descricao, Set<ExperienciaDocente> experienciaDocentes)
    {
        this.tipoExperiencia = tipoExperiencia;
        this.descricao = descricao;
        this.experienciaDocentes = experienciaDocentes;
    }

    @Id
    @Column(name = "TIPO_EXPERIENCIA", unique = true, nullable = false, length = 20)
    public String getTipoExperiencia()
    {
        return this.tipoExperiencia;
    }

    public void setTipoExperiencia(String tipoExperiencia)
    {
        this.tipoExperiencia = tipoExperiencia;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao()
    {
        return this.descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    /**
     * This is the inverse side; ExperienciaDocente.tipoExperiencia owns the foreign key, so
     * changing only this set writes nothing. The set loads on first access.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoExperiencia")
    public Set<ExperienciaDocente> getExperienciaDocentes()
    {
        return this.experienciaDocentes;
    }

    public void setExperienciaDocentes(Set<ExperienciaDocente> experienciaDocentes)
    {
        this.experienciaDocentes = experienciaDocentes;
    }

}
