package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_param_configuracao;

/** Interface para o serviço de Ly_param_configuracao. */
public interface ServicoParamConfiguracaoDAO extends IServicoDAO<Ly_param_configuracao> {

	/**
	 * Inseri valor texto ly_param_configuracao
	 * 
	 * @param configuracao
	 *            ly_param_configuracao
	 */
	void inserirValorTexto(DataMap configuracao);

	/**
	 * Busca o parâmetro pela chave e nome.
	 * 
	 * @param chave
	 *            a chave
	 * @param nome
	 *            o nome
	 * @return o parâmetro encontrado ou um mapa vazio
	 */
	DataMap buscaParamFies(String chave, String nome);

	/**
	 * Lista os parâmetros da chave.
	 * 
	 * @param chave
	 *            a chave
	 * @return os parâmetros
	 */
	List<DataMap> listarParamFies(String chave);

	/**
	 * Obtém o parâmetro pelo nome e chave.
	 * 
	 * @param nome
	 *            o nome
	 * @param chave
	 *            a chave
	 * @return o parâmetro
	 */
	Ly_param_configuracao obter(String nome, Long chave);

	/**
	 * Obtém o parâmetro de uma configuração geral.
	 * 
	 * @param configuracao
	 *            a configuração geral
	 * @param nome
	 *            o nome do parâmetro
	 * @return o parâmetro
	 */
	DataMap obterConfiguracao(String configuracao, String nome);

	/**
	 * Lista os parâmetros de uma configuração geral.
	 * 
	 * @param nome
	 *            a configuração geral
	 * @return os parâmetros, ou null se a configuração não existir
	 */
	List<Ly_param_configuracao> listarParametrosConfiguracao(String nome);

}
