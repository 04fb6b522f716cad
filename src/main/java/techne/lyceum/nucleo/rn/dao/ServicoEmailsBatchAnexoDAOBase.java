/*
 * Describes the LY_EMAILS_BATCH_ANEXO table to the generic ServicoDAO machinery: its name, its
 * eight columns with type and size, and the message text for each validation key. Before a write,
 * validarCampos applies the null and length rules to whichever entity the operation touches, and
 * validarPrimaryKey asks the repository whether the key exists. The six execute methods each call
 * a database procedure named after the table and phase, but only when existeEP reports it. Slot 1
 * of each procedure returns an error text. The PrI, PrU and PrD variants also copy the procedure's
 * output values back into the entity they were given.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_emails_batch_anexo;

/**
 * Abstract base that binds the ServicoDAO hooks to Ly_emails_batch_anexo. Every validation failure
 * is raised as LyceumException, with its text resolved through getErrorMessage, and every
 * SQLException from a procedure call is rethrown as TechneApplicationException.
 */
public abstract class ServicoEmailsBatchAnexoDAOBase extends ServicoDAO<Ly_emails_batch_anexo>{

    	
	/**
	*
	* O método getTabela retorna o nome da tabela, que é este "LY_EMAILS_BATCH_ANEXO" (caixa alta).
	*
	*/
	public String getTabela()
	{
		// Upper-case name that the base class uses to identify the table; the procedure names in
		// the execute methods repeat it as their suffix.
		return "LY_EMAILS_BATCH_ANEXO";
	}
        
        /**
        *
        * O método getDefinicaoColunas retorna a definição das colunas (nome, tipo e tamanho), que estão abaixo.
        *
        * seq_emails_anexo ---------------> T_NUMERO_GRANDE (15)
        * anexo_id ---------------> T_NUMERO_GRANDE (15)
        * nome_arq ---------------> T_ALFALARGE (100)
        * tamanho ---------------> T_NUMERO_GRANDE (15)
        * extensao ---------------> T_ALFAMEDIUM (50)
        * tipo ---------------> T_ALFALARGE (100)
        * arquivo ---------------> image (Integer.MAX_VALUE)
        * data ---------------> T_DATA (23)
        * 
        */    
        public List<DataMap> getDefinicaoColunas()
        {

    		// A new list is built on every call, in the same order as the procedure parameters 2
    		// to 9 used below, so a caller may change the returned maps without affecting later
    		// calls.
    		List<DataMap> listaColunas = new ArrayList<DataMap>();

    		DataMap seq_emails_anexo = new DataMap();
    		seq_emails_anexo.put("nomeColuna", "SEQ_EMAILS_ANEXO" );
    		seq_emails_anexo.put( "tipoColuna", "T_NUMERO_GRANDE");
    		// The size 15 for numeric columns matches the 15-character limit that
    		// validarTamanhoCampos applies to the decimal text of these values.
    		seq_emails_anexo.put( "tamanhoColuna", 15);
   		listaColunas.add( seq_emails_anexo );

    		DataMap anexo_id = new DataMap();
    		anexo_id.put("nomeColuna", "ANEXO_ID" );
    		anexo_id.put( "tipoColuna", "T_NUMERO_GRANDE");
    		anexo_id.put( "tamanhoColuna", 15);
   		listaColunas.add( anexo_id );

    		DataMap nome_arq = new DataMap();
    		nome_arq.put("nomeColuna", "NOME_ARQ" );
    		nome_arq.put( "tipoColuna", "T_ALFALARGE");
    		nome_arq.put( "tamanhoColuna", 100);
   		listaColunas.add( nome_arq );

    		DataMap tamanho = new DataMap();
    		tamanho.put("nomeColuna", "TAMANHO" );
    		tamanho.put( "tipoColuna", "T_NUMERO_GRANDE");
    		tamanho.put( "tamanhoColuna", 15);
   		listaColunas.add( tamanho );

    		DataMap extensao = new DataMap();
    		extensao.put("nomeColuna", "EXTENSAO" );
    		extensao.put( "tipoColuna", "T_ALFAMEDIUM");
    		extensao.put( "tamanhoColuna", 50);
   		listaColunas.add( extensao );

    		DataMap tipo = new DataMap();
    		tipo.put("nomeColuna", "TIPO" );
    		tipo.put( "tipoColuna", "T_ALFALARGE");
    		tipo.put( "tamanhoColuna", 100);
   		listaColunas.add( tipo );

    		DataMap arquivo = new DataMap();
    		arquivo.put("nomeColuna", "ARQUIVO" );
    		arquivo.put( "tipoColuna", "image");
    		// The binary column has no practical size limit, so validarTamanhoCampos performs no
    		// length check on arquivo.
    		arquivo.put( "tamanhoColuna", Integer.MAX_VALUE);
   		listaColunas.add( arquivo );

    		DataMap data = new DataMap();
    		data.put("nomeColuna", "DATA" );
    		data.put( "tipoColuna", "T_DATA");
    		data.put( "tamanhoColuna", 23);
   		listaColunas.add( data );

   		return listaColunas;

        }

	/**
	 * Resolves a message key by trying MensagemLyceum first. If the lookup returns the key itself,
	 * it is treated as not found and the fixed Portuguese text below is used instead. A key that
	 * matches none of the branches is returned unchanged. A null chave fails at the first equals
	 * call.
	 */
	public String getErrorMessage( String chave )
	{

                // Each branch calls MensagemLyceum.get twice, once to test and once to return, so
                // both calls must give the same result. For example, if the lookup for this key
                // returns the key string, the fixed text "Campo seq_emails_anexo não informado."
                // is returned.
                if ( chave.equals("lyceum.ly_emails_batch_anexo.cadastro.campo.seq_emails_anexo.nao.informado")) {
                  if ( !chave.equals(  MensagemLyceum.get( chave ) ) ) {
                         return  MensagemLyceum.get( chave );
                  } else {
                         return "Campo seq_emails_anexo não informado.";
                  }
                }
                if ( chave.equals("lyceum.ly_emails_batch_anexo.cadastro.tamanho.campo.seq_emails_anexo.nao.permitido")) {
                  if ( !chave.equals(  MensagemLyceum.get( chave ) ) ) {
                         return  MensagemLyceum.get( chave );
                  } else {
                         return "Tamanho do campo seq_emails_anexo não permitido.";
                  }
                }
                if ( chave.equals("lyceum.ly_emails_batch_anexo.cadastro.campo.anexo_id.nao.informado")) {
                  if ( !chave.equals(  MensagemLyceum.get( chave ) ) ) {
                         return  MensagemLyceum.get( chave );
                  } else {
                         return "Campo anexo_id não informado.";
                  }
                }
                if ( chave.equals("lyceum.ly_emails_batch_anexo.cadastro.tamanho.campo.anexo_id.nao.permitido")) {
                  if ( !chave.equals(  MensagemLyceum.get( chave ) ) ) {
                         return  MensagemLyceum.get( chave );
                  } else {
                         return "Tamanho do campo anexo_id não permitido.";
                  }
                }
                if ( chave.equals("lyceum.ly_emails_batch_anexo.cadastro.tamanho.campo.nome_arq.nao.permitido")) {
                  if ( !chave.equals(  MensagemLyceum.get( chave ) ) ) {
                         return  MensagemLyceum.get( chave );
                  } else {
                         return "Tamanho do campo nome_arq não permitido.";
                  }
                }
                if ( chave.equals("lyceum.ly_emails_batch_anexo.cadastro.tamanho.campo.tamanho.nao.permitido")) {
                  if ( !chave.equals(  MensagemLyceum.get( chave ) ) ) {
                         return  MensagemLyceum.get( chave );
                  } else {
                         return "Tamanho do campo tamanho não permitido.";
                  }
                }
                if ( chave.equals("lyceum.ly_emails_batch_anexo.cadastro.tamanho.campo.extensao.nao.permitido")) {
                  if ( !chave.equals(  MensagemLyceum.get( chave ) ) ) {
                         return  MensagemLyceum.get( chave );
                  } else {
                         return "Tamanho do campo extensao não permitido.";
                  }
                }
                if ( chave.equals("lyceum.ly_emails_batch_anexo.cadastro.tamanho.campo.tipo.nao.permitido")) {
                  if ( !chave.equals(  MensagemLyceum.get( chave ) ) ) {
                         return  MensagemLyceum.get( chave );
                  } else {
                         return "Tamanho do campo tipo não permitido.";
                  }
                }
                if ( chave.equals("lyceum.ly_emails_batch_anexo.cadastro.tamanho.campo.arquivo.nao.permitido")) {
                  if ( !chave.equals(  MensagemLyceum.get( chave ) ) ) {
                         return  MensagemLyceum.get( chave );
                  } else {
                         return "Tamanho do campo arquivo não permitido.";
                  }
                }
                if ( chave.equals("lyceum.ly_emails_batch_anexo.cadastro.emailsbatchanexo.nao.cadastrado")) {
                  if ( !chave.equals(  MensagemLyceum.get( chave ) ) ) {
                         return  MensagemLyceum.get( chave );
                  } else {
                         return "EmailsBatchAnexo não cadastrado.";
                  }
                }
                if ( chave.equals("lyceum.ly_emails_batch_anexo.cadastro.emailsbatchanexo.ja.cadastrado")) {
                  if ( !chave.equals(  MensagemLyceum.get( chave ) ) ) {
                         return  MensagemLyceum.get( chave );
                  } else {
                         return "EmailsBatchAnexo já cadastrado.";
                  }
                }

                // Reached for any key this table does not define, so the caller sees the raw key
                // as the message.
                return chave;


       	}

	/**
	 * Checks the two required key columns. validaIdentity decides whether seq_emails_anexo must be
	 * present; anexo_id is always required. The first missing field raises LyceumException and
	 * stops the check.
	 */
	protected void validarNull( Ly_emails_batch_anexo entidade, boolean validaIdentity )
        {

                // Because of the && with validaIdentity, a null or empty seq_emails_anexo is
                // accepted when validaIdentity is false, which is how validarCampos calls this
                // method for INSERCAO.
                if ( Validacoes.ehNullOuVazio(  entidade.getSeq_emails_anexo() )
                     && validaIdentity )
                {
                        throw new LyceumException( getErrorMessage( "lyceum.ly_emails_batch_anexo.cadastro.campo.seq_emails_anexo.nao.informado") );
                }

                // There is no flag for anexo_id, so every operation that validates an entity
                // rejects it when it is null or empty.
                if ( Validacoes.ehNullOuVazio(  entidade.getAnexo_id() ) ) {
                        throw new LyceumException( getErrorMessage( "lyceum.ly_emails_batch_anexo.cadastro.campo.anexo_id.nao.informado") );
                }

        }

	/**
	 * Compares each field against the sizes declared in getDefinicaoColunas and throws on the
	 * first one that is too long. Null fields are skipped, and the binary arquivo and the date are
	 * never measured.
	 */
	protected void validarTamanhoCampos( Ly_emails_batch_anexo entidade )
        {

 		// Numbers are measured by the length of their toString text, so the minus sign counts.
 		// 999999999999999 (15 digits) passes, 1000000000000000 (16) fails, and -100000000000000 is
 		// also 16 characters and fails.
 		if ( entidade.getSeq_emails_anexo() != null &&
		     entidade.getSeq_emails_anexo().toString().length() > 15 )
		{
                        throw new LyceumException( getErrorMessage( "lyceum.ly_emails_batch_anexo.cadastro.tamanho.campo.seq_emails_anexo.nao.permitido") );
		}

 		if ( entidade.getAnexo_id() != null &&
		     entidade.getAnexo_id().toString().length() > 15 )
		{
                        throw new LyceumException( getErrorMessage( "lyceum.ly_emails_batch_anexo.cadastro.tamanho.campo.anexo_id.nao.permitido") );
		}

 		// Text fields are measured in Java chars: a 101-character nome_arq fails against the limit
 		// of 100, and an empty string passes.
 		if ( entidade.getNome_arq() != null &&
		     entidade.getNome_arq().length() > 100 )
		{
                        throw new LyceumException( getErrorMessage( "lyceum.ly_emails_batch_anexo.cadastro.tamanho.campo.nome_arq.nao.permitido") );
		}

 		if ( entidade.getTamanho() != null &&
		     entidade.getTamanho().toString().length() > 15 )
		{
                        throw new LyceumException( getErrorMessage( "lyceum.ly_emails_batch_anexo.cadastro.tamanho.campo.tamanho.nao.permitido") );
		}

 		if ( entidade.getExtensao() != null &&
		     entidade.getExtensao().length() > 50 )
		{
                        throw new LyceumException( getErrorMessage( "lyceum.ly_emails_batch_anexo.cadastro.tamanho.campo.extensao.nao.permitido") );
		}

 		if ( entidade.getTipo() != null &&
		     entidade.getTipo().length() > 100 )
		{
                        throw new LyceumException( getErrorMessage( "lyceum.ly_emails_batch_anexo.cadastro.tamanho.campo.tipo.nao.permitido") );
		}

        }

        /*primeiro parametro é o bean velho, segundo parametro é o bean novo*/
	protected void validarCampos( Ly_emails_batch_anexo entidadeVelha,
                                      Ly_emails_batch_anexo entidadeNova,
                                      OperacaoDAO operacao )
        { 

        	// Chooses which entity to validate from the operation. INSERCAO checks only the new
        	// entity and lets seq_emails_anexo be empty. Any operation other than the three
        	// handled here validates nothing.
        	if ( operacao == OperacaoDAO.INSERCAO )
	        {
                     // caso seja inclusão, a entidade velha pode ser nula
                     validarNull( entidadeNova, false );
                     validarTamanhoCampos( entidadeNova );
        	}
        	else if ( operacao == OperacaoDAO.REMOCAO )
	        {
                     // A removal validates only the old entity and requires both keys, so
                     // entidadeVelha must be non-null here or the getters throw
                     // NullPointerException.
                     validarNull( entidadeVelha, true );
                     validarTamanhoCampos( entidadeVelha );
        	}
        	else if ( operacao == OperacaoDAO.ALTERACAO )
	        {
                   // validando bean novo
                   validarNull( entidadeNova, true );
                   // An update checks the new entity first and then the old one, both with the key
                   // required. An error in the new entity is therefore reported even if the old
                   // one is also invalid.
                   validarTamanhoCampos( entidadeNova );
                   // validando objeto velho
                   validarNull( entidadeVelha, true );   
                   validarTamanhoCampos( entidadeVelha );
        	}

        }

	protected void validarPrimaryKey( Ly_emails_batch_anexo entidadeVelha,
                                          Ly_emails_batch_anexo entidadeNova,
                                          OperacaoDAO operacao )
	{
        	// Confirms through the repository that the row exists. INSERCAO and any other
        	// operation pass without a lookup.
        	if ( operacao == OperacaoDAO.REMOCAO )
	        {
                   // For removal, a null key fails at once without a repository call. Otherwise
                   // existePK decides, and a missing row raises the not-registered message.
                   if ( entidadeVelha.getPK() == null ||
                        !getRepositorio().existePK( entidadeVelha.getPK(), Ly_emails_batch_anexo.class)
                      )
                   {
                       throw new LyceumException( getErrorMessage( "lyceum.ly_emails_batch_anexo.cadastro.emailsbatchanexo.nao.cadastrado" ) );
                   }
        	}
	        else if ( operacao == OperacaoDAO.ALTERACAO )
		{
                   // For an update, a null key in the new entity skips the check entirely. Only a
                   // non-null key that the repository does not find is rejected.
                   if ( entidadeNova.getPK() != null )
                   {
                       if ( !getRepositorio().existePK( entidadeNova.getPK(), Ly_emails_batch_anexo.class) ) {
                            throw new LyceumException( getErrorMessage( "lyceum.ly_emails_batch_anexo.cadastro.emailsbatchanexo.nao.cadastrado" ) );
                       }
                   }
		}

	}

	/**
	 * Runs the a_APrI_ procedure for an insert of this entity, if one exists, and returns its
	 * error text. It returns null both when the procedure is absent and when the procedure leaves
	 * slot 1 null, so a caller cannot tell these cases apart by the result alone.
	 */
	protected String executePrI( Ly_emails_batch_anexo entidade )
        {
                   // With no procedure, nothing is opened and the entity is returned to the caller
                   // unchanged.
                   if ( !existeEP("a_APrI_LY_EMAILS_BATCH_ANEXO") )
                   {
                        return null;
                   }

		   // Only the CallableStatement is closed by try-with-resources; the connection taken from
		   // the repository is not closed by this method.
		   Connection conn = getRepositorio().getConnection();
		   String erro = "";
			// Nine slots: slot 1 carries the error text out, and slots 2 to 9 carry the entity's
			// columns in the order of getDefinicaoColunas.
			try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_EMAILS_BATCH_ANEXO(?,?,?,?,?,?,?,?,?)}")) 
                   {
                           // Slot 1 is sent as NULL and then registered as an output, so the
                           // procedure starts with no error text and may fill one in.
                           stmt.setString(1, null );
                           // Long keys are sent as BigDecimal through longValue, so 42 becomes the
                           // NUMERIC 42. A null key is sent as SQL NULL rather than 0.
                           stmt.setBigDecimal(2, ( entidade.getSeq_emails_anexo() != null ? new java.math.BigDecimal( entidade.getSeq_emails_anexo().longValue() ) : null ) );
                           stmt.setBigDecimal(3, ( entidade.getAnexo_id() != null ? new java.math.BigDecimal( entidade.getAnexo_id().longValue() ) : null ) );
                           stmt.setString(4, entidade.getNome_arq() );
                           stmt.setBigDecimal(5, ( entidade.getTamanho() != null ? new java.math.BigDecimal( entidade.getTamanho().longValue() ) : null ) );
                           stmt.setString(6, entidade.getExtensao() );
                           stmt.setString(7, entidade.getTipo() );
                           stmt.setBytes(8, entidade.getArquivo() );
                           // The date goes as a java.sql.Timestamp built from the same epoch
                           // milliseconds. A null date stays SQL NULL.
                           stmt.setTimestamp(9, ( entidade.getData() != null ? new java.sql.Timestamp( entidade.getData().getTime() ) : null ) );
                           // Every slot is registered as an output after its input is set, which
                           // makes all nine in/out. The SQL types here must match the setter used
                           // for each slot above.
                           stmt.registerOutParameter(1, java.sql.Types.VARCHAR );
                           stmt.registerOutParameter(2, java.sql.Types.NUMERIC );
                           stmt.registerOutParameter(3, java.sql.Types.NUMERIC );
                           stmt.registerOutParameter(4, java.sql.Types.VARCHAR );
                           stmt.registerOutParameter(5, java.sql.Types.NUMERIC );
                           stmt.registerOutParameter(6, java.sql.Types.VARCHAR );
                           stmt.registerOutParameter(7, java.sql.Types.VARCHAR );
                           stmt.registerOutParameter(8, java.sql.Types.LONGVARBINARY );
                           stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP );
                           // Execution errors jump to the catch block, and the entity is then left
                           // exactly as it was before the call.
                           stmt.execute();
												
				// Read before the entity is overwritten. An error text in slot 1 does not stop the
				// write-back below, so the entity is updated even when an error is reported.
				erro = stmt.getString(1);

                                // Parameters 2 to 9 are in/out, so every field of the entity is
                                // replaced by the value the procedure returns. getLong turns an SQL
                                // NULL key into 0; a null tamanho stays null.
                                entidade.setSeq_emails_anexo(stmt.getLong(2));
                                entidade.setAnexo_id(stmt.getLong(3));
                                entidade.setNome_arq(stmt.getString(4));
                                entidade.setTamanho(stmt.getObject(5) == null ? null : stmt.getLong(5));
                                entidade.setExtensao(stmt.getString(6));
                                entidade.setTipo(stmt.getString(7));
                                entidade.setArquivo(stmt.getBytes(8));
                                entidade.setData(stmt.getTimestamp(9));
                                return erro;
			} 
                  catch(java.sql.SQLException e) 
                  {
	                // Both branches rethrow the driver's message as TechneApplicationException, so
	                // the caller gets the same exception type whatever the vendor error code is.
	                // The SQLException itself is not attached.
	                if ( e.getErrorCode() > 50000 ) 
                        {
                              throw new TechneApplicationException(e.getMessage());
	                } 
                   else 
                   {
	                  throw new TechneApplicationException(e.getMessage());
                   }

		     }

	}

	/**
	 * Runs the a_APoI_ procedure for an insert, if one exists. Unlike executePrI, only slot 1 is
	 * an output, so the entity is never changed here and the only result is the error text.
	 */
	protected String executePoI( Ly_emails_batch_anexo entidade )
	{
                   if ( !existeEP("a_APoI_LY_EMAILS_BATCH_ANEXO") )
                   {
                        return null;
                   }

		   Connection conn = getRepositorio().getConnection();
		   String erro = "";
			// Same nine-slot layout as a_APrI_, so both insert procedures must declare identical
			// parameter lists.
			try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_EMAILS_BATCH_ANEXO(?,?,?,?,?,?,?,?,?)}")) 
                   {
                           stmt.setString(1, null );
                           stmt.setBigDecimal(2, ( entidade.getSeq_emails_anexo() != null ? new java.math.BigDecimal( entidade.getSeq_emails_anexo().longValue() ) : null ) );
                           stmt.setBigDecimal(3, ( entidade.getAnexo_id() != null ? new java.math.BigDecimal( entidade.getAnexo_id().longValue() ) : null ) );
                           stmt.setString(4, entidade.getNome_arq() );
                           stmt.setBigDecimal(5, ( entidade.getTamanho() != null ? new java.math.BigDecimal( entidade.getTamanho().longValue() ) : null ) );
                           stmt.setString(6, entidade.getExtensao() );
                           stmt.setString(7, entidade.getTipo() );
                           stmt.setBytes(8, entidade.getArquivo() );
                           stmt.setTimestamp(9, ( entidade.getData() != null ? new java.sql.Timestamp( entidade.getData().getTime() ) : null ) );
                           // Slot 1 is the only registered output; slots 2 to 9 are plain inputs,
                           // so any changes the procedure makes to them are not read back.
                           stmt.registerOutParameter(1, java.sql.Types.VARCHAR );
                           stmt.execute();
												
				erro = stmt.getString(1);

                                // Null means either that the procedure set no error or that it
                                // left slot 1 untouched.
                                return erro;
			} 
                  catch(java.sql.SQLException e) 
                  {
	                if ( e.getErrorCode() > 50000 ) 
                        {
                              throw new TechneApplicationException(e.getMessage());
	                } 
                   else 
                   {
	                  throw new TechneApplicationException(e.getMessage());
                   }

		     }

	}

	/**
	 * Runs the a_APrU_ procedure for an update, if one exists. The old row goes in slots 2 to 9
	 * and the new row in slots 10 to 17. Only the new entity receives the output values;
	 * entidadeVelha is read but never modified. The parameters are ordered new then old, while the
	 * procedure slots are ordered old then new.
	 */
	protected String executePrU( Ly_emails_batch_anexo entidadeNova, Ly_emails_batch_anexo entidadeVelha )
	{
                   if ( !existeEP("a_APrU_LY_EMAILS_BATCH_ANEXO") )
                   {
                        return null;
                   }

		   Connection conn = getRepositorio().getConnection();
		   String erro = "";
			// Seventeen slots: the error text, then the eight old columns, then the eight new
			// columns, each group in the order of getDefinicaoColunas.
			try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_EMAILS_BATCH_ANEXO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
                   {
                           stmt.setString(1, null );
                           // The old values are inputs only and are never registered as outputs,
                           // so the procedure can compare old against new but cannot hand back
                           // changed old values.
                           stmt.setBigDecimal(2, ( entidadeVelha.getSeq_emails_anexo() != null ? new java.math.BigDecimal( entidadeVelha.getSeq_emails_anexo().longValue() ) : null ) );
                           stmt.setBigDecimal(3, ( entidadeVelha.getAnexo_id() != null ? new java.math.BigDecimal( entidadeVelha.getAnexo_id().longValue() ) : null ) );
                           stmt.setString(4, entidadeVelha.getNome_arq() );
                           stmt.setBigDecimal(5, ( entidadeVelha.getTamanho() != null ? new java.math.BigDecimal( entidadeVelha.getTamanho().longValue() ) : null ) );
                           stmt.setString(6, entidadeVelha.getExtensao() );
                           stmt.setString(7, entidadeVelha.getTipo() );
                           stmt.setBytes(8, entidadeVelha.getArquivo() );
                           stmt.setTimestamp(9, ( entidadeVelha.getData() != null ? new java.sql.Timestamp( entidadeVelha.getData().getTime() ) : null ) );
                           // The new values start at slot 10, which is the old slot plus 8. For
                           // example, the new anexo_id is in slot 11 and the old one in slot 3.
                           stmt.setBigDecimal(10, ( entidadeNova.getSeq_emails_anexo() != null ? new java.math.BigDecimal( entidadeNova.getSeq_emails_anexo().longValue() ) : null ) );
                           stmt.setBigDecimal(11, ( entidadeNova.getAnexo_id() != null ? new java.math.BigDecimal( entidadeNova.getAnexo_id().longValue() ) : null ) );
                           stmt.setString(12, entidadeNova.getNome_arq() );
                           stmt.setBigDecimal(13, ( entidadeNova.getTamanho() != null ? new java.math.BigDecimal( entidadeNova.getTamanho().longValue() ) : null ) );
                           stmt.setString(14, entidadeNova.getExtensao() );
                           stmt.setString(15, entidadeNova.getTipo() );
                           stmt.setBytes(16, entidadeNova.getArquivo() );
                           stmt.setTimestamp(17, ( entidadeNova.getData() != null ? new java.sql.Timestamp( entidadeNova.getData().getTime() ) : null ) );
                           stmt.registerOutParameter(1, java.sql.Types.VARCHAR );
                           // Only slots 1 and 10 to 17 are registered. Reading slots 2 to 9 after
                           // execute would not give procedure output.
                           stmt.registerOutParameter(10, java.sql.Types.NUMERIC );
                           stmt.registerOutParameter(11, java.sql.Types.NUMERIC );
                           stmt.registerOutParameter(12, java.sql.Types.VARCHAR );
                           stmt.registerOutParameter(13, java.sql.Types.NUMERIC );
                           stmt.registerOutParameter(14, java.sql.Types.VARCHAR );
                           stmt.registerOutParameter(15, java.sql.Types.VARCHAR );
                           stmt.registerOutParameter(16, java.sql.Types.LONGVARBINARY );
                           stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP );
                           stmt.execute();
												
				// As in executePrI, an error text in slot 1 does not prevent entidadeNova from
				// being overwritten with the returned values.
				erro = stmt.getString(1);

                                // entidadeNova is overwritten from positions 10 to 17, so the
                                // caller sees whatever the procedure left there, including fields
                                // it did not touch. getLong turns an SQL NULL key into 0; tamanho
                                // keeps null.
                                entidadeNova.setSeq_emails_anexo(stmt.getLong(10));
                                entidadeNova.setAnexo_id(stmt.getLong(11));
                                entidadeNova.setNome_arq(stmt.getString(12));
                                entidadeNova.setTamanho(stmt.getObject(13) == null ? null : stmt.getLong(13));
                                entidadeNova.setExtensao(stmt.getString(14));
                                entidadeNova.setTipo(stmt.getString(15));
                                entidadeNova.setArquivo(stmt.getBytes(16));
                                entidadeNova.setData(stmt.getTimestamp(17));
                                return erro;
			} 
                  catch(java.sql.SQLException e) 
                  {
	                if ( e.getErrorCode() > 50000 ) 
                        {
                              throw new TechneApplicationException(e.getMessage());
	                } 
                   else 
                   {
	                  throw new TechneApplicationException(e.getMessage());
                   }

		     }

	}

	/**
	 * Runs the a_APoU_ procedure for an update, if one exists, with the same seventeen-slot layout
	 * as a_APrU_. Only slot 1 is read back, so neither entity is changed.
	 */
	protected String executePoU( Ly_emails_batch_anexo entidadeNova, Ly_emails_batch_anexo entidadeVelha )
	{
                   if ( !existeEP("a_APoU_LY_EMAILS_BATCH_ANEXO") )
                   {
                        return null;
                   }

		   Connection conn = getRepositorio().getConnection();
		   String erro = "";
			// The parameter list must match a_APrU_ exactly, because the same setter sequence is
			// used for both procedures.
			try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_EMAILS_BATCH_ANEXO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
                   {
                           stmt.setString(1, null );
                           stmt.setBigDecimal(2, ( entidadeVelha.getSeq_emails_anexo() != null ? new java.math.BigDecimal( entidadeVelha.getSeq_emails_anexo().longValue() ) : null ) );
                           stmt.setBigDecimal(3, ( entidadeVelha.getAnexo_id() != null ? new java.math.BigDecimal( entidadeVelha.getAnexo_id().longValue() ) : null ) );
                           stmt.setString(4, entidadeVelha.getNome_arq() );
                           stmt.setBigDecimal(5, ( entidadeVelha.getTamanho() != null ? new java.math.BigDecimal( entidadeVelha.getTamanho().longValue() ) : null ) );
                           stmt.setString(6, entidadeVelha.getExtensao() );
                           stmt.setString(7, entidadeVelha.getTipo() );
                           stmt.setBytes(8, entidadeVelha.getArquivo() );
                           stmt.setTimestamp(9, ( entidadeVelha.getData() != null ? new java.sql.Timestamp( entidadeVelha.getData().getTime() ) : null ) );
                           stmt.setBigDecimal(10, ( entidadeNova.getSeq_emails_anexo() != null ? new java.math.BigDecimal( entidadeNova.getSeq_emails_anexo().longValue() ) : null ) );
                           stmt.setBigDecimal(11, ( entidadeNova.getAnexo_id() != null ? new java.math.BigDecimal( entidadeNova.getAnexo_id().longValue() ) : null ) );
                           stmt.setString(12, entidadeNova.getNome_arq() );
                           stmt.setBigDecimal(13, ( entidadeNova.getTamanho() != null ? new java.math.BigDecimal( entidadeNova.getTamanho().longValue() ) : null ) );
                           stmt.setString(14, entidadeNova.getExtensao() );
                           stmt.setString(15, entidadeNova.getTipo() );
                           stmt.setBytes(16, entidadeNova.getArquivo() );
                           stmt.setTimestamp(17, ( entidadeNova.getData() != null ? new java.sql.Timestamp( entidadeNova.getData().getTime() ) : null ) );
                           // Unlike executePrU, slots 10 to 17 are not registered, so the new
                           // entity keeps the values it had before the call.
                           stmt.registerOutParameter(1, java.sql.Types.VARCHAR );
                           stmt.execute();
												
				erro = stmt.getString(1);

                                return erro;
			} 
                  catch(java.sql.SQLException e) 
                  {
	                if ( e.getErrorCode() > 50000 ) 
                        {
                              throw new TechneApplicationException(e.getMessage());
	                } 
                   else 
                   {
	                  throw new TechneApplicationException(e.getMessage());
                   }

		     }

	}

	/**
	 * Runs the a_APrD_ procedure for a delete, if one exists. It sends the entity's eight columns
	 * as in/out values and then replaces the entity's fields with what the procedure returns.
	 */
	protected String executePrD( Ly_emails_batch_anexo entidade )
	{
                   if ( !existeEP("a_APrD_LY_EMAILS_BATCH_ANEXO") )
                   {
                        return null;
                   }

		   Connection conn = getRepositorio().getConnection();
		   String erro = "";
			// Same nine-slot layout and the same in/out registration as a_APrI_; only the
			// procedure name differs.
			try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_EMAILS_BATCH_ANEXO(?,?,?,?,?,?,?,?,?)}")) 
                   {
                           stmt.setString(1, null );
                           stmt.setBigDecimal(2, ( entidade.getSeq_emails_anexo() != null ? new java.math.BigDecimal( entidade.getSeq_emails_anexo().longValue() ) : null ) );
                           stmt.setBigDecimal(3, ( entidade.getAnexo_id() != null ? new java.math.BigDecimal( entidade.getAnexo_id().longValue() ) : null ) );
                           stmt.setString(4, entidade.getNome_arq() );
                           stmt.setBigDecimal(5, ( entidade.getTamanho() != null ? new java.math.BigDecimal( entidade.getTamanho().longValue() ) : null ) );
                           stmt.setString(6, entidade.getExtensao() );
                           stmt.setString(7, entidade.getTipo() );
                           stmt.setBytes(8, entidade.getArquivo() );
                           stmt.setTimestamp(9, ( entidade.getData() != null ? new java.sql.Timestamp( entidade.getData().getTime() ) : null ) );
                           // All nine slots are registered, so the write-back below can read slots
                           // 2 to 9. Removing one of these registrations would make the matching
                           // getter fail.
                           stmt.registerOutParameter(1, java.sql.Types.VARCHAR );
                           stmt.registerOutParameter(2, java.sql.Types.NUMERIC );
                           stmt.registerOutParameter(3, java.sql.Types.NUMERIC );
                           stmt.registerOutParameter(4, java.sql.Types.VARCHAR );
                           stmt.registerOutParameter(5, java.sql.Types.NUMERIC );
                           stmt.registerOutParameter(6, java.sql.Types.VARCHAR );
                           stmt.registerOutParameter(7, java.sql.Types.VARCHAR );
                           stmt.registerOutParameter(8, java.sql.Types.LONGVARBINARY );
                           stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP );
                           stmt.execute();
												
				// Error text from the procedure. Null when no error was set, and the same null is
				// returned when the procedure does not exist.
				erro = stmt.getString(1);

                                // As in executePrI, all eight fields of the entity are replaced
                                // from the out values, with an SQL NULL key read back as 0.
                                entidade.setSeq_emails_anexo(stmt.getLong(2));
                                entidade.setAnexo_id(stmt.getLong(3));
                                entidade.setNome_arq(stmt.getString(4));
                                entidade.setTamanho(stmt.getObject(5) == null ? null : stmt.getLong(5));
                                entidade.setExtensao(stmt.getString(6));
                                entidade.setTipo(stmt.getString(7));
                                entidade.setArquivo(stmt.getBytes(8));
                                entidade.setData(stmt.getTimestamp(9));
                                return erro;
			} 
                  catch(java.sql.SQLException e) 
                  {
	                if ( e.getErrorCode() > 50000 ) 
                        {
                              throw new TechneApplicationException(e.getMessage());
	                } 
                   else 
                   {
	                  throw new TechneApplicationException(e.getMessage());
                   }

		     }

	}

	/**
	 * Runs the a_APoD_ procedure for a delete, if one exists. The entity's columns are passed as
	 * inputs only, and the entity is not modified.
	 */
	protected String executePoD( Ly_emails_batch_anexo entidade )
	{
                   if ( !existeEP("a_APoD_LY_EMAILS_BATCH_ANEXO") )
                   {
                        return null;
                   }

		   Connection conn = getRepositorio().getConnection();
		   String erro = "";
			// Same nine-slot parameter list as a_APrD_ and a_APoI_. Only slot 1 comes back.
			try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_EMAILS_BATCH_ANEXO(?,?,?,?,?,?,?,?,?)}")) 
                   {
                           stmt.setString(1, null );
                           stmt.setBigDecimal(2, ( entidade.getSeq_emails_anexo() != null ? new java.math.BigDecimal( entidade.getSeq_emails_anexo().longValue() ) : null ) );
                           stmt.setBigDecimal(3, ( entidade.getAnexo_id() != null ? new java.math.BigDecimal( entidade.getAnexo_id().longValue() ) : null ) );
                           stmt.setString(4, entidade.getNome_arq() );
                           stmt.setBigDecimal(5, ( entidade.getTamanho() != null ? new java.math.BigDecimal( entidade.getTamanho().longValue() ) : null ) );
                           stmt.setString(6, entidade.getExtensao() );
                           stmt.setString(7, entidade.getTipo() );
                           stmt.setBytes(8, entidade.getArquivo() );
                           stmt.setTimestamp(9, ( entidade.getData() != null ? new java.sql.Timestamp( entidade.getData().getTime() ) : null ) );
                           stmt.registerOutParameter(1, java.sql.Types.VARCHAR );
                           // If execution fails, the catch below converts the SQLException, and no
                           // error text is returned.
                           stmt.execute();
												
				erro = stmt.getString(1);

                                return erro;
			} 
                  catch(java.sql.SQLException e) 
                  {
	                if ( e.getErrorCode() > 50000 ) 
                        {
                              throw new TechneApplicationException(e.getMessage());
	                } 
                   else 
                   {
	                  throw new TechneApplicationException(e.getMessage());
	                }

		     }

	}


}
