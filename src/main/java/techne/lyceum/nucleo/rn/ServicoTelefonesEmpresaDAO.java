package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_telefones_empresa;

/**
 * 
 * Interface de acesso ao serviço de tabela de telefones da empresa
 * 
 */

public interface ServicoTelefonesEmpresaDAO extends IServicoDAO<Ly_telefones_empresa> {

	/**
	 * Lista os telefones da empresa
	 * @return
	 */
	List<Ly_telefones_empresa> listar();
	
	/**
	 * Retorna os telefones de uma empresa
	 * @return Ly_telefones_empresa
	 */
	List<Ly_telefones_empresa> obter(String empresa);


	/**
	 * 
	 * @param entidadeNova
	 * @return Ly_telefones_empresa
	 */
	Ly_telefones_empresa incluirNaMao(Ly_telefones_empresa entidadeNova);


}
