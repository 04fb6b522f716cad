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
 * Every method of an interface is implicitly public and abstract, so the explicit public on some
 * declarations changes nothing. Each new abstract method added here must be implemented by every
 * implementing class unless it is given a default body.
 */
public interface MatriculaON {

	DataMap obterDadosAcademicos(String matricula);

	/**
	 * serie is a Byte here and throughout the interface, so only -128 to 127 fit. A cast from a
	 * larger int wraps: (byte) 130 is -126.
	 */
	List<DataMap> listarPerfisDeAlunos(String usuario, String curso, Short periodo, Byte serie);

	DataMap obterDadosAcademicosEnsinoBasico(String matricula);

	DataMap getTurnoCursoCurriculoDoAluno(String matricula);

	/**
	 * Several boolean parameters sit next to each other. The compiler accepts them in any order,
	 * so check each argument against its position.
	 */
	DataMap geraContrato(String usuario, Short periodo, Byte serie, boolean geraContratoDoProximoPeriodo, boolean imprimirContrato, Long idContrato, DataMap informacoesAdicionais, boolean pmro);

	/**
	 * This method takes seven boolean parameters, six of them in a row. An argument moved to the
	 * wrong position compiles without any warning.
	 */
	DataMap gerarContratoAlunoRollback(String usuario, String curso, Short periodo, Byte serie, boolean rollback, boolean multiplos, String origem, boolean imprimirContrato, boolean multiploContrato, boolean possuiCreditoDisciplinaCancelada, boolean PMRO);

	List<DataMap> listarContratosAluno(String matricula, Short periodo, Byte serie);
	
	DataMap obterContratoAlunoImagem(Long idContrato);

	List<DisciplinaMatriculaTD> listarDisciplinasMatriculadas(String usuario, String curso, Short periodo, Byte serie, boolean validaPeriodoContabil, boolean aprovar, boolean listarAlocarEspera, boolean sistema, String codUnidFisica);

	List<DisciplinaMatriculaTD> listarDisciplinasMatriculadasTransferencia(String matricula, Short anoPeriodoDestino, Byte serieDestino, Boolean marcarPendentesAtivos, Boolean removerPendentesAtivos, String aprovar);

	void podeRemoverDisciplina(String usuario, String disciplina, String turma, Long idSubturma);

	List<DataMap> listarGruposDeDisciplina(String curso, ConfigMatricula configuracoes);

	List<DataMap> listarTurmas(String curso, String disciplina, String matricula, ConfigMatricula configuracoes, String codUnidFisica, String nomeCurso, List<Integer> idsGrupo, boolean exibirErroDivisaoHorario);

	List<DataMap> listarTurmasParaTroca(String matricula, String turma, String disciplina, ConfigMatricula configuracoes, Integer preMatricula, String codUnidFisica, String nomeCurso, List<Integer> idsGrupo, boolean exibirErroDivisaoHorario);

	List<DataMap> listarCurricularesObrigatorias(String matricula, ConfigMatricula configuracoes, String nomeCurso);

	List<DataMap> listarCurricularesObrigatorias(String usuario, ConfigMatricula parametros, String curso, Boolean isMonitoriaMatriculaOnline);

	List<DataMap> listarCurricularesNaoObrigatorias(String disciplina, boolean permiteDisciplinaRecuperar, boolean curricularesOptativa, String curso);

	List<DataMap> listarDisciplinasExtraCurriculares(String disciplina, ConfigMatricula parariametros, String curso, String codUnidFisica);

	List<DataMap> listarDisciplinasPorGrupos(String disciplina, ConfigMatricula parariametros, String curso, String grupo, String codUnidFisica);

	List<DataMap> listarDisciplinasPorGrupos(String usuario, ConfigMatricula parametros, String curso, String grupo, String codUnidFisica, Boolean isRealizaMatriculaPropria);

	DataMap buscaDisciplina(String matricula, String curso, String codigo, Short anoSerieDestino, Byte serieDestino);

	DataMap buscaDisciplinaNovo(String matricula, String curso, String disciplina, Short anoSerieDestino, Byte serieDestino);

	void confirmarMatricula(String usuario, List<DisciplinaMatriculaTD> disciplinasMatriculadas, ConfigMatricula configuracoes, Boolean preMatriculados, boolean isRegistrarAceiteImagem);

	void confirmarMatriculaProxPeriodo(String usuario, List<DisciplinaMatriculaTD> disciplinasAdicionais, ConfigMatricula configuracoes, Boolean proximoPeriodo);

	void confirmarMatriculaSecretaria(String usuario, List<DisciplinaMatriculaTD> disciplinasMatriculadas, ConfigMatricula configuracoes);

	List<DataMap> obterBoletoAlunoPrimeiraCobranca(String matricula, Short ano, Byte serie, String curso, boolean aceito);

	DataMap geracaoBoleto(String usuario, String curso, String turno, Short ano, Byte serie, Integer idCobranca, String nome, String endereco, String cep, String cidade, String uf, String cpf, boolean receberPorEmail, boolean receberPorCorreio, String email, Date dataVencimento);

	DataMap obterDadosPessoa(Long idPessoa);

	List<DataMap> obterDescontoCobranca(String matricula, Long idCobranca);

	List<DataMap> obterDescontoPlanoPagamentoEspecial(Long idCobranca);

	DataMap obterValorDivida(String matricula, Short ano, Byte serie);

	DataMap obterValorBolsa(String matricula, Short ano, Byte serie);

	List<DataMap> listarAlunosDaInstituicao(String usuario, Long idTurma, String codCurso, Short anoSerie, String codTurno, String codTurma, String codSerie, Long idResponsavel, boolean naoFinalizados, QueryAttributes atributos);

	List<DataMap> listarAlunosInstituicaoEResponsaveis(String usuario, Long idTurma, String codCurso, Short anoSerie, String codTurno, String codTurma, String codSerie, Long idResponsavel, QueryAttributes atributos, boolean isComUnidadeEAD, String ordem, String usuarioLogado);

	List<DataMap> listarTurmasPref();

	/**
	 * BigDecimal.equals also compares scale, so 2.0 and 2.00 are not equal under it. Compare
	 * results of this method with compareTo when only the amount matters.
	 */
	BigDecimal obterValorServico(String matricula, Short periodo, Byte serie);

	DataMap obterParentescoAlunoResponsavel(Long idAluno, Long idResponsavel);

	void removerContrato(String usuario);

	void removerContratoAlunoImagem(Long idContrato);
	
	void removerContratoAluno(Long idContrato);

	List<DataMap> listarCarteirinhas(String matricula, Long idUnidade);

	List<DataMap> listarTrancamentos(String matricula);

	OpcoesParcelaCobrancaTD carregarOpcoesParcelaCobranca(String matricula, Short ano, Byte serie);

	Long obterIdContratoAlunoAceito(String usuario, Short periodo, Byte serie);

	void verificaGeracaoParcelamentoCobranca(OpcoesParcelaCobrancaTD opcoesParcelaCobranca,
			List<DataMap> listaCobrancasDoSistemaFinanceiro);

	void verificarBoletoAlunoPrimeiraCobranca(List<DataMap> parcelasBoleto);

	/**
	 * The return type is the wrapper Boolean, not boolean. Unboxing a null result into a boolean
	 * throws NullPointerException, so callers that unbox must be ready for null.
	 */
	Boolean verificaAlunoEnsinoBasico(String matricula, Short periodo, Byte serie, String nomeCurso);

	void verificarDadosPessoaisResponsavel(DataMap dadosPessoaisResponsavel);

	List<DataMap> listarPreMatricula(String usuario, boolean isRegistrarAceiteImagem);

	Ly_contrato_aluno inserirContratoAlunoAceito(String usuario, Short periodo, Byte serie, Long idContrato, Boolean aceito, Date dataAceite, Boolean geraBoletoOnline);

	void atualizarContratoAlunoAceito(Long idContrato, String matricula, Short periodo, Byte serie, Long idContratoGerado, Boolean aceito, Date dataAceite, Boolean geraBoletoOnline);

	DataMap obterContratoAluno(String usuario, Short periodo, Byte serie);

	void inserirContratoAlunoImagem(Long idContrato, String matricula, byte[] dadosArquivo, String tipoArquivo);

	DataMap obterCobranca(String codCurso, Short anoSerie, Byte serie, String usuario, String codTurno);

	Boolean prorrogaCobranca(Integer idCobranca, Date dataVencimento, Date dataVencimentoAtualCobranca);

	List<DataMap> listarTransferencias(String matricula);

	DataMap obterListaDeHorarios(List<DisciplinaMatriculaTD> disciplinasMatriculadas, String turno);

	String diaSemana(Byte dia);

	List<DataMap> listarMatriculasInstitucional(String usuario);

	List<DataMap> buscaHorarioTurma(String matricula, String numSala, Short anoSerieGrade, Byte serieGrade, String codTurno);

	DataMap obterInformacoesGerais(String usuario, boolean numDisciplinaET);

	List<DataMap> listarResumoFinanceiro(String matricula);

	ContextoTD obterContextoMatricula(String matricula, ConfigMatricula configuracoes);

	void verificarPermissaoParaMatricula(ConfigMatricula configuracoes, ContextoTD contexto);

	OperacoesMatriculaOnlineTD checarOperacoesPermitidas(ContextoTD contexto, ConfigMatricula configuracoes);

	void autorizarMatriculaSemProgressao(ContextoTD contexto, ConfigMatricula configuracoes, Boolean proximoPeriodo);

	void inserirAuditoriaAceite(String usuario, Short periodo, Byte serie, Boolean conclusao);

	void atualizarDadosResponsavelFinanceiroAluno(String matricula, Short periodo, Byte serie, DataMap dados, String curso);

	List<DataMap> listarResponsaveisFinanceiros(String matricula, Short periodo, Byte serie);

	DataMap obterDadosGeraisAluno(String matricula);

	List<DataMap> listarGruposDeAlunos();

	DataMap listarDadosPessoaisResponsavelFinanceiro(String matricula, Short periodo, Byte serie, String codUnidFisica);

	void alterarAluno(DataMap aluno, String ativo);

	List<DataMap> obterCursoAluno(FiltroResumoFinanceiroTD filtro);

	String cadastrarAluno(DataMap dados);

	void removerAluno(String matricula, Ly_dados_hist historico, Ly_dados_hist historicoAntigo);

	void removerLy_aluno(String matricula);

	List<DataMap> listarDisciplinaTroca(String matricula, String nomeCurso);
	
	Boolean verificaSeCategoriaEnturmacaoEhED(String categoriaEnturmacao);

	String obterRequerimentoMatriculaAluno(String matricula, String nomeCurso, Short periodo, Byte serie, String codTurno, boolean permiteDisciplinaRecuperar);

	/**
	 * Six boolean flags follow the String and number parameters. Their meaning depends only on
	 * position.
	 */
	DataMap gerarContratoAluno(String codUnidFisica, String curso, Short periodo, Byte serie, boolean isContratoPmro, boolean isPendencia, String nomeCurso, boolean gerarPlanoPagamento, boolean alterar, boolean tipoArquivo);

	DataMap obterDadosObservacaoHistoricoAluno(String matricula);

	Long aceitarContratoAluno(String matricula, String nomeCurricular, Boolean flagContratoMatricula, Boolean possuiImagemContrato);

	/**
	 * This returns a primitive boolean, so the result can be used in a condition directly. Most
	 * other existence checks in this interface return Boolean instead.
	 */
	boolean existeContratoAceito(String usuario, Short periodo, Byte serie);
	
	public boolean existeContratoNaoAceito(String usuario);

	DataMap buscaContratoImagemAluno(String matricula, Short periodo, Byte serie);

	Long geraBoleto(String usuario, String curso, Short periodo, Byte serie, String turno, boolean gerarBoletoMatricula, boolean primeiraParcelaBoleto, BoletoContratoTD informacoesBoleto);

	List<DataMap> listarCursos(String usuario);

	List<DataMap> listarUnidadesFisicas();

	List<DataMap> obterInformacoesAlunosMatricula(String matricula, String curso, Short periodo, Byte serie);

	List<DataMap> listarAreasDeConcentracao(String curso);

	List<DataMap> listarGruposPorAreaDeDisciplina(String curso, String area);

	List<DataMap> listarGruposDisciplina(String areaConcentracao, boolean permiteDisciplinaRecuperar, boolean curricularesOptativa, ConfigMatricula config);

	void confirmaTransferenciaTurma(String usuario, String curso, Short periodo, Byte serie, String codTurno, String turmaNova, Integer lyCtTurmaNova, List<DisciplinaMatriculaTD> disciplinasMatriculadas, ConfigMatricula configuracoes);

	void validaRemocaoDisciplina(String usuario, String disciplina);

	List<DataMap> listarDisciplinasPriorizacao(String usuario, String curso, String codTurno, String codUnidEnsino, Short periodoCursoCorrente, Byte serieCursoCorrente, ContextoTD contexto, ConfigMatricula configuracoes);

	List<DisciplinaMatriculaTD> listarOpcoesDisciplina(String usuario, String disciplinaPrincipal, String turmaNova, Short anoSerieDestino, Byte serieDestino);

	String buscaGrupoEletivas(String matricula, String nomeCurso);

	void cadastrarAlunoDocumentoIngressoEntregue(DataMap dados);

	void alterarAlunoDocumentoIngressoEntregue(DataMap dados);

	List<DataMap> listarStatusDeDocumentosEntregues();

	void incluirHistoricoInstituicao(Ly_hist_faculdade aluno);

	void excluirHistoricoInstituicao(Ly_hist_faculdade aluno);

	void alterarHistoricoInstituicao(Ly_hist_faculdade alunoAntigo, Ly_hist_faculdade aluno);

	Boolean existeTrancamentoIntervaloData(String matricula);

	/**
	 * This overload takes DataMap arguments, and the one further down takes Ly_histmatricula.
	 * Which one runs depends on the declared types at the call site.
	 */
	void alterarHistoricoMatricula(DataMap histmatricula, DataMap histmatriculaOld);

	void removerHistoricoMatricula(DataMap histmatricula);

	List<DataMap> listarHistoricoDeMatriculas(String matricula, String codigoCurso, Short periodo, Byte serie);

	DataMap obterHistoricoCargaHorariaECreditoDasAtividadesComplementares(String matricula, String codigoCurso, Short periodo, Byte serie);

	/**
	 * This overload is for a DataMap, and the one further down is for Ly_histmatricula. Overload
	 * choice is fixed at compile time from the declared type of the argument, so a
	 * Ly_histmatricula held in a DataMap-typed variable, if that type allows it, goes to this
	 * method.
	 */
	void incluirHistoricoMatricula(DataMap histmatricula);

	/**
	 * anoConclListing is a Short and serieConclListing is a Byte, matching the year and serie
	 * typing used in the rest of this interface.
	 */
	List<Ly_falta_histmatr> listarFrequenciasHistoricoDoAluno(String matricula, Short anoSerieDestino, Short anoConclListing, Byte serieConclListing, String nomeCurso, String disciplina);

	void alterarFrequenciaHistorico(Ly_falta_histmatr frequencia, Ly_falta_histmatr _frequencia);

	void excluirFrequenciaHistorico(Ly_falta_histmatr frequencia);

	void incluirFrequenciaHistorico(Ly_falta_histmatr frequencia);

	List<DataMap> listarMatriculasDoAluno(String matricula, Short anoSerieDestino, Byte serieDestino, String curso, String turno, boolean pedido);

	DataMap obterDocenteDaDisciplinaDoHistorico(String matricula, String nomeCurso, String nomeDisciplina);

	List<Ly_hist_faculdade> listarHistoricosInstituicoesDoAluno(String matricula);

	List<DataMap> listarTipoAprovacao();

	List<DataMap> listarGrupoEletivas(String tipoGrupo, String matricula, String nomeCurso);

	List<DataMap> listarEncerramentosDoAluno(String matricula);

	boolean verificarAlunoTrancadoNoAnoSemestre(String matricula, Short ano, Byte semestre);

	void alterarDadosMatricula(DataMap matricula, DataMap matriculaNovo, Boolean alterandoCurso, Boolean alterandoUnidFisica, Boolean alterandoTurno);

	List<DataMap> listarSituacaoMatricula();

	List<Ly_nota_histmatr> listarNotasHistoricoDoAluno(String matricula, Integer idHistMatricula, Short anoSerieDestino, Byte serieDestino, String nomeDisciplina);

	void incluirNotaHistorico(Ly_nota_histmatr aluno);

	void excluirNotaHistorico(Ly_nota_histmatr aluno);

	void alterarNotaHistorico(Ly_nota_histmatr alunoAntigo, Ly_nota_histmatr aluno);

	List<DataMap> listarCausasDeEncerramento();

	void alterarEncerramentoDoAluno(Ly_h_cursos_concl alunoAntigo, Ly_h_cursos_concl aluno, Boolean alterarDatas);

	void encerrarAlunoAcademicamente(DataMap aluno, boolean reabrir, boolean evento, boolean ativo);

	void reabrirAlunoAcademicamente(DataMap aluno, boolean ativo);

	List<DataMap> listarMotivosDeSaida();

	boolean isAlunoComPeriodoTrancado(String matricula, String curso, String turno);

	List<DataMap> listarOpcoesCompareceu();

	void incluirHistoricoMatricula(Ly_histmatricula matricula);

	void excluirHistoricoMatricula(Ly_histmatricula matricula);

	void alterarHistoricoMatricula(Ly_histmatricula matricula, Ly_histmatricula matriculaNovo);

	List<Ly_histmatricula> listarHistoricosMatriculasDoAluno(String matricula, String curso, Short anoSerieDestino, Byte serieDestino);

	List<Ly_historico_docente> listarHistoricoDocente(String histMatricula, String codTurma, String nomeDisciplina, Short periodo, Byte serie);

	void inserirHistoricoDocente(Ly_historico_docente historicoDocente);

	void removeHistoricoDocente(Ly_historico_docente historicoDocente);

	List<DataMap> listarDocenteLov(String nomeColuna, String valorColuna, String nomePessoa, String codTurma, String codCurso, String codSala, Short periodo, Byte serie);

	List<Ly_nota_obs_histmatr> listarNotasObsHistoricoDoAluno(String matricula, Integer idHistMatricula, Short periodoMatrHist, Byte serieMatrHist, String nomeDisciplina, String cod_tipo_obser);

	void incluirNotaObsHistorico(Ly_nota_obs_histmatr historico);

	void excluirNotaObsHistorico(Ly_nota_obs_histmatr historico);

	void alterarNotaObsHistorico(Ly_nota_obs_histmatr historicoAntigo, Ly_nota_obs_histmatr historico);

	List<Ly_sit_detalhe_matricula> listarSitDetalheMatricula();

	Boolean verificaProvaEstaNaFormulaMediaFinal(String matricula, Short periodo, Byte serie, String curso, String prova);

	List<Ly_trancamento> listarTrancamentosPeriodo(String matricula);

	/**
	 * This overload shares its name with the Ly_tranc_interv_data version further down. The
	 * compiler chooses between them only by static parameter type, so a bare null argument needs a
	 * cast to the intended record type.
	 */
	void incluirTrancamentos(Ly_trancamento trancamento);

	/**
	 * The two records arrive new first and old second. That is the reverse of alterarTrancamentos
	 * for the same type, which takes the old one first. Both parameters are Ly_tranc_interv_data,
	 * so passing them in the wrong order still compiles.
	 */
	void InsUpdTrancamentoIntervData(Ly_tranc_interv_data novo, Ly_tranc_interv_data antigo);

	/**
	 * This overload shares its name with the Ly_tranc_interv_data version further down. Cast any
	 * null argument so the intended overload is chosen.
	 */
	void excluirTrancamentos(Ly_trancamento trancamento);

	void removerTrancamentoIntervData(Ly_tranc_interv_data trancamentoAtuais);

	/**
	 * This overload shares its name with the Ly_tranc_interv_data version further down. The choice
	 * is made at compile time from the declared argument types, not from the runtime objects.
	 */
	void alterarTrancamentos(Ly_trancamento trancamentoAntigo, Ly_trancamento trancamentoNovo);

	List<Ly_tranc_interv_data> listarTrancamentosIntervData(String sMatricula);

	void incluirTrancamentos(Ly_tranc_interv_data trancamentoItem);

	void excluirTrancamentos(Ly_tranc_interv_data tracItemOld);

	void alterarTrancamentos(Ly_tranc_interv_data trancamentoAntigo, Ly_tranc_interv_data trancamento);

	List<Ly_hist_matgrade> listarHistoricoSituacao(String sMatricula);

	void alteraHistMatgrade(Ly_hist_matgrade hmgAntigo, Ly_hist_matgrade hmgNovo);

	List<Ly_disciplinas_dispensadas> listarDisciplinasDispensadas(String sMatricula);

	void confirmarDispensaDaDisciplinaDoAluno(String sMatricula, String nomeCurso, String idGradeStr);

	Boolean verificaSituacaoFinanceiraAluno(String sMatricula);

	Boolean validaMaxTrancamentosDisciplina(String sMatricula, Short anoPeriodo, Byte serie);

	List<DataMap> listarMotivosTrancamento();

	List<DataMap> listarCausasTrancamento();

	List<DataMap> listarMotivosTrancamentoIntervData();

	List<DataMap> listarCausasTrancamentoIntervData();

	/**
	 * These queries return Boolean, not boolean. A caller writing if
	 * (verificaExisteMatricula(...)) unboxes the result and fails with NullPointerException if it
	 * is null.
	 */
	Boolean verificaExisteMatricula(String sMatricula, Short anoPeriodo, Byte serie);

	Boolean verificaExistePreMatricula(String sMatricula, Short anoPeriodo, Byte serie);

	Boolean verificaExisteDisciplinaMatriculada(String sMatricula, Short anoPeriodo, Byte serie);

	Boolean verificaExisteDisciplinaFinalizada(String sMatricula, Short anoPeriodo, Byte serie);

	void validarTrancamento(String sMatricula, Short anoPeriodo, Byte serie, Boolean preMatricula);

	Boolean validaHistoricoMatricula(String sMatricula, Short anoPeriodo, Byte serie);

	List<DataMap> BuscaPeriodosTranc(String sMatricula, Date data_ini_per, Date data_fim_per);

	Boolean verificandoPreMatricula(String sMatricula);

	Boolean verificandoMatricula(String sMatricula, Short anoPeriodo, Byte serie);

	Boolean validNumeroMaxTrancamentos(String matricula, Short anoPeriodo, Byte serie);

	Boolean verificaEventoInclusao(String matricula, Short anoPeriodo, Byte serie, String teor);

	/**
	 * numsala is an array, so several values are passed in one argument. It can also be empty or
	 * null.
	 */
	void validaInclusaoTurma(String matricula, Short periodo, Byte serie, String curso, String[] numsala, List<DisciplinaMatriculaTD> listaDisciplinasMatrSec, String codTurno, Boolean preMatriculados);

	List<DataMap> listarTransferenciasInternas(String sMatricula);

	String configuraControleSerieNaTela(String matricula, String nomeCurso);

	boolean verificaSeAlunoPossuiMatriculaAtiva(String sMatricula);

	void efetivarTransferenciaDeAluno(DataMap transf, Boolean cancelarPend);

	void efetivarTransferenciaAutomaticaDeAluno(DataMap transf, boolean validaSerie, boolean cancelarPend, List<DataMap> listaDisciplinaTroca);

	List<DataMap> listarMatriculasTurmasSubturmas(String disciplina, String disciplinaOld, String perfil, Short periodo, Byte serie);

	List<DataMap> listarDebitoGeradoParaSerie(String codigoAluno);

	DataMap obterDetalhesMatricula(String nomeCurso, String matricula, String disciplina, Short periodo, Byte serie);

	void atualizaObsFinanAluno(String sMatricula, String teor);

	List<Ly_h_cursos_concl> listaEncerramentos(String matricula);

	void excluirEncerramento(Ly_h_cursos_concl encerramento);

	List<Ly_h_cursos_concl> listarDiploma(String matricula, QueryAttributes atributos);

	Ly_h_cursos_concl alterarDiploma(Ly_h_cursos_concl diplomaAntigo, Ly_h_cursos_concl diploma);

	List<Ly_h_cursos_concl_ext> listarDiplomaExterno(String idAlunoStr);
	
	Ly_h_cursos_concl_ext alterarDiplomaExterno(Ly_h_cursos_concl_ext diplomaExternoAntigo, Ly_h_cursos_concl_ext diplomaExterno);

	Ly_h_cursos_concl_ext incluirDiplomaExterno(Ly_h_cursos_concl_ext diplomaExterno);

	void removerDiplomaExterno(Ly_h_cursos_concl_ext diplomaExterno);

	/**
	 * This parameter name contains a non-ASCII letter. javac must read the file in the encoding it
	 * was saved with, or the identifier does not compile as written.
	 */
	List<DataMap> listarOutraFaculdade(String código_aluno, String curso);

	void inserirEncerramento(DataMap dados);

	List<DataMap> listaMotivoSaida();

	List<DataMap> listaCausaEncerramento();

	Boolean verificaFechamentoPeriodoLetivo(String codigoPeriodoLetivo);

	void efetivaReabertura(DataMap dados);

	String obterNomeCompletoCursoAluno(String matricula,String nomeCurso);

	String obterNomeCompletoUnidFisicaAluno(String matricula, String codUnidFisica);

	/**
	 * filtro1 to filtro4 are four adjacent String parameters. Their order is the only thing that
	 * tells them apart at a call site.
	 */
	List<DataMap> buscarAlunosInstituicaoEResponsaveisPorTurnoECurriculo(String b2Usuario, Long idTurma, String codCurso, Short anoSerie, String codTurno, String codCurriculo, String codTurma, Long idResponsavel, boolean mostrarAlunos, String filtro1, String filtro2, String filtro3, String filtro4, QueryAttributes atributos);

	/**
	 * Most parameters here are Strings or Booleans in long runs. Arguments passed out of order
	 * still compile, and semestre is a Short while sErie is a Byte.
	 */
	List<DataMap> listarAlunosEmListaEsperaDaPreMatricula(String inst, String unid, String curso, Short ano, Short semestre, Byte sErie, String cTurno, String sCurriculo, String sNumTurma, String sNomeAluno, String sCodigoAluno, String sDataSolicitacao, String sSituacao, String sOrigemSolicitacao, String sUsuarioRes, String sUsuarioManut, Boolean bPErioso, Boolean bAnoInformar, Boolean bPeriodoInformar, Boolean AnoInformado, Boolean turmaInformada, Boolean horaInformada);

	void alocarAlunosDaPreMatricula(List<String> cod_aluno, String instituicao, String unid, String curso, Short ano, Short semestre, Byte sErie, String cTurno, String sCurriculo, String sNumTurma);

	boolean verificaSeAlunoEstaEmListaEspera(String sCodigoAluno);

	/**
	 * The parameter order matches listarAlunosEmListaEsperaDaPreMatricula up to sNumTurma, with
	 * QueryAttributes added at the end.
	 */
	List<DataMap> listarVagasGradeSerie(String inst, String unid, String curso, Short ano, Short semestre, Byte sErie, String cTurno, String sCurriculo, String sNumTurma, QueryAttributes atributos);

	String converteOrdemListaEsperaEmColuna(String tipoOrdenacao, Boolean ordOrdenacao, Boolean isNomeAluno);

	/**
	 * This count is a primitive long, so it cannot be null. The total-vacancy query below returns
	 * Long and can.
	 */
	long obterQtdeAlunosPreMatriculadosDoPeriodo(Boolean buscaTotalListaEspera, String inst, String unid, String curso, Short ano, Short semestre, Byte sErie, String cTurno, String sCurriculo, String sNumTurma);

	/**
	 * The order of these parameters differs from obterQtdeAlunosPreMatriculadosDoPeriodo: ano and
	 * sErie come first, and anoSerie sits between sCurriculo and sNumTurma.
	 */
	long obterQtdeAlunosMatriculadosDoPeriodo(Short ano, Byte sErie, String codInstituicao, String codUnidFisica, String codCurso, String cTurno, String sCurriculo, Short anoSerie, String sNumTurma);

	/**
	 * The wrapper Long return can be null. Adding it to the primitive long counts above unboxes it
	 * and throws NullPointerException when it is null.
	 */
	Long obterQtdeTotalVagasDaSerie(String codInstituicao, String codUnidFisica, String codCurso, Short anoSerie, Short ano, Byte sErie, String codTurno, String sCurriculo);

	String obterNomeDoCurso(String codCurso);

	String obterDescricaoDoTurno(String cTurno);

	String obterNomeDisciplina(String sNumDisciplina);

	String obterDescricaoDaSerie(String cod_curso, String cod_turno, String curriculo, Short ano_periodo);

	boolean existeAulaDocenteNaTurmaSerie(Long idSubturma);

	boolean existeAvaliacaoNaTurmaSerie(Long idSubturma);
	
	boolean existeAulaDocenteNaTurma(Short ano, Byte sErie, String codCurso, String numTurma);
	
	boolean existeAvaliacaoNaTurma(Short ano, Byte sErie, String codCurso, String numTurma);
	
	boolean existemNotasLancadasNaTurma(Short ano, Byte sErie, String codCurso, String numTurma);

	boolean existemFaltasLancadasNaTurma(Short ano, Byte sErie, String codCurso, String numTurma);

	Ly_grade_serie obterGradeSerieSecretaria(Long idSubturma);
	
	void alterarGradeSerie(Ly_grade_serie gradeSerieAntigo, Ly_grade_serie gradeSerie);
	
	Ly_turma obterTurmaSecretaria(Short ano, Byte sErie, String codCurso, String numTurma);
	
	void alterarTurma(Ly_turma turmaAntigo, Ly_turma turma, boolean bLancamentoNota, boolean bLancamentoFaltas);

	List<DataMap> listarNiveisDaDisciplinaParaDropDown(String disciplina);

	Long obterTotalAlunosMatriculadosDaGradeSerie(Long idSubturma);

	List<DataMap> listarTurmasDisciplinasDaGradeSerie(Long idSubturma);

	List<DataMap> listarColunasCabecalhoHorariosDaTurmaSerie(Long idSubturma);

	List<DataMap> listarHorariosDaTurmaSerie(Long idSubturma);

	List<DataMap> listarTurmasDaGradeSerieSecretariaParaHorarios(Long idSubturma, String codTurno);

	List<DataMap> listarHorariosAulaDaTurmaSerieParaGradeHorarios(Long idSubturma);

	void manterHorariosDaTurmaSerie(Long idGradeSerie, String codTurno, Short ano, Byte sErie, String codCurso, String numTurma, Date dataInicio, Date dataFim);

	List<DataMap> listarHorariosDaTurma(Short ano, Byte sErie, String codCurso, String numTurma);

	/**
	 * The Byte parameter named diaSemana does not clash with the diaSemana method. Java keeps
	 * method names and variable names apart.
	 */
	List<DataMap> listarAulasDaTurmaParaDropDown(Short ano, Byte sErie, String codCurso, String numTurma, Byte diaSemana);

	Ly_hor_aula cadastrarHorarioDaTurma(DataMap dados, String login, Boolean bLancaNota);

	Ly_hor_aula alterarHorarioDaTurma(DataMap dados, DataMap dadosOld, String login);

	void removerHorarioDaTurma(DataMap dados, String login);

	void verificarSeDocenteValidoParaCadastroDeHorario(Long idPessoa, String codSala, String numTurma, Short ano, Byte sErie);

	/**
	 * dataInicio and dataInicio2 are both Dates, diaSemanaInicio and diaSemanaFim are Bytes, and
	 * the two horaEntrada bounds are Shorts. Within each pair, a swap compiles unnoticed.
	 */
	void efetivarCriacaoHorariosMultiplosDaTurma(Short ano, Byte sErie, String codCurso, String numTurma, String codTurno, Long idGradeSerie, Date dataInicio, Date dataFim, Byte diaSemanaInicio, Byte diaSemanaFim, Short horaEntradaInicio, Short horaEntradaFim, String usuario, String codSala, Date dataInicio2, String tipoAdicionar);

	List<Ly_hor_padrao> listarHorariosPadrao(String codCurso, Short ano, Byte sErie);

	/**
	 * horaInicio is a Short but horaFim is a Byte. horaFim only holds -128 to 127, so a value that
	 * fits horaInicio may not fit horaFim.
	 */
	void incluirHorariosDaTurmaAPartirDoHorarioPadrao(Short ano, Byte sErie, String codCurso, String numTurma, String dia, Short horaInicio, Byte horaFim, String codTurno, Boolean deletaAsNotas);

	Ly_aula_docente obterDadosAulaDocente(Short ano, Byte sErie, String codCurso, String numTurma, Long idPessoa, Short horaEntrada, Byte diaSemana, String numSala, String dados, Date dataInicio);

	/**
	 * idPessoaDocenteAtual and idPessoaNovoDocente are both Long. Passing the current and new
	 * docent in reverse order compiles.
	 */
	void trocarDocenteDoHorarioTurmaSecretaria(Short ano, Byte sErie, String codCurso, String numTurma, Long idPessoaDocenteAtual, Short horaEntrada, Byte codDiaSemana, String numSala, 
			String motivoString, Date dataInicio, Long idPessoaNovoDocente, String usuario);

	List<DataMap> listarAlunosPadaAndamentoSolicitacao(String codigoInstituicao, String filtroInstituicao, String cursoPesquisa, String cSrasTurnoCurso, String curriculoPesquisa, String descrTurmaPesquisa, QueryAttributes atributos);

	List<DataMap> listarDocentesInclusaoNoHorarioAula(Short ano, Byte sErie, String codCurso, String numTurma, Short horaEntrada, Byte codDiaSemana, String numSala, String 
			motivoString, Date dataInicio,QueryAttributes atributos);

	List<DataMap> listarDocentesExclusaoNoHorarioAula(Short ano, Byte sErie, String codCurso, String numTurma, Short horaEntrada, Byte codDiaSemana, String numSala, String 
			motivoString, Date dataInicio);

	/**
	 * The add and remove docent id arrays have the same type, Long[], as do the four Date
	 * parameters. Keep their positions straight at every call site.
	 */
	void efetivarInclusaoExclusaoDocentesDoHorario(Short ano, Byte sErie, String codCurso, String numTurma, Short horaEntrada, Byte codDiaSemana, String numSala, String 
			motivoString, Date dataInicio, Long[] idDocentesAdicionar, Long[] idDocentesRemover, Date dataInicio2, Date dataFim, String codTurno, Date hoje, String usuario);

	List<DataMap> listarColunasCabecalhoTurmasDosGruposDisciplinas();

	List<DataMap> listarColunasCabecalhoTurmasDasDisciplinasAvulsas();

	List<DataMap> listarProcessosCriacaoTurmas(String codInstituicao);

	DataMap obterArquivoSaidaCriacaoTurmas(Long idMovArquivo);

	String validarTurmaSerieCriacaoTurmas(TipoAssistenteCriacaoTurmas tipo, Long idPeriodoLetivo);

	String validarTurmaCriacaoTurmas(TipoAssistenteCriacaoTurmas tipo, Long idPeriodoLetivo);

	void executarProcessoCriacaoTurmas(TipoAssistenteCriacaoTurmas disciplina, List<Long> grupos, String tipoOrdenacao, Long idPeriodoLetivo);

	List<Ly_formandos> listarFormandos(Short ano, Short semestre, Byte sErie, String cCodCurso, String cTurno, String cCurriculo, String cNumTurma);

	List<DataMap> disciplinasMatriculaEP(String sMatricula, Short anoSerie, Byte serie, String cursoConc, String cTurno, String cCurriculo, String sNumDisciplinaEP);

	boolean ofertadaNaoReservada(String sNumDisciplina, String sNumTurma, ConfigMatricula configuracoes);

	List<DataMap> listarTurmasEstagioMatricula(String sMatricula);

	List<DataMap> listarDisciplinasEstagioMatricula(String sMatricula);

	Ly_matricula obterMatricula(String sMatricula, Short anoPeriodo, Byte serie, String Curso, String turno);

	List<DataMap> listarDisciplinasHistEstagioMatricula(String sMatricula);

	List<DataMap> listarDisciplinasMatriculas(String sMatricula, Short anoPeriodo, Byte serie, String Curso, String turno);

	List<DataMap> listarTurmasMatricula(String sMatricula, Short anoPeriodo, Byte serie, String Curso);

	List<DataMap> listarDisciplinasParaFechamentoPeriodoLetivo(String sCodPeriodoLetivo);

	void criaEventoErroMatricula(String sMatricula, String tipoEvento);

	boolean verificaPodeRemoverDisciplinaCurricularCursoSeriado(String sNumDisciplina, String sNumTurma);
	
	/**
	 * Here anoSerieDestino is a Byte, while parameters of the same name elsewhere in this
	 * interface are Short. A value taken from those calls must be narrowed to pass here, and
	 * narrowing wraps silently: (byte) 300 becomes 44.
	 */
	List<Ly_aux_simula_valor_cob> simulaValorMatriculaEPreMatricula(String sMatricula, Short anoSerie, Byte anoSerieDestino, boolean aprovar, List<DisciplinaMatriculaTD> matriculasOnline, ConfigMatricula configuracoes);
		
	void efetivarTransferenciaTurmaDisciplina(TransferenciaTurmaTD transferenciaTD);
	
	List<DataMap> listarSitDetalhesMatriculaDoAluno(String matriculaIntegracao);
	
	void efetivarTransferenciaTurmaPrefUnidFisica(TransferenciaTurmaTD transferenciaTD);
	
	Ly_aluno efetivarTransferenciaTurmaUnidFisicaCurso(TransferenciaTurmaTD transferenciaTD, List<DataMap> notaCurso);
	
	List<Ly_aluno> listarAlunosConcluidos(String cod_curso_old, String codInstituicao);
	
	List<DataMap> listarTurmaGradeDaGradeSerieETurma(Short ano, Byte sErie, String cCodCurso, String numTurma, String cTurno, Short anoSerieDestino, String cCurriculo);
	
	void efetivarTransferenciaTurmaMatGrade(TransferenciaTurmaTD transferenciaTD);
	
	Ly_opcoes obterOpcoes(String cod_instituicao);
	
	DataMap existemPendenciasFinanceirasMatricula(String matricula, String nomeCurso);

	void cadastrarTurma(Ly_turma turma, Boolean erroPadrao);
	
	Ly_turma obterTurma(Short ano, Byte sErie, String cCodCurso, String numTurma);
	
	List<DataMap> listarTurmasCursoCoordenador(TurmaCursoCoordenadorTD filtro);
	
	/**
	 * anoSerieDestino is a Byte here too, not a Short, so a Short value passed in must be
	 * narrowed. Any value outside -128 to 127 changes on the way in.
	 */
	void validaSubturmasTurmasTroca(String sMatricula, Short anoPeriodo, Byte anoSerieDestino, String curso, String[] num_turma_old);
    
	void inserirEncerramentoDataAtual(DataMap dados);
	
	void efetivarTransferenciaDeAlunoDataAtual(DataMap transf, Boolean ativo);
	
	void confirmarPreMatricula(String sMatricula, Short anoSerieDestino, Byte serieDestino, String nomeCurso, String codTurno, boolean isRegistrarAceiteImagem, Boolean isOrigemLista);
	
	List<DataMap> listarUnidadesFisicasComRestricaoAluno(String sMatricula, boolean naoValidarMatricula);
	
	List<DataMap> listarTurnosComRestricaoAluno(String usuario, boolean isRealizaMatriculaPropria);

	Ly_histmatricula obterHistMatricula(String sMatricula, Short anoPeriodo, Short ano, Byte serie, String curso);
	
	List<Ly_historico_detalhe> listarHistoricoDetalhes(String sMatricula);

	Ly_historico_detalhe incluirHistoricoDetalhes(Ly_historico_detalhe historicoDetalhe);

	Ly_historico_detalhe alterarHistoricoDetalhes(Ly_historico_detalhe historicoDetalheAtual, Ly_historico_detalhe _historicoDetalhe);

	void removerHistoricoDetalhes(Ly_historico_detalhe historicoDetalhe);

	List<Ly_historico_cabecalho> listarHistoricoCabecalho(String sMatricula);

	Ly_historico_cabecalho incluirHistoricoCabecalho(Ly_historico_cabecalho historicoCabecalho);

	Ly_historico_cabecalho alterarHistoricoCabecalho(Ly_historico_cabecalho historicoCabecalhoAtual, Ly_historico_cabecalho _historicoCabecalho);

	void removerHistoricoCabecalho(Ly_historico_cabecalho historicoCabecalho);
	
	List<DataMap> buscaOutrasInstituicoes(String sMatricula, String codigoCurso);

	List<DataMap> buscaDisciplinasHistoricoDetalhes(String sMatricula, String curso);

	List<DataMap> buscaCursoHistoricoCabecalho(String sMatricula, String nomeCurso);

	List<DataMap> obterListaDeHorariosMatricula(List<DisciplinaMatriculaTD> disciplinasMatriculadas, String codTurno);

	void efetivaPreMatricula(String sMatricula, Short anoSerieDestino, Byte serieDestino,
			boolean reprovarDisciplinasTransferidas);
	
	Ly_pre_matricula obterPreMatricula(String sMatricula, String nomeCurso, Short anoSerieDestino, Byte serieDestino, Long idCodigoCurricularOrigem);
	
	List<DataMap> listarDiscipliasComSubturmasGradeNova(String sMatricula, String cod_curso,
			String cod_turno, String curriculo, Short ano_periodo);
	
	/**
	 * serieFinelizada is an Integer while serieDestino is a Byte. The two are not interchangeable
	 * without conversion.
	 */
	List<Ly_turma> listarSubturmasDiscponiveisGradeNova(String cod_curso, String codigoInstituicao, String codigoTurno,
			String codigoCurriculo, String descricaoDisciplina, Short anoSerie, String sNumDisciplina, Short anoSerieDestino, Byte serieDestino,
			String cod_sala, Integer serieFinelizada);

	/**
	 * This method takes many consecutive Boolean flags. Since they are wrappers, a null can be
	 * passed for any of them.
	 */
	List<DataMap> spDisciplinasPendentes(String sMatricula, Short grade_serie, Boolean ver_alocados,
			Boolean ver_conceito, Boolean ver_mencao, Boolean ver_estagio, Boolean ver_dispensadas, Short anoSerieDestino, Byte serieDestino,
			Boolean permite_recuperar, String curso, String turno, String curriculo, Boolean pre_matricula, Boolean somente_alocados);
	
	public Short buscaSerieAluno(String matricula, boolean somentePendAtivas, Boolean atualizarPercentual);
	
	public DataMap obterCurriculoDoAluno(String matricula);
	
	public List<DataMap> listarDisciplinasNaoCursadasDaGradeCurricularInfoMatricula(String matricula, Short serie,
			String curriculo, Boolean curso);
	
	public List<String> buscarDisciplinasOfertadas(String matricula, String curriculo, String turno, String cod_curso,
			Short ano_serie, Byte serie, Short ano_periodo);
	
	public List<Ly_grade> listarGradeAluno(String matricula, String nomeCurso);
	
	DataMap obterTotalVagasTurma(Short periodo, Byte serie, String curso, String sNumDisciplina);
	
	Long buscarVagasDisponiveis(String curso, String disciplina, Short anoSerie, Byte serie);
	
	List<DataMap> listarDisciplinasEquivalentes(String sMatricula, List<DataMap> pendentes, List<String> cursadas,
			Short anoPeriodo, String numMatricula, String numMatLyCurso, ConfigMatricula configuracoes, boolean permitirProximoPeriodo);
	
	boolean verificaVagasDisponiveis(String cod_curso, String sNumDisciplina, Short anoSerie, Byte serie,
			String viewCondMultiSel);
}
