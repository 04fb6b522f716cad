/*
 * Declares Ly_config_clisitef persistence, adding listar for every configuration row.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_config_clisitef;

public interface ServicoConfigClisitefDAO extends IServicoDAO<Ly_config_clisitef> {

	List<Ly_config_clisitef> listar();

}
