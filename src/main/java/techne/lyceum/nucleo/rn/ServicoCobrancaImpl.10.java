package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.ListaTotalizadaTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Charge queries over the LY_ tables run through Repositorio, and each result row is returned as a
 * DataMap.
 */
@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca {

    private Repositorio repositorio;

    private ServicoItemCredito servicoItemCredito;

    private ServicoItemLancamento servicoItemLancamento;

    /**
     * Metodo privado que seta o valor dos itens de ajuste de uma resposta de
     * busca de cobrancas
     *
     * @param dataMap
     */
    private void definirValorDosItensDeAcertoNoMap(DataMap dataMap) {
        // The row must contain "cobranca". longValue drops any fractional part.
        Long cobranca = dataMap.getBigDecimal("cobranca").longValue();
        BigDecimal valorItensAcerto = servicoItemLancamento.obterValorItensAcerto(cobranca);
        dataMap.put("valorItensAcerto", valorItensAcerto);
    }

    /**
     * Metodo privado que seta o valor a pagar de uma resposta de busca de
     * cobrancas
     *
     * @param dataMap
     */
    private void definirValorAPagarNoMap(DataMap dataMap) {
        // The result goes under the exact key "Total Valor a Pagar", spaces included, and readers
        // must use that key.
        Long cobranca = dataMap.getBigDecimal("cobranca").longValue();
        Double valorAPagar = obterValorAPagar(cobranca);
        dataMap.put("Total Valor a Pagar", valorAPagar);
    }

    /**
     * SUM over a charge with no items returns NULL. That case is logged to standard output and
     * reported as 0.0.
     */
    private Double obterValorCobranca(long cobranca) {
        BigDecimal valor = null;
        Double valorCobranca = null;
        DataMap valorCobrancaMap = null;
        Map<String, Object> params = new HashMap<String, Object>();

        StringBuilder aSQL = new StringBuilder("SELECT SUM(VALOR) as VALOR FROM LY_ITEM_LANC WHERE COBRANCA = :cobranca");

        params.put("cobranca", cobranca);

        valorCobrancaMap = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);

        valor = valorCobrancaMap.getBigDecimal("VALOR");

        if (valor != null) {
            valorCobranca = valor.doubleValue();
        } else {
            System.out.println("ServicoCobranca.obterValorCobranca. Atenção: não achou valorCobranca. ");
            valorCobranca = 0d;
        }

        return valorCobranca;
    }

    @Override
    @Transactional
    public Double obterValorAPagar(long cobranca) {
        Double resultado = null;
        Double valorCobranca = null;
        Double valorDebito = null;

        valorCobranca = obterValorCobranca(cobranca);

        valorDebito = servicoItemCredito.obterSomaValorItemCreditoPorCobranca(cobranca).doubleValue();

        resultado = (valorCobranca + valorDebito);

        return resultado;
    }

    /**
     * Metodo privado que seta o Grupo a qual o aluno pertence
     *
     * @param dataMap
     */
    private void definirGrupoDeCobrancaNoMap(DataMap dataMap) {
        // DISTINCT returns one group per charge, and the value is read as a single result. It is
        // read here with getLong, while the other helpers narrow a BigDecimal.
        Long cobranca = dataMap.getLong("cobranca");
        String LBL_NOMECOLUNA = "Grupo";
        DataMap total = null;
        Map<String, Object> params = new HashMap<String, Object>();

        StringBuilder aSQL = new StringBuilder("SELECT DISTINCT D.Grupo FROM LY_ITEM_LANC I, LY_LANC_DEBITO D  ");
        aSQL.append("WHERE I.LANC_DEB = D.LANC_DEB ");
        aSQL.append("AND I.COBRANCA = :cobranca");

        params.put("cobranca", cobranca);

        total = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);

        // When the Grupo column is null, no "Grupo" key is added to the row, so readers must
        // handle its absence.
        if (total.get(LBL_NOMECOLUNA) != null) {
            String valor = total.getString(LBL_NOMECOLUNA);
            if (valor != null && !valor.isEmpty()) {
                dataMap.put(LBL_NOMECOLUNA, valor);
            } else {
                dataMap.put(LBL_NOMECOLUNA, "");
            }
        }

    }

    @Override
    @Transactional
    public ListaTotalizadaTD listarCobrancasEmAbertoComSomaDosTotaisDaListaDeCobranca(FiltroResumoFinanceiroTD filtro) {
        ListaTotalizadaTD result = new ListaTotalizadaTD();

        List<DataMap> resultList = listarCobrancasEmAbertoComTotaisDeCadaCobranca(filtro);

        // Totals are computed from the same list that is returned, so they always match the rows
        // shown.
        DataMap total = obterTotaisParaListaDeCobrancas(resultList);

        result.setDataMapList(resultList);
        result.setTotal(total);

        return result;
    }

    @Override
    public BigDecimal obterValorAPagarDaDivida(BigDecimal divida) {
        // A null debt code is rejected before any query runs.
        Validacoes.validarCampoObrigatorio(divida, "Código da Dívida (Lançamento Debito)");
        StringBuilder consulta = new StringBuilder();
        // isnull only replaces null row values with 0. When the debt has no charges, the SUM has
        // no rows, and the returned BigDecimal is null.
        consulta.append("select sum(isnull(valor,0)) valor from vw_lancamentos_pagamentos where ");
        consulta.append("cobranca in(select cobranca from ly_item_lanc  where lanc_deb = :divida ) ");

        DataMap parametros = new DataMap();
        parametros.put("divida", divida);
        DataMap resultado = repositorio.buscaResultadoUnicoSql(consulta.toString(), parametros);
        return resultado.getBigDecimal("valor");
    }

    @Override
    public List<DataMap> listarItensPagamentoCobranca(Long codCobranca) {
        StringBuilder consultaItensPagamento = new StringBuilder();
        consultaItensPagamento.append("select    ");
        consultaItensPagamento.append("itemcred as itemcobranca, ");
        consultaItensPagamento.append("           descricao as descricao,");
        consultaItensPagamento.append("           data as data, ");
        consultaItensPagamento.append("          valor as valor, ");
        consultaItensPagamento.append("         'Itens de pagamento' as tipo ");

        consultaItensPagamento.append("from      ly_item_cred ");
        consultaItensPagamento.append("where     cobranca = :codCobranca order by  data ");

        Map<String, Object> parametroConsulta = new HashMap<String, Object>();
        parametroConsulta.put("codCobranca", codCobranca);

        return repositorio.buscarSqlMap(consultaItensPagamento.toString(), parametroConsulta);
    }

    @Override
    public List<DataMap> listarCobrancas(FiltroResumoFinanceiroTD resumoFinanceiro) {
        List<DataMap> listaCobrancas = new ArrayList<DataMap>();

        // This flag decides whether ano and periodo restrict the first UNION part through
        // LY_LANC_DEBITO.
        Boolean ehCobrancaPorCurso = ehCobrancaPorCurso(resumoFinanceiro.getIdAluno());

        Map<String, Object> parametros = new HashMap<String, Object>();

        StringBuilder consultaSQL = new StringBuilder();

        // Primeira parte do UNION
        consultaSQL.append(" SELECT DISTINCT 'N' AS marca, ");
        consultaSQL.append("   cb.NUM_COBRANCA AS tipo, ");
        consultaSQL.append("   cb.DATA_DE_VENCIMENTO AS data_vencimento, ");
        consultaSQL.append("   cb.DATA_DE_GERACAO AS data_geracao, ");
        consultaSQL.append("   cb.RESP AS resp, ");
        consultaSQL.append("   rf.TITULAR AS titular, ");
        consultaSQL.append("   a.ALUNO AS aluno, ");
        consultaSQL.append("   a.NOME_COMPL AS nome_aluno, ");
        consultaSQL.append("   cb.ANO AS ano, ");
        consultaSQL.append("   cb.MES AS mes, ");
        consultaSQL.append("   cb.COBRANCA AS cobranca, ");
        consultaSQL.append("   cb.DATA_DE_FATURAMENTO AS data_faturamento, ");
        consultaSQL.append("   cb.PROTESTO AS protesto, ");
        consultaSQL.append("   cb.COBR_JUDICIAL AS cobranca_judicial, ");
        consultaSQL.append("   cb.IDENT_CONTABIL AS identificador_contabil, ");
        consultaSQL.append("   cb.NUM_DOC AS numero_documento, ");
        consultaSQL.append("   cb.TIPO_DOC AS tipo_documento ");
        consultaSQL.append(" FROM LY_COBRANCA cb ");
        consultaSQL.append(" INNER JOIN VW_ALUNO a ON cb.ALUNO = a.ALUNO ");
        consultaSQL.append(" INNER JOIN LY_ITEM_LANC il ON cb.COBRANCA = il.COBRANCA ");
        consultaSQL.append(" INNER JOIN LY_RESP_FINAN rf ON cb.RESP = rf.RESP ");
        consultaSQL.append(" LEFT JOIN LY_FL_ALUNO fa ON a.ALUNO = fa.ALUNO ");

        // This join must use the same condition as the ano and periodo filters in where1Cobranca,
        // which refer to the alias ld. If the two conditions differ, the query either references
        // an undefined alias or joins for nothing.
        if ((resumoFinanceiro.periodoEstaDefinido() || resumoFinanceiro.anoEstaDefinido())
                && !ehCobrancaPorCurso) {
            consultaSQL.append(" INNER JOIN LY_LANC_DEBITO ld ON il.LANC_DEB = ld.LANC_DEB ");
        }

        // Join LY_ITEM_CRED only when the lancCred filter needs the alias ic. The extra rows it
        // produces per charge are collapsed by DISTINCT.
        if (resumoFinanceiro.lancCredEstaDefinido()) {
            consultaSQL.append(" INNER JOIN LY_ITEM_CRED ic ON cb.COBRANCA = ic.COBRANCA ");
        }

        // This always-true condition lets every appended filter begin with AND.
        consultaSQL.append(" WHERE 1 = 1 ");

        // Filtros da primeira parte do UNION
        String where1 = where1Cobranca(resumoFinanceiro, parametros, ehCobrancaPorCurso);
        if (where1 != null) {
            consultaSQL.append(where1);
        }

        // Filtros comuns
        String where3 = where3Cobranca(resumoFinanceiro, parametros);
        if (where3 != null) {
            consultaSQL.append(where3);
        }

        // Segunda parte do UNION
        consultaSQL.append(" UNION ");
        consultaSQL.append(" SELECT DISTINCT 'N' AS marca, ");
        consultaSQL.append("   cb.NUM_COBRANCA AS tipo, ");
        consultaSQL.append("   cb.DATA_DE_VENCIMENTO AS data_vencimento, ");
        consultaSQL.append("   cb.DATA_DE_GERACAO AS data_geracao, ");
        consultaSQL.append("   cb.RESP AS resp, ");
        consultaSQL.append("   rf.TITULAR AS titular, ");
        consultaSQL.append("   a.ALUNO AS aluno, ");
        consultaSQL.append("   a.NOME_COMPL AS nome_aluno, ");
        consultaSQL.append("   cb.ANO AS ano, ");
        consultaSQL.append("   cb.MES AS mes, ");
        consultaSQL.append("   cb.COBRANCA AS cobranca, ");
        consultaSQL.append("   cb.DATA_DE_FATURAMENTO AS data_faturamento, ");
        consultaSQL.append("   cb.PROTESTO AS protesto, ");
        consultaSQL.append("   cb.COBR_JUDICIAL AS cobranca_judicial, ");
        consultaSQL.append("   cb.IDENT_CONTABIL AS identificador_contabil, ");
        consultaSQL.append("   cb.NUM_DOC AS numero_documento, ");
        consultaSQL.append("   cb.TIPO_DOC AS tipo_documento ");
        consultaSQL.append(" FROM LY_COBRANCA cb ");
        consultaSQL.append(" INNER JOIN VW_ALUNO a ON cb.ALUNO = a.ALUNO ");
        consultaSQL.append(" INNER JOIN LY_ITEM_LANC il ON cb.COBRANCA = il.COBRANCA ");
        consultaSQL.append(" INNER JOIN LY_RESP_FINAN rf ON cb.RESP = rf.RESP ");
        consultaSQL.append(" INNER JOIN VW_ALUNO_RESP_FINAN arf ON a.ALUNO = arf.ALUNO ");
        consultaSQL.append(" INNER JOIN LY_PERIODO_LETIVO pl ON pl.ANO = arf.ANO ");
        consultaSQL.append("   AND pl.PERIODO = arf.PERIODO ");
        consultaSQL.append(" LEFT JOIN LY_FL_ALUNO fa ON a.ALUNO = fa.ALUNO ");

        if (resumoFinanceiro.lancCredEstaDefinido()) {
            consultaSQL.append(" INNER JOIN LY_ITEM_CRED ic ON cb.COBRANCA = ic.COBRANCA ");
        }

        // The second part picks charges in which no item has a LANC_DEB. Because they have no
        // debit reference, they are matched to a period through the student's financial
        // responsible instead of LY_LANC_DEBITO.
        consultaSQL.append(" WHERE il.LANC_DEB IS NULL ");
        consultaSQL.append("   AND NOT EXISTS ( ");
        consultaSQL.append("           SELECT 1 ");
        consultaSQL.append("           FROM LY_ITEM_LANC il2 ");
        consultaSQL.append("           WHERE il2.COBRANCA = cb.COBRANCA ");
        consultaSQL.append("             AND il2.LANC_DEB IS NOT NULL ");
        consultaSQL.append("   ) ");

        // Filtros da segunda parte do UNION
        String where2 = where2Cobranca(resumoFinanceiro, parametros);
        if (where2 != null) {
            consultaSQL.append(where2);
        }

        // Filtros comuns novamente
        if (where3 != null) {
            consultaSQL.append(where3);
        }

        // This ORDER BY applies to the whole UNION. Every column listed here must also appear in
        // the select lists.
        consultaSQL.append(" ORDER BY cb.ANO, cb.MES, cb.COBRANCA, cb.DATA_DE_VENCIMENTO DESC, cb.RESP, ");
        consultaSQL.append("          rf.TITULAR, a.ALUNO, a.NOME_COMPL, cb.NUM_COBRANCA  ");

        listaCobrancas = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);

        return listaCobrancas;
    }

    /**
     * Define a clausula where dos filtros da primeira parte do select da
     * listagem de cobranças
     * 
     * @param resumoFinanceiro objeto com os filtros a serem applicados na
     * pesquisa
     * @param parametros Map que recebe os valores dos parâmetros utilizados na
     * consulta
     * @param ehCobrancaPorCurso Indica se a busca de cobranças é realizada a
     * partir de um curso específico (true) ou não (false)
     * @return Retorna a clausula where
     */
    private String where1Cobranca(FiltroResumoFinanceiroTD resumoFinanceiro, Map<String, Object> parametros, Boolean ehCobrancaPorCurso) {
        StringBuilder where1 = new StringBuilder();

        // Filtros específicos da primeira parte
        if (resumoFinanceiro.alunoEstaDefinido()) {
            parametros.put("aluno", resumoFinanceiro.getIdAluno());
            where1.append(" AND cb.ALUNO = :aluno ");
        }

        if (resumoFinanceiro.loteEstaDefinido()) {
            parametros.put("lote", resumoFinanceiro.getLote());
            where1.append(" AND cb.LOTE = :lote ");
        }

        // Charge codes are written into the SQL as numbers, not bound, and null entries are
        // skipped. For example, [3, null, 7] gives " AND cb.COBRANCA IN ( 3, 7) ".
        if (resumoFinanceiro.listaCobrancasEstaDefinida()) {
            where1.append(" AND cb.COBRANCA IN ( ");
            boolean primeiroCodigoCobranca = true;
            for (Long codigoCobranca : resumoFinanceiro.getListaCobrancas()) {
                if (codigoCobranca != null) {
                    if (primeiroCodigoCobranca) {
                        where1.append(codigoCobranca);
                    } else {
                        where1.append(new StringBuilder(", ").append(codigoCobranca).toString());
                    }
                    primeiroCodigoCobranca = false;
                }
            }
            where1.append(") ");
        }

        if (resumoFinanceiro.MostrarApenasFaturadas()) {
            where1.append(" AND cb.DATA_DE_FATURAMENTO IS NOT NULL ");
        }

        if (resumoFinanceiro.responsFinanceiroEstaDefinido()) {
            parametros.put("responsavelFinanceiro", resumoFinanceiro.getIdResponsavelFinanceiro());
            where1.append(" AND rf.RESP = :responsavelFinanceiro ");
        }

        if (resumoFinanceiro.NaoMostrarCobrancaAcordoCancelado()) {
            where1.append(" AND NOT EXISTS ( ");
            where1.append("         SELECT 1 ");
            where1.append("         FROM LY_ACORDO ac ");
            where1.append("         WHERE il.LANC_DEB = ac.LANC_DEB AND ac.CANCELADO = 'S' ");
            where1.append(" ) ");
        }

        // MostrarApenasEstornadas wins over NaoMostrarCobrancasEstornadas. When neither is set,
        // ESTORNO is not filtered.
        if (resumoFinanceiro.MostrarApenasEstornadas()) {
            where1.append(" AND cb.ESTORNO = 'S' ");
        } else if (resumoFinanceiro.NaoMostrarCobrancasEstornadas()) {
            where1.append(" AND cb.ESTORNO = 'N' ");
        }

        if (resumoFinanceiro.anoEstaDefinido()) {
            if (!ehCobrancaPorCurso) {
                parametros.put("ano", resumoFinanceiro.getAno());
                where1.append(" AND ld.ANO_REF = :ano ");
            }
        }

        if (resumoFinanceiro.periodoEstaDefinido()) {
            if (!ehCobrancaPorCurso) {
                parametros.put("semestre", resumoFinanceiro.getPeriodo());
                where1.append(" AND ld.PERIODO_REF = :semestre ");
            }
        }

        // In the first part, both bounds apply to the due date and are inclusive.
        if (resumoFinanceiro.datasEstaoDefinidas()) {
            parametros.put("data_inicio", resumoFinanceiro.getDataInicio());
            where1.append(" AND cb.DATA_DE_VENCIMENTO >= :data_inicio ");

            parametros.put("data_fim", resumoFinanceiro.getDataFim());
            where1.append(" AND cb.DATA_DE_VENCIMENTO <= :data_fim ");
        }

        if (resumoFinanceiro.lancCredEstaDefinido()) {
            where1.append(" AND ic.LANC_CRED = :lancCred  ");
            parametros.put("lancCred", resumoFinanceiro.getLancCred());
        }

        // An AR condition is always added. When the flag is set, only rows equal to the value
        // Formatador gives for true are kept. Otherwise, rows with AR null or 'N' are kept.
        if (resumoFinanceiro.MostrarCobrancasAr()) {
            where1.append(" AND cb.AR = :mostrarCobrancasAr  ");
            parametros.put("mostrarCobrancasAr", Formatador.booleanToCharacterSN(resumoFinanceiro.MostrarCobrancasAr()));
        } else {
            where1.append(" AND (cb.AR IS NULL OR cb.AR = 'N')  ");
        }

        return where1.toString();
    }

    /**
     * Define a clausula where dos filtros da segunda parte do select da
     * listagem de cobranças
     * 
     * @param resumoFinanceiro objeto com os filtros a serem applicados na
     * pesquisa
     * @param parametros Map que recebe os valores dos parâmetros utilizados na
     * consulta
     * @return Retorna a clausula where
     */
    private String where2Cobranca(FiltroResumoFinanceiroTD resumoFinanceiro, Map<String, Object> parametros) {
        StringBuilder where2 = new StringBuilder();

        // Filtros específicos da segunda parte
        if (resumoFinanceiro.alunoEstaDefinido()) {
            // Both UNION parts share one parameter map. Names already bound by where1Cobranca
            // carry the same filter value, so existing entries are kept rather than overwritten.
            if (!parametros.containsKey("aluno")) {
                parametros.put("aluno", resumoFinanceiro.getIdAluno());
            }
            where2.append(" AND cb.ALUNO = :aluno ");
        }

        if (resumoFinanceiro.loteEstaDefinido()) {
            parametros.put("lote", resumoFinanceiro.getLote());
            where2.append(" AND cb.LOTE = :lote ");
        }

        if (resumoFinanceiro.listaCobrancasEstaDefinida()) {
            where2.append(" AND cb.COBRANCA IN ( ");
            boolean primeiroCodigoCobranca = true;
            for (Long codigoCobranca : resumoFinanceiro.getListaCobrancas()) {
                if (codigoCobranca != null) {
                    if (primeiroCodigoCobranca) {
                        where2.append(codigoCobranca);
                    } else {
                        where2.append(new StringBuilder(", ").append(codigoCobranca).toString());
                    }
                    primeiroCodigoCobranca = false;
                }
            }
            where2.append(") ");
        }

        if (resumoFinanceiro.MostrarApenasFaturadas()) {
            where2.append(" AND cb.DATA_DE_FATURAMENTO IS NOT NULL ");
        }

        if (resumoFinanceiro.MostrarApenasEstornadas()) {
            where2.append(" AND cb.ESTORNO = 'S' ");
        } else if (resumoFinanceiro.NaoMostrarCobrancasEstornadas()) {
            where2.append(" AND cb.ESTORNO = 'N' ");
        }

        if (resumoFinanceiro.responsFinanceiroEstaDefinido()) {
            if (!parametros.containsKey("responsavelFinanceiro")) {
                parametros.put("responsavelFinanceiro", resumoFinanceiro.getIdResponsavelFinanceiro());
            }
            where2.append(" AND rf.RESP = :responsavelFinanceiro ");
        }

        // In the second part, ano filters the academic period even when ehCobrancaPorCurso is
        // true. In that case where1Cobranca did not bind "ano", so it is bound here.
        if (resumoFinanceiro.anoEstaDefinido()) {
            if (!parametros.containsKey("ano")) {
                parametros.put("ano", resumoFinanceiro.getAno());
            }
            where2.append(" AND pl.ANO = :ano ");
        }

        if (resumoFinanceiro.periodoEstaDefinido()) {
            if (!parametros.containsKey("semestre")) {
                parametros.put("semestre", resumoFinanceiro.getPeriodo());
            }
            where2.append(" AND pl.PERIODO = :semestre ");
        }

        // In the second part, the date range must contain the whole academic period, from
        // DT_INICIO to DT_FIM.
        if (resumoFinanceiro.datasEstaoDefinidas()) {
            if (!parametros.containsKey("data_inicio")) {
                parametros.put("data_inicio", resumoFinanceiro.getDataInicio());
            }
            where2.append(" AND pl.DT_INICIO >= :data_inicio ");

            if (!parametros.containsKey("data_fim")) {
                parametros.put("data_fim", resumoFinanceiro.getDataFim());
            }
            where2.append(" AND pl.DT_FIM <= :data_fim ");
        }

        if (resumoFinanceiro.lancCredEstaDefinido()) {
            where2.append(" AND ic.LANC_CRED = :lancCred  ");
            parametros.put("lancCred", resumoFinanceiro.getLancCred());
        }

        if (resumoFinanceiro.MostrarCobrancasAr()) {
            where2.append(" AND cb.AR = :mostrarCobrancasAr  ");
            parametros.put("mostrarCobrancasAr", Formatador.booleanToCharacterSN(resumoFinanceiro.MostrarCobrancasAr()));
        } else {
            where2.append(" AND (cb.AR IS NULL OR cb.AR = 'N')  ");
        }

        return where2.toString();
    }

}
