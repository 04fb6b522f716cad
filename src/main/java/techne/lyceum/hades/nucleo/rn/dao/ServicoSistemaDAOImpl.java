/*
 * Queries HD_SISTEMA through the injected repository: filtered lists as maps, a typed list that
 * can exclude given codes, and an existence check by code. Saves get no extra checks.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.hades.dao.ServicoSistemaDAOBase;
import techne.hades.nucleo.tabela.Hd_sistema;
import techne.lyceum.util.Validacoes;

@Service("ServicoSistemaDAO")
public class ServicoSistemaDAOImpl extends ServicoSistemaDAOBase implements ServicoSistemaDAO{

	@Autowired
	private Repositorio repositorio;

	@Override
	protected void validarOperacao(Hd_sistema entidadeVelha, Hd_sistema entidadeNova, OperacaoDAO operacao) {
		
	}
	
	/**
	 * Lista os sistemas, filtrando opcionalmente pelo código e pelo nome
	 * 
	 * @return Lista com código e nome dos sistemas
	 */
	@Override
	public List<DataMap> listarSistema(String sistema, String nome){
		
		// Rows are ordered by code, then name. The WHERE 1 = 1 base lets each optional filter
		// append its own AND clause.
		String sql = 	"SELECT SIS, NOME \n" +
					 	" FROM HD_SISTEMA \n" +
					 	" WHERE 1 = 1 \n";
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(sistema)) {
			sql += " AND SIS = :sistema \n";
			params.put("sistema", sistema);
		}
		if(!Validacoes.ehNullOuVazio(nome)) {
			sql += " AND NOME LIKE :nome \n";
			// Contains match on the name, so "fin" is bound as "%fin%".
			params.put("nome", new StringBuilder("%").append(nome).append("%").toString());
		}
		sql += " ORDER BY SIS, NOME";

		return repositorio.buscarSqlMap(sql, params);
	}
	
	@Override
	public List<DataMap> listarSistemas(String sistema) {
		String sql = 	"SELECT * \n" +
				 		" FROM HD_SISTEMA \n" +
						" WHERE 1 = 1 \n";
		
		DataMap params = new DataMap();
		if(!Validacoes.ehNullOuVazio(sistema)) {
			sql += " AND SIS = :sistema \n";
			params.put("sistema", sistema);
		}
		
		sql += " ORDER BY SIS, NOME";
		
		return repositorio.buscarSqlMap(sql, params);
	}

	@Override
	public List<Hd_sistema> listar(List<String> ignorados) {
		// One named parameter per ignored code: :s0, :s1, ...
		StringBuilder sql = new StringBuilder("SELECT * FROM HD_SISTEMA WHERE 1 = 1");
		DataMap params = new DataMap();
		if (ignorados != null && !ignorados.isEmpty()) {
			sql.append(" AND SIS NOT IN (");
			for (int i = 0; i < ignorados.size(); i++) {
				// For ignorados ["A", "B"], the loop writes ":s0, :s1" and binds s0=A and s1=B,
				// giving NOT IN (:s0, :s1). Each code gets its own bind, so no value enters the
				// SQL text.
				sql.append(i == 0 ? ":s" : ", :s").append(i);
				params.put("s" + i, ignorados.get(i));
			}
			sql.append(")");
		}
		return repositorio.buscarSQLDTO(sql.append(" ORDER BY SIS").toString(), params, Hd_sistema.class);
	}

	@Override
	public boolean verificarExisteSistema(String sistema) {
		DataMap params = new DataMap();
		params.put("sistema", sistema);
		// The null-or-empty test short-circuits, so a blank code returns false without a query
		// even though the parameter was already set.
		return !Validacoes.ehNullOuVazio(sistema) && repositorio.existeRegistroSql("SELECT 1 FROM HD_SISTEMA WHERE SIS = :sistema", params);
	}
}
