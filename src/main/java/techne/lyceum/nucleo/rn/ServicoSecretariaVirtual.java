/*
 * Declares, by its signatures, the operations of the virtual secretary service for student and
 * teacher service requests: listing services that can be requested, building a request item by
 * item, computing costs, saving it to get a protocol, and following its steps, sectors and
 * documents. Results come back mostly as DataMap rows or lists of them, with BigDecimal for money.
 * Methods that build, read and save a request all take a SolicitacaoServicoTD argument, so the
 * same object is handed from the add and remove calls through to the save call. A few members
 * expose raw SQL and stored-procedure calls.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServico;
import techne.lyceum.nucleo.modelo.ServicoSecretaria;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.td.ListaTotalizadaTD;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;

public interface ServicoSecretariaVirtual {

	public List<DataMap> listarParametrosServico(String codServico);

	public List<DataMap> listarServicosSolicitaveisAlunoPelaWeb(String codAluno,
			String codServico);

	public DataMap obterServicoSolicitavel(String codServico, String codAluno);

	public List<DataMap> obterComboParametro(String codParametro, String codDocente,
			String codAluno, String codServico);

	public String obterHtmlDoServico(String codServico, String codAluno);

	/**
	 * Returns nothing, so a caller learns the outcome only through later queries or a thrown
	 * exception; the TipoAplicacao value is passed along with the item rows.
	 */
	public void cancelarItensSolicitacaoServicos(List<DataMap> itens,
			TipoAplicacao aplicacao);

	public List<DataMap> listarServicosSolicitados(Long idPessoa,
			String idAluno, String idServico, String situacao);

	/**
	 * Both this and the next method take the request id and a boxed Boolean comObsFinal, so null
	 * is a possible third value besides true and false.
	 */
	public List<DataMap> listarServicosSolicitadosDetalhe(
			Long idSolicitacao, Boolean comObsFinal);
	
	public List<DataMap> listarServicosSolicitadosEmAndamento(
			Long idSolicitacao, Boolean comObsFinal);

	public List<DataMap> obterAndamento(Long idSolicitacao,
			Long idItemSolicitacao);

	public List<DataMap> obterDetalhamento(Long idSolicitacao,
			Long idItemSolicitacao);

	public String obterArquivo(Long idSolicitacao, Long idItemSolicitacao);

	/**
	 * Returns a DataMap rather than a bare number, so the protocol and any other saved data come
	 * back together; the teacher variant and the attachment variant with its solicitacaoWeb flag
	 * follow the same shape.
	 */
	public DataMap gravarSolicitacaoEObterProtocolo(SolicitacaoServicoTD solicitacaoTD);

	public void obterValidaServico(ItemSolicitacaoServico item);

	public List<DataMap> listarDocumentosNecessariosSolicitacao(
			Long codSolicitacao, String codServico);

	public List<DataMap> listarProvasAluno(String codAluno);

	public List<DataMap> obterMensagensAutorizacao();

	/**
	 * Two overloads share this name and both return void, so the added item can only surface
	 * through the itensSessao list, the SolicitacaoServicoTD or other state; this one takes
	 * periodo, parametros and matricula, the next takes provaRevisao, autorizacaoAceita and
	 * docAutorizacao instead.
	 */
	public void adicionaItemSolicitacao(List<DataMap> itensSessao, String codigoServico, Long quantidade, String observacao, Boolean isDocumentacaoPendente, String periodo, String parametros, SolicitacaoServicoTD solicitacao, String matricula);

	public void adicionaItemSolicitacao(List<DataMap> itensSessao, String codServico, Long qtd, String provaRevisao, Boolean autorizacaoAceita, String docAutorizacao, String obs, SolicitacaoServicoTD solicitacaoTD);

	/**
	 * The cart read, single-item read and removal below all take the same SolicitacaoServicoTD,
	 * and the last two identify an item by the String codItemSessao.
	 */
	public ListaTotalizadaTD obterCarrinhoSessao(SolicitacaoServicoTD solicitacaoTD);

	public DataMap obterItemCarrinhoSessao(String codItemSessao, SolicitacaoServicoTD solicitacaoTD);
	
	public void removeItemSolicitacaoServico(String codItemSessao,
			SolicitacaoServicoTD solicitacaoTD);

	/**
	 * Money is BigDecimal throughout; the three cost methods accept the service as a code, a
	 * DataMap or a ServicoSecretaria, and only the first and last also take a quantity.
	 */
	public BigDecimal calculaValorTotalItem(String codAluno, Long qtd, String codServico);

	public BigDecimal calculaCustoUnitario(String codAluno, DataMap mapServico);
	
	public BigDecimal calculaCustoUnitario(String codAluno, ServicoSecretaria servicoSecretaria, Long qtd);
	
	public List<DataMap> listarServicosSolicitadosDocente(Long codDocente);

	public List<DataMap> obterParametrosServico(Long numSolicitacao,
			String codServico, Long itemSolicitacao, Long codDocente,
			String codAluno);

	public String getObservacoesDetalheServico(String codServico);

	public List<DataMap> listarServicosSolicitaveisDocente(Long codDocente, String codServico);
	
	public DataMap obterServicoSolicitavelDocente(String codServico, Long codDocente);

	public void adicionaItemSolicitacaoDocente(List<DataMap> itensSessao, String codServico, Long qtd, Boolean autorizacaoAceita, String docAutorizacao, String obs, SolicitacaoServicoTD solicitacaoTD); 
	
	public DataMap gravarSolicitacaoDocenteEObterProtocolo(SolicitacaoServicoTD solicitacaoTD);
	
	public List<DataMap> listarItensSolicitacaoComAndamentoDoCoordenador(Long codCoordenador, String tipoServico);
	
	public DataMap obterPassoAtualDoServico(Long codSolicitacao, Long codItemSolicitacao, String codServico);
	
	public Long incluirAndamentoDoCoordenador(DataMap solicitacao);

	/**
	 * The step methods from here take primitive long ids, so null cannot be passed, and a null
	 * Long from elsewhere in this interface would fail when unboxed.
	 */
	public boolean isSolicitacaoComAndamentoCancelado(long codigoSolicitacao, long itemSolicitacao);

	public void verificaDocumentosPendentes(long codigoSolicitacao, long itemSolicitacao);

	public Short obterProximoPasso(String codigoServico, long codigoSolicitacao, long itemSolicitacao);

	/**
	 * Unlike obterProximoPasso, this takes the request code as String and the service code as
	 * long, so arguments cannot be passed in the same order between the two.
	 */
	public void verificaSeProssegueAndamentoServico(String codigoSolicitacao, long codigoServico, long nPasso);

	public DataMap obterProximoSetorEUsuario(String codigoServico, Short passo);

	/**
	 * Every filter is an object type, so null compiles for each; the Boolean filters therefore
	 * have three states rather than two.
	 */
	public List<DataMap> listarServicosSolicitadosSecretaria(String codAluno, Long codSolicServico, Long codDocente, String unidadeEnsino, String codUnidadeFisica, String codCurso, Date dataInicial, Date dataFinal, String codServico, Boolean periodoCorrespondePagamento, String statusAndamento, Boolean matriculaAtiva, String codUsuario, Boolean apenasConsulta);

	public List<DataMap> listarSolicitacaoesNaoPagas(String codSolicitacao, String codAluno, QueryAttributes qry);

	public List<DataMap> listarItensDaSolicitacaoConsulta(String codAluno, String codSolicitacao);

	public DataMap obterDocumentoCertificacao(String codSolicitacao, String itemSolicitacao);

	public List<DataMap> listarItensDaSolicitacao(String codAluno, String codSolicitacao);

	public DataMap obterStatusAndamentoItemSolicitacaoComFluxo(Long idSolicitacao, Long idItemSolicitacao, String codServico);

	public List<DataMap> obterParametrosSolicitacao(Long numSolicitacao, String codServico, Long itemSolicitacao);

	/**
	 * The two overloads differ in the service code type: Long here with a situacao and a
	 * buscarPorSituacao switch, String in the next with an item id instead.
	 */
	public List<DataMap> listarItensSolicitados(Long codigoSolicitacao, Long codigoServico, String situacao, boolean buscarPorSituacao);
	
	public List<DataMap> listarItensSolicitados(Long codSolicitacao, Long codItem, String codServico);

	public List<DataMap> listarSolicitacoesServicos(Long codSolicitacao, Long codItem, String codServico, String codAluno, Date dataInicio, Date dataFim, List<String> listaCodigosServicos, Boolean servicoExecutado, String codigoParametroLike, QueryAttributes queryAttributes);

	public List<DataMap> listarServicosSolicitaveis(String codAluno, String codServico, Boolean solicitavelViaWeb, PaginacaoTD paginacaoTD, String restringePorUnidadeEnsino, List<String> excetoCodigosServico, List<String> codigosLancamento);

	public DataMap obterDadosPassoAtualItemSolicitado(Long codAndamento);

	public String obterStatusDoUltimoAndamento(Long codSolicitacao, Long codItemSolicitacao, String codServico);

	public boolean existeDebitoPendenteParaItemSolicitacao(String codServico, Long codSolicitacao, Long codItemSolicitacao, BigDecimal valorServico);
	
	public boolean existePlanoPagamentoPeriodoParaItemSolicitacaoPosPago(String codServico, String codAluno);

	public DataMap gravarSolicitacaoEObterProtocoloComAnexo(SolicitacaoServicoTD solicitacao, boolean solicitacaoWeb);
	
	public void gerarCobrancasDaDividaParaNovoRespFinan(DataMap planoDePagamento, Long lancDebito, String respFinanPriorizar, Date dataVencimento, String codAluno, String codLancamento);
	
	public List<DataMap> listarItensDaSolicitacaoDoAluno(Long numeroSolicitacao, String codAluno);
	
	public List<DataMap> listarDetalhesDoItemSolicitacaoDoServico(Long numeroSolicitacao, Long codItemSolicitacao, String codServico);
	
	public List<DataMap> listarDocumentosNecessarios(String codServico);

	public List<DataMap> listarDocumentosEntregues(Long solicitacao,Long item, String codServico);

	public List<DataMap> listarParametrosServicos(String codServico);

	public void alterarObservacaoDaSolicitacaoDeServico(DataMap solicitacaoMap);

	public void alterarComentarioAndamento(DataMap andamentoMap);

	public List<DataMap> listaComandoSQLParametroServicoDto(String codAluno, String codigoServico);

	public List<DataMap> listarObservacoesServicos(List<String> listaCodServicos);

	public List<DataMap> listarObservacoesSolicitacao(String codSolicitacao);

	/**
	 * buscaSQL receives SQL text and named parameters in a DataMap, while chamaProcedure takes a
	 * procedure name and a HashMap and returns a plain Object that the caller must cast.
	 */
	public List<DataMap> buscaSQL(String sql, DataMap parametrosSQL);
	
	public Object chamaProcedure(String nomeProcedure, HashMap<String, Object> param);

	public void InsereServicoMultaBiblioteca(List<DataMap> dmListaMultasBiblio, BigDecimal total,
			String sServico, String sObs, String codAluno, BigDecimal qtdBoletosPendentes);

	public String chamaProc_A_busca_serv_multa_biblio(String codAluno, String sFaculdade);

	public List<Long> listarCodigosItensSolicitacao(String codigoAluno, Long codigoSolicitacao);

	public DataMap obterDocumentoItemSolicitacao(String codigoAluno, Long codigoSolicitacao, Long codigoItemSolicitacao);

	public List<DataMap> listarInfoItensSolicitacao(String codigoAluno, Long codigoSolicitacao);

	public DataMap obterServicoSolicicao(Long codigoSolicitacao, Long codigoItemSolicitacao);
	
	/**
	 * These wrappers carry the stored-procedure names in their method names; the second returns
	 * void, so its outcome shows only through exceptions or changed state.
	 */
	public DataMap ChamaSP_Devolve_Link_Custom(String pAplicacaoAtual, String pModuloAtual, String pTelaAtual, String pCodServico, String pAluno, Long pDocente);
	
	public void ChamaSP_S_valida_aol_solicitacao_servico(String pAluno
			, String pServico
			, String p_pessoalogada
			, Boolean p_bESenhaMestre
			, String qtd
			, String observacao
			, List<String> nomeForm);

}
