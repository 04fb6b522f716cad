/*
 * Bundles what is recorded for one payment of a single charge: charge and slip ids, batch, amounts
 * paid and granted as discount, payment and deposit dates, and bank details for check, deposit,
 * collection and debit. The class has only private fields with getters and setters, listed getters
 * first and then setters, and has no validation or derived values. Unlike
 * PagamentoCobrancaMultiplaTD, the payment kind here is a TipoPagamentoEnum rather than a String,
 * so only the enum's constants or null can be set.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;

import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;

public class PagamentoCobrancaRespTD {
	/**
	 * agDeb, bcoDeb, contaDeb and dvContaDeb are separate fields, so any subset of them can be
	 * filled while the rest stay null.
	 */
	private String agDeb;
	private String agenciaCheque;
	private String agenciaCob;
	private String agenciaDeposito;
	private String autenticacao;
	private String bancoCheque;
	/**
	 * Bank codes differ in type: bancoCob, bancoDeposito and bcoDeb are BigDecimal, while
	 * bancoCheque is a String, so copying between them needs a conversion.
	 */
	private BigDecimal bancoCob;
	private BigDecimal bancoDeposito;
	private BigDecimal bcoDeb;
	private BigDecimal boleto;
	private String calculaEncargosDesc;
	/**
	 * cobranca is BigDecimal here but Long in PagamentoCobrancaTD and PagamentoCobrancaChequeTD.
	 * Matching records across these classes needs a conversion, such as BigDecimal.valueOf(5L) to
	 * meet a Long 5.
	 */
	private BigDecimal cobranca;
	private String contaBancoDeposito;
	private String contaCheque;
	private String contaDeb;
	private Date dataPagamento;
	private String descricaoConcedido;
	private String descricaoPagamento;
	private Date dtDeposito;
	private String dvContaDeb;
	private String efetivaPagamento;
	private BigDecimal lancCred;
	private BigDecimal lote;
	private String numCheque;
	private String resp;
	private String serieCheque;
	private String sessaoId;
	/**
	 * sugerirValorPagamento, efetivaPagamento, calculaEncargosDesc and validoAposComp are String
	 * flags whose accepted values belong to the code that reads them.
	 */
	private String sugerirValorPagamento;
	private String tipoCred;
	/**
	 * Discount data is spread over four fields (type, description, amount, user) with no rule
	 * tying them together, so an amount can be set without a type.
	 */
	private String tipoDescontoConcedido;
	private TipoPagamentoEnum tipoPagamento;
	private String usuarioDescontoConc;
	private String validoAposComp;
	private BigDecimal valorDescontoConcedido;
	private BigDecimal valorPagamento;

	/**
	 * The agDeb getter and setter keep a lowercase letter right after get and set. Callers, and
	 * any reflection on method names, must use getagDeb and setagDeb exactly.
	 */
	public String getagDeb() {
		return this.agDeb;
	}

	public String getAgenciaCheque() {
		return this.agenciaCheque;
	}

	public String getAgenciaCob() {
		return this.agenciaCob;
	}

	public String getAgenciaDeposito() {
		return this.agenciaDeposito;
	}

	public String getAutenticacao() {
		return this.autenticacao;
	}

	public String getBancoCheque() {
		return this.bancoCheque;
	}

	public BigDecimal getBancoCob() {
		return this.bancoCob;
	}

	public BigDecimal getBancoDeposito() {
		return this.bancoDeposito;
	}

	public BigDecimal getBcoDeb() {
		return this.bcoDeb;
	}

	public BigDecimal getBoleto() {
		return this.boleto;
	}

	public String getCalculaEncargosDesc() {
		return this.calculaEncargosDesc;
	}

	public BigDecimal getCobranca() {
		return this.cobranca;
	}

	public String getContaBancoDeposito() {
		return this.contaBancoDeposito;
	}

	public String getContaCheque() {
		return this.contaCheque;
	}

	public String getContaDeb() {
		return this.contaDeb;
	}

	public Date getDataPagamento() {
		return this.dataPagamento;
	}

	public String getDescricaoConcedido() {
		return this.descricaoConcedido;
	}

	public String getDescricaoPagamento() {
		return this.descricaoPagamento;
	}

	public Date getDtDeposito() {
		return this.dtDeposito;
	}

	public String getDvContaDeb() {
		return this.dvContaDeb;
	}

	public String getEfetivaPagamento() {
		return this.efetivaPagamento;
	}

	public BigDecimal getLancCred() {
		return this.lancCred;
	}

	public BigDecimal getLote() {
		return this.lote;
	}

	public String getNumCheque() {
		return this.numCheque;
	}

	public String getResp() {
		return this.resp;
	}

	public String getSerieCheque() {
		return this.serieCheque;
	}

	public String getSessaoId() {
		return this.sessaoId;
	}

	public String getSugerirValorPagamento() {
		return this.sugerirValorPagamento;
	}

	public String getTipoCred() {
		return this.tipoCred;
	}

	public String getTipoDescontoConcedido() {
		return this.tipoDescontoConcedido;
	}

	/**
	 * Returns the enum constant as stored, or null when it was never set; a switch on a null enum
	 * value throws NullPointerException.
	 */
	public TipoPagamentoEnum getTipoPagamento() {
		return this.tipoPagamento;
	}

	public String getUsuarioDescontoConc() {
		return this.usuarioDescontoConc;
	}

	public String getValidoAposComp() {
		return this.validoAposComp;
	}

	public BigDecimal getValorDescontoConcedido() {
		return this.valorDescontoConcedido;
	}

	/**
	 * valorPagamento is kept apart from valorDescontoConcedido, and nothing here computes a net
	 * amount from the two.
	 */
	public BigDecimal getValorPagamento() {
		return this.valorPagamento;
	}

	public void setagDeb(String agDeb) {
		this.agDeb = agDeb;
	}

	public void setAgenciaCheque(String agenciaCheque) {
		this.agenciaCheque = agenciaCheque;
	}

	public void setAgenciaCob(String agenciaCob) {
		this.agenciaCob = agenciaCob;
	}

	public void setAgenciaDeposito(String agenciaDeposito) {
		this.agenciaDeposito = agenciaDeposito;
	}

	public void setAutenticacao(String autenticacao) {
		this.autenticacao = autenticacao;
	}

	public void setBancoCheque(String bancoCheque) {
		this.bancoCheque = bancoCheque;
	}

	public void setBancoCob(BigDecimal bancoCob) {
		this.bancoCob = bancoCob;
	}

	public void setBancoDeposito(BigDecimal bancoDeposito) {
		this.bancoDeposito = bancoDeposito;
	}

	public void setBcoDeb(BigDecimal bcoDeb) {
		this.bcoDeb = bcoDeb;
	}

	public void setBoleto(BigDecimal boleto) {
		this.boleto = boleto;
	}

	public void setCalculaEncargosDesc(String calculaEncargosDesc) {
		this.calculaEncargosDesc = calculaEncargosDesc;
	}

	public void setCobranca(BigDecimal cobranca) {
		this.cobranca = cobranca;
	}

	public void setContaBancoDeposito(String contaBancoDeposito) {
		this.contaBancoDeposito = contaBancoDeposito;
	}

	public void setContaCheque(String contaCheque) {
		this.contaCheque = contaCheque;
	}

	public void setContaDeb(String contaDeb) {
		this.contaDeb = contaDeb;
	}

	/**
	 * Date setters store the caller's Date reference, so mutating that object afterwards changes
	 * the value seen through the getter.
	 */
	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public void setDescricaoConcedido(String descricaoConcedido) {
		this.descricaoConcedido = descricaoConcedido;
	}

	public void setDescricaoPagamento(String descricaoPagamento) {
		this.descricaoPagamento = descricaoPagamento;
	}

	public void setDtDeposito(Date dtDeposito) {
		this.dtDeposito = dtDeposito;
	}

	public void setDvContaDeb(String dvContaDeb) {
		this.dvContaDeb = dvContaDeb;
	}

	public void setEfetivaPagamento(String efetivaPagamento) {
		this.efetivaPagamento = efetivaPagamento;
	}

	public void setLancCred(BigDecimal lancCred) {
		this.lancCred = lancCred;
	}

	public void setLote(BigDecimal lote) {
		this.lote = lote;
	}

	public void setNumCheque(String numCheque) {
		this.numCheque = numCheque;
	}

	public void setResp(String resp) {
		this.resp = resp;
	}

	public void setSerieCheque(String serieCheque) {
		this.serieCheque = serieCheque;
	}

	public void setSessaoId(String sessaoId) {
		this.sessaoId = sessaoId;
	}

	public void setSugerirValorPagamento(String sugerirValorPagamento) {
		this.sugerirValorPagamento = sugerirValorPagamento;
	}

	public void setTipoCred(String tipoCred) {
		this.tipoCred = tipoCred;
	}

	public void setTipoDescontoConcedido(String tipoDescontoConcedido) {
		this.tipoDescontoConcedido = tipoDescontoConcedido;
	}

	/**
	 * Accepts only TipoPagamentoEnum values or null. A String payment kind, like the one in
	 * PagamentoCobrancaMultiplaTD, must be mapped to a constant before this is called.
	 */
	public void setTipoPagamento(TipoPagamentoEnum tipoPagamento) {
		this.tipoPagamento = tipoPagamento;
	}

	public void setUsuarioDescontoConc(String usuarioDescontoConc) {
		this.usuarioDescontoConc = usuarioDescontoConc;
	}

	public void setValidoAposComp(String validoAposComp) {
		this.validoAposComp = validoAposComp;
	}

	public void setValorDescontoConcedido(BigDecimal valorDescontoConcedido) {
		this.valorDescontoConcedido = valorDescontoConcedido;
	}

	public void setValorPagamento(BigDecimal valorPagamento) {
		this.valorPagamento = valorPagamento;
	}

}
