/*
 * Data access for rows of table LY_BOLETO_CUMUL_CONJ, which have two columns: a numeric CHAVE of
 * up to 10 characters and a code CONJ_ALUNO of up to 20. The validation methods check required
 * fields, field lengths, primary-key existence and two lookups against LY_DEF_CONJ_ALUNO and
 * LY_PARAM_BOLETO_CUMUL. Each failed check throws LyceumException with text resolved by
 * getErrorMessage. The execute methods call optional stored procedures named after each operation
 * and return the procedure's first output parameter as error text. Some of them also copy the
 * procedure's output values back into the entity they were given.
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
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_conj;

/**
 * Declared abstract, so it is used through a subclass; every method here works on the
 * Ly_boleto_cumul_conj entity.
 */
public abstract class ServicoBoletoCumulConjDAOBase extends ServicoDAO<Ly_boleto_cumul_conj> {
  public ServicoBoletoCumulConjDAOBase() {
    super();
  }

  public String getTabela() {
    return "LY_BOLETO_CUMUL_CONJ";
  }

  /**
   * Builds a new list on each call, with one DataMap per column holding its name, type tag and
   * size. The sizes 10 and 20 match the limits enforced in validarTamanhoCampos.
   */
  public List<DataMap> getDefinicaoColunas() {
    List<DataMap> listaColunas = new ArrayList<DataMap>();

    DataMap chave = new DataMap();
    chave.put("nomeColuna", "CHAVE");
    chave.put("tipoColuna", "T_NUMERO");
    chave.put("tamanhoColuna", 10);
    listaColunas.add(chave);

    DataMap conj_aluno = new DataMap();
    conj_aluno.put("nomeColuna", "CONJ_ALUNO");
    conj_aluno.put("tipoColuna", "T_CODIGO");
    conj_aluno.put("tamanhoColuna", 20);
    listaColunas.add(conj_aluno);

    return listaColunas;
  }

  /**
   * Resolves a message key to text and requires a non-null key, since the first step is
   * chave.equals. Each known key is first looked up through MensagemLyceum. A hardcoded Portuguese
   * fallback is returned only when that lookup gives back the key itself.
   */
  public String getErrorMessage(String chave) {
    if (chave.equals("lyceum.ly_boleto_cumul_conj.cadastro.campo.chave.nao.informado")) {
      // A lookup result equal to the key is read as "no translation found". When the lookup
      // succeeds, it runs a second time to produce the returned value.
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Campo chave não informado.";
    } else if (chave.equals("lyceum.ly_boleto_cumul_conj.cadastro.tamanho.campo.chave.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Tamanho do campo chave não permitido.";
    } else if (chave.equals("lyceum.ly_boleto_cumul_conj.cadastro.campo.conj_aluno.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Campo conj_aluno não informado.";
    } else if (chave.equals("lyceum.ly_boleto_cumul_conj.cadastro.tamanho.campo.conj_aluno.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Tamanho do campo conj_aluno não permitido.";
    } else if (chave.equals("lyceum.ly_boleto_cumul_conj.cadastro.boletocumulconj.nao.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "BoletoCumulConj não cadastrado.";
    } else if (chave.equals("lyceum.ly_boleto_cumul_conj.cadastro.boletocumulconj.ja.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "BoletoCumulConj já cadastrado.";
    } else if (chave.equals("lyceum.ly_boleto_cumul_conj.cadastro.insercao.nao.permitida.nao.existe.defconjaluno.associado.a.boletocumulconj")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Inserção não permitida: não existe DefConjAluno associado a BoletoCumulConj.";
    } else if (chave.equals("lyceum.ly_boleto_cumul_conj.cadastro.alteracao.nao.permitida.nao.existe.defconjaluno.associado.a.boletocumulconj")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Alteração não permitida: não existe DefConjAluno associado a BoletoCumulConj.";
    } else if (chave.equals("lyceum.ly_boleto_cumul_conj.cadastro.insercao.nao.permitida.nao.existe.paramboletocumul.associado.a.boletocumulconj")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Inserção não permitida: não existe ParamBoletoCumul associado a BoletoCumulConj.";
    } else if (chave.equals("lyceum.ly_boleto_cumul_conj.cadastro.alteracao.nao.permitida.nao.existe.paramboletocumul.associado.a.boletocumulconj")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Alteração não permitida: não existe ParamBoletoCumul associado a BoletoCumulConj.";
    } else {
      // Unknown keys come back unchanged. This includes foreign-key keys built from an operation
      // whose lowercased name is not insercao or alteracao.
      return chave;
    }
  }

  /**
   * Checks chave before conj_aluno, so only the first missing field is reported. Empty values
   * count as missing, as decided by Validacoes.ehNullOuVazio.
   */
  protected void validarNull(Ly_boleto_cumul_conj entidade, boolean validaIdentity) {
    if (Validacoes.ehNullOuVazio(entidade.getChave())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_conj.cadastro.campo.chave.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getConj_aluno())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_conj.cadastro.campo.conj_aluno.nao.informado"));
    }
  }

  /**
   * Length is measured on the decimal text of chave, so a minus sign counts. For example,
   * 9999999999 (10 characters) passes and 10000000000 (11) fails. A negative value passes down to
   * -999999999, and -1000000000 fails. Null fields pass here and are left to validarNull.
   */
  protected void validarTamanhoCampos(Ly_boleto_cumul_conj entidade) {
    if (((entidade.getChave() != null) && (entidade.getChave().toString().length() > 10))) {
      throw new LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_conj.cadastro.tamanho.campo.chave.nao.permitido"));
    }
    if (((entidade.getConj_aluno() != null) && (entidade.getConj_aluno().length() > 20))) {
      throw new LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_conj.cadastro.tamanho.campo.conj_aluno.nao.permitido"));
    }
  }

  /**
   * Picks which entity to check. Insertion checks only the new row and removal only the old one.
   * Alteration checks both, the new row first, so its errors are reported before the old row's.
   * Any other operation value skips all checks.
   */
  protected void validarCampos(Ly_boleto_cumul_conj entidadeVelha, Ly_boleto_cumul_conj entidadeNova, OperacaoDAO operacao) {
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
   * The rule differs by operation. Insertion fails when a non-null new key already exists. Removal
   * fails when the old key is null or not found. Alteration fails only when a non-null new key is
   * not found, so a null new key passes this check.
   */
  protected void validarPrimaryKey(Ly_boleto_cumul_conj entidadeVelha, Ly_boleto_cumul_conj entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_boleto_cumul_conj.class))) {
        throw new  LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_conj.cadastro.boletocumulconj.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_boleto_cumul_conj.class))) {
        throw new  LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_conj.cadastro.boletocumulconj.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.INSERCAO) {
      if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_boleto_cumul_conj.class))) {
        throw new  LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_conj.cadastro.boletocumulconj.ja.cadastrado"));
      }
    }
  }

  /**
   * Runs only for insertion and alteration; removal is never checked against LY_DEF_CONJ_ALUNO.
   * The error key embeds the operation's lowercased name, which must read insercao or alteracao to
   * match a message in getErrorMessage.
   */
  protected void validarForeignKeyFkConjDefConjAluno(Ly_boleto_cumul_conj entidadeVelha, Ly_boleto_cumul_conj entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      // A null conj_aluno is skipped here; validarNull is the check that rejects it.
      if (entidadeNova.getConj_aluno() == null) {
        return;
      }
      // An unchanged value needs no new check
      if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getConj_aluno().equals(entidadeVelha.getConj_aluno())) {
        return;
      }

      // SELECT DISTINCT 1 only tests whether a matching row exists. The value goes through the
      // named parameter conj_aluno in the map, not into the SQL text.
      String query = " SELECT DISTINCT 1 FROM LY_DEF_CONJ_ALUNO WHERE  LY_DEF_CONJ_ALUNO.CONJ_ALUNO" + " = :conj_aluno ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("conj_aluno", entidadeNova.getConj_aluno());

      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_conj.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.defconjaluno.associado.a.boletocumulconj"));
      }
    }
  }

  /**
   * Same pattern as the conj_aluno check, but it tests chave against LY_PARAM_BOLETO_CUMUL.
   */
  protected void validarForeignKeyFkConjParamBoletoCumul(Ly_boleto_cumul_conj entidadeVelha, Ly_boleto_cumul_conj entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getChave() == null) {
        return;
      }
      // An unchanged value needs no new check
      if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getChave().equals(entidadeVelha.getChave())) {
        return;
      }

      // The chave value is bound as the named parameter chave. A single matching row is enough to
      // pass.
      String query = " SELECT DISTINCT 1 FROM LY_PARAM_BOLETO_CUMUL WHERE  LY_PARAM_BOLETO_CUMUL.CHAVE" + " = :chave ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("chave", entidadeNova.getChave());

      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_conj.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.paramboletocumul.associado.a.boletocumulconj"));
      }
    }
  }

  /**
   * The conj_aluno check runs first. When both lookups would fail, only the DefConjAluno message
   * is thrown.
   */
  protected void validarForeignKey(Ly_boleto_cumul_conj entidadeVelha, Ly_boleto_cumul_conj entidadeNova, OperacaoDAO operacao) {
    validarForeignKeyFkConjDefConjAluno(entidadeVelha, entidadeNova, operacao);
    validarForeignKeyFkConjParamBoletoCumul(entidadeVelha, entidadeNova, operacao);
  }

  /**
   * Returns null without using the connection when existeEP reports that the procedure is absent.
   * Otherwise parameter 1 is output-only error text, sent in as null. Parameters 2 and 3 carry
   * chave and conj_aluno both in and out, and their returned values overwrite the entity's fields.
   */
  protected String executePrI(Ly_boleto_cumul_conj entidade) {
    if (!this.existeEP("a_APrI_LY_BOLETO_CUMUL_CONJ")) {
      return null;
    }
    // Only the statement is in the try-with-resources block, so this method leaves the connection
    // open.
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_BOLETO_CUMUL_CONJ(?,?,?)}")) {

      stmt.setString(1, null);
      // A Long chave is converted through longValue to BigDecimal for the NUMERIC slot, and a null
      // chave is sent as SQL NULL. For example, chave 42 is sent as BigDecimal 42.
      stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
      stmt.setString(3, entidade.getConj_aluno());

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

      stmt.execute();
      // JDBC getString returns null when the procedure leaves the output NULL. A caller then gets
      // null, the same result as when the procedure is absent.
      erro = stmt.getString(1);
      // JDBC getLong returns 0 for SQL NULL, so a NULL chave coming back from the procedure is
      // stored in the entity as 0, not null.
      entidade.setChave(stmt.getLong(2));
      entidade.setConj_aluno(stmt.getString(3));
      return erro;
    } catch (SQLException e) {
      // Any SQLException, whatever its error code, is rethrown as TechneApplicationException
      // carrying the driver's message.
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Sends the same three inputs as executePrI. Only parameter 1 is registered as output, so the
   * entity is left unchanged and only the error text is returned.
   */
  protected String executePoI(Ly_boleto_cumul_conj entidade) {
    if (!this.existeEP("a_APoI_LY_BOLETO_CUMUL_CONJ")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_BOLETO_CUMUL_CONJ(?,?,?)}")) {

      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
      stmt.setString(3, entidade.getConj_aluno());

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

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
   * The argument order is new row then old row, the reverse of the validar methods. The old values
   * go in slots 2 and 3 as input only. The new values in slots 4 and 5 are also outputs, so the
   * procedure can replace the new entity's chave and conj_aluno while the old entity stays as
   * given.
   */
  protected String executePrU(Ly_boleto_cumul_conj entidadeNova, Ly_boleto_cumul_conj entidadeVelha) {
    if (!this.existeEP("a_APrU_LY_BOLETO_CUMUL_CONJ")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_BOLETO_CUMUL_CONJ(?,?,?,?,?)}")) {

      stmt.setString(1, null);
      // A null chave on either entity is sent as SQL NULL instead of failing on longValue.
      stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
      stmt.setString(3, entidadeVelha.getConj_aluno());
      stmt.setBigDecimal(4, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
      stmt.setString(5, entidadeNova.getConj_aluno());

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

      stmt.execute();
      erro = stmt.getString(1);
      // As in executePrI, a NULL returned in slot 4 becomes chave 0 on the new entity.
      entidadeNova.setChave(stmt.getLong(4));
      entidadeNova.setConj_aluno(stmt.getString(5));
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Uses the same five inputs as executePrU but reads back only the error text, so neither entity
   * is changed.
   */
  protected String executePoU(Ly_boleto_cumul_conj entidadeNova, Ly_boleto_cumul_conj entidadeVelha) {
    if (!this.existeEP("a_APoU_LY_BOLETO_CUMUL_CONJ")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_BOLETO_CUMUL_CONJ(?,?,?,?,?)}")) {

      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
      stmt.setString(3, entidadeVelha.getConj_aluno());
      // The new chave, if present, is sent as a BigDecimal built from its long value, matching the
      // old row's slot 2.
      stmt.setBigDecimal(4, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
      stmt.setString(5, entidadeNova.getConj_aluno());

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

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
   * Mirrors executePrI for the row being removed. Its chave and conj_aluno are sent in, and the
   * procedure's returned values are written back into the entity.
   */
  protected String executePrD(Ly_boleto_cumul_conj entidade) {
    if (!this.existeEP("a_APrD_LY_BOLETO_CUMUL_CONJ")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_BOLETO_CUMUL_CONJ(?,?,?)}")) {

      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
      stmt.setString(3, entidade.getConj_aluno());

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

      stmt.execute();
      erro = stmt.getString(1);
      // A NULL chave from the procedure again comes back as 0 through getLong.
      entidade.setChave(stmt.getLong(2));
      entidade.setConj_aluno(stmt.getString(3));
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Mirrors executePoI for removal. Only the error text is read back, and the entity is not
   * modified.
   */
  protected String executePoD(Ly_boleto_cumul_conj entidade) {
    if (!this.existeEP("a_APoD_LY_BOLETO_CUMUL_CONJ")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_BOLETO_CUMUL_CONJ(?,?,?)}")) {

      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
      stmt.setString(3, entidade.getConj_aluno());

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

      stmt.execute();
      // A null result here means the procedure returned no error text, the same value returned
      // when the procedure does not exist.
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
