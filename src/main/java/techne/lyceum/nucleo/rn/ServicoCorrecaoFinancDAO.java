/*
 * Declares the DAO for Ly_correcao_financ, adding a plain listing of its rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_correcao_financ;

public interface ServicoCorrecaoFinancDAO extends IServicoDAO<Ly_correcao_financ> {
	
	List<Ly_correcao_financ> listar();
}
