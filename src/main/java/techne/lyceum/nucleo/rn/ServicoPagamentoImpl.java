/*
 * Posts, simulates, lists and reverses payments of charges (cobranças), and builds debt and credit
 * summaries for a student or a financial guarantor, using native SQL on the repository and a set
 * of stored procedures. Several write paths share one sequence. They clear this connection's
 * staging rows, then call a payment procedure with effective payment 'N' so it stages principal,
 * charge and discount items. They trim or adjust those rows, then call again with 'S' to turn what
 * remains into a credit entry (LANC_CRED). The staging rows are keyed only by the connection's
 * session id, so clearing, staging, adjusting and effecting must run on one connection and in that
 * order. For an error movement, listarCobrancasaSeremPagas reads the rows staged by
 * preencherCobrancasPagamentoErroMov, and efetuarPagamentoErroMov posts and then clears them.
 * Reversal checks permissions and charge states, runs Remove_pagamento and can ask the card
 * gateway to cancel the transaction.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaRespTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;
import org.springframework.transaction.annotation.Transactional;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.Calcula_valor_servico;
import techne.lyceum.data.storedprocedures.Pagamento_cobranca_resp;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Pagamento_multiplo;
import techne.lyceum.nucleo.td.PagamentoCobrancaMultiplaTD;
import techne.lyceum.data.storedprocedures.A_alt_desc_cobranca_cheque;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.tabela.Ly_cheques;
import techne.lyceum.nucleo.tabela.Ly_cred_cartao;
import techne.lyceum.nucleo.td.PagamentoCobrancaChequeTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaTD;
import techne.lyceum.nucleo.td.PagamentoRetornoTD;
import techne.lyceum.nucleo.td.PagamentoTD;
import techne.Globals;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.data.storedprocedures.A_validatipocred;
import techne.lyceum.nucleo.tabela.Ly_chequesId;
import static techne.lyceum.util.Formatador.stringToBoolean;
import static techne.lyceum.util.Validacoes.ehNullOuVazio;
import static techne.lyceum.util.Validacoes.validarCampoObrigatorio;
import br.com.techne.gateway.cartao.clientlib.TechneCartao;
import br.com.techne.gateway.cartao.webservice.rest.domain.RealizaCancelamentoOuEstornoParametro;
import br.com.techne.gateway.cartao.webservice.rest.domain.RealizaCancelamentoOuEstornoRetorno;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.data.storedprocedures.Pagamento_boleto;
import techne.lyceum.data.storedprocedures.Remove_pagamento;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_cartao_log;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_lanc_credito;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import java.util.Calendar;
import java.util.Iterator;
import techne.lyceum.data.storedprocedures.Dia_util;
import techne.lyceum.data.storedprocedures.Ly_aux_item_cred_out_inscorcob;
import techne.lyceum.data.storedprocedures.Valida_data_pagamento_tela;
import techne.lyceum.nucleo.tabela.Ly_erro_mov_pagamento;
import techne.lyceum.nucleo.tabela.Ly_opcoes;

/**
 * Payment write-off and discount-permission rules. Most writes go to LY_AUX_ITEM_CRED_OUT, keyed
 * by the current database SPID, and to the Pagamento_multiplo stored procedure.
 *
 * Payment service: lists charges staged in LY_AUX_ITEM_CRED_OUT for the current database session
 * and posts bank payments for error movements.
 */
@Service("servicoPagamento")
public class ServicoPagamentoImpl implements ServicoPagamento {

	/**
	 * The two enrollment views that the whole-course subject listing can read from;
	 * retornaNomeViewHistoricoOuMatriculada picks one of them for each query.
	 */
	private static final String NOME_VIEW_DISCIPLINAS_MATRICULADAS = "VW_MATR_E_PRE_MATR_RESUMO";
	private static final String NOME_VIEW_DISCIPLINAS_HISTORICO = "VW_MATR_PRE_E_HIST";

	/**
	 * Aliases and map keys shared by the queries and the row-enrichment helpers. LBL_SERIEIDEAL is
	 * a display label rather than a column alias, so rows carry it as a key that contains a space
	 * and an accented letter; anything reading those rows must use the same text.
	 */
	final String LBL_SERIEIDEAL = "Série Ideal";
	final String LBL_VALOR_CALCULADO = "VALOR_CALCULADO";
	final String LBL_DIVIDA = "DIVIDA";
	final String LBL_DESCONTO = "DESCONTO";
	final String LBL_VALOR_LANCADO = "VALOR_LANCADO";
	final String LBL_VALOR_FATURADO = "VALOR_FATURADO";
	final String LBL_VALOR_PAGO = "VALOR_PAGO";
	final String LBL_LANCDEBITO = "LANC_DEB";
	final String LBL_LANCCREDITO = "LANC_CRED";
	final String LBL_VALOR_CREDITO = "VALOR_CREDITO";
	final String LBL_VALOR_TOTAL_DESCONTO = "VALOR_DESCONTO";
	final String LBL_VALOR_TOTAL_ENCARGOS = "VALOR_ENCARGOS";
	final String LBL_VALOR_TOTAL_PAGO = "VALOR_TOTAL_PAGO";
	final String LBL_IDALUNO = "ALUNO";
	final String LBL_ANO = "ANO";
	final String LBL_SEMESTRE = "SEMESTRE";
	final String LBL_VALORCREDITOASSOCIADO = "VALOR_CRED_ASSOC_DISC";
	final String LBL_USASERIEIDEAL = "USA_SERIE_IDEAL";
	final String LBL_SERVICO = "SERVICO";
	final String LBL_CURSO = "CURSO";
	final String LBL_CURRICULO = "CURRICULO";
	final String LBL_SERIE = "SERIE";
	final String LBL_SERIECALCULO = "SERIE_CALCULO";
	final String LBL_TURNO = "TURNO";

	/**
	 * Runs the native SQL, entity lookups and stored procedure calls that this class issues
	 * directly, so they all go through the connection and transaction the repository is bound to.
	 */
	private Repositorio repositorio;
	private ServicoSerie servicoSerie;
	private ServicoItemSolicitacao servicoItemSolicitacao;
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
	/**
	 * Supplies getCurrentSPID, which is read afresh inside each method that stages rows. That is
	 * why staging and reading must happen on the same connection: another connection would see a
	 * different key and none of these rows.
	 */
	private DatabaseUtil dataBaseUtil;
	private ServicoData servicoData;
	private ServicoFinanceiro servicoFinanceiro;
	private ServicoUsuario servicoUsuario;
	private ServicoCobranca servicoCobranca;
	private ServicoAuxItemCredOutDAO servicoAuxItemCredOutDAO;
	private ServicoChequesDAO servicoChequesDAO;
	private ServicoHades servicoHades;
	private ServicoCredCartaoDAO servicoCredCartaoDAO;
	private ServicoControleCaixaDAO servicoControleCaixaDAO;


	/**
	 * Configuration DAOs, alongside the services below, injected straight into fields instead of
	 * through setters.
	 */
	@Autowired
	private ServicoConfiguracaoDAO servicoConfiguracaoDAO;

	@Autowired
	private ServicoParamConfiguracaoDAO servicoParamConfiguracaoDAO;

	/**
	 * Lists the gateway transactions logged for a credit entry; removerRecebimento reads them to
	 * choose which transaction to cancel.
	 */
	@Autowired
	private ServicoCartaoLogDAO servicoCartaoLogDAO;

	/**
	 * Provides the card gateway configuration. It decides whether reversing a card payment also
	 * sends a cancel request, and whether a failed cancel aborts the reversal.
	 */
	@Autowired
	private ServicoConfiguracao servicoConfiguracao;

	@Autowired
	private ServicoOpcoes servicoOpcoes;

	/**
	 * Loads the boleto whose bank, branch and account select the tolerance row in LY_OPCOES_BOLETO
	 * used when bank return values are reconciled.
	 */
	@Autowired
	private ServicoBoletoDAO servicoBoletoDAO;

	/**
	 * Persists the link between an error movement and the credit entry that
	 * efetuarPagamentoErroMov creates for it.
	 */
	@Autowired
	private ServicoErroMovPagamentoDAO servicoErroMovPagamentoDAO;


	/**
	 * Setter injection starts here; both styles are filled by Spring before any service method is
	 * called, so no method checks its collaborators for null.
	 */
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoSerie(ServicoSerie servicoSerie) {
		this.servicoSerie = servicoSerie;
	}

	@Autowired
	public void setServicoItemSolicitacao(ServicoItemSolicitacao servicoItemSolicitacao) {
		this.servicoItemSolicitacao = servicoItemSolicitacao;
	}

	@Autowired
	public void setServicoFinanceiroAuxiliar(ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar) {
		this.servicoFinanceiroAuxiliar = servicoFinanceiroAuxiliar;
	}

	@Autowired
	public void setDatabaseUtil(DatabaseUtil dataBaseUtil) {
		this.dataBaseUtil = dataBaseUtil;
	}

	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}

	@Autowired
	public void setServicoFinanceiro(ServicoFinanceiro servicoFinanceiro) {
		this.servicoFinanceiro = servicoFinanceiro;
	}

	@Autowired
	public void setServicoUsuario(ServicoUsuario servicoUsuario) {
		this.servicoUsuario = servicoUsuario;
	}

	@Autowired
	public void setServicoCobranca(ServicoCobranca servicoCobranca) {
		this.servicoCobranca = servicoCobranca;
	}

	@Autowired
	public void setServicoAuxItemCredOutDAO(ServicoAuxItemCredOutDAO servicoAuxItemCredOutDAO) {
		this.servicoAuxItemCredOutDAO = servicoAuxItemCredOutDAO;
	}

	@Autowired
	public void setServicoChequesDAO(ServicoChequesDAO servicoChequesDAO) {
		this.servicoChequesDAO = servicoChequesDAO;
	}

	@Autowired
	public void setServicoHades(ServicoHades servicoHades) {
		this.servicoHades = servicoHades;
	}

	@Autowired
	public void setServicoCredCartaoDAO(ServicoCredCartaoDAO servicoCredCartaoDAO) {
		this.servicoCredCartaoDAO = servicoCredCartaoDAO;
	}

	@Autowired
	public void setServicoControleCaixaDAO(ServicoControleCaixaDAO servicoControleCaixaDAO) {
		this.servicoControleCaixaDAO = servicoControleCaixaDAO;
	}

	/**
	 * Checks through the item-request service that the user may pay. It then pays each distinct
	 * charge in itensASeremPagos with one direct Pagamento_cobranca_resp call, with no staging, no
	 * recalculation of charges or discounts, and effective payment 'S'. Items sharing a charge
	 * code are paid once, with the first such item's guarantor, total and description. Example:
	 * items for charges 10, 10 and 11 produce two calls, one for 10 using the first item's
	 * valorTotal and one for 11.
	 */
	@Override
	public void efetivarPagamentoDoItemDaSolicitacao(String usuario, String sistema, String transacao, String sessaoId, BigDecimal debito, BigDecimal multa, BigDecimal pago, Date dataPagamento, TipoPagamentoEnum tipoPagamento, String detalhamentoCredito, List<DataMap> itensASeremPagos) {
		servicoItemSolicitacao.validaPagamentoItemSolicitacao(usuario, sistema, transacao);

		// Charge codes already posted in this call. A linear scan over it is enough because each
		// request pays a handful of charges.
		List<Long> cobrancasPagas = new ArrayList<>();
		for (int i=0; i < itensASeremPagos.size(); i++) {
			boolean cobrancaPaga = false;
			DataMap itemPagamento = itensASeremPagos.get(i);
			Long cobrancaItem = itemPagamento.getLong("cobranca");
			for (Long cobrancaPagaAux: cobrancasPagas) {
				if (cobrancaPagaAux.equals(cobrancaItem)) {
					cobrancaPaga = true;
					break;
				}
			}
			// Later items for a charge that was already paid are skipped entirely, so their
			// valorTotal is not added to the first payment.
			if (!cobrancaPaga) {
				String descricao = itemPagamento.getString("descricao");
				if (!Validacoes.ehNullOuVazio(descricao)) {
					// The description is cut to its first 100 characters before it goes to the
					// procedure; null or empty descriptions pass through unchanged.
					descricao = descricao.length() > 100 ? descricao.substring(0,100) : descricao;
				}
				PagamentoCobrancaRespTD td = new PagamentoCobrancaRespTD();
				td.setSessaoId(sessaoId);
				td.setCobranca(new BigDecimal(cobrancaItem));
				td.setResp(itemPagamento.getString("respFinanc"));
				td.setValorPagamento(itemPagamento.getBigDecimal("valorTotal"));
				td.setDataPagamento(dataPagamento);
				td.setTipoPagamento(tipoPagamento);
				td.setTipoCred(detalhamentoCredito);
				td.setDescricaoPagamento(descricao);
				// Flags go to the procedure as S/N strings: not valid only after clearing, no
				// charge or discount recalculation, payment effected, no suggested amount. The
				// deposit date repeats the payment date.
				td.setValidoAposComp(Formatador.toSN(Boolean.FALSE));
				td.setCalculaEncargosDesc(Formatador.toSN(Boolean.FALSE));
				td.setEfetivaPagamento(Formatador.toSN(Boolean.TRUE));
				td.setSugerirValorPagamento(Formatador.toSN(Boolean.FALSE));
				td.setDtDeposito(dataPagamento);
				executaProcedurePagamentoCobrancaResp(td);
				cobrancasPagas.add(cobrancaItem);
			}
		}
	}

	@Override
	public List<DataMap> listarDetalhesDoPagamento(String codTipoCredito) {
		return null;
	}

	/**
	 * Lists subjects of students whose course bills as a whole and whose enrollment is not marked
	 * for separate billing. It then adds each row's ideal series under the LBL_SERIEIDEAL key.
	 */
	@Override
	public List<DataMap> listarDisciplinasPagasEmConjunto(FiltroResumoFinanceiroTD filtro) {
		List<DataMap> listaDeDisciplinasPagasEmConjunto = consultaDisciplinasPagasEmConjunto(filtro);
		acrescentaSerieIdealNaListagem(listaDeDisciplinasPagasEmConjunto);
		return listaDeDisciplinasPagasEmConjunto;
	}

	/**
	 * Makes one series-service call per row, passing that row's student, subject, elective group,
	 * class, year and term, and writes the result into the same map, so the caller's list changes
	 * in place.
	 */
	private void acrescentaSerieIdealNaListagem(List<DataMap> listaDeDisciplinasPagasEmConjunto) {
		for (DataMap dataMap : listaDeDisciplinasPagasEmConjunto) {
			String serieIdeal = servicoSerie.obterSerieIdeal(dataMap.getString(LBL_IDALUNO), dataMap.getString("DISCIPLINA"),  dataMap.getString("GRUPO_ELETIVA"), dataMap.getString("TURMA"), dataMap.getShort(LBL_ANO), dataMap.getByte(LBL_SEMESTRE));
			dataMap.put(LBL_SERIEIDEAL, serieIdeal);
		}
	}

	/**
	 * Builds the whole-course subject query piece by piece. With a student set, rows are
	 * restricted to that student. Otherwise VW_ALUNO_RESP_FINAN is joined on student, year and
	 * term, so only students whose guarantor for that period is codResponsavel remain. Year, term
	 * and date filters are added only when set, each with its own bound parameter.
	 */
	private List<DataMap> consultaDisciplinasPagasEmConjunto(FiltroResumoFinanceiroTD filtro) {
		StringBuilder aSQL = new StringBuilder(
			new StringBuilder(
			"SELECT DISTINCT A.ALUNO, A.NOME_COMPL, D.DISCIPLINA, D.NOME_COMPL NOME_DISC, SIT_MATRICULA, DT_ULTALT, PEM.TURMA, PEM.ANO, PEM.SEMESTRE, PEM.LANC_DEB, PE.ID_REDUZIDA, PE.DESCRICAO as descricaoPeriodo, SIT_DETALHE, PEM.GRUPO_ELETIVA FROM ")
				.append(retornaNomeViewHistoricoOuMatriculada(filtro)).append(" PEM, LY_DISCIPLINA D, ")
				.append("VW_PERIODO_LETIVO PE, LY_CURSO C, LY_ALUNO A ")
			.toString()
		);	
		// The guarantor view is added to FROM only when no student is given; the matching join
		// conditions are appended separately below, so both places must change together.
		if (!filtro.alunoEstaDefinido()) {
			aSQL.append(",VW_ALUNO_RESP_FINAN AR ");
		}
		aSQL.append(" WHERE PEM.DISCIPLINA = D.DISCIPLINA" );
		aSQL.append(" AND PEM.ANO = PE.ANO");
		aSQL.append(" AND PEM.SEMESTRE = PE.PERIODO");
		aSQL.append(" AND PEM.ALUNO = A.ALUNO");
		aSQL.append(" AND A.CURSO = C.CURSO");
		Map<String,Object> params = new HashMap<String,Object>();
		if (!filtro.alunoEstaDefinido()) {
			aSQL.append(" AND AR.ALUNO = A.ALUNO");
			aSQL.append(" AND AR.ANO = PE.ANO");
			aSQL.append(" AND AR.PERIODO = PE.PERIODO");
			aSQL.append(" AND AR.RESP = :codResponsavel ");
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
			
		}
		// Whole-course billing only: courses with COBRAN_DISC 'N' and enrollments with
		// COBRANCA_SEP 'N'. listarDisciplinasPagasSeparadamenteBasico keeps the complementary set.
		aSQL.append(" AND C.COBRAN_DISC = 'N'");
		aSQL.append(" AND PEM.COBRANCA_SEP = 'N'");
		
		if (filtro.alunoEstaDefinido()) {
			aSQL.append(" AND PEM.ALUNO = :codAluno  ");
			params.put("codAluno", filtro.getIdAluno());
		}
		if (filtro.anoEstaDefinido()) {
			aSQL.append(" AND PEM.ANO = :ano ");
			params.put("ano", filtro.getAno());
		}
		if (filtro.periodoEstaDefinido()) {
			aSQL.append(" AND PEM.SEMESTRE = :periodo ");
			params.put("periodo", filtro.getPeriodo());
		}
		// Overlap test, not containment. A period running from day 30 to day 180 matches a filter
		// from day 150 to day 365, because its start is at or before the filter end and its end is
		// at or after the filter start.
		if (filtro.datasEstaoDefinidas()) {
			aSQL.append(" AND PE.DT_INICIO <= :dataFim ");
			aSQL.append(" AND PE.DT_FIM >= :dataInicio ");
			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}
		
		// Ordered by student, then newest year and term first, then subject code, so each
		// student's rows stay together.
		aSQL.append(" ORDER BY A.ALUNO, A.NOME_COMPL, PEM.ANO DESC, PEM.SEMESTRE DESC, D.DISCIPLINA");
		
		return repositorio.buscarSqlMap(aSQL.toString(), params);
	}

	/**
	 * Returns VW_MATR_PRE_E_HIST when isMostrarDisciplinasMatriculadas is true, that is when the
	 * student's curriculum has at least one service, and VW_MATR_E_PRE_MATR_RESUMO otherwise.
	 */
	private String retornaNomeViewHistoricoOuMatriculada(FiltroResumoFinanceiroTD filtro) {
		if (isMostrarDisciplinasMatriculadas(filtro)) {
			return ServicoPagamentoImpl.NOME_VIEW_DISCIPLINAS_HISTORICO;
		} else {
			return ServicoPagamentoImpl.NOME_VIEW_DISCIPLINAS_MATRICULADAS;
		}
	}

	/**
	 * Calls verificarSeInformouAlunoOuResponsavel first. It then counts the non-null SERVICO
	 * values of LY_CURRICULO rows that match the student's course, shift and curriculum, and
	 * answers true when the count is above zero.
	 */
	private boolean isMostrarDisciplinasMatriculadas(FiltroResumoFinanceiroTD filtro) {
		filtro.verificarSeInformouAlunoOuResponsavel();
		Map<String, Object> param = new HashMap<String, Object>();

		StringBuilder consulta = new StringBuilder("SELECT COUNT(SERVICO) AS numservico ");
		   		 consulta.append("FROM LY_ALUNO a, LY_CURRICULO c ");
		   		 consulta.append("WHERE a.CURSO = c.CURSO AND "); 
		   		 consulta.append("      a.TURNO = c.TURNO AND ");
		   		 consulta.append("      a.CURRICULO = c.CURRICULO AND ");
		   		 consulta.append("      a.ALUNO = :codAluno ");
		
		// With no student, the literal '-1' is bound as the student code, so the count covers only
		// a student stored under that code.
		if (filtro.alunoEstaDefinido()) {
			param.put("codAluno", filtro.getIdAluno());
		} else {
			param.put("codAluno","-1");
		}
				
		// A null result map is treated the same as a count of zero.
		DataMap servicos = repositorio.buscaResultadoUnicoSql(consulta.toString(), param);
		
		if (servicos != null && servicos.getInteger("numservico") > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds one map for a debit. The base query gives DIVIDA and VALOR_CALCULADO, and four helper
	 * queries add VALOR_LANCADO, DESCONTO, VALOR_FATURADO and VALOR_PAGO. That makes five round
	 * trips per call, all keyed only by LANC_DEB.
	 */
	@Override
	public DataMap obterValoresDivida(Long lancDebito) {

		DataMap valoresDivida = new DataMap(); 


		StringBuilder consultaSQL = new StringBuilder("SELECT LANC_DEB AS DIVIDA, VALOR AS VALOR_CALCULADO FROM LY_LANC_DEBITO WHERE LANC_DEB = :lancDebito ");
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancDebito", lancDebito);
		
		valoresDivida = repositorio.buscaResultadoUnicoSql(consultaSQL.toString(), pars);
		
		definirValorLancadoDaDividaNoMap(valoresDivida, lancDebito);
		definirValorDescontadoDaDividaNoMap(valoresDivida, lancDebito);	
		definirValorFaturadoDaDividaNoMap(valoresDivida, lancDebito);
		definirValorPagoDaDividaNoMap(valoresDivida, lancDebito);

		return valoresDivida;
	}

	private void definirValorFaturadoDaDividaNoMap(DataMap valoresDivida, Long lancDebito) {
		valoresDivida.put(LBL_VALOR_FATURADO, obterValorFaturadoDaDivida(lancDebito));
	}


	/**
	 * Lists subjects that are billed separately and fills every row with seven figures. The credit
	 * value comes from Calcula_valor_servico. The calculated, discounted, billed, paid and posted
	 * debit values come from five single-value queries, and the ideal series from the series
	 * service. The keys read from each row are the aliases selected in
	 * listarDisciplinasPagasSeparadamenteBasico, so renaming an alias there breaks the lookups
	 * here.
	 */
	@Override
	public List<DataMap> listarDisciplinasPagasSeparadamente(FiltroResumoFinanceiroTD filtro) {
		List<DataMap> listaDisciplinasPagasSeparadamente = null;
		listaDisciplinasPagasSeparadamente = listarDisciplinasPagasSeparadamenteBasico(filtro);

		for (DataMap dataMap : listaDisciplinasPagasSeparadamente) {
			Long   lancDebito     = obterCodigoLancDebitoDoDataMap(dataMap);
			Boolean valorCredEhAssociadoADisciplina = obterValorCredEhAssociadoADisciplinaDoMap(dataMap);
			String servico        = obterServicoDoMap(dataMap);
			String curso          = obterCursoDoMap(dataMap);
			String curriculo      = obterCurriculoDoMap(dataMap);
			String turno          = obterTurnoDoMap(dataMap);
			// SERIE is unboxed into an int here, so every row must carry a series value.
			int serie             = obterSerieDoMap(dataMap);
			Byte semestre         = obterSemestreDoMap(dataMap);
			Integer ano           = obterAnoDoMap(dataMap);
			String aluno          = obterIdAlunoDoMap(dataMap);
			// The credit value is computed before the debit figures, but each figure is
			// independent, so the order of these calls does not change any result.
			definirValorDoCreditoNoMap(dataMap, valorCredEhAssociadoADisciplina, servico, curso, curriculo, turno, serie, semestre, ano, aluno, lancDebito);
			definirValorCalculadoDaDividaNoMap(dataMap, lancDebito);
			definirValorDescontadoDaDividaNoMap(dataMap, lancDebito);
			definirValorFaturadoDaDividaNoMap(dataMap, lancDebito);
			definirValorPagoDaDividaNoMap(dataMap, lancDebito);
			definirValorLancadoDaDividaNoMap(dataMap, lancDebito);
			definirSerieIdealNoMap(dataMap, aluno);
		}

		return listaDisciplinasPagasSeparadamente;
	}
	
	
	/**
	 * Maps 'S' to true and 'N' to false. Any other value, including null or lower case, gives
	 * null, which obterValorDoCredito treats like false and so resolves the credit service from
	 * the series.
	 */
	private Boolean obterValorCredEhAssociadoADisciplinaDoMap(DataMap dataMap) {
		Boolean resultado = null;
		String SN = "";
		
		SN = dataMap.getString(LBL_VALORCREDITOASSOCIADO);
		if (SN != null && SN.equals("S")) {
			resultado = true;
		} else if (SN != null && SN.equals("N")) {
			resultado = false;
		}
		
		return resultado;
	}


	private String obterServicoDoMap(DataMap dataMap) {
		String resultado = null;
		resultado = dataMap.getString(LBL_SERVICO);
		return resultado;
	}

	private String obterCursoDoMap(DataMap dataMap) {
		String resultado = null;
		resultado = dataMap.getString(LBL_CURSO);
		return resultado;
	}

	private String obterCurriculoDoMap(DataMap dataMap) {
		String resultado = null;
		resultado = dataMap.getString(LBL_CURRICULO);
		return resultado;
	}

	private String obterTurnoDoMap(DataMap dataMap) {
		String resultado = null;
		resultado = dataMap.getString(LBL_TURNO);
		return resultado;
	}

	private Integer obterSerieDoMap(DataMap dataMap) {
		Integer resultado = null;
		resultado =  dataMap.getInteger(LBL_SERIE);
		return resultado;
	}

	private Byte obterSemestreDoMap(DataMap dataMap) {
		Byte resultado = null;
		resultado = dataMap.getByte(LBL_SEMESTRE);
		return resultado;
	}

	private Integer obterAnoDoMap(DataMap dataMap) {
		Integer resultado = null;
		resultado =  dataMap.getInteger(LBL_ANO);
		return resultado;
	}

	/**
	 * A missing student code becomes an empty string, so the series lookup and
	 * Calcula_valor_servico never receive null for the student.
	 */
	private String obterIdAlunoDoMap(DataMap dataMap) {
		String idAluno = null;
		idAluno =  dataMap.getString(LBL_IDALUNO);
		if (idAluno == null) {
			idAluno = "";
		}

		return idAluno;
	}

	/**
	 * Looks up the ideal series by student only, with the other five criteria null, and stores '-'
	 * when nothing is found. Unlike acrescentaSerieIdealNaListagem, it ignores the row's subject,
	 * class and period.
	 */
	private void definirSerieIdealNoMap(DataMap dataMap, String idAluno) {
		String serieIdeal = servicoSerie.obterSerieIdeal(idAluno,null,null,null,null,null);
		if (serieIdeal == null) {
			dataMap.put(LBL_SERIEIDEAL,"-");
		} else {
			dataMap.put(LBL_SERIEIDEAL,serieIdeal);
		}
	}

	private void definirValorCalculadoDaDividaNoMap(DataMap valoresDivida, Long lancDebito) {
		valoresDivida.put(LBL_VALOR_CALCULADO, obterValorCalculadoDaDivida(lancDebito));
	}

	/**
	 * Returns LY_LANC_DEBITO.VALOR for the debit, or null when no such debit exists. It runs the
	 * same query as the base lookup in obterValoresDivida.
	 */
	@Override
	public BigDecimal obterValorCalculadoDaDivida(Long lancDebito) {
		BigDecimal resultado = null;
		DataMap valorCalculadoDivida = new DataMap();

		StringBuilder consultaSQL = new StringBuilder("SELECT LANC_DEB AS DIVIDA, VALOR AS VALOR_CALCULADO FROM LY_LANC_DEBITO WHERE LANC_DEB = :lancDebito ");
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancDebito", lancDebito);
		
		valorCalculadoDivida = repositorio.buscaResultadoUnicoSql(consultaSQL.toString(), pars);

		if (valorCalculadoDivida != null) {
			resultado = valorCalculadoDivida.getBigDecimal(LBL_VALOR_CALCULADO);
		}
		return resultado;
	}


	private void definirValorDescontadoDaDividaNoMap(DataMap valoresDivida, Long lancDebito) {
		valoresDivida.put(LBL_DESCONTO, obterValorDescontadoDaDivida(lancDebito));
	}

	/**
	 * Sums LY_DESCONTO_DEBITO.VALOR for the debit. Example: discounts of 50 and 25 give 75.
	 */
	@Override
	public BigDecimal obterValorDescontadoDaDivida(Long lancDebito)	{
		Map<String,Object> pars = new HashMap<String, Object>();
		pars.put("lancDebito", lancDebito);

		DataMap valorDesconto = new DataMap();

		StringBuilder consultaSQL3 = new StringBuilder("SELECT SUM(VALOR) AS VALOR FROM LY_DESCONTO_DEBITO WHERE LANC_DEB = :lancDebito ");
		valorDesconto = repositorio.buscaResultadoUnicoSql(consultaSQL3.toString(), pars);
		BigDecimal valor = valorDesconto.getBigDecimal("VALOR");

		// SUM over no rows yields NULL in SQL, so a debit with no discount reports zero instead of
		// null.
		if (valor == null) {
			valor = BigDecimal.ZERO;
		}
		return valor;
	}
	
	/**
	 * Sums the debit's item values whose charge has a DATA_DE_FATURAMENTO. Unlike the discount
	 * figure, this one is returned as-is, so a debit with no billed items yields null rather than
	 * zero.
	 */
	@Override
	public BigDecimal obterValorFaturadoDaDivida(Long lancDebito) {	
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancDebito", lancDebito);
		
		// SOMATORIO DOS VALORES FATURADOS DO DEBITO
		DataMap valorFaturado = new DataMap();
		StringBuilder consultaSQL4 = new StringBuilder(
				"SELECT SUM(VALOR) AS VALOR FROM LY_ITEM_LANC IC, LY_COBRANCA C WHERE C.COBRANCA = IC.COBRANCA  AND LANC_DEB = :lancDebito  AND DATA_DE_FATURAMENTO IS NOT NULL");
		valorFaturado = repositorio.buscaResultadoUnicoSql(consultaSQL4.toString(), pars);
		
		return valorFaturado.getBigDecimal("VALOR");		
	}

	private void definirValorPagoDaDividaNoMap(DataMap valoresDivida, Long lancDebito) {
		valoresDivida.put("VALOR_PAGO", obterValorPagoDaDivida(lancDebito));
	}
	
	/**
	 * Counts an item as paid when the net of its charge in vw_lancamentos_pagamentos is zero or
	 * below. Example: a charge with 100 owed and -100 credited nets to 0, so its items count; a
	 * charge at 100 and -60 nets to 40, so its items do not. Returns null when no charge
	 * qualifies.
	 */
	@Override
	public BigDecimal obterValorPagoDaDivida(Long lancDebito) {
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancDebito", lancDebito);
		
		// SOMATORIO DOS VALORES DOS ITENS DE LANCAMENTO PAGOS DO DEBITO 
		DataMap valorPago = new DataMap();
		pars.put("lancDebito", lancDebito);
		// EXISTS with GROUP BY and HAVING evaluates the net balance per charge, so partly paid
		// charges add nothing to the figure.
		StringBuilder consultaSQL5 = new StringBuilder(
				"SELECT SUM(VALOR) AS VALOR FROM LY_ITEM_LANC WHERE LANC_DEB = :lancDebito  AND EXISTS (SELECT 1 FROM vw_lancamentos_pagamentos  WHERE COBRANCA = LY_ITEM_LANC.COBRANCA  GROUP BY COBRANCA  HAVING SUM(VALOR) <= 0) ");
		valorPago = repositorio.buscaResultadoUnicoSql(consultaSQL5.toString(), pars);
		
		return valorPago.getBigDecimal("VALOR");		
	}

	private void definirValorDoCreditoNoMap(DataMap valoresDivida, Boolean valorCredEhAssociadoADisciplina, String servico, String curso, String curriculo, String turno,
			int serie, Byte semestre, Integer ano, String aluno, Long codLancDeb) {
		BigDecimal valorDoCredito = obterValorDoCredito(valorCredEhAssociadoADisciplina, servico, curso, curriculo, turno, serie, semestre, ano, aluno, codLancDeb);
		valoresDivida.put("VALOR_CREDITO", valorDoCredito);
	}
	
	/**
	 * Chooses which service to price. It uses the row's own SERVICO only when the credit value is
	 * tied to the subject (true); for false or null it takes the credit service the series service
	 * derives from course, shift, curriculum and series. It then returns Calcula_valor_servico's
	 * value for that service, student, year and term.
	 */
	@Override
	public BigDecimal obterValorDoCredito(Boolean valorCredEhAssociadoADisciplina, String servico, String curso, String curriculo, String turno,
			int serie,Byte semestre, Integer ano, String aluno, Long codLancDeb) {
		
		BigDecimal resultado = new BigDecimal(0);

		String oServico = servico;
		
		if(valorCredEhAssociadoADisciplina!=null && valorCredEhAssociadoADisciplina == Boolean.TRUE)
		{
			oServico = servico;
		}
		else
		{
			oServico = servicoSerie.obterServicoCred(curso, turno, curriculo, serie);
		}		
		
		// ano and semestre are unboxed to build these BigDecimal arguments, so both must be
		// non-null.
		BigDecimal anoBigDecimal = new BigDecimal(ano);
		BigDecimal semestreBigDecimal = new BigDecimal(semestre);
		
		// The debit code travels as text; a null debit becomes an empty string instead of a null
		// parameter.
		String codLancStr = "";
		if (codLancDeb != null) {
			codLancStr = codLancDeb.toString();
		}
		
		resultado = executaProcedure_CalculaValorServico(oServico, aluno, anoBigDecimal, semestreBigDecimal, codLancStr);

		return resultado;
	}
	
	/**
	 * Runs Calcula_valor_servico and returns its P_VALOR output. Any failure is printed to
	 * standard output and turns into a null result rather than an exception, so the credit column
	 * of a listing shows null when pricing fails.
	 */
	@Transactional
	public BigDecimal executaProcedure_CalculaValorServico(String servico, String aluno, BigDecimal ano, BigDecimal semestre, String codLanc){
		BigDecimal resultado = null;
		
		Calcula_valor_servico.Params params = new Calcula_valor_servico.Params();
		params.setP_servico(servico);
		params.setP_aluno(aluno);
		params.setP_ano(ano);
		params.setP_periodo(semestre);
		params.setP_cod_lanc(codLanc);
		
		try{
			Calcula_valor_servico.execute(repositorio, params);
		}catch(Exception e){
			System.out.println(e.getMessage());
			return null;
		}
		
		resultado = params.getP_valor();
		
		return resultado;
	}

	private void definirValorLancadoDaDividaNoMap(DataMap valoresDivida, Long lancDebito) {
		valoresDivida.put("VALOR_LANCADO", obterValorLancadoDaDivida(lancDebito));
	}

	/**
	 * Sums the debit's items that have neither MOTIVO_DESCONTO nor NUM_BOLSA set, returning null
	 * when no item remains. Example: items 500, -50 with MOTIVO_DESCONTO, and -100 with NUM_BOLSA
	 * give 500.
	 */
	@Override
	public BigDecimal obterValorLancadoDaDivida(Long lancDebito) { 
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancDebito", lancDebito);
		
		// SOMATORIO DOS VALORES DOS ITENS DE LANCAMENTO DO DEBITO 
		DataMap valorLancado = new DataMap();
		StringBuilder consultaSQL2 = new StringBuilder(
				"SELECT SUM(VALOR) AS VALOR FROM LY_ITEM_LANC WHERE LANC_DEB = :lancDebito  AND MOTIVO_DESCONTO IS NULL AND NUM_BOLSA IS NULL");
		valorLancado = repositorio.buscaResultadoUnicoSql(consultaSQL2.toString(), pars);
		
		return valorLancado.getBigDecimal("VALOR");
	}
	
	private Long obterCodigoLancDebitoDoDataMap(DataMap dataMap){
		return dataMap.getLong("LANC_DEB");
	}

	/**
	 * Mirrors consultaDisciplinasPagasEmConjunto but always reads VW_MATR_E_PRE_MATR_RESUMO and
	 * keeps the opposite billing mode. It also selects the course, curriculum, series and service
	 * columns, aliased to the exact keys that the enrichment loop in
	 * listarDisciplinasPagasSeparadamente reads.
	 */
	public List<DataMap> listarDisciplinasPagasSeparadamenteBasico(FiltroResumoFinanceiroTD filtro) {
		
		List<DataMap> listaDisciplinasPagasSeparadamente = null;
		
		filtro.verificarSeInformouAlunoOuResponsavel();
		
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder umSQL = new StringBuilder("SELECT DISTINCT A.ALUNO as ALUNO, A.NOME_COMPL, D.DISCIPLINA, D.NOME_COMPL NOME_DISC , SIT_MATRICULA, DT_ULTALT, PEM.TURMA, PEM.GRUPO_ELETIVA ");
		umSQL.append(", PEM.ANO AS ANO, PEM.SEMESTRE AS SEMESTRE, D.CREDITOS, PEM.LANC_DEB AS LANC_DEB, PE.ID_REDUZIDA "); 
		umSQL.append(" , PE.DESCRICAO as descricaoPeriodo ");
		umSQL.append(" , VALOR_CRED_ASSOC_DISC AS VALOR_CRED_ASSOC_DISC, USA_SERIE_IDEAL AS USA_SERIE_IDEAL, SERVICO AS SERVICO, A.CURSO AS CURSO, A.TURNO AS TURNO");
		umSQL.append(", A.CURRICULO AS CURRICULO, A.SERIE AS SERIE, SIT_DETALHE ");
		umSQL.append(", SERIE_CALCULO AS SERIE_CALCULO");
		umSQL.append(" FROM  VW_MATR_E_PRE_MATR_RESUMO PEM, LY_DISCIPLINA D,  VW_PERIODO_LETIVO PE, LY_CURSO C, LY_ALUNO A ");

		// The three blocks that depend on whether no student is given must stay in step: the view
		// in FROM, its join conditions, and the RESP filter.
		if (!filtro.alunoEstaDefinido()) {
			umSQL.append(", VW_ALUNO_RESP_FINAN AR ");
		}

		umSQL.append("WHERE C.CURSO = A.CURSO  ");
		umSQL.append("AND PEM.DISCIPLINA = D.DISCIPLINA ");
		umSQL.append("AND PEM.SEMESTRE = PE.PERIODO ");
		umSQL.append("AND PEM.ANO = PE.ANO ");
		umSQL.append("AND PEM.ALUNO = A.ALUNO  ");

		if (!filtro.alunoEstaDefinido()) {
			umSQL.append("AND A.ALUNO = AR.ALUNO ");
			umSQL.append("AND PE.ANO = AR.ANO ");
			umSQL.append("AND PE.PERIODO = AR.PERIODO ");
		}

		if (!filtro.alunoEstaDefinido()) {
			umSQL.append("AND AR.RESP = :codResponsavelFinan ");
			params.put("codResponsavelFinan", filtro.getIdResponsavelFinanceiro());
		}

		if (filtro.alunoEstaDefinido()) {
			umSQL.append("AND PEM.ALUNO = :codAluno ");
			params.put("codAluno", filtro.getIdAluno());
		}

		if (filtro.anoEstaDefinido()) {
			umSQL.append("AND PEM.ANO = :ano ");
			params.put("ano", filtro.getAno());
		}

		if (filtro.periodoEstaDefinido()) {
			umSQL.append("AND PEM.SEMESTRE = :periodo ");
			params.put("periodo", filtro.getPeriodo());
		}

		if (filtro.datasEstaoDefinidas()) {
			umSQL.append("AND PE.DT_INICIO <= :dataFim ");
			umSQL.append("AND PE.DT_FIM >= :dataInicio ");

			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}

		// Keeps courses billed per subject, plus whole-course courses whose enrollment is marked
		// for separate billing. The parentheses keep this OR from escaping the AND chain above.
		umSQL.append(" AND ( C.COBRAN_DISC = 'S' OR (C.COBRAN_DISC = 'N' AND PEM.COBRANCA_SEP = 'S')) ");

		umSQL.append(" ORDER BY A.ALUNO, A.NOME_COMPL, PEM.ANO DESC, PEM.SEMESTRE DESC, D.DISCIPLINA");

		listaDisciplinasPagasSeparadamente = repositorio.buscarSqlMap(umSQL.toString(), params);

		return listaDisciplinasPagasSeparadamente;
	}

	@Override
	public DataMap obterComprovante(Long codLancamentoCredito) {
		return null;
	}

	@Override
	public DataMap obterInformacoesPagamento(Long codCobranca, Date data) {
		return null;
	}

	/**
	 * Lists the student's or guarantor's credit entries that are not removed, newest first, with
	 * one row per credit, held together by DISTINCT.
	 */
	private List<DataMap> listarPagamentosBasico(FiltroResumoFinanceiroTD filtro) {

		List<DataMap> listaPagamentos = null;

		filtro.verificarSeInformouAlunoOuResponsavel();

		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder umSQL = new StringBuilder("SELECT DISTINCT LC.DT_CREDITO, LC.LANC_CRED, LC.DESCRICAO, TIPO_PAGAMENTO, TIPO_CRED, LC.RESP, TITULAR, LC.BOLETO ");
		umSQL.append("FROM  LY_LANC_CREDITO LC ");

		umSQL.append(" INNER JOIN LY_ITEM_CRED IC ON LC.LANC_CRED = IC.LANC_CRED ");  
		umSQL.append(" INNER JOIN LY_COBRANCA C ON IC.COBRANCA = C.COBRANCA ");
		umSQL.append(" INNER JOIN LY_RESP_FINAN R ON C.RESP = R.RESP ");

		umSQL.append(" WHERE ");

		// The first condition after WHERE has no leading AND, while every later fragment starts
		// with one. The text therefore depends on a student or a guarantor being present to open
		// the clause.
		boolean filtroDefinido = false;

		if (filtro.alunoEstaDefinido()) {
			umSQL.append("C.ALUNO = :codAluno ");
			params.put("codAluno", filtro.getIdAluno());
			filtroDefinido = true;
		}

		// The guarantor condition gets an AND prefix only when the student condition already
		// opened the clause.
		if (filtro.responsFinanceiroEstaDefinido()) {
			if (filtroDefinido) {
				umSQL.append(" AND ");
			} 

			umSQL.append("LC.RESP = :codRespFinanc ");
			params.put("codRespFinanc", filtro.getIdResponsavelFinanceiro());
		}

		// Both ends are inclusive, so a credit dated exactly on dataInicio or dataFim is listed.
		if (filtro.datasEstaoDefinidas()) {

			umSQL.append("AND LC.DT_CREDITO <= :dataFim  ");
			umSQL.append("AND LC.DT_CREDITO >= :dataInicio ");

			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}

		// Limits rows to charges whose debits match the year or term. The inner student condition
		// reuses the codAluno value already bound for the outer query.
		if (filtro.alunoEstaDefinido() || filtro.anoEstaDefinido() || filtro.periodoEstaDefinido()) {
			// cobrancas
			umSQL.append(" AND C.COBRANCA IN  ( SELECT C.COBRANCA FROM LY_ITEM_LANC IC, LY_LANC_DEBITO D, LY_COBRANCA C WHERE IC.LANC_DEB = D.LANC_DEB AND C.COBRANCA = IC.COBRANCA ");

			if (filtro.alunoEstaDefinido()) {
				umSQL.append("AND C.ALUNO = :codAluno ");
			}

			if (filtro.anoEstaDefinido()) {
				umSQL.append("AND D.ANO_REF = :ano ");
				params.put("ano", filtro.getAno());
			}

			if (filtro.periodoEstaDefinido()) {
				umSQL.append("AND D.PERIODO_REF = :periodo ");
				params.put("periodo", filtro.getPeriodo());
			}
			
			umSQL.append(") ");
		}

		// Drops credit entries found in VW_LANC_CREDITO_REMOVIDO, and charges whose AR is set to
		// anything other than 'N'.
		umSQL.append(" AND NOT EXISTS ( SELECT 1 FROM VW_LANC_CREDITO_REMOVIDO lcr WHERE lcr.LANC_CRED = lc.LANC_CRED) ");
		
		umSQL.append(" AND (C.AR IS NULL OR C.AR = 'N') ");
		
		umSQL.append(" ORDER BY LC.DT_CREDITO DESC, LC.LANC_CRED DESC ");

		listaPagamentos = repositorio.buscarSqlMap(umSQL.toString(), params);

		return listaPagamentos;
	}

	/**
	 * For each credit entry, adds four columns: VALOR_DESCONTO, VALOR_ENCARGOS, VALOR_TOTAL_PAGO
	 * and TEM_COB_UTILIZADA_EM_RESTITUICAO. That is four extra queries per row.
	 */
	@Override
	public List<DataMap> listarPagamentos(FiltroResumoFinanceiroTD filtro) {

		List<DataMap> listaPagamentos = listarPagamentosBasico(filtro);

		for (DataMap dataMap : listaPagamentos) {
			// valor total de desconto
			definirValorTotalDeDescontoDoPagamentoNoDataMap(dataMap);
			// valor total de encargos
			definirValorTotalDeEncargoDoPagamentoNoDataMap(dataMap);
			// valor total pago
			definirValorTotalPagoDoPagamentoNoDataMap(dataMap);
			// se tem cobranca paga utilizada em restituicao
			definirSeExisteCobrancaPagaUtilizadaEmRestituicaoNoDataMap(dataMap);
		}
		return listaPagamentos;
	}

	private Long obterLancCredDoDataMap(DataMap dataMap) {
		Long lancCred = new Long(0);
		lancCred = dataMap.getLong("LANC_CRED");
		return lancCred;
	}
	
	private void definirValorTotalDeDescontoDoPagamentoNoDataMap(DataMap dataMap) {
		Long lancCred = obterLancCredDoDataMap(dataMap);
		BigDecimal total = obterValorTotalDeDescontoDoPagamento(lancCred);
		dataMap.put("VALOR_DESCONTO", total);
	}
	
	private void definirValorTotalDeEncargoDoPagamentoNoDataMap(DataMap dataMap) {
		Long lancCred = obterLancCredDoDataMap(dataMap);
		BigDecimal total = obterValorTotalDeEncargoDoPagamento(lancCred);
		dataMap.put("VALOR_ENCARGOS", total);
	}

	private void definirValorTotalPagoDoPagamentoNoDataMap(DataMap dataMap) {
		Long lancCred = obterLancCredDoDataMap(dataMap);
		BigDecimal total = obterValorTotalPagoDoPagamento(lancCred);
		dataMap.put("VALOR_TOTAL_PAGO", total);
	}
	
	/**
	 * Checks whether some charge paid by this credit appears as COBRANCA_ORIG on any LY_ITEM_LANC
	 * row. The result is stored through Formatador.booleanToCharacterSN.
	 */
	private void definirSeExisteCobrancaPagaUtilizadaEmRestituicaoNoDataMap(DataMap dataMap) {
		Long lancCred = obterLancCredDoDataMap(dataMap);
		
		String sqlTp = " SELECT 1 " +
		            " FROM LY_LANC_CREDITO cr " +
		            " JOIN LY_ITEM_CRED i ON cr.LANC_CRED = i.LANC_CRED " +
		            " JOIN LY_COBRANCA c ON i.COBRANCA = c.COBRANCA " +
		            " WHERE cr.LANC_CRED = :lancCred " +
		            "   AND EXISTS ( " +
		            "SELECT 1 FROM LY_ITEM_LANC " +
		            "WHERE COBRANCA_ORIG = c.COBRANCA " +
		            ") ";
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCred", lancCred);
		
		dataMap.put("TEM_COB_UTILIZADA_EM_RESTITUICAO", Formatador.booleanToCharacterSN(repositorio.existeRegistroSql(sqlTp, pars)));
	}
	
	/**
	 * Sums the credit's items that carry a TIPODESCONTO, with their stored signs kept; zero when
	 * there are none.
	 */
	public BigDecimal obterValorTotalDeDescontoDoPagamento(Long lancCred) {
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCred);
		
		// SOMATORIO DOS DESCONTOS DO PAGAMENTO
		DataMap valorLancado = new DataMap();
		StringBuilder consultaSQL2 = new StringBuilder(
				"SELECT SUM(VALOR) as VALOR FROM LY_ITEM_CRED WHERE LANC_CRED = :lancCredito  AND TIPODESCONTO is not null");
		valorLancado = repositorio.buscaResultadoUnicoSql(consultaSQL2.toString(), pars);
		
		BigDecimal resultado = valorLancado.getBigDecimal("VALOR");
		
		if (resultado == null) {
			resultado = BigDecimal.ZERO;
		}
		
		return resultado;
	}
	
	/**
	 * Sums the credit's items that carry a TIPO_ENCARGO, with their stored signs kept; zero when
	 * there are none.
	 */
	public BigDecimal obterValorTotalDeEncargoDoPagamento(Long lancCred) {
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCred);
		
		DataMap valorLancado = new DataMap();
		StringBuilder consultaSQL2 = new StringBuilder(
				"SELECT SUM(VALOR) as VALOR FROM LY_ITEM_CRED WHERE LANC_CRED = :lancCredito AND TIPO_ENCARGO is not null");
		valorLancado = repositorio.buscaResultadoUnicoSql(consultaSQL2.toString(), pars);
		
		BigDecimal resultado = valorLancado.getBigDecimal("VALOR");
		
		if (resultado == null) {
			resultado = BigDecimal.ZERO;
		}
		
		return resultado;
	}
	
	/**
	 * Sums principal items, those with no charge type and no discount type, and returns the
	 * absolute value. Example: items of -80 and -20 give 100.
	 */
	public BigDecimal obterValorTotalPagoDoPagamento(Long lancCred) {
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCred);
		
		DataMap valorLancado = new DataMap();
		StringBuilder consultaSQL2 = new StringBuilder(
				"SELECT SUM(VALOR) as VALOR FROM LY_ITEM_CRED WHERE LANC_CRED =:lancCredito AND TIPO_ENCARGO is null AND TIPODESCONTO is null");
		valorLancado = repositorio.buscaResultadoUnicoSql(consultaSQL2.toString(), pars);
		
		BigDecimal resultado = valorLancado.getBigDecimal("VALOR");
		
		if (resultado == null) {
			resultado = BigDecimal.ZERO;
		}
		
		// Taking abs after the zero default makes the total paid non-negative in every case, while
		// the discount and charge totals keep their signs.
		resultado = resultado.abs();
		
		return resultado;
	}
	
	/** Procedures	***/
	@Transactional
	@Override
	public BigDecimal executaProcedurePagamentoCobrancaResp(PagamentoCobrancaRespTD td) {
		// Copies each DTO field one to one into the Pagamento_cobranca_resp parameters and returns
		// the procedure's P_LANC_CRED output, the credit entry it created. A null DTO is refused
		// first.
		Validacoes.validarCampoObrigatorio(td, "DTO da procedure PAGAMENTO_COBRANCA_RESP.");
		
		Pagamento_cobranca_resp.Params pars = new Pagamento_cobranca_resp.Params();
		BigDecimal vLancCredRetorno = null;
		
		pars.setP_ag_deb(td.getagDeb());
		pars.setP_agencia_cheque(td.getAgenciaCheque());
		pars.setP_agencia_cob(td.getAgenciaCob());
		pars.setP_agencia_deposito(td.getAgenciaDeposito());
		pars.setP_autenticacao(td.getAutenticacao());
		pars.setP_banco_cheque(td.getBancoCheque());
		pars.setP_banco_cob(td.getBancoCob());
		pars.setP_banco_deposito(td.getBancoDeposito());
		pars.setP_bco_deb(td.getBcoDeb());
		pars.setP_boleto(td.getBoleto());
		pars.setP_calcula_encargos_desc(td.getCalculaEncargosDesc());
		pars.setP_cobranca(td.getCobranca());
		pars.setP_conta_banco_deposito(td.getContaBancoDeposito());
		pars.setP_conta_cheque(td.getContaCheque());
		pars.setP_conta_deb(td.getContaDeb());
		pars.setP_data_pagamento(td.getDataPagamento());
		pars.setP_descricao_concedido(td.getDescricaoConcedido());
		pars.setP_descricao_pagamento(td.getDescricaoPagamento());
		pars.setP_dt_deposito(td.getDtDeposito());
		pars.setP_dv_conta_deb(td.getDvContaDeb());
		pars.setP_efetiva_pagamento(td.getEfetivaPagamento());
		pars.setP_lanc_cred(td.getLancCred());
		pars.setP_lote(td.getLote());
		pars.setP_num_cheque(td.getNumCheque());
		pars.setP_resp(td.getResp());
		pars.setP_serie_cheque(td.getSerieCheque());
		pars.setP_sessao_id(td.getSessaoId());
		pars.setP_sugerir_valor_pagamento(td.getSugerirValorPagamento());
		pars.setP_tipo_cred(td.getTipoCred());
		pars.setP_tipo_desconto_concedido(td.getTipoDescontoConcedido());
		// The payment type is sent as the enum's toString text, or null when no type is set.
		pars.setP_tipo_pagamento(td.getTipoPagamento() == null ? null : td.getTipoPagamento().toString());
		pars.setP_usuario_desconto_conc(td.getUsuarioDescontoConc());
		pars.setP_valido_apos_comp(td.getValidoAposComp());
		pars.setP_valor_desconto_concedido(td.getValorDescontoConcedido());
		pars.setP_valor_pagamento(td.getValorPagamento());
		
		// Any Throwable from the procedure call becomes the service exception. Its text carries
		// the cause's message when there is one, otherwise the exception's own message, after a
		// fixed write-off prefix.
		try {
			Pagamento_cobranca_resp.execute(repositorio, pars);
			
			vLancCredRetorno = pars.getP_lanc_cred();
		} catch (Throwable e) {
			throw new LyceumException(e.getCause() == null ? "Erro ao efetuar a baixa da cobrança: " + e.getMessage() : "Erro ao efetuar a baixa da cobrança: " + e.getCause().getMessage());
		}

		return vLancCredRetorno;
	}

	public BigDecimal obterValorDoCredito(Long lancDebito) {
		return null;
	}

	/**
	 * True when any charge holding an item of this debit and installment has at least one credit
	 * item. No filter is applied on the amount or on whether that credit was later removed.
	 */
	@Override
	public Boolean verificaPagamentoItemSolicitacao(Long lancDeb, Short parcela) {
		Map<String, Object> params = new HashMap<>();
		params.put("lancDeb", lancDeb);
		params.put("parcela", parcela);

		StringBuilder query = new StringBuilder(
				" SELECT 1 ").
				append(" FROM LY_COBRANCA COBR, LY_ITEM_LANC ITEMLANC, LY_ITEM_CRED ITEMCRED ").
				append(" WHERE ITEMCRED.COBRANCA = COBR.COBRANCA AND ").
				append(" COBR.COBRANCA = ITEMLANC.COBRANCA AND ").
				append(" ITEMLANC.LANC_DEB = :lancDeb AND ").
				append(" ITEMLANC.PARCELA = :parcela ");

		return repositorio.existeRegistroSql(query.toString(), params);
	}

	/**
	 * With no payment type, returns every credit-detail code. With a type, returns only the codes
	 * linked to it in LY_TP_PAGAMENTO_DETALHE. Each row carries a combined label in the form 'CODE
	 * - DESCRIPTION'.
	 */
	@Override
	public List<DataMap> obterListaDetalhamentoCredito(String tipoPagamento) {
		String SQL = null;
		Map<String, Object> params = new HashMap<>();

		if (Validacoes.ehNullOuVazio(tipoPagamento)) {
			SQL = " SELECT TIPO_CRED as tipoCred, DESCRICAO as descricao, " +
					" (TIPO_CRED + ' - ' + DESCRICAO) AS tipoCredDescricao " +
					" FROM LY_DETALHAMENTO_CRED ORDER BY TIPO_CRED ";
		} else {
			SQL = new StringBuilder(" SELECT TIPO_CRED as tipoCred, DESCRICAO as descricao, ").
					append(" (TIPO_CRED + ' - ' + DESCRICAO) AS tipoCredDescricao ").
					append(" FROM LY_DETALHAMENTO_CRED ").
					append(" Where TIPO_CRED IN (SELECT tipo_cred FROM LY_TP_PAGAMENTO_DETALHE WHERE tipo_pagamento = :tipoPagamento").
					append(")").
					append(" ORDER BY TIPO_CRED").toString();
			params.put("tipoPagamento", tipoPagamento);
		}
		StringBuilder query = new StringBuilder(SQL);
		// The overload without parameters is used when nothing was bound, that is when the
		// unfiltered query was chosen.
		if (params.isEmpty()) {
			return repositorio.buscarSqlMap(query.toString());
		}
		return repositorio.buscarSqlMap(query.toString(), params);
	}

	/**
	 * Runs Pagamento_multiplo for every open charge that matches the DTO and returns P_LANC_CRED.
	 * Callers here use CalculaEncargos 'S' with EfetivaPagamento 'N' to stage items, and 'N' with
	 * 'S' to post what is staged.
	 */
	@Transactional
	@Override
	public BigDecimal executaProcedurePagamentoMultiplo(PagamentoCobrancaMultiplaTD td) {
		try {
			// Validation sits inside the try, so even the null-DTO error is rewrapped with the
			// multiple write-off prefix.
			Validacoes.validarCampoObrigatorio(td, "Dados do Pagamento não foram encontrados.");

			BigDecimal vLancCredRetorno = null;
			Pagamento_multiplo.Params pars = new Pagamento_multiplo.Params();

			pars.setP_aluno(td.getAluno());
			pars.setP_ano(td.getAno());
			pars.setP_autenticacao(td.getAutenticacao());
			pars.setP_boleto(td.getBoleto());
			pars.setP_calcula_encargos_descs(td.getCalculaEncargos());
			pars.setP_data_de_vencimento(td.getDataVenc());
			pars.setP_data_fim_venc(td.getDataFimVenc());
			pars.setP_data_ini_venc(td.getDataIniVenc());
			pars.setP_data_pagamento(td.getDataPagamento());
			pars.setP_descricao_pagamento(td.getDescricao());
			pars.setP_dt_deposito(td.getDataDeposito());
			pars.setP_efetiva_pagamento(td.getEfetivaPagamento());
			pars.setP_lanc_cred(td.getLancCred());
			pars.setP_mes(td.getMes());
			pars.setP_resp(td.getResp());
			pars.setP_sessao_id(td.getSessaoID());
			pars.setP_tipo_cred(td.getTipoCred());
			pars.setP_tipo_pagamento(td.getTipoPagamento());
			pars.setP_valido_apos_comp(td.getValidoAposComp());
			pars.setP_valor_pagamento(td.getValor());

			//campos para lancamentos com cheque
			pars.setP_banco_cheque(td.getBancoCheque());
			pars.setP_agencia_cheque(td.getAgenciaCheque());
			pars.setP_conta_cheque(td.getContaCheque());
			pars.setP_serie_cheque(td.getSerieCheque());
			pars.setP_num_cheque(td.getNumCheque());

			//campos para lancamentos com deposito bancario
			pars.setP_banco_deposito(td.getBancoDeposito());
			pars.setP_agencia_deposito(td.getAgenciaDeposito());
			pars.setP_conta_banco_deposito(td.getContaBancoDeposito());

			Pagamento_multiplo.execute(repositorio, pars);

			vLancCredRetorno = pars.getP_lanc_cred();
			return vLancCredRetorno;
		} catch (Throwable e) {
			throw new LyceumException(e.getCause() == null ? "Erro ao efetuar a baixa da(s) cobrança(s): " + e.getMessage() : "Erro ao efetuar a baixa da(s) cobrança(s): " + e.getCause().getMessage());
		}
	}

	/**
	 * Pays the selected charges by card as one credit entry. It builds an IN list, resolves the
	 * guarantor, clears the session's staged rows, stages every open item with charges calculated,
	 * deletes staged rows of charges that were not selected, and relabels the principal rows. It
	 * then posts with type 'Cartao' and records the masked card. The trim must come before the
	 * second procedure call, because that call posts whatever rows remain for the session.
	 */
	@Transactional
	@Override
	public void baixaPagamento(String codResponsavel, String codAluno, List<Long> listaCodCobrancas, String lblNoCartaoDescr, String lblBandeiraDescr, String boleto, String numParcelas, DataMap dadosCartao) {
		BigDecimal vLancCredRetorno = null;
		Validacoes.validarCampoObrigatorio(listaCodCobrancas, "Lista de Códigos de Cobranças");

		//Monta "In" para facilitar filtros com a lista de códigos das cobranças
		String inCobrancas = "(";
		boolean primeiraCobranca = true;
		for (Long codCobranca : listaCodCobrancas) {
			if (primeiraCobranca == true) {
				inCobrancas = inCobrancas + (codCobranca);
				primeiraCobranca = false;
				continue;
			}
			inCobrancas = inCobrancas + (", " + codCobranca);
		}
		inCobrancas = inCobrancas + (") ");

		//Busca o código do responsável
		String resp = null;
		// With no guarantor given, RESP is taken from the first row the repository returns among
		// the student's selected charges, and that one guarantor is used for all of them.
		if (Validacoes.ehNullOuVazio(codResponsavel)) {
			String sql = new StringBuilder("SELECT RESP FROM LY_COBRANCA WHERE ALUNO = :codAluno AND COBRANCA in ").
					append(inCobrancas).toString();
			Map<String, Object> params = new HashMap<>();
			params.put("codAluno", codAluno);
			resp = (String) repositorio.buscaPrimeiroCampoSql(sql, params);
		} else {
			resp = codResponsavel;
		}

		// From here on, every statement is keyed by this session id; the rows written under it
		// belong to this connection.
		String sessaoId = this.dataBaseUtil.getCurrentSPID();

		//Limpa os dados auxiliares da sessão
		Map<String, Object> paramsLimpezaTabela = new HashMap<>();
		paramsLimpezaTabela.put("sessaoId", sessaoId);
		// Clears earlier rows of this session so the staging pass starts empty.
		repositorio.executaSQL(" Delete from LY_AUX_ITEM_CRED_OUT " +
				" Where sessao_id = :sessaoId", paramsLimpezaTabela);

		//Calcula encargos e descontos das cobranças sem efetivar o pagamento
		PagamentoCobrancaMultiplaTD td = new PagamentoCobrancaMultiplaTD();
		td.setSessaoID(sessaoId);
		td.setResp(resp);
		td.setAluno(codAluno);

		if (boleto != null) {
			td.setBoleto(new BigDecimal(boleto));
		} else {
			td.setBoleto(null);
		}

		td.setDataIniVenc(null);
		td.setDataFimVenc(null);
		td.setDataPagamento(this.servicoData.getDataCorrenteSemHoraDate());
		td.setDataVenc(null);
		td.setValor(null);
		td.setTipoPagamento(null);
		td.setTipoCred(null);
		td.setDescricao(null);
		td.setValidoAposComp(null);
		td.setAutenticacao(null);
		td.setCalculaEncargos("S");
		td.setEfetivaPagamento("N");
		td.setLancCred(null);
		td.setDataDeposito(this.servicoData.getDataCorrenteSemHoraDate());
		td.setAno(null);
		td.setMes(null);
		td.setBancoCheque(null);
		td.setAgenciaCheque(null);
		td.setContaCheque(null);
		td.setSerieCheque(null);
		td.setNumCheque(null);
		td.setBancoDeposito(null);
		td.setAgenciaDeposito(null);
		td.setContaBancoDeposito(null);

		// First pass: charges and discounts calculated, payment not effected. The credit code it
		// returns is not a posting and is overwritten by the second pass. Afterwards, rows of
		// unselected charges are deleted and principal rows get the fixed card description.
		vLancCredRetorno = executaProcedurePagamentoMultiplo(td);

		//Apaga dados das cobranças não selecionadas
		repositorio.executaSQL(new StringBuilder(" Delete from LY_AUX_ITEM_CRED_OUT ").
				append(" Where \tsessao_id = :sessaoId ").
				append("\t\tand cobranca not in ").
				append(inCobrancas).toString(), paramsLimpezaTabela);

		//Atualiza descrição dos itens do lanc cred
		repositorio.executaSQL(" UPDATE LY_AUX_ITEM_CRED_OUT" +
				" SET DESCRICAO = 'Cartão de Crédito - Pagamento pelo Aluno Online'" +
				" WHERE SESSAO_ID = :sessaoId" +
				" AND TIPO_ENCARGO IS NULL " +
				" AND TIPODESCONTO IS NULL ", paramsLimpezaTabela);

		// Second pass: type 'Cartao', no recalculation, effective 'S', value zero, so the
		// procedure posts the rows left in staging with the amounts they already hold.
		PagamentoCobrancaMultiplaTD td2 = new PagamentoCobrancaMultiplaTD();
		td2.setSessaoID(sessaoId);
		td2.setResp(resp);
		td2.setAluno(codAluno);

		if (boleto != null) {
			td2.setBoleto(new BigDecimal(boleto));
		} else {
			td2.setBoleto(null);
		}

		td2.setDataIniVenc(null);
		td2.setDataFimVenc(null);
		td2.setDataPagamento(this.servicoData.getDataCorrenteSemHoraDate());
		td2.setDataVenc(null);
		td2.setValor(BigDecimal.ZERO);
		td2.setTipoPagamento("Cartao");
		td2.setTipoCred("");
		td2.setDescricao("Pagamento pelo Aluno Online");
		td2.setValidoAposComp("N");
		td2.setAutenticacao(null);
		td2.setCalculaEncargos("N");
		td2.setEfetivaPagamento("S");
		td2.setLancCred(null);
		td2.setDataDeposito(this.servicoData.getDataCorrenteSemHoraDate());
		td2.setAno(null);
		td2.setMes(null);
		td2.setBancoCheque(null);
		td2.setAgenciaCheque(null);
		td2.setContaCheque(null);
		td2.setSerieCheque(null);
		td2.setNumCheque(null);
		td2.setBancoDeposito(null);
		td2.setAgenciaDeposito(null);
		td2.setContaBancoDeposito(null);

		// A null or empty credit code after the posting call aborts the method before any card row
		// is written.
		vLancCredRetorno = executaProcedurePagamentoMultiplo(td2);

		if (Validacoes.ehNullOuVazio(vLancCredRetorno)) {
			throw new LyceumException("Lanc Cred não gerado!");
		}

		// Without gateway data, only the masked number, brand and installments are stored, with a
		// fixed document text. Otherwise the validity, NSU values, reference and authorization
		// code are stored too.
		if (Validacoes.ehNullOuVazio(dadosCartao)) {
			insereDadosCredCartao(vLancCredRetorno, formatarNumCartaoCreditoParaBD(lblNoCartaoDescr),
					lblBandeiraDescr, numParcelas, null, null, null, null, "PAGAMENTO COM CARTÃO NA COMPRA CURSOS", null);
		} else {
			insereDadosCredCartao(vLancCredRetorno, formatarNumCartaoCreditoParaBD(lblNoCartaoDescr), lblBandeiraDescr, numParcelas,
					dadosCartao.getString("mesValidacao"), dadosCartao.getString("anoValidacao"), dadosCartao.getString("nsu"),
					dadosCartao.getString("nsuHost"), dadosCartao.getString("numRef"), dadosCartao.getString("numAutorizacao"));

		}

	}

	/**
	 * Inserts one LY_CRED_CARTAO row for the credit. numPedido fills DOCUMENTO, and the credit
	 * code is bound as text built from its long value. Columns not received here are written as
	 * NULL.
	 */
	@Transactional
	private void insereDadosCredCartao(BigDecimal vLancCredRetorno, String lblNoCartaoDescr, String lblBandeiraDescr, String numParcelas, String mesValidacao, String anoValidacao, String nsu, String nsuHost, String numPedido, String numAutorizacao) {
		Map<String, Object> params = new HashMap<>();

		String sql = " INSERT INTO LY_CRED_CARTAO" +
				" (LANC_CRED,CARTAO_CREDITO,TITULAR,NUMERO_CARTAO," +
				"MES_VALIDADE,ANO_VALIDADE,DOCUMENTO,NUM_PARCELAS, " +
				"MODALIDADE_PGTO_EXT,CUPOM_VIA_CLIENTE,CUPOM_VIA_PDV,OPERADORA," +
				"NSU,NSU_HOST,INSTITUICAO,CODIGO_AUTORIZACAO_CREDITO," +
				"CODIGO_ESTABELECIMENTO,DATA_HORA_FISCAL,CUPOM_FISCAL) " +
				" VALUES (:lancCred, :bandeira, NULL, :lblNoCartaoDescr, " +
				":mesValidacao, :anoValidacao, :numPedido, :numParcelas, " +
				"         NULL, NULL, NULL, NULL, :nsu, :nsuHost, NULL, " +
				":numAutorizacao, NULL, NULL, NULL)";

		// longValue drops any fraction of the credit code before it becomes a string.
		params.put("lancCred", String.valueOf(vLancCredRetorno.longValue()));
		params.put("bandeira", lblBandeiraDescr);
		params.put("lblNoCartaoDescr", lblNoCartaoDescr);
		params.put("numParcelas", numParcelas);
		params.put("mesValidacao", mesValidacao);
		params.put("anoValidacao", anoValidacao);
		params.put("numPedido", numPedido);
		params.put("nsu", nsu);
		params.put("nsuHost", nsuHost);
		params.put("numAutorizacao", numAutorizacao);

		(repositorio).executaSQL(sql, params);
	}

	/**
	 * For each selected, billed charge staged in this session that has a discount total of at
	 * least 1, it does two things. It appends a 'Concedido' discount item after the highest staged
	 * item number. It then rewrites that charge's principal rows to the negated principal sum.
	 */
	@Transactional
	private void insereDescontos(String inCobrancas) {
		String sessaoId = this.dataBaseUtil.getCurrentSPID();
		String tipo = "Concedido";
		String descr = "Desconto criado na tela de Pagamento Online";

		// The three subqueries flip signs so staged negatives read as positive amounts. Example:
		// principal -200 and discount -30 read as ValorCobr 200 and Descontos 30, while Encargos
		// keep their stored sign.
		String sql = new StringBuilder(" SELECT ").
				append("	C.COBRANCA COBRANCA, ").
				append(" 			-1 * (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_AUX_ITEM_CRED_OUT ").
				append("WHERE COBRANCA = C.COBRANCA AND TIPO_ENCARGO IS NULL ").
				append("AND TIPODESCONTO IS NULL AND SESSAO_ID = :sessaoId ) ValorCobr , ").
				append(" 			(SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_AUX_ITEM_CRED_OUT ").
				append("WHERE COBRANCA =  C.COBRANCA AND TIPO_ENCARGO IS NOT NULL AND SESSAO_ID = :sessaoId ) Encargos , ").
				append(" 			-1 * (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_AUX_ITEM_CRED_OUT ").
				append("WHERE COBRANCA = C.COBRANCA AND TIPODESCONTO IS NOT NULL AND SESSAO_ID = :sessaoId ) Descontos,").
				append(" 			'N' Marca, ").
				append(" 			COBR.ANO, ").
				append(" 			COBR.MES, ").
				append(" 			COBR.DATA_DE_VENCIMENTO ").
				append(" FROM LY_AUX_ITEM_CRED_OUT C, LY_COBRANCA COBR  ").
				append("WHERE C.COBRANCA = COBR.COBRANCA AND ").
				append("       SESSAO_ID = :sessaoId AND  ").
				append(" 		 COBR.DATA_DE_FATURAMENTO IS NOT NULL AND ").
				append("       COBR.COBRANCA IN ").
				append(inCobrancas).append(" ").toString();

		Map<String, Object> params = new HashMap<>();
		params.put("sessaoId", sessaoId);

		BigDecimal valorDesconto = null;
		BigDecimal valorEncargo = null;
		BigDecimal valorPagamento = null;
		String cobranca = null;
		List<DataMap> retorno = this.repositorio.buscarSqlMap(sql.toString(), params);

		for (DataMap desc : retorno) {
			valorDesconto = desc.getBigDecimal("Descontos");

			// longValue truncates, so a discount total below 1, such as 0.50, is skipped just like
			// zero.
			if (valorDesconto.longValue() <= 0) {
				continue;
			}

			valorEncargo = desc.getBigDecimal("Encargos");
			valorPagamento = desc.getBigDecimal("ValorCobr");

			cobranca = desc.getString("COBRANCA");

			//item do desconto a ser incluso em lanc cred, busca última + 1
			Integer item = -1;
			// The charge came from the staging table itself, so at least one row exists and
			// MAX(ITEM) is not null. The new discount takes the next number: items 1 to 3 give 4.
			sql = " SELECT MAX(ITEM) " +
					" FROM LY_AUX_ITEM_CRED_OUT " +
					" WHERE \tSESSAO_ID = :sessaoId " +
					" 		AND COBRANCA = :cobranca ";
			params.clear();
			params.put("sessaoId", sessaoId);
			params.put("cobranca", cobranca);
			item = (Integer) this.repositorio.buscaPrimeiroCampoSql(sql, params);

			// A negative maximum item stops the whole payment with a processing error.
			if (item < 0) {
				throw new LyceumException("Erro de processamento. O pagamento não foi efetuado!");

			} else {
				item += 1;
			}

			//insere linha do desconto em aux cobranca
			sql = new StringBuilder("INSERT INTO LY_AUX_ITEM_CRED_OUT (SESSAO_ID, COBRANCA, ITEM, VALOR, DESCRICAO, TIPODESCONTO) ").
					append(" VALUES (:sessaoId,:cobranca,:item,").append(valorDesconto.multiply(new BigDecimal(-1))).
					append(", :descr, :tipo)").
					toString();
			params.clear();
			params.put("sessaoId", sessaoId);
			params.put("cobranca", cobranca);
			params.put("item", item);
			params.put("descr", descr);
			params.put("tipo", tipo);

			// The discount value is written into the SQL text rather than bound. With Descontos 30
			// the new row gets VALOR -30.
			this.repositorio.executaSQL(sql, params);

			//atualiza valor das mensalidades
			sql = new StringBuilder("UPDATE LY_AUX_ITEM_CRED_OUT ").
					append(" SET VALOR =  ").
					append(valorPagamento.multiply(new BigDecimal(-1))).
					append(" WHERE SESSAO_ID = :sessaoId ").
					append(" 		AND COBRANCA =  :cobranca ").
					append(" 		AND TIPO_ENCARGO IS NULL ").
					append(" 		AND TIPODESCONTO IS NULL ").
					toString();
			// Every principal row of the charge gets the full negated sum. A charge with a single
			// principal row of -200 keeps -200.
			params.clear();
			params.put("sessaoId", sessaoId);
			params.put("cobranca", cobranca);
			this.repositorio.executaSQL(sql, params);

		}
	}

	/**
	 * All charge types, each with a 'TYPE - DESCRIPTION' label, ordered by type and then by
	 * description.
	 */
	@Override
	public List<DataMap> listarTipoEncargos() {
		String sql = new StringBuilder(" SELECT *, ").
				append("        TIPO_ENCARGO + ' - ' + DESCRICAO AS tipoDescricao ").
				append(" FROM LY_TIPO_ENCARGOS ").
				append(" ORDER BY TIPO_ENCARGO, DESCRICAO ").toString();
		return this.repositorio.buscarSqlMap(sql);
	}

	/**
	 * All discount types, each with a 'TYPE - DESCRIPTION' label, ordered by type and then by
	 * description.
	 */
	@Override
	public List<DataMap> listarTipoDesconto() {
		String sql = new StringBuilder(" SELECT *, ").
				append("        TIPODESCONTO + ' - ' + DESCRICAO AS tipoDescricao ").
				append(" FROM LY_TIPO_DESCONTO ").
				append(" ORDER BY TIPODESCONTO, DESCRICAO ").toString();
		return this.repositorio.buscarSqlMap(sql);
	}

	/**
	 * Privileged users pass without checks. Other users need a row in LY_USUARIO_DESC_CONC or get
	 * a permission error. When they do have a row, any discount type other than 'Concedido'
	 * (compared case-insensitively) also requires access to the 'Somente Desconto Concedido'
	 * transaction.
	 */
	@Override
	public void validaUsuarioDescontoConcedido(String usuario, String tipoDesconto) {
		Validacoes.validarCampoObrigatorio(usuario, "Usuário");
		Validacoes.validarCampoObrigatorio(tipoDesconto, "Tipo do Desconto");

		if (!this.servicoUsuario.ehPrivilegiado(usuario)) {
			String sqlUsuarioDesc = new StringBuilder(" SELECT 1 ").
					append(" FROM LY_USUARIO_DESC_CONC ").
					append(" WHERE USUARIO = :usuario ").toString();

			Map<String, Object> params = new HashMap<>();
			params.put("usuario", usuario);

			// The row's presence is all that matters here; the ceiling it holds is checked
			// separately by validaValorDescontoConcedido.
			if (!this.repositorio.existeRegistroSql(sqlUsuarioDesc, params)) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.conceder.desconto.usuario.sem.permissao"));

			} else if (!tipoDesconto.equalsIgnoreCase("Concedido")) {
				if (!this.servicoHades.acessoTransacao("Lyceum", "Somente Desconto Concedido", null, false)) {
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.conceder.desconto.permitido.tipo.concedido.apenas"));
				}
			}
		}
	}

	/**
	 * Caps a granted discount by the user's ceiling in LY_USUARIO_DESC_CONC. A user without a row
	 * has no ceiling applied here.
	 */
	@Override
	public void validaValorDescontoConcedido(String usuario, BigDecimal valorCobranca, BigDecimal valorEncargos, BigDecimal valorConcedido) {
		Validacoes.validarCampoObrigatorio(usuario, "Usuário");
		Validacoes.validarCampoObrigatorio(valorCobranca, "Valor da Cobrança");
		Validacoes.validarCampoObrigatorio(valorEncargos, "Valor Encargos");
		Validacoes.validarCampoObrigatorio(valorConcedido, "Valor Concedido");

		String sqlTeto = new StringBuilder(" SELECT TIPO_TETO, ").
				append("        TETO_DESCONTO ").
				append(" FROM LY_USUARIO_DESC_CONC ").
				append(" WHERE USUARIO = :usuario ").toString();

		Map<String, Object> params = new HashMap<>();
		params.put("usuario", usuario);

		DataMap dmTeto = this.repositorio.buscaResultadoUnicoSql(sqlTeto, params);

		if (!Validacoes.ehNullOuVazio(dmTeto)) {
			String tipoTeto = dmTeto.getString("TIPO_TETO");
			BigDecimal tetoDesconto = dmTeto.getBigDecimal("TETO_DESCONTO");

			BigDecimal valorMaximoPermitido = null;

			// 'Percentual' multiplies the charge value by TETO_DESCONTO directly: a charge of 500
			// with a ceiling of 0.10 allows 50. 'Valor' uses the ceiling as a fixed amount, and
			// 'Encargos' allows up to the charges passed in.
			if (tipoTeto.equalsIgnoreCase("Percentual")) {

				valorMaximoPermitido = valorCobranca.multiply(tetoDesconto);

			} else if (tipoTeto.equalsIgnoreCase("Valor")) {

				valorMaximoPermitido = tetoDesconto;

			} else if (tipoTeto.equalsIgnoreCase("Encargos")) {
				valorMaximoPermitido = valorEncargos;
			}

			// Strictly greater fails, so a discount exactly equal to the maximum, 50 in the
			// example above, is accepted.
			if (valorConcedido.compareTo(valorMaximoPermitido) > 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.conceder.desconto.valor.total.superior.ao.permitido"));
			}
		}

	}

	/**
	 * Refuses only when all three conditions hold: the user is not privileged, the charge has a
	 * returned cheque, and the user has no access to 'Pgto Cobrança Cheque Devolvido'. The tests
	 * short-circuit in that order, so a privileged user never triggers the cheque query.
	 */
	@Override
	public void validaPagamentoCobrancaChequeDevolvido(Long cobranca, String usuario) {
		Validacoes.validarCampoObrigatorio(cobranca, "Cobrança");
		Validacoes.validarCampoObrigatorio(usuario, "Usuário");

		if (!this.servicoUsuario.ehPrivilegiado(usuario) && this.servicoCobranca.verificaSeCobrancaPossuiChequeDevolvido(cobranca) && !this.servicoHades.acessoTransacao("Lyceum", "Pgto Cobrança Cheque Devolvido", null, false)) {
			throw new LyceumException(MensagemLyceum.getReplace("ServicoPagamento.valida.permissao.pagamento.cheque.devolvido", usuario));
		}
	}
	
	/**
	 * Posts a cashier payment for charges already staged in the caller's session. It validates,
	 * inserts new cheques, posts credits through one of four branches, adjusts cheque
	 * descriptions, stores card data, and finally clears the session's staged rows. It returns one
	 * entry per credit posted, with the amount attributed to it.
	 */
	@Override
	@Transactional
	public List<PagamentoRetornoTD> efetivaPagamento(PagamentoTD pagamentoTD) {
		List<PagamentoRetornoTD> listaRetorno = new ArrayList<PagamentoRetornoTD>();
		Validacoes.validarCampoObrigatorio(pagamentoTD, "Dados do Pagamento");
		
		validaPagamento(pagamentoTD); 
		
		// validaPagamento must run before this loop, because it sets ChequeJaExistente on each
		// cheque; only cheques it did not find in LY_CHEQUES are inserted.
		if (pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cheque || pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.MultiCheque) {
			for(PagamentoCobrancaChequeTD pagamentoCobrancaChequeTD : pagamentoTD.getListaCobrancasChequesPagamento()){
				if (!Formatador.charToBoolean(pagamentoCobrancaChequeTD.getChequeJaExistente())) {
					Ly_cheques chequeInserir = new Ly_cheques(); 
					// The student is resolved from the payment's charges as a whole, so every new
					// cheque gets the same student.
					chequeInserir.setAluno(servicoCobranca.obterCodAlunoDasCobrancas(pagamentoTD.getListaCobrancas()));
					chequeInserir.setValor(pagamentoCobrancaChequeTD.getChequeValor());
					chequeInserir.setBanco(pagamentoCobrancaChequeTD.getChequeBanco());
					chequeInserir.setAgencia(pagamentoCobrancaChequeTD.getChequeAgencia());
					chequeInserir.setConta_banco(pagamentoCobrancaChequeTD.getChequeContaBanco());
					chequeInserir.setSerie(pagamentoCobrancaChequeTD.getChequeSerie());
					chequeInserir.setNumero(pagamentoCobrancaChequeTD.getChequeNumero());
					chequeInserir.setResp(pagamentoCobrancaChequeTD.getChequeResponsavel());
					chequeInserir.setTitular(pagamentoCobrancaChequeTD.getChequeTitular());
					chequeInserir.setCpf_titular(pagamentoCobrancaChequeTD.getChequeCpfTitular());
					chequeInserir.setCgc_titular(pagamentoCobrancaChequeTD.getChequeCnpjTitular());
					chequeInserir.setDt_receb(pagamentoCobrancaChequeTD.getChequeDataRecebimento());
					chequeInserir.setDt_prev_dep(pagamentoCobrancaChequeTD.getChequeDataPrevisaoDeposito());
					chequeInserir.setCmc7(pagamentoCobrancaChequeTD.getChequeCMC7());
					chequeInserir.setCamara(pagamentoCobrancaChequeTD.getChequeCamara());
					chequeInserir.setC1(pagamentoCobrancaChequeTD.getChequeC1());
					chequeInserir.setC2(pagamentoCobrancaChequeTD.getChequeC2());
					chequeInserir.setC3(pagamentoCobrancaChequeTD.getChequeC3());
					
					servicoChequesDAO.incluir(chequeInserir);
				}
			}
		}

		// The guarantor is resolved once from all charges and passed to every posting call below.
		String resp = servicoCobranca.obterResponsavelFinanceiroDasCobrancas(pagamentoTD.getListaCobrancas());
		
		// Any count other than one, including an empty array, takes the multi-charge path; exactly
		// one charge takes the single-charge path.
		if (pagamentoTD.getListaCobrancas().length != 1) {
			List<Long> cobrancasALimpar = new ArrayList<Long>();
			for(PagamentoCobrancaTD cobrancaTD : pagamentoTD.getListaCobrancasPagamento()){ 
				cobrancasALimpar.add(cobrancaTD.getCobranca());
			}
			// Hands the session and the listed charges to the staging DAO before posting; the same
			// call with a null list clears the session at the end of the method.
			servicoAuxItemCredOutDAO.limpaAuxItemCredOutPorSessaoID(pagamentoTD.getSessaoID(), cobrancasALimpar);
			
			// MultiCheque with several charges posts one credit per cheque, each against that
			// cheque's own charge and with its own lot number.
			if(pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.MultiCheque){
				for(PagamentoCobrancaChequeTD pagamentoCobrancaChequeTD : pagamentoTD.getListaCobrancasChequesPagamento()){
					// The cheque value is negated to match the staging sign: a 300 cheque writes
					// -300 as the payment value of its charge.
					servicoAuxItemCredOutDAO.atualizarValorPagamentoAuxItemCredOut(pagamentoCobrancaChequeTD.getCobranca(), pagamentoTD.getSessaoID(),
							pagamentoCobrancaChequeTD.getChequeValor().multiply(new BigDecimal(-1)), pagamentoTD.getDescricaoPagamento());
					
					// Get_numero with type 'LoteCredit' yields a fresh lot for this credit; a null
					// or empty result stops the payment.
					Get_numero.Params pars = new Get_numero.Params();
					pars.setP_tipo("LoteCredit");
					pars.setP_base("0");
					Get_numero.execute(repositorio, pars);
					
					BigDecimal loteCredito = pars.getP_lastnum();
					
					if (Validacoes.ehNullOuVazio(loteCredito)){
						throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.erro.obtencao.lote"));
					}
					
					PagamentoCobrancaRespTD tdr = new PagamentoCobrancaRespTD();
					tdr.setSessaoId(pagamentoTD.getSessaoID());
					tdr.setResp(resp);
					tdr.setCobranca(new BigDecimal(pagamentoCobrancaChequeTD.getCobranca().longValue()));
					tdr.setValorPagamento(pagamentoCobrancaChequeTD.getChequeValor());
					tdr.setBoleto(null);
					// pagamentoTD was already checked at entry, so only the date decides here. A
					// missing date falls back to the current moment, including the time of day.
					if (Validacoes.ehNullOuVazio(pagamentoTD) || Validacoes.ehNullOuVazio(pagamentoTD.getDataPagamento())) {
						tdr.setDataPagamento(new Date());
					} else {
						tdr.setDataPagamento(pagamentoTD.getDataPagamento());
					}
					tdr.setTipoPagamento(pagamentoTD.getTipoPagamento());
					tdr.setTipoCred(pagamentoTD.getDetalhamentoPagamento());
					tdr.setDescricaoPagamento(pagamentoTD.getDescricaoPagamento());
					tdr.setValidoAposComp(pagamentoCobrancaChequeTD.getChequeValidoAposCompensacao().toString());
					tdr.setAutenticacao(null); 
					tdr.setUsuarioDescontoConc(null);
					tdr.setValorDescontoConcedido(null);
					tdr.setDescricaoConcedido(null);
					tdr.setTipoDescontoConcedido(null);
					tdr.setCalculaEncargosDesc("N");
					tdr.setEfetivaPagamento("S");
					tdr.setBancoCob(null);
					tdr.setAgenciaCob(null);
					tdr.setLancCred(null);
					tdr.setSugerirValorPagamento(null);
					tdr.setBcoDeb(null);
					tdr.setagDeb(null);
					tdr.setContaDeb(null);
					tdr.setDvContaDeb(null);
					tdr.setLote(loteCredito);
					tdr.setDtDeposito(null);
					tdr.setBancoCheque(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeBanco()) ? null : pagamentoCobrancaChequeTD.getChequeBanco().toString());
					tdr.setAgenciaCheque(pagamentoCobrancaChequeTD.getChequeAgencia());
					tdr.setContaCheque(pagamentoCobrancaChequeTD.getChequeContaBanco());
					tdr.setSerieCheque(pagamentoCobrancaChequeTD.getChequeSerie());
					tdr.setNumCheque(pagamentoCobrancaChequeTD.getChequeNumero());
					tdr.setBancoDeposito(null); 
					tdr.setAgenciaDeposito(null);
					tdr.setContaBancoDeposito(null);
					
					BigDecimal vLancCredRetorno = executaProcedurePagamentoCobrancaResp(tdr);
					
					PagamentoRetornoTD pgRetTD = new PagamentoRetornoTD(vLancCredRetorno, pagamentoCobrancaChequeTD.getChequeValor());
					
					listaRetorno.add(pgRetTD);
					
				}
			}else{
				// For any other type with several charges, one Pagamento_multiplo call posts the
				// full payment value, without recalculation, across all staged charges.
				PagamentoCobrancaMultiplaTD tdm = new PagamentoCobrancaMultiplaTD();
				tdm.setSessaoID(pagamentoTD.getSessaoID());
				tdm.setResp(resp);
				tdm.setAluno(null);
				tdm.setBoleto(null);
				tdm.setDataIniVenc(null);
				tdm.setDataFimVenc(null);
				if (Validacoes.ehNullOuVazio(pagamentoTD) || Validacoes.ehNullOuVazio(pagamentoTD.getDataPagamento())) {
					tdm.setDataPagamento(new Date());
				} else {
					tdm.setDataPagamento(pagamentoTD.getDataPagamento());
				}
				
				tdm.setDataVenc(null);
				tdm.setValor(pagamentoTD.getValorPagamento());
				// The enum's toString text goes to the procedure as the payment type.
				tdm.setTipoPagamento(pagamentoTD.getTipoPagamento().toString());
				tdm.setTipoCred(pagamentoTD.getDetalhamentoPagamento());
				tdm.setDescricao(pagamentoTD.getDescricaoPagamento());
				tdm.setAutenticacao(null);
				tdm.setCalculaEncargos("N");
				tdm.setEfetivaPagamento("S");
				tdm.setLancCred(null);
				if (Validacoes.ehNullOuVazio(pagamentoTD) || Validacoes.ehNullOuVazio(pagamentoTD.getDataPagamento())) {
					tdm.setDataDeposito(new Date());
				} else {
					tdm.setDataDeposito(pagamentoTD.getDataPagamento());
				}
				tdm.setAno(null);
				tdm.setMes(null);

				// Only the Cheque type copies cheque fields, and only from the first cheque in the
				// list, since this branch posts a single credit.
				if(pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cheque){
					PagamentoCobrancaChequeTD pagamentoCobrancaChequeTD = pagamentoTD.getListaCobrancasChequesPagamento().get(0);
					tdm.setValidoAposComp(pagamentoCobrancaChequeTD.getChequeValidoAposCompensacao().toString());
					tdm.setBancoCheque(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeBanco()) ? null : pagamentoCobrancaChequeTD.getChequeBanco().toString());
					tdm.setAgenciaCheque(pagamentoCobrancaChequeTD.getChequeAgencia());
					tdm.setContaCheque(pagamentoCobrancaChequeTD.getChequeContaBanco());
					tdm.setSerieCheque(pagamentoCobrancaChequeTD.getChequeSerie());
					tdm.setNumCheque(pagamentoCobrancaChequeTD.getChequeNumero());
				}
				// The deposit bank is narrowed to short before becoming a BigDecimal, so bank
				// codes must fit in a short.
				tdm.setBancoDeposito(Validacoes.ehNullOuVazio(pagamentoTD.getDepositoBanco()) ? null : new BigDecimal(pagamentoTD.getDepositoBanco().shortValue()));
				tdm.setAgenciaDeposito(pagamentoTD.getDepositoAgencia());
				tdm.setContaBancoDeposito(pagamentoTD.getDepositoContaBanco());
				
				// Each staged charge gets the payment description before posting, because this
				// call sends no per-charge description.
				for(PagamentoCobrancaTD cobrancaTD : pagamentoTD.getListaCobrancasPagamento()){ 
					servicoAuxItemCredOutDAO.atualizarDescricaoPagamentoAuxItemCredOut(cobrancaTD.getCobranca(), pagamentoTD.getSessaoID(), pagamentoTD.getDescricaoPagamento());
				}
				
				BigDecimal vLancCredRetorno = executaProcedurePagamentoMultiplo(tdm);
				
				// This entry carries the negated total, while the per-cheque branches return
				// positive cheque values.
				PagamentoRetornoTD pgRetTD = new PagamentoRetornoTD(vLancCredRetorno, pagamentoTD.getValorPagamento().multiply(new BigDecimal(-1)));
				
				listaRetorno.add(pgRetTD);
			}
		} else {
			// A single charge paid by cheque posts one credit per cheque. Cheques after the first
			// restage the charge before they post.
			if(pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cheque || pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.MultiCheque){
				int chequeAtual = 1;
				for(PagamentoCobrancaChequeTD pagamentoCobrancaChequeTD : pagamentoTD.getListaCobrancasChequesPagamento()){
					// A partir do segundo cheque, recalcula os encargos da cobrança sem efetivar o pagamento
					if(chequeAtual > 1){
						// Recalculation pass for cheques after the first: charges recalculated,
						// not effected, with suggestion 'N' and the cheque value. Its returned
						// credit code is discarded.
						PagamentoCobrancaRespTD tdrRecalc = new PagamentoCobrancaRespTD();
						tdrRecalc.setSessaoId(pagamentoTD.getSessaoID());
						tdrRecalc.setResp(resp);
						tdrRecalc.setCobranca(new BigDecimal(pagamentoTD.getListaCobrancas()[0].longValue()));
						tdrRecalc.setValorPagamento(pagamentoCobrancaChequeTD.getChequeValor());
						tdrRecalc.setSugerirValorPagamento("N");
						tdrRecalc.setBoleto(null);
						if (Validacoes.ehNullOuVazio(pagamentoTD) || Validacoes.ehNullOuVazio(pagamentoTD.getDataPagamento())) {
							tdrRecalc.setDataPagamento(new Date());
						} else {
							tdrRecalc.setDataPagamento(pagamentoTD.getDataPagamento());
						}
						tdrRecalc.setTipoPagamento(null);
						tdrRecalc.setTipoCred(null);
						tdrRecalc.setDescricaoPagamento(null);
						tdrRecalc.setValidoAposComp(null);
						tdrRecalc.setAutenticacao(null);
						tdrRecalc.setUsuarioDescontoConc(null);
						tdrRecalc.setValorDescontoConcedido(null);
						tdrRecalc.setDescricaoConcedido(null);
						tdrRecalc.setTipoDescontoConcedido(null);
						tdrRecalc.setCalculaEncargosDesc("S");
						tdrRecalc.setEfetivaPagamento("N");
						tdrRecalc.setBancoCob(null);
						tdrRecalc.setAgenciaCob(null);
						tdrRecalc.setLancCred(null);
						tdrRecalc.setBancoCheque(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeBanco()) ? null : pagamentoCobrancaChequeTD.getChequeBanco().toString());
						tdrRecalc.setAgenciaCheque(pagamentoCobrancaChequeTD.getChequeAgencia());
						tdrRecalc.setContaCheque(pagamentoCobrancaChequeTD.getChequeContaBanco());
						tdrRecalc.setSerieCheque(pagamentoCobrancaChequeTD.getChequeSerie());
						tdrRecalc.setNumCheque(pagamentoCobrancaChequeTD.getChequeNumero());
						tdrRecalc.setBancoDeposito(null);
						tdrRecalc.setAgenciaDeposito(null);
						
						// The charge's staged rows are removed just before restaging, so only the
						// rows from this recalculation remain.
						servicoAuxItemCredOutDAO.limpaAuxItemCredOutPorSessaoIDeCobranca(pagamentoTD.getSessaoID(), pagamentoTD.getListaCobrancas()[0]);
						
						executaProcedurePagamentoCobrancaResp(tdrRecalc);
					}
					
					// For Cheque, staging takes the whole payment value while the procedure gets
					// each cheque's value. For MultiCheque, both use the cheque value. Example:
					// MultiCheque cheques of 300 and 200 on one charge stage -300 and then -200.
					BigDecimal valorAtualizar = pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cheque ? pagamentoTD.getValorPagamento() : pagamentoCobrancaChequeTD.getChequeValor(); 
					
					servicoAuxItemCredOutDAO.atualizarValorPagamentoAuxItemCredOut(pagamentoTD.getListaCobrancas()[0], pagamentoTD.getSessaoID(),
							valorAtualizar.multiply(new BigDecimal(-1)), pagamentoTD.getDescricaoPagamento());
					
					Get_numero.Params pars = new Get_numero.Params();
					pars.setP_tipo("LoteCredit");
					pars.setP_base("0");
					Get_numero.execute(repositorio, pars);
					
					BigDecimal loteCredito = pars.getP_lastnum();
					
					if (Validacoes.ehNullOuVazio(loteCredito)){
						throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.erro.obtencao.lote"));
					}
					
					PagamentoCobrancaRespTD tdr = new PagamentoCobrancaRespTD();
					tdr.setSessaoId(pagamentoTD.getSessaoID());
					tdr.setResp(resp);
					tdr.setCobranca(new BigDecimal(pagamentoTD.getListaCobrancas()[0].longValue()));
					tdr.setValorPagamento(pagamentoCobrancaChequeTD.getChequeValor());
					tdr.setBoleto(null);
					if (Validacoes.ehNullOuVazio(pagamentoTD) || Validacoes.ehNullOuVazio(pagamentoTD.getDataPagamento())) {
						tdr.setDataPagamento(new Date());
					} else {
						tdr.setDataPagamento(pagamentoTD.getDataPagamento());
					}
					tdr.setTipoPagamento(pagamentoTD.getTipoPagamento());
					tdr.setTipoCred(pagamentoTD.getDetalhamentoPagamento());
					tdr.setDescricaoPagamento(pagamentoTD.getDescricaoPagamento());
					tdr.setValidoAposComp(pagamentoCobrancaChequeTD.getChequeValidoAposCompensacao().toString());
					tdr.setAutenticacao(null);
					tdr.setUsuarioDescontoConc(null);
					tdr.setValorDescontoConcedido(null);
					tdr.setDescricaoConcedido(null);
					tdr.setTipoDescontoConcedido(null);
					tdr.setCalculaEncargosDesc("N");
					tdr.setEfetivaPagamento("S");
					tdr.setBancoCob(null);
					tdr.setAgenciaCob(null);
					tdr.setLancCred(null);
					tdr.setSugerirValorPagamento(null);
					tdr.setBcoDeb(null);
					tdr.setagDeb(null);
					tdr.setContaDeb(null);
					tdr.setDvContaDeb(null);
					tdr.setLote(loteCredito);
					tdr.setDtDeposito(null);
					tdr.setBancoCheque(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeBanco()) ? null : pagamentoCobrancaChequeTD.getChequeBanco().toString());
					tdr.setAgenciaCheque(pagamentoCobrancaChequeTD.getChequeAgencia());
					tdr.setContaCheque(pagamentoCobrancaChequeTD.getChequeContaBanco());
					tdr.setSerieCheque(pagamentoCobrancaChequeTD.getChequeSerie());
					tdr.setNumCheque(pagamentoCobrancaChequeTD.getChequeNumero());
					tdr.setBancoDeposito(null); 
					tdr.setAgenciaDeposito(null);
					tdr.setContaBancoDeposito(null);
					
					BigDecimal vLancCredRetorno = executaProcedurePagamentoCobrancaResp(tdr);
					
					PagamentoRetornoTD pgRetTD = new PagamentoRetornoTD(vLancCredRetorno, pagamentoCobrancaChequeTD.getChequeValor());
					
					listaRetorno.add(pgRetTD);
					// Counts cheques so that every pass after the first recalculates.
					chequeAtual++;
				}
				
				
			} else {
				// A single charge paid by any other type stages the negated payment, draws a lot,
				// and posts one credit for the full value, with deposit data.
				servicoAuxItemCredOutDAO.atualizarValorPagamentoAuxItemCredOut(pagamentoTD.getListaCobrancas()[0], pagamentoTD.getSessaoID(),
						pagamentoTD.getValorPagamento().multiply(new BigDecimal(-1)), pagamentoTD.getDescricaoPagamento());
				
				Get_numero.Params pars = new Get_numero.Params();
				pars.setP_tipo("LoteCredit");
				pars.setP_base("0");
				Get_numero.execute(repositorio, pars);
				
				BigDecimal loteCredito = pars.getP_lastnum();
				
				if (Validacoes.ehNullOuVazio(loteCredito)){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.erro.obtencao.lote"));
				}
				
				PagamentoCobrancaRespTD tdr = new PagamentoCobrancaRespTD();
				tdr.setSessaoId(pagamentoTD.getSessaoID());
				tdr.setResp(resp);
				tdr.setCobranca(new BigDecimal(pagamentoTD.getListaCobrancas()[0].longValue()));
				tdr.setValorPagamento(pagamentoTD.getValorPagamento());
				tdr.setBoleto(null);
				if (Validacoes.ehNullOuVazio(pagamentoTD) || Validacoes.ehNullOuVazio(pagamentoTD.getDataPagamento())) {
					tdr.setDataPagamento(new Date());
				} else {
					tdr.setDataPagamento(pagamentoTD.getDataPagamento());
				}
				tdr.setTipoPagamento(pagamentoTD.getTipoPagamento());
				tdr.setTipoCred(pagamentoTD.getDetalhamentoPagamento());
				tdr.setDescricaoPagamento(pagamentoTD.getDescricaoPagamento());
				tdr.setValidoAposComp(null);
				tdr.setAutenticacao(null);
				tdr.setUsuarioDescontoConc(null);
				tdr.setValorDescontoConcedido(null);
				tdr.setDescricaoConcedido(null);
				tdr.setTipoDescontoConcedido(null);
				tdr.setCalculaEncargosDesc("N");
				tdr.setEfetivaPagamento("S");
				tdr.setBancoCob(null);
				tdr.setAgenciaCob(null);
				tdr.setLancCred(null);
				tdr.setSugerirValorPagamento(null);
				tdr.setBcoDeb(null);
				tdr.setagDeb(null);
				tdr.setContaDeb(null);
				tdr.setDvContaDeb(null);
				tdr.setLote(loteCredito);
				// The deposit date follows the payment date, falling back to now when none is set.
				if (Validacoes.ehNullOuVazio(pagamentoTD) || Validacoes.ehNullOuVazio(pagamentoTD.getDataPagamento())) {
					tdr.setDtDeposito(new Date());
				} else {
					tdr.setDtDeposito(pagamentoTD.getDataPagamento());
				}
				tdr.setBancoCheque(null);
				tdr.setAgenciaCheque(null);
				tdr.setContaCheque(null);
				tdr.setSerieCheque(null);
				tdr.setNumCheque(null);
				tdr.setBancoDeposito(Validacoes.ehNullOuVazio(pagamentoTD.getDepositoBanco()) ? null : new BigDecimal(pagamentoTD.getDepositoBanco().shortValue()));
				tdr.setAgenciaDeposito(pagamentoTD.getDepositoAgencia());
				tdr.setContaBancoDeposito(pagamentoTD.getDepositoContaBanco());
					
				BigDecimal vLancCredRetorno = executaProcedurePagamentoCobrancaResp(tdr);
				
				PagamentoRetornoTD pgRetTD = new PagamentoRetornoTD(vLancCredRetorno, pagamentoTD.getValorPagamento());
				
				listaRetorno.add(pgRetTD);
			}
		}
	
		// After posting, for each cheque whose charge has NUM_COBRANCA 3,
		// A_alt_desc_cobranca_cheque receives the cheque's bank, branch, account, number and
		// series.
		if(pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cheque || pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.MultiCheque){
			for(PagamentoCobrancaChequeTD pagamentoCobrancaChequeTD : pagamentoTD.getListaCobrancasChequesPagamento()){
				String sqlVerificaAltDescCobCheque = " SELECT 1 "
						+ " FROM LY_COBRANCA "
						+ " WHERE COBRANCA = :cobranca "
						+ "   AND NUM_COBRANCA = 3 ";
				
				Map<String, Object> paramsVerificaAltDescCobCheque = new HashMap<String, Object>();
				// For Cheque, the only charge is used; for MultiCheque, each cheque's own charge
				// is used.
				paramsVerificaAltDescCobCheque.put("cobranca", pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cheque ? pagamentoTD.getListaCobrancas()[0] : pagamentoCobrancaChequeTD.getCobranca());
				
				if (repositorio.existeRegistroSql(sqlVerificaAltDescCobCheque, paramsVerificaAltDescCobCheque)) {
					techne.lyceum.data.storedprocedures.A_alt_desc_cobranca_cheque.Params parsDescCobCheque = new techne.lyceum.data.storedprocedures.A_alt_desc_cobranca_cheque.Params();
					parsDescCobCheque.setP_cobranca(pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cheque ? pagamentoTD.getListaCobrancas()[0].toString() : pagamentoCobrancaChequeTD.getCobranca().toString());
					parsDescCobCheque.setP_banco(new BigDecimal(pagamentoCobrancaChequeTD.getChequeBanco().shortValue()));
					parsDescCobCheque.setP_agencia(pagamentoCobrancaChequeTD.getChequeAgencia());
					parsDescCobCheque.setP_conta_banco(pagamentoCobrancaChequeTD.getChequeContaBanco());
					parsDescCobCheque.setP_numero(pagamentoCobrancaChequeTD.getChequeNumero());
					parsDescCobCheque.setP_serie(pagamentoCobrancaChequeTD.getChequeSerie());
					
					techne.lyceum.data.storedprocedures.A_alt_desc_cobranca_cheque.execute(repositorio, parsDescCobCheque);
				}
			}
		}
		
		// Card payments go through branches that return exactly one entry, so the card row is tied
		// to the first and only credit.
		if (pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cartao) {
			Ly_cred_cartao credCartao = new Ly_cred_cartao();
			credCartao.setLanc_cred(listaRetorno.get(0).getLancCred().longValue());
			credCartao.setCartao_credito(pagamentoTD.getCartaoCartaoCredito());
			credCartao.setDocumento(pagamentoTD.getCartaoDocumento());
			credCartao.setNum_parcelas(pagamentoTD.getCartaoNumParcelas());
			credCartao.setNumero_cartao(pagamentoTD.getCartaoNumero());
			credCartao.setTitular(pagamentoTD.getCartaoTitular());
			credCartao.setMes_validade(pagamentoTD.getCartaoMesValidade());
			credCartao.setAno_validade(pagamentoTD.getCartaoAnoValidade());
			credCartao.setModalidade_pgto_ext(pagamentoTD.getCartaoModalidadePgtoExt());
			credCartao.setCupom_via_cliente(pagamentoTD.getCartaoCupomViaCliente());
			credCartao.setCupom_via_pdv(pagamentoTD.getCartaoCupomViaPdv());
			credCartao.setOperadora(pagamentoTD.getCartaoOperadora());
			credCartao.setNsu(pagamentoTD.getCartaoNSU());
			credCartao.setNsu_host(pagamentoTD.getCartaoNSUHost());
			credCartao.setInstituicao(pagamentoTD.getCartaoInstituicao());
			credCartao.setCodigo_autorizacao_credito(pagamentoTD.getCartaoCodigoAutorizacaoCredito());
			credCartao.setCodigo_estabelecimento(pagamentoTD.getCartaoCodigoEstabelecimento());
			credCartao.setData_hora_fiscal(pagamentoTD.getCartaoDataHoraFiscal());
			credCartao.setCupom_fiscal(pagamentoTD.getCartaoCupomFiscal());
			
			servicoCredCartaoDAO.incluir(credCartao); 
		}
		
		
		// The null list clears every row of this session, so nothing staged outlives the call.
		servicoAuxItemCredOutDAO.limpaAuxItemCredOutPorSessaoID(pagamentoTD.getSessaoID(), null);
		return listaRetorno;
	}
	

	/**
	 * Reads the user from the request principal and checks the cashier's open and close state for
	 * that user. It then requires a positive value, and credit detail when A_validatipocred
	 * returns 'S', before running the type-specific checks.
	 */
	@SuppressWarnings("unused")
	private void validaPagamento(PagamentoTD pagamentoTD) {	
		
		
		HadesPrincipal p = (HadesPrincipal) (Object) Globals.getRequestPrincipal();
		String usuario = p.getUsuario();
		
		servicoControleCaixaDAO.validaAberturaFechamentoCaixaCorreto(usuario);
		
		// Zero is refused along with negatives.
		if(pagamentoTD.getValorPagamento().compareTo(new BigDecimal(0)) <= 0){
			throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.maior.que.zero"));
		}
		
		// A_validatipocred takes no inputs; its Valida output, compared case-insensitively, turns
		// on the detail requirement.
		A_validatipocred.Params parsValidaTipoCred = new A_validatipocred.Params();
		A_validatipocred.execute(repositorio, parsValidaTipoCred);
		if(parsValidaTipoCred.getValida().equalsIgnoreCase("S")){
			if(Validacoes.ehNullOuVazio(pagamentoTD.getDetalhamentoPagamento())){
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.detalhamento.pagamento.nao.informado"));
			}
		}
		
		// Only Banco, Cheque and MultiCheque have extra checks; Cartao and the other types pass
		// straight through.
		switch(pagamentoTD.getTipoPagamento()){					
		case Banco:
			validaPagamentoBanco(pagamentoTD);
			break;
		case Cheque:
			validaPagamentoCheque(pagamentoTD);
			break;
		case MultiCheque:
			validaPagamentoCheque(pagamentoTD);
			break;	
		default:
			break;
		}
		
	}
	
	/**
	 * Accepts either all three deposit fields or none of them. Any mix, such as bank and branch
	 * without an account, is refused.
	 */
	private void validaPagamentoBanco(PagamentoTD pagamentoTD){ 
		
		if( (!Validacoes.ehNullOuVazio(pagamentoTD.getDepositoBanco())  &&
			 !Validacoes.ehNullOuVazio(pagamentoTD.getDepositoAgencia()) &&
			 !Validacoes.ehNullOuVazio(pagamentoTD.getDepositoContaBanco())) ||
			(Validacoes.ehNullOuVazio(pagamentoTD.getDepositoBanco())  &&
			 Validacoes.ehNullOuVazio(pagamentoTD.getDepositoAgencia()) &&
			 Validacoes.ehNullOuVazio(pagamentoTD.getDepositoContaBanco())) ){
			
		}else{
			throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.deposito.campos.bancarios"));
		}			
	}

	/**
	 * For each cheque it requires bank, branch, account, series and a numeric number. It then
	 * looks up the cheque by that five-part key and records on the DTO whether it already exists;
	 * existing and new cheques get different checks.
	 */
	private void validaPagamentoCheque(PagamentoTD pagamentoTD){

		List<PagamentoCobrancaChequeTD>listaCheques = pagamentoTD.getListaCobrancasChequesPagamento();		
		// A null list and an empty list get the same error.
		if(Validacoes.ehNullOuVazio(listaCheques) ||
			(listaCheques.size()==0)){
			throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.nenhum.informado"));
		}			
		for (PagamentoCobrancaChequeTD pagamentoCobrancaChequeTD : listaCheques) {
			
			if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeBanco())){
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.banco"));
			}
			if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeAgencia())){
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.agencia"));
			}
			if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeContaBanco())){
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.conta"));
			}
			/* Validação do número da Série do Cheque */
			if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeSerie())){
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.serie"));
			}
			/* Validação do número do Cheque */
			if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeNumero())){
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.numero"));
			}
			if(!Validacoes.ehNumerico(pagamentoCobrancaChequeTD.getChequeNumero())){
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.numero.eh.numerico"));
			}
			// The key uses the same five parts that efetivaPagamento uses to insert a new cheque,
			// so a repeated cheque is found here rather than inserted twice.
			Ly_chequesId chequeExistenteId = new Ly_chequesId(pagamentoCobrancaChequeTD.getChequeBanco(), pagamentoCobrancaChequeTD.getChequeAgencia(),
					pagamentoCobrancaChequeTD.getChequeContaBanco(), pagamentoCobrancaChequeTD.getChequeSerie(), pagamentoCobrancaChequeTD.getChequeNumero());
			Ly_cheques chequeExistente = (Ly_cheques) repositorio.buscarPorId(chequeExistenteId, Ly_cheques.class);
			
			// This flag is written on the caller's DTO and read later by efetivaPagamento, which
			// makes this validation a required earlier step.
			pagamentoCobrancaChequeTD.setChequeJaExistente(Formatador.booleanToCharacterSN(!Validacoes.ehNullOuVazio(chequeExistente)));
			
			// The checks on an existing cheque run in a fixed order: amount first, then the status
			// flags. An under-valued cheque therefore reports the amount error even when it is
			// also flagged.
			if(Formatador.charToBoolean(pagamentoCobrancaChequeTD.getChequeJaExistente())){
								
				// The used amount is negated before comparing: payments are stored as negative
				// items, so if the stored cheque is worth 300 and 100 of it is used, the lookup
				// returns -100 and valorUtilizado is 100. MultiCheque then checks 300 - 100 = 200 > 0
				// and accepts. Other types reject when 300 < 100 + valor a pagar.
				BigDecimal valorUtilizado = servicoChequesDAO.buscarValorUtilizadoCheque(pagamentoCobrancaChequeTD.getChequeBanco(), 
						pagamentoCobrancaChequeTD.getChequeAgencia(), 
						pagamentoCobrancaChequeTD.getChequeContaBanco(), pagamentoCobrancaChequeTD.getChequeSerie(), pagamentoCobrancaChequeTD.getChequeNumero()).multiply(new BigDecimal(-1));
								
				if(pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.MultiCheque){
					if(chequeExistente.getValor().subtract(valorUtilizado).compareTo(new BigDecimal(0)) <= 0 ){
						throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.associado.outro.pagamento.ou.valor.invalido"));
					}					
				}else{
					if(chequeExistente.getValor().compareTo(valorUtilizado.add(pagamentoCobrancaChequeTD.getValorTotalAPagarCobranca())) < 0){
						throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.valor.cheque.ja.existente.inferior.pagamento"));
					}
				}
				// A stored cheque is refused when SEM_FUNDOS or PROMOCIONAL is 'S', or when
				// DT_DEVOLUCAO1, DT_BAIXA or DT_CANC is set.
				if( chequeExistente.getSem_fundos().equalsIgnoreCase("S") ){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.ja.existente.sem.fundos"));
				}
				if( chequeExistente.getPromocional().equalsIgnoreCase("S") ){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.ja.existente.promocional"));
				}
				if( !Validacoes.ehNullOuVazio(chequeExistente.getDt_devolucao1())  ){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.ja.existente.devolvido"));
				}
				if( !Validacoes.ehNullOuVazio(chequeExistente.getDt_baixa())  ){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.ja.existente.baixado"));
				}
				if(!Validacoes.ehNullOuVazio(chequeExistente.getDt_canc())  ){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.ja.existente.cancelado"));
				}
			}else{
				/*
				 * Para MultiCheque é possivel adicionar mais de um cheque inferiores ao valor a pagar, desde que no 
				 * montante seu valores se satisfaça o valor a pagar. Por isso, é necessário verificar essa exeçao e 
				 * evitar erro.
				 */				
				if(pagamentoTD.getTipoPagamento() != TipoPagamentoEnum.MultiCheque){
					// A new cheque below its charge's total is refused unless the type is
					// MultiCheque; a 400 cheque against a 450 total fails.
					if(pagamentoCobrancaChequeTD.getChequeValor().compareTo(pagamentoCobrancaChequeTD.getValorTotalAPagarCobranca()) < 0){
						throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.valor.cheque.inferior.pagamento"));
					}
				}				
				/* Validação do Nome do titular da conta */
				if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeTitular())){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.titular"));
				}
				
				/* Validação do CPF e CNPJ do titular da conta */

				if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeCpfTitular()) && Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeCnpjTitular())){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.documento.titular"));
				}
				
				if(!Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeCpfTitular()) && !Validacoes.validaCPF(pagamentoCobrancaChequeTD.getChequeCpfTitular())){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.cpf.titular.invalido"));
				}
				
				if(!Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeCnpjTitular()) && !Validacoes.validaCnpj(pagamentoCobrancaChequeTD.getChequeCnpjTitular())){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.cnpj.titular.invalido"));
				}
				
				// Receipt date and expected deposit date are required only for new cheques, since
				// stored cheques already hold them.
				if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeDataRecebimento())){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.data.recebimento"));
				}
				
				if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeDataPrevisaoDeposito())){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.data.previsao.deposito"));
				}
			}
		}
		
	}
	

	/**
	 * Returns, per student on the credit, the credit date and the sum of principal items for a
	 * credit that has not been removed. The grouping is by credit, student, name and date, so a
	 * credit covering two students yields two rows. Values keep their stored sign.
	 */
	@Override
	public List<DataMap> obterDataCreditoAlunoEValorDoLancCredito(Long lancCredito) {
		
		Validacoes.validarCampoObrigatorio(lancCredito, "Lanc Crédito");
		
		String sql = " SELECT c.lanc_cred,         "+
					 "cb.aluno,         "+
					 "al.nome_compl,         "+
					 "c.dt_credito,         "+
					 "SUM(ic.valor) AS valor  "+
					 "FROM LY_LANC_CREDITO c INNER JOIN       "+
					 "LY_ITEM_CRED ic ON c.LANC_CRED = ic.LANC_CRED INNER JOIN       "+
					 "LY_COBRANCA cb ON ic.COBRANCA = cb.COBRANCA INNER JOIN       "+
					 "LY_ALUNO al ON cb.ALUNO = al.ALUNO INNER JOIN       "+
					 "LY_RESP_FINAN r ON c.RESP = r.RESP LEFT OUTER JOIN       "+
					 "LY_DETALHAMENTO_CRED tc ON c.TIPO_CRED = tc.TIPO_CRED  "+
					 "WHERE ic.TIPO_ENCARGO IS NULL    "+
					 "AND ic.TIPODESCONTO IS NULL    "+
					 "AND EXISTS ( SELECT 1                 "+
					 "FROM LY_ITEM_CRED icc INNER JOIN                      "+
					 "LY_LANC_CREDITO c ON ic.LANC_CRED = c.LANC_CRED                                       "+
					 "AND c.LANC_CRED = icc.LANC_CRED )    "+
					 "AND NOT EXISTS ( SELECT 1                     "+
					 "FROM VW_LANC_CREDITO_REMOVIDO lcr                     "+
					 "WHERE lcr.LANC_CRED = c.LANC_CRED )    "+
					 "AND c.LANC_CRED = :lancCredito  "+
					 "GROUP BY c.LANC_CRED, cb.ALUNO, al.NOME_COMPL, c.DT_CREDITO ";
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCredito);
		
		return repositorio.buscarSqlMap(sql, pars);
	}

	/**
	 * Returns what the selected charges would cost today. It stages with charges calculated and
	 * nothing effected, drops the unselected charges, reads the negated principal sum, and clears
	 * the session again. Example: staged principal rows of -120 and -80 return 200.
	 */
	@Override
	public BigDecimal simulaPagamento(String codAluno, List<Long> listaCodCobrancas,String boleto) {
			
		BigDecimal vLancCredRetorno = null;	
		
		Validacoes.validarCampoObrigatorio(listaCodCobrancas, "Lista de Códigos de Cobranças");
		
		// The IN list is built exactly as in baixaPagamento, comma-separated inside parentheses.
		String inCobrancas = "(";
		boolean primeiraCobranca = true;
		for (Long codCobranca : listaCodCobrancas) {	
			if(primeiraCobranca){
				inCobrancas += codCobranca;
				primeiraCobranca = false;
			}else{
				inCobrancas += ", " + codCobranca;
			}
		}
		inCobrancas += ") ";
		
		
		// The guarantor comes from the first returned row among the student's selected charges.
		String sql = "SELECT RESP FROM LY_COBRANCA WHERE ALUNO = :codAluno AND COBRANCA in " + inCobrancas;
		
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		
		String resp = (String)repositorio.buscaPrimeiroCampoSql(sql, params);
								
		// The session id keys the clear, stage, read and delete steps below, which must all run on
		// this connection.
		String sessaoId = dataBaseUtil.getCurrentSPID();
				
		params.clear();
		params.put("sessaoId", sessaoId);
		
		repositorio.executaSQL(" Delete from LY_AUX_ITEM_CRED_OUT  Where sessao_id = :sessaoId",params);
		
		PagamentoCobrancaMultiplaTD td = new PagamentoCobrancaMultiplaTD();
		
		td.setSessaoID(sessaoId);                                                                                                      			
		td.setResp(resp); 
		td.setAluno(codAluno); 
		if(boleto!=null) {
			td.setBoleto(new BigDecimal(boleto));
		}else {
			td.setBoleto(null);
		}
		                                                                                                 		
		td.setDataIniVenc(null);                                                                                                                                   			
		td.setDataFimVenc(null); 
		td.setDataPagamento(servicoData.getDataCorrenteSemHoraDate());
		td.setDataVenc(null);	
		
		td.setValor(null);
		td.setTipoPagamento(null);  
		td.setTipoCred(null);
		td.setDescricao(null);
		td.setValidoAposComp(null);                                                                                                    			
		td.setAutenticacao(null);
		
		td.setCalculaEncargos("S");
		td.setEfetivaPagamento("N");
		td.setLancCred(null);                                                                                              
		td.setDataDeposito(servicoData.getDataCorrenteSemHoraDate()); 
		
		td.setAno(null);                                                                                                   			
		td.setMes(null);	
		
		td.setBancoCheque(null);                         			
		td.setAgenciaCheque(null);                                                                                                              			
		td.setContaCheque(null);                                                                                              			
		td.setSerieCheque(null);                                                                                              			
		td.setNumCheque(null);                                                                                               			
		td.setBancoDeposito(null);                                                                                                     			
		td.setAgenciaDeposito(null);                                                                                              			
		td.setContaBancoDeposito(null);
		
		// The credit code returned by this staging call is not used further, since nothing is
		// posted.
		vLancCredRetorno = executaProcedurePagamentoMultiplo(td);
		
		repositorio.executaSQL(" Delete from LY_AUX_ITEM_CRED_OUT  Where  sessao_id = :sessaoId " +
				               "    and cobranca not in " + inCobrancas, params);
		
		// Only principal rows are summed; staged charge and discount rows are excluded. The sign
		// flip turns staged negatives into a positive amount.
		sql = " SELECT -1 * ISNULL(SUM(ISNULL(VALOR,0)),0) AS VALOR " +
 	    	  " FROM LY_AUX_ITEM_CRED_OUT" +
	          " WHERE  TIPO_ENCARGO IS NULL  " +  
 	    	  " AND TIPODESCONTO IS NULL" +
	          " AND SESSAO_ID = :sessaoId   ";
		
		params.clear();
		params.put("sessaoId", sessaoId);
		
		BigDecimal valorFinal = (BigDecimal)repositorio.buscaPrimeiroCampoSql(sql, params);
		
		// The final delete leaves no staging rows behind for this session after the simulation.
		repositorio.executaSQL(" Delete from LY_AUX_ITEM_CRED_OUT where  sessao_id = :sessaoId",params);
		
		
		return valorFinal;

	}

	/**
	 * Uses the same filters as listarPagamentosBasico but reads VW_LANC_CREDITO_REMOVIDO,
	 * computing the three totals inline instead of in separate per-row queries.
	 */
	@Override
	public List<DataMap> listarPagamentosRemovidos(FiltroResumoFinanceiroTD filtro) {
		filtro.verificarSeInformouAlunoOuResponsavel();
		
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder sql = new StringBuilder();
		
		sql.append(" SELECT DISTINCT lc.DT_CREDITO, ");
		sql.append("                 lc.LANC_CRED, ");
		sql.append("                 lc.DESCRICAO, ");
		sql.append("                 TIPO_PAGAMENTO, ");
		sql.append("                 TIPO_CRED, ");
		sql.append("                 lc.RESP, ");
		sql.append("                 TITULAR, ");
		sql.append("                 lc.BOLETO, ");
		// Each total filters by sign as well as by type: negative discount items, positive charge
		// items, and negative principal items.
		sql.append("                 (SELECT ISNULL(SUM(VALOR), 0) AS VALOR FROM LY_ITEM_CRED WHERE LANC_CRED = lc.LANC_CRED AND (TIPODESCONTO IS NOT NULL AND VALOR < 0)) AS VALOR_DESCONTO, ");
		sql.append("                 (SELECT ISNULL(SUM(VALOR), 0) AS VALOR FROM LY_ITEM_CRED WHERE LANC_CRED = lc.LANC_CRED AND (TIPO_ENCARGO IS NOT NULL AND VALOR > 0)) VALOR_ENCARGOS, ");
		sql.append("                 (SELECT ISNULL(SUM(VALOR), 0) AS VALOR FROM LY_ITEM_CRED WHERE LANC_CRED = lc.LANC_CRED AND TIPO_ENCARGO IS NULL AND TIPODESCONTO IS NULL AND VALOR < 0) AS VALOR_TOTAL_PAGO ");
		sql.append(" FROM VW_LANC_CREDITO_REMOVIDO lc ");
		
		sql.append(" JOIN LY_ITEM_CRED ic ON lc.LANC_CRED = ic.LANC_CRED ");
		sql.append(" INNER JOIN LY_COBRANCA c ON ic.COBRANCA = c.COBRANCA ");
		sql.append(" INNER JOIN LY_RESP_FINAN r ON c.RESP = r.RESP ");
		
		// '1 = 1' lets every optional filter start with AND, so unlike listarPagamentosBasico no
		// filter is needed to keep the text valid.
		sql.append(" WHERE 1 = 1 ");
		
		if(filtro.alunoEstaDefinido()) {
			sql.append(" AND c.ALUNO = :codAluno ");
			params.put("codAluno", filtro.getIdAluno());
		}
		
		if(filtro.responsFinanceiroEstaDefinido()) {
			sql.append(" AND lc.RESP = :codRespFinanc ");
			params.put("codRespFinanc", filtro.getIdResponsavelFinanceiro());
		}
		
		if(filtro.datasEstaoDefinidas()) {
			sql.append(" AND lc.DT_CREDITO <= :dataFim ");
			sql.append(" AND lc.DT_CREDITO >= :dataInicio ");
			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}
		
		// The inner student condition reuses the codAluno value bound for the outer condition.
		if(filtro.alunoEstaDefinido() || filtro.anoEstaDefinido() || filtro.periodoEstaDefinido()) {
			sql.append( " AND c.COBRANCA IN ( " +
							"SELECT c.COBRANCA " +
							"                     FROM LY_COBRANCA c " +
							"                     JOIN LY_ITEM_LANC ic ON c.COBRANCA = ic.COBRANCA " +
							"                     JOIN LY_LANC_DEBITO d ON ic.LANC_DEB = d.LANC_DEB " +
							"                     WHERE 1 = 1 ");
			
			if(filtro.alunoEstaDefinido()) {
				sql.append(" AND c.ALUNO = :codAluno ");
			}
			if(filtro.anoEstaDefinido()) {
				sql.append(" AND d.ANO_REF = :ano ");
				params.put("ano", filtro.getAno());
			}
			if(filtro.periodoEstaDefinido()) {
				sql.append(" AND d.PERIODO_REF = :periodo ");
				params.put("periodo", filtro.getPeriodo());
			}
			
			sql.append(" ) ");
		}
		
		// Drops charges whose AR is set to anything other than 'N', as in the active-payment
		// listing.
		sql.append(" AND (C.AR IS NULL OR C.AR = 'N') ");
		
		sql.append(" ORDER BY lc.DT_CREDITO DESC, lc.LANC_CRED DESC ");
		
		return repositorio.buscarSqlMap(sql.toString(), params);
	}

	

	/**
	 * Reverses a credit entry, optionally for one charge only. The checks run in this order:
	 * 'Remove Pagamento' access; returned-cheque access when a no-funds cheque backs the credit;
	 * then refusal when the credit is protested, already removed, judicial or an ACORDO. Then the
	 * card row may be dropped, Remove_pagamento runs, and card credits may be cancelled at the
	 * gateway.
	 */
	@Override
	@Transactional
	public void removerRecebimento(String usuario, Long cobranca, Long lancCredito) {
		
		validarCampoObrigatorio(usuario, "Usuário");
		validarCampoObrigatorio(lancCredito, "Lanc. Crédito");

		if (!servicoHades.acessoTransacao("Lyceum", "Remove Pagamento", null, false))
			throw new LyceumException(MensagemLyceum.getReplace("ServicoPagamento.remover.pagamento.validacao.transacao.remove.pagamento", usuario));

		if (existeChequeSemFundoAssociadoAoLancCred(lancCredito) && !servicoHades.acessoTransacao("Lyceum", "Pgto Cobrança Cheque Devolvido", null, false))
			throw new LyceumException(MensagemLyceum.getReplace("ServicoPagamento.remover.pagamento.validacao.transacao.pgto.cobranca.cheque.devolvido", usuario));

		if (verificaSeCobrancaEstaProtestadaPorLancCred(lancCredito))
			throw new LyceumException(MensagemLyceum.get("ServicoPagamento.remover.pagamento.validacao.cobranca.protestada"));

		if (verificaSePagamentoJaFoiRemovido(cobranca, lancCredito))
			throw new LyceumException(MensagemLyceum.get("ServicoPagamento.remover.pagamento.validacao.pagamento.ja.removido"));

		if (verificaSeCobrancaEhJudicialPorLancCred(lancCredito))
			throw new LyceumException(MensagemLyceum.get("ServicoPagamento.remover.pagamento.validacao.cobranca.judicial"));

		if (verificaSeTipoPagamentoEhAcordoParaLancCred(lancCredito))
			throw new LyceumException(MensagemLyceum.get("ServicoPagamento.remover.pagamento.validacao.eh.acordo"));

		// The card row is deleted when no other charge of the credit still has a nonzero balance.
		// While other charges remain paid by the card, the row stays.
		if (!verificaSeExisteCredCartaoParaCobrancaELancCred(cobranca, lancCredito)) {
			Ly_cred_cartao velho = (Ly_cred_cartao) repositorio.buscarPorId(lancCredito, Ly_cred_cartao.class);
			if (!ehNullOuVazio(velho)) {
				servicoCredCartaoDAO.remover(velho);
			}
		}

		Remove_pagamento.Params paramsRemove = new Remove_pagamento.Params();

		paramsRemove.setP_lanc_cred(new BigDecimal(lancCredito));
		// A null charge reverses the whole credit; otherwise only that charge.
		paramsRemove.setP_cobranca(ehNullOuVazio(cobranca) ? null : new BigDecimal(cobranca));

		Remove_pagamento.execute(repositorio, paramsRemove);
		
		// Pagamentos em cartão: comunica o cancelamento ao gateway quando configurado
		Ly_lanc_credito lancCred = servicoFinanceiro.obterLancCred(lancCredito);
		// The credit is read after Remove_pagamento, and its TIPO_PAGAMENTO 'Cartao', in any case,
		// triggers the gateway step.
		if (!ehNullOuVazio(lancCred) && "Cartao".equalsIgnoreCase(lancCred.getTipo_pagamento())) {
			ConfigCartaoCredito configCartaoCredito = servicoConfiguracao.obterConfigCartaoCredito();	
			
			// The gateway is contacted only under the 'configGatewayCartao' configuration and when
			// its cancel-notice flag is 'S'.
			if (!ehNullOuVazio(configCartaoCredito) &&
					configCartaoCredito.getNomeConfiguracao().equalsIgnoreCase("configGatewayCartao") &&
					!ehNullOuVazio(configCartaoCredito.getServicoCartaoTechneComunicaCancelamento()) &&
					configCartaoCredito.getServicoCartaoTechneComunicaCancelamento().equalsIgnoreCase("S")) {
				
				List<Ly_cartao_log> transacoes = servicoCartaoLogDAO.listarPorLancCred(lancCredito);
				
				RealizaCancelamentoOuEstornoParametro parametrosCancelamento = new RealizaCancelamentoOuEstornoParametro();
				parametrosCancelamento.setIdCliente(configCartaoCredito.getString("Id"));
				parametrosCancelamento.setChaveCliente(configCartaoCredito.getString("chaveId"));
				
				// A card credit with no logged transaction aborts the reversal, and the
				// transaction rolls back the removal above.
				if (ehNullOuVazio(transacoes))
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.remover.pagamento.nao.possui.transacoes"));

				
				// Both branches pick the last logged transaction; the order of the DAO's list
				// decides which one that is.
				if (transacoes.size() > 1) {
					parametrosCancelamento.setIdTransacao(transacoes.get(transacoes.size() - 1).getTid());
				} else {
					parametrosCancelamento.setIdTransacao(transacoes.get(0).getTid());
				}

				TechneCartao techneCartao = new TechneCartao();
			    // 'S' selects the production gateway; any other value selects the test one.
			    Boolean ehProducao = configCartaoCredito.getServicoCartaoTechneEhProducao().equals("S") ? true : false;
				
				RealizaCancelamentoOuEstornoRetorno retornoCancelamento = 
					    techneCartao.realizaCancelamentoOuEstorno(parametrosCancelamento, ehProducao);
				
				// A reply of '0' counts as success, and a null or empty reply also passes. Any
				// other reply fails the call only when sohEstornaSeSucesso is 'S'.
				if (!ehNullOuVazio(retornoCancelamento) && !ehNullOuVazio(retornoCancelamento.getMsgResposta()) && !"0".equalsIgnoreCase(retornoCancelamento.getMsgResposta()) && 
						configCartaoCredito.getString("sohEstornaSeSucesso").equalsIgnoreCase("S")) {
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.remover.pagamento.cancelamento.gateway"));
				}
			}
		}
	}

	/**
	 * Matches the cheque data stored on the credit itself against LY_CHEQUES, ignoring cheques
	 * with a cancellation date.
	 */
	private Boolean existeChequeSemFundoAssociadoAoLancCred(Long lancCredito) {
		validarCampoObrigatorio(lancCredito, "Lanc Crédito");
		String sqlVerificaChSemFundo = new StringBuilder()
				.append(" SELECT 1 ")
				.append(" FROM LY_LANC_CREDITO cr ")
				.append(" JOIN LY_CHEQUES ch ON cr.BANCO = ch.BANCO ")
				.append("                   AND cr.AGENCIA = ch.AGENCIA ")
				.append("                   AND cr.CONTA_BANCO = ch.CONTA_BANCO ")
				.append("                   AND cr.NUMERO = ch.NUMERO ")
				.append("                   AND cr.SERIE = ch.SERIE ")
				.append(" WHERE cr.LANC_CRED = :lancCredito ")
				.append(" AND ch.SEM_FUNDOS = 'S' ")
				.append(" AND ch.DT_CANC IS NULL ").toString();

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCredito);

		return repositorio.existeRegistroSql(sqlVerificaChSemFundo, pars);
	}
	
	/**
	 * True when any charge paid by the credit has PROTESTO 'S'.
	 */
	private Boolean verificaSeCobrancaEstaProtestadaPorLancCred(Long lancCredito) {
		validarCampoObrigatorio(lancCredito, "Lanc Crédito");
		
		String sqlVerificaProtestada = new StringBuilder()
				.append(" SELECT 1 ")
				.append(" FROM LY_LANC_CREDITO cr ")
				.append(" JOIN LY_ITEM_CRED i ON cr.LANC_CRED = i.LANC_CRED ")
				.append(" JOIN LY_COBRANCA c ON i.COBRANCA = c.COBRANCA ")
				.append(" WHERE c.PROTESTO = 'S' ")
				.append(" AND cr.LANC_CRED = :lancCredito ").toString();
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCredito);
		
		return repositorio.existeRegistroSql(sqlVerificaProtestada, pars);
		
	}

	/**
	 * A credit counts as removed when it has at least one reversing item and its items sum to
	 * zero. A reversing item is a negative charge item, a positive discount item, or a positive
	 * principal item. Example: payment -100 and reversal +100 sum to 0, so it is removed; -100
	 * alone has no reversing item.
	 */
	private Boolean verificaSePagamentoJaFoiRemovido(Long cobranca, Long lancCredito) {
		validarCampoObrigatorio(lancCredito, "Lanc Crédito");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCredito);
		
		StringBuilder sqlVerificaPagamento = new StringBuilder()
				.append(" SELECT LANC_CRED ")
				.append(" FROM LY_ITEM_CRED ")
				.append(" WHERE LANC_CRED IN ( SELECT LANC_CRED ")
				.append("                      FROM LY_ITEM_CRED ")
				.append("                      WHERE ( TIPO_ENCARGO IS NOT NULL AND VALOR < 0 ) ")
				.append("                         OR ( TIPODESCONTO IS NOT NULL AND VALOR > 0 ) ")
				.append("                         OR ( TIPO_ENCARGO IS NULL AND TIPODESCONTO IS NULL ")
				.append(" AND VALOR > 0 ) ) ")
				.append(" AND LANC_CRED = :lancCredito ");
		
		// With a charge given, only that charge's items of the credit enter the zero-sum test.
		if (!ehNullOuVazio(cobranca)) {
			sqlVerificaPagamento.append(" AND COBRANCA = :cobranca ");
			pars.put("cobranca", cobranca);
		}
		
		sqlVerificaPagamento.append(" GROUP BY LANC_CRED ")
		                    .append(" HAVING SUM(VALOR) = 0 ");
		
		return repositorio.existeRegistroSql(sqlVerificaPagamento.toString(), pars);
		
	}
	
	/**
	 * True when any charge paid by the credit has COBR_JUDICIAL 'S'.
	 */
	private Boolean verificaSeCobrancaEhJudicialPorLancCred(Long lancCredito) {
		validarCampoObrigatorio(lancCredito, "Lanc Crédito");
		
		String sqlVerificaJudicial = new StringBuilder()
				.append(" SELECT 1 ")
				.append(" FROM LY_LANC_CREDITO cr ")
				.append(" JOIN LY_ITEM_CRED i ON cr.LANC_CRED = i.LANC_CRED ")
				.append(" JOIN LY_COBRANCA c ON i.COBRANCA = c.COBRANCA ")
				.append(" WHERE c.COBR_JUDICIAL = 'S' ")
				.append(" AND cr.LANC_CRED = :lancCredito ").toString();
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCredito);
		
		return repositorio.existeRegistroSql(sqlVerificaJudicial, pars);
	}
	
	/**
	 * The column is upper-cased, so 'Acordo' in any case matches the bound 'ACORDO'.
	 */
	private Boolean verificaSeTipoPagamentoEhAcordoParaLancCred(Long lancCredito) {
		validarCampoObrigatorio(lancCredito, "Lanc Crédito");
		
		String sqlTp = new StringBuilder()
				.append(" SELECT 1 ")
				.append(" FROM LY_LANC_CREDITO cr ")
				.append(" JOIN LY_ITEM_CRED i ON cr.LANC_CRED = i.LANC_CRED ")
				.append(" JOIN LY_COBRANCA c ON i.COBRANCA = c.COBRANCA ")
				.append(" WHERE cr.LANC_CRED = :lancCredito ")
				.append("   AND UPPER(cr.TIPO_PAGAMENTO) = :tipoPagamento ").toString();
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCredito);
		pars.put("tipoPagamento", "ACORDO".toUpperCase());
		
		return repositorio.existeRegistroSql(sqlTp, pars);
	}
	
	/**
	 * With a charge given, true when another charge of the credit still has a nonzero item sum.
	 * Without one, the NOT IN compares each item's charge against the charges of the same credit,
	 * so no row qualifies and the result is false.
	 */
	private Boolean verificaSeExisteCredCartaoParaCobrancaELancCred(Long cobranca, Long lancCredito) {
		validarCampoObrigatorio(lancCredito, "Lanc Crédito");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCredito);

		StringBuilder sqlCc = new StringBuilder()
				.append(" SELECT ic.LANC_CRED, ")
				.append("        ic.COBRANCA ")
				.append(" FROM LY_ITEM_CRED ic ")
				.append(" JOIN LY_CRED_CARTAO cc ON ic.LANC_CRED = cc.LANC_CRED ")
				.append(" WHERE cc.LANC_CRED = :lancCredito ")
				.append("   AND ic.COBRANCA");
		
		// The column name ends the fixed text, so one of the two branches must always append the
		// comparison that completes it.
		if (!ehNullOuVazio(cobranca)) {
			sqlCc.append(" <> :cobranca ");
			pars.put("cobranca", cobranca);
		} else {
			sqlCc.append(" NOT IN ( SELECT DISTINCT COBRANCA FROM LY_ITEM_CRED WHERE LANC_CRED = :lancCredito ) ");
		}
		
		sqlCc.append(" GROUP BY ic.LANC_CRED, ic.COBRANCA ")
			 .append(" HAVING SUM(ic.VALOR) <> 0 ");
		
		return repositorio.existeRegistroSql(sqlCc.toString(), pars);
	}
	
	
	
	

	/**
	 * Stages a bank return for an error movement. It clears the session's rows and runs
	 * Pagamento_boleto with charges calculated and nothing effected. Then, within the
	 * LY_OPCOES_BOLETO tolerance for the boleto's account, it adds adjustment items so staged
	 * discounts or charges match what the bank received. Discounts are adjusted when payment is on
	 * or before the adjusted due date, charges when after.
	 */
	@Override
	@Transactional
	public void preencherCobrancasPagamentoErroMov(Long erroMov, Long boleto, BigDecimal valorTotalPgto,
	  Date dataPagamento, String detalhePagamento, String descricaoPagamento,
	  Long banco, String agencia, String conta, String digito,
	  String convenio, Date dataDeposito, String cobrancas) {			
		
		validarCampoObrigatorio(boleto, "Boleto");
		
		// The staged rows stay under this session id for listarCobrancasaSeremPagas and
		// efetuarPagamentoErroMov to read on the same connection.
		String sessaoId = dataBaseUtil.getCurrentSPID();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sessaoId", sessaoId);
		
		// Limpa LY_AUX_ITEM_CRED_OUT da sessão atual
		repositorio.executaSQL(" Delete from LY_AUX_ITEM_CRED_OUT where sessao_id = :sessaoId", params);
		
		// The return file name of the error movement goes to the procedure as the return file.
		String sql = "SELECT NOME_ARQ FROM LY_ERRO_MOVIMENTO WHERE ERRO_MOV = :erroMov ";
		params.clear();
		params.put("erroMov",erroMov);
		String sNomeArq = (String) repositorio.buscaPrimeiroCampoSql(sql, params);
		
		BigDecimal lancCred = BigDecimal.ZERO;
		BigDecimal bolet    = BigDecimal.valueOf(boleto);
		
		System.out.println("SPID - Antes da Proc: "+sessaoId);
		
		try {
			Pagamento_boleto.Params pars = new Pagamento_boleto.Params();
			pars.setP_sessao_id(sessaoId);
			pars.setP_boleto(bolet);
			pars.setP_valor_pagamento(valorTotalPgto);
			pars.setP_data_pagamento(dataPagamento);			
			pars.setP_tipo_pagamento("Banco");
			pars.setP_tipo_cred(detalhePagamento);			
			// The given description gets ' -' appended; without one, the text is 'Inconsistência:
			// ' followed by the error movement code.
			pars.setP_descricao_pagamento(descricaoPagamento != null ? descricaoPagamento + " -" : "Inconsistência: " + erroMov.toString());
			pars.setP_valido_apos_comp(null);
			pars.setP_autenticacao(null);						
			pars.setP_usuario_desconto_conc(null);
			pars.setP_valor_desconto_concedido(null);
			pars.setP_descricao_concedido(null);
			pars.setP_tipo_desconto_concedido(null);
			pars.setP_calcula_encargos_desc("S");				
			pars.setP_efetiva_pagamento("N");
			pars.setP_banco_cob(null);
			pars.setP_agencia_cob(null);
			pars.setP_arquivo_retorno(sNomeArq);
			// The debit bank is passed only when given; branch, account and check digit pass as
			// they are.
			pars.setP_bco_deb(banco != null ? new BigDecimal(banco) : null);
			pars.setP_ag_deb(agencia);
			pars.setP_conta_deb(conta);
			pars.setP_dv_conta_deb(digito);
			pars.setP_lanc_cred(lancCred);
			// Lot and credit code are sent as zero, because nothing is posted on this pass.
			pars.setP_lote(BigDecimal.ZERO);
			pars.setP_dt_deposito(dataDeposito);

			Pagamento_boleto.execute(repositorio, pars);
			
			lancCred = pars.getP_lanc_cred();
			System.out.println("SPID - Depois da Proc: "+sessaoId);	
		} catch (Throwable e) {						
			throw new LyceumException(e.getCause() == null ? e.getMessage() : e.getCause().getMessage());
		}

		
		// obtemValorBoleto gives the net of debit and credit items on the boleto, which is the
		// basis for every difference below.
		Ly_boleto lyBoleto = servicoBoletoDAO.obter(boleto);
		BigDecimal valBoleto = obtemValorBoleto(boleto);
		if (valBoleto.compareTo(BigDecimal.ZERO) > 0 && banco != null && banco.longValue() == 399l 
				&& !"32649".equals(convenio) && !"35581".equals(convenio)  && !"3543811".equals(convenio)
				&& !"23536".equals(convenio) && !"42525".equals(convenio)) {
	    }
		
		
		String pagtoParc = "S";
		
		// The due date comes from the charge found for the boleto and is moved to proximoDiaUtil's
		// result before the comparisons.
		Ly_cobranca lyCobranca = obterCobrancaBoleto(boleto);
		Date dataVencimento = lyCobranca.getData_de_vencimento();
		String aluno = lyCobranca.getAluno();
		dataVencimento = proximoDiaUtil(aluno, dataVencimento);
		
		// The tolerance row is chosen by the boleto's own bank, branch and account. Its ACERTA
		// flags switch each adjustment on.
		Ly_opcoes_boleto lyOpcBoleto = obtemOpcoesBoleto(lyBoleto.getBanco(), lyBoleto.getAgencia(), lyBoleto.getConta_banco());
   		boolean acertaMulta = stringToBoolean(lyOpcBoleto.getAcerta_multa());
   		boolean acertaDesconto = stringToBoolean(lyOpcBoleto.getAcerta_desconto());
   		
   		// Discount adjustment, used when the adjusted due date is on or after the payment date.
   		// Example: boleto 1000, staged discounts -50, paid 940 gives 940 - (1000 - 50) = -10. With
   		// a tolerance of 'Valor' 20, the -10 is added as a DescBanco item.
   		if (acertaDesconto && dataVencimento.compareTo(dataPagamento) >= 0) {
			   // acertaDesconto - Indica que deve acertar o desconto
			   BigDecimal totalDescontoLyceum = obtemTotalDescontoLyceum(sessaoId);
			   BigDecimal totalEncargoLyceum = BigDecimal.ZERO;
			   
			   BigDecimal valorBoletoDesconto = valBoleto.add(totalDescontoLyceum);
			   valorBoletoDesconto = valorTotalPgto.subtract(valorBoletoDesconto).subtract(totalEncargoLyceum);
			   
			   
			   // An exact match adds nothing.
			   if (valorBoletoDesconto.compareTo(BigDecimal.ZERO) != 0) {
				   
				   BigDecimal diferencaDescontos = valorBoletoDesconto;
				   BigDecimal diferencaAceitavelValor = lyOpcBoleto.getValor();
				   String tipoDif = lyOpcBoleto.getPerc_valor();
				   
				   // 'Percentual' scales the tolerance by the boleto value: 0.01 on 1000 allows
				   // 10.
				   if ("Percentual".equalsIgnoreCase(tipoDif)) {
					   diferencaAceitavelValor = diferencaAceitavelValor.multiply(valBoleto);
				   }
				   // acertaDesconto - Diferença calculada está dentro dos limites estabelecidos
				   if ((diferencaDescontos.abs().compareTo(diferencaAceitavelValor) <= 0) || ehNullOuVazio(tipoDif)) {
					   // Runs when the absolute difference is within tolerance, or when PERC_VALOR
					   // is empty, which accepts any difference.
					   insereAcertoDesconto(sessaoId, diferencaDescontos);
				   }
			   }
		   } else {
			   sql = "SELECT sum(valor) FROM LY_AUX_ITEM_CRED_OUT "
			   		+"where sessao_id = :sessaoID " 
	                   +"and TIPODESCONTO is null and TIPO_ENCARGO is null ";
			   params.clear();
			   params.put("sessaoID",sessaoId);
			   BigDecimal decimal = (BigDecimal) repositorio.buscaPrimeiroCampoSql(sql,params);
			   
			   
		   }
   		
   		// Charge adjustment, used when the payment is after the adjusted due date and the bank
   		// received more than the boleto.
   		if (acertaMulta && dataVencimento.compareTo(dataPagamento) < 0) {
		   // acertaMulta - Deve acertar a Multa.
		   BigDecimal totalEncargoLyceum = obtemTotalEncargoLyceum(sessaoId);
		   // Example: boleto 1000, paid 1030, staged charges 25 gives a difference of 30 - 25 = 5,
		   // added as an LY_DIFBANCO charge. Paid 1020 gives 20 - 25 = -5, added as a DispEncargo
		   // discount.
		   BigDecimal valJuros  = valorTotalPgto.subtract(valBoleto);

		   // When the bank received the boleto value or less, no charge adjustment is made.
		   if (valJuros.compareTo(BigDecimal.ZERO) > 0) {
			   BigDecimal diferencaEncargos = valJuros.subtract(totalEncargoLyceum);
			   
			   if (diferencaEncargos.compareTo(BigDecimal.ZERO) != 0) {
				   // acertaMulta - Diferença de Encargos Lyceum
				   BigDecimal diferencaAceitavelValor = lyOpcBoleto.getValor();
				   String tipoDif = lyOpcBoleto.getPerc_valor();
				   
				   if ("Percentual".equalsIgnoreCase(tipoDif))
					   diferencaAceitavelValor = diferencaAceitavelValor.multiply(valBoleto);
				   
				   // acertaMulta - Diferença dentro dos limites aceitáveis
				   if ((diferencaEncargos.abs().compareTo(diferencaAceitavelValor) <= 0) || ehNullOuVazio(tipoDif))
					   insereAcertoEncargo(sessaoId, diferencaEncargos);
			   }
		   }
	   }
		
		
	}

	/**
	 * Summarizes this session's staged rows per billed charge: negated principal, charges as
	 * stored, negated discounts, the amount owed from VW_COBRANCA, year, month and due date.
	 * Protested and judicial charges are excluded.
	 */
	@SuppressWarnings("unchecked")
	@Override
	@Transactional
	public List<DataMap> listarCobrancasaSeremPagas(String cobrancas) {
		
		// The session id must be the one preencherCobrancasPagamentoErroMov staged under, which
		// holds only on the same connection.
		String sessaoId = dataBaseUtil.getCurrentSPID();
		System.out.println("SPID - Busca da cobranca: " + sessaoId);
		
		String sql = "SELECT C.COBRANCA, "
			   + "-1 * (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_AUX_ITEM_CRED_OUT "
		       + "WHERE COBRANCA = C.COBRANCA "
		       + "AND TIPO_ENCARGO IS NULL "
		       + "AND TIPODESCONTO IS NULL "
		       + "AND SESSAO_ID = :sessaoId "
		       + ") ValorCobr ,"
		       + " (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_AUX_ITEM_CRED_OUT "
		       + "WHERE COBRANCA =  C.COBRANCA "
		       + "AND TIPO_ENCARGO IS NOT NULL "
		       + "AND SESSAO_ID = :sessaoId "
		       + ") Encargos ,"
		       + " -1 * (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_AUX_ITEM_CRED_OUT "
		       + "WHERE COBRANCA = C.COBRANCA "
		       + "AND TIPODESCONTO IS NOT NULL "
		       + "AND SESSAO_ID = :sessaoId "
		       + ") Descontos, "
		       + " (SELECT SUM(valor) from VW_COBRANCA where COBRANCA= C.COBRANCA) VALOR_DEVIDO, COBR.ANO, COBR.MES, COBR.DATA_DE_VENCIMENTO"
		       + " FROM LY_AUX_ITEM_CRED_OUT C inner join  LY_COBRANCA COBR on C.COBRANCA = COBR.COBRANCA "
		       + " where SESSAO_ID = :sessaoId "
		       + "and COBR.DATA_DE_FATURAMENTO is not null ";

		DataMap params = new DataMap();
		params.put("sessaoId", sessaoId);

		// Despite its name, the argument binds a single charge code.
		if (!Validacoes.ehNullOuVazio(cobrancas)) {
			sql += " AND C.COBRANCA = :cobranca";
			params.put("cobranca", cobrancas);
		}

		sql += " AND (cobr.protesto = 'N' or cobr.protesto is NULL) ";

		sql += " AND (cobr.cobr_judicial = 'N' or cobr.cobr_judicial is NULL) ";

		// Without access to 'Pgto Cobrança Cheque Devolvido', charges already paid by a no-funds
		// cheque that has not been cancelled are hidden.
		if (!servicoHades.acessoTransacao("Lyceum", "Pgto Cobran\u00e7a Cheque Devolvido", null, false)) {
			sql += "AND NOT EXISTS (SELECT 1 FROM LY_ITEM_CRED i, LY_LANC_CREDITO cr, LY_CHEQUES ch "
					+ "WHERE i.COBRANCA = C.COBRANCA "
					+ "AND i.LANC_CRED = cr.LANC_CRED " + "AND cr.BANCO = ch.BANCO "
					+ "AND cr.AGENCIA = ch.AGENCIA "
					+ "AND cr.CONTA_BANCO = ch.CONTA_BANCO "
					+ "AND cr.NUMERO = ch.NUMERO "
					+ "AND cr.SERIE = ch.SERIE "
					+ "AND ch.SEM_FUNDOS = 'S' "
					+ "AND ch.DT_CANC is NULL) ";
		}

		// Grouping per charge turns its several staged rows into one summary row.
		sql += " GROUP BY COBR.DATA_DE_VENCIMENTO, C.COBRANCA, COBR.ANO, COBR.MES ";

		// Without access to 'Permite pagamento de inconsistência duplicado', charges whose
		// principal nets to zero are dropped and rows are ordered by charge. With that access,
		// both the HAVING and the ORDER BY are left out.
		if (!servicoHades.acessoTransacao("Lyceum", "Permite pagamento de inconsist\u00eancia duplicado", null, false)) {
			sql += "HAVING (-1 * (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_AUX_ITEM_CRED_OUT "
					+ " WHERE COBRANCA = C.COBRANCA AND TIPO_ENCARGO IS NULL AND TIPODESCONTO IS NULL "
					+ " AND SESSAO_ID = :sessaoId)) <> 0"+
					" ORDER BY C.COBRANCA";
		}
		
		
		return repositorio.buscarSqlMap(sql, params);
	}	

	/**
	 * Both branches insert a DescBanco discount item of the signed difference; only the
	 * description differs. A negative difference means the bank gave more discount than was
	 * staged.
	 */
	private void insereAcertoDesconto(final String sessaoId,
			final BigDecimal diferencaDescontos) {
		if (diferencaDescontos.compareTo(BigDecimal.ZERO) < 0) {
			// Desconto Banco
			executaLy_aux_item_cred_out_inscorcob(sessaoId, diferencaDescontos,
					"Desconto a maior dado pelo banco: DescBanco", null, "DescBanco");

		} else {
			// Desconto Banco
			executaLy_aux_item_cred_out_inscorcob(sessaoId, diferencaDescontos,
					"Diferen\u00e7a de desconto a menor dado pelo banco: DescBanco", null,
					"DescBanco");
		}
	}

	/**
	 * A negative difference, where the bank collected less than the staged charges, becomes a
	 * DispEncargo discount. A positive one becomes an LY_DIFBANCO charge. The value keeps its sign
	 * in both cases.
	 */
	private void insereAcertoEncargo(final String sessaoId,
			final BigDecimal diferencaEncargos) {
		if (diferencaEncargos.compareTo(BigDecimal.ZERO) < 0) {
			executaLy_aux_item_cred_out_inscorcob(sessaoId, diferencaEncargos,
					"Desconto de encargo do tipo: DispEncargo", null, "DispEncargo");

		} else {

			executaLy_aux_item_cred_out_inscorcob(sessaoId, diferencaEncargos,
					"Encargo do tipo: LY_DIFBANCO", "LY_DIFBANCO", null);
		}

	}

	/**
	 * Adds one staging row through Ly_aux_item_cred_out_inscorcob. Errors are wrapped with the
	 * procedure's name and the cause's message.
	 */
	private void executaLy_aux_item_cred_out_inscorcob(String sessaoId,
			BigDecimal valor, String descricao, String tipoEncargo,
			String tipoDesconto) {
		try {
			Ly_aux_item_cred_out_inscorcob.Params pars = new Ly_aux_item_cred_out_inscorcob.Params();
			pars.setP_sessao_id(sessaoId);
			pars.setP_valor(valor);
			pars.setP_descricao(descricao);
			pars.setP_tipo_encargo(tipoEncargo);
			pars.setP_tipodesconto(tipoDesconto);
			Ly_aux_item_cred_out_inscorcob.execute(repositorio, pars);
		} catch (Throwable e) {
			throw new LyceumException(
					"Erro ao executar Ly_aux_item_cred_out_inscorcob: "
							+ (e.getCause() == null ? e.getMessage() : e
									.getCause().getMessage()));
		}
	}	

	/**
	 * Reads the reconciliation options of the boleto's bank, branch and account, ordered by CHAVE
	 * descending.
	 */
	private Ly_opcoes_boleto obtemOpcoesBoleto(Short bancoBoleto,
			String agenciaBoleto, String contaBoleto) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bancoBoleto", bancoBoleto);
		params.put("agenciaBoleto", agenciaBoleto);
		params.put("contaBoleto", contaBoleto);
		String sql = "SELECT PERC_VALOR, VALOR, ACERTA_DESCONTO, ACERTA_MULTA FROM LY_OPCOES_BOLETO WHERE BANCO = :bancoBoleto "
				+ "AND AGENCIA = :agenciaBoleto AND CONTA_BANCO = :contaBoleto "
				+ "order by chave desc ";

		return (Ly_opcoes_boleto) repositorio.buscarResultadoUnicoSQLDTO(sql, params,
				Ly_opcoes_boleto.class);
	}

	/**
	 * Sum of staged discount rows with their stored signs; zero when there are none.
	 */
	private BigDecimal obtemTotalDescontoLyceum(String sessaoId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sessaoId", sessaoId);
		String sql = "select sum(valor) soma from ly_aux_item_cred_out where sessao_id = :sessaoId "
				+ "AND tipodesconto is not null ";
		Object soma = repositorio.buscaPrimeiroCampoSql(sql, params);
		if (!Validacoes.ehNullOuVazio(soma)) {
			return (BigDecimal) soma;
		}
		return BigDecimal.ZERO;
	}

	/**
	 * Sum of staged charge rows with their stored signs; zero when there are none.
	 */
	private BigDecimal obtemTotalEncargoLyceum(String sessaoId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sessaoId", sessaoId);
		String sql = "select sum(valor) soma from ly_aux_item_cred_out where sessao_id = :sessaoId "
				+ "AND tipo_encargo is not null ";
		Object soma = repositorio.buscaPrimeiroCampoSql(sql, params);
		if (!Validacoes.ehNullOuVazio(soma)) {
			return (BigDecimal) soma;
		}
		return BigDecimal.ZERO;
	}

	// returns the working day that follows the working day of dataVenc
	private Date proximoDiaUtil(String codAluno, Date dataVenc) {
		// Dia_util adjusts a date according to the student. The first call adjusts the due date,
		// one calendar day is added, and the second call adjusts that result, which is what is
		// returned.
		Calendar c = Calendar.getInstance();
		Date data = dataVenc;
		Dia_util.Params parsDiaUtil = new Dia_util.Params();
		parsDiaUtil.setAluno(codAluno);
		parsDiaUtil.setDt_venc(data);
		Dia_util.execute(repositorio, parsDiaUtil);
		// The output parameter overwrites the input on the same Params object, so the second call
		// reuses it with the new date.
		data = parsDiaUtil.getDt_venc();
		c.setTime(data);
		c.add(Calendar.DAY_OF_YEAR, 1);
		data = c.getTime();
		// keep the shifted date to compare with the adjusted one
		dataVenc = data;
		parsDiaUtil.setDt_venc(data);
		Dia_util.execute(repositorio, parsDiaUtil);
		data = parsDiaUtil.getDt_venc();

		// get number of days to advance
		long numeroDias = ((data.getTime() - dataVenc.getTime()) / (1000 * 60 * 60 * 24) + 1);
		return data;
	}

	/**
	 * Adds the debit items and credit items that carry the boleto, each defaulting to zero.
	 * Example: debits of 1000 and a credit of -300 give 700.
	 */
	public BigDecimal obtemValorBoleto(Long boleto) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("boleto", boleto);
		String sql = "SELECT isnull(SUM(VALOR),0) Valor FROM LY_ITEM_LANC WHERE BOLETO = :boleto ";
		BigDecimal valorLanc = (BigDecimal) repositorio
				.buscaPrimeiroCampoSql(sql, params);
		sql = "SELECT isnull(SUM(VALOR),0) Valor FROM LY_ITEM_CRED WHERE BOLETO = :boleto ";
		BigDecimal valorCred = (BigDecimal) repositorio.buscaPrimeiroCampoSql(
				sql, params);
		return valorCred.add(valorLanc);
	}

	/**
	 * Finds the charge through the boleto's debit items in LY_ITEM_LANC.
	 */
	public Ly_cobranca obterCobrancaBoleto(Long boleto) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("boleto", boleto);
		String sql = "SELECT C.* FROM LY_ITEM_LANC I inner join LY_COBRANCA C on i.COBRANCA = C.COBRANCA  Where i.BOLETO = :boleto ";
		return (Ly_cobranca) repositorio.buscarResultadoUnicoSQLDTO(sql, params, Ly_cobranca.class);
	}

	/**
	 * Posts the bank payment staged for an error movement. The incoming session id and user are
	 * replaced by the connection's session and the request principal. It checks the cashier when
	 * the options use one, requires detail when A_validatipocred says so, and validates each
	 * charge. It then draws a lot, runs Pagamento_boleto with effective 'S' and no recalculation,
	 * clears the session, links the error movement, and returns the credit code.
	 */
	@Override
	@Transactional
	public BigDecimal efetuarPagamentoErroMov(String sessaoId, Long erroMov,
			Long boleto, BigDecimal valorTotalPagamento, String tipoPagamento,
			Date dataPagamento,
			Date dataDeposito, String usuario,
			String descricaoPagamento, String detalhePagamento,
			List<DataMap> cobrancas, Boolean pagamentoDuplicado, 
			Long banco, String agencia, String conta, String digito, String convenio) {

		Validacoes.validarCampoObrigatorio(tipoPagamento, "Tipo de Pagamento");
		Validacoes.validarCampoObrigatorio(dataPagamento, "Data de Pagamento");
		Validacoes.validarCampoObrigatorio(dataDeposito, "Data de Dep\u00f3sito");
		Validacoes.validarCampoObrigatorio(cobrancas, "Cobran\u00e7as");

		// The caller's sessaoId is discarded; the staged rows can only be found under this
		// connection's own id.
		sessaoId = dataBaseUtil.getCurrentSPID();

		// Usa sempre o usuario do login do sistema.
		HadesPrincipal principal = Globals.getRequestPrincipal();
		usuario = principal .getUsuario();

		Ly_opcoes op = servicoOpcoes.obterOpcoes(null, null);
		// Only the first character of UTILIZA_CAIXA is converted; a null value means no cashier
		// checks.
		boolean utilizaCaixa = (op.getUtiliza_caixa() == null ? false : (Formatador
				.charToBoolean(op.getUtiliza_caixa().charAt(0))));

		// Validar fechamento de caixa
		if (utilizaCaixa) {
			servicoControleCaixaDAO.verificaFechamentoDeCaixa(usuario);
			servicoControleCaixaDAO.verificaAberturaDeCaixa(usuario);
		}

		// Obtem o indicador de validacao da procedure A_VALIDATIPOCRED.
		A_validatipocred.Params parsValidaTipoCred = new A_validatipocred.Params();
		A_validatipocred.execute(repositorio, parsValidaTipoCred);

		// Caso nao tenha sido informado o detalhamento e a validacao
		// estiver ativa, exibe exceptions
		if ("S".equalsIgnoreCase(parsValidaTipoCred.getValida())
				&& Validacoes.ehNullOuVazio(detalhePagamento)) {
			throw new LyceumException(MensagemLyceum
							.get("ServicoPagamento.efetiva.pagamento.validacao.detalhamento.pagamento.nao.informado"));
		}

		// Each map must use the keys selected by listarCobrancasaSeremPagas: ValorCobr, Encargos
		// and COBRANCA.
		for (DataMap map : cobrancas) {

			BigDecimal valorPagto = (map.get("ValorCobr") != null ? map.getBigDecimal("ValorCobr") : BigDecimal.ZERO);
			BigDecimal valorEncargos = (map.get("Encargos") != null ? map.getBigDecimal("Encargos") : BigDecimal.ZERO);
			BigDecimal valorDescontoConc = BigDecimal.ZERO;

			Long cobranca = map.getLong("COBRANCA");

			// Zero or negative principal is refused unless the caller marks the payment as a
			// duplicate.
			if (!pagamentoDuplicado && valorPagto.compareTo(BigDecimal.ZERO) <= 0)
				throw new LyceumException("O valor do Pagamento para a cobran\u00e7a " + cobranca
						+ " deve ser maior que zero! Se deseja lan\u00e7ar "
						+ "todo o valor do pagamento como desconto concedido, utilize a tela Pagamento Cobran\u00e7a \u00danica!");

			// Valida data do pagamento
			String msgRet = null;
			// Valida_data_pagamento_tela reports problems through P_RETORNO rather than by
			// throwing; any non-empty text is raised as the error.
			Valida_data_pagamento_tela.Params parsValidaDtPagamento = new Valida_data_pagamento_tela.Params();
			parsValidaDtPagamento.setP_cobranca(new BigDecimal(cobranca));
			parsValidaDtPagamento.setP_data_pagamento(dataPagamento);
			parsValidaDtPagamento.setP_tipo_pagamento(tipoPagamento);
			parsValidaDtPagamento.setP_usuario(usuario);
			parsValidaDtPagamento.setP_retorno(msgRet);

			Valida_data_pagamento_tela.execute(repositorio, parsValidaDtPagamento);
			msgRet = parsValidaDtPagamento.getP_retorno();

			if (!Validacoes.ehNullOuVazio(msgRet)) {
				throw new LyceumException(msgRet);
			}
		}

		// obtem lote creditos
		Get_numero.Params parsLote = new Get_numero.Params();
		// One lot is drawn for the whole posting, after every charge has passed validation.
		parsLote.setP_tipo("LoteCredit");
		parsLote.setP_base("0");
		Get_numero.execute(repositorio, parsLote);
		BigDecimal loteCredito = parsLote.getP_lastnum();

		if (Validacoes.ehNullOuVazio(loteCredito)) {
			throw new LyceumException(MensagemLyceum
					.get("ServicoPagamento.efetiva.pagamento.erro.obtencao.lote"));
		}

		// obtem nome do arquivo de erro
		String sql = "SELECT NOME_ARQ FROM LY_ERRO_MOVIMENTO WHERE ERRO_MOV = :erroMov ";
		// The return file name is read again, as in the staging pass, so both procedure calls
		// carry the same file.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("erroMov", erroMov);
		String sNomeArq = (String) repositorio.buscaPrimeiroCampoSql(sql, params);
		
		BigDecimal lancCred = BigDecimal.ZERO;
		try {
			Pagamento_boleto.Params pars = new Pagamento_boleto.Params();
			pars.setP_sessao_id(sessaoId);
			pars.setP_boleto(new BigDecimal(boleto));
			pars.setP_valor_pagamento(valorTotalPagamento);
			pars.setP_data_pagamento(dataPagamento);
			pars.setP_tipo_pagamento("Banco");
			pars.setP_tipo_cred(detalhePagamento);
			pars.setP_descricao_pagamento(
					(descricaoPagamento != null 
						? descricaoPagamento + " -" 
						: "Inconsist\u00eancia: " + erroMov.toString()));
			pars.setP_valido_apos_comp(null);
			pars.setP_autenticacao(null);

			pars.setP_usuario_desconto_conc(null);
			pars.setP_valor_desconto_concedido(null);
			pars.setP_descricao_concedido(null);
			pars.setP_tipo_desconto_concedido(null);				
			// No recalculation here: the amounts staged and adjusted earlier are posted as they
			// stand.
			pars.setP_calcula_encargos_desc("N");

			pars.setP_efetiva_pagamento("S");

			pars.setP_banco_cob(null);
			pars.setP_agencia_cob(null);
			pars.setP_arquivo_retorno(sNomeArq);
			pars.setP_bco_deb(
					(banco != null 
						? new BigDecimal(banco)
						: null));
			
			pars.setP_ag_deb(agencia);
			pars.setP_conta_deb(conta);
			pars.setP_dv_conta_deb(digito);
			pars.setP_lanc_cred(lancCred);
			// The lot drawn above goes in; the procedure may return another value in P_LOTE.
			pars.setP_lote(loteCredito);

			pars.setP_dt_deposito(dataDeposito);

			Pagamento_boleto.execute(repositorio, pars);
			lancCred = pars.getP_lanc_cred();
			loteCredito = (pars.getP_lote() != null ? pars.getP_lote() : BigDecimal.ZERO);
		} catch (Throwable e) {
			throw new LyceumException("Erro ao executar Pagamento_boleto: "
					+ (e.getCause() == null ? e.getMessage() : e.getCause().getMessage()));
		} 

		// Staging rows are cleared only after a successful posting. On failure, the exception
		// leaves them for a retry in the same session.
		Map<String, Object> paramsLimpezaTabela = new HashMap<String, Object>();
		paramsLimpezaTabela.put("sessaoId", sessaoId);
		repositorio.executaSQL(
				" Delete from LY_AUX_ITEM_CRED_OUT Where sessao_id = :sessaoId",
				paramsLimpezaTabela);
		
		// cria associacao entre cred e o movto de erro
		try {
			// Records the user, the insertion time and the new credit code against the error
			// movement; DT_ESTORNO stays empty.
			Ly_erro_mov_pagamento erroNovo = new Ly_erro_mov_pagamento();
			erroNovo.setErro_mov(erroMov);
			erroNovo.setUsuario(usuario);
			erroNovo.setDt_estorno(null);
			erroNovo.setDt_insercao(new Date());
			erroNovo.setLanc_cred(lancCred.longValue());
			servicoErroMovPagamentoDAO.incluir(erroNovo);
		} catch (Exception e) {
			throw new LyceumException("N\u00e3o foi poss\u00edvel associar os cr\u00e9ditos aos movimentos de erros: "
					+ (e.getCause() == null ? e.getMessage() : e.getCause().getMessage())
					);
		}
		return lancCred;
	}	
	
	/**
	 * Keeps only the last four characters behind twelve asterisks: '1234567890123456' becomes
	 * '************3456'. A null or shorter input is first passed through
	 * Formatador.preencheComZerosAEsquerda with length 16.
	 */
	public String formatarNumCartaoCreditoParaBD(String numCartao) {
		if (numCartao == null || numCartao.length() < 4) {
			numCartao = Formatador.preencheComZerosAEsquerda(numCartao, 16);
		}
		return "************"
				+ numCartao.substring(numCartao.length() - 4, numCartao.length());
	}

	/**
	 * Stages like simulaPagamento but returns the principal rows themselves, with VALOR negated,
	 * instead of their sum. The session's rows are deleted after the rows are read.
	 */
	@Override
	public List<DataMap> simulaCobrancas(String codAluno, List<Long> listaCodCobrancas, String boleto) {


		BigDecimal vLancCredRetorno = null;

		Validacoes.validarCampoObrigatorio(listaCodCobrancas, "Lista de Códigos de Cobranças");

		String inCobrancas = "(";
		boolean primeiraCobranca = true;

		for (Long codCobranca: listaCodCobrancas) {
			if (primeiraCobranca) {
				inCobrancas += codCobranca;
				primeiraCobranca = false;
			} else {
				inCobrancas += ", " + codCobranca;
			}
		}

		inCobrancas += ") ";

		// Busca o responsável pelas cobranças informadas do aluno
		String sql = "SELECT RESP FROM LY_COBRANCA WHERE ALUNO = :codAluno AND COBRANCA in " +  inCobrancas;
		// The guarantor comes from the first returned row among the student's selected charges, as
		// in the other staging methods.
		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);

		String resp = (String) repositorio.buscaPrimeiroCampoSql(sql, params);

		// Busca o ID da sessão atual no banco de dado
		String sessaoId = dataBaseUtil.getCurrentSPID();

		// Limpa tabela auxiliar antes de executar a SP
		params.clear();
		params.put("sessaoId", sessaoId);
		sql = " Delete from LY_AUX_ITEM_CRED_OUT "
				+ " Where sessao_id = :sessaoId";
		repositorio.executaSQL(sql, params);

		// Executa SP
		PagamentoCobrancaMultiplaTD td = new PagamentoCobrancaMultiplaTD();
		td.setSessaoID(sessaoId);
		td.setResp(resp);
		td.setAluno(codAluno);

		if (boleto != null) {
			td.setBoleto(new BigDecimal(boleto));
		} else {
			td.setBoleto(null);
		}

		td.setDataIniVenc(null);
		td.setDataFimVenc(null);
		td.setDataPagamento(servicoData.getDataCorrenteSemHoraDate());
		td.setDataVenc(null);
		td.setValor(null);
		td.setTipoPagamento(null);
		td.setTipoCred(null);
		td.setDescricao(null);
		td.setValidoAposComp(null);
		td.setAutenticacao(null);
		td.setCalculaEncargos("S");
		td.setEfetivaPagamento("N");
		td.setLancCred(null);
		td.setDataDeposito(servicoData.getDataCorrenteSemHoraDate());
		td.setAno(null);
		td.setMes(null);
		td.setBancoCheque(null);
		td.setAgenciaCheque(null);
		td.setContaCheque(null);
		td.setSerieCheque(null);
		td.setNumCheque(null);
		td.setBancoDeposito(null);
		td.setAgenciaDeposito(null);
		td.setContaBancoDeposito(null);

		// Charges are calculated and nothing is effected, so the call only fills staging; its
		// credit code is not used.
		vLancCredRetorno = executaProcedurePagamentoMultiplo(td);

		// Apaga registros de itens de cobrança não informados
		sql = " Delete from LY_AUX_ITEM_CRED_OUT "
				+ " Where "
				+ " sessao_id = :sessaoId "
				+ "    and cobranca not in " + inCobrancas;

		repositorio.executaSQL(sql, params);

		// Joga em um map o retorno da procedure
		sql = " SELECT SESSAO_ID, COBRANCA, ITEM, -1 * VALOR AS VALOR, DESCRICAO FROM LY_AUX_ITEM_CRED_OUT " +
				"WHERE  TIPO_ENCARGO IS NULL " +
				"  AND TIPODESCONTO IS NULL " +
				"AND SESSAO_ID = :sessaoId "
				+ "  ";

		params.clear();
		params.put("sessaoId", sessaoId);

		// Each returned row holds the session id, charge, item number, positive value and
		// description of one staged principal item.
		List<DataMap> cobrancas = repositorio.buscarSqlMap(sql, params);

		// Apaga registros de itens de cobrança
		sql = " Delete from LY_AUX_ITEM_CRED_OUT where  sessao_id = :sessaoId";

		// Clearing after the read leaves the session's staging table empty for the next caller on
		// this connection.
		repositorio.executaSQL(sql, params);

		return cobrancas;
	}

}
