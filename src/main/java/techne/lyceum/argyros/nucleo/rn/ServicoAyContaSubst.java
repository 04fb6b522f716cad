package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 *  Classe interface de Conta Substituicao
 */
public interface ServicoAyContaSubst {

    /**
     * Obtem o roteiro contabil disponivel
     * 
     * @param ano
     *            - Ano de orcamento
     * @param numEv
     *            - Numero do evento
     * @param queryAttributes
     *            - Informacoes referentes a ordenacao e filtros
     * @return {@link List<DataMap>} - Roteiro contabil disponivel
     */
    List<DataMap> obterRoteiroContabil(Integer ano, Integer numEv, QueryAttributes queryAttributes);

    /**
     * Realiza a consulta de um roteiro contabil especifico por sua chave
     * primaria
     * 
     * @param ano
     *            - Ano referente a pesquisa
     * @param numEv
     *            - Numero do evento
     * @param linha
     *            - Linha referente ao evento
     * @param ordem
     *            - Posicao de prioridade na contabilizacao
     * @return {@link DataMap} - Roteiro contabil correspondente ao Id
     *         informado
     */
    DataMap obterRoteiroContabilPorId(Integer ano, Integer numEv, Integer linha, Integer ordem);

    /**
     * Realiza o retorno das substituicoes relacionadas a cada roteiro contabil
     * de substituicao
     * 
     * @param idSubst
     *            - Id do roteiro de substituicao
     * @return {@link List<DataMap>} - Lista das substituicoes disponiveis
     */
    List<DataMap> obterSubstituicoesPorIdSubst(Integer idSubst);

    /**
     * Obtem uma lista de substituicoes do roteiro contabil
     * 
     * @param numEv
     *            - Numero do evento
     * @param ano
     *            - Ano do exercicio
     * @param linha
     *            - Linha referente ao evento
     * @return {@link List<DataMap>} - Lista de substituicoes
     */
    List<DataMap> obterSubstituicoesPorAnoEventoLinha(Integer ano, Integer numEv, Integer linha);

    /**
     * Realiza a insercao de um novo roteiro contabil no banco de dados
     * 
     * @param map
     *            - Mapa contendo os valores referentes ao roteiro contabil
     */
    void inserirSubstituicao(DataMap map);

    /**
     * Realiza a remocao de um roteiro contabil do banco de dados
     * 
     * @param map
     *            - Mapa contendo os valores indentificadores da entidade
     */
    void removerSubstituicao(DataMap map);

    /**
     * Obtem uma lista de substituicoes do roteiro contabil
     * 
     * @param ano
     *            - Ano do exercicio
     * @param conta
     *            - Conta referente a busca
     * @param queryAttributes
     *            - Informacoes referentes a ordenacao e filtros
     * @return {@link List<DataMap>} - Lista de substituicoes
     */
    List<DataMap> obterSubstituicoesPorAnoConta(Integer ano, Long conta, QueryAttributes queryAttributes);
    
    /**
     * Obtem uma lista de substituicoes do roteiro contabil
     * 
     * @param ano - Ano/Exercicio do roteiro
     * @param linha - Linha do roteiro
     * @param eventoI - Numero inicial do evento
     * @param eventoF - Numero final do evento
     * @param texto - Texto interno do campo descricao
     * @return {@link List<DataMap>} - Lista de substituicoes por linha do roteiro
     */
    List<DataMap> listarRoteirosContabeis(Integer ano, Long linha, Long eventoI, Integer eventoF, String texto);
    
    /**
     * Obtem uma lista de substituicoes do roteiro contabil
     * 
     * @param ano - Ano/Exercicio do roteiro
     * @param evento - Numero do evento
     * @param linha - Linha referente ao evento
     * @return {@link List<DataMap>} - Lista de substituicoes por linha do roteiro
     */
    List<DataMap> listarOrdensItensSubstituicaoCadastro(Integer ano, Integer evento, Integer linha);
}
