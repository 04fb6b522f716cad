/*
 * Declares the LY_IMP_CHEQUE data service, adding a listing of all rows ordered by machine.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_imp_cheque;

public interface ServicoImpChequeDAO 
extends IServicoDAO<Ly_imp_cheque> 
{
	public List<Ly_imp_cheque> 
	listar();
}
