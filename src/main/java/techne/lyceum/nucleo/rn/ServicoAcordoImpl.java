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

/**
 * This is registered under the bean name "servicoAcordo".
 */
@Service("servicoAcordo")
public class ServicoAcordoImpl implements ServicoAcordo {

	@Autowired
	private Repositorio repositorio;
	
	@Autowired
	private DB db;

	@Autowired
	private ServicoCobranca servicoCobranca;
	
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
	
	@Autowired
	private HibernateTransactionManager transactionManager;
	
	@Autowired
	private DatabaseUtil databaseUtil;
	
	@Autowired
	private ServicoData servicoData;	
	
	@Autowired
	private ServicoCobrancaDAO servicoCobrancaDAO;
	
	@Autowired
	ServicoChequesDAO servicoChequesDAO;
	
	@Autowired
	private ServicoFinanceiro servicoFinanceiro;
	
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
		
		Validacoes.validarCampoObrigatorio(valoresDoAcordo, "Valores do Acordo");
		Validacoes.validarCampoObrigatorio(opcoesDoAcordo, "Op\u00e7\u00f5es do Acordo");		
			
			// All three values are required. If any is null, the method throws the same "Valores
			// do Acordo" message as the check above.
			BigDecimal valorSelecionado = valoresDoAcordo.getValorSelecionado();  // Valor Selecionado (pelo usuário) na tela de negociação.
			BigDecimal valorEncargoCalculado = valoresDoAcordo.getEncargoCalculado();  // Valor dos Encargos calculados.
			BigDecimal valorEncargoBolsa = valoresDoAcordo.getEncargoBolsaCalculado();
			
			if ((valorSelecionado != null) && (valorEncargoCalculado != null) && (valorEncargoBolsa != null)) {
				
				// The faixa de débito is matched on valor selecionado plus both encargos, bolsa
				// included. For example, 1000.00 + 50.00 + 20.00 = 1070.00 is compared with
				// vrDividaMinimo and vrDividaMaximo. The bolsa encargo is used only for this
				// lookup and never enters the valor líquido.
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
				
				for (DataMap planoPagamento : listaDeConfiguracoesDoPlano) {

					// The query replaces null desconto, entrada and tipo with defaults, so these
					// reads give values rather than nulls.
					codPlanoPagamento = planoPagamento.getString("codPlanoPagamento");
					qtdParcelasPlano = planoPagamento.getShort("qtdParcelas");
					tipoDesconto = planoPagamento.getString("tipoDesconto");
					indiceDesconto = planoPagamento.getBigDecimal("valorDesconto");
					percentualEntrada = planoPagamento.getBigDecimal("percentualEntrada");
					valorDescontoAdiantamento = valoresDoAcordo.getDescontoAdiantamentoCalculado();
					valorMinimoParcela = opcoesDoAcordo.getAcValorMinimoParcela();
					aplicaEncargoPlano = planoPagamento.getBoolean("aplicaEncargo");
					// This is evaluated for every plan. A true result removes encargos from the
					// base and marks the plan as sem encargos, even when the plan has
					// aplicaEncargo set.
					acordoZeraEncargosEP = this.alteraAcordoZeraEncargos(new AcordoZeraEncargosTD()).isZeraEncargos(); 
					
					valorLiquidoAcordo = calcularValorLiquidoAcordo(valorSelecionado, valorEncargoCalculado, aplicaEncargoPlano, acordoZeraEncargosEP);
					valorDescontoPlano = calcularValorDescontoPlano(tipoDesconto, indiceDesconto, valorLiquidoAcordo);
					valorDescontosSomados = valorDescontoAdiantamento.add(valorDescontoPlano);
					valorEntradaPlano = calcularValorEntradaPlano(percentualEntrada, valorLiquidoAcordo, valorDescontosSomados, qtdParcelasPlano);
					// Worked example: líquido 1000.00, no adiantamento, PERCENTUAL 0.10 gives a
					// desconto of 100.00. Entrada 0.20 × 900.00 = 180.00. With 4 parcelas, the
					// parcela is (900.00 − 180.00) / 3 = 240.00.
					valorParcela = calcularValorDaParcela(qtdParcelasPlano, valorEntradaPlano, valorLiquidoAcordo, valorDescontosSomados);
					// A null or zero mínimo becomes 0.00. With no mínimo configured, every plan
					// with a non-negative parcela passes the check below.
					valorMinimoParcela = trataValorMinimoPermitidoParcela(valorMinimoParcela);
					
					// Plans whose parcela is below the mínimo are dropped silently. The list can
					// come back empty even though the query found plans.
					if (valorParcela.compareTo(valorMinimoParcela) >= 0) { // Verifica se o valor da Parcela é maior ou igual ao valor minimo definido nas opções do acordo
						PlanoDePagamentoTD planoDePagamentoCorrente = new PlanoDePagamentoTD();
						planoDePagamentoCorrente.setCodPlanoPagamento(codPlanoPagamento);
						planoDePagamentoCorrente.setQtdParcelas(qtdParcelasPlano);
						planoDePagamentoCorrente.setValorDesconto(valorDescontoPlano);
						planoDePagamentoCorrente.setPercentualEntrada(percentualEntrada);
						planoDePagamentoCorrente.setValorParcelaBase(valorParcela);
						// This must stay in step with the condition in calcularValorLiquidoAcordo.
						// The flag has to describe the same base the parcela was computed from.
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

		StringBuilder queryMaxParcelas = new StringBuilder(
				"SELECT max(ppp.numParcelas) as maxParcelas " 
				+ "FROM PlanoPgtoPadrao as ppp join ppp.acordoPlanoPadraos app " 
				+ "WHERE app.id.opcaoAcordo = :opcaoAcordo");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("opcaoAcordo", opcaoAcordo);

		List<DataMap> maxParcelasPlanosPagamento = repositorio.buscarJPQLMap(queryMaxParcelas.toString(), params);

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

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("opcaoAcordo", opcoesDoAcordo.getOpcaoAcordo());
		params.put("valorAcordoComEncargos", valorAcordoComEncargos);

		List<DataMap> listaDeConfiguracoesDoPlano = repositorio.buscarJPQLMap(queryPlanosDePagamentoAcordo.toString(), params);

		// An empty query result stops the negotiation with a message instead of returning an empty
		// list.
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

		// Both Boolean flags are unboxed, so a null flag throws NullPointerException.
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

		BigDecimal valorParcela = new BigDecimal("0.00");
		
		// Descontos are taken off before the entrada and parcelas are split, so every parcela
		// carries part of the desconto.
		BigDecimal valorLiquidoAcordoComDescontos = valorLiquidoAcordo.subtract(valorDescontosSomados);
			
		if (temEntrada(valorEntradaPlano)) {
			// Short is unboxed here, so a null qtdParcelasPlano throws NullPointerException. With
			// one parcela, the whole net value is the parcela.
			if (qtdParcelasPlano == 1) {
				valorParcela = valorLiquidoAcordoComDescontos;
			} else if (qtdParcelasPlano > 1) {
				BigDecimal dividendoAux = valorLiquidoAcordoComDescontos.subtract(valorEntradaPlano);
				// The entrada counts as the first of the qtdParcelas, so the rest is split over
				// qtdParcelas − 1. The divisor is at least 1 here because this branch needs more
				// than one parcela.
				BigDecimal divisorAux = new BigDecimal((short) (qtdParcelasPlano - 1));
				// This divide keeps the dividend's scale, which is at least 2 because the entrada
				// was set to scale 2. The final setScale fixes it at 2.
				valorParcela = dividendoAux.divide(divisorAux, BigDecimal.ROUND_HALF_UP);
			}
		} else if (qtdParcelasPlano > 0) { //Verifica se a quantidade de parcelas é maior que 0, para não dividir por 0 caso não exista Plano de Pagamento na opção do Acordo.
			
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
		
		// Matching ignores case and spaces. Any type other than PERCENTUAL or VALOR, including the
		// query's default 0, gives no desconto.
		tipoDescontoPlano = tipoDescontoPlano.trim().toUpperCase();
		
		if (tipoDescontoPlano.equals("PERCENTUAL")) {
			// The índice is used as a fraction, so 0.10 means 10%. For example, 1000.00 × 0.10 =
			// 100.0000, which is rounded to 100.00 below.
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
		
		if(temEntrada(percentualEntradaPlano)) {
			BigDecimal valorLiquidoAcordoAux = valorLiquidoAcordo.subtract(valorDescontosSomados);
			// An à vista plan never has an entrada, even when the plan defines a percentual.
			if(qtdParcelasPlano == 1){ //Verifica se o Plano de Pagamento é a vista.
				valorEntradaPlanoCalculado = new BigDecimal("0.00");
			}else {
				// The entrada is a fraction of the value after descontos. For example, 900.00 ×
				// 0.20 = 180.00.
				valorEntradaPlanoCalculado = valorLiquidoAcordoAux.multiply(percentualEntradaPlano);
			}
		} 
		
		return valorEntradaPlanoCalculado.setScale(2, BigDecimal.ROUND_HALF_UP);
	}
	
	/**
	 * This returns the scale-0 ZERO, not 0.00.
	 */
	private BigDecimal zeroSeNull(BigDecimal numero) {
		return (numero == null) ? BigDecimal.ZERO : numero; 
	}
	
	private BigDecimal arredondarBigDecimal(BigDecimal arrendondar) {
		// This uses HALF_EVEN, unlike the HALF_UP used by the calculations above. For example,
		// 2.345 becomes 2.34 here but 2.35 with HALF_UP.
		return (arrendondar == null) ? BigDecimal.ZERO : arrendondar.setScale(2, BigDecimal.ROUND_HALF_EVEN);
	}	
}
