/*
 * Service contract for Ly_habilitacoes rows, adding a listing by course to the generic DAO
 * operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_habilitacoes;

public interface ServicoHabilitacoesDAO extends IServicoDAO<Ly_habilitacoes> {

	List<Ly_habilitacoes> listarHabilitacoesPorCurso(String curso, QueryAttributes queryAttributes);

}
