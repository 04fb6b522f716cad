package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

/**
 * Student queries over the LY_ tables, run through the repository with named parameters or with
 * SQL text built in place.
 */
@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

	@Override
	public Long obterTotalDisciplinasMatriculadasDoAluno(String codAluno) {
		// Counts enrolment rows, not distinct disciplines, in the three listed situations. Any
		// other situation, such as Cancelado, is left out.
		String consulta = "SELECT COUNT(1) as total_disciplinas FROM LY_MATRICULA WHERE ALUNO = :codAluno AND SIT_MATRICULA IN ('Matriculado', 'Aprovado', 'Reprovado') ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);

		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);

		// Null when the query returns no row.
		return itemMap == null ? null : itemMap.getLong("total_disciplinas");
	}

	/**
	 * Returns true when at least one student linked to the person with this CPF passes every
	 * filter given. A null or empty list adds no condition. The flags only filter when set to true
	 * and when valid periods are found.
	 */
	@Override
	public boolean validarCpfAluno(String cpf, List<String> listaSituacoesAluno, List<String> listaUnidadesEnsino,
			List<String> listaTiposCurso, List<String> listaCursosInclui, List<String> listaCursosExclui,
			List<String> listaTiposAlunoInclui, List<String> listaTiposAlunoExclui,
			Boolean matriculado, Boolean trancado, Long prazoExtensaoAcesso) {

		// Runs before any query, so a missing CPF fails before the database is reached.
		Validacoes.validarCampoObrigatorio(cpf, "CPF");

		// lista de períodos letivos conforme definição de acesso
		List<DataMap> listaPeriodosLetivosValidosMap = null;
		// Valid periods are loaded only when one of the flags is true. If none come back, the
		// whole period block below is skipped and the flags filter nothing.
		if ((matriculado != null && matriculado) || (trancado != null && trancado)) {
			listaPeriodosLetivosValidosMap = listarPeriodosLetivosValidos(prazoExtensaoAcesso, null);
		}

		String consulta = "SELECT DISTINCT a.ALUNO as aluno, a.SIT_ALUNO as sit_aluno FROM LY_PESSOA p INNER JOIN LY_ALUNO a ON a.PESSOA = p.PESSOA LEFT JOIN LY_CURSO c ON c.CURSO = a.CURSO WHERE p.CPF = :cpf ";

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("cpf", cpf);

		// Filters are appended only when at least one is present. A flag that is non-null but
		// false enters this block yet adds no condition.
		if ((listaSituacoesAluno != null && !listaSituacoesAluno.isEmpty())
				|| (listaUnidadesEnsino != null && !listaUnidadesEnsino.isEmpty())
				|| (listaTiposCurso != null && !listaTiposCurso.isEmpty())
				|| (listaCursosInclui != null && !listaCursosInclui.isEmpty())
				|| (listaCursosExclui != null && !listaCursosExclui.isEmpty())
				|| (listaTiposAlunoInclui != null && !listaTiposAlunoInclui.isEmpty())
				|| (listaTiposAlunoExclui != null && !listaTiposAlunoExclui.isEmpty())
				|| matriculado != null || trancado != null) {

			// os valores das listas entram como literais SQL, com aspas simples duplicadas
			if (listaSituacoesAluno != null && !listaSituacoesAluno.isEmpty()) {
				String listaItensString = null;
				for (int i = 0; i < listaSituacoesAluno.size(); i++) {
					if (i == 0) {
						// Each element is wrapped in single quotes with embedded quotes doubled,
						// e.g. O'Neil becomes 'O''Neil'. A null element is written as the text
						// 'null'.
						listaItensString = new StringBuilder("'").append(String.valueOf(listaSituacoesAluno.get(i)).replace("'", "''")).append("'").toString();
					} else {
						listaItensString = new StringBuilder(String.valueOf(listaItensString)).append(", '").append(String.valueOf(listaSituacoesAluno.get(i)).replace("'", "''")).append("'").toString();
					}
				}

				consulta = new StringBuilder(String.valueOf(consulta))
						.append(" AND a.SIT_ALUNO in (").append(listaItensString).append(") ").toString();
			}

			if (listaUnidadesEnsino != null && !listaUnidadesEnsino.isEmpty()) {
				String listaItensString = null;
				for (int i = 0; i < listaUnidadesEnsino.size(); i++) {
					if (i == 0) {
						listaItensString = new StringBuilder("'").append(String.valueOf(listaUnidadesEnsino.get(i)).replace("'", "''")).append("'").toString();
					} else {
						listaItensString = new StringBuilder(String.valueOf(listaItensString)).append(", '").append(String.valueOf(listaUnidadesEnsino.get(i)).replace("'", "''")).append("'").toString();
					}
				}

				// No leading space here. This relies on the previous fragment ending in a space,
				// which the base query and every appended fragment do.
				consulta = new StringBuilder(String.valueOf(consulta))
						.append("AND c.FACULDADE in (").append(listaItensString).append(") ").toString();
			}

			if (listaTiposCurso != null && !listaTiposCurso.isEmpty()) {
				String listaItensString = null;
				for (int i = 0; i < listaTiposCurso.size(); i++) {
					if (i == 0) {
						listaItensString = new StringBuilder("'").append(String.valueOf(listaTiposCurso.get(i)).replace("'", "''")).append("'").toString();
					} else {
						listaItensString = new StringBuilder(String.valueOf(listaItensString)).append(", '").append(String.valueOf(listaTiposCurso.get(i)).replace("'", "''")).append("'").toString();
					}
				}

				consulta = new StringBuilder(String.valueOf(consulta))
						.append("AND c.TIPO in (").append(listaItensString).append(") ").toString();
			}

			if (listaCursosInclui != null && !listaCursosInclui.isEmpty()) {
				String listaItensString = null;
				for (int i = 0; i < listaCursosInclui.size(); i++) {
					if (i == 0) {
						listaItensString = new StringBuilder("'").append(String.valueOf(listaCursosInclui.get(i)).replace("'", "''")).append("'").toString();
					} else {
						listaItensString = new StringBuilder(String.valueOf(listaItensString)).append(", '").append(String.valueOf(listaCursosInclui.get(i)).replace("'", "''")).append("'").toString();
					}
				}

				consulta = new StringBuilder(String.valueOf(consulta))
						.append(" AND a.CURSO in (").append(listaItensString).append(") ").toString();
			}

			if (listaCursosExclui != null && !listaCursosExclui.isEmpty()) {
				String listaItensString = null;
				for (int i = 0; i < listaCursosExclui.size(); i++) {
					if (i == 0) {
						listaItensString = new StringBuilder("'").append(String.valueOf(listaCursosExclui.get(i)).replace("'", "''")).append("'").toString();
					} else {
						listaItensString = new StringBuilder(String.valueOf(listaItensString)).append(", '").append(String.valueOf(listaCursosExclui.get(i)).replace("'", "''")).append("'").toString();
					}
				}

				consulta = new StringBuilder(String.valueOf(consulta))
						.append(" AND a.CURSO not in (").append(listaItensString).append(") ").toString();
			}

			if (listaTiposAlunoInclui != null && !listaTiposAlunoInclui.isEmpty()) {
				String listaItensString = null;
				for (int i = 0; i < listaTiposAlunoInclui.size(); i++) {
					if (i == 0) {
						listaItensString = new StringBuilder("'").append(String.valueOf(listaTiposAlunoInclui.get(i)).replace("'", "''")).append("'").toString();
					} else {
						listaItensString = new StringBuilder(String.valueOf(listaItensString)).append(", '").append(String.valueOf(listaTiposAlunoInclui.get(i)).replace("'", "''")).append("'").toString();
					}
				}

				consulta = new StringBuilder(String.valueOf(consulta))
						.append(" AND a.TIPO_ALUNO in (").append(listaItensString).append(") ").toString();
			}

			if (listaTiposAlunoExclui != null && !listaTiposAlunoExclui.isEmpty()) {
				String listaItensString = null;
				for (int i = 0; i < listaTiposAlunoExclui.size(); i++) {
					if (i == 0) {
						listaItensString = new StringBuilder("'").append(String.valueOf(listaTiposAlunoExclui.get(i)).replace("'", "''")).append("'").toString();
					} else {
						listaItensString = new StringBuilder(String.valueOf(listaItensString)).append(", '").append(String.valueOf(listaTiposAlunoExclui.get(i)).replace("'", "''")).append("'").toString();
					}
				}

				consulta = new StringBuilder(String.valueOf(consulta))
						.append(" AND a.TIPO_ALUNO not in (").append(listaItensString).append(") ").toString();
			}

			//ano / semestre
			if (listaPeriodosLetivosValidosMap != null && !listaPeriodosLetivosValidosMap.isEmpty()) {
				boolean primeiroRegistro = true;

				if (matriculado != null && matriculado) {
					consulta = new StringBuilder(String.valueOf(consulta)).append("AND (").toString();

					if (trancado != null && trancado) {
						// With both flags true, this extra parenthesis is closed at the end of the
						// trancado block. The result is AND ((enrolled periods) OR (locked
						// periods)), so the OR stays inside the AND.
						consulta = new StringBuilder(String.valueOf(consulta)).append("(").toString();
					}

					for (DataMap periodoLetivoValidoMap : listaPeriodosLetivosValidosMap) {
						Short anoValido = periodoLetivoValidoMap.getShort("ano");
						Byte periodoValido = periodoLetivoValidoMap.getByte("periodo");

						if (primeiroRegistro) {
							primeiroRegistro = false;

							// The first period is added without a leading OR, so the group opens
							// as "AND (" or "AND ((" and is still valid SQL. A period matches if
							// the student has a pre-enrolment, a non-cancelled enrolment or a
							// non-cancelled history row in that year and term.
							consulta = new StringBuilder(String.valueOf(consulta))
									.append("(EXISTS (SELECT 1 FROM LY_PRE_MATRICULA pm WHERE pm.ALUNO = a.ALUNO AND pm.ANO = ").append(anoValido).append(" AND pm.SEMESTRE = ").append(periodoValido).append(" ) ")
									.append("  OR EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND m.SIT_MATRICULA <> 'Cancelado' AND m.ANO = ").append(anoValido).append(" AND m.SEMESTRE = ").append(periodoValido).append(" ) ")
									.append("  OR EXISTS (SELECT 1 FROM LY_HISTMATRICULA hm WHERE hm.ALUNO = a.ALUNO AND hm.SITUACAO_HIST <> 'Cancelado' AND hm.ANO = ").append(anoValido).append(" AND hm.SEMESTRE = ").append(periodoValido).append(" )) ")
									.toString();
						} else {
							consulta = new StringBuilder(String.valueOf(consulta))
									.append("OR (EXISTS (SELECT 1 FROM LY_PRE_MATRICULA pm WHERE pm.ALUNO = a.ALUNO AND pm.ANO = ").append(anoValido).append(" AND pm.SEMESTRE = ").append(periodoValido).append(" ) ")
									.append("  OR EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND m.SIT_MATRICULA <> 'Cancelado' AND m.ANO = ").append(anoValido).append(" AND m.SEMESTRE = ").append(periodoValido).append(" ) ")
									.append("  OR EXISTS (SELECT 1 FROM LY_HISTMATRICULA hm WHERE hm.ALUNO = a.ALUNO AND hm.SITUACAO_HIST <> 'Cancelado' AND hm.ANO = ").append(anoValido).append(" AND hm.SEMESTRE = ").append(periodoValido).append(" )) ")
									.toString();
						}
					}

					consulta = new StringBuilder(String.valueOf(consulta)).append(") ").toString();
				}

				// Reset so the first locked-period group is also written without a leading OR.
				primeiroRegistro = true;

				if (trancado != null && trancado) {
					if (matriculado != null && matriculado) {
						// After the enrolled group, the locked group is OR-ed inside the
						// parenthesis opened at line 164.
						consulta = new StringBuilder(String.valueOf(consulta)).append("OR (").toString();
					} else {
						consulta = new StringBuilder(String.valueOf(consulta)).append("AND (").toString();
					}

					for (DataMap periodoLetivoValidoMap : listaPeriodosLetivosValidosMap) {
						Short anoValido = periodoLetivoValidoMap.getShort("ano");
						Byte periodoValido = periodoLetivoValidoMap.getByte("periodo");

						// The same dates are computed again for each period. Only the
						// ANO_TRANC/SEM_TRANC test depends on the period.
						Date dataCorrente = servicoData.getDataCorrenteSemHoraDate();
						// The cut-off date is today minus prazoExtensaoAcesso days. With a value
						// of 30, a locking interval that ended up to 30 days ago still counts.
						// With null, the interval must end today or later.
						Date dataFimTrancamento = prazoExtensaoAcesso == null 
								? dataCorrente : DataUtil.subtraiDias(dataCorrente, prazoExtensaoAcesso.intValue());

						// Dates are inlined as year-month-day text, so the database compares them
						// against DT_FIM and DT_REABERTURA as literals.
						final String dataCorrenteString = DataUtil.dataFormatadaParaAnoMesDia(dataCorrente);
						final String dataFimTrancamentoString = DataUtil.dataFormatadaParaAnoMesDia(dataFimTrancamento);

						if (primeiroRegistro) {
							primeiroRegistro = false;

							consulta = new StringBuilder(String.valueOf(consulta))
									.append("(EXISTS (SELECT 1 FROM LY_TRANCAMENTO tr WHERE tr.ALUNO = a.ALUNO AND tr.ANO_TRANC = ").append(anoValido).append(" AND tr.SEM_TRANC = ").append(periodoValido).append(" ) ")
									.append("  OR EXISTS (SELECT 1 FROM LY_TRANC_INTERV_DATA tid WHERE tid.ALUNO = a.ALUNO AND tid.DT_REABERTURA is null AND tid.DT_FIM >= '").append(dataFimTrancamentoString).append("' )")
									.append("  OR EXISTS (SELECT 1 FROM LY_TRANC_INTERV_DATA tid WHERE tid.ALUNO = a.ALUNO AND tid.DT_REABERTURA > '").append(dataCorrenteString).append("' AND tid.DT_FIM >= '").append(dataFimTrancamentoString).append("' )) ")
									.toString();
						} else {
							consulta = new StringBuilder(String.valueOf(consulta))
									.append("OR (EXISTS (SELECT 1 FROM LY_TRANCAMENTO tr WHERE tr.ALUNO = a.ALUNO AND tr.ANO_TRANC = ").append(anoValido).append(" AND tr.SEM_TRANC = ").append(periodoValido).append(" ) ")
									.append("  OR EXISTS (SELECT 1 FROM LY_TRANC_INTERV_DATA tid WHERE tid.ALUNO = a.ALUNO AND tid.DT_REABERTURA is null AND tid.DT_FIM >= '").append(dataFimTrancamentoString).append("' )")
									.append("  OR EXISTS (SELECT 1 FROM LY_TRANC_INTERV_DATA tid WHERE tid.ALUNO = a.ALUNO AND tid.DT_REABERTURA > '").append(dataCorrenteString).append("' AND tid.DT_FIM >= '").append(dataFimTrancamentoString).append("' )) ")
									.toString();
						}
					}

					consulta = new StringBuilder(String.valueOf(consulta)).append(") ").toString();

					if (matriculado != null && matriculado) {
						consulta = new StringBuilder(String.valueOf(consulta)).append(") ").toString();
					}
				}
			}
		}

		// Only the existence of a row matters. DISTINCT keeps one row per student and situation,
		// even when the LEFT JOIN to LY_CURSO matches no course.
		List<DataMap> listaAlunosMap = repositorio.buscarSqlMap(consulta, pars);

		if (listaAlunosMap != null && !listaAlunosMap.isEmpty()) {
			return true;
		}

		return false;
	}

	private Repositorio repositorio;

	private ServicoData servicoData;

}
