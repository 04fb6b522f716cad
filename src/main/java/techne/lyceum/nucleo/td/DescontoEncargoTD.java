/*
 * Carries five money amounts for a charge: charge, discount, fine, interest and scholarship. Only
 * the charge and discount getters replace a null value with BigDecimal.ZERO. Fine, interest and
 * scholarship are returned exactly as stored, null included.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;

public class DescontoEncargoTD {
	
	private BigDecimal encargo;
	private BigDecimal desconto;
	private BigDecimal multa;
	private BigDecimal juros;
	private BigDecimal bolsa;

	/**
	 * Any argument may be null. The constructor stores each value unchanged.
	 */
	public DescontoEncargoTD(BigDecimal encargo, BigDecimal desconto, BigDecimal multa, BigDecimal juros, BigDecimal bolsa) {
		this.encargo = encargo;
		this.desconto = desconto;
		this.multa = multa;
		this.juros = juros;
		this.bolsa = bolsa;
	}
	
	public BigDecimal getEncargo() {
		// Example: new DescontoEncargoTD(null, d, m, j, b).getEncargo() returns 0, so the caller
		// can add it without checking for null.
		return encargo == null ? BigDecimal.ZERO : encargo;
	}
	public void setEncargo(BigDecimal encargo) {
		this.encargo = encargo;
	}
	public BigDecimal getDesconto() {
		return desconto == null ? BigDecimal.ZERO : desconto;
	}
	public void setDesconto(BigDecimal desconto) {
		this.desconto = desconto;
	}
	public BigDecimal getMulta() {
		// Unlike getEncargo and getDesconto, this may return null, as do getJuros and getBolsa.
		return multa;
	}
	public void setMulta(BigDecimal multa) {
		this.multa = multa;
	}
	public BigDecimal getJuros() {
		return juros;
	}
	public void setJuros(BigDecimal juros) {
		this.juros = juros;
	}
	public BigDecimal getBolsa() {
		return bolsa;
	}
	public void setBolsa(BigDecimal bolsa) {
		this.bolsa = bolsa;
	}
	
}
