/*
 * Declares the DAO contract for card-operator links and adds a listing with descriptions.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_cartao_operadoras;

public interface ServicoCartaoOperadorasDAO extends IServicoDAO<Ly_cartao_operadoras> {

	public List<Ly_cartao_operadoras> listar();

}
