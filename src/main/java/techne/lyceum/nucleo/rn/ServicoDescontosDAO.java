/*
 * Contract for the LY_DESCONTOS data service: lists discounts, optionally by group, and lists
 * discount types as raw maps.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_descontos;

public interface ServicoDescontosDAO extends IServicoDAO<Ly_descontos> {

	List<Ly_descontos> listarDescontos(String grupoDesconto);
	
	List<DataMap> listarTiposDesconto();

}
