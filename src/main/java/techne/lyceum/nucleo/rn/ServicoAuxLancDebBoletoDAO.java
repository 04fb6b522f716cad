/*
 * Declares the generic data-access contract for Ly_aux_lanc_deb_boleto and adds no operations of
 * its own.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aux_lanc_deb_boleto;

public interface ServicoAuxLancDebBoletoDAO extends IServicoDAO<Ly_aux_lanc_deb_boleto> {

}
