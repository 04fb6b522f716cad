package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_oferta;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_pre_matriculaId;

/**
 * Pre-enrollment operations. Most listings return DataMap rows instead of entities, so callers
 * read values by column key.
 */
public interface ServicoPreMatricula {

	List<DataMap> listarPreMatricula(String aluno, boolean ativo);

	List<DataMap> listarAlunosPreMatriculadosDoDocenteOrientadorELider(String docente, String supervisionado);

	List<DataMap> listarDisciplinasPreMatriculadas(String aluno);

	List<DataMap> listarDisciplinasPreMatriculadasDeEnsinoBasico(String aluno);

	void alterarPreMatricula(Character ativo, String aluno, Ly_pre_matriculaId idPreMatricula);

	void removerPreMatriculaSemChave(String aluno, Short ano, Byte periodo, String disciplina);

	void preMatriculaUpdate(Ly_pre_matricula preMatricula, Ly_pre_matricula dadosTela, boolean ensinoBasico);

	void preMatriculaInsert(Ly_pre_matricula preMatricula, boolean ensinoBasico);

	void preMatriculaUpdateEnturmacao(Ly_pre_matricula preMatricula, Ly_pre_matricula dadosTela);

	void preMatriculaExclusao(Ly_pre_matricula preMatricula);

	void verificarERemoverDividaAvulsaDaPreMatricula(String aluno, Short ano, Byte semestre, String disciplina);

	void removerAsPreMatriculasDoAlunoNoEncerramento(String aluno, Boolean ativo, String periodoLetivoInvertido);

	List<DataMap> listarNumerosDeCreditosDasPreMatriculas(String aluno);

	/**
	 * Overload that takes the period as Short, while the other form and most methods here take it
	 * as Byte, so the argument types choose the overload.
	 */
	void preMatricularAlunoEnsinoBasico(String aluno, String turma, Short ano, Short periodo, Byte serie,
			boolean podeAlterarMatGradeCasoNaoHajaPreMat);

	void removerPreMatriculasAlunoEnsinoBasico(String aluno, Short ano, Byte periodo);

	void preMatriculaSemVagaInsert(Ly_pre_matricula preMatricula, boolean ensinoBasico);

	void inserirPreMatriculaParaDisciplinasAssociadas(Ly_opcoes_oferta disciplinaAssociada, Ly_oferta_curso oferta,
			String aluno, Boolean incluirCancelados, Boolean ensinoBasico);

	void preMatriculaInsertMaisParametros(Ly_pre_matricula preMatricula, boolean ensinoBasico, boolean naoVerificarVagas);

	/**
	 * Takes two years, ano and ano2, plus a Byte period. Several neighbouring parameters share the
	 * String type, so a swapped argument still compiles.
	 */
	void preMatricularAlunoEnsinoBasico(String aluno, String curso, String turno, Short ano, String disciplina, String turma,
						   String curriculo, Short ano2, Byte periodo);

}
