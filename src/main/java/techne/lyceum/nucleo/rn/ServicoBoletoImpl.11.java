package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.A_opcoes_boleto;
import techne.lyceum.data.storedprocedures.Gera_boleto_resp;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;
import techne.lyceum.util.boleto.candidato.BoletoCandidatoFactory;

/**
 * Boleto queries and generation. Each query appends optional filters to a base ending in "WHERE 1
 * = 1", so every fragment must start with AND and end with a space.
 */
@Service("servicoBoleto")
public class ServicoBoletoImpl implements ServicoBoleto {

    private Repositorio repositorio;
    private DatabaseUtil databaseUtil;
    private ServicoAcordo servicoAcordo;
    private ServicoAluno servicoAluno;
    @Autowired
    private BoletoCandidatoFactory boletoCandidatoFactory;

    @Override
    public List<DataMap> listarBoletos(String codAluno, String codLanc, Boolean apenasCobrancasNaoEstornadas, Long codBoleto, PaginacaoTD paginacao) {
        return listarBoletos(codAluno, codLanc, apenasCobrancasNaoEstornadas, codBoleto, paginacao, null, null);
    }

    /**
     * Null arguments add no filter. For mes and ano, zero also means no filter.
     */
    @Override
    public List<DataMap> listarBoletos(String codAluno, String codLanc, Boolean apenasCobrancasNaoEstornadas, Long codBoleto, PaginacaoTD paginacao, Integer mes, Integer ano) {
        // Items, cobrança and aluno are LEFT JOINed, so a boleto without items still appears. Any
        // filter on il or c columns drops those rows.
        String consulta = " SELECT   b.BOLETO as boleto " +
                " ,il.ALUNO as aluno " +
                " ,a.NOME_COMPL as nome_compl_aluno  " +
                " ,b.RESP as resp  " +
                " ,rf.TITULAR as titular  " +
                " ,il.CODIGO_LANC as cod_lanc " +
                " ,c.DATA_DE_VENCIMENTO as data_de_vencimento" +
                " ,c.DATA_DE_FATURAMENTO as data_de_faturamento " +
                " ,b.AGENCIA as agencia " +
                " ,b.CONTA_BANCO as conta_banco " +
                " ,b.DV_CONTA as dv_conta " +
                " ,il.VALOR as valor_item_lanc " +
                " ,c.NUM_DOC as num_doc_cobranca " +
                " ,b.NOSSO_NUMERO as nosso_numero " +
                " ,rf.ENDERECO as endereco_resp_finan " +
                " ,c.FL_FIELD_01 as fl_field_01_cobranca " +
                " FROM LY_BOLETO b " +
                " INNER JOIN LY_RESP_FINAN rf ON rf.RESP = b.RESP " +
                " LEFT JOIN LY_ITEM_LANC il ON il.BOLETO = b.BOLETO " +
                " LEFT JOIN LY_COBRANCA c ON c.COBRANCA = il.COBRANCA " +
                " LEFT JOIN LY_ALUNO a ON a.ALUNO = il.ALUNO " +
                " WHERE 1 = 1 ";
        Map<String, Object> pars = new HashMap<String, Object>();
        if (codAluno != null) {
            consulta += "AND il.ALUNO = :codAluno ";
            pars.put("codAluno", codAluno);
        }
        if (codLanc != null) {
            consulta += "AND il.CODIGO_LANC = :codLanc ";
            pars.put("codLanc", codLanc);
        }
        // Checks for null first, so the unboxing in mes != 0 cannot throw.
        if (!Validacoes.ehNullOuVazio(mes) && mes != 0) {
            // Style 101 renders the date as mm/dd/yyyy, and varchar(2) keeps only the month. A due
            // date in March gives "03", which casts to 3.
            consulta += "AND cast(convert(varchar(2),c.DATA_DE_VENCIMENTO,101) as int) = :mesVencimento ";
            pars.put("mesVencimento", mes);
        }
        if (!Validacoes.ehNullOuVazio(ano) && ano != 0) {
            // Style 102 renders yyyy.mm.dd, so varchar(4) keeps only the four-digit year.
            consulta += "AND cast(convert(varchar(4),c.DATA_DE_VENCIMENTO,102) as int) = :anoVencimento ";
            pars.put("anoVencimento", ano);
        }
        // TRUE keeps only boletos whose cobrança is not reversed, FALSE keeps only reversed ones,
        // and null does not filter. The subquery is correlated through il.COBRANCA.
        if (apenasCobrancasNaoEstornadas != null) {
            if (apenasCobrancasNaoEstornadas) {
                consulta += "AND NOT EXISTS ( ";
            } else {
                consulta += "AND EXISTS ( ";
            }
            // A cobrança counts as reversed in two cases. For NUM_COBRANCA other than 3, it needs
            // an item with an exact negative twin matching on every key column, an item
            // description starting with the estorno text, and all of its items summing to zero.
            // For NUM_COBRANCA = 3, it needs a cancelled acordo ('S') on the same LANC_DEB. Inside
            // the inner EXISTS, IL3 is a new alias for that inner query, not the outer IL3.
            consulta += "SELECT 1 FROM LY_ITEM_LANC IL3, LY_COBRANCA CO " +
                    "WHERE il.COBRANCA = IL3.COBRANCA " +
                    "  AND IL3.COBRANCA = CO.COBRANCA " +
                    "  AND (" +
                    "      (" +
                    "        NUM_COBRANCA <> 3 " +
                    "        AND EXISTS (" +
                    "              SELECT 1 FROM LY_COBRANCA C,  LY_ITEM_LANC IL3 " +
                    "              WHERE C.COBRANCA = IL3.COBRANCA " +
                    "                 AND C.COBRANCA = CO.COBRANCA " +
                    "                 AND EXISTS ( " +
                    "                      SELECT 1 FROM LY_ITEM_LANC ILR " +
                    "                      WHERE ILR.COBRANCA = IL3.COBRANCA " +
                    "                         AND ILR.VALOR = -IL3.VALOR" +
                    "                        AND ILR.LANC_DEB = IL3.LANC_DEB " +
                    "                        AND ILR.CODIGO_LANC = IL3.CODIGO_LANC " +
                    "                        AND ISNULL(ILR.NUM_BOLSA,0) = ISNULL(IL3.NUM_BOLSA,0) " +
                    "                        AND ISNULL(ILR.MOTIVO_DESCONTO,'') = ISNULL(IL3.MOTIVO_DESCONTO,'') " +
                    "                        AND ISNULL(ILR.DEVOLUCAO,0) = ISNULL(IL3.DEVOLUCAO,0) " +
                    "                         AND ILR.PARCELA = IL3.PARCELA " +
                    "                         AND ISNULL(ILR.ACORDO,0) = ISNULL(IL3.ACORDO,0)" +
                    "                        AND ISNULL(ILR.COBRANCA_ORIG,0) = ISNULL(IL3.COBRANCA_ORIG,0) " +
                    "                        AND ISNULL(ILR.ITEMCOBRANCA_ORIG,0) = ISNULL(IL3.ITEMCOBRANCA_ORIG,0)" +
                    "                      ) " +
                    "                AND IL3.DESCRICAO LIKE 'Estorno de Cobran\u00ef\u00bf\u00bda:%' " +
                    "                AND EXISTS ( " +
                    "                      SELECT 1 FROM LY_ITEM_LANC IL2 " +
                    "                      WHERE C.COBRANCA = IL2.COBRANCA " +
                    "                      GROUP BY IL2.COBRANCA " +
                    "                      HAVING SUM(IL2.VALOR) = 0 " +
                    "                      ) " +
                    "              )" +
                    "      )" +
                    "      OR ( " +
                    "        NUM_COBRANCA = 3 " +
                    "        AND EXISTS (SELECT 1 FROM LY_ACORDO A WHERE A.LANC_DEB = IL3.LANC_DEB AND A.CANCELADO = 'S')" +
                    "      )" +
                    "    ) ) ";
        }
        // Appended after the estorno block. All filters are ANDed, so their order does not change
        // the result.
        if (codBoleto != null) {
            consulta += "AND b.BOLETO = :codBoleto ";
            pars.put("codBoleto", codBoleto);
        }
        // Without paginacao every matching row is returned. Otherwise paginacao's inicio and total
        // bound the result.
        if (paginacao == null) {
            return repositorio.buscarSqlMap(consulta, pars);
        } else {
            return repositorio.buscarSqlMap(consulta, pars, new QueryAttributes(null, null, paginacao.getInicio(),
                    paginacao.getTotal()));
        }
    }

    /**
     * Calls the options procedure and turns its two flags into booleans. A flag is true when it is
     * null or "S" and false for any other value.
     */
    @Override
    public DataMap executarEP_a_Opcoes_Boleto(BigDecimal banco, String agencia, String conta, String carteira) {
        try {
            A_opcoes_boleto.Params parsEP = new A_opcoes_boleto.Params();
            parsEP.setP_banco(banco);
            parsEP.setP_agencia(agencia);
            parsEP.setP_conta(conta);
            parsEP.setP_carteira(carteira);
            A_opcoes_boleto.execute(this.repositorio, parsEP);

            DataMap retorno = new DataMap();

            if (parsEP.getP_exibecobrancasvencidas() == null || parsEP.getP_exibecobrancasvencidas().equals("S")) {
                retorno.put("exibeCobrancasvencidas", true);
            } else {
                retorno.put("exibeCobrancasvencidas", false);
            }
            if (parsEP.getP_exibeultimospagtos() == null || parsEP.getP_exibeultimospagtos().equals("S")) {
                retorno.put("exibeUltimosPagtos", true);
            } else {
                retorno.put("exibeUltimosPagtos", false);
            }
            return retorno;
        } catch (techne.lyceum.LyceumException le) {
            DataMap retorno = new DataMap();
            retorno.put("exibeUltimosPagtos", true);
            retorno.put("exibeCobrancasvencidas", true);

            return retorno;
        } catch (Exception e) {
            DataMap retorno = new DataMap();
            retorno.put("exibeUltimosPagtos", true);
            retorno.put("exibeCobrancasvencidas", true);
            return retorno;
        }
    }

    /**
     * Returns null without querying when the id is null or empty. Also returns null when no item
     * of the request has a boleto.
     */
    @Override
    public Long obterCodigoBoletoDaSolicitacaoServico(Long codSolicitacaoServico) {

        if (Validacoes.ehNullOuVazio(codSolicitacaoServico)) {
            return null;
        }

        // DISTINCT collapses the many items of one request that share a boleto into one row, as
        // the single-result call expects.
        String consulta = "SELECT DISTINCT il.BOLETO as BOLETO " +
                " FROM LY_SOLICITACAO_SERV s " +
                "  INNER JOIN LY_ITENS_SOLICIT_SERV iss ON iss.SOLICITACAO = s.SOLICITACAO " +
                "  INNER JOIN LY_ITEM_LANC il ON il.LANC_DEB = iss.LANC_DEB " +
                " WHERE il.BOLETO is not null AND s.SOLICITACAO = :codSolicitacaoServico ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codSolicitacaoServico", codSolicitacaoServico);

        DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
        return itemMap == null ? null : itemMap.getLong("BOLETO");

    }

    /**
     * Gera um boleto para o aluno que deveria ser cobrado atraves das regras de acordo do periodo
     */
    @Override
    @Transactional
    public void gerarBoletoRespComOpcoesAcordo(Short ano, Byte periodo, String respFinan, Date dataVencimento, String codAluno) {
        // The current database session id is passed to the procedure, so it must run on the same
        // connection inside this transaction.
        String sessaoId = databaseUtil.getCurrentSPID();
        String codFaculdade = servicoAluno.obterCodFaculdadeDoAluno(codAluno);

        Validacoes.validarCampoObrigatorio(codFaculdade, "Faculdade do Aluno");

        DataMap opcoesAcordoMap = servicoAcordo.obterOpcoesAcordo(ano, periodo, codFaculdade);

        // An empty map is treated the same as no options for the ano and periodo.
        if (opcoesAcordoMap == null || opcoesAcordoMap.isEmpty())
            throw new LyceumException(MensagemLyceum.getReplace
                    ("ServicoBoletoImpl.opcoes.acordo.nao.existe.para.ano.periodo", ano, periodo));

        // Bank, agência, account, convênio and carteira all come from the acordo options, not from
        // the caller. The N/N/S flags are fixed for this path.
        Gera_boleto_resp.Params pars = new Gera_boleto_resp.Params();
        pars.setP_sessao_id(sessaoId);
        pars.setP_banco(opcoesAcordoMap.getBigDecimal("BANCO"));
        pars.setP_agencia(opcoesAcordoMap.getString("AGENCIA"));
        pars.setP_conta(opcoesAcordoMap.getString("CONTA_BANCO"));
        pars.setP_convenio(opcoesAcordoMap.getString("CONVENIO"));
        pars.setP_carteira(opcoesAcordoMap.getString("CARTEIRA"));
        pars.setP_resp(respFinan);
        pars.setP_apenasfaturar("N");
        pars.setP_dtvenc(dataVencimento);
        pars.setP_usa_cobr_pre_selecionadas("N");
        pars.setP_online("S");

        Gera_boleto_resp.execute(repositorio, pars);
    }

    /**
     * Returns null when no item of the boleto is linked to a cobrança. The aluno is read from the
     * cobrança, not from the item.
     */
    @Override
    public String obterCodAlunoDoBoleto(Long codBoleto) {
        String consulta =
                "SELECT c.ALUNO as aluno FROM LY_ITEM_LANC il " +
                        "INNER JOIN LY_COBRANCA c ON c.COBRANCA = il.COBRANCA " +
                        "WHERE il.BOLETO = :codBoleto ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codBoleto", codBoleto);
        DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
        return itemMap == null ? null : itemMap.getString("aluno");
    }

    /**
     * One row per cobrança on the boleto, with total as the sum of its item values. Reversing
     * items are included, so a fully reversed cobrança totals zero.
     */
    @Override
    public List<DataMap> obterCobrancasETotal(Long codBoleto) {

        Validacoes.validarCampoObrigatorio(codBoleto, "Boleto");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codBoleto", codBoleto);

        List<DataMap> retorno = null;

        String sql = "select distinct cobranca, sum(valor) as total from ly_item_lanc where boleto = :codBoleto  group by cobranca ";
        retorno = repositorio.buscarSqlMap(sql, params);

        return retorno;
    }

    @Override
    public boolean existeBoletoPorBancoENossoNumero(String codBanco, String nossoNumero) {
        Validacoes.validarCampoObrigatorio(codBanco, "Código do Banco");
        Validacoes.validarCampoObrigatorio(nossoNumero, "Nosso Número");

        // Numeric checks run before the conversions below, so non-numeric input fails with a
        // message instead of a NumberFormatException. A numeric bank code above the Short range
        // still throws in new Short.
        if (!Validacoes.ehNumerico(codBanco)) {
            throw new LyceumException(MensagemLyceum.get("ServicoBoletoImpl.valida.se.codigo.banco.eh.numerico"));
        }

        if (!Validacoes.ehNumerico(nossoNumero)) {
            throw new LyceumException(MensagemLyceum.get("ServicoBoletoImpl.valida.se.nosso.numero.eh.numerico"));
        }

        Short shortCodBanco = new Short(codBanco);
        Long longNossoNumero = new Long(nossoNumero);

        String query = "SELECT 1 FROM LY_BOLETO WHERE BANCO = :banco " +
                "  AND NOSSO_NUMERO = :nossoNumero ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("banco", shortCodBanco);
        params.put("nossoNumero", longNossoNumero);

        // True when at least one boleto has this bank and nosso número.
        return repositorio.existeRegistroSql(query, params);
    }

    /**
     * Throws when no boleto matches. Also throws when a due date is given and differs, ignoring
     * the time of day. A null dataVencimento only checks existence.
     */
    @Override
    public void validaExisteBoletoEDataVencimentoPorBancoENossoNumero(String codBanco, String nossoNumero, Date dataVencimento) {
        Validacoes.validarCampoObrigatorio(codBanco, "Código do Banco");
        Validacoes.validarCampoObrigatorio(nossoNumero, "Nosso Número");

        if (!Validacoes.ehNumerico(codBanco)) {
            throw new LyceumException(MensagemLyceum.get("ServicoBoletoImpl.valida.se.codigo.banco.eh.numerico"));
        }

        if (!Validacoes.ehNumerico(nossoNumero)) {
            throw new LyceumException(MensagemLyceum.get("ServicoBoletoImpl.valida.se.nosso.numero.eh.numerico"));
        }

        Short shortCodBanco = new Short(codBanco);
        Long longNossoNumero = new Long(nossoNumero);

        StringBuilder query = new StringBuilder("SELECT c.COBRANCA, " +
                "       c.DATA_DE_VENCIMENTO " +
                "FROM VW_COBRANCA_BOLETO v " +
                "JOIN LY_BOLETO b ON v.BOLETO = b.BOLETO" +
                " JOIN LY_COBRANCA c ON v.BOLETO = b.BOLETO" +
                "                   AND v.COBRANCA = c.COBRANCA " +
                "WHERE b.BANCO = :banco " +
                "  AND b.NOSSO_NUMERO = :nossoNumero " +
                "ORDER by c.DATA_DE_VENCIMENTO desc ");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("banco", shortCodBanco);
        params.put("nossoNumero", longNossoNumero);

        List<DataMap> resultado = repositorio.buscarSqlMap(query.toString(), params);

        if (Validacoes.ehNullOuVazio(resultado)) {
            throw new LyceumException(MensagemLyceum.get("ServicoBoletoImpl.valida.existe.boleto.e.dtvenc.por.banco.nossonumero.nao.existe"));
        } else if (!Validacoes.ehNullOuVazio(dataVencimento) && !DataUtil.dataIgualSemHorario(dataVencimento, resultado.get(0).getDate("DATA_DE_VENCIMENTO"))) {
            throw new LyceumException(MensagemLyceum.get("ServicoBoletoImpl.valida.existe.boleto.e.dtvenc.por.banco.nossonumero.dtvenc.divergente"));
        }
    }

    /**
     * Same validation and conversion as existeBoletoPorBancoENossoNumero. Returns null, not an
     * empty array, when nothing matches.
     */
    @Override
    public Long[] obterCobrancasPorBancoENossoNumero(String codBanco, String nossoNumero) {
        Long[] ret = null;
        Validacoes.validarCampoObrigatorio(codBanco, "Código do Banco");
        Validacoes.validarCampoObrigatorio(nossoNumero, "Nosso Número");

        if (!Validacoes.ehNumerico(codBanco)) {
            throw new LyceumException(MensagemLyceum.get("ServicoBoletoImpl.valida.se.codigo.banco.eh.numerico"));
        }

        if (!Validacoes.ehNumerico(nossoNumero)) {
            throw new LyceumException(MensagemLyceum.get("ServicoBoletoImpl.valida.se.nosso.numero.eh.numerico"));
        }

        Short shortCodBanco = new Short(codBanco);
        Long longNossoNumero = new Long(nossoNumero);

        // The join with VW_ALUNO keeps only cobranças whose aluno appears in that view. GROUP BY
        // returns each cobrança once.
        StringBuilder query = new StringBuilder(
                " SELECT c.COBRANCA AS cobranca " +
                        " FROM VW_COBRANCA_BOLETO v " +
                        " JOIN VW_ALUNO a ON v.ALUNO = a.ALUNO " +
                        " JOIN LY_BOLETO b ON v.BOLETO = b.BOLETO " +
                        " JOIN LY_COBRANCA c ON v.BOLETO = b.BOLETO" +
                        "                    AND v.COBRANCA = c.COBRANCA " +
                        " WHERE b.BANCO = :banco " +
                        "   AND b.NOSSO_NUMERO = :nossoNumero " +
                        " GROUP BY c.COBRANCA ");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("banco", shortCodBanco);
        params.put("nossoNumero", longNossoNumero);

        List<DataMap> resultado = repositorio.buscarSqlMap(query.toString(), params);
        if (!Validacoes.ehNullOuVazio(resultado)) {
            ret = new Long[resultado.size()];
            for (int i = 0; i < ret.length; i++) {
                ret[i] = resultado.get(i).getLong("cobranca");
            }
            return ret;
        }
        return ret;
    }

    /**
     * Returns null, not an empty array, when the boleto has no cobranças in the views. A null
     * numBoleto fails validation before the query.
     */
    @Override
    public Long[] obterCobrancasDoBoleto(Long numBoleto) {
        Long[] ret = null;
        Validacoes.validarCampoObrigatorio(numBoleto, "Número do Boleto");

        StringBuilder query = new StringBuilder(
                " SELECT c.COBRANCA AS cobranca " +
                        " FROM VW_COBRANCA_BOLETO v " +
                        " JOIN VW_ALUNO a ON v.ALUNO = a.ALUNO " +
                        " JOIN LY_BOLETO b ON v.BOLETO = b.BOLETO " +
                        " JOIN LY_COBRANCA c ON v.BOLETO = b.BOLETO" +
                        "                    AND v.COBRANCA = c.COBRANCA " +
                        " WHERE v.BOLETO = :numBoleto " +
                        " GROUP BY c.COBRANCA ");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("numBoleto", numBoleto);

        List<DataMap> resultado = repositorio.buscarSqlMap(query.toString(), params);
        if (!Validacoes.ehNullOuVazio(resultado)) {
            ret = new Long[resultado.size()];
            for (int i = 0; i < ret.length; i++) {
                ret[i] = resultado.get(i).getLong("cobranca");
            }
            return ret;
        }
        return ret;
    }

    /**
     * Options are looked up through LY_CONTA_BANCO, so the bank account itself must exist. Returns
     * only the first match, or null when none exists.
     */
    public Ly_opcoes_boleto obterOpcoesDeBoleto(Short codBanco, String agencia, String contaBanco,
                                                String carteira) {
        // Obtem os dados pertinentes a este boleto
        StringBuilder consultaOpcoes = new StringBuilder(
                " select ob.chave as chave, " +
                        " ob.banco as banco, " +
                        " ob.agencia as agencia, " +
                        " ob.conta_banco as conta_banco, " +
                        " ob.imprime_fx_pgto as imprime_fx_pgto, " +
                        " ob.vcto_no_mes_atual as vcto_no_mes_atual, " +
                        "  " +
                        " ob.pos_cod_barras as pos_cod_barras, " +
                        " ob.modelo as modelo, " +
                        " ob.imprime_obs_bolsa as imprime_obs_bolsa, " +
                        "  " +
                        " ob.instrucoes as instrucoes, " +
                        " ob.dia_vencimento as dia_vencimento, " +
                        " ob.carteira as carteira, " +
                        " ob.especie_doc as especie_doc, " +
                        "  " +
                        " ob.aceite as aceite, " +
                        " ob.frenteverso as frenteverso, " +
                        " ob.automatico as automatico, " +
                        " ob.prazo_protesto as prazo_protesto, " +
                        "  " +
                        " ob.segunda_instrucao as segunda_instrucao, " +
                        " ob.primeira_instrucao as primeira_instrucao, " +
                        "  " +
                        " ob.bancoprematricula as bancoprematricula, " +
                        "  " +
                        " ob.acerta_multa as acerta_multa, " +
                        " ob.arquivo_cobranca as arquivo_cobranca, " +
                        " ob.codigo_protesto as codigo_protesto, " +
                        "  " +
                        " ob.tipo_curso as tipo_curso, " +
                        " ob.adiciona_obs_multa as adiciona_obs_multa, " +
                        " ob.adiciona_obs_juros as adiciona_obs_juros, " +
                        "  " +
                        " ob.imprime_valor as imprime_valor, " +
                        " ob.banco_servico as banco_servico, " +
                        " ob.instrucoes_servico as instrucoes_servico, " +
                        "  " +
                        " ob.instrucoes_acordo as instrucoes_acordo, " +
                        " ob.uso_banco as uso_banco, " +
                        " ob.cip as cip, " +
                        " ob.cod_baixa as cod_baixa, " +
                        "  " +
                        " ob.local_pagam as local_pagam, " +
                        " ob.prorroga_cancel_boleto as prorroga_cancel_boleto, " +
                        " ob.perc_valor as perc_valor, " +
                        "  " +
                        " ob.valor as valor, " +
                        " ob.codigo_flash as codigo_flash, " +
                        " ob.mens_fim_corpo1 as mens_fim_corpo1, " +
                        "  " +
                        " ob.mens_fim_corpo2 as mens_fim_corpo2, " +
                        " ob.mens_fim_corpo3 as mens_fim_corpo3, " +
                        " ob.mens_final1 as mens_final1, " +
                        "  " +
                        " ob.mens_final2 as mens_final2, " +
                        " ob.mens_final3 as mens_final3, " +
                        " ob.acerta_desconto as acerta_desconto, " +
                        "  " +
                        " ob.imprime_valor_doc as imprime_valor_doc, " +
                        " ob.mens_cabec as mens_cabec, " +
                        " ob.tipo_21 as tipo_21, " +
                        "  " +
                        " ob.ipte_sem_vencimento_sem_valor as ipte_sem_vencimento_sem_valor " +
                        "  " +
                        " FROM  Ly_opcoes_boleto ob, Ly_conta_banco conta " +
                        " WHERE ob.conta_banco = conta.conta_banco " +
                        " and ob.agencia= conta.agencia " +
                        " and ob.banco = conta.banco " +
                        " AND conta.agencia= :agencia " +
                        " AND conta.banco = :codBanco " +
                        " AND conta.conta_banco = :contaBanco " +
                        " AND ob.carteira = :carteira");
        Map<String, Object> paramsOpcoes = new HashMap<String, Object>();
        paramsOpcoes.put("codBanco", codBanco);
        paramsOpcoes.put("agencia", agencia);
        paramsOpcoes.put("contaBanco", contaBanco);
        paramsOpcoes.put("carteira", carteira);

        List<Ly_opcoes_boleto> opcoesList = repositorio.buscarJPQLDTO(consultaOpcoes.toString(),
                paramsOpcoes, Ly_opcoes_boleto.class);

        Ly_opcoes_boleto opcoes = null;
        if (opcoesList != null && !opcoesList.isEmpty()) {
            opcoes = opcoesList.get(0);
        }
        return opcoes;
    }

    @Override
    @Transactional
    public void geraBoletoCandidato(String candidato, String concurso, BigDecimal valorBoleto) {
        boletoCandidatoFactory.geraBoletoCandidato(concurso, candidato, valorBoleto);
    }
}
