/*
 * Declares, without any bodies, the operations of a service-request component: reading and
 * cancelling requests and their items, building a cart, recording processing steps and charges,
 * and maintaining configuration records such as Ly_tabela_servicos, Ly_fluxo_de_andamento, Ly_kit
 * and Ly_servico_restrito. Query results mostly come back as lists of DataMap rows, while
 * configuration maintenance works on typed table objects. Nothing here holds state; the value
 * shared across calls is the SolicitacaoServicoTD argument that the cart-reading, add, remove and
 * save-with-protocol methods all receive. Maintenance follows one pattern of list, insert, alter
 * and remove, where each alter takes the old and the new record separately.
 */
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
 * No method has a default body, so adding one here forces every implementing class to supply it
 * before it compiles again.
 */
public interface SecretariaVirtualON {

    /**
     * The login and password arrive as separate String arguments beside a wrapper Long identifier
     * and a period String, so any of the four may be null; handling that is left to the
     * implementation.
     */
    List<DataMap> listarServicosSolicitados(Long identificadorAluno, String login,String senha, String periodo);    
    
    /**
     * comObsFinal is typed as String rather than Boolean, so which values switch the final
     * observation on is fixed only by the implementation.
     */
    List<DataMap> listarServicosSolicitadosEmAndamento(Long idSolicitacao, String comObsFinal);
    
    List<DataMap> listarServicosSolicitadosDetalhe(Long idSolicitacao,String comObsFinal);
    
    /**
     * Takes the request id and the item id as a pair of wrapper Longs; the same pair is the key
     * used by obterDetalhamento and obterArquivo.
     */
    List<DataMap> obterAndamento(Long idSolicitacao, Long idItemSolicitacao);
    
    List<DataMap> obterDetalhamento(Long idSolicitacao, Long idItemSolicitacao);
    
    /**
     * Works on a batch: every item to cancel arrives as a DataMap row in one list, and the
     * TipoAplicacao argument carries the kind of calling application.
     */
    void cancelarItensSolicitacaoServicos(List<DataMap> itens, TipoAplicacao aplicacao);
     
    /**
     * Reads the cart from the SolicitacaoServicoTD it is given and returns it as a
     * ListaTotalizadaTD.
     */
    ListaTotalizadaTD obterCarrinhoSessao(SolicitacaoServicoTD solicitacaoTD);
    /**
     * Looks up one cart entry by its String session code within the same SolicitacaoServicoTD that
     * obterCarrinhoSessao reads.
     */
    DataMap obterItemCarrinhoSessao(String codItemSessao, SolicitacaoServicoTD solicitacaoTD);
    List<DataMap> obterMensagensAutorizacao();
    String obterHtmlDoServico(String codServico, String codAluno);
    List<DataMap> listarProvasAluno(String codAluno);
    List<DataMap> listarStatusDosDocumentosDoItemDaSolicitacao(Long codSolicitacao, Long codItemSolicitcao, String codServico);
    List<DataMap> listarDocumentosNecessariosSolicitacao(Long codSolicitacao, String codServico);

    List<DataMap> obterComboParametro(String codParametro, String codDocente, String codAluno, String codServico);
    List<DataMap> listarParametrosServico(String codServico);
    List<DataMap> listarServicosSolicitaveisAlunoPelaWeb(String codAluno, String codServico);
    DataMap obterServicoSolicitavel(String codServico, String codAluno);
    /**
     * Returns nothing, so removing an entry can only show up as a change to the
     * SolicitacaoServicoTD passed in or to stored data.
     */
    void removeItemSolicitacaoServico(String codServico, SolicitacaoServicoTD solicitacaoServicoTD);	                
	String obterArquivo(Long idSolicitacao, Long idItemSolicitacao);
    /**
     * Nine arguments describe one cart entry; urgente is a Boolean wrapper, so null is a possible
     * third value besides true and false, and listaValidacao carries the validation rows as
     * DataMaps.
     */
    void adicionaItemSolicitacao(List<DataMap> listaValidacao, String formaPagamento, Long identificadorTabelaServico, String tipoProcesso, Boolean urgente,
            String codServico, String descricao, SolicitacaoServicoTD solicitacaoServicoTD, String codCurso);

    /**
     * Takes the SolicitacaoServicoTD built up by the add and remove calls and returns the saved
     * result as a single DataMap.
     */
    DataMap gravarSolicitacaoEObterProtocolo(SolicitacaoServicoTD solicitacaoTD);

    /**
     * secretaria is a primitive boolean, so unlike the Boolean flags elsewhere in this interface
     * it can never be null.
     */
    DataMap gravarSolicitacaoEObterProtocoloComAnexo(SolicitacaoServicoTD solicitacaoTD, boolean secretaria);

	/**
	 * The total comes back as BigDecimal, so callers keep exact decimal arithmetic instead of
	 * floating point rounding.
	 */
	BigDecimal calculaValorTotalItem(String codAluno, Long qtd, String codServico);
	
    List<DataMap> listarServicosSolicitaveisParaAtendimento(String codAluno,String codServico);
    
    List<DataMap> listarKitsDeServicos(String codKit, String descKit);
    
    List<DataMap> listarServicosDoKit(String codKit);
    
    List<DataMap> listarServicosSolicitadosDocente(Long codDocente);
   
    List<DataMap> obterParametrosServico(Long numSolicitacao, String codServico, Long itemSolicitacao, Long codDocente, String codAluno); 

    String getObservacoesDetalheServico(String codServico);
    
    List<DataMap> listarServicosSolicitaveisDocente(Long codDocente, String codServico);
    DataMap obterServicoSolicitavelDocente(String codServico, Long codDocente);
    /**
     * Parallels adicionaItemSolicitacao but takes the quantity, the acceptance flag, the document
     * and a note directly, and receives no payment form or course code.
     */
    void adicionaItemSolicitacaoDocente(List<DataMap> listaValidacao, String codServico, Long qtd, Boolean autorizacaoAceita, 
			String docAutorizacao, String obs, SolicitacaoServicoTD solicitacaoTD);
    DataMap gravarSolicitacaoDocenteEObterProtocolo(SolicitacaoServicoTD solicitacaoTD);
    
    List<DataMap> listarItensSolicitacaoComAndamentoDoCoordenador(Long codCoordenador, String tipoServico);
    
    DataMap obterPassoAtualDoServico(Long codSolicitacao, Long codItemSolicitacao, String codServico);
    
    /**
     * Fourteen filters; three of them (periodoCorrespondePagamento, matriculaAtiva and
     * apenasConsulta) are Boolean wrappers, so each may be true, false or null, and the two Date
     * bounds are passed as separate values.
     */
    List<DataMap> listarServicosSolicitadosSecretaria(String codAluno, Long codSolicServico, Long codDocente, String unidadeEnsino,
			String codUnidadeFisica, String codCurso, Date dataInicial, Date dataFinal, String codServico,
			Boolean periodoCorrespondePagamento, String statusAndamento, Boolean matriculaAtiva, String codUsuario,Boolean apenasConsulta);
    
    List<DataMap> listarServicosSolicitaveisDaInstituicao(String tipoServico);
    
    void cadastrarDocumentoEntregueDaSolicitacao(DataMap documentoEntregueMap);
    
    void removerDocumentoEntregueDaSolicitacao(DataMap documentoEntregueMap);
    
    Long incluirAndamentoDoItemDaSolicitacao(DataMap solicitacao);
    
    List<DataMap> listarItensDaSolicitacaoConsulta(String codAluno, String codSolicitacao);
    
    List<DataMap> listarItensDaSolicitacao(String codAluno, String codSolicitacao);
    
    DataMap obterDocumentoCertificacao(String codSolicitacao,String itemSolicitacao);
    
    /**
     * Installment count, period and year use the narrow Short and Byte types, so callers must cast
     * int values before calling; the result is one DataMap per generated row.
     */
    List<DataMap> criaDebitoCobrancaSolicitacao(String sistema, String usuario, String transacao,
			String sessaoId, Long solicitacao, List<DataMap> itensSolicitacao, Short numParcelas, Date dataVencimento,
			Byte periodo, Short ano, Boolean credito);
    
    ImpressoraFiscalTD obtemImpressoraFiscalEExecutaEPSValidaImpressora(String maquina);

    List<DataMap> listarFrasesPadroes();
    
    /**
     * Returns nothing, so the outcome reaches the caller only through stored changes, changes to
     * the DataMaps in listaItens, or an exception.
     */
    void efetivarPagamentoDoItemDaSolicitacao(String formaPagamento, String numDocumento, String numProva, String sql,
    		BigDecimal valor, BigDecimal juros, BigDecimal percentual, Date data, TipoPagamentoEnum tipo,
    		String codCurso, List<DataMap> listaItens);
    
    void validaPendenciasDoItemParaEfetuarAndamento(String codServico, Long codSolicitacao, Long codItemSolicitacao,
    		String usuario, String prePago);
    
    DataMap obterProximoPassoDoItemDaSolicitacao(Long codSolicitacao, Long codItemSolicitacao, String codServico);
    
    DataMap obtemDadosDoPassoDoFluxoDeAndamento(String codServico, Short passo);
    
    List<DataMap> listarUsuariosDoProximoPasso(String codServico, Short passo, String codSetor);
    
    List<DataMap> obterParametrosSolicitacao(Long numSolicitacao, String codServico, Long itemSolicitacao);
    
    DataMap efetuarAndamento(DataMap andamentoMap);
    
    DataMap obtemNumeroDeParcelasParaGerarCobrancaDoItem(String codigoLancamento);
    
    String obterTipoDoServico(String codServico);
    
    /**
     * Returns a single DataMap, while efetuarAndamentoEGerarDividaOnLine, which takes almost the
     * same arguments, returns a Long instead.
     */
    DataMap criaDebitoCobrancaItemSolicitadoAposExecucaoDoAndamento(AndamentoServicoTD dadosAndamento,
    		Short numParcelas, Date dataVencimento, Byte periodo, Short ano, Date dataVencimentoPriorizar);
    
    /**
     * The extra QueryAttributes argument is the only query control in this group, passed through
     * alongside the two String filters.
     */
    List<DataMap> listarSolicitacaoesNaoPagas(String codSolicitacao, String codAluno, QueryAttributes qry);
    
    void removerAndamentoSeNaoGerouDivida(Long codAndamento);
    
    /**
     * Returns a primitive boolean, whereas the neighbouring check
     * verificaSeItemSolicitadoPossuiPassoIndeferido returns a Boolean wrapper that may also be
     * null.
     */
    boolean verificaSeGeraDividaNaInclusaoDoAndamento(DataMap andamentoMap);

	Boolean verificaSeItemSolicitadoPossuiPassoIndeferido(Long Solicitacao, Long itemSolicitacao);
	
	Long efetuarAndamentoEGerarDividaOnLine(AndamentoServicoTD dadosAndamento, Short numParcelas, Date dataVencimento,
			Byte periodo, Short ano);
	
	/**
	 * Returns nothing, unlike efetuarAndamento, which returns a DataMap for the same kind of
	 * DataMap input.
	 */
	void alterarAndamento(DataMap andamentoMap);

	void validaPendenciaDoItemParaAlterarAndamentoDeDeferimento(String codServico, Long codSolicitacao,
			Long codItemSolicitacao, String usuario, String prePago, Long codAndamento);

	/**
	 * The automatic e-mail records are handled as typed Ly_emails_automatico objects, not DataMap
	 * rows.
	 */
	List<Ly_emails_automatico> listarEmailsAutomatico();

	void incluirEmailsAutomatico(Ly_emails_automatico emailsMap);

	void excluirEmailsAutomatico(Ly_emails_automatico emailsMap);

	/**
	 * Receives the current record and its replacement as separate arguments, the pattern every
	 * alter method below repeats.
	 */
	void alterarEmailsAutomatico(Ly_emails_automatico emailsMapOld, Ly_emails_automatico emailsMapNew);

	String validaSQL(String pSQL);

	List<DataMap> listarPeriodicidades();
	
	BigDecimal getNumeroLoteTarefa();

	List<Ly_tabela_servicos> listarTabelaServico();

	/**
	 * The dollar sign is a legal character in Java identifiers, so this is a distinct method from
	 * the overloads named listarTabelaServico.
	 */
	List<Ly_tabela_servicos> listarTabelaServico$pagamentoPreExecucao();

	/**
	 * Despite sharing the list method's name, this overload returns a single Ly_tabela_servicos
	 * for one service code.
	 */
	Ly_tabela_servicos listarTabelaServico(String servico);

	Ly_obs_serv_online listarObsServico(String servico);

	DataMap baixarAnexoSolicitacaoServico(String idAnexo);

	BigDecimal obtemPrazoPagamentoSolicitacao(Long codSolicitacao);

	List<DataMap> listarTipoServicos();

	List<DataMap> listarArquivosAnexoAndamento(Long codAndamento, Long passo);

	List<DataMap> listarAndamentoAnexoVisivelAluno(Long codAndamento);

	void inserirAnexoAndamento(Ly_andamento_anexo andamentoAnexo);

	DataMap obterArquivoAnexoAdamento(Long idAnexo);

	void removerAnexoAndamento(Ly_andamento_anexo andamentoAnexo);

	List<DataMap> listarArquivosAnexoAndamentoAnterior(String servico, Long solicitacao, Long itemSolicitacao, Long passo);

	List<DataMap> listarArquivosAnexoAndamentoServico(String codServico, Long codSolicitacao, Long codItemSolicitacao, Long passo);

	Long obterAndamentoSolicitacao(String servico, Long solicitacao, Long itemSolicitacao, String passo);

	List<Ly_log_processos> listarLogsProcessos(String processo, Date dataInicial, Date dataFinal, String usuario);

	List<DataMap> listarTurmasParaLOV(String turma, QueryAttributes queryAttributes);

	void alterarObservacaoDaSolicitacaoDeServico(DataMap solicitacaoMap);

	void alterarComentarioAndamento(DataMap andamentoMap);

	List<DataMap> listarAnexoServico(Long solicitacao, Long itemSolicitacao);

	DataMap downloadAnexoServico(String idAnexo);

	List<DataMap> listarObservacoesServicos(List<String> listaCodServicos);

	List<DataMap> listarObservacoesSolicitacao(String codSolicitacao);

	/**
	 * Takes the statement text and its parameters as separate arguments and returns the rows as
	 * DataMaps.
	 */
	List<DataMap> buscaSQL(String sql, DataMap parametros);

	/**
	 * Returns a plain Object, so callers must cast the result to whatever type the named procedure
	 * yields.
	 */
	Object chamaProcedure(String nomeProcedure, HashMap<String, Object> parametros);

	/**
	 * The monetary value and the item id are both BigDecimal, and the fines arrive as a list of
	 * DataMap rows.
	 */
	void InsereServicoMultaBiblioteca(List<DataMap> listaMultas, BigDecimal valor, String codServico, String codAluno,
			String codUsuario, BigDecimal idItem);

	String chamaProc_A_busca_serv_multa_biblio(String codAluno, String sFaculdade);

	List<DataMap> listarServicosGeral(String codServico, String solicitavel, String solicitavelWeb, String tipoServico);

	List<DataMap> listarServicos(String codServico, String descServico, String solicitavel);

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

	/**
	 * This overload takes only the service code and returns typed Ly_servico_restrito records.
	 */
	List<Ly_servico_restrito> listarServicosRestritos(String servico);

	void inserirServicosRestritos(Ly_servico_restrito restrito);

	void alterarServicosRestritos(Ly_servico_restrito restritoAntigo, Ly_servico_restrito restritoNovo);

	void removerServicosRestritos(Ly_servico_restrito restrito);

	/**
	 * The six-argument overload returns DataMap rows instead, filtered by course, status, course
	 * type and unit and shaped by the QueryAttributes argument.
	 */
	List<DataMap> listarServicosRestritos(String servico, String curso, String ativo, String tipoCurso,
			String codUnidade, QueryAttributes queryAttributes);

	List<DataMap> listarServicosCursoRestritos(String servico, String curso, String ativo, String tipoCurso,
			String codUnidade, QueryAttributes queryAttributes);

	/**
	 * Takes the same six arguments as listarServicosCursoRestritos, so callers can build both
	 * lists from one set of filter values.
	 */
	List<DataMap> listarServicosCursoNaoRestritos(String servico, String curso, String ativo, String tipoCurso,
			String codUnidade, QueryAttributes queryAttributes);

	Boolean existeServicoRetritoCurso(String servico, String curso);

	/**
	 * Takes only the service code, so the removal covers every course restriction stored under
	 * that code at once.
	 */
	void removerCursosRestritosEmLote(String servico);

	DataMap ChamaSP_Devolve_Link_Custom(String pAplicacaoAtual, String pModuloAtual, String pTelaAtual, String pCodServico,
			String pAluno, Long pDocente);

	/**
	 * Returns nothing, so any validation outcome can reach the caller only through the mensagens
	 * list it receives, through stored changes, or through an exception.
	 */
	void ChamaSP_S_valida_aol_solicitacao_servico(String pAluno, String pServico, String p_pessoalogada, Boolean p_bESenhaMestre,
			String qtd, String observacao, List<String> mensagens);

	Ly_servico_online buscaServicosOnline(String codServico);

	List<DataMap> listarTipoQtdMaxima();

	List<Ly_kit> listarKit(String codKit);

	/**
	 * Returns a Ly_kit instead of void, unlike most insert methods here, so callers should use the
	 * returned object after the call.
	 */
	Ly_kit incluirKitsDeServicos(Ly_kit kit);

	Ly_kit alterarKitsDeServicos(Ly_kit kitAntigo, Ly_kit kitNovo);

	void removerKitsDeServicos(Ly_kit kit);

	List<Ly_kit_servicos> listarServicosKit(String codKit);

	Ly_kit_servicos incluirServicosKit(Ly_kit_servicos servicoKit);

	/**
	 * Returns the resulting Ly_kit_servicos, as alterarKitsDeServicos does for kits.
	 */
	Ly_kit_servicos alterarServicosKit(Ly_kit_servicos servicoKitAntigo, Ly_kit_servicos servicoKitNovo);

	void removerServicosKit(Ly_kit_servicos servicoKit);

	Ly_andamento_anexo obterAnexoAndamento(String idAnexo);

	void alterarAnexoAndamento(Ly_andamento_anexo andamentoOld, Ly_andamento_anexo andamentoNew);

	/**
	 * Returns a primitive boolean, so the answer is always true or false and never null.
	 */
	boolean alteraServicoParaPrepago(String codServico, String idSolicitacao);

	/**
	 * The identifier contains a non-ASCII letter, which Java permits, so the source must be
	 * compiled with an encoding that reads it correctly.
	 */
	Boolean verificaSeJaExistePassoDaSolicitação(DataMap andamento);

}
