/*
 * Describes the LY_GRUPO_DESCONTOS table for a generic ServicoDAO and supplies its checks and
 * database procedure calls. getDefinicaoColunas lists the two columns with their types and sizes,
 * and validarTamanhoCampos enforces the same sizes. The validar methods pick what to check from
 * the OperacaoDAO value and the old and new entities. They check required fields, field lengths,
 * whether the primary key exists in the repository, and, on removal, whether any of nine dependent
 * tables still holds the group code. Each failure throws LyceumException with text from
 * getErrorMessage. The execute methods call optional stored procedures through the repository's
 * connection, and some copy the procedure's output back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_grupo_descontos;

/**
 * Abstract, so the ServicoDAO base or a subclass supplies the repository, existeEP and the order
 * in which these hooks run.
 */
public abstract class ServicoGrupoDescontosDAOBase extends
    ServicoDAO<Ly_grupo_descontos> {

  public String getTabela() {
    return "LY_GRUPO_DESCONTOS";
  }

  /**
   * Builds a new list on each call. Each entry is a DataMap with the keys nomeColuna, tipoColuna
   * and tamanhoColuna, and the entries follow the column order GRUPO_DESCONTO, then DESCRICAO.
   */
  public List<DataMap> getDefinicaoColunas() {

    List<DataMap> listaColunas = new ArrayList<DataMap>();

    DataMap grupo_desconto = new DataMap();
    grupo_desconto.put("nomeColuna", "GRUPO_DESCONTO");
    grupo_desconto.put("tipoColuna", "T_CODIGO");
    // The size of 20 here matches the length limit in validarTamanhoCampos. Change both together,
    // or the declared column and the validation will disagree.
    grupo_desconto.put("tamanhoColuna", Integer.valueOf(20));
    listaColunas.add(grupo_desconto);

    DataMap descricao = new DataMap();
    descricao.put("nomeColuna", "DESCRICAO");
    descricao.put("tipoColuna", "T_ALFALARGE");
    // The size of 100 matches the DESCRICAO limit checked in validarTamanhoCampos.
    descricao.put("tamanhoColuna", Integer.valueOf(100));
    listaColunas.add(descricao);

    return listaColunas;
  }

  /**
   * Turns a message key into display text. A recognised key is first looked up in MensagemLyceum.
   * If the lookup returns the key itself, that counts as "no translation", and the built-in
   * Portuguese sentence is returned instead. For example, if MensagemLyceum has no entry for the
   * grupodescontos.ja.cadastrado key, the result is "GrupoDescontos já cadastrado.". Any other
   * key, including one built from an unexpected operation name, is returned unchanged by the last
   * branch.
   */
  public String getErrorMessage(String key) {
    if (key.equals("lyceum.ly_grupo_descontos.cadastro.campo.grupo_desconto.nao.informado")) {
      // The lookup runs twice when a translation exists: once to compare with the key and once to
      // return it.
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Campo grupo_desconto não informado.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.tamanho.campo.grupo_desconto.nao.permitido")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Tamanho do campo grupo_desconto não permitido.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.tamanho.campo.descricao.nao.permitido")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Tamanho do campo descricao não permitido.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.grupodescontos.nao.cadastrado")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "GrupoDescontos não cadastrado.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.grupodescontos.ja.cadastrado")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "GrupoDescontos já cadastrado.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.remocao.nao.permitida.existe.grupodescontos.associado.a.concurso")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Remoção não permitida: existe GrupoDescontos associado a Concurso.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.alteracao.nao.permitida.existe.grupodescontos.associado.a.concurso")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Alteração não permitida: existe GrupoDescontos associado a Concurso.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.remocao.nao.permitida.existe.grupodescontos.associado.a.concursoingresso")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Remoção não permitida: existe GrupoDescontos associado a ConcursoIngresso.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.alteracao.nao.permitida.existe.grupodescontos.associado.a.concursoingresso")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Alteração não permitida: existe GrupoDescontos associado a ConcursoIngresso.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.remocao.nao.permitida.existe.grupodescontos.associado.a.descontos")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Remoção não permitida: existe GrupoDescontos associado a Descontos.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.alteracao.nao.permitida.existe.grupodescontos.associado.a.descontos")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Alteração não permitida: existe GrupoDescontos associado a Descontos.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.remocao.nao.permitida.existe.grupodescontos.associado.a.gruposcobranca")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Remoção não permitida: existe GrupoDescontos associado a GruposCobranca.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.alteracao.nao.permitida.existe.grupodescontos.associado.a.gruposcobranca")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Alteração não permitida: existe GrupoDescontos associado a GruposCobranca.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.remocao.nao.permitida.existe.grupodescontos.associado.a.opcoesacordo")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Remoção não permitida: existe GrupoDescontos associado a OpcoesAcordo.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.alteracao.nao.permitida.existe.grupodescontos.associado.a.opcoesacordo")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Alteração não permitida: existe GrupoDescontos associado a OpcoesAcordo.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.remocao.nao.permitida.existe.grupodescontos.associado.a.opcoescobranca")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Remoção não permitida: existe GrupoDescontos associado a OpcoesCobranca.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.alteracao.nao.permitida.existe.grupodescontos.associado.a.opcoescobranca")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Alteração não permitida: existe GrupoDescontos associado a OpcoesCobranca.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.remocao.nao.permitida.existe.grupodescontos.associado.a.opcoesnegocregras")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Remoção não permitida: existe GrupoDescontos associado a OpcoesNegocRegras.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.alteracao.nao.permitida.existe.grupodescontos.associado.a.opcoesnegocregras")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Alteração não permitida: existe GrupoDescontos associado a OpcoesNegocRegras.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.remocao.nao.permitida.existe.grupodescontos.associado.a.opcoesparcelacobr")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Remoção não permitida: existe GrupoDescontos associado a OpcoesParcelaCobr.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.alteracao.nao.permitida.existe.grupodescontos.associado.a.opcoesparcelacobr")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Alteração não permitida: existe GrupoDescontos associado a OpcoesParcelaCobr.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.remocao.nao.permitida.existe.grupodescontos.associado.a.servicomatricula")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Remoção não permitida: existe GrupoDescontos associado a ServicoMatricula.";
      }
    } else if (key.equals("lyceum.ly_grupo_descontos.cadastro.alteracao.nao.permitida.existe.grupodescontos.associado.a.servicomatricula")) {
      if (!key.equals(MensagemLyceum.get(key))) {
        return MensagemLyceum.get(key);
      } else {
        return "Alteração não permitida: existe GrupoDescontos associado a ServicoMatricula.";
      }
    } else {
      // Fallback for unknown keys. Callers get the raw key as the message rather than null.
      return key;
    }
  }

  /**
   * Only the group code is mandatory. Null or empty, as judged by Validacoes.ehNullOuVazio, is
   * rejected. DESCRICAO may be empty, and the validaIdentity flag does not change what is checked.
   */
  protected void validarNull(Ly_grupo_descontos entidade, boolean validaIdentity) {
    if ((Validacoes.ehNullOuVazio(entidade.getGrupo_desconto()))) {
      throw new LyceumException(
          getErrorMessage("lyceum.ly_grupo_descontos.cadastro.campo.grupo_desconto.nao.informado"));
    }
  }

  protected void validarTamanhoCampos(Ly_grupo_descontos entidade) {
    // The null guard lets a missing code pass here, because validarNull reports that case. A
    // 21-character code fails; one of exactly 20 passes.
    if ((entidade.getGrupo_desconto() != null) && (entidade.getGrupo_desconto().length()>20)) {
      throw new LyceumException(
          getErrorMessage("lyceum.ly_grupo_descontos.cadastro.tamanho.campo.grupo_desconto.nao.permitido"));
    }
    // Same rule for the description with a limit of 100 characters. Only the first failing field
    // is reported, because the method throws at once.
    if ((entidade.getDescricao() != null) && (entidade.getDescricao().length()>100)) {
      throw new LyceumException(
          getErrorMessage("lyceum.ly_grupo_descontos.cadastro.tamanho.campo.descricao.nao.permitido"));
    }
  }

  /**
   * Chooses which entity to check from the operation. Insertion checks only the new entity and
   * removal only the old one. Update checks the new entity before the old, so a problem in the new
   * data is the one reported. Any other operation value runs no checks.
   */
  protected void validarCampos(Ly_grupo_descontos entidadeVelha,
      Ly_grupo_descontos entidadeNova, OperacaoDAO operacao) {
    if (operacao==OperacaoDAO.INSERCAO) {
      this.validarNull(entidadeNova, false);
      this.validarTamanhoCampos(entidadeNova);

    } else if (operacao==OperacaoDAO.REMOCAO) {
      // On removal only the stored row is checked, so the new entity may be null here.
      this.validarNull(entidadeVelha, true);
      this.validarTamanhoCampos(entidadeVelha);

    } else if (operacao==OperacaoDAO.ALTERACAO) {
      this.validarNull(entidadeNova, true);
      this.validarTamanhoCampos(entidadeNova);

      this.validarNull(entidadeVelha, true);
      this.validarTamanhoCampos(entidadeVelha);

    }
  }

  /**
   * Checks the primary key against the repository with existePK. Removal requires a non-null key
   * that exists. Update requires an existing key only when the new key is non-null. Insertion
   * fails when a non-null key already exists. A null key on update or insertion passes this method
   * unchecked.
   */
  protected void validarPrimaryKey(Ly_grupo_descontos entidadeVelha,
      Ly_grupo_descontos entidadeNova, OperacaoDAO operacao) {
    if (operacao==OperacaoDAO.REMOCAO) {
      // The null test comes first so existePK is never called with a null key on removal.
      if ((entidadeVelha.getPK()==null) || !(getRepositorio().existePK(
          entidadeVelha.getPK(), Ly_grupo_descontos.class))) {
        throw new LyceumException(getErrorMessage("lyceum.ly_grupo_descontos.cadastro.grupodescontos.nao.cadastrado"));
      }
    } else if (operacao==OperacaoDAO.ALTERACAO) {
      if (!(entidadeNova.getPK()==null)) {
        if (!(getRepositorio().existePK(entidadeNova.getPK(),
            Ly_grupo_descontos.class))) {
          throw new LyceumException(getErrorMessage("lyceum.ly_grupo_descontos.cadastro.grupodescontos.nao.cadastrado"));
        }
      }
    } else if (operacao==OperacaoDAO.INSERCAO) {
      // On insertion, finding the key means a duplicate, so the check is the reverse of the update
      // branch.
      if (!(entidadeNova.getPK()==null)) {
        if (getRepositorio().existePK(entidadeNova.getPK(),
            Ly_grupo_descontos.class)) {
          throw new LyceumException(getErrorMessage("lyceum.ly_grupo_descontos.cadastro.grupodescontos.ja.cadastrado"));
        }
      }
    }
  }

  /**
   * Blocks removal of a group that LY_CONCURSO still references. For any other operation the
   * method does nothing, even though update messages exist for this table.
   */
  protected void validarReferenceFkLyConcursoDescLyGrupo(
      Ly_grupo_descontos entidadeVelha, Ly_grupo_descontos entidadeNova,
      OperacaoDAO operacao) {

    if (operacao==OperacaoDAO.REMOCAO) {

      // SELECT DISTINCT 1 only tests whether a row exists. The group code is bound to the named
      // parameter :grupo_desconto rather than pasted into the SQL.
      String query =" SELECT DISTINCT 1"+" FROM LY_CONCURSO"+" WHERE "+" LY_CONCURSO.GRUPO_DESCONTO = :grupo_desconto ";

      Map<String, Object> params  = new HashMap<String, Object>();

      // Uses the old entity's code, since on removal that is the row being deleted.
      params.put("grupo_desconto", entidadeVelha.getGrupo_desconto());


      // The toString call only turns the already-built String into a copy of itself.
      // existeRegistroSql returns true as soon as at least one referencing row is found.
      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        // The key is assembled from the lowercased operation text, so REMOCAO gives
        // "...cadastro.remocao.nao.permitida...associado.a.concurso", which matches a branch in
        // getErrorMessage. A text that matches no branch comes back as the raw key.
        throw new LyceumException(
            this.getErrorMessage(new StringBuilder("lyceum.ly_grupo_descontos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.grupodescontos.associado.a.concurso").toString()));
      }
    }
  }

  /**
   * Same removal guard against LY_CONCURSO_INGRESSO, reported with the concursoingresso message
   * key.
   */
  protected void validarReferenceFkLyConcIngDescLyGrupo(
      Ly_grupo_descontos entidadeVelha, Ly_grupo_descontos entidadeNova,
      OperacaoDAO operacao) {

    if (operacao==OperacaoDAO.REMOCAO) {

      String query =" SELECT DISTINCT 1"+" FROM LY_CONCURSO_INGRESSO"+" WHERE "+" LY_CONCURSO_INGRESSO.GRUPO_DESCONTO = :grupo_desconto ";

      Map<String, Object> params  = new HashMap<String, Object>();

      params.put("grupo_desconto", entidadeVelha.getGrupo_desconto());


      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(
            this.getErrorMessage(new StringBuilder("lyceum.ly_grupo_descontos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.grupodescontos.associado.a.concursoingresso").toString()));
      }
    }
  }

  /**
   * Same removal guard against LY_DESCONTOS, reported with the descontos message key.
   */
  protected void validarReferenceFkLyDescoGrupoDesLyGrupo(
      Ly_grupo_descontos entidadeVelha, Ly_grupo_descontos entidadeNova,
      OperacaoDAO operacao) {

    if (operacao==OperacaoDAO.REMOCAO) {

      String query =" SELECT DISTINCT 1"+" FROM LY_DESCONTOS"+" WHERE "+" LY_DESCONTOS.GRUPO_DESCONTO = :grupo_desconto ";

      Map<String, Object> params  = new HashMap<String, Object>();

      params.put("grupo_desconto", entidadeVelha.getGrupo_desconto());


      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(
            this.getErrorMessage(new StringBuilder("lyceum.ly_grupo_descontos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.grupodescontos.associado.a.descontos").toString()));
      }
    }
  }

  /**
   * Same removal guard against LY_GRUPOS_COBRANCA, reported with the gruposcobranca message key.
   */
  protected void validarReferenceFkLyGrpCobDescLyGrp(
      Ly_grupo_descontos entidadeVelha, Ly_grupo_descontos entidadeNova,
      OperacaoDAO operacao) {

    if (operacao==OperacaoDAO.REMOCAO) {

      String query =" SELECT DISTINCT 1"+" FROM LY_GRUPOS_COBRANCA"+" WHERE "+" LY_GRUPOS_COBRANCA.GRUPO_DESCONTO = :grupo_desconto ";

      Map<String, Object> params  = new HashMap<String, Object>();

      params.put("grupo_desconto", entidadeVelha.getGrupo_desconto());


      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(
            this.getErrorMessage(new StringBuilder("lyceum.ly_grupo_descontos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.grupodescontos.associado.a.gruposcobranca").toString()));
      }
    }
  }

  /**
   * Same removal guard against LY_OPCOES_ACORDO, reported with the opcoesacordo message key.
   */
  protected void validarReferenceFkLyOpcoesAcordoLyGrupoDesc(
      Ly_grupo_descontos entidadeVelha, Ly_grupo_descontos entidadeNova,
      OperacaoDAO operacao) {

    if (operacao==OperacaoDAO.REMOCAO) {

      String query =" SELECT DISTINCT 1"+" FROM LY_OPCOES_ACORDO"+" WHERE "+" LY_OPCOES_ACORDO.GRUPO_DESCONTO = :grupo_desconto ";

      Map<String, Object> params  = new HashMap<String, Object>();

      params.put("grupo_desconto", entidadeVelha.getGrupo_desconto());


      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(
            this.getErrorMessage(new StringBuilder("lyceum.ly_grupo_descontos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.grupodescontos.associado.a.opcoesacordo").toString()));
      }
    }
  }

  /**
   * Despite its name, this queries LY_OPCOES_COBRANCA and reports with the opcoescobranca key.
   */
  protected void validarReferenceFkLyOpcoeDescontosLyGrupo(
      Ly_grupo_descontos entidadeVelha, Ly_grupo_descontos entidadeNova,
      OperacaoDAO operacao) {

    if (operacao==OperacaoDAO.REMOCAO) {

      String query =" SELECT DISTINCT 1"+" FROM LY_OPCOES_COBRANCA"+" WHERE "+" LY_OPCOES_COBRANCA.GRUPO_DESCONTO = :grupo_desconto ";

      Map<String, Object> params  = new HashMap<String, Object>();

      params.put("grupo_desconto", entidadeVelha.getGrupo_desconto());


      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(
            this.getErrorMessage(new StringBuilder("lyceum.ly_grupo_descontos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.grupodescontos.associado.a.opcoescobranca").toString()));
      }
    }
  }

  /**
   * Same removal guard against LY_OPCOES_NEGOC_REGRAS, reported with the opcoesnegocregras key.
   */
  protected void validarReferenceFkLyOpNegRegLyGrpDesc(
      Ly_grupo_descontos entidadeVelha, Ly_grupo_descontos entidadeNova,
      OperacaoDAO operacao) {

    if (operacao==OperacaoDAO.REMOCAO) {

      String query =" SELECT DISTINCT 1"+" FROM LY_OPCOES_NEGOC_REGRAS"+" WHERE "+" LY_OPCOES_NEGOC_REGRAS.GRUPO_DESCONTO = :grupo_desconto ";

      Map<String, Object> params  = new HashMap<String, Object>();

      params.put("grupo_desconto", entidadeVelha.getGrupo_desconto());


      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(
            this.getErrorMessage(new StringBuilder("lyceum.ly_grupo_descontos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.grupodescontos.associado.a.opcoesnegocregras").toString()));
      }
    }
  }

  protected void validarReferenceFkLyParcCobLyGrupoDes(
      Ly_grupo_descontos entidadeVelha, Ly_grupo_descontos entidadeNova,
      OperacaoDAO operacao) {

    if (operacao==OperacaoDAO.REMOCAO) {

      // This table's column is GRUPO_DESC, not GRUPO_DESCONTO. The bind name stays
      // :grupo_desconto, so only the column in the WHERE clause differs from the other checks.
      String query =" SELECT DISTINCT 1"+" FROM LY_OPCOES_PARCELA_COBR"+" WHERE "+" LY_OPCOES_PARCELA_COBR.GRUPO_DESC = :grupo_desconto ";

      Map<String, Object> params  = new HashMap<String, Object>();

      params.put("grupo_desconto", entidadeVelha.getGrupo_desconto());


      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(
            this.getErrorMessage(new StringBuilder("lyceum.ly_grupo_descontos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.grupodescontos.associado.a.opcoesparcelacobr").toString()));
      }
    }
  }

  /**
   * Same removal guard against LY_SERVICO_MATRICULA, reported with the servicomatricula key.
   */
  protected void validarReferenceFkLyServMatDescLyGrupo(
      Ly_grupo_descontos entidadeVelha, Ly_grupo_descontos entidadeNova,
      OperacaoDAO operacao) {

    if (operacao==OperacaoDAO.REMOCAO) {

      String query =" SELECT DISTINCT 1"+" FROM LY_SERVICO_MATRICULA"+" WHERE "+" LY_SERVICO_MATRICULA.GRUPO_DESCONTO = :grupo_desconto ";

      Map<String, Object> params  = new HashMap<String, Object>();

      params.put("grupo_desconto", entidadeVelha.getGrupo_desconto());


      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(
            this.getErrorMessage(new StringBuilder("lyceum.ly_grupo_descontos.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.grupodescontos.associado.a.servicomatricula").toString()));
      }
    }
  }

  /**
   * Runs the nine dependent-table checks in a fixed order. The first table that still references
   * the group throws, so this order decides which message the user sees when several tables hold
   * the code. Each check issues its own query on removal only.
   */
  protected void validarReferencias(Ly_grupo_descontos entidadeVelha,
      Ly_grupo_descontos entidadeNova, OperacaoDAO operacao) {
    validarReferenceFkLyConcursoDescLyGrupo(entidadeVelha,entidadeNova, operacao);
    validarReferenceFkLyConcIngDescLyGrupo(entidadeVelha,entidadeNova, operacao);
    validarReferenceFkLyDescoGrupoDesLyGrupo(entidadeVelha,entidadeNova, operacao);
    validarReferenceFkLyGrpCobDescLyGrp(entidadeVelha,entidadeNova, operacao);
    validarReferenceFkLyOpcoesAcordoLyGrupoDesc(entidadeVelha,entidadeNova, operacao);
    validarReferenceFkLyOpcoeDescontosLyGrupo(entidadeVelha,entidadeNova, operacao);
    validarReferenceFkLyOpNegRegLyGrpDesc(entidadeVelha,entidadeNova, operacao);
    validarReferenceFkLyParcCobLyGrupoDes(entidadeVelha,entidadeNova, operacao);
    validarReferenceFkLyServMatDescLyGrupo(entidadeVelha,entidadeNova, operacao);
  }

  /**
   * Calls the procedure a_APrI_LY_GRUPO_DESCONTOS if existeEP finds it, and otherwise returns null
   * without touching the database. Parameter 1 is the procedure's text output and becomes the
   * return value. Parameters 2 and 3 are in-out, so the procedure can rewrite the code and
   * description of the entity passed in.
   */
  protected String executePrI(Ly_grupo_descontos entidade) {
    if (!existeEP("a_APrI_LY_GRUPO_DESCONTOS")) {
      return null;
    }
    // The connection belongs to the repository. Try-with-resources closes only the statement, and
    // the connection is left open for later use.
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt=conn.prepareCall("{call a_APrI_LY_GRUPO_DESCONTOS(?,?,?)}"))   {
      // Slot 1 is sent as null and registered as VARCHAR output, so it carries only what the
      // procedure writes back.
      stmt.setString(1, null);
      stmt.setString(2, entidade.getGrupo_desconto());
      stmt.setString(3, entidade.getDescricao());
      // All three slots are registered as output. After execute, both fields are read back in and
      // overwrite the caller's entity.
      stmt.registerOutParameter(1,    java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2,    java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3,    java.sql.Types.VARCHAR);
      stmt.execute();
      erro=stmt.getString(1);
      // If the procedure leaves a slot null, the entity field becomes null. That happens after
      // validarNull may already have run.
      entidade.setGrupo_desconto(stmt.getString(2));
      entidade.setDescricao(stmt.getString(3));
      return erro;
    } catch (java.sql.SQLException e) {
      // Both branches rethrow the SQLException as TechneApplicationException with the driver's
      // message, so callers see one exception type whatever the error code.
      if (e.getErrorCode()>50000) {
        throw new techne.TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }
  /**
   * Same call pattern for a_APoI_LY_GRUPO_DESCONTOS, but only slot 1 is registered as output. The
   * entity's fields are inputs only and are never changed here.
   */
  protected String executePoI(Ly_grupo_descontos entidade) {
    if (!existeEP("a_APoI_LY_GRUPO_DESCONTOS")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt=conn.prepareCall("{call a_APoI_LY_GRUPO_DESCONTOS(?,?,?)}"))   {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getGrupo_desconto());
      stmt.setString(3, entidade.getDescricao());
      stmt.registerOutParameter(1,    java.sql.Types.VARCHAR);
      stmt.execute();
      // The return value is whatever text the procedure placed in slot 1, which can be null.
      erro=stmt.getString(1);
      return erro;
    } catch (java.sql.SQLException e) {
      if (e.getErrorCode()>50000) {
        throw new techne.TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }
  /**
   * Calls a_APrU_LY_GRUPO_DESCONTOS with both versions of the row. Slots 2 and 3 hold the old code
   * and description, and slots 4 and 5 the new ones. Only the new values and slot 1 are read back.
   */
  protected String executePrU(Ly_grupo_descontos entidadeNova, Ly_grupo_descontos entidadeVelha) {
    if (!existeEP("a_APrU_LY_GRUPO_DESCONTOS")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt=conn.prepareCall("{call a_APrU_LY_GRUPO_DESCONTOS(?,?,?,?,?)}"))   {
      stmt.setString(1, null);
      // The old entity's values are sent as plain inputs and are never rewritten by this call.
      stmt.setString(2, entidadeVelha.getGrupo_desconto());
      stmt.setString(3, entidadeVelha.getDescricao());
      stmt.setString(4, entidadeNova.getGrupo_desconto());
      stmt.setString(5, entidadeNova.getDescricao());
      stmt.registerOutParameter(1,    java.sql.Types.VARCHAR);
      // Registering only slots 4 and 5, besides slot 1, means the procedure can change the new
      // row's code and description but not the old row's.
      stmt.registerOutParameter(4,    java.sql.Types.VARCHAR);
      stmt.registerOutParameter(5,    java.sql.Types.VARCHAR);
      stmt.execute();
      erro=stmt.getString(1);
      // Copies the procedure's values into entidadeNova. Any later checks or writes that use this
      // entity see the changed code and description.
      entidadeNova.setGrupo_desconto(stmt.getString(4));
      entidadeNova.setDescricao(stmt.getString(5));
      return erro;
    } catch (java.sql.SQLException e) {
      if (e.getErrorCode()>50000) {
        throw new techne.TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }
  /**
   * Same five-slot layout as executePrU for a_APoU_LY_GRUPO_DESCONTOS, but only slot 1 is read
   * back. Neither entity is changed.
   */
  protected String executePoU(Ly_grupo_descontos entidadeNova, Ly_grupo_descontos entidadeVelha) {
    if (!existeEP("a_APoU_LY_GRUPO_DESCONTOS")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt=conn.prepareCall("{call a_APoU_LY_GRUPO_DESCONTOS(?,?,?,?,?)}"))   {
      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getGrupo_desconto());
      stmt.setString(3, entidadeVelha.getDescricao());
      stmt.setString(4, entidadeNova.getGrupo_desconto());
      stmt.setString(5, entidadeNova.getDescricao());
      stmt.registerOutParameter(1,    java.sql.Types.VARCHAR);
      stmt.execute();
      erro=stmt.getString(1);
      return erro;
    } catch (java.sql.SQLException e) {
      if (e.getErrorCode()>50000) {
        throw new techne.TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }
  /**
   * Calls a_APrD_LY_GRUPO_DESCONTOS for the row being deleted. Like executePrI, it registers all
   * three slots as output and writes the returned code and description back into the entity.
   */
  protected String executePrD(Ly_grupo_descontos entidade) {
    if (!existeEP("a_APrD_LY_GRUPO_DESCONTOS")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt=conn.prepareCall("{call a_APrD_LY_GRUPO_DESCONTOS(?,?,?)}"))   {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getGrupo_desconto());
      stmt.setString(3, entidade.getDescricao());
      stmt.registerOutParameter(1,    java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2,    java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3,    java.sql.Types.VARCHAR);
      stmt.execute();
      erro=stmt.getString(1);
      // The entity's code is replaced by the procedure's output. The removal reference checks bind
      // this same getter, so their outcome depends on whether they run before or after this call.
      entidade.setGrupo_desconto(stmt.getString(2));
      entidade.setDescricao(stmt.getString(3));
      return erro;
    } catch (java.sql.SQLException e) {
      if (e.getErrorCode()>50000) {
        throw new techne.TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }
  /**
   * Last of the procedure hooks. It calls a_APoD_LY_GRUPO_DESCONTOS, returns only the slot 1 text,
   * and leaves the entity as it was. It returns null when existeEP does not find the procedure.
   */
  protected String executePoD(Ly_grupo_descontos entidade) {
    if (!existeEP("a_APoD_LY_GRUPO_DESCONTOS")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt=conn.prepareCall("{call a_APoD_LY_GRUPO_DESCONTOS(?,?,?)}"))   {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getGrupo_desconto());
      stmt.setString(3, entidade.getDescricao());
      stmt.registerOutParameter(1,    java.sql.Types.VARCHAR);
      stmt.execute();
      erro=stmt.getString(1);
      return erro;
    } catch (java.sql.SQLException e) {
      if (e.getErrorCode()>50000) {
        throw new techne.TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }
}
