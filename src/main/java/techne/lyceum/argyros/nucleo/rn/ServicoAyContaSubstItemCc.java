package techne.lyceum.argyros.nucleo.rn;

import techne.data.DataMap;
import techne.lyceum.argyros.nucleo.tabela.Ay_contasubst;

/**
 * The items of one substitution travel in a DataMap as up to three numbered slots: itemCc01 to
 * itemCc03, with matching valor and obs keys.
 */
public interface ServicoAyContaSubstItemCc {

    /**
     * Obtem os itens de substituicao do roteiro contabil
     * 
     * @param idSubst
     *            - Id do roteiro de substituicao
     * @return {@link DataMap} - Itens cc de substituicao da conta do
     *         roteiro
     */
    DataMap obterItensSubstituicaoPorIdSubst(Integer idSubst);

    /**
     * Realiza a insercao de novos itens de substituicao para a respectiva
     * substituicao do roteiro contabil
     * 
     * @param substituicao
     *            - Substituicao do roteiro correspondente
     * @param map
     *            - Itens cc a serem cadastrados
     */
    void inserirItensSubstituicao(Ay_contasubst substituicao, DataMap map);

    /**
     * Realiza a remocao de uma substituicao do banco de dados
     * 
     * @param map
     *            - Mapa contendo os valores identificadores da entidade
     */
    void removerItensSubstituicao(DataMap map);
}
