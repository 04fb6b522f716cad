package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.PaginacaoTD;

/**
 * Boleto operations offered to callers. Only signatures are fixed here, so changing a parameter
 * list breaks every implementation and caller together.
 */
public interface ServicoBoleto {

	void criaBoleto(Long acordo, String titular, Date dataVencimento, String nossoNumero);

	void geraBoletoAcordo(String titular, Long acordo, String nossoNumero, Short parcela, String observacao,
	    String instrucoes, String valor, String codigoCarteira);

	List<Long> listarBoletosDoAcordo(Long acordo);

	DataMap obterDadosGeracaoBoleto(Long parcela);

	Boolean opcaoContemAluno(Long opcaoAcordo, String aluno);

	List<DataMap> buscarDadosOpcoesArrastoBoleto(Long acordo);

	List<DataMap> BuscaRespFinan(String unidEnsino, Long curso, Long opcao);

	Boolean validArrasto(String unidEnsino, Long curso, List<DataMap> imprBoleto);

	DataMap SimulaValorArrasto(String unidEnsino, Long cursoResp, List<DataMap> buscaRespFinan);

	DataMap GeraArrastoBoleto(String unidEnsino, Long curso, List<DataMap> lstinfPassoTres);

	Integer validLimiteRegistroArrasto(Long cursoResp, List<DataMap> imprBoleto);

	Integer AutenticaPaginaArrastoBoleto(String SENHASUPERVISAO);

	DataMap obterDadosGeracaoBoletoEP(String chave);

	DataMap obterDadosBoleto(Long parcela);

	List<DataMap> listarBoletosDoAluno(String aluno, boolean semBancoExterno);
	
	/**
	 * This overload adds a unidEnsino filter. Keep its parameters in step with the shorter
	 * overload.
	 */
	List<DataMap> listarBoletosDoAluno(String aluno, String unidEnsino, boolean semBancoExterno);

	List<DataMap> listarBoletosArrastoDoAluno(String aluno, List<DataMap> lstInfoBoletoArrasto, String chave);

	List<DataMap> listarBoletosArrastoDoAluno(String aluno, String unidade, List<DataMap> lstInfoBoletoArrasto,
	    String chave);

	void removeBoleto(Long boleto);

	List<DataMap> listarBoletoRemovidoPorBoleto(Long boleto);

	DataMap obterDadosImpressaoBoleto(Long boleto);

	void validaBoletoParaImpressao(String unidEnsino, Long boleto, Boolean CANCELADO);

	void validaBoletoPessoaLogada(Long boleto, Long pessoa);

	List<DataMap> listarBoletosRemovidos(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarItensDetalheBoleto(Long boleto);

	List<DataMap> listarBoletos(FiltroResumoFinanceiroTD filtro);

	DataMap obterInfoParcelaParaCabecalhoBoleto(Long parcela);

	/**
	 * The parameter is a primitive int, so callers cannot pass null here.
	 */
	boolean modeloImplementado(int modeloBoleto);

	/**
	 * incluirBOletosDeOutrosBancos is a boxed Boolean, so null is a possible third state next to
	 * true and false.
	 */
	List<DataMap> listarBoletos(String aluno, String unidEnsino, Boolean incluirBOletosDeOutrosBancos, Long candidato, PaginacaoTD paginacao);
	/**
	 * This overload adds qtdeProximos and qtdeAnteriores after the same leading parameters as the
	 * shorter one.
	 */
	List<DataMap> listarBoletos(String aluno, String unidEnsino, Boolean incluirBOletosDeOutrosBancos, Long candidato, PaginacaoTD paginacao, Integer qtdeProximos, Integer qtdeAnteriores);

	DataMap executarEP_a_Opcoes_Boleto(BigDecimal multa, String chave, String unidEnsino, String aluno);

	Long obterCodigoBoletoDaSolicitacaoServico(Long solicitacao);

	void gerarBoletoRespComOpcoesAcordo(Short parcela, Byte opcaoAcordo, String responsavel, Date dataVencimento,
	    String banco);

	BigDecimal obtemValorDoc(Long boleto);

	String obterCodAlunoDoBoleto(Long boleto);

	List<DataMap> obterCobrancasETotal(Long codigoCobranca);

	boolean existeBoletoPorBancoENossoNumero(String banco, String nossonumero);

	/**
	 * This pairs with existeBoletoPorBancoENossoNumero and adds a dataVencimento check on the same
	 * banco and nossonumero key.
	 */
	void validaExisteBoletoEDataVencimentoPorBancoENossoNumero(String banco, String nossonumero, Date dataVencimento);

	Long[] obterCobrancasPorBancoENossoNumero(String banco, String nossonumero);

	Long[] obterCobrancasDoBoleto(Long codigoBoleto);

	void geraBoletoCandidato(String matriculaMiniautosNivelamento, String codigoCarteira, BigDecimal valor);

	DataMap obterDadosImpressaoBoletoCandidato(String unidade, String banco);

	void removerBoletos(Long[] bolSelecionados, boolean v);

	void cancelarBoleto(Long boleto, Long tipoCancCobranca, boolean cancPlanoPagamento);

	boolean hasImpressaoBoletoCandidato(String unidade, String banco);

	/**
	 * Thirty positional parameters, many of them String or Date next to each other, so swapping
	 * two arguments still compiles. Check the order at every call site.
	 */
	List<DataMap> listarBoletosImpressaoEmSerie(String ano, String student, String cursStr, String turmStr, String orderby,
	    String dsort, String ordenar, Short codpgto, Byte parcela, String unidade, String banco, String st0, Date data0,
	    Date data1, Long carteira, Long caixaPosto, String candID, String sitboleto, Boolean status, Long motivocanc,
	    String dataVenc, String dataPagto, String dataBaixa, String candstd, String alunostd, BigDecimal valor,
	    Short codConta, Byte forma, Short licencaID, String descricao);
	
	Boolean validaPagamentoBoleto(Long boleto);

}
