/*
 * Checks and writes rows of the LY_PLANO_ESTUDO table, where each row links an ano, a periodo and
 * an aluno to optional horas_aula, creditos and qtde_discip values. The ServicoDAO validation
 * hooks run in layers: validarCampos runs the required-field and size checks, validarPrimaryKey
 * asks the repository whether the key exists, and validarForeignKey queries LY_ALUNO and
 * LY_PERIODO_LETIVO. Six procedure hooks each call a matching a_AP*_LY_PLANO_ESTUDO stored
 * procedure, but only when it exists. Three of them copy the procedure's outputs back into the
 * entity. Failed checks throw LyceumException with text resolved by getErrorMessage, and SQL
 * failures are rethrown as TechneApplicationException.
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
import techne.lyceum.nucleo.tabela.Ly_plano_estudo;

/**
 * Abstract ServicoDAO base for Ly_plano_estudo that supplies column metadata, message texts,
 * validation rules and stored-procedure calls; subclasses inherit all of them and can override any
 * hook.
 */
@SuppressWarnings("unused")
public abstract class ServicoPlanoEstudoDAOBase extends ServicoDAO<Ly_plano_estudo> {

	public String getTabela() {
		return "LY_PLANO_ESTUDO";
	}

	/**
	 * Builds a fresh list on every call, one DataMap per column with nomeColuna, tipoColuna and
	 * tamanhoColuna. Each size equals the limit validarTamanhoCampos enforces (ANO 4, PERIODO 2,
	 * ALUNO 20, HORAS_AULA 3, CREDITOS 10, QTDE_DISCIP 3), so changing one without the other lets
	 * them drift apart.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap coluna;

		coluna = new DataMap();
		coluna.put("nomeColuna", "ANO");
		coluna.put("tipoColuna", "T_ANO");
		coluna.put("tamanhoColuna", 4);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "PERIODO");
		coluna.put("tipoColuna", "T_SEMESTRE2");
		coluna.put("tamanhoColuna", 2);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "ALUNO");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "HORAS_AULA");
		coluna.put("tipoColuna", "T_NUMERO_PEQUENO");
		coluna.put("tamanhoColuna", 3);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "CREDITOS");
		coluna.put("tipoColuna", "T_DECIMAL_MEDIO");
		coluna.put("tamanhoColuna", 10);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "QTDE_DISCIP");
		coluna.put("tipoColuna", "T_NUMERO_PEQUENO");
		coluna.put("tamanhoColuna", 3);
		listaColunas.add(coluna);

		return listaColunas;
	}

	/**
	 * Resolves a message key by exact string match against a fixed set of keys. A null key throws
	 * NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_plano_estudo.cadastro.campo.ano.nao.informado")) {
			// The lookup result wins only when it differs from the key itself; when MensagemLyceum
			// hands back the key unchanged, the built-in Portuguese text below is returned
			// instead.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo ano não informado.";
		}
		if (chave.equals("lyceum.ly_plano_estudo.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ano não permitido.";
		}
		if (chave.equals("lyceum.ly_plano_estudo.cadastro.campo.periodo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo periodo não informado.";
		}
		if (chave.equals("lyceum.ly_plano_estudo.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo periodo não permitido.";
		}
		if (chave.equals("lyceum.ly_plano_estudo.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aluno não informado.";
		}
		if (chave.equals("lyceum.ly_plano_estudo.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno não permitido.";
		}
		if (chave.equals("lyceum.ly_plano_estudo.cadastro.tamanho.campo.horas_aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo horas_aula não permitido.";
		}
		if (chave.equals("lyceum.ly_plano_estudo.cadastro.tamanho.campo.creditos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo creditos não permitido.";
		}
		if (chave.equals("lyceum.ly_plano_estudo.cadastro.precisao.campo.creditos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo creditos não permitido.";
		}
		if (chave.equals("lyceum.ly_plano_estudo.cadastro.tamanho.campo.qtde_discip.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo qtde_discip não permitido.";
		}
		if (chave.equals("lyceum.ly_plano_estudo.cadastro.planoestudo.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "PlanoEstudo não cadastrado.";
		}
		if (chave.equals("lyceum.ly_plano_estudo.cadastro.planoestudo.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "PlanoEstudo já cadastrado.";
		}
		if (chave
				.equals("lyceum.ly_plano_estudo.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.planoestudo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Aluno associado a PlanoEstudo.";
		}
		if (chave
				.equals("lyceum.ly_plano_estudo.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.planoestudo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Aluno associado a PlanoEstudo.";
		}
		if (chave
				.equals("lyceum.ly_plano_estudo.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.planoestudo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe PeriodoLetivo associado a PlanoEstudo.";
		}
		if (chave
				.equals("lyceum.ly_plano_estudo.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.planoestudo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe PeriodoLetivo associado a PlanoEstudo.";
		}

		// Keys outside the fixed set come back unchanged, so a misspelt key shows up as raw key
		// text rather than failing.
		return chave;
	}

	// Validações

	protected void validarNull(Ly_plano_estudo entidade, boolean validaIdentity) {

		// Only ano, periodo and aluno are treated as required, and they are checked in that order,
		// so the first missing field is the one reported; the other three columns may be null.
		if ((Validacoes.ehNullOuVazio(entidade.getAno()))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_estudo.cadastro.campo.ano.nao.informado"));
		}
		if ((Validacoes.ehNullOuVazio(entidade.getPeriodo()))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_estudo.cadastro.campo.periodo.nao.informado"));
		}
		if ((Validacoes.ehNullOuVazio(entidade.getAluno()))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_estudo.cadastro.campo.aluno.nao.informado"));
		}
	}

	/**
	 * Limits are compared against the length of each value's decimal text, so a minus sign counts
	 * as a character: ano 2024 passes with length 4, while 10000 or -1000 fail with length 5.
	 */
	protected void validarTamanhoCampos(Ly_plano_estudo entidade) {

		if ((entidade.getAno() != null) && (entidade.getAno().toString().length() > 4)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_estudo.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if ((entidade.getPeriodo() != null) && (entidade.getPeriodo().toString().length() > 2)) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_estudo.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		// aluno is measured in Java chars, so 20 characters pass and the 21st fails.
		if ((entidade.getAluno() != null) && (entidade.getAluno().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_estudo.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if ((entidade.getHoras_aula() != null) && (entidade.getHoras_aula().toString().length() > 3)) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_estudo.cadastro.tamanho.campo.horas_aula.nao.permitido"));
		}

		// creditos uses digit precision rather than text length, so the decimal point and trailing
		// zeros do not count against the limit of 10.
		BigDecimal number;
		number = entidade.getCreditos();
		if (!(Validacoes.ehNullOuVazio(number))) {
			// Rounding to two places first means extra fraction digits cannot cause a failure:
			// 12345678.905 becomes 12345678.91 with precision 10 and passes, while 1234567890.5
			// becomes 1234567890.50, keeps precision 11 after stripping and fails.
			number = number.setScale(2, RoundingMode.HALF_UP);
			// Stripping turns 100.00 into 1E+2 with precision 1, so trailing zeros never push a
			// value over the limit.
			number = number.stripTrailingZeros();
			if ((number != null) && (number.precision() > 10)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_plano_estudo.cadastro.tamanho.campo.creditos.nao.permitido"));
			}
		}

		if ((entidade.getQtde_discip() != null) && (entidade.getQtde_discip().toString().length() > 3)) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_estudo.cadastro.tamanho.campo.qtde_discip.nao.permitido"));
		}
	}

	/**
	 * Picks which entity to check from the operation. A removal checks only the stored row, and an
	 * insertion checks only the incoming one. Any other operation value skips field checks
	 * entirely.
	 */
	@Override
	protected void validarCampos(Ly_plano_estudo entidadeVelha, Ly_plano_estudo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// An update checks the new values first and then the old ones, so an invalid new row
			// is reported before any problem with the stored row.
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Asks the repository whether the entity's primary key already exists, with a different rule
	 * per operation.
	 */
	@Override
	protected void validarPrimaryKey(Ly_plano_estudo entidadeVelha, Ly_plano_estudo entidadeNova, OperacaoDAO operacao) {

		/*
		 * Regra 1: Verificar se uma primary key existe
		 */
		if (operacao == OperacaoDAO.REMOCAO) {
			// A removal needs a non-null key that is present; a null key is reported as not
			// registered without querying.
			if ((entidadeVelha.getPK() == null)
					|| (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_plano_estudo.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_estudo.cadastro.planoestudo.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For an update, a null new key passes this check; only a non-null key that is absent
			// fails.
			if (((entidadeNova.getPK() != null)
					&& (!getRepositorio().existePK(entidadeNova.getPK(), Ly_plano_estudo.class)))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_estudo.cadastro.planoestudo.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// An insertion fails only when a non-null key is already present; a null key is left
			// to whatever the repository does later.
			if (entidadeNova.getPK() != null) {
				if (getRepositorio().existePK(entidadeNova.getPK(), Ly_plano_estudo.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_plano_estudo.cadastro.planoestudo.ja.cadastrado"));
				}
			}
		}
	}

	// Foreign Keys
	protected void validarForeignKeyFkLyPlanoEstudoLyAluno(Ly_plano_estudo entidadeVelha, Ly_plano_estudo entidadeNova,
			OperacaoDAO operacao) {

		/*
		 * Regra 1: Não permitir inserção ou alteração de PlanoEstudo com Aluno inexistente.
		 */

		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// A null aluno skips the reference check here; on insert or update validarNull rejects
			// it anyway when validarCampos runs.
			if (entidadeNova.getAluno() == null) {
				return;
			}
			// On update, an unchanged aluno skips the query, since the stored row already refers
			// to it; a null old aluno counts as changed and is queried.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getAluno().equals(entidadeVelha.getAluno()))) {
				return;
			}
			// The query only tests existence, and the aluno value is bound as the named parameter
			// :aluno rather than concatenated into the SQL.
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_ALUNO WHERE ");
			query.append(" LY_ALUNO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("aluno", entidadeNova.getAluno());

			// The message key is built from the lowercased operation text, so it matches a
			// getErrorMessage entry only when that text is insercao or alteracao; otherwise the
			// raw key becomes the exception message.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_plano_estudo.cadastro.").append(operacao.toString().toLowerCase())
								.append(".nao.permitida.nao.existe.aluno.associado.a.planoestudo").toString()));
			}
		}

	}

	/**
	 * Checks that the composite (ano, periodo) pair names an existing LY_PERIODO_LETIVO row on
	 * insert or update, with the same skip rules as the aluno check.
	 */
	protected void validarForeignKeyFkLyPlanoEstudoLyPeriodoLetivo(Ly_plano_estudo entidadeVelha,
			Ly_plano_estudo entidadeNova, OperacaoDAO operacao) {

		/*
		 * Regra 1: Não permitir inserção ou alteração de PlanoEstudo com PeriodoLetivo inexistente.
		 */

		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// Either half of the composite key being null skips the check, because a partial key
			// cannot be looked up.
			if (entidadeNova.getAno() == null) {
				return;
			}
			if (entidadeNova.getPeriodo() == null) {
				return;
			}
			// On update the query is skipped only when both ano and periodo are unchanged;
			// changing either one triggers it.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getAno().equals(entidadeVelha.getAno()))
					&& (entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()))) {
				return;
			}
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE ");
			query.append(" LY_PERIODO_LETIVO.ANO = :ano ");
			query.append(" AND ");
			query.append(" LY_PERIODO_LETIVO.PERIODO = :periodo ");

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("ano", entidadeNova.getAno());
			params.put("periodo", entidadeNova.getPeriodo());

			// Both values are bound by name, and the error key is built from the operation text in
			// the same way as for aluno.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_plano_estudo.cadastro.").append(operacao.toString().toLowerCase())
								.append(".nao.permitida.nao.existe.periodoletivo.associado.a.planoestudo").toString()));
			}
		}

	}

	/**
	 * Runs the aluno check before the periodo check, so when both references are missing, the
	 * aluno error is the one thrown.
	 */
	@Override
	protected void validarForeignKey(Ly_plano_estudo entidadeVelha, Ly_plano_estudo entidadeNova, OperacaoDAO operacao) {

		this.validarForeignKeyFkLyPlanoEstudoLyAluno(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyPlanoEstudoLyPeriodoLetivo(entidadeVelha, entidadeNova, operacao);
	}

	// Procedimentos Armazenados

	@SuppressWarnings("deprecation")
	@Override
	protected String executePrI(Ly_plano_estudo entidade) {

		// A missing procedure makes this hook a no-op that returns null and leaves the entity
		// untouched.
		if (!existeEP("a_APrI_LY_PLANO_ESTUDO")) {
			return null;
		}

		// Only the statement is managed by the try-with-resources; the connection belongs to the
		// repository and is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Parameter 1 carries the procedure's error text and parameters 2 to 7 carry the row's
		// columns in table order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PLANO_ESTUDO(?,?,?,?,?,?,?)}")) {
			// The error slot is sent as null and registered as VARCHAR output, so the procedure
			// can write a message into it.
			stmt.setString(1, null);
			// Integer columns are narrowed to short (or byte for periodo) and wrapped in
			// BigDecimal to match the NUMERIC output type registered below.
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal((short) (entidade.getAno() + 0)) : null);
			stmt.setBigDecimal(3,
					entidade.getPeriodo() != null ? new BigDecimal((byte) (entidade.getPeriodo() + 0)) : null);
			stmt.setString(4, entidade.getAluno());
			stmt.setBigDecimal(5,
					entidade.getHoras_aula() != null ? new BigDecimal((short) (entidade.getHoras_aula() + 0)) : null);
			stmt.setBigDecimal(6, entidade.getCreditos());
			stmt.setBigDecimal(7, entidade.getQtde_discip() != null
					? new BigDecimal((short) (entidade.getQtde_discip() + 0)) : null);
			// Registering parameters 2 to 7 as outputs as well makes them in/out, which lets the
			// procedure return changed column values.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// The procedure may rewrite every field, so the entity is overwritten before the
			// insert. getShort and getByte return 0 for a SQL NULL ano or periodo; horas_aula and
			// qtde_discip keep null.
			entidade.setAno(stmt.getShort(2));
			entidade.setPeriodo(stmt.getByte(3));
			entidade.setAluno(stmt.getString(4));
			entidade.setHoras_aula(stmt.getObject(5) == null ? null : stmt.getShort(5));
			entidade.setCreditos(stmt.getBigDecimal(6));
			entidade.setQtde_discip(stmt.getObject(7) == null ? null : stmt.getShort(7));
			return erro;
		} catch (SQLException e) {
			// Either branch wraps only the driver message in TechneApplicationException, so the
			// SQLException's cause and error code are not carried along.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected String executePoI(Ly_plano_estudo entidade) {

		if (!existeEP("a_APoI_LY_PLANO_ESTUDO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Unlike the insert hook above, only the error slot is registered as output, so the
		// procedure cannot change the entity and its fields stay as passed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PLANO_ESTUDO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal((short) (entidade.getAno() + 0)) : null);
			stmt.setBigDecimal(3,
					entidade.getPeriodo() != null ? new BigDecimal((byte) (entidade.getPeriodo() + 0)) : null);
			stmt.setString(4, entidade.getAluno());
			stmt.setBigDecimal(5,
					entidade.getHoras_aula() != null ? new BigDecimal((short) (entidade.getHoras_aula() + 0)) : null);
			stmt.setBigDecimal(6, entidade.getCreditos());
			stmt.setBigDecimal(7, entidade.getQtde_discip() != null
					? new BigDecimal((short) (entidade.getQtde_discip() + 0)) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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

	@SuppressWarnings("deprecation")
	@Override
	protected String executePrU(Ly_plano_estudo entidadeNova, Ly_plano_estudo entidadeVelha) {

		if (!existeEP("a_APrU_LY_PLANO_ESTUDO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Takes 13 parameters: the error slot, then the stored row's six columns in slots 2 to 7,
		// then the new row's six columns in slots 8 to 13.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PLANO_ESTUDO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Old values are bound as input only, so the procedure can read what is being replaced
			// but cannot change entidadeVelha.
			stmt.setBigDecimal(2,
					entidadeVelha.getAno() != null ? new BigDecimal((short) (entidadeVelha.getAno() + 0)) : null);
			stmt.setBigDecimal(3,
					entidadeVelha.getPeriodo() != null ? new BigDecimal((byte) (entidadeVelha.getPeriodo() + 0)) : null);
			stmt.setString(4, entidadeVelha.getAluno());
			stmt.setBigDecimal(5, entidadeVelha.getHoras_aula() != null
					? new BigDecimal((short) (entidadeVelha.getHoras_aula() + 0)) : null);
			stmt.setBigDecimal(6, entidadeVelha.getCreditos());
			stmt.setBigDecimal(7, entidadeVelha.getQtde_discip() != null
					? new BigDecimal((short) (entidadeVelha.getQtde_discip() + 0)) : null);
			stmt.setBigDecimal(8, entidadeNova.getAno() != null ? new BigDecimal((short) (entidadeNova.getAno() + 0)) : null);
			stmt.setBigDecimal(9,
					entidadeNova.getPeriodo() != null ? new BigDecimal((byte) (entidadeNova.getPeriodo() + 0)) : null);
			stmt.setString(10, entidadeNova.getAluno());
			stmt.setBigDecimal(11, entidadeNova.getHoras_aula() != null
					? new BigDecimal((short) (entidadeNova.getHoras_aula() + 0)) : null);
			stmt.setBigDecimal(12, entidadeNova.getCreditos());
			stmt.setBigDecimal(13, entidadeNova.getQtde_discip() != null
					? new BigDecimal((short) (entidadeNova.getQtde_discip() + 0)) : null);
			// Only the error slot and the new-row slots 8 to 13 are registered as outputs, which
			// defines what the procedure may hand back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// Only entidadeNova is rewritten from the outputs, with the same null handling as the
			// insert hook; entidadeVelha keeps its values.
			entidadeNova.setAno(stmt.getShort(8));
			entidadeNova.setPeriodo(stmt.getByte(9));
			entidadeNova.setAluno(stmt.getString(10));
			entidadeNova.setHoras_aula(stmt.getObject(11) == null ? null : stmt.getShort(11));
			entidadeNova.setCreditos(stmt.getBigDecimal(12));
			entidadeNova.setQtde_discip(stmt.getObject(13) == null ? null : stmt.getShort(13));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected String executePoU(Ly_plano_estudo entidadeNova, Ly_plano_estudo entidadeVelha) {

		if (!existeEP("a_APoU_LY_PLANO_ESTUDO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Binds old and new values the same way as executePrU, but registers only the error slot
		// as output, so neither entity is modified.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PLANO_ESTUDO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidadeVelha.getAno() != null ? new BigDecimal((short) (entidadeVelha.getAno() + 0)) : null);
			stmt.setBigDecimal(3,
					entidadeVelha.getPeriodo() != null ? new BigDecimal((byte) (entidadeVelha.getPeriodo() + 0)) : null);
			stmt.setString(4, entidadeVelha.getAluno());
			stmt.setBigDecimal(5, entidadeVelha.getHoras_aula() != null
					? new BigDecimal((short) (entidadeVelha.getHoras_aula() + 0)) : null);
			stmt.setBigDecimal(6, entidadeVelha.getCreditos());
			stmt.setBigDecimal(7, entidadeVelha.getQtde_discip() != null
					? new BigDecimal((short) (entidadeVelha.getQtde_discip() + 0)) : null);
			stmt.setBigDecimal(8, entidadeNova.getAno() != null ? new BigDecimal((short) (entidadeNova.getAno() + 0)) : null);
			stmt.setBigDecimal(9,
					entidadeNova.getPeriodo() != null ? new BigDecimal((byte) (entidadeNova.getPeriodo() + 0)) : null);
			stmt.setString(10, entidadeNova.getAluno());
			stmt.setBigDecimal(11, entidadeNova.getHoras_aula() != null
					? new BigDecimal((short) (entidadeNova.getHoras_aula() + 0)) : null);
			stmt.setBigDecimal(12, entidadeNova.getCreditos());
			stmt.setBigDecimal(13, entidadeNova.getQtde_discip() != null
					? new BigDecimal((short) (entidadeNova.getQtde_discip() + 0)) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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

	@SuppressWarnings("deprecation")
	@Override
	protected String executePrD(Ly_plano_estudo entidade) {

		if (!existeEP("a_APrD_LY_PLANO_ESTUDO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same seven-slot layout as executePrI, with every column registered as in/out.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PLANO_ESTUDO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal((short) (entidade.getAno() + 0)) : null);
			stmt.setBigDecimal(3,
					entidade.getPeriodo() != null ? new BigDecimal((byte) (entidade.getPeriodo() + 0)) : null);
			stmt.setString(4, entidade.getAluno());
			stmt.setBigDecimal(5,
					entidade.getHoras_aula() != null ? new BigDecimal((short) (entidade.getHoras_aula() + 0)) : null);
			stmt.setBigDecimal(6, entidade.getCreditos());
			stmt.setBigDecimal(7, entidade.getQtde_discip() != null
					? new BigDecimal((short) (entidade.getQtde_discip() + 0)) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// The entity is overwritten from the outputs just as in the insert hook, so later
			// steps see the procedure's values rather than the caller's.
			entidade.setAno(stmt.getShort(2));
			entidade.setPeriodo(stmt.getByte(3));
			entidade.setAluno(stmt.getString(4));
			entidade.setHoras_aula(stmt.getObject(5) == null ? null : stmt.getShort(5));
			entidade.setCreditos(stmt.getBigDecimal(6));
			entidade.setQtde_discip(stmt.getObject(7) == null ? null : stmt.getShort(7));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected String executePoD(Ly_plano_estudo entidade) {

		if (!existeEP("a_APoD_LY_PLANO_ESTUDO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Registers only the error slot as output, so the entity passed in is returned to the
		// caller unchanged.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PLANO_ESTUDO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal((short) (entidade.getAno() + 0)) : null);
			stmt.setBigDecimal(3,
					entidade.getPeriodo() != null ? new BigDecimal((byte) (entidade.getPeriodo() + 0)) : null);
			stmt.setString(4, entidade.getAluno());
			stmt.setBigDecimal(5,
					entidade.getHoras_aula() != null ? new BigDecimal((short) (entidade.getHoras_aula() + 0)) : null);
			stmt.setBigDecimal(6, entidade.getCreditos());
			stmt.setBigDecimal(7, entidade.getQtde_discip() != null
					? new BigDecimal((short) (entidade.getQtde_discip() + 0)) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
