/*
 * Declares a Ly_grupo_promocao listing filtered by description, alongside generic IServicoDAO
 * operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_promocao;

public interface ServicoGrupoPromocaoDAO extends IServicoDAO<Ly_grupo_promocao> {
	
	public List<Ly_grupo_promocao> listarGrupoPromocao(String descricaoGrupo);
}
