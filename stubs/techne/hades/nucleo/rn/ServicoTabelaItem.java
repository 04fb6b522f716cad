// Stand-in for the Hades module interface techne.hades.nucleo.rn.ServicoTabelaItem (not served by
// any registry): items of the Hades code tables (HD_TABELAITEM) by table name.
package techne.hades.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.hades.nucleo.modelo.Tabelaitem;

public interface ServicoTabelaItem {

	/** Items of the table ordered by code; a null item gives all of them, else only that item. */
	List<Tabelaitem> buscarTabelaItem(String tabela, String item);

	/** Same rows as maps with keys tabela, item and descricao. */
	List<DataMap> buscarTabelaItemMap(String tabela, String item);
}
