/*
 * Describes and checks the LY_CARTAO_OPCOES table for the generic ServicoDAO layer. It names the
 * table, lists its eight columns with type and size, and turns message keys into catalog text or a
 * built-in Portuguese default. Validation hooks check required fields, column lengths and key
 * existence for each operation, throwing LyceumException with text from getErrorMessage. Six hooks
 * each call a database procedure when existeEP finds it, sending the entity's eight fields in
 * column order after a leading message parameter. Three of them copy the fields back into an
 * entity, and each returns the procedure's message, or null when the procedure does not exist.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_cartao_opcoes;

/**
 * Abstract, so only a concrete subclass can be created; it binds ServicoDAO to the
 * Ly_cartao_opcoes entity and supplies the table-specific metadata, messages, checks and procedure
 * calls.
 */
public abstract class ServicoCartaoOpcoesDAOBase extends ServicoDAO<Ly_cartao_opcoes>
{
  
  /**
   *@see techne.data.ServicoDAO#getTabela()
  **/
  public String getTabela()
  {
    // Matches the suffix of every procedure name below, but those names are written out literally,
    // so renaming the table means editing each prepareCall string too.
    return "LY_CARTAO_OPCOES";
  }
      
  /**
   *@see techne.data.ServicoDAO#getDefinicaoColunas() 
  **/
  public List<DataMap> getDefinicaoColunas()
  {
    // Each column is a DataMap with nomeColuna, tipoColuna and tamanhoColuna. The list order
    // (CHAVE, MERCHID, CONFIRMA_CAPTURA, FREE, TOKEN, DADOS_COMPLEMENTARES, URL_WEBSERVICE,
    // GATEWAYS_ONLINE) is the same order used for procedure parameters 2 to 9. Adding or moving a
    // column therefore also means changing every placeholder count and setter index in the
    // procedure calls.
    List<DataMap> listaColunas = new ArrayList<DataMap>();      

      
    /**
     * Metadados de: CHAVE.
    **/
    DataMap chave = new DataMap();
    chave.put("nomeColuna", "CHAVE");
    chave.put("tipoColuna", "T_NUMERO");
    // Size 10 is the same limit that validarTamanhoCampos applies to the length of the key's
    // string form.
    chave.put("tamanhoColuna", 10);
    listaColunas.add(chave);
      
    /**
     * Metadados de: MERCHID.
    **/
    DataMap merchid = new DataMap();
    merchid.put("nomeColuna", "MERCHID");
    merchid.put("tipoColuna", "T_ALFAMEDIUM");
    merchid.put("tamanhoColuna", 50);
    listaColunas.add(merchid);
      
    /**
     * Metadados de: CONFIRMA_CAPTURA.
    **/
    DataMap confirma_captura = new DataMap();
    confirma_captura.put("nomeColuna", "CONFIRMA_CAPTURA");
    confirma_captura.put("tipoColuna", "T_SIMNAO");
    // Size 1 matches the single-character CHAR type registered for this column's output in the
    // procedure calls.
    confirma_captura.put("tamanhoColuna", 1);
    listaColunas.add(confirma_captura);
      
    /**
     * Metadados de: FREE.
    **/
    DataMap free = new DataMap();
    free.put("nomeColuna", "FREE");
    free.put("tipoColuna", "T_ALFALARGE");
    free.put("tamanhoColuna", 100);
    listaColunas.add(free);
      
    /**
     * Metadados de: TOKEN.
    **/
    DataMap token = new DataMap();
    token.put("nomeColuna", "TOKEN");
    token.put("tipoColuna", "T_ALFALARGE");
    token.put("tamanhoColuna", 100);
    listaColunas.add(token);
      
    /**
     * Metadados de: DADOS_COMPLEMENTARES.
    **/
    DataMap dados_complementares = new DataMap();
    dados_complementares.put("nomeColuna", "DADOS_COMPLEMENTARES");
    dados_complementares.put("tipoColuna", "varchar");
    // The 1000 limit is the largest in the table and is repeated in validarTamanhoCampos, so both
    // must change together.
    dados_complementares.put("tamanhoColuna", 1000);
    listaColunas.add(dados_complementares);
      
    /**
     * Metadados de: URL_WEBSERVICE.
    **/
    DataMap url_webservice = new DataMap();
    url_webservice.put("nomeColuna", "URL_WEBSERVICE");
    url_webservice.put("tipoColuna", "T_ALFALARGE");
    url_webservice.put("tamanhoColuna", 100);
    listaColunas.add(url_webservice);
      
    /**
     * Metadados de: GATEWAYS_ONLINE.
    **/
    DataMap gateways_online = new DataMap();
    gateways_online.put("nomeColuna", "GATEWAYS_ONLINE");
    gateways_online.put("tipoColuna", "T_ALFALARGE");
    gateways_online.put("tamanhoColuna", 100);
    listaColunas.add(gateways_online);
          
    return listaColunas;
  }
      
  /**
   *@see techne.data.ServicoDAO#getErrorMessage(String chave)
  **/
  public String getErrorMessage(String chave)
  {
      // Each known key first asks MensagemLyceum. A lookup that comes back equal to the key is
      // treated as having no entry, and the built-in Portuguese default is used instead. A null
      // key throws NullPointerException at this first equals call.
      if (chave.equals("lyceum.ly_cartao_opcoes.cadastro.campo.chave.nao.informado"))
      {
          if (!chave.equals(MensagemLyceum.get(chave)))
          {
              return MensagemLyceum.get(chave);
          }
          // Example: with no catalog entry, MensagemLyceum.get returns the key itself, the
          // inequality test is false, and this default sentence is returned.
          return "Campo chave não informado.";
      }
      else if (chave.equals("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.chave.nao.permitido"))
      {
          if (!chave.equals(MensagemLyceum.get(chave)))
          {
              return MensagemLyceum.get(chave);
          }
          return "Tamanho do campo chave não permitido.";
      }
      else if (chave.equals("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.merchid.nao.permitido"))
      {
          if (!chave.equals(MensagemLyceum.get(chave)))
          {
              return MensagemLyceum.get(chave);
          }
          return "Tamanho do campo merchid não permitido.";
      }
      else if (chave.equals("lyceum.ly_cartao_opcoes.cadastro.campo.confirma_captura.nao.informado"))
      {
          if (!chave.equals(MensagemLyceum.get(chave)))
          {
              return MensagemLyceum.get(chave);
          }
          return "Campo confirma_captura não informado.";
      }
      else if (chave.equals("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.confirma_captura.nao.permitido"))
      {
          if (!chave.equals(MensagemLyceum.get(chave)))
          {
              return MensagemLyceum.get(chave);
          }
          return "Tamanho do campo confirma_captura não permitido.";
      }
      else if (chave.equals("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.free.nao.permitido"))
      {
          if (!chave.equals(MensagemLyceum.get(chave)))
          {
              return MensagemLyceum.get(chave);
          }
          return "Tamanho do campo free não permitido.";
      }
      else if (chave.equals("lyceum.ly_cartao_opcoes.cadastro.campo.token.nao.informado"))
      {
          if (!chave.equals(MensagemLyceum.get(chave)))
          {
              return MensagemLyceum.get(chave);
          }
          return "Campo token não informado.";
      }
      else if (chave.equals("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.token.nao.permitido"))
      {
          if (!chave.equals(MensagemLyceum.get(chave)))
          {
              return MensagemLyceum.get(chave);
          }
          return "Tamanho do campo token não permitido.";
      }
      else if (chave.equals("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.dados_complementares.nao.permitido"))
      {
          if (!chave.equals(MensagemLyceum.get(chave)))
          {
              return MensagemLyceum.get(chave);
          }
          return "Tamanho do campo dados_complementares não permitido.";
      }
      else if (chave.equals("lyceum.ly_cartao_opcoes.cadastro.campo.url_webservice.nao.informado"))
      {
          if (!chave.equals(MensagemLyceum.get(chave)))
          {
              return MensagemLyceum.get(chave);
          }
          return "Campo url_webservice não informado.";
      }
      else if (chave.equals("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.url_webservice.nao.permitido"))
      {
          if (!chave.equals(MensagemLyceum.get(chave)))
          {
              return MensagemLyceum.get(chave);
          }
          return "Tamanho do campo url_webservice não permitido.";
      }
      else if (chave.equals("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.gateways_online.nao.permitido"))
      {
          if (!chave.equals(MensagemLyceum.get(chave)))
          {
              return MensagemLyceum.get(chave);
          }
          return "Tamanho do campo gateways_online não permitido.";
      }
      else if (chave.equals("lyceum.ly_cartao_opcoes.cadastro.cartaoopcoes.nao.cadastrado"))
      {
          if (!chave.equals(MensagemLyceum.get(chave)))
          {
              return MensagemLyceum.get(chave);
          }
          return "CartaoOpcoes não cadastrado.";
      }
      else if (chave.equals("lyceum.ly_cartao_opcoes.cadastro.cartaoopcoes.ja.cadastrado"))
      {
          if (!chave.equals(MensagemLyceum.get(chave)))
          {
              return MensagemLyceum.get(chave);
          }
          return "CartaoOpcoes já cadastrado.";
      }
    // Keys not listed above come back unchanged, so a mistyped key reaches the user as the raw key
    // text instead of raising an error.
    return chave;
  }  
  
    
  /**
   * Verifica se os campos obrigatorios foram informados.
  **/
  protected void validarNull(Ly_cartao_opcoes entidade, boolean validaIdentity)
  {
      // Checks run in a fixed order and stop at the first failure, so an entity missing both chave
      // and token reports only the chave message. MERCHID, FREE, DADOS_COMPLEMENTARES and
      // GATEWAYS_ONLINE are not checked here.
      if (Validacoes.ehNullOuVazio(entidade.getChave()))
      {
          throw new LyceumException(getErrorMessage("lyceum.ly_cartao_opcoes.cadastro.campo.chave.nao.informado"));
      }

      if (Validacoes.ehNullOuVazio(entidade.getConfirma_captura()))
      {
          throw new LyceumException(getErrorMessage("lyceum.ly_cartao_opcoes.cadastro.campo.confirma_captura.nao.informado"));
      }

      if (Validacoes.ehNullOuVazio(entidade.getToken()))
      {
          throw new LyceumException(getErrorMessage("lyceum.ly_cartao_opcoes.cadastro.campo.token.nao.informado"));
      }

      if (Validacoes.ehNullOuVazio(entidade.getUrl_webservice()))
      {
          throw new LyceumException(getErrorMessage("lyceum.ly_cartao_opcoes.cadastro.campo.url_webservice.nao.informado"));
      }

  }

    
  /**
   * Verifica se os campos respeitam o tamanho maximo das colunas.
  **/
  protected void validarTamanhoCampos(Ly_cartao_opcoes entidade)
  {
      
      // Each check skips null values, leaving required fields to validarNull, and each limit
      // equals the tamanhoColuna value from getDefinicaoColunas. The key is measured by the length
      // of its toString form: 1234567890 has 10 characters and passes, 12345678901 has 11 and
      // fails. A sign counts too, so -123456789 is 10 characters. The first violation throws, and
      // later fields are not examined.
      if (entidade.getChave() != null && entidade.getChave().toString().length() > 10)
      {
          throw new LyceumException(getErrorMessage("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.chave.nao.permitido"));
      }
      if (entidade.getMerchid() != null && entidade.getMerchid().length() > 50)
      {
          throw new LyceumException(getErrorMessage("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.merchid.nao.permitido"));
      }
      // The limit is one character, so a two-character value such as "SN" is rejected here.
      if (entidade.getConfirma_captura() != null && entidade.getConfirma_captura().length() > 1)
      {
          throw new LyceumException(getErrorMessage("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.confirma_captura.nao.permitido"));
      }
      if (entidade.getFree() != null && entidade.getFree().length() > 100)
      {
          throw new LyceumException(getErrorMessage("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.free.nao.permitido"));
      }
      if (entidade.getToken() != null && entidade.getToken().length() > 100)
      {
          throw new LyceumException(getErrorMessage("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.token.nao.permitido"));
      }
      if (entidade.getDados_complementares() != null && entidade.getDados_complementares().length() > 1000)
      {
          throw new LyceumException(getErrorMessage("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.dados_complementares.nao.permitido"));
      }
      if (entidade.getUrl_webservice() != null && entidade.getUrl_webservice().length() > 100)
      {
          throw new LyceumException(getErrorMessage("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.url_webservice.nao.permitido"));
      }
      if (entidade.getGateways_online() != null && entidade.getGateways_online().length() > 100)
      {
          throw new LyceumException(getErrorMessage("lyceum.ly_cartao_opcoes.cadastro.tamanho.campo.gateways_online.nao.permitido"));
      }
  }

    
  /**
   *@see techne.data.ServicoDAO#validarCampos(T entidadeVelha, T entidadeNova, OperacaoDAO operacao) 
  **/
  @Override
  protected void validarCampos(Ly_cartao_opcoes entidadeVelha, Ly_cartao_opcoes entidadeNova, OperacaoDAO operacao)
  {
      //Verifica se os dados nao sao nulos
      if (operacao == OperacaoDAO.INSERCAO)
      {
          // Insertion checks only entidadeNova; entidadeVelha is not read in this branch.
          validarNull(entidadeNova, false);
          
          validarTamanhoCampos(entidadeNova);
          
      }
      else if (operacao == OperacaoDAO.REMOCAO)
      {
          // Removal checks entidadeVelha, the row being deleted, and ignores entidadeNova. An
          // operation other than the three handled here passes with no checks.
          validarNull(entidadeVelha, true);
          
          validarTamanhoCampos(entidadeVelha);
          
      }
      else if (operacao == OperacaoDAO.ALTERACAO)
      {
          // Update checks the new values first, so when both entities break a rule the message
          // comes from entidadeNova. The old entity must also meet the same rules.
          validarNull(entidadeNova, true);
          
          validarTamanhoCampos(entidadeNova);
          
          validarNull(entidadeVelha, true);
          
          validarTamanhoCampos(entidadeVelha);
          
      }
  }
  
  /**
   *@see techne.data.ServicoDAO#validarPrimaryKey(Ly_cartao_opcoes entidadeVelha, Ly_cartao_opcoes entidadeNova, OperacaoDAO operacao) 
  **/
  @Override
  protected void validarPrimaryKey(Ly_cartao_opcoes entidadeVelha, Ly_cartao_opcoes entidadeNova, OperacaoDAO operacao) 
  {
      // The three branches treat a null PK differently: removal rejects it as not registered,
      // while update and insertion skip the repository lookup and pass. When the PK is set, each
      // call makes one existePK lookup with the entity class.
      if (operacao == OperacaoDAO.REMOCAO)
      {
          //Testa se o entidade velha existe
          if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_cartao_opcoes.class))
          {
              throw new LyceumException(getErrorMessage("lyceum.ly_cartao_opcoes.cadastro.cartaoopcoes.nao.cadastrado"));
          }
      }
      else if (operacao == OperacaoDAO.ALTERACAO)
      {
         //Testa se o entidade nova existe
          if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_cartao_opcoes.class))
          {
              // Update looks up entidadeNova's PK, not entidadeVelha's; a set PK absent from the
              // table is reported as not registered.
              throw new LyceumException(getErrorMessage("lyceum.ly_cartao_opcoes.cadastro.cartaoopcoes.nao.cadastrado"));
          }
      }
      else if (operacao == OperacaoDAO.INSERCAO)
      {
          //Testa se o entidade nova nao existe
          if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_cartao_opcoes.class))
          {
              // Insertion fails only when a set PK is already present, which gives the
              // ja.cadastrado message.
              throw new LyceumException(getErrorMessage("lyceum.ly_cartao_opcoes.cadastro.cartaoopcoes.ja.cadastrado"));
          }
      }
  }
  
  
  /**
   *@see techne.data.ServicoDAO#executePrI(T entidade)
  **/
  @Override
  protected String executePrI(Ly_cartao_opcoes entidade)
  {
      // Returns null without touching the database when existeEP reports no such procedure, so
      // callers can tell a missing procedure from a message the procedure returned. The connection
      // belongs to the repository and is left open here; only the statement is closed by the
      // try-with-resources.
      if (!existeEP("a_APrI_LY_CARTAO_OPCOES"))
      {     
          return null;
      }
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CARTAO_OPCOES(?,?,?,?,?,?,?,?,?)}"))
      {
          // Nine parameters: 1 is the message output, and 2 to 9 follow the column order in
          // getDefinicaoColunas.
          // Parameter 1 is sent as null and registered as an output, so the procedure uses it only
          // to hand back a message.
          stmt.setString(1,null);
          // The key is wrapped in BigDecimal to match the NUMERIC type registered for parameter 2.
          // A null key is sent as SQL NULL instead of being converted.
          stmt.setBigDecimal(2,entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
          stmt.setString(3,entidade.getMerchid());
          stmt.setString(4,entidade.getConfirma_captura());
          stmt.setString(5,entidade.getFree());
          stmt.setString(6,entidade.getToken());
          stmt.setString(7,entidade.getDados_complementares());
          stmt.setString(8,entidade.getUrl_webservice());
          stmt.setString(9,entidade.getGateways_online());
      
          // registra parametros
          stmt.registerOutParameter(1,Types.VARCHAR);
          // Parameters 2 to 9 are registered as outputs as well as inputs, so the procedure may
          // rewrite any field and the results are copied back below. The JDBC types follow the
          // column types, with CHAR for the one-character CONFIRMA_CAPTURA.
          stmt.registerOutParameter(2,Types.NUMERIC);
          stmt.registerOutParameter(3,Types.VARCHAR);
          stmt.registerOutParameter(4,Types.CHAR);
          stmt.registerOutParameter(5,Types.VARCHAR);
          stmt.registerOutParameter(6,Types.VARCHAR);
          stmt.registerOutParameter(7,Types.VARCHAR);
          stmt.registerOutParameter(8,Types.VARCHAR);
          stmt.registerOutParameter(9,Types.VARCHAR);
          // Output values can be read only after execute returns, so the reads below must stay
          // after this call.
          stmt.execute();
              
          // The message output becomes the return value. A procedure that leaves it NULL makes
          // getString return null, which replaces the empty-string starting value.
          erro = stmt.getString(1);
          // getLong returns 0 for an SQL NULL, so a procedure that clears the key leaves chave as
          // 0 on the entity, not null.
          entidade.setChave(stmt.getLong(2));
          entidade.setMerchid(stmt.getString(3));
          entidade.setConfirma_captura(stmt.getString(4));
          entidade.setFree(stmt.getString(5));
          entidade.setToken(stmt.getString(6));
          entidade.setDados_complementares(stmt.getString(7));
          entidade.setUrl_webservice(stmt.getString(8));
          entidade.setGateways_online(stmt.getString(9));
      }
      catch(SQLException e)
      {
          // Any SQLException, whatever its error code, is rethrown as TechneApplicationException
          // carrying only its message text.
          if (e.getErrorCode() > 50000)
          {
              throw new TechneApplicationException(e.getMessage());
          }
          throw new TechneApplicationException(e.getMessage());
      }
      // Reached only when execute succeeded; the value is whatever the procedure put in parameter
      // 1, possibly null or empty.
      return erro;
  }
  
  /**
   *@see techne.data.ServicoDAO#executePoI(T entidade)
  **/
  @Override
  protected String executePoI(Ly_cartao_opcoes entidade)
  {
      // Same shape as executePrI, but only the message parameter is registered as an output. The
      // entity's fields are sent and never read back, so changes the procedure makes to its
      // parameters do not reach the caller.
      if (!existeEP("a_APoI_LY_CARTAO_OPCOES"))
      {     
          return null;
      }
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CARTAO_OPCOES(?,?,?,?,?,?,?,?,?)}"))
      {
          // Same nine-parameter layout as executePrI; the number of setters must match the nine
          // placeholders in the call string.
          stmt.setString(1,null);
          stmt.setBigDecimal(2,entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
          stmt.setString(3,entidade.getMerchid());
          stmt.setString(4,entidade.getConfirma_captura());
          stmt.setString(5,entidade.getFree());
          stmt.setString(6,entidade.getToken());
          stmt.setString(7,entidade.getDados_complementares());
          stmt.setString(8,entidade.getUrl_webservice());
          stmt.setString(9,entidade.getGateways_online());
      
          // registra parametros
          stmt.registerOutParameter(1,Types.VARCHAR);
          stmt.execute();
              
          erro = stmt.getString(1);
      }
      catch(SQLException e)
      {
          if (e.getErrorCode() > 50000)
          {
              throw new TechneApplicationException(e.getMessage());
          }
          throw new TechneApplicationException(e.getMessage());
      }
      return erro;
  }
  
  
  /**
   * Sends both versions of the row in one call: parameters 2 to 9 hold entidadeVelha and 10 to 17
   * hold entidadeNova, even though the method takes the new entity first. Only 10 to 17 are
   * outputs, so values the procedure returns are written into entidadeNova while entidadeVelha
   * stays as passed. Returns null when the procedure does not exist.
   */
  @Override
  protected String executePrU(Ly_cartao_opcoes entidadeNova, Ly_cartao_opcoes entidadeVelha)
  {
      if (!existeEP("a_APrU_LY_CARTAO_OPCOES"))
      {     
          return null;
      }
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CARTAO_OPCOES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
      {
          stmt.setString(1,null);
          // Old values fill positions 2 to 9 in column order, since the procedure receives them by
          // position only.
          stmt.setBigDecimal(2,entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
          stmt.setString(3,entidadeVelha.getMerchid());
          stmt.setString(4,entidadeVelha.getConfirma_captura());
          stmt.setString(5,entidadeVelha.getFree());
          stmt.setString(6,entidadeVelha.getToken());
          stmt.setString(7,entidadeVelha.getDados_complementares());
          stmt.setString(8,entidadeVelha.getUrl_webservice());
          stmt.setString(9,entidadeVelha.getGateways_online());
          // Each new value sits exactly 8 positions after its old counterpart; for example, new
          // MERCHID is at 11 and old MERCHID at 3.
          stmt.setBigDecimal(10,entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
          stmt.setString(11,entidadeNova.getMerchid());
          stmt.setString(12,entidadeNova.getConfirma_captura());
          stmt.setString(13,entidadeNova.getFree());
          stmt.setString(14,entidadeNova.getToken());
          stmt.setString(15,entidadeNova.getDados_complementares());
          stmt.setString(16,entidadeNova.getUrl_webservice());
          stmt.setString(17,entidadeNova.getGateways_online());
          
          // registra parametros
          stmt.registerOutParameter(1,Types.VARCHAR);
          // These are the same JDBC types registered in executePrI, shifted by 8 to cover the
          // new-row half.
          stmt.registerOutParameter(10,Types.NUMERIC);
          stmt.registerOutParameter(11,Types.VARCHAR);
          stmt.registerOutParameter(12,Types.CHAR);
          stmt.registerOutParameter(13,Types.VARCHAR);
          stmt.registerOutParameter(14,Types.VARCHAR);
          stmt.registerOutParameter(15,Types.VARCHAR);
          stmt.registerOutParameter(16,Types.VARCHAR);
          stmt.registerOutParameter(17,Types.VARCHAR);

          stmt.execute();
              
          erro = stmt.getString(1);
          // As in executePrI, an SQL NULL key comes back as 0 through getLong.
          entidadeNova.setChave(stmt.getLong(10));
          entidadeNova.setMerchid(stmt.getString(11));
          entidadeNova.setConfirma_captura(stmt.getString(12));
          entidadeNova.setFree(stmt.getString(13));
          entidadeNova.setToken(stmt.getString(14));
          entidadeNova.setDados_complementares(stmt.getString(15));
          entidadeNova.setUrl_webservice(stmt.getString(16));
          entidadeNova.setGateways_online(stmt.getString(17));
      }
      catch(SQLException e)
      {
          if (e.getErrorCode() > 50000)
          {
              throw new TechneApplicationException(e.getMessage());
          }
          throw new TechneApplicationException(e.getMessage());
      }
      return erro;
  }
  
  /**
   * Sends the same 17 parameters as executePrU, old row in 2 to 9 and new row in 10 to 17, but
   * reads back only the message, so this call changes neither entity.
   */
  @Override
  protected String executePoU(Ly_cartao_opcoes entidadeNova, Ly_cartao_opcoes entidadeVelha)
  {
      if (!existeEP("a_APoU_LY_CARTAO_OPCOES"))
      {     
          return null;
      }
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CARTAO_OPCOES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
      {
          stmt.setString(1,null);
          stmt.setBigDecimal(2,entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
          stmt.setString(3,entidadeVelha.getMerchid());
          stmt.setString(4,entidadeVelha.getConfirma_captura());
          stmt.setString(5,entidadeVelha.getFree());
          stmt.setString(6,entidadeVelha.getToken());
          stmt.setString(7,entidadeVelha.getDados_complementares());
          stmt.setString(8,entidadeVelha.getUrl_webservice());
          stmt.setString(9,entidadeVelha.getGateways_online());
          stmt.setBigDecimal(10,entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
          stmt.setString(11,entidadeNova.getMerchid());
          stmt.setString(12,entidadeNova.getConfirma_captura());
          stmt.setString(13,entidadeNova.getFree());
          stmt.setString(14,entidadeNova.getToken());
          stmt.setString(15,entidadeNova.getDados_complementares());
          stmt.setString(16,entidadeNova.getUrl_webservice());
          stmt.setString(17,entidadeNova.getGateways_online());
          
          // registra parametros
          stmt.registerOutParameter(1,Types.VARCHAR);
          stmt.execute();
              
          // The returned message is null if the procedure leaves parameter 1 unset.
          erro = stmt.getString(1);
      }
      catch(SQLException e)
      {
          if (e.getErrorCode() > 50000)
          {
              throw new TechneApplicationException(e.getMessage());
          }
          throw new TechneApplicationException(e.getMessage());
      }
      return erro;
  }
  
  /**
   * Sends the row being removed in column order and, like executePrI, registers every field as an
   * output, so values the procedure returns replace those on the entity after the call.
   */
  @Override
  protected String executePrD(Ly_cartao_opcoes entidade)
  {
      if (!existeEP("a_APrD_LY_CARTAO_OPCOES"))
      {     
          return null;
      }
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CARTAO_OPCOES(?,?,?,?,?,?,?,?,?)}"))
      {
          stmt.setString(1,null);
          stmt.setBigDecimal(2,entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
          stmt.setString(3,entidade.getMerchid());
          stmt.setString(4,entidade.getConfirma_captura());
          stmt.setString(5,entidade.getFree());
          stmt.setString(6,entidade.getToken());
          stmt.setString(7,entidade.getDados_complementares());
          stmt.setString(8,entidade.getUrl_webservice());
          stmt.setString(9,entidade.getGateways_online());
          
          // registra parametros
          stmt.registerOutParameter(1,Types.VARCHAR);
          stmt.registerOutParameter(2,Types.NUMERIC);
          stmt.registerOutParameter(3,Types.VARCHAR);
          stmt.registerOutParameter(4,Types.CHAR);
          stmt.registerOutParameter(5,Types.VARCHAR);
          stmt.registerOutParameter(6,Types.VARCHAR);
          stmt.registerOutParameter(7,Types.VARCHAR);
          stmt.registerOutParameter(8,Types.VARCHAR);
          stmt.registerOutParameter(9,Types.VARCHAR);
          stmt.execute();
              
          erro = stmt.getString(1);
          // The entity is refreshed from the outputs; a NULL key becomes 0 through getLong.
          entidade.setChave(stmt.getLong(2));
          entidade.setMerchid(stmt.getString(3));
          entidade.setConfirma_captura(stmt.getString(4));
          entidade.setFree(stmt.getString(5));
          entidade.setToken(stmt.getString(6));
          entidade.setDados_complementares(stmt.getString(7));
          entidade.setUrl_webservice(stmt.getString(8));
          entidade.setGateways_online(stmt.getString(9));
      }
      catch(SQLException e)
      {
          if (e.getErrorCode() > 50000)
          {
              throw new TechneApplicationException(e.getMessage());
          }
          throw new TechneApplicationException(e.getMessage());
      }
      return erro;
  }
  
  /**
   * Counterpart of executePrD that returns only the message: the entity's fields are sent but not
   * read back. Returns null when the procedure is absent.
   */
  @Override
  protected String executePoD(Ly_cartao_opcoes entidade)
  {
      if (!existeEP("a_APoD_LY_CARTAO_OPCOES"))
      {     
          return null;
      }
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CARTAO_OPCOES(?,?,?,?,?,?,?,?,?)}"))
      {
          stmt.setString(1,null);
          stmt.setBigDecimal(2,entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
          stmt.setString(3,entidade.getMerchid());
          stmt.setString(4,entidade.getConfirma_captura());
          stmt.setString(5,entidade.getFree());
          stmt.setString(6,entidade.getToken());
          stmt.setString(7,entidade.getDados_complementares());
          stmt.setString(8,entidade.getUrl_webservice());
          stmt.setString(9,entidade.getGateways_online());
          
          // registra parametros
          stmt.registerOutParameter(1,Types.VARCHAR);
          stmt.execute();
              
          // Only parameter 1 is registered as an output, so it is the only value read after
          // execute.
          erro = stmt.getString(1);
      }
      catch(SQLException e)
      {
          if (e.getErrorCode() > 50000)
          {
              throw new TechneApplicationException(e.getMessage());
          }
          throw new TechneApplicationException(e.getMessage());
      }
      return erro;
  }
}
