package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.A_regras_acordo;
import techne.lyceum.data.storedprocedures.Calc_diferenca_encargo_extra;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_cheques;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_cobranca;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_item;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_notapro;
import techne.lyceum.nucleo.td.AcordoPreAcordoTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;
import techne.report.parameters.IReportParameter;
import techne.report.parameters.ReportParameterFactory;

@Service("servicoAcordo")
public class ServicoAcordoImpl implements ServicoAcordo {

    @Autowired
    private Repositorio repositorio;

    @Autowired
    private ServicoCobranca servicoCobranca;

    @Autowired
    private ServicoData servicoData;

    @Autowired
    private ServicoHades servicoHades;

    @Autowired
    private ServicoPreAcordoDAO servicoPreAcordoDAO;

    @Autowired
    private ServicoPreAcordoItemDAO servicoPreAcordoItemDAO;

    @Autowired
    private ServicoPreAcordoCobrancaDAO servicoPreAcordoCobrancaDAO;

    @Autowired
    private ServicoPreAcordoChequesDAO servicoPreAcordoChequesDAO;

    @Autowired
    private ServicoPreAcordoNotaProDAO servicoPreAcordoNotaProDAO;

    @Override
    @Transactional
    public void removerPreAcordoEReferencias(Long codPreAcordo) {
        Validacoes.validarCampoObrigatorio(codPreAcordo, "Código do Pré-Acordo");
        List<Ly_pre_acordo_cobranca> cobrancas = servicoPreAcordoCobrancaDAO.listarCobrancas(codPreAcordo);
        for (Ly_pre_acordo_cobranca j : cobrancas)
            servicoPreAcordoCobrancaDAO.remover(j);
        List<Ly_pre_acordo_item> itens = servicoPreAcordoItemDAO.listar(codPreAcordo);
        for (Ly_pre_acordo_item j : itens)
            servicoPreAcordoItemDAO.remover(j);
        List<Ly_pre_acordo_cheques> cheques = servicoPreAcordoChequesDAO.listar(codPreAcordo);
        for (Ly_pre_acordo_cheques j : cheques)
            servicoPreAcordoChequesDAO.remover(j);
        List<Ly_pre_acordo_notapro> notas = servicoPreAcordoNotaProDAO.listar(codPreAcordo);
        for (Ly_pre_acordo_notapro j : notas)
            servicoPreAcordoNotaProDAO.remover(j);
        Ly_pre_acordo preAcordo = servicoPreAcordoDAO.obter(codPreAcordo);
        servicoPreAcordoDAO.remover(preAcordo);
    }

    @Override
    @Transactional
    public BigDecimal realizaPreAcordoSecretaria(AcordoPreAcordoTD dadosAcordo, Long[] cobrancas, List<DataMap> parcelas) {
        if (dadosAcordo == null)
            throw new LyceumException("Dados do pré-acordo não informados.");
        if (parcelas == null || parcelas.isEmpty())
            throw new LyceumException("Parcelas não informadas.");
        if (cobrancas == null || cobrancas.length == 0)
            throw new LyceumException("Cobranças a serem pré-acordadas não informadas.");
        String restricao = null;
        BigDecimal entrada = null;
        String desconto = null;
        BigDecimal diasValidade = null;
        BigDecimal diasAcerto = null;
        BigDecimal parcela = null;
        String classe = null;
        // Only the user is sent as input. The procedure fills the remaining parameters as outputs,
        // which are read back right after execute.
        A_regras_acordo.Params pars = new A_regras_acordo.Params();
        pars.setP_usuario(dadosAcordo.getP_usuario());
        pars.setP_restricao(restricao);
        pars.setP_entrada(entrada);
        pars.setP_desconto(desconto);
        pars.setP_dias_validade(diasValidade);
        pars.setP_dias_acerto(diasAcerto);
        pars.setP_parcela(parcela);
        pars.setP_classe(classe);
        A_regras_acordo.execute(repositorio, pars);
        restricao = pars.getP_restricao();
        entrada = pars.getP_entrada();
        desconto = pars.getP_desconto();
        diasValidade = pars.getP_dias_validade();
        diasAcerto = pars.getP_dias_acerto();
        parcela = pars.getP_parcela();
        classe = pars.getP_classe();
        // The limits apply only when the rules return restricao "S" (any case) and a parcel cap.
        // For example, a cap of 6 rejects a request with 7 parcels.
        if (restricao != null && restricao.equalsIgnoreCase("S") && parcela != null) {
            if (parcelas.size() > parcela.intValue()) {
                throw new LyceumException(new StringBuilder().append("O número de parcelas não pode ser maior que ").append(parcela).append(".").toString());
            }
            // Validação do percentual da primeira parcela.
            if (dadosAcordo.getP_percententrada() == null && entrada != null && entrada.compareTo(BigDecimal.ZERO) != 0) {
                throw new LyceumException(new StringBuilder().append("O percentual da primeira parcela deve ser maior ou igual a ").append(entrada).append("%!").toString());
            } else if (dadosAcordo.getP_percententrada() != null && dadosAcordo.getP_percententrada().compareTo(entrada) < 0) {
                throw new LyceumException(new StringBuilder().append("O percentual da primeira parcela deve ser maior ou igual a ").append(entrada).append("%!").toString());
            }
        }
        BigDecimal somaParcelas = BigDecimal.ZERO;
        for (DataMap aux : parcelas)
            somaParcelas = somaParcelas.add(aux.getBigDecimal("valor"));
        Ly_pre_acordo preAcordo = new Ly_pre_acordo();
        preAcordo.setAluno(dadosAcordo.getP_aluno());
        // Year and period must be non-null and are narrowed to short and byte.
        preAcordo.setAno(dadosAcordo.getP_ano().shortValue());
        preAcordo.setCancelado("N");
        preAcordo.setClassif_aluno(dadosAcordo.getP_classe());
        preAcordo.setCodigo_lanc(dadosAcordo.getP_codigo_lanc());
        preAcordo.setData(dadosAcordo.getP_data_acordo());
        preAcordo.setDt_validade(dadosAcordo.getDataValidade());
        preAcordo.setDesconto(dadosAcordo.getP_valor_desconto());
        preAcordo.setEncargo(dadosAcordo.getP_valor_encargo());
        preAcordo.setDescricao(dadosAcordo.getP_descricao());
        preAcordo.setPeriodo(dadosAcordo.getP_periodo().byteValue());
        preAcordo.setResp(dadosAcordo.getP_resp());
        preAcordo.setUsuario(dadosAcordo.getP_usuario());
        // Keep the returned instance. The parcel and item rows below take pre_acordo from it.
        preAcordo = (Ly_pre_acordo) servicoPreAcordoDAO.incluir(preAcordo);
        for (DataMap mapParcela : parcelas) {
            Ly_pre_acordo_cobranca cobranca = new Ly_pre_acordo_cobranca();
            cobranca.setPre_acordo(preAcordo.getPre_acordo());
            // A missing flag counts as "N", and only true becomes "S".
            cobranca.setApenas_cobranca(mapParcela.get("apenas_cobranca") == null ? "N" : (mapParcela.getBoolean("apenas_cobranca") ? "S" : "N"));
            cobranca.setDt_venc(mapParcela.getDate("data"));
            cobranca.setParcela(mapParcela.getLong("parcela"));
            cobranca.setValor(mapParcela.getBigDecimal("valor"));
            // For example, parcel 2 gets the description "Parcela 2 do pré-acordo."
            cobranca.setDescricao(new StringBuilder().append("Parcela ").append(cobranca.getParcela()).append(" do pré-acordo.").toString());
            servicoPreAcordoCobrancaDAO.incluir(cobranca);
        }
        for (Long cobranca : cobrancas) {
            Ly_pre_acordo_item item = new Ly_pre_acordo_item();
            item.setPre_acordo(preAcordo.getPre_acordo());
            item.setCobranca(cobranca);
            item.setDescricao(new StringBuilder().append("Inserção da cobrança ").append(cobranca).append(" para PRÉ-ACORDO.").toString());
            // Each item stores the amount still payable on the charge at the moment of insertion.
            item.setValor(new java.math.BigDecimal(servicoCobranca.obterValorAPagar(cobranca.longValue()).doubleValue()));
            servicoPreAcordoItemDAO.incluir(item);
        }
        // Returns the key of the new pre-agreement.
        return new BigDecimal(preAcordo.getPre_acordo().longValue());
    }

    private List<DataMap> listarCobrancasPendentesProduto(String codAluno, String codResp, Date dataInicio, Date dataFinal, Boolean somenteVencidas) {
        DataMap param = new DataMap();
        // Lists billed charges of this student and payer that are not protested and not in court
        // collection. It skips charges held by an open promissory note or a non-cancelled
        // pre-agreement. It also skips cumulative-boleto enrollment charges whose items are only
        // parcel 1 of the enrollment debit.
        String sql = "SELECT "
                + " C.NUM_COBRANCA TIPO, V.COBRANCA, SUM(V.VALOR) AS VALOR_DIFERENCA, "
                + "  C.ANO, C.MES, C.DATA_DE_VENCIMENTO,  C.DATA_DE_FATURAMENTO, C.ALUNO, A.NOME_COMPL,  "
                + " C.RESP , R.TITULAR, C.LOTE,  "
                + " 0 as BOLSA_ESTORNADA  "
                + " FROM VW_LANCAMENTOS_PAGAMENTOS V  "
                + " inner join LY_COBRANCA C on C.COBRANCA = v.COBRANCA  "
                + " inner join VW_ALUNO A on A.ALUNO = C.ALUNO  "
                + " inner join LY_RESP_FINAN R on R.RESP = C.RESP  "
                + " WHERE V.COBRANCA = C.COBRANCA  "
                + " AND C.RESP = :codResp  "
                + " AND C.ALUNO = :codAluno  "
                + " AND C.DATA_DE_FATURAMENTO IS NOT NULL  "
                + " AND (C.PROTESTO IS NULL OR C.PROTESTO = 'N')  "
                + " AND (C.COBR_JUDICIAL IS NULL OR C.COBR_JUDICIAL = 'N')  "
                + " AND NOT EXISTS(SELECT 1 FROM LY_NOTA_PROMISSORIA  "
                + " WHERE COBRANCA = C.COBRANCA AND DT_CANC IS NULL   "
                + " AND (DATA_CUSTODIA IS NULL OR  DATA_RENEGOCIACAO IS NULL))  "
                + " AND NOT EXISTS (SELECT 1 FROM LY_PRE_ACORDO_ITEM PAI, LY_PRE_ACORDO PA  "
                + " WHERE (PAI.PRE_ACORDO = PA.PRE_ACORDO   "
                + " AND PAI.COBRANCA = C.COBRANCA  "
                + " AND PA.CANCELADO = 'N') )  "
                + " AND NOT EXISTS (SELECT 1  "
                + " FROM LY_COBRANCA COB, ly_aluno_MATRICULA A  "
                + " WHERE COB.ALUNO = :codAluno  "
                + " AND A.ALUNO = COB.ALUNO   "
                + " AND A.ANO = COB.ANO  "
                + " AND BOLETO_CUMULATIVO = 'S'  "
                + " AND COB.COBRANCA = C.COBRANCA   "
                + " AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC IL  "
                + " WHERE IL.COBRANCA = COB.COBRANCA AND (PARCELA IS NOT NULL AND PARCELA <> 1))  "
                + " AND EXISTS (SELECT 1 FROM LY_ITEM_LANC IL2  "
                + " WHERE IL2.Lanc_Deb = A.Lanc_Deb And IL2.Cobranca = COB.Cobranca And (Parcela Is Not Null And Parcela = 1)  "
                + " AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC IL3  "
                + "  WHERE IL3.COBRANCA = COB.COBRANCA AND (PARCELA IS NOT NULL AND PARCELA <> 1))) ) ";
        param.put("codAluno", codAluno);
        param.put("codResp", codResp);
        // Each date bound is optional and inclusive, and is appended only when informed.
        if (!Validacoes.ehNullOuVazio(dataInicio)) {
            sql += " AND C.DATA_DE_VENCIMENTO >= :dataInicio ";
            param.put("dataInicio", dataInicio);
        }
        if (!Validacoes.ehNullOuVazio(dataFinal)) {
            sql += " AND C.DATA_DE_VENCIMENTO <= :dataFinal ";
            param.put("dataFinal", dataFinal);
        }
        // somenteVencidas is unboxed here and must not be null. The comparison is against today
        // without time, so charges due today count as overdue.
        if (somenteVencidas) {
            sql += " AND C.DATA_DE_VENCIMENTO <= :data ";
            param.put("data", servicoData.getDataCorrenteSemHoraDate());
        }
        // Users without this transaction permission do not see charges paid with an uncancelled
        // cheque marked without funds.
        if (!servicoHades.acessoTransacao("Lyceum", "Pgto Cobrança Cheque Devolvido", null, false)) {
            sql += " AND NOT EXISTS (SELECT 1 FROM LY_ITEM_CRED I, LY_LANC_CREDITO CR, LY_CHEQUES CH WHERE I.COBRANCA = C.COBRANCA "
                    + " AND I.LANC_CRED = CR.LANC_CRED "
                    + " AND CR.BANCO = CH.BANCO "
                    + " AND CR.AGENCIA = CH.AGENCIA "
                    + " AND CR.CONTA_BANCO = CH.CONTA_BANCO  "
                    + " AND CR.NUMERO = CH.NUMERO "
                    + " AND CR.SERIE = CH.SERIE "
                    + " AND CH.SEM_FUNDOS = 'S' "
                    + " AND CH.DT_CANC IS NULL) ";
        }
        // Must come after every filter append. HAVING keeps only charges whose movements still add
        // up to a positive balance.
        sql += " GROUP BY C.NUM_COBRANCA, V.COBRANCA, C.ANO, C.MES, C.DATA_DE_VENCIMENTO,  C.DATA_DE_FATURAMENTO, C.ALUNO, A.NOME_COMPL, C.RESP , R.TITULAR, C.LOTE "
                + " HAVING SUM(V.VALOR) > 0 "
                + " ORDER BY C.DATA_DE_VENCIMENTO ";
        return repositorio.buscarSqlMap(sql, param);
    }

    private List<DataMap> listarCobrancasPendentesEP(String codAluno, String codResp, Date dataInicio, Date dataFinal, Boolean somenteVencidas, String substitui, BigDecimal sessao) {
        List<DataMap> retorno = new ArrayList<>();
        // Insertion order follows the placeholder order in the procedure call below.
        LinkedHashMap<String, Object> lhmFiltros = new LinkedHashMap<>();
        lhmFiltros.put("p_sessao", sessao);
        lhmFiltros.put("p_aluno", codAluno);
        lhmFiltros.put("p_resp_finan", codResp);
        lhmFiltros.put("p_data_ini", dataInicio);
        lhmFiltros.put("p_data_FIM", dataFinal);
        lhmFiltros.put("p_somente_vencidas", Formatador.toSN(somenteVencidas));
        lhmFiltros.put("p_substitui", substitui);
        IReportParameter ipr = ReportParameterFactory.getIParametroRelatorio(repositorio.getConnection(), "sp:S_cobrancas_usuario(@p_sessao@, @p_aluno@, @p_resp_finan@, @p_data_ini@, @p_data_FIM@, @p_somente_vencidas@, @p_substitui@)", null, null, lhmFiltros);
        try {
            retorno = ipr.getParametrosMap();
        } catch (Exception e) {
            throw new LyceumException("Erro no retorno do entry-point S_cobrancas_usuario. Entrar em contato com a secretaria.");
        }
        return retorno;
    }

    @Override
    @Transactional
    public BigDecimal calcDiferencaEncargoExtra(BigDecimal valorAcordo, BigDecimal valorEncExtra, BigDecimal valorAcresDesc) {
        // The difference is computed entirely by the stored procedure and returned from its output
        // parameter.
        Calc_diferenca_encargo_extra.Params pCalcDifEncExtra = new Calc_diferenca_encargo_extra.Params();
        pCalcDifEncExtra.setP_valor_acordo(valorAcordo);
        pCalcDifEncExtra.setP_valor_acres_desc(valorAcresDesc);
        pCalcDifEncExtra.setP_valor_enc_extra(valorEncExtra);
        Calc_diferenca_encargo_extra.execute(repositorio, pCalcDifEncExtra);
        return pCalcDifEncExtra.getP_valor_diferenca();
    }

    @Override
    @Transactional
    public List<DataMap> listarCobrancasBoletosAcordo(Long acordo)
    {
        Validacoes.validarCampoObrigatorio(acordo, "Acordo");
        
        DataMap param = new DataMap();
        param.put("acordo", acordo);
        
        // Each charge of the agreement's debit entry yields one row. The inner LY_ITEM_LANC
        // subqueries are grouped by COBRANCA and LANC_DEB so that several items on one charge do
        // not multiply the sums. VALOR_TOTAL adds the positive movements and VALOR_PAGO the
        // negative ones, both leaving out removed credits and giving 0 when there are none. For
        // example, movements of +100 and -40 give VALOR 60, VALOR_TOTAL 100 and VALOR_PAGO -40.
        // The outer grouping includes BOLETO, so a charge whose items sit on two boletos comes
        // back as two rows.
        String sql = "SELECT  \r\n"
                + "              C.COBRANCA, C.ALUNO, C.ANO, C.MES,  \r\n"
                + "              C.DATA_DE_VENCIMENTO DT_VENC,  \r\n"
                + "              C.DATA_DE_FATURAMENTO DT_FATURA,  \r\n"
                + "              I.LANC_DEB, SUM(V.VALOR) VALOR, I.BOLETO ,\r\n"
                + "        (SELECT ISNULL(SUM(VALOR),0) VALOR \r\n"
                + "          FROM (SELECT COBRANCA, LANC_DEB FROM LY_ITEM_LANC GROUP BY COBRANCA, LANC_DEB) I, LY_ACORDO A1, VW_LANCAMENTOS_PAGAMENTOS V \r\n"
                + "          WHERE A1.LANC_DEB=I.LANC_DEB \r\n"
                + "          AND V.COBRANCA = I.COBRANCA \r\n"
                + "          AND NOT EXISTS (SELECT 1 FROM VW_LANC_CREDITO_REMOVIDO WHERE VW_LANC_CREDITO_REMOVIDO.LANC_CRED=V.LANC_CRED) \r\n"
                + "          AND A1.ACORDO = :acordo\r\n"
                + "          AND V.COBRANCA = C.COBRANCA\r\n"
                + "          AND V.VALOR > 0\r\n"
                + "        ) AS VALOR_TOTAL,\r\n"       
                + "        (SELECT ISNULL(SUM(VALOR),0) VALOR \r\n"
                + "          FROM (SELECT COBRANCA, LANC_DEB FROM LY_ITEM_LANC GROUP BY COBRANCA, LANC_DEB) I, LY_ACORDO A1, VW_LANCAMENTOS_PAGAMENTOS V \r\n"
                + "          WHERE A1.LANC_DEB=I.LANC_DEB \r\n"
                + "          AND V.COBRANCA = I.COBRANCA \r\n"
                + "          AND NOT EXISTS (SELECT 1 FROM VW_LANC_CREDITO_REMOVIDO WHERE VW_LANC_CREDITO_REMOVIDO.LANC_CRED=V.LANC_CRED) \r\n"
                + "          AND A1.ACORDO = :acordo\r\n"
                + "          AND V.COBRANCA = C.COBRANCA\r\n"
                + "          AND V.VALOR < 0\r\n"
                + "        ) AS  VALOR_PAGO\r\n"            
                + "            FROM  \r\n"
                + "              (SELECT COBRANCA, LANC_DEB, BOLETO FROM LY_ITEM_LANC GROUP BY COBRANCA, LANC_DEB, BOLETO) I,  \r\n"
                + "              VW_LANCAMENTOS_PAGAMENTOS V,  \r\n"
                + "              LY_COBRANCA C,  \r\n"
                + "              LY_ACORDO A  \r\n"
                + "            WHERE A.ACORDO  = :acordo\r\n"
                + "              AND I.LANC_DEB = A.LANC_DEB \r\n"
                + "              AND I.COBRANCA = C.COBRANCA\r\n"
                + "              AND V.COBRANCA = C.COBRANCA  \r\n"
                + "            GROUP BY  \r\n"
                + "              C.DATA_DE_VENCIMENTO, C.COBRANCA, C.ANO, C.MES, C.DATA_DE_FATURAMENTO, I.LANC_DEB, I.BOLETO  , C.ALUNO  \r\n"
                + "            ORDER BY  \r\n"
                + "              C.DATA_DE_VENCIMENTO, C.COBRANCA, C.ANO, C.MES\r\n";
             
        return repositorio.buscarSqlMap(sql, param);
        
    }

}
