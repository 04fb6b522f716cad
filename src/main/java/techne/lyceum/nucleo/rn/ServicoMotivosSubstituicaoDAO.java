/*
 * Contract for listing Ly_motivos_substituicao records and fetching one by its code, on top of the
 * generic IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_motivos_substituicao;

public interface ServicoMotivosSubstituicaoDAO extends
IServicoDAO<Ly_motivos_substituicao> {

	List<Ly_motivos_substituicao> listar();

Ly_motivos_substituicao obter(String motivoSubstituicao);

}
