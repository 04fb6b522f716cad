/*
 * Declares a lookup of one event-account record by budget year and event number.
 */
package techne.lyceum.argyros.nucleo.rn.dao;

import techne.data.IServicoDAO;
import techne.lyceum.argyros.nucleo.tabela.Ay_evconta;

public interface ServicoEvcontaDAO extends IServicoDAO<Ay_evconta> {
	public Ay_evconta buscarEvContaPorAnoEvento(Integer ano, Integer evento);
}
