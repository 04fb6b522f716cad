package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.td.TurmaCursoCoordenadorTD;

/**
 * Persistence of Ly_grade_serie plus the copying of evaluation criteria between grades,
 * disciplines and classes.
 */
public interface ServicoGradeSerieDAO extends IServicoDAO<Ly_grade_serie> {
	Ly_grade_serie obterGradeSerieSecretaria(Long idTurmaSerie);

	List<DataMap> listarTurmasDaGradeSerieSecretariaParaHorarios(Long idGradeSerie,String apresentarInativas);

	List<DataMap> listarTurmasDisciplinasDaGradeSerie(Long gradeId);

	List<DataMap> listarTurmaGradeDaGradeSerieETurma(Short ano, Byte periodo, String curso, String curriculo,
			String serie, Short subperiodo, String turma);

	/**
	 * Copies the grade's evaluation criteria to one discipline and class in the given year and
	 * period.
	 */
	void copiarCriteriosAvaliacaoDaGradeSerieNaTurmaDisciplina(Long gradeId, Short ano, Byte periodo,
			String codDisciplina, String codTurma);

	/**
	 * Copies one discipline's criteria into the grade.
	 */
	void copiarCriteriosAvaliacaoDaDisciplinaNaGradeSerie(Long gradeId, String disciplina);

	/**
	 * Copies criteria from the source grade to the target grade.
	 */
	void copiarCriteriosAvaliacaoDaGradeSerieOrigemNaGradeSerieDestino(Long gradeSerieOrigem, Long gradeSerieDestino);

	Ly_grade_serie obterGradeSeriePorCursoCurrSerieAnoPerGrade(String curso, String curr, Short serie, Short ano,
			Byte per, String grade);

	/**
	 * Checks the natural key of course, curriculum, series, year, semester, subperiod and shift.
	 */
	boolean existeGradeSeriePorChaveUnica(String curso, String curr, String serie, Short ano, Short nrSemestre,
			Byte nrSubperiodo, String turno);

	List<DataMap> listarTurmasCursoCoordenador(TurmaCursoCoordenadorTD turmaCursoCoordenadorTD);

	Ly_grade_serie obterGradeSerieTurma(String curso, String curriculo, String serie, String turma, Short ano);

	/**
	 * Like obterGradeSerieTurma, but restricted to a discipline for electives.
	 */
	Ly_grade_serie obterGradeSerieTurmaEletivas(String curso, String curr, String serie, String turma, Short ano, String codDisciplina);

	/**
	 * Busca as grades serie <code>List<Ly_grade_serie></code> de acordo com os parâmetros passados.
	 * @param cdCurso	- Código do Curso.
	 * @param cdCurriculo	- Código do Currículo.
	 * @param cdSerie	- Código da Série.
	 * @param nrAno		- Número do Ano.
	 * @param nrSemestre - Número do Semestre.
	 * @param nrSubperiodo - Número do Subperíodo.
	 * @param cdTurno	- Código do Turno.
	 */
	List<Ly_grade_serie> listarTurmasGradeSerie(String cdCurso, String cdCurriculo, String cdSerie, Short nrAno,
			Byte nrSemestre, Short nrSubperiodo, String cdTurno);
}
