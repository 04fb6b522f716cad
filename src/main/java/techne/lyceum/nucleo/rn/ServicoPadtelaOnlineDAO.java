/*
 * Service contract for Ly_padtela_online rows: the generic IServicoDAO operations plus a listing
 * by sistema.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_padtela_online;

public interface ServicoPadtelaOnlineDAO extends IServicoDAO<Ly_padtela_online>{

	List<Ly_padtela_online> listar(String sistema);
}
