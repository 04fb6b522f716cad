/*
 * Carries the data of one payment between layers: the charges being settled, a set of running
 * totals, the payment type, and the details for bank deposit, cheque and card payments. Every
 * field is set and read through plain accessors with no checks or arithmetic. The caller fills the
 * totals and keeps them consistent. The only logic is listaCobrancasEstaDefinida, which tells
 * whether any charge identifiers were supplied.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;

public class PagamentoTD {

	/**
	 * Identifiers of the selected charges. listaCobrancasEstaDefinida treats null and a
	 * zero-length array alike as "none". The array is stored and returned by reference, so edits a
	 * caller makes after setListaCobrancas show up here.
	 */
	private Long[] listaCobrancas;

	/**
	 * Read back through getNumBoleo, the only getter for this field.
	 */
	private Long numBoleto;

	private String codResponsavel;

	/**
	 * Per-charge lines of this payment. The setter keeps the caller's list itself, so later
	 * additions to that list are visible through the getter.
	 */
	private List<PagamentoCobrancaTD> listaCobrancasPagamento;

	/**
	 * Session identifier kept exactly as given; nothing here checks it for null or empty.
	 */
	private String sessaoID;

	/**
	 * The totals from here down to valorAPagar are plain holders. Nothing in this class derives
	 * one from another, so whoever builds the object must set each one. Any left unset stays null
	 * rather than zero.
	 */
	private BigDecimal valorTotalLancado;

	private BigDecimal valorTotalCobrancas;

	private BigDecimal valorTotalPagoAnteriormente;

	private BigDecimal valorTotalEncargos;

	private BigDecimal valorTotalDescontos;

	private BigDecimal valorTotalBolsa;

	private BigDecimal valorTotalFinal;

	private BigDecimal valorTotalAPagar;

	private BigDecimal valorAPagar;

	/**
	 * Wrapper Booleans, as is the next flag: an unset flag is null, not false. Code that unboxes
	 * it in a condition throws NullPointerException until it is set.
	 */
	private Boolean apenasValorCobDiferenteZero;

	private Boolean pagamentoCobrancaJaPaga;

	/**
	 * Exposed through getTipoPagamento and setTipoPagamento, so bean-style access sees the
	 * property as tipoPagamento, not under the field's own name.
	 */
	private TipoPagamentoEnum tipoPagamentoEnum;

	private BigDecimal valorPagamento;

	/**
	 * java.util.Date is mutable and the reference is shared with the caller, so changing the
	 * passed Date later also changes this payment's date.
	 */
	private Date dataPagamento;

	/**
	 * Bank fields for payments made by deposit. The bank is held as a Short code, while agency and
	 * account stay strings and so keep any leading zeros they carry.
	 */
	private Short depositoBanco;

	private String depositoAgencia;

	private String depositoContaBanco;

	/**
	 * Cheque lines, one entry per cheque. Like the other list, it is held by reference.
	 */
	private List<PagamentoCobrancaChequeTD> listaCobrancasChequesPagamento;

	/**
	 * Card data from here to cartaoCupomFiscal is stored as received. Installments, expiry month
	 * and expiry year are Shorts with no range check, so a month of 13 passes through unchanged.
	 */
	private String cartaoCartaoCredito;

	private String cartaoDocumento;

	private Short cartaoNumParcelas;

	private String cartaoNumero;

	private String cartaoTitular;

	private Short cartaoMesValidade;

	private Short cartaoAnoValidade;

	private String cartaoModalidadePgtoExt;

	private String cartaoCupomViaCliente;

	private String cartaoCupomViaPdv;

	private String cartaoOperadora;

	private String cartaoNSU;

	private String cartaoNSUHost;

	private String cartaoInstituicao;

	private String cartaoCodigoAutorizacaoCredito;

	private String cartaoCodigoEstabelecimento;

	/**
	 * Held as a String, not a Date, so no parsing or format check happens when it is set.
	 */
	private String cartaoDataHoraFiscal;

	private String cartaoCupomFiscal;

	/**
	 * Free-text detail and description of the payment; both stay null until set.
	 */
	private String detalhamentoPagamento;

	private String descricaoPagamento;

	public Long[] getListaCobrancas() {
		return listaCobrancas;
	}

	public void setListaCobrancas(Long[] listaCobrancas) {
		this.listaCobrancas = listaCobrancas;
	}

	public Long getNumBoleo() {
		return numBoleto;
	}

	public void setNumBoleto(Long numBoleto) {
		this.numBoleto = numBoleto;
	}

	public String getCodResponsavel() {
		return codResponsavel;
	}

	public void setCodResponsavel(String codResponsavel) {
		this.codResponsavel = codResponsavel;
	}

	public List<PagamentoCobrancaTD> getListaCobrancasPagamento() {
		return listaCobrancasPagamento;
	}

	public void setListaCobrancasPagamento(
			List<PagamentoCobrancaTD> listaCobrancasPagamento) {
		this.listaCobrancasPagamento = listaCobrancasPagamento;
	}

	public String getSessaoID() {
		return sessaoID;
	}

	public void setSessaoID(String sessaoID) {
		this.sessaoID = sessaoID;
	}

	public BigDecimal getValorTotalLancado() {
		return valorTotalLancado;
	}

	public void setValorTotalLancado(BigDecimal valorTotalLancado) {
		this.valorTotalLancado = valorTotalLancado;
	}

	public BigDecimal getValorTotalCobrancas() {
		return valorTotalCobrancas;
	}

	public void setValorTotalCobrancas(BigDecimal valorTotalCobrancas) {
		this.valorTotalCobrancas = valorTotalCobrancas;
	}

	public BigDecimal getValorTotalPagoAnteriormente() {
		return valorTotalPagoAnteriormente;
	}

	public void setValorTotalPagoAnteriormente(
			BigDecimal valorTotalPagoAnteriormente) {
		this.valorTotalPagoAnteriormente = valorTotalPagoAnteriormente;
	}

	public BigDecimal getValorTotalEncargos() {
		return valorTotalEncargos;
	}

	public void setValorTotalEncargos(BigDecimal valorTotalEncargos) {
		this.valorTotalEncargos = valorTotalEncargos;
	}

	public BigDecimal getValorTotalDescontos() {
		return valorTotalDescontos;
	}

	public void setValorTotalDescontos(BigDecimal valorTotalDescontos) {
		this.valorTotalDescontos = valorTotalDescontos;
	}

	public BigDecimal getValorTotalBolsa() {
		return valorTotalBolsa;
	}

	public void setValorTotalBolsa(BigDecimal valorTotalBolsa) {
		this.valorTotalBolsa = valorTotalBolsa;
	}

	public BigDecimal getValorTotalFinal() {
		return valorTotalFinal;
	}

	public void setValorTotalFinal(BigDecimal valorTotalFinal) {
		this.valorTotalFinal = valorTotalFinal;
	}

	public BigDecimal getValorTotalAPagar() {
		return valorTotalAPagar;
	}

	public void setValorTotalAPagar(BigDecimal valorTotalAPagar) {
		this.valorTotalAPagar = valorTotalAPagar;
	}

	public BigDecimal getValorAPagar() {
		return valorAPagar;
	}

	public void setValorAPagar(BigDecimal valorAPagar) {
		this.valorAPagar = valorAPagar;
	}

	public Boolean getApenasValorCobDiferenteZero() {
		return apenasValorCobDiferenteZero;
	}

	public void setApenasValorCobDiferenteZero(
			Boolean apenasValorCobDiferenteZero) {
		this.apenasValorCobDiferenteZero = apenasValorCobDiferenteZero;
	}

	public Boolean getPagamentoCobrancaJaPaga() {
		return pagamentoCobrancaJaPaga;
	}

	public void setPagamentoCobrancaJaPaga(Boolean pagamentoCobrancaJaPaga) {
		this.pagamentoCobrancaJaPaga = pagamentoCobrancaJaPaga;
	}

	public TipoPagamentoEnum getTipoPagamento() {
		return tipoPagamentoEnum;
	}

	public void setTipoPagamento(TipoPagamentoEnum tipoPagamentoEnum) {
		this.tipoPagamentoEnum = tipoPagamentoEnum;
	}

	public BigDecimal getValorPagamento() {
		return valorPagamento;
	}

	public void setValorPagamento(BigDecimal valorPagamento) {
		this.valorPagamento = valorPagamento;
	}

	public Date getDataPagamento() {
		return dataPagamento;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public Short getDepositoBanco() {
		return depositoBanco;
	}

	public void setDepositoBanco(Short depositoBanco) {
		this.depositoBanco = depositoBanco;
	}

	public String getDepositoAgencia() {
		return depositoAgencia;
	}

	public void setDepositoAgencia(String depositoAgencia) {
		this.depositoAgencia = depositoAgencia;
	}

	public String getDepositoContaBanco() {
		return depositoContaBanco;
	}

	public void setDepositoContaBanco(String depositoContaBanco) {
		this.depositoContaBanco = depositoContaBanco;
	}

	public List<PagamentoCobrancaChequeTD> getListaCobrancasChequesPagamento() {
		return listaCobrancasChequesPagamento;
	}

	public void setListaCobrancasChequesPagamento(
			List<PagamentoCobrancaChequeTD> listaCobrancasChequesPagamento) {
		this.listaCobrancasChequesPagamento = listaCobrancasChequesPagamento;
	}

	public String getCartaoCartaoCredito() {
		return cartaoCartaoCredito;
	}

	public void setCartaoCartaoCredito(String cartaoCartaoCredito) {
		this.cartaoCartaoCredito = cartaoCartaoCredito;
	}

	public String getCartaoDocumento() {
		return cartaoDocumento;
	}

	public void setCartaoDocumento(String cartaoDocumento) {
		this.cartaoDocumento = cartaoDocumento;
	}

	public Short getCartaoNumParcelas() {
		return cartaoNumParcelas;
	}

	public void setCartaoNumParcelas(Short cartaoNumParcelas) {
		this.cartaoNumParcelas = cartaoNumParcelas;
	}

	public String getCartaoNumero() {
		return cartaoNumero;
	}

	public void setCartaoNumero(String cartaoNumero) {
		this.cartaoNumero = cartaoNumero;
	}

	public String getCartaoTitular() {
		return cartaoTitular;
	}

	public void setCartaoTitular(String cartaoTitular) {
		this.cartaoTitular = cartaoTitular;
	}

	public Short getCartaoMesValidade() {
		return cartaoMesValidade;
	}

	public void setCartaoMesValidade(Short cartaoMesValidade) {
		this.cartaoMesValidade = cartaoMesValidade;
	}

	public Short getCartaoAnoValidade() {
		return cartaoAnoValidade;
	}

	public void setCartaoAnoValidade(Short cartaoAnoValidade) {
		this.cartaoAnoValidade = cartaoAnoValidade;
	}

	public String getCartaoModalidadePgtoExt() {
		return cartaoModalidadePgtoExt;
	}

	public void setCartaoModalidadePgtoExt(String cartaoModalidadePgtoExt) {
		this.cartaoModalidadePgtoExt = cartaoModalidadePgtoExt;
	}

	public String getCartaoCupomViaCliente() {
		return cartaoCupomViaCliente;
	}

	public void setCartaoCupomViaCliente(String cartaoCupomViaCliente) {
		this.cartaoCupomViaCliente = cartaoCupomViaCliente;
	}

	public String getCartaoCupomViaPdv() {
		return cartaoCupomViaPdv;
	}

	public void setCartaoCupomViaPdv(String cartaoCupomViaPdv) {
		this.cartaoCupomViaPdv = cartaoCupomViaPdv;
	}

	public String getCartaoOperadora() {
		return cartaoOperadora;
	}

	public void setCartaoOperadora(String cartaoOperadora) {
		this.cartaoOperadora = cartaoOperadora;
	}

	public String getCartaoNSU() {
		return cartaoNSU;
	}

	public void setCartaoNSU(String cartaoNSU) {
		this.cartaoNSU = cartaoNSU;
	}

	public String getCartaoNSUHost() {
		return cartaoNSUHost;
	}

	public void setCartaoNSUHost(String cartaoNSUHost) {
		this.cartaoNSUHost = cartaoNSUHost;
	}

	public String getCartaoInstituicao() {
		return cartaoInstituicao;
	}

	public void setCartaoInstituicao(String cartaoInstituicao) {
		this.cartaoInstituicao = cartaoInstituicao;
	}

	public String getCartaoCodigoAutorizacaoCredito() {
		return cartaoCodigoAutorizacaoCredito;
	}

	public void setCartaoCodigoAutorizacaoCredito(
			String cartaoCodigoAutorizacaoCredito) {
		this.cartaoCodigoAutorizacaoCredito = cartaoCodigoAutorizacaoCredito;
	}

	public String getCartaoCodigoEstabelecimento() {
		return cartaoCodigoEstabelecimento;
	}

	public void setCartaoCodigoEstabelecimento(
			String cartaoCodigoEstabelecimento) {
		this.cartaoCodigoEstabelecimento = cartaoCodigoEstabelecimento;
	}

	public String getCartaoDataHoraFiscal() {
		return cartaoDataHoraFiscal;
	}

	public void setCartaoDataHoraFiscal(String cartaoDataHoraFiscal) {
		this.cartaoDataHoraFiscal = cartaoDataHoraFiscal;
	}

	public String getCartaoCupomFiscal() {
		return cartaoCupomFiscal;
	}

	public void setCartaoCupomFiscal(String cartaoCupomFiscal) {
		this.cartaoCupomFiscal = cartaoCupomFiscal;
	}

	public String getDetalhamentoPagamento() {
		return detalhamentoPagamento;
	}

	public void setDetalhamentoPagamento(String detalhamentoPagamento) {
		this.detalhamentoPagamento = detalhamentoPagamento;
	}

	public String getDescricaoPagamento() {
		return descricaoPagamento;
	}

	public void setDescricaoPagamento(String descricaoPagamento) {
		this.descricaoPagamento = descricaoPagamento;
	}
	
	/**
	 * True only when at least one charge identifier was supplied: null gives false, new Long[0]
	 * gives false, and {5L} gives true. Element values are not inspected, so {null} also gives
	 * true.
	 */
	public boolean listaCobrancasEstaDefinida() {
		// The || short-circuits, so length is read only for a non-null array. Both reads go
		// through the getter, so a subclass that overrides getListaCobrancas changes this test
		// too.
		if (getListaCobrancas() == null || getListaCobrancas().length == 0) {
			return false;
		} else {
			return true;
		}
	}
}
