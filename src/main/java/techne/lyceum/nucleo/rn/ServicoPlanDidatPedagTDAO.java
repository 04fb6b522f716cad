/*
 * Declares data access for Ly_plan_didat_pedag_t rows, which are keyed by discipline, class, year
 * and term. Beyond the generic IServicoDAO operations, it lists and fetches these rows, copies
 * them from one class to another, and replicates a discipline's program, which takes year and term
 * as strings.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_plan_didat_pedag_t;

public interface ServicoPlanDidatPedagTDAO extends IServicoDAO<Ly_plan_didat_pedag_t> {

	List<DataMap> listarPlanoDidatPedag(String disciplina, String turma, Short ano, Byte semestre);

	Ly_plan_didat_pedag_t buscarPlanoDidatPedag(String disciplina, String turma, Short ano, Byte semestre, String aula);

	void replicaProgramaDisciplina(String disciplina, String turma, String anoString, String semestreString);

	List<Ly_plan_didat_pedag_t> listarPlanosTurma(String disciplina, String turma, Short ano, Byte semestre);

	void copiaPlanDidatPedagTEntreTurmas(Short ano, Byte semestre, String disciplina, String turmaOrigem, String turmaDestino);

}
