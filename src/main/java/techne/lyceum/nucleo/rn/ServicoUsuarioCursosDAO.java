/*
 * Declares lookups over user-to-course links, a filtered course search and the single-row access
 * options, on top of the generic DAO operations for Ly_usuario_cursos.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_usuario_cursos;

public interface ServicoUsuarioCursosDAO extends IServicoDAO<Ly_usuario_cursos> {
	public List<DataMap> listarUsuarioCursos(String usuario);
	
	public List<DataMap> listarUsuarioCursosSrc(String curso, String nomeCurso);
	
	public DataMap listarOpcoesAcesso();
}
