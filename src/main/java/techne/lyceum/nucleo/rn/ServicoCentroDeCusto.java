package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.CentroDeCustoTD;

/**
 * Interface de serviço do Centro de Custo.
 */
public interface ServicoCentroDeCusto
{
	/**
	 * Obtém os centros de custo que atendem ao critério de pesquisa.
	 * 
	 * @param centroDeCustoTD critério de pesquisa.
	 * @return lista de mapas com os dados encontrados.
	 */
	public List<DataMap> obterCentroDeCusto(CentroDeCustoTD centroDeCustoTD);

	/**
	 * Cadastra um centro de custo na base de dados
	 * 
	 * @param centroDeCustoMap
	 *            Dados a serem usados na criação do centro de custo.
	 * @return O código do centro de custo cadastrado.
	 */
	public Long cadastrarCentroDeCusto(DataMap centroDeCustoMap);

	/**
	 * Lista os centros de custo de uma natureza.
	 * 
	 * @param codNatureza código da natureza.
	 * @param orderBy ordenação da lista.
	 * @return lista de mapas de centros de custo correspondentes.
	 */
	public List<DataMap> listarCentrosDeCustoNatureza(String codNatureza, String orderBy);
}
