package techne.lyceum.nucleo.rn;

import techne.data.DataMap;
import techne.data.Repositorio;

/**
 * Representa as notas cadastradas do docente referentes ao Historico
 */

public interface ServicoHistoricoDocente {

	/**
	 * The implementation runs its lookups and the insert through the repository given here.
	 */
	public void setRepositorio(Repositorio repositorio);
	
	
    /**
     * Permite o cadastro de notas do Docente referente a um Historico
	 *  - Necessario informar uma ordem, aluno, disciplina, num_func, ano, periodo
	 * @param historicodocenteMap  informacoes do Docente
	 */
	public void cadastrarHistoricoDocente(DataMap historicodocenteMap);

}
