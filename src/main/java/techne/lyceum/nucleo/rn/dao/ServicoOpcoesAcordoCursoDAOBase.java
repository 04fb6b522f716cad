/*
 * Describes the LY_OPCOES_ACORDO_CURSO table and guards writes to it. A row links a course, an
 * agreement option number and a faculty. Overrides of ServicoDAO hooks check required fields,
 * lengths, key existence and two foreign keys. Failures throw LyceumException with text from
 * getErrorMessage. Optional stored procedures can run before and after insert, update and delete;
 * only the "Pr" procedures can rewrite the entity's fields through OUT parameters, while every
 * procedure returns an error string.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_curso;

/** Servico: ly_opcoes_acordo_curso */
public abstract class ServicoOpcoesAcordoCursoDAOBase extends ServicoDAO<Ly_opcoes_acordo_curso> {

	/**
	 * The physical table name, in upper case, that the shared DAO logic works against.
	 */
	public String getTabela() {
		return "LY_OPCOES_ACORDO_CURSO";
	}

	/**
	 * Builds a fresh list on each call, in the order curso, opcao_acordo, faculdade, which is also
	 * the order the stored procedures take these values. The sizes 20, 10 and 20 are the same
	 * limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);

		DataMap opcao_acordo = new DataMap();
		opcao_acordo.put("nomeColuna", "OPCAO_ACORDO");
		opcao_acordo.put("tipoColuna", "T_NUMERO");
		opcao_acordo.put("tamanhoColuna", 10);
		listaColunas.add(opcao_acordo);

		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);

		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key, the MensagemLyceum lookup is used
	 * when it returns something other than the key itself; otherwise a built-in Portuguese default
	 * is returned. An unknown key comes back unchanged, and a null key throws NullPointerException
	 * at the first equals.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_opcoes_acordo_curso.cadastro.campo.curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo curso não informado.";
		} else if (chave
				.equals("lyceum.ly_opcoes_acordo_curso.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo curso não permitido.";
		} else if (chave
				.equals("lyceum.ly_opcoes_acordo_curso.cadastro.campo.opcao_acordo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo opcao_acordo não informado.";
		} else if (chave
				.equals("lyceum.ly_opcoes_acordo_curso.cadastro.tamanho.campo.opcao_acordo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo opcao_acordo não permitido.";
		} else if (chave
				.equals("lyceum.ly_opcoes_acordo_curso.cadastro.campo.faculdade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo faculdade não informado.";
		} else if (chave
				.equals("lyceum.ly_opcoes_acordo_curso.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo faculdade não permitido.";
		} else if (chave
				.equals("lyceum.ly_opcoes_acordo_curso.cadastro.opcoesacordocurso.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "OpcoesAcordoCurso não cadastrado.";
		} else if (chave
				.equals("lyceum.ly_opcoes_acordo_curso.cadastro.opcoesacordocurso.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "OpcoesAcordoCurso já cadastrado.";
		} else if (chave
				.equals("lyceum.ly_opcoes_acordo_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.opcoesacordocurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Curso associado a OpcoesAcordoCurso.";
		} else if (chave
				.equals("lyceum.ly_opcoes_acordo_curso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.opcoesacordocurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Curso associado a OpcoesAcordoCurso.";
		} else if (chave
				.equals("lyceum.ly_opcoes_acordo_curso.cadastro.insercao.nao.permitida.nao.existe.opcoesacordounid.associado"
						+ ".a.opcoesacordocurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe OpcoesAcordoUnid associado a OpcoesAcordoCurso.";
		} else if (chave
				.equals("lyceum.ly_opcoes_acordo_curso.cadastro.alteracao.nao.permitida.nao.existe.opcoesacordounid.associado"
						+ ".a.opcoesacordocurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe OpcoesAcordoUnid associado a OpcoesAcordoCurso.";
		}
		return chave;
	}

	// ---------------------------------------------
	// ---------------------------
	// Validações Tamanho campos

	protected void validarNull(Ly_opcoes_acordo_curso entidade, boolean validaIdentity) {
		// Checks run in field order, so with several empty fields only the first, curso, is
		// reported. The validaIdentity flag does not change which checks run.
		if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_opcoes_acordo_curso.cadastro.campo.curso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOpcao_acordo())) {
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_opcoes_acordo_curso.cadastro.campo.opcao_acordo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_opcoes_acordo_curso.cadastro.campo.faculdade.nao.informado"));
		}
	}

	/**
	 * Null fields are skipped here because validarNull deals with them. Example: a 21-character
	 * curso is rejected, while exactly 20 passes.
	 */
	protected void validarTamanhoCampos(Ly_opcoes_acordo_curso entidade) {
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_opcoes_acordo_curso.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		// The limit counts the decimal text of the number, including any minus sign. For example,
		// 12345678901 has 11 characters and is rejected; 9999999999 has 10 and passes.
		if (entidade.getOpcao_acordo() != null && entidade.getOpcao_acordo().toString().length() > 10) {
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_opcoes_acordo_curso.cadastro.tamanho.campo.opcao_acordo.nao.permitido"));
		}
		if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_opcoes_acordo_curso.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}
	}

	/**
	 * Insert checks only the new entity and delete only the old one. Update checks the new entity
	 * before the old one, so an error in the new values is the one reported. Any other operation
	 * value does no checks.
	 */
	@Override
	protected void validarCampos(Ly_opcoes_acordo_curso entidadeVelha, Ly_opcoes_acordo_curso entidadeNova, OperacaoDAO operacao) {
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
	 * Delete fails if the old entity has no key or the key is not found. Update fails only when
	 * the new entity has a non-null key that is not stored; a null key passes. Insert fails when a
	 * non-null key already exists.
	 */
	@Override
	protected void validarPrimaryKey(Ly_opcoes_acordo_curso entidadeVelha, Ly_opcoes_acordo_curso entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha
					.getPK(), Ly_opcoes_acordo_curso.class)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_opcoes_acordo_curso.cadastro.opcoesacordocurso.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova
					.getPK(), Ly_opcoes_acordo_curso.class)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_opcoes_acordo_curso.cadastro.opcoesacordocurso.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova
					.getPK(), Ly_opcoes_acordo_curso.class)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_opcoes_acordo_curso.cadastro.opcoesacordocurso.ja.cadastrado"));
			}
		}
	}

	/**
	 * Checks that the course exists in LY_CURSO, for insert and update only. A null curso skips
	 * the check. On update, an unchanged curso skips the query, so a row whose course was later
	 * removed can still be updated.
	 */
	protected void validarForeignKeyFkLyOpcAcCursoLyCurso(Ly_opcoes_acordo_curso entidadeVelha,
			Ly_opcoes_acordo_curso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getCurso() == null) {
				return;
			}
			// The new value is the receiver of equals, so a null old curso still compares safely.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
				return;
			}
			String query =
					" SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			// The error key is built from the operation name in lower case. It matches the
			// insercao/alteracao keys in getErrorMessage only if OperacaoDAO's toString gives
			// those words; any other text falls through and is returned as the raw key.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo_curso.cadastro." + operacao.toString()
						.toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.opcoesacordocurso"));
			}
		}
	}

	/**
	 * Checks that the faculty and agreement option pair exists in LY_OPCOES_ACORDO_UNID. If either
	 * value is null, the check is skipped entirely.
	 */
	protected void validarForeignKeyFkLyOpAcCurLyOpAcUni(Ly_opcoes_acordo_curso entidadeVelha,
			Ly_opcoes_acordo_curso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getFaculdade() == null || entidadeNova.getOpcao_acordo() == null) {
				return;
			}
			// On update, the query is skipped only when both faculdade and opcao_acordo are
			// unchanged. Changing either one makes the pair be checked again.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getFaculdade().equals(entidadeVelha
					.getFaculdade()) && entidadeNova.getOpcao_acordo().equals(entidadeVelha.getOpcao_acordo())) {
				return;
			}
			String query =
					" SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO_UNID WHERE" +
							"  LY_OPCOES_ACORDO_UNID.FACULDADE = :faculdade " +
							" AND " +
							" LY_OPCOES_ACORDO_UNID.OPCAO_ACORDO = :opcao_acordo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeNova.getFaculdade());
			params.put("opcao_acordo", entidadeNova.getOpcao_acordo());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo_curso.cadastro." + operacao.toString()
						.toLowerCase() + ".nao.permitida.nao.existe.opcoesacordounid.associado.a.opcoesacordocurso"));
			}
		}

	}

	/**
	 * Runs the course check first, so when both references are missing only the course error is
	 * raised.
	 */
	@Override
	protected void validarForeignKey(Ly_opcoes_acordo_curso entidadeVelha, Ly_opcoes_acordo_curso entidadeNova,
			OperacaoDAO operacao) {
		validarForeignKeyFkLyOpcAcCursoLyCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyOpAcCurLyOpAcUni(entidadeVelha, entidadeNova, operacao);
	}

	// ---------------------------
	// EPs

	@Override
	protected String executePrI(Ly_opcoes_acordo_curso entidade) {
		// If the procedure is not present, the method returns null at once and nothing runs.
		if (!existeEP("a_APrI_LY_OPCOES_ACORDO_CURSO")) {
			return null;
		}

		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_ACORDO_CURSO(?,?,?,?)}")) {
			// Parameter 1 is an output-only error text that starts as null. Parameters 2 to 4 are
			// IN/OUT copies of the three columns, in getDefinicaoColunas order.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			// opcao_acordo goes in as an exact NUMERIC through BigDecimal, and a null value is
			// sent as SQL NULL.
			stmt.setBigDecimal(3, entidade.getOpcao_acordo() != null ? new BigDecimal(entidade
					.getOpcao_acordo()) : null);
			stmt.setString(4, entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The values the procedure hands back overwrite the entity in place, so the caller
			// goes on with whatever it returned.
			entidade.setCurso(stmt.getString(2));
			entidade.setOpcao_acordo(stmt.getLong(3));
			entidade.setFaculdade(stmt.getString(4));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoI(Ly_opcoes_acordo_curso entidade) {
		// This runs after the insert. Only the error text in parameter 1 is registered as output,
		// so the entity is never changed here.
		if (!existeEP("a_APoI_LY_OPCOES_ACORDO_CURSO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_ACORDO_CURSO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setBigDecimal(3, entidade.getOpcao_acordo() != null ? new BigDecimal(entidade
					.getOpcao_acordo()) : null);
			stmt.setString(4, entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * The argument order is new entity first, but the procedure receives the old values in
	 * positions 2 to 4 and the new ones in 5 to 7.
	 */
	@Override
	protected String executePrU(Ly_opcoes_acordo_curso entidadeNova, Ly_opcoes_acordo_curso entidadeVelha) {
		if (!existeEP("a_APrU_LY_OPCOES_ACORDO_CURSO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_ACORDO_CURSO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setBigDecimal(3, entidadeVelha.getOpcao_acordo() != null ? new BigDecimal(entidadeVelha
					.getOpcao_acordo()) : null);
			stmt.setString(4, entidadeVelha.getFaculdade());
			stmt.setString(5, entidadeNova.getCurso());
			stmt.setBigDecimal(6, entidadeNova.getOpcao_acordo() != null ? new BigDecimal(
					entidadeNova.getOpcao_acordo()) : null);
			stmt.setString(7, entidadeNova.getFaculdade());
			// Only parameters 1 and 5 to 7 are outputs. The old values are input only, and only
			// entidadeNova is rewritten from the result.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setCurso(stmt.getString(5));
			entidadeNova.setOpcao_acordo(stmt.getLong(6));
			entidadeNova.setFaculdade(stmt.getString(7));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoU(Ly_opcoes_acordo_curso entidadeNova, Ly_opcoes_acordo_curso entidadeVelha) {
		// Takes the same seven parameters as executePrU, but only the error text comes back;
		// neither entity is changed.
		if (!existeEP("a_APoU_LY_OPCOES_ACORDO_CURSO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_ACORDO_CURSO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setBigDecimal(3, entidadeVelha.getOpcao_acordo() != null ? new BigDecimal(entidadeVelha
					.getOpcao_acordo()) : null);
			stmt.setString(4, entidadeVelha.getFaculdade());
			stmt.setString(5, entidadeNova.getCurso());
			stmt.setBigDecimal(6, entidadeNova.getOpcao_acordo() != null ? new BigDecimal(
					entidadeNova.getOpcao_acordo()) : null);
			stmt.setString(7, entidadeNova.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePrD(Ly_opcoes_acordo_curso entidade) {
		// Runs before a delete. Like executePrI, it registers all four parameters as outputs and
		// copies parameters 2 to 4 back into the entity before returning the error text.
		if (!existeEP("a_APrD_LY_OPCOES_ACORDO_CURSO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_ACORDO_CURSO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setBigDecimal(3, entidade.getOpcao_acordo() != null ? new BigDecimal(entidade
					.getOpcao_acordo()) : null);
			stmt.setString(4, entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setCurso(stmt.getString(2));
			entidade.setOpcao_acordo(stmt.getLong(3));
			entidade.setFaculdade(stmt.getString(4));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoD(Ly_opcoes_acordo_curso entidade) {
		// Runs after a delete. It sends the deleted row's three values and reads back only the
		// error text in parameter 1.
		if (!existeEP("a_APoD_LY_OPCOES_ACORDO_CURSO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_ACORDO_CURSO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setBigDecimal(3, entidade.getOpcao_acordo() != null ? new BigDecimal(entidade
					.getOpcao_acordo()) : null);
			stmt.setString(4, entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
