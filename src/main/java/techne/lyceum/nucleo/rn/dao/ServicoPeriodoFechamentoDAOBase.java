/*
 * Describes the LY_PERIODO_FECHAMENTO table to the generic ServicoDAO layer, validates
 * Ly_periodo_fechamento entities before they are written, and calls optional database procedures
 * around inserts, updates and removals. validarCampos runs validarNull and then
 * validarTamanhoCampos on the entity the operation touches. validarPrimaryKey asks the repository
 * whether the key exists. Both throw LyceumException with text resolved by getErrorMessage. Each
 * execute method first checks with existeEP that its procedure exists and returns null if it does
 * not; otherwise it passes the entity's eight columns, or old and new columns for updates, and
 * returns the message the procedure leaves in parameter 1. The three Pr methods also copy the
 * procedure's out values back into the entity, while the three Po methods leave entities
 * untouched.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_periodo_fechamento;

/**
 * Has no fields of its own. Every method works on the entities passed in and on helpers inherited
 * from ServicoDAO, namely getRepositorio and existeEP.
 */
public abstract class ServicoPeriodoFechamentoDAOBase extends ServicoDAO<Ly_periodo_fechamento> {
  
  public String getTabela() {
    return "LY_PERIODO_FECHAMENTO";
  }

  /**
   * Builds a new list on every call describing the eight columns in table order, each as a DataMap
   * with the keys nomeColuna, tipoColuna and tamanhoColuna. The sizes 20, 4 and 2 are the same
   * limits validarTamanhoCampos enforces on unidade, ano, mes and the two usuario fields, so a
   * change here must be mirrored there. The same column order is used for parameters 2 to 9 of
   * every procedure call below.
   */
  public List<DataMap> getDefinicaoColunas() {
    List<DataMap> listaColunas = new ArrayList<DataMap>();
    DataMap unidade = new DataMap();
    unidade.put("nomeColuna", "UNIDADE");
    unidade.put("tipoColuna", "T_CODIGO");
    unidade.put("tamanhoColuna", 20);
    listaColunas.add(unidade);
    DataMap ano = new DataMap();
    ano.put("nomeColuna", "ANO");
    ano.put("tipoColuna", "T_ANO");
    ano.put("tamanhoColuna", 4);
    listaColunas.add(ano);
    DataMap mes = new DataMap();
    mes.put("nomeColuna", "MES");
    mes.put("tipoColuna", "T_MES");
    mes.put("tamanhoColuna", 2);
    listaColunas.add(mes);
    DataMap data_ini_fechamento = new DataMap();
    data_ini_fechamento.put("nomeColuna", "DATA_INI_FECHAMENTO");
    data_ini_fechamento.put("tipoColuna", "T_DATA");
    data_ini_fechamento.put("tamanhoColuna", 23);
    listaColunas.add(data_ini_fechamento);
    DataMap usuario_insercao = new DataMap();
    usuario_insercao.put("nomeColuna", "USUARIO_INSERCAO");
    usuario_insercao.put("tipoColuna", "T_CODIGO");
    usuario_insercao.put("tamanhoColuna", 20);
    listaColunas.add(usuario_insercao);
    DataMap data_insercao = new DataMap();
    data_insercao.put("nomeColuna", "DATA_INSERCAO");
    data_insercao.put("tipoColuna", "T_DATA");
    data_insercao.put("tamanhoColuna", 23);
    listaColunas.add(data_insercao);
    DataMap usuario_atualizacao = new DataMap();
    usuario_atualizacao.put("nomeColuna", "USUARIO_ATUALIZACAO");
    usuario_atualizacao.put("tipoColuna", "T_CODIGO");
    usuario_atualizacao.put("tamanhoColuna", 20);
    listaColunas.add(usuario_atualizacao);
    DataMap data_atualizacao = new DataMap();
    data_atualizacao.put("nomeColuna", "DATA_ATUALIZACAO");
    data_atualizacao.put("tipoColuna", "T_DATA");
    data_atualizacao.put("tamanhoColuna", 23);
    listaColunas.add(data_atualizacao);
    return listaColunas;
  }

  /**
   * Looks up a known key in MensagemLyceum and uses that text only when the lookup returns
   * something other than the key itself. When the lookup echoes the key back, the built-in
   * Portuguese text is returned instead; for example, with no bundle entry for the unidade key the
   * result is "Campo unidade não informado.". A key with no branch here is returned unchanged. A
   * null key throws NullPointerException at the first equals call.
   */
  public String getErrorMessage(String chave) {
    if (chave.equals("lyceum.ly_periodo_fechamento.cadastro.campo.unidade.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo unidade n\u00e3o informado.";
    } else if (chave.equals("lyceum.ly_periodo_fechamento.cadastro.tamanho.campo.unidade.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo unidade n\u00e3o permitido.";
    } else if (chave.equals("lyceum.ly_periodo_fechamento.cadastro.campo.ano.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo ano n\u00e3o informado.";
    } else if (chave.equals("lyceum.ly_periodo_fechamento.cadastro.tamanho.campo.ano.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo ano n\u00e3o permitido.";
    } else if (chave.equals("lyceum.ly_periodo_fechamento.cadastro.campo.mes.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo mes n\u00e3o informado.";
    } else if (chave.equals("lyceum.ly_periodo_fechamento.cadastro.tamanho.campo.mes.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo mes n\u00e3o permitido.";
    } else if (chave.equals("lyceum.ly_periodo_fechamento.cadastro.campo.data_ini_fechamento.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo data_ini_fechamento n\u00e3o informado.";
    } else if (chave.equals("lyceum.ly_periodo_fechamento.cadastro.campo.usuario_insercao.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo usuario_insercao n\u00e3o informado.";
    } else if (chave.equals("lyceum.ly_periodo_fechamento.cadastro.tamanho.campo.usuario_insercao.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo usuario_insercao n\u00e3o permitido.";
    } else if (chave.equals("lyceum.ly_periodo_fechamento.cadastro.campo.data_insercao.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo data_insercao n\u00e3o informado.";
    } else if (chave.equals("lyceum.ly_periodo_fechamento.cadastro.tamanho.campo.usuario_atualizacao.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo usuario_atualizacao n\u00e3o permitido.";
    } else if (chave.equals("lyceum.ly_periodo_fechamento.cadastro.periodofechamento.nao.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "PeriodoFechamento n\u00e3o cadastrado.";
    } else if (chave.equals("lyceum.ly_periodo_fechamento.cadastro.periodofechamento.ja.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "PeriodoFechamento j\u00e1 cadastrado.";
    }
    // Reached for any key not matched above, so a misspelled key shows up as the raw key in the
    // exception message.
    return chave;
  }

  /**
   * Checks the required fields in a fixed order and throws on the first one that
   * Validacoes.ehNullOuVazio reports as missing, so only one missing field is reported per call.
   * usuario_atualizacao and data_atualizacao are not checked here and may be null.
   */
  protected void validarNull(Ly_periodo_fechamento entidade, boolean validaIdentity) {    
    if (Validacoes.ehNullOuVazio(entidade.getUnidade())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_periodo_fechamento.cadastro.campo.unidade.nao.informado"));
    } 
    if (Validacoes.ehNullOuVazio(entidade.getAno())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_periodo_fechamento.cadastro.campo.ano.nao.informado"));
    } 
    if (Validacoes.ehNullOuVazio(entidade.getMes())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_periodo_fechamento.cadastro.campo.mes.nao.informado"));
    } 
    if (Validacoes.ehNullOuVazio(entidade.getData_ini_fechamento())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_periodo_fechamento.cadastro.campo.data_ini_fechamento.nao.informado"));
    } 
    if (Validacoes.ehNullOuVazio(entidade.getUsuario_insercao())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_periodo_fechamento.cadastro.campo.usuario_insercao.nao.informado"));
    } 
    if (Validacoes.ehNullOuVazio(entidade.getData_insercao())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_periodo_fechamento.cadastro.campo.data_insercao.nao.informado"));
    } 
  }

  /**
   * Rejects values longer than the column sizes declared in getDefinicaoColunas; null fields pass
   * here because required ones are handled by validarNull. Numeric fields are measured by the
   * length of their decimal text: ano 2024 gives "2024", length 4, and passes, while 10000 gives
   * length 5 and fails; mes 12 passes and 100 fails. A minus sign counts toward the length, so mes
   * -1 gives "-1", length 2, and passes. Date fields have no length check.
   */
  protected void validarTamanhoCampos(Ly_periodo_fechamento entidade) {
    if ( entidade.getUnidade() != null
        && entidade.getUnidade().length() > 20 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_periodo_fechamento.cadastro.tamanho.campo.unidade.nao.permitido"));
    }
    if ( entidade.getAno() != null
        && entidade.getAno().toString().length() > 4 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_periodo_fechamento.cadastro.tamanho.campo.ano.nao.permitido"));
    }
    if ( entidade.getMes() != null
        && entidade.getMes().toString().length() > 2 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_periodo_fechamento.cadastro.tamanho.campo.mes.nao.permitido"));
    }
    if ( entidade.getUsuario_insercao() != null
        && entidade.getUsuario_insercao().length() > 20 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_periodo_fechamento.cadastro.tamanho.campo.usuario_insercao.nao.permitido"));
    }
    if ( entidade.getUsuario_atualizacao() != null
        && entidade.getUsuario_atualizacao().length() > 20 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_periodo_fechamento.cadastro.tamanho.campo.usuario_atualizacao.nao.permitido"));
    }
  }

  /**
   * Chooses which entity to check from the operation. Insertion checks only the new entity and
   * removal only the old one. Alteration checks the new one first and then the old one, so an
   * error in the new values is the one reported. Any other OperacaoDAO value passes with no
   * checks. Within each entity, a missing field is reported ahead of an oversized one.
   */
  protected void validarCampos(Ly_periodo_fechamento entidadeVelha, Ly_periodo_fechamento entidadeNova, OperacaoDAO operacao) {
    if ( operacao == OperacaoDAO.INSERCAO ) {
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else if (operacao == OperacaoDAO.REMOCAO ) {
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    } else if (operacao == OperacaoDAO.ALTERACAO ) {
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }

  }

  /**
   * Applies the key rules through the repository's existePK. Removal needs the old entity to have
   * a non-null key that already exists. Alteration and insertion consult the repository only when
   * the new entity has a key: alteration fails if that key is absent and insertion fails if it is
   * already present. A null key passes both. On alteration the old entity's key is not checked.
   */
  protected void validarPrimaryKey(Ly_periodo_fechamento entidadeVelha, Ly_periodo_fechamento entidadeNova, OperacaoDAO operacao) {
    
    if (operacao == OperacaoDAO.REMOCAO ) {
      if ( entidadeVelha.getPK() == null ||
          !getRepositorio().existePK(entidadeVelha.getPK(), Ly_periodo_fechamento.class) ) {
        throw new LyceumException(getErrorMessage("lyceum.ly_periodo_fechamento.cadastro.periodofechamento.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.ALTERACAO ) {
      if ( entidadeNova.getPK() != null &&
          !getRepositorio().existePK(entidadeNova.getPK(), Ly_periodo_fechamento.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_periodo_fechamento.cadastro.periodofechamento.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.INSERCAO ) {
      if ( entidadeNova.getPK() != null &&
          getRepositorio().existePK(entidadeNova.getPK(), Ly_periodo_fechamento.class) ) {
        throw new LyceumException(getErrorMessage("lyceum.ly_periodo_fechamento.cadastro.periodofechamento.ja.cadastrado"));
      }
    }
  }  

   /**
    * Returns null when a_APrI_LY_PERIODO_FECHAMENTO does not exist, so a null result means nothing
    * ran rather than success. Otherwise every parameter is both input and output. The entity's
    * columns go in at positions 2 to 9, and whatever the procedure leaves there is copied back, so
    * the procedure can change the values the caller continues with. Parameter 1 is sent as SQL
    * NULL and read back as the returned message.
    */
   protected String executePrI(Ly_periodo_fechamento entidade) {
     if (!existeEP("a_APrI_LY_PERIODO_FECHAMENTO")) {
       return null;
     }
     // The try block closes only the statement; the connection comes from the repository and is
     // left open for it.
     Connection conn = getRepositorio().getConnection();
     String erro = "";
     // Position 1 is reserved for the procedure's message, and positions 2 to 9 follow the column
     // order of getDefinicaoColunas.
     try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PERIODO_FECHAMENTO(?,?,?,?,?,?,?,?,?)}")) {
       stmt.setString(1, null);
       stmt.setString(2,entidade.getUnidade() );
       // Ano and mes are sent as NUMERIC through BigDecimal, and null stays a SQL NULL. Dates keep
       // their millisecond value in java.sql.Timestamp.
       stmt.setBigDecimal(3,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
       stmt.setBigDecimal(4,entidade.getMes() != null ? new BigDecimal(entidade.getMes()) : null);
       stmt.setTimestamp(5,entidade.getData_ini_fechamento() != null ? new java.sql.Timestamp(entidade.getData_ini_fechamento().getTime()) : null);
       stmt.setString(6, entidade.getUsuario_insercao());
       stmt.setTimestamp(7,entidade.getData_insercao() != null ? new java.sql.Timestamp(entidade.getData_insercao().getTime()) : null);
       stmt.setString(8, entidade.getUsuario_atualizacao());
       stmt.setTimestamp(9,entidade.getData_atualizacao() != null ? new java.sql.Timestamp(entidade.getData_atualizacao().getTime()) : null);
       // Each position is registered as an out parameter with the JDBC type it was set with,
       // NUMERIC for the BigDecimal values and TIMESTAMP for the dates, which makes all nine
       // input/output.
       stmt.registerOutParameter(1, Types.VARCHAR);
       stmt.registerOutParameter(2, Types.VARCHAR);
       stmt.registerOutParameter(3, Types.NUMERIC);
       stmt.registerOutParameter(4, Types.NUMERIC);
       stmt.registerOutParameter(5, Types.TIMESTAMP);
       stmt.registerOutParameter(6, Types.VARCHAR);
       stmt.registerOutParameter(7, Types.TIMESTAMP);
       stmt.registerOutParameter(8, Types.VARCHAR);
       stmt.registerOutParameter(9, Types.TIMESTAMP);
       // Out values can be read only after execute returns, so the getters below must stay after
       // this call.
       stmt.execute();
       // Holds whatever the procedure wrote into parameter 1, and is null if the procedure left it
       // unset.
       erro = stmt.getString(1);
       entidade.setUnidade(stmt.getString(2));
       // A SQL NULL coming back in an out parameter reaches the entity as 0 for ano and mes,
       // because getShort and getByte return 0 for NULL. Dates are read with getTimestamp, so they
       // come back as java.sql.Timestamp.
       entidade.setAno(stmt.getShort(3));
       entidade.setMes(stmt.getByte(4));
       entidade.setData_ini_fechamento(stmt.getTimestamp(5));
       entidade.setUsuario_insercao(stmt.getString(6));
       entidade.setData_insercao(stmt.getTimestamp(7));
       entidade.setUsuario_atualizacao(stmt.getString(8));
       entidade.setData_atualizacao(stmt.getTimestamp(9));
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
    * Returns null when a_APoI_LY_PERIODO_FECHAMENTO does not exist. Unlike executePrI, only
    * parameter 1 is registered as output, so the columns are input only and the entity is never
    * modified; the method just returns the procedure's message.
    */
   protected String executePoI(Ly_periodo_fechamento entidade) {
     if (!existeEP("a_APoI_LY_PERIODO_FECHAMENTO")) {
       return null;
     }
     Connection conn = getRepositorio().getConnection();
     String erro = "";
     try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PERIODO_FECHAMENTO(?,?,?,?,?,?,?,?,?)}")) {
       stmt.setString(1, null);
       stmt.setString(2,entidade.getUnidade() );
       stmt.setBigDecimal(3,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
       stmt.setBigDecimal(4,entidade.getMes() != null ? new BigDecimal(entidade.getMes()) : null);
       stmt.setTimestamp(5,entidade.getData_ini_fechamento() != null ? new java.sql.Timestamp(entidade.getData_ini_fechamento().getTime()) : null);
       stmt.setString(6, entidade.getUsuario_insercao());
       stmt.setTimestamp(7,entidade.getData_insercao() != null ? new java.sql.Timestamp(entidade.getData_insercao().getTime()) : null);
       stmt.setString(8, entidade.getUsuario_atualizacao());
       stmt.setTimestamp(9,entidade.getData_atualizacao() != null ? new java.sql.Timestamp(entidade.getData_atualizacao().getTime()) : null);
       stmt.registerOutParameter(1, Types.VARCHAR);
       stmt.execute();
       erro = stmt.getString(1);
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
    * The method takes the new entity first, but the procedure receives the old entity's columns at
    * positions 2 to 9 and the new entity's at 10 to 17. Only positions 1 and 10 to 17 are
    * registered as output. The procedure can therefore rewrite the new values, which are copied
    * into entidadeNova, while entidadeVelha is left as it was.
    */
   protected String executePrU(Ly_periodo_fechamento entidadeNova, Ly_periodo_fechamento entidadeVelha) {
     if (!existeEP("a_APrU_LY_PERIODO_FECHAMENTO")) {
       return null;
     }
     Connection conn = getRepositorio().getConnection();
     String erro = "";
     try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PERIODO_FECHAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
       stmt.setString(1, null);
       stmt.setString(2,entidadeVelha.getUnidade() );
       stmt.setBigDecimal(3,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
       stmt.setBigDecimal(4,entidadeVelha.getMes() != null ? new BigDecimal(entidadeVelha.getMes()) : null);
       stmt.setTimestamp(5,entidadeVelha.getData_ini_fechamento() != null ? new java.sql.Timestamp(entidadeVelha.getData_ini_fechamento().getTime()) : null);
       stmt.setString(6, entidadeVelha.getUsuario_insercao());
       stmt.setTimestamp(7,entidadeVelha.getData_insercao() != null ? new java.sql.Timestamp(entidadeVelha.getData_insercao().getTime()) : null);
       stmt.setString(8, entidadeVelha.getUsuario_atualizacao());
       stmt.setTimestamp(9,entidadeVelha.getData_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getData_atualizacao().getTime()) : null);
       stmt.setString(10, entidadeNova.getUnidade());
       stmt.setBigDecimal(11,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
       stmt.setBigDecimal(12,entidadeNova.getMes() != null ? new BigDecimal(entidadeNova.getMes()) : null);
       stmt.setTimestamp(13,entidadeNova.getData_ini_fechamento() != null ? new java.sql.Timestamp(entidadeNova.getData_ini_fechamento().getTime()) : null);
       stmt.setString(14, entidadeNova.getUsuario_insercao());
       stmt.setTimestamp(15,entidadeNova.getData_insercao() != null ? new java.sql.Timestamp(entidadeNova.getData_insercao().getTime()) : null);
       stmt.setString(16, entidadeNova.getUsuario_atualizacao());
       stmt.setTimestamp(17,entidadeNova.getData_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getData_atualizacao().getTime()) : null);
       // Positions 2 to 9 are not registered, so the old entity's values are input only.
       stmt.registerOutParameter(1, Types.VARCHAR);
       stmt.registerOutParameter(10, Types.VARCHAR);
       stmt.registerOutParameter(11, Types.NUMERIC);
       stmt.registerOutParameter(12, Types.NUMERIC);
       stmt.registerOutParameter(13, Types.TIMESTAMP);
       stmt.registerOutParameter(14, Types.VARCHAR);
       stmt.registerOutParameter(15, Types.TIMESTAMP);
       stmt.registerOutParameter(16, Types.VARCHAR);
       stmt.registerOutParameter(17, Types.TIMESTAMP);
       stmt.execute();
       erro = stmt.getString(1);
       entidadeNova.setUnidade(stmt.getString(10));
       // As in executePrI, a NULL ano or mes from the procedure reaches entidadeNova as 0, not
       // null.
       entidadeNova.setAno(stmt.getShort(11));
       entidadeNova.setMes(stmt.getByte(12));
       entidadeNova.setData_ini_fechamento(stmt.getTimestamp(13));
       entidadeNova.setUsuario_insercao(stmt.getString(14));
       entidadeNova.setData_insercao(stmt.getTimestamp(15));
       entidadeNova.setUsuario_atualizacao(stmt.getString(16));
       entidadeNova.setData_atualizacao(stmt.getTimestamp(17));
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
    * Uses the same 17-position layout as executePrU, old columns first, but registers only
    * parameter 1, so neither entity is modified. Returns null when a_APoU_LY_PERIODO_FECHAMENTO
    * does not exist and the procedure's message otherwise.
    */
   protected String executePoU(Ly_periodo_fechamento entidadeNova, Ly_periodo_fechamento entidadeVelha) {
     if (!existeEP("a_APoU_LY_PERIODO_FECHAMENTO")) {
       return null;
     }
     Connection conn = getRepositorio().getConnection();
     String erro = "";
     try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PERIODO_FECHAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
       stmt.setString(1, null);
       stmt.setString(2,entidadeVelha.getUnidade() );
       stmt.setBigDecimal(3,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
       stmt.setBigDecimal(4,entidadeVelha.getMes() != null ? new BigDecimal(entidadeVelha.getMes()) : null);
       stmt.setTimestamp(5,entidadeVelha.getData_ini_fechamento() != null ? new java.sql.Timestamp(entidadeVelha.getData_ini_fechamento().getTime()) : null);
       stmt.setString(6, entidadeVelha.getUsuario_insercao());
       stmt.setTimestamp(7,entidadeVelha.getData_insercao() != null ? new java.sql.Timestamp(entidadeVelha.getData_insercao().getTime()) : null);
       stmt.setString(8, entidadeVelha.getUsuario_atualizacao());
       stmt.setTimestamp(9,entidadeVelha.getData_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getData_atualizacao().getTime()) : null);
       stmt.setString(10, entidadeNova.getUnidade());
       stmt.setBigDecimal(11,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
       stmt.setBigDecimal(12,entidadeNova.getMes() != null ? new BigDecimal(entidadeNova.getMes()) : null);
       stmt.setTimestamp(13,entidadeNova.getData_ini_fechamento() != null ? new java.sql.Timestamp(entidadeNova.getData_ini_fechamento().getTime()) : null);
       stmt.setString(14, entidadeNova.getUsuario_insercao());
       stmt.setTimestamp(15,entidadeNova.getData_insercao() != null ? new java.sql.Timestamp(entidadeNova.getData_insercao().getTime()) : null);
       stmt.setString(16, entidadeNova.getUsuario_atualizacao());
       stmt.setTimestamp(17,entidadeNova.getData_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getData_atualizacao().getTime()) : null);
       stmt.registerOutParameter(1, Types.VARCHAR);
       stmt.execute();
       erro = stmt.getString(1);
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
    * Works like executePrI but calls a_APrD_LY_PERIODO_FECHAMENTO: null when the procedure does
    * not exist, otherwise all nine parameters are input/output and the values at positions 2 to 9
    * overwrite the entity passed in.
    */
   protected String executePrD(Ly_periodo_fechamento entidade) {
     if (!existeEP("a_APrD_LY_PERIODO_FECHAMENTO")) {
       return null;
     }
     Connection conn = getRepositorio().getConnection();
     String erro = "";
     try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PERIODO_FECHAMENTO(?,?,?,?,?,?,?,?,?)}")) {
       stmt.setString(1, null);
       stmt.setString(2,entidade.getUnidade() );
       stmt.setBigDecimal(3,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
       stmt.setBigDecimal(4,entidade.getMes() != null ? new BigDecimal(entidade.getMes()) : null);
       stmt.setTimestamp(5,entidade.getData_ini_fechamento() != null ? new java.sql.Timestamp(entidade.getData_ini_fechamento().getTime()) : null);
       stmt.setString(6, entidade.getUsuario_insercao());
       stmt.setTimestamp(7,entidade.getData_insercao() != null ? new java.sql.Timestamp(entidade.getData_insercao().getTime()) : null);
       stmt.setString(8, entidade.getUsuario_atualizacao());
       stmt.setTimestamp(9,entidade.getData_atualizacao() != null ? new java.sql.Timestamp(entidade.getData_atualizacao().getTime()) : null);
       stmt.registerOutParameter(1, Types.VARCHAR);
       stmt.registerOutParameter(2, Types.VARCHAR);
       stmt.registerOutParameter(3, Types.NUMERIC);
       stmt.registerOutParameter(4, Types.NUMERIC);
       stmt.registerOutParameter(5, Types.TIMESTAMP);
       stmt.registerOutParameter(6, Types.VARCHAR);
       stmt.registerOutParameter(7, Types.TIMESTAMP);
       stmt.registerOutParameter(8, Types.VARCHAR);
       stmt.registerOutParameter(9, Types.TIMESTAMP);
       stmt.execute();
       erro = stmt.getString(1);
       entidade.setUnidade(stmt.getString(2));
       // A procedure that returns NULL for ano or mes leaves the entity with 0 in that field, as
       // described in executePrI.
       entidade.setAno(stmt.getShort(3));
       entidade.setMes(stmt.getByte(4));
       entidade.setData_ini_fechamento(stmt.getTimestamp(5));
       entidade.setUsuario_insercao(stmt.getString(6));
       entidade.setData_insercao(stmt.getTimestamp(7));
       entidade.setUsuario_atualizacao(stmt.getString(8));
       entidade.setData_atualizacao(stmt.getTimestamp(9));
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
    * Works like executePoI but calls a_APoD_LY_PERIODO_FECHAMENTO. Only the message in parameter 1
    * is read back, and the entity is not modified.
    */
   protected String executePoD(Ly_periodo_fechamento entidade) {
     if (!existeEP("a_APoD_LY_PERIODO_FECHAMENTO")) {
       return null;
     }
     Connection conn = getRepositorio().getConnection();
     String erro = "";
     try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PERIODO_FECHAMENTO(?,?,?,?,?,?,?,?,?)}")) {
       stmt.setString(1, null);
       stmt.setString(2,entidade.getUnidade() );
       stmt.setBigDecimal(3,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
       stmt.setBigDecimal(4,entidade.getMes() != null ? new BigDecimal(entidade.getMes()) : null);
       stmt.setTimestamp(5,entidade.getData_ini_fechamento() != null ? new java.sql.Timestamp(entidade.getData_ini_fechamento().getTime()) : null);
       stmt.setString(6, entidade.getUsuario_insercao());
       stmt.setTimestamp(7,entidade.getData_insercao() != null ? new java.sql.Timestamp(entidade.getData_insercao().getTime()) : null);
       stmt.setString(8, entidade.getUsuario_atualizacao());
       stmt.setTimestamp(9,entidade.getData_atualizacao() != null ? new java.sql.Timestamp(entidade.getData_atualizacao().getTime()) : null);
       stmt.registerOutParameter(1, Types.VARCHAR);
       stmt.execute();
       erro = stmt.getString(1);
       return erro;
     } catch (SQLException e) {
       if (e.getErrorCode() > 50000) {
         throw new TechneApplicationException(e.getMessage());
       } else {
         throw new TechneApplicationException(e.getMessage());
       }
     }
     
   }

}
