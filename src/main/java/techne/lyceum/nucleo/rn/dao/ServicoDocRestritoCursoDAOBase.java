/*
 * Validates and persists rows of the LY_DOC_RESTRITO_CURSO table, where each row pairs a CURSO
 * code with a DOC code and carries an OBRIGATORIO flag and an ETAPA text. The class overrides
 * ServicoDAO hooks: validarCampos checks required fields and lengths, validarPrimaryKey checks
 * whether the key is stored, and validarForeignKey checks that the referenced LY_CURSO and
 * LY_DOCUMENTOS_INGRESSO rows exist. The execute methods call optional stored procedures before
 * and after insert, update and delete, and may rewrite entity values from their outputs. Every
 * failed check throws a LyceumException whose text comes from getErrorMessage. The size limits in
 * getDefinicaoColunas match the limits in validarTamanhoCampos: 20, 20, 1 and 50.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_doc_restrito_curso;

/**
 * Serviço de persistência da entidade {@link Ly_doc_restrito_curso}.
 */
public abstract class ServicoDocRestritoCursoDAOBase extends ServicoDAO<Ly_doc_restrito_curso>
{
	/**
	 * Returns the table name, which is also the suffix of every stored-procedure name called
	 * below.
	 */
	public String getTabela()
	{
		return "LY_DOC_RESTRITO_CURSO";
	}

	/**
	 * Builds a new list on each call, with one DataMap per column under the keys nomeColuna,
	 * tipoColuna and tamanhoColuna, in the order CURSO, DOC, OBRIGATORIO, ETAPA.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		// Size 20 is the same limit that validarTamanhoCampos enforces for curso.
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);

		DataMap doc = new DataMap();
		doc.put("nomeColuna", "DOC");
		doc.put("tipoColuna", "T_CODIGO");
		doc.put("tamanhoColuna", 20);
		listaColunas.add(doc);

		DataMap obrigatorio = new DataMap();
		obrigatorio.put("nomeColuna", "OBRIGATORIO");
		obrigatorio.put("tipoColuna", "T_SIMNAO");
		// OBRIGATORIO holds one character, so validarTamanhoCampos rejects any value of two or
		// more characters.
		obrigatorio.put("tamanhoColuna", 1);
		listaColunas.add(obrigatorio);

		DataMap etapa = new DataMap();
		etapa.put("nomeColuna", "ETAPA");
		etapa.put("tipoColuna", "T_ALFAMEDIUM");
		etapa.put("tamanhoColuna", 50);
		listaColunas.add(etapa);

		return listaColunas;
	}

	/**
	 * Retorna a mensagem correspondente à chave.
	 * Se não houver mensagem cadastrada para uma chave conhecida,
	 * retorna um texto padrão.
	 *
	 * @param chave
	 * 		A chave da mensagem.
	 * @return
	 * 		A mensagem. Se a chave não for conhecida retorna a própria chave.
	 */
	public String getErrorMessage(String chave)
	{
		// Each branch looks the key up in MensagemLyceum and uses that text unless the lookup
		// returns the key itself, which counts as no registered message. In that case the
		// Portuguese default applies. For example, if MensagemLyceum.get returns this key
		// unchanged, the result is "Campo curso não informado.".
		if(chave.equals("lyceum.ly_doc_restrito_curso.cadastro.campo.curso.nao.informado"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo curso não informado.";
		}
		else if(chave.equals("lyceum.ly_doc_restrito_curso.cadastro.tamanho.campo.curso.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curso não permitido.";
		}
		else if(chave.equals("lyceum.ly_doc_restrito_curso.cadastro.campo.doc.nao.informado"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo doc não informado.";
		}
		else if(chave.equals("lyceum.ly_doc_restrito_curso.cadastro.tamanho.campo.doc.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo doc não permitido.";
		}
		else if(chave.equals("lyceum.ly_doc_restrito_curso.cadastro.tamanho.campo.obrigatorio.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo obrigatorio não permitido.";
		}
		else if(chave.equals("lyceum.ly_doc_restrito_curso.cadastro.tamanho.campo.etapa.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo etapa não permitido.";
		}
		else if(chave.equals("lyceum.ly_doc_restrito_curso.cadastro.docrestritocurso.nao.cadastrado"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "DocRestritoCurso não cadastrado.";
		}
		else if(chave.equals("lyceum.ly_doc_restrito_curso.cadastro.docrestritocurso.ja.cadastrado"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "DocRestritoCurso já cadastrado.";
		}
		else if(chave.equals("lyceum.ly_doc_restrito_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.docrestritocurso"))
		{
			// The four insertion and alteration keys are not passed in literally. The foreign-key
			// validators build them from operacao.toString().toLowerCase(), so they match here
			// only when that text is "insercao" or "alteracao".
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Curso associado a DocRestritoCurso.";
		}
		else if(chave.equals("lyceum.ly_doc_restrito_curso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.docrestritocurso"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Curso associado a DocRestritoCurso.";
		}
		else if(chave.equals("lyceum.ly_doc_restrito_curso.cadastro.insercao.nao.permitida.nao.existe.documentosingresso.associado.a.docrestritocurso"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe DocumentosIngresso associado a DocRestritoCurso.";
		}
		else if(chave.equals("lyceum.ly_doc_restrito_curso.cadastro.alteracao.nao.permitida.nao.existe.documentosingresso.associado.a.docrestritocurso"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe DocumentosIngresso associado a DocRestritoCurso.";
		}
		else return chave;
	}

	/**
	 * Verifica se os campos obrigatórios estão preenchidos.
	 *
	 * @param entidade
	 * 		A entidade cujo os campos serão analisados.
	 * @param validaIdentity
	 * 		Define se a coluna identity deve ser validada.
	 */
	protected void validarNull(Ly_doc_restrito_curso entidade, boolean validaIdentity)
	{
		// Only CURSO and DOC are required, while OBRIGATORIO and ETAPA may be absent. CURSO is
		// checked first, so a record that lacks both reports only the curso message.
		if(Validacoes.ehNullOuVazio(entidade.getCurso()))
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_restrito_curso.cadastro.campo.curso.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getDoc()))
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_restrito_curso.cadastro.campo.doc.nao.informado"));
	}

	/**
	 * Verifica se o tamanho dos campos está de acordo com o que está definido no banco.
	 *
	 * @param entidade
	 * 		A entidade cujo os campos serão analisados.
	 */
	protected void validarTamanhoCampos(Ly_doc_restrito_curso entidade)
	{
		// Null values pass this check, because requiredness is left to validarNull. Length counts
		// Java chars, so a 20-character curso passes and a 21-character one throws.
		if(entidade.getCurso() != null && entidade.getCurso().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_restrito_curso.cadastro.tamanho.campo.curso.nao.permitido"));
		if(entidade.getDoc() != null && entidade.getDoc().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_restrito_curso.cadastro.tamanho.campo.doc.nao.permitido"));
		if(entidade.getObrigatorio() != null && entidade.getObrigatorio().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_restrito_curso.cadastro.tamanho.campo.obrigatorio.nao.permitido"));
		if(entidade.getEtapa() != null && entidade.getEtapa().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_restrito_curso.cadastro.tamanho.campo.etapa.nao.permitido"));
	}

	@Override
	protected void validarCampos(Ly_doc_restrito_curso entidadeVelha, Ly_doc_restrito_curso entidadeNova, OperacaoDAO operacao)
	{
		// An insertion checks only the new state and a removal checks only the stored state. An
		// alteration checks both, the new state first, so invalid new values are reported before
		// any problem in the old record. Any other operation gets no field checks.
		if(operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);

			validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO)
		{
			validarNull(entidadeVelha, true);

			validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			validarNull(entidadeNova, true);

			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);

			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_doc_restrito_curso entidadeVelha, Ly_doc_restrito_curso entidadeNova, OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			// A removal needs a non-null key that exists, and a null key is reported as "não
			// cadastrado".
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_doc_restrito_curso.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_doc_restrito_curso.cadastro.docrestritocurso.nao.cadastrado"));
		}
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			// On alteration, a null new key skips the existence lookup entirely.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_doc_restrito_curso.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_doc_restrito_curso.cadastro.docrestritocurso.nao.cadastrado"));
		}
		else if(operacao == OperacaoDAO.INSERCAO)
		{
			// An insertion fails only when a non-null key is already stored, and a null key passes
			// this check.
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_doc_restrito_curso.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_doc_restrito_curso.cadastro.docrestritocurso.ja.cadastrado"));
		}
	}

	/**
	 * Valida a foreign key resLyCur.
	 *
	 * @param entidadeVelha
	 * 		Os dados que estão na base.
	 * @param entidadeNova
	 * 		Os novos dados.
	 * @param operacao
	 * 		Operação que está sendo executada.
	 */
	protected void validarForeignKeyFkLyDocRCursoResLyCur(Ly_doc_restrito_curso entidadeVelha, Ly_doc_restrito_curso entidadeNova, OperacaoDAO operacao)
	{
		// A removal never checks this reference.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// A null curso is not checked here.
			if(entidadeNova.getCurso() == null)
				return;

			// Na alteração só valida quando o curso muda
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
				return;

			// The query yields a row only if the course code exists in LY_CURSO. The value is
			// bound through the params map as the named parameter :curso, not concatenated into
			// the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE " +
					" LY_CURSO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<>();
			params.put("curso", entidadeNova.getCurso());

			// The message key depends on the operation. If operacao.toString() is "INSERCAO", the
			// key becomes
			// lyceum.ly_doc_restrito_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.docrestritocurso,
			// which getErrorMessage knows.
			if(!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_doc_restrito_curso.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curso.associado.a.docrestritocurso").toString()));
		}
	}
	/**
	 * Valida a foreign key DocRestr.
	 *
	 * @param entidadeVelha
	 * 		Os dados que estão na base.
	 * @param entidadeNova
	 * 		Os novos dados.
	 * @param operacao
	 * 		Operação que está sendo executada.
	 */
	protected void validarForeignKeyFkLyDocRDocRestrLyDoc(Ly_doc_restrito_curso entidadeVelha, Ly_doc_restrito_curso entidadeNova, OperacaoDAO operacao)
	{
		// As with curso, a removal skips this reference check.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// A null doc is not checked here.
			if(entidadeNova.getDoc() == null)
				return;

			// Na alteração só valida quando o documento muda
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getDoc().equals(entidadeVelha.getDoc()))
				return;

			// The query yields a row only if the document code exists in LY_DOCUMENTOS_INGRESSO,
			// with the value bound as :doc.
			String query = " SELECT DISTINCT 1 FROM LY_DOCUMENTOS_INGRESSO WHERE " +
					" LY_DOCUMENTOS_INGRESSO.DOC = :doc ";
			Map<String, Object> params = new HashMap<>();
			params.put("doc", entidadeNova.getDoc());

			// The key is built the same way as in the curso check, ending in
			// documentosingresso.associado.a.docrestritocurso.
			if(!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_doc_restrito_curso.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.documentosingresso.associado.a.docrestritocurso").toString()));
		}
	}
	@Override
	protected void validarForeignKey(Ly_doc_restrito_curso entidadeVelha, Ly_doc_restrito_curso entidadeNova, OperacaoDAO operacao)
	{
		// Curso is checked before doc, so when both references are missing only the curso error is
		// raised.
		validarForeignKeyFkLyDocRCursoResLyCur(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDocRDocRestrLyDoc(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_doc_restrito_curso entidade)
	{
		// When the pre-insert procedure is not present, the method returns null and makes no
		// database call.
		if(!existeEP("a_APrI_LY_DOC_RESTRITO_CURSO"))
			return null;

		// The connection comes from the repository and is not closed here. Try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOC_RESTRITO_CURSO(?,?,?,?,?)}"))
		{
			// Parameter 1 carries the error text. It is sent as null and read back after
			// execution.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getDoc());
			stmt.setString(4, entidade.getObrigatorio());
			stmt.setString(5, entidade.getEtapa());
			// Parameters 2 to 5 are also registered as outputs, so the procedure can change the
			// values before the insert. OBRIGATORIO uses CHAR to match its one-character column.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.CHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// Values returned by the procedure overwrite what the caller set on the entity, even
			// when the procedure returns null.
			entidade.setCurso(stmt.getString(2));

			entidade.setDoc(stmt.getString(3));

			entidade.setObrigatorio(stmt.getString(4));

			entidade.setEtapa(stmt.getString(5));

			// Returns the procedure's text from parameter 1, which may be null.
			return erro;
		}
		catch(SQLException e)
		{
			// Any SQLException reaches the caller as a TechneApplicationException carrying the
			// driver's message.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoI(Ly_doc_restrito_curso entidade)
	{
		// The post-insert procedure takes the same five inputs, but only parameter 1 is read back,
		// so the entity is left unchanged.
		if(!existeEP("a_APoI_LY_DOC_RESTRITO_CURSO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOC_RESTRITO_CURSO(?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getDoc());
			stmt.setString(4, entidade.getObrigatorio());
			stmt.setString(5, entidade.getEtapa());
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePrU(Ly_doc_restrito_curso entidadeNova, Ly_doc_restrito_curso entidadeVelha)
	{
		if(!existeEP("a_APrU_LY_DOC_RESTRITO_CURSO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Takes nine parameters: the error text first, then the four old values in slots 2 to 5 as
		// input only, then the four new values in slots 6 to 9.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOC_RESTRITO_CURSO(?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			// The signature takes (nova, velha), but the old values are bound first, so swapping
			// the arguments would send the states in reverse.
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getDoc());
			stmt.setString(4, entidadeVelha.getObrigatorio());
			stmt.setString(5, entidadeVelha.getEtapa());
			stmt.setString(6, entidadeNova.getCurso());
			stmt.setString(7, entidadeNova.getDoc());
			stmt.setString(8, entidadeNova.getObrigatorio());
			stmt.setString(9, entidadeNova.getEtapa());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the new-value slots are outputs, so the procedure can adjust the update but not
			// the record identifying the old state.
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.CHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// Only entidadeNova receives the returned values, and entidadeVelha stays as passed.
			entidadeNova.setCurso(stmt.getString(6));

			entidadeNova.setDoc(stmt.getString(7));

			entidadeNova.setObrigatorio(stmt.getString(8));

			entidadeNova.setEtapa(stmt.getString(9));

			return erro;
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoU(Ly_doc_restrito_curso entidadeNova, Ly_doc_restrito_curso entidadeVelha)
	{
		// Uses the same nine-parameter layout as executePrU, but only the error text is read back.
		if(!existeEP("a_APoU_LY_DOC_RESTRITO_CURSO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOC_RESTRITO_CURSO(?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getDoc());
			stmt.setString(4, entidadeVelha.getObrigatorio());
			stmt.setString(5, entidadeVelha.getEtapa());
			stmt.setString(6, entidadeNova.getCurso());
			stmt.setString(7, entidadeNova.getDoc());
			stmt.setString(8, entidadeNova.getObrigatorio());
			stmt.setString(9, entidadeNova.getEtapa());
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePrD(Ly_doc_restrito_curso entidade)
	{
		// As in executePrI, all four values are both input and output and are written back onto
		// entidade before the delete.
		if(!existeEP("a_APrD_LY_DOC_RESTRITO_CURSO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOC_RESTRITO_CURSO(?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getDoc());
			stmt.setString(4, entidade.getObrigatorio());
			stmt.setString(5, entidade.getEtapa());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.CHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// Returned values replace the entity's fields, so later steps see what the procedure
			// produced.
			entidade.setCurso(stmt.getString(2));

			entidade.setDoc(stmt.getString(3));

			entidade.setObrigatorio(stmt.getString(4));

			entidade.setEtapa(stmt.getString(5));

			return erro;
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoD(Ly_doc_restrito_curso entidade)
	{
		// Only parameter 1 is read back after the delete, and the entity is not modified.
		if(!existeEP("a_APoD_LY_DOC_RESTRITO_CURSO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOC_RESTRITO_CURSO(?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getDoc());
			stmt.setString(4, entidade.getObrigatorio());
			stmt.setString(5, entidade.getEtapa());
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// Returns the post-delete procedure's text, which may be null.
			erro = stmt.getString(1);

			return erro;
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}
}
