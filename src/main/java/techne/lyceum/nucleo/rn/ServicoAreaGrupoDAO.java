/*
 * Declares the Ly_area_grupo DAO: the generic operations plus a listar filtered by six optional
 * codes.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_area_grupo;

public interface ServicoAreaGrupoDAO extends IServicoDAO< Ly_area_grupo > {

	 List<Ly_area_grupo> listar( String area, String grupo, String docente, String curso, String turno, String curriculo );
}
