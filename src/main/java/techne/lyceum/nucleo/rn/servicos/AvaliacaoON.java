package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.tabela.Ly_aval_descritiva;
import techne.lyceum.nucleo.tabela.Ly_freq;
import techne.lyceum.nucleo.tabela.Ly_grade_freq;
import techne.lyceum.nucleo.tabela.Ly_grade_prova;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.tabela.Ly_matricula_provao;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.td.AlunosProvasNotasTD;
import techne.lyceum.nucleo.td.ArquivoUploadTD;
import techne.lyceum.nucleo.td.AulasDadasPorGrupoTD;
import techne.lyceum.nucleo.td.CalculoNotaFinalDisciplinaExtensivaTD;
import techne.lyceum.nucleo.td.ConceitoTD;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.nucleo.td.CriterioAvaliacaoHistoricoTD;
import techne.lyceum.nucleo.td.CriterioAvaliacaoTD;
import techne.lyceum.nucleo.td.FaltasPorGrupoDoAlunoTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.SubdisciplinaTD;
import techne.lyceum.nucleo.td.SubperiodoTD;
import techne.lyceum.nucleo.td.TipoOperacao;

/**
 * Contract for grade, attendance and assessment operations. Most methods identify a class offering
 * by course, class, year as Short and period as Byte. Boxed parameters accept null, primitive ones
 * do not. Many adjacent parameters are Strings or Booleans, so argument order is checked only by
 * position.
 */
public interface AvaliacaoON {

    /**
     * Unlike most methods here, the course code comes after class and discipline, not first. All
     * three are Strings, so a call that uses the usual curso-first order compiles and passes the
     * wrong values.
     */
    public List<DataMap> listarAvaliacoesDoDocente(Long codigoDocente, String codigoTurma, String codigoDisciplina, String codigoCurso, Short ano, Byte periodo);

    public List<DataMap> obterCriterioDeAvaliacao(String codigoCurso, String codigoTurma, Short ano, Byte periodo, Boolean indicadorAtivo);

    public DataMap obterCriterioDeAvaliacaoTurma(String codigoCurso, String codigoTurma, Short ano, Byte periodo);

    /**
     * Takes a period but no year.
     */
    public List<DataMap> listarProvasDoAluno(String codigoAluno, Byte periodo, boolean indicadorAtivo);

    public List<DataMap> listarTrabalhosENotasDoAluno(Short ano, Byte periodo, String codigoTurma, String codigoDisciplina, String codigoAluno, boolean indicadorAtivo);

    public List<DataMap> listarHistoricoTrabalhosENotasDoAluno(String codigoAluno);

    public boolean existePeloMenosUmTrabalhoNaTurma(Short ano, Byte periodo, String codigoTurma, String codigoDisciplina);

    public List<DataMap> listarAvaliacoesDaTurma(String codigoCurso, String codigoTurma, Short ano, Byte periodo, String codigoDisciplina, Long codigoDocente,
            Boolean indicadorAtivo, Boolean indicadorModulo, Boolean indicadorCriterio, Byte publicaNotaFrequenciaAtual);

    /**
     * Role-aware overload. The Boolean flag is boxed, so it can be null, unlike a primitive
     * boolean.
     */
    public void cadastrarAvaliacao(DataMap data, PapelUsuario papelUsuario, Boolean indicadorAtualizaNota);

    /**
     * Interface members are implicitly public, so this overload and the other unmarked ones are as
     * visible as those declared public. A two-argument call always resolves here, because the
     * other overload needs three arguments.
     */
    void cadastrarAvaliacao(DataMap oData, Boolean _indicadorAtualizaNota);

    /**
     * Returns a DataMap, while the two-argument overload below returns nothing.
     */
    public DataMap alterarAvaliacao(DataMap data, PapelUsuario papelUsuario, Boolean indicadorAtualizaNota);

    /**
     * Two-argument overload with no role and no return value.
     */
    void alterarAvaliacao(DataMap oData, Boolean indicadorAtualizouNota);

    void removerAvaliacao(String codigoCurso, String codigoTurma, String codigoDisciplina, Short ano, Byte periodo);

    public List<DataMap> listarOpcoesDeAvalicaoBase(String codigoCurso, String codigoTurma, Short ano, Byte periodo, String codigoDisciplina);

    public List<AulasDadasPorGrupoTD> listarAulasDadasPorGrupo(String codigoCurso, String codigoTurma, Short ano, Byte periodo, String codigoDisciplina,
            String codigoGrupo, PapelUsuario papelUsuario, boolean indicadorAtivo);

    public void alterarQtdAulasDadasPorGrupoDeFrequencia(AulasDadasPorGrupoTD aulasDadasPorGrupo);

    public List<FaltasPorGrupoDoAlunoTD> listarFaltasPorGrupoDeFrequencia(String codigoCurso, String codigoTurma, Short ano, Byte periodo, PapelUsuario papelUsuario,
            String codigoDisciplina, String codigoAluno, boolean indicadorAtivo);

    public List<SubperiodoTD> listarSubperiodosDosGruposDeFrequenciaDaTurma(String codigoCurso, String codigoTurma, Short ano, Byte periodo);

    public List<SubdisciplinaTD> listarSubdisciplinasDosGruposDeFrequenciaDaTurma(String codigoCurso, String codigoTurma, Short ano, Byte periodo);

    /**
     * The last three flags are primitive booleans, so null cannot be passed. Because they sit next
     * to each other, a swap between them compiles silently.
     */
    public List<AlunosProvasNotasTD> listarAlunosENotas(Long codigoDocente, String codigoCurso, String codigoTurma, Short ano, Byte periodo, PapelUsuario papelUsuario,
            String codigoDisciplina, String codigoSubDisciplina, TipoOperacao tipoOperacao, boolean indicadorAvaliacaoMedia,
            boolean indicadorHistogramaDeNotas, boolean indicadorUtilizaGrupoConceito);

    public List<ConceitoTD> listarDetalhesGrupoConceito(String codigoCurso, String codigoTurma);

    /**
     * A five-argument call, even with a null last argument, resolves to the overload below,
     * because this one takes only four.
     */
    public List<SubdisciplinaTD> listarSubDisciplinasProva(String codigoCurso, String codigoTurma, Short ano, Byte periodo);

    /**
     * The extra Byte is boxed, so null is a valid argument.
     */
    public List<SubdisciplinaTD> listarSubDisciplinasProva(String codigoCurso, String codigoTurma, Short ano, Byte periodo, Byte publicaNotaFrequenciaAtual);

    public List<SubperiodoTD> listarSubPeriodosProva(String codigoCurso, String codigoTurma, Short ano, Byte periodo, String codigoDisciplina);

    public CriterioAvaliacaoTD obterCriterioDeAvaliacaoManterNotas(String codigoCurso, String codigoTurma, Short ano, Byte periodo, String codigoDisciplina);

    public List<DataMap> listarProvasCabecalhoManterNotas(Long codigoDocente, String codigoCurso, String codigoTurma, Short ano, Byte periodo, String codigoDisciplina,
            String codigoSubDisciplina, PapelUsuario papelUsuario, boolean indicadorOrdernarPorRefProva, String[] ordenarPor);

    /**
     * matricula is a Long here, while other methods take the registration as a String.
     */
    public void alterarNotasDoAluno(Long matricula, String codigoCurso, String codigoTurma, Short ano, Byte periodo, PapelUsuario papelUsuario, AlunosProvasNotasTD alunoProvaNota,
            Boolean indicadorUtilizaNota, DataMap configuracoesProvas, Boolean indicadorConceito, ConfiguracaoNotaDisciplinaTD notaPermitidaConceito, DataMap data,
            boolean indicadorBoletim);

    public DataMap listarCabecalhoLancarFaltasPorGrupo(String codigoCurso, String codigoTurma, Short ano, Byte periodo, String codigoDisciplina, String codigoGrupo,
            Long codigoDocente, PapelUsuario papelUsuario, boolean indicadorExibirSomentePrimeiraEUltimaAula);

    /**
     * The four leading Strings are course, class, discipline and grade-type code, followed by ano
     * and periodo. The three trailing Boolean flags are positional and can each be null.
     */
    public BigDecimal calculaFormula(String codigoCurso, String codigoTurma, String codigoDisciplina, String codigoTipoNota, Short ano, Byte periodo, DataMap data, Boolean indicadorNota,
            Boolean indicadorMedia, Boolean indicadorProvao);

    public DataMap obterConfigsProva(String codigoCurso, String codigoTurma, String indicadorExame, Short ano, Byte periodo);

    public ConfiguracaoNotaDisciplinaTD obterConfigsNotaDisciplina(String codigoCurso);

    public void validaNota(String valorNota, String codigoAluno, String codigoDisciplina, Short semestre, String notaComparar, String formula);

    public List<DataMap> listarProvasTurma(String codigoCurso, String codigoTurma, Short ano, Byte periodo, String codigoDisciplina, String codigoSubDisciplina,
            Boolean indicadorAvaliacaoModulo, Boolean indicadorForaBoletim);

    /**
     * Same four identifying arguments as obterCriterioDeAvaliacaoTurma, returning a single
     * DataMap.
     */
    public DataMap obterConfiguracaoTurmaManterNotas(String codigoCurso, String codigoTurma, Short ano, Byte periodo);

    public String calculaMediaCa(String ano, String semestre, String turno, String matricula, Short curso, Byte codigoDisciplina, DataMap dados, Boolean indicadorNota,
            Boolean indicadorProvao, Short resultado);

    public String calculaMediaMf(String ano, String semestre, String turno, String matricula, Short curso, Byte codigoDisciplina, DataMap dados, Boolean indicadorNota,
            Boolean indicadorProvao, Short resultado);

    public String calculaProvaAgregada(String ano, String semestre, String turno, String matricula, String codigoProvaAgregada, Short curso, Byte codigoDisciplina, DataMap dados,
            Boolean indicadorNota, Boolean indicadorProvao, Short resultado);

    public List<DataMap> listarRendimentos(String codigoCurso);

    /**
     * The subdiscipline is the last filter, after the discipline.
     */
    public List<DataMap> listarGruposDeFrequenciaDaTurma(String codigoCurso, String codigoTurma, Short ano, Byte periodo, String codigoDisciplina, String codigoSubdisciplina);

    public List<AlunosProvasNotasTD> listarAlunosENotasHistorico(Long codigoUsuario, String codigoCurso, String codigoTurma, Short ano, Byte periodo, PapelUsuario papel,
            String codigoDisciplina, String codigoSubdisciplina);

    /**
     * Mirrors listarProvasCabecalhoManterNotas, without the ordering parameters.
     */
    public List<DataMap> listarProvasCabecalhoHistorico(Long codigoUsuario, String codigoCurso, String codigoTurma, Short ano, Byte periodo, String codigoDisciplina,
            String codigoSubdisciplina, PapelUsuario papel);

    public void alterarNotasDeAlunoHistorico(Long codigoUsuario, String codigoCurso, String codigoTurma, Short ano, Byte periodo, PapelUsuario papel,
            AlunosProvasNotasTD dadosNotas);

    public List<DataMap> calcularValidarNotasDasProvasHistorico(DataMap notas, String codigoCurso, String codigoTurma, String codigoDisciplina, Short ano, Byte periodo);

    public CriterioAvaliacaoHistoricoTD consultarCriteriosAvaliacaoHistorico(String codigoCurso, String codigoTurma, Short ano, Byte periodo);

    public void lancarFaltasPorGrupo(String codigoCurso, String codigoTurma, Short ano, Byte periodo, FaltasPorGrupoDoAlunoTD faltas, PapelUsuario papelUsuario,
            boolean indicadorExibirSomentePrimeiraEUltimaAula);

    public List<DataMap> listarDatasLancamentoFrequencia(Long codigoUsuario, String codigoCurso, String codigoTurma, Short ano, Byte periodo, boolean indicadorSecretaria,
            String codigoDisciplina);

    /**
     * tempoAula sits between the two date bounds. The date limits are java.util.Date, which is
     * mutable.
     */
    public List<DataMap> listarCabecalhoLancarFaltasPorAula(Long codigoUsuario, String codigoCurso, String codigoTurma, Short ano, Byte periodo, Date dataLimiteInferior,
            Integer tempoAula, Date dataLimiteSuperior, Long codigoAgenda, PapelUsuario papel, Boolean indicadorPratica,
            boolean indicadorSecretaria);

    /**
     * Year and period follow the discipline here, not the class.
     */
    public BigDecimal obterTotalFaltasAluno(String codigoCurso, String codigoTurma, String codigoDisciplina, Short ano, Byte periodo, Byte tipoGrafico, Date dataLimiteInferior,
            Date dataLimiteSuperior);

    /**
     * indicadorPratica is boxed and can be null. The two flags that follow are primitive and
     * cannot be.
     */
    public List<DataMap> listarFaltasPorAula(Long codigoUsuario, String codigoCurso, String codigoTurma, Short ano, Byte periodo, Long codigoAgenda, Date dataLimiteInferior,
            Integer periodoAula, Date dataLimiteSuperior, Boolean indicadorPratica, boolean indicadorUsaGrupo,
            boolean exibirSomentePrimeiraEUltimaAula);

    public List<DataMap> listarDiasExibicao();

    /**
     * Four of the trailing flags are boxed Booleans and the last is primitive. All are positional.
     */
    public void lancarFaltasDiarias(String codigoCurso, String codigoTurma, Short ano, Byte periodo, Long codigoAgenda, DataMap faltas, DataMap abonos, Date data,
            Long codigoUsuario, Boolean indicadorPratica, String codigoTurmaPratica, Boolean indicadorSecretaria, Boolean indicadorControlAf,
            boolean indicadorEncargo);

    /**
     * The Boolean return type admits null. Using the result directly in a condition unboxes it and
     * throws NullPointerException if the value is null. The same applies to every method here that
     * returns Boolean, Integer or Long.
     */
    public Boolean verificaBloqueioDataBaixa(PapelUsuario papel);

    public Boolean verificarSeDisciplinaEhDeFaltaPorAula(String codigoDisicplina);

    public List<DataMap> listarAlunosCalculoMedia(String codigoCurso, String codigoTurma, Short ano, Byte periodo, Boolean indicadorSecretaria, Boolean indicadorNota);

    public DataMap obterOpcaoFinalizaCancelado(Integer indicadorRematricula);

    public Boolean verificaFinalizaCancelado(Integer indicadorRematricula);

    /**
     * This overload reads (curso, turma, ano, periodo), while the two-String overload at the
     * unit-level variant takes the unit first and the course second. Both start with two Strings,
     * so a swapped argument still compiles.
     */
    public Opcoes obtemOpcoes(String codigoCurso, String codigoTurma, Short ano, Byte periodo);

    public Opcoes obtemOpcoesAluno(String matricula);

    /**
     * Unlike the four-argument overload, the first argument here is the unit code and the second
     * is the course code.
     */
    public Opcoes obtemOpcoes(String codigoUnidade, String codigoCurso);

    /**
     * Same argument order as listarAvaliacoesDoDocente: class, discipline, then course, with the
     * student code added last.
     */
    public List<DataMap> listarAvaliacoesDoDocenteDOL(Long docente, String codigoTurma, String codigoDisciplina, String codigoCurso, Short ano, Byte periodo, String codigoAluno);

    public Boolean verificaSeProvaPossuiHistograma(String codigoCurso, String codigoTurma, String data, Short ano, Byte periodo);

    public DataMap obterHistogramaDeNotas(String codigoCurso, String codigoTurma, String indicador, Short ano, Byte periodo);

    public List<DataMap> obterListaAlunosHistogramaDeNotas(String codigoCurso, String codigoTurma, String indicador, Short ano, Byte periodo);

    /**
     * The only filter is year and period, with no course or class.
     */
    public List<SubperiodoTD> listarSubPeriodosDoPeriodo(Short ano, Byte periodo);

    public DataMap obterAvaliacaoDescritiva(String matricula, String codigoCurso, String codigoTurma, Short ano, Byte periodo, Byte tipoTeacher);

    public void definirAvaliacaoDescritiva(DataMap aValidar);

    /**
     * periodo is a Short in this method and the next one, where nearly every other method takes a
     * Byte. A Byte value widens to Short automatically, but a Short value does not narrow back.
     */
    public List<DataMap> listarAulasCalendarioLancamentoFaltasPorAula(Long codigoCampus, Short ano, Short periodo, Date dataLimiteInferior, Date dataLimiteSuperior, boolean indicadorCronograma,
            String codigoUnidade, String siglaCurso);

    /**
     * Takes the same parameters as listarAulasCalendarioLancamentoFaltasPorAula, including the
     * Short periodo.
     */
    public List<DataMap> listarAulasCalendarioLancamentoFaltasPorAulaDoCoordenador(Long codigoCampus, Short ano, Short periodo, Date dataLimiteInferior, Date dataLimiteSuperior,
            boolean indicadorCronograma,
            String codigoUnidade, String siglaCurso);

    public boolean verificaSeAulaPossuiDiarioEletronico(String codigoCurso, String codigoTurma, Short ano, Byte periodo, Long codigoAgenda);

    public List<DataMap> listarDisciplinaFaltasDiariasMesmoDia(Long usuario, String codigoCurso, String codigoTurma, Short ano, Byte periodo, Long codigoAgenda);

    public Long obterCodAgendaPorListaFrequencia(Long cronograma);

    public Boolean verificaSeExibeSomenteListaSelecionada(String codigoCurso, String codigoTurma, Short ano, Byte periodo);

    /**
     * Resolves a cutoff Date from the unit, course, year, period and the date of the class.
     */
    public Date obterDataBaixaLancamentoPorAula(String codigoUnidade, String siglaCurso, Short ano, Byte periodo, Date dataAula);

    public List<DataMap> listarMesesAgenda(String siglaUnidade, String codigoCurso, Short ano, Byte periodo);

    public void desfazEfetivacaoTurma(String codigoCurso, String codigoTurma, Short ano, Byte periodo, boolean indicadorSecretaria);

    /**
     * opcao is a boxed Integer and the two trailing flags are boxed Booleans, so each of them can
     * be null.
     */
    public void efetivaFinalizaTurma(String codigoCurso, String codigoTurma, Short ano, Byte periodo, Integer opcao, Boolean indicadorSecretaria, Boolean indicadorCancelamentoRematricula);

    public void alterarCriterioDeAvaliacao(String codigoCurso, String codigoTurma, Short ano, Byte periodo, DataMap dados);

    public List<DataMap> listarGruposDeAvaliacoes(String siglaUnidade, String codigoCurso);

    public List<DataMap> listarProvasNaoOficiaisDoGrupoAvaliacao(String siglaUnidade, String codigoCurso, String codigoGrupo);

    public List<DataMap> listarAvaliacoesDosGrupos(String siglaUnidade, String codigoCurso, Short ano, Byte periodo);

    public void associarGrupoAAvaliacao(String siglaUnidade, String codigoCurso, Short ano, Byte periodo, String codigoAvaliacao, String codigoGrupo);

    public List<DataMap> listarProvasJaEscolhidasParaTurma(String siglaUnidade, String codigoCurso, Short ano, Byte periodo);

    public void confirmarFinalizacaoTurma(String codigoCurso, String codigoTurma, Short ano, Byte periodo);

    public Boolean verificaSeDocenteAlteraMediaEFreqCalc(String siglaUnidade, String codigoCurso, Short ano, Byte periodo);

    /**
     * The average and the current frequency are BigDecimal here. alteraMediaEFreqCalcManualmente
     * takes both as Strings.
     */
    public void validaMediaFreqCalcAlteracaoManual(String siglaUnidade, String siglaCurso, Short ano, Byte periodo, String codigoAluno, String codigoDisciplina, BigDecimal media,
            BigDecimal freqAtual);

    /**
     * The average and the frequency are Strings, while the validation above takes BigDecimal.
     * Parameters run unit, course, registration, year, period.
     */
    public void alteraMediaEFreqCalcManualmente(String unid, String crso, String mtrc, Short ano, Byte sem, String media, String freq);

    /**
     * Converts a concept to a numeric value. Both the input and the result are Strings.
     */
    public String converteConceitualParaNumerico(String codigo_curso, String conceito, Boolean possuiTrabalho);

    /**
     * The inverse of converteConceitualParaNumerico. Both the input and the result are Strings.
     */
    public String converteNumericoParaConceitual(String codigo_curso, String valorNumerico, Boolean possuiTrabalho);

    public List<DataMap> listarAlunosDaTurmaHistoricoMatricula(String codigoCurso, String codigoTurma, Short ano, Byte periodo, Boolean indicadorProfessor, Long codigoUsuario);

    public List<DataMap> listarFrequenciaTurma(String codigoCurso, String codigoTurma, Short ano, Byte periodo, String maeAutoBate);

    public DataMap obterFaltasFrequenciaHistorico(String codigoCurso, String codigoTurma, Short ano, Byte periodo);

    public Integer obterTotalAlunosComFaltas(String codigoCurso, String codigoTurma, Short ano, Byte periodo, String maeAutoBate);

    public List<DataMap> listarCabecalhoLancarFaltasPorAulaHistorico(Long codigo_docente, String codigoCurso, String codigoTurma, Short ano, Byte periodo, Long codigoAgenda,
            Date dataLimiteInferior, Date dataLimiteSuperior, PapelUsuario papelUsuario, Boolean indicadorPratica);

    public List<DataMap> listarFaltasPorAulaHistorico(Long codigo_docente, String codigoCurso, String codigoTurma, Short ano, Byte periodo, Long codigoAgenda, Date dataLimiteInferior,
            Date dataLimiteSuperior, Boolean indicadorPratica);

    public List<DataMap> listarProvasDeRecuperacao(String codigoCurso, String codigoTurma, Short ano, Byte periodo);

    public List<DataMap> listarProvasCabecalhoManterNotasRecuperacao(Long codigo_docente, String codigoCurso, String codigoTurma, Short ano, Byte periodo, String codigoDisciplina,
            String codigoSubDisciplina, PapelUsuario papelUsuario, String codigoProvaRecuperacao);

    public List<AlunosProvasNotasTD> listarAlunosENotasRecuperacao(Long codigoUsuario, String codigoCurso, String codigoTurma, Short ano, Byte periodo, PapelUsuario papel,
            String codigoDisciplina, String codigoSubdisciplina, TipoOperacao tipoOperacao, String codigoProvaRecuperacao);

    public DataMap buscarProvaBase(String codigoCurso, String codigoTurma, Short ano, Byte periodo, String codigoProvaRecuperacao);

    /**
     * Identified by course and discipline with year and semester, not by class.
     */
    public DataMap obterTotalDeAlunos(String codigo_curso, String codigo_disciplina, Short ano, Byte semestre);

    /**
     * Six Boolean parameters are spread through the list, so their position is the only thing that
     * tells them apart.
     */
    public List<DataMap> carregarLinhasGridFaltasHistorico(List<DataMap> listaDisciplinas, Boolean aHist, Long mo, Boolean aAutoBate, Boolean aExcluir, List<DataMap> listaAlunos,
            DataMap areaFaltas, Boolean aFaltaPratica,
            String aCurso, String aTurno, Short aAno, Byte aSem);

    public void lancarFaltasHistorico(DataMap faltasGravar, Boolean aHistorico, Boolean aIdentificacao);

    public boolean verificaUsoFaltaDiaria(String codCurso, String sgUnid, Short ano, Byte semestre);

    /**
     * The one-argument overload takes only the student. The two-argument one below also takes the
     * course.
     */
    public List<DataMap> listarCodigosProvasBoletimAluno(String codAluno);

    public Boolean verificaPeriodoDigitacaoNotasCurso(String codigoCurso, String codigoTurma, Short ano, Byte periodo);

    public DataMap verValEventoNotas(TipoEvento aTpEv, Short aAno, Byte aSem, String aCurso, String aTurno, Boolean aCPOSGRAD);

    /**
     * Returns a primitive boolean, so unlike the Boolean-returning checks it can never be null.
     */
    public boolean verificarSeDocenteEhOrientadorDaTurma(Long codigoDocente, String codigoTurma);

    /**
     * Obtém as configurações de várias provas da turma.
     */
    public DataMap obterConfigsProvas(String codigoCurso, String codigoTurma, List<String> codigosProvas, Short ano, Byte periodo);

    /**
     * Calcula a presença
     */
    public DataMap calcularPresenca(String codigo_curso, String codigo_disciplina, String qtd_aula_dada, Short qtd_falta_total, Byte presenca, Boolean maeFreqAtual, String ano,
            String semestre);

    public void cadastrarTrabalhoLocalmente(String cod_curso, Short ano, Byte semestre, String cod_disciplina, String cod_turma, String codProva, ArquivoUploadTD aUpArquivoTrab);

    public String obterLocalTrabalhoDaProva(Short ano, Byte semestre, String codigoCurso, String codigoTurma, String codigoProva);

    public DataMap obterArquivoLocalTrabalho(String cod_curso, Short ano, Byte semestre, String cod_disciplina, String cod_turma, String codigoProva);

    public boolean existeTrabalhoSubmetidoDoAluno(String matricula, Short ano, Byte semestre, String codigoProva, String cod_disciplina, String cod_curso);
    
    /**
     * tipoAvaliacao is a boxed Byte and can be null.
     */
    public List<DataMap> listarAvaliacoesGrade(String cod_curso, String cod_disciplina, Short ano, Byte semestre, Byte tipoAvaliacao);
    
    public DataMap obterAvaliacao(String cod_curso, String cod_disciplina, Short ano, Byte semestre, String cod_prova);
    
    public void fechamentoPeriodoLetivoAluno(String codMatr, Boolean dropCursoAtual, String cod_curso);
    
    public void removerAvaliacaoDescritiva(Ly_aval_descritiva avaliacaoDescritiva);
    
    /**
     * tipoFrequencia is a boxed Byte, like tipoAvaliacao in listarAvaliacoesGrade.
     */
    public List<Ly_freq> listarFrequenciasDaTurma(Short ano, Byte semestre, String cod_curso, String cod_disciplina, Byte tipoFrequencia);
    
    public void cadastrarFrequencia(Ly_freq frequencia);
    
    /**
     * The edited frequency goes first and the unchanged one second. Both are Ly_freq, so the
     * compiler cannot catch a swap.
     */
    public void alterarFrequencia(Ly_freq frequencia, Ly_freq frequencNaoAlterada);
    
    public void removerFrequencia(Ly_freq frequencia);
    
    public List<DataMap> listarAvaliacoesParaSearchBox(String cod_curso, String cod_disciplina);
    
    public List<Ly_grade_prova> listarProvasDaTurmaSerie(Long codSerie, Byte tipoAval);
    
    public void cadastrarProvaDaTurmaSerie(Ly_grade_prova avaliacao);
    
    /**
     * Both arguments have the same type, so passing the edited and unchanged instances in the
     * wrong order still compiles. The edited instance goes first.
     */
    public void alterarProvaDaTurmaSerie(Ly_grade_prova avaliacao, Ly_grade_prova avaliacaoNaoAlterada);
    
    public void removerProvaDaTurmaSerie(Ly_grade_prova avaliacao);
    
    public List<Ly_grade_freq> listarFrequenciasDaTurmaSerie(Long codSerie, Byte tipoFrequencia);
    
    public void cadastrarFrequenciaDaTurmaSerie(Ly_grade_freq frequencia);
    
    public void alterarFrequenciaDaTurmaSerie(Ly_grade_freq frequencia, Ly_grade_freq frequencNaoAlterada);
    
    public void removerFrequenciaDaTurmaSerie(Ly_grade_freq frequencia);
    
    public List<DataMap> listarAvaliacoesBaseDaTurmaSerie(Long codSerie, String cod_curso);
    
    /**
     * The current series comes first and the historical one second. Both are Ly_grade_serie, so
     * order is not checked at compile time.
     */
    public void alterarCriteriosAvaliacaoDaTurmaSerie(Ly_grade_serie serie, Ly_grade_serie serieHistorico);
    
    public void copiarCriteriosAvaliacaoFrequenciasProvasDaTurmaSerieParaTurmaDisciplina(Long codSerie, Short ano, Byte semestre, String codCurso, String codDisc);
    
    public boolean utilizaGrupoConceito(String cod_curso);

    public List<DataMap> listarCodigosProvasBoletimAluno(String codAluno, String cod_curso);
    
    public List<DataMap> obterTurmasAlunoAvaliacaoDescritiva(String matricula, String codigoCurso, String codigoTurma, Short ano, Byte semestre);
    
    public List<DataMap> listarProvoesMec(String cod_curso, String cod_unidade);
    
    public List<DataMap> listarCursosProvoesMec(String codigoCurso, String codigoUnidade, String codigoGrupoTd, String codigoProvao);
    
    public List<DataMap> listarTiposMatriculaProvao();
    
    /**
     * Returns a Ly_matricula_provao, not void like the other insert methods on series records.
     */
    public Ly_matricula_provao incluirMatriculaProvao(Ly_matricula_provao matriculaProvao);
    
    /**
     * The edited registration goes first and the unchanged one second, both of the same type.
     */
    public Ly_matricula_provao alterarMatriculaProvao(Ly_matricula_provao matriculaProvao, Ly_matricula_provao matriculaProvaoNaoAlterada);
    
    public void removerMatriculaProvao(Ly_matricula_provao matriculaProvao);
    
    public List<Ly_matricula_provao> listarMatriculasProvao(String codigoCurso, String codigoUnidade, String codigoProvao, String matricula);
    
    /**
     * The two adjacent primitive booleans, the process name and the user code are positional. A
     * swap between the booleans compiles silently.
     */
    public void executarProcessoMatriculaEnade(String cod_curso, String cod_unidade, String cod_provao, String codigoAluno, boolean executarProcessoAutomatico, boolean confirmar, String processo, Long usuProcesso);
    
    public List<DataMap> listarProcessosMatriculaEnade(String codigoCurso, String codigoUnidade, String codigoProvao, String codigoAluno);
    
    public List<Ly_nota> listarNotasAlunoDisciplina(String codigoCurso, String codigoUnidade, String matricula, Short ano, Byte semestre, QueryAttributes atributos);
    
    public boolean exibeConceitoOuNota(String cod_curso);
    
    public boolean mostraSeCompareceu(String cod_curso);
    
    /**
     * The new state of the grade goes first and the original second. Both are Ly_nota.
     */
    public void incluirOuAlterarNota(Ly_nota nota, Ly_nota notaOriginal);
    
    public Ly_nota obterNota(String cod_curso, String cod_unidade, String matricula, Short ano, Byte semestre, String cod_prova);
    
    public void calculaNotaFrequenciaAtualPorAluno(String cod_curso, String cod_unidade, Short ano, Byte semestre, String matricula);
    
    public List<Ly_aval_descritiva> listarAvaliacaoDescritiva(String matricula);
    
    /**
     * Returns the included description, like incluirMatriculaProvao.
     */
    public Ly_aval_descritiva incluirAvaliacaoDescritiva(Ly_aval_descritiva avaliacao);
    
    /**
     * The edited description goes first and the original second, both of the same type.
     */
    public Ly_aval_descritiva alterarAvaliacaoDescritiva(Ly_aval_descritiva avaliacao, Ly_aval_descritiva avaliacaoOriginal);
    
    public void copiarNotaSubTurma(Short ano, Byte semestre, String codCurso, String codTurma, boolean indicadorRematricula);
    
    public void calcularNotasAgregadasAluno(Short ano, Byte semestre, String cod_curso, String cod_disciplina, String matricula);
    
    public List<DataMap> listarProvaDisciplina(String codigo_disciplina);
    
    public List<DataMap> listarProjInteMultDisc(String titulo, String descricao, Short ano, Byte semestre, String cod_unidade, String cod_curso, Boolean indicadorProfessor);
    
    public void updateNotasPim(DataMap oRegistros);
    
    public void deleteNotasPim(DataMap oRegistros);
    
    public String calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadas(CalculoNotaFinalDisciplinaExtensivaTD atributos);
    
    public String calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadasSemTurma(CalculoNotaFinalDisciplinaExtensivaTD atributos);
    
    public void removerTodasAvaliacoes(String cod_curso, String cod_disciplina, Short ano, Byte semestre);
    
    public void removerTodasFrequencias(String cod_curso, String cod_disciplina, Short ano, Byte semestre);
    
    public List<Ly_prova> listarProvas(String codigoCurso, String codigoUnidade, Short ano, Byte semestre, Byte tipoProva);
    
    /**
     * Returns the included exam.
     */
    public Ly_prova incluirProva(Ly_prova prova);
    
    /**
     * The edited exam goes first and the historical one second, both Ly_prova.
     */
    public Ly_prova alterarProva(Ly_prova prova, Ly_prova provaHistorico);
    
    public void removerProva(Ly_prova prova);
    
    /**
     * The faltas and faltasTotais maps are separate arguments of the same type, so swapping them
     * compiles.
     */
    public void lancarFaltasDiariasDOL(String codigoCurso, String codigoTurma, Short ano, Byte semestre, Long codigoAgenda, DataMap faltas, DataMap faltasTotais, Date DataSelecionada,
            Long codigoUsuario, String codigoDisciplina, Boolean indicadorPratica, Boolean indicadorSecretaria);
    
    public List<DataMap> listarCabecalhoLancarFaltasPorAulaDOL(Long codigoUsuario, String codigoCurso, String codigoTurma, Short ano, Byte semestre, Date dataDataAgenda, Integer numeroAula,
            Date dataDeAula, Long codigoAgenda, PapelUsuario papelUsuario, Boolean indicadorPratica);
    
    public List<DataMap> listarFaltasPorAulaDOL(Long codigoUsuario, String codigoCurso, String codigoTurma, Short ano, Byte semestre, Long codigoAgenda, Date dataLimiteInferior,
            Integer tempoAula, Date dataLimiteSuperior, Boolean indicadorPratica, PapelUsuario papelUsuario);
    
    public List<DataMap> listarCabecalhoLancarAbonosPorAulaDOL(Long codigoUsuario, String codigoCurso, String codigoTurma, Short ano, Byte semestre, Date dataLimiteInferior, Integer tempoAula,
            Date dataLimiteSuperior,
            Long codigoAgenda, PapelUsuario papelUsuario, Boolean indicadorPratica);
    
    public List<DataMap> listarFaltasParaAbonoDOL(Long codigoUsuario, String codigoCurso, String codigoTurma, Short ano, Byte semestre, Long codigoAgenda, Date data,
            boolean indicadorListaSelecionada);
    
    /**
     * The faltas and abonos maps are both DataMap, so their order is not checked at compile time.
     */
    public void lancarAbonosDOL(String cursoDoc, String turnoDoc, Short anoDoc, Byte semDoc, Long agendaDoc, DataMap faltas, DataMap abonos, Long usuarioDoc, String codigoDisc);
    
    public List<DataMap> listarCabecalhoLancarAbonosPorAulaSecretaria(String codigoCurso, String codigoTurma, Short ano, Byte semestre, Date dataLimiteInferior, Integer tempoAula,
            Date dataLimiteSuperior, Long codigoAgenda,
            Boolean indicadorPratica);
    
    public List<DataMap> listarFaltasParaAbonoSecretaria(String codigoCurso, String codigoTurma, Short ano, Byte semestre, Long codigoAgenda, Date data, boolean indicadorListaSelecionada);
    
    /**
     * Same map order as lancarAbonosDOL, with no user or discipline.
     */
    public void lancarAbonosSecretaria(String cursoDoc, String turnoDoc, Short anoDoc, Byte semDoc, Long agendaDoc, DataMap faltas, DataMap abonos);
    
    public List<DataMap> verificaResultNulo(Short ano, Byte semestre, String cod_curso, String cod_disciplina, String cod_turma);
    
    /**
     * The reference average is BigDecimal.
     */
    public List<DataMap> buscarOutrasMedias(String cod_curso, String cod_disciplina, Short ano, Byte semestre, BigDecimal mediaLancadaSRG);
    
    public List<DataMap> buscarOutrasMediasAnteriores(String aluno, String disciplina, String curso, Short ano, Byte semestre, BigDecimal media);
    
    public List<DataMap> buscarNotadoAluno(String cod_curso, String cod_disciplina, String cod_turma, Short ano, Byte semestre, String matricula);
}
