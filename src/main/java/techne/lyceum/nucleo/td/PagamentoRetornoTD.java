/*
 * Pairs a credit entry with the amount paid, both taken by the only constructor; the student code
 * and credit date are added afterwards through setters and stay null until set.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;

public class PagamentoRetornoTD {
	private String codAluno;
	private Date dtCredito;
	private BigDecimal lancCred;
	private BigDecimal valorPago;

	/**
	 * No default constructor exists, so every instance starts with lancCred and valorPago exactly
	 * as passed, null included.
	 */
	public PagamentoRetornoTD(BigDecimal lancCred, BigDecimal valorPago) {
		this.lancCred = lancCred;
		this.valorPago = valorPago;
	}

	public String getCodAluno() {
		return codAluno;
	}

	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}

	public Date getDtCredito() {
		return dtCredito;
	}

	public void setDtCredito(Date dtCredito) {
		this.dtCredito = dtCredito;
	}

	public BigDecimal getLancCred() {
		return lancCred;
	}

	public void setLancCred(BigDecimal lancCred) {
		this.lancCred = lancCred;
	}

	public BigDecimal getValorPago() {
		return valorPago;
	}

	public void setValorPago(BigDecimal valorPago) {
		this.valorPago = valorPago;
	}
}
