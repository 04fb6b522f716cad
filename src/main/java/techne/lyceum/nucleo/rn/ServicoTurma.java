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

/**
 * Class service. A class is keyed by discipline, class code, year (Short) and semester (Byte), but
 * the order of those four arguments differs from method to method. Swapping discipline and class,
 * both Strings, still compiles, so follow each signature.
 */
public interface ServicoTurma
{
	List<DataMap> listarAlunosDaTurma(Short ano, Byte semestre, String disciplina, String turma);

	List<DataMap> listarNotasDoAlunoNaTurma(String RA, Short ano, Byte semestre, String disciplina, String turma);

	List<DataMap> listarProvasDaTurma(Short ano, Byte semestre, String disciplina, String turma);

	List<DataMap> listarTurmasOrientadas(Long codigoDocente);

	List<DataMap> listarTurmasAuxiliarTPO(Long codigoDocente, String curso, Short ano, Byte semestre, String disciplina,
			String turma);

	/**
	 * Overloaded by the String-first listarTurmasDocente, which has the same five parameter types
	 * in another order. A call with five null literals is ambiguous and will not compile unless
	 * one argument is cast.
	 */
	List<DataMap> listarTurmasDocente(Long codigoDocente, Short ano, Byte semestre, String disciplina, String turma);

	List<DataMap> listarTurmasDocenteGrupoAvaliacao(Long codigoDocente, String grupoAvaliacao);

	List<DataMap> listarTurmasComGruposDeAvaliacaoDoCoordenador(Long coordenador, FiltroTurmasCoordenadorTD filtro);

	List<DataMap> listarTurmasDoCoordenador(Long coordenador, FiltroTurmasCoordenadorTD filtro, TipoTurma tipo);

	DataMap obterTurmaDaAgenda(Long arquivo);

	List<DataMap> listarUnidadesDeEnsino();

	BigDecimal obterTotalAlunosTurmaHistorico(String disciplina, String turma, Short ano, Byte semestre);

	List<DataMap> listarTurmasCoordenadasSemCursoDefinido(Long coordenador, FiltroTurmasCoordenadorTD filtro,
			TipoTurma tipo);

	List<DataMap> listarCursosCoordenados(Long coordenador, FiltroTurmasCoordenadorTD filtro);

	List<DataMap> listarGradesCoordenadasDoCurso(Long coordenador, String curso);

	List<DataMap> listarTurmasCoordenadasDoCurso(Long coordenador, String curso, String curriculo, String nivel,
			String grade, FiltroTurmasCoordenadorTD filtro, TipoTurma tipo);

	List<DataMap> listarTurmasCoordenadasDasGrades(Long coordenador, List<DataMap> grades,
			FiltroTurmasCoordenadorTD filtro, TipoTurma tipo);

	List<DataMap> listarTurmasDoCurso(String curso, FiltroTurmasCoordenadorTD filtro, Boolean estadoAberto,
			String curriculo, String nivel, String grade, TipoTurma tipo);

	void alterarTurmaDocente(DataMap turmaDocente, Boolean alterarHorariosRelacionados);

	Date obterDataFimDaTurmaDocenteDoPeriodoAnterior(String disciplina, String turma, Short ano, Byte semestre,
			Date inicio, Long codPessoadocente);

	List<DataMap> listarTurmasDocentes(String disciplina, String turma, Short ano, Byte semestre, Long codPessoa);

	void cadastrarAltDocenteTurma(Ly_alt_docente_turma altDocenteTurma);

	List<DataMap> listarUnidadesDeEnsinoFiltro(Long coordenador);

	List<DataMap> listarCursosFiltro(Long coordenador, String unidade, Boolean incluirDescontinuados);

	List<DataMap> listarBlocoTurma(String disciplinaCorrespondente, String turmaCorrespondente,
			Short anoCorrespondente, Byte semestreCorrespondente);

	List<DataMap> listarDisciplinasFiltro(Long coordenador, String curso, Short ano, Byte semestre,
			String nivel);

	List<DataMap> listarCodTurmasFiltro(Long coordenador, String curso, Short ano, Byte semestre,
			String codDisciplina, Long codDocente);

	List<DataMap> listarDocentesFiltro(Long coordenador, String curso, Short ano, Byte semestre,
			String codDisciplina, String codTurma);

	List<DataMap> listarBlocoTurmaOrientada(String codigoDisciplinaOrientadora, String codigoTurmaOrientadora,
			Short anoTurmaOrientadora, Byte semestreTurmaOrientadora);

	DataMap obterPeriodoDeVigenciaDaTurma(String disciplina, String turma, Short ano, Byte semestre);

	void cadastrarTurma(DataMap entidade, Boolean cadastrarAlunosExtensao);

	/**
	 * Nine positional arguments follow the class data, seven of them Boolean. Swapping two flags
	 * still compiles, so match them by name. The order also differs from
	 * ServicoTurmaDAO.alterarTurma, which takes more flags.
	 */
	void alterarTurma(DataMap turmaCompleta, Date inicio, Boolean indEnsinoIntegrado, Date altCarga, Boolean indEmAlteracao, Boolean indSuspensa, Boolean indProvaSubstitutiva ,Boolean podeIntrumConteudoProg, Boolean copiarLetivoTurmaPrincipal,Boolean podeIntrumPlanoEnsino);

	void removerTurma(Short anoLetivo, Byte semestreLetivo, String disciplina, String turma);

	/**
	 * Thirty-three positional parameters, with three Dates (dataInicio, dataFim, inicio) and runs
	 * of adjacent Strings such as diretoria, departamento, curso and curriculo. A misplaced
	 * argument compiles silently. tipoTurma is a Short here, while other methods take a TipoTurma
	 * or a String.
	 */
	List<DataMap> listarTurmas(Long codigoDocente, Short anoLetivo, Byte semestreLetivo, String disciplina,
		String turma, String outraDisciplina, String equivalente, Short tipoTurma, String campus, Date dataInicio,
		Date dataFim, String turno, String situacao, String modalidade, Boolean incluirGradesCancelada,
		Long idAgrupador, String diretoria, String departamento, String curso, String curriculo, Date inicio,
		Long setorPatrimonial, String conteudoProgramatico, String nivel,
		PaginacaoTD paginacao, Boolean indEstagioSupervisionado, Boolean indPaginavel, Boolean indGrupoFerias,
		String situacaoGrade, String situacaoDisciplina, String responsalvelAvaliacao, Boolean ehRemoto,
		List<DataMap> visaoTurma);

	List<DataMap> listarTurmasDistintas(String disciplina, String turma, String curso, String curriculo, String nivel, Short anoGradeCurricular);

	Long obterCodigoDocenteDaTurmaSerie(Short anoTurma, Byte semestreTurma, String disciplina, String turma);

	String verificarCoincidenciasDaDependenciaNosHorariosTurma(String disciplinaDestino, String turmaDestino,
			String disciplinaOrigem, Short anoTurmaOrigem, Byte semestreTurmaOrigem);

	void atualizarNovoDocenteProvasDaTurma(Long codDocente, String disciplinaOrigem, String turmaOrigem,
				Short anoTurmaOrigem, Byte semestreTurmaOrigem, Long idDocenteNovo);

	void atualizarNovaDependenciaAgendasDaTurma(String disciplinaDependenteNova, String turmaDependenteNova,
				String disciplinaDependenteAntiga, String turmaDependenteAntiga, Short anoTurmaDependenteNova, Byte semestreTurmaDependenteNova,
				String tipoTurmaDependenteNova, String tipoTurmaDependenteAntiga, Date dataInicioVigencia, Date dataFimVigencia, Boolean ehtodoPeriodoDeVigencia, Boolean ehTodasAulasDaDependencia);

	void atualizarNovaDependenciaHorariosAulaDaTurmaSemAgenda(String disciplinaDependenteAntiga,
				String turmaDependenteAntiga, String tipoTurmaDependenteAntiga, Short anoTurmaDependenteAntiga, Byte semestreTurmaDependenteAntiga,
				String resposavelPorHorario);

	void atualizarNovaDependenciaHorariosAulaDaTurmaComAgenda(String disciplinaDependenteAntiga,
				String turmaDependenteAntiga, String tipoTurmaDependenteAntiga, Short anoTurmaDependenteAntiga, Byte semestreTurmaDependenteAntiga,
				String resposavelPorHorario, Date dataInicioVigencia, Date dataFimVigencia);

	Date obterDataInicioAulasTurma(Short ano, Byte semestre, String disciplina, String turma);

	String obterUnidadeResponsavelDaTurma(String disciplina, String turma, Short ano, Byte semestre);
	List<DataMap> listarTurmasComFrequenciaPorGrupoDocente(Long coddocente) ;
	
	List<DataMap> listarTurmasOrientadasComFrequenciaDocente(Long coddocente);

	List<DataMap> listarTurmasDoHorarioComFrequenciaDocente(Long coddocente);

	List<DataMap> listarTurmasDiretasComFrequenciaDocente(Long coddocente);
	boolean verificarSeTurmaEhDoEnsinoBasico(String disciplina, String turma , Short ano,  Byte semestre);
	boolean verificarSeUtilizaNumeroDeChamada(String disciplina, String turma , Short ano,  Byte semestre);
	/**
	 * Returns the Boolean wrapper, unlike the primitive checks around it. Unboxing a null result
	 * directly throws NullPointerException.
	 */
	Boolean verificarTurmaDocente(Long coddocente, String disciplina, String turma, Short ano, Byte semestre, PapelUsuario papelUsuario);
	boolean verificarSeDocenteEhOrientadorDaTurma(Long codigoDocente, String curso);

	String obterSituacaoDaTurma(String disciplina, String turma, Short ano, Byte semestre);

	BigDecimal obterQuantidadeDeAulasPrevistasDaTurma(String disciplina, String turma, Short ano, Byte semestre);

	BigDecimal obterQuantidadeAulasDadasNaTurma(String disciplina, String turma, Short ano, Byte semestre);

	/**
	 * Takes only the class code and a presence level, with no discipline, year or semester.
	 */
	List<DataMap> listarCargasHorariasPorNivelPresencaDaTurma(String turma, NivelPresenca nivelPresenca);

	DataMap calcularAulasDadas(String disciplina, String turma, Short anoTurma, Byte semestre);

	BigDecimal obterCoordenador(String tipo, String disciplina, String turma, Short anoTurma, Byte semestre);

	/**
	 * Boolean wrapper result. Test it for null before unboxing.
	 */
	Boolean verificaTurmasFinalizadas(String tipo, Short anoTurma, Byte semestre, String responsavelPorHorario);


	/**
	 * Boolean wrapper result. Test it for null before unboxing.
	 */
	Boolean verificarSeExisteTurma(String disciplina, String turma, Short anoTurma, Byte semestre,
			String responsavelPorAvaliacao);
	
	/**
	 * Keyed by discipline and class only, with no year or semester.
	 */
	List<DataMap> listarGruposDeAvaliacoes(String disciplina, String turma);
	
	/**
	 * Keyed by discipline, class and group, with no year or semester.
	 */
	List<DataMap> listarProvasNaoOficiaisDoGrupoAvaliacao(String disciplina, String turma, String grupoAvaliacao);

	List<DataMap> listarAvaliacoesDosGrupos(String disciplina, String turma, Short ano, Byte semestre);
	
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

	List<DataMap> listarTurmasPreferenciaisDoCurriculoEUnidadeFisica(String disciplina, String turma, String curriculo, String nivel, String unidadeFisica);
	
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
	 * Keyed by discipline and class only, with no year or semester.
	 */
	DataMap obterNivelTurma(String disciplina, String turma);

	/**
	 * Takes the key as a single TurmaId instead of four separate arguments.
	 */
	boolean isTurmaDesativada(TurmaId turmaId);

	List<DataMap> listarTurmasCursoAtivo(String disciplina, String turma, String curso, String grade);

	Long obterNumeroAlunosMatriculadosNaoCanceladosDaTurma(Short anoTurma, Byte semestre, String disciplina, String turma);

	String turmaTemHorario(String disciplinaTurma, String turmaTurma, Short anoTurma, Byte semestre);

	List<DataMap> buscaTurmaVaga(String curso, String disciplina, String grupoCurriculo, String nivel, String turma);

	Date obterDataFimAulasTurma(Short ano, Byte semestre, String disciplina, String turma);

	String obtemNivelPresenca(String disciplina, String turma, Short ano, Byte semestre);

	void alterarSituacaoTurma(String disciplina, String turma, Short ano, Byte semestre,
			String statusTurma);

	List<DataMap> listarAlunosEnturmacao(String disciplina, Short anoTurma, Byte semestre, String turma, Short anoEnturmacao,
			String diretoria, String departamento, String nivel, String curriculo);

	List<DataMap> listarTurmasPrematgrade(Short ano, Byte semestre, String disciplina, String turma, String nivel, Short serie);

	List<DataMap> enturmarAlunoPreMatr(String matrTurma, String raAluno, String numChamada);

	BigDecimal obterQuantidadeAulasDisciplinaDaTurmaPorNivel(Short ano, Byte semestre, String disciplina,
			String nivel);

	List<DataMap> listarTurmasSemRepeticao(Short anoMatriculaAluno, Byte semestreMatriculaAluno,
			String disciplinaMatriculaAluno, String raAluno, String disciplinaAprovada, String turmaAtual,
			Boolean ehListagemCompleta);

	/**
	 * Takes year, semester and class code, but no discipline.
	 */
	BigDecimal obterTotalAulasSemanaisDaTurma(Short ano, Byte semestre, String turma);

	List<DataMap> listarTurmasGradesSeries(Short anoTurma, Byte semestre, String disciplina, String turma,
			String curso, String curriculo, String unidadeFisica, String diretoria, Short anoGrade);

	List<DataMap> listarDisciplinasGradesSeries(Short anoTurma, Byte semestre, String disciplina, String turma,
			String curso, String curriculo, String unidadeFisica, String diretoria, String nivel, Short anoGrade);
	
	/**
	 * Same parameter types as the Long-first listarTurmasDocente in another order. Resolution
	 * relies on argument types, so untyped nulls make the call ambiguous.
	 */
	List<DataMap> listarTurmasDocente(String disciplina, String turma, Short anoTurma, Byte semestre, Long codPessoa);

	List<DataMap> listarTurmasSecretaria(Short anoTurma, Byte semestre, String disciplina, String turma, String usuario,
			Short tipoTurma, String curso, String curriculo);

	List<DataMap> listarTurmasCadastroAlunosLote(Short anoTurma, Byte semestre, String disciplina, String turma,
			String usuario, Short tipoTurma, String curso, String curriculo);
	
	/**
	 * Boolean wrapper result. Test it for null before unboxing.
	 */
	Boolean ExisteNotaDoAlunoNaTurma(String ra, Short anoTurma, Byte semestre, String disciplina, String turma);

	void atualizarSituacaoALunoReprovadoParaTrancadoMatricula(String ra, Short anoTurma, Byte semestre,
			String disciplina, String turma, String um, Short sz, String real, String valueOf);

	void atualizarDatasAulasDocentesDaTurma(Date dataHoraInicio, Date dataHoraFim, Date dataInicioDia, Date dataFimDia,
			String disciplina, String turma, Short ano, Byte semestre);

	List<DataMap> listarNiveisPresenca();
	
	List<DataMap> listarTurmasLOV(String diretoria, QueryAttributes atributos);
	
	String obterTipoDisciplinaGrade(String disciplina, String grade, String curso, String curriculo);

	List<DataMap> listarTurmasSerie(Short ano, Byte semestre, String disciplina, String turma, String serie,
			Short ano1, String tipoTurma);

	Short obterUltimaSerieGeradaTurmaAssociada(String diretoria, String disciplina);

	DataMap buscarDadosVagaTurmaDisciplina(Short ano, Byte semestre, String disciplina, String turma);

	/**
	 * Boolean wrapper result. Test it for null before unboxing.
	 */
	Boolean verificaSeTurmaFoiFinalizada(String disciplina, String turma, Short anoTurma, Byte semestre);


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
	
	List<DataMap> listarTurmasEnsinoBasico(Short ano, Byte semestre, String disciplina, String turma, String curso,Short turnoTurma);
	
	/**
	 * cursos and tipoFiltro are arrays here. tipoData is a String, while listarGruposTurmaSerie
	 * and the longer listarTurmasSerie take it as a Long.
	 */
	List<DataMap> listarTurmasDoCoordenadorChr(Long codPessoa, FiltroTurmasCoordenadorTD filtroTD, TipoTurma tipo, String[] cursos,String tipoData, String[] tipoFiltro);

	List<DataMap> listarVwTurma(Short ano, Byte semestre, String curso, String diretoria, String unidadeFisica);

	List<DataMap> listarVwDisciplTurma(String responsavel, String diretoria);

	List<DataMap> listarAnoVwDisciplTurma(String responsavel);

	List<DataMap> listarPeriodoVwDisciplTurma(String diretoria, Short ano);

	List<DataMap> listarTurmasVwDisciplTurma(String disciplina, Short ano, Byte semestre);

	/**
	 * Fourteen positional arguments, including runs of adjacent Strings and two Long filters. A
	 * swapped argument of the same type compiles silently.
	 */
	List<DataMap> listarGruposTurmaSerie(Short anoTurma, Byte semestreTurma, String disciplina, String turma, String diretoria,
			String responsavel, Short anoTurmaDepen, String curso, String curriculo, Long tipoData,
			Long tipoFiltro, String headerAcordion, String diretoriaResponsavel, QueryAttributes attr);

	/**
	 * Overloads the seven-argument listarTurmasSerie by arity, so calls cannot be ambiguous
	 * between them. The argument order differs from listarGruposTurmaSerie.
	 */
	List<DataMap> listarTurmasSerie(Short anoTurma, Byte semestreTurma, String disciplina, String turma, String diretoria,
			Short anoTurmaDepen, String responsavel, String curso, String curriculo, String serie,
			String diretoriaResponsavel, Long tipoData, Long tipoFiltro, QueryAttributes attr);

	List<DataMap> listarTurmasDisciplina(Short anoTurma, Byte semestreTurma, String disciplina, String turma, String diretoria,
			Short anoTurmaDepen, String responsavel, String curso, String curriculo, String headerAcordion,
			String serie, Long tipoData, Long tipoFiltro, String diretoriaResponsavel, QueryAttributes attr);

	DataMap getSituacaoEDocente(Short anoTurma, Byte semestreTurma, String disciplina, String turma);

	List<DataMap> listarSeries(Short anoTurma, Byte semestreTurma, String disciplina);

}
