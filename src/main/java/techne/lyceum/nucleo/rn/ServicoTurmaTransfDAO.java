package techne.lyceum.nucleo.rn;

import java.util.Date;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_turma_transf;

/**
 * Data access for Ly_turma_transf. The existence check matches all six fields exactly.
 */
public interface ServicoTurmaTransfDAO extends IServicoDAO<Ly_turma_transf> {
	
	/**
	 * Verifica a existência pelo aluno, disciplina, turma_destino, ano, período e data
	 * 
	 * @param codAluno
	 * @param codDisciplina
	 * @param turmaDestino
	 * @param ano
	 * @param periodo
	 * @param data
	 * @return true se existir registro
	 */
	Boolean existeTurmaTransf(String codAluno, String codDisciplina, String turmaDestino, Short ano, Byte periodo, Date data);
}
