/*
 * Declares the student service contract. It covers looking up Ly_aluno by code or by contest and
 * candidate, listings by person, completion or teaching unit, and enrollment actions such as new
 * entry, call numbers and checks on active status and delivered documents.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;

/**
 * Generic data operations for Ly_aluno come from IServicoDAO.
 */
public interface ServicoAlunoDAO extends IServicoDAO<Ly_aluno> {

    Ly_aluno obterAluno(String aluno);

    Ly_aluno obterAluno(String concurso, String candidato);

    List<Ly_aluno> listarAlunosDaPessoa(String pessoa);

    Ly_aluno novoIngresso(Ly_aluno aluno, boolean copiarHistorico, boolean geraCodAluno);

    Long geraNumChamada(String curso, Short serie, String turmaPref);

    void validaSeAlunoEstaAtivo(String codAluno);

    void verificarDocumentosEntregues(String aluno, String curso);

    boolean isAluno(String candidato, String concurso);
    
    List<Ly_aluno> listarAlunosConcluidos(String loginUsuario, String nomeAluno);

    List<Ly_aluno> listarAlunoUnidadeEnsino(String codAluno, String nomeAluno, String unidEnsino);
    
    public boolean existeAlunoCursoPessoa(String curso, String turno, String curriculo, Long pessoa);

}
