/*
 * Holds an installment count and six text settings as a mutable bean with no constructor. All of
 * them start null and change only through the setters.
 */
package techne.lyceum.nucleo.td;

public class OpcoesParcelaCobrancaTD {
	
	/**
	 * An Integer with no range check: zero, negative values and null are stored as given, and
	 * unboxing null into an int throws NullPointerException.
	 */
	private Integer quantidadeParcelamento;
	
	/**
	 * All six parcelamento values are Strings; nothing here parses, trims or checks them, so
	 * whatever text callers store is what they read back.
	 */
	private String parcelamentoGE;
	
	private String parcelamentoGD;
	
	private String parcelamentoConsidedaPrimeira;
	
	private String parcelamentoFaturaCobranca;
	
	private String parcelamentoGeraBoleto;
	
	private String parcelamentoLimitaParcela;

	public Integer getQuantidadeParcelamento() {
		return quantidadeParcelamento;
	}

	public void setQuantidadeParcelamento(Integer quantidadeParcelamento) {
		this.quantidadeParcelamento = quantidadeParcelamento;
	}

	public String getParcelamentoGE() {
		return parcelamentoGE;
	}

	public void setParcelamentoGE(String parcelamentoGE) {
		this.parcelamentoGE = parcelamentoGE;
	}

	public String getParcelamentoGD() {
		return parcelamentoGD;
	}

	public void setParcelamentoGD(String parcelamentoGD) {
		this.parcelamentoGD = parcelamentoGD;
	}

	public String getParcelamentoConsidedaPrimeira() {
		return parcelamentoConsidedaPrimeira;
	}

	/**
	 * The property keeps the spelling parcelamentoConsidedaPrimeira, so reflection or
	 * expression-language bindings must use exactly that name.
	 */
	public void setParcelamentoConsidedaPrimeira(
			String parcelamentoConsidedaPrimeira) {
		this.parcelamentoConsidedaPrimeira = parcelamentoConsidedaPrimeira;
	}

	public String getParcelamentoFaturaCobranca() {
		return parcelamentoFaturaCobranca;
	}

	public void setParcelamentoFaturaCobranca(String parcelamentoFaturaCobranca) {
		this.parcelamentoFaturaCobranca = parcelamentoFaturaCobranca;
	}

	public String getParcelamentoGeraBoleto() {
		return parcelamentoGeraBoleto;
	}

	public void setParcelamentoGeraBoleto(String parcelamentoGeraBoleto) {
		this.parcelamentoGeraBoleto = parcelamentoGeraBoleto;
	}

	public String getParcelamentoLimitaParcela() {
		return parcelamentoLimitaParcela;
	}

	public void setParcelamentoLimitaParcela(String parcelamentoLimitaParcela) {
		this.parcelamentoLimitaParcela = parcelamentoLimitaParcela;
	}
	
	
	
}
