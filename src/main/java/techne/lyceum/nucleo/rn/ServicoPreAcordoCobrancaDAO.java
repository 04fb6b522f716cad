/*
 * Contract for pre-agreement charges: the inherited IServicoDAO operations plus two readers by
 * pre-agreement code, one returning maps and one returning typed objects.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_cobranca;

public interface ServicoPreAcordoCobrancaDAO extends IServicoDAO<Ly_pre_acordo_cobranca> {

	List<DataMap> listar(Long codPreAcordo);
	List<Ly_pre_acordo_cobranca> listarCobrancas(Long preAcordo);

}
