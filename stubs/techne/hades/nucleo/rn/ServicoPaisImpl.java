// Stand-in for the Hades module's implementation of techne.hades.nucleo.rn.ServicoPais (not served
// by any registry).
package techne.hades.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.Repositorio;

@Service("servicoPais")
public class ServicoPaisImpl implements ServicoPais {

	@Autowired
	private Repositorio repositorio;

	@Override
	public Boolean existePaisPorNome(String nome) {
		if (nome == null) {
			return Boolean.FALSE;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("nome", nome);
		return Boolean.valueOf(repositorio.existeRegistroSql("SELECT 1 FROM HD_PAIS WHERE UPPER(NOME) = UPPER(:nome)", params));
	}
}
