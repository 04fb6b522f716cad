/*
 * Reads the parameter definitions of dynamic queries and produces the option rows for a single
 * parameter. listarParametros returns every definition row for one query.
 * listarParametrosResultadoSQL loads one definition by ID and runs its SQL_TEXTO through
 * ReportParameterFactory, with COL_VALOR and COL_DESCR as the value and description columns.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoConsultaDinamicaParametrosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica_parametros;
import techne.report.parameters.IReportParameter;
import techne.report.parameters.ReportParameterFactory;

@Service("servicoConsultaDinamicaParametrosDAO")
public class ServicoConsultaDinamicaParametrosDAOImpl extends ServicoConsultaDinamicaParametrosDAOBase implements ServicoConsultaDinamicaParametrosDAO {


	@Override
	public List<Ly_consulta_dinamica_parametros> listarParametros(Long idConsultaDinamica) {

		StringBuilder sql = new StringBuilder("SELECT * FROM LY_CONSULTA_DINAMICA_PARAMETROS WHERE ID_CONSULTA_DINAMICA = :idConsultaDinamica ");
		DataMap params 	  = new DataMap();
		params.put("idConsultaDinamica", idConsultaDinamica);

		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_consulta_dinamica_parametros.class);

	}

	@Override
	public List<DataMap> listarParametrosResultadoSQL(Long idParametro, String[] filtroParametros, String[] filtroValores) {

		// A missing ID fails here. An ID with no row, or a row with empty SQL text, returns an
		// empty list.
		Validacoes.validarCampoObrigatorio(idParametro, "ID do Parâmetro");

		List<DataMap> ret 			= new ArrayList<DataMap>();
		StringBuilder sql 			= new StringBuilder("SELECT * FROM LY_CONSULTA_DINAMICA_PARAMETROS WHERE ID = :idParametro ");
		DataMap params 				= new DataMap();
		params.put("idParametro", idParametro);

		Ly_consulta_dinamica_parametros parametro = (Ly_consulta_dinamica_parametros) getRepositorio().buscarResultadoUnicoSQLDTO(sql.toString(), params, Ly_consulta_dinamica_parametros.class);
		String strSqlTexto = (!Validacoes.ehNullOuVazio(parametro)) ? parametro.getSql_texto() : null;
		
		if (!Validacoes.ehNullOuVazio(strSqlTexto)) {
			LinkedHashMap<String, Object> lhmFiltros = null;

			// Filters are used only when both arrays are non-empty and of equal length; otherwise
			// null is passed and every filter is dropped. Values are passed as given, with no type
			// lookup or date conversion.
			if (!Validacoes.ehNullOuVazio(filtroParametros) && !Validacoes.ehNullOuVazio(filtroValores) && (filtroParametros.length == filtroValores.length)) {
				lhmFiltros = new LinkedHashMap<String, Object>();
				for(int i = 0; i < filtroParametros.length; i++){
					lhmFiltros.put(filtroParametros[i], filtroValores[i]);
				}
			}

			// Unlike query execution in ServicoConsultaDinamicaDAOImpl, the value and description
			// column names come from the parameter row, and the rows are not paged.
			IReportParameter ipr = ReportParameterFactory.getIParametroRelatorio(getRepositorio().getConnection(), strSqlTexto, parametro.getCol_valor(), parametro.getCol_descr(), lhmFiltros);
			ret = ipr.getParametrosMap();
		}
		return ret;
	}

  @Override
  protected void validarOperacao(Ly_consulta_dinamica_parametros entidadeVelha, Ly_consulta_dinamica_parametros entidadeNova, OperacaoDAO operacao) {

    if (OperacaoDAO.ALTERACAO.equals(operacao)) {
    }
  }


}
