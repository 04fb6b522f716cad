/*
 * Data access for LY_DOC_ACORDO_ONLINE rows. It describes the table's columns, turns message keys
 * into text, validates an entity before insert, update or delete, and calls optional stored
 * procedures before and after each operation. Validation runs in three groups: required fields and
 * sizes through validarCampos, key existence through validarPrimaryKey, and the link to
 * LY_OPCOES_ACORDO through validarForeignKey. Every failure throws LyceumException with text from
 * getErrorMessage. Each execute method skips when existeEP does not report its procedure, and
 * returns the procedure's error string from parameter 1. Only the "Pr" variants copy the
 * procedure's output values back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_doc_acordo_online;

/**
 * ServicoDocAcordoOnline
 * 
 * Classe de servico - Acesso aos dados da tabela LY_DOC_ACORDO_ONLINE.
 */
public abstract class ServicoDocAcordoOnlineDAOBase extends ServicoDAO<Ly_doc_acordo_online>
{
   public String getTabela()
   {
      return "LY_DOC_ACORDO_ONLINE";
   }

   /**
    * Builds a new list on each call, holding one DataMap per column: OPCAO_ACORDO, DESCRICAO,
    * DOCUMENTO. Each map gives the column's name, type tag and size.
    */
   public List<DataMap> getDefinicaoColunas()
   {
      List<DataMap> listaColunas = new ArrayList<DataMap>();

      DataMap opcao_acordo = new DataMap();
      opcao_acordo.put("nomeColuna", "OPCAO_ACORDO");
      opcao_acordo.put("tipoColuna", "T_NUMERO");
      // Ten matches the 10-character limit that validarTamanhoCampos applies to the text of
      // opcao_acordo.
      opcao_acordo.put("tamanhoColuna", 10);
      listaColunas.add(opcao_acordo);

      DataMap descricao = new DataMap();
      descricao.put("nomeColuna", "DESCRICAO");
      descricao.put("tipoColuna", "T_ALFALARGE");
      // One hundred matches the description length limit in validarTamanhoCampos.
      descricao.put("tamanhoColuna", 100);
      listaColunas.add(descricao);

      DataMap documento = new DataMap();
      documento.put("nomeColuna", "DOCUMENTO");
      documento.put("tipoColuna", "T_IMAGEM");
      // The binary document column is given the largest int as its size. validarTamanhoCampos has
      // no length check for documento.
      documento.put("tamanhoColuna", Integer.MAX_VALUE);
      listaColunas.add(documento);

      return listaColunas;
   }

   /**
    * For each known key, the text from MensagemLyceum is used when it differs from the key itself.
    * A result equal to the key counts as no catalog entry, and the built-in Portuguese default is
    * returned instead. Example: with no catalog entry, the key ending in
    * "docacordoonline.ja.cadastrado" yields "DocAcordoOnline já cadastrado.".
    */
   public String getErrorMessage(String chave)
   {
      if(chave.equals("lyceum.ly_doc_acordo_online.cadastro.campo.opcao_acordo.nao.informado"))
      {
         // MensagemLyceum.get is called twice on success: once to compare and once to return.
         if(!chave.equals(MensagemLyceum.get(chave)))
            return MensagemLyceum.get(chave);
         
         return "Campo opcao_acordo não informado.";
      }
      
      if(chave.equals("lyceum.ly_doc_acordo_online.cadastro.tamanho.campo.opcao_acordo.nao.permitido"))
      {
         if(!chave.equals(MensagemLyceum.get(chave)))
            return MensagemLyceum.get(chave);
         
         return "Tamanho do campo opcao_acordo não permitido.";
      }
      
      if(chave.equals("lyceum.ly_doc_acordo_online.cadastro.tamanho.campo.descricao.nao.permitido"))
      {
         if(!chave.equals(MensagemLyceum.get(chave)))
            return MensagemLyceum.get(chave);
         
         return "Tamanho do campo descricao não permitido.";
      }
      
      if(chave.equals("lyceum.ly_doc_acordo_online.cadastro.campo.documento.nao.informado"))
      {
         if(!chave.equals(MensagemLyceum.get(chave)))
            return MensagemLyceum.get(chave);
         
         return "Campo documento não informado.";
      }
      
      if(chave.equals("lyceum.ly_doc_acordo_online.cadastro.tamanho.campo.documento.nao.permitido"))
      {
         if(!chave.equals(MensagemLyceum.get(chave)))
            return MensagemLyceum.get(chave);
         
         return "Tamanho do campo documento não permitido.";
      }
      
      if(chave.equals("lyceum.ly_doc_acordo_online.cadastro.docacordoonline.nao.cadastrado"))
      {
         if(!chave.equals(MensagemLyceum.get(chave)))
            return MensagemLyceum.get(chave);
         
         return "DocAcordoOnline não cadastrado.";
      }
      
      if(chave.equals("lyceum.ly_doc_acordo_online.cadastro.docacordoonline.ja.cadastrado"))
      {
         if(!chave.equals(MensagemLyceum.get(chave)))
            return MensagemLyceum.get(chave);
         
         return "DocAcordoOnline já cadastrado.";
      }
      
      // The foreign-key check builds this key and the next one from the lowercased operation text.
      // They match only when that text is "insercao" or "alteracao".
      if(chave.equals("lyceum.ly_doc_acordo_online.cadastro.insercao.nao.permitida.nao.existe.opcoesacordo.associado.a.docacordoonline"))
      {
         if(!chave.equals(MensagemLyceum.get(chave)))
            return MensagemLyceum.get(chave);
         
         return "Inserção não permitida: não existe OpcoesAcordo associado a DocAcordoOnline.";
      }
      
      if(chave.equals("lyceum.ly_doc_acordo_online.cadastro.alteracao.nao.permitida.nao.existe.opcoesacordo.associado.a.docacordoonline"))
      {
         if(!chave.equals(MensagemLyceum.get(chave)))
            return MensagemLyceum.get(chave);
         
         return "Alteração não permitida: não existe OpcoesAcordo associado a DocAcordoOnline.";
      }
      
      // An unrecognised key is returned unchanged, so the exception message is the key itself.
      return chave;
   }

   /**
    * Rejects an entity whose opcao_acordo or documento is null or empty. The message for the first
    * missing field found wins. Descricao may be absent.
    */
   protected void validarNull(Ly_doc_acordo_online entidade, boolean validaIdentity)
   {
      if(Validacoes.ehNullOuVazio(entidade.getOpcao_acordo()))
         throw new LyceumException(getErrorMessage("lyceum.ly_doc_acordo_online.cadastro.campo.opcao_acordo.nao.informado"));
      
      if(Validacoes.ehNullOuVazio(entidade.getDocumento()))
         throw new LyceumException(getErrorMessage("lyceum.ly_doc_acordo_online.cadastro.campo.documento.nao.informado"));
      
   }
   
   /**
    * Checks opcao_acordo by the length of its decimal text. For example, 12345678901 has 11
    * characters and is rejected, while 9999999999 passes. Descricao is limited to 100 characters.
    * Null values skip their check, because required fields are enforced by validarNull.
    */
   protected void validarTamanhoCampos(Ly_doc_acordo_online entidade)
   {
      if(entidade.getOpcao_acordo() != null && entidade.getOpcao_acordo().toString().length() > 10)
         throw new LyceumException(getErrorMessage("lyceum.ly_doc_acordo_online.cadastro.tamanho.campo.opcao_acordo.nao.permitido"));
      
      if(entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
         throw new LyceumException(getErrorMessage("lyceum.ly_doc_acordo_online.cadastro.tamanho.campo.descricao.nao.permitido"));
      
   }
   
   /**
    * Picks which entity to check by operation. An insert checks the new entity, and a delete
    * checks the old one. An update checks the new entity first, then the old one, so a fault in
    * the new values is reported first. Any other operation value does no checks.
    */
   protected void validarCampos(Ly_doc_acordo_online entidadeVelha, Ly_doc_acordo_online entidadeNova, OperacaoDAO operacao)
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
         validarNull(entidadeNova, true);
         validarTamanhoCampos(entidadeNova);
         
         validarNull(entidadeVelha, true);
         validarTamanhoCampos(entidadeVelha);
      }
   }

   /**
    * For a delete, the old key must be non-null and present in the repository. For an update, a
    * null new key skips the existence check. For an insert, a non-null key that already exists is
    * rejected, while a null key passes.
    */
   protected void validarPrimaryKey(Ly_doc_acordo_online entidadeVelha, Ly_doc_acordo_online entidadeNova, OperacaoDAO operacao)
   {
      if(operacao == OperacaoDAO.REMOCAO)
      {
         if(entidadeVelha.getPK() == null || !(getRepositorio().existePK(entidadeVelha.getPK(), techne.lyceum.nucleo.tabela.Ly_doc_acordo_online.class)) )
            throw new LyceumException(getErrorMessage("lyceum.ly_doc_acordo_online.cadastro.docacordoonline.nao.cadastrado"));
      }
      else if(operacao == OperacaoDAO.ALTERACAO )
      {
         if(entidadeNova.getPK() != null && !(getRepositorio().existePK(entidadeNova.getPK(), techne.lyceum.nucleo.tabela.Ly_doc_acordo_online.class)))
            throw new LyceumException(getErrorMessage("lyceum.ly_doc_acordo_online.cadastro.docacordoonline.nao.cadastrado"));
      }
      else if(operacao == OperacaoDAO.INSERCAO )
      {
         if(entidadeNova.getPK() != null && (getRepositorio().existePK(entidadeNova.getPK(), techne.lyceum.nucleo.tabela.Ly_doc_acordo_online.class)) )
            throw new LyceumException(getErrorMessage("lyceum.ly_doc_acordo_online.cadastro.docacordoonline.ja.cadastrado"));
      }
   }

   /**
    * Runs only for insert and update. A null opcao_acordo is accepted without a query. On update,
    * an unchanged opcao_acordo also skips the query, since the old value was already linked.
    */
   protected void validarForeignKeyFkLyDocAcordoOnlineOpc(Ly_doc_acordo_online entidadeVelha, Ly_doc_acordo_online entidadeNova, OperacaoDAO operacao)
   {
      if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO )
      {
         if(entidadeNova.getOpcao_acordo() == null)
            return;
         
         if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOpcao_acordo().equals(entidadeVelha.getOpcao_acordo()))
            return;
         
         // The query only tests whether a row exists in LY_OPCOES_ACORDO. The value is bound
         // through the named parameter opcao_acordo, not written into the SQL text.
         String query = " SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO WHERE  LY_OPCOES_ACORDO.OPCAO_ACORDO = :opcao_acordo ";
         
         Map<String, Object> params = new HashMap<String, Object>();
         params.put("opcao_acordo", entidadeNova.getOpcao_acordo());
         
         // The message key is built from the operation, giving the insert or update variant of
         // "nao.permitida" handled in getErrorMessage.
         if(!getRepositorio().existeRegistroSql(query.toString(), params))
            throw new LyceumException(getErrorMessage("lyceum.ly_doc_acordo_online.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.opcoesacordo.associado.a.docacordoonline"));   
      }
   }

   protected void validarForeignKey(Ly_doc_acordo_online entidadeVelha, Ly_doc_acordo_online entidadeNova, OperacaoDAO operacao)
   {
      validarForeignKeyFkLyDocAcordoOnlineOpc(entidadeVelha, entidadeNova, operacao);
   }

   /**
    * Calls the before-insert procedure with an error output in parameter 1 and all three fields as
    * in/out parameters. The procedure can rewrite the values before they are stored. Returns null
    * when the procedure is not found; otherwise it returns whatever the procedure put in parameter
    * 1.
    */
   protected String executePrI(Ly_doc_acordo_online entidade)
   {
      if(!existeEP("a_APrI_LY_DOC_ACORDO_ONLINE"))
         return null;

      Connection conn = getRepositorio().getConnection();
      String erro = "";

      // Try-with-resources closes the statement only; the connection from the repository is not
      // closed here.
      try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOC_ACORDO_ONLINE(?,?,?,?)}"))
      {
         stmt.setString(1, null);
         // The Long key is sent as a BigDecimal to match the NUMERIC output type; null stays null.
         stmt.setBigDecimal(2, (entidade.getOpcao_acordo() != null ? new BigDecimal(entidade.getOpcao_acordo()) : null));
         stmt.setString(3, entidade.getDescricao());
         stmt.setBytes(4, entidade.getDocumento());
         // Registering parameters 1 to 4 as outputs makes 2 to 4 in/out parameters, so they carry
         // the values set just above into the call.
         stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
         stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
         stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
         stmt.registerOutParameter(4, java.sql.Types.LONGVARBINARY);
         stmt.execute();
         erro = stmt.getString(1);

         // JDBC getLong returns 0 for SQL NULL, so a null opcao_acordo returned by the procedure
         // becomes 0 in the entity.
         entidade.setOpcao_acordo(stmt.getLong(2));
         entidade.setDescricao(stmt.getString(3));
         entidade.setDocumento(stmt.getBytes(4));

         return erro;
      }
      catch(SQLException e)
      {
         // Any SQLException, whatever its error code, is rethrown as TechneApplicationException
         // carrying the driver's message.
         if(e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         
         throw new TechneApplicationException(e.getMessage());
      }
   }

   /**
    * Calls the after-insert procedure with the same three input values. Only parameter 1 is an
    * output, so the entity is left unchanged and only the error string is returned.
    */
   protected String executePoI(Ly_doc_acordo_online entidade)
   {
      if(!existeEP("a_APoI_LY_DOC_ACORDO_ONLINE"))
         return null;

      Connection conn = getRepositorio().getConnection();
      String erro = "";

      try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOC_ACORDO_ONLINE(?,?,?,?)}"))
      {
         stmt.setString(1, null);
         stmt.setBigDecimal(2, (entidade.getOpcao_acordo() != null ? new BigDecimal(entidade.getOpcao_acordo()) : null));
         stmt.setString(3, entidade.getDescricao());
         stmt.setBytes(4, entidade.getDocumento());
         stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
         stmt.execute();
         erro = stmt.getString(1);

         return erro;
      }
      catch(SQLException e)
      {
         if(e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         
         throw new TechneApplicationException(e.getMessage());
      }
   }

   /**
    * Calls the before-update procedure with parameter 1 as the error output, old values in 2 to 4
    * and new values in 5 to 7. The arguments arrive as (new, old), but the call passes the old
    * values first. Only the new values are registered as outputs and copied back into
    * entidadeNova.
    */
   protected String executePrU(Ly_doc_acordo_online entidadeNova, Ly_doc_acordo_online entidadeVelha)
   {
      if(!existeEP("a_APrU_LY_DOC_ACORDO_ONLINE"))
         return null;

      Connection conn = getRepositorio().getConnection();
      String erro = "";

      try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOC_ACORDO_ONLINE(?,?,?,?,?,?,?)}"))
      {
         stmt.setString(1, null);
         stmt.setBigDecimal(2, (entidadeVelha.getOpcao_acordo() != null ? new BigDecimal(entidadeVelha.getOpcao_acordo()) : null));
         stmt.setString(3, entidadeVelha.getDescricao());
         stmt.setBytes(4, entidadeVelha.getDocumento());
         stmt.setBigDecimal(5, (entidadeNova.getOpcao_acordo() != null ? new BigDecimal(entidadeNova.getOpcao_acordo()) : null));
         stmt.setString(6, entidadeNova.getDescricao());
         stmt.setBytes(7, entidadeNova.getDocumento());
         stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
         stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
         stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
         stmt.registerOutParameter(7, java.sql.Types.LONGVARBINARY);
         stmt.execute();
         erro = stmt.getString(1);

         // As with insert, a NULL key from the procedure becomes 0 through getLong.
         entidadeNova.setOpcao_acordo(stmt.getLong(5));
         entidadeNova.setDescricao(stmt.getString(6));
         entidadeNova.setDocumento(stmt.getBytes(7));

         return erro;
      }
      catch(SQLException e)
      {
         if(e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         
         throw new TechneApplicationException(e.getMessage());
      }
   }

   /**
    * After-update counterpart of executePrU. It binds the same seven parameters but reads back
    * only the error string, leaving both entities untouched.
    */
   protected String executePoU(Ly_doc_acordo_online entidadeNova, Ly_doc_acordo_online entidadeVelha)
   {
      if(!existeEP("a_APoU_LY_DOC_ACORDO_ONLINE"))
         return null;

      Connection conn = getRepositorio().getConnection();
      String erro = "";

      try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOC_ACORDO_ONLINE(?,?,?,?,?,?,?)}"))
      {
         stmt.setString(1, null);
         stmt.setBigDecimal(2, (entidadeVelha.getOpcao_acordo() != null ? new BigDecimal(entidadeVelha.getOpcao_acordo()) : null));
         stmt.setString(3, entidadeVelha.getDescricao());
         stmt.setBytes(4, entidadeVelha.getDocumento());
         stmt.setBigDecimal(5, (entidadeNova.getOpcao_acordo() != null ? new BigDecimal(entidadeNova.getOpcao_acordo()) : null));
         stmt.setString(6, entidadeNova.getDescricao());
         stmt.setBytes(7, entidadeNova.getDocumento());
         stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
         stmt.execute();
         erro = stmt.getString(1);

         return erro;
      }
      catch(SQLException e)
      {
         if(e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         
         throw new TechneApplicationException(e.getMessage());
      }
   }

   /**
    * Calls the before-delete procedure with the entity's fields as in/out parameters and copies
    * the returned values back into the entity. A NULL key comes back as 0.
    */
   protected String executePrD(Ly_doc_acordo_online entidade)
   {
      if(!existeEP("a_APrD_LY_DOC_ACORDO_ONLINE"))
         return null;

      Connection conn = getRepositorio().getConnection();
      String erro = "";

      try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOC_ACORDO_ONLINE(?,?,?,?)}"))
      {
         stmt.setString(1, null);
         stmt.setBigDecimal(2, (entidade.getOpcao_acordo() != null ? new BigDecimal(entidade.getOpcao_acordo()) : null));
         stmt.setString(3, entidade.getDescricao());
         stmt.setBytes(4, entidade.getDocumento());
         stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
         stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
         stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
         stmt.registerOutParameter(4, java.sql.Types.LONGVARBINARY);
         stmt.execute();
         erro = stmt.getString(1);

         entidade.setOpcao_acordo(stmt.getLong(2));
         entidade.setDescricao(stmt.getString(3));
         entidade.setDocumento(stmt.getBytes(4));

         return erro;
      }
      catch(SQLException e)
      {
         if(e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         
         throw new TechneApplicationException(e.getMessage());
      }
   }

   /**
    * After-delete call. It passes the deleted entity's values and reads only the error string from
    * parameter 1.
    */
   protected String executePoD(Ly_doc_acordo_online entidade)
   {
      if(!existeEP("a_APoD_LY_DOC_ACORDO_ONLINE"))
         return null;

      Connection conn = getRepositorio().getConnection();
      String erro = "";

      try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOC_ACORDO_ONLINE(?,?,?,?)}"))
      {
         stmt.setString(1, null);
         stmt.setBigDecimal(2, (entidade.getOpcao_acordo() != null ? new BigDecimal(entidade.getOpcao_acordo()) : null));
         stmt.setString(3, entidade.getDescricao());
         stmt.setBytes(4, entidade.getDocumento());
         stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
         stmt.execute();
         erro = stmt.getString(1);

         return erro;
      }
      catch(SQLException e)
      {
         if(e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         
         throw new TechneApplicationException(e.getMessage());
      }
   }
}
