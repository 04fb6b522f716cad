package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 * Implemented by IntegracaoONImpl, registered as the bean "integracaoON".
 */
public interface IntegracaoON 
{
    /**
     * Lists the integration queue for a sistema and dataCaptura. queryAttributes is passed to the
     * DAO unchanged; tipo and queryAttributes in the next method are likewise forwarded as is.
     */
    public List<DataMap> listarFilaIntegracao(String sistema, Date dataCaptura, QueryAttributes queryAttributes);

    /**
     * <p>Metodo Responsavel por listar os detalhes da fila de integra&ccedil;&atilde;o</p>
     * <p><strong>M&eacute;todos relacionados:</strong> {@link techne.lyceum.nucleo.rn.ServicoIntegracaoFilaEventosDAO#listaDetalhesFilaIntegracao}</p>
     * 
     * @param sistema sistema com erro 
     * @param objeto elemento integrado
     * @param dataCaptura dataCaptura do evento
     * @return cole&ccedil;&atilde;o de {@link DataMap DataMaps}
     */
    public List<DataMap> listaDetalhesFilaIntegracao(String sistema, String objeto, Date dataCaptura, String tipo, QueryAttributes queryAttributes);

    /**
     * <p>Método Responsável por listar os sistemas de integração</p>
     * 
     * <p><strong>Métodos relacionados:</strong></p>
     * <ul>
     * <li>{@link techne.lyceum.nucleo.rn.ServicoIntegracaoFilaEventosDAO#listarSistemasIntegracoes()}</li>
     * </ul>
     */
    public List<DataMap> listarSistemasIntegracoes();

    /**
     * <p>Método Responsável por remover todos os erros da fila de integração</p>
     * 
     * <p><strong>Métodos relacionados:</strong></p>
     * <ul>
     * <li>{@link techne.lyceum.nucleo.rn.ServicoIntegracaoFilaEventosDAO#limparErrosIntegracoes}</li>
     * </ul>
     * 
     * @param sistema sistema do erro a ser removido
     * @param objeto objeto integrado
     * @param dataCaptura data de captura original do evento
     */
    public void limparErrosIntegracoes(String sistema, String objeto, Date dataCaptura);
}
