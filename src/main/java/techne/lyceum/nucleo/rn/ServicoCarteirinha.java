package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Operations over a student's carteirinhas, exchanged as DataMap rows.
 */
public interface ServicoCarteirinha {

	/**
	 * Lista as carteirinhas de um determinado aluno.
	 */
	List<DataMap> listarCarteirinhas(String aluno, Long nivel);

	/**
	 * Faz as devidas alterações em uma carteirinha
	 */
	void alterarCarteirinha(DataMap carteirinha);

}
