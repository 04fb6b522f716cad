/*
 * Keeps a per-session working table of amounts for cobranças, LY_AUX_ITEM_CRED_OUT, keyed by
 * session, cobrança and item, where each row is either an untyped base row or a row typed as
 * encargo or desconto. Writers insert, update and delete these rows, and the insertion, alteration
 * and removal hooks check the sign of typed rows and shift the base row so that base, encargos and
 * descontos together still give the original amount. Readers sum the rows by type, per cobrança or
 * for the whole session. They keep only billed cobranças that are not in protest or judicial
 * collection, and, unless the user may use the 'Pgto Cobrança Cheque Devolvido' transaction, they
 * drop cobranças tied to a bounced cheque. The listing methods then add debt, bolsa, final and
 * paid values fetched from ServicoCobranca, and most operations first require a session id through
 * Validacoes.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.AuxItemCredOut;
import techne.lyceum.nucleo.modelo.AuxItemCredOutId;
import techne.lyceum.nucleo.rn.dao.ServicoAuxItemCredOutDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aux_item_cred_out;
import techne.lyceum.util.Validacoes;

/**
 * Implementação do serviço de DAO de {@link AuxItemCredOut}.
 *
 */
@Service("servicoAuxItemCredOutDAO")
public class ServicoAuxItemCredOutDAOImpl
extends ServicoAuxItemCredOutDAOBase
implements ServicoAuxItemCredOutDAO {

    @Autowired private ServicoFinanceiro
        servicoFinanceiro;
    /**
     * Supplies the debt, bolsa, final and paid amounts that the listing methods add to each result
     * map; its calls take arrays of cobrança codes as BigDecimal.
     */
    @Autowired private ServicoCobranca
        servicoCobranca;
    /**
     * Its access check for the 'Pgto Cobrança Cheque Devolvido' transaction decides whether the
     * listing queries exclude cobranças tied to bounced cheques.
     */
    @Autowired private ServicoHades
        servicoHades;

    /**
     * Builds the composite key from the session and the map entries "itemCobranca" and "cobranca",
     * copies the two types, the description and the value, and inserts one entity through the
     * repository; no sign or type check is made in this method itself.
     */
    @Override
    public void insereAuxItemCredOut(String sessaoId, DataMap auxItemCredOutMap) {
        Validacoes.validarCampoObrigatorio(sessaoId, "Sessão Id");

        AuxItemCredOutId auxItemCredOutId = new AuxItemCredOutId();
        auxItemCredOutId.setSessaoId(sessaoId);
        // The raw entry is tested before getInteger is called, so an absent "itemCobranca" gives
        // item 1 rather than a null item.
        auxItemCredOutId.setItem(auxItemCredOutMap.get("itemCobranca") == null ? 1 : auxItemCredOutMap.getInteger("itemCobranca"));
        auxItemCredOutId.setCobranca(auxItemCredOutMap.getLong("cobranca"));

        AuxItemCredOut auxItemCredOut = new AuxItemCredOut();
        auxItemCredOut.setId(auxItemCredOutId);
        auxItemCredOut.setTipodesconto(auxItemCredOutMap.getString("tipoDesconto"));
        auxItemCredOut.setTipoEncargo(auxItemCredOutMap.getString("tipoEncargo"));
        auxItemCredOut.setDescricao(auxItemCredOutMap.getString("descricao"));
        auxItemCredOut.setValor(auxItemCredOutMap.getBigDecimal("valor"));

        getRepositorio().inserir(auxItemCredOut);

        // Detaches the entity right after insertion, so the object built here is no longer held by
        // the repository when the method returns.
        getRepositorio().detatch(auxItemCredOut);

    }

    /**
     * Deletes every row of the session, base rows and typed rows alike, with one JPQL bulk
     * statement on the embedded id; the flush that follows pushes the repository's pending changes
     * to the database before the method returns.
     */
    @Override
    public void apagarAuxItemCredOut(String sessaoId) {

        Validacoes.validarCampoObrigatorio(sessaoId, "Sessão Id");

        // This JPQL names the entity AuxItemCredOut and its id.sessaoId path, not the table and
        // column names that the native SQL elsewhere in this class uses.
        StringBuilder query = new StringBuilder(" delete from AuxItemCredOut aico ");
        query.append(" where aico.id.sessaoId = :sessaoId ");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sessaoId", sessaoId);

        getRepositorio().executeJPQL(query.toString(), params);
        getRepositorio().flush();

    }

    /**
     * Sums, in JPQL, the values of every row of the session whose tipoEncargo is set; isnull makes
     * the sum 0 instead of null when the session has no encargo rows.
     */
    @Override
    public BigDecimal calculaEncargoAuxItemCredOut(String sessaoId) {
        Validacoes.validarCampoObrigatorio(sessaoId, "Sessão Id");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sessaoId", sessaoId);
        StringBuilder sqlEncargo = new StringBuilder();
        sqlEncargo.append(" select    isnull(sum(aico.valor), 0) as total ");
        sqlEncargo.append(" from    AuxItemCredOut aico ");
        sqlEncargo.append(" where    (aico.id.sessaoId = :sessaoId) and    (aico.tipoEncargo is not null)");
        return (BigDecimal) getRepositorio().buscarPrimeiroCampo(sqlEncargo.toString(), params);
    }

    /**
     * Native SQL counterpart for descontos: SUM over no matching rows is NULL, which the last line
     * turns into BigDecimal.ZERO. Under the sign rule in validarOperacao desconto values are
     * negative, so descontos of -3 and -2 give -5.
     */
    @Override
    public BigDecimal calculaDescontoAuxItemCredOut(String sessaoId) {
        Validacoes.validarCampoObrigatorio(sessaoId, "Sessão Id");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sessaoId", sessaoId);
        StringBuilder sqlDesconto = new StringBuilder();
        sqlDesconto.append("SELECT  SUM(VALOR) ");
        sqlDesconto.append("FROM    LY_AUX_ITEM_CRED_OUT ");
        sqlDesconto.append("WHERE   SESSAO_ID = :sessaoId ");
        sqlDesconto.append("AND     TIPODESCONTO IS NOT NULL ");
        BigDecimal desconto = (BigDecimal) getRepositorio().buscaPrimeiroCampoSql(sqlDesconto.toString(), params);
        return desconto == null ? BigDecimal.ZERO : desconto;
    }

    /**
     * Sums, for one cobrança of the session, the rows typed only as encargo, with tipoDesconto
     * null. isnull keeps an aggregate row present with 0 when nothing matches, so null comes back
     * only if the repository returns no rows at all.
     */
    @Override
    public BigDecimal obterValorMultaPagamentoSolicitacao(String sessaoId, Long cobranca) {
        Validacoes.validarCampoObrigatorio(sessaoId, "Sessão Id.");
        Validacoes.validarCampoObrigatorio(cobranca, "Cobrança.");
        Map<String, Object> params = new HashMap<>();
        params.put("sessaoId", sessaoId);
        params.put("cobranca", cobranca);
        StringBuilder query = new StringBuilder(
                " SELECT isnull(SUM(VALOR),0) multa FROM LY_AUX_ITEM_CRED_OUT "
                + " WHERE SESSAO_ID = :sessaoId "
                + " AND TIPO_ENCARGO IS NOT NULL AND TIPODESCONTO IS NULL AND COBRANCA = :cobranca ");

        List<DataMap> result = getRepositorio().buscarSqlMap(query.toString(), params);
        if (!Validacoes.ehNullOuVazio(result)) {
            DataMap aux = result.get(0);
            BigDecimal multa = aux.getBigDecimal("multa");

            return multa;
        }

        return null;
    }

    /**
     * Mirror of the multa lookup for descontos: only rows with tipoDesconto set and tipoEncargo
     * null count, and the sum is 0 when none match.
     */
    @Override
    public BigDecimal obterValorDescontoPagamentoSolicitacao(String sessaoId, Long cobranca) {
        Validacoes.validarCampoObrigatorio(sessaoId, "Sessão Id.");
        Validacoes.validarCampoObrigatorio(cobranca, "Cobrança.");
        Map<String, Object> params = new HashMap<>();
        params.put("sessaoId", sessaoId);
        params.put("cobranca", cobranca);
        StringBuilder query = new StringBuilder(
                " SELECT isnull(SUM(VALOR),0) desconto FROM LY_AUX_ITEM_CRED_OUT "
                + " WHERE SESSAO_ID = :sessaoId "
                + " AND TIPO_ENCARGO IS NULL AND TIPODESCONTO IS NOT NULL AND COBRANCA = :cobranca ");

        List<DataMap> result = getRepositorio().buscarSqlMap(query.toString(), params);
        if (!Validacoes.ehNullOuVazio(result)) {
            DataMap aux = result.get(0);
            BigDecimal multa = aux.getBigDecimal("desconto");

            return multa;
        }

        return null;
    }

    /**
     * Returns one map per cobrança of the session, holding the base amount, encargos and descontos
     * summed by the query, and adds five derived entries in Java. The base column negates the sum
     * of untyped rows, so a stored base of -110 reads as valor_cobranca 110. Each result row costs
     * four further calls to servicoCobranca, each with a one-element array holding that row's
     * cobrança.
     */
    @Override
    public List<DataMap> listarCobrancasComEncEDescCalculadosAuxItemCredOut(Long[] listaCobrancas, Boolean apenasValorCobDiferenteZero, String sessaoID) {

        Validacoes.validarCampoObrigatorio(sessaoID, "Sessão ID");

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT c.COBRANCA AS cobranca, ");
        sql.append("       cobr.ANO AS ano, ");
        sql.append("       cobr.MES AS mes, ");
        sql.append("       cobr.DATA_DE_VENCIMENTO AS data_vencimento, ");
        // Untyped rows are the base rows, stored as negative amounts; multiplying by -1 turns the
        // stored debt into a positive amount due.
        sql.append("       -1 * SUM(CASE WHEN c.TIPO_ENCARGO IS NULL AND TIPODESCONTO IS NULL THEN ISNULL(c.VALOR, 0) ELSE 0 END) AS valor_cobranca, ");
        sql.append("       SUM(CASE WHEN TIPO_ENCARGO IS NOT NULL THEN ISNULL(c.VALOR, 0) ELSE 0 END) AS encargos, ");
        sql.append("       SUM(CASE WHEN TIPODESCONTO IS NOT NULL THEN ISNULL(c.VALOR, 0) ELSE 0 END) AS descontos ");
        sql.append("FROM LY_AUX_ITEM_CRED_OUT c ");
        sql.append("JOIN LY_COBRANCA cobr ON c.COBRANCA = cobr.COBRANCA ");
        sql.append("WHERE c.SESSAO_ID = :sessaoID ");
        // These three filters keep only cobranças that have a billing date and are neither in
        // protest nor in judicial collection; a NULL flag counts the same as 'N'.
        sql.append("  AND cobr.DATA_DE_FATURAMENTO IS NOT NULL ");
        sql.append("  AND (cobr.protesto = 'N' OR cobr.protesto IS NULL) ");
        sql.append("  AND (cobr.cobr_judicial = 'N' or cobr.cobr_judicial is NULL) ");
        // Users without access to this transaction do not see cobranças that have a credit item
        // paid by a cheque marked SEM_FUNDOS = 'S' and not cancelled; the cheque is matched to the
        // credit launch on bank, branch, account, number and series.
        if (!servicoHades.acessoTransacao("Lyceum", "Pgto Cobrança Cheque Devolvido", null, false)) {
            sql.append("  AND NOT EXISTS (");
            sql.append("                SELECT 1 ");
            sql.append("                  FROM LY_ITEM_CRED i ");
            sql.append("                  JOIN LY_LANC_CREDITO cr ON i.LANC_CRED = cr.LANC_CRED ");
            sql.append("                  JOIN LY_CHEQUES ch ON cr.BANCO = ch.BANCO ");
            sql.append("                                    AND cr.AGENCIA = ch.AGENCIA ");
            sql.append("                                    AND cr.CONTA_BANCO = ch.CONTA_BANCO ");
            sql.append("                                    AND cr.NUMERO = ch.NUMERO ");
            sql.append("                                    AND cr.SERIE = ch.SERIE ");
            sql.append("                 WHERE i.COBRANCA = C.COBRANCA ");
            sql.append("                   AND ch.SEM_FUNDOS = 'S' ");
            sql.append("                   AND ch.DT_CANC IS NULL ");
            sql.append("             ) ");
        }

        // Only the session is bound as a parameter; the cobrança codes below are written straight
        // into the SQL text.
        Map<String, Object> params = new HashMap<String,Object>();
        params.put("sessaoID", sessaoID);

        // Monta o filtro de cobrancas
        if (!Validacoes.ehNullOuVazio(listaCobrancas)) {
            // Null codes in the array are skipped and the rest are written as literals separated
            // by commas, so {5, null, 7} gives " AND c.COBRANCA IN ( 5, 7) ". A null or empty
            // array adds no IN filter, and then every cobrança of the session is listed.
            sql.append(" AND c.COBRANCA IN ( ");
            boolean primeiroCodigoCobranca = true;
            for (Long codigoCobranca : listaCobrancas) {
                if (codigoCobranca != null) {
                    if (primeiroCodigoCobranca) {
                        sql.append(codigoCobranca);
                    } else {
                        sql.append(", ").append(codigoCobranca);
                    }
                    primeiroCodigoCobranca = false;
                }
            }
            sql.append(") ");
        }

        // The HAVING clause, when requested, must sit between GROUP BY and ORDER BY; here it drops
        // each cobrança whose own base sum is zero.
        sql.append("GROUP BY cobr.DATA_DE_VENCIMENTO, c.COBRANCA, cobr.ANO, cobr.MES ")
            .append(apenasValorCobDiferenteZero ? whereApenasValorDiferenteZero("c") : "")
            .append("ORDER BY C.COBRANCA ");

        List<DataMap> ret = getRepositorio().buscarSqlMap(sql.toString(), params);
        // Amounts that come back null from the query or from the service are replaced by zero, so
        // every map ends with all five added keys holding a number.
        for (DataMap map : ret) {
            BigDecimal cobrancaAtual = map.getBigDecimal("cobranca");

            BigDecimal valorCobranca = (map.getBigDecimal("valor_cobranca") == null
                    ? new BigDecimal(0) : map.getBigDecimal("valor_cobranca"));
            BigDecimal valorEncargos = (map.getBigDecimal("encargos") == null
                    ? new BigDecimal(0) : map.getBigDecimal("encargos"));
            BigDecimal valorDescontos = (map.getBigDecimal("descontos") == null
                    ? new BigDecimal(0) : map.getBigDecimal("descontos"));

            // The cobrança code is read from the row as BigDecimal and wrapped in a one-element
            // array because the servicoCobranca methods accept several cobranças at once.
            BigDecimal valorLancadoDivida= servicoCobranca.obterValorLancadoDivida(new BigDecimal[]{cobrancaAtual});
            map.put("valorLancadoDivida", valorLancadoDivida == null ? new BigDecimal(0) : valorLancadoDivida);

            BigDecimal valorTotalBolsaDivida = servicoCobranca.obterValorTotalBolsaDivida(new BigDecimal[]{cobrancaAtual});
            map.put("valorTotalBolsaDivida", valorTotalBolsaDivida == null ? new BigDecimal(0) : valorTotalBolsaDivida);

            BigDecimal valorFinalCobranca = servicoCobranca.obterValorFinalCobranca(new BigDecimal[]{cobrancaAtual});
            map.put("valorFinalCobranca", valorFinalCobranca == null ? new BigDecimal(0) : valorFinalCobranca);

            BigDecimal valorTotalPagoCobranca = servicoCobranca.obterValorTotalPagoCobranca(new BigDecimal[]{cobrancaAtual});
            map.put("valorTotalPagoCobranca", valorTotalPagoCobranca == null ? new BigDecimal(0) : valorTotalPagoCobranca);

            // For example, with a base of -110 after a +10 encargo and no descontos: 110 - 10 - 0
            // = 100.
            BigDecimal valorCobrado = valorCobranca.subtract(valorEncargos).subtract(valorDescontos);
            map.put("valorCobrado", valorCobrado == null ? new BigDecimal(0) : valorCobrado);
        }

        return ret;
    }


    /**
     * Builds one summary map over all matching cobranças with two queries that share the same
     * filters: sqlResumo sums base, encargos and descontos over every matching row, and
     * sqlCobrancas lists the cobrança codes that feed the servicoCobranca calls. The derived keys
     * are added only when both queries return data; otherwise the summary comes back as the
     * repository returned it.
     */
    @Override
    public DataMap listarResumoComEncEDescCalculadosAuxItemCredOut(Long[] listaCobrancas, Boolean apenasValorCobDiferenteZero, String sessaoID) {

        Validacoes.validarCampoObrigatorio(sessaoID, "Sessão ID");

        StringBuilder sqlCobrancas = new StringBuilder();
        sqlCobrancas.append("SELECT c.COBRANCA AS cobranca ");
        sqlCobrancas.append("FROM LY_AUX_ITEM_CRED_OUT c ");
        sqlCobrancas.append("JOIN LY_COBRANCA cobr ON c.COBRANCA = cobr.COBRANCA ");
        sqlCobrancas.append("WHERE c.SESSAO_ID = :sessaoID ");
        sqlCobrancas.append("  AND cobr.DATA_DE_FATURAMENTO IS NOT NULL ");
        sqlCobrancas.append("  AND (cobr.protesto = 'N' OR cobr.protesto IS NULL) ");
        sqlCobrancas.append("  AND (cobr.cobr_judicial = 'N' or cobr.cobr_judicial is NULL) ");

        // Without GROUP BY, the whole filtered row set forms one aggregate group, so this query
        // yields a single row of totals.
        StringBuilder sqlResumo = new StringBuilder();
        sqlResumo.append("SELECT -1 * SUM(CASE WHEN c.TIPO_ENCARGO IS NULL AND TIPODESCONTO IS NULL THEN ISNULL(c.VALOR, 0) ELSE 0 END) AS valor_cobranca, ");
        sqlResumo.append("       SUM(CASE WHEN TIPO_ENCARGO IS NOT NULL THEN ISNULL(c.VALOR, 0) ELSE 0 END) AS encargos, ");
        sqlResumo.append("       SUM(CASE WHEN TIPODESCONTO IS NOT NULL THEN ISNULL(c.VALOR, 0) ELSE 0 END) AS descontos ");
        sqlResumo.append("FROM LY_AUX_ITEM_CRED_OUT c ");
        sqlResumo.append("JOIN LY_COBRANCA cobr ON c.COBRANCA = cobr.COBRANCA ");
        sqlResumo.append("WHERE c.SESSAO_ID = :sessaoID ");
        sqlResumo.append("  AND cobr.DATA_DE_FATURAMENTO IS NOT NULL ");
        sqlResumo.append("  AND (cobr.protesto = 'N' OR cobr.protesto IS NULL) ");
        sqlResumo.append("  AND (cobr.cobr_judicial = 'N' or cobr.cobr_judicial is NULL) ");
        if (!servicoHades.acessoTransacao("Lyceum", "Pgto Cobrança Cheque Devolvido", null, false)) {
            // The bounced-cheque condition is kept in one string so both queries receive exactly
            // the same text.
            String chDev =
                      "  AND NOT EXISTS ("
                    + "                SELECT 1"
                    + "                  FROM LY_ITEM_CRED i"
                    + "                  JOIN LY_LANC_CREDITO cr ON i.LANC_CRED = cr.LANC_CRED"
                    + "                  JOIN LY_CHEQUES ch ON cr.BANCO = ch.BANCO"
                    + "                                    AND cr.AGENCIA = ch.AGENCIA "
                    + "                                    AND cr.CONTA_BANCO = ch.CONTA_BANCO "
                    + "                                    AND cr.NUMERO = ch.NUMERO "
                    + "                                    AND cr.SERIE = ch.SERIE "
                    + "                 WHERE i.COBRANCA = C.COBRANCA"
                    + "                   AND ch.SEM_FUNDOS = 'S' "
                    + "                   AND ch.DT_CANC IS NULL ) ";
            sqlCobrancas.append(chDev);
            sqlResumo.append(chDev);
        }

        Map<String, Object> params = new HashMap<String,Object>();
        params.put("sessaoID", sessaoID);

        // Monta o filtro de cobrancas
        if (!Validacoes.ehNullOuVazio(listaCobrancas)) {
            // The IN filter is built once and appended to both queries so that the totals and the
            // code list cover the same cobranças.
            StringBuilder sqlInCob = new StringBuilder();
            sqlInCob.append(" AND c.COBRANCA IN ( ");
            boolean primeiroCodigoCobranca = true;
            for (Long codigoCobranca : listaCobrancas) {
                if (codigoCobranca != null) {
                    if (primeiroCodigoCobranca) {
                        sqlInCob.append(codigoCobranca);
                    } else {
                        sqlInCob.append(", ").append(codigoCobranca);
                    }
                    primeiroCodigoCobranca = false;
                }
            }
            sqlInCob.append(") ");

            sqlCobrancas.append(sqlInCob.toString());
            sqlResumo.append(sqlInCob.toString());
        }

        // Here the HAVING follows the GROUP BY, so it filters each cobrança by its own base sum.
        sqlCobrancas.append("GROUP BY cobr.DATA_DE_VENCIMENTO, c.COBRANCA, cobr.ANO, cobr.MES ")
        .append(apenasValorCobDiferenteZero ? whereApenasValorDiferenteZero("c") : "");

        // With no GROUP BY, this HAVING applies to the single aggregate group and tests the base
        // total of all cobranças together. For example, with one cobrança at base -50 and another
        // at base 0, the summary keeps both in its totals, while sqlCobrancas drops the second
        // from the code list.
        sqlResumo.append(apenasValorCobDiferenteZero ? whereApenasValorDiferenteZero("c") : "");

        // The summary is read as one row, and the code list as one row per grouped cobrança.
        DataMap dmResumo = getRepositorio().buscaResultadoUnicoSql(sqlResumo.toString(), params);
        List<DataMap> lstCobrancas = getRepositorio().buscarSqlMap(sqlCobrancas.toString(), params);

        if (!Validacoes.ehNullOuVazio(dmResumo) && !Validacoes.ehNullOuVazio(lstCobrancas)) {

            // Codes are copied in query order into one array, so each servicoCobranca call below
            // covers every listed cobrança at once.
            BigDecimal[] arrayCobrancas = new BigDecimal[lstCobrancas.size()];
            for (int i = 0; i < lstCobrancas.size(); i++) {
                DataMap dmCobranca = lstCobrancas.get(i);
                arrayCobrancas[i] = dmCobranca.getBigDecimal("cobranca");
            }

            BigDecimal valorCobranca = (dmResumo.getBigDecimal("valor_cobranca") == null
                    ? new BigDecimal(0) : dmResumo.getBigDecimal("valor_cobranca"));
            BigDecimal valorEncargos = (dmResumo.getBigDecimal("encargos") == null
                    ? new BigDecimal(0) : dmResumo.getBigDecimal("encargos"));
            BigDecimal valorDescontos = (dmResumo.getBigDecimal("descontos") == null
                    ? new BigDecimal(0) : dmResumo.getBigDecimal("descontos"));

            BigDecimal valorLancadoDivida= servicoCobranca.obterValorLancadoDivida(arrayCobrancas);
            dmResumo.put("valorLancadoDivida", valorLancadoDivida == null ? new BigDecimal(0) : valorLancadoDivida);

            BigDecimal valorFinalCobranca = servicoCobranca.obterValorFinalCobranca(arrayCobrancas);
            dmResumo.put("valorFinalCobranca", valorFinalCobranca == null ? new BigDecimal(0) : valorFinalCobranca);

            BigDecimal valorTotalBolsaDivida = servicoCobranca.obterValorTotalBolsaDivida(arrayCobrancas);
            dmResumo.put("valorTotalBolsaDivida", valorTotalBolsaDivida == null ? new BigDecimal(0) : valorTotalBolsaDivida);

            BigDecimal valorTotalPagoCobranca = servicoCobranca.obterValorTotalPagoCobranca(arrayCobrancas);
            dmResumo.put("valorTotalPagoCobranca", valorTotalPagoCobranca == null ? new BigDecimal(0) : valorTotalPagoCobranca);

            // Same reconstruction as the per-cobrança listing, applied to the totals: totals of 95
            // base, 0 encargos and -5 descontos give 95 - 0 - (-5) = 100.
            BigDecimal valorCobrado = valorCobranca.subtract(valorEncargos).subtract(valorDescontos);
            dmResumo.put("valorCobrado", valorCobrado == null ? new BigDecimal(0) : valorCobrado);

            return dmResumo;
        }

        return dmResumo;
    }

    /**
     * Lists encargo totals for the session grouped by type and description and ordered by type,
     * with the same billing, protest, judicial, bounced-cheque and cobrança filters as the
     * listings above. Because grouping is by both columns, one type stored with two descriptions
     * gives two rows.
     */
    @Override
    public List<DataMap> listarTotalEncargosAuxItemCredOutPorSessaoID(Long[] listaCobrancas,Boolean apenasValorCobDiferenteZero, String sessaoID) {

        Validacoes.validarCampoObrigatorio(sessaoID, "Sessão ID");

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT c.TIPO_ENCARGO AS tipo_encargo, ");
        sql.append("       c.DESCRICAO AS descricao, ");
        // The WHERE clause already keeps only encargo rows, so the CASE always takes its value
        // branch and the column is the plain sum of their values, with NULL values counted as 0.
        sql.append("       SUM(CASE WHEN TIPO_ENCARGO IS NOT NULL THEN ISNULL(c.VALOR, 0) ELSE 0 END) AS valor ");
        sql.append("FROM LY_AUX_ITEM_CRED_OUT c ");
        sql.append("JOIN LY_COBRANCA cobr ON c.COBRANCA = cobr.COBRANCA ");
        sql.append("WHERE c.TIPO_ENCARGO IS NOT NULL ");
        sql.append("  AND c.SESSAO_ID = :sessaoID ");
        sql.append("  AND cobr.DATA_DE_FATURAMENTO IS NOT NULL ");
        sql.append("  AND (cobr.protesto = 'N' OR cobr.protesto IS NULL) ");
        sql.append("  AND (cobr.cobr_judicial = 'N' or cobr.cobr_judicial is NULL) ");
        if (!servicoHades.acessoTransacao("Lyceum", "Pgto Cobrança Cheque Devolvido", null, false)) {
            sql.append("  AND NOT EXISTS (");
            sql.append("                SELECT 1 ");
            sql.append("                  FROM LY_ITEM_CRED i ");
            sql.append("                  JOIN LY_LANC_CREDITO cr ON i.LANC_CRED = cr.LANC_CRED ");
            sql.append("                  JOIN LY_CHEQUES ch ON cr.BANCO = ch.BANCO ");
            sql.append("                                    AND cr.AGENCIA = ch.AGENCIA ");
            sql.append("                                    AND cr.CONTA_BANCO = ch.CONTA_BANCO ");
            sql.append("                                    AND cr.NUMERO = ch.NUMERO ");
            sql.append("                                    AND cr.SERIE = ch.SERIE ");
            sql.append("                 WHERE i.COBRANCA = C.COBRANCA ");
            sql.append("                   AND ch.SEM_FUNDOS = 'S' ");
            sql.append("                   AND ch.DT_CANC IS NULL ");
            sql.append("             ) ");
        }

        // Monta o filtro de cobrancas
        if (!Validacoes.ehNullOuVazio(listaCobrancas)) {
            sql.append(" AND c.COBRANCA IN ( ");
            boolean primeiroCodigoCobranca = true;
            for (Long codigoCobranca : listaCobrancas) {
                if (codigoCobranca != null) {
                    if (primeiroCodigoCobranca) {
                        sql.append(codigoCobranca);
                    } else {
                        sql.append(", ").append(codigoCobranca);
                    }
                    primeiroCodigoCobranca = false;
                }
            }
            sql.append(") ");
        }

        // The outer rows are grouped by type, so the flag's per-cobrança test is placed in this
        // correlated subquery instead: it aggregates every row of the same session and cobrança
        // under alias c2, and encargos are kept only from cobranças whose base sum is nonzero.
        // Without the flag the subquery always finds at least the row itself and filters nothing.
        sql.append("  AND EXISTS ( SELECT 1 ")
           .append("               FROM LY_AUX_ITEM_CRED_OUT c2 ")
           .append("               WHERE c2.SESSAO_ID = c.SESSAO_ID ")
           .append("                 AND c2.COBRANCA = c.COBRANCA ")
           .append(apenasValorCobDiferenteZero ? whereApenasValorDiferenteZero("c2") : "")
           .append(" ) ");

        sql.append("GROUP BY c.TIPO_ENCARGO, c.DESCRICAO ")
           .append("ORDER BY c.TIPO_ENCARGO ");

        Map<String, Object> params = new HashMap<String,Object>();
        params.put("sessaoID", sessaoID);

        return getRepositorio().buscarSqlMap(sql.toString(), params);

    }

    /**
     * Descontos counterpart of the encargo listing, with the same filters and per-cobrança EXISTS
     * check, grouped by tipoDesconto and description. Values are summed as stored, so under the
     * sign rule in validarOperacao the totals are negative.
     */
    @Override
    public List<DataMap> listarTotalDescontosAuxItemCredOutPorSessaoID(Long[] listaCobrancas,Boolean apenasValorCobDiferenteZero, String sessaoID) {

        Validacoes.validarCampoObrigatorio(sessaoID, "Sessão ID");

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT c.TIPODESCONTO AS tipodesconto, ");
        sql.append("       c.DESCRICAO AS descricao, ");
        sql.append("       SUM(CASE WHEN TIPODESCONTO IS NOT NULL THEN ISNULL(c.VALOR, 0) ELSE 0 END) AS valor ");
        sql.append("FROM LY_AUX_ITEM_CRED_OUT c ");
        sql.append("JOIN LY_COBRANCA cobr ON c.COBRANCA = cobr.COBRANCA ");
        sql.append("WHERE c.TIPODESCONTO IS NOT NULL ");
        sql.append("  AND c.SESSAO_ID = :sessaoID ");
        sql.append("  AND cobr.DATA_DE_FATURAMENTO IS NOT NULL ");
        sql.append("  AND (cobr.protesto = 'N' OR cobr.protesto IS NULL) ");
        sql.append("  AND (cobr.cobr_judicial = 'N' or cobr.cobr_judicial is NULL) ");
        if (!servicoHades.acessoTransacao("Lyceum", "Pgto Cobrança Cheque Devolvido", null, false)) {
            sql.append("  AND NOT EXISTS (");
            sql.append("                SELECT 1 ");
            sql.append("                  FROM LY_ITEM_CRED i ");
            sql.append("                  JOIN LY_LANC_CREDITO cr ON i.LANC_CRED = cr.LANC_CRED ");
            sql.append("                  JOIN LY_CHEQUES ch ON cr.BANCO = ch.BANCO ");
            sql.append("                                    AND cr.AGENCIA = ch.AGENCIA ");
            sql.append("                                    AND cr.CONTA_BANCO = ch.CONTA_BANCO ");
            sql.append("                                    AND cr.NUMERO = ch.NUMERO ");
            sql.append("                                    AND cr.SERIE = ch.SERIE ");
            sql.append("                 WHERE i.COBRANCA = C.COBRANCA ");
            sql.append("                   AND ch.SEM_FUNDOS = 'S' ");
            sql.append("                   AND ch.DT_CANC IS NULL ");
            sql.append("             ) ");
        }

        // Monta o filtro de cobrancas
        if (!Validacoes.ehNullOuVazio(listaCobrancas)) {
            sql.append(" AND c.COBRANCA IN ( ");
            boolean primeiroCodigoCobranca = true;
            for (Long codigoCobranca : listaCobrancas) {
                if (codigoCobranca != null) {
                    if (primeiroCodigoCobranca) {
                        sql.append(codigoCobranca);
                    } else {
                        sql.append(", ").append(codigoCobranca);
                    }
                    primeiroCodigoCobranca = false;
                }
            }
            sql.append(") ");
        }

        // Alias c2 is passed so the HAVING aggregates the subquery's own rows rather than the
        // outer grouped rows.
        sql.append("  AND EXISTS ( SELECT 1 ")
           .append("               FROM LY_AUX_ITEM_CRED_OUT c2 ")
           .append("               WHERE c2.SESSAO_ID = c.SESSAO_ID ")
           .append("                 AND c2.COBRANCA = c.COBRANCA ")
           .append(apenasValorCobDiferenteZero ? whereApenasValorDiferenteZero("c2") : "")
           .append(" ) ");

        sql.append("GROUP BY c.TIPODESCONTO, c.DESCRICAO ")
           .append("ORDER BY c.TIPODESCONTO ");

        Map<String, Object> params = new HashMap<String,Object>();
        params.put("sessaoID", sessaoID);

        return getRepositorio().buscarSqlMap(sql.toString(), params);

    }

    /**
     * Returns a HAVING clause that keeps a group only when the negated sum of its untyped rows is
     * not zero. The alias fills all three %s slots, so "c" gives c.TIPO_ENCARGO, c.TIPODESCONTO
     * and c.VALOR; callers pass the alias whose rows form the group being tested. The text begins
     * and ends with a space so it can be appended between clauses.
     */
    private String whereApenasValorDiferenteZero(String alias) {

        String sql = " HAVING -1 * SUM(CASE WHEN %s.TIPO_ENCARGO IS NULL AND %s.TIPODESCONTO IS NULL THEN ISNULL(%s.VALOR, 0) "
                   + "                      ELSE 0 END) <> 0 ";

        return String.format(sql, alias, alias, alias);
    }

    /**
     * Deletes every row of the session, base and typed alike, except the rows of the cobranças in
     * cobrancasIgnorar; a null or empty list deletes the whole session. The codes go into the SQL
     * as literals, so [4, 9] gives " AND COBRANCA NOT IN (4, 9) ".
     */
    @Override
    @Transactional
    public void limpaAuxItemCredOutPorSessaoID(String sessaoID, List<Long> cobrancasIgnorar) {
        Validacoes.validarCampoObrigatorio(sessaoID, "Sessão ID");

        String sql = " DELETE FROM LY_AUX_ITEM_CRED_OUT "
                + " WHERE SESSAO_ID = :sessaoID ";

        // mantém as cobranças a ignorar, quando informadas
        if (!Validacoes.ehNullOuVazio(cobrancasIgnorar)) {
            String inCobrancas = " AND COBRANCA NOT IN (";
            boolean primeiraCobranca = true;

            // The flag lets the first code go in without a leading comma, and every later code is
            // prefixed with ", ".
            for (Long cobranca : cobrancasIgnorar) {
                if (primeiraCobranca) {
                    inCobrancas += cobranca;
                    primeiraCobranca = false;
                    continue;
                }
                inCobrancas += ", " + cobranca;
            }
            inCobrancas += ") ";
            sql += inCobrancas;
        }

        Map<String, Object> paramsLimpezaTabela = new HashMap<String, Object>();
        paramsLimpezaTabela.put("sessaoID", sessaoID);
        getRepositorio().executaSQL(sql, paramsLimpezaTabela);
    }

    /**
     * Deletes every row of one cobrança in the session, its base row included, in a single SQL
     * statement, so no base row is left to rebalance afterwards.
     */
    @Override
    @Transactional
    public void limpaAuxItemCredOutPorSessaoIDeCobranca(String sessaoID, Long cobranca) {
        Validacoes.validarCampoObrigatorio(sessaoID, "Sessão ID");
        Validacoes.validarCampoObrigatorio(cobranca, "Cobrança");

        // remove os registros da sessão para a cobrança informada
        String sql = " DELETE FROM LY_AUX_ITEM_CRED_OUT "
                 + " WHERE SESSAO_ID = :sessaoID "
                 + "   AND COBRANCA = :cobranca ";

        Map<String, Object> paramsLimpezaTabela = new HashMap<String, Object>();
        paramsLimpezaTabela.put("sessaoID", sessaoID);
        paramsLimpezaTabela.put("cobranca", cobranca);
        getRepositorio().executaSQL(sql, paramsLimpezaTabela);
    }

    /**
     * Removes the typed rows of one cobrança that match the given encargo type, the given desconto
     * type or both. Their keys are looked up first, and each row is then removed through remover
     * with a key-only entity.
     */
    @Override
    @Transactional
    public void removerAuxItemCredOutPorCobrancaTipoESessaoId(Long cobranca, String tipoEncargo, String tipoDesconto, String sessaoID) {
        Validacoes.validarCampoObrigatorio(cobranca, "Cobrança");
        Validacoes.validarCampoObrigatorio(sessaoID, "Sessão ID");

        // At least one type is required; with neither, the query below would match every row of
        // the cobrança, its base row included.
        if (Validacoes.ehNullOuVazio(tipoEncargo) && Validacoes.ehNullOuVazio(tipoDesconto)) {
            throw new LyceumException(MensagemLyceum.get("ServicoAuxItemCredOutDAO.removerauxitemcredoutporcobrancatipoesessaoid.tipo.nao.informado"));
        }

        StringBuilder sql = new StringBuilder();
        sql.append(" SELECT SESSAO_ID,  ");
        sql.append("        COBRANCA, ");
        sql.append("        ITEM ");
        sql.append(" FROM LY_AUX_ITEM_CRED_OUT ");
        sql.append(" WHERE COBRANCA = :cobranca ");
        sql.append("   AND SESSAO_ID = :sessaoID ");

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("cobranca", cobranca);
        params.put("sessaoID", sessaoID);

        // When both types are given, both conditions are ANDed, so only rows carrying both types
        // match.
        if (!Validacoes.ehNullOuVazio(tipoEncargo)) {
            sql.append(" AND TIPO_ENCARGO = :tipoEncargo ");
            params.put("tipoEncargo", tipoEncargo);
        }

        if (!Validacoes.ehNullOuVazio(tipoDesconto)) {
            sql.append(" AND TIPODESCONTO = :tipoDesconto ");
            params.put("tipoDesconto", tipoDesconto);
        }

        List<DataMap> dados = getRepositorio().buscarSqlMap(sql.toString(), params);

        for (DataMap dado : dados) {
            // Only the key columns are read back, so the entity handed to remover carries session,
            // cobrança and item and nothing else.
            Ly_aux_item_cred_out velho = new Ly_aux_item_cred_out();
            velho.setSessao_id(dado.getString("SESSAO_ID"));
            velho.setCobranca(dado.getLong("COBRANCA"));
            velho.setItem(dado.getInteger("ITEM"));

            remover(velho);
        }
    }

    /**
     * Rules for inserted or altered rows, checked in order: at least one type must be set, the
     * value must not be zero, a desconto must be negative and an encargo positive. A desconto of
     * -5 passes, a desconto of 5 fails the third check and an encargo of 0 fails the second. A row
     * with both types would need a value both below and above zero, so it is always rejected, and
     * untyped base rows cannot be inserted or altered through this path. Removal has no rules.
     */
    @Override
    protected void validarOperacao(Ly_aux_item_cred_out entidadeVelha, Ly_aux_item_cred_out entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // ao menos um dos tipos deve ser informado
            if (Validacoes.ehNullOuVazio(entidadeNova.getTipo_encargo())
                    && Validacoes.ehNullOuVazio(entidadeNova.getTipodesconto())) {
                throw new LyceumException(MensagemLyceum.get("ServicoAuxItemCredOutDAO.insercao.ou.alteracao.auxitemcredoutdao.tipo.nao.informado"));
            }

            // valor nao pode ser zero em nenhum caso
            if (entidadeNova.getValor().compareTo(new BigDecimal(0)) == 0) {
                throw new LyceumException(MensagemLyceum.get("ServicoAuxItemCredOutDAO.insercao.ou.alteracao.auxitemcredoutdao.valor.diferente.zero"));
            }

            // validar se registro é um desconto, valor negativo
            if (!Validacoes.ehNullOuVazio(entidadeNova.getTipodesconto())
                    && entidadeNova.getValor().compareTo(new BigDecimal(0)) >= 0) {
                throw new LyceumException(MensagemLyceum.get("ServicoAuxItemCredOutDAO.insercao.ou.alteracao.auxitemcredoutdao.valor.desconto.maior.zero"));
            }

            // validar se registro é um encargo, valor positivo
            if (!Validacoes.ehNullOuVazio(entidadeNova.getTipo_encargo())
                    && entidadeNova.getValor().compareTo(new BigDecimal(0)) <= 0) {
                throw new LyceumException(MensagemLyceum.get("ServicoAuxItemCredOutDAO.insercao.ou.alteracao.auxitemcredoutdao.valor.encargo.menor.zero"));
            }
        }

        if (operacao == OperacaoDAO.REMOCAO) {
            // não há regras desse tipo por enquanto
        }
    }

    /**
     * Per session and cobrança, one base row with both types null holds the amount due as a
     * negative number. Typed rows hold encargos (positive) or descontos (negative). For insertion
     * this hook assigns the item number; for insertion and alteration it then shifts the base row
     * by the change in the row's value. Both steps need the base row to exist, and a missing one
     * raises an exception.
     */
    @Override
    protected void preOperacao(Ly_aux_item_cred_out entidadeVelha, Ly_aux_item_cred_out entidadeNova,
            OperacaoDAO operacao) {
        super.preOperacao(entidadeVelha, entidadeNova, operacao);

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // Items are numbered per session and cobrança from the highest existing item, base row
            // included: with items 1 and 2 present, the new row gets 3.
            if (operacao == OperacaoDAO.INSERCAO) {
                // obtem o proximo item
                Integer novoItem = obterProximoItemAuxItemCredOut(entidadeNova.getCobranca(), entidadeNova.getSessao_id());
                if (novoItem == null) {
                    throw new LyceumException(MensagemLyceum.get("ServicoAuxItemCredOutDAO.insercao.ou.alteracao.auxitemcredoutdao.erro.ao.obter.item.anterior"));
                }
                entidadeNova.setItem(novoItem);
            }

            // obtem o valor atual em aux item cred out para o tipo nulo (cobranca sem desconto concedido/encargo aplicado)
            BigDecimal valorAnterior = obtemValorAtualPagamentoCobrancaAuxItemCredOut(entidadeNova.getCobranca(), entidadeNova.getSessao_id());
            if (valorAnterior == null) {
                throw new LyceumException(MensagemLyceum.get("ServicoAuxItemCredOutDAO.insercao.ou.alteracao.auxitemcredoutdao.erro.ao.obter.valor.cobranca"));
            }

            // calcula novo valor do tipo nulo
            BigDecimal valorNovo = valorAnterior.add(entidadeNova.getValor().multiply(new BigDecimal(-1)));
            // For insertion the base moves by minus the new value, so an encargo of +10 on base
            // -100 gives -110 and a desconto of -5 gives -95. For alteration the old value is
            // added back, so an encargo changed from 10 to 15 on base -110 gives -110 - 15 + 10 =
            // -115.
            if (operacao == OperacaoDAO.ALTERACAO) {
                // desfaz o ajuste feito com o valor anterior do registro
                valorNovo = valorNovo.add(entidadeVelha.getValor());
            }

            // atualiza o valor do registro de tipo nulo da cobranca
            atualizarValorPagamentoAuxItemCredOut(entidadeNova.getCobranca(),
                                                  entidadeNova.getSessao_id(),
                                                  valorNovo,
                                                  null);
        }

        // Removal does not renumber the remaining items, so gaps stay, and the next insertion
        // still takes the highest item plus one.
        if (operacao == OperacaoDAO.REMOCAO) {
            // caso seja uma remoção de um registro, desfaz no registro total
            // o ajuste feito na inclusão
            BigDecimal valorAnterior = obtemValorAtualPagamentoCobrancaAuxItemCredOut(entidadeVelha.getCobranca(),
                                                                                      entidadeVelha.getSessao_id());
            // Removal reverses the insertion shift by adding the old value back: removing an
            // encargo of 10 from base -110 restores -100, and removing a desconto of -5 from base
            // -95 restores -100.
            BigDecimal valorNovo = valorAnterior.subtract(entidadeVelha.getValor().multiply(new BigDecimal(-1)));
            atualizarValorPagamentoAuxItemCredOut(entidadeVelha.getCobranca(),
                                                  entidadeVelha.getSessao_id(),
                                                  valorNovo,
                                                  null);
        }
    }

    /**
     * Obtem o próximo item de aux item cred out dada uma cobrança e sessao ID.
     */
    private Integer obterProximoItemAuxItemCredOut(Long cobranca, String sessaoID) {
        Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
        Validacoes.validarCampoObrigatorio(sessaoID, "ID da Sessão");

        // MAX covers every row of the session and cobrança, typed or not. When there are none, SQL
        // gives NULL for MAX over no rows and NULL + 1 stays NULL, which preOperacao rejects with
        // an exception when it arrives as null.
        String sqlItem = " SELECT MAX(ITEM) + 1 AS itemMax "
                + " FROM LY_AUX_ITEM_CRED_OUT "
                + " WHERE SESSAO_ID = :sessaoID "
                + "   AND COBRANCA = :cobranca ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cobranca", cobranca);
        params.put("sessaoID", sessaoID);

        // obter campo
        DataMap ret = getRepositorio().buscaResultadoUnicoSql(sqlItem, params);
        return Validacoes.ehNullOuVazio(ret) ? null : ret.getInteger("itemMax");
    }

    /**
     * Overwrites the value of the cobrança's base row in the session, the row with neither type,
     * and leaves typed rows untouched; if there is no base row, the update changes nothing. A null
     * or empty descricao leaves the stored description as it was.
     */
    @Override
    @Transactional
    public void atualizarValorPagamentoAuxItemCredOut(Long cobranca, String sessaoID, BigDecimal novoValor, String descricao) {
        Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
        Validacoes.validarCampoObrigatorio(sessaoID, "ID da Sessão");
        Validacoes.validarCampoObrigatorio(novoValor, "Novo Valor da Cobrança");

        Map<String, Object> params = new HashMap<String, Object>();

        StringBuilder sqlAtualiza = new StringBuilder();
        sqlAtualiza.append(" UPDATE LY_AUX_ITEM_CRED_OUT ")
                   .append(" SET VALOR = :novoValor ");

        // atualiza a descrição, caso esteja informada
        if (!Validacoes.ehNullOuVazio(descricao)) {
            params.put("descricao", descricao);
            sqlAtualiza.append(" , DESCRICAO = :descricao ");
        }

        // These two IS NULL conditions limit the update to the base row; without them every typed
        // row of the cobrança would receive the base value too.
        sqlAtualiza
                   .append(" WHERE SESSAO_ID = :sessaoID ")
                   .append(" AND COBRANCA = :cobranca ")
                   .append(" AND TIPO_ENCARGO IS NULL ")
                   .append(" AND TIPODESCONTO IS NULL ");

        params.put("novoValor", novoValor);
        params.put("sessaoID", sessaoID);
        params.put("cobranca", cobranca);

        getRepositorio().executaSQL(sqlAtualiza.toString(), params);
    }

    /**
     * Sets the description of base rows only. When cobranca is null or empty, the COBRANCA
     * condition is left out and every base row of the session gets the description; descricao
     * itself is not checked and is bound as given.
     */
    @Override
    @Transactional
    public void atualizarDescricaoPagamentoAuxItemCredOut(Long cobranca, String sessaoID, String descricao) {
        Validacoes.validarCampoObrigatorio(sessaoID, "ID da Sessão");

        Map<String, Object> params = new HashMap<String, Object>();
        StringBuilder sqlAtualiza = new StringBuilder();
        sqlAtualiza.append(" UPDATE LY_AUX_ITEM_CRED_OUT ")
                   .append(" SET DESCRICAO = :descricao ");
        params.put("descricao", descricao);

        sqlAtualiza
                   .append(" WHERE SESSAO_ID = :sessaoID ")
                   .append(" AND TIPO_ENCARGO IS NULL ")
                   .append(" AND TIPODESCONTO IS NULL ");

        params.put("sessaoID", sessaoID);

        if (!Validacoes.ehNullOuVazio(cobranca)) {
            params.put("cobranca", cobranca);
            sqlAtualiza.append(" AND COBRANCA = :cobranca ");
        }

        getRepositorio().executaSQL(sqlAtualiza.toString(), params);
    }

    /**
     * Obtém o valor atual em aux item cred out para uma cobrança dados
     * ID de sessao e ID de cobrança.
     * Caso nao haja valor atual, null é retornado.
     */
    private BigDecimal obtemValorAtualPagamentoCobrancaAuxItemCredOut(Long cobranca, String sessaoID) {
        Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
        Validacoes.validarCampoObrigatorio(sessaoID, "ID da Sessão");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cobranca", cobranca);
        params.put("sessaoID", sessaoID);

        // query para obter valor atual
        String sqlBuscaValor = " SELECT VALOR "
                + " FROM LY_AUX_ITEM_CRED_OUT "
                + " WHERE SESSAO_ID = :sessaoID "
                + "   AND COBRANCA = :cobranca "
                + "   AND TIPO_ENCARGO IS NULL "
                + "   AND TIPODESCONTO IS NULL ";

        // preOperacao depends on this value: a null here stops insertion and alteration with an
        // exception before the base row is touched.
        return (BigDecimal) getRepositorio().buscaPrimeiroCampoSql(sqlBuscaValor, params);
    }

    /**
     * Obtém o valor de desconto concedido a uma cobrança para o tipo de desconto informado.
     * Caso nao haja valor atual, null é retornado.
     */
    private BigDecimal obtemValorDescontosConcedidosCobrancaAuxItemCredOut(Long cobranca, String tipoDesconto, String sessaoID) {
        Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
        Validacoes.validarCampoObrigatorio(tipoDesconto, "Tipo do Desconto");
        Validacoes.validarCampoObrigatorio(sessaoID, "ID da Sessão");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cobranca", cobranca);
        params.put("tipoDesconto", tipoDesconto);
        params.put("sessaoID", sessaoID);

        String sqlBuscaValor = " SELECT VALOR "
                + " FROM LY_AUX_ITEM_CRED_OUT "
                + " WHERE SESSAO_ID = :sessaoID "
                + "   AND COBRANCA = :cobranca "
                + "   AND TIPODESCONTO = :tipoDesconto ";

        // VALOR is read without aggregation, so with several rows of the same desconto type for
        // the cobrança the result is a single row's value, whereas the encargo lookup below sums
        // its rows.
        return (BigDecimal) getRepositorio().buscaPrimeiroCampoSql(sqlBuscaValor, params);
    }

    /**
     * Obtém o valor acumulado de encargos aplicados a uma cobrança para o tipo de encargo informado.
     * Caso nao haja valor atual, null é retornado.
     */
    private BigDecimal obtemValorEncargosAplicadosCobrancaAuxItemCredOut(Long cobranca, String tipoEncargo, String sessaoID) {
        Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
        Validacoes.validarCampoObrigatorio(tipoEncargo, "Tipo do Encargo");
        Validacoes.validarCampoObrigatorio(sessaoID, "ID da Sessão");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cobranca", cobranca);
        params.put("tipoEncargo", tipoEncargo);
        params.put("sessaoID", sessaoID);

        String sqlBuscaValor = " SELECT SUM(VALOR) AS valor "
                + " FROM LY_AUX_ITEM_CRED_OUT "
                + " WHERE SESSAO_ID = :sessaoID "
                + "   AND COBRANCA = :cobranca "
                + "   AND TIPO_ENCARGO = :tipoEncargo ";

        // SUM gives NULL when no encargo row of that type exists, which is where the null result
        // comes from; two encargos of 10 and 5 of the same type give 15.
        return (BigDecimal) getRepositorio().buscaPrimeiroCampoSql(sqlBuscaValor, params);
    }

}
