package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_assoc_disciplina;

/**
 * Two lookups: by group alone, or by disciplina code, disciplina name and group.
 */
public interface ServicoGrupoAssocDisciplinaDAO extends IServicoDAO<Ly_grupo_assoc_disciplina>{
	
	List<Ly_grupo_assoc_disciplina> listar( String grupo ); 
	
	List<Ly_grupo_assoc_disciplina> listar( String codigoDisciplina , String nomeDisciplina , String grupo ); 	

}
