/*
 * Declares thirteen lookups, each returning DataMap rows. The last six repeat the year, period,
 * unit, course, series and group lookups with a Secretaria suffix and identical parameters.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import techne.data.DataMap;

public interface LyceumMartON 
{
    public List<DataMap> listarTiposCursos();
    public List<DataMap> listarAnosLetivos();
    public List<DataMap> listarPeriodosLetivos(Short ano);
    public List<DataMap> buscaUnidadesEnsino(String codUnidadeEnsino, String nomeUnidadeEnsino);
    /**
     * The ativos filter is a String rather than a Boolean, so the implementation decides which
     * values it accepts.
     */
    public List<DataMap> buscaCursos(String codCurso, String nomeCurso, String codFaculdade, String ativos);
    public List<DataMap> listarSeries(String codCurso, String codTurno, String codCurriculo);
    public List<DataMap> listarGruposDisciplinas(String codCurso, String codTurno, String codCurriculo);
    public List<DataMap> listarAnosLetivosSecretaria();
    public List<DataMap> listarPeriodosLetivosSecretaria(Short ano);
    public List<DataMap> buscaUnidadesEnsinoSecretaria(String codUnidadeEnsino, String nomeUnidadeEnsino);
    public List<DataMap> buscaCursosSecretaria(String codCurso, String nomeCurso, String codFaculdade, String ativos);
    public List<DataMap> listarSeriesSecretaria(String codCurso, String codTurno, String codCurriculo);
    public List<DataMap> listarGruposDisciplinasSecretaria(String codCurso, String codTurno, String codCurriculo);
}
