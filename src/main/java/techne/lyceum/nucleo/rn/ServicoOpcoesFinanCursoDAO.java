/*
 * Service contract for links between financial options and courses (Ly_opcoes_finan_curso), with a
 * filtered listing.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_curso;

public interface ServicoOpcoesFinanCursoDAO extends IServicoDAO<Ly_opcoes_finan_curso>{
    List<Ly_opcoes_finan_curso> listarCursoOpcoesFinan(String opcao, String faculdade, String curso);
}
