/*
 * DAO contract for Ly_curso_decreto. It adds a per-course decree listing and a portaria listing to
 * the generic IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_curso_decreto;

public interface ServicoCursoDecretoDAO extends IServicoDAO<Ly_curso_decreto>
{
	List<Ly_curso_decreto> listarDecretoCurso(String curso, techne.control.description.QueryAttributes queryAttributes);

	List<DataMap> listarPortaria();
}
