/*
 * Validates and describes rows of the AY_CC table for the generic ServicoDAO machinery it extends,
 * using the three columns TIPOCC, NOME and PADRAO. The overridden hooks check required fields and
 * sizes, and check whether the key exists in the repository. On removal they also refuse while
 * AY_CCITEMCC, AY_PLANOCONTAS or AY_RAZAO still refer to the old TIPOCC. Six execute methods call
 * database procedures named after the table when existeEP finds them, and return the text the
 * procedure leaves in its first parameter. Failures are thrown as exceptions whose text comes from
 * getErrorMessage, which prefers a MensagemLyceum translation and falls back to Portuguese
 * defaults.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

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
import techne.lyceum.argyros.nucleo.tabela.Ay_cc;

public abstract class ServicoCcDAOBase extends ServicoDAO<Ay_cc> {

  public String getTabela() {
    return "AY_CC";
  }

  /**
   * Each column is a DataMap with its name, SQL type and size; the sizes 2, 50 and 1 are the same
   * limits validarTamanhoCampos enforces, so changing one without the other lets the declared
   * definition and the checks disagree.
   */
  public List<DataMap> getDefinicaoColunas() {
     List<DataMap> listaColunas = new ArrayList<DataMap>();
     DataMap tipocc = new DataMap();
     tipocc.put("nomeColuna", "TIPOCC");
     tipocc.put("tipoColuna", "numeric");
     tipocc.put("tamanhoColuna", 2);
     listaColunas.add(tipocc);
     DataMap nome = new DataMap();
     nome.put("nomeColuna", "NOME");
     nome.put("tipoColuna", "varchar");
     nome.put("tamanhoColuna", 50);
     listaColunas.add(nome);
     DataMap padrao = new DataMap();
     padrao.put("nomeColuna", "PADRAO");
     padrao.put("tipoColuna", "char");
     padrao.put("tamanhoColuna", 1);
     listaColunas.add(padrao);
    return listaColunas;
  }

  // Uses the translated message when one exists, otherwise the built-in default text.
  public String getErrorMessage(String chave) {
    // MensagemLyceum.get is called twice for a matched key, once to test whether a translation
    // exists and once to return it.
    if (chave.equals("lyceum.ay_cc.cadastro.campo.tipocc.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Campo tipocc não informado.";
    }
    if (chave.equals("lyceum.ay_cc.cadastro.tamanho.campo.tipocc.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo tipocc não permitido.";
    }
    if (chave.equals("lyceum.ay_cc.cadastro.campo.nome.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Campo nome não informado.";
    }
    if (chave.equals("lyceum.ay_cc.cadastro.tamanho.campo.nome.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo nome não permitido.";
    }
    if (chave.equals("lyceum.ay_cc.cadastro.campo.padrao.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Campo padrao não informado.";
    }
    if (chave.equals("lyceum.ay_cc.cadastro.tamanho.campo.padrao.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Tamanho do campo padrao não permitido.";
    }
    if (chave.equals("lyceum.ay_cc.cadastro.cc.nao.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Cc não cadastrado.";
    }
    if (chave.equals("lyceum.ay_cc.cadastro.cc.ja.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Cc já cadastrado.";
    }
    if (chave.equals("lyceum.ay_cc.cadastro.remocao.nao.permitida.existe.cc.associado.a.ccitemcc")) {
      if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Remoção não permitida: existe Cc associado a Ccitemcc.";
    }
    if (chave.equals("lyceum.ay_cc.cadastro.alteracao.nao.permitida.existe.cc.associado.a.ccitemcc")) {
      if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Alteração não permitida: existe Cc associado a Ccitemcc.";
    }
    if (chave.equals("lyceum.ay_cc.cadastro.remocao.nao.permitida.existe.cc.associado.a.planocontas")) {
      if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Remoção não permitida: existe Cc associado a Planocontas.";
    }
    if (chave.equals("lyceum.ay_cc.cadastro.alteracao.nao.permitida.existe.cc.associado.a.planocontas")) {
      if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Alteração não permitida: existe Cc associado a Planocontas.";
    }
    if (chave.equals("lyceum.ay_cc.cadastro.remocao.nao.permitida.existe.cc.associado.a.razao")) {
      if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Remoção não permitida: existe Cc associado a Razao.";
    }
    if (chave.equals("lyceum.ay_cc.cadastro.alteracao.nao.permitida.existe.cc.associado.a.razao")) {
      if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave); else return "Alteração não permitida: existe Cc associado a Razao.";
    }
    // A key not listed above comes back unchanged as the message text, which also happens to any
    // key built from an unexpected operation name in the reference checks.
    return chave;
  }

  /**
   * Fields are checked in the order TIPOCC, NOME, PADRAO, and the first one
   * Validacoes.ehNullOuVazio flags throws with its own message, so an entity missing both NOME and
   * PADRAO reports only NOME.
   */
  protected void validarNull(Ay_cc entidade, boolean validaIdentity) {
    if (Validacoes.ehNullOuVazio(entidade.getTipocc())) {
      throw new LyceumException(getErrorMessage("lyceum.ay_cc.cadastro.campo.tipocc.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getNome())) {
      throw new LyceumException(getErrorMessage("lyceum.ay_cc.cadastro.campo.nome.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getPadrao())) {
      throw new LyceumException(getErrorMessage("lyceum.ay_cc.cadastro.campo.padrao.nao.informado"));
    }
  }

  /**
   * Lengths are measured on text: TIPOCC through toString, so 12 gives "12" and passes, -5 gives
   * "-5" and passes, while 100 gives "100" and fails; null fields are skipped here because
   * validarNull reports them first when both run.
   */
  protected void validarTamanhoCampos(Ay_cc entidade) {
    if ((entidade.getTipocc() != null) && (entidade.getTipocc().toString().length() > 2)) {
      throw new LyceumException(getErrorMessage("lyceum.ay_cc.cadastro.tamanho.campo.tipocc.nao.permitido"));
    }
    if ((entidade.getNome() != null) && (entidade.getNome().length() > 50)) {
      throw new LyceumException(getErrorMessage("lyceum.ay_cc.cadastro.tamanho.campo.nome.nao.permitido"));
    }
    if ((entidade.getPadrao() != null) && (entidade.getPadrao().length() > 1)) {
      throw new LyceumException(getErrorMessage("lyceum.ay_cc.cadastro.tamanho.campo.padrao.nao.permitido"));
    }
  }

  @Override
  protected void validarCampos(Ay_cc entidadeVelha, Ay_cc entidadeNova
          , OperacaoDAO operacao) {
    // Insertion checks only the new entity and removal only the old one; alteration checks the new
    // entity before the old, so a fault in the new values is the one reported; any other operation
    // value passes with no checks.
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
  protected void validarPrimaryKey(Ay_cc entidadeVelha, Ay_cc entidadeNova, OperacaoDAO operacao){
    // Removal requires the old key to be non-null and stored; alteration fails only when a
    // non-null new key is not stored, so a null new key passes; insertion fails only when a
    // non-null new key is already stored.
    if (operacao == OperacaoDAO.REMOCAO) {
      if ((entidadeVelha.getPK() == null)||(!getRepositorio().existePK(
              entidadeVelha.getPK(), Ay_cc.class))) {
        throw new LyceumException(getErrorMessage(
                "lyceum.ay_cc.cadastro.cc.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      if ((entidadeNova.getPK() != null)&&(!getRepositorio().existePK(
              entidadeNova.getPK(), Ay_cc.class))) {
        throw new LyceumException(getErrorMessage(
                "lyceum.ay_cc.cadastro.cc.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.INSERCAO) {
      if ((entidadeNova.getPK() != null)&&(getRepositorio().existePK(
              entidadeNova.getPK(), Ay_cc.class))) {
        throw new LyceumException(getErrorMessage(
                "lyceum.ay_cc.cadastro.cc.ja.cadastrado"));
      }
    }
  }

  protected void validarReferenceCcitemccCcFk(Ay_cc entidadeVelha, 
          Ay_cc entidadeNova, OperacaoDAO operacao) {
    // Only removal is checked: the old TIPOCC is bound to the named parameter :tipocc, and SELECT
    // DISTINCT 1 returns at most one row however many AY_CCITEMCC rows match.
    if (operacao == OperacaoDAO.REMOCAO) {
      String query = " SELECT DISTINCT 1 FROM AY_CCITEMCC WHERE  AY_CCITEMCC.CC_TIPOCC = :tipocc ";

      Map<String, Object> params = new HashMap<String, Object>();
      params.put("tipocc", entidadeVelha.getTipocc());

      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        // The key embeds the lower-cased text of operacao; it matches an entry in getErrorMessage
        // only when that text is "remocao", otherwise the key itself becomes the message.
        throw new LyceumException(getErrorMessage(
                "lyceum.ay_cc.cadastro." + operacao.toString().toLowerCase() 
                + ".nao.permitida.existe.cc.associado.a.ccitemcc"));
      }
    }
  }

  protected void validarReferencePlcCcFk(Ay_cc entidadeVelha, 
          Ay_cc entidadeNova, OperacaoDAO operacao) {
    // Same removal check against AY_PLANOCONTAS.CC_TIPOCC; other operations leave this method
    // without a query.
    if (operacao == OperacaoDAO.REMOCAO) {
      String query = " SELECT DISTINCT 1 FROM AY_PLANOCONTAS WHERE  AY_PLANOCONTAS.CC_TIPOCC = :tipocc ";

      Map<String, Object> params = new HashMap<String, Object>();
      params.put("tipocc", entidadeVelha.getTipocc());

      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage(
                "lyceum.ay_cc.cadastro." + operacao.toString().toLowerCase() 
                + ".nao.permitida.existe.cc.associado.a.planocontas"));
      }
    }
  }

  protected void validarReferenceRazaoCcFk(Ay_cc entidadeVelha, 
          Ay_cc entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      // AY_RAZAO is matched on its TIPOCC column rather than CC_TIPOCC, so this query text differs
      // from the other two checks.
      String query = " SELECT DISTINCT 1 FROM AY_RAZAO WHERE  AY_RAZAO.TIPOCC = :tipocc ";

      Map<String, Object> params = new HashMap<String, Object>();
      params.put("tipocc", entidadeVelha.getTipocc());

      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage(
                "lyceum.ay_cc.cadastro." + operacao.toString().toLowerCase() 
                + ".nao.permitida.existe.cc.associado.a.razao"));
      }
    }
  }

  @Override
  protected void validarReferencias(Ay_cc entidadeVelha, Ay_cc entidadeNova, 
          OperacaoDAO operacao) {
    // The three checks run in this fixed order and the first one that finds a referencing row
    // throws, so the later tables are not queried.
    validarReferenceCcitemccCcFk(entidadeVelha, entidadeNova, operacao);
    validarReferencePlcCcFk(entidadeVelha, entidadeNova, operacao);
    validarReferenceRazaoCcFk(entidadeVelha, entidadeNova, operacao);
  }

  // Parameter 1 of each stored procedure returns its error message.
  @Override
  protected String executePrI(Ay_cc entidade){
    // When existeEP is false for the procedure name, null is returned before any connection is
    // taken or statement executed.
    if (!existeEP("a_APrI_AY_CC")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // The try block closes only the statement; the connection obtained from the repository is left
    // open.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_CC(?,?,?,?)}")) {
      stmt.setString(1, null);
      // TIPOCC is bound as a BigDecimal built from its byte value, so 7 becomes BigDecimal 7, and
      // a null TIPOCC is bound as SQL NULL.
      stmt.setBigDecimal(2, entidade.getTipocc() != null ? new BigDecimal(entidade.getTipocc().byteValue()) : null);
      stmt.setString(3, entidade.getNome());      stmt.setString(4, entidade.getPadrao());
      // Parameters 2 to 4 are registered as outputs as well as inputs, so the procedure can hand
      // back changed values for the entity.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, java.sql.Types.CHAR);
      stmt.execute();
      erro = stmt.getString(1);

      // The returned values overwrite the entity's fields; by JDBC rules getByte yields 0 for SQL
      // NULL, so a NULL TIPOCC from the procedure becomes 0 on the entity.
      entidade.setTipocc(stmt.getByte(2));      entidade.setNome(stmt.getString(3));      entidade.setPadrao(stmt.getString(4));


      return erro;
    } catch (SQLException e) {
      // Every SQLException is rethrown as a TechneApplicationException carrying only the driver's
      // message text.
      if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
      throw new TechneApplicationException(e.getMessage());
    }
  }

  @Override
  protected String executePoI(Ay_cc entidade){
    if (!existeEP("a_APoI_AY_CC")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_CC(?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getTipocc() != null ? new BigDecimal(entidade.getTipocc().byteValue()) : null);
      stmt.setString(3, entidade.getNome());      stmt.setString(4, entidade.getPadrao());
      // Unlike executePrI, only parameter 1 is registered as output, so the entity keeps the
      // values it had before the call.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
      throw new TechneApplicationException(e.getMessage());
    }
  }

  @Override
  protected String executePrU(Ay_cc entidadeNova, Ay_cc entidadeVelha){
    if (!existeEP("a_APrU_AY_CC")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Seven parameters: 1 for the error text, 2 to 4 for the old TIPOCC, NOME and PADRAO as plain
    // inputs, 5 to 7 for the new values as inputs that are also registered as outputs.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_CC(?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      // Although the method receives the new entity first, the old values fill positions 2 to 4
      // and the new ones 5 to 7.
      stmt.setBigDecimal(2, entidadeVelha.getTipocc() != null ? new BigDecimal(entidadeVelha.getTipocc().byteValue()) : null);
      stmt.setString(3, entidadeVelha.getNome());      stmt.setString(4, entidadeVelha.getPadrao());      stmt.setBigDecimal(5, entidadeNova.getTipocc() != null ? new BigDecimal(entidadeNova.getTipocc().byteValue()) : null);
      stmt.setString(6, entidadeNova.getNome());      stmt.setString(7, entidadeNova.getPadrao());
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(7, java.sql.Types.CHAR);
      stmt.execute();
      erro = stmt.getString(1);

      // Only entidadeNova receives the returned values and entidadeVelha is never modified; as in
      // executePrI, a NULL TIPOCC comes back as 0.
      entidadeNova.setTipocc(stmt.getByte(5));      entidadeNova.setNome(stmt.getString(6));      entidadeNova.setPadrao(stmt.getString(7));


      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
      throw new TechneApplicationException(e.getMessage());
    }
  }

  @Override
  protected String executePoU(Ay_cc entidadeNova, Ay_cc entidadeVelha){
    if (!existeEP("a_APoU_AY_CC")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_CC(?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidadeVelha.getTipocc() != null ? new BigDecimal(entidadeVelha.getTipocc().byteValue()) : null);
      stmt.setString(3, entidadeVelha.getNome());      stmt.setString(4, entidadeVelha.getPadrao());      stmt.setBigDecimal(5, entidadeNova.getTipocc() != null ? new BigDecimal(entidadeNova.getTipocc().byteValue()) : null);
      stmt.setString(6, entidadeNova.getNome());      stmt.setString(7, entidadeNova.getPadrao());
      // Only the error text is read back, so entidadeNova keeps its values after the call.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
      throw new TechneApplicationException(e.getMessage());
    }
  }

  @Override
  protected String executePrD(Ay_cc entidade){
    if (!existeEP("a_APrD_AY_CC")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Uses the same four-parameter layout as executePrI, copying parameters 2 to 4 back into the
    // entity being removed.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_CC(?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getTipocc() != null ? new BigDecimal(entidade.getTipocc().byteValue()) : null);
      stmt.setString(3, entidade.getNome());      stmt.setString(4, entidade.getPadrao());
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, java.sql.Types.CHAR);
      stmt.execute();
      erro = stmt.getString(1);

      entidade.setTipocc(stmt.getByte(2));      entidade.setNome(stmt.getString(3));      entidade.setPadrao(stmt.getString(4));


      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
      throw new TechneApplicationException(e.getMessage());
    }
  }

  @Override
  protected String executePoD(Ay_cc entidade){
    if (!existeEP("a_APoD_AY_CC")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_CC(?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getTipocc() != null ? new BigDecimal(entidade.getTipocc().byteValue()) : null);
      stmt.setString(3, entidade.getNome());      stmt.setString(4, entidade.getPadrao());
      // Only parameter 1 is registered and read, leaving the entity as it was before the call.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
      throw new TechneApplicationException(e.getMessage());
    }
  }

}
