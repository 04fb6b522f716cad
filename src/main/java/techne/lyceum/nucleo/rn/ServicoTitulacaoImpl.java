/*
 * Builds a titulacao query with optional filters and returns the rows as maps from a repository
 * injected through the setter, which must have run before listarTitulacoes is called.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;

@Service("servicoTitulacao")
public class ServicoTitulacaoImpl implements
	ServicoTitulacao {
	
	private Repositorio repositorio;
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Override
	public List<DataMap> listarTitulacoes(String codTitulacao,
			String descricao) {
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT t.TITULACAO as titulacao, "
				+ "t.DESCRICAO as descricao, " 
				+ "t.NR_GRAU as nr_grau FROM LY_TITULACAO t ");
		
		// Only two nulls skip the WHERE clause; an empty string is not null, so an empty
		// description still adds a filter, and "%%" then matches every non-null description.
		if (codTitulacao == null && descricao == null)
			return this.repositorio.buscarSqlMap(consulta.toString());
		
		Map<String, Object> pars = new HashMap<String, Object>();
		consulta.append("WHERE ");
		// The flag records that a condition was already written so the next one is prefixed with
		// AND; with both set the clause becomes "WHERE t.TITULACAO = :codTitulacao AND t.DESCRICAO
		// like :descricao".
		boolean maisDeUmParametro = false;
		if (codTitulacao != null) {
			if (maisDeUmParametro)
				consulta.append("AND ");
			consulta.append("t.TITULACAO = :codTitulacao ");
			pars.put("codTitulacao", codTitulacao);
			maisDeUmParametro = true;
		}
		
		if (descricao != null) {
			if (maisDeUmParametro)
				consulta.append("AND ");
			consulta.append("t.DESCRICAO like :descricao ");
			pars.put("descricao", "%".concat(descricao).concat("%"));
			maisDeUmParametro = true;
		}
		
		return this.repositorio.buscarSqlMap(consulta.toString(), pars);
	}
}
