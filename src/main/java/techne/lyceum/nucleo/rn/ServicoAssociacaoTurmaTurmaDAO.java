/*
 * Contract for class-to-class associations under a master key, with discipline and schedule
 * lookups.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_turma;

public interface ServicoAssociacaoTurmaTurmaDAO extends IServicoDAO<Ly_associacao_turma_turma>{

	List<Ly_associacao_turma_turma> listar(Long chaveMestre);

	List<DataMap> listarDisciplinas(Short ano, Byte periodo, String turmaAssociada);

	List<DataMap> listarHorariosTurmaPrincipal(Long chaveMestre);

	/**
	 * Answers whether the associated class already has the given discipline in that year, period,
	 * unit and shift.
	 */
	boolean verificaSeEstaAssociadaDisciplina(Short ano, Byte periodo, String turmaAssociada, String disciplinaAssociada, String unidadeFisica, String turno);

}
