/*
 * Declares the financial steps of enrollment: loading parcela options for a course period,
 * generating and fetching boletos for matrícula, pre-matrícula and avulsa debts, querying
 * cobranças and their values and discounts, and managing auxiliary boleto rows. Most results are
 * DataMap or List of DataMap. Cobrança keys appear both as Integer and as Long.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.OpcoesParcelaCobrancaTD;

public interface ServicoFinanceiroMatricula {

	/**
	 * Returns a typed OpcoesParcelaCobrancaTD, while obterOpcoesParcelaCobranca returns a DataMap
	 * and also takes a prazo date.
	 */
	public OpcoesParcelaCobrancaTD carregarOpcoesParcelaCobranca(String curso, Short ano, Byte periodo);

	public DataMap obterOpcoesParcelaCobranca(String codCurso, Short ano, Byte semestre, Date prazo);

	public List<DataMap> obterBoletoAlunoPrimeiraCobranca(String codAluno, Short ano, Byte periodo, String curso, boolean bExigeImprimeWeb);

	/**
	 * Its parameters have the types returned by carregarOpcoesParcelaCobranca and
	 * obterBoletoAlunoPrimeiraCobranca, so the results of those two calls can be passed straight
	 * in.
	 */
	public void verificaGeracaoParcelamentoCobranca(OpcoesParcelaCobrancaTD opcoesParcelaCobrancaTD, List<DataMap> boletoAlunoPrimeiraCobranca);

	/**
	 * Returns a DataMap, while geraBoleto and geraBoletoMatricula return a String and
	 * geraBoletoMatriculaAvulsa returns nothing.
	 */
	public DataMap geracaoBoleto(String codigoAluno, String cod_resp_finan, String codigoBanco, Short ano, Byte periodo, Integer parcela, String nomeAluno, String cpf, String endereco, String bairro,
			String cep, String cidade, boolean primeiraVia, boolean plano_certo, String uf, Date vencimento);

	public String geraBoleto(String codigoAluno, Date dataVencimento, Short ano, Byte periodo, String codigoBanco, Integer serieCurso, String tipoCobranca, String codigoTipoCobranca, Integer nrParcela,
			String aluno, String cpf, String endereco, String bairro, String cidade, String uf, boolean registraBoleto, String serie);

	public String geraBoletoMatricula(String codAluno, Date dataVencimento, Short ano, Byte semestre, String matriculaOuPreMatricula, String banco, String agencia, String conta, String carteira, String convenio,
			Integer quantidadeParcelamento, String parcelamentoGE, String parcelamentoGD, String parcelamentoConsideraPrimeira, String parcelamentoFaturaCobranca, String parcelamentoGeraBoleto);

	/**
	 * Takes most of geraBoletoMatricula's parameters minus matriculaOuPreMatricula, and moves
	 * dataVencimento to the last position.
	 */
	public void geraBoletoMatriculaAvulsa(String codAluno, Short ano, Byte semestre, String banco, String agencia, String conta, String carteira, String convenio, Integer quantidadeParcelamento, String parcelamentoGE, String parcelamentoGD,
			String parcelamentoConsideraPrimeira, String parcelamentoFaturaCobranca, String parcelamentoGeraBoleto, Date dataVencimento);

	public DataMap obterBoletoItemLancamentoAluno(String codAluno, Short ano, Byte semestre, String matriculaOuPreMatricula);

	public DataMap obterBoletoDividaAvulsa(String codAluno, Short ano, Byte semestre);

	public DataMap obterBoletoAlunoMatricula(String codAluno, Short ano, Byte semestre);

	public DataMap obterDadosBoletoMatriculaAvulsa(String codAluno, Short ano, Byte semestre);

	public List<DataMap> obterGruposCobranca(String codCurso, String codTurno, String codCurriculo, String unidadeFisica);

	public List<DataMap> obterOpcoesCobranca();

	/**
	 * sessaoId comes first, and the period (semestre) comes after dataVencimento and parcela. This
	 * order differs from cadastrarLancDebBoletoAuxiliar, so match arguments by name.
	 */
	public void inserirAuxLancDebBoleto(String sessaoId, String codAluno, Short ano, Date dataVencimento, Short parcela, Byte semestre, String responsavel, String grupoEncargos, String grupoDescontos);

	public List<DataMap> obterCobrancas(String codAluno, Short ano, Byte semestre, String responsavelFinanceiro);
	
	/**
	 * This method and the following lookups take the cobrança as an Integer;
	 * obterValorFaturadoConsulta takes a Long.
	 */
	public DataMap obterDadosCobranca(Integer cobranca);
	
	public DataMap obterQuantidadeTotalBoletosCobranca(Integer cobranca);
	
	public DataMap obterBoletoCobranca(Integer cobranca);
	
	public DataMap obterCobrancaLancamentoPagamento(Integer cobranca);
	
	/**
	 * Takes no session id, unlike inserirAuxLancDebBoleto. The same holds for
	 * removerAuxLancDebBoleto and inserirLinhaItensAuxiliar.
	 */
	public void removerItensAuxiliar();
	
	public DataMap obterDadosBoletoCobranca(Integer cobranca);
	
	public DataMap obterDadosCurso(String codCurso);
	
	public void removerAuxLancDebBoleto();
	
	public List<DataMap> obterPeriodoLetivoPlanoPagamentoPeriodo(String codAluno, Short ano, Byte semestre);
	
	public void inserirLinhaItensAuxiliar(List<DataMap> cobrancasSelecionadasGerarBoletos);
	
	public DataMap obterValorFinalCobrancaConsulta(Integer cobranca);
	
	/**
	 * Returns one DataMap per aluno, year and semester. obterResponsaveisPlanoPagamentoEspecial
	 * takes the same key and returns a list of DataMap rows.
	 */
	public DataMap obterTotalResponsaveisPlanoPagamentoEspecial(String codAluno, Short ano, Byte semestre);
	
	public DataMap obterTotalResponsaveisPlanoPagamentoPeriodo(String codAluno, Short ano, Byte semestre);

	public List<DataMap> obterResponsaveisPlanoPagamentoEspecial(String codAluno, Short ano, Byte semestre);

	public List<DataMap> obterResponsaveisPlanoPagamentoPeriodo(String codAluno, Short ano, Byte semestre);

	public DataMap obterValorFaturadoConsulta(Long cobranca);
	
	public DataMap obterCobranca(String codAluno, Short ano, Byte semestre, String tipoMatricula, String ingresso);

	public List<DataMap> preencheOpcoesBoleto(boolean checaTipoCurso, String codCurso);
	
	public List<DataMap> obterCobrancaComBoletoELancamentoDebito(String matriculaOuPreMatricula, String codAluno, Short ano, Byte semestre);
	
	public List<DataMap> obterCobrancaDividaAvulsa(String codAluno, Short ano, Byte semestre);
	
	public List<DataMap> obterCobrancaAlunoMatricula(String codAluno, Short ano, Byte semestre);
	
	public List<DataMap> opcoesBoletoBancoPreMatricula(String codCurso);
	
	public List<DataMap> opcoesBoletoContaConvenio();
	
	/**
	 * Receives both the new due date and the cobrança's current one, and returns a Boolean.
	 */
	public Boolean prorrogaCobranca(Integer cobranca, Date dataVencimentoNova, Date dataVencimentoCobranca);
	
	public void verificarBoletoAlunoPrimeiraCobranca(List<DataMap> boletoAlunoPrimeiraCobranca);
	
	/**
	 * The boleto value arrives as a String alongside the Long boleto key.
	 */
	public List<DataMap> obterDescontoCobranca(String valorBoleto, Long boleto);
	
	public List<DataMap> obterDescontoPlanoPagamentoEspecial(Long boleto);
	
	public DataMap obterValorDivida(String codAluno, Short ano, Byte semestre);
	
	public DataMap obterValorBolsa(String codAluno, Short ano, Byte semestre);

	/**
	 * Keyed by curso, turno, currículo and série, and returns a String.
	 */
	public String checarOpcoesBoletoPreMatricula(String curso, String turno, String curriculo, Short serie);
	
	public DataMap buscaDataPlanoPagamentoPeriodo(String codAluno, Short ano, Byte semestre);
	
	/**
	 * Needs only the aluno, unlike opcoesBoletoBancoPreMatricula, which takes a course code.
	 */
	public List<DataMap> opcoesBoletoBancoPreMatriculaComSerie(String codAluno);

}
