/*
 * Describes the LY_LOG_CONEXOES table, validates Ly_log_conexoes records before insert, update and
 * delete, and wraps optional stored procedures around each of those operations. validarCampos
 * checks for missing and oversized fields, validarPrimaryKey checks that the record exists, and
 * validarForeignKey checks that the student code exists in LY_ALUNO. Every failed check throws a
 * LyceumException whose text comes from getErrorMessage. Each execute* hook first asks existeEP
 * whether its procedure exists and returns null if it does not. Otherwise it calls the procedure
 * and returns the text the procedure writes to parameter 1; the a_APr* variants also copy the
 * procedure's outputs back into the entity, while the a_APo* variants return only that text.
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
import techne.lyceum.nucleo.tabela.Ly_log_conexoes;

public abstract class ServicoLogConexoesDAOBase extends ServicoDAO<Ly_log_conexoes>
{
	public String getTabela()
	{
		return "LY_LOG_CONEXOES";
	}
	
	/**
	 * Builds four column descriptors in table order, each a DataMap with a name, a type tag and a
	 * size. The sizes 15 for SESSAO and 20 for ALUNO are the same limits that validarTamanhoCampos
	 * enforces.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap sessao = new DataMap();
		sessao.put("nomeColuna", "SESSAO");
		sessao.put("tipoColuna", "T_NUMERO_GRANDE");
		sessao.put("tamanhoColuna", 15);
		listaColunas.add(sessao);
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		DataMap dt_login = new DataMap();
		dt_login.put("nomeColuna", "DT_LOGIN");
		dt_login.put("tipoColuna", "T_DATA");
		dt_login.put("tamanhoColuna", 23);
		listaColunas.add(dt_login);
		DataMap dt_logout = new DataMap();
		dt_logout.put("nomeColuna", "DT_LOGOUT");
		dt_logout.put("tipoColuna", "T_DATA");
		dt_logout.put("tamanhoColuna", 23);
		listaColunas.add(dt_logout);
		
		return listaColunas;
	}
	
	/**
	 * Resolves a message key through MensagemLyceum and falls back to a built-in Portuguese text
	 * for the nine keys it knows. The key used after a failed foreign-key check is assembled at
	 * run time, so it reaches one of the two "nao.permitida" branches only when the operation's
	 * toString, in lower case, is "insercao" or "alteracao".
	 */
	public String getErrorMessage(String chave)
	{
		if (chave.equals("lyceum.ly_log_conexoes.cadastro.campo.sessao.nao.informado"))
		{
			// MensagemLyceum.get returning the key unchanged is taken to mean there is no
			// registered text, so the hard-coded fallback is used. The lookup runs a second time
			// when a text is found.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo sessao não informado.";
		}
		else if (chave.equals("lyceum.ly_log_conexoes.cadastro.tamanho.campo.sessao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo sessao não permitido.";
		}
		else if (chave.equals("lyceum.ly_log_conexoes.cadastro.campo.aluno.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo aluno não informado.";
		}
		else if (chave.equals("lyceum.ly_log_conexoes.cadastro.tamanho.campo.aluno.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aluno não permitido.";
		}
		else if (chave.equals("lyceum.ly_log_conexoes.cadastro.campo.dt_login.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo dt_login não informado.";
		}
		else if (chave.equals("lyceum.ly_log_conexoes.cadastro.logconexoes.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "LogConexoes não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_log_conexoes.cadastro.logconexoes.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "LogConexoes já cadastrado.";
		}
		else if (chave.equals("lyceum.ly_log_conexoes.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.logconexoes"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Aluno associado a LogConexoes.";
		}
		else if (chave.equals("lyceum.ly_log_conexoes.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.logconexoes"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Aluno associado a LogConexoes.";
		}
		else
		{
			// Any key not listed above is returned as it is, so the resulting exception message is
			// the raw key.
			return chave;
		}
	}
	
	/**
	 * Validar os campos Nulo ou Vazio
	 */
	protected void validarNull(Ly_log_conexoes entidade, boolean validaIdentity)
	{
		// Sessao is checked only when validaIdentity is true. On insertion validarCampos passes
		// false, so a record with no sessao passes this check.
		if (Validacoes.ehNullOuVazio(entidade.getSessao()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_log_conexoes.cadastro.campo.sessao.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getAluno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_log_conexoes.cadastro.campo.aluno.nao.informado"));
		// Dt_logout is never checked for null or empty, so a record without a logout time is
		// valid.
		if (Validacoes.ehNullOuVazio(entidade.getDt_login()))
			throw new LyceumException(getErrorMessage("lyceum.ly_log_conexoes.cadastro.campo.dt_login.nao.informado"));
	}
	/**
	 * Validar o tamanho dos campos
	 */
	protected void validarTamanhoCampos(Ly_log_conexoes entidade)
	{
		// Length is measured on the number's text form. For example, 123456789012345 has 15
		// characters and passes, 1234567890123456 has 16 and fails, and a minus sign also counts
		// as one character.
		if (entidade.getSessao() != null && entidade.getSessao().toString().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_log_conexoes.cadastro.tamanho.campo.sessao.nao.permitido"));
		// Aluno may be at most 20 characters. A null aluno does not reach this check through
		// validarCampos, because validarNull throws first.
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_log_conexoes.cadastro.tamanho.campo.aluno.nao.permitido"));
	}
	/**
	 * Validar os campos Nulo ou Vazio e Tamanho de campos
	 */
	@Override
	protected void validarCampos(Ly_log_conexoes entidadeVelha, Ly_log_conexoes entidadeNova, OperacaoDAO operacao)
	{
		// Validar nulo para inserção
		if (operacao == OperacaoDAO.INSERCAO)
		{
			// Insertion checks only the new entity and skips the sessao requirement.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		// Validar nulo para remoção
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			// Removal checks only the old entity, and here sessao is required.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		// Validar nulo para edição
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// Both entities are checked, the new one first, so when both are invalid the reported
			// error concerns the new values. Any operation other than the three handled here gets
			// no field checks.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);	
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	/**
	 * Validar se a primary key existe
	 */
	@Override
	protected void validarPrimaryKey(Ly_log_conexoes entidadeVelha, Ly_log_conexoes entidadeNova, OperacaoDAO operacao)
	{
		// Validar existência para remoção
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// Removal fails when the old entity has no primary key at all, as well as when the
			// repository finds no row for the key it has.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_log_conexoes.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_log_conexoes.cadastro.logconexoes.nao.cadastrado"));
		}
		// Validar existência para edição
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// On alteration only the new entity's key is looked up, and a null key skips the
			// lookup entirely and passes. Insertion is not checked in this method.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_log_conexoes.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_log_conexoes.cadastro.logconexoes.nao.cadastrado"));
		}
	}	
	
	/*
	 * Validar foreign key fkLyLogCAlLogconLyAluno
	 * Descrição: Alunos associados ao LogConexoes
	 */
	protected void validarForeignKeyFkLyLogCAlLogconLyAluno(Ly_log_conexoes entidadeVelha, Ly_log_conexoes entidadeNova, OperacaoDAO operacao)
	{
		// Verificar se existe Aluno associado ao LogConexoes para inserção ou alteração
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// No lookup is made when there is no student code, or when an alteration leaves the
			// code unchanged. This saves a query and lets existing rows be edited even if their
			// student code can no longer be found.
			if (entidadeNova.getAluno() == null || (operacao == OperacaoDAO.ALTERACAO &&
					entidadeNova.getAluno().equals(entidadeVelha.getAluno())))
				return;
			// The query returns at most one row, and existeRegistroSql only needs to know whether
			// any row came back. The student code is bound as the named parameter :aluno.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());
			// The message key includes the operation name, so inserts and alterations report
			// different texts from getErrorMessage.
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_log_conexoes.cadastro." + operacao.toString().toLowerCase() + 
						".nao.permitida.nao.existe.aluno.associado.a.logconexoes"));
		}
	}
	/**
	 * Validar foreign keys
	 * Descrição: Alunos associados ao LogConexoes
	 */
	@Override
	protected void validarForeignKey(Ly_log_conexoes entidadeVelha, Ly_log_conexoes entidadeNova, OperacaoDAO operacao)
	{
		// This is the only foreign key validated for this table.
		validarForeignKeyFkLyLogCAlLogconLyAluno(entidadeVelha, entidadeNova, operacao);
	}
	/**
	 * Executar processo a_APrI_LY_LOG_CONEXOES
	 */
	@Override
	protected String executePrI(Ly_log_conexoes entidade)
	{
		// A missing procedure is not an error: null is returned and the entity is left untouched.
		if (!this.existeEP("a_APrI_LY_LOG_CONEXOES"))
			return null;
		// Only the CallableStatement is closed by try-with-resources. The connection belongs to
		// the repository and stays open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LOG_CONEXOES(?,?,?,?,?)}"))
		{	
			// Parameter 1 goes in as null and comes back as the procedure's error text, which
			// becomes this method's return value.
			stmt.setString(1, null);
			// sessao is sent through longValue(), and the dates are bound with setTimestamp.
			stmt.setBigDecimal(2, (entidade.getSessao() != null ? new BigDecimal(entidade.getSessao().longValue()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setTimestamp(4, (entidade.getDt_login() != null ? new java.sql.Timestamp(entidade.getDt_login().getTime()) : null));
			stmt.setTimestamp(5, (entidade.getDt_logout() != null ? new java.sql.Timestamp(entidade.getDt_logout().getTime()) : null));

			// Parameters 2 to 5 are registered as outputs as well as inputs, so the procedure can
			// change the values that will be stored.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			
			stmt.execute();
			erro = stmt.getString(1);
			// Under JDBC, getLong returns 0 for an SQL NULL, so if the procedure clears sessao the
			// entity ends up with 0 rather than null.
			entidade.setSessao(stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			entidade.setDt_login(stmt.getTimestamp(4));
			entidade.setDt_logout(stmt.getTimestamp(5));
			
			return erro;
		}
		catch (SQLException e)
		{
			// Every SQLException becomes a TechneApplicationException that carries the driver's
			// message, whatever its error code.
			if(e.getErrorCode()> 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * Executar processo a_APoI_LY_LOG_CONEXOES
	 */
	@Override
	protected String executePoI(Ly_log_conexoes entidade)
	{
		if (!this.existeEP("a_APoI_LY_LOG_CONEXOES"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same inputs as executePrI, but only parameter 1 is registered as an output, so the
		// entity is never modified here.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LOG_CONEXOES(?,?,?,?,?)}"))
		{	
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getSessao() != null ? new BigDecimal(entidade.getSessao().longValue()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setTimestamp(4, (entidade.getDt_login() != null ? new java.sql.Timestamp(entidade.getDt_login().getTime()) : null));
			stmt.setTimestamp(5, (entidade.getDt_logout() != null ? new java.sql.Timestamp(entidade.getDt_logout().getTime()) : null));

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			return erro;
		}
		catch (SQLException e)
		{
			if(e.getErrorCode()> 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * Executar processo a_APrU_LY_LOG_CONEXOES
	 */
	@Override
	protected String executePrU(Ly_log_conexoes entidadeNova, Ly_log_conexoes entidadeVelha)
	{
		if (!this.existeEP("a_APrU_LY_LOG_CONEXOES"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The signature takes the new entity first, but the binding puts the old values in
		// parameters 2 to 5 and the new values in parameters 6 to 9. Swapping the arguments at a
		// call site would silently reverse them.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LOG_CONEXOES(?,?,?,?,?,?,?,?,?)}"))
		{	
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getSessao() != null ? new BigDecimal(entidadeVelha.getSessao().longValue()) : null));
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setTimestamp(4, (entidadeVelha.getDt_login() != null ? new java.sql.Timestamp(entidadeVelha.getDt_login().getTime()) : null));
			stmt.setTimestamp(5, (entidadeVelha.getDt_logout() != null ? new java.sql.Timestamp(entidadeVelha.getDt_logout().getTime()) : null));
			stmt.setBigDecimal(6, (entidadeNova.getSessao() != null ? new BigDecimal(entidadeNova.getSessao().longValue()) : null));
			stmt.setString(7, entidadeNova.getAluno());
			stmt.setTimestamp(8, (entidadeNova.getDt_login() != null ? new java.sql.Timestamp(entidadeNova.getDt_login().getTime()) : null));
			stmt.setTimestamp(9, (entidadeNova.getDt_logout() != null ? new java.sql.Timestamp(entidadeNova.getDt_logout().getTime()) : null));

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new-value slots are registered as outputs, so the procedure can adjust what
			// will be written, while the old values serve purely as input.
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
			
			stmt.execute();
			erro = stmt.getString(1);
			// The new entity is overwritten with whatever the procedure returned, and a null
			// sessao again becomes 0.
			entidadeNova.setSessao(stmt.getLong(6));
			entidadeNova.setAluno(stmt.getString(7));
			entidadeNova.setDt_login(stmt.getTimestamp(8));
			entidadeNova.setDt_logout(stmt.getTimestamp(9));
			
			return erro;
		}
		catch (SQLException e)
		{
			if(e.getErrorCode()> 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * Executar processo a_APoU_LY_LOG_CONEXOES
	 */
	@Override
	protected String executePoU(Ly_log_conexoes entidadeNova, Ly_log_conexoes entidadeVelha)
	{
		if (!this.existeEP("a_APoU_LY_LOG_CONEXOES"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Binds exactly like executePrU, but reads back only the error text in parameter 1, so
		// neither entity changes.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LOG_CONEXOES(?,?,?,?,?,?,?,?,?)}"))
		{	
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getSessao() != null ? new BigDecimal(entidadeVelha.getSessao().longValue()) : null));
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setTimestamp(4, (entidadeVelha.getDt_login() != null ? new java.sql.Timestamp(entidadeVelha.getDt_login().getTime()) : null));
			stmt.setTimestamp(5, (entidadeVelha.getDt_logout() != null ? new java.sql.Timestamp(entidadeVelha.getDt_logout().getTime()) : null));
			stmt.setBigDecimal(6, (entidadeNova.getSessao() != null ? new BigDecimal(entidadeNova.getSessao().longValue()) : null));
			stmt.setString(7, entidadeNova.getAluno());
			stmt.setTimestamp(8, (entidadeNova.getDt_login() != null ? new java.sql.Timestamp(entidadeNova.getDt_login().getTime()) : null));
			stmt.setTimestamp(9, (entidadeNova.getDt_logout() != null ? new java.sql.Timestamp(entidadeNova.getDt_logout().getTime()) : null));

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			return erro;
		}
		catch (SQLException e)
		{
			if(e.getErrorCode()> 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * Executar processo a_APrD_LY_LOG_CONEXOES
	 */
	@Override
	protected String executePrD(Ly_log_conexoes entidade)
	{
		if (!this.existeEP("a_APrD_LY_LOG_CONEXOES"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Mirrors executePrI for deletion: the record's four values are sent as in/out parameters
		// 2 to 5.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LOG_CONEXOES(?,?,?,?,?)}"))
		{	
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getSessao() != null ? new BigDecimal(entidade.getSessao().longValue()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setTimestamp(4, (entidade.getDt_login() != null ? new java.sql.Timestamp(entidade.getDt_login().getTime()) : null));
			stmt.setTimestamp(5, (entidade.getDt_logout() != null ? new java.sql.Timestamp(entidade.getDt_logout().getTime()) : null));

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			
			stmt.execute();
			erro = stmt.getString(1);
			// The entity is refreshed from the procedure's outputs even though the row is about to
			// be removed.
			entidade.setSessao(stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			entidade.setDt_login(stmt.getTimestamp(4));
			entidade.setDt_logout(stmt.getTimestamp(5));
			
			return erro;
		}
		catch (SQLException e)
		{
			if(e.getErrorCode()> 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * Executar processo a_APoD_LY_LOG_CONEXOES
	 */
	@Override
	protected String executePoD(Ly_log_conexoes entidade)
	{
		if (!this.existeEP("a_APoD_LY_LOG_CONEXOES"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Like executePoI, this only reports the procedure's error text and leaves the entity as
		// it was.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LOG_CONEXOES(?,?,?,?,?)}"))
		{	
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getSessao() != null ? new BigDecimal(entidade.getSessao().longValue()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setTimestamp(4, (entidade.getDt_login() != null ? new java.sql.Timestamp(entidade.getDt_login().getTime()) : null));
			stmt.setTimestamp(5, (entidade.getDt_logout() != null ? new java.sql.Timestamp(entidade.getDt_logout().getTime()) : null));

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			// The returned string is whatever the procedure put in parameter 1, which may be null.
			erro = stmt.getString(1);
			
			return erro;
		}
		catch (SQLException e)
		{
			if(e.getErrorCode()> 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

}
