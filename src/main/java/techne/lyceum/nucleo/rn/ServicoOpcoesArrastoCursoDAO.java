/*
 * Declares the DAO for course-level arrasto options, adding a listing filtered by course, faculty
 * and option.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_curso;

public interface ServicoOpcoesArrastoCursoDAO extends IServicoDAO<Ly_opcoes_arrasto_curso> {

	public List<Ly_opcoes_arrasto_curso> listarOpcoesArrastoCurso(final String curso, final String faculdade, final String opcao);
}
