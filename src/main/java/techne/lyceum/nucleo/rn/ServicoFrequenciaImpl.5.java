package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Bloqueia_lanc_frequencia;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_valida_frequencia;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Attendance-list service: the close date of a list, the daily-absence flag of a discipline, and
 * class dates filtered by the lock on the close date.
 */
@Service(value = "servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

  private Repositorio repositorio;

  private ServicoData servicoData;

  private DatabaseUtil databaseUtil;

  private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;

  /**
   * Returns the dtBaixa of the list identified by all five key fields; each one is required.
   */
  @Override
  public Date obterDataDeBaixaDaListaDeFrequencia(String disciplina, String turma, Short ano, Byte periodo,
      Long lista) {
    Validacoes.validarCampoObrigatorio(lista, "Código da Lista de Frequência");
    Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
    Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
    Validacoes.validarCampoObrigatorio(ano, "Ano");
    Validacoes.validarCampoObrigatorio(periodo, "Período");

    String queryDataBaixa = //
    " SELECT    lis.dtBaixa as dtBaixa"
        + "  FROM    ListaFrequencia as lis"
        + "  WHERE    lis.id.lista = :lista AND"
        + "    lis.id.disciplina = :disciplina AND"
        + "    lis.id.turma = :turma AND"
        + "    lis.id.ano = :ano AND"
        + "    lis.id.semestre = :periodo ";

    DataMap params = new DataMap();

    params.put("disciplina", disciplina);
    params.put("turma", turma);
    params.put("ano", ano);
    params.put("periodo", periodo);
    params.put("lista", lista);

    DataMap dataBaixa = repositorio.buscarResultadoUnicoMap(queryDataBaixa, params);

    // No row means the list was not found, and the current date is returned instead. A row whose
    // dtBaixa is null returns null, not today.
    if (dataBaixa == null) {
      // The value goes through DataUtil.dataFormatada and back through Formatador, so it keeps
      // only what the DiaMesAnoCompleto format carries.
      String dataAux = DataUtil.dataFormatada(servicoData.getDataHoraCorrenteDate());

      // Retorna a data corrente
      return Formatador.obterDataFormatada(dataAux, Formatador.FormatDateEnum.DiaMesAnoCompleto);
    } else {
      // Caso a lista de frequência já tenha uma data de baixa, essa deve ser a data devolvida
      // para ser exibida tela.
      return dataBaixa.getDate("dtBaixa");
    }
  }

  @Override
  public Boolean verificarSeDisciplinaEhDeFaltaPorAula(String disciplina) {
    Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");

    String queryFaltaPorAula = //
    " SELECT    dsc.faltaDiaria as faltaDiaria"
        + "  FROM    Disciplina dsc"
        + "  WHERE    dsc.disciplina = :disciplina ";

    DataMap params = new DataMap();
    params.put("disciplina", disciplina);

    DataMap faltaPorAula = repositorio.buscarResultadoUnicoMap(queryFaltaPorAula, params);

    // A missing discipline and a null faltaDiaria both count as false.
    if (faltaPorAula != null && faltaPorAula.getBoolean("faltaDiaria") != null) {
      return faltaPorAula.getBoolean("faltaDiaria");
    } else {
      return false;
    }
  }

  /**
   * Método criado para verificar a permissão do usuário perante a tabela que contém o enable/disable
   * de opção online.
   *
   * @param papel param obrigatório, indica o papel do usuário na sessão
   * @return Boolean indicando se o usuário tem ou não permissão para alterar a data de baixa da
   *         lista de frequência
   */
  private boolean verificarPermissaoParaAlterarDataDeBaixa(PapelUsuario papel) {

    Boolean dolBloqDtBaixa = false;
    Boolean colBloqDtBaixa = false;

    List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
    // Only the last row of ly_opcoes_online decides both flags. An empty table leaves them false,
    // which grants the change to both roles.
    for (Ly_opcoes_online opcoes : opcoesOnline) {
      dolBloqDtBaixa = opcoes.getDol_bloq_dt_baixa().equals("S");
      colBloqDtBaixa = opcoes.getCol_bloq_dt_baixa().equals("S");
    }

    // Any role other than DOCENTE or COORDENADOR is rejected with an exception, not with a false
    // result.
    if (papel.equals(PapelUsuario.DOCENTE)) {
      return !dolBloqDtBaixa;
    } else if (papel.equals(PapelUsuario.COORDENADOR)) {
      return !colBloqDtBaixa;
    } else {
      throw new LyceumException(MensagemLyceum.get("lyceum.sessao.papel.de.usuario.invalido"));
    }
  }

  /**
   * Lista as datas de lançamento de frequência da turma. Fora da secretaria, devolve apenas as
   * datas cujo lançamento não está bloqueado.
   */
  @Override
  @Transactional
  public List<DataMap> listarDatasLancamentoFrequencia(Long codDocente, String codDisciplina,
      String codTurma, Short ano, Byte semestre, boolean secretaria, String ordemDesc) {
    DataMap params = new DataMap();
    DataMap params2 = new DataMap();

    // codDocente is required only outside the secretaria, and only then is it bound in params and
    // params2. In the secretaria, a null codDocente leaves out every docente filter below.
    if (!secretaria) {
      Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
      params.put("codDocente", codDocente);
      params2.put("codDocente", codDocente);
    }
    Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
    Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
    Validacoes.validarCampoObrigatorio(ano, "Ano");
    Validacoes.validarCampoObrigatorio(semestre, "Semestre");

    // First branch: classes matched on the agenda's NUM_FUNC or NUM_FUNC_SUBST. UNION removes
    // duplicates when one date is reached through more than one branch.
    StringBuilder consulta = new StringBuilder(
        //
        "Select distinct  lf.dt_aula as dataAula, "
            + "                 lf.DT_AULA as dataAulaDate, "
            + "                 lf.TURMA as codTurma, "
            + "                 lf.DISCIPLINA as codDisciplina, "
            + "                 lf.LISTA as codLista, ag.HORA_INICIO as horaInicio, ag.HORA_FIM as horaFim, "
            + "                 lf.ANO as ano, lf.SEMESTRE as semestre, DT_BAIXA as dataBaixa, "
            + "                 ag.AGENDA as codAgenda "
            + " From ly_lista_freq lf, ly_Agenda ag " + "         Where  lf.disciplina = ag.disciplina "
            + "          and lf.turma = ag.turma " + "         and lf.ano = ag.ano "
            + "         and lf.semestre = ag.semestre " + "         and lf.aula = ag.aula "
            + "         and lf.lista = ag.lista " + "         and lf.DISCIPLINA = :codDisciplina "
            + "         and lf.TURMA = :codTurma " + "         and lf.ANO =  :ano "
            + "         and lf.SEMESTRE =  :semestre ");
    // Docente filters are appended only when codDocente is set. Without it, each later branch
    // returns a subset of this branch's rows over the same columns, so the UNION yields the same
    // rows as this branch alone.
    if (codDocente != null) {
      consulta
          .append("         and (ag.NUM_FUNC = :codDocente " + "         OR  ag.NUM_FUNC_SUBST = :codDocente) ");
    }

    // Every branch drops classes dated after now. It also drops any lista with an agenda row that
    // another agenda row points to through REPOSICAO. The subquery's AG alias hides the outer ag
    // and is correlated on LISTA alone, not on discipline, turma, year or term.
    consulta
        .append("         and lf.dt_aula <= getdate() "
            + "     AND NOT EXISTS (SELECT 1 FROM " + "               LY_AGENDA AG INNER JOIN LY_AGENDA AR"
            + "               ON (AG.AGENDA = AR.REPOSICAO)" + "               where AG.LISTA = lf.LISTA)")

        .append(" UNION ")

        .append("Select Distinct  lf.dt_aula as dataAula, " + "                        lf.DT_AULA as dataAulaDate, "
            + "                        lf.TURMA as codTurma, "
            + "                        lf.DISCIPLINA as codDisciplina, "
            + "                        lf.LISTA as codLista, ag.HORA_INICIO as horaInicio, ag.HORA_FIM as horaFim, "
            + "                        lf.ANO as ano, lf.SEMESTRE as semestre, DT_BAIXA as dataBaixa, "
            + "                        ag.AGENDA as codAgenda  "
            + "  From ly_lista_freq lf, ly_Agenda ag, " + "  ly_turmas_associadas tAss, "
            + "  ly_turmas_orientadores tOrient, ly_turma t " + "  Where  lf.disciplina = ag.disciplina "
            + "  and lf.turma = ag.turma " + "  and lf.ano = ag.ano " + "  and lf.semestre = ag.semestre "
            + "  and lf.aula = ag.aula " + "  and lf.lista = ag.lista "
            + "  and lf.DISCIPLINA = :codDisciplina " + "  and lf.TURMA = :codTurma "
            + "  and lf.ANO = :ano " + "  and lf.SEMESTRE = :semestre "
            + "  and t.disciplina = ag.disciplina " + "  and t.turma = ag.turma "
            + "  and t.ano = ag.ano " + "  and t.semestre = ag.semestre ");

    // Second branch: classes of turmas linked through ly_turmas_associadas to a
    // ly_turmas_orientadores entry. With codDocente, that entry must belong to the docente.
    if (codDocente != null) {
      consulta.append("  and tOrient.num_func = :codDocente ");
    }

    consulta.append("  and tAss.chave =  tOrient.chave " + "  and t.turma = tAss.turma_associada "
        + "  and t.curso = tAss.curso " + "  and t.turno = tAss.turno "
        + "  and t.curriculo = tAss.curriculo" + " and lf.dt_aula <= getdate() "
        + "  AND NOT EXISTS (SELECT 1 FROM " + "              LY_AGENDA AG INNER JOIN LY_AGENDA AR"
        + "              ON (AG.AGENDA = AR.REPOSICAO)" + "              where AG.LISTA = lf.LISTA) ");

    // Third branch: classes of courses listed in LY_COORDENACAO.
    consulta
        .append(" UNION "
            + " SELECT DISTINCT lf.dt_aula     AS dataAula, "
            + "                 lf.dt_aula     AS dataAulaDate, "
            + "                 lf.turma       AS codTurma, "
            + "                 lf.disciplina  AS codDisciplina, "
            + "                 lf.lista       AS codLista, "
            + "                 ag.hora_inicio AS horaInicio, "
            + "                 ag.hora_fim    AS horaFim, "
            + "                 lf.ano         AS ano, "
            + "                 lf.semestre    AS semestre, "
            + "                 dt_baixa       AS dataBaixa, "
            + "                 ag.agenda      AS codAgenda "
            + " FROM   ly_lista_freq lf "
            + "  INNER JOIN ly_agenda ag "
            + "    ON lf.disciplina = ag.disciplina "
            + "       AND lf.turma = ag.turma "
            + "       AND lf.ano = ag.ano "
            + "       AND lf.semestre = ag.semestre "
            + "       AND lf.aula = ag.aula "
            + "       AND lf.lista = ag.lista "
            + "  INNER JOIN LY_TURMA t "
            + "   ON t.disciplina = ag.disciplina "
            + "       AND t.turma = ag.turma "
            + "       AND t.ano = ag.ano "
            + "       AND t.semestre = ag.semestre "
            + "  INNER JOIN LY_COORDENACAO co "
            + "   ON t.CURSO = co.CURSO "
            + " WHERE    lf.disciplina = :codDisciplina "
            + "  AND lf.turma = :codTurma "
            + "  AND lf.ano = :ano "
            + "  AND lf.semestre = :semestre ");

    // A null DT_INI or DT_FIM leaves that end of the window open. For example, DT_INI set and
    // DT_FIM null accepts any moment from DT_INI on.
    if (codDocente != null) {
      consulta
          .append("  AND co.NUM_FUNC = :codDocente "
              + "  AND CURRENT_TIMESTAMP BETWEEN Isnull(co.DT_INI, CURRENT_TIMESTAMP) AND "
              + "             Isnull(co.DT_FIM, CURRENT_TIMESTAMP) ");
    }

    consulta.append("  AND lf.dt_aula <= Getdate() "
        + "  AND NOT EXISTS (SELECT 1 "
        + "          FROM   ly_agenda AG "
        + "                 INNER JOIN ly_agenda AR "
        + "                         ON ( AG.agenda = AR.reposicao ) "
        + "          WHERE  AG.lista = lf.lista) ");

    // Fourth branch: coordination per course through LY_COORD_TURMA or per turma through
    // LY_COORD_TURMA_GRADUACAO, whose PERIODO is matched to the turma's SEMESTRE.
    consulta
        .append(" UNION "
            + " SELECT DISTINCT lf.dt_aula     AS dataAula, "
            + "                 lf.dt_aula     AS dataAulaDate, "
            + "                 lf.turma       AS codTurma, "
            + "                 lf.disciplina  AS codDisciplina, "
            + "                 lf.lista       AS codLista, "
            + "                 ag.hora_inicio AS horaInicio, "
            + "                 ag.hora_fim    AS horaFim, "
            + "                 lf.ano         AS ano, "
            + "                 lf.semestre    AS semestre, "
            + "                 dt_baixa       AS dataBaixa, "
            + "                 ag.agenda      AS codAgenda "
            + " FROM   ly_lista_freq lf "
            + "  INNER JOIN ly_agenda ag "
            + "    ON lf.disciplina = ag.disciplina "
            + "       AND lf.turma = ag.turma "
            + "       AND lf.ano = ag.ano "
            + "       AND lf.semestre = ag.semestre "
            + "       AND lf.aula = ag.aula "
            + "       AND lf.lista = ag.lista "
            + "  INNER JOIN LY_TURMA t "
            + "   ON t.disciplina = ag.disciplina "
            + "       AND t.turma = ag.turma "
            + "       AND t.ano = ag.ano "
            + "       AND t.semestre = ag.semestre "
            + "  LEFT JOIN LY_COORD_TURMA ct "
            + "   ON t.CURSO = ct.CURSO "
            + "  LEFT JOIN LY_COORD_TURMA_GRADUACAO ctg "
            + "   ON t.DISCIPLINA = ctg.DISCIPLINA "
            + "     AND t.TURMA = ctg.TURMA "
            + "     AND t.ANO = ctg.ANO "
            + "     AND t.SEMESTRE = ctg.PERIODO "
            + " WHERE    lf.disciplina = :codDisciplina "
            + "  AND lf.turma = :codTurma "
            + "  AND lf.ano = :ano "
            + "  AND lf.semestre = :semestre ");

    // When a course matches only through LY_COORD_TURMA, the ctg columns are null. Isnull then
    // turns both bounds into CURRENT_TIMESTAMP and the BETWEEN holds, so the date window limits
    // only LY_COORD_TURMA_GRADUACAO matches and never ct matches.
    if (codDocente != null) {
      consulta
          .append("  AND ( ct.NUM_FUNC = :codDocente OR ctg.NUM_FUNC = :codDocente ) "
              + "  AND CURRENT_TIMESTAMP BETWEEN Isnull(ctg.DT_INI, CURRENT_TIMESTAMP) AND "
              + "             Isnull(ctg.DT_FIM, CURRENT_TIMESTAMP) ");
    }

    consulta.append("  AND lf.dt_aula <= Getdate() "
        + "  AND NOT EXISTS (SELECT 1 "
        + "          FROM   ly_agenda AG "
        + "                 INNER JOIN ly_agenda AR "
        + "                         ON ( AG.agenda = AR.reposicao ) "
        + "          WHERE  AG.lista = lf.lista) ");

    // "S" sorts descending; null, empty or any other value sorts ascending. The ORDER BY comes
    // after the last branch and sorts the whole UNION through the dataAula alias.
    if (Validacoes.ehNullOuVazio(ordemDesc)) {
      consulta.append("order by dataAula ");
    } else if (ordemDesc.equals("S")) { // ordenacao decrescente
      consulta.append("order by dataAula desc ");
    } else {
      consulta.append("order by dataAula ");
    }

    // Every branch uses these four keys, so they are bound on each call whatever the value of
    // secretaria.
    params.put("codDisciplina", codDisciplina);
    params.put("codTurma", codTurma);
    params.put("ano", ano);
    params.put("semestre", semestre);

    List<DataMap> listaProvasAux = repositorio.buscarSqlMap(consulta.toString(), params);

    // The secretaria path skips the lock check and returns every column of consulta.
    if (secretaria) {
      return listaProvasAux;
    }

    // Insere os dados na tabela temporaria
    // a fim de aplicar a validacao do BLOQUEIO DA DATA DE BAIXA.
    DataMap paramsRemove = new DataMap();
    // The SPID of the current connection keys this call's rows in LY_VALIDA_FREQUENCIA, so calls
    // on other connections do not see them. Rows are not removed at the end of the method; they
    // stay until the next call with the same SPID clears them.
    String sessaoId = databaseUtil.getCurrentSPID();

    paramsRemove.put("sessionID", sessaoId);

    // Clears what an earlier call on the same SPID left, so those rows cannot mix with this call's
    // rows in the procedure or in consulta2.
    repositorio.executaSQL(" DELETE FROM LY_VALIDA_FREQUENCIA WHERE SESSAO_ID = :sessionID ",
        paramsRemove);
    repositorio.flush();

    // A null or empty result still reaches the procedure, with this session's table rows just
    // cleared.
    if (listaProvasAux != null && !listaProvasAux.isEmpty()) {
      for (DataMap mX : listaProvasAux) {

        Ly_valida_frequencia auxInsercao = new Ly_valida_frequencia();

        auxInsercao.setCodigo(null);
        auxInsercao.setSessao_id(sessaoId);
        auxInsercao.setDt_aula(mX.getDate("dataAulaDate"));
        auxInsercao.setTurma(mX.getString("codTurma"));
        auxInsercao.setDisciplina(mX.getString("codDisciplina"));
        auxInsercao.setLista(mX.getLong("codLista"));
        auxInsercao.setHora_inicio(mX.getDate("horaInicio"));
        auxInsercao.setHora_fim(mX.getDate("horaFim"));
        auxInsercao.setAno(mX.getShort("ano"));
        auxInsercao.setSemestre(mX.getByte("semestre"));
        auxInsercao.setDt_baixa(mX.getDate("dataBaixa"));
        auxInsercao.setAgenda(mX.getLong("codAgenda"));
        // Every row starts unblocked. In this method, Bloqueia_lanc_frequencia is the only step
        // after this that can change BLOQUEAR before consulta2 filters on 'N'.
        auxInsercao.setBloquear("N");
        repositorio.save(auxInsercao);

      }
    }

    // Pending saves are written before the procedure runs, since it works on LY_VALIDA_FREQUENCIA
    // in the database and would not see rows still held by the repository.
    repositorio.flush();
    Bloqueia_lanc_frequencia.Params pars = new Bloqueia_lanc_frequencia.Params();
    pars.setP_sessao_id(sessaoId);

    Bloqueia_lanc_frequencia.execute(repositorio, pars);
    /*
     * FIM do tratamento referente ao LY_VALIDA_FREQUENCIA - bloq_dt_baixa da
     * ly_opcoes_online
     */

    StringBuilder consulta2 = new StringBuilder(
        //
        "Select Distinct lf.dt_aula as dataAula "
            + " From ly_lista_freq lf "
            + "                 join LY_VALIDA_FREQUENCIA vf "
            + "                                             ON "
            + "                                               vf.lista = lf.lista "
            + "                                               and vf.disciplina = lf.disciplina "
            + "                                               and vf.turma = lf.turma "
            + "                                               and vf.ano = lf.ano "
            + "                                               and vf.semestre = lf.semestre "
            + "                                               and vf.SESSAO_ID = :sessionID "
            + "                                               and vf.BLOQUEAR = 'N', "
            + "         ly_Agenda ag " + "         Where  lf.disciplina = ag.disciplina "
            + "          and lf.turma = ag.turma " + "         and lf.ano = ag.ano "
            + "         and lf.semestre = ag.semestre " + "         and lf.aula = ag.aula "
            + "         and lf.lista = ag.lista " + "         and lf.DISCIPLINA = :codDisciplina "
            + "         and lf.TURMA = :codTurma " + "         and lf.ANO =  :ano "
            + "         and lf.SEMESTRE =  :semestre ");
    // consulta2 repeats the four branches of consulta with the same docente filters, plus a join
    // to this session's LY_VALIDA_FREQUENCIA rows still at BLOQUEAR = 'N'. The join matches on
    // lista, discipline, turma, year and term only, so a lista passes if any of its rows for this
    // session is 'N'. A date that only consulta2 would select has no session row and is dropped,
    // so the branches of both queries need to stay in step.
    if (codDocente != null) {
      consulta2
          .append("         and (ag.NUM_FUNC = :codDocente " + "         OR  ag.NUM_FUNC_SUBST = :codDocente) ");
    }

    consulta2
        .append("         and lf.dt_aula <= getdate() "
            + "     AND NOT EXISTS (SELECT 1 FROM " + "               LY_AGENDA AG INNER JOIN LY_AGENDA AR"
            + "               ON (AG.AGENDA = AR.REPOSICAO)" + "               where AG.LISTA = lf.LISTA)")

        .append(" UNION ")

        .append("Select Distinct lf.dt_aula dataAula "
            + "  From ly_lista_freq lf "
            + "                 join LY_VALIDA_FREQUENCIA vf "
            + "                                             ON "
            + "                                               vf.lista = lf.lista "
            + "                                               and vf.disciplina = lf.disciplina "
            + "                                               and vf.turma = lf.turma "
            + "                                               and vf.ano = lf.ano "
            + "                                               and vf.semestre = lf.semestre "
            + "                                               and vf.SESSAO_ID = :sessionID "
            + "                                               and vf.BLOQUEAR = 'N', "
            + "   ly_Agenda ag, " + "  ly_turmas_associadas tAss, "
            + "  ly_turmas_orientadores tOrient, ly_turma t " + "  Where  lf.disciplina = ag.disciplina "
            + "  and lf.turma = ag.turma " + "  and lf.ano = ag.ano " + "  and lf.semestre = ag.semestre "
            + "  and lf.aula = ag.aula " + "  and lf.lista = ag.lista "
            + "  and lf.DISCIPLINA = :codDisciplina " + "  and lf.TURMA = :codTurma "
            + "  and lf.ANO = :ano " + "  and lf.SEMESTRE = :semestre "
            + "  and t.disciplina = ag.disciplina " + "  and t.turma = ag.turma "
            + "  and t.ano = ag.ano " + "  and t.semestre = ag.semestre ");

    if (codDocente != null) {
      consulta2.append("  and tOrient.num_func = :codDocente ");
    }

    consulta2.append("  and tAss.chave =  tOrient.chave " + "  and t.turma = tAss.turma_associada "
        + "  and t.curso = tAss.curso " + "  and t.turno = tAss.turno "
        + "  and t.curriculo = tAss.curriculo" + " and lf.dt_aula <= getdate() "
        + "  AND NOT EXISTS (SELECT 1 FROM " + "              LY_AGENDA AG INNER JOIN LY_AGENDA AR"
        + "              ON (AG.AGENDA = AR.REPOSICAO)" + "              where AG.LISTA = lf.LISTA) ");

    consulta2
        .append(" UNION "
            + " SELECT DISTINCT lf.dt_aula AS dataAula "
            + " FROM   ly_lista_freq lf "
            + "        JOIN ly_valida_frequencia vf "
            + "          ON vf.lista = lf.lista "
            + "             AND vf.disciplina = lf.disciplina "
            + "             AND vf.turma = lf.turma "
            + "             AND vf.ano = lf.ano "
            + "             AND vf.semestre = lf.semestre "
            + "             AND vf.sessao_id = :sessionID "
            + "             AND vf.bloquear = 'N' "
            + "    INNER JOIN ly_agenda ag "
            + "               ON lf.disciplina = ag.disciplina "
            + "                  AND lf.turma = ag.turma "
            + "                  AND lf.ano = ag.ano "
            + "                  AND lf.semestre = ag.semestre "
            + "                  AND lf.aula = ag.aula "
            + "                  AND lf.lista = ag.lista "
            + "    INNER JOIN ly_turma t "
            + "             ON t.disciplina = ag.disciplina "
            + "                AND t.turma = ag.turma "
            + "                AND t.ano = ag.ano "
            + "                AND t.semestre = ag.semestre "
            + "    INNER JOIN ly_coordenacao co "
            + "              ON t.curso = co.curso "
            + " WHERE  lf.disciplina = :codDisciplina "
            + "      AND lf.turma = :codTurma "
            + "      AND lf.ano = :ano "
            + "      AND lf.semestre = :semestre ");

    if (codDocente != null) {
      consulta2
          .append("      AND co.num_func = :codDocente "
              + "  AND CURRENT_TIMESTAMP BETWEEN Isnull(co.DT_INI, CURRENT_TIMESTAMP) AND "
              + "             Isnull(co.DT_FIM, CURRENT_TIMESTAMP) ");
    }

    consulta2.append("      AND lf.dt_aula <= Getdate() "
        + "      AND NOT EXISTS (SELECT 1 "
        + "                   FROM   ly_agenda AG "
        + "                           INNER JOIN ly_agenda AR "
        + "                                   ON ( AG.agenda = AR.reposicao ) "
        + "                    WHERE  AG.lista = lf.lista) ");

    consulta2
        .append(" UNION "
            + " SELECT DISTINCT lf.dt_aula AS dataAula "
            + " FROM   ly_lista_freq lf "
            + "        JOIN ly_valida_frequencia vf "
            + "          ON vf.lista = lf.lista "
            + "             AND vf.disciplina = lf.disciplina "
            + "             AND vf.turma = lf.turma "
            + "             AND vf.ano = lf.ano "
            + "             AND vf.semestre = lf.semestre "
            + "             AND vf.sessao_id = :sessionID "
            + "             AND vf.bloquear = 'N' "
            + "    INNER JOIN ly_agenda ag "
            + "               ON lf.disciplina = ag.disciplina "
            + "                  AND lf.turma = ag.turma "
            + "                  AND lf.ano = ag.ano "
            + "                  AND lf.semestre = ag.semestre "
            + "                  AND lf.aula = ag.aula "
            + "                  AND lf.lista = ag.lista "
            + "    INNER JOIN ly_turma t "
            + "             ON t.disciplina = ag.disciplina "
            + "                AND t.turma = ag.turma "
            + "                AND t.ano = ag.ano "
            + "                AND t.semestre = ag.semestre "
            + "    LEFT JOIN LY_COORD_TURMA ct "
            + "              ON t.curso = ct.curso "
            + "    LEFT JOIN LY_COORD_TURMA_GRADUACAO ctg "
            + "              ON t.DISCIPLINA = ctg.DISCIPLINA "
            + "                AND t.TURMA = ctg.TURMA "
            + "                AND t.ANO = ctg.ANO "
            + "                AND t.SEMESTRE = ctg.PERIODO "
            + " WHERE  lf.disciplina = :codDisciplina "
            + "      AND lf.turma = :codTurma "
            + "      AND lf.ano = :ano "
            + "      AND lf.semestre = :semestre ");

    if (codDocente != null) {
      consulta2
          .append("      AND ( ct.num_func = :codDocente OR ctg.NUM_FUNC = :codDocente ) "
              + "  AND CURRENT_TIMESTAMP BETWEEN Isnull(ctg.DT_INI, CURRENT_TIMESTAMP) AND "
              + "             Isnull(ctg.DT_FIM, CURRENT_TIMESTAMP) ");
    }

    consulta2.append("      AND lf.dt_aula <= Getdate() "
        + "      AND NOT EXISTS (SELECT 1 "
        + "                   FROM   ly_agenda AG "
        + "                           INNER JOIN ly_agenda AR "
        + "                                   ON ( AG.agenda = AR.reposicao ) "
        + "                    WHERE  AG.lista = lf.lista) ");

    if (Validacoes.ehNullOuVazio(ordemDesc)) {
      consulta2.append("order by dataAula ");
    } else if (ordemDesc.equals("S")) { // ordenacao decrescente
      consulta2.append("order by dataAula desc ");
    } else {
      consulta2.append("order by dataAula ");
    }

    params2.put("codDisciplina", codDisciplina);
    params2.put("codTurma", codTurma);
    params2.put("ano", ano);
    params2.put("semestre", semestre);
    params2.put("sessionID", sessaoId);

    // Outside the secretaria, the result maps hold only dataAula, unlike the full rows the
    // secretaria path returns.
    return repositorio.buscarSqlMap(consulta2.toString(), params2);

  }

}
