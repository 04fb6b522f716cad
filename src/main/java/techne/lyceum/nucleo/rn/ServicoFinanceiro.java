package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.DataMapList;
import techne.lyceum.nucleo.tabela.Ly_lanc_credito;

/**
 * Year and period are mostly passed as strings here. Course, series, shift and unit are passed as
 * Short and Byte, so values outside those ranges cannot be expressed.
 */
public interface ServicoFinanceiro {
	
	public List<DataMap> cadastrarPlanoFinanceiroAluno(DataMap plano, List<DataMap> parcelas);
	
	public BigDecimal obterValorPagoDivida(Long idDivida);
	
	public Long cadastrarDevolucaoCobranca(Long idDivida, DataMap dados);

	public List<DataMap> listarDevolucoesDadosAlunoDadosResponsavelFinanceiro(Long idAluno, String ano, String periodo, Long idResponsavel, Date dataInicio, Date dataFim);

	public List<DataMap> listarDevolucoesAluno(Long idAluno, String ano, String periodo, Long idResponsavel, Date dataInicio, Date dataFim);

	public List<DataMap> listarDevolucoesCobrancas(String ano, String periodo);

	/**
	 * Same course, series, shift and unit filters as buscaCobrancaNegativaDevolucao and
	 * cadastrarDevolucaoAlunoIntervalo below. Callers should pass them consistently across the
	 * three.
	 */
	public List<DataMap> listarDevolucoesPendentes(String ano, String periodo, Short curso, Short serie, Byte turno, Byte unidade, Boolean pendente);
	
	public BigDecimal buscaCobrancaNegativaDevolucao(String ano, String periodo, Short curso, Short serie, Byte turno, Byte unidade);
	
	public Long cadastrarDevolucaoAlunoIntervalo(String ano, String periodo, Short curso, Short serie, Byte turno, Byte unidade, BigDecimal valor, BigDecimal valorJuros, BigDecimal valorMulta, 
			BigDecimal valorDesconto, BigDecimal valorTotal, String agencia, String conta, String digitoVerificador, Long idFormaPagamento, String numeroDocumento, String banco, String favorecido, 
			String cpf, String historico, Date dataDevolucao, String observacao, BigDecimal valorDevolvido);
	
	public DataMap buscarDadosDevolucao(Long idDevolucao);
	
	public DataMap buscarDadosReciboExtra(String codigoRecibo);
	
	public void alterarFlexField01LancamentoDebito(Long idLancamento, String codigoRecibo);
	
	public DataMapList obterExtratoFinanceiro(Long idAluno, String ano, Short curso, Byte serie, Date dataInicio, Date dataFim, DataMap filtro, Boolean isResponsavel);
	
	public String encerrarFinanceiroAlunoMensagemErro(List<DataMap> idsLancamentoDebito, String idResponsavel, String ano, String periodo);
	
	public void encerrarFinanceiroAluno(List<DataMap> idsLancamentoDebito, String idResponsavel, String ano, String periodo);
	
	public DataMap obterInformacoesFinanceirasDoItemSolicitacao(Long idAluno, Long idItemSolicitacao);
	
	public List<DataMap> listarCobrancasParaIncluirAlunosSPC(String ano, String periodo, String turno, String curso, Long tipoCobranca, Date dataInicio, Date dataFim, BigDecimal valorInicial,
			BigDecimal valorFinal, QueryAttributes atributos);
	
	public Ly_lanc_credito obterLancCred(Long idLancamento);

	public List<DataMap> listarCobrancasParaRetirarAlunosSPC(String ano, String periodo, String turno, String curso, Long tipoCobranca, Date dataInicio, Date dataFim, Date dataInicioVen,
			Date dataFimVen, BigDecimal valorInicial, BigDecimal valorFinal, QueryAttributes atributos);
	
	public List<DataMap> listarCobrancasAlunosSPC(String tipoCobranca, String situacaoCobranca, String ano, String periodo, String turno, Long curso,
			Date dataInicio, Date dataFim, Date dataInicioVen, Date dataFimVen, Date dataInicioPag, Date dataFimPag, BigDecimal valorInicial, BigDecimal valorFinal, Boolean exportarPlanilha, 
			QueryAttributes atributos);
	
	public List<DataMap> buscarBanco(String codigoBanco, String descBanco);
	
	public List<DataMap> listarCobrancasSaldoDisponivelRestituicao(String ano, String periodo);
	
	public List<DataMap> listarCobrancasEmAbertoDisponivelRestituicao(String ano, String periodo);
	
	public void cadastrarRestituicaoCobrancas(String ano, String periodo, Long[] idsCobranca, Long[] idsLancamento);
	
	/**
	 * Removal is identified by year, devolution id and lancamento sequence together, as in
	 * removerRestituicao and verificaSeDevolucaoJaFoiRemovida.
	 */
	public void removerDevolucao(String ano, Long idDevolucao, Short sequenciaLanc);
	
	/**
	 * Boxed Boolean result; unboxing it directly throws if an implementation returns null.
	 */
	public Boolean verificaSeDevolucaoJaFoiRemovida(Long idDevolucao, Short sequenciaLanc);
	
	public void removerRestituicao(String ano, Long idDevolucao, Short sequenciaLanc);
	
	public List<DataMap> listarRestituicoesAluno(String ano, String periodo, Long idAluno, Long idResponsavel, Short curso, Date dataInicio, Date dataFim);
	
	public List<DataMap> listarDadosPagamento(Long idAluno, Long idInstancia, Long idResponsavel, String ano, String periodo);
	
	public BigDecimal calcularValoresCreditoSemEncargosSemDescontos(Long idRepFinan, Long idAluno);
	
	/**
	 * Unlike most methods here, the student id is a Short and the period a Byte, while the year
	 * stays a String.
	 */
	public Long obterLancDebitoPorAlunoAnoPeriodo(String ano, Short idAluno, Byte periodo);

	/**
	 * Here the student id is a String and the payer id a Short; callers must convert to these
	 * types.
	 */
	public Long obterCobrancaAlunoAnoRespFinan(String ano, String idAluno, Short idRepFinan);
	
	public DataMap obterBoletoGeradoRespFinanData(String data);
	
	public Long obterCodigoBoleto(Long idBoleto);

}
