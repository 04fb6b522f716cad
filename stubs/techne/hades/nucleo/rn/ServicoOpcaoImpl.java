// Stand-in for the Hades module's implementation of techne.hades.nucleo.rn.ServicoOpcao (not served
// by any registry).
package techne.hades.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.Repositorio;

@Service("servicoOpcao")
public class ServicoOpcaoImpl implements ServicoOpcao {

	@Autowired
	private Repositorio repositorio;

	@Override
	public String obterValorOpcaoString(String sistema, String grupo, String opcao) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sistema", sistema);
		params.put("grupo", grupo);
		params.put("opcao", opcao);
		Object valor = repositorio.buscaPrimeiroCampoSql(
				"SELECT VALOR FROM HD_OPCOES_ITENS WHERE SIS = :sistema AND GRUPO = :grupo AND OPCAO = :opcao", params);
		return valor != null ? valor.toString() : null;
	}

	@Override
	public BigDecimal obterValorOpcaoNumerico(String sistema, String grupo, String opcao) {
		String valor = obterValorOpcaoString(sistema, grupo, opcao);
		return valor == null || valor.trim().isEmpty() ? null : new BigDecimal(valor.trim());
	}
}
