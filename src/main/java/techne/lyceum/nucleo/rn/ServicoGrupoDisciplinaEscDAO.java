/*
 * Service contract for discipline groups: a listing by group and description, and a listing of the
 * groups for a given shift, course and curriculum.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_disciplina_esc;

public interface ServicoGrupoDisciplinaEscDAO extends IServicoDAO<Ly_grupo_disciplina_esc>{
	
	List<Ly_grupo_disciplina_esc> listar(String grupo, String descricao);
	List<Ly_grupo_disciplina_esc> listarGrupos(String turno, String curso, String curriculo);

}
