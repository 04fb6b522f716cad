/*
 * Provides the table-specific part of a data access service for the LY_MOTIVO_TRANSF table, whose
 * rows hold a code of up to 20 characters and a description of up to 250. The validators check
 * required fields and lengths, primary-key existence and rows in LY_TURMA_TRANSF that still use
 * the code; each failure throws LyceumException with text from getErrorMessage. The execute
 * methods call optional database procedures before and after insert, update and delete, sending
 * the row's values and reading back an error message. The pre-operation procedures can also
 * rewrite the entity's fields.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_motivo_transf;

/**
 * Abstract base bound to Ly_motivo_transf through ServicoDAO; each hook here receives entities and
 * an OperacaoDAO value and acts only on the operations it tests for.
 */
public abstract class ServicoMotivoTransfDAOBase extends ServicoDAO<Ly_motivo_transf>
{
   
	public String getTabela()
	{
		return "LY_MOTIVO_TRANSF";
	}

   
	/**
	 * Builds a new list on each call with one descriptor per column, in table order. The sizes 20
	 * and 250 are the same limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap motivo_transf = new DataMap();
		motivo_transf.put("nomeColuna", "MOTIVO_TRANSF");
		motivo_transf.put("tipoColuna", "T_CODIGO");
		motivo_transf.put("tamanhoColuna", 20);
		listaColunas.add(motivo_transf);    
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "varchar");
		descricao.put("tamanhoColuna", 250);
		listaColunas.add(descricao);    
		return listaColunas;
	}
	
	/**
	 * For the seven keys below, a MensagemLyceum lookup is used unless it returns the key itself,
	 * which is taken as "no text configured"; then a built-in Portuguese message is used. Any
	 * other key is returned unchanged, so a mistyped key shows up as the raw key in the exception.
	 */
	public String getErrorMessage(String chave)
	{
		if(chave.equals("lyceum.ly_motivo_transf.cadastro.campo.motivo_transf.nao.informado"))
		{
			// The lookup is made twice, once to test and once to return; both calls receive the
			// same key.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
			    return "Campo motivo_transf n\u00e3o informado.";
		}
		else if(chave.equals("lyceum.ly_motivo_transf.cadastro.tamanho.campo.motivo_transf.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
			    return "Tamanho do campo motivo_transf n\u00e3o permitido.";
		}
		else if(chave.equals("lyceum.ly_motivo_transf.cadastro.tamanho.campo.descricao.nao.permitido"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
			    return "Tamanho do campo descricao n\u00e3o permitido.";
		}
		else if(chave.equals("lyceum.ly_motivo_transf.cadastro.motivotransf.nao.cadastrado"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
			    return "MotivoTransf n\u00e3o cadastrado.";
		}
		else if(chave.equals("lyceum.ly_motivo_transf.cadastro.motivotransf.ja.cadastrado"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
			    return "MotivoTransf j\u00e1 cadastrado.";
		}
		else if(chave.equals("lyceum.ly_motivo_transf.cadastro.remocao.nao.permitida.existe.motivotransf.associado.a.turmatransf"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
			    return "Remo\u00e7\u00e3o n\u00e3o permitida: existe MotivoTransf associado a TurmaTransf.";
		}
		else if(chave.equals("lyceum.ly_motivo_transf.cadastro.alteracao.nao.permitida.existe.motivotransf.associado.a.turmatransf"))
		{
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
			    return "Altera\u00e7\u00e3o n\u00e3o permitida: existe MotivoTransf associado a TurmaTransf.";
		}
		else
  			return chave;
	}

	
	/**
	 * Only the code column is required; the description may be null or empty. The boolean argument
	 * is not read here.
	 */
	protected void validarNull(Ly_motivo_transf entidade, boolean validaIdentity)
	{
		if(Validacoes.ehNullOuVazio(entidade.getMotivo_transf()))
		    throw new LyceumException(getErrorMessage("lyceum.ly_motivo_transf.cadastro.campo.motivo_transf.nao.informado"));
	}
	
	/**
	 * Null values pass this check, since required-field checks belong to validarNull. Example: a
	 * 21-character code fails the first test, while a 250-character description passes the second.
	 */
	protected void validarTamanhoCampos(Ly_motivo_transf entidade)
	{
		if(entidade.getMotivo_transf() != null && entidade.getMotivo_transf().length() > 20)
		    throw new LyceumException(getErrorMessage("lyceum.ly_motivo_transf.cadastro.tamanho.campo.motivo_transf.nao.permitido"));
		
		if(entidade.getDescricao() != null && entidade.getDescricao().length() > 250)
		    throw new LyceumException(getErrorMessage("lyceum.ly_motivo_transf.cadastro.tamanho.campo.descricao.nao.permitido"));
	}
	
	
	/**
	 * Picks which entity to check from the operation: the new one on insert, the old one on
	 * removal and both on update. An unrecognised operation validates nothing.
	 */
	protected void validarCampos(Ly_motivo_transf entidadeVelha, Ly_motivo_transf entidadeNova,  OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO)
		{	
        	validarNull(entidadeNova, false);
           	validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO)
		{
        	validarNull(entidadeVelha, true);
           	validarTamanhoCampos(entidadeVelha);
        	
		}	
		else if(operacao == OperacaoDAO.ALTERACAO)
		{	
        	// On update, the new entity is checked before the old one, so when both are invalid
        	// the exception reports the new entity's problem.
        	validarNull(entidadeNova, true);
           	validarTamanhoCampos(entidadeNova);
        	validarNull(entidadeVelha, true);
           	validarTamanhoCampos(entidadeVelha);
		}
	}
	
    /**
     * Removal requires the old key to be present and to exist. Update and insert check only when
     * the new key is non-null: update fails if the key is missing from the table, insert fails if
     * it already exists.
     */
    protected void validarPrimaryKey(Ly_motivo_transf entidadeVelha, Ly_motivo_transf entidadeNova, OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO ) 		 
		{
			 if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_motivo_transf.class))
				 throw new LyceumException(getErrorMessage("lyceum.ly_motivo_transf.cadastro.motivotransf.nao.cadastrado"));
		}	 
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_motivo_transf.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_motivo_transf.cadastro.motivotransf.nao.cadastrado"));
		}	 
		else if(operacao == OperacaoDAO.INSERCAO)
		{
		    if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_motivo_transf.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_motivo_transf.cadastro.motivotransf.ja.cadastrado"));
		}	
	}
	
		
	

	
	
	/**
	 * Blocks removal of a code still referenced by LY_TURMA_TRANSF; for other operations the
	 * method does nothing.
	 */
	protected void validarReferenceFkLyTurmaTransfLyMotivoT(Ly_motivo_transf entidadeVelha, Ly_motivo_transf entidadeNova, OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
		    // SELECT DISTINCT 1 only tests whether a matching row exists; the code is bound as the
		    // named parameter motivo_transf and is not concatenated into the SQL.
		    String query = " SELECT DISTINCT 1" +
				           " FROM LY_TURMA_TRANSF" + 
					       " WHERE  LY_TURMA_TRANSF.MOTIVO_TRANSF = :motivo_transf ";
		
		    Map<String, Object> params = new HashMap<String, Object>();
		    params.put("motivo_transf", entidadeVelha.getMotivo_transf());
		    // The message key is built from the operation's lowercased text. For removal it needs
		    // to read "remocao" to match a key that getErrorMessage knows; otherwise the raw key
		    // becomes the message.
		    if(getRepositorio().existeRegistroSql(query.toString(), params))
    			throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_motivo_transf.cadastro.").append(operacao.toString().toLowerCase()).
                                                      append(".nao.permitida.existe.motivotransf.associado.a.turmatransf").toString()));
		}
				
		
	}
	
	
	
	

	/**
	 * Single entry point for foreign-key checks; currently it delegates to the one LY_TURMA_TRANSF
	 * check.
	 */
	protected void validarReferencias(Ly_motivo_transf entidadeVelha, Ly_motivo_transf entidadeNova, OperacaoDAO operacao) 
	{
		validarReferenceFkLyTurmaTransfLyMotivoT(entidadeVelha, entidadeNova, operacao);
	}
	
	
	
	
	// Runs the optional pre-insert procedure, which may change the entity's fields
	protected String executePrI(Ly_motivo_transf entidade)
	{
		// Returns null when the procedure does not exist, which is distinct from the empty string
		// or error text returned after a call.
		if(!existeEP("a_APrI_LY_MOTIVO_TRANSF"))
			return null;
		
		// Only the statement is closed by try-with-resources; the connection obtained from the
		// repository is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro ="";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MOTIVO_TRANSF(?,?,?)}"))
		{
			
			// Parameter 1 is the in-out error message and starts as null. Parameters 2 and 3 are
			// in-out as well, so the procedure's values replace the entity's code and description.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_transf());
			stmt.setString(3, entidade.getDescricao());
			
			stmt.registerOutParameter(1, Types.VARCHAR); 
			stmt.registerOutParameter(2, Types.VARCHAR); 
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			
			// The error text is the procedure's value for parameter 1 and may be null; this method
			// does not throw on it.
			erro = stmt.getString(1);
			entidade.setMotivo_transf(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));

			
		} 
		catch (SQLException e)
		{
			// Any SQLException becomes a TechneApplicationException with the same message,
			// whatever its error code, because both branches do the same thing.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	

	// Runs the optional post-insert procedure; only the error message is read back
	protected String executePoI(Ly_motivo_transf entidade)
	{
		if(!existeEP("a_APoI_LY_MOTIVO_TRANSF"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro ="";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MOTIVO_TRANSF(?,?,?)}"))
		{
			
			// Only parameter 1 is registered as output, so the entity is left as it was passed in.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_transf());
			stmt.setString(3, entidade.getDescricao());
			
			stmt.registerOutParameter(1, Types.VARCHAR); 
			stmt.execute();
			
			erro = stmt.getString(1);

			
		} 
		catch (SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	
	

	// Runs the optional pre-update procedure, which may change the new entity's fields
	protected String executePrU(Ly_motivo_transf entidadeNova, Ly_motivo_transf entidadeVelha)
	{
		if(!existeEP("a_APrU_LY_MOTIVO_TRANSF"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro ="";
		// Five parameters: the error message, then the old code and description, then the new
		// ones.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MOTIVO_TRANSF(?,?,?,?,?)}"))
		{
			
			stmt.setString(1, null);
			// The old values are input only. Parameters 4 and 5 are in-out and are copied back
			// into entidadeNova, so the procedure can change what will be written.
			stmt.setString(2, entidadeVelha.getMotivo_transf());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getMotivo_transf());
			stmt.setString(5, entidadeNova.getDescricao());
			
			stmt.registerOutParameter(1, Types.VARCHAR); 
			stmt.registerOutParameter(4, Types.VARCHAR); 
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			
			erro = stmt.getString(1);
			entidadeNova.setMotivo_transf(stmt.getString(4));
			entidadeNova.setDescricao(stmt.getString(5));

			
		} 
		catch (SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	

	// Runs the optional post-update procedure; only the error message is read back
	protected String executePoU(Ly_motivo_transf entidadeNova, Ly_motivo_transf entidadeVelha)
	{
		if(!existeEP("a_APoU_LY_MOTIVO_TRANSF"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro ="";
		// Same parameter order as the pre-update call, but only the error message is read back, so
		// neither entity is changed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MOTIVO_TRANSF(?,?,?,?,?)}"))
		{
			
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getMotivo_transf());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getMotivo_transf());
			stmt.setString(5, entidadeNova.getDescricao());
			
			stmt.registerOutParameter(1, Types.VARCHAR); 
			stmt.execute();
			
			erro = stmt.getString(1);

			
		} 
		catch (SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	
	// Runs the optional pre-delete procedure, which may change the entity's fields
	protected String executePrD(Ly_motivo_transf entidade)
	{
		if(!existeEP("a_APrD_LY_MOTIVO_TRANSF"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro ="";
		// Same in-out layout as the pre-insert call; a procedure that changes the code here
		// changes the key held by the entity.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MOTIVO_TRANSF(?,?,?)}"))
		{
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_transf());
			stmt.setString(3, entidade.getDescricao());
			
			stmt.registerOutParameter(1, Types.VARCHAR); 
			stmt.registerOutParameter(2, Types.VARCHAR); 
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			
			erro = stmt.getString(1);
			entidade.setMotivo_transf(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));

			
		} 
		catch (SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	
	// Runs the optional post-delete procedure; only the error message is read back
	protected String executePoD(Ly_motivo_transf entidade)
	{
		if(!existeEP("a_APoD_LY_MOTIVO_TRANSF"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro ="";
		// Sends the entity's current values, which may already have been changed by the pre-delete
		// procedure if the same entity was passed to both.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MOTIVO_TRANSF(?,?,?)}"))
		{
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_transf());
			stmt.setString(3, entidade.getDescricao());
			
			stmt.registerOutParameter(1, Types.VARCHAR); 
			stmt.execute();
			
			erro = stmt.getString(1);

			
		} 
		catch (SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}	
}
