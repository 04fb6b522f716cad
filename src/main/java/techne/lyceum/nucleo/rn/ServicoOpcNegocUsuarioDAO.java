package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opc_negoc_usuario;

/** 
 * Interface de serviço da tabela que relaciona os usuário com as opções de negociação: LY_opc_negoc_usuario 
 */
public interface ServicoOpcNegocUsuarioDAO extends IServicoDAO<Ly_opc_negoc_usuario> {

	/**
	 * Lista os usuário com opções de negociação. 
	 * @param opcao
	 * @return List<Ly_opc_negoc_usuario>
	 */
	List<Ly_opc_negoc_usuario> listar(Integer opcao);

	/**
	 * Lista os usuário que não possuem opção de negociação na opção informada.
	 * @param usuario
	 * @param nomeUsuario
	 * @param opcao
	 * @return List<DataMap>
	 */
	List<DataMap> listarUsuarios(String usuario, String nomeUsuario, Integer opcao);
}
