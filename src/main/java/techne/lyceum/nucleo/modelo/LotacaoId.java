/*
 * Forms the composite key of Lotacao from a person's numeric id, a registration text and a small
 * order number. equals and hashCode both use all three, so persistence and hash-based collections
 * treat two keys as the same only when the full triple matches. The two methods must stay in step
 * if a field is added.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class LotacaoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long pessoa;
	private String matricula;
	private short ordem;

	public LotacaoId() {
		super();
	}

	public LotacaoId(long pessoa, String matricula, short ordem) {
		super();
		this.pessoa = pessoa;
		this.matricula = matricula;
		this.ordem = ordem;
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	public long getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(long pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "MATRICULA", nullable = false, length = 100)
	public String getMatricula() {
		return this.matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

	/**
	 * The matricula values count as equal when both are null, or when both are non-null and equal
	 * as strings; the two numeric fields are compared with ==.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof LotacaoId))
			return false;
		LotacaoId castOther = (LotacaoId) other;

		return (this.getPessoa() == castOther.getPessoa())
				&& ((this.getMatricula() == castOther.getMatricula()) || (this
						.getMatricula() != null
						&& castOther.getMatricula() != null && this
						.getMatricula().equals(castOther.getMatricula())))
				&& (this.getOrdem() == castOther.getOrdem());
	}

	/**
	 * For pessoa 10, matricula null and ordem 1, the result goes 37*17+10 = 639, then 639*37 =
	 * 23643, then 23643*37+1 = 874792.
	 */
	public int hashCode() {
		int result = 17;

		// Only the low 32 bits of pessoa contribute here; equals still compares the full long.
		result = 37 * result + (int) this.getPessoa();
		result = 37
				* result
				+ (getMatricula() == null ? 0 : this.getMatricula().hashCode());
		// ordem is widened from short to int before it is added, so a negative order lowers the
		// hash rather than failing.
		result = 37 * result + this.getOrdem();
		return result;
	}

}
