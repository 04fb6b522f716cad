/*
 * Service contract for Ly_valida_prova records, with only the inherited IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_valida_prova;

public interface ServicoValidaProvaDAO
        extends
        IServicoDAO<Ly_valida_prova> {

}
