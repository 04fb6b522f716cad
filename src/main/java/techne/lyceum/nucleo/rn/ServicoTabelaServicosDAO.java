package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;

/**
 * Service for Ly_tabela_servicos. The listar and obter methods come in pairs, and the
 * $pagamentoPreExecucao versions are documented as limited to services with payment before
 * execution.
 */
public interface ServicoTabelaServicosDAO extends IServicoDAO<Ly_tabela_servicos> {


	/**
	 * Retorna o servico de Ly_tabela_servicos do tipo informado
	 * 
	 * @return Servico
	 */
	Ly_tabela_servicos listar(String tipo);

	/**
	 * Retorna a lista de todos os servicos em Ly_tabela_servicos
	 * 
	 * @return Lista de servicos
	 */
	List<Ly_tabela_servicos> listar();

	/**
	 * Retorna a lista de servicos em Ly_tabela_servicos com pagamento pre-execucao
	 * 
	 * @return Lista de servicos
	 */
	List<Ly_tabela_servicos> listar$pagamentoPreExecucao();


	/**
	 * Retorna os valores da tabela de serviços Ly_tabela_servicos
	 * 
	 * @return
	 */
	Ly_tabela_servicos obter(String servico);
	
	/**
	 * Retorna os valores da tabela de serviços Ly_tabela_servicos com pagamento pre-execucao
	 * 
	 * @return
	 */
	Ly_tabela_servicos obter$pagamentoPreExecucao(String servico);
	
	/***
	 * Lista todos os tipos de serviços
	 * 
	 * @return
	 */
	List<DataMap> listarTipoServicos();

	/**
	 * Retorna a lista de servicos nao solicitaveis em Ly_tabela_servicos
	 * 
	 * @return Lista de servicos
	 */
	List<Ly_tabela_servicos> listarNaoSolicitavel();


}
