// Stand-in for the Hades module's implementation of techne.hades.nucleo.rn.ServicoMunicipioEstrangeiro
// (not served by any registry).
package techne.hades.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.Repositorio;

@Service("servicoMunicipioEstrangeiro")
public class ServicoMunicipioEstrangeiroImpl implements ServicoMunicipioEstrangeiro {

	@Autowired
	private Repositorio repositorio;

	@Override
	public boolean existeMunicipioEstrangeiroPorCodigoPorNomePais(String municipio, String nomePais) {
		if (municipio == null || nomePais == null) {
			return false;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("municipio", municipio);
		params.put("pais", nomePais);
		return repositorio.existeRegistroSql("SELECT 1 FROM HD_MUNICIPIO_ESTRANGEIRO M INNER JOIN HD_PAIS P ON P.PAIS = M.PAIS "
				+ "WHERE M.MUNICIPIO_ESTRANGEIRO = :municipio AND UPPER(P.NOME) = UPPER(:pais)", params);
	}
}
