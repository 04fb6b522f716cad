package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.nucleo.rn.ServicoAcordo;
import techne.lyceum.nucleo.rn.ServicoArgyros;
import techne.lyceum.nucleo.rn.ServicoBoleto;
import techne.lyceum.nucleo.rn.ServicoChequesDAO;
import techne.lyceum.nucleo.rn.ServicoCobranca;
import techne.lyceum.nucleo.rn.ServicoCobrancaDAO;
import techne.lyceum.nucleo.rn.ServicoCobrancaJudicialDAO;
import techne.lyceum.nucleo.rn.ServicoContratoFiesPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoFinanceiroAuxiliar;
import techne.lyceum.nucleo.rn.ServicoHades;
import techne.lyceum.nucleo.rn.ServicoImpressoraCheque;
import techne.lyceum.nucleo.rn.ServicoImpressoraFiscal;
import techne.lyceum.nucleo.rn.ServicoNotaPromissoriaDAO;
import techne.lyceum.nucleo.rn.ServicoPagamento;
import techne.lyceum.nucleo.rn.ServicoParamConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoPessoa;
import techne.lyceum.nucleo.rn.ServicoPlanoDePagamento;
import techne.lyceum.nucleo.rn.ServicoRespFinanDAO;
import techne.lyceum.nucleo.rn.ServicoResponsavelFinanceiro;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_cobranca_judicial;
import techne.lyceum.nucleo.tabela.Ly_contrato_fies;
import techne.lyceum.nucleo.tabela.Ly_contrato_fies_periodo;
import techne.lyceum.nucleo.tabela.Ly_nota_promissoria;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.lyceum.nucleo.td.AcordoPreAcordoTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaChequeTD;
import techne.lyceum.nucleo.td.PagamentoRetornoTD;
import techne.lyceum.nucleo.td.PagamentoTD;

/*
 * Financial service implementation; forwards calls from the FinanceiroON interface
 * to the injected service beans for charges, agreements, payments, notes, cheques,
 * printers and funding records.
 */
@Service("financeiroON")
public class FinanceiroONImpl implements FinanceiroON {
	/**
	 * Each field is injected by type with the default required setting, so a missing or ambiguous
	 * bean for any of these types stops the Spring context from starting. The class keeps no state
	 * beyond these delegates.
	 */
	@Autowired private ServicoCobranca servicoCobranca;
	@Autowired private ServicoAcordo servicoAcordo;
	@Autowired private ServicoBoleto servicoBoleto;
	@Autowired private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
	@Autowired private ServicoPlanoDePagamento servicoPlanoPagamento;
	@Autowired private ServicoPagamento servicoPagamento;
	@Autowired private ServicoChequesDAO servicoChequesDAO;
	@Autowired private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
	@Autowired private ServicoPessoa servicoPessoa;
	@Autowired private ServicoHades servicoHades;
	@Autowired private ServicoCobrancaJudicialDAO servicoCobrancaJudicialDAO;
	@Autowired private ServicoCobrancaDAO servicoCobrancaDAO;
	@Autowired private ServicoNotaPromissoriaDAO servicoNotaPromissoriaDAO;
	@Autowired private ServicoArgyros servicoArgyros;
	@Autowired private ServicoImpressoraCheque servicoImpressoraCheque;
	@Autowired private ServicoImpressoraFiscal servicoImpressoraFiscal;
	@Autowired private ServicoConfiguracao servicoConfiguracao;
	@Autowired private ServicoParamConfiguracaoDAO servicoParamConfiguracaoDAO;
	@Autowired private ServicoContratoFiesPeriodoDAO servicoContratoFiesPeriodoDAO;
	@Autowired private ServicoRespFinanDAO servicoRespFinanDAO;

	/**
	 * The year is a Short (up to 32767) and the period a Byte (up to 127). Both are boxed, so null
	 * reaches the charge service unchanged.
	 */
	@Override
	public void acertarCobrancas(Long[] codCobrancas, Short ano, Byte periodo) {
		this.servicoCobranca.acertarCobrancas(codCobrancas, ano, periodo);
	}

	@Override
	public void prorrogarCobranca(Long[] cobrancas, Date dataVencimento) {
		this.servicoCobranca.prorrogarCobranca(cobrancas, dataVencimento);

	}

	@Override
	public void estornarCobrancas(Long[] cobrancas) {
		this.servicoCobranca.estornarCobrancas(cobrancas);
	}

	@Override
	public void validaPagamentoCobrancaChequeDevolvido(Long cobranca, String usuario) {
		this.servicoPagamento.validaPagamentoCobrancaChequeDevolvido(cobranca, usuario);
	}

	@Override
	public DataMap obterDadosCobranca(Long cobranca) {
		return this.servicoCobranca.obterDadosCobranca(cobranca);
	}

	@Override
	public List<DataMap> listarDescontos(Long cobranca) {
		return this.servicoCobranca.listarDescontos(cobranca);
	}

	@Override
	public List<DataMap> listarEncargos(Long cobranca) {
		return this.servicoCobranca.listarEncargos(cobranca);
	}

	@Override
	public DataMap listarBoleto(Long cobranca) {
		return this.servicoCobranca.listarBoleto(cobranca);
	}

	@Override
	public DataMap listarDadosNotaFiscalCobranca(Long cobranca) {
		return this.servicoCobranca.listarDadosNotaFiscalCobranca(cobranca);
	}

	@Override
	public DataMap listarCobrancaJudicial(Long cobranca) {
		return this.servicoCobrancaJudicialDAO.listar(cobranca);
	}

	@Override
	public void incluirCobJud(Ly_cobranca_judicial novo) {
		this.servicoCobrancaJudicialDAO.incluir(novo);
	}

	@Override
	public void alterarCobJud(Ly_cobranca_judicial velho, Ly_cobranca_judicial novo) {
		this.servicoCobrancaJudicialDAO.alterar(velho, novo);
	}

	@Override
	public void removerCobJud(Ly_cobranca_judicial velho) {
		this.servicoCobrancaJudicialDAO.remover(velho);
	}

	@Override
	public List<DataMap> listarTipoAcao() {
		return this.servicoCobrancaJudicialDAO.listarTipoAcao();
	}

	@Override
	public List<DataMap> listarMantenedoras(String codigo, String descricao) {
		return this.servicoCobrancaJudicialDAO.listarMantenedoras(codigo, descricao);
	}

	/**
	 * The protesto flag and the three dates are forwarded as given. tornarCobrancaJudicial below
	 * has the same shape, so keep the two argument orders aligned.
	 */
	@Override
	public void protestarCobranca(Long codCobranca, Date dataProtesto, Date novaData, boolean protesto, Date dataFaturamento) {
		this.servicoCobranca.protestarCobranca(codCobranca, dataProtesto, novaData, protesto, dataFaturamento);
	}

	@Override
	public void tornarCobrancaJudicial(Long codCobranca, Date dataCobJud, Date novaData, boolean cobJudicial, Date dataFaturamento) {
		this.servicoCobranca.tornarCobrancaJudicial(codCobranca, dataCobJud, novaData, cobJudicial, dataFaturamento);
	}

	@Override
	public List<DataMap> listarItensPagamento(Long cobranca) {
		return this.servicoCobranca.listarItensPagamento(cobranca);
	}

	@Override
	public DataMap obterTotaisCobranca(Long cobranca) {
		return this.servicoCobranca.obterTotaisCobranca(cobranca);
	}

	/**
	 * This writes through servicoCobrancaDAO only. None of the servicoCobranca logic used by the
	 * other charge operations runs on this path.
	 */
	@Override
	public void alterarCobranca(Ly_cobranca velho, Ly_cobranca novo) {
		this.servicoCobrancaDAO.alterar(velho, novo);
	}

	/**
	 * Despite the list name, this returns a single row read by key from the DAO.
	 * obterDadosCobranca above returns a DataMap from the service bean instead.
	 */
	@Override
	public Ly_cobranca listarCobranca(Long cobranca) {
		return this.servicoCobrancaDAO.obter(cobranca);
	}

	/**
	 * Five String filters are passed by position, so their order must match the DAO signature
	 * exactly. ano is a Short and mes a Byte, so both can be null when they reach the DAO.
	 */
	@Override
	public List<Ly_cobranca> listarCobrancas(String aluno, String resp, String numBoleto, String nossoNumero, String notaPromissoria, Short ano, Byte mes) {
		return this.servicoCobrancaDAO.listarCobrancas(aluno, resp, numBoleto, nossoNumero, notaPromissoria, ano, mes);
	}

	/**
	 * The charge key arrives as BigDecimal here and in obterGrupoCobranca, but as Long or long
	 * elsewhere. Callers must convert to the type each method expects.
	 */
	@Override
	public BigDecimal obterValorOriginal(BigDecimal cobranca) {
		return this.servicoCobranca.obterValorOriginal(cobranca);
	}

	/**
	 * The parameter is a primitive long, so a caller holding a null Long fails with a
	 * NullPointerException on unboxing before this method runs.
	 */
	@Override
	public Double obterValorAPagar(long cobranca) {
		return this.servicoCobranca.obterValorAPagar(cobranca);
	}

	@Override
	public DataMap executaRegrasAcordo(String usuario) {
		return this.servicoAcordo.executaRegrasAcordo(usuario);
	}

	@Override
	public void validacoesCobrancasDoAcordo(Long[] cobrancas) {
		this.servicoAcordo.validacoesCobrancasDoAcordo(cobrancas);
	}

	@Override
	public String obterCodAlunoDaCobranca(Long codCobranca) {
		return this.servicoCobranca.obterCodAlunoDaCobranca(codCobranca);
	}

	@Override
	public String obterCodAlunoDasCobrancas(Long[] listaCobrancas) {
		return this.servicoCobranca.obterCodAlunoDasCobrancas(listaCobrancas);
	}

	/**
	 * The three opcPrimeira flags and the other boolean and Double arguments are passed on by
	 * position, so swapping two of them in a later edit still compiles but changes the validation
	 * silently. Keep this order in step with geraParcelasAcordoSecretaria below, which takes
	 * valorFinal as BigDecimal rather than Double.
	 */
	@Override
	public void validaGeracaoParcelasAcordoSecretaria(Integer numParcelas, Date dataVencPrimeira, 
		boolean opcPrimeiraPercentual, boolean opcPrimeiraValor, boolean opcPrimeiraIgual, Double valorPrimeiraParcela, 
		Double valorFinal, boolean opcEncargoProg, String tipoEncargoProg, Double valorEncargoProg, 
		boolean opcTabelaPrice, Double taxaJuros, String opcVencimento) {
		this.servicoAcordo.validaGeracaoParcelasAcordoSecretaria(numParcelas, dataVencPrimeira, opcPrimeiraPercentual, 
			opcPrimeiraValor, opcPrimeiraIgual, valorPrimeiraParcela, valorFinal, opcEncargoProg, tipoEncargoProg, 
			valorEncargoProg, opcTabelaPrice, taxaJuros, opcVencimento);
	}

	/**
	 * Same positional risk as the validation above, with three more arguments
	 * (opcParcelasValorIgual, moverDataParaSegunda, opcOutroVencimento). The list of parcel
	 * DataMaps returned here is the kind of list realizaAcordoSecretaria takes as its parcelas
	 * argument.
	 */
	@Override
	public List<DataMap> geraParcelasAcordoSecretaria(Integer numParcelas, Date dataVencPrimeira, 
		boolean opcPrimeiraPercentual, boolean opcPrimeiraValor, boolean opcPrimeiraIgual, Double valorOpcPrimeira, 
		BigDecimal valorFinal, boolean opcEncargoProg, String tipoEncargoProg, Double valorEncargoProg, 
		boolean opcTabelaPrice, Double taxaJuros, boolean opcParcelasValorIgual, boolean moverDataParaSegunda, 
		String opcVencimento, Integer opcOutroVencimento) {
		return this.servicoAcordo.geraParcelasAcordoSecretaria(numParcelas, dataVencPrimeira, opcPrimeiraPercentual, 
			opcPrimeiraValor, opcPrimeiraIgual, valorOpcPrimeira, valorFinal, opcEncargoProg, tipoEncargoProg, 
			valorEncargoProg, opcTabelaPrice, taxaJuros, opcParcelasValorIgual, moverDataParaSegunda, opcVencimento, 
			opcOutroVencimento);
	}

	@Override
	public void validacoesAcordo(Double valorFinal, String infos, Short ano, Byte periodo, 
		String codLanc, Date dataAcordo, String usuario) {
		this.servicoAcordo.validacoesAcordo(valorFinal, infos, ano, periodo, codLanc, dataAcordo, usuario);
	}	

	@Override
	public DataMap listarCodigosLancamento(String codigo) {
		return this.servicoCobranca.listarCodigosLancamento(codigo);
	}	

	@Override
	public BigDecimal realizaAcordoSecretaria(AcordoPreAcordoTD dadosAcordo, Long[] cobrancas, List<DataMap> parcelas) {
		return this.servicoAcordo.realizaAcordoSecretaria(dadosAcordo, cobrancas, parcelas);
	}

	@Override
	public List<PagamentoRetornoTD> efetivaPagamento(PagamentoTD pagamentoTD) {
		return this.servicoPagamento.efetivaPagamento(pagamentoTD);
	}

	@Override
	public List<DataMap> listarCobrancasDoAcordo(BigDecimal acordo) {
		return this.servicoCobranca.listarCobrancasDoAcordo(acordo);
	}

	@Override
	public void inserirNotaPromissoria(Ly_nota_promissoria novo) {
		this.servicoNotaPromissoriaDAO.incluir(novo);
	}

	@Override
	public void alterarNotaPromissoria(Ly_nota_promissoria velho, Ly_nota_promissoria novo) {
		this.servicoNotaPromissoriaDAO.alterar(velho, novo);
	}

	@Override
	public void removerNotaPromissoria(Ly_nota_promissoria velho) {
		this.servicoNotaPromissoriaDAO.remover(velho);
	}

	@Override
	public List<Ly_nota_promissoria> listarNotasPromissorias(Long numNota, String emitente, String acordoJudicial, Boolean excluirCanceladas) {
		return this.servicoNotaPromissoriaDAO.listarNotasPromissorias(numNota, emitente, acordoJudicial, excluirCanceladas);
	}

	@Override
	public List<DataMap> listarMovimentosContabeis(Long cobranca) {
		return this.servicoArgyros.listarMovimentosContabeis(cobranca);
	}

	@Override
	public boolean existeArgyros() {
		return this.servicoArgyros.existeArgyros();
	}

	@Override
	public String criarChequeCMC7APartirDoAnterior(String cmc7Anterior, String numCheque) {
		return this.servicoChequesDAO.criarChequeCMC7APartirDoAnterior(cmc7Anterior, numCheque);
	}

	@Override
	public Boolean validaChequeCMC7(String cmc7) {
		return this.servicoChequesDAO.validaChequeCMC7(cmc7);
	}	

	@Override
	public DataMap obterDadosChequeDoCMC7(String cmc7) {
		return this.servicoChequesDAO.obterDadosChequeDoCMC7(cmc7);
	}	

	@Override
	public void efetuaPagamentoAcordoComCheque(List<PagamentoCobrancaChequeTD> cheques,
			String resp, Long acordo) {
		this.servicoAcordo.efetuaPagamentoAcordoComCheque(cheques, resp, acordo);
	}

	@Override
	public String obterGrupoCobranca(BigDecimal cobranca) {
		return this.servicoCobranca.obterGrupoCobranca(cobranca);
	}

	@Override
	public Boolean existeImpressoraCheque(String maquina) {
		return this.servicoImpressoraCheque.existeImpressoraCheque(maquina);
	}

	@Override
	public DataMap obterConfiguracaoImpressora(String maquina) {
		return this.servicoImpressoraCheque.obterConfiguracaoImpressora(maquina);
	}	

	@Override
	public List<DataMap> listaResponsavelFinanceiro(String codResponsavelFinanceiro, String nomeResp) {
		return this.servicoResponsavelFinanceiro.listaResponsavelFinanceiro(codResponsavelFinanceiro, nomeResp);
	}	

	@Override
	public DataMap buscaDadosMunicipio(String codMunicipio) {
		return this.servicoHades.buscaDadosMunicipio(codMunicipio);
	}	

	@Override
	public DataMap obterDadosDaPessoa(Long codPessoa) {
		return this.servicoPessoa.obterDadosDaPessoa(codPessoa);
	}	

	@Override
	public void alterarResponsavelFinanceiro(DataMap respFinanNovo) {
		this.servicoResponsavelFinanceiro.alterarResponsavelFinanceiro(respFinanNovo);
	}

	@Override
	public void removerResponsavelFinanceiro(String codResponsavelFinanceiro) {
		this.servicoResponsavelFinanceiro.removerResponsavelFinanceiro(codResponsavelFinanceiro);
	}

	/**
	 * This goes through servicoResponsavelFinanceiro with a gerarCod flag. The incluirRespFinan,
	 * alterarRespFinan and removerRespFinan methods below call servicoRespFinanDAO directly and
	 * take no such flag.
	 */
	@Override
	public void cadastrarResponsavelFinanceiro(Ly_resp_finan novoRespFinan, Boolean gerarCod) {
		this.servicoResponsavelFinanceiro.cadastrarResponsavelFinanceiro(novoRespFinan, gerarCod);
	}

	/**
	 * The cast is checked at run time. If the DAO's incluir ever returns an object that is not a
	 * Ly_resp_finan, the caller gets a ClassCastException after the insert has already been
	 * delegated.
	 */
	@Override
	public Ly_resp_finan incluirRespFinan(Ly_resp_finan novo) {
		return (Ly_resp_finan) this.servicoRespFinanDAO.incluir(novo);
	}

	/**
	 * Same run-time cast as incluirRespFinan. Here it is applied to the object returned from the
	 * DAO's alterar.
	 */
	@Override
	public Ly_resp_finan alterarRespFinan(Ly_resp_finan velho, Ly_resp_finan novo) {
		return (Ly_resp_finan) this.servicoRespFinanDAO.alterar(velho, novo);
	}

	@Override
	public void removerRespFinan(Ly_resp_finan velho) {
		this.servicoRespFinanDAO.remover(velho);
	}

	@Override
	public Ly_resp_finan obterRespFinan(String responsavel) {
		return this.servicoRespFinanDAO.obter(responsavel);
	}

	@Override
	public void confirmaPLanoPagamento(String sessaoId, DataMap dadosNovos, DataMap dadosFiltro){
		this.servicoFinanceiroAuxiliar.confirmaPLanoPagamento(sessaoId, dadosNovos, dadosFiltro);

	}

	/**
	 * This variant passes the session id to servicoFinanceiroAuxiliar.
	 * removePlanosPagamentoPeriodo below takes no session id and goes to the payment-plan bean.
	 */
	@Override
	public void removerPlanosPagamentoPeriodoAux(String sessaoId, String codResp, String codAluno, Short ano, Byte periodo) {
		this.servicoFinanceiroAuxiliar.removerPlanosPagamentoPeriodoAux(sessaoId, codResp, codAluno, ano, periodo);

	}

	@Override
	public Long[] obterCobrancasPorBancoENossoNumero(String codBanco, String nossoNumero) {
		return this.servicoBoleto.obterCobrancasPorBancoENossoNumero(codBanco, nossoNumero);
	}

	@Override
	public Long[] obterCobrancasDoBoleto(Long numBoleto) {
		return this.servicoBoleto.obterCobrancasDoBoleto(numBoleto);
	}

	@Override
	public List<DataMap> listarMunicipio(String nomeMunicipio) {
		return this.servicoHades.listarMunicipio(nomeMunicipio);
	}

	@Override
	public List<DataMap> listarPlanoPagamentoPeriodo(String codResp, String codAluno, Short ano, Byte periodo) {
		return this.servicoPlanoPagamento.listarPlanoPagamentoPeriodo(codResp, codAluno, ano, periodo);

	}

	@Override
	public void removePlanosPagamentoPeriodo(String aluno, String resp, Short ano, Byte periodo) {
		this.servicoPlanoPagamento.removePlanosPagamentoPeriodo(aluno, resp, ano, periodo);
	}

	@Override
	public void inserirPlanoPercentualPagamento(DataMap dados) {
		this.servicoPlanoPagamento.inserirPlanoPercentualPagamento(dados);
		
	}

	@Override
	public Boolean utilizaImpressoraFiscal() {
		return this.servicoImpressoraFiscal.utilizaImpressoraFiscal();
	}

	/**
	 * The primitive int return means the count can never be null to callers of this method.
	 */
	@Override
	public int obterQuantidadeViasImpressoraFiscal() {
		return this.servicoImpressoraFiscal.obterQuantidadeViasImpressoraFiscal();
	}

	@Override
	public Boolean existeImpressoraFiscal(String maquina) {
		return this.servicoImpressoraFiscal.existeImpressoraFiscal(maquina);
	}

	@Override
	public DataMap obterConfiguracaoImpressoraFiscal(String maquina) {
		return this.servicoImpressoraFiscal.obterConfiguracaoImpressoraFiscal(maquina);
	}

	@Override
	public String montaStringAutenticacaoFiscal(String usuario, String codAluno, String codImpFiscal, Date dataEfetivacao, BigDecimal valorPagamento) {
		return this.servicoImpressoraFiscal.montaStringAutenticacaoFiscal(usuario, codAluno, codImpFiscal, dataEfetivacao, valorPagamento);
	}

	@Override
	public void atualizaAutenticacaoLancCredito(Long lancCred, String strAutenticacao) {
		this.servicoImpressoraFiscal.atualizaAutenticacaoLancCredito(lancCred, strAutenticacao);
	}

	@Override
	public List<DataMap> obterDataCreditoAlunoEValorDoLancCredito(Long lancCredito) {
		return this.servicoPagamento.obterDataCreditoAlunoEValorDoLancCredito(lancCredito);
	}

	/**
	 * The special variant goes to servicoFinanceiroAuxiliar, while inserirPlanoPercentualPagamento
	 * goes to the payment-plan bean. Changing one does not affect the other.
	 */
	@Override
	public void inserirPlanoPercentualPagamentoEspecial(DataMap dados) {
		this.servicoFinanceiroAuxiliar.inserirPlanoPercentualPagamentoEspecial(dados);
		
	}

	@Override
	public BigDecimal simulaPagamento(String codAluno, List<Long> listaCodCobrancas, String boleto) {
		return this.servicoPagamento.simulaPagamento(codAluno, listaCodCobrancas, boleto);
	}

	@Override
	public DataMap obterDadosPreAcordo(Long preAcordo) {
		return this.servicoAcordo.obterDadosPreAcordo(preAcordo);
	}

	@Override
	public List<DataMap> listarCobrancasPreAcordadas(Long preAcordo) {
		return this.servicoAcordo.listarCobrancasPreAcordadas(preAcordo);
	}

	@Override
	public List<DataMap> listarCobrancasGeradasPreAcordo(Long preAcordo) {
		return this.servicoAcordo.listarCobrancasGeradasPreAcordo(preAcordo);
	}

	@Override
	public List<DataMap> obterListaAcordosOuPreAcordoAluno(Long idPessoa, String idAluno, Short ano, Byte mes) {
		return this.servicoAcordo.obterListaAcordosOuPreAcordoAluno(idPessoa, idAluno, ano, mes);
	}

	@Override
	public DataMap buscaConfiguracao(String configuracao, String unidadeEnsino, String curso) {
		return this.servicoConfiguracao.buscaConfiguracao(configuracao, unidadeEnsino, curso);
	}

	@Override
	public void inserirValorTexto(DataMap configuracao) {
		this.servicoParamConfiguracaoDAO.inserirValorTexto(configuracao);
	}

	@Override
	public void inserirContratoFiesPeriodo(Ly_contrato_fies contratoFies,
			Ly_contrato_fies_periodo contratoFiesPeriodo) {
		this.servicoContratoFiesPeriodoDAO.inserirContratoEContratoAnoPeriodo(contratoFies, contratoFiesPeriodo);

	}
}
