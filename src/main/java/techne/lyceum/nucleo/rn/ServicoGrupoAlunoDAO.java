/*
 * Adds a full listing of student groups to the generic Ly_grupo_aluno DAO contract.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_aluno;

public interface ServicoGrupoAlunoDAO extends IServicoDAO<Ly_grupo_aluno>{
	
	List<Ly_grupo_aluno> listar(); 
	
}
