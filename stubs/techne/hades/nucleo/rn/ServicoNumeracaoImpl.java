// Stand-in for the Hades module's implementation of techne.hades.nucleo.rn.ServicoNumeracao (not
// served by any registry). The UPDATE takes the row lock first, so two concurrent callers never
// get the same number; a key with no row yet starts at 1.
package techne.hades.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.Repositorio;
import techne.hades.HadesException;

@Service("servicoNumeracao")
public class ServicoNumeracaoImpl implements ServicoNumeracao {

	@Autowired
	private Repositorio repositorio;

	@Override
	@Transactional
	public String getNumero(String tipo, String base) {
		if (tipo == null || tipo.trim().isEmpty() || base == null) {
			throw new HadesException("Tipo e base da numeração devem ser informados.");
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tipo", tipo);
		params.put("base", base);
		if (repositorio.executaSQL("UPDATE HD_NUMERACAO SET LASTNUM = LASTNUM + 1 WHERE TIPO = :tipo AND BASE = :base", params) == 0) {
			repositorio.executaSQL("INSERT INTO HD_NUMERACAO (TIPO, BASE, LASTNUM) VALUES (:tipo, :base, 1)", params);
			return "1";
		}
		Object ultimo = repositorio.buscaPrimeiroCampoSql("SELECT LASTNUM FROM HD_NUMERACAO WHERE TIPO = :tipo AND BASE = :base", params);
		return String.valueOf(((Number) ultimo).longValue());
	}
}
