/*
 * Key value pairing an aluno code with a disciplina code, so one row exists per aluno and
 * disciplina pair. equals and hashCode work by value over both fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of DisciplinasDispensadas. */
@Embeddable
public class DisciplinasDispensadasId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private String disciplina;

	public DisciplinasDispensadasId() {
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		// instanceof rejects null and other types before the cast, so the cast never fails.
		if (!(other instanceof DisciplinasDispensadasId))
			return false;
		DisciplinasDispensadasId castOther = (DisciplinasDispensadasId) other;
		return eq(this.aluno, castOther.aluno)
				&& eq(this.disciplina, castOther.disciplina);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Field order matters. (aluno "A", disciplina null) hashes to (629+65)*37 = 25678, while
		// the swapped pair gives 629*37+65 = 23338.
		result = 37 * result + (aluno == null ? 0 : aluno.hashCode());
		result = 37 * result + (disciplina == null ? 0 : disciplina.hashCode());
		return result;
	}
}
