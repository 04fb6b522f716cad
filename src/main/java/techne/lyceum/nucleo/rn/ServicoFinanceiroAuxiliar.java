package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.ParcelaPlanoDePagamentoTD;

/**
 * Nearly every method is keyed by sessionID, so auxiliary rows written in one session are read and
 * removed only through that same key.
 */
public interface ServicoFinanceiroAuxiliar {

	public void apagarItensAuxiliares(String sessionID);

	public void insereListaCobrancasASeremAcordadasItensAux(List<CobrancaEmAbertoTD> chavesCobrancas, String sessionID);

	public void insereListaItensAuxiliaresCobrancasAntigas(List<CobrancaEmAbertoTD> listaItensAuxiliares, String sessionID);

	public void insereListaCobrancasItensAux(List<DataMap> cobrancas, String sessionID);

	public void apagarParcelaAcordoAux(String sessionID);

	public void apagarItensAuxiliaresBoleto(String sessionID);

	public void insereListaItensAuxBoleto(List<DataMap> cobrancas, Long boleto, String sessionID);

	public void insereListaParcelaAcordoAux(List<ParcelaPlanoDePagamentoTD> parcelas, String sessionID);

	public void cadastrarPlanoPagamentoEspecialAux(String sessionID, DataMap dados);
	
	public List<DataMap> listarPlanoDePagamentoEspecialAux(String sessionID, FiltroResumoFinanceiroTD filtro);
	
	public void removerPlanosPagamentoEspecialAux(String sessionID);
	
	public void removerPlanoPagamentoEspecialAux(String sessionID, String nomePlano, Long idPlano);
	
	public void cadastrarItemAuxiliar(String sessionID, DataMap dados);
	
	public void insereAuxCobrancaAcerta(String sessionID, Long id_lanc_deb, BigDecimal baixado, BigDecimal acerto);
	
	public void apagarAuxCobrancaAcerta(String sessionID);
	
	public List<DataMap> listarPlanoDePagamentoPeriodoAux(String sessionID, FiltroResumoFinanceiroTD filtro);
	
	public void cadastrarPlanoPagamentoPeriodoAux(String sessionID, DataMap dados);
	
	public void removerPlanosPagamentoPeriodoAux(String sessionID);
	
	/**
	 * A single period plan is identified by course, year, period and plan name together; all must
	 * match the values used when it was registered.
	 */
	public void removerPlanoPagamentoPeriodoAux(String sessionID, String idCurso, Short idAno, Byte periodo, String nomePlano);
	
	public List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoPeriodoAux(String sessionID, FiltroResumoFinanceiroTD filtro);
	
	public List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoPeriodoAuxAgrupadas(String sessionID, FiltroResumoFinanceiroTD filtro);
	
	public void cadastrarPlanoPercentualPagamentoAux(String sessionID, DataMap dados);
	
	public void removerPlanosPercentuaisPagamentoAux(String sessionID);
	
	/**
	 * Same keys as the period plan removal, plus the plan id.
	 */
	public void removerPlanoPercentualPagamentoAux(String sessionID, String idCurso, Short idAno, Byte periodo, String nomePlano, Long idPlano);
	
	public void cadastrarLancDebBoletoAuxiliar(String sessionID, String id_aluno, String id_resp, Short ano, Byte periodo, Short id_parcela, Date dataVen, String codigoBanco, String status);
	
	public void removerLancDebBoletoAuxiliar(String sessionID);
	
	public List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoEspecialAux(String sessionID, FiltroResumoFinanceiroTD filtro);
	
	public List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoEspecialAuxAgrupadas(String sessionID, FiltroResumoFinanceiroTD filtro);

	public void cadastrarPlanoPercentualPagamentoEspecialAux(String sessionID, DataMap dados);
	
	public void removerPlanosPercentuaisPagamentoEspecialAux(String sessionID);
	
	public void removerPlanoPercentualPagamentoEspecialAux(String sessionID, String nomePlano, Long idPlano, Long idParcela);
	
	public Long obtemProximaChaveItemAux(String sessionID);
	
	public void confirmaPLanoPagamento(String sessionID, DataMap planoEsp, DataMap planoPer);
	
	/**
	 * Narrower overload of removerPlanosPagamentoPeriodoAux(String), restricted by student, payer,
	 * year and period.
	 */
	public void removerPlanosPagamentoPeriodoAux(String sessionID, String idAluno, String idRepFinan, Short idAno, Byte periodo);
	
	public void apagarAuxItemCredOut(String sessionID);
	
	public void insereAuxItemCredOut(String sessionID, DataMap dados);
	
	/**
	 * Unlike most methods here, this takes no sessionID, so it is not scoped to a session.
	 */
	public void inserirPlanoPercentualPagamentoEspecial(DataMap dados);
	
	public void inserirtemAuxiliar(String sessionID, Long idItem, BigDecimal valor);
	
	/**
	 * Also takes no sessionID; the student id travels as a String.
	 */
	public void inserirParcelaAcordoAux(Long idParcela, BigDecimal valor, Date vencimento, String idTipoCob, String tipoCob, String id_aluno);
	
}
