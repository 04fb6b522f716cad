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
	Ly_grade_serie obterGradeSerieSecretaria(Long gradeId);

	List<DataMap> listarTurmasDaGradeSerieSecretariaParaHorarios(Long gradeId,String codDisciplina);

	List<DataMap> listarTurmasDisciplinasDaGradeSerie(Long gradeId);

	List<DataMap> listarTurmaGradeDaGradeSerieETurma(Short ano, Byte periodo, String curso, String turno,
			String curriculo, Short serie, String codAluno);

	/**
	 * Copies the grade's evaluation criteria to one discipline and class in the given year and
	 * period.
	 */
	void copiarCriteriosAvaliacaoDaGradeSerieNaTurmaDisciplina(Long gradeId, Short ano, Byte periodo,
			String codDisciplina, String codTurma);

	/**
	 * Copies one discipline's criteria into the grade.
	 */
	void copiarCriteriosAvaliacaoDaDisciplinaNaGradeSerie(Long gradeId, String codDisciplina);

	/**
	 * Copies criteria from the source grade to the target grade.
	 */
	void copiarCriteriosAvaliacaoDaGradeSerieOrigemNaGradeSerieDestino(Long gradeIdOrigem, Long gradeIdDestino);

	Ly_grade_serie obterGradeSeriePorCursoCurrSerieAnoPerGrade(String codCurso, String codCurriculo, Short codSerie, Short ano,
			Byte semestre, String grade);

	/**
	 * Checks the natural key of course, curriculum, series, year, semester, subperiod and shift.
	 */
	boolean existeGradeSeriePorChaveUnica(String codCurso, String codTurno, String codCurriculo, Short codSerie, Short ano,
			Byte semestre, String grade);

	List<DataMap> listarTurmasCursoCoordenador(TurmaCursoCoordenadorTD turmaCursoCoordenadorTD);

	Ly_grade_serie obterGradeSerieTurma(String curso, String turno, String curriculo, String disciplina, Short serie);

	/**
	 * Like obterGradeSerieTurma, but restricted to a discipline for electives.
	 */
	Ly_grade_serie obterGradeSerieTurmaEletivas(String curso, String turno, String curriculo, String disciplina, Short serie, String grupoEletivas);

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
