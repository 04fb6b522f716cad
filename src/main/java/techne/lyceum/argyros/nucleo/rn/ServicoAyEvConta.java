package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 * Service contract for accounting script (roteiro contabil) lines, keyed by year, event and line.
 * The lookup by key returns a list, so callers must handle an empty list or several rows.
 * contarLancamentosPorAnoEvento takes the year as Short, while the other methods take Integer, so
 * callers holding an Integer year must convert it. Insert, update and removal receive their data
 * in a DataMap whose keys are set by the implementation. Accounts are passed as Long, as in the
 * other services of this package.
 */
public interface ServicoAyEvConta {

    /***
     * Filtra um roteiro contabil baseado no ano/exercicio e no evento
     * 
     * @param ano
     *            - Ano/Exercicio do roteiro
     * @param numEv
     *            - Numero do evento
     * @param queryAttributes
     *            - Ordenacao e filtros
     * @return {@link List<DataMap>} - Lista de lancamentos do roteiro encontrados
     */
    List<DataMap> filtrarRoteiroContabil(Integer ano, Integer numEv, QueryAttributes queryAttributes);

    /***
     * Obtem um evento especifico do roteiro contabil
     * 
     * @param ano
     *            - Ano/Exercicio do roteiro
     * @param numEv
     *            - Numero do evento
     * @param linha
     *            - Linha do evento
     * @return {@link List<DataMap>} - Dados referentes ao evento do roteiro contabil
     */
    List<DataMap> obterRoteiroContabilPorId(Integer ano, Integer numEv, Integer linha);

    /***
     * Realiza a insercao de um novo roteiro contabil
     * 
     * @param map
     *            - Dados do roteiro contabil a serem cadastrados
     */
    void inserirRoteiroContabil(DataMap map);

    /***
     * Altera um roteiro contabil preexistente
     * 
     * @param map
     *            - Novos dados do roteiro contabil de referencia para a alteracao
     */
    void alterarRoteiroContabil(DataMap map);

    /***
     * Remove um roteiro contabil existente no banco de dados
     * 
     * @param map
     *            - Mapa contendo os valores identificadores do roteiro contabil
     */
    void removerRoteiroContabil(DataMap map);

    /***
     * Contabiliza a quantidade de lancamento de um roteiro baseado no ano/exercicio
     * e no evento
     * 
     * @param ano
     *            - Ano/Exercicio do roteiro
     * @param evento
     *            - Evento a ser pesquisado
     * @return {@link DataMap} - Quantidade de linhas/lancamentos para o evento
     *         encontrado
     */
    DataMap contarLancamentosPorAnoEvento(Short ano, Integer evento);

    /***
     * Obtem as linhas correspondentes ao roteiro baseado no ano e nos eventos
     * informados
     * 
     * @param ano
     *            - Ano/Exercicio do roteiro
     * @param evento
     *            - Evento a ser pesquisado
     * @return {@link List<DataMap>} - Linhas dos roteiros localizadas
     */
    List<DataMap> listarLinhasRoteiro(Integer ano, Integer evento);
    
    
    /**
     * Realiza a consulta do evento correspondente
     * 
     * @param ano
     *            - Ano referente a pesquisa
     * @param conta
     *            - Conta referente a busca
     * @param queryAttributes
     *            - Ordenacao e filtros
     * @return {@link List<DataMap>} - Evento correspondente
     */
    List<DataMap> obterEventoPorAnoConta(Integer ano, Long conta, QueryAttributes queryAttributes);
    
}
