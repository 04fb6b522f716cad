/*
 * Adds a parameterless listing of Ly_turno entities to the generic IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_turno;

public interface ServicoTurnoDAO extends IServicoDAO<Ly_turno> {
	List<Ly_turno> listarTurnos();
}
