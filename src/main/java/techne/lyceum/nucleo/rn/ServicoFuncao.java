/*
 * Declares two function lookups returning DataMap rows, one filtered by code, one unfiltered.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

public interface ServicoFuncao {
	public List<DataMap> listarFuncoes(String codFuncao);

	public List<DataMap> listarFuncoes();
}
