/*
 * Serves the fiscal-sala-vest records of a concurso: it lists them with optional filters and
 * validates their flex fields before they are written. validarOperacao, overridden from
 * ServicoFiscalSalaVestDAOBase, routes inserts and updates to validarFlexFields. That method
 * passes each filled FL_FIELD_01 to FL_FIELD_10 value through the injected ServicoFlexFields and
 * stores what it returns on the new entity. listarFicalSalaVest builds one SQL string with a
 * parameter map, adding a clause for each non-empty flex filter. The base class repository maps
 * the resulting rows to Ly_fiscal_sala_vest.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoFiscalSalaVestDAOBase;
import techne.lyceum.nucleo.tabela.Ly_fiscal_sala_vest;
import techne.lyceum.util.Validacoes;

@Service("servicoFiscalSalaVestDAO")
public class ServicoFiscalSalaVestDAOImpl extends ServicoFiscalSalaVestDAOBase implements ServicoFiscalSalaVestDAO {

	/**
	 * Used only by validarFlexFields; each call names the table and column being checked.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	@Override
	protected void validarOperacao(final Ly_fiscal_sala_vest entidadeVelha, final Ly_fiscal_sala_vest entidadeNova, final OperacaoDAO operacao) {
		// Only inserts and updates get the flex field check; any other operation skips it, and the
		// old entity is not consulted.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// Valida Flex fields
			validarFlexFields(entidadeNova);
		}
	}

	@Override
	public List<Ly_fiscal_sala_vest> listarFicalSalaVest(String concurso, String flexField01, String flexField02, String flexField03, String flexField04,
			String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10) {

		// The join adds the unit's NOME_COMP to each row; concurso is always bound, so it is the
		// one mandatory filter.
		String sql = " SELECT fsv.*,"
				   + " o.NOME_COMP"
				   + " FROM LY_FISCAL_SALA_VEST fsv"
				   + " JOIN LY_OUTRAS_FACULDADES o "
				   + " ON fsv.UNIDADE = o.OUTRA_FACULDADE"
				   + " WHERE CONCURSO = :concurso   ";

		final DataMap params = new DataMap();
		params.put("concurso", concurso);

		// Each flex filter is skipped when null or empty, so passing all ten as null lists every
		// record of the concurso; each filter that is set narrows the result with AND.
		if (!Validacoes.ehNullOuVazio(flexField01)) {
			sql += " AND fsv.FL_FIELD_01 = :flexField01 ";
			params.put("flexField01", flexField01);
		}

		if (!Validacoes.ehNullOuVazio(flexField02)) {
			sql += " AND fsv.FL_FIELD_02 = :flexField02 ";
			params.put("flexField02", flexField02);
		}

		if (!Validacoes.ehNullOuVazio(flexField03)) {
			sql += " AND fsv.FL_FIELD_03 = :flexField03 ";
			params.put("flexField03", flexField03);
		}

		if (!Validacoes.ehNullOuVazio(flexField04)) {
			sql += " AND fsv.FL_FIELD_04 = :flexField04 ";
			params.put("flexField04", flexField04);
		}

		if (!Validacoes.ehNullOuVazio(flexField05)) {
			sql += " AND fsv.FL_FIELD_05 = :flexField05 ";
			params.put("flexField05", flexField05);
		}

		if (!Validacoes.ehNullOuVazio(flexField06)) {
			// Clauses from here on have no trailing space, which still works because every
			// appended clause and the ORDER BY begin with a space.
			sql += " AND fsv.FL_FIELD_06 = :flexField06";
			params.put("flexField06", flexField06);
		}

		if (!Validacoes.ehNullOuVazio(flexField07)) {
			sql += " AND fsv.FL_FIELD_07 = :flexField07";
			params.put("flexField07", flexField07);
		}

		if (!Validacoes.ehNullOuVazio(flexField08)) {
			sql += " AND fsv.FL_FIELD_08 = :flexField08";
			params.put("flexField08", flexField08);
		}

		if (!Validacoes.ehNullOuVazio(flexField09)) {
			sql += " AND fsv.FL_FIELD_09 = :flexField09";
			params.put("flexField09", flexField09);
		}

		if (!Validacoes.ehNullOuVazio(flexField10)) {
			sql += " AND fsv.FL_FIELD_10 = :flexField10";
			params.put("flexField10", flexField10);
		}

		// Rows come out grouped by unit, then by room.
		sql += " ORDER BY UNIDADE, SALA ";

		// Column values, including NOME_COMP, are mapped onto Ly_fiscal_sala_vest by the
		// repository.
		final List<Ly_fiscal_sala_vest> retorno = getRepositorio().buscarSQLDTO(sql, params, Ly_fiscal_sala_vest.class);

		return retorno;
	}

	/**
	 * A null entity is left as is; empty flex fields are not sent to the validator and keep their
	 * value.
	 */
	private void validarFlexFields(final Ly_fiscal_sala_vest entidade) {
		if (entidade == null) {
			return;
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			// The field is replaced by what the validator returns, so validation can rewrite the
			// stored value. Every field is checked against LY_FISCAL_SALA_VEST under the same column
			// name.
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_FISCAL_SALA_VEST", "FL_FIELD_01", entidade.getFl_field_01()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_FISCAL_SALA_VEST", "FL_FIELD_02", entidade.getFl_field_02()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_FISCAL_SALA_VEST", "FL_FIELD_03", entidade.getFl_field_03()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_FISCAL_SALA_VEST", "FL_FIELD_04", entidade.getFl_field_04()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_FISCAL_SALA_VEST", "FL_FIELD_05", entidade.getFl_field_05()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_FISCAL_SALA_VEST", "FL_FIELD_06", entidade.getFl_field_06()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_FISCAL_SALA_VEST", "FL_FIELD_07", entidade.getFl_field_07()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_FISCAL_SALA_VEST", "FL_FIELD_08", entidade.getFl_field_08()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_FISCAL_SALA_VEST", "FL_FIELD_09", entidade.getFl_field_09()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_FISCAL_SALA_VEST", "FL_FIELD_10", entidade.getFl_field_10()));
		}
	}
}
