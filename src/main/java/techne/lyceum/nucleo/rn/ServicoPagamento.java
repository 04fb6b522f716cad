package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaMultiplaTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaRespTD;
import techne.lyceum.nucleo.td.PagamentoRetornoTD;
import techne.lyceum.nucleo.td.PagamentoTD;

/**
 * Serviço para lidar com informações acerca de Pagamentos.
 */
public interface ServicoPagamento {

    /**
     * Obtem os dados do pagamento.
     *
     * @param codigoPeriodo codigo do periodo do pagamento
     * @param dataPagamento data do pagmamento
     * @return os dados do pagamento
     */
    DataMap obterInformacoesPagamento(Long codigoPeriodo, Date dataPagamento);

    /**
     * Realiza o pagamento para um ou mais itens de uma solicitação.
     *
     * @param codigoAluno   Código do aluno.
     * @param codigoCurso   Código do curso do registro academico do aluno.
     * @param codigoAluSol  Código de referência da solicitação do aluno.
     * @param codigoDivida  Código da dívida.
     * @param valor         Valor do item que deve ser paga.
     * @param valorMora     Valor da mora do item que deve ser paga.
     * @param valorMulta    Valor da multa do item que deve ser paga.
     * @param dataPagamento Data do pagamento.
     * @param tipo          Tipo do pagamento.
     * @param historico     Histórico que envolve o ato.
     * @param disciplinas   Disciplinas a terem seus pagamentos efetivados.
     */
    void efetivarPagamentoDoItemDaSolicitacao(String codigoAluno, String codigoCurso, String codigoAluSol,
                                              String codigoDivida, BigDecimal valor, BigDecimal valorMora,
                                              BigDecimal valorMulta, Date dataPagamento, TipoPagamentoEnum tipo,
                                              String historico, List<DataMap> disciplinas);

    /**
     * Lista os detalhes do pagamento.
     *
     * @param referencia referência do pagamento
     * @return os detalhes do pagamento
     */
    List<DataMap> listarDetalhesDoPagamento(String referencia);

    /**
     * Obtem o comprovante.
     *
     * @param numeroControle o numero de controle
     * @return o comprovante
     */
    DataMap obterComprovante(Long numeroControle);

    /**
     * Lista as disciplinas pagas separadamente.
     *
     * @param filtro os filtros do resumo financeiro
     * @return as disciplinas pagas separadamente
     */
    List<DataMap> listarDisciplinasPagasSeparadamente(FiltroResumoFinanceiroTD filtro);

    /**
     * Lista as disciplinas pagas em conjunto.
     *
     * @param filtro os filtros do resumo financeiro
     * @return as disciplinas pagas em conjunto
     */
    List<DataMap> listarDisciplinasPagasEmConjunto(FiltroResumoFinanceiroTD filtro);

    /**
     * Obtem os valores da divida.
     *
     * @param codigoDivida o código da divida
     * @return os valores da divida
     */
    DataMap obterValoresDivida(Long codigoDivida);

    /**
     * Lista os pagamentos.
     *
     * @param filtro os filtros do resumo financeiro
     * @return os pagamentos
     */
    List<DataMap> listarPagamentos(FiltroResumoFinanceiroTD filtro);

    /**
     * Executa a procedure de responsável para efetuar o pagamento.
     *
     * @param pagamento os dados do pagamento
     * @return o retorno da procedure
     */
    BigDecimal executaProcedurePagamentoCobrancaResp(PagamentoCobrancaRespTD pagamento);

    /**
     * Obtem o valor pago da divida.
     *
     * @param codigoDivida o código da divida
     * @return o valor pago da divida
     */
    BigDecimal obterValorPagoDaDivida(Long codigoDivida);

    /**
     * Obtem o valor lançado pra divida.
     *
     * @param codigoDivida o código da divida
     * @return o valor lançado pra divida
     */
    BigDecimal obterValorLancadoDaDivida(Long codigoDivida);

    /**
     * Obtem o valor faturado pra divida.
     *
     * @param codigoDivida o código da divida
     * @return o valor faturado pra divida
     */
    BigDecimal obterValorFaturadoDaDivida(Long codigoDivida);

    /**
     * Obtem o valor descontado da divida.
     *
     * @param codigoDivida o código da divida
     * @return o valor descontado da divida
     */
    BigDecimal obterValorDescontadoDaDivida(Long codigoDivida);

    /**
     * Obtem o valor calculado da divida.
     *
     * @param codigoDivida o código da divida
     * @return o valor calculado da divida
     */
    BigDecimal obterValorCalculadoDaDivida(Long codigoDivida);

    /**
     * Obtem o valor do crédito.
     *
     * @param debito          se possui débito
     * @param codigoCobranca  o código da divida
     * @param marcaUso        marca de uso do pagamento
     * @param codigoAluno     o código do aluno
     * @param codigoCurso     o código do curso
     * @param ano             o ano
     * @param periodo         o período
     * @param semestre        o semestre
     * @param disciplina      a disciplina
     * @param codigoCreditoId o codigo do id de crédito
     * @return o valor do crédito
     */
    BigDecimal obterValorDoCredito(Boolean debito,
                                   String codigoCobranca,
                                   String marcaUso,
                                   String codigoAluno,
                                   String codigoCurso,
                                   int ano,
                                   Byte periodo,
                                   Integer semestre,
                                   String disciplina,
                                   Long codigoCreditoId);

    /**
     * Verifica o pagamento de um item da solicitação.
     *
     * @param codigoAluSol  o codigo da solicitação
     * @param codigoNumItem o código numerico do item
     * @return se o item foi pago
     */
    Boolean verificaPagamentoItemSolicitacao(Long codigoAluSol, Short codigoNumItem);

    /**
     * Lista o detalhamento do crédito.
     *
     * @param numeroOriginal o número original de detalhamento da cobraça
     * @return o detalhamento do crédito
     */
    List<DataMap> obterListaDetalhamentoCredito(String numeroOriginal);

    /**
     * Realiza o pagamento para mais de uma cobrança do aluno.
     *
     * @param pagamento o pagamento para efetivardeterminadas cobranças
     * @return o pagamento efetuado
     */
    BigDecimal executaProcedurePagamentoMultiplo(PagamentoCobrancaMultiplaTD pagamento);

    /**
     * Realiza a baixa do pagamento de uma ou mais cobranças do aluno.
     *
     * @param codigoAluno      código aluno
     * @param codigoCurso      código curso
     * @param codigosCobrancas cobranças para serem pagas
     * @param banco            banco do pagamento
     * @param conta            conta do pagamento
     * @param agencia          agencia do pagamento
     * @param usuario          o usuario
     * @param chequeRetornoMap os dados do cheque
     */
    void baixaPagamento(String codigoAluno, String codigoCurso, List<Long> codigosCobrancas, String banco,
                        String conta, String agencia, String usuario, DataMap chequeRetornoMap);

    /**
     * Lista os tipos de encargos.
     *
     * @return os tipos de encargos
     */
    List<DataMap> listarTipoEncargos();

    /**
     * Lista os tipos de desconto.
     *
     * @return os tipos de desconto
     */
    List<DataMap> listarTipoDesconto();

    /**
     * Verifica se o usuário pode conceder o desconto.
     *
     * @param usuGrupo          o grupo do usuário
     * @param usuTipoDesConcedi o tipo de desconto concedido
     */
    void validaUsuarioDescontoConcedido(String usuGrupo, String usuTipoDesConcedi);

    /**
     * Valida o valor do desconto concedido.
     *
     * @param tipoDesconto   o tipo de desconto
     * @param valorAlterado  o valor alterado
     * @param valorLan       o valor lançado
     * @param valorCalculado o valor calculado
     */
    void validaValorDescontoConcedido(String tipoDesconto, BigDecimal valorAlterado, BigDecimal valorLan,
                                      BigDecimal valorCalculado);

    /**
     * Valida se há cheque devolvido para o pagamento da cobrança.
     *
     * @param codigoAluno     o código do aluno
     * @param codigoCurso     o código do curso
     */
    void validaPagamentoCobrancaChequeDevolvido(Long codigoAluno, String codigoCurso);

    /**
     * Efetiva o pagamento
     *
     * @param pagamentoDTO o pagamento a ser efetuado
     * @return o retorno do pagamento
     */
    List<PagamentoRetornoTD> efetivaPagamento(PagamentoTD pagamentoDTO);

    /**
     * Obtem a data do crédito do aluno e o valor do lançamento de crédito.
     *
     * @param codigoAluno         o código do aluno
     * @return a data do crédito do aluno e o valor do lançamento de crédito
     */
    List<DataMap> obterDataCreditoAlunoEValorDoLancCredito(Long codigoAluno);

    /**
     * Simula um pagamento.
     *
     * @param codigoAluno      o código do aluno
     * @param codigosCobrancas as cobranças
     * @param codigoCurso      o código do curso
     * @return o saldo
     */
    BigDecimal simulaPagamento(String codigoAluno, List<Long> codigosCobrancas, String codigoCurso);

    /**
     * Lista os recebimentos removidos.
     *
     * @param filtro os filtros do resumo financeiro
     * @return os recebimentos removidos
     */
    List<DataMap> listarPagamentosRemovidos(FiltroResumoFinanceiroTD filtro);

    /**
     * Remove o recebimento.
     *
     * @param codigoAluno      o código do aluno
     * @param codigoCobranca   o código da cobrança
     * @param codigoLancamento o código do lançamento
     */
    void removerRecebimento(String codigoAluno, Long codigoCobranca, Long codigoLancamento);

    /**
     * Lista as cobraças a serem pagas em um recibo.
     *
     * @param codigoRecibo o recibo
     * @return as cobraças a serem pagas em um recibo
     */
    List<DataMap> listarCobrancasaSeremPagas(String codigoRecibo);

    /**
     * Preenche as cobranças para o pagamento em erro de mov.
     *
     * @param codigoCobranca      o código da cobraça
     * @param idLancamento        o id do lançamento
     * @param debito_devido       o débito devido
     * @param vencimento          o vencimento
     * @param codigoAluno         o código do aluno
     * @param codigoCurso         o código do curso
     * @param numeroOriginalPagto o número original do pagamento
     * @param numeroOriginal      o número original
     * @param motivo              o motivo
     * @param usuario             o usuario
     * @param codigoRecibo        o código do recibo
     * @param dataPagamento       a data de pagamento
     * @param flexibilizacao      a flexibilizacao
     */
    void preencherCobrancasPagamentoErroMov(Long codigoCobranca, Long idLancamento, BigDecimal debito_devido,
                                            Date vencimento, String codigoAluno, String codigoCurso,
                                            Long numeroOriginalPagto, String numeroOriginal, String motivo,
                                            String usuario, String codigoRecibo, Date dataPagamento,
                                            String flexibilizacao);

    /**
     * Efetua o pagamento do erro de mov.
     *
     * @param codigoAluno      o código do aluno
     * @param codigoLancamento o código de lançamento
     * @param codigoCobranca   o código da cobrança
     * @param debito_devido    o debito devido
     * @param usuario          o usuario
     * @param dataPagamento    a data de pagamento
     * @param vencimento       o vencimento
     * @param banco            o banco
     * @param agencia          a agencia
     * @param contaCorrente    a conta
     * @param pagamento        o pagamento
     * @param efetivar         se o pagamento deve ser efetivado
     * @param codigoRecibo     o código do recibo
     * @param codigoCurso      o código do curso
     * @param observacao       a observacao
     * @param historico        o historico
     * @param item             o item
     * @return o valor do pagamento
     */
    BigDecimal efetuarPagamentoErroMov(String codigoAluno, Long codigoLancamento, Long codigoCobranca,
                                       BigDecimal debito_devido, String usuario, Date dataPagamento, Date vencimento,
                                       String banco, String agencia, String contaCorrente, List<DataMap> pagamento,
                                       Boolean efetivar, Long codigoRecibo, String codigoCurso, String observacao,
                                       String historico, String item);

    /**
     * Simula as cobranças.
     *
     * @param codigoAluno      o código do aluno
     * @param codigosCobrancas as cobranças
     * @param data_final       a data final
     * @return uma lista com os dados
     */
    List<DataMap> simulaCobrancas(String codigoAluno, List<Long> codigosCobrancas, String data_final);
}
