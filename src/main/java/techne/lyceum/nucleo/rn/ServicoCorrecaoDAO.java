/*
 * Declares the DAO for Ly_correcao, adding a listing of monetary correction indices.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_correcao;

public interface ServicoCorrecaoDAO extends IServicoDAO<Ly_correcao> {
	
	List<Ly_correcao> listarIndicesCorrecaoMonetaria();
}
