/*
 * Contract for pre-agreement items: the inherited IServicoDAO operations plus listing the items of
 * one pre-agreement.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_item;

public interface ServicoPreAcordoItemDAO extends IServicoDAO<Ly_pre_acordo_item> {

	List<Ly_pre_acordo_item> listar(Long preAcordo);
}
