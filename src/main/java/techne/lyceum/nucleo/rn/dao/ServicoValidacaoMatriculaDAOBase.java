/*
 * Describes the LY_VALIDACAO_MATRICULA table, made of three text columns, and guards changes to it
 * by overriding the ServicoDAO validation and procedure hooks for insert, update and delete. Each
 * validation step that fails throws a LyceumException whose text comes from getErrorMessage, which
 * prefers a MensagemLyceum entry and otherwise falls back to a built-in Portuguese sentence. The
 * execute methods call an optional stored procedure per operation through the repository's
 * connection. Some of them write the values the procedure returns back into the entity, and every
 * one returns the procedure's error text from slot 1.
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
import techne.lyceum.nucleo.tabela.Ly_validacao_matricula;

public abstract class ServicoValidacaoMatriculaDAOBase extends ServicoDAO<Ly_validacao_matricula> {

  /**
   * The same table name ends the name of every stored procedure called further down, so renaming
   * one means renaming the others.
   */
  public String getTabela() {
    return "LY_VALIDACAO_MATRICULA";
  }

  /**
   * Each column is a DataMap of name, type and size, in table order. The sizes 20, 100 and 100 are
   * the same limits that validarTamanhoCampos enforces.
   */
  public List<DataMap> getDefinicaoColunas() {
    List<DataMap> listaColunas = new ArrayList<DataMap>();
    DataMap validacao = new DataMap();
    validacao.put("nomeColuna", "VALIDACAO");
    validacao.put("tipoColuna", "T_CODIGO");
    validacao.put("tamanhoColuna", 20);
    listaColunas.add(validacao);
    DataMap descricao = new DataMap();
    descricao.put("nomeColuna", "DESCRICAO");
    descricao.put("tipoColuna", "T_ALFALARGE");
    descricao.put("tamanhoColuna", 100);
    listaColunas.add(descricao);
    DataMap mensagem_erro = new DataMap();
    mensagem_erro.put("nomeColuna", "MENSAGEM_ERRO");
    mensagem_erro.put("tipoColuna", "T_ALFALARGE");
    mensagem_erro.put("tamanhoColuna", 100);
    listaColunas.add(mensagem_erro);
    return listaColunas;
  }

  /**
   * Looks the key up in MensagemLyceum and uses the result only when it differs from the key
   * itself, which is how a missing entry shows up here. For example, if the key
   * "...campo.validacao.nao.informado" has no entry, the lookup returns the key and the caller
   * gets "Campo validacao não informado.".
   */
  public String getErrorMessage(String chave) {
    if (chave.equals("lyceum.ly_validacao_matricula.cadastro.campo.validacao.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Campo validacao não informado.";
    } else if (chave
        .equals("lyceum.ly_validacao_matricula.cadastro.tamanho.campo.validacao.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Tamanho do campo validacao não permitido.";
    } else if (chave
        .equals("lyceum.ly_validacao_matricula.cadastro.tamanho.campo.descricao.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Tamanho do campo descricao não permitido.";
    } else if (chave
        .equals("lyceum.ly_validacao_matricula.cadastro.tamanho.campo.mensagem_erro.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Tamanho do campo mensagem_erro não permitido.";
    } else if (chave
        .equals("lyceum.ly_validacao_matricula.cadastro.validacaomatricula.nao.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "ValidacaoMatricula não cadastrado.";
    } else if (chave
        .equals("lyceum.ly_validacao_matricula.cadastro.validacaomatricula.ja.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "ValidacaoMatricula já cadastrado.";
    } else if (chave
        .equals("lyceum.ly_validacao_matricula.cadastro.remocao.nao.permitida.existe.validacaomatricula.associado.a.validmatrcurso")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Remoção não permitida: existe ValidacaoMatricula associado a ValidMatrCurso.";
    } else if (chave
        .equals("lyceum.ly_validacao_matricula.cadastro.alteracao.nao.permitida.existe.validacaomatricula.associado.a.validmatrcurso")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      return "Alteração não permitida: existe ValidacaoMatricula associado a ValidMatrCurso.";
    }
    // Keys with no built-in text, such as one built for an operation other than removal, are
    // returned unchanged, so the user sees the raw key.
    return chave;
  }

  /**
   * Rejects the entity when Validacoes.ehNullOuVazio flags its validacao field, the only column
   * treated as required here.
   */
  protected void validarNull(Ly_validacao_matricula entidade, boolean validaIdentity) {
    if (Validacoes.ehNullOuVazio(entidade.getValidacao()))
      throw new LyceumException(
          getErrorMessage("lyceum.ly_validacao_matricula.cadastro.campo.validacao.nao.informado"));
  }

  /**
   * Null fields skip their check, so only values that are present are measured. A 21-character
   * validacao fails the first check, and the method stops at the first field that is too long,
   * checking in column order.
   */
  protected void validarTamanhoCampos(Ly_validacao_matricula entidade) {
    if (entidade.getValidacao() != null && entidade.getValidacao().length() > 20)
      throw new LyceumException(getErrorMessage(
          "lyceum.ly_validacao_matricula.cadastro.tamanho.campo.validacao.nao.permitido"));
    if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
      throw new LyceumException(getErrorMessage(
          "lyceum.ly_validacao_matricula.cadastro.tamanho.campo.descricao.nao.permitido"));
    if (entidade.getMensagem_erro() != null && entidade.getMensagem_erro().length() > 100)
      throw new LyceumException(getErrorMessage(
          "lyceum.ly_validacao_matricula.cadastro.tamanho.campo.mensagem_erro.nao.permitido"));
  }

  /**
   * Checks run null first and then length, on the row that the operation touches. Insert checks
   * the new row, delete the old one, and update checks both. Any other operation value passes
   * without checks.
   */
  @Override
  protected void validarCampos(Ly_validacao_matricula entidadeVelha,
      Ly_validacao_matricula entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO) {
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else if (operacao == OperacaoDAO.REMOCAO) {
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }
  }

  /**
   * Delete needs a non-null PK that already exists. Update only fails when a non-null new PK is
   * missing from the repository. Insert only fails when a non-null PK already exists, so an insert
   * with a null PK passes this step.
   */
  @Override
  protected void validarPrimaryKey(Ly_validacao_matricula entidadeVelha,
      Ly_validacao_matricula entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      if (entidadeVelha.getPK() == null
          || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_validacao_matricula.class))
        throw new LyceumException(getErrorMessage(
            "lyceum.ly_validacao_matricula.cadastro.validacaomatricula.nao.cadastrado"));
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getPK() != null
          && !getRepositorio().existePK(entidadeNova.getPK(), Ly_validacao_matricula.class))
        throw new LyceumException(getErrorMessage(
            "lyceum.ly_validacao_matricula.cadastro.validacaomatricula.nao.cadastrado"));
    } else if (operacao == OperacaoDAO.INSERCAO) {
      if (entidadeNova.getPK() != null
          && getRepositorio().existePK(entidadeNova.getPK(), Ly_validacao_matricula.class))
        throw new LyceumException(getErrorMessage(
            "lyceum.ly_validacao_matricula.cadastro.validacaomatricula.ja.cadastrado"));
    }
  }

  /**
   * Only removal is checked. A row in LY_VALID_MATR_CURSO whose VALIDACAO equals the old row's
   * validacao blocks the delete.
   */
  protected void validarReferenceFkLyValMatCurLyValMat(Ly_validacao_matricula entidadeVelha,
      Ly_validacao_matricula entidadeNova,
      OperacaoDAO operacao) {

    if (operacao != OperacaoDAO.REMOCAO) {
      return;
    } else {
      // Only whether a row exists matters, not how many. The value is bound through the named
      // parameter :validacao from the map below rather than joined into the SQL text.
      String query = " SELECT DISTINCT 1 FROM LY_VALID_MATR_CURSO WHERE ";
      query += " LY_VALID_MATR_CURSO.VALIDACAO = :validacao ";

      Map<String, Object> params = new HashMap<String, Object>();
      params.put("validacao", entidadeVelha.getValidacao());
      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        // The key is built from the operation's text in lower case. When that text is "remocao",
        // it matches the removal entry in getErrorMessage.
        throw new LyceumException(
            getErrorMessage(new StringBuilder("lyceum.ly_validacao_matricula.cadastro.")
                .append(operacao.toString().toLowerCase())
                .append(".nao.permitida.existe.validacaomatricula.associado.a.validmatrcurso")
                .toString()));
      }
    }
  }

  /**
   * This reference check is the only one the table has.
   */
  @Override
  protected void validarReferencias(Ly_validacao_matricula entidadeVelha,
      Ly_validacao_matricula entidadeNova, OperacaoDAO operacao) {

    validarReferenceFkLyValMatCurLyValMat(entidadeVelha, entidadeNova, operacao);

  }

  /**
   * Returns null without touching the database when existeEP reports that the procedure is absent.
   * The try-with-resources closes only the statement, while the connection belongs to the
   * repository and stays open.
   */
  @Override
  protected String executePrI(Ly_validacao_matricula entidade) {
    if (!existeEP("a_APrI_LY_VALIDACAO_MATRICULA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_VALIDACAO_MATRICULA(?,?,?,?)}")) {
      // All four parameters are in/out: the procedure receives the entity's values and may rewrite
      // them, and whatever it returns in 2–4 replaces the entity's fields before the insert
      // continues.
      // Slot 1 is sent empty and read back as the procedure's error text; that text is what this
      // method returns to the caller.
      stmt.setString(1, null);
      stmt.setString(2, entidade.getValidacao());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getMensagem_erro());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.VARCHAR);
      stmt.registerOutParameter(4, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      entidade.setValidacao(stmt.getString(2));
      entidade.setDescricao(stmt.getString(3));
      entidade.setMensagem_erro(stmt.getString(4));
      return erro;
    } catch (SQLException e) {
      // Whatever the vendor error code, the SQLException is rethrown as a
      // TechneApplicationException that carries only the driver's message.
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Sends the same four values as executePrI, but only slot 1 is registered for output. The entity
   * is therefore never changed here, and only the error text comes back.
   */
  @Override
  protected String executePoI(Ly_validacao_matricula entidade) {
    if (!existeEP("a_APoI_LY_VALIDACAO_MATRICULA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_VALIDACAO_MATRICULA(?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getValidacao());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getMensagem_erro());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Slots 2–4 carry the old row and slots 5–7 the new one. Only slot 1 and the new-row slots are
   * registered for output, so the procedure can rewrite the new values but not the old ones.
   */
  @Override
  protected String executePrU(Ly_validacao_matricula entidadeNova,
      Ly_validacao_matricula entidadeVelha) {
    if (!existeEP("a_APrU_LY_VALIDACAO_MATRICULA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt =
          conn.prepareCall("{call a_APrU_LY_VALIDACAO_MATRICULA(?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getValidacao());
      stmt.setString(3, entidadeVelha.getDescricao());
      stmt.setString(4, entidadeVelha.getMensagem_erro());
      stmt.setString(5, entidadeNova.getValidacao());
      stmt.setString(6, entidadeNova.getDescricao());
      stmt.setString(7, entidadeNova.getMensagem_erro());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(5, Types.VARCHAR);
      stmt.registerOutParameter(6, Types.VARCHAR);
      stmt.registerOutParameter(7, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      // Replaces the new entity's fields with whatever the procedure left in slots 5–7, including
      // null if it cleared them.
      entidadeNova.setValidacao(stmt.getString(5));
      entidadeNova.setDescricao(stmt.getString(6));
      entidadeNova.setMensagem_erro(stmt.getString(7));
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Takes the same old-then-new layout as executePrU, but reads back only slot 1. Neither entity
   * is modified.
   */
  @Override
  protected String executePoU(Ly_validacao_matricula entidadeNova,
      Ly_validacao_matricula entidadeVelha) {
    if (!existeEP("a_APoU_LY_VALIDACAO_MATRICULA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt =
          conn.prepareCall("{call a_APoU_LY_VALIDACAO_MATRICULA(?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getValidacao());
      stmt.setString(3, entidadeVelha.getDescricao());
      stmt.setString(4, entidadeVelha.getMensagem_erro());
      stmt.setString(5, entidadeNova.getValidacao());
      stmt.setString(6, entidadeNova.getDescricao());
      stmt.setString(7, entidadeNova.getMensagem_erro());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Has the same in/out shape as executePrI: the procedure's values in slots 2–4 overwrite the
   * entity's fields before the error text is returned.
   */
  @Override
  protected String executePrD(Ly_validacao_matricula entidade) {
    if (!existeEP("a_APrD_LY_VALIDACAO_MATRICULA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_VALIDACAO_MATRICULA(?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getValidacao());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getMensagem_erro());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.VARCHAR);
      stmt.registerOutParameter(4, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      entidade.setValidacao(stmt.getString(2));
      entidade.setDescricao(stmt.getString(3));
      entidade.setMensagem_erro(stmt.getString(4));
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Reads back only slot 1, so the entity's fields are left as they were.
   */
  @Override
  protected String executePoD(Ly_validacao_matricula entidade) {
    if (!existeEP("a_APoD_LY_VALIDACAO_MATRICULA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_VALIDACAO_MATRICULA(?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getValidacao());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getMensagem_erro());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }
}
