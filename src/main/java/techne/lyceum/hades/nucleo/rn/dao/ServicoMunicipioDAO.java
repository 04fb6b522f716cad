/*
 * Declares municipality data access: the generic IServicoDAO operations for Hd_municipio plus
 * listings of federal units, of municipalities by name and state, and of municipalities by code,
 * all returning DataMap rows.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_municipio;

public interface ServicoMunicipioDAO extends IServicoDAO<Hd_municipio> 
{
	public List<DataMap> listarUnidadesFederais();
	
	public List<DataMap> listarMunicipios(String municipio, String uf, QueryAttributes queryAttr);
	
	public List<DataMap> listarMunicipiosPorCodigo(String municipio, QueryAttributes queryAttr);

}
