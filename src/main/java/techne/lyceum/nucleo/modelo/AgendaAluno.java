/*
 * Maps LY_AGENDA_ALUNO, which pairs an Agenda row with an Aluno, as a JPA entity keyed by the
 * composite AgendaAlunoId. The key's AGENDA and ALUNO columns are the only ones written. Both
 * associations read those same columns, so the id decides what is saved and must match the objects
 * set on aluno and agenda.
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
@Table(name = "LY_AGENDA_ALUNO")
public class AgendaAluno implements Serializable {

    private static final long serialVersionUID = 1L;
    private AgendaAlunoId id;
    private Aluno aluno;
    private Agenda agenda;

    public AgendaAluno() {
    }

    /**
     * Does not derive the id from the two objects, so the caller must pass an id whose agenda and
     * aluno values match them.
     */
    public AgendaAluno(AgendaAlunoId id, Aluno aluno, Agenda agenda) {
	this.id = id;
	this.aluno = aluno;
	this.agenda = agenda;
    }

    @EmbeddedId
    @AttributeOverrides({
	    @AttributeOverride(name = "agenda", column = @Column(name = "AGENDA", nullable = false, precision = 15, scale = 0)),
	    @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)) })
    public AgendaAlunoId getId() {
	return this.id;
    }

    public void setId(AgendaAlunoId id) {
	this.id = id;
    }

    /**
     * Read-only over ALUNO, which belongs to the id. Pointing the row at another student means
     * replacing the id; setAluno alone is not persisted.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
    public Aluno getAluno() {
	return this.aluno;
    }

    public void setAluno(Aluno aluno) {
	this.aluno = aluno;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "AGENDA", nullable = false, insertable = false, updatable = false)
    public Agenda getAgenda() {
	return this.agenda;
    }

    public void setAgenda(Agenda agenda) {
	this.agenda = agenda;
    }

}
