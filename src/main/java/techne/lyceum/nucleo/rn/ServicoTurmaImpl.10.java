package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.Validacoes;

/**
 * The bean is registered under the name "servicoTurma". Lookups by name depend on this string.
 */
@Service("servicoTurma")
public class ServicoTurmaImpl implements ServicoTurma {

	private Repositorio repositorio;

	
	/**
	 * Este método basicamente une os outros três listar.....
	 */
	@Override
	public List<DataMap> listarTurmasComFrequenciaPorGrupoDocente(
			Long codDocente) {

		// A null code is rejected before any query runs, so the three listings below receive the
		// same non-null value.
		if (codDocente == null) {
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Código do Docente"));
		}

		// The list keeps the order direct, horário, orientadas, and nothing is deduplicated. A
		// turma returned by more than one of the three queries appears once for each query that
		// returns it, and once for each matching row within a query.
		List<DataMap> turmasComFrequenciaPorGrupo = new ArrayList<DataMap>();

		// retira as turmas em que o docente passado é o docente principal (como docente).
		turmasComFrequenciaPorGrupo
				.addAll(listarTurmasDiretasComFrequenciaDocente(codDocente));

		// Apenas as turmas que este docente ministra da tabela de horários de aula.		
		turmasComFrequenciaPorGrupo
				.addAll(listarTurmasDoHorarioComFrequenciaDocente(codDocente));

		// Todas as turmas orientadas por este docente.
		turmasComFrequenciaPorGrupo
				.addAll(listarTurmasOrientadasComFrequenciaDocente(codDocente));	

		return turmasComFrequenciaPorGrupo;

	}

	
	/**
	 * Este método deve retirar as turmas em que o docente passado é o docente titular.
	 * A turma principal. Aqui é a turma em si que aparece no [horário docente].
	 * 
	 */
	@Override
	public List<DataMap> listarTurmasDiretasComFrequenciaDocente(Long codDocente) {

		if (codDocente == null) {
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Código do Docente"));
		}

		// Each row comes from Frequencia, so a turma appears once for each of its frequencia
		// records. Turmas whose situacaoTurma is the literal "Desativada" are excluded.
		StringBuilder queryTurmasDiretasComFrequencia = new StringBuilder(
				"SELECT " 
				+ "  tur.curso as codCurso, " 
				+ "  tur.id.turma as codTurma, " 
				+ "  plv.id.ano as ano, " 
				+ "  plv.id.periodo as periodo, " 
				+ "  plv.idReduzida as nomePeriodo, " 
				+ "  tur.dataInicio as dataInicio, " 
				+ "  tur.dataFim as dataFim, " 
				+ "  tur.temHorario as temHorario, " 
				+ "  dsc.disciplina as codDisciplina, " 
				+ "  dsc.nomeCompleto as nomeDisciplina, " 
				+ "  doc.numFunc as codDocente, " 
				+ "  doc.nomeCompleto as nomeDocente " 
				+ "FROM " 
				+ "  Frequencia as frq join " 
				+ "  frq.turma as tur join " 
				+ "  tur.periodoLetivo as plv join "
				+ "  tur.disciplina as dsc join " 
				+ "  tur.docente as doc " 
				+ "WHERE " 
				+ "  tur.situacaoTurma != :situacaoTurma and "  
				+ "  tur.docente.numFunc = :codDocente " );

		Map<String, Object> params = new HashMap<String, Object>();
		// The situation is compared as a String, so it must match the stored text exactly.
		params.put("situacaoTurma", "Desativada");
		params.put("codDocente", codDocente);

		List<DataMap> turmasDiretasComFrequencia = repositorio
				.buscarJPQLMap(queryTurmasDiretasComFrequencia.toString(),
						params);

		// A null result from the repository is treated as a query failure. An empty list is a
		// valid answer and is returned as is.
		if (turmasDiretasComFrequencia == null) {
			throw new LyceumInternalException(
					MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}

		return turmasDiretasComFrequencia;
	}
	

	/**
	 * Este método deve retornar apenas as turmas que este docente ministra da
	 * tabela de horários de aula.
	 */
	@Override
	public List<DataMap> listarTurmasDoHorarioComFrequenciaDocente(
			Long codDocente) {

		// This validates through Validacoes instead of the explicit null check used by the other
		// listings.
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");

		// The inner join on horarioAulas keeps only turmas with at least one horário row. It
		// repeats the turma once for each horário and each frequencia row.
		StringBuilder queryTurmasComHorario = new StringBuilder(
				"SELECT " 
				+ "  tur.curso as codCurso, "  
				+ "  tur.id.turma as codTurma, " 
				+ "  plv.id.ano as ano, "
				+ "  plv.id.periodo as periodo, "  
				+ "  plv.idReduzida as nomePeriodo, "  
				+ "  tur.dataInicio as dataInicio, " 
				+ "  tur.dataFim as dataFim, " 
				+ "  tur.temHorario as temHorario, " 
				+ "  dsc.disciplina as codDisciplina, " 
				+ "  dsc.nomeCompleto as nomeDisciplina, " 
				+ "  doc.numFunc as codDocente, "  
				+ "  doc.nomeCompleto as nomeDocente "  
				+ "FROM "  
				+ "  Frequencia as frq join "  
				+ "  frq.turma as tur join " 
				+ "  tur.periodoLetivo as plv join "  
				+ "  tur.disciplina as dsc join "  
				+ "  tur.docente as doc join " 
				+ "  tur.horarioAulas as hor " 
				+ "WHERE "  
				+ "  tur.situacaoTurma != :situacaoTurma and "  
				+ "  tur.docente.numFunc = :codDocente " );

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("situacaoTurma", "Desativada");
		params.put("codDocente", codDocente);

		List<DataMap> turmasComHorario = repositorio.buscarJPQLMap(
				queryTurmasComHorario.toString(), params);

		if (turmasComHorario == null) {
			throw new LyceumInternalException(
					MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}

		return turmasComHorario;
	}

	
	/**
	 * Este método deve mostrar todas as turmas orientadas por este 
	 * docente.
	 */
	@Override
	public List<DataMap> listarTurmasOrientadasComFrequenciaDocente(
			Long codDocente) {

		if (codDocente == null) {
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Código do Docente"));
		}

		// The orientador is filtered through tor.docente, not tur.docente, so codDocente and
		// nomeDocente in each row are the turma's own docente and may differ from the codDocente
		// passed in. The two FROM groups are linked only in the WHERE clause, by the turma code
		// and by curso, turno and curriculo.
		StringBuilder queryTurmasOrientadas = new StringBuilder(
				"SELECT " 
				+ "  tur.curso as codCurso, " 
				+ "  tur.id.turma as codTurma, "  
				+ "  plv.id.ano as ano, "  
				+ "  plv.id.periodo as periodo, " 
				+ "  plv.idReduzida as nomePeriodo, "  
				+ "  tur.dataInicio as dataInicio, "  
				+ "  tur.dataFim as dataFim, " 
				+ "  tur.temHorario as temHorario, "  
				+ "  dsc.disciplina as codDisciplina, " 
				+ "  dsc.nomeCompleto as nomeDisciplina, "  
				+ "  doc.numFunc as codDocente, " 
				+ "  doc.nomeCompleto as nomeDocente " 
				+ "FROM " 
				+ "  TurmaOrientador as tor join " 
				+ "  tor.turmaAssociada as tas join "
				+ "  tas.curriculo as cur, " 
				+ "  Frequencia as frq join " 
				+ "  frq.turma as tur join "  
				+ "  tur.periodoLetivo as plv join "  
				+ "  tur.disciplina as dsc join "  
				+ "  tur.docente as doc " 
				+ "WHERE " 
				+ "  tor.id.chave = tas.chave and "
				+ "  tas.turmaAssociada = tur.id.turma and "  
				+ "  cur.id.curso = tur.curso and "  
				+ "  cur.id.turno = tur.turno.codTurno and "  
				+ "  cur.id.curriculo = tur.curriculo and "  
				+ "  tor.docente.numFunc = :codDocente and "  
				+ "  tur.situacaoTurma != :situacaoTurma " );

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("situacaoTurma", "Desativada");
		params.put("codDocente", codDocente);

		List<DataMap> turmasOrientadas = repositorio.buscarJPQLMap(
				queryTurmasOrientadas.toString(), params);

		if (turmasOrientadas == null) {
			throw new LyceumInternalException(
					MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}

		return turmasOrientadas;
	}


	/**
	 * Unlike verificarSeUtilizaNumeroDeChamada, this takes disciplina before turma. periodo is
	 * compared with tur.id.semestre.
	 */
	@Override
	public boolean verificarSeTurmaEhDoEnsinoBasico(String disciplina, 
													String turma, 
													Short ano, 
													Byte periodo) {
		
		StringBuilder queryTipoDeTurma = new StringBuilder(
				"SELECT "
				+ "  gra.id.gradeId as gradeId "
				+ "FROM "
				+ "  GradeTurma as gra join "
				+ "  gra.turma as tur "
				+ "WHERE "
				+ "  tur.id.disciplina = :disciplina and "
				+ "  tur.id.turma = :turma and "
				+ "  tur.id.ano = :ano and "
				+ "  tur.id.semestre = :periodo "
				);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("periodo", periodo);

		DataMap resultado = repositorio.buscarResultadoUnicoMap(queryTipoDeTurma.toString(), params);

		// A turma counts as ensino básico when it has any GradeTurma row. A turma without a grade
		// gives false.
		if (resultado == null) {
			return false;
		}

		return true;
	}	
	
	
	/**
	 * Unlike verificarSeTurmaEhDoEnsinoBasico, this takes turma before disciplina, so callers must
	 * not swap the two strings.
	 */
	@Override
	public boolean verificarSeUtilizaNumeroDeChamada(String turma, 
													 String disciplina,
													 Short ano, 
													 Byte periodo) {

		StringBuilder queryNumeroChamada = new StringBuilder(
				"SELECT "
				+ " tur.ultimoNumeroChamada as ultimoNumeroChamada "
				+ "FROM "
				+ " Turma as tur "
				+ "WHERE "
				+ " tur.id.turma = :turma AND "
				+ " tur.id.disciplina = :disciplina AND "
				+ " tur.id.ano = :ano AND "
				+ " tur.id.semestre = :periodo "
				);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		Object ultimoNumero = repositorio.buscarPrimeiroCampo(queryNumeroChamada.toString(),params);
		
		return isNumeroDeChamadaUsado(ultimoNumero);
	}
	

	/**
	 * Any non-null ultimoNumeroChamada counts as used, including zero. Only null gives false.
	 */
	private boolean isNumeroDeChamadaUsado(Object ultimoNumero) {
		if(ultimoNumero != null) {
			return true;
		}
		return false;
	}


	/**
	 * Verifica se a turma informada está entre as turmas associadas
	 * orientadas pelo docente.
	 */
	@Override
	public boolean verificarSeDocenteEhOrientadorDaTurma(Long codDocente,
			String turmaVerificar) {

		List<DataMap> listaDeTodasAsTurmasOrientadas = this
				.listarTurmasOrientadas(codDocente);

		for (DataMap turmaOrientadaDesseDocente : listaDeTodasAsTurmasOrientadas) {
			// Entries without "turmaAssociada" are skipped. The comparison is exact String
			// equality, so case and surrounding spaces matter.
			if (turmaOrientadaDesseDocente.get("turmaAssociada") != null
					&& turmaOrientadaDesseDocente.get("turmaAssociada").equals(
							turmaVerificar)) {
				return true;
			}
		}

		return false;
	}

	@SuppressWarnings({ "unchecked", "unused" })
	@Override
	public Boolean verificarTurmaDocente(Long codDocente,
										 String codTurma,
										 String codDisciplina,
										 Short ano,
										 Byte periodo,
										 PapelUsuario papelUsuario) {

		// The parameters are checked in order, and only the first missing one is reported.
		if (Validacoes.ehNullOuVazio(codDocente)) {
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Código do Docente"));
		}
		if (Validacoes.ehNullOuVazio(codTurma)) {
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Código da Turma"));
		}
		if (Validacoes.ehNullOuVazio(codDisciplina)) {
			throw new LyceumException(MensagemLyceum
					.getParametroObrigatorio("Código da Disciplina"));
		}
		if (Validacoes.ehNullOuVazio(ano)) {
			throw new LyceumException(MensagemLyceum
					.getParametroObrigatorio("Ano"));
		}
		if (Validacoes.ehNullOuVazio(periodo)) {
			throw new LyceumException(MensagemLyceum
					.getParametroObrigatorio("Período"));
		}
		if (Validacoes.ehNullOuVazio(papelUsuario)) {
			throw new LyceumException(MensagemLyceum
					.getParametroObrigatorio("Papel do Usuário"));
		}

		// The checks run in order and return at the first hit: titular docente, agenda,
		// orientador, then AulaDocente. When none match, execution falls past the coordinator
		// block, which needs a different role, and ends at false.
		if (papelUsuario.equals(PapelUsuario.DOCENTE)) {

			/* o docente ministra a turma diretamente */
			StringBuilder consultaPorTurma = new StringBuilder(
					"select 1 "
					+ "from Turma t "
					+ "join t.docente d "
					+ "where d.numFunc = :codDocente "
					+ " and t.id.turma = :codTurma "
					+ " and t.id.disciplina = :codDisciplina "
					+ " and t.id.ano = :ano "
					+ " and t.id.semestre = :periodo ");

			DataMap paramsPorTurma = new DataMap();
			paramsPorTurma.put("codDocente", codDocente);
			paramsPorTurma.put("codTurma", codTurma);
			paramsPorTurma.put("codDisciplina", codDisciplina);
			paramsPorTurma.put("ano", ano);
			paramsPorTurma.put("periodo", periodo);

			List<DataMap> dadosPorTurma = repositorio.buscarJPQL(
					consultaPorTurma.toString(), paramsPorTurma);

			if (dadosPorTurma != null && !dadosPorTurma.isEmpty()) {
				return true;
			}

			/* o docente vai ministrar aulas */
			StringBuilder consultaPorAgenda = new StringBuilder(
					"select 1 "
							+ "from Turma t "
							+ "join t.agendas a "
							+ " where a.docenteByNumFunc.numFunc = :codDocente "
							+ " and t.id.turma = :codTurma "
							+ " and t.id.disciplina = :codDisciplina "
							+ " and t.id.ano = :ano "
							+ " and t.id.semestre = :periodo ");

			DataMap paramsPorAgenda = new DataMap();
			paramsPorAgenda.put("codDocente", codDocente);
			paramsPorAgenda.put("codTurma", codTurma);
			paramsPorAgenda.put("codDisciplina", codDisciplina);
			paramsPorAgenda.put("ano", ano);
			paramsPorAgenda.put("periodo", periodo);

			List<DataMap> dadosPorAgenda = repositorio.buscarJPQL(
					consultaPorAgenda.toString(), paramsPorAgenda);
			if (dadosPorAgenda != null && !dadosPorAgenda.isEmpty()) {
				return true;
			}

			/* o docente é orientador */
			StringBuilder consultaPorTurmasAssociadas = new StringBuilder(
					"select 1 "
							+ " from Turma t, TurmaAssociada ta "
							+ " join ta.turmaOrientadors to "
							+ " where to.docente.numFunc = :codDocente "
							+ " and t.id.turma = :codTurma "
							+ " and t.id.disciplina = :codDisciplina "
							+ " and t.id.ano = :ano "
							+ " and t.id.semestre = :periodo "
							+ " and t.curso = ta.curriculo.id.curso ");

			DataMap paramsPorTurmasAssociadas = new DataMap();
			paramsPorTurmasAssociadas.put("codDocente", codDocente);
			paramsPorTurmasAssociadas.put("codTurma", codTurma);
			paramsPorTurmasAssociadas.put("codDisciplina", codDisciplina);
			paramsPorTurmasAssociadas.put("ano", ano);
			paramsPorTurmasAssociadas.put("periodo", periodo);

			List<DataMap> dadosPorTurmasAssociadas = repositorio.buscarJPQL(
					consultaPorTurmasAssociadas.toString(),
					paramsPorTurmasAssociadas);
			if (dadosPorTurmasAssociadas != null
					&& !dadosPorTurmasAssociadas.isEmpty()) {
				return true;
			}

			/* o docente vai ministrar aulas */
			StringBuilder consultaPorAulas = new StringBuilder(
					"select 1 "
							+ " from AulaDocente ad "
							+ " where ad.id.numFunc = :codDocente "
							+ " and ad.id.turma = :codTurma "
							+ " and ad.id.disciplina = :codDisciplina "
							+ " and ad.id.ano = :ano "
							+ " and ad.id.semestre = :periodo ");

			DataMap paramsPorAulas = new DataMap();
			paramsPorAulas.put("codDocente", codDocente);
			paramsPorAulas.put("codTurma", codTurma);
			paramsPorAulas.put("codDisciplina", codDisciplina);
			paramsPorAulas.put("ano", ano);
			paramsPorAulas.put("periodo", periodo);

			List<DataMap> dadosPorAulas = repositorio.buscarJPQL(
					consultaPorAulas.toString(), paramsPorAulas);
			if (dadosPorAulas != null && !dadosPorAulas.isEmpty()) {
				return true;
			}

		}

		// This check does not depend on any curso, so it runs once, before the loop over the
		// coordinator's cursos.
		if (papelUsuario.equals(PapelUsuario.COORDENADOR)) {
			
			/* é coordenador de graduação de uma turma sem curso definido */
			StringBuilder consultaSemCursoDef = new StringBuilder(
					"SELECT 1 "
							+ "FROM CoordTurmaGraduacao as coo "
							+ "  join coo.turma as tur "
							+ "WHERE coo.docente.numFunc = :codCoordenador "
							+ "  and tur.curso is null "
							+ "  and current_timestamp "
							+ "   between isNull(coo.dtIni, current_timestamp) "
							+ "  and isNull(coo.dtFim, current_timestamp) "
							+ "  and tur.id.turma = :codTurma "
							+ "  and tur.id.disciplina = :codDisciplina "
							+ "  and tur.id.ano = :ano "
							+ "  and tur.id.semestre = :semestre ");

			DataMap paramsSemCursoDef = new DataMap();
			paramsSemCursoDef.put("codCoordenador", codDocente);
			paramsSemCursoDef.put("codTurma", codTurma);
			paramsSemCursoDef.put("codDisciplina", codDisciplina);
			paramsSemCursoDef.put("ano", ano);
			// From here on, periodo is bound under the name "semestre" and compared with
			// tur.id.semestre.
			paramsSemCursoDef.put("semestre", periodo);

			List<DataMap> dadosSemCursoDef = repositorio.buscarJPQL(
					consultaSemCursoDef.toString(), paramsSemCursoDef);

			if (dadosSemCursoDef != null && !dadosSemCursoDef.isEmpty()) {
				return true;
			}

			/* Cursos do coordenador */
			StringBuilder consultaCursosDoCoordenador = new StringBuilder(
					"SELECT " 
					+ "  distinct coo.curso.curso as codCurso, "  
					+ "   coo.unidadeFisica.codUnidadeFisica as codUnidadeFisica, "  
					+ "   coo.turno as turno, "  
					+ "   coo.curriculo as curriculo " 
					+ "FROM CoordenadorCurso coo " 
					+ "WHERE coo.docente.numFunc = :codCoordenador and current_timestamp " 
					+ " between isNull(coo.dtIni, current_timestamp) and isNull(coo.dtFim, current_timestamp) " );

			DataMap paramsCursosDoCoordenador = new DataMap();
			paramsCursosDoCoordenador.put("codCoordenador", codDocente);

			List<DataMap> dadosCursosDoCoordenador = repositorio.buscarJPQLMap(
					consultaCursosDoCoordenador.toString(),
					paramsCursosDoCoordenador);

			// For each active curso of the coordinator, four checks run in order and return at the
			// first hit. The grade and horário check comes first, then coordination of the turma,
			// then a turma without a curso in the curso's grade, then a turma belonging to the
			// curso.
			for (DataMap cursoCoordenador : dadosCursosDoCoordenador) {

				// The cast requires codCurso to come back as a String. Any other type throws
				// ClassCastException.
				String codCurso = (String) cursoCoordenador.get("codCurso");

				StringBuilder consultaGradesCoordenadas = new StringBuilder(
						"SELECT coo.id.gradeId as gradeId FROM CoordTurma coo "
								+ "WHERE coo.id.numFunc = :codCoordenador and coo.id.curso = :codCurso");

				DataMap paramsGradesCoordenadas = new DataMap();
				paramsGradesCoordenadas.put("codCoordenador", codDocente);
				paramsGradesCoordenadas.put("codCurso", codCurso);

				List<DataMap> dadosGradesCoordenadas = repositorio
						.buscarJPQLMap(consultaGradesCoordenadas.toString(),
								paramsGradesCoordenadas);

				List<Long> listaGrades = new ArrayList<Long>();

				// getLong reads each gradeId as a Long so that the list matches the type bound to
				// :listaGrades.
				for (DataMap mapGrade : dadosGradesCoordenadas) {
					listaGrades.add(mapGrade.getLong("gradeId"));
				}

				/* o coordenador gerencia uma turma pela grade */
				/* a turma está em uma grade dele e tem horário de aula */
				if (!listaGrades.isEmpty()) {
					StringBuilder consultaTurmasGrades = new StringBuilder(
							"SELECT 1 FROM GradeTurma as grt "
									+ " join grt.turma as tur "
									+ " join tur.disciplina as dsc "
									+ "WHERE grt.id.gradeId in (:listaGrades) "
									+ " and exists("
									+ "select 1 "
									+ "         from HorarioAula as hor "
									+ "             join hor.turma as htur "
									+ "             where htur.id.disciplina = dsc.disciplina "
									+ "               and htur.id.turma = tur.id.turma "
									+ "               and htur.id.ano = tur.id.ano "
									+ "               and htur.id.semestre = tur.id.semestre) "
									+ " and tur.id.turma  = :codTurma "
									+ " and tur.id.disciplina = :codDisciplina "
									+ " and tur.id.ano = :ano "
									+ " and tur.id.semestre = :semestre");

					DataMap paramsTurmasGrades = new DataMap();
					paramsTurmasGrades.put("listaGrades", listaGrades);
					paramsTurmasGrades.put("codTurma", codTurma);
					paramsTurmasGrades.put("codDisciplina", codDisciplina);
					paramsTurmasGrades.put("ano", ano);
					paramsTurmasGrades.put("semestre", periodo);

					List<DataMap> dadosTurmasGrades = repositorio
							.buscarJPQLMap(consultaTurmasGrades.toString(),
									paramsTurmasGrades);

					if (dadosTurmasGrades != null
							&& !dadosTurmasGrades.isEmpty()) {
						return true;
					}
				}

				/* o coordenador é coordenador da turma do curso e a turma tem horário de aula */
				StringBuilder consultaTurmasCoordenadas = new StringBuilder(
						"SELECT 1 FROM CoordTurmaGraduacao as coo "
								+ "   join coo.turma as tur "
								+ "   join tur.disciplina as dsc "
								+ "WHERE coo.docente.numFunc = :codCoordenador "
								+ "  and current_timestamp "
								+ "   between isNull(coo.dtIni, current_timestamp) "
								+ "  and isNull(coo.dtFim, current_timestamp) "
								+ "  and tur.curso = :codCurso "
								+ "  and exists("
								+ "select 1 "
								+ "         from HorarioAula as hor "
								+ "           join hor.turma as htur "
								+ "           where htur.id.disciplina = dsc.disciplina "
								+ "           and htur.id.turma = tur.id.turma "
								+ "           and htur.id.ano = tur.id.ano "
								+ "           and htur.id.semestre = tur.id.semestre) "
								+ "  and tur.id.turma = :codTurma "
								+ "  and tur.id.disciplina = :codDisciplina "
								+ "  and tur.id.ano = :ano "
								+ "  and tur.id.semestre = :semestre ");

				DataMap paramsTurmasCoordenadas = new DataMap();
				paramsTurmasCoordenadas.put("codCoordenador", codDocente);
				paramsTurmasCoordenadas.put("codCurso", codCurso);
				paramsTurmasCoordenadas.put("codTurma", codTurma);
				paramsTurmasCoordenadas.put("codDisciplina", codDisciplina);
				paramsTurmasCoordenadas.put("ano", ano);
				paramsTurmasCoordenadas.put("semestre", periodo);

				List<DataMap> dadosTurmasCoordenadas = repositorio
						.buscarJPQL(consultaTurmasCoordenadas.toString(),
								paramsTurmasCoordenadas);
				if (dadosTurmasCoordenadas != null
						&& !dadosTurmasCoordenadas.isEmpty()) {
					return true;
				}

				/* a turma não tem curso definido, mas a disciplina está em uma grade do curso coordenado */
				StringBuilder consultaTurmasCursoCoordSemCurso = new StringBuilder(
						"SELECT 1 FROM Grade as gra "
								+ " join gra.disciplinaByDisciplina as dsc "
								+ " join dsc.turmas as tur "
								+ "WHERE gra.curriculo.curso.curso = :codCurso "
								+ " and tur.curso is null "
								+ " and tur.id.turma = :codTurma "
								+ " and tur.id.disciplina = :codDisciplina "
								+ " and tur.id.ano = :ano "
								+ " and tur.id.semestre = :semestre ");

				DataMap paramsTurmasCursoCoordSemCurso = new DataMap();
				paramsTurmasCursoCoordSemCurso.put("codCurso", codCurso);
				paramsTurmasCursoCoordSemCurso.put("codTurma", codTurma);
				paramsTurmasCursoCoordSemCurso.put("codDisciplina",
						codDisciplina);
				paramsTurmasCursoCoordSemCurso.put("ano", ano);
				paramsTurmasCursoCoordSemCurso.put("semestre", periodo);

				List<DataMap> dadosTurmasCursoCoordSemCurso = repositorio
						.buscarJPQL(consultaTurmasCursoCoordSemCurso
								.toString(), paramsTurmasCursoCoordSemCurso);
				if (dadosTurmasCursoCoordSemCurso != null
						&& !dadosTurmasCursoCoordSemCurso.isEmpty()) {
					return true;
				}
				
				/* a turma pertence ao curso coordenado */
				StringBuilder consultaTurmaCursoCoordenado = new StringBuilder(
						"SELECT 1 FROM Turma as tur "
								+ "WHERE tur.curso = :codCurso "
								+ "  and tur.id.turma = :codTurma "
								+ "  and tur.id.disciplina = :codDisciplina "
								+ "  and tur.id.ano = :ano "
								+ "  and tur.id.semestre = :semestre ");

				DataMap paramsTurmaCursoCoordenado = new DataMap();
				paramsTurmaCursoCoordenado.put("codCurso", codCurso);
				paramsTurmaCursoCoordenado.put("codTurma", codTurma);
				paramsTurmaCursoCoordenado.put("codDisciplina",
						codDisciplina);
				paramsTurmaCursoCoordenado.put("ano", ano);
				paramsTurmaCursoCoordenado.put("semestre", periodo);

				List<DataMap> dadosTurmaCursoCoordenado = repositorio
						.buscarJPQL(consultaTurmaCursoCoordenado
								.toString(), paramsTurmaCursoCoordenado);
				if (dadosTurmaCursoCoordenado != null
						&& !dadosTurmaCursoCoordenado.isEmpty()) {
					return true;
				}				

			}
		}

		// Reached when the role is neither DOCENTE nor COORDENADOR, or when no check for the role
		// found a match.
		return false;
		
	}
	

}
