/*
 * Implements the integration queue service by forwarding each of its four calls, unchanged, to the
 * single injected queue-events DAO.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoIntegracaoFilaEventosDAO;

@Service("integracaoON")
public class IntegracaoONImpl implements IntegracaoON
{
    /**
     * Uses field injection, so Spring sets the DAO after construction. An instance created with
     * new outside the container has this field null.
     */
    @Autowired
    private ServicoIntegracaoFilaEventosDAO servicoIntegracaoFilaEventosDAO;

    @Override
    public List<DataMap> listarFilaIntegracao(String sistema, Date dataCaptura, QueryAttributes queryAttributes)
    {
        return this.servicoIntegracaoFilaEventosDAO.listarFilaIntegracao(sistema, dataCaptura, queryAttributes);
    }

    @Override
    public List<DataMap> listaDetalhesFilaIntegracao(String sistema, String objeto, Date dataCaptura, String tipo, QueryAttributes queryAttributes)
    {
        return this.servicoIntegracaoFilaEventosDAO.listaDetalhesFilaIntegracao(sistema, objeto, dataCaptura, tipo, queryAttributes);
    }

    @Override
    public List<DataMap> listarSistemasIntegracoes()
    {
        return this.servicoIntegracaoFilaEventosDAO.listarSistemasIntegracoes();
    }

    /**
     * Clearing is keyed by system, object and capture date, passed in that order.
     */
    @Override
    public void limparErrosIntegracoes(String sistema, String objeto, Date dataCaptura)
    {
        this.servicoIntegracaoFilaEventosDAO.limparErrosIntegracoes(sistema, objeto, dataCaptura);
    }
    
}
