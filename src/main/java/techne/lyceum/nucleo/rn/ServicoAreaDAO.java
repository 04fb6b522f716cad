package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_area;

/**
 * DAO for Ly_area records.
 */
public interface ServicoAreaDAO extends IServicoDAO<Ly_area> {

	/**
	 * metodo que lista o dominio dda tabela areas
	 * @return - a lista com todos os registros da tabela
	 */
	public List<Ly_area> listarAreas();

	/**
	 * metodo que lista as areas que possuem codigo e nomenclaturas iguais aos parametros enviados
	 * @param area - o codigo da area que se deseja listar
	 * @param descrArea - a descricao da nomenclatura da area que se deseja listar
	 * @return - a lista que possui a area e a descricao
	 */
	public List<DataMap> listarArea(String area, String descrArea);
}
