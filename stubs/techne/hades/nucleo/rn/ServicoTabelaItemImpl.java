// Stand-in for the Hades module's implementation of techne.hades.nucleo.rn.ServicoTabelaItem (not
// served by any registry).
package techne.hades.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.modelo.Tabelaitem;

@Service("servicoTabelaItem")
public class ServicoTabelaItemImpl implements ServicoTabelaItem {

	@Autowired
	private Repositorio repositorio;

	private static Map<String, Object> params(String tabela, String item) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tabela", tabela);
		if (item != null) {
			params.put("item", item);
		}
		return params;
	}

	@Override
	public List<Tabelaitem> buscarTabelaItem(String tabela, String item) {
		String jpql = "SELECT t FROM Tabelaitem t WHERE t.id.tabela = :tabela"
				+ (item != null ? " AND t.id.item = :item" : "") + " ORDER BY t.id.item";
		return repositorio.buscarJPQL(jpql, params(tabela, item));
	}

	@Override
	public List<DataMap> buscarTabelaItemMap(String tabela, String item) {
		String sql = "SELECT TABELA AS tabela, ITEM AS item, DESCR AS descricao FROM HD_TABELAITEM WHERE TABELA = :tabela"
				+ (item != null ? " AND ITEM = :item" : "") + " ORDER BY ITEM";
		return repositorio.buscarSqlMap(sql, params(tabela, item));
	}
}
