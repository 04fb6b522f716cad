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

/**
 * Contract for evaluation, grade and attendance-calculation operations, keyed by course code,
 * class code, year and period. The year is always a Short and the period a Byte, named either
 * periodo or subperiodo. Boxed Boolean parameters accept null and primitive boolean ones do not;
 * signatures often mix the two.
 */
public interface ServicoAvaliacao {

	List<DataMap> listarAvaliacoesDoDocente(Long chaveDocente,
			String codigoCurso, String codigoTurma, String codigoDisciplina,
			Short ano, Byte periodo);

	List<DataMap> obterCriterioDeAvaliacao(String codigoCurso,
			String codigoTurma, Short ano, Byte periodo,
			Boolean somenteProvaDaUnidade);

	DataMap obterCriterioDeAvaliacaoTurma(String codigoCurso,
			String codigoTurma, Short ano, Byte periodo);

	List<DataMap> listarProvasDoAluno(String matricula, Byte subperiodo,
			boolean receberNotas);

	List<DataMap> listarTrabalhosENotasDoAluno(Short ano, Byte periodo,
			String codigoCurso, String codigoTurma, String matricula,
			boolean receberNotas);

	boolean existePeloMenosUmTrabalhoNaTurma(Short ano, Byte periodo,
			String codigoCurso, String codigoTurma);

	String obterLocalTrabalhoDaProva(Short ano, Byte periodo,
			String codigoCurso, String codigoTurma, String prova);

	List<DataMap> listarHistoricoTrabalhosENotasDoAluno(String matricula);

	List<DataMap> listarAvaliacoesDaTurma(String codigoCurso,
			String codigoTurma, Short ano, Byte periodo,
			String codigoDisciplina, Long chaveGrade, Boolean exibirDetalhes,
			Boolean exibirFormula, Boolean exibirAnuais, Byte sistema);

	List<DataMap> listarOpcoesDeAvalicaoBase(String codigoCurso,
			String codigoTurma, Short ano, Byte periodo, String codigoProva);

	/**
	 * Overloaded by arity. This form takes the user's role and an efetivar flag, and the
	 * two-argument form takes only a validar flag.
	 */
	void cadastrarAvaliacao(DataMap avaliacao, PapelUsuario papel,
			Boolean efetivar);

	void cadastrarAvaliacao(DataMap avaliacao, Boolean validar);

	/**
	 * Unlike the two-argument overload, which is void, this form returns a DataMap, so callers
	 * that need a result must use it.
	 */
	DataMap alterarAvaliacao(DataMap avaliacao, PapelUsuario papel,
			Boolean efetivar);

	void alterarAvaliacao(DataMap avaliacao, Boolean validar);

	void removerAvaliacao(String codigoCurso, String codigoTurma,
			String codigoProva, Short ano, Byte periodo);

	boolean existeAvaliacaoNaFormula(String codigoCurso, String codigoProva);

	DataMap obterConfiguracaoTurmaManterNotas(String codigoCurso,
			String codigoTurma, Short ano, Byte periodo);

	/**
	 * The last four flags are adjacent primitive booleans. Swapping podeEditar, docente or
	 * somenteAtivos in a call still compiles, so argument order has to be checked by hand.
	 */
	List<AlunosProvasNotasTD> listarAlunosENotas(Long codigoGrade,
			String codigoCurso, String codigoTurma, Short ano, Byte periodo,
			PapelUsuario papel, String tipoAvaliacao, String sistemaFormula,
			TipoOperacao op, boolean podeEditar, boolean docente,
			boolean somenteAtivos);

	List<ConceitoTD> listarDetalhesGrupoConceito(String codigoCurso,
			String grupoConceito);

	List<SubdisciplinaTD> listarSubDisciplinasProva(String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo);

	/**
	 * Same as the four-argument overload plus subperiodoTurma. The two Byte periods sit next to
	 * each other, so passing them in the wrong order compiles silently.
	 */
	List<SubdisciplinaTD> listarSubDisciplinasProva(String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo,
			Byte subperiodoTurma);

	List<SubperiodoTD> listarSubPeriodosProva(String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo,
			String codigoSubdisciplina);

	CriterioAvaliacaoTD obterCriterioDeAvaliacaoManterNotas(
			String codigoCurso, String codigoTurma, Short ano, Byte subperiodo,
			String codigoProva);

	Boolean verificaPeriodoDigitacaoNotasCurso(String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo);

	List<DataMap> listarProvasCabecalhoManterNotas(Long codigoGrade,
			String codigoCurso, String codigoTurma, Short ano, Byte subperiodo,
			String tipoAvaliacao, String sistemaFormula, PapelUsuario papel,
			boolean docente, String[] codigoProvas);

	/**
	 * recalcular and receberNotas are boxed and accept null, but docente is a primitive and must
	 * always be given.
	 */
	void alterarNotasDoAluno(Long codigoGrade, String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo, PapelUsuario papel,
			AlunosProvasNotasTD rnProvas, Boolean recalcular, DataMap drdMatricula,
			Boolean receberNotas, ConfiguracaoNotaDisciplinaTD rnConfigs,
			DataMap rnProva, boolean docente);

	void manterNotas(List<DataMap> notas);

	void cadastrarNota(Ly_nota nota);

	void alterarNota(DataMap drdNotaObservacao);

	void removerNota(Short ano, Byte subperiodo, String codigoCurso,
			String codigoTurma, String codigoProva, String matricula);

	void validaProvaNota(String codigoCurso, String codigoTurma,
			String codigoDisciplian, String codigoProva, Short ano,
			Byte subperiodo, String matricula,
			ConfiguracaoNotaDisciplinaTD rnConfigsNotaDisciplina,
			DataMap rnAvaliacao);

	void cadastrarTrabalhoLocalmente(String codigoCurso, Short ano,
			Byte subperiodo, String codigoTurma, String codigoDisciplina,
			String codigoProva, ArquivoUploadTD arquivo);

	/**
	 * Returns a BigDecimal, while calculaMediaCa, calculaMediaMf and calculaProvaAgregada return
	 * the result as a String and also take casasDecimais, a Short count of decimal places.
	 */
	BigDecimal calculaFormula(String codigoCurso, String codigoTurma,
			String codigoDisciplina, String codigoProva, Short ano,
			Byte subperiodo, DataMap drdMatricula,
			Boolean utilizarSubdisciplinas, Boolean arredondar,
			Boolean calculos);

	/**
	 * The result is a boxed Boolean, so unboxing a null result into a boolean throws
	 * NullPointerException. Two flags here are primitives (validaUsuario, docentePlanejamento) and
	 * the rest are boxed.
	 */
	Boolean verificaSeProvaEhSomenteLeitura(Boolean somenteLeitura,
			Boolean quadroResumo, String codigoCurso, String codigoTurma,
			Date dataLimite, Boolean docente, Long codigoGrade,
			Long sequencialSerie, Boolean receberNotas,
			Boolean incluirAvaliacoesContinuas, PapelUsuario usuario,
			Boolean bloqueada, TipoValidacao bloqueadaInstitucional,
			boolean validaUsuario, boolean docentePlanejamento);

	/**
	 * The grade arrives as a String, and only the year is given, with no period.
	 */
	void validaNota(String codigoCurso, String codigoTurma, String codigoProva,
			Short ano, String matricula, String nota);

	void validaProvaNotaDOnline(Boolean somenteLeitura,
			Boolean quadroResumo, Long codigoGrade, PapelUsuario usuario,
			String codigoCurso, String codigoTurma, String codigoDisciplina,
			String codigoProva, Short ano, Byte subperiodoTurma,
			String matricula, Boolean receberNota, Boolean docente,
			Boolean utilizarSubdisciplinas, TipoValidacao bloqueadaInstitucional,
			ConfiguracaoNotaDisciplinaTD rnConfigsNotaDisciplina,
			DataMap rnAvaliacao);

	/**
	 * Both conversions take and return grades as Strings, scoped by course code. The arredondar
	 * flag is boxed.
	 */
	String converteConceitualParaNumerico(String codigoCurso, String conceito,
			Boolean arredondar);

	String converteNumericoParaConceitual(String codigoCurso, String nota,
			Boolean arredondar);

	ConfiguracaoNotaDisciplinaTD obterConfigsNotaDisciplina(String codigoCurso);

	void enviaEmailAposLancamento(String codigoCurso, String codigoTurma,
			String codigoDisciplina, Boolean docente, Boolean receberNotas,
			Long codigoGrade, String codigoProva, String matricula,
			Short ano, Byte subperiodo, String vinculoProvaSistemaAvaliacao, String email);

	DataMap obterConfigsProva(String codigoCurso, String codigoTurma,
			String codigoProva, Short ano, Byte subperiodo);

	List<DataMap> listarProvasTurma(String codigoCurso, String codigoTurma,
			Short ano, Byte subperiodo, String codigoDisciplina,
			String sistemaFormula, Boolean exibirDetalhes,
			Boolean exibirFormula);

	List<DataMap> listarNotas(String codigoCurso, String codigoTurma,
			Short ano, Byte subperiodo, List<String> codigoProvas,
			List<String> codigoMatriculas);

	List<DataMap> listarAvaliacoes(String codigoCurso, String codigoTurma,
			Short ano, Byte subperiodo);

	String calculaMediaCa(String codigoCurso, String codigoTurma,
			String codigoDisciplina, String codigoProva, Short ano,
			Byte subperiodo, DataMap drdMatricula,
			Boolean utilizarSubdisciplinas, Boolean arredondar,
			Short casasDecimais);

	String calculaMediaMf(String codigoCurso, String codigoTurma,
			String codigoDisciplina, String codigoProva, Short ano,
			Byte subperiodo, DataMap drdMatricula,
			Boolean utilizarSubdisciplinas, Boolean arredondar,
			Short casasDecimais);

	String calculaProvaAgregada(String codigoCurso, String codigoTurma,
			String codigoDisciplina, String codigoProva, String matricula,
			Short ano, Byte subperiodo, DataMap drdMatricula,
			Boolean utilizarSubdisciplinas, Boolean arredondar,
			Short casasDecimais);

	List<DataMap> listarRendimentos(String codigoCurso);

	List<AlunosProvasNotasTD> listarAlunosENotasHistorico(Long codigoGrade,
			String codigoCurso, String codigoTurma, Short ano, Byte subperiodo,
			PapelUsuario papel, String tipoAvaliacao, String sistemaFormula);

	List<DataMap> listarProvasCabecalhoHistorico(Long codigoGrade,
			String codigoCurso, String codigoTurma, Short ano, Byte subperiodo,
			String tipoAvaliacao, String sistemaFormula, PapelUsuario papel);

	void alterarNotasDeAlunoHistorico(String codigoCurso, String codigoTurma,
			Short ano, Byte subperiodo, AlunosProvasNotasTD rnProvas);

	List<DataMap> calcularValidarNotasDasProvasHistorico(
			DataMap drdMatricula, String codigoCurso, String codigoTurma,
			String codigoDisciplina, Short ano, Byte subperiodo);

	CriterioAvaliacaoHistoricoTD consultarCriteriosAvaliacaoHistorico(
			String codigoCurso, String codigoTurma, Short ano, Byte subperiodo);

	List<DataMap> listarAlunosCalculoMedia(String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo,
			Boolean somenteAtivos, Boolean juntarSubTurmas);

	DataMap obterOpcaoFinalizaCancelado(Integer codigoOpcao);

	Boolean verificaFinalizaCancelado(Integer codigoOpcao);

	List<DataMap> listarAvaliacoesDoDocenteDOL(Long chaveDocente,
			String codigoCurso, String codigoTurma, String codigoDisciplina,
			Short ano, Byte subperiodo, String codigoProva);

	Boolean verificaSeProvaPossuiHistograma(String codigoCurso,
			String codigoTurma, String codigoProva, Short ano, Byte subperiodo);

	DataMap obterHistogramaDeNotas(String codigoCurso, String codigoTurma,
			String codigoProva, Short ano, Byte subperiodo);

	List<DataMap> obterListaAlunosHistogramaDeNotas(
			String codigoCurso, String codigoTurma, String codigoProva,
			Short ano, Byte subperiodo);

	List<SubperiodoTD> listarSubPeriodosDoPeriodo(Short ano, Byte subperiodo);

	DataMap obterAvaliacaoDescritiva(String codigoCurso, String codigoTurma,
			String codigoDisciplina, Short ano, Byte subperiodo,
			Byte subperiodoTurma);

	void definirAvaliacaoDescritiva(DataMap rnAvaliacaoDescritiva);

	void desfazEfetivacaoTurma(String codigoCurso, String codigoTurma,
			Short ano, Byte subperiodo, boolean preencher);

	void efetivaFinalizaTurma(String codigoCurso, String codigoTurma,
			Short ano, Byte subperiodo, Integer codigoOpcao,
			Boolean manterNotas, Boolean manterFinalizacao);

	void alterarCriterioDeAvaliacao(String codigoCurso, String codigoTurma,
			Short ano, Byte periodo, DataMap rnCriterio);

	void confirmarFinalizacaoTurma(String codigoCurso, String codigoTurma,
			Short ano, Byte subperiodo);

	Boolean verificaSeDocenteAlteraMediaEFreqCalc(String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo);

	void validaMediaFreqCalcAlteracaoManual(String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo, String matricula,
			String codigoDisciplina, BigDecimal media, BigDecimal freqCalc);

	void alteraMediaEFreqCalcManualmente(String codigoCurso,
			String codigoTurma, String codigoDisciplina, Short ano,
			Byte subperiodo, String matricula, String intCodigoDisciplina);

	List<DataMap> listarProvasDeRecuperacao(String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo);

	List<DataMap> listarProvasCabecalhoManterNotasRecuperacao(Long chavePeriodoGrade,
			String codigoCurso, String codigoTurma, Short ano, Byte subperiodo,
			String tipoAvaliacao, String sistemaFormula, PapelUsuario papel,
			String codigoProvaRecuperacao);

	List<AlunosProvasNotasTD> listarAlunosENotasRecuperacao(Long chavePeriodoGrade,
			String codigoCurso, String codigoTurma, Short ano, Byte subperiodo,
			PapelUsuario papel, String tipoAvaliacao, String sistemaFormula,
			TipoOperacao op, String tipo);

	DataMap buscarProvaBase(String codigoCurso, String codigoTurma,
			Short ano, Byte subperiodo, String codigoProva);

	DataMap obterTotalDeAlunos(String codigoCurso, String codigoTurma,
			Short ano, Byte subperiodo);

	/**
	 * Historical counterpart of calculaFormula. It receives the Ly_nota_histmatr rows as a list
	 * instead of the discipline, exam and period keys.
	 */
	BigDecimal calculaFormulaHistorico(String codigoCurso,
			String codigoTurma, DataMap rn,
			Boolean utilizarSubdisciplinas, Boolean arredondar,
			List<Ly_nota_histmatr> rnHist);

	ConfiguracaoNotaDisciplinaTD obterConfigsNotaDisciplinaTurma(
			String codigoCurso, String codigoTurma, Short ano, Byte subperiodo);

	/**
	 * codigoGrade is a Short here, while most other methods take it as a Long. Narrowing a Long
	 * key to Short wraps silently for values above 32767.
	 */
	void calcularHistoricoNotasAgregadas(String codigoCurso, String codigoTurma,
			String codigoGrupo, Short ano, Byte subperiodo,
			Short codigoGrade, List<Ly_nota_histmatr> rn,
			ConfiguracaoNotaDisciplinaTD configsDisciplina);

	/**
	 * codigoGrade is a Short here as well. calculoHistorico selects the historical variant, and
	 * the boxed flags accept null.
	 */
	void calcularNotaFrequencia(String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo,
			String codigoDisciplina, Short codigoGrade, String codigoProva,
			String matricula, String codigoProvaInstitucional, DataMap rn,
			Boolean utilizarSubdisciplinas, Boolean arredondar,
			Boolean calculoHistorico,
			ConfiguracaoNotaDisciplinaTD configsDisciplina);

	DataMap entryPoint_alteraConceitoFinal(String codigoCurso,
			String codigoTurma, String codigoDisciplina,
			Short ano, Byte subperiodo, String matriculaAluno, String conceito, String notaFinal);

	void atualizarNotaHistoricoFinal(String codigoCurso,
			String codigoTurma, String codigoDisciplina, Short ano,
			Byte subperiodo, Boolean provasFinais, Boolean provasSubstitutivas);

	List<DataMap> listarCodigosProvasBoletimAluno(String matricula);

	DataMap obterConfigsProvas(String codigoCurso, String codigoTurma,
			List<String> codigoProvas, Short ano, Byte subperiodo);

	/**
	 * These four methods receive the caller's java.sql.Connection, so several reads and writes can
	 * run on one connection the caller chooses.
	 */
	DataMap obterNotaPorId(String codigoCurso, String codigoTurma,
			String codigoProva, String matricula, Short ano, Byte subperiodo,
			Connection conn);

	Boolean verificaSeExisteNota(String codigoCurso, String codigoTurma,
			String codigoProva, String matricula, Short ano, Byte subperiodo,
			Connection conn);

	/**
	 * In this signature matricula comes before the values and the year and period come last.
	 */
	void updateNota(String codigoCurso, String codigoTurma,
			String codigoProva, String matricula, String valor,
			String conceito, Short ano, Byte subperiodo, Connection conn);

	/**
	 * The parameter order differs from updateNota: ano and subperiodo precede matricula here. Most
	 * of the arguments are Strings, so a misordered call still compiles.
	 */
	void insertNota(String codigoCurso, String codigoTurma,
			String codigoProva, Short ano, Byte subperiodo, String matricula,
			String valor, Boolean replicaNota, Connection conn);

	DataMap calcularPresenca(String codigoCurso, String codigoTurma,
			String codigoDisciplina, Short ano, Byte subperiodo,
			Boolean utilizarSubdisciplinas, String matricula,
			String codigoProva);

	DataMap obterArquivoLocalTrabalho(String codigoCurso, Short ano,
			Byte subperiodo, String codigoTurma, String codigoDisciplina,
			String codigoProva);

	boolean existeTrabalhoSubmetidoDoAluno(String codigoCurso, Short ano,
			Byte subperiodo, String codigoTurma, String codigoDisciplina,
			String matricula);

	List<DataMap> listarAvaliacoesGrade(String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo, Byte codigoSerie);

	DataMap obterAvaliacao(String codigoCurso, String codigoTurma,
			Short ano, Byte subperiodo, String codigoProva);

	List<DataMap> listarNotasENotasHistorico(
			String codigoCurso, String codigoTurma, Short ano, Byte subperiodo,
			List<String> codigoProva, List<String> codigoMatricula);

	/**
	 * Shares its parameter list with simularAvaliacao, which returns rows instead of void.
	 */
	void calcularAvaliacao(Short ano, Byte subperiodo,
			String codigoCurso, String codigoTurma, Integer codigoOpcao,
			boolean manterNotas, boolean provasSubstitutivas, boolean preencher);

	List<DataMap> simularAvaliacao(Short ano, Byte subperiodo,
			String codigoCurso, String codigoTurma, Integer codigoOpcao,
			boolean manterNotas, boolean provasSubstitutivas, boolean preencher);

	List<DataMap> listarMediasAlunos(Short ano, Byte subperiodo,
			String codigoCurso, String codigoTurma);

	List<DataMap> obtemMatrSubTurma(Short ano, Byte subperiodo,
			String codigoCurso, String codigoTurma, String codigoDisciplina,
			String codigoSubTurma);

	boolean existeNotaAvaliacao(Short ano, Byte subperiodo,
			String codigoCurso, String codigoTurma, String codigoDisciplina,
			String codigoProva, String codigoSubTurma);

	DataMap totalizarAulasDadasPrevistas(String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo,
			String codigoDisciplina, String codigoSubTurma);

	boolean existeAvaliacaoNaTurmaSerie(Long chavePeriodoGrade);

	/**
	 * All totals are BigDecimal. consideraCompensacao is boxed and accepts null.
	 */
	PercFrequenciaTD percentualPresencaAusencia(BigDecimal totalPresenca,
			BigDecimal totalAusencia, BigDecimal totalAulasDadas,
			String codigoCurso, String codigoTurma, String codigoDisciplina,
			Short ano, Byte subperiodo, Boolean consideraCompensacao);

	BigDecimal obterFaltasCompLista(String codigoCurso, String codigoTurma,
			String codigoDisciplina, Short ano, Byte subperiodo);

	boolean existeAvaliacaoNaTurma(Short ano, Byte periodo,
			String codigoCurso, String codigoTurma);

	boolean existemNotasLancadasNaTurma(Short ano, Byte periodo,
			String codigoCurso, String codigoTurma);

	boolean existemFaltasLancadasNaTurma(Short ano, Byte periodo,
			String codigoCurso, String codigoTurma);

	void validarProvasNaFormulaDaGradeSerie(Long chavePeriodoGrade,
			Short codigoSerie, String codigoCurso);

	List<DataMap> listarAvaliacoesParaSearchBox(String codigoCurso,
			String codigoProva);

	List<DataMap> listarAvaliacoesBaseDaTurmaSerie(Long chavePeriodoGrade,
			String codigoCurso);

	/**
	 * Receives both the old and the new series row, so an implementation can compare the two.
	 */
	void alterarCriteriosAvaliacaoDaTurmaSerie(Ly_grade_serie serieVelha,
			Ly_grade_serie serieNova);

	void copiarCriteriosAvaliacaoFrequenciasProvasDaTurmaSerieParaTurmaDisciplina(
			Long chavePeriodoGrade, Short ano, Byte subperiodo,
			String codigoCurso, String codigoTurma);

	void manterNotasECalcularAgregadas(List<DataMap> notas);

	void CalcularNotasAgregadas(List<DataMap> notas);

	void cadastrarProvasNaTurma(Short ano, Byte periodo,
			String codigoCurso, String codigoTurma);

	void copiarCriteriosAvaliacaoDaDisciplinaNaTurma(Short ano,
			Byte subperiodo, String codigoCurso, String codigoTurma);

	boolean utilizaGrupoConceito(String codigoCurso);

	/**
	 * Overload of the one-argument form that adds a course code.
	 */
	List<DataMap> listarCodigosProvasBoletimAluno(String matricula,
			String codigoCurso);

	List<DataMap> obterTurmasAlunoAvaliacaoDescritiva(
			String matricula, String codigoCurso, String codigoTurma,
			Short ano, Byte subperiodo);

	void calculaNotaFrequenciaAtualPorAluno(String codigoCurso, String codigoTurma, Short ano, Byte subperiodoAtual,
			String matricula);

	Boolean verificaProvaInstitucional(String codigoProva);

	/**
	 * Returns the grade id as a BigDecimal, the type that buscarOutrasMedias and
	 * buscarOutrasMediasAnteriores accept.
	 */
	BigDecimal obterGradeIdAluno(String matricula);

	List<DataMap> listaDadosProvaNotasAgregaMatriculadasTurma(
			String codigoCurso, String codigoTurma,
			String codigoDisciplina, Short ano, Byte subperiodoAtual, String codigoProva);

	ConfiguracaoNotaDisciplinaTD obterConfiguracaoNotaDisciplina(String codigoCurso);

	void copiarNotaSubTurma(Short ano, Byte subperiodoAtual,
			String codigoCurso, String codigoTurma, boolean preenchimentoFrequencia);

	List<DataMap> listaDadosProvasCalculoNotasAgregadas(String codigoCurso,
			String codigoTurma, String codigoDisciplina, Short ano,
			Byte subperiodoAtual);

	void calcularNotasAgregadasAluno(Short ano, Byte subperiodoAtual,
			String codigoCurso, String codigoTurma, String matricula);

	Boolean existeProvaPorTurmaESubTurmas(
			String codigoCurso, String codigoTurma, String codigoDisciplina,
			String codigoProva, String subturma, Short ano, Byte subperiodo);

	List<DataMap> listarProvaDisciplina(String codigoDisciplina);

	List<DataMap> listarProjInteMultDisc(String codigoCurso,
			String codigoTurma, Short ano, Byte subperiodo,
			String codigoDisciplina, String provaProjetoInteMultiDisc,
			Boolean preencheTouresNotas);

	String calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadas(CalculoNotaFinalDisciplinaExtensivaTD calculoNF);

	String calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadasSemTurma(
			CalculoNotaFinalDisciplinaExtensivaTD calculoNF);

	void removerTodasAvaliacoes(String codigoCurso, String codigoTurma, Short ano, Byte subperiodo);

	void removerTodasFrequencias(String codigoCurso, String codigoTurma, Short ano, Byte subperiodo);

	void validarCamposAvaliacao(Ly_prova prova, Boolean flag);

	boolean verificarSeAlterouValor(Object valorAntigo, Object valorNovo);

	boolean verificarSeAvaliacaoEhBaseRecuperacaoDeOutraAvaliacao(String codigoCurso, String codigoTurma,
			Short ano, Byte subperiodo, String outraAvaliacao);

	String verificarNotasDaAvaliacao(String codigoCurso, String codigoTurma,
			Short ano, Byte subperiodo, String codigoProva);

	boolean verificarSeAvaliacaoExisteEmFormula(String codigoCurso, String codigoTurma,
			Short ano, Byte subperiodo, String anterior);

	/**
	 * gradeId is a BigDecimal here, whereas other grade keys are Long or Short, so callers must
	 * convert.
	 */
	List<DataMap> buscarOutrasMedias(String codigoCurso, String codigoTurma, Short ano, Byte subperiodo,
			BigDecimal gradeId);

	List<DataMap> buscarOutrasMediasAnteriores(
			String codigoCurso, String codigoTurma,
			String codigoDisciplina, Short ano, Byte subperiodo,
			BigDecimal gradeDisciplinaId);

	List<DataMap> buscarNotadoAluno(String codigoCurso, String codigoTurma,
			String codigoDisciplina, Short ano, Byte subperiodo, String matricula);

}
