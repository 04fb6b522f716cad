/*
 * DAO contract for service-manager rows: listing them by service code and inserting one.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_gestores_serv;

public interface ServicoGestoresServDAO extends IServicoDAO<Ly_gestores_serv>{
	
	public List<Ly_gestores_serv> listarGestoresServicos(String codServico);
	
	public void inserirGestoresServicos(Ly_gestores_serv novo);

}
