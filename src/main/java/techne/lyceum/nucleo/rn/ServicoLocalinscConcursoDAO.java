/*
 * Declares data access for Ly_localinsc_concurso over the generic IServicoDAO operations. It adds
 * a listing by concurso and ten flex fields, a shorter overload taking only the concurso, and a
 * drop-down list returned as DataMaps.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_localinsc_concurso;

/** Serviço implementado por ServicoLocalinscConcursoDAOImpl. */
public interface ServicoLocalinscConcursoDAO extends IServicoDAO<Ly_localinsc_concurso> {

	List<Ly_localinsc_concurso> listarLocalInscConcurso(String concurso, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	List<DataMap> listarLocalInscDropDown();
	List<Ly_localinsc_concurso> listarLocalInscConcurso(String concurso);
}
