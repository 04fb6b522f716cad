/*
 * Service contract for Ly_habilit_disciplina rows, adding a listing by discipline and a listing by
 * docente to the generic DAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_habilit_disciplina;

public interface ServicoHabilitDisciplinaDAO extends IServicoDAO<Ly_habilit_disciplina> {

	List<Ly_habilit_disciplina> listar(String disciplina, QueryAttributes queryAttributes);

	List<Ly_habilit_disciplina> listarDocente(String docente);

}
