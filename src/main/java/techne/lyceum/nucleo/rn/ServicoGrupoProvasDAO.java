/*
 * Declares listings of Ly_grupo_provas by discipline, and by discipline with an exam, beyond the
 * generic IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_provas;

public interface ServicoGrupoProvasDAO extends IServicoDAO<Ly_grupo_provas> {
	
	List<Ly_grupo_provas> listarConformeDisciplina(String disciplina);
	
	public List<Ly_grupo_provas> listarGrupoProva(String disciplina, String prova);
}
