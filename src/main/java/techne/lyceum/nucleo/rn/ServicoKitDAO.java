/*
 * DAO contract for Ly_kit that adds a full listing and a listing by kit code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_kit;

public interface ServicoKitDAO extends IServicoDAO<Ly_kit>
{
	List<Ly_kit> listar();
	List<Ly_kit> listarKit(String codKit);
}
