/*
 * Composite key class for Ly_agenda_aluno, holding the AGENDA number and ALUNO code in plain
 * fields with the same column mapping and checks as the entity. Equality and hashing cover both
 * fields null-safely, so two keys for the same row compare equal and can be used in hashed
 * collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_agenda_alunoId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long agenda;
	private String aluno;

	public Ly_agenda_alunoId(Long agenda, String aluno) {
		this.agenda = agenda;
		this.aluno = aluno;
	}

	public Ly_agenda_alunoId() {
	}

	@Column(name = "AGENDA", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getAgenda() {
		return agenda;
	}

	public void setAgenda(Long agenda) {
		this.agenda = agenda;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Ly_agenda_alunoId)) {
			return false;
		}
		Ly_agenda_alunoId other = (Ly_agenda_alunoId) obj;
		// Reads the fields directly rather than through the getters and treats two nulls as equal,
		// so (5, null) equals (5, null).
		return (agenda == null ? other.agenda == null : agenda.equals(other.agenda))
				&& (aluno == null ? other.aluno == null : aluno.equals(other.aluno));
	}

	@Override
	public int hashCode() {
		// Starts at 17 and multiplies by 31 per field, with a null field adding 0; with both
		// fields null the result is 31 * (31 * 17) = 16337.
		int result = 17;
		result = 31 * result + (agenda == null ? 0 : agenda.hashCode());
		result = 31 * result + (aluno == null ? 0 : aluno.hashCode());
		return result;
	}

}
