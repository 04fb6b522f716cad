/*
 * Validation and stored-procedure hooks for rows of the LY_DOCUMENTOS_INGRESSO table, built on the
 * generic ServicoDAO for Ly_documentos_ingresso entities. A column list describes DOC, NOME and
 * BLOQUEIA_PRE_MATR with their types and sizes. The validation methods enforce the required fields
 * and those sizes, check the primary key against the repository, and refuse a removal while rows
 * in LY_ALUNO_DOC_INGRESSO or LY_DOC_RESTRITO_CURSO still use the same DOC value. Every failure
 * raises LyceumException with text from getErrorMessage. Six execute methods call optional
 * database procedures before and after insert, update and delete; the "before" ones may rewrite
 * entity fields, and each returns the error text the procedure puts in its first parameter.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_documentos_ingresso;

/**
 * Declared abstract, so it is only used through subclasses; every query, procedure name and
 * message key here is fixed to this one table.
 */
public abstract class ServicoDocumentosIngressoDAOBase extends ServicoDAO<Ly_documentos_ingresso> {

	public String getTabela() {
		return "LY_DOCUMENTOS_INGRESSO";
	}

	/**
	 * Each DataMap holds the keys nomeColuna, tipoColuna and tamanhoColuna, listed in the order
	 * DOC, NOME, BLOQUEIA_PRE_MATR. The sizes 20, 100 and 1 are the same limits hard-coded in
	 * validarTamanhoCampos, so a size change must be made in both places.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas;

		listaColunas = new ArrayList<DataMap>();

		DataMap doc = new DataMap();
		doc.put("nomeColuna", "DOC");
		doc.put("tipoColuna", "T_CODIGO");
		doc.put("tamanhoColuna", 20);
		listaColunas.add(doc);

		DataMap nome = new DataMap();
		nome.put("nomeColuna", "NOME");
		nome.put("tipoColuna", "T_ALFALARGE");
		nome.put("tamanhoColuna", 100);
		listaColunas.add(nome);

		DataMap bloqueia_pre_matr = new DataMap();
		bloqueia_pre_matr.put("nomeColuna", "BLOQUEIA_PRE_MATR");
		bloqueia_pre_matr.put("tipoColuna", "T_SIMNAO");
		bloqueia_pre_matr.put("tamanhoColuna", 1);
		listaColunas.add(bloqueia_pre_matr);

		return listaColunas;
	}

	/**
	 * A key counts as translated only when MensagemLyceum.get returns something different from the
	 * key itself. For example, if the doc-missing key comes back unchanged, the built-in text
	 * "Campo doc não informado." is used instead. A key matching no branch is returned as is, so
	 * callers always get a non-null string for a non-null key.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_documentos_ingresso.cadastro.campo.doc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo doc não informado.";
		} else if (chave.equals("lyceum.ly_documentos_ingresso.cadastro.tamanho.campo.doc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo doc não permitido.";
		} else if (chave.equals("lyceum.ly_documentos_ingresso.cadastro.tamanho.campo.nome.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo nome não permitido.";
		} else if (chave.equals("lyceum.ly_documentos_ingresso.cadastro.campo.bloqueia_pre_matr.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo bloqueia_pre_matr não informado.";
		} else if (chave.equals("lyceum.ly_documentos_ingresso.cadastro.tamanho.campo.bloqueia_pre_matr.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo bloqueia_pre_matr não permitido.";
		} else if (chave.equals("lyceum.ly_documentos_ingresso.cadastro.documentosingresso.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "DocumentosIngresso não cadastrado.";
		} else if (chave.equals("lyceum.ly_documentos_ingresso.cadastro.documentosingresso.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "DocumentosIngresso já cadastrado.";
		} else if (chave.equals("lyceum.ly_documentos_ingresso.cadastro.remocao.nao.permitida.existe.documentosingresso.associado.a.alunodocingresso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe DocumentosIngresso associado a AlunoDocIngresso.";
		} else if (chave.equals("lyceum.ly_documentos_ingresso.cadastro.alteracao.nao.permitida.existe.documentosingresso.associado.a.alunodocingresso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe DocumentosIngresso associado a AlunoDocIngresso.";
		} else if (chave.equals("lyceum.ly_documentos_ingresso.cadastro.remocao.nao.permitida.existe.documentosingresso.associado.a.docrestritocurso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe DocumentosIngresso associado a DocRestritoCurso.";
		} else if (chave.equals("lyceum.ly_documentos_ingresso.cadastro.alteracao.nao.permitida.existe.documentosingresso.associado.a.docrestritocurso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe DocumentosIngresso associado a DocRestritoCurso.";
		}
		return chave;
	}

	/**
	 * DOC and BLOQUEIA_PRE_MATR are mandatory, while NOME may be null or empty. The checks run in
	 * order, so when both fields are missing only the DOC error is reported.
	 */
	protected void validarNull(Ly_documentos_ingresso entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getDoc()))
			throw new LyceumException(getErrorMessage("lyceum.ly_documentos_ingresso.cadastro.campo.doc.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getBloqueia_pre_matr()))
			throw new LyceumException(getErrorMessage("lyceum.ly_documentos_ingresso.cadastro.campo.bloqueia_pre_matr.nao.informado"));
	}

	/**
	 * Null fields are skipped here because validarNull handles absence; this method only checks
	 * the Java character count. For example, a BLOQUEIA_PRE_MATR of "SN" has length 2 > 1 and is
	 * rejected, while "S" passes.
	 */
	protected void validarTamanhoCampos(Ly_documentos_ingresso entidade) {
		if (entidade.getDoc() != null && entidade.getDoc().length() > 20)
		throw new LyceumException(getErrorMessage("lyceum.ly_documentos_ingresso.cadastro.tamanho.campo.doc.nao.permitido"));
		if (entidade.getNome() != null && entidade.getNome().length() > 100)
		throw new LyceumException(getErrorMessage("lyceum.ly_documentos_ingresso.cadastro.tamanho.campo.nome.nao.permitido"));
		if (entidade.getBloqueia_pre_matr() != null && entidade.getBloqueia_pre_matr().length() > 1)
		throw new LyceumException(getErrorMessage("lyceum.ly_documentos_ingresso.cadastro.tamanho.campo.bloqueia_pre_matr.nao.permitido"));
	}

	/**
	 * Insert checks only the new entity and removal only the old one; an update checks both, new
	 * first, so the new entity's error wins. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_documentos_ingresso entidadeVelha, Ly_documentos_ingresso entidadeNova, OperacaoDAO operacao) {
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
	 * Removal needs an old key that is non-null and present in the repository. An update fails
	 * only when the new key is non-null and absent, so a null new key passes. An insert fails only
	 * when a non-null key already exists, which rejects duplicates.
	 */
	@Override
	protected void validarPrimaryKey(Ly_documentos_ingresso entidadeVelha, Ly_documentos_ingresso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_documentos_ingresso.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_documentos_ingresso.cadastro.documentosingresso.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_documentos_ingresso.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_documentos_ingresso.cadastro.documentosingresso.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_documentos_ingresso.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_documentos_ingresso.cadastro.documentosingresso.ja.cadastrado"));
		}
	}

	/**
	 * Runs only on removal, so inserts and updates never hit this query. The message key is
	 * assembled from the operation's lower-cased text; it gets the built-in Portuguese fallback in
	 * getErrorMessage only when that text is "remocao" or "alteracao".
	 */
	protected void validarReferenceFkLyAlunoDocIngreLyDocum(Ly_documentos_ingresso entidadeVelha, Ly_documentos_ingresso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query;
			query = new StringBuilder(128);

			Map<String, Object> params = new HashMap<String, Object>();

			// SELECT DISTINCT 1 only tests whether any matching row exists. The DOC value is bound
			// through the named parameter :doc instead of being joined into the SQL text.
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_DOC_INGRESSO WHERE  LY_ALUNO_DOC_INGRESSO.DOC = :doc ");
			params.put("doc", entidadeVelha.getDoc());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_documentos_ingresso.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.documentosingresso.associado.a.alunodocingresso").toString()));
		}
	}

	/**
	 * Same existence check as the LY_ALUNO_DOC_INGRESSO one, against LY_DOC_RESTRITO_CURSO, also
	 * limited to removal.
	 */
	protected void validarReferenceFkLyDocRDocRestrLyDoc(Ly_documentos_ingresso entidadeVelha, Ly_documentos_ingresso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query;
			query = new StringBuilder(128);

			Map<String, Object> params = new HashMap<String, Object>();

			query.append(" SELECT DISTINCT 1 FROM LY_DOC_RESTRITO_CURSO WHERE  LY_DOC_RESTRITO_CURSO.DOC = :doc ");
			params.put("doc", entidadeVelha.getDoc());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_documentos_ingresso.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.documentosingresso.associado.a.docrestritocurso").toString()));
		}
	}

	/**
	 * The LY_ALUNO_DOC_INGRESSO check runs first, so when both tables reference the DOC, that is
	 * the error the caller sees.
	 */
	@Override
	protected void validarReferencias(Ly_documentos_ingresso entidadeVelha, Ly_documentos_ingresso entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyAlunoDocIngreLyDocum(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDocRDocRestrLyDoc(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without touching the database when existeEP reports the procedure as absent.
	 * Otherwise parameter 1 is sent as null and read back as the error text, and parameters 2 to 4
	 * carry DOC, NOME and BLOQUEIA_PRE_MATR in and out. Whatever the procedure leaves in them
	 * replaces the entity's fields, so the insert can proceed with adjusted values.
	 */
	@Override
	protected String executePrI(Ly_documentos_ingresso entidade) {
		if (!existeEP("a_APrI_LY_DOCUMENTOS_INGRESSO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Try-with-resources closes the statement on every path; the connection itself comes from
		// the repository and is not closed here.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCUMENTOS_INGRESSO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDoc());
			stmt.setString(3, entidade.getNome());
			stmt.setString(4, entidade.getBloqueia_pre_matr());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			// BLOQUEIA_PRE_MATR is registered as CHAR, matching its one-character column, while
			// the other outputs are VARCHAR.
			stmt.registerOutParameter(4, java.sql.Types.CHAR);
			stmt.execute();

			erro = stmt.getString(1);
			entidade.setDoc(stmt.getString(2));
			entidade.setNome(stmt.getString(3));
			entidade.setBloqueia_pre_matr(stmt.getString(4));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Only parameter 1 is registered as output, so the entity is never modified; the caller gets
	 * only the procedure's error text, or null when the procedure is absent.
	 */
	@Override
	protected String executePoI(Ly_documentos_ingresso entidade) {
		if (!existeEP("a_APoI_LY_DOCUMENTOS_INGRESSO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCUMENTOS_INGRESSO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDoc());
			stmt.setString(3, entidade.getNome());
			stmt.setString(4, entidade.getBloqueia_pre_matr());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * The signature takes the new entity first, but the call sends the old values first. Parameter
	 * 1 is the error output, 2 to 4 are the old DOC, NOME and BLOQUEIA_PRE_MATR as input only, and
	 * 5 to 7 are the new values in and out. Only entidadeNova is updated from the procedure's
	 * results.
	 */
	@Override
	protected String executePrU(Ly_documentos_ingresso entidadeNova, Ly_documentos_ingresso entidadeVelha) {
		if (!existeEP("a_APrU_LY_DOCUMENTOS_INGRESSO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCUMENTOS_INGRESSO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDoc());
			stmt.setString(3, entidadeVelha.getNome());
			stmt.setString(4, entidadeVelha.getBloqueia_pre_matr());
			stmt.setString(5, entidadeNova.getDoc());
			stmt.setString(6, entidadeNova.getNome());
			stmt.setString(7, entidadeNova.getBloqueia_pre_matr());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.CHAR);
			stmt.execute();

			erro = stmt.getString(1);
			entidadeNova.setDoc(stmt.getString(5));
			entidadeNova.setNome(stmt.getString(6));
			entidadeNova.setBloqueia_pre_matr(stmt.getString(7));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Uses the same seven-parameter layout as the pre-update call but reads back only parameter 1,
	 * so neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_documentos_ingresso entidadeNova, Ly_documentos_ingresso entidadeVelha) {
		if (!existeEP("a_APoU_LY_DOCUMENTOS_INGRESSO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCUMENTOS_INGRESSO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDoc());
			stmt.setString(3, entidadeVelha.getNome());
			stmt.setString(4, entidadeVelha.getBloqueia_pre_matr());
			stmt.setString(5, entidadeNova.getDoc());
			stmt.setString(6, entidadeNova.getNome());
			stmt.setString(7, entidadeNova.getBloqueia_pre_matr());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Same four-parameter in/out layout as the pre-insert call. Values the procedure returns
	 * overwrite the fields of the entity about to be deleted.
	 */
	@Override
	protected String executePrD(Ly_documentos_ingresso entidade) {
		if (!existeEP("a_APrD_LY_DOCUMENTOS_INGRESSO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCUMENTOS_INGRESSO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDoc());
			stmt.setString(3, entidade.getNome());
			stmt.setString(4, entidade.getBloqueia_pre_matr());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.CHAR);
			stmt.execute();

			erro = stmt.getString(1);
			entidade.setDoc(stmt.getString(2));
			entidade.setNome(stmt.getString(3));
			entidade.setBloqueia_pre_matr(stmt.getString(4));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Only the error text in parameter 1 is read back. The entity passes through unchanged, and
	 * null is returned when the procedure does not exist.
	 */
	@Override
	protected String executePoD(Ly_documentos_ingresso entidade) {
		if (!existeEP("a_APoD_LY_DOCUMENTOS_INGRESSO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCUMENTOS_INGRESSO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDoc());
			stmt.setString(3, entidade.getNome());
			stmt.setString(4, entidade.getBloqueia_pre_matr());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}
}
