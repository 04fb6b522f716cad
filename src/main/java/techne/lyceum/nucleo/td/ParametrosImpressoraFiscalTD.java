/*
 * Gathers the fiscal printer's connection settings together with the student, date, amount, credit
 * entry and authentication string of one payment. Only the student, date, amount and credit entry
 * are required. One method reports whether those four are present.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ParametrosImpressoraFiscalTD implements Serializable {

	/**
	 * Connection fields are not part of parametrosObrigatoriosInformados, so a missing port or
	 * command still passes that check.
	 */
	private String codImplFiscal;
	private String porta;
	private String comando;
	/**
	 * Wrapper Boolean: null when unset, so unboxing it before the setter is called throws
	 * NullPointerException.
	 */
	private Boolean impFiscalTerminalServices;

	private String codAluno;
	private Date dataEfetivacao;
	private BigDecimal valorPagamento;
	private Long lancCred;
	private String stringAutenticacao;

	public String getCodImplFiscal() {
		return codImplFiscal;
	}

	public void setCodImplFiscal(String codImplFiscal) {
		this.codImplFiscal = codImplFiscal;
	}

	public String getPorta() {
		return porta;
	}

	public void setPorta(String porta) {
		this.porta = porta;
	}

	public String getComando() {
		return comando;
	}

	public void setComando(String comando) {
		this.comando = comando;
	}

	public Boolean getImpFiscalTerminalServices() {
		return impFiscalTerminalServices;
	}

	public void setImpFiscalTerminalServices(Boolean impFiscalTerminalServices) {
		this.impFiscalTerminalServices = impFiscalTerminalServices;
	}

	public String getCodAluno() {
		return codAluno;
	}

	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}

	public Date getDataEfetivacao() {
		return dataEfetivacao;
	}

	public void setDataEfetivacao(Date dataEfetivacao) {
		this.dataEfetivacao = dataEfetivacao;
	}

	public BigDecimal getValorPagamento() {
		return valorPagamento;
	}

	public void setValorPagamento(BigDecimal valorPagamento) {
		this.valorPagamento = valorPagamento;
	}

	public Long getLancCred() {
		return lancCred;
	}

	public void setLancCred(Long lancCred) {
		this.lancCred = lancCred;
	}

	public String getStringAutenticacao() {
		return stringAutenticacao;
	}

	public void setStringAutenticacao(String stringAutenticacao) {
		this.stringAutenticacao = stringAutenticacao;
	}

	/**
	 * Checks student code, date, amount and credit entry in that order and returns false at the
	 * first one missing. For example, codAluno "" fails at once, while codAluno "123" with a null
	 * date fails at the second branch. For codAluno only emptiness is tested, so a string of
	 * spaces passes. stringAutenticacao is not required.
	 */
	public Boolean parametrosObrigatoriosInformados() {
		if (codAluno == null || (codAluno != null && codAluno.isEmpty())) {
			return false;
		} else if (dataEfetivacao == null) {
			return false;
		} else if (valorPagamento == null) {
			return false;
		} else if (lancCred == null) {
			return false;
		} else {
			return true;
		}
	}
}
