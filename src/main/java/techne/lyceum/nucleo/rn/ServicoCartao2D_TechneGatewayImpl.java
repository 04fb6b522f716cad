/*
 * Charges a student's credit card through a remote SOAP payment gateway and records a log row for
 * the attempt. pagarComCartaoCredito reads the gateway settings, normalises the installment count
 * per operator and validates the card fields. It then calls autorizaPagamentoTechneGateway, which
 * builds the request DTO, encodes it and calls the web service. The reply becomes a DataMap with a
 * success flag and a user message, both chosen by the CIELO or REDECARD service. gerarLogsCartao
 * is a separate call that reads the same DataMap keys back and passes them to the log DAO; payment
 * runs with NESTED propagation (a savepoint inside an existing transaction), the log with the
 * default propagation.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.nucleo.constantes.CartaoOperadoraTechneGateway;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;
import techne.lyceum.proxy.cartaogateway.PagamentoCartaoCreditoDto;
import techne.lyceum.proxy.cartaogateway.PagarComCartaoCreditoFault;
import techne.lyceum.proxy.cartaogateway.RetornoPagamentoCartaoCreditoDto;
import techne.lyceum.proxy.cartaogateway.ServicoCartao_Service;
import techne.lyceum.util.CriptografiaLyceumNG;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Apart from the injected collaborators the class holds only constants, so every call works on its
 * own local variables.
 */
@Service("servicoCartao2D_TechneGateway")
public class ServicoCartao2D_TechneGatewayImpl implements ServicoCartao2D_TechneGateway {


	/**
	 * Fixed text placed between the date digits and the configured public key in the token built
	 * by retornaTokenAutenticacao.
	 */
	private static final String TOKEN_STATICO = "TECHNEGATEWAY";	
	
	//Parametros WebService que Instancia Serviço de Pagamento com Cartao
	private static final String ENDPOINT_SERVICO_CARTAO = "ServicoCartao";
	/**
	 * Together with ENDPOINT_SERVICO_CARTAO this forms the QName that selects the service
	 * described by the fetched WSDL.
	 */
	private static final String NAMESPACE_SERVICO_CARTAO = "http://servicos.cartao.techne/";
	
	/**
	 * Appended as-is to the configured base URL, so a base ending in /app yields
	 * /app/ServicoCartao?wsdl and a base with a trailing slash gets a doubled separator.
	 */
	private static final String WSDL_SERVICO_CARTAO = "/ServicoCartao?wsdl";
	 
	/**
	 * Used only for the two single-row lookups in LY_OPERADORAS.
	 */
	@Autowired
	Repositorio repositorio;

	@Autowired
	ServicoCartao servicoCartao;
	
	/**
	 * Supplies the brand-per-operator check, the order id and the client IP address.
	 */
	@Autowired
	ServicoCartaoAuxiliar servicoCartaoAuxiliar;
	
	/**
	 * Receives the final log row assembled by gerarLogsCartao.
	 */
	@Autowired
	ServicoCartaoLogDAO servicoCartaoLogDAO;
	
	@Autowired
	ServicoCartaoLogRetornoDAO servicoCartaoLogRetornoDAO;
	
	/**
	 * This service and the CIELO one below decide whether a transaction succeeded and translate
	 * return codes into messages.
	 */
	@Autowired
	ServicoCartaoRedecard servicoCartaoRedecard;
	
	@Autowired
	ServicoCartaoCielo servicoCartaoCielo;

	/**
	 * Source of ConfigCartaoCredito, read once in pagarComCartaoCredito and again in
	 * autorizaPagamentoTechneGateway.
	 */
	@Autowired
	ConfiguracaoON configuracaoON;

	/**
	 * Pagamento de uma ou mais cobrancas em uma unica operadora, via Techne Gateway.
	 * 
	 * @param codAluno - Codigo do Aluno
	 * @param listaItensCobrancasTD - Itens de Cobrancas a serem pagos
	 * @param valorTotal - Valor total a ser cobrado
	 * @param nomePortadorCartao - Nome do Portador do Cartao
	 * @param dadosAdicionaisMap - Dados do cartao: bandeira, numCartao, cvc2, 
	 * 		mesValidadeCartao (MM), anoValidadeCartao (AA) e QtdParcelas
	 * @return - retornoMap - Retorna as Informacoes de Retornos da Operacao
	 */
	@Override
	@Transactional(propagation = Propagation.NESTED)
	public DataMap pagarComCartaoCredito(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap) {
		
		// Variaveis auxiliares
		String bandeira = "";
		// Stays false unless the configuration holds exactly "S", which selects production instead
		// of homologation.
		boolean ehProducao = false;
		String ehProducaoConfig = "";
		String operadora = "";
		String numParcelas = "";
		
		// Obter Configuracoes do Sistema para Cartao de Credito
		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
		
		// Validar Campos
		Validacoes.validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
		Validacoes.validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
		Validacoes.validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");
		
		// Obtendo os Campos Recebidos Por Parametro
		bandeira = dadosAdicionaisMap.getString("bandeira");
		String numCartao = dadosAdicionaisMap.getString("numCartao");
		String cvc2 = dadosAdicionaisMap.getString("cvc2"); // numero de Seguranca			
		String mesValidadeCartao = dadosAdicionaisMap.getString("mesValidadeCartao");
		String anoValidadeCartao = dadosAdicionaisMap.getString("anoValidadeCartao");

		// Verificar Flag de Ambiente de Homologação e Produção
		ehProducaoConfig = configCartao.getTechneGatewayProducao();
		Validacoes.validarObjetoNuloOuVazio(ehProducaoConfig, "cartao.credito.falha.configuracao.producao.nao.encontrada");
		
		// equals is case-sensitive, so a configured "s" or "n" fails here with the
		// invalid-configuration message instead of falling back to homologation.
		if(!ehProducaoConfig.equals("S") && !ehProducaoConfig.equals("N")){
			throw new LyceumException(MensagemLyceum.getReplace("cartao.credito.falha.configuracao.producao.invalida", ehProducaoConfig));
		}
		
		// Ambiente de Producao; senão, Ambiente de Homologacao
		if(ehProducaoConfig.equals("S")){ 
			
			ehProducao = true;
		}
		
		// The operator comes from configuration, not from the caller; it drives installment
		// format, brand check, payment form and result interpretation, and is compared
		// case-insensitively throughout.
		operadora = configCartao.getTechneGatewayOperadora();
		
		// Validar Operadora
		Validacoes.validarObjetoNuloOuVazio(operadora, "cartao.credito.falha.configuracao.operadora.nao.encontrada");
		
		//ajustando parcela
		String numParcelasSemZerosAEsquerda = "";

		// With no installment count given, a single installment is sent in the format each
		// operator expects: "1" for CIELO, "01" for REDECARD.
		if(Validacoes.ehNullOuVazio(dadosAdicionaisMap.getString("QtdParcelas"))){	
			if(operadora.equalsIgnoreCase("CIELO")){
				numParcelas = "1";
			}
			if(operadora.equalsIgnoreCase("REDECARD")){
				numParcelas = "01";
			}
		
		}else{		
			
			numParcelas = dadosAdicionaisMap.getString("QtdParcelas");
			
			// For CIELO leading zeros are stripped from the first non-zero digit on: "03" becomes
			// "3" and "12" stays "12"; an all-zero input such as "00" never reaches the break, so
			// the result stays empty.
			if(operadora.equalsIgnoreCase("CIELO")){
				for (int i = 0; i < numParcelas.length(); i++) {
					if ( !numParcelas.substring(i, i + 1).equals("0")) {						
						// Remove os zeros a esquerda
						numParcelasSemZerosAEsquerda +=  numParcelas.substring(i, numParcelas.length());					
						break;
					}
				}
			}
			
			numParcelas = numParcelasSemZerosAEsquerda;
			
			// REDECARD always gets "01" whatever count the caller supplied, so a request for three
			// installments still goes out as one.
			if(operadora.equalsIgnoreCase("REDECARD")){
				numParcelas = "01";
			}
		}
						
		// Validar Campos Restantes
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(valorTotal, "Valor Total do Pagamento");
		Validacoes.validarCampoObrigatorio(nomePortadorCartao, "Nome do Portador do Cartão de Crédito");
		Validacoes.validarCampoObrigatorio(bandeira, "Bandeira do Cartão de Crédito");
		Validacoes.validarCampoObrigatorio(numCartao, "Número do Cartão de Crédito");
		Validacoes.validarCampoObrigatorio(cvc2, "Código de Segurança do Cartão de Crédito");
		Validacoes.validarCampoObrigatorio(mesValidadeCartao, "Mês de Validade do Cartão de Crédito");
		Validacoes.validarCampoObrigatorio(anoValidadeCartao, "Ano de Validade do Cartão de Crédito");
		
		//Verificar Bandeira de Cartao Invalida
		if (!servicoCartaoAuxiliar.existeBandeiraOperadora(bandeira, operadora)) {
			// The brand must be registered for the configured operator, so a brand accepted under
			// one operator can be rejected under another.
			throw new LyceumException(MensagemLyceum.get("cartao.credito.bandeira.cartao.invalida"));
		}
		
		// Validar Numero do Cartao
		if(!Validacoes.ehNumerico(numCartao)){
			// Card number and CVC only have to satisfy Validacoes.ehNumerico; no length check is
			// made here.
			throw new LyceumException(MensagemLyceum.get("cartao.credito.numero.cartao.apenas.numerico"));
		}
		
		// Validar CVC2
		if(!Validacoes.ehNumerico(cvc2)){
			throw new LyceumException(MensagemLyceum.get("cartao.credito.cvc2.apenas.numerico"));
		}
		
		// Validar Mes de Validade do Cartao
		if(!verificarSeMesValidadeCartaoEhValido(mesValidadeCartao)){
			// Month and year must each be exactly two digits; the helpers at the end of the class
			// define the accepted values.
			throw new LyceumException(MensagemLyceum.get("cartao.credito.mes.validade.cartao.invalido"));
		}
		
		// Validar Ano de Validade do Cartao
		if(!verificarSeAnoValidadeCartaoEhValido(anoValidadeCartao)){
			throw new LyceumException(MensagemLyceum.get("cartao.credito.ano.validade.cartao.invalido"));
		}

		// Malformed URL, connection and gateway failures all surface from this call as
		// LyceumException, so the map below is built only after the gateway has answered.
		RetornoPagamentoCartaoCreditoDto retornoDto = this.autorizaPagamentoTechneGateway(
									ehProducao, codAluno, listaItensCobrancasTD,
									valorTotal, nomePortadorCartao, bandeira,
									numCartao, cvc2, mesValidadeCartao, anoValidadeCartao, operadora, numParcelas);
		
		// Cria um Map com os dados de retorno do Techne Gateway
		DataMap retornoMap = new DataMap();
		// These keys are the same ones gerarLogsCartao reads back, so renaming one means changing
		// both methods.
		retornoMap.put("cod_confirmacao_automatica", retornoDto.getCodConfirmacaoAutomatica());
		retornoMap.put("cod_retorno", retornoDto.getCodRetorno());
		retornoMap.put("num_autenticacao", retornoDto.getNumAutenticacao());
		retornoMap.put("num_autorizacao", retornoDto.getNumAutorizacao());
		retornoMap.put("num_sqn_unico", retornoDto.getNumSqnUnico());
		retornoMap.put("retorno_xml", retornoDto.getRetornoXml());
		// The gateway's order number is exposed to callers under the key "tid".
		retornoMap.put("tid", retornoDto.getNumPedido());
		// Both sucesso and msg_retorno come from the return code plus the automatic confirmation
		// code; an empty return code yields false and the generic connection message.
		retornoMap.put("sucesso", verificarSituacaoTransacao(operadora, retornoDto.getCodRetorno(), retornoDto.getCodConfirmacaoAutomatica()));
		retornoMap.put("msg_retorno", this.mapearMensagemRetornoOperadoraParaMensagemRetornoLyceum(operadora, retornoDto.getCodRetorno(), retornoDto.getCodConfirmacaoAutomatica()));

		return retornoMap;
	}
	
	/**
	 * Autoriza o Pagamento usando o Techne Gateway
	 * 
	 * @param ehProducao
	 * @param codAluno
	 * @param listaItensCobrancasTD
	 * @param valorTotal
	 * @param nomePortadorCartao
	 * @param bandeiraCartao
	 * @param numCartao
	 * @param cvc2
	 * @param mesValidadeCartao
	 * @param anoValidadeCartao
	 * @param operadora
	 * @param numParcelas 
	 * @return
	 */
	private RetornoPagamentoCartaoCreditoDto autorizaPagamentoTechneGateway(boolean ehProducao, String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal,
			String nomePortadorCartao, String bandeiraCartao, String numCartao,
			String cvc2, String mesValidadeCartao, String anoValidadeCartao, String operadora, String numParcelas) {
		
		// Obter Configuracoes do Sistema para Cartao de Credito
		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
		
		// Validar Campos
		Validacoes.validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
		// Configuration is fetched again here instead of being passed in; the public key and the
		// web service URL used below come from this read.
		Validacoes.validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
		
		// Chave Publica do Techne Gateway
		String tokenOpcoesCartao = configCartao.getTechneGatewayToken();
		
		// Token de Autenticacao enviado ao Techne Gateway
		String token = this.retornaTokenAutenticacao(tokenOpcoesCartao);
		
		// Gerar Ordem ID para Techne Gateway
		String ordemId = servicoCartaoAuxiliar.gerarOrdemId();
		
		// Valida Operadora para Techne Gateway
		if (!CartaoOperadoraTechneGateway.ehValido(operadora)) {
			// The operator is checked against CartaoOperadoraTechneGateway only at this point,
			// after the caller has already used it for installment and brand handling.
			throw new LyceumException(MensagemLyceum.getReplace("cartao.credito.falha.configuracao.operadora.invalida", operadora));
		}
		
		// Obtem Codigo Filiacao (Vindo da Tabela de Operadora Lyceum)
		String codFiliacao = this.obterCodFiliacaoDaOperadora(operadora);
		
		// Obter Chave de Filiacao da Operadora (Cielo)
		String chaveFiliacao = null;
		// Only CIELO needs the affiliation key; for REDECARD chaveFiliacao stays null and still
		// goes through the encoding step.
		if(operadora.equalsIgnoreCase("CIELO")){
			chaveFiliacao = this.obterChaveFiliacaoDaOperadora(operadora);			
		}
		
		PagamentoCartaoCreditoDto pagamentoCartaoCreditoDto = new PagamentoCartaoCreditoDto();
		
		// Percorre cada cobranca da lista e grava o respectivo codigo de cobranca no dto
		List<String> listaCobrancas = pagamentoCartaoCreditoDto.getListaCobrancas();
		// One entry per charge in list order; a charge with a null code adds a null entry rather
		// than being skipped, so positions match listaItensCobrancasTD, and a null or empty list
		// sends no codes.
		if (listaItensCobrancasTD != null && !listaItensCobrancasTD.isEmpty()) {
			for (ItemCobrancaTD itemCobrancaTD : listaItensCobrancasTD) {
				listaCobrancas.add(itemCobrancaTD.getCobranca() == null ? null : itemCobrancaTD.getCobranca().toString());				
			}
		}

		// Preparar Objeto para Invocar Serviço Cartao TechneGateway	
		// Segurança - Os campos da DTO sao enviados em Base64
		pagamentoCartaoCreditoDto.setProducao(ehProducao);
		// The order id from the auxiliary service is generated fresh for every call, so retrying a
		// payment produces a new id.
		pagamentoCartaoCreditoDto.setOrdemId(ordemId);
		pagamentoCartaoCreditoDto.setOperadora(operadora);
		pagamentoCartaoCreditoDto.setCodigoFiliacao(codFiliacao);
		pagamentoCartaoCreditoDto.setChaveFiliacao(chaveFiliacao);
		pagamentoCartaoCreditoDto.setAluno(codAluno);
		pagamentoCartaoCreditoDto.setBandeiraCartao(bandeiraCartao);
		pagamentoCartaoCreditoDto.setCvc2(cvc2);
		pagamentoCartaoCreditoDto.setNomePortadorCartao(nomePortadorCartao);
		pagamentoCartaoCreditoDto.setNumCartao(numCartao);
		pagamentoCartaoCreditoDto.setMesValidadeCartao(mesValidadeCartao);
		pagamentoCartaoCreditoDto.setAnoValidadeCartao(anoValidadeCartao);
		pagamentoCartaoCreditoDto.setTokenOpcoesCartao(tokenOpcoesCartao);
		pagamentoCartaoCreditoDto.setToken(token);
		pagamentoCartaoCreditoDto.setNumParcelas(numParcelas);
		// Prenchendo forma de pagamento conforme a operadora
		if(operadora.equalsIgnoreCase("CIELO")){
			// Payment form code differs per operator: "1" for CIELO, "04" for REDECARD; any other
			// operator leaves it unset.
			pagamentoCartaoCreditoDto.setFormaPagamento("1");
		}
		if(operadora.equalsIgnoreCase("REDECARD")){
			pagamentoCartaoCreditoDto.setFormaPagamento("04");
		}
	
		// The amount travels as a string with a dot for decimals, such as "1234.50".
		pagamentoCartaoCreditoDto.setTotal(formatarValorTotalPagamentoTechneGateway(valorTotal));
		
		// IP do Cliente
		pagamentoCartaoCreditoDto.setIpCliente(servicoCartaoAuxiliar.obterEnderecoIP());
		// Encoding must stay the last step before the call: it returns a new DTO built from the
		// fields set above, so anything set later on the old object would never be sent.
		pagamentoCartaoCreditoDto = criptografarPagamentoCartaoCreditoDto(pagamentoCartaoCreditoDto);
		
		// URL do WebService
		String urlWebService = configCartao.getTechneGatewayURLWebService();	
		
		// Obter Endpoint Servico
		URL endpointServicoCartao;
		try {
			// A malformed configured URL becomes a LyceumException carrying the parser's message.
			endpointServicoCartao = new URL(urlWebService + WSDL_SERVICO_CARTAO);
		} catch (MalformedURLException e) {
			throw new LyceumException(e.getMessage());
		}

		ServicoCartao_Service techneGatewayService = null;
		try {
			// Building the JAX-WS service reads the WSDL at that URL; any failure there, including
			// an unreachable host, is reported as the connection-not-established message.
			techneGatewayService = new ServicoCartao_Service(endpointServicoCartao,
					new QName(NAMESPACE_SERVICO_CARTAO, ENDPOINT_SERVICO_CARTAO));
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("cartao.credito.techneGateway.conexao.nao.estabelecida"));
		}
		
		// Obter Port
		techne.lyceum.proxy.cartaogateway.ServicoCartao techneGateway = techneGatewayService.getServicoCartaoPort();

		RetornoPagamentoCartaoCreditoDto retornoDto = null;
		try {
			retornoDto = techneGateway.pagarComCartaoCredito(pagamentoCartaoCreditoDto);
		} catch (PagarComCartaoCreditoFault e) {
			// Only a fault whose message is exactly codigo_seguranca_invalido gets the
			// check-your-card text; every other fault and any other exception map to the generic
			// operator-communication message, and the original cause is not carried along.
			if(e.getMessage() != null && e.getMessage().equals("codigo_seguranca_invalido")) {
				throw new LyceumException("Por favor, verifique os dados de seu cartão.<br>Caso o erro persista, entre em contato com a central de atendimento de seu cartão.");
			} else {
				throw new LyceumException(MensagemLyceum.get("cartao.credito.techneGateway.falha.comunicacao.com.operadora"));
			}
		} catch(Exception e){
			throw new LyceumException(MensagemLyceum.get("cartao.credito.techneGateway.falha.comunicacao.com.operadora"));
		}

		return retornoDto;
	}
	
	 
	/**
	 * Grava o log do pagamento do cartao, com os dados de retorno quando houver.
	 * 
	 * @param codAluno
	 * @param listaItensCobrancasTD
	 * @param valorTotal
	 * @param nomePortadorCartao
	 * @param logStatus
	 * @param operacao
	 * @param bandeira
	 * @param operadora
	 * @param numParcelas
	 * @param numCartao
	 * @param retornoPagamentoMap 
	 */
	@Override
	@Transactional
	public void gerarLogsCartao(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao,
			String logStatus, String operacao, String bandeira, String operadora, 
			String numParcelas, String numCartao, DataMap retornoPagamentoMap) {
		
		// Variaveis Retorno
		String codAutenticacao = null;
		String codAutorizacao = null;
		String codResposta = null;
		String codConfirmacaomAutomatica = null;
		String codSqn = null;
		String retornoXml = null;
		String tid = null;
		String msgResposta = null;
		
		// A null or empty result map leaves every return field and msgResposta null, so a log row
		// can still be written for an attempt that never got a gateway answer.
		if ((retornoPagamentoMap!= null) && (!retornoPagamentoMap.isEmpty())) {
			
			codAutenticacao = retornoPagamentoMap.getString("num_autenticacao");
			codAutorizacao = retornoPagamentoMap.getString("num_autorizacao");
			codResposta = retornoPagamentoMap.getString("cod_retorno");
			codConfirmacaomAutomatica = retornoPagamentoMap.getString("cod_confirmacao_automatica");
			codSqn = retornoPagamentoMap.getString("num_sqn_unico");
			retornoXml = retornoPagamentoMap.getString("retorno_xml");
			tid = retornoPagamentoMap.getString("tid");
			
			// The message is recomputed from the codes through the operator service instead of
			// reading msg_retorno, and unlike the payment path there is no empty-code guard before
			// delegating.
			if (operadora != null && operadora.equalsIgnoreCase("CIELO")) {
				msgResposta = servicoCartaoCielo.mapearMensagemRetornoOperadoraParaMensagemRetornoLyceum(codResposta, codConfirmacaomAutomatica);
			}
			
			if (operadora != null && operadora.equalsIgnoreCase("REDECARD")) {
				msgResposta = servicoCartaoRedecard.mapearMensagemRetornoOperadoraParaMensagemRetornoLyceum(codResposta, codConfirmacaomAutomatica);				
			}
			
		}

		// Variaveis Auxiliares
		String formaIntegracao = "Techne Gateway";
		// Fixed values for this integration path: the flags are all "N" and cvc2 is null, so the
		// security code is never handed to the log DAO.
		String parcelamentoAdministradora = "N";
		String visaElectron = "N";
		String avs = "N";
		String preAutorizacao = "N";
		String codChamadaNula = null;
		String nsu = null;
		String cvc2 = null;
		String dc = null;

		// Chama metodo DAO para gravar o Log
		servicoCartaoLogDAO.gerarLogsCartao(codChamadaNula, codAluno, listaItensCobrancasTD, valorTotal,  
				nomePortadorCartao, logStatus, operacao, bandeira, operadora,
				numParcelas, numCartao, codAutenticacao, codAutorizacao, codResposta, codSqn, msgResposta, 
				retornoXml, tid, formaIntegracao, nsu, cvc2, dc, null,
				parcelamentoAdministradora, visaElectron, avs, preAutorizacao);
	}
	
	
	/**
	 * Retorna o Codigo de Filiacao vindo do Banco Lyceum para mapear com 
	 * outro Valor do Codigo de Filiacao dado a Operadora para o Techne Gateway, 
	 * que possui o nome de Codigo de Estabelecimento/Usuario.
	 * 
	 * @param operadora
	 * @return
	 */
	private String obterCodFiliacaoDaOperadora(String operadora) {
		
		//Montar SQL/Parametros
		String sql = "SELECT COD_FILIACAO_ESTABELECIMENTO as cod_filiacao FROM LY_OPERADORAS WHERE OPERADORA = :operadora ";
		// The operator is bound as the named parameter :operadora rather than concatenated into
		// the SQL text.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("operadora", operadora);
		
		//Obter Resultado SQL
		DataMap retornoMap = repositorio.buscaResultadoUnicoSql(sql, params);
		
		// Valor Retornado
		String valorRetornado = retornoMap == null ?  null : retornoMap.getString("cod_filiacao");
		
		// Null when no row matches or the repository returns null; that null is placed in the DTO
		// and encoded like any other field.
		return valorRetornado;		
	}
	
	/**
	 * Retorna o CHAVE_FILIACAO_ESTABELECIMENTO vindo do Banco Lyceum para mapear com 
	 * outro Valor do Codigo de Filiacao dado a Operadora para o Techne Gateway, 
	 * que possui o nome de chave_filiacao.
	 * 
	 * @param operadora
	 * @return
	 */	
	private String obterChaveFiliacaoDaOperadora(String operadora) {
		// Montar SQL/Parametros
		String sql = "SELECT CHAVE_FILIACAO_ESTABELECIMENTO as chave_filiacao FROM LY_OPERADORAS WHERE OPERADORA = :operadora ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("operadora", operadora);

		// Obter Resultado SQL
		DataMap retornoMap = repositorio.buscaResultadoUnicoSql(sql, params);
		
		// Valor Retornado
		String valorRetornado = retornoMap == null ?  null : retornoMap.getString("chave_filiacao");
		
		// Same null behaviour as the affiliation code lookup; called only when the operator is
		// CIELO.
		return valorRetornado;
	}

	// Token do Gateway: DIA_JULIANO + ANO + MES + DIA DO MES + TOKEN_STATICO + chave publica

	/**
	 * Retorna Token do Uso do Techne Gateway
	 * 
	 * @param chavePublica
	 * @return
	 */
	private String retornaTokenAutenticacao(String chavePublica) {

		// Obter DATA ATUAL
		Calendar dataAtual = Calendar.getInstance();

		// Converter em Strings os Valores da Data
		String dataJuliana = Integer.valueOf(dataAtual.get(Calendar.DAY_OF_YEAR)).toString();
		String ano = Integer.valueOf(dataAtual.get(Calendar.YEAR)).toString();
		// Calendar.MONTH is zero-based, so January contributes 0, and no part is zero-padded:
		// day-of-year 64, month index 2 and day 4 give 64, the four-digit year, 2 and 4 run
		// together, all taken in the JVM default time zone.
		String mes = Integer.valueOf(dataAtual.get(Calendar.MONTH)).toString();
		String dia = Integer.valueOf(dataAtual.get(Calendar.DAY_OF_MONTH)).toString();

		// Montar Token
		String token = dataJuliana + ano + mes + dia + TOKEN_STATICO + chavePublica;

		return token;
	}
	
	/**
	 * Segurança
	 * Retorna uma copia do DTO de pagamento com os campos em Base64
	 * 
	 * @param originalDto
	 * @return
	 */
	private PagamentoCartaoCreditoDto criptografarPagamentoCartaoCreditoDto(PagamentoCartaoCreditoDto originalDto) {
		
		// A null input is replaced by an empty DTO so the getters below can be called without a
		// null check.
		if (originalDto == null) {
			originalDto = new PagamentoCartaoCreditoDto();
		}
		
		// Each string field is passed through CriptografiaLyceumNG.criptografarBase64 into a fresh
		// DTO; the input object is only read.
		PagamentoCartaoCreditoDto novoDto = new PagamentoCartaoCreditoDto();
		novoDto.setToken(CriptografiaLyceumNG.criptografarBase64(originalDto.getToken()));
		novoDto.setTokenOpcoesCartao(CriptografiaLyceumNG.criptografarBase64(originalDto.getTokenOpcoesCartao()));
		novoDto.setOperadora(CriptografiaLyceumNG.criptografarBase64(originalDto.getOperadora()));
		novoDto.setBandeiraCartao(CriptografiaLyceumNG.criptografarBase64(originalDto.getBandeiraCartao()));
		novoDto.setFormaPagamento(CriptografiaLyceumNG.criptografarBase64(originalDto.getFormaPagamento()));
		novoDto.setNumParcelas(CriptografiaLyceumNG.criptografarBase64(originalDto.getNumParcelas()));
		novoDto.setOrdemId(CriptografiaLyceumNG.criptografarBase64(originalDto.getOrdemId()));
		novoDto.setNumCartao(CriptografiaLyceumNG.criptografarBase64(originalDto.getNumCartao()));
		novoDto.setMesValidadeCartao(CriptografiaLyceumNG.criptografarBase64(originalDto.getMesValidadeCartao()));
		novoDto.setAnoValidadeCartao(CriptografiaLyceumNG.criptografarBase64(originalDto.getAnoValidadeCartao()));
		novoDto.setCvc2(CriptografiaLyceumNG.criptografarBase64(originalDto.getCvc2()));
		novoDto.setTotal(CriptografiaLyceumNG.criptografarBase64(originalDto.getTotal()));
		novoDto.setNomePortadorCartao(CriptografiaLyceumNG.criptografarBase64(originalDto.getNomePortadorCartao()));
		novoDto.setCodigoFiliacao(CriptografiaLyceumNG.criptografarBase64(originalDto.getCodigoFiliacao()));
		novoDto.setChaveFiliacao(CriptografiaLyceumNG.criptografarBase64(originalDto.getChaveFiliacao()));
		novoDto.setAluno(CriptografiaLyceumNG.criptografarBase64(originalDto.getAluno()));
		novoDto.setIpCliente(CriptografiaLyceumNG.criptografarBase64(originalDto.getIpCliente()));
		
		// Charge codes are encoded one by one in the same order, null entries included.
		List<String> listaCobrancasOriginais = originalDto.getListaCobrancas();
		if (listaCobrancasOriginais != null && !listaCobrancasOriginais.isEmpty()) {
			
			// Encoded codes are appended to the list returned by the new DTO's getter, the same
			// way the caller filled the original list.
			List<String> listaCobrancasCriptografadas = novoDto.getListaCobrancas();
			for (String codCobranca : listaCobrancasOriginais) {
				listaCobrancasCriptografadas.add(CriptografiaLyceumNG.criptografarBase64(codCobranca));
			}
		}

		return novoDto;
	}	
	
	/**
	 * Formato da mascara para o Techne Gateway
	 * 
	 * @param valorTotal
	 * @return
	 */
	private String formatarValorTotalPagamentoTechneGateway(
			BigDecimal valorTotal) {

		// A null amount is sent as "0.00" instead of failing.
		if (valorTotal == null) {
			return "0.00";
		}

		// Utilizando um padrao Brasileiro de Mascara de Moeda
		DecimalFormat decimalFormat = new DecimalFormat("0.00",
				new DecimalFormatSymbols(Formatador.LOCALE_BRASIL));

		// Brazilian symbols use a comma for decimals and the pattern has no grouping, so 1234.5
		// formats as "1234,50" and the replacements turn it into "1234.50"; DecimalFormat rounds
		// half-even, so 10.005 becomes "10.00".
		return decimalFormat.format(valorTotal).replace(".", "").replace(",", ".");
	}
	
	// Verifica se o Mes de Validade eh Valido
	private boolean verificarSeMesValidadeCartaoEhValido(String mes) {
		
		if (Validacoes.ehNullOuVazio(mes)) {
			return false;
		}
		
		// Length must be exactly two, so "1" is rejected while "01" passes.
		if (mes.length() != 2) {
			return false;
		}
		
		if (!Validacoes.ehNumerico(mes)) {
			return false;
		}
		
		int mesNumerico = Integer.parseInt(mes);
		// After the digit check the value must lie between 01 and 12, so "00" and "13" fail.
		if (mesNumerico >= 1 && mesNumerico <= 12) {
			return true;
		}		
		return false;
	}
	
	// Verifica se o Ano de Validade eh Valido
	private boolean verificarSeAnoValidadeCartaoEhValido(String ano) {
		
		if (Validacoes.ehNullOuVazio(ano)) {
			return false;
		}
		
		// Only the shape of the year is checked: any two digits from "00" to "99" pass, with no
		// comparison against the current date.
		if (ano.length() != 2) {
			return false;
		}
		
		if (!Validacoes.ehNumerico(ano)) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Success needs both an operator and a return code; the decision itself belongs to the
	 * operator service, and an operator other than REDECARD or CIELO always counts as failure.
	 */
	private boolean verificarSituacaoTransacao(String operadora, String codRetorno, String codRetornoAutorizacao) {
		
		if( (Validacoes.ehNullOuVazio(operadora)) || (Validacoes.ehNullOuVazio(codRetorno))) {
			return false;
		}
		
		// REDECARD
		if (operadora.equalsIgnoreCase("REDECARD")) {
			return servicoCartaoRedecard.verificarSituacaoTransacaoParaPagamentoUnicoPasso(codRetorno, codRetornoAutorizacao);
		}

		// CIELO
		if (operadora.equalsIgnoreCase("CIELO")) {
			return servicoCartaoCielo.verificarSituacaoTransacaoParaPagamentoUnicoPasso(codRetorno, codRetornoAutorizacao);
		}

		return false;
	}

	/**
	 * Returns the generic connection message when the operator or return code is missing or the
	 * operator is neither REDECARD nor CIELO; otherwise the operator service chooses the text.
	 */
	private String mapearMensagemRetornoOperadoraParaMensagemRetornoLyceum(String operadora, String codRetorno, String codRetornoConfirmacao) {
		
		if( (Validacoes.ehNullOuVazio(operadora)) || (Validacoes.ehNullOuVazio(codRetorno))) {
			return "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";
		}
		
		// REDECARD
		if (operadora.equalsIgnoreCase("REDECARD")) {
			return servicoCartaoRedecard.mapearMensagemRetornoOperadoraParaMensagemRetornoLyceum(codRetorno, codRetornoConfirmacao);
		}

		// CIELO
		if (operadora.equalsIgnoreCase("CIELO")) {
			return servicoCartaoCielo.mapearMensagemRetornoOperadoraParaMensagemRetornoLyceum(codRetorno, codRetornoConfirmacao);
		}

		return "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";
	}

}
