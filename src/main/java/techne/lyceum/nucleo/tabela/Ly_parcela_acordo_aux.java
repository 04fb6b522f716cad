/*
 * Entity for LY_PARCELA_ACORDO_AUX rows keyed by SESSAO_ID plus a numeric CHAVE, with column
 * values kept in the inherited Entidade store. Each row carries a required amount and description,
 * an optional due date, optional numeric columns COBRANCA, ITEMCOBRANCA, PARCELA and ACORDO, and a
 * one-character APENAS_COBRANCA column. Amounts are rounded to two decimals as they are set, and
 * getPK pairs the session id and key into a Ly_parcela_acordo_auxId.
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
@IdClass(Ly_parcela_acordo_auxId.class)
@Table(name="LY_PARCELA_ACORDO_AUX")
public class Ly_parcela_acordo_aux extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	
    @Id
	@Column(name="SESSAO_ID", nullable=false, length=40)
	@NotNull
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getSessao_id() {
		return super.getString("sessao_id");
	}
	
	public void setSessao_id(String sessao_id) {
		super.put("sessao_id", sessao_id);
	}
	@Id
	@Column(name="CHAVE", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		return super.getLong("chave");
	}
	
	public void setChave(Long chave) {
		super.put("chave", chave);
	}
	
	/**
	 * This amount column has two decimal places; for non-null input, setValor makes sure the
	 * stored value already has scale 2 before the provider or validation sees it.
	 */
	@Column(name="VALOR", nullable=false, precision=10, scale=2)
	@NotNull
	@Digits(integer=10, fraction=2)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}
	
	public void setValor(BigDecimal valor) {
		// HALF_UP rounding turns 10.125 into 10.13, 10.124 into 10.12 and 7 into 7.00, so values
		// set here never carry more decimals than @Digits(fraction=2) allows; null is stored as
		// null and then fails @NotNull at validation.
		super.put("valor", valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP));
	}
	
	@Column(name="DESCRICAO", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}
	
	@Column(name="DT_VENC", length=23)
	public Date getDt_venc() {
		return super.getDate("dt_venc");
	}
	
	/**
	 * The Date passed in is stored as given, with no rounding to a day; null is allowed, since the
	 * column is nullable.
	 */
	public void setDt_venc(Date dt_venc) {
		super.put("dt_venc", dt_venc);
	}
	
	@Column(name="COBRANCA", precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getCobranca() {
		return super.getLong("cobranca");
	}
	
	public void setCobranca(Long cobranca) {
		super.put("cobranca", cobranca);
	}	
	
	@Column(name="ITEMCOBRANCA", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getItemcobranca() {
		return super.getShort("itemcobranca");
	}
	
	public void setItemcobranca(Short itemcobranca) {
		super.put("itemcobranca", itemcobranca);
	}	
	
	@Column(name="PARCELA", precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getParcela() {
		return super.getLong("parcela");
	}
	
	public void setParcela(Long parcela) {
		super.put("parcela", parcela);
	}	
	
	@Column(name="ACORDO", precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getAcordo() {
		return super.getLong("acordo");
	}
	
	public void setAcordo(Long acordo) {
		super.put("acordo", acordo);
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
        Ly_parcela_acordo_auxId pk = new Ly_parcela_acordo_auxId();
        pk.setSessao_id(this.getSessao_id());
        pk.setChave(this.getChave());
        return pk;
    }
}
