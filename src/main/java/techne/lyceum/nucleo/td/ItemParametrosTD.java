/*
 * Holds the parameters of a card payment request: the cart and charge item lists, the document
 * number and amount, the installment count, the card data, the cardholder's identity and contact
 * details, and the currency, language and acquirer options. It is a plain mutable bean with no
 * logic. Callers fill it through the setters before passing it on and read it back through the
 * getters. Nothing is validated or defaulted here, so any field that was never set stays null, or
 * 0 for the short fields.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.List;

import techne.lyceum.nucleo.constantes.CartaoMoeda;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;

public class ItemParametrosTD{
	private String cartaoFormasIntegracao;
	/**
	 * setItensCarrinho stores the caller's list object itself, so later changes made through
	 * either reference are seen by both.
	 */
	private List<ItemCarrinhoTD> itensCarrinho;
	private List<ItemCobrancaTD> itensCobranca;
	private String codAluno;
	private String NumeroDocumento;
	/**
	 * A BigDecimal keeps the amount's exact decimal scale, so 10.50 stays 10.50 instead of
	 * becoming a binary approximation.
	 */
	private BigDecimal ValorDocumento;
	/**
	 * Kept as a String, not a number, so any parsing of the installment count happens in the code
	 * that reads it.
	 */
	private String QuantidadeParcelas;
	/**
	 * Held as a nullable Long, so the card number keeps no leading zeros and reads null until it
	 * is set.
	 */
	private Long NumeroCartao;
	/**
	 * The expiry month, the expiry year and the security code are primitive shorts, so they read 0
	 * when never set, and 0 cannot be told apart from an unset value.
	 */
	private short MesValidade;
	private short AnoValidade;
	private short CodigoSeguranca/* Seria o CVV*/;
	private String Bandeira;
	private String ParcelamentoAdministradora;
	/**
	 * The CPF is stored as a number, so a value such as 01234567890 reads back as 1234567890, and
	 * code that needs the eleven-digit form must pad it again.
	 */
	private Long CPFPortadorCartao;
	private String NomePortadorCartao;
	/**
	 * The birth date is a String, so its format is whatever the caller writes.
	 */
	private String DataNascimentoPortadorCartao;
	private String emailPortadorCartao;
	private String dddPortadorCartao;
	private String telefonePortadorCartao;
	/**
	 * Typed as CartaoMoeda rather than String, so only values of that type can be stored as the
	 * currency.
	 */
	private CartaoMoeda Moeda;
	private String Idioma;
	private String VisaElectron;
	private String AVS;
	private String PreAutorizacao;
	private String EnderecoIPComprador;
	private String Adquirente;
	private String UrlImagemSuperior;
	private String Operadora;
	
	public String getEmailPortadorCartao() {
		return emailPortadorCartao;
	}
	public void setEmailPortadorCartao(String emailPortadorCartao) {
		this.emailPortadorCartao = emailPortadorCartao;
	}
	public String getDddPortadorCartao() {
		return dddPortadorCartao;
	}
	public void setDddPortadorCartao(String dddPortadorCartao) {
		this.dddPortadorCartao = dddPortadorCartao;
	}
	public String getTelefonePortadorCartao() {
		return telefonePortadorCartao;
	}
	public void setTelefonePortadorCartao(String telefonePortadorCartao) {
		this.telefonePortadorCartao = telefonePortadorCartao;
	}
	public String getOperadora() {
		return Operadora;
	}
	public void setOperadora(String operadora) {
		// Capitalised fields such as Operadora are assigned without this. because each setter's
		// parameter starts in lower case and so does not hide the field.
		Operadora = operadora;
	}
	public String getCartaoFormasIntegracao() {
		return cartaoFormasIntegracao;
	}
	public String getUrlImagemSuperior() {
		return UrlImagemSuperior;
	}
	public void setUrlImagemSuperior(String urlImagemSuperior) {
		UrlImagemSuperior = urlImagemSuperior;
	}
	public void setCartaoFormasIntegracao(String cartaoFormasIntegracao) {
		this.cartaoFormasIntegracao = cartaoFormasIntegracao;
	}

	public List<ItemCarrinhoTD> getItensCarrinho() {
		return itensCarrinho;
	}
	public void setItensCarrinho(List<ItemCarrinhoTD> itensCarrinho) {
		this.itensCarrinho = itensCarrinho;
	}
	/**
	 * Returns the same list object that was set, or null if none was set.
	 */
	public List<ItemCobrancaTD> getItensCobranca() {
		return itensCobranca;
	}
	public void setItensCobranca(List<ItemCobrancaTD> itensCobranca) {
		this.itensCobranca = itensCobranca;
	}
	public String getCodAluno() {
		return codAluno;
	}
	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}
	public String getNumeroDocumento() {
		return NumeroDocumento;
	}
	public void setNumeroDocumento(String numeroDocumento) {
		NumeroDocumento = numeroDocumento;
	}
	public BigDecimal getValorDocumento() {
		return ValorDocumento;
	}
	public void setValorDocumento(BigDecimal valorDocumento) {
		ValorDocumento = valorDocumento;
	}
	public String getQuantidadeParcelas() {
		return QuantidadeParcelas;
	}
	public void setQuantidadeParcelas(String quantidadeParcelas) {
		QuantidadeParcelas = quantidadeParcelas;
	}
	public Long getNumeroCartao() {
		return NumeroCartao;
	}
	public void setNumeroCartao(Long numeroCartao) {
		NumeroCartao = numeroCartao;
	}
	public short getMesValidade() {
		return MesValidade;
	}
	public void setMesValidade(short mesValidade) {
		MesValidade = mesValidade;
	}
	public short getAnoValidade() {
		return AnoValidade;
	}
	public void setAnoValidade(short anoValidade) {
		AnoValidade = anoValidade;
	}
	public short getCodigoSeguranca() {
		return CodigoSeguranca;
	}
	public void setCodigoSeguranca(short codigoSeguranca) {
		CodigoSeguranca = codigoSeguranca;
	}
	public String getBandeira() {
		return Bandeira;
	}
	public void setBandeira(String bandeira) {
		Bandeira = bandeira;
	}
	public String getParcelamentoAdministradora() {
		return ParcelamentoAdministradora;
	}
	public void setParcelamentoAdministradora(String parcelamentoAdministradora) {
		ParcelamentoAdministradora = parcelamentoAdministradora;
	}
	public Long getCPFPortadorCartao() {
		return CPFPortadorCartao;
	}
	public void setCPFPortadorCartao(Long cPFPortadorCartao) {
		CPFPortadorCartao = cPFPortadorCartao;
	}
	public String getNomePortadorCartao() {
		return NomePortadorCartao;
	}
	public void setNomePortadorCartao(String nomePortadorCartao) {
		NomePortadorCartao = nomePortadorCartao;
	}
	public String getDataNascimentoPortadorCartao() {
		return DataNascimentoPortadorCartao;
	}
	public void setDataNascimentoPortadorCartao(String dataNascimentoPortadorCartao) {
		DataNascimentoPortadorCartao = dataNascimentoPortadorCartao;
	}
	public CartaoMoeda getMoeda() {
		return Moeda;
	}
	public void setMoeda(CartaoMoeda moeda) {
		Moeda = moeda;
	}
	public String getIdioma() {
		return Idioma;
	}
	public void setIdioma(String idioma) {
		Idioma = idioma;
	}
	public String getVisaElectron() {
		return VisaElectron;
	}
	public void setVisaElectron(String visaElectron) {
		VisaElectron = visaElectron;
	}
	public String getAVS() {
		return AVS;
	}
	public void setAVS(String aVS) {
		AVS = aVS;
	}
	public String getPreAutorizacao() {
		return PreAutorizacao;
	}
	public void setPreAutorizacao(String preAutorizacao) {
		PreAutorizacao = preAutorizacao;
	}
	public String getEnderecoIPComprador() {
		return EnderecoIPComprador;
	}
	public void setEnderecoIPComprador(String enderecoIPComprador) {
		EnderecoIPComprador = enderecoIPComprador;
	}
	public String getAdquirente() {
		return Adquirente;
	}
	public void setAdquirente(String adquirente) {
		Adquirente = adquirente;
	}
	
}
