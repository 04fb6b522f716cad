/*
 * Contract for listing a student's Ly_nota_obs_histmatr rows by order, year, semester, discipline
 * and grade ID, on top of the generic IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_nota_obs_histmatr;

public interface ServicoNotaObsHistmatrDAO extends IServicoDAO<Ly_nota_obs_histmatr> {

	List<Ly_nota_obs_histmatr> listarNotasObsHistoricoDoAluno (String aluno, Integer ordem, Short ano, Byte semestre, String disciplina, String notaId);

	
}
