/*
 * Looks up the dynamic queries a user may see, and runs a chosen query's stored procedure with
 * caller-supplied filters, returning rows as DataMap lists. listarConsultas lists every query or
 * only those tied to the user's PADACES values, depending on the PRIVILEGIADO flag in HD_USUARIO.
 * The three listarConsultaResultadoSQL overloads load the query row by ID or by title and type.
 * Each turns the parallel name and value arrays into an ordered filter map and hands it to
 * ReportParameterFactory. Two of them convert date parameters from dd/MM/yyyy to MM/dd/yyyy first,
 * and two of them page the result into a PartialList.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.sql.Connection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.Globals;
import techne.control.description.PartialList;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.hades.security.HadesPrincipal;
import techne.hades.util.Formatador;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.constantes.TipoDados;
import techne.lyceum.nucleo.rn.dao.ServicoConsultaDinamicaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica;
import techne.lyceum.util.Validacoes;
import techne.report.parameters.IReportParameter;
import techne.report.parameters.ReportParameterFactory;

@Service("servicoConsultaDinamicaDAO")
public class ServicoConsultaDinamicaDAOImpl extends ServicoConsultaDinamicaDAOBase implements ServicoConsultaDinamicaDAO {
	
	@Autowired
	Repositorio repositorio;

	@Override
	public List<Ly_consulta_dinamica> listarConsultas(String tipo) {

		String sqlConsultas 					= "";
		DataMap params 							= new DataMap();
		HadesPrincipal p 						= (HadesPrincipal) Globals.getRequestPrincipal();
		String usuario 							= p.getUsuario();
		String sqlUsuario 	 					= "SELECT PRIVILEGIADO FROM HD_USUARIO WHERE USUARIO = :usuario ";
		Map<String, Object> paramUsuario 		= new HashMap<String, Object>();
		paramUsuario.put("usuario", usuario);
		// Reads the current user's PRIVILEGIADO column, which must map to a Character. A null
		// result is treated as not privileged.
		Object ehPrivilegiadoObj				= getRepositorio().buscaPrimeiroCampoSql(sqlUsuario, paramUsuario);
		Boolean ehPrivilegiado 					= (ehPrivilegiadoObj == null) ? false : Formatador.charToBoolean((Character) ehPrivilegiadoObj);

		// Non-privileged users see only queries linked in LY_CONSULTA_DINAMICA_PADACES to a
		// PADACES value that HD_PADUSUARIO assigns to them. This branch has no DISTINCT, so a
		// query linked through several of those values appears once per link.
		if(!ehPrivilegiado){
			sqlConsultas	= new StringBuilder(sqlConsultas).append("SELECT CD.ID, CD.TITULO, CD.TIPO, CD.STORED_PROCEDURE FROM LY_CONSULTA_DINAMICA CD ")
					.append("INNER JOIN LY_CONSULTA_DINAMICA_PADACES CDP ON (CDP.ID_CONSULTA_DINAMICA = CD.ID AND CDP.PADACES IN ( ")
					.append("SELECT HP.PADACES FROM HD_PADACES HP ")
					.append("INNER JOIN HD_PADUSUARIO HPU ON (HPU.PADACES = HP.PADACES) ")
					.append("WHERE HPU.USUARIO = :usuario))").toString();

			params.put("usuario", usuario);

		} else { 
			sqlConsultas	= new StringBuilder(sqlConsultas).append("SELECT DISTINCT CD.ID, CD.TITULO, CD.TIPO, CD.STORED_PROCEDURE FROM LY_CONSULTA_DINAMICA CD ").toString();		
		}

		// Neither base query has a WHERE clause, so the type filter is added as the first one.
		// ORDER BY must come after any filter, which is why each branch appends it last.
		if(!Validacoes.ehNullOuVazio(tipo)){
			sqlConsultas = new StringBuilder(sqlConsultas).append(" WHERE TIPO = :tipo ").toString();
			params.put("tipo", tipo);
			sqlConsultas = new StringBuilder(sqlConsultas).append(" order by CD.TITULO ").toString();

			return getRepositorio().buscarSQLDTO(sqlConsultas, params, Ly_consulta_dinamica.class);		
		} else {
			sqlConsultas = new StringBuilder(sqlConsultas).append(" order by CD.TITULO ").toString();

			return getRepositorio().buscarSQLDTO(sqlConsultas, Ly_consulta_dinamica.class);	
		}
	}

	@Override
	public List<DataMap> listarConsultaResultadoSQL(Long idConsulta, String[] filtroParametros, String[] filtroValores) {
		// Fails through Validacoes when no ID is given, before any query runs.
		Validacoes.validarCampoObrigatorio(idConsulta, "ID da Consulta");

		List<DataMap> ret = new ArrayList<DataMap>();
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_CONSULTA_DINAMICA WHERE ID = :idConsulta ");
		DataMap params = new DataMap();
		params.put("idConsulta", idConsulta);

		Ly_consulta_dinamica consulta = (Ly_consulta_dinamica) getRepositorio().buscarResultadoUnicoSQLDTO(sql.toString(), params, Ly_consulta_dinamica.class);
		// An unknown ID or a row with no stored procedure leaves this null, and the method then
		// returns the empty list created above.
		String strStoredProcedure = (!Validacoes.ehNullOuVazio(consulta)) ? consulta.getStored_procedure() : null;

		if (!Validacoes.ehNullOuVazio(strStoredProcedure)) {
			LinkedHashMap<String, Object> lhmFiltros = null;

			// Filters are built only when both arrays are non-empty and of equal length. Otherwise
			// a null map is passed on, so mismatched arrays drop every filter rather than failing.
			// The LinkedHashMap keeps the caller's order of names.
			if (!Validacoes.ehNullOuVazio(filtroParametros) && !Validacoes.ehNullOuVazio(filtroValores) && (filtroParametros.length == filtroValores.length)) {
				lhmFiltros = new LinkedHashMap<String, Object>();
				for(int i = 0; i < filtroParametros.length; i++){

					String sqlX = "SELECT TIPO FROM LY_CONSULTA_DINAMICA_PARAMETROS WHERE ID_CONSULTA_DINAMICA = :idConsulta and parametro = :parametro ";
					Map<String, Object> paramsX = new HashMap<String, Object>();
					paramsX.put("idConsulta", idConsulta);
					paramsX.put("parametro", filtroParametros[i]);		    
					// Looks up the declared type of this parameter for this query. A name with no
					// declaration row is passed through unchanged.
					DataMap valorTipoParametro =  getRepositorio().buscaResultadoUnicoSql(sqlX, paramsX);

					if(!Validacoes.ehNullOuVazio(valorTipoParametro)){
						BigDecimal valor = valorTipoParametro.getBigDecimal("TIPO");
						// BigDecimal.equals also compares scale, so this matches only when TIPO
						// has the same scale as BigDecimal.valueOf(TipoDados.DATE).
						if(valor.equals(BigDecimal.valueOf(TipoDados.DATE))){
							SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
							// Non-lenient parsing rejects out-of-range fields, such as a month of
							// 13, instead of rolling them over. The parsed result is discarded,
							// because the call serves only as a check.
							sdf.setLenient(false);
							try {
								if (!Validacoes.ehNullOuVazio(filtroValores[i])){								
									sdf.parse(filtroValores[i].toString());
								}								
							} catch (ParseException e) {
								throw new LyceumException("Valor do parâmetro de data informada é incorreto !");
							}

							// The dd/MM/yyyy text is rewritten as MM/dd/yyyy before it reaches the
							// stored procedure.
							Object novoValorData = devolveDataFormatadaMesDiaAno(filtroValores[i].toString());
							lhmFiltros.put(filtroParametros[i], novoValorData);
						}else{
							lhmFiltros.put(filtroParametros[i], filtroValores[i]);
						}
					}else{
						lhmFiltros.put(filtroParametros[i], filtroValores[i]);
					}
				}
			}
			// Runs the stored procedure text on the repository's connection with no value or
			// description columns, and returns every row unpaged.
			ret = getIParametroRelatorio(getRepositorio().getConnection(), strStoredProcedure, null, null, lhmFiltros);
		}
		return ret;
	}

	/**
	 * Same lookup and date handling as the overload above, except that rows are paged by
	 * queryAttributes.
	 */
	@Override
	public List<DataMap> listarConsultaResultadoSQL(Long idConsulta, String[] filtroParametros, String[] filtroValores,
			QueryAttributes queryAttributes) {
		Validacoes.validarCampoObrigatorio(idConsulta, "ID da Consulta");

		List<DataMap> ret = new ArrayList<DataMap>();
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_CONSULTA_DINAMICA WHERE ID = :idConsulta ");
		DataMap params = new DataMap();
		params.put("idConsulta", idConsulta);

		Ly_consulta_dinamica consulta = (Ly_consulta_dinamica) getRepositorio().buscarResultadoUnicoSQLDTO(sql.toString(), params, Ly_consulta_dinamica.class);
		String strStoredProcedure = (!Validacoes.ehNullOuVazio(consulta)) ? consulta.getStored_procedure() : null;

		if (!Validacoes.ehNullOuVazio(strStoredProcedure)) {
			LinkedHashMap<String, Object> lhmFiltros = null;

			if (!Validacoes.ehNullOuVazio(filtroParametros) && !Validacoes.ehNullOuVazio(filtroValores) && (filtroParametros.length == filtroValores.length)) {
				lhmFiltros = new LinkedHashMap<String, Object>();
				for(int i = 0; i < filtroParametros.length; i++){

					String sqlX = "SELECT TIPO FROM LY_CONSULTA_DINAMICA_PARAMETROS WHERE ID_CONSULTA_DINAMICA = :idConsulta and parametro = :parametro ";
					Map<String, Object> paramsX = new HashMap<String, Object>();
					paramsX.put("idConsulta", idConsulta);
					paramsX.put("parametro", filtroParametros[i]);		    
					DataMap valorTipoParametro =  getRepositorio().buscaResultadoUnicoSql(sqlX, paramsX);

					if(!Validacoes.ehNullOuVazio(valorTipoParametro)){
						BigDecimal valor = valorTipoParametro.getBigDecimal("TIPO");
						if(valor.equals(BigDecimal.valueOf(TipoDados.DATE))){
							SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
							sdf.setLenient(false);
							try {
								if (!Validacoes.ehNullOuVazio(filtroValores[i])){								
									sdf.parse(filtroValores[i].toString());
								}								
							} catch (ParseException e) {
								throw new LyceumException("Valor do parâmetro de data informada é incorreto !");
							}

							Object novoValorData = devolveDataFormatadaMesDiaAno(filtroValores[i].toString());
							lhmFiltros.put(filtroParametros[i], novoValorData);
						}else{
							lhmFiltros.put(filtroParametros[i], filtroValores[i]);
						}
					}else{
						lhmFiltros.put(filtroParametros[i], filtroValores[i]);
					}
				}
			}
			ret = getIParametroRelatorioQueryAttributes(getRepositorio().getConnection(), strStoredProcedure, null, null, lhmFiltros, queryAttributes);
		}
		return ret;
	}  


	private List<DataMap> getIParametroRelatorio(Connection connection, String commandText, String fieldValue, String fieldDescription, LinkedHashMap<String, Object> parameterMap) {
		IReportParameter ipr = ReportParameterFactory.getIParametroRelatorio(connection, commandText, fieldValue, fieldDescription, parameterMap);
		return ipr.getParametrosMap();
	}

	/**
	 * Runs the SQL text through ReportParameterFactory, then cuts the full row list to one page.
	 * The page is wrapped in a PartialList that records the start offset and the total row count.
	 */
	private List<DataMap> getIParametroRelatorioQueryAttributes(
			Connection connection, String commandText, String fieldValue,
			String fieldDescription, LinkedHashMap<String, Object> parameterMap,
			QueryAttributes queryAttributes) 
	{
		List<DataMap> recInit =new ArrayList<DataMap>();
		IReportParameter ipr = ReportParameterFactory.getIParametroRelatorio(connection, commandText, fieldValue, fieldDescription, parameterMap);
		recInit =ipr.getParametrosMap();
		int start = 0;
		final int MAX_RESULTS = 10000;
		int queryLimit = MAX_RESULTS;

		// Without QueryAttributes the page starts at 0 and holds at most MAX_RESULTS rows. A
		// negative start becomes 0, and a start past the end becomes the list size, giving an
		// empty page. A count of zero or less falls back to MAX_RESULTS.
		if (queryAttributes != null) {
			start = queryAttributes.getStart();
			if (start < 0) start = 0;
			if (start > recInit.size()) start = recInit.size();
			queryLimit = queryAttributes.getCount();
			if (queryLimit <= 0) queryLimit = MAX_RESULTS;
		}

		// Example: with 25 rows, start 10 and count 5, recStart holds 15 rows and total is 25.
		// recs then holds rows 10 to 14. Both subList results are views of recInit.
		List<DataMap> recStart = recInit.subList(start, recInit.size());

		int total = recStart.size() + start;
		List<?> recs;
		if (queryLimit >= 0 && recStart.size() > queryLimit) {
			recs = recStart.subList(0, queryLimit);
		} else {
			recs = recStart;
		}

		return new PartialList(recs, start, total); 
	}

	/**
	 * Converts dd/MM/yyyy text to MM/dd/yyyy. If the value cannot be parsed, as with an empty
	 * string, it is returned unchanged. Both formats here are lenient, unlike the callers' check.
	 */
	private Object devolveDataFormatadaMesDiaAno(Object valorData) {
		Object novoValorData = new String();
		try
		{  
			SimpleDateFormat dfFromDate = new SimpleDateFormat("dd/MM/yyyy"); // specify the format of your input
			SimpleDateFormat dfToDate = new SimpleDateFormat("MM/dd/yyyy"); // specify the format of the output
			novoValorData = dfToDate.format(dfFromDate.parse(valorData.toString()));
		}catch(Exception e)
		{
			novoValorData = valorData;
		}

		return novoValorData;
	}


	/**
	 * Finds the query by title and type instead of by ID. Filter values go to the stored procedure
	 * exactly as given, with no date check or conversion, and rows are paged as in the other
	 * QueryAttributes overload.
	 */
	@Override
	public List<DataMap> listarConsultaResultadoSQL(String titulo,
			String tipo, String[] filtroParametros, String[] filtroValores,
			QueryAttributes queryAttributes) {

		Validacoes.validarCampoObrigatorio(titulo, "Título da Consulta");
		Validacoes.validarCampoObrigatorio(tipo, "Tipo da Consulta");

		List<DataMap> ret = new ArrayList<DataMap>();
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_CONSULTA_DINAMICA WHERE titulo = :titulo and tipo = :tipo ");
		DataMap params = new DataMap();
		params.put("titulo", titulo);
		params.put("tipo", tipo);

		// When no row matches the title and type, consulta is null and an empty list is returned.
		Ly_consulta_dinamica consulta = (Ly_consulta_dinamica) getRepositorio().buscarResultadoUnicoSQLDTO(sql.toString(), params, Ly_consulta_dinamica.class);
		String strStoredProcedure = (!Validacoes.ehNullOuVazio(consulta)) ? consulta.getStored_procedure() : null;

		if (!Validacoes.ehNullOuVazio(strStoredProcedure)) {
			LinkedHashMap<String, Object> lhmFiltros = null;

			if (!Validacoes.ehNullOuVazio(filtroParametros) && !Validacoes.ehNullOuVazio(filtroValores) && (filtroParametros.length == filtroValores.length)) {
				lhmFiltros = new LinkedHashMap<String, Object>();
				for(int i = 0; i < filtroParametros.length; i++){
					lhmFiltros.put(filtroParametros[i], filtroValores[i]);
				}
			}

			ret = getIParametroRelatorioQueryAttributes(getRepositorio().getConnection(), strStoredProcedure, null, null, lhmFiltros, queryAttributes);
		}
		return ret;

	}

	@Override
	protected void validarOperacao(Ly_consulta_dinamica entidadeVelha, Ly_consulta_dinamica entidadeNova, OperacaoDAO operacao) {

		if (OperacaoDAO.ALTERACAO.equals(operacao)) {
		}
	}

	/**
	 * True when any row of LY_CONSULTA_DINAMICA_PARAMETROS with this parameter name, under any
	 * query, has MULTIPLOS_VALORES set to 'S'.
	 */
	@Override
	public boolean ehMultiplo(String nomeParametro) {
		
		Validacoes.validarCampoObrigatorio(nomeParametro, "Parâmetro");
		
		DataMap params = new DataMap();
		params.put("nomeParametro", nomeParametro);
		
		String sql = "select 1 from LY_CONSULTA_DINAMICA_PARAMETROS where PARAMETRO = :nomeParametro and MULTIPLOS_VALORES = 'S'"; 
		
		return getRepositorio().existeRegistroSql(sql, params);
	}
}
