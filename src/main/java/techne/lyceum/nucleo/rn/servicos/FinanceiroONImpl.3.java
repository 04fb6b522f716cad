package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoAcordo;
import techne.lyceum.nucleo.rn.ServicoAluno;
import techne.lyceum.nucleo.rn.ServicoBolsaDAO;
import techne.lyceum.nucleo.rn.ServicoCartaCobrancaDAO;
import techne.lyceum.nucleo.rn.ServicoChequesDAO;
import techne.lyceum.nucleo.rn.ServicoCobranca;
import techne.lyceum.nucleo.rn.ServicoCobrancaQuitadaDAO;
import techne.lyceum.nucleo.rn.ServicoContratoFiesDAO;
import techne.lyceum.nucleo.rn.ServicoContratoFiesPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoControleCaixaDAO;
import techne.lyceum.nucleo.rn.ServicoFinanceiro;
import techne.lyceum.nucleo.rn.ServicoNotaPromissoriaDAO;
import techne.lyceum.nucleo.rn.ServicoPagamento;
import techne.lyceum.nucleo.rn.ServicoParamConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoPlanoDePagamento;
import techne.lyceum.nucleo.rn.ServicoPreAcordoChequesDAO;
import techne.lyceum.nucleo.rn.ServicoPreAcordoCobrancaDAO;
import techne.lyceum.nucleo.rn.ServicoPreAcordoNotaProDAO;
import techne.lyceum.nucleo.tabela.Ly_carta_cobranca;
import techne.lyceum.nucleo.tabela.Ly_cheques;
import techne.lyceum.nucleo.tabela.Ly_cobranca_quitada;
import techne.lyceum.nucleo.tabela.Ly_contrato_fies;
import techne.lyceum.nucleo.tabela.Ly_contrato_fies_periodo;
import techne.lyceum.nucleo.tabela.Ly_controle_caixa;
import techne.lyceum.nucleo.tabela.Ly_nota_promissoria;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_notapro;
import techne.lyceum.nucleo.td.AcordoPreAcordoTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaChequeTD;

/**
 * Financial service that delegates FIES contract and period handling, controle de caixa,
 * cheques, notas promissorias, pre-acordos and acordos to their data services.
 */
@Service("financeiroON")
public class FinanceiroONImpl implements FinanceiroON {

    /**
     * Field injection: each field stays null until Spring fills it, so an instance built with new
     * fails with a NullPointerException on its first call.
     */
    @Autowired
    private ServicoCobranca            servicoCobranca;
    @Autowired
    private ServicoAcordo              servicoAcordo;
    @Autowired
    private ServicoAluno               servicoAluno;
    @Autowired
    private ServicoBolsaDAO            servicoBolsaDAO;
    @Autowired
    private ServicoFinanceiro          servicoFinanceiro;
    @Autowired
    private ServicoPlanoDePagamento    servicoPlanoPagamento;
    @Autowired
    private ServicoPagamento           servicoPagamento;
    @Autowired
    private ServicoChequesDAO          servicoChequesDAO;
    @Autowired
    private ServicoControleCaixaDAO    servicoControleCaixaDAO;
    @Autowired
    private ServicoNotaPromissoriaDAO  servicoNotaPromissoriaDAO;
    @Autowired
    private ServicoParamConfiguracaoDAO servicoParamConfiguracaoDAO;
    @Autowired
    private ServicoContratoFiesDAO     servicoContratoFiesDAO;
    @Autowired
    private ServicoContratoFiesPeriodoDAO servicoContratoFiesPeriodoDAO;
    @Autowired
    private ServicoCartaCobrancaDAO         servicoCartaCobrancaDAO;
    @Autowired
    private ServicoCobrancaQuitadaDAO      servicoCobrancaQuitadaDAO;
    @Autowired
    private ServicoPreAcordoCobrancaDAO servicoPreAcordoCobrancaDAO;
    @Autowired
    private ServicoPreAcordoNotaProDAO servicoPreAcordoNotaProDAO;
    @Autowired
    private ServicoPreAcordoChequesDAO servicoPreAcordoChequesDAO;

    /**
     * Updates the contract and its period in one DAO call. alterarContratoPeriodo, by contrast,
     * updates only the period and leaves the contract as it is.
     */
    @Override
    public void alterarContratoFiesPeriodo(Ly_contrato_fies contratoFies, Ly_contrato_fies_periodo contratoFiesPeriodo) {
        this.servicoContratoFiesPeriodoDAO.alterarContratoEContratoAnoPeriodo(contratoFies, contratoFiesPeriodo);
    }

    @Override
    public DataMap buscaParamFies(String chave, String nome) {
        return this.servicoParamConfiguracaoDAO.buscaParamFies(chave, nome);
    }

    @Override
    public String geraProximoNumBolsa(String aluno) {
        return this.servicoBolsaDAO.geraProximoNumBolsa(aluno);
    }

    /**
     * The boxed parameters are passed on as given, so a null reaches the DAO untouched; this layer
     * applies no defaults.
     */
    @Override
    public List<DataMap> listarPeriodosContratosFies(String codAluno, Byte periodo, Short ano, String unidadeEnsino, String unidadeFisica, String serie, String curriculo, String turno, String curso) {
        return this.servicoContratoFiesPeriodoDAO.listarPeriodosContratosFies(codAluno, periodo, ano, unidadeEnsino, unidadeFisica, serie, curriculo, turno, curso);
    }

    /**
     * Removes only the period row through the period DAO. The contract is removed separately
     * through removeContrato.
     */
    @Override
    public void removeContratoPeriodoFies(Ly_contrato_fies_periodo velho) {
        this.servicoContratoFiesPeriodoDAO.remover(velho);
    }

    /**
     * The contract id arrives as a String, while buscaContratoPeriodoBolsa and the busca methods
     * take a Long id, so callers convert accordingly.
     */
    @Override
    public Boolean verificaNumeroContratosPorId(String idContrato) {
        return this.servicoContratoFiesPeriodoDAO.verificaNumeroContratosPorId(idContrato);
    }

    @Override
    public void removeContrato(Ly_contrato_fies velho) {
        this.servicoContratoFiesDAO.remover(velho);
    }

    @Override
    public DataMap buscaContratoPeriodoBolsa(Long idContratoPeriodo) {
        return this.servicoContratoFiesPeriodoDAO.buscaContratoPeriodoBolsa(idContratoPeriodo);
    }

    @Override
    public void alteraContrato(Ly_contrato_fies velho, Ly_contrato_fies novo) {
        this.servicoContratoFiesDAO.alterar(velho, novo);
    }

    @Override
    public void alteraValorCobranca(Long lancDeb, BigDecimal valor) {
        this.servicoCobranca.alteraValorCobranca(lancDeb, valor);
    }

    /**
     * mesInicial and parcelas are Strings and are neither parsed nor checked here. lancDebOld is
     * passed along with the new lancDeb.
     */
    @Override
    public void alteraPlanoPagtoEspecial(Long lancDeb, Short anoInicial, String mesInicial, String parcelas, Long lancDebOld, String respFIES) {
        this.servicoPlanoPagamento.alteraPlanoPagtoEspecial(lancDeb, anoInicial, mesInicial, parcelas, lancDebOld, respFIES);
    }

    /**
     * Uses the period DAO's generic alterar with the old and new period; the contract itself is
     * not touched here.
     */
    @Override
    public void alterarContratoPeriodo(Ly_contrato_fies_periodo velho, Ly_contrato_fies_periodo novo) {
        this.servicoContratoFiesPeriodoDAO.alterar(velho, novo);
    }

    @Override
    public List<DataMap> listarParamFies(String chave) {
        return this.servicoParamConfiguracaoDAO.listarParamFies(chave);
    }

    /**
     * The three buscarGestaoFIES methods share ano, periodo and dataRecebimento and differ only in
     * the last filter. This one takes unidade de ensino; the next two take unidade fisica and
     * curso.
     */
    @Override
    public List<DataMap> buscarGestaoFIES(Short ano, Byte periodo, Date dataRecebimento, String unidadeEnsino) {
        return this.servicoContratoFiesPeriodoDAO.buscarGestaoFIES(ano, periodo, dataRecebimento, unidadeEnsino);
    }

    @Override
    public List<DataMap> buscarGestaoFIESUnidadeFisica(Short ano, Byte periodo, Date dataRecebimento, String unidadeFisica) {
        return this.servicoContratoFiesPeriodoDAO.buscarGestaoFIESUnidadeFisica(ano, periodo, dataRecebimento, unidadeFisica);
    }

    @Override
    public List<DataMap> buscarGestaoFIESCurso(Short ano, Byte periodo, Date dataRecebimento, String curso) {
        return this.servicoContratoFiesPeriodoDAO.buscarGestaoFIESCurso(ano, periodo, dataRecebimento, curso);
    }

    @Override
    public Boolean validaExclusaoDeContratoPeriodoFies(String idContratoPeriodo) {
        return this.servicoContratoFiesPeriodoDAO.validaExclusaoDeContratoPeriodoFies(idContratoPeriodo);
    }

    /**
     * This method and buscaContratoFiesPeriodo both call a method named buscaContrato, but on
     * different DAOs. The id here must be a contract id, not a period id.
     */
    @Override
    public Ly_contrato_fies buscaContratoFies(Long id) {
        return this.servicoContratoFiesDAO.buscaContrato(id);
    }

    /**
     * The id here is a period id, looked up in the period DAO rather than the contract DAO.
     */
    @Override
    public Ly_contrato_fies_periodo buscaContratoFiesPeriodo(Long id) {
        return this.servicoContratoFiesPeriodoDAO.buscaContrato(id);
    }

    @Override
    public List<Ly_controle_caixa> listarControleCaixa(String usuario, Date dtAberturaIni, Date dtAberturaFim) {
        return this.servicoControleCaixaDAO.listarControleCaixa(usuario, dtAberturaIni, dtAberturaFim);
    }

    @Override
    public Boolean verificaSeExisteControleCaixaAbertoParaUsuario(String usuario) {
        return this.servicoControleCaixaDAO.verificaSeExisteControleCaixaAbertoParaUsuario(usuario);
    }

    @Override
    public Ly_controle_caixa obterControleCaixaEmAbertoUsuario(String usuario) {
        return this.servicoControleCaixaDAO.obterControleCaixaEmAbertoUsuario(usuario);
    }

    /**
     * The DAO's incluir result is cast to Ly_controle_caixa. If the DAO returned another type, the
     * cast would throw ClassCastException here, not in the caller.
     */
    @Override
    public Ly_controle_caixa incluirControleCaixa(Ly_controle_caixa novo) {
        return (Ly_controle_caixa) this.servicoControleCaixaDAO.incluir(novo);
    }

    /**
     * Same cast rule as incluirControleCaixa, applied to the value returned by alterar.
     */
    @Override
    public Ly_controle_caixa alterarControleCaixa(Ly_controle_caixa velho, Ly_controle_caixa novo) {
        return (Ly_controle_caixa) this.servicoControleCaixaDAO.alterar(velho, novo);
    }

    @Override
    public void removerControleCaixa(Ly_controle_caixa velho) {
        this.servicoControleCaixaDAO.remover(velho);
    }

    @Override
    public void removerDevolucao(String usuario, Long cobranca, Short itemCobranca) {
        this.servicoFinanceiro.removerDevolucao(usuario, cobranca, itemCobranca);
    }

    /**
     * Callers can use this before removerDevolucao to avoid removing the same devolucao twice.
     * removerDevolucao does not make this check itself.
     */
    @Override
    public Boolean verificaSeDevolucaoJaFoiRemovida(Long cobranca, Short itemCobranca) {
        return this.servicoFinanceiro.verificaSeDevolucaoJaFoiRemovida(cobranca, itemCobranca);
    }

    @Override
    public List<DataMap> listarRestituicoesAluno(String codAluno, String codResponsavel, Long codCobranca, Long codCobrancaOriginal, Short itemCobrancaOriginal, Date dataInicio, Date dataFim) {
        return this.servicoFinanceiro.listarRestituicoesAluno(codAluno, codResponsavel, codCobranca, codCobrancaOriginal, itemCobrancaOriginal, dataInicio, dataFim);
    }

    @Override
    public List<DataMap> listarCobrancasSaldoDisponivelRestituicao(String codResponsavel, String codAluno) {
        return this.servicoFinanceiro.listarCobrancasSaldoDisponivelRestituicao(codResponsavel, codAluno);
    }
    @Override
    public List<DataMap> listarCobrancasEmAbertoDisponivelRestituicao(String codResponsavel, String codAluno) {
        return this.servicoFinanceiro.listarCobrancasEmAbertoDisponivelRestituicao(codResponsavel, codAluno);
    }

    /**
     * Both cobranca arrays pass through unchanged, with no null, empty or length check here. Any
     * pairing between origin and destination is decided by the financeiro service.
     */
    @Override
    public void cadastrarRestituicaoCobrancas(String codResponsavel, String codAluno, Long[] cobrancasOrigemRestituicao, Long[] cobrancasDestinoRestituicao) {
        this.servicoFinanceiro.cadastrarRestituicaoCobrancas(codResponsavel, codAluno, cobrancasOrigemRestituicao, cobrancasDestinoRestituicao);
    }

    @Override
    public void removerRestituicao(String usuario, Long cobranca, Short itemCobranca) {
        this.servicoFinanceiro.removerRestituicao(usuario, cobranca, itemCobranca);
    }

    @Override
    public List<DataMap> listarPagamentosRemovidos(FiltroResumoFinanceiroTD filtro) {
        return this.servicoPagamento.listarPagamentosRemovidos(filtro);
    }

    @Override
    public void removerRecebimento(String usuario, Long cobranca, Long lancCredito) {
        this.servicoPagamento.removerRecebimento(usuario, cobranca, lancCredito);
    }

    @Override
    public List<DataMap> listarNotasFiscaisEletronicas(String codAluno) {
        return this.servicoCobranca.listarNotasFiscaisEletronicas(codAluno);
    }

    @Override
    public List<Ly_carta_cobranca> listarCartasCobranca(String aluno, String faculdade, String unidade_fisica, Long cobranca, Date dt_emissao, Date dt_emissao_final, String curso) {
        return this.servicoCartaCobrancaDAO.listar(aluno, faculdade, unidade_fisica, cobranca, dt_emissao, dt_emissao_final, curso);
    }

    /**
     * Cast of the incluir result; a different returned type fails with ClassCastException at this
     * line.
     */
    @Override
    public Ly_carta_cobranca incluirCartaCobranca(Ly_carta_cobranca novo) {
       return (Ly_carta_cobranca) this.servicoCartaCobrancaDAO.incluir(novo);
    }

    @Override
    public void excluirCartaCobranca(Ly_carta_cobranca velho) {
        this.servicoCartaCobrancaDAO.remover(velho);
    }

    @Override
    public Ly_carta_cobranca alterarCartaCobranca(Ly_carta_cobranca velho, Ly_carta_cobranca novo) {
        return (Ly_carta_cobranca) this.servicoCartaCobrancaDAO.alterar(velho, novo);
    }

    @Override
    public List<Ly_carta_cobranca> listarEnvio(String aluno, String faculdade, String unidade_fisica, Long cobranca, Date dtVencimentoInicial, Date dtVencimentoFinal, String curso) {
        return this.servicoCartaCobrancaDAO.listarEnvio(aluno, faculdade, unidade_fisica, cobranca, dtVencimentoInicial, dtVencimentoFinal, curso);
    }

    /**
     * The fourteen arguments go to the DAO unchanged. This method checks neither nulls nor
     * matching array lengths, so keeping the array indexes aligned is left to the caller.
     */
    @Override
    public void enviarCartasCobranca(String[] alunos, String[] nomeCompl, Long[] cobrancas, String[] resp, String[] titular,
            Byte[] numCobranca, Byte[] tipo, Long[] valor, Date[] dataVencimento, Date dataEmissao, Date dataComparecimento,
            String carta, String localEmissao, Long[] lote) {
        this.servicoCartaCobrancaDAO.enviarCartasCobranca(alunos, nomeCompl, cobrancas, resp, titular, numCobranca, tipo, valor, dataVencimento, dataEmissao, dataComparecimento, carta, localEmissao, lote);
    }

    @Override
    public List<DataMap> buscarDetalhesCartasCobrancaArquivo(Long[] cobrancas) {
        return this.servicoCartaCobrancaDAO.buscarDetalhesCartasCobrancaArquivo(cobrancas);
    }

    @Override
    public List<Ly_cobranca_quitada> listarCobrancaQuitada(String ano, String unidadeResp, String nivelCurso, String curso, String aluno, String numeroVias) {
        return this.servicoCobrancaQuitadaDAO.listarCobrancaQuitada(ano, unidadeResp, nivelCurso, curso, aluno, numeroVias);
    }

    @Override
    public List<DataMap> listarDadosPagamento(Long codLancCredito, Long codBoleto, Long nossoNumero, String codAluno, String codRespFinan) {
        return this.servicoFinanceiro.listarDadosPagamento(codLancCredito, codBoleto, nossoNumero, codAluno, codRespFinan);
    }

    /**
     * geraDividaReapresentacao is a boxed Boolean handed over as is, so how a null is treated is
     * up to the cheques DAO.
     */
    @Override
    public void cadastrarChequeDevolvido(Ly_cheques novo, Long codLancCredito, Long codCobranca, String usuario, Boolean geraDividaReapresentacao) {
        this.servicoChequesDAO.cadastrarChequeDevolvido(novo, codLancCredito, codCobranca, usuario, geraDividaReapresentacao);
    }

    @Override
    public void removerChequeDevolvido(Ly_cheques velho, Long codLancCredito) {
        this.servicoChequesDAO.removerChequeDevolvido(velho, codLancCredito);
    }

    @Override
    public BigDecimal calcularValoresCreditoSemEncargosSemDescontos(Long lancCred, Long codCobranca) {
        return this.servicoFinanceiro.calcularValoresCreditoSemEncargosSemDescontos(lancCred, codCobranca);
    }

    @Override
    public List<DataMap> listarMultasBiblioteca(String codAluno) {
        return this.servicoAluno.listarMultasBiblioteca(codAluno);
    }

    @Override
    public BigDecimal qtdBoletosPendentes(String codAluno) {
        return this.servicoAluno.qtdBoletosPendentes(codAluno);
    }

    @Override
    public List<DataMap> listarBoletosPendentesMultasBiblioteca(String codAluno) {
        return this.servicoAluno.listarBoletosPendentesMultasBiblioteca(codAluno);
    }

    @Override
    public List<DataMap> listarCodLancSearch(String codLanc, String descCodLanc) {
        return this.servicoCobranca.listarCodLancSearch(codLanc, descCodLanc);
    }

    @Override
    public DataMap obterDadosRespAlunoAcordo(Long codAcordo) {
        return this.servicoAcordo.obterDadosRespAlunoAcordo(codAcordo);
    }

    @Override
    public List<DataMap> listarCobrancasPendentes(String codAluno, String codResp, Date dataInicio, Date dataFinal, Boolean somenteVencidas) {
        return this.servicoAcordo.listarCobrancasPendentes(codAluno, codResp, dataInicio, dataFinal, somenteVencidas);
    }

    @Override
    public String traduzirNumCobranca(Short numCobranca) {
        return this.servicoCobranca.traduzirNumCobranca(numCobranca);
    }

    @Override
    public BigDecimal obterValorLancado(Long codCobranca) {
        return this.servicoAcordo.obterValorLancado(codCobranca);
    }

    @Override
    public BigDecimal obterValorPago(Long codCobranca, String codAluno, String codResp) {
        return this.servicoAcordo.obterValorPago(codCobranca, codAluno, codResp);
    }

    /**
     * Same shape as validaCaixa: the outcome of the check is never returned here.
     */
    @Override
    public void validarClassificacaoAluno(String usuario, String classificacao, Date dataAcordo) {
        this.servicoAcordo.validarClassificacaoAluno(usuario, classificacao, dataAcordo);
    }

    /**
     * Returns nothing, so a caixa that fails validation can reach the caller only as an exception
     * or a side effect of the DAO.
     */
    @Override
    public void validaCaixa(String usuario) {
        this.servicoControleCaixaDAO.validaCaixa(usuario);
    }

    @Override
    public List<DataMap> listarSituacoesNotasPromissorias() {
        return this.servicoNotaPromissoriaDAO.listarSituacoesNotasPromissorias();
    }

    @Override
    public List<DataMap> listarEmitentesNotasPromissorias() {
        return this.servicoNotaPromissoriaDAO.listarEmitentesNotasPromissorias();
    }

    @Override
    public List<Ly_nota_promissoria> listarNotasPromissoriasPorSituacao(String situacao, String emitenteLike, Date dataVencimentoInicial, Date dataVencimentoFinal) {
        return this.servicoNotaPromissoriaDAO.listarNotasPromissoriasPorSituacao(situacao, emitenteLike, dataVencimentoInicial, dataVencimentoFinal);
    }

    @Override
    public List<DataMap> listarMotivosCancelamentoNotaPromissoria() {
        return this.servicoNotaPromissoriaDAO.listarMotivosCancelamentoNotaPromissoria();
    }

    /**
     * Each nota promissoria action takes only the nota's id and returns nothing. The resulting
     * situacao can be read back with obterSituacaoDaNotaPromissoria.
     */
    @Override
    public void custodiarNotaPromissoria(Long notaPromissoria) {
        this.servicoNotaPromissoriaDAO.custodiarNotaPromissoria(notaPromissoria);
    }

    @Override
    public void protestarNotaPromissoria(Long notaPromissoria) {
        this.servicoNotaPromissoriaDAO.protestarNotaPromissoria(notaPromissoria);
    }

    @Override
    public void devolverNotaPromissoria(Long notaPromissoria) {
        this.servicoNotaPromissoriaDAO.devolverNotaPromissoria(notaPromissoria);
    }

    @Override
    public void renegociarNotaPromissoria(Long notaPromissoria) {
        this.servicoNotaPromissoriaDAO.renegociarNotaPromissoria(notaPromissoria);
    }

    @Override
    public void submeterJuridicoNotaPromissoria(Long notaPromissoria) {
        this.servicoNotaPromissoriaDAO.submeterJuridicoNotaPromissoria(notaPromissoria);
    }

    @Override
    public void cancelarNotaPromissoria(Long notaPromissoria, String motivoCancelamento, String observacao) {
        this.servicoNotaPromissoriaDAO.cancelarNotaPromissoria(notaPromissoria, motivoCancelamento, observacao);
    }

    @Override
    public String obterSituacaoDaNotaPromissoria(Long notaPromissoria) {
        return this.servicoNotaPromissoriaDAO.obterSituacaoDaNotaPromissoria(notaPromissoria);
    }

    /**
     * Parcelas are read from the pre-acordo cobranca DAO, keyed only by the pre-acordo code.
     */
    @Override
    public List<DataMap> listarParcelasPreAcordo(Long codPreAcordo) {
        return this.servicoPreAcordoCobrancaDAO.listar(codPreAcordo);
    }

    @Override
    public BigDecimal realizaPreAcordoSecretaria(AcordoPreAcordoTD dadosAcordo, Long[] cobrancas, List<DataMap> parcelas) {
        return this.servicoAcordo.realizaPreAcordoSecretaria(dadosAcordo, cobrancas, parcelas);
    }

    @Override
    public void insereChequesPreAcordo(List<PagamentoCobrancaChequeTD> cheques, Long preAcordo) {
        this.servicoPreAcordoChequesDAO.insereChequesPreAcordo(cheques, preAcordo);
    }

    /**
     * The value returned by incluir is dropped, so callers cannot get the stored row back through
     * this method.
     */
    @Override
    public void inserirNotaPromissoriaPreAcordo(Ly_pre_acordo_notapro novo) {
        this.servicoPreAcordoNotaProDAO.incluir(novo);
    }

    @Override
    public List<DataMap> listarAcordos(String resp, String aluno, Long codAcordo, Boolean verCancelados) {
        return this.servicoAcordo.listarAcordos(resp, aluno, codAcordo, verCancelados);
    }

    @Override
    public DataMap obterDadosAcordo(Long codAcordo) {
        return this.servicoAcordo.obterDadosAcordo(codAcordo);
    }

    @Override
    public List<DataMap> listarCobrancasAcordo(Long codAcordo) {
        return this.servicoAcordo.listarCobrancasAcordo(codAcordo);
    }

}
