/*
 * DAO contract for Ly_curso_outra_inst, adding one filtered listing for selection lists.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_curso_outra_inst;

public interface ServicoCursoOutraInstDAO extends IServicoDAO<Ly_curso_outra_inst>
{

	List<Ly_curso_outra_inst> listarLov(String codcurso, String nome, String outraFaculdade, QueryAttributes queryAttributes);

}
