/*
 * DAO contract for Ly_curso_externo. It adds a code listing and two lookups by code and name, one
 * of them typed with a combined display name.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_curso_externo;

public interface ServicoCursoExternoDAO extends IServicoDAO<Ly_curso_externo> {	
	
	List<Ly_curso_externo> listar(String curso);	
	List<DataMap> buscarCursoExterno(String curso, String nome);	
	List<Ly_curso_externo> listarCursoExternoHabilitacao(String curso, String nome);
}
