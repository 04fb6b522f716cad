/*
 * Contract for pre-agreement cheques: the inherited IServicoDAO operations plus validated batch
 * insertion and listing by pre-agreement code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_cheques;
import techne.lyceum.nucleo.td.PagamentoCobrancaChequeTD;

public interface ServicoPreAcordoChequesDAO extends IServicoDAO<Ly_pre_acordo_cheques> {

	void insereChequesPreAcordo(List<PagamentoCobrancaChequeTD> cheques, Long preAcordo);
	List<Ly_pre_acordo_cheques> listar(Long preAcordo);
}
