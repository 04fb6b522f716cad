/*
 * Declares the service for LY_EVENTO rows, adding a plain listing to the generic DAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_evento;

public interface ServicoEventoDAO extends IServicoDAO<Ly_evento>{

	/**
	 * Retorna uma lista de LY_EVENTO 
	 */
	public List<Ly_evento> listar();

}
