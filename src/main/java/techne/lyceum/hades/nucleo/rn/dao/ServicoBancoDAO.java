/*
 * Declares bank data access: the generic IServicoDAO operations for Hd_banco plus a listing
 * filtered by code and name.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_banco;

public interface ServicoBancoDAO extends IServicoDAO<Hd_banco>
{
	List<Hd_banco> listar(String banco, String nomeBanco, QueryAttributes queryAttr);
}
