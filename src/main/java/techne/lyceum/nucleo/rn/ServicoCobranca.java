/*
 * Contract of the cobrança business service, which does not extend IServicoDAO. It declares
 * creation, invoicing, extension, protest, reversal and instalment splitting of cobranças, along
 * with the debts and discounts behind them. It also declares many listings and totals driven by
 * FiltroResumoFinanceiroTD. Identifiers are not typed consistently: a cobrança code arrives as
 * Long, BigDecimal, Long[] or List<Long> depending on the method, and a debt code as Long,
 * BigDecimal or String. Callers must therefore convert to the exact type each method declares.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.ep.td.GeraCobrancaAlunoTD;
import techne.lyceum.nucleo.modelo.FaturamentoCobrancaListagemEnum;
import techne.lyceum.nucleo.modelo.PagamentoCobrancaListagemEnum;
import techne.lyceum.nucleo.tabela.Ly_desconto_debito;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.nucleo.td.DescontoEncargoTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.ListaTotalizadaTD;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import techne.lyceum.nucleo.td.PaginacaoTD;

public interface ServicoCobranca {

	/**
	 * The plan year and period come as Short and Byte and the debt code as BigDecimal;
	 * criaCobrancaMultasBiblioteca repeats these six parameters and adds two more.
	 */
	void criaCobranca(String codAluno, Date dataVencimento, Short anoPlano, Byte periodoPlano, String respFinan, BigDecimal codLancDeb);

	void alterarTipoDocumentoCobranca(Long codCobranca, String tipoDocumento);

	void alterarDataCriacaoDaCobrancaParaHoje(Long codCobranca);

	/**
	 * This is distinct from obtemNumCobranca further down, which takes a Long student code plus a
	 * lançamento code and returns a Short rather than a Long.
	 */
	Long obterNumCobranca(Long codLancDebito);

	/**
	 * Twenty String flex-field parameters follow three boolean switches; since they are positional
	 * and share one type, a misordered call still compiles, so pass them strictly from flField01
	 * to flField20.
	 */
	List<DataMap> obterListaCobrancas(Long idPessoa, String codAluno, String respFinanc, Short ano, Byte mes, Byte periodo, 
			Date dataVencimentoInicial, Date dataVencimentoFinal, Long cobranca, String codigoLanc, FaturamentoCobrancaListagemEnum tipoListagemFaturamento, PagamentoCobrancaListagemEnum tipoListagemPagamento,
			boolean isCodigoAlunoObrigatorio, boolean somenteNaoZeradas, boolean zerarCobrancaAcordada, String flField01, String flField02, String flField03, 
			String flField04, String flField05, String flField06, String flField07, String flField08, 
			String flField09, String flField10, String flField11, String flField12, String flField13, 
			String flField14, String flField15, String flField16, String flField17, String flField18, String flField19,
			String flField20);

	List<DataMap> obterListaItensDeCobranca(Long codCobranca);

	List<CobrancaEmAbertoTD> obterListaDeCobrancasEmAbertoParaAcordo(String codAluno, Short ano, Byte mes, OpcoesAcordoTD opcoesDoAcordo);

	List<DataMap> valorTotalCobrancaAcordada(Long codCobranca);

	List<DataMap> valorPagoCobrancaAcordada(Long codCobranca);

	List<DataMap> listarDadosCobranca(Long codCobranca);

	DataMap obterDadosFinanceirosCobranca(Long codCobranca);

	List<DataMap> valorPagoCobrancaGerada(Long codAcordo, Long codCobranca);

	List<DataMap> valorTotalCobrancaGerada(Long codAcordo, Long codCobranca);

	List<DataMap> cobrancasGeradasDoAcordo(Long codAcordo);

	List<DataMap> listarCodigosCobrancasGeradasDoAcordo(Long codAcordo);

	/**
	 * gerarDivida below takes the same seven parameters in the same order, but returns a DataMap
	 * instead of this Long.
	 */
	Long geraDebitoAluno(String codLancamento, String codAluno, Short ano, Byte periodo,
			Date data, BigDecimal valor, String descricao);

	DataMap obterLancamentoDebito(Long lancamentoDebito);

	DataMap gerarDivida(String codLancamento, String codAluno, Short ano,
			Byte periodo, Date data, BigDecimal valor, String descricao);

	List<DataMap> faturarCobrancasEObterBoletosAssociados(
			List<DataMap> solicitacoes, Short anoReferencia,
			String codTipoMatricula, String semestreFaturamento, String banco,
			String convenio, Date vcto, Boolean enviarBoletoPorEMail,
			Boolean permiteImpressao);

	/**
	 * Here codConvenio comes before banco, the reverse of faturarCobrancasEObterBoletosAssociados;
	 * both are Strings, so mixing up the two orders compiles but passes the values swapped.
	 */
	void faturarCobrancas(List<DataMap> solicitacoes, String usuario,
			Short anoReferencia, String codTipoMatricula,
			String semestreFaturamento, String codConvenio, String banco,
			Date dtVencimento, Boolean enviarBoletoPorEMail,
			Boolean permiteImpressao);

	String obterGrupoDaCobranca(Long cobranca);

	Short obtemNumCobranca(Long codAluno, String codLanc);

	/**
	 * Unlike most methods here, periodo is a Short rather than a Byte, and the three Boolean flags
	 * are boxed, so null can be passed to them.
	 */
	void geraCobrancaAlunoDebito(String codAluno, String codCurso, String codigoDoLancamento, 
			Long codLancDebito, String descricaoLanc, Short ano, Short periodo, Date hoje,
			Boolean utilizadaCobranca, String banco, String convenio, Boolean calcularDesconto, Boolean naoGeraDescontos, String formaDePagamento) ;

	String obterGrupoEncargo();

	void removeDebitoAluno(Long lancDeb, String descricao);

	void estornaCobranca(BigDecimal cobranca);

	void removeDebitoAlunoVerificandoExistenciaPlanoPagamentoEspecial(Long lancDeb, String descricao);

	void prorrogarDataVencimentoCobranca(Long codCobranca, Date novaData);

	void cadastrarDescontoDivida(Long lancDeb, String respFinanc, String motivoDesconto, BigDecimal valor, Short tipoParcelamento, String descricao, Boolean updateSoma);

	BigDecimal obterValorDescontadoLancDebito(Long lancDeb);

	/**
	 * Same parameter list as cadastrarDescontoDivida, so switching between the two needs no change
	 * at the call site.
	 */
	void cadastrarDescontoDividaVerificandoDescontosAnteriores(Long lancDeb, String respFinanc, String motivoDesconto,
			BigDecimal valorDescontado, Short tipoParcelamento, String descricao, Boolean updateSoma);

	List<DataMap> listarItensEmDisputa(FiltroResumoFinanceiroTD filtro);

	/**
	 * The only method returning DescontoEncargoTD; isExtratoFinanceiroAOL is boxed, so null may be
	 * passed.
	 */
	DescontoEncargoTD calculaEncargosDescontosCobranca(String responsavel, Long cobranca,
			BigDecimal valorAberto, Long boleto, Boolean isExtratoFinanceiroAOL);

	void alterarFlexField01Cobranca(Long codCobranca, String valorFlexField01);
	
	void gerarProximasCobrancasPorProcesso(String codAluno, String codCurso, Short ano,
			Byte periodo, Date hoje, String codBanco, String codConvenio,
			Short numCobrancaParcelas, Short intervaloGeracaoCobrancas,
			Byte parcelaCobrancaArrasto,
			Byte parcelaCobrancaFinal, List<Long> cobrancas);

	void gerarProximasCobrancasDoAnoPorProcesso(String codAluno,
			String codLanc, Short ano, Byte semestre, Date dataVencimento,
			String grupoDesconto, String grupoEncargo,
			Short anoCobranca, Byte mesInicio,
			Byte mesFim, List<Long> listaCodigosLancDeb);

	void spProcGeraCobrancaAluno(GeraCobrancaAlunoTD geraCobrancaAlunoTD);

	String traduzirNumCobranca(Short numCobranca);

	List<DataMap> listarDividas(FiltroResumoFinanceiroTD filtro);

	/**
	 * Works on a list the caller already holds, such as the result of listarDividas, rather than
	 * on a filter, so the totals follow whatever filter built that list.
	 */
	DataMap obterTotalizadoresDeListaDeDividas(List<DataMap> listaDividas);

	List<DataMap> listarCobrancasEmAbertoComTotaisDeCadaCobranca(FiltroResumoFinanceiroTD filtro);

	DataMap obterTotaisParaListaDeCobrancas(List<DataMap> listaCobrancasEmAberto);

	void alterarDataVencimentoCobranca(Long codCobranca, Date novaData);

	List<DataMap> listarCobrancasEBoletosSimples(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarCobrancasEBoletosCompleto(FiltroResumoFinanceiroTD filtro);

	ListaTotalizadaTD listarCobrancasEmAbertoComSomaDosTotaisDaListaDeCobranca(FiltroResumoFinanceiroTD filtro);

	/**
	 * These debt queries take the debt code as a String, and the obterValor...DaDivida methods
	 * return amounts as Strings, while obterValorAPagarDaDivida takes and returns BigDecimal.
	 */
	Boolean dividaEhDePreMatricula(String lancDeb);

	Boolean dividaEhDeChequeDevolvido(String lancDeb);

	Boolean dividaTemPlanoEspecial(String lancDeb);
	
	Boolean dividaEstaEstornada(String lancDeb);
	
	Date obterDataDoEstorno(String lancDeb);

	String obterValorPagoDaDivida(String lancDeb);

	String obterValorFaturadoDaDivida(String lancDeb);

	String obterValorLancadoDaDivida(String lancDeb);

	/**
	 * Counterpart of obterValorDescontadoLancDebito, which takes a Long and returns a BigDecimal.
	 */
	String obterValorDescontadoDaDivida(String lancDeb);

	BigDecimal obterValorAPagarDaDivida(BigDecimal codLanc);

	List<DataMap> listarCobrancasAluno(String codAluno);

	List<Long> listarCodigoCobrancasAluno(String codAluno);

	BigDecimal obterCustoCobrancaAluno(Long codCobranca);

	BigDecimal obterDescontoCobrancaAluno(Long codCobranca);

	DataMap obterDadosDaCobranca(Long codCobranca);

	List<DataMap> listarItensPagamentoCobranca(Long codCobranca);

	List<Long> listarCodigoCobrancasAlunoOuResponsavelFinanceiro(FiltroResumoFinanceiroTD filtro);

	List<Long> listarCodigosCobrancas(String codAluno, String codRespFinan, List<Long> listaCodigosCobrancasParaDesconsiderar);

	List<DataMap> listarCobrancas(FiltroResumoFinanceiroTD resumoFinanceiro);

	List<DataMap> listarCobrancasBoletos(FiltroResumoFinanceiroTD resumoFinanceiro);

	Boolean ehCobrancaPorDisciplina(String aluno);

	List<DataMap> listarCodigosLancamento(boolean acordo, boolean excluiAR);

	List<DataMap> listarLote(String idAluno);

	List<DataMap> listarMotivosDesconto();

	List<DataMap> listarTiposDeParcelamento();

	DataMap gerarDividaCalculada(String codAluno, String codCurso, List<String> codLanc, Short ano, Byte semestre, 
			Date dt,BigDecimal valor, Long codLoteCobranca, String ObservacaoDebito, String todasTurmas, 
			Boolean consideraQtdeUsoBiblioteca);

	/**
	 * codResponsaveis is a list, unlike the single respFinan String of criaCobranca;
	 * usaGruposPadrao is boxed.
	 */
	Long geraDebitoCobranca(String codLancamento, String codAluno, List<String> codResponsaveis, Short ano, Byte periodo, 
			Date dataVenc, BigDecimal valor, Long lote, String descricao, String especificacaoBoleto, 
			Boolean usaGruposPadrao) ;

	List<Ly_desconto_debito> listarDescontoDebito(Long lancDebito);

	void inlcuirDescontoDebito(Ly_desconto_debito descontoDebito);

	Ly_desconto_debito alterarDescontoDebito(
			Ly_desconto_debito descontoDebitoVelho,
			Ly_desconto_debito novoDescontoDebito);

	void removerDescontoDebito(Ly_desconto_debito descontoDebito);

	List<DataMap> listarParcelasDaDivida(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarItensLancados(FiltroResumoFinanceiroTD filtro);

	void estornarCobrancasECadastrarDescontoNasDividasAssociadas(
			List<Long> listaCodigosCobranca, String motivoDesconto,
			String descricaoDesconto);

	List<DataMap> listarDividasDaCobranca(Long codCobranca);

	Boolean verificarPendenciasFinanceiras(String codAluno);

	List<DataMap> listarCobrancasParaPagamento(Long pessoa,
			String codAluno);
	
	List<DataMap> listarCobrancasParaPagamentoPorBoleto(Long boleto, String codAluno);

	/**
	 * The three card-payment variants select cobranças by person, by a String sCobrancas, or by
	 * boleto plus pagina; the interface leaves the format of sCobrancas to the implementation.
	 */
	BigDecimal OpcaoPagamentoCartao(Long pessoa, String codAluno);

	BigDecimal OpcaoPagamentoCartaoPorCobrancas(String sCobrancas, String codAluno);
	
	BigDecimal OpcaoPagamentoCartaoPorBoleto(Long boleto, String codAluno, String pagina);

	List<DataMap> listarAgrupamentoItensCobranca(
			Short banco, String agencia, String conta, String convenio,
			String carteira, Boolean somenteGrupoAssociado);

	Long gerarBoletoMatriculaArras(Short ano, String codAluno,
			String codPlanoPgtoPadrao, Date dataVencimento);

	List<Long> incluirNaListaCobrancasOriginadasERemoverBoletosAcordosEDesfazerAcordos(
			List<Long> listaCodigosCobrancas);

	List<DataMap> listarCobrancasPorCodLanc(List<Long> listaCodigosCobrancas,
			List<String> listaCodLancExato, List<String> listaCodLancExatoExclui);

	boolean verificaSeCobrancaEstaPaga(BigDecimal codCobranca);

	List<DataMap> listarTiposCobrancas();

	List<DataMap> listarTiposArrasto();

	List<DataMap> listarCodigosLanc();

	List<DataMap> listarGruposDesconto(String grupo, String descricao);

	List<DataMap> listarGruposEncargo(String grupo, String descricao);

	DataMap listarGruposEncargoDescontoDoAluno(String aluno);


	/**
	 * anoReferencia and periodo are Strings here, though they are Short and Byte elsewhere; the
	 * Integer and Double parameters are boxed and accept null.
	 */
	void gerarCobrancas(String banco, String convenio, String anoReferencia,
			String codCurso, String periodo, Integer grupoEncargo,
			Integer grupoDesconto, Integer ultimoAno, Integer turno,
			String codAluno, String tipoArrasto,
			Date dtInicial, Date dtFinal, Double percentualBolsaAluno,
			Date vencimento, String codLancamento,
			String codCampus, String matriculaPorTurma,
			String formaDePagamentoPessoa, String retirarPendenciasFinanceira,
			String filtroMarcarImprimirBoleto);

	void removerCobrancas(Long[] cobrancas);

	/**
	 * Array overload of faturarCobrancas; it returns a List<DataMap> where the List form returns
	 * nothing, and its four trailing primitive booleans are positional, so their order must be
	 * kept.
	 */
	List<DataMap> faturarCobrancas(Long[] solicitacoes, String banco,
			String convenio, String anoReferencia, String codCurso,
			String periodo, boolean enviarBoletoPorEMail,	boolean permiteImpressao, boolean imprimirBoleto, boolean nostrar);

	DataMap preencherDadosBancarios(String grupo);
	
	boolean validaResponsavelFinanceiro(Long[] listaCobrancas);
	
	String obterResponsavelFinanceiroDasCobrancas(Long[] listaCobrancas);
	
	/**
	 * These four value methods take cobrança codes as BigDecimal[], unlike the Long[] of
	 * validaResponsavelFinanceiro just above, so a Long[] has to be converted element by element.
	 */
	BigDecimal obterValorLancadoDivida(BigDecimal[] listaCobrancas);
	
	BigDecimal obterValorTotalBolsaDivida(BigDecimal[] listaCobrancas);

	BigDecimal obterValorFinalCobranca(BigDecimal[] listaCobrancas);

	BigDecimal obterValorTotalPagoCobranca(BigDecimal[] listaCobrancas);

	/**
	 * grupoEncargo and grupoDesconto are Strings here but Integers in gerarCobrancas.
	 */
	void parcelarCobrancas(Long[] codCobrancas, Integer numParcelas,
			boolean faturar, boolean primeiraParcela, String grupoEncargo, String grupoDesconto,
			boolean semEncDesc);

	
	void acertarCobrancas(Long[] codCobrancas, Short ano, Byte periodo);

	void prorrogarCobranca(Long[] cobrancas, Date dataVencimento);

	/**
	 * Array form taking Long codes, whereas estornaCobranca takes a single BigDecimal code.
	 */
	void estornarCobrancas(Long[] cobrancas);

	boolean verificaSeCobrancaPossuiChequeDevolvido(Long cobranca);

	DataMap obterDadosCobranca(Long cobranca);

	List<DataMap> listarDescontos(Long cobranca);

	List<DataMap> listarEncargos(Long cobranca);

	DataMap listarBoleto(Long cobranca);

	DataMap listarDadosNotaFiscalCobranca(Long cobranca);

	/**
	 * Shares its parameter shape with tornarCobrancaJudicial: a code and three dates, with a
	 * primitive boolean between the second and third date.
	 */
	void protestarCobranca(Long codCobranca, Date dataProtesto, Date novaData,
			boolean protesto, Date dataFaturamento);

	void tornarCobrancaJudicial(Long codCobranca, Date dataCobJud,
			Date novaData, boolean cobJudicial, Date dataFaturamento);

	List<DataMap> listarItensPagamento(Long cobranca);

	DataMap obterTotaisCobranca(Long cobranca);

	BigDecimal obterValorOriginal(BigDecimal cobranca);

	/**
	 * Takes a primitive long, so passing a null Long fails with NullPointerException on unboxing;
	 * it returns a Double rather than a BigDecimal.
	 */
	Double obterValorAPagar(long id);

	String obterCodAlunoDaCobranca(Long codCobranca);

	String obterCodAlunoDasCobrancas(Long[] listaCobrancas);

	/**
	 * Overload of listarCodigosLancamento(boolean, boolean) that returns a single DataMap for a
	 * tipoArrasto instead of a list.
	 */
	DataMap listarCodigosLancamento(String tipoArrasto);

	List<DataMap> listarCobrancasDoAcordo(BigDecimal acordo);
	
	String obterGrupoCobranca(BigDecimal cobranca);
	
	List<DataMap> obtemCodCobranca2(Long lancDeb, String aluno, Long parcela);
	
	void alterarFlexFieldsCobranca(Long codCobranca, DataMap flexFields);
	
	BigDecimal listarDescontosPgtoAntecipadoCobranca(
			Long cobranca,
			BigDecimal valorCobranca);
	
	void alteraValorCobranca(Long lancDeb, BigDecimal novovalor);
	
	List<DataMap> listarNotasFiscaisEletronicas(String codAluno);


	void criaCobrancaMultasBiblioteca(String codAluno,
			Date dataVencimento, Short anoPlano, Byte periodoPlano, String respFinan, BigDecimal codLancDeb, Long pSolicitacao, String sessaoIdParaTodos);
	List<DataMap> listarCodLancSearch(String codLanc, String descCodLanc) ;		 

	/**
	 * The only listing here that takes a PaginacaoTD.
	 */
	List<DataMap> listarCobrancasAtualizacaoIGPM(String codigoAluno, Date dataConsulta, PaginacaoTD paginacao);

	List<DataMap> listarCobrancasBoletosAr(FiltroResumoFinanceiroTD resumoFinanceiro);
	
	void  executaCalculoRecalculo(FiltroResumoFinanceiroTD filtro);
	
	DataMap obterGrupoEncargoeDesconto(String codAluno, Boolean utilizaPadrao);
	
	void desfazFaturamentoCorbanca(Long codCobranca);
	
	/**
	 * codBanco and banco are separate String parameters two positions apart, and codPessoa is a
	 * String here, while pessoa is a Long elsewhere.
	 */
	void gerarBoletoResp(
			String codBanco, 
			BigDecimal valor, 
			String banco, 
			String convenio, 
			String codDocumento, 
			String codPessoa, 
			Boolean opcao1, 
			Boolean opcao3,
			Date vencimento);
	
	Long obterCobrancaLancCred(Long lancCred);

	List<DataMap> listarNaturezaCobranca();
	
	BigDecimal buscaOpcaoPgtoCartao(BigDecimal tipoCobranca, String aluno);
	
}
