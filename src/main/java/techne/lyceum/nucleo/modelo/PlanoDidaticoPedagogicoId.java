/*
 * Holds the DISCIPLINA plus AULA key, both strings of up to 20 characters, and gives it value
 * equality so the provider and hash-based collections match keys by content.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of PlanoDidaticoPedagogico. */
@Embeddable
public class PlanoDidaticoPedagogicoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String disciplina;
	private String aula;

	public PlanoDidaticoPedagogicoId() {
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "AULA", nullable = false, length = 20)
	public String getAula() {
		return this.aula;
	}

	public void setAula(String aula) {
		this.aula = aula;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof PlanoDidaticoPedagogicoId))
			return false;
		PlanoDidaticoPedagogicoId castOther = (PlanoDidaticoPedagogicoId) other;
		// Both parts must match exactly under String.equals, so a difference in case or trailing
		// spaces gives a different key.
		return eq(this.disciplina, castOther.disciplina)
				&& eq(this.aula, castOther.aula);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Uses the same 17 and 37 scheme as the other keys: with disciplina and aula null the
		// result is 23273.
		int result = 17;
		result = 37 * result + (disciplina == null ? 0 : disciplina.hashCode());
		result = 37 * result + (aula == null ? 0 : aula.hashCode());
		return result;
	}
}
