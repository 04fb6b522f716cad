/*
 * Contract for a DAO service over Ly_modalidade_curso that adds a listing shaped by
 * QueryAttributes.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_modalidade_curso;

public interface ServicoModalidadeCursoDAO extends IServicoDAO<Ly_modalidade_curso>
{
	List<Ly_modalidade_curso> listar(QueryAttributes queryAtributes);
}
