package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_area_concurso;

/**
 * DAO for Ly_area_concurso, the link between an area and a concurso.
 */
public interface ServicoAreaConcursoDAO extends IServicoDAO<Ly_area_concurso> {

	/**
	 * metodo para listar apenas o dominio de areas de um determinado concurso
	 * @param concurso - o concurso que sera lista suas respectivas areas
	 * @return - a lista de area concurso e o seu concurso
	 */
	public List<Ly_area_concurso> listarAreaConcursoDropDown(String concurso);
	
	/**
	 * Filters by concurso and by any of FL_FIELD_01 to FL_FIELD_10. A null or empty argument
	 * leaves its column unfiltered.
	 */
	public List<DataMap> listarAreaDescricaoConcurso(String concurso, String flexField01, String flexField02, String flexField03, String flexField04,
			String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	
	/**
	 * lista de area de um concurso que possua informada uma determinada area na sua descricao
	 * @param descrArea - um trecho da area desejada
	 * @param concurso - o concurso que se deseja a sua area
	 * @return - a lista de areas procuradas
	 */
	public List<DataMap> listarAreaConcursoSearch(String descrArea, String concurso);
	
	/**
	 * Returns the matching row only when exactly one is found, otherwise an empty DataMap.
	 */
	public DataMap getAreaConcursoSearch(String area, String concurso);
	
	/**
	 * A change of area is stored as removal of the old link plus insertion of the new one.
	 */
	public void alterarAreaConcurso(Ly_area_concurso velho, Ly_area_concurso novo);

	/**
	 * metodo que retorna o codigo da area referente a um concurso especifico
	 */
	public String obterArea(String concurso);

}
