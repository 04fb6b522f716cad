/*
 * Answers whether a brand code exists in LY_MARCA, querying through a repository that Spring
 * injects by setter.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoMarca")
public class ServicoMarcaImpl implements ServicoMarca {

	/**
	 * Set by Spring through setRepositorio; existeMarca needs it in place before it runs.
	 */
	private Repositorio repositorio;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Override
	public boolean existeMarca(String codMarca) {
		
		// The required-field check, labelled 'Código da Marca', runs before any query is built.
		Validacoes.validarCampoObrigatorio(codMarca, "Código da Marca");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codMarca", codMarca);
		
		// SELECT 1 only tests for a matching row; no columns are read.
		String sql = "SELECT 1 FROM LY_MARCA m WHERE MARCA = :codMarca ";
		
		return repositorio.existeRegistroSql(sql, params);
	}
}
