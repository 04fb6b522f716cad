/*
 * Validates and persists rows of the LY_BANCO_PREMATR table, where each row links a numeric CHAVE
 * and a CURSO code with an optional CONVENIO code. The overridden validar* hooks check field
 * presence and length, primary-key existence, parent rows in LY_OPCOES_BOLETO and LY_CURSO, and
 * dependent rows in LY_BANCO_PREMATR_SERIE. Each failed check raises a LyceumException whose text
 * comes from getErrorMessage. The execute* hooks call optional stored procedures around insert,
 * update and delete, and the pre-insert, pre-update and pre-delete ones can rewrite the entity's
 * values. All queries and procedure calls go through the connection and helpers returned by
 * getRepositorio().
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
import techne.lyceum.nucleo.tabela.Ly_banco_prematr;

public abstract class ServicoBancoPrematrDAOBase extends ServicoDAO<Ly_banco_prematr> {

	public String getTabela() {
		return "LY_BANCO_PREMATR";
	}

	/**
	 * Describes the three columns as maps of name, type and size. CHAVE is numeric with size 5,
	 * and the 20-character sizes of CURSO and CONVENIO are the same limits that
	 * validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap dataMap = new DataMap();
		dataMap.put("nomeColuna", "CHAVE");
		dataMap.put("tipoColuna", "numeric");
		dataMap.put("tamanhoColuna", 5);
		listaColunas.add(dataMap);

		dataMap = new DataMap();
		dataMap.put("nomeColuna", "CURSO");
		dataMap.put("tipoColuna", "T_CODIGO");
		dataMap.put("tamanhoColuna", 20);
		listaColunas.add(dataMap);

		dataMap = new DataMap();
		dataMap.put("nomeColuna", "CONVENIO");
		dataMap.put("tipoColuna", "T_CODIGO");
		dataMap.put("tamanhoColuna", 20);
		listaColunas.add(dataMap);

		return listaColunas;
	}

	/**
	 * Turns a message key into display text. Each known key is looked up in MensagemLyceum. When
	 * the lookup returns the key itself unchanged, that is read as no registered text, and the
	 * built-in Portuguese default is used instead.
	 */
	public String getErrorMessage(String chave) {

		// For example, if this key resolves to itself, "Campo chave não informado." is returned;
		// if it resolves to any other text, that text is returned.
		if (chave.equals("lyceum.ly_banco_prematr.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo chave não informado.";
		}

		if (chave.equals("lyceum.ly_banco_prematr.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo chave não permitido.";
		}

		if (chave.equals("lyceum.ly_banco_prematr.cadastro.campo.curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo curso não informado.";
		}

		if (chave.equals("lyceum.ly_banco_prematr.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo curso não permitido.";
		}

		if (chave.equals("lyceum.ly_banco_prematr.cadastro.tamanho.campo.convenio.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo convenio não permitido.";
		}

		if (chave.equals("lyceum.ly_banco_prematr.cadastro.bancoprematr.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "BancoPrematr não cadastrado.";
		}

		if (chave.equals("lyceum.ly_banco_prematr.cadastro.bancoprematr.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "BancoPrematr já cadastrado.";
		}

		// The insercao and alteracao variants of this key and the next three are the keys that the
		// two foreign-key checks build from the operation name.
		if (chave.equals("lyceum.ly_banco_prematr.cadastro.insercao.nao.permitida.nao.existe.opcoesboleto.associado.a.bancoprematr")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe OpcoesBoleto associado a BancoPrematr.";
		}

		if (chave.equals("lyceum.ly_banco_prematr.cadastro.alteracao.nao.permitida.nao.existe.opcoesboleto.associado.a.bancoprematr")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe OpcoesBoleto associado a BancoPrematr.";
		}

		if (chave.equals("lyceum.ly_banco_prematr.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.bancoprematr")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Curso associado a BancoPrematr.";
		}

		if (chave.equals("lyceum.ly_banco_prematr.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.bancoprematr")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Curso associado a BancoPrematr.";
		}

		// This remocao variant is the key the reference check builds when a dependent
		// LY_BANCO_PREMATR_SERIE row blocks a removal.
		if (chave.equals("lyceum.ly_banco_prematr.cadastro.remocao.nao.permitida.existe.bancoprematr.associado.a.bancoprematrserie")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe BancoPrematr associado a BancoPrematrSerie.";
		}

		if (chave.equals("lyceum.ly_banco_prematr.cadastro.alteracao.nao.permitida.existe.bancoprematr.associado.a.bancoprematrserie")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe BancoPrematr associado a BancoPrematrSerie.";
		}

		// Any key not listed above is returned as given, so the caller gets the raw key rather
		// than null.
		return chave;
	}

	/**
	 * Checks chave before curso, so only the first missing field is reported. Convenio may be null
	 * or empty.
	 */
	protected void validarNull(Ly_banco_prematr entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getChave())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr.cadastro.campo.chave.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr.cadastro.campo.curso.nao.informado"));
		}

	}

	/**
	 * Only lengths are checked, and only for non-null values, so a null curso passes here and is
	 * left to validarNull. For example, a 21-character convenio throws and a 20-character one
	 * passes.
	 */
	protected void validarTamanhoCampos(Ly_banco_prematr entidade) {

		if ((entidade.getCurso() != null) && (entidade.getCurso().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr.cadastro.tamanho.campo.curso.nao.permitido"));
		}

		if ((entidade.getConvenio() != null) && (entidade.getConvenio().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr.cadastro.tamanho.campo.convenio.nao.permitido"));
		}

	}

	@Override
	protected void validarCampos(Ly_banco_prematr entidadeVelha, Ly_banco_prematr entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new row, removal only the old one, and alteration both.
		// Neither side of an update may carry a missing or over-long field, and any other
		// operation value is not checked at all.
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

	@Override
	protected void validarPrimaryKey(Ly_banco_prematr entidadeVelha, Ly_banco_prematr entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// A removal needs a non-null key that is present in the table; otherwise the row is
			// reported as not registered.
			if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_banco_prematr.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr.cadastro.bancoprematr.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration a null key on the new row is let through. Only a non-null key that is
			// absent raises the not-registered error.
			if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_banco_prematr.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr.cadastro.bancoprematr.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// An insertion whose key is still null skips the lookup, and a key that already exists
			// is reported as a duplicate.
			if (entidadeNova.getPK() != null) {
				if (getRepositorio().existePK(entidadeNova.getPK(), Ly_banco_prematr.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr.cadastro.bancoprematr.ja.cadastrado"));
				}
			}
		}

	}

	/**
	 * Requires the new row's chave to exist in LY_OPCOES_BOLETO on insertion and alteration;
	 * removal is never checked here.
	 */
	protected void validarForeignKeyFkLyBancopreChave(Ly_banco_prematr entidadeVelha, Ly_banco_prematr entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null chave is left to validarNull, so no lookup is made.
			if (entidadeNova.getChave() == null) {
				return;
			}

			// An update that keeps the same chave skips the query. For example, changing only
			// convenio on a row with chave 7 makes no lookup.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getChave().equals(entidadeVelha.getChave())) {
				return;
			}

			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_OPCOES_BOLETO WHERE  LY_OPCOES_BOLETO.CHAVE = :chave ");

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("chave", entidadeNova.getChave());

			// The message key is built from the operation. An operation whose toString is INSERCAO
			// gives the key ending in
			// insercao.nao.permitida.nao.existe.opcoesboleto.associado.a.bancoprematr, which
			// getErrorMessage knows.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_banco_prematr.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.opcoesboleto.associado.a.bancoprematr"));

			}

		}

	}

	/**
	 * Same pattern as the chave check, against LY_CURSO.CURSO: a null curso is skipped, as is an
	 * unchanged curso on alteration, and otherwise the course must exist.
	 */
	protected void validarForeignKeyFkLyBancopreCurso(Ly_banco_prematr entidadeVelha, Ly_banco_prematr entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCurso() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
				return;
			}

			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ");

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("curso", entidadeNova.getCurso());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_banco_prematr.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.bancoprematr"));

			}

		}

	}

	/**
	 * Chave is checked before curso, so when both parents are missing, the LY_OPCOES_BOLETO error
	 * is the one reported.
	 */
	@Override
	protected void validarForeignKey(Ly_banco_prematr entidadeVelha, Ly_banco_prematr entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyBancopreChave(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyBancopreCurso(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * On removal, blocks deletion while any LY_BANCO_PREMATR_SERIE row still references this row
	 * by both curso and chave. Insertion and alteration pass straight through.
	 */
	protected void validarReferenceFkLyBancoBancoCurLyBanco(Ly_banco_prematr entidadeVelha, Ly_banco_prematr entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_BANCO_PREMATR_SERIE WHERE  LY_BANCO_PREMATR_SERIE.CURSO = :curso  AND  LY_BANCO_PREMATR_SERIE.CHAVE = :chave ");

			Map<String, Object> params = new HashMap<String, Object>();

			// The old entity is used because it holds the stored values of the row being removed.
			params.put("curso", entidadeVelha.getCurso());

			params.put("chave", entidadeVelha.getChave());

			// A single matching row is enough to raise the error. The key is built from the
			// operation name, as in the foreign-key checks.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_banco_prematr.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.bancoprematr.associado.a.bancoprematrserie"));

			}

		}

	}

	@Override
	protected void validarReferencias(Ly_banco_prematr entidadeVelha, Ly_banco_prematr entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyBancoBancoCurLyBanco(entidadeVelha, entidadeNova, operacao);

	}

	// ========================================
	// Métodos que manipulam as EPs
	// ========================================

	@Override
	protected String executePrI(Ly_banco_prematr entidade) {
		// When this stored procedure does not exist, null is returned without making any call.
		if (!existeEP("a_APrI_LY_BANCO_PREMATR"))
			return null;

		// The connection belongs to the repository and is not closed here; only the statement is
		// closed, by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_BANCO_PREMATR(?,?,?,?)}")) {

			// Parameter 1 is the error-message slot. It is sent as null and registered as an OUT
			// VARCHAR, and its value after the call is what this method returns.
			stmt.setString(1, null);
			// A present chave is sent as NUMERIC through BigDecimal, for example 12 as 12. A null
			// chave is sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getConvenio());

			// Registering parameters 2 to 4 as outputs makes them in-out, so the procedure can
			// rewrite the key, course and convenio that are then copied onto the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			// getInt yields 0 when the procedure returns SQL NULL, so a chave sent as NULL and
			// returned as NULL comes back as 0, not null.
			entidade.setChave(stmt.getInt(2));
			entidade.setCurso(stmt.getString(3));
			entidade.setConvenio(stmt.getString(4));

			return erro;
		} catch (SQLException e) {
			// Every SQLException, whatever its vendor error code, is rethrown as an unchecked
			// TechneApplicationException that carries the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoI(Ly_banco_prematr entidade) {
		// Unlike the pre-insert call, only the error slot is read back, so this procedure's output
		// never changes the entity.
		if (!existeEP("a_APoI_LY_BANCO_PREMATR"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_BANCO_PREMATR(?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getConvenio());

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
	 * The Java parameters come new-then-old, but the procedure receives the old row in positions 2
	 * to 4 and the new row in positions 5 to 7.
	 */
	@Override
	protected String executePrU(Ly_banco_prematr entidadeNova, Ly_banco_prematr entidadeVelha) {
		if (!existeEP("a_APrU_LY_BANCO_PREMATR"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_BANCO_PREMATR(?,?,?,?,?,?,?)}")) {

			// Setando valores velhos
			stmt.setString(1, null);
			// The old values are input only, so the procedure sees the stored row but cannot
			// change entidadeVelha.
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setString(4, entidadeVelha.getConvenio());

			// Setando valores novos
			stmt.setBigDecimal(5, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(6, entidadeNova.getCurso());
			stmt.setString(7, entidadeNova.getConvenio());

			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the new-row slots are in-out, and their returned values overwrite entidadeNova.
			// As on insert, a NULL key comes back as 0.
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setChave(stmt.getInt(5));
			entidadeNova.setCurso(stmt.getString(6));
			entidadeNova.setConvenio(stmt.getString(7));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoU(Ly_banco_prematr entidadeNova, Ly_banco_prematr entidadeVelha) {
		// Uses the same seven-parameter layout as the pre-update call, but reads back only the
		// error slot, leaving both entities untouched.
		if (!existeEP("a_APoU_LY_BANCO_PREMATR"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_BANCO_PREMATR(?,?,?,?,?,?,?)}")) {

			// Setando valores velhos
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(3, entidadeVelha.getCurso());
			stmt.setString(4, entidadeVelha.getConvenio());

			// Setando valores novos
			stmt.setBigDecimal(5, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(6, entidadeNova.getCurso());
			stmt.setString(7, entidadeNova.getConvenio());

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

	@Override
	protected String executePrD(Ly_banco_prematr entidade) {
		// Mirrors the pre-insert call for a single row: the returned key, course and convenio are
		// written back onto the entity being removed.
		if (!existeEP("a_APrD_LY_BANCO_PREMATR"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_BANCO_PREMATR(?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getConvenio());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			entidade.setChave(stmt.getInt(2));
			entidade.setCurso(stmt.getString(3));
			entidade.setConvenio(stmt.getString(4));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoD(Ly_banco_prematr entidade) {
		// After the post-delete procedure, only the error text is read back.
		if (!existeEP("a_APoD_LY_BANCO_PREMATR"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_BANCO_PREMATR(?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getCurso());
			stmt.setString(4, entidade.getConvenio());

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
