/*
 * Declares the Ly_acordo_plano_padrao DAO, using only the generic IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_acordo_plano_padrao;

public interface ServicoAcordoPlanoPadraoDAO extends IServicoDAO<Ly_acordo_plano_padrao> {

}
