package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_alt_docente_turma;
import techne.lyceum.nucleo.tabela.Ly_alt_docente_turmaId;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_habilit_disciplina;
import techne.lyceum.nucleo.tabela.Ly_habilit_disciplinaId;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.tabela.Ly_turma_docente;
import techne.lyceum.nucleo.td.FiltroTurmasCoordenadorTD;
import techne.lyceum.nucleo.td.TipoTurma;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

/**
 * Turma services: listing a course's turmas, editing and checking turma-docente links, recording
 * docente changes, and listing teaching units.
 */
@Service("servicoTurma")
public class ServicoTurmaImpl implements ServicoTurma {

	/** O repositório. */
	private Repositorio repositorio;

	/**
	 * Returns the course's own turmas followed by the turmas of its grade disciplines that have no
	 * course yet. The second set is added only when listarTurmasSemCurso is true. Blank
	 * unidadeFisica, codTurno and curriculo are ignored.
	 */
	@SuppressWarnings("unchecked")
	public List<DataMap> listarTurmasDoCurso(String codCurso, FiltroTurmasCoordenadorTD filtroTurmas, Boolean listarTurmasSemCurso,
			String unidadeFisica, String codTurno, String curriculo, TipoTurma tipoTurma) {
		// These three arguments are required. unidadeFisica, codTurno and curriculo are optional
		// filters.
		if (codCurso == null) throw new LyceumException(MensagemLyceum .getParametroObrigatorio("Código do Curso"));
		if (listarTurmasSemCurso == null) throw new LyceumException(MensagemLyceum .getParametroObrigatorio("Opção de Listar Turmas Sem Curso"));
		if (filtroTurmas == null) throw new LyceumException(MensagemLyceum .getParametroObrigatorio("Filtro de Turmas"));

		List<DataMap> listaDeTurmasSemCursoDaGrade = new ArrayList<DataMap>();
		
		// Consulta as turmas das disciplinas que estão na grade deste curso, 
		// porém essas turmas ainda não estão relacionadas com um curso.
		if (listarTurmasSemCurso) {
			// Query das Turmas Sem Curso.
			StringBuilder queryTurmasSemCursoDaGrade = new StringBuilder(new StringBuilder()
					.append("SELECT tur.curso as codCurso, tur.id.turma as codTurma, plv.id.ano as ano, ")
					.append("plv.id.periodo as periodo, plv.idReduzida as nomePeriodo, tur.dataInicio as dataInicio, ")
					.append("tur.dataFim as dataFim, tur.temHorario as temHorario, ")
					.append("dsc.disciplina as codDisciplina, dsc.nomeCompleto as nomeDisciplina, ")
					.append("doc.numFunc as codDocente, doc.nomeCompleto as nomeDocente ")
					.append("FROM Grade as gra join gra.disciplinaByDisciplina as dsc join dsc.turmas as tur ")
					.append("join tur.periodoLetivo as plv ")
					.append("join tur.docente as doc ")
					.append("WHERE gra.curriculo.curso.curso = :codCurso and ")
					.append(restringirTurmaPorTipo(tipoTurma)).append(" and ")
					.append("tur.curso is null ")
					.toString());
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codCurso", codCurso);
			
			// Null and empty strings both mean no restriction.
			if (unidadeFisica != null && !unidadeFisica.isEmpty()) {
				queryTurmasSemCursoDaGrade.append("and tur.dependencia.id.faculdade = :unidadeFisica ");
				params.put("unidadeFisica", unidadeFisica);
			}
			
			if (codTurno != null && !codTurno.isEmpty()) {
				queryTurmasSemCursoDaGrade.append("and tur.turno.codTurno = :codTurno ");
				params.put("codTurno", codTurno);
			}
			
			if (curriculo != null && !curriculo.isEmpty()) {
				queryTurmasSemCursoDaGrade.append("and tur.curriculo = :curriculo ");
				params.put("curriculo", curriculo);
			}
			
			/*
			 * Montar dinamicamente a query.
			 */
			if (filtroTurmas.getCodCurso() != null) {
				// The filter's course reuses the :codCurso name, so its value replaces the
				// codCurso argument in both course conditions of this query.
				queryTurmasSemCursoDaGrade.append("AND gra.curriculo.curso.curso = :codCurso ");
				params.put("codCurso", filtroTurmas.getCodCurso());
			}
			if (filtroTurmas.getAno() != null) {
				queryTurmasSemCursoDaGrade.append("AND plv.id.ano = :ano ");
				params.put("ano", filtroTurmas.getAno());
			}
			if (filtroTurmas.getPeriodo() != null) {
				queryTurmasSemCursoDaGrade.append("AND plv.id.periodo = :periodo ");
				params.put("periodo", filtroTurmas.getPeriodo());
			}
			if (filtroTurmas.getCodDisciplina() != null) {
				queryTurmasSemCursoDaGrade.append("AND dsc.disciplina = :codDisciplina ");
				params.put("codDisciplina", filtroTurmas.getCodDisciplina());
			}
			if (filtroTurmas.getCodTurma() != null) {
				queryTurmasSemCursoDaGrade.append("AND tur.id.turma = :codTurma ");
				params.put("codTurma", filtroTurmas.getCodTurma());
			}
			if (filtroTurmas.getCodDocente() != null) {
				queryTurmasSemCursoDaGrade.append("AND doc.numFunc = :codDocente ");
				params.put("codDocente", filtroTurmas.getCodDocente());
			}
			
			listaDeTurmasSemCursoDaGrade = (List<DataMap>)repositorio.buscarJPQLMap(queryTurmasSemCursoDaGrade.toString(), params);
			// An empty list is a valid answer. Only a null result is treated as a query failure.
			if (listaDeTurmasSemCursoDaGrade == null) {
				throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
			}
		}
		
		// Query das Turmas do Curso.
		StringBuilder queryTurmasDoCurso = new StringBuilder(new StringBuilder()
			.append("SELECT tur.curso as codCurso, tur.id.turma as codTurma, plv.id.ano as ano, ")
			.append("plv.id.periodo as periodo, plv.idReduzida as nomePeriodo, tur.dataInicio as dataInicio, ")
			.append("tur.dataFim as dataFim, tur.temHorario as temHorario, ")
			.append("dsc.disciplina as codDisciplina, dsc.nomeCompleto as nomeDisciplina, ")
			.append("doc.numFunc as codDocente, doc.nomeCompleto as nomeDocente ")
			.append("FROM Turma as tur join tur.disciplina as dsc ")
			.append("join tur.periodoLetivo as plv ")
			.append("join tur.docente as doc ")
			.append("WHERE tur.curso = :codCurso and ")
			.append(restringirTurmaPorTipo(tipoTurma)).append(" ")
			.toString());
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCurso", codCurso);
		
		if (unidadeFisica != null && !unidadeFisica.isEmpty()) {
			queryTurmasDoCurso.append("and tur.dependencia.id.faculdade = :unidadeFisica ");
			params.put("unidadeFisica", unidadeFisica);
		}
		
		if (codTurno != null && !codTurno.isEmpty()) {
			queryTurmasDoCurso.append("and tur.turno.codTurno = :codTurno ");
			params.put("codTurno", codTurno);
		}
		
		if (curriculo != null && !curriculo.isEmpty()) {
			queryTurmasDoCurso.append("and tur.curriculo = :curriculo ");
			params.put("curriculo", curriculo);
		}
		
		/*
		 * Montar dinamicamente a query.
		 */
		if (filtroTurmas.getCodCurso() != null) {
			// The same :codCurso name is reused here, so a course in the filter replaces the
			// codCurso argument.
			queryTurmasDoCurso.append("AND tur.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		if (filtroTurmas.getAno() != null) {
			queryTurmasDoCurso.append("AND plv.id.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		if (filtroTurmas.getPeriodo() != null) {
			queryTurmasDoCurso.append("AND plv.id.periodo = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}
		if (filtroTurmas.getCodDisciplina() != null) {
			queryTurmasDoCurso.append("AND dsc.disciplina = :codDisciplina ");
			params.put("codDisciplina", filtroTurmas.getCodDisciplina());
		}
		if (filtroTurmas.getCodTurma() != null) {
			queryTurmasDoCurso.append("AND tur.id.turma = :codTurma ");
			params.put("codTurma", filtroTurmas.getCodTurma());
		}
		if (filtroTurmas.getCodDocente() != null) {
			queryTurmasDoCurso.append("AND doc.numFunc = :codDocente ");
			params.put("codDocente", filtroTurmas.getCodDocente());
		}
			
		List<DataMap> listaDeTurmasDoCurso = (List<DataMap>)repositorio.buscarJPQLMap(queryTurmasDoCurso.toString(), params);
			
		if (listaDeTurmasDoCurso == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		
		// The course's own turmas come first. When listarTurmasSemCurso is false, an empty list is
		// appended.
		listaDeTurmasDoCurso.addAll(listaDeTurmasSemCursoDaGrade);
		
		return listaDeTurmasDoCurso;
	}
	
	/**
	 * Loads the turma-docente by "chave", overlays the map's fields, validates and merges. A null
	 * validaHabilitacoes means the docente's qualification in the discipline is checked.
	 */
	public void alterarTurmaDocente(DataMap turmaDocenteMap, Boolean validaHabilitacoes) {
		Validacoes.validarObjetoNuloOuVazio(turmaDocenteMap, "aonline.infoPessoais.turmaDocente.alteracao.dados.nao.informados");
		
		Long chave = turmaDocenteMap.getLong("chave");		
		Validacoes.validarCampoObrigatorio(chave, "Chave da Turma-Docente");
		
		Ly_turma_docente turmaDocente = (Ly_turma_docente) repositorio.buscarPorId(chave, Ly_turma_docente.class);
		Validacoes.validarObjetoNuloOuVazio(turmaDocente, "validacoes.turmaDocente.nao.existe", new Object[]{chave});
		// The entity is detached before the map is copied onto it, so the edits are written only
		// by the merge below, after validation passes.
		repositorio.detatch(turmaDocente);
		
		ConversorMapEntidade.mapParaEntidade(turmaDocenteMap, turmaDocente);
		
		// A null flag means qualifications are validated.
		if (validaHabilitacoes == null) validaHabilitacoes = true;
		validarCamposTurmaDocente(turmaDocente, validaHabilitacoes);
		
		repositorio.merge(turmaDocente);
		
		//Necessário para atualizar o BD com as informações
		repositorio.flush();
	}
	
	/**
	 * Gathers every failure into one LyceumException and raises them together at the end, so the
	 * caller sees all problems at once.
	 */
	private void validarCamposTurmaDocente(Ly_turma_docente turmaDocente, Boolean validaHabilitacoes) {
		LyceumException lyceumException = new LyceumException();
		
		if (validaHabilitacoes == null) validaHabilitacoes = true;
		
		// Num_func
		boolean numFuncIsValid = Validacoes.validarCampoObrigatorio(turmaDocente.getNum_func(), "Código do Docente", lyceumException);
		if (numFuncIsValid) {
			// The docente must exist before their habilitação can be looked up.
			numFuncIsValid = Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(turmaDocente.getNum_func(), Ly_docente.class), "validacoes.docente.nao.existe", new Object[]{turmaDocente.getNum_func()}, lyceumException);
			
			// A habilitação do docente na disciplina só é validada quando solicitado
			if (numFuncIsValid && validaHabilitacoes) {
				// Ly_habilit_disciplina
				boolean disciplinaIsValid = Validacoes.validarCampoObrigatorio(turmaDocente.getDisciplina(), "Código da Disciplina", lyceumException);
				if (disciplinaIsValid) {
					Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(new Ly_habilit_disciplinaId(turmaDocente.getNum_func(), turmaDocente.getDisciplina()), Ly_habilit_disciplina.class), "validacoes.habilitDisciplina.nao.existe", new Object[]{turmaDocente.getNum_func(), turmaDocente.getDisciplina()}, lyceumException);
				}
			}
		}
		
		// Ly_turma
		if (Validacoes.validarCampoObrigatorio(turmaDocente.getTurma(), "Código da Turma", lyceumException)
				& Validacoes.validarCampoObrigatorio(turmaDocente.getDisciplina(), "Código da Disciplina", lyceumException)
				& Validacoes.validarCampoObrigatorio(turmaDocente.getAno(), "Ano", lyceumException)
				& Validacoes.validarCampoObrigatorio(turmaDocente.getPeriodo(), "Período", lyceumException)) {
			
			Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(
					new Ly_turmaId(turmaDocente.getDisciplina(), turmaDocente.getTurma(), turmaDocente.getAno(), turmaDocente.getPeriodo()), Ly_turma.class), 
					"validacoes.turma.nao.existe", new Object[]{turmaDocente.getTurma(),	turmaDocente.getDisciplina(), turmaDocente.getAno(), turmaDocente.getPeriodo()}, lyceumException);
		}
		
		if (turmaDocente.getDt_inicio() != null) {
			// Another turma-docente of the same turma ending on or after this start date is a
			// conflict. The record's own chave is excluded so it does not clash with itself.
			Date dataFimDoPeriodoAnterior = obterDataFimDaTurmaDocenteDoPeriodoAnterior(
					turmaDocente.getTurma(), turmaDocente.getDisciplina(), turmaDocente.getAno(), turmaDocente.getPeriodo(), 
					turmaDocente.getDt_inicio(), turmaDocente.getChave());
			if (dataFimDoPeriodoAnterior != null) {
				lyceumException.addMessage(
						MensagemLyceum.getReplace("aonline.infoPessoais.turmaDocente.dataInicio.anterior.dataFim.periodoAnterior", 
						DataUtil.dataFormatada(dataFimDoPeriodoAnterior)));
			}
		}
		
		Validacoes.lancarLyceumException(lyceumException);
	}
	
	/**
	 * Returns the end date of another turma-docente of the same turma that ends on or after
	 * dataInicioPeriodoAtual, or null if there is none. A null date disables the date condition,
	 * and a null chave disables the self-exclusion. Rows come back only when the options row with
	 * CHAVE 1 has CARGA_HOR_LIVRE = 'S'. Otherwise the result is null and no conflict is reported.
	 */
	public Date obterDataFimDaTurmaDocenteDoPeriodoAnterior(String codTurma, String codDisciplina,
			Short ano, Byte periodo, Date dataInicioPeriodoAtual, Long chave) {
		// The turma key fields are required. The start date and chave may be null.
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		// DT_FIM is returned as text cut to 10 characters and read back with getDate.
		final String consulta = "SELECT substring(convert(varchar,DT_FIM,5),1,10) as dt_fim " +
				"FROM LY_TURMA_DOCENTE, LY_OPCOES_FOLHA f WHERE f.CHAVE = 1 AND f.CARGA_HOR_LIVRE = 'S' " +
				"AND DISCIPLINA = :codDisciplina AND TURMA = :codTurma AND ANO = :ano AND PERIODO = :periodo " +
				"AND (:dataInicio is null OR (:dataInicio is not null AND DT_FIM >= :dataInicio)) " +
				"AND (:chave is null OR (:chave is not null AND CHAVE <> :chave)) ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("dataInicio", dataInicioPeriodoAtual);
		params.put("chave", chave);
	
		DataMap turmaDocenteMap = repositorio.buscaResultadoUnicoSql(consulta, params);
	
		return (turmaDocenteMap == null ? null : turmaDocenteMap.getDate("dt_fim"));
	}
	
	/**
	 * Each null argument turns off its own condition, so passing all nulls lists the chave of
	 * every turma-docente.
	 */
	public List<DataMap> listarTurmasDocentes(String codTurma, String codDisciplina, Short ano, Byte periodo, Long codDocente) {
		final String consulta = "SELECT CHAVE as chave " +
				"FROM LY_TURMA_DOCENTE " +
				"WHERE (:codTurma is null OR (:codTurma is not null AND TURMA = :codTurma)) " +
				"AND (:codDisciplina is null OR (:codDisciplina is not null AND DISCIPLINA = :codDisciplina)) " +
				"AND (:ano is null OR (:ano is not null AND ANO = :ano)) " +
				"AND (:periodo is null OR (:periodo is not null AND PERIODO = :periodo)) " +
				"AND (:codDocente is null OR (:codDocente is not null AND NUM_FUNC = :codDocente)) ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDocente", codDocente);
		
		return repositorio.buscarSqlMap(consulta, params);
	}
	
	/**
	 * Validates the change, assigns the next ordem for its turma, and inserts it. It is rejected
	 * if that key already exists.
	 */
	public void cadastrarAltDocenteTurma(Ly_alt_docente_turma altDocenteTurma) {
		Validacoes.validarObjetoNuloOuVazio(altDocenteTurma, "aonline.infoPessoais.altDocenteTurma.cadastro.dados.nao.informados");
		
		validarCamposAltDocenteTurma(altDocenteTurma);
		
		// The ordem must be set before the key check, because it is part of
		// Ly_alt_docente_turmaId.
		altDocenteTurma.setOrdem(obterProximaOrdemDaAltDocenteTurma(altDocenteTurma.getTurma(), 
				altDocenteTurma.getDisciplina(), altDocenteTurma.getAno(), altDocenteTurma.getSemestre()));
		
		if (repositorio.existeId(new Ly_alt_docente_turmaId(altDocenteTurma.getDisciplina(), altDocenteTurma.getTurma(), 
				altDocenteTurma.getAno(), altDocenteTurma.getSemestre(), altDocenteTurma.getOrdem()), Ly_alt_docente_turma.class))
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.altDocenteTurma.ja.cadastrada"));

		repositorio.inserir(altDocenteTurma);
	}
	
	/**
	 * The date, the turma key fields and the previous docente are all required. The turma and the
	 * docente must exist.
	 */
	private void validarCamposAltDocenteTurma(Ly_alt_docente_turma altDocenteTurma) {
		LyceumException lyceumException = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(altDocenteTurma.getDt_alteracao(), "Data da Alteração", lyceumException);
		
		// The non-short-circuit & reports every missing key field, not just the first one.
		if (Validacoes.validarCampoObrigatorio(altDocenteTurma.getTurma(), "Código da Turma", lyceumException)
				& Validacoes.validarCampoObrigatorio(altDocenteTurma.getDisciplina(), "Código da Disciplina", lyceumException)
				& Validacoes.validarCampoObrigatorio(altDocenteTurma.getAno(), "Ano", lyceumException)
				& Validacoes.validarCampoObrigatorio(altDocenteTurma.getSemestre(), "Período", lyceumException)) {
			
			Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(
					new Ly_turmaId(altDocenteTurma.getDisciplina(), altDocenteTurma.getTurma(), altDocenteTurma.getAno(), altDocenteTurma.getSemestre()), Ly_turma.class), 
					"validacoes.turma.nao.existe", new Object[]{altDocenteTurma.getTurma(), altDocenteTurma.getDisciplina(), altDocenteTurma.getAno(), altDocenteTurma.getSemestre()}, lyceumException);
		}
		
		if (Validacoes.validarCampoObrigatorio(altDocenteTurma.getNum_func_ant(), "Código do Docente Anterior", lyceumException)) {
			if (!Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(altDocenteTurma.getNum_func_ant(), Ly_docente.class), "validacoes.docente.nao.existe", new Object[]{altDocenteTurma.getNum_func_ant()}, lyceumException)) {
			}
		}
		
		Validacoes.lancarLyceumException(lyceumException);
	}
	
	/**
	 * The next ordem is the current maximum plus one within the turma, discipline, year and
	 * semester. For example, existing 1, 2, 3 gives 4, and no rows gives 1.
	 */
	private Short obterProximaOrdemDaAltDocenteTurma(String codTurma, String codDisciplina, Short ano, Byte periodo) {
		final String consulta = "SELECT (ISNULL(MAX(ORDEM), 0) + 1) as ordem " +
				"FROM LY_ALT_DOCENTE_TURMA " +
				"WHERE TURMA = :codTurma " +
				"AND DISCIPLINA = :codDisciplina " +
				"AND ANO = :ano " +
				"AND SEMESTRE = :periodo ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
	
		DataMap resultadoMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		
		// A missing row also yields 1, matching the ISNULL default.
		return (resultadoMap == null ? 1 : resultadoMap.getShort("ordem"));
	}
	
	/**
	 * Lists the teaching units of the departments whose courses the given docente coordinates,
	 * ordered by unit code. Distinct removes repeats from several courses in the same unit.
	 */
	@SuppressWarnings("unchecked")
	public List<DataMap> listarUnidadesDeEnsinoFiltro(Long codCoordenador) {		
		if (codCoordenador == null) throw new LyceumException(MensagemLyceum .getParametroObrigatorio("Código do Coordenador"));
		
		StringBuilder queryUnidadesDeEnsinoFiltro = new StringBuilder(new StringBuilder()
				.append("SELECT distinct dpt.id.faculdade as codUnidadeDeEnsino, fac.id.nomeComp as nomeUnidadeDeEnsino ")
				.append("FROM CoordenadorCurso as coo join coo.curso.depto as dpt, Faculdade as fac ")
				.append("WHERE fac.id.faculdade = dpt.id.faculdade and coo.docente.numFunc = :codCoordenador ")
				.append("ORDER BY dpt.id.faculdade ")
				.toString());
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		
		List<DataMap> unidadesDeEnsinoFiltro = (List<DataMap>)repositorio.buscarJPQLMap(queryUnidadesDeEnsinoFiltro.toString(), params);
		
		if (unidadesDeEnsinoFiltro == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		
		return unidadesDeEnsinoFiltro;
	}
	
	/**
	 * Lists every unit with at least one coordinated course. Units without a CoordenadorCurso row
	 * never appear.
	 */
	@SuppressWarnings("unchecked")
	public List<DataMap> listarUnidadesDeEnsino() {
		StringBuilder queryUnidadesDeEnsinoFiltro = new StringBuilder(new StringBuilder()
				.append("SELECT distinct dpt.id.faculdade as codUnidadeDeEnsino, fac.id.nomeComp as nomeUnidadeDeEnsino ")
				.append("FROM CoordenadorCurso as coo join coo.curso.depto as dpt, Faculdade as fac ")
				.append("WHERE fac.id.faculdade = dpt.id.faculdade ")
				.append("ORDER BY dpt.id.faculdade ")
				.toString());
		
		// The query has no parameters, so an empty map is passed.
		Map<String, Object> params = new HashMap<String, Object>();
		
		List<DataMap> unidadesDeEnsinoFiltro = (List<DataMap>)repositorio.buscarJPQLMap(queryUnidadesDeEnsinoFiltro.toString(), params);
		
		if (unidadesDeEnsinoFiltro == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		
		return unidadesDeEnsinoFiltro;
	}
}
