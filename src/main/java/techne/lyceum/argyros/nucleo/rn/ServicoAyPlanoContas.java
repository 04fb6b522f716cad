package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 * Interface do serviço de plano de contas
 */
public interface ServicoAyPlanoContas {

	/**
	 * Obtém as contas de acordo com o ano indicado
	 * 
	 * @param ano
	 *            ano do plano de contas desejado
	 * @param queryAttributes
	 * 
	 * @return Lista de mapas de plano de contas
	 */
	public List<DataMap> obterContasPorAno(Integer ano, QueryAttributes queryAttributes);

	/**
	 * Obtém a conta de acordo com o ano e o valor do plano de contas
	 * 
	 * @param ano
	 * @param idConta
	 * 
	 * @return Mapa do plano de contas encontrado
	 */
	public List<DataMap> obterContaPorId(Integer ano, Long idConta);

	/**
	 * Filtra os plano de contas de acordo com os atributos passados
	 * 
	 * @param ano
	 * @param idConta
	 * @param queryAttributes
	 * 
	 * @return Lista de mapas de plano de contas
	 */
	public List<DataMap> filtrarContas(Integer ano, Long idConta,
			QueryAttributes queryAttributes);

	/**
	 * Popula o combo box do tipo de saldo
	 * 
	 * @return Lista de mapas do combo box do tipo de saldo
	 */
	public List<DataMap> popularTipoSaldo();

	/**
	 * Insere o plano de contas informado no sistema
	 * 
	 * @param map
	 *            Mapeamento do plano de contas enviado da tela de inserção
	 */
	public void inserirPlanoContas(DataMap map);

	/**
	 * Altera o plano de contas selecionado no sistema
	 * 
	 * @param map
	 *            Mapeamento do plano de contas enviado da tela de edição
	 */
	public void alterarPlanoContas(DataMap map);

	/**
	 * Remove o plano de contas em questão do sistema
	 * 
	 * @param map
	 *            Mapeamento do plano de contas enviado da tela de remoção
	 */
	public void removerPlanoContas(DataMap map);

	/**
	 * Realiza a busca de plano de contas por descrição
	 * 
	 * @param descricao
	 *            Descrição do plano de contas baseado na PK do banco de dados
	 * @param ano
	 *            Ano do plano de contas baseado na PK do banco de dados
	 * @param queryAttributes
	 * 
	 * @return Mapa de PlContas referente a descrição
	 */
	public List<DataMap> buscarPorDescricao(String descricao, Integer ano,
			QueryAttributes queryAttributes);

	/**
	 * Realiza a busca de plano de contas por valor
	 * 
	 * @param valor
	 *            Valor do plano de contas baseado na PK do banco de dados
	 * @param ano
	 *            Ano do plano de contas baseado na PK do banco de dados
	 * 
	 * @return Mapa de PlContas referente ao valor
	 */
	public List<DataMap> buscarPorValor(Long valor, Integer ano);

	/**
	 * Realiza a busca de plano de contas escrituráveis por descrição
	 * 
	 * @param descricao
	 * @param ano
	 * @param queryAttributes
	 * 
	 * @return Lista de mapas de plano de contas
	 */
	public List<DataMap> buscarEscrituraveisPorDescricao(String descricao, Integer ano,
			QueryAttributes queryAttributes);

	/**
	 * Realiza a busca de plano de contas escrituráveis por valor
	 * 
	 * @param valor
	 *            Valor do plano de contas baseado na PK do banco de dados
	 * @param ano
	 *            Ano do plano de contas baseado na PK do banco de dados
	 * 
	 * @return Mapa de PlContas referente ao valor
	 */
	public List<DataMap> buscarEscrituraveisPorValor(Long valor, Integer ano);

	/**
	 * Realiza a cópia do plano de contas
	 * 
	 * @param anoAntigo
	 *            Ano de origem
	 * @param anoAtual
	 *            Ano Atual
	 */
	public void copiarPlanoContas(Integer anoAntigo,
			Integer anoAtual);
	
	/**
	 * Unlike the other lookups in this interface, the year is a Short here, matching the Short key
	 * used to fetch Ay_orcamento in ServicoAyOrcamentoImpl. Callers holding an Integer year must
	 * narrow it before calling. The account number plcontasNo is a Long, as idConta and valor are
	 * in the other methods.
	 */
	List<DataMap> listarSearchPlanoContas(String codigo, Long plcontasNo, Short ano);
}
