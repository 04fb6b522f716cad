/*
 * Declares listing of user discount ceilings, besides the generic DAO operations for
 * Ly_usuario_desc_conc.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_usuario_desc_conc;

public interface ServicoUsuarioDescConcDAO extends IServicoDAO<Ly_usuario_desc_conc> {

	public List<Ly_usuario_desc_conc> listar();

}
