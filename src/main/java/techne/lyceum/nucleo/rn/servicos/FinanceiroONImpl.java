package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.DataMapList;
import techne.lyceum.nucleo.modelo.FaturamentoCobrancaListagemEnum;
import techne.lyceum.nucleo.modelo.PagamentoCobrancaListagemEnum;
import techne.lyceum.nucleo.rn.ServicoAcordo;
import techne.lyceum.nucleo.rn.ServicoAluno;
import techne.lyceum.nucleo.rn.ServicoBoleto;
import techne.lyceum.nucleo.rn.ServicoBolsaDAO;
import techne.lyceum.nucleo.rn.ServicoCobranca;
import techne.lyceum.nucleo.rn.ServicoEmailLoteAnexoDAO;
import techne.lyceum.nucleo.rn.ServicoEmailLoteDAO;
import techne.lyceum.nucleo.rn.ServicoEmailLoteDestDAO;
import techne.lyceum.nucleo.rn.ServicoEmailLoteRelAnexosDAO;
import techne.lyceum.nucleo.rn.ServicoErroMovPagamentoDAO;
import techne.lyceum.nucleo.rn.ServicoErroMovimentoDAO;
import techne.lyceum.nucleo.rn.ServicoFinanceiro;
import techne.lyceum.nucleo.rn.ServicoFinanceiroAuxiliar;
import techne.lyceum.nucleo.rn.ServicoGrupoBolsaPromocaoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesAcordo;
import techne.lyceum.nucleo.rn.ServicoPlanoDePagamento;
import techne.lyceum.nucleo.rn.ServicoPlanopagtopadraoDAO;
import techne.lyceum.nucleo.rn.ServicoResponsavelFinanceiro;
import techne.lyceum.nucleo.rn.ServicoTipoBolsa;
import techne.lyceum.nucleo.tabela.Ly_bolsa;
import techne.lyceum.nucleo.tabela.Ly_planopagtopadrao;
import techne.lyceum.nucleo.td.AcordoOnLineTD;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.ListaTotalizadaTD;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import techne.lyceum.nucleo.td.ParcelaPlanoDePagamentoTD;
import techne.lyceum.nucleo.td.PlanoDePagamentoTD;
import techne.lyceum.nucleo.td.ValoresDoAcordoTD;

/**
 * Spring service registered under the name "financeiroON" as the FinanceiroON implementation. Each
 * method forwards its arguments to one underlying service or DAO and returns that result
 * unchanged. Validation, nulls and exceptions are therefore whatever the target service does.
 */
@Service("financeiroON")
public class FinanceiroONImpl implements FinanceiroON {

  /**
   * All collaborators use field injection with the default required=true. The application context
   * fails to start if any of these beans is missing. An instance built with new instead of by
   * Spring has every field null, and the first delegated call throws NullPointerException.
   */
  @Autowired private ServicoCobranca servicoCobranca;
  @Autowired private ServicoAcordo servicoAcordo;
  @Autowired private ServicoOpcoesAcordo servicoOpcoesAcordo;
  @Autowired private ServicoBoleto servicoBoleto;
  @Autowired private ServicoAluno servicoAluno;
  @Autowired private ServicoBolsaDAO servicoBolsaDAO;
  @Autowired private ServicoFinanceiro servicoFinanceiro;
  @Autowired private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
  @Autowired private ServicoPlanoDePagamento servicoPlanoPagamento;
  @Autowired private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
  @Autowired private ServicoTipoBolsa servicoTipoBolsa;
  @Autowired private ServicoPlanopagtopadraoDAO servicoPlanopagtopadraoDAO;
  @Autowired private ServicoGrupoBolsaPromocaoDAO servicoGrupoBolsaPromocaoDAO;
  @Autowired private ServicoErroMovimentoDAO servicoErroMovimentoDAO;
  @Autowired private ServicoEmailLoteDAO servicoEmailLoteDAO;
  @Autowired private ServicoEmailLoteAnexoDAO servicoEmailLoteAnexoDAO;
  @Autowired private ServicoEmailLoteRelAnexosDAO servicoEmailLoteRelAnexosDAO;
  @Autowired private ServicoErroMovPagamentoDAO servicoErroMovPagamentoDAO;
  @Autowired private ServicoEmailLoteDestDAO servicoEmailLoteDestDAO;

  @Override
  public List<DataMap> listarPlanoDePagamentoPadrao(String planoPagamento, Short mesInicial,
      Short diaVencimento, Boolean comLike) {
    return servicoPlanoPagamento.listarPlanoDePagamentoPadrao(planoPagamento, mesInicial,
        diaVencimento, comLike);
  }

  @Override
  public DataMap buscarPlanoDePagamentoPadrao(String planoPagamento, Short mesInicial,
      Short diaVencimento, Boolean comLike) {
    return servicoPlanoPagamento.buscarPlanoDePagamentoPadrao(planoPagamento, mesInicial,
        diaVencimento, comLike);
  }

  @Override
  public List<Ly_planopagtopadrao> listarPlanoDePagamentoPadraoAluno(String aluno,
      boolean vigentesHoje) {
    // vigentesHoje is forwarded as a primitive, so it cannot be null on this path.
    return servicoPlanopagtopadraoDAO.listarPorAluno(aluno, vigentesHoje);
  }

  @Override
  public List<Ly_planopagtopadrao> listarAcordoPlanoPagtoPadrao(String opcao) {
    return servicoPlanopagtopadraoDAO.listarAcordoPlanoPadrao(opcao);
  }

  @Override
  public List<DataMap> obterListaItensDeCobranca(Long codCobranca) {
    return servicoCobranca.obterListaItensDeCobranca(codCobranca);
  }

  @Override
  public List<DataMap> obterListaCobrancas(Long idPessoa, String codAluno, String respFinanc, Short ano,
      Byte mes, Date dataVencimentoInicial, Date dataVencimentoFinal, Long cobranca,
      String codigoLanc, FaturamentoCobrancaListagemEnum tipoListagemFaturamento,
      PagamentoCobrancaListagemEnum tipoListagemPagamento, boolean obrigaCodAluno,
      boolean somenteNaoZeradas, boolean zerarCobrancaAcordada) {

    // The period filter is never exposed by this method and is always sent as null. Callers that
    // need to filter by period must call the cobrança service directly.
    Byte periodo = null;
    // Only the filters in this method's signature are forwarded, in the service's positional
    // order. Every argument after zerarCobrancaAcordada is passed as null. When the service
    // signature changes, recount the positions so each value still lands in the right parameter.
    return servicoCobranca.obterListaCobrancas(idPessoa, codAluno, respFinanc, ano, mes, periodo,
        dataVencimentoInicial, dataVencimentoFinal, cobranca, codigoLanc, tipoListagemFaturamento,
        tipoListagemPagamento, obrigaCodAluno, somenteNaoZeradas, zerarCobrancaAcordada, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null);
  }

  @Override
  public ListaTotalizadaTD obterCobrancasDoAcordo(Long codPessoa, Long codAcordo,
      boolean secretaria) {
    // The fourth argument is fixed to false, so every caller of this method gets the same
    // behaviour for it. obterCobrancasGeradasPeloAcordo below uses the same pattern.
    return servicoAcordo.obterCobrancasDoAcordo(codPessoa, codAcordo, secretaria, false);
  }

  @Override
  public ListaTotalizadaTD consultaCobrancasDoAcordo(Long codAcordo) {
    return servicoAcordo.consultaCobrancasGeradasPeloAcordo(codAcordo);
  }

  @Override
  public ListaTotalizadaTD obterCobrancasGeradasPeloAcordo(Long codPessoa, Long codAcordo,
      boolean secretaria) {
    // As in obterCobrancasDoAcordo, the last argument is always false here.
    return servicoAcordo.obterCobrancasGeradasPeloAcordo(codPessoa, codAcordo, secretaria, false);
  }

  @Override
  public ListaTotalizadaTD consultaCobrancasGeradasPeloAcordo(Long codAcordo) {
    return servicoAcordo.consultaCobrancasGeradasPeloAcordo(codAcordo);
  }

  @Override
  public List<DataMap> obterListaAcordos(Long idPessoa, String idAluno, Short ano, Byte mes) {
    return servicoAcordo.obterListaAcordos(idPessoa, idAluno, ano, mes);
  }

  @Override
  public List<DataMap> obterListaAcordosConformeOpcoes(Long idPessoa, String idAluno, Short ano,
      Byte mes) {
    return servicoAcordo.obterListaAcordosConformeOpcoes(idPessoa, idAluno, ano, mes);
  }

  @Override
  public DataMap consultaDetalhesAcordo(Long codAcordo) {
    return servicoAcordo.consultaDetalhesAcordo(codAcordo);
  }

  @Override
  public List<PlanoDePagamentoTD> listarPlanosDePagamentoAcordo(ValoresDoAcordoTD valoresDoAcordo,
      OpcoesAcordoTD opcoesDoAcordo) {
    return servicoAcordo.listarPlanosDePagamentoAcordo(valoresDoAcordo, opcoesDoAcordo);
  }

  @Override
  public List<ParcelaPlanoDePagamentoTD> listarParcelasDoPlanoDePagamento(
      ValoresDoAcordoTD valoresDoAcordo,
      OpcoesAcordoTD opcoesDoAcordo, PlanoDePagamentoTD planoDePagamentoSelecionado) {
    return servicoAcordo.listarParcelasDoPlanoDePagamento(valoresDoAcordo, opcoesDoAcordo,
        planoDePagamentoSelecionado);
  }

  @Override
  public DataMapList obterExtratoFinanceiro(Long idPessoa, String idAluno, Short ano, Byte mes,
      Date dataVencimentoInicial, Date dataVencimentoFinal, DataMap totaisAPreencher,
      Boolean isExtratoFinanceiroAOL) {
    // totaisAPreencher is handed over as the same object, so whatever the service does with it is
    // visible to the caller afterwards.
    return servicoFinanceiro.obterExtratoFinanceiro(idPessoa, idAluno, ano, mes, dataVencimentoInicial,
        dataVencimentoFinal, totaisAPreencher, isExtratoFinanceiroAOL);
  }

  @Override
  public List<CobrancaEmAbertoTD> obterListaDeCobrancasEmAbertoParaAcordo(String codAluno,
      Short ano, Byte mes, OpcoesAcordoTD opcoesDoAcordoTD) {
    return servicoCobranca.obterListaDeCobrancasEmAbertoParaAcordo(codAluno, ano, mes,
        opcoesDoAcordoTD);
  }

  @Override
  public ValoresDoAcordoTD definirCobrancasQueSeraoAcordadasECalcularAcordo(
      AcordoOnLineTD acordoOnLineTD) {
    return servicoAcordo.definirCobrancasQueSeraoAcordadasECalcularAcordo(acordoOnLineTD);
  }

  @Override
  public OpcoesAcordoTD buscarOpcoesAcordoOnlineParaAluno(Long codPessoa, String codAluno) {
    return servicoOpcoesAcordo.buscarOpcoesAcordoOnlineParaAluno(codPessoa, codAluno);
  }

  @Override
  public OpcoesAcordoTD consultarOpcoesAcordoOnlineParaAluno(Long codPessoa, String codAluno) {
    return servicoOpcoesAcordo.consultarOpcoesAcordoOnlineParaAluno(codPessoa, codAluno);
  }

  @Override
  public void criaCobranca(String codAluno, Date dataVencimento, Short anoPlano, Byte periodoPlano,
      String respFinan, BigDecimal codLancDeb) {
    servicoCobranca.criaCobranca(codAluno, dataVencimento, anoPlano, periodoPlano,
        respFinan, codLancDeb);
  }

  @Override
  public Long obterNumCobranca(Long codLancDebito) {
    return servicoCobranca.obterNumCobranca(codLancDebito);
  }

  @Override
  public DataMap consultaDetalhesResponsavelEAlunoDoAcordo(Long codAcordo) {
    return servicoAcordo.consultaDetalhesResponsavelEAlunoDoAcordo(codAcordo);
  }

  @Override
  public String gerarHtmlDoAcordo(Long codPessoa, String codAluno, String respFinanceiro,
      Long codAcordo, Long opcaoAcordo) {
    return servicoAcordo.gerarHtmlDoAcordo(codPessoa, codAluno, respFinanceiro, codAcordo,
        opcaoAcordo);
  }

  @Override
  public DataMap obterDadosAcordoImpressao(Long codPessoa, String codAluno, String respFinanceiro,
      Long codAcordo, Long opcaoAcordo, boolean secretaria, boolean gerarRelatorio) {
    // The three trailing arguments are fixed here to false, null and null, so callers of this
    // method cannot set them. Only codPessoa through gerarRelatorio come from the caller.
    return servicoAcordo.obterDadosAcordoImpressao(codPessoa, codAluno, respFinanceiro,
        codAcordo, opcaoAcordo, secretaria, gerarRelatorio, false, null, null);
  }

  @Override
  public boolean existeDocumentoAcordo(Long opcaoAcordo) {
    return servicoAcordo.existeDocumentoAcordo(opcaoAcordo);
  }

  @Override
  public void validaBoletoPessoaLogada(Long pessoaLogada, Long idBoleto) {
    servicoBoleto.validaBoletoPessoaLogada(pessoaLogada, idBoleto);
  }

  @Override
  public List<DataMap> listarBoletosDoAluno(String idAluno, boolean excluirBoletosVencidos) {
    return servicoBoleto.listarBoletosDoAluno(idAluno, excluirBoletosVencidos);
  }

  /**
   * Overload that also forwards codPessoa. Both overloads reach the boleto service with
   * excluirBoletosVencidos as given.
   */
  @Override
  public List<DataMap> listarBoletosDoAluno(String codPessoa, String idAluno, boolean excluirBoletosVencidos) {
    return servicoBoleto.listarBoletosDoAluno(codPessoa, idAluno, excluirBoletosVencidos);
  }

  @Override
  public List<DataMap> listarBoletosArrastoDoAluno(String idAluno, List<DataMap> dmOpcaoArrasto,
      String contexto) {
    return servicoBoleto.listarBoletosArrastoDoAluno(idAluno, dmOpcaoArrasto, contexto);
  }

  /**
   * Overload of the method above that also forwards codPessoa to the boleto service.
   */
  @Override
  public List<DataMap> listarBoletosArrastoDoAluno(String codPessoa, String idAluno, List<DataMap> dmOpcaoArrasto,
      String contexto) {
    return servicoBoleto.listarBoletosArrastoDoAluno(codPessoa, idAluno, dmOpcaoArrasto, contexto);
  }

  @Override
  public List<DataMap> BuscaRespFinan(String pAluno, Long pBoleto, Long scodPessoa) {
    return servicoBoleto.BuscaRespFinan(pAluno, pBoleto, scodPessoa);
  }

  /**
   * The list from BuscaRespFinan is passed on here and to the simulation, generation and limit
   * calls below. The same list reaches each step exactly as the caller supplies it.
   */
  @Override
  public Boolean validArrasto(String pAluno, Long pBoleto, List<DataMap> dmBuscaRespFinan) {
    return servicoBoleto.validArrasto(pAluno, pBoleto, dmBuscaRespFinan);
  }

  @Override
  public DataMap SimulaValorArrasto(String pAluno, Long pBoleto,
      List<DataMap> dmBuscaRespFinan) {
    return servicoBoleto.SimulaValorArrasto(pAluno, pBoleto, dmBuscaRespFinan);
  }

  /**
   * Only this method in the class declares a transaction, so the whole arrasto generation in the
   * boleto service runs as one unit. By Spring's default, an unchecked exception from the call
   * rolls it back, while a checked one does not. The annotation takes effect only when the call
   * comes in through the Spring proxy for the "financeiroON" bean. A call from another method of
   * this class would run without it.
   */
  @Transactional
  @Override
  public DataMap GeraArrastoBoleto(String pAluno, Long pBoleto,
      List<DataMap> dmBuscaRespFinan) {
    return servicoBoleto.GeraArrastoBoleto(pAluno, pBoleto, dmBuscaRespFinan);
  }

  @Override
  public Integer validLimiteRegistroArrasto(Long pBoleto, List<DataMap> dmBuscaRespFinan) {
    return servicoBoleto.validLimiteRegistroArrasto(pBoleto, dmBuscaRespFinan);
  }

  @Override
  public DataMap obtemDetalhesAcordoComResponsavelEAluno(Long codPessoa, Long codAcordo,
      boolean secretaria, boolean ehPreAcordo) {
    // ehPreAcordo and secretaria are both forwarded as given, without defaults.
    return servicoAcordo.obtemDetalhesAcordoComResponsavelEAluno(codPessoa, codAcordo, secretaria,
        ehPreAcordo);
  }

  @Override
  public Long efetivarAcordo(AcordoOnLineTD acordoOnLineTD, String acordo) {
    return servicoAcordo.efetivarAcordo(acordoOnLineTD, acordo);
  }

  @Override
  public String gravaAceiteAcordo(String html, Boolean resposta, Long codAcordo) {
    return servicoAcordo.gravaAceiteAcordo(html, resposta, codAcordo);
  }

  @Override
  public String gerarHTMLDoAcordoRollBack(AcordoOnLineTD acordoOnLineTD, String origemAcordo) {
    return servicoAcordo.gerarHTMLDoAcordoRollBack(acordoOnLineTD, origemAcordo);
  }

  @Override
  public DataMap obterObservacoesFinanceiras(FiltroResumoFinanceiroTD filtro) {
    return servicoAluno.obterObservacoesFinanceiras(filtro);
  }

  @Override
  public void alterarObservacoesFinanceiras(String codAluno, String observacaoFinanceira) {
    servicoAluno.alterarObservacoesFinanceiras(codAluno, observacaoFinanceira);
  }

  @Override
  public List<DataMap> listarBolsas(FiltroResumoFinanceiroTD filtro) {
    return servicoBolsaDAO.listarBolsas(filtro);
  }

  @Override
  public List<DataMap> listarBolsas(String codAluno, Long numBolsa, String tipoBolsa, Short anoIni, Byte perIni,
                                    Short anoFim, Byte perFim) {
    // The year and period bounds are boxed types and are forwarded even when null.
    return servicoBolsaDAO.listarBolsas(codAluno, numBolsa, tipoBolsa, anoIni, perIni, anoFim, perFim);
  }

  @Override
  public List<DataMap> listarTiposBolsa(String codTipoBolsa, String descricao, boolean somenteAtivas) {
    // somenteAtivas is a primitive and always reaches the service as true or false.
    return servicoTipoBolsa.listarTiposBolsa(codTipoBolsa, descricao, somenteAtivas);
  }

  @Override
  public Ly_bolsa alterarBolsa(Ly_bolsa velho, Ly_bolsa novo) {
    // The DAO's alterar result is cast to Ly_bolsa. If it ever returns another type, this throws
    // ClassCastException instead of returning.
    return (Ly_bolsa) servicoBolsaDAO.alterar(velho, novo);
  }

  @Override
  public void incluirBolsa(Ly_bolsa novo) {
    servicoBolsaDAO.incluir(novo);
  }

  @Override
  public void removerBolsa(Ly_bolsa velho) {
    servicoBolsaDAO.remover(velho);
  }

  @Override
  public List<DataMap> listarItensEmDisputa(FiltroResumoFinanceiroTD filtro) {
    return servicoCobranca.listarItensEmDisputa(filtro);
  }

  @Override
  public List<DataMap> listarResponsaveisFinanceiros(String codAluno, String codResponsavel,
                                                     Short ano, Byte periodo, Date dataInicio, Date dataFim) {
    return servicoResponsavelFinanceiro.listarResponsaveisFinanceiros(codAluno, codResponsavel, ano,
                                                                      periodo, dataInicio, dataFim);
  }

  @Override
  public List<DataMap> listarResponsaveisFinanceiros(String codResponsavelFinanceiro, String titular,
                                                     String cpf, String cnpj, Long codPessoa,
                                                     QueryAttributes queryAttributes,
                                                     boolean codRespComLike,
                                                     String codAluno, String codAlunoDivida) {
    return servicoResponsavelFinanceiro.listarResponsaveisFinanceiros(codResponsavelFinanceiro, titular,
                                                                      cpf, cnpj, codPessoa, queryAttributes,
                                                                      codRespComLike, codAluno, codAlunoDivida);

  }

  @Override
  public boolean aplicaEncargosParaPlanoPagto(String codPlanoPagto, Long opcaoAcordo) {
    return servicoAcordo.aplicaEncargosParaPlanoPagto(codPlanoPagto, opcaoAcordo);
  }

  @Override
  public DataMap obterDadosImpressaoBoleto(Long idBoleto) {
    return servicoBoleto.obterDadosImpressaoBoleto(idBoleto);

  }

  //Plano de Pagamento
  @Override
  public List<DataMap> listarPlanoDePagamento(FiltroResumoFinanceiroTD filtro) {
    return servicoPlanoPagamento.listarPlanoDePagamento(filtro);
  }

  /**
   * The interface name says PlanoDePagamentoAux, but the call goes to the PeriodoAux listing of
   * the auxiliary service.
   */
  @Override
  public List<DataMap> listarPlanoDePagamentoAux(String sessaoId, FiltroResumoFinanceiroTD filtro) {
    return servicoFinanceiroAuxiliar.listarPlanoDePagamentoPeriodoAux(sessaoId, filtro);
  }

  @Override
  public void alterarPlanoDePagamento() {

  }

  @Override
  public void incluirPlanoDePagamento() {

  }

  @Override
  public void removerPlanoDePagamento(String resp, short ano, byte periodo) {

  }

  /**
   * sessaoId is passed through unchanged to every *Aux call in this class. The caller chooses the
   * value, and the cadastrar, listar and remover calls only reach the same rows if they use the
   * same sessaoId.
   */
  @Override
  public void cadastrarPlanoPagamentoPeriodoAux(String sessaoId, DataMap planoPagamentoPeriodoMap) {
    servicoFinanceiroAuxiliar.cadastrarPlanoPagamentoPeriodoAux(sessaoId, planoPagamentoPeriodoMap);
  }

  @Override
  public void removerPlanosPagamentoPeriodoAux(String sessaoId) {
    // Passes only sessaoId, with no resp, ano, periodo or aluno, unlike
    // removerPlanoPagamentoPeriodoAux below.
    servicoFinanceiroAuxiliar.removerPlanosPagamentoPeriodoAux(sessaoId);
  }

  @Override
  public void removerPlanoPagamentoPeriodoAux(String sessaoId, String resp, Short ano, Byte periodo, String aluno) {
    // Narrows the removal to one entry by responsible party, year, period and aluno within the
    // given sessaoId.
    servicoFinanceiroAuxiliar.removerPlanoPagamentoPeriodoAux(sessaoId, resp, ano, periodo, aluno);
  }

  @Override
  public List<DataMap> listarPercentualDasParcelasPorPlanoDePagamentoAux(String sessaoId,
                                                                         FiltroResumoFinanceiroTD filtro) {
    return servicoFinanceiroAuxiliar.listarPercentualDasParcelasPorPlanoPagamentoPeriodoAux(sessaoId, filtro);
  }

  @Override
  public List<DataMap> listarPercentualDasParcelasPorPlanoDePagamentoAuxAgrupadas(String sessaoId,
                                                                                  FiltroResumoFinanceiroTD filtro) {
    return servicoFinanceiroAuxiliar.listarPercentualDasParcelasPorPlanoPagamentoPeriodoAuxAgrupadas(sessaoId, filtro);
  }

  @Override
  public void cadastrarPlanoPercentualPagamentoAux(String sessaoId, DataMap planoPercentualPagamentoMap) {
    servicoFinanceiroAuxiliar.cadastrarPlanoPercentualPagamentoAux(sessaoId, planoPercentualPagamentoMap);
  }

}
