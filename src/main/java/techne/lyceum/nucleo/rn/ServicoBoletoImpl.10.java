package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.A_altera_cobr_aberta_boleto;
import techne.lyceum.data.storedprocedures.A_altera_pag_desc_boleto;
import techne.lyceum.data.storedprocedures.A_altera_ult_pagam_boleto;
import techne.lyceum.nucleo.td.CreditoBoletoTD;
import techne.lyceum.nucleo.td.LancCreditoBoletoTD;
import techne.lyceum.nucleo.td.PagtosVencidosBoletoTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

/**
 * Builds the detail lists of a boleto: credit launches, payments of the last 45 days and overdue
 * charges. Data comes from SQL queries and from stored procedures that return SQL text.
 */
@Service("servicoBoleto")
public class ServicoBoletoImpl implements ServicoBoleto {

    private Repositorio repositorio;
    private ServicoData servicoData;

    /**
     * Model numbers for which modeloImplementado returns true. Any number not listed returns
     * false.
     */
    private int[] implementados = {1, 2, 3, 4, 5, 7, 9, 10, 11, 12, 15, 16};

    /**
     * obtem a lista de lançamentos de crédito quando o modelo for 3
     *
     * @param codBoleto codigo do boleto
     */
    private List<LancCreditoBoletoTD> obterListaLancCreditoBoletoModelo_3(Long codBoleto) {

        List<LancCreditoBoletoTD> retorno = new ArrayList<>();

        // Only negative rows of VW_LANCAMENTOS_PAGAMENTOS_DET count as credits on this boleto. The
        // LEFT JOIN keeps rows with no matching LY_LANC_CREDITO; their tipo and dataCredito stay
        // null.
        StringBuilder query = new StringBuilder("SELECT C.ALUNO as codAluno, "
                + "C.ANO as ano, "
                + "C.MES as mes, "
                + "LP.LANC_CRED as lancCred, "
                + "lp.PARCELA as parcela, "
                + "LP.DATA as data, "
                + "LP.DESCRICAO as descricao, "
                + "LP.VALOR AS valor, "
                + "lp.LANC_DEB as lancDeb, "
                + "CR.TIPO_PAGAMENTO as tipo, "
                + "CR.DT_CREDITO as dataCredito "
                + "FROM  LY_COBRANCA C "
                + " INNER JOIN VW_LANCAMENTOS_PAGAMENTOS_DET LP "
                + "ON C.COBRANCA = LP.COBRANCA "
                + " LEFT JOIN LY_LANC_CREDITO CR "
                + "ON LP.LANC_CRED = CR.LANC_CRED "
                + "WHERE  LP.VALOR < 0 "
                + "AND LP.BOLETO  = :codBoleto "
                + "ORDER BY C.ANO, C.MES, LP.LANC_CRED");

        Map<String, Object> params = new HashMap<>();
        params.put("codBoleto", codBoleto);

        retorno = repositorio.buscarSQLDTO(query.toString(), params, LancCreditoBoletoTD.class);

        for (LancCreditoBoletoTD lancCreditoBoletoTD : retorno) {
            // The query filter makes every value negative, and it is shown as its magnitude, e.g.
            // -150.00 becomes 150.00.
            lancCreditoBoletoTD.setValor(lancCreditoBoletoTD.getValor().abs());
            // The description from the view is always replaced: "Pagamento - " plus the payment
            // type, or null when there is no type.
            if (!Validacoes.ehNullOuVazio(lancCreditoBoletoTD.getTipo())) {
                lancCreditoBoletoTD.setDescricao(new StringBuilder("Pagamento - ").append(lancCreditoBoletoTD.getTipo()).toString());
            } else {
                lancCreditoBoletoTD.setDescricao(null);
            }
        }

        return retorno;
    }

    /**
     * obtem as ultimas faturas pagas
     *
     * @param boletoMap mapeamento do boleto
     * @param limitante quantidade limitante de registro de retorno (null -
     * sem limitante)
     */
    @SuppressWarnings("unchecked")
    private List<CreditoBoletoTD> obterListaUltPagtos45Dias(DataMap boletoMap, Integer limitante) {

        //-- -------------------------------------------
        //-- SB1
        //-- Obtem os dados do lancamento de credito pelo boleto
        //-- nos últimos 45 dias
        //-- -------------------------------------------
        A_altera_ult_pagam_boleto.Params params = new A_altera_ult_pagam_boleto.Params();
        params.setAgencia(boletoMap.getString("agencia"));
        params.setAluno(boletoMap.getString("codAluno"));
        params.setBanco(boletoMap.getBigDecimal("codBanco"));
        params.setBoleto(boletoMap.getBigDecimal("codBoleto"));
        params.setCarteira(boletoMap.getString("carteira"));
        params.setConta_banco(boletoMap.getString("contaBanco"));
        params.setConvenio(boletoMap.getString("idInstituicao"));
        params.setNosso_numero(boletoMap.getBigDecimal("nossoNumero"));
        params.setResp(boletoMap.getString("codResponsavelFinanceiro"));

        // The procedure hands back SQL text in params.getConsulta() rather than rows. That text is
        // run below. An empty result aborts with LyceumException before any query.
        A_altera_ult_pagam_boleto.execute(repositorio, params);

        if (Validacoes.ehNullOuVazio(params.getConsulta())) {
            throw new LyceumException("Erro ao obter as listas de últimos pagamentos (45 dias).");
        }

        //-- -------------------------------------------
        //-- SB2
        //-- Para cada lancamento de credito do aluno
        //-- nos últimos 45 dias
        //-- obter a lista das ultimas faturas
        //-- -------------------------------------------
        CreditoBoletoTD creditoBoletoTDaux = null;
        List<CreditoBoletoTD> listaCreditoBoletoTD = new ArrayList<>();
        // The column names read below (LANC_CRED, DT_CREDITO, TIPO_PAGAMENTO, VALOR) must match
        // those of the SQL the procedure generated.
        List<DataMap> listaCreditoBoletoMap = repositorio.buscarSqlMap(params.getConsulta());

        for (DataMap creditoBoletoMap : listaCreditoBoletoMap) {

            creditoBoletoTDaux = new CreditoBoletoTD();
            creditoBoletoTDaux.setDocumento(creditoBoletoMap.getBigDecimal("LANC_CRED"));
            creditoBoletoTDaux.setData(creditoBoletoMap.getDate("DT_CREDITO"));
            creditoBoletoTDaux.setTipoDoc(creditoBoletoMap.getString("TIPO_PAGAMENTO"));
            creditoBoletoTDaux.setValor(creditoBoletoMap.getBigDecimal("VALOR"));
            listaCreditoBoletoTD.add(creditoBoletoTDaux);

        }

        //-- -------------------------------------------
        //-- SB3
        //-- Tratar valor (exibe o módulo)
        //-- -------------------------------------------
        for (CreditoBoletoTD creditoBoletoTD : listaCreditoBoletoTD) {
            creditoBoletoTD.setValor(creditoBoletoTD.getValor().abs());
            if (!Validacoes.ehNullOuVazio(creditoBoletoTD.getTipoDoc())) {
                // Without a payment type the description is left as mapped, unlike the model 3
                // list, which sets it to null.
                creditoBoletoTD.setDescricao(new StringBuilder("Pagamento - ").append(creditoBoletoTD.getTipoDoc()).toString());
            }
        }

        if (limitante == null) {
            return listaCreditoBoletoTD;
        } else {
            // limitante caps the list size. With 7 rows and limitante 5, the first 5 are returned;
            // with 3 rows, all 3 are. It must not be negative, since subList throws on a negative
            // end index. The result is a view backed by the full list.
            limitante = listaCreditoBoletoTD.size() > limitante ? limitante : listaCreditoBoletoTD.size();
            return listaCreditoBoletoTD.subList(0, limitante);
        }

    }

    /**
     * Credits of the last 45 days for the student, or for the financial responsible when codAluno
     * is null. Credits tied to the current boleto are excluded, as are items carrying a discount
     * or charge type. Item values are summed per credit launch. Rows come in ascending credit
     * date, so limitante keeps the oldest credits in the window.
     */
    private List<CreditoBoletoTD> obterListaUltPagtos45Dias_modelo9(Long codBoleto, String codAluno, String respFinanc, Integer limitante) {

        List<CreditoBoletoTD> retorno = new ArrayList<>();

        // Credits dated on or after this instant, 45 days before the current date and time, are
        // selected.
        Date dataBase = DataUtil.subtraiDias(servicoData.getDataHoraCorrenteDate(), 45);

        //-- -------------------------------------------
        //-- SB1
        //-- obtem os dados do lancamento de credito dos ultimos 45 dias(do aluno ou do responsavel)
        //-----------------------------------------------------
        StringBuilder query = new StringBuilder(
                " SELECT DISTINCT "
                + " LY_LANC_CREDITO.LANC_CRED as documento, "
                + " LY_LANC_CREDITO.DT_CREDITO AS data, "
                + " LY_LANC_CREDITO.TIPO_PAGAMENTO as tipoDoc, "
                + " SUM(LY_ITEM_CRED.VALOR) AS valor "
                + " FROM LY_LANC_CREDITO, LY_ITEM_CRED, LY_COBRANCA "
                + " WHERE "
                + " LY_LANC_CREDITO.LANC_CRED = LY_ITEM_CRED.LANC_CRED "
                + " and LY_ITEM_CRED.COBRANCA = LY_COBRANCA.COBRANCA "
                + " and LY_ITEM_CRED.TIPODESCONTO IS NULL "
                + " and LY_ITEM_CRED.TIPO_ENCARGO IS NULL "
                + " and LY_LANC_CREDITO.DT_CREDITO >= :dataBase ")
                .append(codAluno == null ? " and LY_COBRANCA.RESP = :respFinanc " : " and LY_COBRANCA.ALUNO = :codAluno ")
                .append(" and (LY_LANC_CREDITO.BOLETO is null or LY_LANC_CREDITO.BOLETO <>  :codBoleto ) ")
                .append(" group by LY_LANC_CREDITO.LANC_CRED, LY_LANC_CREDITO.DT_CREDITO, LY_LANC_CREDITO.TIPO_PAGAMENTO ")
                .append(" ORDER BY LY_LANC_CREDITO.DT_CREDITO");

        Map<String, Object> params = new HashMap<>();
        params.put("codBoleto", codBoleto);
        // The parameter set here must follow the same codAluno test as the filter appended to the
        // query, so the placeholder in the SQL always has a value.
        if (codAluno == null) {
            params.put("respFinanc", respFinanc);
        } else {
            params.put("codAluno", codAluno);
        }
        params.put("dataBase", dataBase);

        retorno = repositorio.buscarSQLDTO(query.toString(), params, CreditoBoletoTD.class);

        //-- -------------------------------------------
        //-- SB3
        //-- Tratar valor (exibe o módulo)
        //-- -------------------------------------------
        for (CreditoBoletoTD creditoBoletoTD : retorno) {
            creditoBoletoTD.setValor(creditoBoletoTD.getValor().abs());
            if (!Validacoes.ehNullOuVazio(creditoBoletoTD.getTipoDoc())) {
                creditoBoletoTD.setDescricao(new StringBuilder("Pagamento - ").append(creditoBoletoTD.getTipoDoc()).toString());
            }
        }

        if (limitante == null) {
            return retorno;
        } else {
            limitante = retorno.size() > limitante ? limitante : retorno.size();
            return retorno.subList(0, limitante);
        }
    }

    /**
     * Same as the model 9 list, but always filtered by the financial responsible and never by
     * student.
     */
    private List<CreditoBoletoTD> obterListaUltPagtos45Dias_modelo12(Long codBoleto, String respFinanc, Integer limitante) {

        List<CreditoBoletoTD> retorno = new ArrayList<>();

        Date dataBase = DataUtil.subtraiDias(servicoData.getDataHoraCorrenteDate(), 45);

        //-- -------------------------------------------
        //-- SB1
        //-- Obtem os dados do lancamento de credito dos ultimos 45 dias
        //-- -------------------------------------------
        StringBuilder query = new StringBuilder(""
                + " SELECT DISTINCT "
                + " LY_LANC_CREDITO.LANC_CRED AS documento, "
                + " LY_LANC_CREDITO.DT_CREDITO AS data, "
                + " LY_LANC_CREDITO.TIPO_PAGAMENTO AS tipoDoc, "
                + " SUM(LY_ITEM_CRED.VALOR) AS valor "
                + " FROM LY_LANC_CREDITO, LY_ITEM_CRED, LY_COBRANCA "
                + " where "
                + " LY_LANC_CREDITO.LANC_CRED = LY_ITEM_CRED.LANC_CRED and "
                + " LY_ITEM_CRED.COBRANCA = LY_COBRANCA.COBRANCA and "
                + " LY_ITEM_CRED.TIPODESCONTO IS NULL and "
                + " LY_ITEM_CRED.TIPO_ENCARGO IS NULL and "
                + " LY_COBRANCA.RESP = :respFinanc and "
                + " LY_LANC_CREDITO.DT_CREDITO >= :dataBase and "
                + " (LY_LANC_CREDITO.BOLETO IS NULL OR LY_LANC_CREDITO.BOLETO <>  :codBoleto )  "
                + " GROUP BY LY_LANC_CREDITO.LANC_CRED, LY_LANC_CREDITO.DT_CREDITO, LY_LANC_CREDITO.TIPO_PAGAMENTO "
                + " ORDER BY LY_LANC_CREDITO.DT_CREDITO");

        Map<String, Object> params = new HashMap<>();
        params.put("codBoleto", codBoleto);
        params.put("dataBase", dataBase);
        params.put("respFinanc", respFinanc);

        retorno = repositorio.buscarSQLDTO(query.toString(), params, CreditoBoletoTD.class);

        //-- -------------------------------------------
        //-- SB3
        //-- Tratar valor (exibe o módulo)
        //-- -------------------------------------------
        for (CreditoBoletoTD creditoBoletoTD : retorno) {
            creditoBoletoTD.setValor(creditoBoletoTD.getValor().abs());
            if (!Validacoes.ehNullOuVazio(creditoBoletoTD.getTipoDoc())) {
                creditoBoletoTD.setDescricao(new StringBuilder("Pagamento - ").append(creditoBoletoTD.getTipoDoc()).toString());
            }
        }

        if (limitante == null) {
            return retorno;
        } else {
            limitante = retorno.size() > limitante ? limitante : retorno.size();
            return retorno.subList(0, limitante);
        }
    }

    /**
     * obtem a lista de faturas (pagamentos) vencidos
     *
     * @param boletoMap DataMap com os dados do boleto
     * @param codAluno codigo do aluno
     */
    @SuppressWarnings("unchecked")
    private List<PagtosVencidosBoletoTD> obterListaPagamentosVencidos(DataMap boletoMap, String codAluno) {

        List<PagtosVencidosBoletoTD> retorno = new ArrayList<>();

        //-- -------------------------------------------
        //-- SB1
        //-- Obtem os dados a lista com os ultimos ate 11 pagamentos vencidos
        //-- -------------------------------------------
        A_altera_cobr_aberta_boleto.Params params = new A_altera_cobr_aberta_boleto.Params();
        params.setAgencia(boletoMap.getString("agencia"));
        // The student comes from the argument rather than from boletoMap, unlike in the other
        // procedure calls.
        params.setAluno(codAluno);
        params.setBanco(boletoMap.getBigDecimal("codBanco"));
        params.setBoleto(boletoMap.getBigDecimal("codBoleto"));
        params.setCarteira(boletoMap.getString("carteira"));
        params.setConta_banco(boletoMap.getString("contaBanco"));
        params.setConvenio(boletoMap.getString("idInstituicao"));
        params.setNosso_numero(boletoMap.getBigDecimal("nossoNumero"));
        params.setResp(boletoMap.getString("codResponsavelFinanceiro"));

        A_altera_cobr_aberta_boleto.execute(repositorio, params);

        if (Validacoes.ehNullOuVazio(params.getConsulta())) {
            throw new LyceumException("Erro ao obter as listas de pagamentos vencidos.");
        }

        //-- -------------------------------------------
        //-- SB2
        //-- Para cada uma das faturas obter a cobranca, o aluno, o responsavel, o ano e o mes,
        //-- o vencimento e o valor restante
        //-- -------------------------------------------
        PagtosVencidosBoletoTD pagtosVencidosBoletoTDaux = null;
        List<PagtosVencidosBoletoTD> listaPagtosVencidosBoletoTD = new ArrayList<>();
        // Each row is one charge. documento holds the charge number until the boleto lookup below.
        List<DataMap> listaCreditoBoletoMap = repositorio.buscarSqlMap(params.getConsulta());

        for (DataMap creditoBoletoMap : listaCreditoBoletoMap) {

            pagtosVencidosBoletoTDaux = new PagtosVencidosBoletoTD();
            pagtosVencidosBoletoTDaux.setDocumento(creditoBoletoMap.getBigDecimal("COBRANCA"));
            pagtosVencidosBoletoTDaux.setCodAluno(creditoBoletoMap.getString("ALUNO"));
            pagtosVencidosBoletoTDaux.setRespFinanc(creditoBoletoMap.getString("RESP"));
            pagtosVencidosBoletoTDaux.setAno(creditoBoletoMap.getBigDecimal("ANO"));
            pagtosVencidosBoletoTDaux.setMes(creditoBoletoMap.getBigDecimal("MES"));
            pagtosVencidosBoletoTDaux.setVencimento(creditoBoletoMap.getDate("DATA_DE_VENCIMENTO"));
            pagtosVencidosBoletoTDaux.setValor(creditoBoletoMap.getBigDecimal("VALOR_RESTANTE"));
            listaPagtosVencidosBoletoTD.add(pagtosVencidosBoletoTDaux);

        }

        //-- -------------------------------------------
        //-- SB3
        //-- Verificar se a fatura se destina a emissão de um boleto (a partir da cobrança)
        //-- -------------------------------------------
        StringBuilder queryBoletoCobranca = new StringBuilder("SELECT BOLETO FROM LY_ITEM_LANC WHERE COBRANCA = :cobranca");
        // One map is reused for every lookup. put replaces the single "cobranca" key, so each
        // query sees only the current charge.
        Map<String, Object> paramCobranca = new HashMap<>();

        // -------------------------------------------
        // SB4.
        // Percorrer a lista de fatura/lancamento até o fim da lista ou até o tamanho da lista chegar a 11 (considerar lista máxima = 11)
        for (PagtosVencidosBoletoTD pagtosVencidosBoletoTD : listaPagtosVencidosBoletoTD) {

            // At most 11 entries are returned. Once 11 are collected, the loop stops at the next
            // charge without querying it.
            if (retorno.size() < 11) {

                paramCobranca.put("cobranca", pagtosVencidosBoletoTD.getDocumento());
                // -- Obter o boleto a partir da cobranca na tabela ly_item_lanc
                BigDecimal boletoAux = (BigDecimal) repositorio.buscaPrimeiroCampoSql(queryBoletoCobranca.toString(), paramCobranca);

                //-- SB5
                //-- Se o boleto for diferente de nulo e diferente do boleto atual adicionar a lista de retorno o Pagtos Vencidos
                //-- caso contrario, continuar o mesmo fluxo
                if (!Validacoes.ehNullOuVazio(boletoAux)
                        && boletoAux.compareTo(boletoMap.getBigDecimal("codBoleto")) != 0) {

                    pagtosVencidosBoletoTD.setTipoDoc("Boleto");
                    // documento switches from the charge number to the boleto number only after
                    // the lookup, which still needed the charge number. Charges with no boleto, or
                    // whose boleto is the current one, are skipped in this pass.
                    pagtosVencidosBoletoTD.setDocumento(boletoAux);
                    retorno.add(pagtosVencidosBoletoTD);

                }
            } else {
                break;
            }
        }

        // -------------------------------------------
        // SB6.1.
        // Se a lista nao possuir resultados suficientes:
        if (retorno.size() < 12) {

            //-- -------------------------------------------
            //-- SB6.1.1
            //-- Obtem os dados a lista com os ultimos ate 11 pagamentos vencidos
            //-- -------------------------------------------
            A_altera_cobr_aberta_boleto.Params params2 = new A_altera_cobr_aberta_boleto.Params();
            // The second procedure call gets the same boleto data as the first, except that the
            // student is cleared. Its rows are appended to the same return list, after those of
            // the first pass.
            params2.setAgencia(boletoMap.getString("agencia"));
            //-- -------------------------------------------
            //-- sem procurar o aluno
            //-- -------------------------------------------
            params2.setAluno(null);
            params2.setBanco(boletoMap.getBigDecimal("codBanco"));
            params2.setBoleto(boletoMap.getBigDecimal("codBoleto"));
            params2.setCarteira(boletoMap.getString("carteira"));
            params2.setConta_banco(boletoMap.getString("contaBanco"));
            params2.setConvenio(boletoMap.getString("idInstituicao"));
            params2.setNosso_numero(boletoMap.getBigDecimal("nossoNumero"));
            params2.setResp(boletoMap.getString("codResponsavelFinanceiro"));

            A_altera_cobr_aberta_boleto.execute(repositorio, params2);

            if (Validacoes.ehNullOuVazio(params2.getConsulta())) {
                throw new LyceumException("Erro ao obter as listas de pagamentos vencidos.");
            }

            //-- -------------------------------------------
            //-- SB6.1.2 = SB2
            //-- Atualizando a lista gerada anteriormente
            //-- -------------------------------------------
            pagtosVencidosBoletoTDaux = null;
            List<PagtosVencidosBoletoTD> lista = new ArrayList<>();
            listaCreditoBoletoMap = repositorio.buscarSqlMap(params2.getConsulta());

            for (DataMap creditoBoletoMap : listaCreditoBoletoMap) {

                pagtosVencidosBoletoTDaux = new PagtosVencidosBoletoTD();
                pagtosVencidosBoletoTDaux.setDocumento(creditoBoletoMap.getBigDecimal("COBRANCA"));
                pagtosVencidosBoletoTDaux.setCodAluno(creditoBoletoMap.getString("ALUNO"));
                pagtosVencidosBoletoTDaux.setRespFinanc(creditoBoletoMap.getString("RESP"));
                pagtosVencidosBoletoTDaux.setAno(creditoBoletoMap.getBigDecimal("ANO"));
                pagtosVencidosBoletoTDaux.setMes(creditoBoletoMap.getBigDecimal("MES"));
                pagtosVencidosBoletoTDaux.setVencimento(creditoBoletoMap.getDate("DATA_DE_VENCIMENTO"));
                pagtosVencidosBoletoTDaux.setValor(creditoBoletoMap.getBigDecimal("VALOR_RESTANTE"));
                lista.add(pagtosVencidosBoletoTDaux);
            }

            //-- -------------------------------------------
            //-- SB6.1.3 = SB4
            //-- Obtendo o boleto a partir da cobranca: Se for nulo e houver valor restante add à lista
            //-- -------------------------------------------
            for (PagtosVencidosBoletoTD pagtosVencidosBoletoTD : lista) {
                // The cap of 11 counts entries from both passes. If the first pass added 4
                // "Boleto" entries, this pass can add at most 7 "Lançamentos".
                if (retorno.size() < 11) {
                    paramCobranca.put("cobranca", pagtosVencidosBoletoTD.getDocumento());
                    // -- Obter o boleto a partir da cobranca na tabela ly_item_lanc
                    BigDecimal boletoAux = (BigDecimal) repositorio.buscaPrimeiroCampoSql(queryBoletoCobranca.toString(), paramCobranca);
                    // This pass accepts only charges with no boleto in LY_ITEM_LANC and a
                    // remaining value above zero. The first pass accepted only charges that have a
                    // boleto, so the same charge cannot enter the list twice. Here documento keeps
                    // the charge number.
                    if (Validacoes.ehNullOuVazio(boletoAux)
                            && pagtosVencidosBoletoTD.getValor().compareTo(BigDecimal.ZERO) > 0) {
                        pagtosVencidosBoletoTD.setTipoDoc("Lançamentos");
                        retorno.add(pagtosVencidosBoletoTD);
                    }

                } else {
                    return retorno;
                }
            }
        }
        return retorno;
    }

    /**
     * obtem a lista de lançamentos de crédito do boleto
     *
     * @param boletoMap DataMap com os dados do boleto
     */
    @SuppressWarnings("unchecked")
    private List<LancCreditoBoletoTD> obterListaLancCredito(DataMap boletoMap) {

        // The flag is recomputed on every row, so one excluded item has no effect on the next.
        boolean incluiLancCredito = true;

        //-- -------------------------------------------
        //-- SB1
        //-- Obtem os dados dos lançamentos de crédito do boleto
        //-- -------------------------------------------
        A_altera_pag_desc_boleto.Params params = new A_altera_pag_desc_boleto.Params();
        params.setAgencia(boletoMap.getString("agencia"));
        params.setAluno(boletoMap.getString("codAluno"));
        params.setBanco(boletoMap.getBigDecimal("codBanco"));
        params.setBoleto(boletoMap.getBigDecimal("codBoleto"));
        params.setCarteira(boletoMap.getString("carteira"));
        params.setConta_banco(boletoMap.getString("contaBanco"));
        params.setConvenio(boletoMap.getString("idInstituicao"));
        params.setNosso_numero(boletoMap.getBigDecimal("nossoNumero"));
        params.setResp(boletoMap.getString("codResponsavelFinanceiro"));

        A_altera_pag_desc_boleto.execute(repositorio, params);

        if (Validacoes.ehNullOuVazio(params.getConsulta())) {
            throw new LyceumException("Erro ao obter as listas de créditos do boleto.");
        }

        //-- -------------------------------------------
        //-- SB2
        //-- Para item de lançamento:
        //-- -------------------------------------------
        LancCreditoBoletoTD lancCreditoBoletoTDaux = null;
        List<LancCreditoBoletoTD> listaLancCreditoBoletoTD = new ArrayList<>();
        List<DataMap> listaLancCreditoBoletoMap = repositorio.buscarSqlMap(params.getConsulta());

        for (DataMap lancCreditoBoletoMap : listaLancCreditoBoletoMap) {

            //--SB2.1. Desconsiderar o item de lançamento cujo motivo de desconto contém o tipo de desconto do boleto.
            if (!Validacoes.ehNullOuVazio(boletoMap.getString("tipoDesconto"))) {
                // This is a substring match. A tipoDesconto of "X1" excludes items whose reason is
                // "X1" and also those whose reason is "AX12".
                if (lancCreditoBoletoMap.getString("MOTIVO_DESCONTO").contains(boletoMap.getString("tipoDesconto"))) {
                    incluiLancCredito = false;
                } else {
                    incluiLancCredito = true;
                }
            } else {
                incluiLancCredito = true;
            }

            if (incluiLancCredito) {
                lancCreditoBoletoTDaux = new LancCreditoBoletoTD();
                lancCreditoBoletoTDaux.setCodAluno(lancCreditoBoletoMap.getString("ALUNO"));
                lancCreditoBoletoTDaux.setAno(lancCreditoBoletoMap.getBigDecimal("ANO"));
                lancCreditoBoletoTDaux.setMes(lancCreditoBoletoMap.getBigDecimal("MES"));
                lancCreditoBoletoTDaux.setLancCred(lancCreditoBoletoMap.getBigDecimal("LANC_CRED"));
                lancCreditoBoletoTDaux.setParcela(lancCreditoBoletoMap.getBigDecimal("PARCELA"));
                lancCreditoBoletoTDaux.setData(lancCreditoBoletoMap.getDate("DATA"));
                lancCreditoBoletoTDaux.setDescricao(lancCreditoBoletoMap.getString("DESCRICAO"));
                // The displayed value is the paid amount; it is turned into its magnitude further
                // down.
                lancCreditoBoletoTDaux.setValor(lancCreditoBoletoMap.getBigDecimal("VALOR_PAGO"));
                lancCreditoBoletoTDaux.setLancDeb(lancCreditoBoletoMap.getBigDecimal("LANC_DEB"));
                lancCreditoBoletoTDaux.setTipoPagamento(lancCreditoBoletoMap.getString("TIPO_PAGAMENTO"));
                lancCreditoBoletoTDaux.setDataCredito(lancCreditoBoletoMap.getDate("DT_CREDITO"));
                lancCreditoBoletoTDaux.setCobranca(lancCreditoBoletoMap.getBigDecimal("COBRANCA"));
                lancCreditoBoletoTDaux.setItemCobranca(lancCreditoBoletoMap.getBigDecimal("ITEMCOBRANCA"));
                listaLancCreditoBoletoTD.add(lancCreditoBoletoTDaux);
            }
        }

        // Joins the launch item to its scholarship and the scholarship to its type. Only the first
        // row's description is used.
        StringBuilder queryDescricao = new StringBuilder(
                " select tb.DESCRICAO "
                + " from ly_tipo_bolsa tb, ly_item_lanc il, ly_bolsa b "
                + " Where il.Aluno = b.Aluno "
                + " and il.num_bolsa = b.num_bolsa "
                + " and tb.tipo_bolsa = b.tipo_bolsa "
                + " and il.cobranca = :cobranca "
                + " and il.itemcobranca=  :itemCobranca");

        //-------------------------------------------
        // SB3. Tratar valor. Utilizar o módulo (ex: -123 para 123, ou 123 para 123).
        for (LancCreditoBoletoTD lancCreditoBoletoTD : listaLancCreditoBoletoTD) {
            lancCreditoBoletoTD.setValor(lancCreditoBoletoTD.getValor().abs());

            //-- -------------------------------------------
            //-- Descricao do tipo bolsa
            //-- -------------------------------------------
            if (!Validacoes.ehNullOuVazio(lancCreditoBoletoTD.getDescricao())
                    && lancCreditoBoletoTD.getDescricao().toUpperCase().contains("BOLSA - TIPO")) {
                {
                    // Items whose description contains "BOLSA - TIPO", in any letter case, get the
                    // scholarship type description instead. It is found through the item's
                    // cobranca and itemcobranca, with one query per matching item.
                    Map<String, Object> paramsDescricao = new HashMap<>();
                    paramsDescricao.put("cobranca", lancCreditoBoletoTD.getCobranca());
                    paramsDescricao.put("itemCobranca", lancCreditoBoletoTD.getItemCobranca());
                    String descricao = (String) repositorio.buscaPrimeiroCampoSql(queryDescricao.toString(), paramsDescricao);
                    lancCreditoBoletoTD.setDescricao(descricao);
                }
            }
        }

        return listaLancCreditoBoletoTD;
    }

    @Override
    public boolean modeloImplementado(int modelo) {

        // Linear scan over the small array of model numbers.
        for (int i = 0; i < implementados.length; i++) {
            if (modelo == implementados[i]) {
                return true;
            }
        }

        return false;
    }
}
