/*
 * Declares a service contract for evaluations, grades, absences and related records, with no state
 * and no method bodies; implementing classes supply all behaviour. Many methods take the same key
 * of turma and disciplina codes plus a Short ano and a Byte semestre or periodo, though the order
 * of those arguments varies from method to method. Results come back in three forms: loose DataMap
 * rows read by key, typed TD objects, or table objects such as Ly_prova and Ly_nota. Several
 * methods accept the very types that other methods return, so a listing can be edited and passed
 * back for saving. Many flags are boxed Boolean, which also admits null, while others are
 * primitive boolean and cannot be null.
 */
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
 * Every method in an interface is implicitly public and abstract. The explicit public modifier on
 * some declarations and its absence on others therefore changes nothing. No fields are declared,
 * so an implementation keeps its own state.
 */
public interface AvaliacaoON {

    /**
     * Filters by docente code, unit, disciplina, turma, Short ano and Byte semestre. Rows come
     * back as untyped DataMap entries, so callers must use the same key names as the
     * implementation.
     */
    public List<DataMap> listarAvaliacoesDoDocente(Long codDocente, String codUnidadeEnsino, String codDisciplina, String codTurma, Short ano, Byte semestre);

    /**
     * onLine is a boxed Boolean, so null can be passed besides true and false, and the
     * implementation decides what null means. The next declaration takes the same four-part key
     * without onLine and returns a single DataMap instead of a list.
     */
    public List<DataMap> obterCriterioDeAvaliacao(String codDisciplina, String codTurma, Short ano, Byte semestre, Boolean onLine);

    public DataMap obterCriterioDeAvaliacaoTurma(String codDisciplina, String codTurma, Short ano, Byte semestre);

    /**
     * subperiodo is a boxed Byte, limited to -128..127 and nullable. isAlunoOnline is primitive
     * and must be given.
     */
    public List<DataMap> listarProvasDoAluno(String codAluno, Byte subperiodo, boolean isAlunoOnline);

    /**
     * The primitive flag apenasTrabalhosSubmissaoDisponivel is the only extra input beyond the
     * ano, periodo, disciplina, turma and aluno key.
     */
    public List<DataMap> listarTrabalhosENotasDoAluno(Short ano, Byte periodo, String codDisciplina, String codTurma, String codAluno, boolean apenasTrabalhosSubmissaoDisponivel);

    public List<DataMap> listarHistoricoTrabalhosENotasDoAluno(String codAluno);

    /**
     * Returns a primitive boolean, so an implementation has to answer yes or no and cannot return
     * null.
     */
    public boolean existePeloMenosUmTrabalhoNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma);

    /**
     * Here papelUsuario is a String, whereas many other methods take the PapelUsuario type. The
     * four Boolean filters and the Byte subperiodo are boxed and accept null.
     */
    public List<DataMap> listarAvaliacoesDaTurma(String turma, String disciplina, Short ano, Byte semestre, String papelUsuario, Long codDocente,
            Boolean ehRecuperacao, Boolean excluiFormula, Boolean somenteOnLine, Byte subperiodo);

    /**
     * This overload and the two-argument cadastrarAvaliacao differ only by the PapelUsuario
     * argument. Both are void, so the outcome is seen only through later reads or an unchecked
     * exception, since no throws clause is declared.
     */
    public void cadastrarAvaliacao(DataMap avaliacaoMap, PapelUsuario papelUsuario, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma);

    void cadastrarAvaliacao(DataMap avaliacaoMap, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma);

    /**
     * This form returns a DataMap, while its two-argument overload is void. Only the form that
     * takes a role yields a result object.
     */
    public DataMap alterarAvaliacao(DataMap avaliacaoMap, PapelUsuario papelUsuario, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma);

    void alterarAvaliacao(DataMap avaliacaoMap, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma);

    /**
     * The record is identified by codProva plus the turma, disciplina, ano and semestre key. No
     * role or docente argument is taken.
     */
    void removerAvaliacao(String codProva, String codTurma, String codDisciplina, Short ano, Byte semestre);

    public List<DataMap> listarOpcoesDeAvalicaoBase(String codTurma, String codDisciplina, Short ano, Byte periodo, String prova);

    /**
     * subperiodo and subdisciplina are Strings here, while listarAvaliacoesDaTurma takes
     * subperiodo as a Byte. The same notion therefore travels as text in this call and as a number
     * there.
     */
    public List<AulasDadasPorGrupoTD> listarAulasDadasPorGrupo(String disciplina, String turma, Short ano, Byte periodo, String subperiodo,
            String subdisciplina, PapelUsuario papelUsuario, boolean secretaria);

    /**
     * Takes the element type that listarAulasDadasPorGrupo returns, so an entry from that list can
     * be changed and handed back.
     */
    public void alterarQtdAulasDadasPorGrupoDeFrequencia(AulasDadasPorGrupoTD aulasDadasPorGrupo);

    /**
     * The argument order differs from listarAulasDadasPorGrupo: papelUsuario comes before
     * subperiodo and subdisciplina here, but after them there. Swapping String arguments of the
     * same type still compiles, so check the order at each call.
     */
    public List<FaltasPorGrupoDoAlunoTD> listarFaltasPorGrupoDeFrequencia(String disciplina, String turma, Short ano, Byte periodo, PapelUsuario papelUsuario,
            String subperiodo, String subdisciplina, boolean secretaria);

    /**
     * Lists SubperiodoTD for a turma key. The next declaration takes the same four arguments and
     * returns SubdisciplinaTD.
     */
    public List<SubperiodoTD> listarSubperiodosDosGruposDeFrequenciaDaTurma(String disciplina, String turma, Short ano, Byte periodo);

    public List<SubdisciplinaTD> listarSubdisciplinasDosGruposDeFrequenciaDaTurma(String disciplina, String turma, Short ano, Byte periodo);

    /**
     * calculaMediaCa, calculaMediaMf and secretaria are adjacent primitive booleans, so a
     * transposed call compiles without error.
     */
    public List<AlunosProvasNotasTD> listarAlunosENotas(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo, PapelUsuario papelUsuario,
            String subPeriodo, String subDisciplina, TipoOperacao tipoOperacao, boolean calculaMediaCa,
            boolean calculaMediaMf, boolean secretaria);

    public List<ConceitoTD> listarDetalhesGrupoConceito(String grupoConceito, String conceito);

    /**
     * This overload and the one below differ only by the trailing Byte subperiodo, which the
     * shorter form omits.
     */
    public List<SubdisciplinaTD> listarSubDisciplinasProva(String codTurma, String codDisciplina, Short ano, Byte periodo);

    public List<SubdisciplinaTD> listarSubDisciplinasProva(String codTurma, String codDisciplina, Short ano, Byte periodo, Byte subperiodo);

    public List<SubperiodoTD> listarSubPeriodosProva(String codTurma, String codDisciplina, Short ano, Byte periodo, String codProva);

    /**
     * situacaoTurma is passed as a plain String; the result is a typed CriterioAvaliacaoTD rather
     * than a DataMap.
     */
    public CriterioAvaliacaoTD obterCriterioDeAvaliacaoManterNotas(String codTurma, String codDisciplina, Short ano, Byte periodo, String situacaoTurma);

    /**
     * provas is an array, so callers can pass null, an empty array or a list of codes, and these
     * are distinct values to the implementation.
     */
    public List<DataMap> listarProvasCabecalhoManterNotas(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo, String subPeriodo,
            String subDisciplina, PapelUsuario papelUsuario, boolean secretaria, String[] provas);

    /**
     * notaPermitidaConceito has the type that obterConfigsNotaDisciplina returns, so that result
     * can be supplied here. configuracoesProvas and data are loose DataMaps. The trailing
     * indicadorBoletim is primitive, while the other indicators are boxed.
     */
    public void alterarNotasDoAluno(Long matricula, String codigoCurso, String codigoTurma, Short ano, Byte periodo, PapelUsuario papelUsuario, AlunosProvasNotasTD alunoProvaNota,
            Boolean indicadorUtilizaNota, DataMap configuracoesProvas, Boolean indicadorConceito, ConfiguracaoNotaDisciplinaTD notaPermitidaConceito, DataMap data,
            boolean indicadorBoletim);

    public DataMap listarCabecalhoLancarFaltasPorGrupo(String disciplina, String turma, Short ano, Byte periodo, String subperiodo, String subdisciplina,
            Long codDocente, PapelUsuario papel, boolean secretaria);

    /**
     * Returns a BigDecimal, whereas calculaMediaCa, calculaMediaMf and calculaProvaAgregada return
     * String. ehMedia, ehConceitual and resultNulo are boxed and accept null.
     */
    public BigDecimal calculaFormula(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo, DataMap notasAtualizadas, Boolean ehMedia,
            Boolean ehConceitual, Boolean resultNulo);

    /**
     * Fetches settings for one prova as a DataMap. obterConfigsProvas takes a List<String> of
     * provas for the same turma key.
     */
    public DataMap obterConfigsProva(String codTurma, String codDisciplina, String codProva, Short ano, Byte periodo);

    /**
     * Takes only a disciplina code, so its result does not depend on turma, ano or periodo.
     */
    public ConfiguracaoNotaDisciplinaTD obterConfigsNotaDisciplina(String codDisciplina);

    /**
     * Void with no throws clause, so a failed check can surface only as an unchecked exception.
     * casaDecNota is a Short, while notaMax and notaMaxProva arrive as Strings.
     */
    public void validaNota(String conceito, String grupoNota, String formula, Short casaDecNota, String notaMax, String notaMaxProva);

    /**
     * EPBloqueiaProva begins with capitals, unlike the other parameters. Like somenteOnLine, it is
     * a boxed Boolean.
     */
    public List<DataMap> listarProvasTurma(String codTurma, String codDisciplina, Short ano, Byte periodo, String subPeriodo, String subDisciplina,
            Boolean somenteOnLine, Boolean EPBloqueiaProva);

    /**
     * Takes the turma-first key order (codTurma, codDisciplina, ano, periodo), as do several other
     * manter-notas methods.
     */
    public DataMap obterConfiguracaoTurmaManterNotas(String codTurma, String codDisciplina, Short ano, Byte periodo);

    /**
     * calculaMediaCa and calculaMediaMf have identical parameter lists and the same String return
     * type. The same argument list compiles against either, so the method name alone selects the
     * calculation.
     */
    public String calculaMediaCa(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo, DataMap notasAtualizadas, Boolean ehConceitual,
            Boolean trunca, Short qtCasasDecMedia);

    public String calculaMediaMf(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo, DataMap notasAtualizadas, Boolean ehConceitual,
            Boolean trunca, Short qtCasasDecMedia);

    /**
     * Adds a leading codProva and takes qtCasasDecNota where the two média methods take
     * qtCasasDecMedia.
     */
    public String calculaProvaAgregada(String codProva, String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo, DataMap notasAtualizadas,
            Boolean ehConceitual, Boolean trunca, Short qtCasasDecNota);

    /**
     * Takes only an aluno code and returns DataMap rows.
     */
    public List<DataMap> listarRendimentos(String codAluno);

    public List<DataMap> listarGruposDeFrequenciaDaTurma(String disciplina, String turma, Short ano, Byte periodo, String subperiodo, String subdisciplina);

    /**
     * The histórico variant of listarAlunosENotas, without TipoOperacao and the three trailing
     * booleans.
     */
    public List<AlunosProvasNotasTD> listarAlunosENotasHistorico(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo, PapelUsuario papelUsuario,
            String subPeriodo, String subDisciplina);

    public List<DataMap> listarProvasCabecalhoHistorico(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo, String subPeriodo,
            String subDisciplina, PapelUsuario papelUsuario);

    /**
     * Takes the same AlunosProvasNotasTD type that listarAlunosENotasHistorico returns in its
     * list.
     */
    public void alterarNotasDeAlunoHistorico(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo, PapelUsuario papelUsuario,
            AlunosProvasNotasTD notas);

    /**
     * notasProvas is a DataMap keyed by the caller; the result is a list of DataMap rows.
     */
    public List<DataMap> calcularValidarNotasDasProvasHistorico(DataMap notasProvas, String codAluno, String codTurma, String codDisciplina, Short ano, Byte semestre);

    public CriterioAvaliacaoHistoricoTD consultarCriteriosAvaliacaoHistorico(String codDisciplina, String codTurma, Short ano, Byte semestre);

    /**
     * Void, and takes an element of the type listarFaltasPorGrupoDeFrequencia returns.
     */
    public void lancarFaltasPorGrupo(String disciplina, String turma, Short ano, Byte periodo, FaltasPorGrupoDoAlunoTD faltasPorGrupo, PapelUsuario papel,
            boolean secretaria);

    /**
     * ordemDesc is a String rather than a boolean, so its accepted values are set by the
     * implementation.
     */
    public List<DataMap> listarDatasLancamentoFrequencia(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, boolean secretaria,
            String ordemDesc);

    /**
     * The Integer tempoAula sits between the two Date bounds. codigoAgenda comes after both dates
     * here.
     */
    public List<DataMap> listarCabecalhoLancarFaltasPorAula(Long codigoUsuario, String codigoCurso, String codigoTurma, Short ano, Byte periodo, Date dataLimiteInferior,
            Integer tempoAula, Date dataLimiteSuperior, Long codigoAgenda, PapelUsuario papel, Boolean indicadorPratica,
            boolean indicadorSecretaria);

    /**
     * Bounds by a Byte mes as well as two Dates and returns a BigDecimal total, so fractional
     * values are representable.
     */
    public BigDecimal obterTotalFaltasAluno(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, Byte mes, Date dataInicio,
            Date dataFim);

    /**
     * Compared with listarCabecalhoLancarFaltasPorAula, codigoAgenda moves ahead of the dates and
     * the Integer is named periodoAula instead of tempoAula.
     */
    public List<DataMap> listarFaltasPorAula(Long codigoUsuario, String codigoCurso, String codigoTurma, Short ano, Byte periodo, Long codigoAgenda, Date dataLimiteInferior,
            Integer periodoAula, Date dataLimiteSuperior, Boolean indicadorPratica, boolean indicadorUsaGrupo,
            boolean exibirSomentePrimeiraEUltimaAula);

    public List<DataMap> listarDiasExibicao();

    /**
     * colAlunosOcorrencias and colAlunosObs are loose DataMaps. Five Boolean flags are boxed and
     * nullable, while secretaria is primitive.
     */
    public void lancarFaltasDiarias(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, DataMap colAlunosOcorrencias, DataMap colAlunosObs, Date dataBaixa,
            Long codDocente, Boolean historico, String sistema, Boolean forcaFaltaDiaria, Boolean bloqueiaPropagacao,
            boolean secretaria);

    /**
     * Returns a boxed Boolean, so callers unboxing the result must handle null.
     * verificaUsoFaltaDiaria, by contrast, returns a primitive boolean.
     */
    public Boolean verificaBloqueioDataBaixa(PapelUsuario papelUsuario);

    public Boolean verificarSeDisciplinaEhDeFaltaPorAula(String disciplina);

    public List<DataMap> listarAlunosCalculoMedia(String codDisciplina, String codTurma, Short ano, Byte semestre, Boolean finalizaAlunosCancelados, Boolean ordenaNumeroChamada);

    /**
     * This method and verificaFinalizaCancelado take the same Integer indicadorRematricula: one
     * returns a DataMap and the other a Boolean.
     */
    public DataMap obterOpcaoFinalizaCancelado(Integer indicadorRematricula);

    public Boolean verificaFinalizaCancelado(Integer indicadorRematricula);

    /**
     * Overloaded with the two-String obtemOpcoes further down. obtemOpcoesAluno has a different
     * name, so it is not part of the overload set.
     */
    public Opcoes obtemOpcoes(String codigoCurso, String codigoTurma, Short ano, Byte periodo);

    public Opcoes obtemOpcoesAluno(String idAluno);

    public Opcoes obtemOpcoes(String idFaculdade, String idCurso);

    /**
     * Takes the parameters of listarAvaliacoesDoDocente plus a trailing String papelUsuario.
     */
    public List<DataMap> listarAvaliacoesDoDocenteDOL(Long codDocente, String codUnidadeEnsino, String codDisciplina, String codTurma, Short ano, Byte semestre, String papelUsuario);

    /**
     * This method and the two that follow share the five-argument key codProva, codTurma,
     * codDisciplina, ano, semestre.
     */
    public Boolean verificaSeProvaPossuiHistograma(String codProva, String codTurma, String codDisciplina, Short ano, Byte semestre);

    public DataMap obterHistogramaDeNotas(String codProva, String codTurma, String codDisciplina, Short ano, Byte semestre);

    public List<DataMap> obterListaAlunosHistogramaDeNotas(String codProva, String codTurma, String codDisciplina, Short ano, Byte semestre);

    public List<SubperiodoTD> listarSubPeriodosDoPeriodo(Short ano, Byte periodo);

    /**
     * Returns a DataMap, and definirAvaliacaoDescritiva takes a DataMap, so a fetched map can be
     * edited and passed back.
     */
    public DataMap obterAvaliacaoDescritiva(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, Byte subPeriodo);

    public void definirAvaliacaoDescritiva(DataMap avalDescritivaMap);

    /**
     * The coordenador variant has an identical parameter list. Here periodo is a Short, unlike the
     * Byte used elsewhere.
     */
    public List<DataMap> listarAulasCalendarioLancamentoFaltasPorAula(Long codigoCampus, Short ano, Short periodo, Date dataLimiteInferior, Date dataLimiteSuperior, boolean indicadorCronograma,
            String codigoUnidade, String siglaCurso);

    public List<DataMap> listarAulasCalendarioLancamentoFaltasPorAulaDoCoordenador(Long codigoCampus, Short ano, Short periodo, Date dataLimiteInferior, Date dataLimiteSuperior,
            boolean indicadorCronograma,
            String codigoUnidade, String siglaCurso);

    /**
     * Returns a primitive boolean for the turma key plus a Long codAgenda.
     */
    public boolean verificaSeAulaPossuiDiarioEletronico(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codAgenda);

    public List<DataMap> listarDisciplinaFaltasDiariasMesmoDia(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista);

    /**
     * Maps a Long list code to a Long agenda code. A boxed return allows null.
     */
    public Long obterCodAgendaPorListaFrequencia(Long codLista);

    public Boolean verificaSeExibeSomenteListaSelecionada(String codDisciplina, String codTurma, Short ano, Byte semestre);

    /**
     * Returns a Date for the turma key and a given dataAula.
     */
    public Date obterDataBaixaLancamentoPorAula(String codDisciplina, String codTurma, Short ano, Byte semestre, Date dataAula);

    public List<DataMap> listarMesesAgenda(String codDisciplina, String codTurma, Short ano, Byte semestre);

    /**
     * ehSecretaria is primitive here, while the efetivaFinalizaTurma flags are boxed.
     */
    public void desfazEfetivacaoTurma(String codDisciplina, String codTurma, Short ano, Byte semestre, boolean ehSecretaria);

    public void efetivaFinalizaTurma(String codigoCurso, String codigoTurma, Short ano, Byte periodo, Integer opcao, Boolean indicadorSecretaria, Boolean indicadorCancelamentoRematricula);

    /**
     * Takes the same codDisciplina, codTurma, ano, semestre order as
     * obterCriterioDeAvaliacaoTurma, whose DataMap can be passed back as criterioAvaliacao.
     */
    public void alterarCriterioDeAvaliacao(String codDisciplina, String codTurma, Short ano, Byte semestre, DataMap criterioAvaliacao);

    public List<DataMap> listarGruposDeAvaliacoes(String prova, String codDisciplina);

    public List<DataMap> listarProvasNaoOficiaisDoGrupoAvaliacao(String codDisciplina, String prova, String grupoAvaliacao);

    public List<DataMap> listarAvaliacoesDosGrupos(String codDisciplina, String codTurma, Short ano, Byte periodo);

    /**
     * grupo and codProva are adjacent Strings at the end of the list, so transposing them still
     * compiles.
     */
    public void associarGrupoAAvaliacao(String codDisciplina, String codTurma, Short ano, Byte periodo, String grupo, String codProva);

    public List<DataMap> listarProvasJaEscolhidasParaTurma(String codDisciplina, String codTurma, Short ano, Byte periodo);

    public void confirmarFinalizacaoTurma(String codDisciplina, String codTurma, Short ano, Byte semestre);

    public Boolean verificaSeDocenteAlteraMediaEFreqCalc(String codDisciplina, String codTurma, Short ano, Byte semestre);

    /**
     * Takes the new media and frequencia as Strings and the current values as BigDecimal. Void
     * with no throws clause, so a rejection can surface only as an unchecked exception.
     */
    public void validaMediaFreqCalcAlteracaoManual(String codDisciplina, String codTurma, Short ano, Byte semestre, String media, String frequencia, BigDecimal mediaAtual,
            BigDecimal frequenciaAtual);

    /**
     * Media and frequencia are passed as Strings, so parsing and format are left to the
     * implementation.
     */
    public void alteraMediaEFreqCalcManualmente(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, String media, String frequencia);

    /**
     * This method and converteNumericoParaConceitual share an identical signature; the method name
     * alone sets the direction of the conversion.
     */
    public String converteConceitualParaNumerico(String codDisciplina, String conceito, Boolean ehMedia);

    public String converteNumericoParaConceitual(String codDisciplina, String conceito, Boolean ehMedia);

    /**
     * ult_num_chamada keeps the snake_case spelling and is a boxed Long.
     */
    public List<DataMap> listarAlunosDaTurmaHistoricoMatricula(String disciplina, String turma, Short ano, Byte semestre, Boolean ensinoBasico, Long ult_num_chamada);

    public List<DataMap> listarFrequenciaTurma(String disciplina, String turma, Short ano, Byte semestre, String subdisciplina);

    public DataMap obterFaltasFrequenciaHistorico(String disciplina, String turma, Short ano, Byte semestre);

    /**
     * Returns an Integer count filtered by grupoFrequencia.
     */
    public Integer obterTotalAlunosComFaltas(String disciplina, String turma, Short ano, Byte semestre, String grupoFrequencia);

    public List<DataMap> listarCabecalhoLancarFaltasPorAulaHistorico(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista,
            Date dataAula, Date dataFim, PapelUsuario papelUsuario, Boolean exibeSomenteLista);

    public List<DataMap> listarFaltasPorAulaHistorico(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataAula,
            Date dataFim, Boolean exibeSomenteLista);

    public List<DataMap> listarProvasDeRecuperacao(String codTurma, String codDisciplina, Short ano, Byte periodo);

    public List<DataMap> listarProvasCabecalhoManterNotasRecuperacao(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo, String subPeriodo,
            String subDisciplina, PapelUsuario papelUsuario, String prova);

    public List<AlunosProvasNotasTD> listarAlunosENotasRecuperacao(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo, PapelUsuario papelUsuario,
            String subPeriodo, String subDisciplina, TipoOperacao tipoOperacao, String provaRec);

    public DataMap buscarProvaBase(String codTurma, String codDisciplina, Short ano, Byte periodo, String provaRec);

    public DataMap obterTotalDeAlunos(String codTurma, String codDisciplina, Short ano, Byte periodo);

    /**
     * listaAlunos, listaFrequenciaTurma and frequenciaHistorico have the types returned by
     * listarAlunosDaTurmaHistoricoMatricula, listarFrequenciaTurma and
     * obterFaltasFrequenciaHistorico. Several adjacent Boolean flags compile in any order, so
     * match each by position.
     */
    public List<DataMap> carregarLinhasGridFaltasHistorico(List<DataMap> listaAlunos, Boolean ehDocenteTurma, Long ultNumChamada, Boolean dolExibeCurso, Boolean dolOrientLancaNotafalta, List<DataMap> listaFrequenciaTurma,
            DataMap frequenciaHistorico, Boolean dolAlteraFrequencia,
            String disciplina, String turma, Short ano, Byte semestre);

    public void lancarFaltasHistorico(DataMap alunoEFaltas, Boolean permiteRemoverPreMatricula, Boolean permiteAlterarDadosHistorico);

    public boolean verificaUsoFaltaDiaria(String codDisciplina, String codTurma, Short ano, Byte semestre);

    /**
     * Overloaded with the form that adds a String subPeriodo filter.
     */
    public List<DataMap> listarCodigosProvasBoletimAluno(String codAluno);

    public Boolean verificaPeriodoDigitacaoNotasCurso(String codTurma, String codDisciplina, Short ano, Byte periodo);

    /**
     * Takes a TipoEvento plus the turma key and a boxed foraPeriodo flag, and returns a DataMap.
     */
    public DataMap verValEventoNotas(TipoEvento evento, Short ano, Byte periodo, String codTurma, String codDisciplina, Boolean foraPeriodo);

    public boolean verificarSeDocenteEhOrientadorDaTurma(Long codDocente, String turma);

    /**
     * Obtém as configurações de várias provas da turma.
     */
    public DataMap obterConfigsProvas(String codTurma, String codDisciplina, List<String> listaProvas, Short ano, Byte periodo);

    /**
     * Calcula a presença
     */
    public DataMap calcularPresenca(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, Boolean exibeAulasDadas, String subturma1,
            String subturma2);

    /**
     * This method and the three that follow use the order ano, periodo, codDisciplina, codTurma,
     * codProva, not the turma-first order used elsewhere.
     */
    public void cadastrarTrabalhoLocalmente(String codAluno, Short ano, Byte periodo, String codDisciplina, String codTurma, String codProva, ArquivoUploadTD arquivo);

    public String obterLocalTrabalhoDaProva(Short ano, Byte periodo, String codDisciplina, String codTurma, String codProva);

    public DataMap obterArquivoLocalTrabalho(String codAluno, Short ano, Byte periodo, String codDisciplina, String codTurma, String codProva);

    /**
     * Primitive boolean result for the same key used by the trabalho upload methods.
     */
    public boolean existeTrabalhoSubmetidoDoAluno(String codAluno, Short ano, Byte periodo, String codDisciplina, String codTurma, String codProva);
    
    /**
     * Adds a Byte tipoAvaliacao filter to a curso, disciplina, ano, semestre key.
     */
    public List<DataMap> listarAvaliacoesGrade(String cod_curso, String cod_disciplina, Short ano, Byte semestre, Byte tipoAvaliacao);
    
    public DataMap obterAvaliacao(String disciplina, String turma, Short ano, Byte semestre, String prova);
    
    /**
     * ignoraInconcluido is a Boolean, while utilizaUnidadeNoHistorico is a String.
     */
    public void fechamentoPeriodoLetivoAluno(String aluno, Boolean ignoraInconcluido, String utilizaUnidadeNoHistorico);
    
    public void removerAvaliacaoDescritiva(Ly_aval_descritiva avaliacao);
    
    public List<Ly_freq> listarFrequenciasDaTurma(Short ano, Byte semestre, String cod_curso, String cod_disciplina, Byte tipoFrequencia);
    
    public void cadastrarFrequencia(Ly_freq frequencia);
    
    /**
     * Takes the edited Ly_freq together with the unaltered one; the second parameter is named
     * frequencNaoAlterada.
     */
    public void alterarFrequencia(Ly_freq frequencia, Ly_freq frequencNaoAlterada);
    
    public void removerFrequencia(Ly_freq frequencia);
    
    public List<DataMap> listarAvaliacoesParaSearchBox(String cod_curso, String descricao);
    
    /**
     * The turma-série methods key on a Long gradeId, plus a Byte subperiodo for the listings.
     */
    public List<Ly_grade_prova> listarProvasDaTurmaSerie(Long gradeId, Byte subperiodo);
    
    public void cadastrarProvaDaTurmaSerie(Ly_grade_prova avaliacao);
    
    /**
     * As with alterarFrequencia, both the edited and the unaltered objects are passed.
     */
    public void alterarProvaDaTurmaSerie(Ly_grade_prova avaliacao, Ly_grade_prova avaliacaoNaoAlterada);
    
    public void removerProvaDaTurmaSerie(Ly_grade_prova avaliacao);
    
    public List<Ly_grade_freq> listarFrequenciasDaTurmaSerie(Long gradeId, Byte subperiodo);
    
    public void cadastrarFrequenciaDaTurmaSerie(Ly_grade_freq frequencia);
    
    public void alterarFrequenciaDaTurmaSerie(Ly_grade_freq frequencia, Ly_grade_freq frequencNaoAlterada);
    
    public void removerFrequenciaDaTurmaSerie(Ly_grade_freq frequencia);
    
    public List<DataMap> listarAvaliacoesBaseDaTurmaSerie(Long gradeId, String codProva);
    
    public void alterarCriteriosAvaliacaoDaTurmaSerie(Ly_grade_serie serie, Ly_grade_serie serieHistorico);
    
    /**
     * Takes a gradeId as the source and a turma-disciplina key (ano, periodo, codDisciplina,
     * codTurma) as the destination.
     */
    public void copiarCriteriosAvaliacaoFrequenciasProvasDaTurmaSerieParaTurmaDisciplina(Long gradeId, Short ano, Byte periodo, String codDisciplina, String codTurma);
    
    /**
     * Primitive boolean by disciplina code, like exibeConceitoOuNota.
     */
    public boolean utilizaGrupoConceito(String codDisciplina);

    public List<DataMap> listarCodigosProvasBoletimAluno(String codAluno, String subPeriodo);
    
    public List<DataMap> obterTurmasAlunoAvaliacaoDescritiva(String codAluno, String pDisciplina, String pTurma, Short pAno, Byte pSemestre);
    
    public List<DataMap> listarProvoesMec(String prova, String descricao);
    
    public List<DataMap> listarCursosProvoesMec(String curso, String nome, String prova, String area);
    
    public List<DataMap> listarTiposMatriculaProvao();
    
    /**
     * Both inclusão and alteração return a Ly_matricula_provao rather than void.
     */
    public Ly_matricula_provao incluirMatriculaProvao(Ly_matricula_provao matriculaProvao);
    
    public Ly_matricula_provao alterarMatriculaProvao(Ly_matricula_provao matriculaProvao, Ly_matricula_provao matriculaProvaoNaoAlterada);
    
    public void removerMatriculaProvao(Ly_matricula_provao matriculaProvao);
    
    public List<Ly_matricula_provao> listarMatriculasProvao(String prova, String area, String curso, String tipo);
    
    /**
     * evadidosConcluintes and naoDispensados are adjacent primitive booleans, so their order must
     * be checked at call sites. idProcesso is a Long.
     */
    public void executarProcessoMatriculaEnade(String prova, String area, String cursoEnade, String curso, boolean evadidosConcluintes, boolean naoDispensados, String codUsuario, Long idProcesso);
    
    public List<DataMap> listarProcessosMatriculaEnade(String codUsuario, String prova, String area, String curso);
    
    /**
     * Adds QueryAttributes to the aluno, disciplina, turma, ano, periodo key.
     */
    public List<Ly_nota> listarNotasAlunoDisciplina(String aluno, String disciplina, String turma, Short ano, Byte periodo, QueryAttributes queryAttributes);
    
    public boolean exibeConceitoOuNota(String disciplina);
    
    public boolean mostraSeCompareceu(String aluno);
    
    /**
     * One method covers both insert and update, taking the new Ly_nota and notaOriginal.
     */
    public void incluirOuAlterarNota(Ly_nota nota, Ly_nota notaOriginal);
    
    public Ly_nota obterNota(String aluno, String disciplina, String turma, Short ano, Byte periodo, String prova);
    
    public void calculaNotaFrequenciaAtualPorAluno(String disciplina, String turma, Short ano, Byte semestre, String aluno);
    
    public List<Ly_aval_descritiva> listarAvaliacaoDescritiva(String aluno);
    
    public Ly_aval_descritiva incluirAvaliacaoDescritiva(Ly_aval_descritiva avaliacao);
    
    /**
     * Takes the edited and original objects and returns a Ly_aval_descritiva.
     */
    public Ly_aval_descritiva alterarAvaliacaoDescritiva(Ly_aval_descritiva avaliacao, Ly_aval_descritiva avaliacaoOriginal);
    
    /**
     * copiaNotaSubTurma is primitive and follows the ano-first key order.
     */
    public void copiarNotaSubTurma(Short ano, Byte periodo, String codDisciplina, String codTurma, boolean copiaNotaSubTurma);
    
    public void calcularNotasAgregadasAluno(Short ano, Byte periodo, String disciplina, String turma, String aluno);
    
    public List<DataMap> listarProvaDisciplina(String codDisciplina);
    
    /**
     * apenasAtivo is boxed and comes last, after the aluno code.
     */
    public List<DataMap> listarProjInteMultDisc(String disciplina, String prova, Short ano, Byte periodo, String turma, String aluno, Boolean apenasAtivo);
    
    /**
     * updateNotasPim and deleteNotasPim both take a single DataMap named dadosTela.
     */
    public void updateNotasPim(DataMap dadosTela);
    
    public void deleteNotasPim(DataMap dadosTela);
    
    /**
     * This method and the SemTurma variant take the same CalculoNotaFinalDisciplinaExtensivaTD and
     * both return a String.
     */
    public String calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadas(CalculoNotaFinalDisciplinaExtensivaTD atributos);
    
    public String calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadasSemTurma(CalculoNotaFinalDisciplinaExtensivaTD atributos);
    
    /**
     * Uses the turma-first key order, as does removerTodasFrequencias.
     */
    public void removerTodasAvaliacoes(String codTurma, String codDisciplina, Short ano, Byte semestre);
    
    public void removerTodasFrequencias(String codTurma, String codDisciplina, Short ano, Byte semestre);
    
    public List<Ly_prova> listarProvas(String disciplina, String turma, Short ano, Byte periodo, Byte subperiodo);
    
    public Ly_prova incluirProva(Ly_prova prova);
    
    /**
     * Takes the edited prova and provaHistorico, and returns a Ly_prova.
     */
    public Ly_prova alterarProva(Ly_prova prova, Ly_prova provaHistorico);
    
    public void removerProva(Ly_prova prova);
    
    /**
     * The parameter DataSelecionada starts with a capital letter. indicadorPratica and
     * indicadorSecretaria are boxed.
     */
    public void lancarFaltasDiariasDOL(String codigoCurso, String codigoTurma, Short ano, Byte semestre, Long codigoAgenda, DataMap faltas, DataMap faltasTotais, Date DataSelecionada,
            Long codigoUsuario, String codigoDisciplina, Boolean indicadorPratica, Boolean indicadorSecretaria);
    
    public List<DataMap> listarCabecalhoLancarFaltasPorAulaDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Date dataInicio, Integer diasExibicao,
            Date dataFim, Long codLista, PapelUsuario papelUsuario, Boolean exibeSomenteLista);
    
    /**
     * Compared with listarCabecalhoLancarFaltasPorAulaDOL, codLista moves ahead of dataInicio and
     * papelUsuario moves to the end.
     */
    public List<DataMap> listarFaltasPorAulaDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataInicio,
            Integer diasExibicao, Date dataFim, Boolean exibeSomenteLista, PapelUsuario papelUsuario);
    
    public List<DataMap> listarCabecalhoLancarAbonosPorAulaDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Date dataInicio, Integer diasExibicao,
            Date dataFim,
            Long codLista, PapelUsuario papelUsuario, Boolean exibeSomenteLista);
    
    /**
     * exibeSomenteLista is primitive here but boxed in the cabeçalho methods.
     */
    public List<DataMap> listarFaltasParaAbonoDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataInicio,
            boolean exibeSomenteLista);
    
    public void lancarAbonosDOL(String cursoDoc, String turnoDoc, Short anoDoc, Byte semDoc, Long agendaDoc, DataMap faltas, DataMap abonos, Long usuarioDoc, String codigoDisc);
    
    /**
     * The secretaria variant drops the codDocente and PapelUsuario arguments.
     */
    public List<DataMap> listarCabecalhoLancarAbonosPorAulaSecretaria(String codDisciplina, String codTurma, Short ano, Byte semestre, Date dataInicio, Integer diasExibicao,
            Date dataFim, Long codLista,
            Boolean exibeSomenteLista);
    
    public List<DataMap> listarFaltasParaAbonoSecretaria(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataInicio, boolean exibeSomenteLista);
    
    /**
     * Uses the same DataMap names, colAlunosOcorrencias and colAlunosObs, as lancarFaltasDiarias.
     */
    public void lancarAbonosSecretaria(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, DataMap colAlunosOcorrencias, DataMap colAlunosObs);
    
    public List<DataMap> verificaResultNulo(Short ano, Byte periodo, String codDisciplina, String turma, String prova);
    
    /**
     * ordem is a BigDecimal. The variant below adds a leading aluno code.
     */
    public List<DataMap> buscarOutrasMedias(String codTurma, String codDisciplina, Short ano, Byte periodo, BigDecimal ordem);
    
    public List<DataMap> buscarOutrasMediasAnteriores(String aluno, String codTurma, String codDisciplina, Short ano, Byte periodo, BigDecimal ordem);
    
    /**
     * Returns a list of DataMap rather than a single Ly_nota as obterNota does, even though both
     * take a key down to the prova.
     */
    public List<DataMap> buscarNotadoAluno(String aluno, String codTurma, String codDisciplina, Short ano, Byte periodo, String prova);
}
