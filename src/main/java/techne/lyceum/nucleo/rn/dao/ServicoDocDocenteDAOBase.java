/*
 * Validates and persists LY_DOC_DOCENTE rows, each carrying a DOC code, a NUM_FUNC number,
 * DOCUMENTO bytes, DATA, TAMANHO and EXTENSAO, as a ServicoDAO for Ly_doc_docente.
 * getDefinicaoColunas describes the six columns. The validar methods check required fields, text
 * lengths, key existence and that NUM_FUNC exists in LY_DOCENTE, throwing LyceumException with
 * texts from getErrorMessage. Each execute method calls its matching a_AP…_LY_DOC_DOCENTE
 * procedure only when existeEP finds it, passing the entity's columns (old then new for updates),
 * and returns the procedure's slot-1 error text. The Pr variants also copy the procedure's outputs
 * back into the entity, so the procedure can rewrite the values being saved.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_doc_docente;

/**
 * Nothing in this class calls its overridden validar and execute methods, apart from
 * validarForeignKey delegating to validarForeignKeyFkLyDocDocente, so the order in which they run
 * is decided outside it.
 */
public abstract class ServicoDocDocenteDAOBase extends ServicoDAO<Ly_doc_docente>{

	public String getTabela() {
		return "LY_DOC_DOCENTE";
	}

	/**
	 * Builds a new list on every call: six DataMap descriptors with nomeColuna, tipoColuna and
	 * tamanhoColuna, in the same order as procedure parameters 2 to 7 below.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap doc = new DataMap();
		doc.put("nomeColuna", "DOC");
		doc.put("tipoColuna", "T_CODIGO");
		// 20 is also the limit validarTamanhoCampos enforces on doc.
		doc.put("tamanhoColuna", 20);
		listaColunas.add(doc);

		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		// 15 is the limit validarTamanhoCampos applies to the text of num_func; tamanho below uses
		// the same size and rule.
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);

		DataMap documento = new DataMap();
		documento.put("nomeColuna", "DOCUMENTO");
		documento.put("tipoColuna", "image");
		// Integer.MAX_VALUE gives the binary column no practical size bound in this descriptor.
		documento.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(documento);

		DataMap data = new DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);

		DataMap tamanho = new DataMap();
		tamanho.put("nomeColuna", "TAMANHO");
		tamanho.put("tipoColuna", "numeric");
		tamanho.put("tamanhoColuna", 15);
		listaColunas.add(tamanho);

		DataMap extensao = new DataMap();
		extensao.put("nomeColuna", "EXTENSAO");
		extensao.put("tipoColuna", "T_ALFASMALL_10");
		// 10 matches the extensao length check.
		extensao.put("tamanhoColuna", 10);
		listaColunas.add(extensao);

		return listaColunas;
	}

	/**
	 * For each known key, MensagemLyceum is asked for a text first. A result equal to the key is
	 * taken to mean there is no translation, and the built-in Portuguese text is used instead. Any
	 * other key is returned unchanged, so a misspelt key appears to the user as the raw key. A
	 * null key throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_doc_docente.cadastro.campo.doc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo doc não informado.";
		}
		else if (chave.equals("lyceum.ly_doc_docente.cadastro.tamanho.campo.doc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo doc não permitido.";
		}
		else if (chave.equals("lyceum.ly_doc_docente.cadastro.campo.num_func.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo num_func não informado.";
		}
		else if (chave.equals("lyceum.ly_doc_docente.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo num_func não permitido.";
		}
		else if (chave.equals("lyceum.ly_doc_docente.cadastro.tamanho.campo.documento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo documento não permitido.";
		}
		else if (chave.equals("lyceum.ly_doc_docente.cadastro.tamanho.campo.tamanho.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tamanho não permitido.";
		}
		else if (chave.equals("lyceum.ly_doc_docente.cadastro.tamanho.campo.extensao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo extensao não permitido.";
		}
		else if (chave.equals("lyceum.ly_doc_docente.cadastro.docdocente.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "DocDocente não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_doc_docente.cadastro.docdocente.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "DocDocente já cadastrado.";
		}
		else if (chave.equals("lyceum.ly_doc_docente.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.docdocente")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Docente associado a DocDocente.";
		}
		else if (chave.equals("lyceum.ly_doc_docente.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.docdocente")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Docente associado a DocDocente.";
		}
		return chave;
	}

	/**
	 * doc is checked before num_func, so when both are missing only the doc message is raised.
	 */
	protected void validarNull(Ly_doc_docente entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getDoc()))
			throw new LyceumException(
					 getErrorMessage("lyceum.ly_doc_docente.cadastro.campo.doc.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getNum_func()))
			throw new LyceumException(
					 getErrorMessage("lyceum.ly_doc_docente.cadastro.campo.num_func.nao.informado"));
	}

	/**
	 * Each value's text length is compared with the column size from getDefinicaoColunas, and null
	 * values pass. For num_func the decimal text, sign included, is measured: 999999999999999 (15
	 * characters) passes, while 1000000000000000 (16) throws.
	 */
	protected void validarTamanhoCampos(Ly_doc_docente entidade) {
		if (entidade.getDoc() != null && entidade.getDoc().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_docente.cadastro.tamanho.campo.doc.nao.permitido"));
		}
		if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_docente.cadastro.tamanho.campo.num_func.nao.permitido"));
		}
		if (entidade.getTamanho() != null && entidade.getTamanho().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_docente.cadastro.tamanho.campo.tamanho.nao.permitido"));
		}
		if (entidade.getExtensao() != null && entidade.getExtensao().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_docente.cadastro.tamanho.campo.extensao.nao.permitido"));
		}
	}

	/**
	 * The operation decides which copy is checked: insertion checks only the new entity, removal
	 * only the old, and alteration both, new first. Any other operation value checks nothing.
	 */
	@Override
	protected void validarCampos(Ly_doc_docente entidadeVelha,
			Ly_doc_docente entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Removal needs a non-null old PK that exists. Alteration skips the lookup when the new PK is
	 * null and otherwise requires it to exist. Insertion rejects only a non-null PK already
	 * present, so a null PK passes this check.
	 */
	@Override
	protected void validarPrimaryKey(Ly_doc_docente entidadeVelha,
			Ly_doc_docente entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null)
					|| !(getRepositorio().existePK(entidadeVelha.getPK(), Ly_doc_docente.class)))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_doc_docente.cadastro.docdocente.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null)
					&& !(getRepositorio().existePK(entidadeNova.getPK(), Ly_doc_docente.class)))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_doc_docente.cadastro.docdocente.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null)
					&& (getRepositorio().existePK(entidadeNova.getPK(), Ly_doc_docente.class)))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_doc_docente.cadastro.docdocente.ja.cadastrado"));
		}
	}

	/**
	 * Only insertion and alteration are checked. A null num_func passes, and on alteration an
	 * unchanged num_func skips the query, so an update queries LY_DOCENTE only when the docente
	 * number changes.
	 */
	protected void validarForeignKeyFkLyDocDocente(Ly_doc_docente entidadeVelha,
			Ly_doc_docente entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO)
				|| (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getNum_func() == null)
				return;
			if ((operacao == OperacaoDAO.ALTERACAO)
					&& entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()))
				return;
			/* Verifica se existe um Docente com a PK informado. */
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE "
					+ "WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
			// The number is bound as the named parameter :num_func rather than concatenated into
			// the SQL text.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("num_func", entidadeNova.getNum_func());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation name in lower case. It matches a
				// getErrorMessage key only when that text is insercao or alteracao; otherwise the
				// raw key becomes the message.
				throw new LyceumException(
						 getErrorMessage("lyceum.ly_doc_docente.cadastro."
								+ operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.docente.associado.a.docdocente"));
			}
		}
	}

	/**
	 * Delegates to the one foreign-key check defined for this table.
	 */
	@Override
	protected void validarForeignKey(Ly_doc_docente entidadeVelha,
			Ly_doc_docente entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyDocDocente(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_doc_docente entidade) {
		// When existeEP does not find the procedure, null is returned before a connection is
		// fetched. After a call, the slot-1 text is returned instead.
		if (!existeEP("a_APrI_LY_DOC_DOCENTE"))
			return null;
		// Only the statement is managed by the try-with-resources, so the connection from
		// getRepositorio stays open afterwards.
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOC_DOCENTE(?,?,?,?,?,?,?)}")) {
			// The placeholder order must match the procedure signature: 1 is the error text, then
			// doc, num_func, documento, data, tamanho, extensao.
			// Slot 1 goes in as null and comes back as the procedure's error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDoc());
			// num_func is widened to BigDecimal for the NUMERIC parameter; a null entity value
			// binds SQL NULL.
			stmt.setBigDecimal(3,
					entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);

			stmt.setBytes(4, entidade.getDocumento());

			// The entity's date is converted through its epoch millis, and setTimestamp binds it
			// with its time of day.
			stmt.setTimestamp(5,
					entidade.getData() != null ? new java.sql.Timestamp(entidade
							.getData().getTime()) : null);

			stmt.setBigDecimal(6,
					entidade.getTamanho() != null ? new BigDecimal(
							entidade.getTamanho()) : null);

			stmt.setString(7, entidade.getExtensao());

			// Slots 2 to 7 are also registered as outputs, which makes them in/out parameters, so
			// whatever the procedure leaves there replaces the entity's fields below.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.LONGVARBINARY);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.execute();
			// Read only after execute, so it holds the text the procedure set, or null if it set
			// none.
			erro = stmt.getString(1);
			entidade.setDoc(stmt.getString(2));
			// getLong returns 0 for SQL NULL, so a null num_func from the procedure comes back as
			// 0, not null; tamanho keeps null.
			entidade.setNum_func(stmt.getLong(3));
			entidade.setDocumento(stmt.getBytes(4));
			// DATA is registered as TIMESTAMP and read with getTimestamp, so the entity receives a
			// java.sql.Timestamp.
			entidade.setData(stmt.getTimestamp(5));
			// getObject is checked first so a NULL tamanho stays null instead of turning into 0
			// through getLong.
			entidade.setTamanho(stmt.getObject(6) == null ? null : stmt.getLong(6));
			entidade.setExtensao(stmt.getString(7));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoI(Ly_doc_docente entidade) {
		if (!existeEP("a_APoI_LY_DOC_DOCENTE"))
			return null;
		Connection conn = getRepositorio().getConnection();

		String erro = "";
		// Binds the same seven slots as executePrI, but only slot 1 is registered as output, so
		// this procedure cannot change the entity.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOC_DOCENTE(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDoc());
			stmt.setBigDecimal(3,
					entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);

			stmt.setBytes(4, entidade.getDocumento());

			stmt.setTimestamp(5,
					entidade.getData() != null ? new java.sql.Timestamp(entidade
							.getData().getTime()) : null);

			stmt.setBigDecimal(6,
					entidade.getTamanho() != null ? new BigDecimal(
							entidade.getTamanho()) : null);

			stmt.setString(7, entidade.getExtensao());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			// The error text is this call's only result.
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
	 * The new entity comes first in the signature, but the old values are bound to slots 2 to 7
	 * and the new ones to 8 to 13, each group in the column order of getDefinicaoColunas.
	 */
	@Override
	protected String executePrU(Ly_doc_docente entidadeNova,
			Ly_doc_docente entidadeVelha) {
		if (!existeEP("a_APrU_LY_DOC_DOCENTE"))
			return null;
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOC_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDoc());
			stmt.setBigDecimal(3,
					entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);

			stmt.setBytes(4, entidadeVelha.getDocumento());

			stmt.setTimestamp(5,
					entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha
							.getData().getTime()) : null);

			stmt.setBigDecimal(6,
					entidadeVelha.getTamanho() != null ? new BigDecimal(
							entidadeVelha.getTamanho()) : null);

			stmt.setString(7, entidadeVelha.getExtensao());

			stmt.setString(8, entidadeNova.getDoc());

			stmt.setBigDecimal(9,
					entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null);

			stmt.setBytes(10, entidadeNova.getDocumento());

			stmt.setTimestamp(11,
					entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova
							.getData().getTime()) : null);

			stmt.setBigDecimal(12,
					entidadeNova.getTamanho() != null ? new BigDecimal(
							entidadeNova.getTamanho()) : null);

			stmt.setString(13, entidadeNova.getExtensao());

			// Only slot 1 and slots 8 to 13 are outputs. The old values are input-only, so the
			// procedure can rewrite the new entity but not the old one.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.LONGVARBINARY);
			stmt.registerOutParameter(11, Types.TIMESTAMP);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setDoc(stmt.getString(8));
			// As with insert, NULL key outputs become 0 here and tamanho keeps null.
			entidadeNova.setNum_func(stmt.getLong(9));
			entidadeNova.setDocumento(stmt.getBytes(10));
			entidadeNova.setData(stmt.getTimestamp(11));
			// The getObject check again keeps a NULL tamanho as null rather than 0.
			entidadeNova.setTamanho(stmt.getObject(12) == null ? null : stmt.getLong(12));
			entidadeNova.setExtensao(stmt.getString(13));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoU(Ly_doc_docente entidadeNova,
			Ly_doc_docente entidadeVelha) {
		if (!existeEP("a_APoU_LY_DOC_DOCENTE"))
			return null;
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		// Uses the same 13-slot layout as executePrU, but only the error slot is read back, so
		// neither entity is modified.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOC_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDoc());
			stmt.setBigDecimal(3,
					entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);

			stmt.setBytes(4, entidadeVelha.getDocumento());

			stmt.setTimestamp(5,
					entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha
							.getData().getTime()) : null);

			stmt.setBigDecimal(6,
					entidadeVelha.getTamanho() != null ? new BigDecimal(
							entidadeVelha.getTamanho()) : null);

			stmt.setString(7, entidadeVelha.getExtensao());

			stmt.setString(8, entidadeNova.getDoc());

			stmt.setBigDecimal(9,
					entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null);

			stmt.setBytes(10, entidadeNova.getDocumento());

			stmt.setTimestamp(11,
					entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova
							.getData().getTime()) : null);

			stmt.setBigDecimal(12,
					entidadeNova.getTamanho() != null ? new BigDecimal(
							entidadeNova.getTamanho()) : null);

			stmt.setString(13, entidadeNova.getExtensao());

			// Slots 2 to 13 stay input-only here.
			stmt.registerOutParameter(1, Types.VARCHAR);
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
	 * As in executePrI, all six column slots are in/out. After the call, the entity passed for
	 * removal holds what the procedure returned, including 0 in place of a NULL num_func.
	 */
	@Override
	protected String executePrD(Ly_doc_docente entidade) {
		if (!existeEP("a_APrD_LY_DOC_DOCENTE"))
			return null;
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOC_DOCENTE(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDoc());
			stmt.setBigDecimal(3,
					entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);

			stmt.setBytes(4, entidade.getDocumento());

			stmt.setTimestamp(5,
					entidade.getData() != null ? new java.sql.Timestamp(entidade
							.getData().getTime()) : null);

			stmt.setBigDecimal(6,
					entidade.getTamanho() != null ? new BigDecimal(
							entidade.getTamanho()) : null);

			stmt.setString(7, entidade.getExtensao());

			// Registering 2 to 7 here is what lets the lines after execute overwrite the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.LONGVARBINARY);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setDoc(stmt.getString(2));
			entidade.setNum_func(stmt.getLong(3));
			entidade.setDocumento(stmt.getBytes(4));
			entidade.setData(stmt.getTimestamp(5));
			entidade.setTamanho(stmt.getObject(6) == null ? null : stmt.getLong(6));
			entidade.setExtensao(stmt.getString(7));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoD(Ly_doc_docente entidade) {
		if (!existeEP("a_APoD_LY_DOC_DOCENTE"))
			return null;
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		// Only the error slot is an output, as in executePoI, so the entity is left as it was
		// passed in.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOC_DOCENTE(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDoc());
			stmt.setBigDecimal(3,
					entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);

			stmt.setBytes(4, entidade.getDocumento());

			stmt.setTimestamp(5,
					entidade.getData() != null ? new java.sql.Timestamp(entidade
							.getData().getTime()) : null);

			stmt.setBigDecimal(6,
					entidade.getTamanho() != null ? new BigDecimal(
							entidade.getTamanho()) : null);

			stmt.setString(7, entidade.getExtensao());

			// Slots 2 to 7 carry values into the procedure only.
			stmt.registerOutParameter(1, Types.VARCHAR);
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
