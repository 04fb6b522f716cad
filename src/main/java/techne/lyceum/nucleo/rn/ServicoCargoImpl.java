/*
 * Two ways to search job positions. listarCargos builds a JPQL query over the Cargo entity,
 * treating only null filters as absent and returning null instead of an empty list. buscarCargos
 * builds native SQL over ly_cargo, treating null or empty filters as absent and ordering by code.
 * Both rely on the repositorio given to the constructor.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

@Service("servicoCargo")
public class ServicoCargoImpl implements ServicoCargo {
	
	private Repositorio repositorio;
	
	@Autowired
	public ServicoCargoImpl(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	/**
	 * Leaves repositorio unset, while both methods need it.
	 */
	public ServicoCargoImpl() {

	}

	@Override
	public List<DataMap> listarCargos(String cargoNumero, String cargoDescricao) {
		
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT c.cargo as cargo, c.descricao as descricao FROM Cargo c ");
		Map <String, Object> pars = new HashMap<String, Object>();
		List<DataMap> dadosCargos = null;
		
		// Sem filtros, busca todos os cargos
		if (cargoNumero == null && cargoDescricao == null) {
			dadosCargos = repositorio.buscarJPQLMap(consulta.toString());
		} else {

			consulta.append("WHERE ");
			// The flag places AND between conditions: with both filters the query ends in WHERE
			// c.cargo = :codCargo AND c.descricao like :descricao.
			boolean maisDeUmParametro = false;
			
			// Filtra pelo numero do cargo
			if (cargoNumero != null) {
				if (maisDeUmParametro) consulta.append("AND ");
				consulta.append("c.cargo = :codCargo ");
				pars.put("codCargo", cargoNumero);
				maisDeUmParametro = true;
			}

			// Filtra pela descricao do cargo
			if (cargoDescricao != null) {
				if (maisDeUmParametro) consulta.append("AND ");
				consulta.append("c.descricao like :descricao ");
				// The % wrapping matches the description anywhere in the text, not only at its
				// start.
				pars.put("descricao", "%" + cargoDescricao + "%");
				maisDeUmParametro = true;
			}

			dadosCargos = repositorio.buscarJPQLMap(consulta.toString(), pars);
		}
		
		// An empty result becomes null, so callers must check for null rather than for an empty
		// list.
		if (dadosCargos != null && !dadosCargos.isEmpty()) return dadosCargos;
		return null;
	}
	
	@Override
	public List<DataMap> buscarCargos(String cargoNumero, String cargoDescricao) {
		// The always-true condition lets either optional filter start with AND.
		StringBuilder sql = new StringBuilder("select * from ly_cargo where 1 = 1 ");
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(cargoNumero)) {
			sql.append(" AND CARGO = :codCargo ");
			params.put("codCargo", cargoNumero);
		}
		
		if(!Validacoes.ehNullOuVazio(cargoDescricao)) {
			sql.append(" AND DESCRICAO LIKE :descricao ");
			params.put("descricao", "%" + cargoDescricao + "%");
		}
		
		// Appended after the filters so ORDER BY stays the last clause.
		sql.append(" order by CARGO");
		
		return repositorio.buscarSqlMap(sql.toString(), params);
	}
}
