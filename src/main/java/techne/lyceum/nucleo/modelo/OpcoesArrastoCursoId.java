/*
 * Composite primary key for OpcoesArrastoCurso, holding the course code, the option number and the
 * faculty code that the entity's associations also read. Equality and hashing use all three
 * values, so two keys with the same values identify the same row for the persistence context and
 * for hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OpcoesArrastoCursoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String curso;
	private long opcaoArrasto;
	private String faculdade;

	public OpcoesArrastoCursoId() {
	}

	public OpcoesArrastoCursoId(String curso, long opcaoArrasto,
			String faculdade) {
		this.curso = curso;
		this.opcaoArrasto = opcaoArrasto;
		this.faculdade = faculdade;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "OPCAO_ARRASTO", nullable = false, precision = 10, scale = 0)
	public long getOpcaoArrasto() {
		return this.opcaoArrasto;
	}

	public void setOpcaoArrasto(long opcaoArrasto) {
		this.opcaoArrasto = opcaoArrasto;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	/**
	 * Strings are compared null-safely: two null values count as equal, while a null and a
	 * non-null never do. opcaoArrasto is compared as a primitive.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof OpcoesArrastoCursoId))
			return false;
		OpcoesArrastoCursoId castOther = (OpcoesArrastoCursoId) other;

		return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null
				&& castOther.getCurso() != null && this.getCurso().equals(
				castOther.getCurso())))
				&& (this.getOpcaoArrasto() == castOther.getOpcaoArrasto())
				&& ((this.getFaculdade() == castOther.getFaculdade()) || (this
						.getFaculdade() != null
						&& castOther.getFaculdade() != null && this
						.getFaculdade().equals(castOther.getFaculdade())));
	}

	/**
	 * Folds the fields in a fixed order with multiplier 37, and a null adds 0. For example, with
	 * curso and faculdade null and opcaoArrasto 5, the result goes 17 → 629 → 23278 → 861286.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
		// The cast keeps only the low 32 bits of the long, so numbers that differ only above those
		// bits share a hash while equals still tells them apart.
		result = 37 * result + (int) this.getOpcaoArrasto();
		result = 37
				* result
				+ (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		return result;
	}

}
