/*
 * Validates and persists Ly_kit_servicos rows, each a pair of a kit code and a service code in
 * table LY_KIT_SERVICOS, by overriding the validation and procedure hooks of ServicoDAO.
 * Validation checks required fields, a 20-character limit and primary-key existence per operation,
 * then checks that the kit exists in LY_KIT and the service in LY_TABELA_SERVICOS. The execute
 * hooks call optional stored procedures before and after insert, update and delete, and some of
 * them copy values returned by the procedure back into the entity. All failures are raised as
 * LyceumException with text resolved through getErrorMessage.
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
import techne.lyceum.nucleo.tabela.Ly_kit_servicos;

/**
 * Abstract, so a subclass must be instantiated; every database access here goes through the
 * repository returned by the inherited getRepositorio.
 */
public abstract class ServicoKitServicosDAOBase extends ServicoDAO<Ly_kit_servicos>
{
    public String getTabela()
    {
        return "LY_KIT_SERVICOS";
    }

    /**
     * Builds a new list on each call with two column descriptors, KIT then SERVICO, both of type
     * T_CODIGO and size 20, the same limit validarTamanhoCampos enforces.
     */
    @SuppressWarnings("rawtypes")
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        
        // kit
        DataMap kit = new DataMap();
        kit.put("nomeColuna", "KIT");
        kit.put("tipoColuna", "T_CODIGO");
        kit.put("tamanhoColuna", 20);
        listaColunas.add(kit);
        
        // servico
        DataMap servico = new DataMap();
        servico.put("nomeColuna", "SERVICO");
        servico.put("tipoColuna", "T_CODIGO");
        servico.put("tamanhoColuna", 20);
        listaColunas.add(servico);
        
        return listaColunas;
    }

    public String getErrorMessage(String chave)
    {
          // Each known key is resolved the same way: when MensagemLyceum.get returns the key
          // itself, the built-in Portuguese text is used, otherwise the looked-up text is
          // returned.
          if (chave.equals("lyceum.ly_kit_servicos.cadastro.campo.kit.nao.informado"))
          {
              if (chave.equals(MensagemLyceum.get(chave)))
              {
                  return "Campo kit não informado.";
              }
              else
              {
                  return MensagemLyceum.get(chave);
              }
          }

          if (chave.equals("lyceum.ly_kit_servicos.cadastro.tamanho.campo.kit.nao.permitido"))
          {
              if (chave.equals(MensagemLyceum.get(chave)))
              {
                  return "Tamanho do campo kit não permitido.";
              }
              else
              {
                  return MensagemLyceum.get(chave);
              }
          }

          if (chave.equals("lyceum.ly_kit_servicos.cadastro.campo.servico.nao.informado"))
          {
              if (chave.equals(MensagemLyceum.get(chave)))
              {
                  return "Campo servico não informado.";
              }
              else
              {
                  return MensagemLyceum.get(chave);
              }
          }

          if (chave.equals("lyceum.ly_kit_servicos.cadastro.tamanho.campo.servico.nao.permitido"))
          {
              if (chave.equals(MensagemLyceum.get(chave)))
              {
                  return "Tamanho do campo servico não permitido.";
              }
              else
              {
                  return MensagemLyceum.get(chave);
              }
          }

          if (chave.equals("lyceum.ly_kit_servicos.cadastro.kitservicos.nao.cadastrado"))
          {
              if (chave.equals(MensagemLyceum.get(chave)))
              {
                  return "KitServicos não cadastrado.";
              }
              else
              {
                  return MensagemLyceum.get(chave);
              }
          }

          if (chave.equals("lyceum.ly_kit_servicos.cadastro.kitservicos.ja.cadastrado"))
          {
              if (chave.equals(MensagemLyceum.get(chave)))
              {
                  return "KitServicos já cadastrado.";
              }
              else
              {
                  return MensagemLyceum.get(chave);
              }
          }

          // This key and the three after it are not passed literally anywhere in this class; the
          // foreign-key checks build them from the operation name at run time.
          if (chave.equals("lyceum.ly_kit_servicos.cadastro.insercao.nao.permitida.nao.existe.kit.associado.a.kitservicos"))
          {
              if (chave.equals(MensagemLyceum.get(chave)))
              {
                  return "Inserção não permitida: não existe Kit associado a KitServicos.";
              }
              else
              {
                  return MensagemLyceum.get(chave);
              }
          }

          if (chave.equals("lyceum.ly_kit_servicos.cadastro.alteracao.nao.permitida.nao.existe.kit.associado.a.kitservicos"))
          {
              if (chave.equals(MensagemLyceum.get(chave)))
              {
                  return "Alteração não permitida: não existe Kit associado a KitServicos.";
              }
              else
              {
                  return MensagemLyceum.get(chave);
              }
          }

          if (chave.equals("lyceum.ly_kit_servicos.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.kitservicos"))
          {
              if (chave.equals(MensagemLyceum.get(chave)))
              {
                  return "Inserção não permitida: não existe TabelaServicos associado a KitServicos.";
              }
              else
              {
                  return MensagemLyceum.get(chave);
              }
          }

          if (chave.equals("lyceum.ly_kit_servicos.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.kitservicos"))
          {
              if (chave.equals(MensagemLyceum.get(chave)))
              {
                  return "Alteração não permitida: não existe TabelaServicos associado a KitServicos.";
              }
              else
              {
                  return MensagemLyceum.get(chave);
              }
          }

        // An unknown key is returned as given, so a caller always gets a non-null string for a
        // non-null key.
        return chave;
    }

    /**
     * Kit is checked before servico, so when both are missing only the kit message is raised;
     * validaIdentity is accepted but not read here.
     */
    protected void validarNull(Ly_kit_servicos entidade, boolean validaIdentity) {

        // Both null and empty values fail, as decided by Validacoes.ehNullOuVazio.
        if (Validacoes.ehNullOuVazio(entidade.getKit()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_kit_servicos.cadastro.campo.kit.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getServico()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_kit_servicos.cadastro.campo.servico.nao.informado"));
        }

    }

    protected void validarTamanhoCampos(Ly_kit_servicos entidade) {
        // Null values pass this check and are left to validarNull; for example a 21-character kit
        // is rejected while a 20-character one is accepted.
        if (entidade.getKit() != null && entidade.getKit().length() > 20)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_kit_servicos.cadastro.tamanho.campo.kit.nao.permitido"));
        }
        if (entidade.getServico() != null && entidade.getServico().length() > 20)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_kit_servicos.cadastro.tamanho.campo.servico.nao.permitido"));
        }
    }

    @Override
    protected void validarCampos(Ly_kit_servicos entidadeVelha, Ly_kit_servicos entidadeNova,
            OperacaoDAO operacao)
    {
          // Insert checks only the new entity, delete only the old one, and update checks both,
          // new first; any other operation value validates nothing.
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

    @Override
    protected void validarPrimaryKey(Ly_kit_servicos entidadeVelha,
            Ly_kit_servicos entidadeNova, OperacaoDAO operacao)
    {

        // Delete fails when the old key is null or not stored.
        if (operacao == OperacaoDAO.REMOCAO)
        {
            if (entidadeVelha.getPK() == null
                    || !getRepositorio().existePK(entidadeVelha.getPK(),
                            Ly_kit_servicos.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_kit_servicos.cadastro.kitservicos.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            // Update fails only when a non-null new key is not stored; a null new key passes this
            // check.
            if (entidadeNova.getPK() != null
                    && !getRepositorio().existePK(entidadeNova.getPK(),
                            Ly_kit_servicos.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_kit_servicos.cadastro.kitservicos.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.INSERCAO)
        {
            // Insert is the reverse test: it fails when a non-null new key is already stored, so a
            // null key is never rejected here.
            if (entidadeNova.getPK() != null
                    && getRepositorio().existePK(entidadeNova.getPK(),
                            Ly_kit_servicos.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_kit_servicos.cadastro.kitservicos.ja.cadastrado"));
            }
        }

    }

    /**
     * Applies only to insert and update; for delete it returns without querying.
     */
    protected void validarForeignKeyFkLyKitSKitServiLyKit(
            Ly_kit_servicos entidadeVelha, Ly_kit_servicos entidadeNova,
            OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO
                || operacao == OperacaoDAO.ALTERACAO)
        {

            // A null kit skips the lookup, but an empty string still reaches the query.
            if (entidadeNova.getKit() == null)
            {
                return;
            }

            // On update the lookup runs only when the kit changed. An unchanged kit returns here
            // without querying LY_KIT.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getKit().equals(entidadeVelha.getKit()))
            {
                return;
            }

            // The query only tests existence; the named parameter :kit is bound from the params
            // map by existeRegistroSql.
            String query = " SELECT DISTINCT 1"
                    + " FROM LY_KIT"
                    + " WHERE  LY_KIT.KIT = :kit ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("kit", entidadeNova.getKit());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {

                // The message key is completed with the lower-cased string form of the operation,
                // so it matches an entry in getErrorMessage only when that form reads insercao or
                // alteracao; otherwise the raw key becomes the exception message.
                throw new LyceumException(getErrorMessage("lyceum.ly_kit_servicos.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.nao.existe.kit.associado.a.kitservicos"));

            }

        }

    }

    /**
     * Same pattern as the kit check, against LY_TABELA_SERVICOS: updating servico from A to B
     * queries for B, and if no row exists the alteracao variant of the key is requested.
     */
    protected void validarForeignKeyFkLyKitSKitServiLyTabel(
            Ly_kit_servicos entidadeVelha, Ly_kit_servicos entidadeNova,
            OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO
                || operacao == OperacaoDAO.ALTERACAO)
        {

            if (entidadeNova.getServico() == null)
            {
                return;
            }

            // An update that keeps the same service skips the lookup, so an unchanged row passes
            // even when its service is no longer present in LY_TABELA_SERVICOS.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getServico().equals(entidadeVelha.getServico()))
            {
                return;
            }

            String query = " SELECT DISTINCT 1"
                    + " FROM LY_TABELA_SERVICOS"
                    + " WHERE  LY_TABELA_SERVICOS.SERVICO = :servico ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("servico", entidadeNova.getServico());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {

                throw new LyceumException(getErrorMessage("lyceum.ly_kit_servicos.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.nao.existe.tabelaservicos.associado.a.kitservicos"));

            }

        }

    }

    @Override
    protected void validarForeignKey(Ly_kit_servicos entidadeVelha,
            Ly_kit_servicos entidadeNova, OperacaoDAO operacao)
    {

        // The kit check runs first, so a row failing both lookups reports only the missing kit.
        validarForeignKeyFkLyKitSKitServiLyKit(entidadeVelha, entidadeNova,
                operacao);
        validarForeignKeyFkLyKitSKitServiLyTabel(entidadeVelha, entidadeNova,
                operacao);

    }

    @Override
    protected String executePrI(Ly_kit_servicos entidade) {
        // When the procedure is not present the hook returns null and no connection is taken.
        if (!existeEP("a_APrI_LY_KIT_SERVICOS"))
        {
            return null;
        }
        // Only the statement is closed by try-with-resources; the connection belongs to the
        // repository and stays open.
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrI_LY_KIT_SERVICOS(?,?,?)}"))
        {

            // Parameter 1 starts as null and is registered as an output; whatever the procedure
            // writes there is returned as the error string.
            stmt.setString(1, null);
          stmt.setString(2, entidade.getKit());
          stmt.setString(3, entidade.getServico());


            // Parameters 2 and 3 are both inputs and outputs, so the procedure can replace the kit
            // and servico values.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);


              // The entity is overwritten with the returned values, so a null output clears the
              // field before the insert continues.
              entidade.setKit(stmt.getString(2));

              entidade.setServico(stmt.getString(3));

            return erro;
        }
        catch (SQLException e)
        {
            // Both branches rethrow the same way, so every SQLException leaves as a
            // TechneApplicationException carrying only the driver message.
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(
                        e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(
                        e.getMessage());
            }

        }
    }

    @Override
    protected String executePoI(Ly_kit_servicos entidade) {
        // The after-insert procedure receives the same three parameters but only parameter 1 is
        // read back; the entity is not changed.
        if (!existeEP("a_APoI_LY_KIT_SERVICOS"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoI_LY_KIT_SERVICOS(?,?,?)}"))
        {

            stmt.setString(1, null);
          stmt.setString(2, entidade.getKit());
          stmt.setString(3, entidade.getServico());


            stmt.registerOutParameter(1, Types.VARCHAR);


            stmt.execute();

            erro = stmt.getString(1);
 
            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(
                        e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(
                        e.getMessage());
            }

        }
    }

    @Override
    protected String executePrU(Ly_kit_servicos entidadeNova,
            Ly_kit_servicos entidadeVelha) {
        // Before update the procedure takes the old pair in 2 and 3 and the new pair in 4 and 5.
        if (!existeEP("a_APrU_LY_KIT_SERVICOS"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        try (CallableStatement stmt = conn
                .prepareCall("{call a_APrU_LY_KIT_SERVICOS(?,?,?,?,?)}"))
        {

          stmt.setString(1,  null);
          stmt.setString(2,  entidadeVelha. getKit());
          stmt.setString(3,  entidadeVelha.getServico());
          stmt.setString(4,  entidadeNova. getKit());
          stmt.setString(5,  entidadeNova.getServico());


          // Only parameters 4 and 5 are registered alongside 1, so the old values are input only
          // and only the new entity can be rewritten.
          stmt.registerOutParameter(1,  Types.VARCHAR);

          stmt.registerOutParameter(4,  Types.VARCHAR);
          stmt.registerOutParameter(5,  Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);


              // Replaces the new entity's kit and servico with what the procedure returned, which
              // can change the values later used to update the row.
              entidadeNova.setKit(stmt.getString(4));

              entidadeNova.setServico(stmt.getString(5));

            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(
                        e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(
                        e.getMessage());
            }

        }

    }

    @Override
    protected String executePoU(Ly_kit_servicos entidadeNova,
            Ly_kit_servicos entidadeVelha) {
        // The after-update procedure gets the same five values but returns only the error string;
        // neither entity is changed.
        if (!existeEP("a_APoU_LY_KIT_SERVICOS"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        try (CallableStatement stmt = conn
                .prepareCall("{call a_APoU_LY_KIT_SERVICOS(?,?,?,?,?)}"))
        {

          stmt.setString(1,  null);
          stmt.setString(2,  entidadeVelha. getKit());
          stmt.setString(3,  entidadeVelha.getServico());
          stmt.setString(4,  entidadeNova. getKit());
          stmt.setString(5,  entidadeNova.getServico());


          stmt.registerOutParameter(1,  Types.VARCHAR);


            stmt.execute();

            erro = stmt.getString(1);

 
            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(
                        e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(
                        e.getMessage());
            }

        }

    }

    @Override
    protected String executePrD(Ly_kit_servicos entidade) {
        // Before delete the kit and servico are both inputs and outputs, so the procedure can
        // change which pair the entity holds before the delete proceeds.
        if (!existeEP("a_APrD_LY_KIT_SERVICOS"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrD_LY_KIT_SERVICOS(?,?,?)}"))
        {

            stmt.setString(1, null);
          stmt.setString(2, entidade.getKit());
          stmt.setString(3, entidade.getServico());


            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);


              // The returned values are written back into the entity passed in, replacing its kit
              // and servico.
              entidade.setKit(stmt.getString(2));

              entidade.setServico(stmt.getString(3));

            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(
                        e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(
                        e.getMessage());
            }

        }
    }

    @Override
    protected String executePoD(Ly_kit_servicos entidade) {
        // The after-delete procedure reads back only the error string; the entity keeps its
        // values.
        if (!existeEP("a_APoD_LY_KIT_SERVICOS"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoD_LY_KIT_SERVICOS(?,?,?)}"))
        {

            stmt.setString(1, null);
          stmt.setString(2, entidade.getKit());
          stmt.setString(3, entidade.getServico());


            stmt.registerOutParameter(1, Types.VARCHAR);


            stmt.execute();

            erro = stmt.getString(1);


            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(
                        e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(
                        e.getMessage());
            }

        }
    }

}
