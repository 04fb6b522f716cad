/*
 * Contract for turma–subturma association records, adding one filtered listing to the generic DAO
 * operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_assoc_turma_subturma;

public interface ServicoAssocTurmaSubturmaDAO extends IServicoDAO<Ly_assoc_turma_subturma> {
	
	public List<Ly_assoc_turma_subturma> listar(String disciplina, Short ano, Byte periodo, String turma);
	
}
