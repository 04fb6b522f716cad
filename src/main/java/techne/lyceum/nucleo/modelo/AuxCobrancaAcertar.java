/*
 * JPA entity for table LY_AUX_COBRANCA_ACERTAR, keyed by a session identifier and a numeric
 * reference through AuxCobrancaAcertarId. Each row carries two optional amounts, valor and
 * valorRecalculado. The key-only constructor leaves both amounts null, and the full constructor
 * sets them together.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="LY_AUX_COBRANCA_ACERTAR")
public class AuxCobrancaAcertar implements Serializable {
	private static final long serialVersionUID = 1L;
	private AuxCobrancaAcertarId id;
	private java.math.BigDecimal valor;
	private java.math.BigDecimal valorRecalculado;

	public AuxCobrancaAcertar() {
	}

	/**
	 * Leaves valor and valorRecalculado null, which their columns allow because they do not
	 * declare nullable=false.
	 */
	public AuxCobrancaAcertar(AuxCobrancaAcertarId id) {
		this.id = id;
	}

	public AuxCobrancaAcertar(AuxCobrancaAcertarId id, java.math.BigDecimal valor,
			java.math.BigDecimal valorRecalculado) {
		this.id = id;
		this.valor = valor;
		this.valorRecalculado = valorRecalculado;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "sessaoId", column = @Column(name = "SESSAO_ID", nullable = false, length = 40)),
			@AttributeOverride(name = "cobranca", column = @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)) })
	public AuxCobrancaAcertarId getId() {
		return this.id;
	}

	public void setId(AuxCobrancaAcertarId id) {
		this.id = id;
	}

	/**
	 * Only precision 10 is declared, with no scale, so the number of decimal places comes from the
	 * database column itself; valorRecalculado is mapped in the same way.
	 */
	@Column(name = "VALOR", precision = 10)
	public java.math.BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(java.math.BigDecimal valor) {
		this.valor = valor;
	}

	@Column(name = "VALOR_RECALCULADO", precision = 10)
	public java.math.BigDecimal getValorRecalculado() {
		return this.valorRecalculado;
	}

	public void setValorRecalculado(java.math.BigDecimal valorRecalculado) {
		this.valorRecalculado = valorRecalculado;
	}

}
