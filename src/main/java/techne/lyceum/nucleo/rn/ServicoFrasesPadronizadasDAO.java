/*
 * Contract for listing all standardized phrases.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_frases_padronizadas;

public interface ServicoFrasesPadronizadasDAO extends IServicoDAO<Ly_frases_padronizadas> {

    public List<Ly_frases_padronizadas> listar();
}
