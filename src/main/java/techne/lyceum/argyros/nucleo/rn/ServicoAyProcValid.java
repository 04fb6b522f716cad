/*
 * Declares listing, lookup, insertion and removal of validation procedures, exchanged as DataMap
 * rows or input maps.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoAyProcValid {
	
	List<DataMap> obterProcedimentosValidacao(QueryAttributes queryAttributes);
	
	List<DataMap> obterProcedimentoValidacaoPorId(String procValid);
	
	void inserirProcedimentoValidacao(DataMap map);
	
	void removerProcedimentoValidacao(DataMap map);

}
