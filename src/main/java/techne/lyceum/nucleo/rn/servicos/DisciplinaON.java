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
 * Year parameters are Short and period parameters are mostly Byte. Java does not narrow int
 * constants in a method call, so a literal year or period needs a cast, as in (short) 2024 and
 * (byte) 2. Short holds up to 32767, which covers any year. Byte holds -128 to 127. Boxed
 * parameters accept null at the call site, but the primitive boolean parameters cannot take null.
 */
public interface DisciplinaON {

	/**
	 * dataInicio and dataFim are both Date, as in every method here that takes a date range, so
	 * their order is not checked by the compiler.
	 */
	public List<DataMap> obterCalendarioDeProvas(Long idPessoa, String codigoUnidade, Short ano, Byte periodo, Date dataInicio, Date dataFim, String urlAlunoSistemas, String urlTecnesys, String urlTecnesysExternos, boolean admLyceum);

	public List<DataMap> listarEventosCalendario(Long idPessoa, String codigoUnidade, Date dataInicio, Date dataFim, String urlTecnesys, boolean admLyceum);

	public List<DataMap> obterListaDeHorarios(Long idPessoa, String codigoUnidade, Short ano, Byte periodo, Byte dia, String codigoDisciplina, String urlAlunoSistemas, String urlTecnesys, String urlTecnesysExterno, Short numAula);

	public List<DataMap> obterListaDePublicacoes(String codigoAluno, String nomeAluno, Short ano, Byte periodo, String codigoUnidade, Date dataInicio, Date dataFim, String urlTecnesys);

	public void incluirArquivoPublicacao(DataMap dmPublicacao, TipoPublicacao tipoPublicacao);

	public void removerArquivoPublicacao(Long id, TipoPublicacao tipoPublicacao);

	public DataMap obterArquivoPublicacao(Long id, TipoPublicacao tipoPublicacao);

	public List<DataMap> listarCoordenadoresCurso(String codigoGrupo, Long idDisciplina, String codigoPeriodo, Date dataInicio, String codigoCurso);

	public List<DataMap> listarCoordenadoresPorAluno(String matriculaAluno);

	/**
	 * periodoInicial is Short and periodoFinal is Byte, the same types used elsewhere for ano and
	 * semestre. A Short value fits only the first position and a Byte only the second. The same
	 * pairing appears in listarAtividadesComplementares, listarNotasEFrequencia and
	 * obterNotasAluno.
	 */
	public List<DataMap> listarDisciplinasMatriculadas(Long idAluno, String codigoUnidade, Short periodoInicial, Byte periodoFinal);

	public List<DataMap> listarSubDisciplinas(String codigoArea);

	public List<DataMap> listarPlanoDidaticoPedagogicoDetalhes(String codigoUnidade, String codigoDisciplina, Short ano, Byte periodoLetivo);

	public DataMap obterPlanoDidaticoPedagogicoDetalhes(String codigoUnidade, String codigoDisciplina, Short ano, Byte periodoLetivo, String urlTecnesys);

	public DataMap obterTurma(String codAluno, String codigoUnidade, Short ano, Byte periodo);

	public DataMap obterSubTurma(String codigoUnidade, String codDisciplina, String codTurma, Short ano, Byte periodoLetivo);

	public List<DataMap> listarTurmas(String codigoUnidade);

	public List<DataMap> listarTurmasDisciplina(String codigoDisciplina);

	public List<DataMap> listarAgendaDiario(String codigoUnidade, String codDisciplina, Short ano, Byte periodoLetivo, QueryAttributes atributos);

	public List<DataMap> listarDiarioDetalhes(String codigoUnidade, String codDisciplina, Short ano, Byte periodoLetivo, Long idDiario);

	public List<DataMap> listarDisciplinasCursadas(Long idAluno, String codigoUnidade, Short periodo, Byte atu, String sit);

	public List<DataMap> listarAtividadesComplementares(Long idAluno, String codigoUnidade, Short periodoInicial, Byte periodoFinal, String codAtivComplementar, String codigoCurso);

	public List<DataMap> listarAtividadesComplementaresExigiveis(Long idAluno, String codigoUnidade, Short periodoInicial, Byte periodoFinal, String codAtivComplementar, String codigoCurso);

	public List<DataMap> listarDisciplinasForaDaGrade(Long idAluno, String codigoUnidade);

	public List<DataMap> listarGruposDeDisciplina(Long idAluno, String codigoUnidade, boolean somenteObrigatorias);

	public DataMap obterEmenta(String codDisciplina);

	public List<DataMap> listarNotasEFrequencia(Long idAluno, String codigoUnidade, Short periodoInicial, Byte periodoFinal, String codigoSituacao, String codigoLocalAcervo, String bolSimnao, Byte numEtapa, Boolean notasHistorico, boolean somenteVagas, Boolean exibirMedia, Boolean faltasPresenca, Boolean imprimirSituacao);

	public List<DataMap> listarDisciplinasMatriculadasAluno(Long idAluno, String codigoUnidade, Short periodo, Byte etapa, String boolnum, Boolean agruparEletivas);

	public List<DataMap> obterNotasAluno(String codDisciplina, String codigoUnidade, String codigoSituacao, Short periodoInicial, Byte periodoFinal, String codigoProva, Byte etapa, boolean somenteVagas);

	public List<DataMap> obterEventosDiariosAluno(Long idAluno, String codigoUnidade, String codDisciplina, String codTurma, Short ano, Byte periodoLetivo, Date dataInicio, Date dataFim, boolean incluirSubturmas);

	public List<DataMap> obterCalendario(Long idAluno, String codigoUnidade, Date dataInicio, Date dataFim, String urlTecnesys, boolean incluirSubturmas);

	public List<DataMap> listarAlunosDaTurma(Short ano, Byte periodoLetivo, String codDisciplina, String codTurma);

	public List<DataMap> listarProvasDaTurma(Short ano, Byte periodoLetivo, String codDisciplina, String codTurma);

	public List<DataMap> listarNotasDoAlunoNaTurma(String codDisciplina, Short ano, Byte periodoLetivo, String codAluno, String codTurma);

	public List<DataMap> obterIndiceAluno(Long idAluno, String codigoUnidade);

	public List<DataMap> listarDisciplinasPendentes(Long idAluno, String codigoUnidade, boolean incluirOptativas, Short ano, Boolean incluirCursadas, Boolean incluirCorrentes, String codigoDisciplina, Boolean bndeptdes, Boolean bndesppr, Short codDoc, Byte habilitacao, Boolean aprovacao, String nucleo);

	public List<DataMap> listarTurmasDocente(Long idPessoa, Short ano, Byte semestre, String codigoUnidade, String codigoDisciplina);

	public List<DataMap> listarTurmasOrientadasDoCoordenador(Long idPessoa, FiltroTurmasCoordenadorTD filtrosCoordenador);

	public List<DataMap> listarTurmasComGruposDeAvaliacaoDoCoordenador(Long idPessoa, FiltroTurmasCoordenadorTD filtrosCoordenador);

	public List<DataMap> listarTurmasDoCoordenador(Long idPessoa, FiltroTurmasCoordenadorTD filtrosCoordenador, TipoTurma tipoTurma);

	public List<DataMap> listarUnidadesDeEnsinoFiltro(Long idPessoa);

	public List<DataMap> listarUnidadesDeEnsino();

	public List<DataMap> listarCursosFiltro(Long idPessoa, String codigoUnidade, Boolean bndesppr);

	public List<DataMap> listarDisciplinasFiltro(Long idPessoa, String codigoCurso, Short ano, Byte semestre, String codigoUnidade);

	public List<DataMap> listarCodTurmasFiltro(Long idPessoa, String codigoUnidade, Short ano, Byte semestre, String codigoDisciplina, Long horRec);

	public List<DataMap> listarDocentesFiltro(Long idPessoa, String codigoUnidade, Short ano, Byte semestre, String codigoDisciplina, String codigoTurma);

	public List<DataMap> listarTurmasAuxiliarTPO(Long idPessoa, String codigoUnidade, Short ano, Byte semestre, String codigoDisciplina, String codigoTurma);

	public List<DataMap> listarTurmasOrientadas(Long idPessoa);

	/**
	 * semestre is Integer here, while the rest of the interface takes the period as Byte. A byte
	 * or Byte value does not reach an Integer parameter, because widening followed by boxing is
	 * not allowed in a call. Convert it first, for example with intValue().
	 */
	public List<DataMap> listarAgendasDocente(Long idPessoa, Short ano, Integer semestre);

	public List<DataMap> listarTurmasDocenteGrupoAvaliacao(Long idPessoa, String codigoUnidade);

	/**
	 * período is spelled with an accented letter, which Java allows in identifiers. The file must
	 * be compiled with the encoding it was saved in, or the name is read as other characters.
	 */
	public List<DataMap> listarBlocoTurma(String codigoUnidade, String codigoDisciplina, Short periodoLetivo, Byte período);

	public List<DataMap> listarBlocoTurmaOrientada(String codigoUnidade, String codigoDisciplina, Short periodoLetivo, Byte período);

	/**
	 * etapa and turno are both Byte and sit next to each other, so a swapped call compiles.
	 */
	public List<DataMap> obterHorariosDocenteCoordenador(Long idPessoa, String codigoUnidade, Short anoPeriodo, Byte etapa, Byte turno, Date data, String codigoDisciplina);

	public DataMap obterDadosHistogramaNota(String codigoUnidade, String codigoDisciplina, String codTurma, String codigoSerie, Short ano, Byte semestre);

	public DataMap obterDadosFaltas(String codigoUnidade, String codDisciplina, String codTurma, Short ano, Byte semestre);

	public List<DataMap> obtemAulasDoAluno(String codAluno, Date dataInicio, Date dataFim, String urlAgenda, boolean incluirSubturmas);

	public List<DataMap> obtemFeriadosDoAluno(String codAluno, Date dataInicio, Date dataFim);

	/**
	 * Despite the listar prefix, this returns a single DataMap, not a list. The same holds for
	 * listarFaltasGruposAOL and listarFaltasDiariasAOL.
	 */
	public DataMap listarFaltasGrupos(String codigoUnidade, String codDisciplina, String codTurma, Short ano, Byte semestre);

	public DataMap listarFaltasGruposAOL(String codigoUnidade, String codDisciplina, String codTurma, Short ano, Byte semestre);

	public DataMap listarFaltasDiariasAOL(String codigoUnidade, String codDisciplina, String codTurma, Short ano, Byte semestre);

	public List<DataMap> listarDisciplinasCursadasEnsinoBasico(String codigoUnidade);

	public List<DataMap> listarDisciplinasMatriculadasEnsinoBasico(String codigoUnidade);

	public List<DataMap> listarAtividadesComplementaresEnsinoBasico(String codigoUnidade);

	public String consultaCodigoEmenta(String codSubturma, Short ano, Byte semestre);

	public List<GrupoEletivas> listarGrupoEletivas(String codigoUnidade, String codigoMatrCurric, String grupOpt, boolean todosGrupos);

	public List<DataMap> listarDisciplinasExtrasCursoEnsinoBasico(String codigoUnidade);

	public boolean verificarSeUtilizaNumeroDeChamada(String codigoUnidade, String codigoDisciplina, Short ano, Byte periodo);

	public List<DataMap> listarDiarioEletronico(Long idPessoa, String codigoUnidade, String codDisciplina, Short ano, Byte semestre, Byte atu, QueryAttributes atributos);

	/**
	 * This overloads listarDisciplinasMatriculadasAluno with two arguments instead of six.
	 * bndesppr is a primitive boolean here, so null cannot be passed.
	 */
	public List<DataMap> listarDisciplinasMatriculadasAluno(String codigoUnidade, boolean bndesppr);

	public List<DataMap> obterHorarios(String codigoTurma);

	public List<DataMap> listarPublicacoesDocenteDisciplina(String codigoUnidade);

	public List<DataMap> listarPublicacoesDocenteTurma(String codigoUnidade, String codigoDisciplina, Short ano, Byte semestre);

	public List<DataMap> listarPublicacoesDocente(Long idPessoa);

	public List<DataMap> listarDisciplinasPublicacoesDocenteDisciplina(Long idPessoa);

	public List<DataMap> listarDisciplinasPublicacoesDocenteTurma(Long idPessoa);

	public List<DataMap> listarPlanoDidaticoPedagogicoTurma(String codigoUnidade, String codDisciplina, Short ano, Byte semestre);

	public List<DataMap> listarDiarioEletronicoPorAgenda(String codigoUnidade, String codDisciplina, Short ano, Byte semestre, Long idDiario);

	public List<DataMap> listarAgendasNaData(Short ano, Byte semestre, String codigoTurma, String codDisciplina, Date data);

	public String alterarDiarioEletronico(Long idPessoa, String codigoUnidade, String codDisciplina, Short ano, Byte semestre, Long idDiario, List<DataMap> listaDiarios);

	public void removerDiarioEletronico(Ly_diario_eletronico dde);

	/**
	 * The return type is Boolean, not boolean, so it permits null. Unboxing a null Boolean in a
	 * condition throws NullPointerException. Boolean.TRUE.equals(...) tolerates null. The same
	 * applies to every Boolean-returning method here.
	 */
	public Boolean verificaAgendaPertenceDocente(Long idPessoa, Long idAgenda);

	public Boolean verificaAgendaEPropagavel(Long idAgenda, String codigoUnidade, String codDisciplina, Short ano, Byte semestre, Date dataAtual);

	public String propagarDiarioEletronico(Long idPessoa, String codigoUnidade, String codDisciplina, Short ano, Byte semestre, Long idAgenda);

	public List<DataMap> listarDisciplinasDocente(Long idPessoa);

	public DataMap obterResumoDoPlanoDidaticoPedagogico(String codigoUnidade, String codDisciplina, Short ano, Byte semestre);

	public boolean verificarSeResumoPlanoDidaticoPedagogicoPodeSerAlterado(String codDisciplina);

	public void alterarResumoDoPlanoDidatico(String codigoUnidade, String codigoDisciplina, Short ano, Byte semestre, DataMap registro);

	public void alterarTopicoDoPlano(String codigoUnidade, String codigoDisciplina, Short ano, Byte semestre, String topico, DataMap registro);

	public List<DataMap> listarDisciplinasCoordenador(Long idPessoa);

	public List<DataMap> listarCursosCoordenador(Long idPessoa);

	public boolean verificaSeCoordenadorPossuiTurmasEnsinoBasico(Long idPessoa, String codigoUnidade);

	public boolean verificaSeCoordenadorPossuiTurmasGraduacao(Long idPessoa, String codigoCurso, String codigoUnidade);

	public List<DataMap> listarPublicacoesCoordenador(String codigoCurso);

	public DataMap obterTurmaDaAgenda(Long idAgenda);

	public List<DataMap> listarPublicacoesDoDocenteNaDisciplina(Long idPessoa, String codDisciplina);

	public List<DataMap> obterDiariosEletronicosDeUmaAula(Long idAgenda, String codDisciplina);

	public void incluirEmenta(Ly_ementa_discip ementa);

	public void removerEmenta(String codigoDisciplina, String referenciaRemoverArquivo);

	/**
	 * codigoDisciplina comes before codigoUnidade here, the reverse of most methods in this
	 * interface. obtemTurma, listarGradeId and listarTurmasPreferenciaisDoCurriculoEUnidadeFisica
	 * use the same order. Both values are String, so a swapped call compiles.
	 */
	public BigDecimal obterCoordenador(String codigoDisciplina, String codigoUnidade, String assuntoAula, Short ano, Byte semestre);

	public List<DataMap> listarTurmasPreferenciaisDoCurriculoEUnidadeFisica(String codigoDisciplina, String codigoUnidade, String codigoCurso, String codigoMatrCurric, String codigoTurma);

	public Ly_turma obtemTurma(String codigoDisciplina, String codigoUnidade, Short ano, Byte semestre);

	public List<Long> listarGradeId(String codigoDisciplina, String codigoUnidade, Short ano, Byte semestre);

	public List<DataMap> listarAlunosPreMatriculadosDoDocenteOrientadorELider(String codigoUnidade, String codigoDisciplina);

	public List<DataMap> listarDisciplinasPreMatriculadas(String codigoCurso);

	public void alterarPreMatriculadas(Character status, String codigoUnidade, Ly_pre_matriculaId preMatId);

	/**
	 * etapa is Short here, while most methods take etapa or semestre as Byte. A Byte value must go
	 * through shortValue() to match.
	 */
	public List<DataMap> obterDadosHorarioOperacional(String codigoUnidade, String horId, Byte turno, Short etapa);

	public String obterDescricaoPeriodoPeloAnoSemestre(Short periodoLetivoInicial, Byte etapa);

	public DataMap obterNivelTurma(String codigoUnidade, String codigoSubturma);

	public List<DataMap> listarEmentasDisciplina(String codigoDisciplina);

	public DataMap obterArquivoEmenta(String codigoDisciplina, String REFERENCIAARQUIVO);

	public void alterarEmenta(Ly_ementa_discip ementaDisc);

	public void validarEmenta(String codigoSubturma, String indRevisao, Date dataInicio, Date dataFim);

	public Boolean verificaSeEhCoordenadorDaDisciplina(List<DataMap> coordenadores, String codDisciplina, PapelUsuario lyPapel);

	public Boolean validarSeEhCoordenadorDaDisciplina(String codDisciplina, PapelUsuario lyPapel);

	public DataMap obtemDocenteTurmaDisciplinaEscolhidos(TurmaId turmaId);

	public List<DataMap> listarPlanoDidaticoComDiarioDocente(String codigoCurso, String codigoUnidade, Short ano, Byte semestre, Long idPessoa);

	public List<DataMap> listarItensDiarioEletronico(String codigoUnidade, String codDisciplina, Short ano, Byte semestre, Long idAgenda);

	public List<Ly_nota_histmatr> listarNotasHistoricoMatriculaAlunoDisciplina(String codigoCurso, Short vagas, Short ano, Byte semestre, String codigoDisciplina);

	public List<DataMap> listarDetalhesAgenda(String codigoUnidade, String codDisciplina, Short ano, Byte semestre, Long idAgenda);

	public List<DataMap> listarAssuntoAtividadeDasAgendas(String codigoUnidade, String codDisciplina, Short ano, Byte semestre);

	public boolean isTurmaDesativada(TurmaId turmaId);

	public List<DisciplinaMatriculaTD> listarDisciplinasEmPreMatricula(String codigoCurso, Short ano, String codigoUnidade, Byte semestre, boolean incluirAlunosEmEspera);

	public List<DataMap> listarDisciplinasMatriculadasOuTrancadasAluno(String codigoUnidade);

	public List<DataMap> listarDisciplinasTodas(String codigoUnidade, String codigoSerie, Short ano, Byte semestre, String bnoauto, String codigoCurso, String codigoTurno, Short serie, String codigoDisciplina);

	public List<DataMap> listarVWDisciplinasEspec(String codigoUnidade, String codigoSerie, Short ano, Byte semestre, String observacao, String matriculaAluno, String codigoCurso, Short serie, String tpFreq);

	public List<DataMap> listarFrequenciasTurma(String codigoUnidade, Short ano, Byte semestre, String tpTurma);

	public String obterDescricaoFrequencia(String codigoDisciplina, Short ano, Byte semestre, String codigoSubturma, String codigoTurma);

	public List<DataMap> listarDocentesListasFrequencia(String codigoUnidade, Short ano, Byte semestre, String codigoDisciplina, String codigoSubturma, String codigoSerie, String codigoTurma, String codigoNivel, Long codTur, Date dataIni, Date dataFim);

	public List<DataMap> listarDocentesListasFrequenciaTurma(String codigoDisciplina, Short ano, Byte semestre, String codigoSubturma);

	public List<DataMap> listarDisciplinasGradeCurricularAluno(String codigoUnidade, boolean bndesppr, Short idAluno);

	public List<DataMap> listarGrupoEletivasAluno(String codigoUnidade);

	public Integer obtemQuantidadeDisciplinasReprovadas(String codigoUnidade, Integer ordcur, Integer codgrupetpaval);

	public Integer obtemQuantidadeDisciplinasAtrasadas(String codigoUnidade);

	public DataMap obterDataInicioEFimPeriodoLetivo(Short ano, Byte semestre);

	public String obterSerieIdeal(String codigoCurso, String codigoMatriz, String codigoSerie, String codigoRefCursoDisc, Short ano, Byte semestre);

	public List<DataMap> listarDisciplinaPorCursoAtivo(String codigoUnidade, String codigoCurso, String codigoTurno);

	public List<DataMap> listarTurmasCursoAtivo(String codigoUnidade, String codigoDisciplina, String urlAgenda, String codigoCurso);

	public List<DataMap> listarItensDiarioEletronicoAgendaGrade(String codigoUnidade, String codDisciplina, Short ano, Byte semestre, Byte diaSemana, Date dataInicio, Date dataFim, String chvReferencia);

	public List<DataMap> obterListaSubPeriodosRelatorio();

	public Boolean verificarExistenciaDiarioEletronico(String codTur, String codigoUnidade, Short ano, Byte semestre, String codigoSubturma, Long idAgenda);

	/**
	 * This overload takes only codigoUnidade. A one-argument call reaches it, and a four-argument
	 * call reaches the version taking idAluno.
	 */
	public List<DataMap> listarDisciplinasMatriculadas(String codigoUnidade);

	/**
	 * This overloads listarDisciplinasPendentes by arity: eight arguments reach this one, thirteen
	 * reach the one that starts with Long idAluno.
	 */
	public List<DataMap> listarDisciplinasPendentes(String codigoUnidade, String codigoMatr, String codigoSerie, String codigoEtp, Short intPeriodoLetivo, String areaEstudo, String codRel, String codigoDisciplina);

	public List<DataMap> listarTurmasPreferenciais(String codigoCurso, String codigoUnidade, String codigoMatrCurric, Short ano, String codigoDisciplina, String turmaOriginal, String subTurmaOriginal);

	/**
	 * This has the same fifteen parameters, in the same order, as disciplinasAproveitadas. Here
	 * anoPeriodoLetivo is Integer, not Short, so a Short year must be converted with intValue()
	 * before it is passed.
	 */
	public List<DataMap> disciplinasPendentes(String matriculaAluno, String codigoCurso, String codigoTurno, String codigoCurriculo, Short serie, Boolean incluirOptativas, Boolean incluirEletivas, Boolean incluirCursadas,
			String codigoDisciplina, Integer anoPeriodoLetivo, Boolean incluirEquivalentes, Boolean incluirPreRequisitos, Boolean limitar, String codigoGrupo, String tipo);

	public List<DataMap> listarDisciplinasPendentesParaTransferencia(String codigoUnidade, String codigoMatrCurric, String codigoSerie, String codigoEtapa, Short ano, String aproveitamentoEst, String apuTp, String codigoTurma);

	public List<DataMap> listarTurmaLov(String codigoUnidade, Short ano, Byte semestre, String codigoDisciplina, String turmaOriginal, String subTurmaOriginal);

	/**
	 * The extra Short sbTurmaOriginal is what selects this overload. A six-argument call always
	 * reaches the other listarTurmaLov.
	 */
	public List<DataMap> listarTurmaLov(String codigoUnidade, Short ano, Byte semestre, String codigoDisciplina, String turmaOriginal, String subTurmaOriginal, Short sbTurmaOriginal);

	/**
	 * This takes the same six parameters as the six-argument listarTurmaLov and
	 * listarSubTurma2Lov. The method name alone decides which one runs.
	 */
	public List<DataMap> listarSubTurma1Lov(String codigoUnidade, Short ano, Byte semestre, String codigoDisciplina, String turmaOriginal, String subTurmaOriginal);

	public List<DataMap> listarSubTurma2Lov(String codigoUnidade, Short ano, Byte semestre, String codigoDisciplina, String turmaOriginal, String subTurmaOriginal);

	public List<DataMap> listarSituacaoDisciplina();

	public List<DataMap> listarAlunosEnturmacao(String codigoUnidade, Short ano, Byte semestre, String codigoDisciplina, Short periodoLetivo, String turma, String subTurma1, String matriculaAluno,
			String tipoSubturma1);

	public List<DataMap> listarTurmasPrematgrade(Short ano, Byte semestre, String codigoUnidade, String matriculaAluno, String disciplina, Short periodoLetivo);

	public List<DataMap> enturmarAlunoPreMatr(String codigoUnidade, String matriculaAluno, String urlAgenda);

	public List<DataMap> obterMaiorDataPublicacao(String codigoUnidade, String codDisciplina, Short ano, Byte semestre, String codigoSubturma);

	public Boolean verificarTurmaDocente(Long idPessoa, String codigoUnidade, String codigoTurma, Short ano, Byte semestre, PapelUsuario lyPapel);

	/**
	 * This overloads the listarTurmasDocente that begins with Long idPessoa. Both take the same
	 * five kinds of value, and only the order differs (String, String, Short, Byte, Long here). A
	 * call with five null literals matches both and fails to compile, so cast at least one
	 * argument to pick the overload.
	 */
	public List<DataMap> listarTurmasDocente(String codigoUnidade, String codigoTurma, Short ano, Byte semestre, Long idPessoa);

	public List<DataMap> listarDiarioEletronicoComItens(Long idPessoa, String codigoUnidade, String codDisciplina, Short ano, Byte semestre, Byte atu, PapelUsuario lyPapel, QueryAttributes atributos);

	public List<DataMap> obtemAgendas(String codigoUnidade, String codDisciplina, Short ano, Byte semestre, Long idPessoa);

	public List<DataMap> listarTurmasSecretaria(Short ano, Byte semestre, String codigoUnidade, String codigoDisciplina, String nomTur, Short serie, String matriculaAluno, String bnoAuto);
	
	public List<DataMap> listarTurmasCadastroAlunosLote(Short ano, Byte semestre, String codigoUnidade, String codigoDisciplina, String nomTur, Short serie, String matriculaAluno, String bnoAuto);

	public List<DataMap> listarDisciplinasEletivasDaGradeSerie(String codigoCurso, String codigoMatrCurric, String codigoTurno, Short serie, Short ano, Byte semestre, String matriculaAluno, QueryAttributes atributos);

	public Boolean temAvaliacaoDescritiva(String codDisciplina);

	public void inserirDocAvalDescritiva(Ly_doc_aval_descritiva novoDocumento);

	/**
	 * Both arguments have the same type, so passing them in the wrong order compiles without
	 * warning. The plain object comes first and the Polling one second. The same holds for the
	 * other alter methods that take a Polling argument, except alterarSubdisciplinaDaTurma.
	 */
	public void alterarDocAvalDescritiva(Ly_doc_aval_descritiva documento, Ly_doc_aval_descritiva documentoPolling);

	public void removerDocAvalDescritiva(Ly_doc_aval_descritiva documentoPolling);

	public DataMap obterDocAvalDescritiva(Long id);

	public List<DataMap> listarGruposOfertasDisciplinas(Short anPeriodo, Byte etapa, String codigoCurso, String codOrdem, String codigoDisciplina, String nomTur, Short serie, String matriculaAluno,
			String codigoTurno, String codigoGrupo, String codComputado, String aprovacao, String distClass, QueryAttributes atributos);

	public List<DataMap> listarOfertasTurmas(Short ano, Byte semestre, String codigoUnidade, String conteudo, String matriculaAluno, Short subTurma, String serie, String tipoSubturma2, String fontText, String codigoDisciplina, String nomTur, String tpEtp, String alunoAssumoEvento, String observacao, String situacao, QueryAttributes atributos);

	/**
	 * This returns Short, the type of the ano parameters, so the result can be passed straight
	 * into them without a cast.
	 */
	public Short obterAnoDoPeriodosLetivosCorrente();

	/**
	 * This returns Byte, the type of most semestre and periodo parameters. It does not match the
	 * Integer semestre of listarAgendasDocente or the Short etapa of obterDadosHorarioOperacional.
	 */
	public Byte obterPeriodoDoPeriodosLetivosCorrente();

	public List<DataMap> listarNiveisPresenca();

	public String obterDescricaoDaSubdisciplina(String codigoDisciplina, String codigoSubturma);

	public List<DataMap> listarSubdisciplinasParaDropdown(String codigoCurso);

	public List<Ly_subdisciplina_turma> listarSubdisciplinasDaTurma(Short ano, Byte semestre, String codigoDisciplina, String codigoSubturma);

	public void cadastrarSubdisciplinaDaTurma(Ly_subdisciplina_turma novaSubdisciplinaDaTurma);

	/**
	 * Unlike the other alter methods here, this one takes the Polling object first and the plain
	 * object second. Both have the same type, so a call with the two swapped still compiles.
	 */
	public void alterarSubdisciplinaDaTurma(Ly_subdisciplina_turma subdisciplinaDaTurmaPolling, Ly_subdisciplina_turma subdisciplinaDaTurma);

	public void removerSubdisciplinaDaTurma(Ly_subdisciplina_turma subdisciplinaDaTurmaPolling);

	public boolean existeSubdisciplinaNaTurma(Short ano, Byte semestre, String codigoDisciplina, String codigoSubturma);

	public List<DataMap> listarTiposFrequencia();

	public List<DataMap> listarDiasSemana();

	public List<DataMap> listarDiasSemanaDaTurmaParaDropDown(Short ano, Byte semestre, String codigoDisciplina, String codigoSubturma);

	public List<DataMap> listarTurmasDosGruposDisciplinas(String codigoCurso, String codigoUnidade, String codigoMatrCurric, String codigoSerie, Short ano, String codigoEtapaSep, String codigoFonte, Long idGrupoOrigem,
			Long idDisciplinaOrigem, String codigoDisciplina, String nomTur, String boolNum, String matriculaAluno);

	public List<DataMap> listarTurmasDasDisciplinasAvulsas(String codigoCurso, String codigoUnidade, String codigoMatrCurric, String nomTur, Short ano, String codigoSerie, String subturmaOrigem,
			Long idGrupoOrigem, Long idDisciplinaOrigem, String codigoDisciplina, String matriculaAluno, String boolNum);

	public Long obterQuantidadeTurmasDoGrupoDisciplina(String codigoCurso, String codigoUnidade, String codigoMatrCurric, String nomTur, Short serie, String subturmaOrigem,
			Short ano, Byte semestre);

	public Long obterQuantidadeTurmasDaDisciplinaAvulsa(Short anPeriodo, Byte etapa, String codigoDisciplina);

	public List<DataMap> listarAlunosMatriculadosTurma(Short anPeriodo, Byte etapa, String codigoDisciplina, String codigoSubturma, String situacao, QueryAttributes atributos);

	public List<DataMap> listarContadorSituacoesMatricula(Short anPeriodo, Byte etapa, String codigoDisciplina, String codigoSubturma, QueryAttributes atributos);

	public List<Long> atualizarGruposTurmaOrigAux(List<Ly_grupo_turma_orig_aux> dadosOrigemCopiar);

	public List<Long> atualizarDisciplinasTurmaOrigAux(List<Ly_disciplina_turma_orig_aux> idsDisciplinasTurmaCopiar);

	public List<Ly_codcomposicao_turma_aux> listarComposicoesCodigoTurma(List<Long> ids);

	public void cadastrarCodComposicaoTurma(Ly_codcomposicao_turma_aux codComposicao);

	public void alterarCodComposicaoTurma(Ly_codcomposicao_turma_aux codComposicao, Ly_codcomposicao_turma_aux codComposicaoPolling);

	public void removerCodComposicaoTurma(Ly_codcomposicao_turma_aux codComposicao);

	public void removerCodComposicaoTurmaAuxAntigos();

	public Ly_grupo_turma_orig_aux obterGrupoTurmaOrigAux(Long id);

	public boolean podeCriarTurmaSerie(List<Long> composicaoTurmaIds);

	public Ly_grupo_turma_dest_aux obterGrupoTurmaDestAux(Long id);

	public Ly_grupo_turma_dest_aux obterPrimeiroGrupoTurmaDestAuxDoGrupo(Long idGrupo);

	public List<DataMap> listarGruposDisciplinasSecretaria(String codigoCurso, String codigoUnidade, String matriculaAluno);

	public List<DataMap> listarTiposCodComposicaoTurmaAux();

	public List<DataMap> listarCamposCodComposicaoTurmaAux(String idCodigoTipo);

	public List<Long> gerarGruposTurmaDestAux(Short ano, Byte semestre, List<Long> composicoesDestino, String codigoCurso, String codigoUnidade, String codMatrCurric, String codigoSerie, String subturmOrigem, String nomTur,
			List<Long> gruposOrigem);

	public String obterCodigoTurmaDaComposicaoCodTurmaAux(List<Long> composicoesDestino, String codigoDisciplina, String codigoSubturma);

	public void alterarGruposOfertasDisciplinasDestAuxDoGrupo(Long idGrupoDest, String codigoCurso, String codigoUnidade, Long codTur, Long idHor, Date dataInicio, Date dataFim,
			String matriculaAluno);

	public void alterarGruposOfertasDisciplinasDestAuxDaDisciplina(Long idGrupoDest, String codigoCurso, String codigoUnidade, Long codTur, Long idHor, Date dataInicio, Date dataFim,
			String matriculaAluno, String disciplina);

	/**
	 * This one takes codTur as its first argument. Its sibling methods take idGrupoDest or
	 * disciplinaId first. All of these are Long, so a call that mixes up the meanings still
	 * compiles.
	 */
	public void alterarGruposOfertasDisciplinasHorariosDestAuxDoGrupo(Long codTur, String codigoCurso, String codigoUnidade, Long idHor, Date dataInicio, Date dataFim, String matriculaAluno);

	public void alterarGruposOfertasDisciplinasHorariosDestAuxDaDisciplina(Long idGrupoDest, String codigoCurso, String codigoUnidade, Long idHor, Date dataInicio, Date dataFim, String matriculaAluno);

	public void alterarDisciplinaDestAux(Long disciplinaId, String codigoCurso, String codigoUnidade, Long codTur, Long idHor, Date dataInicio, Date dataFim, String matriculaAluno,
			String codigoDisciplina);

	public void alterarDisciplinaHorariosDestAux(Long disciplinaId, String codigoCurso, String codigoUnidade, Long idHor, Date dataInicio, Date dataFim, String matriculaAluno);

	public List<Ly_grupo_turma_hor_dest_aux> listarGruposTurmaHorDestAuxDaTurma(Long idTurma);

	public boolean existeGrupoTurmaHorDestAuxDaTurma(Long idTurma);

	public void removerGrupoTurmaHorDestAuxDaTurma(Ly_grupo_turma_hor_dest_aux grupoTurmaHorDestAux);

	public List<DataMap> listarDiasSemanaDoGrupoTurmaDestAuxParaDropDown(Long idTurma);

	public List<DataMap> listarAulasDoGrupoTurmaDestAuxParaDropDown(Long idTurma, Byte diaSemana);

	public Long obterQtdeTurmasDoGrupoTurmaDestAux(List<Long> gruposTurmaDestAux);

	public void removerGruposTurmaDestAux(List<Long> gruposTurmaDestAux, Long idGrupo);

	public Ly_disciplina_turma_orig_aux obterDisciplinaTurmaOrigAux(Long disciplinaId);

	public Ly_disciplina_turma_dest_aux obterDisciplinaTurmaDestAux(Long disciplinaId);

	public List<Ly_disciplina_turma_dest_aux> listarDisciplinasTurmaDestAux(List<Long> disciplinasTurmaDestAux, QueryAttributes atributos);

	public List<Long> gerarDisciplinasTurmaDestAux(Short ano, Byte semestre, List<Long> composicoesDestino, String codigoCurso, String codigoUnidade, String codMatrCurric, String codigoSerie, String subturmOrigem, String nomTur,
			List<Long> disciplinasOrigem);

	public void removerDisciplinasTurmaDestAux(List<Long> ids);

	public List<Ly_disciplina_turma_hor_dest_aux> listarDisciplinasTurmaHorDestAuxDaTurma(Long idDisciplina);

	public boolean existeDisciplinaTurmaHorDestAuxDaTurma(Long idDisciplina);

	public void removerDisciplinaTurmaHorDestAuxDaTurma(Ly_disciplina_turma_hor_dest_aux ly_disciplina_turma_hor_dest_aux);

	public List<DataMap> listarDiasSemanaDaDisciplinaTurmaDestAuxParaDropDown(Long idDisciplina);

	public List<DataMap> listarAulasDaDisciplinaTurmaDestAuxParaDropDown(Long idDisciplina, Byte diaSemana);

	public BigDecimal obterCreditos(String codigoDisciplina);

	public List<DataMap> obtemDadosDisciplina(String codigoDisciplina);

	public List<Ly_grupo_turma_dest_aux> listarGruposTurmaDestAuxApenasGrupos(List<Long> gruposTurmaDestAux, QueryAttributes atributos);

	public List<Ly_grupo_turma_dest_aux> listarGruposTurmaDestAuxApenasDisciplinas(Long grupoTurmaOrigAux, List<Long> disciplinasTurmaDestAux, QueryAttributes atributos);

	public String obterDescricaoDaDisciplina(String codigoDisciplina);

	public List<DataMap> listarDisciplinasCursadasHistoricoEMatriculaMap(String matriculaAluno);

	public String obterSituacaoDisciplina(String matricula, String disciplina);

	public boolean disciplinaCursada(String codigoUnidade, String disciplina);

	public String obterDisciplinaEquivalCursada(String matricula, String codigoUnidade, Boolean aprovacao, Boolean incluirEquivalentes, String disciplina, String codigoMatrCurric, String idGrupEtpAux);

	public boolean disciplinaEquivalCursada(String codigoUnidade, String disciplina, boolean semPrerequisito);

	public boolean disciplinaPreReqCursada(String codigoUnidade, String disciplina, boolean semEquivalente);

	/**
	 * The parameter list matches disciplinasPendentes exactly, so the same argument list fits
	 * both. anoPeriodoLetivo is Integer here as well.
	 */
	public List<DataMap> disciplinasAproveitadas(String matriculaAluno, String codigoCurso, String codigoTurno, String codigoCurriculo, Short serie, Boolean incluirOptativas, Boolean incluirEletivas, Boolean incluirCursadas,
			String codigoDisciplina, Integer anoPeriodoLetivo, Boolean incluirEquivalentes, Boolean incluirPreRequisitos, Boolean limitar, String codigoGrupo, String tipo);

	public DataMap buscarPlanoDidaticoTurmaDisciplina(String codigoUnidade, String disciplina, Short anPeriodo, Byte etapa);

	public List<Ly_disciplina> listarDisciplinasPorAluno(String matriculaAluno, String codigoCurso, String codigoDisciplina);

	public List<Ly_disc_ativ_compl_carga_hor> listarDisciplinasAtividadesComplementares(Short anPeriodo, Byte etapa, String codigoCurso, String codSer, String matriculaAluno, String codigoDisciplina,
			String disciplina, String codigoMatrCurric);

	public void cadastrarDiscAtivComplCargaHor(Ly_disc_ativ_compl_carga_hor discAtivComplCargaHor);

	public void alterarDiscAtivComplCargaHor(Ly_disc_ativ_compl_carga_hor discAtivComplCargaHor, Ly_disc_ativ_compl_carga_hor discAtivComplCargaHorPolling);

	public void removerDiscAtivComplCargaHor(Ly_disc_ativ_compl_carga_hor discAtivComplCargaHor);

	public List<DataMap> listarDisciplinasReservaTurmaPref(Short ano, Byte semestre, String CodigoCurso, String matriculaAluno, String codigoDisciplina, String codSer, String codigoUnidade);

	public List<DataMap> listarTurmaPrefVagas(String codigoUnidade, String codigoDisciplina, Short ano, Byte semestre);

	public void alterarTurmaPrefVagas(Ly_reserva_turma_pref reservaTurmaPref, Ly_reserva_turma_pref reservaTurmaPrefPolling);

	public void removerTurmaPrefVagas(Ly_reserva_turma_pref reservaTurmaPref);

	public void inserirTurmaPrefVagas(Ly_reserva_turma_pref reservaTurmaPref);

	public List<DataMap> listarTurmaPref(Short ano, Byte semestre, String matriculaAluno, String codigoCurso, String codigoDisciplina);

	public List<DataMap> listarMotivosTransferencia();
	
	public List<DataMap> listarValoresFlex(String codigoCurso, String CodigoDisciplina);

	public void replicaPlanoDisciplina(String codigoCurso, String codigoMatrix, String idlyCreRef, String idRefExt);

	public void replicaProgramaDisciplina(String codigoCurso, String codigoMatrix, String idlyCreRef, String idRefExt);

	public List<DataMap> listarDisciplinasPlanoDidatico(Short ano, Byte semestre, String codigoCurso, String matriculaAluno, String codigoDisciplina, String codSer, String codigoUnidade);

	public Ly_plano_did_ped_resumo buscaPlanoDidPedResumoDisc(String codigoDisciplina);

	public Boolean planoDididaticoPodeAlterarNaTurma(String codigoDisciplina);

	public Ly_plano_did_ped_resumo alterarPlanoDidPedResumo(Ly_plano_did_ped_resumo planoDidPedResumo, Ly_plano_did_ped_resumo planoDidPedResumoPolling);

	public void removerPlanoDidPedResumo(Ly_plano_did_ped_resumo planoDidPedResumoPolling);

	public Ly_plano_did_ped_resumo incluirPlanoDidPedResumo(Ly_plano_did_ped_resumo planoDidPedResumo);

	public List<Ly_plan_didat_pedag> listarTopicosPlanosNaoPresentesNoPlanoDisciplina(String codigoCurso, String codigoDisciplina, Short ano, Byte semestre);

	public DataMap buscarDadosVagaTurmaDisciplina(Short ano, Byte semestre, String codigoUnidade, String codigoSerie);

	public Boolean situacaoPlanoAfetaTopicos();

	public List<DataMap> listarDisciplinasPim(String codigoUnidadeEns, String codigoCurso);

	public List<DataMap> listarAssistenteTurma(String codigoDisciplina, String codigoTurma, Short ano, Byte semestre);

	public List<DataMap> listarAssistente(String codigoDisciplina, String codigoCurso);

	public List<DataMap> listarTipoAtividade();

	public List<DataMap> listarAlunoAssistente(String codigoCurso);

	public List<DataMap> listarOutrasTurmas(String codigoDisciplina, String codigoTurma, Short ano, Byte semestre);

	/**
	 * This takes two Short/Byte pairs. ano and semestre follow codigoDisciplina, and anoDestino
	 * and semestreDestino come last. Exchanging the pairs still compiles.
	 */
	public void CopiarOutraTurma(String codigoCurso, String codigoDisciplina, Short ano, Byte semestre, String codigoSubturma, String codTurmaDes, Short anoDestino, Byte semestreDestino);

	public void alterarInserirAssistenteTurma(DataMap assistenteTurmaRelatorio, DataMap assistenteTurmaRelatorioPolling);

	public void inserirAssistenteTurma(DataMap assistenteTurma);

	public void removerAssistenteTurma(DataMap assistenteTurmaRelatorioPolling);

	public List<DataMap> listarDisciplinaGradeSerie(Short ano, Byte semestre, String codigoCurso, String matriculaAluno, String codigoUnidade, Short serie, Long codTur);

	public void alterarAssistenteEnsinoPadrao(DataMap assistenteEnsinoPadrao, DataMap assistenteEnsinoPadraoPolling);

	public void inserirAssistenteEnsinoPadrao(DataMap assistenteEnsinoPadrao);

	public void removerAssistenteEnsinoPadrao(DataMap assistenteEnsinoPadraoPolling);

	/**
	 * Both arguments are Long, so a call that swaps codTur and origem compiles.
	 */
	public void CopiarOutraTurmaGrade(Long codTur, Long origem);

	public List<DataMap> listarFrequenciasDisciplinasDaDisciplina(String codigoDisciplina);

	public List<DataMap> listarDisciplinasExtensivasGradeTurma(String id, String codigoCurso, String matrix, String codigoUnidade, String codigoSerie, Short ano, Byte semestre);

	/**
	 * codTurOrigem is Long and codTurDestino is String, so passing them in the wrong order does
	 * not compile.
	 */
	public void copiaPlanoDidaticoPedagogicoResT(Short ano, Byte semestre, String codigoCurso, String codigoDisciplina, String codigoUnidade, Long codTurOrigem, String codTurDestino);

	public List<DataMap> obterSubturmasMatricula(String codigoSerie, String codigoDisciplina, String codigoUnidade, Short ano, Byte semestre);

	public List<DataMap> listarDisciplinasEletivasSrc(String codigoCurso, String matriculaAluno, String codigoMatrCurric, String codigoSerie);

	/**
	 * The parameters match listarDisciplinasEletivasSrc, but this returns one DataMap instead of a
	 * list. getGrupoEletivasSrc and getGrupoDisciplinaEscSrc pair with their listar methods in the
	 * same way.
	 */
	public DataMap getDisciplinasEletivasSrc(String codigoCurso, String matriculaAluno, String codigoMatrCurric, String codigoSerie);

	public List<DataMap> listarGrupoEletivasSrc(String codigoCurso, String matriculaAluno, String codigoMatrCurric, String codigoSerie);

	public DataMap getGrupoEletivasSrc(String codigoCurso, String matriculaAluno, String codigoMatrCurric, String codigoSerie);

	public List<DataMap> listarGrupoDisciplinaEscSrc(String codigoCurso);

	public DataMap getGrupoDisciplinaEscSrc(String codigoCurso);

	public List<DataMap> listarTurmasEnsinoBasico(Short ano, Byte semestre, String codigoCurso, String matriculaAluno, String codigoUnidade, Short serie);

	public List<DataMap> listarDisciplinasMatricEHistAluno(Long idAluno, String codigoUnidade, Short ano, Byte semestre, String situacao);

	public List<DataMap> listarTurmasDoCoordenadorChr(Long idPessoa, FiltroTurmasCoordenadorTD filtrosCoordenador, TipoTurma tipoTurma, String[] filtrosCursos, String nomCidCur, String[] filtrosDisciplinas);

	public BigDecimal consultarFaltaDiaria(String matriculaAluno, String codigoDisciplina, String codigoSubturma, String codigoNivel, String codigoTurma);

	public String buscarSitDetalhe(String matriculaAluno, String matrCur, Short ano);

	public List<DataMap> listarVWDisciplinaTurma(String codigoUnidade, String codigoCurso, String codigoTurno, String codigoCurriculo, String codigoDisciplina);

	public List<Ly_turma> listarTurmasCurriculoTurmaSerie(String codigoCurso, String codigoCurriculo, String codigoTurno, Short ano, Byte semestre, String codigoTurma, Short serie);

	public List<DataMap> listarVwTurma(Short ano, Byte semestre, String idCodComposicaoTurma, String codigoUnidade, String codigoDisciplina);

	/**
	 * The method name contains an accented á. Callers must use that exact spelling, since the
	 * unaccented name is a different identifier. The encoding rule for compiling this file applies
	 * here too.
	 */
	public DataMap obterTipoECargaHoráriaDaDisciplina(String codigoDisciplina);

	public Ly_prova obterProva(String codigoDisciplina, String codigoTurma, Short ano, Byte semestre, String codProva);

	public DataMap getSituacaoEDocente(Short ano, Byte semestre, String codigoDisciplina, String codigoSubturma);

	public List<DataMap> listarSeries(Short ano, Byte semestre, String codigoCurso);

}
