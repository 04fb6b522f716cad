/*
 * Composite key of LicencaPessoa, made of the pessoa, ordem and start date. It compares and hashes
 * by value, so the persistence context and hash collections treat equal keys as the same row. The
 * PESSOA and ORDEM parts are also the columns that LicencaPessoa uses to reach its Vinculo.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class LicencaPessoaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long pessoa;
	private long ordem;
	private Date dtini;

	public LicencaPessoaId() {
	}

	public LicencaPessoaId(long pessoa, long ordem, Date dtini) {
		this.pessoa = pessoa;
		this.ordem = ordem;
		this.dtini = dtini;
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	public long getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(long pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "ORDEM", nullable = false, precision = 10, scale = 0)
	public long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	@Column(name = "DTINI", nullable = false, length = 23)
	public Date getDtini() {
		return this.dtini;
	}

	public void setDtini(Date dtini) {
		this.dtini = dtini;
	}

	/**
	 * All three parts must match. Two null dates count as equal, and non-null dates are compared
	 * with Date.equals. A null date on only one side makes the keys unequal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof LicencaPessoaId))
			return false;
		LicencaPessoaId castOther = (LicencaPessoaId) other;

		return (this.getPessoa() == castOther.getPessoa()) && (this.getOrdem() == castOther.getOrdem())
				&& ((this.getDtini() == castOther.getDtini()) || (this.getDtini() != null
						&& castOther.getDtini() != null && this.getDtini().equals(castOther.getDtini())));
	}

	/**
	 * For pessoa 1, ordem 2 and a null dtini: 17*37 + 1 = 630, then 630*37 + 2 = 23312, then
	 * 23312*37 + 0 = 862544. Each (int) cast keeps only the low 32 bits of its long, but equal
	 * keys still give equal hashes.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (int) this.getPessoa();
		result = 37 * result + (int) this.getOrdem();
		result = 37 * result + (getDtini() == null ? 0 : this.getDtini().hashCode());
		return result;
	}

}
