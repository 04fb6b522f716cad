/*
 * Maps LY_LANC_DEB_PARC, which stores one amount per parcel of a LancamentoDebito for a given year
 * and month. The key is the embedded LancDebParcId triple. The LANC_DEB key column is shared
 * read-only with the lazy link to the LancamentoDebito, so only the id writes it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_LANC_DEB_PARC")
public class LancDebParc implements Serializable {

	private static final long serialVersionUID = 1L;
	private LancDebParcId id;
	/**
	 * The property is exposed as lancDebito through getLancDebito and setLancDebito, so queries
	 * must use that name, not the field name.
	 */
	private LancamentoDebito lancamentoDebito;
	/**
	 * PARCELA sits outside the key, so two rows for the same launch, year and month cannot exist
	 * even with different parcel numbers.
	 */
	private long parcela;
	/**
	 * Required: a null valor fails the non-nullable VALOR column on flush.
	 */
	private BigDecimal valor;

	public LancDebParc() {
	}

	public LancDebParc(LancDebParcId id, LancamentoDebito lancamentoDebito,
			long parcela, BigDecimal valor) {
		this.id = id;
		this.lancamentoDebito = lancamentoDebito;
		this.parcela = parcela;
		this.valor = valor;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "lancDeb", column = @Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "mes", column = @Column(name = "MES", nullable = false, precision = 2, scale = 0)) })
	public LancDebParcId getId() {
		return this.id;
	}

	public void setId(LancDebParcId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LANC_DEB", nullable = false, insertable = false, updatable = false)
	public LancamentoDebito getLancDebito() {
		return this.lancamentoDebito;
	}

	public void setLancDebito(LancamentoDebito lancamentoDebito) {
		this.lancamentoDebito = lancamentoDebito;
	}

	@Column(name = "PARCELA", nullable = false, precision = 10, scale = 0)
	public long getParcela() {
		return this.parcela;
	}

	public void setParcela(long parcela) {
		this.parcela = parcela;
	}

	@Column(name = "VALOR", nullable = false, precision = 10)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

}
