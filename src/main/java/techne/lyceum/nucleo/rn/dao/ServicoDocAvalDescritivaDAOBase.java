/*
 * Checks and stores rows of LY_DOC_AVAL_DESCRITIVA on top of the generic ServicoDAO, which
 * supplies the repository, the existeEP lookup and the OperacaoDAO values. The class gives the
 * base its table name and column layout. validarCampos, validarPrimaryKey and validarForeignKey
 * check required fields, text lengths, key existence, and that CHAVE also exists in
 * LY_AVAL_DESCRITIVA; a failure throws LyceumException with text from getErrorMessage. Six execute
 * hooks each call one optional stored procedure with the entity's values and return the error text
 * it writes to its first parameter. The PrI, PrU and PrD hooks also copy the procedure's outputs
 * back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_doc_aval_descritiva;

/**
 * Abstract base bound to Ly_doc_aval_descritiva. The validation helpers are protected, so a
 * subclass can call or override them one by one.
 */
public abstract class ServicoDocAvalDescritivaDAOBase extends
		ServicoDAO<Ly_doc_aval_descritiva> {

	/**
	 * Returns the table name in upper case; the same text ends each stored-procedure name used
	 * below.
	 */
	public String getTabela() {
		return "LY_DOC_AVAL_DESCRITIVA";
	}

	/**
	 * Builds a new list on every call, with one DataMap per column in a fixed order, each holding
	 * nomeColuna, tipoColuna and tamanhoColuna. validarTamanhoCampos enforces the same limits: 15
	 * for CHAVE and TAMANHO, 10 for EXTENSAO and 100 for NOME_ARQ. A size changed here needs the
	 * matching change there.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO_GRANDE");
		chave.put("tamanhoColuna", 15);
		listaColunas.add(chave);

		DataMap documento = new DataMap();
		documento.put("nomeColuna", "DOCUMENTO");
		documento.put("tipoColuna", "image");
		// DOCUMENTO gets Integer.MAX_VALUE (2147483647) as its size, and validarTamanhoCampos
		// never checks its length.
		documento.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(documento);

		DataMap data = new DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);

		DataMap tamanho = new DataMap();
		tamanho.put("nomeColuna", "TAMANHO");
		tamanho.put("tipoColuna", "T_NUMERO_GRANDE");
		tamanho.put("tamanhoColuna", 15);
		listaColunas.add(tamanho);

		DataMap extensao = new DataMap();
		extensao.put("nomeColuna", "EXTENSAO");
		extensao.put("tipoColuna", "T_ALFASMALL_10");
		extensao.put("tamanhoColuna", 10);
		listaColunas.add(extensao);

		DataMap nome_arq = new DataMap();
		nome_arq.put("nomeColuna", "NOME_ARQ");
		nome_arq.put("tipoColuna", "T_ALFALARGE");
		nome_arq.put("tamanhoColuna", 100);
		listaColunas.add(nome_arq);

		return listaColunas;
	}

	/**
	 * Maps a message key to text. A listed key is looked up in MensagemLyceum, and a lookup that
	 * returns the key itself counts as having no text, so the built-in Portuguese default is used.
	 * For example, if MensagemLyceum.get hands back the chave.nao.informado key unchanged, the
	 * result is "Campo chave não informado.". A null key throws NullPointerException at the first
	 * equals.
	 */
	public String getErrorMessage(String chave) {
		if (chave
				.equals("lyceum.ly_doc_aval_descritiva.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo chave não informado.";
			}
		} else if (chave
				.equals("lyceum.ly_doc_aval_descritiva.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave não permitido.";
			}
		} else if (chave
				.equals("lyceum.ly_doc_aval_descritiva.cadastro.campo.documento.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo documento não informado.";
			}
		} else if (chave
				.equals("lyceum.ly_doc_aval_descritiva.cadastro.tamanho.campo.documento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo documento não permitido.";
			}
		} else if (chave
				.equals("lyceum.ly_doc_aval_descritiva.cadastro.campo.data.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo data não informado.";
			}
		} else if (chave
				.equals("lyceum.ly_doc_aval_descritiva.cadastro.tamanho.campo.tamanho.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo tamanho não permitido.";
			}
		} else if (chave
				.equals("lyceum.ly_doc_aval_descritiva.cadastro.tamanho.campo.extensao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo extensao não permitido.";
			}
		} else if (chave
				.equals("lyceum.ly_doc_aval_descritiva.cadastro.tamanho.campo.nome_arq.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nome_arq não permitido.";
			}
		} else if (chave
				.equals("lyceum.ly_doc_aval_descritiva.cadastro.docavaldescritiva.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "DocAvalDescritiva não cadastrado.";
			}
		} else if (chave
				.equals("lyceum.ly_doc_aval_descritiva.cadastro.docavaldescritiva.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "DocAvalDescritiva já cadastrado.";
			}
		} else if (chave
				.equals("lyceum.ly_doc_aval_descritiva.cadastro.insercao.nao.permitida.nao.existe.avaldescritiva.associado.a.docavaldescritiva")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe AvalDescritiva associado a DocAvalDescritiva.";
			}
		} else if (chave
				.equals("lyceum.ly_doc_aval_descritiva.cadastro.alteracao.nao.permitida.nao.existe.avaldescritiva.associado.a.docavaldescritiva")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe AvalDescritiva associado a DocAvalDescritiva.";
			}
		}
		// A key matched by no branch is returned as given, so the caller shows the raw key as the
		// message.
		return chave;
	}

	/**
	 * Checks CHAVE, DOCUMENTO and DATA in that order and throws on the first one
	 * Validacoes.ehNullOuVazio rejects. Only one missing field is reported per call.
	 */
	protected void validarNull(Ly_doc_aval_descritiva entidade,
			boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getChave())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_doc_aval_descritiva.cadastro.campo.chave.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDocumento())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_doc_aval_descritiva.cadastro.campo.documento.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getData())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_doc_aval_descritiva.cadastro.campo.data.nao.informado"));
		}
	}

	/**
	 * Rejects values longer than the sizes in getDefinicaoColunas. A null field is skipped here;
	 * validarNull covers the required ones. Numbers are measured by the length of their toString
	 * text, so a sign counts: 999999999999999 (15 digits) passes, while 1000000000000000 (16
	 * digits) and -100000000000000 (16 characters) fail.
	 */
	protected void validarTamanhoCampos(Ly_doc_aval_descritiva entidade) {
		if ((entidade.getChave() != null)
				&& (entidade.getChave().toString().length() > 15)) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_doc_aval_descritiva.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		if ((entidade.getTamanho() != null)
				&& (entidade.getTamanho().toString().length() > 15)) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_doc_aval_descritiva.cadastro.tamanho.campo.tamanho.nao.permitido"));
		}
		// Text length is counted in Java chars, that is UTF-16 units, not bytes.
		if ((entidade.getExtensao() != null)
				&& (entidade.getExtensao().length() > 10)) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_doc_aval_descritiva.cadastro.tamanho.campo.extensao.nao.permitido"));
		}
		if ((entidade.getNome_arq() != null)
				&& (entidade.getNome_arq().length() > 100)) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_doc_aval_descritiva.cadastro.tamanho.campo.nome_arq.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check by operation. Insertion checks only the new row and removal
	 * only the old row. Update checks the new row before the old one, so a bad new row is reported
	 * first. Any other operation value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_doc_aval_descritiva entidadeVelha,
			Ly_doc_aval_descritiva entidadeNova, OperacaoDAO operacao) {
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
	 * Uses the repository's existePK lookup for the entity class. Removal needs the old key to be
	 * present and stored. Update fails when a non-null new key is not stored. Insertion fails when
	 * a non-null new key is already stored. Removal and update report the same nao.cadastrado
	 * message.
	 */
	@Override
	protected void validarPrimaryKey(Ly_doc_aval_descritiva entidadeVelha,
			Ly_doc_aval_descritiva entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_doc_aval_descritiva.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_doc_aval_descritiva.cadastro.docavaldescritiva.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(),Ly_doc_aval_descritiva.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_doc_aval_descritiva.cadastro.docavaldescritiva.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(),Ly_doc_aval_descritiva.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_doc_aval_descritiva.cadastro.docavaldescritiva.ja.cadastrado"));
			}
		}
	}

	/**
	 * Makes sure the row's CHAVE exists in LY_AVAL_DESCRITIVA, for insertion and update only. A
	 * null key returns at once, and an update that keeps the same key skips the query. The message
	 * key comes from the operation's lowercased toString: if that text is INSERCAO, the key
	 * becomes ...cadastro.insercao.nao.permitida..., which getErrorMessage matches.
	 */
	protected void validarForeignKeyFkDocAvalDescrAvalDescr(
			Ly_doc_aval_descritiva entidadeVelha,
			Ly_doc_aval_descritiva entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getChave() == null) {
				return;
			}
			if ((operacao == OperacaoDAO.ALTERACAO)
					&& entidadeNova.getChave().equals(entidadeVelha.getChave())) {
				return;
			}
			// DISTINCT 1 only tells whether a matching row exists. The key value goes through the
			// params map under the name chave, matching the :chave placeholder, and is not joined
			// into the SQL string.
			String query = " SELECT DISTINCT 1 FROM LY_AVAL_DESCRITIVA WHERE  LY_AVAL_DESCRITIVA.CHAVE = :chave ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("chave", entidadeNova.getChave());
			if (!getRepositorio()
					.existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_doc_aval_descritiva.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.avaldescritiva.associado.a.docavaldescritiva"));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_doc_aval_descritiva entidadeVelha,
			Ly_doc_aval_descritiva entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkDocAvalDescrAvalDescr(entidadeVelha, entidadeNova,
				operacao);
	}

	/**
	 * Calls a_APrI_LY_DOC_AVAL_DESCRITIVA with the error text in parameter 1 and CHAVE, DOCUMENTO,
	 * DATA, TAMANHO, EXTENSAO and NOME_ARQ in parameters 2 to 7. All seven are registered as
	 * outputs, and the results overwrite the entity's fields, so values the procedure changes end
	 * up in the entity. Returns the procedure's error text.
	 */
	@Override
	protected String executePrI(Ly_doc_aval_descritiva entidade) {
		// A missing procedure is not an error: null is returned before any statement is prepared.
		if (!existeEP("a_APrI_LY_DOC_AVAL_DESCRITIVA")) {
			return null;
		}
		// Only the statement is in the try-with-resources; the connection comes from the
		// repository and stays open after the call.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_DOC_AVAL_DESCRITIVA(?,?,?,?,?,?,?)}")) {
			// Parameter 1 goes in as SQL NULL and is read back after execution as the error text.
			stmt.setString(1, null);
			// Numbers are sent as BigDecimal built from the entity's value, so a key of 42 goes as
			// NUMERIC 42; a null is sent as SQL NULL.
			stmt.setBigDecimal(2, (entidade.getChave() != null) ? new BigDecimal(
					entidade.getChave()) : null);
			stmt.setBytes(3, entidade.getDocumento());
			// The date travels as java.sql.Timestamp built from the entity's millisecond value. A
			// null date is sent as SQL NULL.
			stmt.setTimestamp(4,
					entidade.getData() != null ? new java.sql.Timestamp(entidade
							.getData().getTime()) : null);
			stmt.setBigDecimal(5, (entidade.getTamanho() != null) ? new BigDecimal(
					entidade.getTamanho()) : null);
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getNome_arq());

			// Registering parameters already set makes them INOUT. Each type code matches its
			// getter after execute: NUMERIC with getLong, LONGVARBINARY with getBytes, TIMESTAMP
			// with getTimestamp, VARCHAR with getString.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.LONGVARBINARY);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			// getLong returns 0 when the procedure leaves a numeric output NULL. So a key that went
			// in as null comes back as 0; tamanho keeps null.
			entidade.setChave(stmt.getLong(2));
			entidade.setDocumento(stmt.getBytes(3));
			entidade.setData(stmt.getTimestamp(4));
			entidade.setTamanho(stmt.getObject(5) == null ? null : stmt.getLong(5));
			entidade.setExtensao(stmt.getString(6));
			entidade.setNome_arq(stmt.getString(7));

		} catch (java.sql.SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException, and only the driver's
			// message is passed on.
			if (e.getErrorCode() > 50000) {
				techne.TechneApplicationException exception = new techne.TechneApplicationException(
						e.getMessage());
				throw exception;
			} else {
				throw new techne.TechneApplicationException(
						e.getMessage());
			}
		}
		// The empty initial value is replaced by getString(1), which gives null when the procedure
		// leaves the error parameter NULL.
		return erro;
	}

	/**
	 * Sends the same seven values as executePrI, but only parameter 1 is registered as an output.
	 * Parameters 2 to 7 are input only, so the entity is left as passed in.
	 */
	@Override
	protected String executePoI(Ly_doc_aval_descritiva entidade) {
		if (!existeEP("a_APoI_LY_DOC_AVAL_DESCRITIVA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_DOC_AVAL_DESCRITIVA(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave() != null) ? new BigDecimal(
					entidade.getChave()) : null);
			stmt.setBytes(3, entidade.getDocumento());
			stmt.setTimestamp(4,
					entidade.getData() != null ? new java.sql.Timestamp(entidade
							.getData().getTime()) : null);
			stmt.setBigDecimal(5, (entidade.getTamanho() != null) ? new BigDecimal(
					entidade.getTamanho()) : null);
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getNome_arq());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				techne.TechneApplicationException exception = new techne.TechneApplicationException(
						e.getMessage());
				throw exception;
			} else {
				throw new techne.TechneApplicationException(
						e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Calls a_APrU_LY_DOC_AVAL_DESCRITIVA with 13 parameters: 1 is the error text, 2 to 7 are the
	 * old row's fields in column order, and 8 to 13 are the new row's. Only 8 to 13 are registered
	 * as outputs and copied back into entidadeNova, so the procedure can change the values to be
	 * written but not the old ones. The new entity is the first argument and the old one the
	 * second.
	 */
	@Override
	protected String executePrU(Ly_doc_aval_descritiva entidadeNova,
			Ly_doc_aval_descritiva entidadeVelha) {
		if (!existeEP("a_APrU_LY_DOC_AVAL_DESCRITIVA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_DOC_AVAL_DESCRITIVA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getChave() != null) ? new BigDecimal(
					entidadeVelha.getChave())
					: null);
			stmt.setBytes(3, entidadeVelha.getDocumento());
			stmt.setTimestamp(4,
					entidadeVelha.getData() != null ? new java.sql.Timestamp(
							entidadeVelha.getData().getTime()) : null);
			stmt.setBigDecimal(5, (entidadeVelha.getTamanho() != null) ? new BigDecimal(
					entidadeVelha.getTamanho())
					: null);
			stmt.setString(6, entidadeVelha.getExtensao());
			stmt.setString(7, entidadeVelha.getNome_arq());
			// The new row starts at index 8, and each index is the old row's index plus 6; DATA,
			// for example, is 4 for the old row and 10 for the new.
			stmt.setBigDecimal(8, (entidadeNova.getChave() != null) ? new BigDecimal(
					entidadeNova.getChave())
					: null);
			stmt.setBytes(9, entidadeNova.getDocumento());
			stmt.setTimestamp(10,
					entidadeNova.getData() != null ? new java.sql.Timestamp(
							entidadeNova.getData().getTime()) : null);
			stmt.setBigDecimal(11, (entidadeNova.getTamanho() != null) ? new BigDecimal(
					entidadeNova.getTamanho())
					: null);
			stmt.setString(12, entidadeNova.getExtensao());
			stmt.setString(13, entidadeNova.getNome_arq());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.LONGVARBINARY);
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);

			stmt.execute();
			// The copy-back reads only indices 8 to 13, the ones registered as outputs, and writes
			// them into entidadeNova.
			erro = stmt.getString(1);
			entidadeNova.setChave(stmt.getLong(8));
			entidadeNova.setDocumento(stmt.getBytes(9));
			entidadeNova.setData(stmt.getTimestamp(10));
			entidadeNova.setTamanho(stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidadeNova.setExtensao(stmt.getString(12));
			entidadeNova.setNome_arq(stmt.getString(13));

		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				techne.TechneApplicationException exception = new techne.TechneApplicationException(
						e.getMessage());
				throw exception;
			} else {
				throw new techne.TechneApplicationException(
						e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Sends the same 13 values in the same order as executePrU but registers only the error
	 * parameter, so neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_doc_aval_descritiva entidadeNova,
			Ly_doc_aval_descritiva entidadeVelha) {
		if (!existeEP("a_APoU_LY_DOC_AVAL_DESCRITIVA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_DOC_AVAL_DESCRITIVA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getChave() != null) ? new BigDecimal(
					entidadeVelha.getChave())
					: null);
			stmt.setBytes(3, entidadeVelha.getDocumento());
			stmt.setTimestamp(4,
					entidadeVelha.getData() != null ? new java.sql.Timestamp(
							entidadeVelha.getData().getTime()) : null);
			stmt.setBigDecimal(5, (entidadeVelha.getTamanho() != null) ? new BigDecimal(
					entidadeVelha.getTamanho())
					: null);
			stmt.setString(6, entidadeVelha.getExtensao());
			stmt.setString(7, entidadeVelha.getNome_arq());
			stmt.setBigDecimal(8, (entidadeNova.getChave() != null) ? new BigDecimal(
					entidadeNova.getChave())
					: null);
			stmt.setBytes(9, entidadeNova.getDocumento());
			stmt.setTimestamp(10,
					entidadeNova.getData() != null ? new java.sql.Timestamp(
							entidadeNova.getData().getTime()) : null);
			stmt.setBigDecimal(11, (entidadeNova.getTamanho() != null) ? new BigDecimal(
					entidadeNova.getTamanho())
					: null);
			stmt.setString(12, entidadeNova.getExtensao());
			stmt.setString(13, entidadeNova.getNome_arq());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				techne.TechneApplicationException exception = new techne.TechneApplicationException(
						e.getMessage());
				throw exception;
			} else {
				throw new techne.TechneApplicationException(
						e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * The single entity goes out in parameters 2 to 7 and, since these are registered as INOUT,
	 * the results come back into the same object before the error text is returned.
	 */
	@Override
	protected String executePrD(Ly_doc_aval_descritiva entidade) {
		if (!existeEP("a_APrD_LY_DOC_AVAL_DESCRITIVA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_DOC_AVAL_DESCRITIVA(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave() != null) ? new BigDecimal(
					entidade.getChave()) : null);
			stmt.setBytes(3, entidade.getDocumento());
			stmt.setTimestamp(4,
					entidade.getData() != null ? new java.sql.Timestamp(entidade
							.getData().getTime()) : null);
			stmt.setBigDecimal(5, (entidade.getTamanho() != null) ? new BigDecimal(
					entidade.getTamanho()) : null);
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getNome_arq());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.LONGVARBINARY);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			entidade.setChave(stmt.getLong(2));
			entidade.setDocumento(stmt.getBytes(3));
			entidade.setData(stmt.getTimestamp(4));
			entidade.setTamanho(stmt.getObject(5) == null ? null : stmt.getLong(5));
			entidade.setExtensao(stmt.getString(6));
			entidade.setNome_arq(stmt.getString(7));

		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				techne.TechneApplicationException exception = new techne.TechneApplicationException(
						e.getMessage());
				throw exception;
			} else {
				throw new techne.TechneApplicationException(
						e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Takes the same parameters as executePrD, but reads back only the error text, so the entity
	 * stays as passed in.
	 */
	@Override
	protected String executePoD(Ly_doc_aval_descritiva entidade) {
		if (!existeEP("a_APoD_LY_DOC_AVAL_DESCRITIVA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_DOC_AVAL_DESCRITIVA(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave() != null) ? new BigDecimal(
					entidade.getChave()) : null);
			stmt.setBytes(3, entidade.getDocumento());
			stmt.setTimestamp(4,
					entidade.getData() != null ? new java.sql.Timestamp(entidade
							.getData().getTime()) : null);
			stmt.setBigDecimal(5, (entidade.getTamanho() != null) ? new BigDecimal(
					entidade.getTamanho()) : null);
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getNome_arq());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				techne.TechneApplicationException exception = new techne.TechneApplicationException(
						e.getMessage());
				throw exception;
			} else {
				throw new techne.TechneApplicationException(
						e.getMessage());
			}
		}
		return erro;
	}

}
