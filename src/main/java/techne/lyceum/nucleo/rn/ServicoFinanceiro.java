/*
 * Declares the student finance operations shared by callers: payment plans, debt values, devolução
 * and restituição records, financial statements, SPC listings, bank lookups and boleto and
 * cobrança keys. Most of them exchange untyped DataMap rows; a few return BigDecimal amounts, Long
 * keys or a Ly_lanc_credito entity.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.DataMapList;
import techne.lyceum.nucleo.tabela.Ly_lanc_credito;

public interface ServicoFinanceiro {
	
	public List<DataMap> cadastrarPlanoFinanceiroAluno(DataMap aluno, List<DataMap> dividaPlanoPagamentoArray);
	
	public BigDecimal obterValorPagoDivida(Long codLancamentoDebito);
	
	public Long cadastrarDevolucaoCobranca(Long cobranca, DataMap devolucaoMap);

	/**
	 * Takes the same parameters as listarDevolucoesAluno, in the same order.
	 */
	public List<DataMap> listarDevolucoesDadosAlunoDadosResponsavelFinanceiro(Long codDevolucao, String codAluno, String codResponsavel, Long codCobranca, Date dataInicio, Date dateFim);

	public List<DataMap> listarDevolucoesAluno(Long codDevolucao, String codAluno, String codResponsavel, Long codCobranca, Date dataInicio, Date dataFim);

	public List<DataMap> listarDevolucoesCobrancas(String codResponsavel, String codAluno);

	/**
	 * This method and buscaCobrancaNegativaDevolucao share the responsável, aluno and range
	 * filter, with years as Short and months as Byte. Only this one takes verificaDesconto.
	 */
	public List<DataMap> listarDevolucoesPendentes(String codResponsavel, String codAluno, Short anoInicio, Short anoFim, Byte mesInicio, Byte mesFim, Boolean verificaDesconto);
	
	public BigDecimal buscaCobrancaNegativaDevolucao(String codResponsavel, String codAluno, Short anoInicio, Short anoFim, Byte mesInicio, Byte mesFim);
	
	/**
	 * Takes the same range filter as listarDevolucoesPendentes, followed by the amounts as
	 * BigDecimal and the bank-account data as String or Long. Keep argument order in mind, since
	 * many adjacent parameters share a type.
	 */
	public Long cadastrarDevolucaoAlunoIntervalo(String responsavel, String aluno, Short anoInicio, Short anoFim, Byte mesInicio, Byte mesFim, BigDecimal subtotal, BigDecimal desconto, BigDecimal total, 
			BigDecimal descPgto, BigDecimal encargoPgto, String tipo, String motivo, String observacao, Long banco, String agencia, String conta, String digitoConta, 
			String cpf, String titular, Date dataPrevDevolucao, String tipoConta, BigDecimal idAbertura);
	
	public DataMap buscarDadosDevolucao(Long devolucao);
	
	public DataMap buscarDadosReciboExtra(String codAluno);
	
	public void alterarFlexField01LancamentoDebito(Long codLancamentoDebito, String valorFlexField01);
	
	/**
	 * Besides the filter values, it receives a caller-supplied DataMap, totaisAPreencher, and a
	 * flag for the AOL variant, and returns a DataMapList instead of a List.
	 */
	public DataMapList obterExtratoFinanceiro(Long idPessoa, String idAluno, Short ano, Byte mes, Date dataVencimentoInicial, Date dataVencimentoFinal, DataMap totaisAPreencher, Boolean isExtratoFinanceiroAOL);
	
	/**
	 * Takes exactly the same parameters as encerrarFinanceiroAluno but returns a String, while
	 * that method returns nothing.
	 */
	public String encerrarFinanceiroAlunoMensagemErro(List<DataMap> descontoCobrancas, String codAluno, String codDesconto, String motivo);
	
	public void encerrarFinanceiroAluno(List<DataMap> descontoCobrancas, String codAluno, String codDesconto, String motivo);
	
	public DataMap obterInformacoesFinanceirasDoItemSolicitacao(Long solicitacao, Long item);
	
	/**
	 * This method and the two that follow share the unit, course, aluno, cobrança, date and value
	 * filters and end with QueryAttributes. The retirar variant adds send-date bounds, and
	 * listarCobrancasAlunosSPC also adds usuario, withdrawal-date bounds and incluirRetiradosSPC.
	 */
	public List<DataMap> listarCobrancasParaIncluirAlunosSPC(String unidadeResp, String unidadeFis, String curso, String aluno, Long cobranca, Date inicio, Date fim, BigDecimal valorInicio,
			BigDecimal valorFim, QueryAttributes queryAttributes);
	
	public Ly_lanc_credito obterLancCred(Long lanc_credito);

	public List<DataMap> listarCobrancasParaRetirarAlunosSPC(String unidadeResp, String unidadeFis, String curso, String aluno, Long cobranca, Date inicio, Date fim, Date dataInicioEnvio,
			Date dataFimEnvio, BigDecimal valorInicio, BigDecimal valorFim, QueryAttributes queryAttributes);
	
	public List<DataMap> listarCobrancasAlunosSPC(String unidadeResp, String unidadeFis, String curso, String usuario, String aluno, Long cobranca,
			Date inicio, Date fim, Date dataInicioEnvio, Date dataFimEnvio, Date dataInicioRetirada, Date dataFimRetirada, BigDecimal valorInicio, BigDecimal valorFim, Boolean incluirRetiradosSPC, 
			QueryAttributes queryAttributes);
	
	public List<DataMap> buscarBanco(String codigoBanco, String nomeBanco);
	
	public List<DataMap> listarCobrancasSaldoDisponivelRestituicao(String codResponsavel, String codAluno);
	
	public List<DataMap> listarCobrancasEmAbertoDisponivelRestituicao(String codResponsavel, String codAluno);
	
	/**
	 * Receives two separate Long arrays, one for the origin cobranças and one for the destination
	 * cobranças of the restituição.
	 */
	public void cadastrarRestituicaoCobrancas(String codResponsavel, String codAluno, Long[] cobrancasOrigemRestituicao, Long[] cobrancasDestinoRestituicao);
	
	/**
	 * The key is the cobrança plus a Short item number, the same pair used by
	 * verificaSeDevolucaoJaFoiRemovida and removerRestituicao; only the removal methods also take
	 * the usuario.
	 */
	public void removerDevolucao(String usuario, Long cobranca, Short itemCobranca);
	
	public Boolean verificaSeDevolucaoJaFoiRemovida(Long cobranca, Short itemCobranca);
	
	public void removerRestituicao(String usuario, Long cobranca, Short itemCobranca);
	
	public List<DataMap> listarRestituicoesAluno(String codAluno, String codResponsavel, Long codCobranca, Long codCobrancaOriginal, Short itemCobrancaOriginal, Date dataInicio, Date dataFim);
	
	public List<DataMap> listarDadosPagamento(Long codLancCredito, Long codBoleto, Long nossoNumero, String codAluno, String codRespFinan);
	
	public BigDecimal calcularValoresCreditoSemEncargosSemDescontos(Long lancCred, Long codCobranca);
	
	public Long obterLancDebitoPorAlunoAnoPeriodo(String aluno, Short ano, Byte periodo);

	/**
	 * The year is a Short, matching the other year parameters in this interface.
	 */
	public Long obterCobrancaAlunoAnoRespFinan(String resp, String aluno, Short ano);
	
	public DataMap obterBoletoGeradoRespFinanData(String resp);
	
	public Long obterCodigoBoleto(Long codigoCobranca);

}
