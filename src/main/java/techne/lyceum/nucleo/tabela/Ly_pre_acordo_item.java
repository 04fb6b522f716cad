/*
 * Maps one row of LY_PRE_ACORDO_ITEM, keyed by PRE_ACORDO and COBRANCA through
 * Ly_pre_acordo_itemId, with values stored in the inherited Entidade store under lowercase column
 * names. The two @Id getters must match that id class by name and type, and getPK builds a fresh
 * key from them on every call.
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
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_pre_acordo_itemId.class)
@Table(name="LY_PRE_ACORDO_ITEM")
public class Ly_pre_acordo_item extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="PRE_ACORDO", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getPre_acordo() {
		return super.getLong("pre_acordo");
	}
	public void setPre_acordo(Long pre_acordo) {
		super.put("pre_acordo", pre_acordo);
	}

	@Id
	@Column(name="COBRANCA", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getCobranca() {
		return super.getLong("cobranca");
	}
	public void setCobranca(Long cobranca) {
		super.put("cobranca", cobranca);
	}

	@Column(name="VALOR", nullable=false, precision=10, scale=2)
	@NotNull
	@Digits(integer=10, fraction=2)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}
	public void setValor(BigDecimal valor) {
		super.put("valor", valor==null ? null : valor.setScale(2, RoundingMode.HALF_UP));
	}

	/**
	 * Unlike the descriptions of LY_PRE_ACORDO and LY_PRE_ACORDO_COBRANCA, this one is optional:
	 * null passes validation and only the length is checked.
	 */
	@Column(name="DESCRICAO", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Transient
	public Serializable getPK() {
		Ly_pre_acordo_itemId pk = new Ly_pre_acordo_itemId();
		pk.setPre_acordo(getPre_acordo());
		pk.setCobranca(getCobranca());

		return pk;
	}

}
