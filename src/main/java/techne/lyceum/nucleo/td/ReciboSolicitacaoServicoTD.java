/*
 * Gathers what is needed to issue a receipt or payment slip for a service request: the bank
 * coordinates, the slip and charge numbers, the due date, and the codes of the student, service
 * and financial party. It is a plain bean with one private field per value and no behavior besides
 * its accessors.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;

public class ReciboSolicitacaoServicoTD {

	private Long solicitacao;
	/**
	 * The bank number is a Short, while agency, wallet, agreement and account stay Strings, so
	 * leading zeros in those are kept.
	 */
	private Short banco;
	private String agencia;
	private String carteira;
	private String convenio;
	private String contaBanco;
	private Long boleto;
	private String codResponsavelFinanceiro;
	private Long codCobranca;
	/**
	 * The getter hands back the same Date instance it holds, so a caller that mutates it changes
	 * this receipt's due date too.
	 */
	private Date dataVencimento;
	/**
	 * This code is a BigDecimal, unlike the Long and String codes around it.
	 */
	private BigDecimal codLancDebito;
	private String	codServico;
	private String	codAluno;
	
	public Long getSolicitacao() {
		return solicitacao;
	}
	public void setSolicitacao(Long solicitacao) {
		this.solicitacao = solicitacao;
	}
	public Short getBanco() {
		return banco;
	}
	public void setBanco(Short banco) {
		this.banco = banco;
	}
	public String getAgencia() {
		return agencia;
	}
	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}
	public String getCarteira() {
		return carteira;
	}
	public void setCarteira(String carteira) {
		this.carteira = carteira;
	}
	public String getConvenio() {
		return convenio;
	}
	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}
	public String getContaBanco() {
		return contaBanco;
	}
	public void setContaBanco(String contaBanco) {
		this.contaBanco = contaBanco;
	}
	public Long getBoleto() {
		return boleto;
	}
	public void setBoleto(Long boleto) {
		this.boleto = boleto;
	}
	public String getCodResponsavelFinanceiro() {
		return codResponsavelFinanceiro;
	}
	public void setCodResponsavelFinanceiro(String codResponsavelFinanceiro) {
		this.codResponsavelFinanceiro = codResponsavelFinanceiro;
	}
	public Long getCodCobranca() {
		return codCobranca;
	}
	public void setCodCobranca(Long codCobranca) {
		this.codCobranca = codCobranca;
	}
	public Date getDataVencimento() {
		return dataVencimento;
	}
	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}
	public BigDecimal getCodLancDebito() {
		return codLancDebito;
	}
	public void setCodLancDebito(BigDecimal codLancDebito) {
		this.codLancDebito = codLancDebito;
	}
	public String getCodServico() {
		return codServico;
	}
	public void setCodServico(String codServico) {
		this.codServico = codServico;
	}
	public String getCodAluno() {
		return codAluno;
	}
	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}
	
	
	
}
