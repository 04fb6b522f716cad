package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno_curso_subsequente;

public interface ServicoAlunoCursoSubsequenteDAO extends IServicoDAO<Ly_aluno_curso_subsequente> {

	/** Método que realiza a listagem de curriculo subsequente e seu SELECT
	 * @param curso
	 * @param turno
	 * @param curriculo
	 * @param ano
	 * @param aluno
	 * @param situacao
	 * @return List<Ly_aluno_curso_subsequente>
	 */
	List<Ly_aluno_curso_subsequente> listar(String curso, String turno, String curriculo, Short ano, String aluno, String situacao);

	/**
	 * Takes curso, turno and curriculo, all String and in that order.
	 */
	List<DataMap> listarCurriculosSubsequentes(String curso, String turno, String curriculo);

	List<DataMap> listarCursosComSequencia(String codCurso, String nomeCurso);

	/**
	 * Filters only by turno, with no curso argument, unlike listarCursosComSequencia.
	 */
	List<DataMap> listarTurnosComSequencia(String turno);

	List<DataMap> listarCurriculosComSequencia(String codCurso, String codTurno);

	/**
	 * Receives the old and new state of a row as separate entities, mirroring validarOperacao in
	 * the other DAOs.
	 */
	void manipularCurriculosSubsequentes(Ly_aluno_curso_subsequente entidadeVelha, Ly_aluno_curso_subsequente entidadeNova);

}
