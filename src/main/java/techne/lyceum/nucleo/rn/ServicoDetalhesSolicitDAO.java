/*
 * Data-service contract for Ly_detalhes_solicit with nothing beyond IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_detalhes_solicit;

public interface ServicoDetalhesSolicitDAO extends IServicoDAO<Ly_detalhes_solicit> {

}
