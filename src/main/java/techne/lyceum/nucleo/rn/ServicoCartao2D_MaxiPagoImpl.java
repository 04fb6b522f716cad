/*
 * Charges a credit card through the Maxi Pago gateway and, in offline mode, settles the matching
 * charges once the gateway approves. The payment method validates the card data taken from the
 * extra-data map and passes it to the private authorization helper. That helper reads the card
 * configuration, issues a Sale and converts the reply into a return DTO, which the payment method
 * then turns into the result map. Both places that decide approval treat a unique sequence value
 * of "0" as approved. The log method reads a result map of that shape and forwards its fields,
 * with fixed Maxi Pago settings, to the log DAO.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import maxiPago.DataContract.ResponseBase;
import maxiPago.DataContract.Transactional.ErrorResponse;
import maxiPago.DataContract.Transactional.TransactionResponse;
import maxiPago.Gateway.Transaction;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.rn.servicos.CartaoON;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;
import techne.lyceum.proxy.cartaogateway.RetornoPagamentoCartaoCreditoDto;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoCartao2D_MaxiPago")
public class ServicoCartao2D_MaxiPagoImpl implements ServicoCartao2D_MaxiPago {
    /**
     * Used here only to look up today's latest boleto for the responsible party.
     */
    @Autowired Repositorio repositorio;
    @Autowired ServicoCartao servicoCartao;
    @Autowired ServicoCartaoAuxiliar servicoCartaoAuxiliar;
    @Autowired ServicoCartaoLogDAO servicoCartaoLogDAO;
    @Autowired ServicoCartaoLogRetornoDAO servicoCartaoLogRetornoDAO;
    /**
     * Performs the actual settlement of charges in the offline path.
     */
    @Autowired CartaoON cartaoON;
    /**
     * Supplies the card configuration read on every authorization and every log call.
     */
    @Autowired ConfiguracaoON configuracaoON;
    
    @Override
    public DataMap pagarComCartaoCreditoEBaixarCobrancas(String codResponsavel, List<ItemCobrancaTD> listaItensCobrancasTD, 
    		BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap, Boolean offline) {
    	// The map is checked first because every card field below is read from it.
    	Validacoes.validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");
    	String bandeira 			= dadosAdicionaisMap.getString("bandeira");
    	String numCartao 			= dadosAdicionaisMap.getString("numCartao");
    	String cvc2 				= dadosAdicionaisMap.getString("cvc2");
    	String mesValidadeCartao 	= dadosAdicionaisMap.getString("mesValidadeCartao");
    	String anoValidadeCartao 	= dadosAdicionaisMap.getString("anoValidadeCartao");
    	Validacoes.validarCampoObrigatorio(codResponsavel, "Código do Responsável");
    	Validacoes.validarCampoObrigatorio(valorTotal, "Valor Total do Pagamento");
    	Validacoes.validarCampoObrigatorio(nomePortadorCartao, "Nome do Portador do Cartão de Crédito");
    	Validacoes.validarCampoObrigatorio(bandeira, "Bandeira do Cartão de Crédito");
    	Validacoes.validarCampoObrigatorio(numCartao, "Número do Cartão de Crédito");
    	Validacoes.validarCampoObrigatorio(cvc2, "Código de Segurança do Cartão de Crédito");
    	Validacoes.validarCampoObrigatorio(mesValidadeCartao, "Mês de Validade do Cartão de Crédito");
    	Validacoes.validarCampoObrigatorio(anoValidadeCartao, "Ano de Validade do Cartão de Crédito");
    	// A four-digit year keeps only its last two digits, so "2027" becomes "27"; any other
    	// length is left as is for the year check below, which accepts exactly two digits.
    	anoValidadeCartao = (anoValidadeCartao.length() == 4 ? anoValidadeCartao.substring(2) : anoValidadeCartao);
    	
    	if(!Validacoes.ehNumerico(numCartao)) throw new LyceumException(MensagemLyceum.get("cartao.credito.numero.cartao.apenas.numerico"));
		if(!Validacoes.ehNumerico(cvc2)) throw new LyceumException(MensagemLyceum.get("cartao.credito.cvc2.apenas.numerico"));
		if(!verificarSeMesValidadeCartaoEhValido(mesValidadeCartao)) throw new LyceumException(MensagemLyceum.get("cartao.credito.mes.validade.cartao.invalido"));
		if(!verificarSeAnoValidadeCartaoEhValido(anoValidadeCartao)) throw new LyceumException(MensagemLyceum.get("cartao.credito.ano.validade.cartao.invalido"));
		
		// *** INTEGRAÇÃO COM O GATEWAY DO MAXI PAGO *** //
    	RetornoPagamentoCartaoCreditoDto retornoDto = null;
	    // A NumberFormatException is rethrown unchanged, while any other failure is rethrown as a
	    // LyceumException carrying the original message.
	    try {
	    	// *** AUTORIZA O PAGAMENTO NO GATEWAY DO MAXI PAGO *** //
			retornoDto = autorizaPagamentoMaxiPagoGateway(codResponsavel, listaItensCobrancasTD, valorTotal, nomePortadorCartao, bandeira, numCartao, cvc2, mesValidadeCartao, anoValidadeCartao, dadosAdicionaisMap.getString("operadora"), dadosAdicionaisMap.getString("QtdParcelas"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new LyceumException(e.getMessage());
		}
    	
    	// *** NO MODO OFFLINE, BAIXA AS COBRANÇAS QUANDO A TRANSAÇÃO É APROVADA *** //
    	if (offline && retornoDto.getNumSqnUnico().equals("0")) {
			// Charge codes come from each item's cobranca value; a null or empty item list yields
			// an empty list.
			List<Long> listaCodCobrancas 		= new ArrayList<Long>();
			if (listaItensCobrancasTD != null && !listaItensCobrancasTD.isEmpty()) {
				for (ItemCobrancaTD item : listaItensCobrancasTD) {
					listaCodCobrancas.add(item.getCobranca().longValue());
				}
			}
			// The boleto number passed to the settlement is read from the row that
			// obterBoletoGerado finds for this responsible party today.
			DataMap boleto = obterBoletoGerado(codResponsavel);
			// *** REALIZA O PAGAMENTO DOS ITENS *** //
			cartaoON.doPagamento(codResponsavel, null, listaCodCobrancas, numCartao, bandeira, boleto.getString("BOLETO"), dadosAdicionaisMap.getString("QtdParcelas"), null);
		}
	    // *** PREENCHE O MAPA DE RETORNO DO PAGAMENTO *** //
	    DataMap retornoMap = new DataMap();
	    retornoMap.put("cod_confirmacao_automatica", retornoDto.getCodConfirmacaoAutomatica());
	    retornoMap.put("cod_retorno", retornoDto.getCodRetorno());
	    retornoMap.put("num_autenticacao", retornoDto.getNumAutenticacao());
	    retornoMap.put("num_autorizacao", retornoDto.getNumAutorizacao());
	    retornoMap.put("retorno_xml", retornoDto.getRetornoXml());
	    // Both tid and num_documento carry the locally generated order id, while cod_retorno holds
	    // the order id returned by the gateway.
	    retornoMap.put("tid", retornoDto.getNumPedido());
	    retornoMap.put("num_documento", retornoDto.getNumPedido());
	    // Uses the same approval test as the offline branch, so the reported outcome matches
	    // whether charges were settled.
	    if(retornoDto.getNumSqnUnico().equals("0")) {
	    	retornoMap.put("sucesso", true);
	    	retornoMap.put("msg_retorno", "A transação foi autorizada e confirmada.<br />O pagamento foi realizado com sucesso!");
	    } else {
	    	retornoMap.put("sucesso", false);
	    	retornoMap.put("msg_retorno", "A transação não foi autorizada pela operadora de cartão de crédito.");
	    }
	    return retornoMap;
    }

	@Override
	public void gerarLogsCartao(String codResponsavel, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, 
			String nomePortadorCartao, String logStatus, String operacao, String bandeira, String operadora, 
			String numParcelas, String numCartao, DataMap retornoPagamentoMap) {
		// *** OBTÉM A CONFIGURAÇÃO DO GATEWAY CARTÃO *** //
		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
        // Both the configuration and its gateway field must be present before anything is logged.
        Validacoes.validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
        Validacoes.validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
        
        // *** PREENCHE AS INFORMAÇÕES DE RETORNO DO PAGAMENTO *** //
        String codAutenticacao 				= null;
		String codAutorizacao 				= null;
		String codResposta					= null;
		String codConfirmacaomAutomatica	= null;
		String codSqn 						= null;
		String retornoXml 					= null;
		String tid 							= null;
		String msgResposta 					= null;
		// Without a result map, or with an empty one, every return field is logged as null.
		if(retornoPagamentoMap != null && !retornoPagamentoMap.isEmpty()) {
			codAutenticacao 			= retornoPagamentoMap.getString("num_autenticacao");
			codAutorizacao 				= retornoPagamentoMap.getString("num_autorizacao");
			codResposta 				= retornoPagamentoMap.getString("cod_retorno");
			codConfirmacaomAutomatica 	= retornoPagamentoMap.getString("cod_confirmacao_automatica");
			codSqn 						= retornoPagamentoMap.getString("num_sqn_unico");
			retornoXml 					= retornoPagamentoMap.getString("retorno_xml");
			tid 						= retornoPagamentoMap.getString("tid");
			msgResposta 				= retornoPagamentoMap.getString("msg_retorno");
		}
		
		// *** FORMA DE INTEGRAÇÃO COM O GATEWAY *** //
	    String formaIntegracao 					= "Maxi Pago";
	    // The installment mode logged is always the configured interest setting, whatever number
	    // of installments was actually charged.
	    String parcelamentoAdministradora 		= configCartao.getMaxiPagoChargeInterest();
		// These three options are always logged as null for this gateway, as are the second DAO
		// argument and four of the later ones.
		String visaElectron 					= null;
		String avs 								= null;
		String preAutorizacao 					= null;
		
		// *** GERA O LOG DA REQUISIÇÃO *** //
		servicoCartaoLogDAO.gerarLogsCartao(codResponsavel, null, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, numCartao,
				codAutenticacao, codAutorizacao, codResposta, codSqn, msgResposta, retornoXml, tid, formaIntegracao,
				null, null, null, null, parcelamentoAdministradora, visaElectron, avs, preAutorizacao);
	}

	// *** VERIFICA SE O MÊS DE VALIDADE DO CARTÃO É VÁLIDO *** //
	private boolean verificarSeMesValidadeCartaoEhValido(String mes) {
		// Length is checked before parsing, so at most two digits reach parseInt; "7" and "07"
		// pass while "007" fails.
		if (Validacoes.ehNullOuVazio(mes) || mes.length() > 2 || !Validacoes.ehNumerico(mes)) return false;
		int mesNumerico = Integer.parseInt(mes);
		// Values such as "00" and "13" are rejected here.
		if(mesNumerico < 1 || mesNumerico > 12) return false;
		return true;
	}
	
	// *** VERIFICA SE O ANO DE VALIDADE DO CARTÃO É VÁLIDO *** //
	private boolean verificarSeAnoValidadeCartaoEhValido(String ano) {
		// Only exactly two numeric characters pass; four-digit years were already trimmed by the
		// caller.
		if (Validacoes.ehNullOuVazio(ano) || ano.length() != 2 || !Validacoes.ehNumerico(ano)) return false;
		return true;
	}
	
	// *** INTEGRAÇÃO COM O GATEWAY DO SISTEMA MAXI PAGO *** //
	private RetornoPagamentoCartaoCreditoDto autorizaPagamentoMaxiPagoGateway(String codResp, List<ItemCobrancaTD> listaItensCobrancasTD,
			BigDecimal valorTotal, String nomePortadorCartao, String bandeira, String numCartao, String cvv,
			String mesValidadeCartao, String anoValidadeCartao, String operadora, String numParcelas)  throws NumberFormatException, Exception {
		// Any failure inside is rethrown as a LyceumException; a malformed installment count
		// surfaces as one without a message.
		try {
			// *** ACESSA A CONFIGURAÇÃO DO GATEWAY *** //
			ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
	        Validacoes.validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
	        Validacoes.validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
	        
			// *** PREENCHE AS INFORMAÇÕES DE PARCELAMENTO *** //
			if(!Validacoes.ehNullOuVazio(numParcelas) && numParcelas.equals("1")) numParcelas = null;
			
			// *** PREENCHE OS DADOS DE CONFIGURAÇÃO DO SISTEMA MAXI PAGO *** //
	        Boolean ehProducao 			= configCartao.getMaxiPagoEhProducao().equals("S");
	        String merchantID 			= configCartao.getMaxiPagoMerchantId();
	        String merchantKey 			= configCartao.getMaxiPagoMerchantKey();
	        String processorId 			= configCartao.getMaxiPagoProcessorId();
	        String verificaFraude 		= configCartao.getMaxiPagoFraudCheck();
	        String tipoParcelamento 	= null;
	        // The interest mode is sent only for two or more installments; a non-numeric count
	        // such as "2x" throws a NumberFormatException here.
	        if(!Validacoes.ehNullOuVazio(numParcelas) && (Integer.parseInt(numParcelas) > 1)) {
	        	tipoParcelamento = configCartao.getMaxiPagoChargeInterest();
			}
	        String moedaCompra 			= configCartao.getMaxiPagoCurrencyCode();
	    	Double valorTotalCompra = valorTotal.doubleValue();
			// The generated order id is sent with the sale and also kept as the order number that
			// the caller returns as tid.
			String ordemId 	= servicoCartaoAuxiliar.gerarOrdemId();
	        String ipCliente = servicoCartaoAuxiliar.obterEnderecoIP();
	        Transaction transaction = new Transaction();
	        if(ehProducao) transaction.setEnvironment("LIVE");
	        else transaction.setEnvironment("TEST");
	        
	        // *** REALIZA A REQUISIÇÃO DE PAGAMENTO *** //
	    	ResponseBase response = transaction.Sale(merchantID, merchantKey, ordemId, valorTotalCompra, numCartao, mesValidadeCartao, anoValidadeCartao, null,
	    			cvv, null, processorId, numParcelas, tipoParcelamento, ipCliente, null, moedaCompra, verificaFraude, null, null);

	    	// *** PREENCHE O PEDIDO DE RETORNO DO PAGAMENTO *** //
	    	RetornoPagamentoCartaoCreditoDto retornoDto = new RetornoPagamentoCartaoCreditoDto();
	        // For a transaction response, the authorization code fills both the confirmation and
	        // authorization fields, and the gateway response code becomes the unique sequence
	        // value that the caller checks for approval.
	        if(response.IsTransactionResponse()) {
	        	TransactionResponse result = (TransactionResponse)response;
	        	retornoDto.setCodConfirmacaoAutomatica(result.getAuthCode());
	        	retornoDto.setCodRetorno(result.getOrderID());
	        	retornoDto.setDescricaoRetorno(result.getProcessorMessage());
	        	// When the processor gives no message, the error message is used as the
	        	// description instead.
	        	if(Validacoes.ehNullOuVazio(retornoDto.getDescricaoRetorno())) retornoDto.setDescricaoRetorno(result.getErrorMessage());
	        	retornoDto.setNumAutenticacao(result.getTransactionID());
	        	retornoDto.setNumAutorizacao(result.getAuthCode());
	        	retornoDto.setNumPedido(ordemId);
	        	retornoDto.setNumSqnUnico(result.getResponseCode());
	        } else if(response.IsErrorResponse()) {
	        	ErrorResponse erro = (ErrorResponse)response;
	        	// "1" makes the caller report the payment as not authorized; the description is
	        	// formatted as "Erro <code>: <message>".
	        	retornoDto.setNumSqnUnico("1");
	        	retornoDto.setDescricaoRetorno("Erro " + erro.getErrorCode() + ": " + erro.getErrorMsg());
	        }
	        // If the response is neither kind, the DTO is returned with no fields set.
	        return retornoDto;
		} catch (NumberFormatException ex) {
			ex.printStackTrace();
			throw new LyceumException();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new LyceumException(ex.getMessage());
		}
	}

	/**
	 * Finds today's boleto for the responsible party by taking the greatest BOLETO number among
	 * rows with that RESP and today's processing date, and returns that single row.
	 */
	private DataMap obterBoletoGerado(String resp) {
		Validacoes.validarCampoObrigatorio(resp, "Responsável Financeiro");
		DataMap param = new DataMap();
		param.put("resp", resp);
		// Today's date without its time part is the value compared with DATA_PROC.
		param.put("data", DataUtil.dataFormatadaSemHoraParaDate(new Date()));
		String sql = " SELECT * FROM LY_BOLETO WHERE BOLETO = ( SELECT MAX(BOLETO) FROM LY_BOLETO WHERE RESP = :resp AND DATA_PROC = :data) ";
		return repositorio.buscaResultadoUnicoSql(sql, param);
	}
}
