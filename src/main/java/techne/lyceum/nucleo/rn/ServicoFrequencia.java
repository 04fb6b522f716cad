package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import techne.data.DataMap;
import techne.lyceum.nucleo.modelo.Falta;
import techne.lyceum.nucleo.tabela.Ly_comp_imagem;
import techne.lyceum.nucleo.tabela.Ly_imagem;
import techne.lyceum.nucleo.tabela.Ly_lista_freq;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.td.AulasDadasPorGrupoTD;
import techne.lyceum.nucleo.td.FaltasPorGrupoDoAlunoTD;
import techne.lyceum.nucleo.td.ListaDeFrequenciaTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.SubdisciplinaTD;
import techne.lyceum.nucleo.td.SubperiodoTD;

/**
 * Attendance operations. Almost every method is scoped by codCurso, codCurriculo, anoLetivo and
 * periodo, but the position of these four parameters varies from method to method, so check each
 * signature before calling.
 */
public interface ServicoFrequencia {
	
	/**
	 * Here codDisciplina comes before papel. listarFaltasPorGrupoDeFrequencia uses the opposite
	 * order, and both are Strings or references, so a swapped call can still compile.
	 */
	public List<AulasDadasPorGrupoTD> listarAulasDadasPorGrupo(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, String codGrupo,
																String codDisciplina, PapelUsuario papel, boolean apenasAtivos);
	
	public void alterarQtdAulasDadasPorGrupoDeFrequencia(AulasDadasPorGrupoTD aulasDadas);
	
	/**
	 * papel comes before codDisciplina here, the reverse of listarAulasDadasPorGrupo, and codAluno
	 * is a String.
	 */
	public List<FaltasPorGrupoDoAlunoTD> listarFaltasPorGrupoDeFrequencia(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo,
																		    PapelUsuario papel, String codDisciplina, String codAluno, boolean apenasAtivos);
	
	/**
	 * apenasAtivos is a primitive boolean, so it always has a value; the scope parameters are
	 * boxed and may be passed as null.
	 */
	public void lancarFaltasPorGrupo(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, FaltasPorGrupoDoAlunoTD novas, PapelUsuario papel, boolean apenasAtivos);
	
	public List<DataMap> listarGruposDeFrequenciaDaTurma(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, String codTurma, String codDisciplina);

	public List<SubperiodoTD> listarSubperiodosDosGruposDeFrequenciaDaTurma(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo);
	
	public List<SubdisciplinaTD> listarSubdisciplinasDosGruposDeFrequenciaDaTurma(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo);
	
	public void validarFalta(Falta falta, TipoValidacao tipo);

	boolean verificarSeEstaNoPeriodoDeLancamentoDeFaltasDoCurso(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo);
	
	/**
	 * codAgenda is a Long here, while obterTotalFaltasAluno and obterTotalAlunosComFaltas take
	 * some identifiers as Strings.
	 */
	public DataMap listarCabecalhoLancarFaltasPorGrupo(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, String codTurma, String codDisciplina,
			Long codAgenda, PapelUsuario papel, boolean apenasAtivos);
	
	/**
	 * etapa is a Byte and bimestre is a Short; both are boxed, so callers can leave either as
	 * null.
	 */
	List<ListaDeFrequenciaTD> listarListasDeFrequenciaDoDocente(Long codAgenda, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Byte etapa, Short bimestre);
	
	Date obterDataDeBaixaDaListaDeFrequencia(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo,  Long codLista);
	
	public List<DataMap> listarDatasLancamentoFrequencia(Long codDocente, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, boolean porBimestre, String disciplina);
	
	public List<DataMap> obterListasAlunos(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codAgenda);
	
	public List<DataMap> obterListasAlunosHistorico(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codAgenda);
	
	/**
	 * porBimestre and existeFaltasDiarias are boxed Booleans and may be null, unlike the primitive
	 * flags elsewhere in this interface.
	 */
	public List<DataMap> obterListasOutrasDisciplinas(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codListaFrequencia, Long codAluno, Long codAgenda, String codDisciplina, Boolean porBimestre, Boolean existeFaltasDiarias);
	
	public List<DataMap> obterAgendas(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codAgenda);
	
	List<Long> listarCodigosListasFrequenciaDeAgendas(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, String codDisciplina, Short bimestre, Byte etapa, String codGrupo, Date data);
	
	/**
	 * data and data2 are both Dates with no names to tell them apart, so swapping them still
	 * compiles.
	 */
	void atualizarListas(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codListaFreq, Date data, Date data2, Boolean diarias, Boolean disciplinasAnuais);
	
	/**
	 * faltasAntigas and faltasNovas are both DataMaps, so passing them in the wrong order compiles
	 * without any warning.
	 */
	void atualizarListasAluno(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codListaFreq, DataMap faltasAntigas, DataMap faltasNovas, Boolean diarias, String logUsuario);
	
	/**
	 * mantemHistorico is the only primitive flag in this call; existeLista,
	 * existeFaltasDisciplinas, porBimestre and diarias-style flags are boxed and may be null.
	 */
	void lancarFaltasDiarias(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codAgenda, DataMap cabecalho, DataMap faltasDiariasNovas, Date dataFaltas, Long codLista, Boolean existeLista, String logUsuario, Boolean existeFaltasDisciplinas, Boolean porBimestre, boolean mantemHistorico);

	public List<DataMap> listarAulasTurmaLancamentoFaltasPorAula(Long codDocente, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Date dataAula, Integer numeroAula, Date lData, Long codTurma, Boolean porBimestre, boolean apenasAtivos);
	
	/**
	 * This takes the same parameter list as listarAulasTurmaLancamentoFaltasPorAula; only the
	 * first Long changes meaning, from codDocente to codCoordenador.
	 */
	public List<DataMap> listarAulasTurmaLancamentoFaltasPorAulaDoCoordenador(Long codCoordenador, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Date dataAula, Integer numeroAula, Date lData, Long codTurma, Boolean porBimestre, boolean apenasAtivos);

	public List<DataMap> listarCabecalhoLancarFaltasPorAula(Long codDocente, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Date dataAula, Integer numeroAula, Date lData, Long codTurma, PapelUsuario papel, Boolean porBimestre, boolean apenasAtivos);
	
	/**
	 * analunoCodigo is a String even though several other methods take codAluno as a Long.
	 */
	BigDecimal obterTotalFaltasAluno(String analunoCodigo, String codCurso, String codCurriculo, Short AnoLetivo, Byte periodo, Byte etapa, Date dataInicio, Date dataFim);

	public List<DataMap> listarFaltasPorAula(Long codDocente, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codTurma, Date dataAula, Integer numeroAula, Date lData, Boolean porBimestre, boolean apenasAtivos, boolean mantemHistorico);

	/**
	 * This takes exactly the same parameters as listarFaltasPorAula, but it returns a Map keyed by
	 * Integer instead of a List.
	 */
	public Map<Integer, Object> listarFaltasPorAula$paginado(Long codDocente, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codTurma, Date dataAula, Integer numeroAula, Date lData, Boolean porBimestre, boolean apenasAtivos, boolean mantemHistorico);

	List<DataMap> listarDiasExibicao();

	Boolean verificaBloqueioDataBaixa(PapelUsuario papel);
	
	Boolean verificarSeDisciplinaEhDeFaltaPorAula(String codigoDisciplina);
	
	public List<DataMap> listarAulasCalendarioLancamentoFaltasPorAula(Long codDocente, Short anoInicio, Short anoFinal, Date lDataInicio, Date lDataTermino, boolean apenasAtivos, String codCurso, String codCurriculo);
	
	/**
	 * This mirrors listarAulasCalendarioLancamentoFaltasPorAula, with codCoordenador in place of
	 * codDocente.
	 */
	public List<DataMap> listarAulasCalendarioLancamentoFaltasPorAulaDoCoordenador(Long codCoordenador, Short anoInicio, Short anoFinal, Date lDataInicio, Date lDataTermino, boolean apenasAtivos, String codCurso, String codCurriculo);
	
	public boolean verificaSeAulaPossuiDiarioEletronico(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codDiario);

	public List<DataMap> listarDisciplinaFaltasDiariasMesmoDia(Long codDocente, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codTurma);
	
	public Long obterCodAgendaPorListaFrequencia(Long codLista);
	
	Boolean verificaSeExibeSomenteListaSelecionada(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo);
	
	Date obterDataBaixaLancamentoPorAula(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Date data);

	public List<DataMap> listarMesesAgenda(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo);
	
	public Boolean verificarExisteListaFrequencia(Long codTurma, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo);
	
	/**
	 * Here codTurma, codDisciplina and codAgenda come before anoLetivo and periodo, unlike most
	 * methods in this interface.
	 */
	public DataMap geraListaFrequenciaPeriodo(String codCurso, String codCurriculo, String codTurma, String codDisciplina, Long codAgenda, Short anoLetivo, Byte periodo, Date lDataInicio, Date lDataTermino, 
			String logUsuario, String logSistema, String logIp, String logMaquina);
	
	/**
	 * This has the same signature as geraListaFrequenciaPeriodo, so a caller chooses between the
	 * two by name alone.
	 */
	public DataMap geraListaFrequenciaPeriodoSemVW(String codCurso, String codCurriculo, String codTurma, String codDisciplina, Long codAgenda, Short anoLetivo, Byte periodo, Date lDataInicio, Date lDataTermino, 
			String logUsuario, String logSistema, String logIp, String logMaquina);
	
	public Long cadastrarListaFrequencia(Ly_lista_freq novo);
	
	public void removerListaDeFrequencia(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codListaFreq, Boolean mantemHistorico);
	
	public void removerListaImpressaDaListaFreq(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codListaFreq);
	
	public void removerCompImagem(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codImagem);
	
	public void removerImagem(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codImagem);
	
	public Long obterQuantidadeAlunosDaCompLista(Long codAgenda, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo);
	
	public String obterPrimeiroRegistroAlunoDaCompImagem(Long codAgenda, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo);
	
	public String obterPrimeiroRegistroAlunoDaCompLista(Long codAgenda, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo);
	
	public Long obterPrimeiroRegistroListaDaListaFreq(Long codAgenda, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo);
	
	public Date obterDataBaixaDaListaFreq(Long codAgenda, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo);
	
	public void alterarAgendasDaListaFreq(Long codAgenda, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, TipoValidacao tipo, Date data, Boolean diarias);
	
	public boolean existemDependenciasDaListaFreq(Long codAgenda, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo);
	
	/**
	 * codCurriculo comes after codAluno here, and the last two flags are ordenarPorAluno and
	 * apenasComOcorrencias.
	 */
	public List<DataMap> listarListasFrequencia(String codCurso, Short anoLetivo, Byte periodo, String codTurma, Long codAluno, String codCurriculo,
			String codDisciplina, String codUnidade, String codFreq, Long codAgenda, Date dataInicio, Date dataFim, Boolean ordenarPorAluno, Boolean apenasComOcorrencias);
	
	/**
	 * This has the same leading parameters as listarListasFrequencia, but its last flags are
	 * diarias and apenasComOcorrencias.
	 */
	public List<DataMap> listarAlunosListasFrequencia(String codCurso, Short anoLetivo, Byte periodo, String codTurma, Long codAluno, String codCurriculo,
			String codDisciplina, String codUnidade, String codFreq, Long codAgenda, Date dataInicio, Date dataFim, Boolean diarias, Boolean apenasComOcorrencias);
	
	/**
	 * Lista turmas e disciplinas referentes as listas de frequencia casadas com a agenda
	 */
	public List<DataMap> listarTurmasDisciplinasListasFrequencia(String codCurso, Short anoLetivo, Byte periodo, String codTurma, String codDisciplina,
			String codCurriculo, String codUnidade, String codFreq, Long codAgenda, Date dataInicio, Date dataFim);
	
	public List<DataMap> listarDocentesListasFrequenciaTurma(String codCurso, Short anoLetivo, Byte periodo, String codTurma);
	
	public List<DataMap> listarDocentesListasFrequencia(String codCurso, Short anoLetivo, Byte periodo, String codTurma, String codDisciplina,
			String codCurriculo, String codUnidade, String codFreq, Long codAgenda, Date dataInicio, Date dataFim);
	
	public Long cadastrarImagem(Ly_imagem novo);
	
	/**
	 * numeroColunas is a primitive int, so it cannot be null.
	 */
	public Long geraImagemBanco(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, int numeroColunas, String arquivo);
	
	public void geraCompImagem(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codImagem, int numeroColunas, String arquivo);
	
	public Long geraImagem(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, String codUnidade, String codTurno, boolean diurno, String arquivo);
	
	public void cadastrarCompImagem(Ly_comp_imagem novo);
	
	/**
	 * This takes the same codImagem and numeroColunas pair that geraCompImagem receives.
	 */
	public boolean verificaCompImagem(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codImagem, int numeroColunas);
	
	public DataMap obterFaltasFrequenciaHistorico(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo);

	public List<DataMap> listarFrequenciaTurma(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, String codTurma);
	
	/**
	 * porBimestre and porBimestre2 are two separate Boolean parameters, so their order must be
	 * kept.
	 */
	public void lancarFaltasAlunos(List<DataMap> faltasNovas, Long codLista, Date dataInicio, Date dataFim, Boolean porBimestre, Boolean existeLista, Boolean porBimestre2);
	
	public List<DataMap> listarAlunosCompImagemComOcorrenciasDaListaFreq(Long codLista, List<DataMap> resultado);
	
	public List<DataMap> listarDadosCompImagemListaPorLista(Long codLista);
	
	void atualizarListasOutrasDisciplinasFaltasDia(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codLista, Long codAluno, String codDisciplina, String logSistema, String logMaquina, TipoValidacao tipo);
	
	/**
	 * codAgenda is a String here, while it is a Long in every other method.
	 */
	public Integer obterTotalAlunosComFaltas(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, String codAgenda);
	
	public void lancarFaltasPorGruposDeFrequenciaHistorico(FaltasPorGrupoDoAlunoTD novas);
	
	public List<DataMap> listarCabecalhoLancarFaltasPorAulaHistorico(Long codAgenda, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codTurma, Date dataInicio, Date dataFim, PapelUsuario papel, Boolean mantemHistorico);

	public List<DataMap> listarFaltasPorAulaHistorico(Long codAgenda, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codTurma, Date dataInicio, Date dataFim, Boolean ocultarColunaDisciplina);

	public List<DataMap> listarCabecalhoRelatorioDiarioFrequencia(String codCurso, String codCurriculo, Short AnoLetivo, Byte periodo, String codTurma);

	public List<DataMap> carregarLinhasGridFaltasHistorico(List<DataMap> linhas, Boolean ocultarColunaDisciplina, Long codAgenda, Boolean diarias, Boolean porBimestre, List<DataMap> linhasPagina, DataMap alunosComOcorrencias, Boolean disciplinaDaFreq, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo);
	
	void lancarFaltasHistorico(DataMap linhaTabelaFaltas, Boolean verificaDataInvalida, Boolean porBimestre);
	
	public boolean verificaUsoFaltaDiaria(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo);

	public List<DataMap> listarFrequenciasTurma(String codCurso, Short anoLetivo, Byte periodo, String codTurma);

	public String obterDescricaoFrequencia(String codCurso, Short anoLetivo, Byte periodo, String codTurma, String codDisciplina);

	/**
	 * Obtem o numero maximo de faltas permitidas
	 * @return BigDecimal numeroMaxFaltasPermitidas
	 */
	public BigDecimal obterNumeroMaxFaltasPermitidas(String codCurso, String codCurriculo, String codDisciplina, Short anoLetivo, Byte etapa);

	/**
	 * Obtem as faltas do etapa
	 * @return BigDecimal totalFaltas
	 */
	public BigDecimal epTotalFaltas(String codCurso, Short anoLetivo, Byte periodo, String codTurma, Byte etapa, String codAluno, BigDecimal totalFaltas);

	/**
	 * The order here is lDataInicio, numeroAula, lDataTermino. listarFaltasPorAulaSubperiodo
	 * instead puts codTurma before the dates.
	 */
	List<DataMap> listarCabecalhoLancarFaltasPorAulaSubperiodo(Long codDocente, String codCurso, String codCurriculo, Short anoLetivo,
			Byte periodo, Date lDataInicio, Integer numeroAula, Date lDataTermino, Long codTurma, PapelUsuario papel,
			Boolean porBimestre, boolean apenasAtivos);
	
	public List<DataMap> listarFaltasPorAulaSubperiodo(Long codDocente, String codCurso, String codCurriculo, Short anoLetivo,
			Byte periodo, Long codTurma, Date lDataInicio, Integer numeroAula, Date lDataTermino, Boolean existeFaltasDiarias);

	/**
	 * anoLetivo, periodo and codCurso lead here, unlike the codCurso-first order used in most of
	 * the interface.
	 */
	List<DataMap> listarListasFrequenciasDaTurma(Short anoLetivo, Byte periodo, String codCurso, String codTurma, Date dataInicio);

	/**
	 * The filter parameters resemble those of listarAlunosListasFrequencia, but they come in a
	 * different order and ordenarPorAluno is added.
	 */
	public void removerTodasOcorrenciasListasFrequenciaDaTurma(Short anoLetivo, Byte periodo, String codCurso, String codTurma, Long codAgenda, String codDisciplina, String codCurriculo, String codUnidade,
			String codFreq, Long codAluno, Date dataInicio, Date dataFim, Boolean diarias, Boolean ordenarPorAluno, Boolean apenasComOcorrencias);

	List<DataMap> listarTiposFrequencia();

	/**
	 * Like the methods after it, this one takes anoLetivo, periodo, codCurso, codTurma and
	 * codDisciplina, with no codCurriculo.
	 */
	List<DataMap> listarPercentualFrequenciaDisciplinaAluno(Short anoLetivo,
			Byte periodo, String codCurso, String codTurma,
			String codDisciplina);

	BigDecimal obterAulasAgendaTurma(Short anoLetivo, Byte periodo,
			String codCurso, String codTurma, String codDisciplina);

	BigDecimal obterAulasMinistradas(Short anoLetivo, Byte periodo,
			String codCurso, String codTurma, String codDisciplina);

	BigDecimal obterFaltas(Short anoLetivo, Byte periodo, String codCurso,
			String codTurma, String codDisciplina);

	List<DataMap> obtemAlunosPercentualFrequenciaDisciplina(Short anoLetivo,
			Byte periodo, String codCurso, String codTurma, String codDisciplina);

	/**
	 * codTurma comes before anoLetivo here.
	 */
	List<Ly_lista_freq> listarListaFreqPorTurmaDataAula(String codCurso,
			String codCurriculo, String codTurma, Short anoLetivo, Byte periodo,
			Date dataAula);

	void atualizarFaltasCompListaAlunoTurma(String codCurso,
			String codCurriculo, String codTurma, Short anoLetivo, Byte periodo);

	/**
	 * This differs from lancarFaltasDiarias in having no existeLista or mantemHistorico
	 * parameters.
	 */
	void lancarFaltasDiariasDOL(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codAgenda, DataMap cabecalho, 
			DataMap faltasDiariasNovas, Date dataFaltas, Long codLista, String logUsuario, Boolean existeFaltasDisciplinas, 
			Boolean porBimestre);

	public List<DataMap> listarCabecalhoLancarFaltasPorAulaDOL(Long codDocente, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Date dataAula, Integer numeroAula, Date lData, Long codTurma, PapelUsuario papel, Boolean porBimestre);
	
	public List<DataMap> listarFaltasPorAulaDOL(Long codDocente, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codTurma, Date dataAula, Integer numeroAula, Date lData, Boolean porBimestre, PapelUsuario papel);

	public List<DataMap> listarCabecalhoLancarAbonosPorAulaDOL(Long codDocente, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Date dataAula, Integer numeroAula, Date lData, Long codTurma, PapelUsuario papel, Boolean porBimestre);

	public List<DataMap> listarFaltasParaAbonoDOL(Long codDocente, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codAgenda, Date data, boolean apenasAtivos);
	
	/**
	 * Unlike lancarAbonosSecretaria, this version also takes codDocente and codDisciplina.
	 */
	public void lancarAbonosDOL(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codAgenda, DataMap cabecalho, DataMap faltasParaAbono, Long codDocente, String codDisciplina);
	
	public List<DataMap> listarCabecalhoLancarAbonosPorAulaSecretaria(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Date dataAula, Integer numeroAula, Date lData, Long codTurma, Boolean porBimestre);
	
	public List<DataMap> listarFaltasParaAbonoSecretaria(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codAgenda, Date data, boolean apenasAtivos);
	
	public void lancarAbonosSecretaria(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codAgenda, DataMap cabecalho, DataMap faltasParaAbono);

}
