/*
 * Maps one row of LY_PRE_ACORDO_COBRANCA, keyed by PRE_ACORDO and PARCELA through
 * Ly_pre_acordo_cobrancaId, with each value stored in the inherited Entidade store under its
 * lowercase column name. Property access applies, so the provider reads and writes through these
 * accessors. getPK copies the two key values into a new id object each time it is called.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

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
@IdClass(Ly_pre_acordo_cobrancaId.class)
@Table(name="LY_PRE_ACORDO_COBRANCA")
public class Ly_pre_acordo_cobranca extends Entidade implements Serializable {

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
	@Column(name="PARCELA", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getParcela() {
		return super.getLong("parcela");
	}
	public void setParcela(Long parcela) {
		super.put("parcela", parcela);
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

	@Column(name="DESCRICAO", nullable=false, length=2000)
	@NotNull
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Column(name="DT_VENC", nullable=false, length=23)
	@NotNull
	public Date getDt_venc() {
		return super.getDate("dt_venc");
	}
	public void setDt_venc(Date dt_venc) {
		super.put("dt_venc", dt_venc);
	}

	@Column(name="APENAS_COBRANCA", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getApenas_cobranca() {
		return super.getString("apenas_cobranca");
	}
	public void setApenas_cobranca(String apenas_cobranca) {
		super.put("apenas_cobranca", apenas_cobranca);
	}

	@Transient
	public Serializable getPK() {
		Ly_pre_acordo_cobrancaId pk = new Ly_pre_acordo_cobrancaId();
		pk.setPre_acordo(getPre_acordo());
		pk.setParcela(getParcela());

		return pk;
	}

}
