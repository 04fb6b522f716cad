/*
 * Contract for LY_LAYOUT_RPS services: the generic DAO operations, a full listing and a single
 * lookup by layout.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_layout_rps;

public interface ServicoLayoutRpsDAO extends IServicoDAO<Ly_layout_rps> {

	List<Ly_layout_rps> listar();

	Ly_layout_rps obter(String layout);

}
