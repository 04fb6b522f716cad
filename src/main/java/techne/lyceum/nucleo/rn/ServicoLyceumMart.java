/*
 * Declares the lookups that feed filters: course types, academic years and periods, teaching
 * units, courses, series and discipline groups. Each returns rows as DataMaps. Each method ending
 * in "Secretaria" takes the same parameters as the method without that suffix, as a separate
 * variant.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

public interface ServicoLyceumMart {

	List<DataMap> listarTiposCursos();

	List<DataMap> listarAnosLetivos();

	List<DataMap> listarPeriodosLetivos(Short ano);

	List<DataMap> buscaUnidadesEnsino(String codUnidadeEnsino, String nomeUnidadeEnsino);

	List<DataMap> buscaCursos(String codCurso, String nomeCurso, String codFaculdade, String ativos);

	List<DataMap> listarSeries(String codCurso, String codTurno, String codCurriculo);

	List<DataMap> listarGruposDisciplinas(String codCurso, String codTurno, String codCurriculo);
	
	List<DataMap> listarAnosLetivosSecretaria();

	List<DataMap> listarPeriodosLetivosSecretaria(Short ano);

	List<DataMap> buscaUnidadesEnsinoSecretaria(String codUnidadeEnsino, String nomeUnidadeEnsino);

	List<DataMap> buscaCursosSecretaria(String codCurso, String nomeCurso, String codFaculdade, String ativos);

	List<DataMap> listarSeriesSecretaria(String codCurso, String codTurno, String codCurriculo);

	List<DataMap> listarGruposDisciplinasSecretaria(String codCurso, String codTurno, String codCurriculo);	

}
