// Stand-in for the Hades module interface techne.hades.nucleo.rn.servicos.TabelaON (not served by
// any registry): business object over the Hades code tables.
package techne.hades.nucleo.rn.servicos;

import java.util.List;

import techne.data.DataMap;

public interface TabelaON {

	/** See ServicoTabelaItem.buscarTabelaItemMap. */
	List<DataMap> buscarTabelaItemMap(String tabela, String item);

	/** Nationalities (keys nacionalidade, nome) ordered by name; nacionalidade filters the code, nome matches part of the name. */
	List<DataMap> listarNacionalidades(String nacionalidade, String nome);
}
