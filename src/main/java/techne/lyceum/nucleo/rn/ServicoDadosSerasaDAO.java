/*
 * Declares the DAO contract for its entity type and adds a listing that can be filtered by
 * unidadeEns.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_dados_serasa;

public interface ServicoDadosSerasaDAO extends IServicoDAO<Ly_dados_serasa> {

	public List<Ly_dados_serasa> listar(String unidadeEns);

}
