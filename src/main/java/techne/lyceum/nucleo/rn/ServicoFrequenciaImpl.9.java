package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Service;

import techne.EP;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.data.storedprocedures.A_total_faltas;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	private Repositorio repositorio;

	/**
	 * Lessons of one turma for attendance entry. The first half returns lessons where the docente
	 * is titular or substitute. The second returns lessons of associated turmas that the docente
	 * orients. With secretaria true the docente filters are dropped and codDocente is neither
	 * required nor bound.
	 */
	@Override
	public List<DataMap> listarAulasTurmaLancamentoFaltasPorAula(Long codDocente, String codDisciplina, String codTurma, Short ano,
			Byte semestre, Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, Boolean exibeSomenteLista, boolean secretaria) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

		DataMap params = new DataMap();
		// The default is false so the codLista condition below works in secretaria mode, where no
		// docente is checked.
		Boolean ehSubstituto = false;
		if (!secretaria) {
			Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
			ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, codLista);
			params.put("codDocente", codDocente);
		}

		StringBuilder consultaSql = new StringBuilder();
		consultaSql.append("SELECT  ag.agenda, lf.lista as lista, lf.dt_baixa as dataBaixa, lf.aula, ");
		// Style 103 renders dd/mm/yyyy text. filtrarListaAulas parses it back with
		// DiaMesAnoCompleto, so both must change together.
		consultaSql.append("        convert(varchar,lf.dt_aula,103) data, ");
		consultaSql.append("        ag.hora_inicio as horaInicio, ag.hora_fim as horaFim, lf.dt_aula as dataInterna, ");
		// When no ly_hor_aula row matches the left join, the lesson counts as a single class.
		consultaSql.append("        isnull(ha.qtde_aula, 1) as quantidadeAula ");
		consultaSql.append("From    ly_lista_freq lf, ");
		consultaSql.append("        ly_Agenda ag left join ly_hor_aula ha ");
		consultaSql.append("          on ag.disciplina = ha.disciplina  and ag.turma = ha.turma ");
		consultaSql.append("          and ag.ano = ha.ano and ag.semestre = ha.semestre ");
		consultaSql.append("          and ag.aula = ha.aula and ag.dia_semana = ha.dia_semana ");
		consultaSql.append("Where   lf.disciplina = ag.disciplina ");
		consultaSql.append("        and lf.turma = ag.turma ");
		consultaSql.append("        and lf.ano = ag.ano ");
		consultaSql.append("        and lf.semestre = ag.semestre ");
		consultaSql.append("        and lf.aula = ag.aula ");
		consultaSql.append("        and lf.lista = ag.lista ");
		consultaSql.append("        and lf.DISCIPLINA = :codDisciplina ");
		consultaSql.append("        and lf.TURMA = :codTurma ");
		consultaSql.append("        and lf.ANO = :ano ");
		consultaSql.append("        and lf.SEMESTRE = :semestre ");
		consultaSql.append("        and ag.cancelada <> 'S' ");

		// Date window, and the same three branches must be repeated in every UNION half.
		// diasExibicao above 1 takes precedence over dataFim and runs from dataInicio up to now.
		// Otherwise, a non-null dataFim gives the closed range dataInicio..dataFim. Otherwise only
		// the exact dataInicio is kept, and only if it is not in the future.
		if (diasExibicao != null && diasExibicao > 1) {
			consultaSql.append("\t       and lf.dt_aula >= :dataInicio and lf.dt_aula <= getdate() ");
		} else if (dataFim != null) {
			consultaSql.append("        and lf.dt_aula >= :dataInicio and lf.dt_aula  <= :dataFim ");
		} else {
			consultaSql.append("\t       and lf.dt_aula = :dataInicio and lf.dt_aula <= getdate() ");
		}

		if (!secretaria) {
			consultaSql.append("\t       and (ag.NUM_FUNC = :codDocente OR  ag.NUM_FUNC_SUBST = :codDocente) ");
		}

		// The inner AG is a fresh scan of LY_AGENDA that hides the outer ag. It correlates only
		// through lf.LISTA, so a list is dropped whenever its agenda is the REPOSICAO target of
		// any other agenda row, whoever the docente is.
		consultaSql.append("\t\t   AND NOT EXISTS(SELECT 1 ");
		consultaSql.append("\t\t\t\t\t\t\tFROM LY_AGENDA AG INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) ");
		consultaSql.append("\t\t\t\t\t\t\twhere AG.LISTA = lf.LISTA) ");

		// codLista narrows the result only when the docente is a substitute or exibeSomenteLista
		// is set. Otherwise a supplied codLista is ignored. In secretaria mode ehSubstituto stays
		// false, so only the flag decides.
		if (((ehSubstituto != null && ehSubstituto) || (exibeSomenteLista != null && exibeSomenteLista)) && codLista != null) {
			consultaSql.append("\t\tand lf.lista = :codLista ");
			params.put("codLista", codLista);
		}

		// UNION, not UNION ALL, merges a lesson reached through both halves into one row, for
		// example a docente who is both titular and orientador. Both SELECT lists must keep the
		// same column count and order.
		consultaSql.append(" UNION ");

		consultaSql.append("Select  ag.agenda, lf.lista as lista, lf.dt_baixa as dataBaixa, lf.aula, ");
		consultaSql.append("        convert(varchar,lf.dt_aula,103) data, ");
		consultaSql.append("        ag.hora_inicio as horaInicio, ag.hora_fim as horaFim, lf.dt_aula as dataInterna, ");
		consultaSql.append("        isnull(ha.qtde_aula, 1) as quantidadeAula ");
		consultaSql.append("From    ly_lista_freq lf, ");
		consultaSql.append("        ly_Agenda ag left join ly_hor_aula ha ");
		consultaSql.append("          on ag.disciplina = ha.disciplina  and ag.turma = ha.turma ");
		consultaSql.append("          and ag.ano = ha.ano and ag.semestre = ha.semestre ");
		// The trailing comma continues the old-style comma join with tAss, tOrient and t, whose
		// conditions sit in the WHERE clause.
		consultaSql.append("          and ag.aula = ha.aula and ag.dia_semana = ha.dia_semana, ");
		consultaSql.append("        ly_turmas_associadas tAss, ");
		consultaSql.append("        ly_turmas_orientadores tOrient, ly_turma t ");
		consultaSql.append("Where   lf.disciplina = ag.disciplina ");
		consultaSql.append("        and lf.turma = ag.turma ");
		consultaSql.append("        and lf.ano = ag.ano ");
		consultaSql.append("        and lf.semestre = ag.semestre ");
		consultaSql.append("        and lf.aula = ag.aula ");
		consultaSql.append("        and lf.lista = ag.lista ");
		consultaSql.append("        and lf.DISCIPLINA = :codDisciplina ");
		consultaSql.append("        and lf.TURMA = :codTurma ");
		consultaSql.append("        and lf.ANO = :ano ");
		consultaSql.append("        and lf.SEMESTRE = :semestre ");
		consultaSql.append("        and t.disciplina = ag.disciplina ");
		consultaSql.append("        and t.turma = ag.turma ");
		consultaSql.append("        and t.ano = ag.ano ");
		consultaSql.append("        and t.semestre = ag.semestre ");
		consultaSql.append("        and ag.cancelada <> 'S' ");

		// In secretaria mode the orientador filter is dropped, but a row still needs a matching
		// association through tAss and tOrient.
		if (!secretaria) {
			consultaSql.append("and tOrient.num_func = :codDocente ");
		}

		consultaSql.append("\t\tand tAss.chave =  tOrient.chave ");
		// The requested turma must appear as turma_associada, with the same curso, turno and
		// curriculo as the association row.
		consultaSql.append("\t\tand t.turma = tAss.turma_associada ");
		consultaSql.append("\t\tand t.curso = tAss.curso ");
		consultaSql.append("\t\tand t.turno = tAss.turno ");
		consultaSql.append("\t\tand t.curriculo = tAss.curriculo ");

		if (diasExibicao != null && diasExibicao > 1) {
			consultaSql.append("         and lf.dt_aula >= :dataInicio and lf.dt_aula <= getdate() ");
		} else if (dataFim != null) {
			consultaSql.append("        and lf.dt_aula >= :dataInicio and lf.dt_aula  <= :dataFim ");
			params.put("dataFim", dataFim);
		} else {
			consultaSql.append("         and lf.dt_aula = :dataInicio and lf.dt_aula <= getdate() ");
		}

		consultaSql.append("\t\tAND NOT EXISTS (SELECT 1 ");
		consultaSql.append("\t\t\t\t\t\t\tFROM LY_AGENDA AG INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) ");
		consultaSql.append("\t\t\t\t\t\t\twhere AG.LISTA = lf.LISTA) ");

		if (((ehSubstituto != null && ehSubstituto) || (exibeSomenteLista != null && exibeSomenteLista)) && codLista != null) {
			consultaSql.append("\t\tand lf.lista = :codLista ");
			params.put("codLista", codLista);
		}

		// ORDER BY sorts the whole UNION by the first SELECT's aliases. A multi-day view orders by
		// date only. A single day breaks ties by lista.
		if (diasExibicao != null && diasExibicao > 1) {
			consultaSql.append(" Order by dataInterna ");
		} else {
			consultaSql.append(" Order by dataInterna, lista ");
		}

		// Covers the case where diasExibicao is null and dataFim is set, matching the dataFim
		// branch of the window.
		if (diasExibicao == null && dataFim != null) {
			params.put("dataFim", dataFim);
		}

		// Named placeholders are shared by every UNION half, so each value is bound once here and
		// serves all occurrences.
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("dataInicio", dataInicio);

		return repositorio.buscarSqlMap(consultaSql.toString(), params);
	}

	/**
	 * Coordinator variant with three UNION halves. The first covers an orientador of associated
	 * turmas. The second covers a coordinator of the turma's course through ly_coordenacao within
	 * its active period. The third covers a coordinator through LY_COORD_TURMA or
	 * LY_COORD_TURMA_GRADUACAO.
	 */
	@Override
    public List<DataMap> listarAulasTurmaLancamentoFaltasPorAulaDoCoordenador(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre,
            Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, Boolean exibeSomenteLista, boolean secretaria) {

        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
        Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

        DataMap params = new DataMap();
        Boolean ehSubstituto = false;
        if (!secretaria) {
            Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
            ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, codLista);
            params.put("codDocente", codDocente);
        }

        StringBuilder consultaSql = new StringBuilder();
        consultaSql.append("Select  ag.agenda, lf.lista as lista, lf.dt_baixa as dataBaixa, lf.aula, ");
        consultaSql.append("        convert(varchar,lf.dt_aula,103) data, ");
        consultaSql.append("        ag.hora_inicio as horaInicio, ag.hora_fim as horaFim, lf.dt_aula as dataInterna, ");
        consultaSql.append("        isnull(ha.qtde_aula, 1) as quantidadeAula ");
        consultaSql.append("From    ly_lista_freq lf, ");
        consultaSql.append("        ly_Agenda ag left join ly_hor_aula ha ");
        consultaSql.append("          on ag.disciplina = ha.disciplina  and ag.turma = ha.turma ");
        consultaSql.append("          and ag.ano = ha.ano and ag.semestre = ha.semestre ");
        consultaSql.append("          and ag.aula = ha.aula and ag.dia_semana = ha.dia_semana, ");
        consultaSql.append("        ly_turmas_associadas tAss, ");
        consultaSql.append("        ly_turmas_orientadores tOrient, ly_turma t ");
        consultaSql.append("Where   lf.disciplina = ag.disciplina ");
        consultaSql.append("        and lf.turma = ag.turma ");
        consultaSql.append("        and lf.ano = ag.ano ");
        consultaSql.append("        and lf.semestre = ag.semestre ");
        consultaSql.append("        and lf.aula = ag.aula ");
        consultaSql.append("        and lf.lista = ag.lista ");
        consultaSql.append("        and lf.DISCIPLINA = :codDisciplina ");
        consultaSql.append("        and lf.TURMA = :codTurma ");
        consultaSql.append("        and lf.ANO = :ano ");
        consultaSql.append("        and lf.SEMESTRE = :semestre ");
        consultaSql.append("        and t.disciplina = ag.disciplina ");
        consultaSql.append("        and t.turma = ag.turma ");
        consultaSql.append("        and t.ano = ag.ano ");
        consultaSql.append("        and t.semestre = ag.semestre ");
        consultaSql.append("        and ag.cancelada <> 'S' ");

        if (!secretaria) {
            consultaSql.append("and tOrient.num_func = :codDocente ");
        }

        consultaSql.append("    and tAss.chave =  tOrient.chave    and t.turma = tAss.turma_associada    and t.curso = tAss.curso     and t.turno = tAss.turno     and t.curriculo = tAss.curriculo ");

        if (diasExibicao != null && diasExibicao > 1) {
            consultaSql.append("         and lf.dt_aula >= :dataInicio and lf.dt_aula <= getdate() ");
        } else if (dataFim != null) {
            consultaSql.append("        and lf.dt_aula >= :dataInicio and lf.dt_aula  <= :dataFim ");
            params.put("dataFim", dataFim);
        } else {
            consultaSql.append("         and lf.dt_aula = :dataInicio and lf.dt_aula <= getdate() ");
        }

        consultaSql.append("    AND NOT EXISTS (SELECT 1              FROM LY_AGENDA AG INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO)              where AG.LISTA = lf.LISTA) ");

        if (((ehSubstituto != null && ehSubstituto) || (exibeSomenteLista != null && exibeSomenteLista)) && codLista != null) {
            consultaSql.append("    and lf.lista = :codLista ");
            params.put("codLista", codLista);
        }

        consultaSql.append(" UNION  ");
        consultaSql.append("SELECT     ag.agenda, ");
        consultaSql.append("            lf.lista    AS lista, ");
        consultaSql.append("            lf.dt_baixa AS databaixa, ");
        consultaSql.append("            lf.aula, ");
        consultaSql.append("           CONVERT(varchar, lf.dt_aula, 103)    data, ");
        consultaSql.append("            ag.hora_inicio                    AS horainicio, ");
        consultaSql.append("            ag.hora_fim                       AS horafim, ");
        consultaSql.append("            lf.dt_aula                        AS datainterna, ");
        consultaSql.append("            isnull(ha.qtde_aula, 1)           AS quantidadeaula ");
        consultaSql.append(" FROM       ly_lista_freq lf ");
        consultaSql.append("   INNER JOIN ly_agenda ag ");
        consultaSql.append("     ON         lf.disciplina = ag.disciplina ");
        consultaSql.append("       AND        lf.turma = ag.turma ");
        consultaSql.append("       AND        lf.ano = ag.ano ");
        consultaSql.append("       AND        lf.semestre = ag.semestre ");
        consultaSql.append("       AND        lf.aula = ag.aula ");
        consultaSql.append("       AND        lf.lista = ag.lista ");
        consultaSql.append("   INNER JOIN ly_turma t ");
        consultaSql.append("     ON         t.disciplina = ag.disciplina ");
        consultaSql.append("       AND        t.turma = ag.turma ");
        consultaSql.append("       AND        t.ano = ag.ano ");
        consultaSql.append("       AND        t.semestre = ag.semestre ");
        consultaSql.append("   INNER JOIN ly_coordenacao co ");
        consultaSql.append("     ON         t.curso = co.curso ");
        consultaSql.append("   LEFT JOIN  ly_hor_aula ha ");
        consultaSql.append("     ON         ag.disciplina = ha.disciplina ");
        consultaSql.append("       AND        ag.turma = ha.turma ");
        consultaSql.append("       AND        ag.ano = ha.ano ");
        consultaSql.append("       AND        ag.semestre = ha.semestre ");
        consultaSql.append("       AND        ag.aula = ha.aula ");
        consultaSql.append("       AND        ag.dia_semana = ha.dia_semana ");
        consultaSql.append(" WHERE      lf.disciplina = :codDisciplina ");
        consultaSql.append("   AND        lf.turma = :codTurma ");
        consultaSql.append("   AND        lf.ano = :ano ");
        consultaSql.append("   AND        lf.semestre = :semestre ");
        consultaSql.append("   AND        ag.cancelada <> 'S' ");

        if (!secretaria) {
            consultaSql.append("   AND        co.num_func = :codDocente ");
            // A null DT_INI or DT_FIM counts as an open bound. BETWEEN now AND now is true, so a
            // coordination with no end date stays active.
            consultaSql.append("   AND CURRENT_TIMESTAMP BETWEEN Isnull(co.DT_INI, CURRENT_TIMESTAMP) AND Isnull(co.DT_FIM, CURRENT_TIMESTAMP) ");
        }

        if (diasExibicao != null && diasExibicao > 1) {
            consultaSql.append("         and lf.dt_aula >= :dataInicio and lf.dt_aula <= getdate() ");
            // The newline only separates the date clause from the following NOT EXISTS text.
            consultaSql.append("\n");
        } else if (dataFim != null) {
            consultaSql.append("        and lf.dt_aula >= :dataInicio and lf.dt_aula  <= :dataFim ");
            consultaSql.append("\n");
            params.put("dataFim", dataFim);
        } else {
            consultaSql.append("         and lf.dt_aula = :dataInicio and lf.dt_aula <= getdate() ");
            consultaSql.append("\n");
        }

        consultaSql.append("   AND        NOT EXISTS ");
        consultaSql.append("            ( ");
        consultaSql.append("                    SELECT     1 ");
        consultaSql.append("                    FROM       ly_agenda ag ");
        consultaSql.append("                    INNER JOIN ly_agenda ar ");
        consultaSql.append("                    ON         ( ");
        consultaSql.append("                                          ag.agenda = ar.reposicao ) ");
        consultaSql.append("                    WHERE      ag.lista = lf.lista)");

        if (((ehSubstituto != null && ehSubstituto) || (exibeSomenteLista != null && exibeSomenteLista)) && codLista != null) {
            consultaSql.append("    and lf.lista = :codLista ");
            params.put("codLista", codLista);
        }

        // UNION directly follows the closing parenthesis with no space, which still parses. Any
        // fragment appended here must start with whitespace or a keyword.
        consultaSql.append("UNION ");
        consultaSql.append(" SELECT     ag.agenda, ");
        consultaSql.append("            lf.lista    AS lista, ");
        consultaSql.append("            lf.dt_baixa AS databaixa, ");
        consultaSql.append("            lf.aula, ");
        consultaSql.append("           CONVERT(varchar, lf.dt_aula, 103)    data, ");
        consultaSql.append("            ag.hora_inicio                    AS horainicio, ");
        consultaSql.append("            ag.hora_fim                       AS horafim, ");
        consultaSql.append("            lf.dt_aula                        AS datainterna, ");
        consultaSql.append("            isnull(ha.qtde_aula, 1)           AS quantidadeaula ");
        consultaSql.append(" FROM       ly_lista_freq lf ");
        consultaSql.append("   INNER JOIN ly_agenda ag ");
        consultaSql.append("     ON         lf.disciplina = ag.disciplina ");
        consultaSql.append("       AND        lf.turma = ag.turma ");
        consultaSql.append("       AND        lf.ano = ag.ano ");
        consultaSql.append("       AND        lf.semestre = ag.semestre ");
        consultaSql.append("       AND        lf.aula = ag.aula ");
        consultaSql.append("       AND        lf.lista = ag.lista ");
        consultaSql.append("   INNER JOIN ly_turma t ");
        consultaSql.append("     ON         t.disciplina = ag.disciplina ");
        consultaSql.append("       AND        t.turma = ag.turma ");
        consultaSql.append("       AND        t.ano = ag.ano ");
        consultaSql.append("       AND        t.semestre = ag.semestre ");
        // These are left joins so that a turma is reached when only one coordination kind exists.
        // ctg matches on PERIODO against the turma's semestre.
        consultaSql.append("   LEFT JOIN LY_COORD_TURMA ct ");
        consultaSql.append("     ON         t.curso = ct.curso ");
        consultaSql.append("   LEFT JOIN LY_COORD_TURMA_GRADUACAO ctg ");
        consultaSql.append("     ON         t.DISCIPLINA = ctg.DISCIPLINA ");
        consultaSql.append("                AND t.TURMA = ctg.TURMA ");
        consultaSql.append("                AND t.ANO = ctg.ANO ");
        consultaSql.append("                AND t.SEMESTRE = ctg.PERIODO ");
        consultaSql.append("   LEFT JOIN  ly_hor_aula ha ");
        consultaSql.append("     ON         ag.disciplina = ha.disciplina ");
        consultaSql.append("       AND        ag.turma = ha.turma ");
        consultaSql.append("       AND        ag.ano = ha.ano ");
        consultaSql.append("       AND        ag.semestre = ha.semestre ");
        consultaSql.append("       AND        ag.aula = ha.aula ");
        consultaSql.append("       AND        ag.dia_semana = ha.dia_semana ");
        consultaSql.append(" WHERE      lf.disciplina = :codDisciplina ");
        consultaSql.append("   AND        lf.turma = :codTurma ");
        consultaSql.append("   AND        lf.ano = :ano ");
        consultaSql.append("   AND        lf.semestre = :semestre ");
        consultaSql.append("   AND        ag.cancelada <> 'S' ");

        if (!secretaria) {
            // The docente may match either coordination table, but the validity window reads only
            // ctg dates. When ctg has no row, DT_INI and DT_FIM are null, ISNULL turns both into
            // CURRENT_TIMESTAMP, and the BETWEEN passes. A match through ct alone is therefore
            // never date-limited.
            consultaSql.append("   AND  ( ct.num_func = :codDocente OR ctg.NUM_FUNC = :codDocente ) ");
            consultaSql.append("   AND CURRENT_TIMESTAMP BETWEEN Isnull(ctg.DT_INI, CURRENT_TIMESTAMP) AND Isnull(ctg.DT_FIM, CURRENT_TIMESTAMP) ");
        }

        if (diasExibicao != null && diasExibicao > 1) {
            consultaSql.append("         and lf.dt_aula >= :dataInicio and lf.dt_aula <= getdate() ");
            consultaSql.append("\n");
        } else if (dataFim != null) {
            consultaSql.append("        and lf.dt_aula >= :dataInicio and lf.dt_aula  <= :dataFim ");
            consultaSql.append("\n");
            params.put("dataFim", dataFim);
        } else {
            consultaSql.append("         and lf.dt_aula = :dataInicio and lf.dt_aula <= getdate() ");
            consultaSql.append("\n");
        }

        consultaSql.append("   AND        NOT EXISTS ");
        consultaSql.append("            ( ");
        consultaSql.append("                    SELECT     1 ");
        consultaSql.append("                    FROM       ly_agenda ag ");
        consultaSql.append("                    INNER JOIN ly_agenda ar ");
        consultaSql.append("                    ON         ( ");
        consultaSql.append("                                          ag.agenda = ar.reposicao ) ");
        consultaSql.append("                    WHERE      ag.lista = lf.lista)");

        if (((ehSubstituto != null && ehSubstituto) || (exibeSomenteLista != null && exibeSomenteLista)) && codLista != null) {
            consultaSql.append("    and lf.lista = :codLista ");
            params.put("codLista", codLista);
        }

        if (diasExibicao != null && diasExibicao > 1) {
            consultaSql.append(" Order by dataInterna ");
        } else {
            consultaSql.append(" Order by dataInterna, lista ");
        }

        if (diasExibicao == null && dataFim != null) {
            params.put("dataFim", dataFim);
        }

        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("dataInicio", dataInicio);

        return repositorio.buscarSqlMap(consultaSql.toString(), params);
    }

	/**
	 * Keeps the rows of the first diasExibicao distinct dates and stops at the next new date. The
	 * input must already be ordered by date, as the queries' ORDER BY does. Example: dates
	 * 01,01,02,03 with diasExibicao 2 keep the first three rows. diasExibicao must be non-null
	 * because it is unboxed. An empty list returns empty.
	 */
	private List<DataMap> filtrarListaAulas(List<DataMap> listaAulas, Integer diasExibicao) {
		Date dataBase = null;
		int contDias = 0;
		List<DataMap> retorno = new ArrayList<>();

		for (DataMap aula : listaAulas) {
			String dataStr = (String) aula.get("data");
			Date data = Formatador.obterDataFormatada(dataStr, Formatador.FormatDateEnum.DiaMesAnoCompleto);
			// The first row opens the count at 1, so the loop never compares against a null
			// dataBase.
			if (dataBase == null) {
				dataBase = data;
				contDias++;
			}
			// Only adjacent rows are compared, so a date that reappears after a different one is
			// counted as a new day.
			if (!dataBase.equals(data)) {
				// With diasExibicao 0 or 1 this returns at the first date change. The rows of the
				// first date are always kept.
				if (contDias >= diasExibicao) {
					return retorno;
				} else {
					dataBase = data;
					contDias++;
				}
			}
			retorno.add(aula);
		}

		return retorno;
	}

	@Override
	@EP(substitui=true)
	public BigDecimal epTotalFaltas(String aluno, Short ano, Byte semestre, String disciplina, Byte mes, String turma, BigDecimal totalFaltas) {
		A_total_faltas.Params params = new A_total_faltas.Params();

		params.setP_aluno(aluno);
		// Null ano, semestre and mes pass through as null. Otherwise the Short or Byte widens to
		// int, so the BigDecimal is exact.
		params.setP_ano(ano == null ? null : new BigDecimal(ano));
		params.setP_semestre(semestre == null ? null : new BigDecimal(semestre));
		params.setP_disciplina(disciplina);
		params.setP_turma(turma);
		params.setP_mes(mes == null ? null : new BigDecimal(mes));
		params.setP_total_faltas(totalFaltas);

		A_total_faltas.execute(repositorio, params);

		// Reads the out value after execute. It starts as the totalFaltas that was passed in.
		return params.getP_total_faltas();
	}

}
