/*
 * Defines validation and stored-procedure hooks for rows of the LY_EVENTO table, which has a code
 * column EVENTO of at most 20 characters and a DESCRICAO column of at most 100. The validation
 * overrides choose which entity to check from the OperacaoDAO value, looking at the old entity for
 * removal, the new entity for insertion, and both for alteration. Failures throw LyceumException
 * with text resolved by getErrorMessage. Six procedure hooks each call an optional stored
 * procedure named after the hook. Each returns the procedure's error string from output parameter
 * 1, or null when the procedure does not exist.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_evento;

/**
 * Abstract and bound to Ly_evento, so a concrete subclass supplies whatever ServicoDAO still
 * requires.
 */
public abstract class ServicoEventoDAOBase extends ServicoDAO<Ly_evento> {

  /**
   * Construtor padrão.
   */
  public ServicoEventoDAOBase() {
    super();
  }

  public String getTabela() {
    return "LY_EVENTO";
  }

  /**
   * Builds a new list on every call, so callers may change it freely; the sizes 20 and 100 are the
   * same limits validarTamanhoCampos enforces.
   */
  public List<DataMap> getDefinicaoColunas() {
    List<DataMap> listaColunas = new ArrayList<DataMap>();

    DataMap evento = new DataMap();
    evento.put("nomeColuna", "EVENTO");
    evento.put("tipoColuna", "T_CODIGO");
    evento.put("tamanhoColuna", 20);
    listaColunas.add(evento);

    DataMap descricao = new DataMap();
    descricao.put("nomeColuna", "DESCRICAO");
    descricao.put("tipoColuna", "T_ALFALARGE");
    descricao.put("tamanhoColuna", 100);
    listaColunas.add(descricao);

    return listaColunas;
  }

  /**
   * getErrorMessage.
   * 
   * @param chave
   *          Chave de identificação da mensagem de erro
   * @return Mensagem de erro
   */
  public String getErrorMessage(String chave) {
    // Each known key is looked up in MensagemLyceum, and a lookup that returns the key itself is
    // treated as missing, so the built-in Portuguese text is used instead. Unknown keys come back
    // unchanged, and a null key throws NullPointerException at the first equals call.
    if (chave.equals("lyceum.ly_evento.cadastro.campo.evento.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }

      return "Campo evento não informado.";
    }
    if (chave.equals("lyceum.ly_evento.cadastro.tamanho.campo.evento.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }

      return "Tamanho do campo evento não permitido.";
    }
    if (chave.equals("lyceum.ly_evento.cadastro.tamanho.campo.descricao.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }

      return "Tamanho do campo descricao não permitido.";
    }
    if (chave.equals("lyceum.ly_evento.cadastro.evento.nao.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }

      return "Evento não cadastrado.";
    }
    if (chave.equals("lyceum.ly_evento.cadastro.evento.ja.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }

      return "Evento já cadastrado.";
    }

    // These keys match the ones validarReferenceFkEventoGeralEvento and
    // validarReferenceFkLyEventoCursoLyEvento build from the lowercased operation name.
    if (chave.equals("lyceum.ly_evento.cadastro.remocao.nao.permitida.existe.evento.associado.a.eventogeral")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }

      return "Remoção não permitida: existe Evento associado a EventoGeral.";
    }
    if (chave.equals("lyceum.ly_evento.cadastro.alteracao.nao.permitida.existe.evento.associado.a.eventogeral")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }

      return "Alteração não permitida: existe Evento associado a EventoGeral.";
    }
    if (chave.equals("lyceum.ly_evento.cadastro.remocao.nao.permitida.existe.evento.associado.a.eventocurso")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }

      return "Remoção não permitida: existe Evento associado a EventoCurso.";
    }
    if (chave.equals("lyceum.ly_evento.cadastro.alteracao.nao.permitida.existe.evento.associado.a.eventocurso")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }

      return "Alteração não permitida: existe Evento associado a EventoCurso.";
    }

    // Falling back to the key keeps the exception message non-empty even when no text is known.
    return chave;
  }

  /**
   * Rejects an event code that Validacoes.ehNullOuVazio reports as null or empty; the description
   * may stay empty.
   */
  protected void validarNull(Ly_evento entidade, boolean validaIdentity) {
    if (Validacoes.ehNullOuVazio(entidade.getEvento())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_evento.cadastro.campo.evento.nao.informado"));
    }
  }

  /**
   * Null values pass here because the code's null case is handled by validarNull. For example, a
   * 21-character code or a 101-character description throws.
   */
  protected void validarTamanhoCampos(Ly_evento entidade) {
    if ((entidade.getEvento() != null) && (entidade.getEvento().length() > 20)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_evento.cadastro.tamanho.campo.evento.nao.permitido"));
    }
    if ((entidade.getDescricao() != null) && (entidade.getDescricao().length() > 100)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_evento.cadastro.tamanho.campo.descricao.nao.permitido"));
    }
  }

  @Override
  protected void validarCampos(Ly_evento entidadeVelha, Ly_evento entidadeNova, OperacaoDAO operacao) {
    // For ALTERACAO the new entity is checked before the old one, so the new entity's error is the
    // one reported when both are invalid; any other operation value checks nothing.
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
  protected void validarPrimaryKey(Ly_evento entidadeVelha, Ly_evento entidadeNova, OperacaoDAO operacao) {
    // Removal needs a non-null primary key that exists in the repository. Alteration checks
    // existence only when the new key is non-null. Insertion fails only when a non-null key is
    // already stored, so inserting an event code that exists throws "Evento já cadastrado."
    if (operacao == OperacaoDAO.REMOCAO) {
      if ((entidadeVelha.getPK() == null)
          || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_evento.class))) {
        throw new LyceumException(getErrorMessage("lyceum.ly_evento.cadastro.evento.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      if ((entidadeNova.getPK() != null)
          && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_evento.class))) {
        throw new LyceumException(getErrorMessage("lyceum.ly_evento.cadastro.evento.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.INSERCAO) {
      if ((entidadeNova.getPK() != null)
          && (getRepositorio().existePK(entidadeNova.getPK(), Ly_evento.class))) {
        throw new LyceumException(getErrorMessage("lyceum.ly_evento.cadastro.evento.ja.cadastrado"));
      }
    }
  }

  /**
   * Only removal queries the database, blocking deletion while any LY_EVENTO_GERAL row uses the
   * old event code; other operations pass without a query.
   */
  protected void validarReferenceFkEventoGeralEvento(Ly_evento entidadeVelha, Ly_evento entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      String query =
          " SELECT DISTINCT 1 FROM LY_EVENTO_GERAL WHERE "
          + " LY_EVENTO_GERAL.EVENTO = :evento ";

      Map<String, Object> params = new HashMap<String, Object>();
      // The value is bound to the named parameter :evento instead of being concatenated into the
      // SQL.
      params.put("evento", entidadeVelha.getEvento());

      // A single returned row is enough to refuse. The message key is built from the lowercased
      // operation name so it matches the keys getErrorMessage knows.
      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(
            getErrorMessage("lyceum.ly_evento.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.evento.associado.a.eventogeral"));
      }

    }
  }

  /**
   * Same rule as the LY_EVENTO_GERAL check, applied to LY_EVENTO_CURSO rows that use the old event
   * code.
   */
  protected void validarReferenceFkLyEventoCursoLyEvento(Ly_evento entidadeVelha, Ly_evento entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      String query =
          " SELECT DISTINCT 1 FROM LY_EVENTO_CURSO WHERE "
          + " LY_EVENTO_CURSO.EVENTO = :evento ";

      Map<String, Object> params = new HashMap<String, Object>();
      params.put("evento", entidadeVelha.getEvento());

      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(
            getErrorMessage("lyceum.ly_evento.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.evento.associado.a.eventocurso"));
      }

    }
  }

  @Override
  protected void validarReferencias(Ly_evento entidadeVelha, Ly_evento entidadeNova, OperacaoDAO operacao) {
    // The LY_EVENTO_GERAL check runs first, so its message wins when both tables hold references.
    validarReferenceFkEventoGeralEvento(entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyEventoCursoLyEvento(entidadeVelha, entidadeNova, operacao);
  }

  // ===================================
  // Procedures
  // ===================================
  @Override
  protected String executePrI(Ly_evento entidade) {
    // LY_EVENTO
    if (!existeEP("a_APrI_LY_EVENTO")) {
      // A missing procedure is reported as null, leaving the entity untouched.
      return null;
    }

    // The connection comes from the repository and is not closed here; try-with-resources closes
    // only the statement.
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Parameter 1 is the error output. Parameters 2 and 3 carry the code and description in and
    // are registered as outputs too, so the procedure can rewrite them.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_EVENTO(?,?,?)}")) {
      stmt.setString(1, null);

      stmt.setString(2, entidade.getEvento());
      stmt.setString(3, entidade.getDescricao());

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

      stmt.execute();

      // The error output is returned as-is, whether null or text, so deciding what it means is
      // left to the caller.
      erro = stmt.getString(1);

      // The entity is overwritten with the values the procedure hands back, even if they are
      // unchanged or null.
      entidade.setEvento(stmt.getString(2));
      entidade.setDescricao(stmt.getString(3));

      return erro;
    } catch (SQLException e) {
      // Every SQLException, whatever its error code, surfaces as TechneApplicationException
      // carrying the driver message.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

  @Override
  protected String executePoI(Ly_evento entidade) {
    // LY_EVENTO
    if (!existeEP("a_APoI_LY_EVENTO")) {
      // An absent procedure yields null.
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Only the error output is registered, so parameters 2 and 3 are input-only and the entity is
    // never modified.
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_EVENTO(?,?,?)}")) {
      stmt.setString(1, null);

      stmt.setString(2, entidade.getEvento());
      stmt.setString(3, entidade.getDescricao());

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

  @Override
  protected String executePrU(Ly_evento entidadeNova, Ly_evento entidadeVelha) {
    // LY_EVENTO
    if (!existeEP("a_APrU_LY_EVENTO")) {
      // An absent procedure yields null, and entidadeNova keeps its values.
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // The call order puts the old values in parameters 2 and 3, the reverse of the method's
    // argument order. These are input-only, while the new values in parameters 4 and 5 are also
    // outputs.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_EVENTO(?,?,?,?,?)}")) {
      stmt.setString(1, null);

      stmt.setString(2, entidadeVelha.getEvento());
      stmt.setString(3, entidadeVelha.getDescricao());
      stmt.setString(4, entidadeNova.getEvento());
      stmt.setString(5, entidadeNova.getDescricao());

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);

      // Only entidadeNova receives the values returned in parameters 4 and 5; entidadeVelha stays
      // as passed.
      entidadeNova.setEvento(stmt.getString(4));
      entidadeNova.setDescricao(stmt.getString(5));

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

  @Override
  protected String executePoU(Ly_evento entidadeNova, Ly_evento entidadeVelha) {
    // LY_EVENTO
    if (!existeEP("a_APoU_LY_EVENTO")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Sends old then new values, all as inputs, and reads back only the error from parameter 1.
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_EVENTO(?,?,?,?,?)}")) {
      stmt.setString(1, null);

      stmt.setString(2, entidadeVelha.getEvento());
      stmt.setString(3, entidadeVelha.getDescricao());
      stmt.setString(4, entidadeNova.getEvento());
      stmt.setString(5, entidadeNova.getDescricao());

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

  @Override
  protected String executePrD(Ly_evento entidade) {
    // LY_EVENTO
    if (!existeEP("a_APrD_LY_EVENTO")) {
      // An absent procedure yields null.
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Uses the same layout as the call on a_APrI_LY_EVENTO, with parameters 2 and 3 doubling as
    // outputs.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_EVENTO(?,?,?)}")) {
      stmt.setString(1, null);

      stmt.setString(2, entidade.getEvento());
      stmt.setString(3, entidade.getDescricao());

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);

      // The removed entity's fields are replaced with what the procedure returns, so a later step
      // that reads them sees those values.
      entidade.setEvento(stmt.getString(2));
      entidade.setDescricao(stmt.getString(3));

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

  @Override
  protected String executePoD(Ly_evento entidade) {
    // LY_EVENTO
    if (!existeEP("a_APoD_LY_EVENTO")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Passes the code and description as inputs only and returns just the error output, leaving
    // the entity unchanged.
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_EVENTO(?,?,?)}")) {
      stmt.setString(1, null);

      stmt.setString(2, entidade.getEvento());
      stmt.setString(3, entidade.getDescricao());

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

}
