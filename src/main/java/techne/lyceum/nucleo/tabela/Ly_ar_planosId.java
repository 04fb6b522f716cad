/*
 * Holds a three-part key of year number, period number and course text, with JPA column mappings
 * and Bean Validation on its getters. It provides value equality and hashing over the three
 * fields, with nulls handled safely.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_ar_planosId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Short ano_ref;
	private Byte periodo_ref;
	private String curso;

	public Ly_ar_planosId(Short ano_ref, Byte periodo_ref, String curso) {
		this.ano_ref = ano_ref;
		this.periodo_ref = periodo_ref;
		this.curso = curso;
	}

	public Ly_ar_planosId() {
	}

	@Column(name = "ANO_REF", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno_ref() {
		return this.ano_ref;
	}

	public void setAno_ref(Short ano_ref) {
		this.ano_ref = ano_ref;
	}

	@Column(name = "PERIODO_REF", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo_ref() {
		return this.periodo_ref;
	}

	public void setPeriodo_ref(Byte periodo_ref) {
		this.periodo_ref = periodo_ref;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	/**
	 * Reads the fields directly rather than through the getters. A null field equals only a null
	 * field in the other key, and the checks stop at the first part that differs.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_ar_planosId)) {
			return false;
		}
		Ly_ar_planosId castOther = (Ly_ar_planosId) other;
		return (this.ano_ref == null ? castOther.ano_ref == null : this.ano_ref.equals(castOther.ano_ref))
				&& (this.periodo_ref == null ? castOther.periodo_ref == null : this.periodo_ref.equals(castOther.periodo_ref))
				&& (this.curso == null ? castOther.curso == null : this.curso.equals(castOther.curso));
	}

	/**
	 * Uses the same 17/37 folding as Ly_aplic_questionarioId, with 0 for a null field, so keys
	 * that are equal under equals produce equal hashes.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (this.ano_ref == null ? 0 : this.ano_ref.hashCode());
		result = 37 * result + (this.periodo_ref == null ? 0 : this.periodo_ref.hashCode());
		result = 37 * result + (this.curso == null ? 0 : this.curso.hashCode());
		return result;
	}

}
