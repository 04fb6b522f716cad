/*
 * Contract for discipline associations tied to a master record, plus lookup of the master class's
 * schedule.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_disc;

public interface ServicoAssociacaoTurmaDiscDAO extends IServicoDAO<Ly_associacao_turma_disc>{

	List<Ly_associacao_turma_disc> listar(Long chaveMestreDisciplina);


	/**
	 * The discipline and class arguments narrow the schedule to the original offering.
	 */
	List<DataMap> listarHorariosTurmaDisciplinaPrincipal(Long chaveMestreDisciplina, String disciplinaOriginal, String turmaOriginal);

}
