package techne.lyceum.nucleo.rn;

/**
 * Interprets Cielo return codes for a payment done in one step (authorization plus capture) and
 * turns them into messages for the user.
 */
public interface ServicoCartaoCielo {

	/**
	 * Verifica se a transação de pagamento através de cartão de crédito pode ser realizada
	 * de acordo com o código de retorno da operadora de cartão de crédito. 
	 * 
	 * @param codRetorno - Código de retorno da operadora de cartão de crédito após o envio 
	 * 					   da requisição de pagamento (captura da transação).
	 * @param codRetornoAutorizacao - Código de retorno da operadora de cartão de crédito após  
	 * 					    		  o envio do pedido de autorização.					  
	 * @return boolean - Indica de a transação está autorizada ou não.
	 */
	public abstract boolean verificarSituacaoTransacaoParaPagamentoUnicoPasso(String codRetorno, String codRetornoAutorizacao);
	
	/**
	 * Mapeia a mensagem de retorno da operadora do cartão de crédito em uma mensagem compreensível 
	 * ao usuário padronizada pelo Lyceum.
	 * 
	 * @param codRetorno - Código de retorno da operadora de cartão de crédito após o envio 
	 * 					   da requisição de pagamento (captura da transação).
	 * @param codRetornoAutorizacao - Código de retorno da operadora de cartão de crédito após  
	 * 					    		  o envio do pedido de autorização.					
	 * @return String - Mensagem de retorno padronizada para compreensão do usuário
	 */
	public abstract String mapearMensagemRetornoOperadoraParaMensagemRetornoLyceum(String codRetorno, String codRetornoAutorizacao);

}
