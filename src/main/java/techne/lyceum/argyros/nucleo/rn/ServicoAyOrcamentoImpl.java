/*
 * Spring service that reads and writes budget-year rows of the AY_ORCAMENTO table through the
 * injected Repositorio, with the year serving as the row key. The queries use raw SQL and return
 * DataMap lists. The two detailed queries replace the integer flags flg_montacc and flg_saldos
 * with "N"/"S" strings before returning them. Insert and update turn those strings back into 1/0
 * through Formatador.stringToBoolean. Insert, update and remove run under @Transactional and
 * locate the row with buscarPorId using the year read as a Short.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.argyros.nucleo.tabela.Ay_orcamento;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Implementação do serviço de orçamento
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
@Service("servicoAyOrcamento")
public class ServicoAyOrcamentoImpl implements ServicoAyOrcamento {

	// Single repository shared by every method for both the SQL map queries and the entity
	// operations.
	@Autowired
	private Repositorio repositorio;

	/**
	 * Obtém todos os orçamentos possíveis.
	 * 
	 * @return lista de orçamento
	 */
	@Override
	public List<DataMap> obterOrcamentos() {
		// Returns only the year column, newest year first, with no parameters or paging
		// attributes.
		String consulta = "SELECT orc.ANO AS ano "
				+ "FROM AY_ORCAMENTO orc " + "ORDER BY orc.ANO DESC";
		return repositorio.buscarSqlMap(consulta);
	}

	/**
	 * Filtra os orçamentos de acordo com a filtragem passada como parâmetro.
	 * 
	 * @param ano
	 * @param queryAttributes
	 * 
	 * @return orçamento, caso exista
	 */
	@Override
	public List<DataMap> filtrarOrcamentos(Integer ano,
			QueryAttributes queryAttributes) {
		// Constrói a consulta SQL
		String consulta = "SELECT orc.ANO AS ano, "
				+ "       orc.DATA_ABER AS dataAbertura, "
				+ "       orc.DATA_INI AS dataInicio, "
				+ "       orc.DATA_FIM AS dataFim, "
				+ "       orc.PLCONTASMASK AS mascara, "
				+ "       orc.flg_montacc AS flg_montacc, "
				+ "       orc.flg_saldos AS flg_saldos FROM AY_ORCAMENTO orc ";

		// The map stays empty unless a year is given, so with no year the query has no WHERE
		// clause and returns every row.
		Map<String, Object> params = new HashMap<String, Object>();

		// For example, ano=2020 appends "WHERE orc.ANO = :ano" and binds 2020; a null or empty
		// year leaves the query unfiltered.
		if (!Validacoes.ehNullOuVazio(ano)) {
			consulta += "WHERE orc.ANO = :ano ";
			params.put("ano", ano);
		}

		List<DataMap> listaMap = repositorio.buscarSqlMap(consulta, params,
				queryAttributes);

		// Converte valores "0" para "N" e "1" para "S" em flg_montacc e
		// flg_saldos
		for (DataMap itemMap : listaMap) {

			// flg_montacc
			if (itemMap.getInteger("flg_montacc") != null
					&& itemMap.getInteger("flg_montacc").equals(Integer.valueOf(0))) {
				// Only a non-null value equal to 0 becomes "N"; a null or any other number, such
				// as 2, falls to the else branch and becomes "S". The map entry is overwritten in
				// place, so callers receive a String, not an Integer.
				itemMap.put("flg_montacc", "N");
			} else {
				itemMap.put("flg_montacc", "S");
			}

			// flg_saldos
			if (itemMap.getInteger("flg_saldos") != null
					&& itemMap.getInteger("flg_saldos").equals(Integer.valueOf(0))) {
				itemMap.put("flg_saldos", "N");
			} else {
				itemMap.put("flg_saldos", "S");
			}
		}

		return listaMap;
	}

	@Override
	public List<DataMap> obterOrcamentoPorAno(Integer ano,
			QueryAttributes queryAttributes) {
		// Selects the same columns as filtrarOrcamentos plus the year a second time as idOrcAno,
		// which alterarOrcamento later compares against ano.
		String consulta = "SELECT orc.ANO AS ano, "
				+ "       orc.DATA_ABER AS dataAbertura, "
				+ "       orc.DATA_INI AS dataInicio, "
				+ "       orc.DATA_FIM AS dataFim, "
				+ "       orc.PLCONTASMASK AS mascara, "
				+ "       orc.flg_montacc AS flg_montacc, "
				+ "       orc.flg_saldos AS flg_saldos, "
				+ "       orc.ANO AS idOrcAno "
				+ "FROM AY_ORCAMENTO orc WHERE orc.ANO = :ano ";

		Map<String, Object> params = new HashMap<String, Object>();
		// The year is always bound, even when null, because this query always carries its WHERE
		// clause.
		params.put("ano", ano);

		List<DataMap> listaMap = repositorio.buscarSqlMap(consulta, params,
				queryAttributes);

		// Converte valores "0" para "N" e "1" para "S" em flg_montacc e
		// flg_saldos
		for (DataMap itemMap : listaMap) {

			// flg_montacc
			if (itemMap.getInteger("flg_montacc") != null
					&& itemMap.getInteger("flg_montacc").equals(Integer.valueOf(0))) {
				itemMap.put("flg_montacc", "N");
			} else {
				itemMap.put("flg_montacc", "S");
			}

			// flg_saldos
			if (itemMap.getInteger("flg_saldos") != null
					&& itemMap.getInteger("flg_saldos").equals(Integer.valueOf(0))) {
				itemMap.put("flg_saldos", "N");
			} else {
				itemMap.put("flg_saldos", "S");
			}
		}

		return listaMap;
	}

	/**
	 * Insere novo orçamento no sistema.
	 * 
	 * @param map
	 */
	@Override
	@Transactional
	public void inserirOrcamento(DataMap map) {

		if (Validacoes.ehNullOuVazio(map))
			throw new LyceumException(
					"Dados obrigatórios do exercício não informados.");

		// The non-short-circuit | evaluates both checks; a missing year or a missing mask raises
		// the same message.
		if (Validacoes.ehNullOuVazio(map.get("ano"))
				| Validacoes.ehNullOuVazio(map.get("mascara")))
			throw new LyceumException(
					"Dados obrigatórios do exercício não informados.");

		// The year is read as a Short and used as the primary key for the duplicate check.
		Ay_orcamento orcamento = (Ay_orcamento) repositorio.buscarPorId(
				map.getShort("ano"), Ay_orcamento.class); 
		
		// A row found for that year aborts the insert, so a year can be registered once only.
		if (!Validacoes.ehNullOuVazio(orcamento)) {
			throw new LyceumException("O orçamento informado já está cadastrado.");
		}
		
		orcamento = new Ay_orcamento();
		
		// Dates are set only when present, while the mask and both flags are always written.
		orcamento.setAno(map.getShort("ano"));
		if (!Validacoes.ehNullOuVazio(map.get("dataAbertura")))
			orcamento.setData_aber(map.getDate("dataAbertura"));
		if (!Validacoes.ehNullOuVazio(map.get("dataInicio")))
			orcamento.setData_ini(map.getDate("dataInicio"));
		if (!Validacoes.ehNullOuVazio(map.get("dataFim")))
			orcamento.setData_fim(map.getDate("dataFim"));
		orcamento.setPlcontasmask(map.getString("mascara"));

		// Any string that stringToBoolean does not treat as true, a null included, stores 0.
		if (Formatador.stringToBoolean(map.getString("flg_montacc")))
			orcamento.setFlg_montacc(Integer.valueOf(1));
		else
			orcamento.setFlg_montacc(Integer.valueOf(0));
		if (Formatador.stringToBoolean(map.getString("flg_saldos")))
			orcamento.setFlg_saldos(Integer.valueOf(1));
		else
			orcamento.setFlg_saldos(Integer.valueOf(0));

		repositorio.inserir(orcamento);

	}

	/**
	 * Altera o orçamento escolhido.
	 * 
	 * @param map
	 */
	@Override
	@Transactional
	public void alterarOrcamento(DataMap map) {
		if (Validacoes.ehNullOuVazio(map))
			throw new LyceumException(
					"Dados obrigatórios do exercício não informados.");

		if (Validacoes.ehNullOuVazio(map.get("ano"))
				| Validacoes.ehNullOuVazio(map.get("mascara")))
			throw new LyceumException(
					"Dados obrigatórios do exercício não informados.");

		// A missing idOrcAno falls back to ano, so the consistency check below passes for a plain
		// edit.
		if (Validacoes.ehNullOuVazio(map.get("idOrcAno")))
			map.put("idOrcAno", map.get("ano"));

		// The values are compared by their string forms, ignoring case. For example, ano=2021 with
		// idOrcAno=2020 throws, so an update can never move a budget to another year.
		if (!map.get("ano").toString()
				.equalsIgnoreCase(map.get("idOrcAno").toString()))
			throw new LyceumException(
					"Dados obrigatórios do exercício não informados.");

		// The loaded entity is modified in place: dates change only when supplied, while the mask
		// and flags are always overwritten.
		Ay_orcamento orcamento = (Ay_orcamento) repositorio.buscarPorId(
				map.getShort("idOrcAno"), Ay_orcamento.class);
		if (!Validacoes.ehNullOuVazio(map.get("dataAbertura")))
			orcamento.setData_aber(map.getDate("dataAbertura"));
		if (!Validacoes.ehNullOuVazio(map.get("dataInicio")))
			orcamento.setData_ini(map.getDate("dataInicio"));
		if (!Validacoes.ehNullOuVazio(map.get("dataFim")))
			orcamento.setData_fim(map.getDate("dataFim"));
		orcamento.setPlcontasmask(map.getString("mascara"));
		if (Formatador.stringToBoolean(map.getString("flg_montacc")))
			orcamento.setFlg_montacc(Integer.valueOf(1));
		else
			orcamento.setFlg_montacc(Integer.valueOf(0));
		if (Formatador.stringToBoolean(map.getString("flg_saldos")))
			orcamento.setFlg_saldos(Integer.valueOf(1));
		else
			orcamento.setFlg_saldos(Integer.valueOf(0));

		// Saves the modified entity with merge, inside the method's transaction.
		repositorio.merge(orcamento);
	}

	/**
	 * Remove o orçamento em questão.
	 * 
	 * @param map
	 */
	@Override
	@Transactional
	public void removerOrcamento(DataMap map) {
		// The row is looked up by the "ano" entry alone, with no validation of the map beforehand.
		Ay_orcamento orcamento = (Ay_orcamento) repositorio.buscarPorId(
				map.getShort("ano"), Ay_orcamento.class);
		repositorio.remover(orcamento);
	}

	@Override
	public Ay_orcamento obterAyOrcamentoPorId(Short ano) {
		// Direct key lookup, with no flag conversion.
		return (Ay_orcamento) repositorio.buscarPorId(ano, Ay_orcamento.class);
	}

}
