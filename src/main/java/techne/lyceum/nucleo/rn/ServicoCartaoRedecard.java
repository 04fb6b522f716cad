package techne.lyceum.nucleo.rn;

/**
 * Interprets the operator's reply codes and maps its reply messages to the text stored in
 * msgResposta.
 */
public interface ServicoCartaoRedecard {

	/**
	 * Utilizado para verificar se o pagamento Ordem Pagto Unico foi recusado ou ocorreu erro.
	 * 
	 * @param codigoResposta
	 *            - Código da Resposta
	 * @param msgResposta
	 *            - Mensagem da Resposta
	 * 
	 * @return - true para recusado ou erro
	 * 
	 */
	boolean verificarSituacaoTransacaoParaPagamentoUnicoPasso(String codigoResposta, String msgResposta);

	/**
	 * Efetua o mapeamento da resposta da operadora com a resposta usada no Lyceum (campo msgResposta)
	 * 
	 * @param codigoResposta
	 * @param msgResposta
	 * 
	 * @return - Msg Resposta Lyceum
	 */
	String mapearMensagemRetornoOperadoraParaMensagemRetornoLyceum(String codigoResposta, String msgResposta);

}
