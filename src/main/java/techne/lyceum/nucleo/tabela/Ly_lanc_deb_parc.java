/*
 * Maps table LY_LANC_DEB_PARC, where each row is keyed by LANC_DEB, ANO and MES through
 * Ly_lanc_deb_parcId, and carries a required PARCELA and a two-decimal VALOR.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import techne.data.Entidade;

@Entity
@Table(name = "LY_LANC_DEB_PARC")
@IdClass(Ly_lanc_deb_parcId.class)
public class Ly_lanc_deb_parc extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getLanc_deb() {
		return super.getLong("lanc_deb");
	}

	public void setLanc_deb(Long lanc_deb) {
		super.put("lanc_deb", lanc_deb);
	}

	@Id
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Id
	@Column(name = "MES", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getMes() {
		return super.getByte("mes");
	}

	public void setMes(Byte mes) {
		super.put("mes", mes);
	}

	/**
	 * PARCELA is required but not part of the key, so two rows with the same LANC_DEB, ANO and MES
	 * cannot both exist, even with different parcela values.
	 */
	@Column(name = "PARCELA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getParcela() {
		return super.getLong("parcela");
	}

	public void setParcela(Long parcela) {
		super.put("parcela", parcela);
	}

	@Column(name = "VALOR", nullable = false, precision = 10, scale = 2)
	@NotNull
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}

	public void setValor(BigDecimal valor) {
		// Rounds to two decimals with HALF_UP before storing, matching scale 2: 10.005 becomes
		// 10.01 and 10.004 becomes 10.00. A null is stored as null instead of throwing.
		super.put("valor", valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP));
	}

	@Transient
	@Override
	public Serializable getPK() {
		// Builds a fresh key on each call from the three current values, so keys are compared by
		// equals rather than identity.
		Ly_lanc_deb_parcId pk = new Ly_lanc_deb_parcId();
		pk.setLanc_deb(getLanc_deb());
		pk.setAno(getAno());
		pk.setMes(getMes());
		return pk;
	}
}
