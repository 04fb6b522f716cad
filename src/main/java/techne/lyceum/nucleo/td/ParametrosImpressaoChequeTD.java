/*
 * Holds the printer connection settings plus the cheque's amount and expected deposit date for a
 * cheque print. Two methods check that the amount and date are present before printing.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import techne.lyceum.util.Validacoes;

public class ParametrosImpressaoChequeTD implements Serializable {

	/**
	 * Port type, port, transfer rate and command are plain strings passed through unchecked. Only
	 * the amount and the date take part in the checks below.
	 */
	private String tipoPorta;
	private String porta;
	private String taxaTransferencia;
	private String comando;
	private BigDecimal valorCheque;
	private Date dtPrevDepositoCheque;

	public String getTipoPorta() {
		return tipoPorta;
	}

	public void setTipoPorta(String tipoPorta) {
		this.tipoPorta = tipoPorta;
	}

	public String getPorta() {
		return porta;
	}

	public void setPorta(String porta) {
		this.porta = porta;
	}

	public String getTaxaTransferencia() {
		return taxaTransferencia;
	}

	public void setTaxaTransferencia(String taxaTransferencia) {
		this.taxaTransferencia = taxaTransferencia;
	}

	public String getComando() {
		return comando;
	}

	public void setComando(String comando) {
		this.comando = comando;
	}

	public BigDecimal getValorCheque() {
		return valorCheque;
	}

	public void setValorCheque(BigDecimal valorCheque) {
		this.valorCheque = valorCheque;
	}

	public Date getDtPrevDepositoCheque() {
		return dtPrevDepositoCheque;
	}

	public void setDtPrevDepositoCheque(Date dtPrevDepositoCheque) {
		this.dtPrevDepositoCheque = dtPrevDepositoCheque;
	}

	/**
	 * Returns false when either the amount or the expected deposit date is null; the port settings
	 * play no part in the result.
	 */
	public Boolean parametrosObrigatoriosInformados() {
		if (valorCheque == null || dtPrevDepositoCheque == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Tests the amount before the date, so when both are missing only the amount message comes
	 * back. Returns null when Validacoes.ehNullOuVazio flags neither field. The message is HTML.
	 */
	public String parametrosObrigatoriosInformadosMensagem() {
		String mensagem = null;
		if (Validacoes.ehNullOuVazio(valorCheque)) {
			mensagem = "<p> Os parâmetro <b>valor</b> não foi informado para a impressão do cheque.<br>Impressão interrompida. </p>";
		} else if (Validacoes.ehNullOuVazio(dtPrevDepositoCheque)) {
			mensagem = "<p> Os parâmetro <b>Data de Prev. Depósito</b> não foi informado para a impressão do cheque.<br>Impressão interrompida. </p>";
		}
		return mensagem;
	}
}
