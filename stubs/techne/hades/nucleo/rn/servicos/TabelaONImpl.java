// Stand-in for the Hades module's implementation of techne.hades.nucleo.rn.servicos.TabelaON (not
// served by any registry).
package techne.hades.nucleo.rn.servicos;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoTabelaItem;

@Service("tabelaON")
public class TabelaONImpl implements TabelaON {

	@Autowired
	private Repositorio repositorio;

	@Autowired
	private ServicoTabelaItem servicoTabelaItem;

	@Override
	@Transactional
	public List<DataMap> buscarTabelaItemMap(String tabela, String item) {
		return servicoTabelaItem.buscarTabelaItemMap(tabela, item);
	}

	@Override
	@Transactional
	public List<DataMap> listarNacionalidades(String nacionalidade, String nome) {
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder sql = new StringBuilder("SELECT NACIONALIDADE AS nacionalidade, NOME AS nome FROM HD_NACIONALIDADE WHERE 1 = 1");
		if (nacionalidade != null && !nacionalidade.isEmpty()) {
			sql.append(" AND NACIONALIDADE = :nacionalidade");
			params.put("nacionalidade", nacionalidade);
		}
		if (nome != null && !nome.isEmpty()) {
			sql.append(" AND NOME LIKE :nome");
			params.put("nome", "%" + nome + "%");
		}
		return repositorio.buscarSqlMap(sql.append(" ORDER BY NOME").toString(), params);
	}
}
