/*
 * Declares CILC alias operations: a filtered query and a lookup by code returning DataMap rows,
 * insert, update and remove taking a DataMap, and a code and alias list.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoAyAliasEv {

	List<DataMap> filtrarCilc(Integer codAlias, String alias,
			QueryAttributes queryAttributes);
	
	List<DataMap> obterCilcPorId(Integer codAlias);

	void inserirCilc(DataMap cilc);

	void alterarCilc(DataMap cilc);

	void removerCilc(DataMap cilc);

	List<DataMap> obterAlias();

}
