/*
 * Declares card helpers for payment options, brand and operator lookups, card dates, generated
 * identifiers, and the operation applied to gateway results.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;

public interface ServicoCartaoAuxiliar {

	DataMap obterCartaoOpcoesPgtoMap(BigDecimal OpcaoPagamentoCartao);

	List<DataMap> listarBandeirasOperadoras(List<Long> listaCodCobrancas);

	boolean existeBandeiraOperadora(String bandeira, String operadora);

	String obterOperadoraDaBandeira(String bandeira);
	
	String obterEnderecoIP();
	
	String gerarOrdemId();

	String gerarNumeroDocumentoUnico();

	String formatarNumCartaoCreditoParaBD(String numCartao);

	/**
	 * The PagSeguro service calls this with a transaction's reference and its mapped status.
	 */
	void realizaOperacao(String referencia, String status);

	List<DataMap> listarAnosCartao(String bandeira);
	
	List<DataMap> listarMesesCartao();
	
	List<DataMap> listarFormasPagamento(BigDecimal valorTotal, DataMap DadosOpcaoCartao);

}
