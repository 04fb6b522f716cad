/*
 * Maps a row of LY_DESCONTO_COBRANCA, keyed through DescontoCobrancaId by a cobranca number plus a
 * second number. The COBRANCA key column doubles as a read-only lazy link to Cobranca. The
 * TipoDesconto link is written by this entity through its own TIPODESCONTO column. Annotations sit
 * on the getters, so persistence goes through the accessors.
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
@Table(name = "LY_DESCONTO_COBRANCA")
public class DescontoCobranca implements Serializable {

	private static final long serialVersionUID = 1L;
	// Fields

	private DescontoCobrancaId id;
	/**
	 * Written through TIPODESCONTO and required. It is a separate column from the tipoDesc string.
	 */
	private TipoDesconto tipoDesconto;
	private Cobranca cobranca;
	private Date dtVencDesc;
	private String tipoDesc;
	private BigDecimal valor;

	// Constructors

	/** default constructor */
	public DescontoCobranca() {
	}

	/** minimal constructor */
	public DescontoCobranca(DescontoCobrancaId id, TipoDesconto tipoDesconto,
			Cobranca cobranca, String tipoDesc, BigDecimal valor) {
		// Leaves dtVencDesc null, which is the only nullable column of this entity.
		this.id = id;
		this.tipoDesconto = tipoDesconto;
		this.cobranca = cobranca;
		this.tipoDesc = tipoDesc;
		this.valor = valor;
	}

	/** full constructor */
	public DescontoCobranca(DescontoCobrancaId id, TipoDesconto tipoDesconto,
			Cobranca cobranca, Date dtVencDesc, String tipoDesc, BigDecimal valor) {
		this.id = id;
		this.tipoDesconto = tipoDesconto;
		this.cobranca = cobranca;
		this.dtVencDesc = dtVencDesc;
		this.tipoDesc = tipoDesc;
		this.valor = valor;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "cobranca", column = @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "descontoCobranca", column = @Column(name = "DESCONTO_COBRANCA", nullable = false, precision = 6, scale = 0)) })
	public DescontoCobrancaId getId() {
		return this.id;
	}

	public void setId(DescontoCobrancaId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPODESCONTO", nullable = false)
	public TipoDesconto getTipoDesconto() {
		return this.tipoDesconto;
	}

	public void setTipoDesconto(TipoDesconto tipoDesconto) {
		this.tipoDesconto = tipoDesconto;
	}

	/**
	 * Read-only because COBRANCA is written from id.getCobranca(), so this object's number should
	 * equal that key part.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COBRANCA", nullable = false, insertable = false, updatable = false)
	public Cobranca getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(Cobranca cobranca) {
		this.cobranca = cobranca;
	}

	/**
	 * Stored as a timestamp, so the time of day is kept along with the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_VENC_DESC", length = 23)
	public Date getDtVencDesc() {
		return this.dtVencDesc;
	}

	public void setDtVencDesc(Date dtVencDesc) {
		this.dtVencDesc = dtVencDesc;
	}

	@Column(name = "TIPO_DESC", nullable = false, length = 15)
	public String getTipoDesc() {
		return this.tipoDesc;
	}

	public void setTipoDesc(String tipoDesc) {
		this.tipoDesc = tipoDesc;
	}

	/**
	 * Precision 14, scale 6: for example, 150.5 is held as 150.500000.
	 */
	@Column(name = "VALOR", nullable = false, precision = 14, scale = 6)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

}
