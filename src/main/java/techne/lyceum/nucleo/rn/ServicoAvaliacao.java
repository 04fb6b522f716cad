/*
 * Declares a service contract with no implementing code alongside it, so callers depend only on
 * these signatures. Many operations are keyed by a discipline code, a class code, a year as Short
 * and a term as Byte. The order of those keys changes from method to method, so arguments must be
 * matched by name rather than by position. Results come back as loosely typed DataMap rows, typed
 * transfer objects, BigDecimal or String values, or nothing for operations that only change state.
 * A few methods also take a caller-supplied java.sql.Connection.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.ep.td.PercFrequenciaTD;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.td.AlunosProvasNotasTD;
import techne.lyceum.nucleo.td.ArquivoUploadTD;
import techne.lyceum.nucleo.td.CalculoNotaFinalDisciplinaExtensivaTD;
import techne.lyceum.nucleo.td.ConceitoTD;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.nucleo.td.CriterioAvaliacaoHistoricoTD;
import techne.lyceum.nucleo.td.CriterioAvaliacaoTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.SubdisciplinaTD;
import techne.lyceum.nucleo.td.SubperiodoTD;
import techne.lyceum.nucleo.td.TipoOperacao;

public interface ServicoAvaliacao {

	/**
	 * Year is a Short and term a Byte, so a caller holding int values must narrow them, and a Byte
	 * term only holds -128 to 127.
	 */
	List<DataMap> listarAvaliacoesDoDocente(Long codDocente,
			String codUnidadeEnsino, String codDisciplina, String codTurma,
			Short ano, Byte semestre);

	/**
	 * onLine is a Boolean wrapper, so null is a legal argument besides true and false. The
	 * single-row variant below takes the same key without this flag.
	 */
	List<DataMap> obterCriterioDeAvaliacao(String codDisciplina,
			String codTurma, Short ano, Byte semestre,
			Boolean onLine);

	DataMap obterCriterioDeAvaliacaoTurma(String codDisciplina,
			String codTurma, Short ano, Byte semestre);

	/**
	 * isAlunoOnline is a primitive boolean and cannot be null, unlike the Boolean flags used
	 * elsewhere in this contract.
	 */
	List<DataMap> listarProvasDoAluno(String codAluno, Byte subperiodo,
			boolean isAlunoOnline);

	/**
	 * The key order here is year, term, discipline, class, which is the reverse of
	 * listarAvaliacoesDoDocente, so argument lists cannot be copied between the two.
	 */
	List<DataMap> listarTrabalhosENotasDoAluno(Short ano, Byte periodo,
			String codDisciplina, String codTurma, String codAluno,
			boolean apenasTrabalhosSubmissaoDisponivel);

	boolean existePeloMenosUmTrabalhoNaTurma(Short ano, Byte periodo,
			String codDisciplina, String codTurma);

	String obterLocalTrabalhoDaProva(Short ano, Byte periodo,
			String codDisciplina, String codTurma, String codProva);

	List<DataMap> listarHistoricoTrabalhosENotasDoAluno(String codAluno);

	/**
	 * papelUsuario is a plain String here, while most other role parameters use the PapelUsuario
	 * type. The three filter flags are Boolean wrappers and can be passed as null.
	 */
	List<DataMap> listarAvaliacoesDaTurma(String turma,
			String disciplina, Short ano, Byte semestre,
			String papelUsuario, Long codDocente, Boolean ehRecuperacao,
			Boolean excluiFormula, Boolean somenteOnLine, Byte subperiodo);

	List<DataMap> listarOpcoesDeAvalicaoBase(String codTurma,
			String codDisciplina, Short ano, Byte periodo, String prova);

	/**
	 * This overload is chosen by the PapelUsuario and efetivar arguments. Being void, it can
	 * report a result only through an exception or through changes to the passed DataMap.
	 */
	void cadastrarAvaliacao(DataMap avaliacao, PapelUsuario papel,
			Boolean efetivar);

	/**
	 * This two-argument overload is the only cadastrarAvaliacao taking two parameters, so a null
	 * second argument still resolves here without ambiguity.
	 */
	void cadastrarAvaliacao(DataMap avaliacaoMap, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma);

	/**
	 * Unlike the two-argument overload below, this one returns a DataMap, so callers needing a
	 * result must pass a PapelUsuario.
	 */
	DataMap alterarAvaliacao(DataMap avaliacaoMap, PapelUsuario papelUsuario,
			Boolean validaDataAvaliacaoComPeriodoVigenciaTurma);

	void alterarAvaliacao(DataMap avaliacaoMap, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma);

	void removerAvaliacao(String codProva, String codTurma,
			String codDisciplina, Short ano, Byte semestre);

	boolean existeAvaliacaoNaFormula(String codProva, String formula);

	DataMap obterConfiguracaoTurmaManterNotas(String codTurma,
			String codDisciplina, Short ano, Byte periodo);

	/**
	 * codigoGrade is a Long here, while calcularHistoricoNotasAgregadas and calcularNotaFrequencia
	 * take a Short for the same name, so values must be converted between these calls.
	 */
	List<AlunosProvasNotasTD> listarAlunosENotas(Long codigoGrade,
			String codigoCurso, String codigoTurma, Short ano, Byte periodo,
			PapelUsuario papel, String tipoAvaliacao, String sistemaFormula,
			TipoOperacao op, boolean podeEditar, boolean docente,
			boolean somenteAtivos);

	List<ConceitoTD> listarDetalhesGrupoConceito(String grupoConceito,
			String conceito);

	List<SubdisciplinaTD> listarSubDisciplinasProva(String codTurma,
			String codDisciplina, Short ano, Byte periodo);

	/**
	 * This overload differs from the one above by its trailing Byte. A call with four arguments
	 * resolves to the previous signature.
	 */
	List<SubdisciplinaTD> listarSubDisciplinasProva(String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo,
			Byte subperiodoTurma);

	List<SubperiodoTD> listarSubPeriodosProva(String codTurma,
			String codDisciplina, Short ano, Byte periodo,
			String codProva);

	CriterioAvaliacaoTD obterCriterioDeAvaliacaoManterNotas(
			String codTurma, String codDisciplina, Short ano, Byte periodo,
			String situacaoTurma);

	Boolean verificaPeriodoDigitacaoNotasCurso(String codTurma,
			String codDisciplina, Short ano, Byte periodo);

	/**
	 * Sub-period and sub-discipline are Strings here, whereas other methods type the sub-period as
	 * a Byte. provas is an array, so a caller may pass null or an empty array.
	 */
	List<DataMap> listarProvasCabecalhoManterNotas(Long codDocente,
			String codTurma, String codDisciplina, Short ano, Byte periodo,
			String subPeriodo, String subDisciplina, PapelUsuario papelUsuario,
			boolean secretaria, String[] provas);

	/**
	 * This signature mixes Boolean wrappers with a primitive boolean docente, so only docente is
	 * guaranteed non-null.
	 */
	void alterarNotasDoAluno(Long codigoGrade, String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo, PapelUsuario papel,
			AlunosProvasNotasTD rnProvas, Boolean recalcular, DataMap drdMatricula,
			Boolean receberNotas, ConfiguracaoNotaDisciplinaTD rnConfigs,
			DataMap rnProva, boolean docente);

	void manterNotas(List<DataMap> listaNotasMap);

	void cadastrarNota(Ly_nota nota);

	void alterarNota(DataMap notaMap);

	void removerNota(Short ano, Byte periodo, String codDisciplina,
			String codTurma, String codProva, String codAluno);

	void validaProvaNota(String codAluno, String codProva,
			String codTurma, String codDisciplina, Short ano,
			Byte periodo, String conceito,
			ConfiguracaoNotaDisciplinaTD configDisciplina,
			DataMap configsProva);

	void cadastrarTrabalhoLocalmente(String codAluno, Short ano,
			Byte periodo, String codDisciplina, String codTurma,
			String codProva, ArquivoUploadTD arquivo);

	/**
	 * Returns a BigDecimal, while the calculaMediaCa, calculaMediaMf and calculaProvaAgregada
	 * variants further down return a String.
	 */
	BigDecimal calculaFormula(String formula, String codAluno,
			String codDisciplina, String codTurma, Short ano,
			Byte periodo, DataMap notasAtualizadas,
			Boolean ehMedia, Boolean ehConceitual,
			Boolean resultNulo);

	/**
	 * bloqueadaInstitucional is a TipoValidacao rather than a Boolean, even though its neighbours
	 * are flags. dataLimite is a mutable java.util.Date.
	 */
	Boolean verificaSeProvaEhSomenteLeitura(Boolean somenteLeitura,
			Boolean quadroResumo, String codigoCurso, String codigoTurma,
			Date dataLimite, Boolean docente, Long codigoGrade,
			Long sequencialSerie, Boolean receberNotas,
			Boolean incluirAvaliacoesContinuas, PapelUsuario usuario,
			Boolean bloqueada, TipoValidacao bloqueadaInstitucional,
			boolean validaUsuario, boolean docentePlanejamento);

	void validaNota(String conceito, String grupoNota, String formula,
			Short casaDecNota, String notaMax, String notaMaxProva);

	void validaProvaNotaDOnline(Boolean foraPeriodo,
			Boolean visEventoProva, Long codDocente, PapelUsuario papelUsuario,
			String codAluno, String codProva, String codTurma,
			String codDisciplina, Short ano, Byte periodo,
			String conceito, Boolean compareceu, Boolean dolOrientLancaNotafalta,
			Boolean turmaOrient, TipoValidacao tipoValidacao,
			ConfiguracaoNotaDisciplinaTD configDisciplina,
			DataMap configsProva);

	/**
	 * Both conversion methods exchange the value as a String. This one is keyed by a course code,
	 * whereas the reverse conversion is keyed by a discipline code.
	 */
	String converteConceitualParaNumerico(String codigoCurso, String conceito,
			Boolean arredondar);

	String converteNumericoParaConceitual(String codDisciplina, String conceito,
			Boolean ehMedia);

	ConfiguracaoNotaDisciplinaTD obterConfigsNotaDisciplina(String codDisciplina);

	void enviaEmailAposLancamento(String codAluno, String conceitoOld,
			String conceitoNew, Boolean compareceuOld, Boolean compareceuNew,
			Long codDocente, String codDisciplina, String codTurma,
			Short ano, Byte semestre, String codProva, String tipoLancamento);

	DataMap obterConfigsProva(String codTurma, String codDisciplina,
			String codProva, Short ano, Byte periodo);

	List<DataMap> listarProvasTurma(String codTurma, String codDisciplina,
			Short ano, Byte periodo, String subPeriodo,
			String subDisciplina, Boolean somenteOnLine,
			Boolean pEPBloqueiaProva);

	List<DataMap> listarNotas(String codTurma, String codDisciplina,
			Short ano, Byte semestre, List<String> listaCodigosAlunos,
			List<String> listaCodigosProvas);

	List<DataMap> listarAvaliacoes(String codTurma, String codDisciplina,
			Short ano, Byte semestre);

	/**
	 * calculaMediaCa and calculaMediaCa share one parameter list. The number of decimal places is
	 * passed as a Short, and trunca is a Boolean wrapper.
	 */
	String calculaMediaCa(String formula, String codAluno,
			String codDisciplina, String codTurma, Short ano,
			Byte periodo, DataMap notasAtualizadas,
			Boolean ehConceitual, Boolean trunca,
			Short qtCasasDecMedia);

	String calculaMediaMf(String formula, String codAluno,
			String codDisciplina, String codTurma, Short ano,
			Byte periodo, DataMap notasAtualizadas,
			Boolean ehConceitual, Boolean trunca,
			Short qtCasasDecMedia);

	/**
	 * Same shape as the two preceding methods, plus a leading prova code; its decimal-places
	 * argument is the per-note count rather than the per-average one.
	 */
	String calculaProvaAgregada(String codProva, String formula,
			String codAluno, String codDisciplina, String codTurma,
			Short ano, Byte periodo, DataMap notasAtualizadas,
			Boolean ehConceitual, Boolean trunca,
			Short qtCasasDecNota);

	List<DataMap> listarRendimentos(String codAluno);

	List<AlunosProvasNotasTD> listarAlunosENotasHistorico(Long codDocente,
			String codTurma, String codDisciplina, Short ano, Byte periodo,
			PapelUsuario papelUsuario, String subPeriodo, String subDisciplina);

	List<DataMap> listarProvasCabecalhoHistorico(Long codDocente,
			String codTurma, String codDisciplina, Short ano, Byte periodo,
			String subPeriodo, String subDisciplina, PapelUsuario papelUsuario);

	/**
	 * Takes the whole AlunosProvasNotasTD for the key and returns nothing, so changes surface only
	 * through side effects or exceptions.
	 */
	void alterarNotasDeAlunoHistorico(String codTurma, String codDisciplina,
			Short ano, Byte periodo, AlunosProvasNotasTD notas);

	List<DataMap> calcularValidarNotasDasProvasHistorico(
			DataMap notasProvasSemFormula, String codAluno, String codTurma,
			String codDisciplina, Short ano, Byte semestre);

	CriterioAvaliacaoHistoricoTD consultarCriteriosAvaliacaoHistorico(
			String codDisciplina, String codTurma, Short ano, Byte semestre);

	List<DataMap> listarAlunosCalculoMedia(String codDisciplina,
			String codTurma, Short ano, Byte semestre,
			Boolean finalizaAlunosCancelados, Boolean ordenaNumeroChamada);

	DataMap obterOpcaoFinalizaCancelado(Integer codigoOpcao);

	Boolean verificaFinalizaCancelado(Integer codigoOpcao);

	List<DataMap> listarAvaliacoesDoDocenteDOL(Long codDocente,
			String codUnidadeEnsino, String codDisciplina, String codTurma,
			Short ano, Byte semestre, String papelUsuario);

	Boolean verificaSeProvaPossuiHistograma(String codProva,
			String codTurma, String codDisciplina, Short ano, Byte semestre);

	DataMap obterHistogramaDeNotas(String codProva, String codTurma,
			String codDisciplina, Short ano, Byte semestre);

	List<DataMap> obterListaAlunosHistogramaDeNotas(
			String codProva, String codTurma, String codDisciplina,
			Short ano, Byte semestre);

	List<SubperiodoTD> listarSubPeriodosDoPeriodo(Short ano, Byte periodo);

	DataMap obterAvaliacaoDescritiva(String codAluno, String codDisciplina,
			String codTurma, Short ano, Byte semestre,
			Byte subPeriodo);

	void definirAvaliacaoDescritiva(DataMap avalDescritivaMap);

	void desfazEfetivacaoTurma(String codDisciplina, String codTurma,
			Short ano, Byte semestre, boolean ehSecretaria);

	void efetivaFinalizaTurma(String codDisciplina, String codTurma,
			Short ano, Byte semestre, Integer nivelATentarAprovar,
			Boolean alteraSituacaoMatricula, Boolean calculaReprovadosPorFreq);

	void alterarCriterioDeAvaliacao(String codDisciplina, String codTurma,
			Short ano, Byte semestre, DataMap criterioAvaliacao);

	void confirmarFinalizacaoTurma(String codDisciplina, String codTurma,
			Short ano, Byte semestre);

	Boolean verificaSeDocenteAlteraMediaEFreqCalc(String codDisciplina,
			String codTurma, Short ano, Byte semestre);

	void validaMediaFreqCalcAlteracaoManual(String codDisciplina,
			String codTurma, Short ano, Byte semestre, String media,
			String frequencia, BigDecimal mediaAtual, BigDecimal frequenciaAtual);

	void alteraMediaEFreqCalcManualmente(String codAluno,
			String codDisciplina, String codTurma, Short ano,
			Byte semestre, String media, String frequencia);

	List<DataMap> listarProvasDeRecuperacao(String codTurma,
			String codDisciplina, Short ano, Byte periodo);

	List<DataMap> listarProvasCabecalhoManterNotasRecuperacao(Long codDocente,
			String codTurma, String codDisciplina, Short ano, Byte periodo,
			String subPeriodo, String subDisciplina, PapelUsuario papelUsuario,
			String prova);

	List<AlunosProvasNotasTD> listarAlunosENotasRecuperacao(Long codDocente,
			String codTurma, String codDisciplina, Short ano, Byte periodo,
			PapelUsuario papelUsuario, String codSubPeriodo, String codSubDisciplina,
			TipoOperacao tipoOperacao, String provaRec);

	DataMap buscarProvaBase(String codTurma, String codDisciplina,
			Short ano, Byte periodo, String provaRec);

	DataMap obterTotalDeAlunos(String codTurma, String codDisciplina,
			Short ano, Byte periodo);

	/**
	 * Unlike calculaFormula, the historical variant receives its rows as an explicit
	 * List<Ly_nota_histmatr> and no class, year or term key.
	 */
	BigDecimal calculaFormulaHistorico(String formula,
			String codDisciplina, DataMap notasAtualizadas,
			Boolean ehMedia, Boolean ehConceitual,
			List<Ly_nota_histmatr> listaNotaHistmatrLy);

	ConfiguracaoNotaDisciplinaTD obterConfigsNotaDisciplinaTurma(
			String disciplina, String turma, Short ano, Byte semestre);

	/**
	 * codigoGrade is a Short here, so a Long grade id from listarAlunosENotas must be narrowed
	 * before this call.
	 */
	void calcularHistoricoNotasAgregadas(String codigoCurso, String codigoTurma,
			String codigoGrupo, Short ano, Byte subperiodo,
			Short codigoGrade, List<Ly_nota_histmatr> rn,
			ConfiguracaoNotaDisciplinaTD configsDisciplina);

	void calcularNotaFrequencia(String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo,
			String codigoDisciplina, Short codigoGrade, String codigoProva,
			String matricula, String codigoProvaInstitucional, DataMap rn,
			Boolean utilizarSubdisciplinas, Boolean arredondar,
			Boolean calculoHistorico,
			ConfiguracaoNotaDisciplinaTD configsDisciplina);

	DataMap entryPoint_alteraConceitoFinal(String aluno,
			String disciplina, String turma,
			Short ano, Byte semestre, String grupoMedia, String notaFinal, String situacao);

	void atualizarNotaHistoricoFinal(String codAluno,
			String codDisciplina, String codTurma, Short ano,
			Byte semestre, Boolean permiteRemoverPreMatricula, Boolean permiteAlterarDadosHistorico);

	List<DataMap> listarCodigosProvasBoletimAluno(String codAluno);

	DataMap obterConfigsProvas(String codTurma, String codDisciplina,
			List<String> listaProvas, Short ano, Byte periodo);

	/**
	 * This method and the next three take a Connection from the caller instead of obtaining one
	 * themselves.
	 */
	DataMap obterNotaPorId(String codAluno, String codTurma,
			String codDisciplina, String codProva, Short ano, Byte periodo,
			Connection con);

	Boolean verificaSeExisteNota(String codAluno, String codTurma,
			String codDisciplina, String codProva, Short ano, Byte periodo,
			Connection con);

	/**
	 * Six consecutive String parameters open this list, so a misplaced argument among them still
	 * compiles. Year and term come after conceito here, but before matricula in insertNota.
	 */
	void updateNota(String codigoCurso, String codigoTurma,
			String codigoProva, String matricula, String valor,
			String conceito, Short ano, Byte subperiodo, Connection conn);

	/**
	 * replicaNota is a Boolean wrapper, and the year and term sit between codigoProva and
	 * matricula, unlike updateNota.
	 */
	void insertNota(String codigoCurso, String codigoTurma,
			String codigoProva, Short ano, Byte subperiodo, String matricula,
			String valor, Boolean replicaNota, Connection conn);

	DataMap calcularPresenca(String codAluno, String codDisciplina,
			String codTurma, Short ano, Byte semestre,
			Boolean exibeAulasDadas, String subturma1,
			String subturma2);

	DataMap obterArquivoLocalTrabalho(String codAluno, Short ano,
			Byte periodo, String codDisciplina, String codTurma,
			String codProva);

	boolean existeTrabalhoSubmetidoDoAluno(String codAluno, Short ano,
			Byte periodo, String codDisciplina, String codTurma,
			String codProva);

	List<DataMap> listarAvaliacoesGrade(String codDisciplina,
			String codTurma, Short ano, Byte semestre, Byte subperiodo);

	DataMap obterAvaliacao(String disciplina, String turma,
			Short ano, Byte semestre, String prova);

	List<DataMap> listarNotasENotasHistorico(
			String codTurma, String codDisciplina, Short ano, Byte semestre,
			List<String> listaCodigosAlunos, List<String> listaCodigosProvas);

	void calcularAvaliacao(Short ano, Byte periodo,
			String codDisciplina, String codTurma, Integer nivelATentarAprovar,
			boolean alteraSituacaoMatricula, boolean copiaNotaSubTurma, boolean calculaReprovadosPorFreq);

	List<DataMap> simularAvaliacao(Short ano, Byte periodo,
			String codDisciplina, String codTurma, Integer nivelATentarAprovar,
			boolean alteraSituacaoMatricula, boolean copiaNotaSubTurma, boolean calculaReprovadosPorFreq);

	List<DataMap> listarMediasAlunos(Short ano, Byte periodo,
			String codDisciplina, String codTurma);

	List<DataMap> obtemMatrSubTurma(Short ano, Byte periodo,
			String codDisciplina, String codTurmaPrincipal, String tipo,
			String codAluno);

	boolean existeNotaAvaliacao(Short ano, Byte periodo,
			String codDisciplina, String codTurma, String criterioOR1,
			String criterioOR2, String criterioAND1);

	DataMap totalizarAulasDadasPrevistas(String codDisciplina,
			String codTurma, Short ano, Byte semestre,
			String subturma1, String subturma2);

	/**
	 * The grade id is a Long here and in the other turma-série methods, but a BigDecimal in
	 * buscarOutrasMedias and in obterGradeIdAluno's return value.
	 */
	boolean existeAvaliacaoNaTurmaSerie(Long gradeId);

	/**
	 * The three totals are BigDecimal, and consideraCompensacao is a Boolean wrapper that admits
	 * null.
	 */
	PercFrequenciaTD percentualPresencaAusencia(BigDecimal totalPresenca,
			BigDecimal totalAusencia, BigDecimal totalAulasDadas,
			String codigoCurso, String codigoTurma, String codigoDisciplina,
			Short ano, Byte subperiodo, Boolean consideraCompensacao);

	BigDecimal obterFaltasCompLista(String codAluno, String codDisciplina,
			String codTurma, Short ano, Byte semestre);

	boolean existeAvaliacaoNaTurma(Short ano, Byte periodo,
			String codDisciplina, String codTurma);

	boolean existemNotasLancadasNaTurma(Short ano, Byte periodo,
			String codDisciplina, String codTurma);

	boolean existemFaltasLancadasNaTurma(Short ano, Byte periodo,
			String codDisciplina, String codTurma);

	void validarProvasNaFormulaDaGradeSerie(Long gradeId,
			Short ordem, String formula);

	List<DataMap> listarAvaliacoesParaSearchBox(String codigoCurso,
			String descricao);

	List<DataMap> listarAvaliacoesBaseDaTurmaSerie(Long gradeId,
			String codProva);

	void alterarCriteriosAvaliacaoDaTurmaSerie(Ly_grade_serie serieVelha,
			Ly_grade_serie serieNova);

	void copiarCriteriosAvaliacaoFrequenciasProvasDaTurmaSerieParaTurmaDisciplina(
			Long gradeId, Short ano, Byte periodo,
			String codDisciplina, String codTurma);

	/**
	 * This method and CalcularNotasAgregadas below take the same List<DataMap> argument type.
	 */
	void manterNotasECalcularAgregadas(List<DataMap> listaNotasMap);

	/**
	 * The name starts with an uppercase letter and must be called exactly so; Java treats
	 * calcularNotasAgregadas as a different identifier.
	 */
	void CalcularNotasAgregadas(List<DataMap> listaNotasMap);

	void cadastrarProvasNaTurma(Short ano, Byte periodo,
			String codDisciplina, String codTurma);

	void copiarCriteriosAvaliacaoDaDisciplinaNaTurma(Short ano,
			Byte periodo, String codDisciplina, String codTurma);

	boolean utilizaGrupoConceito(String codDisciplina);

	/**
	 * This overload adds a String sub-period to the single-argument
	 * listarCodigosProvasBoletimAluno declared earlier.
	 */
	List<DataMap> listarCodigosProvasBoletimAluno(String codAluno,
			String subPeriodo);

	List<DataMap> obterTurmasAlunoAvaliacaoDescritiva(
			String codAluno, String pDisciplina, String pTurma,
			Short pAno, Byte pSemestre);

	void calculaNotaFrequenciaAtualPorAluno(String disciplina, String turma, Short ano, Byte semestre,
			String aluno);

	Boolean verificaProvaInstitucional(String prova);

	BigDecimal obterGradeIdAluno(String codAluno);

	List<DataMap> listaDadosProvaNotasAgregaMatriculadasTurma(
			String codAluno, String codDisciplina,
			String codTurma, Short ano, Byte semestre, String situacaoMatriculado);

	ConfiguracaoNotaDisciplinaTD obterConfiguracaoNotaDisciplina(String codDisciplina);

	void copiarNotaSubTurma(Short ano, Byte periodo,
			String codDisciplina, String codTurma, boolean copiaNotaSubTurma);

	List<DataMap> listaDadosProvasCalculoNotasAgregadas(String codAluno,
			String codDisciplina, String codTurma, Short ano,
			Byte periodo);

	void calcularNotasAgregadasAluno(Short ano, Byte periodo,
			String disciplina, String turma, String aluno);

	Boolean existeProvaPorTurmaESubTurmas(
			String prova, String disciplina, String turma,
			String subTurma1, String subTurma2, Short ano, Byte periodo);

	List<DataMap> listarProvaDisciplina(String codDisciplina);

	List<DataMap> listarProjInteMultDisc(String disciplina,
			String prova, Short ano, Byte periodo,
			String turma, String aluno,
			Boolean apenasAtivo);

	String calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadas(CalculoNotaFinalDisciplinaExtensivaTD calculoNF);

	String calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadasSemTurma(
			CalculoNotaFinalDisciplinaExtensivaTD calculoNF);

	void removerTodasAvaliacoes(String codTurma, String codDisciplina, Short ano, Byte semestre);

	void removerTodasFrequencias(String codTurma, String codDisciplina, Short ano, Byte semestre);

	void validarCamposAvaliacao(Ly_prova prova, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma);

	/**
	 * Both values are typed Object, so any pair of types, including nulls, can be passed.
	 */
	boolean verificarSeAlterouValor(Object valorOld, Object valorNew);

	boolean verificarSeAvaliacaoEhBaseRecuperacaoDeOutraAvaliacao(String turma, String disciplina,
			Short ano, Byte semestre, String codProva);

	/**
	 * Returns a String, unlike the neighbouring verificar methods, which return a boolean for the
	 * same key.
	 */
	String verificarNotasDaAvaliacao(String turma, String disciplina,
			Short ano, Byte semestre, String codProva);

	boolean verificarSeAvaliacaoExisteEmFormula(String turma, String disciplina,
			Short ano, Byte semestre, String codProva);

	/**
	 * gradeId is a BigDecimal, matching obterGradeIdAluno's return type rather than the Long grade
	 * ids used elsewhere.
	 */
	List<DataMap> buscarOutrasMedias(String codigoCurso, String codigoTurma, Short ano, Byte subperiodo,
			BigDecimal gradeId);

	List<DataMap> buscarOutrasMediasAnteriores(
			String aluno, String codTurma,
			String codDisciplina, Short ano, Byte periodo,
			BigDecimal ordem);

	List<DataMap> buscarNotadoAluno(String aluno, String codTurma,
			String codDisciplina, Short ano, Byte periodo, String prova);

}
