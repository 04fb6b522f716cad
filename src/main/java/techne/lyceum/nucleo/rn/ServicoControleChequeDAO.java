/*
 * Declares the DAO contract for cheque-control records: filtered listing, listing of lots and of
 * cheques by lot, an existence test for a record, and generation of a new lot number.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_controle_cheque;
import techne.lyceum.nucleo.td.FiltroChequesTD;

public interface ServicoControleChequeDAO extends IServicoDAO<Ly_controle_cheque>{
	
	List<Ly_controle_cheque> listarControleCheque(FiltroChequesTD filtro); 
	
	List<DataMap> listarLotes();
	
	List<Ly_controle_cheque> listarControleChequePorLote(String lote);
	
	boolean existeControleCheque(Ly_controle_cheque controle);
	
	Long gerarLote();

}
