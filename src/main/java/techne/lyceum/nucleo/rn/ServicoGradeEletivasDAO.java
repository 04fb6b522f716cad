/*
 * Adds to the generic IServicoDAO operations a listing of elective grade rows filtered by course,
 * shift, curriculum, discipline, series and discipline group.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grade_eletivas;

public interface ServicoGradeEletivasDAO extends IServicoDAO<Ly_grade_eletivas> {

	List<Ly_grade_eletivas> listar(String curso, String turno,
			String curriculo, String disciplina, String serie,
			String grupoDisciplina);

}
