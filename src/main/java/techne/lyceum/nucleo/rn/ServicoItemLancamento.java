package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;

/**
 * Servico referente aos registros de lancamentos de itens originados por uma dada cobranca.
 */
public interface ServicoItemLancamento {
	
	/**
	 * Obtem o valor TOTAL de uma divida lancada para uma cobranca.
	 * Tanto o id da cobranca original (cobranca) quanto o id do item que originou a cobranca devem
	 * ser nulos, IE, o lancamento deve ser oriundo apenas da cobranca.
	 * 
	 * @param cobranca A cobranca.
	 * @return O valor real lancado referente a cobranca. ZERO se nao encontrar um lancamento.
	 */
	public BigDecimal obterValorLancadoDivida(Long cobranca);
	
	/**
	 * Obtem o valor TOTAL de desconto do aluno referente a uma cobranca.
	 * 
	 * @param cobranca A cobranca.
	 * @return O valor TOTAL do desconto do aluno referente a cobranca. 0 (zero) se nao houver desconto.
	 */
	public BigDecimal obterValorDescontadoDivida(Long cobranca);
	
	/**
	 * Obtem o valor TOTAL de bolsa do aluno referente a uma cobranca.
	 * 
	 * @param cobranca A cobranca.
	 * @return O valor TOTAL da bolsa do aluno referente a cobranca. 0 (zero) se nao houver bolsa.
	 */
	public BigDecimal obterValorTotalDeBolsaDaDivida(Long cobranca);
	
	
	/**
	 * Retorna o valor FINAL devido pelo aluno referente a uma cobranca. Deve ser igual a soma
	 * do valor lancado da divida + eventuais juros + eventuais encargos - descontos (diferente de ZERO).
	 * 
	 * @param cobranca A cobranca.
	 * @return O valor final a ser pago pelo aluno referente a cobranca. 0 (zero) se nao encontrar
	 * registro.
	 */
	public BigDecimal obterValorFinalDaCobranca(Long cobranca);
	
	/**
	 * Retorna o valor da soma das parcelas lançadas pelo aluno 
	 * 
	 * @param cobranca
	 * 
	 * @return valor total da soma das parcelas lançadas pelo aluno
	 */
	public BigDecimal obterValorFaturadoDaCobranca(Long cobranca);
	
	/**
	 * Obtem o valor TOTAL de um Item por Acerto para uma cobranca.
	 * 
	 * @param cobranca A cobranca.
	 * @return TOTAL do Item por Acerto referente a cobranca. ZERO se nao encontrar um lancamento.
	 */	
	public BigDecimal obterValorItensAcerto(Long cobranca);
	
	/**
	 * Obtem o valor FINAL de um  TOTAL APÓS o Item por Acerto para uma cobranca.
	 * 
	 * @param cobranca A cobranca.
	 * @return TOTAL a Pagar incluindo o Item por Acerto referente a cobranca. ZERO se nao encontrar um lancamento.
	 */	
	public BigDecimal obterValorItensAPagar(Long cobranca);

	/**
	 * Altera os Itens de Lancamento Por Aluno.
	 * 
	 * @param codAluno
	 * @param centroCusto
	 * @param natureza
	 * @param cobranca
	 * @param itemCobranca
	 */
	public  void alterarItensLancamentoDoAluno(String codAluno, String centroCusto, String natureza, Long cobranca, Short itemCobranca);
	
	/**
	 * Sums the value of every launch item of the charge, including 'Acerto', discount and
	 * scholarship rows, with the stored sign. Returns zero when the charge has no items. A null
	 * charge is rejected. obterValorItensAPagar adds the credit item sum for the same charge to
	 * this result.
	 */
	public BigDecimal obterSomaValorItemLancamentoPorCobranca(Long cobranca);
	
	

}
