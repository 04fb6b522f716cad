/*
 * Base data-access service for LY_TURMA_DOCENTE_CRED rows, which are keyed by discipline, class,
 * year, period and staff number and carry a credits value. It describes the table's columns, and
 * checks an entity before it is written: required fields, maximum sizes, whether the primary key
 * exists in the repository, and lookups of the referenced LY_DOCENTE and LY_TURMA rows. It also
 * wraps the optional stored procedures that run before and after insert, update and delete. Each
 * rejection is a LyceumException whose text comes from getErrorMessage, so message keys and their
 * built-in fallbacks must stay in step with the key strings used by the validators.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_turma_docente_cred;

/**
 * Concrete subclasses inherit every hook below. The type argument ties the repository calls to
 * Ly_turma_docente_cred, including existePK.
 */
public abstract class ServicoTurmaDocenteCredDAOBase extends ServicoDAO<Ly_turma_docente_cred> {

	/**
	 * String que traduz o nome da tabela no banco de dados
	 */
	public String getTabela() {
		return "LY_TURMA_DOCENTE_CRED";
	}

	/**
	 * Each descriptor map holds a column name, a type domain and a size, and the list follows the
	 * table's column order. The sizes are repeated as literals in validarTamanhoCampos: 20 for
	 * DISCIPLINA, 4 for ANO, 10 for CREDITOS precision, and so on. A size changed here must also
	 * be changed there.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap coluna1 = new DataMap();
		coluna1.put("nomeColuna", "DISCIPLINA");
		coluna1.put("tipoColuna", "T_CODIGO");
		coluna1.put("tamanhoColuna", 20);
		listaColunas.add(coluna1);

		DataMap coluna2 = new DataMap();
		coluna2.put("nomeColuna", "TURMA");
		coluna2.put("tipoColuna", "T_CODIGO");
		coluna2.put("tamanhoColuna", 20);
		listaColunas.add(coluna2);

		DataMap coluna3 = new DataMap();
		coluna3.put("nomeColuna", "ANO");
		coluna3.put("tipoColuna", "T_ANO");
		coluna3.put("tamanhoColuna", 4);
		listaColunas.add(coluna3);

		DataMap coluna4 = new DataMap();
		coluna4.put("nomeColuna", "PERIODO");
		coluna4.put("tipoColuna", "T_SEMESTRE2");
		coluna4.put("tamanhoColuna", 2);
		listaColunas.add(coluna4);

		DataMap coluna5 = new DataMap();
		coluna5.put("nomeColuna", "NUMFUNC");
		coluna5.put("tipoColuna", "T_NUMFUNC");
		coluna5.put("tamanhoColuna", 15);
		listaColunas.add(coluna5);

		DataMap coluna6 = new DataMap();
		coluna6.put("nomeColuna", "CREDITOS");
		coluna6.put("tipoColuna", "T_DECIMAL_MEDIO");
		// For this decimal column, 10 is the total number of digits, which is the same limit
		// validarTamanhoCampos applies to credits through BigDecimal precision.
		coluna6.put("tamanhoColuna", 10);
		listaColunas.add(coluna6);

		return listaColunas;
	}

	/**
	 * Maps a message key to display text through a chain of exact string matches. A key outside
	 * the chain is returned unchanged. Callers always pass a full key. The foreign-key validators
	 * build part of their key from the operation name.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_turma_docente_cred.cadastro.campo.disciplina.nao.informado")) {
			// The lookup result is compared with the key itself. If the lookup hands back the key
			// unchanged, the Portuguese default in the else branch is used. Otherwise the
			// looked-up text is returned, which costs a second identical lookup.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo disciplina não informado.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo disciplina não permitido.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.campo.turma.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo turma não informado.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo turma não permitido.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ano não informado.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ano não permitido.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.campo.periodo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo periodo não informado.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo periodo não permitido.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.campo.numfunc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo numfunc não informado.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.tamanho.campo.numfunc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo numfunc não permitido.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.tamanho.campo.creditos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo creditos não permitido.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.precisao.campo.creditos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo creditos não permitido.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.turmadocentecred.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "TurmaDocenteCred não cadastrado.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.turmadocentecred.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "TurmaDocenteCred já cadastrado.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.turmadocentecred")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Docente associado a TurmaDocenteCred.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.turmadocentecred")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Docente associado a TurmaDocenteCred.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.turmadocentecred")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Turma associado a TurmaDocenteCred.";
		} else if (chave
				.equals("lyceum.ly_turma_docente_cred.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.turmadocentecred")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Turma associado a TurmaDocenteCred.";
		}
		// Any unknown key, such as one built for an operation with no matching branch, becomes the
		// message text as-is.
		return chave;
	}

	/**
	 * Rejects the first of the five key columns found null or empty, checked in the order
	 * disciplina, turma, ano, periodo, numfunc, so only one message is reported per call. Creditos
	 * may be null.
	 */
	protected void validarNull(Ly_turma_docente_cred entidade, boolean validaIdentity)
			throws LyceumException {
		// Validar not null em disciplina
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_turma_docente_cred.cadastro.campo.disciplina.nao.informado"));
		}
		// Validar not null em turma
		if (Validacoes.ehNullOuVazio(entidade.getTurma())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_turma_docente_cred.cadastro.campo.turma.nao.informado"));
		}
		// Validar not null em ano
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_turma_docente_cred.cadastro.campo.ano.nao.informado"));
		}
		// Validar not null em periodo
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_turma_docente_cred.cadastro.campo.periodo.nao.informado"));
		}
		// Validar not null em numfunc
		if (Validacoes.ehNullOuVazio(entidade.getNumfunc())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_turma_docente_cred.cadastro.campo.numfunc.nao.informado"));
		}

	}

	/**
	 * Length checks skip null fields, because validarNull handles those. Numeric fields are
	 * measured by the length of their decimal text. For example, ano 12345 gives "12345", whose
	 * length of 5 exceeds 4 and is rejected. Checks run in column order and stop at the first
	 * failure.
	 */
	protected void validarTamanhoCampos(Ly_turma_docente_cred entidade) throws LyceumException {
		// Validar tamanho máximo em disciplina
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_turma_docente_cred.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		// Validar tamanho máximo em turma
		if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_turma_docente_cred.cadastro.tamanho.campo.turma.nao.permitido"));
		}
		// Validar tamanho máximo em ano
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_turma_docente_cred.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// Validar tamanho máximo em periodo
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_turma_docente_cred.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		// Validar tamanho máximo em numfunc
		if (entidade.getNumfunc() != null && entidade.getNumfunc().toString().length() > 15) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_turma_docente_cred.cadastro.tamanho.campo.numfunc.nao.permitido"));
		}
		// Validar tamanho máximo em creditos
		BigDecimal number = entidade.getCreditos();
		// The credits limit is on significant digits after rounding to two decimals, not on the
		// raw value.
		if (!Validacoes.ehNullOuVazio(number)) {
			// Rounding HALF_UP to scale 2 and then stripping zeros sets what precision counts. For
			// example, 1234567890.1 becomes 1234567890.10, then 1234567890.1, with precision 11,
			// and is rejected. 12345678.905 becomes 12345678.91, with precision 10, and passes.
			// 100.00 strips to 1E+2, with precision 1.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_turma_docente_cred.cadastro.tamanho.campo.creditos.nao.permitido"));
			}
		}

	}

	/**
	 * Picks which image of the row is checked. An insert has only the new entity, and a delete
	 * only the old one. An update checks both, new first. Any other operation value passes without
	 * checks.
	 */
	@Override
	protected void validarCampos(Ly_turma_docente_cred entidadeVelha, Ly_turma_docente_cred entidadeNova,
			OperacaoDAO operacao) throws LyceumException {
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
	 * The rules differ by operation. A delete needs a non-null key that exists. An update with a
	 * non-null key needs it to exist. An insert with a non-null key needs it to be absent. A null
	 * key on insert or update is not rejected here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_turma_docente_cred entidadeVelha, Ly_turma_docente_cred entidadeNova,
			OperacaoDAO operacao) throws LyceumException {
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null)
					|| (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_turma_docente_cred.class))) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_turma_docente_cred.cadastro.turmadocentecred.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null)
					&& (!getRepositorio().existePK(entidadeNova.getPK(), Ly_turma_docente_cred.class))) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_turma_docente_cred.cadastro.turmadocentecred.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null)
					&& (getRepositorio().existePK(entidadeNova.getPK(), Ly_turma_docente_cred.class))) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_turma_docente_cred.cadastro.turmadocentecred.ja.cadastrado"));
			}
		}
	}

	/**
	 * Checks that the staff number points at an existing LY_DOCENTE row on insert and update.
	 * Deletes are not checked. The LyceumException thrown here is not declared, so it must be an
	 * unchecked exception for this to compile.
	 */
	protected void validarForeignKeyFkLyTurmaDocenteCredLyDocente(Ly_turma_docente_cred entidadeVelha,
			Ly_turma_docente_cred entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null numfunc is left for validarNull to report instead of being looked up.
			if (entidadeNova.getNumfunc() == null) {
				return;
			}
			// An update that keeps the same staff number skips the query. If the old numfunc is
			// null, equals is false and the lookup runs.
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getNumfunc().equals(entidadeVelha.getNumfunc())) {
				return;
			}
			// The value is bound as a named parameter, so numfunc is never spliced into the SQL
			// text.
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :numfunc ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("numfunc", entidadeNova.getNumfunc());
			// Se não existir nenhum registro retorna false
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key's middle segment is the lowercased operation name. Only "insercao" and
				// "alteracao" match a branch in getErrorMessage. Any other text makes the raw key
				// the message.
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_turma_docente_cred.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.docente.associado.a.turmadocentecred"));
			}
		}
	}

	/**
	 * Checks that the four class columns together match an LY_TURMA row on insert and update.
	 * Deletes are not checked.
	 */
	protected void validarForeignKeyFkLyTurmaDocenteCredLyTurma(Ly_turma_docente_cred entidadeVelha,
			Ly_turma_docente_cred entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If any part of the composite reference is null, no lookup happens, because a partial
			// key cannot be matched.
			if (entidadeNova.getTurma() == null || entidadeNova.getPeriodo() == null
					|| entidadeNova.getDisciplina() == null || entidadeNova.getAno() == null) {
				return;
			}
			// The query is skipped only when all four parts equal the old entity's values. A
			// single differing part, or a null old value, forces the lookup.
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getTurma().equals(entidadeVelha.getTurma())
					&& entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())
					&& entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())
					&& entidadeNova.getAno().equals(entidadeVelha.getAno())) {
				return;
			}
			// The entity's periodo is matched against the LY_TURMA.SEMESTRE column. The other
			// three names match directly.
			String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE  LY_TURMA.TURMA = :turma  AND  LY_TURMA.SEMESTRE = :periodo  AND  LY_TURMA.DISCIPLINA = :disciplina  AND  LY_TURMA.ANO = :ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("turma", entidadeNova.getTurma());
			params.put("periodo", entidadeNova.getPeriodo());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("ano", entidadeNova.getAno());
			// Se não existir nenhum registro retorna false
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built the same way as in the docente check, so the same rule on
				// operation names applies.
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_turma_docente_cred.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.turma.associado.a.turmadocentecred"));
			}
		}
	}

	/**
	 * The docente reference is checked before the class reference. When both are invalid, only the
	 * docente message is thrown.
	 */
	@Override
	protected void validarForeignKey(Ly_turma_docente_cred entidadeVelha, Ly_turma_docente_cred entidadeNova,
			OperacaoDAO operacao) {
		validarForeignKeyFkLyTurmaDocenteCredLyDocente(entidadeVelha, entidadeNova, operacao);

		validarForeignKeyFkLyTurmaDocenteCredLyTurma(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the before-insert procedure, if present, with the new row. The procedure may rewrite
	 * the six column values, and they are copied back into the entity before it is stored. It
	 * returns null when no procedure is found, and otherwise the text in parameter 1.
	 */
	@Override
	protected String executePrI(Ly_turma_docente_cred entidade) {
		// Returns before any database work. A null result therefore means that no procedure ran,
		// not that no error text came back.
		if (!existeEP("a_APrI_LY_TURMA_DOCENTE_CRED"))
			return null;
		// Only the statement is closed by try-with-resources. The connection obtained here is not
		// closed by this method.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_TURMA_DOCENTE_CRED(?,?,?,?,?,?,?)}")) {

			// Parameter 1 goes in as null and is registered below as a VARCHAR output. It is the
			// channel the procedure uses to return an error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			// Ano, periodo and numfunc are passed as BigDecimal built from their short, byte and
			// long values, matching the NUMERIC outputs registered below. Null fields are sent as
			// SQL NULL.
			stmt.setBigDecimal(4,
					entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue())
							: null);
			stmt.setBigDecimal(5,
					entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue())
							: null);
			stmt.setBigDecimal(6,
					entidade.getNumfunc() != null
							? new BigDecimal(entidade.getNumfunc().longValue())
							: null);
			stmt.setBigDecimal(7, entidade.getCreditos());
			// Parameters 2 to 7 are registered as outputs as well as inputs. This lets the
			// procedure return adjusted column values in the same slots.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.DECIMAL);

			// Output values are only read after execute. The getters below depend on this order.
			stmt.execute();

			// The procedure can leave this output NULL. In that case getString returns null,
			// replacing the empty-string initial value.
			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			// JDBC getShort, getByte and getLong return 0 for an SQL NULL. A key column the
			// procedure nulls therefore comes back as 0 and not as null.
			entidade.setAno(stmt.getShort(4));
			entidade.setPeriodo(stmt.getByte(5));
			entidade.setNumfunc(stmt.getLong(6));
			// getBigDecimal keeps an SQL NULL as null, so credits can stay null after the round
			// trip.
			entidade.setCreditos(stmt.getBigDecimal(7));

		} catch (SQLException e) {
			// Every SQLException from preparing, executing or reading the call is rethrown as
			// TechneApplicationException carrying only its message. The SQL error code is not
			// passed on.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// The result is null when no procedure ran, and otherwise whatever the procedure put in
		// parameter 1, which may be null or empty.
		return erro;
	}

	/**
	 * Calls the after-insert procedure, if present, with the same seven parameters as before
	 * insert. Only parameter 1 is an output here, so the entity is never modified. The method
	 * returns the error text, or null when no procedure is found.
	 */
	@Override
	protected String executePoI(Ly_turma_docente_cred entidade) {
		if (!existeEP("a_APoI_LY_TURMA_DOCENTE_CRED"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_TURMA_DOCENTE_CRED(?,?,?,?,?,?,?)}")) {

			// Slots 2 to 7 are input only in this call, so any change the procedure makes to them
			// is not read back.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4,
					entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue())
							: null);
			stmt.setBigDecimal(5,
					entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue())
							: null);
			stmt.setBigDecimal(6,
					entidade.getNumfunc() != null
							? new BigDecimal(entidade.getNumfunc().longValue())
							: null);
			stmt.setBigDecimal(7, entidade.getCreditos());
			// Registering only this output is what makes the post-insert hook read-only with
			// respect to the entity.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			// Same rule as the other hooks: the result is the procedure's error text, which may be
			// null.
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
	 * Calls the before-update procedure with thirteen parameters. Slot 1 carries the error text,
	 * slots 2 to 7 the old row and slots 8 to 13 the new row. Only the new row's slots are
	 * outputs, and their values are copied back into entidadeNova. The Java arguments come
	 * new-first, but the procedure receives the old values first.
	 */
	@Override
	protected String executePrU(Ly_turma_docente_cred entidadeNova,
			Ly_turma_docente_cred entidadeVelha) {
		if (!existeEP("a_APrU_LY_TURMA_DOCENTE_CRED"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_TURMA_DOCENTE_CRED(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 is the error output, as in the insert hooks.
			stmt.setString(1, null);
			// Slots 2 to 7 come from entidadeVelha and are not registered as outputs, so the old
			// image is never changed by the procedure.
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getTurma());
			stmt.setBigDecimal(4,
					entidadeVelha.getAno() != null
							? new BigDecimal(entidadeVelha.getAno().shortValue())
							: null);
			stmt.setBigDecimal(5,
					entidadeVelha.getPeriodo() != null
							? new BigDecimal(entidadeVelha.getPeriodo().byteValue())
							: null);
			stmt.setBigDecimal(6,
					entidadeVelha.getNumfunc() != null
							? new BigDecimal(entidadeVelha.getNumfunc().longValue())
							: null);
			stmt.setBigDecimal(7, entidadeVelha.getCreditos());
			// Slots 8 to 13 carry entidadeNova, with the same type conversions as the old image.
			stmt.setString(8, entidadeNova.getDisciplina());
			stmt.setString(9, entidadeNova.getTurma());
			stmt.setBigDecimal(10,
					entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue())
							: null);
			stmt.setBigDecimal(11,
					entidadeNova.getPeriodo() != null
							? new BigDecimal(entidadeNova.getPeriodo().byteValue())
							: null);
			stmt.setBigDecimal(12,
					entidadeNova.getNumfunc() != null
							? new BigDecimal(entidadeNova.getNumfunc().longValue())
							: null);
			stmt.setBigDecimal(13, entidadeNova.getCreditos());
			// Only slots 8 to 13 and the error slot are outputs. These are the only values read
			// back after execute.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.DECIMAL);

			stmt.execute();

			erro = stmt.getString(1);
			// The new entity takes the procedure's values. SQL NULL in the numeric key slots
			// becomes 0 through getShort, getByte and getLong.
			entidadeNova.setDisciplina(stmt.getString(8));
			entidadeNova.setTurma(stmt.getString(9));
			entidadeNova.setAno(stmt.getShort(10));
			entidadeNova.setPeriodo(stmt.getByte(11));
			entidadeNova.setNumfunc(stmt.getLong(12));
			entidadeNova.setCreditos(stmt.getBigDecimal(13));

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
	 * Calls the after-update procedure with the same thirteen-slot layout, old row first. Only the
	 * error text is read back, so neither entity changes. It returns null when no procedure
	 * exists.
	 */
	@Override
	protected String executePoU(Ly_turma_docente_cred entidadeNova,
			Ly_turma_docente_cred entidadeVelha) {
		if (!existeEP("a_APoU_LY_TURMA_DOCENTE_CRED"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_TURMA_DOCENTE_CRED(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getTurma());
			stmt.setBigDecimal(4,
					entidadeVelha.getAno() != null
							? new BigDecimal(entidadeVelha.getAno().shortValue())
							: null);
			stmt.setBigDecimal(5,
					entidadeVelha.getPeriodo() != null
							? new BigDecimal(entidadeVelha.getPeriodo().byteValue())
							: null);
			stmt.setBigDecimal(6,
					entidadeVelha.getNumfunc() != null
							? new BigDecimal(entidadeVelha.getNumfunc().longValue())
							: null);
			stmt.setBigDecimal(7, entidadeVelha.getCreditos());
			stmt.setString(8, entidadeNova.getDisciplina());
			stmt.setString(9, entidadeNova.getTurma());
			stmt.setBigDecimal(10,
					entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue())
							: null);
			stmt.setBigDecimal(11,
					entidadeNova.getPeriodo() != null
							? new BigDecimal(entidadeNova.getPeriodo().byteValue())
							: null);
			stmt.setBigDecimal(12,
					entidadeNova.getNumfunc() != null
							? new BigDecimal(entidadeNova.getNumfunc().longValue())
							: null);
			stmt.setBigDecimal(13, entidadeNova.getCreditos());
			// Slots 2 to 13 are plain inputs here, unlike in the before-update call.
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

	/**
	 * Calls the before-delete procedure with the row being removed. It uses the seven-slot layout
	 * of the insert hook, and slots 2 to 7 are read back into the entity. It returns the error
	 * text, or null when no procedure is found.
	 */
	@Override
	protected String executePrD(Ly_turma_docente_cred entidade) {
		if (!existeEP("a_APrD_LY_TURMA_DOCENTE_CRED"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_TURMA_DOCENTE_CRED(?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4,
					entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue())
							: null);
			stmt.setBigDecimal(5,
					entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue())
							: null);
			stmt.setBigDecimal(6,
					entidade.getNumfunc() != null
							? new BigDecimal(entidade.getNumfunc().longValue())
							: null);
			stmt.setBigDecimal(7, entidade.getCreditos());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.DECIMAL);

			stmt.execute();

			erro = stmt.getString(1);
			// The procedure can alter the row's values, and they are copied into the entity passed
			// to this hook. A NULL numeric key comes back as 0.
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setPeriodo(stmt.getByte(5));
			entidade.setNumfunc(stmt.getLong(6));
			entidade.setCreditos(stmt.getBigDecimal(7));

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
	 * Calls the after-delete procedure, if present. Only the error text in slot 1 is read, and the
	 * entity is not modified.
	 */
	@Override
	protected String executePoD(Ly_turma_docente_cred entidade) {
		if (!existeEP("a_APoD_LY_TURMA_DOCENTE_CRED"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_TURMA_DOCENTE_CRED(?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4,
					entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue())
							: null);
			stmt.setBigDecimal(5,
					entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue())
							: null);
			stmt.setBigDecimal(6,
					entidade.getNumfunc() != null
							? new BigDecimal(entidade.getNumfunc().longValue())
							: null);
			stmt.setBigDecimal(7, entidade.getCreditos());
			// Slots 2 to 7 are inputs only, so the entity keeps the values it had before the call.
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
		// The result is null when no procedure ran, and otherwise the procedure's slot-1 text.
		return erro;
	}

}
