/*
 * Validates and lists the items of a table kept in HD_TABELAITEM. On insert, validarOperacao loads
 * the parent Hd_tabela through servicoTabelaDAO and applies its size limit (TAMINFO) and its type,
 * where "N" requires a numeric item. Updates and deletes pass through without these checks. Both
 * listarItensTabela overloads build the same query, filtering by table only when a code is given
 * and ordering by ITEM. They differ only in whether QueryAttributes is handed to the repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.hades.nucleo.tabela.Hd_tabela;
import techne.hades.nucleo.tabela.Hd_tabelaitem;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoTabelaitemDAOBase;

/**
 * 
 * Implementação da interface de acesso ao serviço de tabela.
 * 
 *
 */
@Service("servicoTabelaitemSecDAO")
public class ServicoTabelaitemDAOImpl extends ServicoTabelaitemDAOBase implements ServicoTabelaitemDAO {

	/**
	 * Used here only to fetch the parent table definition during insert validation.
	 */
	@Autowired
	private ServicoTabelaDAO servicoTabelaDAO;

	@Override
	protected void validarOperacao(Hd_tabelaitem entidadeVelha,
			Hd_tabelaitem entidadeNova, OperacaoDAO operacao) {
		// Only insertion is checked, so an item edited later is not re-measured against TAMINFO or
		// the table type.
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			// The parent is looked up by the new item's table code. If nothing comes back, the
			// null checks below skip both the size and the numeric validation.
			Hd_tabela tabela = servicoTabelaDAO.obter(entidadeNova.getTabela());
			// Valida tamanho informado .
			if (!Validacoes.ehNullOuVazio(tabela)
					&& !Validacoes.ehNullOuVazio(tabela.getTaminfo())) {
				// The item's character count is compared against TAMINFO as an int. For
				// example, with TAMINFO 10, an 11-character item is rejected.
				if (entidadeNova.getItem().length() > tabela.getTaminfo().intValue()) {
					// TAMINFO is passed into the message so the user sees the maximum length
					// allowed.
					throw new LyceumException(
							MensagemLyceum
									.getReplace(
											"ServicoTabelaitemDAO.validarOperacao.ja.existe.tabela",
											tabela.getTaminfo()));
				}
			}

			// Valida se deve ser numerico
			if (!Validacoes.ehNullOuVazio(tabela)
					&& !Validacoes.ehNullOuVazio(tabela.getTipo())
					&& "N".equals(tabela.getTipo())
					&& !Validacoes.ehNumerico(entidadeNova.getItem())) {
				// The item is rejected only when the table type is exactly "N" and
				// Validacoes.ehNumerico fails; any other type accepts free text.
				throw new LyceumException(
						MensagemLyceum.get("ServicoTabelaitemDAO.validarOperacao.valor.deve.ser.numerico"));
			}
		}
	}

	@Override
	public List<Hd_tabelaitem> listarItensTabela(String tabela,
			QueryAttributes queryAttributes) {
		// "WHERE 1=1" lets the optional table filter be appended with a plain AND whether or not
		// it is present.
		String sql = " SELECT * FROM HD_TABELAITEM WHERE 1=1 ";
		DataMap params = new DataMap();
		
		// A null or empty table code skips the filter and returns items of every table.
		if (!Validacoes.ehNullOuVazio(tabela)) {
			sql += " AND TABELA = :tabela ";
			params.put("tabela", tabela);
		}
		
		//colocar order by item
		sql += " ORDER BY ITEM ";

		// QueryAttributes is forwarded unchanged to the repository together with the SQL and
		// parameters.
		return getRepositorio().buscarSQLDTO(sql, params, Hd_tabelaitem.class, queryAttributes);

	}
	
	@Override
	public List<Hd_tabelaitem> listarItensTabela(String tabela) {
		String sql = " SELECT * FROM HD_TABELAITEM WHERE 1=1 ";
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(tabela)) {
			sql += " AND TABELA = :tabela ";
			params.put("tabela", tabela);
		}
		
		//colocar order by item
		sql += " ORDER BY ITEM ";

		// The same query runs without QueryAttributes and returns every matching row.
		return getRepositorio().buscarSQLDTO(sql, params, Hd_tabelaitem.class);

	}

}
