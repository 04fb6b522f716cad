/*
 * Routes credit-card payments, captures and cancellations to one injected gateway service, chosen
 * by comparing the configured gateway name with fixed strings, and brackets most gateway calls
 * with two log writes. Each payment method reads and validates the card configuration and works
 * out the installment count. It then runs the single matching branch and returns that branch's
 * result map, or null when no branch matches. A payment that has billing items first gets the
 * amount still due filled into each item. The remaining methods are helpers: a brand lookup by
 * number prefix, a Luhn checksum, a report query over card credit entries and a stored-procedure
 * call.
 */
package techne.lyceum.nucleo.rn;

import static techne.lyceum.util.Validacoes.ehNullOuVazio;
import static techne.lyceum.util.Validacoes.validarCampoObrigatorio;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.data.storedprocedures.S_altera_config_cartao;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;
import techne.lyceum.util.Validacoes;

@Service("ServicoCartao")
public class ServicoCartaoImpl implements ServicoCartao {

	@Autowired
	private ServicoCartaoAuxiliar servicoCartaoAuxiliar;

	@Autowired
	private ServicoCartao2D_MaxiPago servicoCartao2D_MaxiPago;

	@Autowired
	private ServicoCartao2D_TechneGateway servicoCartao2D_TechneGateway;

	@Autowired
	private ServicoCartao3D_CobreBem servicoCartao3D_CobreBem;

	@Autowired
	private ServicoCartao3D_Insper servicoCartao3D_Insper;

	@Autowired
	private ServicoCartao2D_MaxiPago servicoCartao2D_MaxiPago2;
	
	@Autowired
	private ServicoCartao2D_ServicoCartaoTechne servicoCartao2D_GatewayCartao;

	@Autowired
	private ServicoCartao2D_Braspag servicoCartao2D_Braspag;

	/**
	 * Asked for the card configuration at the start of every payment, capture and cancel call in
	 * this class.
	 */
	@Autowired
	private ConfiguracaoON configuracaoON;

	@Autowired
	private ServicoCobranca servicoCobranca;

	/**
	 * Runs the report SQL in listarStatusTransacaoCartao and the stored procedure in
	 * execProcS_Altera_Config_Cartao.
	 */
	@Autowired
	private Repositorio repositorio;

	@Override
	public DataMap pagarComCartaoCredito(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap, String codResponsavel, Boolean offline) {
		// The configuration and its gateway name are checked before any branch test, because every
		// branch test calls equalsIgnoreCase on getGateway().
		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();

		validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
		validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");

		DataMap retornoPagamentoMap = null;

		validarCampoObrigatorio(listaItensCobrancasTD, "Cobranças");
		validarCampoObrigatorio(valorTotal, "Valor");

		// Runs before any log or gateway call, so the items passed on below already carry the
		// amount due per item. The items are changed in place.
		obterValorAPagarCobrancasAntesDeIniciarProcessamento(listaItensCobrancasTD,
				valorTotal);

		String numParcelas = null;
		
		
		// The installment count is passed on as text and is never parsed. A map without
		// "QtdParcelas", or with an empty value, gives "01"; a value of "03" is kept as "03".
		if (!ehNullOuVazio(dadosAdicionaisMap.getString("QtdParcelas"))) {
			numParcelas = dadosAdicionaisMap.getString("QtdParcelas");
		} else {
			numParcelas = "01";
		}

		String bandeira;
		String numCartao;
		String cvc2;
		String mesVal;
		String anoVal;
		String operadora;
		String adquirente;
		String logStatus;	
		String operacao;
		
		// Only the first matching name is used. The test ignores case but otherwise needs the
		// exact spelling, including spaces and accents; an unmatched name skips every branch.
		if (configCartao.getGateway().equalsIgnoreCase("Techne Gateway")) {

			validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");

			bandeira = dadosAdicionaisMap.getString("bandeira");
			numCartao = dadosAdicionaisMap.getString("numCartao");
			cvc2 = dadosAdicionaisMap.getString("cvc2");
			mesVal = dadosAdicionaisMap.getString("mesValidadeCartao");
			anoVal = dadosAdicionaisMap.getString("anoValidadeCartao");

			operadora = servicoCartaoAuxiliar.obterOperadoraDaBandeira(bandeira);

			logStatus = "INVOCANDO GATEWAY";
			operacao = "PagamentoCartao";

			// The log before the call gets a null response and the log after it gets the returned
			// map. If the gateway call throws, only the first log entry is written.
			servicoCartao2D_TechneGateway.gerarLogsCartao(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, numCartao, null);

			retornoPagamentoMap = servicoCartao2D_TechneGateway.pagarComCartaoCredito(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, dadosAdicionaisMap);

			logStatus = "RESPOSTA GATEWAY";
			operacao = "PagamentoCartao";

			servicoCartao2D_TechneGateway.gerarLogsCartao(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, numCartao, retornoPagamentoMap);

		} else if (configCartao.getGateway().equalsIgnoreCase("Maxi Pago")) {

			validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");

			bandeira = dadosAdicionaisMap.getString("bandeira");
			numCartao = dadosAdicionaisMap.getString("numCartao");
			cvc2 = dadosAdicionaisMap.getString("cvc2");
			mesVal = dadosAdicionaisMap.getString("mesValidadeCartao");
			anoVal = dadosAdicionaisMap.getString("anoValidadeCartao");

			// In this branch the log's operator slot holds the processor id from the configuration
			// instead of a value derived from the brand. The logs are keyed by codResponsavel
			// instead of codAluno.
			adquirente =  configCartao.getMaxiPagoProcessorId();

			logStatus = "INVOCANDO GATEWAY";
			operacao = "PagamentoCartao";
			servicoCartao2D_MaxiPago2.gerarLogsCartao(codResponsavel, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, adquirente, numParcelas, numCartao, null);

			// The offline flag reaches the gateway only in the branches that call a
			// pagarComCartaoCreditoEBaixarCobrancas method.
			retornoPagamentoMap = servicoCartao2D_MaxiPago2.pagarComCartaoCreditoEBaixarCobrancas(codResponsavel, listaItensCobrancasTD, valorTotal, nomePortadorCartao, dadosAdicionaisMap, offline);

			logStatus = "RESPOSTA GATEWAY";
			operacao = "PagamentoCartao";
			servicoCartao2D_MaxiPago2.gerarLogsCartao(codResponsavel, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, adquirente, numParcelas, numCartao, retornoPagamentoMap);

		} else if (configCartao.getGateway().equalsIgnoreCase("Cobre Bem Aprova Fácil")) {

			validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");

			// Only the brand is read in this branch, so both log calls pass null where the other
			// branches pass the card number.
			bandeira = dadosAdicionaisMap.getString("bandeira");

			operadora = servicoCartaoAuxiliar.obterOperadoraDaBandeira(bandeira);

			logStatus = "INVOCANDO APROVA FACIL";
			operacao = "TOKEN";

			servicoCartao3D_CobreBem.gerarLogsCartao(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, null, null);

			retornoPagamentoMap = servicoCartao3D_CobreBem.pagarComCartaoCredito(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, dadosAdicionaisMap);

			logStatus = "RESPOSTA APROVA FACIL";
			operacao = "TOKEN";

			servicoCartao3D_CobreBem.gerarLogsCartao(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, null, retornoPagamentoMap);

			// A third log entry is written with operation "STAC" and the same response map. No
			// other gateway call happens between this entry and the previous one.
			logStatus = "INVOCANDO APROVA FACIL";
			operacao = "STAC";

			servicoCartao3D_CobreBem.gerarLogsCartao(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, null, retornoPagamentoMap);

		} else if (configCartao.getGateway().equalsIgnoreCase("Gateway Insper")) {

			validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");

			// This branch writes no log entries here; the gateway service receives the inputs and
			// returns its result directly.
			retornoPagamentoMap = servicoCartao3D_Insper.pagarComCartaoCredito(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, dadosAdicionaisMap);

		} else if (configCartao.getGateway().equalsIgnoreCase("Serviço Cartão Lyceum")) {

			validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");

			bandeira = dadosAdicionaisMap.getString("bandeira");
			numCartao = dadosAdicionaisMap.getString("numCartao");
			cvc2 = dadosAdicionaisMap.getString("cvc2");
			mesVal = dadosAdicionaisMap.getString("mesValidadeCartao");
			anoVal = dadosAdicionaisMap.getString("anoValidadeCartao");

			// The operator value logged here comes from the configuration's acquirer setting, not
			// from the brand.
			operadora =  configCartao.getServicoCartaoTechneAdquirente();

			logStatus = "INVOCANDO GATEWAY";
			operacao = "PagamentoCartao";
			// This overload takes codAluno as an extra last argument, in addition to
			// codResponsavel as the first argument.
			servicoCartao2D_GatewayCartao.gerarLogsCartao(codResponsavel, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, numCartao, null,codAluno);

			retornoPagamentoMap = servicoCartao2D_GatewayCartao.pagarComCartaoCreditoEBaixarCobrancas(codResponsavel, listaItensCobrancasTD, valorTotal, nomePortadorCartao, dadosAdicionaisMap, offline, codAluno);

			logStatus = "RESPOSTA GATEWAY";
			operacao = "PagamentoCartao";
			servicoCartao2D_GatewayCartao.gerarLogsCartao(codResponsavel, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, numCartao, retornoPagamentoMap,codAluno);

		} else if (configCartao.getGateway().equalsIgnoreCase("Braspag")) {

			validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");

			bandeira = dadosAdicionaisMap.getString("bandeira");
			numCartao = dadosAdicionaisMap.getString("numCartao");
			cvc2 = dadosAdicionaisMap.getString("cvc2");
			mesVal = dadosAdicionaisMap.getString("mesValidadeCartao");
			anoVal = dadosAdicionaisMap.getString("anoValidadeCartao");

			// As in the branch above, the acquirer comes from configuration. Here codAluno is
			// passed to the log calls but not to the payment call.
			operadora =  configCartao.getBraspagAdquirente();

			logStatus = "INVOCANDO GATEWAY";
			operacao = "PagamentoCartao";
			servicoCartao2D_Braspag.gerarLogsCartao(codResponsavel, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, numCartao, null,codAluno);

			retornoPagamentoMap = servicoCartao2D_Braspag.pagarComCartaoCreditoEBaixarCobrancas(codResponsavel, listaItensCobrancasTD, valorTotal, nomePortadorCartao, dadosAdicionaisMap, offline);

			logStatus = "RESPOSTA GATEWAY";
			operacao = "PagamentoCartao";
			servicoCartao2D_Braspag.gerarLogsCartao(codResponsavel, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, numCartao, retornoPagamentoMap,codAluno);

		}

        // Null when the configured gateway name matched none of the branches.
        return retornoPagamentoMap;
	}

	@Override
	public DataMap pagarComCartaoCreditoSemCobranca(String codAluno, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap, String codResponsavel, Boolean offline) {
		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();

		validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
		validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");

		DataMap retornoPagamentoMap = null;


		String numParcelas = null;

		if (!ehNullOuVazio(dadosAdicionaisMap.getString("QtdParcelas"))) {
			numParcelas = dadosAdicionaisMap.getString("QtdParcelas");
		} else {
			numParcelas = "01";
		}

		String bandeira;
		String numCartao;
		String cvc2;
		String mesVal;
		String anoVal;
		String operadora;
		String adquirente;
		String logStatus;
		String operacao;

		if (configCartao.getGateway().equalsIgnoreCase("Techne Gateway")) {

			validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");

			bandeira = dadosAdicionaisMap.getString("bandeira");
			numCartao = dadosAdicionaisMap.getString("numCartao");
			cvc2 = dadosAdicionaisMap.getString("cvc2");
			mesVal = dadosAdicionaisMap.getString("mesValidadeCartao");
			anoVal = dadosAdicionaisMap.getString("anoValidadeCartao");

			operadora = servicoCartaoAuxiliar.obterOperadoraDaBandeira(bandeira);

			logStatus = "INVOCANDO GATEWAY";
			operacao = "PagamentoCartao";

			// The null item list reaches both the log and the gateway call, so these services see
			// a payment with no billing items.
			servicoCartao2D_TechneGateway.gerarLogsCartao(codAluno, null, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, numCartao, null);

			retornoPagamentoMap = servicoCartao2D_TechneGateway.pagarComCartaoCredito(codAluno, null, valorTotal, nomePortadorCartao, dadosAdicionaisMap);

			logStatus = "RESPOSTA GATEWAY";
			operacao = "PagamentoCartao";

			servicoCartao2D_TechneGateway.gerarLogsCartao(codAluno, null, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, numCartao, retornoPagamentoMap);

		} else if (configCartao.getGateway().equalsIgnoreCase("Maxi Pago")) {

			validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");

			bandeira = dadosAdicionaisMap.getString("bandeira");
			numCartao = dadosAdicionaisMap.getString("numCartao");
			cvc2 = dadosAdicionaisMap.getString("cvc2");
			mesVal = dadosAdicionaisMap.getString("mesValidadeCartao");
			anoVal = dadosAdicionaisMap.getString("anoValidadeCartao");

			adquirente =  configCartao.getMaxiPagoProcessorId();

			logStatus = "INVOCANDO GATEWAY";
			operacao = "PagamentoCartao";
			servicoCartao2D_MaxiPago2.gerarLogsCartao(codResponsavel, null, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, adquirente, numParcelas, numCartao, null);

			retornoPagamentoMap = servicoCartao2D_MaxiPago2.pagarComCartaoCreditoEBaixarCobrancas(codResponsavel, null, valorTotal, nomePortadorCartao, dadosAdicionaisMap, offline);

			logStatus = "RESPOSTA GATEWAY";
			operacao = "PagamentoCartao";
			servicoCartao2D_MaxiPago2.gerarLogsCartao(codResponsavel, null, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, adquirente, numParcelas, numCartao, retornoPagamentoMap);

		} else if (configCartao.getGateway().equalsIgnoreCase("Cobre Bem Aprova Fácil")) {

			validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");

			bandeira = dadosAdicionaisMap.getString("bandeira");

			operadora = servicoCartaoAuxiliar.obterOperadoraDaBandeira(bandeira);

			logStatus = "INVOCANDO APROVA FACIL";
			operacao = "TOKEN";

			servicoCartao3D_CobreBem.gerarLogsCartao(codAluno, null, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, null, null);

			retornoPagamentoMap = servicoCartao3D_CobreBem.pagarComCartaoCredito(codAluno, null, valorTotal, nomePortadorCartao, dadosAdicionaisMap);

			logStatus = "RESPOSTA APROVA FACIL";
			operacao = "TOKEN";

			servicoCartao3D_CobreBem.gerarLogsCartao(codAluno, null, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, null, retornoPagamentoMap);

			logStatus = "INVOCANDO APROVA FACIL";
			operacao = "STAC";

			servicoCartao3D_CobreBem.gerarLogsCartao(codAluno, null, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, null, retornoPagamentoMap);

		} else if (configCartao.getGateway().equalsIgnoreCase("Gateway Insper")) {

			validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");

			retornoPagamentoMap = servicoCartao3D_Insper.pagarComCartaoCredito(codAluno, null, valorTotal, nomePortadorCartao, dadosAdicionaisMap);

		} else if (configCartao.getGateway().equalsIgnoreCase("Serviço Cartão Lyceum")) {

			validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");

			bandeira = dadosAdicionaisMap.getString("bandeira");
			numCartao = dadosAdicionaisMap.getString("numCartao");
			cvc2 = dadosAdicionaisMap.getString("cvc2");
			mesVal = dadosAdicionaisMap.getString("mesValidadeCartao");
			anoVal = dadosAdicionaisMap.getString("anoValidadeCartao");

			operadora =  configCartao.getServicoCartaoTechneAdquirente();

			logStatus = "INVOCANDO GATEWAY";
			operacao = "PagamentoCartao";
			servicoCartao2D_GatewayCartao.gerarLogsCartao(codResponsavel, null, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, numCartao, null,codAluno);

			retornoPagamentoMap = servicoCartao2D_GatewayCartao.pagarComCartaoCreditoEBaixarCobrancas(codResponsavel, null, valorTotal, nomePortadorCartao, dadosAdicionaisMap, offline, codAluno);

			logStatus = "RESPOSTA GATEWAY";
			operacao = "PagamentoCartao";
			servicoCartao2D_GatewayCartao.gerarLogsCartao(codResponsavel, null, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, numCartao, retornoPagamentoMap,codAluno);

		}

		return retornoPagamentoMap;
	}
	@Override
	public String capturarTransacao(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap) {
		String retorno = null;
		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();

		validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
		validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");

		String numParcelas = null;
		if (!ehNullOuVazio(dadosAdicionaisMap.getString("QtdParcelas"))) {
			numParcelas = dadosAdicionaisMap.getString("QtdParcelas");
		} else {
			numParcelas = "01";
		}

		String bandeira;
		String tid;
		String operadora;
		String logStatus;
		String operacao;

		if (configCartao.getGateway().equalsIgnoreCase("Cobre Bem Aprova Fácil")) {

			validarCampoObrigatorio(dadosAdicionaisMap, "Dados da Captura");

			bandeira = dadosAdicionaisMap.getString("bandeira");
			tid = dadosAdicionaisMap.getString("tid");

			operadora = servicoCartaoAuxiliar.obterOperadoraDaBandeira(bandeira);

			logStatus = "INVOCANDO APROVA FACIL";
			operacao = "CAP";

			// The caller's data map is passed as the log payload before the call, so the first
			// entry holds the request data, including "tid".
			servicoCartao3D_CobreBem.gerarLogsCartao(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, null, dadosAdicionaisMap);

			// The capture uses only the transaction id from the map. Brand, items and amount are
			// used only for logging.
			retorno = servicoCartao3D_CobreBem.capturarTransacao(tid);

			logStatus = "RESPOSTA APROVA FACIL";
			operacao = "CAP";

			// The response text is stored in the caller's own map under "retorno_xml" so the
			// second log entry includes it. The caller sees this key after the method returns.
			dadosAdicionaisMap.put("retorno_xml", retorno);
			servicoCartao3D_CobreBem.gerarLogsCartao(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, null, dadosAdicionaisMap);
		}
		return retorno;
	}

	@Override
	public String cancelarTransacao(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap) {
		String retorno = null;
		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();

		validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
		validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");

		String numParcelas = null;
		if (!ehNullOuVazio(dadosAdicionaisMap.getString("QtdParcelas"))) {
			numParcelas = dadosAdicionaisMap.getString("QtdParcelas");
		} else {
			numParcelas = "01";
		}

		String bandeira;
		String tid;
		String operadora;
		String logStatus;
		String operacao;

		if (configCartao.getGateway().equalsIgnoreCase("Cobre Bem Aprova Fácil")) {

			// The label passed to the check differs from the capture path, which is the only
			// visible difference in validation between the two methods.
			validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Cancelamento");

			bandeira = dadosAdicionaisMap.getString("bandeira");
			tid = dadosAdicionaisMap.getString("tid");

			operadora = servicoCartaoAuxiliar.obterOperadoraDaBandeira(bandeira);

			logStatus = "INVOCANDO APROVA FACIL";
			operacao = "CAN";

			servicoCartao3D_CobreBem.gerarLogsCartao(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, null, dadosAdicionaisMap);

			retorno = servicoCartao3D_CobreBem.cancelarTransacao(tid);

			logStatus = "RESPOSTA APROVA FACIL";
			operacao = "CAN";

			// As in the capture path, the caller's map is changed so the response log carries the
			// raw response under "retorno_xml".
			dadosAdicionaisMap.put("retorno_xml", retorno);
			servicoCartao3D_CobreBem.gerarLogsCartao(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora, numParcelas, null, dadosAdicionaisMap);
		}
		return retorno;
	}

	@Override
	public String getBandeiraPeloNumCartao(String numCartao) {

		validarCampoObrigatorio(numCartao, "Nº do Cartão");

		// Spaces are removed first so that the prefix positions and the length tests count digits
		// only. For example, "3800 0000 0000 00" becomes 14 digits.
		numCartao = numCartao.replace(" ", "");

		// Branch order decides overlaps. Every number starting with 4 is settled here, and every
		// number starting with 5 is settled by the next branch, before any two-digit test below.
		if (numCartao.substring(0, 1).equals("4")) {

			if (numCartao.substring(0, 6).equals("438935") || numCartao.substring(0, 6).equals("451416") || numCartao.substring(0, 4).equals("4576") || numCartao.substring(0, 4).equals("4011")) {
				return "Elo";
			} else {
				return "Visa";
			}

		} else if (numCartao.substring(0, 1).equals("5")) {

			if (numCartao.substring(0, 4).equals("5067") || numCartao.substring(0, 6).equals("504175") || numCartao.substring(0, 6).equals("509048") || numCartao.substring(0, 6).equals("509067")
					|| numCartao.substring(0, 6).equals("509049") || numCartao.substring(0, 6).equals("509050") || numCartao.substring(0, 6).equals("509074") || numCartao.substring(0, 6).equals("509068")
					|| numCartao.substring(0, 6).equals("509040") || numCartao.substring(0, 6).equals("509045") || numCartao.substring(0, 6).equals("509051") || numCartao.substring(0, 6).equals("509046")
					|| numCartao.substring(0, 6).equals("509066") || numCartao.substring(0, 6).equals("509047") || numCartao.substring(0, 6).equals("509042") || numCartao.substring(0, 6).equals("509052")
					|| numCartao.substring(0, 6).equals("509043") || numCartao.substring(0, 6).equals("509064") || numCartao.substring(0, 6).equals("509040")) {

				return "Elo";

			} else if (numCartao.substring(0, 2).equals("50")) {

				return "Aura";

			} else {

				return "Mastercard";

			}

		} else if (numCartao.substring(0, 2).equals("60")) {

			if (numCartao.substring(0, 4).equals("6011")) {

				return "Discover";

			} else {

				return "Hipercard";

			}

		} else if (numCartao.substring(0, 2).equals("38") && numCartao.length() != 14) {

			return "Hipercard";

		} else if (numCartao.substring(0, 6).equals("636368") || numCartao.substring(0, 5).equals("36297")) {

			return "Elo";

		} else if ((numCartao.substring(0, 2).equals("38") && numCartao.length() == 14) || numCartao.substring(0, 2).equals("36") || numCartao.substring(0, 3).equals("301")
				|| numCartao.substring(0, 3).equals("305")) {

			return "Diners";

		} else if (numCartao.substring(0, 2).equals("34") || numCartao.substring(0, 2).equals("37")) {

			return "Amex";

		} else if (numCartao.substring(0, 2).equals("64") || numCartao.substring(0, 2).equals("65") || numCartao.substring(0, 3).equals("622")) {

			return "Discover";

		} else if (numCartao.substring(0, 2).equals("64")) {

			return "JCB";

		} else

			return "Não Encontrado";
	}

	@Override
	public void luhnCheck(String number) {
		number = number.replace(" ", "");
		int s1 = 0, s2 = 0;
		// Reversing puts the check digit at index 0. Even indexes are then taken as they are and
		// odd indexes are doubled.
		String reverse = new StringBuffer(number).reverse().toString();
		for (int i = 0; i < reverse.length(); i++) {
			int digit = Character.digit(reverse.charAt(i), 10);
			if (i % 2 == 0) {// this is for odd digits, they are 1-indexed in the algorithm
				s1 += digit;
			} else {// add 2 * digit for 0-4, add 2 * digit - 9 for 5-9
				s2 += 2 * digit;
				// Subtracting 9 gives the digit sum of the doubled value, because 7 becomes 14 and
				// 14 - 9 = 5 = 1 + 4. Example "59": reversed "95", s1 = 9, s2 = 10 - 9 = 1, total
				// 10, so it passes.
				if (digit >= 5) {
					s2 -= 9;
				}
			}
		}

		if (((s1 + s2) % 10) != 0) {
			throw new LyceumException("Número de cartão inválido.");
		}
	}


	/**
	 * Fills in the amount due for every item that has none. It first asks the billing service per
	 * item, then splits whatever is left of valorTotal among items the service could not price. A
	 * null list does nothing and a null total counts as zero.
	 */
	private void obterValorAPagarCobrancasAntesDeIniciarProcessamento(List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal) {
		if (listaItensCobrancasTD == null) return;

		BigDecimal valorRestante = valorTotal == null ? BigDecimal.ZERO : valorTotal;
		List<ItemCobrancaTD> itensSemValor = new ArrayList<ItemCobrancaTD>();
		for (ItemCobrancaTD itemCobrancaTD : listaItensCobrancasTD) {
			// Items that already carry an amount keep it and are only subtracted from the
			// remainder.
			if (Validacoes.ehNullOuVazio(itemCobrancaTD.getValorCobrancaAPagar())) {
				// An item without a billing code is looked up with code 0.
				Long codCobranca = itemCobrancaTD.getCobranca() == null ? 0L : itemCobrancaTD.getCobranca().longValue();
				Double valorCobranca = servicoCobranca.obterValorAPagar(codCobranca);
				if (Validacoes.ehNullOuVazio(valorCobranca)) {
					// The fallback is a share of what is left of valorTotal after the other
					// items; it is assigned after this loop.
					itensSemValor.add(itemCobrancaTD);
					continue;
				}
				itemCobrancaTD.setValorCobrancaAPagar(BigDecimal.valueOf(valorCobranca));
			}
			// After the first loop, valorRestante equals valorTotal minus every amount known so
			// far, and it may be negative.
			valorRestante = valorRestante.subtract(itemCobrancaTD.getValorCobrancaAPagar());
		}
		for (int i = 0; i < itensSemValor.size(); i++) {
			// Each share is the remainder divided by the number of items still unpriced, rounded
			// down at the remainder's scale, so the last item absorbs the rounding. Example: 10.00
			// over three items gives 3.33, then 6.67 / 2 = 3.33, then 3.34 / 1 = 3.34, totalling
			// exactly 10.00.
			BigDecimal parcela = valorRestante.divide(BigDecimal.valueOf(itensSemValor.size() - i), valorRestante.scale(), RoundingMode.DOWN);
			itensSemValor.get(i).setValorCobrancaAPagar(parcela);
			valorRestante = valorRestante.subtract(parcela);
		}
	}

	@Override
	public List<DataMap> listarStatusTransacaoCartao(Date data) {
		//OBTEM OS DADOS DO LANCAMENTO DIRETO DA TABELA LY_LANC_CREDITO
		String sql = "SELECT LC.DATA, X.DATA DATA_HORA, LC.BOLETO, LC.LANC_CRED, Y.VALOR VALOR_BOLETO, X.VALOR VALOR_BAIXADO, CC.NUM_PARCELAS, CC.CARTAO_CREDITO BANDEIRA, "
				+ "CC.NUMERO_CARTAO,  CC.TITULAR PORTADOR, CC.MES_VALIDADE, CC.ANO_VALIDADE, CC.NSU, CC.NSU_HOST TID, CC.DOCUMENTO NUM_REFERENCIA, "
				+ "CC.CODIGO_AUTORIZACAO_CREDITO AUTORIZACAO "
				+ "FROM LY_LANC_CREDITO LC JOIN LY_CRED_CARTAO CC ON LC.LANC_CRED = CC.LANC_CRED "
				+ "LEFT JOIN ( "
				+ "SELECT IC.LANC_CRED, SUM(CASE WHEN IC.TIPO_ENCARGO IS NULL AND IC.TIPODESCONTO IS NULL AND IC.VALOR <=0 THEN -1* IC.VALOR ELSE 0 END) VALOR, "
				+ "MIN(IC.DATA) DATA "
				+ "FROM LY_ITEM_CRED IC JOIN LY_LANC_CREDITO LC ON LC.LANC_CRED = IC.LANC_CRED WHERE LC.TIPO_PAGAMENTO = 'Cartao' GROUP BY IC.LANC_CRED "
				+ ") X ON LC.LANC_CRED = X.LANC_CRED "
				+ "LEFT JOIN "
				+ "( SELECT B.BOLETO, SUM(VB.VALOR) VALOR FROM LY_BOLETO B JOIN VW_VALOR_BOLETO VB ON B.BOLETO = VB.BOLETO GROUP BY B.BOLETO ) Y ON LC.BOLETO = Y.BOLETO ";

		DataMap params = new DataMap();

		// With a null or empty date there is no WHERE clause and every card credit entry is
		// returned. Otherwise only entries on that date are returned, through the named parameter
		// ":data".
		if (!ehNullOuVazio(data)) {
			sql += " WHERE LC.DATA = :data ";
			params.put("data", data);
		}

		// The LEFT JOINs keep entries that have no credit items or no slip, with null in the
		// columns those joins supply.
		return repositorio.buscarSqlMap(sql, params);
	}

	// Executa a procedure e, quando ela indica substituicao, devolve id, chave e adquirente a usar
	@Override
	public DataMap execProcS_Altera_Config_Cartao(String aluno, BigDecimal valor) {
		
		// The same params object carries the inputs in and the procedure's outputs back out, so
		// the getters below are read only after execute.
		S_altera_config_cartao.Params params = new S_altera_config_cartao.Params();
		params.setP_aluno(aluno);
		params.setP_valor(valor);

		S_altera_config_cartao.execute(repositorio, params);
		
		// Only a flag of "S", in any case, produces a map. Any other value, including null,
		// returns null, and callers must handle that.
		if("S".equalsIgnoreCase(params.getP_substitui())) {
			DataMap retorno = new DataMap();
			retorno.put("id", params.getP_id());
			retorno.put("chaveId", params.getP_chave_id());
			retorno.put("adquirente", params.getP_adquirente());
			return retorno;
		}
		return null;
	}
}
