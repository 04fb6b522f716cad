/*
 * Validates and persists rows of LY_PARAM_CONFIGURACAO as a typed ServicoDAO, describing the
 * table's five columns and hooking optional stored procedures into insert, update and delete.
 * validarCampos checks required fields and sizes, validarPrimaryKey checks key existence against
 * the repository, and validarForeignKey requires the key to exist in LY_CONFIGURACAO. Each failure
 * throws a LyceumException whose text comes from getErrorMessage. The PrI, PrU and PrD hooks let
 * the database rewrite the entity through output parameters, while PoI, PoU and PoD only return
 * the procedure's error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_param_configuracao;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still leaves open; this base holds
 * only the table-specific metadata, checks and procedure calls.
 */
public abstract class ServicoParamConfiguracaoDAOBase extends
		ServicoDAO<Ly_param_configuracao> {


	/* get nome da tabela */
	public String getTabela() {
		return "LY_PARAM_CONFIGURACAO";
	}

	/**
	 * Returns a new list on each call, in table column order; the sizes 10, 255, 2000 and 38 are
	 * the same limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap coluna;
		coluna = new DataMap();
		coluna.put("nomeColuna", "CHAVE");
		coluna.put("tipoColuna", "T_NUMERO");
		coluna.put("tamanhoColuna", 10);
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "NOME");
		coluna.put("tipoColuna", "T_ALFA_HUGE");
		coluna.put("tamanhoColuna", 255);
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "VALOR_TEXTO");
		coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
		coluna.put("tamanhoColuna", 2000);
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "VALOR_NUMERICO");
		coluna.put("tipoColuna", "numeric");
		coluna.put("tamanhoColuna", 38);
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "VALOR_DATA");
		coluna.put("tipoColuna", "T_DATA");
		coluna.put("tamanhoColuna", 23);
		listaColunas.add(coluna);
		return listaColunas;
	}

	/**
	 * Busca a mensagem associada a chave.
	 * 
	 * @param chave
	 *            {@link String} que representa uma mensagem de erro.
	 * @return Retorno uma string representando a mensagem encontrada.
	 */
	public String getErrorMessage(String chave) {
		// Each known key is first looked up in MensagemLyceum, and a lookup that returns the key
		// itself is taken as "not found", so the built-in Portuguese default is used instead. Any
		// key matching none of these branches falls through to the last else and is returned
		// unchanged as the message.
		if (chave.equals("lyceum.ly_param_configuracao.cadastro.campo.chave.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo chave não informado.";
		if (chave
						.equals("lyceum.ly_param_configuracao.cadastro.tamanho.campo.chave.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo chave não permitido.";
		if (chave.equals("lyceum.ly_param_configuracao.cadastro.campo.nome.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo nome não informado.";
		if (chave
						.equals("lyceum.ly_param_configuracao.cadastro.tamanho.campo.nome.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo nome não permitido.";
		if (chave
						.equals("lyceum.ly_param_configuracao.cadastro.tamanho.campo.valor_texto.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo valor_texto não permitido.";
		if (chave
						.equals("lyceum.ly_param_configuracao.cadastro.tamanho.campo.valor_numerico.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo valor_numerico não permitido.";
		if (chave
						.equals("lyceum.ly_param_configuracao.cadastro.precisao.campo.valor_numerico.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo valor_numerico não permitido.";
		if (chave
						.equals("lyceum.ly_param_configuracao.cadastro.paramconfiguracao.nao.cadastrado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ParamConfiguracao não cadastrado.";
		if (chave.equals("lyceum.ly_param_configuracao.cadastro.paramconfiguracao.ja.cadastrado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ParamConfiguracao já cadastrado.";
		// The insercao and alteracao keys for the missing LY_CONFIGURACAO row are not written
		// literally at the call site; validarForeignKeyFkParamconfigConfig builds them from the
		// operation text.
		if (chave
						.equals("lyceum.ly_param_configuracao.cadastro.insercao.nao.permitida.nao.existe.configuracao.associado.a.paramconfiguracao"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Configuracao associado a ParamConfiguracao.";
		if (chave
						.equals("lyceum.ly_param_configuracao.cadastro.alteracao.nao.permitida.nao.existe.configuracao.associado.a.paramconfiguracao"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Configuracao associado a ParamConfiguracao.";
		else
			return chave;
	}

	/**
	 * Rejects a missing chave or nome with a LyceumException before any size or key check runs;
	 * validaIdentity does not change what is checked here.
	 */
	protected void validarNull(Ly_param_configuracao entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getChave()))
			throw new LyceumException(getErrorMessage("lyceum.ly_param_configuracao.cadastro.campo.chave.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getNome()))
			throw new LyceumException(getErrorMessage("lyceum.ly_param_configuracao.cadastro.campo.nome.nao.informado"));
	}

	/**
	 * Valida o tamanho, precisão e escala dos campos.
	 * 
	 * @param entidade
	 *            Objeto ({@link Ly_param_configuracao}) com valores que serão validados.
	 */
	protected void validarTamanhoCampos(Ly_param_configuracao entidade) {
		// Measures the decimal text of the key, so a minus sign counts as a character: 12345678901
		// (11 characters) is rejected, while -123456789 (10 characters) passes.
		if (entidade.getChave() != null)
			if (entidade.getChave().toString().length() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_param_configuracao.cadastro.tamanho.campo.chave.nao.permitido"));
		if (entidade.getNome() != null)
			if (entidade.getNome().length() > 255)
				throw new LyceumException(getErrorMessage("lyceum.ly_param_configuracao.cadastro.tamanho.campo.nome.nao.permitido"));
		if (entidade.getValor_texto() != null)
			if (entidade.getValor_texto().length() > 2000)
				throw new LyceumException(getErrorMessage("lyceum.ly_param_configuracao.cadastro.tamanho.campo.valor_texto.nao.permitido"));
		// Only the numeric value's total digit count is checked; texts and key are limited by
		// character count above, and valor_data is not checked at all.
		BigDecimal number = entidade.getValor_numerico();
		if (!Validacoes.ehNullOuVazio(number)) {
			// Rounds to 20 fractional digits, then drops trailing zeros before counting digits.
			// For example, 123.4560 becomes 123.456 with precision 6 and passes; a value with 19
			// integer digits and 20 or more fractional digits keeps 39 digits and is rejected.
			number = number.setScale(20, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null) {
				if (number.precision() > 38) {
					throw new LyceumException(getErrorMessage("lyceum.ly_param_configuracao.cadastro.tamanho.campo.valor_numerico.nao.permitido"));
				}
			}
		}
	}

	/**
	 * Insert checks only the new entity, delete only the old one, and update checks both, new
	 * first, so a failure in the new values is reported before one in the old values. Any other
	 * operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_param_configuracao entidadeVelha,
			Ly_param_configuracao entidadeNova, OperacaoDAO operacao) {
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

	@Override
	protected void validarPrimaryKey(Ly_param_configuracao entidadeVelha,
			Ly_param_configuracao entidadeNova, OperacaoDAO operacao) {
		// Delete needs a non-null key that already exists in the repository; a null key is
		// reported as "not registered" without querying.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null ||
					!getRepositorio().existePK(entidadeVelha.getPK(), Ly_param_configuracao.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_param_configuracao.cadastro.paramconfiguracao.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Update only queries when the new entity carries a key; a null key skips this check
			// and leaves it to validarNull.
			if (entidadeNova.getPK() != null &&
					!getRepositorio().existePK(entidadeNova.getPK(), Ly_param_configuracao.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_param_configuracao.cadastro.paramconfiguracao.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insert fails only when a non-null key is already present, reported as "already
			// registered".
			if (entidadeNova.getPK() != null &&
					getRepositorio().existePK(entidadeNova.getPK(), Ly_param_configuracao.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_param_configuracao.cadastro.paramconfiguracao.ja.cadastrado"));
		}
	}

	/**
	 * Applies to insert and update only; delete makes no query here.
	 */
	protected void validarForeignKeyFkParamconfigConfig(
			Ly_param_configuracao entidadeVelha,
			Ly_param_configuracao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {
			// A null key skips the lookup; validarNull is the check that rejects it.
			if (entidadeNova.getChave() == null)
				return;
			// On update, an unchanged key needs no lookup, which saves a query when only the other
			// columns change.
			if (operacao == OperacaoDAO.ALTERACAO &&
					entidadeNova.getChave().equals(entidadeVelha.getChave()))
				return;
			// DISTINCT 1 asks only whether a matching LY_CONFIGURACAO row exists; the key is bound
			// through the named parameter chave rather than concatenated into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_CONFIGURACAO WHERE "
								+" LY_CONFIGURACAO.CHAVE = :chave ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("chave", entidadeNova.getChave());
			// The message key is built from the lower-cased operation text; when it reads insercao
			// or alteracao it matches one of the keys in getErrorMessage, otherwise
			// getErrorMessage returns the built key itself.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_param_configuracao.cadastro."+
						operacao.toString().toLowerCase()+".nao.permitida.nao.existe.configuracao.associado.a.paramconfiguracao"));
		}
	}

	/**
	 * The table has a single foreign-key check, so this override just delegates to it.
	 */
	@Override
	protected void validarForeignKey(Ly_param_configuracao entidadeVelha,
			Ly_param_configuracao entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkParamconfigConfig(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_param_configuracao entidade) {
		// When the procedure is not in the database the hook returns null and the entity is left
		// untouched.
		if (!this.existeEP("a_APrI_LY_PARAM_CONFIGURACAO"))
			return null;
		// Only the statement is closed by try-with-resources; the connection is not closed here.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PARAM_CONFIGURACAO(?,?,?,?,?,?)}")) {
			// Parameter 1 carries the procedure's error text back; it is bound to null on the way
			// in and registered as VARCHAR below.
			stmt.setString(1, null);
			// The key is passed as NUMERIC through BigDecimal, and a null key is sent as SQL NULL.
			stmt.setBigDecimal(2, (entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null));
			stmt.setString(3, entidade.getNome());
			stmt.setString(4, entidade.getValor_texto());
			stmt.setBigDecimal(5, entidade.getValor_numerico());
			// A non-null valor_data is converted through its millisecond value into a Timestamp,
			// so the time of day reaches the procedure too.
			stmt.setTimestamp(6, (entidade.getValor_data() != null ? new java.sql.Timestamp(entidade.getValor_data().getTime()) : null));
			// Parameters 2 to 6 are registered as in/out so the procedure can replace every column
			// value before the row is written.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// getLong returns 0 for SQL NULL under JDBC, so a procedure that clears the key leaves
			// chave as 0, not null.
			entidade.setChave(stmt.getLong(2));
			entidade.setNome(stmt.getString(3));
			entidade.setValor_texto(stmt.getString(4));
			entidade.setValor_numerico(stmt.getBigDecimal(5));
			// The value is registered as TIMESTAMP and read with getTimestamp, so the entity
			// receives a java.sql.Timestamp.
			entidade.setValor_data(stmt.getTimestamp(6));
			// The returned text is whatever the procedure left in parameter 1, which may be null.
			return erro;
		} catch (SQLException e) {
			// Any SQLException is rethrown as a TechneApplicationException carrying only the
			// driver's message, whatever its error code.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(	e.getMessage());
			}else{
				throw new TechneApplicationException(	e.getMessage());
			}
		}
	}

	/**
	 * Same binding as executePrI, but only the error text is read back; the entity's fields are
	 * not changed.
	 */
	@Override
	protected String executePoI(Ly_param_configuracao entidade) {
		if (!this.existeEP("a_APoI_LY_PARAM_CONFIGURACAO"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PARAM_CONFIGURACAO(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null));
			stmt.setString(3, entidade.getNome());
			stmt.setString(4, entidade.getValor_texto());
			stmt.setBigDecimal(5, entidade.getValor_numerico());
			stmt.setTimestamp(6, (entidade.getValor_data() != null ? new java.sql.Timestamp(entidade.getValor_data().getTime()) : null));
			// Only parameter 1 is registered as output, so parameters 2 to 6 are input only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(	e.getMessage());
			}else{
				throw new TechneApplicationException(	e.getMessage());
			}
		}
	}

	/**
	 * The method takes the new entity first, but the procedure receives the old values in
	 * parameters 2 to 6 and the new values in 7 to 11.
	 */
	@Override
	protected String executePrU(Ly_param_configuracao entidadeNova, Ly_param_configuracao entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_PARAM_CONFIGURACAO"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PARAM_CONFIGURACAO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old values are bound as input only; they let the procedure compare the row
			// before and after the change.
			stmt.setBigDecimal(2, (entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null));
			stmt.setString(3, entidadeVelha.getNome());
			stmt.setString(4, entidadeVelha.getValor_texto());
			stmt.setBigDecimal(5, entidadeVelha.getValor_numerico());
			stmt.setTimestamp(6, (entidadeVelha.getValor_data() != null ? new java.sql.Timestamp(entidadeVelha.getValor_data().getTime()) : null));
			stmt.setBigDecimal(7, (entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null));
			stmt.setString(8, entidadeNova.getNome());
			stmt.setString(9, entidadeNova.getValor_texto());
			stmt.setBigDecimal(10, entidadeNova.getValor_numerico());
			stmt.setTimestamp(11, (entidadeNova.getValor_data() != null ? new java.sql.Timestamp(entidadeNova.getValor_data().getTime()) : null));
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new-value parameters 7 to 11 are registered as in/out, so the procedure can
			// rewrite the new entity but not the old one.
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// Reading back every new-value parameter overwrites all five fields of entidadeNova,
			// including any the procedure left as it received them.
			entidadeNova.setChave(stmt.getLong(7));
			entidadeNova.setNome(stmt.getString(8));
			entidadeNova.setValor_texto(stmt.getString(9));
			entidadeNova.setValor_numerico(stmt.getBigDecimal(10));
			entidadeNova.setValor_data(stmt.getTimestamp(11));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(	e.getMessage());
			}else{
				throw new TechneApplicationException(	e.getMessage());
			}
		}
	}

	/**
	 * Same eleven-parameter layout as executePrU, old values then new values, with only the error
	 * text in parameter 1 read back.
	 */
	@Override
	protected String executePoU(Ly_param_configuracao entidadeNova, Ly_param_configuracao entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_PARAM_CONFIGURACAO"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PARAM_CONFIGURACAO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null));
			stmt.setString(3, entidadeVelha.getNome());
			stmt.setString(4, entidadeVelha.getValor_texto());
			stmt.setBigDecimal(5, entidadeVelha.getValor_numerico());
			stmt.setTimestamp(6, (entidadeVelha.getValor_data() != null ? new java.sql.Timestamp(entidadeVelha.getValor_data().getTime()) : null));
			stmt.setBigDecimal(7, (entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null));
			stmt.setString(8, entidadeNova.getNome());
			stmt.setString(9, entidadeNova.getValor_texto());
			stmt.setBigDecimal(10, entidadeNova.getValor_numerico());
			stmt.setTimestamp(11, (entidadeNova.getValor_data() != null ? new java.sql.Timestamp(entidadeNova.getValor_data().getTime()) : null));
			// Parameters 2 to 11 stay input only, so neither entity is modified by this hook.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(	e.getMessage());
			} else{
				throw new TechneApplicationException(	e.getMessage());
			}
		}
	}

	/**
	 * Mirrors executePrI for a delete: the entity's five columns are in/out and are copied back
	 * into it after the call.
	 */
	@Override
	protected String executePrD(Ly_param_configuracao entidade) {
		if (!this.existeEP("a_APrD_LY_PARAM_CONFIGURACAO"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PARAM_CONFIGURACAO(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null));
			stmt.setString(3, entidade.getNome());
			stmt.setString(4, entidade.getValor_texto());
			stmt.setBigDecimal(5, entidade.getValor_numerico());
			stmt.setTimestamp(6, (entidade.getValor_data() != null ? new java.sql.Timestamp(entidade.getValor_data().getTime()) : null));
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Registering 2 to 6 as in/out lets the procedure change the values of the entity
			// about to be removed.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setChave(stmt.getLong(2));
			entidade.setNome(stmt.getString(3));
			entidade.setValor_texto(stmt.getString(4));
			entidade.setValor_numerico(stmt.getBigDecimal(5));
			entidade.setValor_data(stmt.getTimestamp(6));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(	e.getMessage());
			}else{
				throw new TechneApplicationException(	e.getMessage());
			}
		}
	}

	/**
	 * Mirrors executePoI for a delete: the entity is bound as input and only the procedure's error
	 * text is returned.
	 */
	@Override
	protected String executePoD(Ly_param_configuracao entidade) {
		if (!this.existeEP("a_APoD_LY_PARAM_CONFIGURACAO"))
			return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PARAM_CONFIGURACAO(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null));
			stmt.setString(3, entidade.getNome());
			stmt.setString(4, entidade.getValor_texto());
			stmt.setBigDecimal(5, entidade.getValor_numerico());
			stmt.setTimestamp(6, (entidade.getValor_data() != null ? new java.sql.Timestamp(entidade.getValor_data().getTime()) : null));
			// Only parameter 1 is an output, so the entity keeps the values it had before the
			// call.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(	e.getMessage());
			}else{
				throw new TechneApplicationException(	e.getMessage());
			}
		}
	}
}
