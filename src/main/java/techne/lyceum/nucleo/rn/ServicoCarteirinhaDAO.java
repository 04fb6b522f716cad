package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_carteirinha;

/**
 * Persistence for Ly_carteirinha. Via numbers count per person and student.
 */
public interface ServicoCarteirinhaDAO extends IServicoDAO<Ly_carteirinha> {

	/**
	 * Lista todas as carteirinhas de um determinado aluno na ordem decrescente de acordo com a via da carteirinha.
	 */
	List<Ly_carteirinha> listar(String aluno);

	/**
	 * Gera código de barras
	 */
	String geraCodigoDeBarras(String aluno, String pessoa);

}
