/*
 * Spring service, registered as servicoAyAliasEv, that reads and maintains AY_ALIASEV rows.
 * Queries build native SQL and pass it with named parameters to the injected Repositorio, which
 * returns rows as DataMap. Writes load an Ay_aliasev entity by its integer code and insert, merge
 * or remove it inside a transaction. Callers pass the same keys the queries return (codAlias,
 * alias, descricao). Update and removal also need idCodAlias, holding the code of the row
 * originally loaded.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.argyros.nucleo.tabela.Ay_aliasev;
import techne.lyceum.util.Validacoes;

/**
 * 
 * classe: Cilc (Alias de Evento)
 * 
 */
@Service("servicoAyAliasEv")
public class ServicoAyAliasEvImpl implements ServicoAyAliasEv {

	@Autowired
	Repositorio repositorio;

	@Override
	public List<DataMap> obterAlias() {
		// Returns every alias as a cod/descr pair ordered by code, with no filter or paging.
		String sql = "SELECT EV.CODALIASEV AS cod, EV.ALIASEV AS descr "
				+ "FROM AY_ALIASEV EV " + "ORDER BY EV.CODALIASEV";
		return repositorio.buscarSqlMap(sql);
	}

	@Override
	public List<DataMap> filtrarCilc(Integer codAlias, String alias,
			QueryAttributes queryAttributes) {
		// WHERE 1=1 lets each optional filter below be appended the same way with AND.
		String sql = "SELECT ALIAS.CODALIASEV AS codAlias, ALIAS.ALIASEV AS alias, ALIAS.DESCR AS descricao "
				+ " FROM AY_ALIASEV ALIAS "
				+ " WHERE 1=1 ";

		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(codAlias)) {
			sql += " AND ALIAS.CODALIASEV = :codAlias  ";
			params.put("codAlias", codAlias);
		}
		if (!Validacoes.ehNullOuVazio(alias)) {
			sql += " AND UPPER(ALIAS.ALIASEV) LIKE UPPER(:alias)  ";
			// The alias filter is a case-insensitive substring match: 'abc' is bound as '%abc%',
			// which matches the stored alias 'XABCY'.
			params.put("alias", "%" + alias + "%");
		}

		return repositorio.buscarSqlMap(sql, params, queryAttributes);
	}

	@Override
	public List<DataMap> obterCilcPorId(Integer codAlias) {
		String sql = "SELECT ALIAS.CODALIASEV AS codAlias, ALIAS.ALIASEV AS alias, ALIAS.DESCR AS descricao "
				+ " FROM AY_ALIASEV ALIAS "
				+ " WHERE ALIAS.CODALIASEV = :codAlias";

		DataMap params = new DataMap();
		params.put("codAlias", codAlias);
		return repositorio.buscarSqlMap(sql, params);
	}


	@Override
	@Transactional
	public void inserirCilc(DataMap map) throws LyceumException {
		if (Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException("Dados obrigatórios da CILC não informados.");
		} else {
			if (Validacoes.ehNullOuVazio(map.get("codAlias")) | Validacoes.ehNullOuVazio(map.get("alias"))) {
				throw new LyceumException("Dados obrigatórios da CILC não informados.");
			}
		}
		// A row already stored under the code rejects the insert, so this method never creates a
		// second row for the same code.
		Ay_aliasev alias = repositorio.buscarPorId(map.getInteger("codAlias"), Ay_aliasev.class);
		if (!Validacoes.ehNullOuVazio(alias)) {
			throw new LyceumException("O CILC informado já está cadastrado.");
		}

		alias = new Ay_aliasev();
		// The code is parsed from its string form, so a non-numeric value fails with
		// NumberFormatException before anything is inserted.
		alias.setCodaliasev(new Integer(map.get("codAlias").toString()));
		alias.setAliasev(map.get("alias").toString());

		// Description is optional and stays unset when absent.
		if (!Validacoes.ehNullOuVazio(map.get("descricao"))) {
			alias.setDescr(map.get("descricao").toString());
		}

		repositorio.inserir(alias);

	}

	@Override
	@Transactional
	public void alterarCilc(DataMap map) throws LyceumException {

		if (Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException("Dados obrigatórios da CILC não informados.");
		} else {
			if (Validacoes.ehNullOuVazio(map.get("codAlias")) | Validacoes.ehNullOuVazio(map.get("alias"))) {
				throw new LyceumException("Dados obrigatórios da CILC não informados.");
			}
		}

		// valida o id
		if (!(map.get("codAlias").toString()).equalsIgnoreCase(map.get("idCodAlias").toString())) {
			throw new LyceumException("A informação 'código' não pode ser alterada.");
		}

		// buscar o próprio objeto, alterá-lo e atualizar no BD
		Integer id = new Integer(map.get("idCodAlias").toString());
		// The row is loaded by the original code; since codAlias was just checked to equal it, the
		// key never changes and only alias and description are written.
		Ay_aliasev alias = repositorio.buscarPorId(id, Ay_aliasev.class);
		alias.setAliasev(map.get("alias").toString());

		// A missing description keeps the stored one instead of clearing it.
		if (!Validacoes.ehNullOuVazio(map.get("descricao"))) {
			alias.setDescr(map.get("descricao").toString());
		}

		repositorio.merge(alias);
	}

	// Excluir
	@Override
	@Transactional
	public void removerCilc(DataMap map) {
		// buscar o próprio objeto e remover do BD
		Integer id = new Integer(map.get("idCodAlias").toString());
		Ay_aliasev alias = repositorio.buscarPorId(id, Ay_aliasev.class);

		try {
			repositorio.remover(alias);
		} catch (Exception e) {
			// Any removal failure is rethrown as LyceumException carrying the message of its
			// cause.
			throw new LyceumException(e.getCause().getMessage());
		}
	}

}
