/*
 * Holds the results returned for one transaction: an approval flag, result and authorization
 * texts, transaction and sequence numbers, a card text, document and receipt texts, issuer
 * nationality, AVS result and address fields. It is a plain mutable holder with no logic, and each
 * value is kept exactly as set.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;

/**
 * TD contendo os parâmetros de retorno de uma transação
 * 
 */
public class ItemParametrosRetornoTD {
	/**
	 * Informa se a transação foi aprovada ou não
	 */
	private boolean TransacaoAprovada;
	private String ResultadoSolicitacaoAprovacao;
	private String CodigoAutorizacao;
	/**
	 * The transaction and the unique sequential number are BigDecimal while the other identifiers
	 * are Strings.
	 */
	private BigDecimal Transacao;
	/**
	 * Stored as given; this class applies no masking of its own.
	 */
	private String CartaoMascarado;
	/**NÚMERO DE DOCUMENTO
	 * 
	 */
	private String NumeroDocumento;
	private BigDecimal NumeroSequencialUnico;
	private String ComprovanteAdministradora;
	
	private String NacionalidadeEmissor;

	private String ResultadoAVS;
	private String EnderecoAVS;
	
	private String Endereco;
	private String Numero;
	private String Complemento;
	private String Cep;
	

	/**
	 * Reference fields start null and this primitive flag starts false, so an instance whose
	 * setters were never called reads as not approved.
	 */
	public boolean isTransacaoAprovada() {
		return TransacaoAprovada;
	}

	/**
	 * Fields share their exact names with the setter parameters, so these setters need this. to
	 * assign; dropping it would make the parameter assign to itself and leave the field unchanged.
	 */
	public void setTransacaoAprovada(boolean TransacaoAprovada) {
		this.TransacaoAprovada = TransacaoAprovada;
	}
	
	public String getResultadoSolicitacaoAprovacao() {
		return ResultadoSolicitacaoAprovacao;
	}

	public void setResultadoSolicitacaoAprovacao(String ResultadoSolicitacaoAprovacao) {
		this.ResultadoSolicitacaoAprovacao = ResultadoSolicitacaoAprovacao;
	}

	public String getCodigoAutorizacao() {
		return CodigoAutorizacao;
	}
	
	public void setCodigoAutorizacao(String CodigoAutorizacao) {
		this.CodigoAutorizacao = CodigoAutorizacao;
	}

	public BigDecimal getTransacao() {
		return Transacao;
	}

	public void setTransacao(BigDecimal Transacao) {
		this.Transacao = Transacao;
	}


	public String getCartaoMascarado() {
		return CartaoMascarado;
	}


	public void setCartaoMascarado(String CartaoMascarado) {
		this.CartaoMascarado = CartaoMascarado;
	}


	public String getNumeroDocumento() {
		return NumeroDocumento;
	}


	public void setNumeroDocumento(String NumeroDocumento) {
		this.NumeroDocumento = NumeroDocumento;
	}


	public BigDecimal getNumeroSequencialUnico() {
		return NumeroSequencialUnico;
	}

	public void setNumeroSequencialUnico(BigDecimal NumeroSequencialUnico) {
		this.NumeroSequencialUnico = NumeroSequencialUnico;
	}


	public String getComprovanteAdministradora() {
		return ComprovanteAdministradora;
	}


	public void setComprovanteAdministradora(String ComprovanteAdministradora) {
		this.ComprovanteAdministradora = ComprovanteAdministradora;
	}


	public String getNacionalidadeEmissor() {
		return NacionalidadeEmissor;
	}


	public void setNacionalidadeEmissor(String NacionalidadeEmissor) {
		this.NacionalidadeEmissor = NacionalidadeEmissor;
	}


	public String getResultadoAVS() {
		return ResultadoAVS;
	}


	public void setResultadoAVS(String ResultadoAVS) {
		this.ResultadoAVS = ResultadoAVS;
	}


	public String getEnderecoAVS() {
		return EnderecoAVS;
	}


	public void setEnderecoAVS(String EnderecoAVS) {
		this.EnderecoAVS = EnderecoAVS;
	}


	public String getEndereco() {
		return Endereco;
	}


	public void setEndereco(String Endereco) {
		this.Endereco = Endereco;
	}


	public String getNumero() {
		return Numero;
	}


	public void setNumero(String Numero) {
		this.Numero = Numero;
	}


	public String getComplemento() {
		return Complemento;
	}


	public void setComplemento(String Complemento) {
		this.Complemento = Complemento;
	}
	
	public String getCep() {
		return Cep;
	}


	/**
	 * Here the parameter has a different name, so the bare field name already refers to the field.
	 */
	public void setCep(String string) {
		Cep = string;
	}
}
