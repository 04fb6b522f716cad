/*
 * Carries the ORC_ANO and CONTA pair that identifies an Ay_planocontas row, as plain fields set by
 * the constructor or the setters. equals and hashCode compare and hash exactly these two fields.
 * As a result, keys built separately from the same year and account are equal and find each other
 * in hash-based collections.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ay_planocontasId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Short orc_ano;
	private Long conta;

	public Ay_planocontasId(Short orc_ano, Long conta) {
		this.orc_ano = orc_ano;
		this.conta = conta;
	}

	/**
	 * JPA needs this no-argument constructor; Ay_planocontas.getPK also uses it and then fills
	 * both fields through the setters.
	 */
	public Ay_planocontasId() {
	}

	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return orc_ano;
	}

	public void setOrc_ano(Short orc_ano) {
		this.orc_ano = orc_ano;
	}

	@Column(name = "CONTA", nullable = false, precision = 17, scale = 0)
	@NotNull
	@Digits(integer = 17, fraction = 0)
	public Long getConta() {
		return conta;
	}

	public void setConta(Long conta) {
		this.conta = conta;
	}
	

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ay_planocontasId)) {
			return false;
		}
		Ay_planocontasId castOther = (Ay_planocontasId) other;
		// Boxed Short and Long values are compared with Objects.equals, not ==, so two distinct
		// Long objects both holding 1000 still match.
		return Objects.equals(orc_ano, castOther.orc_ano)
				&& Objects.equals(conta, castOther.conta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(orc_ano, conta);
	}
}
