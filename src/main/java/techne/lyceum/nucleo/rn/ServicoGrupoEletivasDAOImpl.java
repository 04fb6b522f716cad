/*
 * Checks and follows up insertions, updates and removals of elective-group rows in
 * LY_GRUPO_ELETIVAS, which are keyed by course, shift, curriculum and group code, and answers
 * lookups on that table. validarOperacao rejects an operation by throwing LyceumException. For
 * insertions and updates it first normalises flex fields and then checks the group's series
 * against LY_SERIE, LY_GRADE_ELETIVAS and LY_SERIE_GRP_ELETIVAS; for removals it refuses while
 * dependent rows exist. On insertion, posOperacao copies the disciplines associated with the group
 * code into LY_GRADE_ELETIVAS. On insertion, update and removal it also passes the group's credits
 * and hours to the curriculum totals when the course options have bloquear_ch set to S. The public
 * query methods build parameterised SQL run through getRepositorio() and return entities or
 * booleans.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoEletivasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grade_eletivas;
import techne.lyceum.nucleo.tabela.Ly_grupo_eletivas;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_serie;
import techne.lyceum.util.Validacoes;

/**
 * Spring registers this class under the bean name servicoGrupoEletivasDAO. The four collaborators
 * below are field-injected, so an instance built with new outside the container has them null.
 */
@Service(value = "servicoGrupoEletivasDAO")
public class ServicoGrupoEletivasDAOImpl extends ServicoGrupoEletivasDAOBase implements ServicoGrupoEletivasDAO {

    /**
     * Used only by validarFlexFields, which replaces each non-empty flex value with the value this
     * service returns.
     */
    @Autowired
    private ServicoFlexFields servicoFlexFields;

    /**
     * Used only by posOperacao on insertion, to add a grade row for each associated discipline
     * that is still missing.
     */
    @Autowired
    private ServicoGradeEletivasDAO servicoGradeEletivasDAO;

    /**
     * Supplies the course options whose bloquear_ch flag decides whether posOperacao touches
     * curriculum totals.
     */
    @Autowired
    private ServicoOpcoes servicoOpcoes;

    /**
     * Receives the credit and hour amounts that posOperacao adds, changes or removes in the
     * curriculum totals.
     */
    @Autowired
    private ServicoCurriculoDAO servicoCurriculoDAO;

    /**
     * Returning normally lets the operation proceed, and any failed rule throws LyceumException.
     * Insertions and updates read only entidadeNova, and removals read only entidadeVelha, so the
     * other argument is never read for that kind. Any other OperacaoDAO value passes with no
     * checks.
     */
    @Override
    protected void validarOperacao(Ly_grupo_eletivas entidadeVelha, Ly_grupo_eletivas entidadeNova, OperacaoDAO operacao) {
        // Flex fields are normalised before any series rule runs, so entidadeNova already holds
        // the service's returned values even when a later check throws. A group with no series
        // skips all series checks below.
        if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
            validarFlexFields(entidadeNova);

            // Series rules apply only when the group names a series. Every lookup in this block
            // filters on the new group's course, shift and curriculum.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getSerie())) {
                String sql;
                DataMap params;

                // First rule: the series must exist in LY_SERIE for the same course, shift and
                // curriculum. The error message receives series, course, shift and curriculum, in
                // that order.
                sql = " SELECT * FROM LY_SERIE" + " WHERE CURSO =:curso" + " AND TURNO =:turno" + " AND CURRICULO =:curriculo" + " AND SERIE =:serie ";
                params = new DataMap();
                params.put("curso", entidadeNova.getCurso());
                params.put("turno", entidadeNova.getTurno());
                params.put("curriculo", entidadeNova.getCurriculo());
                params.put("serie", entidadeNova.getSerie());
                // Only whether the list is empty matters; the mapped rows are not otherwise used.
                List<Ly_serie> serie = getRepositorio().buscarSQLDTO(sql, params, Ly_serie.class);
                if (Validacoes.ehNullOuVazio(serie)) {
                    throw new LyceumException(MensagemLyceum.getReplace("ServicoGrupoEletivasDAO.validaOperacao.serie.invalida", entidadeNova.getSerie(), entidadeNova.getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo()));
                }


                String sql2;
                DataMap params2;

                // Second rule: no grade row of this group may have a null ideal series or one that
                // differs from the group's series. For example, with group series 2 and grade rows
                // whose SERIE_IDEAL values are 2 and null, the null row matches and its DISCIPLINA
                // is named in the error.
                sql2 = " SELECT * FROM LY_GRADE_ELETIVAS " + " WHERE GRUPO_DISC =:grupoDisc " + " AND CURSO =:curso " + " AND TURNO =:turno " + " AND CURRICULO =:curriculo " + " AND (SERIE_IDEAL IS NULL OR (SERIE_IDEAL IS NOT NULL AND SERIE_IDEAL <> :serie ))";
                params2 = new DataMap();
                params2.put("curso", entidadeNova.getCurso());
                params2.put("turno", entidadeNova.getTurno());
                params2.put("curriculo", entidadeNova.getCurriculo());
                params2.put("grupoDisc", entidadeNova.getGrupo_disc());
                params2.put("serie", entidadeNova.getSerie());
                DataMap disciplina = getRepositorio().buscaResultadoUnicoSql(sql2, params2);
                // Any returned row fails the rule. Only its DISCIPLINA column is used, for the
                // message.
                if (!Validacoes.ehNullOuVazio(disciplina)) {
                    throw new LyceumException(MensagemLyceum.getReplace("ServicoGrupoEletivasDAO.validaOperacao.validar.disciplina", entidadeNova.getSerie(), disciplina.getString("DISCIPLINA")));
                }


                // Third rule: a group that has its own series may not also have rows in
                // LY_SERIE_GRP_ELETIVAS for the same key. Any link at all rejects it, whatever
                // series the link holds.
                String sql3 = " SELECT 1 FROM LY_SERIE_GRP_ELETIVAS" + " WHERE CURSO =:curso" + " AND TURNO =:turno" + " AND CURRICULO =:curriculo" + " AND GRUPO_DISC =:grupoDisc ";
                DataMap params3 = new DataMap();
                params3.put("curso", entidadeNova.getCurso());
                params3.put("turno", entidadeNova.getTurno());
                params3.put("curriculo", entidadeNova.getCurriculo());
                params3.put("grupoDisc", entidadeNova.getGrupo_disc());
                Boolean existeGrupoDisciplina = getRepositorio().existeRegistroSql(sql3, params3);
                if (existeGrupoDisciplina) {
                    throw new LyceumException(MensagemLyceum.get("ServicoGrupoEletivasDAO.validaOperaca.disciplina.associada.serie"));
                }
            }

            // Repeats the series, grade and series-link rules of the block above with the same
            // values from entidadeNova, so it rejects under the same conditions.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getSerie())) {
                String sql;
                DataMap params;

                sql = " SELECT * FROM LY_SERIE" + " WHERE CURSO =:curso" + " AND TURNO =:turno" + " AND CURRICULO =:curriculo" + " AND SERIE =:serie ";
                params = new DataMap();
                params.put("curso", entidadeNova.getCurso());
                params.put("turno", entidadeNova.getTurno());
                params.put("curriculo", entidadeNova.getCurriculo());
                params.put("serie", entidadeNova.getSerie());
                List<Ly_serie> serie = getRepositorio().buscarSQLDTO(sql, params, Ly_serie.class);
                if (Validacoes.ehNullOuVazio(serie)) {
                    throw new LyceumException(MensagemLyceum.getReplace("ServicoGrupoEletivasDAO.validaOperacao.serie.invalida", entidadeNova.getSerie(), entidadeNova.getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo()));
                }


                String sql2;
                DataMap params2;

                sql2 = " SELECT * FROM LY_GRADE_ELETIVAS " + " WHERE GRUPO_DISC =:grupoDisc " + " AND CURSO =:curso " + " AND TURNO =:turno " + " AND CURRICULO =:curriculo " + " AND (SERIE_IDEAL IS NULL OR (SERIE_IDEAL IS NOT NULL AND SERIE_IDEAL <> :serie ))";
                params2 = new DataMap();
                params2.put("curso", entidadeNova.getCurso());
                params2.put("turno", entidadeNova.getTurno());
                params2.put("curriculo", entidadeNova.getCurriculo());
                params2.put("grupoDisc", entidadeNova.getGrupo_disc());
                params2.put("serie", entidadeNova.getSerie());
                DataMap disciplina = getRepositorio().buscaResultadoUnicoSql(sql2, params2);
                if (!Validacoes.ehNullOuVazio(disciplina)) {
                    throw new LyceumException(MensagemLyceum.getReplace("ServicoGrupoEletivasDAO.validaOperacao.validar.disciplina", entidadeNova.getSerie(), disciplina.getString("DISCIPLINA")));
                }


                String sql3 = " SELECT 1 FROM LY_SERIE_GRP_ELETIVAS" + " WHERE CURSO =:curso" + " AND TURNO =:turno" + " AND CURRICULO =:curriculo" + " AND GRUPO_DISC =:grupoDisc ";
                DataMap params3 = new DataMap();
                params3.put("curso", entidadeNova.getCurso());
                params3.put("turno", entidadeNova.getTurno());
                params3.put("curriculo", entidadeNova.getCurriculo());
                params3.put("grupoDisc", entidadeNova.getGrupo_disc());
                Boolean existeGrupoDisciplina = getRepositorio().existeRegistroSql(sql3, params3);
                if (existeGrupoDisciplina) {
                    throw new LyceumException(MensagemLyceum.get("ServicoGrupoEletivasDAO.validaOperaca.disciplina.associada.serie"));
                }
            }
        }

        // Removal is refused while rows for this group's key remain in LY_GRADE_ELETIVAS,
        // LY_GRA_ELET_ANO_PER or LY_AREA_GRUPO. They are checked in that order, so the first
        // dependency found decides which message is thrown.
        if (operacao.equals(OperacaoDAO.REMOCAO)) {


            String sql;
            DataMap params;

            // All three removal lookups bind course, shift, curriculum and group code from
            // entidadeVelha.
            sql = " SELECT * FROM LY_GRADE_ELETIVAS" + " WHERE CURSO =:curso" + " AND TURNO =:turno" + " AND CURRICULO =:curriculo" + " AND GRUPO_DISC =:grupoDisc ";
            params = new DataMap();
            params.put("curso", entidadeVelha.getCurso());
            params.put("turno", entidadeVelha.getTurno());
            params.put("curriculo", entidadeVelha.getCurriculo());
            params.put("grupoDisc", entidadeVelha.getGrupo_disc());
            Boolean existeGradeEletivas = getRepositorio().existeRegistroSql(sql, params);
            if (existeGradeEletivas) {
                throw new LyceumException(MensagemLyceum.getReplace("ServicoGrupoEletivasDAO.validaOperaca.grade.eletiva.associada.grupo.eletiva", entidadeVelha.getCurso(), entidadeVelha.getTurno(), entidadeVelha.getCurriculo(), entidadeVelha.getGrupo_disc()));
            }


            String sql2;
            DataMap params2;

            sql2 = " SELECT * FROM LY_GRA_ELET_ANO_PER WHERE CURSO =:curso AND TURNO =:turno AND CURRICULO =:curriculo AND GRUPO_DISC =:grupoDisc ";
            params2 = new DataMap();
            params2.put("curso", entidadeVelha.getCurso());
            params2.put("turno", entidadeVelha.getTurno());
            params2.put("curriculo", entidadeVelha.getCurriculo());
            params2.put("grupoDisc", entidadeVelha.getGrupo_disc());
            Boolean existeGradeEletivasAnoPeriodo = getRepositorio().existeRegistroSql(sql2, params2);

            if (!Validacoes.ehNullOuVazio(existeGradeEletivasAnoPeriodo)) {
                throw new LyceumException(MensagemLyceum.getReplace("ServicoGrupoEletivasDAO.validaOperaca.grade.eletiva.por.ano.periodo.associada.grupo.eletiva", entidadeVelha.getCurso(), entidadeVelha.getTurno(), entidadeVelha.getCurriculo(), entidadeVelha.getGrupo_disc()));
            }

            String sql3;
            DataMap params3 = new DataMap();

            sql3 = " SELECT * FROM LY_AREA_GRUPO WHERE CURSO =:curso" + " AND TURNO =:turno" + " AND CURRICULO =:curriculo" + " AND GRUPO_DISC =:grupoDisc ";
            params3.put("curso", entidadeVelha.getCurso());
            params3.put("turno", entidadeVelha.getTurno());
            params3.put("curriculo", entidadeVelha.getCurriculo());
            params3.put("grupoDisc", entidadeVelha.getGrupo_disc());
            Boolean existeAreaGrupo = getRepositorio().existeRegistroSql(sql3, params3);
            if (!Validacoes.ehNullOuVazio(existeAreaGrupo)) {
                throw new LyceumException(MensagemLyceum.get("ServicoGrupoEletivasDAO.validaOperaca.disciplina.por.ano.periodo.associada.grupo.eletiva"));
            }
        }
    }

    /**
     * Insertions, updates and removals each get their own branch, and any other operation does
     * nothing. Insertion first fills missing grade rows and then adjusts totals. Update and
     * removal only adjust totals. Insertion and update read the new entity, and removal reads the
     * old one.
     */
    @Override
    protected void posOperacao(Ly_grupo_eletivas entidadeVelha, Ly_grupo_eletivas entidadeNova, OperacaoDAO operacao) {
        if (operacao.equals(OperacaoDAO.INSERCAO)) {


            // The association table is filtered by group code only, not by course, shift or
            // curriculum. Every discipline associated with that code therefore becomes a candidate
            // for this group's grade.
            String sql1 = " SELECT DISCIPLINA, GRUPO FROM LY_GRUPO_ASSOC_DISCIPLINA WHERE GRUPO =:grupo ";
            DataMap param1 = new DataMap();
            param1.put("grupo", entidadeNova.getGrupo_disc());

            List<DataMap> retorno1 = getRepositorio().buscarSqlMap(sql1, param1);
            if (!Validacoes.ehNullOuVazio(retorno1)) {
                for (DataMap discipAssoc : retorno1) {


                    // A discipline is added only when no grade row exists yet for it under this
                    // group and key. Running the insertion twice does not duplicate a grade row.
                    String sql2 = "  SELECT *" + " FROM LY_GRADE_ELETIVAS " + "     WHERE DISCIPLINA =:disciplina " + "     AND GRUPO_DISC = :grupoDisciplina " + "     AND CURSO = :curso " + "     AND TURNO = :turno " + "     AND CURRICULO = :curriculo ";
                    DataMap param2 = new DataMap();
                    param2.put("disciplina", discipAssoc.getString("DISCIPLINA"));
                    param2.put("grupoDisciplina", entidadeNova.getGrupo_disc());
                    param2.put("curso", entidadeNova.getCurso());
                    param2.put("turno", entidadeNova.getTurno());
                    param2.put("curriculo", entidadeNova.getCurriculo());
                    List<DataMap> retorno2 = getRepositorio().buscarSqlMap(sql2, param2);
                    if (Validacoes.ehNullOuVazio(retorno2)) {

                        // Reads the series of the group row with this key, if that row has one.
                        // The series is re-read for every missing discipline and becomes the new
                        // row's ideal series; without a series, SERIE_IDEAL stays null.
                        String sql3 = " SELECT SERIE" + " FROM LY_GRUPO_ELETIVAS " + " WHERE CURSO = :curso " + " AND TURNO = :turno " + " AND CURRICULO = :curriculo " + " AND GRUPO_DISC = :grupoDisciplina " + " AND SERIE IS NOT NULL ";
                        DataMap param3 = new DataMap();
                        param3.put("grupoDisciplina", entidadeNova.getGrupo_disc());
                        param3.put("curso", entidadeNova.getCurso());
                        param3.put("turno", entidadeNova.getTurno());
                        param3.put("curriculo", entidadeNova.getCurriculo());
                        DataMap retorno3 = getRepositorio().buscaResultadoUnicoSql(sql3, param3);

                        // The new grade row takes its key and group code from the group and its
                        // discipline from the association row. RETEM_SERIE is N, and the
                        // prerequisite, formula, enrolment-limit and weekly-class fields are left
                        // null.
                        Ly_grade_eletivas gradeEletivas = new Ly_grade_eletivas();

                        gradeEletivas.setCurso(entidadeNova.getCurso());
                        gradeEletivas.setTurno(entidadeNova.getTurno());
                        gradeEletivas.setCurriculo(entidadeNova.getCurriculo());
                        gradeEletivas.setGrupo_disc(entidadeNova.getGrupo_disc());
                        gradeEletivas.setDisciplina(discipAssoc.getString("DISCIPLINA"));
                        gradeEletivas.setSerie_prereq(null);
                        // A null or empty result leaves SERIE_IDEAL null. For example, a group
                        // with series 3 gives each new row SERIE_IDEAL 3, and a group without a
                        // series gives null.
                        if (!Validacoes.ehNullOuVazio(retorno3)) {
                            gradeEletivas.setSerie_ideal(retorno3.getShort("SERIE"));
                        } else {
                            gradeEletivas.setSerie_ideal(null);
                        }
                        gradeEletivas.setRetem_serie("N");
                        gradeEletivas.setFormula_prereq(null);
                        gradeEletivas.setFormula_equiv(null);
                        gradeEletivas.setMax_matr_aprov(null);
                        gradeEletivas.setAulas_semanais(null);
                        gradeEletivas.setAulas_sem_aula(null);
                        gradeEletivas.setAulas_sem_lab(null);
                        gradeEletivas.setAulas_sem_ativ(null);

                        // Rows go through the grade service's incluir rather than straight to the
                        // repository.
                        servicoGradeEletivasDAO.incluir(gradeEletivas);
                    }
                }
            }

            // Options are requested with a null first argument and the group's course. Totals
            // change only when bloquear_ch equals exactly S; any other value, including lower-case
            // s, skips this step.
            Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, entidadeNova.getCurso());
            if (opcoes.getBloquear_ch().equals("S")) {
                BigDecimal creditosNovo = entidadeNova.getCreditos();
                // Hours are class plus internship plus laboratory hours; for example, 40 + 10 + 20
                // gives 70. Credits and hours go to the curriculum service in two separate calls.
                BigDecimal horasNovo = entidadeNova.getHoras_aula().add(entidadeNova.getHoras_estagio()).add(entidadeNova.getHoras_lab());

                servicoCurriculoDAO.somaCredCurrCHBloq(entidadeNova.getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo(), creditosNovo);
                servicoCurriculoDAO.somaHorasCurrCHBloq(entidadeNova.getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo(), horasNovo);
            }
        }
        // On update, both amounts are computed for the new and old entities, and each call gets
        // the new value first and the old value second. For example, credits going from 4 to 6
        // passes 6 then 4.
        if (operacao.equals(OperacaoDAO.ALTERACAO)) {
            Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, entidadeNova.getCurso());
            if (opcoes.getBloquear_ch().equals("S")) {
                BigDecimal creditos = entidadeNova.getCreditos();
                BigDecimal creditosVelho = entidadeVelha.getCreditos();
                BigDecimal horas = entidadeNova.getHoras_aula().add(entidadeNova.getHoras_estagio()).add(entidadeNova.getHoras_lab());
                BigDecimal horasVelho = entidadeVelha.getHoras_aula().add(entidadeVelha.getHoras_estagio()).add(entidadeVelha.getHoras_lab());

                servicoCurriculoDAO.alterarCredCurrCHBloq(entidadeNova.getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo(), creditos, creditosVelho);
                servicoCurriculoDAO.alterarHorasCurrCHBloq(entidadeNova.getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo(), horas, horasVelho);
            }
        }
        // On removal, the options are read for the old course, and the old group's credits and
        // summed hours are passed to the two remove calls.
        if (operacao.equals(OperacaoDAO.REMOCAO)) {
            Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, entidadeVelha.getCurso());
            if (opcoes.getBloquear_ch().equals("S")) {
                BigDecimal creditosVelho = entidadeVelha.getCreditos();
                BigDecimal horasVelho = entidadeVelha.getHoras_aula().add(entidadeVelha.getHoras_estagio()).add(entidadeVelha.getHoras_lab());

                servicoCurriculoDAO.removerCredCurrCHBloq(entidadeVelha.getCurso(), entidadeVelha.getTurno(), entidadeVelha.getCurriculo(), creditosVelho);
                servicoCurriculoDAO.removerHorasCurrCHBloq(entidadeVelha.getCurso(), entidadeVelha.getTurno(), entidadeVelha.getCurriculo(), horasVelho);
            }
        }
    }

    /**
     * Each non-empty argument adds one equality filter, and null or empty arguments add none. With
     * every argument empty, all rows of the table are listed. WHERE 1 = 1 lets every filter start
     * with AND. For example, a course X and flexField03 Y yield WHERE 1 = 1 AND CURSO = :curso AND
     * FL_FIELD_03 = :flexField03 ORDER BY GRUPO_DISC.
     */
    @Override
    public List<Ly_grupo_eletivas> listarGrupoEletivas(String curso, String turno, String curriculo, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10) {

        String sql;
        DataMap params;
        sql = " SELECT * FROM LY_GRUPO_ELETIVAS WHERE 1 = 1  ";
        params = new DataMap();
        if (!Validacoes.ehNullOuVazio(curso)) {
            sql += " AND CURSO = :curso ";
            params.put("curso", curso);
        }
        if (!Validacoes.ehNullOuVazio(turno)) {
            sql += " AND TURNO = :turno ";
            params.put("turno", turno);
        }
        if (!Validacoes.ehNullOuVazio(curriculo)) {
            sql += " AND CURRICULO = :curriculo ";
            params.put("curriculo", curriculo);
        }
        if (!Validacoes.ehNullOuVazio(flexField01)) {
            sql += " AND FL_FIELD_01 = :flexField01 ";
            params.put("flexField01", flexField01);
        }
        if (!Validacoes.ehNullOuVazio(flexField02)) {
            sql += " AND FL_FIELD_02 = :flexField02 ";
            params.put("flexField02", flexField02);
        }
        if (!Validacoes.ehNullOuVazio(flexField03)) {
            sql += " AND FL_FIELD_03 = :flexField03 ";
            params.put("flexField03", flexField03);
        }
        if (!Validacoes.ehNullOuVazio(flexField04)) {
            sql += " AND FL_FIELD_04 = :flexField04 ";
            params.put("flexField04", flexField04);
        }
        if (!Validacoes.ehNullOuVazio(flexField05)) {
            sql += " AND FL_FIELD_05 = :flexField05 ";
            params.put("flexField05", flexField05);
        }
        if (!Validacoes.ehNullOuVazio(flexField06)) {
            sql += " AND FL_FIELD_06 = :flexField06 ";
            params.put("flexField06", flexField06);
        }
        if (!Validacoes.ehNullOuVazio(flexField07)) {
            sql += " AND FL_FIELD_07 = :flexField07 ";
            params.put("flexField07", flexField07);
        }
        if (!Validacoes.ehNullOuVazio(flexField08)) {
            sql += " AND FL_FIELD_08 = :flexField08 ";
            params.put("flexField08", flexField08);
        }
        if (!Validacoes.ehNullOuVazio(flexField09)) {
            sql += " AND FL_FIELD_09 = :flexField09 ";
            params.put("flexField09", flexField09);
        }
        if (!Validacoes.ehNullOuVazio(flexField10)) {
            sql += " AND FL_FIELD_10 = :flexField10 ";
            params.put("flexField10", flexField10);
        }

        sql += " ORDER BY GRUPO_DISC ";

        return getRepositorio().buscarSQLDTO(sql, params, Ly_grupo_eletivas.class);
    }

    /**
     * Looks up one group by its full key. All four values are bound unconditionally, and since SQL
     * equality with null is never true, a null key part matches no row.
     */
    @Override
    public Ly_grupo_eletivas obterGrupoEletivas(String curso, String turno, String curriculo, String grupo) {
        String sql;
        DataMap param;

        sql = "SELECT * FROM LY_GRUPO_ELETIVAS where " + "CURSO = :curso " + "and TURNO = :turno " + "and CURRICULO = :curriculo " + "and GRUPO_DISC = :grupo ";

        param = new DataMap();
        param.put("curso", curso);
        param.put("turno", turno);
        param.put("curriculo", curriculo);
        param.put("grupo", grupo);

        return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_grupo_eletivas.class);
    }

    /**
     * Finds the elective group through which a student takes a discipline. It joins the group to
     * its grade rows and to the student's course, shift and curriculum. A group is kept if it has
     * no series and no series links, if its own series equals serieIdeal, or if it has no series
     * but a link for serieIdeal. For example, with serieIdeal 3, a group with SERIE 3 matches, a
     * group with null SERIE and links for 1 and 3 matches, and a group with SERIE 2 does not.
     */
    @Override
    public Ly_grupo_eletivas obterGrupoEletivas(String aluno, String disciplina, Short serieIdeal) {
        String sql;
        DataMap param;

        sql = " SELECT GRU.*  FROM LY_GRUPO_ELETIVAS GRU, LY_GRADE_ELETIVAS GRA, LY_ALUNO ALU  Where    GRU.Curso = GRA.Curso And           GRU.Curriculo = GRA.Curriculo And GRU.Turno = GRA.Turno And           GRU.GRUPO_DISC = GRA.GRUPO_DISC AND ALU.Curso = GRA.Curso And ALU.Turno = GRA.Turno And ALU.Curriculo = GRA.Curriculo And           ALU.ALUNO = :aluno AND           GRA.DISCIPLINA = :disciplina AND           (               (GRU.SERIE IS NULL AND NOT EXISTS ( SELECT 1 From LY_SERIE_GRP_ELETIVAS GE                                                   WHERE   GE.CURSO = GRU.CURSO AND                                                           GE.TURNO = GRU.TURNO AND                                                           GE.CURRICULO = GRU.CURRICULO AND                                                           GE.GRUPO_DISC = GRU.GRUPO_DISC                                                 )               )               OR (GRU.SERIE IS NOT NULL AND GRU.SERIE = :serieIdeal )               OR (GRU.SERIE IS NULL AND EXISTS (  SELECT 1 from LY_SERIE_GRP_ELETIVAS GE                                                   WHERE   GE.CURSO = GRU.CURSO AND                                                           GE.TURNO = GRU.TURNO AND                                                           GE.CURRICULO = GRU.CURRICULO AND                                                           GE.GRUPO_DISC = GRU.GRUPO_DISC AND                                                           GE.SERIE = :serieIdeal                                                )                   )           ) ";

        param = new DataMap();
        param.put("aluno", aluno);
        param.put("disciplina", disciplina);
        param.put("serieIdeal", serieIdeal);

        return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_grupo_eletivas.class);
    }

    /**
     * Each of the ten flex columns that is non-empty is replaced with what the flex-field service
     * returns for table LY_GRUPO_ELETIVAS and that column. Empty values are left as they are and
     * never sent to the service. A null entity returns at once.
     */
    private void validarFlexFields(Ly_grupo_eletivas entidade) {
        if (entidade == null) {
            return;
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
            entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_GRUPO_ELETIVAS", "FL_FIELD_01", entidade.getFl_field_01()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
            entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_GRUPO_ELETIVAS", "FL_FIELD_02", entidade.getFl_field_02()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
            entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_GRUPO_ELETIVAS", "FL_FIELD_03", entidade.getFl_field_03()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
            entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_GRUPO_ELETIVAS", "FL_FIELD_04", entidade.getFl_field_04()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
            entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_GRUPO_ELETIVAS", "FL_FIELD_05", entidade.getFl_field_05()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
            entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_GRUPO_ELETIVAS", "FL_FIELD_06", entidade.getFl_field_06()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
            entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_GRUPO_ELETIVAS", "FL_FIELD_07", entidade.getFl_field_07()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
            entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_GRUPO_ELETIVAS", "FL_FIELD_08", entidade.getFl_field_08()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
            entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_GRUPO_ELETIVAS", "FL_FIELD_09", entidade.getFl_field_09()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
            entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_GRUPO_ELETIVAS", "FL_FIELD_10", entidade.getFl_field_10()));
        }
    }

    /**
     * Tells whether any group matching the non-empty key parts fits serie under the same three-way
     * rule as the student lookup: no series and no links, its own series equal to serie, or no
     * series but a link for serie. Key parts that are null or empty are not filtered, so several
     * groups may be tested, and a single match gives true.
     */
    @Override
    public boolean existeSerie(String curso, String turno, String curriculo, String grupo, Short serie) {
        String sql = "SELECT 1 FROM LY_GRUPO_ELETIVAS where 1=1 ";
        DataMap param = new DataMap();

        if (!Validacoes.ehNullOuVazio(curso)) {
            sql += "and curso = :curso ";
            param.put("curso", curso);
        }
        if (!Validacoes.ehNullOuVazio(turno)) {
            sql += "and turno = :turno ";
            param.put("turno", turno);
        }
        if (!Validacoes.ehNullOuVazio(curriculo)) {
            sql += "and curriculo = :curriculo ";
            param.put("curriculo", curriculo);
        }
        if (!Validacoes.ehNullOuVazio(grupo)) {
            sql += "and GRUPO_DISC = :grupo ";
            param.put("grupo", grupo);
        }
        // The parenthesis opened here is closed only at the end of the last OR branch, so all the
        // series alternatives stay grouped and AND-ed with the key filters above.
        sql += "and ( " + "(SERIE IS NULL AND NOT EXISTS ( SELECT 1 from LY_SERIE_GRP_ELETIVAS GE WHERE   GE.CURSO = LY_GRUPO_ELETIVAS.CURSO AND GE.TURNO = LY_GRUPO_ELETIVAS.TURNO AND GE.CURRICULO = LY_GRUPO_ELETIVAS.CURRICULO AND GE.GRUPO_DISC = LY_GRUPO_ELETIVAS.GRUPO_DISC  )  ) ";
        // With serie null or empty, the branch for a group's own SERIE is left out. Only the two
        // branches based on series links remain; the last one still binds :serie (then null, so
        // it matches no link).
        param.put("serie", serie);
        if (!Validacoes.ehNullOuVazio(serie)) {
            sql += "OR (SERIE IS NOT NULL AND SERIE = :serie ) ";
        }
        sql += "OR (SERIE IS NULL AND EXISTS (  SELECT 1 from LY_SERIE_GRP_ELETIVAS GE WHERE GE.CURSO = LY_GRUPO_ELETIVAS.CURSO " + "AND GE.TURNO = LY_GRUPO_ELETIVAS.TURNO AND GE.CURRICULO = LY_GRUPO_ELETIVAS.CURRICULO AND GE.GRUPO_DISC = LY_GRUPO_ELETIVAS.GRUPO_DISC AND GE.SERIE = :serie  )  )  ) ";

        return getRepositorio().existeRegistroSql(sql, param);
    }

    /**
     * Tells whether any group matching the non-empty key parts has its own SERIE set. Links in
     * LY_SERIE_GRP_ELETIVAS are not considered. With all four arguments empty, it checks the whole
     * table.
     */
    @Override
    public boolean existeSerie(String curso, String turno, String curriculo, String grupo) {
        String sql = "SELECT * FROM LY_GRUPO_ELETIVAS WHERE 1=1 ";
        DataMap param = new DataMap();

        if (!Validacoes.ehNullOuVazio(curso)) {
            sql += "and curso = :curso ";
            param.put("curso", curso);
        }
        if (!Validacoes.ehNullOuVazio(turno)) {
            sql += "and turno = :turno ";
            param.put("turno", turno);
        }
        if (!Validacoes.ehNullOuVazio(curriculo)) {
            sql += "and curriculo = :curriculo ";
            param.put("curriculo", curriculo);
        }
        if (!Validacoes.ehNullOuVazio(grupo)) {
            sql += "and GRUPO_DISC = :grupo ";
            param.put("grupo", grupo);
        }
        sql += "AND SERIE IS NOT NULL ";

        return getRepositorio().existeRegistroSql(sql, param);
    }
}
