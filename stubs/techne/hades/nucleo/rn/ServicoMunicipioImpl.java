// Stand-in for the Hades module's implementation of techne.hades.nucleo.rn.ServicoMunicipio (not
// served by any registry).
package techne.hades.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;

@Service("servicoMunicipio")
public class ServicoMunicipioImpl implements ServicoMunicipio {

	@Autowired
	private Repositorio repositorio;

	private static Map<String, Object> params(String municipio) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("municipio", municipio);
		return params;
	}

	@Override
	public boolean existeMunicipio(String municipio) {
		return municipio != null
				&& repositorio.existeRegistroSql("SELECT 1 FROM HD_MUNICIPIO WHERE MUNICIPIO = :municipio", params(municipio));
	}

	@Override
	public String obterUfPorCodMunicipio(String municipio) {
		Object uf = repositorio.buscaPrimeiroCampoSql("SELECT UF FROM HD_MUNICIPIO WHERE MUNICIPIO = :municipio", params(municipio));
		return uf != null ? uf.toString() : null;
	}

	@Override
	public DataMap nomeCidadeEstadoPorIdMunicipio(String municipio) {
		DataMap cidade = repositorio.buscaResultadoUnicoSql(
				"SELECT NOME AS cidade, UF AS uf FROM HD_MUNICIPIO WHERE MUNICIPIO = :municipio", params(municipio));
		return cidade != null ? cidade : new DataMap();
	}
}
