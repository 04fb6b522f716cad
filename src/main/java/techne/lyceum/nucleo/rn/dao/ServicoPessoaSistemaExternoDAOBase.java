/*
 * Supplies the table name, column metadata, validation and database-procedure hooks that
 * ServicoDAO uses for rows of LY_PESSOA_SISTEMA_EXTERNO, each holding a numeric ID, a numeric
 * PESSOA, two text codes of up to 20 characters and an update stamp. validarCampos,
 * validarPrimaryKey and validarForeignKey each branch on the OperacaoDAO kind and throw
 * LyceumException with text resolved through getErrorMessage. The execute methods call optional
 * procedures named after the table for insert, update and delete, returning null without touching
 * the database when existeEP reports the procedure absent. The Pr variants copy the procedure's
 * output values back into the entity, while the Po variants read only the error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_pessoa_sistema_externo;

/**
 * Declared abstract, so it is used through a subclass; the generic argument binds every hook below
 * to Ly_pessoa_sistema_externo entities.
 */
public abstract class ServicoPessoaSistemaExternoDAOBase extends
		ServicoDAO<Ly_pessoa_sistema_externo> {
	/**
	 * The procedure names called below embed this same table text, so renaming the table means
	 * changing both.
	 */
	public String getTabela() {
		return "LY_PESSOA_SISTEMA_EXTERNO";
	}

	/**
	 * Builds a new list on each call, one DataMap per column in the order listed, each with the
	 * keys nomeColuna, tipoColuna and tamanhoColuna. The sizes 10, 10, 20 and 20 match the limits
	 * validarTamanhoCampos enforces on ID, PESSOA, SISTEMA_EXTERNO and ID_SISTEMA_EXTERNO;
	 * STAMP_ATUALIZACAO has no matching length check.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap id = new DataMap();
		id.put("nomeColuna", "ID");
		id.put("tipoColuna", "T_NUMERO");
		id.put("tamanhoColuna", 10);
		listaColunas.add(id);
		DataMap pessoa = new DataMap();
		pessoa.put("nomeColuna", "PESSOA");
		pessoa.put("tipoColuna", "T_NUMERO");
		pessoa.put("tamanhoColuna", 10);
		listaColunas.add(pessoa);
		DataMap sistema_externo = new DataMap();
		sistema_externo.put("nomeColuna", "SISTEMA_EXTERNO");
		sistema_externo.put("tipoColuna", "T_CODIGO");
		sistema_externo.put("tamanhoColuna", 20);
		listaColunas.add(sistema_externo);
		DataMap id_sistema_externo = new DataMap();
		id_sistema_externo.put("nomeColuna", "ID_SISTEMA_EXTERNO");
		id_sistema_externo.put("tipoColuna", "T_CODIGO");
		id_sistema_externo.put("tamanhoColuna", 20);
		listaColunas.add(id_sistema_externo);
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna", "datetime");
		stamp_atualizacao.put("tamanhoColuna", 23);
		listaColunas.add(stamp_atualizacao);
		return listaColunas;
	}

	/**
	 * Each known key is first looked up through MensagemLyceum; a lookup that returns the key
	 * itself is treated as having no entry, so the Portuguese default beside it is returned
	 * instead. A key matched by no branch comes back unchanged, so a mistyped key shows up as raw
	 * key text rather than failing.
	 */
	public String getErrorMessage(String chave) {
		String msg = "";
		//Campo ID
		if (chave
				.equals("lyceum.ly_pessoa_sistema_externo.cadastro.campo.id.nao.informado")) {
			// The assignment inside the condition keeps the looked-up text in msg so it can be
			// returned without a second lookup; every branch below repeats this pattern.
			if (!chave.equals((msg = MensagemLyceum.get(chave))))
				return msg;
			return "Campo id não informado.";
		}
		if (chave
				.equals("lyceum.ly_pessoa_sistema_externo.cadastro.tamanho.campo.id.nao.permitido")) {
			if (!chave.equals((msg = MensagemLyceum.get(chave))))
				return msg;
			return "Tamanho do campo id não permitido.";
		}
		
		// Campo PESSOA
		if (chave
				.equals("lyceum.ly_pessoa_sistema_externo.cadastro.tamanho.campo.pessoa.nao.permitido")) {
			if (!chave.equals((msg = MensagemLyceum.get(chave))))
				return msg;
			return "Tamanho do campo pessoa não permitido.";
		}
		
		// Campo SISTEMA EXTERNO
		
		if (chave
				.equals("lyceum.ly_pessoa_sistema_externo.cadastro.tamanho.campo.sistema_externo.nao.permitido")) {
			if (!chave.equals((msg = MensagemLyceum.get(chave))))
				return msg;
			return "Tamanho do campo sistema_externo não permitido.";
		}
		
		//Campo ID_SISTEMA_EXTERNO
		if (chave
				.equals("lyceum.ly_pessoa_sistema_externo.cadastro.tamanho.campo.id_sistema_externo.nao.permitido")) {
			if (!chave.equals((msg = MensagemLyceum.get(chave))))
				return msg;
			return "Tamanho do campo id_sistema_externo não permitido.";
		}
		
		//Objeto PessoaSistemaExterno
		
		if (chave
				.equals("lyceum.ly_pessoa_sistema_externo.cadastro.pessoasistemaexterno.nao.cadastrado")) {
			if (!chave.equals((msg = MensagemLyceum.get(chave))))
				return msg;
			return "PessoaSistemaExterno não cadastrado.";
		}
		
		if (chave
				.equals("lyceum.ly_pessoa_sistema_externo.cadastro.pessoasistemaexterno.ja.cadastrado")) {
			if (!chave.equals((msg = MensagemLyceum.get(chave))))
				return msg;
			return "PessoaSistemaExterno já cadastrado.";
		}
		

		// Mensagens de Objetos associados
		if (chave
				.equals("lyceum.ly_pessoa_sistema_externo.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.pessoasistemaexterno")) {
			// This key and the next are never written out elsewhere in this class; the foreign-key
			// check builds them at runtime from the operation's lowercased text.
			if (!chave.equals((msg = MensagemLyceum.get(chave))))
				return msg;
			return "Inserção não permitida: não existe Pessoa associado a PessoaSistemaExterno.";
		}

		if (chave
				.equals("lyceum.ly_pessoa_sistema_externo.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.pessoasistemaexterno")) {
			if (!chave.equals((msg = MensagemLyceum.get(chave))))
				return msg;
			return "Alteração não permitida: não existe Pessoa associado a PessoaSistemaExterno.";
		}
		// Reached by any key without a branch above, including a known key in different letter
		// case, since equals is case-sensitive.
		return chave;
	}

	// Campos NULL ou Campos Obrigatórios
	protected void validarNull(Ly_pessoa_sistema_externo entidade,
			boolean validaIdentity) {
		//Campo ID
		if (Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_pessoa_sistema_externo.cadastro.campo.id.nao.informado"));
	}

	/**
	 * Checks fields in order and stops at the first one that is too long. Numbers are measured by
	 * their toString form, so a sign counts: 12345678901 has 11 characters and fails, while
	 * -123456789 has exactly 10 and passes. Null fields are skipped here; only validarNull deals
	 * with a missing ID.
	 */
	protected void validarTamanhoCampos(Ly_pessoa_sistema_externo entidade) {

		if (entidade.getId() != null && entidade.getId().toString().length() > 10)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_pessoa_sistema_externo.cadastro.tamanho.campo.id.nao.permitido"));

		if (entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_pessoa_sistema_externo.cadastro.tamanho.campo.pessoa.nao.permitido"));

		// String length counts UTF-16 code units, so the 20-character limit is not a byte count.
		if (entidade.getSistema_externo() != null && entidade.getSistema_externo().length() > 20)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_pessoa_sistema_externo.cadastro.tamanho.campo.sistema_externo.nao.permitido"));
		
		if (entidade.getId_sistema_externo() != null && entidade.getId_sistema_externo().length() > 20)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_pessoa_sistema_externo.cadastro.tamanho.campo.id_sistema_externo.nao.permitido"));
	}

	/**
	 * On each entity the null check runs before the length check, so a missing ID is reported
	 * before any length problem. Any operation other than the three handled passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_pessoa_sistema_externo entidadeVelha,
			Ly_pessoa_sistema_externo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			// With false, validarNull can never throw, because its single ID check requires
			// validaIdentity to be true; a new row may therefore arrive without an ID.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}

		else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal only the old entity is read in this method, so entidadeNova is not
			// touched there.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

		else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration requires an ID on both entities; the new one is checked in full first, so
			// the first error reported concerns the new values.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/*
	 * Validações em cada caso para PK.
	 */

	@Override
	protected void validarPrimaryKey(Ly_pessoa_sistema_externo entidadeVelha,
			Ly_pessoa_sistema_externo entidadeNova, OperacaoDAO operacao) {
		// Removal needs a non-null key that already exists in the repository; a null key throws
		// the same not-registered message as an unknown one.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(
							entidadeVelha.getPK(), Ly_pessoa_sistema_externo.class))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pessoa_sistema_externo.cadastro.pessoasistemaexterno.nao.cadastrado"));
		}

		else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration is looser: a null key in the new entity skips the lookup, and only a
			// non-null key that is absent throws. The old entity's key is not checked here.
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(
							entidadeNova.getPK(), Ly_pessoa_sistema_externo.class))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_pessoa_sistema_externo.cadastro.pessoasistemaexterno.nao.cadastrado"));
		}
		/*
		 * Insert não tem validação
		 */
	}

	/*
	 * Validacoes em cada caso para as fk's
	 */
	protected void validarForeignKeyFkLyPessoaSistemaExternoLyPessoa(
			Ly_pessoa_sistema_externo entidadeVelha,
			Ly_pessoa_sistema_externo entidadeNova, OperacaoDAO operacao) {
		// Only insertion and alteration query LY_PESSOA; removal and any other operation return
		// without a query.
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {
			// A null PESSOA counts as no reference at all, so no lookup is made.
			if (entidadeNova.getPessoa() == null)
				return;
			// On alteration an unchanged PESSOA is not looked up again: old 42 and new 42 returns
			// here, while old 42 and new 43 queries for 43. entidadeVelha is read only in this
			// branch, so on insertion it is never dereferenced.
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getPessoa().equals(
							entidadeVelha.getPessoa()))
				return;
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_PESSOA WHERE ");
			// toUpperCase on an already upper-case literal leaves it unchanged, so the clause
			// reads LY_PESSOA.PESSOA = :pessoa.
			query.append(" LY_PESSOA" + "." + "PESSOA".toUpperCase()
					+ " = :pessoa ");
			// The value is bound by name through this map rather than appended to the SQL text;
			// the map key must equal the :pessoa placeholder.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("pessoa", entidadeNova.getPessoa());
			// When no matching row is found, this throws with a key that embeds
			// operacao.toString() in lower case. Only text equal to insercao or alteracao matches
			// one of getErrorMessage's defaults; any other text comes back as the raw key.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_sistema_externo.cadastro."
						+ operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.pessoa.associado.a.pessoasistemaexterno"));

		}
	}

	/**
	 * The PESSOA check is the only foreign-key check made here; any further reference would need
	 * its own method called from this one.
	 */
	@Override
	protected void validarForeignKey(Ly_pessoa_sistema_externo entidadeVelha,
			Ly_pessoa_sistema_externo entidadeNova, OperacaoDAO operacao) {

		/*
		 * Adiciona validacoes para cada FK
		 */
		validarForeignKeyFkLyPessoaSistemaExternoLyPessoa(entidadeVelha,
				entidadeNova, operacao);
	}

	// EPs

	@Override
	protected String executePrI(Ly_pessoa_sistema_externo entidade) {
		// If existeEP reports the procedure absent, this returns null with no database call, so a
		// missing procedure is not treated as an error.
		if (!existeEP("a_APrI_LY_PESSOA_SISTEMA_EXTERNO"))
			return null;
		// The try block below closes only the CallableStatement; the connection obtained here is
		// not closed in this method.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// The six placeholders are the error text followed by the five columns, in
		// table-definition order; these positions must match the indexes used in the set, register
		// and get calls below.
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_PESSOA_SISTEMA_EXTERNO(?,?,?,?,?,?)}")) {

			// ERRO
			stmt.setString(1, (String) null);
			// ID
			stmt.setBigDecimal(2,
					(entidade.getId() != null ?
							new BigDecimal(entidade.getId()) : null));
			// PESSOA
			stmt.setBigDecimal(3,
					(entidade.getPessoa() != null ?
							new BigDecimal(entidade.getPessoa()) : null));
			// SISTEMA_EXTERNO
			stmt.setString(4, entidade.getSistema_externo());
			// ID_SISTEMA_EXTERNO
			stmt.setString(5, entidade.getId_sistema_externo());
			// STAMP_ATUALIZACAO
			stmt.setTimestamp(6, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(
					entidade.getStamp_atualizacao().getTime())
					: null));
			// ERRO
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// ID
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			// PESSOA
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			// SISTEMA_EXTERNO
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			// ID_SISTEMA_EXTERNO
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			// STAMP_ATUALIZACAO
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			// By this point every column has been sent as input: numbers as BigDecimal, the stamp
			// as a java.sql.Timestamp made from the date's millisecond value, and any null as SQL
			// NULL. Parameter 1 starts as a null string.
			stmt.execute();

			// The outputs are copied back, so the procedure can rewrite the row before it is
			// inserted. getLong returns 0 for SQL NULL, so a null ID comes back as 0; PESSOA keeps
			// null.
			erro = stmt.getString(1);
			// ID
			entidade.setId(stmt.getLong(2));
			// PESSOA
			entidade.setPessoa(stmt.getObject(3) == null ? null : stmt.getLong(3));
			// SISTEMA_EXTERNO
			entidade.setSistema_externo(stmt.getString(4));
			// ID_SISTEMA_EXTERNO
			entidade.setId_sistema_externo(stmt.getString(5));
			// STAMP_ATUALIZACAO
			entidade.setStamp_atualizacao(stmt.getTimestamp(6));
			// Returns the text read from parameter 1, which may be null; the entity has already
			// been overwritten either way.
			return erro;
		} catch (SQLException e) {
			// The SQLException is rethrown as a TechneApplicationException built from its message
			// alone, so callers get neither the SQL state nor the error code.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Uses the same parameter layout as executePrI, but only the error text is registered as
	 * output. The procedure sees the row, and nothing is copied back into the entity.
	 */
	@Override
	protected String executePoI(Ly_pessoa_sistema_externo entidade) {
		if (!existeEP("a_APoI_LY_PESSOA_SISTEMA_EXTERNO"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_PESSOA_SISTEMA_EXTERNO(?,?,?,?,?,?)}")) {

			// ERRO
			stmt.setString(1, (String) null);
			// ID
			stmt.setBigDecimal(2,
					(entidade.getId() != null ?
							new BigDecimal(entidade.getId()) : null));
			// PESSOA
			stmt.setBigDecimal(3,
					(entidade.getPessoa() != null ?
							new BigDecimal(entidade.getPessoa()) : null));
			// SISTEMA_EXTERNO
			stmt.setString(4, entidade.getSistema_externo());
			// ID_SISTEMA_EXTERNO
			stmt.setString(5, entidade.getId_sistema_externo());
			// STAMP_ATUALIZACAO
			stmt.setTimestamp(6, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(
					entidade.getStamp_atualizacao().getTime()) : null));
			// ERRO
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();

			// This can be null when the procedure leaves the output as SQL NULL.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * The arguments come new entity first, old second, while the procedure takes the error slot,
	 * then the old row in 2 to 6, then the new row in 7 to 11.
	 */
	@Override
	protected String executePrU(Ly_pessoa_sistema_externo entidadeNova,
			Ly_pessoa_sistema_externo entidadeVelha) {
		if (!existeEP("a_APrU_LY_PESSOA_SISTEMA_EXTERNO"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// The eleven placeholders are one error slot plus five old and five new column values.
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_PESSOA_SISTEMA_EXTERNO(?,?,?,?,?,?,?,?,?,?,?)}")) {

			// ERRO
			stmt.setString(1, (String) null);
			// ID_OLD
			stmt.setBigDecimal(2,
					(entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha
							.getId()) : null));
			// PESSOA_OLD
			stmt.setBigDecimal(3,
					(entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha
							.getPessoa()) : null));
			// SISTEMA_EXTERNO_OLD
			stmt.setString(4, entidadeVelha.getSistema_externo());
			// ID_SISTEMA_EXTERNO_OLD
			stmt.setString(5, entidadeVelha.getId_sistema_externo());
			// STAMP_ATUALIZACAO_OLD
			stmt.setTimestamp(
					6,
					(entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(
							entidadeVelha.getStamp_atualizacao().getTime())
							: null));
			// ID_NEW
			stmt.setBigDecimal(7,
					(entidadeNova.getId() != null ? new BigDecimal(entidadeNova
							.getId()) : null));
			// PESSOA_NEW
			stmt.setBigDecimal(8,
					(entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova
							.getPessoa()) : null));
			// SISTEMA_EXTERNO_NEW
			stmt.setString(9, entidadeNova.getSistema_externo());
			// ID_SISTEMA_EXTERNO_NEW
			stmt.setString(10, entidadeNova.getId_sistema_externo());
			// STAMP_ATUALIZACAO_NEW
			stmt.setTimestamp(
					11,
					(entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(
							entidadeNova.getStamp_atualizacao().getTime())
							: null));
			// ERRO
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// ID_NEW
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			// PESSOA_NEW
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			// SISTEMA_EXTERNO_NEW
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			// ID_SISTEMA_EXTERNO_NEW
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			// STAMP_ATUALIZACAO_NEW
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);

			// The old values in 2 to 6 are inputs only, so of the two entities only entidadeNova
			// is changed after this call.
			stmt.execute();

			// A NULL numeric output in 7 becomes 0 through getLong below; 8 keeps null.
			erro = stmt.getString(1);

			// ID_NEW
			entidadeNova.setId(stmt.getLong(7));
			// PESSOA_NEW
			entidadeNova.setPessoa(stmt.getObject(8) == null ? null : stmt.getLong(8));
			// SISTEMA_EXTERNO_NEW
			entidadeNova.setSistema_externo(stmt.getString(9));
			// ID_SISTEMA_EXTERNO_NEW
			entidadeNova.setId_sistema_externo(stmt.getString(10));
			// STAMP_ATUALIZACAO_NEW
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(11));
			// entidadeNova has already taken the output values when this error text, possibly
			// null, is returned.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Uses the same eleven-value layout as executePrU, but only the error slot is an output, so
	 * neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_pessoa_sistema_externo entidadeNova,
			Ly_pessoa_sistema_externo entidadeVelha) {
		if (!existeEP("a_APoU_LY_PESSOA_SISTEMA_EXTERNO"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_PESSOA_SISTEMA_EXTERNO(?,?,?,?,?,?,?,?,?,?,?)}")) {

			// ERRO
			stmt.setString(1, (String) null);
			// ID_OLD
			stmt.setBigDecimal(2,
					(entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha
							.getId()) : null));
			// PESSOA_OLD
			stmt.setBigDecimal(3,
					(entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha
							.getPessoa()) : null));
			// SISTEMA_EXTERNO_OLD
			stmt.setString(4, entidadeVelha.getSistema_externo());
			// ID_SISTEMA_EXTERNO_OLD
			stmt.setString(5, entidadeVelha.getId_sistema_externo());
			// STAMP_ATUALIZACAO_OLD
			stmt.setTimestamp(
					6,
					(entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(
							entidadeVelha.getStamp_atualizacao().getTime())
							: null));
			// ID_NEW
			stmt.setBigDecimal(7,
					(entidadeNova.getId() != null ? new BigDecimal(entidadeNova
							.getId()) : null));
			// PESSOA_NEW
			stmt.setBigDecimal(8,
					(entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova
							.getPessoa()) : null));
			// SISTEMA_EXTERNO_NEW
			stmt.setString(9, entidadeNova.getSistema_externo());
			// ID_SISTEMA_EXTERNO_NEW
			stmt.setString(10, entidadeNova.getId_sistema_externo());
			// STAMP_ATUALIZACAO_NEW
			stmt.setTimestamp(
					11,
					(entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(
							entidadeNova.getStamp_atualizacao().getTime())
							: null));
			// ERRO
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
	 * Sends the row being removed and, like executePrI, copies all five outputs back into that
	 * same entity. After the call the entity holds whatever the procedure returned, not what was
	 * sent.
	 */
	@Override
	protected String executePrD(Ly_pessoa_sistema_externo entidade) {
		if (!existeEP("a_APrD_LY_PESSOA_SISTEMA_EXTERNO"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// The layout matches executePrI: error text first, then ID, PESSOA, SISTEMA_EXTERNO,
		// ID_SISTEMA_EXTERNO and STAMP_ATUALIZACAO.
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_PESSOA_SISTEMA_EXTERNO(?,?,?,?,?,?)}")) {

			// ERRO
			stmt.setString(1, (String) null);
			// ID
			stmt.setBigDecimal(2,
					(entidade.getId() != null ?
							new BigDecimal(entidade.getId()) : null));
			// PESSOA
			stmt.setBigDecimal(3,
					(entidade.getPessoa() != null ?
							new BigDecimal(entidade.getPessoa()) : null));
			// SISTEMA_EXTERNO
			stmt.setString(4, entidade.getSistema_externo());
			// ID_SISTEMA_EXTERNO
			stmt.setString(5, entidade.getId_sistema_externo());
			// STAMP_ATUALIZACAO
			stmt.setTimestamp(6, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(
					entidade.getStamp_atualizacao().getTime()) : null));
			// ERRO
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// ID
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			// PESSOA
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			// SISTEMA_EXTERNO
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			// ID_SISTEMA_EXTERNO
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			// STAMP_ATUALIZACAO
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			// After this call, ID is read through getLong, so SQL NULL becomes 0; PESSOA keeps
			// null.
			stmt.execute();

			// A non-null error text does not stop the copy below: the entity is still overwritten,
			// and the text is returned afterwards.
			erro = stmt.getString(1);
			// ID
			entidade.setId(stmt.getLong(2));
			// PESSOA
			entidade.setPessoa(stmt.getObject(3) == null ? null : stmt.getLong(3));
			// SISTEMA_EXTERNO
			entidade.setSistema_externo(stmt.getString(4));
			// ID_SISTEMA_EXTERNO
			entidade.setId_sistema_externo(stmt.getString(5));
			// STAMP_ATUALIZACAO
			entidade.setStamp_atualizacao(stmt.getTimestamp(6));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * The delete-side counterpart of executePoI: the row is sent, only the error text comes back,
	 * and the entity is left unchanged.
	 */
	@Override
	protected String executePoD(Ly_pessoa_sistema_externo entidade) {
		if (!existeEP("a_APoD_LY_PESSOA_SISTEMA_EXTERNO"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_PESSOA_SISTEMA_EXTERNO(?,?,?,?,?,?)}")) {

			// ERRO
			stmt.setString(1, (String) null);
			// ID
			stmt.setBigDecimal(2,
					(entidade.getId() != null ?
							new BigDecimal(entidade.getId()) : null));
			// PESSOA
			stmt.setBigDecimal(3,
					(entidade.getPessoa() != null ?
							new BigDecimal(entidade.getPessoa()) : null));
			// SISTEMA_EXTERNO
			stmt.setString(4, entidade.getSistema_externo());
			// ID_SISTEMA_EXTERNO
			stmt.setString(5, entidade.getId_sistema_externo());
			// STAMP_ATUALIZACAO
			stmt.setTimestamp(6, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(
					entidade.getStamp_atualizacao().getTime()) : null));
			// ERRO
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
