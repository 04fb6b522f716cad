/*
 * DAO contract for Ly_email_lote_rel_anexos that adds nothing beyond IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_email_lote_rel_anexos;

public interface ServicoEmailLoteRelAnexosDAO extends IServicoDAO<Ly_email_lote_rel_anexos> {

}
