/*
 * Service contract for Ly_h_cursos_concl_ext records, adding a listing by student.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl_ext;

public interface ServicoHCursosConclExtDAO extends IServicoDAO<Ly_h_cursos_concl_ext> {

	List<Ly_h_cursos_concl_ext> listar(String aluno);
	
}
