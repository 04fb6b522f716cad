/*
 * An embeddable composite key made of a course code and a numeric key. Its equals and hashCode
 * both use those two fields.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GruposCobrancaId implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String curso;
	private long chave;

	public GruposCobrancaId() {
	}

	public GruposCobrancaId(String curso, long chave) {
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

	/**
	 * Precision 10 allows values up to 9999999999, which is beyond the int range, so the long type
	 * holds it.
	 */
	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	/**
	 * The course strings match when both are null or when equals holds, and chave is compared with
	 * ==.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GruposCobrancaId))
			return false;
		GruposCobrancaId castOther = (GruposCobrancaId) other;

		return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null
				&& castOther.getCurso() != null && this.getCurso().equals(
				castOther.getCurso())))
				&& (this.getChave() == castOther.getChave());
	}

	/**
	 * The (int) cast keeps only the low 32 bits of chave. For example, chave 4294967296 casts to 0
	 * and so hashes the same as chave 0. Equal keys still hash alike.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
