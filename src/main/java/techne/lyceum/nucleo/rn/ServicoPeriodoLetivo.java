/*
 * Declares the academic-period operations used elsewhere in the program. Most return DataMap rows
 * of years, periods or subperiods, filtered by year, period, grade id, course, discipline, class
 * or a date range. Others look up the current year and period, return the full Ly_periodo_letivo
 * entity, or return description strings.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;

public interface ServicoPeriodoLetivo {

	List<DataMap> listarSubperiodosLetivos(Short ano, Byte periodo);

	List<DataMap> listarAnosLetivos();
	
	int AnoAtual();
	
	List<DataMap> listarPeriodosLetivos(Short ano);
	
	List<DataMap> listarPeriodosLetivosApenasCodigos(Short ano);

	List<DataMap> listarAnoEPeriodoLetivos();

	Boolean verificarExistePeriodoLetivo(Short ano, Byte periodo);

	/**
	 * Unlike most methods here, this returns the full entity rather than DataMap rows.
	 */
	Ly_periodo_letivo obterDadosDoPeriodoLetivo(Short ano, Byte periodo);

	DataMap obterDataInicioEFimPeriodoLetivo(Short ano, Byte semestre);
	
	/**
	 * These three methods narrow step by step: years, then periods within a year, then subperiods
	 * within a year and period, each with the same unit, course, discipline, class and ativo
	 * filters.
	 */
	public List<DataMap> listarAnoPorCursoAtivo(String unidade_ensino, String curso, String disciplina, String turma, 
			String ativo);
	
	public List<DataMap> listarPeriodoPorCursoAtivo(String unidade_ensino, String curso, String disciplina, String turma, Short ano,
			String ativo);
	
	public List<DataMap> listarSubperiodoTurmaGrade(String unidade_ensino, String curso, String disciplina, String turma, Short ano, 
			Byte periodo, String ativo);

	public List<DataMap> obterListaSubPeriodosRelatorio();

	DataMap listarDadosSubperiodo(Short ano, Byte periodo, Byte subperiodo);

	/**
	 * The current year and period come from separate calls, so a caller that needs both makes two
	 * calls.
	 */
	Short obterAnoDoPeriodosLetivosCorrente();
	
	Byte obterPeriodoDoPeriodosLetivosCorrente();
	
	List<DataMap> listarAnoPorData(Date dataInicio, Date dataFim);

	List<DataMap> listarPeriodosPorData(Date dataInicio, Date dataFim, Short ano);

	String obterDescricaoDoSuperiodoLetivo(Short ano, Byte periodo, Byte subperiodo);

	/**
	 * Takes a grade id in place of year and period.
	 */
	String obterDescricaoDoSuperiodoLetivoDaTurmaSerie(Long gradeId, Byte subperiodo);

	List<DataMap> listarSubperiodosParaDropdown(Short ano, Byte periodo, Long gradeId);

	List<DataMap> listarAnosLetivosSecretaria();

	List<DataMap> listarPeriodosLetivosSecretaria(Short ano);

	String obterCodigoDescricaoDoPeriodoLetivo(Short ano, Byte periodo);
}
