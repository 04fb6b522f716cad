/*
 * Contract for checking configured EP names, reloading their cache, and finding DAO beans by the
 * table they serve.
 */
package techne.lyceum.data;

import java.util.List;

import techne.data.Entidade;
import techne.data.IServicoDAO;

public interface ServicoConfiguracaoEP {
	
	public boolean existeEP(String nomeEP);
	
	public List<String> listarTabelasComDao();
	
	public IServicoDAO<Entidade> obtemBean(String nomeTabela);
	
	public void carregaCacheEP();
	
	
	
}
