/*
 * Embeddable five-part key for FidelidadeParamCurriculo whose equals and hashCode compare every
 * part by value. Two separately built keys with the same values then count as the same row in the
 * persistence context and in hashed collections. All fields have setters, so a key whose field
 * changes after it has been placed in a HashSet or HashMap is no longer found under its old hash.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class FidelidadeParamCurriculoId implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Primitive long, so this part can never be null, which matches FIDELIDADE being declared not
	 * nullable.
	 */
	private long fidelidade;
	private String faculdade;
	private String curso;
	private String turno;
	private String curriculo;

	public FidelidadeParamCurriculoId() {
	}

	public FidelidadeParamCurriculoId(long fidelidade, String faculdade,
			String curso, String turno, String curriculo) {
		this.fidelidade = fidelidade;
		this.faculdade = faculdade;
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
	}

	/**
	 * The entity's AttributeOverrides repeat these definitions with the same values; a change here
	 * must be made there too.
	 */
	@Column(name = "FIDELIDADE", nullable = false, precision = 10, scale = 0)
	public long getFidelidade() {
		return this.fidelidade;
	}

	public void setFidelidade(long fidelidade) {
		this.fidelidade = fidelidade;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO", nullable = false, length = 20)
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	/**
	 * Equality needs every part to match, and instanceof lets subclass instances compare equal.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof FidelidadeParamCurriculoId))
			return false;
		FidelidadeParamCurriculoId castOther = (FidelidadeParamCurriculoId) other;

		// Each String part counts as equal when both are null (the == test) or both are non-null
		// and equal. For example, faculdade null on one side and "X" on the other makes the keys
		// unequal.
		return (this.getFidelidade() == castOther.getFidelidade())
				&& ((this.getFaculdade() == castOther.getFaculdade()) || (this
						.getFaculdade() != null
						&& castOther.getFaculdade() != null && this
						.getFaculdade().equals(castOther.getFaculdade())))
				&& ((this.getCurso() == castOther.getCurso()) || (this
						.getCurso() != null && castOther.getCurso() != null && this
						.getCurso().equals(castOther.getCurso())))
				&& ((this.getTurno() == castOther.getTurno()) || (this
						.getTurno() != null && castOther.getTurno() != null && this
						.getTurno().equals(castOther.getTurno())))
				&& ((this.getCurriculo() == castOther.getCurriculo()) || (this
						.getCurriculo() != null
						&& castOther.getCurriculo() != null && this
						.getCurriculo().equals(castOther.getCurriculo())));
	}

	/**
	 * Uses the same five parts as equals, so equal keys always give equal hashes; int arithmetic
	 * wraps silently on overflow.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		// The cast keeps only the low 32 bits, so fidelidade 1 and 4294967297 contribute the same
		// amount. With fidelidade 1 and all strings null, the result goes 17*37+1=630, then 23310,
		// 862470, 31911390, 1180721430.
		result = 37 * result + (int) this.getFidelidade();
		result = 37 * result
				+ (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result
				+ (getTurno() == null ? 0 : this.getTurno().hashCode());
		result = 37
				* result
				+ (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
		return result;
	}

}
