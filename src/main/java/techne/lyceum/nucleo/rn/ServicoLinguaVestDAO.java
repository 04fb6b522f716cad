/*
 * Service contract for LY_LINGUA_VEST rows, adding a full language listing and one that excludes a
 * fixed entry.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_lingua_vest;

public interface ServicoLinguaVestDAO extends IServicoDAO<Ly_lingua_vest> {
	
	List<Ly_lingua_vest> listarLinguas();

	List<Ly_lingua_vest> listarLinguasGabaritoConcurso();
}
