/*
 * Contract for a DAO service over Ly_motivo_cancel_np, with a listing of all records.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_motivo_cancel_np;

public interface ServicoMotivoCancelNpDAO extends IServicoDAO<Ly_motivo_cancel_np>
{
	List<Ly_motivo_cancel_np> listarMotivoCancelNp();
}
