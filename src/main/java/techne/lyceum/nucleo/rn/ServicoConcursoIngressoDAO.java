/*
 * Declares data access for Ly_concurso_ingresso: the inherited IServicoDAO operations plus one
 * list query by concurso and ten flex fields.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_concurso_ingresso;

/** Serviço implementado por ServicoConcursoIngressoDAOImpl. */
public interface ServicoConcursoIngressoDAO extends IServicoDAO<Ly_concurso_ingresso> {

	/**
	 * All eleven arguments are positional Strings.
	 */
	List<Ly_concurso_ingresso> listarConcursoIngresso(String concurso, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
}
