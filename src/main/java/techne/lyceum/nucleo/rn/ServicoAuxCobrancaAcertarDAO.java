/*
 * Data-access contract for Ly_aux_cobranca_acertar with no operations beyond IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aux_cobranca_acertar;

public interface ServicoAuxCobrancaAcertarDAO extends IServicoDAO<Ly_aux_cobranca_acertar> {}
