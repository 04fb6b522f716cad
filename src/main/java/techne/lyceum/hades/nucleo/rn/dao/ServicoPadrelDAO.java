/*
 * Contract for Hd_padrel links between an access pattern and reports: a filtered listing, an
 * access check for one pattern, system, report group and report, and the origin pattern's reports
 * absent from a destination pattern.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_padrel;

public interface ServicoPadrelDAO extends IServicoDAO<Hd_padrel> 
{
	public List<Hd_padrel> listar(String padaces, String sistema, String grupoRelat,
			                      String relatorio, String apenasVinculados, 
			                      QueryAttributes queryAttributes);
	
	public Boolean acessaRelatorio(String padaces, String sistema, String grupoRelat,
								   String relatorio);
   
	List<Hd_padrel> listarRelatoriosOrigemDestino(String padOrigem, String padDestino);
}
