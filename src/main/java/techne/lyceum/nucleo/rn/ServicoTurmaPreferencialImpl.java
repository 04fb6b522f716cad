/*
 * Lists preferential class groups (turmas) by building SQL text with named parameters and running
 * it through the injected Repositorio. The first listarTurmasPreferenciais lets the S_transf_curso
 * stored procedure supply the query, and otherwise picks a query from the course's Opcoes obtained
 * from ServicoOpcoes. The second overload joins three variants of a schedule query with union all.
 * listar and listarTurmasPref each run a single query, and no state is kept between calls beyond
 * the two collaborators set by the constructor.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.data.storedprocedures.S_transf_curso;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.util.Validacoes;

@Service("servicoTurmaPreferencial")
public class ServicoTurmaPreferencialImpl implements ServicoTurmaPreferencial {

    private Repositorio repositorio;

    private ServicoOpcoes servicoOpcoes;

    @Autowired
    public ServicoTurmaPreferencialImpl(Repositorio repositorio, ServicoOpcoes servicoOpcoes) {
        this.repositorio = repositorio;
        this.servicoOpcoes = servicoOpcoes;
    }

    /**
     * There are three paths: SQL supplied by the procedure, a course with turmaPreferencial on
     * (all five filters required), or a course with it off (filters optional). When Opcoes is null
     * or empty, no query runs and the empty list created at the start is returned.
     */
    @Override
    public List<DataMap> listarTurmasPreferenciais(String codAluno, String codTurmaPref, String codCurso, Short serie, String turno, String codCurriculo, String codUnidadeFisica) {
        List<DataMap> retorno = new ArrayList<DataMap>();
        S_transf_curso.Params paramsProc = new S_transf_curso.Params();
        paramsProc.setP_aluno(codAluno);
        paramsProc.setP_turmapref(codTurmaPref);
        paramsProc.setP_curso(codCurso);
        // The procedure writes its output into paramsProc, so p_sql is read from that same object
        // after execute returns.
        S_transf_curso.execute(repositorio, paramsProc);

        // A non-empty p_sql is run as given with no parameters, so turno, codCurriculo, serie and
        // codUnidadeFisica only matter on the fallback paths.
        if (!Validacoes.ehNullOuVazio(paramsProc.getP_sql())) {
            try {
                retorno = repositorio.buscarSqlMap(paramsProc.getP_sql());
            } catch (Exception e) {
                // Any failure of the procedure-built query is rethrown as a LyceumException with
                // this message key, keeping the original exception as its cause.
                throw new LyceumException(Mensagem.get("secretaria.transferencia.curso.listagem.turma.preferencial.erro.executar.sql.ep"), e);
            }

        } else {

            Opcoes o = servicoOpcoes.obtemOpcoesCurso(codCurso);

            if (!Validacoes.ehNullOuVazio(o)) {
                if (o.getTurmaPreferencial()) {

                    // All five filters must be present. If any is null or empty, the method
                    // returns an empty list rather than running a broader query.
                    if (!Validacoes.ehNullOuVazio(codCurso) && !Validacoes.ehNullOuVazio(turno) && !Validacoes.ehNullOuVazio(codCurriculo) && !Validacoes.ehNullOuVazio(serie) && !Validacoes.ehNullOuVazio(codUnidadeFisica)) {

                        StringBuilder sql = new StringBuilder();

                        // The first part reads associated turmas that are active or have no
                        // status, matched on course, turno and curriculum.
                        sql.append(
                            "select distinct turma_associada turma, "
                                + " curso, turno, curriculo, "
                                + " ult_serie_gerada as serie, ult_ano_gerado as ano, ult_per_gerado as periodo, "
                                + " status_turma as situacao "
                                + " from LY_TURMAS_ASSOCIADAS "
                                + " where (STATUS_TURMA = 'Ativa' or STATUS_TURMA is null) "
                                + " and CURSO = :codCurso "
                                + " and TURNO = :turno "
                                + " and CURRICULO = :codCurriculo ");

                        if (!Validacoes.ehNullOuVazio(serie)) {
                            sql.append("  and (ULT_SERIE_GERADA is null or (ULT_SERIE_GERADA is not null and ULT_SERIE_GERADA = :serie)) ");
                        }

                        // The second part reads turmas tied to the physical unit and pads
                        // curriculo, serie, ano, periodo and situacao with null, so both parts
                        // have the same eight columns. Plain union drops rows repeated across the
                        // two parts.
                        sql.append(
                            "union " 
                                + "select distinct turma, curso, turno, null curriculo, null serie, null ano, null periodo, null situacao "
                                + " from LY_TURMA_UNID_FISICA "
                                + " where CURSO = :codCurso "
                                + " and TURNO = :turno "
                                + " and UNID_FISICA = :codUnidadeFisica ");

                        if (!Validacoes.ehNullOuVazio(serie)) {
                            sql.append("  and SERIE = :serie ");
                        }

                        // This order by applies to the combined union result and sorts on the
                        // turma alias that both parts share.
                        sql.append("order by turma ");

                        DataMap params = new DataMap();
                        params.put("codCurso", codCurso);
                        params.put("turno", turno);
                        params.put("codCurriculo", codCurriculo);
                        params.put("serie", serie);
                        params.put("codUnidadeFisica", codUnidadeFisica);

                        retorno = repositorio.buscarSqlMap(sql.toString(), params);
                    } else {
                        retorno = new ArrayList<DataMap>();
                    }
                } else {
                    // Without turmaPreferencial, only LY_TURMAS_ASSOCIADAS is read, with no status
                    // filter. Each filter is appended only when given, so with every argument
                    // empty the whole table is listed; where 1=1 lets each appended condition
                    // begin with and.
                    StringBuilder sql = new StringBuilder();

                    sql.append(
                        "select distinct turma_associada turma, "
                            + "curso, turno, curriculo, "
                            + " ult_serie_gerada as serie, ult_ano_gerado as ano, ult_per_gerado as periodo, "
                            + " status_turma as situacao "
                            + " from LY_TURMAS_ASSOCIADAS "
                            + " where 1=1 ");

                    DataMap params = new DataMap();

                    if (!Validacoes.ehNullOuVazio(codCurso)) {
                        sql.append("  and CURSO = :codCurso ");
                        params.put("codCurso", codCurso);
                    }

                    if (!Validacoes.ehNullOuVazio(turno)) {
                        sql.append("  and TURNO = :turno ");
                        params.put("turno", turno);
                    }

                    if (!Validacoes.ehNullOuVazio(codCurriculo)) {
                        sql.append("  and CURRICULO = :codCurriculo ");
                        params.put("codCurriculo", codCurriculo);
                    }

                    // The serie condition also keeps rows whose ULT_SERIE_GERADA is null. For
                    // example, serie 2 keeps rows with 2 or null and drops rows with 3.
                    if (!Validacoes.ehNullOuVazio(serie)) {
                        sql.append("  and (ULT_SERIE_GERADA is null or (ULT_SERIE_GERADA is not null and ULT_SERIE_GERADA = :serie)) ");
                        params.put("serie", serie);
                    }

                    sql.append("  order by turma_associada ");

                    retorno = repositorio.buscarSqlMap(sql.toString(), params);
                }
            }
        }

        return retorno;
    }

    /**
     * Builds one query from three branches joined by union all: turmas bound to curso and
     * curriculo, turmas bound to curso with a null curriculo, and turmas with neither. Each branch
     * is filtered by physical unit (u.faculdade), turno, entry year and period, active discipline
     * and non-deactivated turma.
     */
    @Override
    public List<DataMap> listarTurmasPreferenciais(String curso, String turno, String curriculo, String unidadeFisica, Opcoes op, Short anoIngresso, Byte perIngresso) {

        // Day and times are aggregates per group. The weekday name comes from the lowest
        // dia_semana among the turma's ly_hor_aula rows, and the start and end times are separate
        // minimums, so they may come from different rows. For example, classes on days 4 and 2
        // give 'Segunda-feira', and a value outside 1..7 gives null.
        String sqlBase = " SELECT distinct u.turma, "
            + " CASE "
            + " WHEN min(h.dia_semana) = 1 THEN 'Domingo' "
            + " WHEN min(h.dia_semana) = 2 THEN 'Segunda-feira' "
            + " WHEN min(h.dia_semana) = 3 THEN 'Terça-feira' "
            + " WHEN min(h.dia_semana) = 4 THEN 'Quarta-feira' "
            + " WHEN min(h.dia_semana) = 5 THEN 'Quinta-feira' "
            + " WHEN min(h.dia_semana) = 6 THEN 'Sexta-feira' "
            + " WHEN min(h.dia_semana) = 7 THEN 'Sábado' "
            + " END AS dia_semana, "
            + " min(h.horaini_aula) horaini_aula, "
            + " min(h.horafim_aula) horafim_aula ";

        // With restringeSerie on, disciplina, ano, semestre and turno become output columns. The
        // group by added below must list the same columns, or the grouped select is invalid SQL.
        if (op != null && op.getRestringeSerie() != null && op.getRestringeSerie()) {
            sqlBase += " , u.disciplina, u.ano, u.semestre, u.turno ";
        }

        sqlBase += " From  ly_discgrade g, ly_turma u, ly_hor_aula h " +
            " Where u.disciplina = g.disciplina and  " +
            " u.ano = u.ano and  " +
            " u.semestre = u.semestre and " +
            " u.disciplina = u.disciplina and  " +
            " u.turma = u.turma and " +
            " u.ano = h.ano and " +
            " u.semestre = h.semestre and " +
            " u.disciplina = h.disciplina and  " +
            " u.turma = h.turma and  " +
            " u.faculdade = :unidadeFisica and  " +
            " u.sit_turma <> 'Desativada' and " +
            " u.turno = :turno and " +
            " exists (select disciplina from ly_disciplina where disciplina=u.disciplina and ativa='S') and ";

        // restringeSerie also keeps only disciplines whose ideal series in the curriculum grade is
        // 1.
        if ((op != null) && (op.getRestringeSerie() != null) && (op.getRestringeSerie())) {
            sqlBase += " g.serie_ideal = 1 and ";
        }

        // For example, a turma starting 10 days from today passes when minDiasAntecipPreMatr is 7
        // and fails when it is 12.
        if ((op != null) && (op.getPrematrVerDtiniTurma() != null) && (op.getPrematrVerDtiniTurma())) {
            // Somente turmas que iniciam com a antecedência mínima exigida para a pré-matrícula
            sqlBase += " DATEDIFF(DAY,GETDATE(),u.DT_INICIO) >= :minDiasAntecipPreMatr and ";
        }

        sqlBase += " g.curso = :curso and " +
            " g.turno = :turno and " +
            " g.curriculo = :curriculo and " +
            " u.ano = :ano and " +
            " u.semestre = :periodo ";

        String sql1 = sqlBase + " and u.curso = :curso and u.curriculo = :curriculo ";
        String sql2 = sqlBase + " and u.curso = :curso and u.curriculo is null ";
        String sql3 = sqlBase + " and u.curso is null and u.curriculo is null ";

        if ((op != null) && (op.getRestringeSerie() != null) && (op.getRestringeSerie())) {

            sql1 += " group by u.turma, u.disciplina, u.ano, u.semestre, u.turno ";
            sql2 += " group by u.turma, u.disciplina, u.ano, u.semestre, u.turno ";
            sql3 += " group by u.turma, u.disciplina, u.ano, u.semestre, u.turno ";

        } else {
            sql1 += " group by u.turma ";
            sql2 += " group by u.turma ";
            sql3 += " group by u.turma ";
        }

        // union all keeps every row of the three branches without removing duplicates. Because
        // each branch groups on its own, a turma appears once per branch it matches, or once per
        // discipline group when restringeSerie is on.
        String sqlFinal = sql1 + " union all " + sql2 + " union all " + sql3;

        DataMap pars = new DataMap();
        pars.put("curso", curso);
        pars.put("turno", turno);
        pars.put("curriculo", curriculo);
        pars.put("ano", anoIngresso);
        pars.put("periodo", perIngresso);
        pars.put("unidadeFisica", unidadeFisica);
        // minDiasAntecipPreMatr is bound under the same condition that added it to the SQL, so
        // these two checks must change together.
        if (op != null && op.getPrematrVerDtiniTurma() != null && op.getPrematrVerDtiniTurma()) {
            pars.put("minDiasAntecipPreMatr", op.getMinDiasAntecipPrematr());
        }

        List<DataMap> listaTurmasPref = repositorio.buscarSqlMap(sqlFinal, pars);

        return listaTurmasPref;
    }

    /**
     * Returns the distinct non-null preferred turma codes stored on students, narrowed by
     * whichever of the four filters are non-empty. With no filters, every distinct code is
     * returned.
     */
    @Override
    public List<DataMap> listar(String codCurso, String codTurno, String codCurriculo, Short serie) {
        String sql = "SELECT distinct TURMA_PREF from ly_aluno where TURMA_PREF is not null  ";
        DataMap params = new DataMap();

        if (!Validacoes.ehNullOuVazio(codCurso)) {
            sql += " AND CURSO = :codCurso ";
            params.put("codCurso", codCurso);
        }
        if (!Validacoes.ehNullOuVazio(codTurno)) {
            sql += " AND TURNO = :codTurno ";
            params.put("codTurno", codTurno);
        }
        if (!Validacoes.ehNullOuVazio(codCurriculo)) {
            sql += " AND CURRICULO = :codCurriculo ";
            params.put("codCurriculo", codCurriculo);
        }
        if (!Validacoes.ehNullOuVazio(serie)) {
            sql += " AND SERIE = :serie ";
            params.put("serie", serie);
        }
        return repositorio.buscarSqlMap(sql.toString(), params);
    }

    /**
     * Reads active associated turmas last generated for the given year and period. Every filter is
     * mandatory in the SQL, so a null argument compares as unknown and yields no rows.
     */
    public List<DataMap> listarTurmasPref(Short ano, Byte periodo, String curso, String turno, String curriculo) {
        String sql = " SELECT TURMA_ASSOCIADA, CURSO, TURNO, CURRICULO, ULT_SERIE_GERADA "
            + " FROM LY_TURMAS_ASSOCIADAS " + " WHERE " + " STATUS_TURMA = 'Ativa' "
            + " AND ULT_ANO_GERADO =:ano "
            + " AND ULT_PER_GERADO =:periodo "
            + " AND CURSO =:curso "
            + " AND TURNO =:turno " + " AND CURRICULO =:curriculo ";

        DataMap params = new DataMap();
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("curso", curso);
        params.put("turno", turno);
        params.put("curriculo", curriculo);
        List<DataMap> busca = repositorio.buscarSqlMap(sql, params);

        return busca;
    }
}
