/*
 * Prices sets of open charges as payment agreements (acordos) and pre-agreements, creates them,
 * and answers the queries, checks and print data built around them. In the online flow,
 * definirCobrancasQueSeraoAcordadasECalcularAcordo first stages the chosen charges as auxiliary
 * rows keyed by the connection's SPID. It then reads the base value, charges and discount back
 * from the Calcula_acordo procedure. listarPlanosDePagamentoAcordo and
 * listarParcelasDoPlanoDePagamento split that value into plans and installments, and
 * efetivarAcordo records the result through geraAcordo (Acordo procedure) or geraPreAcordo (entity
 * inserts). The secretary screens use validaGeracaoParcelasAcordoSecretaria,
 * geraParcelasAcordoSecretaria, realizaAcordoSecretaria and realizaPreAcordoSecretaria instead.
 * The auxiliary tables are shared state: each calculation clears its session's rows, refills them
 * before calling a procedure that receives only the session id, and clears them again after
 * reading the outputs.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DB;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.ep.td.AcordoZeraEncargosTD;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import techne.lyceum.nucleo.td.PlanoDePagamentoTD;
import techne.lyceum.nucleo.td.ValoresDoAcordoTD;
import techne.lyceum.util.HtmlParser;
import techne.lyceum.util.Validacoes;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import techne.EP;
import techne.lyceum.nucleo.td.ParcelaPlanoDePagamentoTD;
import techne.lyceum.util.CalculadoraData;
import org.springframework.transaction.annotation.Transactional;
import techne.lyceum.data.storedprocedures.Acordo;
import techne.lyceum.data.storedprocedures.Calcula_acordo;
import techne.lyceum.nucleo.modelo.Cobranca;
import techne.lyceum.nucleo.modelo.OpcaoFinanceira;
import techne.lyceum.nucleo.modelo.PreAcordo;
import techne.lyceum.nucleo.modelo.PreAcordoCobranca;
import techne.lyceum.nucleo.modelo.PreAcordoCobrancaId;
import techne.lyceum.nucleo.modelo.PreAcordoItem;
import techne.lyceum.nucleo.modelo.PreAcordoItemId;
import techne.lyceum.nucleo.tabela.Ly_acordo;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.td.AcordoOnLineTD;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.nucleo.modelo.PeriodoLetivo;
import techne.lyceum.nucleo.modelo.PeriodoLetivoId;
import techne.lyceum.nucleo.td.ListaTotalizadaTD;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.UUID;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.data.storedprocedures.Cancelamento_acordo;
import techne.lyceum.nucleo.modelo.AcordoOnline;
import techne.lyceum.nucleo.modelo.AcordoOnlineImg;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.GeradorHash;
import java.util.HashSet;
import techne.lyceum.data.storedprocedures.A_regras_acordo;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.data.storedprocedures.Acordo_tabela_price;
import techne.lyceum.nucleo.td.AcordoPreAcordoTD;
import techne.lyceum.data.storedprocedures.Pagamento_cobranca_acordo;
import techne.lyceum.data.storedprocedures.S_cobrancas_usuario;
import techne.lyceum.nucleo.tabela.Ly_cheques;
import techne.lyceum.nucleo.td.PagamentoCobrancaChequeTD;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_cobranca;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_item;
import java.util.LinkedHashMap;
import techne.lyceum.data.storedprocedures.Calc_diferenca_encargo_extra;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_cheques;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_notapro;
import techne.report.parameters.IReportParameter;
import techne.report.parameters.ReportParameterFactory;

/**
 * This is registered under the bean name "servicoAcordo".
 *
 * Finds the financial responsible of a student, calculates acordo values through a stored
 * procedure, and generates acordos and their boleto for a list of charges.
 *
 * Each public method works inside a Spring transaction. The acordo calculation relies on
 * per-session auxiliary rows, keyed by SPID, for the data it passes to the stored procedures.
 *
 * Implementacao do servico de acordo.
 */
@Service("servicoAcordo")
public class ServicoAcordoImpl implements ServicoAcordo {

	/**
	 * Generic data access used for JPQL and native SQL reads, entity inserts, flushes and raw
	 * updates; it is also the handle every stored-procedure wrapper in this class is executed
	 * with.
	 */
	@Autowired
	private Repositorio repositorio;
	
	/**
	 * Used only by gerarHtmlDoAcordo, which calls db.busca("a_TAGS_CUSTOM_ACORDO", ...) to get
	 * custom template tags that are merged over the standard ones.
	 */
	@Autowired
	private DB db;

	@Autowired
	private ServicoCobranca servicoCobranca;
	
	/**
	 * Owns the per-session auxiliary rows (charges to settle and new installments) that
	 * Calcula_acordo and Acordo read; callers clear and refill these rows by session id around
	 * each procedure call.
	 */
	@Autowired
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;

	@Autowired
	private ServicoOpcoesFinanceiras servicoOpcaoFinanceira;

	@Autowired
	private ServicoOpcoesAcordo servicoOpcaoAcordo;
	
	@Autowired
	private ServicoBoleto servicoBoleto;

	@Autowired
	private ServicoAluno servicoAluno;

	@Autowired
	private ServicoPessoa servicoPessoa;

	@Autowired
	private ServicoMatricula servicoMatricula;

	@Autowired
	private HtmlParser htmlParser;
	
	/**
	 * Used directly by gerarHTMLDoAcordoRollBack to open and always roll back its own transaction,
	 * and handed to S_cobrancas_usuario.execute in listarCobrancasPendentes.
	 */
	@Autowired
	private HibernateTransactionManager transactionManager;
	
	/**
	 * Supplies getCurrentSPID, the database session id that keys the auxiliary rows and is passed
	 * as the session parameter of the agreement procedures.
	 */
	@Autowired
	private DatabaseUtil databaseUtil;
	
	/**
	 * Source of the current date; calculations mostly use getDataCorrenteSemHoraDate so that day
	 * counts and "not before today" comparisons ignore the time of day.
	 */
	@Autowired
	private ServicoData servicoData;	
	
	@Autowired
	private ServicoCobrancaDAO servicoCobrancaDAO;
	
	@Autowired
	ServicoChequesDAO servicoChequesDAO;
	
	@Autowired
	private ServicoFinanceiro servicoFinanceiro;
	
	/**
	 * Answers acessoTransacao checks by transaction name; it gates agreement creation in
	 * validacoesCobrancasDoAcordo and whether charges paid with returned cheques are listed as
	 * pending.
	 */
	@Autowired
	private ServicoHades servicoHades;
	
	@Autowired
	private ServicoPreAcordoDAO servicoPreAcordoDAO;
	
	@Autowired
	private ServicoPreAcordoItemDAO servicoPreAcordoItemDAO;
	
	@Autowired
	private ServicoPreAcordoCobrancaDAO servicoPreAcordoCobrancaDAO;
	
	@Autowired
	private ServicoPreAcordoChequesDAO servicoPreAcordoChequesDAO;
	
	@Autowired
	private ServicoPreAcordoNotaProDAO servicoPreAcordoNotaProDAO;
	
	@Autowired
	private ServicoAcordoDAO servicoAcordoDAO;	

	/**
	 * Retorna os Plano(s) de Pagamento com os respectivos valores de cada parcela 
	 * 
	 * @param valoresDoAcordo - Recebe o objeto ValoresDoAcordoTD carregado com os valores de Desconto Adiantamento 
	 * 							e Saldo Devedor atual.
	 * @param opcoesDoAcordo  - Recebe as opções do acordo (OPCAOACORDO)
	 * 
	 * @return List<PlanoDePagamentoTD> - Retorna a lista de planos de pagamento
	 */
	@Override
	public List<PlanoDePagamentoTD> listarPlanosDePagamentoAcordo(ValoresDoAcordoTD valoresDoAcordo, OpcoesAcordoTD opcoesDoAcordo) {
		
		// Builds one candidate plan per configured payment plan whose debt range fits the amount,
		// computing for each its discount, entrada and installment, and returns only the plans
		// whose installment reaches the configured minimum, in ascending number of installments.
		Validacoes.validarCampoObrigatorio(valoresDoAcordo, "Valores do Acordo");
		Validacoes.validarCampoObrigatorio(opcoesDoAcordo, "Op\u00e7\u00f5es do Acordo");		
			
			BigDecimal valorSelecionado = valoresDoAcordo.getValorSelecionado();  // Valor Selecionado (pelo usuário) na tela de negociação.
			BigDecimal valorEncargoCalculado = valoresDoAcordo.getEncargoCalculado();  // Valor dos Encargos calculados.
			BigDecimal valorEncargoBolsa = valoresDoAcordo.getEncargoBolsaCalculado();
			
			// All three amounts come from the Calcula_acordo outputs; if any is null the method
			// fails with the required "Valores do Acordo" message instead of computing plans.
			if ((valorSelecionado != null) && (valorEncargoCalculado != null) && (valorEncargoBolsa != null)) {
				
				// This total (selected value plus charges plus scholarship charges) is what the
				// plan query compares with each plan's debt range; e.g. 900.00 + 80.00 + 20.00 =
				// 1000.00 matches a plan configured for 500.00 to 1500.00.
				BigDecimal valorAcordoComEncargos = valorSelecionado.add(valorEncargoCalculado).add(valorEncargoBolsa);
				valorAcordoComEncargos.setScale(2, BigDecimal.ROUND_HALF_UP);
				
				List<DataMap> listaDeConfiguracoesDoPlano = consultaPlanosPagamentoBD(opcoesDoAcordo, valorAcordoComEncargos);
				List<PlanoDePagamentoTD> resultado = new ArrayList<PlanoDePagamentoTD>();
				
				String codPlanoPagamento = "";
				Short qtdParcelasPlano = (short) 0;
				String tipoDesconto = "";
				BigDecimal indiceDesconto = new BigDecimal("0.00");
				BigDecimal valorDescontoPlano = new BigDecimal("0.00");
				BigDecimal valorEntradaPlano = new BigDecimal("0.00");
				BigDecimal percentualEntrada = new BigDecimal("0.00");
				BigDecimal valorLiquidoAcordo = new BigDecimal("0.00");
				BigDecimal valorDescontoAdiantamento = new BigDecimal("0.00");
				BigDecimal valorDescontosSomados = new BigDecimal("0.00");
				BigDecimal valorParcela = new BigDecimal("0.00");
				BigDecimal valorMinimoParcela = new BigDecimal("0.00");
				Boolean aplicaEncargoPlano = true;
				Boolean acordoZeraEncargosEP = false;				
				
				// The query orders plans by number of installments, so the result list keeps that
				// ascending order minus the plans dropped by the minimum check.
				for (DataMap planoPagamento : listaDeConfiguracoesDoPlano) {

					codPlanoPagamento = planoPagamento.getString("codPlanoPagamento");
					qtdParcelasPlano = planoPagamento.getShort("qtdParcelas");
					tipoDesconto = planoPagamento.getString("tipoDesconto");
					indiceDesconto = planoPagamento.getBigDecimal("valorDesconto");
					percentualEntrada = planoPagamento.getBigDecimal("percentualEntrada");
					valorDescontoAdiantamento = valoresDoAcordo.getDescontoAdiantamentoCalculado();
					valorMinimoParcela = opcoesDoAcordo.getAcValorMinimoParcela();
					aplicaEncargoPlano = planoPagamento.getBoolean("aplicaEncargo");
					// Asked again for every plan; the shown alteraAcordoZeraEncargos body always
					// answers false, so the plan's aplicaEncargo flag alone decides whether
					// charges enter the financed value.
					acordoZeraEncargosEP = this.alteraAcordoZeraEncargos(new AcordoZeraEncargosTD()).isZeraEncargos(); 
					
					// Worked example with selected 1000.00, charges 50.00, aplicaEncargo true,
					// PERCENTUAL discount 0.05, prepayment discount 0.00, entrada 0.20 and 3
					// installments: liquid 1050.00, plan discount 52.50, entrada (1050.00 − 52.50)
					// × 0.20 = 199.50, installment (997.50 − 199.50) / 2 = 399.00. Scholarship
					// charges never enter this liquid value.
					valorLiquidoAcordo = calcularValorLiquidoAcordo(valorSelecionado, valorEncargoCalculado, aplicaEncargoPlano, acordoZeraEncargosEP);
					valorDescontoPlano = calcularValorDescontoPlano(tipoDesconto, indiceDesconto, valorLiquidoAcordo);
					valorDescontosSomados = valorDescontoAdiantamento.add(valorDescontoPlano);
					valorEntradaPlano = calcularValorEntradaPlano(percentualEntrada, valorLiquidoAcordo, valorDescontosSomados, qtdParcelasPlano);
					valorParcela = calcularValorDaParcela(qtdParcelasPlano, valorEntradaPlano, valorLiquidoAcordo, valorDescontosSomados);
					valorMinimoParcela = trataValorMinimoPermitidoParcela(valorMinimoParcela);
					
					// With a null or zero minimum the threshold is 0.00, so only a negative
					// installment is dropped, which happens when the summed discounts exceed the
					// liquid value.
					if (valorParcela.compareTo(valorMinimoParcela) >= 0) { // Verifica se o valor da Parcela é maior ou igual ao valor minimo definido nas opções do acordo
						// valorEntrada is not stored on the plan; listarParcelasDoPlanoDePagamento
						// later recomputes the entrada from percentualEntrada and the final value.
						PlanoDePagamentoTD planoDePagamentoCorrente = new PlanoDePagamentoTD();
						planoDePagamentoCorrente.setCodPlanoPagamento(codPlanoPagamento);
						planoDePagamentoCorrente.setQtdParcelas(qtdParcelasPlano);
						planoDePagamentoCorrente.setValorDesconto(valorDescontoPlano);
						planoDePagamentoCorrente.setPercentualEntrada(percentualEntrada);
						planoDePagamentoCorrente.setValorParcelaBase(valorParcela);
						// Stores the same decision calcularValorLiquidoAcordo used, so
						// listarParcelasDoPlanoDePagamento and efetivarAcordo later know whether
						// charges belonged to this plan's value.
						if ( aplicaEncargoPlano && !acordoZeraEncargosEP ) {
							planoDePagamentoCorrente.setAplicaEncargos(true);		
						} else {
							planoDePagamentoCorrente.setAplicaEncargos(false);
						}
												
						resultado.add(planoDePagamentoCorrente);
					}
				}
				return resultado;
			} else {
				throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Valores do Acordo"));
			}
	}

	/*
	 * 
	 * Trata o valor minino de parcela. Se encontrar valor null ou zero, 
	 * retorna ZERO.
	 * 
	 * @param BigDecimal - ValorMinimoParcela
	 * 
	 * @return BigDecimal - ValorMinimoParcela
	 * 
	 */
	private BigDecimal trataValorMinimoPermitidoParcela(
			BigDecimal valorMinimoParcela) {

		
		// Normalizes a missing or zero minimum to 0.00 so the compareTo in
		// listarPlanosDePagamentoAcordo never receives null.
		if ((valorMinimoParcela == null) || (valorMinimoParcela.compareTo(BigDecimal.ZERO) == 0) ){
			valorMinimoParcela = new BigDecimal("0.00");	
		} 
		return valorMinimoParcela;
	}
	
	/**
	 * Consulta a quantidade de parcelas do plano de pagamento com 
	 * maior número de parcelas.
	 * 
	 * @param Long - opcaoAcordo
	 * 
	 * @return List<DataMap> - Map maxParcelas = max(ppp.numParcelas) 
	 *      
	 */
	private List<DataMap> consultaPlanoPagamentoMaiorParcela(Long opcaoAcordo) {

		// Called by obterDadosAcordoImpressao to learn how many installment slots the printed
		// document must pad; the query takes the largest installment count among the plans of the
		// agreement option.
		StringBuilder queryMaxParcelas = new StringBuilder(
				"SELECT max(ppp.numParcelas) as maxParcelas " 
				+ "FROM PlanoPgtoPadrao as ppp join ppp.acordoPlanoPadraos app " 
				+ "WHERE app.id.opcaoAcordo = :opcaoAcordo");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("opcaoAcordo", opcaoAcordo);

		List<DataMap> maxParcelasPlanosPagamento = repositorio.buscarJPQLMap(queryMaxParcelas.toString(), params);

		// An empty result stops the printing with the same no-payment-plan message used by
		// consultaPlanosPagamentoBD.
		if (maxParcelasPlanosPagamento.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.acordo.nao.ha.plano.de.pagamento"));

		}

		return maxParcelasPlanosPagamento;
	}	

	/**
	 * Consulta os planos de pagamento de acordo com a faixa de débito, 
	 * e retornam as configurações de cada plano de pagamento necessarias para o cálculo 
	 * de cada parcela.
	 * 
	 * @param OpcoesAcordoTD - opcoesDoAcordo.
	 * @param BigDecimal - valorAcordoComEncargos.
	 * 
	 * @return List<DataMap> - Map.
	 *      
	 */	
	private List<DataMap> consultaPlanosPagamentoBD(OpcoesAcordoTD opcoesDoAcordo, BigDecimal valorAcordoComEncargos) {

		/* obs para comparar a faixa de negociacao é usado o valorSelecionado + o valorEncargoCalculado + o valorEncargoBolsa */
		StringBuilder queryPlanosDePagamentoAcordo = new StringBuilder(
				"SELECT ppp.planopag as codPlanoPagamento, " 
				+ "isNull(ppp.descPercValor, 0) as tipoDesconto, "
				+ "isNull(ppp.desconto, 0) as valorDesconto, " 
				+ "isNull(ppp.percententrada, 0) as percentualEntrada, " 
				+ "ppp.numParcelas as qtdParcelas, " 
				+ "isNull(app.aplicaEncargo, 'S') as aplicaEncargo "
				+ "FROM PlanoPgtoPadrao as ppp join ppp.acordoPlanoPadraos app " 
				+ "WHERE app.id.opcaoAcordo = :opcaoAcordo " 
				+ " and ppp.numParcelas > 0 " 
				+ "and ( (app.vrDividaMinimo is null and app.vrDividaMaximo is null) "
				+ "or (:valorAcordoComEncargos between app.vrDividaMinimo "
				+ "and app.vrDividaMaximo) ) " 
				+ "ORDER BY ppp.numParcelas asc");

		// A plan matches when both range limits are null, or when the amount lies between them
		// inclusive; numParcelas > 0 keeps the later divisions away from zero. The isNull defaults
		// make tipoDesconto '0', which calcularValorDescontoPlano treats as no discount, and
		// aplicaEncargo 'S'.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("opcaoAcordo", opcoesDoAcordo.getOpcaoAcordo());
		params.put("valorAcordoComEncargos", valorAcordoComEncargos);

		List<DataMap> listaDeConfiguracoesDoPlano = repositorio.buscarJPQLMap(queryPlanosDePagamentoAcordo.toString(), params);

		// An empty list aborts the whole listing with the no-payment-plan message rather than
		// returning an empty list of plans.
		if (listaDeConfiguracoesDoPlano.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.acordo.nao.ha.plano.de.pagamento"));

		}

		return listaDeConfiguracoesDoPlano;
	}
		
	/**
	 * Valida os encargos e zeraEncargosEP, retorna ou não o valor dos encargos como 
	 * parte do valor liquido para o cálculo do "Valor de Entrada" e "Valor da Parcela".
	 * 
	 * @param BigDecimal - valorSelecionado (valor selecionado pelo usuário na tela negociação).
	 * @param BigDecimal - valoEncargoCalculado (valor dos encargos calculado).
	 * @param Boolean - aplicaEncargos (configuração do plano de pagamento na opção do acordo).
	 * @param Boolean - zeraEncargosEP (indica se o acordo zera os encargos).
	 * 
	 * @return BigDecimal - valorLiquidoAcordo. 
	 * 
	 */	
	private BigDecimal calcularValorLiquidoAcordo(BigDecimal valorSelecionado, BigDecimal valoEncargoCalculado,
			Boolean aplicaEncargos, Boolean zeraEncargosEP) {

		// Example: selected 1000.00 and charges 50.00 give 1050.00 when the plan applies charges
		// and they are not zeroed, and 1000.00 otherwise. Scholarship charges are never added
		// here.
		return (aplicaEncargos && !zeraEncargosEP ) ? valorSelecionado.add(valoEncargoCalculado) : valorSelecionado;
	}

	/**
	 * Calcula o valor de cada parcela. Verifica se o plano de pagamento corrente possui entrada
	 * através do valor de entrada, e então realiza o cálculo netas condições. Caso não, apenas
	 * dividi o valor liquido entre a quantidade de parcelas. 
	 * 
	 * @param Short - qtdParcelasPlano (número de parcelas do plano de pagamento).
	 * @param BigDecimal - valorEntradaPlano (valor de entrada do plano de pagamento).
	 * @param BigDecimal - valorLiquidoAcordo (valor selecionado acrescido (ou não) dos encargos).
	 * @param BigDecimal - valorDescontosSomados (soma dos descontos aplicados).
	 *  
	 * @return BigDecimal - valorParcela. 
	 */		
	@Override
	public BigDecimal calcularValorDaParcela(Short qtdParcelasPlano, BigDecimal valorEntradaPlano, 
											 BigDecimal valorLiquidoAcordo, 
											 BigDecimal valorDescontosSomados) {

		// Public so other services can reuse the same split; the result is always rounded half up
		// to two decimals.
		BigDecimal valorParcela = new BigDecimal("0.00");
		
		// Discounts are removed before splitting, so they are shared across all installments
		// instead of reducing only one.
		BigDecimal valorLiquidoAcordoComDescontos = valorLiquidoAcordo.subtract(valorDescontosSomados);
			
		if (temEntrada(valorEntradaPlano)) {
			// A one-installment plan with an entrada pays the whole discounted value at once;
			// calcularValorEntradaPlano returns 0.00 for such plans, so from
			// listarPlanosDePagamentoAcordo this branch is not reached with a single installment.
			if (qtdParcelasPlano == 1) {
				valorParcela = valorLiquidoAcordoComDescontos;
			} else if (qtdParcelasPlano > 1) {
				// The entrada is the first installment, so the remainder is divided over qtd − 1:
				// (997.50 − 199.50) / 2 = 399.00. divide without a scale keeps the dividend's
				// scale and rounds half up.
				BigDecimal dividendoAux = valorLiquidoAcordoComDescontos.subtract(valorEntradaPlano);
				BigDecimal divisorAux = new BigDecimal((short) (qtdParcelasPlano - 1));
				valorParcela = dividendoAux.divide(divisorAux, BigDecimal.ROUND_HALF_UP);
			}
		} else if (qtdParcelasPlano > 0) { //Verifica se a quantidade de parcelas é maior que 0, para não dividir por 0 caso não exista Plano de Pagamento na opção do Acordo.
			
			// Without an entrada the discounted value is divided by all installments, e.g. 900.00
			// / 3 = 300.00; a non-positive count leaves the result at 0.00.
			BigDecimal dividendoAux = valorLiquidoAcordoComDescontos;
			BigDecimal divisorAux = new BigDecimal(qtdParcelasPlano);
			
			valorParcela = dividendoAux.divide(divisorAux, BigDecimal.ROUND_HALF_UP);
		}

		return valorParcela.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Calcula o valor de desconto do plano de pagamento de acordo com o tipo de desconto (PERCENTUAL ou VALOR).
	 * 
	 * @param String - tipoDesconto (indica se o desconto é percentual ou por valor definido em real).
	 * @param BigDecimal - indiceDesconto (valor numérico do desconto, podendo representar um percentual ou valor em real).
	 * @param BigDecimal - valorLiquidoAcordo (valor utilizado para calcular o percentual de desconto).
	 *  
	 * @return BigDecimal - valorDescontoPlanoCalculado. 
	 */	
	private BigDecimal calcularValorDescontoPlano(String tipoDescontoPlano, BigDecimal indiceDescontoPlano, BigDecimal valorLiquidoAcordo) {

		BigDecimal valorDescontoPlanoCalculado = new BigDecimal("0.00");
		
		// The type is trimmed and upper-cased, so " percentual " matches; any other text,
		// including the '0' default from the plan query, yields a 0.00 discount.
		tipoDescontoPlano = tipoDescontoPlano.trim().toUpperCase();
		
		if (tipoDescontoPlano.equals("PERCENTUAL")) {
			// The percentage is a fraction applied directly: 1050.00 × 0.05 = 52.5000, rounded
			// half up to 52.50 on return. A VALOR discount is taken as-is, e.g. 30 becomes 30.00.
			valorDescontoPlanoCalculado = valorLiquidoAcordo.multiply(indiceDescontoPlano);
		} else if (tipoDescontoPlano.equals("VALOR")) {
			valorDescontoPlanoCalculado = indiceDescontoPlano;
		} else {
			valorDescontoPlanoCalculado = new BigDecimal("0.00");
		}
			
		return valorDescontoPlanoCalculado.setScale(2, BigDecimal.ROUND_HALF_UP);
	}
	
	/**
	 * Calcula o valor da entrada do plano de pagamento, encontra plano de pagamento a vista, retorna
	 * o valor da BigDecimal ZERO.
	 * 
	 * @param BigDecimal - percentualEntradaPlano (percentual de entrada cadastrada no plano de pagamento).
	 * @param BigDecimal - valorLiquidoAcordo (valor selecionado pelo usuário acrescido (ou não) dos encargos).
	 * @param BigDecimal - valorDescontosSomados (soma do valor descontado atualmente (se tiver) com o valor de desconto, calculado, do plano).
	 * @param Short - qtdParcelasPlano (número de parcelas vinculadas ao plano de pagamento).
	 *  
	 * @return BigDecimal valorEntradaPlanoCalculado.
	 */
	private BigDecimal calcularValorEntradaPlano(BigDecimal percentualEntradaPlano, BigDecimal valorLiquidoAcordo,
			BigDecimal valorDescontosSomados, Short qtdParcelasPlano) {

		BigDecimal valorEntradaPlanoCalculado = new BigDecimal("0.00");
		
		// Only a non-null, non-zero percentage creates an entrada; it applies to the value after
		// discounts, e.g. (1050.00 − 52.50) × 0.20 = 199.50, and a one-installment plan gets 0.00.
		if(temEntrada(percentualEntradaPlano)) {
			BigDecimal valorLiquidoAcordoAux = valorLiquidoAcordo.subtract(valorDescontosSomados);
			if(qtdParcelasPlano == 1){ //Verifica se o Plano de Pagamento é a vista.
				valorEntradaPlanoCalculado = new BigDecimal("0.00");
			}else {
				valorEntradaPlanoCalculado = valorLiquidoAcordoAux.multiply(percentualEntradaPlano);
			}
		} 
		
		return valorEntradaPlanoCalculado.setScale(2, BigDecimal.ROUND_HALF_UP);
	}
	
	private BigDecimal zeroSeNull(BigDecimal numero) {
		return (numero == null) ? BigDecimal.ZERO : numero; 
	}
	
	/**
	 * Null becomes zero; otherwise the value is rounded to cents with HALF_EVEN, unlike the
	 * HALF_UP and HALF_DOWN used elsewhere in this class: 2.345 becomes 2.34 and 2.355 becomes
	 * 2.36.
	 */
	private BigDecimal arredondarBigDecimal(BigDecimal arrendondar) {
		return (arrendondar == null) ? BigDecimal.ZERO : arrendondar.setScale(2, BigDecimal.ROUND_HALF_EVEN);
	}

	/**
	 * Monta as parcelas do plano de pagamento selecionado, somando os
	 * encargos progressivos de cada parcela e, quando pedido, igualando o
	 * valor das parcelas.
	 */
	@Override
	public List<ParcelaPlanoDePagamentoTD> listarParcelasDoPlanoDePagamento(
			ValoresDoAcordoTD valoresDoAcordo,
			OpcoesAcordoTD opcoesDoAcordo, 
			PlanoDePagamentoTD planoDePagamentoSelecionado) {

		// Builds the installment list shown for the chosen plan: it splits the final value with
		// the entrada rules, adds a per-day progressive charge to each installment when enabled,
		// optionally evens out the installments, and stamps agreement-wide totals on every row.
		Validacoes.validarCampoObrigatorio(valoresDoAcordo, "Valores do Acordo");
		Validacoes.validarCampoObrigatorio(planoDePagamentoSelecionado,
				"Plano de Pagamento Selecionado");
		Validacoes.validarCampoObrigatorio(opcoesDoAcordo,
				"Opções do Acordo");

		List<ParcelaPlanoDePagamentoTD> retorno = new ArrayList<ParcelaPlanoDePagamentoTD>();
		BigDecimal valor = null;
		Boolean temEncProg = opcoesDoAcordo.getEncProg();
		String tipoCalculo = opcoesDoAcordo.getTipoCalculo();
		BigDecimal indiceEncargoProgressivo = opcoesDoAcordo.getValorEnc();
		Boolean temParcelasIguais = opcoesDoAcordo.getParcIguais();
		Short qtdDiasPrimeiroVencimento = opcoesDoAcordo.getAcDiasPrimVenc();
		BigDecimal encargo = BigDecimal.ZERO;
		BigDecimal totalEncargo = BigDecimal.ZERO;
		// The first due date is today without time plus acDiasPrimVenc days, moved off a weekend
		// by tratarFimDeSemana. Later installments are whole months after it, built by
		// retornaDataDaquiQuantidadeMeses on clones, so adding months never changes this base
		// date.
		Date dataAcordo = servicoData.getDataCorrenteSemHoraDate();
		Calendar dataVencimento = Calendar.getInstance();
		dataVencimento.setTime(dataAcordo);
		dataVencimento.add(Calendar.DATE, qtdDiasPrimeiroVencimento);
		Calendar data = dataVencimento;
		data = CalculadoraData.tratarFimDeSemana(data);
		Short qtdParcelas = planoDePagamentoSelecionado.getQtdParcelas();
		BigDecimal valorEntradaPlano = planoDePagamentoSelecionado
				.getValorEntrada();
		BigDecimal valorDescontoPlano = planoDePagamentoSelecionado
				.getValorDesconto();
		BigDecimal descontoAdiantamento = valoresDoAcordo
				.getDescontoAdiantamentoCalculado();
		BigDecimal descontosTotais = valorDescontoPlano
				.add(descontoAdiantamento);
		BigDecimal valorLiquidoAcordo = null;
		// Charges join the financed value only when the plan was marked aplicaEncargos, and here
		// the scholarship charges come with them, unlike calcularValorLiquidoAcordo.
		if (planoDePagamentoSelecionado.isAplicaEncargos()) {
			valorLiquidoAcordo = valoresDoAcordo.getValorSelecionado()
					.add(valoresDoAcordo.getEncargoCalculado())
					.add(valoresDoAcordo.getEncargoBolsaCalculado());
		} else {
			valorLiquidoAcordo = valoresDoAcordo.getValorSelecionado();
		}
		if (!Validacoes.ehNullOuVazio(planoDePagamentoSelecionado
						.getHonorarioDeTerceiro())
				&& !Validacoes.ehNullOuVazio(planoDePagamentoSelecionado
						.getHonorarioDeTerceiro())) {
			// Third-party fees carried by the plan are financed together with the rest of the
			// value.
			valorLiquidoAcordo = valorLiquidoAcordo.add(planoDePagamentoSelecionado
					.getHonorarioDeTerceiro());
		}
		// Example: selected 1000.00 plus charges 50.00 minus discounts 52.50 gives valorFinal
		// 997.50, the amount the installments must add up to before progressive charges.
		BigDecimal valorFinal = valorLiquidoAcordo.subtract(descontosTotais);
		// With one installment PARCELASmenosUM is 0 and PARCELASmenosDOIS is −1; the formulas
		// below still work, e.g. with an entrada e the last installment becomes valorFinal − e + e
		// = valorFinal.
		BigDecimal PARCELAS = new BigDecimal(qtdParcelas);
		BigDecimal PARCELASmenosUM = new BigDecimal(qtdParcelas - 1);
		BigDecimal PARCELASmenosDOIS = new BigDecimal(qtdParcelas - 2);
		// Without an entrada every installment gets valorFinal / qtd rounded half down to cents
		// and the last takes the remainder: 1000.00 in 3 gives 333.33, 333.33 and 1000.00 − 2 ×
		// 333.33 = 333.34.
		BigDecimal valorPrimeiraParcela = valorFinal.divide(PARCELAS, 2,
				RoundingMode.HALF_DOWN);
		BigDecimal valorParcelaIdeal = valorPrimeiraParcela.setScale(2,
				RoundingMode.HALF_DOWN);
		BigDecimal valorUltimaParcela = valorFinal.setScale(2,
				RoundingMode.HALF_DOWN).subtract(
				PARCELASmenosUM.multiply(valorParcelaIdeal));
		// A entrada é sempre calculada pelo percentual de entrada do plano
		valorEntradaPlano = valorFinal.multiply(planoDePagamentoSelecionado
				.getPercentualEntrada());
		// With an entrada the first installment is the entrada, the middle ones share the rest
		// over qtd − 1, and the last absorbs rounding: 1000.00 at 0.10 gives 100.00, then 900.00 /
		// 2 = 450.00, and the last 1000.00 − 100.00 − 1 × 450.00 = 450.00.
		if (temEntrada(valorEntradaPlano)) {
			valorPrimeiraParcela = valorEntradaPlano.setScale(2,
					RoundingMode.HALF_DOWN);
			// Dividindo o valor restante após a entrada pelas demais parcelas
			if (qtdParcelas == 1) {
				valorParcelaIdeal = valorPrimeiraParcela;
			} else {
				valorParcelaIdeal = valorFinal.subtract(valorPrimeiraParcela)
						.divide(PARCELASmenosUM, 2, RoundingMode.HALF_DOWN).setScale(2,
								RoundingMode.HALF_DOWN);
			}
			valorUltimaParcela = valorFinal.setScale(2, RoundingMode.HALF_DOWN)
					.subtract(valorPrimeiraParcela)
					.subtract(PARCELASmenosDOIS.multiply(valorParcelaIdeal));
		}
		// prestacao is the base of each percentage charge; it stays at valorParcelaIdeal and
		// switches to valorUltimaParcela only on the last row, so the entrada row's charge is also
		// computed on valorParcelaIdeal.
		BigDecimal prestacao = valorParcelaIdeal;
		int dias = 0;
		int mes = 0;
		// Soma das parcelas já com encargo, usada para igualar o valor das
		// parcelas
		BigDecimal totalParcelasEncargo = BigDecimal.ZERO;
		// Each pass builds one installment: due date, progressive charge, value, then appends it.
		// mes counts months from the first due date and is incremented after use, so row 2 falls
		// one month after row 1.
		for (int linha = 1; linha <= qtdParcelas; linha++) {
			int parcela = linha;
			if (temEncProg) {
				if (linha > 1) {
					dataVencimento = retornaDataDaquiQuantidadeMeses(mes,
							data);
				}
				dataVencimento = CalculadoraData
						.tratarFimDeSemana(dataVencimento);
				Calendar calDataAcordo = Calendar.getInstance();
				calDataAcordo.setTime(dataAcordo);
				// Days are counted from the agreement date, not from the first due date, so even
				// the first installment carries acDiasPrimVenc days of charge.
				dias = CalculadoraData.calcularDiferencaEmDiasEntreDatas(
						calDataAcordo, dataVencimento);
				// Na última parcela o encargo incide sobre o valor dela
				if (linha == qtdParcelas) {
					prestacao = valorUltimaParcela;
				}
				BigDecimal cem = new BigDecimal(100);
				// PERCENTUAL treats valorEnc as a daily fraction of the installment, VALOR as a
				// fixed amount per day; any other type means no charge. Example: 333.33 × 0.001 ×
				// 30 days = 9.9999, which becomes 10.00 when rounded half down; VALOR 0.50 over 30
				// days gives 15.00.
				if (tipoCalculo.equalsIgnoreCase("PERCENTUAL")) {
					encargo = (prestacao.multiply(indiceEncargoProgressivo))
							.multiply(new BigDecimal(dias));
				} else if (tipoCalculo.equalsIgnoreCase("VALOR")) {
					encargo = indiceEncargoProgressivo
							.multiply(new BigDecimal(dias));
				} else {
					encargo = BigDecimal.ZERO;
				}
			} else {
				encargo = BigDecimal.ZERO;
				dataVencimento = retornaDataDaquiQuantidadeMeses(mes, data);
				dataVencimento = CalculadoraData
						.tratarFimDeSemana(dataVencimento);
			}
			// Dividir o valor do plano nas parcelas definidas
			if (linha < qtdParcelas) {
				// Each value is installment plus charge, each rounded half down to cents before
				// adding; row 1 uses the entrada instead of the ideal installment when there is
				// one.
				if (!temEntrada(valorEntradaPlano)) {
					valor = prestacao.setScale(2, RoundingMode.HALF_DOWN).add(
							encargo.setScale(2, RoundingMode.HALF_DOWN));
				} else {
					if (linha == 1) {
						valor = valorEntradaPlano.setScale(2,
								RoundingMode.HALF_DOWN).add(
								encargo.setScale(2, RoundingMode.HALF_DOWN));
					} else {
						valor = prestacao.setScale(2, RoundingMode.HALF_DOWN)
								.add(encargo.setScale(2, RoundingMode.HALF_DOWN));
					}
				}
			} else {
				// A última parcela recebe o restante do valor
				valor = valorUltimaParcela.setScale(2, RoundingMode.HALF_DOWN)
						.add(encargo.setScale(2, RoundingMode.HALF_DOWN));
			}
			// Running totals: totalParcelasEncargo feeds the equal-installment pass below, and
			// totalEncargo the totals set on every row after the loop.
			totalParcelasEncargo = totalParcelasEncargo.add(valor);
			totalEncargo = totalEncargo.add(encargo);
			
			// The installment count as a Long, compared with each row's parcela number in the
			// equalizing loop to recognise the last installment.
			Long parcelaL = new Long(qtdParcelas);
			mes++;
			ParcelaPlanoDePagamentoTD parcelaCorrenteTD = new ParcelaPlanoDePagamentoTD(
					new Long(parcela), valor, dataVencimento.getTime());
			// Every row carries the same agreement-wide figures (original value, charges,
			// scholarship charges, discounts); only number, value and due date differ per row.
			parcelaCorrenteTD.setValorOriginal(valoresDoAcordo
					.getValorSelecionado());
			parcelaCorrenteTD.setEncargoCalculado(valoresDoAcordo
					.getEncargoCalculado());
			parcelaCorrenteTD.setEncargoBolsa(valoresDoAcordo
					.getEncargoBolsaCalculado());
			parcelaCorrenteTD.setDescontoCalculado(descontosTotais);
			retorno.add(parcelaCorrenteTD);
			// Runs once, after the last row is appended: the sum including charges is re-split and
			// valorTotalParcela is overwritten on every row. Example without entrada: rows 340.00,
			// 350.00 and 360.00 sum 1050.00, giving 350.00 each and a last of 1050.00 − 2 × 350.00
			// = 350.00.
			if (temParcelasIguais && linha == qtdParcelas) {
				if (temEntrada(valorEntradaPlano)) {
					valorEntradaPlano = totalParcelasEncargo.multiply(planoDePagamentoSelecionado.getPercentualEntrada());
					// Dividindo o valor restante após a entrada pelas demais parcelas
					if (qtdParcelas == 1) {
						valorParcelaIdeal = valorEntradaPlano;
					} else {
						valorParcelaIdeal = totalParcelasEncargo.subtract(valorEntradaPlano)
								.divide(PARCELASmenosUM, 2, RoundingMode.HALF_DOWN);
					}
					valorUltimaParcela = totalParcelasEncargo.setScale(2, RoundingMode.HALF_DOWN)
							.subtract(PARCELASmenosDOIS.multiply(valorParcelaIdeal))
							.subtract(valorEntradaPlano);
				} else {
					valorParcelaIdeal = totalParcelasEncargo
							.divide(PARCELAS, 2, RoundingMode.HALF_DOWN);
					valorUltimaParcela = totalParcelasEncargo.setScale(2, RoundingMode.HALF_DOWN)
							.subtract(PARCELASmenosUM.multiply(valorParcelaIdeal));
				}
				// Consolidar todas as parcelas com o mesmo valor...
				for (ParcelaPlanoDePagamentoTD p : retorno) {
					p.setValorTotalParcela(valorParcelaIdeal);
					// The entrada row keeps the recomputed entrada and the last row the remainder;
					// every other row stays at the new valorParcelaIdeal.
					if (temEntrada(valorEntradaPlano) && p.getParcela()
					.equals(1l)) {
						p.setValorTotalParcela(valorEntradaPlano);
					}
					// A última parcela recebe o restante do arredondamento
					if (p.getParcela().equals(parcelaL)) {
						p.setValorTotalParcela(valorUltimaParcela);
					}
				}
			}
		}
		// Every row gets the same totals: progressive charges summed over all rows, total charges
		// = encargoCalculado + encargoBolsa + progressive, and valorFinal = selected − discounts +
		// total charges. Example: 1000.00 − 52.50 + (50.00 + 0.00 + 30.00) = 1027.50.
		for (ParcelaPlanoDePagamentoTD p : retorno) {
			p.setTotalEncargosProgressivosPlano(totalEncargo);
			p.setTotalEncargo(valoresDoAcordo.getEncargoCalculado()
					.add(valoresDoAcordo.getEncargoBolsaCalculado())
					.add(totalEncargo));
			p.setValorFinal(valoresDoAcordo.getValorSelecionado()
					.subtract(descontosTotais).add(p.getTotalEncargo()));
		}
		return retorno;
	}

	private boolean isUltimaParcela(Short qtdParcelas, int parcelaCorrente) {
		// The Short count is unboxed for the comparison, so a null count throws instead of
		// answering false.
		if (parcelaCorrente == qtdParcelas) {
			return true;
		}
		return false;
	}

	private BigDecimal calcularTotalEncargosProgressivos(BigDecimal valorEntradaPlano, Short qtdParcelasPlano,
			BigDecimal valorParcelaBase, Short qtdDiasPrimeiroVencimento, String tipoCalculoEncargoProgressivo,
			BigDecimal indiceEncargoProgressivo) {
		// Recomputes the progressive charges of a whole plan for efetivarAcordo and
		// efetivarAcordoNaoOnline, which book the sum as agreement charges. Unlike
		// listarParcelasDoPlanoDePagamento, the reference date is Calendar.getInstance() with
		// time, and installment amounts come from the plan's entrada and valorParcelaBase.
		BigDecimal totalEncargosProgressivosCalculado = new BigDecimal("0.00");
		Short qtdDiasAposDataPrimeiroVencimento = new Short("0");
		BigDecimal valorParcelaCorrente = new BigDecimal("0.00");
		Calendar dataAcordo = Calendar.getInstance();
		Calendar dataPrimeiroVencimento = Calendar.getInstance();
		dataPrimeiroVencimento.add(Calendar.DATE, qtdDiasPrimeiroVencimento);
		dataPrimeiroVencimento = CalculadoraData.tratarFimDeSemana(dataPrimeiroVencimento);
		Calendar dataVencimentoParcelaCorrente = new GregorianCalendar();
		int parcelaCorrente = 1;
		int mesesPassados = 0;
		while (parcelaCorrente <= qtdParcelasPlano) {
			if (parcelaCorrente == 1) {
				dataVencimentoParcelaCorrente.setTime(dataPrimeiroVencimento.getTime());
			}
			if (parcelaCorrente > 1) {
				dataVencimentoParcelaCorrente = retornaDataDaquiQuantidadeMeses(mesesPassados,
						dataPrimeiroVencimento);
			}
			dataVencimentoParcelaCorrente = CalculadoraData.tratarFimDeSemana(dataVencimentoParcelaCorrente);
			// Days from now to each weekend-adjusted due date, cast to short; installment 1 uses
			// the first due date and later ones add whole months to it.
			qtdDiasAposDataPrimeiroVencimento = (short) CalculadoraData.calcularDiferencaEmDiasEntreDatas(dataAcordo,
					dataVencimentoParcelaCorrente);
			// A primeira parcela é a entrada, quando houver
			if (parcelaCorrente == 1 && temEntrada(valorEntradaPlano)) {
				valorParcelaCorrente = valorEntradaPlano;
			} else {
				valorParcelaCorrente = valorParcelaBase;
			}
			// The helper throws for a null or unknown type, whereas
			// listarParcelasDoPlanoDePagamento treats an unknown type as no charge.
			BigDecimal valorEncargoProgressivoParcelaCorrente = calcularEncargosProgressivosParcelaCorrente(
					tipoCalculoEncargoProgressivo, indiceEncargoProgressivo, valorParcelaCorrente,
					qtdDiasAposDataPrimeiroVencimento);
			totalEncargosProgressivosCalculado = totalEncargosProgressivosCalculado
					.add(valorEncargoProgressivoParcelaCorrente);
			parcelaCorrente++;
			mesesPassados++;
		}
		// Example: base 300.00, PERCENTUAL 0.001 and installments 30, 61 and 89 days away give
		// 9.00 + 18.30 + 26.70 = 54.00, rounded HALF_EVEN to cents.
		return arredondarBigDecimal(totalEncargosProgressivosCalculado);
	}

	/**
	 * Retorna uma cópia da data informada acrescida da quantidade de meses.
	 */
	public static Calendar retornaDataDaquiQuantidadeMeses(int quantidadeMeses, Calendar dataAcrescentar) {
		// Cloning leaves the caller's base date untouched, so callers can keep adding n months to
		// the same base; Calendar.add clamps the day, e.g. 31 January plus one month gives the
		// last day of February.
		Calendar dataRetornar = (Calendar) dataAcrescentar.clone();
		dataRetornar.add(Calendar.MONTH, quantidadeMeses);
		return dataRetornar;
	}

	private BigDecimal calcularEncargosProgressivosParcelaCorrente(String tipoCalculoEncargoProgressivo,
			BigDecimal indiceEncargoProgressivo, BigDecimal valorParcela, Short qtdDiasAposDataPrimeiroVencimento) {
		BigDecimal valorEncargoProgressivoCalculado = new BigDecimal("0.00");
		// VALOR charges index × days and ignores the installment; PERCENTUAL charges installment ×
		// index × days; a null or any other type fails with the progressive-charge configuration
		// message. Example: VALOR 0.50 over 30 days gives 15.00, PERCENTUAL 0.001 on 300.00 over
		// 30 days gives 9.00.
		if (tipoCalculoEncargoProgressivo != null && isTipoEncargoPorValor(tipoCalculoEncargoProgressivo)) {
			valorEncargoProgressivoCalculado = indiceEncargoProgressivo
					.multiply(new BigDecimal(qtdDiasAposDataPrimeiroVencimento));
		} else {
			if (tipoCalculoEncargoProgressivo == null || !isTipoEncargoPorPercentual(tipoCalculoEncargoProgressivo)) {
				throw new LyceumException(
						MensagemLyceum.get("aonline.financeiro.acordo.erro.configuracao.tipo.encargo.progressivo"));
			}
			BigDecimal multiplicandoAux = valorParcela.multiply(indiceEncargoProgressivo);
			BigDecimal multiplicadorAux = new BigDecimal(qtdDiasAposDataPrimeiroVencimento);
			valorEncargoProgressivoCalculado = multiplicandoAux.multiply(multiplicadorAux);
		}
		return valorEncargoProgressivoCalculado;
	}

	private boolean isTipoEncargoPorPercentual(String tipoEncargo) {
		// The type is trimmed and upper-cased before comparing, matching the tolerance used in
		// calcularValorDescontoPlano.
		return tipoEncargo.trim().toUpperCase().equals("PERCENTUAL");
	}

	private boolean isTipoEncargoPorValor(String tipoEncargo) {
		return tipoEncargo.trim().toUpperCase().equals("VALOR");
	}

	private BigDecimal calcularValorUltimaParcela(BigDecimal valorLiquidoAcordo, BigDecimal valorEntradaPlano,
			BigDecimal valorDescontosSomados, Short qtdParcelasPlano) {
		// Removes the discounts and lets valorUltimaParcela put the rounding remainder on the last
		// installment.
		BigDecimal valorLiquidoAcordoAux = valorLiquidoAcordo.subtract(valorDescontosSomados);
		return valorUltimaParcela(valorEntradaPlano, qtdParcelasPlano, valorLiquidoAcordoAux);
	}

	/**
	 * A última parcela recebe o que resta depois das demais parcelas (e da
	 * entrada, quando houver).
	 */
	private BigDecimal valorUltimaParcela(BigDecimal valorEntradaPlano, Short qtdParcelasPlano,
			BigDecimal valorLiquidoAcordoDescontado) {
		// With an entrada: ideal = (value − entrada) / (n − 1); the last is value − ideal × (n −
		// 2) − entrada. Example: 1000.00, entrada 100.00, 3 installments → ideal 450.00, last
		// 1000.00 − 450.00 − 100.00 = 450.00.
		if (temEntrada(valorEntradaPlano)) {
			BigDecimal valorParcelaIdeal = valorLiquidoAcordoDescontado.subtract(valorEntradaPlano)
					.divide(new BigDecimal(qtdParcelasPlano - 1), RoundingMode.HALF_UP);
			BigDecimal totalJaPago = valorParcelaIdeal.multiply(new BigDecimal(qtdParcelasPlano - 2));
			totalJaPago = totalJaPago.add(valorEntradaPlano);
			return valorLiquidoAcordoDescontado.subtract(totalJaPago);
		}
		// Without an entrada: ideal = value / n rounded half up at the dividend's scale; the last
		// takes what remains, e.g. 1000.00 in 3 → 333.33 each and last 1000.00 − 666.66 = 333.34.
		BigDecimal valorParcelaIdeal = valorLiquidoAcordoDescontado.divide(new BigDecimal(qtdParcelasPlano),
				RoundingMode.HALF_UP);
		BigDecimal totalJaPago = valorParcelaIdeal.multiply(new BigDecimal(qtdParcelasPlano - 1));
		return valorLiquidoAcordoDescontado.subtract(totalJaPago);
	}

	private boolean temEntrada(BigDecimal valorEntradaPlano) {
		// Any non-zero value counts, including negatives; null and any zero such as 0.00 mean no
		// entrada. It is also used as a plain non-zero test, e.g. on acValorMaximo.
		if (valorEntradaPlano != null && valorEntradaPlano.compareTo(BigDecimal.ZERO) != 0) {
			return true;
		}
		return false;
	}
	
	@EP(substitui = true)
	public AcordoZeraEncargosTD alteraAcordoZeraEncargos(AcordoZeraEncargosTD acordoZeraEncargos) {
		
		// The shown body always answers false, so within this class charges are removed only when
		// a plan's aplicaEncargo flag is off.
		acordoZeraEncargos.setZeraEncargos(false);
		return acordoZeraEncargos;
	}

   @Override
   @Transactional
   public ValoresDoAcordoTD definirCobrancasQueSeraoAcordadasECalcularAcordo(AcordoOnLineTD acordoOnLineTD) {

      // Person and student must be present before anything is staged; the person only needs to be
      // non-null here.
      validaPessoa(acordoOnLineTD.getCodPessoa());

      validaAluno(acordoOnLineTD.getCodAluno());

      // Rebuilds the open charges on the server and rejects the request if any submitted charge is
      // not among them, so only charges the system considers open can be priced.
      validaListaSelecionadaVsListaOriginal(acordoOnLineTD.getListaDeCobrancaEmAberto(),
         acordoOnLineTD.getCodPessoa(), acordoOnLineTD.getCodAluno(), acordoOnLineTD.getAno(),
            acordoOnLineTD.getMes(), acordoOnLineTD.getOpcoesDoAcordo());

      // The SPID ties the auxiliary rows to this database session; Calcula_acordo receives only
      // this id, the responsible party and the date, so the charges it prices are exactly those
      // inserted under it.
      String sessaoId = databaseUtil.getCurrentSPID();

      // Clearing first removes rows left by an earlier calculation in the same session, which
      // would otherwise be priced together with the new selection.
      servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

      servicoFinanceiroAuxiliar.insereListaCobrancasASeremAcordadasItensAux(
         acordoOnLineTD.getListaDeCobrancaEmAberto(), sessaoId);

      OpcoesAcordoTD opcoesDoAcordo = acordoOnLineTD.getOpcoesDoAcordo();

      String respFinanceiro = opcoesDoAcordo.getRespFinanceiro();

      Calcula_acordo.Params pars = new Calcula_acordo.Params();
      pars.setP_sessao_id(sessaoId);
      pars.setP_resp(respFinanceiro);
      pars.setP_data_acordo(servicoData.getDataCorrenteSemHoraDate());

      try {
         // Any failure of the procedure is rethrown with the calculation-error message carrying
         // the cause.
         Calcula_acordo.execute(repositorio, pars);
      } catch (Throwable e) {
         throw new LyceumException(
            MensagemLyceum.getReplace("aonline.financeiro.acordo.erro.calculando.acordo", e.getCause()));
      }

      // Outputs: p_valor_base is the selected value of the staged charges, p_valor_encargo the
      // charges, p_valor_encargo_bolsa the scholarship charges and p_valor_desconto the prepayment
      // discount.
      BigDecimal valorSelecionado = pars.getP_valor_base();

      BigDecimal encargoCalculado = pars.getP_valor_encargo();
      BigDecimal encargoBolsaCalculado = pars.getP_valor_encargo_bolsa();
      // The discount is made positive with abs() so it can be subtracted below whatever sign the
      // procedure returns.
      BigDecimal descontoAdiantamentoCalculado = pars.getP_valor_desconto().abs();
      
      // The rows are removed again once the outputs are read, so the session holds no staged
      // charges after the call returns.
      servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

      BigDecimal acValorMaximo = opcoesDoAcordo.getAcValorMaximo();
      BigDecimal acValorMinimo = opcoesDoAcordo.getAcValorMinimo();
      BigDecimal acValorMinimoParcela = opcoesDoAcordo.getAcValorMinimoParcela();

      // Example: base 1000.00, charges 50.00, scholarship charges 10.00 and discount −20.00 give
      // 1000.00 + 60.00 − 20.00 = 1040.00.
      BigDecimal valorFinalAcordo = valorSelecionado.add(encargoCalculado.add(encargoBolsaCalculado))
         .subtract(descontoAdiantamentoCalculado);
      BigDecimal totalEncargo = encargoCalculado.add(encargoBolsaCalculado);

      // The maximum is enforced only when it is set and non-zero (temEntrada works as a non-zero
      // test), the minimum whenever it is set; both compare the base value without charges.
      if ( (acValorMaximo != null) && valorSelecionado.compareTo(acValorMaximo) > 0 && temEntrada(acValorMaximo)) {
         throw new LyceumException(
            MensagemLyceum.getReplace("aonline.financeiro.acordo.valor.selecionado.maior.que.maximo.permitido", acValorMaximo));
      }
      else if ( (acValorMinimo != null) && valorSelecionado.compareTo(acValorMinimo) < 0) {
         throw new LyceumException(
            MensagemLyceum.getReplace("aonline.financeiro.acordo.valor.selecionado.menor.que.minimo.permitido", acValorMinimo));
      }

      // The fourth constructor argument is always zero here, and the option's minimum installment
      // travels with the result.
      return new ValoresDoAcordoTD(valorSelecionado, encargoCalculado, encargoBolsaCalculado,
         BigDecimal.ZERO, totalEncargo, descontoAdiantamentoCalculado, acValorMinimoParcela, valorFinalAcordo);

   }

   @Override
   @Transactional
   public Long efetivarAcordo(AcordoOnLineTD acordoOnLineTD, String origemAcordo) {

      // The identity and charge-list checks run again at this step, so a request altered after the
      // calculation is still rejected.
      validaPessoa(acordoOnLineTD.getCodPessoa());

      validaAluno(acordoOnLineTD.getCodAluno());

      validaListaSelecionadaVsListaOriginal(acordoOnLineTD.getListaDeCobrancaEmAberto(),
         acordoOnLineTD.getCodPessoa(), acordoOnLineTD.getCodAluno(), acordoOnLineTD.getAno(),
            acordoOnLineTD.getMes(), acordoOnLineTD.getOpcoesDoAcordo());

      OpcoesAcordoTD opcoesDoAcordo = acordoOnLineTD.getOpcoesDoAcordo();

      String sessaoId = databaseUtil.getCurrentSPID();

      Date dtHoje = servicoData.getDataCorrenteSemHoraDate();

      ValoresDoAcordoTD valoresDoAcordo = acordoOnLineTD.getValoresDoAcordo();

      PlanoDePagamentoTD planoDePagamentoSelecionado = acordoOnLineTD.getPlanoDePagamentoSelecionado();

      BigDecimal encargoProgressivoCalculado = BigDecimal.ZERO;
      // Progressive charges are recomputed from the selected plan only when the agreement options
      // enable them.
      if ( acordoOnLineTD.getOpcoesDoAcordo().getEncProg())
         encargoProgressivoCalculado = calcularTotalEncargosProgressivos(planoDePagamentoSelecionado.getValorEntrada(),
            planoDePagamentoSelecionado.getQtdParcelas(), planoDePagamentoSelecionado.getValorParcelaBase(),
            opcoesDoAcordo.getAcDiasPrimVenc(), opcoesDoAcordo.getTipoCalculo(), opcoesDoAcordo.getValorEnc());

      // Third-party fees of the plan are booked as charges and, in geraAcordo, also passed as
      // p_vr_encargo_extra.
      BigDecimal totalEncargosHonoraios = acordoOnLineTD.getPlanoDePagamentoSelecionado().getHonorarioDeTerceiro();

      // Example: encargo 50.00 + progressive 30.00 + fees 0.00 = totalEncargos 80.00; with
      // selected 1000.00 and scholarship charges 10.00 the gross value is 1090.00.
      BigDecimal totalEncargos = valoresDoAcordo.getEncargoCalculado().add(encargoProgressivoCalculado);

      totalEncargos = totalEncargos.add(totalEncargosHonoraios);

      BigDecimal valorAcordoComEncargoSemDesconto = valoresDoAcordo.getValorSelecionado()
         .add(valoresDoAcordo.getEncargoBolsaCalculado()).add(totalEncargos);

      // When the plan does not apply charges, they are not left out of the gross value; they are
      // added to the discount instead, so the Acordo procedure still receives them as both charge
      // and discount.
      Boolean zeraEncargos = !planoDePagamentoSelecionado.isAplicaEncargos()
         || alteraAcordoZeraEncargos(new AcordoZeraEncargosTD()).isZeraEncargos();

      // Example: plan discount 52.50 + prepayment 20.00 (+ 50.00 when charges are forgiven) gives
      // 72.50 or 122.50, so valorFinal is 1090.00 − 72.50 = 1017.50 or 1090.00 − 122.50 = 967.50.
      BigDecimal desconto = planoDePagamentoSelecionado.getValorDesconto().add
         (valoresDoAcordo.getDescontoAdiantamentoCalculado()).add
         (zeraEncargos ? valoresDoAcordo.getEncargoCalculado() : BigDecimal.ZERO);

      BigDecimal valorFinalAcordo = BigDecimal.ZERO;

      valorFinalAcordo = valorAcordoComEncargoSemDesconto.subtract(desconto.abs());

      Boolean usaPreAcordo = opcoesDoAcordo.getUsaPreAcordo();

      Long result;

      // With pre-agreements enabled only entity rows are written and the computed totals are not
      // passed; otherwise the Acordo procedure creates the agreement from the staged rows and
      // these totals.
      if ( usaPreAcordo) {
         result = geraPreAcordo(acordoOnLineTD, dtHoje, "Pré-Acordo On-Line");
      }
      else {
         result = geraAcordo(acordoOnLineTD, sessaoId, dtHoje, valorFinalAcordo, totalEncargos, desconto, "Acordo On-Line", TipoAplicacao.aonline);

         // When an origin is given, the new agreement row is copied into a second Ly_acordo with
         // origem_acordo replaced and saved through alterar(old, new).
         if ( !Validacoes.ehNullOuVazio(origemAcordo)) {
            Ly_acordo velho = servicoAcordoDAO.obterAcordo(result);

            Ly_acordo novo = new Ly_acordo();
            novo.putAll(velho);
            novo.setOrigem_acordo(origemAcordo);

            servicoAcordoDAO.alterar(velho, novo);
         }
      }

      Boolean bloqueiaMatricula = opcoesDoAcordo.getBloqueiaMatricula();

      // Enrollment blocking applies only to real agreements, when the option is on and
      // servicoMatricula.bloqueiaMatricula answers false for the student.
      if ( !usaPreAcordo && bloqueiaMatricula &&
         !servicoMatricula.bloqueiaMatricula(acordoOnLineTD.getCodAluno())) {

         servicoMatricula.insereBloqueioMatricula(acordoOnLineTD.getCodAluno(), "Bloqueado pelo Acordo Online");

      }

      return result;
   }

   @Override
   @Transactional
   public Long geraAcordo(AcordoOnLineTD acordoOnLineTD, String sessaoId, Date dtAcordo,
      BigDecimal valorFinal, BigDecimal valorEncargo, BigDecimal valorDesconto, String descricao,
         TipoAplicacao tipoAplicacao) {

      OpcoesAcordoTD opcoesDoAcordo = acordoOnLineTD.getOpcoesDoAcordo();

      String respFinanceiro = opcoesDoAcordo.getRespFinanceiro();

      String codAluno = acordoOnLineTD.getCodAluno();

      String usuario = acordoOnLineTD.getUsuario();

      // Clears only the installment rows; the charge rows are added next with
      // insereListaItensAuxiliaresCobrancasAntigas, and the procedure reads both under sessaoId.
      servicoFinanceiroAuxiliar.apagarParcelaAcordoAux(sessaoId);

      servicoFinanceiroAuxiliar.insereListaItensAuxiliaresCobrancasAntigas(
         acordoOnLineTD.getListaDeCobrancaEmAberto(), sessaoId);

      String grupoEncargo = opcoesDoAcordo.getGrupoEncargo();
      String grupoDesconto = opcoesDoAcordo.getGrupoDesconto();
      Short ano = opcoesDoAcordo.getAno();
      Short periodo = new Short(opcoesDoAcordo.getPeriodo().byteValue());

      String codigoLanc = opcoesDoAcordo.getCodigoLanc();

      // The installments are taken from the selected plan's list, so the plan must already hold
      // its installments when this runs.
      servicoFinanceiroAuxiliar.insereListaParcelaAcordoAux(acordoOnLineTD.getPlanoDePagamentoSelecionado()
         .getListaDeParcelas(), sessaoId);

      Acordo.Params pars = new Acordo.Params();
      pars.setP_sessao_id(sessaoId);
      pars.setP_aluno(codAluno);
      pars.setP_ano(new BigDecimal(ano));
      pars.setP_periodo(new BigDecimal(periodo));
      pars.setP_resp(respFinanceiro);
      pars.setP_data_acordo(dtAcordo);
      // Amounts are rounded half up to cents for the procedure; e.g. 1017.505 becomes 1017.51.
      pars.setP_valor_acordado(valorFinal.setScale(2, RoundingMode.HALF_UP));
      pars.setP_valor_encargo(valorEncargo.setScale(2, RoundingMode.HALF_UP));
      pars.setP_valor_desconto(valorDesconto.setScale(2, RoundingMode.HALF_UP));
      pars.setP_codigo_lanc(codigoLanc);
      // The description is cut to its first 2000 characters, so a longer text is stored truncated
      // rather than rejected.
      pars.setP_descricao(descricao.substring(0, descricao.length() > 2000 ? 2000 : descricao.length()));
      pars.setP_acordo_judicial("N");
      pars.setP_grupo_encargo(grupoEncargo);
      pars.setP_grupo_desconto(grupoDesconto);
      // Online agreements record a fixed "Aluno Online" user, internal ones the TD's user; any
      // other TipoAplicacao leaves p_usuario unset.
      if ( tipoAplicacao.equals(TipoAplicacao.aonline))
         pars.setP_usuario("Aluno Online");
      if ( tipoAplicacao.equals(TipoAplicacao.lyceum))
         pars.setP_usuario(usuario);
      
      pars.setP_vr_encargo_extra(acordoOnLineTD.getPlanoDePagamentoSelecionado().getHonorarioDeTerceiro());
      pars.setP_origem_acordo(acordoOnLineTD.getOrigemAcordo());

      // Any failure becomes the cannot-be-done message with the cause's message, or the
      // exception's own message when there is no cause.
      try {
         Acordo.execute(repositorio, pars);
      } catch (Throwable e) {
         e.printStackTrace();
         throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.acordo.nao.pode.ser.realizado",
            e.getCause() == null ? e.getMessage() : e.getCause().getMessage()));
      }

      // The procedure returns the new agreement number in p_acordo.
      Long acordo = pars.getP_acordo().longValue();

      // When the options ask for it, a boleto is generated for the new agreement with the bank,
      // branch, account, agreement code and portfolio from the options.
      if ( opcoesDoAcordo.getGeraBoleto())
         servicoBoleto.geraBoletoAcordo(sessaoId, acordo, respFinanceiro, opcoesDoAcordo.getBanco(),
            opcoesDoAcordo.getAgencia(), opcoesDoAcordo.getContaBanco(), opcoesDoAcordo.getConvenio(),
               opcoesDoAcordo.getCarteira());

      return acordo;
   }

   @Transactional
   private Long geraPreAcordo(AcordoOnLineTD acordoOnLineTD, Date dtAcordo, String descricao) {

      Long preAcordo;

      // Three steps, each mapped to its own message key so the caller sees which stage failed:
      // header insert, charge items, then installments; each message shows the cause's message
      // when there is one.
      try {
         preAcordo = inserePreAcordo(acordoOnLineTD.getCodAluno(), acordoOnLineTD.getOpcoesDoAcordo()
            .getRespFinanceiro(), acordoOnLineTD.getOpcoesDoAcordo().getAno(), acordoOnLineTD.getOpcoesDoAcordo()
            .getPeriodo(), dtAcordo, descricao, acordoOnLineTD.getOpcoesDoAcordo().getCodigoLanc());
      }
      catch (Exception e1) {
         throw new LyceumException(
            MensagemLyceum.getReplace("aonline.financeiro.pre.acordo.erro.geracao.dados",
         e1.getCause() == null ? e1.getMessage() : e1.getCause().getMessage()));
      }

      try {
         insereCobrancaPreAcordo(acordoOnLineTD.getListaDeCobrancaEmAberto(), preAcordo);
      }
      catch (Exception e2) {
         throw new LyceumException(
            MensagemLyceum.getReplace("aonline.financeiro.pre.acordo.erro.geracao.cobrancas",
         e2.getCause() == null ? e2.getMessage() : e2.getCause().getMessage()));
      }

      try {
         insereParcelaPreAcordo(acordoOnLineTD.getPlanoDePagamentoSelecionado()
            .getListaDeParcelas(), preAcordo);
      }
      catch (Exception e3) {
         throw new LyceumException(
            MensagemLyceum.getReplace("aonline.financeiro.pre.acordo.erro.preparar.criacao.parcelas",
         e3.getCause() == null ? e3.getMessage() : e3.getCause().getMessage()));
      }

      return preAcordo;
   }

   @Transactional
   private Long inserePreAcordo(String codAluno, String respFinanceiro, Short ano, Byte periodo, Date dtAcordo,
      String descricao, String codigoLanc) {

      Long preAcordo = null;

      // Course and student classification come from the student; the classification is stored on
      // the pre-agreement header.
      DataMap dadosAluno = servicoAluno.obterDadosAlunoParaPreAcordo(codAluno);

      String codCurso = dadosAluno.getString("codCurso");
      String classifAluno = dadosAluno.getString("classifAluno");

      Map<String, Object> paramsPrazo = new HashMap<String, Object>();
      Short prazoPreAcordo = null;
      Date dataDeValidade = servicoData.getDataCorrenteSemHoraDate();

      // The validity date defaults to today; when the course has a financial option for the year
      // and period, it becomes the agreement date plus prazoPreAcordo days, 0 when the column is
      // null, so a prazo of 10 gives dtAcordo + 10 days.
      OpcaoFinanceira op = servicoOpcaoFinanceira.obtemOpcaoFinanceira(codCurso, ano, periodo);

      if (op != null) {
         paramsPrazo.put("codOpcao", op.getOpcao());
         StringBuilder queryPrazo = new StringBuilder(
           " select    isnull(o.prazoPreAcordo,0)  " +
           "from    OpcaoFinanceira o  " +
           "where    o.opcao = :codOpcao"
         );

         prazoPreAcordo = (Short) repositorio.buscarPrimeiroCampo(queryPrazo.toString(), paramsPrazo);

         dataDeValidade = CalculadoraData.add(dtAcordo, prazoPreAcordo.longValue(), Calendar.DAY_OF_MONTH);
      }

      PreAcordo pa = new PreAcordo(
         Formatador.obterDataFormatada(
            Formatador.obterDataFormatada(dtAcordo, Formatador.FormatDateEnum.Timestamp),
               Formatador.FormatDateEnum.Timestamp),
         descricao,
         codAluno,
         respFinanceiro,
         ano,
         periodo,
         codigoLanc,
         Formatador.obterDataFormatada(
            Formatador.obterDataFormatada(dataDeValidade, Formatador.FormatDateEnum.Timestamp),
         Formatador.FormatDateEnum.DiaMesAnoCompleto),
         Boolean.FALSE, classifAluno
      );

      // Flushes so the insert reaches the database before the generated pre-agreement number is
      // read from the returned entity.
      PreAcordo nPa = (PreAcordo) repositorio.inserir(pa);
      repositorio.flush();
      preAcordo = nPa.getPreAcordo();
      return preAcordo;
   }

   @Transactional
   private void insereCobrancaPreAcordo(List<CobrancaEmAbertoTD> cobrancasEmPreAcordo, Long preAcordo) {
      // Each charge becomes an item keyed by (pre-agreement, charge) holding its valorDiferenca;
      // the same charge listed twice produces the same key twice.
      for (CobrancaEmAbertoTD cobrancaEmAbertoTD : cobrancasEmPreAcordo) {

         Cobranca cobranca = new Cobranca();
         cobranca.setCobranca(cobrancaEmAbertoTD.getCobranca());

         PreAcordo pa = (PreAcordo) repositorio.buscarPorId(preAcordo, PreAcordo.class);

         PreAcordoItem pai = new PreAcordoItem(
            new PreAcordoItemId(preAcordo, cobrancaEmAbertoTD.getCobranca()), cobranca,
               pa, cobrancaEmAbertoTD.getValorDiferenca(),
                  new StringBuilder("Inserção da cobrança ")
                     .append(cobrancaEmAbertoTD.getCobranca())
                     .append(" para PRÉ-ACORDO ONLINE.").toString()
         );

         repositorio.inserir(pai);
      }
   }

   @Transactional
   private void insereParcelaPreAcordo(List<ParcelaPlanoDePagamentoTD> parcelas, Long preAcordo) {
      // Each installment becomes a row keyed by (pre-agreement, installment number) holding its
      // due date and valorTotalParcela, with apenasCobranca 'N'.
      for (ParcelaPlanoDePagamentoTD parcela : parcelas) {

         PreAcordoCobranca pac = new PreAcordoCobranca();
         pac.setApenasCobranca('N');
         pac.setDescricao(
            new StringBuilder("Parcela ")
               .append(parcela.getParcela())
               .append(" do pré-acordo online")
               .toString());
         pac.setDtVenc(parcela.getDataVencimentoParcela());
         pac.setValor(parcela.getValorTotalParcela());

         pac.setId(new PreAcordoCobrancaId(preAcordo, parcela.getParcela()));

         PreAcordo pa = (PreAcordo) repositorio.buscarPorId(preAcordo, PreAcordo.class);
         pac.setPreAcordo(pa);

         repositorio.inserir(pac);
      }
   }

	private void validaPessoa(Long codPessoa) {
		// Only null is rejected; any number is accepted here.
		if (codPessoa == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa."));
		}
	}

	private void validaAluno(String codAluno) {
		// Null, empty and blank codes all fail with the same required-field message.
		if (codAluno == null || codAluno.trim().equals("")) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno."));
		}
	}

	/*
	 * Esse método valida a lista original com a lista de cobranças recebidas do
	 * front-end.
	 */
	private void validaListaSelecionadaVsListaOriginal(List<CobrancaEmAbertoTD> listaDeCobrancaEmAberto,
			Long numeroDaVersao, String codAluno, Short ano, Byte mes, OpcoesAcordoTD opcoesDoAcordo) {

		// The reference list is rebuilt from the student, year, month and options of the request.
		List<CobrancaEmAbertoTD> lista = servicoCobranca.obterListaDeCobrancasEmAbertoParaAcordo(codAluno, ano, mes,
				opcoesDoAcordo);
		List<Long> listaDoSistema = new ArrayList<>();
		List<Long> listaDoOnline = new ArrayList<>();

		// An empty or missing reference list rejects every request; an empty submitted list passes
		// when the reference list has entries. Matching is by charge number through List.contains.
		if (lista != null && !lista.isEmpty()) {
			for (CobrancaEmAbertoTD cobrancaEmAbertoTD : lista) {
				listaDoSistema.add(cobrancaEmAbertoTD.getCobranca());
			}

			for (CobrancaEmAbertoTD cobrancaEmAbertoTD : listaDeCobrancaEmAberto) {
				listaDoOnline.add(cobrancaEmAbertoTD.getCobranca());
			}

			for (Long cobranca : listaDoOnline) {
				if (!listaDoSistema.contains(cobranca)) {
					throw new LyceumException(MensagemLyceum.get("aonline.financeiro.acordo.acesso.negado.acordo.online"));
				}
			}
		} else {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.acordo.acesso.negado.acordo.online"));
		}
	}

	public void validaPessoaRespAcordo(Long codPessoaRespFinan, String alunoAcordo, Short anoAcordo,
			Byte periodoAcordo) {
		// getCodRespFinanDaPessoaSeExistir returns null when the person is not a responsible party
		// for that student and period, and that denies access.
		String codigoResponsavelFinanceiro = servicoPessoa.getCodRespFinanDaPessoaSeExistir(codPessoaRespFinan,
				alunoAcordo, anoAcordo, periodoAcordo);

		if (codigoResponsavelFinanceiro == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.acesso.negado.somente.responsavel.financeiro"));
		}

	}

	private void validaPessoaDoAcordo(Long codPessoaRespFinan, Long codAcordo, boolean ehPreAcordo) {
		String alunoAcordo = null;

		// Student and period are read from the agreement tables or from the pre-agreement tables
		// depending on ehPreAcordo, then checked with the same responsible-party lookup as
		// validaPessoaRespAcordo.
		if (!ehPreAcordo)
			alunoAcordo = buscarAlunoDoAcordo(codAcordo);
		else
			alunoAcordo = buscarAlunoDoPreAcordo(codAcordo);

		PeriodoLetivo periodoLetivoAcordo = null;

		if (!ehPreAcordo)
			periodoLetivoAcordo = buscarPeriodoLetivoDoAcordo(codAcordo);
		else
			periodoLetivoAcordo = buscarPeriodoLetivoDoPreAcordo(codAcordo);
		if (periodoLetivoAcordo == null)
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.erro.recuperar.periodo.letivo.do.acordo"));
		PeriodoLetivoId periodoLetivoAcordoId = periodoLetivoAcordo.getId();

		String codigoResponsavelFinanceiro = servicoPessoa.getCodRespFinanDaPessoaSeExistir(codPessoaRespFinan,
				alunoAcordo, periodoLetivoAcordoId.getAno(), periodoLetivoAcordoId.getPeriodo());

		if (codigoResponsavelFinanceiro == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.acesso.negado.somente.responsavel.financeiro"));
		}
	}

	/**
	 * Retorna os códigos dos Responsáveis Financeiros do Acordo.
	 */
	@Override
	public List<String> buscarResponsavelFinanceiroDoAcordo(Long codAcordo) {
		if (Validacoes.ehNullOuVazio(codAcordo)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Acordo."));
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		// An agreement can cover charges of several responsible parties, so every distinct one
		// reached through its debit entry's items is returned.
		StringBuilder query = new StringBuilder(" select distinct    r.codResponsavelFinanceiro " + " from    Acordo a "
				+ " join    a.lancDebito ld join    ld.itemLancamentos il join    il.cobranca c join    c.responsavelFinanceiro r "
				+ " where    a.acordo = :codAcordo ");

		List<String> result = repositorio.buscarJPQL(query.toString(), params);

		return result;
	}

	/**
	 * Retorna o Período Letivo vinculado ao Acordo.
	 */
	@Override
	public PeriodoLetivo buscarPeriodoLetivoDoAcordo(Long codAcordo) {
		if (Validacoes.ehNullOuVazio(codAcordo)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Acordo."));
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		// The period comes from the agreement's debit entry; buscarPrimeiroCampo gives the first
		// match.
		StringBuilder query = new StringBuilder(" select    p " + " from    Acordo a "
				+ " join    a.lancDebito ld join    ld.periodoLetivo p " + " where    a.acordo = :codAcordo ");

		PeriodoLetivo result = (PeriodoLetivo) repositorio.buscarPrimeiroCampo(query.toString(), params);

		return result;
	}

	public PeriodoLetivo buscarPeriodoLetivoDoPreAcordo(Long codPreAcordo) {
		if (Validacoes.ehNullOuVazio(codPreAcordo)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Acordo."));
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codPreAcordo);

		StringBuilder query = new StringBuilder(
				" select ano, periodo " + " from ly_pre_acordo where pre_acordo = :codAcordo ");

		// Builds an unsaved PeriodoLetivo carrying only the id (ano, periodo) read from
		// LY_PRE_ACORDO; validaPessoaDoAcordo uses only getId() from it.
		DataMap resultado = repositorio.buscaResultadoUnicoSql(query.toString(), params);

		PeriodoLetivo retorno = new PeriodoLetivo();
		PeriodoLetivoId id = new PeriodoLetivoId();
		id.setAno(resultado.getShort("ano"));
		id.setPeriodo(resultado.getByte("periodo"));

		retorno.setId(id);

		return retorno;
	}

	private String buscarAlunoDoAcordo(Long codAcordo) {
		if (Validacoes.ehNullOuVazio(codAcordo)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Acordo."));
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		// The student comes from the agreement's debit entry.
		StringBuilder query = new StringBuilder(
				" select    ld.aluno.codAluno " + " from    Acordo a " + " join    a.lancDebito ld "
						+ " where    a.acordo = :codAcordo ");

		String result = (String) repositorio.buscarPrimeiroCampo(query.toString(), params);

		return result;
	}
	
	private String buscarAlunoDoPreAcordo(Long codPreAcordo) {
		if (Validacoes.ehNullOuVazio(codPreAcordo)) 
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Acordo."));
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codPreAcordo);
		
		// Native SQL on LY_PRE_ACORDO, since pre-agreements are read as raw rows here.
		final StringBuilder query = new StringBuilder(" select aluno from ly_pre_acordo where pre_acordo = :codAcordo ");
		return (String)repositorio.buscaPrimeiroCampoSql(query.toString(), params);
	}

	@Override
	public DataMap obtemDetalhesAcordoComResponsavelEAluno(Long codPessoa, Long codAcordo, boolean secretaria,
			boolean ehPreAcordo) {

		// Secretary calls skip the ownership check; any other caller must be a responsible party
		// of the agreement's student and period.
		if (!secretaria) {

			validaPessoaDoAcordo(codPessoa, codAcordo, ehPreAcordo);
		}

		// Pre-agreements come from one query that already joins student and responsible party;
		// agreements need two queries merged, the second overwriting equal keys of the first.
		if (ehPreAcordo) {
			return consultaDetalhesPreAcordo(codAcordo);
		}

		DataMap detalhesAcordoMap = consultaDetalhesAcordo(codAcordo);
		DataMap detalhesPessoaAcordoMap = consultaDetalhesResponsavelEAlunoDoAcordo(codAcordo);
		detalhesAcordoMap.putAll(detalhesPessoaAcordoMap);

		return detalhesAcordoMap;

	}

	private DataMap consultaDetalhesPreAcordo(Long codPreAcordo) {
		Validacoes.validarCampoObrigatorio(codPreAcordo, "Código do Pré-Acordo");
		// valorDevido is the sum of the generated installments; valorAcordo backs out charges and
		// adds back discounts to get the value before them, e.g. 1100.00 − 150.00 + 50.00 =
		// 1000.00. divida is always null for pre-agreements.
		String sql = " select pa.PRE_ACORDO as numAcordo, pa.DATA as data, null as divida, "
				+ " ((select SUM(VALOR) from LY_PRE_ACORDO_COBRANCA pac where pac.PRE_ACORDO = pa.PRE_ACORDO) - ISNULL(pa.ENCARGO,0) + ISNULL(pa.DESCONTO,0)) as valorAcordo, "
				+ " pa.DESCRICAO as descricao, ISNULL(pa.DESCONTO,0) as valorDesconto, ISNULL(pa.ENCARGO,0) as encargos, "
				+ " (select SUM(VALOR) from LY_PRE_ACORDO_COBRANCA pac where pac.PRE_ACORDO = pa.PRE_ACORDO) as valorDevido, "
				+ " a.ALUNO as codAluno, a.NOME_COMPL as nomeCompleto, r.RESP as codResponsavelFinanceiro, r.TITULAR as titular "
				+ " from LY_PRE_ACORDO pa inner join LY_ALUNO a on a.ALUNO = pa.ALUNO "
				+ " inner join LY_RESP_FINAN r on r.RESP = pa.RESP "
				+ " where pa.PRE_ACORDO = :codPreAcordo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codPreAcordo", codPreAcordo);
		return repositorio.buscaResultadoUnicoSql(sql, params);
	}

	@Override
	public DataMap consultaDetalhesAcordo(Long codAcordo) {

		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");

		// valorAcordo backs out charges and adds the discount to the debit value, e.g. 1050.00 −
		// 80.00 + 30.00 = 1000.00; divida is the debit entry number.
		StringBuilder queryHQL = new StringBuilder(
				" SELECT ac.acordo as numAcordo,   l.data as data," + "  ac.lancDebito.lancDeb as divida,  "
						+ "(l.valor - ac.encargo + ac.desconto) as valorAcordo,  ac.descricao as descricao,"
						+ "  ac.desconto as valorDesconto, ac.encargo  as encargos, "
						+ " l.valor  as valorDevido  FROM LancamentoDebito l  JOIN l.acordos ac " + " WHERE ac.acordo"
						+ " =:codAcordo ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		DataMap resultado = repositorio.buscarResultadoUnicoMap(queryHQL.toString(), params);

		return resultado;
	}

	@Override
	public DataMap consultaDetalhesResponsavelEAlunoDoAcordo(Long codAcordo) {

		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");

		// Distinct student and responsible-party pairs reached through the agreement's charges.
		StringBuilder queryHQL = new StringBuilder(

				" select     distinct     al.codAluno as codAluno ,     al.nomeCompleto as nomeCompleto ,     rf.codResponsavelFinanceiro as codResponsavelFinanceiro ,     rf.titular as titular " +

						"  from       Acordo a " +

						" join     a.lancDebito ld " +

						" join     ld.itemLancamentos il " +

						" join     il.cobranca c " +

						" join     c.responsavelFinanceiro rf " +

						" join     ld.aluno al " +

						"  where    a.acordo = :codAcordo "

		);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		DataMap resultado = repositorio.buscarResultadoUnicoMap(queryHQL.toString(), params);

		return resultado;
	}

	@Override
	public ListaTotalizadaTD obterCobrancasGeradasPeloAcordo(Long codPessoa, Long codAcordo, boolean secretaria,
			boolean ehPreAcordo) {

		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");

		// Same ownership rule as obtemDetalhesAcordoComResponsavelEAluno; the listing itself does
		// not depend on ehPreAcordo.
		if (!secretaria) {
			
			validaPessoaDoAcordo(codPessoa, codAcordo, ehPreAcordo);
		}

		return consultaCobrancasGeradasPeloAcordo(codAcordo);
	}

	@Override
	public ListaTotalizadaTD consultaCobrancasGeradasPeloAcordo(Long codAcordo) {

		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");

		List<DataMap> resultados = new ArrayList<DataMap>();
		DataMap cobranca = new DataMap();

		BigDecimal valorTotalTodasCobrancas = new BigDecimal(0);

		// Charges generated by the agreement, each enriched with its total, payments and remaining
		// value.
		List<DataMap> cobrancasGeradasDoAcordo = servicoCobranca.cobrancasGeradasDoAcordo(codAcordo);

		int quantidadeCobrancas = cobrancasGeradasDoAcordo.size();

		for (int cont = 0; cont < quantidadeCobrancas; cont++) {

			DataMap cobrancaAtual = cobrancasGeradasDoAcordo.get(cont);
			Long codCobrancaAtual = cobrancaAtual.getLong("codCobranca");
			List<DataMap> valorTotalCobrancaGerada = servicoCobranca.valorTotalCobrancaGerada(codAcordo,
					codCobrancaAtual);
			// The charge's total is taken from the first row only.
			DataMap dataMapComValorTotalCobranca = valorTotalCobrancaGerada.get(0);
			BigDecimal valorTotalCobranca = dataMapComValorTotalCobranca.getBigDecimal("valor");
			List<DataMap> pagoCobrancaGerada = servicoCobranca.valorPagoCobrancaGerada(codAcordo, codCobrancaAtual);

			int numeroPagamentos = pagoCobrancaGerada.size();
			BigDecimal valorPagoTotal = new BigDecimal(0);

			// Several payment rows are summed; a single row with a null value counts as zero.
			// Example: total 300.00 with payments 100.00 and 50.00 gives valorPago 150.00 and
			// valorTotal 150.00.
			if (numeroPagamentos > 1) {

				for (int i = 0; i < numeroPagamentos; i++) {

					DataMap dataMap = pagoCobrancaGerada.get(i);
					BigDecimal valorPago = dataMap.getBigDecimal("valor");
					valorPagoTotal = valorPagoTotal.add(valorPago);
				}

			} else {

				valorPagoTotal = pagoCobrancaGerada.get(0).get("valor") == null ? BigDecimal.ZERO
						: pagoCobrancaGerada.get(0).getBigDecimal("valor");
			}

			// The remaining value is total minus payments as returned, and the list total sums
			// these remaining values.
			BigDecimal quantiaRestante = valorTotalCobranca.subtract(valorPagoTotal);

			valorTotalTodasCobrancas = valorTotalTodasCobrancas.add(quantiaRestante);

			cobranca.put("codCobranca", cobrancaAtual.get("codCobranca"));
			cobranca.put("ano", cobrancaAtual.get("ano"));
			cobranca.put("mes", cobrancaAtual.get("mes"));
			cobranca.put("dataVencimento", cobrancaAtual.get("dataVencimento"));
			cobranca.put("dataFaturamento", cobrancaAtual.get("dataFaturamento"));
			cobranca.put("lancamentoDebito", cobrancaAtual.get("lancamentoDebito"));

			cobranca.put("valor", valorTotalCobranca);
			cobranca.put("valorPago", valorPagoTotal);
			cobranca.put("valorTotal", quantiaRestante);

			cobranca.put("codBoleto", cobrancaAtual.get("codBoleto"));

			resultados.add(cobranca);

			// A fresh map is created after each add, so every row stays independent.
			cobranca = new DataMap();

		}

		// The grand total travels separately from the rows in ListaTotalizadaTD.
		DataMap totalMap = new DataMap();
		totalMap.put("total", valorTotalTodasCobrancas);

		return new ListaTotalizadaTD(resultados, totalMap);

	}

	@Override
	public List<DataMap> obterListaAcordos(Long idPessoa, String idAluno, Short ano, Byte mes) {
		// With no student code the agreements of every student related to the person are listed.
		if (idAluno != null) {
			return obterListaAcordosOuPreAcordoAluno(idPessoa, idAluno, ano, mes);
		} else {
			return obterAcordosTodosAlunosDaPessoa(idPessoa, ano, mes);
		}
	}

	private List<DataMap> obterAcordosTodosAlunosDaPessoa(Long idPessoa, Short ano, Byte mes) {
		List<DataMap> todosAcordosDeTodosAlunosDaPessoa = new ArrayList<DataMap>();
		// Concatenates the per-student lists, each chosen through that student's own agreement
		// options.
		for (String codigoAluno : servicoPessoa.buscarCodigosAlunosRelacionados(idPessoa)) {
			for (DataMap acordoAluno : obterListaAcordosOuPreAcordoAluno(idPessoa, codigoAluno, ano, mes))
				todosAcordosDeTodosAlunosDaPessoa.add(acordoAluno);
		}
		return todosAcordosDeTodosAlunosDaPessoa;
	}

	@Override
	@Transactional
	public List<DataMap> obterListaAcordosOuPreAcordoAluno(Long idPessoa, String idAluno, Short ano, Byte mes) {

		// The person's and student's options decide the source: pre-agreements when usaPreAcordo
		// is true, agreements otherwise; a null flag counts as false.
		OpcoesAcordoTD opcoesDeAcordoDesseAluno = servicoOpcaoAcordo.consultarOpcoesAcordoOnlineParaAluno(idPessoa,
				idAluno);

		return opcoesDeAcordoDesseAluno.getUsaPreAcordo() != null && opcoesDeAcordoDesseAluno.getUsaPreAcordo()
				? listaDadosPreAcordo(idAluno)
				: obterListaAcordosConformeOpcoes(idPessoa, idAluno, ano, mes);
	}

	@Override
	public List<DataMap> obterListaAcordosConformeOpcoes(Long idPessoa, String idAluno, Short ano, Byte mes) {

		Validacoes.validarCampoObrigatorio(idPessoa, "Código da Pessoa");

		// Only non-cancelled agreements are listed; valorDevido backs out charges and adds the
		// discount to the debit value, e.g. 1050.00 − 80.00 + 30.00 = 1000.00.
		StringBuilder queryHQL = new StringBuilder(
				" SELECT  a.aluno as codAluno,  a.nome_compl as nomeCompleto,  " + " ac.acordo as codAcordo,  " + " "
						+ " l.data as data, " + " l.valor as valor, " + " ac.desconto as desconto, "
						+ " ac.encargo as encargo,  " + " (l.valor - ac.encargo + ac.desconto) as valorDevido, "
						+ "ac.descricao as descricao" + "  FROM ly_aluno a  " + "join ly_lanc_debito l "
						+ " on a.aluno = l.aluno  " + "join ly_acordo ac on  ac.lanc_deb = l.lanc_deb "
						+ " WHERE ac.cancelado = 'N' ");

		Map<String, Object> params = new HashMap<String, Object>();

		// The person code is required above, but the filters applied are student, month and year.
		if (idAluno != null) {
			queryHQL.append(" AND a.aluno = :codAluno ");
			params.put("codAluno", idAluno);
		}

		// Month and year filter the debit entry's date; Byte and Short are widened to int before
		// binding.
		if (mes != null) {

			queryHQL.append(" AND month(l.data) =:mes ");
			int mesI = (int) mes;
			params.put("mes", mesI);
		}
		if (ano != null) {
			queryHQL.append(" AND year(l.data) =:ano ");
			int anoI = (int) ano;
			params.put("ano", anoI);
		}

		// Newest agreements first.
		queryHQL.append(" ORDER BY ac.acordo desc ");

		return repositorio.buscarSqlMap(queryHQL.toString(), params);

	}
	
	private List<DataMap> listaDadosPreAcordo(String codAluno) {

		// The value is the sum of item values, i.e. of the charges included, not of the
		// installments; cancelled pre-agreements are excluded and rows are ordered by number.
		final String sql = "SELECT pa.PRE_ACORDO as codAcordo,  pa.descricao as descricao,  pa.data as data,  SUM(i.VALOR) as valor  FROM LY_PRE_ACORDO pa "
				+ "inner join LY_PRE_ACORDO_ITEM i on pa.PRE_ACORDO = i.PRE_ACORDO  where pa.ALUNO = :codAluno and pa.CANCELADO = 'N' "
				+ " group by pa.PRE_ACORDO, pa.DESCRICAO, pa.DATA   order by pa.PRE_ACORDO";

		Map<String, Object> parametrosConsulta = new HashMap<>();

		parametrosConsulta.put("codAluno", codAluno);

		return repositorio.buscarSqlMap(sql, parametrosConsulta);
	}

	@SuppressWarnings("rawtypes")
	public ListaTotalizadaTD consultaCobrancasDoAcordo(Long codAcordo) {

		List<DataMap> resultado = new ArrayList<DataMap>();
		// Charges settled by the agreement, each with its debt, payments and remaining value, plus
		// a total of the debts.
		List<DataMap> cobrancasAcordadas = listarCobrancasAcordadas(codAcordo);
		int numeroTotalCobrancas = cobrancasAcordadas.size();
		for (int cobranca = 0; cobranca < numeroTotalCobrancas; cobranca++) {
			DataMap dataMap = cobrancasAcordadas.get(cobranca);
			Long codCobranca = dataMap.getLong("cobranca");

			DataMap dadosARetornar = new DataMap();
			dadosARetornar.put("lancamentoDebito", dataMap.get("lancamentoDebito"));
			dadosARetornar.put("cobranca", dataMap.get("cobranca"));
			dadosARetornar.put("ano", dataMap.get("ano"));
			dadosARetornar.put("mes", dataMap.get("mes"));
			dadosARetornar.put("vencimento", dataMap.get("vencimento"));

			// The debt of the charge comes from the first row of valorTotalCobrancaAcordada.
			List<DataMap> valorTotalCobrancaAcordada = servicoCobranca.valorTotalCobrancaAcordada(codCobranca);
			DataMap dividaCobrancaMap = valorTotalCobrancaAcordada.get(0);

			BigDecimal dividaCobranca = new BigDecimal(0.0);

			// When the charge has a value, the third-party fees from honorario are added to it;
			// otherwise the debt stays zero.
			if (dividaCobrancaMap.get("valor") != null) {

				BigDecimal honorariosDeTerceiros = honorario(dataMap.get("cobranca").toString(), dividaCobrancaMap.get("valor").toString(), dataMap.get("vencimento").toString());
				dividaCobranca = dividaCobrancaMap.getBigDecimal("valor");
				dividaCobranca = dividaCobranca.add(honorariosDeTerceiros);

			}

			dadosARetornar.put("valorTotal", dividaCobranca);

			BigDecimal valorResidualCobranca = new BigDecimal(0.0);
			valorResidualCobranca = valorResidualCobranca.add(dividaCobranca);

			List<DataMap> valorPagoCobrancaAcordada = servicoCobranca.valorPagoCobrancaAcordada(codCobranca);
			int totalPagamentos = valorPagoCobrancaAcordada.size();

			BigDecimal totalPago = new BigDecimal(0.0);

			// Payment values are added to both the residual and totalPago as returned: a −50.00
			// payment on a 220.00 debt gives total 170.00 and valorPago −50.00.
			if (totalPagamentos > 0) {

				for (int cont = 0; cont < totalPagamentos; cont++) {
					DataMap valorPagoMap = valorPagoCobrancaAcordada.get(cont);
					BigDecimal valor = valorPagoMap.getBigDecimal("valor");
					valorResidualCobranca = valorResidualCobranca.add(valor);
					totalPago = totalPago.add(valor);
				}
			}

			dadosARetornar.put("valorPago", totalPago);

			dadosARetornar.put("total", valorResidualCobranca);
			dadosARetornar.put("dividaCobrancaASomar", dividaCobranca);

			resultado.add(dadosARetornar);
		}
		
		// The list total sums the debts (dividaCobrancaASomar), not the residuals.
		BigDecimal total = new BigDecimal(0.0);
		for (DataMap atual : resultado) {
			total = total.add(atual.getBigDecimal("dividaCobrancaASomar"));
		}

		DataMap totalMap = new DataMap();
		totalMap.put("total", total);

		return new ListaTotalizadaTD(resultado, totalMap);

	}

	/**
	 * Para cobrancas com historico de negociacao, aplica sobre o valor o multiplicador
	 * do periodo de negociacao online que abrange o vencimento.
	 */
	private BigDecimal honorario(String codAcordo, String valor, String vencimento) {
		BigDecimal honorariosDeTerceiros = new BigDecimal(0);
		BigDecimal valorBig = new BigDecimal(valor);
		String consultaSQL = null;
		DataMap parametros = null;
		String retorno = null;
		boolean somar = false;
		new ArrayList<>();
		Long[] cobranca = null;
		parametros = new DataMap();
		// The first argument is bound as the charge number; consultaCobrancasDoAcordo passes the
		// charge code. Fees apply only to charges that have a negotiation-history row.
		parametros.put("cobranca", Validacoes.ehNullOuVazio(codAcordo) ? null : codAcordo);
		consultaSQL = "select 1 from LY_NEGOCIACAO_HIST_COBRANCA where COBRANCA = :cobranca";
		if (repositorio.existeRegistroSql(consultaSQL, parametros)) {
			parametros = new DataMap();
			new SimpleDateFormat("dd/MM/yyyy");
			parametros.put("data", Validacoes.ehNullOuVazio(vencimento) ? null : vencimento);
			// The due date text is compared with each period's bounds, and the first valor of an
			// online-enabled period covering it is the multiplier. Example: multiplier 0.10 on
			// 200.00 gives 20.000; no matching period gives 0.
			consultaSQL = "select valor from Ly_opcoes_negoc_periodo WHERE ( :data BETWEEN INICIO_VENCIMENTO AND FIM_VENCIMENTO ) and (INC_ENC_ACORDO_ONLINE='S') ";
			Object obj = repositorio.buscaPrimeiroCampoSql(consultaSQL, parametros);
			if (!Validacoes.ehNullOuVazio(obj)) {
				BigDecimal multiplicador = new BigDecimal(obj.toString());
				honorariosDeTerceiros = honorariosDeTerceiros.add(multiplicador.multiply(valorBig));
			}
		}
		return honorariosDeTerceiros;
	}

	@Override
	public ListaTotalizadaTD obterCobrancasDoAcordo(Long codPessoa, Long codAcordo, boolean secretaria, boolean ehPreAcordo) {
		// Secretary calls skip the ownership check before the charges are read.
		if (!secretaria) {
			validaPessoaDoAcordo(codPessoa, codAcordo, ehPreAcordo);
		}
		return consultaCobrancasDoAcordo(codAcordo);
	}


	@Override
	@Transactional
	@SuppressWarnings("unchecked")
	public DataMap obterDadosAcordoImpressao(Long codPessoa, String codAluno, String respFinanceiro, Long codAcordo, Long opcaoAcordoOuNegociacao, boolean secretaria, boolean gerarRelatorio, boolean ehNegociacao, Short numPeriodoNegociacao, Short numRegraNegociacao) {
		DataMap total = new DataMap();
		// Gathers template values for student, responsible party, unit and footer; a null from the
		// parser becomes an empty map so the putAll calls at the end always receive a map.
		DataMap alunoHtml = this.htmlParser.obterDadosAluno(codAluno);
		if (alunoHtml == null) {
			alunoHtml = new DataMap();
		}

		DataMap respFinanceiroHtml = this.htmlParser.obterDadosResponsavelFinanceiro(respFinanceiro);
		if (respFinanceiroHtml == null) {
			respFinanceiroHtml = new DataMap();
		}

		DataMap unidadeFisicaHtml = this.htmlParser.obterDadosUnidadeFisicaDoAluno(codAluno);
		if (unidadeFisicaHtml == null) {
			unidadeFisicaHtml = new DataMap();
		}

		DataMap rodapeHtml = this.htmlParser.obterDadosRodapeAcordo(codAcordo);
		if (rodapeHtml == null) {
			rodapeHtml = new DataMap();
		}

		// The options decide whether codAcordo is read as an agreement or a pre-agreement; missing
		// options or a missing flag mean agreement.
		OpcoesAcordoTD opcoesDoAcordoOnline = servicoOpcaoAcordo.opcoesDoAcordoOnline(opcaoAcordoOuNegociacao);
		DataMap acordoHtml = obtemDetalhesAcordoComResponsavelEAluno(codPessoa, codAcordo, secretaria, opcoesDoAcordoOnline != null && opcoesDoAcordoOnline.getUsaPreAcordo() != null ? opcoesDoAcordoOnline.getUsaPreAcordo().booleanValue() : false);

		if (acordoHtml != null) {
			// Copies the detail fields under the upper-case tag names the document template uses;
			// the date is formatted as a full day-month-year text.
			total.put("COD_ALUNO", acordoHtml.get("codAluno"));
			total.put("ALUNO_NOME_COMPL", acordoHtml.get("nomeCompleto"));
			total.put("COD_RESP", acordoHtml.get("codResponsavelFinanceiro"));
			total.put("RESP_NOME_COMPL", acordoHtml.get("titular"));
			total.put("NUM_ACORDO", acordoHtml.get("numAcordo"));
			total.put("DIVIDA", acordoHtml.get("divida"));
			total.put("ENCARGOS", acordoHtml.get("encargos"));
			total.put("INFORMACOES_ACORDO", acordoHtml.get("descricao"));
			total.put("VALOR_ACORDO", acordoHtml.get("valorAcordo"));
			total.put("VALOR_DEVIDO", acordoHtml.get("valorDevido"));
			total.put("DATA", acordoHtml.get("data") == null ? null : Formatador.obterDataFormatada((Date) acordoHtml.get("data"), Formatador.FormatDateEnum.DiaMesAnoCompleto));
			total.put("VALOR_DESCONTO", acordoHtml.get("valorDesconto"));
			total.put("VALOR_ACORDO", acordoHtml.get("valorAcordo"));
		}


		int i = 0;
		List<DataMap> cobrancas = obterCobrancasDoAcordo(codPessoa, codAcordo, secretaria, opcoesDoAcordoOnline != null && opcoesDoAcordoOnline.getUsaPreAcordo() != null ? opcoesDoAcordoOnline.getUsaPreAcordo().booleanValue() : false);

		BigDecimal dividaCobrancasAcordadas = BigDecimal.ZERO;
		// Each settled charge i fills the COB_ACORDADA_*i tags; the running total adds valorTotal
		// minus the absolute paid value, e.g. 220.00 − |−50.00| = 170.00.
		for (DataMap cobranca : cobrancas) {
			BigDecimal resultado = BigDecimal.ZERO;
			resultado = resultado.add(cobranca.getBigDecimal("valorTotal"));
			resultado = resultado.subtract(cobranca.getBigDecimal("valorPago").abs());
			dividaCobrancasAcordadas = dividaCobrancasAcordadas.add(resultado);
			total.put((new StringBuilder()).append("COB_ACORDADA_ANO").append(i).toString(), cobranca.get("ano"));
			total.put((new StringBuilder()).append("COB_ACORDADA_MES").append(i).toString(), cobranca.get("mes"));
			total.put((new StringBuilder()).append("COB_ACORDADA_COBRANCA").append(i).toString(), cobranca.get("cobranca"));
			total.put((new StringBuilder()).append("COB_ACORDADA_VENC").append(i).toString(), cobranca.get("vencimento") == null ? null : Formatador.obterDataFormatada(cobranca.getDate("vencimento"), Formatador.FormatDateEnum.DiaMesAnoCompleto));
			total.put((new StringBuilder()).append("COB_ACORDADA_VR_TOTAL").append(i).toString(), cobranca.get("valorTotal"));
			total.put((new StringBuilder()).append("COB_ACORDADA_VR_PAGO").append(i).toString(), cobranca.get("valorPago"));
			total.put((new StringBuilder()).append("COB_ACORDADA_TOTAL").append(i).toString(), cobranca.get("total"));

			i++;
		}

		int maxParcelas = 0;

		// For the online document (not secretary, not report) the template has a fixed number of
		// slots, so unused slots up to maxParcelas are filled with empty strings.
		if (!secretaria && !gerarRelatorio) {

			List<DataMap> maxParcelasPlanosPagamento = null;

			// For negotiations the slot count is NUM_MAX_PARCELAS of the negotiation rule, zero
			// when missing; otherwise the largest installment count among the agreement option's
			// plans.
			if (ehNegociacao) {

				Map<String, Object> params = new HashMap<String, Object>();
				params.put("opcao", opcaoAcordoOuNegociacao);
				params.put("numRegra", numRegraNegociacao);
				params.put("numPeriodo", numPeriodoNegociacao);
				String sqlMaxOpcoes = " select NUM_MAX_PARCELAS from Ly_opcoes_negoc_regras where opcao_negociacao = :opcao and NUM_REGRA = :numRegra and NUM_PERIODO = :numPeriodo";

				Object result = repositorio.buscaPrimeiroCampoSql(sqlMaxOpcoes, params);
				BigDecimal maxOpcoes = BigDecimal.ZERO;
				if (result != null) {
					maxOpcoes = (BigDecimal) result;
				}
				maxParcelas = maxOpcoes.intValue();

			} else {

				maxParcelasPlanosPagamento = consultaPlanoPagamentoMaiorParcela(opcaoAcordoOuNegociacao);
				String stringMaxParcelas = maxParcelasPlanosPagamento.get(0).get("maxParcelas").toString();
				maxParcelas = Integer.parseInt(stringMaxParcelas);

			}

			// Example: 2 settled charges and maxParcelas 6 give empty slots 2 to 5; with 6 or more
			// charges nothing is padded.
			for (int cont = i; cont < maxParcelas; cont++) {

				total.put((new StringBuilder()).append("COB_ACORDADA_ANO").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_ACORDADA_MES").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_ACORDADA_COBRANCA").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_ACORDADA_VENC").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_ACORDADA_VR_TOTAL").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_ACORDADA_VR_PAGO").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_ACORDADA_TOTAL").append(cont).toString(), "");
			}
		}

		total.put("COB_ACORDADA_VALOR_TOTAL", dividaCobrancasAcordadas);

		int j = 0;
		// Generated charges fill COB_GERADA_*j: VR_TOTAL is the charge's full value and TOTAL its
		// remaining value, which is also what is summed.
		List<DataMap> novasCobrancas = obterCobrancasGeradasPeloAcordo(codPessoa, codAcordo, secretaria, opcoesDoAcordoOnline != null && opcoesDoAcordoOnline.getUsaPreAcordo() != null ? opcoesDoAcordoOnline.getUsaPreAcordo().booleanValue() : false);

		BigDecimal valorCobrancasGeradas = BigDecimal.ZERO;
		Iterator<DataMap> iterator = novasCobrancas.iterator();
		while (iterator.hasNext()) {
			DataMap novaCobranca = iterator.next();
			valorCobrancasGeradas = valorCobrancasGeradas.add(novaCobranca.getBigDecimal("valorTotal"));
			total.put((new StringBuilder()).append("COB_GERADA_DIVIDA").append(j).toString(), novaCobranca.get("lancamentoDebito"));
			total.put((new StringBuilder()).append("COB_GERADA_ANO").append(j).toString(), novaCobranca.get("ano"));
			total.put((new StringBuilder()).append("COB_GERADA_MES").append(j).toString(), novaCobranca.get("mes"));
			total.put((new StringBuilder()).append("COB_GERADA_COBRANCA").append(j).toString(), novaCobranca.get("codCobranca"));
			total.put((new StringBuilder()).append("COB_GERADA_VENC").append(j).toString(), novaCobranca.get("dataVencimento") == null ? null : Formatador.obterDataFormatada(novaCobranca.getDate("dataVencimento"), Formatador.FormatDateEnum.DiaMesAnoCompleto));
			total.put((new StringBuilder()).append("COB_GERADA_VR_TOTAL").append(j).toString(), novaCobranca.get("valor"));
			total.put((new StringBuilder()).append("COB_GERADA_VR_PAGO").append(j).toString(), novaCobranca.get("valorPago"));
			total.put((new StringBuilder()).append("COB_GERADA_TOTAL").append(j).toString(), novaCobranca.get("valorTotal"));

			j++;
		}

		if (!secretaria && !gerarRelatorio) {

			for (int cont = j; cont < maxParcelas; cont++) {

				total.put((new StringBuilder()).append("COB_GERADA_DIVIDA").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_GERADA_ANO").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_GERADA_MES").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_GERADA_COBRANCA").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_GERADA_VENC").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_GERADA_VR_TOTAL").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_GERADA_VR_PAGO").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_GERADA_TOTAL").append(cont).toString(), "");
			}
		}

		total.put("COB_GERADA_VALOR_TOTAL", valorCobrancasGeradas);

		// TOTPARCELAS counts the generated charges, not the padded slots.
		total.put("TOTPARCELAS", Integer.valueOf(novasCobrancas.size()));

		// The raw maps are merged last in this order, so a key they share with the tags above, or
		// with a map merged earlier, takes the later map's value.
		total.putAll(alunoHtml);
		total.putAll(acordoHtml);
		total.putAll(respFinanceiroHtml);

		total.putAll(unidadeFisicaHtml);

		total.putAll(rodapeHtml);

		// Signature data is added only for secretary documents, and only when the parser returns
		// any.
		if (secretaria) {
			DataMap dadosAssinaturas = this.htmlParser.obterDadosAssinaturasAcordo(codAcordo, respFinanceiro);
			if (dadosAssinaturas != null) {
				total.putAll(dadosAssinaturas);
			}

		}

		return total;
	}

	@Deprecated
	private List<DataMap> listarCobrancasAcordadas(Long codAcordo) {
		// One row per item posted to the agreement, with charge, student and responsible party,
		// ordered by due date and then charge.
		StringBuilder queryHQL = new StringBuilder();
		queryHQL.append(" SELECT i.lancDebito.lancDeb as lancamentoDebito, ");
		queryHQL.append(" c.cobranca as cobranca, ");
		queryHQL.append(" c.ano as ano, c.mes as mes, c.dataDeVencimento as vencimento, i.valor as valor, r.codResponsavelFinanceiro as codResponsavelFinanceiro, a.codAluno as codAluno ");
		queryHQL.append(" FROM ItemLancamento i ");
		queryHQL.append(" JOIN i.cobranca as c JOIN c.responsavelFinanceiro r ");
		queryHQL.append(" JOIN c.aluno a ");
		queryHQL.append(" WHERE i.acordo.acordo =:codAcordo ");
		queryHQL.append(" ORDER by c.dataDeVencimento, c.cobranca ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		return (List<DataMap>) repositorio.buscarJPQLMap(queryHQL.toString(), params);
	}

	@Override
	public Boolean obterAceiteAcordo(Long codAcordo) {
		if (Validacoes.ehNullOuVazio(codAcordo)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo do Acordo."));
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		// Reads the acceptance flag of the online-agreement record for this agreement number.
		StringBuilder query = new StringBuilder();
		query.append(" select ");
		query.append("   ao.acordoAceito as acordoAceito ");
		query.append(" from ");
		query.append("   AcordoOnline ao ");
		query.append(" where ");
		query.append("   ao.codigoAcordo = :codAcordo");

		return (Boolean) repositorio.buscarPrimeiroCampo(query.toString(), params);
	}

	@Transactional
	private byte[] obterDocumentoAcordo(Long opcaoAcordo) {
		if (Validacoes.ehNullOuVazio(opcaoAcordo)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo da Op\u00e7\u00e3o do Acordo."));
		}

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("serivcoOpcaoAcordo", opcaoAcordo);

		StringBuilder query = new StringBuilder();
		query.append(" select ");
		query.append("   dao.documento ");
		query.append(" from ");
		query.append("   DocumentoAcordoOnline dao ");
		query.append(" where ");
		query.append("   dao.opcaoAcordo = :serivcoOpcaoAcordo ");

		// The stored template bytes for the option, or null when the option has none.
		byte[] array = (byte[]) repositorio.buscarPrimeiroCampo(query.toString(), parameters);

		if (array == null) {
			return null;
		}

		return array;
	}

	@Override
	@Transactional
	public boolean existeDocumentoAcordo(Long opcaoAcordo) {
		if (Validacoes.ehNullOuVazio(opcaoAcordo)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo da Op\u00e7\u00e3o do Acordo."));
		}

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("serivcoOpcaoAcordo", opcaoAcordo);

		StringBuilder query = new StringBuilder();
		// The count covers the whole table guarded by EXISTS, so it is above zero exactly when the
		// option has a document row; only that comparison is used.
		query.append(" SELECT ISNULL(COUNT(*),0) qtd ");
		query.append(" FROM LY_DOC_ACORDO_ONLINE dao ");
		query.append(" WHERE exists ");
		query.append(" (select dao.DOCUMENTO from LY_DOC_ACORDO_ONLINE dao Where dao.OPCAO_ACORDO = :serivcoOpcaoAcordo ) ");

		if ((Integer) repositorio.buscaPrimeiroCampoSql(query.toString(), parameters) > 0) {
			return true;
		}
		return false;
	}	
	
	@Override 
	@Transactional
	public String gerarHtmlDoAcordo(Long codPessoa, String codAluno, String respFinanceiro, Long codAcordo, Long opcaoAcordo) {
		// The template must exist before any data is gathered; otherwise the invalid-option
		// message is thrown.
		byte[] htmlBytes = obterDocumentoAcordo(opcaoAcordo);
		
		if (htmlBytes == null) {
			throw new LyceumException(
				MensagemLyceum.getReplace("aonline.financeiro.acordo.erro.consulta.documento.acordo.opcao.invalida", opcaoAcordo)
			);
		}
		
		// Called as an online document (secretaria, gerarRelatorio and ehNegociacao all false), so
		// the ownership check runs and empty slots are padded up to the plans' maximum.
		DataMap dadosImpressaoAcordo = obterDadosAcordoImpressao(codPessoa, codAluno, respFinanceiro, 
				codAcordo, opcaoAcordo, false, false, false, null, null);
		
		// Custom tags are merged last and override any standard tag with the same name.
		dadosImpressaoAcordo.putAll(db.busca("a_TAGS_CUSTOM_ACORDO", codPessoa, codAluno, respFinanceiro, codAcordo, opcaoAcordo));
		
		// The template's tags are replaced by the collected values to produce the final HTML.
		String html = htmlParser.trocaTagsHtml(dadosImpressaoAcordo, htmlBytes);
		
		return html;
	}
	
	@Override
	@Transactional
	public String gravaAceiteAcordo(String html, Boolean resposta, Long codAcordo) {
		// Both lookups use the agreement number as id.
		AcordoOnline acordoOnLine = (AcordoOnline) repositorio.buscarPorId(codAcordo, AcordoOnline.class);
		techne.lyceum.nucleo.modelo.Acordo acordo = (techne.lyceum.nucleo.modelo.Acordo) repositorio.buscarPorId(codAcordo,
				techne.lyceum.nucleo.modelo.Acordo.class);
		Date dataAceite = Calendar.getInstance().getTime();

        // The agreement must exist even when an acceptance row already does.
        if (acordo == null) {
            throw new LyceumInternalException(MensagemLyceum.getReplace("aonline.financeiro.acordo.acordo.nao.encontrado", codAcordo));
        }
		
		String hash = new String();
		
		AcordoOnlineImg acordoOnLineImg = new AcordoOnlineImg();
		
		// An existing acceptance is marked accepted again with a new date and its stored hash is
		// returned; the html argument plays no part in that case.
		if(acordoOnLine != null) {
			
			acordoOnLineImg = (AcordoOnlineImg) repositorio.buscarPorId(codAcordo, AcordoOnlineImg.class);
			
			acordoOnLine.setAcordoAceito(Boolean.TRUE);
			acordoOnLine.setDataAceite(dataAceite);	
			
			hash = acordoOnLineImg.getCodigoHash();
			
			repositorio.alterar(acordoOnLine);			
		}else{
			// First acceptance: hash the given html, create the image row and the acceptance row
			// linked to it and to the agreement, then insert.
			hash = GeradorHash.geraHash(html);
			
			acordoOnLineImg.setAcordo(codAcordo);
			acordoOnLineImg.setAcordoOnline(acordoOnLine);
			acordoOnLineImg.setCodigoHash(hash);	
			
			acordoOnLine = new AcordoOnline();
			
			acordoOnLine.setAcordo(acordo);
			acordoOnLine.setAcordoAceito(Boolean.TRUE);
			acordoOnLine.setAcordoOnlineImg(acordoOnLineImg);
			acordoOnLine.setCodigoAcordo(codAcordo);
			acordoOnLine.setDataAceite(dataAceite);
			
			repositorio.inserir(acordoOnLine);
		}
		
		// Flushes so the acceptance is written before the hash is returned.
		repositorio.flush();
		
		return hash;
		
	}

	@Override
	public String gerarHTMLDoAcordoRollBack(AcordoOnLineTD acordoOnLineTD, String origemAcordo) {
		
		// Opens a new transaction (REQUIRES_NEW) around creating the agreement and rendering its
		// HTML, so the document can be produced with a real agreement number.
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("htmlDoAcordo");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);	
		TransactionStatus status = transactionManager.getTransaction(def);
		
		String html = null;
		
		try {
			Long acordo = efetivarAcordo(acordoOnLineTD, origemAcordo);
			acordoOnLineTD.setAcordo(acordo);
			html = gerarHtmlDoAcordo(acordoOnLineTD.getCodPessoa(), acordoOnLineTD.getCodAluno(), acordoOnLineTD.getOpcoesDoAcordo().getRespFinanceiro(), acordoOnLineTD.getAcordo(), acordoOnLineTD.getOpcoesDoAcordo().getOpcaoAcordo());
		} 
		catch (Exception e) {
			// Any failure becomes a new exception carrying the original message; the rollback in
			// finally still runs.
			System.out.println(e.getMessage());
			throw new LyceumException("Erro ao gerar os dados do acordo: " + e.getMessage());
		}
		finally {
			// The rollback runs even after a successful render, so the writes made in this
			// transaction are undone and only the HTML is returned.
			transactionManager.rollback(status);
	    }
		return html;
	}
	
	@Override
	@Transactional
	public Long cadastraAcordoParcelasIguaisSemJuros(AcordoOnLineTD acordoOnLineTD, List<Long> listaCodigosCobrancasOriginais, Date dataPrimeiraParcela, BigDecimal valorFinalAcordo, String descricao) {
		String sessaoId = databaseUtil.getCurrentSPID();
		Date dataCorrente = servicoData.getDataHoraCorrenteDate();
		List<CobrancaEmAbertoTD> listaCobrancasEmAbertoTD = new ArrayList<CobrancaEmAbertoTD>();
		
		// A missing or empty list stops with the no-original-charges message before anything is
		// staged.
		if(listaCodigosCobrancasOriginais == null || listaCodigosCobrancasOriginais.isEmpty()){
			throw new LyceumException(MensagemLyceum.get("webservices.acordo.cadastro.codigos.cobrancas.originais.nao.informados"));
		} else {			
			for (Long codCobranca : listaCodigosCobrancasOriginais) {
				// Null codes are skipped; every other code must exist, and its financial data,
				// when available, supplies the amount still to be settled.
				if(codCobranca != null){
					Cobranca cobranca = (Cobranca) repositorio.buscarPorId(codCobranca, Cobranca.class);
					Validacoes.validarObjetoNuloOuVazio(cobranca, "aonline.financeiro.acordo.cadastro.cobranca.nao.existe", codCobranca);
					DataMap dadosFinanceirosCobrancaMap = servicoCobranca.obterDadosFinanceirosCobranca(codCobranca);
					//Caso existam dados financeiros da cobrança, eles são usados, com o valor a ser quitado
					if(dadosFinanceirosCobrancaMap != null && !dadosFinanceirosCobrancaMap.isEmpty()){ 
						listaCobrancasEmAbertoTD.add(mapearDadosFinanceirosMapParaCobrancaEmAbertoTD(dadosFinanceirosCobrancaMap));	
					} else { //Caso não, são usados os dados da própria cobrança
						listaCobrancasEmAbertoTD.add(mapearCobrancaParaCobrancaEmAbertoTD(cobranca));	
					} 	
				}				
			}
			
			// The responsible party is taken from the first mapped charge.
			acordoOnLineTD.getOpcoesDoAcordo().setRespFinanceiro(listaCobrancasEmAbertoTD.get(0).getCodResponsavelFinanceiro());
			acordoOnLineTD.setListaDeCobrancaEmAberto(listaCobrancasEmAbertoTD);
			// The installments come from the given count, first date and final value, not from a
			// payment plan configuration.
			acordoOnLineTD.getPlanoDePagamentoSelecionado().setListaDeParcelas(calculaParcelasIguaisPlanoPagamento(acordoOnLineTD.getPlanoDePagamentoSelecionado().getQtdParcelas(), dataPrimeiraParcela, valorFinalAcordo));

			// The difference between the requested value and the corrected value becomes charge or
			// discount: 1000.00 against 950.00 gives encargo 50.00, against 1030.00 gives desconto
			// 30.00, and equal values give neither.
			BigDecimal valorAcordoCorrigido = calculaValorAcordoCorrigido(sessaoId, acordoOnLineTD);
			BigDecimal diferenca = valorFinalAcordo.subtract(valorAcordoCorrigido);
			BigDecimal valorEncargo = BigDecimal.ZERO;
			BigDecimal valorDesconto = BigDecimal.ZERO;

			if(diferenca.signum() > 0){
				valorEncargo = diferenca;
			}
			
			if(diferenca.signum() < 0){
				valorDesconto = diferenca.abs();
			}
			
			if (acordoOnLineTD.getOpcoesDoAcordo() == null) {
				acordoOnLineTD.setOpcoesDoAcordo(new OpcoesAcordoTD());
			}
			// No boleto is generated here, and the agreement is recorded with the internal
			// application type so the TD's user is stored.
			acordoOnLineTD.getOpcoesDoAcordo().setGeraBoleto(false);
			
			return geraAcordo(acordoOnLineTD, sessaoId, dataCorrente, valorFinalAcordo, valorEncargo, valorDesconto, descricao, TipoAplicacao.lyceum);
		}		
	}
	
	private List<ParcelaPlanoDePagamentoTD> calculaParcelasIguaisPlanoPagamento(Short numeroParcelas, Date dataPrimeiraParcela, BigDecimal valorFinalAcordo) {
		List<ParcelaPlanoDePagamentoTD> listaParcelasPlanoPagamentoTD = new ArrayList<ParcelaPlanoDePagamentoTD>();	
		// Divide arredondando para baixo (modo 1); a diferença fica na última parcela
		BigDecimal valorCadaParcela = valorFinalAcordo.divide(new BigDecimal(numeroParcelas), BigDecimal.ROUND_DOWN).setScale(2);
		// Example: 1000.00 in 3 gives 333.33, 333.33 and 1000.00 − 666.66 = 333.34. setScale(2)
		// has no rounding mode, so a final value with more than two decimals throws
		// ArithmeticException.
		BigDecimal valorUltimaParcela = valorFinalAcordo.subtract(valorCadaParcela.multiply(new BigDecimal(numeroParcelas - 1))).setScale(2);
				
		for (int i = 1; i <= numeroParcelas; i++) {
			ParcelaPlanoDePagamentoTD parcelaPlanoPagamentoTD = new ParcelaPlanoDePagamentoTD();			
			
			parcelaPlanoPagamentoTD.setParcela((long) i);		
			// Installment i is due i − 1 months after the first date.
			parcelaPlanoPagamentoTD.setDataVencimentoParcela(DataUtil.somaMeses(dataPrimeiraParcela, i-1));
			
			if(isUltimaParcela(numeroParcelas, i)){
				parcelaPlanoPagamentoTD.setValorTotalParcela(valorUltimaParcela);
			} else {
				parcelaPlanoPagamentoTD.setValorTotalParcela(valorCadaParcela);
			}			
						
			listaParcelasPlanoPagamentoTD.add(parcelaPlanoPagamentoTD);
		}
		
		return listaParcelasPlanoPagamentoTD;
	}

	private BigDecimal calculaValorAcordoCorrigido(String sessaoId, AcordoOnLineTD acordoOnLineTD) {
		OpcoesAcordoTD opcoesDoAcordo = acordoOnLineTD.getOpcoesDoAcordo();
		String respFinanceiro = opcoesDoAcordo.getRespFinanceiro();				
		// A random UUID replaces the given session id, so these auxiliary rows are keyed apart
		// from the SPID rows geraAcordo fills later in the same call.
		sessaoId = UUID.randomUUID().toString();

		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);
		
		servicoFinanceiroAuxiliar.insereListaCobrancasASeremAcordadasItensAux(acordoOnLineTD.getListaDeCobrancaEmAberto(), sessaoId);
		
		Calcula_acordo.Params pars = new Calcula_acordo.Params();
		pars.setP_sessao_id(sessaoId);
		pars.setP_resp(respFinanceiro);
		pars.setP_data_acordo(servicoData.getDataCorrenteSemHoraDate());

		try {
			Calcula_acordo.execute(repositorio, pars);
		} catch (Throwable e) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.acordo.erro.calculando.acordo", e.getCause()));
		}

		BigDecimal valorSelecionado = pars.getP_valor_base();
		BigDecimal encargoCalculado = pars.getP_valor_encargo();
		BigDecimal encargoBolsaCalculado = pars.getP_valor_encargo_bolsa();
		BigDecimal descontoAdiantamentoCalculado = pars.getP_valor_desconto().abs();
		
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

		// Same formula as the online calculation: base + charges + scholarship charges −
		// |discount|.
		return valorSelecionado.add(encargoCalculado.add(encargoBolsaCalculado)).subtract(descontoAdiantamentoCalculado);
	}	
		
	private static CobrancaEmAbertoTD mapearDadosFinanceirosMapParaCobrancaEmAbertoTD(DataMap dadosFinanceirosCobrancaMap) {
		if(dadosFinanceirosCobrancaMap == null){
			return null;
		}
		
		CobrancaEmAbertoTD cobrancaEmAbertoTD = new CobrancaEmAbertoTD();

		// Copies the financial-data row; valorDiferenca is the amount still to be settled for the
		// charge.
		cobrancaEmAbertoTD.setCobranca((dadosFinanceirosCobrancaMap.getLong("cobranca")));
		cobrancaEmAbertoTD.setAno(dadosFinanceirosCobrancaMap.getShort("ano"));
		cobrancaEmAbertoTD.setMes(dadosFinanceirosCobrancaMap.getByte("mes"));

		cobrancaEmAbertoTD.setCodAluno(dadosFinanceirosCobrancaMap.getString("aluno"));
		cobrancaEmAbertoTD.setCodResponsavelFinanceiro(dadosFinanceirosCobrancaMap.getString("resp"));

		cobrancaEmAbertoTD.setDataDeFaturamento(dadosFinanceirosCobrancaMap.getDate("dataDeFaturamento"));
		cobrancaEmAbertoTD.setDataDeVencimento(dadosFinanceirosCobrancaMap.getDate("dataDeVencimento"));

		cobrancaEmAbertoTD.setValorDiferenca(dadosFinanceirosCobrancaMap.getBigDecimal("valor"));

		return cobrancaEmAbertoTD;
	}
	
	private static CobrancaEmAbertoTD mapearCobrancaParaCobrancaEmAbertoTD(Cobranca cobranca) {
		if (cobranca == null) {
			return null;
		}

		// Fallback from the entity: valorDiferenca stays unset, and student and responsible party
		// are null when the relations are.
		CobrancaEmAbertoTD cobrancaEmAbertoTD = new CobrancaEmAbertoTD();

		cobrancaEmAbertoTD.setCobranca((cobranca.getCobranca()));
		cobrancaEmAbertoTD.setAno(cobranca.getAno());
		cobrancaEmAbertoTD.setMes(cobranca.getMes());
		
		cobrancaEmAbertoTD.setCodAluno((cobranca.getAluno() == null ? null : cobranca.getAluno().getCodAluno()));
		cobrancaEmAbertoTD.setCodResponsavelFinanceiro((cobranca.getResponsavelFinanceiro() == null ? null : cobranca.getResponsavelFinanceiro().getCodResponsavelFinanceiro()));

		cobrancaEmAbertoTD.setDataDeFaturamento(cobranca.getDataDeFaturamento());
		cobrancaEmAbertoTD.setDataDeVencimento(cobranca.getDataDeVencimento());

		return cobrancaEmAbertoTD;
	}
	
	@Override
	public Boolean aplicaEncargosParaPlanoPagto(String codPlanoPagto, Long opcaoAcordo) {
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("planoPagto", codPlanoPagto);
		parametros.put("opcaoAcordo", opcaoAcordo);
		
		// The plan's aplicaEncargo flag for this agreement option, as stored.
		return (Boolean) repositorio
				.buscarPrimeiroCampo(
						"SELECT      ap.aplicaEncargo " +
						"FROM        AcordoPlanoPadrao ap " +
						"WHERE       ap.id.planopag = :planoPagto AND " +
						"         ap.id.opcaoAcordo = :opcaoAcordo " , parametros);
	}
	
	@Override
	public void cancelarAcordo(Long acordo) {

		Validacoes.validarCampoObrigatorio(acordo, "Código do acordo");

		// The whole cancellation is done by Cancelamento_acordo for the given agreement number.
		Cancelamento_acordo.Params pars = new Cancelamento_acordo.Params();

		pars.setP_acordo(new BigDecimal(acordo));
		Cancelamento_acordo.execute(repositorio, pars);
	}

	/*
	 * Se o responsável financeiro do aluno do acordo for nulo, não é permitido efetivar o acordo
	 */
	@Override
	public Boolean verificaSePessoaPodeFazerAcordo(String aluno, Long pessoa, Short ano, Byte semestre, Boolean efetivaAcordo) {
		// Only the efetivaAcordo case can refuse: when neither buscaRespFinan nor, for a given
		// person, buscaRespFinanDividaExtra finds a responsible party, the answer is false;
		// otherwise true.
		Boolean resposta = true;
		String respFinan = buscaRespFinan(aluno, pessoa, ano, semestre);

		if (efetivaAcordo && Validacoes.ehNullOuVazio(respFinan)) {

			// Só busca dívida extra quando a pessoa é informada.
			if (!Validacoes.ehNullOuVazio(pessoa)) {
				respFinan = buscaRespFinanDividaExtra(aluno, pessoa, ano, semestre);
			}

			if (Validacoes.ehNullOuVazio(respFinan)) {
				resposta = false;
			}
		}

		return resposta;
	}

    @Override
    public String buscaRespFinan(String aluno, Long pessoa, Short ano, Byte semestre) {

        String respFinan = "";

        DataMap parametros = new DataMap();
        Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");

        StringBuilder querySQL = new StringBuilder();
        // First attempt: a responsible party whose person is the student's own person on the
        // student's payment plan, filtered by year and period when given.
        querySQL
                .append(
                        "select r.resp from ly_aluno a "
                                + "join ly_pessoa pea "
                                + "    on a.pessoa = pea.pessoa "
                                + "    join ly_plano_pgto_periodo pp "
                                + "    on a.aluno = pp.aluno "
                                + "    join ly_resp_finan r "
                                + "    on pp.resp = r.resp "
                                + "    and r.pessoa = pea.pessoa "
                                + " where a.aluno = :codAluno ");
        parametros.put("codAluno", aluno);

        // verifica se o ano é diferente de null ou vazio
        if (!Validacoes.ehNullOuVazio(ano)) {
            querySQL.append(" and pp.ano = :ano ");
            parametros.put("ano", ano);
        }
        // verifica se o semestre é diferente de null ou vazio
        if (!Validacoes.ehNullOuVazio(semestre)) {
            querySQL.append(" and pp.periodo = :semestre ");
            parametros.put("semestre", semestre);
        }
        DataMap dadosRespFinan = repositorio.buscaResultadoUnicoSql(querySQL.toString(), parametros);

        // Second attempt: a responsible party without a person whose titular CPF equals the CPF of
        // the student's person.
        if (Validacoes.ehNullOuVazio(dadosRespFinan)) {
            parametros.clear();

            querySQL = new StringBuilder();
            querySQL.append("select r.resp from ly_aluno a "
                    + "join ly_pessoa pea "
                    + "    on a.pessoa = pea.pessoa "
                    + "    join ly_plano_pgto_periodo pp "
                    + "    on a.aluno = pp.aluno "
                    + "    join ly_resp_finan r "
                    + "    on pp.resp = r.resp "
                    + "where a.aluno = :codAluno ");
            parametros.put("codAluno", aluno);
            // verifica se o ano é diferente de null ou vazio
            if (!Validacoes.ehNullOuVazio(ano)) {
                querySQL.append(" and pp.ano = :ano ");
                parametros.put("ano", ano);
            }
            // verifica se o semestre é diferente de null ou vazio
            if (!Validacoes.ehNullOuVazio(semestre)) {
                querySQL.append(" and pp.periodo = :semestre ");
                parametros.put("semestre", semestre);
            }
            querySQL.append(" and r.pessoa is null "
                    + " and pea.cpf = r.cpf_titular ");
            dadosRespFinan = repositorio.buscaResultadoUnicoSql(querySQL.toString(), parametros);
            if (!Validacoes.ehNullOuVazio(dadosRespFinan)) {
                respFinan = dadosRespFinan.getString("resp");
            }
        }

        // Third attempt: the responsible party linked to the given person, latest plan first; this
        // query ignores year and period.
        if (Validacoes.ehNullOuVazio(dadosRespFinan)) {
            parametros.clear();
            querySQL = new StringBuilder();
            querySQL.append("select r.resp from ly_aluno a " +
                    "      join ly_pessoa pea " +
                    " on a.pessoa = pea.pessoa " +
                    "      join ly_plano_pgto_periodo pp on a.aluno = pp.aluno " +
                    "      join ly_resp_finan r on pp.resp = r.resp " +
                    " where a.aluno = :codAluno and r.pessoa = :codPessoa order by pp.ano desc, pp.periodo desc");

            parametros.put("codAluno", aluno);
            parametros.put("codPessoa", pessoa);

            dadosRespFinan = repositorio.buscaResultadoUnicoSql(querySQL.toString(), parametros);
            if (!Validacoes.ehNullOuVazio(dadosRespFinan)) {
                respFinan = dadosRespFinan.getString("resp");
            }
        } else {
            respFinan = dadosRespFinan.getString("resp");
        }

        // Empty string when none of the three lookups finds a row.
        return respFinan;
    }


    @Override
    public String buscaRespFinanDividaExtra(String aluno, Long pessoa, Short ano, Byte semestre) {
        String respFinan = "";

        DataMap parametros = new DataMap();
        Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");

        StringBuilder querySQL = new StringBuilder();
        // Only payment plans flagged outras_dividas = 'S' count, and the responsible party must
        // belong to the given person.
        querySQL
                .append(
                        "select pp.resp from ly_plano_pgto_periodo pp inner join ly_resp_finan r on r.resp = pp.resp where "
                                + "r.pessoa = :codPessoa and pp.aluno = :codAluno and pp.outras_dividas = 'S' ");

        parametros.put("codAluno", aluno);
        parametros.put("codPessoa", pessoa);

        // verifica se o ano é diferente de null ou vazio
        if (!Validacoes.ehNullOuVazio(ano)) {
            querySQL.append(" and pp.ano = :ano ");
            parametros.put("ano", ano);
        }
        // verifica se o semestre é diferente de null ou vazio
        if (!Validacoes.ehNullOuVazio(semestre)) {
            querySQL.append(" and pp.periodo = :semestre ");
            parametros.put("semestre", semestre);
        }

        DataMap dadosRespFinan = repositorio.buscaResultadoUnicoSql(querySQL.toString(), parametros);

        if (!Validacoes.ehNullOuVazio(dadosRespFinan)) {
            respFinan = dadosRespFinan.getString("resp");
        }

        return respFinan;
    }

    @Override
    @Transactional
    public ValoresDoAcordoTD iniciaCalculoAcordo(List<CobrancaEmAbertoTD> cobrancas, String respFinanceiro) {

        // Same staging and Calcula_acordo call as
        // definirCobrancasQueSeraoAcordadasECalcularAcordo, without identity checks or value
        // limits; the minimum installment in the result is null.
        String sessaoId = databaseUtil.getCurrentSPID();
        servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

        // salva em itens auxiliares as cobranças que estão sendo incluídas no acordo
        servicoFinanceiroAuxiliar.insereListaCobrancasASeremAcordadasItensAux(cobrancas, sessaoId);

        // calcula via procedure
        Calcula_acordo.Params pars = new Calcula_acordo.Params();
        // The procedure receives the session id, so it prices only the rows just inserted under
        // it.
        pars.setP_sessao_id(sessaoId);
        pars.setP_resp(respFinanceiro);
        pars.setP_data_acordo(servicoData.getDataCorrenteSemHoraDate());

        try {
            Calcula_acordo.execute(repositorio, pars);
        } catch (Throwable e) {
            throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.acordo.erro.calculando.acordo", e.getCause()));
        }

        BigDecimal valorSelecionado = pars.getP_valor_base();
        final BigDecimal encargoCalculado = pars.getP_valor_encargo();
        final BigDecimal encargoBolsaCalculado = pars.getP_valor_encargo_bolsa();
        final BigDecimal descontoAdiantamentoCalculado = pars.getP_valor_desconto().abs();

        servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

        // Valor Final acordo
        final BigDecimal valorFinalAcordo = valorSelecionado.add(encargoCalculado.add(encargoBolsaCalculado)).subtract(descontoAdiantamentoCalculado);
        // total do encargo
        final BigDecimal totalEncargo = encargoCalculado.add(encargoBolsaCalculado);

        return new ValoresDoAcordoTD(valorSelecionado, encargoCalculado, encargoBolsaCalculado, BigDecimal.ZERO, totalEncargo, descontoAdiantamentoCalculado, null, valorFinalAcordo);
    }

    @Override
    @Transactional
    public DataMap gerarAcordosEBoletoParaListaCobrancasSeparadasPorCodLancMensalidade(List<Long> listaCodCobrancas, Date dataVencimento) {

        Validacoes.validarCampoObrigatorio(listaCodCobrancas, "Lista dos Códigos das Cobranças");
        Validacoes.validarCampoObrigatorio(dataVencimento, "Data de Vencimento");

        // Each agreement gets a single installment; charges with codes MS or ACORDO count as
        // monthly fees, all others go to a separate agreement.
        Short numeroParcelas = new Short("1");
        List<String> listaCodLancMensalidade = new ArrayList<String>();
        listaCodLancMensalidade.add("MS");
        listaCodLancMensalidade.add("ACORDO");

        // 1) Encontra o período vigente
        List<DataMap> listaPeriodosLetivosMap = servicoAluno.listarPeriodosLetivosValidos(null, null);
        // The first valid academic period returned supplies year and period for every agreement
        // created here.
        if (listaPeriodosLetivosMap != null && !listaPeriodosLetivosMap.isEmpty()) {
            Short ano = listaPeriodosLetivosMap.get(0).getShort("ano");
            Byte periodo = listaPeriodosLetivosMap.get(0).getByte("periodo");

            // 2) Incluir na lista de cobranças as originadas e remover boletos e acordos e desfazer acordos efetivados das cobrancas passadas
            listaCodCobrancas = servicoCobranca.incluirNaListaCobrancasOriginadasERemoverBoletosAcordosEDesfazerAcordos(listaCodCobrancas);

            // 3) Separar as cobranças de mensalidade/acordo das cobranças que não são mensalidade/acordo
            List<DataMap> listaCobrancasMensalidadeMap = servicoCobranca.listarCobrancasPorCodLanc(listaCodCobrancas, listaCodLancMensalidade, null);
            // The same charge list is split twice: once keeping the monthly-fee codes, once
            // excluding them.
            List<DataMap> listaCobrancasNaoMensalidadeMap = servicoCobranca.listarCobrancasPorCodLanc(listaCodCobrancas, null, listaCodLancMensalidade);

            // 4) Agrupar as cobranças restantes por resp financeiro e aluno
            DataMap dadosCobrancasMensalidadeMap = obtemRespFinanEListaCodAlunosDaListaCobrancas(listaCobrancasMensalidadeMap);
            DataMap dadosCobrancasNaoMensalidadeMap = obtemRespFinanEListaCodAlunosDaListaCobrancas(listaCobrancasNaoMensalidadeMap);

            // Only when both groups are empty does the call fail; one non-empty group is enough.
            if (Validacoes.ehNullOuVazio(dadosCobrancasMensalidadeMap) && Validacoes.ehNullOuVazio(dadosCobrancasNaoMensalidadeMap)) {
                throw new LyceumException(MensagemLyceum.get("ServicoAcordoImpl.cobrancas.nao.existem"));
            }

            String respFinan = null;
            // The boleto's responsible party comes from the monthly-fee group when it exists,
            // otherwise from the other group.
            if (!Validacoes.ehNullOuVazio(dadosCobrancasMensalidadeMap)) {
                respFinan = dadosCobrancasMensalidadeMap.getString("respFinan");
            } else {
                respFinan = dadosCobrancasNaoMensalidadeMap.getString("respFinan");
            }

            // Aluno atrelado ao boleto
            String codAlunoBoleto = null;

            // Código do acordo
            Long codAcordo = null;

            // 5) Gerar acordos para cada aluno separadamente de acordo com o código de lançamento

            // Acordo para Cobranças de Mensalidade
            if (listaCobrancasMensalidadeMap != null && !listaCobrancasMensalidadeMap.isEmpty()) {

                // Students repeat once per charge, so duplicates are dropped through a HashSet and
                // the list then follows the set's iteration order.
                List<String> listaCodAlunos = (List<String>) dadosCobrancasMensalidadeMap.get("listaCodAlunos");
                HashSet hs = new HashSet();

                hs.addAll(listaCodAlunos);
                listaCodAlunos.clear();
                listaCodAlunos.addAll(hs);

                for (String codAluno : listaCodAlunos) {
                    // codAlunoBoleto and codAcordo keep the last student and agreement processed;
                    // the boleto below is generated and looked up for those. Monthly-fee
                    // agreements use code ACORDO.
                    codAlunoBoleto = codAluno;

                    // TODO: Verificar melhor a forma de gerar acordo e boleto para mais de um aluno diferente.
                    // Obtenção do código do Acordo gerado para futura geração do Boleto
                    codAcordo = this.geraAcordoListaCobrancas(ano, periodo, numeroParcelas, codAluno, dataVencimento, listaCobrancasMensalidadeMap, "ACORDO");

                }

            }

            // Acordo para Cobranças que não são de Mensalidade
            if (listaCobrancasNaoMensalidadeMap != null && !listaCobrancasNaoMensalidadeMap.isEmpty()) {

                List<String> listaCodAlunos = (List<String>) dadosCobrancasNaoMensalidadeMap.get("listaCodAlunos");
                HashSet hs = new HashSet();

                hs.addAll(listaCodAlunos);
                listaCodAlunos.clear();
                listaCodAlunos.addAll(hs);

                for (String codAluno : listaCodAlunos) {
                    // Same per-student loop for the other charges, with code ACORDO_RD; it
                    // overwrites codAlunoBoleto and codAcordo when it runs.
                    codAlunoBoleto = codAluno;

                    // TODO: Verificar melhor a forma de gerar acordo e boleto para mais de um aluno diferente.
                    // Obtenção do código do Acordo gerado para futura geração do Boleto
                    codAcordo = this.geraAcordoListaCobrancas(ano, periodo, numeroParcelas, codAluno, dataVencimento, listaCobrancasNaoMensalidadeMap, "ACORDO_RD");

                }
            }

            // 6) Gerar o boleto para os acordos do respFinan atrelado ao aluno com o ano, periodo e data de vencimento especificados
            this.servicoBoleto.gerarBoletoRespComOpcoesAcordo(ano, periodo, respFinan, dataVencimento, codAlunoBoleto);

            // 7) Obter o código do boleto gerado
            Long codBoleto = this.obterCodBoletoDoAcordo(codAcordo);

            // The result names only the last student and the boleto of the last agreement
            // generated.
            DataMap boletoMap = new DataMap();
            boletoMap.put("codAluno", codAlunoBoleto);
            boletoMap.put("codBoleto", codBoleto);

            return boletoMap;
        } else {
            throw new LyceumException(MensagemLyceum.get("ServicoAcordoImpl.periodo.letivo.vigente.nao.existe"));
        }
    }

    @Transactional
    private Long geraAcordoListaCobrancas(Short ano,
                                          Byte periodo,
                                          Short numeroParcelas,
                                          String codAluno,
                                          Date dataVencimento,
                                          List<DataMap> listaCobrancasMap,
                                          String codigoLanc) {

        // The single installment is numbered with the installment count, which is 1 here.
        Long numeroParcelasLong = numeroParcelas.longValue();

        // Obtém as opções de acordo (LY_OPCOES_ACORDO)
        String codFaculdade = servicoAluno.obterCodFaculdadeDoAluno(codAluno);
        // The student's faculty picks the agreement options; a missing faculty fails before
        // anything is staged.
        Validacoes.validarCampoObrigatorio(codFaculdade, "Faculdade do Aluno");

        DataMap opcoesAcordoMap = this.obterOpcoesAcordo(ano, periodo, codFaculdade);

        if (opcoesAcordoMap != null && !opcoesAcordoMap.isEmpty()) {
            // Missing TIPO_CALCULO defaults to PERCENTUAL and missing VALOR_ENC to zero.
            String tipoCalculo = opcoesAcordoMap.getString("TIPO_CALCULO") == null ? "PERCENTUAL" : opcoesAcordoMap.getString("TIPO_CALCULO");
            BigDecimal valorEnc = opcoesAcordoMap.getBigDecimal("VALOR_ENC") == null ? BigDecimal.ZERO : opcoesAcordoMap.getBigDecimal("VALOR_ENC");

            // Acordo DE CADA ALUNO
            OpcoesAcordoTD opcoesAcordoTD = new OpcoesAcordoTD();
            // The options carry only what the calculation and geraAcordo need; pre-agreement,
            // enrollment blocking and per-agreement boleto are all off.
            opcoesAcordoTD.setAno(ano);
            opcoesAcordoTD.setCodigoLanc(codigoLanc);
            opcoesAcordoTD.setUsaPreAcordo(false); // gera acordo
            opcoesAcordoTD.setBloqueiaMatricula(false);
            opcoesAcordoTD.setPeriodo(periodo);
            opcoesAcordoTD.setGrupoDesconto(opcoesAcordoMap.getString("GRUPO_DESCONTO"));
            opcoesAcordoTD.setGrupoEncargo(opcoesAcordoMap.getString("GRUPO_ENCARGO"));
            opcoesAcordoTD.setAcDiasPrimVenc(opcoesAcordoMap.getShort("AC_DIAS_PRIM_VENC"));
            opcoesAcordoTD.setTipoCalculo(tipoCalculo);
            opcoesAcordoTD.setValorEnc(valorEnc);
            opcoesAcordoTD.setGeraBoleto(false);

            // Plano de Pagamento
            PlanoDePagamentoTD planoDePagamentoTD = new PlanoDePagamentoTD();
            // A one-installment plan applying charges, with no discount and zero base installment;
            // with no entrada set, a PERCENTUAL progressive charge in efetivarAcordoNaoOnline is
            // therefore zero, while VALOR gives valorEnc × days.
            planoDePagamentoTD.setQtdParcelas(numeroParcelas);
            planoDePagamentoTD.setAplicaEncargos(true);
            planoDePagamentoTD.setValorDesconto(BigDecimal.ZERO);
            planoDePagamentoTD.setValorParcelaBase(BigDecimal.ZERO);

            List<CobrancaEmAbertoTD> listaCobrancasEmAbertoTD = new ArrayList<CobrancaEmAbertoTD>();
            // Inserindo as cobranças do aluno na lista de cobranças em aberto
            for (DataMap cobrancaMap : listaCobrancasMap) {
                // Only this student's charges are taken from the shared list; each uses the
                // financial data when available, otherwise the charge entity.
                String codAlunoCobranca = cobrancaMap.getString("aluno");
                if (codAlunoCobranca != null) {
                    if (codAlunoCobranca.equals(codAluno)) {
                        Long codCobranca = cobrancaMap.getLong("cobranca");
                        if (codCobranca != null) {
                            Cobranca cobranca = (Cobranca) this.repositorio.buscarPorId(codCobranca, Cobranca.class);

                            // Obter dados financeiros para a página de acordo online
                            DataMap dadosFinanceirosCobrancaMap = servicoCobranca.obterDadosFinanceirosCobranca(codCobranca);

                            if (dadosFinanceirosCobrancaMap != null && !dadosFinanceirosCobrancaMap.isEmpty()) {
                                listaCobrancasEmAbertoTD.add(mapearDadosFinanceirosMapParaCobrancaEmAbertoTD(dadosFinanceirosCobrancaMap));
                            } else {
                                listaCobrancasEmAbertoTD.add(mapearCobrancaParaCobrancaEmAbertoTD(cobranca));
                            }
                        }
                    }
                }
            }

            // RESP FINANCEIRO
            opcoesAcordoTD.setRespFinanceiro(listaCobrancasEmAbertoTD.get(0).getCodResponsavelFinanceiro());
            // The responsible party comes from the first of this student's charges.
            AcordoOnLineTD acordoTD = new AcordoOnLineTD(null, null, codAluno, ano, null, null, listaCobrancasEmAbertoTD, null, opcoesAcordoTD, planoDePagamentoTD);

            // Values come from Calcula_acordo; then one installment for the whole final value is
            // due on dataVencimento.
            ValoresDoAcordoTD valoresDoAcordoTD = definirCobrancasQueSeraoAcordadasECalcularAcordoNaoOnline(acordoTD);
            acordoTD.setValoresDoAcordo(valoresDoAcordoTD);
            List<ParcelaPlanoDePagamentoTD> listaParcelasTD = new ArrayList<ParcelaPlanoDePagamentoTD>();

            listaParcelasTD.add(new ParcelaPlanoDePagamentoTD(numeroParcelasLong, valoresDoAcordoTD.getValorFinalAcordo(), dataVencimento));
            planoDePagamentoTD.setListaDeParcelas(listaParcelasTD);
            return efetivarAcordoNaoOnline(acordoTD, "Pré-Acordo", "Acordo", TipoAplicacao.lyceum);
        } else {
            throw new LyceumException(MensagemLyceum.getReplace("ServicoBoletoImpl.opcoes.acordo.nao.existe.para.ano.periodo", ano, periodo));
        }

    }

    @Override
    public Long obterCodBoletoDoAcordo(Long codAcordo) {
        // The boleto comes from the items of the agreement's debit entry; a missing row gives
        // null.
        final String consulta = "SELECT il.BOLETO as boleto "
                + "FROM LY_ACORDO a "
                + "INNER JOIN LY_ITEM_LANC il ON il.LANC_DEB = a.LANC_DEB "
                + "WHERE a.ACORDO = :codAcordo ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAcordo", codAcordo);

        DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);

        return itemMap == null ? null : itemMap.getLong("boleto");
    }

    @Override
    public DataMap obterOpcoesAcordo(Short ano, Byte periodo, String codFaculdade) {

        // Options for the year and period, newest first; with a faculty, only those linked to it
        // through LY_OPCOES_ACORDO_UNID.
        String sql = "SELECT oa.* "
                + "FROM LY_OPCOES_ACORDO oa "
                + "LEFT JOIN LY_OPCOES_ACORDO_UNID oau ON oau.OPCAO_ACORDO = oa.OPCAO_ACORDO "
                + "WHERE oa.ANO = :ano "
                + "AND oa.PERIODO = :periodo ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ano", ano);
        params.put("periodo", periodo);

        if (codFaculdade != null) {
            sql += "AND oau.FACULDADE = :codFaculdade ";
            params.put("codFaculdade", codFaculdade);
        }

        sql += "ORDER BY oa.OPCAO_ACORDO DESC ";

        return repositorio.buscaResultadoUnicoSql(sql, params);
    }

	/**
	 * Obtém o respFinan comum da lista de cobranças 
	 * 
	 * 
	 * @return Dados das cobranças (listaCodAlunos e respFinan)
	 */
	private DataMap obtemRespFinanEListaCodAlunosDaListaCobrancas(List<DataMap> listaCobrancasMap) {

		if (listaCobrancasMap==null || listaCobrancasMap.isEmpty())return null;

		DataMap dadosCobrancaMap = new DataMap();

		List<String> listaCodAlunos = new ArrayList<String>();
		String respFinan=null;
		String respFinanAux=null;

		// Each responsible party is compared with the previous one, and two different non-null
		// values stop the process. The returned respFinan is the last item's, and listaCodAlunos
		// keeps one entry per charge, duplicates included.
		for (DataMap itemMap: listaCobrancasMap) {
			respFinan = itemMap.getString("resp");
			//Se a lista tiver mais de um respFinan, dá erro
			if (respFinan !=null &&
				respFinanAux!=null && 
				!respFinan.equals(respFinanAux)) {
				throw new LyceumException(MensagemLyceum.get("ServicoAcordoImpl.acordo.cobrancas.para.mesmo.responsavelFinanceiro"));
			}
			respFinanAux = respFinan;
			listaCodAlunos.add(itemMap.getString("aluno"));
		}

		dadosCobrancaMap.put("listaCodAlunos", listaCodAlunos);
		dadosCobrancaMap.put("respFinan", respFinan);

		return dadosCobrancaMap;
	}


	/**
	 * Define as cobranças que serão acordadas e calcula o acordo
	 * 
	 * @param acordoOnLineTD
	 * @return ValoresDoAcordoTD
	 */
	@Transactional private ValoresDoAcordoTD definirCobrancasQueSeraoAcordadasECalcularAcordoNaoOnline(
			AcordoOnLineTD acordoOnLineTD){

		// Same steps as the online version minus the person, student and charge-list checks; used
		// for agreements built from a list of charges.
		String sessaoId = databaseUtil.getCurrentSPID();

		//limpa itens auxiliares acordo
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);
		//insere as cobranças que serão acordadas nos itens auxiliares
		servicoFinanceiroAuxiliar.insereListaCobrancasASeremAcordadasItensAux(acordoOnLineTD.getListaDeCobrancaEmAberto(), sessaoId);

		//Calcula o acordo
		OpcoesAcordoTD opcoesDoAcordo = acordoOnLineTD.getOpcoesDoAcordo();

		String respFinanceiro = opcoesDoAcordo.getRespFinanceiro();

		Calcula_acordo.Params pars = new Calcula_acordo.Params();
		pars.setP_sessao_id(sessaoId);
		pars.setP_resp(respFinanceiro);
		//utiliza a data atual, sem hora
		pars.setP_data_acordo(servicoData.getDataCorrenteSemHoraDate());
		try {
			Calcula_acordo.execute(repositorio, pars);
		} catch (Throwable e) {
			throw new LyceumException(MensagemLyceum.getReplace(
					"aonline.financeiro.acordo.erro.calculando.acordo",e.getCause()));
		}

		//Valores retornados pela SP Calcula_acordo
		BigDecimal valorSelecionado			  	= pars.getP_valor_base();			//chamado P_VALOR_BASE na SP
		// The charges, scholarship charges and discount are read exactly as in the online flow.
		BigDecimal encargoCalculado 			= pars.getP_valor_encargo();
		BigDecimal encargoBolsaCalculado 		= pars.getP_valor_encargo_bolsa();
		BigDecimal descontoAdiantamentoCalculado= pars.getP_valor_desconto().abs();	//usa o valor absoluto do desconto

		//Apaga dados calculados anteriormente do item auxiliar do acordo
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

		//Validações de valor do acordo
		BigDecimal acValorMaximo = opcoesDoAcordo.getAcValorMaximo();
		// The minimum applies whenever set, and the maximum only when set and non-zero.
		BigDecimal acValorMinimo = opcoesDoAcordo.getAcValorMinimo();
		BigDecimal acValorMinimoParcela = opcoesDoAcordo.getAcValorMinimoParcela();

		//Valor Final do Acordo = valor base + encargos - desconto de adiantamento
		BigDecimal valorFinalAcordo = valorSelecionado.add(
									encargoCalculado.add(encargoBolsaCalculado)
									).subtract(
									descontoAdiantamentoCalculado);

		//Total dos encargos
		BigDecimal totalEncargo = encargoCalculado.add(encargoBolsaCalculado);

		//Se o valor do acordo for maior que o máximo e houver entrada, não deixa seguir
		if (acValorMaximo!=null &&
			valorSelecionado.compareTo(acValorMaximo)>0 &&
			this.temEntrada(acValorMaximo)) {
			// Compares the base value without charges, as in the online flow.
			throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.acordo.valor.selecionado.maior.que.maximo.permitido",acValorMaximo));
		}

		//Se o valor do acordo menor que o mínimo, não deixa seguir
		if (acValorMinimo!=null &&
			valorSelecionado.compareTo(acValorMinimo)<0) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.acordo.valor.selecionado.menor.que.minimo.permitido",acValorMinimo));
		}

		// The fourth argument is always zero, as in the online flow.
		return new ValoresDoAcordoTD(valorSelecionado,
		        encargoCalculado, encargoBolsaCalculado, BigDecimal.ZERO, totalEncargo,
		        descontoAdiantamentoCalculado, acValorMinimoParcela, valorFinalAcordo);
	}


	/**
	 * Efetiva o acordo (não online)
	 * 
	 * @param acordoOnLineTD
	 * @return código do pré-acordo ou do acordo gerado
	 */
	@Transactional private Long efetivarAcordoNaoOnline(AcordoOnLineTD acordoOnLineTD,
			String descricaoPreAcordo,
			String descricaoAcordo,
			TipoAplicacao tipoAplicacao) {

		OpcoesAcordoTD opcoesDoAcordo = acordoOnLineTD.getOpcoesDoAcordo();

		String sessaoId = databaseUtil.getCurrentSPID();
		Date dtHoje = servicoData.getDataCorrenteSemHoraDate();

		ValoresDoAcordoTD valoresDoAcordo = acordoOnLineTD.getValoresDoAcordo();

		PlanoDePagamentoTD planoDePagamentoSelecionado = acordoOnLineTD.getPlanoDePagamentoSelecionado();

		//Calcula o total dos encargos progressivos
		BigDecimal encargoProgressivoCalculado=BigDecimal.ZERO;
			// Unlike efetivarAcordo, progressive charges are computed regardless of getEncProg,
			// and third-party fees are not added to the charges.
			encargoProgressivoCalculado =
					this.calcularTotalEncargosProgressivos(planoDePagamentoSelecionado.getValorEntrada(),
														   planoDePagamentoSelecionado.getQtdParcelas(),
														   planoDePagamentoSelecionado.getValorParcelaBase(),
														   opcoesDoAcordo.getAcDiasPrimVenc(),
														   opcoesDoAcordo.getTipoCalculo(),
														   opcoesDoAcordo.getValorEnc());

		//Recalcula o total encargos = encargos mais todos os progressivos
		BigDecimal totalEncargos= valoresDoAcordo.getEncargoCalculado().add(encargoProgressivoCalculado);

		//Valor do acordo com encargos, sem desconto
		BigDecimal valorAcordoComEncargoSemDesconto = valoresDoAcordo.getValorSelecionado().add(valoresDoAcordo.getEncargoBolsaCalculado()).add(totalEncargos);

		//Zera encargos quando o plano não aplica encargos ou quando a alteração indica zerar encargos
		Boolean zeraEncargos = !planoDePagamentoSelecionado.isAplicaEncargos() ||
				alteraAcordoZeraEncargos(new AcordoZeraEncargosTD()).isZeraEncargos();

		//Desconto = desconto do plano + desconto de adiantamento + encargo calculado (quando zera encargos)
		BigDecimal desconto = planoDePagamentoSelecionado.getValorDesconto()
				.add(valoresDoAcordo.getDescontoAdiantamentoCalculado())
				.add(zeraEncargos ? valoresDoAcordo.getEncargoCalculado() : BigDecimal.ZERO);

		// Same discount rule as efetivarAcordo: plan discount + prepayment + charges when
		// forgiven, subtracted in absolute value.
		BigDecimal valorFinalAcordo = BigDecimal.ZERO;
			valorFinalAcordo = valorAcordoComEncargoSemDesconto.subtract(desconto.abs());		

		//Caso seja utilizado pré-acordo, gera o pré-acordo; senão, gera o acordo
		Boolean usaPreAcordo = opcoesDoAcordo.getUsaPreAcordo();
		// geraPreAcordo receives descricaoPreAcordo and geraAcordo receives descricaoAcordo, so
		// each path gets its own description.
		Long result = null;
		if (usaPreAcordo) {
			result = geraPreAcordo(acordoOnLineTD, dtHoje, descricaoPreAcordo);
		} else {
			result = geraAcordo(acordoOnLineTD, sessaoId, dtHoje, valorFinalAcordo, totalEncargos, desconto, descricaoAcordo, tipoAplicacao);
		}

		//Bloqueando matricula
		Boolean bloqueiaMatricula = opcoesDoAcordo.getBloqueiaMatricula();
		// Blocking applies only to real agreements, when the option is on and the student is not
		// already blocked.
		if (!usaPreAcordo && 
			bloqueiaMatricula &&
			!servicoMatricula.bloqueiaMatricula(acordoOnLineTD.getCodAluno())){
			servicoMatricula.insereBloqueioMatricula(acordoOnLineTD.getCodAluno(),"Bloqueado pelo Acordo Online");
		}

		return result;
	}

	@Override
	@Transactional
	public void validacoesCobrancasDoAcordo( Long[] cobrancas) {

		// The user must first have the "Acordo Resumo Financeiro" transaction; then the charges
		// are fetched together and the first one sets the student and responsible party every
		// other must match, ignoring case. An empty result passes with no checks.
		Validacoes.validarCampoObrigatorio(cobrancas, "Lista de Cobranças");
		//Somente usuario que possui acesso a transacao "Acordo Resumo Financeiro" pode fazer acordo da cobrança
		if (!servicoHades.acessoTransacao("Lyceum", "Acordo Resumo Financeiro", null, false)) {
			throw new LyceumException("Usuário precisa ter acesso à transação Acordo Resumo Financeiro para realizar o acordo de cobrança(s)!");
		}

		List<Ly_cobranca> listaCobrancas = servicoCobrancaDAO.listarCobrancas(cobrancas);

		if (listaCobrancas != null && !listaCobrancas.isEmpty()) {

			String aluno = listaCobrancas.get(0).getAluno();
			String resp = listaCobrancas.get(0).getResp();

			for (Ly_cobranca ly_cobranca : listaCobrancas) {

				// A charge with num_cobranca 5 additionally needs access to the "Pgto Cobrança
				// Cheque Devolvido" transaction.
				if (ly_cobranca.getNum_cobranca().shortValue() == 5 && !servicoHades.acessoTransacao("Lyceum", "Pgto Cobrança Cheque Devolvido", null, false)) {
					throw new LyceumException("Usuário precisa ter acesso à transação Pgto Cobrança Cheque Devolvido para criar acordo com cobrança paga anteriormente com cheque sem fundos!");
				}
				
				if (ly_cobranca.getProtesto() != null && ly_cobranca.getProtesto().equalsIgnoreCase("S")) {
					throw new LyceumException("Não é possível fazer acordo de cobranças protestadas!");
				}
				
				if (ly_cobranca.getCobr_judicial() != null && ly_cobranca.getCobr_judicial().equalsIgnoreCase("S")) {
					throw new LyceumException("Não é possível fazer acordo de cobranças judiciais!");
				}

				if (!ly_cobranca.getResp().equalsIgnoreCase(resp)) {
					throw new LyceumException("Todas as cobranças para o acordo devem pertencer ao mesmo responsável financeiro!");
				}

				if (!ly_cobranca.getAluno().equalsIgnoreCase(aluno)) {
					throw new LyceumException("Todas as cobranças para o acordo devem pertencer ao mesmo aluno!");
				}

				if (ly_cobranca.getData_de_faturamento() == null) {
					throw new LyceumException("Todas as cobranças selecionadas para o acordo devem estar faturadas!");
				}

				// The amount still to pay must be above zero.
				if (servicoCobranca.obterValorAPagar(ly_cobranca.getCobranca()) <= 0.0) {
					throw new LyceumException("As cobranças selecionadas para o acordo devem ter o valor a pagar maior que zero!!");
				}

				// Blocks a charge that has a non-cancelled promissory note lacking any of the
				// custody, return or renegotiation dates.
				final String sql = "SELECT 1 FROM LY_NOTA_PROMISSORIA WHERE COBRANCA = :cobranca AND DT_CANC IS NULL AND (DATA_CUSTODIA IS NULL OR DATA_DEVOLUCAO IS NULL OR DATA_RENEGOCIACAO IS NULL)";
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("cobranca", ly_cobranca.getCobranca());

				if (repositorio.existeRegistroSql(sql, params)) {
					throw new LyceumException("As cobranças para o acordo associadas à nota promissória devem ter a nota cancelada ou com data de custódia e devolução e de renegociação! A cobrança " + ly_cobranca.getCobranca() + " está associada a uma nota não cancelada e não tem data de custódia ou devolução ou de renegociação.");
				}
			}		
		}
	}
	
	/**
	 * Executa as regras do Acordo
	 * 
	 * @param usuario
	 */
	@Override
	@Transactional
	public DataMap executaRegrasAcordo(String usuario) {

		String restricao    = null;
		BigDecimal entrada  = null;
		String desconto     = null;
		BigDecimal diasValidade = null;
		BigDecimal diasAcerto = null;
		BigDecimal parcela  = null;
		String classe       = null;
		String erro         = null;
		
        // The rules procedure is called with only the user set; its outputs are copied into the
        // returned map. The error output is not included in the map.
        A_regras_acordo.Params pars = new A_regras_acordo.Params();
        pars.setP_usuario(usuario);
        pars.setP_restricao(restricao);
        pars.setP_entrada(entrada);
        pars.setP_desconto(desconto);
        pars.setP_dias_validade(diasValidade);
        pars.setP_dias_acerto(diasAcerto);
        pars.setP_parcela(parcela);
        pars.setP_classe(classe);
        pars.setP_erro(erro);
        A_regras_acordo.execute(repositorio,pars);
        restricao     = pars.getP_restricao();
        entrada       = pars.getP_entrada();
        desconto      = pars.getP_desconto();
        diasValidade  = pars.getP_dias_validade();
        diasAcerto    = pars.getP_dias_acerto();
        parcela       = pars.getP_parcela();
        classe        = pars.getP_classe();
       
        //Monta retorno
        DataMap retorno = new DataMap();
        retorno.put("restricao"   , restricao);
        retorno.put("entrada"     , entrada);
        retorno.put("desconto"    , desconto);
        retorno.put("diasValidade", diasValidade);
        retorno.put("parcela"     , parcela);
        retorno.put("classe"      , classe);
        retorno.put("diasAcerto", diasAcerto);

		return retorno;
	}

	@Override
	public void validaGeracaoParcelasAcordoSecretaria(Integer numParcelas, 
			Date dataVencPrimeira,
			boolean opcPrimeiraPercentual, 
			boolean opcPrimeiraValor,
			boolean opcPrimeiraIgual,
			Double valorPrimeiraParcela, 
			Double valorFinal,
			boolean opcEncargoProg, 
			String  tipoEncargoProg, 
			Double  valorEncargoProg,
			boolean opcTabelaPrice,
			Double  taxaJuros,
			String vencimento
			){

		// The checks run in order and the first failing rule stops the call with its message.
		Date dataAcordo = servicoData.getDataCorrenteSemHoraDate();
		
		//valida numero de parcelas
		if (numParcelas==null ||
			numParcelas < 1) {
			// The installment count must be present and at least 1.
			throw new LyceumException("Número de parcelas inválido. Número de parcelas deve ser maior ou igual a 1!");
		}
		//valida data de vencimento da primeira parcela - não menor que a data do acordo
		if (dataVencPrimeira!=null && //pode ser nulo
			dataVencPrimeira.compareTo(dataAcordo)<0) {
			// Reached only for a given first due date earlier than today; a null date passes.
			throw new LyceumException("Data de Vencimento da Primeira Parcela não pode ser menor que a Data do Acordo!");
		}
		//valida percentual da 1a parcela
		if (opcPrimeiraPercentual) {
			// A percentage entrada must be present and greater than 0 and at most 100.
			if (valorPrimeiraParcela==null || 
				valorPrimeiraParcela >100 || 
				valorPrimeiraParcela<=0) {
				throw new LyceumException("Percentual da primeira parcela inválido.");
			}else if (valorPrimeiraParcela==100 && numParcelas!=-1) {
				throw new LyceumException("Para que o valor da primeira parcela seja de 100% o número de parcelas deve ser 1");
			}
		}
		//Com Tabela Price, o vencimento deve ser Mensal
		if(opcTabelaPrice && !vencimento.equals("Mensal")) {
			throw new LyceumException("Informe a Inst. Beneficiária da acordo judicial.");
		}
		//Valida o Valor da Primeira Parcela
		if (opcPrimeiraValor) {
			// A fixed entrada must be positive and may not exceed the final value.
			if(valorPrimeiraParcela==null || (valorPrimeiraParcela <=0)) {
				throw new LyceumException("Valor da primeira parcela inválido.");
			}else if (valorPrimeiraParcela > valorFinal) {
				throw new LyceumException("Valor da primeira parcela inválido. O valor informado é maior que o valor final do acordo!");
			}
		}
		//Valida os encargos progressivos
		if (opcEncargoProg) {			
			// The type is matched ignoring case against "Percentual" and "Valor"; a percentage
			// must lie within 0 to 100, a value must not be negative, and a missing value always
			// fails.
			if (tipoEncargoProg == null || (!tipoEncargoProg.equalsIgnoreCase("Percentual") && !tipoEncargoProg.equalsIgnoreCase("Valor"))) {
				throw new LyceumException("Tipo de encargo progressivo inválido");
			}
			if (tipoEncargoProg.equalsIgnoreCase("Percentual") && (valorEncargoProg==null || valorEncargoProg > 100 || valorEncargoProg < 0)) {
				throw new LyceumException("Valor do encargo progressivo inválido.");
			}
			if (tipoEncargoProg.equalsIgnoreCase("Valor") && (valorEncargoProg==null || valorEncargoProg < 0)) {
				throw new LyceumException("Valor do encargo progressivo inválido.");
			}else if (valorEncargoProg == null) {
				throw new LyceumException("Necessário informar o valor ou percentual do encargo progressivo.");
			}
		}
		//Valida a Tabela Price (TP)
		if (opcTabelaPrice) {
			// Tabela Price needs a positive interest rate, and more than one installment when
			// progressive charges are also used.
			if (taxaJuros==null || taxaJuros <= 0) {
				throw new LyceumException("Valor da taxa de juros inválido.");
			}else if (numParcelas==1 && opcEncargoProg) {
				throw new LyceumException("O número de parcelas deve ser maior que 1 quando usado Tabela Price e Encargos Progressivos!");
			}
		}
		//n pode ser numParcelas com 1 quando usado Percentual de Entrada ou Valor de Entrada
		if ((numParcelas==1 && opcPrimeiraPercentual) ||
			(numParcelas==1 && opcPrimeiraValor)) 
		{
			// Percentage and fixed entradas both need more than one installment.
			throw new LyceumException("O número de parcelas informado deve ser maior que 1 quando usado Percentual de Entrada ou Valor de Entrada!");
		}
		//Com 1 parcela e Tabela Price, a Data de Vencimento da Primeira Cobrança não deve ser informada
		if (numParcelas==1 && opcTabelaPrice && dataVencPrimeira!=null) {
			// With one installment and Tabela Price, a first due date may not be given.
			throw new LyceumException("A Data de Vencimento da Primeira Cobrança não deve ser informada ou não utilizar a Tabela Price ou informar o Número de Parcelas maior que 1!");
		}

	}

    @Override
    public List<DataMap> geraParcelasAcordoSecretaria(Integer numParcelas,
            Date dataVencPrimeira, boolean opcPrimeiraPercentual, boolean opcPrimeiraValor,
            boolean opcPrimeiraIgual, Double valorOpcPrimeira, BigDecimal valorFinal,
            boolean opcEncargoProg, String tipoEncargoProg, Double valorEncargoProg,
            boolean opcTabelaPrice, Double taxaJuros, boolean opcParcelasValorIgual,
            boolean moverDataParaSegunda, String opcVencimento, Integer opcOutroVencimento) {

        // Builds the secretary's installment preview in three passes: amounts for the chosen
        // entrada option (Tabela Price amounts from Acordo_tabela_price), an optional pass that
        // spreads progressive charges evenly, and a final pass that sets due dates and charges and
        // emits one map per installment.
        final Date dataAcordo = servicoData.getDataCorrenteSemHoraDate();
        BigDecimal copiaValorFinalInicial = valorFinal;
        int iDias = 0;
        int iParcela = 1;
        // PARCELASmenosUM and PARCELASmenosDOIS serve the entrada formulas; with one installment
        // they are 0 and −1.
        BigDecimal PARCELAS = new BigDecimal(numParcelas);
        BigDecimal PARCELASmenosUM = new BigDecimal(numParcelas - 1);
        BigDecimal PARCELASmenosDOIS = new BigDecimal(numParcelas - 2);
        BigDecimal valorPrimeiraParcela = BigDecimal.ZERO;
        BigDecimal valorParcelaIdeal = BigDecimal.ZERO;
        BigDecimal valorUltimaParcela = BigDecimal.ZERO;
        BigDecimal percEntrada = BigDecimal.ZERO;

        BigDecimal novoValorFinal = BigDecimal.ZERO;

        if (opcPrimeiraPercentual && valorOpcPrimeira > 0) {
            // The percentage becomes a fraction; new BigDecimal(double) keeps the double exactly,
            // so 25 gives 0.25 but 20 gives a long expansion close to 0.2 that later products
            // carry.
            percEntrada = new BigDecimal(valorOpcPrimeira / 100);
        }
        int mes = 0;
        BigDecimal valorAux = BigDecimal.ZERO;
        Date dataAux;
        BigDecimal valorDaParcela = BigDecimal.ZERO;
        BigDecimal valorDaParcelaAnterior = BigDecimal.ZERO;
        BigDecimal somaParcelas = BigDecimal.ZERO;
        BigDecimal valorEncargosProgressivo = BigDecimal.ZERO;
        BigDecimal valorEncargosProgrAcumulado = BigDecimal.ZERO;
        BigDecimal valorPrimerParcPrice = BigDecimal.ZERO;

        BigDecimal valorEncargoProgPrice = BigDecimal.ZERO;

        int diasPrice = 0;
        Calendar dtCalendarAcordo = Calendar.getInstance();
        dtCalendarAcordo.setTime(dataAcordo);

        final BigDecimal CEM = new BigDecimal(100);

        BigDecimal indiceEncargoProg = BigDecimal.ZERO;

        if (valorEncargoProg != null) {
            // The charge index is converted the same way, keeping the double's exact expansion.
            indiceEncargoProg = new BigDecimal(valorEncargoProg);
        }

        final List<DataMap> retorno = new ArrayList<>();

        //Utilizar primeira data informada pelo usuario.
        int iDiaVencimento, iMesInicial, iAnoInicial;
        // The base due date is the given first date; otherwise today, or one month after today
        // when Tabela Price is used with an equal first installment.
        if (dataVencPrimeira != null) {

            if (moverDataParaSegunda) {
                // Se a data informada cair no sabado ou domingo, prossegue para
                // o proximo dia util (segunda).
                if (DataUtil.getDiaSemana(dataVencPrimeira) == 1) {
                    DataUtil.adicionaDias(dataVencPrimeira, 1);
                }
                if (DataUtil.getDiaSemana(dataVencPrimeira) == 7) {
                    DataUtil.adicionaDias(dataVencPrimeira, 2);
                }
            }
            // Day, month and year of the base date are extracted and rebuilt through
            // DataUtil.novaData below.
            iDiaVencimento = DataUtil.getDia(dataVencPrimeira);
            iMesInicial = DataUtil.getMes(dataVencPrimeira) + 1;
            iAnoInicial = DataUtil.getAno(dataVencPrimeira);

        } else {
            //Tabela PRICE com parcelas iguais vence um mes apos a data atual
            if (opcTabelaPrice && opcPrimeiraIgual) {
                // Tabela Price with an equal first installment and no first date starts one month
                // after today.
                final Date data = DataUtil.somaMeses(dataAcordo, 1); //para tabela price
                iDiaVencimento = DataUtil.getDia(data);
                iMesInicial = DataUtil.getMes(data) + 1;
                iAnoInicial = DataUtil.getAno(data);
            } else {
                iDiaVencimento = DataUtil.getDia(dataAcordo);
                iMesInicial = DataUtil.getMes(dataAcordo) + 1;
                iAnoInicial = DataUtil.getAno(dataAcordo);
            }

        }
        // Every later date derives from this base, so months are always counted from the same day.
        Date data = DataUtil.novaData(iAnoInicial, iMesInicial, iDiaVencimento, 0, 0, 0);

        //Tabela Price
        if (opcTabelaPrice) {

            // With a first due date different from today and progressive charges, the charge for
            // the days up to that date is added to the financed value before the Price
            // calculation; here PERCENTUAL divides by 100, e.g. 1000.00 / 100 × 0.1 × 30 = 30.00,
            // giving 1030.00.
            if (dataVencPrimeira != null) {

                if (dataVencPrimeira.compareTo(dataAcordo) != 0) {
                    novoValorFinal = valorFinal;
                    if (opcEncargoProg) {
                        valorEncargoProgPrice = BigDecimal.ZERO;
                        //Se possui encargo progressivo
                        final Calendar dtCalendarAux = Calendar.getInstance();
                        dtCalendarAux.setTime(data);
                        diasPrice =
                                CalculadoraData
                                        .calcularDiferencaEmDiasEntreDatas(dtCalendarAcordo, dtCalendarAux);

                        if (tipoEncargoProg.equalsIgnoreCase("PERCENTUAL")) {
                            valorEncargoProgPrice =
                                    valorFinal.divide(CEM).multiply(indiceEncargoProg)
                                            .multiply(new BigDecimal(diasPrice));
                        } else if (tipoEncargoProg.equalsIgnoreCase("VALOR")) {
                            valorEncargoProgPrice = indiceEncargoProg.multiply(new BigDecimal(diasPrice));
                        } else {
                            valorEncargoProgPrice = BigDecimal.ZERO;
                        }
                        //Adiciona o encargo da pre-parcela ao valor final
                        novoValorFinal = valorFinal.add(valorEncargoProgPrice).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    }

                    // An equal first installment with more than one installment takes an even
                    // share of the value and Price covers the rest over n − 1; with one
                    // installment the whole value goes to Price.
                    if (opcPrimeiraIgual) {
                        if (numParcelas > 1) {
                            valorPrimerParcPrice = novoValorFinal.divide(PARCELAS, 2, BigDecimal.ROUND_HALF_DOWN);

                            valorDaParcela =
                                    executaAcordoPrice(novoValorFinal.subtract(valorPrimerParcPrice),
                                            PARCELASmenosUM, new BigDecimal(taxaJuros).divide(CEM));

                        } else {
                            valorDaParcela =
                                    executaAcordoPrice(novoValorFinal, PARCELAS,
                                            new BigDecimal(taxaJuros).divide(CEM));
                        }
                    } else if (opcPrimeiraPercentual) {
                        // A percentage entrada is taken off first, and a zero percentage falls
                        // back to an even share; the remainder is financed over n − 1
                        // installments.
                        if (percEntrada.compareTo(BigDecimal.ZERO) > 0) {
                            valorPrimerParcPrice = novoValorFinal.multiply(percEntrada);
                        } else {
                            valorPrimerParcPrice = novoValorFinal.divide(PARCELAS, 2, BigDecimal.ROUND_HALF_DOWN);
                        }
                        valorDaParcela =
                                executaAcordoPrice(novoValorFinal.subtract(valorPrimerParcPrice),
                                        PARCELASmenosUM, new BigDecimal(taxaJuros).divide(CEM));
                    } else if (opcPrimeiraValor) {
                        valorPrimerParcPrice = new BigDecimal(valorOpcPrimeira);
                        valorDaParcela =
                                executaAcordoPrice(novoValorFinal.subtract(valorPrimerParcPrice),
                                        PARCELASmenosUM, new BigDecimal(taxaJuros).divide(CEM));
                    }

                } //mesmo dia de hoje
                else {
                    // On the agreement date itself the equal option finances the full value over n
                    // installments with no pre-installment charge.
                    if (opcPrimeiraIgual) {
                        valorDaParcela =
                                executaAcordoPrice(valorFinal, PARCELAS, new BigDecimal(taxaJuros).divide(CEM));
                    } else if (opcPrimeiraPercentual) {
                        if (percEntrada.compareTo(BigDecimal.ZERO) > 0) {
                            valorPrimerParcPrice = valorFinal.multiply(percEntrada);
                        } else {
                            valorPrimerParcPrice = valorFinal.divide(PARCELAS, 2, BigDecimal.ROUND_HALF_DOWN);
                        }
                        valorDaParcela =
                                executaAcordoPrice(valorFinal.subtract(valorPrimerParcPrice), PARCELASmenosUM,
                                        new BigDecimal(taxaJuros).divide(CEM));
                    } else if (opcPrimeiraValor) {
                        valorPrimerParcPrice = new BigDecimal(valorOpcPrimeira);
                        valorDaParcela =
                                executaAcordoPrice(valorFinal.subtract(valorPrimerParcPrice), PARCELASmenosUM,
                                        new BigDecimal(taxaJuros).divide(CEM));
                    }
                }

            } //sem data de vencimento
            else {
                // Without a first due date the same rules apply to the unchanged final value.
                if (opcPrimeiraIgual) {
                    valorDaParcela =
                            executaAcordoPrice(valorFinal, PARCELAS, new BigDecimal(taxaJuros).divide(CEM));
                } else if (opcPrimeiraPercentual) {
                    if (percEntrada.compareTo(BigDecimal.ZERO) > 0) {
                        valorPrimerParcPrice = valorFinal.multiply(percEntrada);
                    } else {
                        valorPrimerParcPrice = valorFinal.divide(PARCELAS, 2, BigDecimal.ROUND_HALF_DOWN);
                    }
                    valorDaParcela =
                            executaAcordoPrice(valorFinal.subtract(valorPrimerParcPrice), PARCELASmenosUM,
                                    new BigDecimal(taxaJuros).divide(CEM));
                } else if (opcPrimeiraValor) {
                    valorPrimerParcPrice = new BigDecimal(valorOpcPrimeira);
                    valorDaParcela =
                            executaAcordoPrice(valorFinal.subtract(valorPrimerParcPrice), PARCELASmenosUM,
                                    new BigDecimal(taxaJuros).divide(CEM));
                }
            }
        } else {

            //Outros tipos de opção de preenchimento das parcelas

            if (opcPrimeiraIgual) {
                // Example: 1000.00 in 3 gives 333.33, 333.33 and a last of 1000.00 − 2 × 333.33 =
                // 333.34.
                valorPrimeiraParcela = valorFinal.divide(PARCELAS, 2, BigDecimal.ROUND_HALF_DOWN);
                valorParcelaIdeal = valorPrimeiraParcela.setScale(2, BigDecimal.ROUND_HALF_DOWN);
                valorUltimaParcela =
                        valorFinal.setScale(2, BigDecimal.ROUND_HALF_DOWN).subtract(PARCELASmenosUM.multiply(valorParcelaIdeal));
            }
            // Example: 1000.00 in 3 at 25% gives an entrada of 250.0000, then 750.0000 / 2 =
            // 375.00, and a last of 1000.00 − 1 × 375.00 − 250.0000 = 375.0000.
            if (opcPrimeiraPercentual) {
                if (percEntrada.compareTo(BigDecimal.ZERO) > 0) {
                    valorPrimeiraParcela = valorFinal.multiply(percEntrada);
                    if (numParcelas == 1) {
                        valorParcelaIdeal = valorPrimeiraParcela;
                    } else {
                        valorParcelaIdeal =
                                valorFinal.subtract(valorPrimeiraParcela).divide(PARCELASmenosUM, 2, BigDecimal.ROUND_HALF_DOWN);
                    }
                    valorUltimaParcela =
                            valorFinal.setScale(2, BigDecimal.ROUND_HALF_DOWN).subtract(PARCELASmenosDOIS.multiply(valorParcelaIdeal))
                                    .subtract(valorPrimeiraParcela);
                }

            }
            // A fixed entrada is used with more than one installment: the remainder is split over
            // n − 1 and the last absorbs the rounding.
            if (opcPrimeiraValor && numParcelas > 1) {
                valorPrimeiraParcela = new BigDecimal(valorOpcPrimeira);
                if (numParcelas == 1) {
                    valorParcelaIdeal = valorPrimeiraParcela;
                    valorUltimaParcela = BigDecimal.ZERO;
                } else {
                    valorParcelaIdeal =
                            valorFinal.subtract(valorPrimeiraParcela).divide(PARCELASmenosUM, 2, BigDecimal.ROUND_HALF_DOWN);
                    valorUltimaParcela =
                            valorFinal.setScale(2, BigDecimal.ROUND_HALF_DOWN).subtract(PARCELASmenosDOIS.multiply(valorParcelaIdeal))
                                    .subtract(valorPrimeiraParcela);
                }

            }
        }

        // ===== Adiciona encargos progressivos

        mes = 0;
        iParcela = 1;
        dataAux = data;
        valorAux = BigDecimal.ZERO;
        somaParcelas = BigDecimal.ZERO;
        valorEncargosProgressivo = BigDecimal.ZERO;
        valorEncargosProgrAcumulado = BigDecimal.ZERO;
        // For equal installments with progressive charges and no Price, charges are simulated on
        // the provisional installments, added to the final value, and the value is re-split. Both
        // flags are then cleared, so the final pass adds no charge. Example: 1000.00 in 2 with
        // charges 5.00 and 10.00 gives 1015.00 and 507.50 each.
        if (opcEncargoProg && !opcTabelaPrice && opcParcelasValorIgual) {

            opcEncargoProg = false;
            opcParcelasValorIgual = false;

            // The simulation mirrors the final pass: same amount guards, same date advance and
            // same charge formula.
            for (int linha = 1; linha <= numParcelas; linha++) {
                valorDaParcela = BigDecimal.ZERO;
                if (linha == 1) {
                    if (numParcelas != 1) {
                        if (opcPrimeiraPercentual) {
                            if (percEntrada.compareTo(BigDecimal.ZERO) > 0) {
                                valorPrimeiraParcela = valorFinal.multiply(percEntrada);
                                if (numParcelas == 1) {
                                    valorParcelaIdeal = valorPrimeiraParcela;
                                } else {
                                    valorParcelaIdeal =
                                            valorFinal.subtract(valorPrimeiraParcela).divide(PARCELASmenosUM,
                                                    2, BigDecimal.ROUND_HALF_DOWN);
                                }
                                valorUltimaParcela =
                                        valorFinal.setScale(2, BigDecimal.ROUND_HALF_DOWN).subtract(
                                                PARCELASmenosDOIS.multiply(valorParcelaIdeal)).subtract(
                                                valorPrimeiraParcela);
                            }

                        }
                        if (opcPrimeiraValor) {
                            valorPrimeiraParcela = new BigDecimal(valorOpcPrimeira);
                            if (numParcelas == 1) {
                                valorParcelaIdeal = valorPrimeiraParcela;
                                valorUltimaParcela = BigDecimal.ZERO;
                            } else {
                                valorParcelaIdeal =
                                        valorFinal.subtract(valorPrimeiraParcela).divide(PARCELASmenosUM, 2,
                                                BigDecimal.ROUND_HALF_DOWN);
                                valorUltimaParcela =
                                        valorFinal.setScale(2, BigDecimal.ROUND_HALF_DOWN).subtract(
                                                PARCELASmenosDOIS.multiply(valorParcelaIdeal)).subtract(
                                                valorPrimeiraParcela);
                            }

                        }
                    }
                    // Guards keep the running sum from exceeding the final value: an installment
                    // that would pass it receives only the remainder.
                    if (somaParcelas.add(valorPrimeiraParcela).compareTo(valorFinal) > 0) {
                        valorAux = valorFinal.subtract(somaParcelas);
                        valorDaParcela = valorAux;
                    } else {
                        valorDaParcela = valorPrimeiraParcela;
                        somaParcelas = somaParcelas.add(valorPrimeiraParcela);
                    }

                } else if (linha == numParcelas) {
                    valorDaParcela = valorUltimaParcela;
                    somaParcelas = somaParcelas.add(valorUltimaParcela);
                } else {
                    if (somaParcelas.add(valorParcelaIdeal).compareTo(valorFinal) > 0) {
                        valorAux = valorFinal.subtract(somaParcelas);
                        valorDaParcela = valorAux;
                    } else {
                        valorDaParcela = valorParcelaIdeal;
                        somaParcelas = somaParcelas.add(valorParcelaIdeal);
                    }
                }

                if (linha > 1) {
                    //Avanca a data de vencimento conforme a periodicidade escolhida
                    if (opcVencimento.equals("Semanal")) {
                        dataAux = DataUtil.adicionaDias(dataAux, 7);
                    } else if (opcVencimento.equals("Quinzenal")) {
                        dataAux = DataUtil.adicionaDias(dataAux, 15);
                    } else if (opcVencimento.equals("Mensal")) {
                        // Monthly dates are computed from the base date plus mes months rather
                        // than from the previous date, so a weekend shift does not carry into
                        // later months; weekly, fortnightly and custom intervals add days to the
                        // previous, already adjusted, date.
                        dataAux = DataUtil.somaMeses(data, mes);
                    } else if (opcVencimento.equals("Outro")) {
                        if (opcOutroVencimento != null && opcOutroVencimento >= 0) {
                            dataAux = DataUtil.adicionaDias(dataAux, opcOutroVencimento);
                        }

                    }
                }
                // Each date is moved off a weekend before days are counted.
                Calendar dtCalendarAux = Calendar.getInstance();
                dtCalendarAux.setTime(dataAux);
                dtCalendarAux = CalculadoraData.tratarFimDeSemana(dtCalendarAux);
                dataAux = dtCalendarAux.getTime();
                //Encargos progressivos
                valorEncargosProgressivo = BigDecimal.ZERO;
                iDias =
                        CalculadoraData.calcularDiferencaEmDiasEntreDatas(dtCalendarAcordo, dtCalendarAux);
                // Here PERCENTUAL divides by 100: 500.00 / 100 × 0.1 × 30 days = 15.000; VALOR
                // gives index × days.
                if (tipoEncargoProg.equalsIgnoreCase("PERCENTUAL")) {
                    valorEncargosProgressivo =
                            valorDaParcela.divide(CEM).multiply(indiceEncargoProg)
                                    .multiply(new BigDecimal(iDias));
                } else if (tipoEncargoProg.equalsIgnoreCase("VALOR")) {
                    valorEncargosProgressivo = indiceEncargoProg.multiply(new BigDecimal(iDias));
                } else {
                    valorEncargosProgressivo = BigDecimal.ZERO;
                }

                // Installment and charge are each rounded to cents before they are added.
                valorDaParcela = valorDaParcela.setScale(2, BigDecimal.ROUND_HALF_DOWN).add(valorEncargosProgressivo.setScale(2, BigDecimal.ROUND_HALF_DOWN));
                valorEncargosProgrAcumulado =
                        valorEncargosProgrAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN).add(valorEncargosProgressivo.setScale(2, BigDecimal.ROUND_HALF_DOWN));

                mes++;
                iParcela++;
            }
            // The simulated charges raise the final value, and the entrada formulas are redone on
            // the new total.
            valorFinal = valorFinal.add(valorEncargosProgrAcumulado);
            if (numParcelas != 1) {
                if (opcPrimeiraPercentual) {
                    if (percEntrada.compareTo(BigDecimal.ZERO) > 0) {
                        valorPrimeiraParcela = valorFinal.multiply(percEntrada);
                        if (numParcelas == 1) {
                            valorParcelaIdeal = valorPrimeiraParcela;
                        } else {
                            valorParcelaIdeal =
                                    valorFinal.subtract(valorPrimeiraParcela).divide(PARCELASmenosUM, 2, BigDecimal.ROUND_HALF_DOWN);
                        }
                        valorUltimaParcela =
                                valorFinal.setScale(2, BigDecimal.ROUND_HALF_DOWN).subtract(PARCELASmenosDOIS.multiply(valorParcelaIdeal))
                                        .subtract(valorPrimeiraParcela);
                    }

                }
                if (opcPrimeiraValor) {
                    valorPrimeiraParcela = new BigDecimal(valorOpcPrimeira);
                    if (numParcelas == 1) {
                        valorParcelaIdeal = valorPrimeiraParcela;
                        valorUltimaParcela = BigDecimal.ZERO;
                    } else {
                        valorParcelaIdeal =
                                valorFinal.subtract(valorPrimeiraParcela).divide(PARCELASmenosUM, 2, BigDecimal.ROUND_HALF_DOWN);
                        valorUltimaParcela =
                                valorFinal.setScale(2, BigDecimal.ROUND_HALF_DOWN).subtract(PARCELASmenosDOIS.multiply(valorParcelaIdeal))
                                        .subtract(valorPrimeiraParcela);
                    }

                }
            }
            // Without an entrada option, or with one installment, the new total is split evenly.
            if (!(opcPrimeiraValor == true || opcPrimeiraPercentual == true) || numParcelas == 1) {
                valorPrimeiraParcela = valorFinal.divide(PARCELAS, 2, BigDecimal.ROUND_HALF_DOWN);
                valorParcelaIdeal = valorPrimeiraParcela.setScale(2, BigDecimal.ROUND_HALF_DOWN);
                valorUltimaParcela =
                        valorFinal.setScale(2, BigDecimal.ROUND_HALF_DOWN).subtract(PARCELASmenosUM.multiply(valorParcelaIdeal));
            }
        }

        // ==== Repreenche datas e valores
        mes = 0;
        iParcela = 1;
        dataAux = data;
        valorAux = BigDecimal.ZERO;
        somaParcelas = BigDecimal.ZERO;
        valorEncargosProgrAcumulado = BigDecimal.ZERO;
        // Final pass: fixes each installment's due date and value, then its progressive charge,
        // and records the value before the charge (valorInicial) and after it (valor).
        for (int linha = 1; linha <= numParcelas; linha++) {

            // Price installments all carry the procedure's payment; with an entrada the first row
            // shows the entrada, and from row 2 on the saved payment is restored.
            if (opcTabelaPrice) {
                if (dataVencPrimeira != null) {
                    if (dataVencPrimeira.compareTo(dataAcordo) != 0) {
                        if (linha == 1) {
                            if (numParcelas > 1) {
                                dataAux = data;
                                valorDaParcelaAnterior = valorDaParcela;
                                valorDaParcela = valorPrimerParcPrice;
                            } else {
                                // A single Price installment with a first date different from
                                // today falls one month after the base date.
                                dataAux = DataUtil.somaMeses(data, 1);
                            }
                        } else if (linha == 2) {
                            valorDaParcela = valorDaParcelaAnterior;
                            dataAux = DataUtil.somaMeses(data, mes);
                        } else {
                            dataAux = DataUtil.somaMeses(data, mes);
                        }
                    } //mesmo dia de hoje
                    else {
                        if (opcPrimeiraIgual) {
                            dataAux = DataUtil.somaMeses(data, mes);
                        } else if (opcPrimeiraPercentual || opcPrimeiraValor) {
                            if (linha == 1) {
                                dataAux = data;
                                valorDaParcelaAnterior = valorDaParcela;
                                valorDaParcela = valorPrimerParcPrice;
                            } else if (linha == 2) {
                                valorDaParcela = valorDaParcelaAnterior;
                                dataAux = DataUtil.somaMeses(data, mes);
                            } else {
                                dataAux = DataUtil.somaMeses(data, mes);
                            }
                        }
                    }
                } else {
                    if (opcPrimeiraIgual) {
                        dataAux = DataUtil.somaMeses(data, mes);
                    } else if (opcPrimeiraPercentual || opcPrimeiraValor) {
                        if (linha == 1) {
                            dataAux = data;
                            valorDaParcelaAnterior = valorDaParcela;
                            valorDaParcela = valorPrimerParcPrice;
                        } else if (linha == 2) {
                            valorDaParcela = valorDaParcelaAnterior;
                            dataAux = DataUtil.somaMeses(data, mes);
                        } else {
                            dataAux = DataUtil.somaMeses(data, mes);
                        }
                    }
                }
            } //Fim PRICE
            //Outras formas de vencimento
            else {
                // Outside Price the amounts come from the first pass, guarded so their running sum
                // never exceeds the final value.
                valorDaParcela = BigDecimal.ZERO;
                if (linha == 1) {
                    if (somaParcelas.add(valorPrimeiraParcela).compareTo(valorFinal) > 0) {
                        valorAux = valorFinal.subtract(somaParcelas);
                        valorDaParcela = valorAux;
                    } else {
                        valorDaParcela = valorPrimeiraParcela;
                        somaParcelas = somaParcelas.add(valorPrimeiraParcela);
                    }

                } else if (linha == numParcelas) {
                    // Without progressive charges the last installment takes exactly what remains;
                    // with them it takes the precomputed valorUltimaParcela.
                    if (!opcEncargoProg) {
                        valorAux = valorFinal.subtract(somaParcelas).subtract(valorEncargosProgrAcumulado);
                        valorDaParcela = valorAux;
                    } else {
                        valorDaParcela = valorUltimaParcela;
                        somaParcelas = somaParcelas.add(valorUltimaParcela);
                    }

                } else {
                    if (somaParcelas.add(valorParcelaIdeal).compareTo(valorFinal) > 0) {
                        valorAux = valorFinal.subtract(somaParcelas);
                        valorDaParcela = valorAux;
                    } else {
                        valorDaParcela = valorParcelaIdeal;
                        somaParcelas = somaParcelas.add(valorParcelaIdeal);
                    }
                }

                if (linha > 1) {
                    //Avanca a data de vencimento conforme a periodicidade escolhida
                    if (opcVencimento.equals("Semanal")) {
                        dataAux = DataUtil.adicionaDias(dataAux, 7);
                    } else if (opcVencimento.equals("Quinzenal")) {
                        dataAux = DataUtil.adicionaDias(dataAux, 15);
                    } else if (opcVencimento.equals("Mensal")) {
                        dataAux = DataUtil.somaMeses(data, mes);
                    } else if (opcVencimento.equals("Outro")) {
                        if (opcOutroVencimento != null && opcOutroVencimento >= 0) {
                            dataAux = DataUtil.adicionaDias(dataAux, opcOutroVencimento);
                        }
                    }
                }
            }
            // The due date is moved off a weekend before it is stored and used for counting days.
            Calendar dtCalendarAux = Calendar.getInstance();
            dtCalendarAux.setTime(dataAux);
            dtCalendarAux = CalculadoraData.tratarFimDeSemana(dtCalendarAux);
            dataAux = dtCalendarAux.getTime();
            //Encargos progressivos
            valorEncargosProgressivo = BigDecimal.ZERO;
            // Progressive charges never apply to Price installments; when no charge is computed,
            // dias keeps the last value computed earlier, 0 when none was.
            if (opcEncargoProg && !opcTabelaPrice) {
                iDias =
                        CalculadoraData.calcularDiferencaEmDiasEntreDatas(dtCalendarAcordo, dtCalendarAux);
                if (tipoEncargoProg.equalsIgnoreCase("PERCENTUAL")) {
                    valorEncargosProgressivo =
                            valorDaParcela.divide(CEM).multiply(indiceEncargoProg)
                                    .multiply(new BigDecimal(iDias));
                } else if (tipoEncargoProg.equalsIgnoreCase("VALOR")) {
                    valorEncargosProgressivo = indiceEncargoProg.multiply(new BigDecimal(iDias));
                } else {
                    valorEncargosProgressivo = BigDecimal.ZERO;
                }
            }
            // Each map holds parcela, data, dias, valorInicial and valor; parcela starts at 1.
            final DataMap parcelaMap = new DataMap();
            parcelaMap.put("parcela", Integer.valueOf(iParcela));
            parcelaMap.put("data", dataAux);
            parcelaMap.put("dias", Integer.valueOf(iDias));
            parcelaMap.put("valorInicial", valorDaParcela);
            // Installment and charge are rounded half down to cents separately before adding:
            // 333.335 + 9.999 gives 333.33 + 10.00 = 343.33.
            valorDaParcela = valorDaParcela.setScale(2, BigDecimal.ROUND_HALF_DOWN).add(valorEncargosProgressivo.setScale(2, BigDecimal.ROUND_HALF_DOWN));
            valorEncargosProgrAcumulado =
                    valorEncargosProgrAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN).add(valorEncargosProgressivo.setScale(2, BigDecimal.ROUND_HALF_DOWN));
            parcelaMap.put("valor", valorDaParcela);

            mes++;
            iParcela++;

            retorno.add(parcelaMap);
        }

        int diasRetorno = 0;

        if (opcVencimento.equals("Semanal")) {
            diasRetorno = 7;
        } else if (opcVencimento.equals("Quinzenal")) {
            diasRetorno = 15;
        } else if (opcVencimento.equals("Mensal")) {
            diasRetorno = 30;
        } else if (opcVencimento.equals("Outro")) {
            diasRetorno = opcOutroVencimento != null ? opcOutroVencimento : 0;
        }

        return retorno;
    }

	private BigDecimal executaAcordoPrice(BigDecimal capital,
			BigDecimal prazo, BigDecimal taxaJuros) {

		// Delegates to Acordo_tabela_price with capital, number of installments and a fractional
		// rate (callers pass taxa / 100); the payment comes back in the output parameter, and any
		// failure is rethrown with its message.
		try {
			BigDecimal prestacaoOut = BigDecimal.ZERO;
            
            Acordo_tabela_price.Params pars = new Acordo_tabela_price.Params();
            pars.setP_capital(capital);
            pars.setP_prazo(prazo);
            pars.setP_tx_juros(taxaJuros);
            pars.setP_prestacao_out(prestacaoOut);            
	
			Acordo_tabela_price.execute(repositorio, pars);
			
			prestacaoOut = pars.getP_prestacao_out();
			
			return prestacaoOut;
            
		} catch (Exception e) {
            throw new LyceumException("Erro ao calcular parcelas através da tabela Price:" + e.getMessage());
		}
	}
	
	@Override
	@Transactional
	public void validacoesAcordo(Double valorFinal, String infos, Short ano, Byte periodo, String codLanc, Date dataAcordo, String usuario) {
		// Year, period, a non-negative final value, launch code and description are required
		// before the rules are consulted.
		if (ano == null) {
			throw new LyceumException("Informar o ano letivo em que o acordo esta sendo realizado.");
		}

		if (periodo == null) {
			throw new LyceumException("Informar o período letivo em que o acordo esta sendo realizado.");
		}

		// Zero is accepted; only a missing or negative value fails.
		if (valorFinal == null || valorFinal < 0) {
			throw new LyceumException("Valor final inválido: deve ser positivo.");
		}

		if (codLanc == null) {
			throw new LyceumException("Informar o código de lançamento.");
		}

		if (infos == null) {
			throw new LyceumException("Preencha as informações sobre o acordo.");
		}

		String restricao = null;
		BigDecimal entrada = null;
		String desconto = null;
		BigDecimal diasValidade = null;
		BigDecimal diasAcerto = null;
		BigDecimal parcela = null;
		String classe = null;

        // The rules procedure is called with only the user set, and its outputs decide the date
        // window below.
        A_regras_acordo.Params pars = new A_regras_acordo.Params();
		pars.setP_usuario(usuario);
        pars.setP_restricao(restricao);
        pars.setP_entrada(entrada);
        pars.setP_desconto(desconto);
        pars.setP_dias_validade(diasValidade);
        pars.setP_dias_acerto(diasAcerto);
        pars.setP_parcela(parcela);
        pars.setP_classe(classe);
        
		A_regras_acordo.execute(repositorio, pars);

        restricao = pars.getP_restricao();
        entrada = pars.getP_entrada();
        desconto = pars.getP_desconto();
        diasValidade = pars.getP_dias_validade();
        diasAcerto = pars.getP_dias_acerto();
        parcela = pars.getP_parcela();
        classe = pars.getP_classe();

		if (dataAcordo == null) {
			throw new LyceumException("Informe a data do acordo!");
		}
		
		// Under restriction with diasAcerto, the agreement date must lie between today and today
		// plus diasAcerto inclusive; e.g. diasAcerto 5 allows up to five days ahead.
		if (restricao != null && restricao.equalsIgnoreCase("S")) {

			if (diasAcerto != null) {
				// The agreement date must lie between today and today plus the allowed days
				Date aux = DataUtil.adicionaDias(servicoData.getDataCorrenteSemHoraDate(), diasAcerto.intValue());
	
				if (dataAcordo.compareTo(aux) > 0) {
					throw new LyceumException("A data do acordo não pode ser maior que a data: " + DataUtil.dataHorarioFormatada(aux));
				}
				
				if (dataAcordo.compareTo(servicoData.getDataCorrenteSemHoraDate()) < 0) {
					throw new LyceumException("A data do acordo não pode ser menor que a data: " + DataUtil.dataHorarioFormatada(servicoData.getDataCorrenteSemHoraDate()));
				}
			}
		}
	}

	@Override
	@Transactional
	public BigDecimal realizaAcordoSecretaria(AcordoPreAcordoTD dadosAcordo, Long[] cobrancas, List<DataMap> parcelas) {
		
		// Agreement data, installments and charges are all required before any rule or row is
		// touched.
		if (dadosAcordo == null) {
			throw new LyceumException("Dados do acordo não informados.");
		}
		
		if (parcelas == null || parcelas.isEmpty()) {
			throw new LyceumException("Parcelas não informadas.");
		}
		
		if (cobrancas == null || cobrancas.length == 0) {
			throw new LyceumException("Cobranças a serem acordadas não informadas.");
		}
		
		// Verifica se o acordo está adequado a tabela
		String restricao = null;
		BigDecimal entrada = null;
		String desconto = null;
		BigDecimal diasValidade = null;
		BigDecimal diasAcerto = null;
		BigDecimal parcela = null;
		String classe = null;
	
        A_regras_acordo.Params pars = new A_regras_acordo.Params();
		pars.setP_usuario(dadosAcordo.getP_usuario());
        pars.setP_restricao(restricao);
        pars.setP_entrada(entrada);
        pars.setP_desconto(desconto);
        pars.setP_dias_validade(diasValidade);
        pars.setP_dias_acerto(diasAcerto);
        pars.setP_parcela(parcela);
        pars.setP_classe(classe);
        
		A_regras_acordo.execute(repositorio, pars);
	
        restricao = pars.getP_restricao();
        entrada = pars.getP_entrada();
        desconto = pars.getP_desconto();
        diasValidade = pars.getP_dias_validade();
        diasAcerto = pars.getP_dias_acerto();
        parcela = pars.getP_parcela();
        classe = pars.getP_classe();
		
        // Under restriction with an installment limit, more installments than the limit fail, and
        // an entrada percentage below the rule's minimum fails; with no limit neither check runs.
        if (restricao != null && restricao.equalsIgnoreCase("S")) {
        	if (parcela != null) {
        		if (parcelas.size() > parcela.intValue())
        			throw new LyceumException("O número de parcelas não pode ser maior que " + parcela + ".");
        		
        		if (!Validacoes.ehNullOuVazio(dadosAcordo.getP_percententrada()) && dadosAcordo.getP_percententrada().compareTo(entrada)<0) {
        			throw new LyceumException("O percentual da primeira parcela deve ser maior ou igual a " + entrada + "%!");
        		}
        	}
        }
		
		BigDecimal somaParcelas = BigDecimal.ZERO;
		for (DataMap aux : parcelas) {
			somaParcelas = somaParcelas.add(aux.getBigDecimal("valor"));
		}
		
		// obtém a sessão e apaga os itens auxiliares dela
		String sessaoId = databaseUtil.getCurrentSPID();
		
		// The agreement number starts null so the procedure generates one, and the TD carries the
		// current SPID as session id.
		BigDecimal acordo = null;
		dadosAcordo.setP_acordo(acordo);
		dadosAcordo.setP_sessao_id(sessaoId);
		
		// The charges are staged under the SPID with their current amount to pay, then the
		// installments, in the same auxiliary tables geraAcordo uses.
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);
		
		List<CobrancaEmAbertoTD> cobrancasEmAbertoTD = new ArrayList<>();
		for (Long cobranca : cobrancas) {
			CobrancaEmAbertoTD td = new CobrancaEmAbertoTD();
			td.setCobranca(cobranca);
			// The amount to pay is converted through double into BigDecimal, so the staged value
			// has the double's exact expansion.
			td.setValorDiferenca(new BigDecimal(servicoCobranca.obterValorAPagar(cobranca.longValue()).doubleValue()));

			cobrancasEmAbertoTD.add(td);
		}
		
		servicoFinanceiroAuxiliar.insereListaItensAuxiliaresCobrancasAntigas(cobrancasEmAbertoTD, sessaoId);
		
		servicoFinanceiroAuxiliar.apagarParcelaAcordoAux(sessaoId);
		
		List<ParcelaPlanoDePagamentoTD> parcelasTD = new ArrayList<>();
		for (DataMap mapParcela : parcelas) {
			ParcelaPlanoDePagamentoTD td = new ParcelaPlanoDePagamentoTD();
			
			td.setParcela(mapParcela.getLong("parcela"));
			td.setDataVencimentoParcela(mapParcela.getDate("data"));
			td.setValorTotalParcela(mapParcela.getBigDecimal("valor"));
			// apenas_cobranca is false when absent.
			td.setApenasCobranca(mapParcela.get("apenas_cobranca") != null && mapParcela.getBoolean("apenas_cobranca"));
			
			parcelasTD.add(td);
		}
		

		// Every installment needs a due date and a positive value, and each is compared with the
		// others so that two installments with the same due date fail.
		for (ParcelaPlanoDePagamentoTD parcelaTD : parcelasTD) {

			if (parcelaTD.getDataVencimentoParcela() == null) {
				throw new LyceumException("Data de vencimento da parcela "
						+ parcelaTD.getParcela() + " inválida.");
			}
			if (parcelaTD.getValorTotalParcela().compareTo(BigDecimal.ZERO) <= 0) {
				throw new LyceumException("O valor da parcela  "
						+ parcelaTD.getParcela() + " deve ser superior a zero.");
			}

			for (ParcelaPlanoDePagamentoTD parcela2TD : parcelasTD) {

				if (parcelaTD.getParcela() == parcela2TD.getParcela()) {
					continue;
				}

				if (parcelaTD.getDataVencimentoParcela().compareTo(
						parcela2TD.getDataVencimentoParcela()) == 0) {
					throw new LyceumException(
							"Não é permitido a repetição da data de vencimento. As parcelas "
									+ parcelaTD.getParcela() + " e "
									+ parcela2TD.getParcela()
									+ " possuem a mesma data de vencimento.");
				}
			}
		}

		servicoFinanceiroAuxiliar.insereListaParcelaAcordoAux(parcelasTD, sessaoId);
		
		// Every agreement field comes from the caller's TD through converteAcordoTD, including the
		// session id set above.
		Acordo.Params params = new Acordo.Params();
		converteAcordoTD(dadosAcordo, params);
		
		try {
			Acordo.execute(repositorio, params);
		} catch (Throwable e) {
			throw new LyceumException(e.getCause() == null ? e.getMessage() : e.getCause().getMessage());
		}
		
		// The generated agreement number is returned as the procedure gave it.
		acordo = params.getP_acordo();
		
		return acordo;
	}
	
	private Acordo.Params converteAcordoTD(AcordoPreAcordoTD dados, Acordo.Params params) {
		
		// Copies each TD field to the procedure parameter of the same name; the TD must already
		// hold the session id.
		params.setP_acordo(dados.getP_acordo());
		params.setP_sessao_id(dados.getP_sessao_id());
		params.setP_ano(dados.getP_ano());
		params.setP_periodo(dados.getP_periodo());
		params.setP_aluno(dados.getP_aluno());
		params.setP_data_acordo(dados.getP_data_acordo());
		params.setP_valor_acordado(dados.getP_valor_acordado());
		params.setP_valor_encargo(dados.getP_valor_encargo());
		params.setP_valor_desconto(dados.getP_valor_desconto());
		params.setP_codigo_lanc(dados.getP_codigo_lanc());
		params.setP_descricao(dados.getP_descricao());
		params.setP_ano_inicial(dados.getP_ano_inicial());
		params.setP_mes_inicial(dados.getP_mes_inicial());
		params.setP_dia_vencimento(dados.getP_dia_vencimento());
		params.setP_rgtest1(dados.getP_rgtest1());
		params.setP_percententrada(dados.getP_percententrada());
		params.setP_resp(dados.getP_resp());
		params.setP_num_parcelas(dados.getP_num_parcelas());
		params.setP_aplicabolsa(dados.getP_aplicabolsa());
		params.setP_acordo(dados.getP_acordo());
		params.setP_testemunha1(dados.getP_testemunha1());
		params.setP_testemunha2(dados.getP_testemunha2());
		params.setP_rgtest2(dados.getP_rgtest2());
		params.setP_emit_cpf(dados.getP_emit_cpf());
		params.setP_emitente(dados.getP_emitente());

		params.setP_outra_faculdade(dados.getP_outra_faculdade());
		params.setP_vl_hor_advoc(dados.getP_vl_hor_advoc());
		params.setP_vl_enc_advoc(dados.getP_vl_enc_advoc());

		params.setP_aval_cep(dados.getP_aval_cep());
		params.setP_aval_end_municipio(dados
				.getP_aval_end_municipio());
		params.setP_aval_bairro(dados.getP_aval_bairro());
		params.setP_aval_end_compl(dados.getP_aval_end_compl());
		params.setP_aval_end_num(dados.getP_aval_end_num());
		params.setP_aval_endereco(dados.getP_aval_endereco());

		params.setP_vara(dados.getP_vara());
		params.setP_avalistafiador(dados.getP_avalistafiador());
		params.setP_acordo_judicial(dados.getP_acordo_judicial());
		params.setP_cpf_avalfiad(dados.getP_cpf_avalfiad());
		params.setP_num_processo(dados.getP_num_processo());
		params.setP_usuario(dados.getP_usuario());
		params.setP_classe(dados.getP_classe());
		params.setP_vr_encargo_extra(dados.getP_vr_encargo_extra());
		params.setP_vr_dif_enc_extra(dados.getP_vr_dif_enc_extra());
		params.setP_num_regra(dados.getP_num_regra());

		params.setP_empresa(dados.getP_empresa());
		params.setP_emit_endereco(dados.getP_emit_endereco());
		params.setP_emit_end_compl(dados.getP_emit_end_compl());
		params.setP_emit_bairro(dados.getP_emit_bairro());
		params
				.setP_emit_end_municipio(dados.getP_emit_end_municipio());
		params.setP_emit_cep(dados.getP_emit_cep());
		params.setP_emit_cgc(dados.getP_emit_cgc());

		params.setP_grupo_desconto(dados.getP_grupo_desconto());
		params.setP_grupo_encargo(dados.getP_grupo_encargo());
		params.setP_emit_end_num(dados.getP_emit_end_num());
		
		return params;
	}

	@Override
	public void efetuaPagamentoAcordoComCheque(List<PagamentoCobrancaChequeTD> cheques, String resp, Long acordo) {

		// Each cheque is validated, checked for reuse, stored, paid against its charge through
		// Pagamento_cobranca_acordo, and then its bank data is written onto the credit entry the
		// payment produced.
		for (PagamentoCobrancaChequeTD cheque : cheques) {

			if (Validacoes.ehNullOuVazio(cheque.getChequeBanco())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.banco"));
			}
			if (Validacoes.ehNullOuVazio(cheque.getChequeAgencia())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.agencia"));
			}
			if (Validacoes.ehNullOuVazio(cheque.getChequeContaBanco())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.conta"));
			}
			if (Validacoes.ehNullOuVazio(cheque.getChequeSerie())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.serie"));
			}
			if (Validacoes.ehNullOuVazio(cheque.getChequeNumero())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.numero"));
			}
			if (!Validacoes.ehNumerico(cheque.getChequeNumero())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.numero.eh.numerico"));
			}
			if (Validacoes.ehNullOuVazio(cheque.getChequeTitular())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.titular"));
			}
			// At least one of CPF and CNPJ is required, and each one given must be valid.
			if (Validacoes.ehNullOuVazio(cheque.getChequeCpfTitular()) && Validacoes.ehNullOuVazio(cheque.getChequeCnpjTitular())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.documento.titular"));
			}
			if (!Validacoes.ehNullOuVazio(cheque.getChequeCpfTitular()) && !Validacoes.validaCPF(cheque.getChequeCpfTitular())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.cpf.titular.invalido"));
			}
			if (!Validacoes.ehNullOuVazio(cheque.getChequeCnpjTitular()) && !Validacoes.validaCnpj(cheque.getChequeCnpjTitular())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.cnpj.titular.invalido"));
			}
			if (Validacoes.ehNullOuVazio(cheque.getChequeDataRecebimento())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.data.recebimento"));
			}
			if (Validacoes.ehNullOuVazio(cheque.getChequeDataPrevisaoDeposito())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.data.previsao.deposito"));
			}
			//Rotina para verificar periodo de recebimento.
			if(cheque.getChequeDataRecebimento().compareTo(cheque.getChequeDataPrevisaoDeposito()) > 0){
				 throw new LyceumException("Data de Recebimento posterior à Data de Previsão de Depósito!");
			}


			// A cheque whose bank, branch, account, series and number already appear on a credit
			// entry is refused; the update at the end of each pass is what lets this check see
			// cheques paid earlier.
			String sql = "SELECT 1 FROM LY_LANC_CREDITO " +
					"WHERE BANCO = :banco AND AGENCIA = :agencia  AND CONTA_BANCO = :conta  AND SERIE = :serie AND NUMERO = :numero ";


			Map<String,Object> params = new HashMap<String,Object>();

			params.put("banco", cheque.getChequeBanco());
			params.put("agencia", cheque.getChequeAgencia());
			params.put("conta", cheque.getChequeContaBanco());
			params.put("serie", cheque.getChequeSerie());
			params.put("numero", cheque.getChequeNumero());

			if (repositorio.existeRegistroSql(sql, params)) {

				throw new LyceumException("Este cheque já está associado à outro pagamento.");

			}


			// The cheque row is stored before the payment, with the data from the TD.
			Ly_cheques chequeInserir = new Ly_cheques();

			chequeInserir.setValor(cheque.getChequeValor());
			chequeInserir.setBanco(cheque.getChequeBanco());
			chequeInserir.setAgencia(cheque.getChequeAgencia());
			chequeInserir.setConta_banco(cheque.getChequeContaBanco());
			chequeInserir.setSerie(cheque.getChequeSerie());
			chequeInserir.setNumero(cheque.getChequeNumero());
			chequeInserir.setResp(cheque.getChequeResponsavel());
			chequeInserir.setTitular(cheque.getChequeTitular());
			chequeInserir.setCpf_titular(cheque.getChequeCpfTitular());
			chequeInserir.setCgc_titular(cheque.getChequeCnpjTitular());
			chequeInserir.setDt_receb(cheque.getChequeDataRecebimento());
			chequeInserir.setDt_prev_dep(cheque.getChequeDataPrevisaoDeposito());
			chequeInserir.setCmc7(cheque.getChequeCMC7());
			chequeInserir.setCamara(cheque.getChequeCamara());
			chequeInserir.setC1(cheque.getChequeC1());
			chequeInserir.setC2(cheque.getChequeC2());
			chequeInserir.setC3(cheque.getChequeC3());

			servicoChequesDAO.incluir(chequeInserir);


			// The payment procedure gets a session id built from the SPID plus a fixed suffix, so
			// it differs from the plain SPID used by the agreement procedures.
			String sessaoID =  databaseUtil.getCurrentSPID() + "_PAGAMENTO_ACORDO_NG";
			BigDecimal lancCred = null;

			Pagamento_cobranca_acordo.Params pars = new  Pagamento_cobranca_acordo.Params();
			pars.setP_cobranca(new BigDecimal(cheque.getCobranca().longValue()));
			// The payment is dated with the current date and time, not the cheque's receipt date.
			pars.setP_data_pagamento(new Date());
			pars.setP_descricao_pagamento("Pagamento do acordo " + acordo);
			pars.setP_lanc_cred(lancCred);
			pars.setP_resp(resp);
			pars.setP_sessao_id(sessaoID);
			pars.setP_tipo_pagamento("Cheque");
			pars.setP_valor_pagamento(cheque.getChequeValor());

			try {
			  Pagamento_cobranca_acordo.execute(repositorio, pars);
			} catch (Throwable e) {
				throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.acordo.erro.calculando.acordo", e.getCause()));
			}

			lancCred = pars.getP_lanc_cred();

			// Se a procedure nao devolver o lancamento de credito, busca pela cobranca
			if (lancCred == null) {
				String sql3 = "SELECT DISTINCT LANC_CRED FROM LY_ITEM_CRED (NOLOCK) WHERE COBRANCA = :cobranca ";
				Map<String,Object> params3 = new HashMap<String,Object>();
				params3.put("cobranca", cheque.getCobranca());
				lancCred = (BigDecimal)repositorio.buscaPrimeiroCampoSql(sql3, params3);
			}


			// Stamps the cheque's bank data on the credit entry; if no credit entry is found,
			// lancCred is null and no row matches.
			String sql2 = "UPDATE LY_LANC_CREDITO " +
					"SET BANCO = :banco, AGENCIA = :agencia,  CONTA_BANCO = :conta , SERIE = :serie , NUMERO = :numero " +
			              "where LANC_CRED = :lancCred ";

			Map<String,Object> params2 = new HashMap<String,Object>();
			params2.put("banco", cheque.getChequeBanco());
			params2.put("agencia", cheque.getChequeAgencia());
			params2.put("conta", cheque.getChequeContaBanco());
			params2.put("serie", cheque.getChequeSerie());
			params2.put("numero", cheque.getChequeNumero());
			params2.put("lancCred", lancCred);

			repositorio.executaSQL(sql2, params2);

		}

	}



	@Override
	public DataMap obterDadosRespAlunoAcordo(Long codAcordo) {

		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");

		// Distinct student and responsible-party pairs reached through the agreement's charges.
		String sql = " select distinct al.ALUNO, al.PESSOA as PESSOA_ALUNO, al.NOME_COMPL, rf.RESP, rf.PESSOA AS PESSOA_RESP, rf.TITULAR  "   +
				" from LY_ACORDO a  " +
                     " inner join LY_LANC_DEBITO ld on a.LANC_DEB = ld.LANC_DEB  " +
                      " inner join LY_ITEM_LANC il on il.LANC_DEB = ld.LANC_DEB " +
                     " inner join LY_COBRANCA c on il.COBRANCA = c.COBRANCA " +
                     " inner join LY_RESP_FINAN rf on c.RESP = rf.RESP " +
				     " inner join LY_ALUNO al on ld.ALUNO = al.ALUNO  " +
                     " where a.ACORDO = :codAcordo ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		return repositorio.buscaResultadoUnicoSql(sql, params);

	}



	@Override
	public List<DataMap> listarCobrancasPendentes(String codAluno,String codResp, Date dataInicio, Date dataFinal, Boolean somenteVencidas) {

		// The SPID is parsed as a long, so it must be numeric text; a null or empty SPID passes a
		// null session.
		BigDecimal sessao = Validacoes.ehNullOuVazio(databaseUtil.getCurrentSPID()) ? null : BigDecimal.valueOf(Long.parseLong(databaseUtil.getCurrentSPID()));
		String substitui = "N";


		S_cobrancas_usuario.Params parsEP = new S_cobrancas_usuario.Params();
		parsEP.setP_sessao(sessao);
		parsEP.setP_aluno(codAluno);
		parsEP.setP_resp_finan(codResp);
		parsEP.setP_data_ini(dataInicio);
		parsEP.setP_data_fim(dataFinal);
		parsEP.setP_somente_vencidas(Formatador.toSN(somenteVencidas));
		parsEP.setP_substitui(substitui);

		// S_cobrancas_usuario returns p_substitui; only 'S' switches to the procedure-based
		// listing, anything else uses the built-in query.
		S_cobrancas_usuario.execute(repositorio, parsEP, transactionManager);

		substitui = parsEP.getP_substitui();


		if(!Validacoes.ehNullOuVazio(substitui) && substitui.equalsIgnoreCase("S")){
			return listarCobrancasPendentesEP(codAluno, codResp, dataInicio, dataFinal, somenteVencidas, substitui, sessao);
		}

		return listarCobrancasPendentesProduto(codAluno, codResp, dataInicio, dataFinal, somenteVencidas);

	}


	@Override
	public BigDecimal obterValorLancado(Long codCobranca) {

		Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");

		DataMap param = new DataMap();

		// Sums the view rows that have no credit (lanc_cred and itemcred null) for the charge; no
		// rows gives zero.
		String sql = "select sum(v.valor) as VALOR_LANCADO " +
				" from vw_lancamento_pagto_vercheque v inner join ly_cobranca cc on v.cobranca = cc.cobranca " +
				" Where lanc_cred Is Null And itemcred Is Null and v.cobranca = :codCobranca ";

		param.put("codCobranca", codCobranca);

		Object valorLancado = repositorio.buscaPrimeiroCampoSql(sql, param);

		if (valorLancado == null) {
			return BigDecimal.ZERO;
		} else {
			return (BigDecimal)valorLancado;
		}

	}



	@Override
	public BigDecimal obterValorPago(Long codCobranca, String codAluno, String codResp) {

		Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");

		DataMap param = new DataMap();

		// soma2 sums rows without credit and soma1 all rows of the charge, so the result is minus
		// the sum of the rows with credit: debits 100.00 and a credit row of −40.00 give 100.00 −
		// 60.00 = 40.00.
		String sql = "select (isnull(soma2.valor,0) - isnull(soma1.valor,0) ) as VALOR_PAGO " +
				" From (select v.cobranca, sum(v.valor) as valor " +
				"	  from vw_lancamento_pagto_vercheque v, ly_cobranca cc "  +
				" 	  where v.cobranca = cc.cobranca " +
				"	  and cc.resp =  :codResp" +
				" 	  and cc.aluno =  :codAluno" +
				"	  group by v.cobranca) soma1, " +
				" (select v.cobranca, sum(v.valor) as valor " +
				" 	  from vw_lancamento_pagto_vercheque v, ly_cobranca cc "  +
				" 	  Where lanc_cred Is Null And itemcred Is Null" +
				" 	  and cc.resp =  :codResp" +
				" 	  and cc.aluno = :codAluno" +
				"	  and v.cobranca = cc.cobranca " +
				"	  group by v.cobranca) soma2" +
				" Where soma1.Cobranca = soma2.Cobranca  " +
				" AND soma1.cobranca = :codCobranca ";

		param.put("codCobranca", codCobranca);
		param.put("codAluno", codAluno);
		param.put("codResp", codResp);

		Object valorPago = repositorio.buscaPrimeiroCampoSql(sql, param);

		if (valorPago == null) {
			return BigDecimal.ZERO;
		} else {
			return (BigDecimal)valorPago;
		}

	}


	@Override
	public void validarClassificacaoAluno(String usuario, String classificacao, Date dataAcordo) {

		// The date is required and may not be before today.
		if (dataAcordo == null) {
			throw new LyceumException("Informe a data do acordo!");
		}

		if (dataAcordo.compareTo(servicoData.getDataCorrenteSemHoraDate()) < 0) {
			throw new LyceumException("A data do acordo não pode ser menor que a data atual.");
		}

		String restricao = null;
		BigDecimal entrada = null;
		String desconto = null;
		BigDecimal diasValidade = null;
		BigDecimal diasAcerto = null;
		BigDecimal parcela = null;
		String classe = null;

		A_regras_acordo.Params pars = new  A_regras_acordo.Params();
		pars.setP_usuario(usuario);
		pars.setP_restricao(restricao);
		pars.setP_entrada(entrada);
		pars.setP_desconto(desconto);
		pars.setP_dias_validade(diasValidade);
		pars.setP_dias_acerto(diasAcerto);
		pars.setP_parcela(parcela);
		pars.setP_classe(classe);

		A_regras_acordo.execute(repositorio, pars);


		restricao = pars.getP_restricao();
		entrada = pars.getP_entrada();
		desconto = pars.getP_desconto();
		diasValidade = pars.getP_dias_validade();
		diasAcerto = pars.getP_dias_acerto();
		parcela = pars.getP_parcela();
		classe = pars.getP_classe();



		// Under restriction with diasAcerto, the agreement date may be at most today plus
		// diasAcerto.
		if (restricao != null && restricao.equalsIgnoreCase("S") && diasAcerto != null) {

			Date aux = DataUtil.adicionaDias(servicoData.getDataCorrenteSemHoraDate(), diasAcerto.intValue());

			if (dataAcordo.compareTo(aux) > 0) {
				throw new LyceumException("A data do acordo não pode ser maior que a data: " + DataUtil.dataHorarioFormatada(aux));
			}

		}

		// No class list means no classification restriction.
		if (Validacoes.ehNullOuVazio(classe)) {
			return;
		}

		if (Validacoes.ehNullOuVazio(classificacao)) {
			throw new LyceumException("A classificação do aluno não permite efetuar acordo!");
		}

		// The student's classification must appear inside the class text, ignoring case; this is a
		// substring test, so "A" passes for "A,B" and also for "BA".
		if (!classe.toUpperCase().contains(classificacao.toUpperCase())) {
			throw new LyceumException("A classificação do aluno não permite efetuar acordo!");
		}


	}

	@Override
	public List<DataMap> listarAcordos(String resp, String aluno, Long codAcordo, Boolean verCancelados) {

		List<DataMap> result = new ArrayList<DataMap>();

		DataMap param = new DataMap();


		// One row per distinct agreement and joined data, so an agreement whose charges belong to
		// several responsible parties appears once per party; VALOR_INICIAL backs out charges and
		// adds discounts.
		String sql = "select distinct a.*, ld.DATA, alu.ALUNO, alu.PESSOA, alu.NOME_COMPL, rf.RESP, rf.TITULAR, rf.CPF_TITULAR, rf.CGC_TITULAR, ld.VALOR VALOR_FINAL, " +
				"(ld.valor - a.encargo + a.desconto) as VALOR_INICIAL, ao.ACORDO_ACEITO, ao.DATA_ACEITE, aoi.CODIGO_HASH,  i.NOME_COMP, CAST(a.ACORDO AS VARCHAR) + ' - ' + a.DESCRICAO AS acordoDesc, a.ORIGEM_ACORDO AS ORIGEM_ACORDO " +
				"from LY_ACORDO a " +
				" inner join LY_ITEM_LANC il on a.ACORDO = il.ACORDO " +
                " inner join LY_LANC_DEBITO ld on a.LANC_DEB = ld.LANC_DEB " +
				" inner join VW_ALUNO alu on ld.ALUNO = alu.ALUNO " +
				" inner join LY_COBRANCA c on c.COBRANCA = il.COBRANCA " +
                " inner join LY_RESP_FINAN rf on rf.RESP = c.RESP " +
				" left join LY_INSTITUICAO i on a.OUTRA_FACULDADE = i.OUTRA_FACULDADE " +
				" left join ly_acordo_online ao on ao.ACORDO = a.ACORDO " +
				" left join ly_acordo_online_img aoi on aoi.ACORDO = a.ACORDO " +
				" where 1 = 1 " ;


		boolean temParam = false;

		if (!Validacoes.ehNullOuVazio(aluno)) {

			sql += " and alu.ALUNO = :aluno";

			param.put("aluno", aluno);

			temParam = true;
		}

		if (!Validacoes.ehNullOuVazio(resp)) {

			sql += " and rf.RESP = :resp ";

			param.put("resp", resp);

			temParam = true;
		}

		if (!Validacoes.ehNullOuVazio(codAcordo)) {

			sql += " and a.ACORDO = :codAcordo ";

			param.put("codAcordo", codAcordo);

			temParam = true;
		}


		// Cancelled agreements are included only on request; a null CANCELADO counts as not
		// cancelled.
		if ( verCancelados ) {
			sql += " and (a.CANCELADO = 'S' or a.CANCELADO = 'N' or a.CANCELADO is null ) ";
		} else {
			sql += " and (a.CANCELADO = 'N' or a.CANCELADO is null ) ";
		}


		// temParam is set true here, so the parameterized query is the one that runs.
		temParam = true;

		if ( temParam ) {
			result = repositorio.buscarSqlMap(sql, param);
		} else {
			result = repositorio.buscarSqlMap(sql);
		}


		return result;

	}


	@Override
	public DataMap obterDadosAcordo(Long codAcordo) {

		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");


		// Cancelled agreements are included; the first row wins, and a missing agreement gives an
		// empty map.
		List<DataMap> result = listarAcordos(null, null, codAcordo, true);

		if (!result.isEmpty()) {

			return result.get(0);

		} else {

			return new DataMap();

		}

	}

	@Override
	public String obterImagemDocumentoAcordo(Long codAcordo){
		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");
		String html = null;
		String hash = null;
		DataMap param = new DataMap();
		param.put("codAcordo", codAcordo);
		String sql = "select * from ly_acordo_online_img where ACORDO = :codAcordo ";
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, param);
		// Returns the stored HTML followed by a hash footer; without a row or an image the fixed
		// no-image text is returned, and the footer is added only when there is an image.
		if(retorno != null){
			if(retorno.get("IMAGEM") != null){
				html = retorno.getString("IMAGEM");
				if(retorno.get("CODIGO_HASH") != null){
					hash = "<br><br>&nbsp;<tr><td><font size=1><b>Código Hash</b> = " + retorno.getString("CODIGO_HASH")+ "</font></td></tr>";
				} else {
					hash = "<br><br>&nbsp;<tr><td><font size=1><b>Código Hash</b> = Código Hash inválido</font></td></tr>";
				}
			}else{
				html = "Sem imagem gerada para o acordo.";
			}

			if(hash != null){
				html = html+hash;
			}
		}else{
			html = "Sem imagem gerada para o acordo.";
		}
		return html;		
	}        

	@Override
	public List<DataMap> listarCobrancasAcordo(Long codAcordo){
		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");
		List<DataMap> result = new ArrayList<DataMap>();
		DataMap param = new DataMap();
		param.put("codAcordo", codAcordo);
		// VALOR_DEVIDO sums the payments view per charge, VALOR_ORIGINAL sums its items except
		// 'Acerto', and BOLETO and NOTA_PROMISSORIA take one value each with TOP 1.
		String sql = " select c.COBRANCA, c.ANO, c.MES, c.DATA_DE_VENCIMENTO, c.DATA_DE_FATURAMENTO, " +
				" sum(v.VALOR) VALOR_DEVIDO, " +
				" (select sum(valor) from ly_item_lanc where cobranca = c.COBRANCA " +
				" and codigo_lanc <> 'Acerto') as VALOR_ORIGINAL, " +
				" (SELECT top 1 BOLETO FROM LY_ITEM_LANC WHERE COBRANCA = c.COBRANCA " +
				" AND BOLETO IS NOT NULL) as BOLETO, " +
				" (SELECT top 1 NOTA_PROMISSORIA FROM LY_NOTA_PROMISSORIA" +
				" WHERE COBRANCA = c.COBRANCA) as NOTA_PROMISSORIA " +
				" from (select cobranca, lanc_deb from ly_item_lanc group by cobranca, lanc_deb) i " +
				" inner join ly_cobranca c on c.COBRANCA = i.COBRANCA " +
				" inner join vw_lancamentos_pagamentos v on i.COBRANCA = v.COBRANCA " +
				" inner join ly_acordo a on a.LANC_DEB = i.LANC_DEB " +
				" where a.ACORDO = :codAcordo  " +
				" group by c.COBRANCA, c.ANO, c.MES, c.DATA_DE_VENCIMENTO, c.DATA_DE_FATURAMENTO ";

		result = repositorio.buscarSqlMap(sql, param);
		return result;
	}

	@Override
	public List<DataMap> listarChequesAcordo(Long codAcordo){
		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");
		List<DataMap> result = new ArrayList<DataMap>();
		DataMap param = new DataMap();
		param.put("codAcordo", codAcordo);
		// Union of cheques tied directly to the agreement, with titular data taken from the
		// responsible party when present, and cheques used to pay the agreement's charges that are
		// tied to no agreement; distinct removes repeats.
		String sql = " select distinct * from ( "+
				" select c.BANCO, c.AGENCIA, c.CONTA_BANCO, c.SERIE, c.NUMERO, c.VALOR, c.RESP, "+
				" ISNULL(rf.TITULAR, c.TITULAR) TITULAR ,  "+ 
				" ISNULL(rf.CPF_TITULAR, c.CPF_TITULAR) CPF_TITULAR, "+
				" ISNULL(rf.CGC_TITULAR, c.CGC_TITULAR) CGC_TITULAR, "+
				" c.DT_CANC, c.MOTIVO_CANCELAM_CHEQUE, c.OBSERVACAO "+
				" from LY_CHEQUES c "+
				" left join LY_RESP_FINAN rf on rf.RESP = c.RESP "+
				" where ACORDO = :codAcordo "+
				" UNION ALL "+
				" select ch.BANCO, ch.AGENCIA, ch.CONTA_BANCO, ch.SERIE, ch.NUMERO, ch.VALOR, ch.RESP,  "+ 
				" ch.TITULAR, ch.CPF_TITULAR, ch.CGC_TITULAR, ch.DT_CANC, ch.MOTIVO_CANCELAM_CHEQUE, ch.OBSERVACAO "+
				" from ly_lanc_debito d, ly_acordo a, ly_item_lanc c,  "+ 
				" ly_item_cred ic, ly_lanc_credito lc, ly_cheques ch  "+
				" Where a.Acordo = :codAcordo and d.lanc_deb=a.lanc_deb and c.lanc_deb=a.lanc_deb "+ 
				" and ic.cobranca=c.cobranca  "+ 
				" and ic.lanc_cred=lc.lanc_cred and lc.tipo_pagamento= 'Cheque' and lc.banco=ch.banco and lc.agencia=ch.agencia  "+ 
				" and lc.conta_banco=ch.conta_banco and lc.serie=ch.serie and lc.numero=ch.numero and ch.acordo is null"+
				" ) t  ";
		result = repositorio.buscarSqlMap(sql, param);
		return result;
	}

	@Override
	public List<DataMap> listarCobrancasAcordadasNovo(Long codAcordo){
		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");
		List<DataMap> result = new ArrayList<DataMap>();
		DataMap param = new DataMap();
		param.put("codAcordo", codAcordo);
		// The charges posted to the agreement, each with the amount of its item and its launch
		// code.
		String sql = " select c.COBRANCA, c.ANO, c.MES, c.DATA_DE_VENCIMENTO, il.VALOR, il.LANC_DEB,"+
				" (SELECT DISTINCT CODIGO_LANC FROM LY_ITEM_LANC  WHERE COBRANCA= c.COBRANCA  "+
				" AND CODIGO_LANC IS NOT NULL AND CODIGO_LANC <> 'Acerto') as CODIGO_LANC "+
				" from LY_COBRANCA c  "+
				" inner join LY_ITEM_LANC il on c.COBRANCA = il.COBRANCA "+
				" where il.ACORDO = :codAcordo ";
		result = repositorio.buscarSqlMap(sql, param);
		if(!Validacoes.ehNullOuVazio(result)){
			for(DataMap item : result){
				DataMap r = new DataMap();
				param.clear();
				param.put("cobranca", item.getLong("COBRANCA"));

				// Per charge, positive view rows outside any agreement give VALOR_TOTAL and
				// negative ones VALOR_PAGO; ISNULL makes both 0 when absent.
				sql = "SELECT ISNULL(SUM(VALOR),0) VALOR\n\r" +
						"FROM VW_LANCAMENTOS_PAGAMENTOS\n\r" +
						"WHERE COBRANCA = :cobranca\n\r" +
						"AND ACORDO IS NULL AND VALOR  > 0";		
				r = repositorio.buscaResultadoUnicoSql(sql, param);

				if(!Validacoes.ehNullOuVazio(r)){
					item.put("VALOR_TOTAL", r.getBigDecimal("VALOR"));
				}

				sql = "SELECT ISNULL(SUM(VALOR),0) VALOR\n\r" +
						"FROM VW_LANCAMENTOS_PAGAMENTOS\n\r" +
						"WHERE COBRANCA = :cobranca\n\r" +
						"AND ACORDO IS NULL AND VALOR  < 0";
				r = new DataMap();
				r = repositorio.buscaResultadoUnicoSql(sql, param);

				if(!Validacoes.ehNullOuVazio(r)){
					item.put("VALOR_PAGO", r.getBigDecimal("VALOR"));
				}
			}
		} else {
			return result;
		}
		return result;
	}


	@Override
	public DataMap obterPlanoPagamentoAcordo(Long codAcordo){
		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");
		DataMap param = new DataMap();
		param.put("codAcordo", codAcordo);
		// The special payment plan of the agreement's debit entry, or an empty map when there is
		// none.
		String sql = "select * from ly_plano_pgto_especial ppe inner join ly_acordo a on a.LANC_DEB = ppe.LANC_DEB where a.ACORDO = :codAcordo";
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, param);
		if(retorno != null){
			return retorno;
		}else{
			return new DataMap();
		}
	}

	@Override
	public DataMap obterDadosPreAcordo(Long preAcordo){
		Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
		// FORA_PRAZO is 'S' when the validity date is before today; VALOR_INICIAL is the
		// installments' sum minus charges plus discount.
		String sql = " select PA.PRE_ACORDO,PA.DATA,PA.DESCRICAO,PA.ALUNO,PA.RESP,PA.ANO,PA.PERIODO, "+ 
				" ISNULL(PA.ENCARGO,0) AS ENCARGO,ISNULL(PA.DESCONTO,0) AS DESCONTO,PA.USUARIO,PA.CODIGO_LANC,PA.CANCELADO,PA.DT_VALIDADE, "+
				" PA.CLASSIF_ALUNO, r.titular as NOMERESP, a.nome_compl as NOME, "+
				" (select SUM(VALOR) from LY_PRE_ACORDO_COBRANCA pac where pac.PRE_ACORDO = PA.PRE_ACORDO) VALOR_FINAL, "+
				" ((select SUM(VALOR) from LY_PRE_ACORDO_COBRANCA pac where pac.PRE_ACORDO = PA.PRE_ACORDO) - PA.ENCARGO + PA.DESCONTO) as VALOR_INICIAL, "+ 
				" CASE WHEN PA.DT_VALIDADE < :data THEN 'S' ELSE 'N' END FORA_PRAZO "+ 
				" from LY_PRE_ACORDO pa inner join ly_aluno a on a.aluno = pa.aluno "+ 
				" inner join ly_resp_finan r on r.resp = pa.resp  "+ 
				" where pre_acordo = :preAcordo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("preAcordo",preAcordo);
		params.put("data",servicoData.getDataCorrenteSemHoraDate());
		return repositorio.buscaResultadoUnicoSql(sql, params);
	}

	@Override
	public List<DataMap> listarCobrancasPreAcordadas(Long preAcordo) {
		Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
		String sql = "select i.*, c.DATA_DE_VENCIMENTO, c.ANO, c.MES, " +
				"(SELECT DISTINCT CODIGO_LANC FROM LY_ITEM_LANC   " +
				"WHERE COBRANCA= c.COBRANCA AND CODIGO_LANC IS NOT NULL AND CODIGO_LANC <> 'Acerto') as CODIGO_LANC  " +
				"from LY_PRE_ACORDO_ITEM i inner join LY_COBRANCA c on i.COBRANCA = c.COBRANCA " +
				"where pre_acordo = :preAcordo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("preAcordo",preAcordo);
		return repositorio.buscarSqlMap(sql, params);
	}

	@Override
	public List<DataMap> listarCobrancasGeradasPreAcordo(Long preAcordo) {
		Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
		String sql = "select * from LY_PRE_ACORDO_COBRANCA where pre_acordo = :preAcordo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("preAcordo",preAcordo);
		return repositorio.buscarSqlMap(sql, params);
	}

	@Override
	public List<DataMap> listarPreAcordos(String resp, String aluno,Long codPreAcordo, Boolean verCancelados){
		List<DataMap> result = new ArrayList<DataMap>();
		DataMap param = new DataMap();		
		// Same value formulas and FORA_PRAZO flag as obterDadosPreAcordo, with optional student,
		// responsible-party and number filters.
		String sql = " select distinct a.*, alu.ALUNO, alu.NOME_COMPL, rf.RESP, rf.TITULAR, rf.CPF_TITULAR, rf.CGC_TITULAR,  "+  
				" (select SUM(VALOR) from LY_PRE_ACORDO_COBRANCA pac where pac.PRE_ACORDO = a.PRE_ACORDO) VALOR_FINAL,  "+  
				" ((select SUM(VALOR) from LY_PRE_ACORDO_COBRANCA pac where pac.PRE_ACORDO = a.PRE_ACORDO) - a.ENCARGO + a.DESCONTO) as VALOR_INICIAL, CASE WHEN a.DT_VALIDADE < :data THEN 'S' ELSE 'N' END FORA_PRAZO  "+  
				" from LY_PRE_ACORDO a  "+  
				" inner join VW_ALUNO alu on a.ALUNO = alu.ALUNO  "+  
				" inner join LY_RESP_FINAN rf on a.RESP = rf.RESP "+ 
				" where 1 = 1 ";			
		// Today's date is always bound for the FORA_PRAZO flag.
		param.put("data", servicoData.getDataCorrenteSemHoraDate());
		if(!Validacoes.ehNullOuVazio(aluno)){
			sql += " and alu.ALUNO = :aluno";
			param.put("aluno", aluno);
		}
		if(!Validacoes.ehNullOuVazio(resp)){
			sql += " and rf.RESP = :resp ";
			param.put("resp", resp);
		}
		if(!Validacoes.ehNullOuVazio(codPreAcordo)){
			sql += " and a.PRE_ACORDO = :codPreAcordo ";
			param.put("codPreAcordo", codPreAcordo);
		}		
		if(verCancelados){
			sql += " and (a.CANCELADO = 'S' or a.CANCELADO = 'N' or a.CANCELADO is null ) ";
		}else{
			sql += " and (a.CANCELADO = 'N' or a.CANCELADO is null ) ";
		}		
		result = repositorio.buscarSqlMap(sql, param);
		return result;
	}


	@Override
	@Transactional
	public Long efetivarPreAcordo(Long preAcordo, String usuario) {		
		// Both the pre-agreement number and the user are required.
		Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
		Validacoes.validarCampoObrigatorio(usuario, "Código do Usuário");

		// Both auxiliary tables are cleared for this session, then refilled from the
		// pre-agreement: items give the charges and their values, stored installments give the new
		// installments.
		String sessaoId = this.databaseUtil.getCurrentSPID();	

		// Limpa tabelas auxiliares
		servicoFinanceiroAuxiliar.apagarParcelaAcordoAux(sessaoId);    		
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

		// Adiciona itens do pré-acordo na tabela aux de itens
		List<Ly_pre_acordo_item> itens = servicoPreAcordoItemDAO.listar(preAcordo);
		// Each item becomes an auxiliary charge row with the value stored when the pre-agreement
		// was created.
		for (Ly_pre_acordo_item item: itens) {
			servicoFinanceiroAuxiliar.inserirtemAuxiliar(sessaoId, item.getCobranca(), item.getValor());
		}

		// Adiciona novas parcelas do acordo
		BigDecimal valorFinal = BigDecimal.ZERO; 
		// valorFinal sums the stored installments as they are staged.
		List<Ly_pre_acordo_cobranca> cobrancas = servicoPreAcordoCobrancaDAO.listarCobrancas(preAcordo);
		for (Ly_pre_acordo_cobranca cobranca : cobrancas) {
			valorFinal = valorFinal.add(cobranca.getValor());
			servicoFinanceiroAuxiliar.inserirParcelaAcordoAux(cobranca.getParcela(), cobranca.getValor(), cobranca.getDt_venc(),
					cobranca.getDescricao(), cobranca.getApenas_cobranca(), sessaoId); 
		}

		// The header is read before removerPreAcordoEReferencias deletes it, and its fields feed
		// the Acordo call.
		Ly_pre_acordo dadosPreAcordo = servicoPreAcordoDAO.obter(preAcordo);

		//remover PreAcordo e informacoes relacionadas ao mesmo.
		removerPreAcordoEReferencias(preAcordo);

		//Gerar Acordo
		Acordo.Params pars = new Acordo.Params();
		pars.setP_sessao_id(sessaoId);
		pars.setP_aluno(dadosPreAcordo.getAluno());
		pars.setP_ano(new BigDecimal(dadosPreAcordo.getAno().shortValue()));
		pars.setP_periodo(new BigDecimal(dadosPreAcordo.getPeriodo().byteValue()));
		pars.setP_resp(dadosPreAcordo.getResp());
		pars.setP_data_acordo(dadosPreAcordo.getData());
		pars.setP_codigo_lanc(dadosPreAcordo.getCodigo_lanc());
		pars.setP_descricao(dadosPreAcordo.getDescricao().substring(0, (dadosPreAcordo.getDescricao().length() > 2000? 2000 : dadosPreAcordo.getDescricao().length())));

		pars.setP_acordo_judicial("N");
		pars.setP_classe(dadosPreAcordo.getClassif_aluno());				
		// Count and agreed value come from the stored installments: three installments of 350.00
		// give p_num_parcelas 3 and 1050.00.
		pars.setP_num_parcelas(new BigDecimal(cobrancas.size()));
		pars.setP_valor_acordado(valorFinal.setScale(2, RoundingMode.HALF_UP));
		pars.setP_valor_encargo(dadosPreAcordo.getEncargo().setScale(2, RoundingMode.HALF_UP));				
		pars.setP_valor_desconto(dadosPreAcordo.getDesconto().setScale(2, RoundingMode.HALF_UP));
		pars.setP_usuario(usuario);

		try {
			Acordo.execute(repositorio, pars);					
		} catch (Throwable e) {
			throw new LyceumException("Erro na efetivação do pré-acordo!"+(e.getCause() != null ? e.getCause() : e.getMessage()));				
		}

		Long acordo = pars.getP_acordo().longValue();		

		return acordo;
	}

	@Override
	@Transactional
	public void cancelarPreAcordo(Long preAcordo) {
		Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
		// Only flags the header as cancelled; items and installments stay, and cancelled
		// pre-agreements drop out of listaDadosPreAcordo and of the pending-charge exclusion in
		// listarCobrancasPendentesProduto.
		String sql = "update ly_pre_acordo set cancelado = 'S' where pre_acordo = :preAcordo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("preAcordo",preAcordo);
		repositorio.executaSQL(sql, params);
	}

    @Override
    @Transactional
    public void removerPreAcordoEReferencias(Long codPreAcordo) {
        Validacoes.validarCampoObrigatorio(codPreAcordo, "Código do Pré-Acordo");
        // Child rows go first (installments, items, cheques, promissory notes), so no row keyed by
        // the pre-agreement remains when the header is removed.
        List<Ly_pre_acordo_cobranca> cobrancas = servicoPreAcordoCobrancaDAO.listarCobrancas(codPreAcordo);
        for (Ly_pre_acordo_cobranca j : cobrancas)
            servicoPreAcordoCobrancaDAO.remover(j);
        List<Ly_pre_acordo_item> itens = servicoPreAcordoItemDAO.listar(codPreAcordo);
        for (Ly_pre_acordo_item j : itens)
            servicoPreAcordoItemDAO.remover(j);
        List<Ly_pre_acordo_cheques> cheques = servicoPreAcordoChequesDAO.listar(codPreAcordo);
        for (Ly_pre_acordo_cheques j : cheques)
            servicoPreAcordoChequesDAO.remover(j);
        List<Ly_pre_acordo_notapro> notas = servicoPreAcordoNotaProDAO.listar(codPreAcordo);
        for (Ly_pre_acordo_notapro j : notas)
            servicoPreAcordoNotaProDAO.remover(j);
        Ly_pre_acordo preAcordo = servicoPreAcordoDAO.obter(codPreAcordo);
        servicoPreAcordoDAO.remover(preAcordo);
    }

    @Override
    @Transactional
    public BigDecimal realizaPreAcordoSecretaria(AcordoPreAcordoTD dadosAcordo, Long[] cobrancas, List<DataMap> parcelas) {
        // Agreement data, installments and charges are required, with messages worded for
        // pre-agreements.
        if (dadosAcordo == null)
            throw new LyceumException("Dados do pré-acordo não informados.");
        if (parcelas == null || parcelas.isEmpty())
            throw new LyceumException("Parcelas não informadas.");
        if (cobrancas == null || cobrancas.length == 0)
            throw new LyceumException("Cobranças a serem pré-acordadas não informadas.");
        String restricao = null;
        BigDecimal entrada = null;
        String desconto = null;
        BigDecimal diasValidade = null;
        BigDecimal diasAcerto = null;
        BigDecimal parcela = null;
        String classe = null;
        A_regras_acordo.Params pars = new A_regras_acordo.Params();
        pars.setP_usuario(dadosAcordo.getP_usuario());
        pars.setP_restricao(restricao);
        pars.setP_entrada(entrada);
        pars.setP_desconto(desconto);
        pars.setP_dias_validade(diasValidade);
        pars.setP_dias_acerto(diasAcerto);
        pars.setP_parcela(parcela);
        pars.setP_classe(classe);
        A_regras_acordo.execute(repositorio, pars);
        restricao = pars.getP_restricao();
        entrada = pars.getP_entrada();
        desconto = pars.getP_desconto();
        diasValidade = pars.getP_dias_validade();
        diasAcerto = pars.getP_dias_acerto();
        parcela = pars.getP_parcela();
        classe = pars.getP_classe();
        // Under restriction with an installment limit: too many installments fail; a missing
        // entrada percentage fails when the rule demands a non-zero one, and a given one below the
        // minimum fails.
        if (restricao != null && restricao.equalsIgnoreCase("S") && parcela != null) {
            if (parcelas.size() > parcela.intValue()) {
                throw new LyceumException(new StringBuilder().append("O número de parcelas não pode ser maior que ").append(parcela).append(".").toString());
            }
            // Validação do percentual da primeira parcela.
            if (dadosAcordo.getP_percententrada() == null && entrada != null && entrada.compareTo(BigDecimal.ZERO) != 0) {
                throw new LyceumException(new StringBuilder().append("O percentual da primeira parcela deve ser maior ou igual a ").append(entrada).append("%!").toString());
            } else if (dadosAcordo.getP_percententrada() != null && dadosAcordo.getP_percententrada().compareTo(entrada) < 0) {
                throw new LyceumException(new StringBuilder().append("O percentual da primeira parcela deve ser maior ou igual a ").append(entrada).append("%!").toString());
            }
        }
        BigDecimal somaParcelas = BigDecimal.ZERO;
        for (DataMap aux : parcelas)
            somaParcelas = somaParcelas.add(aux.getBigDecimal("valor"));
        // The header takes its fields from the TD; the generated number then keys each installment
        // row and each charge item.
        Ly_pre_acordo preAcordo = new Ly_pre_acordo();
        preAcordo.setAluno(dadosAcordo.getP_aluno());
        preAcordo.setAno(dadosAcordo.getP_ano().shortValue());
        preAcordo.setCancelado("N");
        preAcordo.setClassif_aluno(dadosAcordo.getP_classe());
        preAcordo.setCodigo_lanc(dadosAcordo.getP_codigo_lanc());
        preAcordo.setData(dadosAcordo.getP_data_acordo());
        preAcordo.setDt_validade(dadosAcordo.getDataValidade());
        preAcordo.setDesconto(dadosAcordo.getP_valor_desconto());
        preAcordo.setEncargo(dadosAcordo.getP_valor_encargo());
        preAcordo.setDescricao(dadosAcordo.getP_descricao());
        preAcordo.setPeriodo(dadosAcordo.getP_periodo().byteValue());
        preAcordo.setResp(dadosAcordo.getP_resp());
        preAcordo.setUsuario(dadosAcordo.getP_usuario());
        preAcordo = (Ly_pre_acordo) servicoPreAcordoDAO.incluir(preAcordo);
        for (DataMap mapParcela : parcelas) {
            Ly_pre_acordo_cobranca cobranca = new Ly_pre_acordo_cobranca();
            cobranca.setPre_acordo(preAcordo.getPre_acordo());
            // apenas_cobranca is stored as 'S' or 'N', and 'N' when absent.
            cobranca.setApenas_cobranca(mapParcela.get("apenas_cobranca") == null ? "N" : (mapParcela.getBoolean("apenas_cobranca") ? "S" : "N"));
            cobranca.setDt_venc(mapParcela.getDate("data"));
            cobranca.setParcela(mapParcela.getLong("parcela"));
            cobranca.setValor(mapParcela.getBigDecimal("valor"));
            cobranca.setDescricao(new StringBuilder().append("Parcela ").append(cobranca.getParcela()).append(" do pré-acordo.").toString());
            servicoPreAcordoCobrancaDAO.incluir(cobranca);
        }
        for (Long cobranca : cobrancas) {
            Ly_pre_acordo_item item = new Ly_pre_acordo_item();
            item.setPre_acordo(preAcordo.getPre_acordo());
            item.setCobranca(cobranca);
            item.setDescricao(new StringBuilder().append("Inserção da cobrança ").append(cobranca).append(" para PRÉ-ACORDO.").toString());
            // Each charge's item value is its amount to pay at creation, converted through double.
            item.setValor(new java.math.BigDecimal(servicoCobranca.obterValorAPagar(cobranca.longValue()).doubleValue()));
            servicoPreAcordoItemDAO.incluir(item);
        }
        return new BigDecimal(preAcordo.getPre_acordo().longValue());
    }

    private List<DataMap> listarCobrancasPendentesProduto(String codAluno, String codResp, Date dataInicio, Date dataFinal, Boolean somenteVencidas) {
        DataMap param = new DataMap();
        // Open charges of the student and responsible party: invoiced, not protested or judicial,
        // without an active promissory note lacking custody or renegotiation date, not in a
        // non-cancelled pre-agreement, and not a cumulative-boleto first-installment charge;
        // grouped per charge, kept only with a positive balance and ordered by due date.
        String sql = "SELECT "
                + " C.NUM_COBRANCA TIPO, V.COBRANCA, SUM(V.VALOR) AS VALOR_DIFERENCA, "
                + "  C.ANO, C.MES, C.DATA_DE_VENCIMENTO,  C.DATA_DE_FATURAMENTO, C.ALUNO, A.NOME_COMPL,  "
                + " C.RESP , R.TITULAR, C.LOTE,  "
                + " 0 as BOLSA_ESTORNADA  "
                + " FROM VW_LANCAMENTOS_PAGAMENTOS V  "
                + " inner join LY_COBRANCA C on C.COBRANCA = v.COBRANCA  "
                + " inner join VW_ALUNO A on A.ALUNO = C.ALUNO  "
                + " inner join LY_RESP_FINAN R on R.RESP = C.RESP  "
                + " WHERE V.COBRANCA = C.COBRANCA  "
                + " AND C.RESP = :codResp  "
                + " AND C.ALUNO = :codAluno  "
                + " AND C.DATA_DE_FATURAMENTO IS NOT NULL  "
                + " AND (C.PROTESTO IS NULL OR C.PROTESTO = 'N')  "
                + " AND (C.COBR_JUDICIAL IS NULL OR C.COBR_JUDICIAL = 'N')  "
                + " AND NOT EXISTS(SELECT 1 FROM LY_NOTA_PROMISSORIA  "
                + " WHERE COBRANCA = C.COBRANCA AND DT_CANC IS NULL   "
                + " AND (DATA_CUSTODIA IS NULL OR  DATA_RENEGOCIACAO IS NULL))  "
                + " AND NOT EXISTS (SELECT 1 FROM LY_PRE_ACORDO_ITEM PAI, LY_PRE_ACORDO PA  "
                + " WHERE (PAI.PRE_ACORDO = PA.PRE_ACORDO   "
                + " AND PAI.COBRANCA = C.COBRANCA  "
                + " AND PA.CANCELADO = 'N') )  "
                + " AND NOT EXISTS (SELECT 1  "
                + " FROM LY_COBRANCA COB, ly_aluno_MATRICULA A  "
                + " WHERE COB.ALUNO = :codAluno  "
                + " AND A.ALUNO = COB.ALUNO   "
                + " AND A.ANO = COB.ANO  "
                + " AND BOLETO_CUMULATIVO = 'S'  "
                + " AND COB.COBRANCA = C.COBRANCA   "
                + " AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC IL  "
                + " WHERE IL.COBRANCA = COB.COBRANCA AND (PARCELA IS NOT NULL AND PARCELA <> 1))  "
                + " AND EXISTS (SELECT 1 FROM LY_ITEM_LANC IL2  "
                + " WHERE IL2.Lanc_Deb = A.Lanc_Deb And IL2.Cobranca = COB.Cobranca And (Parcela Is Not Null And Parcela = 1)  "
                + " AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC IL3  "
                + "  WHERE IL3.COBRANCA = COB.COBRANCA AND (PARCELA IS NOT NULL AND PARCELA <> 1))) ) ";
        param.put("codAluno", codAluno);
        param.put("codResp", codResp);
        if (!Validacoes.ehNullOuVazio(dataInicio)) {
            sql += " AND C.DATA_DE_VENCIMENTO >= :dataInicio ";
            param.put("dataInicio", dataInicio);
        }
        if (!Validacoes.ehNullOuVazio(dataFinal)) {
            sql += " AND C.DATA_DE_VENCIMENTO <= :dataFinal ";
            param.put("dataFinal", dataFinal);
        }
        // somenteVencidas keeps only charges due up to today.
        if (somenteVencidas) {
            sql += " AND C.DATA_DE_VENCIMENTO <= :data ";
            param.put("data", servicoData.getDataCorrenteSemHoraDate());
        }
        // Users without the returned-cheque transaction do not see charges paid with a
        // non-cancelled cheque flagged sem fundos.
        if (!servicoHades.acessoTransacao("Lyceum", "Pgto Cobrança Cheque Devolvido", null, false)) {
            sql += " AND NOT EXISTS (SELECT 1 FROM LY_ITEM_CRED I, LY_LANC_CREDITO CR, LY_CHEQUES CH WHERE I.COBRANCA = C.COBRANCA "
                    + " AND I.LANC_CRED = CR.LANC_CRED "
                    + " AND CR.BANCO = CH.BANCO "
                    + " AND CR.AGENCIA = CH.AGENCIA "
                    + " AND CR.CONTA_BANCO = CH.CONTA_BANCO  "
                    + " AND CR.NUMERO = CH.NUMERO "
                    + " AND CR.SERIE = CH.SERIE "
                    + " AND CH.SEM_FUNDOS = 'S' "
                    + " AND CH.DT_CANC IS NULL) ";
        }
        sql += " GROUP BY C.NUM_COBRANCA, V.COBRANCA, C.ANO, C.MES, C.DATA_DE_VENCIMENTO,  C.DATA_DE_FATURAMENTO, C.ALUNO, A.NOME_COMPL, C.RESP , R.TITULAR, C.LOTE "
                + " HAVING SUM(V.VALOR) > 0 "
                + " ORDER BY C.DATA_DE_VENCIMENTO ";
        return repositorio.buscarSqlMap(sql, param);
    }

    private List<DataMap> listarCobrancasPendentesEP(String codAluno, String codResp, Date dataInicio, Date dataFinal, Boolean somenteVencidas, String substitui, BigDecimal sessao) {
        List<DataMap> retorno = new ArrayList<>();
        // The filters are passed by name, in the order of the procedure call below.
        LinkedHashMap<String, Object> lhmFiltros = new LinkedHashMap<>();
        lhmFiltros.put("p_sessao", sessao);
        lhmFiltros.put("p_aluno", codAluno);
        lhmFiltros.put("p_resp_finan", codResp);
        lhmFiltros.put("p_data_ini", dataInicio);
        lhmFiltros.put("p_data_FIM", dataFinal);
        lhmFiltros.put("p_somente_vencidas", Formatador.toSN(somenteVencidas));
        lhmFiltros.put("p_substitui", substitui);
        // Runs S_cobrancas_usuario through the report-parameter factory and returns its result
        // rows as maps; any failure becomes a fixed message.
        IReportParameter ipr = ReportParameterFactory.getIParametroRelatorio(repositorio.getConnection(), "sp:S_cobrancas_usuario(@p_sessao@, @p_aluno@, @p_resp_finan@, @p_data_ini@, @p_data_FIM@, @p_somente_vencidas@, @p_substitui@)", null, null, lhmFiltros);
        try {
            retorno = ipr.getParametrosMap();
        } catch (Exception e) {
            throw new LyceumException("Erro no retorno do entry-point S_cobrancas_usuario. Entrar em contato com a secretaria.");
        }
        return retorno;
    }

    @Override
    @Transactional
    public BigDecimal calcDiferencaEncargoExtra(BigDecimal valorAcordo, BigDecimal valorEncExtra, BigDecimal valorAcresDesc) {
        // The difference is computed entirely by Calc_diferenca_encargo_extra from the agreement
        // value, the extra charge and the addition or discount.
        Calc_diferenca_encargo_extra.Params pCalcDifEncExtra = new Calc_diferenca_encargo_extra.Params();
        pCalcDifEncExtra.setP_valor_acordo(valorAcordo);
        pCalcDifEncExtra.setP_valor_acres_desc(valorAcresDesc);
        pCalcDifEncExtra.setP_valor_enc_extra(valorEncExtra);
        Calc_diferenca_encargo_extra.execute(repositorio, pCalcDifEncExtra);
        return pCalcDifEncExtra.getP_valor_diferenca();
    }

    @Override
    @Transactional
    public List<DataMap> listarCobrancasBoletosAcordo(Long acordo)
    {
        Validacoes.validarCampoObrigatorio(acordo, "Acordo");
        
        DataMap param = new DataMap();
        param.put("acordo", acordo);
        
        // One row per charge and boleto of the agreement's debit entry: VALOR sums the payments
        // view, while VALOR_TOTAL and VALOR_PAGO sum its positive and negative rows, excluding
        // removed credits.
        String sql = "SELECT  \r\n"
                + "              C.COBRANCA, C.ALUNO, C.ANO, C.MES,  \r\n"
                + "              C.DATA_DE_VENCIMENTO DT_VENC,  \r\n"
                + "              C.DATA_DE_FATURAMENTO DT_FATURA,  \r\n"
                + "              I.LANC_DEB, SUM(V.VALOR) VALOR, I.BOLETO ,\r\n"
                + "        (SELECT ISNULL(SUM(VALOR),0) VALOR \r\n"
                + "          FROM (SELECT COBRANCA, LANC_DEB FROM LY_ITEM_LANC GROUP BY COBRANCA, LANC_DEB) I, LY_ACORDO A1, VW_LANCAMENTOS_PAGAMENTOS V \r\n"
                + "          WHERE A1.LANC_DEB=I.LANC_DEB \r\n"
                + "          AND V.COBRANCA = I.COBRANCA \r\n"
                + "          AND NOT EXISTS (SELECT 1 FROM VW_LANC_CREDITO_REMOVIDO WHERE VW_LANC_CREDITO_REMOVIDO.LANC_CRED=V.LANC_CRED) \r\n"
                + "          AND A1.ACORDO = :acordo\r\n"
                + "          AND V.COBRANCA = C.COBRANCA\r\n"
                + "          AND V.VALOR > 0\r\n"
                + "        ) AS VALOR_TOTAL,\r\n"       
                + "        (SELECT ISNULL(SUM(VALOR),0) VALOR \r\n"
                + "          FROM (SELECT COBRANCA, LANC_DEB FROM LY_ITEM_LANC GROUP BY COBRANCA, LANC_DEB) I, LY_ACORDO A1, VW_LANCAMENTOS_PAGAMENTOS V \r\n"
                + "          WHERE A1.LANC_DEB=I.LANC_DEB \r\n"
                + "          AND V.COBRANCA = I.COBRANCA \r\n"
                + "          AND NOT EXISTS (SELECT 1 FROM VW_LANC_CREDITO_REMOVIDO WHERE VW_LANC_CREDITO_REMOVIDO.LANC_CRED=V.LANC_CRED) \r\n"
                + "          AND A1.ACORDO = :acordo\r\n"
                + "          AND V.COBRANCA = C.COBRANCA\r\n"
                + "          AND V.VALOR < 0\r\n"
                + "        ) AS  VALOR_PAGO\r\n"            
                + "            FROM  \r\n"
                + "              (SELECT COBRANCA, LANC_DEB, BOLETO FROM LY_ITEM_LANC GROUP BY COBRANCA, LANC_DEB, BOLETO) I,  \r\n"
                + "              VW_LANCAMENTOS_PAGAMENTOS V,  \r\n"
                + "              LY_COBRANCA C,  \r\n"
                + "              LY_ACORDO A  \r\n"
                + "            WHERE A.ACORDO  = :acordo\r\n"
                + "              AND I.LANC_DEB = A.LANC_DEB \r\n"
                + "              AND I.COBRANCA = C.COBRANCA\r\n"
                + "              AND V.COBRANCA = C.COBRANCA  \r\n"
                + "            GROUP BY  \r\n"
                + "              C.DATA_DE_VENCIMENTO, C.COBRANCA, C.ANO, C.MES, C.DATA_DE_FATURAMENTO, I.LANC_DEB, I.BOLETO  , C.ALUNO  \r\n"
                + "            ORDER BY  \r\n"
                + "              C.DATA_DE_VENCIMENTO, C.COBRANCA, C.ANO, C.MES\r\n";
             
        return repositorio.buscarSqlMap(sql, param);
        
    }	
}
