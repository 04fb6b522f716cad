package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Lookups returning DataMap rows. Parameters cascade from year to period, unit, course, series and
 * discipline groups. The Secretaria methods take the same parameters as their counterparts.
 */
public interface ServicoLyceumMart {

	List<DataMap> listarTiposCursos();

	List<DataMap> listarAnosLetivos();

	List<DataMap> listarPeriodosLetivos(Short anoLetivo);

	/**
	 * The year is passed as a String here, while listarPeriodosLetivos takes a Short.
	 */
	List<DataMap> buscaUnidadesEnsino(String anoLetivo, String periodoLetivo);

	List<DataMap> buscaCursos(String unidadeEnsino, String tipoCurso, String anoLetivo, String periodoLetivo);

	List<DataMap> listarSeries(String unidadeEnsino, String curso, String anoLetivo);

	List<DataMap> listarGruposDisciplinas(String unidadeEnsino, String curso, String serie);
	
	List<DataMap> listarAnosLetivosSecretaria();

	List<DataMap> listarPeriodosLetivosSecretaria(Short anoLetivo);

	List<DataMap> buscaUnidadesEnsinoSecretaria(String anoLetivo, String periodoLetivo);

	List<DataMap> buscaCursosSecretaria(String unidadeEnsino, String tipoCurso, String anoLetivo, String periodoLetivo);

	List<DataMap> listarSeriesSecretaria(String unidadeEnsino, String curso, String anoLetivo);

	List<DataMap> listarGruposDisciplinasSecretaria(String unidadeEnsino, String curso, String serie);	

}
