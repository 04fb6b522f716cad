/*
 * Service contract for Ly_validacao_matricula records, adding a full ordered listing and a listing
 * filtered by code and description.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_validacao_matricula;

public interface ServicoValidacaoMatriculaDAO
        extends
        IServicoDAO<Ly_validacao_matricula> {

    List<Ly_validacao_matricula> listar();

    List<Ly_validacao_matricula> listar(String validacao, String descricao);
}
