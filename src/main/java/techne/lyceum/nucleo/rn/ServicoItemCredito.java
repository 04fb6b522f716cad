package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Servico referente aos registros de pagamentos de uma cobranca (ITEM_CRED).
 */
public interface ServicoItemCredito {

	/**
	 * Obtem a data do pagamento do boleto referente a uma determinada cobranca.
	 * 
	 * @param cobranca
	 *        O codigo da cobranca.
	 * @return A data do pagamento do boleto referente a cobranca. Null se nao
	 *         existir o pagamento.
	 */
	public Date obterDataDoPagamento(Long cobranca);
	
	
	/**
	 * Retorna o valor TOTAL em descontos para uma determinada cobranca em
	 * um processo de baixa online.
	 * 
	 * @param cobranca
	 * @return O valor total em descontos ou ZERO se nao encontrar registro
	 *         para o tipo de operacao em questao.
	 */
	public BigDecimal obterValorTotalDescontoPagamento(Long cobranca);
	
	/**
	 * Retorna o valor TOTAL em ENCARGOS para uma determinada cobranca em
	 * um processo de baixa online.
	 * 
	 * @param cobranca
	 * @return O valor total em encargos ou ZERO se nao encontrar registro
	 *         para o tipo de operacao em questao.
	 */
	public BigDecimal obterValorTotalEncargoPagamento(Long cobranca);
	
	/**
	 * Retorna o valor TOTAL pago efetivo do aluno em uma determinada cobranca
	 * em um processo de baixa online. 
	 * 
	 * @param cobranca
	 * @return O valor total pago, ZERO se nao encontrar registro para o tipo
	 *         de operacao em questao.
	 */
	public BigDecimal obterValorTotalPago(Long cobranca);
	
	
	/**
	 * Obtem valor descontado em dia por um pagamento referente a uma Situacao de um item
	 * de uma cobranca.
	 * 
	 * @param cobranca
	 * @return o valor descontado por pagamento antecipado  ou ZERO se nao encontrar registro
	 *         para o tipo de operacao em questao.
	 */
	public BigDecimal buscarDescontosChequeSemFundo(Long cobranca);
	
	
	/**
	 * Obtem valor de encargos em dia por um pagamento referente a uma Situacao de um item
	 * de uma cobranca.
	 * 
	 * @param cobranca
	 * @return o valor de encargos por pagamento em atraso ou ZERO se nao encontrar registro
	 *         para o tipo de operacao em questao.
	 */
	public BigDecimal buscarEncargosChequeSemFundo(Long cobranca);
	
	
	/**
	 * Obtem valor pago por um pagamento referente a uma Situacao de um item
	 * de uma cobranca.
	 * 
	 * @param cobranca
	 * @return o valor pago pelo aluno ou ZERO se nao encontrar registro
	 *         para o tipo de operacao em questao.
	 */
	public BigDecimal buscarValorPagamentoChequeSemFundo(Long cobranca);


	/**
	 * Sums VALOR over every credit item of the charge. It does not filter by discount, charge type
	 * or sign, and it returns the stored sign without negating it, unlike the totals above.
	 * Returns zero when the charge has no credit items. A null charge is rejected.
	 * obterValorItensAPagar adds this sum to the launch item sum.
	 */
	public BigDecimal obterSomaValorItemCreditoPorCobranca(Long cobranca);

	
}
