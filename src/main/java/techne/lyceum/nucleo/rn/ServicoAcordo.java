package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.modelo.PeriodoLetivo;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.td.AcordoOnLineTD;
import techne.lyceum.nucleo.td.AcordoPreAcordoTD;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.nucleo.td.ListaTotalizadaTD;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaChequeTD;
import techne.lyceum.nucleo.td.ParcelaPlanoDePagamentoTD;
import techne.lyceum.nucleo.td.PlanoDePagamentoTD;
import techne.lyceum.nucleo.td.ValoresDoAcordoTD;

/**
 * Agreement and pre-agreement operations. Many methods take several parameters of the same type in
 * a row, so a swapped argument compiles without warning.
 */
public interface ServicoAcordo {
	/**
	 * Utilizado no processo de geração de acordos on-line para devolver os planos de pagamento possíveis para o acordo, verificando as condições estabelecidas no Acordo on-line
	 * 
	 * @param acordoTD
	 *            , filtro com os dados do acordo para filtragem dos planos de pagamento
	 * @param opcoesAcordoTD
	 *            , dados necessários para efetuar o cálculo necessário para a filtragem
	 * @return Lista dos planos de pagamento que atendam a todas as condições estabelecidas
	 */
	public List<PlanoDePagamentoTD> listarPlanosDePagamentoAcordo(ValoresDoAcordoTD acordoTD, OpcoesAcordoTD opcoesAcordoTD);

	/**
	 * Utilizado no processo de geração de acordos on-line para devolver a relação de parcelas deste acordo
	 * 
	 * @param acordoTD
	 *            , filtro com o planoDePagamento
	 * @param opcoesAcordoTD
	 *            , dados necessários para efetuar o cálculo necessário para a filtragem
	 * @param plano
	 *            , plano de pagamento escolhido
	 * @return Lista das parcelas do plano de pagamento
	 */
	public List<ParcelaPlanoDePagamentoTD> listarParcelasDoPlanoDePagamento(ValoresDoAcordoTD acordoTD, OpcoesAcordoTD opcoesAcordoTD, PlanoDePagamentoTD plano);

	/**
	 * Returns the ValoresDoAcordoTD type that listarPlanosDePagamentoAcordo and
	 * listarParcelasDoPlanoDePagamento take as their filter.
	 */
	public ValoresDoAcordoTD definirCobrancasQueSeraoAcordadasECalcularAcordo(AcordoOnLineTD acordoOnLineTD);

	/**
	 * Takes the same AcordoOnLineTD as definirCobrancasQueSeraoAcordadasECalcularAcordo and
	 * returns a Long.
	 */
	public Long efetivarAcordo(AcordoOnLineTD acordoOnLineTD, String origemAcordo);

	/**
	 * The first Long is the agreement code here but the responsible party in
	 * obterListaAcordosConformeOpcoes. Both methods accept the same arguments.
	 */
	public List<DataMap> obterListaAcordos(Long idPessoa, String idAluno, Short ano, Byte mes);

	public List<DataMap> obterListaAcordosConformeOpcoes(Long idPessoa, String idAluno, Short ano, Byte mes);

	public DataMap consultaDetalhesAcordo(Long codAcordo);

	public DataMap consultaDetalhesResponsavelEAlunoDoAcordo(Long codAcordo);

	/**
	 * The two boolean flags are positional and share a type. The same pair recurs in the same
	 * order in obterCobrancasGeradasPeloAcordo, obtemDetalhesAcordoComResponsavelEAluno and
	 * obterDadosAcordoImpressao.
	 */
	public ListaTotalizadaTD obterCobrancasDoAcordo(Long codPessoa, Long codAcordo, boolean secretaria, boolean ehPreAcordo);

	public ListaTotalizadaTD obterCobrancasGeradasPeloAcordo(Long codPessoa, Long codAcordo, boolean secretaria, boolean ehPreAcordo);

	/**
	 * Chamado pelo click dos botões select, fora isso, retorna todos os acordos de acordo com o isn_acordo
	 * 
	 * @param acordo
	 * @return
	 */
	public ListaTotalizadaTD consultaCobrancasGeradasPeloAcordo(Long acordo);

	public ListaTotalizadaTD consultaCobrancasDoAcordo(Long codAcordo);

	/**
	 * Returns plain strings, not entities.
	 */
	public List<String> buscarResponsavelFinanceiroDoAcordo(Long codAcordo);

	public PeriodoLetivo buscarPeriodoLetivoDoAcordo(Long codAcordo);

	public DataMap obtemDetalhesAcordoComResponsavelEAluno(Long codPessoa, Long codAcordo, boolean secretaria, boolean ehPreAcordo);

	/**
	 * Recebe um código de Acordo e o nome do usuário logado e retorna os dados necessários para a impressão do acordo
	 * 
	 * @param acordo
	 *            O isn do acordo que será impresso.
	 * @param usuarioLogado
	 *            o nome do usuário logado ao sistema.
	 * @return Um DataMap com os dados solicitados.
	 */
	public DataMap obterDadosAcordoImpressao(Long acordo, String usuarioLogado, String exibeIcms, Long codLancMensalidadeAcordo, Long codLancMensalidadeDisciplina, boolean SELECT_BX_PENDENTE, boolean SELECT_BX_INDICE, boolean imprimirCheques, Short anoLetivo, Short semLetivo);

	/**
	 * Recebe um código de Acordo e o nome do usuário logado e retorna o html do documento do acordo
	 * 
	 * @param acordo
	 *            O isn do acordo que será impresso.
	 * @param usuarioLogado
	 *            o nome do usuário logado ao sistema.
	 * @return Uma String com o html do acordo.
	 */
	public String gerarHtmlDoAcordo(Long acordo, String usuarioLogado, String exibeIcms, Long codLancMensalidadeAcordo, Long codLancMensalidade);

	/**
	 * Returns a boxed Boolean. A caller that unboxes a null result gets a NullPointerException.
	 */
	public Boolean obterAceiteAcordo(Long codAcordo);

	/**
	 * The order differs from most methods here: the user comes first and the agreement code last.
	 */
	public String gravaAceiteAcordo(String html, Boolean resposta, Long codAcordo);

	/**
	 * Gera acordo bruto
	 * 
	 * @param acordo
	 * @param usuarioLogado
	 * @param vencto
	 * @param valorTotalAcordo
	 * @param valorEntrada
	 * @param juros
	 * @param historico
	 * @param tipoAplicacao
	 * @return Long contendo isn_acordo
	 */
	public Long geraAcordo(AcordoOnLineTD acordo, String usuarioLogado, Date vencto, BigDecimal valorTotalAcordo, BigDecimal valorEntrada, BigDecimal juros, String historico, TipoAplicacao tipoAplicacao);

	/**
	 * Cadastra parcelas de acordos sem juros com valores iguais
	 * 
	 * @param acordo
	 *            , dados relecionados ao acordo
	 * @param listaCobranca
	 *            , lista de cobanças fazendo parte do acordo
	 * @param dataPrimeiraParcela
	 *            , data de vencimento para a primeira parcela do acordo
	 * @param valorTotalEmAberto
	 *            , valor da soma das cobranças do acordo
	 * @param usuarioLogado
	 *            , ambiente de usuário em exercício
	 */
	public Long cadastraAcordoParcelasIguaisSemJuros(AcordoOnLineTD acordo, List<Long> listaCobranca, Date dataPrimeiraParcela, BigDecimal valorTotalEmAberto, String usuarioLogado);

	/**
	 * Gera código html do documento relativo ao acordo
	 * 
	 * @param acordo
	 *            , instância contendo dados do acordo
	 * @param usuarioLogado
	 *            , ambiente de usuário em exercício
	 * @return, String contendo html do relatorio eacordo.
	 */
	public String gerarHTMLDoAcordoRollBack(AcordoOnLineTD acordo, String usuarioLogado);

	/**
	 * Aplica encargos para o plano de pagamento padrão do acordo on-line
	 * 
	 * @param usuarioLogado
	 * @param planoPagamento
	 * @return true caso o poder ADFC esteja liberado para o papel DIVIDAEXTRA ou o plano em questão seja o planoPagamentoPadraoId
	 */
	public Boolean aplicaEncargosParaPlanoPagto(String usuarioLogado, Long planoPagamento);

	/**
	 * Executa verificação no banco e indica se existe um registero de documento para o acordo passado
	 * 
	 * @param acordo
	 * @return true caso exista, false, caso não
	 */
	public boolean existeDocumentoAcordo(Long acordo);

	/**
	 * Calcula preço da parcela
	 * 
	 * @param quantidadeParcelas
	 * @param valorTotal
	 * @param valorEntrada
	 * @param taxa
	 * @return
	 */
	public BigDecimal calcularValorDaParcela(Short quantidadeParcelas, BigDecimal valorTotal, BigDecimal valorEntrada, BigDecimal taxa);

	/**
	 * Recupera isn_acordo de um código boleto, seta flag cancelado para 0 e salva
	 * 
	 * @param codBoleto
	 */
	public void cancelarAcordo(Long codBoleto);

	/**
	 * Verifica se existe acordo possível para esse usuário.
	 * 
	 * @param usuarioLogado
	 * @param codLancMensalidade
	 * @param anoLetivo
	 * @param semLetivo
	 * @param verificaLimiteSoltoTesouraria
	 */
	public Boolean verificaSePessoaPodeFazerAcordo(String usuarioLogado, Long codLancMensalidade, Short anoLetivo, Byte semLetivo, Boolean verificaLimiteSoltoTesouraria);

	/**
	 * Dado uma lista de cobranças, retorna e configura em um TD os valores necessários para a geração de um acordo on-line no portal do aluno
	 * 
	 * @param cobrancas
	 * @param usuarioLogado
	 * @return
	 */
	public ValoresDoAcordoTD iniciaCalculoAcordo(List<CobrancaEmAbertoTD> cobrancas, String usuarioLogado);

	/**
	 * Dados o aluno e o período passados, retorna o responsável financeiro; Traz pop-up fazer acordo com tabelas do Préranegociação
	 * 
	 * @param codAluno
	 * @param codLancMensal
	 * @param anoLetivo
	 * @param semLetivo
	 * @return
	 */
	public String buscaRespFinan(String codAluno, Long codLancMensal, Short anoLetivo, Byte semLetivo);

	/**
	 * Dados do responsável e aluno passados, retorna códigoResponsavelFinanceiro; Traz pop-up fazer acordo com tabelas do Préranegociação
	 * 
	 * @param usuario
	 * @param cont
	 * @param ano
	 * @param semestre
	 * @return
	 */
	public String buscaRespFinanDividaExtra(String usuario, Long cont, Short ano, Byte semestre);

	/**
	 * Dadas todas as cobranças para um determinado aluno, gera um acordo para cada agrupamento que exista para esta etapa:
	 * 
	 * @param cobrancasSelecionadas
	 *            lista de cobrancas na tabela ly_lanc_mensalidade
	 * @param dtAditamento
	 *            , Caso encargos de aditamento estejam sendo aplicados
	 * @return
	 */
	public DataMap gerarAcordosEBoletoParaListaCobrancasSeparadasPorCodLancMensalidade(List<Long> cobrancasSelecionadas, Date dtAditamento);

	/**
	 * Returns a DataMap. OpcoesAcordoTD, used by the plan listings, is a separate type.
	 */
	public DataMap obterOpcoesAcordo(Short ano, Byte periodo, String codFaculdade);

	/**
	 * Obtem id do documento do acordo para preencher o campo SQL do boleto
	 * 
	 * @param codAcordo
	 * @return
	 */
	public Long obterCodBoletoDoAcordo(Long codAcordo);

	public DataMap executaRegrasAcordo(String usuario);

	/**
	 * Executa validações relativas às cobranças que estão sendo acordadas pela secretaria
	 * 
	 * @param cobrancas
	 */
	public void validacoesCobrancasDoAcordo(Long[] cobrancas);

	/**
	 * Mirrors the options of geraParcelasAcordoSecretaria, but takes valorEntrada as Double where
	 * generation takes BigDecimal, and adds situacaoAcordo. Keep both lists in step when adding an
	 * option.
	 */
	public void validaGeracaoParcelasAcordoSecretaria(Integer numParcelas, Date dataInicial, boolean incluirEntrada, boolean gerarParcelasIguais, boolean cobrarJuros, Double valorTotal, Double valorEntrada, boolean incluirDesconto, String tipoDesconto, Double valorDesconto, boolean incluirMulta, Double valorMulta, String situacaoAcordo);

	/**
	 * Adds arredondarParcelas, ajustarUltimaParcela, usuario and ano to the validation parameters.
	 * The run of booleans is positional and easy to transpose.
	 */
	public List<DataMap> geraParcelasAcordoSecretaria(Integer numParcelas, Date dataInicial, boolean incluirEntrada, boolean gerarParcelasIguais, boolean cobrarJuros, Double valorTotal, BigDecimal valorEntrada, boolean incluirDesconto, String tipoDesconto, Double valorDesconto, boolean incluirMulta, Double valorMulta, boolean arredondarParcelas, boolean ajustarUltimaParcela, String usuario, Integer ano);

	/**
	 * Takes two user strings, usuario and usuarioLogado, side by side.
	 */
	public void validacoesAcordo(Double valorTotal, String usuario, Short ano, Byte semestre, String usuarioLogado, Date dataAcordo, String situacaoAcordo);

	/**
	 * Same parameter list as realizaPreAcordoSecretaria. parcelas has the type that
	 * geraParcelasAcordoSecretaria returns.
	 */
	public BigDecimal realizaAcordoSecretaria(AcordoPreAcordoTD dadosAcordo, Long[] cobrancas, List<DataMap> parcelas);

	public BigDecimal realizaPreAcordoSecretaria(AcordoPreAcordoTD dadosAcordo, Long[] cobrancas, List<DataMap> parcelas);

	/**
	 * The agreement code comes last, after the user.
	 */
	public void efetuaPagamentoAcordoComCheque(List<PagamentoCobrancaChequeTD> cheques, String resp, Long acordo);
	
	public DataMap obterDadosPreAcordo(Long preAcordo);
	
	public List<DataMap> listarCobrancasPreAcordadas(Long preAcordo);
	
	public List<DataMap> listarCobrancasGeradasPreAcordo(Long preAcordo);
	
	public List<DataMap> obterListaAcordosOuPreAcordoAluno(Long idPessoa, String idAluno, Short ano, Byte mes);
	
	public DataMap obterDadosRespAlunoAcordo(Long codAcordo);
	
	/**
	 * preAcordo is a boxed Boolean, so null can be passed through to the implementation.
	 */
	public List<DataMap> listarCobrancasPendentes(String codResponsavel, String codAluno, Date dataInicial, Date dataFinal, Boolean preAcordo);
	
	public BigDecimal obterValorLancado(Long codCobranca);
	
	public BigDecimal obterValorPago(Long codCobranca, String codAluno, String codResp);
	
	public void validarClassificacaoAluno(String usuario, String classificacao, Date dataAcordo);

	/**
	 * cancelados is a boxed Boolean filter, like pendentes in listarPreAcordos.
	 */
	public List<DataMap> listarAcordos(String codAluno, String codResponsavel, Long codAcordo, Boolean cancelados);
	
	public DataMap obterDadosAcordo(Long codAcordo);
	
	public List<DataMap> listarCobrancasAcordo(Long codAcordo);
	
	public List<DataMap> listarChequesAcordo(Long codAcordo);
	
	public List<DataMap> listarCobrancasAcordadasNovo(Long codAcordo);
	
	public DataMap obterPlanoPagamentoAcordo(Long codAcordo);
	
	public String obterImagemDocumentoAcordo(Long codAcordo);
	
	public List<DataMap> listarPreAcordos(String resp, String aluno, Long codPreAcordo, Boolean verCancelados);
	
	/**
	 * Returns a Long, like efetivarAcordo.
	 */
	public Long efetivarPreAcordo(Long preAcordo, String usuario);
	
	public void cancelarPreAcordo(Long preAcordo);
	
	public void removerPreAcordoEReferencias(Long codPreAcordo);
	
	/**
	 * All three amounts are BigDecimal, so argument order is the only guard: amount paid, amount
	 * to pay, then the total of all charges.
	 */
	public BigDecimal calcDiferencaEncargoExtra(BigDecimal valorAcordo, BigDecimal valorEncExtra, BigDecimal valorAcresDesc);
	
	public List<DataMap> listarCobrancasBoletosAcordo(Long acordo);
	
}
