package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 * Operations on grades (turma série) and the lookups used to fill their form fields.
 */
public interface ServicoGradeSerie {
	/**
	 * Returns the id of the grade just created.
	 */
	Long cadastrarGradeSerie(DataMap item);
	void alterarGradeSerie(DataMap item);
	void removerGradeSerie(Long cd);

	/**
	 * Every filter is optional. The last two arguments name the sort column and direction.
	 */
	List<DataMap> listarGradesSerie(Long cd, String cdCurso, String cdCurriculo, String cdSerie, String cdTurno,
			Short nrAno, Short nrSemestre, Byte nrSubperiodo, String dsGrade, Long idUnidade, Date dtInicio, Date dtFim,
			String situacao, Boolean eAtivo, String nrMatriculaCoordenador, String cdUnidadeResponsavel, String cdEixo,
			String cdModalidade, String tipo, List<String> listaCursos, List<String> listaSeries,
			String nomeUltimoCampoOrdenacao, String direcaoUltimoCampoOrdenacao);

	/**
	 * Same listing, with ten additional free-text filters.
	 */
	List<DataMap> listarGradesSerie(Long cd, String cdCurso, String cdCurriculo, String cdSerie, String cdTurno,
			Short nrAno, Short nrSemestre, Byte nrSubperiodo, String dsGrade, Long idUnidade, Date dtInicio, Date dtFim,
			String situacao, Boolean eAtivo, String nrMatriculaCoordenador, String cdUnidadeResponsavel, String cdEixo,
			String cdModalidade, String tipo, List<String> listaCursos, List<String> listaSeries,
			String nomeUltimoCampoOrdenacao, String direcaoUltimoCampoOrdenacao,
			String filtroAdicional1, String filtroAdicional2, String filtroAdicional3, String filtroAdicional4,
			String filtroAdicional5, String filtroAdicional6, String filtroAdicional7, String filtroAdicional8,
			String filtroAdicional9, String filtroAdicional10);

	/**
	 * Verifica se uma grade com determinado ID existe
	 * @param cd
	 * @return true, se existir
	 */
	Boolean existeGradeSerie(Long cd);

	List<DataMap> listarUnidadesFisicas();
	List<DataMap> listarUnidadesResponsaveis();
	List<DataMap> listarDocentes(String nrMatricula, String nome);

	List<DataMap> listarAnos();

	List<DataMap> listarPeriodos(Short nrAno);

	List<DataMap> listarCursos(String cdCurso, String nmCurso);

	List<DataMap> listarTurnos();

	List<DataMap> listarCurriculos(String cdCurso, String cdCurriculo, Short nrAno, Byte nrSemestre);

	List<DataMap> listarSeries();

	/**
	 * Lists classes by course, curriculum, grade, year, period, series, shift, unit and subperiod.
	 */
	List<DataMap> listarTurmas(String cdCurso, String cdCurriculo, Long idGrade, Short nrAno, Byte nrSemestre, String cdSerie, String codigoTurno, String cdUnidade, Short nrSubperiodo);

	/**
	 * Number of pre-enrolled students in the grade.
	 */
	Long obtemTotalAlunosPrematgrade(Long idGrade);

	/**
	 * Whether the grade has a pre-enrollment portfolio for the course and curriculum.
	 */
	Boolean existeCarteiraPrematgrade(Long idGrade, String cdCurso, String cdCurriculo);

	List<DataMap> listarVagasGradeSerie(String cdCurso, String cdCurriculo, String cdSerie, Short nrAno,
			Short nrSemestre, Byte nrSubperiodo, String cdTurno, String cdUnidade, String cdTurma, QueryAttributes atributos);

	/**
	 * Counts current discipline classes, limited to the given discipline codes.
	 */
	Long obtemTotalTurmasDisciplinasVigentesDaGradeSerie(Long cd, List<String> codigosDisciplinas);
	
	Long obterTotalAlunosAtivosDaGradeSerie(Long cd);

	Long obterTotalAlunosMatriculadosDaGradeSerie(Long cd);

	DataMap obtemCamposTurmasDisciplinasVigentesDaGradeSerie(Long cd);
	
	DataMap obtemCamposCursoDaGradeSerie(Long cd);
}
