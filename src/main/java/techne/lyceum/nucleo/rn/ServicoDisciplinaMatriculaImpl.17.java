package techne.lyceum.nucleo.rn;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;
import techne.lyceum.util.Validacoes;

/**
 * Enrollment queries for a student's disciplines: subclasses of an enrollment, whether a
 * discipline is curricular or elective at entry, and weekday schedule conflicts between enrolled
 * classes.
 */
@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements
		ServicoDisciplinaMatricula {
	private Repositorio repositorio;

	@Override
	public List<DataMap> obterSubturmasMatricula(String codAluno,
			String codTurma, String codDisciplina, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codTurma, "Código de Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina,
				"Código de Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		// Each UNION branch tags its rows with a distinct tipo, so UNION only merges duplicates
		// within one branch. The inner joins drop a subclass whose code is null or has no matching
		// LY_TURMA row in the same year and semester.
		StringBuilder consulta = new StringBuilder();
		consulta.append(" SELECT T.TURMA as turma, ");
		consulta.append("        'turmaPrincipal' as tipo, ");
		consulta.append("        T.NIVEL as nivel ");
		consulta.append(" FROM   LY_MATRICULA M INNER JOIN LY_TURMA T");
		consulta.append("          ON M.DISCIPLINA = T.DISCIPLINA");
		consulta.append("             AND M.TURMA = T.TURMA");
		consulta.append("             AND M.SEMESTRE = T.SEMESTRE");
		consulta.append("             AND M.ANO = T.ANO");
		consulta.append(" WHERE  M.ALUNO = :codAluno");
		consulta.append("        AND M.TURMA = :codTurma");
		consulta.append("        AND M.DISCIPLINA = :codDisciplina");
		consulta.append("        AND M.ANO = :ano");
		consulta.append("        AND M.SEMESTRE = :periodo");
		consulta.append(" UNION ");
		consulta.append(" SELECT M.SUBTURMA1 as turma, ");
		consulta.append("        'subturma1' as tipo, ");
		consulta.append("        T.NIVEL as nivel ");
		consulta.append(" FROM   LY_MATRICULA M INNER JOIN LY_TURMA T");
		consulta.append("          ON M.DISCIPLINA = T.DISCIPLINA");
		consulta.append("             AND M.SUBTURMA1 = T.TURMA");
		consulta.append("             AND M.SEMESTRE = T.SEMESTRE");
		consulta.append("             AND M.ANO = T.ANO");
		consulta.append(" WHERE  M.ALUNO = :codAluno");
		consulta.append("        AND M.TURMA = :codTurma");
		consulta.append("        AND M.DISCIPLINA = :codDisciplina");
		consulta.append("        AND M.ANO = :ano");
		consulta.append("        AND M.SEMESTRE = :periodo");
		consulta.append(" UNION ");
		consulta.append(" SELECT M.SUBTURMA2 as turma, ");
		consulta.append("        'subturma2' as tipo, ");
		consulta.append("        T.NIVEL as nivel ");
		consulta.append(" FROM   LY_MATRICULA M INNER JOIN LY_TURMA T");
		consulta.append("          ON M.DISCIPLINA = T.DISCIPLINA");
		consulta.append("             AND M.SUBTURMA2 = T.TURMA");
		consulta.append("             AND M.SEMESTRE = T.SEMESTRE");
		consulta.append("             AND M.ANO = T.ANO");
		consulta.append(" WHERE  M.ALUNO = :codAluno");
		consulta.append("        AND M.TURMA = :codTurma");
		consulta.append("        AND M.DISCIPLINA = :codDisciplina");
		consulta.append("        AND M.ANO = :ano");
		consulta.append("        AND M.SEMESTRE = :periodo");

		DataMap parametros = new DataMap();
		parametros.param("codAluno", codAluno);
		parametros.param("codTurma", codTurma);
		parametros.param("codDisciplina", codDisciplina);
		parametros.param("ano", ano);
		parametros.param("periodo", periodo);
		return repositorio.buscarSqlMap(consulta.toString(), parametros);
	}

	@Override
	public String tipoDisciplinaIngresso(String curso, String turno,
			String curriculo, String disciplina) {
		// The regular grid is checked first, so a discipline listed in both grids is reported as
		// Curricular. One found in neither grid also stays Curricular.
		String tipoDisciplina = "Curricular";
		String sql = " SELECT DISCIPLINA FROM LY_GRADE WHERE CURSO = :curso AND TURNO = :turno and CURRICULO = :curriculo AND DISCIPLINA = :disciplina ";
		DataMap params = new DataMap();
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
		params.put("disciplina", disciplina);
		DataMap disciplinaGrade = repositorio.buscaResultadoUnicoSql(sql, params);
		if (Validacoes.ehNullOuVazio(disciplinaGrade)) {
			sql = " SELECT DISCIPLINA FROM LY_GRADE_ELETIVAS WHERE CURSO = :curso AND TURNO = :turno and CURRICULO = :curriculo AND DISCIPLINA = :disciplina ";
			DataMap disciplinaGradeEletiva = repositorio.buscaResultadoUnicoSql(sql, params);
			if (!Validacoes.ehNullOuVazio(disciplinaGradeEletiva)) {
				tipoDisciplina = "Eletiva";
			}
		}
		return tipoDisciplina;
	}

	@Override
	public List<DataMap> obterListaDeHorariosMatricula(
			List<DisciplinaMatriculaTD> matriculadas, String aluno) {
		DataMap mapHorario = obterListaDeHorarios(matriculadas, aluno);

		// Only the entries under "comHorario" are checked for conflicts and returned.
		List<DataMap> horarios = (List<DataMap>) mapHorario.get("comHorario");

		// Every ordered pair is visited, including an entry with itself. The check below skips
		// pairs from the same class, discipline, year and semester, so a class never conflicts
		// with itself.
		for (DataMap horarioTurma : horarios) {
			for (DataMap horarioTurmaProximo : horarios) {
				// Verificar se são de turmas diferentes e só então verificar se
				// têm conflito
				if (!(horarioTurma.getString("codTurma")
						.equalsIgnoreCase(horarioTurmaProximo
								.getString("codTurma"))
						&& horarioTurma
								.getString("codDisciplina")
								.equalsIgnoreCase(
										horarioTurmaProximo
												.getString("codDisciplina")) && horarioTurma
						.getString("ano").equalsIgnoreCase(
								horarioTurmaProximo.getString("ano"))
						&& horarioTurma.getString("semestre")
								.equalsIgnoreCase(
										horarioTurmaProximo
												.getString("semestre")))) {

					// verificar se o horário das turmas é no mesmo dia da
					// semana
					boolean ehMesmoDia = horarioTurmaProximo
							.getBigDecimal("diaSemana").intValue() == horarioTurma
							.getBigDecimal("diaSemana").intValue();

					// Verificar se os horários coincidem
					Date horaInicioAula = (Date) horarioTurma
							.getDate("horaInicioAula");
					Date horaFimAula = (Date) horarioTurma
							.getDate("horaFimAula");

					Date horaInicioAulaProximo = (Date) horarioTurmaProximo
							.getDate("horaInicioAula");
					Date horaFimAulaProximo = (Date) horarioTurmaProximo
							.getDate("horaFimAula");

					boolean existeIntercessaoEntreHorarios = Validacoes
							.existeIntercessaoNoIntervalo(horaInicioAula,
									horaFimAula, horaInicioAulaProximo,
									horaFimAulaProximo);

					// Verificar se os períodos de datas das aulas coincidem
					Date dataInicioAula = (Date) horarioTurma
							.getDate("dataInicioAula");
					Date dataFimAula = (Date) horarioTurma
							.getDate("dataFimAula");

					Date dataInicioAulaProximo = (Date) horarioTurmaProximo
							.getDate("dataInicioAula");
					Date dataFimAulaProximo = (Date) horarioTurmaProximo
							.getDate("dataFimAula");

					boolean existeIntercessaoEntreDatas = Validacoes
							.existeIntercessaoNoIntervalo(dataInicioAula,
									dataFimAula, dataInicioAulaProximo,
									dataFimAulaProximo);

					// The frequency check runs only when the time of day, the date range and the
					// weekday all overlap.
					if (existeIntercessaoEntreHorarios
							&& existeIntercessaoEntreDatas && ehMesmoDia) {
						Integer diaDaSemana = horarioTurma
								.getInteger("diaSemana");
						String tipoFrequencia = horarioTurma
								.getString("frequencia");
						String tipoFrequenciaProximo = horarioTurmaProximo
								.getString("frequencia");

						boolean existeConflitoHorario = existeConflitoHorario(
								dataInicioAula, dataFimAula, tipoFrequencia,
								dataInicioAulaProximo, dataFimAulaProximo,
								tipoFrequenciaProximo, diaDaSemana);

						// Both entries are flagged. A later overlapping pair may overwrite the
						// flag, so the value left is the one from the last such pair visited.
						horarioTurmaProximo.put("conflito",
								existeConflitoHorario);
						horarioTurma.put("conflito", existeConflitoHorario);
					}
				}
			}
		}
		return horarios;
	}
	

	/**
	 * Método para identificar a data da primeira ocorrência do dia da semana
	 * dentro do curso da disciplina.
	 * 
	 * @param data data a partir da qual se procura o dia da semana
	 * @param diaSemanaAula dia da semana da aula
	 * @return calendário na primeira ocorrência do dia da semana
	 */
	private Calendar gerarProximaAulaAgenda(Date data, Integer diaSemanaAula) {
		Calendar dataDiaInicio = GregorianCalendar.getInstance();
		dataDiaInicio.setTime(data);
		Integer diaSemanaDataAulaInicio = dataDiaInicio
				.get(Calendar.DAY_OF_WEEK);
		// This uses Calendar.DAY_OF_WEEK numbering, Sunday = 1 through Saturday = 7. For example,
		// a Wednesday start (4) with a Monday class (2) gives -2, plus 7 = 5 days ahead, the next
		// Monday. When the weekdays match, aux is 0 and the start date itself is kept.
		int aux = (diaSemanaAula - diaSemanaDataAulaInicio);
		if (aux < 0) {
			aux = 7 + aux;
		}
		dataDiaInicio.add(Calendar.DATE, aux);
		return dataDiaInicio;
	}

	/**
	 * Método para verificar ocorrência de conflito de horário entre turmas
	 * 
	 * @param dataInicioAula1
	 * @param dataFimAula1
	 * @param tipoFrequencia1
	 * @param dataInicioAula2
	 * @param dataFimAula2
	 * @param tipoFrequencia2
	 * @param diaSemana
	 * @return true se as agendas das turmas têm aula na mesma data
	 */
	private boolean existeConflitoHorario(Date dataInicioAula1,
			Date dataFimAula1, String tipoFrequencia1, Date dataInicioAula2,
			Date dataFimAula2, String tipoFrequencia2, Integer diaSemana) {
		// Steps in days between meetings for each frequency name. "Mensal" is a fixed 30-day step,
		// not a calendar month.
		int NUM_DIAS_SEMANAL = 7;
		int NUM_DIAS_QUINZENAL = 14;
		int NUM_DIAS_TRES_SEMANAS = 21;
		int NUM_DIAS_MENSAL = 30;
		boolean existeConflitoHorario = false;
		Calendar dataInicioAulaAgenda1 = gerarProximaAulaAgenda(dataInicioAula1,
				diaSemana);
		Calendar dataFimAulaAgenda1 = GregorianCalendar.getInstance();
		dataFimAulaAgenda1.setTime(dataFimAula1);
		Calendar dataInicioAulaAgenda2 = gerarProximaAulaAgenda(dataInicioAula2,
				diaSemana);
		Calendar dataFimAulaAgenda2 = GregorianCalendar.getInstance();
		dataFimAulaAgenda2.setTime(dataFimAula2);

		//Se os tipos de frequencia forem iguais só existe conflito se a diferença entre as datas de inicio 
		// úteis for divisível pelo número de dias entre cada frequencia (semanalmente em períodos de 7 dias, quinzenalmente em períodos de 14 dias...)
		if (!tipoFrequencia1.equalsIgnoreCase(tipoFrequencia2)) {
			// This branch handles different frequencies. It walks both schedules forward from
			// their first meetings, always advancing the earlier one by its own step, until the
			// two dates coincide or either passes its end date.
			boolean ehFinalAgendaOuExisteConflitoHorario = false;
			// These are the same Calendar objects as the agenda starts, so the loop advances them
			// in place.
			Calendar dataAuxiliar1 = dataInicioAulaAgenda1;
			Calendar dataAuxiliar2 = dataInicioAulaAgenda2;
			while (!ehFinalAgendaOuExisteConflitoHorario) {
				// End dates are inclusive. A meeting that falls exactly on the end date still
				// counts.
				if ((dataAuxiliar1.before(dataFimAulaAgenda1) || dataAuxiliar1
						.equals(dataFimAulaAgenda1))
						&& (dataAuxiliar2.before(dataFimAulaAgenda2) || dataAuxiliar2
								.equals(dataFimAulaAgenda2))) {
					// Calendar.equals needs the same instant, so the time of day carried over from
					// each start date must also match.
					if (dataAuxiliar1.equals(dataAuxiliar2)) {
						existeConflitoHorario = true;
						ehFinalAgendaOuExisteConflitoHorario = true;
					} else if (dataAuxiliar1.before(dataAuxiliar2)) {
						if (tipoFrequencia1.equalsIgnoreCase("Mensal")) {
							dataAuxiliar1.add(Calendar.DATE, NUM_DIAS_MENSAL);
						} else if (tipoFrequencia1
								.equalsIgnoreCase("Três semanas")) {
							dataAuxiliar1.add(Calendar.DATE,
									NUM_DIAS_TRES_SEMANAS);
						} else if (tipoFrequencia1.equalsIgnoreCase("Quinzenal")) {
							dataAuxiliar1.add(Calendar.DATE,
									NUM_DIAS_QUINZENAL);
						} else if (tipoFrequencia1.equalsIgnoreCase("Semanal")) {
							dataAuxiliar1.add(Calendar.DATE, NUM_DIAS_SEMANAL);
						} else {
							// A frequency name outside the four handled ones stops the walk with
							// no conflict found.
							ehFinalAgendaOuExisteConflitoHorario = true;
						}
					} else if (dataAuxiliar1.after(dataAuxiliar2)) {
						if (tipoFrequencia2.equalsIgnoreCase("Mensal")) {
							dataAuxiliar2.add(Calendar.DATE, NUM_DIAS_MENSAL);
						} else if (tipoFrequencia2
								.equalsIgnoreCase("Três semanas")) {
							dataAuxiliar2.add(Calendar.DATE,
									NUM_DIAS_TRES_SEMANAS);
						} else if (tipoFrequencia2.equalsIgnoreCase("Quinzenal")) {
							dataAuxiliar2.add(Calendar.DATE,
									NUM_DIAS_QUINZENAL);
						} else if (tipoFrequencia2.equalsIgnoreCase("Semanal")) {
							dataAuxiliar2.add(Calendar.DATE, NUM_DIAS_SEMANAL);
						} else {
							ehFinalAgendaOuExisteConflitoHorario = true;
						}
					}
				} else {
					ehFinalAgendaOuExisteConflitoHorario = true;
				}
			}
		} else {
			// calculo de diferença de dias entre as duas datas iniciais de aula
			// encontradas
			long numDias = (Math.abs(dataInicioAulaAgenda1.getTimeInMillis()
					- dataInicioAulaAgenda2.getTimeInMillis()) / (1000 * 60 * 60 * 24));

			// With an unrecognized frequency name, none of these branches match and the result
			// stays false.
			if (tipoFrequencia1.equalsIgnoreCase("Mensal")) {
				if ((numDias % NUM_DIAS_MENSAL) == 0) {
					existeConflitoHorario = true;
				} else {
					existeConflitoHorario = false;
				}
			}
			if (tipoFrequencia1.equalsIgnoreCase("Três semanas")) {
				if ((numDias % NUM_DIAS_TRES_SEMANAS) == 0) {
					existeConflitoHorario = true;
				} else {
					existeConflitoHorario = false;
				}
			}
			if (tipoFrequencia1.equalsIgnoreCase("Quinzenal")) {
				if ((numDias % NUM_DIAS_QUINZENAL) == 0) {
					existeConflitoHorario = true;
				} else {
					existeConflitoHorario = false;
				}
			} else if (tipoFrequencia1.equalsIgnoreCase("Semanal")) {
				if ((numDias % NUM_DIAS_SEMANAL) == 0) {
					existeConflitoHorario = true;
				} else {
					existeConflitoHorario = false;
				}
			} 
		}
		return existeConflitoHorario;
	}

	/**
	 * Método Auxiliar para busca de dados de tabela de disciplinas ofertadas a
	 * grupos
	 * 
	 * @param grupo
	 * @param disciplina
	 * @param serie
	 * @param turno
	 * @param curso
	 * @param curriculo
	 * @param grupoAluno
	 * @return registros de LY_OFERTA_DISC_GRUPO que atendem aos filtros
	 */
	private List<DataMap> listarDisciplinasOfertaDiscGrupo(String grupo,
			String disciplina, String serie, String turno, String curso,
			String curriculo, String grupoAluno) {
		// GRUPO_DISC is always filtered. Any other argument that is null or empty adds no filter.
		// Under SQL semantics, a null grupo compares as unknown and matches no rows.
		String sql = "SELECT * \n" + " FROM LY_OFERTA_DISC_GRUPO \n"
				+ " WHERE GRUPO_DISC = :grupo \n";
		DataMap params = new DataMap();
		params.put("grupo", grupo);
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += " AND DISCIPLINA = :disciplina";
			params.put("disciplina", disciplina);
		}
		if (!Validacoes.ehNullOuVazio(serie)) {
			sql += " AND SERIE = :serie";
			params.put("serie", serie);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " AND TURNO = :turno";
			params.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND CURSO = :curso";
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " AND CURRICULO = :curriculo";
			params.put("curriculo", curriculo);
		}
		if (!Validacoes.ehNullOuVazio(grupoAluno)) {
			sql += " AND GRUPO = :grupoAluno";
			params.put("grupoAluno", grupoAluno);
		}
		return repositorio.buscarSqlMap(sql, params);
	}

	/**
	 * Método auxiliar para validar se existe disciplina a ofertar para o grupo
	 * 
	 * @param grupo
	 * @return true se há disciplina ofertada para o grupo
	 */
	private boolean verificarDisciplinasOfertaDiscGrupo(String grupo) {
		// Rows with a null DISCIPLINA do not count as an offered discipline.
		String sql = "SELECT 1 \n" + " FROM LY_OFERTA_DISC_GRUPO \n"
				+ " WHERE GRUPO_DISC = :grupo \n"
				+ " AND DISCIPLINA IS NOT NULL";
		DataMap params = new DataMap();
		params.put("grupo", grupo);
		return repositorio.existeRegistroSql(sql, params);
	}

	/**
	 * Método Auxiliar para verificar no histórico se a disciplina foi aprovada
	 * ou dispensada para o aluno
	 * 
	 * @param codAluno
	 * @param codDisciplina
	 * @return true se existe registro aprovado ou dispensado
	 */
	private boolean verificaSeDisciplinaJaFoiCursadaEAprovada(String codAluno,String codDisciplina) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");		
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		boolean retorno = false;
		// Positional JDBC parameters are used here, so values must be added in placeholder order:
		// student first, then discipline.
		StringBuilder sql = new StringBuilder("SELECT 1 FROM LY_HISTMATRICULA "
		+ "  WHERE ALUNO = ? "
		+ " AND DISCIPLINA = ? "
		+ " AND SITUACAO_HIST IN ('Aprovado','Dispensado') ");			
		List <Object> params = new ArrayList<Object>();
		params.add(codAluno);
		params.add(codDisciplina);
		try {
			retorno = repositorio.existeRegistroSqlJdbc(sql.toString(), params);
		} catch (SQLException e) {
			// The SQLException is replaced by a LyceumException whose message carries only the
			// discipline code.
			throw new LyceumException("Erro ao verificar aprovação na disciplina: " + codDisciplina);
		}
		return retorno;
	}
	
}
