/*
 * Validates card data from a DataMap and sends a payment to the card gateway through the
 * TechneCartao client. Once the gateway answers with code "0", it settles the listed charges
 * through CartaoON. It then builds a result map of gateway fields plus a success flag and a
 * user-facing message. Gateway credentials come from ConfigCartaoCredito, but a stored-procedure
 * call can override them per student and amount. Logging runs in gerarLogsCartao inside its own
 * transaction and reads the same result-map keys the payment method writes, masking the card
 * number before it is stored.
 */
package techne.lyceum.nucleo.rn;

import br.com.techne.gateway.cartao.clientlib.TechneCartao;
import br.com.techne.gateway.cartao.webservice.rest.domain.RealizaPagamentoParametro;
import br.com.techne.gateway.cartao.webservice.rest.domain.RealizaPagamentoRetorno;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.rn.servicos.CartaoON;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.proxy.cartaogateway.RetornoPagamentoCartaoCreditoDto;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoCartao2D_GatewayCartao")
public class ServicoCartao2D_ServicoCartaoTechneImpl implements
		ServicoCartao2D_ServicoCartaoTechne {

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

	/**
	 * Settles the charges in the caller's transaction, and only after the gateway has approved the
	 * payment.
	 */
	@Autowired
	CartaoON cartaoON;

	@Autowired
	FinanceiroON financeiroON;

	@Autowired
	ConfiguracaoON configuracaoON;

	/**
	 * Used only by gerarLogsCartao, which opens and ends its own transaction by hand instead of
	 * joining the annotated one.
	 */
	@Autowired
	private HibernateTransactionManager transactionManager;

	/**
	 * Runs in the caller's Spring transaction. Validation and settlement failures throw the
	 * unchecked LyceumException, which rolls that transaction back. Gateway failures do not throw
	 * and end as a result with sucesso false.
	 */
	@Override
	@Transactional
	public DataMap pagarComCartaoCreditoEBaixarCobrancas(String codResponsavel,
			List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal,
			String nomePortadorCartao, DataMap dadosAdicionaisMap, Boolean offline, String codAluno) {

		Validacoes.validarCampoObrigatorio(dadosAdicionaisMap,
				"Dados do Pagamento");

		String bandeira = dadosAdicionaisMap.getString("bandeira");
		String numCartao = dadosAdicionaisMap.getString("numCartao");
		String cvc2 = dadosAdicionaisMap.getString("cvc2");
		String mesValidadeCartao = dadosAdicionaisMap
				.getString("mesValidadeCartao");
		String anoValidadeCartao = dadosAdicionaisMap
				.getString("anoValidadeCartao");
		Validacoes.validarCampoObrigatorio(valorTotal,
				"Valor Total do Pagamento");
		Validacoes.validarCampoObrigatorio(nomePortadorCartao,
				"Nome do Portador do Cartão de Crédito");
		Validacoes.validarCampoObrigatorio(bandeira,
				"Bandeira do Cartão de Crédito");
		Validacoes.validarCampoObrigatorio(numCartao,
				"Número do Cartão de Crédito");
		Validacoes.validarCampoObrigatorio(cvc2,
				"Código de Segurança do Cartão de Crédito");
		Validacoes.validarCampoObrigatorio(mesValidadeCartao,
				"Mês de Validade do Cartão de Crédito");
		Validacoes.validarCampoObrigatorio(anoValidadeCartao,
				"Ano de Validade do Cartão de Crédito");

		// A four-digit year keeps its last two digits, so "2027" becomes "27" before both the
		// two-digit check and the gateway call. Any other length is left for that check to judge.
		anoValidadeCartao = anoValidadeCartao.length() == 4 ? anoValidadeCartao
				.substring(2) : anoValidadeCartao;

		if (!Validacoes.ehNumerico(numCartao)) {
			throw new LyceumException(
					MensagemLyceum
							.get("cartao.credito.numero.cartao.apenas.numerico"));
		}
		if (!Validacoes.ehNumerico(cvc2)) {
			throw new LyceumException(
					MensagemLyceum
							.get("cartao.credito.cvc2.apenas.numerico"));
		}
		if (!verificarSeMesValidadeCartaoEhValido(mesValidadeCartao)) {
			throw new LyceumException(
					MensagemLyceum
							.get("cartao.credito.mes.validade.cartao.invalido"));
		}
		if (!verificarSeAnoValidadeCartaoEhValido(anoValidadeCartao)) {
			throw new LyceumException(
					MensagemLyceum
							.get("cartao.credito.ano.validade.cartao.invalido"));
		}

		// When autorizaPagamento throws, the exception is only printed and this stays null, which
		// the code below reports as a failed connection.
		RetornoPagamentoCartaoCreditoDto retornoDto = null;

		// Enviando valor para o Gateway.
		try {
			retornoDto = autorizaPagamento(codResponsavel, listaItensCobrancasTD, valorTotal, nomePortadorCartao,
							bandeira, numCartao, cvc2, mesValidadeCartao, anoValidadeCartao,
							dadosAdicionaisMap.getString("operadora"),
							dadosAdicionaisMap.getString("QtdParcelas"), 
							codAluno);
			
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Pagamento autorizado: realiza a baixa das cobranças.
		if (retornoDto != null && "0".equals(retornoDto.getCodRetorno())) {
			// Only code "0" counts as approved. At this point the card has already been charged,
			// so any failure during settlement becomes a message telling the user not to pay
			// again. Throwing also rolls back this transaction's settlement work.
			try {

				List<Long> listaCodCobrancas = new ArrayList<Long>();
				if (listaItensCobrancasTD != null
						&& !listaItensCobrancasTD.isEmpty()) {
					for (ItemCobrancaTD item : listaItensCobrancasTD) {
						// A null getCobranca on any item throws inside this try and is therefore
						// reported as a settlement error.
						listaCodCobrancas.add(item.getCobranca().longValue());
					}
				}

				// Gateway identifiers are stored under different names: the unique sequence
				// becomes nsu, the gateway transaction id becomes nsuHost and the reference number
				// becomes numRef.
				DataMap dadosCartao = new DataMap();
				dadosCartao.put("mesValidacao", mesValidadeCartao);
				dadosCartao.put("anoValidacao", anoValidadeCartao);
				dadosCartao.put("numParcelas", dadosAdicionaisMap.getString("QtdParcelas"));
    			
				dadosCartao.put("nsu", retornoDto.getNumSqnUnico());
    			dadosCartao.put("nsuHost", retornoDto.getNumAutenticacao());
    			dadosCartao.put("numRef", retornoDto.getNumPedido());
    			dadosCartao.put("numAutorizacao", retornoDto.getNumAutorizacao());
				
				cartaoON.doPagamento(null, codAluno, listaCodCobrancas, numCartao, bandeira,
						null, dadosAdicionaisMap.getString("QtdParcelas"), dadosCartao);
			} catch (Exception e) {
				throw new LyceumException("ATENÇÃO: Ocorreu um erro na baixa da(s) cobrança(s), porém o valor já foi debitado do seu cartão."
						+ "<br> Por favor, entre em contato com a instituição e NÃO tente realizar o pagamento novamente. "
						+ "<br>  Erro: "
						+ e.getMessage());
			}
		}

		// Filled whenever a response exists, including refusals, so gateway identifiers reach the
		// caller and the log either way.
		DataMap retornoMap = new DataMap();

		if (retornoDto != null) {
			retornoMap.put("cod_retorno", retornoDto.getCodRetorno());
			retornoMap.put("num_documento", retornoDto.getNumPedido());
			retornoMap.put("tid", retornoDto.getNumAutenticacao());
			retornoMap.put("cod_sqn", retornoDto.getNumSqnUnico());
			retornoMap.put("num_autorizacao", retornoDto.getNumAutorizacao());
			retornoMap.put("retorno_xml", retornoDto.getRetornoXml());
		}
			
		// Classifies the response code. "0" is success. Codes starting ERRO-001 to ERRO-004, or
		// exactly ERRO-006, ask the user to retry. Codes starting ERRO-005 mean refusal. For
		// example, "ERRO-0051" is a refusal, while "ERRO-0061" matches no rule and falls to the
		// connection message.
		if(!Validacoes.ehNullOuVazio(retornoDto) && !Validacoes.ehNullOuVazio(retornoDto.getCodRetorno())){
			String codRetorno = retornoDto.getCodRetorno();
			// Every message in this branch ends with the code and the gateway's own description.
			String msgRetorno = "<br />" + codRetorno + ": " + retornoDto.getDescricaoRetorno();

			if (codRetorno.equals("0")) {
				retornoMap.put("sucesso", true);
				retornoMap.put("msg_retorno", "A transação foi autorizada e confirmada.<br />O pagamento foi realizado com sucesso!" + msgRetorno);
			} else if (codRetorno.startsWith("ERRO-001")
					|| codRetorno.startsWith("ERRO-002")
					|| codRetorno.startsWith("ERRO-003")
					|| codRetorno.startsWith("ERRO-004")
					|| codRetorno.equals("ERRO-006")) {
				retornoMap.put("sucesso", false);
				retornoMap.put("msg_retorno", "A transação não pode ser concluída.<br />Por favor, tente novamente." + msgRetorno);
			} else if (codRetorno.startsWith("ERRO-005")) {
				retornoMap.put("sucesso", false);
				retornoMap.put("msg_retorno", "A transação não foi autorizada pela operadora de cartão de crédito." + msgRetorno);
			} else {
				retornoMap.put("sucesso", false);
				retornoMap.put("msg_retorno", "Não foi possível estabelecer conexão com a operadora de cartão de crédito." + msgRetorno);
			}
		}else{
			// Reached when there is no response or its code is null or empty.
			retornoMap.put("sucesso", false);
			retornoMap.put("msg_retorno", "Não foi possível estabelecer conexão com a operadora de cartão de crédito.");
		}

		return retornoMap;
	}

	/**
	 * Método que gera log do serviço de cartão utilizando uma transação no novo
	 * processo transacional. Dessa forma, o log sobe para o BD mesmo que a
	 * transação iniciada com um "@Transactional" faça rollback.
	 */
	@Override
	public void gerarLogsCartao(String codResponsavel,
			List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal,
			String nomePortadorCartao, String logStatus, String operacao,
			String bandeira, String operadora, String numParcelas,
			String numCartao, DataMap retornoPagamentoMap,
			String codAluno) {

		// Configuration is checked before the new transaction starts, so a missing gateway setting
		// throws with nothing to roll back.
		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
		Validacoes.validarCampoObrigatorio(configCartao,
				"Configuração do Gateway Cartão");
		Validacoes.validarCampoObrigatorio(configCartao.getGateway(),
				"Gateway Cartão");

		// REQUIRES_NEW suspends the caller's transaction, so this log commits or rolls back on its
		// own.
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

		// With a null or empty map, every response field is logged as null.
		if (retornoPagamentoMap != null && !retornoPagamentoMap.isEmpty()) {
			codResposta = retornoPagamentoMap.getString("cod_retorno");
			msgResposta = retornoPagamentoMap.getString("msg_retorno");
			numDocumento = retornoPagamentoMap.getString("num_documento");
			tid = retornoPagamentoMap.getString("tid");
			codSqn = retornoPagamentoMap.getString("cod_sqn");
			codAutorizacao = retornoPagamentoMap.getString("num_autorizacao");
		}

		String formaIntegracao = "Serviço Cartão Lyceum";
		// The configuration's interest-bearing-installment text is passed to the log unconverted,
		// whereas autorizaPagamento turns it into a boolean.
		String parcelamentoAdministradora = configCartao.getServicoCartaoTechneParcelaComJuros();

		try {
			// Arguments are positional and many are null, so their order must match the DAO
			// signature exactly.
			servicoCartaoLogDAO.gerarLogsCartao(codResponsavel, codAluno,
					listaItensCobrancasTD, valorTotal, nomePortadorCartao,
					logStatus, operacao, bandeira, operadora, numParcelas,
					mascararNumeroCartao(numCartao), null, codAutorizacao, codResposta, codSqn,
					msgResposta, retornoXml, tid, formaIntegracao, null, null,
					numDocumento, null, parcelamentoAdministradora, null, null,
					null);
		} catch (RuntimeException e) {
			// The new transaction is closed before rethrowing so the suspended caller's
			// transaction can resume.
			transactionManager.rollback(status);
			throw e;
		}

		transactionManager.commit(status);
	}

	/**
	 * Retorna o número do cartão com todos os dígitos substituídos por '*',
	 * exceto os quatro últimos, mantendo o tamanho original.
	 * 
	 * @param numCartao número do cartão
	 * @return número do cartão mascarado
	 */
	private String mascararNumeroCartao(String numCartao) {
		if (numCartao == null) {
			return null;
		}
		int tamanho = numCartao.length();
		// A number of four or fewer characters is masked entirely. For example, "1234567890123456"
		// becomes twelve asterisks plus "3456", while "1234" becomes "****".
		int visiveis = tamanho > 4 ? 4 : 0;
		StringBuilder sb = new StringBuilder(tamanho);
		for (int i = 0; i < tamanho - visiveis; i++) {
			sb.append('*');
		}
		sb.append(numCartao.substring(tamanho - visiveis));
		return sb.toString();
	}

	/**
	 * Verifica se o mês da validade do cartão é um inteiro entre 1 e 12.
	 * 
	 * @param mes mês da validade do cartão
	 * @return true para mês válido e false para mes inválido.
	 */
	private boolean verificarSeMesValidadeCartaoEhValido(String mes) {
		// The length limit keeps parseInt within small values. "012" fails on length, and "0" or
		// "00" fail the range check.
		if (Validacoes.ehNullOuVazio(mes) || mes.length() > 2
				|| !Validacoes.ehNumerico(mes)) {
			return false;
		} else {
			int mesNumerico = Integer.parseInt(mes);
			if (mesNumerico >= 1 && mesNumerico <= 12) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Verifica se o ano da validade do cartão é um inteiro com 2 dígitos.
	 * 
	 * @param ano ano da validade do cartão
	 * @return true para ano válido e false para ano inválido.
	 */
	private boolean verificarSeAnoValidadeCartaoEhValido(String ano) {
		// Only the shape is checked, so any two digits, "00" included, pass.
		if (Validacoes.ehNullOuVazio(ano) || ano.length() != 2
				|| !Validacoes.ehNumerico(ano)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Builds the gateway request from configuration and card data, calls
	 * TechneCartao.realizaPagamento and copies the response into a DTO. Every exception is printed
	 * and rethrown as LyceumException, keeping the message except for NumberFormatException.
	 */
	private RetornoPagamentoCartaoCreditoDto autorizaPagamento(
			String codResp, List<ItemCobrancaTD> listaItensCobrancasTD,
			BigDecimal valorTotal, String nomePortadorCartao, String bandeira,
			String numCartao, String cvv, String mesValidadeCartao,
			String anoValidadeCartao, String operadora, String numParcelas,
			String aluno) throws NumberFormatException, Exception {

		try {
			// A single installment "1" is sent as null. Other values, "01" included, are sent
			// unchanged.
			if(!Validacoes.ehNullOuVazio(numParcelas) && numParcelas.equals("1"))
				numParcelas = null;
	 
			// ------------------------
			// Integração com WS
			ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
			
			Validacoes.validarCampoObrigatorio(configCartao,
					"Configuração do Gateway Cartão");
			Validacoes.validarCampoObrigatorio(configCartao.getGateway(),
					"Gateway Cartão");
			 
			// Only the exact value "S" selects production. A null setting throws, and that
			// exception reaches the catch below as a LyceumException.
			Boolean ehProducao = configCartao.getServicoCartaoTechneEhProducao().equals("S");
			String id = configCartao.getServicoCartaoTechneId();
			String chaveId = configCartao.getServicoCartaoTechneChaveId();
			String adquirente = configCartao.getServicoCartaoTechneAdquirente(); 
			String verificaFraude = configCartao.getServicoCartaoTechneVerificaFraude();
			String tipoParcelamento = configCartao.getServicoCartaoTechneParcelaComJuros();
			String moedaCompra = configCartao.getServicoCartaoTechneMoeda();
 
			// Usa os dados retornados pela execproc quando preenchidos;
			// caso contrário, mantém os valores da configuração.
			DataMap ep = servicoCartao.execProcS_Altera_Config_Cartao(aluno, valorTotal);		
			// Each of the three values is overridden on its own. Currency, fraud check and
			// installment type always come from configuration.
			if(ep != null ){
				id = !Validacoes.ehNullOuVazio(ep.getString("id"))? ep.getString("id") : id ;
				chaveId = !Validacoes.ehNullOuVazio(ep.getString("chaveId"))? ep.getString("chaveId") : chaveId;
				adquirente = !Validacoes.ehNullOuVazio(ep.getString("adquirente"))? ep.getString("adquirente") : adquirente; 
			}
			
			// Sent as the reference number; the response's reference comes back as numPedido.
			String ordemCliente = servicoCartaoAuxiliar.gerarOrdemId();
			String ipCliente = servicoCartaoAuxiliar.obterEnderecoIP();
			 
			new TechneCartao();
			
			RealizaPagamentoParametro param = new RealizaPagamentoParametro(); 
			
			param.setNumCartao(numCartao);
			param.setAnoValidadeCartao(anoValidadeCartao);
			param.setMesValidadeCartao(mesValidadeCartao);
			param.setBandeira(bandeira);
			param.setNomePortadorCartao(nomePortadorCartao);
			param.setCvv(cvv);
			// ROUND_UP rounds away from zero at the second decimal, so 10.001 is sent as "10.01".
			param.setValorTotal(valorTotal.setScale(2, BigDecimal.ROUND_UP).toString());
			param.setNumParcelas(numParcelas); 
			param.setParcelaComJuros(Formatador.stringToBoolean(tipoParcelamento));
			param.setIdCliente(id);
			param.setChaveCliente(chaveId);
			param.setMoeda(moedaCompra);
			param.setAdquirente(adquirente);
			param.setVerificaFraude(Formatador.stringToBoolean(verificaFraude));
			param.setIpCliente(ipCliente);
			param.setNumReferencia(ordemCliente);
			
			RealizaPagamentoRetorno  ret = TechneCartao.realizaPagamento(param, ehProducao);
  			
			RetornoPagamentoCartaoCreditoDto retornoDto = new RetornoPagamentoCartaoCreditoDto();
 
			// The gateway transaction id becomes numAutenticacao, which the payment method later
			// stores as both "tid" and "nsuHost".
			retornoDto.setCodRetorno(ret.getCodResposta());
			retornoDto.setDescricaoRetorno(ret.getMsgResposta());
			retornoDto.setNumPedido(ret.getNumReferencia());
			retornoDto.setNumSqnUnico(ret.getCodSqn());
			retornoDto.setNumAutorizacao(ret.getCodAutorizacao());
			retornoDto.setRetornoXml(ret.toString());
			retornoDto.setNumAutenticacao(ret.getIdTransacao());
			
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
	 * Este método retorna o retono do SQL da consulta. São campos
	 * do LY_BOLETO.
	 * 
	 * @param resp
	 * @return DataMap com o retorno do SQL
	 */
	private DataMap obterBoletoGerado(String resp) {
		// Returns the row holding the highest BOLETO number among this responsible party's rows
		// whose DATA_PROC equals today's date without time.
		Validacoes.validarCampoObrigatorio(resp, "Responsável Financeiro");

		DataMap param = new DataMap();
		param.put("resp", resp);
		param.put("data", DataUtil.dataFormatadaSemHoraParaDate(new Date()));

		String sql = " SELECT * " + " FROM LY_BOLETO "
				+ " WHERE BOLETO = ( " + " SELECT MAX(BOLETO) "
				+ " FROM LY_BOLETO " + " WHERE RESP = :resp "
				+ " AND DATA_PROC = :data ) ";

		return repositorio.buscaResultadoUnicoSql(sql, param);
	}

}
