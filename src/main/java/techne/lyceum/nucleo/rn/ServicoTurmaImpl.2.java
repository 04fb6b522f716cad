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
import techne.lyceum.nucleo.td.FiltroTurmasCoordenadorTD;
import techne.lyceum.nucleo.td.TipoTurma;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.SortCriteria;
import techne.lyceum.util.Validacoes;

@Service("servicoTurma")
public class ServicoTurmaImpl implements ServicoTurma {

	private Repositorio repositorio;
	
	/**
	 * The fragment closes a parenthesis, so the surrounding query must already have one open. Only
	 * the exact value "Histórico" selects deactivated classes; any other value, null included,
	 * selects the rest.
	 */
	private StringBuilder verificaSituacaoTurmaParaContagem(String origemTurma) {
		StringBuilder retorno = new StringBuilder();

		if ("Histórico".equals(origemTurma)) {
			retorno.append(" AND     t.situacaoTurma = 'Desativada' ) ");
		} else {
			retorno.append(" AND     t.situacaoTurma <> 'Desativada' ) ");
		}
		
		return retorno;
	}

	/**
	 * Disciplines come from the coordinator's MATRICULADA classes. The result then lists every
	 * non-deactivated class of those disciplines reached from GrupoProvas, not only the
	 * coordinator's own classes. Only the discipline list is narrowed by the filter.
	 */
	@Override
	public List<DataMap> listarTurmasComGruposDeAvaliacaoDoCoordenador(Long codCoordenador,
			FiltroTurmasCoordenadorTD filtroTurmas) {
		
		//verificacoes
		if (codCoordenador == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		}
		
		if (filtroTurmas == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Filtro de Turmas"));
		}
		
		List<DataMap> resultado = new ArrayList<DataMap>();
		List<String> disciplinasDasTurmasCoordenadas = new ArrayList<String>();
		
		List<DataMap> turmasDoCoordenador = this.listarTurmasDoCoordenador(codCoordenador, filtroTurmas, TipoTurma.MATRICULADA);
		
		// Returning early keeps the IN clause below from receiving an empty list.
		if (turmasDoCoordenador.isEmpty()) {
			return resultado;
		}
		
		else {
			for (DataMap turma : turmasDoCoordenador) {
				String codDisciplina = (String) turma.get("codDisciplina");	
				
				// Keeps the first occurrence order and drops repeated discipline codes. The
				// contains check is linear, which is fine for the short lists expected here.
				if (!disciplinasDasTurmasCoordenadas.contains(codDisciplina)) {
					disciplinasDasTurmasCoordenadas.add(codDisciplina);
				}
			}
		}
		
		StringBuilder queryTurmasComGruposDeAvaliacao = new StringBuilder(
				"SELECT distinct " +
				"tur.curso as codCurso, " +
				"tur.id.turma as codTurma, " +
				"plv.id.ano as ano, " +
				"plv.id.periodo as periodo, " +
				"plv.idReduzida as nomePeriodo, " +
				"tur.dataInicio as dataInicio, " +
				"tur.dataFim as dataFim, " +
				"tur.temHorario as temHorario, " +
				"dsc.disciplina as codDisciplina, " +
				"dsc.nomeCompleto as nomeDisciplina, " +
				"doc.numFunc as codDocente, " +
				"doc.nomeCompleto as nomeDocente " +
				"FROM GrupoProvas as grp " +
				"join grp.provaDiscip.disciplina as dsc " +
				"join dsc.turmas as tur " +
				"join tur.periodoLetivo as plv " +
				"join tur.docente as doc " +
				"WHERE tur.situacaoTurma <> :situacaoTurma " +
				"and dsc.disciplina in (:disciplinasDasTurmasCoordenadas) "
				);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplinasDasTurmasCoordenadas", disciplinasDasTurmasCoordenadas);
		params.put("situacaoTurma", "Desativada");
		// A null from the repository signals a failed query; an empty list just means no matches.
		resultado = repositorio.buscarJPQLMap(queryTurmasComGruposDeAvaliacao.toString(), params);

		// Teste para verificar se houve erro de banco no SQL
		if (resultado == null) {
			throw new LyceumInternalException("lyceum.bd.erro.na.consulta");
		}

		return resultado;
	}
	
	/**
	 * First come the coordinator's classes without a course, then those reached through each
	 * coordinated course. The whole list is sorted and duplicates are removed at the end.
	 */
	@Override
	public List<DataMap> listarTurmasDoCoordenador(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma) {
		
		Validacoes.validarCampoObrigatorio(codCoordenador, "Código do Coordenador");
		Validacoes.validarCampoObrigatorio(filtroTurmas, "Filtro de Turmas");

		List<DataMap> resultado = new ArrayList<DataMap>();		

		resultado.addAll(this.listarTurmasCoordenadasSemCursoDefinido(codCoordenador, filtroTurmas, tipoTurma));

		// Each course row carries codCurso, codUnidadeFisica, turno and curriculo, which are
		// passed on to narrow the class queries.
		List<DataMap> cursosCoordenados = this.listarCursosCoordenados(codCoordenador, filtroTurmas);
		if (cursosCoordenados.size() > 0) {
			for (DataMap curso : cursosCoordenados) { 
				
				List<DataMap> gradesDoCursoCorrente = this.listarGradesCoordenadasDoCurso(codCoordenador, (String) curso.get("codCurso"));
				List<DataMap> turmasDoCursoCorrente = this.listarTurmasCoordenadasDoCurso(codCoordenador, (String) curso.get("codCurso"), (String) curso.get("codUnidadeFisica"), (String) curso.get("turno"), (String) curso.get("curriculo"), filtroTurmas, tipoTurma);
			
				// When the coordinator has neither a grade nor a directly assigned class in this
				// course, every class of the course is listed instead. The online option is read
				// again for each such course.
				if (gradesDoCursoCorrente.size() <= 0 && turmasDoCursoCorrente.size() <= 0 ) {
					List<DataMap> turmasDoCurso = this.listarTurmasDoCurso((String) curso.get("codCurso"), filtroTurmas, this.verificarSeExibeTurmasSemCurso(), (String) curso.get("codUnidadeFisica"), (String) curso.get("turno"), (String) curso.get("curriculo"), tipoTurma);
					resultado.addAll(turmasDoCurso);
				} else {
					List<DataMap> turmasDaGrade = this.listarTurmasCoordenadasDasGrades(codCoordenador, gradesDoCursoCorrente, filtroTurmas, tipoTurma);
					resultado.addAll(turmasDaGrade);
					resultado.addAll(turmasDoCursoCorrente);
				}
	
			}
		}

		// The sort is applied before duplicates are removed, so the resulting order follows these
		// keys.
		SortCriteria criterios = new SortCriteria();
		criterios.add("turmaAssociada","ASC");
		criterios.add("ano","ASC");
		criterios.add("nomePeriodo","ASC");
		criterios.add("codDisciplina","ASC");
		criterios.add("codTurma","ASC");
	
		Formatador.sortDataMapList(resultado, criterios);
		// Duplicates are expected here. The same course code can come back once per unit, shift
		// and curriculum, and the grade query is repeated for each of those rows. A class can also
		// appear both through a grade and as a directly coordinated class.
		resultado = Formatador.removeDuplicatesDataMapList(resultado);
		return resultado;


	}
	
	@Override
	public DataMap obterTurmaDaAgenda(Long codAgenda) {
		Validacoes.validarCampoObrigatorio(codAgenda, "Código da Agenda");
		
		// This is native SQL on ly_agenda and ly_turma. It joins on the four-part key of
		// discipline, class, year and semester, and expects at most one row per agenda.
		String sql = 
				"SELECT " +
				"a.disciplina, a.turma, a.ano, a.semestre, t.sit_turma " +
				"FROM ly_agenda a " +
				"INNER JOIN ly_turma t " +
				"ON a.disciplina = t.disciplina AND a.turma = t.turma AND a.ano = t.ano AND a.semestre = t.semestre " +
				"WHERE a.agenda = :codAgenda";
		
		DataMap parametros = new DataMap();
		parametros.put("codAgenda", codAgenda);
		return repositorio.buscaResultadoUnicoSql(sql, parametros);
	}
	
	private boolean verificarSeExibeTurmasSemCurso() {
		
		StringBuilder queryOpcoesOnline = new StringBuilder(
				"SELECT opc.turmaCurso as exibeTurmaSemCurso " +
				"FROM OpcoesOnline as opc "
				);
		
		// Reads a single row from OpcoesOnline. A null result is treated as a database failure,
		// not as "option off".
		DataMap resultado = repositorio.buscarResultadoUnicoMap(queryOpcoesOnline.toString());
		
		if (resultado == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		else {
			if (resultado.getBoolean("exibeTurmaSemCurso")) { 
				return true;
			}
			else {
				return false;
			}
		}
		
	}
	
	/**
	 * A null type is treated as MATRICULADA. Any type other than MATRICULADA or HISTORICO yields
	 * an empty string. The text is padded with spaces so it can sit between other clauses.
	 * HISTORICO also requires lancamentoHistorico = 'S'.
	 */
	private String restringirTurmaPorTipo(TipoTurma tipoTurma) {
		String restricao = "";
		
		if (tipoTurma == null) {
			tipoTurma = TipoTurma.MATRICULADA;
		}
		
		if (tipoTurma.equals(TipoTurma.MATRICULADA)) {
			restricao = " tur.situacaoTurma <> 'Desativada' ";
		} else if (tipoTurma.equals(TipoTurma.HISTORICO)) {
			restricao = " tur.situacaoTurma = 'Desativada'  and tur.lancamentoHistorico = 'S' ";
		}
		
		return restricao;
	}
	
	@Override
	public List<DataMap> listarTurmasCoordenadasSemCursoDefinido(Long codCoordenador,
			FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma) {
		
		Validacoes.validarCampoObrigatorio(codCoordenador, "Código do Coordenador");
		Validacoes.validarCampoObrigatorio(filtroTurmas, "Filtro de Turmas");
		

		
		StringBuilder queryTurmasSemCursoDoCoordenador = new StringBuilder(
				new StringBuilder("SELECT tur.curso as codCurso, "
				+ "tur.id.turma as codTurma, "
				+ "plv.id.ano as ano, "
				+ "plv.id.periodo as periodo, "
				+ "plv.idReduzida as nomePeriodo, "
				+ "tur.dataInicio as dataInicio, "
				+ "tur.dataFim as dataFim, "
				+ "tur.temHorario as temHorario, "
				+ "dsc.disciplina as codDisciplina, "
				+ "dsc.nomeCompleto as nomeDisciplina, "
				+ "doc.numFunc as codDocente, "
				+ "doc.nomeCompleto as nomeDocente "
				+ "FROM CoordTurmaGraduacao as coo "
				+ "join coo.turma as tur "
				+ "join tur.periodoLetivo as plv "
				+ "join tur.docente as doc "
				+ "join tur.disciplina as dsc "
				+ "WHERE coo.docente.numFunc = :codCoordenador "
				+ "and tur.curso is null and ")
				.append(this.restringirTurmaPorTipo(tipoTurma))
				.append("and current_timestamp between isNull(coo.dtIni, current_timestamp) "
				+ "and isNull(coo.dtFim, current_timestamp) ")
				.toString());
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);

		
		// This query already requires tur.curso to be null, so any non-null course in the filter
		// leaves this list empty.
		if (filtroTurmas.getCodCurso() != null) {
			queryTurmasSemCursoDoCoordenador.append("AND tur.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		if (filtroTurmas.getAno() != null) {
			queryTurmasSemCursoDoCoordenador.append("AND plv.id.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		if (filtroTurmas.getPeriodo() != null) {
			queryTurmasSemCursoDoCoordenador.append("AND plv.id.periodo = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}
		if (filtroTurmas.getCodDisciplina() != null) {
			queryTurmasSemCursoDoCoordenador.append("AND tur.id.disciplina = :codDisciplina ");
			params.put("codDisciplina", filtroTurmas.getCodDisciplina());
		}
		if (filtroTurmas.getCodTurma() != null) {
			queryTurmasSemCursoDoCoordenador.append("AND tur.id.turma = :codTurma ");
			params.put("codTurma", filtroTurmas.getCodTurma());
		}
		if (filtroTurmas.getCodDocente() != null) {
			queryTurmasSemCursoDoCoordenador.append("AND doc.numFunc = :codDocente ");
			params.put("codDocente", filtroTurmas.getCodDocente());
		}
		
		List<DataMap> listaDeCursosSemTurmaDoCoordenador = repositorio.buscarJPQLMap(queryTurmasSemCursoDoCoordenador.toString(), params);
		
		if (listaDeCursosSemTurmaDoCoordenador == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		else {
			return listaDeCursosSemTurmaDoCoordenador;
		}
	}

	@Override
	public List<DataMap> listarCursosCoordenados(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas) {
		
		if (codCoordenador == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		}
		
		if (filtroTurmas == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Filtro de Turmas"));
		}
		
		
		// distinct covers course, unit, shift and curriculum together. One course code can
		// therefore produce several rows, one per combination.
		StringBuilder queryCursosDoCoordenador = new StringBuilder("SELECT distinct " + 
				"coo.curso.curso as codCurso, " + 
				"coo.unidadeFisica.codUnidadeFisica as codUnidadeFisica, " + 
				"coo.turno as turno, " + 
				"coo.curriculo as curriculo " + 
				"FROM CoordenadorCurso coo " + 
				"WHERE coo.docente.numFunc = :codCoordenador " + 
				"and current_timestamp between isNull(coo.dtIni, current_timestamp) " + 
				"and isNull(coo.dtFim, current_timestamp) "); 
				
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);

		
		if (filtroTurmas.getCodCurso() != null) {
			queryCursosDoCoordenador.append("AND coo.curso.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		
		List<DataMap> cursosDoCoordenador = repositorio.buscarJPQLMap(queryCursosDoCoordenador.toString(), params);
		
		if (cursosDoCoordenador == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		
		return cursosDoCoordenador;
	}

	@Override
	public List<DataMap> listarGradesCoordenadasDoCurso(Long codCoordenador, String codCurso) {
		
		if (codCoordenador == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		}
		
		if (codCurso == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Curso"));
		}
		
		// Unlike the other coordinator queries, this one applies no start/end date window.
		StringBuilder queryGradesCoordenadas = new StringBuilder ("SELECT coo.id.gradeId as gradeId "
				+ "FROM CoordTurma coo "
				+ "WHERE coo.id.numFunc = :codCoordenador "
				+ "and coo.id.curso = :codCurso");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		params.put("codCurso", codCurso);
		
		List<DataMap> listaDeGradesCoordenadas = repositorio.buscarJPQLMap(queryGradesCoordenadas.toString(), params);
		
		if (listaDeGradesCoordenadas == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		
		return listaDeGradesCoordenadas;
	}

	@Override
	public List<DataMap> listarTurmasCoordenadasDasGrades(Long codCoordenador,
			List<DataMap> listaDeGradesCoordenadas, FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma) {
		
		if (codCoordenador == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		}

		if (listaDeGradesCoordenadas == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Grades do Coordenador"));
		}
		
		if (filtroTurmas == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Filtro de Turmas"));
		}
		
		// An empty grade list returns an empty result without querying, so the IN clause never
		// gets an empty list.
		if (listaDeGradesCoordenadas.isEmpty()) {
			return new ArrayList<DataMap>();
		}
		
		List<Long> listaDeGradesCoordenadasStr = new ArrayList<Long>();
		
		// The grade ids are bound as Long values, matching grt.id.gradeId.
		for (DataMap dm : listaDeGradesCoordenadas) {
			Long aux = dm.getLong("gradeId");
			listaDeGradesCoordenadasStr.add(aux);
		}
		
		StringBuilder queryTurmasCoordenadas = new StringBuilder(
				new StringBuilder("SELECT tur.curso as codCurso, "
				+ "tur.id.turma as codTurma, "
				+ "plv.id.ano as ano, "
				+ "plv.id.periodo as periodo, "
				+ "plv.idReduzida as nomePeriodo, "
				+ "tur.dataInicio as dataInicio, "
				+ "tur.dataFim as dataFim, "
				+ "tur.temHorario as temHorario, "
				+ "dsc.disciplina as codDisciplina, "
				+ "dsc.nomeCompleto as nomeDisciplina, "
				+ "doc.numFunc as codDocente, "
				+ "doc.nomeCompleto as nomeDocente "
				
				+ "FROM GradeTurma as grt "
				+ "join grt.turma as tur "
				+ "join tur.periodoLetivo as plv "
				+ "join tur.disciplina as dsc "
				+ "join tur.docente as doc "
				+ "WHERE ")
				.append(this.restringirTurmaPorTipo(tipoTurma))
				.append(" and ")
				.append("grt.id.gradeId in (:listaDeGradesCoordenadas) and "
				+ "exists( "
					+ "select 1 "
					+ "from " 
						+ "HorarioAula as hor join "
						+ "hor.turma as htur "
					+ "where "
					+ "htur.id.disciplina = dsc.disciplina and "
					+ "htur.id.turma = tur.id.turma and "
					+ "htur.id.ano = tur.id.ano and "
					+ "htur.id.semestre = tur.id.semestre "
					+ ") "
				).toString());
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("listaDeGradesCoordenadas", listaDeGradesCoordenadasStr);

		
		if (filtroTurmas.getCodCurso() != null) {
			queryTurmasCoordenadas.append("AND tur.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		if (filtroTurmas.getAno() != null) {
			queryTurmasCoordenadas.append("AND plv.id.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		if (filtroTurmas.getPeriodo() != null) {
			queryTurmasCoordenadas.append("AND plv.id.periodo = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}
		if (filtroTurmas.getCodDisciplina() != null) {
			queryTurmasCoordenadas.append("AND tur.id.disciplina = :codDisciplina ");
			params.put("codDisciplina", filtroTurmas.getCodDisciplina());
		}
		if (filtroTurmas.getCodTurma() != null) {
			queryTurmasCoordenadas.append("AND tur.id.turma = :codTurma ");
			params.put("codTurma", filtroTurmas.getCodTurma());
		}
		if (filtroTurmas.getCodDocente() != null) {
			queryTurmasCoordenadas.append("AND doc.numFunc = :codDocente ");
			params.put("codDocente", filtroTurmas.getCodDocente());
		}
		
		List<DataMap> listaDeTurmasCoordenadasDasGrades = repositorio.buscarJPQLMap(queryTurmasCoordenadas.toString(), params);
		
		if (listaDeTurmasCoordenadasDasGrades == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		else {
			return listaDeTurmasCoordenadasDasGrades;
		}
	}

	@Override
	public List<DataMap> listarTurmasCoordenadasDoCurso(Long codCoordenador, String codCurso, String unidadeFisica, String codTurno, String curriculo,
			FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma) {

		if (codCoordenador == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		}

		if (codCurso == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Curso"));
		}
		
		if (filtroTurmas == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Filtro de Turmas"));
		}
		
		StringBuilder queryTurmasCoordenadas = new StringBuilder(new StringBuilder("SELECT tur.curso as codCurso, "
				+ "tur.id.turma as codTurma, "
				+ "plv.id.ano as ano, "
				+ "plv.id.periodo as periodo, "
				+ "plv.idReduzida as nomePeriodo, "
				+ "tur.dataInicio as dataInicio, "
				+ "tur.dataFim as dataFim, "
				+ "tur.temHorario as temHorario, "
				+ "dsc.disciplina as codDisciplina, "
				+ "dsc.nomeCompleto as nomeDisciplina, "
				+ "doc.numFunc as codDocente, "
				+ "doc.nomeCompleto as nomeDocente "
				
				+ "FROM CoordTurmaGraduacao as coo "
				+ "join coo.turma as tur "
				+ "join tur.periodoLetivo as plv "
				+ "join tur.disciplina as dsc "  
				+ "join tur.docente as doc "
				+ "WHERE coo.docente.numFunc = :codCoordenador "
				+ "and current_timestamp between isNull(coo.dtIni, current_timestamp) "
				+ "and isNull(coo.dtFim, current_timestamp) "
				+ "and tur.curso = :codCurso and ")
				.append(this.restringirTurmaPorTipo(tipoTurma))
				.append(" and ")
				.append("exists( "
					+ "select 1 "
					+ "from " 
						+ "HorarioAula as hor join "
						+ "hor.turma as htur "
					+ "where "
					+ "htur.id.disciplina = dsc.disciplina and "
					+ "htur.id.turma = tur.id.turma and "
					+ "htur.id.ano = tur.id.ano and "
					+ "htur.id.semestre = tur.id.semestre "
					+ ") "
				).toString());
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		params.put("codCurso", codCurso);
		
		// A null or empty unit, shift or curriculum leaves that dimension unrestricted.
		if (unidadeFisica != null && !unidadeFisica.isEmpty()) {
			queryTurmasCoordenadas.append("and tur.dependencia.id.faculdade = :unidadeFisica ");
			params.put("unidadeFisica", unidadeFisica);
		}
		if (codTurno != null && !codTurno.isEmpty()) {
			queryTurmasCoordenadas.append("and tur.turno.codTurno = :codTurno ");
			params.put("codTurno", codTurno);
		}
		if (curriculo != null && !curriculo.isEmpty()) {
			queryTurmasCoordenadas.append("and tur.curriculo = :curriculo ");
			params.put("curriculo", curriculo);
		}

		// The filter course reuses the :codCurso parameter name, so it replaces the method
		// argument in both clauses. For example, with codCurso "A" and filter course "B", both
		// comparisons bind "B".
		if (filtroTurmas.getCodCurso() != null) {
			queryTurmasCoordenadas.append("AND tur.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		if (filtroTurmas.getAno() != null) {
			queryTurmasCoordenadas.append("AND plv.id.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		if (filtroTurmas.getPeriodo() != null) {
			queryTurmasCoordenadas.append("AND plv.id.periodo = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}
		if (filtroTurmas.getCodDisciplina() != null) {
			queryTurmasCoordenadas.append("AND tur.id.disciplina = :codDisciplina ");
			params.put("codDisciplina", filtroTurmas.getCodDisciplina());
		}
		if (filtroTurmas.getCodTurma() != null) {
			queryTurmasCoordenadas.append("AND tur.id.turma = :codTurma ");
			params.put("codTurma", filtroTurmas.getCodTurma());
		}
		if (filtroTurmas.getCodDocente() != null) {
			queryTurmasCoordenadas.append("AND doc.numFunc = :codDocente ");
			params.put("codDocente", filtroTurmas.getCodDocente());
		}
		
		List<DataMap> listaDeTurmasCoordenadas = repositorio.buscarJPQLMap(queryTurmasCoordenadas.toString(), params);
				
		if (listaDeTurmasCoordenadas == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		
		return listaDeTurmasCoordenadas;

	}
}
