/*
 * Composite key for Ly_erro_mov_pagamento, holding erro_mov and lanc_cred as Long values. It
 * compares through its getters with explicit null checks and hashes with a 17/37 scheme, so equal
 * pairs, including pairs with null parts, give equal hashes.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_erro_mov_pagamentoId implements Serializable { 

	private final static long serialVersionUID = 1L;

	private Long erro_mov;
	private Long lanc_cred;

	public Ly_erro_mov_pagamentoId(Long erro_mov, Long lanc_cred) {
		this.erro_mov = erro_mov;
		this.lanc_cred = lanc_cred;
	}

	/**
	 * JPA needs this constructor to create the key empty and then fill it through the setters.
	 */
	public Ly_erro_mov_pagamentoId() {
	}

	@Column(name = "ERRO_MOV", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getErro_mov() {
		return this.erro_mov;
	}

	public void setErro_mov(Long erro_mov) {
		this.erro_mov = erro_mov;
	}

	@Column(name = "LANC_CRED", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getLanc_cred() {
		return this.lanc_cred;
	}

	public void setLanc_cred(Long lanc_cred) {
		this.lanc_cred = lanc_cred;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_erro_mov_pagamentoId)) {
			return false;
		}
		Ly_erro_mov_pagamentoId castOther = (Ly_erro_mov_pagamentoId) other;
		// Each part matches when both sides are null or when equals holds; Long.equals compares
		// values, so two distinct Long objects holding 5 are equal.
		return (getErro_mov() == null ? castOther.getErro_mov() == null : getErro_mov().equals(castOther.getErro_mov()))
				&& (getLanc_cred() == null ? castOther.getLanc_cred() == null : getLanc_cred().equals(castOther.getLanc_cred()));
	}

	@Override
	public int hashCode() {
		// Starts at 17 and, for each part, multiplies by 37 and adds the part's hash: erro_mov 1
		// and lanc_cred 2 give 37*17+1 = 630, then 37*630+2 = 23312, while both null give 23273.
		int result = 17;
		result = 37 * result + (getErro_mov() == null ? 0 : getErro_mov().hashCode());
		result = 37 * result + (getLanc_cred() == null ? 0 : getLanc_cred().hashCode());
		return result;
	}
}
