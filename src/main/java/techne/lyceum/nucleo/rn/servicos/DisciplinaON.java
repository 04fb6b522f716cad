/*
 * Declares one service contract with no fields, constants or default methods, so all behaviour and
 * any state belong to the implementing class. Most methods are lookups that take string codes,
 * usually a year as Short and a period as Byte, and return rows as List<DataMap> or a single
 * DataMap. The rest read or write table entities from techne.lyceum.nucleo.tabela, and many
 * updates receive two instances of the same entity type. Several methods return a List<Long> of
 * ids and others accept one, so ids produced by one call can be passed to another with no
 * conversion. The contract imposes no call order; any ordering rules live in the implementation.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.constantes.TipoPublicacao;
import techne.lyceum.nucleo.modelo.GrupoEletivas;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.nucleo.tabela.Ly_codcomposicao_turma_aux;
import techne.lyceum.nucleo.tabela.Ly_diario_eletronico;
import techne.lyceum.nucleo.tabela.Ly_disc_ativ_compl_carga_hor;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_hor_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux;
import techne.lyceum.nucleo.tabela.Ly_doc_aval_descritiva;
import techne.lyceum.nucleo.tabela.Ly_ementa_discip;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_hor_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_orig_aux;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.nucleo.tabela.Ly_plan_didat_pedag;
import techne.lyceum.nucleo.tabela.Ly_plano_did_ped_resumo;
import techne.lyceum.nucleo.tabela.Ly_pre_matriculaId;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_reserva_turma_pref;
import techne.lyceum.nucleo.tabela.Ly_subdisciplina_turma;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;
import techne.lyceum.nucleo.td.FiltroTurmasCoordenadorTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.TipoTurma;

/**
 * Every member is implicitly public and abstract under the rules for interfaces. Adding a method
 * therefore forces each implementing class to provide it, and renaming or re-typing one breaks
 * every caller at compile time. Across the contract a year is typed Short (-32768 to 32767) and a
 * period Byte (-128 to 127), so callers holding int values must cast, for example (short) 2024 and
 * (byte) 2. Boxed parameters accept null, while primitive ones such as boolean do not.
 */
public interface DisciplinaON {

	/**
	 * onLine is a primitive boolean, so it cannot be null, while ano and periodo are boxed and may
	 * be passed as null.
	 */
	public List<DataMap> obterCalendarioDeProvas(Long codPessoa, String codAluno, Short ano, Byte periodo, Date dataInicio, Date dataFim, String disciplina, String turma, String prova, boolean onLine);

	public List<DataMap> listarEventosCalendario(Long idPessoa, String idAluno, Date dataInicio, Date dataFim, String idEvento, boolean ensinoBasico);

	public List<DataMap> obterListaDeHorarios(Long idPessoa, String idAluno, Short ano, Byte periodo, Byte diaSemana, String disciplina, String codFaculdade, String codTurma, String codTurno, Short aula);

	public List<DataMap> obterListaDePublicacoes(String idDisciplina, String idTurma, Short ano, Byte semestre, String idAluno, Date dataInicial, Date dataFinal, String tipo);

	/**
	 * Adding takes the whole record as a DataMap and returns void, so a caller that needs the new
	 * Long id cannot get it from this call. Removal and lookup below are keyed by that Long id
	 * together with a TipoPublicacao value.
	 */
	public void incluirArquivoPublicacao(DataMap mapPublicacao, TipoPublicacao tipoPublicacao);

	public void removerArquivoPublicacao(Long idPublicacao, TipoPublicacao tipoPublicacao);

	public DataMap obterArquivoPublicacao(Long idPublicacao, TipoPublicacao tipo);

	public List<DataMap> listarCoordenadoresCurso(String codCurso, Long codCoordenador, String nomeCoordenador, Date dataReferencia, String codUsuario);

	public List<DataMap> listarCoordenadoresPorAluno(String codAluno);

	/**
	 * Overloaded with the one-argument listarDisciplinasMatriculadas(String). Java picks the
	 * version by argument count at compile time, so the two never compete. Here the lower bound is
	 * a Short and the upper bound a Byte, so the upper value cannot exceed 127.
	 */
	public List<DataMap> listarDisciplinasMatriculadas(Long idAluno, String codigoUnidade, Short periodoInicial, Byte periodoFinal);

	public List<DataMap> listarSubDisciplinas(String codDisciplina);

	public List<DataMap> listarPlanoDidaticoPedagogicoDetalhes(String codDisciplina, String turma, Short ano, Byte semestre);

	public DataMap obterPlanoDidaticoPedagogicoDetalhes(String codDisciplina, String codTurma, Short ano, Byte semestre, String aula);

	/**
	 * Returns its data as a DataMap keyed by discipline, student, year and semester, unlike
	 * obtemTurma, which returns a Ly_turma entity.
	 */
	public DataMap obterTurma(String codDisciplina, String codAluno, Short ano, Byte semestre);

	public DataMap obterSubTurma(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre);

	public List<DataMap> listarTurmas(String codAluno);

	public List<DataMap> listarTurmasDisciplina(String codDisciplina);

	public List<DataMap> listarAgendaDiario(String codDisciplina, String codTurma, Short ano, Byte semestre, QueryAttributes queryAttributes);

	public List<DataMap> listarDiarioDetalhes(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codAgenda);

	public List<DataMap> listarDisciplinasCursadas(Long idPessoa, String idAluno, Short ano, Byte semestre, String idDisciplina);

	public List<DataMap> listarAtividadesComplementares(Long idPessoa, String idAluno, Short ano, Byte semestre, String idAtividade, String tipoAtividade);

	public List<DataMap> listarAtividadesComplementaresExigiveis(Long idPessoa, String idAluno, Short ano, Byte semestre, String idAtividade, String tipoAtividade);

	public List<DataMap> listarDisciplinasForaDaGrade(Long idPessoa, String idAluno);

	public List<DataMap> listarGruposDeDisciplina(Long idPessoa, String idAluno, boolean somentePendentes);

	public DataMap obterEmenta(String idDisciplina);

	/**
	 * Mixes boxed and primitive flags. isAlunoOnline, agrupaNiveis, incluiCancelado and
	 * incluiTrancado are Boolean and may be null. incluiAvalDescritiva is a primitive boolean, so
	 * passing a Boolean variable that holds null throws NullPointerException while unboxing at the
	 * call site.
	 */
	public List<DataMap> listarNotasEFrequencia(Long idPessoa, String idAluno, Short ano, Byte periodo, String idDisciplina, String idProva, String idGrupoFrequencia, Byte subperiodo, Boolean isAlunoOnline, boolean incluiAvalDescritiva, Boolean agrupaNiveis, Boolean incluiCancelado, Boolean incluiTrancado);

	/**
	 * Overloaded with the two-argument listarDisciplinasMatriculadasAluno(String, boolean). The
	 * versions differ in arity, so overload resolution never confuses them. Here semSubturmas is a
	 * boxed Boolean and may be null.
	 */
	public List<DataMap> listarDisciplinasMatriculadasAluno(Long idPessoa, String idAluno, Short ano, Byte periodo, String disciplina, Boolean semSubturmas);

	/**
	 * isAlunoOnline is a primitive boolean here, whereas listarNotasEFrequencia takes it as a
	 * nullable Boolean. Code that forwards the same flag to both must supply a non-null value for
	 * this call.
	 */
	public List<DataMap> obterNotasAluno(String idAluno, String idDisciplina, String idTurma, Short ano, Byte periodo, String idProva, Byte subperiodo, boolean isAlunoOnline);

	public List<DataMap> obterEventosDiariosAluno(Long idPessoa, String idAluno, String idDisciplina, String idTurma, Short ano, Byte periodo, Date dataInicio, Date dataFim, boolean ensinoBasico);

	/**
	 * Has exactly the same parameter types and order as listarEventosCalendario, so an argument
	 * list written for one compiles unchanged against the other. Only the method name decides
	 * which implementation runs.
	 */
	public List<DataMap> obterCalendario(Long idPessoa, String idAluno, Date dataInicio, Date dataFim, String idEvento, boolean ensinoBasico);

	public List<DataMap> listarAlunosDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma);

	public List<DataMap> listarProvasDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma);

	public List<DataMap> listarNotasDoAlunoNaTurma(String codAluno, Short ano, Byte periodo, String codDisciplina, String codTurma);

	public List<DataMap> obterIndiceAluno(Long codPessoa, String codAluno);

	/**
	 * Takes thirteen parameters, against eight for the listarDisciplinasPendentes overload further
	 * down. In that overload ano and periodo are Strings, whereas here pAno and pSem are Short and
	 * Byte. pRetemSerie is a String rather than a Boolean, unlike the neighbouring flags, so its
	 * accepted values are set by the implementation.
	 */
	public List<DataMap> listarDisciplinasPendentes(Long idPessoa, String idAluno, boolean verificarAcesso, Short pSerie, Boolean VerMatricula, Boolean VerPreReq, String pRetemSerie, Boolean VerPreMatr, Boolean ocultarDisciplinasMatriculadas, Short pAno, Byte pSem, Boolean VerTodasPreMatr, String disciplina);

	/**
	 * Overloaded with listarTurmasDocente(String, String, Short, Byte, Long), which also takes
	 * five arguments. Calls with typed variables resolve by position types, but a call passing
	 * five bare null literals matches both versions and does not compile. Cast at least one null
	 * to pick a version.
	 */
	public List<DataMap> listarTurmasDocente(Long idDocente, Short ano, Byte periodo, String idDisciplina, String origemTurma);

	/**
	 * The three coordinator class listings take the coordinator id and a FiltroTurmasCoordenadorTD
	 * in the same order. Only listarTurmasDoCoordenador also takes a TipoTurma, and
	 * listarTurmasDoCoordenadorChr extends that list further.
	 */
	public List<DataMap> listarTurmasOrientadasDoCoordenador(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas);

	public List<DataMap> listarTurmasComGruposDeAvaliacaoDoCoordenador(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas);

	public List<DataMap> listarTurmasDoCoordenador(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma);

	public List<DataMap> listarUnidadesDeEnsinoFiltro(Long codCoordenador);

	public List<DataMap> listarUnidadesDeEnsino();

	public List<DataMap> listarCursosFiltro(Long codCoordenador, String codUnidadeEnsino, Boolean somenteCursosAtivos);

	public List<DataMap> listarDisciplinasFiltro(Long codCoordenador, String codCurso, Short ano, Byte periodo, String codDocente);

	public List<DataMap> listarCodTurmasFiltro(Long codCoordenador, String codCurso, Short ano, Byte periodo, String codDisciplina, Long codDocente);

	public List<DataMap> listarDocentesFiltro(Long codCoordenador, String codCurso, Short ano, Byte periodo, String codDisciplina, String codTurma);

	public List<DataMap> listarTurmasAuxiliarTPO(Long idDocente, String idUnidadeEnsino, Short ano, Byte periodo, String idDisciplina, String origemTurma);

	public List<DataMap> listarTurmasOrientadas(Long idDocente);

	/**
	 * The semester is typed Integer here, not Byte as in most methods, so a Byte held by the
	 * caller is widened only after unboxing. A null value cannot be passed through a byte
	 * variable.
	 */
	public List<DataMap> listarAgendasDocente(Long idPessoa, Short ano, Integer semestre);

	public List<DataMap> listarTurmasDocenteGrupoAvaliacao(Long idDocente, String idUnidadeEnsino);

	public List<DataMap> listarBlocoTurma(String codigoUnidade, String codigoDisciplina, Short periodoLetivo, Byte período);

	public List<DataMap> listarBlocoTurmaOrientada(String codDisciplina, String codTurma, Short ano, Byte semestre);

	public List<DataMap> obterHorariosDocenteCoordenador(Long idPessoa, String codigoUnidade, Short anoPeriodo, Byte etapa, Byte turno, Date data, String codigoDisciplina);

	public DataMap obterDadosHistogramaNota(String codAluno, String codTurma, String codDisciplina, String codProva, Short ano, Byte semestre);

	/**
	 * obterDadosFaltas and the three listarFaltas methods below share one parameter list (aluno,
	 * disciplina, turma, ano, semestre). Each returns a single DataMap rather than a list, so a
	 * caller can switch between them without reshaping its arguments.
	 */
	public DataMap obterDadosFaltas(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre);

	public List<DataMap> obtemAulasDoAluno(String idAluno, Date dataInicio, Date dataFim, String codDisciplina, boolean ensinoBasico);

	public List<DataMap> obtemFeriadosDoAluno(String idAluno, Date dataInicio, Date dataFim);

	public DataMap listarFaltasGrupos(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre);

	public DataMap listarFaltasGruposAOL(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre);

	public DataMap listarFaltasDiariasAOL(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre);

	public List<DataMap> listarDisciplinasCursadasEnsinoBasico(String codAluno);

	public List<DataMap> listarDisciplinasMatriculadasEnsinoBasico(String codAluno);

	public List<DataMap> listarAtividadesComplementaresEnsinoBasico(String codAluno);

	public String consultaCodigoEmenta(String codDisciplina, Short ano, Byte periodo);

	/**
	 * Returns model objects of type GrupoEletivas rather than DataMap rows. obrigatorio is a
	 * primitive boolean, so the caller must always choose a value.
	 */
	public List<GrupoEletivas> listarGrupoEletivas(String codCurriculo, String codTurno, String codCurso, boolean obrigatorio);

	public List<DataMap> listarDisciplinasExtrasCursoEnsinoBasico(String idAluno);

	public boolean verificarSeUtilizaNumeroDeChamada(String turma, String disciplina, Short ano, Byte periodo);

	public List<DataMap> listarDiarioEletronico(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte periodo, Byte subperiodo, QueryAttributes queryAttributes);

	public List<DataMap> listarDisciplinasMatriculadasAluno(String codigoUnidade, boolean bndesppr);

	public List<DataMap> obterHorarios(String codAluno);

	public List<DataMap> listarPublicacoesDocenteDisciplina(String codDisciplina);

	public List<DataMap> listarPublicacoesDocenteTurma(String codDisciplina, String codTurma, Short ano, Byte semestre);

	public List<DataMap> listarPublicacoesDocente(Long codDocente);

	public List<DataMap> listarDisciplinasPublicacoesDocenteDisciplina(Long codDocente);

	public List<DataMap> listarDisciplinasPublicacoesDocenteTurma(Long codDocente);

	public List<DataMap> listarPlanoDidaticoPedagogicoTurma(String codDisciplina, String codTurma, Short ano, Byte periodo);

	public List<DataMap> listarDiarioEletronicoPorAgenda(String codDisciplina, String codTurma, Short ano, Byte periodo, Long codAgenda);

	public List<DataMap> listarAgendasNaData(Short ano, Byte periodo, String codDisciplina, String codTurma, Date dataAula);

	/**
	 * Receives the rows to store as a List<DataMap> and returns a String rather than void. Callers
	 * that ignore the returned String discard whatever the implementation reports.
	 */
	public String alterarDiarioEletronico(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte periodo, Long codAgenda, List<DataMap> listaDiarioEletronico);

	public void removerDiarioEletronico(Ly_diario_eletronico dde);

	public Boolean verificaAgendaPertenceDocente(Long codDocente, Long codAgenda);

	/**
	 * Takes the same first five parameter types as propagarDiarioEletronico, plus a Date, and
	 * returns a boxed Boolean. A caller that unboxes the result into a boolean must handle a
	 * possible null.
	 */
	public Boolean verificaAgendaEPropagavel(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte periodo, Date data);

	public String propagarDiarioEletronico(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte periodo, Long codAgenda);

	public List<DataMap> listarDisciplinasDocente(Long codDocente);

	public DataMap obterResumoDoPlanoDidaticoPedagogico(String codDisciplina, String codTurma, Short ano, Byte periodo);

	public boolean verificarSeResumoPlanoDidaticoPedagogicoPodeSerAlterado(String codDisciplina);

	public void alterarResumoDoPlanoDidatico(String codDisciplina, String codTurma, Short ano, Byte semestre, DataMap dadosResumo);

	public void alterarTopicoDoPlano(String codDisciplina, String codTurma, Short ano, Byte semestre, String aula, DataMap dadosTopicoDoPlano);

	public List<DataMap> listarDisciplinasCoordenador(Long codCoordenador);

	public List<DataMap> listarCursosCoordenador(Long codCoordenador);

	public boolean verificaSeCoordenadorPossuiTurmasEnsinoBasico(Long codCoordenador, String codCurso);

	public boolean verificaSeCoordenadorPossuiTurmasGraduacao(Long codCoordenador, String codCurso, String unidadeFisica);

	public List<DataMap> listarPublicacoesCoordenador(String codDisciplina);

	public DataMap obterTurmaDaAgenda(Long codAgenda);

	public List<DataMap> listarPublicacoesDoDocenteNaDisciplina(Long codDocente, String codDisciplina);

	public List<DataMap> obterDiariosEletronicosDeUmaAula(Long codAgenda, String aula);

	public void incluirEmenta(Ly_ementa_discip ementa);

	public void removerEmenta(String codDisciplina, String ementa);

	public BigDecimal obterCoordenador(String codigoDisciplina, String codigoUnidade, String assuntoAula, Short ano, Byte semestre);

	public List<DataMap> listarTurmasPreferenciaisDoCurriculoEUnidadeFisica(String codCurso, String turno, String codCurriculo, String codUnidadeFisica, String serie);

	/**
	 * Shares its key parameters with obterTurma but returns the Ly_turma entity itself, so callers
	 * receive typed getters instead of a DataMap.
	 */
	public Ly_turma obtemTurma(String disciplina, String codTurma, Short ano, Byte semestre);

	public List<Long> listarGradeId(String disciplina, String turma, Short ano, Byte semestre);

	public List<DataMap> listarAlunosPreMatriculadosDoDocenteOrientadorELider(String codDocente, String areaConcentracaoDocente);

	public List<DataMap> listarDisciplinasPreMatriculadas(String codAluno);

	public void alterarPreMatriculadas(Character confirmacao, String obs, Ly_pre_matriculaId preMatId);

	public List<DataMap> obterDadosHorarioOperacional(String codigoUnidade, String horId, Byte turno, Short etapa);

	public String obterDescricaoPeriodoPeloAnoSemestre(Short ano, Byte semestre);

	public DataMap obterNivelTurma(String nivel, String tipoDisciplina);

	public List<DataMap> listarEmentasDisciplina(String disciplina);

	public DataMap obterArquivoEmenta(String ementa, String disciplina);

	public void alterarEmenta(Ly_ementa_discip ementa);

	public void validarEmenta(String ementa, String disciplina, Date dataInicio, Date dataTermino);

	/**
	 * The first overload-free variant receives the coordinator's discipline list already loaded,
	 * letting a caller that checks many disciplines fetch the list once.
	 * validarSeEhCoordenadorDaDisciplina takes only the discipline and the PapelUsuario.
	 */
	public Boolean verificaSeEhCoordenadorDaDisciplina(List<DataMap> disciplinasDoCoordenador, String disciplinaVerificada, PapelUsuario papelUsuario);

	public Boolean validarSeEhCoordenadorDaDisciplina(String disciplina, PapelUsuario papelUsuario);

	public DataMap obtemDocenteTurmaDisciplinaEscolhidos(TurmaId turma);

	public List<DataMap> listarPlanoDidaticoComDiarioDocente(String codDisciplina, String codTurma, Short ano, Byte periodo, Long codAgenda);

	public List<DataMap> listarItensDiarioEletronico(String disciplina, String turma, Short ano, Byte semestre, Long agenda);

	public List<Ly_nota_histmatr> listarNotasHistoricoMatriculaAlunoDisciplina(String aluno, Short ordem, Short ano, Byte semestre, String disciplina);

	public List<DataMap> listarDetalhesAgenda(String disciplina, String turma, Short ano, Byte semestre, Long agenda);

	public List<DataMap> listarAssuntoAtividadeDasAgendas(String disciplina, String turma, Short ano, Byte semestre);

	/**
	 * Keys the class by a single TurmaId value object instead of the separate disciplina, turma,
	 * ano and semestre parameters used elsewhere. obtemDocenteTurmaDisciplinaEscolhidos uses the
	 * same key.
	 */
	public boolean isTurmaDesativada(TurmaId turmaId);

	public List<DisciplinaMatriculaTD> listarDisciplinasEmPreMatricula(String codAluno, Short ano, String codDisciplina, Byte periodo, boolean priorizacao);

	public List<DataMap> listarDisciplinasMatriculadasOuTrancadasAluno(String codAluno);

	public List<DataMap> listarDisciplinasTodas(String codDisciplina, String nomeDisciplina, Short ano, Byte periodo, String codCurso, String codTurno, String codCurriculo, Short codSerie, String codTurma);

	public List<DataMap> listarVWDisciplinasEspec(String codDisciplina, String nomeDisciplina, Short ano, Byte periodo, String codCurso, String codTurno, String codCurriculo, Short codSerie, String codTurma);

	public List<DataMap> listarFrequenciasTurma(String disciplina, Short ano, Byte semestre, String turma);

	public String obterDescricaoFrequencia(String disciplina, Short ano, Byte periodo, String turma, String freqId);

	public List<DataMap> listarDocentesListasFrequencia(String codDisciplina, Short ano, Byte periodo, String codTurma, String codTurno, String codUnidadeFisica, String codUnidadeResponsavel, String codCurso, Long numFunc, Date dtInicio, Date dtFim);

	public List<DataMap> listarDocentesListasFrequenciaTurma(String codDisciplina, Short ano, Byte periodo, String codTurma);

	public List<DataMap> listarDisciplinasGradeCurricularAluno(String aluno, boolean todasAteASerie, Short serie);

	public List<DataMap> listarGrupoEletivasAluno(String codAluno);

	/**
	 * Year and period are typed Integer here, not Short and Byte, so values obtained from the
	 * Short/Byte getters of this contract must be widened before the call.
	 */
	public Integer obtemQuantidadeDisciplinasReprovadas(String codAluno, Integer ano, Integer periodo);

	public Integer obtemQuantidadeDisciplinasAtrasadas(String codAluno);

	/**
	 * Returns the start and end of the period together in one DataMap, so both dates come from a
	 * single call.
	 */
	public DataMap obterDataInicioEFimPeriodoLetivo(Short ano, Byte semestre);

	public String obterSerieIdeal(String aluno, String disciplina, String grupoEletiva, String turma, Short ano, Byte periodo);

	public List<DataMap> listarDisciplinaPorCursoAtivo(String unidade_ensino, String curso, String ativo);

	public List<DataMap> listarTurmasCursoAtivo(String unidade_ensino, String curso, String disciplina, String ativo);

	public List<DataMap> listarItensDiarioEletronicoAgendaGrade(String disciplina, String turma, Short ano, Byte periodo, Byte subperiodo, Date data_inicio, Date data_fim, String turmaDestino);

	public List<DataMap> obterListaSubPeriodosRelatorio();

	public Boolean verificarExistenciaDiarioEletronico(String disciplina, String turma, Short ano, Byte periodo, String item, Long agenda);

	public List<DataMap> listarDisciplinasMatriculadas(String codigoUnidade);

	/**
	 * In this overload ano and periodo are Strings, so the Short and Byte values used elsewhere
	 * must be converted to text before the call. listarDisciplinasPendentesParaTransferencia takes
	 * exactly the same eight parameter types in the same order.
	 */
	public List<DataMap> listarDisciplinasPendentes(String aluno, String curso, String turno, String curriculo, Short serie, String ano, String periodo, String turma);

	public List<DataMap> listarTurmasPreferenciais(String codAluno, String codTurmaPref, String codCurso, Short serie, String turno, String codCurriculo, String codUnidadeFisica);

	/**
	 * Carries the year and period as a single Integer, anoPeriodoLetivo, instead of a Short/Byte
	 * pair. disciplinasAproveitadas has exactly the same fifteen parameter types and names, so an
	 * argument list built for one can be passed to the other.
	 */
	public List<DataMap> disciplinasPendentes(String matriculaAluno, String codigoCurso, String codigoTurno, String codigoCurriculo, Short serie, Boolean incluirOptativas, Boolean incluirEletivas, Boolean incluirCursadas,
			String codigoDisciplina, Integer anoPeriodoLetivo, Boolean incluirEquivalentes, Boolean incluirPreRequisitos, Boolean limitar, String codigoGrupo, String tipo);

	public List<DataMap> listarDisciplinasPendentesParaTransferencia(String aluno, String curso, String turno, String curriculo, Short serie, String ano, String periodo, String turmaPref);

	/**
	 * The two listarTurmaLov overloads take six and seven arguments, so overload resolution by
	 * argument count keeps them apart even when the arguments are null.
	 */
	public List<DataMap> listarTurmaLov(String disciplina, Short ano, Byte semestre, String tipo, String unidadeFisica, String curso);

	public List<DataMap> listarTurmaLov(String codigoUnidade, Short ano, Byte semestre, String codigoDisciplina, String turmaOriginal, String subTurmaOriginal, Short sbTurmaOriginal);

	public List<DataMap> listarSubTurma1Lov(String disciplina, Short ano, Byte semestre, String tipo, String unidadeFisica, String curso);

	public List<DataMap> listarSubTurma2Lov(String disciplina, Short ano, Byte semestre, String tipo, String unidadeFisica, String curso);

	public List<DataMap> listarSituacaoDisciplina();

	public List<DataMap> listarAlunosEnturmacao(String turno, Short ano, Byte periodo, String curriculo, Short serie, String curso, String unidadeFis, String turma,
			String confirmadas);

	public List<DataMap> listarTurmasPrematgrade(Short ano, Byte periodo, String curso, String turno, String curriculo, Short serie);

	public List<DataMap> enturmarAlunoPreMatr(String aluno, String turmaDestino, String turmaOrigem);

	/**
	 * Its five parameters match the first five of obterListaDePublicacoes in type and order. It
	 * returns a List<DataMap>, not a Date.
	 */
	public List<DataMap> obterMaiorDataPublicacao(String idDisciplina, String idTurma, Short ano, Byte semestre, String idAluno);

	public Boolean verificarTurmaDocente(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo, PapelUsuario papelUsuario);

	public List<DataMap> listarTurmasDocente(String codigoUnidade, String codigoTurma, Short ano, Byte semestre, Long idPessoa);

	/**
	 * Extends listarDiarioEletronico by inserting a PapelUsuario before QueryAttributes; both keep
	 * QueryAttributes as the last argument.
	 */
	public List<DataMap> listarDiarioEletronicoComItens(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte periodo, Byte subperiodo, PapelUsuario papelUsuario, QueryAttributes queryAttributes);

	public List<DataMap> obtemAgendas(String disciplina, String turma, Short ano, Byte semestre, Long agenda);

	public List<DataMap> listarTurmasSecretaria(Short ano, Byte periodo, String codCurso, String codTurno, String codCurriculo, Short codSerie, String codDisciplina, String codUnidadeEnsino);
	
	public List<DataMap> listarTurmasCadastroAlunosLote(Short ano, Byte periodo, String codCurso, String codTurno, String codCurriculo, Short codSerie, String codDisciplina, String codUnidadeEnsino);

	public List<DataMap> listarDisciplinasEletivasDaGradeSerie(String codCurso, String codTurno, String codCurriculo, Short codSerie, Short ano, Byte periodo, String codUnidadeFisica, QueryAttributes queryAttributes);

	public Boolean temAvaliacaoDescritiva(String codDisciplina);

	public void inserirDocAvalDescritiva(Ly_doc_aval_descritiva doc);

	/**
	 * Takes two Ly_doc_aval_descritiva instances, documento first and documentoPolling second.
	 * Both share one type, so swapping them still compiles; argument order is the only guard.
	 */
	public void alterarDocAvalDescritiva(Ly_doc_aval_descritiva documento, Ly_doc_aval_descritiva documentoPolling);

	public void removerDocAvalDescritiva(Ly_doc_aval_descritiva doc);

	public DataMap obterDocAvalDescritiva(Long id);

	public List<DataMap> listarGruposOfertasDisciplinas(Short ano, Byte periodo, String codUnidadeEnsino, String codCurso, String codTurno, String codCurriculo, Short codSerie, String codDisciplina,
			String codTurma, String codDocente, String codCoordenador, String codUnidadeFisica, String codDependencia, QueryAttributes queryAttributes);

	public List<DataMap> listarOfertasTurmas(Short ano, Byte periodo, String codCurso, String codTurno, String codCurriculo, Short codSerie, String codTurma, String codUnidadeFisica, String codDependencia, String codGrupoDisciplina, String grupoConsulta, String codUnidadeEnsino, String codDisciplina, String codDocente, String codCoordenador, QueryAttributes queryAttributes);

	/**
	 * The current year and the current period come from two separate calls. The contract does not
	 * guarantee that both calls read the same period.
	 */
	public Short obterAnoDoPeriodosLetivosCorrente();

	public Byte obterPeriodoDoPeriodosLetivosCorrente();

	public List<DataMap> listarNiveisPresenca();

	public String obterDescricaoDaSubdisciplina(String codDisciplina, String codSubdisciplina);

	public List<DataMap> listarSubdisciplinasParaDropdown(String codDisciplina);

	public List<Ly_subdisciplina_turma> listarSubdisciplinasDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma);

	public void cadastrarSubdisciplinaDaTurma(Ly_subdisciplina_turma novaSubdisciplinaDaTurma);

	/**
	 * Unlike alterarDocAvalDescritiva and most other paired updates, the Polling instance comes
	 * first here. Both arguments are Ly_subdisciplina_turma, so a swapped call compiles without
	 * warning.
	 */
	public void alterarSubdisciplinaDaTurma(Ly_subdisciplina_turma subdisciplinaDaTurmaPolling, Ly_subdisciplina_turma subdisciplinaDaTurma);

	public void removerSubdisciplinaDaTurma(Ly_subdisciplina_turma subdisciplinaDaTurmaPolling);

	public boolean existeSubdisciplinaNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma);

	public List<DataMap> listarTiposFrequencia();

	public List<DataMap> listarDiasSemana();

	public List<DataMap> listarDiasSemanaDaTurmaParaDropDown(Short ano, Byte periodo, String codDisciplina, String codTurma);

	public List<DataMap> listarTurmasDosGruposDisciplinas(String codUnidadeEnsino, String codCurso, String codTurno, String codCurriculo, Short codSerie, String codDisciplina, String codTurma, Long codDocente,
			Long codCoordenador, String codUnidadeFisica, String codDependencia, String codGrupoDisciplina, String apenasComOfertas);

	public List<DataMap> listarTurmasDasDisciplinasAvulsas(String codUnidadeEnsino, String codCurso, String codTurno, String codCurriculo, Short codSerie, String codDisciplina, String codTurma,
			Long codDocente, Long codCoordenador, String codUnidadeFisica, String codDependencia, String codGrupoDisciplina);

	public Long obterQuantidadeTurmasDoGrupoDisciplina(String tipoGrupo, String codCurso, String codTurno, String codCurriculo, Short codSerie, String codGrupoDisciplina,
			Short ano, Byte periodo);

	public Long obterQuantidadeTurmasDaDisciplinaAvulsa(Short ano, Byte periodo, String codDisciplina);

	public List<DataMap> listarAlunosMatriculadosTurma(Short ano, Byte periodo, String disciplina, String turma, String situacao, QueryAttributes queryAttributes);

	public List<DataMap> listarContadorSituacoesMatricula(Short ano, Byte periodo, String disciplina, String turma, QueryAttributes queryAttributes);

	/**
	 * Takes the records to update as a list and returns a List<Long>, the same type that
	 * gerarGruposTurmaDestAux accepts as listaIdsGruposOrigAux.
	 */
	public List<Long> atualizarGruposTurmaOrigAux(List<Ly_grupo_turma_orig_aux> listaGruposTurmaOrigAux);

	public List<Long> atualizarDisciplinasTurmaOrigAux(List<Ly_disciplina_turma_orig_aux> listaDisciplinasTurmaOrigAux);

	public List<Ly_codcomposicao_turma_aux> listarComposicoesCodigoTurma(List<Long> listaId);

	public void cadastrarCodComposicaoTurma(Ly_codcomposicao_turma_aux codComposicao);

	/**
	 * Takes the entity first and its Polling counterpart second, both Ly_codcomposicao_turma_aux.
	 */
	public void alterarCodComposicaoTurma(Ly_codcomposicao_turma_aux codComposicao, Ly_codcomposicao_turma_aux codComposicaoPolling);

	public void removerCodComposicaoTurma(Ly_codcomposicao_turma_aux codComposicao);

	public void removerCodComposicaoTurmaAuxAntigos();

	public Ly_grupo_turma_orig_aux obterGrupoTurmaOrigAux(Long id);

	public boolean podeCriarTurmaSerie(List<Long> listaIDsGrupos);

	public Ly_grupo_turma_dest_aux obterGrupoTurmaDestAux(Long id);

	public Ly_grupo_turma_dest_aux obterPrimeiroGrupoTurmaDestAuxDoGrupo(Long codGrupo);

	public List<DataMap> listarGruposDisciplinasSecretaria(String codCurso, String codTurno, String codCurriculo);

	public List<DataMap> listarTiposCodComposicaoTurmaAux();

	public List<DataMap> listarCamposCodComposicaoTurmaAux(String tipoCodComposicaoTurma);

	/**
	 * Options such as copiarDocente and criarTurmaSerie are passed as Strings, not booleans, so
	 * the implementation decides which values it accepts. The List<Long> result has the type
	 * accepted by listarGruposTurmaDestAuxApenasGrupos and obterQtdeTurmasDoGrupoTurmaDestAux.
	 */
	public List<Long> gerarGruposTurmaDestAux(Short ano, Byte periodo, List<Long> listaIdsGruposOrigAux, String turmaEmElaboracao, String copiarParaProximaSerie, String copiarDocente, String copiarDependencia, String copiarHorarios, String criarTurmaSerie,
			List<Long> listaIdsCodComposicaoTurmaAux);

	/**
	 * Combines a list of composition ids with a class code and a physical-unit code into a single
	 * String result.
	 */
	public String obterCodigoTurmaDaComposicaoCodTurmaAux(List<Long> listaIDsCodComposicaoTurmaAux, String codTurma, String codUnidadeFisica);

	/**
	 * The group variant takes codGrupo and no nivel. The discipline variant below takes
	 * idGrupoDest and adds nivel before codTurma. numAlunos is a boxed Long and may be null.
	 */
	public void alterarGruposOfertasDisciplinasDestAuxDoGrupo(Long codGrupo, String codFaculdade, String codDependencia, Long codDocente, Long numAlunos, Date dataInicio, Date dataFim,
			String codTurma);

	public void alterarGruposOfertasDisciplinasDestAuxDaDisciplina(Long idGrupoDest, String codFaculdade, String codDependencia, Long codDocente, Long numAlunos, Date dataInicio, Date dataFim,
			String nivel, String codTurma);

	/**
	 * Its parameters differ from the other horario updates: after codTur it takes a course, a
	 * unit, an idHor and a student code, with no docente or dependência.
	 */
	public void alterarGruposOfertasDisciplinasHorariosDestAuxDoGrupo(Long codTur, String codigoCurso, String codigoUnidade, Long idHor, Date dataInicio, Date dataFim, String matriculaAluno);

	public void alterarGruposOfertasDisciplinasHorariosDestAuxDaDisciplina(Long idGrupoDest, String codFaculdade, String codDependencia, Long codDocente, Date dataInicio, Date dataFim, String codTurma);

	public void alterarDisciplinaDestAux(Long disciplinaId, String codFaculdade, String codDependencia, Long codDocente, Long numAlunos, Date dataInicio, Date dataFim, String nivel,
			String codTurma);

	public void alterarDisciplinaHorariosDestAux(Long disciplinaId, String codFaculdade, String codDependencia, Long codDocente, Date dataInicio, Date dataFim, String codTurma);

	public List<Ly_grupo_turma_hor_dest_aux> listarGruposTurmaHorDestAuxDaTurma(Long idGrupoTurmaDestAux);

	public boolean existeGrupoTurmaHorDestAuxDaTurma(Long idGrupoTurmaDestAux);

	public void removerGrupoTurmaHorDestAuxDaTurma(Ly_grupo_turma_hor_dest_aux grupoTurmaHorDestAux);

	public List<DataMap> listarDiasSemanaDoGrupoTurmaDestAuxParaDropDown(Long idTurma);

	public List<DataMap> listarAulasDoGrupoTurmaDestAuxParaDropDown(Long idTurma, Byte diaSemana);

	public Long obterQtdeTurmasDoGrupoTurmaDestAux(List<Long> listaCodGrupos);

	/**
	 * Takes both a list of group codes and a single idGrupo, which are separate Long values; both
	 * must be supplied.
	 */
	public void removerGruposTurmaDestAux(List<Long> listaCodGrupos, Long idGrupo);

	public Ly_disciplina_turma_orig_aux obterDisciplinaTurmaOrigAux(Long disciplinaId);

	public Ly_disciplina_turma_dest_aux obterDisciplinaTurmaDestAux(Long disciplinaId);

	public List<Ly_disciplina_turma_dest_aux> listarDisciplinasTurmaDestAux(List<Long> listaId, QueryAttributes queryAttributes);

	/**
	 * Mirrors gerarGruposTurmaDestAux parameter for parameter, except that the source id list
	 * holds discipline records instead of groups. It also returns a List<Long>.
	 */
	public List<Long> gerarDisciplinasTurmaDestAux(Short ano, Byte periodo, List<Long> listaIdsDisciplinasOrigAux, String turmaEmElaboracao, String copiarParaProximaSerie, String copiarDocente, String copiarDependencia, String copiarHorarios, String criarTurmaSerie,
			List<Long> listaIdsCodComposicaoTurmaAux);

	public void removerDisciplinasTurmaDestAux(List<Long> listaIDs);

	public List<Ly_disciplina_turma_hor_dest_aux> listarDisciplinasTurmaHorDestAuxDaTurma(Long idGrupoTurmaDestAux);

	public boolean existeDisciplinaTurmaHorDestAuxDaTurma(Long idDisciplinaTurmaDestAux);

	public void removerDisciplinaTurmaHorDestAuxDaTurma(Ly_disciplina_turma_hor_dest_aux ly_disciplina_turma_hor_dest_aux);

	public List<DataMap> listarDiasSemanaDaDisciplinaTurmaDestAuxParaDropDown(Long idDisciplina);

	public List<DataMap> listarAulasDaDisciplinaTurmaDestAuxParaDropDown(Long idDisciplina, Byte diaSemana);

	public BigDecimal obterCreditos(String disciplina);

	public List<DataMap> obtemDadosDisciplina(String disciplina);

	public List<Ly_grupo_turma_dest_aux> listarGruposTurmaDestAuxApenasGrupos(List<Long> listaCodGrupos, QueryAttributes queryAttributes);

	public List<Ly_grupo_turma_dest_aux> listarGruposTurmaDestAuxApenasDisciplinas(Long codGrupo, List<Long> listaId, QueryAttributes queryAttributes);

	public String obterDescricaoDaDisciplina(String codDisciplina);

	public List<DataMap> listarDisciplinasCursadasHistoricoEMatriculaMap(String codAluno);

	public String obterSituacaoDisciplina(String codAluno, String disciplina);

	public boolean disciplinaCursada(String idAluno, String idDisciplina);

	public String obterDisciplinaEquivalCursada(String codAluno, String disciplina, Boolean verMatricula, Boolean verPreMatricula, String curso, String turno, String curriculo);

	public boolean disciplinaEquivalCursada(String codAluno, String disciplina, boolean verMatricula);

	public boolean disciplinaPreReqCursada(String codAluno, String disciplina, boolean mostrarPreReq);

	public List<DataMap> disciplinasAproveitadas(String matriculaAluno, String codigoCurso, String codigoTurno, String codigoCurriculo, Short serie, Boolean incluirOptativas, Boolean incluirEletivas, Boolean incluirCursadas,
			String codigoDisciplina, Integer anoPeriodoLetivo, Boolean incluirEquivalentes, Boolean incluirPreRequisitos, Boolean limitar, String codigoGrupo, String tipo);

	public DataMap buscarPlanoDidaticoTurmaDisciplina(String disciplina, String turma, Short ano, Byte semestre);

	public List<Ly_disciplina> listarDisciplinasPorAluno(String aluno, String ano, String periodo);

	public List<Ly_disc_ativ_compl_carga_hor> listarDisciplinasAtividadesComplementares(Short ano, Byte semestre, String codDisciplina, String codTurma, String codCurso, String codTurno,
			String codCurriculo, String tipoAtivCompl);

	public void cadastrarDiscAtivComplCargaHor(Ly_disc_ativ_compl_carga_hor discAtivComplCargaHor);

	/**
	 * Takes the record first and its Polling counterpart second, both
	 * Ly_disc_ativ_compl_carga_hor. The same order holds for alterarTurmaPrefVagas.
	 */
	public void alterarDiscAtivComplCargaHor(Ly_disc_ativ_compl_carga_hor discAtivComplCargaHor, Ly_disc_ativ_compl_carga_hor discAtivComplCargaHorPolling);

	public void removerDiscAtivComplCargaHor(Ly_disc_ativ_compl_carga_hor discAtivComplCargaHor);

	public List<DataMap> listarDisciplinasReservaTurmaPref(Short ano, Byte periodo, String curriculo, String curso, String turno, String serie, String gradeId);

	public List<DataMap> listarTurmaPrefVagas(String disciplina, String turma, Short ano, Byte periodo);

	public void alterarTurmaPrefVagas(Ly_reserva_turma_pref reservaTurmaPref, Ly_reserva_turma_pref reservaTurmaPrefPolling);

	public void removerTurmaPrefVagas(Ly_reserva_turma_pref reservaTurmaPref);

	public void inserirTurmaPrefVagas(Ly_reserva_turma_pref reservaTurmaPref);

	public List<DataMap> listarTurmaPref(Short ano, Byte periodo, String curso, String turno, String curriculo);

	public List<DataMap> listarMotivosTransferencia();
	
	public List<DataMap> listarValoresFlex(String tabela, String flexField);

	/**
	 * Both replica methods take the year and semester as Strings, so callers holding Short and
	 * Byte values must convert them to text first.
	 */
	public void replicaPlanoDisciplina(String disciplina, String turma, String anoString, String semestreString);

	public void replicaProgramaDisciplina(String disciplina, String turma, String anoString, String semestreString);

	public List<DataMap> listarDisciplinasPlanoDidatico(Short ano, Byte periodo, String curriculo, String curso, String turno, String serie, String gradeId);

	public Ly_plano_did_ped_resumo buscaPlanoDidPedResumoDisc(String codDisciplina);

	public Boolean planoDididaticoPodeAlterarNaTurma(String codDisciplina);

	/**
	 * Unlike the other paired updates, it returns a Ly_plano_did_ped_resumo, as does
	 * incluirPlanoDidPedResumo. Callers should use the returned instance rather than assume the
	 * argument reflects the stored state.
	 */
	public Ly_plano_did_ped_resumo alterarPlanoDidPedResumo(Ly_plano_did_ped_resumo planoDidPedResumo, Ly_plano_did_ped_resumo planoDidPedResumoPolling);

	public void removerPlanoDidPedResumo(Ly_plano_did_ped_resumo planoDidPedResumoPolling);

	public Ly_plano_did_ped_resumo incluirPlanoDidPedResumo(Ly_plano_did_ped_resumo planoDidPedResumo);

	public List<Ly_plan_didat_pedag> listarTopicosPlanosNaoPresentesNoPlanoDisciplina(String disciplina, String turma, Short ano, Byte semestre);

	public DataMap buscarDadosVagaTurmaDisciplina(Short ano, Byte semestre, String turma, String disciplina);

	public Boolean situacaoPlanoAfetaTopicos();

	public List<DataMap> listarDisciplinasPim(String nomeDisciplina, String codDisciplina);

	public List<DataMap> listarAssistenteTurma(String turma, String disciplina, Short ano, Byte periodo);

	public List<DataMap> listarAssistente(String auxiliar, String nome);

	public List<DataMap> listarTipoAtividade();

	public List<DataMap> listarAlunoAssistente(String auxiliar);

	public List<DataMap> listarOutrasTurmas(String disciplina, String turma, Short ano, Byte periodo);

	/**
	 * Takes two year/period pairs: the source ano and semestre come before codigoSubturma and
	 * codTurmaDes, and the destination pair closes the list. Both pairs share the Short and Byte
	 * types, so mixing them up still compiles.
	 */
	public void CopiarOutraTurma(String codigoCurso, String codigoDisciplina, Short ano, Byte semestre, String codigoSubturma, String codTurmaDes, Short anoDestino, Byte semestreDestino);

	/**
	 * Assistant updates take the data and its Polling counterpart as untyped DataMaps, so the
	 * compiler checks neither the keys nor the argument order.
	 */
	public void alterarInserirAssistenteTurma(DataMap assistenteTurmaRelatorio, DataMap assistenteTurmaRelatorioPolling);

	public void inserirAssistenteTurma(DataMap assistenteTurma);

	public void removerAssistenteTurma(DataMap assistenteTurmaRelatorioPolling);

	public List<DataMap> listarDisciplinaGradeSerie(Short ano, Byte periodo, String turno, String curriculo, String curso, Short serie, Long gradeId);

	public void alterarAssistenteEnsinoPadrao(DataMap assistenteEnsinoPadrao, DataMap assistenteEnsinoPadraoPolling);

	public void inserirAssistenteEnsinoPadrao(DataMap assistenteEnsinoPadrao);

	public void removerAssistenteEnsinoPadrao(DataMap assistenteEnsinoPadraoPolling);

	/**
	 * Both parameters are Long, so codTur and origem can be swapped without a compile error.
	 */
	public void CopiarOutraTurmaGrade(Long codTur, Long origem);

	public List<DataMap> listarFrequenciasDisciplinasDaDisciplina(String codDisciplina);

	public List<DataMap> listarDisciplinasExtensivasGradeTurma(String curso, String turno, String curriculo, String disciplina, String disciplinaExtensiva, Short ano, Byte periodo);

	/**
	 * The source class is a Long codTurOrigem and the destination a String codTurDestino, so the
	 * compiler rejects a call that swaps them.
	 */
	public void copiaPlanoDidaticoPedagogicoResT(Short ano, Byte semestre, String codigoCurso, String codigoDisciplina, String codigoUnidade, Long codTurOrigem, String codTurDestino);

	public List<DataMap> obterSubturmasMatricula(String codAluno, String codTurma, String codDisciplina, Short ano, Byte periodo);

	public List<DataMap> listarDisciplinasEletivasSrc(String nomeDisciplina, String turno, String curso, String curriculo);

	public DataMap getDisciplinasEletivasSrc(String disciplina, String turno, String curso, String curriculo);

	public List<DataMap> listarGrupoEletivasSrc(String descricao, String curso, String turno, String curriculo);

	public DataMap getGrupoEletivasSrc(String grupoDisc, String curso, String turno, String curriculo);

	public List<DataMap> listarGrupoDisciplinaEscSrc(String descricao);

	public DataMap getGrupoDisciplinaEscSrc(String grupo);

	public List<DataMap> listarTurmasEnsinoBasico(Short ano, Byte periodo, String curso, String turno, String curriculo, Short serie);

	public List<DataMap> listarDisciplinasMatricEHistAluno(Long idPessoa, String idAluno, Short ano, Byte periodo, String disciplina);

	/**
	 * Extends listarTurmasDoCoordenador with arrays of disciplines and courses plus a physical
	 * unit. Arrays, unlike varargs, must be passed explicitly, for example as new String[] {"X"},
	 * or as null.
	 */
	public List<DataMap> listarTurmasDoCoordenadorChr(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma, String[] disciplinas, String unidadeFisica, String[] cursosUsadasFiltroTurma);

	/**
	 * Returns the value as a BigDecimal and takes ano and semestre as Strings rather than Short
	 * and Byte.
	 */
	public BigDecimal consultarFaltaDiaria(String turma, String disciplina, String ano, String semestre, String aluno);

	public String buscarSitDetalhe(String codAluno, String codDisciplina, Short serie);

	public List<DataMap> listarVWDisciplinaTurma(String codigoDisciplina, String nomeDisciplina, String ano, String periodo, String curso);

	public List<Ly_turma> listarTurmasCurriculoTurmaSerie(String curso, String turno, String curriculo, Short ano, Byte periodo, String turma, Short serie);

	public List<DataMap> listarVwTurma(Short ano, Byte periodo, String codCurso, String codDisciplina, String codUnidadeEnsino);

	/**
	 * The method name contains an accented letter, which is a legal Java identifier. The source
	 * file must be compiled with the encoding it was saved in, or callers and the implementation
	 * will not match the name.
	 */
	public DataMap obterTipoECargaHoráriaDaDisciplina(String disciplina);

	/**
	 * Returns the Ly_prova entity for the given discipline, class, year, semester and exam code,
	 * rather than a DataMap.
	 */
	public Ly_prova obterProva(String disciplina, String turma, Short ano, Byte semestre, String prova);

	public DataMap getSituacaoEDocente(Short ano, Byte periodo, String disciplina, String turma);

	public List<DataMap> listarSeries(Short ano, Byte periodo, String curso);

}
