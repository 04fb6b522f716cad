/*
 * Maps rows of LY_ITEM_BOLETO_REMOVIDO through JPA property access, so the persistence provider
 * reads and writes each column through the annotated getters and their matching setters rather
 * than the fields directly. A row is identified by the embedded BOLETO and ITEM_BOLETO pair, and
 * the lazily loaded boleto association reads that same BOLETO column without ever writing it. Key,
 * due date and amount are the non-nullable columns; parcela, descricao and cobranca may be null.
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
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_ITEM_BOLETO_REMOVIDO")
public class ItemBoletoRemovido implements Serializable {

	private static final long serialVersionUID = 1L;
	private ItemBoletoRemovidoId id;
	private Boleto boleto;
	private Date dtVenc;
	private Long parcela;
	private BigDecimal valor;
	private String descricao;
	private Long cobranca;

	public ItemBoletoRemovido() {
	}

	/**
	 * Sets only the fields behind the non-nullable columns plus the boleto reference, leaving
	 * parcela, descricao and cobranca null.
	 */
	public ItemBoletoRemovido(ItemBoletoRemovidoId id, Boleto boleto, Date dtVenc, BigDecimal valor) {
		this.id = id;
		this.boleto = boleto;
		this.dtVenc = dtVenc;
		this.valor = valor;
	}

	public ItemBoletoRemovido(ItemBoletoRemovidoId id, Boleto boleto, Date dtVenc, Long parcela, BigDecimal valor,
			String descricao, Long cobranca) {
		this.id = id;
		this.boleto = boleto;
		this.dtVenc = dtVenc;
		this.parcela = parcela;
		this.valor = valor;
		this.descricao = descricao;
		this.cobranca = cobranca;
	}

	/**
	 * These overrides take precedence over the column settings declared on ItemBoletoRemovidoId
	 * for this entity; here they declare the same names, nullability and precision.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "boleto", column = @Column(name = "BOLETO", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "itemBoleto", column = @Column(name = "ITEM_BOLETO", nullable = false, precision = 10, scale = 0)) })
	public ItemBoletoRemovidoId getId() {
		return this.id;
	}

	public void setId(ItemBoletoRemovidoId id) {
		this.id = id;
	}

	/**
	 * The join column is neither insertable nor updatable, so BOLETO is written only from
	 * id.boleto; pointing boleto at another Boleto without changing the id leaves the stored
	 * column as it was.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "BOLETO", nullable = false, insertable = false, updatable = false)
	public Boleto getBoleto() {
		return this.boleto;
	}

	public void setBoleto(Boleto boleto) {
		this.boleto = boleto;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_VENC", nullable = false, length = 23)
	public Date getDtVenc() {
		return this.dtVenc;
	}

	public void setDtVenc(Date dtVenc) {
		this.dtVenc = dtVenc;
	}

	@Column(name = "PARCELA", precision = 10, scale = 0)
	public Long getParcela() {
		return this.parcela;
	}

	public void setParcela(Long parcela) {
		this.parcela = parcela;
	}

	@Column(name = "VALOR", nullable = false, precision = 10)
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
	 * cobranca is kept as a bare number rather than an association, so no related entity is loaded
	 * or joined for it.
	 */
	@Column(name = "COBRANCA", precision = 10, scale = 0)
	public Long getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}

}
