/*
 * User data-access contract: fetch a user as a map, insert and update users, list sectors and
 * systems, and check for or remove a user's connection.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_usuario;

public interface ServicoUsuarioDAO extends IServicoDAO<Hd_usuario>{

	DataMap listarUsuario(String usuario);

	Hd_usuario incluirUsuario(Hd_usuario entidade);

	Hd_usuario alterarUsuario(Hd_usuario entidadeVelha, Hd_usuario entidadeNova);

	List<DataMap> listarSetores();

	List<DataMap> listarSistemas();
	
	boolean existeConexao(String usuario);
	
	void removeConexao(String usuario);
}
