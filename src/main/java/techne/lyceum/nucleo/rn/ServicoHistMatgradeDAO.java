/*
 * Data-access contract for LY_HIST_MATGRADE rows, with only the inherited operations.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_hist_matgrade;

public interface ServicoHistMatgradeDAO extends IServicoDAO<Ly_hist_matgrade> {

}
