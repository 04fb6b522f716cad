/*
 * Service contract for LY_LISTA_ESPERA_OFERTA rows, with only the generic DAO operations.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_lista_espera_oferta;

public interface ServicoListaEsperaOfertaDAO extends IServicoDAO<Ly_lista_espera_oferta> {
}
