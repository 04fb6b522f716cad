/*
 * Declares data access for Ly_obs_serv_online records: a lookup by service code and a save from a
 * HashDataMap.
 */
package techne.lyceum.nucleo.rn;

import techne.HashDataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_obs_serv_online;

public interface ServicoObsServOnlineDAO extends IServicoDAO<Ly_obs_serv_online> {

    public Ly_obs_serv_online listar(String servico);

    void salvarObsServico(HashDataMap novo);
    
}
