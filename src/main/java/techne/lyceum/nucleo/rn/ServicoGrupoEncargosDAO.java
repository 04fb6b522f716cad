/*
 * Declares two listings of Ly_grupo_encargos, one as raw DataMap rows for a drop-down, one as
 * typed entities.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_encargos;

public interface ServicoGrupoEncargosDAO extends IServicoDAO<Ly_grupo_encargos> {
	public List<DataMap> listarEncargoPadraoDropDown();
	
	public List<Ly_grupo_encargos> listarGrupoEncargos();
}
