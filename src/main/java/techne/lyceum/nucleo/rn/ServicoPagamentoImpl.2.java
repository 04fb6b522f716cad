package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.Calcula_valor_servico;
import techne.lyceum.data.storedprocedures.Pagamento_cobranca_resp;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaRespTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoPagamento")
public class ServicoPagamentoImpl implements ServicoPagamento {

	private Repositorio repositorio;
	private ServicoSerie servicoSerie;
	
	@Override
	public BigDecimal obterValorFaturadoDaDivida(Long lancDebito) {	
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancDebito", lancDebito);
		
		// SOMATORIO DOS VALORES FATURADOS DO DEBITO
		DataMap valorFaturado = new DataMap();
		StringBuilder consultaSQL4 = new StringBuilder(
				"SELECT SUM(VALOR) AS VALOR FROM LY_ITEM_LANC IC, LY_COBRANCA C WHERE C.COBRANCA = IC.COBRANCA  AND LANC_DEB = :lancDebito  AND DATA_DE_FATURAMENTO IS NOT NULL");
		// SUM over no matching rows yields NULL, so this method, like the other debt totals, can
		// return null rather than zero.
		valorFaturado = repositorio.buscaResultadoUnicoSql(consultaSQL4.toString(), pars);
		
		BigDecimal resultado = valorFaturado.getBigDecimal("VALOR");		
		return resultado;		
	}

	private void definirValorPagoDaDividaNoMap(DataMap valoresDivida, Long lancDebito) {
		valoresDivida.put("VALOR_PAGO", obterValorPagoDaDivida(lancDebito));
	}
	
	@Override
	public BigDecimal obterValorPagoDaDivida(Long lancDebito) {
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancDebito", lancDebito);
		
		// SOMATORIO DOS VALORES DOS ITENS DE LANCAMENTO PAGOS DO DEBITO 
		DataMap valorPago = new DataMap();
		pars.put("lancDebito", lancDebito);
		StringBuilder consultaSQL5 = new StringBuilder(
				"SELECT SUM(VALOR) AS VALOR FROM LY_ITEM_LANC WHERE LANC_DEB = :lancDebito  AND EXISTS (SELECT 1 FROM vw_lancamentos_pagamentos  WHERE COBRANCA = LY_ITEM_LANC.COBRANCA  GROUP BY COBRANCA  HAVING SUM(VALOR) <= 0) ");
		valorPago = repositorio.buscaResultadoUnicoSql(consultaSQL5.toString(), pars);
		
		BigDecimal resultado = valorPago.getBigDecimal("VALOR");
		return resultado;		
	}

	private void definirValorDoCreditoNoMap(DataMap valoresDivida, Boolean valorCredEhAssociadoADisciplina, String servico, String curso, String curriculo, String turno,
			int serie, Byte semestre, Integer ano, String aluno, Long codLancDeb) {
		BigDecimal valorDoCredito = obterValorDoCredito(valorCredEhAssociadoADisciplina, servico, curso, curriculo, turno, serie, semestre, ano, aluno, codLancDeb);
		valoresDivida.put("VALOR_CREDITO", valorDoCredito);
	}
	
	@Override
	public BigDecimal obterValorDoCredito(Boolean valorCredEhAssociadoADisciplina, String servico, String curso, String curriculo, String turno,
			int serie,Byte semestre, Integer ano, String aluno, Long codLancDeb) {
		
		BigDecimal resultado = new BigDecimal(0);

		String oServico = servico;
		
		// When the flag is true, the service passed in is used. Otherwise, including when the flag
		// is null, the credit service is looked up from course, shift, curriculum and serie.
		if(valorCredEhAssociadoADisciplina!=null && valorCredEhAssociadoADisciplina == Boolean.TRUE)
		{
			oServico = servico;
		}
		else
		{
			oServico = servicoSerie.obterServicoCred(curso, turno, curriculo, serie);
		}		
		
		// ano and semestre are unboxed here, so a null in either throws NullPointerException
		// before the procedure runs.
		BigDecimal anoBigDecimal = new BigDecimal(ano);
		BigDecimal semestreBigDecimal = new BigDecimal(semestre);
		
		// A null debit code reaches the procedure as an empty string, not as null.
		String codLancStr = "";
		if (codLancDeb != null) {
			codLancStr = codLancDeb.toString();
		}
		
		resultado = executaProcedure_CalculaValorServico(oServico, aluno, anoBigDecimal, semestreBigDecimal, codLancStr);

		return resultado;
	}
	
	/**
	 * Returns null rather than propagating when the procedure throws, so callers of this method
	 * and of obterValorDoCredito must handle a null value. The value is read from the P_valor
	 * output parameter only after a successful call.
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

	@Override
	public BigDecimal obterValorLancadoDaDivida(Long lancDebito) { 
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancDebito", lancDebito);
		
		// SOMATORIO DOS VALORES DOS ITENS DE LANCAMENTO DO DEBITO 
		DataMap valorLancado = new DataMap();
		StringBuilder consultaSQL2 = new StringBuilder(
				"SELECT SUM(VALOR) AS VALOR FROM LY_ITEM_LANC WHERE LANC_DEB = :lancDebito  AND MOTIVO_DESCONTO IS NULL AND NUM_BOLSA IS NULL");
		valorLancado = repositorio.buscaResultadoUnicoSql(consultaSQL2.toString(), pars);
		
		BigDecimal resultado = valorLancado.getBigDecimal("VALOR");
		return resultado;
	}
	
	private Long obterCodigoLancDebitoDoDataMap(DataMap dataMap){
		Long lancDebito = dataMap.getLong("LANC_DEB");
		return lancDebito;
	}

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

		// A given student takes precedence. The responsible-party view is joined and filtered only
		// when no student is set, and it must match the period's year and term.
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
			// This is an overlap test, not containment. A period running February to June is kept
			// for a range of June 1 to July 31.
			umSQL.append("AND PE.DT_INICIO <= :dataFim ");
			umSQL.append("AND PE.DT_FIM >= :dataInicio ");

			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}

		// A discipline is kept when its course charges per discipline, or when the course does not
		// and the enrolment itself is marked for separate billing.
		umSQL.append(" AND ( C.COBRAN_DISC = 'S' OR (C.COBRAN_DISC = 'N' AND PEM.COBRANCA_SEP = 'S')) ");

		// The year and term sort descending, so each student's most recent period comes first.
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

	private List<DataMap> listarPagamentosBasico(FiltroResumoFinanceiroTD filtro) {

		List<DataMap> listaPagamentos = null;

		filtro.verificarSeInformouAlunoOuResponsavel();

		Map<String, Object> params = new HashMap<String, Object>();
		// DISTINCT is needed because the joins with credit items and cobranças repeat each credit
		// once per item.
		StringBuilder umSQL = new StringBuilder("SELECT DISTINCT LC.DT_CREDITO, LC.LANC_CRED, LC.DESCRICAO, TIPO_PAGAMENTO, TIPO_CRED, LC.RESP, TITULAR, LC.BOLETO ");
		umSQL.append("FROM  LY_LANC_CREDITO LC ");

		umSQL.append(" INNER JOIN LY_ITEM_CRED IC ON LC.LANC_CRED = IC.LANC_CRED ");  
		umSQL.append(" INNER JOIN LY_COBRANCA C ON IC.COBRANCA = C.COBRANCA ");
		umSQL.append(" INNER JOIN LY_RESP_FINAN R ON C.RESP = R.RESP ");

		umSQL.append(" WHERE ");

		// This only decides whether the responsible-party condition needs a leading AND. When both
		// student and responsible are set, both conditions apply.
		boolean filtroDefinido = false;

		if (filtro.alunoEstaDefinido()) {
			umSQL.append("C.ALUNO = :codAluno ");
			params.put("codAluno", filtro.getIdAluno());
			filtroDefinido = true;
		}

		if (filtro.responsFinanceiroEstaDefinido()) {
			if (filtroDefinido) {
				umSQL.append(" AND ");
			} 

			umSQL.append("LC.RESP = :codRespFinanc ");
			params.put("codRespFinanc", filtro.getIdResponsavelFinanceiro());
		}

		if (filtro.datasEstaoDefinidas()) {

			// Both date bounds are inclusive.
			umSQL.append("AND LC.DT_CREDITO <= :dataFim  ");
			umSQL.append("AND LC.DT_CREDITO >= :dataInicio ");

			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}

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

		// Credits listed in VW_LANC_CREDITO_REMOVIDO are excluded, as are cobranças whose AR flag
		// is set to anything but 'N'.
		umSQL.append(" AND NOT EXISTS ( SELECT 1 FROM VW_LANC_CREDITO_REMOVIDO lcr WHERE lcr.LANC_CRED = lc.LANC_CRED) ");
		
		umSQL.append(" AND (C.AR IS NULL OR C.AR = 'N') ");
		
		umSQL.append(" ORDER BY LC.DT_CREDITO DESC, LC.LANC_CRED DESC ");

		listaPagamentos = repositorio.buscarSqlMap(umSQL.toString(), params);

		return listaPagamentos;
	}

	@Override
	public List<DataMap> listarPagamentos(FiltroResumoFinanceiroTD filtro) {

		List<DataMap> listaPagamentos = listarPagamentosBasico(filtro);

		// Each listed payment costs four further queries, one per total and one for the
		// restitution flag.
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
		
		// Stored as 'S' or 'N'. It is 'S' when some cobrança paid by this credit is referenced as
		// COBRANCA_ORIG by a launch item.
		dataMap.put("TEM_COB_UTILIZADA_EM_RESTITUICAO", Formatador.booleanToCharacterSN(repositorio.existeRegistroSql(sqlTp, pars)));
	}
	
	public BigDecimal obterValorTotalDeDescontoDoPagamento(Long lancCred) {
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCred);
		
		// SOMATORIO DOS DESCONTOS DO PAGAMENTO
		DataMap valorLancado = new DataMap();
		StringBuilder consultaSQL2 = new StringBuilder(
				"SELECT SUM(VALOR) as VALOR FROM LY_ITEM_CRED WHERE LANC_CRED = :lancCredito  AND TIPODESCONTO is not null");
		valorLancado = repositorio.buscaResultadoUnicoSql(consultaSQL2.toString(), pars);
		
		BigDecimal resultado = valorLancado.getBigDecimal("VALOR");
		
		// The payment totals are coalesced to zero, unlike the debt totals above, so the list
		// always shows a number.
		if (resultado == null) {
			resultado = BigDecimal.ZERO;
		}
		
		return resultado;
	}
	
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
		
		// Plain payment items may be stored with either sign. abs makes the total always
		// non-negative, for example -250.00 becomes 250.00.
		resultado = resultado.abs();
		
		return resultado;
	}
	
	/** Procedures	***/
	@Transactional
	@Override
	public BigDecimal executaProcedurePagamentoCobrancaResp(PagamentoCobrancaRespTD td) {
		// The DTO is required, and this check runs before any parameter is read from it.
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
		// The payment type goes to the procedure as its string form, and a null type stays null.
		pars.setP_tipo_pagamento(td.getTipoPagamento() == null ? null : td.getTipoPagamento().toString());
		pars.setP_usuario_desconto_conc(td.getUsuarioDescontoConc());
		pars.setP_valido_apos_comp(td.getValidoAposComp());
		pars.setP_valor_desconto_concedido(td.getValorDescontoConcedido());
		pars.setP_valor_pagamento(td.getValorPagamento());
		
		try {
			Pagamento_cobranca_resp.execute(repositorio, pars);
			
			// P_lanc_cred is also an output. The code of the credit launch created or used by the
			// procedure is read back after execution.
			vLancCredRetorno = pars.getP_lanc_cred();
		} catch (Throwable e) {
			// Any failure is rethrown as LyceumException. The message comes from the underlying
			// cause when there is one, otherwise from the throwable itself.
			throw new LyceumException(e.getCause() == null ? "Erro ao efetuar a baixa da cobrança: " + e.getMessage() : "Erro ao efetuar a baixa da cobrança: " + e.getCause().getMessage());
		}

		return vLancCredRetorno;
	}

	public BigDecimal obterValorDoCredito(Long lancDebito) {
		return null;
	}
}
