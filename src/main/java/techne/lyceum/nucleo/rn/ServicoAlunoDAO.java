package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;

/**
 * Data access for Ly_aluno. Beyond the base IServicoDAO operations, it adds lookups by student or
 * by person and course, enrolment, roll-number generation and status checks.
 */
public interface ServicoAlunoDAO extends IServicoDAO<Ly_aluno> {

    Ly_aluno obterAluno(String aluno);

    Ly_aluno obterAluno(String pessoa, String curso);

    List<Ly_aluno> listarAlunosDaPessoa(String pessoa);

    Ly_aluno novoIngresso(Ly_aluno aluno, boolean gerarMatricula, boolean validarDocumentos);

    Long geraNumChamada(String curso, Short serie, String turma);

    void validaSeAlunoEstaAtivo(String aluno);

    void verificarDocumentosEntregues(String aluno, String curso);

    boolean isAluno(String pessoa, String cursoDestino);
    
    List<Ly_aluno> listarAlunosConcluidos(String loginUsuario, String perfil);

    List<Ly_aluno> listarAlunoUnidadeEnsino(String unidade, String curso, String turno);
    
    public boolean existeAlunoCursoPessoa(String pessoa, String curso, String alunoCursoPessoa, Long tipoConsultaMatr);

}
