/*
 * Maps rows of the LY_OPC_NEGOC_USUARIO table, which has the columns OPCAO_NEGOCIACAO, USUARIO and
 * SUPERVISOR, for the generic ServicoDAO machinery. It supplies the table name and column
 * metadata, and it turns message keys into text from MensagemLyceum or into built-in Portuguese
 * defaults. For each insert, update or removal it checks required fields, field lengths,
 * primary-key existence and the reference to LY_OPCOES_NEGOCIACAO, throwing LyceumException on the
 * first failure. Six execute methods each call a stored procedure named after an operation only
 * when existeEP reports that the procedure exists; otherwise they return null without touching the
 * database.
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
import techne.lyceum.nucleo.tabela.Ly_opc_negoc_usuario;

/**
 * Abstract, so a concrete subclass must supply whatever ServicoDAO still leaves open; the
 * validation and procedure hooks here can be overridden per table.
 */
public abstract class ServicoOpcNegocUsuarioDAOBase extends ServicoDAO<Ly_opc_negoc_usuario> {
  public String getTabela() {
    return "LY_OPC_NEGOC_USUARIO";
  }

  /**
   * Each column is a DataMap with nomeColuna, tipoColuna and tamanhoColuna; the sizes 10, 15 and 1
   * are the same limits validarTamanhoCampos enforces, so changing one requires changing the
   * other.
   */
  public List<DataMap> getDefinicaoColunas() {
    List<DataMap> listaColunas = new ArrayList<DataMap>();
    DataMap opcao_negociacao = new DataMap();
opcao_negociacao.put("nomeColuna","OPCAO_NEGOCIACAO");
opcao_negociacao.put("tipoColuna","T_NUMERO");
opcao_negociacao.put("tamanhoColuna",10);
listaColunas.add(opcao_negociacao);
    DataMap usuario = new DataMap();
usuario.put("nomeColuna","USUARIO");
usuario.put("tipoColuna","varchar");
usuario.put("tamanhoColuna",15);
listaColunas.add(usuario);
    DataMap supervisor = new DataMap();
supervisor.put("nomeColuna","SUPERVISOR");
supervisor.put("tipoColuna","T_SIMNAO");
supervisor.put("tamanhoColuna",1);
listaColunas.add(supervisor);
    return listaColunas;
  }

  /**
   * For each known key it asks MensagemLyceum, treating a result equal to the key itself as "no
   * translation", in which case the hard-coded Portuguese default is returned instead.
   */
  public String getErrorMessage(String chave) {
  if (chave.equals("lyceum.ly_opc_negoc_usuario.cadastro.campo.opcao_negociacao.nao.informado")) {
  if (!chave.equals(MensagemLyceum.get(chave))) {
  return MensagemLyceum.get(chave);
  } else {
  return "Campo opcao_negociacao não informado.";
  }
  } else if (chave.equals("lyceum.ly_opc_negoc_usuario.cadastro.tamanho.campo.opcao_negociacao.nao.permitido")) {
  if (!chave.equals(MensagemLyceum.get(chave))) {
  return MensagemLyceum.get(chave);
  } else {
  return "Tamanho do campo opcao_negociacao não permitido.";
  }
  } else if (chave.equals("lyceum.ly_opc_negoc_usuario.cadastro.campo.usuario.nao.informado")) {
  if (!chave.equals(MensagemLyceum.get(chave))) {
  return MensagemLyceum.get(chave);
  } else {
  return "Campo usuario não informado.";
  }
  } else if (chave.equals("lyceum.ly_opc_negoc_usuario.cadastro.tamanho.campo.usuario.nao.permitido")) {
  if (!chave.equals(MensagemLyceum.get(chave))) {
  return MensagemLyceum.get(chave);
  } else {
  return "Tamanho do campo usuario não permitido.";
  }
  } else if (chave.equals("lyceum.ly_opc_negoc_usuario.cadastro.tamanho.campo.supervisor.nao.permitido")) {
  if (!chave.equals(MensagemLyceum.get(chave))) {
  return MensagemLyceum.get(chave);
  } else {
  return "Tamanho do campo supervisor não permitido.";
  }
  } else if (chave.equals("lyceum.ly_opc_negoc_usuario.cadastro.opcnegocusuario.nao.cadastrado")) {
  if (!chave.equals(MensagemLyceum.get(chave))) {
  return MensagemLyceum.get(chave);
  } else {
  return "OpcNegocUsuario não cadastrado.";
  }
  } else if (chave.equals("lyceum.ly_opc_negoc_usuario.cadastro.opcnegocusuario.ja.cadastrado")) {
  if (!chave.equals(MensagemLyceum.get(chave))) {
  return MensagemLyceum.get(chave);
  } else {
  return "OpcNegocUsuario já cadastrado.";
  }
  } else if (chave.equals("lyceum.ly_opc_negoc_usuario.cadastro.insercao.nao.permitida.nao.existe.opcoesnegociacao.associado.a.opcnegocusuario")) {
  if (!chave.equals(MensagemLyceum.get(chave))) {
  return MensagemLyceum.get(chave);
  } else {
  return "Inserção não permitida: não existe OpcoesNegociacao associado a OpcNegocUsuario.";
  }
  } else if (chave.equals("lyceum.ly_opc_negoc_usuario.cadastro.alteracao.nao.permitida.nao.existe.opcoesnegociacao.associado.a.opcnegocusuario")) {
  if (!chave.equals(MensagemLyceum.get(chave))) {
  return MensagemLyceum.get(chave);
  } else {
  return "Alteração não permitida: não existe OpcoesNegociacao associado a OpcNegocUsuario.";
  }
  }
  // Any unrecognised key comes back unchanged, so a caller always receives a non-null string for a
  // non-null key; a null chave would throw NullPointerException on the first equals.
  return chave;
  }

  /**
   * Checks stop at the first failure: when both fields are empty the opcao_negociacao message is
   * reported, never the usuario one. SUPERVISOR is not required.
   */
  protected void validarNull(Ly_opc_negoc_usuario entidade, boolean validaIdentity) {
  if (Validacoes.ehNullOuVazio(entidade.getOpcao_negociacao())) {
  throw new LyceumException(getErrorMessage("lyceum.ly_opc_negoc_usuario.cadastro.campo.opcao_negociacao.nao.informado"));
  }
  if (Validacoes.ehNullOuVazio(entidade.getUsuario())) {
  throw new LyceumException(getErrorMessage("lyceum.ly_opc_negoc_usuario.cadastro.campo.usuario.nao.informado"));
  }
  }

  protected void validarTamanhoCampos(Ly_opc_negoc_usuario entidade) {
  // Length is measured on the value's string form, so a value of 12345678901 produces 11
  // characters and is rejected, while 1234567890 passes.
  if(entidade.getOpcao_negociacao()!=null && entidade.getOpcao_negociacao().toString().length() > 10) {
  throw new LyceumException(getErrorMessage("lyceum.ly_opc_negoc_usuario.cadastro.tamanho.campo.opcao_negociacao.nao.permitido"));
  }
  if(entidade.getUsuario()!=null && entidade.getUsuario().length() > 15) {
  throw new LyceumException(getErrorMessage("lyceum.ly_opc_negoc_usuario.cadastro.tamanho.campo.usuario.nao.permitido"));
  }
  // Null fields are skipped here; requiredness is validarNull's job, so the two methods together
  // cover both cases.
  if(entidade.getSupervisor()!=null && entidade.getSupervisor().length() > 1) {
  throw new LyceumException(getErrorMessage("lyceum.ly_opc_negoc_usuario.cadastro.tamanho.campo.supervisor.nao.permitido"));
  }
  }

  @Override
  protected void validarCampos(Ly_opc_negoc_usuario entidadeVelha, Ly_opc_negoc_usuario entidadeNova, OperacaoDAO operacao) {
  // Insertion validates only the new entity, removal only the old one, and alteration validates
  // both, new first; any other operation value performs no field checks.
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
  protected void validarPrimaryKey(Ly_opc_negoc_usuario entidadeVelha, Ly_opc_negoc_usuario entidadeNova, OperacaoDAO operacao) {
  // Removal demands a non-null PK that exists. Alteration and insertion skip the repository lookup
  // entirely when the new PK is null, so a null key passes both.
  if (operacao == OperacaoDAO.REMOCAO) {
  if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opc_negoc_usuario.class))
  throw new LyceumException(getErrorMessage("lyceum.ly_opc_negoc_usuario.cadastro.opcnegocusuario.nao.cadastrado"));
  } else if (operacao == OperacaoDAO.ALTERACAO) {
  if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opc_negoc_usuario.class))
  throw new LyceumException(getErrorMessage("lyceum.ly_opc_negoc_usuario.cadastro.opcnegocusuario.nao.cadastrado"));
  } else if (operacao == OperacaoDAO.INSERCAO) {
  // Insertion is the inverse test: an existing PK is an error ("ja cadastrado") rather than a
  // missing one.
  if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_opc_negoc_usuario.class))
  throw new LyceumException(getErrorMessage("lyceum.ly_opc_negoc_usuario.cadastro.opcnegocusuario.ja.cadastrado"));
  }
  }

  /**
   * Verifies that a referenced OPCAO_NEGOCIACAO exists in LY_OPCOES_NEGOCIACAO. Only insertion and
   * alteration are checked, and removal never is; a null reference is accepted.
   */
  protected void validarForeignKeyFkLyOpcoesNgUsuLyOp(Ly_opc_negoc_usuario entidadeVelha, Ly_opc_negoc_usuario entidadeNova, OperacaoDAO operacao) {
if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getOpcao_negociacao() == null) {
               return;
            }
            // an unchanged reference needs no new check
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOpcao_negociacao().equals(entidadeVelha.getOpcao_negociacao())) {
               return;
            }
            // SELECT DISTINCT 1 only tests existence; the named parameter :opcao_negociacao is
            // bound through the params map rather than concatenated into the SQL.
            String query = " SELECT DISTINCT 1 "
                         + "FROM LY_OPCOES_NEGOCIACAO "
                         + "WHERE  LY_OPCOES_NEGOCIACAO.OPCAO_NEGOCIACAO = :opcao_negociacao ";
            Map<String , Object> params = new HashMap<String, Object>();
            params.put("opcao_negociacao",entidadeNova.getOpcao_negociacao());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
               // The message key is assembled from the operation name lowercased; when
               // operacao.toString() yields INSERCAO or ALTERACAO, the resulting
               // ...insercao.nao.permitida... or ...alteracao.nao.permitida... key matches one
               // that getErrorMessage knows.
               throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_opc_negoc_usuario.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.opcoesnegociacao.associado.a.opcnegocusuario").toString()));
            }
         }
  }

  /**
   * The table has a single foreign key, so this entry point just delegates to its one check.
   */
  protected void validarForeignKey(Ly_opc_negoc_usuario entidadeVelha, Ly_opc_negoc_usuario entidadeNova, OperacaoDAO operacao) {
      validarForeignKeyFkLyOpcoesNgUsuLyOp(entidadeVelha, entidadeNova, operacao);
  }

  /**
   * Parameter 1 is an in/out slot bound to null and read back as the procedure's error text, which
   * is the method's return value. Parameters 2 to 4 carry the entity's fields in and out, so the
   * procedure can rewrite the entity before it is stored.
   */
  protected String executePrI(Ly_opc_negoc_usuario entidade) {
    if (!existeEP("a_APrI_LY_OPC_NEGOC_USUARIO")) { return null; }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Try-with-resources closes only the statement; the connection belongs to the repository and
    // stays open for its later work.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPC_NEGOC_USUARIO(?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2,  entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao()):  null);
      stmt.setString(3, entidade.getUsuario());
      stmt.setString(4, entidade.getSupervisor());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.NUMERIC);
      stmt.registerOutParameter(3, Types.VARCHAR);
      stmt.registerOutParameter(4, Types.CHAR);
      stmt.execute();
      erro = stmt.getString(1);
      // getLong returns 0 for an SQL NULL, so if the procedure returns no OPCAO_NEGOCIACAO the
      // entity ends up holding 0, not null.
      entidade.setOpcao_negociacao(stmt.getLong(2));
      entidade.setUsuario(stmt.getString(3));
      entidade.setSupervisor(stmt.getString(4));
    } catch (SQLException e) {
      // Every SQLException, whatever its error code, is rethrown as TechneApplicationException
      // carrying the driver's message.
      if (e.getErrorCode() > 50000) {
      throw new TechneApplicationException(e.getMessage());
      } else {
      throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

  /**
   * Same bindings as executePrI, but only the error slot is registered as output, so the entity is
   * passed in read-only and never modified.
   */
  protected String executePoI(Ly_opc_negoc_usuario entidade) {
    if (!existeEP("a_APoI_LY_OPC_NEGOC_USUARIO")) { return null; }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPC_NEGOC_USUARIO(?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2,  entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao()):  null);
      stmt.setString(3, entidade.getUsuario());
      stmt.setString(4, entidade.getSupervisor());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
      throw new TechneApplicationException(e.getMessage());
      } else {
      throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

  /**
   * The parameter order differs from the method signature: the old values go in 2 to 4 and the new
   * ones in 5 to 7. Only 5 to 7 are outputs, and they are copied back into entidadeNova.
   */
  protected String executePrU(Ly_opc_negoc_usuario entidadeNova, Ly_opc_negoc_usuario entidadeVelha) {
    if (!existeEP("a_APrU_LY_OPC_NEGOC_USUARIO")) { return null; }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPC_NEGOC_USUARIO(?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2,  entidadeVelha.getOpcao_negociacao() != null ? new BigDecimal(entidadeVelha.getOpcao_negociacao()):  null);
      stmt.setString(3, entidadeVelha.getUsuario());
      stmt.setString(4, entidadeVelha.getSupervisor());
      stmt.setBigDecimal(5,  entidadeNova.getOpcao_negociacao() != null ? new BigDecimal(entidadeNova.getOpcao_negociacao()):  null);
      stmt.setString(6, entidadeNova.getUsuario());
      stmt.setString(7, entidadeNova.getSupervisor());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(5, Types.NUMERIC);
      stmt.registerOutParameter(6, Types.VARCHAR);
      stmt.registerOutParameter(7, Types.CHAR);
      stmt.execute();
      erro = stmt.getString(1);
      // As in executePrI, a NULL returned for parameter 5 becomes 0 in entidadeNova.
      entidadeNova.setOpcao_negociacao(stmt.getLong(5));
      entidadeNova.setUsuario(stmt.getString(6));
      entidadeNova.setSupervisor(stmt.getString(7));
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
      throw new TechneApplicationException(e.getMessage());
      } else {
      throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

  /**
   * Binds old and new values exactly like executePrU but reads back only the error text; neither
   * entity is changed.
   */
  protected String executePoU(Ly_opc_negoc_usuario entidadeNova, Ly_opc_negoc_usuario entidadeVelha) {
    if (!existeEP("a_APoU_LY_OPC_NEGOC_USUARIO")) { return null; }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPC_NEGOC_USUARIO(?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2,  entidadeVelha.getOpcao_negociacao() != null ? new BigDecimal(entidadeVelha.getOpcao_negociacao()):  null);
      stmt.setString(3, entidadeVelha.getUsuario());
      stmt.setString(4, entidadeVelha.getSupervisor());
      stmt.setBigDecimal(5,  entidadeNova.getOpcao_negociacao() != null ? new BigDecimal(entidadeNova.getOpcao_negociacao()):  null);
      stmt.setString(6, entidadeNova.getUsuario());
      stmt.setString(7, entidadeNova.getSupervisor());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
      throw new TechneApplicationException(e.getMessage());
      } else {
      throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

  /**
   * Mirrors executePrI for removal: the procedure may rewrite all three fields of entidade through
   * parameters 2 to 4.
   */
  protected String executePrD(Ly_opc_negoc_usuario entidade) {
    if (!existeEP("a_APrD_LY_OPC_NEGOC_USUARIO")) { return null; }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPC_NEGOC_USUARIO(?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2,  entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao()):  null);
      stmt.setString(3, entidade.getUsuario());
      stmt.setString(4, entidade.getSupervisor());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.NUMERIC);
      stmt.registerOutParameter(3, Types.VARCHAR);
      stmt.registerOutParameter(4, Types.CHAR);
      stmt.execute();
      erro = stmt.getString(1);
      entidade.setOpcao_negociacao(stmt.getLong(2));
      entidade.setUsuario(stmt.getString(3));
      entidade.setSupervisor(stmt.getString(4));
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
      throw new TechneApplicationException(e.getMessage());
      } else {
      throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

  /**
   * Mirrors executePoI for removal: only the error text in parameter 1 is returned, and entidade
   * is left untouched.
   */
  protected String executePoD(Ly_opc_negoc_usuario entidade) {
    if (!existeEP("a_APoD_LY_OPC_NEGOC_USUARIO")) { return null; }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPC_NEGOC_USUARIO(?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2,  entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao()):  null);
      stmt.setString(3, entidade.getUsuario());
      stmt.setString(4, entidade.getSupervisor());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
      throw new TechneApplicationException(e.getMessage());
      } else {
      throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

}
