package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.OpcoesParcelaCobrancaTD;

/**
 * Year appears as String in some methods and Short in others, and charge and boleto ids as
 * Integer; callers must convert to each signature.
 */
public interface ServicoFinanceiroMatricula {

	public OpcoesParcelaCobrancaTD carregarOpcoesParcelaCobranca(String ano, Short idCurso, Byte idPeriodoLetivo);

	public DataMap obterOpcoesParcelaCobranca(String ano, Short idCurso, Byte idPeriodoLetivo, Date vencimento);

	public List<DataMap> obterBoletoAlunoPrimeiraCobranca(String codigoAluno, Short codigoCurso, Byte periodo, String codigoBanco, boolean obterPrimeiraVia);

	public void verificaGeracaoParcelamentoCobranca(OpcoesParcelaCobrancaTD opcoesParcela, List<DataMap> datas);

	/**
	 * primeiraVia and plano_certo are primitive booleans and cannot be null; parcela is a boxed
	 * Integer.
	 */
	public DataMap geracaoBoleto(String codigoAluno, String cod_resp_finan, String codigoBanco, Short ano, Byte periodo, Integer parcela, String nomeAluno, String cpf, String endereco, String bairro,
			String cep, String cidade, boolean primeiraVia, boolean plano_certo, String uf, Date vencimento);

	/**
	 * registraBoleto is a primitive boolean, so every caller must choose explicitly.
	 */
	public String geraBoleto(String codigoAluno, Date dataVencimento, Short ano, Byte periodo, String codigoBanco, Integer serieCurso, String tipoCobranca, String codigoTipoCobranca, Integer nrParcela,
			String aluno, String cpf, String endereco, String bairro, String cidade, String uf, boolean registraBoleto, String serie);

	public String geraBoletoMatricula(String codigoAluno, Date dataVencimento, Short ano, Byte periodo, String codigoBanco, String nomeAluno, String cpf, String endereco, String bairro, String cep,
			Integer diaVen, String cidade, String uf, String observacaoBoleto, String tipoCobranca, String codigoTipoCobranca);

	public void geraBoletoMatriculaAvulsa(String codigoAluno, Short ano, Byte periodo, String cod_banco, String nomeAluno, String cpf, String endereco, String bairro, Integer diaVen, String cidade, String uf,
			String observacaoBoleto, String tipoCobrancaMat, String codigoTipoCobrancaMat, Date data_ven);

	public DataMap obterBoletoItemLancamentoAluno(String codigoAluno, Short ano, Byte periodo, String codigoBanco);

	public DataMap obterBoletoDividaAvulsa(String codigoAluno, Short ano, Byte periodo);

	public DataMap obterBoletoAlunoMatricula(String codigoAluno, Short ano, Byte periodo);

	public DataMap obterDadosBoletoMatriculaAvulsa(String codigoAluno, Short ano, Byte periodo);

	public List<DataMap> obterGruposCobranca(String codigoAluno, String cpf, String nomeAluno, String nomeResponsavel);

	public List<DataMap> obterOpcoesCobranca();

	public void inserirAuxLancDebBoleto(String codigoAluno, String cod_resp_finan, Short anoAluno, Date dataVen, Short codigoCurso, Byte periodoCurso, String codigoBanco, String tipoItem, String codigoItem);

	public List<DataMap> obterCobrancas(String codigoAluno, Short codigoCurso, Byte periodo, String codigoBanco);
	
	public DataMap obterDadosCobranca(Integer idCobranca);
	
	public DataMap obterQuantidadeTotalBoletosCobranca(Integer idCobranca);
	
	public DataMap obterBoletoCobranca(Integer idCobranca);
	
	public DataMap obterCobrancaLancamentoPagamento(Integer idCobranca);
	
	/**
	 * Takes no session or student key, unlike the session-scoped removals in
	 * ServicoFinanceiroAuxiliar.
	 */
	public void removerItensAuxiliar();
	
	public DataMap obterDadosBoletoCobranca(Integer idBoleto);
	
	public DataMap obterDadosCurso(String codigoCurso);
	
	/**
	 * Also takes no key of any kind.
	 */
	public void removerAuxLancDebBoleto();
	
	public List<DataMap> obterPeriodoLetivoPlanoPagamentoPeriodo(String ano, Short idInstancia, Byte idPerLet);
	
	public void inserirLinhaItensAuxiliar(List<DataMap> itensSelecionados);
	
	public DataMap obterValorFinalCobrancaConsulta(Integer idCobranca);
	
	/**
	 * Year is a String, the period a Short and the course a Byte, the same order used by the other
	 * plan totals and lists below.
	 */
	public DataMap obterTotalResponsaveisPlanoPagamentoEspecial(String ano, Short idPeriodo, Byte idCurso);
	
	public DataMap obterTotalResponsaveisPlanoPagamentoPeriodo(String ano, Short idPeriodo, Byte idCurso);

	public List<DataMap> obterResponsaveisPlanoPagamentoEspecial(String ano, Short idPeriodo, Byte idCurso);

	public List<DataMap> obterResponsaveisPlanoPagamentoPeriodo(String ano, Short idPeriodo, Byte idCurso);

	public DataMap obterValorFaturadoConsulta(Long idTipoCobranca);
	
	public DataMap obterCobranca(String codigoAluno, Short codigoCurso, Byte periodo, String codigoBanco, String status);

	public List<DataMap> preencheOpcoesBoleto(boolean isFicha, String status);
	
	public List<DataMap> obterCobrancaComBoletoELancamentoDebito(String idAluno, String idResponsavel, Short ano, Byte periodo);
	
	public List<DataMap> obterCobrancaDividaAvulsa(String codigoAluno, Short codigoCurso, Byte periodo);
	
	public List<DataMap> obterCobrancaAlunoMatricula(String codigoAluno, Short ano, Byte periodo);
	
	public List<DataMap> opcoesBoletoBancoPreMatricula(String tipobanco);
	
	public List<DataMap> opcoesBoletoContaConvenio();
	
	/**
	 * Boxed Boolean result; unboxing it directly throws if an implementation returns null.
	 */
	public Boolean prorrogaCobranca(Integer idCobranca, Date dataFinalCandidato, Date dataFinalCobranca);
	
	public void verificarBoletoAlunoPrimeiraCobranca(List<DataMap> boletos);
	
	public List<DataMap> obterDescontoCobranca(String ano, Long idTipoCobranca);
	
	public List<DataMap> obterDescontoPlanoPagamentoEspecial(Long idPlanoPagamentoEspecial);
	
	public DataMap obterValorDivida(String ano, Short idPerLet, Byte idCurso);
	
	public DataMap obterValorBolsa(String ano, Short idPerLet, Byte idCurso);

	public String checarOpcoesBoletoPreMatricula(String idAluno, String idContaConvenio, String cod_serie, Short idTipoD);
	
	public DataMap buscaDataPlanoPagamentoPeriodo(String ano, Short idInstancia, Byte idPerLet);
	
	public List<DataMap> opcoesBoletoBancoPreMatriculaComSerie(String codigoBanco);

}
