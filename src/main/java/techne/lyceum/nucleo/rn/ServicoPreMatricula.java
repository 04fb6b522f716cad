/*
 * Declares the pre-enrollment business operations: listing a student's pre-enrollments, subjects
 * and credit counts, inserting, updating, enrolling and excluding Ly_pre_matricula records,
 * removing a student's pre-enrollments for a course, and handling basic-education pre-enrollment
 * by class and period. Listing methods return generic DataMap rows rather than entity objects, and
 * several operations take a basic-education flag.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_oferta;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_pre_matriculaId;

public interface ServicoPreMatricula {

	List<DataMap> listarPreMatricula(String codAluno, boolean ensinoBasico);

	List<DataMap> listarAlunosPreMatriculadosDoDocenteOrientadorELider(String codDocente, String areaConcentracaoDocente);

	List<DataMap> listarDisciplinasPreMatriculadas(String codAluno);

	List<DataMap> listarDisciplinasPreMatriculadasDeEnsinoBasico(String codAluno);

	void alterarPreMatricula(Character confirmacao, String obs, Ly_pre_matriculaId idPreMatricula);

	void removerPreMatriculaSemChave(String disciplina, Short ano, Byte semestre, String aluno);

	void preMatriculaUpdate(Ly_pre_matricula preMatricula, Ly_pre_matricula dadosTela, boolean ensinoBasico);

	void preMatriculaInsert(Ly_pre_matricula preMatricula, boolean ensbas);

	void preMatriculaUpdateEnturmacao(Ly_pre_matricula preMatricula, Ly_pre_matricula dadosTela);

	void preMatriculaExclusao(Ly_pre_matricula preMatricula);

	void verificarERemoverDividaAvulsaDaPreMatricula(String codAluno, Short ano, Byte periodo, String codCurso);

	void removerAsPreMatriculasDoAlunoNoEncerramento(String codAluno, Boolean ensinoBasico, String codCurso);

	List<DataMap> listarNumerosDeCreditosDasPreMatriculas(String codAluno);

	/**
	 * One overload takes a preferred class, a grade level and a waiting-list flag; the other,
	 * declared last, takes course, shift, curriculum, subject and class codes plus two year
	 * values.
	 */
	void preMatricularAlunoEnsinoBasico(String aluno, String turmaPref, Short serie, Short ano, Byte periodo,
			boolean listaDeEspera);

	void removerPreMatriculasAlunoEnsinoBasico(String aluno, Short ano, Byte periodo);

	void preMatriculaSemVagaInsert(Ly_pre_matricula preMatricula, boolean ensbas);

	void inserirPreMatriculaParaDisciplinasAssociadas(Ly_opcoes_oferta opcoesOferta, Ly_oferta_curso ofertaCurso,
			String aluno, Boolean cobrancaSeparada, Boolean alocado);

	/**
	 * Extends the insert signature with a vervagas flag alongside the basic-education flag.
	 */
	void preMatriculaInsertMaisParametros(Ly_pre_matricula preMatricula, boolean ensbas, boolean vervagas);

	void preMatricularAlunoEnsinoBasico(String aluno, String curso, String turno, Short ano, String disciplina, String turma,
						   String curriculo, Short ano2, Byte periodo);

}
