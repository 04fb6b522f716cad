/*
 * Supplies the table-specific pieces that the generic ServicoDAO needs to maintain
 * LY_TIPO_OCORRENCIA rows: the table name, a column catalogue, message lookup, validation, and
 * database-procedure hooks. Validation checks required fields, then lengths against the same
 * widths the catalogue declares, then key existence and referencing rows through the repository.
 * Validation failures are raised as LyceumException with text from getErrorMessage, which prefers
 * a registered message and otherwise uses built-in Portuguese text. The six execute hooks call a
 * procedure only when existeEP reports it present. The Pr variants copy the procedure's returned
 * column values back into the entity, while the Po variants only read the error string.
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
import techne.lyceum.nucleo.tabela.Ly_tipo_ocorrencia;

/**
 * Abstract, so a concrete subclass completes it; the type argument binds the generic DAO machinery
 * to the Ly_tipo_ocorrencia entity.
 */
public abstract class ServicoTipoOcorrenciaDAOBase extends ServicoDAO<Ly_tipo_ocorrencia> {


  /**
   * Physical table name, the same one that appears in each procedure name called below.
   */
  public String getTabela() {
    return "LY_TIPO_OCORRENCIA";
  }


  /**
   * Builds a new list on each call, with one map per column in a fixed order, each holding
   * nomeColuna, tipoColuna and tamanhoColuna. These widths are the limits that
   * validarTamanhoCampos enforces by hand, so changing a column width means changing both places.
   */
  public List<DataMap> getDefinicaoColunas() {
   List<DataMap> listaColunas = new ArrayList<>();

   DataMap tipo_ocorrencia = new DataMap();
    tipo_ocorrencia.put("nomeColuna", "TIPO_OCORRENCIA");
    tipo_ocorrencia.put( "tipoColuna", "varchar");
    tipo_ocorrencia.put("tamanhoColuna", 40);
    listaColunas.add(tipo_ocorrencia);

    DataMap descricao = new DataMap();
    descricao.put("nomeColuna", "DESCRICAO");
    descricao.put( "tipoColuna", "varchar");
    descricao.put("tamanhoColuna", 180);
    listaColunas.add(descricao);

    // T_SIMNAO columns are one character wide, and the procedure calls register these same columns
    // as CHAR rather than VARCHAR.
    DataMap mostra_dol = new DataMap();
    mostra_dol.put("nomeColuna", "MOSTRA_DOL");
    mostra_dol.put( "tipoColuna", "T_SIMNAO");
    mostra_dol.put("tamanhoColuna", 1);
    listaColunas.add(mostra_dol);

    DataMap mostra_aol = new DataMap();
    mostra_aol.put("nomeColuna", "MOSTRA_AOL");
    mostra_aol.put( "tipoColuna", "T_SIMNAO");
    mostra_aol.put("tamanhoColuna", 1);
    listaColunas.add(mostra_aol);

    // COR and ACESSO use T_ALFASMALL_10 with width 10, which validarTamanhoCampos enforces as a
    // 10-character limit.
    DataMap cor = new DataMap();
    cor.put("nomeColuna", "COR");
    cor.put( "tipoColuna", "T_ALFASMALL_10");
    cor.put("tamanhoColuna", 10);
    listaColunas.add(cor);

    DataMap destino = new DataMap();
    destino.put("nomeColuna", "DESTINO");
    destino.put( "tipoColuna", "varchar");
    destino.put("tamanhoColuna", 40);
    listaColunas.add(destino);

    DataMap acesso = new DataMap();
    acesso.put("nomeColuna", "ACESSO");
    acesso.put( "tipoColuna", "T_ALFASMALL_10");
    acesso.put("tamanhoColuna", 10);
    listaColunas.add(acesso);

    DataMap classificacao = new DataMap();
    classificacao.put("nomeColuna", "CLASSIFICACAO");
    classificacao.put( "tipoColuna", "varchar");
    classificacao.put("tamanhoColuna", 40);
    listaColunas.add(classificacao);

    DataMap exige_aprovacao = new DataMap();
    exige_aprovacao.put("nomeColuna", "EXIGE_APROVACAO");
    exige_aprovacao.put( "tipoColuna", "T_SIMNAO");
    exige_aprovacao.put("tamanhoColuna", 1);
    listaColunas.add(exige_aprovacao);

    DataMap mostra_col = new DataMap();
    mostra_col.put("nomeColuna", "MOSTRA_COL");
    mostra_col.put( "tipoColuna", "T_SIMNAO");
    mostra_col.put("tamanhoColuna", 1);
    listaColunas.add(mostra_col);

    DataMap restringe_disciplina = new DataMap();
    restringe_disciplina.put("nomeColuna", "RESTRINGE_DISCIPLINA");
    restringe_disciplina.put( "tipoColuna", "T_SIMNAO");
    restringe_disciplina.put("tamanhoColuna", 1);
    listaColunas.add(restringe_disciplina);

    return listaColunas;
  }


  /**
   * Maps each known message key to its text. For a listed key, it asks MensagemLyceum for the
   * text; when the answer is the key itself, it treats that as no registered text and returns the
   * built-in fallback. A key that is not listed is returned unchanged, and a null key fails on the
   * first equals call.
   */
  public String getErrorMessage(String chave) {
    // Usa a mensagem cadastrada quando existir; senão, o texto padrão.
    if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.campo.tipo_ocorrencia.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Campo tipo_ocorrencia não informado.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.tipo_ocorrencia.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo tipo_ocorrencia não permitido.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.campo.descricao.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Campo descricao não informado.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.descricao.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo descricao não permitido.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.campo.mostra_dol.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Campo mostra_dol não informado.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.mostra_dol.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo mostra_dol não permitido.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.mostra_aol.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo mostra_aol não permitido.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.cor.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo cor não permitido.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.destino.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo destino não permitido.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.acesso.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo acesso não permitido.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.classificacao.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo classificacao não permitido.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.exige_aprovacao.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo exige_aprovacao não permitido.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.mostra_col.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo mostra_col não permitido.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.restringe_disciplina.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo restringe_disciplina não permitido.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.tipoocorrencia.nao.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "TipoOcorrencia não cadastrado.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.tipoocorrencia.ja.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "TipoOcorrencia já cadastrado.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.remocao.nao.permitida.existe.tipoocorrencia.associado.a.ocorrencia")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Remoção não permitida: existe TipoOcorrencia associado a Ocorrencia.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.alteracao.nao.permitida.existe.tipoocorrencia.associado.a.ocorrencia")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Alteração não permitida: existe TipoOcorrencia associado a Ocorrencia.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.remocao.nao.permitida.existe.tipoocorrencia.associado.a.tipoocorservico")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Remoção não permitida: existe TipoOcorrencia associado a TipoOcorServico.";
      }
    } else if (chave.equals("lyceum.ly_tipo_ocorrencia.cadastro.alteracao.nao.permitida.existe.tipoocorrencia.associado.a.tipoocorservico")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Alteração não permitida: existe TipoOcorrencia associado a TipoOcorServico.";
      }
    }
    // Unknown keys pass through as the message itself, so a mistyped key shows up verbatim in the
    // exception text.
    return chave;
  }


  /**
   * Requires tipo_ocorrencia, descricao and mostra_dol, checked in that order, and throws on the
   * first one that Validacoes.ehNullOuVazio flags; the other columns may be null or empty.
   */
  protected void validarNull(Ly_tipo_ocorrencia entidade, boolean validaIdentity ) {
    if (Validacoes.ehNullOuVazio(entidade.getTipo_ocorrencia())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.campo.tipo_ocorrencia.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.campo.descricao.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getMostra_dol())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.campo.mostra_dol.nao.informado"));
    }
  }


  /**
   * Rejects any non-null value longer than its column width from getDefinicaoColunas, while null
   * values skip the check because presence belongs to validarNull. For example, a 41-character
   * destino fails and a 40-character one passes. Checks run in column order, so only the first
   * oversized field is reported.
   */
  protected void validarTamanhoCampos(Ly_tipo_ocorrencia entidade) {
    if (entidade.getTipo_ocorrencia() != null && entidade.getTipo_ocorrencia().length() > 40) {
      throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.tipo_ocorrencia.nao.permitido"));
    }
    if (entidade.getDescricao() != null && entidade.getDescricao().length() > 180) {
      throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.descricao.nao.permitido"));
    }
    if (entidade.getMostra_dol() != null && entidade.getMostra_dol().length() > 1) {
      throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.mostra_dol.nao.permitido"));
    }
    if (entidade.getMostra_aol() != null && entidade.getMostra_aol().length() > 1) {
      throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.mostra_aol.nao.permitido"));
    }
    if (entidade.getCor() != null && entidade.getCor().length() > 10) {
      throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.cor.nao.permitido"));
    }
    if (entidade.getDestino() != null && entidade.getDestino().length() > 40) {
      throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.destino.nao.permitido"));
    }
    if (entidade.getAcesso() != null && entidade.getAcesso().length() > 10) {
      throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.acesso.nao.permitido"));
    }
    if (entidade.getClassificacao() != null && entidade.getClassificacao().length() > 40) {
      throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.classificacao.nao.permitido"));
    }
    if (entidade.getExige_aprovacao() != null && entidade.getExige_aprovacao().length() > 1) {
      throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.exige_aprovacao.nao.permitido"));
    }
    if (entidade.getMostra_col() != null && entidade.getMostra_col().length() > 1) {
      throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.mostra_col.nao.permitido"));
    }
    if (entidade.getRestringe_disciplina() != null && entidade.getRestringe_disciplina().length() > 1) {
      throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.tamanho.campo.restringe_disciplina.nao.permitido"));
    }
  }


  /**
   * Chooses which entity to check by operation: the new one on insert, the old one on delete, and
   * both on update. Any other operation value passes with no checks.
   */
  @Override
  protected void validarCampos(Ly_tipo_ocorrencia entidadeVelha, Ly_tipo_ocorrencia entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO) {
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else if (operacao == OperacaoDAO.REMOCAO) {
      // On delete, the entity being removed is the one checked, with validaIdentity set to true as
      // for update.
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // On update the new entity is checked first, so a problem in the old entity is reported only
      // after the new one passes.
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }
  }


  /**
   * Checks the key against the repository according to the operation. Delete needs a non-null key
   * that exists. Update fails only when a non-null key is absent, so a null key passes. Insert
   * fails when a non-null key already exists.
   */
  @Override
  protected void validarPrimaryKey(Ly_tipo_ocorrencia entidadeVelha, Ly_tipo_ocorrencia entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_tipo_ocorrencia.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.tipoocorrencia.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // A null key on the new entity skips the repository lookup entirely.
      if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_ocorrencia.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.tipoocorrencia.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.INSERCAO) {
      if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_ocorrencia.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocorrencia.cadastro.tipoocorrencia.ja.cadastrado"));
      }     
    }
  }
/**
 * Blocks deleting an occurrence type that LY_OCORRENCIA still uses. Only REMOCAO is checked, with
 * the old entity's tipo_ocorrencia bound to the named parameter; other operations return without a
 * query.
 */
protected void validarReferenceFkLyOcorrLyTipoOcorrencia(Ly_tipo_ocorrencia entidadeVelha, Ly_tipo_ocorrencia entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      // SELECT DISTINCT 1 only tells whether any matching row exists, and existeRegistroSql is
      // used as a yes-or-no answer to that.
      String query = " SELECT DISTINCT 1 FROM LY_OCORRENCIA WHERE " +
  				" LY_OCORRENCIA.TIPO = :tipo_ocorrencia "; 
      Map<String, Object> params = new HashMap<>();
      params.put("tipo_ocorrencia", entidadeVelha.getTipo_ocorrencia());
      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        // The key is built as lyceum.ly_tipo_ocorrencia.cadastro., then the operation's
        // lower-cased text, then the suffix. With REMOCAO printing as its constant name, this
        // gives the remocao key listed in getErrorMessage.
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tipo_ocorrencia.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tipoocorrencia.associado.a.ocorrencia").toString()));
      }
    } 
  }

/**
 * Same delete-only check against LY_TIPO_OCOR_SERVICO.TIPO_OCORRENCIA, with its own message
 * suffix.
 */
protected void validarReferenceFkTpOcorServicoTpOcor(Ly_tipo_ocorrencia entidadeVelha, Ly_tipo_ocorrencia entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      String query = " SELECT DISTINCT 1 FROM LY_TIPO_OCOR_SERVICO WHERE " +
  				" LY_TIPO_OCOR_SERVICO.TIPO_OCORRENCIA = :tipo_ocorrencia "; 
      Map<String, Object> params = new HashMap<>();
      params.put("tipo_ocorrencia", entidadeVelha.getTipo_ocorrencia());
      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tipo_ocorrencia.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tipoocorrencia.associado.a.tipoocorservico").toString()));
      }
    } 
  }

  /**
   * Runs the LY_OCORRENCIA check before the LY_TIPO_OCOR_SERVICO one, so when both tables
   * reference the type, the first message is the one thrown.
   */
  @Override
  protected void validarReferencias(Ly_tipo_ocorrencia entidadeVelha, Ly_tipo_ocorrencia entidadeNova, OperacaoDAO operacao) {
    validarReferenceFkLyOcorrLyTipoOcorrencia(entidadeVelha, entidadeNova, operacao);
    validarReferenceFkTpOcorServicoTpOcor(entidadeVelha, entidadeNova, operacao);
  }

  /**
   * For an insert, calls a_APrI_LY_TIPO_OCORRENCIA when existeEP finds it, and otherwise returns
   * null with no database work. Slot 1 carries the error text back. Slots 2 to 12 carry the eleven
   * columns in catalogue order as in/out values, so the procedure may rewrite them before they are
   * copied into the entity.
   */
  @Override
  protected String executePrI(Ly_tipo_ocorrencia entidade) {
    if (!existeEP("a_APrI_LY_TIPO_OCORRENCIA")) {
      return null;
    }
    // The connection comes from the repository and is not closed here; try-with-resources closes
    // only the statement.
    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_OCORRENCIA(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      // Slot 1 is sent as null and registered as an output below, so the procedure reports its
      // error text through it.
      stmt.setString(1, null);
      stmt.setString(2, entidade.getTipo_ocorrencia());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getMostra_dol());
      stmt.setString(5, entidade.getMostra_aol());
      stmt.setString(6, entidade.getCor());
      stmt.setString(7, entidade.getDestino());
      stmt.setString(8, entidade.getAcesso());
      stmt.setString(9, entidade.getClassificacao());
      stmt.setString(10, entidade.getExige_aprovacao());
      stmt.setString(11, entidade.getMostra_col());
      stmt.setString(12, entidade.getRestringe_disciplina());
      // Registering slots 2 to 12 as outputs too makes them in/out, which is what allows their
      // values to be read back after execute.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.VARCHAR);
      // The one-character T_SIMNAO columns (slots 4, 5, 10, 11 and 12) are registered as CHAR, and
      // the rest as VARCHAR.
      stmt.registerOutParameter(4, Types.CHAR);
      stmt.registerOutParameter(5, Types.CHAR);
      stmt.registerOutParameter(6, Types.VARCHAR);
      stmt.registerOutParameter(7, Types.VARCHAR);
      stmt.registerOutParameter(8, Types.VARCHAR);
      stmt.registerOutParameter(9, Types.VARCHAR);
      stmt.registerOutParameter(10, Types.CHAR);
      stmt.registerOutParameter(11, Types.CHAR);
      stmt.registerOutParameter(12, Types.CHAR);
      stmt.execute();
      // Read-back uses the same slot order as the set calls; swapping any pair would store a value
      // in the wrong field.
      erro = stmt.getString(1);
      // These setters overwrite the caller's entity, so the caller sees the procedure's values in
      // place of its own.
      entidade.setTipo_ocorrencia(stmt.getString(2));
      entidade.setDescricao(stmt.getString(3));
      entidade.setMostra_dol(stmt.getString(4));
      entidade.setMostra_aol(stmt.getString(5));
      entidade.setCor(stmt.getString(6));
      entidade.setDestino(stmt.getString(7));
      entidade.setAcesso(stmt.getString(8));
      entidade.setClassificacao(stmt.getString(9));
      entidade.setExige_aprovacao(stmt.getString(10));
      entidade.setMostra_col(stmt.getString(11));
      entidade.setRestringe_disciplina(stmt.getString(12));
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
   * Counterpart of executePrI using a_APoI_LY_TIPO_OCORRENCIA. The eleven column values go in as
   * plain inputs, only slot 1 is an output, and the entity is left untouched, so the only result
   * is the error string.
   */
  @Override
  protected String executePoI(Ly_tipo_ocorrencia entidade) {
    if (!existeEP("a_APoI_LY_TIPO_OCORRENCIA")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_OCORRENCIA(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getTipo_ocorrencia());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getMostra_dol());
      stmt.setString(5, entidade.getMostra_aol());
      stmt.setString(6, entidade.getCor());
      stmt.setString(7, entidade.getDestino());
      stmt.setString(8, entidade.getAcesso());
      stmt.setString(9, entidade.getClassificacao());
      stmt.setString(10, entidade.getExige_aprovacao());
      stmt.setString(11, entidade.getMostra_col());
      stmt.setString(12, entidade.getRestringe_disciplina());
      stmt.registerOutParameter(1, Types.VARCHAR);
      // Only the error slot is read after execute.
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
   * Update variant with 23 slots: slot 1 for the error text, slots 2 to 12 for the old entity's
   * columns as plain inputs, and slots 13 to 23 for the new entity's columns. Only slots 13 to 23
   * are registered as outputs, so the procedure can adjust the new values but not the old ones.
   */
  @Override
  protected String executePrU(Ly_tipo_ocorrencia entidadeNova, Ly_tipo_ocorrencia entidadeVelha) {
    if (!existeEP("a_APrU_LY_TIPO_OCORRENCIA")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_OCORRENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      // Old and new values of the same column sit 11 slots apart; for example, descricao is slot 3
      // for the old value and slot 14 for the new one.
      stmt.setString(2, entidadeVelha.getTipo_ocorrencia());
      stmt.setString(3, entidadeVelha.getDescricao());
      stmt.setString(4, entidadeVelha.getMostra_dol());
      stmt.setString(5, entidadeVelha.getMostra_aol());
      stmt.setString(6, entidadeVelha.getCor());
      stmt.setString(7, entidadeVelha.getDestino());
      stmt.setString(8, entidadeVelha.getAcesso());
      stmt.setString(9, entidadeVelha.getClassificacao());
      stmt.setString(10, entidadeVelha.getExige_aprovacao());
      stmt.setString(11, entidadeVelha.getMostra_col());
      stmt.setString(12, entidadeVelha.getRestringe_disciplina());
      stmt.setString(13, entidadeNova.getTipo_ocorrencia());
      stmt.setString(14, entidadeNova.getDescricao());
      stmt.setString(15, entidadeNova.getMostra_dol());
      stmt.setString(16, entidadeNova.getMostra_aol());
      stmt.setString(17, entidadeNova.getCor());
      stmt.setString(18, entidadeNova.getDestino());
      stmt.setString(19, entidadeNova.getAcesso());
      stmt.setString(20, entidadeNova.getClassificacao());
      stmt.setString(21, entidadeNova.getExige_aprovacao());
      stmt.setString(22, entidadeNova.getMostra_col());
      stmt.setString(23, entidadeNova.getRestringe_disciplina());
      stmt.registerOutParameter(1, Types.VARCHAR);
      // The CHAR registrations at slots 15, 16, 21, 22 and 23 line up with the same T_SIMNAO
      // columns as in executePrI, shifted by 11.
      stmt.registerOutParameter(13, Types.VARCHAR);
      stmt.registerOutParameter(14, Types.VARCHAR);
      stmt.registerOutParameter(15, Types.CHAR);
      stmt.registerOutParameter(16, Types.CHAR);
      stmt.registerOutParameter(17, Types.VARCHAR);
      stmt.registerOutParameter(18, Types.VARCHAR);
      stmt.registerOutParameter(19, Types.VARCHAR);
      stmt.registerOutParameter(20, Types.VARCHAR);
      stmt.registerOutParameter(21, Types.CHAR);
      stmt.registerOutParameter(22, Types.CHAR);
      stmt.registerOutParameter(23, Types.CHAR);
      stmt.execute();
      erro = stmt.getString(1);
      // Only entidadeNova is refreshed, and entidadeVelha keeps the values the caller passed.
      entidadeNova.setTipo_ocorrencia(stmt.getString(13));
      entidadeNova.setDescricao(stmt.getString(14));
      entidadeNova.setMostra_dol(stmt.getString(15));
      entidadeNova.setMostra_aol(stmt.getString(16));
      entidadeNova.setCor(stmt.getString(17));
      entidadeNova.setDestino(stmt.getString(18));
      entidadeNova.setAcesso(stmt.getString(19));
      entidadeNova.setClassificacao(stmt.getString(20));
      entidadeNova.setExige_aprovacao(stmt.getString(21));
      entidadeNova.setMostra_col(stmt.getString(22));
      entidadeNova.setRestringe_disciplina(stmt.getString(23));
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
   * Update counterpart of executePoI. It uses the same 23-slot layout as executePrU, but only the
   * error slot is an output and neither entity is modified.
   */
  @Override
  protected String executePoU(Ly_tipo_ocorrencia entidadeNova, Ly_tipo_ocorrencia entidadeVelha) {
    if (!existeEP("a_APoU_LY_TIPO_OCORRENCIA")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_OCORRENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getTipo_ocorrencia());
      stmt.setString(3, entidadeVelha.getDescricao());
      stmt.setString(4, entidadeVelha.getMostra_dol());
      stmt.setString(5, entidadeVelha.getMostra_aol());
      stmt.setString(6, entidadeVelha.getCor());
      stmt.setString(7, entidadeVelha.getDestino());
      stmt.setString(8, entidadeVelha.getAcesso());
      stmt.setString(9, entidadeVelha.getClassificacao());
      stmt.setString(10, entidadeVelha.getExige_aprovacao());
      stmt.setString(11, entidadeVelha.getMostra_col());
      stmt.setString(12, entidadeVelha.getRestringe_disciplina());
      stmt.setString(13, entidadeNova.getTipo_ocorrencia());
      stmt.setString(14, entidadeNova.getDescricao());
      stmt.setString(15, entidadeNova.getMostra_dol());
      stmt.setString(16, entidadeNova.getMostra_aol());
      stmt.setString(17, entidadeNova.getCor());
      stmt.setString(18, entidadeNova.getDestino());
      stmt.setString(19, entidadeNova.getAcesso());
      stmt.setString(20, entidadeNova.getClassificacao());
      stmt.setString(21, entidadeNova.getExige_aprovacao());
      stmt.setString(22, entidadeNova.getMostra_col());
      stmt.setString(23, entidadeNova.getRestringe_disciplina());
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
   * Delete variant with the same 12-slot in/out layout as executePrI. It calls
   * a_APrD_LY_TIPO_OCORRENCIA and copies every returned column value back into the entity before
   * returning the error string.
   */
  @Override
  protected String executePrD(Ly_tipo_ocorrencia entidade) {
    if (!existeEP("a_APrD_LY_TIPO_OCORRENCIA")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_OCORRENCIA(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getTipo_ocorrencia());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getMostra_dol());
      stmt.setString(5, entidade.getMostra_aol());
      stmt.setString(6, entidade.getCor());
      stmt.setString(7, entidade.getDestino());
      stmt.setString(8, entidade.getAcesso());
      stmt.setString(9, entidade.getClassificacao());
      stmt.setString(10, entidade.getExige_aprovacao());
      stmt.setString(11, entidade.getMostra_col());
      stmt.setString(12, entidade.getRestringe_disciplina());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.VARCHAR);
      stmt.registerOutParameter(4, Types.CHAR);
      stmt.registerOutParameter(5, Types.CHAR);
      stmt.registerOutParameter(6, Types.VARCHAR);
      stmt.registerOutParameter(7, Types.VARCHAR);
      stmt.registerOutParameter(8, Types.VARCHAR);
      stmt.registerOutParameter(9, Types.VARCHAR);
      stmt.registerOutParameter(10, Types.CHAR);
      stmt.registerOutParameter(11, Types.CHAR);
      stmt.registerOutParameter(12, Types.CHAR);
      // After execute, the error text comes from slot 1 and the column values from slots 2 to 12,
      // in the order they were set.
      stmt.execute();
      erro = stmt.getString(1);
      entidade.setTipo_ocorrencia(stmt.getString(2));
      entidade.setDescricao(stmt.getString(3));
      entidade.setMostra_dol(stmt.getString(4));
      entidade.setMostra_aol(stmt.getString(5));
      entidade.setCor(stmt.getString(6));
      entidade.setDestino(stmt.getString(7));
      entidade.setAcesso(stmt.getString(8));
      entidade.setClassificacao(stmt.getString(9));
      entidade.setExige_aprovacao(stmt.getString(10));
      entidade.setMostra_col(stmt.getString(11));
      entidade.setRestringe_disciplina(stmt.getString(12));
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
   * Delete counterpart of executePoI: sends the entity's columns to a_APoD_LY_TIPO_OCORRENCIA as
   * inputs and returns only the error string, or null when existeEP does not find the procedure.
   */
  @Override
  protected String executePoD(Ly_tipo_ocorrencia entidade) {
    if (!existeEP("a_APoD_LY_TIPO_OCORRENCIA")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_OCORRENCIA(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getTipo_ocorrencia());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getMostra_dol());
      stmt.setString(5, entidade.getMostra_aol());
      stmt.setString(6, entidade.getCor());
      stmt.setString(7, entidade.getDestino());
      stmt.setString(8, entidade.getAcesso());
      stmt.setString(9, entidade.getClassificacao());
      stmt.setString(10, entidade.getExige_aprovacao());
      stmt.setString(11, entidade.getMostra_col());
      stmt.setString(12, entidade.getRestringe_disciplina());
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
