/*
 * Declares data access for Ly_concurso_vagas: the inherited IServicoDAO operations plus one list
 * query by concurso and ten flex fields.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_concurso_vagas;

/** Serviço implementado por ServicoConcursoVagasDAOImpl. */
public interface ServicoConcursoVagasDAO extends IServicoDAO<Ly_concurso_vagas> {

	List<Ly_concurso_vagas> listarConcursoVagas(String concurso, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
}
