/*
 * Handles validation and stored-procedure hooks for rows of the LY_OPCOES_CURSO table, which link
 * a course code (CURSO) to a faculty and key pair (FACULDADE, CHAVE) plus an optional e-mail.
 * Column metadata and message lookup feed the validators: validarCampos checks required fields and
 * lengths, validarPrimaryKey and validarForeignKey query the repository, and each failure throws a
 * LyceumException whose text comes from getErrorMessage. The execute* overrides call optional
 * database procedures named a_AP..._LY_OPCOES_CURSO for insert (I), update (U) and delete (D).
 * Each returns null when its procedure is absent; otherwise it returns the text the procedure
 * writes to output parameter 1.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_curso;

/*
 * Classe de Serviço para a entidade 'OpcoesCurso'.
 */
public abstract class ServicoOpcoesCursoDAOBase extends ServicoDAO<Ly_opcoes_curso>
{
    
    /**
     * Table name used by the inherited DAO machinery; it must match the prefix in the procedure
     * names below.
     */
    public String getTabela() {
        return "LY_OPCOES_CURSO";
    }

    /**
     * Builds a fresh list on every call, one map per column with keys nomeColuna, tipoColuna and
     * tamanhoColuna, in table column order.
     */
    public List<DataMap> getDefinicaoColunas() 
    {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap mapa;        

        // The 20 here matches the limit enforced for curso in validarTamanhoCampos.
        mapa = new DataMap();
        mapa.put("nomeColuna", "CURSO");
        mapa.put("tipoColuna", "T_CODIGO");
        mapa.put("tamanhoColuna",20);        
        listaColunas.add(mapa);

        // Numeric key with size 6; no length check exists for it in validarTamanhoCampos, since it
        // is not a string.
        mapa = new DataMap();
        mapa.put("nomeColuna", "CHAVE");
        mapa.put("tipoColuna", "numeric");
        mapa.put("tamanhoColuna",6);        
        listaColunas.add(mapa);

        mapa = new DataMap();
        mapa.put("nomeColuna", "FACULDADE");
        mapa.put("tipoColuna", "T_CODIGO");
        mapa.put("tamanhoColuna",20);        
        listaColunas.add(mapa);

        // Email limit of 50 matches the check in validarTamanhoCampos; this is the only column
        // that validarNull does not require.
        mapa = new DataMap();
        mapa.put("nomeColuna", "EMAIL_RESP");
        mapa.put("tipoColuna", "T_ALFAMEDIUM");
        mapa.put("tamanhoColuna",50);        
        listaColunas.add(mapa);
    
        return listaColunas;
    }               

    /**
     * Resolves a message key to display text: a translation from MensagemLyceum when one exists,
     * otherwise a built-in Portuguese fallback, and for unknown keys the key itself; a null key
     * throws NullPointerException at the first equals.
     */
    public String getErrorMessage(String chave) 
    {
        // Each branch treats a lookup result equal to the key as "no translation found"; e.g. if
        // MensagemLyceum.get returns the key unchanged, the fallback "Campo curso não informado."
        // is used instead.
        if (chave.equals("lyceum.ly_opcoes_curso.cadastro.campo.curso.nao.informado")) 
        {
          if (!chave.equals(MensagemLyceum.get(chave))) 
          {
            return MensagemLyceum.get(chave);
          }
          else
          {
            return "Campo curso n\u00e3o informado.";
          }
        }
        else if (chave.equals("lyceum.ly_opcoes_curso.cadastro.tamanho.campo.curso.nao.permitido")) 
        {
          if (!chave.equals(MensagemLyceum.get(chave))) 
          {
            return MensagemLyceum.get(chave);
          } 
          else
          {
            return "Tamanho do campo curso n\u00e3o permitido.";
          }
        }     
        else if (chave.equals("lyceum.ly_opcoes_curso.cadastro.campo.chave.nao.informado")) 
        {
          if (!chave.equals(MensagemLyceum.get(chave))) 
          {
            return MensagemLyceum.get(chave);
          }
          else
          {
            return "Campo chave n\u00e3o informado.";
          }
        }
        else if (chave.equals("lyceum.ly_opcoes_curso.cadastro.tamanho.campo.chave.nao.permitido")) 
        {
          if (!chave.equals(MensagemLyceum.get(chave))) 
          {
            return MensagemLyceum.get(chave);
          } 
          else
          {
            return "Tamanho do campo chave n\u00e3o permitido.";
          }
        }     
        else if (chave.equals("lyceum.ly_opcoes_curso.cadastro.campo.faculdade.nao.informado")) 
        {
          if (!chave.equals(MensagemLyceum.get(chave))) 
          {
            return MensagemLyceum.get(chave);
          }
          else
          {
            return "Campo faculdade n\u00e3o informado.";
          }
        }
        else if (chave.equals("lyceum.ly_opcoes_curso.cadastro.tamanho.campo.faculdade.nao.permitido")) 
        {
          if (!chave.equals(MensagemLyceum.get(chave))) 
          {
            return MensagemLyceum.get(chave);
          } 
          else
          {
            return "Tamanho do campo faculdade n\u00e3o permitido.";
          }
        }     
        else if (chave.equals("lyceum.ly_opcoes_curso.cadastro.tamanho.campo.email_resp.nao.permitido")) 
        {
          if (!chave.equals(MensagemLyceum.get(chave))) 
          {
            return MensagemLyceum.get(chave);
          } 
          else
          {
            return "Tamanho do campo email_resp n\u00e3o permitido.";
          }
        }     
        else if (chave.equals("lyceum.ly_opcoes_curso.cadastro.opcoescurso.nao.cadastrado")) 
        {
          if (!chave.equals(MensagemLyceum.get(chave))) 
          {
            return MensagemLyceum.get(chave);
          }
          else
          {
            return "OpcoesCurso n\u00e3o cadastrado.";
          }
        }
        else if (chave.equals("lyceum.ly_opcoes_curso.cadastro.opcoescurso.ja.cadastrado")) 
        {
          if (!chave.equals(MensagemLyceum.get(chave))) 
          {
            return MensagemLyceum.get(chave);
          }
          else
          {
            return "OpcoesCurso j\u00e1 cadastrado.";
          }
        }   
        else if (chave.equals("lyceum.ly_opcoes_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.opcoescurso")) 
        {
          if (!chave.equals(MensagemLyceum.get(chave))) 
          {
            return MensagemLyceum.get(chave);
          }
          else
          {
            return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Curso associado a OpcoesCurso.";
          }
        }   
        else if (chave.equals("lyceum.ly_opcoes_curso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.opcoescurso")) 
        {
          if (!chave.equals(MensagemLyceum.get(chave))) 
          {
            return MensagemLyceum.get(chave);
          }
          else
          {
            return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Curso associado a OpcoesCurso.";
          }
        }   
        else if (chave.equals("lyceum.ly_opcoes_curso.cadastro.insercao.nao.permitida.nao.existe.opcoesunid.associado.a.opcoescurso")) 
        {
          if (!chave.equals(MensagemLyceum.get(chave))) 
          {
            return MensagemLyceum.get(chave);
          }
          else
          {
            return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe OpcoesUnid associado a OpcoesCurso.";
          }
        }   
        else if (chave.equals("lyceum.ly_opcoes_curso.cadastro.alteracao.nao.permitida.nao.existe.opcoesunid.associado.a.opcoescurso")) 
        {
          if (!chave.equals(MensagemLyceum.get(chave))) 
          {
            return MensagemLyceum.get(chave);
          }
          else
          {
            return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe OpcoesUnid associado a OpcoesCurso.";
          }
        }                 
        else 
        {
          // Unknown keys, including any operation name the foreign-key checks build that is not
          // listed above, come back verbatim as the message.
          return chave;
        }
    }

    /**
     * Stops at the first missing required field, in the order curso, chave, faculdade, so only one
     * message is reported per call; validaIdentity is accepted but not read here.
     */
    protected void validarNull(Ly_opcoes_curso entidade, boolean validaIdentity) 
    {
        // Validacoes.ehNullOuVazio is applied to both the string fields and the numeric chave.
        if (Validacoes.ehNullOuVazio(entidade.getCurso()))
        {
          throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_curso.cadastro.campo.curso.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getChave()))
        {
          throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_curso.cadastro.campo.chave.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getFaculdade()))
        {
          throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_curso.cadastro.campo.faculdade.nao.informado"));
        }
    }

    /**
     * Null values pass, since required-field checks belong to validarNull; e.g. a 21-character
     * curso fails, while a 20-character one passes.
     */
    protected void validarTamanhoCampos(Ly_opcoes_curso entidade) 
    {
        if ((entidade.getCurso() != null) && (entidade.getCurso().length() > 20))
        {
          throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_curso.cadastro.tamanho.campo.curso.nao.permitido"));
        }
        if ((entidade.getFaculdade() != null) && (entidade.getFaculdade().length() > 20))
        {
          throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_curso.cadastro.tamanho.campo.faculdade.nao.permitido"));
        }
        // Email is optional, so only its length is bounded.
        if ((entidade.getEmail_resp() != null) && (entidade.getEmail_resp().length() > 50))
        {
          throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_curso.cadastro.tamanho.campo.email_resp.nao.permitido"));
        }
    }

  /**
   * Picks which entity state to check by operation: the new row on insert, the old row on delete,
   * and both on update.
   */
  @Override
  protected void validarCampos(Ly_opcoes_curso entidadeVelha, Ly_opcoes_curso entidadeNova, OperacaoDAO operacao) 
  {
        // Any operation other than these three skips field validation entirely.
        if (operacao == OperacaoDAO.INSERCAO)
        {
          validarNull(entidadeNova, false);
          validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO)
        {            
          // On delete the old row must still carry all required fields and valid lengths before
          // the delete goes ahead.
          validarNull(entidadeVelha, true); 
          validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO) 
        {
          // New values are checked before old ones, so when both are invalid the reported message
          // concerns the new row.
          validarNull(entidadeNova, true);
          validarTamanhoCampos(entidadeNova);
          validarNull(entidadeVelha, true); 
          validarTamanhoCampos(entidadeVelha);           
        }
  }
  
  /**
   * Checks key existence through the repository: delete and update need an existing key, insert
   * needs an absent one.
   */
  @Override
  protected void validarPrimaryKey(Ly_opcoes_curso entidadeVelha, Ly_opcoes_curso entidadeNova, OperacaoDAO operacao) 
  {    
    // On delete a null key is treated the same as a key that is not found.
    if (operacao == OperacaoDAO.REMOCAO) 
    {     
      if ((entidadeVelha.getPK() == null) || 
        (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_curso.class))) 
      {
        throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_curso.cadastro.opcoescurso.nao.cadastrado"));
      }
    }
    else if (operacao == OperacaoDAO.ALTERACAO) 
    { 
      // On update a null new key skips the existence check instead of failing.
      if (entidadeNova.getPK() != null)
      {
        if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_curso.class)) 
        {
          throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_curso.cadastro.opcoescurso.nao.cadastrado"));
        }
      }              
    } 
    else if (operacao == OperacaoDAO.INSERCAO) 
    { 
      // On insert a null key is allowed through here; only a key already present is rejected as
      // already registered.
      if (entidadeNova.getPK() != null)
      {
        if (getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_curso.class)) 
        {
          throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_curso.cadastro.opcoescurso.ja.cadastrado"));
        }
      }      
    }
  }
  
  /**
   * Checks that a new or changed curso exists in LY_CURSO; delete is not checked here.
   */
  protected void validarForeignKeyFkLyOpcoeCursoLyCurso(Ly_opcoes_curso entidadeVelha, Ly_opcoes_curso entidadeNova, OperacaoDAO operacao)
  {
    if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
    {   
      // A null curso skips the lookup; validarNull is what rejects it.
      if (entidadeNova.getCurso() == null)
      {
        return;
      }   
      
      // An update that keeps the same curso needs no query; if the old curso is null, equals is
      // false and the lookup runs.
      if (operacao == OperacaoDAO.ALTERACAO)
      {
        if (entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
        {
          return;
        }
      }    
      
      // SELECT DISTINCT 1 only tests whether a row exists; the value is bound through the named
      // parameter :curso rather than concatenated.
      String query = " SELECT DISTINCT 1 FROM LY_CURSO";
          
      query += " WHERE ";
      query += " LY_CURSO.CURSO = :curso ";
      
      Map<String, Object> params = new HashMap<String, Object>();  
      params.put("curso", entidadeNova.getCurso());

      if (!getRepositorio().existeRegistroSql(query.toString(), params))
      {
        // The message key is built from the operation name lowercased, e.g. an operation printing
        // as INSERCAO yields ...insercao.nao.permitida..., one of the keys getErrorMessage knows.
        throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_curso.cadastro." + operacao.toString().toLowerCase()+".nao.permitida.nao.existe.curso.associado.a.opcoescurso"));
      }                       
    }        
  }
  
  /**
   * Checks that the (faculdade, chave) pair exists in LY_OPCOES_UNID, as a composite reference.
   */
  protected void validarForeignKeyFkLyOpcOpCurCLyOpc(Ly_opcoes_curso entidadeVelha, Ly_opcoes_curso entidadeNova, OperacaoDAO operacao)
  {
    if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
    {   
      // If either part of the pair is null the reference is not checked.
      if ((entidadeNova.getFaculdade() == null) || (entidadeNova.getChave() == null))
      {
        return;
      }   
      
      if (operacao == OperacaoDAO.ALTERACAO)
      {
        // The lookup is skipped only when both parts are unchanged; changing either one alone
        // triggers it.
        if ((entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())) && 
            (entidadeNova.getChave().equals(entidadeVelha.getChave())))
        {
          return;
        }
      }    
      
      // Both columns must match the same LY_OPCOES_UNID row, joined by AND.
      String query = " SELECT DISTINCT 1 FROM LY_OPCOES_UNID";
          
      query += " WHERE ";
      query += " LY_OPCOES_UNID.FACULDADE = :faculdade";
      query += "  AND ";
      query += " LY_OPCOES_UNID.CHAVE = :chave ";
      
      Map<String, Object> params = new HashMap<String, Object>();  
      params.put("faculdade", entidadeNova.getFaculdade());
      params.put("chave", entidadeNova.getChave());

      if (!getRepositorio().existeRegistroSql(query.toString(), params))
      {
        throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_curso.cadastro." + operacao.toString().toLowerCase()+".nao.permitida.nao.existe.opcoesunid.associado.a.opcoescurso"));
      }                       
    }        
  }   

  /**
   * Runs both reference checks in turn; the curso check runs first, so its message wins when both
   * fail.
   */
  @Override
  protected void validarForeignKey(Ly_opcoes_curso entidadeVelha, Ly_opcoes_curso entidadeNova, OperacaoDAO operacao)
  {
    validarForeignKeyFkLyOpcoeCursoLyCurso(entidadeVelha, entidadeNova, operacao);
    validarForeignKeyFkLyOpcOpCurCLyOpc(entidadeVelha, entidadeNova, operacao);

  }

  /**
   * Sends all four fields as in-out parameters, so the procedure can rewrite the entity before it
   * is inserted; parameter 1 carries back an error text.
   */
  @Override
  protected String executePrI(Ly_opcoes_curso entidade) 
  {
    // When the procedure does not exist the hook is a no-op that returns null.
    if (!existeEP("a_APrI_LY_OPCOES_CURSO")) {
      return null;
    }

    // The connection belongs to the repository and is not closed here; try-with-resources closes
    // only the statement.
    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_CURSO(?,?,?,?,?)}")) {
        

      // Slot 1 is sent as null and is only read after execution as the error output.
      stmt.setString(1, null);
      stmt.setString(2, entidade.getCurso());
      // chave goes in as NUMERIC through BigDecimal, with null passed through as SQL NULL.
      stmt.setBigDecimal(3, entidade.getChave() != null? new BigDecimal(entidade.getChave()) : null);
      stmt.setString(4, entidade.getFaculdade());
      stmt.setString(5, entidade.getEmail_resp());

      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.NUMERIC);
      stmt.registerOutParameter(4, Types.VARCHAR);
      stmt.registerOutParameter(5, Types.VARCHAR);

      stmt.execute();

      // Output values replace the entity's fields unconditionally, so changes made by the
      // procedure become the values used afterwards.
      erro = stmt.getString(1);
      entidade.setCurso(stmt.getString(2));
      // JDBC getInt returns 0 for SQL NULL, so a null chave comes back as 0.
      entidade.setChave(stmt.getInt(3));
      entidade.setFaculdade(stmt.getString(4));
      entidade.setEmail_resp(stmt.getString(5));

      return erro;
    } catch (SQLException e) {
      // Every SQLException becomes a TechneApplicationException carrying only the driver's
      // message; the error code does not change the outcome.
      if (e.getErrorCode() > 50000){
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }
 
  /**
   * Same inputs as executePrI, but only the error slot is registered as output, so the entity is
   * never modified here.
   */
  @Override
  protected String executePoI(Ly_opcoes_curso entidade) 
  {
    if (!existeEP("a_APoI_LY_OPCOES_CURSO")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";

    // Parameters 2 to 5 are input only; their values after execution are not read.
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_CURSO(?,?,?,?,?)}")) {
        
      stmt.setString(1, null);
      stmt.setString(2, entidade.getCurso());
      stmt.setBigDecimal(3, entidade.getChave() != null? new BigDecimal(entidade.getChave()) : null);
      stmt.setString(4, entidade.getFaculdade());
      stmt.setString(5, entidade.getEmail_resp());

      stmt.registerOutParameter(1, Types.VARCHAR);

      stmt.execute();

      // A null or empty string from slot 1 is returned as is; callers decide what counts as an
      // error.
      erro = stmt.getString(1);

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000){
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }

  /**
   * Sends old values in slots 2 to 5 and new values in 6 to 9; only the new slots and the error
   * slot are outputs, so the procedure can adjust the new row but not the old one.
   */
  @Override
  protected String executePrU(Ly_opcoes_curso entidadeNova, Ly_opcoes_curso entidadeVelha) {

    if (!existeEP("a_APrU_LY_OPCOES_CURSO")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";

    // Nine placeholders: one error slot plus four columns for each of the two row states.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_CURSO(?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);

      // The old values come first even though the method receives the new entity first.
      stmt.setString(2, entidadeVelha.getCurso());
      stmt.setBigDecimal(3, entidadeVelha.getChave() != null? new BigDecimal(entidadeVelha.getChave()) : null);
      stmt.setString(4, entidadeVelha.getFaculdade());
      stmt.setString(5, entidadeVelha.getEmail_resp());

      // New values go in the in-out slots 6 to 9 registered below.
      stmt.setString(6, entidadeNova.getCurso());
      stmt.setBigDecimal(7, entidadeNova.getChave() != null? new BigDecimal(entidadeNova.getChave()) : null);
      stmt.setString(8, entidadeNova.getFaculdade());
      stmt.setString(9, entidadeNova.getEmail_resp());

      stmt.registerOutParameter(1, Types.VARCHAR);
      // Slots 2 to 5 are not registered, so the old entity stays unchanged.
      stmt.registerOutParameter(6, Types.VARCHAR);
      stmt.registerOutParameter(7, Types.NUMERIC);
      stmt.registerOutParameter(8, Types.VARCHAR);
      stmt.registerOutParameter(9, Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);
      entidadeNova.setCurso(stmt.getString(6));
      // As in executePrI, a NULL chave from slot 7 becomes 0 through getInt.
      entidadeNova.setChave(stmt.getInt(7));
      entidadeNova.setFaculdade(stmt.getString(8));
      entidadeNova.setEmail_resp(stmt.getString(9));

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }

  /**
   * Same nine-parameter layout as executePrU, but only the error slot is registered as output, so
   * neither entity is modified.
   */
  @Override
  protected String executePoU(Ly_opcoes_curso entidadeNova, Ly_opcoes_curso entidadeVelha)
  {
    if (!existeEP("a_APoU_LY_OPCOES_CURSO")){
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";

    // The procedure sees both old and new values but can only report back through slot 1.
    try (CallableStatement stmt  = conn.prepareCall("{call a_APoU_LY_OPCOES_CURSO(?,?,?,?,?,?,?,?,?)}")){
      stmt.setString(1,null);

      stmt.setString(2,entidadeVelha.getCurso());
      stmt.setBigDecimal(3,entidadeVelha.getChave() != null? new BigDecimal(entidadeVelha.getChave()) : null);
      stmt.setString(4,entidadeVelha.getFaculdade());
      stmt.setString(5,entidadeVelha.getEmail_resp());

      stmt.setString(6,entidadeNova.getCurso());
      stmt.setBigDecimal(7,entidadeNova.getChave() != null? new BigDecimal(entidadeNova.getChave()) : null);
      stmt.setString(8,entidadeNova.getFaculdade());
      stmt.setString(9,entidadeNova.getEmail_resp());

      // Only the error text is read back; slots 2 to 9 are input only.
      stmt.registerOutParameter(1, Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);

      return erro;

      } catch (SQLException e) {
        if (e.getErrorCode() > 50000){
          throw new TechneApplicationException(e.getMessage());
        } else {
          throw new TechneApplicationException(e.getMessage());
        }
      }
    }

  /**
   * Sends the row being deleted as in-out parameters and copies the outputs back into that entity,
   * mirroring executePrI.
   */
  @Override
  protected String executePrD(Ly_opcoes_curso entidade)
  {
    if (!existeEP("a_APrD_LY_OPCOES_CURSO")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";

    // Five placeholders: error slot plus the four columns of the deleted row.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_CURSO(?,?,?,?,?)}")) {


      stmt.setString(1, null);
      stmt.setString(2, entidade.getCurso());
      stmt.setBigDecimal(3, entidade.getChave() != null? new BigDecimal(entidade.getChave()) : null);
      stmt.setString(4, entidade.getFaculdade());
      stmt.setString(5, entidade.getEmail_resp());

      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.NUMERIC);
      stmt.registerOutParameter(4, Types.VARCHAR);
      stmt.registerOutParameter(5, Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);
      entidade.setCurso(stmt.getString(2));
      // A NULL chave output becomes 0 here as well.
      entidade.setChave(stmt.getInt(3));
      entidade.setFaculdade(stmt.getString(4));
      entidade.setEmail_resp(stmt.getString(5));

      return erro;

    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }

    }
  }

  /**
   * Passes the deleted row's values in and returns only the error text from slot 1, leaving the
   * entity unchanged.
   */
  @Override
  protected String executePoD(Ly_opcoes_curso entidade) 
  {
    if (!existeEP("a_APoD_LY_OPCOES_CURSO")){
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";

    // Uses the same parameter order as the other five-slot calls: error, curso, chave, faculdade,
    // email_resp.
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_CURSO(?,?,?,?,?)}")) {

        stmt.setString(1,null);

        stmt.setString(2,entidade.getCurso());
        stmt.setBigDecimal(3,entidade.getChave() != null? new BigDecimal(entidade.getChave()) : null);
        stmt.setString(4,entidade.getFaculdade());
        stmt.setString(5,entidade.getEmail_resp());

        stmt.registerOutParameter(1, Types.VARCHAR);

        stmt.execute();

        // Returns whatever slot 1 holds, possibly null when the procedure sets no error.
        erro = stmt.getString(1);

        return erro;
      }catch (SQLException e) {
        if (e.getErrorCode() > 50000){
          throw new TechneApplicationException(e.getMessage());
        } else {
          throw new TechneApplicationException(e.getMessage());
        }
      }
    }

}
