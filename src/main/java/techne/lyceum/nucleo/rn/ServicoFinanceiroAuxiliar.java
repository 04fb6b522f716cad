/*
 * Declares operations on auxiliary rows scoped to a session: cobranças, acordo parcelas, boleto
 * items, special, period and percentage payment plans, and outgoing credit items. Every method
 * takes a sessaoId except inserirPlanoPercentualPagamentoEspecial, which takes only a DataMap.
 * Most groups pair one or more insert or register methods with a removal that takes just the
 * session.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.ParcelaPlanoDePagamentoTD;

public interface ServicoFinanceiroAuxiliar {

	public void apagarItensAuxiliares(String sessaoId);

	/**
	 * This method and the next take typed CobrancaEmAbertoTD lists, while
	 * insereListaCobrancasItensAux takes DataMap rows.
	 */
	public void insereListaCobrancasASeremAcordadasItensAux(List<CobrancaEmAbertoTD> cobrancasASeremAcordadas, String sessaoId);

	public void insereListaItensAuxiliaresCobrancasAntigas(List<CobrancaEmAbertoTD> cobrancasEmAbertoTD, String sessaoId);

	public void insereListaCobrancasItensAux(List<DataMap> cobrancasArray, String sessaoId);

	public void apagarParcelaAcordoAux(String sessaoId);

	public void apagarItensAuxiliaresBoleto(String sessaoId);

	/**
	 * Besides the session, it receives the acordo key that the boleto items relate to.
	 */
	public void insereListaItensAuxBoleto(List<DataMap> cobrancasEmAcordado, Long acordo, String sessaoId);

	public void insereListaParcelaAcordoAux(List<ParcelaPlanoDePagamentoTD> parcelas, String sessaoId);

	public void cadastrarPlanoPagamentoEspecialAux(String sessaoId, DataMap planosPagamentoEspecialMap);
	
	public List<DataMap> listarPlanoDePagamentoEspecialAux(String sessaoId, FiltroResumoFinanceiroTD filtro);
	
	public void removerPlanosPagamentoEspecialAux(String sessaoId);
	
	/**
	 * Narrows the removal by resp and lancDebito, while removerPlanosPagamentoEspecialAux takes
	 * only the session.
	 */
	public void removerPlanoPagamentoEspecialAux(String sessaoId, String resp, Long lancDebito);
	
	public void cadastrarItemAuxiliar(String sessaoId, DataMap itemAuxiliarMap);
	
	public void insereAuxCobrancaAcerta(String sessaoId, Long cobranca, BigDecimal baixado, BigDecimal valorRecalculado);
	
	public void apagarAuxCobrancaAcerta(String sessaoId);
	
	public List<DataMap> listarPlanoDePagamentoPeriodoAux(String sessaoId, FiltroResumoFinanceiroTD filtro);
	
	public void cadastrarPlanoPagamentoPeriodoAux(String sessaoId, DataMap planoPagamentoPeriodoMap);
	
	public void removerPlanosPagamentoPeriodoAux(String sessaoId);
	
	/**
	 * Takes the same key fields as the overload of removerPlanosPagamentoPeriodoAux that has them,
	 * but in a different order (resp, ano, periodo, aluno against codResp, codAluno, ano,
	 * periodo). Since aluno and resp are both String, swapped arguments would still compile.
	 */
	public void removerPlanoPagamentoPeriodoAux(String sessaoId, String resp, Short ano, Byte periodo, String aluno);
	
	public List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoPeriodoAux(String sessaoId, FiltroResumoFinanceiroTD filtro);
	
	/**
	 * Takes the same arguments as the ungrouped listing above it.
	 */
	public List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoPeriodoAuxAgrupadas(String sessaoId, FiltroResumoFinanceiroTD filtro);
	
	public void cadastrarPlanoPercentualPagamentoAux(String sessaoId, DataMap planoPercentualPagamentoMap);
	
	public void removerPlanosPercentuaisPagamentoAux(String sessaoId);
	
	/**
	 * Here parcela is a Long, while cadastrarLancDebBoletoAuxiliar takes parcela as a Short.
	 */
	public void removerPlanoPercentualPagamentoAux(String sessaoId, String resp, Short ano, Byte periodo, String aluno, Long parcela);
	
	public void cadastrarLancDebBoletoAuxiliar(String sessaoId, String idReponsavel, String idAluno, Short ano, Byte periodo, Short parcela, Date dtVenc, String grupoDesconto, String grupoEncargo);
	
	public void removerLancDebBoletoAuxiliar(String sessaoId);
	
	public List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoEspecialAux(String sessaoId, FiltroResumoFinanceiroTD filtro);
	
	public List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoEspecialAuxAgrupadas(String sessaoId, FiltroResumoFinanceiroTD filtro);

	public void cadastrarPlanoPercentualPagamentoEspecialAux(String sessaoId, DataMap planoPercentualPagamentoEspecialMap);
	
	public void removerPlanosPercentuaisPagamentoEspecialAux(String sessaoId);
	
	public void removerPlanoPercentualPagamentoEspecialAux(String sessaoId, String resp, Long lancDebito, Long parcela);
	
	/**
	 * Returns a Long for the given session.
	 */
	public Long obtemProximaChaveItemAux(String sessaoId);
	
	/**
	 * Receives two DataMaps, the new data and the filter data, alongside the session.
	 */
	public void confirmaPLanoPagamento(String sessaoId, DataMap dadosNovos, DataMap dadosFiltro);
	
	/**
	 * An overload of removerPlanosPagamentoPeriodoAux that adds responsável, aluno, year and
	 * period to the session.
	 */
	public void removerPlanosPagamentoPeriodoAux(String sessaoId, String codResp, String codAluno, Short ano, Byte periodo);
	
	public void apagarAuxItemCredOut(String sessaoId);
	
	public void insereAuxItemCredOut(String sessaoId, DataMap auxItemCredOutMap);
	
	public void inserirPlanoPercentualPagamentoEspecial(DataMap dados);
	
	public void inserirtemAuxiliar(String sessaoId, Long cobranca, BigDecimal valor);
	
	/**
	 * Unlike the other methods, sessaoId comes last here.
	 */
	public void inserirParcelaAcordoAux(Long parcela, BigDecimal valor, Date dataVenc, String descricao, String apenasCobranca, String sessaoId);
	
}
