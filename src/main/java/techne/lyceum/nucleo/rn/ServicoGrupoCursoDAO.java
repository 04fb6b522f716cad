/*
 * Service contract for course groups: a listing with query attributes, a lookup by code, and a
 * listing filtered by code and description.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_curso;

public interface ServicoGrupoCursoDAO extends IServicoDAO<Ly_grupo_curso>{

	public List<Ly_grupo_curso> listar(String grupoCurso, QueryAttributes query);
	
	public Ly_grupo_curso obter(String grupoCurso);
	
	public List<Ly_grupo_curso> listarGrupoCurso(String grupoCurso, String descricao);

}
