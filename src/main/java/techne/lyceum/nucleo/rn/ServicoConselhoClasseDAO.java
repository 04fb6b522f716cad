/*
 * Service contract for Ly_conselho_classe rows, adding one full listing to IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_conselho_classe;

public interface ServicoConselhoClasseDAO extends IServicoDAO<Ly_conselho_classe> {

	public List<Ly_conselho_classe> listar();

}
