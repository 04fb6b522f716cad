/*
 * Builds queries over HD_PAIS with optional filters and runs them through the injected repository,
 * returning rows as maps ordered by name. Saves get no extra checks.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.hades.dao.ServicoPaisDAOBase;
import techne.hades.nucleo.tabela.Hd_pais;
import techne.lyceum.util.Validacoes;

@Service("ServicoPaisDAO")
public class ServicoPaisDAOImpl extends ServicoPaisDAOBase implements ServicoPaisDAO{

	@Autowired
	private Repositorio repositorio;
	
	@Override
	protected void validarOperacao(Hd_pais entidadeVelha, Hd_pais entidadeNova, OperacaoDAO operacao) {
		
	}
	
	/**
	 * Lista os países, filtrando opcionalmente pelo código e pelo nome
	 * 
	 * @return Lista com código e nome dos países
	 */
	@Override
	public List<DataMap> listarPais(String pais, String nome){
		
		// WHERE 1 = 1 lets each optional filter be appended as an AND clause whether or not an
		// earlier filter was added.
		String sql = 	"SELECT PAIS, NOME \n" +
					 	" FROM HD_PAIS \n" +
					 	" WHERE 1 = 1 \n";
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(pais)) {
			sql += " AND PAIS = :pais \n";
			params.put("pais", pais);
		}
		if(!Validacoes.ehNullOuVazio(nome)) {
			sql += " AND NOME LIKE :nome \n";
			// The name is wrapped for a contains match, so nome "bra" is bound as "%bra%". A null
			// or empty name adds no clause.
			params.put("nome", new StringBuilder("%").append(nome).append("%").toString());
		}
		sql += " ORDER BY NOME";

		return repositorio.buscarSqlMap(sql, params);
	}
	
	/**
	 * Lista os países, filtrando opcionalmente pelo código
	 * 
	 * @return Lista com todos os campos dos países
	 */
	@Override
	public List<DataMap> listarPaises(String pais){
		// Same pattern as listarPais but returns every column, and with no code it returns all
		// countries.
		String sql = 	"SELECT * \n" +
						" FROM HD_PAIS \n" +
						" WHERE 1 = 1 \n";
		DataMap params = new DataMap();
	
		if(!Validacoes.ehNullOuVazio(pais)) {
			sql += " AND PAIS = :pais \n";
			params.put("pais", pais);
		}
		sql += " ORDER BY NOME";
	
		return repositorio.buscarSqlMap(sql, params);
	}
}
