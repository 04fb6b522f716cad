/*
 * Contract for a DAO service over Ly_motivo_devol_cheque, with a listing of all records.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_motivo_devol_cheque;

public interface ServicoMotivoDevolChequeDAO extends IServicoDAO<Ly_motivo_devol_cheque>
{
	List<Ly_motivo_devol_cheque> listarMotivoDevolCheque();
}
