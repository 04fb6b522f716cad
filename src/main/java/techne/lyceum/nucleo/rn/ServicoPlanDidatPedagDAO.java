/*
 * Declares data access for Ly_plan_didat_pedag rows: besides the generic IServicoDAO operations,
 * it adds listings by discipline or by class and term, and a discipline/subdiscipline existence
 * check.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_plan_didat_pedag;

public interface ServicoPlanDidatPedagDAO extends IServicoDAO<Ly_plan_didat_pedag> {

	List<Ly_plan_didat_pedag> listarTopicosPlanosNaoPresentesNoPlanoDisciplina(String disciplina, String turma, Short ano, Byte semestre);

	List<Ly_plan_didat_pedag> listar(String disciplina, QueryAttributes queryAttributes);

	List<Ly_plan_didat_pedag> listarTodosPlanDidat(String disciplina);

	boolean existeSubdisciplina(String disciplina, String subdisciplina);

}
