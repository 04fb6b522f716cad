/*
 * Extends the generic DAO contract for the course-and-unit rows of an online agreement option with
 * a listing that takes optional option, unit and course filters.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_curso;

public interface ServicoOpcoesAcordoCursoDAO extends IServicoDAO<Ly_opcoes_acordo_curso> {

	/**
	 * Lista as configurações de cursos para um acordo online.
	 * 
	 * @param opcao     (OPCAO_ACORDO)
	 * @param faculdade (UNIDADE_ENS)
	 * @param curso     (CURSO)
	 */
	public List<Ly_opcoes_acordo_curso> listar(String opcao, String faculdade, String curso);

}
