/*
 * Service contract for Ly_valida_frequencia records, with only the inherited IServicoDAO
 * operations.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_valida_frequencia;

public interface ServicoValidaFrequenciaDAO
        extends
        IServicoDAO<Ly_valida_frequencia> {

}
