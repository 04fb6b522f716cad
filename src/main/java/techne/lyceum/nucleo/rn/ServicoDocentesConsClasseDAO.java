/*
 * Data-access contract for class-council lecturer rows, adding a listing by council id.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_docentes_cons_classe;

public interface ServicoDocentesConsClasseDAO extends IServicoDAO<Ly_docentes_cons_classe> {

	List<Ly_docentes_cons_classe> listar(Long id);
	
	
}
