/*
 * Validates rows of LY_CONVENIADA_SERVICOS (FACULDADE and SERVICO, which together form the key)
 * and runs optional stored procedures around insert, update and delete. validarCampos applies the
 * null and length checks for the operation at hand. validarPrimaryKey and validarForeignKey check
 * the key, and the FACULDADE link to LY_CONVENIADA, through the repository. Every failure throws
 * LyceumException with text from getErrorMessage. Each execute method calls its procedure only
 * when existeEP finds it, and the ones that register key outputs write the returned values back
 * into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_conveniada_servicos;

@SuppressWarnings({ "unchecked" })
public abstract class ServicoConveniadaServicosDAOBase extends ServicoDAO<Ly_conveniada_servicos>
{
   // Table name shared by the base DAO machinery for this entity.
   public String getTabela() {
      return "LY_CONVENIADA_SERVICOS";
   }

   // Describes both columns in table order; the sizes 20 and 40 are the same limits enforced by
   // validarTamanhoCampos, so changing one without the other lets the checks and the column
   // metadata disagree.
   public List<DataMap> getDefinicaoColunas() {
      List<DataMap> listaColunas = new ArrayList<DataMap>();
      DataMap         mapColuna;

      mapColuna = new DataMap();
      mapColuna.put("nomeColuna", "FACULDADE");
      mapColuna.put("tipoColuna", "T_CODIGO");
      mapColuna.put("tamanhoColuna", Integer.valueOf(20));
      listaColunas.add(mapColuna);
      mapColuna = new DataMap();
      mapColuna.put("nomeColuna", "SERVICO");
      mapColuna.put("tipoColuna", "varchar");
      mapColuna.put("tamanhoColuna", Integer.valueOf(40));
      listaColunas.add(mapColuna);
      return listaColunas;
   }

   // Each known key is first looked up in MensagemLyceum; a built-in Portuguese default is used
   // only when that lookup gives back the key itself, which the code treats as no configured
   // message.
   public String getErrorMessage(String chaveMensagem) {
      if (chaveMensagem.equals("lyceum.ly_conveniada_servicos.cadastro.campo.faculdade.nao.informado")){
         // Equality with the key means the lookup found nothing, so the else branch supplies the
         // default text.
         if(!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem)))
            return MensagemLyceum.get(chaveMensagem);
         else
            return "Campo faculdade não informado.";
      }
      else if (chaveMensagem.equals("lyceum.ly_conveniada_servicos.cadastro.tamanho.campo.faculdade.nao.permitido")){
         if(!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem)))
            return MensagemLyceum.get(chaveMensagem);
         else
            return "Tamanho do campo faculdade não permitido.";
      }
      else if (chaveMensagem.equals("lyceum.ly_conveniada_servicos.cadastro.campo.servico.nao.informado")){
         if(!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem)))
            return MensagemLyceum.get(chaveMensagem);
         else
            return "Campo servico não informado.";
      }
      else if (chaveMensagem.equals("lyceum.ly_conveniada_servicos.cadastro.tamanho.campo.servico.nao.permitido")){
         if(!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem)))
            return MensagemLyceum.get(chaveMensagem);
         else
            return "Tamanho do campo servico não permitido.";
      }
      else if (chaveMensagem.equals("lyceum.ly_conveniada_servicos.cadastro.conveniadaservicos.nao.cadastrado")){
         if(!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem)))
            return MensagemLyceum.get(chaveMensagem);
         else
            return "ConveniadaServicos não cadastrado.";
      }
      else if (chaveMensagem.equals("lyceum.ly_conveniada_servicos.cadastro.conveniadaservicos.ja.cadastrado")){
         if(!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem)))
            return MensagemLyceum.get(chaveMensagem);
         else
            return "ConveniadaServicos já cadastrado.";
      }
      else if (chaveMensagem.equals("lyceum.ly_conveniada_servicos.cadastro.insercao.nao.permitida.nao.existe.conveniada.associado.a.conveniadaservicos")){
         if(!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem)))
            return MensagemLyceum.get(chaveMensagem);
         else
            return "Inserção não permitida: não existe Conveniada associado a ConveniadaServicos.";
      }
      else if (chaveMensagem.equals("lyceum.ly_conveniada_servicos.cadastro.alteracao.nao.permitida.nao.existe.conveniada.associado.a.conveniadaservicos")){
         if(!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem)))
            return MensagemLyceum.get(chaveMensagem);
         else
            return "Alteração não permitida: não existe Conveniada associado a ConveniadaServicos.";
      }
      // Unknown keys are returned unchanged, so a caller gets the raw key as the message text.
      return chaveMensagem;
   }

   // Both key columns must be non-null and non-empty; FACULDADE is checked first, so when both are
   // missing only the faculdade message is reported.
   protected void validarNull(Ly_conveniada_servicos entidade, boolean validaIdentity) {
      if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
         throw new LyceumException(
            getErrorMessage(
               "lyceum.ly_conveniada_servicos.cadastro.campo.faculdade.nao.informado"
         ));
      }
      if (Validacoes.ehNullOuVazio(entidade.getServico())) {
         throw new LyceumException(
            getErrorMessage(
               "lyceum.ly_conveniada_servicos.cadastro.campo.servico.nao.informado"
         ));
      }
   }

   // Null values are skipped here because validarNull covers them; a 21-character FACULDADE or a
   // 41-character SERVICO fails.
   protected void validarTamanhoCampos(Ly_conveniada_servicos entidade) {
      if(entidade.getFaculdade() != null){
         if(entidade.getFaculdade().length() > 20){
            throw new LyceumException(
               getErrorMessage(
                  "lyceum.ly_conveniada_servicos.cadastro.tamanho.campo.faculdade.nao.permitido"
            ));
         }
      }
      if(entidade.getServico() != null){
         if(entidade.getServico().length() > 40){
            throw new LyceumException(
               getErrorMessage(
                  "lyceum.ly_conveniada_servicos.cadastro.tamanho.campo.servico.nao.permitido"
            ));
         }
      }
   }   

   // Picks which entity to check: the new one on insert, the old one on removal, and both on
   // alteration, new first. Any other operation value passes without checks.
   protected void validarCampos(Ly_conveniada_servicos entidadeVelha, Ly_conveniada_servicos entidadeNova, OperacaoDAO operacao) {
      if (operacao == OperacaoDAO.INSERCAO){
         validarNull(entidadeNova, false);
         validarTamanhoCampos(entidadeNova);
      }
      else if (operacao == OperacaoDAO.REMOCAO){
         // On removal only the old entity exists in a meaningful form, so it alone must carry a
         // complete key.
         validarNull(entidadeVelha, true);
         validarTamanhoCampos(entidadeVelha);
      }
      else if (operacao == OperacaoDAO.ALTERACAO) {
         // Alteration validates the incoming values before the stored ones, so a bad new value is
         // reported even when the old row is also invalid.
         validarNull(entidadeNova, true);
         validarTamanhoCampos(entidadeNova);
         validarNull(entidadeVelha, true);
         validarTamanhoCampos(entidadeVelha);
      }
   }

   // Existence of the key is checked against the repository, with opposite expectations: removal
   // and alteration need the row to exist, while insertion needs it absent.
   protected void validarPrimaryKey(Ly_conveniada_servicos entidadeVelha, Ly_conveniada_servicos entidadeNova, OperacaoDAO operacao) {
      if (operacao == OperacaoDAO.REMOCAO){
         // Removal fails both when the old entity has no key and when that key is not stored.
         if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_conveniada_servicos.class))
            throw new LyceumException(
               getErrorMessage(
                  "lyceum.ly_conveniada_servicos.cadastro.conveniadaservicos.nao.cadastrado"));
      }
      else if (operacao == OperacaoDAO.ALTERACAO) {
         // Alteration checks existence only when the new entity yields a key; a null key passes
         // this check.
         if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_conveniada_servicos.class))
            throw new LyceumException(
               getErrorMessage(
                  "lyceum.ly_conveniada_servicos.cadastro.conveniadaservicos.nao.cadastrado"));
      }
      else if (operacao == OperacaoDAO.INSERCAO){
         // Insertion rejects a key already present, giving the ja.cadastrado message instead of
         // nao.cadastrado.
         if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_conveniada_servicos.class))
            throw new LyceumException(
               getErrorMessage(
                  "lyceum.ly_conveniada_servicos.cadastro.conveniadaservicos.ja.cadastrado"));
      }
   }

   // Checks that FACULDADE on a new or changed row exists in LY_CONVENIADA; removal is not checked
   // here.
   protected void validarForeignKeyFkLyConvServicosLyConv(Ly_conveniada_servicos entidadeVelha, Ly_conveniada_servicos entidadeNova, OperacaoDAO operacao) {
      if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
         // A null FACULDADE is left to validarNull, so no lookup runs.
         if(entidadeNova.getFaculdade() == null)
            return;
         // An alteration that keeps the same FACULDADE skips the lookup, because the stored row
         // already passed this check.
         if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade()))
            return;

         // The named parameter is bound through the params map instead of being concatenated, and
         // DISTINCT 1 only needs to report whether any matching row exists.
         String query = " SELECT DISTINCT 1 FROM LY_CONVENIADA WHERE  LY_CONVENIADA.FACULDADE = :faculdade ";
         Map<String, Object> params = new HashMap<String, Object>();
         params.put("faculdade", entidadeNova.getFaculdade());
         // The message key is built from the operation text in lower case; for example, insertion
         // yields the ...cadastro.insercao.nao.permitida... key, which getErrorMessage maps to a
         // default text, as it does the alteracao form.
         if(!getRepositorio().existeRegistroSql(query.toString(), params))
            throw new LyceumException(
               getErrorMessage(
                  new StringBuilder()
                     .append("lyceum.ly_conveniada_servicos.cadastro.")
                     .append(operacao.toString().toLowerCase())
                     .append(".nao.permitida.nao.existe.conveniada.associado.a.conveniadaservicos")
                     .toString()
            ));
      }
   }

   // Single entry point for foreign key checks; this table has one link, to LY_CONVENIADA.
   protected void validarForeignKey(Ly_conveniada_servicos entidadeVelha, Ly_conveniada_servicos entidadeNova, OperacaoDAO operacao) {
      validarForeignKeyFkLyConvServicosLyConv(entidadeVelha, entidadeNova, operacao);
   }

   // When existeEP reports the procedure absent, returns null without opening a statement.
   // Otherwise it returns the error text from the first output slot.
   protected String executePrI(Ly_conveniada_servicos entidade) {
      if (!existeEP("a_APrI_LY_CONVENIADA_SERVICOS"))
         return null;
      // The connection comes from the repository and is not closed here; try-with-resources closes
      // only the statement.
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call "
            + "a_APrI_LY_CONVENIADA_SERVICOS(?,?,?)}")) {
         // Parametros Inputs
         stmt.setString(1,null);
         // Slot 1 is sent as null and comes back as the procedure's error text; slots 2 and 3
         // carry the key columns in.
         stmt.setString(2,entidade.getFaculdade());
         stmt.setString(3,entidade.getServico());
         // Parametros Outputs
         stmt.registerOutParameter(1, Types.VARCHAR);
         // The key slots are also outputs, so the procedure can replace FACULDADE and SERVICO, and
         // lines below copy those values into the entity.
         stmt.registerOutParameter(2, Types.VARCHAR);
         stmt.registerOutParameter(3, Types.VARCHAR);
         stmt.execute();
         // Null or empty output leaves erro without error text; any returned text is handed back
         // unchanged for the caller to act on.
         erro = stmt.getString(1);
         entidade.setFaculdade(stmt.getString(2));
         entidade.setServico(stmt.getString(3));
         return erro;
      }
      catch(SQLException sqle) {
         // Both branches rethrow as TechneApplicationException with only the driver message,
         // whatever the error code.
         if (sqle.getErrorCode() > 50000)
            throw new TechneApplicationException(sqle.getMessage());
         else
            throw new TechneApplicationException(sqle.getMessage());
      }
   }

   // Same call shape as executePrI, but only slot 1 is an output, so the entity is never modified
   // and only the error text is read.
   protected String executePoI(Ly_conveniada_servicos entidade) {
      if (!existeEP("a_APoI_LY_CONVENIADA_SERVICOS"))
         return null;
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call "
            + "a_APoI_LY_CONVENIADA_SERVICOS(?,?,?)}")) {
         // Parametros Inputs
         stmt.setString(1,null);
         stmt.setString(2,entidade.getFaculdade());
         stmt.setString(3,entidade.getServico());
         // Parametros Outputs
         stmt.registerOutParameter(1, Types.VARCHAR);
         stmt.execute();
         erro = stmt.getString(1);
         return erro;
      }
      catch(SQLException sqle) {
         if (sqle.getErrorCode() > 50000)
            throw new TechneApplicationException(sqle.getMessage());
         else
            throw new TechneApplicationException(sqle.getMessage());
      }
   }

   // Slots 2 and 3 take the old key and slots 4 and 5 the new one, although the method receives
   // the new entity first; swapping arguments at a call site would send the values in reverse.
   protected String executePrU(Ly_conveniada_servicos entidadeNova, Ly_conveniada_servicos entidadeVelha) {
      if (!existeEP("a_APrU_LY_CONVENIADA_SERVICOS"))
         return null;
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call "
            + "a_APrU_LY_CONVENIADA_SERVICOS(?,?,?,?,?)}")) {
         // Parametros Inputs
         stmt.setString(1,null);
         stmt.setString(2,entidadeVelha.getFaculdade());
         stmt.setString(3,entidadeVelha.getServico());
         stmt.setString(4,entidadeNova.getFaculdade());
         stmt.setString(5,entidadeNova.getServico());
         // Parametros Outputs
         stmt.registerOutParameter(1, Types.VARCHAR);
         // Only the new key slots are outputs, so the procedure may rewrite entidadeNova while
         // entidadeVelha stays untouched.
         stmt.registerOutParameter(4, Types.VARCHAR);
         stmt.registerOutParameter(5, Types.VARCHAR);
         stmt.execute();
         erro = stmt.getString(1);
         entidadeNova.setFaculdade(stmt.getString(4));
         entidadeNova.setServico(stmt.getString(5));
         return erro;
      }
      catch(SQLException sqle) {
         if (sqle.getErrorCode() > 50000)
            throw new TechneApplicationException(sqle.getMessage());
         else
            throw new TechneApplicationException(sqle.getMessage());
      }
   }

   // Passes the old and new keys in the same slot order as executePrU, but reads back only the
   // error text; neither entity is modified.
   protected String executePoU(Ly_conveniada_servicos entidadeNova, Ly_conveniada_servicos entidadeVelha) {
      if (!existeEP("a_APoU_LY_CONVENIADA_SERVICOS"))
         return null;
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call "
            + "a_APoU_LY_CONVENIADA_SERVICOS(?,?,?,?,?)}")) {
         // Parametros Inputs
         stmt.setString(1,null);
         stmt.setString(2,entidadeVelha.getFaculdade());
         stmt.setString(3,entidadeVelha.getServico());
         stmt.setString(4,entidadeNova.getFaculdade());
         stmt.setString(5,entidadeNova.getServico());
         // Parametros Outputs
         stmt.registerOutParameter(1, Types.VARCHAR);
         stmt.execute();
         erro = stmt.getString(1);
         return erro;
      }
      catch(SQLException sqle) {
         if (sqle.getErrorCode() > 50000)
            throw new TechneApplicationException(sqle.getMessage());
         else
            throw new TechneApplicationException(sqle.getMessage());
      }
   }

   // Same three-slot layout as executePrI: the key columns go in and come back, and any returned
   // values overwrite the entity before the error text is returned.
   protected String executePrD(Ly_conveniada_servicos entidade) {
      if (!existeEP("a_APrD_LY_CONVENIADA_SERVICOS"))
         return null;
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call "
            + "a_APrD_LY_CONVENIADA_SERVICOS(?,?,?)}")) {
         // Parametros Inputs
         stmt.setString(1,null);
         stmt.setString(2,entidade.getFaculdade());
         stmt.setString(3,entidade.getServico());
         // Parametros Outputs
         stmt.registerOutParameter(1, Types.VARCHAR);
         stmt.registerOutParameter(2, Types.VARCHAR);
         stmt.registerOutParameter(3, Types.VARCHAR);
         stmt.execute();
         erro = stmt.getString(1);
         entidade.setFaculdade(stmt.getString(2));
         entidade.setServico(stmt.getString(3));
         return erro;
      }
      catch(SQLException sqle) {
         if (sqle.getErrorCode() > 50000)
            throw new TechneApplicationException(sqle.getMessage());
         else
            throw new TechneApplicationException(sqle.getMessage());
      }
   }

   // Like executePoI, only the error text in slot 1 is read and the entity is left as it was
   // passed.
   protected String executePoD(Ly_conveniada_servicos entidade) {
      if (!existeEP("a_APoD_LY_CONVENIADA_SERVICOS"))
         return null;
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      try (CallableStatement stmt = conn.prepareCall("{call "
            + "a_APoD_LY_CONVENIADA_SERVICOS(?,?,?)}")) {
         // Parametros Inputs
         stmt.setString(1,null);
         stmt.setString(2,entidade.getFaculdade());
         stmt.setString(3,entidade.getServico());
         // Parametros Outputs
         stmt.registerOutParameter(1, Types.VARCHAR);
         stmt.execute();
         erro = stmt.getString(1);
         return erro;
      }
      catch(SQLException sqle) {
         if (sqle.getErrorCode() > 50000)
            throw new TechneApplicationException(sqle.getMessage());
         else
            throw new TechneApplicationException(sqle.getMessage());
      }
   }

}
