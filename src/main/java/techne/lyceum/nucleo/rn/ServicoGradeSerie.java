/*
 * Declares the business contract for turmas série (grades). It covers create, alter and remove
 * with DataMap payloads and filtered listings in two overloads. It also supplies lookup lists for
 * filter screens, such as units, docentes, years, periods, courses and curricula, plus student,
 * vacancy and turma-disciplina counts for a grade. Most methods return DataMap rows rather than
 * entities.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 * Results are loosely typed DataMap rows, so callers read columns by key.
 */
public interface ServicoGradeSerie {
	Long cadastrarGradeSerie(DataMap item);
	void alterarGradeSerie(DataMap item);
	void removerGradeSerie(Long cd);

	/**
	 * Each parameter is a filter, with the *Like variants presumably for partial matches, and
	 * ordenacao chooses the sort.
	 */
	List<DataMap> listarGradesSerie(Long cd, String grade, String curso, String turno, String curriculo,
			Short serie, Short ano, Byte semestre, String unidadeResponsavel, Long coordenador, Date dtInicio, Date dtFim,
			String situacaoTurma, Boolean temHorario, String gradeLike, String curriculoLike, String unidadeResponsavelLike,
			String unidadeFisicaLike, String dependencia, List<String> gruposCurso, List<String> situacoesTurma,
			String tipoUnidadeEnsino, String ordenacao);

	/**
	 * Same filters as the overload above plus the ten extra string arguments fl1 to fl10.
	 */
	List<DataMap> listarGradesSerie(Long cd, String grade, String curso, String turno, String curriculo,
			Short serie, Short ano, Byte semestre, String unidadeResponsavel, Long coordenador, Date dtInicio, Date dtFim,
			String situacaoTurma, Boolean temHorario, String gradeLike, String curriculoLike, String unidadeResponsavelLike,
			String unidadeFisicaLike, String dependencia, List<String> gruposCurso, List<String> situacoesTurma,
			String tipoUnidadeEnsino, String ordenacao,
			String fl1, String fl2, String fl3, String fl4,
			String fl5, String fl6, String fl7, String fl8,
			String fl9, String fl10);

	/**
	 * Verifica se uma grade com determinado ID existe
	 * @param cd
	 * @return true, se existir
	 */
	Boolean existeGradeSerie(Long cd);

	List<DataMap> listarUnidadesFisicas();
	List<DataMap> listarUnidadesResponsaveis();
	List<DataMap> listarDocentes(String unidadeEns, String unidadeFis);

	List<DataMap> listarAnos();

	/**
	 * Periods are listed for one given year.
	 */
	List<DataMap> listarPeriodos(Short ano);

	List<DataMap> listarCursos(String unidadeEns, String unidadeFis);

	List<DataMap> listarTurnos();

	List<DataMap> listarCurriculos(String unidadeEns, String unidadeFis, Short ano, Byte periodo);

	List<DataMap> listarSeries();

	List<DataMap> listarTurmas(String unidadeEns, String unidadeFis, Long docente, Short ano, Byte periodo, String curso, String turno, String curriculo, Short serie);

	/**
	 * Counts come per grade ID, with separate methods for prematgrade, active and enrolled
	 * students.
	 */
	Long obtemTotalAlunosPrematgrade(Long idGrade);

	Boolean existeCarteiraPrematgrade(Long idGrade, String aluno, String numCarteira);

	List<DataMap> listarVagasGradeSerie(String curso, String turno, String curriculo, Short serie,
			Short ano, Byte semestre, String grade, String unidadeEns, String unidadeFis, QueryAttributes atributos);

	/**
	 * The count is restricted to the given discipline codes.
	 */
	Long obtemTotalTurmasDisciplinasVigentesDaGradeSerie(Long cd, List<String> codigosDisciplinas);
	
	Long obterTotalAlunosAtivosDaGradeSerie(Long cd);

	Long obterTotalAlunosMatriculadosDaGradeSerie(Long cd);

	DataMap obtemCamposTurmasDisciplinasVigentesDaGradeSerie(Long cd);
	
	DataMap obtemCamposCursoDaGradeSerie(Long cd);
}
