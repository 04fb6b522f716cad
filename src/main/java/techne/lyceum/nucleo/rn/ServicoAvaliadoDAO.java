/*
 * Data-access contract for Ly_avaliado, adding a listing that takes a docente code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_avaliado;

public interface ServicoAvaliadoDAO extends IServicoDAO<Ly_avaliado> {

	List<Ly_avaliado> listar(Long docente);
	
}
