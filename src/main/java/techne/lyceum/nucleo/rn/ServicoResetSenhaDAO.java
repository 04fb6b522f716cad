/*
 * Declares the DAO contract for Ly_reset_senha with nothing beyond IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_reset_senha;

public interface ServicoResetSenhaDAO extends IServicoDAO<Ly_reset_senha> {

}
