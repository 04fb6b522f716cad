/*
 * Composite key of LY_AGENDA_ALUNO, made of the AGENDA number and the ALUNO string, with
 * value-based equals and hashCode so Hibernate can match keys. A new instance built with the
 * no-argument constructor holds agenda 0 and aluno null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AgendaAlunoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private long agenda;
    private String aluno;

    public AgendaAlunoId() {
    }

    public AgendaAlunoId(long agenda, String aluno) {
	this.agenda = agenda;
	this.aluno = aluno;
    }

    @Column(name = "AGENDA", nullable = false, precision = 15, scale = 0)
    public long getAgenda() {
	return this.agenda;
    }

    public void setAgenda(long agenda) {
	this.agenda = agenda;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
	return this.aluno;
    }

    public void setAluno(String aluno) {
	this.aluno = aluno;
    }

    @Override
    public boolean equals(Object other) {
	if ((this == other))
	    return true;
	if ((other == null))
	    return false;
	if (!(other instanceof AgendaAlunoId))
	    return false;
	AgendaAlunoId castOther = (AgendaAlunoId) other;

	// Compares agenda by value and aluno null-safely: two null alunos count as equal, but one null
	// and one non-null do not.
	return (this.getAgenda() == castOther.getAgenda())
		&& ((this.getAluno() == castOther.getAluno()) || (this
			.getAluno() != null
			&& castOther.getAluno() != null && this.getAluno()
			.equals(castOther.getAluno())));
    }

    @Override
    public int hashCode() {
	int result = 17;

	// The cast keeps only the low 32 bits of agenda, so 1 and 4294967297 hash alike while still
	// comparing unequal. Example: agenda 1 with aluno null gives 37*17+1 = 630, then 37*630+0 =
	// 23310.
	result = 37 * result + (int) this.getAgenda();
	result = 37 * result
		+ (getAluno() == null ? 0 : this.getAluno().hashCode());
	return result;
    }

}
