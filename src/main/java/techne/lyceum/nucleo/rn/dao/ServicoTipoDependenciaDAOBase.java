/*
 * Maps the LY_TIPO_DEPENDENCIA table for the generic ServicoDAO. It names the table, describes its
 * three columns, and supplies validation and stored-procedure hooks. Validation covers required
 * and length-limited fields, primary-key existence per operation, and a block on removing a type
 * that LY_DEPENDENCIA rows still reference. Each check reports failure by throwing LyceumException
 * with text from getErrorMessage, which prefers a MensagemLyceum entry and falls back to a
 * built-in Portuguese message. The six execute methods call optional database procedures named
 * after the table, skip any that existeEP reports absent, and return the procedure's error text.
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
import techne.lyceum.nucleo.tabela.Ly_tipo_dependencia;

public abstract class ServicoTipoDependenciaDAOBase extends ServicoDAO<Ly_tipo_dependencia>
{
	public String getTabela()
	{
		return "LY_TIPO_DEPENDENCIA";
	}

	/**
	 * Each column is a DataMap holding its name, a domain type name and a size. The sizes 20, 50
	 * and 1 are the same limits validarTamanhoCampos enforces, so change both together.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
	
		DataMap tipo_depend = new DataMap();
		tipo_depend.put("nomeColuna", "TIPO_DEPEND");
		tipo_depend.put("tipoColuna", "T_CODIGO");
		tipo_depend.put("tamanhoColuna", 20);
		listaColunas.add(tipo_depend);
	
		DataMap nome = new DataMap();
		nome.put("nomeColuna", "NOME");
		nome.put("tipoColuna", "T_ALFAMEDIUM");
		nome.put("tamanhoColuna", 50);
		listaColunas.add(nome);
	
		DataMap valida_conflito = new DataMap();
		valida_conflito.put("nomeColuna", "VALIDA_CONFLITO");
		valida_conflito.put("tipoColuna", "T_SIMNAO");
		valida_conflito.put("tamanhoColuna", 1);
		listaColunas.add(valida_conflito);
	
		return listaColunas;
	}

	/**
	 * Known keys first try MensagemLyceum, and a lookup that returns something other than the key
	 * itself counts as a configured message. Otherwise the fixed text below is used. An
	 * unrecognised key is returned unchanged, so a caller still gets some output.
	 */
	public String getErrorMessage(String chave)
    {
    	if (chave.equals("lyceum.ly_tipo_dependencia.cadastro.campo.tipo_depend.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Campo tipo_depend n\u00e3o informado.";
        }
        else if (chave.equals("lyceum.ly_tipo_dependencia.cadastro.tamanho.campo.tipo_depend.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo tipo_depend n\u00e3o permitido.";
        }
        else if (chave.equals("lyceum.ly_tipo_dependencia.cadastro.tamanho.campo.nome.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo nome n\u00e3o permitido.";
        }
        else if (chave.equals("lyceum.ly_tipo_dependencia.cadastro.tamanho.campo.valida_conflito.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo valida_conflito n\u00e3o permitido.";
        }
        else if (chave.equals("lyceum.ly_tipo_dependencia.cadastro.tipodependencia.nao.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "TipoDependencia n\u00e3o cadastrado.";
        }
        else if (chave.equals("lyceum.ly_tipo_dependencia.cadastro.tipodependencia.ja.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "TipoDependencia j\u00e1 cadastrado.";
        }
        else if (chave.equals("lyceum.ly_tipo_dependencia.cadastro.remocao.nao.permitida.existe.tipodependencia.associado.a.dependencia"))
        {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Remo\u00e7\u00e3o n\u00e3o permitida: existe TipoDependencia associado a Dependencia.";
        }
        else if (chave.equals("lyceum.ly_tipo_dependencia.cadastro.alteracao.nao.permitida.existe.tipodependencia.associado.a.dependencia"))
        {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Alteração não permitida: existe TipoDependencia associado a Dependencia.";
        }


        return chave;
    }  
	
	/**
	 * Only the key column is required; NOME and VALIDA_CONFLITO may be null or empty. Emptiness is
	 * judged by Validacoes.ehNullOuVazio.
	 */
	protected void validarNull(Ly_tipo_dependencia entidade, boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getTipo_depend()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_dependencia.cadastro.campo.tipo_depend.nao.informado"));
		}
	}
	
	/**
	 * Null fields are skipped, so this limits only length, not presence. Checks run in column
	 * order and the first one over its limit throws. For example, a 21-character tipo_depend fails
	 * with the tipo_depend message even if NOME is also too long.
	 */
	protected void validarTamanhoCampos(Ly_tipo_dependencia entidade)
	{
		if ((entidade.getTipo_depend() != null) && (entidade.getTipo_depend().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_dependencia.cadastro.tamanho.campo.tipo_depend.nao.permitido"));
		}
		if ((entidade.getNome() != null) && (entidade.getNome().length() > 50))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_dependencia.cadastro.tamanho.campo.nome.nao.permitido"));
		}
		if ((entidade.getValida_conflito() != null) && (entidade.getValida_conflito().length() > 1))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_dependencia.cadastro.tamanho.campo.valida_conflito.nao.permitido"));
		}
	}
	
	/**
	 * Chooses which snapshot to validate by operation: insertion checks only the new row and
	 * removal only the old row. Alteration checks the new row and then the old, so a bad new value
	 * is reported first. Any other operation passes with no checks.
	 */
	protected void validarCampos(Ly_tipo_dependencia entidadeVelha, Ly_tipo_dependencia entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Removal needs the old primary key to be present and found in the repository. Alteration
	 * rejects only a non-null new key that is not found, and insertion rejects only a non-null new
	 * key that is already found. A null key passes both of those cases.
	 */
	protected void validarPrimaryKey(Ly_tipo_dependencia entidadeVelha, Ly_tipo_dependencia entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_tipo_dependencia.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_dependencia.cadastro.tipodependencia.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_dependencia.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_dependencia.cadastro.tipodependencia.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_dependencia.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_dependencia.cadastro.tipodependencia.ja.cadastrado"));
			}
		}
	}

	/**
	 * Blocks removal of a type that LY_DEPENDENCIA.TIPO_DEPEND still uses; for any other operation
	 * the method does nothing.
	 */
	protected void validarReferenceFkLyDepenTipodepDLyTipo(Ly_tipo_dependencia entidadeVelha, Ly_tipo_dependencia entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			StringBuilder query = new StringBuilder();

			// SELECT DISTINCT 1 only tests whether a row exists. The value is bound through the
			// :tipo_depend named parameter rather than concatenated into the SQL.
			query.append(" SELECT ");
			query.append(" DISTINCT 1 ");
			query.append(" FROM ");
			query.append(" LY_DEPENDENCIA ");

	 		query.append(" WHERE ");
			query.append("  LY_DEPENDENCIA.TIPO_DEPEND = :tipo_depend ");

	 		Map<String, Object> params = new HashMap<String, Object>();
	 	 	params.put("tipo_depend", entidadeVelha.getTipo_depend());

	 	 	if (getRepositorio().existeRegistroSql(query.toString(), params))
	    	{
	    		// The message key embeds the lowercased string form of the operation. It matches
	    		// the remocao entry in getErrorMessage only when that form is "remocao"; otherwise
	    		// getErrorMessage returns the built key itself.
	    		throw new LyceumException(getErrorMessage("lyceum.ly_tipo_dependencia.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipodependencia.associado.a.dependencia"));
	    	}
		}	
	}

	/**
	 * Single place for foreign-key checks; it delegates only to the LY_DEPENDENCIA check.
	 */
	protected void validarReferencias(Ly_tipo_dependencia entidadeVelha, Ly_tipo_dependencia entidadeNova, OperacaoDAO operacao)
	{
		validarReferenceFkLyDepenTipodepDLyTipo(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the procedure only if existeEP finds it, and returns null otherwise, so a missing
	 * procedure can be told apart from one that ran. Parameter 1 carries the error text out.
	 * Parameters 2 to 4 are both inputs and outputs, and their returned values overwrite the
	 * entity's fields, so any value the procedure changes shows up in the entity the caller holds.
	 */
	protected String executePrI(Ly_tipo_dependencia entidade)
	{
		if (!existeEP("a_APrI_LY_TIPO_DEPENDENCIA")) return null;
		Connection conn = getRepositorio().getConnection();  
		String erro = "";
		// Try-with-resources closes only the statement; the connection from getRepositorio() is
		// left open here.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_DEPENDENCIA(?,?,?,?)}"))  
		{ 
			// Slot 1 is sent as null and read back after execute as the error text returned to the
			// caller.
			stmt.setString(1, null);  
			stmt.setString(2, entidade.getTipo_depend());  
			stmt.setString(3, entidade.getNome());  
			stmt.setString(4, entidade.getValida_conflito());  

			stmt.registerOutParameter(1, Types.VARCHAR);  
			stmt.registerOutParameter(2, Types.VARCHAR);  
			stmt.registerOutParameter(3, Types.VARCHAR);  
			// VALIDA_CONFLITO is registered as CHAR, matching its one-character size, while the
			// other two columns are VARCHAR.
			stmt.registerOutParameter(4, Types.CHAR);  

			stmt.execute();  
			erro = stmt.getString(1);
			
			entidade.setTipo_depend(stmt.getString(2));				 
			entidade.setNome(stmt.getString(3));				 
			entidade.setValida_conflito(stmt.getString(4));				 

			return erro;
		}  
		catch( SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Same call pattern as executePrI, but only parameter 1 is an output, so the entity is passed
	 * in and never modified.
	 */
	protected String executePoI(Ly_tipo_dependencia entidade)
	{
		if (!existeEP("a_APoI_LY_TIPO_DEPENDENCIA")) return null;
		Connection conn = getRepositorio().getConnection();  
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_DEPENDENCIA(?,?,?,?)}"))  
		{ 
			stmt.setString(1, null);  
			stmt.setString(2, entidade.getTipo_depend());  
			stmt.setString(3, entidade.getNome());  
			stmt.setString(4, entidade.getValida_conflito());  

			stmt.registerOutParameter(1, Types.VARCHAR);  

			stmt.execute();  
			erro = stmt.getString(1);
			
			return erro;
		}  
		catch( SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Sends the old row in slots 2 to 4 and the new row in slots 5 to 7. Only the new-row slots
	 * are outputs, so the procedure may rewrite entidadeNova while entidadeVelha stays untouched.
	 * The arguments come new entity first and old second, the reverse of the slot order.
	 */
	protected String executePrU(Ly_tipo_dependencia entidadeNova, Ly_tipo_dependencia entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_TIPO_DEPENDENCIA")) return null;
		Connection conn = getRepositorio().getConnection();  
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_DEPENDENCIA(?,?,?,?,?,?,?)}"))  
		{ 
			stmt.setString(1, null);  
			stmt.setString(2, entidadeVelha.getTipo_depend());  
			stmt.setString(3, entidadeVelha.getNome());  
			stmt.setString(4, entidadeVelha.getValida_conflito());  
			stmt.setString(5, entidadeNova.getTipo_depend());  
			stmt.setString(6, entidadeNova.getNome());  
			stmt.setString(7, entidadeNova.getValida_conflito());  

			stmt.registerOutParameter(1, Types.VARCHAR);  
			stmt.registerOutParameter(5, Types.VARCHAR);  
			stmt.registerOutParameter(6, Types.VARCHAR);  
			stmt.registerOutParameter(7, Types.CHAR);  

			stmt.execute();  
			erro = stmt.getString(1);

			entidadeNova.setTipo_depend(stmt.getString(5));
			entidadeNova.setNome(stmt.getString(6));
			entidadeNova.setValida_conflito(stmt.getString(7));
			return erro;
		}  
		catch( SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Passes both row versions as executePrU does, but reads back only the error text, leaving
	 * both entities unchanged.
	 */
	protected String executePoU(Ly_tipo_dependencia entidadeNova, Ly_tipo_dependencia entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_TIPO_DEPENDENCIA")) return null;
		Connection conn = getRepositorio().getConnection();  
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_DEPENDENCIA(?,?,?,?,?,?,?)}"))  
		{ 
			stmt.setString(1, null);  
			stmt.setString(2, entidadeVelha.getTipo_depend());  
			stmt.setString(3, entidadeVelha.getNome());  
			stmt.setString(4, entidadeVelha.getValida_conflito());  
			stmt.setString(5, entidadeNova.getTipo_depend());  
			stmt.setString(6, entidadeNova.getNome());  
			stmt.setString(7, entidadeNova.getValida_conflito());  

			stmt.registerOutParameter(1, Types.VARCHAR);  

			stmt.execute();  
			erro = stmt.getString(1);

			return erro;
		}  
		catch( SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Mirrors executePrI for deletion: the three columns go in and come back, and the returned
	 * values are written into the same entity.
	 */
	protected String executePrD(Ly_tipo_dependencia entidade)
	{
		if (!existeEP("a_APrD_LY_TIPO_DEPENDENCIA")) return null;
		Connection conn = getRepositorio().getConnection();  
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_DEPENDENCIA(?,?,?,?)}"))  
		{ 
			stmt.setString(1, null);  
			stmt.setString(2, entidade.getTipo_depend());  
			stmt.setString(3, entidade.getNome());  
			stmt.setString(4, entidade.getValida_conflito());  

			stmt.registerOutParameter(1, Types.VARCHAR);  
			stmt.registerOutParameter(2, Types.VARCHAR);  
			stmt.registerOutParameter(3, Types.VARCHAR);  
			stmt.registerOutParameter(4, Types.CHAR);  

			stmt.execute();  
			erro = stmt.getString(1);
			
			entidade.setTipo_depend(stmt.getString(2));				 
			entidade.setNome(stmt.getString(3));				 
			entidade.setValida_conflito(stmt.getString(4));				 

			return erro;
		}  
		catch( SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Mirrors executePoI for deletion: the entity's values go in and only the error text is read
	 * back.
	 */
	protected String executePoD(Ly_tipo_dependencia entidade)
	{
		if (!existeEP("a_APoD_LY_TIPO_DEPENDENCIA")) return null;
		Connection conn = getRepositorio().getConnection();  
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_DEPENDENCIA(?,?,?,?)}"))  
		{ 
			stmt.setString(1, null);  
			stmt.setString(2, entidade.getTipo_depend());  
			stmt.setString(3, entidade.getNome());  
			stmt.setString(4, entidade.getValida_conflito());  

			stmt.registerOutParameter(1, Types.VARCHAR);  

			stmt.execute();  
			erro = stmt.getString(1);

			return erro;
		}  
		catch( SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
}
