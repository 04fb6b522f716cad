/*
 * Data-access contract for Ly_conceito that adds a listing filtered by group.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_conceito;

public interface ServicoConceitoDAO extends IServicoDAO<Ly_conceito>{

	List<Ly_conceito> listar(String grupo);

}
