/*
 * Maps LY_EVENTO_CURSO rows, held as Ly_evento_curso entities, onto the generic ServicoDAO
 * machinery: it describes the columns, resolves error texts, validates entities and runs optional
 * database procedures around insert, update and delete. Each validator reports failure by throwing
 * LyceumException with a text from getErrorMessage, so the key strings used there and in
 * getErrorMessage must match exactly. Every execute method first asks existeEP whether its
 * procedure exists and returns null without touching the database when it does not. The
 * pre-insert, pre-update and pre-delete calls copy the procedure's outputs back into the entity,
 * while the post calls read only an error text. The repository from getRepositorio is the shared
 * resource, supplying the connection and the existence queries.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_evento_curso;

/**
 * Abstract: it fills in table-specific metadata, validation and procedure hooks, and the members
 * it inherits from ServicoDAO (getRepositorio, existeEP and the OperacaoDAO-based hooks) supply
 * the data access and the operation kind.
 */
public abstract class ServicoEventoCursoDAOBase extends ServicoDAO<Ly_evento_curso> {

  /**
   * The same upper-case table name is embedded in every procedure name below, such as
   * a_APrI_LY_EVENTO_CURSO, so renaming the table means renaming those calls too.
   */
  public String getTabela() {
    return "LY_EVENTO_CURSO";
  }

  /**
   * Builds a fresh list on every call, one DataMap per column with the keys nomeColuna, tipoColuna
   * and tamanhoColuna. The column order matches the positional procedure parameters 2 to 14, and
   * each size here equals the limit in validarTamanhoCampos, so a column change needs edits in
   * both places.
   */
  public List<DataMap> getDefinicaoColunas() {
    List<DataMap> listaColunas = new ArrayList<DataMap>();
    // For the numeric key the size 10 is a count of digits; validarTamanhoCampos enforces it
    // through the toString length, so 9999999999 passes and 10000000000 fails.
    DataMap seq_evento = new DataMap();
    seq_evento.put("nomeColuna", "SEQ_EVENTO");
    seq_evento.put("tipoColuna", "T_NUMERO");
    seq_evento.put("tamanhoColuna", 10);
    listaColunas.add(seq_evento);

    DataMap evento = new DataMap();
    evento.put("nomeColuna", "EVENTO");
    evento.put("tipoColuna", "T_CODIGO");
    evento.put("tamanhoColuna", 20);
    listaColunas.add(evento);

    DataMap curso = new DataMap();
    curso.put("nomeColuna", "CURSO");
    curso.put("tipoColuna", "T_CODIGO");
    curso.put("tamanhoColuna", 20);
    listaColunas.add(curso);

    DataMap ano = new DataMap();
    ano.put("nomeColuna", "ANO");
    ano.put("tipoColuna", "T_ANO");
    ano.put("tamanhoColuna", 4);
    listaColunas.add(ano);

    DataMap periodo = new DataMap();
    periodo.put("nomeColuna", "PERIODO");
    periodo.put("tipoColuna", "T_SEMESTRE2");
    periodo.put("tamanhoColuna", 2);
    listaColunas.add(periodo);

    // The dates carry size 23 here but have no length check in validarTamanhoCampos; only their
    // presence is validated.
    DataMap dt_inicio = new DataMap();
    dt_inicio.put("nomeColuna", "DT_INICIO");
    dt_inicio.put("tipoColuna", "T_DATA");
    dt_inicio.put("tamanhoColuna", 23);
    listaColunas.add(dt_inicio);

    DataMap dt_fim = new DataMap();
    dt_fim.put("nomeColuna", "DT_FIM");
    dt_fim.put("tipoColuna", "T_DATA");
    dt_fim.put("tamanhoColuna", 23);
    listaColunas.add(dt_fim);

    DataMap tipo_filtro = new DataMap();
    tipo_filtro.put("nomeColuna", "TIPO_FILTRO");
    tipo_filtro.put("tipoColuna", "T_ALFAMEDIUM");
    tipo_filtro.put("tamanhoColuna", 50);
    listaColunas.add(tipo_filtro);

    // The widest column; validarTamanhoCampos rejects valor_filtro above 2000 characters.
    DataMap valor_filtro = new DataMap();
    valor_filtro.put("nomeColuna", "VALOR_FILTRO");
    valor_filtro.put("tipoColuna", "T_ALFAEXTRALARGE");
    valor_filtro.put("tamanhoColuna", 2000);
    listaColunas.add(valor_filtro);

    // Size 1, matched by the length check on usa_query and by the CHAR output type registered for
    // it in the procedure calls.
    DataMap usa_query = new DataMap();
    usa_query.put("nomeColuna", "USA_QUERY");
    usa_query.put("tipoColuna", "T_SIMNAO");
    usa_query.put("tamanhoColuna", 1);
    listaColunas.add(usa_query);

    DataMap query = new DataMap();
    query.put("nomeColuna", "QUERY");
    query.put("tipoColuna", "T_ALFALARGE");
    query.put("tamanhoColuna", 100);
    listaColunas.add(query);

    DataMap unidade_fisica = new DataMap();
    unidade_fisica.put("nomeColuna", "UNIDADE_FISICA");
    unidade_fisica.put("tipoColuna", "T_CODIGO");
    unidade_fisica.put("tamanhoColuna", 20);
    listaColunas.add(unidade_fisica);

    DataMap subperiodo = new DataMap();
    subperiodo.put("nomeColuna", "SUBPERIODO");
    subperiodo.put("tipoColuna", "T_SEMESTRE2");
    subperiodo.put("tamanhoColuna", 2);
    listaColunas.add(subperiodo);

    return listaColunas;
  }

  /**
   * Resolves a key by asking MensagemLyceum first and falling back to a built-in Portuguese text.
   * A null chave throws NullPointerException at the first equals call, because equals is invoked
   * on the key itself.
   */
  public String getErrorMessage(String chave) {
    if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.campo.seq_evento.nao.informado")) {
      // A lookup counts as found only when its result differs from the key, so a MensagemLyceum
      // that echoes an unknown key back leads to the built-in text below. For example, if the
      // message for the seq_evento key is missing and comes back as the key itself, the caller
      // gets "Campo seq_evento não informado.".
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Campo seq_evento não informado.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.tamanho.campo.seq_evento.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Tamanho do campo seq_evento não permitido.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.campo.evento.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Campo evento não informado.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.tamanho.campo.evento.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Tamanho do campo evento não permitido.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.campo.curso.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Campo curso não informado.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.tamanho.campo.curso.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Tamanho do campo curso não permitido.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.campo.ano.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Campo ano não informado.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.tamanho.campo.ano.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Tamanho do campo ano não permitido.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.campo.periodo.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Campo periodo não informado.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.tamanho.campo.periodo.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Tamanho do campo periodo não permitido.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.campo.dt_inicio.nao.informado")) {
      // The date fields have only a "not informed" key and no size key, matching validarNull,
      // which requires them, and validarTamanhoCampos, which never measures them.
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Campo dt_inicio não informado.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.campo.dt_fim.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Campo dt_fim não informado.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.tamanho.campo.tipo_filtro.nao.permitido")) {
      // From here tipo_filtro, valor_filtro, query, unidade_fisica and subperiodo have only size
      // keys, because validarNull does not require these fields.
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Tamanho do campo tipo_filtro não permitido.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.tamanho.campo.valor_filtro.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Tamanho do campo valor_filtro não permitido.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.campo.usa_query.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Campo usa_query não informado.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.tamanho.campo.usa_query.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Tamanho do campo usa_query não permitido.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.tamanho.campo.query.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Tamanho do campo query não permitido.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.tamanho.campo.unidade_fisica.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Tamanho do campo unidade_fisica não permitido.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.tamanho.campo.subperiodo.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Tamanho do campo subperiodo não permitido.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.eventocurso.nao.cadastrado")) {
      // Thrown by validarPrimaryKey both when a row to remove is missing and when the new key of
      // an update does not exist.
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "EventoCurso não cadastrado.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.eventocurso.ja.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "EventoCurso já cadastrado.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.eventocurso")) {
      // This and the three keys that follow are never written literally in the validators; the
      // foreign-key checks assemble them from the lowercased operation text, so a text search for
      // the full key finds only this method.
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Inserção não permitida: não existe Curso associado a EventoCurso.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.eventocurso")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Alteração não permitida: não existe Curso associado a EventoCurso.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.insercao.nao.permitida.nao.existe.evento.associado.a.eventocurso")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Inserção não permitida: não existe Evento associado a EventoCurso.";
    } else if (chave.equals(
            "lyceum.ly_evento_curso.cadastro.alteracao.nao.permitida.nao.existe.evento.associado.a.eventocurso")) {
      if (!chave.equals(MensagemLyceum.get(chave)))
        return MensagemLyceum.get(chave);
      else
        return "Alteração não permitida: não existe Evento associado a EventoCurso.";
    } else {
      // Any unmatched key is returned unchanged, so the exception message becomes the raw key
      // rather than a readable sentence.
      return chave;
    }
  }

  /*
   * METODOS DE VALIDACOES DO NEGOCIO
   */

  protected void validarNull(Ly_evento_curso entidade, boolean validaIdentity) {
    // Checks run in column order and the first missing field throws, so an entity missing both
    // evento and curso reports only evento. The key seq_evento is enforced only when
    // validaIdentity is true; tipo_filtro, valor_filtro, query, unidade_fisica and subperiodo may
    // be empty.
    if (Validacoes.ehNullOuVazio(entidade.getSeq_evento()) && validaIdentity)
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.campo.seq_evento.nao.informado"));
    if (Validacoes.ehNullOuVazio(entidade.getEvento()))
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.campo.evento.nao.informado"));
    if (Validacoes.ehNullOuVazio(entidade.getCurso()))
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.campo.curso.nao.informado"));
    if (Validacoes.ehNullOuVazio(entidade.getAno()))
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.campo.ano.nao.informado"));
    if (Validacoes.ehNullOuVazio(entidade.getPeriodo()))
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.campo.periodo.nao.informado"));
    if (Validacoes.ehNullOuVazio(entidade.getDt_inicio()))
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.campo.dt_inicio.nao.informado"));
    if (Validacoes.ehNullOuVazio(entidade.getDt_fim()))
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.campo.dt_fim.nao.informado"));
    // usa_query is the only text field beyond evento and curso that must be present.
    if (Validacoes.ehNullOuVazio(entidade.getUsa_query()))
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.campo.usa_query.nao.informado"));
  }

  /**
   * Null fields are skipped, so absence is left to validarNull, and the first over-long field
   * throws. Numbers are measured by the length of their decimal text, so a sign counts as a
   * character.
   */
  protected void validarTamanhoCampos(Ly_evento_curso entidade) {
    if (entidade.getSeq_evento() != null &&
            entidade.getSeq_evento().toString().length() > 10)
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.tamanho.campo.seq_evento.nao.permitido"));
    if (entidade.getEvento() != null && entidade.getEvento().length() > 20)
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.tamanho.campo.evento.nao.permitido"));
    if (entidade.getCurso() != null && entidade.getCurso().length() > 20)
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.tamanho.campo.curso.nao.permitido"));
    // ano 2024 gives "2024", length 4, and passes; 12345 gives length 5 and throws.
    if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.tamanho.campo.ano.nao.permitido"));
    // periodo 12 passes with length 2, while -1 passes and -10 fails, because the minus sign is
    // counted.
    if (entidade.getPeriodo() != null &&
            entidade.getPeriodo().toString().length() > 2)
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.tamanho.campo.periodo.nao.permitido"));
    // String lengths are counted in Java chars, not bytes, so the limit is on characters as Java
    // sees them.
    if (entidade.getTipo_filtro() != null &&
            entidade.getTipo_filtro().length() > 50)
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.tamanho.campo.tipo_filtro.nao.permitido"));
    if (entidade.getValor_filtro() != null &&
            entidade.getValor_filtro().length() > 2000)
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.tamanho.campo.valor_filtro.nao.permitido"));
    if (entidade.getUsa_query() != null &&
            entidade.getUsa_query().length() > 1)
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.tamanho.campo.usa_query.nao.permitido"));
    if (entidade.getQuery() != null && entidade.getQuery().length() > 100)
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.tamanho.campo.query.nao.permitido"));
    if (entidade.getUnidade_fisica() != null &&
            entidade.getUnidade_fisica().length() > 20)
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.tamanho.campo.unidade_fisica.nao.permitido"));
    if (entidade.getSubperiodo() != null &&
            entidade.getSubperiodo().toString().length() > 2)
      throw new LyceumException(getErrorMessage(
              "lyceum.ly_evento_curso.cadastro.tamanho.campo.subperiodo.nao.permitido"));
  }

  /**
   * Picks which entity to check by operation. For any operation other than INSERCAO, REMOCAO or
   * ALTERACAO nothing is validated.
   */
  @Override
  protected void validarCampos(Ly_evento_curso entidadeVelha,
          Ly_evento_curso entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO) {
      // On insertion seq_evento is not required, so a new entity may arrive without its key.
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else if (operacao == OperacaoDAO.REMOCAO) {
      // Removal checks the entity being removed, including seq_evento.
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // The new state is checked before the old, so when both are invalid the error reported comes
      // from the new entity.
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }
  }

  /**
   * Existence is checked against the repository by primary key. Insertion passes through here with
   * no check at all.
   */
  @Override
  protected void validarPrimaryKey(Ly_evento_curso entidadeVelha,
          Ly_evento_curso entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      // Removal fails when the old entity has no key or when no row with that key exists.
      if (entidadeVelha.getPK() == null ||
              !getRepositorio().existePK(entidadeVelha.getPK(),
              Ly_evento_curso.class))
        throw new LyceumException(getErrorMessage(
                "lyceum.ly_evento_curso.cadastro.eventocurso.nao.cadastrado"));
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // An update whose new entity has a null key passes here silently; only a non-null key that
      // is absent from the table is rejected.
      if ((entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_evento_curso.class)))
        throw new LyceumException(getErrorMessage(
                "lyceum.ly_evento_curso.cadastro.eventocurso.nao.cadastrado"));
    }
  }

  /**
   * Confirms that the referenced curso exists in LY_CURSO before an insertion or update; removals
   * are never checked.
   */
  protected void validarForeignKeyFkLyEventoCursoLyCurso(
          Ly_evento_curso entidadeVelha, Ly_evento_curso entidadeNova,
          OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      // Se nulo a FK n precisa ser validada
      if (entidadeNova.getCurso() == null)
        return;
      // se for alteracao soh validar se mudou o conteudo da FK
      if (operacao == OperacaoDAO.ALTERACAO &&
              entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
        return;
      // Only whether a row exists matters, so a constant is selected; existeRegistroSql receives
      // the value through the named parameter :curso, which must match the map key below.
      String query =
              " SELECT DISTINCT 1" + " FROM LY_CURSO" + " WHERE  LY_CURSO.CURSO = :curso ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("curso", entidadeNova.getCurso());
      // The key is completed with the lowercased operacao text. getErrorMessage has entries for
      // the insercao and alteracao forms, and any other text falls through to the key itself.
      if (!getRepositorio().existeRegistroSql(query.toString(), params))
        throw new LyceumException(getErrorMessage("lyceum.ly_evento_curso.cadastro." +
                operacao.toString().toLowerCase() +
                ".nao.permitida.nao.existe.curso.associado.a.eventocurso"));
    }
  }

  /**
   * Same rule as the curso check, applied to evento in LY_EVENTO: null skips the check, and an
   * update that leaves evento unchanged is not queried.
   */
  protected void validarForeignKeyFkLyEventoCursoLyEvento(
          Ly_evento_curso entidadeVelha, Ly_evento_curso entidadeNova,
          OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      // Se nulo a FK n precisa ser validada
      if (entidadeNova.getEvento() == null)
        return;
      // se for alteracao soh validar se mudou o conteudo da FK
      if (operacao == OperacaoDAO.ALTERACAO &&
              entidadeNova.getEvento().equals(entidadeVelha.getEvento()))
        return;
      String query =
              " SELECT DISTINCT 1" + " FROM LY_EVENTO" + " WHERE  LY_EVENTO.EVENTO = :evento ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("evento", entidadeNova.getEvento());
      // A missing event raises an error whose key is built the same way as the curso one, ending
      // in evento.associado.a.eventocurso.
      if (!getRepositorio().existeRegistroSql(query.toString(), params))
        throw new LyceumException(getErrorMessage("lyceum.ly_evento_curso.cadastro." +
                operacao.toString().toLowerCase() +
                ".nao.permitida.nao.existe.evento.associado.a.eventocurso"));
    }
  }

  /**
   * Curso is checked before evento, so when both references are missing only the curso error is
   * thrown.
   */
  @Override
  protected void validarForeignKey(Ly_evento_curso entidadeVelha,
          Ly_evento_curso entidadeNova, OperacaoDAO operacao) {
    validarForeignKeyFkLyEventoCursoLyCurso(entidadeVelha, entidadeNova,
            operacao);
    validarForeignKeyFkLyEventoCursoLyEvento(entidadeVelha, entidadeNova,
            operacao);
  }

  /**
   * Runs the pre-insert procedure, if the database has one, and lets it rewrite the entity before
   * insertion. It returns the procedure's error text, or null when the procedure is absent.
   */
  @Override
  protected String executePrI(Ly_evento_curso entidade) {
    if (!existeEP("a_APrI_LY_EVENTO_CURSO"))
      return null;
    // The connection belongs to the repository and is not closed here; try-with-resources closes
    // only the statement.
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Fourteen slots: 1 is an error text, and 2 to 14 follow the column order of
    // getDefinicaoColunas.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_EVENTO_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      // The error slot starts as SQL NULL so that the procedure can fill it in.
      stmt.setString(1, null);
      // Numeric fields travel as BigDecimal, and a null field becomes SQL NULL instead of causing
      // an error in the BigDecimal constructor.
      stmt.setBigDecimal(2, entidade.getSeq_evento() != null ?
              new BigDecimal(entidade.getSeq_evento()) : null);
      stmt.setString(3, entidade.getEvento());
      stmt.setString(4, entidade.getCurso());
      stmt.setBigDecimal(5, entidade.getAno() != null ?
              new BigDecimal(entidade.getAno()) : null);
      stmt.setBigDecimal(6, entidade.getPeriodo() != null ?
              new BigDecimal(entidade.getPeriodo()) : null);
      // The date is rebuilt as a Timestamp from its milliseconds, so the time of day is sent as
      // well.
      stmt.setTimestamp(7, entidade.getDt_inicio() != null ?
              new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(8, entidade.getDt_fim() != null ?
              new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
      stmt.setString(9, entidade.getTipo_filtro());
      stmt.setString(10, entidade.getValor_filtro());
      stmt.setString(11, entidade.getUsa_query());
      stmt.setString(12, entidade.getQuery());
      stmt.setString(13, entidade.getUnidade_fisica());
      stmt.setBigDecimal(14, entidade.getSubperiodo() != null ?
              new BigDecimal(entidade.getSubperiodo()) : null);
      // Registering every slot as output turns each input into an in-out parameter. The SQL types
      // must stay aligned with the setter used for the same slot.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.NUMERIC);
      stmt.registerOutParameter(3, Types.VARCHAR);
      stmt.registerOutParameter(4, Types.VARCHAR);
      stmt.registerOutParameter(5, Types.NUMERIC);
      stmt.registerOutParameter(6, Types.NUMERIC);
      stmt.registerOutParameter(7, Types.TIMESTAMP);
      stmt.registerOutParameter(8, Types.TIMESTAMP);
      stmt.registerOutParameter(9, Types.VARCHAR);
      stmt.registerOutParameter(10, Types.VARCHAR);
      stmt.registerOutParameter(11, Types.CHAR);
      stmt.registerOutParameter(12, Types.VARCHAR);
      stmt.registerOutParameter(13, Types.VARCHAR);
      stmt.registerOutParameter(14, Types.NUMERIC);
      stmt.execute();
      // A null result means that the procedure reported no error text.
      erro = stmt.getString(1);
      // getShort and getByte return 0 when the procedure hands back SQL NULL, so a null ano or
      // periodo comes back as 0; seq_evento, subperiodo and the string and date getters keep null.
      entidade.setSeq_evento(stmt.getObject(2) == null ? null : stmt.getLong(2));
      // The values that come back replace the entity's fields one by one, so anything the
      // procedure changed is what gets stored afterwards.
      entidade.setEvento(stmt.getString(3));
      entidade.setCurso(stmt.getString(4));
      entidade.setAno(stmt.getShort(5));
      entidade.setPeriodo(stmt.getByte(6));
      // The Timestamp read back replaces the entity's date and keeps whatever time of day the
      // procedure returns.
      entidade.setDt_inicio(stmt.getTimestamp(7));
      entidade.setDt_fim(stmt.getTimestamp(8));
      entidade.setTipo_filtro(stmt.getString(9));
      entidade.setValor_filtro(stmt.getString(10));
      entidade.setUsa_query(stmt.getString(11));
      entidade.setQuery(stmt.getString(12));
      entidade.setUnidade_fisica(stmt.getString(13));
      // subperiodo is read through getObject first, so SQL NULL stays null here instead of
      // becoming 0.
      entidade.setSubperiodo(stmt.getObject(14) == null ? null : stmt.getByte(14));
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
   * Runs the post-insert procedure when it exists. It sends the same fourteen values as the
   * pre-insert call but reads back only the error text.
   */
  @Override
  protected String executePoI(Ly_evento_curso entidade) {
    if (!existeEP("a_APoI_LY_EVENTO_CURSO"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_EVENTO_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getSeq_evento() != null ?
              new BigDecimal(entidade.getSeq_evento()) : null);
      stmt.setString(3, entidade.getEvento());
      stmt.setString(4, entidade.getCurso());
      stmt.setBigDecimal(5, entidade.getAno() != null ?
              new BigDecimal(entidade.getAno()) : null);
      stmt.setBigDecimal(6, entidade.getPeriodo() != null ?
              new BigDecimal(entidade.getPeriodo()) : null);
      stmt.setTimestamp(7, entidade.getDt_inicio() != null ?
              new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(8, entidade.getDt_fim() != null ?
              new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
      stmt.setString(9, entidade.getTipo_filtro());
      stmt.setString(10, entidade.getValor_filtro());
      stmt.setString(11, entidade.getUsa_query());
      stmt.setString(12, entidade.getQuery());
      stmt.setString(13, entidade.getUnidade_fisica());
      stmt.setBigDecimal(14, entidade.getSubperiodo() != null ?
              new BigDecimal(entidade.getSubperiodo()) : null);
      // Only the error slot is an output here, so the entity is left exactly as it was passed in.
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
   * Runs the pre-update procedure when it exists. Note the argument order: the new entity comes
   * first in the signature, but the old values fill the lower procedure slots.
   */
  @Override
  protected String executePrU(Ly_evento_curso entidadeNova,
          Ly_evento_curso entidadeVelha) {
    if (!existeEP("a_APrU_LY_EVENTO_CURSO"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_EVENTO_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      // Slot 1 is the error text, slots 2 to 14 hold the old row and slots 15 to 27 the new one,
      // an offset of 13; for example curso is sent in slot 4 for the old row and in slot 17 for
      // the new one.
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidadeVelha.getSeq_evento() != null ?
              new BigDecimal(entidadeVelha.getSeq_evento()) : null);
      stmt.setString(3, entidadeVelha.getEvento());
      stmt.setString(4, entidadeVelha.getCurso());
      stmt.setBigDecimal(5, entidadeVelha.getAno() != null ?
              new BigDecimal(entidadeVelha.getAno()) : null);
      stmt.setBigDecimal(6, entidadeVelha.getPeriodo() != null ?
              new BigDecimal(entidadeVelha.getPeriodo()) : null);
      stmt.setTimestamp(7, entidadeVelha.getDt_inicio() != null ?
              new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(8, entidadeVelha.getDt_fim() != null ?
              new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
      stmt.setString(9, entidadeVelha.getTipo_filtro());
      stmt.setString(10, entidadeVelha.getValor_filtro());
      stmt.setString(11, entidadeVelha.getUsa_query());
      stmt.setString(12, entidadeVelha.getQuery());
      stmt.setString(13, entidadeVelha.getUnidade_fisica());
      stmt.setBigDecimal(14, entidadeVelha.getSubperiodo() != null ?
              new BigDecimal(entidadeVelha.getSubperiodo()) : null);
      stmt.setBigDecimal(15, entidadeNova.getSeq_evento() != null ?
              new BigDecimal(entidadeNova.getSeq_evento()) : null);
      stmt.setString(16, entidadeNova.getEvento());
      stmt.setString(17, entidadeNova.getCurso());
      stmt.setBigDecimal(18, entidadeNova.getAno() != null ?
              new BigDecimal(entidadeNova.getAno()) : null);
      stmt.setBigDecimal(19, entidadeNova.getPeriodo() != null ?
              new BigDecimal(entidadeNova.getPeriodo()) : null);
      stmt.setTimestamp(20, entidadeNova.getDt_inicio() != null ?
              new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(21, entidadeNova.getDt_fim() != null ?
              new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
      stmt.setString(22, entidadeNova.getTipo_filtro());
      stmt.setString(23, entidadeNova.getValor_filtro());
      stmt.setString(24, entidadeNova.getUsa_query());
      stmt.setString(25, entidadeNova.getQuery());
      stmt.setString(26, entidadeNova.getUnidade_fisica());
      stmt.setBigDecimal(27, entidadeNova.getSubperiodo() != null ?
              new BigDecimal(entidadeNova.getSubperiodo()) : null);
      // Only the error slot and the new-row slots are outputs; the old values in slots 2 to 14 are
      // input only.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(15, Types.NUMERIC);
      stmt.registerOutParameter(16, Types.VARCHAR);
      stmt.registerOutParameter(17, Types.VARCHAR);
      stmt.registerOutParameter(18, Types.NUMERIC);
      stmt.registerOutParameter(19, Types.NUMERIC);
      stmt.registerOutParameter(20, Types.TIMESTAMP);
      stmt.registerOutParameter(21, Types.TIMESTAMP);
      stmt.registerOutParameter(22, Types.VARCHAR);
      stmt.registerOutParameter(23, Types.VARCHAR);
      stmt.registerOutParameter(24, Types.CHAR);
      stmt.registerOutParameter(25, Types.VARCHAR);
      stmt.registerOutParameter(26, Types.VARCHAR);
      stmt.registerOutParameter(27, Types.NUMERIC);
      stmt.execute();
      erro = stmt.getString(1);
      // Here a NULL seq_evento, ano or periodo returned in parameters 15 to 27 lands in
      // entidadeNova as 0, a NULL subperiodo as null.
      entidadeNova.setSeq_evento(stmt.getLong(15));
      // Only entidadeNova receives the procedure's output, so entidadeVelha keeps the values it
      // had before the call.
      entidadeNova.setEvento(stmt.getString(16));
      entidadeNova.setCurso(stmt.getString(17));
      entidadeNova.setAno(stmt.getShort(18));
      entidadeNova.setPeriodo(stmt.getByte(19));
      entidadeNova.setDt_inicio(stmt.getTimestamp(20));
      entidadeNova.setDt_fim(stmt.getTimestamp(21));
      entidadeNova.setTipo_filtro(stmt.getString(22));
      entidadeNova.setValor_filtro(stmt.getString(23));
      entidadeNova.setUsa_query(stmt.getString(24));
      entidadeNova.setQuery(stmt.getString(25));
      entidadeNova.setUnidade_fisica(stmt.getString(26));
      entidadeNova.setSubperiodo(stmt.getObject(27) == null ? null : stmt.getByte(27));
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
   * Runs the post-update procedure when it exists, with the same 27-slot layout as the pre-update
   * call but reading back only the error text.
   */
  @Override
  protected String executePoU(Ly_evento_curso entidadeNova,
          Ly_evento_curso entidadeVelha) {
    if (!existeEP("a_APoU_LY_EVENTO_CURSO"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_EVENTO_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidadeVelha.getSeq_evento() != null ?
              new BigDecimal(entidadeVelha.getSeq_evento()) : null);
      stmt.setString(3, entidadeVelha.getEvento());
      stmt.setString(4, entidadeVelha.getCurso());
      stmt.setBigDecimal(5, entidadeVelha.getAno() != null ?
              new BigDecimal(entidadeVelha.getAno()) : null);
      stmt.setBigDecimal(6, entidadeVelha.getPeriodo() != null ?
              new BigDecimal(entidadeVelha.getPeriodo()) : null);
      stmt.setTimestamp(7, entidadeVelha.getDt_inicio() != null ?
              new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(8, entidadeVelha.getDt_fim() != null ?
              new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
      stmt.setString(9, entidadeVelha.getTipo_filtro());
      stmt.setString(10, entidadeVelha.getValor_filtro());
      stmt.setString(11, entidadeVelha.getUsa_query());
      stmt.setString(12, entidadeVelha.getQuery());
      stmt.setString(13, entidadeVelha.getUnidade_fisica());
      stmt.setBigDecimal(14, entidadeVelha.getSubperiodo() != null ?
              new BigDecimal(entidadeVelha.getSubperiodo()) : null);
      stmt.setBigDecimal(15, entidadeNova.getSeq_evento() != null ?
              new BigDecimal(entidadeNova.getSeq_evento()) : null);
      stmt.setString(16, entidadeNova.getEvento());
      stmt.setString(17, entidadeNova.getCurso());
      stmt.setBigDecimal(18, entidadeNova.getAno() != null ?
              new BigDecimal(entidadeNova.getAno()) : null);
      stmt.setBigDecimal(19, entidadeNova.getPeriodo() != null ?
              new BigDecimal(entidadeNova.getPeriodo()) : null);
      stmt.setTimestamp(20, entidadeNova.getDt_inicio() != null ?
              new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(21, entidadeNova.getDt_fim() != null ?
              new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
      stmt.setString(22, entidadeNova.getTipo_filtro());
      stmt.setString(23, entidadeNova.getValor_filtro());
      stmt.setString(24, entidadeNova.getUsa_query());
      stmt.setString(25, entidadeNova.getQuery());
      stmt.setString(26, entidadeNova.getUnidade_fisica());
      stmt.setBigDecimal(27, entidadeNova.getSubperiodo() != null ?
              new BigDecimal(entidadeNova.getSubperiodo()) : null);
      // No other slot is registered as output, so neither entity is modified by this call.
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
   * Runs the pre-delete procedure when it exists and copies its outputs back into the entity to be
   * removed, using the same fourteen-slot layout as the pre-insert call.
   */
  @Override
  protected String executePrD(Ly_evento_curso entidade) {
    if (!existeEP("a_APrD_LY_EVENTO_CURSO"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_EVENTO_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getSeq_evento() != null ?
              new BigDecimal(entidade.getSeq_evento()) : null);
      stmt.setString(3, entidade.getEvento());
      stmt.setString(4, entidade.getCurso());
      stmt.setBigDecimal(5, entidade.getAno() != null ?
              new BigDecimal(entidade.getAno()) : null);
      stmt.setBigDecimal(6, entidade.getPeriodo() != null ?
              new BigDecimal(entidade.getPeriodo()) : null);
      stmt.setTimestamp(7, entidade.getDt_inicio() != null ?
              new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(8, entidade.getDt_fim() != null ?
              new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
      stmt.setString(9, entidade.getTipo_filtro());
      stmt.setString(10, entidade.getValor_filtro());
      stmt.setString(11, entidade.getUsa_query());
      stmt.setString(12, entidade.getQuery());
      stmt.setString(13, entidade.getUnidade_fisica());
      stmt.setBigDecimal(14, entidade.getSubperiodo() != null ?
              new BigDecimal(entidade.getSubperiodo()) : null);
      // All fourteen slots are registered as outputs, matching the pre-insert call type for type.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.NUMERIC);
      stmt.registerOutParameter(3, Types.VARCHAR);
      stmt.registerOutParameter(4, Types.VARCHAR);
      stmt.registerOutParameter(5, Types.NUMERIC);
      stmt.registerOutParameter(6, Types.NUMERIC);
      stmt.registerOutParameter(7, Types.TIMESTAMP);
      stmt.registerOutParameter(8, Types.TIMESTAMP);
      stmt.registerOutParameter(9, Types.VARCHAR);
      stmt.registerOutParameter(10, Types.VARCHAR);
      stmt.registerOutParameter(11, Types.CHAR);
      stmt.registerOutParameter(12, Types.VARCHAR);
      stmt.registerOutParameter(13, Types.VARCHAR);
      stmt.registerOutParameter(14, Types.NUMERIC);
      stmt.execute();
      erro = stmt.getString(1);
      // A NULL key output becomes 0 when it is copied back into the entity.
      entidade.setSeq_evento(stmt.getLong(2));
      // The remaining fields are overwritten from the outputs, so the entity reflects what the
      // procedure returned.
      entidade.setEvento(stmt.getString(3));
      entidade.setCurso(stmt.getString(4));
      entidade.setAno(stmt.getShort(5));
      entidade.setPeriodo(stmt.getByte(6));
      entidade.setDt_inicio(stmt.getTimestamp(7));
      entidade.setDt_fim(stmt.getTimestamp(8));
      entidade.setTipo_filtro(stmt.getString(9));
      entidade.setValor_filtro(stmt.getString(10));
      entidade.setUsa_query(stmt.getString(11));
      entidade.setQuery(stmt.getString(12));
      entidade.setUnidade_fisica(stmt.getString(13));
      // As in the other readbacks, a NULL subperiodo stays null.
      entidade.setSubperiodo(stmt.getObject(14) == null ? null : stmt.getByte(14));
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
   * Runs the post-delete procedure when it exists and returns only its error text; the entity is
   * not changed.
   */
  @Override
  protected String executePoD(Ly_evento_curso entidade) {
    if (!existeEP("a_APoD_LY_EVENTO_CURSO"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_EVENTO_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getSeq_evento() != null ?
              new BigDecimal(entidade.getSeq_evento()) : null);
      stmt.setString(3, entidade.getEvento());
      stmt.setString(4, entidade.getCurso());
      stmt.setBigDecimal(5, entidade.getAno() != null ?
              new BigDecimal(entidade.getAno()) : null);
      stmt.setBigDecimal(6, entidade.getPeriodo() != null ?
              new BigDecimal(entidade.getPeriodo()) : null);
      stmt.setTimestamp(7, entidade.getDt_inicio() != null ?
              new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(8, entidade.getDt_fim() != null ?
              new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
      stmt.setString(9, entidade.getTipo_filtro());
      stmt.setString(10, entidade.getValor_filtro());
      stmt.setString(11, entidade.getUsa_query());
      stmt.setString(12, entidade.getQuery());
      stmt.setString(13, entidade.getUnidade_fisica());
      stmt.setBigDecimal(14, entidade.getSubperiodo() != null ?
              new BigDecimal(entidade.getSubperiodo()) : null);
      // Only the error slot is an output; slots 2 to 14 are pure inputs.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      // Any SQLException is turned into a TechneApplicationException with the driver's message,
      // just as in the other procedure calls.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }

}
