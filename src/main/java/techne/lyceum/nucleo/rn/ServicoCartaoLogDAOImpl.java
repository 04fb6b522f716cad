/*
 * Records and queries card payment log rows in LY_CARTAO_LOG, plus one lookup in
 * LY_CARTAO_LOG_RETORNO. gerarLogsCartao writes one row per billing item inside its own new
 * transaction. It builds each entity through armazenarValoresLogCartao, which adds the current
 * date and client IP and transforms the card, holder and amount values. The other methods are
 * independent reads that build native SQL with named parameters and pass it to the base class
 * repository. listarCartaoLog appends each optional filter only when its argument is filled.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.rn.dao.ServicoCartaoLogDAOBase;
import techne.lyceum.nucleo.tabela.Ly_cartao_log;
import techne.lyceum.util.CriptografiaLyceumNG;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoCartaoLogDAO")
public class ServicoCartaoLogDAOImpl extends ServicoCartaoLogDAOBase implements ServicoCartaoLogDAO {

    /**
     * Supplies the timestamp written to each new log row.
     */
    @Autowired
    ServicoData servicoData;

    /**
     * Supplies the client IP and the card-number formatting used when a log row is built.
     */
    @Autowired
    ServicoCartaoAuxiliar servicoCartaoAuxiliar;

    @Autowired
    private HibernateTransactionManager transactionManager;

    @Override
    @Transactional
    public Ly_cartao_log obterPrimeiroLogPorTid(String tid) {
        // Rows with the same TID are sorted by ID_LOG_CARTAO ascending, so the lowest id comes
        // first in the result handed to buscarResultadoUnicoSQLDTO.
        String sql = "SELECT * " +
                     "FROM LY_CARTAO_LOG " +
                     "WHERE TID = :tid " +
                     "ORDER BY ID_LOG_CARTAO ASC ";

        Map<String, Object> params = new HashMap<>();
        params.put("tid", tid);

        return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_cartao_log.class);
    }

    @Override
    @Transactional
    public List<Long> obterListaCodCobrancaPorTid(String tid) {
        // DISTINCT returns each billing code once even when the TID has several log rows; the
        // lower-case alias is the key read back from each DataMap.
        String sql = "SELECT DISTINCT COBRANCA as cobranca " +
                "FROM LY_CARTAO_LOG " +
                "WHERE TID = :tid ";
        Map<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        List<DataMap> listaMap = getRepositorio().buscarSqlMap(sql, params);

        if (listaMap != null && !listaMap.isEmpty()) {
            List<Long> listaCodCobrancas = new ArrayList<>();
            for (DataMap itemMap : listaMap) {
                listaCodCobrancas.add(itemMap.getLong("cobranca"));
            }
            return listaCodCobrancas;
        }

        // No matching rows gives null rather than an empty list, so callers must check for null.
        return null;
    }

    /**
     * Writes one log row per billing item for a single card operation. Every row gets the same
     * values except COBRANCA, and each row stores the full valorTotal, not a per-item share. For
     * example, three items with codes 10, 11 and null under one TID produce three rows with
     * COBRANCA 10, 11 and 0.
     */
    @Override
    public void gerarLogsCartao(String codResponsavel,
                                String codAluno,
                                List<ItemCobrancaTD> listaItensCobrancasTD,
                                BigDecimal valorTotal,
                                String nomePortadorCartao,
                                String logStatus,
                                String operacao,
                                String bandeira,
                                String operadora,
                                String numParcelas,
                                String numCartao,
                                String codAutenticacao,
                                String codAutorizacao,
                                String codResposta,
                                String codSqn,
                                String msgResposta,
                                String retornoXml,
                                String tid,
                                String formaIntegracao,
                                String tecnologia,
                                String usuario,
                                String numDocumento,
                                String numToken,
                                String parcelamentoAdministradora,
                                String visaElectron,
                                String avs,
                                String preAutorizacao) {

        // REQUIRES_NEW suspends any caller transaction, so the log rows are committed on their own
        // and stay even if the caller's work later rolls back; READ_UNCOMMITTED is the isolation
        // requested for this new transaction.
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setName("logCartao");
        def.setIsolationLevel(TransactionDefinition.ISOLATION_READ_UNCOMMITTED);
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus status = transactionManager.getTransaction(def);
        try {

        // A null or empty list is replaced by one item with billing code zero, so an operation
        // without items still leaves exactly one log row.
        if (Validacoes.ehNullOuVazio(listaItensCobrancasTD)) {
            listaItensCobrancasTD = new ArrayList<>();
            ItemCobrancaTD itemCobrancaTD = new ItemCobrancaTD();
            itemCobrancaTD.setCobranca(BigDecimal.ZERO);
            listaItensCobrancasTD.add(itemCobrancaTD);
        }

        for (ItemCobrancaTD itemCobrancaTD : listaItensCobrancasTD) {
            // A null billing code becomes 0 before the entity is built.
            Long codCobranca = itemCobrancaTD.getCobranca() == null ? 0 : itemCobrancaTD.getCobranca().longValue();

            Ly_cartao_log novo = armazenarValoresLogCartao(codResponsavel,
                                                           codAluno,
                                                           codCobranca,
                                                           valorTotal,
                                                           nomePortadorCartao,
                                                           logStatus,
                                                           operacao,
                                                           bandeira,
                                                           operadora,
                                                           numParcelas,
                                                           numCartao,
                                                           codAutenticacao,
                                                           codAutorizacao,
                                                           codResposta,
                                                           codSqn,
                                                           msgResposta,
                                                           retornoXml,
                                                           tid,
                                                           formaIntegracao,
                                                           tecnologia,
                                                           usuario,
                                                           numDocumento,
                                                           numToken,
                                                           parcelamentoAdministradora,
                                                           visaElectron,
                                                           avs,
                                                           preAutorizacao);

            // incluir is the base class insert, and it runs inside the transaction opened above.
            incluir(novo);
        }
        } catch (RuntimeException | Error e) {
            // Any runtime exception or error raised while building or inserting a row rolls back
            // every row written by this call and is then rethrown, so the call logs all of its
            // rows or none.
            transactionManager.rollback(status);
            throw e;
        }

        // The commit is reached only when the loop finishes without throwing.
        transactionManager.commit(status);
    }

    /**
     * Builds an unsaved Ly_cartao_log from the arguments; gerarLogsCartao persists it. Most values
     * are copied as given, while the date, IP, card number, holder, amount, administrator
     * installment flag and billing code are derived as shown below.
     */
    private Ly_cartao_log armazenarValoresLogCartao(String codResponsavel,
                                                    String codAluno,
                                                    Long codCobranca,
                                                    BigDecimal valorTotal,
                                                    String nomePortadorCartao,
                                                    String logStatus,
                                                    String operacao,
                                                    String bandeira,
                                                    String operadora,
                                                    String numParcelas,
                                                    String numCartao,
                                                    String codAutenticacao,
                                                    String codAutorizacao,
                                                    String codResposta,
                                                    String codSqn,
                                                    String msgResposta,
                                                    String retornoXml,
                                                    String tid,
                                                    String formaIntegracao,
                                                    String tecnologia,
                                                    String usuario,
                                                    String numDocumento,
                                                    String numToken,
                                                    String parcelamentoAdministradora,
                                                    String visaElectron,
                                                    String avs,
                                                    String preAutorizacao) {

        Ly_cartao_log lyCartaoLog = new Ly_cartao_log();

        lyCartaoLog.setResp(codResponsavel);
        lyCartaoLog.setAluno(codAluno);
        lyCartaoLog.setLog_status(logStatus);
        lyCartaoLog.setOperacao(operacao);
        lyCartaoLog.setOperadora(operadora);
        lyCartaoLog.setBandeira(bandeira);
        lyCartaoLog.setNumero_parcelas(numParcelas);
        lyCartaoLog.setData(servicoData.getDataHoraCorrenteDate());
        lyCartaoLog.setIp_cliente_pdv(servicoCartaoAuxiliar.obterEnderecoIP());

        // An empty card number is stored as a readable placeholder; otherwise the value passes
        // through servicoCartaoAuxiliar.formatarNumCartaoCreditoParaBD before storage.
        if (Validacoes.ehNullOuVazio(numCartao)) {
            lyCartaoLog.setNumero_cartao("Número Cartão Não Informado");
        } else {
            lyCartaoLog.setNumero_cartao(servicoCartaoAuxiliar.formatarNumCartaoCreditoParaBD(numCartao));
        }

        // The holder name is stored as returned by CriptografiaLyceumNG.criptografarBase64, but
        // the placeholder for a missing name is stored as plain text.
        if (Validacoes.ehNullOuVazio(nomePortadorCartao)) {
            lyCartaoLog.setPortador("Portador Não Informado");
        } else {
            lyCartaoLog.setPortador(CriptografiaLyceumNG.criptografarBase64(nomePortadorCartao));
        }

        // The amount is first formatted by Formatador, and that text goes to criptografarBase64,
        // so the column holds the transformed string rather than a number.
        lyCartaoLog.setValor(CriptografiaLyceumNG.criptografarBase64(Formatador.formatarValorPagamentoComPontosParaCasasDecimais(valorTotal)));
        lyCartaoLog.setCod_autenticacao(codAutenticacao);
        lyCartaoLog.setCod_autorizacao(codAutorizacao);
        lyCartaoLog.setCod_resposta(codResposta);
        lyCartaoLog.setCod_sqn(codSqn);
        lyCartaoLog.setMsg_resposta(msgResposta);
        lyCartaoLog.setRetorno_xml(retornoXml);
        lyCartaoLog.setTid(tid);
        lyCartaoLog.setForma_integracao(formaIntegracao);
        lyCartaoLog.setTecnologia(tecnologia);
        lyCartaoLog.setUsuario(usuario);
        lyCartaoLog.setNumero_documento(numDocumento);
        lyCartaoLog.setNumero_token(numToken);
        // Y in either case is stored as S; every other value is stored unchanged.
        lyCartaoLog.setParcelamento_administradora(parcelamentoAdministradora.equalsIgnoreCase("Y") ? "S" : parcelamentoAdministradora);
        lyCartaoLog.setVisa_electron(visaElectron);
        lyCartaoLog.setAvs(avs);
        lyCartaoLog.setPre_autorizacao(preAutorizacao);

        // When Validacoes.ehNullOuVazio reports the code as empty, 0L is stored in its place.
        if (Validacoes.ehNullOuVazio(codCobranca))
            lyCartaoLog.setCobranca(0L);
        else
            lyCartaoLog.setCobranca(codCobranca);

        return lyCartaoLog;
    }

    @Override
    @Transactional
    public boolean verificaExistenciaNumeroDocumento(final String numeroDocumento) {
        // Queries LY_CARTAO_LOG_RETORNO, not the log table this class manages. The SQL Server
        // NOLOCK hint reads without shared locks and can see uncommitted rows. Returns true when
        // at least one row matches.
        String sql = " SELECT 1 FROM LY_CARTAO_LOG_RETORNO WITH (NOLOCK) WHERE NUMERODOCUMENTO = :numeroDocumento ";

        Map<String, Object> params = new HashMap<>();
        params.put("numeroDocumento", numeroDocumento);

        return getRepositorio().existeRegistroSql(sql, params);
    }

    @Override
    protected void validarOperacao(Ly_cartao_log entidadeVelha, Ly_cartao_log entidadeNova, OperacaoDAO operacao) {
    }

    @Override
    public List<Ly_cartao_log> listarCartaoLog(
            Integer tid,
            String aluno,
            Integer cobranca,
            Date dataInicial,
            Date dataFinal,
            String status,
            QueryAttributes queryAttributes) {

        // Both dates are mandatory; the other filters are optional and are added to the WHERE
        // clause only when filled.
        Validacoes.validarCampoObrigatorio(dataInicial, "Data Inicial");
        Validacoes.validarCampoObrigatorio(dataFinal, "Data Final");

        // The LEFT JOINs keep log rows whose billing code has no match in LY_COBRANCA, and ISNULL
        // falls back from the billing course to the student's course. Styles 103 and 108 give
        // dd/mm/yyyy and hh:mi:ss text copies of DATA. Converting DATA to DATE makes both bounds
        // whole days, so equal initial and final dates return every row of that day.
        String sql = " SELECT CL.*,                                                     \r\n"
                +"        CO.ALUNO AS ALUNO_COBRANCA,                               \r\n"
                +"        AL.NOME_COMPL AS NOME_ALUNO,                              \r\n"
                +"        CUR.NOME AS NOME_CURSO,                                   \r\n"
                +"        CONVERT(VARCHAR, CL.DATA, 103) AS DATA_FMT_EXCEL,         \r\n"
                +"        CONVERT(VARCHAR, CL.DATA, 108) AS HORA_FMT_EXCEL          \r\n"
                +" FROM LY_CARTAO_LOG CL                                            \r\n"
                +" LEFT JOIN LY_COBRANCA CO ON CO.COBRANCA = CL.COBRANCA            \r\n"
                +" LEFT JOIN LY_ALUNO AL ON CO.ALUNO = AL.ALUNO                     \r\n"
                +" LEFT JOIN LY_CURSO CUR ON ISNULL(CO.CURSO, AL.CURSO) = CUR.CURSO \r\n"
                +" WHERE CONVERT(DATE, CL.DATA) BETWEEN :dataInicial AND :dataFinal ";

        Map<String, Object> params = new HashMap<>();
        params.put("dataInicial", dataInicial);
        params.put("dataFinal", dataFinal);

        // This filter uses CO.ALUNO from the join, so once a student is given, log rows with no
        // matching billing record are excluded.
        if (!Validacoes.ehNullOuVazio(aluno)) {
            sql += " AND CO.ALUNO = :aluno";
            params.put("aluno", aluno);
        }

        // Only Envio and Retorno, in any case, narrow the status; any other text adds no status
        // filter.
        if (!Validacoes.ehNullOuVazio(status) && status.equalsIgnoreCase("Envio")) {
            sql += " AND cl.LOG_STATUS = 'INVOCANDO GATEWAY' ";
        }

        if (!Validacoes.ehNullOuVazio(status) && status.equalsIgnoreCase("Retorno")) {
            sql += " AND cl.LOG_STATUS = 'RESPOSTA GATEWAY' ";
        }

        if (!Validacoes.ehNullOuVazio(cobranca)) {
            sql += " AND CL.COBRANCA = :cobranca";
            params.put("cobranca", cobranca);
        }

        if (!Validacoes.ehNullOuVazio(tid)) {
            sql += " AND CL.TID = :tid";
            params.put("tid", tid);
        }

        // Newest rows come first.
        sql += " ORDER BY CL.DATA DESC";

        return getRepositorio().buscarSQLDTO(sql, params, Ly_cartao_log.class, queryAttributes);
    }

    @Override
    public List<Ly_cartao_log> listarPorLancCred(Long lancCred) {
        Validacoes.validarCampoObrigatorio(lancCred, "Lançamento de Crédito");

        // Only TID is selected, so the returned objects carry just the transaction id. The query
        // keeps gateway responses that have an authorization code and belong to a billing tied to
        // the given credit posting in ly_item_cred, oldest first.
        String sql
                = "select TID \n"
                + "from LY_CARTAO_LOG \n"
                + "where LOG_STATUS = 'RESPOSTA GATEWAY' \n"
                + "and COD_AUTORIZACAO is not null \n"
                + "and COBRANCA in ( select distinct cobranca from ly_item_cred where LANC_CRED = :lancCred ) \n"
                + " order by DATA ";

        DataMap param = new DataMap();
        param.put("lancCred", lancCred);
        return getRepositorio().buscarSQLDTO(sql, param, Ly_cartao_log.class);
    }

    @Override
    public List<Ly_cartao_log> listarPorTId(String tid) {
        Validacoes.validarCampoObrigatorio(tid, "Transação");

        // There is no ORDER BY, so the database decides the row order.
        String sql = "select * from Ly_cartao_log where TID = :tid";

        DataMap param = new DataMap();
        param.put("tid", tid);
        return getRepositorio().buscarSQLDTO(sql, param, Ly_cartao_log.class);
    }
}
