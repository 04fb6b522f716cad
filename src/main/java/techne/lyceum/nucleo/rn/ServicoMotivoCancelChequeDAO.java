/*
 * Contract for a DAO service over Ly_motivo_cancel_cheque, with a listing of all records.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_motivo_cancel_cheque;

public interface ServicoMotivoCancelChequeDAO extends IServicoDAO<Ly_motivo_cancel_cheque>
{
	List<Ly_motivo_cancel_cheque> listarMotivoCancelamentoCheque();
}
