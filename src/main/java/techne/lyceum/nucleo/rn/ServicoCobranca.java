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

	void criaCobranca(String codAluno, Date dtLancamento, Short ano, Byte periodo, String codLanc, BigDecimal valor);

	void alterarTipoDocumentoCobranca(Long idCobranca, String tipo);

	void alterarDataCriacaoDaCobrancaParaHoje(Long idCobranca);

	Long obterNumCobranca(Long idCobranca);

	/**
	 * Each text filter is its own String argument. Callers must keep this exact positional order,
	 * because neighbouring parameters share the String type and a swapped call still compiles.
	 */
	List<DataMap> obterListaCobrancas(Long idAcordo, String tipoFiltro, String filtro, Short ano, Byte periodo, Byte semestre, 
			Date dtIni, Date dtFim, Long codigo, String tipoSaida, FaturamentoCobrancaListagemEnum faturado, PagamentoCobrancaListagemEnum pago,
			boolean situacao, boolean adiada, boolean sacada, String filtroCodCurso, String filtroPeriodo, String filtroAluno, 
			String filtroCodLanc, String filtroId, String filtroQuantidade, String filtroGrupo, String filtroBanco, 
			String filtroModalidade, String filtroCampus, String filtroTurno, String filtroTurma, String filtroNatureza, 
			String filtroEvento, String filtroTipo, String filtroUnidade, String filtroIfes, String filtroGratuidade, String filtroResponsavelFinanceiro,
			String filtroOrdem);

	List<DataMap> obterListaItensDeCobranca(Long codigoDaCobranca);

	List<CobrancaEmAbertoTD> obterListaDeCobrancasEmAbertoParaAcordo(String codAluno, Short ano, Byte semestre, OpcoesAcordoTD opcao);

	List<DataMap> valorTotalCobrancaAcordada(Long codigoDaCobranca);

	List<DataMap> valorPagoCobrancaAcordada(Long codigoDaCobranca);

	List<DataMap> listarDadosCobranca(Long codigoDaCobranca);

	DataMap obterDadosFinanceirosCobranca(Long codigoDaCobranca);

	List<DataMap> valorPagoCobrancaGerada(Long idCobrancaGerada, Long idCobrancaAcordada);

	List<DataMap> valorTotalCobrancaGerada(Long idCobrancaGerada, Long idCobrancaAcordada);

	List<DataMap> cobrancasGeradasDoAcordo(Long idAcordo);

	List<DataMap> listarCodigosCobrancasGeradasDoAcordo(Long idAcordo);

	Long geraDebitoAluno(String codAluno, String codCurso, Short ano, Byte periodo,
			Date data, BigDecimal valor, String codLanc);

	DataMap obterLancamentoDebito(Long codigoCobranca);

	DataMap gerarDivida(String codAluno, String codCurso, Short ano,
			Byte periodo, Date dtLancto, BigDecimal valor, String codLanc);

	/**
	 * Takes banco before convenio. faturarCobrancas below takes codConvenio before banco. Both are
	 * Strings, so swapped arguments compile without error.
	 */
	List<DataMap> faturarCobrancasEObterBoletosAssociados(
			List<DataMap> solicitacoes, Short anoReferencia,
			String codTipoMatricula, String semestreFaturamento, String banco,
			String convenio, Date vcto, Boolean enviarBoletoPorEMail,
			Boolean permiteImpressao);

	/**
	 * Same inputs as faturarCobrancasEObterBoletosAssociados plus usuario, but returns nothing.
	 */
	void faturarCobrancas(List<DataMap> solicitacoes, String usuario,
			Short anoReferencia, String codTipoMatricula,
			String semestreFaturamento, String codConvenio, String banco,
			Date dtVencimento, Boolean enviarBoletoPorEMail,
			Boolean permiteImpressao);

	String obterGrupoDaCobranca(Long idCobranca);

	/**
	 * codAluno is a Long here, while the other methods take it as a String. The result is a Short.
	 */
	Short obtemNumCobranca(Long codAluno, String codLanc);

	/**
	 * periodo is a Short here, not the Byte used by geraDebitoAluno and gerarDivida.
	 */
	void geraCobrancaAlunoDebito(String codAluno, String codCurso, String codigoDoLancamento, 
			Long codLancDebito, String descricaoLanc, Short ano, Short periodo, Date hoje,
			Boolean utilizadaCobranca, String banco, String convenio, Boolean calcularDesconto, Boolean naoGeraDescontos, String formaDePagamento) ;

	String obterGrupoEncargo();

	void removeDebitoAluno(Long idLancDebito, String codAluno);

	/**
	 * Takes a single charge as a BigDecimal. estornarCobrancas takes a Long array instead.
	 */
	void estornaCobranca(BigDecimal numCobranca);

	void removeDebitoAlunoVerificandoExistenciaPlanoPagamentoEspecial(Long numDebito, String codAluno);

	void prorrogarDataVencimentoCobranca(Long idCobranca, Date novaData);

	void cadastrarDescontoDivida(Long idDivida, String codDesconto, String observacao, BigDecimal valor, Short regime, String tipoSaida, Boolean desabilitaMensagemDeConfirmacao);

	BigDecimal obterValorDescontadoLancDebito(Long idLancDebito);

	void cadastrarDescontoDividaVerificandoDescontosAnteriores(Long idDivida, String codDesconto, String observacao,
			BigDecimal valorDescontado, Short anoReferencia, String tipoSolicitacao, Boolean controlarDatasDeEdicao);

	List<DataMap> listarItensEmDisputa(FiltroResumoFinanceiroTD filtro);

	DescontoEncargoTD calculaEncargosDescontosCobranca(String usuario, Long idCobranca,
			BigDecimal valorTotalAPagar, Long idLoteCobranca, Boolean utilizouCheque);

	void alterarFlexField01Cobranca(Long idCobranca, String novoCodigoLoteCobranca);
	
	/**
	 * Unlike gerarProximasCobrancasDoAnoPorProcesso, this also takes numCobrancaParcelas.
	 * Otherwise the argument order of the two matches.
	 */
	void gerarProximasCobrancasPorProcesso(String codAluno, String codCurso, Short ano,
			Byte periodo, Date hoje, String codBanco, String codConvenio,
			Short numCobrancaParcelas, Short intervaloGeracaoCobrancas,
			Byte parcelaCobrancaArrasto,
			Byte parcelaCobrancaFinal, List<Long> cobrancas);

	void gerarProximasCobrancasDoAnoPorProcesso(String codAluno,
			String codCurso, Short ano, Byte periodo, Date hoje,
			String codBanco, String codConvenio,
			Short intervaloGeracaoCobrancas, Byte parcelaCobrancaArrasto,
			Byte parcelaCobrancaFinal, List<Long> cobrancas);

	void spProcGeraCobrancaAluno(GeraCobrancaAlunoTD geraCobranca);

	String traduzirNumCobranca(Short numCobranca);

	List<DataMap> listarDividas(FiltroResumoFinanceiroTD filtro);

	DataMap obterTotalizadoresDeListaDeDividas(List<DataMap> dividas);

	List<DataMap> listarCobrancasEmAbertoComTotaisDeCadaCobranca(FiltroResumoFinanceiroTD filtro);

	DataMap obterTotaisParaListaDeCobrancas(List<DataMap> cobrancas);

	void alterarDataVencimentoCobranca(Long idCobranca, Date novaData);

	List<DataMap> listarCobrancasEBoletosSimples(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarCobrancasEBoletosCompleto(FiltroResumoFinanceiroTD filtro);

	ListaTotalizadaTD listarCobrancasEmAbertoComSomaDosTotaisDaListaDeCobranca(FiltroResumoFinanceiroTD filtro);

	Boolean dividaEhDePreMatricula(String codLanc);

	Boolean dividaEhDeChequeDevolvido(String codLanc);

	/**
	 * The divida lookups from here on take the id as a String. The value getters return Strings
	 * rather than BigDecimal.
	 */
	Boolean dividaTemPlanoEspecial(String idDivida);
	
	Boolean dividaEstaEstornada(String idDivida);
	
	Date obterDataDoEstorno(String idDivida);

	String obterValorPagoDaDivida(String idDivida);

	String obterValorFaturadoDaDivida(String idDivida);

	String obterValorLancadoDaDivida(String idDivida);

	String obterValorDescontadoDaDivida(String idDivida);

	/**
	 * Unlike the getters above, this takes a BigDecimal named codLanc and returns a BigDecimal.
	 */
	BigDecimal obterValorAPagarDaDivida(BigDecimal codLanc);

	List<DataMap> listarCobrancasAluno(String codAluno);

	List<Long> listarCodigoCobrancasAluno(String codAluno);

	BigDecimal obterCustoCobrancaAluno(Long numCobranca);

	BigDecimal obterDescontoCobrancaAluno(Long numCobranca);

	DataMap obterDadosDaCobranca(Long idCobranca);

	List<DataMap> listarItensPagamentoCobranca(Long id);

	List<Long> listarCodigoCobrancasAlunoOuResponsavelFinanceiro(FiltroResumoFinanceiroTD filtro);

	List<Long> listarCodigosCobrancas(String codAluno, String codLancamento, List<Long> listaCobranca);

	List<DataMap> listarCobrancas(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarCobrancasBoletos(FiltroResumoFinanceiroTD filtro);

	Boolean ehCobrancaPorDisciplina(String codLanc);

	List<DataMap> listarCodigosLancamento(boolean multaCorrecao, boolean biblioteca);

	List<DataMap> listarLote(String codAluno);

	List<DataMap> listarMotivosDesconto();

	List<DataMap> listarTiposDeParcelamento();

	/**
	 * Accepts a list of codLanc values, where gerarDivida takes a single one.
	 */
	DataMap gerarDividaCalculada(String codAluno, String codCurso, List<String> codLanc, Short ano, Byte semestre, 
			Date dt,BigDecimal valor, Long codLoteCobranca, String ObservacaoDebito, String todasTurmas, 
			Boolean consideraQtdeUsoBiblioteca);

	Long geraDebitoCobranca(String codAluno, String codCurso, List<String> codLancamento, Short ano, Byte semestre, 
			Date dtLancamento, BigDecimal valor, Long idLoteCobranca, String ObservacaoDebito, String todasTurmas, 
			Boolean consideraQtdeUsoBiblioteca) ;

	List<Ly_desconto_debito> listarDescontoDebito(Long idCobranca);

	void inlcuirDescontoDebito(Ly_desconto_debito descontoDebito);

	/**
	 * Receives both the stored and the changed row and returns a Ly_desconto_debito.
	 */
	Ly_desconto_debito alterarDescontoDebito(
			Ly_desconto_debito descontoDebitoVelho,
			Ly_desconto_debito novoDescontoDebito);

	void removerDescontoDebito(Ly_desconto_debito descontoDebito);

	List<DataMap> listarParcelasDaDivida(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarItensLancados(FiltroResumoFinanceiroTD filtro);

	void estornarCobrancasECadastrarDescontoNasDividasAssociadas(
			List<Long> listaDeIdDeCobrancas, String codDesconto,
			String observacao);

	List<DataMap> listarDividasDaCobranca(Long cobranca);

	Boolean verificarPendenciasFinanceiras(String codAluno);

	List<DataMap> listarCobrancasParaPagamento(Long codCurso,
			String codResponsavelTributario);
	
	List<DataMap> listarCobrancasParaPagamentoPorBoleto(Long numBoleto, String codResponsavelTributario);

	BigDecimal OpcaoPagamentoCartao(Long idCobranca, String codResponsavelTributario);

	BigDecimal OpcaoPagamentoCartaoPorCobrancas(String codAluno, String codCurso);
	
	BigDecimal OpcaoPagamentoCartaoPorBoleto(Long numBoleto, String codAluno, String codBanco);

	List<DataMap> listarAgrupamentoItensCobranca(
			Short ano, String codCurso, String semestre, String codPessoa,
			String codResponsavelTributario, Boolean ehParcelamentoCartao);

	Long gerarBoletoMatriculaArras(Short ano, String codCurso,
			String codAluno, Date vcto);

	List<Long> incluirNaListaCobrancasOriginadasERemoverBoletosAcordosEDesfazerAcordos(
			List<Long> listaCobrancas);

	List<DataMap> listarCobrancasPorCodLanc(List<Long> listaCobrancas,
			List<String> listaCodLanc, List<String> listaCodLancCred);

	/**
	 * Returns a primitive boolean, so unlike the Boolean checks above it cannot yield null.
	 */
	boolean verificaSeCobrancaEstaPaga(BigDecimal idCobranca);

	List<DataMap> listarTiposCobrancas();

	List<DataMap> listarTiposArrasto();

	List<DataMap> listarCodigosLanc();

	List<DataMap> listarGruposDesconto(String codPessoa, String codCurso);

	List<DataMap> listarGruposEncargo(String codPessoa, String codCurso);

	DataMap listarGruposEncargoDescontoDoAluno(String codAluno);


	/**
	 * anoReferencia and periodo are Strings here, not the Short and Byte used elsewhere. Every
	 * other selector is boxed, so null can be passed for any of them.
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

	void removerCobrancas(Long[] solicitacoes);

	/**
	 * Third faturarCobrancas overload. It works on an array of ids, takes ano and periodo as
	 * Strings and returns a list. Its flags are primitive booleans, so they cannot be null.
	 */
	List<DataMap> faturarCobrancas(Long[] solicitacoes, String banco,
			String convenio, String anoReferencia, String codCurso,
			String periodo, boolean enviarBoletoPorEMail,	boolean permiteImpressao, boolean imprimirBoleto, boolean nostrar);

	DataMap preencherDadosBancarios(String banco);
	
	boolean validaResponsavelFinanceiro(Long[] solicitacoes);
	
	String obterResponsavelFinanceiroDasCobrancas(Long[] solicitacoes);
	
	/**
	 * These totals take BigDecimal arrays, while the surrounding array methods take Long arrays.
	 * Neither array type is accepted where the other is declared.
	 */
	BigDecimal obterValorLancadoDivida(BigDecimal[] solicitacoes);
	
	BigDecimal obterValorTotalBolsaDivida(BigDecimal[] solicitacoes);

	BigDecimal obterValorFinalCobranca(BigDecimal[] solicitacoes);

	BigDecimal obterValorTotalPagoCobranca(BigDecimal[] solicitacoes);

	void parcelarCobrancas(Long[] solicitacoes, Integer qtdComboBox,
			boolean IGPM, boolean permiteJurosMora, String codAluno, String banco,
			boolean vctoAmanha);

	
	void acertarCobrancas(Long[] solicitacoes, Short ano, Byte semestre);

	void prorrogarCobranca(Long[] solicitacoes, Date vcto);

	void estornarCobrancas(Long[] solicitacoes);

	boolean verificaSeCobrancaPossuiChequeDevolvido(Long cobranca);

	DataMap obterDadosCobranca(Long solicitacoes);

	List<DataMap> listarDescontos(Long solicitacoes);

	List<DataMap> listarEncargos(Long solicitacoes);

	DataMap listarBoleto(Long codBoleto);

	DataMap listarDadosNotaFiscalCobranca(Long cobranca);

	void protestarCobranca(Long cobranca, Date dtProtesto, Date dtRemessa,
			boolean incluirArquivoRemessa, Date dtVenc);

	void tornarCobrancaJudicial(Long cobranca, Date dtProtesto,
			Date dtRemessa, boolean incluirArquivoRemessa, Date dtVenc);

	List<DataMap> listarItensPagamento(Long solicitacoes);

	DataMap obterTotaisCobranca(Long solicitacoes);

	BigDecimal obterValorOriginal(BigDecimal solicitacoes);

	/**
	 * The primitive long id cannot be null. The amount comes back as a Double, not a BigDecimal.
	 */
	Double obterValorAPagar(long id);

	String obterCodAlunoDaCobranca(Long solicitacao);

	String obterCodAlunoDasCobrancas(Long[] solicitacoes);

	/**
	 * Shares its name with listarCodigosLancamento(boolean, boolean) but returns a single DataMap
	 * instead of a list.
	 */
	DataMap listarCodigosLancamento(String tipoArrasto);

	List<DataMap> listarCobrancasDoAcordo(BigDecimal idLoteCobranca);
	
	String obterGrupoCobranca(BigDecimal idCobranca);
	
	List<DataMap> obtemCodCobranca2(Long idCobranca, String codAluno, Long codLoteCobranca);
	
	void alterarFlexFieldsCobranca(Long codCobranca, DataMap params);
	
	BigDecimal listarDescontosPgtoAntecipadoCobranca(
			Long codCobranca,
			BigDecimal valorTotal);
	
	void alteraValorCobranca(Long codCobranca, BigDecimal novovalor);
	
	List<DataMap> listarNotasFiscaisEletronicas(String nomeAluno);


	void criaCobrancaMultasBiblioteca(String codAluno,
			Date dtLancamento, Short ano, Byte periodo, String codLanc, BigDecimal valor, Long idMulta, String banco);
	List<DataMap> listarCodLancSearch(String tipoArrasto, String anoReferencia) ;		 

	List<DataMap> listarCobrancasAtualizacaoIGPM(String codAluno, Date data, PaginacaoTD paginacao);

	List<DataMap> listarCobrancasBoletosAr(FiltroResumoFinanceiroTD filtro);
	
	void  executaCalculoRecalculo(FiltroResumoFinanceiroTD filtro);
	
	DataMap obterGrupoEncargoeDesconto(String codAluno, Boolean isParametrosLy_CALENDARIOPOST);
	
	void desfazFaturamentoCorbanca(Long cobrancaFaturada);
	
	/**
	 * codBanco and banco are separate String parameters, so swapping them still compiles.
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
	
	Long obterCobrancaLancCred(Long cobrancaLancCred);

	List<DataMap> listarNaturezaCobranca();
	
	BigDecimal buscaOpcaoPgtoCartao(BigDecimal codigo, String iD);
	
}
