/*
 * Composite key of a course code and a numeric key, embedded as the identifier of a course
 * payment-plan discount; equals and hashCode both use the two fields, so equal keys find the same
 * entity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DescontoPlanoPgtoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String curso;

	private long chave;

	public DescontoPlanoPgtoId() {
	}

	public DescontoPlanoPgtoId(String curso, long chave) {
		this.curso = curso;
		this.chave = chave;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DescontoPlanoPgtoId))
			return false;
		DescontoPlanoPgtoId castOther = (DescontoPlanoPgtoId) other;

		// Course codes match when both are null or equal; chave is compared by value.
		return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null && castOther.getCurso() != null
				&& this.getCurso().equals(castOther.getCurso()))) && (this.getChave() == castOther.getChave());
	}

	public int hashCode() {
		int result = 17;

		result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
		// The int cast drops the high 32 bits of chave, so keys differing only there hash alike
		// but stay unequal.
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
