/*
 * Typed DAO contract for Ly_conceito_resposta, adding nothing beyond IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_conceito_resposta;

public interface ServicoConceitoRespostaDAO extends IServicoDAO<Ly_conceito_resposta> {
}
