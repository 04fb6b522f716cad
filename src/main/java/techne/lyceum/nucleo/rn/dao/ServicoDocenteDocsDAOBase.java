/*
 * Base DAO for the LY_DOCENTE_DOCS table, whose rows pair a DOC_DOCENTE code with a NUM_FUNC
 * number. validarCampos, validarPrimaryKey and validarForeignKey check the row(s) relevant to an
 * insert, update or delete and throw LyceumException with text from getErrorMessage. The execute*
 * methods run an optional stored procedure named after the table, but only when existeEP reports
 * it exists. They use the repository's connection and return the procedure's first out parameter
 * as an error string. The PrI, PrU and PrD variants also copy the procedure's out values back into
 * the entity, so later steps see any values the procedure changed.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_docente_docs;

/**
 * Abstract, so it must be extended to be used. It supplies the table-specific parts that
 * ServicoDAO expects for Ly_docente_docs.
 */
public abstract class ServicoDocenteDocsDAOBase extends ServicoDAO<Ly_docente_docs> {

	public String getTabela() {
		return "LY_DOCENTE_DOCS";
	}

	/**
	 * Builds a new list on each call, so callers may modify it freely. The sizes 20 and 15 are the
	 * same limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap doc_docente = new DataMap();
		doc_docente.put("nomeColuna", "DOC_DOCENTE");
		doc_docente.put("tipoColuna", "T_CODIGO");
		doc_docente.put("tamanhoColuna", 20);
		listaColunas.add(doc_docente);
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);
		return listaColunas;
	}

	/**
	 * For each known key, a MensagemLyceum result that differs from the key counts as a
	 * translation and is returned. Otherwise the built-in Portuguese text is used. chave must be
	 * non-null, because chave.equals is called on it.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_docente_docs.cadastro.campo.doc_docente.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo doc_docente não informado.";
		} else if (chave.equals("lyceum.ly_docente_docs.cadastro.tamanho.campo.doc_docente.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo doc_docente não permitido.";
		} else if (chave.equals("lyceum.ly_docente_docs.cadastro.campo.num_func.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo num_func não informado.";
		} else if (chave.equals("lyceum.ly_docente_docs.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo num_func não permitido.";
		} else if (chave.equals("lyceum.ly_docente_docs.cadastro.docentedocs.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "DocenteDocs não cadastrado.";
		} else if (chave.equals("lyceum.ly_docente_docs.cadastro.docentedocs.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "DocenteDocs já cadastrado.";
		} else if (chave.equals("lyceum.ly_docente_docs.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.docentedocs")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Docente associado a DocenteDocs.";
		} else if (chave.equals("lyceum.ly_docente_docs.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.docentedocs")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Docente associado a DocenteDocs.";
		} else if (chave.equals("lyceum.ly_docente_docs.cadastro.insercao.nao.permitida.nao.existe.documentosdocente.associado.a.docentedocs")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe DocumentosDocente associado a DocenteDocs.";
		} else if (chave.equals("lyceum.ly_docente_docs.cadastro.alteracao.nao.permitida.nao.existe.documentosdocente.associado.a.docentedocs")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe DocumentosDocente associado a DocenteDocs.";
		}
		// Unmatched keys come back unchanged. This includes the foreign-key keys built from
		// operacao.toString().toLowerCase() when that text is neither "insercao" nor "alteracao".
		return chave;
	}

	/**
	 * Fails on the first missing field, and doc_docente is checked before num_func.
	 * Validacoes.ehNullOuVazio decides what counts as empty.
	 */
	protected void validarNull(Ly_docente_docs entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getDoc_docente())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_docs.cadastro.campo.doc_docente.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getNum_func())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_docs.cadastro.campo.num_func.nao.informado"));
		}
	}

	/**
	 * Nulls are skipped here because validarNull reports them. num_func is measured by its decimal
	 * text: 123456789012345 has 15 characters and passes, while 1234567890123456 has 16 and fails.
	 */
	protected void validarTamanhoCampos(Ly_docente_docs entidade) {
		if (entidade.getDoc_docente() != null && entidade.getDoc_docente().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_docs.cadastro.tamanho.campo.doc_docente.nao.permitido"));
		}
		if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_docs.cadastro.tamanho.campo.num_func.nao.permitido"));
		}
	}

	/**
	 * Insert checks only the new row and delete only the old one. Update checks the new row first,
	 * so its errors are reported before the old row's. Any other operation is not checked.
	 */
	protected void validarCampos(Ly_docente_docs entidadeVelha, Ly_docente_docs entidadeNova, OperacaoDAO operacao) {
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
	 * Delete needs a non-null key that already exists. Update only checks when the new key is
	 * non-null, so changing key columns to values not yet stored fails here. Insert rejects a key
	 * that already exists.
	 */
	protected void validarPrimaryKey(Ly_docente_docs entidadeVelha, Ly_docente_docs entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_docente_docs.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_docente_docs.cadastro.docentedocs.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_docente_docs.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_docente_docs.cadastro.docentedocs.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_docente_docs.class)) throw new LyceumException(getErrorMessage("lyceum.ly_docente_docs.cadastro.docentedocs.ja.cadastrado"));
		}
	}

	/**
	 * Confirms that NUM_FUNC refers to an existing LY_DOCENTE row. A null value is not checked,
	 * and neither is an update that keeps the same value. On update entidadeVelha is read, so it
	 * must be non-null.
	 */
	protected void validarForeignKeyFkLyDocenDocenteDLyDocen(Ly_docente_docs entidadeVelha, Ly_docente_docs entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getNum_func() == null) return;
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) return;
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("num_func", entidadeNova.getNum_func());
			// The error key includes the lower-cased operation name, which picks the insert or
			// update message in getErrorMessage.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(getErrorMessage("lyceum.ly_docente_docs.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.docente.associado.a.docentedocs"));
		}
	}

	/**
	 * Same pattern as the docente check, applied to DOC_DOCENTE against LY_DOCUMENTOS_DOCENTE.
	 */
	protected void validarForeignKeyFkLyDocenDocumentoLyDocum(Ly_docente_docs entidadeVelha, Ly_docente_docs entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getDoc_docente() == null) return;
			// If the document code is unchanged, the lookup is skipped, so a referenced row
			// deleted earlier is not detected on an update that keeps the same code.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getDoc_docente().equals(entidadeVelha.getDoc_docente())) return;
			String query = " SELECT DISTINCT 1 FROM LY_DOCUMENTOS_DOCENTE WHERE  LY_DOCUMENTOS_DOCENTE.DOC_DOCENTE = :doc_docente ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("doc_docente", entidadeNova.getDoc_docente());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(getErrorMessage("lyceum.ly_docente_docs.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.documentosdocente.associado.a.docentedocs"));
		}
	}

	/**
	 * The docente check runs first, so when both references are missing only the docente error is
	 * thrown.
	 */
	protected void validarForeignKey(Ly_docente_docs entidadeVelha, Ly_docente_docs entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyDocenDocenteDLyDocen(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDocenDocumentoLyDocum(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_docente_docs entidade) {
		if (!existeEP("a_APrI_LY_DOCENTE_DOCS")) {
			return null;
		}
		// Only the statement is closed by the try-with-resources. The connection belongs to the
		// repository and stays open.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCENTE_DOCS(?,?,?)}")) {
			// Slot 1 is sent as null and registered as an out parameter, so it only carries the
			// procedure's error text back.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDoc_docente());
			// num_func is converted to BigDecimal to match the NUMERIC out type, and a null value
			// is passed as SQL NULL.
			stmt.setBigDecimal(3, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setDoc_docente(stmt.getString(2));
			// JDBC getLong yields 0 when the out value is SQL NULL, so a null NUM_FUNC from the
			// procedure becomes 0 in the entity.
			entidade.setNum_func((stmt.getLong(3)));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoI(Ly_docente_docs entidade) {
		if (!existeEP("a_APoI_LY_DOCENTE_DOCS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCENTE_DOCS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDoc_docente());
			stmt.setBigDecimal(3, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrU(Ly_docente_docs entidadeNova, Ly_docente_docs entidadeVelha) {
		if (!existeEP("a_APrU_LY_DOCENTE_DOCS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCENTE_DOCS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDoc_docente());
			stmt.setBigDecimal(3, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
			stmt.setString(4, entidadeNova.getDoc_docente());
			stmt.setBigDecimal(5, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setDoc_docente(stmt.getString(4));
			// As in executePrI, a SQL NULL in slot 5 is stored as 0.
			entidadeNova.setNum_func((stmt.getLong(5)));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoU(Ly_docente_docs entidadeNova, Ly_docente_docs entidadeVelha) {
		if (!existeEP("a_APoU_LY_DOCENTE_DOCS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCENTE_DOCS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDoc_docente());
			stmt.setBigDecimal(3, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
			stmt.setString(4, entidadeNova.getDoc_docente());
			stmt.setBigDecimal(5, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrD(Ly_docente_docs entidade) {
		if (!existeEP("a_APrD_LY_DOCENTE_DOCS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCENTE_DOCS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDoc_docente());
			stmt.setBigDecimal(3, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setDoc_docente(stmt.getString(2));
			entidade.setNum_func((stmt.getLong(3)));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoD(Ly_docente_docs entidade) {
		if (!existeEP("a_APoD_LY_DOCENTE_DOCS")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCENTE_DOCS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDoc_docente());
			stmt.setBigDecimal(3, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
}
