// Stand-in for the Hades module's implementation of techne.hades.nucleo.rn.ServicoBairro (not
// served by any registry).
package techne.hades.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;

@Service("servicoBairro")
public class ServicoBairroImpl implements ServicoBairro {

	@Autowired
	private Repositorio repositorio;

	@Override
	public List<DataMap> listarBairrosPorMunicipio(String municipio, String bairro, String nome) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("municipio", municipio);
		StringBuilder sql = new StringBuilder("SELECT * FROM HD_BAIRRO WHERE MUNICIPIO = :municipio");
		if (bairro != null && !bairro.isEmpty()) {
			sql.append(" AND BAIRRO = :bairro");
			params.put("bairro", bairro);
		}
		if (nome != null && !nome.isEmpty()) {
			sql.append(" AND NOME LIKE :nome");
			params.put("nome", "%" + nome + "%");
		}
		return repositorio.buscarSqlMap(sql.append(" ORDER BY NOME").toString(), params);
	}
}
