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

/**
 * Contract for the virtual secretariat services. Almost every result is a DataMap or a list of
 * them, so callers read fields by key name rather than through typed getters.
 */
public interface ServicoSecretariaVirtual {

	public List<DataMap> listarParametrosServico(String codigoServico);

	public List<DataMap> listarServicosSolicitaveisAlunoPelaWeb(String matricula,
			String periodo);

	public DataMap obterServicoSolicitavel(String codigoItem, String matricula);

	public List<DataMap> obterComboParametro(String codigoServico, String codigoParametro,
			String matricula, String periodo);

	public String obterHtmlDoServico(String nomeServico, String matricula);

	public void cancelarItensSolicitacaoServicos(List<DataMap> dataMaps,
			TipoAplicacao aplicacao);

	public List<DataMap> listarServicosSolicitados(Long codigoSolicitacao,
			String matriculaAluno, String periodo, String situacao);

	public List<DataMap> listarServicosSolicitadosDetalhe(
			Long codigoSolicitacao, Boolean exibeNegado);
	
	public List<DataMap> listarServicosSolicitadosEmAndamento(
			Long codigoSolicitacao, Boolean exibeNegado);

	public List<DataMap> obterAndamento(Long codigoSolicitacao,
			Long codigoItem);

	public List<DataMap> obterDetalhamento(Long codigoSolicitacao,
			Long codigoItem);

	public String obterArquivo(Long codigoSolicitacao, Long codigoItem);

	public DataMap gravarSolicitacaoEObterProtocolo(SolicitacaoServicoTD solicitacao);

	public void obterValidaServico(ItemSolicitacaoServico item);

	public List<DataMap> listarDocumentosNecessariosSolicitacao(
			Long codigoSolicitacao, String matricula);

	public List<DataMap> listarProvasAluno(String matricula);

	public List<DataMap> obterMensagensAutorizacao();

	/**
	 * This overload takes the student's matricula as a last argument. It returns nothing, so any
	 * effect reaches the caller only through itensSessao, the solicitacao passed in, or an
	 * exception.
	 */
	public void adicionaItemSolicitacao(List<DataMap> itensSessao, String codigoServico, Long quantidade, String observacao, Boolean isDocumentacaoPendente, String periodo, String parametros, SolicitacaoServicoTD solicitacao, String matricula);

	/**
	 * Same as the overload above, but without the matricula argument.
	 */
	public void adicionaItemSolicitacao(List<DataMap> itensSessao, String codigoServico, Long quantidade, String observacao, Boolean isDocumentacaoPendente, String periodo, String parametros, SolicitacaoServicoTD solicitacao);

	public ListaTotalizadaTD obterCarrinhoSessao(SolicitacaoServicoTD solicitacao);

	public DataMap obterItemCarrinhoSessao(String codigoServico, SolicitacaoServicoTD solicitacao);
	
	public void removeItemSolicitacaoServico(String codigoServico,
			SolicitacaoServicoTD solicitacao);

	/**
	 * Money values use BigDecimal, so callers should compare them with compareTo, not equals,
	 * because equals also checks scale.
	 */
	public BigDecimal calculaValorTotalItem(String codigoServico, Long quantidade, String periodo);

	/**
	 * Unit cost computed from an item DataMap; the overload below takes a ServicoSecretaria and an
	 * explicit quantity instead.
	 */
	public BigDecimal calculaCustoUnitario(String codigoServico, DataMap itemTD);
	
	public BigDecimal calculaCustoUnitario(String codigoServico, ServicoSecretaria servicoSecretaria, Long quantidade);
	
	public List<DataMap> listarServicosSolicitadosDocente(Long codigoDocente);

	public List<DataMap> obterParametrosServico(Long codigoServico,
			String codigo_curso, Long codigo_curriculo, Long codigo_turma,
			String situacao);

	public String getObservacoesDetalheServico(String codigoServico);

	public List<DataMap> listarServicosSolicitaveisDocente(Long matricula, String periodo);
	
	public DataMap obterServicoSolicitavelDocente(String codigoServico, Long codigoDocente);

	public void adicionaItemSolicitacaoDocente(List<DataMap> itensSessao, String codigoServico, Long codigoParametro, Boolean isProvidencia, String texto, String valor, SolicitacaoServicoTD solicitacao); 
	
	public DataMap gravarSolicitacaoDocenteEObterProtocolo(SolicitacaoServicoTD solicitacao);
	
	public List<DataMap> listarItensSolicitacaoComAndamentoDoCoordenador(Long codigoAfinidade, String matricula);
	
	public DataMap obterPassoAtualDoServico(Long codigoAndamento, Long codigoItem, String codigoSolicitacao);
	
	public Long incluirAndamentoDoCoordenador(DataMap itemSessao);

	/**
	 * The codes are primitive long, so passing a null Long from a caller throws
	 * NullPointerException during unboxing, before this method runs.
	 */
	public boolean isSolicitacaoComAndamentoCancelado(long codigoItem, long codigoSolicitacao);

	/**
	 * Primitive long parameters: a null Long from the caller fails on unboxing.
	 */
	public void verificaDocumentosPendentes(long codigoItem, long codigoSolicitacao);

	/**
	 * Takes primitive long codes but returns a boxed Short, so callers must check the result for
	 * null before unboxing it.
	 */
	public Short obterProximoPasso(String codigoServico, long codigoAndamento, long codigoSolicitacao);

	/**
	 * codigoSolicitacao is a String here, while codigoServico and nPasso are primitive long.
	 */
	public void verificaSeProssegueAndamentoServico(String codigoSolicitacao, long codigoServico, long nPasso);

	public DataMap obterProximoSetorEUsuario(String codigoSolicitacao, Short ordemSetorAtual);

	public List<DataMap> listarServicosSolicitadosSecretaria(String usuario, Long codigoAfinidade, Long codigoUnidade, String codigoServico, String situacao, String matricula, Date dataInicio, Date dataFim, String protocolo, Boolean exibeCancelados, String matriculaCoord, Boolean pago, String ehFuncionario, Boolean somenteAtrasados);

	public List<DataMap> listarSolicitacaoesNaoPagas(String tituloBusca, String tipoVinculo, QueryAttributes atributos);

	public List<DataMap> listarItensDaSolicitacaoConsulta(String matricula, String tituloBusca);

	public DataMap obterDocumentoCertificacao(String CodigoItem, String matricula);

	public List<DataMap> listarItensDaSolicitacao(String codigoItem, String matricula);

	public DataMap obterStatusAndamentoItemSolicitacaoComFluxo(Long codigoItem, Long codigoServico, String matricula);

	public List<DataMap> obterParametrosSolicitacao(Long codigoServico, String codigoSolicitacao, Long codigoItem);

	/**
	 * This overload adds the buscarPorSituacao flag; the overload below takes no flag.
	 */
	public List<DataMap> listarItensSolicitados(Long codigoSolicitacao, Long codigoServico, String situacao, boolean buscarPorSituacao);
	
	public List<DataMap> listarItensSolicitados(Long codigoSolicitacao, Long codigoServico, String situacao);

	public List<DataMap> listarSolicitacoesServicos(Long codigoItem, Long codigoSolicitacao, String tipoVinculo, String curso, Date dataInicio, Date dataFim, List<String> nomes, Boolean pago, String periodo, QueryAttributes atributos);

	public List<DataMap> listarServicosSolicitaveis(String tituloBusca, String codigoServico, Boolean situacaoQuantidade, PaginacaoTD paginacao, String codigoSolicitacao, List<String> nomes, List<String> ehFuncionariosAtivos);

	public DataMap obterDadosPassoAtualItemSolicitado(Long codigoAndamento);

	public String obterStatusDoUltimoAndamento(Long codigoServico, Long codigoAndamento, String nomes);

	public boolean existeDebitoPendenteParaItemSolicitacao(String matricula, Long codigoItem, Long codigoSolicitacao, BigDecimal custoUnitario);
	
	public boolean existePlanoPagamentoPeriodoParaItemSolicitacaoPosPago(String tituloBusca, String codigoSolicitacao);

	/**
	 * Variant of gravarSolicitacaoEObterProtocolo that also takes the solicitacaoWeb flag.
	 */
	public DataMap gravarSolicitacaoEObterProtocoloComAnexo(SolicitacaoServicoTD solicitacao, boolean solicitacaoWeb);
	
	public void gerarCobrancasDaDividaParaNovoRespFinan(DataMap itemD, Long itnCodigo, String parcela, Date dataEmissao, String situacao, String novyUsuarioLogeado);
	
	public List<DataMap> listarItensDaSolicitacaoDoAluno(Long descricaoSolicitacacao, String references);
	
	public List<DataMap> listarDetalhesDoItemSolicitacaoDoServico(Long codigoItem, Long codigoSolicitacao, String requestedBy);
	
	public List<DataMap> listarDocumentosNecessarios(String tipoVinculo);

	public List<DataMap> listarDocumentosEntregues(Long codigoItem,Long tne_codigo, String tpgCodigo);

	public List<DataMap> listarParametrosServicos(String codigoServico);

	public void alterarObservacaoDaSolicitacaoDeServico(DataMap dataMap);

	public void alterarComentarioAndamento(DataMap dataMap);

	/**
	 * The SQL text comes from the caller as a String; its content is decided outside this
	 * interface.
	 */
	public List<DataMap> listaComandoSQLParametroServicoDto(String sqlQuery, String codigoServico);

	public List<DataMap> listarObservacoesServicos(List<String> codigosServicos);

	public List<DataMap> listarObservacoesSolicitacao(String codigoSolicitacao);

	/**
	 * Runs caller-supplied SQL with named parameters taken from parametrosSQL.
	 */
	public List<DataMap> buscaSQL(String sql, DataMap parametrosSQL);
	
	/**
	 * The procedure name and its parameter map both come from the caller, and the result is an
	 * untyped Object.
	 */
	public Object chamaProcedure(String nomeProcedure, HashMap<String, Object> param);

	public void InsereServicoMultaBiblioteca(List<DataMap> itensSolicitacao, BigDecimal codigoDebito,
			String codigoSolicitacao, String matricula, String referencia, BigDecimal valor);

	public String chamaProc_A_busca_serv_multa_biblio(String periodo, String matrCust);

	public List<Long> listarCodigosItensSolicitacao(String matricula, Long codigoLivro);

	public DataMap obterDocumentoItemSolicitacao(String matricula, Long codigoItem, Long codigoSolicicao);

	public List<DataMap> listarInfoItensSolicitacao(String codigoSolicitacao, Long tipoVinculo);

	public DataMap obterServicoSolicicao(Long codigoSolicitacao, Long codigoItem);
	
	/**
	 * Argument names follow the stored procedure's own parameter names.
	 */
	public DataMap ChamaSP_Devolve_Link_Custom(String tbServico, String tbParas, String inMatricula, String inReferencia, String inSituacao, Long codigoServico);
	
	/**
	 * Returns nothing, so the outcome of the check can only reach the caller through an exception.
	 */
	public void ChamaSP_S_valida_aol_solicitacao_servico(String numeroProtocolo
			, String codigoServico
			, String periodo
			, Boolean codigoForm
			, String matricula
			, String usuarioLogado
			, List<String> nomeForm);

}
