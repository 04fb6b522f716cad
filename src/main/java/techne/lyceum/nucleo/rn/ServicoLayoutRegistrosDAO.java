/*
 * Contract for LY_LAYOUT_REGISTROS services: the generic DAO operations plus a listing by layout.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_layout_registros;

public interface ServicoLayoutRegistrosDAO extends IServicoDAO<Ly_layout_registros> {

	List<Ly_layout_registros> listar(String layout);

}
