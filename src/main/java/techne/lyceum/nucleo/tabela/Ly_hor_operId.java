/*
 * Holds the four-part composite key of Ly_hor_oper as plain fields, so JPA and getPK can pass the
 * key around as one value. equals and hashCode both use exactly turno, faculdade, dia_semana and
 * aula, so equal keys hash alike in maps and in the persistence context.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_hor_operId implements Serializable {

	private static final long serialVersionUID = 1L;
	private java.lang.String turno;
	private java.lang.String faculdade;
	private java.lang.Byte dia_semana;
	private java.lang.Short aula;

	public Ly_hor_operId(java.lang.String turno, java.lang.String faculdade, java.lang.Byte dia_semana, java.lang.Short aula) {
		this.turno = turno;
		this.faculdade = faculdade;
		this.dia_semana = dia_semana;
		this.aula = aula;
	}

	/**
	 * JPA needs this no-argument constructor to create the key before filling it through the
	 * setters, as getPK also does.
	 */
	public Ly_hor_operId() {
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getTurno() {
		return this.turno;
	}

	public void setTurno(java.lang.String turno) {
		this.turno = turno;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(java.lang.String faculdade) {
		this.faculdade = faculdade;
	}

	@Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)
	@NotNull
	@Digits(integer = 1, fraction = 0)
	public java.lang.Byte getDia_semana() {
		return this.dia_semana;
	}

	public void setDia_semana(java.lang.Byte dia_semana) {
		this.dia_semana = dia_semana;
	}

	@Column(name = "AULA", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public java.lang.Short getAula() {
		return this.aula;
	}

	public void setAula(java.lang.Short aula) {
		this.aula = aula;
	}

	@Override
	public boolean equals(Object other) {
		// Returns true at once for the same instance; the instanceof test that follows also
		// rejects null.
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_hor_operId)) {
			return false;
		}
		Ly_hor_operId castOther = (Ly_hor_operId) other;
		// Objects.equals treats two nulls as equal, so keys missing the same parts still match,
		// and the Byte and Short parts are compared by value.
		return Objects.equals(turno, castOther.turno)
				&& Objects.equals(faculdade, castOther.faculdade)
				&& Objects.equals(dia_semana, castOther.dia_semana)
				&& Objects.equals(aula, castOther.aula);
	}

	@Override
	public int hashCode() {
		// Objects.hash combines the same four fields that equals reads and accepts nulls, so equal
		// keys give equal hashes.
		return Objects.hash(turno, faculdade, dia_semana, aula);
	}
}
