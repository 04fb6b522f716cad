/*
 * Declares the cheque-image data service, whose one extra operation fetches a single image row
 * matching a cheque filter.
 */
package techne.lyceum.nucleo.rn;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_imagem_cheque;
import techne.lyceum.nucleo.td.FiltroChequesTD;

public interface ServicoImagemChequeDAO 
extends IServicoDAO<Ly_imagem_cheque> 
{

	public DataMap 
	listarImagemCheque(FiltroChequesTD filtro);  
	
}
