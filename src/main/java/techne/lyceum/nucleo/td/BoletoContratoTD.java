package techne.lyceum.nucleo.td;

import java.util.List;

import techne.data.DataMap;

/**
 * DTO especializada para troca de informações pertinentes aos boletos com pagamento feito via contrato.
 *
 */
public class BoletoContratoTD {

	/**
	 * Código do boleto
	 */
	private Long boleto;
	
	/**
	 * As responsabilidades de pagamento do boleto foram divididas entre o número de responsáveis
	 */
	private Integer numeroResponsaveisFinanceiros;
	
	/**
	 * Descontos de cobrança aplicáveis ao boleto
	 */
	private List<DataMap> descontoCobranca;
	
	/**
	 * Descontos de plano de pagamento especial aplicáveis ao boleto
	 */
	private List<DataMap> descontoPlanoPagamentoEspecial;
	
	/**
	 * Map contendo as informações referentes à dívida do boleto
	 */
	private DataMap valorDivida; 
	
	/**
	 * Map contendo as informações referentes à bolsa do boleto
	 */
	private DataMap valorBolsa;
	
	/**
	 * Map contendo as informações referentes a coleção do boleto
	 */
	private DataMap colecaoBoleto;

	/**
	 * @return the boleto
	 */
	public Long getBoleto() {
		// Returns the boleto code as set. It is null until setBoleto is called.
		return boleto;
	}

	/**
	 * @param boleto the boleto to set
	 */
	public void setBoleto(Long boleto) {
		this.boleto = boleto;
	}

	/**
	 * @return the descontoCobranca
	 */
	public List<DataMap> getDescontoCobranca() {
		return descontoCobranca;
	}

	/**
	 * @param descontoCobranca the descontoCobranca to set
	 */
	public void setDescontoCobranca(List<DataMap> descontoCobranca) {
		// The list is kept by reference, not copied. Later changes the caller makes to it show
		// here, and the getter hands back that same list. Null is stored as given.
		this.descontoCobranca = descontoCobranca;
	}

	/**
	 * @return the descontoPlanoPagamentoEspecial
	 */
	public List<DataMap> getDescontoPlanoPagamentoEspecial() {
		return descontoPlanoPagamentoEspecial;
	}

	/**
	 * @param descontoPlanoPagamentoEspecial the descontoPlanoPagamentoEspecial to set
	 */
	public void setDescontoPlanoPagamentoEspecial(List<DataMap> descontoPlanoPagamentoEspecial) {
		this.descontoPlanoPagamentoEspecial = descontoPlanoPagamentoEspecial;
	}

	/**
	 * @return the numeroResponsaveisFinanceiros
	 */
	public Integer getNumeroResponsaveisFinanceiros() {
		return numeroResponsaveisFinanceiros;
	}

	/**
	 * @param numeroResponsaveisFinanceiros the numeroResponsaveisFinanceiros to set
	 */
	public void setNumeroResponsaveisFinanceiros(Integer numeroResponsaveisFinanceiros) {
		// No check is made here. Null, zero or negative counts are stored as given.
		this.numeroResponsaveisFinanceiros = numeroResponsaveisFinanceiros;
	}

	/**
	 * @return the valorDivida
	 */
	public DataMap getValorDivida() {
		return valorDivida;
	}

	/**
	 * @param valorDivida the valorDivida to set
	 */
	public void setValorDivida(DataMap valorDivida) {
		// Stored by reference like the other maps. Nothing here keeps valorDivida, valorBolsa,
		// colecaoBoleto and the discount lists consistent with each other.
		this.valorDivida = valorDivida;
	}

	/**
	 * @return the valorBolsa
	 */
	public DataMap getValorBolsa() {
		return valorBolsa;
	}

	/**
	 * @param valorBolsa the valorBolsa to set
	 */
	public void setValorBolsa(DataMap valorBolsa) {
		this.valorBolsa = valorBolsa;
	}

	/**
	 * @return the colecaoBoleto
	 */
	public DataMap getColecaoBoleto() {
		return colecaoBoleto;
	}

	/**
	 * @param colecaoBoleto the colecaoBoleto to set
	 */
	public void setColecaoBoleto(DataMap colecaoBoleto) {
		this.colecaoBoleto = colecaoBoleto;
	}
		
		
}
