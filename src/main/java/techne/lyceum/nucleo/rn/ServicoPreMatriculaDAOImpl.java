/*
 * Reads and updates pre-enrollment rows: it lists them, builds the waiting list of students who
 * are not yet allocated, marks chosen students as allocated, and counts places. The waiting-list
 * query and converteOrdemListaEsperaEmColuna work as a pair: the converter turns up to six
 * priority keys into ORDER BY fragments whose table aliases (p, a, ffa, ffp, pm) must match the
 * joins of that query. alocarAlunosDaPreMatricula first works out the free places from the class
 * or grade-series capacity, the matriculated count from servicoMatricula and the already allocated
 * pre-enrollments. It rejects the request when there are too few places, and otherwise sets
 * ALOCADO to 'S' with one UPDATE. Every query goes through getRepositorio() with named parameters,
 * and each optional filter adds both its SQL fragment and its parameter.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoPreMatriculaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_flex_fields;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.util.Validacoes;

/**
 * Lógica de negócio para Pré MatriculaDAO
 *
 */
@Service("servicoPreMatriculaDAO")
public class ServicoPreMatriculaDAOImpl extends ServicoPreMatriculaDAOBase implements ServicoPreMatriculaDAO {

    /**
     * Used only by alocarAlunosDaPreMatricula, to count students already matriculated in the
     * period under the same filters.
     */
    @Autowired
    ServicoMatricula servicoMatricula;

    /**
     * Supplies the current date and time stamped into DT_ULTALT by atualizarDataMatriculaDoAluno.
     */
    @Autowired
    ServicoData servicoData;

    /**
     * Empty override, so no extra check runs here before an insert, update or delete of a
     * pre-enrollment.
     */
    @Override
    protected void validarOperacao(Ly_pre_matricula entidadeVelha, Ly_pre_matricula entidadeNova, OperacaoDAO operacao) {
    }

    /**
     * Adds nothing after an operation; it only runs the base class behaviour.
     */
    @Override
    protected void posOperacao(Ly_pre_matricula entidadeVelha, Ly_pre_matricula entidadeNova,
            OperacaoDAO operacao) {
        super.posOperacao(entidadeVelha, entidadeNova, operacao);
    }

    @Override
    public List<Ly_pre_matricula> listar(String aluno){
    	// Same as the full listar with every other filter null, so it returns every period's rows
    	// for the student, or every row when aluno is null.
    	return listar(aluno,null,null, null, null);
    }
    @Override
    public List<Ly_pre_matricula> listar(String aluno, Short ano, Byte periodo, Boolean confirmadas, Boolean alocadas) {
        // The ":aluno is null or" guard makes the student filter optional with a single bound
        // parameter, so aluno is always put in the map even when it is null.
        StringBuilder sql = new StringBuilder(" select * from ly_pre_matricula where (:aluno is null or aluno = :aluno)");
        Map<String, Object> pars = new HashMap<String, Object>();
        pars.put("aluno", aluno);
        
        // Year and period filters are added only when given; each SQL fragment and its map entry
        // must be added together, or the named parameter would be unbound or unused.
        if(ano != null){
        	sql.append(" and ano=:ano");
        	pars.put("ano", ano);
        }
        
        if(periodo != null){
        	sql.append(" and semestre=:periodo");
        	pars.put("periodo", periodo);
        }
        
        // Only TRUE narrows the list. FALSE behaves like null, so there is no way to ask for only
        // unconfirmed or only unallocated rows.
        if (confirmadas!=null && confirmadas){
    		sql.append(" and confirmada = 'S'");
    	}
    	if (alocadas!=null && alocadas){
    		sql.append(" and alocado = 'S'");
    	}

        // Maps each result row onto a Ly_pre_matricula through the repository's DTO search.
        return getRepositorio().buscarSQLDTO(sql.toString(), pars, Ly_pre_matricula.class);
    }
    
    /**
     * Lista todos os alunos que estão na lista de espera (pré-matrícula), ordenados de acordo com a prioridade.
     */
    @Override
    public List<DataMap> listarAlunosEmListaEsperaDaPreMatricula(String codCurso, String codTurno,
            String codCurriculo, Short codSerie, Short ano, Byte periodo, String codDisciplina, String codTurma,
            String codUnidadeFisica, String codAluno, String ordem01, String ordem02, String ordem03, String ordem04,
            String ordem05, String ordem06, Boolean crescente01, Boolean crescente02, Boolean crescente03,
            Boolean crescente04, Boolean crescente05, Boolean crescente06) {
        // The query string is built in three stages: a base SELECT chosen by branch, then shared
        // filters, then GROUP BY and an optional ORDER BY. The order of those stages must stay
        // fixed.
        String consulta = null;
        Map<String, Object> pars = new HashMap<>();

        // When only a discipline is given, without course, shift, curriculum or series, the grade
        // joins are skipped and the rows come straight from LY_PRE_MATRICULA. When any of those
        // four is given, the else branch joins LY_GRADE so that they can be filtered.
        if (codDisciplina != null && codCurso == null && codTurno == null && codCurriculo == null && codSerie == null) {
            consulta = "SELECT DISTINCT pm.ALUNO as aluno, "
                    + "                a.NOME_COMPL as nome_compl, "
                    + "                MIN(pm.DT_INSERCAO) as dt_insercao_minima, "
                    + "                p.DT_NASC, "
                    + "                p.RENDA_MENSAL, "
                    + "                a.ANO_INGRESSO, "
                    + "                a.DT_INGRESSO, "
                    + "                a.CLASSIF_ALUNO, "
                    + "                ffa.FL_FIELD_01, ffa.FL_FIELD_02, ffa.FL_FIELD_03, ffa.FL_FIELD_04, ffa.FL_FIELD_05, ffa.FL_FIELD_06, ffa.FL_FIELD_07, ffa.FL_FIELD_08, ffa.FL_FIELD_09, ffa.FL_FIELD_10, "
                    + "                ffa.FL_FIELD_11, ffa.FL_FIELD_12, ffa.FL_FIELD_13, ffa.FL_FIELD_14, ffa.FL_FIELD_15, ffa.FL_FIELD_16, ffa.FL_FIELD_17, ffa.FL_FIELD_18, ffa.FL_FIELD_19, ffa.FL_FIELD_20, "
                    + "                ffa.FL_FIELD_21, ffa.FL_FIELD_22, ffa.FL_FIELD_23, ffa.FL_FIELD_24, ffa.FL_FIELD_25, ffa.FL_FIELD_26, ffa.FL_FIELD_27, ffa.FL_FIELD_28, ffa.FL_FIELD_29, ffa.FL_FIELD_30, "
                    + "                ffa.FL_FIELD_31, ffa.FL_FIELD_32, ffa.FL_FIELD_33, ffa.FL_FIELD_34, ffa.FL_FIELD_35, ffa.FL_FIELD_36, ffa.FL_FIELD_37, ffa.FL_FIELD_38, ffa.FL_FIELD_39, ffa.FL_FIELD_40, "
                    + "                ffp.FL_FIELD_01, ffp.FL_FIELD_02, ffp.FL_FIELD_03, ffp.FL_FIELD_04, ffp.FL_FIELD_05, ffp.FL_FIELD_06, ffp.FL_FIELD_07, ffp.FL_FIELD_08, ffp.FL_FIELD_09, ffp.FL_FIELD_10, "
                    + "                ffp.FL_FIELD_11, ffp.FL_FIELD_12, ffp.FL_FIELD_13, ffp.FL_FIELD_14, ffp.FL_FIELD_15, ffp.FL_FIELD_16, ffp.FL_FIELD_17, ffp.FL_FIELD_18, ffp.FL_FIELD_19, ffp.FL_FIELD_20, "
                    + "                ffp.FL_FIELD_21, ffp.FL_FIELD_22, ffp.FL_FIELD_23, ffp.FL_FIELD_24, ffp.FL_FIELD_25, ffp.FL_FIELD_26, ffp.FL_FIELD_27, ffp.FL_FIELD_28, ffp.FL_FIELD_29, ffp.FL_FIELD_30, "
                    + "                ffp.FL_FIELD_31, ffp.FL_FIELD_32, ffp.FL_FIELD_33, ffp.FL_FIELD_34, ffp.FL_FIELD_35, ffp.FL_FIELD_36, ffp.FL_FIELD_37, ffp.FL_FIELD_38, ffp.FL_FIELD_39, ffp.FL_FIELD_40 "
                    + "FROM LY_PRE_MATRICULA pm "
                    + "INNER JOIN LY_ALUNO a ON a.ALUNO = pm.ALUNO "
                    + "LEFT JOIN LY_PESSOA p ON p.PESSOA = a.PESSOA "
                    + "LEFT JOIN LY_FL_ALUNO ffa ON ffa.ALUNO = pm.ALUNO "
                    + "LEFT JOIN LY_FL_PESSOA ffp ON ffp.PESSOA = a.PESSOA "
                    + "WHERE pm.ALOCADO = 'N' ";
        } else {
            // The inner joins to LY_GRADE, LY_CURRICULO, LY_CURSO and LY_TURNO keep only
            // pre-enrollments whose discipline appears in some grade with an existing curriculum,
            // course and shift, even when no grade filter is set.
            consulta = "SELECT DISTINCT pm.ALUNO as aluno, "
                    + "                a.NOME_COMPL as nome_compl, "
                    + "                MIN(pm.DT_INSERCAO) as dt_insercao_minima, "
                    + "                p.DT_NASC, "
                    + "                p.RENDA_MENSAL, "
                    + "                a.ANO_INGRESSO, "
                    + "                a.DT_INGRESSO, "
                    + "                a.CLASSIF_ALUNO, "
                    + "                ffa.FL_FIELD_01, ffa.FL_FIELD_02, ffa.FL_FIELD_03, ffa.FL_FIELD_04, ffa.FL_FIELD_05, ffa.FL_FIELD_06, ffa.FL_FIELD_07, ffa.FL_FIELD_08, ffa.FL_FIELD_09, ffa.FL_FIELD_10, "
                    + "                ffa.FL_FIELD_11, ffa.FL_FIELD_12, ffa.FL_FIELD_13, ffa.FL_FIELD_14, ffa.FL_FIELD_15, ffa.FL_FIELD_16, ffa.FL_FIELD_17, ffa.FL_FIELD_18, ffa.FL_FIELD_19, ffa.FL_FIELD_20, "
                    + "                ffa.FL_FIELD_21, ffa.FL_FIELD_22, ffa.FL_FIELD_23, ffa.FL_FIELD_24, ffa.FL_FIELD_25, ffa.FL_FIELD_26, ffa.FL_FIELD_27, ffa.FL_FIELD_28, ffa.FL_FIELD_29, ffa.FL_FIELD_30, "
                    + "                ffa.FL_FIELD_31, ffa.FL_FIELD_32, ffa.FL_FIELD_33, ffa.FL_FIELD_34, ffa.FL_FIELD_35, ffa.FL_FIELD_36, ffa.FL_FIELD_37, ffa.FL_FIELD_38, ffa.FL_FIELD_39, ffa.FL_FIELD_40, "
                    + "                ffp.FL_FIELD_01, ffp.FL_FIELD_02, ffp.FL_FIELD_03, ffp.FL_FIELD_04, ffp.FL_FIELD_05, ffp.FL_FIELD_06, ffp.FL_FIELD_07, ffp.FL_FIELD_08, ffp.FL_FIELD_09, ffp.FL_FIELD_10, "
                    + "                ffp.FL_FIELD_11, ffp.FL_FIELD_12, ffp.FL_FIELD_13, ffp.FL_FIELD_14, ffp.FL_FIELD_15, ffp.FL_FIELD_16, ffp.FL_FIELD_17, ffp.FL_FIELD_18, ffp.FL_FIELD_19, ffp.FL_FIELD_20, "
                    + "                ffp.FL_FIELD_21, ffp.FL_FIELD_22, ffp.FL_FIELD_23, ffp.FL_FIELD_24, ffp.FL_FIELD_25, ffp.FL_FIELD_26, ffp.FL_FIELD_27, ffp.FL_FIELD_28, ffp.FL_FIELD_29, ffp.FL_FIELD_30, "
                    + "                ffp.FL_FIELD_31, ffp.FL_FIELD_32, ffp.FL_FIELD_33, ffp.FL_FIELD_34, ffp.FL_FIELD_35, ffp.FL_FIELD_36, ffp.FL_FIELD_37, ffp.FL_FIELD_38, ffp.FL_FIELD_39, ffp.FL_FIELD_40 "
                    + "FROM LY_PRE_MATRICULA pm "
                    + "INNER JOIN LY_GRADE g ON g.DISCIPLINA = pm.DISCIPLINA "
                    + "INNER JOIN LY_CURRICULO cur ON cur.CURRICULO = g.CURRICULO AND cur.TURNO = g.TURNO AND cur.CURSO = g.CURSO "
                    + "INNER JOIN LY_CURSO cs ON cs.CURSO = g.CURSO "
                    + "INNER JOIN LY_TURNO t ON t.TURNO = g.TURNO "
                    + "INNER JOIN LY_ALUNO a ON a.ALUNO = pm.ALUNO "
                    + "LEFT JOIN LY_PESSOA p ON p.PESSOA = a.PESSOA "
                    + "LEFT JOIN LY_FL_ALUNO ffa ON ffa.ALUNO = pm.ALUNO "
                    + "LEFT JOIN LY_FL_PESSOA ffp ON ffp.PESSOA = a.PESSOA "
                    + "WHERE pm.ALOCADO = 'N' ";

            // Each grade filter below applies to the joined grade row g, not to the student's own
            // course.
            if (codCurso != null) {
                consulta += "AND g.CURSO = :codCurso ";
                pars.put("codCurso", codCurso);
            }
            if (codTurno != null) {
                consulta += "AND g.TURNO = :codTurno ";
                pars.put("codTurno", codTurno);
            }
            if (codCurriculo != null) {
                consulta += "AND g.CURRICULO = :codCurriculo ";
                pars.put("codCurriculo", codCurriculo);
            }
            if (codSerie != null) {
                consulta += "AND g.SERIE_IDEAL = :codSerie ";
                pars.put("codSerie", codSerie);
            }
            // With a student code in this branch, the grade row must also match that student's own
            // course, shift, curriculum and series, so only disciplines from the student's grade
            // are kept. The value itself is bound further below.
            if (codAluno != null) {
                consulta += "AND a.CURSO = g.CURSO "
                        + "AND a.TURNO = g.TURNO "
                        + "AND a.CURRICULO = g.CURRICULO "
                        + "AND a.SERIE = g.SERIE_IDEAL ";
            }
        }
        // These filters apply in both branches and refer only to pm and a, which both base queries
        // define.
        if (ano != null) {
            consulta += "AND pm.ANO = :ano ";
            pars.put("ano", ano);
        }
        if (periodo != null) {
            consulta += "AND pm.SEMESTRE = :periodo ";
            pars.put("periodo", periodo);
        }
        if (codDisciplina != null) {
            consulta += "AND pm.DISCIPLINA= :codDisciplina ";
            pars.put("codDisciplina", codDisciplina);
        }
        if (codTurma != null) {
            consulta += "AND pm.TURMA= :codTurma ";
            pars.put("codTurma", codTurma);
        }
        // The physical unit filter is on the student (a.UNIDADE_FISICA), not on the class or
        // grade.
        if (codUnidadeFisica != null) {
            consulta += "AND a.UNIDADE_FISICA = :codUnidadeFisica ";
            pars.put("codUnidadeFisica", codUnidadeFisica);
        }
        // This adds the student equality for both branches; in the grade branch it works together
        // with the grade-matching conditions added above.
        if (codAluno != null) {
            consulta += "AND a.ALUNO = :codAluno ";
            pars.put("codAluno", codAluno);
        }

        // Grouping by the student and every selected non-aggregate column gives one row per
        // student, with MIN(pm.DT_INSERCAO) being that student's earliest pre-enrollment insertion
        // among the filtered rows. Any column added to the SELECT must also be added here.
        consulta += "GROUP BY pm.ALUNO, a.NOME_COMPL, "
                + "         p.DT_NASC, "
                + "         p.RENDA_MENSAL, a.ANO_INGRESSO, "
                + "         a.DT_INGRESSO, "
                + "         a.CLASSIF_ALUNO, "
                + "         ffa.FL_FIELD_01, ffa.FL_FIELD_02, ffa.FL_FIELD_03, ffa.FL_FIELD_04, ffa.FL_FIELD_05, ffa.FL_FIELD_06, ffa.FL_FIELD_07, ffa.FL_FIELD_08, ffa.FL_FIELD_09, ffa.FL_FIELD_10, "
                + "         ffa.FL_FIELD_11, ffa.FL_FIELD_12, ffa.FL_FIELD_13, ffa.FL_FIELD_14, ffa.FL_FIELD_15, ffa.FL_FIELD_16, ffa.FL_FIELD_17, ffa.FL_FIELD_18, ffa.FL_FIELD_19, ffa.FL_FIELD_20, "
                + "         ffa.FL_FIELD_21, ffa.FL_FIELD_22, ffa.FL_FIELD_23, ffa.FL_FIELD_24, ffa.FL_FIELD_25, ffa.FL_FIELD_26, ffa.FL_FIELD_27, ffa.FL_FIELD_28, ffa.FL_FIELD_29, ffa.FL_FIELD_30, "
                + "         ffa.FL_FIELD_31, ffa.FL_FIELD_32, ffa.FL_FIELD_33, ffa.FL_FIELD_34, ffa.FL_FIELD_35, ffa.FL_FIELD_36, ffa.FL_FIELD_37, ffa.FL_FIELD_38, ffa.FL_FIELD_39, ffa.FL_FIELD_40, "
                + "         ffp.FL_FIELD_01, ffp.FL_FIELD_02, ffp.FL_FIELD_03, ffp.FL_FIELD_04, ffp.FL_FIELD_05, ffp.FL_FIELD_06, ffp.FL_FIELD_07, ffp.FL_FIELD_08, ffp.FL_FIELD_09, ffp.FL_FIELD_10, "
                + "         ffp.FL_FIELD_11, ffp.FL_FIELD_12, ffp.FL_FIELD_13, ffp.FL_FIELD_14, ffp.FL_FIELD_15, ffp.FL_FIELD_16, ffp.FL_FIELD_17, ffp.FL_FIELD_18, ffp.FL_FIELD_19, ffp.FL_FIELD_20, "
                + "         ffp.FL_FIELD_21, ffp.FL_FIELD_22, ffp.FL_FIELD_23, ffp.FL_FIELD_24, ffp.FL_FIELD_25, ffp.FL_FIELD_26, ffp.FL_FIELD_27, ffp.FL_FIELD_28, ffp.FL_FIELD_29, ffp.FL_FIELD_30, "
                + "         ffp.FL_FIELD_31, ffp.FL_FIELD_32, ffp.FL_FIELD_33, ffp.FL_FIELD_34, ffp.FL_FIELD_35, ffp.FL_FIELD_36, ffp.FL_FIELD_37, ffp.FL_FIELD_38, ffp.FL_FIELD_39, ffp.FL_FIELD_40 ";

        // Each priority becomes an ORDER BY fragment such as "p.DT_NASC ASC ", or null when it is
        // blank or refers to a flex field outside the two flex tables. retornaAlias is false so
        // that the fragments use the table aliases of this query.
        String ordenacao01 = converteOrdemListaEsperaEmColuna(ordem01, crescente01, false);
        String ordenacao02 = converteOrdemListaEsperaEmColuna(ordem02, crescente02, false);
        String ordenacao03 = converteOrdemListaEsperaEmColuna(ordem03, crescente03, false);
        String ordenacao04 = converteOrdemListaEsperaEmColuna(ordem04, crescente04, false);
        String ordenacao05 = converteOrdemListaEsperaEmColuna(ordem05, crescente05, false);
        String ordenacao06 = converteOrdemListaEsperaEmColuna(ordem06, crescente06, false);

        // ORDER BY is appended only when at least one priority produced a fragment; otherwise the
        // row order is left to the database.
        if (ordenacao01 != null || ordenacao02 != null || ordenacao03 != null || ordenacao04 != null
                || ordenacao05 != null || ordenacao06 != null) {
            String ordenacaoConsulta = "ORDER BY ";
            // Marks whether a fragment has been written yet, so that only later fragments are
            // preceded by a comma.
            boolean primeiraOrdem = true;

            // The six blocks below follow the same pattern in priority order, so earlier
            // priorities dominate the sort.
            if (ordenacao01 != null) {
                if (primeiraOrdem) {
                    ordenacaoConsulta += ordenacao01;
                } else {
                    // A fragment already present in the clause is not added again. For example,
                    // ordem01 and ordem03 both "DT_NASC" ascending give "ORDER BY p.DT_NASC ASC "
                    // once. The check compares the whole fragment with its direction, so the same
                    // column with the other direction is still appended.
                    if (!ordenacaoConsulta.contains(ordenacao01)) {
                        ordenacaoConsulta += ", " + ordenacao01;
                    }
                }
                primeiraOrdem = false;
            }
            if (ordenacao02 != null) {
                if (primeiraOrdem) {
                    ordenacaoConsulta += ordenacao02;
                } else {
                    if (!ordenacaoConsulta.contains(ordenacao02)) {
                        ordenacaoConsulta += ", " + ordenacao02;
                    }
                }
                primeiraOrdem = false;
            }
            if (ordenacao03 != null) {
                if (primeiraOrdem) {
                    ordenacaoConsulta += ordenacao03;
                } else {
                    if (!ordenacaoConsulta.contains(ordenacao03)) {
                        ordenacaoConsulta += ", " + ordenacao03;
                    }
                }
                primeiraOrdem = false;
            }
            if (ordenacao04 != null) {
                if (primeiraOrdem) {
                    ordenacaoConsulta += ordenacao04;
                } else {
                    if (!ordenacaoConsulta.contains(ordenacao04)) {
                        ordenacaoConsulta += ", " + ordenacao04;
                    }
                }
                primeiraOrdem = false;
            }
            if (ordenacao05 != null) {
                if (primeiraOrdem) {
                    ordenacaoConsulta += ordenacao05;
                } else {
                    if (!ordenacaoConsulta.contains(ordenacao05)) {
                        ordenacaoConsulta += ", " + ordenacao05;
                    }
                }
                primeiraOrdem = false;
            }
            if (ordenacao06 != null) {
                if (primeiraOrdem) {
                    ordenacaoConsulta += ordenacao06;
                } else {
                    if (!ordenacaoConsulta.contains(ordenacao06)) {
                        ordenacaoConsulta += ", " + ordenacao06;
                    }
                }
                primeiraOrdem = false;
            }

            // The fragments already end with a space, so the clause needs no separator after it.
            consulta += ordenacaoConsulta;
        }

        // Returns one DataMap per student, with the keys aluno, nome_compl and dt_insercao_minima
        // plus the other selected columns.
        return getRepositorio().buscarSqlMap(consulta, pars);
    }

    /**
     * FUNÇÃO EXCLUSIVA DA LISTA DE ESPERA DA PRÉ-MATRÍCULA! Essa função serve para converter um valor que
     * identifica uma determinada prioridade de lista de espera para o nome da coluna dessa prioridade.
     */
    @Override
    public String converteOrdemListaEsperaEmColuna(String ordem, Boolean crescente, Boolean retornaAlias) {
        // A blank or null key yields null, which the callers treat as "no ordering for this
        // priority".
        if (Validacoes.ehNullOuVazio(ordem)) {
            return null;
        }

        // A null retornaAlias is treated as false, giving the table-qualified form.
        if (retornaAlias == null) {
            retornaAlias = false;
        }

        String coluna = null;
        // Each fixed key has two forms. The alias form is the column name as it appears in a
        // result row. The qualified form carries a trailing space so that a direction can be
        // appended directly, for example "p.DT_NASC " + "ASC ".
        if (ordem.equalsIgnoreCase("DT_NASC")) {
            if (retornaAlias) {
                coluna = "DT_NASC";
            } else {
                coluna = "p.DT_NASC ";
            }
        } else if (ordem.equalsIgnoreCase("RENDA_MENSAL")) {
            if (retornaAlias) {
                coluna = "RENDA_MENSAL";
            } else {
                coluna = "p.RENDA_MENSAL ";
            }
        } else if (ordem.equalsIgnoreCase("ANO_INGRESSO")) {
            if (retornaAlias) {
                coluna = "ANO_INGRESSO";
            } else {
                coluna = "a.ANO_INGRESSO ";
            }
        } else if (ordem.equalsIgnoreCase("DT_INGRESSO")) {
            if (retornaAlias) {
                coluna = "DT_INGRESSO";
            } else {
                coluna = "a.DT_INGRESSO ";
            }
        } else if (ordem.equalsIgnoreCase("CLASSIF_ALUNO")) {
            if (retornaAlias) {
                coluna = "CLASSIF_ALUNO";
            } else {
                coluna = "a.CLASSIF_ALUNO ";
            }
        } else if (ordem.equalsIgnoreCase("DT_INSERCAO")) {
            if (retornaAlias) {
                coluna = "dt_insercao_minima";
            } else {
                // Ordering by insertion date has to use the aggregate, because pm.DT_INSERCAO is
                // not in the GROUP BY. The alias form matches the dt_insercao_minima alias of the
                // SELECT.
                coluna = "MIN(pm.DT_INSERCAO) ";
            }
        } else {
            // Flex fields:
            Long idFlexField = Long.parseLong(ordem);
            // Any other key is read as the numeric id of a Ly_flex_fields row. A non-numeric value
            // makes Long.parseLong throw NumberFormatException.
            Ly_flex_fields ff = (Ly_flex_fields) getRepositorio().buscarPorId(idFlexField, Ly_flex_fields.class);

            // The flex field's table decides the prefix: ffp is the LEFT JOIN to LY_FL_PESSOA and
            // ffa the LEFT JOIN to LY_FL_ALUNO in the waiting-list query. The column name comes
            // from the stored flex_field value.
            if (ff.getTabela().equalsIgnoreCase("LY_FL_PESSOA")) {
                if (retornaAlias) {
                    coluna = ff.getFlex_field();
                } else {
                    coluna = "ffp." + ff.getFlex_field() + " ";
                }
            } else if (ff.getTabela().equalsIgnoreCase("LY_FL_ALUNO")) {
                if (retornaAlias) {
                    coluna = ff.getFlex_field();
                } else {
                    coluna = "ffa." + ff.getFlex_field() + " ";
                }
            } else {
                // A flex field from any other table returns null at once, so no direction is added
                // and that priority is dropped.
                return null;
            }
        }

        // A direction is appended only when Validacoes reports crescente as non-empty: TRUE gives
        // "ASC " and FALSE gives "DESC ". Otherwise the column stays with the database's default
        // direction.
        if (!Validacoes.ehNullOuVazio(crescente)) {
            if (crescente) {
                coluna += "ASC ";
            } else {
                coluna += "DESC ";
            }
        }

        return coluna;
    }
    
    /**
     * Altera a pré-matrícula de todos os alunos informados para que possam ser matriculados posteriormente.
     * @param listaAlunos (será processada se não for NULL ou VAZIA)
     * @param codCurso (será utilizado para filtrar se não for NULL)
     * @param codTurno (será utilizado para filtrar se não for NULL)
     * @param codCurriculo (será utilizado para filtrar se não for NULL)
     * @param codSerie (será utilizado para filtrar se não for NULL)
     * @param ano (será utilizado para filtrar se não for NULL)
     * @param periodo (será utilizado para filtrar se não for NULL)
     * @param codDisciplina  (será utilizado para filtrar se não for NULL)
     * @param codTurma (será utilizado para filtrar se não for NULL)
     * @param codUnidadeFisica (será utilizado para filtrar se não for NULL)
     */
    @Override
    public void alocarAlunosDaPreMatricula(List<String> listaAlunos, String codCurso, String codTurno,
            String codCurriculo, Short codSerie, Short ano, Byte periodo, String codDisciplina, String codTurma,
            String codUnidadeFisica) {
        // An empty or null student list is rejected with a message before any counting or update.
        if (listaAlunos == null || listaAlunos.isEmpty()) {
            throw new LyceumException(MensagemLyceum.get("ServicoPreMatriculaDAO.aluno.nao.informado"));
        }
        
        Map<String, Object> params = new HashMap<>();

        // The capacity source depends on the filters: a specific discipline uses the class's
        // NUM_ALUNOS, and otherwise the summed CAPACIDADE of the grade series is used. Both
        // helpers return 0 when nothing is found.
        Long qtdeTotalVagas = -1L;
        if (codDisciplina != null) {
            // Obtém a qtde. de vagas totais da turma:
            qtdeTotalVagas = obterQtdeTotalVagasDaTurma(ano, periodo, codDisciplina, codTurma);
        } else {
            qtdeTotalVagas = obterQtdeTotalVagasDaSerie(codCurso, codTurno, codCurriculo, codSerie, ano, periodo,
                    codTurma, codUnidadeFisica);
        }
        
        // A total of zero, including "no class or series found", skips the place check entirely,
        // and the update below still runs.
        if (qtdeTotalVagas != 0) {
            // Obtém a qtde. de matriculados:
            Long qtdeVagasMatriculados = servicoMatricula.obterQtdeAlunosMatriculadosDoPeriodo(ano, periodo, 
                    codDisciplina, codTurma, codCurso, codTurno, codCurriculo, codSerie, codUnidadeFisica);

            // Obtém a qtde. de vagas alocadas pela pré-matrícula:
            Long qtdeVagasAlocadosPreMatricula = obterQtdeAlunosPreMatriculadosDoPeriodo(true, codCurso, codTurno,
                    codCurriculo, codSerie, ano, periodo, codDisciplina, codTurma, codUnidadeFisica);

            // Free places = total − matriculated − already allocated. For example, 30 − 25 − 3 =
            // 2.
            Long qtdeVagasDisponiveis = qtdeTotalVagas - qtdeVagasMatriculados - qtdeVagasAlocadosPreMatricula;

            // The request is refused when the list is larger than the free places. With 2 free
            // places and 3 students, 2 − 3 = −1 < 0, and the message reports "2" through
            // getReplace.
            if (qtdeVagasDisponiveis - listaAlunos.size() < 0) {
                // With no free places, or fewer than none, the message wording depends on whether
                // one student or several were requested.
                if (qtdeVagasDisponiveis <= 0) {
                    if (listaAlunos.size() == 1) {
                        throw new LyceumException(MensagemLyceum.get("ServicoPreMatriculaDAO.nao.ha.mais.vagas.disponiveis.para.alocar.aluno.na.prematricula"));
                    } else {
                        throw new LyceumException(MensagemLyceum.get("ServicoPreMatriculaDAO.nao.ha.mais.vagas.disponiveis.para.alocar.alunos.na.prematricula"));
                    }
                } else if (qtdeVagasDisponiveis == 1) {
                    // Exactly one free place but two or more students requested.
                    throw new LyceumException(MensagemLyceum.get("ServicoPreMatriculaDAO.existe.apenas.uma.vaga.disponivel.para.alocar.alunos.na.prematricula"));
                } else {
                    // Two or more free places, but fewer than the students requested; the count is
                    // inserted into the message.
                    throw new LyceumException(MensagemLyceum.getReplace("ServicoPreMatriculaDAO.existem.apenas.algumas.vagas.disponiveis.para.alocar.alunos.na.prematricula", qtdeVagasDisponiveis));
                }
            }
        }

        // ATUALIZAR TODOS OS ALUNOS QUE FORAM INFORMADOS:
        String sql = "UPDATE LY_PRE_MATRICULA SET ALOCADO = 'S' "
                + "FROM LY_PRE_MATRICULA pm INNER JOIN LY_ALUNO a ON a.ALUNO = pm.ALUNO "
                + "WHERE ";
        
        // Cada aluno vira um parâmetro nomeado próprio
        String alunos = null;
        // Each student gets its own named parameter, aluno0, aluno1 and so on. For the list ["X",
        // "Y"] this builds "pm.ALUNO in (:aluno0, :aluno1)". The non-empty check above ensures
        // that alunos is never null here.
        for (int i = 0; i < listaAlunos.size(); i++) {
            if (i == 0) {
                alunos = ":aluno" + i;
            } else {
                alunos += ", :aluno" + i;
            }
            params.put("aluno" + i, listaAlunos.get(i));
        }
        // The join to LY_ALUNO in this UPDATE ... FROM form exists only so that the physical unit
        // filter below can refer to a.UNIDADE_FISICA.
        sql += "pm.ALUNO in (" + alunos + ") ";

        // Unlike the counting queries, the year and period here are optional; when they are null,
        // the student's pre-enrollments of every period are marked as allocated.
        if (ano != null) {
            sql += "AND pm.ANO = :ano ";
            params.put("ano", ano);
        }
        if (periodo != null) {
            sql += "AND pm.SEMESTRE = :periodo ";
            params.put("periodo", periodo);
        }
        if (codDisciplina != null) {
            sql += "AND pm.DISCIPLINA = :codDisciplina ";
            params.put("codDisciplina", codDisciplina);
        }
        if (codTurma != null) {
            sql += "AND pm.TURMA = :codTurma ";
            params.put("codTurma", codTurma);
        }
        if (codUnidadeFisica != null) {
            sql += "AND a.UNIDADE_FISICA = :codUnidadeFisica ";
            params.put("codUnidadeFisica", codUnidadeFisica);
        }
        // The grade filters use separate EXISTS subqueries on LY_GRADE. Each criterion may
        // therefore be met by a different grade row for the same discipline, unlike the single
        // joined g row of the waiting-list query.
        if (codCurso != null) {
            sql += "AND EXISTS(SELECT 1 FROM LY_GRADE g "
                    + "           WHERE g.DISCIPLINA = pm.DISCIPLINA "
                    + "             AND g.CURSO = :codCurso) ";
            params.put("codCurso", codCurso);
        }
        if (codTurno != null) {
            sql += "AND EXISTS(SELECT 1 FROM LY_GRADE g "
                    + "           WHERE g.DISCIPLINA = pm.DISCIPLINA "
                    + "             AND g.TURNO = :codTurno) ";
            params.put("codTurno", codTurno);
        }
        if (codCurriculo != null) {
            sql += "AND EXISTS(SELECT 1 FROM LY_GRADE g "
                    + "           WHERE g.DISCIPLINA = pm.DISCIPLINA "
                    + "             AND g.CURRICULO = :codCurriculo) ";
            params.put("codCurriculo", codCurriculo);
        }
        if (codSerie != null) {
            sql += "AND EXISTS(SELECT 1 FROM LY_GRADE g "
                    + "           WHERE g.DISCIPLINA = pm.DISCIPLINA "
                    + "             AND g.SERIE_IDEAL = :codSerie) ";
            params.put("codSerie", codSerie);
        }
        // Runs the update directly; no per-entity validarOperacao or posOperacao call is involved
        // for these rows.
        getRepositorio().executaSQL(sql, params);
    }
    
    /**
     * Obtém a quantidade total de vagas da turma informada.
     */
    private Long obterQtdeTotalVagasDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
        // Year, period, discipline and class are always bound. A null value makes the equality
        // fail in SQL, so no row is found and the method returns 0.
        String consulta = "SELECT NUM_ALUNOS as qtde_total_vagas "
                + "FROM LY_TURMA "
                + "WHERE ANO = :ano "
                + "AND SEMESTRE = :periodo "
                + "AND DISCIPLINA = :codDisciplina "
                + "AND TURMA = :codTurma ";

        Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        DataMap itemMap = getRepositorio().buscaResultadoUnicoSql(consulta, params);

        // A missing class row means zero places. For alocarAlunosDaPreMatricula, a zero total
        // means the place check is skipped.
        return itemMap == null ? 0L : itemMap.getLong("qtde_total_vagas");
    }
    
    /**
     * Obtém a quantidade total de vagas da série informada.
     */
    @Override
    public Long obterQtdeTotalVagasDaSerie(String codCurso, String codTurno, String codCurriculo, Short codSerie, 
            Short ano, Byte periodo, String codTurma, String codUnidadeFisica) {
        // SUM without GROUP BY always returns one row; when no series matches, its value is NULL.
        // All six keys are mandatory in the SQL, so a null key matches nothing.
        String consulta = "SELECT SUM(CAPACIDADE) as qtde_total_vagas "
                + "FROM LY_GRADE_SERIE gs "
                + "WHERE CURSO = :codCurso "
                + "AND TURNO = :codTurno "
                + "AND CURRICULO = :codCurriculo "
                + "  AND SERIE = :codSerie "
                + "AND ANO = :ano "
                + "AND SEMESTRE = :periodo ";

        Map<String, Object> params = new HashMap<>();
        params.put("codCurso", codCurso);
        params.put("codTurno", codTurno);
        params.put("codCurriculo", codCurriculo);
        params.put("codSerie", codSerie);
        params.put("ano", ano);
        params.put("periodo", periodo);

        // An optional class restricts the sum to series whose grade has that class in
        // LY_GRADE_TURMA.
        if (codTurma != null) {
            consulta += "AND EXISTS(SELECT 1 FROM LY_GRADE_TURMA gt "
                    + "WHERE gt.GRADE_ID = gs.GRADE_ID AND gt.TURMA = :codTurma) ";
            params.put("codTurma", codTurma);
        }
        // The physical unit is compared with the series' FACULDADE column.
        if (codUnidadeFisica != null) {
            consulta += "AND FACULDADE = :codUnidadeFisica ";
            params.put("codUnidadeFisica", codUnidadeFisica);
        }
        DataMap itemMap = getRepositorio().buscaResultadoUnicoSql(consulta, params);

        // Both the missing-row case and the NULL sum are turned into 0, so callers always receive
        // a number.
        return itemMap == null ? 0L : itemMap.get("qtde_total_vagas") == null ? 0L : itemMap.getLong("qtde_total_vagas");
    }
    
    /**
     * Retorna a quantidade de registros na tabela PRÉ-MATRÍCULA conforme os parâmetros informados, 
     * utilizando como cálculo a contagem de alunos.
     * @param alocado permitido valor nulo
     * @param codCurso permitido valor nulo
     * @param codTurno permitido valor nulo
     * @param codCurriculo permitido valor nulo
     * @param codSerie permitido valor nulo
     * @param codDisciplina permitido valor nulo
     * @param codTurma permitido valor nulo
     * @param codUnidadeFisica permitido valor nulo
     */
    @Override
    public long obterQtdeAlunosPreMatriculadosDoPeriodo(Boolean alocado, String codCurso, String codTurno,
            String codCurriculo, Short codSerie, Short ano, Byte periodo, String codDisciplina, String codTurma,
            String codUnidadeFisica) {
        // COUNT(DISTINCT pm.ALUNO) counts students, not rows, so a student pre-enrolled in three
        // disciplines counts once.
        String consulta = "SELECT COUNT(DISTINCT pm.ALUNO) as qtde_pre_matriculados "
                + "FROM LY_PRE_MATRICULA pm INNER JOIN LY_ALUNO a ON a.ALUNO = pm.ALUNO "
                + "WHERE pm.ANO = :ano "
                + "AND pm.SEMESTRE = :periodo ";

        Map<String, Object> params = new HashMap<>();
        // Year and period are always bound and compared by equality, so a null value yields a
        // count of 0.
        params.put("ano", ano);
        params.put("periodo", periodo);

        // A null alocado counts both allocated and waiting students; TRUE or FALSE selects 'S' or
        // 'N'.
        if (alocado != null) {
            if (alocado) {
                consulta += "AND pm.ALOCADO = 'S' ";
            } else {
                consulta += "AND pm.ALOCADO = 'N' ";
            }
        }

        // The grade criteria are checked through LY_GRADE_TURMA joined to LY_GRADE_SERIE in the
        // same year, period and discipline, with one separate EXISTS per criterion.
        if (codCurso != null) {
            consulta += "AND EXISTS(SELECT 1 FROM LY_GRADE_TURMA gt "
                    + "           INNER JOIN LY_GRADE_SERIE gs ON gs.GRADE_ID = gt.GRADE_ID "
                    + "           WHERE gt.ANO = pm.ANO AND gt.SEMESTRE = pm.SEMESTRE AND gt.DISCIPLINA = pm.DISCIPLINA "
                    + "             AND gs.CURSO = :codCurso) ";
            params.put("codCurso", codCurso);
        }
        if (codTurno != null) {
            consulta += "AND EXISTS(SELECT 1 FROM LY_GRADE_TURMA gt "
                    + "           INNER JOIN LY_GRADE_SERIE gs ON gs.GRADE_ID = gt.GRADE_ID "
                    + "           WHERE gt.ANO = pm.ANO AND gt.SEMESTRE = pm.SEMESTRE AND gt.DISCIPLINA = pm.DISCIPLINA "
                    + "             AND gs.TURNO = :codTurno) ";
            consulta += " ";
            params.put("codTurno", codTurno);
        }
        if (codCurriculo != null) {
            consulta += "AND EXISTS(SELECT 1 FROM LY_GRADE_TURMA gt "
                    + "           INNER JOIN LY_GRADE_SERIE gs ON gs.GRADE_ID = gt.GRADE_ID "
                    + "           WHERE gt.ANO = pm.ANO AND gt.SEMESTRE = pm.SEMESTRE AND gt.DISCIPLINA = pm.DISCIPLINA "
                    + "             AND gs.CURRICULO = :codCurriculo) ";
            params.put("codCurriculo", codCurriculo);
        }
        if (codSerie != null) {
            consulta += "AND EXISTS(SELECT 1 FROM LY_GRADE_TURMA gt "
                    + "           INNER JOIN LY_GRADE_SERIE gs ON gs.GRADE_ID = gt.GRADE_ID "
                    + "           WHERE gt.ANO = pm.ANO AND gt.SEMESTRE = pm.SEMESTRE AND gt.DISCIPLINA = pm.DISCIPLINA "
                    + "             AND gs.SERIE = :codSerie) ";
            params.put("codSerie", codSerie);
        }

        // The discipline, class and unit filters mirror those of alocarAlunosDaPreMatricula, so
        // that the allocated count and the rows being updated are selected in the same way.
        if (codDisciplina != null) {
            consulta += "AND pm.DISCIPLINA = :codDisciplina ";
            params.put("codDisciplina", codDisciplina);
        }
        if (codTurma != null) {
            consulta += "AND pm.TURMA = :codTurma ";
            params.put("codTurma", codTurma);
        }
        if (codUnidadeFisica != null) {
            consulta += "AND a.UNIDADE_FISICA = :codUnidadeFisica ";
            params.put("codUnidadeFisica", codUnidadeFisica);
        }
        DataMap itemMap = getRepositorio().buscaResultadoUnicoSql(consulta, params);

        // COUNT always yields one row; the null check only guards against the repository returning
        // no map at all.
        return itemMap == null ? 0L : itemMap.getLong("qtde_pre_matriculados");
    }
    
    /**
     * Retorna 'true' se o aluno informado está em situação de espera na pré-matrícula.
     */
    @Override
    public boolean verificaSeAlunoEstaEmListaEspera(String codAluno) {
        // True as soon as any pre-enrollment of the student in any period still has ALOCADO = 'N'.
        String consulta = "SELECT 1 "
                + "FROM LY_PRE_MATRICULA pm INNER JOIN LY_ALUNO a ON a.ALUNO = pm.ALUNO "
                + "WHERE pm.ALOCADO = 'N' "
                + "AND a.ALUNO = :codAluno ";

        Map<String, Object> params = new HashMap<>();
        params.put("codAluno", codAluno);
        
        return getRepositorio().existeRegistroSql(consulta, params);
    }

    @Transactional
    @Override
    public void atualizarDataMatriculaDoAluno(Short ano, Byte periodo, String codAluno, String categoriaEnturmacao) {
        // The timestamp comes from servicoData rather than from the database clock, and the same
        // value is applied to every matched row.
        Date dataAtual = servicoData.getDataHoraCorrenteDate();
        // The inner join to LY_DISCIPLINA is there for the optional category filter. Because it is
        // an inner join, rows whose discipline is missing from LY_DISCIPLINA are never updated,
        // even without a category.
        String sql = "UPDATE LY_PRE_MATRICULA SET DT_ULTALT = :dataAtual "
                + "FROM LY_PRE_MATRICULA pm INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = pm.DISCIPLINA "
                + "WHERE pm.ALUNO = :codAluno "
                + "AND pm.ANO = :ano "
                + "AND pm.SEMESTRE = :periodo ";

        Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("codAluno", codAluno);
        params.put("dataAtual", dataAtual);

        // With a category, only disciplines of that CATEGORIA_ENTURMACAO get the new date; without
        // one, every pre-enrollment of the student in the period does.
        if (categoriaEnturmacao != null) {
            sql += "AND d.CATEGORIA_ENTURMACAO = :categoriaEnturmacao ";
            params.put("categoriaEnturmacao", categoriaEnturmacao);
        }
        getRepositorio().executaSQL(sql, params);
    }

    @Override
    public Ly_pre_matricula obterPreMatriculaSemChave(String aluno, String disciplina, Short ano, Byte semestre, String turma) {
        // Looks up the row by student, discipline, year, period and class, without the chave
        // column; the repository call expects at most one match.
        String sql = " SELECT * FROM LY_PRE_MATRICULA WHERE ALUNO = :aluno AND DISCIPLINA =:disciplina "
                + " AND ANO = :ano AND SEMESTRE =:semestre AND TURMA = :turma";
        DataMap params = new DataMap();

        params.put("aluno", aluno);
        params.put("disciplina", disciplina);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("turma", turma);
        Ly_pre_matricula retorno = getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_pre_matricula.class);

        return retorno;
    }

    @Override
    public Ly_pre_matricula obterPreMatricula(String aluno, String disciplina, Short ano, Byte semestre, Long chave) {
        // Same lookup as obterPreMatriculaSemChave, but it identifies the row by chave instead of
        // by class.
        String sql = " SELECT * FROM LY_PRE_MATRICULA WHERE ALUNO = :aluno AND DISCIPLINA =:disciplina "
                + " AND ANO = :ano AND SEMESTRE =:semestre AND chave = :chave";
        DataMap params = new DataMap();

        params.put("aluno", aluno);
        params.put("disciplina", disciplina);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("chave", chave);
        Ly_pre_matricula retorno = getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_pre_matricula.class);

        return retorno;

    }
    
    @Override
    public boolean existePreMatriculaLancDeb(String curso) {
        // The "1=1" lets the optional course filter below start with "and", whether or not it is
        // added.
        String sql = "SELECT 1 FROM LY_PRE_MATRICULA p join LY_ALUNO a on p.ALUNO=a.ALUNO where 1=1 ";
        DataMap param = new DataMap();
        // A null or empty course checks every student's pre-enrollments; otherwise only students
        // whose own course matches are checked.
        if (!Validacoes.ehNullOuVazio(curso)) {
            sql += "and a.curso = :curso ";
            param.put("curso", curso);
        }
        // The result is true when at least one matching pre-enrollment has a LANC_DEB value.
        sql += "AND p.LANC_DEB IS NOT NULL";
        
        return getRepositorio().existeRegistroSql(sql, param);
    }

}
