/*
 * Contract for Ly_alergia rows: the generic IServicoDAO operations plus a full listing.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_alergia;

public abstract interface ServicoAlergiaDAO extends IServicoDAO<Ly_alergia> {


	public abstract List<Ly_alergia> listar();
}
