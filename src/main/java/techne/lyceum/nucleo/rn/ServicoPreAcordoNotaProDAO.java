/*
 * Contract for Ly_pre_acordo_notapro persistence: the inherited IServicoDAO operations plus
 * listing by pre-agreement code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_notapro;

public interface ServicoPreAcordoNotaProDAO extends IServicoDAO<Ly_pre_acordo_notapro> {

	List<Ly_pre_acordo_notapro> listar(Long preAcordo);
}
