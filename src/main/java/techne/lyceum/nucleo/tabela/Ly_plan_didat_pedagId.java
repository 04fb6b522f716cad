/*
 * Serves as the @IdClass for Ly_plan_didat_pedag and holds disciplina and aula as two strings.
 * equals and hashCode use both, so keys match only when both strings are equal, with a null part
 * matching only null.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_plan_didat_pedagId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String disciplina;
	private String aula;

	public Ly_plan_didat_pedagId(String disciplina, String aula) {
		this.disciplina = disciplina;
		this.aula = aula;
	}

	public Ly_plan_didat_pedagId() {
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "AULA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAula() {
		return aula;
	}

	public void setAula(String aula) {
		this.aula = aula;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_plan_didat_pedagId)) {
			return false;
		}
		Ly_plan_didat_pedagId castOther = (Ly_plan_didat_pedagId) other;
		// String.equals is case-sensitive, so "mat01" and "MAT01" give different keys.
		return Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(aula, castOther.aula);
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, keeping equal keys on equal hashes for hash-based
		// collections.
		return Objects.hash(disciplina, aula);
	}
}
