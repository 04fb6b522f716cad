/*
 * Data access for the LY_EMAIL_LOTE_ANEXO table: it describes the table's columns, supplies error
 * texts, validates an entity before it is written or removed, and wraps six stored-procedure
 * calls. These methods override ServicoDAO hooks. validarCampos dispatches on the operation to
 * validarNull and validarTamanhoCampos, validarPrimaryKey checks existence through the repository,
 * and validarReferencias blocks removal of a row still linked from LY_EMAIL_LOTE_REL_ANEXOS. Every
 * validation failure throws LyceumException with a text from getErrorMessage. Each execute* method
 * returns null when its procedure is absent; otherwise it passes the eight columns and returns the
 * procedure's text from parameter 1.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_email_lote_anexo;

/**
 * Abstract, so subclasses inherit the table name, column metadata, validations and procedure
 * wrappers defined below.
 */
public abstract class ServicoEmailLoteAnexoDAOBase extends ServicoDAO<Ly_email_lote_anexo>
{

	public String getTabela()
	{
		return "LY_EMAIL_LOTE_ANEXO";
	}

	/**
	 * Builds a new list on each call with one DataMap per column in table order, each holding
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes match the limits checked in
	 * validarTamanhoCampos: ID_EMAIL_LOTE_ANEXO 10, NOME 100, TAMANHO 15, EXTENSAO 50 and TIPO
	 * 100.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<>();

        DataMap id_email_lote_anexo = new DataMap();
		id_email_lote_anexo.put("nomeColuna", "ID_EMAIL_LOTE_ANEXO");
		id_email_lote_anexo.put("tipoColuna", "T_NUMERO");
		id_email_lote_anexo.put("tamanhoColuna", 10);
		listaColunas.add(id_email_lote_anexo);
		
        DataMap nome = new DataMap();
		nome.put("nomeColuna", "NOME");
		nome.put("tipoColuna", "T_ALFALARGE");
		nome.put("tamanhoColuna", 100);
		listaColunas.add(nome);
		
        DataMap tamanho = new DataMap();
		tamanho.put("nomeColuna", "TAMANHO");
		tamanho.put("tipoColuna", "numeric");
		tamanho.put("tamanhoColuna", 15);
		listaColunas.add(tamanho);
		
        DataMap extensao = new DataMap();
		extensao.put("nomeColuna", "EXTENSAO");
		extensao.put("tipoColuna", "T_ALFAMEDIUM");
		extensao.put("tamanhoColuna", 50);
		listaColunas.add(extensao);
		
        DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "T_ALFALARGE");
		tipo.put("tamanhoColuna", 100);
		listaColunas.add(tipo);
		
        DataMap data = new DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);
		
        DataMap arquivo = new DataMap();
		arquivo.put("nomeColuna", "ARQUIVO");
		arquivo.put("tipoColuna", "T_IMAGEM");
		// ARQUIVO declares Integer.MAX_VALUE as its size, and validarTamanhoCampos applies no
		// length check to it.
		arquivo.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(arquivo);
		
		return listaColunas;
	}
	
	/**
	 * Maps a message key to text. For each known key it asks MensagemLyceum first; when the lookup
	 * returns the key unchanged, it falls back to the built-in Portuguese sentence. A null key
	 * throws NullPointerException at the first equals. For example, the nome-not-informed key
	 * yields the resource text if one is defined, else "Campo nome não informado."
	 */
	public String getErrorMessage(String chave)
	{

		if( chave.equals("lyceum.ly_email_lote_anexo.cadastro.campo.id_email_lote_anexo.nao.informado") )
		{
		    // Each branch performs the lookup twice, once to compare with the key and once to
		    // return the result.
		    if( !chave.equals( MensagemLyceum.get(chave)))
		    {
		        return MensagemLyceum.get(chave);
		    }
		    else return "Campo id_email_lote_anexo n\u00e3o informado.";
		}else if( chave.equals("lyceum.ly_email_lote_anexo.cadastro.tamanho.campo.id_email_lote_anexo.nao.permitido") )
		{
		    if( !chave.equals( MensagemLyceum.get(chave)))
		    {
		        return MensagemLyceum.get(chave);
		    }
		    else return "Tamanho do campo id_email_lote_anexo n\u00e3o permitido.";
		}else if( chave.equals("lyceum.ly_email_lote_anexo.cadastro.campo.nome.nao.informado") )
		{
		    if( !chave.equals( MensagemLyceum.get(chave)))
		    {
		        return MensagemLyceum.get(chave);
		    }
		    else return "Campo nome n\u00e3o informado.";
		}else if( chave.equals("lyceum.ly_email_lote_anexo.cadastro.tamanho.campo.nome.nao.permitido") )
		{
		    if( !chave.equals( MensagemLyceum.get(chave)))
		    {
		        return MensagemLyceum.get(chave);
		    }
		    else return "Tamanho do campo nome n\u00e3o permitido.";
		}else if( chave.equals("lyceum.ly_email_lote_anexo.cadastro.tamanho.campo.tamanho.nao.permitido") )
		{
		    if( !chave.equals( MensagemLyceum.get(chave)))
		    {
		        return MensagemLyceum.get(chave);
		    }
		    else return "Tamanho do campo tamanho n\u00e3o permitido.";
		}else if( chave.equals("lyceum.ly_email_lote_anexo.cadastro.tamanho.campo.extensao.nao.permitido") )
		{
		    if( !chave.equals( MensagemLyceum.get(chave)))
		    {
		        return MensagemLyceum.get(chave);
		    }
		    else return "Tamanho do campo extensao n\u00e3o permitido.";
		}else if( chave.equals("lyceum.ly_email_lote_anexo.cadastro.tamanho.campo.tipo.nao.permitido") )
		{
		    if( !chave.equals( MensagemLyceum.get(chave)))
		    {
		        return MensagemLyceum.get(chave);
		    }
		    else return "Tamanho do campo tipo n\u00e3o permitido.";
		}else if( chave.equals("lyceum.ly_email_lote_anexo.cadastro.campo.data.nao.informado") )
		{
		    if( !chave.equals( MensagemLyceum.get(chave)))
		    {
		        return MensagemLyceum.get(chave);
		    }
		    else return "Campo data n\u00e3o informado.";
		}else if( chave.equals("lyceum.ly_email_lote_anexo.cadastro.campo.arquivo.nao.informado") )
		{
		    if( !chave.equals( MensagemLyceum.get(chave)))
		    {
		        return MensagemLyceum.get(chave);
		    }
		    else return "Campo arquivo n\u00e3o informado.";
		}else if( chave.equals("lyceum.ly_email_lote_anexo.cadastro.tamanho.campo.arquivo.nao.permitido") )
		{
		    if( !chave.equals( MensagemLyceum.get(chave)))
		    {
		        return MensagemLyceum.get(chave);
		    }
		    else return "Tamanho do campo arquivo n\u00e3o permitido.";
		}else if( chave.equals("lyceum.ly_email_lote_anexo.cadastro.emailloteanexo.nao.cadastrado") )
		{
		    if( !chave.equals( MensagemLyceum.get(chave)))
		    {
		        return MensagemLyceum.get(chave);
		    }
		    else return "EmailLoteAnexo n\u00e3o cadastrado.";
		}else if( chave.equals("lyceum.ly_email_lote_anexo.cadastro.emailloteanexo.ja.cadastrado") )
		{
		    if( !chave.equals( MensagemLyceum.get(chave)))
		    {
		        return MensagemLyceum.get(chave);
		    }
		    else return "EmailLoteAnexo j\u00e1 cadastrado.";
		}else if( chave.equals("lyceum.ly_email_lote_anexo.cadastro.remocao.nao.permitida.existe.emailloteanexo.associado.a.emailloterelanexos") )
		{
		    if( !chave.equals( MensagemLyceum.get(chave)))
		    {
		        return MensagemLyceum.get(chave);
		    }
		    else return "Remo\u00e7\u00e3o n\u00e3o permitida: existe EmailLoteAnexo associado a EmailLoteRelAnexos.";
		}else if( chave.equals("lyceum.ly_email_lote_anexo.cadastro.alteracao.nao.permitida.existe.emailloteanexo.associado.a.emailloterelanexos") )
		{
		    if( !chave.equals( MensagemLyceum.get(chave)))
		    {
		        return MensagemLyceum.get(chave);
		    }
		    else return "Altera\u00e7\u00e3o n\u00e3o permitida: existe EmailLoteAnexo associado a EmailLoteRelAnexos.";
		}

		// Keys outside the chain come back verbatim, so a key built at run time that matches no
		// branch becomes the message itself rather than causing an error.
		return chave;
	}
	
	/**
	 * Checks required fields in the order id (only when validaIdentity is true), NOME, DATA,
	 * ARQUIVO, and throws on the first one that Validacoes.ehNullOuVazio reports as null or empty.
	 * TAMANHO, EXTENSAO and TIPO are optional here.
	 */
	protected void validarNull(Ly_email_lote_anexo entidade, boolean validaIdentity)
	{
		// validarCampos passes false only for insertion, so a new entity may arrive without an id.
		if(Validacoes.ehNullOuVazio(entidade.getId_email_lote_anexo()) && validaIdentity)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_anexo.cadastro.campo.id_email_lote_anexo.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getNome()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_anexo.cadastro.campo.nome.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getData()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_anexo.cadastro.campo.data.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getArquivo()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_anexo.cadastro.campo.arquivo.nao.informado"));
		}
	}

	/**
	 * Limits are measured on the text form, so numbers are checked by digit count. An id of
	 * 12345678901 has 11 characters and fails the limit of 10, and a minus sign counts as one
	 * character. Null fields pass, and DATA and ARQUIVO are not measured.
	 */
	protected void validarTamanhoCampos(Ly_email_lote_anexo entidade)
	{
		if(entidade.getId_email_lote_anexo()!=null && entidade.getId_email_lote_anexo().toString().length() > 10)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_anexo.cadastro.tamanho.campo.id_email_lote_anexo.nao.permitido"));
		}
		if(entidade.getNome()!=null && entidade.getNome().length() > 100)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_anexo.cadastro.tamanho.campo.nome.nao.permitido"));
		}
		if(entidade.getTamanho()!=null && entidade.getTamanho().toString().length() > 15)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_anexo.cadastro.tamanho.campo.tamanho.nao.permitido"));
		}
		if(entidade.getExtensao()!=null && entidade.getExtensao().length() > 50)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_anexo.cadastro.tamanho.campo.extensao.nao.permitido"));
		}
		if(entidade.getTipo()!=null && entidade.getTipo().length() > 100)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_anexo.cadastro.tamanho.campo.tipo.nao.permitido"));
		}
	}
	
	/**
	 * Insertion validates only the new entity and allows its id to be empty. Removal validates
	 * only the old entity. Alteration validates both, new first, and requires the id on each. Any
	 * other operation value skips validation.
	 */
	@Override
	protected void validarCampos(Ly_email_lote_anexo entidadeVelha, Ly_email_lote_anexo entidadeNova, OperacaoDAO operacao)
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
	 * Removal fails when the old PK is null or not found by the repository. Alteration checks only
	 * a non-null new PK, so a null new PK passes. Insertion is not checked here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_email_lote_anexo entidadeVelha, Ly_email_lote_anexo entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// The null test comes first, so existePK is never called with a null key.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_email_lote_anexo.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_anexo.cadastro.emailloteanexo.nao.cadastrado"));
			}

		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_email_lote_anexo.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_anexo.cadastro.emailloteanexo.nao.cadastrado"));
			}

		}
	}
	
	/**
	 * Queries only for removal; every other operation returns without touching the database.
	 */
	protected void validarReferenceFkLyEmailLoteRelAnexosLyEmailLoteAnexo(Ly_email_lote_anexo entidadeVelha, Ly_email_lote_anexo entidadeNova, OperacaoDAO operacao)
	{
	    if (operacao == OperacaoDAO.REMOCAO)
		{	
			// The named parameter is bound from the old entity's id, and any matching row in
			// LY_EMAIL_LOTE_REL_ANEXOS blocks the removal.
			String query = " SELECT DISTINCT 1 FROM LY_EMAIL_LOTE_REL_ANEXOS WHERE "
					+ " LY_EMAIL_LOTE_REL_ANEXOS.ID_EMAIL_LOTE_ANEXO = :id_email_lote_anexo ";
			Map<String, Object> params = new HashMap<>();
			params.put( "id_email_lote_anexo", entidadeVelha.getId_email_lote_anexo());
			
		if (getRepositorio().existeRegistroSql(query.toString(), params) ) {		        
		    // The key embeds the lowercased operation text. It matches the removal message in
		    // getErrorMessage only when that text is "remocao"; otherwise the raw key is thrown as
		    // the message.
		    throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_anexo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.emailloteanexo.associado.a.emailloterelanexos"));
		}	}
}
	
	/**
	 * Delegates to the single reference check; entidadeNova is passed along, but that check reads
	 * only entidadeVelha.
	 */
	@Override
	protected void validarReferencias(Ly_email_lote_anexo entidadeVelha, Ly_email_lote_anexo entidadeNova, OperacaoDAO operacao)
	{
		validarReferenceFkLyEmailLoteRelAnexosLyEmailLoteAnexo(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Parameters 2 to 8 carry the entity's columns in table order and are also registered as
	 * outputs. After execution, the entity's fields are overwritten with whatever values the
	 * procedure left in them.
	 */
	@Override
	protected String executePrI(Ly_email_lote_anexo entidade)
	{
		// A null return means the procedure was not called, which callers can tell apart from any
		// error text the procedure returns.
		if (!existeEP("a_APrI_LY_EMAIL_LOTE_ANEXO"))
		{
			return null;
		}
		// The connection is taken from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_EMAIL_LOTE_ANEXO(?,?,?,?,?,?,?,?)}"))
		{
				// Parameter 1 starts as SQL NULL and, once registered as output, carries the
				// procedure's error text back.
				stmt.setString(1, null);
				// Numeric values go as BigDecimal, and null as SQL NULL, to match the NUMERIC
				// output registration below.
				stmt.setBigDecimal(2, entidade.getId_email_lote_anexo() != null ? new BigDecimal(entidade.getId_email_lote_anexo()) : null);
				stmt.setString(3, entidade.getNome());
				stmt.setBigDecimal(4, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
				stmt.setString(5, entidade.getExtensao());
				stmt.setString(6, entidade.getTipo());
				// DATA is sent as a java.sql.Timestamp built from the millisecond value, and a null
				// date is sent as SQL NULL.
				stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
				stmt.setBytes(8, entidade.getArquivo());
				// Each output registration must fit the getter used below: NUMERIC is read with
				// getLong, TIMESTAMP with getTimestamp, and LONGVARBINARY with getBytes.
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.registerOutParameter(2, Types.NUMERIC);
				stmt.registerOutParameter(3, Types.VARCHAR);
				stmt.registerOutParameter(4, Types.NUMERIC);
				stmt.registerOutParameter(5, Types.VARCHAR);
				stmt.registerOutParameter(6, Types.VARCHAR);
				stmt.registerOutParameter(7, Types.TIMESTAMP);
				stmt.registerOutParameter(8, Types.LONGVARBINARY);
			stmt.execute();
			
				erro = stmt.getString(1);
				// getLong returns 0 for an SQL NULL, so a procedure that clears the id leaves 0 on
				// the entity; TAMANHO keeps null.
				entidade.setId_email_lote_anexo(stmt.getLong(2));
				entidade.setNome(stmt.getString(3));
				// getObject is tested first because getLong would turn an SQL NULL into 0.
				entidade.setTamanho(stmt.getObject(4) == null ? null : stmt.getLong(4));
				entidade.setExtensao(stmt.getString(5));
				entidade.setTipo(stmt.getString(6));
				entidade.setData(stmt.getTimestamp(7));
				entidade.setArquivo(stmt.getBytes(8));
			return erro;		
		}
		catch (SQLException e)
		{

			// Both branches rethrow the driver message as TechneApplicationException, so callers
			// see one exception type for every error code.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
		    throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Uses the same presence check and parameter layout as executePrI, but only parameter 1 is
	 * registered as output. The entity is left unchanged and only the error text is returned.
	 */
	@Override
	protected String executePoI(Ly_email_lote_anexo entidade)
	{
		if (!existeEP("a_APoI_LY_EMAIL_LOTE_ANEXO"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_EMAIL_LOTE_ANEXO(?,?,?,?,?,?,?,?)}"))
		{
				stmt.setString(1, null);
				stmt.setBigDecimal(2, entidade.getId_email_lote_anexo() != null ? new BigDecimal(entidade.getId_email_lote_anexo()) : null);
				stmt.setString(3, entidade.getNome());
				stmt.setBigDecimal(4, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
				stmt.setString(5, entidade.getExtensao());
				stmt.setString(6, entidade.getTipo());
				stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
				stmt.setBytes(8, entidade.getArquivo());
				stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			
				erro = stmt.getString(1);
			return erro;		
		}
		catch (SQLException e)
		{

			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
		    throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * The signature takes the new entity first, but the procedure receives the old values in
	 * positions 2 to 8 and the new ones in 9 to 15. Only positions 9 to 15 are outputs, so
	 * entidadeNova can be rewritten by the procedure while entidadeVelha stays as passed.
	 */
	@Override
	protected String executePrU(Ly_email_lote_anexo entidadeNova, Ly_email_lote_anexo entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_EMAIL_LOTE_ANEXO"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_EMAIL_LOTE_ANEXO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
				stmt.setString(1, null);
				stmt.setBigDecimal(2, entidadeVelha.getId_email_lote_anexo() != null ? new BigDecimal(entidadeVelha.getId_email_lote_anexo()) : null);
				stmt.setString(3, entidadeVelha.getNome());
				stmt.setBigDecimal(4, entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho()) : null);
				stmt.setString(5, entidadeVelha.getExtensao());
				stmt.setString(6, entidadeVelha.getTipo());
				stmt.setTimestamp(7, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
				stmt.setBytes(8, entidadeVelha.getArquivo());
				stmt.setBigDecimal(9, entidadeNova.getId_email_lote_anexo() != null ? new BigDecimal(entidadeNova.getId_email_lote_anexo()) : null);
				stmt.setString(10, entidadeNova.getNome());
				stmt.setBigDecimal(11, entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho()) : null);
				stmt.setString(12, entidadeNova.getExtensao());
				stmt.setString(13, entidadeNova.getTipo());
				stmt.setTimestamp(14, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
				stmt.setBytes(15, entidadeNova.getArquivo());
				stmt.registerOutParameter(1, Types.VARCHAR);
				// The registrations start at 9; positions 2 to 8 are input only, so reading them
				// back would fail.
				stmt.registerOutParameter(9, Types.NUMERIC);
				stmt.registerOutParameter(10, Types.VARCHAR);
				stmt.registerOutParameter(11, Types.NUMERIC);
				stmt.registerOutParameter(12, Types.VARCHAR);
				stmt.registerOutParameter(13, Types.VARCHAR);
				stmt.registerOutParameter(14, Types.TIMESTAMP);
				stmt.registerOutParameter(15, Types.LONGVARBINARY);
			stmt.execute();
			
				erro = stmt.getString(1);
				// An SQL NULL id comes back as 0 here too, while TAMANHO stays null through the
				// getObject test.
				entidadeNova.setId_email_lote_anexo(stmt.getLong(9));
				entidadeNova.setNome(stmt.getString(10));
				entidadeNova.setTamanho(stmt.getObject(11) == null ? null : stmt.getLong(11));
				entidadeNova.setExtensao(stmt.getString(12));
				entidadeNova.setTipo(stmt.getString(13));
				entidadeNova.setData(stmt.getTimestamp(14));
				entidadeNova.setArquivo(stmt.getBytes(15));
			return erro;		
		}
		catch (SQLException e)
		{

			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
		    throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Sends the same fifteen values as executePrU but reads back only the error text, so neither
	 * entity is modified.
	 */
	@Override
	protected String executePoU(Ly_email_lote_anexo entidadeNova, Ly_email_lote_anexo entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_EMAIL_LOTE_ANEXO"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_EMAIL_LOTE_ANEXO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
				stmt.setString(1, null);
				stmt.setBigDecimal(2, entidadeVelha.getId_email_lote_anexo() != null ? new BigDecimal(entidadeVelha.getId_email_lote_anexo()) : null);
				stmt.setString(3, entidadeVelha.getNome());
				stmt.setBigDecimal(4, entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho()) : null);
				stmt.setString(5, entidadeVelha.getExtensao());
				stmt.setString(6, entidadeVelha.getTipo());
				stmt.setTimestamp(7, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
				stmt.setBytes(8, entidadeVelha.getArquivo());
				stmt.setBigDecimal(9, entidadeNova.getId_email_lote_anexo() != null ? new BigDecimal(entidadeNova.getId_email_lote_anexo()) : null);
				stmt.setString(10, entidadeNova.getNome());
				stmt.setBigDecimal(11, entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho()) : null);
				stmt.setString(12, entidadeNova.getExtensao());
				stmt.setString(13, entidadeNova.getTipo());
				stmt.setTimestamp(14, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
				stmt.setBytes(15, entidadeNova.getArquivo());
				stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			
				erro = stmt.getString(1);
			return erro;		
		}
		catch (SQLException e)
		{

			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
		    throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Mirrors executePrI: the eight columns go in and come back out, so the entity passed in is
	 * rewritten from the procedure's outputs before the error text is returned.
	 */
	@Override
	protected String executePrD(Ly_email_lote_anexo entidade)
	{
		if (!existeEP("a_APrD_LY_EMAIL_LOTE_ANEXO"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_EMAIL_LOTE_ANEXO(?,?,?,?,?,?,?,?)}"))
		{
				stmt.setString(1, null);
				stmt.setBigDecimal(2, entidade.getId_email_lote_anexo() != null ? new BigDecimal(entidade.getId_email_lote_anexo()) : null);
				stmt.setString(3, entidade.getNome());
				stmt.setBigDecimal(4, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
				stmt.setString(5, entidade.getExtensao());
				stmt.setString(6, entidade.getTipo());
				stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
				stmt.setBytes(8, entidade.getArquivo());
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.registerOutParameter(2, Types.NUMERIC);
				stmt.registerOutParameter(3, Types.VARCHAR);
				stmt.registerOutParameter(4, Types.NUMERIC);
				stmt.registerOutParameter(5, Types.VARCHAR);
				stmt.registerOutParameter(6, Types.VARCHAR);
				stmt.registerOutParameter(7, Types.TIMESTAMP);
				stmt.registerOutParameter(8, Types.LONGVARBINARY);
			stmt.execute();
			
				erro = stmt.getString(1);
				entidade.setId_email_lote_anexo(stmt.getLong(2));
				entidade.setNome(stmt.getString(3));
				entidade.setTamanho(stmt.getObject(4) == null ? null : stmt.getLong(4));
				entidade.setExtensao(stmt.getString(5));
				entidade.setTipo(stmt.getString(6));
				entidade.setData(stmt.getTimestamp(7));
				entidade.setArquivo(stmt.getBytes(8));
			return erro;		
		}
		catch (SQLException e)
		{

			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
		    throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Mirrors executePoI for the same eight columns; only the error text in parameter 1 is read
	 * back, and the entity is left as passed.
	 */
	@Override
	protected String executePoD(Ly_email_lote_anexo entidade)
	{
		if (!existeEP("a_APoD_LY_EMAIL_LOTE_ANEXO"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_EMAIL_LOTE_ANEXO(?,?,?,?,?,?,?,?)}"))
		{
				stmt.setString(1, null);
				stmt.setBigDecimal(2, entidade.getId_email_lote_anexo() != null ? new BigDecimal(entidade.getId_email_lote_anexo()) : null);
				stmt.setString(3, entidade.getNome());
				stmt.setBigDecimal(4, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
				stmt.setString(5, entidade.getExtensao());
				stmt.setString(6, entidade.getTipo());
				stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
				stmt.setBytes(8, entidade.getArquivo());
				stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			
				erro = stmt.getString(1);
			return erro;		
		}
		catch (SQLException e)
		{

			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
		    throw new TechneApplicationException(e.getMessage());
		}
	}

}
