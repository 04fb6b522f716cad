/*
 * Contract for document types: listing, lookup by id, lookup for the ledger of a year, ug and
 * account, filtering by type and name, and insert, change and removal from a DataMap.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoAyTipoDoc {

	List<DataMap> obterTiposDoc(QueryAttributes queryAttributes);

	List<DataMap> obterTipoDocParaRazao(Integer ano, String ug, Long conta, 
			QueryAttributes queryAttributes);
	
	List<DataMap> obterTipoDocPorId(String tipoDoc);
	
	List<DataMap> filtrarTipoDoc(String tipoDoc, String nomeDoc, QueryAttributes queryAttributes);
	
	void inserirTipoDoc(DataMap map);
	
	void alterarTipoDoc(DataMap map);
	
	void removerTipoDoc(DataMap map);

}
