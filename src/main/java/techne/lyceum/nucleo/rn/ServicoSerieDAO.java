/*
 * Adds series-specific queries to the generic IServicoDAO contract over Ly_serie entities: listing
 * by course, turno and curriculo with up to ten flex-field filters, checking for a consolidated
 * series, fetching one series by its four key columns, and a listing that also takes
 * QueryAttributes.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_serie;

public interface ServicoSerieDAO extends IServicoDAO<Ly_serie> {
	public List<Ly_serie> listarSeriesCurriculo(String curso, String turno, String curriculo, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);

	public boolean existeSerieConsolidada(String curso, String turno, String curriculo, Short serie);
	
	public List<Ly_serie> listar(String curso, String turno, String curriculo, QueryAttributes queryAttributes);

	public Ly_serie obterSerie(Short serie, String curso, String turno, String curriculo);

	public List<Ly_serie> listarSerie(String curso, String turno, String curriculo);
}
