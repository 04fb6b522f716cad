/*
 * Declares the class service contract: queries over classes, their students, grades, exams,
 * teachers, coordinators, schedules and vacancies, plus operations that create, alter or remove
 * classes and move students between them. Most methods key a class by year as Short, period or
 * semester as Byte, discipline code and class code, but the order of those four arguments changes
 * from method to method, so check each signature before calling. Results come back as
 * List<DataMap>, a single DataMap or a scalar, with Ly_turma returned only by obterTurma. The
 * interface holds no state and declares no required order of calls.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.constantes.NivelPresenca;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.nucleo.tabela.Ly_alt_docente_turma;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.FiltroTurmasCoordenadorTD;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.TipoTurma;

public interface ServicoTurma
{
	/**
	 * Takes the class key in year, period, discipline, class order; compare obterSituacaoDaTurma
	 * further down, which takes discipline, class, year, period.
	 */
	List<DataMap> listarAlunosDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma);

	/**
	 * The student code comes first, then the same year, period, discipline, class order as
	 * listarAlunosDaTurma; ExisteNotaDoAlunoNaTurma takes this identical argument list.
	 */
	List<DataMap> listarNotasDoAlunoNaTurma(String codAluno, Short ano, Byte periodo, String codDisciplina, String codTurma);

	List<DataMap> listarProvasDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma);

	/**
	 * Keyed only by the teacher's numeric id, with no year or period, unlike listarTurmasDocente.
	 */
	List<DataMap> listarTurmasOrientadas(Long idDocente);

	/**
	 * Puts a teaching-unit code ahead of year and period, and takes discipline and origin as plain
	 * String filters.
	 */
	List<DataMap> listarTurmasAuxiliarTPO(Long idDocente, String idUnidadeEnsino, Short ano, Byte periodo, String idDisciplina,
			String origemTurma);

	/**
	 * One of two listarTurmasDocente overloads: this one takes the teacher id first, and the other
	 * takes it last, after unit, discipline, year and semester.
	 */
	List<DataMap> listarTurmasDocente(Long idDocente, Short ano, Byte periodo, String idDisciplina, String origemTurma);

	List<DataMap> listarTurmasDocenteGrupoAvaliacao(Long idDocente, String idUnidadeEnsino);

	/**
	 * The same FiltroTurmasCoordenadorTD type is also taken by listarTurmasDoCoordenador,
	 * listarTurmasCoordenadasSemCursoDefinido, listarCursosCoordenados,
	 * listarTurmasCoordenadasDoCurso, listarTurmasCoordenadasDasGrades, listarTurmasDoCurso and
	 * listarTurmasDoCoordenadorChr.
	 */
	List<DataMap> listarTurmasComGruposDeAvaliacaoDoCoordenador(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas);

	/**
	 * A TipoTurma argument closes this and several other coordinator listings, always after the
	 * filter object.
	 */
	List<DataMap> listarTurmasDoCoordenador(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma);

	DataMap obterTurmaDaAgenda(Long codAgenda);

	List<DataMap> listarUnidadesDeEnsino();

	/**
	 * Here the discipline and class come first, then year and semester.
	 */
	BigDecimal obterTotalAlunosTurmaHistorico(String codDisciplina, String codTurma, Short ano, Byte semestre);

	List<DataMap> listarTurmasCoordenadasSemCursoDefinido(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas,
			TipoTurma tipoTurma);

	List<DataMap> listarCursosCoordenados(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas);

	List<DataMap> listarGradesCoordenadasDoCurso(Long codCoordenador, String codCurso);

	List<DataMap> listarTurmasCoordenadasDoCurso(Long codCoordenador, String codCurso, String unidadeFisica, String codTurno,
			String curriculo, FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma);

	/**
	 * The grade list parameter has the same List<DataMap> type that listarGradesCoordenadasDoCurso
	 * returns.
	 */
	List<DataMap> listarTurmasCoordenadasDasGrades(Long codCoordenador, List<DataMap> listaDeGradesCoordenadas,
			FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma);

	/**
	 * listarTurmasSemCurso is a boxed Boolean, so callers can pass null as well as true or false.
	 */
	List<DataMap> listarTurmasDoCurso(String codCurso, FiltroTurmasCoordenadorTD filtroTurmas, Boolean listarTurmasSemCurso,
			String unidadeFisica, String codTurno, String curriculo, TipoTurma tipoTurma);

	/**
	 * The teacher assignment travels as a DataMap rather than a typed entity, and
	 * validaHabilitacoes is a boxed Boolean.
	 */
	void alterarTurmaDocente(DataMap turmaDocenteMap, Boolean validaHabilitacoes);

	/**
	 * The class key here runs class, discipline, year, period, followed by the current period
	 * start date and the teacher's person code.
	 */
	Date obterDataFimDaTurmaDocenteDoPeriodoAnterior(String codTurma, String codDisciplina, Short ano, Byte periodo,
			Date dataInicioPeriodoAtual, Long codPessoadocente);

	List<DataMap> listarTurmasDocentes(String codTurma, String codDisciplina, Short ano, Byte periodo, Long codDocente);

	/**
	 * Only method in this interface that takes a table entity, Ly_alt_docente_turma, as its
	 * argument.
	 */
	void cadastrarAltDocenteTurma(Ly_alt_docente_turma altDocenteTurma);

	List<DataMap> listarUnidadesDeEnsinoFiltro(Long codCoordenador);

	List<DataMap> listarCursosFiltro(Long codCoordenador, String codUnidadeEnsino, Boolean somenteCursosAtivos);

	List<DataMap> listarBlocoTurma(String codDisciplina, String codTurma,
			Short ano, Byte semestre);

	List<DataMap> listarDisciplinasFiltro(Long codCoordenador, String codCurso, Short ano, Byte periodo,
			String codDocente);

	List<DataMap> listarCodTurmasFiltro(Long codCoordenador, String codCurso, Short ano, Byte periodo,
			String codDisciplina, Long codDocente);

	List<DataMap> listarDocentesFiltro(Long codCoordenador, String codCurso, Short ano, Byte periodo,
			String codDisciplina, String codTurma);

	List<DataMap> listarBlocoTurmaOrientada(String codDisciplina, String codTurma,
			Short ano, Byte semestre);

	DataMap obterPeriodoDeVigenciaDaTurma(String codTurma, String codDisciplina, Short ano, Byte periodo);

	/**
	 * Creation takes the class as a DataMap; ServicoTurmaDAO.cadastrarTurma takes the same Boolean
	 * flag with a Ly_turma instead.
	 */
	void cadastrarTurma(DataMap turmaMap, Boolean conceitoTurmaDisciplina);

	/**
	 * Ten arguments: the class DataMap, two Dates and seven boxed Boolean flags. Six of those
	 * flags sit side by side after dataFim, so a call with two of them swapped still compiles.
	 */
	void alterarTurma(DataMap turmaMap, Date dataInicio, Boolean altDependencia, Date dataFim, Boolean trocaDocente, Boolean atualizaDatasAulasAutomaticamente, Boolean atualizarTodasAgendas ,Boolean desconsideraAgendasSemDocente, Boolean verificaConflitoAlocacaoDocente,Boolean ignoraValidacaoHorarioTurma);

	/**
	 * Removal takes year and semester before discipline and class.
	 */
	void removerTurma(Short ano, Byte semestre, String codDisciplina, String codTurma);

	/**
	 * Takes 33 arguments. tipoTurma here is a Short, not the TipoTurma type used by the
	 * coordinator listings, and there are three Date filters: dataInicio, dataFim and inicio.
	 */
	List<DataMap> listarTurmas(Long codigoDocente, Short anoLetivo, Byte semestreLetivo, String disciplina,
		String turma, String outraDisciplina, String equivalente, Short tipoTurma, String campus, Date dataInicio,
		Date dataFim, String turno, String situacao, String modalidade, Boolean incluirGradesCancelada,
		Long idAgrupador, String diretoria, String departamento, String curso, String curriculo, Date inicio,
		Long setorPatrimonial, String conteudoProgramatico, String nivel,
		PaginacaoTD paginacao, Boolean indEstagioSupervisionado, Boolean indPaginavel, Boolean indGrupoFerias,
		String situacaoGrade, String situacaoDisciplina, String responsalvelAvaliacao, Boolean ehRemoto,
		List<DataMap> visaoTurma);

	/**
	 * serie is a Short here, as in most signatures;
	 * listarTurmasPreferenciaisDoCurriculoEUnidadeFisica takes it as a String.
	 */
	List<DataMap> listarTurmasDistintas(String unidade, String unidadeFisica, String curso, String curriculo, String turno, Short serie);

	Long obterCodigoDocenteDaTurmaSerie(Short ano, Byte periodo, String codDisciplina, String codTurma);

	/**
	 * Returns a String, not a boolean, and the dependency code comes before the class key.
	 */
	String verificarCoincidenciasDaDependenciaNosHorariosTurma(String codDependencia, String codTurma,
			String codDisciplina, Short ano, Byte periodo);

	/**
	 * Takes both the new and the original teacher codes, with the class key between them.
	 */
	void atualizarNovoDocenteProvasDaTurma(Long codNovoDocente, String codTurma, String codDisciplina,
				Short ano, Byte periodo, Long codOriginalDocente);

	/**
	 * Widest of the three dependency updaters: it takes new and original dependency and faculty
	 * codes, an agenda date window, and the two Boolean flags that alterarTurma also takes.
	 */
	void atualizarNovaDependenciaAgendasDaTurma(String codNovaDependencia, String codNovaFaculdade,
				String codTurma, String codDisciplina, Short ano, Byte periodo,
				String codOriginalDependencia, String codOriginalFaculdade, Date dataInicioAgenda, Date dataFimAgenda, Boolean desconsideraAgendasSemDocente, Boolean verificaConflitoAlocacaoDocente);

	/**
	 * This variant and the next share their first six arguments; the next one adds an agenda start
	 * date and end date.
	 */
	void atualizarNovaDependenciaHorariosAulaDaTurmaSemAgenda(String codNovaDependencia,
				String codTurma, String codDisciplina, Short ano, Byte periodo,
				String codOriginalDependencia);

	void atualizarNovaDependenciaHorariosAulaDaTurmaComAgenda(String codNovaDependencia,
				String codTurma, String codDisciplina, Short ano, Byte periodo,
				String codOriginalDependencia, Date dataInicioAgenda, Date dataFimAgenda);

	Date obterDataInicioAulasTurma(Short ano, Byte semestre, String codDisciplina, String codTurma);

	String obterUnidadeResponsavelDaTurma(String codTurma, String codDisciplina, Short ano, Byte periodo);
	/**
	 * This listing and the three frequency listings after it take only a teacher code, with no
	 * year, period or unit filter.
	 */
	List<DataMap> listarTurmasComFrequenciaPorGrupoDocente(Long codDocente) ;
	
	List<DataMap> listarTurmasOrientadasComFrequenciaDocente(Long codDocente);

	List<DataMap> listarTurmasDoHorarioComFrequenciaDocente(Long codDocente);

	List<DataMap> listarTurmasDiretasComFrequenciaDocente(Long codDocente);
	/**
	 * Returns a primitive boolean, so it can never return null, unlike verificarTurmaDocente,
	 * which returns a boxed Boolean.
	 */
	boolean verificarSeTurmaEhDoEnsinoBasico(String disciplina, String turma , Short ano,  Byte periodo);
	/**
	 * The class code comes before the discipline here, the reverse of
	 * verificarSeTurmaEhDoEnsinoBasico just above.
	 */
	boolean verificarSeUtilizaNumeroDeChamada(String turma, String disciplina , Short ano,  Byte periodo);
	/**
	 * Besides the teacher id and the class key, takes a PapelUsuario.
	 */
	Boolean verificarTurmaDocente(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo, PapelUsuario papelUsuario);
	/**
	 * Takes the class as a single turmaVerificar String, without discipline, year or period.
	 */
	boolean verificarSeDocenteEhOrientadorDaTurma(Long codDocente, String turmaVerificar);

	String obterSituacaoDaTurma(String disciplina, String turma, Short ano, Byte periodo);

	BigDecimal obterQuantidadeDeAulasPrevistasDaTurma(String disciplina, String turma, Short ano, Byte periodo);

	BigDecimal obterQuantidadeAulasDadasNaTurma(String codDisciplina, String codTurma, Short ano, Byte periodo);

	/**
	 * Keyed by class code and a NivelPresenca value only.
	 */
	List<DataMap> listarCargasHorariasPorNivelPresencaDaTurma(String codTurma, NivelPresenca nivelPresenca);

	/**
	 * Returns a DataMap, while obterQuantidadeAulasDadasNaTurma above returns a single BigDecimal
	 * for the same four-part key.
	 */
	DataMap calcularAulasDadas(String codDisciplina, String codTurma, Short ano, Byte semestre);

	/**
	 * Returns a BigDecimal, and the course code comes before the class key.
	 */
	BigDecimal obterCoordenador(String codCurso, String codDisciplina, String codTurma, Short ano, Byte semestre);

	Boolean verificaTurmasFinalizadas(String codDisciplina, Short ano, Byte semestre, String nivel);


	Boolean verificarSeExisteTurma(String disciplina, String turma, Short ano, Byte semestre,
			String nivel);
	
	/**
	 * Keyed by exam and discipline only, with no class, year or period.
	 */
	List<DataMap> listarGruposDeAvaliacoes(String prova, String codDisciplina);
	
	List<DataMap> listarProvasNaoOficiaisDoGrupoAvaliacao(String codDisciplina, String prova, String grupoAvaliacao);

	List<DataMap> listarAvaliacoesDosGrupos(String codDisciplina, String codTurma, Short ano, Byte periodo);
	
	/**
	 * Atualiza um grupo de prova com a lista de provas escolhidas.
	 * 
	 * @param disciplina	Código da disciplina do grupo.
	 * @param turma			Código da turma do grupo.
	 * @param ano			Ano do grupo.
	 * @param semestre		Semestre do grupo.
	 * @param codGrupo		Código do grupo de prova.
	 * @param codProvas  Lista de códigos das provas separados por ','.
	 */
	void associarGrupoAAvaliacao(String disciplina, String turma, Short ano, Byte semestre, String codGrupo, String codProvas);
	
	/**
	 * Lista todas as provas que já foram escolhidas para uma determinada turma.
	 * 
	 * @param pDisciplina	Código da disciplina do grupo.
	 * @param pTurma		Código da turma do grupo.
	 * @param pAno			Ano do grupo.
	 * @param pSemestre		Semestre do grupo.
	 * @return 				Lista de provas.
	 */
	List<DataMap> listarProvasJaEscolhidasParaTurma(String pDisciplina, String pTurma, Short pAno, Byte pSemestre);

	List<DataMap> listarTurmasPreferenciaisDoCurriculoEUnidadeFisica(String codCurso, String turno, String codCurriculo, String codUnidadeFisica, String serie);
	
	/**
	 * Obtém uma turma
	 * 
	 * @param disciplina 	Código da disciplina.
	 * @param turma      	Código da turma.
	 * @param anoTurma   	Ano da turma.
	 * @param semestre   	Semestre da turma.
	 * @return 				Dados da turma.
	 */
	Ly_turma obterTurma(String disciplina, String turma, Short anoTurma, Byte semestre);

	/**
	 * Takes a level and a discipline type, not a class key.
	 */
	DataMap obterNivelTurma(String nivel, String tipoDisciplina);

	/**
	 * Only method keyed by a TurmaId object instead of separate key fields; it returns a primitive
	 * boolean.
	 */
	boolean isTurmaDesativada(TurmaId turmaId);

	/**
	 * The ativo flag is passed as a String, not a Boolean.
	 */
	List<DataMap> listarTurmasCursoAtivo(String unidade_ensino, String curso, String disciplina, String ativo);

	Long obterNumeroAlunosMatriculadosNaoCanceladosDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma);

	/**
	 * Returns a String, not a boolean.
	 */
	String turmaTemHorario(String disciplina, String turma, Short ano, Byte semestre);

	/**
	 * Year and semester arrive here as String values, unlike the Short and Byte used across most
	 * of the interface.
	 */
	List<DataMap> buscaTurmaVaga(String disciplina, String turmaPref, String turno, String ano, String semestre);

	Date obterDataFimAulasTurma(Short ano, Byte semestre, String codDisciplina, String codTurma);

	String obtemNivelPresenca(String disciplina, String turma, Short ano, Byte semestre);

	void alterarSituacaoTurma(String turma, String disciplina, Short ano, Byte semestre,
			String situacao);

	List<DataMap> listarAlunosEnturmacao(String turno, Short ano, Byte periodo, String curriculo, Short serie,
			String curso, String unidadeFis, String turma, String confirmadas);

	List<DataMap> listarTurmasPrematgrade(Short ano, Byte periodo, String curso, String turno, String curriculo, Short serie);

	/**
	 * Takes the student and both the destination and origin class codes, with no discipline, year
	 * or period.
	 */
	List<DataMap> enturmarAlunoPreMatr(String aluno, String turmaDestino, String turmaOrigem);

	BigDecimal obterQuantidadeAulasDisciplinaDaTurmaPorNivel(Short ano, Byte periodo, String codDisciplina,
			String codTurma);

	List<DataMap> listarTurmasSemRepeticao(Short ano, Byte semestre,
			String codTurno, String codCurso, String codUnidadeResponsavel, String codFaculdade,
			Boolean apenasTurmasComGradeSerie);

	BigDecimal obterTotalAulasSemanaisDaTurma(Short ano, Byte periodo, String codTurma);

	List<DataMap> listarTurmasGradesSeries(Short ano, Byte semestre, String codTurno, String codCurso,
			String codUnidadeResponsavel, String codFaculdade, String codTurma, String nomeTurma, Short codSerie);

	List<DataMap> listarDisciplinasGradesSeries(Short ano, Byte semestre, String codTurno, String codCurso,
			String codUnidadeResponsavel, String codFaculdade, String codDisciplina, String nomeDisciplina, String codTurma, Short serie);
	
	List<DataMap> listarTurmasDocente(String unidade_ensino, String disciplina, Short ano, Byte semestre, Long docente);

	List<DataMap> listarTurmasSecretaria(Short ano, Byte periodo, String codCurso, String codTurno, String codCurriculo,
			Short codSerie, String codDisciplina, String codUnidadeEnsino);

	List<DataMap> listarTurmasCadastroAlunosLote(Short ano, Byte periodo, String codCurso, String codTurno,
			String codCurriculo, Short codSerie, String codDisciplina, String codUnidadeEnsino);
	
	Boolean ExisteNotaDoAlunoNaTurma(String codAluno, Short ano, Byte periodo, String codDisciplina, String codTurma);

	/**
	 * After the student and class key it takes Sit_Matricula, Serie_Calculo, Sit_Detalhe and
	 * CobrancaSeparada; CobrancaSeparada is a String, not a Boolean.
	 */
	void atualizarSituacaoALunoReprovadoParaTrancadoMatricula(String codAluno, Short ano, Byte periodo,
			String codDisciplina, String codTurma, String Sit_Matricula, Short Serie_Calculo, String Sit_Detalhe, String CobrancaSeparada);

	/**
	 * The new start and end dates come before the original ones, and since all four are Date,
	 * swapping the pairs would still compile.
	 */
	void atualizarDatasAulasDocentesDaTurma(Date dataInicioNova, Date dataFimNova, Date dataInicioOriginal, Date dataFimOriginal,
			String codTurma, String codDisciplina, Short ano, Byte periodo);

	List<DataMap> listarNiveisPresenca();
	
	/**
	 * QueryAttributes is also taken by listarGruposTurmaSerie, the longer listarTurmasSerie
	 * overload and listarTurmasDisciplina.
	 */
	List<DataMap> listarTurmasLOV(String turma, QueryAttributes queryAttributes);
	
	String obterTipoDisciplinaGrade(String disciplina, String curso, String turno, String curriculo);

	/**
	 * First of two listarTurmasSerie overloads: this one takes seven filters, and the later one
	 * takes fourteen arguments ending in QueryAttributes.
	 */
	List<DataMap> listarTurmasSerie(Short ano, Byte semestre, String curso, String turno, String curriculo,
			Short serie, String unidadeResp);

	Short obterUltimaSerieGeradaTurmaAssociada(String codAluno, String turmaPref);

	DataMap buscarDadosVagaTurmaDisciplina(Short ano, Byte semestre, String turma, String disciplina);

	Boolean verificaSeTurmaFoiFinalizada(String codDisciplina, String codTurma, Short ano, Byte semestre);


	/**
	 * Lista a formula de provas da turma
	 * @param ano
	 * @param semestre
	 * @param turma
	 * @param curso
	 * @param diretoria
	 * @return formulas universais de provas da turma.
	 */
	List<DataMap> listarFormulaProvaDaTurma(Short ano, Byte semestre, String turma, String curso, String diretoria);
	
	List<DataMap> listarTurmasEnsinoBasico(Short ano, Byte periodo, String curso, String turno, String curriculo,Short serie);
	
	/**
	 * Course and filter-type selections arrive as String arrays, while tipoData is a single
	 * String.
	 */
	List<DataMap> listarTurmasDoCoordenadorChr(Long codPessoa, FiltroTurmasCoordenadorTD filtroTD, TipoTurma tipo, String[] cursos,String tipoData, String[] tipoFiltro);

	List<DataMap> listarVwTurma(Short ano, Byte periodo, String codCurso, String codDisciplina, String codUnidadeEnsino);

	List<DataMap> listarVwDisciplTurma(String responsavel, String nome);

	/**
	 * This listing and the two after it narrow step by step: years by discipline, then periods by
	 * discipline and year, then classes by discipline, year and period.
	 */
	List<DataMap> listarAnoVwDisciplTurma(String disciplina);

	List<DataMap> listarPeriodoVwDisciplTurma(String disciplina, Short ano);

	List<DataMap> listarTurmasVwDisciplTurma(String disciplina, Short ano, Byte periodo);

	List<DataMap> listarGruposTurmaSerie(Short ano, Byte periodo, String codUnidadeEnsino, String codCurso, String codTurno,
			String codCurriculo, Short codSerie, String codDisciplina, String codTurma, Long codDocente,
			Long codCoordenador, String codUnidadeFisica, String codDependencia, QueryAttributes queryAttributes);

	List<DataMap> listarTurmasSerie(Short ano, Byte periodo, String codCurso, String codTurno, String codCurriculo,
			Short codSerie, String codTurma, String codUnidadeFisica, String codDependencia, String codUnidadeEnsino,
			String codDisciplina, Long codDocente, Long codCoordenador, QueryAttributes queryAttributes);

	/**
	 * Takes the same thirteen leading arguments as the longer listarTurmasSerie overload, plus
	 * grupo before QueryAttributes.
	 */
	List<DataMap> listarTurmasDisciplina(Short ano, Byte periodo, String codCurso, String codTurno, String codCurriculo,
			Short codSerie, String codTurma, String codUnidadeFisica, String codDependencia, String codUnidadeEnsino,
			String codDisciplina, Long codDocente, Long codCoordenador, String grupo, QueryAttributes queryAttributes);

	/**
	 * Returns one DataMap for a class keyed by year, period, discipline and class.
	 */
	DataMap getSituacaoEDocente(Short ano, Byte periodo, String disciplina, String turma);

	List<DataMap> listarSeries(Short ano, Byte periodo, String curso);

}
