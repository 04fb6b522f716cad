/*
 * Maps one row of LY_ITENS_AUX, keyed by a session identifier plus a numeric key, holding a value,
 * a description, a timestamp and numbers for cobranca, itemcobranca, parcela and acordo. Those
 * numbers are plain columns and not entity relations, so nothing is joined when the row is loaded
 * or saved, and each non-key column may be null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_ITENS_AUX")
public class ItensAuxiliar implements Serializable {

	private static final long serialVersionUID = 1L;
	private ItensAuxiliarId id;
	private BigDecimal valor;
	private String descricao;
	private Date dtVenc;
	private Long cobranca;
	private Short itemcobranca;
	private Long parcela;
	private Long acordo;

	public ItensAuxiliar() {
	}

	/**
	 * Builds a row with only its key; every other column stays null, which the mapping allows.
	 */
	public ItensAuxiliar(ItensAuxiliarId id) {
		this.id = id;
	}

	public ItensAuxiliar(ItensAuxiliarId id, BigDecimal valor,
			String descricao, Date dtVenc, Long cobranca, Short itemcobranca,
			Long parcela, Long acordo) {
		this.id = id;
		this.valor = valor;
		this.descricao = descricao;
		this.dtVenc = dtVenc;
		this.cobranca = cobranca;
		this.itemcobranca = itemcobranca;
		this.parcela = parcela;
		this.acordo = acordo;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "sessaoId", column = @Column(name = "SESSAO_ID", nullable = false, length = 40)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public ItensAuxiliarId getId() {
		return this.id;
	}

	public void setId(ItensAuxiliarId id) {
		this.id = id;
	}

	/**
	 * Precision 12 with scale 4 leaves eight digits before the decimal point, so 12345678.1234
	 * fits and 123456789 does not.
	 */
	@Column(name = "VALOR", precision = 12, scale = 4)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_VENC", length = 23)
	public Date getDtVenc() {
		return this.dtVenc;
	}

	public void setDtVenc(Date dtVenc) {
		this.dtVenc = dtVenc;
	}

	@Column(name = "COBRANCA", precision = 10, scale = 0)
	public Long getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}

	/**
	 * Held as a Short while the column declares precision 3, so values up to 999 match the
	 * declared size.
	 */
	@Column(name = "ITEMCOBRANCA", precision = 3, scale = 0)
	public Short getItemcobranca() {
		return this.itemcobranca;
	}

	public void setItemcobranca(Short itemcobranca) {
		this.itemcobranca = itemcobranca;
	}

	@Column(name = "PARCELA", precision = 10, scale = 0)
	public Long getParcela() {
		return this.parcela;
	}

	public void setParcela(Long parcela) {
		this.parcela = parcela;
	}

	@Column(name = "ACORDO", precision = 10, scale = 0)
	public Long getAcordo() {
		return this.acordo;
	}

	public void setAcordo(Long acordo) {
		this.acordo = acordo;
	}

}
