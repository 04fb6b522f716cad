/*
 * Holds the amount breakdown of one charge: launched value, charge value, amount paid before,
 * charges, discounts and the amount to pay. It also offers a static lookup that picks a breakdown
 * by charge id from a list. Amounts are stored as given, and nothing derives valorAPagar from the
 * others.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.List;

public class PagamentoCobrancaTD {
	private Long cobranca;
	private BigDecimal valorLancado;
	private BigDecimal valorCobranca;
	private BigDecimal valorPagoAnteriormente;
	private BigDecimal valorEncargos;
	private BigDecimal valorDescontos;
	private BigDecimal valorAPagar;
	
	/**
	 * The no-argument constructor leaves every field null, to be filled through the setters.
	 */
	public PagamentoCobrancaTD(){}
	
	/**
	 * Arguments are assigned in order, and the parameter valorCobrancas lands in the field
	 * valorCobranca.
	 */
	public PagamentoCobrancaTD(Long cobranca, BigDecimal valorLancado, BigDecimal valorCobrancas, BigDecimal valorPagoAnteriormente, BigDecimal valorEncargos, BigDecimal valorDescontos, BigDecimal valorAPagar){
		this.cobranca = cobranca;
		this.valorLancado = valorLancado;
		this.valorCobranca = valorCobrancas;
		this.valorPagoAnteriormente = valorPagoAnteriormente;
		this.valorEncargos = valorEncargos;
		this.valorDescontos = valorDescontos;
		this.valorAPagar = valorAPagar;
	}

	public Long getCobranca() {
		return cobranca;
	}

	public void setCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}

	public BigDecimal getValorLancado() {
		return valorLancado;
	}

	public void setValorLancado(BigDecimal valorLancado) {
		this.valorLancado = valorLancado;
	}

	public BigDecimal getValorCobranca() {
		return valorCobranca;
	}

	public void setValorCobranca(BigDecimal valorCobrancas) {
		this.valorCobranca = valorCobrancas;
	}

	public BigDecimal getValorPagoAnteriormente() {
		return valorPagoAnteriormente;
	}

	public void setValorPagoAnteriormente(BigDecimal valorPagoAnteriormente) {
		this.valorPagoAnteriormente = valorPagoAnteriormente;
	}

	public BigDecimal getValorEncargos() {
		return valorEncargos;
	}

	public void setValorEncargos(BigDecimal valorEncargos) {
		this.valorEncargos = valorEncargos;
	}

	public BigDecimal getValorDescontos() {
		return valorDescontos;
	}

	public void setValorDescontos(BigDecimal valorDescontos) {
		this.valorDescontos = valorDescontos;
	}

	public BigDecimal getValorAPagar() {
		return valorAPagar;
	}

	public void setValorAPagar(BigDecimal valorAPagar) {
		this.valorAPagar = valorAPagar;
	}
	
	/**
	 * A linear scan returns the first item whose cobranca equals the given id, or null when
	 * nothing matches or the list is empty. With ids 5, 7, 7 and a search for 7, the first 7 wins.
	 * Every item checked must have a non-null cobranca, because equals is called on it; a null
	 * search id simply never matches.
	 */
	public static PagamentoCobrancaTD filtrarPorCobranca(List<PagamentoCobrancaTD> lista, Long cobranca){
		PagamentoCobrancaTD ret = null;
		for (PagamentoCobrancaTD item:lista){
			if(item.getCobranca().equals(cobranca)){
				ret = item;
				break;
			}
		}
		return ret;
	}
}
