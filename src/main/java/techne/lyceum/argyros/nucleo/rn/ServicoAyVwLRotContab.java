package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 * 
 * 			   Interface que define a de assinatura dos 
 *   futuros métodos do objeto "ServicoAyVwLRotContab"
 */
public interface ServicoAyVwLRotContab {

	/*--------------------------------------------------------------
	 * 							Consultas
	 *-------------------------------------------------------------*/
	List<DataMap> obterRoteiroUg1PorAnoEvento(Integer ano, Integer evento, QueryAttributes queryAttributes);

	/**
	 * Takes the same year, event and query attributes as obterRoteiroUg1PorAnoEvento and returns
	 * rows as DataMap.
	 */
	List<DataMap> obterRoteiroUg2PorAnoEvento(Integer ano, Integer evento, QueryAttributes queryAttributes);
}
