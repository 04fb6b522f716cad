/*
 * Declares the Ly_doenca DAO contract, adding a full listing to IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_doenca;

public interface ServicoDoencaDAO extends IServicoDAO<Ly_doenca> {
	/**
	 * Listar doença
	 */
	List<Ly_doenca> listar();
}
