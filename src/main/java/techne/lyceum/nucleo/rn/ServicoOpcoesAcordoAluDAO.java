/*
 * Extends the generic DAO contract for the student-group rows of an online agreement option with a
 * listing filtered by option code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_alu;

public interface ServicoOpcoesAcordoAluDAO extends IServicoDAO<Ly_opcoes_acordo_alu> {

	/**
	 * Lista as configurações de alunos para um acordo online.
	 * 
	 * @param opcao (OPCAO_ACORDO)
	 */
	public List<Ly_opcoes_acordo_alu> listar(String opcao);

}
