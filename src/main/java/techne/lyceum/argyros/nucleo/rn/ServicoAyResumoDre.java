/*
 * Declares one query that returns DRE summary rows for a year and an account passed as text.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoAyResumoDre {
	
	List<DataMap> obterResumoDre(Integer ano, String conta, QueryAttributes queryAttributes);
	
}
