/*
 * Applies the LY_CURSO_DECRETO table's rules to the generic ServicoDAO persistence flow: a column
 * list, required-field and length checks, primary and foreign key checks against the repository,
 * and calls to optional stored procedures around each insert, update and delete. Validation
 * failures throw LyceumException. The exception's text comes from getErrorMessage, which prefers
 * the MensagemLyceum catalog and falls back to built-in Portuguese text. Each execute hook first
 * asks existeEP whether its procedure exists and returns null if it does not. Otherwise it binds
 * the nine columns in table order after an error output parameter and returns that error text. The
 * pre-operation hooks copy the procedure's outputs back into the entity, while the post-operation
 * hooks read only the error.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_curso_decreto;

/**
 * Abstract base bound to Ly_curso_decreto; the table name and column list are plain values, and
 * the overridden validar* and execute* methods supply this table's checks and stored-procedure
 * calls to ServicoDAO.
 */
public abstract class ServicoCursoDecretoDAOBase extends
		ServicoDAO<Ly_curso_decreto> {



	/**
	 * The same table name appears as the suffix of every stored procedure called below.
	 */
	public String getTabela() {
		return "LY_CURSO_DECRETO";
	}

	/**
	 * Builds a fresh list of nine column descriptors on each call, in the order the stored
	 * procedures bind the columns: curso, dt_ini, dt_fim, decreto, coddecreto, dt_dou,
	 * tipo_decreto, portaria_geral, unidade_fis. Each DataMap holds nomeColuna, tipoColuna and
	 * tamanhoColuna, and the text sizes equal the limits enforced in validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap mapCurso = new DataMap();
		mapCurso.put("nomeColuna", "CURSO");
		mapCurso.put("tipoColuna", "T_CODIGO");
		mapCurso.put("tamanhoColuna", 20);
		listaColunas.add(mapCurso);
		// Date columns carry tipoColuna T_DATA and size 23; validarTamanhoCampos applies no size
		// check to them.
		DataMap mapDt_Ini = new DataMap();
		mapDt_Ini.put("nomeColuna", "DT_INI");
		mapDt_Ini.put("tipoColuna", "T_DATA");
		mapDt_Ini.put("tamanhoColuna", 23);
		listaColunas.add(mapDt_Ini);
		DataMap mapDt_Fim = new DataMap();
		mapDt_Fim.put("nomeColuna", "DT_FIM");
		mapDt_Fim.put("tipoColuna", "T_DATA");
		mapDt_Fim.put("tamanhoColuna", 23);
		listaColunas.add(mapDt_Fim);
		// DECRETO is the widest column at 3000 and is typed varchar rather than T_CODIGO;
		// validarNull does not require it.
		DataMap mapDecreto = new DataMap();
		mapDecreto.put("nomeColuna", "DECRETO");
		mapDecreto.put("tipoColuna", "varchar");
		mapDecreto.put("tamanhoColuna", 3000);
		listaColunas.add(mapDecreto);
		DataMap mapCoddecreto = new DataMap();
		mapCoddecreto.put("nomeColuna", "CODDECRETO");
		mapCoddecreto.put("tipoColuna", "T_CODIGO");
		mapCoddecreto.put("tamanhoColuna", 20);
		listaColunas.add(mapCoddecreto);
		DataMap mapDt_Dou = new DataMap();
		mapDt_Dou.put("nomeColuna", "DT_DOU");
		mapDt_Dou.put("tipoColuna", "T_DATA");
		mapDt_Dou.put("tamanhoColuna", 23);
		listaColunas.add(mapDt_Dou);
		DataMap mapTipo_Decreto = new DataMap();
		mapTipo_Decreto.put("nomeColuna", "TIPO_DECRETO");
		mapTipo_Decreto.put("tipoColuna", "varchar");
		mapTipo_Decreto.put("tamanhoColuna", 40);
		listaColunas.add(mapTipo_Decreto);
		DataMap mapPortaria_Geral = new DataMap();
		mapPortaria_Geral.put("nomeColuna", "PORTARIA_GERAL");
		mapPortaria_Geral.put("tipoColuna", "T_CODIGO");
		mapPortaria_Geral.put("tamanhoColuna", 20);
		listaColunas.add(mapPortaria_Geral);
		DataMap mapUnidade_Fis = new DataMap();
		mapUnidade_Fis.put("nomeColuna", "UNIDADE_FIS");
		mapUnidade_Fis.put("tipoColuna", "T_CODIGO");
		mapUnidade_Fis.put("tamanhoColuna", 20);
		listaColunas.add(mapUnidade_Fis);
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum, and a lookup
	 * that returns the key itself counts as no catalog entry, so the built-in Portuguese text is
	 * used instead. An unknown key is returned unchanged, so a mistyped or composed key shows up
	 * as the raw key instead of raising an error.
	 */
	public String getErrorMessage(String aChave) {
		if (aChave
				.equals("lyceum.ly_curso_decreto.cadastro.campo.curso.nao.informado")) {
			// Example: if the catalog lacks this entry and get returns the key string itself, the
			// two are equal, this test fails, and the method returns "Campo curso não informado.".
			if (!aChave.equals(MensagemLyceum.get(aChave))) {
				return MensagemLyceum.get(aChave);
			}
			return "Campo curso não informado.";
		}
		if (aChave
				.equals("lyceum.ly_curso_decreto.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!aChave.equals(MensagemLyceum.get(aChave))) {
				return MensagemLyceum.get(aChave);
			}
			return "Tamanho do campo curso não permitido.";
		}
		if (aChave
				.equals("lyceum.ly_curso_decreto.cadastro.campo.dt_ini.nao.informado")) {
			if (!aChave.equals(MensagemLyceum.get(aChave))) {
				return MensagemLyceum.get(aChave);
			}
			return "Campo dt_ini não informado.";
		}
		if (aChave
				.equals("lyceum.ly_curso_decreto.cadastro.tamanho.campo.decreto.nao.permitido")) {
			if (!aChave.equals(MensagemLyceum.get(aChave))) {
				return MensagemLyceum.get(aChave);
			}
			return "Tamanho do campo decreto não permitido.";
		}
		if (aChave
				.equals("lyceum.ly_curso_decreto.cadastro.campo.coddecreto.nao.informado")) {
			if (!aChave.equals(MensagemLyceum.get(aChave))) {
				return MensagemLyceum.get(aChave);
			}
			return "Campo coddecreto não informado.";
		}
		if (aChave
				.equals("lyceum.ly_curso_decreto.cadastro.tamanho.campo.coddecreto.nao.permitido")) {
			if (!aChave.equals(MensagemLyceum.get(aChave))) {
				return MensagemLyceum.get(aChave);
			}
			return "Tamanho do campo coddecreto não permitido.";
		}
		if (aChave
				.equals("lyceum.ly_curso_decreto.cadastro.tamanho.campo.tipo_decreto.nao.permitido")) {
			if (!aChave.equals(MensagemLyceum.get(aChave))) {
				return MensagemLyceum.get(aChave);
			}
			return "Tamanho do campo tipo_decreto não permitido.";
		}
		if (aChave
				.equals("lyceum.ly_curso_decreto.cadastro.tamanho.campo.portaria_geral.nao.permitido")) {
			if (!aChave.equals(MensagemLyceum.get(aChave))) {
				return MensagemLyceum.get(aChave);
			}
			return "Tamanho do campo portaria_geral não permitido.";
		}
		if (aChave
				.equals("lyceum.ly_curso_decreto.cadastro.tamanho.campo.unidade_fis.nao.permitido")) {
			if (!aChave.equals(MensagemLyceum.get(aChave))) {
				return MensagemLyceum.get(aChave);
			}
			return "Tamanho do campo unidade_fis não permitido.";
		}
		// These two keys serve validarPrimaryKey: nao.cadastrado for remoção or alteração of a row
		// that is not found, ja.cadastrado for inserção of a key that already exists.
		if (aChave
				.equals("lyceum.ly_curso_decreto.cadastro.cursodecreto.nao.cadastrado")) {
			if (!aChave.equals(MensagemLyceum.get(aChave))) {
				return MensagemLyceum.get(aChave);
			}
			return "CursoDecreto não cadastrado.";
		}
		if (aChave
				.equals("lyceum.ly_curso_decreto.cadastro.cursodecreto.ja.cadastrado")) {
			if (!aChave.equals(MensagemLyceum.get(aChave))) {
				return MensagemLyceum.get(aChave);
			}
			return "CursoDecreto já cadastrado.";
		}
		// The four foreign-key keys are composed at run time from operacao.toString() in lower
		// case, so only the insercao and alteracao spellings have text here.
		if (aChave
				.equals("lyceum.ly_curso_decreto.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.cursodecreto")) {
			if (!aChave.equals(MensagemLyceum.get(aChave))) {
				return MensagemLyceum.get(aChave);
			}
			return "Inserção não permitida: não existe Curso associado a CursoDecreto.";
		}
		if (aChave
				.equals("lyceum.ly_curso_decreto.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.cursodecreto")) {
			if (!aChave.equals(MensagemLyceum.get(aChave))) {
				return MensagemLyceum.get(aChave);
			}
			return "Alteração não permitida: não existe Curso associado a CursoDecreto.";
		}
		if (aChave
				.equals("lyceum.ly_curso_decreto.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.cursodecreto")) {
			if (!aChave.equals(MensagemLyceum.get(aChave))) {
				return MensagemLyceum.get(aChave);
			}
			return "Inserção não permitida: não existe UnidadeFisica associado a CursoDecreto.";
		}
		if (aChave
				.equals("lyceum.ly_curso_decreto.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.cursodecreto")) {
			if (!aChave.equals(MensagemLyceum.get(aChave))) {
				return MensagemLyceum.get(aChave);
			}
			return "Alteração não permitida: não existe UnidadeFisica associado a CursoDecreto.";
		}

		// Any key not matched above, including a composed key for another operation, comes back
		// as-is.
		return aChave;
	}

	/**
	 * Checks the three required fields in the order curso, dt_ini, coddecreto, and throws on the
	 * first one that Validacoes.ehNullOuVazio flags, so at most one missing field is reported per
	 * call.
	 */
	protected void validarNull(Ly_curso_decreto entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_curso_decreto.cadastro.campo.curso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDt_ini())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_curso_decreto.cadastro.campo.dt_ini.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCoddecreto())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_curso_decreto.cadastro.campo.coddecreto.nao.informado"));
		}
	}

	/**
	 * Rejects text longer than the column size from getDefinicaoColunas, checking in column order
	 * and stopping at the first failure. Null values pass, and the date fields are not checked.
	 * Example: a 21-character curso throws the curso size message, while exactly 20 characters
	 * passes.
	 */
	protected void validarTamanhoCampos(Ly_curso_decreto entidade) {

		if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_curso_decreto.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if (entidade.getDecreto() != null
				&& entidade.getDecreto().length() > 3000) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_curso_decreto.cadastro.tamanho.campo.decreto.nao.permitido"));
		}
		if (entidade.getCoddecreto() != null
				&& entidade.getCoddecreto().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_curso_decreto.cadastro.tamanho.campo.coddecreto.nao.permitido"));
		}
		if (entidade.getTipo_decreto() != null
				&& entidade.getTipo_decreto().length() > 40) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_curso_decreto.cadastro.tamanho.campo.tipo_decreto.nao.permitido"));
		}
		if (entidade.getPortaria_geral() != null
				&& entidade.getPortaria_geral().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_curso_decreto.cadastro.tamanho.campo.portaria_geral.nao.permitido"));
		}
		if (entidade.getUnidade_fis() != null
				&& entidade.getUnidade_fis().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_curso_decreto.cadastro.tamanho.campo.unidade_fis.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check by operation: inserção checks only the new entity, remoção
	 * only the stored one, and alteração both, new first, so a bad new value is reported before
	 * any problem with the old one. Any other operation value passes unchecked. In each branch
	 * validarNull runs before validarTamanhoCampos, so a missing field is reported ahead of an
	 * oversize one.
	 */
	@Override
	protected void validarCampos(Ly_curso_decreto entidadeVelha,
			Ly_curso_decreto entidadeNova, OperacaoDAO operacao) {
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
	 * Looks the key up with getRepositorio().existePK. Remoção fails when the old PK is null or
	 * not found. Alteração checks the new entity's PK and fails only when it is non-null and not
	 * found, so a null PK passes. Inserção fails only when a non-null PK already exists.
	 */
	@Override
	protected void validarPrimaryKey(Ly_curso_decreto entidadeVelha,
			Ly_curso_decreto entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(),
							Ly_curso_decreto.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_curso_decreto.cadastro.cursodecreto.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(),
							Ly_curso_decreto.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_curso_decreto.cadastro.cursodecreto.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null
					&& getRepositorio().existePK(entidadeNova.getPK(),
							Ly_curso_decreto.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_curso_decreto.cadastro.cursodecreto.ja.cadastrado"));
			}
		}
	}
	/**
	 * Confirms that the new curso exists in LY_CURSO, for inserção and alteração only; remoção
	 * returns without a query. On alteração entidadeVelha must be non-null, because its curso is
	 * compared with the new one.
	 */
	protected void validarForeignKeyFkLyCursoDecretoLyCurso(
			Ly_curso_decreto entidadeVelha, Ly_curso_decreto entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {
			// A null curso is not rejected here; only validarNull reports it.
			if (entidadeNova.getCurso() == null) {
				return;
			}
			// an unchanged curso needs no new lookup
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getCurso().equals(
							entidadeVelha.getCurso())) {
				return;
			}
			// The :curso placeholder must match the "curso" map key put below; existeRegistroSql
			// returns false when no LY_CURSO row has that code.
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
			Map<String, Object> filtros = new HashMap<String, Object>();
			filtros.put("curso", entidadeNova.getCurso());
			if (!getRepositorio()
					.existeRegistroSql(query.toString(), filtros)) {
				// Example: for an operation whose toString is "ALTERACAO", the key becomes
				// lyceum.ly_curso_decreto.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.cursodecreto,
				// which getErrorMessage maps to "Alteração não permitida: não existe Curso
				// associado a CursoDecreto.".
				throw new LyceumException(
						getErrorMessage("lyceum.ly_curso_decreto.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.curso.associado.a.cursodecreto"));
			}
		}
	}
	/**
	 * Same pattern as the curso check, applied to unidade_fis against LY_UNIDADE_FISICA. Because
	 * unidade_fis is not required, a null value skips the lookup instead of failing.
	 */
	protected void validarForeignKeyFkLyCursoDecrUnidfis(
			Ly_curso_decreto entidadeVelha, Ly_curso_decreto entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getUnidade_fis() == null) {
				return;
			}
			// an unchanged unidade_fis needs no new lookup
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getUnidade_fis().equals(
							entidadeVelha.getUnidade_fis())) {
				return;
			}
			// The :unidade_fis placeholder must match the "unidade_fis" map key put on the next
			// lines.
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fis ";
			Map<String, Object> filtros = new HashMap<String, Object>();
			filtros.put("unidade_fis", entidadeNova.getUnidade_fis());
			if (!getRepositorio()
					.existeRegistroSql(query.toString(), filtros)) {
				// The composed key resolves through getErrorMessage to the UnidadeFisica message
				// for inserção or alteração, and to the raw key for any other operation name.
				throw new LyceumException(
						getErrorMessage("lyceum.ly_curso_decreto.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.unidadefisica.associado.a.cursodecreto"));
			}
		}
	}

	/**
	 * Runs the curso check before the unidade_fis check; the first missing reference throws, so
	 * the second lookup is not made.
	 */
	@Override
	protected void validarForeignKey(Ly_curso_decreto entidadeVelha,
			Ly_curso_decreto entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyCursoDecretoLyCurso(entidadeVelha, entidadeNova,
				operacao);
		validarForeignKeyFkLyCursoDecrUnidfis(entidadeVelha, entidadeNova,
				operacao);
	}

	/**
	 * Calls the pre-insert procedure if existeEP finds it, and otherwise returns null, which
	 * differs from the "" that erro starts with. Parameter 1 is the error output, sent in as null.
	 * Parameters 2 to 10 are the columns, each registered as in/out. After execute every column is
	 * copied back into entidade, so the procedure can rewrite values, and a column it returns as
	 * null overwrites the entity's value with null.
	 */
	@Override
	protected String executePrI(Ly_curso_decreto entidade) {
		if (!existeEP("a_APrI_LY_CURSO_DECRETO"))
			return null;
		// The connection belongs to the repository; the try-with-resources block closes only the
		// statement.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_CURSO_DECRETO(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			// Each java.util.Date is converted to java.sql.Timestamp through getTime(). A null date
			// is passed as null.
			stmt.setTimestamp(3, entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade
					.getDt_ini().getTime()) : null);
			stmt.setTimestamp(4, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade
					.getDt_fim().getTime()) : null);
			stmt.setString(5, entidade.getDecreto());
			stmt.setString(6, entidade.getCoddecreto());
			stmt.setTimestamp(7, entidade.getDt_dou() != null ? new java.sql.Timestamp(entidade
					.getDt_dou().getTime()) : null);
			stmt.setString(8, entidade.getTipo_decreto());
			stmt.setString(9, entidade.getPortaria_geral());
			stmt.setString(10, entidade.getUnidade_fis());
			// Each output registration must use the same index and SQL type as its binding above:
			// VARCHAR for text, TIMESTAMP for dates.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.TIMESTAMP);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.TIMESTAMP);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.execute();
			// Parameter 1 holds whatever error text the procedure set, possibly null, and is
			// returned as the method's result.
			erro = stmt.getString(1);
			entidade.setCurso(stmt.getString(2));
			// getTimestamp yields a java.sql.Timestamp, a java.util.Date subtype, so the entity
			// now holds the Timestamp object rather than the caller's original date.
			entidade.setDt_ini(stmt.getTimestamp(3));
			entidade.setDt_fim(stmt.getTimestamp(4));
			entidade.setDecreto(stmt.getString(5));
			entidade.setCoddecreto(stmt.getString(6));
			entidade.setDt_dou(stmt.getTimestamp(7));
			entidade.setTipo_decreto(stmt.getString(8));
			entidade.setPortaria_geral(stmt.getString(9));
			entidade.setUnidade_fis(stmt.getString(10));
			return erro;
		} catch (SQLException e) {
			// Both branches throw TechneApplicationException with the driver's message, so callers
			// get the same exception type whatever the error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Post-insert counterpart with the same existeEP guard and the same ten bindings. Only
	 * parameter 1 is registered as output, so entidade is left unchanged and only the error text
	 * is returned.
	 */
	@Override
	protected String executePoI(Ly_curso_decreto entidade) {
		if (!existeEP("a_APoI_LY_CURSO_DECRETO"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_CURSO_DECRETO(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setTimestamp(3, entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade
					.getDt_ini().getTime()) : null);
			stmt.setTimestamp(4, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade
					.getDt_fim().getTime()) : null);
			stmt.setString(5, entidade.getDecreto());
			stmt.setString(6, entidade.getCoddecreto());
			stmt.setTimestamp(7, entidade.getDt_dou() != null ? new java.sql.Timestamp(entidade
					.getDt_dou().getTime()) : null);
			stmt.setString(8, entidade.getTipo_decreto());
			stmt.setString(9, entidade.getPortaria_geral());
			stmt.setString(10, entidade.getUnidade_fis());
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
	 * Pre-update call. Only parameter 1 and the new values, 11 to 19, are registered as outputs.
	 * The stored values, 2 to 10, are input only, so entidadeVelha is not modified, while
	 * entidadeNova receives what the procedure returns.
	 */
	@Override
	protected String executePrU(Ly_curso_decreto entidadeNova,
			Ly_curso_decreto entidadeVelha) {
		if (!existeEP("a_APrU_LY_CURSO_DECRETO"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_CURSO_DECRETO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// There are 19 parameters: 1 is erro, 2 to 10 are the stored (old) values, and 11 to
			// 19 are the new values in the same column order.
			// Note the argument order of this method: entidadeNova comes first, while the call
			// binds entidadeVelha before entidadeNova.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setTimestamp(3,
					entidadeVelha.getDt_ini() != null ? new java.sql.Timestamp(entidadeVelha
							.getDt_ini().getTime()) : null);
			stmt.setTimestamp(4,
					entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha
							.getDt_fim().getTime()) : null);
			stmt.setString(5, entidadeVelha.getDecreto());
			stmt.setString(6, entidadeVelha.getCoddecreto());
			stmt.setTimestamp(7,
					entidadeVelha.getDt_dou() != null ? new java.sql.Timestamp(entidadeVelha
							.getDt_dou().getTime()) : null);
			stmt.setString(8, entidadeVelha.getTipo_decreto());
			stmt.setString(9, entidadeVelha.getPortaria_geral());
			stmt.setString(10, entidadeVelha.getUnidade_fis());
			stmt.setString(11, entidadeNova.getCurso());
			stmt.setTimestamp(12, entidadeNova.getDt_ini() != null ? new java.sql.Timestamp(
					entidadeNova.getDt_ini().getTime()) : null);
			stmt.setTimestamp(13, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(
					entidadeNova.getDt_fim().getTime()) : null);
			stmt.setString(14, entidadeNova.getDecreto());
			stmt.setString(15, entidadeNova.getCoddecreto());
			stmt.setTimestamp(16, entidadeNova.getDt_dou() != null ? new java.sql.Timestamp(
					entidadeNova.getDt_dou().getTime()) : null);
			stmt.setString(17, entidadeNova.getTipo_decreto());
			stmt.setString(18, entidadeNova.getPortaria_geral());
			stmt.setString(19, entidadeNova.getUnidade_fis());
			// Registering 11 to 19 as outputs with the same types as their bindings lets the
			// procedure return replacement values for the new row.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.TIMESTAMP);
			stmt.registerOutParameter(13, Types.TIMESTAMP);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.TIMESTAMP);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Reading back overwrites every field of entidadeNova, including with null any value
			// the procedure returns as null.
			entidadeNova.setCurso(stmt.getString(11));
			entidadeNova.setDt_ini(stmt.getTimestamp(12));
			entidadeNova.setDt_fim(stmt.getTimestamp(13));
			entidadeNova.setDecreto(stmt.getString(14));
			entidadeNova.setCoddecreto(stmt.getString(15));
			entidadeNova.setDt_dou(stmt.getTimestamp(16));
			entidadeNova.setTipo_decreto(stmt.getString(17));
			entidadeNova.setPortaria_geral(stmt.getString(18));
			entidadeNova.setUnidade_fis(stmt.getString(19));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Post-update counterpart: it binds the same 19 values as executePrU but reads back only the
	 * error text, so neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_curso_decreto entidadeNova,
			Ly_curso_decreto entidadeVelha) {
		if (!existeEP("a_APoU_LY_CURSO_DECRETO"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_CURSO_DECRETO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setTimestamp(3,
					entidadeVelha.getDt_ini() != null ? new java.sql.Timestamp(entidadeVelha
							.getDt_ini().getTime()) : null);
			stmt.setTimestamp(4,
					entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha
							.getDt_fim().getTime()) : null);
			stmt.setString(5, entidadeVelha.getDecreto());
			stmt.setString(6, entidadeVelha.getCoddecreto());
			stmt.setTimestamp(7,
					entidadeVelha.getDt_dou() != null ? new java.sql.Timestamp(entidadeVelha
							.getDt_dou().getTime()) : null);
			stmt.setString(8, entidadeVelha.getTipo_decreto());
			stmt.setString(9, entidadeVelha.getPortaria_geral());
			stmt.setString(10, entidadeVelha.getUnidade_fis());
			stmt.setString(11, entidadeNova.getCurso());
			stmt.setTimestamp(12, entidadeNova.getDt_ini() != null ? new java.sql.Timestamp(
					entidadeNova.getDt_ini().getTime()) : null);
			stmt.setTimestamp(13, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(
					entidadeNova.getDt_fim().getTime()) : null);
			stmt.setString(14, entidadeNova.getDecreto());
			stmt.setString(15, entidadeNova.getCoddecreto());
			stmt.setTimestamp(16, entidadeNova.getDt_dou() != null ? new java.sql.Timestamp(
					entidadeNova.getDt_dou().getTime()) : null);
			stmt.setString(17, entidadeNova.getTipo_decreto());
			stmt.setString(18, entidadeNova.getPortaria_geral());
			stmt.setString(19, entidadeNova.getUnidade_fis());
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
	 * Pre-delete call. It binds the row exactly as executePrI does and copies every output back
	 * into entidade, so the procedure's returned values replace the entity's.
	 */
	@Override
	protected String executePrD(Ly_curso_decreto entidade) {
		if (!existeEP("a_APrD_LY_CURSO_DECRETO"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_CURSO_DECRETO(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setTimestamp(3, entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade
					.getDt_ini().getTime()) : null);
			stmt.setTimestamp(4, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade
					.getDt_fim().getTime()) : null);
			stmt.setString(5, entidade.getDecreto());
			stmt.setString(6, entidade.getCoddecreto());
			stmt.setTimestamp(7, entidade.getDt_dou() != null ? new java.sql.Timestamp(entidade
					.getDt_dou().getTime()) : null);
			stmt.setString(8, entidade.getTipo_decreto());
			stmt.setString(9, entidade.getPortaria_geral());
			stmt.setString(10, entidade.getUnidade_fis());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.TIMESTAMP);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.TIMESTAMP);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setCurso(stmt.getString(2));
			entidade.setDt_ini(stmt.getTimestamp(3));
			entidade.setDt_fim(stmt.getTimestamp(4));
			entidade.setDecreto(stmt.getString(5));
			entidade.setCoddecreto(stmt.getString(6));
			entidade.setDt_dou(stmt.getTimestamp(7));
			entidade.setTipo_decreto(stmt.getString(8));
			entidade.setPortaria_geral(stmt.getString(9));
			entidade.setUnidade_fis(stmt.getString(10));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Post-delete counterpart: only parameter 1 is read back, and entidade is not modified.
	 */
	@Override
	protected String executePoD(Ly_curso_decreto entidade) {
		if (!existeEP("a_APoD_LY_CURSO_DECRETO"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_CURSO_DECRETO(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setTimestamp(3, entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade
					.getDt_ini().getTime()) : null);
			stmt.setTimestamp(4, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade
					.getDt_fim().getTime()) : null);
			stmt.setString(5, entidade.getDecreto());
			stmt.setString(6, entidade.getCoddecreto());
			stmt.setTimestamp(7, entidade.getDt_dou() != null ? new java.sql.Timestamp(entidade
					.getDt_dou().getTime()) : null);
			stmt.setString(8, entidade.getTipo_decreto());
			stmt.setString(9, entidade.getPortaria_geral());
			stmt.setString(10, entidade.getUnidade_fis());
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
