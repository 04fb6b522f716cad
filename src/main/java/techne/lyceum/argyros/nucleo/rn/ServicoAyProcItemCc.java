/*
 * Service contract for records keyed by an item code and an order number: lookup by that key, a
 * filtered paged listing, and insert, update and removal, all exchanged as DataMap.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoAyProcItemCc {
	
	public List<DataMap> obterAyProcItemCcPorId(String itemCc, Integer ordem); 
	public List<DataMap> filtrarAyProcItemCc(String itemCc, Integer ordem, String itemCcParam, QueryAttributes queryAttributes);
	public void inserirAyProcItemCc(DataMap map);
	public void alterarAyProcItemCc(DataMap map);
	public void removerAyProcItemCc(DataMap map);

	
}
