/*
 * Declares the data-access contract for Ly_pre_matricula, adding to the generic IServicoDAO
 * operations queries by student and period, waiting-list listing and allocation, seat and student
 * counts, and single-record lookups.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;

public interface ServicoPreMatriculaDAO extends IServicoDAO<Ly_pre_matricula> {

	List<Ly_pre_matricula> listar(String aluno);

	List<Ly_pre_matricula> listar(String aluno, Short ano, Byte periodo, Boolean confirmadas, Boolean alocadas);

	/**
	 * Takes six sort keys, each paired with its own crescente flag, the same pair that
	 * converteOrdemListaEsperaEmColuna maps to a String.
	 */
	List<DataMap> listarAlunosEmListaEsperaDaPreMatricula(String codCurso, String codTurno, String codCurriculo,
			Short codSerie, Short ano, Byte periodo, String codDisciplina, String codTurma, String codUnidadeFisica, String codAluno,
			String ordem01, String ordem02, String ordem03, String ordem04, String ordem05, String ordem06,
			Boolean crescente01, Boolean crescente02, Boolean crescente03, Boolean crescente04, Boolean crescente05,
			Boolean crescente06);

	void alocarAlunosDaPreMatricula(List<String> listaAlunos, String codCurso, String codTurno, String codCurriculo, Short codSerie, Short ano, Byte periodo, String codDisciplina,
									String codTurma, String codUnidadeFisica);

	boolean verificaSeAlunoEstaEmListaEspera(String codAluno);

	String converteOrdemListaEsperaEmColuna(String ordem, Boolean crescente, Boolean retornaAlias);

	/**
	 * The student count returns a primitive long while the seat total returns a Long, so callers
	 * of the latter must allow for null.
	 */
	long obterQtdeAlunosPreMatriculadosDoPeriodo(Boolean alocado, String codCurso, String codTurno, String codCurriculo, Short codSerie, Short ano, Byte periodo, String codDisciplina, String codTurma, String codUnidadeFisica);

	Long obterQtdeTotalVagasDaSerie(String codCurso, String codTurno, String codCurriculo, Short codSerie, Short ano, Byte periodo, String codTurma, String codUnidadeFisica);

	void atualizarDataMatriculaDoAluno(Short ano, Byte periodo, String codAluno, String categoriaEnturmacao);

	/**
	 * The two single-record lookups differ in their last key: a class code here, a debit-entry id
	 * in obterPreMatricula.
	 */
	Ly_pre_matricula obterPreMatriculaSemChave(String aluno, String disciplina, Short ano, Byte semestre, String turma);

	boolean existePreMatriculaLancDeb(String curso);

	Ly_pre_matricula obterPreMatricula(String aluno, String disciplina, Short ano, Byte semestre, Long lancamentoDebitoId);


}
