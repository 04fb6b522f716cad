/*
 * Contract for querying attribute rows of LY_LAYOUT_ATRIBUTOS_RPS.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_layout_atributos_rps;

public interface ServicoLayoutAtributosRpsDAO extends IServicoDAO<Ly_layout_atributos_rps>  {
	
	
	/**
	 * Each argument is an optional key filter, and the shown implementation skips blank ones.
	 */
	public List<Ly_layout_atributos_rps> listar(String layout,String registro, String ordem,String tipo,String campo,String nivel,String seq);

}
