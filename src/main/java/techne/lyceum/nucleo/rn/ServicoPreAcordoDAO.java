/*
 * Contract for pre-agreement records: the inherited IServicoDAO operations plus a lookup by code.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo;

public interface ServicoPreAcordoDAO extends IServicoDAO<Ly_pre_acordo> {

	public Ly_pre_acordo obter(Long preAcordo);

}
