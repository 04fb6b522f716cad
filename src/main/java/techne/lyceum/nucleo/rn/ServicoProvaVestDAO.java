/*
 * Declares lookups for Ly_prova_vest on top of IServicoDAO: an entity list filtered by ten
 * flexible-field strings plus QueryAttributes, and DataMap results searched by description or
 * fetched by an avaliacao code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_prova_vest;

/** Serviço implementado por ServicoProvaVestDAOImpl. */
public interface ServicoProvaVestDAO extends IServicoDAO<Ly_prova_vest> {

	List<Ly_prova_vest> listarAvaliacoesVest(String flField01, String flField02, String flField03, String flField04, String flField05, String flField06, String flField07, String flField08, String flField09, String flField10, QueryAttributes queryAttributes);
	List<DataMap> listarAvaliacaoVestSearch(String descricao);
	DataMap getAvaliacaoVestSearch(String avaliacao);
}
