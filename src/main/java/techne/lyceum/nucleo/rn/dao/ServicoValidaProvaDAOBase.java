/*
 * Maintains rows of table LY_VALIDA_PROVA by filling in the checks and database hooks of
 * ServicoDAO for the Ly_valida_prova entity. getDefinicaoColunas describes the ten columns;
 * validarCampos and validarPrimaryKey reject bad entities, and every rejection is a
 * LyceumException whose text comes from getErrorMessage. The six execute methods call optional
 * stored procedures before (Pr) and after (Po) an insert (I), update (U) or delete (D). Each
 * returns null without touching the database when existeEP reports the procedure missing, and
 * otherwise returns the text the procedure leaves in its first parameter. Only the Pr procedures
 * copy their out parameters back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_valida_prova;

/**
 * Classe de manutenção da tabela LY_VALIDA_PROVA.
 *
 */
public abstract class ServicoValidaProvaDAOBase extends ServicoDAO<Ly_valida_prova> {

	/**
	 * Table name used by the base class for this DAO; it matches the LY_VALIDA_PROVA suffix of
	 * every stored procedure called below.
	 */
	public String getTabela() {
		return "LY_VALIDA_PROVA";
	}

	/**
	 * Builds a new list on each call with one DataMap per column, in the order CODIGO, SESSAO_ID,
	 * PROVA, DT_PROVA, CLASSIFICACAO, BLOQUEAR, DISCIPLINA, TURMA, ANO, SEMESTRE. The same order
	 * fixes parameter slots 2 to 11 in the procedure calls, and each tamanhoColuna, apart from
	 * DT_PROVA's 23, equals the limit enforced in validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap codigo = new DataMap();
		codigo.put("nomeColuna", "CODIGO");
		codigo.put("tipoColuna", "T_NUMERO");
		codigo.put("tamanhoColuna", 10);
		listaColunas.add(codigo);
		DataMap sessao_id = new DataMap();
		sessao_id.put("nomeColuna", "SESSAO_ID");
		sessao_id.put("tipoColuna", "varchar");
		sessao_id.put("tamanhoColuna", 40);
		listaColunas.add(sessao_id);
		DataMap prova = new DataMap();
		prova.put("nomeColuna", "PROVA");
		prova.put("tipoColuna", "T_PROVA10");
		prova.put("tamanhoColuna", 10);
		listaColunas.add(prova);
		DataMap dt_prova = new DataMap();
		dt_prova.put("nomeColuna", "DT_PROVA");
		dt_prova.put("tipoColuna", "T_DATA");
		dt_prova.put("tamanhoColuna", 23);
		listaColunas.add(dt_prova);
		DataMap classificacao = new DataMap();
		classificacao.put("nomeColuna", "CLASSIFICACAO");
		classificacao.put("tipoColuna", "T_CODIGO");
		classificacao.put("tamanhoColuna", 20);
		listaColunas.add(classificacao);
		DataMap bloquear = new DataMap();
		bloquear.put("nomeColuna", "BLOQUEAR");
		bloquear.put("tipoColuna", "T_SIMNAO");
		bloquear.put("tamanhoColuna", 1);
		listaColunas.add(bloquear);
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", 20);
		listaColunas.add(turma);
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", 2);
		listaColunas.add(semestre);
		return listaColunas;
	}

	/**
	 * Maps fifteen known keys to text: MensagemLyceum.get is tried first, and the built-in
	 * Portuguese sentence is used only when that lookup hands back the key itself. Any other key
	 * is returned unchanged, and a null key throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_valida_prova.cadastro.campo.codigo.nao.informado")) {
			// A lookup result equal to the key means no configured text exists; when a text
			// exists, get is called a second time to return it.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo codigo não informado.";
		} else if (chave.equals("lyceum.ly_valida_prova.cadastro.tamanho.campo.codigo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo codigo não permitido.";
		} else if (chave.equals("lyceum.ly_valida_prova.cadastro.campo.sessao_id.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo sessao_id não informado.";
		} else if (chave.equals("lyceum.ly_valida_prova.cadastro.tamanho.campo.sessao_id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo sessao_id não permitido.";
		} else if (chave.equals("lyceum.ly_valida_prova.cadastro.campo.prova.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo prova não informado.";
		} else if (chave.equals("lyceum.ly_valida_prova.cadastro.tamanho.campo.prova.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo prova não permitido.";
		} else if (chave.equals("lyceum.ly_valida_prova.cadastro.tamanho.campo.classificacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo classificacao não permitido.";
		} else if (chave.equals("lyceum.ly_valida_prova.cadastro.campo.bloquear.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo bloquear não informado.";
		} else if (chave.equals("lyceum.ly_valida_prova.cadastro.tamanho.campo.bloquear.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo bloquear não permitido.";
		} else if (chave.equals("lyceum.ly_valida_prova.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo disciplina não permitido.";
		} else if (chave.equals("lyceum.ly_valida_prova.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo turma não permitido.";
		} else if (chave.equals("lyceum.ly_valida_prova.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ano não permitido.";
		} else if (chave.equals("lyceum.ly_valida_prova.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo semestre não permitido.";
		} else if (chave.equals("lyceum.ly_valida_prova.cadastro.validaprova.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ValidaProva não cadastrado.";
		} else if (chave.equals("lyceum.ly_valida_prova.cadastro.validaprova.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ValidaProva já cadastrado.";
		} else {
			// Unknown keys fall through as the message, so a mistyped key in a throw still shows
			// the key instead of failing.
			return chave;
		}
	}

	/**
	 * Throws for the first required field that ehNullOuVazio rejects, checked in the order codigo,
	 * sessao_id, prova, bloquear. Codigo is required only when validaIdentity is true. DT_PROVA,
	 * CLASSIFICACAO, DISCIPLINA, TURMA, ANO and SEMESTRE may be empty.
	 */
	protected void validarNull(Ly_valida_prova entidade, boolean validaIdentity) {
		// With validaIdentity false, as on insert, an empty codigo passes.
		if (Validacoes.ehNullOuVazio(entidade.getCodigo()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_valida_prova.cadastro.campo.codigo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSessao_id())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_valida_prova.cadastro.campo.sessao_id.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getProva())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_valida_prova.cadastro.campo.prova.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getBloquear())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_valida_prova.cadastro.campo.bloquear.nao.informado"));
		}
	}

	/**
	 * Compares the length of each value's string form with the column size and throws on the first
	 * field that is too long; null fields are skipped, and DT_PROVA is not checked.
	 */
	protected void validarTamanhoCampos(Ly_valida_prova entidade) {
		// Numbers are measured by their decimal text, sign included: 12345678901 has 11 characters
		// and fails, while -123456789 has 10 and passes.
		if (entidade.getCodigo() != null && entidade.getCodigo().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_valida_prova.cadastro.tamanho.campo.codigo.nao.permitido"));
		}
		if (entidade.getSessao_id() != null && entidade.getSessao_id().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_valida_prova.cadastro.tamanho.campo.sessao_id.nao.permitido"));
		}
		if (entidade.getProva() != null && entidade.getProva().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_valida_prova.cadastro.tamanho.campo.prova.nao.permitido"));
		}
		if (entidade.getClassificacao() != null && entidade.getClassificacao().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_valida_prova.cadastro.tamanho.campo.classificacao.nao.permitido"));
		}
		if (entidade.getBloquear() != null && entidade.getBloquear().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_valida_prova.cadastro.tamanho.campo.bloquear.nao.permitido"));
		}
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_valida_prova.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_valida_prova.cadastro.tamanho.campo.turma.nao.permitido"));
		}
		// Ano 2024 gives "2024", which passes at 4 characters, while 10000 fails; for semestre, 12
		// passes and 100 fails.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_valida_prova.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_valida_prova.cadastro.tamanho.campo.semestre.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check by operation. Insert checks only the new entity with codigo
	 * optional. Removal checks only the old one with codigo required. Alteration checks new then
	 * old, both with codigo required, so a fault in the new entity is reported first. Any other
	 * operation value skips all checks.
	 */
	@Override
	protected void validarCampos(Ly_valida_prova entidadeVelha, Ly_valida_prova entidadeNova, OperacaoDAO operacao) {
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
	 * Removal requires the old entity's PK to be non-null and present in the repository.
	 * Alteration looks up the new entity's PK only when it is non-null, so a null PK passes.
	 * Insert is not checked here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_valida_prova entidadeVelha, Ly_valida_prova entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_valida_prova.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_valida_prova.cadastro.validaprova.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_valida_prova.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_valida_prova.cadastro.validaprova.nao.cadastrado"));
			}
		}
	}

	/**
	 * Calls the before-insert procedure with eleven in/out slots. After execution it copies slots
	 * 2 to 11 back into entidade, so any value the procedure changes replaces the entity's own.
	 */
	@Override
	protected String executePrI(Ly_valida_prova entidade) {

		// Checking existence first means that without the procedure no connection is fetched and
		// null, not an empty string, is returned.
		if (!existeEP("a_APrI_LY_VALIDA_PROVA"))
			return null;

		// The connection belongs to the repository and is left open; try-with-resources closes
		// only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_VALIDA_PROVA(?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Parameter layout: 1 is the error text, 2 to 11 are CODIGO through SEMESTRE in
			// getDefinicaoColunas order.
			// Slot 1 is an in/out error text and goes in as null; whatever the procedure leaves
			// there becomes the return value.
			stmt.setString(1, null);
			// Numeric columns are bound as BigDecimal built from the entity value, and a null
			// value is bound as SQL NULL.
			stmt.setBigDecimal(2, (entidade.getCodigo() != null) ? new java.math.BigDecimal(entidade.getCodigo()) : null);
			stmt.setString(3, entidade.getSessao_id());
			stmt.setString(4, entidade.getProva());
			// DT_PROVA is sent as a java.sql.Timestamp built from the epoch milliseconds and read
			// back with getTimestamp from a TIMESTAMP out parameter.
			stmt.setTimestamp(5, (entidade.getDt_prova() != null) ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null);
			stmt.setString(6, entidade.getClassificacao());
			// BLOQUEAR is bound with setString, and its out slot is registered as CHAR to match
			// the one-character column.
			stmt.setString(7, entidade.getBloquear());
			stmt.setString(8, entidade.getDisciplina());
			stmt.setString(9, entidade.getTurma());
			stmt.setBigDecimal(10, (entidade.getAno() != null) ? new java.math.BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(11, (entidade.getSemestre() != null) ? new java.math.BigDecimal(entidade.getSemestre()) : null);

			// Registering slots 1 to 11 makes them in/out, so the procedure can both read and
			// rewrite each column; the JDBC types must match the procedure's declared parameter
			// types.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.CHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);

			// Out values can be read only after execute; the slots read before it would hold
			// nothing.
			stmt.execute();

			erro = stmt.getString(1);
			// JDBC getLong returns 0 for an SQL NULL, so a procedure that leaves codigo null writes
			// 0 into it; ano and semestre keep null.
			entidade.setCodigo(stmt.getLong(2));
			entidade.setSessao_id(stmt.getString(3));
			entidade.setProva(stmt.getString(4));
			entidade.setDt_prova(stmt.getTimestamp(5));
			entidade.setClassificacao(stmt.getString(6));
			entidade.setBloquear(stmt.getString(7));
			entidade.setDisciplina(stmt.getString(8));
			entidade.setTurma(stmt.getString(9));
			// getShort returns 0 for SQL NULL, so getObject is tested first to keep a null ano;
			// semestre is handled the same way with getByte.
			entidade.setAno(stmt.getObject(10) == null ? null : stmt.getShort(10));
			entidade.setSemestre(stmt.getObject(11) == null ? null : stmt.getByte(11));

		} catch (SQLException e) {
			// Both branches throw TechneApplicationException with only the SQL message, so an
			// error code above 50000 and any other code reach the caller the same way and the code
			// itself is dropped.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// The text left in slot 1, which is null when the procedure leaves it empty.
		return erro;
	}

	/**
	 * Calls the after-insert procedure with the same eleven values as executePrI, but only the
	 * error text comes back and entidade is never modified.
	 */
	@Override
	protected String executePoI(Ly_valida_prova entidade) {

		if (!existeEP("a_APoI_LY_VALIDA_PROVA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_VALIDA_PROVA(?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getCodigo() != null) ? new java.math.BigDecimal(entidade.getCodigo()) : null);
			stmt.setString(3, entidade.getSessao_id());
			stmt.setString(4, entidade.getProva());
			stmt.setTimestamp(5, (entidade.getDt_prova() != null) ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null);
			stmt.setString(6, entidade.getClassificacao());
			stmt.setString(7, entidade.getBloquear());
			stmt.setString(8, entidade.getDisciplina());
			stmt.setString(9, entidade.getTurma());
			stmt.setBigDecimal(10, (entidade.getAno() != null) ? new java.math.BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(11, (entidade.getSemestre() != null) ? new java.math.BigDecimal(entidade.getSemestre()) : null);

			// Only slot 1 is registered, so slots 2 to 11 are plain inputs.
			stmt.registerOutParameter(1, Types.VARCHAR);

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

	/**
	 * Calls the before-update procedure with 21 slots: 1 is the error text, 2 to 11 hold the old
	 * entity and 12 to 21 the new one, in column order. The method takes nova before velha, but
	 * the binding puts velha first.
	 */
	@Override
	protected String executePrU(Ly_valida_prova entidadeNova, Ly_valida_prova entidadeVelha) {

		if (!existeEP("a_APrU_LY_VALIDA_PROVA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_VALIDA_PROVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			// Old values occupy slots 2 to 11, and each column's old slot is its new slot minus
			// 10.
			stmt.setBigDecimal(2, (entidadeVelha.getCodigo() != null) ? new java.math.BigDecimal(entidadeVelha.getCodigo()) : null);
			stmt.setString(3, entidadeVelha.getSessao_id());
			stmt.setString(4, entidadeVelha.getProva());
			stmt.setTimestamp(5, (entidadeVelha.getDt_prova() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_prova().getTime()) : null);
			stmt.setString(6, entidadeVelha.getClassificacao());
			stmt.setString(7, entidadeVelha.getBloquear());
			stmt.setString(8, entidadeVelha.getDisciplina());
			stmt.setString(9, entidadeVelha.getTurma());
			stmt.setBigDecimal(10, (entidadeVelha.getAno() != null) ? new java.math.BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(11, (entidadeVelha.getSemestre() != null) ? new java.math.BigDecimal(entidadeVelha.getSemestre()) : null);
			// New values start at slot 12; for example, new DT_PROVA is 12 + 3 = 15, matching old
			// DT_PROVA at slot 5.
			stmt.setBigDecimal(12, (entidadeNova.getCodigo() != null) ? new java.math.BigDecimal(entidadeNova.getCodigo()) : null);
			stmt.setString(13, entidadeNova.getSessao_id());
			stmt.setString(14, entidadeNova.getProva());
			stmt.setTimestamp(15, (entidadeNova.getDt_prova() != null) ? new java.sql.Timestamp(entidadeNova.getDt_prova().getTime()) : null);
			stmt.setString(16, entidadeNova.getClassificacao());
			stmt.setString(17, entidadeNova.getBloquear());
			stmt.setString(18, entidadeNova.getDisciplina());
			stmt.setString(19, entidadeNova.getTurma());
			stmt.setBigDecimal(20, (entidadeNova.getAno() != null) ? new java.math.BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(21, (entidadeNova.getSemestre() != null) ? new java.math.BigDecimal(entidadeNova.getSemestre()) : null);

			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the new-entity slots 12 to 21 are registered as out, so the procedure can
			// rewrite the new row while the old values stay inputs.
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.TIMESTAMP);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.CHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.NUMERIC);
			stmt.registerOutParameter(21, Types.NUMERIC);

			stmt.execute();

			erro = stmt.getString(1);
			// As in executePrI, a NULL codigo comes back as 0, while ano and semestre keep null
			// through the getObject test; only entidadeNova is written, and entidadeVelha never
			// changes.
			entidadeNova.setCodigo(stmt.getLong(12));
			entidadeNova.setSessao_id(stmt.getString(13));
			entidadeNova.setProva(stmt.getString(14));
			entidadeNova.setDt_prova(stmt.getTimestamp(15));
			entidadeNova.setClassificacao(stmt.getString(16));
			entidadeNova.setBloquear(stmt.getString(17));
			entidadeNova.setDisciplina(stmt.getString(18));
			entidadeNova.setTurma(stmt.getString(19));
			entidadeNova.setAno(stmt.getObject(20) == null ? null : stmt.getShort(20));
			entidadeNova.setSemestre(stmt.getObject(21) == null ? null : stmt.getByte(21));

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Calls the after-update procedure with the same 21-slot layout as executePrU, reading back
	 * only the error text, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_valida_prova entidadeNova, Ly_valida_prova entidadeVelha) {

		if (!existeEP("a_APoU_LY_VALIDA_PROVA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_VALIDA_PROVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getCodigo() != null) ? new java.math.BigDecimal(entidadeVelha.getCodigo()) : null);
			stmt.setString(3, entidadeVelha.getSessao_id());
			stmt.setString(4, entidadeVelha.getProva());
			stmt.setTimestamp(5, (entidadeVelha.getDt_prova() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_prova().getTime()) : null);
			stmt.setString(6, entidadeVelha.getClassificacao());
			stmt.setString(7, entidadeVelha.getBloquear());
			stmt.setString(8, entidadeVelha.getDisciplina());
			stmt.setString(9, entidadeVelha.getTurma());
			stmt.setBigDecimal(10, (entidadeVelha.getAno() != null) ? new java.math.BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(11, (entidadeVelha.getSemestre() != null) ? new java.math.BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setBigDecimal(12, (entidadeNova.getCodigo() != null) ? new java.math.BigDecimal(entidadeNova.getCodigo()) : null);
			stmt.setString(13, entidadeNova.getSessao_id());
			stmt.setString(14, entidadeNova.getProva());
			stmt.setTimestamp(15, (entidadeNova.getDt_prova() != null) ? new java.sql.Timestamp(entidadeNova.getDt_prova().getTime()) : null);
			stmt.setString(16, entidadeNova.getClassificacao());
			stmt.setString(17, entidadeNova.getBloquear());
			stmt.setString(18, entidadeNova.getDisciplina());
			stmt.setString(19, entidadeNova.getTurma());
			stmt.setBigDecimal(20, (entidadeNova.getAno() != null) ? new java.math.BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(21, (entidadeNova.getSemestre() != null) ? new java.math.BigDecimal(entidadeNova.getSemestre()) : null);

			// Slots 2 to 21 are plain inputs here, so values the procedure assigns to them are not
			// read.
			stmt.registerOutParameter(1, Types.VARCHAR);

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

	/**
	 * Calls the before-delete procedure with the eleven-slot layout of executePrI and copies slots
	 * 2 to 11 back into entidade after execution.
	 */
	@Override
	protected String executePrD(Ly_valida_prova entidade) {

		if (!existeEP("a_APrD_LY_VALIDA_PROVA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_VALIDA_PROVA(?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getCodigo() != null) ? new java.math.BigDecimal(entidade.getCodigo()) : null);
			stmt.setString(3, entidade.getSessao_id());
			stmt.setString(4, entidade.getProva());
			stmt.setTimestamp(5, (entidade.getDt_prova() != null) ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null);
			stmt.setString(6, entidade.getClassificacao());
			stmt.setString(7, entidade.getBloquear());
			stmt.setString(8, entidade.getDisciplina());
			stmt.setString(9, entidade.getTurma());
			stmt.setBigDecimal(10, (entidade.getAno() != null) ? new java.math.BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(11, (entidade.getSemestre() != null) ? new java.math.BigDecimal(entidade.getSemestre()) : null);

			// Every column is registered as in/out, as in executePrI, so that the values read
			// after execute come from the procedure.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.CHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);

			stmt.execute();

			erro = stmt.getString(1);
			// Same rule as in executePrI: a NULL codigo read back becomes 0, ano and semestre keep
			// null.
			entidade.setCodigo(stmt.getLong(2));
			entidade.setSessao_id(stmt.getString(3));
			entidade.setProva(stmt.getString(4));
			entidade.setDt_prova(stmt.getTimestamp(5));
			entidade.setClassificacao(stmt.getString(6));
			entidade.setBloquear(stmt.getString(7));
			entidade.setDisciplina(stmt.getString(8));
			entidade.setTurma(stmt.getString(9));
			entidade.setAno(stmt.getObject(10) == null ? null : stmt.getShort(10));
			entidade.setSemestre(stmt.getObject(11) == null ? null : stmt.getByte(11));

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Calls the after-delete procedure with the row's eleven values; only the error text is
	 * returned, and entidade is left unchanged.
	 */
	@Override
	protected String executePoD(Ly_valida_prova entidade) {

		if (!existeEP("a_APoD_LY_VALIDA_PROVA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_VALIDA_PROVA(?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getCodigo() != null) ? new java.math.BigDecimal(entidade.getCodigo()) : null);
			stmt.setString(3, entidade.getSessao_id());
			stmt.setString(4, entidade.getProva());
			stmt.setTimestamp(5, (entidade.getDt_prova() != null) ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null);
			stmt.setString(6, entidade.getClassificacao());
			stmt.setString(7, entidade.getBloquear());
			stmt.setString(8, entidade.getDisciplina());
			stmt.setString(9, entidade.getTurma());
			stmt.setBigDecimal(10, (entidade.getAno() != null) ? new java.math.BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(11, (entidade.getSemestre() != null) ? new java.math.BigDecimal(entidade.getSemestre()) : null);

			// Slot 1 is the only out parameter, and it carries the text this method returns.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Null when the procedure sets no error text, which differs from the null returned when
		// the procedure does not exist only in that the call was made.
		return erro;
	}
}
