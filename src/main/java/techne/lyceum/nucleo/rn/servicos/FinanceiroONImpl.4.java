package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoAcordo;
import techne.lyceum.nucleo.rn.ServicoAcordoDAO;
import techne.lyceum.nucleo.rn.ServicoAluno;
import techne.lyceum.nucleo.rn.ServicoAlunosSpcDAO;
import techne.lyceum.nucleo.rn.ServicoArPlanosDAO;
import techne.lyceum.nucleo.rn.ServicoBoleto;
import techne.lyceum.nucleo.rn.ServicoChequesDAO;
import techne.lyceum.nucleo.rn.ServicoCobranca;
import techne.lyceum.nucleo.rn.ServicoConjCobrancaDAO;
import techne.lyceum.nucleo.rn.ServicoDefConjCobrancaDAO;
import techne.lyceum.nucleo.rn.ServicoDetalhamentoCredDAO;
import techne.lyceum.nucleo.rn.ServicoFinanceiroMatricula;
import techne.lyceum.nucleo.rn.ServicoLayoutCamposDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutChCamposDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutChRegistrosDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutChequeDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutRegistrosDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutRpsDAO;
import techne.lyceum.nucleo.rn.ServicoMotivoDescontoDAO;
import techne.lyceum.nucleo.rn.ServicoPlanosOfertadosPadraoDAO;
import techne.lyceum.nucleo.rn.ServicoPreAcordoDAO;
import techne.lyceum.nucleo.rn.ServicoResponsavelFinanceiro;
import techne.lyceum.nucleo.rn.ServicoTipoBolsa;
import techne.lyceum.nucleo.rn.ServicoVariaveisChequeDAO;
import techne.lyceum.nucleo.rn.ServicoVariaveisDebAutoDAO;
import techne.lyceum.nucleo.tabela.Ly_acordo;
import techne.lyceum.nucleo.tabela.Ly_ar_planos;
import techne.lyceum.nucleo.tabela.Ly_conj_cobranca;
import techne.lyceum.nucleo.tabela.Ly_def_conj_cobranca;
import techne.lyceum.nucleo.tabela.Ly_detalhamento_cred;
import techne.lyceum.nucleo.tabela.Ly_layout;
import techne.lyceum.nucleo.tabela.Ly_layout_campos;
import techne.lyceum.nucleo.tabela.Ly_layout_ch_campos;
import techne.lyceum.nucleo.tabela.Ly_layout_ch_registros;
import techne.lyceum.nucleo.tabela.Ly_layout_cheque;
import techne.lyceum.nucleo.tabela.Ly_layout_registros;
import techne.lyceum.nucleo.tabela.Ly_layout_rps;
import techne.lyceum.nucleo.tabela.Ly_motivo_desconto;
import techne.lyceum.nucleo.tabela.Ly_planos_ofertados_padrao;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_variaveis_cheque;
import techne.lyceum.nucleo.tabela.Ly_variaveis_deb_auto;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;

@Service("financeiroON")
public class FinanceiroONImpl implements FinanceiroON {

    @Autowired
    private ServicoAcordo servicoAcordo;
    @Autowired
    private ServicoCobranca servicoCobranca;
    @Autowired
    private ServicoBoleto servicoBoleto;
    @Autowired
    private ServicoArPlanosDAO servicoArPlanosDAO;
    @Autowired
    private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
    @Autowired
    private ServicoAluno servicoAluno;
    @Autowired
    private ServicoChequesDAO servicoChequesDAO;
    @Autowired
    private ServicoPlanosOfertadosPadraoDAO servicoPlanosOfertadosPadraoDAO;
    @Autowired
    private ServicoDefConjCobrancaDAO servicoDefConjCobrancaDAO;
    @Autowired
    private ServicoConjCobrancaDAO servicoConjCobrancaDAO;
    @Autowired
    private ServicoAlunosSpcDAO servicoAlunosSpcDAO;
    @Autowired
    private ServicoTipoBolsa servicoTipoBolsa;
    @Autowired
    ServicoMotivoDescontoDAO servicoMotivoDescontoDAO;
    @Autowired
    ServicoDetalhamentoCredDAO servicoDetalhamentoCredDAO;
    @Autowired
    private ServicoLayoutDAO servicoLayoutDAO;
    @Autowired
    private ServicoLayoutRegistrosDAO servicoLayoutRegistrosDAO;
    @Autowired
    private ServicoLayoutCamposDAO servicoLayoutCamposDAO;
    @Autowired
    private ServicoVariaveisDebAutoDAO servicoVariaveisDebAutoDAO;
    @Autowired
    private ServicoLayoutChequeDAO servicoLayoutChequeDAO;
    @Autowired
    private ServicoLayoutChRegistrosDAO servicoLayoutChRegistrosDAO;
    @Autowired
    private ServicoLayoutChCamposDAO servicoLayoutChCamposDAO;
    @Autowired
    private ServicoVariaveisChequeDAO servicoVariaveisChequeDAO;
    @Autowired
    private ServicoLayoutRpsDAO servicoLayoutRpsDAO;
    @Autowired
    ServicoFinanceiroMatricula servicoFinanceiroMatricula;
    @Autowired
    private ServicoAcordoDAO servicoAcordoDAO;
    @Autowired
    private ServicoPreAcordoDAO servicoPreAcordoDAO;

    @Override
    public List<DataMap> listarChequesAcordo(final Long codAcordo) {
        return servicoAcordo.listarChequesAcordo(codAcordo);
    }

    @Override
    public List<DataMap> listarCobrancasAcordadas(final Long codAcordo) {
        return servicoAcordo.listarCobrancasAcordadasNovo(codAcordo);
    }

    @Override
    public DataMap obterPlanoPagamentoAcordo(final Long codAcordo) {
        return servicoAcordo.obterPlanoPagamentoAcordo(codAcordo);
    }

    @Override
    public void alterarDadosAcordo(final Ly_acordo velho, final Ly_acordo novo) {
        servicoAcordoDAO.alterar(velho, novo);
    }

    @Override
    public void cancelarAcordo(final Long acordo) {
        servicoAcordo.cancelarAcordo(acordo);
    }

    @Override
    public String obterImagemDocumentoAcordo(final Long codAcordo) {
        return servicoAcordo.obterImagemDocumentoAcordo(codAcordo);
    }

    @Override
    public List<DataMap> listarPreAcordos(final String resp, final String aluno, final Long codPreAcordo, final Boolean verCancelados) {
        return servicoAcordo.listarPreAcordos(resp, aluno, codPreAcordo, verCancelados);
    }

    @Override
    public Long efetivarPreAcordo(final Long preAcordo, final String usuario) {
        return servicoAcordo.efetivarPreAcordo(preAcordo, usuario);
    }

    @Override
    public void cancelarPreAcordo(final Long preAcordo) {
        servicoAcordo.cancelarPreAcordo(preAcordo);
    }

    @Override
    public void removerPreAcordoEReferencias(final Long codPreAcordo) {
        servicoAcordo.removerPreAcordoEReferencias(codPreAcordo);
    }

    @Override
    public Ly_pre_acordo obterPreAcordo(final Long preAcordo) {
        return servicoPreAcordoDAO.obter(preAcordo);
    }

    @Override
    public DataMap obterChequeDoLancCred(final Long codLancCredito) {
        return servicoChequesDAO.obterChequeDoLancCred(codLancCredito);
    }

    @Override
    public List<Ly_ar_planos> listarArPlanos(final Short anoRef, final Byte periodoRef, final String codCurso, final Short anoIni, final Byte mesIni) {
        return servicoArPlanosDAO.listar(anoRef, periodoRef, codCurso, anoIni, mesIni);
    }

    @Override
    public Ly_ar_planos incluirArPlano(final Ly_ar_planos novo) {
        return (Ly_ar_planos) servicoArPlanosDAO.incluir(novo);
    }

    @Override
    public Ly_ar_planos alterarArPlano(final Ly_ar_planos velho, final Ly_ar_planos novo) {
        return (Ly_ar_planos) servicoArPlanosDAO.alterar(velho, novo);
    }

    @Override
    public void removerArPlano(final Ly_ar_planos velho) {
        servicoArPlanosDAO.remover(velho);
    }

    @Override
    public List<DataMap> listarCobrancasBoletosAr(final FiltroResumoFinanceiroTD resumoFinanceiro) {
        return servicoCobranca.listarCobrancasBoletosAr(resumoFinanceiro);
    }

    @Override
    public void executaCalculoRecalculo(final FiltroResumoFinanceiroTD filtro) {
        servicoCobranca.executaCalculoRecalculo(filtro);
    }

    @Override
    public void removerBoletos(final Long[] boletos, final boolean desfazFaturamento) {
        servicoBoleto.removerBoletos(boletos, desfazFaturamento);
    }

    @Override
    public void cancelarBoleto(final Long codBoleto, final Long codCobranca, final boolean desfazfaturamento) {
        servicoBoleto.cancelarBoleto(codBoleto, codCobranca, desfazfaturamento);
    }

    @Override
    public List<Ly_resp_finan> listaResponsavelFinanceiroDividaOuAssumeOutrasDividas(final Long lancDebito, final String codLanc, final String aluno, final Short ano, final Byte periodo, final String codResponsavelFinanceiro, final String nomeResp) {
        return servicoResponsavelFinanceiro.listaResponsavelFinanceiroDividaOuAssumeOutrasDividas(lancDebito, codLanc, aluno, ano, periodo, codResponsavelFinanceiro, nomeResp);
    }

    @Override
    public String verificaSituacaoFinanceira(final String codAluno, final String resp, final String ano, final String periodo, final Date dataInicio, final Date dataFim) {
        return servicoAluno.verificaSituacaoFinanceira(codAluno, resp, ano, periodo, dataInicio, dataFim);
    }

    @Override
    public List<Ly_planos_ofertados_padrao> listarPlanosOfertadosPadrao() {
        return servicoPlanosOfertadosPadraoDAO.listarPlanosOfertadosPadrao();
    }

    @Override
    public void incluirPlanosOfertadosPadrao(final Ly_planos_ofertados_padrao novo) {
        servicoPlanosOfertadosPadraoDAO.incluir(novo);
    }

    @Override
    public void alterarPlanosOfertadosPadrao(final Ly_planos_ofertados_padrao velho, final Ly_planos_ofertados_padrao novo) {
        servicoPlanosOfertadosPadraoDAO.alterar(velho, novo);
    }

    @Override
    public void removerPlanosOfertadosPadrao(final Ly_planos_ofertados_padrao velho) {
        servicoPlanosOfertadosPadraoDAO.remover(velho);
    }

    @Override
    public boolean verificarSeCobrancaEstaNoSPC(Long cobranca) {
        return servicoAlunosSpcDAO.verificarSeCobrancaEstaNoSPC(cobranca);
    }

    @Override
    public void gerarBoletoResp(final String codResponsavelFinanceiro, final BigDecimal banco, final String agencia, final String contaBanco, final String convenio, final String carteira, final Boolean apenasFaturar, final Boolean usaPreSelecionadas, final Date dtVenc) {
        servicoCobranca.gerarBoletoResp(codResponsavelFinanceiro, banco, agencia, contaBanco, convenio, carteira, apenasFaturar, usaPreSelecionadas, dtVenc);
    }

    @Override
    public List<DataMap> opcoesBoletoContaConvenio() {
        return servicoFinanceiroMatricula.opcoesBoletoContaConvenio();
    }

    @Override
    public List<Ly_motivo_desconto> listarMotivosDescontosValidos() {
        return servicoMotivoDescontoDAO.listarMotivosDescontosValidos();
    }

    @Override
    public Ly_motivo_desconto obterMotivoDesconto(String motivoDesconto) {
        return servicoMotivoDescontoDAO.obter(motivoDesconto);
    }

    @Override
    public List<Ly_detalhamento_cred> listarDetalhementoCredito() {
        return servicoDetalhamentoCredDAO.listar();
    }

    @Override
    public List<DataMap> listarServicos(final String codAluno, final String curso, final String turno, final String curriculo, final String serie) {
        return servicoTipoBolsa.listarServicos(codAluno, curso, turno, curriculo, serie);
    }

    @Override
    public List<Ly_def_conj_cobranca> listarDefConjCobranca() {
        return servicoDefConjCobrancaDAO.listar();
    }

    @Override
    public void inserirDefConjCobranca(final Ly_def_conj_cobranca conj) {
        servicoDefConjCobrancaDAO.incluir(conj);
    }

    @Override
    public void alterarDefConjCobranca(final Ly_def_conj_cobranca velho, final Ly_def_conj_cobranca novo) {
        servicoDefConjCobrancaDAO.alterar(velho, novo);
    }

    @Override
    public void removerDefConjCobranca(final Ly_def_conj_cobranca velho) {
        servicoDefConjCobrancaDAO.remover(velho);
    }

    @Override
    public void incluirConjCobranca(final Ly_conj_cobranca conj) {
        servicoConjCobrancaDAO.incluir(conj);
    }

    @Override
    public void alterarConjCobranca(final Ly_conj_cobranca velho, final Ly_conj_cobranca novo) {
        servicoConjCobrancaDAO.alterar(velho, novo);
    }

    @Override
    public void removerConjCobranca(final Ly_conj_cobranca velho) {
        servicoConjCobrancaDAO.remover(velho);
    }

    @Override
    public List<Ly_conj_cobranca> listarConjuntoDeCobrancas(final String id) {
        return servicoConjCobrancaDAO.listar(id);
    }

    @Override
    public List<Ly_conj_cobranca> listarConjuntoDeCobrancas() {
        return servicoConjCobrancaDAO.listarConjuntoDeCobrancas();
    }

    @Override
    public List<Ly_conj_cobranca> listarConjuntoDestinoCobranca(final String id) {
        return servicoConjCobrancaDAO.listarConjDestino(id);
    }

    @Override
    public void transfereCobrancas(final Long[] ids, final String conjOrigem, final String Conjdestino) {
        servicoConjCobrancaDAO.transfCobrancas(ids, conjOrigem, Conjdestino);
    }

    @Override
    public void verificarConsulta(final String query) {
        servicoConjCobrancaDAO.verificarQuery(query);
    }

    @Override
    public void executarConsulta(final String query, final String conjCob) {
        servicoConjCobrancaDAO.executarQuery(query, conjCob);
    }

    @Override
    public List<Ly_layout> listarLayout() {
        return servicoLayoutDAO.listar();
    }

    @Override
    public Ly_layout incluirLayout(final Ly_layout novo) {
        return (Ly_layout) servicoLayoutDAO.incluir(novo);
    }

    @Override
    public Ly_layout alterarLayout(final Ly_layout velho, final Ly_layout novo) {
        return (Ly_layout) servicoLayoutDAO.alterar(velho, novo);
    }

    @Override
    public void removerLayout(final Ly_layout velho) {
        servicoLayoutDAO.remover(velho);
    }

    @Override
    public List<Ly_layout_registros> listarlayoutRegistros(final String id) {
        return servicoLayoutRegistrosDAO.listar(id);
    }

    @Override
    public Ly_layout_registros incluirLayoutRegistros(final Ly_layout_registros novo) {
        return (Ly_layout_registros) servicoLayoutRegistrosDAO.incluir(novo);
    }

    @Override
    public Ly_layout_registros alterarLayoutRegistros(final Ly_layout_registros velho, final Ly_layout_registros novo) {
        return (Ly_layout_registros) servicoLayoutRegistrosDAO.alterar(velho, novo);
    }

    @Override
    public void removerLayoutRegistros(final Ly_layout_registros velho) {
        servicoLayoutRegistrosDAO.remover(velho);
    }

    @Override
    public List<Ly_layout_campos> listarLayoutCampos(final String id, final String registro) {
        return servicoLayoutCamposDAO.listar(id, registro);
    }

    @Override
    public Ly_layout_campos incluirLayoutCampos(final Ly_layout_campos novo) {
        return (Ly_layout_campos) servicoLayoutCamposDAO.incluir(novo);
    }

    @Override
    public Ly_layout_campos alterarLayoutCampos(final Ly_layout_campos velho, final Ly_layout_campos novo) {
        return (Ly_layout_campos) servicoLayoutCamposDAO.alterar(velho, novo);
    }

    @Override
    public void removerLayoutCampos(final Ly_layout_campos velho) {
        servicoLayoutCamposDAO.remover(velho);
    }

    @Override
    public List<Ly_variaveis_deb_auto> listarVariaveisDebAuto() {
        return servicoVariaveisDebAutoDAO.listar();
    }

    @Override
    public List<Ly_layout_cheque> listarLayoutCheques() {
        return servicoLayoutChequeDAO.listar();
    }

    @Override
    public Ly_layout_cheque incluirLayoutCheques(final Ly_layout_cheque novo) {
        return (Ly_layout_cheque) servicoLayoutChequeDAO.incluir(novo);
    }

    @Override
    public Ly_layout_cheque alterarLayoutCheques(final Ly_layout_cheque velho, final Ly_layout_cheque novo) {
        return (Ly_layout_cheque) servicoLayoutChequeDAO.alterar(velho, novo);
    }

    @Override
    public void removerLayoutCheques(final Ly_layout_cheque velho) {
        servicoLayoutChequeDAO.remover(velho);
    }

    @Override
    public List<Ly_layout_ch_registros> listarLayoutChRegistros(final String id) {
        return servicoLayoutChRegistrosDAO.listar(id);
    }

    @Override
    public Ly_layout_ch_registros incluirLayoutChRegistros(final Ly_layout_ch_registros novo) {
        return (Ly_layout_ch_registros) servicoLayoutChRegistrosDAO.incluir(novo);
    }

    @Override
    public Ly_layout_ch_registros alterarLayoutChRegistros(final Ly_layout_ch_registros velho, final Ly_layout_ch_registros novo) {
        return (Ly_layout_ch_registros) servicoLayoutChRegistrosDAO.alterar(velho, novo);
    }

    @Override
    public void removerLayoutChRegistros(final Ly_layout_ch_registros velho) {
        servicoLayoutChRegistrosDAO.remover(velho);
    }

    @Override
    public List<Ly_layout_ch_campos> listarLayoutChCampos(final String id, final String registro) {
        return servicoLayoutChCamposDAO.listar(id, registro);
    }

    @Override
    public Ly_layout_ch_campos incluirLayoutChCampos(final Ly_layout_ch_campos novo) {
        return (Ly_layout_ch_campos) servicoLayoutChCamposDAO.incluir(novo);
    }

    @Override
    public Ly_layout_ch_campos alterarLayoutChCampos(final Ly_layout_ch_campos velho, final Ly_layout_ch_campos novo) {
        return (Ly_layout_ch_campos) servicoLayoutChCamposDAO.alterar(velho, novo);
    }

    @Override
    public void removerLayoutChCampos(final Ly_layout_ch_campos velho) {
        servicoLayoutChCamposDAO.remover(velho);
    }

    @Override
    public List<Ly_variaveis_cheque> listarVariaveisCheque() {
        return servicoVariaveisChequeDAO.listar();
    }

    @Override
    public List<Ly_detalhamento_cred> listarDetalhamentoCredito() {
        return servicoDetalhamentoCredDAO.listar();
    }

    @Override
    public List<Ly_detalhamento_cred> listarDetalhamentoCredito(final String tipoCredito, final String descricao, final Boolean ativo) {
        return servicoDetalhamentoCredDAO.listar(tipoCredito, descricao, ativo);
    }

    @Override
    public Ly_detalhamento_cred incluirDetalhamentoCredito(final Ly_detalhamento_cred novo) {
        return (Ly_detalhamento_cred) servicoDetalhamentoCredDAO.incluir(novo);
    }

    @Override
    public Ly_detalhamento_cred alterarDetalhamentoCredito(final Ly_detalhamento_cred velho, final Ly_detalhamento_cred novo) {
        return (Ly_detalhamento_cred) servicoDetalhamentoCredDAO.alterar(velho, novo);
    }

    @Override
    public void removerDetalhamentoCredito(final Ly_detalhamento_cred velho) {
        servicoDetalhamentoCredDAO.remover(velho);
    }

    @Override
    public List<Ly_layout_rps> listarLayoutRps() {
        return servicoLayoutRpsDAO.listar();
    }

    @Override
    public Ly_layout_rps incluirLayoutRps(final Ly_layout_rps novo) {
        return (Ly_layout_rps) servicoLayoutRpsDAO.incluir(novo);
    }

    @Override
    public Ly_layout_rps alterarLayoutRps(final Ly_layout_rps velho, final Ly_layout_rps novo) {
        return (Ly_layout_rps) servicoLayoutRpsDAO.alterar(velho, novo);
    }

}
