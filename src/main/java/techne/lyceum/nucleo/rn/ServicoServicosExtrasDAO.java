/*
 * Declares the Ly_servicos_extras DAO, adding a listing by an optional student code with
 * QueryAttributes passed to the repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_servicos_extras;

public interface ServicoServicosExtrasDAO extends IServicoDAO<Ly_servicos_extras> {

    List<Ly_servicos_extras> listar(String aluno, final QueryAttributes queryAttributes);

}
