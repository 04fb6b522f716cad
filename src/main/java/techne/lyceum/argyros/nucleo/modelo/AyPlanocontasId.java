/*
 * Composite key value for AyPlanocontas. equals and hashCode compare both parts null-safely, so
 * two ids built with the same year and account match in Hibernate's session and in hash
 * collections.
 */
package techne.lyceum.argyros.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of AyPlanocontas: the budget year and the account.
 */
@Embeddable
public class AyPlanocontasId implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer orcAno;
	private Long conta;

	public AyPlanocontasId() {
	}

	public AyPlanocontasId(Integer orcAno, Long conta) {
		this.orcAno = orcAno;
		this.conta = conta;
	}

	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	public Integer getOrcAno() {
		return this.orcAno;
	}

	public void setOrcAno(Integer orcAno) {
		this.orcAno = orcAno;
	}

	/**
	 * Up to 17 digits, which fits in a Long.
	 */
	@Column(name = "CONTA", nullable = false, precision = 17, scale = 0)
	public Long getConta() {
		return this.conta;
	}

	public void setConta(Long conta) {
		this.conta = conta;
	}

	/**
	 * Two ids with both parts null are equal, as are two ids whose parts hold equal values.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof AyPlanocontasId))
			return false;
		AyPlanocontasId castOther = (AyPlanocontasId) other;
		return (this.orcAno == null ? castOther.orcAno == null : this.orcAno.equals(castOther.orcAno))
				&& (this.conta == null ? castOther.conta == null : this.conta.equals(castOther.conta));
	}

	/**
	 * Example: orcAno 1 and conta 1 give 37 * (37 * 17 + 1) + 1 = 23311; a null part contributes
	 * 0.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (this.orcAno == null ? 0 : this.orcAno.hashCode());
		result = 37 * result + (this.conta == null ? 0 : this.conta.hashCode());
		return result;
	}
}
