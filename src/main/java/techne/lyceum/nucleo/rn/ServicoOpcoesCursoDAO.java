/*
 * Service contract for course-specific options (Ly_opcoes_curso): adds listing, all or by key, to
 * the generic DAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_curso;

public interface ServicoOpcoesCursoDAO extends IServicoDAO<Ly_opcoes_curso> {

    List<Ly_opcoes_curso> listar();
    
    List<Ly_opcoes_curso> listar(Integer chave);

}
