/*
 * Base data-access service for LY_GRUPO_BOLSA rows, which have three columns: a code of up to 20
 * characters, a description of up to 100 and a one-character financing flag. It overrides
 * ServicoDAO hooks to check required fields, field lengths, primary-key existence and references
 * from LY_TIPO_BOLSA for insert, update and delete operations. Every validation failure throws
 * LyceumException with text from getErrorMessage. That method prefers a registered MensagemLyceum
 * text and otherwise uses a built-in Portuguese fallback. The before and after procedure hooks
 * call optional stored procedures; the before-insert, before-update and before-delete calls can
 * rewrite entity fields with the values the procedure returns.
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
import techne.lyceum.nucleo.tabela.Ly_grupo_bolsa;

public abstract class ServicoGrupoBolsaDAOBase extends ServicoDAO<Ly_grupo_bolsa> {

  /**
   * Este método deve retornar o nome da tabela associada a esta classe de Serviço de DAO. 
   * @return O nome da tabela associada a esta classe de Serviço de DAO.
   */
  public String getTabela() {
    return "LY_GRUPO_BOLSA";
  }

  /**
   * Retorna a definição das colunas da tabela, um DataMap por coluna com as chaves
   * "nomeColuna", "tipoColuna" e "tamanhoColuna".
   */
  public List<DataMap> getDefinicaoColunas() {
    // The sizes declared here (20, 100, 1) are the same limits that validarTamanhoCampos enforces,
    // so a change to one should be mirrored in the other.
    List<DataMap> listaColunas = new ArrayList<DataMap>();
    DataMap grupo_bolsa = new DataMap();
    grupo_bolsa.put("nomeColuna", "GRUPO_BOLSA");
    grupo_bolsa.put("tipoColuna", "T_CODIGO");
    grupo_bolsa.put("tamanhoColuna", 20);
    listaColunas.add(grupo_bolsa);
    DataMap descricao = new DataMap();
    descricao.put("nomeColuna", "DESCRICAO");
    descricao.put("tipoColuna", "T_ALFALARGE");
    descricao.put("tamanhoColuna", 100);
    listaColunas.add(descricao);
    DataMap financiamento = new DataMap();
    financiamento.put("nomeColuna", "FINANCIAMENTO");
    financiamento.put("tipoColuna", "T_SIMNAO");
    financiamento.put("tamanhoColuna", 1);
    listaColunas.add(financiamento);
  	return listaColunas;
  }

  /**
   * Retorna a mensagem de erro associada à chave; se não houver mensagem cadastrada,
   * retorna o texto padrão correspondente ou a própria chave.
   */
  public String getErrorMessage(String chave) {
    // Each known key uses the same pattern. If MensagemLyceum.get returns the key unchanged, that
    // is taken to mean no text is registered, and the literal fallback is used. For example, the
    // ja.cadastrado key with nothing registered yields "GrupoBolsa já cadastrado.". chave must be
    // non-null because chave.equals is called on it.
    if (chave.equals("lyceum.ly_grupo_bolsa.cadastro.campo.grupo_bolsa.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Campo grupo_bolsa não informado.";
      }
    }
    if (chave.equals("lyceum.ly_grupo_bolsa.cadastro.tamanho.campo.grupo_bolsa.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo grupo_bolsa não permitido.";
      }
    }
    if (chave.equals("lyceum.ly_grupo_bolsa.cadastro.campo.descricao.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Campo descricao não informado.";
      }
    }
    if (chave.equals("lyceum.ly_grupo_bolsa.cadastro.tamanho.campo.descricao.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo descricao não permitido.";
      }
    }
    if (chave.equals("lyceum.ly_grupo_bolsa.cadastro.tamanho.campo.financiamento.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo financiamento não permitido.";
      }
    }
    if (chave.equals("lyceum.ly_grupo_bolsa.cadastro.grupobolsa.nao.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "GrupoBolsa não cadastrado.";
      }
    }
    if (chave.equals("lyceum.ly_grupo_bolsa.cadastro.grupobolsa.ja.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "GrupoBolsa já cadastrado.";
      }
    }
    // This key is not passed as a literal; validarReferenceFkLyTipoBolsaLyGrupoBolsa builds it
    // from operacao.toString().toLowerCase(), so it matches only when that gives "remocao".
    if (chave.equals("lyceum.ly_grupo_bolsa.cadastro.remocao.nao.permitida.existe.grupobolsa.associado.a.tipobolsa")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Remoção não permitida: existe GrupoBolsa associado a TipoBolsa.";
      }
    }
    if (chave.equals("lyceum.ly_grupo_bolsa.cadastro.alteracao.nao.permitida.existe.grupobolsa.associado.a.tipobolsa")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Alteração não permitida: existe GrupoBolsa associado a TipoBolsa.";
      }
    }
    // Unknown keys fall through and come back as the message text itself.
    return chave;
  }
  
  /**
   * Requires grupo_bolsa and descricao to pass Validacoes.ehNullOuVazio; financiamento may be
   * absent. grupo_bolsa is checked first, so an entity missing both fields reports only
   * grupo_bolsa.
   */
  protected void validarNull(Ly_grupo_bolsa entidade, boolean validaIdentity) {
    if (Validacoes.ehNullOuVazio(entidade.getGrupo_bolsa())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa.cadastro.campo.grupo_bolsa.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa.cadastro.campo.descricao.nao.informado"));
    }
  }

  /**
   * Null fields are skipped here because their presence is checked in validarNull. Lengths above
   * the column size are rejected and the exact size passes: a 100-character descricao is accepted,
   * 101 throws.
   */
  protected void validarTamanhoCampos(Ly_grupo_bolsa entidade) {
    if (( entidade.getGrupo_bolsa() != null ) && ( entidade.getGrupo_bolsa().length() > 20 )) {
      throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa.cadastro.tamanho.campo.grupo_bolsa.nao.permitido"));
    }
    if (( entidade.getDescricao() != null ) && ( entidade.getDescricao().length() > 100 )) {
      throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa.cadastro.tamanho.campo.descricao.nao.permitido"));
    }
    if (( entidade.getFinanciamento() != null ) && ( entidade.getFinanciamento().length() > 1 )) {
      throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa.cadastro.tamanho.campo.financiamento.nao.permitido"));
    }
  } 

  @Override
  protected void validarCampos(Ly_grupo_bolsa entidadeVelha, Ly_grupo_bolsa entidadeNova, OperacaoDAO operacao) {
    // Insertion checks only the new entity and removal only the old one. Alteration checks both,
    // new first, so if both are invalid the error describes the new entity. Any other operation
    // value performs no field checks.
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

  @Override
  protected void validarPrimaryKey(Ly_grupo_bolsa entidadeVelha, Ly_grupo_bolsa entidadeNova, OperacaoDAO operacao) {
    // Removal needs a non-null PK that exists in the repository. Alteration and insertion skip the
    // check when the new PK is null. Otherwise, alteration requires the PK to exist and insertion
    // requires it to be absent; for example, inserting a grupo_bolsa already present raises
    // ja.cadastrado.
    if (operacao == OperacaoDAO.REMOCAO) {
      if ((entidadeVelha.getPK() == null) || (! getRepositorio().existePK(entidadeVelha.getPK(), Ly_grupo_bolsa.class))) {
        throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa.cadastro.grupobolsa.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getPK() != null) {
        if (! getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_bolsa.class)) {
          throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa.cadastro.grupobolsa.nao.cadastrado"));
        }
      }
    } else if (operacao == OperacaoDAO.INSERCAO) {
      if (entidadeNova.getPK() != null) {
        if (getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_bolsa.class)) {
          throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa.cadastro.grupobolsa.ja.cadastrado"));
        }
      }
    }
  }

  /**
   * Only removal is checked: the entity cannot be deleted while any LY_TIPO_BOLSA row has the same
   * GRUPO_BOLSA value. The value is bound through the named parameter :grupo_bolsa rather than
   * concatenated into the SQL. Other operations pass without a query.
   */
  protected void validarReferenceFkLyTipoBolsaLyGrupoBolsa(Ly_grupo_bolsa entidadeVelha, Ly_grupo_bolsa entidadeNova, OperacaoDAO operacao) {
      if (operacao == OperacaoDAO.REMOCAO) {
        String query = " SELECT DISTINCT 1 FROM LY_TIPO_BOLSA WHERE " +
                " LY_TIPO_BOLSA.GRUPO_BOLSA = :grupo_bolsa ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("grupo_bolsa", entidadeVelha.getGrupo_bolsa());
        if (getRepositorio().existeRegistroSql(query.toString(), params)) {
          // The message key embeds the lower-cased operation name, which getErrorMessage resolves
          // as described there.
          throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.grupobolsa.associado.a.tipobolsa"));
        }
      }
    }

  @Override
  protected void validarReferencias(Ly_grupo_bolsa entidadeVelha, Ly_grupo_bolsa entidadeNova, OperacaoDAO operacao) {
    // LY_TIPO_BOLSA is the only reference checked for this table.
    validarReferenceFkLyTipoBolsaLyGrupoBolsa(entidadeVelha, entidadeNova, operacao);
  }

  /**
   * When existeEP finds no such procedure, null is returned. Otherwise the result is whatever the
   * procedure writes to parameter 1, which may itself be null or empty.
   */
  @Override
  protected String executePrI(Ly_grupo_bolsa entidade) {
    // Método para executar o Evento de Procedimento Antes da Inserção. 
    // Retorna a mensagem de erro como String. 
    if (! existeEP("a_APrI_LY_GRUPO_BOLSA")) {
      return null;
    }
    // try-with-resources closes only the statement; the repository's connection stays open.
    Connection conn = getRepositorio().getConnection();

    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRUPO_BOLSA(?,?,?,?)}")) {
      // Parameter 1 is sent as null and registered as an output to carry back the error text.
      // Parameters 2 to 4 are input-output, so the procedure can change the values before they are
      // inserted.
      stmt.setString(1, null);
      stmt.setString(2, entidade.getGrupo_bolsa());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getFinanciamento());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.VARCHAR);
      // CHAR matches the one-character financiamento column.
      stmt.registerOutParameter(4, Types.CHAR);
      stmt.execute();
      erro = stmt.getString(1);
      // The entity's fields are overwritten with what the procedure returns in positions 2 to 4,
      // so later steps use the procedure's values.
      entidade.setGrupo_bolsa(stmt.getString(2));
      entidade.setDescricao(stmt.getString(3));
      entidade.setFinanciamento(stmt.getString(4));
    } catch (SQLException e) {
      // Both branches rethrow any SQLException as TechneApplicationException carrying the driver's
      // message.
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
    return erro;
  }

  /**
   * Runs after insertion with the same four-argument layout, but only parameter 1 is read back, so
   * the entity is not modified.
   */
  @Override
  protected String executePoI(Ly_grupo_bolsa entidade) {
    // Método para executar o Evento de Procedimento Depois da Inserção. 
    // Retorna a mensagem de erro como String. 
    if (! existeEP("a_APoI_LY_GRUPO_BOLSA")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();

    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRUPO_BOLSA(?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getGrupo_bolsa());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getFinanciamento());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
    return erro;
  }

  /**
   * The method takes the new entity first, but the procedure receives the old values in positions
   * 2 to 4 and the new values in 5 to 7. Only positions 5 to 7 are read back into entidadeNova;
   * entidadeVelha is left unchanged.
   */
  @Override
  protected String executePrU(Ly_grupo_bolsa entidadeNova, Ly_grupo_bolsa entidadeVelha) {
    // Método para executar o Evento de Procedimento Antes da Atualização. 
    // Retorna a mensagem de erro como String. 
    if (! existeEP("a_APrU_LY_GRUPO_BOLSA")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();

    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRUPO_BOLSA(?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getGrupo_bolsa());
      stmt.setString(3, entidadeVelha.getDescricao());
      stmt.setString(4, entidadeVelha.getFinanciamento());
      stmt.setString(5, entidadeNova.getGrupo_bolsa());
      stmt.setString(6, entidadeNova.getDescricao());
      stmt.setString(7, entidadeNova.getFinanciamento());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(5, Types.VARCHAR);
      stmt.registerOutParameter(6, Types.VARCHAR);
      stmt.registerOutParameter(7, Types.CHAR);
      stmt.execute();
      erro = stmt.getString(1);
      entidadeNova.setGrupo_bolsa(stmt.getString(5));
      entidadeNova.setDescricao(stmt.getString(6));
      entidadeNova.setFinanciamento(stmt.getString(7));
    } catch (SQLException e) {
      // As in the other hooks, every SQLException becomes TechneApplicationException with its
      // message.
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
    return erro;
  }

  /**
   * Same seven-argument layout as the before-update call, but only the error text in parameter 1
   * is returned; neither entity is changed.
   */
  @Override
  protected String executePoU(Ly_grupo_bolsa entidadeNova, Ly_grupo_bolsa entidadeVelha) {
    // Método para executar o Evento de Procedimento Depois da Atualização. 
    // Retorna a mensagem de erro como String. 
    if (! existeEP("a_APoU_LY_GRUPO_BOLSA")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();

    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRUPO_BOLSA(?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getGrupo_bolsa());
      stmt.setString(3, entidadeVelha.getDescricao());
      stmt.setString(4, entidadeVelha.getFinanciamento());
      stmt.setString(5, entidadeNova.getGrupo_bolsa());
      stmt.setString(6, entidadeNova.getDescricao());
      stmt.setString(7, entidadeNova.getFinanciamento());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
    return erro;
  }

  /**
   * Mirrors executePrI: the procedure's values in positions 2 to 4 replace the fields of the
   * entity about to be removed.
   */
  @Override
  protected String executePrD(Ly_grupo_bolsa entidade) {
    // Método para executar o Evento de Procedimento Antes da Remoção. 
    // Retorna a mensagem de erro como String. 
    if (! existeEP("a_APrD_LY_GRUPO_BOLSA")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();

    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRUPO_BOLSA(?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getGrupo_bolsa());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getFinanciamento());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.VARCHAR);
      stmt.registerOutParameter(4, Types.CHAR);
      stmt.execute();
      erro = stmt.getString(1);
      entidade.setGrupo_bolsa(stmt.getString(2));
      entidade.setDescricao(stmt.getString(3));
      entidade.setFinanciamento(stmt.getString(4));
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
    return erro;
  }

  /**
   * Only parameter 1 is registered as output, so the removed entity's fields are passed in and
   * never changed.
   */
  @Override
  protected String executePoD(Ly_grupo_bolsa entidade) {
    // Método para executar o Evento de Procedimento Depois da Remoção. 
    // Retorna a mensagem de erro como String. 
    if (! existeEP("a_APoD_LY_GRUPO_BOLSA")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();

    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRUPO_BOLSA(?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getGrupo_bolsa());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getFinanciamento());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
    // A null or empty result here comes from the procedure itself, since the parameter-1 value
    // always replaces the initial empty string.
    return erro;
  }

}
