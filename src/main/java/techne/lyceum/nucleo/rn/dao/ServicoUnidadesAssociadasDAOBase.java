/*
 * Supplies a ServicoDAO base with the table name, column layout, error texts, field checks and
 * stored-procedure hooks for LY_UNIDADES_ASSOCIADAS rows, which hold two codes of up to 20
 * characters, UNIDADE_ENS and UNIDADE_FIS. Each validar method takes the old entity, the new
 * entity and an OperacaoDAO, and throws a LyceumException at the first broken rule, with its text
 * resolved through getErrorMessage. The foreign-key checks query LY_UNIDADE_ENSINO and
 * LY_UNIDADE_FISICA through the shared repository. The execute hooks call optional a_APr and a_APo
 * procedures on the repository's connection, pass the codes in, and read back an error string.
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
import techne.lyceum.nucleo.tabela.Ly_unidades_associadas;

public abstract class ServicoUnidadesAssociadasDAOBase extends ServicoDAO<Ly_unidades_associadas> 
{
  public String getTabela()
  {
    return "LY_UNIDADES_ASSOCIADAS";
  }
  
  public List<DataMap> getDefinicaoColunas() {
    // Each column gets its own DataMap, because the list keeps references; reusing one map would
    // make both entries point at the last column written.
    List<DataMap> listaColunas = new ArrayList<DataMap>();
    DataMap dataMap = null;

    dataMap = new DataMap();
    dataMap.put( "nomeColuna", "UNIDADE_ENS" );
    dataMap.put( "tipoColuna", "T_CODIGO" );
    // The size 20 here is the same limit that validarTamanhoCampos enforces on UNIDADE_ENS.
    dataMap.put( "tamanhoColuna", 20 );
    listaColunas.add( dataMap );

    dataMap = new DataMap();
    dataMap.put( "nomeColuna", "UNIDADE_FIS" );
    dataMap.put( "tipoColuna", "T_CODIGO" );
    dataMap.put( "tamanhoColuna", 20 );
    listaColunas.add( dataMap );

    return listaColunas;
  }
  
  /**
   * Each known key first goes to MensagemLyceum. If the lookup returns something other than the
   * key itself, that result is used as the localized text. If it returns the key unchanged, the
   * hard-coded Portuguese default is used. A key that matches none of the branches is returned as
   * is, and a null key fails on chave.equals.
   */
  public String getErrorMessage( String chave )
  {
    if ( chave.equals( "lyceum.ly_unidades_associadas.cadastro.campo.unidade_ens.nao.informado" ) )
    {
      // Example: if MensagemLyceum has no entry and returns the key unchanged, this test is false
      // and the caller gets "Campo unidade_ens não informado.".
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
      {
        return MensagemLyceum.get( chave );
      }
      return "Campo unidade_ens não informado.";
    }
    if ( chave.equals( "lyceum.ly_unidades_associadas.cadastro.tamanho.campo.unidade_ens.nao.permitido" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
      {
        return MensagemLyceum.get( chave );
      }
      return "Tamanho do campo unidade_ens não permitido.";
    }
    if ( chave.equals( "lyceum.ly_unidades_associadas.cadastro.campo.unidade_fis.nao.informado" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
      {
        return MensagemLyceum.get( chave );
      }
      return "Campo unidade_fis não informado.";
    }
    if ( chave.equals( "lyceum.ly_unidades_associadas.cadastro.tamanho.campo.unidade_fis.nao.permitido" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
      {
        return MensagemLyceum.get( chave );
      }
      return "Tamanho do campo unidade_fis não permitido.";
    }
    if ( chave.equals( "lyceum.ly_unidades_associadas.cadastro.unidadesassociadas.nao.cadastrado" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
      {
        return MensagemLyceum.get( chave );
      }
      return "UnidadesAssociadas não cadastrado.";
    }
    if ( chave.equals( "lyceum.ly_unidades_associadas.cadastro.unidadesassociadas.ja.cadastrado" ))
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
      {
        return MensagemLyceum.get( chave );
      }
      return "UnidadesAssociadas já cadastrado.";
    }
    // These four foreign-key keys are built at run time by the validarForeignKey methods from the
    // table name and the operation text, so they must keep this exact spelling.
    if ( chave.equals( "lyceum.ly_unidades_associadas.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.unidadesassociadas" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
      {
        return MensagemLyceum.get( chave );
      }
      return "Inserção não permitida: não existe UnidadeEnsino associado a UnidadesAssociadas.";
    }
    if ( chave.equals( "lyceum.ly_unidades_associadas.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.unidadesassociadas" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
      {
        return MensagemLyceum.get( chave );
      }
      return "Alteração não permitida: não existe UnidadeEnsino associado a UnidadesAssociadas.";
    }
    if ( chave.equals( "lyceum.ly_unidades_associadas.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.unidadesassociadas" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
      {
        return MensagemLyceum.get( chave );
      }
      return "Inserção não permitida: não existe UnidadeFisica associado a UnidadesAssociadas.";
    }
    if ( chave.equals( "lyceum.ly_unidades_associadas.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.unidadesassociadas" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
      {
        return MensagemLyceum.get( chave );
      }
      return "Alteração não permitida: não existe UnidadeFisica associado a UnidadesAssociadas.";
    }
    // Unknown keys fall through to here, so a LyceumException raised with an unlisted key shows
    // the raw key as its message.
    return chave;
  }


  /**
   * Both codes are mandatory. Ehnulloruvazio rejects null as well as empty input, and UNIDADE_ENS
   * is tested first, so when both are missing only the UNIDADE_ENS message is reported.
   */
  protected void validarNull( Ly_unidades_associadas at_unidades_associadas, boolean validaIdentity )
  {

    if ( Validacoes.ehNullOuVazio( at_unidades_associadas.getUnidade_ens()) )
    {
      throw new LyceumException( getErrorMessage( "lyceum.ly_unidades_associadas.cadastro.campo.unidade_ens.nao.informado" ) );
    }
    if ( Validacoes.ehNullOuVazio( at_unidades_associadas.getUnidade_fis()) )
    {
      throw new LyceumException( getErrorMessage( "lyceum.ly_unidades_associadas.cadastro.campo.unidade_fis.nao.informado" ) );
    }
  }

  /**
   * Null values are skipped here, because validarNull already rejects them. A 20-character code
   * passes, and a 21-character code throws.
   */
  protected void validarTamanhoCampos( Ly_unidades_associadas at_unidades_associadas )
  {
 
    if ( at_unidades_associadas.getUnidade_ens() != null && at_unidades_associadas.getUnidade_ens().length() > 20 )
    {
      throw new LyceumException( getErrorMessage( "lyceum.ly_unidades_associadas.cadastro.tamanho.campo.unidade_ens.nao.permitido" ) );
    }
    if ( at_unidades_associadas.getUnidade_fis() != null && at_unidades_associadas.getUnidade_fis().length() > 20 )
    {
      throw new LyceumException( getErrorMessage( "lyceum.ly_unidades_associadas.cadastro.tamanho.campo.unidade_fis.nao.permitido" ) );
    }
  }


  @SuppressWarnings("unused")
  @Override
  protected void validarCampos( Ly_unidades_associadas entidadeVelha, Ly_unidades_associadas entidadeNova, OperacaoDAO operacao )
  {
    // An insert has only a new entity that matters, so the null check runs before the length check
    // and a missing code is reported ahead of any size error.
    if ( operacao == OperacaoDAO.INSERCAO )
    {
      validarNull( entidadeNova, false );
      validarTamanhoCampos( entidadeNova );
    }
    else if ( operacao == OperacaoDAO.REMOCAO )
    {
      validarNull( entidadeVelha, true );
      validarTamanhoCampos( entidadeVelha );
    }
    else if ( operacao == OperacaoDAO.ALTERACAO )
    {
      // An update checks the new values first, then the old ones, so a bad new value is reported
      // even when the old row is also invalid. Any other operation value passes without checks.
      validarNull( entidadeNova, true );
      validarTamanhoCampos( entidadeNova );
      validarNull( entidadeVelha, true );
      validarTamanhoCampos( entidadeVelha );
    }
  }


  @SuppressWarnings("unused")
  @Override
  protected void validarPrimaryKey( Ly_unidades_associadas entidadeVelha, Ly_unidades_associadas entidadeNova, OperacaoDAO operacao )
  {
    // A removal fails if the old entity has no key or its key is not in the repository.
    if ( operacao == OperacaoDAO.REMOCAO )
    {

      if ( entidadeVelha.getPK() == null || !getRepositorio().existePK( entidadeVelha.getPK(), Ly_unidades_associadas.class ))
      {
         throw new LyceumException( getErrorMessage("lyceum.ly_unidades_associadas.cadastro.unidadesassociadas.nao.cadastrado" ));
      }
    }
    else if ( operacao == OperacaoDAO.ALTERACAO )
    {

      // An update fails only when the new key is non-null and missing from the table. A null key
      // skips the lookup.
      if ( entidadeNova.getPK() != null && !getRepositorio().existePK( entidadeNova.getPK(), Ly_unidades_associadas.class ))
      {
         throw new LyceumException( getErrorMessage("lyceum.ly_unidades_associadas.cadastro.unidadesassociadas.nao.cadastrado" ));
      }
    }
    else if ( operacao == OperacaoDAO.INSERCAO )
    {

      // An insert fails on a duplicate: a non-null key that already exists raises the
      // ja.cadastrado message.
      if ( entidadeNova.getPK() != null && getRepositorio().existePK( entidadeNova.getPK(), Ly_unidades_associadas.class ))
      {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidades_associadas.cadastro.unidadesassociadas.ja.cadastrado" ));
      }
    }
  }

  /**
   * Checks that UNIDADE_ENS refers to an existing LY_UNIDADE_ENSINO row on insert and update.
   * Removals are not checked.
   */
  protected void validarForeignKeyFkLyUnidAssLyUnidEn(Ly_unidades_associadas entidadeVelha, Ly_unidades_associadas entidadeNova, OperacaoDAO operacao)  
  {   
    if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO )	
    {
      // Verificar se existe instancia do objeto UnidadeEnsino no banco	  
      if ( entidadeNova.getUnidade_ens() == null )
      {
        return;
      }
      if ( operacao == OperacaoDAO.ALTERACAO )	
      {
        // verifica se o PK não foi alterado	  
        if ( entidadeNova.getUnidade_ens().equals( entidadeVelha.getUnidade_ens()) )
        {
          return;
        }
      }
      StringBuilder query = new StringBuilder();
      // DISTINCT 1 only signals that a match exists. The code is bound as the named parameter
      // :unidade_ens from the map below, not concatenated into the SQL.
      query.append( " SELECT DISTINCT 1 " );
      query.append( "     FROM LY_UNIDADE_ENSINO "); 
      query.append( "    WHERE ");
      query.append( " LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ens " );


      Map<String, Object> parametros = new HashMap<String, Object>();
      parametros.put( "unidade_ens", entidadeNova.getUnidade_ens() );
      
      if( !getRepositorio().existeRegistroSql( query.toString(), parametros ))
      {
        // The key becomes "lyceum.ly_unidades_associadas.cadastro." plus the lowercased operation
        // text. It matches the insercao and alteracao entries in getErrorMessage only when
        // operacao.toString() lowercases to those words; otherwise the raw key is the message.
        throw new LyceumException( getErrorMessage( "lyceum." + getTabela( ).toLowerCase( ) + ".cadastro." + operacao.toString( ).toLowerCase( ) + ".nao.permitida.nao.existe.unidadeensino.associado.a.unidadesassociadas"));	
      }
    }
  }
 

  /**
   * Same pattern as the UNIDADE_ENS check, applied to UNIDADE_FIS against LY_UNIDADE_FISICA.
   */
  protected void validarForeignKeyFkLyUnidAssLyUnidFis(Ly_unidades_associadas entidadeVelha, Ly_unidades_associadas entidadeNova, OperacaoDAO operacao)  
  {   
    if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO )	
    {
      // Verificar se existe instancia do objeto UnidadeFisica no banco	  
      if ( entidadeNova.getUnidade_fis() == null )
      {
        return;
      }
      if ( operacao == OperacaoDAO.ALTERACAO )	
      {
        // verifica se o PK não foi alterado	  
        if ( entidadeNova.getUnidade_fis().equals( entidadeVelha.getUnidade_fis()) )
        {
          return;
        }
      }
      StringBuilder query = new StringBuilder();
      query.append( " SELECT DISTINCT 1 " );
      query.append( "     FROM LY_UNIDADE_FISICA "); 
      query.append( "    WHERE ");
      query.append( " LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fis " );


      Map<String, Object> parametros = new HashMap<String, Object>();
      parametros.put( "unidade_fis", entidadeNova.getUnidade_fis() );
      
      if( !getRepositorio().existeRegistroSql( query.toString(), parametros ))
      {
        // Builds the unidadefisica key the same way, so a failed insert yields the insercao
        // message and a failed update yields the alteracao one.
        throw new LyceumException( getErrorMessage( "lyceum." + getTabela( ).toLowerCase( ) + ".cadastro." + operacao.toString( ).toLowerCase( ) + ".nao.permitida.nao.existe.unidadefisica.associado.a.unidadesassociadas"));	
      }
    }
  }
 

  @SuppressWarnings("unused")
  @Override
  protected void validarForeignKey( Ly_unidades_associadas entidadeVelha, Ly_unidades_associadas entidadeNova, OperacaoDAO operacao )
  {
    // UNIDADE_ENS is checked before UNIDADE_FIS. When both references are missing, only the
    // UNIDADE_ENS error surfaces.
    validarForeignKeyFkLyUnidAssLyUnidEn( entidadeVelha, entidadeNova, operacao );
    validarForeignKeyFkLyUnidAssLyUnidFis( entidadeVelha, entidadeNova, operacao );
  }
  /**
   * EP a_APrI_LY_UNIDADES_ASSOCIADAS
   */
  @Override
  protected String executePrI( Ly_unidades_associadas entidade )
  {
    // When the procedure is not present, null is returned and nothing is called. Callers can tell
    // this from a procedure that ran, which returns whatever it wrote to parameter 1.
    if( !existeEP( "a_APrI_LY_UNIDADES_ASSOCIADAS" ))
    {
      return null;
    }

    // Only the CallableStatement is closed by the try block. The connection belongs to the
    // repository and stays open.
    Connection conn = getRepositorio().getConnection();     
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall( "{call a_APrI_LY_UNIDADES_ASSOCIADAS(?,?,?)}" ))
    {

      // Parameter 1 starts as NULL and is registered as output, so the procedure can write its
      // error text there.
      stmt.setString( 1, null);                                                     
      stmt.setString( 2, entidade.getUnidade_ens());
      stmt.setString( 3, entidade.getUnidade_fis());
      // Parameters 2 and 3 are in/out. The procedure may rewrite the codes before the insert, and
      // those values are copied back into the entity below.
      stmt.registerOutParameter( 1, Types.VARCHAR); 
      stmt.registerOutParameter( 2, Types.VARCHAR); 
      stmt.registerOutParameter( 3, Types.VARCHAR); 
      stmt.execute();
      // JDBC getString gives null for a SQL NULL, so a procedure that reports no error leaves erro
      // null rather than the empty initial value.
      erro = stmt.getString( 1);
      entidade.setUnidade_ens(stmt.getString( 2));
      entidade.setUnidade_fis(stmt.getString( 3));

    }
    catch (SQLException e)
    {
      // Whatever the vendor error code, the SQLException is rethrown as a
      // TechneApplicationException that carries only its message.
      if ( e.getErrorCode() > 50000 )
      {
        throw new TechneApplicationException( e.getMessage() );
      }
      throw new TechneApplicationException( e.getMessage() );       
    }

    return erro;
  }  

  @Override
  protected String executePoI( Ly_unidades_associadas entidade )
  {
    // The post-insert hook passes the codes as input only. Just the error text in parameter 1 is
    // read back, so the entity is not modified.
    if( !existeEP( "a_APoI_LY_UNIDADES_ASSOCIADAS" ))
    {
      return null;
    }

    Connection conn = getRepositorio().getConnection();     
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall( "{call a_APoI_LY_UNIDADES_ASSOCIADAS(?,?,?)}" ))
    {

      stmt.setString( 1, null);                                                     
      stmt.setString( 2, entidade.getUnidade_ens());
      stmt.setString( 3, entidade.getUnidade_fis());
      stmt.registerOutParameter( 1, Types.VARCHAR); 
      stmt.execute();
      erro = stmt.getString( 1);

    }
    catch (SQLException e)
    {
      if ( e.getErrorCode() > 50000 )
      {
        throw new TechneApplicationException( e.getMessage() );
      }
      throw new TechneApplicationException( e.getMessage() );       
    }

    return erro;
  }  

  @Override
  protected String executePrU( Ly_unidades_associadas entidadeNova, Ly_unidades_associadas entidadeVelha )
  {
    if( !existeEP( "a_APrU_LY_UNIDADES_ASSOCIADAS" ))
    {
      return null;
    }

    Connection conn = getRepositorio().getConnection();     
    String erro = "";
    // The old values go in positions 2 and 3 as input only. The new values in 4 and 5 are in/out,
    // so the procedure can change what will be written.
    try (CallableStatement stmt = conn.prepareCall( "{call a_APrU_LY_UNIDADES_ASSOCIADAS(?,?,?,?,?)}" ))
    {

      stmt.setString( 1, null);                                                     
      stmt.setString( 2, entidadeVelha.getUnidade_ens());
      stmt.setString( 3, entidadeVelha.getUnidade_fis());
      stmt.setString( 4, entidadeNova.getUnidade_ens());
      stmt.setString( 5, entidadeNova.getUnidade_fis());
      stmt.registerOutParameter( 1, Types.VARCHAR); 
      stmt.registerOutParameter( 4, Types.VARCHAR); 
      stmt.registerOutParameter( 5, Types.VARCHAR); 
      stmt.execute();
      erro = stmt.getString( 1);
      // The new entity takes on whatever codes the procedure returned in positions 4 and 5, even
      // if they are unchanged.
      entidadeNova.setUnidade_ens(stmt.getString( 4));
      entidadeNova.setUnidade_fis(stmt.getString( 5));

    }
    catch (SQLException e)
    {
      if ( e.getErrorCode() > 50000 )
      {
        throw new TechneApplicationException( e.getMessage() );
      }
      throw new TechneApplicationException( e.getMessage() );       
    }

    return erro;
  }  

  @Override
  protected String executePoU( Ly_unidades_associadas entidadeNova, Ly_unidades_associadas entidadeVelha )
  {
    if( !existeEP( "a_APoU_LY_UNIDADES_ASSOCIADAS" ))
    {
      return null;
    }

    Connection conn = getRepositorio().getConnection();     
    String erro = "";
    // The post-update hook receives the old and new codes in the same order as the pre-update one,
    // but reads back only the error text.
    try (CallableStatement stmt = conn.prepareCall( "{call a_APoU_LY_UNIDADES_ASSOCIADAS(?,?,?,?,?)}" ))
    {

      stmt.setString( 1, null);                                                     
      stmt.setString( 2, entidadeVelha.getUnidade_ens());
      stmt.setString( 3, entidadeVelha.getUnidade_fis());
      stmt.setString( 4, entidadeNova.getUnidade_ens());
      stmt.setString( 5, entidadeNova.getUnidade_fis());
      stmt.registerOutParameter( 1, Types.VARCHAR); 
      stmt.execute();
      erro = stmt.getString( 1);

    }
    catch (SQLException e)
    {
      if ( e.getErrorCode() > 50000 )
      {
        throw new TechneApplicationException( e.getMessage() );
      }
      throw new TechneApplicationException( e.getMessage() );       
    }

    return erro;
  }  

  @Override
  protected String executePrD( Ly_unidades_associadas entidade )
  {
    if( !existeEP( "a_APrD_LY_UNIDADES_ASSOCIADAS" ))
    {
      return null;
    }

    Connection conn = getRepositorio().getConnection();     
    String erro = "";
    // Like the pre-insert hook, the pre-delete procedure may rewrite the two codes, and they are
    // copied back into the entity after execution.
    try (CallableStatement stmt = conn.prepareCall( "{call a_APrD_LY_UNIDADES_ASSOCIADAS(?,?,?)}" ))
    {

      stmt.setString( 1, null);                                                     
      stmt.setString( 2, entidade.getUnidade_ens());
      stmt.setString( 3, entidade.getUnidade_fis());
      stmt.registerOutParameter( 1, Types.VARCHAR); 
      stmt.registerOutParameter( 2, Types.VARCHAR); 
      stmt.registerOutParameter( 3, Types.VARCHAR); 
      stmt.execute();
      erro = stmt.getString( 1);
      entidade.setUnidade_ens(stmt.getString( 2));
      entidade.setUnidade_fis(stmt.getString( 3));

    }
    catch (SQLException e)
    {
      if ( e.getErrorCode() > 50000 )
      {
        throw new TechneApplicationException( e.getMessage() );
      }
      throw new TechneApplicationException( e.getMessage() );       
    }

    return erro;
  }  

  @Override
  protected String executePoD( Ly_unidades_associadas entidade )
  {
    if( !existeEP( "a_APoD_LY_UNIDADES_ASSOCIADAS" ))
    {
      return null;
    }

    Connection conn = getRepositorio().getConnection();     
    String erro = "";
    // The post-delete hook sends the codes as input only and returns just the error text from
    // parameter 1.
    try (CallableStatement stmt = conn.prepareCall( "{call a_APoD_LY_UNIDADES_ASSOCIADAS(?,?,?)}" ))
    {

      stmt.setString( 1, null);                                                     
      stmt.setString( 2, entidade.getUnidade_ens());
      stmt.setString( 3, entidade.getUnidade_fis());
      stmt.registerOutParameter( 1, Types.VARCHAR); 
      stmt.execute();
      erro = stmt.getString( 1);

    }
    catch (SQLException e)
    {
      if ( e.getErrorCode() > 50000 )
      {
        throw new TechneApplicationException( e.getMessage() );
      }
      throw new TechneApplicationException( e.getMessage() );       
    }

    // Null means either that the procedure is absent or that it left the error parameter NULL.
    return erro;
  }  
}
