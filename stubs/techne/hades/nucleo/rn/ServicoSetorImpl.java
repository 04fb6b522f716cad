// Stand-in for the Hades module's implementation of techne.hades.nucleo.rn.ServicoSetor (not served
// by any registry).
package techne.hades.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.Repositorio;

@Service("servicoSetor")
public class ServicoSetorImpl implements ServicoSetor {

	@Autowired
	private Repositorio repositorio;

	@Override
	public boolean existeSetor(String setor) {
		if (setor == null) {
			return false;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("setor", setor);
		return repositorio.existeRegistroSql("SELECT 1 FROM HD_SETOR WHERE SETOR = :setor", params);
	}
}
