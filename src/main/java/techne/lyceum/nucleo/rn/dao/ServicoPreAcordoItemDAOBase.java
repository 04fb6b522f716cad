/*
 * Validates and maps rows of the LY_PRE_ACORDO_ITEM table and runs optional stored procedures
 * around its inserts, updates and deletes. Field checks, key checks and foreign-key checks each
 * throw LyceumException on the first rule broken, with text from getErrorMessage. The foreign-key
 * checks query LY_COBRANCA and LY_PRE_ACORDO through the shared repository. The execute methods
 * run a procedure only when existeEP reports it, pass the row's four columns, and return the
 * procedure's error text from its first parameter; some also copy values the procedure sends back
 * into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_item;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still leaves open; every override
 * here is typed to Ly_pre_acordo_item.
 */
public abstract class ServicoPreAcordoItemDAOBase extends ServicoDAO<Ly_pre_acordo_item> {

	public String getTabela() {
		return "LY_PRE_ACORDO_ITEM";
	}

	/**
	 * Builds a new list on each call, one DataMap per column, with keys nomeColuna, tipoColuna and
	 * tamanhoColuna, in the order PRE_ACORDO, COBRANCA, VALOR, DESCRICAO.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap pre_acordo = new DataMap();
		pre_acordo.put("nomeColuna", "PRE_ACORDO");
		pre_acordo.put("tipoColuna", "T_NUMERO");
		pre_acordo.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(pre_acordo);

		DataMap cobranca = new DataMap();
		cobranca.put("nomeColuna", "COBRANCA");
		cobranca.put("tipoColuna", "T_NUMERO");
		cobranca.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(cobranca);

		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "T_DECIMAL_MEDIO");
		// The size 10 here is the same limit validarTamanhoCampos applies to the digit count of
		// VALOR.
		valor.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(valor);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFAEXTRALARGE");
		// The size 2000 is the same limit validarTamanhoCampos applies to the length of DESCRICAO.
		descricao.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(descricao);

		return listaColunas;
	}

	/**
	 * Each known key is first looked up in MensagemLyceum; when the lookup returns something other
	 * than the key itself, that text wins, otherwise the built-in Portuguese fallback is returned.
	 * chave must not be null, since chave.equals is called on it.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_pre_acordo_item.cadastro.campo.pre_acordo.nao.informado")) {
			// The lookup runs twice on a hit, once to compare and once to return.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo pre_acordo não informado.";
		} else if (chave.equals("lyceum.ly_pre_acordo_item.cadastro.tamanho.campo.pre_acordo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo pre_acordo não permitido.";
		} else if (chave.equals("lyceum.ly_pre_acordo_item.cadastro.campo.cobranca.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo cobranca não informado.";
		} else if (chave.equals("lyceum.ly_pre_acordo_item.cadastro.tamanho.campo.cobranca.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo cobranca não permitido.";
		} else if (chave.equals("lyceum.ly_pre_acordo_item.cadastro.campo.valor.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo valor não informado.";
		} else if (chave.equals("lyceum.ly_pre_acordo_item.cadastro.tamanho.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo valor não permitido.";
		} else if (chave.equals("lyceum.ly_pre_acordo_item.cadastro.precisao.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo valor não permitido.";
		} else if (chave.equals("lyceum.ly_pre_acordo_item.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo descricao não permitido.";
		} else if (chave.equals("lyceum.ly_pre_acordo_item.cadastro.preacordoitem.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "PreAcordoItem não cadastrado.";
		} else if (chave.equals("lyceum.ly_pre_acordo_item.cadastro.preacordoitem.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "PreAcordoItem já cadastrado.";
		} else if (chave.equals("lyceum.ly_pre_acordo_item.cadastro.insercao.nao.permitida.nao.existe.cobranca.associado.a.preacordoitem")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Cobranca associado a PreAcordoItem.";
		} else if (chave.equals("lyceum.ly_pre_acordo_item.cadastro.alteracao.nao.permitida.nao.existe.cobranca.associado.a.preacordoitem")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Cobranca associado a PreAcordoItem.";
		} else if (chave.equals("lyceum.ly_pre_acordo_item.cadastro.insercao.nao.permitida.nao.existe.preacordo.associado.a.preacordoitem")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe PreAcordo associado a PreAcordoItem.";
		} else if (chave.equals("lyceum.ly_pre_acordo_item.cadastro.alteracao.nao.permitida.nao.existe.preacordo.associado.a.preacordoitem")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe PreAcordo associado a PreAcordoItem.";
		}
		// A key matching no branch comes back unchanged, so a key built with a misspelt operation
		// name shows up as the raw key text.
		return chave;
	}

	/**
	 * Checks run in the order pre_acordo, cobranca, valor, and only the first missing one is
	 * reported; descricao may be null or empty.
	 */
	protected void validarNull(Ly_pre_acordo_item entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getPre_acordo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_item.cadastro.campo.pre_acordo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCobranca())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_item.cadastro.campo.cobranca.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getValor())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_item.cadastro.campo.valor.nao.informado"));
		}
	}

	/**
	 * Null fields are skipped here, so this check relies on validarNull having run first when a
	 * field is required.
	 */
	protected void validarTamanhoCampos(Ly_pre_acordo_item entidade) {
		if (entidade.getPre_acordo() != null) {
			// Counts the characters of the decimal text, so a minus sign counts: 12345678901 has
			// 11 characters and is rejected, while -123456789 has 10 and passes.
			if (entidade.getPre_acordo().toString().length() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_item.cadastro.tamanho.campo.pre_acordo.nao.permitido"));
			}
		}
		if (entidade.getCobranca() != null) {
			if (entidade.getCobranca().toString().length() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_item.cadastro.tamanho.campo.cobranca.nao.permitido"));
			}
		}
		BigDecimal number = entidade.getValor();
		if (!Validacoes.ehNullOuVazio(number)) {
			// The value is rounded to two decimals and trailing zeros are dropped before digits
			// are counted: 123456789.554 becomes 123456789.55 with precision 11 and is rejected,
			// 123456789.5 has precision 10 and passes, and 1000.00 becomes 1E+3 with precision 1.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_item.cadastro.tamanho.campo.valor.nao.permitido"));
			}
		}
		if (entidade.getDescricao() != null) {
			// String.length counts UTF-16 code units, so a character outside the basic plane
			// counts as two.
			if (entidade.getDescricao().length() > 2000) {
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_item.cadastro.tamanho.campo.descricao.nao.permitido"));
			}
		}
	}

	/**
	 * Insertion checks only the new entity, removal only the old one, and alteration both, new
	 * first; any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_pre_acordo_item entidadeVelha, Ly_pre_acordo_item entidadeNova, OperacaoDAO operacao) {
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
	 * On removal a null key counts as not registered; on alteration and insertion a null key skips
	 * the lookup entirely. Alteration checks that the new key exists, insertion that it does not.
	 */
	@Override
	protected void validarPrimaryKey(Ly_pre_acordo_item entidadeVelha, Ly_pre_acordo_item entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_pre_acordo_item.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_item.cadastro.preacordoitem.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_pre_acordo_item.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_item.cadastro.preacordoitem.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_pre_acordo_item.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_item.cadastro.preacordoitem.ja.cadastrado"));
			}
		}
	}

	/**
	 * Runs only for insertion and alteration; a null cobranca is accepted here, as validarNull is
	 * what rejects it.
	 */
	protected void validarForeignKeyFkPreAcordoItemCobr(Ly_pre_acordo_item entidadeVelha, Ly_pre_acordo_item entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCobranca() == null) {
				return;
			}
			// an unchanged value needs no new check
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCobranca().equals(entidadeVelha.getCobranca())) {
				return;
			}
			// DISTINCT 1 only tests whether any matching LY_COBRANCA row exists; the value is
			// bound through the named parameter cobranca rather than concatenated into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_COBRANCA WHERE  LY_COBRANCA.COBRANCA = :cobranca ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cobranca", entidadeNova.getCobranca());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key carries the operation name in lower case: for an operation whose
				// text is INSERCAO the key becomes
				// lyceum.ly_pre_acordo_item.cadastro.insercao.nao.permitida.nao.existe.cobranca.associado.a.preacordoitem,
				// one of the keys getErrorMessage knows.
				throw new LyceumException(getErrorMessage(new StringBuilder(
					"lyceum.ly_pre_acordo_item.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.cobranca.associado.a.preacordoitem").toString()));
			}
		}
	}

	/**
	 * Same rules as the cobranca check, against LY_PRE_ACORDO.PRE_ACORDO, with the key built the
	 * same way but ending in preacordo.associado.a.preacordoitem.
	 */
	protected void validarForeignKeyFkPreAcordoItemPreAcordo(Ly_pre_acordo_item entidadeVelha, Ly_pre_acordo_item entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPre_acordo() == null) {
				return;
			}
			// an unchanged value needs no new check
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPre_acordo().equals(entidadeVelha.getPre_acordo())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_PRE_ACORDO WHERE  LY_PRE_ACORDO.PRE_ACORDO = :pre_acordo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("pre_acordo", entidadeNova.getPre_acordo());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder(
					"lyceum.ly_pre_acordo_item.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.preacordo.associado.a.preacordoitem").toString()));
			}
		}
	}

	/**
	 * The cobranca check runs first, so when both references are missing the cobranca message is
	 * the one reported.
	 */
	@Override
	protected void validarForeignKey(Ly_pre_acordo_item entidadeVelha, Ly_pre_acordo_item entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkPreAcordoItemCobr(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkPreAcordoItemPreAcordo(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_PRE_ACORDO_ITEM with the entity's columns and writes the returned columns
	 * back into the same entity before returning the error text.
	 */
	@Override
	protected String executePrI(Ly_pre_acordo_item entidade) {
		// When existeEP reports no such procedure, null is returned and the entity is left as it
		// was.
		if (!this.existeEP("a_APrI_LY_PRE_ACORDO_ITEM")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Try-with-resources closes only the statement; the connection comes from the repository
		// and is not closed here.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PRE_ACORDO_ITEM(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Long keys are passed as BigDecimal built from longValue; a null key is sent as SQL
			// NULL.
			stmt.setBigDecimal(2, entidade.getPre_acordo() != null ? new BigDecimal(entidade.getPre_acordo().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);
			stmt.setBigDecimal(4, entidade.getValor());
			stmt.setString(5, entidade.getDescricao());
			// Parameters 2 to 5 are both set and registered for output, so the procedure can read
			// the values and also return replacements for them.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.execute();
			// Parameter 1 was sent as null and carries back whatever error text the procedure
			// sets, which becomes the return value.
			erro = stmt.getString(1);
			// These setters overwrite every column of the entity with the procedure's output,
			// including descricao and valor.
			entidade.setPre_acordo(stmt.getLong(2));
			entidade.setCobranca(stmt.getLong(3));
			entidade.setValor(stmt.getBigDecimal(4));
			entidade.setDescricao(stmt.getString(5));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoI_LY_PRE_ACORDO_ITEM with the same four columns, but only parameter 1 is
	 * registered for output, so the entity is never changed and only the error text comes back.
	 */
	@Override
	protected String executePoI(Ly_pre_acordo_item entidade) {
		if (!this.existeEP("a_APoI_LY_PRE_ACORDO_ITEM")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PRE_ACORDO_ITEM(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getPre_acordo() != null ? new BigDecimal(entidade.getPre_acordo().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);
			stmt.setBigDecimal(4, entidade.getValor());
			stmt.setString(5, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APrU_LY_PRE_ACORDO_ITEM with the old row in parameters 2 to 5 and the new row in 6
	 * to 9; only 6 to 9 are registered for output, so returned values land in entidadeNova and
	 * entidadeVelha is left untouched.
	 */
	@Override
	protected String executePrU(Ly_pre_acordo_item entidadeNova, Ly_pre_acordo_item entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_PRE_ACORDO_ITEM")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PRE_ACORDO_ITEM(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old columns go in first even though the method takes entidadeNova first; the
			// procedure's parameter order is what counts here.
			stmt.setBigDecimal(2, entidadeVelha.getPre_acordo() != null ? new BigDecimal(entidadeVelha.getPre_acordo().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca().longValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getValor());
			stmt.setString(5, entidadeVelha.getDescricao());
			stmt.setBigDecimal(6, entidadeNova.getPre_acordo() != null ? new BigDecimal(entidadeNova.getPre_acordo().longValue()) : null);
			stmt.setBigDecimal(7, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca().longValue()) : null);
			stmt.setBigDecimal(8, entidadeNova.getValor());
			stmt.setString(9, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Output positions 6 to 9 map back onto the new entity's pre_acordo, cobranca, valor
			// and descricao, in that order.
			entidadeNova.setPre_acordo(stmt.getLong(6));
			entidadeNova.setCobranca(stmt.getLong(7));
			entidadeNova.setValor(stmt.getBigDecimal(8));
			entidadeNova.setDescricao(stmt.getString(9));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoU_LY_PRE_ACORDO_ITEM with the same old-then-new layout as executePrU, but only
	 * parameter 1 is read back, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_pre_acordo_item entidadeNova, Ly_pre_acordo_item entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_PRE_ACORDO_ITEM")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PRE_ACORDO_ITEM(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getPre_acordo() != null ? new BigDecimal(entidadeVelha.getPre_acordo().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca().longValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getValor());
			stmt.setString(5, entidadeVelha.getDescricao());
			stmt.setBigDecimal(6, entidadeNova.getPre_acordo() != null ? new BigDecimal(entidadeNova.getPre_acordo().longValue()) : null);
			stmt.setBigDecimal(7, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca().longValue()) : null);
			stmt.setBigDecimal(8, entidadeNova.getValor());
			stmt.setString(9, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APrD_LY_PRE_ACORDO_ITEM with the single entity's columns as input and output,
	 * writing the returned values back into that entity before returning the error text.
	 */
	@Override
	protected String executePrD(Ly_pre_acordo_item entidade) {
		if (!this.existeEP("a_APrD_LY_PRE_ACORDO_ITEM")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PRE_ACORDO_ITEM(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getPre_acordo() != null ? new BigDecimal(entidade.getPre_acordo().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);
			stmt.setBigDecimal(4, entidade.getValor());
			stmt.setString(5, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setPre_acordo(stmt.getLong(2));
			entidade.setCobranca(stmt.getLong(3));
			entidade.setValor(stmt.getBigDecimal(4));
			entidade.setDescricao(stmt.getString(5));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoD_LY_PRE_ACORDO_ITEM with the entity's columns as input only; just the error text
	 * in parameter 1 is returned, and null when existeEP finds no such procedure.
	 */
	@Override
	protected String executePoD(Ly_pre_acordo_item entidade) {
		if (!this.existeEP("a_APoD_LY_PRE_ACORDO_ITEM")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PRE_ACORDO_ITEM(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getPre_acordo() != null ? new BigDecimal(entidade.getPre_acordo().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);
			stmt.setBigDecimal(4, entidade.getValor());
			stmt.setString(5, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
