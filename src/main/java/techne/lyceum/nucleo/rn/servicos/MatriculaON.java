/*
 * Declares a Java interface for student enrollment work, with no fields and no method bodies, so
 * all behavior comes from whichever class implements it. Callers name a student with a String code
 * and a period with a Short year paired with a Byte term or series value. Results come back as a
 * DataMap row, a List of DataMap rows, or typed table records such as Ly_turma or
 * Ly_histmatricula. Several edit operations take two records of one type, the first named as the
 * prior state and the second as the replacement. No shared state or required call order is
 * declared here.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.constantes.TipoAssistenteCriacaoTurmas;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_aux_simula_valor_cob;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno;
import techne.lyceum.nucleo.tabela.Ly_dados_hist;
import techne.lyceum.nucleo.tabela.Ly_disciplinas_dispensadas;
import techne.lyceum.nucleo.tabela.Ly_falta_histmatr;
import techne.lyceum.nucleo.tabela.Ly_formandos;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl_ext;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;
import techne.lyceum.nucleo.tabela.Ly_hist_matgrade;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_historico_cabecalho;
import techne.lyceum.nucleo.tabela.Ly_historico_detalhe;
import techne.lyceum.nucleo.tabela.Ly_historico_docente;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_padrao;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.nucleo.tabela.Ly_nota_obs_histmatr;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_sit_detalhe_matricula;
import techne.lyceum.nucleo.tabela.Ly_tranc_interv_data;
import techne.lyceum.nucleo.tabela.Ly_trancamento;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.BoletoContratoTD;
import techne.lyceum.nucleo.td.ContextoTD;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.OpcoesParcelaCobrancaTD;
import techne.lyceum.nucleo.td.OperacoesMatriculaOnlineTD;
import techne.lyceum.nucleo.td.TransferenciaTurmaTD;
import techne.lyceum.nucleo.td.TurmaCursoCoordenadorTD;

/**
 * None of these methods has a default body, so adding or changing a signature forces the same
 * change in every implementing class. Interface members are implicitly public and abstract, so the
 * explicit public on a few declarations below changes nothing.
 */
public interface MatriculaON {

	DataMap obterDadosAcademicos(String idAluno);

	/**
	 * Here the Short parameter is named periodo and the Byte one serie, while many other methods
	 * pair Short ano with Byte semestre, so callers should match arguments by position, not by
	 * habit.
	 */
	List<DataMap> listarPerfisDeAlunos(String usuario, String curso, Short periodo, Byte serie);

	DataMap obterDadosAcademicosEnsinoBasico(String codAluno);

	DataMap getTurnoCursoCurriculoDoAluno(String idAluno);

	/**
	 * Mixes primitive boolean flags, which a caller must always supply, with a boxed Long and a
	 * DataMap that can be passed as null. Whether null is accepted is left to the implementation.
	 */
	DataMap geraContrato(String pAluno, Short pAno, Byte pSemestre, boolean pProgressaoJaRealizada, boolean ehMatriculaOnline, Long pTabela_oferta_curso, DataMap pDHAlterou, boolean pGeraEmHtml);

	/**
	 * The last four parameters are all primitive booleans in a row. Swapping two of them still
	 * compiles, so a misordered call fails only at run time, through wrong output.
	 */
	DataMap gerarContratoAlunoRollback(String pAluno, String pCurso, Short pAno, Byte pSemestre, boolean pGeraDivida, boolean pBusca, String pTipoExNew, boolean pProgressaoJaRealizada, boolean ehMatriculaOnline, boolean pGeraEmHtml, boolean boletoSemAceite);

	/**
	 * Takes the same student, Short year and Byte term triple as obterContratoAluno and
	 * existeContratoAceito, so a caller can reuse one key for all three lookups.
	 */
	List<DataMap> listarContratosAluno(String pAluno, Short pAno, Byte pSemestre);
	
	DataMap obterContratoAlunoImagem(Long pId);

	/**
	 * Four primitive boolean flags sit together between the Byte term and the trailing String.
	 * Like the contract methods, a transposed pair still compiles.
	 */
	List<DisciplinaMatriculaTD> listarDisciplinasMatriculadas(String pAluno, String pTurma, Short pAno, Byte pSemestre, boolean pGarantida, boolean pGeraBoleto, boolean pVerSubturmasMatricula, boolean pMostraTrancadasTransferidas, String tipoMatricula);

	/**
	 * Its flags are boxed Boolean, unlike the primitive flags of the method above, so a caller may
	 * pass null here. How null is read is up to the implementation.
	 */
	List<DisciplinaMatriculaTD> listarDisciplinasMatriculadasTransferencia(String pAluno, Short pAno, Byte pSemestre, Boolean pMatrConfirmada, Boolean pVerSubturmas, String snTipoMatricula);

	/**
	 * Returns nothing and takes a nullable Long offer key. A caller learns the outcome only
	 * through an exception or through effects outside the call.
	 */
	void podeRemoverDisciplina(String pAluno, String pDisciplina, String pTurma, Long pTabela_oferta_curso);

	List<DataMap> listarGruposDeDisciplina(String pAluno, ConfigMatricula configMatricula);

	/**
	 * The List<Integer> of weekdays and the primitive boolean vacancy flag come last. The Integer
	 * elements are boxed, so the list itself may hold nulls.
	 */
	List<DataMap> listarTurmas(String codAluno, String codDisciplina, String codGrupo, ConfigMatricula configMatricula, String pTurnoFiltro, String pCursoFiltro, List<Integer> pDiasSemanaFiltro, boolean pVerificaVagasDisp);

	/**
	 * Shares the filter parameters of listarTurmas but adds a second discipline code in front and
	 * a boxed Integer level filter, so the two methods cannot be called interchangeably by
	 * position.
	 */
	List<DataMap> listarTurmasParaTroca(String codAluno, String codDisciplinaTroca, String codDisciplina, ConfigMatricula configMatricula, Integer pNivelFiltro, String pTurnoFiltro, String pCursoFiltro, List<Integer> pDiasSemanaFiltro, boolean pVerificaVagasDisp);

	/**
	 * Separate abstract method from the four-argument form below. An implementation must supply
	 * both, and nothing here makes one delegate to the other.
	 */
	List<DataMap> listarCurricularesObrigatorias(String idAluno, ConfigMatricula config, String disciplinas_pendentes);

	/**
	 * Chosen by arity, so passing a literal null as the fourth argument still selects this
	 * overload rather than the three-argument one.
	 */
	List<DataMap> listarCurricularesObrigatorias(String idAluno, ConfigMatricula config, String disciplinas_pendentes, Boolean consideraSerie);

	List<DataMap> listarCurricularesNaoObrigatorias(String pAluno, boolean pConsiderarPreReq, boolean ver_matricula, String pExibirEquivalentes);

	List<DataMap> listarDisciplinasExtraCurriculares(String idAluno, ConfigMatricula config, String disciplinas_pendentes, String pCurso);

	/**
	 * Same overload pattern as listarCurricularesObrigatorias: this form and the one with a
	 * trailing Boolean are independent abstract methods.
	 */
	List<DataMap> listarDisciplinasPorGrupos(String idAluno, ConfigMatricula config, String disciplinas_pendentes, String grupo_eletivas, String pSerieCurriculo);

	List<DataMap> listarDisciplinasPorGrupos(String idAluno, ConfigMatricula config, String disciplinas_pendentes, String grupo_eletivas, String pSerieCurriculo, Boolean pConsSerie);

	/**
	 * Has exactly the same parameter list and return type as buscaDisciplinaNovo, so the compiler
	 * gives no help if a caller picks the wrong one of the two.
	 */
	DataMap buscaDisciplina(String pAluno, String pGrupo, String pDisciplina, Short pAno, Byte pSemestre);

	DataMap buscaDisciplinaNovo(String pAluno, String pGrupo, String pDisciplina, Short pAno, Byte pSemestre);

	/**
	 * pConsideraSerie is a boxed Boolean and may be null. pFlagVersaoNova is a primitive boolean,
	 * so passing a Boolean variable that holds null throws NullPointerException during unboxing,
	 * before the call is made.
	 */
	void confirmarMatricula(String pAluno, List<DisciplinaMatriculaTD> pListaMatricula, ConfigMatricula pConfig, Boolean pConsideraSerie, boolean pFlagVersaoNova);

	/**
	 * Takes the same first four parameters as confirmarMatricula but has no version flag.
	 */
	void confirmarMatriculaProxPeriodo(String pAluno, List<DisciplinaMatriculaTD> pListaMatricula, ConfigMatricula pConfig, Boolean pConsideraSerie);

	/**
	 * Takes the same first three parameters as confirmarMatricula but has no version flag.
	 */
	void confirmarMatriculaSecretaria(String pAluno, List<DisciplinaMatriculaTD> pListaMatricula, ConfigMatricula pConfig);

	List<DataMap> obterBoletoAlunoPrimeiraCobranca(String pAluno, Short pAno, Byte pSemestre, String pCurso, boolean pVisualizarWeb);

	/**
	 * Six String parcelamento parameters follow the boxed Integer installment count one after
	 * another. Any two can be swapped without a compile error, and the trailing Date is a separate
	 * nullable value.
	 */
	DataMap geracaoBoleto(String pAluno, String pMatriculaOuPre, String pCurso, Short pAno, Byte pSemestre, Integer pQtdParcelas, String pParcelamentoGE, String pParcelamentoGD, String pParcelamentoConsideraPrimeira, String pParcelamentoFaturaCobranca, String pParcelamentoGeraBoleto, String pParcelamentoLimitaParcela, boolean pProgressaoJaRealizada, boolean ehMatriculaOnline, String pGrupoDesc, Date pDiaVencAdmin);

	DataMap obterDadosPessoa(Long idPessoa);

	List<DataMap> obterDescontoCobranca(String pAluno, Long pCobranca);

	List<DataMap> obterDescontoPlanoPagamentoEspecial(Long pCobranca);

	DataMap obterValorDivida(String pAluno, Short pAno, Byte pSemestre);

	DataMap obterValorBolsa(String pAluno, Short pAno, Byte pSemestre);

	/**
	 * Takes the primitive boolean pLike before the QueryAttributes argument.
	 */
	List<DataMap> listarAlunosDaInstituicao(String pAluno, Long pMatricula, String pNome, Short pAno, String pTurma, String pCurso, String pUnidadeFisica, Long pResp, boolean pLike, QueryAttributes queryAttributes);

	/**
	 * Here QueryAttributes comes before the primitive boolean pLike, the reverse of
	 * listarAlunosDaInstituicao, so code copied between the two calls must be reordered.
	 */
	List<DataMap> listarAlunosInstituicaoEResponsaveis(String pCodAluno, Long pNumMatricula, String pNomeAluno, Short pSerie, String pTurmaPref, String pCurso, String pUniFisica, Long pIdResp, QueryAttributes queryAttributes, boolean pLike, String pCodResp, String pNomeResp);

	List<DataMap> listarTurmasPref();

	/**
	 * Returns a BigDecimal, keeping decimal amounts exact rather than binary floating point. A
	 * caller comparing amounts should use compareTo, since BigDecimal equals also compares scale.
	 */
	BigDecimal obterValorServico(String pAluno, Short pAno, Byte pSemestre);

	DataMap obterParentescoAlunoResponsavel(Long pResp, Long pAluno);

	/**
	 * Takes its id as a String, while removerContratoAlunoImagem and removerContratoAluno take a
	 * Long id.
	 */
	void removerContrato(String pId);

	void removerContratoAlunoImagem(Long pId);
	
	void removerContratoAluno(Long pId);

	List<DataMap> listarCarteirinhas(String pAluno, Long pIdDoAluno);

	List<DataMap> listarTrancamentos(String pAluno);

	OpcoesParcelaCobrancaTD carregarOpcoesParcelaCobranca(String curso, Short ano, Byte semestre);

	/**
	 * Returns a boxed Long, which may be null. Unboxing it straight into a long would throw
	 * NullPointerException.
	 */
	Long obterIdContratoAlunoAceito(String pAluno, Short pAno, Byte pSemestre);

	/**
	 * Takes the options object produced by carregarOpcoesParcelaCobranca together with a list of
	 * DataMap rows. It returns nothing, so a result can reach the caller only through an exception
	 * or through changes to the objects passed in.
	 */
	void verificaGeracaoParcelamentoCobranca(OpcoesParcelaCobrancaTD pOpcoesParcelaCobranca,
			List<DataMap> pCobrancaUltimoAno);

	/**
	 * Its argument type matches the return type of obterBoletoAlunoPrimeiraCobranca, so that
	 * method's result can be passed straight in.
	 */
	void verificarBoletoAlunoPrimeiraCobranca(List<DataMap> obterBoletoAlunoPrimeiraCobranca);

	/**
	 * Returns a boxed Boolean. Using it directly in an if condition throws NullPointerException if
	 * the implementation returns null.
	 */
	Boolean verificaAlunoEnsinoBasico(String codAluno, Short ano, Byte periodo, String tipoMatricula);

	void verificarDadosPessoaisResponsavel(DataMap dadosAlunoResponsavel);

	List<DataMap> listarPreMatricula(String pAluno, boolean pEhEnsinoBasico);

	/**
	 * Returns the inserted Ly_contrato_aluno. The paired update method below instead takes a Long
	 * contract id as its first argument.
	 */
	Ly_contrato_aluno inserirContratoAlunoAceito(String pAluno, Short pAno, Byte pSemestre, Long pTabela_oferta_curso, Boolean pAcao, Date pDataAceite, Boolean ehMatriculaOnline);

	void atualizarContratoAlunoAceito(Long idContratoAluno, String pAluno, Short pAno, Byte pSemestre, Long pTabela_oferta_curso, Boolean pAcao, Date pDataAceite, Boolean ehMatriculaOnline);

	DataMap obterContratoAluno(String pAluno, Short pAno, Byte pSemestre);

	/**
	 * Takes both an HTML String and a raw byte array with a String extension, so one call can
	 * carry either or both forms of the document.
	 */
	void inserirContratoAlunoImagem(Long idContratado, String pHtml, byte[] pDocBytes, String pExtensao);

	DataMap obterCobranca(String pAluno, Short pAno, Byte pSemestre, String pTipoMatricula, String ingresso);

	/**
	 * Takes the charge key as an Integer, while obterDescontoCobranca and
	 * obterDescontoPlanoPagamentoEspecial take a Long, so a Long key must be narrowed before this
	 * call.
	 */
	Boolean prorrogaCobranca(Integer pCobranca, Date pDataCalc, Date dataVencimento);

	List<DataMap> listarTransferencias(String pAluno);

	/**
	 * Returns one DataMap, while obterListaDeHorariosMatricula takes the same two parameters and
	 * returns a List<DataMap>.
	 */
	DataMap obterListaDeHorarios(List<DisciplinaMatriculaTD> disciplinas, String instituicao);

	/**
	 * Takes the weekday as a boxed Byte, whose range is -128 to 127, and returns a String. The
	 * same Byte weekday type appears in the timetable methods further down.
	 */
	String diaSemana(Byte diaSemana);

	List<DataMap> listarMatriculasInstitucional(String instituicao);

	List<DataMap> buscaHorarioTurma(String grupo, String disciplina, Short ano, Byte periodo, String instituicao);

	DataMap obterInformacoesGerais(String codAluno, boolean ensinoBasico);

	List<DataMap> listarResumoFinanceiro(String codAluno);

	/**
	 * The ContextoTD returned here is the type that verificarPermissaoParaMatricula,
	 * checarOperacoesPermitidas, autorizarMatriculaSemProgressao and listarDisciplinasPriorizacao
	 * accept. A caller can build it once and pass it on, though no order is enforced by the
	 * interface.
	 */
	ContextoTD obterContextoMatricula(String codAluno, ConfigMatricula config);

	void verificarPermissaoParaMatricula(ConfigMatricula config, ContextoTD contexto);

	/**
	 * Parameter order is context first, then configuration, the reverse of
	 * verificarPermissaoParaMatricula above.
	 */
	OperacoesMatriculaOnlineTD checarOperacoesPermitidas(ContextoTD contextoNovo, ConfigMatricula configuracoes);

	void autorizarMatriculaSemProgressao(ContextoTD execucao, ConfigMatricula config, Boolean matricula);

	void inserirAuditoriaAceite(String codigoAluno, Short ultimoAno, Byte ultimoSemestre, Boolean confirma);

	/**
	 * Carries the person data as a DataMap plus a String message argument, and returns nothing.
	 */
	void atualizarDadosResponsavelFinanceiroAluno(String codAluno, Short ano, Byte periodo, DataMap pessoa, String msgAux);

	List<DataMap> listarResponsaveisFinanceiros(String codAluno, Short ano, Byte periodo);

	DataMap obterDadosGeraisAluno(String codigoAluno);

	List<DataMap> listarGruposDeAlunos();

	DataMap listarDadosPessoaisResponsavelFinanceiro(String pAluno, Short ano, Byte periodo, String pCodRF);

	/**
	 * Returns nothing, whereas cadastrarAluno below returns a String.
	 */
	void alterarAluno(DataMap pMap, String codRespFinan);

	List<DataMap> obterCursoAluno(FiltroResumoFinanceiroTD pFiltro);

	String cadastrarAluno(DataMap pMap);

	/**
	 * Takes two Ly_dados_hist records besides the student code. removerLy_aluno below takes only
	 * the code.
	 */
	void removerAluno(String codAluno, Ly_dados_hist pDadosNovo, Ly_dados_hist pDadosAnterior);

	void removerLy_aluno(String codAluno);

	List<DataMap> listarDisciplinaTroca(String idAluno, String idAlunoRegistrouPresencaAtiv);
	
	Boolean verificaSeCategoriaEnturmacaoEhED(String pCodDiscip);

	String obterRequerimentoMatriculaAluno(String idAluno, String idCurso, Short ultimoAno, Byte ultimoSemestre, String tipoMatricula, boolean acao);

	/**
	 * Takes the course offer key as a String, while geraContrato takes it as a Long, so the same
	 * key must be converted between the two calls.
	 */
	DataMap gerarContratoAluno(String aluno, String tabela_oferta_curso, Short ano, Byte semestre, boolean pGeraDivida, boolean pBusca, String IngressoTipo, boolean pProgressaoJaRealizada, boolean ehMatriculaOnline, boolean pGeraEmHtml);

	DataMap obterDadosObservacaoHistoricoAluno(String idAluno);

	/**
	 * Returns a boxed Long and takes boxed Boolean flags, so both the result and the flags can be
	 * null.
	 */
	Long aceitarContratoAluno(String aluno, String htmlContrato, Boolean acao, Boolean ehMatriculaOnline);

	/**
	 * Checks by student and period. existeContratoNaoAceito below takes only a student code.
	 */
	boolean existeContratoAceito(String aluno, Short ano, Byte semestre);
	
	public boolean existeContratoNaoAceito(String codAluno);

	DataMap buscaContratoImagemAluno(String aluno, Short ano, Byte semestre);

	/**
	 * Returns a boxed Long and takes a BoletoContratoTD as its last argument, unlike
	 * geracaoBoleto, which takes the installment settings as separate Strings.
	 */
	Long geraBoleto(String aluno, String curso, Short ano, Byte periodo, String IngressoTipo, boolean pProgressaoJaRealizada, boolean ehMatriculaOnline, BoletoContratoTD pBoletoContratoTD);

	List<DataMap> listarCursos(String unidade);

	List<DataMap> listarUnidadesFisicas();

	List<DataMap> obterInformacoesAlunosMatricula(String pTurma, String pDisciplina, Short pAno, Byte pSemestre);

	List<DataMap> listarAreasDeConcentracao(String pAluno);

	List<DataMap> listarGruposPorAreaDeDisciplina(String pGrupo, String pCurso);

	List<DataMap> listarGruposDisciplina(String pAluno, boolean pSomenteObrigatorias, boolean pMatriculaOnline, ConfigMatricula config);

	/**
	 * The level is a boxed Integer, matching the Integer level filter of listarTurmasParaTroca,
	 * and the list of DisciplinaMatriculaTD mirrors the list the confirmation methods take.
	 */
	void confirmaTransferenciaTurma(String pAluno, String pDisciplina, Short pAno, Byte pSemestre, String pTurmaMat, String pTurmaOld, Integer pNivel, List<DisciplinaMatriculaTD> pListaMatricula, ConfigMatricula pConfig);

	void validaRemocaoDisciplina(String codAluno, String disciplina);

	/**
	 * Also takes a ContextoTD and a ConfigMatricula, so it can reuse the context from
	 * obterContextoMatricula. The String parameter named update is passed by position like the
	 * others.
	 */
	List<DataMap> listarDisciplinasPriorizacao(String codAluno, String codDiscipOpcao1, String grupoEletiva, String update, Short ano, Byte semestre, ContextoTD contexto, ConfigMatricula pConfig);

	List<DisciplinaMatriculaTD> listarOpcoesDisciplina(String codAluno, String codDiscip, String grupoEletiva, Short ano, Byte semestre);

	String buscaGrupoEletivas(String disciplinaGrupo, String aluno);

	void cadastrarAlunoDocumentoIngressoEntregue(DataMap pAlunoDocIngresso);

	void alterarAlunoDocumentoIngressoEntregue(DataMap pAlunoDocIngresso);

	List<DataMap> listarStatusDeDocumentosEntregues();

	/**
	 * Inclusion, exclusion and change of Ly_hist_faculdade records are three separate methods. The
	 * change method takes the prior record first and the new one second.
	 */
	void incluirHistoricoInstituicao(Ly_hist_faculdade pMap);

	void excluirHistoricoInstituicao(Ly_hist_faculdade pMap);

	void alterarHistoricoInstituicao(Ly_hist_faculdade pMapOld, Ly_hist_faculdade pMapNew);

	Boolean existeTrancamentoIntervaloData(String pAluno);

	/**
	 * Overloaded with the Ly_histmatricula version further down. Java picks the overload at
	 * compile time from the declared argument types, not the runtime objects.
	 */
	void alterarHistoricoMatricula(DataMap pMapOld, DataMap pMapNew);

	/**
	 * The DataMap removal is named removerHistoricoMatricula, while the typed Ly_histmatricula
	 * removal is excluirHistoricoMatricula, so a search by one name finds only one of them.
	 */
	void removerHistoricoMatricula(DataMap pMap);

	/**
	 * Returns untyped DataMap rows, while listarHistoricosMatriculasDoAluno returns typed
	 * Ly_histmatricula records.
	 */
	List<DataMap> listarHistoricoDeMatriculas(String pAluno, String pMetodoAvalia, Short pOrdenacao, Byte pConsiderArquivada);

	DataMap obterHistoricoCargaHorariaECreditoDasAtividadesComplementares(String pAluno, String pCargaHor, Short pCredito, Byte pFreq);

	void incluirHistoricoMatricula(DataMap pMap);

	/**
	 * Returns typed Ly_falta_histmatr records, which are the type the inclusion, change and
	 * exclusion methods below accept.
	 */
	List<Ly_falta_histmatr> listarFrequenciasHistoricoDoAluno(String matricula, Short anoSerieDestino, Short anoConclListing, Byte serieConclListing, String nomeCurso, String disciplina);

	void alterarFrequenciaHistorico(Ly_falta_histmatr pFaltaVelho, Ly_falta_histmatr pFaltaNovo);

	void excluirFrequenciaHistorico(Ly_falta_histmatr pFaltaRemocao);

	void incluirFrequenciaHistorico(Ly_falta_histmatr pFaltaInclui);

	List<DataMap> listarMatriculasDoAluno(String idAluno, Short priorizar, Byte info_turma, String idInstituicao, String trancada, boolean selectExterna);

	DataMap obterDocenteDaDisciplinaDoHistorico(String pAluno, String pOrdenacao, String pDisciplina);

	List<Ly_hist_faculdade> listarHistoricosInstituicoesDoAluno(String pAluno);

	List<DataMap> listarTipoAprovacao();

	List<DataMap> listarGrupoEletivas(String aluno, String categoriaEnturmacao, String pTipoMatr);

	List<DataMap> listarEncerramentosDoAluno(String codAluno);

	/**
	 * Takes the period as Short and Byte, while isAlunoComPeriodoTrancado takes year and term as
	 * Strings.
	 */
	boolean verificarAlunoTrancadoNoAnoSemestre(String matricula, Short ano, Byte semestre);

	/**
	 * Three boxed Boolean flags follow the DataMap pair, so each can be null.
	 */
	void alterarDadosMatricula(DataMap pMatriculaOld, DataMap pMatriculaNew, Boolean pFinanceiro, Boolean forcarExclusao, Boolean pListaUnidadeEns);

	List<DataMap> listarSituacaoMatricula();

	/**
	 * Its list elements are the Ly_nota_histmatr type that the three note-editing methods below
	 * take.
	 */
	List<Ly_nota_histmatr> listarNotasHistoricoDoAluno(String instituicao, Integer ordenacao, Short apuracaoPeriodo, Byte formulaCalculo, String criterioAprovacao);

	void incluirNotaHistorico(Ly_nota_histmatr pNotaHistMat);

	void excluirNotaHistorico(Ly_nota_histmatr pNotaHistmatr);

	void alterarNotaHistorico(Ly_nota_histmatr pNotaVelho, Ly_nota_histmatr pNotaNovo);

	List<DataMap> listarCausasDeEncerramento();

	void alterarEncerramentoDoAluno(Ly_h_cursos_concl pEncerramentoMapVelho, Ly_h_cursos_concl pEncerramentoMapNovo, Boolean pMatriculaSerie);

	/**
	 * Three primitive booleans sit in a row after the DataMap, so swapping them compiles without
	 * warning.
	 */
	void encerrarAlunoAcademicamente(DataMap data, boolean alunoTrancado, boolean alunoCasale, boolean inserirLy_dados_hist);

	void reabrirAlunoAcademicamente(DataMap aluno, boolean matriculada);

	List<DataMap> listarMotivosDeSaida();

	/**
	 * Year and term arrive as Strings here, so a caller holding Short and Byte values must convert
	 * them, for example with String.valueOf.
	 */
	boolean isAlunoComPeriodoTrancado(String codAluno, String ano, String semestre);

	List<DataMap> listarOpcoesCompareceu();

	/**
	 * Typed counterpart of incluirHistoricoMatricula(DataMap). Both exist side by side, and the
	 * compiler picks between them by declared argument type.
	 */
	void incluirHistoricoMatricula(Ly_histmatricula pMap);

	void excluirHistoricoMatricula(Ly_histmatricula pMap);

	void alterarHistoricoMatricula(Ly_histmatricula pMap, Ly_histmatricula pMapNew);

	List<Ly_histmatricula> listarHistoricosMatriculasDoAluno(String pAluno, String pOrdenacao, Short pAno, Byte pSemestre);

	List<Ly_historico_docente> listarHistoricoDocente(String pAluno, String pDocente, String pDisciplina, Short pOrdenacao, Byte pDocUltimo);

	void inserirHistoricoDocente(Ly_historico_docente pMap);

	void removeHistoricoDocente(Ly_historico_docente pMap);

	List<DataMap> listarDocenteLov(String pDocente, String pDocenteCod, String pDisciplina, String pAluno, String pDiscip, String pOrdenacao, Short pOrdEm, Byte pDocUltimo);

	List<Ly_nota_obs_histmatr> listarNotasObsHistoricoDoAluno(String pAluno, Integer pOrdenacao, Short pAtualizarDt, Byte pIdPessoa, String pHistMatr, String pAlunoHist);

	void incluirNotaObsHistorico(Ly_nota_obs_histmatr pMap);

	void excluirNotaObsHistorico(Ly_nota_obs_histmatr pMap);

	void alterarNotaObsHistorico(Ly_nota_obs_histmatr pMapOld, Ly_nota_obs_histmatr pMapNew);

	/**
	 * Takes no arguments, like the other parameterless listar methods that return lookup lists.
	 */
	List<Ly_sit_detalhe_matricula> listarSitDetalheMatricula();

	Boolean verificaProvaEstaNaFormulaMediaFinal(String pAluno, Short pAno, Byte pSemestre, String pDisciplina, String notaId);

	/**
	 * Returns Ly_trancamento records, while listarTrancamentosIntervData returns
	 * Ly_tranc_interv_data records. The inclusion, exclusion and change methods are overloaded on
	 * exactly these two types.
	 */
	List<Ly_trancamento> listarTrancamentosPeriodo(String pAluno);

	/**
	 * Overloaded with incluirTrancamentos(Ly_tranc_interv_data). A caller with an object whose
	 * declared type is the other record type reaches the other method.
	 */
	void incluirTrancamentos(Ly_trancamento pTrancPeriodoMap);

	/**
	 * Takes a prior and a new Ly_tranc_interv_data. The name starts with an uppercase letter, so
	 * it must be called exactly as written.
	 */
	void InsUpdTrancamentoIntervData(Ly_tranc_interv_data TrancPeriodoMapOld, Ly_tranc_interv_data TrancPeriodoMapNew);

	void excluirTrancamentos(Ly_trancamento pTrancPeriodoMap);

	void removerTrancamentoIntervData(Ly_tranc_interv_data pData);

	void alterarTrancamentos(Ly_trancamento pTrancPeriodoMapOld, Ly_trancamento pTrancPeriodoMapNew);

	List<Ly_tranc_interv_data> listarTrancamentosIntervData(String pAluno);

	/**
	 * Second overload of incluirTrancamentos. As with excluirTrancamentos and alterarTrancamentos,
	 * the parameter type alone decides which body runs.
	 */
	void incluirTrancamentos(Ly_tranc_interv_data TrancPeriodoMap);

	void excluirTrancamentos(Ly_tranc_interv_data TrancPeriodoMap);

	void alterarTrancamentos(Ly_tranc_interv_data TrancPeriodoMapOld, Ly_tranc_interv_data TrancPeriodoMapNew);

	List<Ly_hist_matgrade> listarHistoricoSituacao(String pAluno);

	void alteraHistMatgrade(Ly_hist_matgrade pHistMatgradeVelho, Ly_hist_matgrade pHistMatgradeNovo);

	List<Ly_disciplinas_dispensadas> listarDisciplinasDispensadas(String pAluno);

	void confirmarDispensaDaDisciplinaDoAluno(String pAluno, String pDisciplina, String pTurma);

	Boolean verificaSituacaoFinanceiraAluno(String pAluno);

	Boolean validaMaxTrancamentosDisciplina(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento);

	List<DataMap> listarMotivosTrancamento();

	List<DataMap> listarCausasTrancamento();

	List<DataMap> listarMotivosTrancamentoIntervData();

	List<DataMap> listarCausasTrancamentoIntervData();

	/**
	 * This and the following verifica and valida methods return boxed Boolean, so callers should
	 * guard against null before unboxing.
	 */
	Boolean verificaExisteMatricula(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento);

	Boolean verificaExistePreMatricula(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento);

	Boolean verificaExisteDisciplinaMatriculada(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento);

	Boolean verificaExisteDisciplinaFinalizada(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento);

	void validarTrancamento(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento, Boolean pBusca);

	Boolean validaHistoricoMatricula(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento);

	/**
	 * Takes a start and an end Date. How the bounds are compared is left to the implementation.
	 */
	List<DataMap> BuscaPeriodosTranc(String pAluno, Date pDataIni, Date pDataFim);

	Boolean verificandoPreMatricula(String pAluno);

	Boolean verificandoMatricula(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento);

	Boolean validNumeroMaxTrancamentos(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento);

	/**
	 * Takes the lock date as a String rather than a Date.
	 */
	Boolean verificaEventoInclusao(String aluno, Short ano, Byte semestre, String data_trancamento);

	/**
	 * The room numbers come as a String array, and the boxed Boolean preMatriculados may be null.
	 */
	void validaInclusaoTurma(String matricula, Short periodo, Byte serie, String curso, String[] numsala, List<DisciplinaMatriculaTD> listaDisciplinasMatrSec, String codTurno, Boolean preMatriculados);

	List<DataMap> listarTransferenciasInternas(String pAluno);

	String configuraControleSerieNaTela(String pCurso, String pDescricao);

	boolean verificaSeAlunoPossuiMatriculaAtiva(String codAluno);

	/**
	 * Same parameter list as efetivarTransferenciaDeAlunoDataAtual, so only the method name
	 * distinguishes the two.
	 */
	void efetivarTransferenciaDeAluno(DataMap pMap, Boolean pTransfAutProgressao);

	/**
	 * Mixes two primitive booleans with a list of DataMap rows, so the booleans must always be
	 * given.
	 */
	void efetivarTransferenciaAutomaticaDeAluno(DataMap pMatrAluno, boolean pCancMatrAnt, boolean pMoveOpt, List<DataMap> pProgRealizar);

	List<DataMap> listarMatriculasTurmasSubturmas(String pAluno, String pDisciplina, String pTurma, Short pAno, Byte pSemestre);

	List<DataMap> listarDebitoGeradoParaSerie(String pId);

	DataMap obterDetalhesMatricula(String pAluno, String pDisciplina, String pTurma, Short pAno, Byte pSemestre);

	void atualizaObsFinanAluno(String ObsFinanAtualizado, String aluno);

	List<Ly_h_cursos_concl> listaEncerramentos(String aluno);

	void excluirEncerramento(Ly_h_cursos_concl pMap);

	/**
	 * Takes QueryAttributes alongside the diploma key, as the student listing methods do.
	 */
	List<Ly_h_cursos_concl> listarDiploma(String pDiploma, QueryAttributes queryAttributes);

	/**
	 * Returns the updated Ly_h_cursos_concl record instead of void, like alterarDiplomaExterno.
	 */
	Ly_h_cursos_concl alterarDiploma(Ly_h_cursos_concl pMapOld, Ly_h_cursos_concl pMapNew);

	List<Ly_h_cursos_concl_ext> listarDiplomaExterno(String pDiploma);
	
	Ly_h_cursos_concl_ext alterarDiplomaExterno(Ly_h_cursos_concl_ext pMapOld, Ly_h_cursos_concl_ext pMapNew);

	Ly_h_cursos_concl_ext incluirDiplomaExterno(Ly_h_cursos_concl_ext pAux);

	void removerDiplomaExterno(Ly_h_cursos_concl_ext pAux);

	List<DataMap> listarOutraFaculdade(String pOutr, String pNome);

	/**
	 * Same signature as inserirEncerramentoDataAtual, so the name alone selects between them.
	 */
	void inserirEncerramento(DataMap dados);

	List<DataMap> listaMotivoSaida();

	List<DataMap> listaCausaEncerramento();

	Boolean verificaFechamentoPeriodoLetivo(String aluno);

	void efetivaReabertura(DataMap dadosReabertura);

	String obterNomeCompletoCursoAluno(String pCodCurso,String pCodAluno);

	String obterNomeCompletoUnidFisicaAluno(String pCodUnidFis, String pCodAluno);

	/**
	 * Four String filters named filtro1 to filtro4 sit in a row before QueryAttributes, so their
	 * positions must match the implementation's expectation exactly.
	 */
	List<DataMap> buscarAlunosInstituicaoEResponsaveisPorTurnoECurriculo(String b2Usuario, Long idTurma, String codCurso, Short anoSerie, String codTurno, String codCurriculo, String codTurma, Long idResponsavel, boolean mostrarAlunos, String filtro1, String filtro2, String filtro3, String filtro4, QueryAttributes atributos);

	/**
	 * Unlike most period parameters here, semestre is a Short, and six boxed Boolean flags close
	 * the list. Any of them may be null and any two can be swapped without a compile error.
	 */
	List<DataMap> listarAlunosEmListaEsperaDaPreMatricula(String inst, String unid, String curso, Short ano, Short semestre, Byte sErie, String cTurno, String sCurriculo, String sNumTurma, String sNomeAluno, String sCodigoAluno, String sDataSolicitacao, String sSituacao, String sOrigemSolicitacao, String sUsuarioRes, String sUsuarioManut, Boolean bPErioso, Boolean bAnoInformar, Boolean bPeriodoInformar, Boolean AnoInformado, Boolean turmaInformada, Boolean horaInformada);

	/**
	 * Receives the selected students as a List<String> named pMap, with serie and ano as Short and
	 * semestre as Byte.
	 */
	void alocarAlunosDaPreMatricula(List<String> pMap, String pCodCurso, String pCodTurno, String pCodCurriculo, Short pSerie, Short pAno, Byte pSemestre, String pCodDescDisciplina, String pCodDescTurma, String pCodUnidFisica);

	boolean verificaSeAlunoEstaEmListaEspera(String pCodAluno);

	List<DataMap> listarVagasGradeSerie(String inst, String unid, String curso, Short ano, Short semestre, Byte sErie, String cTurno, String sCurriculo, String sNumTurma, QueryAttributes atributos);

	String converteOrdemListaEsperaEmColuna(String pOrdenacao, Boolean pCrescente, Boolean pConsiderarAlias);

	/**
	 * Returns a primitive long, so it can never be null, while obterQtdeTotalVagasDaSerie returns
	 * a boxed Long. Subtracting this count from a null total throws NullPointerException.
	 */
	long obterQtdeAlunosPreMatriculadosDoPeriodo(Boolean pListaAlocacao, String pCodCurso, String pCodTurno, String pCodCurric, Short pSerie, Short pAno, Byte pSemestre, String pDisc, String pTurma, String pUnidFisica);

	long obterQtdeAlunosMatriculadosDoPeriodo(Short ano, Byte sErie, String codInstituicao, String codUnidFisica, String codCurso, String cTurno, String sCurriculo, Short anoSerie, String sNumTurma);

	/**
	 * Boxed Long result. Check it for null before doing arithmetic with the primitive long counts.
	 */
	Long obterQtdeTotalVagasDaSerie(String pCodCurso, String pCodTurno, String pCodCurriculo, Short pSerie, Short pAno, Byte pSemestre, String pDisc, String pTurma);

	String obterNomeDoCurso(String pCodCurso);

	String obterDescricaoDoTurno(String pCodTurno);

	String obterNomeDisciplina(String pCodDisciplina);

	String obterDescricaoDaSerie(String pCodCurso, String pCodTurno, String pCodCurriculo, Short pSerie);

	/**
	 * This method and the five existence checks after it return primitive boolean, so none of them
	 * can yield null.
	 */
	boolean existeAulaDocenteNaTurmaSerie(Long pIdGradeSerie);

	boolean existeAvaliacaoNaTurmaSerie(Long pIdGradeSerie);
	
	boolean existeAulaDocenteNaTurma(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma);
	
	boolean existeAvaliacaoNaTurma(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma);
	
	boolean existemNotasLancadasNaTurma(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma);

	boolean existemFaltasLancadasNaTurma(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma);

	Ly_grade_serie obterGradeSerieSecretaria(Long pIdGradeSerie);
	
	void alterarGradeSerie(Ly_grade_serie pOldLyGradeSerie, Ly_grade_serie pNewLyGradeSerie);
	
	Ly_turma obterTurmaSecretaria(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma);
	
	/**
	 * Two primitive boolean flags follow the prior and new Ly_turma records.
	 */
	void alterarTurma(Ly_turma pLyTurmaVelha, Ly_turma pLyTurmaNova, boolean pAltDoc, boolean pValidaHrsDoc);

	List<DataMap> listarNiveisDaDisciplinaParaDropDown(String pCodDisciplina);

	Long obterTotalAlunosMatriculadosDaGradeSerie(Long pIdGradeSerie);

	List<DataMap> listarTurmasDisciplinasDaGradeSerie(Long pIdGradeSerie);

	List<DataMap> listarColunasCabecalhoHorariosDaTurmaSerie(Long pIdGradeSerie);

	List<DataMap> listarHorariosDaTurmaSerie(Long pIdGradeSerie);

	List<DataMap> listarTurmasDaGradeSerieSecretariaParaHorarios(Long pIdGradeSerie, String pCodDisciplina);

	List<DataMap> listarHorariosAulaDaTurmaSerieParaGradeHorarios(Long pIdGradeSerie);

	/**
	 * Start and end times are carried as Date values, and the weekday is a Byte as in diaSemana.
	 */
	void manterHorariosDaTurmaSerie(Long pIdGradeSerie, String pCodDisciplina, Short pAula, Byte pDiaSemana, String pInformacao, String pCodUsuario, Date pHoraIni, Date pHoraFim);

	List<DataMap> listarHorariosDaTurma(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma);

	List<DataMap> listarAulasDaTurmaParaDropDown(Short ano, Byte sErie, String codCurso, String numTurma, Byte diaSemana);

	/**
	 * Takes the new slot as a DataMap but returns a typed Ly_hor_aula. The change method likewise
	 * takes DataMap inputs and returns Ly_hor_aula.
	 */
	Ly_hor_aula cadastrarHorarioDaTurma(DataMap pLyHorAulaNovo, String pCodUsuario, Boolean pInsereAgenda);

	Ly_hor_aula alterarHorarioDaTurma(DataMap pLyHorAulaVelho, DataMap pLyHorAulaNovo, String pCodUsuario);

	void removerHorarioDaTurma(DataMap pLyHorAulaVelho, String pCodUsuario);

	void verificarSeDocenteValidoParaCadastroDeHorario(Long pCodDocente, String pCodDisciplina, String pCodTurma, Short pAno, Byte pSemestre);

	/**
	 * Takes date bounds, Byte weekday bounds and Short entry-hour bounds as separate pairs, plus a
	 * second start Date near the end of the list, so argument order is easy to mix up.
	 */
	void efetivarCriacaoHorariosMultiplosDaTurma(Short ano, Byte sErie, String codCurso, String numTurma, String codTurno, Long idGradeSerie, Date dataInicio, Date dataFim, Byte diaSemanaInicio, Byte diaSemanaFim, Short horaEntradaInicio, Short horaEntradaFim, String usuario, String codSala, Date dataInicio2, String tipoAdicionar);

	List<Ly_hor_padrao> listarHorariosPadrao(String pTurno, Short pAno, Byte pSemestre);

	/**
	 * Here the start hour is a Short and the end hour a Byte, unlike the Short pair in
	 * efetivarCriacaoHorariosMultiplosDaTurma.
	 */
	void incluirHorariosDaTurmaAPartirDoHorarioPadrao(Short ano, Byte sErie, String codCurso, String numTurma, String dia, Short horaInicio, Byte horaFim, String codTurno, Boolean deletaAsNotas);

	Ly_aula_docente obterDadosAulaDocente(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma, Long pCodDocente, Short pAula, Byte pDiaSemana, String pDescricao, String pAluno, Date pAgenda);

	void trocarDocenteDoHorarioTurmaSecretaria(Short ano, Byte sErie, String codCurso, String numTurma, Long idPessoaDocenteAtual, Short horaEntrada, Byte codDiaSemana, String numSala, 
			String motivoString, Date dataInicio, Long idPessoaNovoDocente, String usuario);

	List<DataMap> listarAlunosPadaAndamentoSolicitacao(String pAluno, String pNome, String pCurso, String pDescricao, String pUnidade, String pAndamentoSolicitacao, QueryAttributes queryAttributes);

	/**
	 * Shares its leading slot parameters with listarDocentesExclusaoNoHorarioAula. Only this one
	 * also takes QueryAttributes.
	 */
	List<DataMap> listarDocentesInclusaoNoHorarioAula(Short pAno, Byte pSemestre, String pDisciplina, String pTurma, Short pAula, Byte pDiaSemana, String pTurno, String 
			pUnidFisica, Date pDataIni,QueryAttributes queryAttributes);

	List<DataMap> listarDocentesExclusaoNoHorarioAula(Short pAno, Byte pSemestre, String pDisciplina, String pTurma, Short pAula, Byte pDiaSemana, String pTurno, String 
			pUnidFisica, Date pDataIni);

	/**
	 * Teachers to add and remove are passed as two Long arrays, followed by several Date values, a
	 * String type and the user code.
	 */
	void efetivarInclusaoExclusaoDocentesDoHorario(Short pAno, Byte pSemestre, String pDisciplina, String pTurma, Short pAula, Byte pDiaSemana, String pTurno, String 
			pUnidFisica, Date pDataIni, Long[] pCodDocentesInclusao, Long[] pCodDocentesExclusao, Date pVCDataIni, Date pVCDataFim, String pTipo, Date pDtExclusao, String pCodUsuario);

	List<DataMap> listarColunasCabecalhoTurmasDosGruposDisciplinas();

	List<DataMap> listarColunasCabecalhoTurmasDasDisciplinasAvulsas();

	List<DataMap> listarProcessosCriacaoTurmas(String pUsuario);

	/**
	 * Looks up by a Long process id, the same id type that the two validation methods take and
	 * that executarProcessoCriacaoTurmas receives as a List<Long>.
	 */
	DataMap obterArquivoSaidaCriacaoTurmas(Long pProcId);

	/**
	 * Returns a String, so a caller must read the returned text rather than expect an exception.
	 */
	String validarTurmaSerieCriacaoTurmas(TipoAssistenteCriacaoTurmas pTipo, Long pProcId);

	String validarTurmaCriacaoTurmas(TipoAssistenteCriacaoTurmas pTipo, Long pProcId);

	void executarProcessoCriacaoTurmas(TipoAssistenteCriacaoTurmas pTipo, List<Long> pProcId, String pUsuario, Long ano);

	/**
	 * Takes serie as a String, while most other series parameters are Byte or Short.
	 */
	List<Ly_formandos> listarFormandos(Short anoMatricula, Short anoProjetado, Byte semestreMatricula, String codCurso, String codTurno, String codCurriculo, String serie);

	List<DataMap> disciplinasMatriculaEP(String idAluno, Short ano, Byte semestre, String codDisciplina, String codDescTurma, String codUniFis, String codGrupo);

	boolean ofertadaNaoReservada(String pAluno, String pDisciplina, ConfigMatricula pConfig);

	List<DataMap> listarTurmasEstagioMatricula(String pAluno);

	List<DataMap> listarDisciplinasEstagioMatricula(String pAluno);

	Ly_matricula obterMatricula(String pAluno, Short pAno, Byte pSemestre, String pDisciplina, String pTurma);

	List<DataMap> listarDisciplinasHistEstagioMatricula(String pAluno);

	List<DataMap> listarDisciplinasMatriculas(String pAluno, Short pAno, Byte pSemestre, String pTurma, String pObrigatorio);

	List<DataMap> listarTurmasMatricula(String pAluno, Short pAno, Byte pSemestre, String pDisciplina);

	List<DataMap> listarDisciplinasParaFechamentoPeriodoLetivo(String pAluno);

	void criaEventoErroMatricula(String pTransacao, String pEvento);

	boolean verificaPodeRemoverDisciplinaCurricularCursoSeriado(String idAluno, String disciplina);
	
	/**
	 * Takes primitive boolean aprovar with a list of DisciplinaMatriculaTD and a ConfigMatricula,
	 * and returns typed Ly_aux_simula_valor_cob rows.
	 */
	List<Ly_aux_simula_valor_cob> simulaValorMatriculaEPreMatricula(String sMatricula, Short anoSerie, Byte anoSerieDestino, boolean aprovar, List<DisciplinaMatriculaTD> matriculasOnline, ConfigMatricula configuracoes);
		
	/**
	 * These transfer methods take the same TransferenciaTurmaTD. Only
	 * efetivarTransferenciaTurmaUnidFisicaCurso also takes a subclass list and returns a Ly_aluno.
	 */
	void efetivarTransferenciaTurmaDisciplina(TransferenciaTurmaTD transferenciaTD);
	
	List<DataMap> listarSitDetalhesMatriculaDoAluno(String pAluno);
	
	void efetivarTransferenciaTurmaPrefUnidFisica(TransferenciaTurmaTD transferenciaTD);
	
	Ly_aluno efetivarTransferenciaTurmaUnidFisicaCurso(TransferenciaTurmaTD transferenciaTD, List<DataMap> listaSubturmasEscolhidas);
	
	List<Ly_aluno> listarAlunosConcluidos(String pId, String pNome);
	
	List<DataMap> listarTurmaGradeDaGradeSerieETurma(Short pAno, Byte pSemestre, String pTabelaOfertaCurso, String pTurno, String pTabelaOfertaCurriculo, Short pSerie, String pTurmaDisp);
	
	void efetivarTransferenciaTurmaMatGrade(TransferenciaTurmaTD transferenciaTD);
	
	Ly_opcoes obterOpcoes(String pIdAluno);
	
	DataMap existemPendenciasFinanceirasMatricula(String idAluno, String tipoMatricula);

	/**
	 * Takes a boxed Boolean, so null can be passed for the hours option.
	 */
	void cadastrarTurma(Ly_turma lyTurma, Boolean considerarHorariosDeAula);
	
	/**
	 * Same signature as obterTurmaSecretaria, so the method name alone decides which is used.
	 */
	Ly_turma obterTurma(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma);
	
	List<DataMap> listarTurmasCursoCoordenador(TurmaCursoCoordenadorTD turmaCursoCoordenadorTD);
	
	/**
	 * Takes the previous class numbers as a String array.
	 */
	void validaSubturmasTurmasTroca(String sMatricula, Short anoPeriodo, Byte anoSerieDestino, String curso, String[] num_turma_old);
    
	void inserirEncerramentoDataAtual(DataMap dados);
	
	void efetivarTransferenciaDeAlunoDataAtual(DataMap pMap, Boolean pTransfAutProgressao);
	
	/**
	 * pUtilizaTransaction is a primitive boolean, while ehNovaVersao is a boxed Boolean that may
	 * be null.
	 */
	void confirmarPreMatricula(String pAlunoId, Short pUltimoAno, Byte pUltimoSemestre, String pTipoMatricula, String pIdUsuario, boolean pUtilizaTransaction, Boolean ehNovaVersao);
	
	List<DataMap> listarUnidadesFisicasComRestricaoAluno(String codAluno, boolean pConsideraTurnoAluno);
	
	List<DataMap> listarTurnosComRestricaoAluno(String codAluno, boolean pConsideraTurnoAluno);

	Ly_histmatricula obterHistMatricula(String pInst, Short pOrd, Short pAno, Byte pPer, String pMatr);
	
	/**
	 * The detail and header groups each list, insert, change and remove records. Their insert and
	 * change methods return the resulting record.
	 */
	List<Ly_historico_detalhe> listarHistoricoDetalhes(String pCodigoMatriculaAluno);

	Ly_historico_detalhe incluirHistoricoDetalhes(Ly_historico_detalhe pNovo);

	Ly_historico_detalhe alterarHistoricoDetalhes(Ly_historico_detalhe pVelho, Ly_historico_detalhe pNovo);

	void removerHistoricoDetalhes(Ly_historico_detalhe pVelho);

	List<Ly_historico_cabecalho> listarHistoricoCabecalho(String aluno);

	Ly_historico_cabecalho incluirHistoricoCabecalho(Ly_historico_cabecalho pNovo);

	Ly_historico_cabecalho alterarHistoricoCabecalho(Ly_historico_cabecalho pVelho, Ly_historico_cabecalho pNovo);

	void removerHistoricoCabecalho(Ly_historico_cabecalho pVelho);
	
	List<DataMap> buscaOutrasInstituicoes(String pOutra, String pNomeOutra);

	List<DataMap> buscaDisciplinasHistoricoDetalhes(String pDiscip, String pNomeDiscip);

	List<DataMap> buscaCursoHistoricoCabecalho(String pCurso, String pNomeCurso);

	List<DataMap> obterListaDeHorariosMatricula(List<DisciplinaMatriculaTD> disciplinas, String instituicao);

	void efetivaPreMatricula(String aluno, Short ano, Byte semestre,
			boolean contratoAceito);
	
	/**
	 * Takes the course offer key as a Long, as geraContrato does.
	 */
	Ly_pre_matricula obterPreMatricula(String pAluno, String pDisc, Short pAno, Byte pSemestre, Long pOfertaCurso);
	
	List<DataMap> listarDiscipliasComSubturmasGradeNova(String pCurso, String pTurno,
			String pTurmaTurno, String pCurriculo, Short pSerie);
	
	/**
	 * The last argument is a boxed Integer, and the Short and Byte destination values come before
	 * the room code.
	 */
	List<Ly_turma> listarSubturmasDiscponiveisGradeNova(String cod_curso, String codigoInstituicao, String codigoTurno,
			String codigoCurriculo, String descricaoDisciplina, Short anoSerie, String sNumDisciplina, Short anoSerieDestino, Byte serieDestino,
			String cod_sala, Integer serieFinelizada);

	/**
	 * Five boxed Boolean flags sit in a row after the Short series value, and two more Booleans
	 * close the list, so a transposed flag still compiles. The returned List<DataMap> matches the
	 * pending-discipline parameter of listarDisciplinasEquivalentes.
	 */
	List<DataMap> spDisciplinasPendentes(String codAluno, Short serieAtual, Boolean listarSubturmas,
			Boolean considerarPrerequisitoMatricula, Boolean considerarGrupo, Boolean considerarPreMatricula, Boolean ignorarMatriculadas, Short ano, Byte semestre,
			Boolean considerarPrerequisitoPreMatricula, String considerarCurricularResidenciaID, String considerarCurricularCursoID, String considerarCurricularTurnoID, Boolean buscarPorSerieTodoFormando, Boolean buscarPorSerieProxPeriodo);
	
	/**
	 * Returns a boxed Short and takes one primitive boolean followed by a boxed Boolean.
	 */
	public Short buscaSerieAluno(String pAluno, boolean pProgressaojarealizada, Boolean isPreMatricula);
	
	public DataMap obterCurriculoDoAluno(String codAluno);
	
	public List<DataMap> listarDisciplinasNaoCursadasDaGradeCurricularInfoMatricula(String pIdAluno, Short pSerieAluno,
			String nomeCodigoDisciplina, Boolean nLyAlunoProxPeriodo);
	
	/**
	 * Returns discipline codes as a List<String>, the type that listarDisciplinasEquivalentes
	 * takes for its offered disciplines.
	 */
	public List<String> buscarDisciplinasOfertadas(String pAluno, String pTelaOfertaCurso, String pTelaOfertaCurriculo, String pTurno,
			Short pAno, Byte pSemestre, Short pSerieHSel);
	
	public List<Ly_grade> listarGradeAluno(String aluno, String disciplina);
	
	DataMap obterTotalVagasTurma(Short pAno, Byte pSemestre, String pTurma, String pDisc);
	
	/**
	 * Returns a boxed Long, while verificaVagasDisponiveis below takes the same first four
	 * parameters plus the student code and returns a primitive boolean.
	 */
	Long buscarVagasDisponiveis(String pDisciplina, String pTurma, Short pAno, Byte pSemestre);
	
	/**
	 * Accepts the List<DataMap> from spDisciplinasPendentes and the List<String> from
	 * buscarDisciplinasOfertadas, so those two results can be passed straight in.
	 */
	List<DataMap> listarDisciplinasEquivalentes(String pAluno, List<DataMap> pDisciplinasPendentes, List<String> disciplinasOfertas,
			Short pSerie, String pCurso, String pTurno, ConfigMatricula pConf, boolean pExibirEquivalenciasCompletasAprovadas);
	
	boolean verificaVagasDisponiveis(String pDisciplina, String pTurma, Short pAno, Byte pSemestre,
			String pAluno);
}
