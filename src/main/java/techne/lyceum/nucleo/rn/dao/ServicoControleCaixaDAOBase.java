/*
 * Describes the LY_CONTROLE_CAIXA table to the generic ServicoDAO layer, checks a
 * Ly_controle_caixa entity before it is written, and calls optional stored procedures that can
 * edit or veto each write. validarCampos picks the entity or entities to check by operation and
 * runs validarNull and then validarTamanhoCampos on each. validarPrimaryKey asks the repository
 * whether the key exists, and every rule failure throws LyceumException with text from
 * getErrorMessage. executePrI, executePrU and executePrD copy the procedure's output parameters
 * back into the entity, while executePoI, executePoU and executePoD only return the procedure's
 * error text. Each procedure method returns null when its procedure is absent from the database.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_controle_caixa;

/**
 * Abstract table mapping for Ly_controle_caixa; each method here overrides or feeds a ServicoDAO
 * hook, and the subclass supplies the rest.
 */
public abstract class ServicoControleCaixaDAOBase extends ServicoDAO<Ly_controle_caixa>
{
	/**
	 * Every procedure name called below ends with this same table name.
	 */
	public String getTabela()
	{
		return "LY_CONTROLE_CAIXA";
	}
	
	/**
	 * Builds a new list on each call, so callers may change it freely. It holds one map per
	 * column, with the keys nomeColuna, tipoColuna and tamanhoColuna. Columns are listed in the
	 * same order as the procedure parameters that follow P_ERRO.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
	
		// Size 10 matches the 10-character limit that validarTamanhoCampos applies to the id's
		// decimal text.
		DataMap id_abertura = new DataMap();
		id_abertura.put("nomeColuna","ID_ABERTURA");
		id_abertura.put("tipoColuna", "T_NUMERO");
		id_abertura.put("tamanhoColuna", 10);
		listaColunas.add(id_abertura);
	
		// The sizes 20, 20 and 100 for MAQUINA, USUARIO_LYC and USUARIO_WIN are the same
		// string-length limits that validarTamanhoCampos enforces.
		DataMap maquina = new DataMap();
		maquina.put("nomeColuna","MAQUINA");
		maquina.put("tipoColuna", "T_CODIGO");
		maquina.put("tamanhoColuna", 20);
		listaColunas.add(maquina);
	
		DataMap usuario_lyc = new DataMap();
		usuario_lyc.put("nomeColuna","USUARIO_LYC");
		usuario_lyc.put("tipoColuna", "T_CODIGO");
		usuario_lyc.put("tamanhoColuna", 20);
		listaColunas.add(usuario_lyc);
	
		DataMap usuario_win = new DataMap();
		usuario_win.put("nomeColuna","USUARIO_WIN");
		usuario_win.put("tipoColuna", "T_ALFALARGE");
		usuario_win.put("tamanhoColuna", 100);
		listaColunas.add(usuario_win);
	
		// Date and time columns all declare size 23, and no length check in this class applies to
		// them.
		DataMap data_abertura = new DataMap();
		data_abertura.put("nomeColuna","DATA_ABERTURA");
		data_abertura.put("tipoColuna", "T_DATA");
		data_abertura.put("tamanhoColuna", 23);
		listaColunas.add(data_abertura);
	
		// Size 10 here is the digit count that validarTamanhoCampos allows once the value is
		// rounded to two decimals.
		DataMap valor_abertura = new DataMap();
		valor_abertura.put("nomeColuna","VALOR_ABERTURA");
		valor_abertura.put("tipoColuna", "T_DECIMAL_MEDIO");
		valor_abertura.put("tamanhoColuna", 10);
		listaColunas.add(valor_abertura);
	
		DataMap data_fechamento = new DataMap();
		data_fechamento.put("nomeColuna","DATA_FECHAMENTO");
		data_fechamento.put("tipoColuna", "T_DATA");
		data_fechamento.put("tamanhoColuna", 23);
		listaColunas.add(data_fechamento);
	
		DataMap hora_abertura = new DataMap();
		hora_abertura.put("nomeColuna","HORA_ABERTURA");
		hora_abertura.put("tipoColuna", "T_HORA");
		hora_abertura.put("tamanhoColuna", 23);
		listaColunas.add(hora_abertura);
	
		DataMap hora_fechamento = new DataMap();
		hora_fechamento.put("nomeColuna","HORA_FECHAMENTO");
		hora_fechamento.put("tipoColuna", "T_HORA");
		hora_fechamento.put("tamanhoColuna", 23);
		listaColunas.add(hora_fechamento);
	
		// VALOR_FECHAMENTO has the same type and size as VALOR_ABERTURA but is optional:
		// validarNull does not require it.
		DataMap valor_fechamento = new DataMap();
		valor_fechamento.put("nomeColuna","VALOR_FECHAMENTO");
		valor_fechamento.put("tipoColuna", "T_DECIMAL_MEDIO");
		valor_fechamento.put("tamanhoColuna", 10);
		listaColunas.add(valor_fechamento);
	
		return listaColunas;
	}

	/**
	 * Maps a message key to user text. For each known key it prefers the MensagemLyceum entry and
	 * falls back to the built-in Portuguese text. Any other key is returned unchanged, so it still
	 * reaches the exception. A null key throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave)
	{
		if (chave.equals("lyceum.ly_controle_caixa.cadastro.campo.id_abertura.nao.informado"))
		{
			// MensagemLyceum is taken to return the key itself when it has no entry, so a result
			// equal to the key selects the built-in fallback text. The lookup runs a second time
			// for the return value.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo id_abertura não informado.";
		}
		else if (chave.equals("lyceum.ly_controle_caixa.cadastro.tamanho.campo.id_abertura.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else	
				return "Tamanho do campo id_abertura não permitido.";
		}
		else if (chave.equals("lyceum.ly_controle_caixa.cadastro.campo.maquina.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo maquina não informado.";
		}
		else if (chave.equals("lyceum.ly_controle_caixa.cadastro.tamanho.campo.maquina.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else	
				return "Tamanho do campo maquina não permitido.";
		}
		else if (chave.equals("lyceum.ly_controle_caixa.cadastro.campo.usuario_lyc.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo usuario_lyc não informado.";
		}
		else if (chave.equals("lyceum.ly_controle_caixa.cadastro.tamanho.campo.usuario_lyc.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else	
				return "Tamanho do campo usuario_lyc não permitido.";
		}
		else if (chave.equals("lyceum.ly_controle_caixa.cadastro.campo.usuario_win.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo usuario_win não informado.";
		}
		else if (chave.equals("lyceum.ly_controle_caixa.cadastro.tamanho.campo.usuario_win.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else	
				return "Tamanho do campo usuario_win não permitido.";
		}
		else if (chave.equals("lyceum.ly_controle_caixa.cadastro.campo.data_abertura.nao.informado"))
		{
			// DATA_ABERTURA has only a not-informed message because no length check exists for
			// dates.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo data_abertura não informado.";
		}
		else if (chave.equals("lyceum.ly_controle_caixa.cadastro.campo.valor_abertura.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo valor_abertura não informado.";
		}
		else if (chave.equals("lyceum.ly_controle_caixa.cadastro.tamanho.campo.valor_abertura.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else	
				return "Tamanho do campo valor_abertura não permitido.";
		}
		else if (chave.equals("lyceum.ly_controle_caixa.cadastro.precisao.campo.valor_abertura.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else	
				return "Precisão do campo valor_abertura não permitido.";
		}
		else if (chave.equals("lyceum.ly_controle_caixa.cadastro.tamanho.campo.valor_fechamento.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else	
				return "Tamanho do campo valor_fechamento não permitido.";
		}
		else if (chave.equals("lyceum.ly_controle_caixa.cadastro.precisao.campo.valor_fechamento.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else	
				return "Precisão do campo valor_fechamento não permitido.";
		}
		else if (chave.equals("lyceum.ly_controle_caixa.cadastro.controlecaixa.nao.cadastrado"))
		{
			// This text is used by validarPrimaryKey for both removal and alteration when the key
			// is not found.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ControleCaixa não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_controle_caixa.cadastro.controlecaixa.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ControleCaixa já cadastrado.";
		}
		else
			return chave;
	}
	
	/**
	 * Checks required fields in a fixed order and throws on the first missing one, so only one
	 * problem is reported per call. validaIdentity controls only the id check: insertion passes
	 * false, so an entity with no id is accepted there. DATA_FECHAMENTO, both hours and
	 * VALOR_FECHAMENTO are never required.
	 */
	protected void validarNull(Ly_controle_caixa entidade, boolean validaIdentity)
	{
		// The null-or-empty test runs first, but the id is rejected only when validaIdentity is
		// also true.
		if(Validacoes.ehNullOuVazio(entidade.getId_abertura()) && validaIdentity)
		throw new LyceumException(getErrorMessage("lyceum.ly_controle_caixa.cadastro.campo.id_abertura.nao.informado"));
	
		if(Validacoes.ehNullOuVazio(entidade.getMaquina()))
		throw new LyceumException(getErrorMessage("lyceum.ly_controle_caixa.cadastro.campo.maquina.nao.informado"));
	
		if(Validacoes.ehNullOuVazio(entidade.getUsuario_lyc()))
		throw new LyceumException(getErrorMessage("lyceum.ly_controle_caixa.cadastro.campo.usuario_lyc.nao.informado"));
	
		if(Validacoes.ehNullOuVazio(entidade.getUsuario_win()))
		throw new LyceumException(getErrorMessage("lyceum.ly_controle_caixa.cadastro.campo.usuario_win.nao.informado"));
	
		// The same Validacoes helper is used for strings, dates, the Long id and BigDecimal
		// values; what "empty" means for each type is decided there.
		if(Validacoes.ehNullOuVazio(entidade.getData_abertura()))
		throw new LyceumException(getErrorMessage("lyceum.ly_controle_caixa.cadastro.campo.data_abertura.nao.informado"));
	
		if(Validacoes.ehNullOuVazio(entidade.getValor_abertura()))
		throw new LyceumException(getErrorMessage("lyceum.ly_controle_caixa.cadastro.campo.valor_abertura.nao.informado"));
	}
	
	/**
	 * Enforces the column sizes from getDefinicaoColunas and throws on the first field that breaks
	 * one. Null values are skipped here; validarNull decides whether they are allowed.
	 */
	protected void validarTamanhoCampos(Ly_controle_caixa entidade)
	{
		// The id is measured by its decimal text, so 9999999999 (10 characters) passes and
		// 12345678901 (11 characters) is rejected. A minus sign also counts toward the 10.
		if(entidade.getId_abertura() != null && entidade.getId_abertura().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_caixa.cadastro.tamanho.campo.id_abertura.nao.permitido"));
		if(entidade.getMaquina() != null && entidade.getMaquina().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_caixa.cadastro.tamanho.campo.maquina.nao.permitido"));
		if(entidade.getUsuario_lyc() != null && entidade.getUsuario_lyc().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_caixa.cadastro.tamanho.campo.usuario_lyc.nao.permitido"));
		if(entidade.getUsuario_win() != null && entidade.getUsuario_win().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_caixa.cadastro.tamanho.campo.usuario_win.nao.permitido"));
		// The same variable is reused for both monetary values, and it is reassigned before each
		// check.
		BigDecimal number;
		number = entidade.getValor_abertura();
		if(!Validacoes.ehNullOuVazio(number))
		{
			// Rounds to two decimals half-up and then drops trailing zeros before counting digits.
			// For example, 123456789.125 becomes 123456789.13, which has precision 11 and is
			// rejected, while 12345678.90 becomes 12345678.9, which has precision 9 and passes.
			// The rounded value is used only for the check; the entity keeps its original value.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if(number != null && number.precision() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_controle_caixa.cadastro.tamanho.campo.valor_abertura.nao.permitido"));
		}
		// VALOR_FECHAMENTO gets the same rounding and 10-digit precision rule, but only when it is
		// present.
		number = entidade.getValor_fechamento();
		if(!Validacoes.ehNullOuVazio(number))
		{
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if(number != null && number.precision() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_controle_caixa.cadastro.tamanho.campo.valor_fechamento.nao.permitido"));
		}
	}
	
	/**
	 * Chooses which entity to check for each operation. Insertion checks the new entity without
	 * the id. Removal checks the old entity with the id. Alteration checks the new entity and then
	 * the old one, both with the id, so an error in the new values is reported first. Any other
	 * operation value is not checked.
	 */
	@Override
	protected void validarCampos(Ly_controle_caixa entidadeVelha, Ly_controle_caixa entidadeNova, OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO)
		{
			// false lets an insertion go ahead with no id in the entity.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO)
		{
			// Removal acts on the stored row, so only the old entity must be complete, id
			// included.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			// Both snapshots must have an id and fit the column sizes before an update is allowed.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
	
		}
	}
	
	/**
	 * Existence checks only; insertion does no key check in this method.
	 */
	@Override
	protected void validarPrimaryKey(Ly_controle_caixa entidadeVelha, Ly_controle_caixa entidadeNova, OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			// Removal fails when the old key is null or not found by the repository. The null test
			// comes first, so existePK is never called with a null key.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_controle_caixa.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_controle_caixa.cadastro.controlecaixa.nao.cadastrado"));
		}
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			// On alteration, a null new key skips the lookup, and only a non-null key that is not
			// in the repository is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_controle_caixa.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_controle_caixa.cadastro.controlecaixa.nao.cadastrado"));
	
		}
	}

	/**
	 * Calls the insert procedure with every column as an in/out parameter, then overwrites all ten
	 * entity fields with what the procedure returned, so the procedure can change the values that
	 * are written. The returned text from P_ERRO is left for the caller to act on.
	 */
	@Override
	protected String executePrI(Ly_controle_caixa entidade)
	{
		// When the procedure does not exist, this returns null without touching the connection,
		// and the entity keeps its values.
		if (!existeEP("a_APrI_LY_CONTROLE_CAIXA"))
			return null;

		// The connection belongs to the repository; try-with-resources below closes only the
		// statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONTROLE_CAIXA(?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Parameter 1 is bound as null and also registered as VARCHAR output, so P_ERRO is an
			// in/out slot that the procedure fills with its error text.
			stmt.setString(1, null); // P_ERRO 
			// ID_ABERTURA goes to the procedure as a NUMERIC BigDecimal; a null id is bound as SQL
			// NULL. Dates are rebuilt as java.sql.Timestamp from the same millisecond instant.
			stmt.setBigDecimal(2, (entidade.getId_abertura()!=null?new BigDecimal(entidade.getId_abertura()): null)); // ID_ABERTURA 
			stmt.setString(3, entidade.getMaquina()); // MAQUINA 
			stmt.setString(4, entidade.getUsuario_lyc()); // USUARIO_LYC 
			stmt.setString(5, entidade.getUsuario_win()); // USUARIO_WIN 
			stmt.setTimestamp(6, (entidade.getData_abertura()!=null?new java.sql.Timestamp(entidade.getData_abertura().getTime()): null)); // DATA_ABERTURA 
			// BigDecimal values are passed as they are, so no rounding from validarTamanhoCampos
			// reaches the database.
			stmt.setBigDecimal(7, entidade.getValor_abertura()); // VALOR_ABERTURA 
			stmt.setTimestamp(8, (entidade.getData_fechamento()!=null?new java.sql.Timestamp(entidade.getData_fechamento().getTime()): null)); // DATA_FECHAMENTO 
			stmt.setTimestamp(9, (entidade.getHora_abertura()!=null?new java.sql.Timestamp(entidade.getHora_abertura().getTime()): null)); // HORA_ABERTURA 
			stmt.setTimestamp(10, (entidade.getHora_fechamento()!=null?new java.sql.Timestamp(entidade.getHora_fechamento().getTime()): null)); // HORA_FECHAMENTO 
			stmt.setBigDecimal(11, entidade.getValor_fechamento()); // VALOR_FECHAMENTO 

			// Registering parameters 2 to 11 as output makes every column in/out, in the same
			// order as getDefinicaoColunas. Output types must match what the procedure declares.
			stmt.registerOutParameter(1, Types.VARCHAR); // P_ERRO
			stmt.registerOutParameter(2, Types.NUMERIC); // ID_ABERTURA
			stmt.registerOutParameter(3, Types.VARCHAR); // MAQUINA
			stmt.registerOutParameter(4, Types.VARCHAR); // USUARIO_LYC
			stmt.registerOutParameter(5, Types.VARCHAR); // USUARIO_WIN
			stmt.registerOutParameter(6, Types.TIMESTAMP); // DATA_ABERTURA
			stmt.registerOutParameter(7, Types.DECIMAL); // VALOR_ABERTURA
			stmt.registerOutParameter(8, Types.TIMESTAMP); // DATA_FECHAMENTO
			stmt.registerOutParameter(9, Types.TIMESTAMP); // HORA_ABERTURA
			stmt.registerOutParameter(10, Types.TIMESTAMP); // HORA_FECHAMENTO
			stmt.registerOutParameter(11, Types.DECIMAL); // VALOR_FECHAMENTO

			stmt.execute();
			// Read before the copy-back, but the entity is overwritten even when P_ERRO carries an
			// error.
			erro = stmt.getString(1);
			
			// Per JDBC, getLong returns 0 for SQL NULL, so a procedure that sends back a null id
			// leaves the entity with id 0 rather than null.
			entidade.setId_abertura(stmt.getLong(2));
			entidade.setMaquina(stmt.getString(3));
			entidade.setUsuario_lyc(stmt.getString(4));
			entidade.setUsuario_win(stmt.getString(5));
			entidade.setData_abertura(stmt.getTimestamp(6));
			entidade.setValor_abertura(stmt.getBigDecimal(7));
			entidade.setData_fechamento(stmt.getTimestamp(8));
			entidade.setHora_abertura(stmt.getTimestamp(9));
			entidade.setHora_fechamento(stmt.getTimestamp(10));
			entidade.setValor_fechamento(stmt.getBigDecimal(11));
			return erro;
		}
		catch (SQLException e)
		{
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// carrying only the message text; the SQL state and cause are not passed on.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}


	}

	/**
	 * Calls the insert procedure of the executePoI kind with the entity's current values. Only
	 * P_ERRO is registered for output, so the entity is never changed here and the method returns
	 * just the error text, or null when the procedure is absent.
	 */
	@Override
	protected String executePoI(Ly_controle_caixa entidade)
	{
		if (!existeEP("a_APoI_LY_CONTROLE_CAIXA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same eleven-parameter layout as executePrI, so both insert procedures must declare
		// P_ERRO first and the ten columns in the same order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONTROLE_CAIXA(?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null); // P_ERRO 
			stmt.setBigDecimal(2, (entidade.getId_abertura()!=null?new BigDecimal(entidade.getId_abertura()): null)); // ID_ABERTURA 
			stmt.setString(3, entidade.getMaquina()); // MAQUINA 
			stmt.setString(4, entidade.getUsuario_lyc()); // USUARIO_LYC 
			stmt.setString(5, entidade.getUsuario_win()); // USUARIO_WIN 
			stmt.setTimestamp(6, (entidade.getData_abertura()!=null?new java.sql.Timestamp(entidade.getData_abertura().getTime()): null)); // DATA_ABERTURA 
			stmt.setBigDecimal(7, entidade.getValor_abertura()); // VALOR_ABERTURA 
			stmt.setTimestamp(8, (entidade.getData_fechamento()!=null?new java.sql.Timestamp(entidade.getData_fechamento().getTime()): null)); // DATA_FECHAMENTO 
			stmt.setTimestamp(9, (entidade.getHora_abertura()!=null?new java.sql.Timestamp(entidade.getHora_abertura().getTime()): null)); // HORA_ABERTURA 
			stmt.setTimestamp(10, (entidade.getHora_fechamento()!=null?new java.sql.Timestamp(entidade.getHora_fechamento().getTime()): null)); // HORA_FECHAMENTO 
			stmt.setBigDecimal(11, entidade.getValor_fechamento()); // VALOR_FECHAMENTO 

			// With only parameter 1 registered, parameters 2 to 11 are input-only, and any value
			// the procedure writes to them is ignored.
			stmt.registerOutParameter(1, Types.VARCHAR); // P_ERRO

			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}


	}

	/**
	 * The update procedure gets 21 parameters: P_ERRO, then the old entity's ten columns in slots
	 * 2 to 11, then the new entity's ten columns in slots 12 to 21. Only the new columns are
	 * in/out, and their output replaces the new entity's fields, so the procedure can adjust the
	 * update but cannot alter the old snapshot.
	 */
	@Override
	protected String executePrU(Ly_controle_caixa entidadeNova, Ly_controle_caixa entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_CONTROLE_CAIXA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The parameter count must stay equal to 1 + 2 × 10 columns; adding a column means adding
		// two placeholders here and in executePoU.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONTROLE_CAIXA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null); // P_ERRO 
			// Old values are bound before new ones, even though the method signature takes
			// entidadeNova first.
			stmt.setBigDecimal(2, (entidadeVelha.getId_abertura()!=null?new BigDecimal(entidadeVelha.getId_abertura()): null)); // ID_ABERTURA_OLD 
			stmt.setString(3, entidadeVelha.getMaquina()); // MAQUINA_OLD 
			stmt.setString(4, entidadeVelha.getUsuario_lyc()); // USUARIO_LYC_OLD 
			stmt.setString(5, entidadeVelha.getUsuario_win()); // USUARIO_WIN_OLD 
			stmt.setTimestamp(6, (entidadeVelha.getData_abertura()!=null?new java.sql.Timestamp(entidadeVelha.getData_abertura().getTime()): null)); // DATA_ABERTURA_OLD 
			stmt.setBigDecimal(7, entidadeVelha.getValor_abertura()); // VALOR_ABERTURA_OLD 
			stmt.setTimestamp(8, (entidadeVelha.getData_fechamento()!=null?new java.sql.Timestamp(entidadeVelha.getData_fechamento().getTime()): null)); // DATA_FECHAMENTO_OLD 
			stmt.setTimestamp(9, (entidadeVelha.getHora_abertura()!=null?new java.sql.Timestamp(entidadeVelha.getHora_abertura().getTime()): null)); // HORA_ABERTURA_OLD 
			stmt.setTimestamp(10, (entidadeVelha.getHora_fechamento()!=null?new java.sql.Timestamp(entidadeVelha.getHora_fechamento().getTime()): null)); // HORA_FECHAMENTO_OLD 
			stmt.setBigDecimal(11, entidadeVelha.getValor_fechamento()); // VALOR_FECHAMENTO_OLD 
			// Slot 12 starts the new values, and it uses the same layout as slots 2 to 11 in the
			// insert and delete calls.
			stmt.setBigDecimal(12, (entidadeNova.getId_abertura()!=null?new BigDecimal(entidadeNova.getId_abertura()): null)); // ID_ABERTURA 
			stmt.setString(13, entidadeNova.getMaquina()); // MAQUINA 
			stmt.setString(14, entidadeNova.getUsuario_lyc()); // USUARIO_LYC 
			stmt.setString(15, entidadeNova.getUsuario_win()); // USUARIO_WIN 
			stmt.setTimestamp(16, (entidadeNova.getData_abertura()!=null?new java.sql.Timestamp(entidadeNova.getData_abertura().getTime()): null)); // DATA_ABERTURA 
			stmt.setBigDecimal(17, entidadeNova.getValor_abertura()); // VALOR_ABERTURA 
			stmt.setTimestamp(18, (entidadeNova.getData_fechamento()!=null?new java.sql.Timestamp(entidadeNova.getData_fechamento().getTime()): null)); // DATA_FECHAMENTO 
			stmt.setTimestamp(19, (entidadeNova.getHora_abertura()!=null?new java.sql.Timestamp(entidadeNova.getHora_abertura().getTime()): null)); // HORA_ABERTURA 
			stmt.setTimestamp(20, (entidadeNova.getHora_fechamento()!=null?new java.sql.Timestamp(entidadeNova.getHora_fechamento().getTime()): null)); // HORA_FECHAMENTO 
			stmt.setBigDecimal(21, entidadeNova.getValor_fechamento()); // VALOR_FECHAMENTO 

			// Slots 2 to 11 stay input-only, so the old snapshot is never read back.
			stmt.registerOutParameter(1, Types.VARCHAR); // P_ERRO
			stmt.registerOutParameter(12, Types.NUMERIC); // ID_ABERTURA
			stmt.registerOutParameter(13, Types.VARCHAR); // MAQUINA
			stmt.registerOutParameter(14, Types.VARCHAR); // USUARIO_LYC
			stmt.registerOutParameter(15, Types.VARCHAR); // USUARIO_WIN
			stmt.registerOutParameter(16, Types.TIMESTAMP); // DATA_ABERTURA
			stmt.registerOutParameter(17, Types.DECIMAL); // VALOR_ABERTURA
			stmt.registerOutParameter(18, Types.TIMESTAMP); // DATA_FECHAMENTO
			stmt.registerOutParameter(19, Types.TIMESTAMP); // HORA_ABERTURA
			stmt.registerOutParameter(20, Types.TIMESTAMP); // HORA_FECHAMENTO
			stmt.registerOutParameter(21, Types.DECIMAL); // VALOR_FECHAMENTO

			stmt.execute();
			erro = stmt.getString(1);
			
			// A null id returned in slot 12 becomes 0 through getLong, as in executePrI.
			entidadeNova.setId_abertura(stmt.getLong(12));
			entidadeNova.setMaquina(stmt.getString(13));
			entidadeNova.setUsuario_lyc(stmt.getString(14));
			entidadeNova.setUsuario_win(stmt.getString(15));
			entidadeNova.setData_abertura(stmt.getTimestamp(16));
			entidadeNova.setValor_abertura(stmt.getBigDecimal(17));
			entidadeNova.setData_fechamento(stmt.getTimestamp(18));
			entidadeNova.setHora_abertura(stmt.getTimestamp(19));
			entidadeNova.setHora_fechamento(stmt.getTimestamp(20));
			entidadeNova.setValor_fechamento(stmt.getBigDecimal(21));
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}


	}

	/**
	 * Runs the update procedure with the same 21-parameter layout as executePrU, but reads back
	 * only P_ERRO. Neither entity is modified, and null is returned when the procedure does not
	 * exist.
	 */
	@Override
	protected String executePoU(Ly_controle_caixa entidadeNova, Ly_controle_caixa entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_CONTROLE_CAIXA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The order of old and new blocks must match executePrU, because both procedures share one
		// column layout.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONTROLE_CAIXA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null); // P_ERRO 
			stmt.setBigDecimal(2, (entidadeVelha.getId_abertura()!=null?new BigDecimal(entidadeVelha.getId_abertura()): null)); // ID_ABERTURA_OLD 
			stmt.setString(3, entidadeVelha.getMaquina()); // MAQUINA_OLD 
			stmt.setString(4, entidadeVelha.getUsuario_lyc()); // USUARIO_LYC_OLD 
			stmt.setString(5, entidadeVelha.getUsuario_win()); // USUARIO_WIN_OLD 
			stmt.setTimestamp(6, (entidadeVelha.getData_abertura()!=null?new java.sql.Timestamp(entidadeVelha.getData_abertura().getTime()): null)); // DATA_ABERTURA_OLD 
			stmt.setBigDecimal(7, entidadeVelha.getValor_abertura()); // VALOR_ABERTURA_OLD 
			stmt.setTimestamp(8, (entidadeVelha.getData_fechamento()!=null?new java.sql.Timestamp(entidadeVelha.getData_fechamento().getTime()): null)); // DATA_FECHAMENTO_OLD 
			stmt.setTimestamp(9, (entidadeVelha.getHora_abertura()!=null?new java.sql.Timestamp(entidadeVelha.getHora_abertura().getTime()): null)); // HORA_ABERTURA_OLD 
			stmt.setTimestamp(10, (entidadeVelha.getHora_fechamento()!=null?new java.sql.Timestamp(entidadeVelha.getHora_fechamento().getTime()): null)); // HORA_FECHAMENTO_OLD 
			stmt.setBigDecimal(11, entidadeVelha.getValor_fechamento()); // VALOR_FECHAMENTO_OLD 
			stmt.setBigDecimal(12, (entidadeNova.getId_abertura()!=null?new BigDecimal(entidadeNova.getId_abertura()): null)); // ID_ABERTURA 
			stmt.setString(13, entidadeNova.getMaquina()); // MAQUINA 
			stmt.setString(14, entidadeNova.getUsuario_lyc()); // USUARIO_LYC 
			stmt.setString(15, entidadeNova.getUsuario_win()); // USUARIO_WIN 
			stmt.setTimestamp(16, (entidadeNova.getData_abertura()!=null?new java.sql.Timestamp(entidadeNova.getData_abertura().getTime()): null)); // DATA_ABERTURA 
			stmt.setBigDecimal(17, entidadeNova.getValor_abertura()); // VALOR_ABERTURA 
			stmt.setTimestamp(18, (entidadeNova.getData_fechamento()!=null?new java.sql.Timestamp(entidadeNova.getData_fechamento().getTime()): null)); // DATA_FECHAMENTO 
			stmt.setTimestamp(19, (entidadeNova.getHora_abertura()!=null?new java.sql.Timestamp(entidadeNova.getHora_abertura().getTime()): null)); // HORA_ABERTURA 
			stmt.setTimestamp(20, (entidadeNova.getHora_fechamento()!=null?new java.sql.Timestamp(entidadeNova.getHora_fechamento().getTime()): null)); // HORA_FECHAMENTO 
			stmt.setBigDecimal(21, entidadeNova.getValor_fechamento()); // VALOR_FECHAMENTO 

			// Only the error text is taken from this call; values the procedure writes to slots 2
			// to 21 are discarded.
			stmt.registerOutParameter(1, Types.VARCHAR); // P_ERRO

			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}


	}

	/**
	 * Delete procedure with the same in/out layout as executePrI. The row values it returns
	 * overwrite the entity, so later steps on the same object see what the procedure produced, and
	 * a null id comes back as 0.
	 */
	@Override
	protected String executePrD(Ly_controle_caixa entidade)
	{
		if (!existeEP("a_APrD_LY_CONTROLE_CAIXA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Eleven parameters: P_ERRO followed by the ten columns of the row being removed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONTROLE_CAIXA(?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null); // P_ERRO 
			stmt.setBigDecimal(2, (entidade.getId_abertura()!=null?new BigDecimal(entidade.getId_abertura()): null)); // ID_ABERTURA 
			stmt.setString(3, entidade.getMaquina()); // MAQUINA 
			stmt.setString(4, entidade.getUsuario_lyc()); // USUARIO_LYC 
			stmt.setString(5, entidade.getUsuario_win()); // USUARIO_WIN 
			stmt.setTimestamp(6, (entidade.getData_abertura()!=null?new java.sql.Timestamp(entidade.getData_abertura().getTime()): null)); // DATA_ABERTURA 
			stmt.setBigDecimal(7, entidade.getValor_abertura()); // VALOR_ABERTURA 
			stmt.setTimestamp(8, (entidade.getData_fechamento()!=null?new java.sql.Timestamp(entidade.getData_fechamento().getTime()): null)); // DATA_FECHAMENTO 
			stmt.setTimestamp(9, (entidade.getHora_abertura()!=null?new java.sql.Timestamp(entidade.getHora_abertura().getTime()): null)); // HORA_ABERTURA 
			stmt.setTimestamp(10, (entidade.getHora_fechamento()!=null?new java.sql.Timestamp(entidade.getHora_fechamento().getTime()): null)); // HORA_FECHAMENTO 
			stmt.setBigDecimal(11, entidade.getValor_fechamento()); // VALOR_FECHAMENTO 

			// Registering all columns for output is what allows the copy-back below; removing
			// these lines would make the getter calls fail.
			stmt.registerOutParameter(1, Types.VARCHAR); // P_ERRO
			stmt.registerOutParameter(2, Types.NUMERIC); // ID_ABERTURA
			stmt.registerOutParameter(3, Types.VARCHAR); // MAQUINA
			stmt.registerOutParameter(4, Types.VARCHAR); // USUARIO_LYC
			stmt.registerOutParameter(5, Types.VARCHAR); // USUARIO_WIN
			stmt.registerOutParameter(6, Types.TIMESTAMP); // DATA_ABERTURA
			stmt.registerOutParameter(7, Types.DECIMAL); // VALOR_ABERTURA
			stmt.registerOutParameter(8, Types.TIMESTAMP); // DATA_FECHAMENTO
			stmt.registerOutParameter(9, Types.TIMESTAMP); // HORA_ABERTURA
			stmt.registerOutParameter(10, Types.TIMESTAMP); // HORA_FECHAMENTO
			stmt.registerOutParameter(11, Types.DECIMAL); // VALOR_FECHAMENTO

			stmt.execute();
			erro = stmt.getString(1);
			
			// Copy-back happens even when P_ERRO reports an error; the caller decides what to do
			// with the returned text.
			entidade.setId_abertura(stmt.getLong(2));
			entidade.setMaquina(stmt.getString(3));
			entidade.setUsuario_lyc(stmt.getString(4));
			entidade.setUsuario_win(stmt.getString(5));
			entidade.setData_abertura(stmt.getTimestamp(6));
			entidade.setValor_abertura(stmt.getBigDecimal(7));
			entidade.setData_fechamento(stmt.getTimestamp(8));
			entidade.setHora_abertura(stmt.getTimestamp(9));
			entidade.setHora_fechamento(stmt.getTimestamp(10));
			entidade.setValor_fechamento(stmt.getBigDecimal(11));
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}


	}

	/**
	 * Delete procedure that reports only an error. The entity values are sent as input, nothing is
	 * copied back, and null is returned when the procedure is absent.
	 */
	@Override
	protected String executePoD(Ly_controle_caixa entidade)
	{
		if (!existeEP("a_APoD_LY_CONTROLE_CAIXA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same parameter layout as executePrD; the two procedures must agree on column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONTROLE_CAIXA(?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null); // P_ERRO 
			stmt.setBigDecimal(2, (entidade.getId_abertura()!=null?new BigDecimal(entidade.getId_abertura()): null)); // ID_ABERTURA 
			stmt.setString(3, entidade.getMaquina()); // MAQUINA 
			stmt.setString(4, entidade.getUsuario_lyc()); // USUARIO_LYC 
			stmt.setString(5, entidade.getUsuario_win()); // USUARIO_WIN 
			stmt.setTimestamp(6, (entidade.getData_abertura()!=null?new java.sql.Timestamp(entidade.getData_abertura().getTime()): null)); // DATA_ABERTURA 
			stmt.setBigDecimal(7, entidade.getValor_abertura()); // VALOR_ABERTURA 
			stmt.setTimestamp(8, (entidade.getData_fechamento()!=null?new java.sql.Timestamp(entidade.getData_fechamento().getTime()): null)); // DATA_FECHAMENTO 
			stmt.setTimestamp(9, (entidade.getHora_abertura()!=null?new java.sql.Timestamp(entidade.getHora_abertura().getTime()): null)); // HORA_ABERTURA 
			stmt.setTimestamp(10, (entidade.getHora_fechamento()!=null?new java.sql.Timestamp(entidade.getHora_fechamento().getTime()): null)); // HORA_FECHAMENTO 
			stmt.setBigDecimal(11, entidade.getValor_fechamento()); // VALOR_FECHAMENTO 

			// Only P_ERRO is read, so this call cannot change the entity.
			stmt.registerOutParameter(1, Types.VARCHAR); // P_ERRO

			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			// As in the other procedure calls, every SQL failure becomes a
			// TechneApplicationException with just the driver's message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}


	}

}
