/*
 * Contract for LY_LAYOUT_REGISTROS_RPS services: the generic DAO operations plus listing records
 * by layout.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_layout_registros_rps;

public interface ServicoLayoutRegistrosRpsDAO extends
		IServicoDAO<Ly_layout_registros_rps> {

	List<Ly_layout_registros_rps> listar(String layout);

}
