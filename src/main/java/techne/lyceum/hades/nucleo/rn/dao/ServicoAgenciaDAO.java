/*
 * Declares agency data access: the generic IServicoDAO operations for Hd_agencia plus a listing
 * filtered by bank.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_agencia;

public interface ServicoAgenciaDAO extends IServicoDAO<Hd_agencia>
{
	List<Hd_agencia> listar(String banco, QueryAttributes queryAttr);
}
