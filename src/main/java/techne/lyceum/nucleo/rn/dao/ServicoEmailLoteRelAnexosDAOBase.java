/*
 * Data-access rules for LY_EMAIL_LOTE_REL_ANEXOS, a table of two numeric ids that links a record
 * in LY_EMAIL_LOTE to one in LY_EMAIL_LOTE_ANEXO. The class describes the columns, checks required
 * fields and their length, primary-key existence and both foreign keys, and can call optional
 * database procedures around insert, update and delete. Every failed check throws LyceumException,
 * with text from getErrorMessage. Each procedure wrapper first asks existeEP whether its procedure
 * exists and returns null when it does not, so the matching step is skipped.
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
import techne.lyceum.nucleo.tabela.Ly_email_lote_rel_anexos;

/**
 * Generic ServicoDAO typed on Ly_email_lote_rel_anexos, filling in the table-specific metadata,
 * validation and procedure hooks.
 */
public abstract class ServicoEmailLoteRelAnexosDAOBase extends ServicoDAO<Ly_email_lote_rel_anexos> {

	public String getTabela() {
		return "LY_EMAIL_LOTE_REL_ANEXOS";
	}

	/**
	 * Builds a new list on each call with two column descriptors, in key order. Both are T_NUMERO
	 * with size 10, the same 10-character limit that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap id_email_lote = new DataMap();
		id_email_lote.put("nomeColuna", "ID_EMAIL_LOTE");
		id_email_lote.put("tipoColuna", "T_NUMERO");
		id_email_lote.put("tamanhoColuna", new Integer(10));
		listaColunas.add(id_email_lote);
		DataMap id_email_lote_anexo = new DataMap();
		id_email_lote_anexo.put("nomeColuna", "ID_EMAIL_LOTE_ANEXO");
		id_email_lote_anexo.put("tipoColuna", "T_NUMERO");
		id_email_lote_anexo.put("tamanhoColuna", new Integer(10));
		listaColunas.add(id_email_lote_anexo);
		return listaColunas;
	}

	/**
	 * Each known key is looked up through MensagemLyceum. A lookup result equal to the key counts
	 * as having no translation, and the built-in Portuguese default is returned instead. An
	 * unknown key falls through and is returned unchanged.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_email_lote_rel_anexos.cadastro.campo.id_email_lote.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo id_email_lote não informado.";
			}
		} else if (chave.equals("lyceum.ly_email_lote_rel_anexos.cadastro.tamanho.campo.id_email_lote.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_email_lote não permitido.";
			}
		} else if (chave
				.equals("lyceum.ly_email_lote_rel_anexos.cadastro.campo.id_email_lote_anexo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo id_email_lote_anexo não informado.";
			}
		} else if (chave
				.equals("lyceum.ly_email_lote_rel_anexos.cadastro.tamanho.campo.id_email_lote_anexo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_email_lote_anexo não permitido.";
			}
		} else if (chave
				.equals("lyceum.ly_email_lote_rel_anexos.cadastro.emailloterelanexos.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "EmailLoteRelAnexos não cadastrado.";
			}
		} else if (chave
				.equals("lyceum.ly_email_lote_rel_anexos.cadastro.emailloterelanexos.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "EmailLoteRelAnexos já cadastrado.";
			}
		} else if (chave
				.equals("lyceum.ly_email_lote_rel_anexos.cadastro.insercao.nao.permitida.nao.existe.emaillote.associado.a.emailloterelanexos")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe EmailLote associado a EmailLoteRelAnexos.";
			}
		} else if (chave
				.equals("lyceum.ly_email_lote_rel_anexos.cadastro.alteracao.nao.permitida.nao.existe.emaillote.associado.a.emailloterelanexos")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe EmailLote associado a EmailLoteRelAnexos.";
			}
		} else if (chave
				.equals("lyceum.ly_email_lote_rel_anexos.cadastro.insercao.nao.permitida.nao.existe.emailloteanexo.associado.a.emailloterelanexos")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe EmailLoteAnexo associado a EmailLoteRelAnexos.";
			}
		} else if (chave
				.equals("lyceum.ly_email_lote_rel_anexos.cadastro.alteracao.nao.permitida.nao.existe.emailloteanexo.associado.a.emailloterelanexos")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe EmailLoteAnexo associado a EmailLoteRelAnexos.";
			}
		}
		// Reached for any key not listed above, including a foreign-key key built from an
		// operation other than insercao or alteracao.
		return chave;
	}

	/**
	 * Rejects an entity whose two ids are null or empty, as judged by Validacoes.ehNullOuVazio,
	 * checking id_email_lote first. The validaIdentity flag does not change the checks.
	 */
	protected void validarNull(Ly_email_lote_rel_anexos entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getId_email_lote())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_email_lote_rel_anexos.cadastro.campo.id_email_lote.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getId_email_lote_anexo())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_email_lote_rel_anexos.cadastro.campo.id_email_lote_anexo.nao.informado"));
		}
	}

	/**
	 * Compares the length of each id's string form with 10. For example, 12345678901 has 11
	 * characters and is rejected, while 1234567890 passes. A minus sign counts toward the length.
	 * Null ids are skipped here because validarNull handles them.
	 */
	protected void validarTamanhoCampos(Ly_email_lote_rel_anexos entidade) {
		if (entidade.getId_email_lote() != null && entidade.getId_email_lote().toString().length() > 10) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_email_lote_rel_anexos.cadastro.tamanho.campo.id_email_lote.nao.permitido"));
		}
		if (entidade.getId_email_lote_anexo() != null && entidade.getId_email_lote_anexo().toString().length() > 10) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_email_lote_rel_anexos.cadastro.tamanho.campo.id_email_lote_anexo.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check by operation. An insert checks only the new entity and a
	 * delete checks only the old one. An update checks the new entity and then the old one, so an
	 * error in the new one is reported first. Any other operation is not checked.
	 */
	protected void validarCampos(Ly_email_lote_rel_anexos entidadeVelha, Ly_email_lote_rel_anexos entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * On delete, a null PK or a PK missing from the repository means the row is not registered. On
	 * update, a null new PK passes, and only a non-null PK that is not found fails. On insert, a
	 * non-null PK that already exists is rejected as a duplicate.
	 */
	protected void validarPrimaryKey(Ly_email_lote_rel_anexos entidadeVelha, Ly_email_lote_rel_anexos entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null
					|| !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_email_lote_rel_anexos.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_email_lote_rel_anexos.cadastro.emailloterelanexos.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null
					&& !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_email_lote_rel_anexos.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_email_lote_rel_anexos.cadastro.emailloterelanexos.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null
					&& this.getRepositorio().existePK(entidadeNova.getPK(), Ly_email_lote_rel_anexos.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_email_lote_rel_anexos.cadastro.emailloterelanexos.ja.cadastrado"));
			}
		}
	}

	/**
	 * Makes sure the new id_email_lote exists in LY_EMAIL_LOTE on insert and update. Delete is
	 * never checked here.
	 */
	protected void validarForeignKeyFkLyEmailLoteRelAnexosLyEmailLote(Ly_email_lote_rel_anexos entidadeVelha,
			Ly_email_lote_rel_anexos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			/* Valida se primary key é null */
			if (entidadeNova.getId_email_lote() == null) {
				// A null id has nothing to reference, so the check is skipped and the null is left
				// for validarNull.
				return;
			}
			/* Valida se a primary key mudou */
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getId_email_lote().equals(entidadeVelha.getId_email_lote())) {
				// On update, an unchanged id was already valid, which saves a query. equals is
				// called on the new value, which the guard above has shown to be non-null.
				return;
			}
			// The id is bound as the named parameter :id_email_lote rather than pasted into the
			// SQL text. Any row found means the reference exists.
			String query = " SELECT DISTINCT 1 FROM LY_EMAIL_LOTE WHERE  LY_EMAIL_LOTE.ID_EMAIL_LOTE = :id_email_lote ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_email_lote", entidadeNova.getId_email_lote());
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key includes the lower-cased operation name. It matches an entry in
				// getErrorMessage only when that name is insercao or alteracao.
				throw new LyceumException(
						getErrorMessage("lyceum.ly_email_lote_rel_anexos.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.emaillote.associado.a.emailloterelanexos"));
			}
		}
	}

	/**
	 * Does the same check as the LY_EMAIL_LOTE check above, but for id_email_lote_anexo against
	 * LY_EMAIL_LOTE_ANEXO, with the same skips for a null id and an unchanged id.
	 */
	protected void validarForeignKeyFkLyEmailLoteRelAnexosLyEmailLoteAnexo(Ly_email_lote_rel_anexos entidadeVelha,
			Ly_email_lote_rel_anexos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			/* Valida se primary key é null */
			if (entidadeNova.getId_email_lote_anexo() == null) {
				return;
			}
			/* Valida se a primary key mudou */
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getId_email_lote_anexo().equals(entidadeVelha.getId_email_lote_anexo())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_EMAIL_LOTE_ANEXO WHERE  LY_EMAIL_LOTE_ANEXO.ID_EMAIL_LOTE_ANEXO = :id_email_lote_anexo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_email_lote_anexo", entidadeNova.getId_email_lote_anexo());
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_email_lote_rel_anexos.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.emailloteanexo.associado.a.emailloterelanexos"));
			}
		}
	}

	/**
	 * Runs the LY_EMAIL_LOTE check before the LY_EMAIL_LOTE_ANEXO check, so when both ids are bad
	 * only the first error is raised.
	 */
	protected void validarForeignKey(Ly_email_lote_rel_anexos entidadeVelha, Ly_email_lote_rel_anexos entidadeNova,
			OperacaoDAO operacao) {
		this.validarForeignKeyFkLyEmailLoteRelAnexosLyEmailLote(entidadeVelha, entidadeNova, operacao);
		this
				.validarForeignKeyFkLyEmailLoteRelAnexosLyEmailLoteAnexo(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the insert-time procedure with the layout (error text, id_email_lote,
	 * id_email_lote_anexo). Parameters 2 and 3 are both input and output, so the procedure can
	 * replace the entity's ids.
	 */
	protected String executePrI(Ly_email_lote_rel_anexos entidade) {
		if (!this.existeEP("a_APrI_LY_EMAIL_LOTE_REL_ANEXOS")) {
			return null;
		}
		// Only the statement is closed by try-with-resources, and the repository's connection is
		// left open.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_EMAIL_LOTE_REL_ANEXOS(?,?,?)}")) {
			// Parameter 1 goes in as null and is registered below as a VARCHAR output that carries
			// back the procedure's error text.
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote()) : null);
			stmt.setBigDecimal(3,
					entidade.getId_email_lote_anexo() != null ? new BigDecimal(entidade.getId_email_lote_anexo())
							: null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);

			stmt.execute();

			erro = stmt.getString(1);
			// These setters overwrite the ids on the caller's entity. A NULL output is read by
			// getLong as 0, so an id that was null on entry comes back as 0.
			entidade.setId_email_lote(stmt.getLong(2));
			entidade.setId_email_lote_anexo(stmt.getLong(3));
			// Returns the procedure's error text. Whether it is null or blank when there is no
			// error depends on the procedure.
			return erro;

		} catch (SQLException e) {
			// Both branches throw TechneApplicationException with the driver's message, whatever
			// the error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls the procedure with the same three-parameter layout as executePrI. Only parameter 1 is
	 * an output, so the entity's ids are never changed here.
	 */
	protected String executePoI(Ly_email_lote_rel_anexos entidade) {
		if (!this.existeEP("a_APoI_LY_EMAIL_LOTE_REL_ANEXOS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_EMAIL_LOTE_REL_ANEXOS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote()) : null);
			stmt.setBigDecimal(3,
					entidade.getId_email_lote_anexo() != null ? new BigDecimal(entidade.getId_email_lote_anexo())
							: null);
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
	 * The method takes the new entity first, but the procedure receives the old ids in positions 2
	 * and 3 and the new ids in 4 and 5, after the error text in position 1.
	 */
	protected String executePrU(Ly_email_lote_rel_anexos entidadeNova, Ly_email_lote_rel_anexos entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_EMAIL_LOTE_REL_ANEXOS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_EMAIL_LOTE_REL_ANEXOS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidadeVelha.getId_email_lote() != null
							? new BigDecimal(entidadeVelha.getId_email_lote())
							: null);
			stmt.setBigDecimal(3, entidadeVelha.getId_email_lote_anexo() != null
					? new BigDecimal(entidadeVelha.getId_email_lote_anexo())
					: null);
			stmt.setBigDecimal(4,
					entidadeNova.getId_email_lote() != null ? new BigDecimal(entidadeNova.getId_email_lote())
							: null);
			stmt.setBigDecimal(5,
					entidadeNova.getId_email_lote_anexo() != null
							? new BigDecimal(entidadeNova.getId_email_lote_anexo())
							: null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the new-id parameters are both input and output. The procedure can rewrite
			// entidadeNova, and entidadeVelha is never changed.
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);

			stmt.execute();

			erro = stmt.getString(1);
			// A NULL output comes back as 0 through getLong and replaces the new entity's id.
			entidadeNova.setId_email_lote(stmt.getLong(4));
			entidadeNova.setId_email_lote_anexo(stmt.getLong(5));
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
	 * Binds the same five parameters in the same order as executePrU, but reads back only the
	 * error text, so neither entity is changed.
	 */
	protected String executePoU(Ly_email_lote_rel_anexos entidadeNova, Ly_email_lote_rel_anexos entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_EMAIL_LOTE_REL_ANEXOS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_EMAIL_LOTE_REL_ANEXOS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidadeVelha.getId_email_lote() != null
							? new BigDecimal(entidadeVelha.getId_email_lote())
							: null);
			stmt.setBigDecimal(3, entidadeVelha.getId_email_lote_anexo() != null
					? new BigDecimal(entidadeVelha.getId_email_lote_anexo())
					: null);
			stmt.setBigDecimal(4,
					entidadeNova.getId_email_lote() != null ? new BigDecimal(entidadeNova.getId_email_lote())
							: null);
			stmt.setBigDecimal(5,
					entidadeNova.getId_email_lote_anexo() != null
							? new BigDecimal(entidadeNova.getId_email_lote_anexo())
							: null);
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
	 * Sends the ids of the row being deleted. Parameters 2 and 3 are both input and output, so, as
	 * in executePrI, the procedure's values, or 0 for NULL, are written back into the entity.
	 */
	protected String executePrD(Ly_email_lote_rel_anexos entidade) {
		if (!this.existeEP("a_APrD_LY_EMAIL_LOTE_REL_ANEXOS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_EMAIL_LOTE_REL_ANEXOS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote()) : null);
			stmt.setBigDecimal(3,
					entidade.getId_email_lote_anexo() != null ? new BigDecimal(entidade.getId_email_lote_anexo())
							: null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);

			stmt.execute();

			erro = stmt.getString(1);
			entidade.setId_email_lote(stmt.getLong(2));
			entidade.setId_email_lote_anexo(stmt.getLong(3));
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
	 * Uses the same three-parameter layout as executePrD, but only the error text is read back and
	 * the entity is left unchanged.
	 */
	protected String executePoD(Ly_email_lote_rel_anexos entidade) {
		if (!this.existeEP("a_APoD_LY_EMAIL_LOTE_REL_ANEXOS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_EMAIL_LOTE_REL_ANEXOS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote()) : null);
			stmt.setBigDecimal(3,
					entidade.getId_email_lote_anexo() != null ? new BigDecimal(entidade.getId_email_lote_anexo())
							: null);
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
