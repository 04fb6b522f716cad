/*
 * Declares listing of financiamentos matching a resumo-financeiro filter, returned as DataMap
 * rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;

public interface ServicoFinanciamento {
	
	public List<DataMap> listarFinanciamentos(FiltroResumoFinanceiroTD filtro);

}
