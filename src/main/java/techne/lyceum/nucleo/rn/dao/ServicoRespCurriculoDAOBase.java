/*
 * Validates rows of the LY_RESP_CURRICULO table and hands them to optional stored procedures
 * around each insert, update and delete. getDefinicaoColunas describes the nine columns with the
 * same size limits that validarTamanhoCampos enforces, and getErrorMessage turns each validation
 * key into text, preferring the MensagemLyceum entry and falling back to a built-in Portuguese
 * default. validarCampos, validarPrimaryKey and validarForeignKey override ServicoDAO hooks and
 * throw LyceumException at the first broken rule, with the foreign key checks querying five
 * related tables through the repository. The execute methods each call their own procedure only
 * when existeEP finds it and return the procedure's error text.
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
import techne.lyceum.nucleo.tabela.Ly_resp_curriculo;

/**
 * Abstract DAO base bound to the Ly_resp_curriculo entity; it supplies the table metadata, the
 * messages, the validation rules and the procedure calls.
 */
public abstract class ServicoRespCurriculoDAOBase extends ServicoDAO<Ly_resp_curriculo> {

  /**
   * Table name returned as a literal; the SQL in this class also names the related tables
   * literally.
   */
  public String getTabela() {
    return "LY_RESP_CURRICULO";
  }

  /**
   * Builds a new list on every call, so callers may change it without affecting later calls. The
   * entries follow the same column order used for procedure parameters 2 to 10 in the execute
   * methods.
   */
  public List<DataMap> getDefinicaoColunas() {
    // Each entry is a DataMap with nomeColuna, tipoColuna and tamanhoColuna keys; the type names
    // are plain strings whose meaning is defined outside this class.
    List<DataMap> listaColunas = new ArrayList<DataMap>();
    // The size 10 here matches the check in validarTamanhoCampos, where the identifier's decimal
    // text may have at most 10 characters.
    DataMap id_resp_curriculo = new DataMap();
    id_resp_curriculo.put("nomeColuna", "ID_RESP_CURRICULO");
    id_resp_curriculo.put("tipoColuna", "T_NUMERO");
    id_resp_curriculo.put("tamanhoColuna", 10);
    listaColunas.add(id_resp_curriculo);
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
    DataMap curso = new DataMap();
    curso.put("nomeColuna", "CURSO");
    curso.put("tipoColuna", "T_CODIGO");
    curso.put("tamanhoColuna", 20);
    listaColunas.add(curso);
    DataMap turno = new DataMap();
    turno.put("nomeColuna", "TURNO");
    turno.put("tipoColuna", "T_CODIGO");
    turno.put("tamanhoColuna", 20);
    listaColunas.add(turno);
    DataMap curriculo = new DataMap();
    curriculo.put("nomeColuna", "CURRICULO");
    curriculo.put("tipoColuna", "T_CODIGO");
    curriculo.put("tamanhoColuna", 20);
    listaColunas.add(curriculo);
    // SERIE allows 3 characters, so a serie of 999 passes validarTamanhoCampos and 1000 is
    // rejected.
    DataMap serie = new DataMap();
    serie.put("nomeColuna", "SERIE");
    serie.put("tipoColuna", "T_NUMERO_PEQUENO");
    serie.put("tamanhoColuna", 3);
    listaColunas.add(serie);
    // NOME is the widest column at 100 characters; the string length is checked directly, not a
    // number's text.
    DataMap nome = new DataMap();
    nome.put("nomeColuna", "NOME");
    nome.put("tipoColuna", "T_ALFALARGE");
    nome.put("tamanhoColuna", 100);
    listaColunas.add(nome);
    DataMap funcao = new DataMap();
    funcao.put("nomeColuna", "FUNCAO");
    funcao.put("tipoColuna", "T_CODIGO");
    funcao.put("tamanhoColuna", 20);
    listaColunas.add(funcao);
    return listaColunas;
  }

  /**
   * Resolves a message key in two steps: when MensagemLyceum.get returns something other than the
   * key itself, that text wins; otherwise the hard-coded default for the key is returned. A key
   * with no branch here is returned unchanged, so callers always get some text for the exception.
   */
  public String getErrorMessage(String chave) {
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.campo.id_resp_curriculo.nao.informado")) {
      // MensagemLyceum.get is called twice on a hit, once for the comparison and once for the
      // returned value.
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo id_resp_curriculo não informado.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.id_resp_curriculo.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo id_resp_curriculo não permitido.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.campo.ano.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo ano não informado.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.ano.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo ano não permitido.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.campo.periodo.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo periodo não informado.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.periodo.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo periodo não permitido.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.campo.curso.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo curso não informado.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.curso.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo curso não permitido.";
    }
    // turno, curriculo and serie have only size keys and no "nao.informado" key, matching
    // validarNull, which does not require those three fields.
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.turno.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo turno não permitido.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.curriculo.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo curriculo não permitido.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.serie.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo serie não permitido.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.campo.nome.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo nome não informado.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.nome.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo nome não permitido.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.campo.funcao.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo funcao não informado.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.funcao.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo funcao não permitido.";
    }
    // This message is shared by validarPrimaryKey for both the removal and the update cases.
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.respcurriculo.nao.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "RespCurriculo não cadastrado.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.respcurriculo.ja.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "RespCurriculo já cadastrado.";
    }
    // The insercao and alteracao keys below are reached through keys that the foreign key
    // validators build from operacao.toString().toLowerCase(), so they match only when that text
    // is exactly insercao or alteracao.
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.respcurriculo")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Inserção não permitida: não existe Curso associado a RespCurriculo.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.respcurriculo")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: não existe Curso associado a RespCurriculo.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.insercao.nao.permitida.nao.existe.funcao.associado.a.respcurriculo")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Inserção não permitida: não existe Funcao associado a RespCurriculo.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.alteracao.nao.permitida.nao.existe.funcao.associado.a.respcurriculo")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: não existe Funcao associado a RespCurriculo.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.respcurriculo")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Inserção não permitida: não existe PeriodoLetivo associado a RespCurriculo.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.respcurriculo")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: não existe PeriodoLetivo associado a RespCurriculo.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.respcurriculo")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Inserção não permitida: não existe Serie associado a RespCurriculo.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.respcurriculo")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: não existe Serie associado a RespCurriculo.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.respcurriculo")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Inserção não permitida: não existe Curriculo associado a RespCurriculo.";
    }
    if (chave.equals("lyceum.ly_resp_curriculo.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.respcurriculo")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: não existe Curriculo associado a RespCurriculo.";
    }
    // Fallback for unknown keys: the key itself becomes the exception message.
    return chave;
  }

  /**
   * Checks the required fields in a fixed order and throws for the first missing one, so an entity
   * missing both ano and nome reports only ano. The identifier is required only when
   * validaIdentity is true.
   */
  protected void validarNull(Ly_resp_curriculo entidade, boolean validaIdentity) {
    // With validaIdentity false, as on insertion, an absent identifier is accepted.
    if (Validacoes.ehNullOuVazio(entidade.getId_resp_curriculo()) && validaIdentity) {
      throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.campo.id_resp_curriculo.nao.informado"));
    }
    // Validacoes.ehNullOuVazio is applied to numeric and string getters alike; turno, curriculo
    // and serie are never checked here.
    if (Validacoes.ehNullOuVazio(entidade.getAno())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.campo.ano.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.campo.periodo.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.campo.curso.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getNome())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.campo.nome.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getFuncao())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.campo.funcao.nao.informado"));
    }
  }

  /**
   * Rejects values longer than the sizes in getDefinicaoColunas. Null fields are skipped, so this
   * method never fails on a missing value; validarNull covers those.
   */
  protected void validarTamanhoCampos(Ly_resp_curriculo entidade) {
    // Numbers are measured by the length of their decimal text, so a minus sign counts: -123456789
    // has 10 characters and passes, while 12345678901 has 11 and fails.
    if (entidade.getId_resp_curriculo() != null && (entidade.getId_resp_curriculo().toString().length() > 10)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.id_resp_curriculo.nao.permitido"));
    }
    // Example: ano 2024 gives "2024", length 4, accepted; 20245 gives length 5 and throws the ano
    // size message.
    if (entidade.getAno() != null && (entidade.getAno().toString().length() > 4)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.ano.nao.permitido"));
    }
    // periodo is limited to 2 characters of text, so 99 passes and 100 fails.
    if (entidade.getPeriodo() != null && (entidade.getPeriodo().toString().length() > 2)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.periodo.nao.permitido"));
    }
    // String fields are measured by String.length(), which counts UTF-16 code units rather than
    // bytes.
    if (entidade.getCurso() != null && (entidade.getCurso().length() > 20)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.curso.nao.permitido"));
    }
    if (entidade.getTurno() != null && (entidade.getTurno().length() > 20)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.turno.nao.permitido"));
    }
    if (entidade.getCurriculo() != null && (entidade.getCurriculo().length() > 20)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.curriculo.nao.permitido"));
    }
    if (entidade.getSerie() != null && (entidade.getSerie().toString().length() > 3)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.serie.nao.permitido"));
    }
    if (entidade.getNome() != null && (entidade.getNome().length() > 100)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.nome.nao.permitido"));
    }
    if (entidade.getFuncao() != null && (entidade.getFuncao().length() > 20)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.tamanho.campo.funcao.nao.permitido"));
    }
  }

  /**
   * Picks which entity to validate by operation: the new one on insertion, the old one on removal,
   * and both on update, each first for nulls and then for sizes. Any other operation value
   * validates nothing.
   */
  @Override
  protected void validarCampos(Ly_resp_curriculo entidadeVelha, Ly_resp_curriculo entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO) {
      // false lets an insertion go through without an identifier.
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else if (operacao == OperacaoDAO.REMOCAO) {
      // On removal only the existing row matters, and its identifier must be present.
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // On update the new entity is checked before the old one, so a problem in the new values is
      // reported first.
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }
  }

  /**
   * On removal the old key must be present and found by existePK. On update the new key is looked
   * up only when it is non-null; a null new key skips the check. Insertion is not checked here.
   */
  @Override
  protected void validarPrimaryKey(Ly_resp_curriculo entidadeVelha, Ly_resp_curriculo entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      // The null test comes first, so existePK is never called with a null key on removal.
      if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_resp_curriculo.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.respcurriculo.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // Skipping a null key means an update whose key is still unset passes this check and is left
      // to the other rules.
      if (!(entidadeNova.getPK() == null)) {
        if (!this.getRepositorio().existePK(entidadeNova.getPK(), Ly_resp_curriculo.class)) {
          throw new LyceumException(getErrorMessage("lyceum.ly_resp_curriculo.cadastro.respcurriculo.nao.cadastrado"));
        }
      }
    }
  }

  /**
   * Makes sure the curso value exists in LY_CURSO before insertion or update. Removal never
   * queries. A null curso skips the check, and on update an unchanged curso also skips it, which
   * avoids a query for rows whose reference did not change.
   */
  protected void validarForeignKeyFkRespCurriculoCurso(Ly_resp_curriculo entidadeVelha, Ly_resp_curriculo entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getCurso() == null) {
        return;
      }
      // equals is called on the new value, which is known non-null here; a null old curso compares
      // unequal, so the query runs.
      if (operacao == OperacaoDAO.ALTERACAO) {
        if (entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
          return;
        }
      }
      // A named-parameter query that only tests for the existence of a row; the value is bound
      // from params and not concatenated into the text.
      String query = " SELECT DISTINCT 1 " +
                     "FROM LY_CURSO " +
                     "WHERE  LY_CURSO.CURSO = :curso ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("curso", entidadeNova.getCurso());
      // existeRegistroSql receives the query and the parameter map; a false result means no
      // matching LY_CURSO row.
      if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
        // Builds the key from the operation, for example
        // lyceum.ly_resp_curriculo.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.respcurriculo
        // on insertion, which getErrorMessage resolves to its Inserção text.
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_resp_curriculo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curso.associado.a.respcurriculo").toString()));
      }
    }
  }

  /**
   * Same pattern as the curso check, applied to funcao against LY_FUNCAO: skipped when funcao is
   * null or, on update, unchanged.
   */
  protected void validarForeignKeyFkRespCurriculoFuncao(Ly_resp_curriculo entidadeVelha, Ly_resp_curriculo entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getFuncao() == null) {
        return;
      }
      if (operacao == OperacaoDAO.ALTERACAO) {
        if (entidadeNova.getFuncao().equals(entidadeVelha.getFuncao())) {
          return;
        }
      }
      String query = " SELECT DISTINCT 1 " +
                     "FROM LY_FUNCAO " +
                     "WHERE  LY_FUNCAO.FUNCAO = :funcao ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("funcao", entidadeNova.getFuncao());
      if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_resp_curriculo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.funcao.associado.a.respcurriculo").toString()));
      }
    }
  }

  /**
   * Checks that the pair periodo and ano exists in LY_PERIODO_LETIVO. If either value is null the
   * whole check is skipped.
   */
  protected void validarForeignKeyFkRespCurriculoPerLetivo(Ly_resp_curriculo entidadeVelha, Ly_resp_curriculo entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getPeriodo() == null ||
          entidadeNova.getAno() == null) {

        return;
      }
      if (operacao == OperacaoDAO.ALTERACAO) {
        // The query is skipped only when both parts are unchanged; changing just ano, for example
        // 2023 to 2024 with the same periodo, runs the lookup.
        if (entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()) &&
            entidadeNova.getAno().equals(entidadeVelha.getAno())) {
          return;
        }
      }
      String query = " SELECT DISTINCT 1 " +
                     "FROM LY_PERIODO_LETIVO " +
                     "WHERE  LY_PERIODO_LETIVO.PERIODO = :periodo  AND  LY_PERIODO_LETIVO.ANO = :ano ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("periodo", entidadeNova.getPeriodo());
      params.put("ano", entidadeNova.getAno());
      if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_resp_curriculo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.periodoletivo.associado.a.respcurriculo").toString()));
      }
    }
  }

  /**
   * Checks the four-column reference curriculo, serie, turno and curso against LY_SERIE. Any null
   * among the four skips the check, so a row without turno is never tested against LY_SERIE.
   */
  protected void validarForeignKeyFkRespCurriculoSerie(Ly_resp_curriculo entidadeVelha, Ly_resp_curriculo entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      // turno, curriculo and serie are optional in validarNull, so this early return is the normal
      // path for rows that leave them empty.
      if (entidadeNova.getCurriculo() == null ||
          entidadeNova.getSerie() == null ||
          entidadeNova.getTurno() == null ||
          entidadeNova.getCurso() == null) {

        return;
      }
      if (operacao == OperacaoDAO.ALTERACAO) {
        // All four values must match the old row to skip; a change in any one of them, such as
        // serie 1 to 2, triggers the lookup.
        if (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()) &&
            entidadeNova.getSerie().equals(entidadeVelha.getSerie()) &&
            entidadeNova.getTurno().equals(entidadeVelha.getTurno()) &&
            entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
          return;
        }
      }
      String query = " SELECT DISTINCT 1 " +
                     "FROM LY_SERIE " +
                     "WHERE  LY_SERIE.CURRICULO = :curriculo  AND  LY_SERIE.SERIE = :serie  AND  LY_SERIE.TURNO = :turno  AND  LY_SERIE.CURSO = :curso ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("curriculo", entidadeNova.getCurriculo());
      params.put("serie", entidadeNova.getSerie());
      params.put("turno", entidadeNova.getTurno());
      params.put("curso", entidadeNova.getCurso());
      if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_resp_curriculo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.serie.associado.a.respcurriculo").toString()));
      }
    }
  }

  /**
   * Checks the triple turno, curriculo and curso against LY_CURRICULO, with the same null and
   * unchanged-value shortcuts as the other reference checks.
   */
  protected void validarForeignKeyFkRespCurrCurriculo(Ly_resp_curriculo entidadeVelha, Ly_resp_curriculo entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getTurno() == null ||
          entidadeNova.getCurriculo() == null ||
          entidadeNova.getCurso() == null) {

        return;
      }
      // On update the triple is compared field by field; curso alone changing is enough to run the
      // query here and also in the LY_CURSO and LY_SERIE checks.
      if (operacao == OperacaoDAO.ALTERACAO) {
        if (entidadeNova.getTurno().equals(entidadeVelha.getTurno()) &&
            entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()) &&
            entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
          return;
        }
      }
      String query = " SELECT DISTINCT 1 " +
                     "FROM LY_CURRICULO " +
                     "WHERE  LY_CURRICULO.TURNO = :turno  AND  LY_CURRICULO.CURRICULO = :curriculo  AND  LY_CURRICULO.CURSO = :curso ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("turno", entidadeNova.getTurno());
      params.put("curriculo", entidadeNova.getCurriculo());
      params.put("curso", entidadeNova.getCurso());
      if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_resp_curriculo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curriculo.associado.a.respcurriculo").toString()));
      }
    }
  }

  /**
   * Runs the five reference checks in a fixed order: curso, funcao, periodo letivo, serie,
   * curriculo. The first failure throws, so when several references are broken only the earliest
   * in this order is reported.
   */
  @Override
  protected void validarForeignKey(Ly_resp_curriculo entidadeVelha, Ly_resp_curriculo entidadeNova, OperacaoDAO operacao) {
    this.validarForeignKeyFkRespCurriculoCurso(entidadeVelha, entidadeNova, operacao);
    this.validarForeignKeyFkRespCurriculoFuncao(entidadeVelha, entidadeNova, operacao);
    this.validarForeignKeyFkRespCurriculoPerLetivo(entidadeVelha, entidadeNova, operacao);
    this.validarForeignKeyFkRespCurriculoSerie(entidadeVelha, entidadeNova, operacao);
    this.validarForeignKeyFkRespCurrCurriculo(entidadeVelha, entidadeNova, operacao);
  }

  /**
   * Calls a_APrI_LY_RESP_CURRICULO with the entity's values and copies the procedure's output
   * values back into the same entity before returning its error text. Returns null without
   * touching the database when existeEP does not find the procedure.
   */
  @Override
  protected String executePrI(Ly_resp_curriculo entidade) {
    // null here differs from the empty string set just below, which is returned only if the call
    // never assigns erro.
    if (!this.existeEP("a_APrI_LY_RESP_CURRICULO")) {
      return null;
    }
    // Only the statement is closed by try-with-resources; the connection is obtained from the
    // repository and left open.
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Ten placeholders: one for the error text and nine for the columns in getDefinicaoColunas
    // order.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_RESP_CURRICULO(?,?,?,?,?,?,?,?,?,?)}")) {
      // Parameter 1 goes in as null and is registered below as a VARCHAR output that carries the
      // procedure's error text.
      stmt.setString(1, null);
      // Numeric columns are passed as BigDecimal built from the boxed value, or SQL NULL when the
      // field is null; for example ano 2024 becomes BigDecimal 2024.
      stmt.setBigDecimal(2, entidade.getId_resp_curriculo() != null ? new BigDecimal(entidade.getId_resp_curriculo()) : null);
      stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
      stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
      stmt.setString(5, entidade.getCurso());
      stmt.setString(6, entidade.getTurno());
      stmt.setString(7, entidade.getCurriculo());
      stmt.setBigDecimal(8, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
      stmt.setString(9, entidade.getNome());
      stmt.setString(10, entidade.getFuncao());
      // Every parameter is registered as an output, so each one is both input and output.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
      // The procedure runs inside the repository's connection; its SQLException is caught and
      // converted below.
      stmt.execute();
      // The error text is read before the entity fields, so it is captured even if the procedure
      // leaves other outputs empty.
      erro = stmt.getString(1);
      // getLong, getShort and getByte return 0 when the procedure leaves a key out value as SQL
      // NULL; serie is checked first and keeps null. The same holds for the other numeric
      // read-backs here and in executePrU and executePrD.
      entidade.setId_resp_curriculo(stmt.getLong(2));
      entidade.setAno(stmt.getShort(3));
      entidade.setPeriodo(stmt.getByte(4));
      entidade.setCurso(stmt.getString(5));
      entidade.setTurno(stmt.getString(6));
      entidade.setCurriculo(stmt.getString(7));
      entidade.setSerie(stmt.getObject(8) == null ? null : stmt.getShort(8));
      entidade.setNome(stmt.getString(9));
      entidade.setFuncao(stmt.getString(10));
    } catch (SQLException e) {
      // Both branches throw TechneApplicationException with only the SQLException message, so the
      // outcome does not depend on the error code.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    // Whatever text the procedure put in parameter 1, possibly null, is returned to the caller to
    // decide on.
    return erro;
  }

  /**
   * Calls a_APoI_LY_RESP_CURRICULO with the same ten parameters as executePrI, but only the error
   * text is read back; the entity is not modified.
   */
  @Override
  protected String executePoI(Ly_resp_curriculo entidade) {
    if (!this.existeEP("a_APoI_LY_RESP_CURRICULO")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_RESP_CURRICULO(?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getId_resp_curriculo() != null ? new BigDecimal(entidade.getId_resp_curriculo()) : null);
      stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
      stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
      stmt.setString(5, entidade.getCurso());
      stmt.setString(6, entidade.getTurno());
      stmt.setString(7, entidade.getCurriculo());
      stmt.setBigDecimal(8, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
      stmt.setString(9, entidade.getNome());
      stmt.setString(10, entidade.getFuncao());
      // Only parameter 1 is registered as output here, so the column values are plain inputs.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
   * Calls a_APrU_LY_RESP_CURRICULO with the old row in parameters 2 to 10 and the new row in 11 to
   * 19, then copies parameters 11 to 19 back into entidadeNova. The old entity is passed but never
   * changed.
   */
  @Override
  protected String executePrU(Ly_resp_curriculo entidadeNova, Ly_resp_curriculo entidadeVelha) {
    if (!this.existeEP("a_APrU_LY_RESP_CURRICULO")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Nineteen placeholders: the error text followed by two blocks of nine columns, old then new,
    // each in getDefinicaoColunas order.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_RESP_CURRICULO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      // The old values are inputs only; none of parameters 2 to 10 is registered as output.
      stmt.setBigDecimal(2, entidadeVelha.getId_resp_curriculo() != null ? new BigDecimal(entidadeVelha.getId_resp_curriculo()) : null);
      stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
      stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
      stmt.setString(5, entidadeVelha.getCurso());
      stmt.setString(6, entidadeVelha.getTurno());
      stmt.setString(7, entidadeVelha.getCurriculo());
      stmt.setBigDecimal(8, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
      stmt.setString(9, entidadeVelha.getNome());
      stmt.setString(10, entidadeVelha.getFuncao());
      // The new values start at 11, so each new column sits exactly nine positions after the
      // matching old one, for example curso at 5 and 14.
      stmt.setBigDecimal(11, entidadeNova.getId_resp_curriculo() != null ? new BigDecimal(entidadeNova.getId_resp_curriculo()) : null);
      stmt.setBigDecimal(12, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
      stmt.setBigDecimal(13, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
      stmt.setString(14, entidadeNova.getCurso());
      stmt.setString(15, entidadeNova.getTurno());
      stmt.setString(16, entidadeNova.getCurriculo());
      stmt.setBigDecimal(17, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
      stmt.setString(18, entidadeNova.getNome());
      stmt.setString(19, entidadeNova.getFuncao());
      // Registers the error text and the nine new-row parameters as outputs, so the procedure may
      // rewrite the values about to be written.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      // Reading back follows the same rules as in executePrI, here from positions 11 to 19 into
      // entidadeNova.
      entidadeNova.setId_resp_curriculo(stmt.getLong(11));
      entidadeNova.setAno(stmt.getShort(12));
      entidadeNova.setPeriodo(stmt.getByte(13));
      entidadeNova.setCurso(stmt.getString(14));
      entidadeNova.setTurno(stmt.getString(15));
      entidadeNova.setCurriculo(stmt.getString(16));
      entidadeNova.setSerie(stmt.getObject(17) == null ? null : stmt.getShort(17));
      entidadeNova.setNome(stmt.getString(18));
      entidadeNova.setFuncao(stmt.getString(19));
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
   * Calls a_APoU_LY_RESP_CURRICULO with the same nineteen parameters as executePrU but reads back
   * only the error text; neither entity is modified.
   */
  @Override
  protected String executePoU(Ly_resp_curriculo entidadeNova, Ly_resp_curriculo entidadeVelha) {
    if (!this.existeEP("a_APoU_LY_RESP_CURRICULO")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_RESP_CURRICULO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidadeVelha.getId_resp_curriculo() != null ? new BigDecimal(entidadeVelha.getId_resp_curriculo()) : null);
      stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
      stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
      stmt.setString(5, entidadeVelha.getCurso());
      stmt.setString(6, entidadeVelha.getTurno());
      stmt.setString(7, entidadeVelha.getCurriculo());
      stmt.setBigDecimal(8, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
      stmt.setString(9, entidadeVelha.getNome());
      stmt.setString(10, entidadeVelha.getFuncao());
      stmt.setBigDecimal(11, entidadeNova.getId_resp_curriculo() != null ? new BigDecimal(entidadeNova.getId_resp_curriculo()) : null);
      stmt.setBigDecimal(12, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
      stmt.setBigDecimal(13, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
      stmt.setString(14, entidadeNova.getCurso());
      stmt.setString(15, entidadeNova.getTurno());
      stmt.setString(16, entidadeNova.getCurriculo());
      stmt.setBigDecimal(17, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
      stmt.setString(18, entidadeNova.getNome());
      stmt.setString(19, entidadeNova.getFuncao());
      // Only the error text is an output; the old and new values are inputs.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
   * Calls a_APrD_LY_RESP_CURRICULO with the row's values and, like executePrI, copies every output
   * back into the entity before returning the error text.
   */
  @Override
  protected String executePrD(Ly_resp_curriculo entidade) {
    if (!this.existeEP("a_APrD_LY_RESP_CURRICULO")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Same ten-parameter layout as executePrI: the error text first, then the nine columns in
    // order.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_RESP_CURRICULO(?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getId_resp_curriculo() != null ? new BigDecimal(entidade.getId_resp_curriculo()) : null);
      stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
      stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
      stmt.setString(5, entidade.getCurso());
      stmt.setString(6, entidade.getTurno());
      stmt.setString(7, entidade.getCurriculo());
      stmt.setBigDecimal(8, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
      stmt.setString(9, entidade.getNome());
      stmt.setString(10, entidade.getFuncao());
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      // Reads back positions 2 to 10 into the same entity that was passed in, so the caller sees
      // any values the procedure changed.
      entidade.setId_resp_curriculo(stmt.getLong(2));
      entidade.setAno(stmt.getShort(3));
      entidade.setPeriodo(stmt.getByte(4));
      entidade.setCurso(stmt.getString(5));
      entidade.setTurno(stmt.getString(6));
      entidade.setCurriculo(stmt.getString(7));
      entidade.setSerie(stmt.getObject(8) == null ? null : stmt.getShort(8));
      entidade.setNome(stmt.getString(9));
      entidade.setFuncao(stmt.getString(10));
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
   * Calls a_APoD_LY_RESP_CURRICULO with the row's values; only the error text is read back and the
   * entity stays as it was.
   */
  @Override
  protected String executePoD(Ly_resp_curriculo entidade) {
    if (!this.existeEP("a_APoD_LY_RESP_CURRICULO")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_RESP_CURRICULO(?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getId_resp_curriculo() != null ? new BigDecimal(entidade.getId_resp_curriculo()) : null);
      stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
      stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
      stmt.setString(5, entidade.getCurso());
      stmt.setString(6, entidade.getTurno());
      stmt.setString(7, entidade.getCurriculo());
      stmt.setBigDecimal(8, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
      stmt.setString(9, entidade.getNome());
      stmt.setString(10, entidade.getFuncao());
      // Parameter 1 is the only output, matching executePoI and executePoU.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    // Returns the procedure's error text, null if the procedure set none, or null earlier when
    // existeEP did not find the procedure.
    return erro;
  }

}
