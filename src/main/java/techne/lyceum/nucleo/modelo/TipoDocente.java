/*
 * Maps LY_TIPO_DOCENTE rows, keyed by TIPO_DOCENTE, to an entity with an optional description and
 * two lazily loaded back-references. These are the AulaDocente and Agenda rows that point to it
 * through their tipoDocente attribute. State is read and written through the annotated getters.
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
@Table(name = "LY_TIPO_DOCENTE")
public class TipoDocente implements Serializable
{

    private static final long serialVersionUID = 1L;
    private String tipoDocente;
    private String descricao;
    /**
     * Both sets start empty. The four-argument constructor and the setters replace them with the
     * caller's own sets.
     */
    private Set<AulaDocente> aulaDocentes = new HashSet<AulaDocente>(0);
    private Set<Agenda> agendas = new HashSet<Agenda>(0);

    public TipoDocente()
    {
    }

    /**
     * Only the key is set. DESCRICAO is nullable, so this is all an insert needs.
     */
    public TipoDocente(String tipoDocente)
    {
        this.tipoDocente = tipoDocente;
    }

    public TipoDocente(String tipoDocente, String descricao, Set<AulaDocente> aulaDocentes, Set<Agenda> agendas)
    {
        this.tipoDocente = tipoDocente;
        this.descricao = descricao;
        this.aulaDocentes = aulaDocentes;
        this.agendas = agendas;
    }

    @Id
    @Column(name = "TIPO_DOCENTE", unique = true, nullable = false, length = 20)
    public String getTipoDocente()
    {
        return this.tipoDocente;
    }

    public void setTipoDocente(String tipoDocente)
    {
        this.tipoDocente = tipoDocente;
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
     * Both collections are inverse (mappedBy). A link is persisted only when the tipoDocente
     * attribute on AulaDocente or Agenda is set. Each set loads on first access.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoDocente")
    public Set<AulaDocente> getAulaDocentes()
    {
        return this.aulaDocentes;
    }

    public void setAulaDocentes(Set<AulaDocente> aulaDocentes)
    {
        this.aulaDocentes = aulaDocentes;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoDocente")
    public Set<Agenda> getAgendas()
    {
        return this.agendas;
    }

    public void setAgendas(Set<Agenda> agendas)
    {
        this.agendas = agendas;
    }

}
