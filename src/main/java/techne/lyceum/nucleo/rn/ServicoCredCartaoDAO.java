/*
 * Declares the DAO for Ly_cred_cartao with only the inherited IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_cred_cartao;

public interface ServicoCredCartaoDAO extends IServicoDAO<Ly_cred_cartao> {
}
