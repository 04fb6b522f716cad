/*
 * Maps the LY_CONFIG_CLISITEF table, with four text columns each limited to 20 characters, onto
 * the generic ServicoDAO framework. It supplies the table name and column definitions, checks
 * entities before insert, update and delete, and wraps optional stored procedures that run before
 * and after each operation. validarCampos checks presence and then length, and validarPrimaryKey
 * checks key existence through the repository; every failure message is resolved by
 * getErrorMessage. Each of the six execute methods returns null when existeEP reports its
 * procedure absent; otherwise it binds an output error slot as parameter 1 plus the field values,
 * runs the call on the repository connection and returns that slot's text. The pre-insert,
 * pre-update and pre-delete procedures can also rewrite entity fields through output parameters;
 * the post procedures cannot.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_config_clisitef;

/**
 * Abstract and typed on Ly_config_clisitef, so concrete services extend it and inherit all of this
 * validation and procedure wiring.
 */
public abstract class ServicoConfigClisitefDAOBase extends ServicoDAO<Ly_config_clisitef>
{

	public String getTabela()
	{
		return "LY_CONFIG_CLISITEF";
	}

	/**
	 * Builds a fresh list on every call, so callers may change it freely. Each entry records a
	 * column's name, type code and size. The order MAQUINA, LOJA, TERMINAL, IP_CLISITEF is the
	 * same order the procedures receive the fields in parameters 2 to 5, and the size 20 matches
	 * the limit enforced in validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap maquina = new DataMap();
		maquina.put("nomeColuna",  "MAQUINA");
		maquina.put("tipoColuna",  "T_CODIGO");
		maquina.put("tamanhoColuna", 20);
		listaColunas.add(maquina);
		
		DataMap loja = new DataMap();
		loja.put("nomeColuna",  "LOJA");
		loja.put("tipoColuna",  "T_CODIGO");
		loja.put("tamanhoColuna", 20);
		listaColunas.add(loja);
		
		DataMap terminal = new DataMap();
		terminal.put("nomeColuna",  "TERMINAL");
		terminal.put("tipoColuna",  "T_CODIGO");
		terminal.put("tamanhoColuna", 20);
		listaColunas.add(terminal);
		
		DataMap ip_clisitef = new DataMap();
		ip_clisitef.put("nomeColuna",  "IP_CLISITEF");
		ip_clisitef.put("tipoColuna",  "T_CODIGO");
		ip_clisitef.put("tamanhoColuna", 20);
		listaColunas.add(ip_clisitef);
		
		return listaColunas;
	}

	/**
	 * Resolves a validation key to display text. For a known key it asks MensagemLyceum for the
	 * text; a lookup that returns the key unchanged is treated as having no text, and the built-in
	 * Portuguese default is returned instead. A null key fails at the first equals call with a
	 * NullPointerException.
	 */
	public String getErrorMessage(String chave)
	{
      if(chave.equals("lyceum.ly_config_clisitef.cadastro.campo.maquina.nao.informado")){
		// The lookup runs twice here, once for the comparison and once for the return, and every
		// branch below repeats this pattern.
		if( !chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		}
		return "Campo maquina não informado.";	
	}
else if(chave.equals("lyceum.ly_config_clisitef.cadastro.tamanho.campo.maquina.nao.permitido")){
		if( !chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo maquina não permitido.";	
	}
else if(chave.equals("lyceum.ly_config_clisitef.cadastro.campo.loja.nao.informado")){
		if( !chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		}
		return "Campo loja não informado.";	
	}
else if(chave.equals("lyceum.ly_config_clisitef.cadastro.tamanho.campo.loja.nao.permitido")){
		if( !chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo loja não permitido.";	
	}
else if(chave.equals("lyceum.ly_config_clisitef.cadastro.campo.terminal.nao.informado")){
		if( !chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		}
		return "Campo terminal não informado.";	
	}
else if(chave.equals("lyceum.ly_config_clisitef.cadastro.tamanho.campo.terminal.nao.permitido")){
		if( !chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo terminal não permitido.";	
	}
else if(chave.equals("lyceum.ly_config_clisitef.cadastro.campo.ip_clisitef.nao.informado")){
		if( !chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		}
		return "Campo ip_clisitef não informado.";	
	}
else if(chave.equals("lyceum.ly_config_clisitef.cadastro.tamanho.campo.ip_clisitef.nao.permitido")){
		if( !chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo ip_clisitef não permitido.";	
	}
else if(chave.equals("lyceum.ly_config_clisitef.cadastro.configclisitef.nao.cadastrado")){
		if( !chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		}
		return "ConfigClisitef não cadastrado.";	
	}
else if(chave.equals("lyceum.ly_config_clisitef.cadastro.configclisitef.ja.cadastrado")){
		if( !chave.equals(MensagemLyceum.get(chave))){
		return MensagemLyceum.get(chave);
		}
		return "ConfigClisitef já cadastrado.";	
	}
		// Any key not listed above comes back unchanged, so callers always get a non-null string
		// for a non-null key.
		return chave;
	}

    /**
     * Checks the four fields in a fixed order, and the first null or empty one decides the
     * message. For example, an entity with an empty maquina and a null loja reports only the
     * maquina message. validaIdentity does not affect any check here.
     */
    protected void validarNull(Ly_config_clisitef entidade, boolean validaIdentity) 
    {   

	  if (Validacoes.ehNullOuVazio(entidade.getMaquina()))
	throw new LyceumException(this.getErrorMessage("lyceum.ly_config_clisitef.cadastro.campo.maquina.nao.informado"));
	  if (Validacoes.ehNullOuVazio(entidade.getLoja()))
	throw new LyceumException(this.getErrorMessage("lyceum.ly_config_clisitef.cadastro.campo.loja.nao.informado"));
	  if (Validacoes.ehNullOuVazio(entidade.getTerminal()))
	throw new LyceumException(this.getErrorMessage("lyceum.ly_config_clisitef.cadastro.campo.terminal.nao.informado"));
	  if (Validacoes.ehNullOuVazio(entidade.getIp_clisitef()))
	throw new LyceumException(this.getErrorMessage("lyceum.ly_config_clisitef.cadastro.campo.ip_clisitef.nao.informado"));
    }

	/**
	 * Null values pass here because validarNull is expected to reject them first. The limit is in
	 * characters: a 21-character terminal throws the terminal-size message, while a 20-character
	 * one passes.
	 */
	protected void validarTamanhoCampos(Ly_config_clisitef entidade)
	{   

		if (entidade.getMaquina() != null && entidade.getMaquina().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_config_clisitef.cadastro.tamanho.campo.maquina.nao.permitido"));
		if (entidade.getLoja() != null && entidade.getLoja().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_config_clisitef.cadastro.tamanho.campo.loja.nao.permitido"));
		if (entidade.getTerminal() != null && entidade.getTerminal().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_config_clisitef.cadastro.tamanho.campo.terminal.nao.permitido"));
		if (entidade.getIp_clisitef() != null && entidade.getIp_clisitef().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_config_clisitef.cadastro.tamanho.campo.ip_clisitef.nao.permitido"));
	}

	/**
	 * Picks which entity to check by operation. Insert checks only the new entity, delete checks
	 * only the old one, and update checks the new entity before the old one, so a fault in both
	 * reports the new entity's problem. Any other operation value checks nothing.
	 */
	@Override
	protected void validarCampos(Ly_config_clisitef entidadeVelha, Ly_config_clisitef entidadeNova, OperacaoDAO operacao) 
	{
		     if (operacao == OperacaoDAO.INSERCAO)
		     {
		     	validarNull(entidadeNova, false);
				validarTamanhoCampos(entidadeNova);
		     } else if (operacao == OperacaoDAO.REMOCAO)
		     {
		     	validarNull(entidadeVelha, true);
		        validarTamanhoCampos(entidadeVelha);
		     } else if (operacao == OperacaoDAO.ALTERACAO)
		     {
			   	validarNull(entidadeNova, true);
			    validarTamanhoCampos(entidadeNova);
			    validarNull(entidadeVelha, true);
			    validarTamanhoCampos(entidadeVelha);
		     }
	}
	
	/**
	 * Key checks differ by operation. Delete demands a non-null key that exists in the repository.
	 * Update rejects only a non-null key that does not exist. Insert rejects only a non-null key
	 * that already exists. A null key therefore passes both update and insert.
	 */
	@Override
	protected void validarPrimaryKey(Ly_config_clisitef entidadeVelha,
			Ly_config_clisitef entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_config_clisitef.class))
			{
				throw new LyceumException(this.getErrorMessage("lyceum.ly_config_clisitef.cadastro.configclisitef.nao.cadastrado"));
			}
		}
		else
			if (operacao == OperacaoDAO.ALTERACAO)
			{
				if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_config_clisitef.class))
				{
					throw new LyceumException(this.getErrorMessage("lyceum.ly_config_clisitef.cadastro.configclisitef.nao.cadastrado"));
				}
			}
			else
				if (operacao == OperacaoDAO.INSERCAO)
				{
					if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_config_clisitef.class))
					{
						throw new LyceumException(this.getErrorMessage("lyceum.ly_config_clisitef.cadastro.configclisitef.ja.cadastrado"));
					}
				}
	}
	/**
	 * Runs the optional pre-insert procedure. All five parameters are in/out, so the procedure can
	 * rewrite the entity's fields before they are stored. The return value is the procedure's text
	 * from parameter 1, or null when the procedure is absent.
	 */
	@Override
	protected String executePrI(Ly_config_clisitef entidade)
	{
		if(!existeEP("a_APrI_LY_CONFIG_CLISITEF"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Only the statement is closed by this block; the connection comes from the repository and
		// stays open for it.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONFIG_CLISITEF(?,?,?,?,?)}"))
		{
			
                        // Parameter 1 goes in as null and serves as the slot where the procedure
                        // writes its error text.
                        stmt.setString(1, null);
			stmt.setString(2, entidade.getMaquina());
                        stmt.setString(3, entidade.getLoja());
                        stmt.setString(4, entidade.getTerminal());
                        stmt.setString(5, entidade.getIp_clisitef());
                        
                        // Registering parameters 2 to 5 as VARCHAR outputs on top of their input
                        // values makes them in/out, which is what lets the procedure return
                        // adjusted field values.
                        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                        stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
                        stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
                        stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
                        stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
                        
			stmt.execute();

			erro = stmt.getString(1);
			
			// Every field is overwritten from the procedure's outputs, so a SQL NULL returned for
			// a field clears that field on the entity.
			entidade.setMaquina(stmt.getString(2));
                        entidade.setLoja(stmt.getString(3));
                        entidade.setTerminal(stmt.getString(4));
                        entidade.setIp_clisitef(stmt.getString(5));
			
			return erro;
		}
		catch(SQLException e)
		{
			// Any SQLException is rethrown as TechneApplicationException carrying the driver's
			// message, whatever its error code.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else 
				throw new TechneApplicationException(e.getMessage());
			}
	}
	
	/**
	 * Runs the optional post-insert procedure with the same five values. Only parameter 1 is an
	 * output here, so the entity is never changed and only the error text is returned.
	 */
	@Override
	protected String executePoI(Ly_config_clisitef entidade)
	{
		if(!existeEP("a_APoI_LY_CONFIG_CLISITEF"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONFIG_CLISITEF(?,?,?,?,?)}"))
		{
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMaquina());
                        stmt.setString(3, entidade.getLoja());
                        stmt.setString(4, entidade.getTerminal());
                        stmt.setString(5, entidade.getIp_clisitef());
                        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);
			
			return erro;
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else 
				throw new TechneApplicationException(e.getMessage());
			}
	}

	/**
	 * Runs the optional pre-update procedure with nine parameters: the error slot, the old values
	 * in 2 to 5 as inputs only, and the new values in 6 to 9 as in/out. For example, the old loja
	 * goes in position 3 and the new loja in position 7.
	 */
	@Override
	protected String executePrU(Ly_config_clisitef entidadeNova, Ly_config_clisitef entidadeVelha)
	{
		if(!existeEP("a_APrU_LY_CONFIG_CLISITEF"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONFIG_CLISITEF(?,?,?,?,?,?,?,?,?)}"))
		{
			
                        stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getMaquina());
                        stmt.setString(3, entidadeVelha.getLoja());
                        stmt.setString(4, entidadeVelha.getTerminal());
                        stmt.setString(5, entidadeVelha.getIp_clisitef());
                        stmt.setString(6, entidadeNova.getMaquina());
                        stmt.setString(7, entidadeNova.getLoja());
                        stmt.setString(8, entidadeNova.getTerminal());
                        stmt.setString(9, entidadeNova.getIp_clisitef());
                        
                        // Only the new-value positions are outputs, so the procedure can adjust
                        // what will be written but never the old entity.
                        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                        stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
                        stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
                        stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
                        stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
                        
			stmt.execute();

			erro = stmt.getString(1);
			
			// Copies the procedure's outputs back onto the new entity, replacing each of its four
			// fields.
			entidadeNova.setMaquina(stmt.getString(6));
                        entidadeNova.setLoja(stmt.getString(7));
                        entidadeNova.setTerminal(stmt.getString(8));
                        entidadeNova.setIp_clisitef(stmt.getString(9));
			
			
			return erro;
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Runs the optional post-update procedure with the same nine-parameter layout as the
	 * pre-update call. Only the error slot is read back, so neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_config_clisitef entidadeNova, Ly_config_clisitef entidadeVelha)
	{
		if(!existeEP("a_APoU_LY_CONFIG_CLISITEF"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONFIG_CLISITEF(?,?,?,?,?,?,?,?,?)}"))
		{
			
                        stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getMaquina());
                        stmt.setString(3, entidadeVelha.getLoja());
                        stmt.setString(4, entidadeVelha.getTerminal());
                        stmt.setString(5, entidadeVelha.getIp_clisitef());
                        stmt.setString(6, entidadeNova.getMaquina());
                        stmt.setString(7, entidadeNova.getLoja());
                        stmt.setString(8, entidadeNova.getTerminal());
                        stmt.setString(9, entidadeNova.getIp_clisitef());
                        
                        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                        
			stmt.execute();

			erro = stmt.getString(1);
			
			
			return erro;
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Runs the optional pre-delete procedure. Like the pre-insert call, it treats parameters 2 to
	 * 5 as in/out and writes the results back onto the entity being deleted.
	 */
	@Override
	protected String executePrD(Ly_config_clisitef entidade)
	{
		if(!existeEP("a_APrD_LY_CONFIG_CLISITEF"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONFIG_CLISITEF(?,?,?,?,?)}"))
		{
			
                        stmt.setString(1, null);
			stmt.setString(2, entidade.getMaquina());
                        stmt.setString(3, entidade.getLoja());
                        stmt.setString(4, entidade.getTerminal());
                        stmt.setString(5, entidade.getIp_clisitef());
                        
                        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                        stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
                        stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
                        stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
                        stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
                        
			stmt.execute();

			erro = stmt.getString(1);
			
			// These outputs replace the entity's fields before the deletion proceeds, so the
			// procedure's values are the ones that reach the later steps.
			entidade.setMaquina(stmt.getString(2));
                        entidade.setLoja(stmt.getString(3));
                        entidade.setTerminal(stmt.getString(4));
                        entidade.setIp_clisitef(stmt.getString(5));
			
			return erro;
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else 
				throw new TechneApplicationException(e.getMessage());
			}
	}
	
	/**
	 * Runs the optional post-delete procedure with the deleted entity's four values. Only the
	 * error text is returned; the entity stays as it was.
	 */
	@Override
	protected String executePoD(Ly_config_clisitef entidade)
	{
		if(!existeEP("a_APoD_LY_CONFIG_CLISITEF"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONFIG_CLISITEF(?,?,?,?,?)}"))
		{
			
                        stmt.setString(1, null);
			stmt.setString(2, entidade.getMaquina());
                        stmt.setString(3, entidade.getLoja());
                        stmt.setString(4, entidade.getTerminal());
                        stmt.setString(5, entidade.getIp_clisitef());
                        
                        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                        
			stmt.execute();

			erro = stmt.getString(1);
			
			
			return erro;
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

}
