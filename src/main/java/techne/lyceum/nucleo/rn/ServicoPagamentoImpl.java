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

@Service("servicoPagamento")
public class ServicoPagamentoImpl implements ServicoPagamento {

	/**
	 * Views that are chosen between by whether the student's curriculum has services.
	 */
	private static final String NOME_VIEW_DISCIPLINAS_MATRICULADAS = "VW_MATR_E_PRE_MATR_RESUMO";
	private static final String NOME_VIEW_DISCIPLINAS_HISTORICO = "VW_MATR_PRE_E_HIST";

	final String LBL_SERIEIDEAL = "Série Ideal";
	/**
	 * These keys must match the column aliases used in the SQL; VALOR_CALCULADO is read back by
	 * that exact alias.
	 */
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

	private Repositorio repositorio;
	private ServicoSerie servicoSerie;
	private ServicoItemSolicitacao servicoItemSolicitacao;
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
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


	@Autowired
	private ServicoConfiguracaoDAO servicoConfiguracaoDAO;

	@Autowired
	private ServicoParamConfiguracaoDAO servicoParamConfiguracaoDAO;

	@Autowired
	private ServicoCartaoLogDAO servicoCartaoLogDAO;

	@Autowired
	private ServicoConfiguracao servicoConfiguracao;

	@Autowired
	private ServicoOpcoes servicoOpcoes;

	@Autowired
	private ServicoBoletoDAO servicoBoletoDAO;

	@Autowired
	private ServicoErroMovPagamentoDAO servicoErroMovPagamentoDAO;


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

	@Override
	public void efetivarPagamentoDoItemDaSolicitacao(String usuario, String sistema, String transacao, String sessaoId, BigDecimal debito, BigDecimal multa, BigDecimal pago, Date dataPagamento, TipoPagamentoEnum tipoPagamento, String detalhamentoCredito, List<DataMap> itensASeremPagos) {
		// Validation runs before the loop, so no payment call is made ahead of it.
		servicoItemSolicitacao.validaPagamentoItemSolicitacao(usuario, sistema, transacao);

		List<Long> cobrancasPagas = new ArrayList<>();
		for (int i=0; i < itensASeremPagos.size(); i++) {
			boolean cobrancaPaga = false;
			DataMap itemPagamento = itensASeremPagos.get(i);
			Long cobrancaItem = itemPagamento.getLong("cobranca");
			for (Long cobrancaPagaAux: cobrancasPagas) {
				for (int j=i+1; j < itensASeremPagos.size(); j++) {
					DataMap aux = itensASeremPagos.get(j);
					Long cobrancaAux = aux.getLong("cobranca");
					if (cobrancaPagaAux.equals(cobrancaAux)) {
						cobrancaPaga = true;
						break;
					}
				}
			}
			if (!cobrancaPaga) {
				String descricao = itemPagamento.getString("descricao");
				if (!Validacoes.ehNullOuVazio(descricao)) {
					// Descriptions longer than 100 characters are cut to their first 100, so a
					// 130-character text keeps characters 0 to 99. A null or empty description is
					// passed on unchanged.
					descricao = descricao.length() > 100 ? descricao.substring(0,100) : descricao;
				}
				PagamentoCobrancaRespTD td = new PagamentoCobrancaRespTD();
				td.setSessaoId(sessaoId);
				// Unboxing makes a missing "cobranca" value fail here with a NullPointerException.
				td.setCobranca(new BigDecimal(cobrancaItem));
				td.setResp(itemPagamento.getString("respFinanc"));
				td.setValorPagamento(itemPagamento.getBigDecimal("valorTotal"));
				td.setDataPagamento(dataPagamento);
				td.setTipoPagamento(tipoPagamento);
				td.setTipoCred(detalhamentoCredito);
				td.setDescricaoPagamento(descricao);
				// Every flag is sent in the S/N form. The payment is made with the given value as
				// is: no charges or discounts are computed and no value is suggested. The deposit
				// date is the payment date.
				td.setValidoAposComp(Formatador.toSN(Boolean.FALSE));
				td.setCalculaEncargosDesc(Formatador.toSN(Boolean.FALSE));
				td.setEfetivaPagamento(Formatador.toSN(Boolean.TRUE));
				td.setSugerirValorPagamento(Formatador.toSN(Boolean.FALSE));
				td.setDtDeposito(dataPagamento);
				// Items are sent one at a time in list order, so earlier calls have already run if
				// a later one fails.
				executaProcedurePagamentoCobrancaResp(td);
				cobrancasPagas.add(cobrancaItem);
			}
		}
	}

	@Override
	public List<DataMap> listarDetalhesDoPagamento(String codTipoCredito) {
		List<DataMap> detalhesDoPagamento = null;
		return detalhesDoPagamento;
	}

	@Override
	public List<DataMap> listarDisciplinasPagasEmConjunto(FiltroResumoFinanceiroTD filtro) {
		List<DataMap> listaDeDisciplinasPagasEmConjunto = consultaDisciplinasPagasEmConjunto(filtro);
		acrescentaSerieIdealNaListagem(listaDeDisciplinasPagasEmConjunto);
		return listaDeDisciplinasPagasEmConjunto;
	}

	private void acrescentaSerieIdealNaListagem(List<DataMap> listaDeDisciplinasPagasEmConjunto) {
		for (DataMap dataMap : listaDeDisciplinasPagasEmConjunto) {
			// The ideal series is looked up per discipline, group, class, year and semester. Year
			// is read as Short and semester as Byte.
			String serieIdeal = servicoSerie.obterSerieIdeal(dataMap.getString(LBL_IDALUNO), dataMap.getString("DISCIPLINA"),  dataMap.getString("GRUPO_ELETIVA"), dataMap.getString("TURMA"), dataMap.getShort(LBL_ANO), dataMap.getByte(LBL_SEMESTRE));
			dataMap.put(LBL_SERIEIDEAL, serieIdeal);
		}
	}

	private List<DataMap> consultaDisciplinasPagasEmConjunto(FiltroResumoFinanceiroTD filtro) {
		StringBuilder aSQL = new StringBuilder(
			new StringBuilder(
			"SELECT DISTINCT A.ALUNO, A.NOME_COMPL, D.DISCIPLINA, D.NOME_COMPL NOME_DISC, SIT_MATRICULA, DT_ULTALT, PEM.TURMA, PEM.ANO, PEM.SEMESTRE, PEM.LANC_DEB, PE.ID_REDUZIDA, PE.DESCRICAO as descricaoPeriodo, SIT_DETALHE, PEM.GRUPO_ELETIVA FROM ")
				.append(retornaNomeViewHistoricoOuMatriculada(filtro)).append(" PEM, LY_DISCIPLINA D, ")
				.append("VW_PERIODO_LETIVO PE, LY_CURSO C, LY_ALUNO A ")
			.toString()
		);	
		// VW_ALUNO_RESP_FINAN is added to FROM only when no student is given. Its join conditions
		// at the later check must stay under the same condition, or the query cross-joins.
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
		// Only courses that do not charge per discipline, and enrollments not charged separately,
		// are listed here. This is what makes the rows "paid together".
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
		// This keeps every period that overlaps the range, not only the ones that lie inside it. A
		// period that starts before dataInicio but ends after it still passes.
		if (filtro.datasEstaoDefinidas()) {
			aSQL.append(" AND PE.DT_INICIO <= :dataFim ");
			aSQL.append(" AND PE.DT_FIM >= :dataInicio ");
			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}
		
		// Newest year and semester come first within each student, then disciplines in code order.
		aSQL.append(" ORDER BY A.ALUNO, A.NOME_COMPL, PEM.ANO DESC, PEM.SEMESTRE DESC, D.DISCIPLINA");
		
		return repositorio.buscarSqlMap(aSQL.toString(), params);
	}

	/**
	 * A student whose curriculum has at least one service is read from VW_MATR_PRE_E_HIST. Every
	 * other case, including a search by responsible party only, reads from
	 * VW_MATR_E_PRE_MATR_RESUMO.
	 */
	private String retornaNomeViewHistoricoOuMatriculada(FiltroResumoFinanceiroTD filtro) {
		if (isMostrarDisciplinasMatriculadas(filtro)) {
			return ServicoPagamentoImpl.NOME_VIEW_DISCIPLINAS_HISTORICO;
		} else {
			return ServicoPagamentoImpl.NOME_VIEW_DISCIPLINAS_MATRICULADAS;
		}
	}

	private boolean isMostrarDisciplinasMatriculadas(FiltroResumoFinanceiroTD filtro) {
		filtro.verificarSeInformouAlunoOuResponsavel();
		Map<String, Object> param = new HashMap<String, Object>();

		StringBuilder consulta = new StringBuilder("SELECT COUNT(SERVICO) AS numservico ");
		   		 consulta.append("FROM LY_ALUNO a, LY_CURRICULO c ");
		   		 consulta.append("WHERE a.CURRICULO = c.CURRICULO AND "); 
		   		 consulta.append("      a.TURNO = c.TURNO AND ");
		   		 consulta.append("      a.CURRICULO = c.CURRICULO AND ");
		   		 consulta.append("      a.ALUNO = :codAluno ");
		
		if (filtro.alunoEstaDefinido()) {
			param.put("codAluno", filtro.getIdAluno());
		} else {
			// With no student in the filter, -1 is bound so that :codAluno still has a value.
			param.put("codAluno","-1");
		}
				
		DataMap servicos = repositorio.buscaResultadoUnicoSql(consulta.toString(), param);
		
		// A missing result row counts the same as a zero count.
		if (servicos != null && servicos.getInteger("numservico") > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public DataMap obterValoresDivida(Long lancDebito) {

		DataMap valoresDivida = new DataMap(); 


		StringBuilder consultaSQL = new StringBuilder("SELECT LANC_DEB AS DIVIDA, VALOR AS VALOR_CALCULADO FROM LY_LANC_DEBITO WHERE LANC_DEB = :lancDebito ");
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancDebito", lancDebito);
		
		// DIVIDA and VALOR_CALCULADO come from this query. The calls below each add one more key
		// to the same map.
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


	@Override
	public List<DataMap> listarDisciplinasPagasSeparadamente(FiltroResumoFinanceiroTD filtro) {
		List<DataMap> listaDisciplinasPagasSeparadamente = null;
		listaDisciplinasPagasSeparadamente = listarDisciplinasPagasSeparadamenteBasico(filtro);

		// Each row triggers several further queries, so the cost grows with the number of rows
		// returned.
		for (DataMap dataMap : listaDisciplinasPagasSeparadamente) {
			Long   lancDebito     = obterCodigoLancDebitoDoDataMap(dataMap);
			Boolean valorCredEhAssociadoADisciplina = obterValorCredEhAssociadoADisciplinaDoMap(dataMap);
			String servico        = obterServicoDoMap(dataMap);
			String curso          = obterCursoDoMap(dataMap);
			String curriculo      = obterCurriculoDoMap(dataMap);
			String turno          = obterTurnoDoMap(dataMap);
			// SERIE is unboxed into an int, so every row must carry a non-null SERIE.
			int serie             = obterSerieDoMap(dataMap);
			Byte semestre         = obterSemestreDoMap(dataMap);
			Integer ano           = obterAnoDoMap(dataMap);
			String aluno          = obterIdAlunoDoMap(dataMap);
			definirValorDoCreditoNoMap(dataMap, valorCredEhAssociadoADisciplina, servico, curso, curriculo, turno, serie, semestre, ano, aluno, lancDebito);
			definirValorCalculadoDaDividaNoMap(dataMap, lancDebito);
			definirValorDescontadoDaDividaNoMap(dataMap, lancDebito);
			definirValorFaturadoDaDividaNoMap(dataMap, lancDebito);
			definirValorPagoDaDividaNoMap(dataMap, lancDebito);
			definirValorLancadoDaDividaNoMap(dataMap, lancDebito);
			// Unlike the paid-together listing, the ideal series here depends only on the student.
			definirSerieIdealNoMap(dataMap, aluno);
		}

		return listaDisciplinasPagasSeparadamente;
	}
	
	
	/**
	 * Three-state result: "S" gives true, "N" gives false, and anything else, null included, gives
	 * null.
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

	private String obterIdAlunoDoMap(DataMap dataMap) {
		String idAluno = null;
		idAluno =  dataMap.getString(LBL_IDALUNO);
		// An empty string replaces null so the ideal-series lookup never receives a null student.
		if (idAluno == null) {
			idAluno = "";
		}

		return idAluno;
	}

	private void definirSerieIdealNoMap(DataMap dataMap, String idAluno) {
		// Only the student is passed; the other criteria are null. A missing result is shown as
		// "-".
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

	@Override
	public BigDecimal obterValorDescontadoDaDivida(Long lancDebito)	{
		Map<String,Object> pars = new HashMap<String, Object>();
		pars.put("lancDebito", lancDebito);

		DataMap valorDesconto = new DataMap();

		// SUM always yields one row. With no discount rows its value is NULL, which becomes zero
		// below. Two discounts of 10 and 5 give 15.
		StringBuilder consultaSQL3 = new StringBuilder("SELECT SUM(VALOR) AS VALOR FROM LY_DESCONTO_DEBITO WHERE LANC_DEB = :lancDebito ");
		valorDesconto = repositorio.buscaResultadoUnicoSql(consultaSQL3.toString(), pars);
		BigDecimal valor = valorDesconto.getBigDecimal("VALOR");

		if (valor == null) {
			valor = BigDecimal.ZERO;
		}
		return valor;
	}

}
