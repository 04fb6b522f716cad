/*
 * Validates and persists LY_MATGRADE rows, which link an ALUNO code to a GRADE_ID with a call
 * number, a status, a date and a card number, by overriding hooks of ServicoDAO. Field checks,
 * primary-key checks and foreign-key checks each throw LyceumException with a text from
 * getErrorMessage on the first failure. The execute* methods run optional stored procedures named
 * after the table for insert, update and delete. The Pr variants copy the procedure's output
 * values back into the entity, while the Po variants only read the error string.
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
import techne.lyceum.nucleo.tabela.Ly_matgrade;

public abstract class ServicoMatgradeDAOBase extends ServicoDAO<Ly_matgrade> {

	public ServicoMatgradeDAOBase() {
		super();
	}

	public String getTabela() {
		return "LY_MATGRADE";
	}

	/**
	 * Builds a new list on each call, in table column order; each entry carries the column name, a
	 * type name and a size. The sizes for ALUNO, GRADE_ID, NUM_CHAMADA, SIT_MATGRADE and
	 * NUM_CARTEIRA match the limits enforced in validarTamanhoCampos, so a change here needs the
	 * same change there.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		DataMap grade_id = new DataMap();
		grade_id.put("nomeColuna", "GRADE_ID");
		grade_id.put("tipoColuna", "T_NUMERO_GRANDE");
		grade_id.put("tamanhoColuna", 15);
		listaColunas.add(grade_id);

		DataMap num_chamada = new DataMap();
		num_chamada.put("nomeColuna", "NUM_CHAMADA");
		num_chamada.put("tipoColuna", "T_NUMERO");
		num_chamada.put("tamanhoColuna", 10);
		listaColunas.add(num_chamada);

		DataMap sit_matgrade = new DataMap();
		sit_matgrade.put("nomeColuna", "SIT_MATGRADE");
		sit_matgrade.put("tipoColuna", "T_SIT_MATGRADE");
		sit_matgrade.put("tamanhoColuna", 20);
		listaColunas.add(sit_matgrade);

		DataMap dt_ultalt = new DataMap();
		dt_ultalt.put("nomeColuna", "DT_ULTALT");
		dt_ultalt.put("tipoColuna", "T_DATA");
		dt_ultalt.put("tamanhoColuna", 23);
		listaColunas.add(dt_ultalt);

		DataMap num_carteira = new DataMap();
		num_carteira.put("nomeColuna", "NUM_CARTEIRA");
		num_carteira.put("tipoColuna", "T_ALFASMALL_10");
		num_carteira.put("tamanhoColuna", 10);
		listaColunas.add(num_carteira);

		return listaColunas;
	}

	/**
	 * Maps each known message key to a text, preferring MensagemLyceum and falling back to the
	 * built-in Portuguese text. The FK validators build their keys at run time, so renaming a key
	 * here must keep the insercao/alteracao forms they produce.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_matgrade.cadastro.campo.aluno.nao.informado")) {
			// A result equal to the key itself is taken to mean no configured message, so the
			// built-in text is used instead.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aluno não informado.";
		}
		if (chave.equals("lyceum.ly_matgrade.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno não permitido.";
		}
		if (chave.equals("lyceum.ly_matgrade.cadastro.campo.grade_id.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo grade_id não informado.";
		}
		if (chave.equals("lyceum.ly_matgrade.cadastro.tamanho.campo.grade_id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo grade_id não permitido.";
		}
		if (chave.equals("lyceum.ly_matgrade.cadastro.tamanho.campo.num_chamada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo num_chamada não permitido.";
		}
		if (chave.equals("lyceum.ly_matgrade.cadastro.campo.sit_matgrade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo sit_matgrade não informado.";
		}
		if (chave.equals("lyceum.ly_matgrade.cadastro.tamanho.campo.sit_matgrade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo sit_matgrade não permitido.";
		}
		if (chave.equals("lyceum.ly_matgrade.cadastro.campo.dt_ultalt.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo dt_ultalt não informado.";
		}
		if (chave.equals("lyceum.ly_matgrade.cadastro.tamanho.campo.num_carteira.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo num_carteira não permitido.";
		}
		if (chave.equals("lyceum.ly_matgrade.cadastro.matgrade.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Matgrade não cadastrado.";
		}
		if (chave.equals("lyceum.ly_matgrade.cadastro.matgrade.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Matgrade já cadastrado.";
		}
		if (chave.equals("lyceum.ly_matgrade.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.matgrade")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Aluno associado a Matgrade.";
		}
		if (chave.equals("lyceum.ly_matgrade.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.matgrade")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Aluno associado a Matgrade.";
		}
		if (chave.equals("lyceum.ly_matgrade.cadastro.insercao.nao.permitida.nao.existe.gradeserie.associado.a.matgrade")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe GradeSerie associado a Matgrade.";
		}
		if (chave.equals("lyceum.ly_matgrade.cadastro.alteracao.nao.permitida.nao.existe.gradeserie.associado.a.matgrade")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe GradeSerie associado a Matgrade.";
		}
		// Unknown keys come back unchanged, so a mistyped key shows up as the raw key string in
		// the exception message.
		return chave;
	}

	// Validacoes
	protected void validarNull(Ly_matgrade entidade, boolean validaIdentity) {
		// Only the first missing field is reported, checked in the order aluno, grade_id,
		// sit_matgrade, dt_ultalt; num_chamada and num_carteira may be null.
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_matgrade.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getGrade_id())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_matgrade.cadastro.campo.grade_id.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSit_matgrade())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_matgrade.cadastro.campo.sit_matgrade.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDt_ultalt())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_matgrade.cadastro.campo.dt_ultalt.nao.informado"));
		}
	}

	/**
	 * Null values pass; only present values are measured, and DT_ULTALT has no length check.
	 */
	protected void validarTamanhoCampos(Ly_matgrade entidade) {
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_matgrade.cadastro.tamanho.campo.aluno.nao.permitido"));
		}

		// Numeric fields are measured by their decimal text, so a sign counts: 16 digits such as
		// 1234567890123456 fails the 15-character limit, and -12345678901234 is exactly 15
		// characters and passes.
		if (entidade.getGrade_id() != null && entidade.getGrade_id().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_matgrade.cadastro.tamanho.campo.grade_id.nao.permitido"));
		}

		if (entidade.getNum_chamada() != null && entidade.getNum_chamada().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_matgrade.cadastro.tamanho.campo.num_chamada.nao.permitido"));
		}

		if (entidade.getSit_matgrade() != null && entidade.getSit_matgrade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_matgrade.cadastro.tamanho.campo.sit_matgrade.nao.permitido"));
		}

		if (entidade.getNum_carteira() != null && entidade.getNum_carteira().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_matgrade.cadastro.tamanho.campo.num_carteira.nao.permitido"));
		}

	}

	/**
	 * INSERCAO checks only the new entity, REMOCAO only the old one, ALTERACAO both; any other
	 * operation validates nothing.
	 */
	@Override
	protected void validarCampos(Ly_matgrade entidadeVelha, Ly_matgrade entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else
			if (operacao == OperacaoDAO.REMOCAO) {
				validarNull(entidadeVelha, true);
				validarTamanhoCampos(entidadeVelha);
			} else
				if (operacao == OperacaoDAO.ALTERACAO) {
					// The new values are checked before the old ones, so when both are bad the
					// error reported is about the new entity.
					validarNull(entidadeNova, true);
					validarTamanhoCampos(entidadeNova);
					validarNull(entidadeVelha, true);
					validarTamanhoCampos(entidadeVelha);
				}
	}

	/**
	 * Removal needs an existing, non-null key. Alteration and insertion run the repository lookup
	 * only when the new key is non-null: alteration fails if the key is missing, insertion fails
	 * if it already exists.
	 */
	@Override
	protected void validarPrimaryKey(Ly_matgrade entidadeVelha, Ly_matgrade entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_matgrade.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_matgrade.cadastro.matgrade.nao.cadastrado"));
			}
		} else
			if (operacao == OperacaoDAO.ALTERACAO) {
				// A null key skips the lookup here, so the alteration is not rejected at this
				// stage.
				if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_matgrade.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_matgrade.cadastro.matgrade.nao.cadastrado"));
				}
			} else
				if (operacao == OperacaoDAO.INSERCAO) {
					if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_matgrade.class)) {
						throw new LyceumException(getErrorMessage("lyceum.ly_matgrade.cadastro.matgrade.ja.cadastrado"));
					}

				}

	}

	/**
	 * Checks that the new ALUNO exists in LY_ALUNO, only for insertion and alteration; removal is
	 * not checked.
	 */
	protected void validarForeignKeyFkLyMatgrAlunoMatLyAlu(Ly_matgrade entidadeVelha, Ly_matgrade entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAluno() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				// An alteration that keeps the same aluno skips the database query, since the
				// value was already accepted when it was stored.
				if (entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
					return;
				}
			}
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO WHERE ");
			query.append(" LY_ALUNO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());

			// The message key uses the lowercased text of the operation: an operation whose text
			// is INSERCAO yields
			// lyceum.ly_matgrade.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.matgrade,
			// one of the keys getErrorMessage knows.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_matgrade.cadastro."
						+ operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.matgrade"));
			}
		}
	}

	/**
	 * Same pattern as the aluno check, but against LY_GRADE_SERIE.GRADE_ID; a null or unchanged
	 * grade_id skips the query.
	 */
	protected void validarForeignKeyFkLyMatgrMatserieLyGrade(Ly_matgrade entidadeVelha, Ly_matgrade entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getGrade_id() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getGrade_id().equals(entidadeVelha.getGrade_id())) {
					return;
				}
			}
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_GRADE_SERIE WHERE ");
			query.append(" LY_GRADE_SERIE.GRADE_ID = :grade_id ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grade_id", entidadeNova.getGrade_id());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_matgrade.cadastro."
						+ operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.gradeserie.associado.a.matgrade"));
			}
		}
	}

	/**
	 * The aluno reference is checked before the grade reference, so an entity wrong in both
	 * reports the aluno error.
	 */
	@Override
	protected void validarForeignKey(Ly_matgrade entidadeVelha, Ly_matgrade entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyMatgrAlunoMatLyAlu(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyMatgrMatserieLyGrade(entidadeVelha, entidadeNova, operacao);

	}

	// Execute Procedure

	@Override
	protected String executePrI(Ly_matgrade entidade) {
		// Returns null when the procedure does not exist in the database, which differs from the
		// empty string returned when the procedure ran without setting an error.
		if (!existeEP("a_APrI_LY_MATGRADE")) {
			return null;
		}
		// The connection belongs to the repository; only the statement is closed by the
		// try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MATGRADE(?,?,?,?,?,?,?)}")) {
			// Parameter 1 is the error slot: sent as NULL and read back as the procedure's error
			// text.
			stmt.setString(1, null);

			stmt.setString(2, entidade.getAluno());
			// The ids are sent as BigDecimal to match the NUMERIC out-parameter types registered
			// below, and a null id is sent as SQL NULL.
			stmt.setBigDecimal(3, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.setBigDecimal(4, entidade.getNum_chamada() != null ? new BigDecimal(entidade.getNum_chamada()) : null);
			stmt.setString(5, entidade.getSit_matgrade());
			// The date is sent as a java.sql.Timestamp built from the same epoch milliseconds. A
			// null date is sent as SQL NULL.
			stmt.setTimestamp(6, entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
			stmt.setString(7, entidade.getNum_carteira());

			// Registering parameters 2 to 7 as out as well makes them in/out, so the procedure can
			// change the row values before they are copied back into the entity below.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.execute();
			// The procedure's error text is kept and returned; the entity fields are overwritten
			// from the outputs whether or not an error was set.
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			// A NULL returned for grade_id comes back from getLong as 0; num_chamada keeps null.
			entidade.setGrade_id(stmt.getLong(3));
			entidade.setNum_chamada(stmt.getObject(4) == null ? null : stmt.getLong(4));
			entidade.setSit_matgrade(stmt.getString(5));
			entidade.setDt_ultalt(stmt.getTimestamp(6));
			entidade.setNum_carteira(stmt.getString(7));

		} catch (SQLException e) {
			// Either branch rethrows any SQLException as a TechneApplicationException carrying
			// only the driver message, so the error code does not reach the caller.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Runs the insert procedure of the other kind with the same seven parameters as executePrI,
	 * but registers only the error slot as output, so the entity is not modified.
	 */
	@Override
	protected String executePoI(Ly_matgrade entidade) {
		if (!existeEP("a_APoI_LY_MATGRADE")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MATGRADE(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.setBigDecimal(4, entidade.getNum_chamada() != null ? new BigDecimal(entidade.getNum_chamada()) : null);
			stmt.setString(5, entidade.getSit_matgrade());
			stmt.setTimestamp(6, entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
			stmt.setString(7, entidade.getNum_carteira());

			// Parameters 2 to 7 stay input-only here; only the error text is read after execution.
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
	 * Passes the old row in parameters 2 to 7 and the new row in 8 to 13; only the new values are
	 * in/out and copied back into entidadeNova, so the procedure can adjust the update but not the
	 * old values.
	 */
	@Override
	protected String executePrU(Ly_matgrade entidadeNova, Ly_matgrade entidadeVelha) {
		if (!existeEP("a_APrU_LY_MATGRADE")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MATGRADE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			// Old values are input-only, giving the procedure the row as it was before the change.
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, entidadeVelha.getGrade_id() != null ? new BigDecimal(entidadeVelha.getGrade_id()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getNum_chamada() != null ? new BigDecimal(entidadeVelha.getNum_chamada()) : null);
			stmt.setString(5, entidadeVelha.getSit_matgrade());
			stmt.setTimestamp(6, entidadeVelha.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime()) : null);
			stmt.setString(7, entidadeVelha.getNum_carteira());

			// New values use the same conversions as the old ones: ids as BigDecimal, the date as
			// a Timestamp, nulls as SQL NULL.
			stmt.setString(8, entidadeNova.getAluno());
			stmt.setBigDecimal(9, entidadeNova.getGrade_id() != null ? new BigDecimal(entidadeNova.getGrade_id()) : null);
			stmt.setBigDecimal(10, entidadeNova.getNum_chamada() != null ? new BigDecimal(entidadeNova.getNum_chamada()) : null);
			stmt.setString(11, entidadeNova.getSit_matgrade());
			stmt.setTimestamp(12, entidadeNova.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime()) : null);
			stmt.setString(13, entidadeNova.getNum_carteira());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Parameters 2 to 7 are not registered, so only the error slot and the new values are
			// read back.
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setAluno(stmt.getString(8));
			entidadeNova.setGrade_id(stmt.getLong(9));
			entidadeNova.setNum_chamada(stmt.getObject(10) == null ? null : stmt.getLong(10));
			entidadeNova.setSit_matgrade(stmt.getString(11));
			entidadeNova.setDt_ultalt(stmt.getTimestamp(12));
			entidadeNova.setNum_carteira(stmt.getString(13));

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
	 * Same thirteen parameters as executePrU, but only the error slot is read back, leaving
	 * entidadeNova untouched.
	 */
	@Override
	protected String executePoU(Ly_matgrade entidadeNova, Ly_matgrade entidadeVelha) {
		if (!existeEP("a_APoU_LY_MATGRADE")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MATGRADE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, entidadeVelha.getGrade_id() != null ? new BigDecimal(entidadeVelha.getGrade_id()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getNum_chamada() != null ? new BigDecimal(entidadeVelha.getNum_chamada()) : null);
			stmt.setString(5, entidadeVelha.getSit_matgrade());
			stmt.setTimestamp(6, entidadeVelha.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime()) : null);
			stmt.setString(7, entidadeVelha.getNum_carteira());

			stmt.setString(8, entidadeNova.getAluno());
			stmt.setBigDecimal(9, entidadeNova.getGrade_id() != null ? new BigDecimal(entidadeNova.getGrade_id()) : null);
			stmt.setBigDecimal(10, entidadeNova.getNum_chamada() != null ? new BigDecimal(entidadeNova.getNum_chamada()) : null);
			stmt.setString(11, entidadeNova.getSit_matgrade());
			stmt.setTimestamp(12, entidadeNova.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime()) : null);
			stmt.setString(13, entidadeNova.getNum_carteira());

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
	 * Same parameter layout and write-back as executePrI, applied to the row being deleted, so the
	 * entity reflects any values the procedure returns.
	 */
	@Override
	protected String executePrD(Ly_matgrade entidade) {
		if (!existeEP("a_APrD_LY_MATGRADE")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MATGRADE(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.setBigDecimal(4, entidade.getNum_chamada() != null ? new BigDecimal(entidade.getNum_chamada()) : null);
			stmt.setString(5, entidade.getSit_matgrade());
			stmt.setTimestamp(6, entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
			stmt.setString(7, entidade.getNum_carteira());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			entidade.setGrade_id(stmt.getLong(3));
			entidade.setNum_chamada(stmt.getObject(4) == null ? null : stmt.getLong(4));
			entidade.setSit_matgrade(stmt.getString(5));
			entidade.setDt_ultalt(stmt.getTimestamp(6));
			entidade.setNum_carteira(stmt.getString(7));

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
	 * Delete procedure that reads back only the error text, leaving the entity's fields as they
	 * were passed in.
	 */
	@Override
	protected String executePoD(Ly_matgrade entidade) {
		if (!existeEP("a_APoD_LY_MATGRADE")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MATGRADE(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.setBigDecimal(4, entidade.getNum_chamada() != null ? new BigDecimal(entidade.getNum_chamada()) : null);
			stmt.setString(5, entidade.getSit_matgrade());
			stmt.setTimestamp(6, entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
			stmt.setString(7, entidade.getNum_carteira());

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
		// Returns the procedure's error text, which may be null if the procedure left it unset.
		return erro;
	}

}
