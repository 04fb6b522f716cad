/*
 * Data-access base for table LY_CURSO_OUTRA_INST, whose rows hold three string fields:
 * outra_faculdade, curso_out_inst and nome. It publishes column metadata and resolves error keys
 * to messages, falling back to built-in Portuguese text. For each operation it checks required
 * fields, field lengths, the primary key, and that outra_faculdade exists in LY_INSTITUICAO. Each
 * check throws LyceumException with a message from getErrorMessage. The execute* hooks call pre-
 * and post-operation stored procedures for insert, update and delete, but only when existeEP
 * reports that the procedure exists.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_curso_outra_inst;

/**
 * Binds the generic ServicoDAO to Ly_curso_outra_inst. Every validation and stored-procedure hook
 * below works only on that entity's three string fields.
 */
public abstract class ServicoCursoOutraInstDAOBase extends ServicoDAO<Ly_curso_outra_inst> {
	/**
	 * The SQL in this class names its tables and procedures literally, so renaming the table means
	 * changing those strings as well.
	 */
	public String getTabela() {
		return "LY_CURSO_OUTRA_INST";
	}

	/**
	 * Builds a new list on every call, with one map per column keyed by nomeColuna, tipoColuna and
	 * tamanhoColuna. The sizes 20, 20 and 300 are the same limits that validarTamanhoCampos
	 * enforces, so change both together.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap outra_faculdade = new DataMap();
		outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");
		outra_faculdade.put("tipoColuna", "T_CODIGO");
		outra_faculdade.put("tamanhoColuna", 20);
		listaColunas.add(outra_faculdade);
		DataMap curso_out_inst = new DataMap();
		curso_out_inst.put("nomeColuna", "CURSO_OUT_INST");
		curso_out_inst.put("tipoColuna", "T_CODIGO");
		curso_out_inst.put("tamanhoColuna", 20);
		listaColunas.add(curso_out_inst);
		DataMap nome = new DataMap();
		nome.put("nomeColuna", "NOME");
		nome.put("tipoColuna", "varchar");
		nome.put("tamanhoColuna", 300);
		listaColunas.add(nome);

		return listaColunas;
	}

	/**
	 * For a known key it asks MensagemLyceum first, and treats a result equal to the key itself as
	 * "no translation", returning the built-in text instead. For example, if MensagemLyceum.get
	 * returns the nome.nao.informado key unchanged, the result is "Campo nome não informado.". A
	 * null chave fails at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_curso_outra_inst.cadastro.campo.outra_faculdade.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo outra_faculdade não informado.";

		if (chave.equals("lyceum.ly_curso_outra_inst.cadastro.tamanho.campo.outra_faculdade.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo outra_faculdade não permitido.";

		if (chave.equals("lyceum.ly_curso_outra_inst.cadastro.campo.curso_out_inst.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo curso_out_inst não informado.";

		if (chave.equals("lyceum.ly_curso_outra_inst.cadastro.tamanho.campo.curso_out_inst.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo curso_out_inst não permitido.";

		if (chave.equals("lyceum.ly_curso_outra_inst.cadastro.campo.nome.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo nome não informado.";

		if (chave.equals("lyceum.ly_curso_outra_inst.cadastro.tamanho.campo.nome.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo nome não permitido.";

		if (chave.equals("lyceum.ly_curso_outra_inst.cadastro.cursooutrainst.nao.cadastrado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "CursoOutraInst não cadastrado.";

		if (chave.equals("lyceum.ly_curso_outra_inst.cadastro.cursooutrainst.ja.cadastrado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "CursoOutraInst já cadastrado.";

		// These two keys are the ones built by validarForeignKeyFkLyCursoOiLyOutraF. They match
		// only when operacao.toString() lowercases to insercao or alteracao.
		if (chave.equals("lyceum.ly_curso_outra_inst.cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.cursooutrainst"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Instituicao associado a CursoOutraInst.";

		if (chave.equals("lyceum.ly_curso_outra_inst.cadastro.alteracao.nao.permitida.nao.existe.instituicao.associado.a.cursooutrainst"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Instituicao associado a CursoOutraInst.";

		// An unrecognised key comes back as itself, so a caller still gets non-null text to show.
		return chave;
	}

	/**
	 * Checks the fields in a fixed order and throws on the first one that Validacoes.ehNullOuVazio
	 * rejects. So an entity missing both outra_faculdade and nome reports only outra_faculdade.
	 */
	protected void validarNull(Ly_curso_outra_inst entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getOutra_faculdade()))
			throw new LyceumException(
				getErrorMessage("lyceum.ly_curso_outra_inst.cadastro.campo.outra_faculdade.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getCurso_out_inst()))
			throw new LyceumException(
				getErrorMessage("lyceum.ly_curso_outra_inst.cadastro.campo.curso_out_inst.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getNome()))
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_outra_inst.cadastro.campo.nome.nao.informado"));
	}

	/**
	 * Null values pass here, because validarNull is the check that rejects them. A 21-character
	 * outra_faculdade throws, while exactly 20 characters passes.
	 */
	protected void validarTamanhoCampos(Ly_curso_outra_inst entidade) {
		if ((entidade.getOutra_faculdade() != null) && (entidade.getOutra_faculdade().length() > 20))
			throw new LyceumException(
				getErrorMessage("lyceum.ly_curso_outra_inst.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));
		if ((entidade.getCurso_out_inst() != null) && (entidade.getCurso_out_inst().length() > 20))
			throw new LyceumException(
				getErrorMessage("lyceum.ly_curso_outra_inst.cadastro.tamanho.campo.curso_out_inst.nao.permitido"));
		if ((entidade.getNome() != null) && (entidade.getNome().length() > 300))
			throw new LyceumException(
				getErrorMessage("lyceum.ly_curso_outra_inst.cadastro.tamanho.campo.nome.nao.permitido"));
	}

	/**
	 * Insertion checks only the new entity and removal only the old one. Alteration checks the new
	 * entity before the old, so a bad new value is the one reported. Any other operation value
	 * runs no checks.
	 */
	@Override
	protected void validarCampos(Ly_curso_outra_inst entidadeVelha, Ly_curso_outra_inst entidadeNova,
		OperacaoDAO operacao) {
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
	 * Removal requires a non-null primary key that exists in the repository. Alteration rejects a
	 * non-null new key that is not stored, but lets a null key through. Insertion rejects a
	 * non-null key that already exists.
	 */
	@Override
	protected void validarPrimaryKey(Ly_curso_outra_inst entidadeVelha, Ly_curso_outra_inst entidadeNova,
		OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) ||
				!getRepositorio().existePK(entidadeVelha.getPK(), Ly_curso_outra_inst.class))
				throw new LyceumException(
					getErrorMessage("lyceum.ly_curso_outra_inst.cadastro.cursooutrainst.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null) &&
				!getRepositorio().existePK(entidadeNova.getPK(), Ly_curso_outra_inst.class))
				throw new LyceumException(
					getErrorMessage("lyceum.ly_curso_outra_inst.cadastro.cursooutrainst.nao.cadastrado"));
		}
		else if ((operacao == OperacaoDAO.INSERCAO) && (entidadeNova.getPK() != null) &&
				getRepositorio().existePK(entidadeNova.getPK(), Ly_curso_outra_inst.class))
			throw new LyceumException(getErrorMessage("lyceum.ly_curso_outra_inst.cadastro.cursooutrainst.ja.cadastrado"));
	}

	/**
	 * Runs only for insertion and alteration. A null outra_faculdade skips the lookup entirely, so
	 * the reference is optional at this level and its presence is left to validarNull.
	 */
	protected void validarForeignKeyFkLyCursoOiLyOutraF(Ly_curso_outra_inst entidadeVelha,
		Ly_curso_outra_inst entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getOutra_faculdade() == null)
				return;

			// an unchanged reference needs no new lookup
			if ((operacao == OperacaoDAO.ALTERACAO) &&
					entidadeNova.getOutra_faculdade().equals(entidadeVelha.getOutra_faculdade()))
				return;

			// SELECT DISTINCT 1 is used only to learn whether any LY_INSTITUICAO row matches, and
			// the value is bound through the named parameter outra_faculdade.
			String query = " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("outra_faculdade", entidadeNova.getOutra_faculdade());
			// On a miss it builds the key from the operation name. For INSERCAO this gives
			// lyceum.ly_curso_outra_inst.cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.cursooutrainst,
			// one of the keys getErrorMessage knows.
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(
					getErrorMessage(
						new StringBuilder("lyceum.ly_curso_outra_inst.cadastro.").append(
							operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.instituicao.associado.a" +
							".cursooutrainst")
																				 .toString()));
		}
	}

	/**
	 * The table has a single foreign-key check, so this override only delegates to it.
	 */
	@Override
	protected void validarForeignKey(Ly_curso_outra_inst entidadeVelha, Ly_curso_outra_inst entidadeNova,
		OperacaoDAO operacao) {
		validarForeignKeyFkLyCursoOiLyOutraF(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without touching the database when the pre-insert procedure is absent.
	 * Parameter 1 is the error output, sent as null. Parameters 2 to 4 are in/out, and their
	 * results are written back into the entity, so the procedure can rewrite the values that will
	 * be inserted.
	 */
	@Override
protected String executePrI(Ly_curso_outra_inst entidade) {		
	if (!this.existeEP("a_APrI_LY_CURSO_OUTRA_INST"))
		return null;
		// The connection belongs to the repository and is not closed here; the try-with-resources
		// closes only the statement.
		java.sql.Connection conn = getRepositorio().getConnection();
			String erro = "";
		// The return value is whatever the procedure put in parameter 1, and it may be null.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CURSO_OUTRA_INST(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getOutra_faculdade());
			stmt.setString(3, entidade.getCurso_out_inst());
			stmt.setString(4, entidade.getNome());		
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
		stmt.execute();
		erro = stmt.getString(1);
		entidade.setOutra_faculdade(stmt.getString(2));
		entidade.setCurso_out_inst(stmt.getString(3));
		entidade.setNome(stmt.getString(4));
		return erro;
		}
  catch (java.sql.SQLException e) {
    // Both branches throw the same exception. Any SQLException therefore surfaces as
    // TechneApplicationException carrying only its message.
    if (e.getErrorCode() > 50000)
      throw new techne.TechneApplicationException(e.getMessage());
      throw new techne.TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Takes the same inputs as executePrI, but only parameter 1 is registered as output, so the
	 * entity is never modified after insertion.
	 */
	@Override
protected String executePoI(Ly_curso_outra_inst entidade) {		
	if (!this.existeEP("a_APoI_LY_CURSO_OUTRA_INST"))
		return null;
		java.sql.Connection conn = getRepositorio().getConnection();
			String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CURSO_OUTRA_INST(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getOutra_faculdade());
			stmt.setString(3, entidade.getCurso_out_inst());
			stmt.setString(4, entidade.getNome());		
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		stmt.execute();
		erro = stmt.getString(1);
		return erro;
		}
  catch (java.sql.SQLException e) {
    if (e.getErrorCode() > 50000)
      throw new techne.TechneApplicationException(e.getMessage());
      throw new techne.TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * The SQL parameter order is old values in 2 to 4, then new values in 5 to 7, which is the
	 * reverse of this method's argument order. Only 5 to 7 are outputs, and they are copied back
	 * into entidadeNova, so the old entity stays unchanged.
	 */
	@Override
protected String executePrU(Ly_curso_outra_inst entidadeNova, Ly_curso_outra_inst entidadeVelha) {		
	if (!this.existeEP("a_APrU_LY_CURSO_OUTRA_INST"))
		return null;
		java.sql.Connection conn = getRepositorio().getConnection();
			String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CURSO_OUTRA_INST(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getOutra_faculdade());
			stmt.setString(3, entidadeVelha.getCurso_out_inst());
			stmt.setString(4, entidadeVelha.getNome());
			stmt.setString(5, entidadeNova.getOutra_faculdade());
			stmt.setString(6, entidadeNova.getCurso_out_inst());
			stmt.setString(7, entidadeNova.getNome());		
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
		stmt.execute();
		erro = stmt.getString(1);
		entidadeNova.setOutra_faculdade(stmt.getString(5));
		entidadeNova.setCurso_out_inst(stmt.getString(6));
		entidadeNova.setNome(stmt.getString(7));
		return erro;
		}
  catch (java.sql.SQLException e) {
    if (e.getErrorCode() > 50000)
      throw new techne.TechneApplicationException(e.getMessage());
      throw new techne.TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Sends the same old and new values as executePrU, but reads back only the error in parameter
	 * 1.
	 */
	@Override
protected String executePoU(Ly_curso_outra_inst entidadeNova, Ly_curso_outra_inst entidadeVelha) {		
	if (!this.existeEP("a_APoU_LY_CURSO_OUTRA_INST"))
		return null;
		java.sql.Connection conn = getRepositorio().getConnection();
			String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CURSO_OUTRA_INST(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getOutra_faculdade());
			stmt.setString(3, entidadeVelha.getCurso_out_inst());
			stmt.setString(4, entidadeVelha.getNome());
			stmt.setString(5, entidadeNova.getOutra_faculdade());
			stmt.setString(6, entidadeNova.getCurso_out_inst());
			stmt.setString(7, entidadeNova.getNome());		
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		stmt.execute();
		erro = stmt.getString(1);
		return erro;
		}
  catch (java.sql.SQLException e) {
    if (e.getErrorCode() > 50000)
      throw new techne.TechneApplicationException(e.getMessage());
      throw new techne.TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Like executePrI, all three fields are in/out and their results are copied back into the
	 * entity before removal.
	 */
	@Override
protected String executePrD(Ly_curso_outra_inst entidade) {		
	if (!this.existeEP("a_APrD_LY_CURSO_OUTRA_INST"))
		return null;
		java.sql.Connection conn = getRepositorio().getConnection();
			String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CURSO_OUTRA_INST(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getOutra_faculdade());
			stmt.setString(3, entidade.getCurso_out_inst());
			stmt.setString(4, entidade.getNome());		
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
		stmt.execute();
		erro = stmt.getString(1);
		entidade.setOutra_faculdade(stmt.getString(2));
		entidade.setCurso_out_inst(stmt.getString(3));
		entidade.setNome(stmt.getString(4));
		return erro;
		}
  catch (java.sql.SQLException e) {
    if (e.getErrorCode() > 50000)
      throw new techne.TechneApplicationException(e.getMessage());
      throw new techne.TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Reads back only the error in parameter 1, leaving the removed entity's fields as they were.
	 */
	@Override
protected String executePoD(Ly_curso_outra_inst entidade) {		
	if (!this.existeEP("a_APoD_LY_CURSO_OUTRA_INST"))
		return null;
		java.sql.Connection conn = getRepositorio().getConnection();
			String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CURSO_OUTRA_INST(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getOutra_faculdade());
			stmt.setString(3, entidade.getCurso_out_inst());
			stmt.setString(4, entidade.getNome());		
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		stmt.execute();
		erro = stmt.getString(1);
		return erro;
		}
  catch (java.sql.SQLException e) {
    if (e.getErrorCode() > 50000)
      throw new techne.TechneApplicationException(e.getMessage());
      throw new techne.TechneApplicationException(e.getMessage());
		}
	}

}
