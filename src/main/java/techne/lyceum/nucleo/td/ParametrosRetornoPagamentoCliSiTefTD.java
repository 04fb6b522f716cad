/*
 * Carries the result of a card payment back to the caller as a serializable set of fields: a
 * success flag, a list of Ly_cartao_log entries and the strings returned for the transaction, such
 * as receipt texts, sequence numbers and authorization and establishment codes. There is no logic
 * beyond getters and setters, so whichever code fills it decides which fields are present, and
 * every field other than the success flag starts null.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.util.List;

import techne.lyceum.nucleo.tabela.Ly_cartao_log;

/**
 * Implements Serializable without a declared serialVersionUID, so the JVM derives one from the
 * class shape; adding, removing or retyping a field makes previously serialized instances
 * unreadable.
 */
public class ParametrosRetornoPagamentoCliSiTefTD implements Serializable{
	
	/**
	 * Boxed Boolean preset to false so a new instance reads as not paid; the setter still accepts
	 * null, and unboxing that in a condition throws NullPointerException.
	 */
	private Boolean pagamentoRealizadoComSucesso = false;
	/**
	 * The getter and setter pass the same list reference around without copying, so entries added
	 * by any holder are visible to all.
	 */
	private List<Ly_cartao_log> listaLog;
	private String cartaoCredito;
	private String documento;
	/**
	 * Boxed Short, left null until set; callers unboxing it must check for null first.
	 */
	private Short numParcelas;
	private String numeroCartao;
	private String modalidadePgtoExt;
	private String cupomViaCliente;
	private String cupomViaPdv;
	private String operadora;
	private String nsu;
	private String nsuHost;
	private String instituicao;
	private String codigoAutorizacaoCredito;
	private String codigoEstabelecimento;
	/**
	 * Kept as a raw String with no parsing or format check here, so producer and consumer must
	 * agree on its layout.
	 */
	private String dataHoraFiscal;
	private String cupomFiscal;
	
	
	public Boolean getPagamentoRealizadoComSucesso() {
		return pagamentoRealizadoComSucesso;
	}
	public void setPagamentoRealizadoComSucesso(Boolean pagamentoRealizadoComSucesso) {
		this.pagamentoRealizadoComSucesso = pagamentoRealizadoComSucesso;
	}
	public List<Ly_cartao_log> getListaLog() {
		return listaLog;
	}
	public void setListaLog(List<Ly_cartao_log> listaLog) {
		this.listaLog = listaLog;
	}
	public String getCartaoCredito() {
		return cartaoCredito;
	}
	public void setCartaoCredito(String cartaoCredito) {
		this.cartaoCredito = cartaoCredito;
	}
	public String getDocumento() {
		return documento;
	}
	public void setDocumento(String documento) {
		this.documento = documento;
	}
	public Short getNumParcelas() {
		return numParcelas;
	}
	public void setNumParcelas(Short numParcelas) {
		this.numParcelas = numParcelas;
	}
	public String getNumeroCartao() {
		return numeroCartao;
	}
	public void setNumeroCartao(String numeroCartao) {
		this.numeroCartao = numeroCartao;
	}
	public String getModalidadePgtoExt() {
		return modalidadePgtoExt;
	}
	public void setModalidadePgtoExt(String modalidadePgtoExt) {
		this.modalidadePgtoExt = modalidadePgtoExt;
	}
	public String getCupomViaCliente() {
		return cupomViaCliente;
	}
	public void setCupomViaCliente(String cupomViaCliente) {
		this.cupomViaCliente = cupomViaCliente;
	}
	public String getCupomViaPdv() {
		return cupomViaPdv;
	}
	public void setCupomViaPdv(String cupomViaPdv) {
		this.cupomViaPdv = cupomViaPdv;
	}
	public String getOperadora() {
		return operadora;
	}
	public void setOperadora(String operadora) {
		this.operadora = operadora;
	}
	public String getNsu() {
		return nsu;
	}
	public void setNsu(String nsu) {
		this.nsu = nsu;
	}
	public String getNsuHost() {
		return nsuHost;
	}
	public void setNsuHost(String nsuHost) {
		this.nsuHost = nsuHost;
	}
	public String getInstituicao() {
		return instituicao;
	}
	public void setInstituicao(String instituicao) {
		this.instituicao = instituicao;
	}
	public String getCodigoAutorizacaoCredito() {
		return codigoAutorizacaoCredito;
	}
	public void setCodigoAutorizacaoCredito(String codigoAutorizacaoCredito) {
		this.codigoAutorizacaoCredito = codigoAutorizacaoCredito;
	}
	public String getCodigoEstabelecimento() {
		return codigoEstabelecimento;
	}
	public void setCodigoEstabelecimento(String codigoEstabelecimento) {
		this.codigoEstabelecimento = codigoEstabelecimento;
	}
	public String getDataHoraFiscal() {
		return dataHoraFiscal;
	}
	public void setDataHoraFiscal(String dataHoraFiscal) {
		this.dataHoraFiscal = dataHoraFiscal;
	}
	public String getCupomFiscal() {
		return cupomFiscal;
	}
	public void setCupomFiscal(String cupomFiscal) {
		this.cupomFiscal = cupomFiscal;
	}
	
}
