/*
 * Reads and saves the Ly_obs_serv_online record tied to one service code. listar returns the row
 * whose servico matches. salvarObsServico copies every entry of a HashDataMap into a new entity,
 * then inserts it when no row with that id exists and updates it otherwise. The servico value is
 * both the lookup key and the identifier passed to existeId.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.HashDataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoObsServOnlineDAOBase;
import techne.lyceum.nucleo.tabela.Ly_obs_serv_online;
import techne.lyceum.util.Validacoes;

@Service ("ServicoObsServOnlineDAO")
public class ServicoObsServOnlineDAOImpl extends ServicoObsServOnlineDAOBase implements ServicoObsServOnlineDAO{
    
    @Autowired
    private ServicoOpcoes servicoOpcoes;
    
    @Override
    public Ly_obs_serv_online listar( String servico ) {
        
        // A missing service code fails here, before any query runs.
        Validacoes.validarCampoObrigatorio( servico, "Código do Serviço" );
        
        String sql = "SELECT * FROM Ly_obs_serv_online where servico = :servico";
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put( "servico", servico );
        
        return getRepositorio().buscarResultadoUnicoSQLDTO( sql, params, Ly_obs_serv_online.class );
    }
    
    @Override
    protected void validarOperacao( Ly_obs_serv_online entidadeVelha, Ly_obs_serv_online entidadeNova, OperacaoDAO operacao ) {
        
    }
    
    @Override
    @Transactional
    public void salvarObsServico ( HashDataMap novo ) {
        
        // Assumes the map holds a String under servico; a value of another type fails this cast.
        String servico = (String) novo.get ( "servico" );
        
        Ly_obs_serv_online entidadeNova = new Ly_obs_serv_online();
        
        for ( String chave : novo.keySet()) {
            entidadeNova.put( chave, novo.get( chave ) );
        }
        
        // The servico key is also copied into the entity by the loop above, so the id checked here
        // is the one that gets inserted or changed.
        if ( !this.getRepositorio().existeId( servico, Ly_obs_serv_online.class ) ) {
            this.incluir( entidadeNova );
        } else {
            // The old entity carries only the service code, which is enough for alterar to know
            // which row to change.
            Ly_obs_serv_online entidadeVelha = new Ly_obs_serv_online();
            entidadeVelha.setServico( entidadeNova.getServico() );
            this.alterar( entidadeVelha, entidadeNova );
        }
        
    }
    
}
