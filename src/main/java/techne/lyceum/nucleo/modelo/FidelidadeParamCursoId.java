/*
 * Embeddable three-part key for FidelidadeParamCurso whose equals and hashCode compare fidelidade,
 * faculdade and curso by value. The persistence context can then match separately built keys. The
 * fields are mutable, so changing one while the key sits in a hashed collection breaks lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class FidelidadeParamCursoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long fidelidade;
	private String faculdade;
	private String curso;

	public FidelidadeParamCursoId() {
	}

	public FidelidadeParamCursoId(long fidelidade, String faculdade, String curso) {
		this.fidelidade = fidelidade;
		this.faculdade = faculdade;
		this.curso = curso;
	}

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

	/**
	 * Requires all three parts to match, and instanceof accepts subclasses.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof FidelidadeParamCursoId))
			return false;
		FidelidadeParamCursoId castOther = (FidelidadeParamCursoId) other;

		// Two null strings count as equal, while one null against a non-null counts as unequal.
		return (this.getFidelidade() == castOther.getFidelidade())
				&& ((this.getFaculdade() == castOther.getFaculdade()) || (this
						.getFaculdade() != null
						&& castOther.getFaculdade() != null && this
						.getFaculdade().equals(castOther.getFaculdade())))
				&& ((this.getCurso() == castOther.getCurso()) || (this
						.getCurso() != null && castOther.getCurso() != null && this
						.getCurso().equals(castOther.getCurso())));
	}

	/**
	 * Consistent with equals because it covers the same parts, with null strings contributing 0.
	 * With fidelidade 0 and both strings null, the result goes 629, 23273, 861101.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		// Only the low 32 bits of fidelidade are used, so values differing only above them
		// collide.
		result = 37 * result + (int) this.getFidelidade();
		result = 37 * result
				+ (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		return result;
	}

}
