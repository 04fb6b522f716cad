package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoSecretariaVirtual")
public class ServicoSecretariaVirtualImpl implements ServicoSecretariaVirtual {

    @Override
    public List<DataMap> listarSolicitacaoesNaoPagas(String codSolicitacao, String codAluno, QueryAttributes qry) {
        // Uses the JDBC {oj ...} escape for the outer joins. VALOR_LANCADO and VALOR_FINAL both
        // come from LY_LANC_DEBITO.VALOR, so they start out equal. The base query already has a
        // WHERE, so the filters below are appended with AND.
        StringBuilder consulta = new StringBuilder(
                " SELECT DISTINCT LY_ITENS_SOLICIT_SERV.SOLICITACAO,    LY_SOLICITACAO_SERV.ALUNO,    LY_SOLICITACAO_SERV.DATA,    LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO,    LY_ITENS_SOLICIT_SERV.SERVICO,    LY_ITENS_SOLICIT_SERV.QTD,    LY_ITENS_SOLICIT_SERV.OBS,    LY_ITENS_SOLICIT_SERV.PROVA_REVISAO,    LY_ITENS_SOLICIT_SERV.LANC_DEB,    LY_LANC_DEBITO.VALOR VALOR_LANCADO,    LY_LANC_DEBITO.VALOR VALOR_FINAL,    LY_TABELA_SERVICOS.DESCRICAO,    LY_TABELA_SERVICOS.PRAZO_ENTREGA,    LY_TABELA_SERVICOS.CUSTO_UNITARIO,    LY_TABELA_SERVICOS.REVISAO_PROVA,    LY_TABELA_SERVICOS.CODIGO_LANC,    LY_TABELA_SERVICOS.RELATORIO,    LY_TABELA_SERVICOS.GRUPO_RELATORIO,    LY_TABELA_SERVICOS.PAGAMENTO_PRE_EXECUCAO,    LY_ITEM_LANC.COBRANCA,    LY_ITEM_LANC.BOLETO  FROM    LY_TABELA_SERVICOS, LY_SOLICITACAO_SERV,    {oj LY_ITENS_SOLICIT_SERV LEFT OUTER JOIN LY_LANC_DEBITO      ON LY_ITENS_SOLICIT_SERV.LANC_DEB = LY_LANC_DEBITO.LANC_DEB    LEFT OUTER JOIN LY_ITEM_LANC      ON LY_ITENS_SOLICIT_SERV.LANC_DEB = LY_ITEM_LANC.LANC_DEB }  WHERE     LY_ITENS_SOLICIT_SERV.SOLICITACAO = LY_SOLICITACAO_SERV.SOLICITACAO AND    LY_ITENS_SOLICIT_SERV.SERVICO =LY_TABELA_SERVICOS.SERVICO ");

        Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
        // A null argument means no filter on that column.
        if (codAluno != null) {
            consulta.append(" AND LY_SOLICITACAO_SERV.ALUNO = :codAluno ");
            parametrosConsulta.put("codAluno", codAluno);
        }

        if (codSolicitacao != null) {
            consulta.append(" AND LY_ITENS_SOLICIT_SERV.SOLICITACAO =:solicitacao  ");
            parametrosConsulta.put("solicitacao", codSolicitacao);
        }
        // ORDER BY must be appended after all filters.
        consulta.append(" ORDER BY LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO ");
        List<DataMap> solicitacoes = repositorio.buscarSqlMap(consulta.toString(), parametrosConsulta, qry);
        // Filtering happens in memory after the query, so the list can be shorter than any page
        // size requested through qry.
        removerAsSolicitacoesNaoPagas(solicitacoes);

        // Every returned row carries creditado=false.
        for (DataMap umaSolicitacao : solicitacoes) {
            umaSolicitacao.put("creditado", false);
        }
        return solicitacoes;

    }

    /**
     * Drops every row whose debit the payment service reports as paid, so only unpaid rows stay in
     * the list. The returned Boolean is unboxed, so the check must never return null.
     */
    private void removerAsSolicitacoesNaoPagas(List<DataMap> solicitacoes) {
        // Removendo as solicitações já pagas
        for (Iterator<DataMap> iterator = solicitacoes.iterator(); iterator.hasNext();) {
            DataMap umaSolicitacao = iterator.next();             
            // Rows are read by the upper-case column name "LANC_DEB", as selected in
            // listarSolicitacaoesNaoPagas.
            Boolean jaFoiPago = servicoPagamento.verificaPagamentoItemSolicitacao(umaSolicitacao.getLong("LANC_DEB"), (short)1);
            if (jaFoiPago) {
                iterator.remove();
            }
        }
    }

    @Override
    public List<DataMap> listarItensSolicitados(Long codSolicitacao, Long codItem, String codServico, boolean obtemAndamentoAtual) {
        StringBuilder consulta = new StringBuilder(new StringBuilder("SELECT DISTINCT ")
                .append("i.SERVICO as servico, ")
                .append("i.SOLICITACAO as solicitacao, ")
                .append("i.ITEM_SOLICITACAO as item_solicitacao, ")
                .append("i.DEFERIDO as deferido, ")
                .append("i.LANC_DEB as lanc_deb, ")
                .append("i.OBS as obs, ")
                .append("i.PROVA_REVISAO as prova_revisao, ")
                .append("i.QTD as qtd, ")
                .append("s.ALUNO as aluno, ")
                .append("s.NUM_FUNC as num_func, ")
                .append(obtemAndamentoAtual ? "MAX(an.ANDAMENTO) as andamento_atual, " : "")
                .append("a.NOME_COMPL as nome_compl_aluno, ")
                .append("a.CURSO as curso_aluno, ")
                .append("c.NOME as nome_curso ")
                .append("FROM LY_ITENS_SOLICIT_SERV i ")
                .append("LEFT JOIN LY_SOLICITACAO_SERV s ON s.SOLICITACAO = i.SOLICITACAO ")
                .append("LEFT JOIN LY_ANDAMENTO an ON an.SOLICITACAO = i.SOLICITACAO AND an.ITEM_SOLICITACAO = i.ITEM_SOLICITACAO AND an.SERVICO = i.SERVICO ")
                .append("LEFT JOIN LY_ALUNO a ON a.ALUNO = s.ALUNO ")
                .append("LEFT JOIN LY_CURSO c ON c.CURSO = a.CURSO ").toString());

        Map<String, Object> pars = new HashMap<String, Object>();
        // When no filter is given, no WHERE is emitted and every item is returned. "1 = 1" lets
        // each optional filter start with AND. The WHERE must come before the GROUP BY appended
        // below.
        if (!(codSolicitacao == null && codItem == null && codServico == null)) {
            consulta.append("WHERE 1 = 1 ");
            if (codSolicitacao != null) {
                consulta.append("AND ");
                consulta.append("i.SOLICITACAO = :codSolicitacao ");
                pars.put("codSolicitacao", codSolicitacao);
            }
            if (codItem != null) {
                consulta.append("AND ");
                consulta.append("i.ITEM_SOLICITACAO = :codItem ");
                pars.put("codItem", codItem);
            }
            if (codServico != null) {
                consulta.append("AND ");
                consulta.append("i.SERVICO = :codServico ");
                pars.put("codServico", codServico);
            }
        }
        // The GROUP BY is needed only when MAX(an.ANDAMENTO) is selected. It must list every
        // non-aggregated selected column, in step with the SELECT above. Without the flag,
        // DISTINCT collapses the rows repeated by the LY_ANDAMENTO join instead.
        if (obtemAndamentoAtual) {
            consulta.append("GROUP BY i.SERVICO, i.SOLICITACAO, i.ITEM_SOLICITACAO, i.DEFERIDO, i.LANC_DEB, i.OBS, i.PROVA_REVISAO, i.QTD, s.ALUNO, s.NUM_FUNC, a.NOME_COMPL, a.CURSO, c.NOME ");
        }
        return repositorio.buscarSqlMap(consulta.toString(), pars);
    }
    
    @Override
    @Transactional
    public void gerarCobrancasDaDividaParaNovoRespFinan(DataMap planoDePagamento, 
                                                        Long lancDebito, 
                                                        String respFinanPriorizar, 
                                                        Date dataVencimento, 
                                                        String codAluno, 
                                                        String codLancamento) {

        // The session id ties the auxiliary plan rows to this connection. The same id must reach
        // every call below, up to the final removal.
        String sessaoId = databaseUtil.getCurrentSPID();

        Short anoInicial = planoDePagamento.getShort("anoInicial");
        Short mesInicial = planoDePagamento.getShort("mesInicial");

        DataMap planoPagamentoResponsavelMap = new DataMap();
        planoPagamentoResponsavelMap.put("lancDeb", lancDebito);
        planoPagamentoResponsavelMap.put("resp", respFinanPriorizar);
        planoPagamentoResponsavelMap.put("anoInicial", anoInicial);
        planoPagamentoResponsavelMap.put("aplicabolsa", planoDePagamento.getBoolean("aplicabolsa"));
        planoPagamentoResponsavelMap.put("aplicabolsaRfprinc", planoDePagamento.getBoolean("aplicabolsaRfprinc"));
        planoPagamentoResponsavelMap.put("desconto", planoDePagamento.getBigDecimal("desconto"));
        planoPagamentoResponsavelMap.put("descPercValor", planoDePagamento.getString("descPercValor"));
        planoPagamentoResponsavelMap.put("dtUltAlt", servicoData.getDataHoraCorrenteDate());
        planoPagamentoResponsavelMap.put("fiador", planoDePagamento.getString("fiador"));
        planoPagamentoResponsavelMap.put("fiador2", planoDePagamento.getString("fiador2"));
        planoPagamentoResponsavelMap.put("mesInicial", mesInicial);
        planoPagamentoResponsavelMap.put("numParcelas", planoDePagamento.getShort("numParcelas"));
        planoPagamentoResponsavelMap.put("numParcelasInsc", planoDePagamento.getShort("numParcelasInsc"));
        planoPagamentoResponsavelMap.put("percententrada", planoDePagamento.getBigDecimal("percententrada"));
        planoPagamentoResponsavelMap.put("rateiaRestanteDivida", planoDePagamento.getBoolean("rateiaRestanteDivida"));
        // Only the day of the due date is kept, e.g. a due date on the 15th gives 15. A day of
        // 1–31 always fits in a short.
        planoPagamentoResponsavelMap.put("diaVencimento", (short) DataUtil.getDia(dataVencimento));
        planoPagamentoResponsavelMap.put("percentDividaAluno", BigDecimal.ONE);
        // o rf passado é definido como rfprincipal ('S')
        planoPagamentoResponsavelMap.put("rfPrincipal", "S");

        // Order matters: the auxiliary plan is registered, then made effective for the debit, and
        // only then are charges generated from it. The auxiliary rows are removed last.
        servicoFinanceiroAuxiliar.cadastrarPlanoPagamentoEspecialAux(sessaoId, planoPagamentoResponsavelMap);
        servicoPlanoDePagamento.efetivaPlanoPagamentoEspecial(sessaoId, lancDebito);

        String grupoEncargo = servicoCobranca.obterGrupoEncargo();

        // anoInicial and mesInicial are the same values stored in the plan above, so the plan and
        // the charges share one start period.
        servicoCobranca.geraCobrancaAlunoDebito(sessaoId, 
                                                    codAluno, 
                                                    respFinanPriorizar, 
                                                    lancDebito, 
                                                    codLancamento, 
                                                    anoInicial, 
                                                    mesInicial, 
                                                    dataVencimento, 
                                                    false, 
                                                    grupoEncargo, 
                                                    null, 
                                                    true, 
                                                    false, 
                                                    null);

        // Only reached when every earlier step returns normally.
        servicoFinanceiroAuxiliar.removerPlanosPagamentoEspecialAux(sessaoId);

    }

    @Override
    public List<DataMap> listarItensSolicitados(Long codSolicitacao, Long codItem, String codServico) {
        StringBuilder consulta = new StringBuilder(" SELECT DISTINCT "
                + "  i.SERVICO as servico, "
                + "    i.SOLICITACAO as solicitacao, "
                + "    i.ITEM_SOLICITACAO as item_solicitacao, "
                + "    i.DEFERIDO as deferido, "
                + "    i.LANC_DEB as lanc_deb, "
                + "    i.OBS as obs, "
                + "    i.PROVA_REVISAO as prova_revisao, "
                + "    i.QTD as qtd, "
                + "    s.ALUNO as aluno, "
                + "    s.NUM_FUNC as num_func, "
                + "    MAX(an.ANDAMENTO) as andamento_atual, "
                + "   (SELECT COUNT(1) FROM LY_FLUXO_DE_ANDAMENTO fda WHERE i.SERVICO = fda.SERVICO) AS NUMPASSOS, "
                + "  (SELECT max(DATA) FROM LY_ANDAMENTO a where a.SOLICITACAO = i.SOLICITACAO AND a.ITEM_SOLICITACAO = i.ITEM_SOLICITACAO AND a.SERVICO = i.SERVICO "
                + "  and a.PASSO = (select MAX(F.PASSO) from LY_FLUXO_DE_ANDAMENTO F WHERE a.SERVICO = F.SERVICO))  AS DATA_CONCLUSAO, "
                + "   a.NOME_COMPL as nome_compl_aluno, "
                + "    a.CURSO as curso_aluno, "
                + "    ser.PRAZO_ENTREGA, "
                + "   ser.GRUPO_RELATORIO, "
                + "   ser.PAGAMENTO_PRE_EXECUCAO, "
                + "   ser.RELATORIO, "
                + "   lc.DT_CREDITO, "
                + "   c.NOME as nome_curso "
                + "    FROM LY_ITENS_SOLICIT_SERV i "
                + "     inner join LY_TABELA_SERVICOS ser on i.SERVICO = ser.SERVICO "
                + "   left join LY_ITEM_LANC il on il.LANC_DEB = i.LANC_DEB "
                + "   left join LY_ITEM_CRED ic on ic.COBRANCA = il.COBRANCA "
                + "   left join LY_LANC_CREDITO lc on lc.LANC_CRED = ic.LANC_CRED "
                + "   LEFT JOIN LY_SOLICITACAO_SERV s ON s.SOLICITACAO = i.SOLICITACAO "
                + "    LEFT JOIN LY_ANDAMENTO an ON an.SOLICITACAO = i.SOLICITACAO AND an.ITEM_SOLICITACAO = i.ITEM_SOLICITACAO AND an.SERVICO = i.SERVICO "
                + "     LEFT JOIN LY_ALUNO a ON a.ALUNO = s.ALUNO "
                + "     LEFT JOIN LY_CURSO c ON c.CURSO = a.CURSO "
                + "  ");

        Map<String, Object> pars = new HashMap<String, Object>();
        if (!(codSolicitacao == null && codItem == null && codServico == null)) {
            consulta.append("WHERE 1 = 1 ");
            if (codSolicitacao != null) {
                consulta.append("AND ");
                consulta.append("i.SOLICITACAO = :codSolicitacao ");
                pars.put("codSolicitacao", codSolicitacao);
            }
            if (codItem != null) {
                consulta.append("AND ");
                consulta.append("i.ITEM_SOLICITACAO = :codItem ");
                pars.put("codItem", codItem);
            }
            if (codServico != null) {
                consulta.append("AND ");
                consulta.append("i.SERVICO = :codServico ");
                pars.put("codServico", codServico);
            }
        }
        // MAX is always selected here, so the GROUP BY is unconditional and must list every
        // non-aggregated column. DT_CREDITO is grouped, so an item with several credit dates
        // yields one row per date. The leading space keeps it apart from the last filter.
        consulta.append(" GROUP BY i.SERVICO, i.SOLICITACAO, i.ITEM_SOLICITACAO, i.DEFERIDO, "
                + "    i.LANC_DEB, i.OBS, i.PROVA_REVISAO, i.QTD, s.ALUNO, "
                + "    s.NUM_FUNC, a.NOME_COMPL, a.CURSO, c.NOME, ser.GRUPO_RELATORIO, ser.PAGAMENTO_PRE_EXECUCAO, "
                + "    ser.RELATORIO, lc.DT_CREDITO, ser.PRAZO_ENTREGA");
        return repositorio.buscarSqlMap(consulta.toString(), pars);
    }

    @Override
    public List<DataMap> listarSolicitacoesServicos(Long codSolicitacao,
                                                    Long codItem, 
                                                    String codServico, 
                                                    String codAluno, 
                                                    Date dataInicio, 
                                                    Date dataFim, 
                                                    List<String> listaCodigosServicos, 
                                                    Boolean servicoExecutado, 
                                                    String codigoParametroLike, 
                                                    QueryAttributes queryAttributes) {
        String consulta = "SELECT DISTINCT s.SOLICITACAO as solicitacao, s.ALUNO as aluno, s.NUM_FUNC as num_func, s.DATA as data, s.ATENDIMENTO as atendimento, s.OBS as obs, s.USUARIO as usuario FROM LY_SOLICITACAO_SERV s ";

        Map<String, Object> pars = new HashMap<String, Object>();
        // An empty code list counts as absent. When every filter is absent, no WHERE is added and
        // all requests are returned.
        if (!(codSolicitacao == null && codItem == null && codServico == null && codAluno == null && dataInicio
                == null && dataFim == null && (listaCodigosServicos == null || listaCodigosServicos.isEmpty()) && servicoExecutado == null
                && codigoParametroLike == null)) {
            consulta += "WHERE 1 = 1 ";
            if (codSolicitacao != null) {
                consulta += "AND s.SOLICITACAO = :codSolicitacao ";
                pars.put("codSolicitacao", codSolicitacao);
            }

            if (codItem != null) {
                // The item filters use EXISTS, so a request with several matching items still
                // yields one row.
                consulta += "AND EXISTS (SELECT 1 FROM LY_ITENS_SOLICIT_SERV i WHERE i.SOLICITACAO = s.SOLICITACAO AND i.ITEM_SOLICITACAO = :codItem) ";
                pars.put("codItem", codItem);
            }
            if (codServico != null) {
                consulta += "AND EXISTS (SELECT 1 FROM LY_ITENS_SOLICIT_SERV i WHERE i.SOLICITACAO = s.SOLICITACAO AND i.SERVICO = :codServico) ";
                pars.put("codServico", codServico);
            }
            if (codAluno != null) {
                consulta += "AND s.ALUNO = :codAluno ";
                pars.put("codAluno", codAluno);
            }
            if (dataInicio != null) {
                consulta += "AND s.DATA >= :dataInicio ";
                pars.put("dataInicio", dataInicio);
            }
            if (dataFim != null) {
                consulta += "AND s.DATA <= :dataFim ";
                pars.put("dataFim", dataFim);
            }
            if (listaCodigosServicos != null && !listaCodigosServicos.isEmpty()) {
                // cada código vira um parâmetro nomeado próprio
                String itensString = null;
                // Builds one named parameter per code, e.g. ["A","B"] gives ":codigoServico0,
                // :codigoServico1" with codigoServico0=A and codigoServico1=B. This loop only runs
                // for a non-empty list, so the IN list is never empty.
                for (int i = 0; i < listaCodigosServicos.size(); i++) {
                    if (i == 0) {
                        itensString = ":codigoServico" + i;
                    } else {
                        itensString += ", :codigoServico" + i;
                    }
                    pars.put("codigoServico" + i, listaCodigosServicos.get(i));
                }
                consulta += "AND EXISTS (SELECT 1 FROM LY_ITENS_SOLICIT_SERV i WHERE i.SOLICITACAO = s.SOLICITACAO AND i.SERVICO in (" + itensString + ")) ";
            }
            if (servicoExecutado != null) {
                if (servicoExecutado) {
                    // Matches a request if at least one of its items has an 'Executado' step. The
                    // false branch below matches if at least one item has no step or a
                    // non-'Executado' step, so one request with mixed items can match both
                    // branches.
                    consulta += "AND EXISTS (SELECT 1 FROM LY_ITENS_SOLICIT_SERV i LEFT JOIN LY_ANDAMENTO an ON an.SOLICITACAO = i.SOLICITACAO AND an.ITEM_SOLICITACAO = i.ITEM_SOLICITACAO AND an.SERVICO = i.SERVICO WHERE i.SOLICITACAO = s.SOLICITACAO AND an.STATUS is not null AND an.STATUS = 'Executado') ";
                } else {
                    consulta += "AND EXISTS (SELECT 1 FROM LY_ITENS_SOLICIT_SERV i "
                            + "            LEFT JOIN LY_ANDAMENTO an ON an.SOLICITACAO = i.SOLICITACAO "
                            + "                               AND an.ITEM_SOLICITACAO = i.ITEM_SOLICITACAO "
                            + "                               AND an.SERVICO = i.SERVICO "
                            + "            WHERE i.SOLICITACAO = s.SOLICITACAO AND (an.STATUS is null OR an.STATUS <> 'Executado')) ";
                }
            }
            if (codigoParametroLike != null) {
                consulta += "AND EXISTS (SELECT 1 FROM LY_ITENS_SOLICIT_SERV i "
                        + "            LEFT JOIN LY_DETALHES_SOLICIT d ON d.SOLICITACAO = i.SOLICITACAO "
                        + "                                      AND d.ITEM_SOLICITACAO = i.ITEM_SOLICITACAO "
                        + "                                      AND d.SERVICO = i.SERVICO "
                        + "            WHERE i.SOLICITACAO = s.SOLICITACAO AND d.PARAMETRO LIKE :codigoParametroLike) ";

                // Wrapped in % on both sides for a substring match, e.g. "abc" becomes "%abc%". A
                // % or _ inside the input also acts as a wildcard.
                pars.put("codigoParametroLike", "%" + codigoParametroLike + "%");
            }
        }
        // A null queryAttributes uses the overload without it.
        if (queryAttributes == null) {
            return repositorio.buscarSqlMap(consulta, pars);
        } else {
            return repositorio.buscarSqlMap(consulta, pars, queryAttributes);
        }
    }

    @Override
    public List<DataMap> listarItensDaSolicitacaoDoAluno(Long numeroSolicitacao, String codAluno) {

        // Both arguments are required and are checked before any query runs.
        Validacoes.validarCampoObrigatorio(numeroSolicitacao, "Número da Solicitação");
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        params.put("numeroSolicitacao", numeroSolicitacao);

        // The join on s.ALUNO limits results to items of a request owned by this student. Someone
        // else's request gives an empty list. valor is the service's unit cost, not multiplied by
        // QTD.
        String query = " SELECT DISTINCT i.SERVICO as servico, "
                + "                 i.ITEM_SOLICITACAO as item_solicitacao, "
                + "                 ts.custo_unitario as valor "
                + " FROM LY_ITENS_SOLICIT_SERV i "
                + " INNER JOIN LY_SOLICITACAO_SERV s ON s.SOLICITACAO = i.SOLICITACAO "
                + " INNER JOIN LY_TABELA_SERVICOS ts ON ts.SERVICO = i.SERVICO "
                + " WHERE i.SOLICITACAO = :numeroSolicitacao "
                + "   AND s.ALUNO = :codAluno ";
        return repositorio.buscarSqlMap(query, params);

    }

    @Override
    public List<DataMap> listarDetalhesDoItemSolicitacaoDoServico(Long numeroSolicitacao, 
                                                                    Long codItemSolicitacao, 
                                                                    String codServico) {

        // All three keys are required, so a single item's details are returned.
        Validacoes.validarCampoObrigatorio(numeroSolicitacao, "Número da Solicitação");
        Validacoes.validarCampoObrigatorio(codItemSolicitacao, "Código do Item da Solicitação");
        Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("numeroSolicitacao", numeroSolicitacao);
        params.put("codItemSolicitacao", codItemSolicitacao);
        params.put("codServico", codServico);

        String query = " SELECT DISTINCT d.VALOR as valor, "
                + "                            d.PARAMETRO as parametro "
                + " FROM LY_DETALHES_SOLICIT d "
                + " WHERE d.SOLICITACAO = :numeroSolicitacao "
                + "   AND d.ITEM_SOLICITACAO = :codItemSolicitacao "
                + "   AND d.SERVICO = :codServico ";
        return repositorio.buscarSqlMap(query, params);

    }
    
    private Repositorio repositorio;
    
    private ServicoPlanoDePagamento servicoPlanoDePagamento;
    
    private ServicoCobranca servicoCobranca;
    
    private ServicoData servicoData;
    
    private ServicoPagamento servicoPagamento;
    
    private DatabaseUtil databaseUtil;
    
    private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
}
