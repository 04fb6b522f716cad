/*
 * DAO contract for Ly_portaria entities that adds nothing to the generic IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_portaria;

public interface ServicoPortariaDAO extends IServicoDAO<Ly_portaria>
{
}
