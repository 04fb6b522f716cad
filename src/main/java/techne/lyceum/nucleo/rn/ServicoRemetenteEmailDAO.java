/*
 * DAO contract for sender e-mail records, with one listing of all and one by usuario.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_remetente_email;

public interface ServicoRemetenteEmailDAO extends IServicoDAO<Ly_remetente_email> {
	List<Ly_remetente_email> listar();

	List<Ly_remetente_email> listar(String usuario);
	
}
