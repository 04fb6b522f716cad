/*
 * Holds the inputs of a payment that may cover several charges as plain private fields with
 * matching getters and setters, and no logic of its own. Student, year and month, a due-date
 * window, payment data, check details and deposit bank details travel together in one mutable
 * object. Every field starts null, since only the default constructor exists, and nothing checks
 * that related fields are filled consistently.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;

public class PagamentoCobrancaMultiplaTD {
	/**
	 * The fields are independent: setting one never clears or fills another. Callers must set
	 * whichever group their kind of payment needs.
	 */
	private String aluno;
	/**
	 * Year and month are BigDecimal, not int, so they can be null and are not range-checked; a
	 * month of 13 would be stored as given.
	 */
	private BigDecimal ano;
	private String autenticacao;
	private BigDecimal boleto;
	/**
	 * calculaEncargos, efetivaPagamento and validoAposComp are Strings whose accepted values are
	 * decided by the code that reads them.
	 */
	private String calculaEncargos;
	/**
	 * dataVenc is a single date, while dataIniVenc and dataFimVenc form a window; nothing here
	 * requires the start to come before the end.
	 */
	private Date dataVenc;
	private Date dataIniVenc;
	private Date dataFimVenc;
	private Date dataPagamento;
	private String descricao;
	private Date dataDeposito;
	private String efetivaPagamento;
	private BigDecimal lancCred;
	private BigDecimal mes;
	private String resp;
	private String sessaoID;
	private String tipoCred;
	private String tipoPagamento;
	private String validoAposComp;
	private BigDecimal valor;
	/**
	 * The check bank is a String but the deposit bank, bancoDeposito, is a BigDecimal, so the two
	 * bank codes cannot be compared without a conversion.
	 */
	private String bancoCheque;
	private String agenciaCheque;
	private String contaCheque;
	private String numCheque;
	private String serieCheque;
	private BigDecimal bancoDeposito;
	private String agenciaDeposito;
	private String contaBancoDeposito;
	
	public String getBancoCheque() {
		return bancoCheque;
	}
	public void setBancoCheque(String bancoCheque) {
		this.bancoCheque = bancoCheque;
	}
	public String getAgenciaCheque() {
		return agenciaCheque;
	}
	public void setAgenciaCheque(String agenciaCheque) {
		this.agenciaCheque = agenciaCheque;
	}
	public String getContaCheque() {
		return contaCheque;
	}
	public void setContaCheque(String contaCheque) {
		this.contaCheque = contaCheque;
	}
	public String getNumCheque() {
		return numCheque;
	}
	public void setNumCheque(String numCheque) {
		this.numCheque = numCheque;
	}
	public String getSerieCheque() {
		return serieCheque;
	}
	public void setSerieCheque(String serieCheque) {
		this.serieCheque = serieCheque;
	}
	public BigDecimal getBancoDeposito() {
		return bancoDeposito;
	}
	public void setBancoDeposito(BigDecimal bancoDeposito) {
		this.bancoDeposito = bancoDeposito;
	}
	public String getAgenciaDeposito() {
		return agenciaDeposito;
	}
	public void setAgenciaDeposito(String agenciaDeposito) {
		this.agenciaDeposito = agenciaDeposito;
	}
	public String getContaBancoDeposito() {
		return contaBancoDeposito;
	}
	public void setContaBancoDeposito(String contaBancoDeposito) {
		this.contaBancoDeposito = contaBancoDeposito;
	}
	public String getAluno() {
		return aluno;
	}
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}
	public BigDecimal getAno() {
		return ano;
	}
	public void setAno(BigDecimal ano) {
		this.ano = ano;
	}
	public String getAutenticacao() {
		return autenticacao;
	}
	public void setAutenticacao(String autenticacao) {
		this.autenticacao = autenticacao;
	}
	public BigDecimal getBoleto() {
		return boleto;
	}
	public void setBoleto(BigDecimal boleto) {
		this.boleto = boleto;
	}
	public String getCalculaEncargos() {
		return calculaEncargos;
	}
	public void setCalculaEncargos(String calculaEncargos) {
		this.calculaEncargos = calculaEncargos;
	}
	public Date getDataVenc() {
		return dataVenc;
	}
	/**
	 * Date setters keep the caller's own Date object, not a copy, so later changes to that object
	 * show through the getter.
	 */
	public void setDataVenc(Date dataVenc) {
		this.dataVenc = dataVenc;
	}
	public Date getDataIniVenc() {
		return dataIniVenc;
	}
	public void setDataIniVenc(Date dataIniVenc) {
		this.dataIniVenc = dataIniVenc;
	}
	public Date getDataFimVenc() {
		return dataFimVenc;
	}
	public void setDataFimVenc(Date dataFimVenc) {
		this.dataFimVenc = dataFimVenc;
	}
	public Date getDataPagamento() {
		return dataPagamento;
	}
	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public Date getDataDeposito() {
		return dataDeposito;
	}
	public void setDataDeposito(Date dataDeposito) {
		this.dataDeposito = dataDeposito;
	}
	public String getEfetivaPagamento() {
		return efetivaPagamento;
	}
	public void setEfetivaPagamento(String efetivaPagamento) {
		this.efetivaPagamento = efetivaPagamento;
	}
	public BigDecimal getLancCred() {
		return lancCred;
	}
	public void setLancCred(BigDecimal lancCred) {
		this.lancCred = lancCred;
	}
	public BigDecimal getMes() {
		return mes;
	}
	public void setMes(BigDecimal mes) {
		this.mes = mes;
	}
	public String getResp() {
		return resp;
	}
	public void setResp(String resp) {
		this.resp = resp;
	}
	public String getSessaoID() {
		return sessaoID;
	}
	public void setSessaoID(String sessaoID) {
		this.sessaoID = sessaoID;
	}
	public String getTipoCred() {
		return tipoCred;
	}
	public void setTipoCred(String tipoCred) {
		this.tipoCred = tipoCred;
	}
	public String getTipoPagamento() {
		return tipoPagamento;
	}
	public void setTipoPagamento(String tipoPagamento) {
		this.tipoPagamento = tipoPagamento;
	}
	public String getValidoAposComp() {
		return validoAposComp;
	}
	public void setValidoAposComp(String validoAposComp) {
		this.validoAposComp = validoAposComp;
	}
	public BigDecimal getValor() {
		return valor;
	}
	/**
	 * valor is stored with no scale or sign check. BigDecimal.equals treats 10.0 and 10.00 as
	 * different, while compareTo treats them as equal.
	 */
	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

}
