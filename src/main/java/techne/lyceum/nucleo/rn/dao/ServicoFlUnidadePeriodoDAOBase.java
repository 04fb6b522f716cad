/*
 * Serves the table LY_FL_UNIDADE_PERIODO for the generic ServicoDAO layer. It describes the
 * table's columns and checks entities before they are written: required fields, field sizes, key
 * existence and the UNIDADE_ENS reference to LY_UNIDADE_ENSINO. It also runs optional stored
 * procedures around insert, update and delete. Each check throws LyceumException with text from
 * getErrorMessage, which prefers a MensagemLyceum entry and otherwise uses a built-in Portuguese
 * message. The three procedures whose names contain Pr register the row's value slots as out
 * parameters and copy the results back into the entity. The three whose names contain Po only
 * return the procedure's error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_fl_unidade_periodo;

/**
 * Classe base de serviços da tabela <code>LY_FL_UNIDADE_PERIODO</code>.
 */
public abstract class ServicoFlUnidadePeriodoDAOBase extends ServicoDAO<Ly_fl_unidade_periodo> {

	/**
	 * The table name matches the suffix of every stored procedure name called below, so both must
	 * change together.
	 */
	public String getTabela() {
		return "LY_FL_UNIDADE_PERIODO";
	}

	/**
	 * Builds a new list on each call, so a caller may change it without affecting later calls.
	 * Each entry is a DataMap with three keys: nomeColuna for the column name, tipoColuna for the
	 * domain type and tamanhoColuna for the size. The sizes are the same limits that
	 * validarTamanhoCampos enforces: 20 for UNIDADE_ENS, 4 for ANO, 2 for PERIODO and 2000 for
	 * each FL_FIELD column. If a size changes here, change that check too.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// UNIDADE_ENS, ANO and PERIODO come first. They are the three columns that validarNull
		// requires.
		DataMap unidade_ens = new DataMap();
		unidade_ens.put("nomeColuna", "UNIDADE_ENS");
		unidade_ens.put("tipoColuna", "T_CODIGO");
		unidade_ens.put("tamanhoColuna", 20);
		listaColunas.add(unidade_ens);
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);
		// The ten FL_FIELD columns all share the same domain type and the 2000 limit. validarNull
		// does not require them, so they may be null.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);
		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);
		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);
		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);
		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);
		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);
		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);
		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);
		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);
		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);

		return listaColunas;
	}

	/**
	 * Only the keys listed here have a built-in text. For a listed key, MensagemLyceum is asked
	 * for the text, and a reply equal to the key counts as "no translation", which selects the
	 * built-in text. When a translation exists, the lookup runs a second time to return it. A key
	 * that is not listed comes back unchanged. A null key throws NullPointerException at the first
	 * equals call.
	 */
	public String getErrorMessage(String chave) {
		// For example, if MensagemLyceum.get returns this same key string, the caller receives
		// "Campo unidade_ens não informado.". If it returns any other string, that string is used
		// instead.
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.campo.unidade_ens.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo unidade_ens não informado.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.unidade_ens.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo unidade_ens não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ano não informado.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.campo.periodo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo periodo não informado.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo periodo não permitido.";
			}
		}
		// The FL_FIELD columns only have "size not allowed" keys, because validarNull never checks
		// them.
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_01 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_02 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_03 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_04 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_05 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_06 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_07 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_08 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_09 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_10 não permitido.";
			}
		}
		// These two record-level messages are raised by validarPrimaryKey: the first for a missing
		// row on removal or update, the second for a duplicate row on insert.
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.flunidadeperiodo.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "FlUnidadePeriodo não cadastrado.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.flunidadeperiodo.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "FlUnidadePeriodo já cadastrado.";
			}
		}
		// These two keys are not passed in literally. validarForeignKeyFkFlUnidPerUnidEns builds
		// them from the operation name, so they match only when operacao.toString() lower-cased
		// gives insercao or alteracao.
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.flunidadeperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe UnidadeEnsino associado a FlUnidadePeriodo.";
			}
		}
		if (chave.equals("lyceum.ly_fl_unidade_periodo.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.flunidadeperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe UnidadeEnsino associado a FlUnidadePeriodo.";
			}
		}
		// Any unknown key is returned as the message itself, so a misspelled key shows up to the
		// user as raw key text.
		return chave;
	}

	/**
	 * Checks the three required fields in a fixed order and throws on the first one that
	 * Validacoes.ehNullOuVazio treats as missing. The validaIdentity flag does not change which
	 * fields are checked.
	 */
	protected void validarNull(Ly_fl_unidade_periodo entidade, boolean validaIdentity) {

		if (Validacoes.ehNullOuVazio(entidade.getUnidade_ens()))
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.campo.unidade_ens.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getAno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.campo.ano.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.campo.periodo.nao.informado"));
	}

	/**
	 * Checks run in column order and only the first oversized field is reported. Null values are
	 * skipped here because validarNull handles them.
	 */
	protected void validarTamanhoCampos(Ly_fl_unidade_periodo entidade) {

		if (entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
		// ANO and PERIODO are measured by the length of their decimal text, so a minus sign counts
		// as a character. Examples: an ANO of 2024 gives "2024", length 4, which passes, while
		// 12345 fails. A PERIODO of -1 gives "-1", length 2, which passes, while -10 gives "-10",
		// length 3, which fails.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.ano.nao.permitido"));
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2)
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.periodo.nao.permitido"));
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
	}

	/**
	 * Validates only the entity each operation uses. Insert checks the new row and removal checks
	 * the old row. An update checks both, the new row first, so a fault in the new values is
	 * reported before one in the old values. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_fl_unidade_periodo entidadeVelha, Ly_fl_unidade_periodo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);

		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);

		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Key rules by operation. Removal fails if the old key is null or not found in the repository.
	 * An update fails only when the new key is non-null and not found, so a null key passes; if
	 * the key columns were changed, the lookup uses the changed key. An insert fails only when a
	 * non-null new key already exists.
	 */
	@Override
	protected void validarPrimaryKey(Ly_fl_unidade_periodo entidadeVelha, Ly_fl_unidade_periodo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_fl_unidade_periodo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.flunidadeperiodo.nao.cadastrado"));
			}

		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_fl_unidade_periodo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.flunidadeperiodo.nao.cadastrado"));
			}

		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_fl_unidade_periodo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_fl_unidade_periodo.cadastro.flunidadeperiodo.ja.cadastrado"));
			}
		}
	}

	/**
	 * Checks that UNIDADE_ENS points to an existing LY_UNIDADE_ENSINO row, and only on insert or
	 * update. A null value is not checked here, since validarNull rejects it earlier in
	 * validarCampos. On an update where UNIDADE_ENS is unchanged, the check returns early and no
	 * query is run.
	 */
	protected void validarForeignKeyFkFlUnidPerUnidEns(Ly_fl_unidade_periodo entidadeVelha, Ly_fl_unidade_periodo entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getUnidade_ens() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens())) {
					return;
				}
			}
			// The SELECT DISTINCT 1 query yields a row only if at least one matching unit exists.
			// The value is bound through the named parameter :unidade_ens and is never
			// concatenated into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ens ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeNova.getUnidade_ens());

			// The error key is built from the operation. For example, INSERCAO becomes
			// "lyceum.ly_fl_unidade_periodo.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.flunidadeperiodo",
			// which is one of the two keys getErrorMessage knows.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_fl_unidade_periodo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.unidadeensino.associado.a.flunidadeperiodo")
						.toString()));
		}
	}

	/**
	 * This table has a single outgoing reference, so the foreign-key step delegates to that one
	 * check.
	 */
	@Override
	protected void validarForeignKey(Ly_fl_unidade_periodo entidadeVelha, Ly_fl_unidade_periodo entidadeNova, OperacaoDAO operacao) {

		validarForeignKeyFkFlUnidPerUnidEns(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null and calls nothing when existeEP reports that the procedure does not exist.
	 * Otherwise it returns the text the procedure leaves in slot 1, and it overwrites every column
	 * of entidade with the values the procedure returns in slots 2 to 14.
	 */
	@Override
	protected String executePrI(Ly_fl_unidade_periodo entidade) {
		if (!existeEP("a_APrI_LY_FL_UNIDADE_PERIODO"))
			return null;

		// Only the CallableStatement is closed by the try-with-resources block. The Connection
		// comes from the repository and is left open here.
		Connection conn = getRepositorio().getConnection();
		// The empty string is never returned. erro is replaced by slot 1's value, which is null
		// when the procedure leaves it unset.
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FL_UNIDADE_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 is sent as null and registered below as a VARCHAR output, which is how the
			// procedure reports an error message.
			stmt.setString(1, null);

			stmt.setString(2, entidade.getUnidade_ens());
			// ANO and PERIODO are sent as NUMERIC through BigDecimal, and a null field is sent as
			// SQL NULL. Slots 2 to 14 follow the column order of getDefinicaoColunas.
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getFl_field_01());
			stmt.setString(6, entidade.getFl_field_02());
			stmt.setString(7, entidade.getFl_field_03());
			stmt.setString(8, entidade.getFl_field_04());
			stmt.setString(9, entidade.getFl_field_05());
			stmt.setString(10, entidade.getFl_field_06());
			stmt.setString(11, entidade.getFl_field_07());
			stmt.setString(12, entidade.getFl_field_08());
			stmt.setString(13, entidade.getFl_field_09());
			stmt.setString(14, entidade.getFl_field_10());

			// Registering slots 2 to 14 as outputs makes them in/out parameters, so the procedure
			// can change the row before it is written. The types must match the setters above:
			// NUMERIC for ANO and PERIODO, VARCHAR for the rest.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.execute();

			// Under JDBC, getShort and getByte return 0 for SQL NULL, so a procedure that nulls
			// ANO or PERIODO leaves 0 in the entity, not null. The string columns keep null as
			// null.
			erro = stmt.getString(1);
			entidade.setUnidade_ens(stmt.getString(2));
			entidade.setAno(stmt.getShort(3));
			entidade.setPeriodo(stmt.getByte(4));
			entidade.setFl_field_01(stmt.getString(5));
			entidade.setFl_field_02(stmt.getString(6));
			entidade.setFl_field_03(stmt.getString(7));
			entidade.setFl_field_04(stmt.getString(8));
			entidade.setFl_field_05(stmt.getString(9));
			entidade.setFl_field_06(stmt.getString(10));
			entidade.setFl_field_07(stmt.getString(11));
			entidade.setFl_field_08(stmt.getString(12));
			entidade.setFl_field_09(stmt.getString(13));
			entidade.setFl_field_10(stmt.getString(14));

			return erro;

		} catch (SQLException e) {
			// Both branches throw TechneApplicationException with the driver's message, so the
			// vendor error code does not change the result. The same handling appears in each
			// execute method below.
			if (e.getErrorCode() > 50000) {

				throw new TechneApplicationException(e.getMessage());
			} else {

				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Uses the same 14 slots and order as executePrI, but only slot 1 is an output. The entity is
	 * never changed, and the method returns just the procedure's error text, or null when existeEP
	 * reports that the procedure does not exist.
	 */
	@Override
	protected String executePoI(Ly_fl_unidade_periodo entidade) {
		if (!existeEP("a_APoI_LY_FL_UNIDADE_PERIODO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FL_UNIDADE_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);

			stmt.setString(2, entidade.getUnidade_ens());
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getFl_field_01());
			stmt.setString(6, entidade.getFl_field_02());
			stmt.setString(7, entidade.getFl_field_03());
			stmt.setString(8, entidade.getFl_field_04());
			stmt.setString(9, entidade.getFl_field_05());
			stmt.setString(10, entidade.getFl_field_06());
			stmt.setString(11, entidade.getFl_field_07());
			stmt.setString(12, entidade.getFl_field_08());
			stmt.setString(13, entidade.getFl_field_09());
			stmt.setString(14, entidade.getFl_field_10());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {

				throw new TechneApplicationException(e.getMessage());
			} else {

				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Note the argument order: the new entity comes first, but the procedure receives the old row
	 * first. Slot 1 is the error output. Slots 2 to 14 carry entidadeVelha as input only, and
	 * slots 15 to 27 carry entidadeNova in the same column order.
	 */
	@Override
	protected String executePrU(Ly_fl_unidade_periodo entidadeNova, Ly_fl_unidade_periodo entidadeVelha) {
		if (!existeEP("a_APrU_LY_FL_UNIDADE_PERIODO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_FL_UNIDADE_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 plays the same role as in executePrI: it is sent as null and read back as the
			// error text.
			stmt.setString(1, null);

			stmt.setString(2, entidadeVelha.getUnidade_ens());
			stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(5, entidadeVelha.getFl_field_01());
			stmt.setString(6, entidadeVelha.getFl_field_02());
			stmt.setString(7, entidadeVelha.getFl_field_03());
			stmt.setString(8, entidadeVelha.getFl_field_04());
			stmt.setString(9, entidadeVelha.getFl_field_05());
			stmt.setString(10, entidadeVelha.getFl_field_06());
			stmt.setString(11, entidadeVelha.getFl_field_07());
			stmt.setString(12, entidadeVelha.getFl_field_08());
			stmt.setString(13, entidadeVelha.getFl_field_09());
			stmt.setString(14, entidadeVelha.getFl_field_10());
			stmt.setString(15, entidadeNova.getUnidade_ens());
			stmt.setBigDecimal(16, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(17, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(18, entidadeNova.getFl_field_01());
			stmt.setString(19, entidadeNova.getFl_field_02());
			stmt.setString(20, entidadeNova.getFl_field_03());
			stmt.setString(21, entidadeNova.getFl_field_04());
			stmt.setString(22, entidadeNova.getFl_field_05());
			stmt.setString(23, entidadeNova.getFl_field_06());
			stmt.setString(24, entidadeNova.getFl_field_07());
			stmt.setString(25, entidadeNova.getFl_field_08());
			stmt.setString(26, entidadeNova.getFl_field_09());
			stmt.setString(27, entidadeNova.getFl_field_10());

			// Only slot 1 and the new-row slots 15 to 27 are registered as outputs. The procedure
			// can therefore rewrite the new row, while the old row's values go in only as input.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.NUMERIC);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);
			// The returned values are written into entidadeNova only, and entidadeVelha is
			// untouched. As in executePrI, a SQL NULL in slot 16 or 17 becomes 0.
			entidadeNova.setUnidade_ens(stmt.getString(15));
			entidadeNova.setAno(stmt.getShort(16));
			entidadeNova.setPeriodo(stmt.getByte(17));
			entidadeNova.setFl_field_01(stmt.getString(18));
			entidadeNova.setFl_field_02(stmt.getString(19));
			entidadeNova.setFl_field_03(stmt.getString(20));
			entidadeNova.setFl_field_04(stmt.getString(21));
			entidadeNova.setFl_field_05(stmt.getString(22));
			entidadeNova.setFl_field_06(stmt.getString(23));
			entidadeNova.setFl_field_07(stmt.getString(24));
			entidadeNova.setFl_field_08(stmt.getString(25));
			entidadeNova.setFl_field_09(stmt.getString(26));
			entidadeNova.setFl_field_10(stmt.getString(27));

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {

				throw new TechneApplicationException(e.getMessage());
			} else {

				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Sends the same 27 slots as executePrU, old row first, but registers only slot 1 as an
	 * output. Neither entity is changed, and the method returns only the error text.
	 */
	@Override
	protected String executePoU(Ly_fl_unidade_periodo entidadeNova, Ly_fl_unidade_periodo entidadeVelha) {
		if (!existeEP("a_APoU_LY_FL_UNIDADE_PERIODO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_FL_UNIDADE_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 is again sent as null and read back after execution as the error text.
			stmt.setString(1, null);

			stmt.setString(2, entidadeVelha.getUnidade_ens());
			stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(5, entidadeVelha.getFl_field_01());
			stmt.setString(6, entidadeVelha.getFl_field_02());
			stmt.setString(7, entidadeVelha.getFl_field_03());
			stmt.setString(8, entidadeVelha.getFl_field_04());
			stmt.setString(9, entidadeVelha.getFl_field_05());
			stmt.setString(10, entidadeVelha.getFl_field_06());
			stmt.setString(11, entidadeVelha.getFl_field_07());
			stmt.setString(12, entidadeVelha.getFl_field_08());
			stmt.setString(13, entidadeVelha.getFl_field_09());
			stmt.setString(14, entidadeVelha.getFl_field_10());
			stmt.setString(15, entidadeNova.getUnidade_ens());
			stmt.setBigDecimal(16, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(17, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(18, entidadeNova.getFl_field_01());
			stmt.setString(19, entidadeNova.getFl_field_02());
			stmt.setString(20, entidadeNova.getFl_field_03());
			stmt.setString(21, entidadeNova.getFl_field_04());
			stmt.setString(22, entidadeNova.getFl_field_05());
			stmt.setString(23, entidadeNova.getFl_field_06());
			stmt.setString(24, entidadeNova.getFl_field_07());
			stmt.setString(25, entidadeNova.getFl_field_08());
			stmt.setString(26, entidadeNova.getFl_field_09());
			stmt.setString(27, entidadeNova.getFl_field_10());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {

				throw new TechneApplicationException(e.getMessage());
			} else {

				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Follows the same pattern as executePrI, with 14 slots where slots 2 to 14 are in/out. The
	 * procedure's values are written back into the same entidade that is passed in, so any change
	 * it makes stays on that object after the call.
	 */
	@Override
	protected String executePrD(Ly_fl_unidade_periodo entidade) {
		if (!existeEP("a_APrD_LY_FL_UNIDADE_PERIODO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FL_UNIDADE_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);

			stmt.setString(2, entidade.getUnidade_ens());
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getFl_field_01());
			stmt.setString(6, entidade.getFl_field_02());
			stmt.setString(7, entidade.getFl_field_03());
			stmt.setString(8, entidade.getFl_field_04());
			stmt.setString(9, entidade.getFl_field_05());
			stmt.setString(10, entidade.getFl_field_06());
			stmt.setString(11, entidade.getFl_field_07());
			stmt.setString(12, entidade.getFl_field_08());
			stmt.setString(13, entidade.getFl_field_09());
			stmt.setString(14, entidade.getFl_field_10());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);
			entidade.setUnidade_ens(stmt.getString(2));
			// SQL NULL in slot 3 or 4 becomes 0 in ANO or PERIODO, for the same JDBC reason as in
			// executePrI.
			entidade.setAno(stmt.getShort(3));
			entidade.setPeriodo(stmt.getByte(4));
			entidade.setFl_field_01(stmt.getString(5));
			entidade.setFl_field_02(stmt.getString(6));
			entidade.setFl_field_03(stmt.getString(7));
			entidade.setFl_field_04(stmt.getString(8));
			entidade.setFl_field_05(stmt.getString(9));
			entidade.setFl_field_06(stmt.getString(10));
			entidade.setFl_field_07(stmt.getString(11));
			entidade.setFl_field_08(stmt.getString(12));
			entidade.setFl_field_09(stmt.getString(13));
			entidade.setFl_field_10(stmt.getString(14));

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {

				throw new TechneApplicationException(e.getMessage());
			} else {

				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Follows the same pattern as executePoI: 14 input slots and only the error text in slot 1
	 * returned. It returns null without any call when existeEP does not find the procedure.
	 */
	@Override
	protected String executePoD(Ly_fl_unidade_periodo entidade) {
		if (!existeEP("a_APoD_LY_FL_UNIDADE_PERIODO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FL_UNIDADE_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 has the same role here: it is sent as null and read back as the error text
			// after execution.
			stmt.setString(1, null);

			stmt.setString(2, entidade.getUnidade_ens());
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getFl_field_01());
			stmt.setString(6, entidade.getFl_field_02());
			stmt.setString(7, entidade.getFl_field_03());
			stmt.setString(8, entidade.getFl_field_04());
			stmt.setString(9, entidade.getFl_field_05());
			stmt.setString(10, entidade.getFl_field_06());
			stmt.setString(11, entidade.getFl_field_07());
			stmt.setString(12, entidade.getFl_field_08());
			stmt.setString(13, entidade.getFl_field_09());
			stmt.setString(14, entidade.getFl_field_10());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {

				throw new TechneApplicationException(e.getMessage());
			} else {

				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
