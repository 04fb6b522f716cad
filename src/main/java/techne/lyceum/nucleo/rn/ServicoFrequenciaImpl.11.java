package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Bloqueia_lanc_frequencia;
import techne.lyceum.nucleo.tabela.Ly_valida_frequencia;
import techne.lyceum.util.Validacoes;

/**
 * Attendance queries for lancamento de faltas, registered as the Spring bean "servicoFrequencia".
 */
@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

    /**
     * Repository for database access operations.
     */
    private Repositorio repositorio;

    private DatabaseUtil databaseUtil;

    /**
     * Lists calendar aulas for lancamento de faltas only for coordinator.
     *
     * @param codDocente the professor code (required)
     * @param mes the month number (optional)
     * @param ano the year number (optional)
     * @param dataInicio the start date (optional)
     * @param dataFim the end date (optional)
     * @return list of DataMap with aulas per discipline/turma for the coordinator
     */
    @Override
    @Transactional
    public List<DataMap> listarAulasCalendarioLancamentoFaltasPorAulaDoCoordenador(Long codDocente,
                                                                                   Short mes,
                                                                                   Short ano,
                                                                                   Date dataInicio,
                                                                                   Date dataFim,
                                                                                   boolean historico,
                                                                                   String disciplina,
                                                                                   String turma) {

        // historico, disciplina and turma are not in the doc above. historico switches between
        // deactivated and other turmas, and disciplina and turma are optional exact-match filters
        // where null means no filter.
        Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");


        String sSQL = "";

        DataMap paramsRemove = new DataMap();
        // The database session id (SPID) keys every staging row, so callers on other connections
        // neither see nor delete each other's rows. It stays consistent only because
        // @Transactional keeps one connection for the delete, the inserts, the procedure call and
        // the final select. Outside a transaction, separate repository calls may run on different
        // pooled connections and get a different id.
        String sessaoId = databaseUtil.getCurrentSPID();

        paramsRemove.put("sessionID", sessaoId);

        //Limpa dados LY_VALIDA_FREQUENCIA para db_session atual
        repositorio.executaSQL(" DELETE FROM LY_VALIDA_FREQUENCIA WHERE SESSAO_ID = :sessionID ", paramsRemove);

        // Flushes before the staging rows are saved, so the cleanup for this session is already in
        // the database when they are written.
        repositorio.flush();

        // This is the staging query. Its rows only seed LY_VALIDA_FREQUENCIA, and the caller gets
        // the result of the later query instead. Unlike that query, this one drops cancelled
        // agenda entries (B.CANCELADA <> 'S') and does not check coordination dates. Staged rows
        // outside the coordination date window are therefore left out only at the end.
        StringBuilder consultaProvasSimplificada = new StringBuilder();


        consultaProvasSimplificada.append("SELECT DISTINCT  ");
        consultaProvasSimplificada.append(" A.DT_AULA as dataAulaDate, ");
        consultaProvasSimplificada.append(" A.TURMA as codTurma,");
        consultaProvasSimplificada.append(" A.DISCIPLINA as codDisciplina, ");
        consultaProvasSimplificada.append(" A.LISTA as codLista,");
        consultaProvasSimplificada.append(" B.HORA_INICIO as horaInicio,");
        consultaProvasSimplificada.append(" B.HORA_FIM as horaFim, ");
        consultaProvasSimplificada.append(" A.ANO as ano,");
        consultaProvasSimplificada.append(" A.SEMESTRE as semestre, ");
        consultaProvasSimplificada.append(" DT_BAIXA as dataBaixa, ");
        consultaProvasSimplificada.append(" B.AGENDA as codAgenda ");


        consultaProvasSimplificada.append("            FROM LY_LISTA_FREQ A, ");
        consultaProvasSimplificada.append("            LY_AGENDA B ");
        consultaProvasSimplificada.append("               LEFT JOIN LY_DEPENDENCIA dep ON dep.DEPENDENCIA = B.DEPENDENCIA AND dep.FACULDADE = B.FACULDADE, ");
        consultaProvasSimplificada.append("            LY_DISCIPLINA D, LY_TURMA T, LY_PERIODO_LETIVO PL, ");
        consultaProvasSimplificada.append("            ly_turmas_associadas tAss, ly_turmas_orientadores tOrient ");
        consultaProvasSimplificada.append("            WHERE A.LISTA = B.LISTA ");
        consultaProvasSimplificada.append("                  AND A.DISCIPLINA = D.DISCIPLINA ");
        consultaProvasSimplificada.append("                  AND T.DISCIPLINA = B.DISCIPLINA ");
        consultaProvasSimplificada.append("                  AND T.TURMA = B.TURMA ");
        consultaProvasSimplificada.append("                  AND T.ANO = B.ANO ");
        consultaProvasSimplificada.append("                  AND T.SEMESTRE = B.SEMESTRE ");
        consultaProvasSimplificada.append("                  AND PL.ANO = T.ANO ");
        consultaProvasSimplificada.append("                  AND PL.PERIODO = T.SEMESTRE ");
        // Each ":param is null OR ..." pair makes its filter optional, so a null argument switches
        // it off. The same six filters appear in all four SELECTs and must be changed together.
        consultaProvasSimplificada.append("                  AND (:mes is null OR (:mes is not null AND MONTH(A.DT_AULA) = :mes))  ");
        consultaProvasSimplificada.append("                  AND (:ano is null OR (:ano is not null AND YEAR(A.DT_AULA) = :ano))    ");
        consultaProvasSimplificada.append("                  AND (:dataInicio is null OR (:dataInicio is not null AND A.DT_AULA >= :dataInicio)) ");
        consultaProvasSimplificada.append("                  AND (:dataFim is null OR (:dataFim is not null AND A.DT_AULA <= :dataFim))  ");
        consultaProvasSimplificada.append("                  AND (:disciplina is null OR (:disciplina is not null AND A.disciplina = :disciplina))  ");
        consultaProvasSimplificada.append("                  AND (:turma is null OR (:turma is not null AND A.turma = :turma))  ");
        // In this branch the docente qualifies as an orientador: tOrient and tAss share a chave,
        // and the turma must match an associated turma on turma, curso, turno and curriculo.
        consultaProvasSimplificada.append("                  AND tOrient.num_func = :codDocente ");
        consultaProvasSimplificada.append("                  AND tAss.chave =  tOrient.chave ");
        consultaProvasSimplificada.append("                  AND t.turma = tAss.turma_associada ");
        consultaProvasSimplificada.append("                  AND t.curso = tAss.curso ");
        consultaProvasSimplificada.append("                  AND t.turno = tAss.turno ");
        consultaProvasSimplificada.append("                  AND t.curriculo = tAss.curriculo ");
        consultaProvasSimplificada.append("                  AND B.CANCELADA <> 'S' ");


        // With historico set, only turmas whose SIT_TURMA is 'Desativada' are returned; otherwise
        // every other situation is. Under standard null comparison, a turma with a null SIT_TURMA
        // matches neither case. The same choice is repeated in every branch.
        if (historico){
            consultaProvasSimplificada.append(" AND T.SIT_TURMA = 'Desativada' ");
        }else{
            consultaProvasSimplificada.append(" AND T.SIT_TURMA <> 'Desativada' ");
        }

        /*
        Union para somar a busca com caso do usuario ser coordenador da turma ou coordenador do curso
        ou
        coordenador da turma associada do curso
         */
        consultaProvasSimplificada.append(" UNION ");

        // In this branch the docente qualifies in one of three ways: as course coordinator
        // (ly_coordenacao), as turma coordinator for the course (ly_coord_turma, joined by curso
        // only), or as coordinator of this exact turma (ly_coord_turma_graduacao). UNION, not
        // UNION ALL, removes rows found by both branches. Both SELECT lists must keep the same
        // column count and order, because UNION matches columns by position.
        consultaProvasSimplificada.append(" SELECT DISTINCT A.dt_aula     AS dataAulaDate, ");
        consultaProvasSimplificada.append("    A.turma           AS codTurma, ");
        consultaProvasSimplificada.append("    A.disciplina      AS codDisciplina, ");
        consultaProvasSimplificada.append("    A.lista           AS codLista, ");
        consultaProvasSimplificada.append("    B.hora_inicio     AS horaInicio, ");
        consultaProvasSimplificada.append("    B.hora_fim        AS horaFim, ");
        consultaProvasSimplificada.append("    A.ano             AS ano, ");
        consultaProvasSimplificada.append("    A.semestre        AS semestre, ");
        consultaProvasSimplificada.append("    dt_baixa          AS dataBaixa, ");
        consultaProvasSimplificada.append("    B.agenda          AS codAgenda ");
        consultaProvasSimplificada.append(" FROM   ly_lista_freq A ");
        consultaProvasSimplificada.append("    INNER JOIN ly_agenda B ");
        consultaProvasSimplificada.append("            ON A.disciplina = B.disciplina ");
        consultaProvasSimplificada.append("              AND A.turma = B.turma ");
        consultaProvasSimplificada.append("              AND A.ano = B.ano ");
        consultaProvasSimplificada.append("              AND A.semestre = B.semestre ");
        consultaProvasSimplificada.append("              AND A.lista = B.lista ");
        consultaProvasSimplificada.append(" INNER JOIN ly_disciplina D ");
        consultaProvasSimplificada.append("        ON B.disciplina = D.disciplina ");
        consultaProvasSimplificada.append(" INNER JOIN ly_turma T ");
        consultaProvasSimplificada.append("        ON T.disciplina = B.disciplina ");
        consultaProvasSimplificada.append("             AND T.turma = B.turma ");
        consultaProvasSimplificada.append("             AND T.ano = B.ano ");
        consultaProvasSimplificada.append("             AND T.semestre = B.semestre ");
        consultaProvasSimplificada.append(" INNER JOIN ly_periodo_letivo PL ");
        consultaProvasSimplificada.append("         ON PL.ano = B.ano ");
        consultaProvasSimplificada.append("             AND PL.periodo = B.semestre ");
        consultaProvasSimplificada.append(" LEFT JOIN ly_dependencia dep ");
        consultaProvasSimplificada.append("            ON dep.dependencia = B.dependencia ");
        consultaProvasSimplificada.append("              AND dep.faculdade = B.faculdade ");
        // The three coordination tables are LEFT JOINed, so a match in any one of them is enough.
        // The OR on num_func in the WHERE keeps only rows where at least one matches this docente.
        // Several coordination rows for one course multiply the joined rows, and DISTINCT
        // collapses them.
        consultaProvasSimplificada.append(" LEFT JOIN ly_coordenacao CO ");
        consultaProvasSimplificada.append("        ON CO.curso = T.curso ");
        consultaProvasSimplificada.append(" LEFT JOIN ly_coord_turma ct ");
        consultaProvasSimplificada.append("        ON t.curso = ct.curso ");
        consultaProvasSimplificada.append(" LEFT JOIN ly_coord_turma_graduacao ctg ");
        consultaProvasSimplificada.append("        ON T.disciplina = ctg.disciplina ");
        consultaProvasSimplificada.append("            AND T.turma = ctg.turma ");
        consultaProvasSimplificada.append("            AND T.ano = ctg.ano ");
        consultaProvasSimplificada.append("            AND T.semestre = ctg.periodo ");
        consultaProvasSimplificada.append(" WHERE  ( :mes IS NULL ");
        consultaProvasSimplificada.append("         OR ( :mes IS NOT NULL ");
        consultaProvasSimplificada.append("              AND Month(A.dt_aula) = :mes ) ) ");
        consultaProvasSimplificada.append("    AND ( :ano IS NULL ");
        consultaProvasSimplificada.append("          OR ( :ano IS NOT NULL ");
        consultaProvasSimplificada.append("                 AND Year(A.dt_aula) = :ano ) ) ");
        consultaProvasSimplificada.append("    AND ( :dataInicio IS NULL ");
        consultaProvasSimplificada.append("         OR ( :dataInicio IS NOT NULL ");
        consultaProvasSimplificada.append("               AND A.dt_aula >= :dataInicio ) ) ");
        consultaProvasSimplificada.append("   AND ( :dataFim IS NULL ");
        consultaProvasSimplificada.append("          OR ( :dataFim IS NOT NULL ");
        consultaProvasSimplificada.append("               AND A.dt_aula <= :dataFim ) ) ");
        consultaProvasSimplificada.append("   AND ( :disciplina IS NULL ");
        consultaProvasSimplificada.append("          OR ( :disciplina IS NOT NULL ");
        consultaProvasSimplificada.append("               AND A.disciplina = :disciplina ) ) ");
        consultaProvasSimplificada.append("   AND ( :turma IS NULL ");
        consultaProvasSimplificada.append("          OR ( :turma IS NOT NULL ");
        consultaProvasSimplificada.append("              AND A.turma = :turma ) ) ");
        consultaProvasSimplificada.append("   AND ( ( CO.num_func = :codDocente ) ");
        consultaProvasSimplificada.append("          OR ( CT.num_func = :codDocente ) ");
        consultaProvasSimplificada.append("          OR ( CTG.num_func = :codDocente ) ) ");
        consultaProvasSimplificada.append(" AND B.cancelada <> 'S' ");

        if (historico){
            consultaProvasSimplificada.append(" AND T.SIT_TURMA = 'Desativada' ");
        }else{
            consultaProvasSimplificada.append(" AND T.SIT_TURMA <> 'Desativada' ");
        }

        DataMap paramsProvasSimplif = new DataMap();
        paramsProvasSimplif.put("codDocente", codDocente);
        // mes and ano are passed as text; for example, mes 3 becomes "3". SQL Server converts the
        // text when comparing it with the integer from MONTH() or YEAR(). A null stays null, so
        // that filter is skipped.
        paramsProvasSimplif.put("ano", ano == null ? null : ano.toString());
        paramsProvasSimplif.put("mes", mes == null ? null : mes.toString());
        paramsProvasSimplif.put("dataInicio", dataInicio);
        paramsProvasSimplif.put("dataFim", dataFim);
        paramsProvasSimplif.put("disciplina", disciplina);
        paramsProvasSimplif.put("turma", turma);


        List<DataMap> listaProvasAux = repositorio.buscarSqlMap(consultaProvasSimplificada.toString(), paramsProvasSimplif);

        // A null or empty result inserts nothing. The procedure still runs, and the final query,
        // which inner-joins the staging table, then returns an empty list.
        if(listaProvasAux != null && !listaProvasAux.isEmpty()) {
            for(DataMap mX : listaProvasAux) {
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
                // Every staged row starts unblocked. Bloqueia_lanc_frequencia may change BLOQUEAR,
                // and only rows still marked 'N' reach the caller.
                auxInsercao.setBloquear("N");

                repositorio.save(auxInsercao);
            }
        }

        // The procedure receives only the session id, so the staged rows must already be written
        // to the database when it runs, not just pending in the repository.
        repositorio.flush();

        Bloqueia_lanc_frequencia.Params pars = new Bloqueia_lanc_frequencia.Params();
        pars.setP_sessao_id(sessaoId);

        Bloqueia_lanc_frequencia.execute(repositorio, pars);

        // This is the query whose result is returned. It has the same two branches as the staging
        // query, narrowed by an inner join to this session's staged rows that still have BLOQUEAR
        // 'N'. The join matches on lista, disciplina, turma, ano and semestre, not on agenda.
        StringBuilder consulta = new StringBuilder();

        consulta.append("SELECT DISTINCT  ");
        // Style 103 renders DT_AULA as dd/mm/yyyy text for display, while dataAulaDate keeps the
        // date value.
        consulta.append(" CONVERT(VARCHAR,A.DT_AULA,103) dataAula, ");
        consulta.append(" A.DT_AULA as dataAulaDate, ");
        consulta.append(" A.TURMA as codTurma,");
        consulta.append(" A.DISCIPLINA as codDisciplina, ");
        consulta.append(" A.LISTA as codLista,");
        consulta.append(" B.HORA_INICIO as horaInicio,");
        consulta.append(" B.HORA_FIM as horaFim,  ");
        consulta.append(" dep.DESCRICAO as descricao_dependencia, ");
        consulta.append(" A.ANO as ano,");
        consulta.append(" A.SEMESTRE as semestre, "); 
        consulta.append(" a.DT_BAIXA as dataBaixa, ");
        consulta.append(" A.TURNO as turno, ");
        consulta.append(" D.NOME as nome, ");
        consulta.append(" B.AGENDA as codAgenda, ");
        consulta.append(" PL.ID_REDUZIDA as idReduzida, ");
        // Returns a single space when the turma has no responsible unit, so this column is never
        // null.
        consulta.append(" ISNULL(T.UNIDADE_RESPONSAVEL, ' ') as unidadeResponsavel ");

        consulta.append("            FROM LY_LISTA_FREQ A ");
        consulta.append("                 join LY_VALIDA_FREQUENCIA vf ");
        consulta.append("                                             ON ");
        consulta.append("                                               vf.lista = a.lista");
        consulta.append("                                               and vf.disciplina = a.disciplina");
        consulta.append("                                               and vf.turma = a.turma");
        consulta.append("                                               and vf.ano = a.ano");
        consulta.append("                                               and vf.semestre = a.semestre");
        consulta.append("                                               and vf.SESSAO_ID = :sessionID");
        consulta.append("                                               and vf.BLOQUEAR = 'N',");


        consulta.append("            LY_AGENDA B ");
        consulta.append("               LEFT JOIN LY_DEPENDENCIA dep ON dep.DEPENDENCIA = B.DEPENDENCIA AND dep.FACULDADE = B.FACULDADE, ");
        consulta.append("            LY_DISCIPLINA D, LY_TURMA T, LY_PERIODO_LETIVO PL, ");
        consulta.append("            ly_turmas_associadas tAss, ly_turmas_orientadores tOrient ");
        consulta.append("            WHERE A.LISTA = B.LISTA ");
        consulta.append("                  AND A.DISCIPLINA = D.DISCIPLINA ");
        consulta.append("                  AND T.DISCIPLINA = B.DISCIPLINA ");
        consulta.append("                  AND T.TURMA = B.TURMA ");
        consulta.append("                  AND T.ANO = B.ANO ");
        consulta.append("                  AND T.SEMESTRE = B.SEMESTRE ");
        consulta.append("                  AND PL.ANO = T.ANO ");
        consulta.append("                  AND PL.PERIODO = T.SEMESTRE ");
        consulta.append("                  AND (:mes is null OR (:mes is not null AND MONTH(A.DT_AULA) = :mes))  ");
        consulta.append("                  AND (:ano is null OR (:ano is not null AND YEAR(A.DT_AULA) = :ano))    ");
        consulta.append("                  AND (:dataInicio is null OR (:dataInicio is not null AND A.DT_AULA >= :dataInicio)) ");
        consulta.append("                  AND (:dataFim is null OR (:dataFim is not null AND A.DT_AULA <= :dataFim))  ");
        consulta.append("                  AND (:disciplina is null OR (:disciplina is not null AND A.disciplina = :disciplina))  ");
        consulta.append("                  AND (:turma is null OR (:turma is not null AND A.turma = :turma))  ");
        consulta.append("                  AND tOrient.num_func = :codDocente ");
        consulta.append("                  AND tAss.chave =  tOrient.chave ");
        consulta.append("                  AND t.turma = tAss.turma_associada ");
        consulta.append("                  AND t.curso = tAss.curso ");
        consulta.append("                  AND t.turno = tAss.turno ");
        consulta.append("                  AND t.curriculo = tAss.curriculo ");

        if (historico){
            consulta.append(" AND T.SIT_TURMA = 'Desativada' ");
        }else{
            consulta.append(" AND T.SIT_TURMA <> 'Desativada' ");
        }

        /*
        Union para somar a busca com caso do usuario ser coordenador da turma ou coordenador do curso
        ou
        coordenador da turma associada do curso
         */
        consulta.append(" UNION ");

        consulta.append(" SELECT DISTINCT CONVERT(VARCHAR, A.dt_aula, 103)   dataAula, ");
        consulta.append("    A.dt_aula                          AS         dataAulaDate, ");
        consulta.append("    A.turma                            AS         codTurma, ");
        consulta.append("    A.disciplina                       AS         codDisciplina, ");
        consulta.append("    A.lista                            AS         codLista, ");
        consulta.append("    B.hora_inicio                      AS         horaInicio, ");
        consulta.append("    B.hora_fim                         AS         horaFim, ");
        consulta.append("    dep.descricao                      AS         descricao_dependencia, ");
        consulta.append("    A.ano                              AS         ano, ");
        consulta.append("    A.semestre                         AS         semestre, ");
        consulta.append("    a.dt_baixa                         AS         dataBaixa, ");
        consulta.append("    A.turno                            AS         turno, ");
        consulta.append("    D.nome                             AS         nome, ");
        consulta.append("    B.agenda                           AS         codAgenda, ");
        consulta.append("    PL.id_reduzida                     AS         idReduzida, ");
        consulta.append("    Isnull(T.unidade_responsavel, ' ') AS         unidadeResponsavel ");
        consulta.append(" FROM   ly_lista_freq A ");
        consulta.append("    INNER JOIN ly_agenda B ");
        consulta.append("        ON A.disciplina = B.disciplina ");
        consulta.append("           AND A.turma = B.turma ");
        consulta.append("           AND A.ano = B.ano ");
        consulta.append("           AND A.semestre = B.semestre ");
        consulta.append("           AND A.lista = B.lista ");
        consulta.append("    JOIN ly_valida_frequencia vf ");
        consulta.append("        ON vf.lista = a.lista ");
        consulta.append("           AND vf.disciplina = a.disciplina ");
        consulta.append("           AND vf.turma = a.turma ");
        consulta.append("           AND vf.ano = a.ano ");
        consulta.append("           AND vf.semestre = a.semestre ");
        consulta.append("           AND vf.sessao_id = :sessionID ");
        consulta.append("           AND vf.bloquear = 'N' ");
        consulta.append("  INNER JOIN ly_disciplina D ");
        consulta.append("        ON B.disciplina = D.disciplina ");
        consulta.append("  INNER JOIN ly_turma T ");
        consulta.append("        ON T.disciplina = B.disciplina ");
        consulta.append("           AND T.turma = B.turma ");
        consulta.append("           AND T.ano = B.ano ");
        consulta.append("           AND T.semestre = B.semestre ");
        consulta.append("  INNER JOIN ly_periodo_letivo PL");
        consulta.append("        ON PL.ano = B.ano ");
        consulta.append("            AND PL.periodo = B.semestre  ");
        consulta.append("  LEFT JOIN ly_dependencia dep ");
        consulta.append("         ON dep.dependencia = B.dependencia ");
        consulta.append("           AND dep.faculdade = B.faculdade ");
        consulta.append("  LEFT JOIN ly_coordenacao CO ");
        consulta.append("         ON CO.curso = T.curso ");
        consulta.append("  LEFT JOIN ly_coord_turma ct ");
        consulta.append("         ON t.curso = ct.curso  ");
        consulta.append("  LEFT JOIN ly_coord_turma_graduacao ctg  ");
        consulta.append("          ON T.disciplina = ctg.disciplina ");
        consulta.append("            AND T.turma = ctg.turma ");
        consulta.append("            AND T.ano = ctg.ano ");
        consulta.append("            AND T.semestre = ctg.periodo ");
        consulta.append(" WHERE  ( :mes IS NULL ");
        consulta.append("        OR ( :mes IS NOT NULL ");
        consulta.append("            AND Month(A.dt_aula) = :mes ) ) ");
        consulta.append("   AND ( :ano IS NULL ");
        consulta.append("         OR ( :ano IS NOT NULL ");
        consulta.append("            AND Year(A.dt_aula) = :ano ) ) ");
        consulta.append("   AND ( :dataInicio IS NULL ");
        consulta.append("         OR ( :dataInicio IS NOT NULL ");
        consulta.append("           AND A.dt_aula >= :dataInicio ) ) ");
        consulta.append("   AND ( :dataFim IS NULL ");
        consulta.append("         OR ( :dataFim IS NOT NULL ");
        consulta.append("            AND A.dt_aula <= :dataFim ) ) ");
        consulta.append("   AND ( :disciplina IS NULL ");
        consulta.append("         OR ( :disciplina IS NOT NULL ");
        consulta.append("            AND A.disciplina = :disciplina ) ) ");
        consulta.append("   AND ( :turma IS NULL ");
        consulta.append("         OR ( :turma IS NOT NULL ");
        consulta.append("           AND A.turma = :turma ) ) ");
        consulta.append("   AND ( ( CO.num_func = :codDocente ) ");
        consulta.append("        OR ( CT.num_func = :codDocente ) ");
        consulta.append("        OR ( CTG.num_func = :codDocente ) ) ");
        // This is the coordination date window. A null DT_INI or DT_FIM counts as open, because
        // ISNULL replaces it with the current time. ly_coord_turma has no date check, and only
        // this final query applies the window.
        consulta.append("   AND (CURRENT_TIMESTAMP BETWEEN Isnull(CTG.DT_INI, CURRENT_TIMESTAMP) AND Isnull(CTG.DT_FIM, CURRENT_TIMESTAMP) ");
        consulta.append("        OR CURRENT_TIMESTAMP BETWEEN Isnull(CO.DT_INI, CURRENT_TIMESTAMP) AND Isnull(CO.DT_FIM, CURRENT_TIMESTAMP)) ");

        if (historico){
            consulta.append(" AND T.SIT_TURMA = 'Desativada' ");
        }else{
            consulta.append(" AND T.SIT_TURMA <> 'Desativada' ");
        }

        // These ordinals refer to the whole UNION: 1 = dataAula, 5 = codLista, 3 = codTurma.
        // Column 1 is the dd/mm/yyyy text, so it sorts as a string, day first. Adding or
        // reordering select columns shifts these positions.
        consulta.append(" ORDER BY 1, 5, 3 ");

        DataMap params = new DataMap();
        params.put("codDocente", codDocente);
        params.put("ano", ano == null ? null : ano.toString());
        params.put("mes", mes == null ? null : mes.toString());
        params.put("dataInicio", dataInicio);
        params.put("dataFim", dataFim);
        // sessionID appears only in the final query, which ties the result to the rows staged
        // above.
        params.put("sessionID", sessaoId);
        params.put("disciplina", disciplina);
        params.put("turma", turma);

        return repositorio.buscarSqlMap(consulta.toString(), params);
    }


    /*
     * Verifica se a aula possui diario eletronico.
     */
    @Override
    public boolean verificaSeAulaPossuiDiarioEletronico(String codDisciplina,
                                                        String codTurma,
                                                        Short ano,
                                                        Byte semestre,
                                                        Long codAgenda) {

        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(codAgenda, "Código da Agenda");

        // All five keys are required, so the check targets a single agenda entry of the turma. The
        // method returns true when at least one LY_DIARIO_ELETRONICO row exists for it.
        StringBuilder consulta = new StringBuilder();
        consulta.append("select 1 from LY_DIARIO_ELETRONICO ");
        consulta.append("  where disciplina = :codDisciplina ");
        consulta.append("  and TURMA = :codTurma ");
        consulta.append("  and ANO = :ano ");
        consulta.append("  and SEMESTRE = :semestre ");
        consulta.append("  and AGENDA = :codAgenda ");

        DataMap params = new DataMap();
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("codAgenda", codAgenda);

        return repositorio.existeRegistroSql(consulta.toString(), params);
    }

    /*
     * Verifica se possui disciplina e turmas que ja lancaram falta diaria no mesmo dia.
     */
    @Override
    public List<DataMap> listarDisciplinaFaltasDiariasMesmoDia(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista) {

        Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");

        // Finds other frequency lists held on the same class day, in disciplines flagged
        // FALTA_DIARIA 'S' and taught by this docente, that share at least one enrolled student
        // with the given disciplina, turma, ano and semestre. LISTA <> :codLista keeps the given
        // list out of the result.
        StringBuilder consulta = new StringBuilder();
        consulta.append("SELECT DISTINCT ");
        consulta.append("	LY_COMP_IMAGEM.DISCIPLINA as codDisciplina, LY_DISCIPLINA.NOME as nomeDisciplina, ");
        consulta.append("	LY_COMP_IMAGEM.TURMA as codTurma, LY_LISTA_FREQ.LISTA as codLista, ");
        consulta.append("	LY_LISTA_FREQ.IMAGEM as imagem, LY_LISTA_FREQ.DIA_SEMANA as diaSemana, ");
        consulta.append("	LY_LISTA_FREQ.AULA as aula ");
        consulta.append("FROM ");
        consulta.append("	LY_ALUNO, LY_IMAGEM, LY_LISTA_FREQ, LY_COMP_IMAGEM, ");
        consulta.append("	LY_DISCIPLINA, LY_TURMA ");
        consulta.append("WHERE LY_COMP_IMAGEM.ALUNO = LY_ALUNO.ALUNO ");
        consulta.append("AND LY_DISCIPLINA.DISCIPLINA = LY_IMAGEM.DISCIPLINA ");
        consulta.append("AND LY_IMAGEM.DISCIPLINA = LY_COMP_IMAGEM.DISCIPLINA ");
        consulta.append("AND LY_IMAGEM.TURMA = LY_COMP_IMAGEM.TURMA ");
        consulta.append("AND LY_IMAGEM.ANO = LY_COMP_IMAGEM.ANO ");
        consulta.append("AND LY_IMAGEM.SEMESTRE = LY_COMP_IMAGEM.SEMESTRE ");
        consulta.append("AND LY_IMAGEM.IMAGEM = LY_COMP_IMAGEM.IMAGEM ");
        consulta.append("AND LY_IMAGEM.DISCIPLINA = LY_LISTA_FREQ.DISCIPLINA ");
        consulta.append("AND LY_IMAGEM.TURMA = LY_LISTA_FREQ.TURMA ");
        consulta.append("AND LY_IMAGEM.ANO = LY_LISTA_FREQ.ANO ");
        consulta.append("AND LY_IMAGEM.SEMESTRE = LY_LISTA_FREQ.SEMESTRE ");
        consulta.append("AND LY_IMAGEM.IMAGEM = LY_LISTA_FREQ.IMAGEM ");
        consulta.append("AND LY_IMAGEM.DISCIPLINA = LY_TURMA.DISCIPLINA ");
        consulta.append("AND LY_IMAGEM.TURMA = LY_TURMA.TURMA ");
        consulta.append("AND LY_IMAGEM.ANO = LY_TURMA.ANO ");
        consulta.append("AND LY_IMAGEM.SEMESTRE = LY_TURMA.SEMESTRE ");
        consulta.append("AND LY_DISCIPLINA.FALTA_DIARIA = 'S' ");
        consulta.append("AND LY_LISTA_FREQ.LISTA <> :codLista ");
        // The subquery must yield a single DT_AULA. If the given list does not exist, the
        // comparison with NULL matches nothing and the result is empty. If it matches more than
        // one row, SQL Server raises an error.
        consulta.append("AND LY_LISTA_FREQ.DT_AULA = (SELECT DT_AULA ");
        consulta.append("								FROM LY_LISTA_FREQ ");
        consulta.append("								WHERE DISCIPLINA = :codDisciplina ");
        consulta.append("								AND TURMA = :codTurma ");
        consulta.append("								AND ANO = :ano ");
        consulta.append("								AND SEMESTRE = :semestre ");
        consulta.append("								AND LISTA =  :codLista) ");
        // The docente qualifies either as the turma's NUM_FUNC or through any LY_AULA_DOCENTE row
        // for the same turma, ano and semestre.
        consulta.append("AND (LY_TURMA.NUM_FUNC = :codDocente ");
        consulta.append("		OR EXISTS (SELECT 1 ");
        consulta.append("						FROM LY_AULA_DOCENTE ");
        consulta.append("						WHERE LY_AULA_DOCENTE.DISCIPLINA = LY_TURMA.DISCIPLINA ");
        consulta.append("						AND LY_AULA_DOCENTE.TURMA = LY_TURMA.TURMA ");
        consulta.append("						AND LY_AULA_DOCENTE.ANO = LY_TURMA.ANO ");
        consulta.append("						AND LY_AULA_DOCENTE.SEMESTRE = LY_TURMA.SEMESTRE ");
        consulta.append("						AND LY_AULA_DOCENTE.NUM_FUNC = :codDocente)) ");
        // Only students enrolled in the given disciplina and turma count. Without this check, any
        // list on the same day with daily absences would match.
        consulta.append("AND EXISTS (SELECT 1 ");
        consulta.append("				FROM LY_MATRICULA ");
        consulta.append("				WHERE LY_MATRICULA.ALUNO = LY_COMP_IMAGEM.ALUNO ");
        consulta.append("				AND DISCIPLINA = :codDisciplina ");
        consulta.append("				AND TURMA = :codTurma ");
        consulta.append("				AND ANO = :ano ");
        consulta.append("				AND SEMESTRE = :semestre) ");
        // Drops lists that have an agenda entry which another entry references as its REPOSICAO.
        consulta.append("AND NOT EXISTS (SELECT 1 ");
        consulta.append("					FROM LY_AGENDA AG  ");
        consulta.append("					INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) ");
        consulta.append("												AND AG.LISTA = LY_LISTA_FREQ.LISTA) ");

        DataMap params = new DataMap();
        params.put("codLista", codLista);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("codDocente", codDocente);

        return repositorio.buscarSqlMap(consulta.toString(), params);
    }

}
