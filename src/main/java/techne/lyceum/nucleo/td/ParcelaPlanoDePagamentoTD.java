package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One installment of a payment plan. The two constructors leave the fields in different states:
 * the three-argument one zeroes every amount, while the no-argument one leaves most fields null.
 */
public class ParcelaPlanoDePagamentoTD implements Serializable{

	/** 
	 * Número da parcela (1º, 2º, etc.) 
	 * */
	private Long parcela;
	
	/** 
	 * Valor total parcela. 
	 * Neste valor já estão incluídos o valor original,
	 * descontos, bolsas (campanhas, ...) e acréscimos (multas, juros, ...). 
	 * */
	private BigDecimal valorTotalParcela;
	
	/** 
	 * Data de vencimento da parcela. 
	 * */
	private Date dataVencimentoParcela;
	
	/**
	 * Valor original da parcela.
	 */
	private BigDecimal valorOriginal;
	
	/**
	 * Encargo calculado sobre o valor original da parcela.
	 */
	private BigDecimal encargoCalculado; 	
	
	/**
	 * Encargo calculado sobre o valor de bolsa.
	 */
	private BigDecimal encargoBolsa;
	
	/**
	 * Total encargos progressivos no plano.
	 * Somatório do encargo calculado, incluindo a parcela em questão.
	 */
	private BigDecimal totalEncargosProgressivosPlano;
	
	/**
	 * Total de encargo da parcela:
	 * Encargo sobre o valor original (encargoCalculado) + Encargo sobre a bolsa (encargoBolsa).
	 */
	private BigDecimal totalEncargo;
	
	/**
	 * Desconto calculado para a parcela.
	 */
	private BigDecimal descontoCalculado;
	
	/**
	 * Valor final da parcela. 
	 * Valor original + encargos + honorários de terceiros - desconto - bolsa - campanha(desconto). 
	 * O desconto calculado a partir de campanhas com benefíco aplicável somente na primeira parcela
	 * será desconsiderado neste caso.
	 */
	private BigDecimal valorFinal;
	
	/**
	 * Honorários de terceiros.
	 * Valor calculado de acordo com o percentual aplicável definido pela instituição e encargos.
	 */
	private BigDecimal honorariosDeTerceiros;
	
	/**
	 * Flag para avisar a necessidade de criação apenas do título referente à cobrança do débito desta parcela para o aluno,
	 * sem que sejam criados os títulos de crédito referentes a este débito.
	 * Esta flag é preenchida na geração da parcela de ingresso no financeiro.
	 */
	private Boolean apenasCobranca;
	
	/**
	 * Apart from totalEncargosProgressivosPlano, every field stays null here, including
	 * apenasCobranca and all amounts. Arithmetic on the getters of an instance built this way
	 * needs null checks first.
	 */
	public ParcelaPlanoDePagamentoTD(){
		
		this.totalEncargosProgressivosPlano = new BigDecimal(0);
	}
	
	/**
	 * Obtém o valor referente aos honorários de terceiros.
	 * 
	 * @return
	 */
	public BigDecimal getHonorariosDeTerceiros() {
	
		return honorariosDeTerceiros;
	}

	/**
	 * Define o valor referente aos honorários de terceiros.
	 * 
	 * @param honorariosDeTerceiros
	 */
	public void setHonorariosDeTerceiros(BigDecimal honorariosDeTerceiros) {
	
		// Stored as given. No percentage from the plan is applied here; the caller computes the
		// amount.
		this.honorariosDeTerceiros = honorariosDeTerceiros;
	}


	/**
	 * 
	 * @param parcela
	 * @param valorTotalParcela
	 * @param dataVencimentoParcela
	 */
	public ParcelaPlanoDePagamentoTD(Long parcela, BigDecimal valorTotalParcela, Date dataVencimentoParcela) {
		
		this.parcela = parcela;
		this.valorTotalParcela = valorTotalParcela;
		this.dataVencimentoParcela = dataVencimentoParcela;
		// Defaults to false so getApenasCobranca can be unboxed without a null check. Only an
		// explicit setApenasCobranca(true) marks the installment as charge-only.
		this.apenasCobranca = false;
		// All amounts start at zero rather than null, so a sum such as valorOriginal +
		// encargoCalculado + encargoBolsa - descontoCalculado works before every part is filled
		// in. With only valorOriginal set to 100, it gives 100.
		this.valorOriginal = new BigDecimal(0);
		this.encargoCalculado = new BigDecimal(0);
		this.encargoBolsa = new BigDecimal(0);
		this.totalEncargosProgressivosPlano = new BigDecimal(0);
		this.totalEncargo = new BigDecimal(0);
		this.descontoCalculado = new BigDecimal(0);
		this.valorFinal = new BigDecimal(0);
		this.honorariosDeTerceiros = new BigDecimal(0);
	}

	/**
	 * Retorna uma String com os dados desta instância.
	 * @return
	 */
	@Override
	public String toString() {
		
    	// Only parcela, valorTotalParcela and dataVencimentoParcela are printed; the computed
    	// amounts are left out. Each entry starts with a newline so the text stays readable when
    	// PlanoDePagamentoTD prints its list of installments.
    	StringBuilder paramsParcelaPlano = new StringBuilder();
    	paramsParcelaPlano
    	.append("\n |ParcelaPlanoDePagamentoTD|")
    	.append("\n (Long) parcela = ").append(this.parcela)
    	.append("\n (BigDecimal) valorTotalParcela = ").append(this.valorTotalParcela)
    	.append("\n (Date) dataVencimentoParcela = ").append(this.dataVencimentoParcela)
    	.append("\n==============================");
    	
    	return paramsParcelaPlano.toString();
	}

	public Long getParcela() {
	
		return parcela;
	}

	public void setParcela(Long parcela) {
	
		this.parcela = parcela;
	}

	public BigDecimal getValorTotalParcela() {
	
		return valorTotalParcela;
	}

	public void setValorTotalParcela(BigDecimal valorTotal) {
	
		this.valorTotalParcela = valorTotal;
	}

	public Date getDataVencimentoParcela() {
	
		return dataVencimentoParcela;
	}

	/**
	 * Despite the parameter name, the value becomes this installment's own due date.
	 */
	public void setDataVencimentoParcela(Date dataPrimeiroVencimento) {
	
		this.dataVencimentoParcela = dataPrimeiroVencimento;
	}

	/**
	 * Obtém o valor original da parcela.
	 * @return
	 */
	public BigDecimal getValorOriginal() {
	
		return valorOriginal;
	}

	/**
	 * Define o valor original para esta parcela.
	 * @param valor
	 */
	public void setValorOriginal(BigDecimal valor) {
	
		this.valorOriginal = valor;
	}

	/**
	 * Obtém o valor do encargo calculado sobre o valor total da parcela.
	 * @return
	 */
	public BigDecimal getEncargoCalculado() {
	
		return encargoCalculado;
	}

	/**
	 * Define o valor do encargo calculado sobre o valor total da parcela.
	 * @param valorEncargoCalculado
	 */
	public void setEncargoCalculado(BigDecimal valorEncargoCalculado) {
	
		this.encargoCalculado = valorEncargoCalculado;
	}

	/**
	 * Obtém o valor do encargo aplicado sobre o valor de bolsa.
	 * @return
	 */
	public BigDecimal getEncargoBolsa() {
	
		return encargoBolsa;
	}

	/**
	 * Define o valor do encargo calculado sobre o valor da bolsa para esta parcela.
	 * @param valorEncargoBolsa
	 */
	public void setEncargoBolsa(BigDecimal valorEncargoBolsa) {
	
		this.encargoBolsa = valorEncargoBolsa;
	}

	/**
	 * Obtém o total de encargos calculados para o plano até a parcela em questão (cumulativo).
	 * Ex. Se a parcela em questão for a terceira, serão acumulados os encargos para a primeira, segunda e terceira. 
	 * @return
	 */
	public BigDecimal getTotalEncargosProgressivosPlano() {
	
		return totalEncargosProgressivosPlano;
	}

	/**
	 * Define o total de encargos já acumulado pelas parcelas anteriores e incluindo a parcela em questão.
	 * @param totalEncargosParcelasAnteriores
	 */
	public void setTotalEncargosProgressivosPlano(BigDecimal totalEncargosParcelasAnteriores) {
	
		// Expected to hold the running total up to and including this installment. For example,
		// encargos of 2, 3 and 5 on installments 1, 2 and 3 give 2, 5 and 10 respectively.
		this.totalEncargosProgressivosPlano = totalEncargosParcelasAnteriores;
	}

	/**
	 * Obtém o valor total de encargos aplicados à parcela em questão:
	 * encargoCalculado + encargoCalculado sobre o valor de bolsa.
	 * @return
	 */
	public BigDecimal getTotalEncargo() {
	
		return this.totalEncargo;
	}

	/**
	 * Define o total de encargos (somatório).
	 * encargoCalculado + encargoCalculado sobre o valor de bolsa.
	 * @param valorTotalEncargos
	 */
	public void setTotalEncargo(BigDecimal valorTotalEncargos) {
	
		// Nothing here recomputes this from encargoCalculado and encargoBolsa, so callers must
		// keep the sum in step when either of them changes.
		this.totalEncargo = valorTotalEncargos;
	}

	/**
	 * Obtém o valor do desconto calculado.
	 * @return
	 */
	public BigDecimal getDescontoCalculado() {
	
		return descontoCalculado;
	}

	/**
	 * Define o valor de desconto.
	 * @param valorDesconto
	 */
	public void setDescontoCalculado(BigDecimal valorDesconto) {
	
		this.descontoCalculado = valorDesconto;
	}

	
	/**
	 * Obtém o valor final da parcela. Já considera desconto calculado e encargos.
	 * @return
	 */
	public BigDecimal getValorFinal() {
	
		return valorFinal;
	}

	/**
	 * Define o valor final da parcela a partir do valor original da parcela para crédito do aluno,
	 * do total de encargos progressivos calculados sobre o valor original (encargoCalculado) 
	 * e sobre o valor de bolsa (encargoBolsa) e do valor de desconto, se houver.
	 * valorFinal = valorOriginal + encargoCalculado + encargoBolsa - descontoCalculado
	 * 
	 * @param valorFinal
	 */
	public void setValorFinal(BigDecimal valorFinal) {
	
		// Stored as given; the formula above is not applied here. For example, valorOriginal 500,
		// encargoCalculado 10, encargoBolsa 5 and descontoCalculado 50 should be passed in as 465.
		this.valorFinal = valorFinal;
	}

	/**
	 * Obtém a flag para avisar a necessidade de criação apenas do título referente à cobrança do débito desta parcela para o aluno,
	 * sem que sejam criados os títulos de crédito referentes a este débito.
	 * Esta flag é preenchida somente na criação da parcela de ingresso no financeiro.
	 * @return 
	 */
	public Boolean getApenasCobranca() {
	
		return apenasCobranca;
	}

	/**
	 * Define a flag para avisar a necessidade de criação apenas do título referente à cobrança do débito desta parcela para o aluno,
	 * sem que sejam criados os títulos de crédito referentes a este débito.
	 * Esta flag é preenchida somente na criação da parcela de ingresso no financeiro.
	 * @param apenasCobranca
	 */
	public void setApenasCobranca(Boolean apenasCobranca) {
	
		this.apenasCobranca = apenasCobranca;
	}
	
}
