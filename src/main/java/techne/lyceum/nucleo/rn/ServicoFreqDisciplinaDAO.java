/*
 * Declares data access for discipline frequency templates in LY_FREQ_DISCIPLINA: filtered listing
 * with query attributes, listing by discipline, and lookup by discipline and frequency code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_freq_disciplina;

/**
 * Interface de Serviço DAO de Frequência de Disciplina
 * 
 */
public interface ServicoFreqDisciplinaDAO extends IServicoDAO<Ly_freq_disciplina> {

	public List<Ly_freq_disciplina> listar(String disciplina, QueryAttributes queryAttributes);

	public List<Ly_freq_disciplina> listarPorDisciplina(String disciplina);

	public Ly_freq_disciplina existeRegistro(String disciplina, String freqDisciplina);

}
