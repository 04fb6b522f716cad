/*
 * DAO contract for Ly_itens_solicit_serv, with nothing added to IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_itens_solicit_serv;

public interface ServicoItensSolicitServDAO	extends IServicoDAO<Ly_itens_solicit_serv> {

}
