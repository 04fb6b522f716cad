/*
 * Declares the attendance service contract and has no behaviour of its own: callers reach every
 * operation through this type, so an implementation can change without touching them. Most queries
 * return untyped DataMap rows, a few return typed transfer objects, and write operations return
 * nothing. Many methods scope their work by a Short year and a Byte period, joined either to
 * course and curriculum codes or to discipline and class codes. List, agenda and image codes are
 * passed as Long values between the listing, lookup and removal methods.
 */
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

public interface ServicoFrequencia {
	
	/**
	 * Returns typed rows for the course, curriculum, year, period, group and discipline filters.
	 * The caller must also supply a PapelUsuario and a primitive apenasAtivos flag, which cannot
	 * be null.
	 */
	public List<AulasDadasPorGrupoTD> listarAulasDadasPorGrupo(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, String codGrupo,
																String codDisciplina, PapelUsuario papel, boolean apenasAtivos);
	
	/**
	 * Takes one AulasDadasPorGrupoTD, the element type listarAulasDadasPorGrupo returns, so a row
	 * read there can be edited and passed back here.
	 */
	public void alterarQtdAulasDadasPorGrupoDeFrequencia(AulasDadasPorGrupoTD aulasDadasPorGrupo);
	
	/**
	 * The parameter order differs from listarAulasDadasPorGrupo: papel comes before codDisciplina
	 * here. Positional arguments must not be copied between the two calls.
	 */
	public List<FaltasPorGrupoDoAlunoTD> listarFaltasPorGrupoDeFrequencia(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo,
																		    PapelUsuario papel, String codDisciplina, String codAluno, boolean apenasAtivos);
	
	/**
	 * Writes the absences held in one FaltasPorGrupoDoAlunoTD, the element type
	 * listarFaltasPorGrupoDeFrequencia returns. Here papel follows the transfer object rather than
	 * preceding a discipline code.
	 */
	public void lancarFaltasPorGrupo(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, FaltasPorGrupoDoAlunoTD novas, PapelUsuario papel, boolean apenasAtivos);
	
	/**
	 * This method and the next two are keyed by discipline, class, year and period rather than by
	 * course. Here the subperiod and subdiscipline filters arrive as Strings, while the next two
	 * methods return them as typed rows.
	 */
	public List<DataMap> listarGruposDeFrequenciaDaTurma(String disciplina, String turma, Short ano, Byte periodo, String subperiodoStr, String subdisciplina);

	public List<SubperiodoTD> listarSubperiodosDosGruposDeFrequenciaDaTurma(String disciplina, String turma, Short ano, Byte periodo);
	
	public List<SubdisciplinaTD> listarSubdisciplinasDosGruposDeFrequenciaDaTurma(String disciplina, String turma, Short ano, Byte periodo);
	
	/**
	 * Returns nothing, so a result can reach the caller only as an exception or as a change to the
	 * Falta passed in.
	 */
	public void validarFalta(Falta falta, TipoValidacao tipoValidacao);

	/**
	 * Declared without public, but interface members are implicitly public, so this method and the
	 * other unmarked ones have the same access as the rest.
	 */
	boolean verificarSeEstaNoPeriodoDeLancamentoDeFaltasDoCurso(String disciplina, String turma, Short ano, Byte periodo);
	
	/**
	 * Returns a single DataMap rather than a list. Besides the course-scoped key that
	 * lancarFaltasPorGrupo uses, it takes a class code and a Long agenda code.
	 */
	public DataMap listarCabecalhoLancarFaltasPorGrupo(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, String codTurma, String codDisciplina,
			Long codAgenda, PapelUsuario papel, boolean apenasAtivos);
	
	/**
	 * Returns typed ListaDeFrequenciaTD rows. etapa is a Byte and bimestre a Short, so the
	 * compiler will not let the two filters be swapped silently.
	 */
	List<ListaDeFrequenciaTD> listarListasDeFrequenciaDoDocente(Long codAgenda, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Byte etapa, Short bimestre);
	
	/**
	 * Identifies one list by its Long code together with the discipline, class, year and period
	 * key.
	 */
	Date obterDataDeBaixaDaListaDeFrequencia(String disciplina, String turma, Short ano, Byte periodo,  Long codLista);
	
	/**
	 * ordemDesc is a String, not a flag. secretaria is a primitive boolean, so unlike the Boolean
	 * wrappers elsewhere in this type it cannot be null.
	 */
	public List<DataMap> listarDatasLancamentoFrequencia(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, boolean secretaria, String ordemDesc);
	
	/**
	 * This method and obterListasAlunosHistorico have identical parameter lists, so a caller
	 * chooses between the two reads only by the method it calls.
	 */
	public List<DataMap> obterListasAlunos(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista);
	
	public List<DataMap> obterListasAlunosHistorico(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista);
	
	/**
	 * Mixes Boolean wrapper flags (porBimestre, existeFaltasDiarias), which may be passed as null,
	 * with Long codes for the list, student and agenda.
	 */
	public List<DataMap> obterListasOutrasDisciplinas(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codListaFrequencia, Long codAluno, Long codAgenda, String codDisciplina, Boolean porBimestre, Boolean existeFaltasDiarias);
	
	public List<DataMap> obterAgendas(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista);
	
	/**
	 * Returns only Long list codes. A caller that needs row data must pass each code to another
	 * method.
	 */
	List<Long> listarCodigosListasFrequenciaDeAgendas(String codDisciplina, String codTurma, Short ano, Byte semestre, String codDependencia, Short aula, Byte diaSemana, String codTurno, Date dataInicio);
	
	/**
	 * The two Date arguments and the two Boolean flags are all wrapper types, so any of them may
	 * be null at the call site.
	 */
	void atualizarListas(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codListaFreq, Date data, Date data2, Boolean diarias, Boolean disciplinasAnuais);
	
	/**
	 * Receives the old and new absences as two separate DataMaps, followed by a logUsuario String.
	 */
	void atualizarListasAluno(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codListaFreq, DataMap faltasAntigas, DataMap faltasNovas, Boolean diarias, String logUsuario);
	
	/**
	 * Takes fourteen parameters, several of them adjacent values of the same type (Boolean, Long,
	 * DataMap). mantemHistorico is the only primitive, so argument order needs checking at each
	 * call.
	 */
	void lancarFaltasDiarias(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codAgenda, DataMap cabecalho, DataMap faltasDiariasNovas, Date dataFaltas, Long codLista, Boolean existeLista, String logUsuario, Boolean existeFaltasDisciplinas, Boolean porBimestre, boolean mantemHistorico);

	/**
	 * This method, listarCabecalhoLancarFaltasPorAula and listarFaltasPorAula share the docente,
	 * discipline, class, year, semester, date window and list filters in different positions.
	 * codLista follows dataFim in the first two but comes right after semestre in
	 * listarFaltasPorAula.
	 */
	public List<DataMap> listarAulasTurmaLancamentoFaltasPorAula(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, Boolean exibeSomenteLista, boolean secretaria);
	
	/**
	 * Keyed by course and curriculum, with a Long codTurma and an Integer numeroAula, rather than
	 * by the discipline and class codes used in the docente variant above.
	 */
	public List<DataMap> listarAulasTurmaLancamentoFaltasPorAulaDoCoordenador(Long codCoordenador, String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Date dataAula, Integer numeroAula, Date lData, Long codTurma, Boolean porBimestre, boolean apenasAtivos);

	/**
	 * Adds a PapelUsuario between codLista and exibeSomenteLista, compared with
	 * listarAulasTurmaLancamentoFaltasPorAula.
	 */
	public List<DataMap> listarCabecalhoLancarFaltasPorAula(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, PapelUsuario papelUsuario, Boolean exibeSomenteLista, boolean secretaria);
	
	/**
	 * The names analunoCodigo and AnoLetivo stand as declared. The total comes back as a
	 * BigDecimal, so fractional counts can be represented.
	 */
	BigDecimal obterTotalFaltasAluno(String analunoCodigo, String codCurso, String codCurriculo, Short AnoLetivo, Byte periodo, Byte etapa, Date dataInicio, Date dataFim);

	public List<DataMap> listarFaltasPorAula(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataInicio, Integer diasExibicao, Date dataFim, Boolean exibeSomenteLista, boolean secretaria, boolean relatorio);

	/**
	 * Takes the same parameters, in the same order, as listarFaltasPorAula, but returns a Map from
	 * Integer to Object, so callers must cast each value they read.
	 */
	public Map<Integer, Object> listarFaltasPorAula$paginado(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataInicio, Integer diasExibicao, Date dataFim, Boolean exibeSomenteLista, boolean secretaria, boolean relatorio);

	/**
	 * Takes no arguments and returns DataMap rows.
	 */
	List<DataMap> listarDiasExibicao();

	/**
	 * Returns a Boolean wrapper, so unboxing the result directly in a condition throws a
	 * NullPointerException if an implementation returns null. The same holds for the next method.
	 */
	Boolean verificaBloqueioDataBaixa(PapelUsuario papelUsuario);
	
	Boolean verificarSeDisciplinaEhDeFaltaPorAula(String disciplina);
	
	/**
	 * mes and ano are both Shorts here. historico is a primitive flag.
	 */
	public List<DataMap> listarAulasCalendarioLancamentoFaltasPorAula(Long codDocente, Short mes, Short ano, Date dataInicio, Date dataFim, boolean historico, String disciplina, String turma);
	
	/**
	 * Takes start and end years as Shorts, together with the date window and the course-scoped
	 * filters.
	 */
	public List<DataMap> listarAulasCalendarioLancamentoFaltasPorAulaDoCoordenador(Long codCoordenador, Short anoInicio, Short anoFinal, Date lDataInicio, Date lDataTermino, boolean apenasAtivos, String codCurso, String codCurriculo);
	
	/**
	 * Returns a primitive boolean, so, unlike the Boolean checks above, the result can never be
	 * null.
	 */
	public boolean verificaSeAulaPossuiDiarioEletronico(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codAgenda);

	public List<DataMap> listarDisciplinaFaltasDiariasMesmoDia(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista);
	
	/**
	 * Maps a Long list code back to a Long agenda code.
	 */
	public Long obterCodAgendaPorListaFrequencia(Long codLista);
	
	Boolean verificaSeExibeSomenteListaSelecionada(String codDisciplina, String codTurma, Short ano, Byte semestre);
	
	/**
	 * Takes a single lesson date rather than a date window.
	 */
	Date obterDataBaixaLancamentoPorAula(String codDisciplina, String codTurma, Short ano, Byte semestre, Date dataAula);

	public List<DataMap> listarMesesAgenda(String codDisciplina, String codTurma, Short ano, Byte semestre);
	
	/**
	 * Takes both a Long codTurma and a String turma.
	 */
	public Boolean verificarExisteListaFrequencia(Long codTurma, String disciplina, String turma, Short ano, Byte semestre);
	
	/**
	 * Returns a single DataMap. The trailing logUsuario, logSistema, logIp and logMaquina Strings
	 * are passed along with the course-scoped key and the date window.
	 */
	public DataMap geraListaFrequenciaPeriodo(String codCurso, String codCurriculo, String codTurma, String codDisciplina, Long codAgenda, Short anoLetivo, Byte periodo, Date lDataInicio, Date lDataTermino, 
			String logUsuario, String logSistema, String logIp, String logMaquina);
	
	/**
	 * Returns a single DataMap, takes unit, shift and docente codes and no log fields. geraImagem
	 * and ordem are Strings here, while geraImagem below takes a boolean flag.
	 */
	public DataMap geraListaFrequenciaPeriodoSemVW(String unidadeFisica, String turno, String codDisciplina, String codTurma, Long codDocente, Short ano, Byte periodo, Date dtInicio, Date dtFim, 
			String geraImagem, String ordem, String unidadeEnsino, String codCurso);
	
	/**
	 * Returns a Long, the same type as the codLista arguments that the removal methods take.
	 */
	public Long cadastrarListaFrequencia(Ly_lista_freq listaFreq);
	
	/**
	 * ignoraAgenda is a Boolean wrapper and may be passed as null.
	 */
	public void removerListaDeFrequencia(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codListaFreq, Boolean ignoraAgenda);
	
	public void removerListaImpressaDaListaFreq(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codListaFreq);
	
	/**
	 * removerCompImagem and removerImagem share one signature. The Long imagem argument has the
	 * type returned by cadastrarImagem, geraImagemBanco and geraImagem.
	 */
	public void removerCompImagem(String codDisciplina, String codTurma, Short ano, Byte semestre, Long imagem);
	
	public void removerImagem(String codDisciplina, String codTurma, Short ano, Byte semestre, Long imagem);
	
	/**
	 * This lookup and the four after it take their key in a different order from the removal
	 * methods above: the Long code comes first, then class before discipline.
	 */
	public Long obterQuantidadeAlunosDaCompLista(Long imagem, String codTurma, String codDisciplina, Short ano, Byte semestre);
	
	public String obterPrimeiroRegistroAlunoDaCompImagem(Long imagem, String codTurma, String codDisciplina, Short ano, Byte semestre);
	
	public String obterPrimeiroRegistroAlunoDaCompLista(Long codAgenda, String codTurma, String codDisciplina, Short ano, Byte semestre);
	
	public Long obterPrimeiroRegistroListaDaListaFreq(Long imagem, String codTurma, String codDisciplina, Short ano, Byte semestre);
	
	public Date obterDataBaixaDaListaFreq(Long codAgenda, String codTurma, String codDisciplina, Short ano, Byte semestre);
	
	/**
	 * Takes a TipoValidacao, like validarFalta, plus a new agenda Date and a Boolean baixa flag.
	 */
	public void alterarAgendasDaListaFreq(Long codAgenda, String codTurma, String codDisciplina, Short ano, Byte semestre, TipoValidacao tipoValidacao, Date novaDataAgenda, Boolean baixa);
	
	public boolean existemDependenciasDaListaFreq(Long codAgenda, String codTurma, String codDisciplina, Short ano, Byte semestre);
	
	/**
	 * listarListasFrequencia and listarAlunosListasFrequencia share every parameter except the
	 * thirteenth, which is ordenarPorAluno here and diarias in the next method.
	 */
	public List<DataMap> listarListasFrequencia(String codCurso, Short anoLetivo, Byte periodo, String codTurma, Long codAluno, String codCurriculo,
			String codDisciplina, String codUnidade, String codFreq, Long codAgenda, Date dataInicio, Date dataFim, Boolean ordenarPorAluno, Boolean apenasComOcorrencias);
	
	public List<DataMap> listarAlunosListasFrequencia(String codCurso, Short anoLetivo, Byte periodo, String codTurma, Long codAluno, String codCurriculo,
			String codDisciplina, String codUnidade, String codFreq, Long codAgenda, Date dataInicio, Date dataFim, Boolean diarias, Boolean apenasComOcorrencias);
	
	/**
	 * Lista turmas e disciplinas referentes as listas de frequencia casadas com a agenda
	 */
	public List<DataMap> listarTurmasDisciplinasListasFrequencia(String codDisciplina, Short ano, Byte periodo, String codTurma, String codTurno,
			String codUnidadeFisica, String codUnidadeResponsavel, String codCurso, Long numFunc, Date dtInicio, Date dtFim);
	
	/**
	 * A narrower variant of listarDocentesListasFrequencia that takes only discipline, year,
	 * period and class.
	 */
	public List<DataMap> listarDocentesListasFrequenciaTurma(String codDisciplina, Short ano, Byte periodo, String codTurma);
	
	public List<DataMap> listarDocentesListasFrequencia(String codDisciplina, Short ano, Byte periodo, String codTurma, String codTurno,
			String codUnidadeFisica, String codUnidadeResponsavel, String codCurso, Long numFunc, Date dtInicio, Date dtFim);
	
	/**
	 * Returns a Long code, while cadastrarCompImagem returns nothing.
	 */
	public Long cadastrarImagem(Ly_imagem img);
	
	/**
	 * numeroColunas is a primitive int and cannot be null. verificaCompImagem takes the same key
	 * plus a Long codImagem.
	 */
	public Long geraImagemBanco(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, int numeroColunas, String arquivo);
	
	/**
	 * nivel is an int here but a String in geraImagem.
	 */
	public void geraCompImagem(String disciplina, String turma, Short ano, Byte semestre, Long imagem, int nivel, String ordem);
	
	public Long geraImagem(String disciplina, String turma, Short ano, Byte semestre, String nivel, String tipo, boolean geraImagem, String ordem);
	
	public void cadastrarCompImagem(Ly_comp_imagem compImg);
	
	public boolean verificaCompImagem(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codImagem, int numeroColunas);
	
	public DataMap obterFaltasFrequenciaHistorico(String disciplina, String turma, Short ano, Byte semestre);

	/**
	 * Shares its parameter list with listarCabecalhoRelatorioDiarioFrequencia.
	 */
	public List<DataMap> listarFrequenciaTurma(String disciplina, String turma, Short ano, Byte semestre, String subdisciplina);
	
	/**
	 * porBimestre and porBimestre2 are both Boolean and are separated only by existeLista, so a
	 * swapped argument still compiles.
	 */
	public void lancarFaltasAlunos(List<DataMap> faltasNovas, Long codLista, Date dataInicio, Date dataFim, Boolean porBimestre, Boolean existeLista, Boolean porBimestre2);
	
	/**
	 * Takes the list code and a list of DataMaps, and returns another list of DataMaps.
	 */
	public List<DataMap> listarAlunosCompImagemComOcorrenciasDaListaFreq(Long codLista, List<DataMap> listaOcorrenciasAlunosMap);
	
	public List<DataMap> listarDadosCompImagemListaPorLista(Long codLista);
	
	/**
	 * The student, occurrence and observation values are Strings here. The TipoValidacao is passed
	 * last.
	 */
	void atualizarListasOutrasDisciplinasFaltasDia(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Long imagem, String aluno, String ocorrencia, String observacao, TipoValidacao tipo);
	
	/**
	 * Takes codAgenda as a String, while the other methods take agenda codes as Long, so a Long
	 * code must be converted before this call.
	 */
	public Integer obterTotalAlunosComFaltas(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, String codAgenda);
	
	/**
	 * Takes only a FaltasPorGrupoDoAlunoTD, whereas lancarFaltasPorGrupo also needs the
	 * course-scoped key and a role.
	 */
	public void lancarFaltasPorGruposDeFrequenciaHistorico(FaltasPorGrupoDoAlunoTD faltasPorGrupo);
	
	public List<DataMap> listarCabecalhoLancarFaltasPorAulaHistorico(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataAula, Date dataFim, PapelUsuario papelUsuario, Boolean exibeSomenteLista);

	public List<DataMap> listarFaltasPorAulaHistorico(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataAula, Date dataFim, Boolean exibeSomenteLista);

	public List<DataMap> listarCabecalhoRelatorioDiarioFrequencia(String disciplina, String turma, Short ano, Byte semestre, String subdisciplina);

	/**
	 * Twelve parameters. listaFrequenciaTurma and frequenciaHistorico have the same types as the
	 * results of listarFrequenciaTurma and obterFaltasFrequenciaHistorico.
	 */
	public List<DataMap> carregarLinhasGridFaltasHistorico(List<DataMap> listaAlunos, Boolean ehDocenteTurma, Long ultNumChamada, Boolean dolExibeCurso, Boolean dolOrientLancaNotafalta, List<DataMap> listaFrequenciaTurma, DataMap frequenciaHistorico, Boolean dolAlteraFrequencia, String disciplina, String turma, Short ano, Byte semestre);
	
	/**
	 * Takes a single DataMap plus two Boolean permission flags.
	 */
	void lancarFaltasHistorico(DataMap alunoEFaltas, Boolean permiteRemoverPreMatricula, Boolean permiteAlterarDadosHistorico);
	
	public boolean verificaUsoFaltaDiaria(String codDisciplina, String codTurma, Short ano, Byte semestre);

	public List<DataMap> listarFrequenciasTurma(String disciplina, Short ano, Byte semestre, String turma);

	/**
	 * Returns a single String for one freqId within the discipline, year, period and class key.
	 */
	public String obterDescricaoFrequencia(String disciplina, Short ano, Byte periodo, String turma, String freqId);

	/**
	 * Obtem o numero maximo de faltas permitidas
	 * @return BigDecimal numeroMaxFaltasPermitidas
	 */
	public BigDecimal obterNumeroMaxFaltasPermitidas(String unidadeResp, String disciplina, String turma, Short ano, Byte semestre);

	/**
	 * Obtem as faltas do etapa
	 * @return BigDecimal totalFaltas
	 */
	public BigDecimal epTotalFaltas(String codCurso, Short anoLetivo, Byte periodo, String codTurma, Byte etapa, String codAluno, BigDecimal totalFaltas);

	/**
	 * Its parameter order closely matches listarAulasTurmaLancamentoFaltasPorAulaDoCoordenador,
	 * with a PapelUsuario inserted after codTurma.
	 */
	List<DataMap> listarCabecalhoLancarFaltasPorAulaSubperiodo(Long codDocente, String codCurso, String codCurriculo, Short anoLetivo,
			Byte periodo, Date lDataInicio, Integer numeroAula, Date lDataTermino, Long codTurma, PapelUsuario papel,
			Boolean porBimestre, boolean apenasAtivos);
	
	public List<DataMap> listarFaltasPorAulaSubperiodo(Long codDocente, String codDisciplina, String codTurma, Short ano,
			Byte semestre, Long codLista, Date dataInicio, Integer diasExibicao, Date dataFim, Boolean exibeSomenteLista);

	List<DataMap> listarListasFrequenciasDaTurma(Short anoLetivo, Byte periodo, String codCurso, String codTurma, Date dataInicio);

	/**
	 * Fifteen parameters, many of which repeat the filters of listarListasFrequencia in a
	 * different order.
	 */
	public void removerTodasOcorrenciasListasFrequenciaDaTurma(Short anoLetivo, Byte periodo, String codCurso, String codTurma, Long codAgenda, String codDisciplina, String codCurriculo, String codUnidade,
			String codFreq, Long codAluno, Date dataInicio, Date dataFim, Boolean diarias, Boolean ordenarPorAluno, Boolean apenasComOcorrencias);

	List<DataMap> listarTiposFrequencia();

	/**
	 * Returns rows for a single discipline within the year, period, course and class key.
	 */
	List<DataMap> listarPercentualFrequenciaDisciplinaAluno(Short anoLetivo,
			Byte periodo, String codCurso, String codTurma,
			String codDisciplina);

	/**
	 * This method, obterAulasMinistradas and obterFaltas share one parameter list and each returns
	 * a BigDecimal for one student. obtemAlunosPercentualFrequenciaDisciplina takes the same list
	 * but returns rows.
	 */
	BigDecimal obterAulasAgendaTurma(Short ano, Byte semestre,
			String turma, String disciplina, String aluno);

	BigDecimal obterAulasMinistradas(Short ano, Byte semestre,
			String turma, String disciplina, String aluno);

	BigDecimal obterFaltas(Short ano, Byte semestre, String turma,
			String disciplina, String aluno);

	List<DataMap> obtemAlunosPercentualFrequenciaDisciplina(Short ano,
			Byte semestre, String turma, String disciplina, String aluno);

	/**
	 * Returns typed Ly_lista_freq entities rather than DataMaps.
	 */
	List<Ly_lista_freq> listarListaFreqPorTurmaDataAula(String codCurso,
			String codCurriculo, String codTurma, Short anoLetivo, Byte periodo,
			Date dataAula);

	void atualizarFaltasCompListaAlunoTurma(String aluno,
			String disciplina, String turma, Short ano, Byte periodo);

	/**
	 * papelDocente is a String here rather than a PapelUsuario. forcaFaltaDiaria and
	 * bloqueiaPropagacao are Boolean wrappers.
	 */
	void lancarFaltasDiariasDOL(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, DataMap colAlunosOcorrencias, 
			DataMap colAlunosObs, Date dataBaixa, Long codDocente, String papelDocente, Boolean forcaFaltaDiaria, 
			Boolean bloqueiaPropagacao);

	public List<DataMap> listarCabecalhoLancarFaltasPorAulaDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, PapelUsuario papelUsuario, Boolean exibeSomenteLista);
	
	public List<DataMap> listarFaltasPorAulaDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataInicio, Integer diasExibicao, Date dataFim, Boolean exibeSomenteLista, PapelUsuario papelUsuario);

	/**
	 * The Secretaria counterpart of this method drops codDocente and papelUsuario and keeps the
	 * remaining parameters in the same order.
	 */
	public List<DataMap> listarCabecalhoLancarAbonosPorAulaDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, PapelUsuario papelUsuario, Boolean exibeSomenteLista);

	/**
	 * exibeSomenteLista is a primitive boolean here, but a Boolean wrapper in the header methods.
	 */
	public List<DataMap> listarFaltasParaAbonoDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataInicio, boolean exibeSomenteLista);
	
	public void lancarAbonosDOL(String codCurso, String codCurriculo, Short anoLetivo, Byte periodo, Long codAgenda, DataMap cabecalho, DataMap faltasParaAbono, Long codDocente, String codDisciplina);
	
	public List<DataMap> listarCabecalhoLancarAbonosPorAulaSecretaria(String codDisciplina, String codTurma, Short ano, Byte semestre, Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, Boolean exibeSomenteLista);
	
	public List<DataMap> listarFaltasParaAbonoSecretaria(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataInicio, boolean exibeSomenteLista);
	
	/**
	 * Unlike lancarAbonosDOL, it takes the discipline, class and list key with two DataMaps of
	 * occurrences and observations, the same shape as lancarFaltasDiariasDOL.
	 */
	public void lancarAbonosSecretaria(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, DataMap colAlunosOcorrencias, DataMap colAlunosObs);

}
