/*
 * Authorizes a credit-card charge through the Braspag client and reports the outcome as a DataMap.
 * The card fields are validated first. autorizaPagamentoBraspagGateway then builds the request: a
 * payment-method code from the configured acquirer and card brand, the amount in cents, the expiry
 * and the installment plan. It sends the request to the production or homologation client and
 * condenses the reply into a RetornoPagamentoCartaoCreditoDto. When the charge is approved and the
 * call is offline, the billing items are also settled against the responsável's latest boleto from
 * today. gerarLogsCartao separately records a card operation in its own transaction. Card
 * configuration is re-read on every call, so no state is kept between calls.
 */
package techne.lyceum.nucleo.rn;

import braspag.BrasPag;
import braspag.BrasPagHomolog;
import braspag.DadosPagamentoRetorno;
import braspag.PagamentoRetorno;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.axis.types.UnsignedByte;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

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

@Service("servicoCartao2D_Braspag")
public class ServicoCartao2D_BraspagImpl implements ServicoCartao2D_Braspag{
	
	@Autowired
	Repositorio repositorio;
	
	@Autowired
	ServicoCartao servicoCartao;
	
	@Autowired
	ServicoCartaoAuxiliar servicoCartaoAuxiliar;
	
	@Autowired
	ServicoCartaoLogDAO servicoCartaoLogDAO;
	
	@Autowired
	ServicoCartaoLogRetornoDAO servicoCartaoLogRetornoDAO;
	
	@Autowired
	CartaoON cartaoON;
	
	@Autowired
	ConfiguracaoON configuracaoON;
	
	@Autowired
	private HibernateTransactionManager transactionManager;
	
	/**
	 * Returns a map whose "sucesso" is true only when the gateway answered with code "0". Any
	 * failure inside authorization is printed and ends as an unsuccessful result rather than an
	 * exception; only the input checks before the call throw.
	 */
	@Override
	public DataMap pagarComCartaoCreditoEBaixarCobrancas(String codResponsavel, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap, Boolean offline) {
		// dadosAdicionaisMap must be checked before the getString calls below, which would
		// otherwise dereference null.
		Validacoes.validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");
		String bandeira = dadosAdicionaisMap.getString("bandeira");
		String numCartao = dadosAdicionaisMap.getString("numCartao");
		String cvc2 = dadosAdicionaisMap.getString("cvc2");
		String mesValidadeCartao = dadosAdicionaisMap.getString("mesValidadeCartao");
		String anoValidadeCartao = dadosAdicionaisMap.getString("anoValidadeCartao");
		
		Validacoes.validarCampoObrigatorio(valorTotal, "Valor Total do Pagamento");
		Validacoes.validarCampoObrigatorio(nomePortadorCartao, "Nome do Portador do Cartão de Crédito");
		Validacoes.validarCampoObrigatorio(bandeira, "Bandeira do Cartão de Crédito");
		Validacoes.validarCampoObrigatorio(numCartao, "Número do Cartão de Crédito");
		Validacoes.validarCampoObrigatorio(cvc2, "Código de Segurança do Cartão de Crédito");
		Validacoes.validarCampoObrigatorio(mesValidadeCartao, "Mês de Validade do Cartão de Crédito");
		Validacoes.validarCampoObrigatorio(anoValidadeCartao, "Ano de Validade do Cartão de Crédito");
		// The gateway needs a two-digit year, so a four-character year keeps only its last two
		// characters. Any other length is left alone and then rejected by
		// verificarSeAnoValidadeCartaoEhValido unless it is exactly two digits.
		anoValidadeCartao = anoValidadeCartao.length() == 4 ? anoValidadeCartao.substring(2) : anoValidadeCartao;
		
		// These checks throw LyceumException with a localized message before any gateway contact,
		// so no charge is attempted with malformed card data.
		if( !Validacoes.ehNumerico(numCartao) ) throw new LyceumException(MensagemLyceum.get("cartao.credito.numero.cartao.apenas.numerico"));
		if( !Validacoes.ehNumerico(cvc2) ) throw new LyceumException(MensagemLyceum.get("cartao.credito.cvc2.apenas.numerico"));
		if( !verificarSeMesValidadeCartaoEhValido(mesValidadeCartao) ) throw new LyceumException(MensagemLyceum.get("cartao.credito.mes.validade.cartao.invalido"));
		if( !verificarSeAnoValidadeCartaoEhValido(anoValidadeCartao) ) throw new LyceumException(MensagemLyceum.get("cartao.credito.ano.validade.cartao.invalido"));
		
		RetornoPagamentoCartaoCreditoDto retornoDto = null;
		
		// autorizaPagamentoBraspagGateway wraps every failure in LyceumException, which is
		// unchecked and lands in the generic catch. retornoDto then stays null.
		try {
			retornoDto = autorizaPagamentoBraspagGateway(codResponsavel, listaItensCobrancasTD, valorTotal, nomePortadorCartao, bandeira, numCartao, cvc2, mesValidadeCartao, anoValidadeCartao, dadosAdicionaisMap.getString("operadora"), dadosAdicionaisMap.getString("QtdParcelas"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A blank DTO has a null return code, so a failed or aborted authorization flows into the
		// "not authorized" branch below instead of failing on null.
		if( retornoDto == null ){
			retornoDto = new RetornoPagamentoCartaoCreditoDto();
		}
		
		//Efetua o pagamento caso tenha sido autorizado pela operadora e seja offline
		if( offline && "0".equals(retornoDto.getCodRetorno()) ){
			//Obtendo os códigos das cobranças dos itens
			List<Long> listaCodCobrancas = new ArrayList<Long>();
			// A null or empty item list is allowed; doPagamento then receives an empty list of
			// cobrança codes.
			if( listaItensCobrancasTD != null && !listaItensCobrancasTD.isEmpty() ){
				for( ItemCobrancaTD item : listaItensCobrancasTD ){
					listaCodCobrancas.add(item.getCobranca().longValue());
				}
			}
			
			// Settlement uses the highest boleto number generated today for this responsável,
			// along with the same installment count sent to the gateway.
			DataMap boleto = obterBoletoGerado(codResponsavel);
			cartaoON.doPagamento(codResponsavel, null, listaCodCobrancas, numCartao, bandeira, boleto.getString("BOLETO"), dadosAdicionaisMap.getString("QtdParcelas"), null);
		}
		
		// Copies the gateway fields into the snake_case keys that gerarLogsCartao reads back
		// ("cod_retorno", "num_documento", "tid", and so on).
		DataMap retornoMap = new DataMap();
		retornoMap.put("cod_confirmacao_automatica", retornoDto.getCodConfirmacaoAutomatica());
		retornoMap.put("cod_retorno", retornoDto.getCodRetorno());
		retornoMap.put("cod_sqn", retornoDto.getNumSqnUnico());
		retornoMap.put("num_autorizacao", retornoDto.getNumAutorizacao());
		retornoMap.put("retorno_xml", retornoDto.getRetornoXml());
		retornoMap.put("tid", retornoDto.getNumAutenticacao());
		retornoMap.put("num_documento", retornoDto.getNumPedido());
		
		// Only the literal "0" counts as success. A null code from an exception, or any non-zero
		// gateway status, yields sucesso=false.
		if( "0".equals(retornoDto.getCodRetorno()) ){
			retornoMap.put("sucesso", true);
			retornoMap.put("msg_retorno", "A transação foi autorizada e confirmada.<br />O pagamento foi realizado com sucesso!");
		}else{
			retornoMap.put("sucesso", false);
			retornoMap.put("msg_retorno", "A transação não foi autorizada pela operadora de cartão de crédito.");
		}
		
		return retornoMap;
	}
	
	/**
	 * Writes one card log row through servicoCartaoLogDAO. Gateway fields are taken from
	 * retornoPagamentoMap when it is present and non-empty; otherwise they are logged as null.
	 */
	@Override
	public void gerarLogsCartao(String codResponsavel, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, String logStatus, String operacao, String bandeira, String operadora, String numParcelas, String numCartao, DataMap retornoPagamentoMap, String codAluno){

		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();

		// Configuration is validated before the transaction is opened, so a missing configuration
		// fails without leaving a transaction open.
		Validacoes.validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
		Validacoes.validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
		
		// REQUIRES_NEW suspends any caller transaction, so the log row commits or rolls back on
		// its own and survives a rollback of the surrounding payment work.
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("pagarComCartao");
		def.setIsolationLevel(TransactionDefinition.ISOLATION_READ_UNCOMMITTED);
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

		TransactionStatus status = transactionManager.getTransaction(def);
		
		String codResposta = null;
		String msgResposta = null;
		String numDocumento = null;
		String tid = null;
		String codSqn = null;
		String codAutorizacao = null;
		String retornoXml = null;
		
		// A null or empty map leaves every response field null while the log row is still written.
		if ( retornoPagamentoMap != null && !retornoPagamentoMap.isEmpty()){
			
			codResposta = retornoPagamentoMap.getString("cod_retorno");
			msgResposta = retornoPagamentoMap.getString("msg_retorno");
			numDocumento = retornoPagamentoMap.getString("num_documento");
			tid = retornoPagamentoMap.getString("tid");
			codSqn = retornoPagamentoMap.getString("cod_sqn");
			codAutorizacao = retornoPagamentoMap.getString("num_autorizacao");
		}
	
		String formaIntegracao = "Serviço Cartão Lyceum";
		// The plan setting is turned into a flag: "1" becomes "S", and anything else, including
		// null, becomes "N".
		String parcelamentoAdministradora = configCartao.getBraspagPlanoDePagamento();
		
		if("1".equals(parcelamentoAdministradora))
			parcelamentoAdministradora = "S";
		else
			parcelamentoAdministradora = "N";
		
		// On a runtime failure the new transaction is rolled back before rethrowing, so it is
		// never left open. Commit is reached only when the DAO returns normally.
		try {
			servicoCartaoLogDAO.gerarLogsCartao(codResponsavel, codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, numCartao, null, codAutorizacao, codResposta, codSqn, msgResposta, retornoXml, tid, formaIntegracao, null, null, numDocumento, null, parcelamentoAdministradora, null, null, null);
		} catch (RuntimeException e) {
			transactionManager.rollback(status);
			throw e;
		}

		transactionManager.commit(status);
	}
	
	/**
	 * Accepts one or two numeric characters between 1 and 12, so "3" and "03" pass while "0", "13"
	 * and "003" fail. The length check keeps parseInt on short strings.
	 */
	private boolean verificarSeMesValidadeCartaoEhValido(String mes){
		if( Validacoes.ehNullOuVazio(mes) || mes.length() > 2 || !Validacoes.ehNumerico(mes) ){
			return false;
		}else{
			int mesNumerico = Integer.parseInt(mes);
			if( mesNumerico < 1 || mesNumerico > 12 ){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Only format is checked, exactly two digits. A four-digit year has already been shortened by
	 * the caller, so three- or five-digit years fail here.
	 */
	private boolean verificarSeAnoValidadeCartaoEhValido(String ano){
		if( Validacoes.ehNullOuVazio(ano) || ano.length() != 2 || !Validacoes.ehNumerico(ano) ){
			return false;
		}
		
		return true;
	}
	
	/**
	 * Returns a DTO with code "0" and the sale details on approval. On any other gateway reply it
	 * returns a DTO without a code, and for some replies a descriptive text. Every exception,
	 * including those from the gateway client, is rethrown as LyceumException.
	 */
	private RetornoPagamentoCartaoCreditoDto autorizaPagamentoBraspagGateway(String codResp, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, String bandeira, String numCartao, String cvv, String mesValidadeCartao, String anoValidadeCartao, String operadora, String numParcelas) throws NumberFormatException, Exception {
		
		try {
			ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();

			Validacoes.validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
			Validacoes.validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
			
			/**
			 * Se não for informado o parcelamento, o default é 1 parcela
			 */
			if( Validacoes.ehNullOuVazio(numParcelas) ){
				// Defaulting here means the later empty check on numParcelas cannot fire.
				numParcelas = "1";
			}
			
			String merchantID = configCartao.getBraspagMerchantId();
			// The code starts at 0 and is replaced by a fixed value chosen from the acquirer
			// setting and, for two acquirers, from the card brand. An unknown acquirer or
			// unsupported brand throws, and the catch below turns that into a LyceumException
			// carrying the message.
			Short meioDePagamento = new Short("0");
			String adquirente = configCartao.getBraspagAdquirente();
			
			// The "1" acquirer uses one code regardless of brand. getBraspagAdquirente must be
			// non-null here, or equals would throw.
			if( adquirente.equals("1") ){
				meioDePagamento = 997;
			}else if( adquirente.equals("2") ){
				// REDECARD
				if( bandeira.equalsIgnoreCase("VISA") ){
					meioDePagamento = 509;
				}else if( bandeira.equalsIgnoreCase("MASTERCARD") ){
					meioDePagamento = 510;
				}else if( bandeira.equalsIgnoreCase("DINERS") ){
					meioDePagamento = 511;
				}else if( bandeira.equalsIgnoreCase("HIPERCARD") ){
					meioDePagamento = 548;
				}else{
					throw new Exception("Não é possível realizar o pagamento com essa bandeira para o adquirente REDECARD.");
				}
			}else if( adquirente.equals("4") ){
				// CIELO
				if( bandeira.equalsIgnoreCase("VISA") ){
					meioDePagamento = 500;
				}else if( bandeira.equalsIgnoreCase("MASTERCARD") ){
					meioDePagamento = 501;
				}else if( bandeira.equalsIgnoreCase("AMEX") ){
					meioDePagamento = 502;
				}else if( bandeira.equalsIgnoreCase("DINERS") ){
					meioDePagamento = 503;
				}else if( bandeira.equalsIgnoreCase("ELO") ){
					meioDePagamento = 504;
				}else if( bandeira.equalsIgnoreCase("DISCOVER") ){
					meioDePagamento = 543;
				}else if( bandeira.equalsIgnoreCase("JCB") ){
					meioDePagamento = 544;
				}else if( bandeira.equalsIgnoreCase("AURA") ){
					meioDePagamento = 545;
				}else{
					throw new Exception("Não é possível realizar o pagamento com essa bandeira para o adquirente CIELO.");				
				}
			} else{
				throw new Exception("Adquirente inválido. Favor comunicar a secretaria.");
			}
			
			String moedaCompra = configCartao.getBraspagMoeda();
			String pais = configCartao.getBraspagPais();
			
			//Arredondando o valor total para duas casas decimais e convertendo para centavos
			valorTotal = valorTotal.setScale(2, RoundingMode.CEILING);
			// After rounding up to two decimals, the digits are joined to form cents: 123.451
			// becomes 123.46, then "123;46", then "12346". A value of 10 becomes "10.00", which
			// gives 1000.
			String[] valorArrayString = valorTotal.toString().replace(".", ";").split(";");
			// Scale 2 guarantees a fractional part of exactly two characters, so index 1 and
			// substring(0, 2) always exist.
			String valorTotalString = valorArrayString[0] + valorArrayString[1].substring(0, 2);
			Long valorTotalCompraLong = Long.valueOf(valorTotalString);
			
			//Gerando o ID dessa venda
			String ordemId = servicoCartaoAuxiliar.gerarOrdemId();
			
			// A fresh random request id is created for every call, while the order id comes from
			// servicoCartaoAuxiliar.
			String requestId = UUID.randomUUID().toString();
			
			//Obtendo a data de expiração do cartão
			String dataExpiracaoCartao = new String();
			// Pads a one-digit month, so "3" becomes "03". The result is "MM/20" plus the
			// two-digit year checked by the caller.
			if( mesValidadeCartao.length() < 2 )
				mesValidadeCartao = new StringBuilder("0").append(mesValidadeCartao).toString();
			if( Validacoes.ehNullOuVazio(mesValidadeCartao) || Validacoes.ehNullOuVazio(anoValidadeCartao)){
				throw new Exception("Não foi informado o ano e/ou mês de validade do cartão de crédito.");
			}
			dataExpiracaoCartao = new StringBuilder(mesValidadeCartao).append("/20").append(anoValidadeCartao).toString();
			
			//Obtendo plano de pagamento cadastrado referente a parcela
			String planoPagamento = new String();
			// A single installment, written "1" or "01", always uses plan "0". Any other count
			// takes the configured plan, which must be present.
			if( Validacoes.ehNullOuVazio(numParcelas)){
				throw new Exception("Necessário informar o número de parcelas.");
			}else if( numParcelas.equals("1") || numParcelas.equals("01") ){
				planoPagamento = "0";
			}else{
				planoPagamento = configCartao.getBraspagPlanoDePagamento();
				if( Validacoes.ehNullOuVazio(planoPagamento) )
					throw new Exception("O tipo de parcela não foi configurado corretamente, entre em contato com a secretaria.");
			}
			
			/***********************************************************
			 *
			 * Montando todos os dados para pagamento pela BRASPAG
			 * 
			 ***********************************************************/
			RetornoPagamentoCartaoCreditoDto retornoDto = new RetornoPagamentoCartaoCreditoDto();
			
			// Only the exact value "S" selects the production client; any other value, including
			// null, uses the homologation client.
			if( "S".equals(configCartao.getBraspagEhProducao()) ){
				/**
				 * Ambiente de Produção
				 */
				BrasPag braspag = new BrasPag();
				// Short.valueOf throws NumberFormatException for a non-numeric installment count,
				// and new UnsignedByte rejects a plan outside its byte range. Both end in the
				// catches below.
				PagamentoRetorno pagamentoRetorno = braspag.pagamentoCartaoDeCredito(merchantID, requestId, ordemId, meioDePagamento, valorTotalCompraLong, 
						nomePortadorCartao, Short.valueOf(numParcelas), new UnsignedByte(planoPagamento), nomePortadorCartao, numCartao, cvv, dataExpiracaoCartao, moedaCompra, pais);
				
				// The reply is read only when the client returned an object and no error message.
				// Otherwise the error text is reported in the else-if.
				if(!Validacoes.ehNullOuVazio(pagamentoRetorno) && Validacoes.ehNullOuVazio(pagamentoRetorno.getMensagemErro())){
					// A non-empty status other than "0" leaves the DTO without a code or
					// description, so the caller treats it as not authorized.
					if( !Validacoes.ehNullOuVazio(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getStatus()) ){
						// On approval the DTO is filled with the order id, proof of sale,
						// authorization code, the reply's toString, and the acquirer transaction
						// id, which the caller exposes as "tid".
						if( pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getStatus().equals("0") ){
							retornoDto.setCodRetorno("0");
							retornoDto.setDescricaoRetorno(new StringBuilder("Mensagem de sucesso do adquirente: ").append(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getReturnCode()).append(" - ").append(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getReturnMessage()).toString());
							retornoDto.setNumPedido(pagamentoRetorno.getOrderId());
							retornoDto.setNumSqnUnico(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getProofOfSale());
							retornoDto.setNumAutorizacao(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getAuthorizationCode());
							
							//Pegando o XML de retorno completo
							retornoDto.setRetornoXml(pagamentoRetorno.toString());
							
							//Obtendo Código TID/ Número de Autenticação
							retornoDto.setNumAutenticacao(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getAcquirerTransactionId());
						}
					}else{
						// Each step of the chain is checked so the acquirer's code and message go
						// into the description only when both are present; otherwise a generic
						// communication error is used.
						if( !Validacoes.ehNullOuVazio(pagamentoRetorno.getListaDadosPagamentoRetorno()) && !Validacoes.ehNullOuVazio(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0)) && !Validacoes.ehNullOuVazio(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getReturnCode()) && !Validacoes.ehNullOuVazio(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getReturnMessage()) ){
							retornoDto.setDescricaoRetorno(new StringBuilder("Erro ao realizar pagamento pela Braspag. Mensagem de erro do adquirente: ").append(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getReturnCode()).append(" - ").append(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getReturnMessage()).append(".").toString());
						}else{
							retornoDto.setDescricaoRetorno("Erro ao realizar pagamento pela Braspag. Erro na comunicação com o adquirente.");
						}
					}
				} else if( !Validacoes.ehNullOuVazio(pagamentoRetorno) ){
					// The gateway error message is kept in the description. A null reply leaves
					// the DTO empty.
					retornoDto.setDescricaoRetorno(new StringBuilder("Erro ao realizar pagamento pela Braspag. mensagem de erro: ").append(pagamentoRetorno.getMensagemErro()).toString());
				}
			}else{
				/**
				 * Ambiente de HOMOLOGAÇÃO
				 */
				BrasPagHomolog brasPag = new BrasPagHomolog();
				// Same request and reply handling as the production branch; only the client class
				// differs.
				PagamentoRetorno pagamentoRetorno = brasPag.pagamentoCartaoDeCredito(merchantID, requestId, ordemId, meioDePagamento, valorTotalCompraLong, 
						nomePortadorCartao, Short.valueOf(numParcelas), new UnsignedByte(planoPagamento), nomePortadorCartao, numCartao, cvv, dataExpiracaoCartao, moedaCompra, pais);
				
				if(!Validacoes.ehNullOuVazio(pagamentoRetorno) && Validacoes.ehNullOuVazio(pagamentoRetorno.getMensagemErro())){
					if( !Validacoes.ehNullOuVazio(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getStatus()) ){
						if( pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getStatus().equals("0") ){
							retornoDto.setCodRetorno("0");
							retornoDto.setDescricaoRetorno(new StringBuilder("Mensagem de sucesso do adquirente: ").append(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getReturnCode()).append(" - ").append(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getReturnMessage()).toString());
							retornoDto.setNumPedido(pagamentoRetorno.getOrderId());
							retornoDto.setNumSqnUnico(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getProofOfSale());
							retornoDto.setNumAutorizacao(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getAuthorizationCode());
							
							//Pegando o XML de retorno completo
							retornoDto.setRetornoXml(pagamentoRetorno.toString());
							
							//Obtendo Código TID/ Número de Autenticação
							retornoDto.setNumAutenticacao(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getAcquirerTransactionId());
						}
					}else{
						if( !Validacoes.ehNullOuVazio(pagamentoRetorno.getListaDadosPagamentoRetorno()) && !Validacoes.ehNullOuVazio(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0)) && !Validacoes.ehNullOuVazio(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getReturnCode()) && !Validacoes.ehNullOuVazio(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getReturnMessage()) ){
							retornoDto.setDescricaoRetorno(new StringBuilder("Erro ao realizar pagamento pela Braspag. Mensagem de erro do adquirente: ").append(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getReturnCode()).append(" - ").append(pagamentoRetorno.getListaDadosPagamentoRetorno().get(0).getReturnMessage()).append(".").toString());
						}else{
							retornoDto.setDescricaoRetorno("Erro ao realizar pagamento pela Braspag. Erro na comunicação com o adquirente.");
						}
					}
				} else if( !Validacoes.ehNullOuVazio(pagamentoRetorno) ){
					retornoDto.setDescricaoRetorno(new StringBuilder("Erro ao realizar pagamento pela Braspag. mensagem de erro: ").append(pagamentoRetorno.getMensagemErro()).toString());
				}
			}
			
			return retornoDto;
		
		} catch(NumberFormatException ex){
			ex.printStackTrace();
			throw new LyceumException();
		} catch(Exception ex){
			// Validation, acquirer and brand failures keep their message in the LyceumException.
			ex.printStackTrace();
			throw new LyceumException(ex.getMessage());
		}
	}
	
	/**
	 * Looks up the most recent boleto for the responsável processed on the current day, with
	 * DATA_PROC matched against the current date passed through
	 * DataUtil.dataFormatadaSemHoraParaDate. It returns that single row as a DataMap.
	 */
	private DataMap obterBoletoGerado(String resp){
		Validacoes.validarCampoObrigatorio(resp, "Responsável Financeiro");
		
		DataMap param = new DataMap();
		param.put("resp", resp);
		param.put("data", DataUtil.dataFormatadaSemHoraParaDate(new Date()));
		
		// The subquery picks the highest BOLETO number, so at most one row matches even when
		// several boletos were generated that day.
		String sql = " SELECT * FROM LY_BOLETO WHERE BOLETO = ( SELECT MAX(BOLETO) FROM LY_BOLETO WHERE RESP = :resp AND DATA_PROC = :data) ";
		return repositorio.buscaResultadoUnicoSql(sql, param);
	}
}
