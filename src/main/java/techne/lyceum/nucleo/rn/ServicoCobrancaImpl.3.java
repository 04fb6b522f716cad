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
import techne.lyceum.data.storedprocedures.Busca_opcao_pgto_cartao;
import techne.lyceum.data.storedprocedures.Ver_primeira_parcela_matricula;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.util.Validacoes;

/**
 * Spring service bean named "servicoCobranca". It assembles SQL over the ly_cobranca tables and
 * passes every value except one cobranca list as named parameters to the Repositorio.
 */
@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca {

    private Repositorio repositorio;
    private ServicoAcordo servicoAcordo;
    /**
     * Runs one lookup per code, so the cost grows with the number of cobrancas. The output keeps
     * the order of the codes.
     */
    public List<DataMap> listarCobrancasEmAbertoDoAlunoOuResponsavelFinanceiro(FiltroResumoFinanceiroTD filtro) {

        List<DataMap> cobrancasEmAberto = new ArrayList<>();
        List<Long> codigoCobrancas = listarCodigoCobrancasAlunoOuResponsavelFinanceiro(filtro);

        for (Long cobranca : codigoCobrancas) {
            DataMap dadosCobranca = obterDadosDaCobranca(cobranca);
            cobrancasEmAberto.add(dadosCobranca);
        }
        return cobrancasEmAberto;
    }

    @Override
    public List<Long> listarCodigoCobrancasAlunoOuResponsavelFinanceiro(FiltroResumoFinanceiroTD filtro) {
        Map<String, Object> parametrosConsulta = new HashMap<>();

        // The joins to item and debit rows repeat each cobranca, so distinct is needed to return
        // each code once. There is no order by, so the order of the codes is not fixed.
        StringBuilder consulta = new StringBuilder("select distinct c.cobranca as codCobranca from  " +
                " ly_cobranca c, ly_aluno a, ly_item_lanc il, ly_resp_finan r ");

        // ly_lanc_debito is joined only when ano or periodo is filtered. The condition at the
        // D.LANC_DEB join must stay identical to this one. Otherwise alias d is referenced without
        // being declared, or the table is added with no join and multiplies the rows.
        if (filtro.getAno() != null || filtro.getPeriodo() != null) {
            consulta.append(" , ly_lanc_debito d ");
        }

        // Keeps only cobrancas whose rows in the view sum to more than zero, which means an open
        // balance.
        consulta.append("where exists  " +
                "(select 1 from vw_lancamento_pagto_vercheque P                                  " +
                "where c.cobranca = p.cobranca                                 " +
                "group by p.cobranca                                 " +
                "having sum(p.valor)>0)  " +
                "and C.DATA_DE_FATURAMENTO IS NOT NULL    " +
                "and c.cobranca = il.cobranca             " +
                "and c.aluno = a.aluno                    " +
                "and c.resp = r.resp                      ");
        if (filtro.getAno() != null || filtro.getPeriodo() != null) {
            consulta.append(" and D.LANC_DEB = IL.LANC_DEB ");
        }

        if (!Validacoes.ehNullOuVazio(filtro.getIdAluno())) {
            consulta.append(" and c.aluno = :codAluno ");
            parametrosConsulta.put("codAluno", filtro.getIdAluno());
        }

        // Same null-or-empty test as for idAluno. Both null and "" leave the responsavel
        // unfiltered.
        if (!"".equals(filtro.getIdResponsavelFinanceiro()) && filtro.getIdResponsavelFinanceiro() != null) {
            consulta.append(" and r.resp = :respFinanc ");
            parametrosConsulta.put("respFinanc", filtro.getIdResponsavelFinanceiro());
        }

        if (filtro.getAno() != null) {
            consulta.append(" and d.ano_ref = :ano ");
            parametrosConsulta.put("ano", filtro.getAno());
        }

        if (filtro.getPeriodo() != null) {
            consulta.append(" and d.periodo_ref = :periodo ");
            parametrosConsulta.put("periodo", filtro.getPeriodo());
        }

        if (filtro.getDataInicio() != null) {
            consulta.append(" and c.data_de_vencimento >= :dataVencimentoInicial ");
            parametrosConsulta.put("dataVencimentoInicial", filtro.getDataInicio());
        }

        if (filtro.getDataFim() != null) {
            consulta.append(" and c.data_de_vencimento <= :dataVencimentoFinal ");
            parametrosConsulta.put("dataVencimentoFinal", filtro.getDataFim());
        }

        // Each row carries the alias codCobranca. The rows are reduced to a list of Long.
        List<DataMap> codigosEmListDataMap = repositorio.buscarSqlMap(consulta.toString(), parametrosConsulta);

        return converterListDataMapParaListLong(codigosEmListDataMap);
    }

    @Override
    public List<Long> listarCodigoCobrancasAluno(String codAluno) {
        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);

        // isnull turns a missing sum into 0, so a cobranca with rows in only one of the two tables
        // still counts. Sums of -120 and 120 give 0 and drop the cobranca. Sums of 0 and 120 give
        // 120 and keep it.
        StringBuilder consultaCodigosCobrancasAluno = new StringBuilder("select   " +
                "c.cobranca as codCobranca from     " +
                "ly_cobranca c " +
                "where    " +
                "aluno = :codAluno " +
                "and c.data_de_faturamento is not null " +
                "and  0 < " +
                "(select isnull(sum(valor),0)               " +
                "from ly_item_cred cr               " +
                "where cr.cobranca = c.cobranca)          " +
                "+                    " +
                "(select isnull(sum(valor),0)               " +
                "from ly_item_lanc cl               " +
                "where cl.cobranca = c.cobranca)");

        List<DataMap> codigosEmListDataMap = repositorio.buscarSqlMap(consultaCodigosCobrancasAluno.toString(),
            parametrosConsulta);

        return converterListDataMapParaListLong(codigosEmListDataMap);
    }

    @Override
    public List<DataMap> listarCobrancasParaPagamento(Long pessoa, String codAluno) {
        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);

        // When no responsavel is found, the extra-debt lookup is tried. If that also returns
        // nothing, the :respFinan filter gets that value and matches accordingly.
        String respFinan = servicoAcordo.buscaRespFinan(codAluno, pessoa, null, null);
        if (Validacoes.ehNullOuVazio(respFinan)) {
            respFinan = servicoAcordo.buscaRespFinanDividaExtra(codAluno, pessoa, null, null);
        }

        parametrosConsulta.put("respFinan", respFinan);
        // DIAS_VENC is the number of days from today to the due date. It is negative when overdue:
        // due 10 days ago gives -10, due in 5 days gives 5. Only billed cobrancas with a positive
        // balance are listed. Cobrancas under protest, in judicial collection, flagged ar, or tied
        // to an uncancelled promissory note that lacks custody or renegotiation data are excluded.
        String sql = " SELECT datediff(day, getdate(), c.data_de_vencimento) DIAS_VENC,   "
                + "v.cobranca, sum(v.valor) as valor_diferenca, c.ano, c.mes,   "
                + "c.num_cobranca, c.data_de_vencimento, c.data_de_faturamento,  "
                + "c.data_de_geracao,  "
                + "c.aluno, a.nome_compl as nome_compl, c.Resp , r.titular, c.lote, v.boleto   "
                + "from vw_lancamentos_pagamentos v, ly_cobranca c, ly_aluno a, ly_resp_finan r   "
                + "where v.cobranca = c.cobranca   "
                + "and c.resp = :respFinan   "
                + "and c.aluno = :codAluno   "
                + "and a.aluno = c.aluno   "
                + "and r.resp = c.resp   "
                + "and c.data_de_faturamento is not null   "
                + "and (c.protesto is null or c.protesto = 'N')   "
                + "and (c.cobr_judicial is null or c.cobr_judicial = 'N')     "
                + "and not exists (select 1   "
                + "from ly_nota_promissoria   "
                + "where cobranca = c.cobranca   "
                + "and dt_canc is null  "
                + "and (data_custodia is null or data_renegociacao is null) )  "
                + "and (c.ar is null or c.ar = 'N')  "
                + "group by v.cobranca, c.ano, c.mes, c.num_cobranca, c.data_de_vencimento, c.data_de_geracao, a.nome_abrev, a.nome_compl,  "
                + "c.data_de_faturamento, c.aluno, a.nome_compl, c.resp , r.titular, c.lote, v.boleto  "
                + "having sum(v.valor) > 0  "
                + "order by c.data_de_vencimento ";

        List<DataMap> cobrancas = repositorio.buscarSqlMap(sql, parametrosConsulta);
        List<DataMap> retorno = new ArrayList<>();

        // Rows that fail the card-payment parametrization check are dropped. The remaining rows
        // keep their due-date order.
        for (DataMap dataMap : cobrancas) {
            if (validandoParametrizacaoPgtoCartao(codAluno, "PAGAMENTO_COBRANCAS", dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"))) {
                retorno.add(dataMap);
            }
        }

        return retorno;
    }
    @Override
    @Transactional
    public List<DataMap> listarCobrancasParaPagamentoPorBoleto(Long boleto, String codAluno) {
        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);
        parametrosConsulta.put("boleto", boleto);

        // Filters by boleto instead of responsavel, and unlike listarCobrancasParaPagamento it
        // applies no condition on c.ar.
        String sql = " SELECT datediff(day, getdate(), c.data_de_vencimento) DIAS_VENC,   "
                + "v.cobranca, sum(v.valor) as valor_diferenca, c.ano, c.mes,   "
                + "c.num_cobranca, c.data_de_vencimento, c.data_de_faturamento,  "
                + "c.data_de_geracao,  "
                + "c.aluno, a.nome_compl, c.Resp , r.titular, c.lote   "
                + "from vw_lancamentos_pagamentos v, ly_cobranca c, ly_aluno a, ly_resp_finan r   "
                + "where v.cobranca = c.cobranca   "
                + "and v.boleto = :boleto   "
                + "and c.aluno = :codAluno   "
                + "and a.aluno = c.aluno   "
                + "and r.resp = c.resp   "
                + "and c.data_de_faturamento is not null   "
                + "and (c.protesto is null or c.protesto = 'N')   "
                + "and (c.cobr_judicial is null or c.cobr_judicial = 'N')     "
                + "and not exists (select 1   "
                + "from ly_nota_promissoria   "
                + "where cobranca = c.cobranca   "
                + "and dt_canc is null  "
                + "and (data_custodia is null or data_renegociacao is null) )  "
                + "group by v.cobranca, c.ano, c.mes, c.num_cobranca, c.data_de_vencimento, c.data_de_geracao,  "
                + "c.data_de_faturamento, c.aluno, a.nome_compl, c.resp , r.titular, c.lote  "
                + "having sum(v.valor) > 0  "
                + "order by c.data_de_vencimento ";

        List<DataMap> cobrancas = repositorio.buscarSqlMap(sql, parametrosConsulta);

        List<DataMap> retorno = new ArrayList<>();

        for (DataMap dataMap : cobrancas) {
            // Checked under the "PAGAMENTO_SERVICOS" context, not "PAGAMENTO_COBRANCAS".
            if (validandoParametrizacaoPgtoCartao(codAluno, "PAGAMENTO_SERVICOS", dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"))) {
                retorno.add(dataMap);
            }
        }

        return retorno;
    }

    @Override
    public BigDecimal OpcaoPagamentoCartao(Long pessoa, String codAluno) {
        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);

        String respFinan = servicoAcordo.buscaRespFinan(codAluno, pessoa, null, null);
        BigDecimal retornoOpcaoPgto = null;

        if (Validacoes.ehNullOuVazio(respFinan)) {
            respFinan = servicoAcordo.buscaRespFinanDividaExtra(codAluno, pessoa, null, null);
        }

        parametrosConsulta.put("respFinan", respFinan);
        String sql = " SELECT datediff(day, getdate(), c.data_de_vencimento) DIAS_VENC,   "
                + "v.cobranca, sum(v.valor) as valor_diferenca, c.ano, c.mes,   "
                + "c.num_cobranca, c.data_de_vencimento, c.data_de_faturamento,  "
                + "c.data_de_geracao,  "
                + "c.aluno, a.nome_compl, c.Resp , r.titular, c.lote   "
                + "from vw_lancamentos_pagamentos v, ly_cobranca c, ly_aluno a, ly_resp_finan r   "
                + "where v.cobranca = c.cobranca   "
                + "and c.resp = :respFinan   "
                + "and c.aluno = :codAluno   "
                + "and a.aluno = c.aluno   "
                + "and r.resp = c.resp   "
                + "and c.data_de_faturamento is not null   "
                + "and (c.protesto is null or c.protesto = 'N')   "
                + "and (c.cobr_judicial is null or c.cobr_judicial = 'N')     "
                + "and not exists (select 1   "
                + "from ly_nota_promissoria   "
                + "where cobranca = c.cobranca   "
                + "and dt_canc is null  "
                + "and (data_custodia is null or data_renegociacao is null) )  "
                + "group by v.cobranca, c.ano, c.mes, c.num_cobranca, c.data_de_vencimento, c.data_de_geracao,  "
                + "c.data_de_faturamento, c.aluno, a.nome_compl, c.resp , r.titular, c.lote  "
                + "having sum(v.valor) > 0  "
                + "order by c.data_de_vencimento ";

        List<DataMap> cobrancas = repositorio.buscarSqlMap(sql, parametrosConsulta);
        List<DataMap> retorno = new ArrayList<>();

        // Each eligible row overwrites the previous result. Rows come ordered by due date, so the
        // latest-due eligible cobranca wins. Returns null when none is eligible.
        for (DataMap dataMap : cobrancas) {
            if (validandoParametrizacaoPgtoCartao(codAluno, "PAGAMENTO_COBRANCAS", dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"))) {
                retornoOpcaoPgto = OpcaoPagamentoCartao(codAluno, "PAGAMENTO_COBRANCAS", dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"));
            }
        }

        return retornoOpcaoPgto;
    }

    @Override
    @Transactional
    public BigDecimal OpcaoPagamentoCartaoPorCobrancas(String sCobrancas, String codAluno) {
        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);

        BigDecimal retornoOpcaoPgto = null;
        BigDecimal retornoOpcaoPgtoDefinitivo = null;
        Long numCobrancaAux = null;
        // sCobrancas entra direto na consulta: aceita apenas codigos numericos separados por virgula
        if (sCobrancas != null && !sCobrancas.matches("[0-9,\\s]*")) {
            throw new IllegalArgumentException("Lista de cobranças inválida");
        }
        String sql = new StringBuilder(" SELECT datediff(day, getdate(), c.data_de_vencimento) DIAS_VENC,   "
                + "v.cobranca, sum(v.valor) as valor_diferenca, c.ano, c.mes,   "
                + "c.num_cobranca, c.data_de_vencimento, c.data_de_faturamento,  "
                + "c.data_de_geracao,  "
                + "c.aluno, a.nome_compl, c.Resp , r.titular, c.lote   "
                + "from vw_lancamentos_pagamentos v, ly_cobranca c, ly_aluno a, ly_resp_finan r   "
                + "where v.cobranca = c.cobranca   "
                + "and v.cobranca in (")
                .append(sCobrancas).append(")  ")
                .append(" and c.aluno = :codAluno  ")
                .append(" and a.aluno = c.aluno  ")
                .append(" and r.resp = c.resp  ")
                .append(" and c.data_de_faturamento is not null  ")
                .append(" and (c.protesto is null or c.protesto = 'N')  ")
                .append(" and (c.cobr_judicial is null or c.cobr_judicial = 'N')    ")
                .append(" and not exists (select 1  ")
                .append(" from ly_nota_promissoria  ")
                .append(" where cobranca = c.cobranca  ")
                .append(" and dt_canc is null ")
                .append(" and (data_custodia is null or data_renegociacao is null) ) ")
                .append(" group by v.cobranca, c.ano, c.mes, c.num_cobranca, c.data_de_vencimento, c.data_de_geracao, ")
                .append(" c.data_de_faturamento, c.aluno, a.nome_compl, c.resp , r.titular, c.lote ")
                .append(" having sum(v.valor) > 0 ")
                .append(" order by c.data_de_vencimento ").toString();

        List<DataMap> cobrancas = repositorio.buscarSqlMap(sql, parametrosConsulta);
        List<DataMap> retorno = new ArrayList<>();

        // Among eligible rows, the one with the lowest num_cobranca decides the result. The
        // comparison is strict, so on equal num_cobranca the earlier row in due-date order is
        // kept. For example, rows with num_cobranca 3, 1 and 1 keep the first row with 1. Returns
        // null when no row is eligible.
        for (DataMap dataMap : cobrancas) {
            if (validandoParametrizacaoPgtoCartao(codAluno, "PAGAMENTO_COBRANCAS", dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"))) {
                retornoOpcaoPgto = OpcaoPagamentoCartao(codAluno, "PAGAMENTO_COBRANCAS", dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"));
                if (!Validacoes.ehNullOuVazio(numCobrancaAux)) {
                    if (numCobrancaAux > dataMap.getLong("num_cobranca")) {
                        retornoOpcaoPgtoDefinitivo = retornoOpcaoPgto;
                        numCobrancaAux = dataMap.getLong("num_cobranca");
                    }
                } else {
                    retornoOpcaoPgtoDefinitivo = retornoOpcaoPgto;
                    numCobrancaAux = dataMap.getLong("num_cobranca");
                }
            }
        }
        return retornoOpcaoPgtoDefinitivo;
    }

    @Override
    @Transactional
    public BigDecimal OpcaoPagamentoCartaoPorBoleto(Long boleto, String codAluno, String pagina) {
        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);

        parametrosConsulta.put("boleto", boleto);
        BigDecimal retornoOpcaoPgto = null;

        String sql = " SELECT datediff(day, getdate(), c.data_de_vencimento) DIAS_VENC,   "
                + "v.cobranca, sum(v.valor) as valor_diferenca, c.ano, c.mes,   "
                + "c.num_cobranca, c.data_de_vencimento, c.data_de_faturamento,  "
                + "c.data_de_geracao,  "
                + "c.aluno, a.nome_compl, c.Resp , r.titular, c.lote   "
                + "from vw_lancamentos_pagamentos v, ly_cobranca c, ly_aluno a, ly_resp_finan r  "
                + "where v.cobranca = c.cobranca   "
                + "and v.boleto = :boleto   "
                + "and c.aluno = :codAluno   "
                + "and a.aluno = c.aluno   "
                + "and r.resp = c.resp   "
                + "and c.data_de_faturamento is not null   "
                + "and (c.protesto is null or c.protesto = 'N')   "
                + "and (c.cobr_judicial is null or c.cobr_judicial = 'N')     "
                + "and not exists (select 1   "
                + "from ly_nota_promissoria   "
                + "where cobranca = c.cobranca   "
                + "and dt_canc is null  "
                + "and (data_custodia is null or data_renegociacao is null) )  "
                + "group by v.cobranca, c.ano, c.mes, c.num_cobranca, c.data_de_vencimento, c.data_de_geracao,  "
                + "c.data_de_faturamento, c.aluno, a.nome_compl, c.resp , r.titular, c.lote  "
                + "having sum(v.valor) > 0  "
                + "order by c.data_de_vencimento ";

        List<DataMap> cobrancas = repositorio.buscarSqlMap(sql, parametrosConsulta);
        List<DataMap> retorno = new ArrayList<>();

        // The break keeps the first eligible row, which is the earliest due, because the query
        // orders by data_de_vencimento.
        for (DataMap dataMap : cobrancas) {
            if (validandoParametrizacaoPgtoCartao(codAluno, pagina, dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"))) {
                retornoOpcaoPgto = OpcaoPagamentoCartao(codAluno, pagina, dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"));
                break;
            }
        }
        return retornoOpcaoPgto;
    }

    private List<DataMap> buscaRespFinan(String codAluno) {
        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);

        String sql = " ";

        List<DataMap> resp = repositorio.buscarSqlMap(sql, parametrosConsulta);

        return resp;
    }
    @Transactional
    private boolean ehPrimeiraParcelaMatricula(Long cobranca) {
        // The check comes before the BigDecimal conversion because unboxing a null Long would
        // throw.
        Validacoes.validarCampoObrigatorio(cobranca, "Cobrança");
        Ver_primeira_parcela_matricula.Params pars = new Ver_primeira_parcela_matricula.Params();
        pars.setP_cobranca(new BigDecimal(cobranca));
        Ver_primeira_parcela_matricula.execute(repositorio, pars);
        // Only "S", in any case, counts as a first enrolment instalment. A null or any other value
        // gives false.
        if (pars.getP_matricula() != null && pars.getP_matricula().equalsIgnoreCase("S")) {
            return true;
        }
        return false;
    }
    /**
     * Runs the stored procedure and returns its output parameter p_opcao for the given aluno and
     * tipoCobranca.
     */
    @Override
    public BigDecimal buscaOpcaoPgtoCartao(BigDecimal tipoCobranca, String aluno) {
        Busca_opcao_pgto_cartao.Params pars = new Busca_opcao_pgto_cartao.Params();
        pars.setP_aluno(aluno);
        pars.setP_tipocobranca(tipoCobranca);
        Busca_opcao_pgto_cartao.execute(repositorio, pars);

        return pars.getP_opcao();
    }

}
