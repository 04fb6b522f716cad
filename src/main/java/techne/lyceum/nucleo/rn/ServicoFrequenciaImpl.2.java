package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.td.FaltasPorGrupoDoAlunoTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.SubdisciplinaTD;
import techne.lyceum.nucleo.td.SubperiodoTD;
import techne.lyceum.util.Validacoes;

/**
 * Lists absences per frequency group for a class, one row per enrolled student, including students
 * with no absences.
 */
@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	private Repositorio repositorio;

	private ServicoTurma servicoTurma;

	@Override
	@SuppressWarnings("unchecked")
	public List<FaltasPorGrupoDoAlunoTD> listarFaltasPorGrupoDeFrequencia(String disciplina, String turma, Short ano,
			Byte periodo, PapelUsuario papel, String subperiodoStr, String subdisciplina, boolean secretaria) {
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		// Secretaria skips the role checks, so papel may be null on that path.
		if (!secretaria) {
			Validacoes.validarCampoObrigatorio(papel, "Papel do Usuário");
			if (!verificarSePodeLancarFaltasPorGrupo(papel))
				throw new LyceumException(
						MensagemLyceum.get("donline.faltas.nao.eh.permitido.lancar.faltas.por.grupo"));
		}
		// The class has subperiods when any of its frequency groups is tied to one.
		boolean haSubperiodos = listarSubperiodosDosGruposDeFrequenciaDaTurma(disciplina, turma, ano, periodo).size() > 0;
		boolean turmaEhDeEnsinoBasico = servicoTurma.verificarSeTurmaEhDoEnsinoBasico(disciplina, turma, ano, periodo);
		// Secretaria always sees compensated absences. Other users see them only if their role
		// allows it.
		boolean podeLancarFaltasCompensadas = true;
		if (!secretaria) {
			podeLancarFaltasCompensadas = verificarSeLancaFaltasCompensadas(papel);
		}
		boolean exibeDataDeAceite = verificarSeExibeDataDeAceiteDoContrato();
		boolean exibeCurso = verificarSeExibeCurso();
		boolean utilizaNumeroDeChamada = servicoTurma.verificarSeUtilizaNumeroDeChamada(turma, disciplina, ano, periodo);
		Byte subperiodo = null;
		boolean restringePorSubperiodo = false;
		boolean restringePorSubdisciplina = false;
		if (!secretaria) {
			// A role that must pick a subperiod gets an empty list, with no query run, until one
			// is chosen.
			if (haSubperiodos && verificarSeExigeSubperiodoSelecionado(papel) && subperiodoStr == null)
				return new ArrayList<>();
			restringePorSubperiodo = restringePorSubperiodo(subperiodoStr, papel, haSubperiodos);
			restringePorSubdisciplina = !Validacoes.ehNullOuVazio(subdisciplina);
		}
		if (subperiodoStr != null
				&& (!subperiodoStr.equalsIgnoreCase("TODOS")))
			subperiodo = Byte.parseByte(subperiodoStr);

		DataMap params = new DataMap();
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		StringBuilder queryFaltasPorGrupo = new StringBuilder();
		queryFaltasPorGrupo.append(
				"SELECT "
				+ "  alu.aluno as codAluno, "
				+ "  ISNULL(alu.nome_social, alu.nome_compl) AS nomeCompleto, "
				+ "  alu.pessoa as codPessoa, ");
		if (exibeDataDeAceite)
			queryFaltasPorGrupo.append(" ctr.data_aceite as dataAceite, ");
		if (utilizaNumeroDeChamada) {
			// Basic-education classes take the call number from the student. Others take it from
			// the enrolment.
			if (turmaEhDeEnsinoBasico) {
				queryFaltasPorGrupo.append(" alu.num_chamada as numeroChamada, ");
			} else {
				queryFaltasPorGrupo.append(" mat.num_chamada as numeroChamada, ");
			}
		}
		if (exibeCurso) {
			queryFaltasPorGrupo.append("  crr.curso as curso, ");
		}
		queryFaltasPorGrupo.append(
				"  mat.sit_matricula as situacaoMatricula, "
				+ "  frq.freq as codGrupoDeFrequencia, "
				+ "  isnull(flt.faltas, 0) as qtdFaltas, ");
		if (podeLancarFaltasCompensadas) {
			// When compensation applies, totalFaltas is absences minus compensated ones per group.
			// For example, 4 absences and 1 compensated give 3.
			queryFaltasPorGrupo.append("  isnull(flt.faltas_compensadas, 0) as qtdFaltasCompensadas, "
					+ "  isnull(flt.faltas, 0) - isnull(flt.faltas_compensadas, 0) as totalFaltas "); 
		} else {
			queryFaltasPorGrupo.append("  isnull(flt.faltas, 0) as totalFaltas ");
		}

		queryFaltasPorGrupo.append(			
				"FROM " 
				+ "  ly_falta flt "
				+ "   JOIN ly_freq frq "
				+ " ON flt.freq = frq.freq and flt.disciplina = frq.disciplina and flt.turma = frq.turma and "
				+ " flt.ano = frq.ano and flt.periodo = frq.periodo"
				+ "  JOIN ly_turma tur ON flt.disciplina = tur.disciplina and flt.turma = tur.turma and "
				+ " flt.ano = tur.ano and flt.periodo = tur.semestre "
				+ "  JOIN ly_matricula mat ON flt.aluno = mat.aluno and flt.disciplina = mat.disciplina and (flt.turma = mat.turma or flt.turma = mat.subturma1 or flt.turma = mat.subturma2) and flt.ano = mat.ano and flt.periodo = mat.semestre "
				+ "  JOIN ly_aluno alu ON flt.aluno = alu.aluno "
				+ "  JOIN ly_curriculo crr ON alu.curso = crr.curso and alu.curriculo = crr.curriculo and alu.turno = crr.turno ");
		// A LEFT JOIN, so students without a contract still appear, with a null dataAceite.
		if (exibeDataDeAceite)
			queryFaltasPorGrupo.append(" LEFT JOIN LY_CONTRATO_ALUNO ctr ON alu.aluno = ctr.aluno ");

		queryFaltasPorGrupo.append(
				"WHERE "
				+ "  flt.disciplina = :disciplina and "
				+ "  flt.turma = :turma and "
				+ "  flt.ano = :ano and "
				+ "  flt.periodo = :periodo ");
		if (restringePorSubperiodo) {
			queryFaltasPorGrupo.append("and frq.subperiodo = :subperiodo ");
			params.put("subperiodo", subperiodo);
		}
		if (restringePorSubdisciplina) {
			queryFaltasPorGrupo.append("and frq.subdisciplina = :subdisciplina ");
			params.put("subdisciplina", subdisciplina);
		}

		if (!utilizaNumeroDeChamada)
			queryFaltasPorGrupo.append("ORDER BY " 
					+ "  alu.nome_compl, "
					+ "  alu.aluno, "
					+ "  frq.freq ");
		else if (turmaEhDeEnsinoBasico)
			queryFaltasPorGrupo.append(" order by alu.num_chamada asc ");
		else
			queryFaltasPorGrupo.append(" order by mat.num_chamada asc ");
		List<DataMap> faltasPorGrupo = repositorio.buscarSqlMap(queryFaltasPorGrupo.toString(), params);
		// A null result is treated as a query failure. An empty list is a valid result.
		if (faltasPorGrupo == null)
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		List<FaltasPorGrupoDoAlunoTD> listaAlunosTotal = sintetizarFaltasPorGrupoDeFrequencia(faltasPorGrupo, utilizaNumeroDeChamada, papel, secretaria);

		// acrescenta na lista os alunos inscritos na turma que não têm nenhuma
		// falta
		StringBuilder consultaAlunosSemFalta = new StringBuilder(
				"SELECT alu.aluno as codAluno, ISNULL(alu.nome_social, alu.nome_compl) AS nomeCompleto,  alu.pessoa as codPessoa, ");
		if (exibeDataDeAceite)
			consultaAlunosSemFalta.append(" ctr.data_aceite as dataAceite, ");
		if (utilizaNumeroDeChamada) {
			if (turmaEhDeEnsinoBasico)
				consultaAlunosSemFalta.append("  alu.num_chamada as numeroChamada, ");
			else
				consultaAlunosSemFalta.append("  mat.num_chamada as numeroChamada, ");
		}
		if (exibeCurso)
			consultaAlunosSemFalta.append("  crr.curso as curso, ");

		consultaAlunosSemFalta.append(" mat.sit_matricula as situacaoMatricula ");
		consultaAlunosSemFalta.append(" FROM ly_Matricula as mat ");
		consultaAlunosSemFalta.append("   JOIN ly_aluno alu ON mat.aluno = alu.aluno ");

		if (exibeDataDeAceite) {
			consultaAlunosSemFalta.append("   left join ly_contrato_aluno ctr ON mat.aluno = ctr.aluno and "
					+ "mat.ano = ctr.ano and mat.semestre = ctr.periodo");
		}
		consultaAlunosSemFalta.append("   join ly_curriculo as crr ON alu.curriculo = crr.curriculo and "
				+ "alu.curso = crr.curso and alu.turno = crr.turno ");
		consultaAlunosSemFalta.append(" WHERE alu.aluno not in ");
		// Excludes students who already have an absence row under the same subperiod and
		// subdisciplina filter, so the first query's students are not listed twice. Only students
		// with no matching row are added here.
		consultaAlunosSemFalta.append("   ( SELECT f.aluno From ly_Falta f " +
				"    JOIN ly_freq frq " +
				" ON f.freq = frq.freq and f.disciplina = frq.disciplina " +
				"       and f.turma = frq.turma and " +
				" f.ano = frq.ano and f.periodo = frq.periodo" +
				"      WHERE f.disciplina = mat.disciplina AND f.turma = :turma");

		consultaAlunosSemFalta
				.append("         AND f.ano = mat.ano AND f.periodo = mat.semestre ");
		// Created before the optional filters so they can add their parameters. The shared
		// parameters are added after the SQL is complete.
		DataMap paramsAlunosSemFaltas = new DataMap();
		if (restringePorSubperiodo) {
			consultaAlunosSemFalta.append(" and frq.subperiodo = :subperiodo ");
			paramsAlunosSemFaltas.put("subperiodo", subperiodo);
		}
		if (restringePorSubdisciplina) {
			consultaAlunosSemFalta.append(" and frq.subdisciplina = :subdisciplina ");
			paramsAlunosSemFaltas.put("subdisciplina", subdisciplina);
		}
		consultaAlunosSemFalta.append(" ) ");
		consultaAlunosSemFalta.append(" AND mat.disciplina = :disciplina ");
		consultaAlunosSemFalta.append(" AND (mat.turma = :turma ");
		consultaAlunosSemFalta.append("     OR mat.subturma1 = :turma ");
		consultaAlunosSemFalta.append("     OR mat.subturma2 = :turma) ");
		consultaAlunosSemFalta.append(" AND mat.ano = :ano ");
		consultaAlunosSemFalta.append(" AND mat.semestre = :periodo ");
		consultaAlunosSemFalta.append(" AND mat.aluno = alu.aluno ");
		if (!utilizaNumeroDeChamada)
			consultaAlunosSemFalta.append(" ORDER BY alu.nome_compl, alu.aluno ");
		else
			consultaAlunosSemFalta.append(" ORDER BY alu.num_chamada, alu.aluno ");

		paramsAlunosSemFaltas.put("turma", turma);
		paramsAlunosSemFaltas.put("disciplina", disciplina);
		paramsAlunosSemFaltas.put("ano", ano);
		paramsAlunosSemFaltas.put("periodo", periodo);
		List<DataMap> alunosSemFaltas = repositorio.buscarSqlMap(consultaAlunosSemFalta.toString(),
				paramsAlunosSemFaltas);

		// A null or empty result leaves the grouped list as it is.
		if (alunosSemFaltas != null && !alunosSemFaltas.isEmpty()) {
			for (DataMap alunoMap : alunosSemFaltas) {
				FaltasPorGrupoDoAlunoTD faltasTd = new FaltasPorGrupoDoAlunoTD();
				// Students without a number get 0, so every added row carries a numeroChamada
				// value for the sort below.
				Long numChamada = alunoMap.get("numeroChamada") != null ? alunoMap.getLong("numeroChamada") : 0L;
				alunoMap.put("numeroChamada", numChamada);
				faltasTd.putAll(alunoMap);
				listaAlunosTotal.add(faltasTd);
			}
		}

		// Ordena lista de faltas por número de chamada ou nome dos alunos
		if (!utilizaNumeroDeChamada) {
			// Re-sorts because the students without absences were appended after the grouped ones.
			// Names are compared with a pt-BR collator on nomeCompleto, which is the social name
			// when one exists. Equal names fall back to codAluno, ignoring case.
			Collections.sort(listaAlunosTotal, new Comparator<DataMap>() {
				public int compare(DataMap aluno1, DataMap aluno2) {
					Collator coll = Collator.getInstance(new Locale("pt", "BR"));
					int result = coll.compare(aluno1.getString("nomeCompleto"), aluno2.getString("nomeCompleto"));
					if (result == 0) {
						result = aluno1.getString("codAluno").compareToIgnoreCase(aluno2.getString("codAluno"));
					}
					return result;
				}
			});
		} else {// utiliza número de chamada
			// Orders by numeroChamada when both rows have one.
			Collections.sort(listaAlunosTotal, new Comparator<DataMap>() {
				public int compare(DataMap aluno1, DataMap aluno2) {
					if (!Validacoes.ehNullOuVazio(aluno1.getLong("numeroChamada")) && !Validacoes.ehNullOuVazio(aluno2.getLong("numeroChamada")))
						return aluno1.getLong("numeroChamada").compareTo(aluno2.getLong("numeroChamada"));
					return 1;
				}
			});
		}


		return listaAlunosTotal;
	}


	private boolean restringePorSubperiodo(String subperiodoStr, PapelUsuario papel, boolean haSubperiodo) {
		if (haSubperiodo && ((verificarSeExigeSubperiodoSelecionado(papel) || subperiodoStr != null)
				&& (!subperiodoStr.equalsIgnoreCase("TODOS"))))
			return true;
		return false;
	}

	/**
	 * Lists the distinct subperiods used by the class's frequency groups, ordered by subperiod. A
	 * null result from the repository raises an internal error.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<SubperiodoTD> listarSubperiodosDosGruposDeFrequenciaDaTurma(String disciplina, String turma, Short ano,
			Byte periodo) {
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		StringBuilder querySubperiodos = new StringBuilder(
				"SELECT " + "  DISTINCT spl.id.subperiodo as subperiodo, " + "  spl.descricao as descricao " + "FROM "
						+ "  Frequencia as frq, " + "  SubperiodoLetivo as spl " + "WHERE " + "  spl.id.ano = frq.id.ano and "
						+ "  spl.id.periodo = frq.id.periodo and " + "  spl.id.subperiodo = frq.subperiodo and "
						+ "  frq.id.disciplina = :disciplina and " + "  frq.id.turma = :turma and "
						+ "  frq.id.ano = :ano and " + "  frq.id.periodo = :periodo " + "ORDER BY "
						+ "  spl.id.subperiodo ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);

		List<SubperiodoTD> subperiodosDosGrupos = repositorio.buscarJPQLDTO(querySubperiodos.toString(), params,
				SubperiodoTD.class);
		if (subperiodosDosGrupos == null)
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return subperiodosDosGrupos;
	}

	/**
	 * Lists the distinct subdisciplines used by the class's frequency groups, ordered by code. A
	 * null result from the repository raises an internal error.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<SubdisciplinaTD> listarSubdisciplinasDosGruposDeFrequenciaDaTurma(String disciplina, String turma, Short ano,
			Byte periodo) {
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		StringBuilder querySubdisciplinas = new StringBuilder(
				"SELECT " + "  DISTINCT sub.id.subdisciplina as subdisciplina, " + "  sub.descricao as descricao " + "FROM "
						+ "  Frequencia as frq, " + "  Subdisciplina as sub " + "WHERE " + "  sub.id.disciplina = frq.id.disciplina and "
						+ "  sub.id.subdisciplina = frq.subdisciplina and "
						+ "  frq.id.disciplina = :disciplina and " + "  frq.id.turma = :turma and "
						+ "  frq.id.ano = :ano and " + "  frq.id.periodo = :periodo " + "ORDER BY "
						+ "  sub.id.subdisciplina ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);

		List<SubdisciplinaTD> subdisciplinasDosGrupos = repositorio.buscarJPQLDTO(querySubdisciplinas.toString(), params,
				SubdisciplinaTD.class);
		if (subdisciplinasDosGrupos == null)
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return subdisciplinasDosGrupos;
	}


	/**
	 * Turns the one-row-per-student-and-group result into one row per student. Rows are merged
	 * only while the next row has the same codAluno, so this relies on a student's rows being
	 * consecutive. The name ordering at the first query's ORDER BY (name, code, group) keeps them
	 * together. Example: rows (A, G1, total 2), (A, G2, total 3), (B, G1, total 1) give A with
	 * grupo-G1, grupo-G2 and totalFaltas 5, and B with totalFaltas 1.
	 */
	private List<FaltasPorGrupoDoAlunoTD> sintetizarFaltasPorGrupoDeFrequencia(List<DataMap> faltasAnalitico, boolean utilizaNumeroDeChamada, PapelUsuario papel, boolean secretaria) {

		List<FaltasPorGrupoDoAlunoTD> faltasSintetico = new ArrayList<FaltasPorGrupoDoAlunoTD>();
		int sizeAnalitico = faltasAnalitico.size();

		// verifica se o papel pode lançar faltas compensadas
		boolean podeLancarFaltasCompensadas = true;
		if (!secretaria)
			podeLancarFaltasCompensadas = verificarSeLancaFaltasCompensadas(papel);


		for (int i = 0; i < sizeAnalitico; i++) {

			// sintético corrente
			FaltasPorGrupoDoAlunoTD dtoSinteticoCorrente = new FaltasPorGrupoDoAlunoTD();

			// analítico corrente
			DataMap mapAnaliticoCorrente = faltasAnalitico.get(i);

			// código do aluno
			String alunoCorrente = (String) mapAnaliticoCorrente.get("codAluno");

			// soma as faltas para totalizar
			BigDecimal totalFaltas = new BigDecimal("0");
			// The SQL wraps the columns in isnull, so this value is never null.
			totalFaltas = totalFaltas.add(mapAnaliticoCorrente.getBigDecimal("totalFaltas"));

			// preenche o número de chamada (se utilizado) e o codAluno
			if (utilizaNumeroDeChamada)
				dtoSinteticoCorrente.put("numeroChamada", mapAnaliticoCorrente.getLong("numeroChamada"));

			dtoSinteticoCorrente.setCodAluno(mapAnaliticoCorrente.getString("codAluno"));

			// código da pessoa do aluno
			dtoSinteticoCorrente.setCodPessoa(mapAnaliticoCorrente.getLong("codPessoa"));

			// preenche o valor do nomeCompleto
			dtoSinteticoCorrente.setNomeCompleto(mapAnaliticoCorrente.getString("nomeCompleto"));

			// preenche o valor da situacaoMatricula
			dtoSinteticoCorrente.setSituacaoMatricula(mapAnaliticoCorrente.getString("situacaoMatricula"));

			//preenche o curso (se existir)
			if (verificarSeExibeCurso()) {
				dtoSinteticoCorrente.put("curso", mapAnaliticoCorrente.getString("curso"));
			}
			//preenche a data de aceite (se existir)
			if (verificarSeExibeDataDeAceiteDoContrato()) {
				dtoSinteticoCorrente.setDataAceite(mapAnaliticoCorrente.getDate("dataAceite"));
			}

			// preenche o valor da faltas do grupo corrente
			dtoSinteticoCorrente.put("grupo-" + mapAnaliticoCorrente.getString("codGrupoDeFrequencia"), mapAnaliticoCorrente.get("qtdFaltas"));
			if (podeLancarFaltasCompensadas) {
				String codGrupoDeFrequencia = mapAnaliticoCorrente.getString("codGrupoDeFrequencia");
				BigDecimal qtdFaltasCompensadas = mapAnaliticoCorrente.getBigDecimal("qtdFaltasCompensadas");
				// The compensated count is keyed as the group code plus "-C", without the "grupo-"
				// prefix used for plain absences.
				dtoSinteticoCorrente.put(codGrupoDeFrequencia+"-C", qtdFaltasCompensadas); 
			}

			// totalFaltas is written inside the loop for merged students, and after it only when
			// the student had a single row.
			boolean alunoTemMaisDeUmaFalta = false;
			// verifica se o próximo aluno é o mesmo
			while (i < sizeAnalitico - 1 && (faltasAnalitico.get(i + 1).getString("codAluno")).equals(alunoCorrente)) {

				alunoTemMaisDeUmaFalta = true;
				String codGrupoDeFrequencia = faltasAnalitico.get(i + 1).getString("codGrupoDeFrequencia");
				BigDecimal qtdFaltas = faltasAnalitico.get(i + 1).getBigDecimal("qtdFaltas");

				// preenche o valor da falta para o grupo
				dtoSinteticoCorrente.put("grupo-" + codGrupoDeFrequencia, qtdFaltas);
				totalFaltas = totalFaltas.add(faltasAnalitico.get(i + 1).getBigDecimal("totalFaltas"));

				if (podeLancarFaltasCompensadas) {
					BigDecimal qtdFaltasCompensadas = faltasAnalitico.get(i + 1).getBigDecimal("qtdFaltasCompensadas");
					dtoSinteticoCorrente.put(codGrupoDeFrequencia+"-C", qtdFaltasCompensadas); 
				}

				//seta o total de faltas até agora nessa iteração 
				dtoSinteticoCorrente.put("totalFaltas", totalFaltas);	

				// Advances the outer index past each merged row, so the for loop's own increment
				// lands on the next student.
				i++;
			}

			if (!alunoTemMaisDeUmaFalta) {
				dtoSinteticoCorrente.put("totalFaltas", totalFaltas);
			}
			faltasSintetico.add(dtoSinteticoCorrente);
		}

		return faltasSintetico;
	}

}
