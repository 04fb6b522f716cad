package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import techne.HashDataMap;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;
import techne.lyceum.nucleo.tabela.Ly_andamento_anexo;
import techne.lyceum.nucleo.tabela.Ly_documentos_necessarios;
import techne.lyceum.nucleo.tabela.Ly_emails_automatico;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento_transacoes;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_usuarios;
import techne.lyceum.nucleo.tabela.Ly_gestores_serv;
import techne.lyceum.nucleo.tabela.Ly_kit;
import techne.lyceum.nucleo.tabela.Ly_kit_servicos;
import techne.lyceum.nucleo.tabela.Ly_log_processos;
import techne.lyceum.nucleo.tabela.Ly_obs_serv_online;
import techne.lyceum.nucleo.tabela.Ly_parametros_servicos;
import techne.lyceum.nucleo.tabela.Ly_servico_online;
import techne.lyceum.nucleo.tabela.Ly_servico_restrito;
import techne.lyceum.nucleo.tabela.Ly_servico_validacao;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.td.AndamentoServicoTD;
import techne.lyceum.nucleo.td.ImpressoraFiscalTD;
import techne.lyceum.nucleo.td.ListaTotalizadaTD;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;

/**
 * Service contract for online service requests: the student's cart, submission with a protocol,
 * step-by-step processing, charging, and the catalogue of services, flows, kits and attachments.
 * Identifiers are mostly Long, but some methods take them as String or BigDecimal, so check each
 * signature before passing one on.
 */
public interface SecretariaVirtualON {

    /**
     * Takes the student's login and password together with the identifier, unlike the other
     * student listings, which take only the identifier.
     */
    List<DataMap> listarServicosSolicitados(Long identificadorAluno, String login,String senha, String periodo);    
    
    List<DataMap> listarServicosSolicitadosEmAndamento(Long identificadorAluno, String codCurso);
    
    List<DataMap> listarServicosSolicitadosDetalhe(Long identificadorAluno,String codCurso);
    
    List<DataMap> obterAndamento(Long identificadorAluno, Long idItem);
    
    List<DataMap> obterDetalhamento(Long identificadorAluno, Long idItem);
    
    /**
     * Returns nothing, so callers learn the outcome only if the call throws or by reading the
     * items again.
     */
    void cancelarItensSolicitacaoServicos(List<DataMap> listaDeItens, TipoAplicacao aplicacao);
     
    /**
     * The cart lives in the SolicitacaoServicoTD passed in, not in this service, so the same
     * instance must be reused for the whole session.
     */
    ListaTotalizadaTD obterCarrinhoSessao(SolicitacaoServicoTD solicitacaoServicoTD);
    DataMap obterItemCarrinhoSessao(String codServico, SolicitacaoServicoTD solicitacaoServicoTD);
    List<DataMap> obterMensagensAutorizacao();
    String obterHtmlDoServico(String codServico, String codCurso);
    List<DataMap> listarProvasAluno(String codCurso);
    List<DataMap> listarStatusDosDocumentosDoItemDaSolicitacao(Long identificadorAluno, Long idItem, String codCurso);
    List<DataMap> listarDocumentosNecessariosSolicitacao(Long identificadorAluno, String codCurso);

    List<DataMap> obterComboParametro(String parametro, String codCurso, String codServico, String codUsuario);
    List<DataMap> listarParametrosServico(String codServico);
    List<DataMap> listarServicosSolicitaveisAlunoPelaWeb(String codCurso, String codCursoConsultado);
    DataMap obterServicoSolicitavel(String codServico, String codCurso);
    /**
     * Returns nothing, so the removal can only be seen through solicitacaoServicoTD or a later
     * cart read.
     */
    void removeItemSolicitacaoServico(String codServico, SolicitacaoServicoTD solicitacaoServicoTD);	                
	String obterArquivo(Long identificadorAluno, Long identificadorItem);
    /**
     * Also returns nothing; the item reaches the cart only through solicitacaoServicoTD. The
     * validation list is passed in by the caller.
     */
    void adicionaItemSolicitacao(List<DataMap> listaValidacao, String formaPagamento, Long identificadorTabelaServico, String tipoProcesso, Boolean urgente,
            String codServico, String descricao, SolicitacaoServicoTD solicitacaoServicoTD, String codCurso);

    DataMap gravarSolicitacaoEObterProtocolo(SolicitacaoServicoTD solicitacaoServicoTD);

    /**
     * Same as gravarSolicitacaoEObterProtocolo, but the boolean flag selects whether attachments
     * are handled as well.
     */
    DataMap gravarSolicitacaoEObterProtocoloComAnexo(SolicitacaoServicoTD solicitacaoServicoTD, boolean comAnexo);

	BigDecimal calculaValorTotalItem(String codCurso, Long identificadorParaCalculo, String codServico);
	
    List<DataMap> listarServicosSolicitaveisParaAtendimento(String codUsuario,String codCurso);
    
    List<DataMap> listarKitsDeServicos(String codCurso, String tipo);
    
    List<DataMap> listarServicosDoKit(String idKit);
    
    List<DataMap> listarServicosSolicitadosDocente(Long identificadorDocente);
   
    List<DataMap> obterParametrosServico(Long identificadorAluno, String codServico, Long idItem, Long idItemSolicitacao, String codCurso); 

    String getObservacoesDetalheServico(String codServico);
    
    List<DataMap> listarServicosSolicitaveisDocente(Long identificadorDocente, String codCurso);
    DataMap obterServicoSolicitavelDocente(String codServico, Long identificadorDocente);
    void adicionaItemSolicitacaoDocente(List<DataMap> listaValidacao, String formaPagamento, Long identificadorTabelaServico, Boolean urgente, 
			String codServico, String descricao, SolicitacaoServicoTD solicitacaoServicoTD);
    DataMap gravarSolicitacaoDocenteEObterProtocolo(SolicitacaoServicoTD solicitacaoServicoTD);
    
    List<DataMap> listarItensSolicitacaoComAndamentoDoCoordenador(Long identificadorCoordenador, String codCurso);
    
    DataMap obterPassoAtualDoServico(Long idSolicitacao, Long identificadorItemSolicitacao, String codCurso);
    
    /**
     * Every filter is a nullable object type, including the three Boolean flags, so a null can
     * reach the search for any criterion.
     */
    List<DataMap> listarServicosSolicitadosSecretaria(String codUsuario, Long idSolicitacao, Long idAluno, String cpfAluno,
			String nomeAluno, String codServico, Date dataInicial, Date dataFinal, String passoAndamento,
			Boolean statusAndamento, String codCurso, Boolean pago, String codIndicativoPagamento,Boolean disciplina);
    
    List<DataMap> listarServicosSolicitaveisDaInstituicao(String codCurso);
    
    void cadastrarDocumentoEntregueDaSolicitacao(DataMap itemSolicitacao);
    
    void removerDocumentoEntregueDaSolicitacao(DataMap itemSolicitacao);
    
    Long incluirAndamentoDoItemDaSolicitacao(DataMap parametros);
    
    List<DataMap> listarItensDaSolicitacaoConsulta(String cpf, String codCurso);
    
    List<DataMap> listarItensDaSolicitacao(String codCurso, String login);
    
    DataMap obterDocumentoCertificacao(String cpf,String nomeServico);
    
    /**
     * The instalment number is a Byte (range -128 to 127), while the instalment count is a Short.
     * Keep the two types apart when passing values through.
     */
    List<DataMap> criaDebitoCobrancaSolicitacao(String cpf, String codigoFormaPagamento, String tipoParcelamento,
			String nomeServico, Long value, List<DataMap> listaItens, Short codTipoCobranca, Date dataVencimento,
			Byte parcela, Short quantidadeParcela, Boolean enviaEmail);
    
    ImpressoraFiscalTD obtemImpressoraFiscalEExecutaEPSValidaImpressora(String codUsuario);

    List<DataMap> listarFrasesPadroes();
    
    /**
     * Takes raw SQL text next to the payment data, as buscaSQL and validaSQL do.
     */
    void efetivarPagamentoDoItemDaSolicitacao(String formaPagamento, String numDocumento, String numProva, String sql,
    		BigDecimal valor, BigDecimal juros, BigDecimal percentual, Date data, TipoPagamentoEnum tipo,
    		String codCurso, List<DataMap> listaItens);
    
    void validaPendenciasDoItemParaEfetuarAndamento(String cpf, Long idPasso, Long identificadorItemSolicitacao,
    		String codServico, String cpfSecretaria);
    
    DataMap obterProximoPassoDoItemDaSolicitacao(Long idPasso, Long identificadorItemSolicitacao, String identificadorSecretaria);
    
    DataMap obtemDadosDoPassoDoFluxoDeAndamento(String codServico, Short passo);
    
    List<DataMap> listarUsuariosDoProximoPasso(String codServico, Short codPasso, String codCurso);
    
    List<DataMap> obterParametrosSolicitacao(Long identificadorAluno, String codServico, Long idItem);
    
    DataMap efetuarAndamento(DataMap dataMap);
    
    DataMap obtemNumeroDeParcelasParaGerarCobrancaDoItem(String codServico);
    
    String obterTipoDoServico(String codServico);
    
    /**
     * Here the instalment is a Short and the academic period a Byte, which is the reverse of
     * criaDebitoCobrancaSolicitacao.
     */
    DataMap criaDebitoCobrancaItemSolicitadoAposExecucaoDoAndamento(AndamentoServicoTD andamentoServicoTD,
    		Short codTipoCobranca, Date dataVencimento, Byte periodoLetivo, Short parcela, Date dataAtual);
    
    List<DataMap> listarSolicitacaoesNaoPagas(String codUsuario, String codCurso, QueryAttributes atributos);
    
    /**
     * Named for a conditional removal: the step is removed only when it produced no debt.
     */
    void removerAndamentoSeNaoGerouDivida(Long codAndamento);
    
    /**
     * Returns a primitive boolean, so there is never a null result to unbox.
     */
    boolean verificaSeGeraDividaNaInclusaoDoAndamento(DataMap dataMap);

	/**
	 * Returns a Boolean wrapper; unboxing a null result into a boolean throws
	 * NullPointerException.
	 */
	Boolean verificaSeItemSolicitadoPossuiPassoIndeferido(Long codSolicitacao, Long codItemSolicitacao);
	
	/**
	 * Records the step and generates the debt in one call, returning a Long.
	 */
	Long efetuarAndamentoEGerarDividaOnLine(AndamentoServicoTD andamentoServicoTD, Short codTipoCobranca, Date dataVencimento,
			Byte periodoLetivo, Short parcelas);
	
	void alterarAndamento(DataMap paramsMap);

	void validaPendenciaDoItemParaAlterarAndamentoDeDeferimento(String codUsuario, Long idSolicitacao,
			Long identificadorItemSolicitacao, String codServico, String codPasso, Long idItem);

	/**
	 * The administration methods from here on follow one pattern: list, insert, change, remove.
	 * Each change method takes the record before the edit first and the edited record second.
	 */
	List<Ly_emails_automatico> listarEmailsAutomatico();

	void incluirEmailsAutomatico(Ly_emails_automatico email);

	void excluirEmailsAutomatico(Ly_emails_automatico email);

	void alterarEmailsAutomatico(Ly_emails_automatico emailAntigo, Ly_emails_automatico emailNovo);

	/**
	 * Checks SQL text and reports the result as a String instead of a boolean.
	 */
	String validaSQL(String sql);

	List<DataMap> listarPeriodicidades();
	
	/**
	 * The batch number comes back as BigDecimal, not Long.
	 */
	BigDecimal getNumeroLoteTarefa();

	/**
	 * Overloaded: the no-argument version returns a list, while the String version returns a
	 * single record despite the same name.
	 */
	List<Ly_tabela_servicos> listarTabelaServico();

	List<Ly_tabela_servicos> listarTabelaServico$pagamentoPreExecucao();

	Ly_tabela_servicos listarTabelaServico(String codServico);

	Ly_obs_serv_online listarObsServico(String codServico);

	DataMap baixarAnexoSolicitacaoServico(String idAnexo);

	BigDecimal obtemPrazoPagamentoSolicitacao(Long idSolicitacao);

	List<DataMap> listarTipoServicos();

	List<DataMap> listarArquivosAnexoAndamento(Long idSolicitacao, Long idItem);

	List<DataMap> listarAndamentoAnexoVisivelAluno(Long idAndamento);

	void inserirAnexoAndamento(Ly_andamento_anexo anexo);

	DataMap obterArquivoAnexoAdamento(Long idAnexo);

	void removerAnexoAndamento(Ly_andamento_anexo anexo);

	List<DataMap> listarArquivosAnexoAndamentoAnterior(String codServico, Long idSolicitacao, Long idItem, Long idAndamento);

	List<DataMap> listarArquivosAnexoAndamentoServico(String codServico, Long idSolicitacao, Long idItem, Long idAndamento);

	Long obterAndamentoSolicitacao(String codServico, Long idSolicitacao, Long idItem, String passo);

	List<Ly_log_processos> listarLogsProcessos(String processo, Date dataInicial, Date dataFinal, String usuario);

	List<DataMap> listarTurmasParaLOV(String codDisciplina, QueryAttributes atributos);

	void alterarObservacaoDaSolicitacaoDeServico(DataMap dataMap);

	void alterarComentarioAndamento(DataMap dataMap);

	List<DataMap> listarAnexoServico(Long idSolicitacao, Long idItem);

	DataMap downloadAnexoServico(String idAnexo);

	List<DataMap> listarObservacoesServicos(List<String> codServicos);

	List<DataMap> listarObservacoesSolicitacao(String idSolicitacao);

	/**
	 * The SQL text and its parameters travel separately; parameters go in the DataMap.
	 */
	List<DataMap> buscaSQL(String sql, DataMap parametros);

	/**
	 * The procedure is named by a String and its result is an untyped Object, so callers must cast
	 * it to what that procedure returns.
	 */
	Object chamaProcedure(String nomeProcedure, HashMap<String, Object> parametros);

	/**
	 * idItem is a BigDecimal here, unlike the Long item identifiers elsewhere.
	 */
	void InsereServicoMultaBiblioteca(List<DataMap> listaMultas, BigDecimal valor, String codServico, String codAluno,
			String codUsuario, BigDecimal idItem);

	String chamaProc_A_busca_serv_multa_biblio(String codAluno, String tipo);

	List<DataMap> listarServicosGeral(String codServico, String descricao, String tipo, String codCurso);

	List<DataMap> listarServicos(String codServico, String descricao, String tipo);

	void inserirTabelaServico(Ly_tabela_servicos servico);

	void alterarTabelaServico(Ly_tabela_servicos servicoAntigo, Ly_tabela_servicos servicoNovo);

	void removerTabelaServico(Ly_tabela_servicos servico);

	List<DataMap> listarParametrosServicoSQL(String codServico);

	void inserirParametrosServicos(Ly_parametros_servicos parametro);

	void alterarParametrosServicos(Ly_parametros_servicos parametroAntigo, Ly_parametros_servicos parametroNovo);

	void removerParametrosServicos(Ly_parametros_servicos parametro);

	List<Ly_documentos_necessarios> listarDocumentosNecessarios(String codServico);

	void inserirDocumentosServicos(Ly_documentos_necessarios documento);

	void alterarDocumentosServicos(Ly_documentos_necessarios documentoAntigo, Ly_documentos_necessarios documentoNovo);

	void removerDocumentosServicos(Ly_documentos_necessarios documento);

	Boolean existeRegraServico(String codServico);

	void inserirRegraServico(Ly_servico_validacao regra);

	void alterarRegraServico(Ly_servico_validacao regraAntiga, Ly_servico_validacao regraNova);

	void removerRegraServico(Ly_servico_validacao regra);

	List<Ly_gestores_serv> listarGestoresServicos(String codServico);

	void inserirGestoresServicos(Ly_gestores_serv gestor);

	void alterarGestoresServicos(Ly_gestores_serv gestorAntigo, Ly_gestores_serv gestorNovo);

	void removerGestoresServicos(Ly_gestores_serv gestor);

	List<Ly_fluxo_de_andamento> listarFluxoAndamento(String codServico);

	void inserirFluxoAndamento(Ly_fluxo_de_andamento fluxo);

	void alterarFluxoAndamento(Ly_fluxo_de_andamento fluxoAntigo, Ly_fluxo_de_andamento fluxoNovo);

	void removerFluxoAndamento(Ly_fluxo_de_andamento fluxo);

	List<Ly_fluxo_de_usuarios> listarFluxoUsuario(String codServico, Short passo);

	void inserirFluxoUsuario(Ly_fluxo_de_usuarios usuario);

	void alterarFluxoUsuario(Ly_fluxo_de_usuarios usuarioAntigo, Ly_fluxo_de_usuarios usuarioNovo);

	void removerFluxoUsuario(Ly_fluxo_de_usuarios usuario);

	List<Ly_fluxo_de_andamento_transacoes> listarFluxoTransacoes(String codServico, Short passo);

	List<DataMap> listarTransacoes();

	void inserirFluxoTransacao(Ly_fluxo_de_andamento_transacoes transacao);

	void alterarFluxoTransacao(Ly_fluxo_de_andamento_transacoes transacaoAntiga, Ly_fluxo_de_andamento_transacoes transacaoNova);

	void removerFluxoTransacao(Ly_fluxo_de_andamento_transacoes transacao);

	List<Ly_servico_validacao> listarRegras(String codServico);

	Ly_fluxo_de_andamento obterFluxoDeAndamento(String codServico, Short passo);

	void inserirServicoOnline(Ly_servico_online servicoOnline);

	void alterarServicoOnline(Ly_servico_online servicoOnlineAntigo, Ly_servico_online servicoOnlineNovo);

	void removerServicoOnline(Ly_servico_online servicoOnline);

	Ly_servico_online buscaAnexo(String codServico);

	void salvarObsServico(HashDataMap dados);

	List<Ly_servico_restrito> listarServicosRestritos(String codServico);

	void inserirServicosRestritos(Ly_servico_restrito restrito);

	void alterarServicosRestritos(Ly_servico_restrito restritoAntigo, Ly_servico_restrito restritoNovo);

	void removerServicosRestritos(Ly_servico_restrito restrito);

	/**
	 * Overload of listarServicosRestritos(String) that returns DataMap rows with course filters
	 * and query attributes, not Ly_servico_restrito records.
	 */
	List<DataMap> listarServicosRestritos(String codServico, String codCurso, String nomeCurso, String faculdade,
			String tipo, QueryAttributes atributos);

	List<DataMap> listarServicosCursoRestritos(String codServico, String codCurso, String nomeCurso, String faculdade,
			String tipo, QueryAttributes atributos);

	List<DataMap> listarServicosCursoNaoRestritos(String codServico, String codCurso, String nomeCurso, String faculdade,
			String tipo, QueryAttributes atributos);

	Boolean existeServicoRetritoCurso(String codServico, String codCurso);

	void removerCursosRestritosEmLote(String codServico);

	DataMap ChamaSP_Devolve_Link_Custom(String codServico, String codCurso, String codAluno, String codUsuario,
			String tipo, Long idSolicitacao);

	/**
	 * Returns nothing; the mensagens list passed in is the only channel in the signature for
	 * handing messages back, so pass a list that can be changed.
	 */
	void ChamaSP_S_valida_aol_solicitacao_servico(String codServico, String codAluno, String codCurso, Boolean urgente,
			String formaPagamento, String tipo, List<String> mensagens);

	Ly_servico_online buscaServicosOnline(String codServico);

	List<DataMap> listarTipoQtdMaxima();

	List<Ly_kit> listarKit(String idKit);

	/**
	 * The kit methods return the stored record, unlike the other insert and change methods, which
	 * return nothing.
	 */
	Ly_kit incluirKitsDeServicos(Ly_kit kit);

	Ly_kit alterarKitsDeServicos(Ly_kit kitAntigo, Ly_kit kitNovo);

	void removerKitsDeServicos(Ly_kit kit);

	List<Ly_kit_servicos> listarServicosKit(String idKit);

	Ly_kit_servicos incluirServicosKit(Ly_kit_servicos servicoKit);

	Ly_kit_servicos alterarServicosKit(Ly_kit_servicos servicoKitAntigo, Ly_kit_servicos servicoKitNovo);

	void removerServicosKit(Ly_kit_servicos servicoKit);

	Ly_andamento_anexo obterAnexoAndamento(String idAnexo);

	void alterarAnexoAndamento(Ly_andamento_anexo anexoAntigo, Ly_andamento_anexo anexoNovo);

	/**
	 * idSolicitacao is a String here, while most other methods take it as a Long.
	 */
	boolean alteraServicoParaPrepago(String codServico, String idSolicitacao);

	Boolean verificaSeJaExistePassoDaSolicitação(DataMap dataMap);

}
