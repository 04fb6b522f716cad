/*
 * Data-access contract for Ly_avaliador, adding a listing that takes a docente code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_avaliador;

public interface ServicoAvaliadorDAO extends IServicoDAO<Ly_avaliador> {

	List<Ly_avaliador> listar(Long docente);
	
}
