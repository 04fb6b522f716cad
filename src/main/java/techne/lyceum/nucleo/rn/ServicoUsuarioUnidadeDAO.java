/*
 * Declares lookup of one user-unit link and listing of a user's units, besides the generic DAO
 * operations for Ly_usuario_unidade.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_usuario_unidade;

public interface ServicoUsuarioUnidadeDAO extends IServicoDAO<Ly_usuario_unidade> {
	
	public Ly_usuario_unidade obtemUsuarioUnidade(String usuario, String faculdade);
	
	public List<DataMap> listarUsuarioUnidade(String usuario);

}
