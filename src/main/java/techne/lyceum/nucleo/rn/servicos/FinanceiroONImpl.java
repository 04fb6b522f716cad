/*
 * Gives callers one Spring bean through which they reach charges, agreements and pre-agreements,
 * boletos, payments, cheques, promissory notes, refunds, FIES contracts, cash control and a long
 * series of configuration tables. Spring fills every @Autowired field once when the context
 * starts. After that the fields are only read, so the bean keeps no per-call state, and concurrent
 * callers of the default singleton share the same collaborators. A call enters one method, which
 * picks one collaborator, passes the arguments on in the same order and returns its answer; a few
 * methods fill extra service parameters with null or false, and many entity CRUD methods cast the
 * DAO result to the table type. Only GeraArrastoBoleto opens a transaction here, and
 * session-scoped auxiliary work is keyed by the sessaoId or usuario string the caller supplies on
 * each call.
 */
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
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.nucleo.rn.ServicoArgyros;
import techne.lyceum.nucleo.rn.ServicoChequesDAO;
import techne.lyceum.nucleo.rn.ServicoCobrancaDAO;
import techne.lyceum.nucleo.rn.ServicoCobrancaJudicialDAO;
import techne.lyceum.nucleo.rn.ServicoContratoFiesPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoHades;
import techne.lyceum.nucleo.rn.ServicoImpressoraCheque;
import techne.lyceum.nucleo.rn.ServicoImpressoraFiscal;
import techne.lyceum.nucleo.rn.ServicoNotaPromissoriaDAO;
import techne.lyceum.nucleo.rn.ServicoPagamento;
import techne.lyceum.nucleo.rn.ServicoParamConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoPessoa;
import techne.lyceum.nucleo.rn.ServicoRespFinanDAO;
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
import techne.lyceum.nucleo.rn.ServicoCartaCobrancaDAO;
import techne.lyceum.nucleo.rn.ServicoCobrancaQuitadaDAO;
import techne.lyceum.nucleo.rn.ServicoContratoFiesDAO;
import techne.lyceum.nucleo.rn.ServicoControleCaixaDAO;
import techne.lyceum.nucleo.rn.ServicoPreAcordoChequesDAO;
import techne.lyceum.nucleo.rn.ServicoPreAcordoCobrancaDAO;
import techne.lyceum.nucleo.rn.ServicoPreAcordoNotaProDAO;
import techne.lyceum.nucleo.tabela.Ly_carta_cobranca;
import techne.lyceum.nucleo.tabela.Ly_cheques;
import techne.lyceum.nucleo.tabela.Ly_cobranca_quitada;
import techne.lyceum.nucleo.tabela.Ly_controle_caixa;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_notapro;
import techne.lyceum.nucleo.rn.ServicoAcordoDAO;
import techne.lyceum.nucleo.rn.ServicoAlunosSpcDAO;
import techne.lyceum.nucleo.rn.ServicoArPlanosDAO;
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
import techne.lyceum.nucleo.tabela.Ly_variaveis_cheque;
import techne.lyceum.nucleo.tabela.Ly_variaveis_deb_auto;
import techne.lyceum.nucleo.rn.ServicoAssocGrupoCobrancaDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoCumulRespDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoCumulUnidDAO;
import techne.lyceum.nucleo.rn.ServicoCorrecaoDAO;
import techne.lyceum.nucleo.rn.ServicoDescontoCurriculoDAO;
import techne.lyceum.nucleo.rn.ServicoDescontoPlanoPgtoDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutAtributosRpsDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutCamposRpsDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutRegistrosRpsDAO;
import techne.lyceum.nucleo.rn.ServicoMotivoCancelChequeDAO;
import techne.lyceum.nucleo.rn.ServicoMotivoCancelNpDAO;
import techne.lyceum.nucleo.rn.ServicoMotivoDevolChequeDAO;
import techne.lyceum.nucleo.rn.ServicoNotaFiscalCodLancDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNotaFiscalDAO;
import techne.lyceum.nucleo.rn.ServicoParamBoletoCumulDAO;
import techne.lyceum.nucleo.rn.ServicoVariaveisArqRpsDAO;
import techne.lyceum.nucleo.tabela.Ly_assoc_grupo_cobranca;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_resp;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_unid;
import techne.lyceum.nucleo.tabela.Ly_correcao;
import techne.lyceum.nucleo.tabela.Ly_desconto_curriculo;
import techne.lyceum.nucleo.tabela.Ly_desconto_plano_pgto;
import techne.lyceum.nucleo.tabela.Ly_layout_atributos_rps;
import techne.lyceum.nucleo.tabela.Ly_layout_campos_rps;
import techne.lyceum.nucleo.tabela.Ly_layout_registros_rps;
import techne.lyceum.nucleo.tabela.Ly_motivo_cancel_cheque;
import techne.lyceum.nucleo.tabela.Ly_motivo_cancel_np;
import techne.lyceum.nucleo.tabela.Ly_motivo_devol_cheque;
import techne.lyceum.nucleo.tabela.Ly_nota_fiscal_cod_lanc;
import techne.lyceum.nucleo.tabela.Ly_opcoes_nota_fiscal;
import techne.lyceum.nucleo.tabela.Ly_param_boleto_cumul;
import techne.lyceum.nucleo.tabela.Ly_variaveis_arq_rps;
import techne.lyceum.nucleo.rn.ServicoBancoPrematrDAO;
import techne.lyceum.nucleo.rn.ServicoBancoPrematrSerieDAO;
import techne.lyceum.nucleo.rn.ServicoCentroDeCustoDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoServPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcNegocUsuarioDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesArrastoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesArrastoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesArrastoUnidDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesFinanTravaDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegocCursoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegocPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegocRegrasDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegocUnidDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegociacaoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesParcelaCobrDAO;
import techne.lyceum.nucleo.rn.ServicoValorServPeriodoDAO;
import techne.lyceum.nucleo.tabela.Ly_banco_prematr;
import techne.lyceum.nucleo.tabela.Ly_banco_prematr_serie;
import techne.lyceum.nucleo.tabela.Ly_opc_negoc_usuario;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_unid;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_trava;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_periodo;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_regras;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_unid;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negociacao;
import techne.lyceum.nucleo.tabela.Ly_opcoes_parcela_cobr;
import techne.lyceum.nucleo.tabela.Ly_valor_serv_periodo;
import techne.lyceum.nucleo.rn.ServicoBolsaPromocaoDAO;
import techne.lyceum.nucleo.rn.ServicoConjAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoContaBancoDAO;
import techne.lyceum.nucleo.rn.ServicoDeptoDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoPromocaoDAO;
import techne.lyceum.nucleo.rn.ServicoItensAuxDAO;
import techne.lyceum.nucleo.rn.ServicoOpcPgtoCartaoDAO;
import techne.lyceum.nucleo.rn.ServicoPlanoPgtoEspecAuxDAO;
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
import techne.lyceum.nucleo.td.DescontoEncargoTD;
import techne.lyceum.nucleo.td.FiltroChequesTD;
import techne.hades.nucleo.tabela.Hd_banco;
import techne.lyceum.nucleo.tabela.Ly_acordo_plano_padrao;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_aluno;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_curso;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_disciplina;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_resp;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cobranca;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_alunos_spc;
import techne.lyceum.nucleo.tabela.Ly_aux_item_cred_out;
import techne.lyceum.nucleo.tabela.Ly_aviso_servico;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_conj;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_curso;
import techne.lyceum.nucleo.tabela.Ly_cartao_log;
import techne.lyceum.nucleo.tabela.Ly_controle_cheque;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_desconto_debito;
import techne.lyceum.nucleo.tabela.Ly_doc_acordo_online;
import techne.lyceum.nucleo.tabela.Ly_imagem_cheque;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_alu;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_unid;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_unid;
import techne.lyceum.nucleo.td.PagamentoCobrancaMultiplaTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaRespTD;
import techne.lyceum.nucleo.rn.ServicoAcordoPlanoPadraoDAO;
import techne.lyceum.nucleo.rn.ServicoAjusteCobAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoAjusteCobCursoDAO;
import techne.lyceum.nucleo.rn.ServicoAjusteCobDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoAjusteCobRespDAO;
import techne.lyceum.nucleo.rn.ServicoAjusteCobrancaDAO;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoAuxItemCredOutDAO;
import techne.lyceum.nucleo.rn.ServicoAvisoServicoDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoCumulConjDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoCumulCursoDAO;
import techne.lyceum.nucleo.rn.ServicoCartaoLogDAO;
import techne.lyceum.nucleo.rn.ServicoControleChequeDAO;
import techne.lyceum.nucleo.rn.ServicoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoDescontoDebitoDAO;
import techne.lyceum.nucleo.rn.ServicoDocAcordoOnlineDAO;
import techne.lyceum.nucleo.rn.ServicoFinanciamento;
import techne.lyceum.nucleo.rn.ServicoImagemChequeDAO;
import techne.lyceum.nucleo.rn.ServicoItemSolicitacao;
import techne.lyceum.nucleo.rn.ServicoOpcoesAcordoAluDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesAcordoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesAcordoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesAcordoUnidDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesFinanCursoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesFinanDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesFinanUnidDAO;

/*
 * Financial service implementation; forwards calls from the FinanceiroON interface
 * to the injected service beans for charges, agreements, payments, notes, cheques,
 * printers and funding records.
 */
/*
 * Service methods that list, include, change and remove layout, correction,
 * cancellation, discount, invoice and boleto records by delegating to the
 * data access objects.
 */
/**
 * Spring service registered under the name "financeiroON" as the FinanceiroON implementation. Each
 * method forwards its arguments to one underlying service or DAO and returns that result
 * unchanged. Validation, nulls and exceptions are therefore whatever the target service does.
 *
 * Financial service that delegates FIES contract and period handling, controle de caixa,
 * cheques, notas promissorias, pre-acordos and acordos to their data services.
 *
 * Spring bean named "financeiroON"; lookups by name depend on this string. Every method forwards
 * its arguments unchanged to one DAO and returns its result; this class adds no null checks,
 * validation or transaction annotation of its own, so null or duplicate input reaches the DAO as
 * given.
 *
 * Spring registers this bean under the name "financeiroON". Every method forwards one-to-one to a
 * single injected service or DAO. Nothing here validates input, catches exceptions or combines
 * calls, so null handling, empty results and failures are whatever the delegate does.
 */
@Service("financeiroON")
public class FinanceiroONImpl implements FinanceiroON {

  @Autowired private ServicoCobranca servicoCobranca;
  /**
   * Agreement and pre-agreement business service. Listing, calculation, effecting, cancelling and
   * print data all go here, while the plain row edit in alterarDadosAcordo goes to
   * servicoAcordoDAO instead.
   */
  @Autowired private ServicoAcordo servicoAcordo;
  /**
   * Read only by the two online agreement option lookups for a student; the option tables
   * themselves are edited through the DAO fields declared near the end of the class.
   */
  @Autowired private ServicoOpcoesAcordo servicoOpcoesAcordo;
  /**
   * Boleto service shared by the listing, arrasto, removal, cancelling, printing and nosso número
   * lookup methods, and by the boleto generation for agreements.
   */
  @Autowired private ServicoBoleto servicoBoleto;
  /**
   * Answers student-level financial reads, the observation update, library fines, the pending
   * boleto count and the financial situation check.
   */
  @Autowired private ServicoAluno servicoAluno;
  /**
   * Serves both the bolsa row edits and several bolsa queries, including the next bolsa number and
   * the full-scholarship check for an enrolment period.
   */
  @Autowired private ServicoBolsaDAO servicoBolsaDAO;
  /**
   * Financial service behind the extract, refunds and devolutions, payment data, credit value
   * computation and the SPC charge listings.
   */
  @Autowired private ServicoFinanceiro servicoFinanceiro;
  /**
   * Responsible listings and edits by code, DataMap or search filters go here. Entity-level
   * insert, change, lookup and lookup by CPF or CNPJ go through servicoRespFinanDAO instead.
   */
  @Autowired private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
  /**
   * The field name drops the "De" of its type ServicoPlanoDePagamento; it serves the standard,
   * per-period and special payment plan methods.
   */
  @Autowired private ServicoPlanoDePagamento servicoPlanoPagamento;
  /**
   * Auxiliary plan service. Most of its calls here forward the caller's sessaoId or usuario string
   * unchanged as the first argument, and that string is the only key this class gives it.
   */
  @Autowired private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
  /**
   * Besides the bolsa type listing, listarServicos also reads through this field, by student,
   * course, turno, curriculum and series.
   */
  @Autowired private ServicoTipoBolsa servicoTipoBolsa;
  /**
   * Gives typed standard-plan rows, both per student and per agreement option code.
   */
  @Autowired private ServicoPlanopagtopadraoDAO servicoPlanopagtopadraoDAO;
  /**
   * Links between promotion groups and bolsas, used by listarBolsasDoGrupo and the grupo bolsa
   * CRUD methods.
   */
  @Autowired private ServicoGrupoBolsaPromocaoDAO servicoGrupoBolsaPromocaoDAO;
  /**
   * Movement error rows, plus the bank, agency, account, student and boleto pickers listed next to
   * them.
   */
  @Autowired private ServicoErroMovimentoDAO servicoErroMovimentoDAO;
  /**
   * Stores email batches and also sends a charge email in enviarEmailCobranca, which returns the
   * batch row the DAO gives back.
   */
  @Autowired private ServicoEmailLoteDAO servicoEmailLoteDAO;
  @Autowired private ServicoEmailLoteAnexoDAO servicoEmailLoteAnexoDAO;
  @Autowired private ServicoEmailLoteRelAnexosDAO servicoEmailLoteRelAnexosDAO;
  /**
   * Read only by listarPagamentosAssociados, for the payments tied to one movement error.
   */
  @Autowired private ServicoErroMovPagamentoDAO servicoErroMovPagamentoDAO;
  @Autowired private ServicoEmailLoteDestDAO servicoEmailLoteDestDAO;

  /**
   * Passes the four filters to servicoPlanoPagamento and returns its DataMap rows unchanged.
   * comLike is a boxed Boolean, so a null reaches the service as null.
   */
  @Override
  public List<DataMap> listarPlanoDePagamentoPadrao(String planoPagamento, Short mesInicial,
      Short diaVencimento, Boolean comLike) {
    return servicoPlanoPagamento.listarPlanoDePagamentoPadrao(planoPagamento, mesInicial,
        diaVencimento, comLike);
  }

  /**
   * Takes the same four filters as the listing above but returns one DataMap. What comes back when
   * no plan or several plans match is decided by the service.
   */
  @Override
  public DataMap buscarPlanoDePagamentoPadrao(String planoPagamento, Short mesInicial,
      Short diaVencimento, Boolean comLike) {
    return servicoPlanoPagamento.buscarPlanoDePagamentoPadrao(planoPagamento, mesInicial,
        diaVencimento, comLike);
  }

  /**
   * Returns typed Ly_planopagtopadrao rows for one student from the DAO's listarPorAluno.
   * vigentesHoje is a primitive, so it can never arrive as null.
   */
  @Override
  public List<Ly_planopagtopadrao> listarPlanoDePagamentoPadraoAluno(String aluno,
      boolean vigentesHoje) {
    return servicoPlanopagtopadraoDAO.listarPorAluno(aluno, vigentesHoje);
  }

  /**
   * Agreement-option variant of the standard plan lookup. It is keyed by the option code string
   * and returns entities rather than DataMaps.
   */
  @Override
  public List<Ly_planopagtopadrao> listarAcordoPlanoPagtoPadrao(String opcao) {
    return servicoPlanopagtopadraoDAO.listarAcordoPlanoPadrao(opcao);
  }

  /**
   * Returns the item rows of one charge, keyed by its Long code, exactly as the service builds
   * them.
   */
  @Override
  public List<DataMap> obterListaItensDeCobranca(Long codCobranca) {
    return servicoCobranca.obterListaItensDeCobranca(codCobranca);
  }

  /**
   * Offers a narrower signature than the service. Callers give fourteen filters and flags, and
   * this method supplies every remaining service parameter itself.
   */
  @Override
  public List<DataMap> obterListaCobrancas(Long idPessoa, String codAluno, String respFinanc, Short ano,
      Byte mes, Date dataVencimentoInicial, Date dataVencimentoFinal, Long cobranca,
      String codigoLanc, FaturamentoCobrancaListagemEnum tipoListagemFaturamento,
      PagamentoCobrancaListagemEnum tipoListagemPagamento, boolean obrigaCodAluno,
      boolean somenteNaoZeradas, boolean zerarCobrancaAcordada) {

    // A named null marks the periodo slot, so the service always receives null between mes and
    // dataVencimentoInicial.
    Byte periodo = null;
    // Every argument after zerarCobrancaAcordada is a literal null, so callers of this method
    // can't set any of those further service filters. Any change to the service signature means
    // recounting this positional list.
    return servicoCobranca.obterListaCobrancas(idPessoa, codAluno, respFinanc, ano, mes, periodo,
        dataVencimentoInicial, dataVencimentoFinal, cobranca, codigoLanc, tipoListagemFaturamento,
        tipoListagemPagamento, obrigaCodAluno, somenteNaoZeradas, zerarCobrancaAcordada, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null);
  }

  /**
   * Wraps the agreement's charges in a ListaTotalizadaTD. The service's fourth flag is always
   * false from this entry point, and only codPessoa, codAcordo and secretaria come from the
   * caller.
   */
  @Override
  public ListaTotalizadaTD obterCobrancasDoAcordo(Long codPessoa, Long codAcordo,
      boolean secretaria) {
    return servicoAcordo.obterCobrancasDoAcordo(codPessoa, codAcordo, secretaria, false);
  }

  /**
   * Looks up by agreement code only, without the person code and secretaria flag that
   * obterCobrancasDoAcordo takes.
   */
  @Override
  public ListaTotalizadaTD consultaCobrancasDoAcordo(Long codAcordo) {
    return servicoAcordo.consultaCobrancasDoAcordo(codAcordo);
  }

  /**
   * Returns the charges the service reports as generated by the agreement. As in
   * obterCobrancasDoAcordo, the fourth service argument is fixed to false.
   */
  @Override
  public ListaTotalizadaTD obterCobrancasGeradasPeloAcordo(Long codPessoa, Long codAcordo,
      boolean secretaria) {
    return servicoAcordo.obterCobrancasGeradasPeloAcordo(codPessoa, codAcordo, secretaria, false);
  }

  /**
   * Code-only counterpart of obterCobrancasGeradasPeloAcordo, with no person or secretaria
   * argument.
   */
  @Override
  public ListaTotalizadaTD consultaCobrancasGeradasPeloAcordo(Long codAcordo) {
    return servicoAcordo.consultaCobrancasGeradasPeloAcordo(codAcordo);
  }

  /**
   * Lists agreements for a person or student within a year and month, as DataMaps built by
   * servicoAcordo.
   */
  @Override
  public List<DataMap> obterListaAcordos(Long idPessoa, String idAluno, Short ano, Byte mes) {
    return servicoAcordo.obterListaAcordos(idPessoa, idAluno, ano, mes);
  }

  /**
   * Takes the same four filters as obterListaAcordos but calls the service's ConformeOpcoes
   * variant; how the two lists differ is decided wholly in the service.
   */
  @Override
  public List<DataMap> obterListaAcordosConformeOpcoes(Long idPessoa, String idAluno, Short ano,
      Byte mes) {
    return servicoAcordo.obterListaAcordosConformeOpcoes(idPessoa, idAluno, ano, mes);
  }

  /**
   * Returns the detail of one agreement as a single DataMap.
   */
  @Override
  public DataMap consultaDetalhesAcordo(Long codAcordo) {
    return servicoAcordo.consultaDetalhesAcordo(codAcordo);
  }

  /**
   * Returns the candidate payment plans that servicoAcordo derives from the computed values and
   * the option set; nothing is filtered or sorted here.
   */
  @Override
  public List<PlanoDePagamentoTD> listarPlanosDePagamentoAcordo(ValoresDoAcordoTD valoresDoAcordo,
      OpcoesAcordoTD opcoesDoAcordo) {
    return servicoAcordo.listarPlanosDePagamentoAcordo(valoresDoAcordo, opcoesDoAcordo);
  }

  /**
   * Pairs with listarPlanosDePagamentoAcordo. Both take the same ValoresDoAcordoTD and
   * OpcoesAcordoTD, and this one adds the chosen PlanoDePagamentoTD to get that plan's
   * installments.
   */
  @Override
  public List<ParcelaPlanoDePagamentoTD> listarParcelasDoPlanoDePagamento(
      ValoresDoAcordoTD valoresDoAcordo,
      OpcoesAcordoTD opcoesDoAcordo, PlanoDePagamentoTD planoDePagamentoSelecionado) {
    return servicoAcordo.listarParcelasDoPlanoDePagamento(valoresDoAcordo, opcoesDoAcordo,
        planoDePagamentoSelecionado);
  }

  /**
   * totaisAPreencher is an object reference, so any totals the service writes into it are visible
   * to the caller after the call, next to the returned DataMapList. isExtratoFinanceiroAOL is
   * boxed and may reach the service as null.
   */
  @Override
  public DataMapList obterExtratoFinanceiro(Long idPessoa, String idAluno, Short ano, Byte mes,
      Date dataVencimentoInicial, Date dataVencimentoFinal, DataMap totaisAPreencher,
      Boolean isExtratoFinanceiroAOL) {
    return servicoFinanceiro.obterExtratoFinanceiro(idPessoa, idAluno, ano, mes, dataVencimentoInicial,
        dataVencimentoFinal, totaisAPreencher, isExtratoFinanceiroAOL);
  }

  /**
   * Returns the open charges offered for an agreement, filtered by student, year, month and the
   * option object, as typed CobrancaEmAbertoTD rows.
   */
  @Override
  public List<CobrancaEmAbertoTD> obterListaDeCobrancasEmAbertoParaAcordo(String codAluno,
      Short ano, Byte mes, OpcoesAcordoTD opcoesDoAcordoTD) {
    return servicoCobranca.obterListaDeCobrancasEmAbertoParaAcordo(codAluno, ano, mes,
        opcoesDoAcordoTD);
  }

  /**
   * The online agreement request goes in and the computed ValoresDoAcordoTD comes out. Which
   * charges are chosen and how the totals are formed is all done inside servicoAcordo.
   */
  @Override
  public ValoresDoAcordoTD definirCobrancasQueSeraoAcordadasECalcularAcordo(
      AcordoOnLineTD acordoOnLineTD) {
    return servicoAcordo.definirCobrancasQueSeraoAcordadasECalcularAcordo(acordoOnLineTD);
  }

  /**
   * This method and consultarOpcoesAcordoOnlineParaAluno take the same person and student codes
   * and return the same type. What separates them is decided by servicoOpcoesAcordo.
   */
  @Override
  public OpcoesAcordoTD buscarOpcoesAcordoOnlineParaAluno(Long codPessoa, String codAluno) {
    return servicoOpcoesAcordo.buscarOpcoesAcordoOnlineParaAluno(codPessoa, codAluno);
  }

  @Override
  public OpcoesAcordoTD consultarOpcoesAcordoOnlineParaAluno(Long codPessoa, String codAluno) {
    return servicoOpcoesAcordo.consultarOpcoesAcordoOnlineParaAluno(codPessoa, codAluno);
  }

  /**
   * Returns nothing, so the new charge is not handed back. obterNumCobranca looks a charge number
   * up by debit launch code, but takes a Long where this method takes a BigDecimal.
   */
  @Override
  public void criaCobranca(String codAluno, Date dataVencimento, Short anoPlano, Byte periodoPlano,
      String respFinan, BigDecimal codLancDeb) {
    servicoCobranca.criaCobranca(codAluno, dataVencimento, anoPlano, periodoPlano,
        respFinan, codLancDeb);
  }

  /**
   * Maps a debit launch code to a charge number and returns the service's Long as is.
   */
  @Override
  public Long obterNumCobranca(Long codLancDebito) {
    return servicoCobranca.obterNumCobranca(codLancDebito);
  }

  /**
   * Returns the responsible and student detail of one agreement in a single DataMap.
   */
  @Override
  public DataMap consultaDetalhesResponsavelEAlunoDoAcordo(Long codAcordo) {
    return servicoAcordo.consultaDetalhesResponsavelEAlunoDoAcordo(codAcordo);
  }

  /**
   * Returns the agreement document as the HTML string the service renders from the person,
   * student, responsible, agreement and option codes.
   */
  @Override
  public String gerarHtmlDoAcordo(Long codPessoa, String codAluno, String respFinanceiro,
      Long codAcordo, Long opcaoAcordo) {
    return servicoAcordo.gerarHtmlDoAcordo(codPessoa, codAluno, respFinanceiro, codAcordo,
        opcaoAcordo);
  }

  /**
   * Only the first seven service arguments come from the caller; the last three are always false,
   * null and null.
   */
  @Override
  public DataMap obterDadosAcordoImpressao(Long codPessoa, String codAluno, String respFinanceiro,
      Long codAcordo, Long opcaoAcordo, boolean secretaria, boolean gerarRelatorio) {
    return servicoAcordo.obterDadosAcordoImpressao(codPessoa, codAluno, respFinanceiro,
        codAcordo, opcaoAcordo, secretaria, gerarRelatorio, false, null, null);
  }

  /**
   * Gives a primitive boolean answer for an agreement option code.
   */
  @Override
  public boolean existeDocumentoAcordo(Long opcaoAcordo) {
    return servicoAcordo.existeDocumentoAcordo(opcaoAcordo);
  }

  /**
   * Returns nothing, so the outcome of this check can reach the caller only as an exception or as
   * a side effect inside the boleto service.
   */
  @Override
  public void validaBoletoPessoaLogada(Long pessoaLogada, Long idBoleto) {
    servicoBoleto.validaBoletoPessoaLogada(pessoaLogada, idBoleto);
  }

  /**
   * Overload without a person code. The next method puts codPessoa in front and otherwise forwards
   * the same arguments.
   */
  @Override
  public List<DataMap> listarBoletosDoAluno(String idAluno, boolean excluirBoletosVencidos) {
    return servicoBoleto.listarBoletosDoAluno(idAluno, excluirBoletosVencidos);
  }

  @Override
  public List<DataMap> listarBoletosDoAluno(String codPessoa, String idAluno, boolean excluirBoletosVencidos) {
    return servicoBoleto.listarBoletosDoAluno(codPessoa, idAluno, excluirBoletosVencidos);
  }

  /**
   * Arrasto listing for a student; the option rows and the context string pass straight through.
   * The following overload adds codPessoa in front.
   */
  @Override
  public List<DataMap> listarBoletosArrastoDoAluno(String idAluno, List<DataMap> dmOpcaoArrasto,
      String contexto) {
    return servicoBoleto.listarBoletosArrastoDoAluno(idAluno, dmOpcaoArrasto, contexto);
  }

  @Override
  public List<DataMap> listarBoletosArrastoDoAluno(String codPessoa, String idAluno, List<DataMap> dmOpcaoArrasto,
      String contexto) {
    return servicoBoleto.listarBoletosArrastoDoAluno(codPessoa, idAluno, dmOpcaoArrasto, contexto);
  }

  /**
   * Keeps the service's capitalised method name. Its List<DataMap> result has the same type that
   * the arrasto methods below take as dmBuscaRespFinan.
   */
  @Override
  public List<DataMap> BuscaRespFinan(String pAluno, Long pBoleto, Long scodPessoa) {
    return servicoBoleto.BuscaRespFinan(pAluno, pBoleto, scodPessoa);
  }

  /**
   * Boxed Boolean, so a null from the service reaches the caller as null rather than failing on
   * unboxing.
   */
  @Override
  public Boolean validArrasto(String pAluno, Long pBoleto, List<DataMap> dmBuscaRespFinan) {
    return servicoBoleto.validArrasto(pAluno, pBoleto, dmBuscaRespFinan);
  }

  /**
   * Takes the same three arguments as GeraArrastoBoleto and returns the service's simulated
   * DataMap. No transaction is opened for this call here.
   */
  @Override
  public DataMap SimulaValorArrasto(String pAluno, Long pBoleto,
      List<DataMap> dmBuscaRespFinan) {
    return servicoBoleto.SimulaValorArrasto(pAluno, pBoleto, dmBuscaRespFinan);
  }

  @Transactional
  @Override
  public DataMap GeraArrastoBoleto(String pAluno, Long pBoleto,
      List<DataMap> dmBuscaRespFinan) {
    return servicoBoleto.GeraArrastoBoleto(pAluno, pBoleto, dmBuscaRespFinan);
  }

  /**
   * Returns the service's Integer for a boleto and its responsible list without unboxing, so null
   * stays null.
   */
  @Override
  public Integer validLimiteRegistroArrasto(Long pBoleto, List<DataMap> dmBuscaRespFinan) {
    return servicoBoleto.validLimiteRegistroArrasto(pBoleto, dmBuscaRespFinan);
  }

  /**
   * The secretaria and ehPreAcordo flags are primitives forwarded as given, and the detail comes
   * back as one DataMap.
   */
  @Override
  public DataMap obtemDetalhesAcordoComResponsavelEAluno(Long codPessoa, Long codAcordo,
      boolean secretaria, boolean ehPreAcordo) {
    return servicoAcordo.obtemDetalhesAcordoComResponsavelEAluno(codPessoa, codAcordo, secretaria,
        ehPreAcordo);
  }

  /**
   * Forwards the online request and the acordo string and returns the service's Long result
   * unchanged.
   */
  @Override
  public Long efetivarAcordo(AcordoOnLineTD acordoOnLineTD, String acordo) {
    return servicoAcordo.efetivarAcordo(acordoOnLineTD, acordo);
  }

  /**
   * Passes the HTML, the Boolean response and the agreement code in that order. The response is
   * boxed and may reach the service as null.
   */
  @Override
  public String gravaAceiteAcordo(String html, Boolean resposta, Long codAcordo) {
    return servicoAcordo.gravaAceiteAcordo(html, resposta, codAcordo);
  }

  /**
   * Forwards the online request and the origin string and returns the HTML the service builds.
   */
  @Override
  public String gerarHTMLDoAcordoRollBack(AcordoOnLineTD acordoOnLineTD, String origemAcordo) {
    return servicoAcordo.gerarHTMLDoAcordoRollBack(acordoOnLineTD, origemAcordo);
  }

  /**
   * FiltroResumoFinanceiroTD is the shared filter object of most summary listings in this class;
   * here it goes to servicoAluno for the observation data.
   */
  @Override
  public DataMap obterObservacoesFinanceiras(FiltroResumoFinanceiroTD filtro) {
    return servicoAluno.obterObservacoesFinanceiras(filtro);
  }

  /**
   * Writes the observation text for one student through the service and returns nothing.
   */
  @Override
  public void alterarObservacoesFinanceiras(String codAluno, String observacaoFinanceira) {
    servicoAluno.alterarObservacoesFinanceiras(codAluno, observacaoFinanceira);
  }

  /**
   * Filter-object overload. The next one takes student, bolsa number, type and a year-period range
   * as separate values.
   */
  @Override
  public List<DataMap> listarBolsas(FiltroResumoFinanceiroTD filtro) {
    return servicoBolsaDAO.listarBolsas(filtro);
  }

  @Override
  public List<DataMap> listarBolsas(String codAluno, Long numBolsa, String tipoBolsa, Short anoIni, Byte perIni,
                                    Short anoFim, Byte perFim) {
    return servicoBolsaDAO.listarBolsas(codAluno, numBolsa, tipoBolsa, anoIni, perIni, anoFim, perFim);
  }

  /**
   * somenteAtivas is a primitive, so every caller states the active-only choice explicitly.
   */
  @Override
  public List<DataMap> listarTiposBolsa(String codTipoBolsa, String descricao, boolean somenteAtivas) {
    return servicoTipoBolsa.listarTiposBolsa(codTipoBolsa, descricao, somenteAtivas);
  }

  /**
   * The DAO's alterar result is cast to Ly_bolsa. Any other runtime type would throw
   * ClassCastException here, while a null passes through.
   */
  @Override
  public Ly_bolsa alterarBolsa(Ly_bolsa velho, Ly_bolsa novo) {
    return (Ly_bolsa) servicoBolsaDAO.alterar(velho, novo);
  }

  /**
   * Insert of a bolsa row returns nothing; any failure comes back only as an exception from the
   * DAO.
   */
  @Override
  public void incluirBolsa(Ly_bolsa novo) {
    servicoBolsaDAO.incluir(novo);
  }

  @Override
  public void removerBolsa(Ly_bolsa velho) {
    servicoBolsaDAO.remover(velho);
  }

  /**
   * Returns the items in dispute for the filter, as built by servicoCobranca.
   */
  @Override
  public List<DataMap> listarItensEmDisputa(FiltroResumoFinanceiroTD filtro) {
    return servicoCobranca.listarItensEmDisputa(filtro);
  }

  /**
   * Period-and-date overload of the responsible listing. The next overload searches by title,
   * documents and query attributes instead.
   */
  @Override
  public List<DataMap> listarResponsaveisFinanceiros(String codAluno, String codResponsavel,
                                                     Short ano, Byte periodo, Date dataInicio, Date dataFim) {
    return servicoResponsavelFinanceiro.listarResponsaveisFinanceiros(codAluno, codResponsavel, ano,
                                                                      periodo, dataInicio, dataFim);
  }

  /**
   * Search overload with a QueryAttributes object and a like flag for the code; all nine arguments
   * reach the service in the same order.
   */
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

  /**
   * Returns a primitive boolean for a plan code and an agreement option.
   */
  @Override
  public boolean aplicaEncargosParaPlanoPagto(String codPlanoPagto, Long opcaoAcordo) {
    return servicoAcordo.aplicaEncargosParaPlanoPagto(codPlanoPagto, opcaoAcordo);
  }

  /**
   * Returns the print data for one boleto as a single DataMap.
   */
  @Override
  public DataMap obterDadosImpressaoBoleto(Long idBoleto) {
    return servicoBoleto.obterDadosImpressaoBoleto(idBoleto);

  }

  //Plano de Pagamento
  @Override
  public List<DataMap> listarPlanoDePagamento(FiltroResumoFinanceiroTD filtro) {
    // Lists payment plans for the filter object through servicoPlanoPagamento.
    return servicoPlanoPagamento.listarPlanoDePagamento(filtro);
  }

  /**
   * Calls the auxiliary service's PeriodoAux method, so this listing reads the per-period
   * auxiliary rows for the given sessaoId.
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
   * Writes one auxiliary per-period plan row for the session; the DataMap carries the row values.
   */
  @Override
  public void cadastrarPlanoPagamentoPeriodoAux(String sessaoId, DataMap planoPagamentoPeriodoMap) {
    servicoFinanceiroAuxiliar.cadastrarPlanoPagamentoPeriodoAux(sessaoId, planoPagamentoPeriodoMap);
  }

  /**
   * Takes only sessaoId. The next method also passes responsible, year, period and student, in the
   * order resp, ano, periodo, aluno.
   */
  @Override
  public void removerPlanosPagamentoPeriodoAux(String sessaoId) {
    servicoFinanceiroAuxiliar.removerPlanosPagamentoPeriodoAux(sessaoId);
  }

  /**
   * The key order here is resp, ano, periodo, aluno. The overload further down takes codResp,
   * codAluno, ano, periodo, and both match their service calls.
   */
  @Override
  public void removerPlanoPagamentoPeriodoAux(String sessaoId, String resp, Short ano, Byte periodo, String aluno) {
    servicoFinanceiroAuxiliar.removerPlanoPagamentoPeriodoAux(sessaoId, resp, ano, periodo, aluno);
  }

  /**
   * Per-installment percentages of the session's auxiliary plans. The Agrupadas variant below asks
   * the service for them grouped.
   */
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

  /**
   * Writes one auxiliary percentage row for the session from a DataMap.
   */
  @Override
  public void cadastrarPlanoPercentualPagamentoAux(String sessaoId, DataMap planoPercentualPagamentoMap) {
    servicoFinanceiroAuxiliar.cadastrarPlanoPercentualPagamentoAux(sessaoId, planoPercentualPagamentoMap);
  }
	/**
	 * Payment service for payment effecting, simulation, removed payments, cheque-returned checks
	 * and movement-error payments. Like all fields here, it is a required injected bean.
	 */
	@Autowired private ServicoPagamento servicoPagamento;
	/**
	 * Cheque DAO shared by CMC7 handling, returned cheques, cheque listings, situations, reasons
	 * and cheque row edits.
	 */
	@Autowired private ServicoChequesDAO servicoChequesDAO;
	/**
	 * Read only by obterDadosDaPessoa and executarEP_s_Trata_Resp_Finan.
	 */
	@Autowired private ServicoPessoa servicoPessoa;
	/**
	 * Serves municipality lookups and the bank, agency, account and convenio pickers.
	 */
	@Autowired private ServicoHades servicoHades;
	/**
	 * Judicial collection rows, action types and mantenedoras.
	 */
	@Autowired private ServicoCobrancaJudicialDAO servicoCobrancaJudicialDAO;
	/**
	 * Row-level charge DAO used by alterarCobranca, listarCobranca and listarCobrancas, apart from
	 * the servicoCobranca business service.
	 */
	@Autowired private ServicoCobrancaDAO servicoCobrancaDAO;
	/**
	 * Promissory note rows, their situations, emitters and the state actions on a single note.
	 */
	@Autowired private ServicoNotaPromissoriaDAO servicoNotaPromissoriaDAO;
	/**
	 * Accounting movements for a charge and the presence check for that module.
	 */
	@Autowired private ServicoArgyros servicoArgyros;
	/**
	 * Cheque printer presence and configuration by machine name.
	 */
	@Autowired private ServicoImpressoraCheque servicoImpressoraCheque;
	/**
	 * Fiscal printer flag, copy count, configuration and authentication string handling.
	 */
	@Autowired private ServicoImpressoraFiscal servicoImpressoraFiscal;
	/**
	 * Reads a configuration by name, unit and course; writes go through
	 * servicoParamConfiguracaoDAO.
	 */
	@Autowired private ServicoConfiguracao servicoConfiguracao;
	/**
	 * Writes text configuration values and reads the FIES parameters.
	 */
	@Autowired private ServicoParamConfiguracaoDAO servicoParamConfiguracaoDAO;
	/**
	 * FIES contract-period DAO used for inserts, edits, listings, gestão queries and the batch
	 * process.
	 */
	@Autowired private ServicoContratoFiesPeriodoDAO servicoContratoFiesPeriodoDAO;
	/**
	 * Entity-level responsible DAO: insert, change, remove, lookup by code or CPF/CNPJ, and the
	 * responsible listing.
	 */
	@Autowired private ServicoRespFinanDAO servicoRespFinanDAO;

	/**
	 * Passes the charge code array, year and period. A null or empty array reaches the service
	 * unchanged, since nothing is checked here.
	 */
	@Override
	public void acertarCobrancas(Long[] codCobrancas, Short ano, Byte periodo) {
		this.servicoCobranca.acertarCobrancas(codCobrancas, ano, periodo);
	}

	/**
	 * One new due date goes with the whole array of charges; returns nothing.
	 */
	@Override
	public void prorrogarCobranca(Long[] cobrancas, Date dataVencimento) {
		this.servicoCobranca.prorrogarCobranca(cobrancas, dataVencimento);

	}

	/**
	 * Reverses several charges in one call and returns nothing.
	 */
	@Override
	public void estornarCobrancas(Long[] cobrancas) {
		this.servicoCobranca.estornarCobrancas(cobrancas);
	}

	/**
	 * Returns nothing, so the check can report back only by throwing or through side effects in
	 * the payment service.
	 */
	@Override
	public void validaPagamentoCobrancaChequeDevolvido(Long cobranca, String usuario) {
		this.servicoPagamento.validaPagamentoCobrancaChequeDevolvido(cobranca, usuario);
	}

	/**
	 * This method and the four after it each take one charge code and read a different view of it
	 * from servicoCobranca: data, discounts, encargos, boleto and invoice data.
	 */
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

	/**
	 * Judicial collection data for a charge comes from the DAO's listar as one DataMap.
	 */
	@Override
	public DataMap listarCobrancaJudicial(Long cobranca) {
		return this.servicoCobrancaJudicialDAO.listar(cobranca);
	}

	/**
	 * Insert of a judicial collection row straight to the DAO; returns nothing.
	 */
	@Override
	public void incluirCobJud(Ly_cobranca_judicial novo) {
		this.servicoCobrancaJudicialDAO.incluir(novo);
	}

	/**
	 * alterar receives the old row first and the new row second, the convention every velho/novo
	 * pair in this class follows.
	 */
	@Override
	public void alterarCobJud(Ly_cobranca_judicial velho, Ly_cobranca_judicial novo) {
		this.servicoCobrancaJudicialDAO.alterar(velho, novo);
	}

	@Override
	public void removerCobJud(Ly_cobranca_judicial velho) {
		this.servicoCobrancaJudicialDAO.remover(velho);
	}

	/**
	 * Lists the action types with no filter.
	 */
	@Override
	public List<DataMap> listarTipoAcao() {
		return this.servicoCobrancaJudicialDAO.listarTipoAcao();
	}

	/**
	 * Lists mantenedoras filtered by code and description.
	 */
	@Override
	public List<DataMap> listarMantenedoras(String codigo, String descricao) {
		return this.servicoCobrancaJudicialDAO.listarMantenedoras(codigo, descricao);
	}

	/**
	 * The protesto flag and both dates pass through as given, together with dataFaturamento;
	 * returns nothing.
	 */
	@Override
	public void protestarCobranca(Long codCobranca, Date dataProtesto, Date novaData, boolean protesto, Date dataFaturamento) {
		this.servicoCobranca.protestarCobranca(codCobranca, dataProtesto, novaData, protesto, dataFaturamento);
	}

	/**
	 * Same shape as protestarCobranca, with the judicial-collection date and flag in place of the
	 * protest ones.
	 */
	@Override
	public void tornarCobrancaJudicial(Long codCobranca, Date dataCobJud, Date novaData, boolean cobJudicial, Date dataFaturamento) {
		this.servicoCobranca.tornarCobrancaJudicial(codCobranca, dataCobJud, novaData, cobJudicial, dataFaturamento);
	}

	/**
	 * Payment items of one charge.
	 */
	@Override
	public List<DataMap> listarItensPagamento(Long cobranca) {
		return this.servicoCobranca.listarItensPagamento(cobranca);
	}

	/**
	 * Totals of one charge as a DataMap.
	 */
	@Override
	public DataMap obterTotaisCobranca(Long cobranca) {
		return this.servicoCobranca.obterTotaisCobranca(cobranca);
	}

	/**
	 * Row edit through servicoCobrancaDAO rather than through the servicoCobranca business
	 * service.
	 */
	@Override
	public void alterarCobranca(Ly_cobranca velho, Ly_cobranca novo) {
		this.servicoCobrancaDAO.alterar(velho, novo);
	}

	/**
	 * Returns one Ly_cobranca from the DAO's obter, keyed by the charge code.
	 */
	@Override
	public Ly_cobranca listarCobranca(Long cobranca) {
		return this.servicoCobrancaDAO.obter(cobranca);
	}

	/**
	 * Seven optional filters are forwarded in order to the DAO; which of them may be null is up to
	 * the DAO.
	 */
	@Override
	public List<Ly_cobranca> listarCobrancas(String aluno, String resp, String numBoleto, String nossoNumero, String notaPromissoria, Short ano, Byte mes) {
		return this.servicoCobrancaDAO.listarCobrancas(aluno, resp, numBoleto, nossoNumero, notaPromissoria, ano, mes);
	}

	/**
	 * The charge code is a BigDecimal here, unlike the Long most charge methods take, and the
	 * value comes back as a BigDecimal.
	 */
	@Override
	public BigDecimal obterValorOriginal(BigDecimal cobranca) {
		return this.servicoCobranca.obterValorOriginal(cobranca);
	}

	/**
	 * Primitive long parameter, so null can't be passed. The Double result is returned without
	 * unboxing.
	 */
	@Override
	public Double obterValorAPagar(long cobranca) {
		return this.servicoCobranca.obterValorAPagar(cobranca);
	}

	/**
	 * Runs the agreement rules for a user and returns the resulting DataMap.
	 */
	@Override
	public DataMap executaRegrasAcordo(String usuario) {
		return this.servicoAcordo.executaRegrasAcordo(usuario);
	}

	/**
	 * Checks a charge array for an agreement. It returns nothing, so the check can report back
	 * only by throwing or through side effects.
	 */
	@Override
	public void validacoesCobrancasDoAcordo(Long[] cobrancas) {
		this.servicoAcordo.validacoesCobrancasDoAcordo(cobrancas);
	}

	/**
	 * Student code of one charge; the next method does the same for an array of charges.
	 */
	@Override
	public String obterCodAlunoDaCobranca(Long codCobranca) {
		return this.servicoCobranca.obterCodAlunoDaCobranca(codCobranca);
	}

	@Override
	public String obterCodAlunoDasCobrancas(Long[] listaCobrancas) {
		return this.servicoCobranca.obterCodAlunoDasCobrancas(listaCobrancas);
	}

	/**
	 * Thirteen positional arguments with booleans and Doubles side by side. A swapped pair would
	 * still compile, so the order must match the service exactly.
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
	 * Companion of validaGeracaoParcelasAcordoSecretaria with three extra arguments. valorFinal is
	 * a BigDecimal here but a Double there, so the same amount travels in two types between the
	 * two calls.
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

	/**
	 * Returns nothing; all seven values pass in the caller's order to servicoAcordo.
	 */
	@Override
	public void validacoesAcordo(Double valorFinal, String infos, Short ano, Byte periodo, 
		String codLanc, Date dataAcordo, String usuario) {
		this.servicoAcordo.validacoesAcordo(valorFinal, infos, ano, periodo, codLanc, dataAcordo, usuario);
	}	

	/**
	 * Returns a single DataMap for one launch code. The overload taking two booleans returns a
	 * list instead.
	 */
	@Override
	public DataMap listarCodigosLancamento(String codigo) {
		return this.servicoCobranca.listarCodigosLancamento(codigo);
	}	

	/**
	 * Makes the secretaria agreement from the data object, the charge codes and the installment
	 * rows, and returns the service's BigDecimal.
	 */
	@Override
	public BigDecimal realizaAcordoSecretaria(AcordoPreAcordoTD dadosAcordo, Long[] cobrancas, List<DataMap> parcelas) {
		return this.servicoAcordo.realizaAcordoSecretaria(dadosAcordo, cobrancas, parcelas);
	}

	/**
	 * Hands the payment request to servicoPagamento and returns its list of PagamentoRetornoTD.
	 */
	@Override
	public List<PagamentoRetornoTD> efetivaPagamento(PagamentoTD pagamentoTD) {
		return this.servicoPagamento.efetivaPagamento(pagamentoTD);
	}

	/**
	 * Charges of an agreement; here the agreement code is a BigDecimal.
	 */
	@Override
	public List<DataMap> listarCobrancasDoAcordo(BigDecimal acordo) {
		return this.servicoCobranca.listarCobrancasDoAcordo(acordo);
	}

	/**
	 * Insert, change and removal of promissory note rows go straight to the DAO, with no checks
	 * here.
	 */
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

	/**
	 * Four filters; excluirCanceladas is a boxed Boolean, so null reaches the DAO as null.
	 */
	@Override
	public List<Ly_nota_promissoria> listarNotasPromissorias(Long numNota, String emitente, String acordoJudicial, Boolean excluirCanceladas) {
		return this.servicoNotaPromissoriaDAO.listarNotasPromissorias(numNota, emitente, acordoJudicial, excluirCanceladas);
	}

	/**
	 * Accounting movements for a charge, read from servicoArgyros.
	 */
	@Override
	public List<DataMap> listarMovimentosContabeis(Long cobranca) {
		return this.servicoArgyros.listarMovimentosContabeis(cobranca);
	}

	/**
	 * Presence check for the accounting module, answered by the same service.
	 */
	@Override
	public boolean existeArgyros() {
		return this.servicoArgyros.existeArgyros();
	}

	/**
	 * The DAO derives the new CMC7 string from the previous cheque's CMC7 and the given cheque
	 * number.
	 */
	@Override
	public String criarChequeCMC7APartirDoAnterior(String cmc7Anterior, String numCheque) {
		return this.servicoChequesDAO.criarChequeCMC7APartirDoAnterior(cmc7Anterior, numCheque);
	}

	/**
	 * Boxed Boolean validity answer for a CMC7 string.
	 */
	@Override
	public Boolean validaChequeCMC7(String cmc7) {
		return this.servicoChequesDAO.validaChequeCMC7(cmc7);
	}	

	/**
	 * Cheque data that the DAO reads from a CMC7 string, as one DataMap.
	 */
	@Override
	public DataMap obterDadosChequeDoCMC7(String cmc7) {
		return this.servicoChequesDAO.obterDadosChequeDoCMC7(cmc7);
	}	

	/**
	 * The cheque list, responsible code and agreement code go to servicoAcordo; returns nothing.
	 */
	@Override
	public void efetuaPagamentoAcordoComCheque(List<PagamentoCobrancaChequeTD> cheques,
			String resp, Long acordo) {
		this.servicoAcordo.efetuaPagamentoAcordoComCheque(cheques, resp, acordo);
	}

	/**
	 * Charge group of a BigDecimal charge code.
	 */
	@Override
	public String obterGrupoCobranca(BigDecimal cobranca) {
		return this.servicoCobranca.obterGrupoCobranca(cobranca);
	}

	/**
	 * Cheque printer presence for a machine name, as a boxed Boolean.
	 */
	@Override
	public Boolean existeImpressoraCheque(String maquina) {
		return this.servicoImpressoraCheque.existeImpressoraCheque(maquina);
	}

	/**
	 * Cheque printer configuration for the same machine name.
	 */
	@Override
	public DataMap obterConfiguracaoImpressora(String maquina) {
		return this.servicoImpressoraCheque.obterConfiguracaoImpressora(maquina);
	}	

	/**
	 * Responsible listing by code and name.
	 */
	@Override
	public List<DataMap> listaResponsavelFinanceiro(String codResponsavelFinanceiro, String nomeResp) {
		return this.servicoResponsavelFinanceiro.listaResponsavelFinanceiro(codResponsavelFinanceiro, nomeResp);
	}	

	/**
	 * Municipality data by code from servicoHades.
	 */
	@Override
	public DataMap buscaDadosMunicipio(String codMunicipio) {
		return this.servicoHades.buscaDadosMunicipio(codMunicipio);
	}	

	/**
	 * Person data by code from servicoPessoa.
	 */
	@Override
	public DataMap obterDadosDaPessoa(Long codPessoa) {
		return this.servicoPessoa.obterDadosDaPessoa(codPessoa);
	}	

	/**
	 * Edits a responsible from a DataMap. The next two methods remove one by code and register one
	 * from an entity.
	 */
	@Override
	public void alterarResponsavelFinanceiro(DataMap respFinanNovo) {
		this.servicoResponsavelFinanceiro.alterarResponsavelFinanceiro(respFinanNovo);
	}

	@Override
	public void removerResponsavelFinanceiro(String codResponsavelFinanceiro) {
		this.servicoResponsavelFinanceiro.removerResponsavelFinanceiro(codResponsavelFinanceiro);
	}

	/**
	 * gerarCod is boxed and forwarded as given, so it may reach the service as null.
	 */
	@Override
	public void cadastrarResponsavelFinanceiro(Ly_resp_finan novoRespFinan, Boolean gerarCod) {
		this.servicoResponsavelFinanceiro.cadastrarResponsavelFinanceiro(novoRespFinan, gerarCod);
	}

	/**
	 * The incluir result is cast to Ly_resp_finan. This entity path is separate from
	 * cadastrarResponsavelFinanceiro above.
	 */
	@Override
	public Ly_resp_finan incluirRespFinan(Ly_resp_finan novo) {
		return (Ly_resp_finan) this.servicoRespFinanDAO.incluir(novo);
	}

	/**
	 * alterar gets the old row then the new one, and its result is cast to Ly_resp_finan.
	 */
	@Override
	public Ly_resp_finan alterarRespFinan(Ly_resp_finan velho, Ly_resp_finan novo) {
		return (Ly_resp_finan) this.servicoRespFinanDAO.alterar(velho, novo);
	}

	@Override
	public void removerRespFinan(Ly_resp_finan velho) {
		this.servicoRespFinanDAO.remover(velho);
	}

	/**
	 * One responsible row by code from the DAO's obter.
	 */
	@Override
	public Ly_resp_finan obterRespFinan(String responsavel) {
		return this.servicoRespFinanDAO.obter(responsavel);
	}

	/**
	 * Passes the session id, the new data and the filter data to the auxiliary service; returns
	 * nothing.
	 */
	@Override
	public void confirmaPLanoPagamento(String sessaoId, DataMap dadosNovos, DataMap dadosFiltro){
		this.servicoFinanceiroAuxiliar.confirmaPLanoPagamento(sessaoId, dadosNovos, dadosFiltro);

	}

	/**
	 * Overload of the session removal that also passes responsible, student, year and period, in
	 * that order.
	 */
	@Override
	public void removerPlanosPagamentoPeriodoAux(String sessaoId, String codResp, String codAluno, Short ano, Byte periodo) {
		this.servicoFinanceiroAuxiliar.removerPlanosPagamentoPeriodoAux(sessaoId, codResp, codAluno, ano, periodo);

	}

	/**
	 * Charge codes for a bank and nosso número pair, as a Long array.
	 */
	@Override
	public Long[] obterCobrancasPorBancoENossoNumero(String codBanco, String nossoNumero) {
		return this.servicoBoleto.obterCobrancasPorBancoENossoNumero(codBanco, nossoNumero);
	}

	/**
	 * Charge codes inside one boleto number, as a Long array.
	 */
	@Override
	public Long[] obterCobrancasDoBoleto(Long numBoleto) {
		return this.servicoBoleto.obterCobrancasDoBoleto(numBoleto);
	}

	/**
	 * Municipalities matching a name, from servicoHades.
	 */
	@Override
	public List<DataMap> listarMunicipio(String nomeMunicipio) {
		return this.servicoHades.listarMunicipio(nomeMunicipio);
	}

	/**
	 * Per-period plans for responsible, student, year and period.
	 */
	@Override
	public List<DataMap> listarPlanoPagamentoPeriodo(String codResp, String codAluno, Short ano, Byte periodo) {
		return this.servicoPlanoPagamento.listarPlanoPagamentoPeriodo(codResp, codAluno, ano, periodo);

	}

	/**
	 * Takes aluno before resp, unlike the listing above, which takes codResp first. Swapping the
	 * two Strings would still compile.
	 */
	@Override
	public void removePlanosPagamentoPeriodo(String aluno, String resp, Short ano, Byte periodo) {
		this.servicoPlanoPagamento.removePlanosPagamentoPeriodo(aluno, resp, ano, periodo);
	}

	/**
	 * Inserts a percentage plan from a DataMap, with no session key.
	 */
	@Override
	public void inserirPlanoPercentualPagamento(DataMap dados) {
		this.servicoPlanoPagamento.inserirPlanoPercentualPagamento(dados);
		
	}

	/**
	 * Whether a fiscal printer is used, as a boxed Boolean.
	 */
	@Override
	public Boolean utilizaImpressoraFiscal() {
		return this.servicoImpressoraFiscal.utilizaImpressoraFiscal();
	}

	/**
	 * Primitive int number of copies from the fiscal printer service.
	 */
	@Override
	public int obterQuantidadeViasImpressoraFiscal() {
		return this.servicoImpressoraFiscal.obterQuantidadeViasImpressoraFiscal();
	}

	/**
	 * Fiscal printer presence for a machine name.
	 */
	@Override
	public Boolean existeImpressoraFiscal(String maquina) {
		return this.servicoImpressoraFiscal.existeImpressoraFiscal(maquina);
	}

	/**
	 * Fiscal printer configuration for a machine name.
	 */
	@Override
	public DataMap obterConfiguracaoImpressoraFiscal(String maquina) {
		return this.servicoImpressoraFiscal.obterConfiguracaoImpressoraFiscal(maquina);
	}

	/**
	 * Builds the fiscal authentication string from user, student, printer code, date and amount.
	 * The next method stores such a string on a credit launch.
	 */
	@Override
	public String montaStringAutenticacaoFiscal(String usuario, String codAluno, String codImpFiscal, Date dataEfetivacao, BigDecimal valorPagamento) {
		return this.servicoImpressoraFiscal.montaStringAutenticacaoFiscal(usuario, codAluno, codImpFiscal, dataEfetivacao, valorPagamento);
	}

	/**
	 * Stores the authentication string on a credit launch and returns nothing.
	 */
	@Override
	public void atualizaAutenticacaoLancCredito(Long lancCred, String strAutenticacao) {
		this.servicoImpressoraFiscal.atualizaAutenticacaoLancCredito(lancCred, strAutenticacao);
	}

	/**
	 * Credit date and value rows for one credit launch, from the payment service.
	 */
	@Override
	public List<DataMap> obterDataCreditoAlunoEValorDoLancCredito(Long lancCredito) {
		return this.servicoPagamento.obterDataCreditoAlunoEValorDoLancCredito(lancCredito);
	}

	/**
	 * Unlike the session-keyed auxiliary calls, this one passes only the DataMap.
	 */
	@Override
	public void inserirPlanoPercentualPagamentoEspecial(DataMap dados) {
		this.servicoFinanceiroAuxiliar.inserirPlanoPercentualPagamentoEspecial(dados);
		
	}

	/**
	 * Simulates paying the listed charges for a student and boleto and returns the service's
	 * BigDecimal.
	 */
	@Override
	public BigDecimal simulaPagamento(String codAluno, List<Long> listaCodCobrancas, String boleto) {
		return this.servicoPagamento.simulaPagamento(codAluno, listaCodCobrancas, boleto);
	}

	/**
	 * Pre-agreement data. The next two methods list the charges it settles and the charges it
	 * generated.
	 */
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

	/**
	 * Agreements or pre-agreements for a person or student within a year and month.
	 */
	@Override
	public List<DataMap> obterListaAcordosOuPreAcordoAluno(Long idPessoa, String idAluno, Short ano, Byte mes) {
		return this.servicoAcordo.obterListaAcordosOuPreAcordoAluno(idPessoa, idAluno, ano, mes);
	}

	/**
	 * Reads a configuration value by name, unit and course as a DataMap.
	 */
	@Override
	public DataMap buscaConfiguracao(String configuracao, String unidadeEnsino, String curso) {
		return this.servicoConfiguracao.buscaConfiguracao(configuracao, unidadeEnsino, curso);
	}

	/**
	 * Writes a text configuration value from a DataMap.
	 */
	@Override
	public void inserirValorTexto(DataMap configuracao) {
		this.servicoParamConfiguracaoDAO.inserirValorTexto(configuracao);
	}

	/**
	 * Passes the contract and its period together, so the DAO writes both in one call.
	 */
	@Override
	public void inserirContratoFiesPeriodo(Ly_contrato_fies contratoFies,
			Ly_contrato_fies_periodo contratoFiesPeriodo) {
		this.servicoContratoFiesPeriodoDAO.inserirContratoEContratoAnoPeriodo(contratoFies, contratoFiesPeriodo);

	}
    /**
     * Cash control DAO: listing, open-cash checks, CRUD and the caixa validations.
     */
    @Autowired
    private ServicoControleCaixaDAO    servicoControleCaixaDAO;
    /**
     * FIES contract DAO for removing, changing and fetching the contract itself; period rows go
     * through servicoContratoFiesPeriodoDAO.
     */
    @Autowired
    private ServicoContratoFiesDAO     servicoContratoFiesDAO;
    /**
     * Collection letter rows, their sending and their file detail.
     */
    @Autowired
    private ServicoCartaCobrancaDAO         servicoCartaCobrancaDAO;
    /**
     * Settled-charge listing by six String filters.
     */
    @Autowired
    private ServicoCobrancaQuitadaDAO      servicoCobrancaQuitadaDAO;
    /**
     * Installments of a pre-agreement.
     */
    @Autowired
    private ServicoPreAcordoCobrancaDAO servicoPreAcordoCobrancaDAO;
    /**
     * Promissory notes tied to a pre-agreement.
     */
    @Autowired
    private ServicoPreAcordoNotaProDAO servicoPreAcordoNotaProDAO;
    /**
     * Cheques tied to a pre-agreement.
     */
    @Autowired
    private ServicoPreAcordoChequesDAO servicoPreAcordoChequesDAO;

    /**
     * Changes the contract and its period together, mirroring inserirContratoFiesPeriodo.
     */
    @Override
    public void alterarContratoFiesPeriodo(Ly_contrato_fies contratoFies, Ly_contrato_fies_periodo contratoFiesPeriodo) {
        this.servicoContratoFiesPeriodoDAO.alterarContratoEContratoAnoPeriodo(contratoFies, contratoFiesPeriodo);
    }

    /**
     * FIES parameter by key and name.
     */
    @Override
    public DataMap buscaParamFies(String chave, String nome) {
        return this.servicoParamConfiguracaoDAO.buscaParamFies(chave, nome);
    }

    /**
     * Next bolsa number for a student, as a String.
     */
    @Override
    public String geraProximoNumBolsa(String aluno) {
        return this.servicoBolsaDAO.geraProximoNumBolsa(aluno);
    }

    /**
     * Nine filters passed in order; periodo comes before ano here.
     */
    @Override
    public List<DataMap> listarPeriodosContratosFies(String codAluno, Byte periodo, Short ano, String unidadeEnsino, String unidadeFisica, String serie, String curriculo, String turno, String curso) {
        return this.servicoContratoFiesPeriodoDAO.listarPeriodosContratosFies(codAluno, periodo, ano, unidadeEnsino, unidadeFisica, serie, curriculo, turno, curso);
    }

    /**
     * Removes only the period row. removeContrato below removes the contract through the other
     * DAO.
     */
    @Override
    public void removeContratoPeriodoFies(Ly_contrato_fies_periodo velho) {
        this.servicoContratoFiesPeriodoDAO.remover(velho);
    }

    /**
     * Boxed Boolean check for a contract id string.
     */
    @Override
    public Boolean verificaNumeroContratosPorId(String idContrato) {
        return this.servicoContratoFiesPeriodoDAO.verificaNumeroContratosPorId(idContrato);
    }

    /**
     * Removes the contract row through servicoContratoFiesDAO.
     */
    @Override
    public void removeContrato(Ly_contrato_fies velho) {
        this.servicoContratoFiesDAO.remover(velho);
    }

    /**
     * Bolsa data for a contract period, as a DataMap.
     */
    @Override
    public DataMap buscaContratoPeriodoBolsa(Long idContratoPeriodo) {
        return this.servicoContratoFiesPeriodoDAO.buscaContratoPeriodoBolsa(idContratoPeriodo);
    }

    /**
     * Contract row edit with old and new states.
     */
    @Override
    public void alteraContrato(Ly_contrato_fies velho, Ly_contrato_fies novo) {
        this.servicoContratoFiesDAO.alterar(velho, novo);
    }

    /**
     * Changes a charge value by debit launch code and returns nothing.
     */
    @Override
    public void alteraValorCobranca(Long lancDeb, BigDecimal valor) {
        this.servicoCobranca.alteraValorCobranca(lancDeb, valor);
    }

    /**
     * Six values forwarded in order; mesInicial and parcelas are Strings here.
     */
    @Override
    public void alteraPlanoPagtoEspecial(Long lancDeb, Short anoInicial, String mesInicial, String parcelas, Long lancDebOld, String respFIES) {
        this.servicoPlanoPagamento.alteraPlanoPagtoEspecial(lancDeb, anoInicial, mesInicial, parcelas, lancDebOld, respFIES);
    }

    /**
     * Period row edit through the period DAO, apart from alterarContratoFiesPeriodo, which passes
     * contract and period together.
     */
    @Override
    public void alterarContratoPeriodo(Ly_contrato_fies_periodo velho, Ly_contrato_fies_periodo novo) {
        this.servicoContratoFiesPeriodoDAO.alterar(velho, novo);
    }

    /**
     * All FIES parameters for a key.
     */
    @Override
    public List<DataMap> listarParamFies(String chave) {
        return this.servicoParamConfiguracaoDAO.listarParamFies(chave);
    }

    /**
     * The three gestão queries share year, period and receipt date and differ only in the last
     * filter: teaching unit, physical unit or course.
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

    /**
     * Boxed Boolean check for deleting a contract period, keyed by an id string.
     */
    @Override
    public Boolean validaExclusaoDeContratoPeriodoFies(String idContratoPeriodo) {
        return this.servicoContratoFiesPeriodoDAO.validaExclusaoDeContratoPeriodoFies(idContratoPeriodo);
    }

    /**
     * Contract by Long id; the next method fetches a period row by id through the period DAO.
     */
    @Override
    public Ly_contrato_fies buscaContratoFies(Long id) {
        return this.servicoContratoFiesDAO.buscaContrato(id);
    }

    @Override
    public Ly_contrato_fies_periodo buscaContratoFiesPeriodo(Long id) {
        return this.servicoContratoFiesPeriodoDAO.buscaContrato(id);
    }

    /**
     * Cash control rows for a user within an opening date range.
     */
    @Override
    public List<Ly_controle_caixa> listarControleCaixa(String usuario, Date dtAberturaIni, Date dtAberturaFim) {
        return this.servicoControleCaixaDAO.listarControleCaixa(usuario, dtAberturaIni, dtAberturaFim);
    }

    /**
     * Whether the user has an open cash control, as a boxed Boolean; the next method returns that
     * row.
     */
    @Override
    public Boolean verificaSeExisteControleCaixaAbertoParaUsuario(String usuario) {
        return this.servicoControleCaixaDAO.verificaSeExisteControleCaixaAbertoParaUsuario(usuario);
    }

    @Override
    public Ly_controle_caixa obterControleCaixaEmAbertoUsuario(String usuario) {
        return this.servicoControleCaixaDAO.obterControleCaixaEmAbertoUsuario(usuario);
    }

    /**
     * The incluir result is cast to Ly_controle_caixa.
     */
    @Override
    public Ly_controle_caixa incluirControleCaixa(Ly_controle_caixa novo) {
        return (Ly_controle_caixa) this.servicoControleCaixaDAO.incluir(novo);
    }

    /**
     * The alterar result is cast to Ly_controle_caixa.
     */
    @Override
    public Ly_controle_caixa alterarControleCaixa(Ly_controle_caixa velho, Ly_controle_caixa novo) {
        return (Ly_controle_caixa) this.servicoControleCaixaDAO.alterar(velho, novo);
    }

    /**
     * Removes a cash control row and returns nothing.
     */
    @Override
    public void removerControleCaixa(Ly_controle_caixa velho) {
        this.servicoControleCaixaDAO.remover(velho);
    }

    /**
     * Removes a devolution item of a charge for a user and returns nothing.
     */
    @Override
    public void removerDevolucao(String usuario, Long cobranca, Short itemCobranca) {
        this.servicoFinanceiro.removerDevolucao(usuario, cobranca, itemCobranca);
    }

    /**
     * Boxed Boolean telling whether that devolution item was already removed.
     */
    @Override
    public Boolean verificaSeDevolucaoJaFoiRemovida(Long cobranca, Short itemCobranca) {
        return this.servicoFinanceiro.verificaSeDevolucaoJaFoiRemovida(cobranca, itemCobranca);
    }

    /**
     * Seven filters for a student's refunds, including the original charge and item.
     */
    @Override
    public List<DataMap> listarRestituicoesAluno(String codAluno, String codResponsavel, Long codCobranca, Long codCobrancaOriginal, Short itemCobrancaOriginal, Date dataInicio, Date dataFim) {
        return this.servicoFinanceiro.listarRestituicoesAluno(codAluno, codResponsavel, codCobranca, codCobrancaOriginal, itemCobrancaOriginal, dataInicio, dataFim);
    }

    /**
     * Charges of a responsible and student with balance for refund. The next method lists open
     * charges for the same pair.
     */
    @Override
    public List<DataMap> listarCobrancasSaldoDisponivelRestituicao(String codResponsavel, String codAluno) {
        return this.servicoFinanceiro.listarCobrancasSaldoDisponivelRestituicao(codResponsavel, codAluno);
    }
    @Override
    public List<DataMap> listarCobrancasEmAbertoDisponivelRestituicao(String codResponsavel, String codAluno) {
        return this.servicoFinanceiro.listarCobrancasEmAbertoDisponivelRestituicao(codResponsavel, codAluno);
    }

    /**
     * Two code arrays, origins and destinations, forwarded as given; this class does not compare
     * their lengths.
     */
    @Override
    public void cadastrarRestituicaoCobrancas(String codResponsavel, String codAluno, Long[] cobrancasOrigemRestituicao, Long[] cobrancasDestinoRestituicao) {
        this.servicoFinanceiro.cadastrarRestituicaoCobrancas(codResponsavel, codAluno, cobrancasOrigemRestituicao, cobrancasDestinoRestituicao);
    }

    /**
     * Same key shape as removerDevolucao: user, charge and item.
     */
    @Override
    public void removerRestituicao(String usuario, Long cobranca, Short itemCobranca) {
        this.servicoFinanceiro.removerRestituicao(usuario, cobranca, itemCobranca);
    }

    /**
     * Removed payments for the filter.
     */
    @Override
    public List<DataMap> listarPagamentosRemovidos(FiltroResumoFinanceiroTD filtro) {
        return this.servicoPagamento.listarPagamentosRemovidos(filtro);
    }

    /**
     * Removes a receipt by user, charge and credit launch.
     */
    @Override
    public void removerRecebimento(String usuario, Long cobranca, Long lancCredito) {
        this.servicoPagamento.removerRecebimento(usuario, cobranca, lancCredito);
    }

    /**
     * Electronic invoices of a student.
     */
    @Override
    public List<DataMap> listarNotasFiscaisEletronicas(String codAluno) {
        return this.servicoCobranca.listarNotasFiscaisEletronicas(codAluno);
    }

    /**
     * Seven filters passed to the DAO's listar, including an emission date range.
     */
    @Override
    public List<Ly_carta_cobranca> listarCartasCobranca(String aluno, String faculdade, String unidade_fisica, Long cobranca, Date dt_emissao, Date dt_emissao_final, String curso) {
        return this.servicoCartaCobrancaDAO.listar(aluno, faculdade, unidade_fisica, cobranca, dt_emissao, dt_emissao_final, curso);
    }

    /**
     * The incluir result is cast to Ly_carta_cobranca.
     */
    @Override
    public Ly_carta_cobranca incluirCartaCobranca(Ly_carta_cobranca novo) {
       return (Ly_carta_cobranca) this.servicoCartaCobrancaDAO.incluir(novo);
    }

    /**
     * Removal through the DAO's remover.
     */
    @Override
    public void excluirCartaCobranca(Ly_carta_cobranca velho) {
        this.servicoCartaCobrancaDAO.remover(velho);
    }

    /**
     * The alterar result is cast to Ly_carta_cobranca.
     */
    @Override
    public Ly_carta_cobranca alterarCartaCobranca(Ly_carta_cobranca velho, Ly_carta_cobranca novo) {
        return (Ly_carta_cobranca) this.servicoCartaCobrancaDAO.alterar(velho, novo);
    }

    /**
     * Same filters as listarCartasCobranca, but with a due-date range and routed to listarEnvio.
     */
    @Override
    public List<Ly_carta_cobranca> listarEnvio(String aluno, String faculdade, String unidade_fisica, Long cobranca, Date dtVencimentoInicial, Date dtVencimentoFinal, String curso) {
        return this.servicoCartaCobrancaDAO.listarEnvio(aluno, faculdade, unidade_fisica, cobranca, dtVencimentoInicial, dtVencimentoFinal, curso);
    }

    /**
     * The parallel arrays go to the DAO untouched, and nothing here checks that they share a
     * length. The single dates, carta and localEmissao go with the whole call.
     */
    @Override
    public void enviarCartasCobranca(String[] alunos, String[] nomeCompl, Long[] cobrancas, String[] resp, String[] titular,
            Byte[] numCobranca, Byte[] tipo, Long[] valor, Date[] dataVencimento, Date dataEmissao, Date dataComparecimento,
            String carta, String localEmissao, Long[] lote) {
        this.servicoCartaCobrancaDAO.enviarCartasCobranca(alunos, nomeCompl, cobrancas, resp, titular, numCobranca, tipo, valor, dataVencimento, dataEmissao, dataComparecimento, carta, localEmissao, lote);
    }

    /**
     * Detail rows for a set of charges, from the DAO.
     */
    @Override
    public List<DataMap> buscarDetalhesCartasCobrancaArquivo(Long[] cobrancas) {
        return this.servicoCartaCobrancaDAO.buscarDetalhesCartasCobrancaArquivo(cobrancas);
    }

    /**
     * Six String filters, including year and vias.
     */
    @Override
    public List<Ly_cobranca_quitada> listarCobrancaQuitada(String ano, String unidadeResp, String nivelCurso, String curso, String aluno, String numeroVias) {
        return this.servicoCobrancaQuitadaDAO.listarCobrancaQuitada(ano, unidadeResp, nivelCurso, curso, aluno, numeroVias);
    }

    /**
     * Five optional keys: credit launch, boleto, nosso número, student and responsible.
     */
    @Override
    public List<DataMap> listarDadosPagamento(Long codLancCredito, Long codBoleto, Long nossoNumero, String codAluno, String codRespFinan) {
        return this.servicoFinanceiro.listarDadosPagamento(codLancCredito, codBoleto, nossoNumero, codAluno, codRespFinan);
    }

    /**
     * Registers a returned cheque against a credit launch and a charge; geraDividaReapresentacao
     * is boxed and forwarded as given.
     */
    @Override
    public void cadastrarChequeDevolvido(Ly_cheques novo, Long codLancCredito, Long codCobranca, String usuario, Boolean geraDividaReapresentacao) {
        this.servicoChequesDAO.cadastrarChequeDevolvido(novo, codLancCredito, codCobranca, usuario, geraDividaReapresentacao);
    }

    /**
     * Removes a returned cheque together with its credit launch code.
     */
    @Override
    public void removerChequeDevolvido(Ly_cheques velho, Long codLancCredito) {
        this.servicoChequesDAO.removerChequeDevolvido(velho, codLancCredito);
    }

    /**
     * BigDecimal credit value for a launch and a charge, as computed by servicoFinanceiro.
     */
    @Override
    public BigDecimal calcularValoresCreditoSemEncargosSemDescontos(Long lancCred, Long codCobranca) {
        return this.servicoFinanceiro.calcularValoresCreditoSemEncargosSemDescontos(lancCred, codCobranca);
    }

    /**
     * Library fines of a student, from servicoAluno.
     */
    @Override
    public List<DataMap> listarMultasBiblioteca(String codAluno) {
        return this.servicoAluno.listarMultasBiblioteca(codAluno);
    }

    /**
     * The pending count comes back as a BigDecimal, not an integer type.
     */
    @Override
    public BigDecimal qtdBoletosPendentes(String codAluno) {
        return this.servicoAluno.qtdBoletosPendentes(codAluno);
    }

    /**
     * Pending boletos tied to library fines.
     */
    @Override
    public List<DataMap> listarBoletosPendentesMultasBiblioteca(String codAluno) {
        return this.servicoAluno.listarBoletosPendentesMultasBiblioteca(codAluno);
    }

    /**
     * Launch code search by code and description.
     */
    @Override
    public List<DataMap> listarCodLancSearch(String codLanc, String descCodLanc) {
        return this.servicoCobranca.listarCodLancSearch(codLanc, descCodLanc);
    }

    /**
     * Responsible and student data for an agreement.
     */
    @Override
    public DataMap obterDadosRespAlunoAcordo(Long codAcordo) {
        return this.servicoAcordo.obterDadosRespAlunoAcordo(codAcordo);
    }

    /**
     * Pending charges in a date range; somenteVencidas is boxed.
     */
    @Override
    public List<DataMap> listarCobrancasPendentes(String codAluno, String codResp, Date dataInicio, Date dataFinal, Boolean somenteVencidas) {
        return this.servicoAcordo.listarCobrancasPendentes(codAluno, codResp, dataInicio, dataFinal, somenteVencidas);
    }

    /**
     * Turns a Short charge number into a String.
     */
    @Override
    public String traduzirNumCobranca(Short numCobranca) {
        return this.servicoCobranca.traduzirNumCobranca(numCobranca);
    }

    /**
     * Amount launched for a charge, as BigDecimal. The next method returns the amount paid, with
     * student and responsible added.
     */
    @Override
    public BigDecimal obterValorLancado(Long codCobranca) {
        return this.servicoAcordo.obterValorLancado(codCobranca);
    }

    @Override
    public BigDecimal obterValorPago(Long codCobranca, String codAluno, String codResp) {
        return this.servicoAcordo.obterValorPago(codCobranca, codAluno, codResp);
    }

    /**
     * Validates user, classification and date; returns nothing.
     */
    @Override
    public void validarClassificacaoAluno(String usuario, String classificacao, Date dataAcordo) {
        this.servicoAcordo.validarClassificacaoAluno(usuario, classificacao, dataAcordo);
    }

    /**
     * Cash check for a user through the cash control DAO; returns nothing.
     */
    @Override
    public void validaCaixa(String usuario) {
        this.servicoControleCaixaDAO.validaCaixa(usuario);
    }

    /**
     * Note situations and emitters for pickers, with no filter.
     */
    @Override
    public List<DataMap> listarSituacoesNotasPromissorias() {
        return this.servicoNotaPromissoriaDAO.listarSituacoesNotasPromissorias();
    }

    @Override
    public List<DataMap> listarEmitentesNotasPromissorias() {
        return this.servicoNotaPromissoriaDAO.listarEmitentesNotasPromissorias();
    }

    /**
     * Notes in one situation, with an emitter like-filter and a due-date range.
     */
    @Override
    public List<Ly_nota_promissoria> listarNotasPromissoriasPorSituacao(String situacao, String emitenteLike, Date dataVencimentoInicial, Date dataVencimentoFinal) {
        return this.servicoNotaPromissoriaDAO.listarNotasPromissoriasPorSituacao(situacao, emitenteLike, dataVencimentoInicial, dataVencimentoFinal);
    }

    /**
     * Cancellation reasons for notes.
     */
    @Override
    public List<DataMap> listarMotivosCancelamentoNotaPromissoria() {
        return this.servicoNotaPromissoriaDAO.listarMotivosCancelamentoNotaPromissoria();
    }

    /**
     * This action and the next four each take only the note code and return nothing;
     * cancelarNotaPromissoria also takes a reason and an observation.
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

    /**
     * Current state of a note, as a String.
     */
    @Override
    public String obterSituacaoDaNotaPromissoria(Long notaPromissoria) {
        return this.servicoNotaPromissoriaDAO.obterSituacaoDaNotaPromissoria(notaPromissoria);
    }

    /**
     * Installments of a pre-agreement, from the pre-agreement charge DAO's listar.
     */
    @Override
    public List<DataMap> listarParcelasPreAcordo(Long codPreAcordo) {
        return this.servicoPreAcordoCobrancaDAO.listar(codPreAcordo);
    }

    /**
     * Same arguments as realizaAcordoSecretaria, routed to the pre-agreement variant.
     */
    @Override
    public BigDecimal realizaPreAcordoSecretaria(AcordoPreAcordoTD dadosAcordo, Long[] cobrancas, List<DataMap> parcelas) {
        return this.servicoAcordo.realizaPreAcordoSecretaria(dadosAcordo, cobrancas, parcelas);
    }

    /**
     * Stores the cheque list against a pre-agreement.
     */
    @Override
    public void insereChequesPreAcordo(List<PagamentoCobrancaChequeTD> cheques, Long preAcordo) {
        this.servicoPreAcordoChequesDAO.insereChequesPreAcordo(cheques, preAcordo);
    }

    /**
     * Note row for a pre-agreement, through its own DAO.
     */
    @Override
    public void inserirNotaPromissoriaPreAcordo(Ly_pre_acordo_notapro novo) {
        this.servicoPreAcordoNotaProDAO.incluir(novo);
    }

    /**
     * verCancelados is boxed and forwarded as given.
     */
    @Override
    public List<DataMap> listarAcordos(String resp, String aluno, Long codAcordo, Boolean verCancelados) {
        return this.servicoAcordo.listarAcordos(resp, aluno, codAcordo, verCancelados);
    }

    /**
     * Agreement data; the next method lists its charges.
     */
    @Override
    public DataMap obterDadosAcordo(Long codAcordo) {
        return this.servicoAcordo.obterDadosAcordo(codAcordo);
    }

    @Override
    public List<DataMap> listarCobrancasAcordo(Long codAcordo) {
        return this.servicoAcordo.listarCobrancasAcordo(codAcordo);
    }
    /**
     * Ar plan DAO, also used to run the AR debt procedure.
     */
    @Autowired
    private ServicoArPlanosDAO servicoArPlanosDAO;
    @Autowired
    private ServicoPlanosOfertadosPadraoDAO servicoPlanosOfertadosPadraoDAO;
    /**
     * Definitions of charge sets.
     */
    @Autowired
    private ServicoDefConjCobrancaDAO servicoDefConjCobrancaDAO;
    /**
     * Charge sets, their transfers and the query check and run.
     */
    @Autowired
    private ServicoConjCobrancaDAO servicoConjCobrancaDAO;
    /**
     * SPC presence check and SPC student rows.
     */
    @Autowired
    private ServicoAlunosSpcDAO servicoAlunosSpcDAO;
    /**
     * Declared without private, so other classes in this package can reach it; injection works the
     * same.
     */
    @Autowired
    ServicoMotivoDescontoDAO servicoMotivoDescontoDAO;
    /**
     * Also package-private; serves the credit detail listings and CRUD.
     */
    @Autowired
    ServicoDetalhamentoCredDAO servicoDetalhamentoCredDAO;
    /**
     * The layout DAOs from here on serve the file layouts, their records and fields, for debit,
     * cheque and RPS.
     */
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
    /**
     * Package-private; serves the boleto convenio and pre-matrícula options and the matrícula
     * boleto generation.
     */
    @Autowired
    ServicoFinanceiroMatricula servicoFinanceiroMatricula;
    /**
     * Row DAO for direct agreement edits in alterarDadosAcordo.
     */
    @Autowired
    private ServicoAcordoDAO servicoAcordoDAO;
    /**
     * Pre-agreement row lookup by code.
     */
    @Autowired
    private ServicoPreAcordoDAO servicoPreAcordoDAO;

    /**
     * Cheques of an agreement.
     */
    @Override
    public List<DataMap> listarChequesAcordo(final Long codAcordo) {
        return servicoAcordo.listarChequesAcordo(codAcordo);
    }

    /**
     * Routes to the service's listarCobrancasAcordadasNovo.
     */
    @Override
    public List<DataMap> listarCobrancasAcordadas(final Long codAcordo) {
        return servicoAcordo.listarCobrancasAcordadasNovo(codAcordo);
    }

    /**
     * Payment plan of an agreement, as a DataMap.
     */
    @Override
    public DataMap obterPlanoPagamentoAcordo(final Long codAcordo) {
        return servicoAcordo.obterPlanoPagamentoAcordo(codAcordo);
    }

    /**
     * Direct row edit of an agreement with old and new entities, through the DAO rather than
     * servicoAcordo.
     */
    @Override
    public void alterarDadosAcordo(final Ly_acordo velho, final Ly_acordo novo) {
        servicoAcordoDAO.alterar(velho, novo);
    }

    /**
     * Cancels an agreement by code and returns nothing.
     */
    @Override
    public void cancelarAcordo(final Long acordo) {
        servicoAcordo.cancelarAcordo(acordo);
    }

    /**
     * Document image of an agreement, as a String.
     */
    @Override
    public String obterImagemDocumentoAcordo(final Long codAcordo) {
        return servicoAcordo.obterImagemDocumentoAcordo(codAcordo);
    }

    /**
     * verCancelados is boxed; the filters mirror listarAcordos.
     */
    @Override
    public List<DataMap> listarPreAcordos(final String resp, final String aluno, final Long codPreAcordo, final Boolean verCancelados) {
        return servicoAcordo.listarPreAcordos(resp, aluno, codPreAcordo, verCancelados);
    }

    /**
     * Returns the service's Long after effecting the pre-agreement for a user.
     */
    @Override
    public Long efetivarPreAcordo(final Long preAcordo, final String usuario) {
        return servicoAcordo.efetivarPreAcordo(preAcordo, usuario);
    }

    /**
     * Cancels a pre-agreement. The next method removes it together with its references.
     */
    @Override
    public void cancelarPreAcordo(final Long preAcordo) {
        servicoAcordo.cancelarPreAcordo(preAcordo);
    }

    @Override
    public void removerPreAcordoEReferencias(final Long codPreAcordo) {
        servicoAcordo.removerPreAcordoEReferencias(codPreAcordo);
    }

    /**
     * Typed pre-agreement row from the DAO's obter.
     */
    @Override
    public Ly_pre_acordo obterPreAcordo(final Long preAcordo) {
        return servicoPreAcordoDAO.obter(preAcordo);
    }

    /**
     * Cheque data for a credit launch.
     */
    @Override
    public DataMap obterChequeDoLancCred(final Long codLancCredito) {
        return servicoChequesDAO.obterChequeDoLancCred(codLancCredito);
    }

    /**
     * Five filters passed to the DAO's listar.
     */
    @Override
    public List<Ly_ar_planos> listarArPlanos(final Short anoRef, final Byte periodoRef, final String codCurso, final Short anoIni, final Byte mesIni) {
        return servicoArPlanosDAO.listar(anoRef, periodoRef, codCurso, anoIni, mesIni);
    }

    /**
     * The incluir result is cast to Ly_ar_planos.
     */
    @Override
    public Ly_ar_planos incluirArPlano(final Ly_ar_planos novo) {
        return (Ly_ar_planos) servicoArPlanosDAO.incluir(novo);
    }

    /**
     * The alterar result is cast to Ly_ar_planos.
     */
    @Override
    public Ly_ar_planos alterarArPlano(final Ly_ar_planos velho, final Ly_ar_planos novo) {
        return (Ly_ar_planos) servicoArPlanosDAO.alterar(velho, novo);
    }

    /**
     * Removes an Ar plan row.
     */
    @Override
    public void removerArPlano(final Ly_ar_planos velho) {
        servicoArPlanosDAO.remover(velho);
    }

    /**
     * Charges and Ar boletos for the filter.
     */
    @Override
    public List<DataMap> listarCobrancasBoletosAr(final FiltroResumoFinanceiroTD resumoFinanceiro) {
        return servicoCobranca.listarCobrancasBoletosAr(resumoFinanceiro);
    }

    /**
     * Runs the calculation for the filter and returns nothing.
     */
    @Override
    public void executaCalculoRecalculo(final FiltroResumoFinanceiroTD filtro) {
        servicoCobranca.executaCalculoRecalculo(filtro);
    }

    /**
     * desfazFaturamento is one flag for the whole boleto array.
     */
    @Override
    public void removerBoletos(final Long[] boletos, final boolean desfazFaturamento) {
        servicoBoleto.removerBoletos(boletos, desfazFaturamento);
    }

    /**
     * Cancels a single boleto and charge, with the same kind of undo flag.
     */
    @Override
    public void cancelarBoleto(final Long codBoleto, final Long codCobranca, final boolean desfazfaturamento) {
        servicoBoleto.cancelarBoleto(codBoleto, codCobranca, desfazfaturamento);
    }

    /**
     * Seven filters; the result is typed as Ly_resp_finan.
     */
    @Override
    public List<Ly_resp_finan> listaResponsavelFinanceiroDividaOuAssumeOutrasDividas(final Long lancDebito, final String codLanc, final String aluno, final Short ano, final Byte periodo, final String codResponsavelFinanceiro, final String nomeResp) {
        return servicoResponsavelFinanceiro.listaResponsavelFinanceiroDividaOuAssumeOutrasDividas(lancDebito, codLanc, aluno, ano, periodo, codResponsavelFinanceiro, nomeResp);
    }

    /**
     * ano and periodo arrive as Strings here.
     */
    @Override
    public String verificaSituacaoFinanceira(final String codAluno, final String resp, final String ano, final String periodo, final Date dataInicio, final Date dataFim) {
        return servicoAluno.verificaSituacaoFinanceira(codAluno, resp, ano, periodo, dataInicio, dataFim);
    }

    /**
     * Standard offered plans with no filter. The three methods after it insert, change and remove
     * rows.
     */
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

    /**
     * Primitive boolean answer for one charge.
     */
    @Override
    public boolean verificarSeCobrancaEstaNoSPC(Long cobranca) {
        return servicoAlunosSpcDAO.verificarSeCobrancaEstaNoSPC(cobranca);
    }

    /**
     * Nine values forwarded in order; banco is a BigDecimal here.
     */
    @Override
    public void gerarBoletoResp(final String codResponsavelFinanceiro, final BigDecimal banco, final String agencia, final String contaBanco, final String convenio, final String carteira, final Boolean apenasFaturar, final Boolean usaPreSelecionadas, final Date dtVenc) {
        servicoCobranca.gerarBoletoResp(codResponsavelFinanceiro, banco, agencia, contaBanco, convenio, carteira, apenasFaturar, usaPreSelecionadas, dtVenc);
    }

    /**
     * Boleto account and convenio options from servicoFinanceiroMatricula.
     */
    @Override
    public List<DataMap> opcoesBoletoContaConvenio() {
        return servicoFinanceiroMatricula.opcoesBoletoContaConvenio();
    }

    /**
     * Valid discount reasons. listarMotivosDescontos further down calls the DAO's
     * listarMotivosDescontos instead.
     */
    @Override
    public List<Ly_motivo_desconto> listarMotivosDescontosValidos() {
        return servicoMotivoDescontoDAO.listarMotivosDescontosValidos();
    }

    /**
     * One discount reason by code, via obter.
     */
    @Override
    public Ly_motivo_desconto obterMotivoDesconto(String motivoDesconto) {
        return servicoMotivoDescontoDAO.obter(motivoDesconto);
    }

    /**
     * Makes the same DAO listar() call as the no-argument listarDetalhamentoCredito further down.
     */
    @Override
    public List<Ly_detalhamento_cred> listarDetalhementoCredito() {
        return servicoDetalhamentoCredDAO.listar();
    }

    /**
     * Services for student, course, turno, curriculum and series, read through servicoTipoBolsa.
     */
    @Override
    public List<DataMap> listarServicos(final String codAluno, final String curso, final String turno, final String curriculo, final String serie) {
        return servicoTipoBolsa.listarServicos(codAluno, curso, turno, curriculo, serie);
    }

    /**
     * Charge set definitions with no filter. The next three methods insert, change and remove
     * them.
     */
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

    /**
     * Charge set rows: insert, change and remove go straight to the DAO.
     */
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

    /**
     * Sets by id. The no-argument overload calls listarConjuntoDeCobrancas on the DAO.
     */
    @Override
    public List<Ly_conj_cobranca> listarConjuntoDeCobrancas(final String id) {
        return servicoConjCobrancaDAO.listar(id);
    }

    @Override
    public List<Ly_conj_cobranca> listarConjuntoDeCobrancas() {
        return servicoConjCobrancaDAO.listarConjuntoDeCobrancas();
    }

    /**
     * Destination sets for an id, via listarConjDestino.
     */
    @Override
    public List<Ly_conj_cobranca> listarConjuntoDestinoCobranca(final String id) {
        return servicoConjCobrancaDAO.listarConjDestino(id);
    }

    /**
     * Moves the code array from the origin set to the destination set through transfCobrancas.
     */
    @Override
    public void transfereCobrancas(final Long[] ids, final String conjOrigem, final String Conjdestino) {
        servicoConjCobrancaDAO.transfCobrancas(ids, conjOrigem, Conjdestino);
    }

    /**
     * The query string reaches the DAO's verificarQuery as given; this class neither parses nor
     * changes it.
     */
    @Override
    public void verificarConsulta(final String query) {
        servicoConjCobrancaDAO.verificarQuery(query);
    }

    /**
     * The query and the target set go to executarQuery unchanged.
     */
    @Override
    public void executarConsulta(final String query, final String conjCob) {
        servicoConjCobrancaDAO.executarQuery(query, conjCob);
    }

    /**
     * Layouts with no filter. The next three methods cast the incluir and alterar results to
     * Ly_layout.
     */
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

    /**
     * Records of one layout id.
     */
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

    /**
     * Fields of one layout id and record.
     */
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

    /**
     * Debit variables with no filter.
     */
    @Override
    public List<Ly_variaveis_deb_auto> listarVariaveisDebAuto() {
        return servicoVariaveisDebAutoDAO.listar();
    }

    /**
     * Cheque layouts. The methods after it cast incluir and alterar results to Ly_layout_cheque.
     */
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

    /**
     * Records of one cheque layout id.
     */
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

    /**
     * Fields of one cheque layout id and record.
     */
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

    /**
     * Cheque variables with no filter.
     */
    @Override
    public List<Ly_variaveis_cheque> listarVariaveisCheque() {
        return servicoVariaveisChequeDAO.listar();
    }

    /**
     * Same DAO listar() call as listarDetalhementoCredito.
     */
    @Override
    public List<Ly_detalhamento_cred> listarDetalhamentoCredito() {
        return servicoDetalhamentoCredDAO.listar();
    }

    /**
     * Filtered overload; ativo is boxed.
     */
    @Override
    public List<Ly_detalhamento_cred> listarDetalhamentoCredito(final String tipoCredito, final String descricao, final Boolean ativo) {
        return servicoDetalhamentoCredDAO.listar(tipoCredito, descricao, ativo);
    }

    /**
     * The incluir result is cast to Ly_detalhamento_cred.
     */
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

    /**
     * RPS layouts. The following methods cast incluir and alterar results to Ly_layout_rps.
     */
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
	/**
	 * RPS record rows per layout.
	 */
	@Autowired
	private ServicoLayoutRegistrosRpsDAO servicoLayoutRegistrosRpsDAO;
	/**
	 * RPS field rows per layout, record, order and type.
	 */
	@Autowired
	private ServicoLayoutCamposRpsDAO servicoLayoutCamposRpsDAO;
	@Autowired
	private ServicoVariaveisArqRpsDAO servicoVariaveisArqRpsDAO;
	/**
	 * RPS attribute rows with seven filters.
	 */
	@Autowired
	private ServicoLayoutAtributosRpsDAO servicoLayoutAtributosRpsDAO;
	/**
	 * Cumulative boleto parameters per year and period.
	 */
	@Autowired
	private ServicoParamBoletoCumulDAO servicoParamBoletoCumulDAO;
	@Autowired
	private ServicoBoletoCumulRespDAO servicoBoletoCumulRespDAO;
	@Autowired
	private ServicoBoletoCumulUnidDAO servicoBoletoCumulUnidDAO;
	/**
	 * Monetary correction indices.
	 */
	@Autowired
	private ServicoCorrecaoDAO servicoCorrecaoDAO;
	@Autowired
	private ServicoMotivoCancelChequeDAO servicoMotivoCancelChequeDAO;
	@Autowired
	private ServicoMotivoCancelNpDAO servicoMotivoCancelNpDAO;
	@Autowired
	private ServicoMotivoDevolChequeDAO servicoMotivoDevolChequeDAO;
	/**
	 * Links between launch codes, items and charge groups, plus their pickers.
	 */
	@Autowired
	private ServicoAssocGrupoCobrancaDAO servicoAssocGrupoCobrancaDAO;
	@Autowired
	private ServicoDescontoCurriculoDAO servicoDescontoCurriculoDAO;
	@Autowired
	private ServicoDescontoPlanoPgtoDAO servicoDescontoPlanoPgtoDAO;
	/**
	 * Electronic invoice options and unit pickers by type.
	 */
	@Autowired
	private ServicoOpcoesNotaFiscalDAO servicoOpcoesNotaFiscalDAO;
	@Autowired
	private ServicoNotaFiscalCodLancDAO servicoNotaFiscalCodLancDAO;

	/**
	 * Removes an RPS layout row.
	 */
	@Override
	public void removerLayoutRps(Ly_layout_rps velho) {
		servicoLayoutRpsDAO.remover(velho);
	}

	/**
	 * Correction indices with no filter. The next methods cast incluir and alterar results to
	 * Ly_correcao.
	 */
	@Override
	public List<Ly_correcao> listarIndicesCorrecaoMonetaria() {
		return servicoCorrecaoDAO.listarIndicesCorrecaoMonetaria();
	}

	@Override
	public Ly_correcao incluirIndicesCorrecaoMonetaria(Ly_correcao novo) {
		return (Ly_correcao) servicoCorrecaoDAO.incluir(novo);
	}

	@Override
	public Ly_correcao alterarIndicesCorrecaoMonetaria(Ly_correcao velho, Ly_correcao novo) {
		return (Ly_correcao) servicoCorrecaoDAO.alterar(velho, novo);
	}

	@Override
	public void removerIndicesCorrecaoMonetaria(Ly_correcao velho) {
		servicoCorrecaoDAO.remover(velho);
	}

	/**
	 * Cheque cancellation reasons, through listarMotivoCancelamentoCheque.
	 */
	@Override
	public List<Ly_motivo_cancel_cheque> listarMotivoCancelCheque() {
		return servicoMotivoCancelChequeDAO.listarMotivoCancelamentoCheque();
	}

	@Override
	public Ly_motivo_cancel_cheque incluirMotivoCancelCheque(Ly_motivo_cancel_cheque novo) {
		return (Ly_motivo_cancel_cheque) servicoMotivoCancelChequeDAO.incluir(novo);
	}

	@Override
	public Ly_motivo_cancel_cheque alterarMotivoCancelCheque(Ly_motivo_cancel_cheque velho,
			Ly_motivo_cancel_cheque novo) {
		return (Ly_motivo_cancel_cheque) servicoMotivoCancelChequeDAO.alterar(velho, novo);
	}

	@Override
	public void removerMotivoCancelCheque(Ly_motivo_cancel_cheque velho) {
		servicoMotivoCancelChequeDAO.remover(velho);
	}

	/**
	 * Note cancellation reasons, with casts on incluir and alterar below.
	 */
	@Override
	public List<Ly_motivo_cancel_np> listarMotivoCancelNp() {
		return servicoMotivoCancelNpDAO.listarMotivoCancelNp();
	}

	@Override
	public Ly_motivo_cancel_np incluirMotivoCancelNp(Ly_motivo_cancel_np novo) {
		return (Ly_motivo_cancel_np) servicoMotivoCancelNpDAO.incluir(novo);
	}

	@Override
	public Ly_motivo_cancel_np alterarMotivoCancelNp(Ly_motivo_cancel_np velho,
			Ly_motivo_cancel_np novo) {
		return (Ly_motivo_cancel_np) servicoMotivoCancelNpDAO.alterar(velho, novo);
	}

	@Override
	public void removerMotivoCancelNp(Ly_motivo_cancel_np velho) {
		servicoMotivoCancelNpDAO.remover(velho);
	}

	/**
	 * All discount reasons, unlike listarMotivosDescontosValidos above.
	 */
	@Override
	public List<Ly_motivo_desconto> listarMotivosDescontos() {
		return servicoMotivoDescontoDAO.listarMotivosDescontos();
	}

	@Override
	public Ly_motivo_desconto incluirMotivosDescontos(Ly_motivo_desconto novo) {
		return (Ly_motivo_desconto) servicoMotivoDescontoDAO.incluir(novo);
	}

	@Override
	public Ly_motivo_desconto alterarMotivosDescontos(Ly_motivo_desconto velho, Ly_motivo_desconto novo) {
		return (Ly_motivo_desconto) servicoMotivoDescontoDAO.alterar(velho, novo);
	}

	@Override
	public void removerMotivosDescontos(Ly_motivo_desconto velho) {
		servicoMotivoDescontoDAO.remover(velho);
	}

	/**
	 * Cheque return reasons.
	 */
	@Override
	public List<Ly_motivo_devol_cheque> listarMotivoDevolCheque() {
		return servicoMotivoDevolChequeDAO.listarMotivoDevolCheque();
	}

	@Override
	public Ly_motivo_devol_cheque incluirMotivoDevolCheque(Ly_motivo_devol_cheque novo) {
		return (Ly_motivo_devol_cheque) servicoMotivoDevolChequeDAO.incluir(novo);
	}

	@Override
	public Ly_motivo_devol_cheque alterarMotivoDevolCheque(Ly_motivo_devol_cheque velho,
			Ly_motivo_devol_cheque novo) {
		return (Ly_motivo_devol_cheque) servicoMotivoDevolChequeDAO.alterar(velho, novo);
	}

	@Override
	public void removerMotivoDevolCheque(Ly_motivo_devol_cheque velho) {
		servicoMotivoDevolChequeDAO.remover(velho);
	}

	/**
	 * Associations filtered by launch code and item.
	 */
	@Override
	public List<Ly_assoc_grupo_cobranca> listarAssocGrupoCobranca(String codLanc, String itemCobranca) {
		return servicoAssocGrupoCobrancaDAO.listarAssocGrupoCobranca(codLanc, itemCobranca);
	}

	/**
	 * Charge items with no filter.
	 */
	@Override
	public List<DataMap> listarItensCobranca() {
		return servicoAssocGrupoCobrancaDAO.listarItensCobranca();
	}

	/**
	 * Launch codes by name and code.
	 */
	@Override
	public List<DataMap> buscaCodigoLanc(String nomeCodigoLanc, String codCodigoLanc) {
		return servicoAssocGrupoCobrancaDAO.buscaCodigoLanc(nomeCodigoLanc, codCodigoLanc);
	}

	@Override
	public Ly_assoc_grupo_cobranca incluirAssocGrupoCobranca(Ly_assoc_grupo_cobranca novo) {
		return (Ly_assoc_grupo_cobranca) servicoAssocGrupoCobrancaDAO.incluir(novo);
	}

	@Override
	public Ly_assoc_grupo_cobranca alterarAssocGrupoCobranca(Ly_assoc_grupo_cobranca velho,
			Ly_assoc_grupo_cobranca novo) {
		return (Ly_assoc_grupo_cobranca) servicoAssocGrupoCobrancaDAO.alterar(velho, novo);
	}

	@Override
	public void removerAssocGrupoCobranca(Ly_assoc_grupo_cobranca velho) {
		servicoAssocGrupoCobrancaDAO.remover(velho);
	}

	/**
	 * Student groups with no filter.
	 */
	@Override
	public List<DataMap> listarGrupoAlunos() {
		return servicoAssocGrupoCobrancaDAO.listarGrupoAlunos();
	}

	/**
	 * Seven filters forwarded in order.
	 */
	@Override
	public List<Ly_desconto_curriculo> listarDescontosCurriculo(Short ano, Byte periodo, String curso,
			String turno, String curriculo, String unidadefis, String concurso) {
		return servicoDescontoCurriculoDAO.listarDescontosCurriculo(ano, periodo, curso, turno, curriculo,
				unidadefis, concurso);
	}

	@Override
	public Ly_desconto_curriculo incluirDescontosCurriculo(Ly_desconto_curriculo novo) {
		return (Ly_desconto_curriculo) servicoDescontoCurriculoDAO.incluir(novo);
	}

	@Override
	public Ly_desconto_curriculo alterarDescontosCurriculo(Ly_desconto_curriculo velho,
			Ly_desconto_curriculo novo) {
		return (Ly_desconto_curriculo) servicoDescontoCurriculoDAO.alterar(velho, novo);
	}

	@Override
	public void removerDescontosCurriculo(Ly_desconto_curriculo velho) {
		servicoDescontoCurriculoDAO.remover(velho);
	}

	@Override
	public List<Ly_desconto_plano_pgto> listarDescontosPlanoPgto(String curso, String turno, String curriculo,
			String unidade, String concurso) {
		return servicoDescontoPlanoPgtoDAO.listarDescontosPlanoPgto(curso, turno, curriculo, unidade, concurso);
	}

	/**
	 * Uses the DAO's inserirNaMao rather than incluir and returns its result without a cast.
	 */
	@Override
	public Ly_desconto_plano_pgto incluirDescontosPlanoPgto(Ly_desconto_plano_pgto novo) {
		return servicoDescontoPlanoPgtoDAO.inserirNaMao(novo);
	}

	/**
	 * The alterar result is cast to Ly_desconto_plano_pgto.
	 */
	@Override
	public Ly_desconto_plano_pgto alterarDescontosPlanoPgto(Ly_desconto_plano_pgto velho,
			Ly_desconto_plano_pgto novo) {
		return (Ly_desconto_plano_pgto) servicoDescontoPlanoPgtoDAO.alterar(velho, novo);
	}

	@Override
	public void removerDescontosPlanoPgto(Ly_desconto_plano_pgto velho) {
		servicoDescontoPlanoPgtoDAO.remover(velho);
	}

	/**
	 * Invoice options by type, faculdade and series.
	 */
	@Override
	public List<Ly_opcoes_nota_fiscal> listarOpcoesNotaFiscalEletronica(String tipo, String faculdade,
			String nserie) {
		return servicoOpcoesNotaFiscalDAO.listarOpcoesNotaFiscalEletronica(tipo, faculdade, nserie);
	}

	/**
	 * Units by type, code and name.
	 */
	@Override
	public List<DataMap> listarUnidadeDeAcordoComTipo(String tipo, String codigo, String nome) {
		return servicoOpcoesNotaFiscalDAO.listarUnidadeDeAcordoComTipo(tipo, codigo, nome);
	}

	@Override
	public Ly_opcoes_nota_fiscal incluirOpcoesNotaFiscalEletronica(Ly_opcoes_nota_fiscal novo) {
		return (Ly_opcoes_nota_fiscal) servicoOpcoesNotaFiscalDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_nota_fiscal alterarOpcoesNotaFiscalEletronica(Ly_opcoes_nota_fiscal velho,
			Ly_opcoes_nota_fiscal novo) {
		return (Ly_opcoes_nota_fiscal) servicoOpcoesNotaFiscalDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesNotaFiscalEletronica(Ly_opcoes_nota_fiscal velho) {
		servicoOpcoesNotaFiscalDAO.remover(velho);
	}

	/**
	 * Invoice launch-code links by type, unit and series.
	 */
	@Override
	public List<Ly_nota_fiscal_cod_lanc> listarNotaFiscalCodLanc(String tipo, String unidade,
			String notaFiscalSerie) {
		return servicoNotaFiscalCodLancDAO.listarNotaFiscalCodLanc(tipo, unidade, notaFiscalSerie);
	}

	/**
	 * Launch codes with no filter.
	 */
	@Override
	public List<DataMap> listarCodLanc() {
		return servicoNotaFiscalCodLancDAO.listarCodLanc();
	}

	@Override
	public Ly_nota_fiscal_cod_lanc incluirNotaFiscalCodLanc(Ly_nota_fiscal_cod_lanc novo) {
		return (Ly_nota_fiscal_cod_lanc) servicoNotaFiscalCodLancDAO.incluir(novo);
	}

	@Override
	public Ly_nota_fiscal_cod_lanc alterarNotaFiscalCodLanc(Ly_nota_fiscal_cod_lanc velho,
			Ly_nota_fiscal_cod_lanc novo) {
		return (Ly_nota_fiscal_cod_lanc) servicoNotaFiscalCodLancDAO.alterar(velho, novo);
	}

	@Override
	public void removerNotaFiscalCodLanc(Ly_nota_fiscal_cod_lanc velho) {
		servicoNotaFiscalCodLancDAO.remover(velho);
	}

	/**
	 * One RPS layout by code, via obter.
	 */
	@Override
	public Ly_layout_rps obterLayoutRps(String layout) {
		return servicoLayoutRpsDAO.obter(layout);
	}

	/**
	 * Records of an RPS layout.
	 */
	@Override
	public List<Ly_layout_registros_rps> listarLayoutRegistrosRps(String layout) {
		return servicoLayoutRegistrosRpsDAO.listar(layout);
	}

	@Override
	public Ly_layout_registros_rps incluirLayoutRegistrosRps(Ly_layout_registros_rps novo) {
		return (Ly_layout_registros_rps) servicoLayoutRegistrosRpsDAO.incluir(novo);
	}

	@Override
	public Ly_layout_registros_rps alterarLayoutRegistrosRps(Ly_layout_registros_rps velho,
			Ly_layout_registros_rps novo) {
		return (Ly_layout_registros_rps) servicoLayoutRegistrosRpsDAO.alterar(velho, novo);
	}

	@Override
	public void removerLayoutRegistrosRps(Ly_layout_registros_rps velho) {
		servicoLayoutRegistrosRpsDAO.remover(velho);
	}

	/**
	 * Four filters for RPS fields.
	 */
	@Override
	public List<Ly_layout_campos_rps> listarLayoutCamposRps(String layout, String registro, String ordem,
			String tipo) {
		return servicoLayoutCamposRpsDAO.listar(layout, registro, ordem, tipo);
	}

	@Override
	public Ly_layout_campos_rps incluirLayoutCamposRps(Ly_layout_campos_rps novo) {
		return (Ly_layout_campos_rps) servicoLayoutCamposRpsDAO.incluir(novo);
	}

	@Override
	public Ly_layout_campos_rps alterarLayoutCamposRps(Ly_layout_campos_rps velho,
			Ly_layout_campos_rps novo) {
		return (Ly_layout_campos_rps) servicoLayoutCamposRpsDAO.alterar(velho, novo);
	}

	@Override
	public void removerLayoutCamposRps(Ly_layout_campos_rps velho) {
		servicoLayoutCamposRpsDAO.remover(velho);
	}

	/**
	 * Calls the DAO's listarTipoAmbos; the next method calls its plain listar.
	 */
	@Override
	public List<Ly_variaveis_arq_rps> listarVariaveisArqRpsTipoAmbos() {
		return servicoVariaveisArqRpsDAO.listarTipoAmbos();
	}

	@Override
	public List<Ly_variaveis_arq_rps> listarVariaveisArqRps() {
		return servicoVariaveisArqRpsDAO.listar();
	}

	/**
	 * Seven String filters for RPS attributes.
	 */
	@Override
	public List<Ly_layout_atributos_rps> listarLayoutAtributosRps(String layout, String registro,
			String ordem, String tipo, String campo, String nivel, String seq) {
		return servicoLayoutAtributosRpsDAO.listar(layout, registro, ordem, tipo, campo, nivel, seq);
	}

	@Override
	public Ly_layout_atributos_rps incluirLayoutAtributosRps(Ly_layout_atributos_rps novo) {
		return (Ly_layout_atributos_rps) servicoLayoutAtributosRpsDAO.incluir(novo);
	}

	@Override
	public Ly_layout_atributos_rps alterarLayoutAtributosRps(Ly_layout_atributos_rps velho,
			Ly_layout_atributos_rps novo) {
		return (Ly_layout_atributos_rps) servicoLayoutAtributosRpsDAO.alterar(velho, novo);
	}

	@Override
	public void removerLayoutAtributosRps(Ly_layout_atributos_rps velho) {
		servicoLayoutAtributosRpsDAO.remover(velho);
	}

	/**
	 * Cumulative boleto parameters by year and period.
	 */
	@Override
	public List<Ly_param_boleto_cumul> listarParamBoletoCumul(Short ano, Byte periodo) {
		return servicoParamBoletoCumulDAO.listar(ano, periodo);
	}

	@Override
	public Ly_param_boleto_cumul incluirParamBoletoCumul(Ly_param_boleto_cumul novo) {
		return (Ly_param_boleto_cumul) servicoParamBoletoCumulDAO.incluir(novo);
	}

	@Override
	public Ly_param_boleto_cumul alterarParamBoletoCumul(Ly_param_boleto_cumul velho,
			Ly_param_boleto_cumul novo) {
		return (Ly_param_boleto_cumul) servicoParamBoletoCumulDAO.alterar(velho, novo);
	}

	@Override
	public void removerParamBoletoCumul(Ly_param_boleto_cumul velho) {
		servicoParamBoletoCumulDAO.remover(velho);
	}

	/**
	 * Responsible rows for a cumulative boleto key.
	 */
	@Override
	public List<Ly_boleto_cumul_resp> listarBoletoCumulResp(String chave) {
		return servicoBoletoCumulRespDAO.listar(chave);
	}

	@Override
	public Ly_boleto_cumul_resp incluirBoletoCumulResp(Ly_boleto_cumul_resp novo) {
		return (Ly_boleto_cumul_resp) servicoBoletoCumulRespDAO.incluir(novo);
	}

	@Override
	public Ly_boleto_cumul_resp alterarBoletoCumulResp(Ly_boleto_cumul_resp velho,
			Ly_boleto_cumul_resp novo) {
		return (Ly_boleto_cumul_resp) servicoBoletoCumulRespDAO.alterar(velho, novo);
	}

	@Override
	public void removerBoletoCumulResp(Ly_boleto_cumul_resp velho) {
		servicoBoletoCumulRespDAO.remover(velho);
	}

	/**
	 * Entity listing by key. The two-String overload near the end returns DataMaps from the same
	 * DAO.
	 */
	@Override
	public List<Ly_boleto_cumul_unid> listarBoletoCumulUnid(String chave) {
		return servicoBoletoCumulUnidDAO.listar(chave);
	}

	@Override
	public Ly_boleto_cumul_unid incluirBoletoCumulUnid(Ly_boleto_cumul_unid novo) {
		return (Ly_boleto_cumul_unid) servicoBoletoCumulUnidDAO.incluir(novo);
	}

	@Override
	public Ly_boleto_cumul_unid alterarBoletoCumulUnid(Ly_boleto_cumul_unid velho,
			Ly_boleto_cumul_unid novo) {
		return (Ly_boleto_cumul_unid) servicoBoletoCumulUnidDAO.alterar(velho, novo);
	}

	/**
	 * Service values per period: listing, CRUD, search, adjustment and adjusted values.
	 */
	@Autowired
	private ServicoValorServPeriodoDAO servicoValorServPeriodoDAO;
	
	@Autowired
	private ServicoOpcoesNegociacaoDAO servicoOpcoesNegociacaoDAO;
	
	@Autowired
	private ServicoOpcoesNegocPeriodoDAO servicoOpcoesNegocPeriodoDAO;
	
	@Autowired
	private ServicoOpcoesNegocRegrasDAO servicoOpcoesNegocRegrasDAO;
	
	@Autowired
	private ServicoOpcoesNegocUnidDAO servicoOpcoesNegocUnidDAO;
	
	/**
	 * The field name equals its type name. Inside methods the simple name resolves to this field,
	 * because Java lets a variable obscure a type of the same name, so the calls below are
	 * instance calls.
	 */
	@Autowired
	private ServicoOpcoesNegocCursoDAO ServicoOpcoesNegocCursoDAO;
		
	/**
	 * Accounting lock rows of the financial options.
	 */
	@Autowired
	private ServicoOpcoesFinanTravaDAO servicoOpcoesFinanTravaDAO;
	
	@Autowired
	private ServicoBancoPrematrDAO servicoBancoPrematrDAO;
	
	@Autowired
	private ServicoOpcNegocUsuarioDAO servicoOpcNegocUsuarioDAO;
	
	@Autowired
	private ServicoBancoPrematrSerieDAO servicoBancoPrematrSerieDAO;
	
	@Autowired
	private ServicoOpcoesArrastoDAO servicoOpcoesArrastoDAO;
	
	@Autowired
	private ServicoOpcoesArrastoCursoDAO servicoOpcoesArrastoCursoDAO;
	
	@Autowired
	private ServicoOpcoesArrastoUnidDAO servicoOpcoesArrastoUnidDAO;
	
	@Autowired
	private ServicoCentroDeCustoDAO servicoCentroDeCustoDAO;
	
	@Autowired
	private ServicoOpcoesParcelaCobrDAO servicoOpcoesParcelaCobrDAO;
	
	@Autowired
	private ServicoGrupoServPeriodoDAO servicoGrupoServPeriodoDAO;
	
	/**
	 * The incluir result is cast to Ly_opcoes_finan_trava.
	 */
	@Override
	public Ly_opcoes_finan_trava incluirTravaContabilOpcoesFinan(
			Ly_opcoes_finan_trava novo) {
		return (Ly_opcoes_finan_trava) servicoOpcoesFinanTravaDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_finan_trava alterarTravaContabilOpcoesFinan(
			Ly_opcoes_finan_trava velho, Ly_opcoes_finan_trava novo) {
		return (Ly_opcoes_finan_trava) servicoOpcoesFinanTravaDAO.alterar(velho, novo);
	}

	@Override
	public void removerTravaContabilOpcoesFinan(Ly_opcoes_finan_trava velho) {
		servicoOpcoesFinanTravaDAO.remover(velho);		
	}
	
	/**
	 * Negotiation options by code and date range.
	 */
	@Override
	public List<Ly_opcoes_negociacao> listarOpcoesNegociacao(String opcao, Date dataInicio, Date dataFim) {
		return servicoOpcoesNegociacaoDAO.listar(opcao, dataInicio, dataFim);
	}

	@Override
	public Ly_opcoes_negociacao incluirOpcoesNegociacao(
			Ly_opcoes_negociacao novo) {
		return (Ly_opcoes_negociacao) servicoOpcoesNegociacaoDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_negociacao alterarOpcoesNegociacao(
			Ly_opcoes_negociacao velho, Ly_opcoes_negociacao novo) {
		return (Ly_opcoes_negociacao) servicoOpcoesNegociacaoDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesNegociacao(Ly_opcoes_negociacao velho) {
		servicoOpcoesNegociacaoDAO.remover(velho);
	}

	/**
	 * Negotiation periods for an option code.
	 */
	@Override
	public List<Ly_opcoes_negoc_periodo> listarOpcoesNegocPeriodo(String opcao) {
		return servicoOpcoesNegocPeriodoDAO.listar(opcao);
	}

	@Override
	public Ly_opcoes_negoc_periodo incluirOpcoesNegocPeriodo(
			Ly_opcoes_negoc_periodo novo) {
		return (Ly_opcoes_negoc_periodo) servicoOpcoesNegocPeriodoDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_negoc_periodo alterarOpcoesNegocPeriodo(
			Ly_opcoes_negoc_periodo velho, Ly_opcoes_negoc_periodo novo) {
		return (Ly_opcoes_negoc_periodo) servicoOpcoesNegocPeriodoDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesNegocPeriodo(Ly_opcoes_negoc_periodo velho) {
		servicoOpcoesNegocPeriodoDAO.remover(velho);
	}

	/**
	 * opcao is an Integer here, and numPeriodo a String.
	 */
	@Override
	public List<Ly_opcoes_negoc_regras> listarOpcoesNegocRegras(Integer opcao, String numPeriodo) {
		return servicoOpcoesNegocRegrasDAO.listar(opcao, numPeriodo);
	}

	@Override
	public Ly_opcoes_negoc_regras incluirOpcoesNegocRegras(
			Ly_opcoes_negoc_regras novo) {
		return (Ly_opcoes_negoc_regras) servicoOpcoesNegocRegrasDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_negoc_regras alterarOpcoesNegocRegras(
			Ly_opcoes_negoc_regras velho, Ly_opcoes_negoc_regras novo) {
		return (Ly_opcoes_negoc_regras) servicoOpcoesNegocRegrasDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesNegocRegras(Ly_opcoes_negoc_regras velho) {
		servicoOpcoesNegocRegrasDAO.remover(velho);
	}

	/**
	 * Two overloads over the same DAO: by option only, or with a unit code and name.
	 */
	@Override
	public List<Ly_opcoes_negoc_unid> listarOpcoesNegocUnid(Integer opcao) {
		return servicoOpcoesNegocUnidDAO.listar(opcao);
	}
	
	@Override
	public List<Ly_opcoes_negoc_unid> listarOpcoesNegocUnid(Integer opcao, String codigo, String nomeUnidade) {
		return servicoOpcoesNegocUnidDAO.listar(opcao, codigo, nomeUnidade);
	}


	@Override
	public Ly_opcoes_negoc_unid incluirOpcoesNegocUnid(
			Ly_opcoes_negoc_unid novo) {
		return (Ly_opcoes_negoc_unid) servicoOpcoesNegocUnidDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_negoc_unid alterarOpcoesNegocUnid(
			Ly_opcoes_negoc_unid velho, Ly_opcoes_negoc_unid novo) {
		return (Ly_opcoes_negoc_unid) servicoOpcoesNegocUnidDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesNegocUnid(Ly_opcoes_negoc_unid velho) {
		servicoOpcoesNegocUnidDAO.remover(velho);
	}
	
	/**
	 * Teaching units by code and name for an option.
	 */
	@Override
	public List<DataMap> listarUnidadesEnsinoOpcoesNegocUnid(String codUnidadeEnsino, String nomeUnidadeEnsino, Integer opcao) {
		return servicoOpcoesNegocUnidDAO.listarUnidadesEnsino(codUnidadeEnsino, nomeUnidadeEnsino, opcao);
	}
	
	/**
	 * Course rows for an option, read through the field named like its type.
	 */
	@Override
	public List<Ly_opcoes_negoc_curso> listarOpcoesNegocCurso(Integer opcao) {
		return ServicoOpcoesNegocCursoDAO.listar(opcao);
	}

	@Override
	public Ly_opcoes_negoc_curso incluirOpcoesNegocCurso(
			Ly_opcoes_negoc_curso novo) {
		return (Ly_opcoes_negoc_curso) ServicoOpcoesNegocCursoDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_negoc_curso alterarOpcoesNegocCurso(
			Ly_opcoes_negoc_curso velho, Ly_opcoes_negoc_curso novo) {
		return (Ly_opcoes_negoc_curso) ServicoOpcoesNegocCursoDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesNegocCurso(Ly_opcoes_negoc_curso velho) {
		ServicoOpcoesNegocCursoDAO.remover(velho);
	}
	
	/**
	 * Keyed by a Long chave.
	 */
	@Override
	public List<Ly_banco_prematr> listarBancoPreMatr(Long chave) {
		return servicoBancoPrematrDAO.listar(chave);
	}

	@Override
	public Ly_banco_prematr incluirBancoPreMatr(Ly_banco_prematr novo) {
		return (Ly_banco_prematr) servicoBancoPrematrDAO.incluir(novo);
	}

	@Override
	public Ly_banco_prematr alterarBancoPreMatr(Ly_banco_prematr velho,
			Ly_banco_prematr novo) {
		return (Ly_banco_prematr) servicoBancoPrematrDAO.alterar(velho, novo);
	}

	@Override
	public void removerBancoPreMatr(Ly_banco_prematr velho) {
		servicoBancoPrematrDAO.remover(velho);
	}
	
	@Override
	public List<Ly_banco_prematr_serie> listarBancoPreMatrSerie(Long chave) {
		return servicoBancoPrematrSerieDAO.listar(chave);
	}

	@Override
	public Ly_banco_prematr_serie incluirBancoPreMatrSerie(
			Ly_banco_prematr_serie novo) {
		return (Ly_banco_prematr_serie) servicoBancoPrematrSerieDAO.incluir(novo);
	}

	@Override
	public Ly_banco_prematr_serie alterarBancoPreMatrSerie(
			Ly_banco_prematr_serie velho, Ly_banco_prematr_serie novo) {
		return (Ly_banco_prematr_serie) servicoBancoPrematrSerieDAO.alterar(velho, novo);
	}

	@Override
	public void removerBancoPreMatrSerie(Ly_banco_prematr_serie velho) {
		servicoBancoPrematrSerieDAO.remover(velho);
	}

	/**
	 * Series for a key, filtered by course, turno and curriculum.
	 */
	@Override
	public List<Ly_banco_prematr_serie> listarSeriesBancoPreMatr(Long chave, String curso,String turno, String curriculo) {
		return servicoBancoPrematrSerieDAO.listarSeriesBancoPreMatr(chave,curso,turno,curriculo);
	}

	/**
	 * General arrasto data by faculdade, option and course.
	 */
	@Override
	public List<Ly_opcoes_arrasto> listarDadosGeraisArrastoBoleto(
			String faculdade, String opcao, String curso) {
		return servicoOpcoesArrastoDAO.listarDadosGeraisArrastoBoleto(faculdade, opcao, curso);
	}

	@Override
	public Ly_opcoes_arrasto incluirDadosGeraisArrastoBoleto(
			Ly_opcoes_arrasto novo) {
		return (Ly_opcoes_arrasto) servicoOpcoesArrastoDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_arrasto alterarDadosGeraisArrastoBoleto(
			Ly_opcoes_arrasto velho, Ly_opcoes_arrasto novo) {
		return (Ly_opcoes_arrasto) servicoOpcoesArrastoDAO.alterar(velho, novo);
	}

	@Override
	public void removerDadosGeraisArrastoBoleto(Ly_opcoes_arrasto velho) {
		servicoOpcoesArrastoDAO.remover(velho);
	}

	/**
	 * Arrasto units by faculdade and option.
	 */
	@Override
	public List<Ly_opcoes_arrasto_unid> listarOpcoesArrastoUnidade(
			String faculdade, String opcao) {
		return servicoOpcoesArrastoUnidDAO.listarOpcoesArrastoUnidade(faculdade, opcao);
	}

	@Override
	public Ly_opcoes_arrasto_unid incluirOpcoesArrastoUnidade(
			Ly_opcoes_arrasto_unid novo) {
		return (Ly_opcoes_arrasto_unid) servicoOpcoesArrastoUnidDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_arrasto_unid alterarOpcoesArrastoUnidade(
			Ly_opcoes_arrasto_unid velho, Ly_opcoes_arrasto_unid novo) {
		return (Ly_opcoes_arrasto_unid) servicoOpcoesArrastoUnidDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesArrastoUnidade(Ly_opcoes_arrasto_unid velho) {
		servicoOpcoesArrastoUnidDAO.remover(velho);
	}
	
	/**
	 * Faculdade view by code and name.
	 */
	@Override
	public List<DataMap> listarVwFaculdade(String faculdade, String nomeFaculdade){
		return servicoOpcoesArrastoUnidDAO.listarVwFaculdade(faculdade,nomeFaculdade);
	}

	@Override
	public List<DataMap> listarFaculdadesDeAcordoArrastoUnid(String faculdade,
			String nomeFaculdade, String opcao) {
		return servicoOpcoesArrastoUnidDAO.listarFaculdadesDeAcordoArrastoUnid(faculdade, nomeFaculdade, opcao);
	}

	/**
	 * Arrasto courses by course, faculdade and option.
	 */
	@Override
	public List<Ly_opcoes_arrasto_curso> listarOpcoesArrastoCurso(
			String curso, String faculdade,  String opcao) {
		return servicoOpcoesArrastoCursoDAO.listarOpcoesArrastoCurso(curso, faculdade, opcao);
	}

	@Override
	public Ly_opcoes_arrasto_curso incluirOpcoesArrastoCurso(
			Ly_opcoes_arrasto_curso novo) {
		return (Ly_opcoes_arrasto_curso) servicoOpcoesArrastoCursoDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_arrasto_curso alterarOpcoesArrastoCurso(
			Ly_opcoes_arrasto_curso velho, Ly_opcoes_arrasto_curso novo) {
		return (Ly_opcoes_arrasto_curso) servicoOpcoesArrastoCursoDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesArrastoCurso(Ly_opcoes_arrasto_curso velho) {
		servicoOpcoesArrastoCursoDAO.remover(velho);
	}

	/**
	 * Installment options by course with QueryAttributes.
	 */
	@Override
	public List<Ly_opcoes_parcela_cobr> listarOpcoesParcelamentoCobranca(String curso, QueryAttributes queryAttributes) {
		return servicoOpcoesParcelaCobrDAO.listarOpcoesParcelamentoCobranca(curso,queryAttributes);
	}

	@Override
	public Ly_opcoes_parcela_cobr incluirOpcoesParcelamentoCobranca(
			Ly_opcoes_parcela_cobr novo) {
		return (Ly_opcoes_parcela_cobr) servicoOpcoesParcelaCobrDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_parcela_cobr alterarOpcoesParcelamentoCobranca(
			Ly_opcoes_parcela_cobr velho, Ly_opcoes_parcela_cobr novo) {
		return (Ly_opcoes_parcela_cobr) servicoOpcoesParcelaCobrDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesParcelamentoCobranca(Ly_opcoes_parcela_cobr velho) {
	 servicoOpcoesParcelaCobrDAO.remover(velho);		
	}

	/**
	 * Discount and encargo groups by code and name.
	 */
	@Override
	public List<DataMap> buscaGrupoDescontos(String codGrupoDesconto,
			String nomeGrupoDesconto) {
		return servicoOpcoesParcelaCobrDAO.buscaGrupoDescontos(codGrupoDesconto,nomeGrupoDesconto);
	}
	
	@Override
	public List<DataMap> buscaGrupoEncargos(String codGrupoEncargo,
			String nomeGrupoEncargo){
		return servicoOpcoesParcelaCobrDAO.buscaGrupoEncargos(codGrupoEncargo,nomeGrupoEncargo);
	}

	/**
	 * User negotiation options for an Integer option.
	 */
	@Override
	public List<Ly_opc_negoc_usuario> listarOpcNegocUsuario(Integer opcao) {
		return servicoOpcNegocUsuarioDAO.listar(opcao);
	}

	@Override
	public Ly_opc_negoc_usuario incluirOpcNegocUsuario(
			Ly_opc_negoc_usuario novo) {
		return (Ly_opc_negoc_usuario) servicoOpcNegocUsuarioDAO.incluir(novo);
	}

	@Override
	public Ly_opc_negoc_usuario alterarOpcNegocUsuario(
			Ly_opc_negoc_usuario velho, Ly_opc_negoc_usuario novo) {
		return (Ly_opc_negoc_usuario) servicoOpcNegocUsuarioDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcNegocUsuario(Ly_opc_negoc_usuario velho) {
		servicoOpcNegocUsuarioDAO.remover(velho);
	}

	/**
	 * Users by login, name and option.
	 */
	@Override
	public List<DataMap> listarUsuariosOpcNegocUsuario(String usuario,
			String nomeUsuario, Integer opcao) {
		return servicoOpcNegocUsuarioDAO.listarUsuarios(usuario,nomeUsuario,opcao);
	}

	/**
	 * Cost-center nature view for a centre code.
	 */
	@Override
	public List<DataMap> listarVWCentroDeCustoNatureza(String centroCusto) {
		return servicoCentroDeCustoDAO.listarVWCentroDeCustoNatureza(centroCusto);
	}

	/**
	 * Seven filters, the last a QueryAttributes object.
	 */
	@Override
	public List<Ly_valor_serv_periodo> listarValorServicoPeriodo(Short ano,
			Byte periodo, String unidade, String curso, String servico,
			String grupo, QueryAttributes query) {
		return servicoValorServPeriodoDAO.listarValorServicoPeriodo(ano,periodo,
				                                                         unidade,
				                                                         curso,
				                                                         servico,
				                                                         grupo,
				                                                         query);
	}
	
	@Override
	public Ly_valor_serv_periodo incluirValorServicoPeriodo(Ly_valor_serv_periodo novo){
		return (Ly_valor_serv_periodo) servicoValorServPeriodoDAO.incluir(novo);
	}
	
	@Override
	public Ly_valor_serv_periodo alterarValorServicoPeriodo(Ly_valor_serv_periodo velho, Ly_valor_serv_periodo novo){
		return (Ly_valor_serv_periodo) servicoValorServPeriodoDAO.alterar(velho, novo);
	}
	
	@Override
	public void removerValorServicoPeriodo(Ly_valor_serv_periodo velho){
		servicoValorServPeriodoDAO.remover(velho);
	}

	/**
	 * Service values by code, name, year and period.
	 */
	@Override
	public List<DataMap> buscaValorServicoPeriodo(String codValorServ, String nomeValorServ, Short ano,
			Byte periodo) {
		return servicoValorServPeriodoDAO.buscaValorServicoPeriodo(codValorServ, nomeValorServ, ano, periodo);
	}

	/**
	 * Service groups by code, description, year and period.
	 */
	@Override
	public List<DataMap> buscaGrupoServico(String codGrupoServ,String descrGrupoServ, Short ano, Byte periodo) {
		return servicoGrupoServPeriodoDAO.buscaGrupoServico(codGrupoServ, descrGrupoServ, ano, periodo);
	}

	/**
	 * Eleven values forwarded in position. custo, reajustevalor and reajusteperc are all
	 * BigDecimal, so a swap among them compiles silently; anoCopia and periodoCopia come last.
	 */
	@Override
	public void reajusteServico(final BigDecimal custo, final String  servico, final String  grupo,
								final Short ano,       final Byte periodo, final Integer casasdecimais, 
								final BigDecimal reajustevalor,final BigDecimal reajusteperc, final String tipoReajuste,
								final Short anoCopia, final Byte periodoCopia){
		servicoValorServPeriodoDAO.reajusteServico(custo, servico, grupo, ano, periodo,casasdecimais,reajustevalor,reajusteperc, tipoReajuste, anoCopia, periodoCopia);
	}
  /**
   * Auxiliary special plan rows.
   */
  @Autowired
  private ServicoPlanoPgtoEspecAuxDAO servicoPlanoPgtoEspecAuxDAO;
  @Autowired
  private ServicoConjAlunoDAO servicoConjAlunoDAO;
  @Autowired
  private ServicoDeptoDAO servicoDeptoDAO;
  @Autowired
  private ServicoContaBancoDAO servicoContaBancoDAO;
  /**
   * Session auxiliary items: clearing and insert.
   */
  @Autowired
  private ServicoItensAuxDAO servicoItensAuxDAO;
  @Autowired
  private ServicoBolsaPromocaoDAO servicoBolsaPromocaoDAO;
  @Autowired
  private ServicoGrupoPromocaoDAO servicoGrupoPromocaoDAO;
  /**
   * Card payment permission check.
   */
  @Autowired
  private ServicoOpcPgtoCartaoDAO servicoOpcPgtoCartaoDAO;

  /**
   * String arrays of services and groups for a year and period.
   */
  @Override
  public List<DataMap> listarValoresReajustados(String[] servicos, String[] grupos, Short ano, Byte periodo) {
    return servicoValorServPeriodoDAO.listarValoresReajustados(servicos, grupos, ano, periodo);
  }

  /**
   * Primitive boolean for a student, year and period.
   */
  @Override
  public boolean verificaAlunoTemBolsaIntegralMatricula(String aluno, Short ano, Byte periodo) {
    return servicoBolsaDAO.verificaAlunoTemBolsaIntegralMatricula(aluno, ano, periodo);
  }

  /**
   * Returns the DAO's Long from the procedure run for the original debt.
   */
  @Override
  public Long executaProcedureGeraDividaAR(Long dividaOriginal) {
    return servicoArPlanosDAO.executaProcedureGeraDividaAR(dividaOriginal);
  }

  /**
   * The incluir result is cast to Ly_planopgtoespec_aux.
   */
  @Override
  public Ly_planopgtoespec_aux incluirPlanoPgtoEspecialAuxiliar(Ly_planopgtoespec_aux planoAux) {
    return (Ly_planopgtoespec_aux) servicoPlanoPgtoEspecAuxDAO.incluir(planoAux);
  }

  /**
   * Thirty filters in one positional list. Several neighbours are Strings of the same kind, so a
   * swap still compiles.
   */
  @Override
  public List<DataMap> listarBoletosImpressaoEmSerie(String conjuntoAluno, String faculdade, String unidadeFisica, String curso,
      String grupoAluno, String depto, String opcaoMatricula, Short ano, Byte periodo, String turma, String serie,
      String turno, Date dataIni, Date dataFim, Long boletoIni, Long boletoFim, String alunoIni,
      String alunoFim, Boolean somenteNaoImpressos, Long banco, String agencia, String conta, String convenio,
      String nomeAluno, String ordem, BigDecimal valorMinimo, Short anoRef, Byte mesRef, Short numCobranca, String codLanc) {
    return servicoBoleto.listarBoletosImpressaoEmSerie(conjuntoAluno, faculdade, unidadeFisica, curso, grupoAluno,
        depto, opcaoMatricula, ano, periodo, turma, serie, turno, dataIni, dataFim,
        boletoIni, boletoFim, alunoIni, alunoFim, somenteNaoImpressos, banco, agencia, conta,
        convenio, nomeAluno, ordem, valorMinimo, anoRef, mesRef, numCobranca, codLanc);
  }

  /**
   * Departments for QueryAttributes.
   */
  @Override
  public List<Ly_depto> listarDepartamento(QueryAttributes queryAttributes) {
    return servicoDeptoDAO.listar(queryAttributes);
  }

  /**
   * Student sets with no filter.
   */
  @Override
  public List<Ly_conj_aluno> listarConjuntoAluno() {
    return servicoConjAlunoDAO.listarConjuntoDeAlunos();
  }

  /**
   * BigDecimal difference computed by servicoAcordo from the three amounts.
   */
  @Override
  public BigDecimal calcDiferencaEncargoExtra(BigDecimal valorAcordo, BigDecimal valorEncExtra, BigDecimal valorAcresDesc) {
    return servicoAcordo.calcDiferencaEncargoExtra(valorAcordo, valorEncExtra, valorAcresDesc);
  }

  /**
   * Responsible codes of an agreement, as Strings.
   */
  @Override
  public List<String> buscarResponsavelFinanceiroDoAcordo(Long codAcordo) {
    return servicoAcordo.buscarResponsavelFinanceiroDoAcordo(codAcordo);
  }

  /**
   * The session id comes first, then agreement, responsible and a Short banco; returns nothing.
   */
  @Override
  public void geraBoletoAcordo(String sessaoId, Long acordo, String respFinan, Short banco, String agencia, String contaBanco,
      String convenio, String carteira) {
    servicoBoleto.geraBoletoAcordo(sessaoId, acordo, respFinan, banco, agencia, contaBanco, convenio, carteira);

  }

  /**
   * Charges and boletos of an agreement.
   */
  @Override
  public List<DataMap> listarCobrancasBoletosAcordo(Long acordo) {
    return servicoAcordo.listarCobrancasBoletosAcordo(acordo);
  }

  @Override
  public List<DataMap> listarAgenciasLyContaBanco(String banco, String agencia, String nome) {
    // The parameter order is banco, agencia, nome, and it matches the DAO call one-to-one.
    return servicoContaBancoDAO.listarAgencia(banco, agencia, nome);
  }

  /**
   * Clears the session's auxiliary items; inserirItensAuxDao adds one row.
   */
  @Override
  public void removerItensAuxSessao(String sessaoId) {
    servicoItensAuxDAO.removerItensAuxSessao(sessaoId);
  }

  @Override
  public void inserirItensAuxDao(Ly_itens_aux novo) {
    servicoItensAuxDAO.incluir(novo);
  }

  /**
   * Responsible row by CPF or CNPJ string.
   */
  @Override
  public Ly_resp_finan obterRespPorCpfCnpj(String cpfCnpj) {
    return servicoRespFinanDAO.obterRespPorCpfCnpj(cpfCnpj);
  }

  /**
   * Seven filters; verApenasAtivas is a primitive.
   */
  @Override
  public List<Ly_bolsa_promocao> listarBolsaPromocao(String aluno, boolean verApenasAtivas, String unidadeEnsino, String unidadeFisica, String curso,
      String turno, String curriculo) {
    return servicoBolsaPromocaoDAO.listarBolsaPromocao(aluno, verApenasAtivas, unidadeEnsino, unidadeFisica, curso, turno, curriculo);
  }

  /**
   * One promotion bolsa by id.
   */
  @Override
  public Ly_bolsa_promocao obterBolsaPromocao(Long idBolsaPromocao) {
    return servicoBolsaPromocaoDAO.obterBolsaPromocao(idBolsaPromocao);
  }

  /**
   * Insert, remove and change of promotion bolsas. The removal parameter is named novo but holds
   * the row to remove.
   */
  @Override
  public void inserirBolsaPromocao(Ly_bolsa_promocao novo) {
    servicoBolsaPromocaoDAO.incluir(novo);
  }

  @Override
  public void removerBolsaPromocao(Ly_bolsa_promocao novo) {
    servicoBolsaPromocaoDAO.remover(novo);
  }

  @Override
  public void alterarBolsaPromocao(Ly_bolsa_promocao velho, Ly_bolsa_promocao novo) {
    servicoBolsaPromocaoDAO.alterar(velho, novo);
  }

  /**
   * Typed bolsa rows of one student.
   */
  @Override
  public List<Ly_bolsa> listarBolsasPorAluno(String codAluno) {
    return servicoBolsaDAO.listarBolsasPorAluno(codAluno);
  }

  /**
   * Promotion groups by description. The CRUD below follows the same pattern.
   */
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

  /**
   * Bolsas of one promotion group.
   */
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

  /**
   * Batch, attachment, attachment link and recipient rows each go to their own DAO's incluir.
   */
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

  /**
   * Returns the Ly_email_lote that the DAO gives back after sending for the charge.
   */
  @Override
  public Ly_email_lote enviarEmailCobranca(Ly_email_lote email, BigDecimal cobranca) {
    return servicoEmailLoteDAO.enviarEmailCobranca(email, cobranca);
  }

  @Override
  public void inserirEmailDestinatario(Ly_email_lote_dest novo) {
    servicoEmailLoteDestDAO.incluir(novo);
  }

  /**
   * Eleven filters ending in QueryAttributes.
   */
  @Override
  public List<Ly_erro_movimento> listarErroMovimento(String nossoNumero, Date dataInicial, String motivo, String origem, Date dataFinal, String situacao,
      Long lote, Short banco, String agencia, String conta, QueryAttributes queryAttributes) {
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

  /**
   * Reasons within a date range.
   */
  @Override
  public List<DataMap> listarMotivos(Date dataInicio, Date dataFinal) {
    return servicoErroMovimentoDAO.listarMotivos(dataInicio, dataFinal);
  }

  /**
   * Banks from the movement error DAO. The two-String overload of listarBancos near the end reads
   * from servicoHades.
   */
  @Override
  public List<DataMap> listarBancos() {
    return servicoErroMovimentoDAO.listarBancos();
  }

  /**
   * Agencies by Short banco. The three-String overload of listarAgencias reads from servicoHades.
   */
  @Override
  public List<DataMap> listarAgencias(Short banco) {
    return servicoErroMovimentoDAO.listarAgencias(banco);
  }

  /**
   * Accounts by agency.
   */
  @Override
  public List<DataMap> listarContas(String agencia) {
    return servicoErroMovimentoDAO.listarContas(agencia);
  }

  /**
   * Responsibles by code and name.
   */
  @Override
  public List<Ly_resp_finan> listarResponsavelAluno(String codResp, String nomeResp) {
    return servicoRespFinanDAO.listarResponsavelAluno(codResp, nomeResp);
  }

  /**
   * Students by code, name and responsible.
   */
  @Override
  public List<DataMap> listarAlunos(String codAluno, String nomeAluno, String resp) {
    return servicoErroMovimentoDAO.listarAlunos(codAluno, nomeAluno, resp);
  }

  /**
   * Filters by responsible and student. The filter-object overload of listarBoletos goes to
   * servicoBoleto.
   */
  @Override
  public List<DataMap> listarBoletos(String resp, String aluno) {
    return servicoErroMovimentoDAO.listarBoletos(resp, aluno);
  }

  /**
   * The cobrancas argument is a single String, not an array.
   */
  @Override
  public List<DataMap> listarCobrancasaSeremPagas(String cobrancas) {
    return servicoPagamento.listarCobrancasaSeremPagas(cobrancas);
  }

  /**
   * Thirteen values in order, with cobrancas as a String; detalhePagamento comes before
   * descricaoPagamento here.
   */
  @Override
  public void preencherCobrancasPagamentoErroMov(Long erroMov, Long boleto, BigDecimal valorTotalPgto, Date dataPagamento, String detalhePagamento,
      String descricaoPagamento, Long banco, String agencia, String conta, String digito, String convenio, Date dataDeposito, String cobrancas) {
    servicoPagamento.preencherCobrancasPagamentoErroMov(erroMov, boleto, valorTotalPgto, dataPagamento, detalhePagamento, descricaoPagamento, banco, agencia,
        conta, digito, convenio, dataDeposito, cobrancas);
  }

  /**
   * Seventeen values, with cobrancas as List<DataMap> and descricaoPagamento before
   * detalhePagamento. Each order matches its own service call. Returns the service's BigDecimal.
   */
  @Override
  public BigDecimal efetuarPagamentoErroMov(String sessaoId, Long erroMov, Long boleto, BigDecimal valorTotalPagamento, String tipoPagamento,
      Date dataPagamento, Date dataDeposito, String usuario, String descricaoPagamento, String detalhePagamento, List<DataMap> cobrancas,
      Boolean pagamentoDuplicado, Long banco, String agencia, String conta, String digito, String convenio) {
    return servicoPagamento.efetuarPagamentoErroMov(sessaoId, erroMov, boleto, valorTotalPagamento, tipoPagamento, dataPagamento,
        dataDeposito, usuario, descricaoPagamento, detalhePagamento, cobrancas, pagamentoDuplicado, banco, agencia, conta, digito,
        convenio);
  }

  /**
   * Returns nothing, so the check can report back only by throwing.
   */
  @Override
  public void verificaSeInconsistenciaJaEstAssociada(Long erroMov) {
    servicoErroMovimentoDAO.verificaSeInconsistenciaJaEstAssociada(erroMov);
  }

  /**
   * Payments linked to one movement error.
   */
  @Override
  public List<Ly_erro_mov_pagamento> listarPagamentosAssociados(Long erroMov) {
    return servicoErroMovPagamentoDAO.listarPagamentosAssociados(erroMov);
  }

  /**
   * Answers through the service's validaPagamentoBoleto and returns its result as a primitive
   * boolean.
   */
  @Override
  public boolean existePagamentoBoleto(Long codBoleto) {
    return servicoBoleto.validaPagamentoBoleto(codBoleto);
  }

  /**
   * Pre-matrícula bank options by course. The next method takes a student code.
   */
  @Override
  public List<DataMap> opcoesBoletoBancoPreMatricula(String codCurso) {
    return servicoFinanceiroMatricula.opcoesBoletoBancoPreMatricula(codCurso);
  }

  @Override
  public List<DataMap> opcoesBoletoBancoPreMatriculaComSerie(String codAluno) {
    return servicoFinanceiroMatricula.opcoesBoletoBancoPreMatriculaComSerie(codAluno);
  }

  /**
   * Forwards to geraBoletoMatriculaAvulsa; fifteen values in order, with dataVencimento last.
   */
  @Override
  public void gerarBoletoMatriculaAvulsa(String codAluno, Short ano, Byte semestre, String banco, String agencia, String conta, String carteira,
      String convenio, Integer quantidadeParcelamento, String parcelamentoGE, String parcelamentoGD, String parcelamentoConsideraPrimeira,
      String parcelamentoFaturaCobranca, String parcelamentoGeraBoleto, Date dataVencimento) {
    servicoFinanceiroMatricula.geraBoletoMatriculaAvulsa(codAluno, ano, semestre, banco, agencia, conta, carteira, convenio, quantidadeParcelamento,
        parcelamentoGE, parcelamentoGD, parcelamentoConsideraPrimeira, parcelamentoFaturaCobranca, parcelamentoGeraBoleto, dataVencimento);
  }

  /**
   * Same inputs as simulaPagamento, but returns the charge rows instead of a total.
   */
  @Override
  public List<DataMap> simulaCobrancas(String codAluno, List<Long> listaCodCobrancas, String boleto) {
    return servicoPagamento.simulaCobrancas(codAluno, listaCodCobrancas, boleto);
  }

  /**
   * dataVencimento is second here but last in gerarBoletoMatriculaAvulsa; returns the service's
   * String.
   */
  @Override
  public String geraBoletoMatricula(String codAluno, Date dataVencimento, Short ano, Byte semestre, String matriculaOuPreMatricula, String banco,
      String agencia, String conta, String carteira, String convenio, Integer quantidadeParcelamento, String parcelamentoGE, String parcelamentoGD,
      String parcelamentoConsideraPrimeira, String parcelamentoFaturaCobranca, String parcelamentoGeraBoleto) {
    return servicoFinanceiroMatricula.geraBoletoMatricula(codAluno, dataVencimento, ano, semestre, matriculaOuPreMatricula, banco, agencia,
        conta, carteira, convenio, quantidadeParcelamento, parcelamentoGE, parcelamentoGD, parcelamentoConsideraPrimeira, parcelamentoFaturaCobranca,
        parcelamentoGeraBoleto);
  }

  /**
   * Card payment option for a BigDecimal charge type and a student.
   */
  @Override
  public BigDecimal buscaOpcaoPgtoCartao(BigDecimal tipoCobranca, String aluno) {
    return servicoCobranca.buscaOpcaoPgtoCartao(tipoCobranca, aluno);
  }

  /**
   * Primitive boolean for boleto, student and charge type.
   */
  @Override
  public boolean permitePagamentoCartao(Long boleto, String aluno, BigDecimal tipoCobranca) {
    return servicoOpcPgtoCartaoDAO.permitePagamentoCartao(boleto, aluno, tipoCobranca);
  }

  /**
   * Contracts of a file code.
   */
  @Override
  public List<DataMap> carregarContratosFies(String codArquivo) {
    return servicoContratoFiesPeriodoDAO.carregarContratosFies(codArquivo);
  }

  /**
   * Runs the batch process for user, process id, year, period and file; returns nothing.
   */
  @Override
  public void executaProcessoContratoFiesLote(String codUsuario, Long idProcesso, Short ano, Byte periodo, String codArquivo) {
    servicoContratoFiesPeriodoDAO.executaProcessoContratoFiesLote(codUsuario, idProcesso, ano, periodo, codArquivo);
  }

  /**
   * Batch processes of a user.
   */
  @Override
  public List<DataMap> listarProcessosContratoFiesLote(String codUsuario) {
    return servicoContratoFiesPeriodoDAO.listarProcessosContratoFiesLote(codUsuario);
  }

	// Delegations of the FinanceiroON methods not written above.
	@Autowired private ServicoAcordoPlanoPadraoDAO servicoAcordoPlanoPadraoDAO;
	/**
	 * Adjustment DAOs for student, course, discipline, responsible and general charge adjustments.
	 */
	@Autowired private ServicoAjusteCobAlunoDAO servicoAjusteCobAlunoDAO;
	@Autowired private ServicoAjusteCobCursoDAO servicoAjusteCobCursoDAO;
	@Autowired private ServicoAjusteCobDisciplinaDAO servicoAjusteCobDisciplinaDAO;
	@Autowired private ServicoAjusteCobRespDAO servicoAjusteCobRespDAO;
	@Autowired private ServicoAjusteCobrancaDAO servicoAjusteCobrancaDAO;
	/**
	 * Students by unit, course and class.
	 */
	@Autowired private ServicoAlunoDAO servicoAlunoDAO;
	@Autowired private ServicoAuxItemCredOutDAO servicoAuxItemCredOutDAO;
	@Autowired private ServicoAvisoServicoDAO servicoAvisoServicoDAO;
	@Autowired private ServicoBoletoCumulConjDAO servicoBoletoCumulConjDAO;
	@Autowired private ServicoBoletoCumulCursoDAO servicoBoletoCumulCursoDAO;
	@Autowired private ServicoCartaoLogDAO servicoCartaoLogDAO;
	@Autowired private ServicoControleChequeDAO servicoControleChequeDAO;
	@Autowired private ServicoCursoDAO servicoCursoDAO;
	@Autowired private ServicoDescontoDebitoDAO servicoDescontoDebitoDAO;
	@Autowired private ServicoDocAcordoOnlineDAO servicoDocAcordoOnlineDAO;
	/**
	 * Financing listing for the filter.
	 */
	@Autowired private ServicoFinanciamento servicoFinanciamento;
	@Autowired private ServicoImagemChequeDAO servicoImagemChequeDAO;
	/**
	 * Discount and encargo values of a solicitation.
	 */
	@Autowired private ServicoItemSolicitacao servicoItemSolicitacao;
	@Autowired private ServicoOpcoesAcordoAluDAO servicoOpcoesAcordoAluDAO;
	@Autowired private ServicoOpcoesAcordoCursoDAO servicoOpcoesAcordoCursoDAO;
	/**
	 * Agreement option rows, with their unit, course and student links below.
	 */
	@Autowired private ServicoOpcoesAcordoDAO servicoOpcoesAcordoDAO;
	@Autowired private ServicoOpcoesAcordoUnidDAO servicoOpcoesAcordoUnidDAO;
	@Autowired private ServicoOpcoesFinanCursoDAO servicoOpcoesFinanCursoDAO;
	@Autowired private ServicoOpcoesFinanDAO servicoOpcoesFinanDAO;
	@Autowired private ServicoOpcoesFinanUnidDAO servicoOpcoesFinanUnidDAO;

	/**
	 * Removes the auxiliary percentage rows for the usuario string.
	 */
	@Override
	public void removerPlanosPercentuaisPagamentoAux(String usuario) { servicoFinanceiroAuxiliar.removerPlanosPercentuaisPagamentoAux(usuario); }

	/**
	 * Identifies one percentage row by course, year, semester, payment form and installment.
	 */
	@Override
	public void removerPlanoPercentualPagamentoAux(String usuario, String codigoCurso, Short ano, Byte semestre, String formaDePagamento, Long parcela) { servicoFinanceiroAuxiliar.removerPlanoPercentualPagamentoAux(usuario, codigoCurso, ano, semestre, formaDePagamento, parcela); }

	/**
	 * Hands the plan list to servicoPlanoPagamento for one user, year and semester.
	 */
	@Override
	public void efetivarPlanosPagamentoPeriodo(String usuario, Short ano, Byte semestre, List<DataMap> planos) { servicoPlanoPagamento.efetivarPlanosPagamentoPeriodo(usuario, ano, semestre, planos); }

	/**
	 * Procedure-style counterpart that takes a course instead of a list.
	 */
	@Override
	public void procEfetivarPlanosPagamentoPeriodo(String usuario, String curso, Short ano, Byte semestre) { servicoPlanoPagamento.procEfetivarPlanosPagamentoPeriodo(usuario, curso, ano, semestre); }

	/**
	 * Installment percentages for the filter.
	 */
	@Override
	public List<DataMap> listarPercentualDasParcelasPorPlanoDePagamento(FiltroResumoFinanceiroTD filtro) { return servicoPlanoPagamento.listarPercentualDasParcelasPorPlanoDePagamento(filtro); }

	/**
	 * Special plans for the filter. The next method gives their installment percentages.
	 */
	@Override
	public List<DataMap> listarPlanoDePagamentoEspecial(FiltroResumoFinanceiroTD filtro) { return servicoPlanoPagamento.listarPlanoDePagamentoEspecial(filtro); }

	@Override
	public List<DataMap> listarPercentualDasParcelasPorPlanoDePagamentoEspecial(FiltroResumoFinanceiroTD filtro) { return servicoPlanoPagamento.listarPercentualDasParcelasPorPlanoDePagamentoEspecial(filtro); }

	/**
	 * Debts for the filter. The next method totals a list of such rows.
	 */
	@Override
	public List<DataMap> listarDividas(FiltroResumoFinanceiroTD filtro) { return servicoCobranca.listarDividas(filtro); }

	/**
	 * The totals come from the list the caller passes, not from a new query here.
	 */
	@Override
	public DataMap obterTotalizadoresDeListaDeDividas(List<DataMap> dividas) { return servicoCobranca.obterTotalizadoresDeListaDeDividas(dividas); }

	/**
	 * Removed boletos for the filter.
	 */
	@Override
	public List<DataMap> listarBoletosRemovidos(FiltroResumoFinanceiroTD filtro) { return servicoBoleto.listarBoletosRemovidos(filtro); }

	/**
	 * Disciplines paid together for the filter.
	 */
	@Override
	public List<DataMap> listarDisciplinasPagasEmConjunto(FiltroResumoFinanceiroTD filtro) { return servicoPagamento.listarDisciplinasPagasEmConjunto(filtro); }

	/**
	 * Debt values for one charge.
	 */
	@Override
	public DataMap obterValoresDivida(Long cobranca) { return servicoPagamento.obterValoresDivida(cobranca); }

	/**
	 * Disciplines paid separately, through the service's listarDisciplinasPagasSeparadamente.
	 */
	@Override
	public List<DataMap> listarDisicplinasPagasSeparadamente(FiltroResumoFinanceiroTD filtro) { return servicoPagamento.listarDisciplinasPagasSeparadamente(filtro); }

	/**
	 * Payments for the filter.
	 */
	@Override
	public List<DataMap> listarPagamentos(FiltroResumoFinanceiroTD filtro) { return servicoPagamento.listarPagamentos(filtro); }

	/**
	 * Returned cheques for the filter.
	 */
	@Override
	public List<DataMap> obterListaChequesDevolvidos(FiltroResumoFinanceiroTD filtro) { return servicoChequesDAO.obterListaChequesDevolvidos(filtro); }

	/**
	 * Boleto codes of an agreement, as Longs.
	 */
	@Override
	public List<Long> listarBoletosDoAcordo(Long acordo) { return servicoBoleto.listarBoletosDoAcordo(acordo); }

	/**
	 * Detail items of one boleto.
	 */
	@Override
	public List<DataMap> listarItensDetalheBoleto(Long codigoBoleto) { return servicoBoleto.listarItensDetalheBoleto(codigoBoleto); }

	/**
	 * Financings for the filter.
	 */
	@Override
	public List<DataMap> listarFinanciamentos(FiltroResumoFinanceiroTD filtro) { return servicoFinanciamento.listarFinanciamentos(filtro); }

	/**
	 * Open charges with each charge's totals. The next method sums a list of them.
	 */
	@Override
	public List<DataMap> listarCobrancasEmAbertoComTotaisDeCadaCobranca(FiltroResumoFinanceiroTD filtro) { return servicoCobranca.listarCobrancasEmAbertoComTotaisDeCadaCobranca(filtro); }

	/**
	 * Maps to the service's obterTotaisParaListaDeCobrancas.
	 */
	@Override
	public DataMap obterTotaisParaListaDeCobrancasEmAberto(List<DataMap> cobrancas) { return servicoCobranca.obterTotaisParaListaDeCobrancas(cobrancas); }

	/**
	 * Charges and boletos for the filter.
	 */
	@Override
	public List<DataMap> listarCobrancasEBoletosCompleto(FiltroResumoFinanceiroTD filtro) { return servicoCobranca.listarCobrancasEBoletosCompleto(filtro); }

	/**
	 * Boletos for the filter, from servicoBoleto.
	 */
	@Override
	public List<DataMap> listarBoletos(FiltroResumoFinanceiroTD filtro) { return servicoBoleto.listarBoletos(filtro); }

	/**
	 * Open charges and the sum of their totals, in one ListaTotalizadaTD.
	 */
	@Override
	public ListaTotalizadaTD listarCobrancasEmAbertoComSomaDosTotaisDaListaDeCobranca(FiltroResumoFinanceiroTD filtro) { return servicoCobranca.listarCobrancasEmAbertoComSomaDosTotaisDaListaDeCobranca(filtro); }

	/**
	 * Cheque progress for the filter.
	 */
	@Override
	public List<DataMap> listarAndamentoDeCheques(FiltroResumoFinanceiroTD filtro) { return servicoChequesDAO.listarAndamentoDeCheques(filtro); }

	/**
	 * Years of a student's per-period plans. The next method lists periods for one year.
	 */
	@Override
	public List<DataMap> listarAnosDoPlanoDePagamentoPeriodoDoAluno(String codigoAluno) { return servicoPlanoPagamento.listarAnosDoPlanoDePagamentoPeriodoDoAluno(codigoAluno); }

	@Override
	public List<DataMap> listarPeriodosDoPlanoDePagamentoPeriodoDoAluno(String codigoAluno, Short ano) { return servicoPlanoPagamento.listarPeriodosDoPlanoDePagamentoPeriodoDoAluno(codigoAluno, ano); }

	/**
	 * DescontoEncargoTD from servicoItemSolicitacao. The next two methods read the fine and the
	 * discount separately from the aux DAO.
	 */
	@Override
	public DescontoEncargoTD obterValorDescontoEncargoSolicitacao(String codigoAluno, Long codigoPagamentoSolicitacao) { return servicoItemSolicitacao.obterValorDescontoEncargoSolicitacao(codigoAluno, codigoPagamentoSolicitacao); }

	@Override
	public BigDecimal obterValorMultaPagamentoSolicitacao(String codigoAluno, Long codigoPagamentoSolicitacao) { return servicoAuxItemCredOutDAO.obterValorMultaPagamentoSolicitacao(codigoAluno, codigoPagamentoSolicitacao); }

	@Override
	public BigDecimal obterValorDescontoPagamentoSolicitacao(String codigoAluno, Long codigoPagamentoSolicitacao) { return servicoAuxItemCredOutDAO.obterValorDescontoPagamentoSolicitacao(codigoAluno, codigoPagamentoSolicitacao); }

	/**
	 * Credit detail for a user.
	 */
	@Override
	public List<DataMap> obterListaDetalhamentoCredito(String usuario) { return servicoPagamento.obterListaDetalhamentoCredito(usuario); }

	/**
	 * Charges of a student.
	 */
	@Override
	public List<DataMap> listarCobrancasAluno(String codigoAluno) { return servicoCobranca.listarCobrancasAluno(codigoAluno); }

	/**
	 * Payment items of a credit launch.
	 */
	@Override
	public List<DataMap> listarItensPagamentoCobranca(Long lancCred) { return servicoCobranca.listarItensPagamentoCobranca(lancCred); }

	/**
	 * Charges and boletos for the filter.
	 */
	@Override
	public List<DataMap> listarCobrancasBoletos(FiltroResumoFinanceiroTD filtro) { return servicoCobranca.listarCobrancasBoletos(filtro); }

	@Override
	public List<DataMap> buscarResponsaveisFinanceiros(String login, String cod_curso, String cod_unidade, String cod_turma, boolean obrigacaoLegal, String nomeIndicacao, String cpfCnpjResponsavel, QueryAttributes query) { return servicoResponsavelFinanceiro.buscarResponsaveisFinanceiros(login, cod_curso, cod_unidade, cod_turma, nomeIndicacao, cpfCnpjResponsavel, query); }

	/**
	 * Seven filters forwarded in order.
	 */
	@Override
	public List<DataMap> listarAlunosViewFinanceira(String rAlunoResp, String codCurso, String codUnidade, String cod_turma, String tipo, String nomeIndicacao, QueryAttributes queryAttributes) { return servicoResponsavelFinanceiro.listarAlunosViewFinanceira(rAlunoResp, codCurso, codUnidade, cod_turma, tipo, nomeIndicacao, queryAttributes); }

	/**
	 * Boxed Boolean; the charge code is a String here.
	 */
	@Override
	public Boolean ehCobrancaPorDisciplina(String codigoCobranca) { return servicoCobranca.ehCobrancaPorDisciplina(codigoCobranca); }

	/**
	 * Debit launch data for a Long code.
	 */
	@Override
	public DataMap obterLancamentoDebito(Long lancDebt) { return servicoCobranca.obterLancamentoDebito(lancDebt); }

	/**
	 * Sixteen filters forwarded in order.
	 */
	@Override
	public List<DataMap> listarCobrancasAlunosSPC(String rAlunoResp, String codCurso, String codUnidade, String cod_turma, String carteira, Long cod_spc, Date dataInicial, Date dataFinal, Date vencimentoInical, Date vencimentoFinal, Date pagInicial, Date pagFinal, BigDecimal valorInicial, BigDecimal valorFinal, Boolean apenasAtivos, QueryAttributes queryAttributes) { return servicoFinanceiro.listarCobrancasAlunosSPC(rAlunoResp, codCurso, codUnidade, cod_turma, carteira, cod_spc, dataInicial, dataFinal, vencimentoInical, vencimentoFinal, pagInicial, pagFinal, valorInicial, valorFinal, apenasAtivos, queryAttributes); }

	/**
	 * Ten filters for charges to add to SPC.
	 */
	@Override
	public List<DataMap> listarCobrancasParaIncluirAlunosSPC(String rAlunoResp, String codCurso, String codUnidade, String cod_turma, Long numero, Date data_mov_inicial, Date data_mov_final, BigDecimal valor_inicial, BigDecimal valor_final, QueryAttributes queryAttributes) { return servicoFinanceiro.listarCobrancasParaIncluirAlunosSPC(rAlunoResp, codCurso, codUnidade, cod_turma, numero, data_mov_inicial, data_mov_final, valor_inicial, valor_final, queryAttributes); }

	/**
	 * Twelve filters for charges to take out of SPC.
	 */
	@Override
	public List<DataMap> listarCobrancasParaRetirarAlunosSPC(String rAlunoResp, String codCurso, String codUnidade, String cod_turma, Long numero, Date data_vcto_inicial, Date data_vcto_final, Date cobr_data_pag_inicial, Date cobr_data_pag_final, BigDecimal valor_inicial, BigDecimal valor_final, QueryAttributes queryAttributes) { return servicoFinanceiro.listarCobrancasParaRetirarAlunosSPC(rAlunoResp, codCurso, codUnidade, cod_turma, numero, data_vcto_inicial, data_vcto_final, cobr_data_pag_inicial, cobr_data_pag_final, valor_inicial, valor_final, queryAttributes); }

	/**
	 * SPC student rows: change, insert, remove and list by number.
	 */
	@Override
	public void alterarAlunoSPC(Ly_alunos_spc original, Ly_alunos_spc alterado) { servicoAlunosSpcDAO.alterar(original, alterado); }

	@Override
	public void inserirAlunoSPC(Ly_alunos_spc aluno_spc) { servicoAlunosSpcDAO.incluir(aluno_spc); }

	@Override
	public void removerAlunoSPC(Ly_alunos_spc aluno_spc) { servicoAlunosSpcDAO.remover(aluno_spc); }

	@Override
	public List<Ly_alunos_spc> listarAlunosSPC(Long numero) { return servicoAlunosSpcDAO.listarAlunosSPC(numero); }

	/**
	 * Two primitive flags; this overload returns a list.
	 */
	@Override
	public List<DataMap> listarCodigosLancamento(boolean apenasAtivos, boolean contraValoresPagos) { return servicoCobranca.listarCodigosLancamento(apenasAtivos, contraValoresPagos); }

	/**
	 * Batches of a student.
	 */
	@Override
	public List<DataMap> listarLote(String codigoAluno) { return servicoCobranca.listarLote(codigoAluno); }

	/**
	 * Discount reasons from servicoCobranca.
	 */
	@Override
	public List<DataMap> listarMotivosDesconto() { return servicoCobranca.listarMotivosDesconto(); }

	/**
	 * Installment types.
	 */
	@Override
	public List<DataMap> listarTiposDeParcelamento() { return servicoCobranca.listarTiposDeParcelamento(); }

	/**
	 * Eleven values in order; parcelas is a list of Strings.
	 */
	@Override
	public DataMap gerarDividaCalculada(String codigoAluno, String codCurso, List<String> parcelas, Short semestreTerminoCurso, Byte numParcelas, Date dataBase, BigDecimal valorParcela, Long codDesconto, String numBanco, String numAgencia, Boolean imprimirBoleto) { return servicoCobranca.gerarDividaCalculada(codigoAluno, codCurso, parcelas, semestreTerminoCurso, numParcelas, dataBase, valorParcela, codDesconto, numBanco, numAgencia, imprimirBoleto); }

	/**
	 * Returns the service's Long for the new debit.
	 */
	@Override
	public Long geraDebitoCobranca(String codigoAluno, String codCurso, List<String> codDescontoInc, Short semestreTerminoCurso, Byte ano, Date dataPagamento, BigDecimal valorCalculado, Long lancAcr, String cpf, String rg, Boolean avulso) { return servicoCobranca.geraDebitoCobranca(codigoAluno, codCurso, codDescontoInc, semestreTerminoCurso, ano, dataPagamento, valorCalculado, lancAcr, cpf, rg, avulso); }

	/**
	 * Removes a debit by code for a user.
	 */
	@Override
	public void removeDebitoAluno(Long codDebito, String usuario) { servicoCobranca.removeDebitoAluno(codDebito, usuario); }

	/**
	 * The listing and the change and removal go through servicoCobranca, while the insert goes
	 * straight to servicoDescontoDebitoDAO.
	 */
	@Override
	public List<Ly_desconto_debito> listarDescontoDebito(Long codLancamento) { return servicoCobranca.listarDescontoDebito(codLancamento); }

	@Override
	public void incluirDescontoDebito(Ly_desconto_debito ly_desconto_debito) { servicoDescontoDebitoDAO.incluir(ly_desconto_debito); }

	/**
	 * Returns the service's changed row.
	 */
	@Override
	public Ly_desconto_debito alterarDescontoDebito(Ly_desconto_debito ly_desconto_debito, Ly_desconto_debito desconto_parc) { return servicoCobranca.alterarDescontoDebito(ly_desconto_debito, desconto_parc); }

	@Override
	public void removerDescontoDebito(Ly_desconto_debito porExclusao) { servicoCobranca.removerDescontoDebito(porExclusao); }

	/**
	 * The auxiliary special plan methods from here on are keyed by the usuario string passed
	 * first.
	 */
	@Override
	public List<DataMap> listarPlanoDePagamentoEspecialAux(String usuario, FiltroResumoFinanceiroTD filtro) { return servicoFinanceiroAuxiliar.listarPlanoDePagamentoEspecialAux(usuario, filtro); }

	@Override
	public void cadastrarPlanoPagamentoEspecialAux(String usuario, DataMap plano) { servicoFinanceiroAuxiliar.cadastrarPlanoPagamentoEspecialAux(usuario, plano); }

	@Override
	public void removerPlanosPagamentoEspecialAux(String usuario) { servicoFinanceiroAuxiliar.removerPlanosPagamentoEspecialAux(usuario); }

	/**
	 * One special plan by course and plan code.
	 */
	@Override
	public void removerPlanoPagamentoEspecialAux(String usuario, String codigoCurso, Long codigoPlanoPagto) { servicoFinanceiroAuxiliar.removerPlanoPagamentoEspecialAux(usuario, codigoCurso, codigoPlanoPagto); }

	/**
	 * Percentages of special plans. The Agrupadas variant below groups them.
	 */
	@Override
	public List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoEspecialAux(String usuario, FiltroResumoFinanceiroTD filtro) { return servicoFinanceiroAuxiliar.listarPercentualDasParcelasPorPlanoPagamentoEspecialAux(usuario, filtro); }

	@Override
	public List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoEspecialAuxAgrupadas(String usuario, FiltroResumoFinanceiroTD filtro) { return servicoFinanceiroAuxiliar.listarPercentualDasParcelasPorPlanoPagamentoEspecialAuxAgrupadas(usuario, filtro); }

	/**
	 * Writes percentage rows from one DataMap.
	 */
	@Override
	public void cadastrarPlanoPercentualPagamentoEspecialAux(String usuario, DataMap percentuais) { servicoFinanceiroAuxiliar.cadastrarPlanoPercentualPagamentoEspecialAux(usuario, percentuais); }

	@Override
	public void removerPlanosPercentuaisPagamentoEspecialAux(String usuario) { servicoFinanceiroAuxiliar.removerPlanosPercentuaisPagamentoEspecialAux(usuario); }

	/**
	 * One percentage row by course, plan and installment.
	 */
	@Override
	public void removerPlanoPercentualPagamentoEspecialAux(String usuario, String codigoCurso, Long codigoPlanoPagto, Long codigoParcela) { servicoFinanceiroAuxiliar.removerPlanoPercentualPagamentoEspecialAux(usuario, codigoCurso, codigoPlanoPagto, codigoParcela); }

	/**
	 * Effects a special plan for a user.
	 */
	@Override
	public void efetivaPlanoPagamentoEspecial(String usuario, Long codigoPlanoPagto) { servicoPlanoPagamento.efetivaPlanoPagamentoEspecial(usuario, codigoPlanoPagto); }

	/**
	 * Twenty-three values forwarded in order, six of them BigDecimal amounts side by side. Returns
	 * the service's Long.
	 */
	@Override
	public Long cadastrarDevolucaoAlunoIntervalo(String usuario, String codigoAluno, Short anoInicio, Short anoFim, Byte semestInicial, Byte semestFinal, BigDecimal valorOriginal, BigDecimal valorDescontos, BigDecimal valorEncargos, BigDecimal valorAtual, BigDecimal valorTotal, String codigoBanco, String dadosAbones, String dadosFies, Long codigoPagamento, String motivoDevol, String titularDevol, String dadosDevol, String codigoCurso, String tipoConta, Date dataPagamento, String dadosNumEstabelecimento, BigDecimal valorDevol) { return servicoFinanceiro.cadastrarDevolucaoAlunoIntervalo(usuario, codigoAluno, anoInicio, anoFim, semestInicial, semestFinal, valorOriginal, valorDescontos, valorEncargos, valorAtual, valorTotal, codigoBanco, dadosAbones, dadosFies, codigoPagamento, motivoDevol, titularDevol, dadosDevol, codigoCurso, tipoConta, dataPagamento, dadosNumEstabelecimento, valorDevol); }

	/**
	 * Devolution data by Long charge code. The next method takes the charge as a String.
	 */
	@Override
	public DataMap buscarDadosDevolucao(Long codigoCobranca) { return servicoFinanceiro.buscarDadosDevolucao(codigoCobranca); }

	@Override
	public DataMap buscarDadosReciboExtra(String cobranca) { return servicoFinanceiro.buscarDadosReciboExtra(cobranca); }

	/**
	 * codAluno is a Long here.
	 */
	@Override
	public List<DataMap> listarDevolucoesAluno(Long codAluno, String codUnidade, String codCurso, Long codDevolucao, Date dataInicial, Date dataFinal) { return servicoFinanceiro.listarDevolucoesAluno(codAluno, codUnidade, codCurso, codDevolucao, dataInicial, dataFinal); }

	/**
	 * Devolutions by user and query type.
	 */
	@Override
	public List<DataMap> listarDevolucoesCobrancas(String usuario, String tipoConsulta) { return servicoFinanceiro.listarDevolucoesCobrancas(usuario, tipoConsulta); }

	/**
	 * Seven filters plus a buscarPendentes flag, in the same order.
	 */
	@Override
	public List<DataMap> listarDevolucoesPendentes(String codigoAluno, String codigoCurso, Short anoInicial, Short semestInicial, Byte anoFinal, Byte semestFinal, Boolean buscarPendentes) { return servicoFinanceiro.listarDevolucoesPendentes(codigoAluno, codigoCurso, anoInicial, semestInicial, anoFinal, semestFinal, buscarPendentes); }

	/**
	 * BigDecimal result for a user, student and year-semester range.
	 */
	@Override
	public BigDecimal buscaCobrancaNegativaDevolucao(String usuario, String codigoAluno, Short anoInicial, Short anoFinal, Byte semestInicial, Byte semestFinal) { return servicoFinanceiro.buscaCobrancaNegativaDevolucao(usuario, codigoAluno, anoInicial, anoFinal, semestInicial, semestFinal); }

	/**
	 * Debt installments for the filter.
	 */
	@Override
	public List<DataMap> listarParcelasDaDivida(FiltroResumoFinanceiroTD filtro) { return servicoCobranca.listarParcelasDaDivida(filtro); }

	/**
	 * Launched items for the filter.
	 */
	@Override
	public List<DataMap> listarItensLancados(FiltroResumoFinanceiroTD filtro) { return servicoCobranca.listarItensLancados(filtro); }

	/**
	 * Cheque batches with no filter.
	 */
	@Override
	public List<DataMap> listarLotes() { return servicoControleChequeDAO.listarLotes(); }

	/**
	 * Cheque controls of one batch code.
	 */
	@Override
	public List<Ly_controle_cheque> listarControleChequePorLote(String codLote) { return servicoControleChequeDAO.listarControleChequePorLote(codLote); }

	/**
	 * Five String filters. The filter-object overload follows.
	 */
	@Override
	public List<Ly_cheques> listarCheques(String usuario, String codigoBanco, String cpf, String rg, String cmc7) { return servicoChequesDAO.listarCheques(usuario, codigoBanco, cpf, rg, cmc7); }

	@Override
	public List<Ly_cheques> listarCheques(FiltroChequesTD filtro) { return servicoChequesDAO.listarCheques(filtro); }

	/**
	 * Cheques that can pay, with the same five filters.
	 */
	@Override
	public List<Ly_cheques> listarChequesDisponiveisParaPagamento(String usuario, String codigoBanco, String cpf, String rg, String cmc7) { return servicoChequesDAO.listarChequesDisponiveisParaPagamento(usuario, codigoBanco, cpf, rg, cmc7); }

	/**
	 * Removal and insert of a control row. The insert's result is dropped here but returned by
	 * incluirControleCheque below.
	 */
	@Override
	public void removerControlesCheques(Ly_controle_cheque dadosLote) { servicoControleChequeDAO.remover(dadosLote); }

	@Override
	public void incluirControlesCheques(Ly_controle_cheque l_controle) { servicoControleChequeDAO.incluir(l_controle); }

	/**
	 * Primitive boolean presence of a control row.
	 */
	@Override
	public boolean existeControleCheque(Ly_controle_cheque dadosLote) { return servicoControleChequeDAO.existeControleCheque(dadosLote); }

	/**
	 * New Long batch number from the DAO.
	 */
	@Override
	public Long gerarLote() { return servicoControleChequeDAO.gerarLote(); }

	/**
	 * Service notices by term mode or by a date string.
	 */
	@Override
	public List<DataMap> listarAvisosServico(String modoTermo) { return servicoAvisoServicoDAO.listarAvisosServico(modoTermo); }

	@Override
	public List<DataMap> listarAvisosServicoPorData(String data) { return servicoAvisoServicoDAO.listarAvisosServicoPorData(data); }

	/**
	 * Notice CRUD straight to the DAO.
	 */
	@Override
	public void alterarAvisoServico(Ly_aviso_servico original, Ly_aviso_servico alterado) { servicoAvisoServicoDAO.alterar(original, alterado); }

	@Override
	public void incluirAvisoServico(Ly_aviso_servico aviso) { servicoAvisoServicoDAO.incluir(aviso); }

	@Override
	public void removerAvisoServico(Ly_aviso_servico aviso) { servicoAvisoServicoDAO.remover(aviso); }

	/**
	 * Cheque payments for the filter.
	 */
	@Override
	public List<DataMap> listarPagamentosCheque(FiltroChequesTD filtro) { return servicoChequesDAO.listarPagamentosCheque(filtro); }

	@Override
	public List<Ly_controle_cheque> listarControleCheque(FiltroChequesTD filtro) { return servicoControleChequeDAO.listarControleCheque(filtro); }

	/**
	 * No cast, so the DAO's incluir is declared with a return type assignable to
	 * Ly_controle_cheque.
	 */
	@Override
	public Ly_controle_cheque incluirControleCheque(Ly_controle_cheque controle) { return servicoControleChequeDAO.incluir(controle); }

	@Override
	public Ly_controle_cheque alterarControleCheque(Ly_controle_cheque original, Ly_controle_cheque alterado) { return servicoControleChequeDAO.alterar(original, alterado); }

	@Override
	public void removerControleCheque(Ly_controle_cheque controle) { servicoControleChequeDAO.remover(controle); }

	/**
	 * Cheque CRUD; the results return without casts.
	 */
	@Override
	public Ly_cheques incluirCheque(Ly_cheques cheque) { return servicoChequesDAO.incluir(cheque); }

	@Override
	public Ly_cheques alterarCheque(Ly_cheques original, Ly_cheques alterado) { return servicoChequesDAO.alterar(original, alterado); }

	@Override
	public void removerCheque(Ly_cheques cheque) { servicoChequesDAO.remover(cheque); }

	/**
	 * Cheque cancellation reasons from the cheque DAO.
	 */
	@Override
	public List<DataMap> listarMotivosCancelamentoCheque() { return servicoChequesDAO.listarMotivosCancelamentoCheque(); }

	/**
	 * Cheque image for the filter, as one DataMap.
	 */
	@Override
	public DataMap listarImagemCheque(FiltroChequesTD filtro) { return servicoImagemChequeDAO.listarImagemCheque(filtro); }

	@Override
	public Ly_imagem_cheque incluirImagemCheque(Ly_imagem_cheque imagem) { return servicoImagemChequeDAO.incluir(imagem); }

	@Override
	public Ly_imagem_cheque alterarImagemCheque(Ly_imagem_cheque original, Ly_imagem_cheque alterado) { return servicoImagemChequeDAO.alterar(original, alterado); }

	@Override
	public void removerImagemCheque(Ly_imagem_cheque imagem) { servicoImagemChequeDAO.remover(imagem); }

	/**
	 * Cheques by situation.
	 */
	@Override
	public List<Ly_cheques> listarChequesPorSituacao(FiltroChequesTD filtro) { return servicoChequesDAO.listarChequesPorSituacao(filtro); }

	@Override
	public List<DataMap> listarSituacoesCheque() { return servicoChequesDAO.listarSituacoesCheque(); }

	@Override
	public List<DataMap> listarMotivosDevolucaoCheque() { return servicoChequesDAO.listarMotivosDevolucaoCheque(); }

	/**
	 * Boxed Boolean for a return reason code.
	 */
	@Override
	public Boolean verificarSeMotivoDevolucaoPermiteReapresentacao(String codigoMotivoDevolCheque) { return servicoChequesDAO.verificarSeMotivoDevolucaoPermiteReapresentacao(codigoMotivoDevolCheque); }

	/**
	 * Integer result for a student code.
	 */
	@Override
	public Integer AutenticaPaginaArrastoBoleto(String codigoAluno) { return servicoBoleto.AutenticaPaginaArrastoBoleto(codigoAluno); }

	/**
	 * Arrasto option data for a Long course.
	 */
	@Override
	public List<DataMap> buscarDadosOpcoesArrastoBoleto(Long curso) { return servicoBoleto.buscarDadosOpcoesArrastoBoleto(curso); }

	/**
	 * Boxed Boolean for a charge and a student login string.
	 */
	@Override
	public Boolean opcaoContemAluno(Long codigoCobranca, String alunoSenhaOnLine) { return servicoBoleto.opcaoContemAluno(codigoCobranca, alunoSenhaOnLine); }

	/**
	 * Five values forwarded; isConcluida is boxed.
	 */
	@Override
	public Boolean verificaSePessoaPodeFazerAcordo(String codUnidade, Long alunoPessoa, Short semestre, Byte anoResiliar, Boolean isConcluida) { return servicoAcordo.verificaSePessoaPodeFazerAcordo(codUnidade, alunoPessoa, semestre, anoResiliar, isConcluida); }

	/**
	 * Boxed Boolean from servicoPessoa for a boleto and a course.
	 */
	@Override
	public Boolean executarEP_s_Trata_Resp_Finan(Long codigoBoleto, String curso) { return servicoPessoa.executarEP_s_Trata_Resp_Finan(codigoBoleto, curso); }

	/**
	 * Charges to pay by financing code and user. The next method uses a type code.
	 */
	@Override
	public List<DataMap> listarCobrancasParaPagamento(Long codFinan, String usuario) { return servicoCobranca.listarCobrancasParaPagamento(codFinan, usuario); }

	@Override
	public List<DataMap> listarCobrancasParaPagamentoPorBoleto(Long codTipo, String usuario) { return servicoCobranca.listarCobrancasParaPagamentoPorBoleto(codTipo, usuario); }

	/**
	 * Card payment option by charge number, by charge list string or by boleto.
	 */
	@Override
	public BigDecimal OpcaoPagamentoCartao(Long numCobranca, String usuario) { return servicoCobranca.OpcaoPagamentoCartao(numCobranca, usuario); }

	@Override
	public BigDecimal OpcaoPagamentoCartaoPorCobrancas(String codigoAluno, String cobrancas) { return servicoCobranca.OpcaoPagamentoCartaoPorCobrancas(codigoAluno, cobrancas); }

	@Override
	public BigDecimal OpcaoPagamentoCartaoPorBoleto(Long codigoBoleto, String login, String codigoCurso) { return servicoCobranca.OpcaoPagamentoCartaoPorBoleto(codigoBoleto, login, codigoCurso); }

	/**
	 * Starts the agreement calculation from the open charge list and login.
	 */
	@Override
	public ValoresDoAcordoTD iniciaCalculoAcordo(List<CobrancaEmAbertoTD> listaDeCobrancasEmAbertoParaAcordo, String login) { return servicoAcordo.iniciaCalculoAcordo(listaDeCobrancasEmAbertoParaAcordo, login); }

	/**
	 * Charges and total for a Long student code.
	 */
	@Override
	public List<DataMap> obterCobrancasETotal(Long codigoAluno) { return servicoBoleto.obterCobrancasETotal(codigoAluno); }

	/**
	 * The third service argument is always null.
	 */
	@Override
	public void validaBoletoParaImpressao(String usuario, Long codTipo) { servicoBoleto.validaBoletoParaImpressao(usuario, codTipo, null); }

	/**
	 * Primitive boolean for a BigDecimal installment code.
	 */
	@Override
	public boolean verificaSeCobrancaEstaPaga(BigDecimal numParcela) { return servicoCobranca.verificaSeCobrancaEstaPaga(numParcela); }

	/**
	 * Boleto code of an agreement charge.
	 */
	@Override
	public Long obterCodBoletoDoAcordo(Long codCobranca) { return servicoAcordo.obterCodBoletoDoAcordo(codCobranca); }

	/**
	 * Charge types, arrasto types and launch codes with no filter.
	 */
	@Override
	public List<DataMap> listarTiposCobrancas() { return servicoCobranca.listarTiposCobrancas(); }

	@Override
	public List<DataMap> listarTiposArrasto() { return servicoCobranca.listarTiposArrasto(); }

	@Override
	public List<DataMap> listarCodigosLanc() { return servicoCobranca.listarCodigosLanc(); }

	/**
	 * Discount groups by unit and course. The encargo groups take course first.
	 */
	@Override
	public List<DataMap> listarGruposDesconto(String codUnidade, String codCurso) { return servicoCobranca.listarGruposDesconto(codUnidade, codCurso); }

	@Override
	public List<DataMap> listarGruposEncargo(String codCurso, String codUnidade) { return servicoCobranca.listarGruposEncargo(codCurso, codUnidade); }

	/**
	 * A student's encargo and discount groups in one DataMap.
	 */
	@Override
	public DataMap listarGruposEncargoDescontoDoAluno(String codigoAluno) { return servicoCobranca.listarGruposEncargoDescontoDoAluno(codigoAluno); }

	/**
	 * Twenty-one values forwarded in order; returns nothing.
	 */
	@Override
	public void gerarCobrancas(String codAluno, String codCurso, String codUnidade, String cod_turma, String codTipoCobranca, Integer cob_ano, Integer cob_semestre, Integer cob_parcela_num, Integer cob_parcela_de, String cobr_descricao, String observacao, Date cobr_data_vcto, Date cobr_data_emissao, Double valor, Date valorDePagamento, String numBanco, String numAgencia, String cod_conta, String codLancamento, String usuario, String agencia) { servicoCobranca.gerarCobrancas(codAluno, codCurso, codUnidade, cod_turma, codTipoCobranca, cob_ano, cob_semestre, cob_parcela_num, cob_parcela_de, cobr_descricao, observacao, cobr_data_vcto, cobr_data_emissao, valor, valorDePagamento, numBanco, numAgencia, cod_conta, codLancamento, usuario, agencia); }

	@Override
	public void removerCobrancas(Long[] usuario) { servicoCobranca.removerCobrancas(usuario); }

	/**
	 * Banks by operation nature and unit, from servicoHades.
	 */
	@Override
	public List<DataMap> listarBancos(String codNaturezaOperacao, String codUnidade) { return servicoHades.listarBancos(codNaturezaOperacao, codUnidade); }

	/**
	 * Agencies by bank, account and agency Strings.
	 */
	@Override
	public List<DataMap> listarAgencias(String banco, String conta, String agencia) { return servicoHades.listarAgencias(banco, conta, agencia); }

	/**
	 * Bank accounts by nature, unit, bank and agency.
	 */
	@Override
	public List<DataMap> listarContasBanco(String codNatuOperacao, String codUnidade, String codBanco, String codAgencia) { return servicoHades.listarContasBanco(codNatuOperacao, codUnidade, codBanco, codAgencia); }

	/**
	 * Banks with boleto, as Hd_banco entities.
	 */
	@Override
	public List<Hd_banco> listarBancoComBoleto() { return servicoHades.listarBancoComBoleto(); }

	@Override
	public List<DataMap> listarAgenciaComBanco(String numBanco) { return servicoHades.listarAgenciaComBanco(numBanco); }

	@Override
	public List<DataMap> listarContaComAgencia(String codUnidade, String numBanco) { return servicoHades.listarContaComAgencia(codUnidade, numBanco); }

	/**
	 * Convenios and carteiras by bank, account and nature.
	 */
	@Override
	public List<DataMap> listarConveniosCarteira(String numeroBanco, String codConta, String codigoNatureza) { return servicoHades.listarConveniosCarteira(numeroBanco, codConta, codigoNatureza); }

	/**
	 * Ten values, the last four primitive booleans in a row.
	 */
	@Override
	public List<DataMap> faturarCobrancas(Long[] usuario, String login, String codConta, String codAgencia, String conv_cod_agencia, String conv_cod_conta, boolean novaVia, boolean numeroBoleto, boolean imprimir, boolean observacoes) { return servicoCobranca.faturarCobrancas(usuario, login, codConta, codAgencia, conv_cod_agencia, conv_cod_conta, novaVia, numeroBoleto, imprimir, observacoes); }

	/**
	 * Bank data for a user.
	 */
	@Override
	public DataMap preencherDadosBancarios(String usuario) { return servicoCobranca.preencherDadosBancarios(usuario); }

	/**
	 * Student code for a charge code, from the boleto service.
	 */
	@Override
	public String obterCodAlunoDoBoleto(Long codCobranca) { return servicoBoleto.obterCodAlunoDoBoleto(codCobranca); }

	/**
	 * Cash open-close check for a login; returns nothing.
	 */
	@Override
	public void validaAberturaFechamentoCaixaCorreto(String login) { servicoControleCaixaDAO.validaAberturaFechamentoCaixaCorreto(login); }

	/**
	 * Primitive boolean for a file name and bank code.
	 */
	@Override
	public boolean existeBoletoPorBancoENossoNumero(String nomeArquivo, String codBanco) { return servicoBoleto.existeBoletoPorBancoENossoNumero(nomeArquivo, codBanco); }

	/**
	 * Returns nothing, so a failed check can reach the caller only as an exception.
	 */
	@Override
	public void validaExisteBoletoEDataVencimentoPorBancoENossoNumero(String codBanco, String nossoNumero, Date dataVenc) { servicoBoleto.validaExisteBoletoEDataVencimentoPorBancoENossoNumero(codBanco, nossoNumero, dataVenc); }

	/**
	 * Primitive boolean for a charge array. The next method returns the responsible of the array.
	 */
	@Override
	public boolean validaResponsavelFinanceiro(Long[] cobrancas) { return servicoCobranca.validaResponsavelFinanceiro(cobrancas); }

	@Override
	public String obterResponsavelFinanceiroDasCobrancas(Long[] cobrancas) { return servicoCobranca.obterResponsavelFinanceiroDasCobrancas(cobrancas); }

	/**
	 * BigDecimal from the multiple payment procedure. The next method runs the responsible
	 * variant.
	 */
	@Override
	public BigDecimal executaProcedurePagamentoMultiplo(PagamentoCobrancaMultiplaTD pct) { return servicoPagamento.executaProcedurePagamentoMultiplo(pct); }

	@Override
	public BigDecimal executaProcedurePagamentoCobrancaResp(PagamentoCobrancaRespTD pct) { return servicoPagamento.executaProcedurePagamentoCobrancaResp(pct); }

	/**
	 * Charges with computed encargos and discounts, by code array, flag and bank.
	 */
	@Override
	public List<DataMap> listarCobrancasComEncEDescCalculadosAuxItemCredOut(Long[] codCobrancas, Boolean apagarTipo, String numbanco) { return servicoAuxItemCredOutDAO.listarCobrancasComEncEDescCalculadosAuxItemCredOut(codCobrancas, apagarTipo, numbanco); }

	@Override
	public DataMap listarResumoComEncEDescCalculadosAuxItemCredOut(Long[] codCobrancas, Boolean regerarArquivo, String cod_resp_finan) { return servicoAuxItemCredOutDAO.listarResumoComEncEDescCalculadosAuxItemCredOut(codCobrancas, regerarArquivo, cod_resp_finan); }

	/**
	 * Encargo and discount totals per session, for a code array.
	 */
	@Override
	public List<DataMap> listarTotalEncargosAuxItemCredOutPorSessaoID(Long[] codCobrancas, Boolean cadastrarTotais, String sessaoId) { return servicoAuxItemCredOutDAO.listarTotalEncargosAuxItemCredOutPorSessaoID(codCobrancas, cadastrarTotais, sessaoId); }

	@Override
	public List<DataMap> listarTotalDescontosAuxItemCredOutPorSessaoID(Long[] codCobrancas, Boolean cadastrarTotais, String sessaoId) { return servicoAuxItemCredOutDAO.listarTotalDescontosAuxItemCredOutPorSessaoID(codCobrancas, cadastrarTotais, sessaoId); }

	/**
	 * Encargo types and discount types from the payment service.
	 */
	@Override
	public List<DataMap> listarTipoEncargos() { return servicoPagamento.listarTipoEncargos(); }

	@Override
	public List<DataMap> listarTipoDesconto() { return servicoPagamento.listarTipoDesconto(); }

	/**
	 * The second DAO argument is always null.
	 */
	@Override
	public void limpaAuxItemCredOutPorSessaoID(String sessaoId) { servicoAuxItemCredOutDAO.limpaAuxItemCredOutPorSessaoID(sessaoId, null); }

	/**
	 * Aux credit item CRUD without casts.
	 */
	@Override
	public Ly_aux_item_cred_out incluirAuxItemCredOut(Ly_aux_item_cred_out item_cred_out) { return servicoAuxItemCredOutDAO.incluir(item_cred_out); }

	@Override
	public Ly_aux_item_cred_out alterarAuxItemCredOut(Ly_aux_item_cred_out original, Ly_aux_item_cred_out alterado) { return servicoAuxItemCredOutDAO.alterar(original, alterado); }

	@Override
	public void removerAuxItemCredOut(Ly_aux_item_cred_out item_cred_out) { servicoAuxItemCredOutDAO.remover(item_cred_out); }

	/**
	 * Removes by charge, type, session and user.
	 */
	@Override
	public void removerAuxItemCredOutPorCobrancaTipoESessaoId(Long cobranca, String tipo, String sessaoId, String usuario) { servicoAuxItemCredOutDAO.removerAuxItemCredOutPorCobrancaTipoESessaoId(cobranca, tipo, sessaoId, usuario); }

	/**
	 * Discount checks for a user; both return nothing.
	 */
	@Override
	public void validaUsuarioDescontoConcedido(String usuario, String codigoDesconto) { servicoPagamento.validaUsuarioDescontoConcedido(usuario, codigoDesconto); }

	@Override
	public void validaValorDescontoConcedido(String usuario, BigDecimal valorDesconto, BigDecimal valor_Acrescimo, BigDecimal totalCobranca) { servicoPagamento.validaValorDescontoConcedido(usuario, valorDesconto, valor_Acrescimo, totalCobranca); }

	/**
	 * Seven values, three of them primitive booleans.
	 */
	@Override
	public void parcelarCobrancas(Long[] codigosCobrancas, Integer quantidadeParcelas, boolean deletar, boolean unificar, String usuario, String descricao, boolean dataVencimentoFixo) { servicoCobranca.parcelarCobrancas(codigosCobrancas, quantidadeParcelas, deletar, unificar, usuario, descricao, dataVencimentoFixo); }

	/**
	 * Two-String overload returning DataMaps from the same DAO as the key listing.
	 */
	@Override
	public List<DataMap> listarBoletoCumulUnid(String ref_unidade2, String ref_curso) { return servicoBoletoCumulUnidDAO.listar(ref_unidade2, ref_curso); }

	/**
	 * Removes a cumulative boleto unit row.
	 */
	@Override
	public void removerBoletoCumulUnid(Ly_boleto_cumul_unid velho) { servicoBoletoCumulUnidDAO.remover(velho); }

	/**
	 * Cumulative boleto course rows, with CRUD.
	 */
	@Override
	public List<Ly_boleto_cumul_curso> listarBoletoCumulCurso(String ref_curso) { return servicoBoletoCumulCursoDAO.listar(ref_curso); }

	@Override
	public Ly_boleto_cumul_curso incluirBoletoCumulCurso(Ly_boleto_cumul_curso novo) { return servicoBoletoCumulCursoDAO.incluir(novo); }

	@Override
	public Ly_boleto_cumul_curso alterarBoletoCumulCurso(Ly_boleto_cumul_curso velho, Ly_boleto_cumul_curso novo) { return servicoBoletoCumulCursoDAO.alterar(velho, novo); }

	@Override
	public void removerBoletoCumulCurso(Ly_boleto_cumul_curso velho) { servicoBoletoCumulCursoDAO.remover(velho); }

	/**
	 * Cumulative boleto set rows by file, with CRUD.
	 */
	@Override
	public List<Ly_boleto_cumul_conj> listarBoletoCumulConj(String arquivo) { return servicoBoletoCumulConjDAO.listar(arquivo); }

	@Override
	public Ly_boleto_cumul_conj incluirBoletoCumulConj(Ly_boleto_cumul_conj novo) { return servicoBoletoCumulConjDAO.incluir(novo); }

	@Override
	public Ly_boleto_cumul_conj alterarBoletoCumulConj(Ly_boleto_cumul_conj velho, Ly_boleto_cumul_conj novo) { return servicoBoletoCumulConjDAO.alterar(velho, novo); }

	@Override
	public void removerBoletoCumulConj(Ly_boleto_cumul_conj velho) { servicoBoletoCumulConjDAO.remover(velho); }

	/**
	 * Charge adjustments with no filter, with CRUD.
	 */
	@Override
	public List<Ly_ajuste_cobranca> listarAjusteCobranca() { return servicoAjusteCobrancaDAO.listar(); }

	@Override
	public Ly_ajuste_cobranca incluirAjusteCobranca(Ly_ajuste_cobranca novo) { return servicoAjusteCobrancaDAO.incluir(novo); }

	@Override
	public Ly_ajuste_cobranca alterarAjusteCobranca(Ly_ajuste_cobranca velho, Ly_ajuste_cobranca novo) { return servicoAjusteCobrancaDAO.alterar(velho, novo); }

	@Override
	public void removerAjusteCobranca(Ly_ajuste_cobranca velho) { servicoAjusteCobrancaDAO.remover(velho); }

	/**
	 * Course adjustments for a student code.
	 */
	@Override
	public List<Ly_ajuste_cob_curso> listarAjusteCobCurso(String cod_aluno) { return servicoAjusteCobCursoDAO.listar(cod_aluno); }

	@Override
	public Ly_ajuste_cob_curso incluirAjusteCobCurso(Ly_ajuste_cob_curso novo) { return servicoAjusteCobCursoDAO.incluir(novo); }

	/**
	 * Calls the same DAO incluir as incluirAjusteCobCurso but drops its result.
	 */
	@Override
	public void incluirAjusteCobCursoNaMao(Ly_ajuste_cob_curso novo) { servicoAjusteCobCursoDAO.incluir(novo); }

	@Override
	public Ly_ajuste_cob_curso alterarAjusteCobCurso(Ly_ajuste_cob_curso velho, Ly_ajuste_cob_curso novo) { return servicoAjusteCobCursoDAO.alterar(velho, novo); }

	@Override
	public void removerAjusteCobCurso(Ly_ajuste_cob_curso velho) { servicoAjusteCobCursoDAO.remover(velho); }

	/**
	 * Student adjustments for a user code.
	 */
	@Override
	public List<Ly_ajuste_cob_aluno> listarAjusteCobAluno(String usuario) { return servicoAjusteCobAlunoDAO.listar(usuario); }

	@Override
	public Ly_ajuste_cob_aluno incluirAjusteCobAluno(Ly_ajuste_cob_aluno novo) { return servicoAjusteCobAlunoDAO.incluir(novo); }

	@Override
	public Ly_ajuste_cob_aluno alterarAjusteCobAluno(Ly_ajuste_cob_aluno velho, Ly_ajuste_cob_aluno novo) { return servicoAjusteCobAlunoDAO.alterar(velho, novo); }

	@Override
	public void removerAjusteCobAluno(Ly_ajuste_cob_aluno velho) { servicoAjusteCobAlunoDAO.remover(velho); }

	/**
	 * Students by unit, course and current class.
	 */
	@Override
	public List<Ly_aluno> listarAlunoUnidadeEnsino(String codUnidade, String curso, String turmaAtual) { return servicoAlunoDAO.listarAlunoUnidadeEnsino(codUnidade, curso, turmaAtual); }

	/**
	 * Discipline adjustments for a student.
	 */
	@Override
	public List<Ly_ajuste_cob_disciplina> listarAjusteCobDisciplina(String cod_aluno) { return servicoAjusteCobDisciplinaDAO.listar(cod_aluno); }

	@Override
	public Ly_ajuste_cob_disciplina incluirAjusteCobDisciplina(Ly_ajuste_cob_disciplina novo) { return servicoAjusteCobDisciplinaDAO.incluir(novo); }

	@Override
	public Ly_ajuste_cob_disciplina alterarAjusteCobDisciplina(Ly_ajuste_cob_disciplina velho, Ly_ajuste_cob_disciplina novo) { return servicoAjusteCobDisciplinaDAO.alterar(velho, novo); }

	@Override
	public void removerAjusteCobDisciplina(Ly_ajuste_cob_disciplina velho) { servicoAjusteCobDisciplinaDAO.remover(velho); }

	/**
	 * Responsible adjustments for a responsible code.
	 */
	@Override
	public List<Ly_ajuste_cob_resp> listarAjusteCobResp(String cod_respfinan) { return servicoAjusteCobRespDAO.listar(cod_respfinan); }

	@Override
	public Ly_ajuste_cob_resp incluirAjusteCobResp(Ly_ajuste_cob_resp novo) { return servicoAjusteCobRespDAO.incluir(novo); }

	@Override
	public Ly_ajuste_cob_resp alterarAjusteCobResp(Ly_ajuste_cob_resp velho, Ly_ajuste_cob_resp novo) { return servicoAjusteCobRespDAO.alterar(velho, novo); }

	@Override
	public void removerAjusteCobResp(Ly_ajuste_cob_resp velho) { servicoAjusteCobRespDAO.remover(velho); }

	/**
	 * Financial options by year, semester, course and unit.
	 */
	@Override
	public List<Ly_opcoes_finan> listarOpcoesFinanceiras(Short ano, Byte semestre, String codigoCurso, String codigoUnidade) { return servicoOpcoesFinanDAO.listarOpcoesFinanceiras(ano, semestre, codigoCurso, codigoUnidade); }

	@Override
	public Ly_opcoes_finan incluirOpcoesFinanceiras(Ly_opcoes_finan novo) { return servicoOpcoesFinanDAO.incluir(novo); }

	@Override
	public Ly_opcoes_finan alterarOpcoesFinanceiras(Ly_opcoes_finan velho, Ly_opcoes_finan novo) { return servicoOpcoesFinanDAO.alterar(velho, novo); }

	@Override
	public void removerOpcoesFinanceiras(Ly_opcoes_finan velho) { servicoOpcoesFinanDAO.remover(velho); }

	/**
	 * Units of the financial options by two String ids.
	 */
	@Override
	public List<Ly_opcoes_finan_unid> listarUnidadesOpcoesFinan(String isOpcoesFinanUnid_opcao_id, String isOpcoesFinanUnid_unidade_id) { return servicoOpcoesFinanUnidDAO.listarUnidadesOpcoesFinan(isOpcoesFinanUnid_opcao_id, isOpcoesFinanUnid_unidade_id); }

	@Override
	public Ly_opcoes_finan_unid incluirUnidadesOpcoesFinan(Ly_opcoes_finan_unid novo) { return servicoOpcoesFinanUnidDAO.incluir(novo); }

	@Override
	public Ly_opcoes_finan_unid alterarUnidadesOpcoesFinan(Ly_opcoes_finan_unid velho, Ly_opcoes_finan_unid novo) { return servicoOpcoesFinanUnidDAO.alterar(velho, novo); }

	@Override
	public void removerUnidadesOpcoesFinan(Ly_opcoes_finan_unid velho) { servicoOpcoesFinanUnidDAO.remover(velho); }

	/**
	 * Courses of the financial options by three Strings.
	 */
	@Override
	public List<Ly_opcoes_finan_curso> listarCursoOpcoesFinan(String log_aluno, String isOpcoesFinanCurso_curso, String isOpcoesFinanCurso_unidade) { return servicoOpcoesFinanCursoDAO.listarCursoOpcoesFinan(log_aluno, isOpcoesFinanCurso_curso, isOpcoesFinanCurso_unidade); }

	@Override
	public Ly_opcoes_finan_curso incluirCursoOpcoesFinan(Ly_opcoes_finan_curso novo) { return servicoOpcoesFinanCursoDAO.incluir(novo); }

	@Override
	public Ly_opcoes_finan_curso alterarCursoOpcoesFinan(Ly_opcoes_finan_curso velho, Ly_opcoes_finan_curso novo) { return servicoOpcoesFinanCursoDAO.alterar(velho, novo); }

	@Override
	public void removerCursoOpcoesFinan(Ly_opcoes_finan_curso velho) { servicoOpcoesFinanCursoDAO.remover(velho); }

	/**
	 * Accounting locks for a student code.
	 */
	@Override
	public List<Ly_opcoes_finan_trava> listarTravaContabilOpcoesFinan(String cod_aluno) { return servicoOpcoesFinanTravaDAO.listarTravaContabilOpcoesFinan(cod_aluno); }

	/**
	 * Agreement options by year, semester, course and unit.
	 */
	@Override
	public List<Ly_opcoes_acordo> listarOpcoesAcordo(Short ano, Byte semestre, String curso, String unidade) { return servicoOpcoesAcordoDAO.listar(ano, semestre, curso, unidade); }

	@Override
	public Ly_opcoes_acordo incluirOpcoesAcordo(Ly_opcoes_acordo opcao) { return servicoOpcoesAcordoDAO.incluir(opcao); }

	@Override
	public Ly_opcoes_acordo alterarOpcoesAcordo(Ly_opcoes_acordo original, Ly_opcoes_acordo alterado) { return servicoOpcoesAcordoDAO.alterar(original, alterado); }

	@Override
	public void removerOpcoesAcordo(Ly_opcoes_acordo idAcordo) { servicoOpcoesAcordoDAO.remover(idAcordo); }

	/**
	 * Courses by unit and student.
	 */
	@Override
	public List<Ly_curso> listarCursoFaculdade(String cod_unidade, String cod_aluno) { return servicoCursoDAO.listarCursoFaculdade(cod_unidade, cod_aluno); }

	/**
	 * Standard agreement plan rows: insert, change and remove.
	 */
	@Override
	public Ly_acordo_plano_padrao incluirAcordoPlanoPadrao(Ly_acordo_plano_padrao novo) { return servicoAcordoPlanoPadraoDAO.incluir(novo); }

	@Override
	public Ly_acordo_plano_padrao alterarAcordoPlanoPadrao(Ly_acordo_plano_padrao velho, Ly_acordo_plano_padrao novo) { return servicoAcordoPlanoPadraoDAO.alterar(velho, novo); }

	@Override
	public void removerAcordoPlanoPadrao(Ly_acordo_plano_padrao remove) { servicoAcordoPlanoPadraoDAO.remover(remove); }

	/**
	 * Agreement option units by three Strings.
	 */
	@Override
	public List<Ly_opcoes_acordo_unid> listarOpcoesAcordoUnid(String cod_unidade, String isOpcoesAcordoUnid_opcao_id, String isOpcoesAcordoUnid_unidade_id) { return servicoOpcoesAcordoUnidDAO.listar(cod_unidade, isOpcoesAcordoUnid_opcao_id, isOpcoesAcordoUnid_unidade_id); }

	@Override
	public Ly_opcoes_acordo_unid incluirOpcoesAcordoUnid(Ly_opcoes_acordo_unid novo) { return servicoOpcoesAcordoUnidDAO.incluir(novo); }

	@Override
	public void removerOpcoesAcordoUnid(Ly_opcoes_acordo_unid remove) { servicoOpcoesAcordoUnidDAO.remover(remove); }

	/**
	 * Agreement option courses by three Strings.
	 */
	@Override
	public List<Ly_opcoes_acordo_curso> listarOpcoesAcordoCurso(String ref_curso, String cod_turma, String isOpcoesAcordoCurso_opcao_id) { return servicoOpcoesAcordoCursoDAO.listar(ref_curso, cod_turma, isOpcoesAcordoCurso_opcao_id); }

	@Override
	public Ly_opcoes_acordo_curso incluirOpcoesAcordoCurso(Ly_opcoes_acordo_curso novo) { return servicoOpcoesAcordoCursoDAO.incluir(novo); }

	@Override
	public void removerOpcoesAcordoCurso(Ly_opcoes_acordo_curso remove) { servicoOpcoesAcordoCursoDAO.remover(remove); }

	/**
	 * Agreement option students by agreement id.
	 */
	@Override
	public List<Ly_opcoes_acordo_alu> listarOpcoesAcordoAlu(String isOpcoesAcordoAlu_id_acordo) { return servicoOpcoesAcordoAluDAO.listar(isOpcoesAcordoAlu_id_acordo); }

	@Override
	public Ly_opcoes_acordo_alu incluirOpcoesAcordoAlu(Ly_opcoes_acordo_alu novo) { return servicoOpcoesAcordoAluDAO.incluir(novo); }

	@Override
	public void removerOpcoesAcordoAlu(Ly_opcoes_acordo_alu remove) { servicoOpcoesAcordoAluDAO.remover(remove); }

	/**
	 * Online agreement document by service code, with CRUD.
	 */
	@Override
	public Ly_doc_acordo_online obterDocAcordoOnline(String codigoServico) { return servicoDocAcordoOnlineDAO.obter(codigoServico); }

	@Override
	public Ly_doc_acordo_online incluirDocAcordoOnline(Ly_doc_acordo_online novo) { return servicoDocAcordoOnlineDAO.incluir(novo); }

	@Override
	public Ly_doc_acordo_online alterarDocAcordoOnline(Ly_doc_acordo_online docAcordoOnline, Ly_doc_acordo_online docAcordoOnline2) { return servicoDocAcordoOnlineDAO.alterar(docAcordoOnline, docAcordoOnline2); }

	@Override
	public void removerDocAcordoOnline(Ly_doc_acordo_online velho) { servicoDocAcordoOnlineDAO.remover(velho); }

	/**
	 * Seven filters forwarded in order.
	 */
	@Override
	public List<Ly_cartao_log> listarCartaoLog(Integer curso, String descricao, Integer cod_turno, Date dataInicio, Date convenio, String status, QueryAttributes columnLoginAluno) { return servicoCartaoLogDAO.listarCartaoLog(curso, descricao, cod_turno, dataInicio, convenio, status, columnLoginAluno); }

	/**
	 * Card logs of a credit launch.
	 */
	@Override
	public List<Ly_cartao_log> listarCartaoLogPorLancCred(Long codPag) { return servicoCartaoLogDAO.listarPorLancCred(codPag); }

	/**
	 * Card logs by the String id.
	 */
	@Override
	public List<Ly_cartao_log> listarPorTId(String num_ano) { return servicoCartaoLogDAO.listarPorTId(num_ano); }

	@Override
	public void alterarPlanoDePagamentoEspecial() { throw new UnsupportedOperationException(); }

	@Override
	public void incluirPlanoDePagamentoEspecial() { throw new UnsupportedOperationException(); }

	@Override
	public void removerPlanoDePagamentoEspecial(String usuario, Long plano_pagto) { throw new UnsupportedOperationException(); }
}
