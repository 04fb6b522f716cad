/*
 * Answers questions about academic years, periods and subperiods for a Spring service. Each
 * request becomes a JPQL or native SQL string with named parameters, which goes to the injected
 * Repositorio; rows come back as DataMap entries keyed by the column aliases. Most methods build
 * their WHERE clause in steps: a fixed base, then one AND for each non-null argument, then ORDER
 * BY last, so that order must be kept when editing. The methods that find the current year or
 * period take today's date from ServicoData and keep rows whose start and end dates surround it.
 * The only state is the two collaborators set at startup, and no query result is kept between
 * calls.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivoId;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name servicoPeriodoLetivo, so other beans can be wired to it by that
 * name as well as through the ServicoPeriodoLetivo interface.
 */
@Service("servicoPeriodoLetivo")
public class ServicoPeriodoLetivoImpl implements ServicoPeriodoLetivo {

	/**
	 * Runs every query in the class; it is set once by Spring through the setter below.
	 */
	private Repositorio repositorio;
	/**
	 * Used only to get the current date without time for the current-year and current-period
	 * lookups.
	 */
	private ServicoData servicoData;
	
	/**
	 * Setter injection: both collaborators stay null until Spring calls these setters, so an
	 * instance built by hand needs both set before any method is used.
	 */
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}

	/**
	 * Método que lista os subperiodos letivos de acordo com o ano e com o código do período.
	 * 
	 * @param ano Ano do período.
	 * @param periodo Código do período.
	 * 
	 * @return Lista de {@link DataMap} com o código do subperíodo, o ano, o código do período e a descrição do subperíodo.
	 */
	@Override
	public List<DataMap> listarSubperiodosLetivos(Short ano, Byte periodo) {
		
		// Both key parts are checked before any query is built, so a missing argument raises a
		// LyceumException with a required-parameter message instead of running with a null bind.
		if(ano == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Ano do período"));
		}
		
		if(periodo == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do período"));
		}
		
		// JPQL over the SubperiodoLetivo entity, whose composite id holds subperiodo, ano and
		// periodo; the aliases become the DataMap keys named in the Javadoc.
		StringBuilder querySubperiodos = new StringBuilder("SELECT spl.id.subperiodo as subperiodo, spl.id.ano as ano," +
				"  spl.id.periodo as periodo, spl.descricao as descricao " +
				"FROM SubperiodoLetivo as spl WHERE spl.id.ano = :ano and spl.id.periodo = :periodo ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		List<DataMap> subperiodos = (List<DataMap>) repositorio.buscarJPQLMap(querySubperiodos.toString(), params);
		
		// A null result is raised as an internal database error, while an empty list is a normal
		// answer and is returned as is.
		if(subperiodos == null) {
			throw new LyceumInternalException(MensagemLyceum.get("donline.geral.erro.na.consulta.ao.bd"));
		}
		
		return subperiodos;
		
	}

	/**
	 * Método que lista os anos letivos que já possuem cadastro de período letivo.
	 * @return Lista de {@link DataMap} com o ano letivo.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarAnosLetivos() {
		// Native SQL on the base table; DISTINCT folds the several periods of one year into a
		// single row, newest year first.
		String consulta = "SELECT DISTINCT "
						+"ANO as ano "
						+"FROM LY_PERIODO_LETIVO "
						+"ORDER BY ANO DESC ";
		return (List<DataMap>) repositorio.buscarSqlMap(consulta );
	}
	
	/**
	 * Reads the JVM clock through Calendar in the default time zone, not the date ServicoData
	 * supplies to the current-period methods below.
	 */
	@Override
	public int AnoAtual() {
	
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		
		return year;
		
	}

	/**
	 * With ano null no WHERE is added and periods of every year are listed; DISTINCT merges rows
	 * only when all four selected columns match.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarPeriodosLetivos(Short ano) {
		// descricaoPeriodo joins code and short name: PERIODO 2 with ID_REDUZIDA 'B' gives "2 -
		// B", and a null ID_REDUZIDA gives just "2". CONVERT and + concatenation are SQL Server
		// syntax.
		String consulta = "SELECT DISTINCT "
						+"  PERIODO as periodo, "
						+"  ID_REDUZIDA as nomePeriodo, "
						+"  DESCRICAO as descricao, "
						+"  CASE WHEN ID_REDUZIDA IS NULL "
						+"    THEN CONVERT(varchar, PERIODO) "
						+"    ELSE CONVERT(varchar, PERIODO) + ' - ' + ID_REDUZIDA END as descricaoPeriodo "
						+"FROM LY_PERIODO_LETIVO ";
		Map<String, Object> params = new HashMap<String, Object>();				
		
		if(ano != null) {
			consulta += "WHERE ANO = :ano ";
			params.put("ano", ano);
		}
		// ORDER BY is appended after the optional WHERE so the clause order stays valid whether or
		// not ano was given.
		consulta += "ORDER BY PERIODO ASC ";
		return (List<DataMap>) repositorio.buscarSqlMap(consulta, params);

	}
	
	/**
	 * Same as listarAnosLetivos but reads VW_PERIODO_LETIVO, so only the years the view exposes
	 * are listed.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarAnosLetivosSecretaria() {
		String consulta = "SELECT DISTINCT "
						+"ANO as ano "
						+"FROM VW_PERIODO_LETIVO "
						+"ORDER BY ANO DESC ";
		return (List<DataMap>) repositorio.buscarSqlMap(consulta );

	}

	/**
	 * Mirrors listarPeriodosLetivos over VW_PERIODO_LETIVO; keep the columns and aliases of the
	 * two in step.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarPeriodosLetivosSecretaria(Short ano) {
		String consulta = "SELECT DISTINCT "
						+"  PERIODO as periodo, "
						+"  ID_REDUZIDA as nomePeriodo, "
						+"  DESCRICAO as descricao, "
						+"  CASE WHEN ID_REDUZIDA IS NULL "
						+"    THEN CONVERT(varchar, PERIODO) "
						+"    ELSE CONVERT(varchar, PERIODO) + ' - ' + ID_REDUZIDA END as descricaoPeriodo "
						+"FROM VW_PERIODO_LETIVO ";
		Map<String, Object> params = new HashMap<String, Object>();			
		
		if(ano != null) {
			consulta += "WHERE ANO = :ano ";
			params.put("ano", ano);
		}
		consulta += "ORDER BY PERIODO ASC ";
		return (List<DataMap>) repositorio.buscarSqlMap(consulta, params);

		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarPeriodosLetivosApenasCodigos(Short ano) {
		String consulta = "SELECT DISTINCT p.PERIODO as periodo "
						+"FROM LY_PERIODO_LETIVO p ";
		// Unlike the sibling methods, the map stays null when ano is null, and the unfiltered
		// query is then sent with no map at all.
		Map<String, Object> params = null;			
		
		if(ano != null) {
			consulta += "WHERE p.ANO = :ano ";
			params = new HashMap<String, Object>();
			params.put("ano", ano);
		}
		consulta += "ORDER BY p.PERIODO ASC ";
		return (List<DataMap>) repositorio.buscarSqlMap(consulta, params);

		
	}	
	
	/**
	 * Every distinct year and period pair with its short name and description, latest year first
	 * and, within it, highest period first.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarAnoEPeriodoLetivos() {
		String sql = "SELECT DISTINCT ano AS ano, periodo AS periodo, id_reduzida, descricao FROM LY_PERIODO_LETIVO ORDER BY ano DESC, periodo DESC ";
		return (List<DataMap>) repositorio.buscarSqlMap(sql);
	}

	/**
	 * Returns TRUE only when the lookup gives a row that is neither null nor empty; any other
	 * outcome, including no matching row, gives FALSE.
	 */
	@Override
	public Boolean verificarExistePeriodoLetivo(Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Periodo");
		String strVerificaPeriodo =  "SELECT 1 FROM LY_PERIODO_LETIVO WHERE ano = :ano "
				  					+"  AND periodo = :periodo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		DataMap dmVerificaPeriodo = repositorio.buscaResultadoUnicoSql(strVerificaPeriodo, params );
		if(dmVerificaPeriodo!=null && !dmVerificaPeriodo.isEmpty()){
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}
	
	@Override
	@Transactional
	public Ly_periodo_letivo obterDadosDoPeriodoLetivo(Short ano, Byte periodo){
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Periodo");
		Validacoes.lancarLyceumException(lyceumException);
	
		// Loads the entity by its composite key of ano and periodo. A missing row is reported with
		// the validacoes.periodoLetivo.nao.existe message, filled with the same two values.
		Ly_periodo_letivo periodoLetivo = (Ly_periodo_letivo) repositorio.buscarPorId(new Ly_periodo_letivoId(ano, periodo), Ly_periodo_letivo.class);
		
		Validacoes.validarObjetoNuloOuVazio(periodoLetivo, 
											"validacoes.periodoLetivo.nao.existe", 
											new Object[]{ano, periodo});
		
		return periodoLetivo;		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public DataMap obterDataInicioEFimPeriodoLetivo(Short ano,  Byte semestre){
		DataMap dataInicioEFim = new DataMap();
		
		Map<String, Object> parametros = new HashMap<String,Object>();
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT DT_INICIO AS dt_inicio, ");
		consultaSQL.append("    DT_FIM AS dt_fim ");
		consultaSQL.append(" FROM LY_PERIODO_LETIVO ");
		consultaSQL.append(" WHERE ANO = :ano ");
		consultaSQL.append("    AND PERIODO = :semestre ");
		
		
		dataInicioEFim = repositorio.buscaResultadoUnicoSql(consultaSQL.toString(), parametros);
		
		return dataInicioEFim;
		
	}
	
	/**
	 * Lists the years that have at least one class in one of their periods, matching the class
	 * year and its SEMESTRE to the period code. Each non-null filter narrows the classes
	 * considered.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarAnoPorCursoAtivo(String unidade_ensino, String curso, String disciplina, String turma, String ativo) {
		List<DataMap> listaAno = new ArrayList<DataMap>();
		Map<String,Object> parametros = new HashMap<String,Object>();
		
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT DISTINCT pl.ANO AS ano ");
		sql.append(" FROM LY_PERIODO_LETIVO pl ");
		sql.append(" INNER JOIN LY_TURMA t ON pl.ANO = t.ANO AND t.SEMESTRE = pl.PERIODO ");
		sql.append(" LEFT JOIN LY_CURSO c ON t.CURSO = c.CURSO ");
		// 1 = 1 lets every optional filter below begin with AND.
		sql.append(" WHERE 1 = 1 ");
		
		if(unidade_ensino != null){
			parametros.put("unidade_ensino",unidade_ensino);
			sql.append(" AND t.UNIDADE_RESPONSAVEL = :unidade_ensino ");
		}
		
		if(curso != null){
			parametros.put("curso", curso);
			sql.append(" AND t.CURSO = :curso ");
		}
		
		if(disciplina != null){
			parametros.put("disciplina", disciplina);
			sql.append(" AND t.DISCIPLINA = :disciplina ");
		}
		
		if(turma != null){
			parametros.put("turma", turma);
			sql.append(" AND t.TURMA = :turma ");
		}
		
		// Only the exact value "S" adds the active-course filter; "N", "s" or null leave courses
		// unfiltered. Because c comes from a LEFT JOIN, this filter also drops classes with no
		// matching course row, whose c.ATIVO is null.
		if(ativo != null && ativo.equals("S")){
			sql.append(" AND c.ATIVO = 'S' ");
		} 

		sql.append(" ORDER BY pl.ANO DESC ");
		
		listaAno = (List<DataMap>) repositorio.buscarSqlMap(sql.toString(), parametros);
		return listaAno;
	}
	
	/**
	 * Same joins and filters as listarAnoPorCursoAtivo plus an optional year, returning period
	 * codes highest first.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarPeriodoPorCursoAtivo(String unidade_ensino, String curso, String disciplina, String turma,Short ano, String ativo) {
		List<DataMap> listaPeriodo = new ArrayList<DataMap>();
		Map<String,Object> parametros = new HashMap<String,Object>();
		
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT DISTINCT PERIODO AS periodo ");
		sql.append(" FROM LY_PERIODO_LETIVO pl ");
		sql.append(" INNER JOIN LY_TURMA t ON pl.ANO = t.ANO AND t.SEMESTRE = pl.PERIODO ");
		sql.append(" LEFT JOIN LY_CURSO c ON t.CURSO = c.CURSO ");
		sql.append(" WHERE 1 = 1 ");
		
		if(unidade_ensino != null){
			parametros.put("unidade_ensino",unidade_ensino);
			sql.append(" AND t.UNIDADE_RESPONSAVEL = :unidade_ensino ");
		}
		
		if(curso != null){
			parametros.put("curso", curso);
			sql.append(" AND t.CURSO = :curso ");
		}
		
		if(disciplina != null){
			parametros.put("disciplina", disciplina);
			sql.append(" AND t.DISCIPLINA = :disciplina ");
		}
		
		if(turma != null){
			parametros.put("turma", turma);
			sql.append(" AND t.TURMA = :turma ");
		}
		
		if(ano != null){
			parametros.put("ano", ano);
			sql.append(" AND pl.ANO = :ano ");
		}
		
		if(ativo != null && ativo.equals("S")){
			sql.append(" AND c.ATIVO = 'S' ");
		} 

		sql.append(" ORDER BY pl.PERIODO DESC ");
		
		listaPeriodo = (List<DataMap>) repositorio.buscarSqlMap(sql.toString(), parametros);
		return listaPeriodo;
	}	
	
	
	/**
	 * Joins each subperiod to its period, to the classes of that year and period, and through
	 * LY_GRADE on the class discipline to courses. All joins are inner, so a subperiod appears
	 * only when such a class and grade row exist.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarSubperiodoTurmaGrade(String unidade_ensino, String curso, String disciplina, String turma, Short ano, Byte periodo, String ativo) {
		List<DataMap> listaSubperiodo = new ArrayList<DataMap>();
		Map<String,Object> parametros = new HashMap<String,Object>();
		
		StringBuilder sql = new StringBuilder();
		// subperiodo_compl puts the code before the description, so subperiod 3 gives "3 - "
		// followed by its description.
		sql.append(" SELECT DISTINCT spl.SUBPERIODO AS subperiodo, convert(varchar,spl.SUBPERIODO)+' - '+spl.DESCRICAO as subperiodo_compl," +
				"spl.DESCRICAO as descricao  ");
		sql.append(" FROM LY_SUBPERIODO_LETIVO spl ");
		sql.append(" INNER JOIN LY_PERIODO_LETIVO pl ON spl.ANO = pl.ANO AND spl.PERIODO = pl.PERIODO ");
		sql.append(" INNER JOIN LY_TURMA t ON spl.ANO = t.ANO AND t.SEMESTRE = spl.PERIODO ");
		sql.append(" INNER JOIN LY_GRADE gr ON t.DISCIPLINA = gr.DISCIPLINA ");
		sql.append(" INNER JOIN LY_CURSO c ON gr.CURSO = c.CURSO ");
		sql.append(" WHERE 1 = 1 ");
		
		if(unidade_ensino != null){
			parametros.put("unidade_ensino",unidade_ensino);
			sql.append(" AND t.UNIDADE_RESPONSAVEL = :unidade_ensino ");
		}
		
		// The course filter applies to the grade's course, not the class's course as in the two
		// methods above.
		if(curso != null){
			parametros.put("curso", curso);
			sql.append(" AND gr.CURSO = :curso ");
		}
		
		if(disciplina != null){
			parametros.put("disciplina", disciplina);
			sql.append(" AND t.DISCIPLINA = :disciplina ");
		}
		
		if(turma != null){
			parametros.put("turma", turma);
			sql.append(" AND t.TURMA = :turma ");
		}
		
		if(ano != null){
			parametros.put("ano", ano);
			sql.append(" AND spl.ANO = :ano ");
		}
		
		if(periodo != null){
			parametros.put("periodo", periodo);
			sql.append(" AND spl.PERIODO = :periodo ");
		}
		
		if(ativo != null && ativo.equals("S")){
			sql.append(" AND c.ATIVO = 'S' ");
		} 

		sql.append(" ORDER BY spl.SUBPERIODO DESC ");
		
		listaSubperiodo = (List<DataMap>) repositorio.buscarSqlMap(sql.toString(), parametros);
		return listaSubperiodo;
	}	


	/**
	 * Lista os subperíodos letivos que possuem provas cadastradas.
	 * 
	 * @return Lista de {@link DataMap} com os dados dos subperíodos.
	 */
    @SuppressWarnings("unchecked")
    @Override
	public List<DataMap> obterListaSubPeriodosRelatorio()
    {
    	
    	// Keeps each subperiod that has at least one exam with the same year, semestre and
    	// subperiod, and whose period exists in ly_periodo_letivo. DISTINCT folds the many exams
    	// of one subperiod into a single row.
    	StringBuilder query = new StringBuilder(" select distinct ");
    	query.append(" isnull(subper.subperiodo,'') as subperiodo, ");
    	query.append(" isnull(subper.descricao,'') as descricao, ");
    	query.append(" subper.dt_inicio as dt_inicio, ");
    	query.append(" subper.dt_fim as dt_fim, ");
    	query.append(" subper.ano, ");
    	query.append(" subper.periodo ");
    	query.append(" from ly_subperiodo_letivo subper, ly_prova prova, ly_periodo_letivo periodo ");
    	query.append(" where periodo.ano = prova.ano ");
    	query.append(" and periodo.periodo = prova.semestre ");
    	query.append(" and subper.ano = periodo.ano ");
		query.append(" and subper.periodo = periodo.periodo ");
		query.append(" and subper.ano = prova.ano ");
    	query.append(" and subper.periodo = prova.semestre ");
    	query.append(" and subper.subperiodo = prova.subperiodo  ");
    	// "1 asc" sorts by the first select column, the isnull-wrapped subperiodo, within each
    	// year and period.
    	query.append(" order by subper.ano desc, subper.periodo desc, 1 asc ");
    	
    	
    	return (List<DataMap>) repositorio.buscarSqlMap(query.toString());
    	
    }

	@Override
	public DataMap listarDadosSubperiodo(Short ano, Byte periodo, Byte subperiodo) {
		
		
		// All three key parts are checked before querying; the query returns every column of the
		// matching subperiod row.
		Validacoes.validarCampoObrigatorio(ano, "Ano");		
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(subperiodo, "Subperíodo");
		
		
		String consulta = "select * from LY_SUBPERIODO_LETIVO s  "
				 		+" WHERE s.ano = :ano AND s.periodo = :periodo and s.subperiodo = :subperiodo ";
		// Parameters go in a DataMap here, where the other methods use a HashMap.
		DataMap paramsSubPeriodo = new DataMap();
		paramsSubPeriodo.put("ano", ano);
		paramsSubPeriodo.put("periodo", periodo);
		paramsSubPeriodo.put("subperiodo", subperiodo);
		
		DataMap retorno = repositorio.buscaResultadoUnicoSql(consulta, paramsSubPeriodo );	
		
		return retorno;
	}
	
	@Override	
	public Short obterAnoDoPeriodosLetivosCorrente() {
		// A period counts as current when today lies between DT_INICIO and DT_FIM, with a null
		// start or end treated as open.
		Date dataCorrente = servicoData.getDataCorrenteSemHoraDate();
		
		Map<String,Object> pars = new HashMap<String,Object>();
		
								
		// Sorting by ANO DESC, PERIODO DESC puts the latest open period first when several contain
		// today; a null result gives a null year.
		String consulta = "SELECT ANO as ano "
						+ "FROM LY_PERIODO_LETIVO "
						+ "WHERE (DT_INICIO is null OR DT_INICIO <= :dataCorrente) "
						+"AND (DT_FIM is null OR DT_FIM >= :dataCorrente) "
						+"ORDER BY ANO DESC, PERIODO DESC ";
		
		pars.put("dataCorrente", dataCorrente);
		
		DataMap itemMap = (DataMap)repositorio.buscaResultadoUnicoSql(consulta, pars);
		
		return itemMap == null ? null : itemMap.getShort("ano");
		
	}

	@Override	
	public Byte obterPeriodoDoPeriodosLetivosCorrente() {
		// Same date test and ordering as obterAnoDoPeriodosLetivosCorrente but reads PERIODO; the
		// two queries must keep identical conditions for their answers to describe the same
		// period.
		Date dataCorrente = servicoData.getDataCorrenteSemHoraDate();
		
		Map<String,Object> pars = new HashMap<String,Object>();
		
								
		String consulta = "SELECT PERIODO as periodo "
						+ "FROM LY_PERIODO_LETIVO "
						+ "WHERE (DT_INICIO is null OR DT_INICIO <= :dataCorrente) "
						+"AND (DT_FIM is null OR DT_FIM >= :dataCorrente) "
						+"ORDER BY ANO DESC, PERIODO DESC ";
		
		pars.put("dataCorrente", dataCorrente);
		
		DataMap itemMap = (DataMap)repositorio.buscaResultadoUnicoSql(consulta, pars);
		
		return itemMap == null ? null : itemMap.getByte("periodo");
		
	}
	
	@SuppressWarnings("unchecked")
	public List<DataMap> listarAnosView() {
		// Distinct years from the view, newest first, selected without a column alias.
		String sql = "SELECT DISTINCT ANO FROM VW_PERIODO_LETIVO ORDER BY ANO DESC" ;
		return repositorio.buscarSqlMap(sql);
	}
	
	@SuppressWarnings("unchecked")
	public List<DataMap> listarPeriodosView(Short ano) {
		// The year is required here, unlike listarPeriodosLetivosSecretaria, where a null year
		// lists every period.
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		 Map<String,Object> params = new HashMap<String, Object>();
		 params.put("ano", ano);
		 	
		String sql = "SELECT DISTINCT PERIODO FROM VW_PERIODO_LETIVO" +
					 "  where ano = :ano" +
					 " ORDER BY PERIODO" ;
		return repositorio.buscarSqlMap(sql, params);		
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarAnoPorData(Date dataInicio, Date dataFim) {
		 Map<String,Object> params = new HashMap<String, Object>();
		 
		 
		 
		 // A year is kept when one of its view rows starts on or after dataInicio and ends on or
		 // before dataFim, so the period lies wholly inside the range. Each bound is optional.
		 String sql = "SELECT DISTINCT ANO FROM VW_PERIODO_LETIVO WHERE 1=1 ";
		 
		 // temParam picks the repository overload: the map is passed only when at least one bound
		 // was added, and with both dates null the plain query runs.
		 boolean temParam= false;
		 
		 if(dataInicio!=null){	
			 sql = sql + " AND DT_INICIO >= :dataInicio ";
			 params.put("dataInicio", dataInicio);
			 temParam= true;
		 }
		 
		 if(dataFim!=null){
			 sql = sql + " AND DT_FIM <=  :dataFim ";
			 params.put("dataFim", dataFim);
			 temParam= true;
		 }

		sql	+=	" ORDER BY ANO DESC ";
		List<DataMap> retorno =null;
		if(temParam){
			retorno = repositorio.buscarSqlMap(sql,params);
		}else{
			retorno = repositorio.buscarSqlMap(sql);

		}
		return  retorno;	
	}
	

	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarPeriodosPorData(Date dataInicio, Date dataFim, Short ano) {
		
		 Map<String,Object> params = new HashMap<String, Object>();
		 
		 
		 
		 // Like listarAnoPorData, with an optional year, and returning year, period and short
		 // name. There is no DISTINCT, so each view row is listed.
		 String sql = "SELECT ANO, PERIODO, ID_REDUZIDA FROM VW_PERIODO_LETIVO WHERE 1=1 ";
		 
		 boolean temParam= false;
		 
		 if(dataInicio!=null){	
			 sql = sql + " AND DT_INICIO >= :dataInicio ";
			 params.put("dataInicio", dataInicio);
			 temParam= true;
		 }
		 
		 if(dataFim!=null){
			 sql = sql + " AND DT_FIM <=  :dataFim ";
			 params.put("dataFim", dataFim);
			 temParam= true;
		 }
		 
		 // The year filter sets temParam as well, so a year alone is enough to send the parameter
		 // map.
		 if(ano !=null){
			 sql = sql + " AND ANO =  :ano ";
			 params.put("ano", ano);
			 temParam= true;
		 }

		sql	+=	" ORDER BY ANO DESC, PERIODO DESC ";
		List<DataMap> retorno =null;
		if(temParam){
			retorno = repositorio.buscarSqlMap(sql,params);
		}else{
			retorno = repositorio.buscarSqlMap(sql);

		}
		return  retorno;	
	
	
	}

	/**
	 * Buscar descricao do subperiodo de acordo ano periodo e subperiodo
	 * @see techne.lyceum.nucleo.rn.ServicoPeriodoLetivo#obterDescricaoDoSuperiodoLetivo(java.lang.Short, java.lang.Byte, java.lang.Byte)
	 */	
	@Override
	public String obterDescricaoDoSuperiodoLetivo(Short ano, Byte periodo, Byte subperiodo) {

		// If any key part is null, null is returned without a query. Otherwise the result is the
		// matching description, or null when no row comes back.
		if( (ano != null && periodo != null) &&  subperiodo != null){
			String consulta = "SELECT DESCRICAO as descricao FROM LY_SUBPERIODO_LETIVO " +
							   "WHERE ANO = :ano AND PERIODO = :periodo AND SUBPERIODO = :subperiodo ";
		
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("ano", ano);
			params.put("periodo", periodo);
			params.put("subperiodo", subperiodo);
		
			DataMap itemMap = (DataMap)repositorio.buscaResultadoUnicoSql(consulta, params);

			return itemMap == null ? null : itemMap.getString("descricao");
		}
		
		return null;
		
	}
	
	/**
	 * Obtém a descrição do subperíodo a partir do id da turma série
	 * e do código do subperíodo.
	 * @param gradeId
	 * @param subperiodo
	 * @return String descricao 
	 */
	
	@Override	
	public String obterDescricaoDoSuperiodoLetivoDaTurmaSerie(Long gradeId, Byte subperiodo) {

		// Finds the grade series by GRADE_ID and uses its year and SEMESTRE as the period. It then
		// returns the description of the subperiod with the given code in that period; a null
		// argument gives null.
		if(gradeId != null && subperiodo != null) {	
			String consulta = "SELECT sl.DESCRICAO as descricao FROM LY_SUBPERIODO_LETIVO sl"
					+ " INNER JOIN LY_GRADE_SERIE gs ON gs.ANO = sl.ANO AND gs.SEMESTRE = sl.PERIODO"
					+ " WHERE gs.GRADE_ID = :gradeId AND sl.SUBPERIODO = :subperiodo ";
			
			Map<String,Object> params = new HashMap<String,Object>();
			
			params.put("gradeId", gradeId);
			params.put("subperiodo", subperiodo);
			
			DataMap itemMap = (DataMap)repositorio.buscaResultadoUnicoSql(consulta, params);
			
			return itemMap == null ? null : itemMap.getString("descricao");
		}
		
		return null;
		
	}
	
	/**
	 * Buscar código e descrição do período letivo de acordo ano e período 
	 * @see techne.lyceum.nucleo.rn.ServicoPeriodoLetivo#obterCodigoDescricaoDoPeriodoLetivo
	 */	
	@Override
	public String obterCodigoDescricaoDoPeriodoLetivo(Short ano, Byte periodo) {

		// codigo_descricao gives "1 - X" for period 1 with description X, and just "1" when the
		// description is null. The arguments are not checked, so nulls reach the query.
		String consulta = "SELECT CASE WHEN DESCRICAO IS NULL "
						+ "    THEN CONVERT(varchar, PERIODO) " 
						+ "    ELSE CONVERT(varchar, PERIODO) + ' - ' + DESCRICAO END as codigo_descricao " 
						+ "FROM LY_PERIODO_LETIVO " 
						+ "WHERE ANO = :ano AND PERIODO = :periodo ";
		
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		DataMap itemMap = (DataMap)repositorio.buscaResultadoUnicoSql(consulta, params);

		return itemMap == null ? null : itemMap.getString("codigo_descricao");
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarSubperiodosParaDropdown(Short ano, Byte periodo, Long gradeId) {
		// codigo_descricao puts the subperiod code before its description, so subperiod 2 gives "2
		// - " followed by the description.
		String consulta = "SELECT sl.SUBPERIODO as SUBPERIODO, "
						+ "      sl.ANO as ANO, "
						+ "      sl.PERIODO as PERIODO, "
						+ "      sl.DESCRICAO as DESCRICAO, "
						+ "      CONVERT(varchar, sl.SUBPERIODO) + ' - ' + CONVERT(varchar, sl.DESCRICAO) as codigo_descricao" 
						+ " FROM LY_SUBPERIODO_LETIVO sl " 
						+ "WHERE 1 = 1 ";
		
		Map<String, Object> params = new HashMap<String, Object>();
				
		if(ano != null) {
			consulta += "AND sl.ANO = :ano ";
			
			params.put("ano", ano);
		}
		
		if(periodo != null) {
			consulta += "AND sl.PERIODO = :periodo ";
			
			params.put("periodo", periodo);
		}
		
		
		// EXISTS keeps subperiods whose year and period have a LY_GRADE_TURMA row for the grade.
		// It does this without a join, so several grade rows never repeat a subperiod. All three
		// filters are optional and no ORDER BY is applied.
		if(gradeId != null) {
			consulta += "AND EXISTS(SELECT 1 FROM LY_GRADE_TURMA gt " +
							 		 "           WHERE gt.ANO = sl.ANO AND gt.SEMESTRE = sl.PERIODO AND gt.GRADE_ID = :gradeId ) ";
			
			params.put("gradeId", gradeId);
		}
		
		return (List<DataMap>) repositorio.buscarSqlMap(consulta, params);
	
	}

}
