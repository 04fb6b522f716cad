/*
 * Maps the LY_EVENTO table as a JPA entity keyed by a caller-assigned code of at most 20
 * characters, with an optional description of at most 100. Its only link is the inverse side of
 * EventoCurso's evento property. That makes eventoCursos list the LY_EVENTO_CURSO rows that
 * reference this code, loaded lazily through the getter.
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
@Table(name = "LY_EVENTO")
public class Evento implements Serializable {

    private static final long serialVersionUID = 1L;

    //----------------------------------------------------------------------
    // ENTITY PRIMARY KEY ( SIMPLE (NOT COMPOSED) PRIMARY KEY )
    //----------------------------------------------------------------------
    private String evento;

    //----------------------------------------------------------------------
    // ENTITY ATTRIBUTES 
    //----------------------------------------------------------------------
    private String descricao;

    //----------------------------------------------------------------------
    // ENTITY LINKS ( RELATIONSHIP )
    //----------------------------------------------------------------------
    private Set<EventoCurso> eventoCursos = new HashSet<EventoCurso>(0);

    //----------------------------------------------------------------------
    // CONSTRUCTOR(S)
    //----------------------------------------------------------------------
    public Evento() {
        super();
    }

    /**
     * Builds a key-only instance, usable as the target when setting EventoCurso.evento. The
     * description stays null and the collection stays empty.
     */
    public Evento(String evento) {
        super();
        this.evento = evento;
    }

    /**
     * The given set replaces the empty default as it is, null included.
     */
    public Evento(String evento, String descricao, Set<EventoCurso> eventoCursos) {
        super();
        this.evento = evento;
        this.descricao = descricao;
        this.eventoCursos = eventoCursos;
    }

    //----------------------------------------------------------------------
    // GETTER & SETTER FOR THE KEY FIELD
    //----------------------------------------------------------------------
    @Id
    @Column(name = "EVENTO", unique = true, nullable = false, length = 20)
    public String getEvento() {
        // No generator is declared, so the code must be set before persisting. It is the value
        // that linked rows hold in LY_EVENTO_CURSO.EVENTO.
        return this.evento;
    }

    public void setEvento(String evento) {
        this.evento = evento;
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
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "evento")
    public Set<EventoCurso> getEventoCursos() {
        // Reflects links only: a link is written through EventoCurso.setEvento, and adding to this
        // set stores nothing.
        return this.eventoCursos;
    }

    public void setEventoCursos(Set<EventoCurso> eventoCursos) {
        this.eventoCursos = eventoCursos;
    }

}
