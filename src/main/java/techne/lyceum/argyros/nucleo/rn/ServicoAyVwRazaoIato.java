/*
 * Declares a lookup of ledger history rows by budget year, management unit and cost-center type.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoAyVwRazaoIato {
	
	List<DataMap> obterHistoricoPorAnoUgCompl( Integer ano, String ug, Integer cc, QueryAttributes queryAttributes );

}
