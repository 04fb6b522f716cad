package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoAcordo;
import techne.lyceum.nucleo.rn.ServicoArPlanosDAO;
import techne.lyceum.nucleo.rn.ServicoBoleto;
import techne.lyceum.nucleo.rn.ServicoBolsaDAO;
import techne.lyceum.nucleo.rn.ServicoBolsaPromocaoDAO;
import techne.lyceum.nucleo.rn.ServicoCobranca;
import techne.lyceum.nucleo.rn.ServicoConjAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoContaBancoDAO;
import techne.lyceum.nucleo.rn.ServicoContratoFiesPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoDeptoDAO;
import techne.lyceum.nucleo.rn.ServicoEmailLoteAnexoDAO;
import techne.lyceum.nucleo.rn.ServicoEmailLoteDAO;
import techne.lyceum.nucleo.rn.ServicoEmailLoteDestDAO;
import techne.lyceum.nucleo.rn.ServicoEmailLoteRelAnexosDAO;
import techne.lyceum.nucleo.rn.ServicoErroMovPagamentoDAO;
import techne.lyceum.nucleo.rn.ServicoErroMovimentoDAO;
import techne.lyceum.nucleo.rn.ServicoFinanceiroMatricula;
import techne.lyceum.nucleo.rn.ServicoGrupoBolsaPromocaoDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoPromocaoDAO;
import techne.lyceum.nucleo.rn.ServicoItensAuxDAO;
import techne.lyceum.nucleo.rn.ServicoOpcPgtoCartaoDAO;
import techne.lyceum.nucleo.rn.ServicoPagamento;
import techne.lyceum.nucleo.rn.ServicoPlanoPgtoEspecAuxDAO;
import techne.lyceum.nucleo.rn.ServicoRespFinanDAO;
import techne.lyceum.nucleo.rn.ServicoValorServPeriodoDAO;
import techne.lyceum.nucleo.tabela.Ly_bolsa;
import techne.lyceum.nucleo.tabela.Ly_bolsa_promocao;
import techne.lyceum.nucleo.tabela.Ly_conj_aluno;
import techne.lyceum.nucleo.tabela.Ly_depto;
import techne.lyceum.nucleo.tabela.Ly_email_lote;
import techne.lyceum.nucleo.tabela.Ly_email_lote_anexo;
import techne.lyceum.nucleo.tabela.Ly_email_lote_dest;
import techne.lyceum.nucleo.tabela.Ly_email_lote_rel_anexos;
import techne.lyceum.nucleo.tabela.Ly_erro_mov_pagamento;
import techne.lyceum.nucleo.tabela.Ly_erro_movimento;
import techne.lyceum.nucleo.tabela.Ly_grupo_bolsa_promocao;
import techne.lyceum.nucleo.tabela.Ly_grupo_promocao;
import techne.lyceum.nucleo.tabela.Ly_itens_aux;
import techne.lyceum.nucleo.tabela.Ly_planopgtoespec_aux;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;

/**
 * Spring registers this bean under the name "financeiroON". Every method forwards one-to-one to a
 * single injected service or DAO. Nothing here validates input, catches exceptions or combines
 * calls, so null handling, empty results and failures are whatever the delegate does.
 */
@Service("financeiroON")
public class FinanceiroONImpl implements FinanceiroON {
  /**
   * Field injection with the default required flag means the context fails to start if any of
   * these beans is missing. That failure surfaces at startup, not on the first call.
   */
  @Autowired
  private ServicoValorServPeriodoDAO servicoValorServPeriodoDAO;
  @Autowired
  private ServicoBolsaDAO servicoBolsaDAO;
  @Autowired
  private ServicoPlanoPgtoEspecAuxDAO servicoPlanoPgtoEspecAuxDAO;
  @Autowired
  private ServicoArPlanosDAO servicoArPlanosDAO;
  @Autowired
  private ServicoBoleto servicoBoleto;
  @Autowired
  private ServicoConjAlunoDAO servicoConjAlunoDAO;
  @Autowired
  private ServicoDeptoDAO servicoDeptoDAO;
  @Autowired
  private ServicoAcordo servicoAcordo;
  @Autowired
  private ServicoContaBancoDAO servicoContaBancoDAO;
  @Autowired
  private ServicoItensAuxDAO servicoItensAuxDAO;
  @Autowired
  private ServicoRespFinanDAO servicoRespFinanDAO;
  @Autowired
  private ServicoBolsaPromocaoDAO servicoBolsaPromocaoDAO;
  @Autowired
  private ServicoGrupoPromocaoDAO servicoGrupoPromocaoDAO;
  @Autowired
  private ServicoGrupoBolsaPromocaoDAO servicoGrupoBolsaPromocaoDAO;
  @Autowired
  private ServicoErroMovimentoDAO servicoErroMovimentoDAO;
  @Autowired
  private ServicoEmailLoteDAO servicoEmailLoteDAO;
  @Autowired
  private ServicoEmailLoteAnexoDAO servicoEmailLoteAnexoDAO;
  @Autowired
  private ServicoEmailLoteRelAnexosDAO servicoEmailLoteRelAnexosDAO;
  @Autowired
  private ServicoEmailLoteDestDAO servicoEmailLoteDestDAO;
  @Autowired
  private ServicoPagamento servicoPagamento;
  @Autowired
  private ServicoErroMovPagamentoDAO servicoErroMovPagamentoDAO;
  @Autowired
  ServicoFinanceiroMatricula servicoFinanceiroMatricula;
  @Autowired
  private ServicoCobranca servicoCobranca;
  @Autowired
  private ServicoOpcPgtoCartaoDAO servicoOpcPgtoCartaoDAO;
  @Autowired
  private ServicoContratoFiesPeriodoDAO servicoContratoFiesPeriodoDAO;

  @Override
  public List<DataMap> listarValoresReajustados(String[] servicos, String[] grupos, Short ano, Byte periodo) {
    // The servicos and grupos arrays reach the DAO as given. How null or empty arrays behave is
    // decided there.
    return servicoValorServPeriodoDAO.listarValoresReajustados(servicos, grupos, ano, periodo);
  }

  @Override
  public boolean verificaAlunoTemBolsaIntegralMatricula(String aluno, Short ano, Byte periodo) {
    return servicoBolsaDAO.verificaAlunoTemBolsaIntegralMatricula(aluno, ano, periodo);
  }

  @Override
  public Long executaProcedureGeraDividaAR(Long dividaOriginal) {
    return servicoArPlanosDAO.executaProcedureGeraDividaAR(dividaOriginal);
  }

  @Override
  public Ly_planopgtoespec_aux incluirPlanoPgtoEspecialAuxiliar(Ly_planopgtoespec_aux planoAux) {
    // The inserted row is cast to Ly_planopgtoespec_aux. If the DAO's incluir returns any other
    // type, this throws ClassCastException instead of returning.
    return (Ly_planopgtoespec_aux) servicoPlanoPgtoEspecAuxDAO.incluir(planoAux);
  }

  @Override
  public List<DataMap> listarBoletosImpressaoEmSerie(String conjuntoAluno, String faculdade, String unidadeFisica, String curso,
      String grupoAluno, String depto, String opcaoMatricula, Short ano, Byte periodo, String turma, String serie,
      String turno, Date dataIni, Date dataFim, Long boletoIni, Long boletoFim, String alunoIni,
      String alunoFim, Boolean somenteNaoImpressos, Long banco, String agencia, String conta, String convenio,
      String nomeAluno, String ordem, BigDecimal valorMinimo, Short anoRef, Byte mesRef, Short numCobranca, String codLanc) {
    // Arguments are forwarded by position, and most of them are adjacent Strings, Shorts or Longs.
    // Reordering either signature still compiles but silently shifts filters, for example
    // faculdade into unidadeFisica, so keep this call's order identical to the parameter list
    // above.
    return servicoBoleto.listarBoletosImpressaoEmSerie(conjuntoAluno, faculdade, unidadeFisica, curso, grupoAluno,
        depto, opcaoMatricula, ano, periodo, turma, serie, turno, dataIni, dataFim,
        boletoIni, boletoFim, alunoIni, alunoFim, somenteNaoImpressos, banco, agencia, conta,
        convenio, nomeAluno, ordem, valorMinimo, anoRef, mesRef, numCobranca, codLanc);
  }

  @Override
  public List<Ly_depto> listarDepartamento(QueryAttributes queryAttributes) {
    // The QueryAttributes are passed through untouched, so sorting and paging come only from the
    // caller.
    return servicoDeptoDAO.listar(queryAttributes);
  }

  @Override
  public List<Ly_conj_aluno> listarConjuntoAluno() {
    return servicoConjAlunoDAO.listarConjuntoDeAlunos();
  }

  @Override
  public BigDecimal calcDiferencaEncargoExtra(BigDecimal valorAcordo, BigDecimal valorEncExtra, BigDecimal valorAcresDesc) {
    return servicoAcordo.calcDiferencaEncargoExtra(valorAcordo, valorEncExtra, valorAcresDesc);
  }

  @Override
  public List<String> buscarResponsavelFinanceiroDoAcordo(Long codAcordo) {
    return servicoAcordo.buscarResponsavelFinanceiroDoAcordo(codAcordo);
  }

  @Override
  public void geraBoletoAcordo(String sessaoId, Long acordo, String respFinan, Short banco, String agencia, String contaBanco,
      String convenio, String carteira) {
    // No result is returned, so the generated boleto has to be read back through the acordo or
    // boleto queries.
    servicoBoleto.geraBoletoAcordo(sessaoId, acordo, respFinan, banco, agencia, contaBanco, convenio, carteira);

  }

  @Override
  public List<DataMap> listarCobrancasBoletosAcordo(Long acordo) {
    return servicoAcordo.listarCobrancasBoletosAcordo(acordo);
  }

  @Override
  public List<DataMap> listarAgenciasLyContaBanco(String agencia, String nome, String banco) {
    // The parameter order is agencia, nome, banco, and it matches the DAO call one-to-one.
    return servicoContaBancoDAO.listarAgencia(agencia, nome, banco);
  }

  @Override
  public void removerItensAuxSessao(String sessaoId) {
    servicoItensAuxDAO.removerItensAuxSessao(sessaoId);
  }

  @Override
  public void inserirItensAuxDao(Ly_itens_aux novo) {
    // The value returned by incluir is discarded here. The same holds for the other insert methods
    // that return void.
    servicoItensAuxDAO.incluir(novo);
  }

  @Override
  public Ly_resp_finan obterRespPorCpfCnpj(String cpfCnpj) {
    return servicoRespFinanDAO.obterRespPorCpfCnpj(cpfCnpj);
  }

  @Override
  public List<Ly_bolsa_promocao> listarBolsaPromocao(String aluno, boolean verApenasAtivas, String unidadeEnsino, String unidadeFisica, String curso,
      String turno, String curriculo) {
    return servicoBolsaPromocaoDAO.listarBolsaPromocao(aluno, verApenasAtivas, unidadeEnsino, unidadeFisica, curso, turno, curriculo);
  }

  @Override
  public Ly_bolsa_promocao obterBolsaPromocao(Long idBolsaPromocao) {
    return servicoBolsaPromocaoDAO.obterBolsaPromocao(idBolsaPromocao);
  }

  @Override
  public void inserirBolsaPromocao(Ly_bolsa_promocao novo) {
    servicoBolsaPromocaoDAO.incluir(novo);
  }

  @Override
  public void removerBolsaPromocao(Ly_bolsa_promocao novo) {
    servicoBolsaPromocaoDAO.remover(novo);
  }

  /**
   * The old and new versions are both handed to the DAO unchanged, and the DAO is what uses velho
   * to locate the row being altered.
   */
  @Override
  public void alterarBolsaPromocao(Ly_bolsa_promocao velho, Ly_bolsa_promocao novo) {
    servicoBolsaPromocaoDAO.alterar(velho, novo);
  }

  @Override
  public List<Ly_bolsa> listarBolsasPorAluno(String codAluno) {
    return servicoBolsaDAO.listarBolsasPorAluno(codAluno);
  }

  @Override
  public List<Ly_grupo_promocao> listarGrupoPromocao(String descricaoGrupo) {
    return servicoGrupoPromocaoDAO.listarGrupoPromocao(descricaoGrupo);
  }

  @Override
  public void inserirGrupoPromocao(Ly_grupo_promocao novo) {
    servicoGrupoPromocaoDAO.incluir(novo);
  }

  @Override
  public void removerGrupoPromocao(Ly_grupo_promocao novo) {
    servicoGrupoPromocaoDAO.remover(novo);
  }

  @Override
  public void alterarGrupoPromocao(Ly_grupo_promocao velho, Ly_grupo_promocao novo) {
    servicoGrupoPromocaoDAO.alterar(velho, novo);
  }

  @Override
  public List<Ly_grupo_bolsa_promocao> listarBolsasDoGrupo(String grupo) {
    return servicoGrupoBolsaPromocaoDAO.listarBolsasDoGrupo(grupo);
  }

  @Override
  public void inserirGrupoBolsaPromocao(Ly_grupo_bolsa_promocao novo) {
    servicoGrupoBolsaPromocaoDAO.incluir(novo);
  }

  @Override
  public void removerGrupoBolsaPromocao(Ly_grupo_bolsa_promocao novo) {
    servicoGrupoBolsaPromocaoDAO.remover(novo);
  }

  @Override
  public void alterarGrupoBolsaPromocao(Ly_grupo_bolsa_promocao velho, Ly_grupo_bolsa_promocao novo) {
    servicoGrupoBolsaPromocaoDAO.alterar(velho, novo);
  }

  @Override
  public void inserirEmailLote(Ly_email_lote novo) {
    servicoEmailLoteDAO.incluir(novo);
  }

  @Override
  public void inserirEmailLoteAnexo(Ly_email_lote_anexo novo) {
    servicoEmailLoteAnexoDAO.incluir(novo);
  }

  @Override
  public void inserirEmailLoteRelAnexo(Ly_email_lote_rel_anexos novo) {
    servicoEmailLoteRelAnexosDAO.incluir(novo);
  }

  @Override
  public Ly_email_lote enviarEmailCobranca(Ly_email_lote email, BigDecimal cobranca) {
    // The returned lote is the DAO's object, which is not necessarily the same instance as the
    // email passed in.
    return servicoEmailLoteDAO.enviarEmailCobranca(email, cobranca);
  }

  @Override
  public void inserirEmailDestinatario(Ly_email_lote_dest novo) {
    servicoEmailLoteDestDAO.incluir(novo);
  }

  @Override
  public List<Ly_erro_movimento> listarErroMovimento(String nossoNumero, Date dataInicial, String motivo, String origem, Date dataFinal, String situacao,
      Long lote, Short banco, String agencia, String conta, QueryAttributes queryAttributes) {
    // Here dataInicial and dataFinal are not adjacent: motivo and origem sit between them, so both
    // dates must stay in exactly these positions when either signature changes.
    return servicoErroMovimentoDAO.listarErroMovimento(nossoNumero, dataInicial, motivo, origem, dataFinal, situacao, lote, banco, agencia,
        conta, queryAttributes);
  }

  @Override
  public void inserirErroMovimento(Ly_erro_movimento novo) {
    servicoErroMovimentoDAO.incluir(novo);
  }

  @Override
  public void removerErroMovimento(Ly_erro_movimento novo) {
    servicoErroMovimentoDAO.remover(novo);
  }

  @Override
  public void alterarErroMovimento(Ly_erro_movimento velho, Ly_erro_movimento novo) {
    servicoErroMovimentoDAO.alterar(velho, novo);
  }

  @Override
  public List<DataMap> listarMotivos(Date dataInicio, Date dataFinal) {
    return servicoErroMovimentoDAO.listarMotivos(dataInicio, dataFinal);
  }

  @Override
  public List<DataMap> listarBancos() {
    return servicoErroMovimentoDAO.listarBancos();
  }

  @Override
  public List<DataMap> listarAgencias(Short banco) {
    return servicoErroMovimentoDAO.listarAgencias(banco);
  }

  @Override
  public List<DataMap> listarContas(String agencia) {
    return servicoErroMovimentoDAO.listarContas(agencia);
  }

  @Override
  public List<Ly_resp_finan> listarResponsavelAluno(String codResp, String nomeResp) {
    return servicoRespFinanDAO.listarResponsavelAluno(codResp, nomeResp);
  }

  @Override
  public List<DataMap> listarAlunos(String codAluno, String nomeAluno, String resp) {
    return servicoErroMovimentoDAO.listarAlunos(codAluno, nomeAluno, resp);
  }

  @Override
  public List<DataMap> listarBoletos(String resp, String aluno) {
    return servicoErroMovimentoDAO.listarBoletos(resp, aluno);
  }

  @Override
  public List<DataMap> listarCobrancasaSeremPagas(String cobrancas) {
    return servicoPagamento.listarCobrancasaSeremPagas(cobrancas);
  }

  @Override
  public void preencherCobrancasPagamentoErroMov(Long erroMov, Long boleto, BigDecimal valorTotalPgto, Date dataPagamento, String detalhePagamento,
      String descricaoPagamento, Long banco, String agencia, String conta, String digito, String convenio, Date dataDeposito, String cobrancas) {
    // The cobrancas value is the same String form that listarCobrancasaSeremPagas accepts, passed
    // through without parsing.
    servicoPagamento.preencherCobrancasPagamentoErroMov(erroMov, boleto, valorTotalPgto, dataPagamento, detalhePagamento, descricaoPagamento, banco, agencia,
        conta, digito, convenio, dataDeposito, cobrancas);
  }

  @Override
  public BigDecimal efetuarPagamentoErroMov(String sessaoId, Long erroMov, Long boleto, BigDecimal valorTotalPagamento, String tipoPagamento,
      Date dataPagamento, Date dataDeposito, String usuario, String descricaoPagamento, String detalhePagamento, List<DataMap> cobrancas,
      Boolean pagamentoDuplicado, Long banco, String agencia, String conta, String digito, String convenio) {
    // Seventeen arguments are passed positionally, including the cobrancas list and the
    // pagamentoDuplicado flag. The returned amount comes straight from the payment service, and
    // this method adds no rounding or null check.
    return servicoPagamento.efetuarPagamentoErroMov(sessaoId, erroMov, boleto, valorTotalPagamento, tipoPagamento, dataPagamento,
        dataDeposito, usuario, descricaoPagamento, detalhePagamento, cobrancas, pagamentoDuplicado, banco, agencia, conta, digito,
        convenio);
  }

  @Override
  public void verificaSeInconsistenciaJaEstAssociada(Long erroMov) {
    // Because the method is void, the only way a caller learns the outcome of this check is
    // through an exception or through state the DAO changes.
    servicoErroMovimentoDAO.verificaSeInconsistenciaJaEstAssociada(erroMov);
  }

  @Override
  public List<Ly_erro_mov_pagamento> listarPagamentosAssociados(Long erroMov) {
    return servicoErroMovPagamentoDAO.listarPagamentosAssociados(erroMov);
  }

  @Override
  public boolean existePagamentoBoleto(Long codBoleto) {
    // The public name existePagamentoBoleto maps to validaPagamentoBoleto. Its boolean result is
    // returned as is.
    return servicoBoleto.validaPagamentoBoleto(codBoleto);
  }

  @Override
  public List<DataMap> opcoesBoletoBancoPreMatricula(String codCurso) {
    return servicoFinanceiroMatricula.opcoesBoletoBancoPreMatricula(codCurso);
  }

  @Override
  public List<DataMap> opcoesBoletoBancoPreMatriculaComSerie(String codAluno) {
    return servicoFinanceiroMatricula.opcoesBoletoBancoPreMatriculaComSerie(codAluno);
  }

  @Override
  public void gerarBoletoMatriculaAvulsa(String codAluno, Short ano, Byte semestre, String banco, String agencia, String conta, String carteira,
      String convenio, Integer quantidadeParcelamento, String parcelamentoGE, String parcelamentoGD, String parcelamentoConsideraPrimeira,
      String parcelamentoFaturaCobranca, String parcelamentoGeraBoleto, Date dataVencimento) {
    // The public name gerarBoletoMatriculaAvulsa maps to geraBoletoMatriculaAvulsa on the
    // matricula service. The semestre value fills the period position unchanged.
    servicoFinanceiroMatricula.geraBoletoMatriculaAvulsa(codAluno, ano, semestre, banco, agencia, conta, carteira, convenio, quantidadeParcelamento,
        parcelamentoGE, parcelamentoGD, parcelamentoConsideraPrimeira, parcelamentoFaturaCobranca, parcelamentoGeraBoleto, dataVencimento);
  }

  @Override
  public List<DataMap> simulaCobrancas(String codAluno, List<Long> listaCodCobrancas, String boleto) {
    return servicoPagamento.simulaCobrancas(codAluno, listaCodCobrancas, boleto);
  }

  @Override
  public String geraBoletoMatricula(String codAluno, Date dataVencimento, Short ano, Byte semestre, String matriculaOuPreMatricula, String banco,
      String agencia, String conta, String carteira, String convenio, Integer quantidadeParcelamento, String parcelamentoGE, String parcelamentoGD,
      String parcelamentoConsideraPrimeira, String parcelamentoFaturaCobranca, String parcelamentoGeraBoleto) {
    // This variant takes dataVencimento second, while gerarBoletoMatriculaAvulsa takes it last.
    // The two calls are not interchangeable even though the remaining arguments line up.
    return servicoFinanceiroMatricula.geraBoletoMatricula(codAluno, dataVencimento, ano, semestre, matriculaOuPreMatricula, banco, agencia,
        conta, carteira, convenio, quantidadeParcelamento, parcelamentoGE, parcelamentoGD, parcelamentoConsideraPrimeira, parcelamentoFaturaCobranca,
        parcelamentoGeraBoleto);
  }

  @Override
  public BigDecimal buscaOpcaoPgtoCartao(BigDecimal tipoCobranca, String aluno) {
    return servicoCobranca.buscaOpcaoPgtoCartao(tipoCobranca, aluno);
  }

  @Override
  public boolean permitePagamentoCartao(Long boleto, String aluno, BigDecimal tipoCobranca) {
    return servicoOpcPgtoCartaoDAO.permitePagamentoCartao(boleto, aluno, tipoCobranca);
  }

  @Override
  public List<DataMap> carregarContratosFies(String codArquivo) {
    return servicoContratoFiesPeriodoDAO.carregarContratosFies(codArquivo);
  }

  @Override
  public void executaProcessoContratoFiesLote(String codUsuario, Long idProcesso, Short ano, Byte periodo, String codArquivo) {
    // The process runs entirely in the DAO. Its progress is read afterwards through
    // listarProcessosContratoFiesLote for the same codUsuario.
    servicoContratoFiesPeriodoDAO.executaProcessoContratoFiesLote(codUsuario, idProcesso, ano, periodo, codArquivo);
  }

  @Override
  public List<DataMap> listarProcessosContratoFiesLote(String codUsuario) {
    return servicoContratoFiesPeriodoDAO.listarProcessosContratoFiesLote(codUsuario);
  }

}
