package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;

/**
 * DAO for Ly_pre_matricula rows, built on the generic IServicoDAO operations.
 */
public interface ServicoPreMatriculaDAO extends IServicoDAO<Ly_pre_matricula> {

	List<Ly_pre_matricula> listar(String aluno);

	List<Ly_pre_matricula> listar(String aluno, Short ano, Byte semestre, Boolean ensinoBasico, Boolean carregarAulas);

	/**
	 * Long positional list of filters and Boolean inclusion flags. Adjacent parameters share
	 * types, so order mistakes are not caught at compile time.
	 */
	List<DataMap> listarAlunosEmListaEsperaDaPreMatricula(String curso, String curriculo, String turno,
			Short ano, Short semestre, Byte serie, String disciplina, String subDisciplina1, String subDisciplina2, String subDisciplina3,
			String gradeId, String grupo, String faculdade, String uf, String ordem, String finalidade,
			Boolean incluirCancelados, Boolean incluirNaoAtivos, Boolean incluirInativos, Boolean incluirEspeciais, Boolean incluirDispensados,
			Boolean incluirTransferidos);

	void alocarAlunosDaPreMatricula(List<String> alunos, String curso, String curriculo, String turno, Short ano, Short semestre, Byte serie, String disciplina,
									String subdisciplina, String subsubdisciplina);

	boolean verificaSeAlunoEstaEmListaEspera(String aluno);

	String converteOrdemListaEsperaEmColuna(String ordem, Boolean tipoOrdem, Boolean ordemGrupo);

	/**
	 * Returns a primitive long, while obterQtdeTotalVagasDaSerie returns a boxed Long. Only the
	 * vacancy total can come back null.
	 */
	long obterQtdeAlunosPreMatriculadosDoPeriodo(Boolean carregarAlunosNaoAtivos, String curso, String curriculo, String turno, Short ano, Short semestre, Byte serie, String disciplina, String turma, String subturma);

	Long obterQtdeTotalVagasDaSerie(String curso, String curriculo, String turno, Short ano, Short semestre, Byte serie, String disciplina, String turma);

	void atualizarDataMatriculaDoAluno(Short ano, Byte semestre, String aluno, String disciplina);

	Ly_pre_matricula obterPreMatriculaSemChave(String aluno, String disciplina, Short ano, Byte semestre, String turma);

	boolean existePreMatriculaLancDeb(String aluno);

	/**
	 * Identifies the row by a debit posting id, where obterPreMatriculaSemChave uses a class code
	 * instead.
	 */
	Ly_pre_matricula obterPreMatricula(String aluno, String disciplina, Short ano, Byte semestre, Long lancamentoDebitoId);


}
