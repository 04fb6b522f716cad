package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.A_altera_dividas_boleto;
import techne.lyceum.nucleo.td.AlunosBoletoTD;
import techne.lyceum.nucleo.td.CreditoBoletoTD;
import techne.lyceum.nucleo.td.LancCreditoBoletoTD;
import techne.lyceum.nucleo.td.LancDebitoBoletoTD;
import techne.lyceum.nucleo.td.PagtosVencidosBoletoTD;
import techne.lyceum.util.Validacoes;

@Service("servicoBoleto")
public class ServicoBoletoImpl implements ServicoBoleto {
    /**
     * These strings are the keys under which the lists and totals are put into boletoMap, so any
     * reader of the map depends on the literal values. Change a value and that reader must change
     * with it.
     */
    private static final String KEY_CODIGO_BANCO = "codBanco";
    private static final String KEY_COD_RESPONSAVEL_FINANCEIRO = "codResponsavelFinanceiro";
    private static final String KEY_COD_ALUNO = "codAluno";
    private static final String KEY_VALOR_TOTAL_DEBITOS = "valorTotalDebitos";
    private static final String KEY_MODELO = "modelo";
    private static final String KEY_TIPO_DESCONTO = "tipoDesconto";
    private static final String KEY_LISTA_LANC_CREDITO = "lancCreditoBoletoList";
    private static final String KEY_LISTA_LANC_DEBITO = "lancDebitoBoletoList";
    /**
     * The key reads "creditoBoletoList" but holds the last-45-days payment list for every model
     * that fills it.
     */
    private static final String KEY_LISTA_PAGTOS_45_DIAS = "creditoBoletoList";
    private static final String KEY_QUANTIDADE_ALUNOS = "qtdAlunosBoletoList";
    private static final String KEY_NOSSO_NUMERO = "nossoNumero";

    private Repositorio repositorio;

    /**
     * Model 9 uses the 45-day query keyed by boleto, student and payer. Credits come from the
     * generic credit query. It puts no student list and no student count.
     */
    private void inserirDadosSubRelatoriosModelo9(DataMap boletoMap, Integer limitante) {
        String respFinanc = boletoMap.getString(KEY_COD_RESPONSAVEL_FINANCEIRO);
        Long codBoleto = boletoMap.getLong("codBoleto");
        String codAluno = boletoMap.getString(KEY_COD_ALUNO);
        boletoMap.getShort(KEY_MODELO);

        // Lançamentos com débito
        List<LancDebitoBoletoTD> lancDebitoBoletoList = this.obterListaLancDebitoBoletoModelos_3_9_10(codBoleto);

        // Lançamentos com crédito
        List<LancCreditoBoletoTD> lancCreditoBoletoList = this.obterListaLancCredito(boletoMap);

        // Pagamentos dos últimos 45 dias
        List<CreditoBoletoTD> creditoBoletoList = this.obterListaUltPagtos45Dias_modelo9(codBoleto, codAluno, respFinanc, limitante);

        // Lançamentos de boletos vencidos
        List<PagtosVencidosBoletoTD> pagtosVencidosBoletoList = this.obterListaPagamentosVencidos(boletoMap, codAluno);

        boletoMap.put(KEY_LISTA_LANC_DEBITO, lancDebitoBoletoList);
        boletoMap.put(KEY_LISTA_LANC_CREDITO, lancCreditoBoletoList);
        boletoMap.put(KEY_LISTA_PAGTOS_45_DIAS, creditoBoletoList);
        boletoMap.put("pagtosVencidosBoletoList", pagtosVencidosBoletoList);
    }

    /**
     * Model 3 takes credits from the boleto-specific query and sets the student count from the
     * distinct student list.
     */
    private void inserirDadosSubRelatoriosModelo3(DataMap boletoMap, Integer limitante) {
        boletoMap.getString(KEY_COD_RESPONSAVEL_FINANCEIRO);
        Long codBoleto = boletoMap.getLong("codBoleto");
        String codAluno = boletoMap.getString(KEY_COD_ALUNO);
        boletoMap.getShort(KEY_MODELO);

        // Lançamentos com débito
        List<LancDebitoBoletoTD> lancDebitoBoletoList = this.obterListaLancDebitoBoletoModelos_3_9_10(codBoleto);

        // Lançamentos com crédito
        List<LancCreditoBoletoTD> lancCreditoBoletoList = this.obterListaLancCreditoBoletoModelo_3(codBoleto);

        // Pagamentos dos últimos 45 dias
        List<CreditoBoletoTD> creditoBoletoList = this.obterListaUltPagtos45Dias(boletoMap, limitante);

        // Lançamentos de boletos vencidos
        List<PagtosVencidosBoletoTD> pagtosVencidosBoletoList = this.obterListaPagamentosVencidos(boletoMap, codAluno);

        // Dados sobre discriminação de alunos
        List<AlunosBoletoTD> alunosBoletoList = this.obterListaAlunosBoleto(codBoleto);

        boletoMap.put(KEY_LISTA_LANC_DEBITO, lancDebitoBoletoList);
        boletoMap.put(KEY_LISTA_LANC_CREDITO, lancCreditoBoletoList);
        boletoMap.put(KEY_LISTA_PAGTOS_45_DIAS, creditoBoletoList);
        boletoMap.put("pagtosVencidosBoletoList", pagtosVencidosBoletoList);
        boletoMap.put("alunosBoletoList", alunosBoletoList);
        // The count equals the number of distinct rows returned by obterListaAlunosBoleto.
        boletoMap.put(KEY_QUANTIDADE_ALUNOS, alunosBoletoList.size());
    }

    /**
     * Model 10 puts only the debit and 45-day lists. The credit, overdue and student keys are left
     * as they were in boletoMap.
     */
    private void inserirDadosSubRelatoriosModelo10(DataMap boletoMap, Integer limitante) {
        boletoMap.getString(KEY_COD_RESPONSAVEL_FINANCEIRO);
        Long codBoleto = boletoMap.getLong("codBoleto");
        boletoMap.getString(KEY_COD_ALUNO);

        // Lançamentos com débito
        List<LancDebitoBoletoTD> lancDebitoBoletoList = this.obterListaLancDebitoBoletoModelos_3_9_10(codBoleto);

        // Pagamentos dos últimos 45 dias
        List<CreditoBoletoTD> creditoBoletoList = this.obterListaUltPagtos45Dias(boletoMap, limitante);

        boletoMap.put(KEY_LISTA_LANC_DEBITO, lancDebitoBoletoList);
        boletoMap.put(KEY_LISTA_PAGTOS_45_DIAS, creditoBoletoList);
    }

    /**
     * Model 2 takes debits from the procedure-built query, so the bank, agency, account, agreement
     * and nosso número keys must be filled. Overdue payments are fetched with a null student.
     */
    private void inserirDadosSubRelatoriosModelo2(DataMap boletoMap, Integer limitante) {
        boletoMap.getString(KEY_COD_RESPONSAVEL_FINANCEIRO);
        Long codBoleto = boletoMap.getLong("codBoleto");
        boletoMap.getString(KEY_COD_ALUNO);

        // Lançamentos com débito
        List<LancDebitoBoletoTD> lancDebitoBoletoList = this.obterListaLancDebitoBoleto(boletoMap);

        // Lançamentos com crédito
        List<LancCreditoBoletoTD> lancCreditoBoletoList = this.obterListaLancCredito(boletoMap);

        // Pagamentos dos últimos 45 dias
        List<CreditoBoletoTD> creditoBoletoList = this.obterListaUltPagtos45Dias(boletoMap, limitante);

        // Lançamentos de boletos vencidos
        List<PagtosVencidosBoletoTD> pagtosVencidosBoletoList = this.obterListaPagamentosVencidos(boletoMap, null);

        // Dados sobre discriminação de alunos
        List<AlunosBoletoTD> alunosBoletoList = this.obterListaAlunosBoleto(codBoleto);

        boletoMap.put(KEY_LISTA_LANC_DEBITO, lancDebitoBoletoList);
        boletoMap.put(KEY_LISTA_LANC_CREDITO, lancCreditoBoletoList);
        boletoMap.put(KEY_LISTA_PAGTOS_45_DIAS, creditoBoletoList);
        boletoMap.put("pagtosVencidosBoletoList", pagtosVencidosBoletoList);
        boletoMap.put("alunosBoletoList", alunosBoletoList);
        boletoMap.put(KEY_QUANTIDADE_ALUNOS, alunosBoletoList.size());
    }

    /**
     * Model 16 puts no 45-day or overdue list, and limitante goes unused.
     */
    private void inserirDadosSubRelatoriosModelo16(DataMap boletoMap, Integer limitante) {
        boletoMap.getString(KEY_COD_RESPONSAVEL_FINANCEIRO);
        Long codBoleto = boletoMap.getLong("codBoleto");
        boletoMap.getString(KEY_COD_ALUNO);

        // Lançamentos com débito
        List<LancDebitoBoletoTD> lancDebitoBoletoList = this.obterListaLancDebitoBoleto(boletoMap);

        // Lançamentos com crédito
        List<LancCreditoBoletoTD> lancCreditoBoletoList = this.obterListaLancCredito(boletoMap);

        // Dados sobre discriminação de alunos
        List<AlunosBoletoTD> alunosBoletoList = this.obterListaAlunosBoleto(codBoleto);

        boletoMap.put(KEY_LISTA_LANC_DEBITO, lancDebitoBoletoList);
        boletoMap.put(KEY_LISTA_LANC_CREDITO, lancCreditoBoletoList);
        boletoMap.put("alunosBoletoList", alunosBoletoList);
        boletoMap.put(KEY_QUANTIDADE_ALUNOS, alunosBoletoList.size());
    }

    /**
     * Model 12 passes the payer code to the 45-day query and uses the per-discipline debit query.
     */
    private void inserirDadosSubRelatoriosModelo12(DataMap boletoMap, Integer limitante) {
        String respFinanc = boletoMap.getString(KEY_COD_RESPONSAVEL_FINANCEIRO);
        Long codBoleto = boletoMap.getLong("codBoleto");
        boletoMap.getString(KEY_COD_ALUNO);

        // Lançamentos com débito
        List<LancDebitoBoletoTD> lancDebitoBoletoList = this.obterListaLancDebitoBoletoModelo_12(codBoleto);

        // Pagamentos dos últimos 45 dias
        List<CreditoBoletoTD> creditoBoletoList = this.obterListaUltPagtos45Dias_modelo12(codBoleto, respFinanc, limitante);

        boletoMap.put(KEY_LISTA_LANC_DEBITO, lancDebitoBoletoList);
        boletoMap.put(KEY_LISTA_PAGTOS_45_DIAS, creditoBoletoList);
    }

    /**
     * Model 5 uses the summed debit query, so each debit line shows one total per month and date.
     */
    private void inserirDadosSubRelatoriosModelo5(DataMap boletoMap, Integer limitante) {
        boletoMap.getString(KEY_COD_RESPONSAVEL_FINANCEIRO);
        Long codBoleto = boletoMap.getLong("codBoleto");
        String codAluno = boletoMap.getString(KEY_COD_ALUNO);

        // Lançamentos com débito
        List<LancDebitoBoletoTD> lancDebitoBoletoList = this.obterListaLancDebitoBoletoModelo5(codBoleto);

        // Pagamentos dos últimos 45 dias
        List<CreditoBoletoTD> creditoBoletoList = this.obterListaUltPagtos45Dias(boletoMap, limitante);

        // Lançamentos de boletos vencidos
        List<PagtosVencidosBoletoTD> pagtosVencidosBoletoList = this.obterListaPagamentosVencidos(boletoMap, codAluno);

        boletoMap.put(KEY_LISTA_LANC_DEBITO, lancDebitoBoletoList);
        boletoMap.put(KEY_LISTA_PAGTOS_45_DIAS, creditoBoletoList);
        boletoMap.put("pagtosVencidosBoletoList", pagtosVencidosBoletoList);
    }

    /**
     * Model 7 runs obterDadosDebitosModelo7 after the debit list is built. That puts
     * valorTotalDebitos, numDocDebitos and identContabilDebitos in boletoMap alongside the lists.
     */
    private void inserirDadosSubRelatoriosModelo7(DataMap boletoMap, Integer limitante) {
        boletoMap.getString(KEY_COD_RESPONSAVEL_FINANCEIRO);
        Long codBoleto = boletoMap.getLong("codBoleto");
        boletoMap.getString(KEY_COD_ALUNO);

        // Lançamentos com débito
        List<LancDebitoBoletoTD> lancDebitoBoletoList = this.obterListaLancDebitoBoletoModelo7(codBoleto);

        // Pagamentos dos últimos 45 dias
        List<CreditoBoletoTD> creditoBoletoList = this.obterListaUltPagtos45Dias(boletoMap, limitante);

        // Lançamentos de boletos vencidos
        List<PagtosVencidosBoletoTD> pagtosVencidosBoletoList = this.obterListaPagamentosVencidos(boletoMap, null);

        // Dados sobre valor total, numero doc e ident contabil de debitos
        this.obterDadosDebitosModelo7(boletoMap, lancDebitoBoletoList);

        boletoMap.put(KEY_LISTA_LANC_DEBITO, lancDebitoBoletoList);
        boletoMap.put(KEY_LISTA_PAGTOS_45_DIAS, creditoBoletoList);
        boletoMap.put("pagtosVencidosBoletoList", pagtosVencidosBoletoList);
    }

    // Soma os débitos e guarda o último número de documento e identificação contábil preenchidos
    private void obterDadosDebitosModelo7(DataMap boletoMap, List<LancDebitoBoletoTD> lancDebitoBoletoList) {
        BigDecimal numDocDebitos = null;
        String identContabilDebitos = "";
        BigDecimal valorTotalDebitos = BigDecimal.ZERO;

        for (LancDebitoBoletoTD lancDebitoBoletoTD : lancDebitoBoletoList) {
            valorTotalDebitos = valorTotalDebitos.add(lancDebitoBoletoTD.getValor());
            if (!Validacoes.ehNullOuVazio(lancDebitoBoletoTD.getNumDoc())) {
                numDocDebitos = lancDebitoBoletoTD.getNumDoc();
            }
            if (!Validacoes.ehNullOuVazio(lancDebitoBoletoTD.getIdentContabil())) {
                identContabilDebitos = lancDebitoBoletoTD.getIdentContabil();
            }
        }

        // valorTotalDebitos includes the negative credit rows returned by the model 7 query, so it
        // is a net amount.
        boletoMap.put(KEY_VALOR_TOTAL_DEBITOS, valorTotalDebitos);
        boletoMap.put("numDocDebitos", numDocDebitos);
        boletoMap.put("identContabilDebitos", identContabilDebitos);
    }

    private List<LancDebitoBoletoTD> obterListaLancDebitoBoletoModelos_3_9_10(Long codBoleto) {
        List<LancDebitoBoletoTD> retorno = new ArrayList<>();

        StringBuilder query = new StringBuilder();
        // Inner joins drop items with no matching LY_LANC_DEBITO or LY_COD_LANC row. VALOR > 0
        // excludes zero and credit items, and rows come ordered by charge code.
        query.append(" SELECT ")
                .append(" LY_ITEM_LANC.CODIGO_LANC as codigo, ")
                .append(" LY_ITEM_LANC.PARCELA as parcela,")
                .append(" LY_ITEM_LANC.DATA as data, ")
                .append(" LY_ITEM_LANC.VALOR as valor, ")
                .append(" LY_ITEM_LANC.LANC_DEB as lancDeb, ")
                .append(" LY_COD_LANC.DESCRICAO as descricao ")
                .append(" FROM ")
                .append(" LY_ITEM_LANC, LY_BOLETO, LY_LANC_DEBITO, LY_COD_LANC ")
                .append(" WHERE LY_BOLETO.BOLETO = LY_ITEM_LANC.BOLETO ")
                .append(" AND LY_LANC_DEBITO.LANC_DEB = LY_ITEM_LANC.LANC_DEB ")
                .append(" AND LY_ITEM_LANC.CODIGO_LANC = LY_COD_LANC.CODIGO_LANC ")
                .append(" AND LY_ITEM_LANC.VALOR > 0  ")
                .append(" AND LY_BOLETO.BOLETO = :codBoleto ")
                .append(" ORDER BY LY_ITEM_LANC.CODIGO_LANC ");

        Map<String, Object> params = new HashMap<>();
        params.put("codBoleto", codBoleto);

        repositorio.buscarSqlMap(query.toString(), params);
        retorno = repositorio.buscarSQLDTO(query.toString(), params,
                LancDebitoBoletoTD.class);

        return retorno;
    }

    private List<LancDebitoBoletoTD> obterListaLancDebitoBoletoModelo_12(Long codBoleto) {
        Map<String, Object> params = new HashMap<>();
        params.put("codBoleto", codBoleto);

        StringBuilder query = new StringBuilder();
        // LY_DISCIPLINA is limited only by the first EXISTS. A debit therefore yields one row per
        // discipline for which the student has a curricular pre-enrollment, or a curricular
        // "Matriculado" enrollment, under that same LANC_DEB. The second EXISTS drops debits with
        // no such link at all.
        query.append(" SELECT ")
                .append("  IL.LANC_DEB AS lancDeb, ")
                .append("  C.ANO as ano, ")
                .append("  MES as mes, ")
                .append("  C.ALUNO as codAluno, ")
                .append("  A.NOME_COMPL as nomeCompl, ")
                .append("  IL.DATA as data, ")
                .append("  D.DESCRICAO as descricao, ")
                .append("  SUM(IL.VALOR) AS valor, ")
                .append("  DISC.NOME_COMPL AS nomeDisciplina ")
                .append(" FROM LY_COBRANCA C, LY_ITEM_LANC IL, LY_ALUNO A, LY_LANC_DEBITO D, LY_DISCIPLINA DISC ")
                .append(" WHERE C.COBRANCA = IL.COBRANCA ")
                .append("  AND C.ALUNO = A.ALUNO ")
                .append("  AND IL.LANC_DEB = D.LANC_DEB ")
                .append("  AND BOLETO =  :codBoleto ")
                .append(" and ")
                .append("  EXISTS ( SELECT 1 ")
                .append("    FROM LY_PRE_MATRICULA pre1 ")
                .append("    WHERE DISC.DISCIPLINA = pre1.disciplina and pre1.aluno = C.ALUNO and ")
                .append("    pre1.aluno = d.aluno and ")
                .append("    pre1.lanc_deb = d.lanc_deb and pre1.sit_detalhe = 'Curricular' ")
                .append("    UNION ")
                .append("    SELECT 1 ")
                .append("    FROM LY_MATRICULA m1 ")
                .append("    WHERE DISC.DISCIPLINA = m1.disciplina and m1.aluno = C.ALUNO and ")
                .append("    m1.aluno = d.aluno and ")
                .append("    m1.Lanc_Deb = d.Lanc_Deb and m1.sit_detalhe = 'Curricular' and m1.sit_matricula = 'Matriculado' ) ")
                .append("  and ")
                .append("  exists (SELECT 1 ")
                .append("    FROM LY_PRE_MATRICULA p ")
                .append("    WHERE p.aluno = C.ALUNO and ")
                .append("     p.aluno = d.aluno and ")
                .append("    p.Lanc_Deb = d.Lanc_Deb and p.sit_detalhe = 'Curricular' ")
                .append("    UNION ")
                .append("    SELECT 1 ")
                .append("    FROM LY_MATRICULA m ")
                .append("    WHERE m.aluno = C.ALUNO and ")
                .append("    m.aluno = d.aluno and ")
                .append("    m.Lanc_Deb = d.Lanc_Deb and m.sit_detalhe = 'Curricular' and m.sit_matricula = 'Matriculado' ")
                .append("  ) ")
                .append("  GROUP BY IL.LANC_DEB, C.ANO, MES, C.ALUNO, A.NOME_COMPL, IL.DATA, D.DESCRICAO, DISC.NOME_COMPL ")
                .append("  ORDER BY C.ALUNO, C.ANO, C.MES, IL.LANC_DEB ");

        return repositorio.buscarSQLDTO(query.toString(), params, LancDebitoBoletoTD.class);
    }

    private List<LancDebitoBoletoTD> obterListaLancDebitoBoletoModelo5(Long codBoleto) {
        Map<String, Object> params = new HashMap<>();
        params.put("codBoleto", codBoleto);

        StringBuilder query = new StringBuilder();
        // Items of the same debit, month, student and date are summed into one row. Two items of
        // 300 and 50 under one LANC_DEB appear as a single 350.
        query.append(" SELECT ")
                .append(" IL.LANC_DEB AS lancDeb, ")
                .append(" C.ANO as ano, ")
                .append(" MES as mes, ")
                .append(" C.ALUNO as codAluno, ")
                .append(" A.NOME_COMPL as nomeCompl, ")
                .append(" IL.DATA as data, ")
                .append(" D.DESCRICAO as descricao, ")
                .append(" SUM(IL.VALOR) as valor ")
                .append(" FROM LY_COBRANCA C, LY_ITEM_LANC IL, LY_ALUNO A, LY_LANC_DEBITO D ")
                .append(" WHERE C.COBRANCA = IL.COBRANCA AND C.ALUNO = A.ALUNO AND IL.LANC_DEB=D.LANC_DEB ")
                .append(" AND BOLETO =  :codBoleto ")
                .append(" GROUP BY IL.LANC_DEB, C.ANO, MES, C.ALUNO, A.NOME_COMPL, IL.DATA, D.DESCRICAO ")
                .append(" ORDER BY C.ALUNO, C.ANO, C.MES, IL.LANC_DEB");

        return repositorio.buscarSQLDTO(query.toString(), params, LancDebitoBoletoTD.class);
    }

    private List<AlunosBoletoTD> obterListaAlunosBoleto(Long codBoleto) {
        StringBuilder query = new StringBuilder();
        // A student is listed only when linked to the boleto's payer through VW_ALUNO_RESP_FINAN
        // and having a course in LY_CURSO. DISTINCT collapses the one-row-per-item join to one row
        // per student, ordered by full name.
        query.append(" SELECT distinct BOL.RESP as respFinanc, ALU.ALUNO as codAluno, ALU.NOME_COMPL nomeCompleto, ALU.turno as codTurnoAluno, ALU.serie, ")
                .append(" ALU.curso, ")
                .append(" CUR.NOME nomeCurso, ALU.TURMA_PREF as turmaPreferencial, ")
                .append(" ALU.UNIDADE_FISICA as unidade  ")
                .append(" FROM LY_BOLETO BOL, LY_ITEM_LANC IT, LY_COBRANCA C, LY_ALUNO ALU, VW_ALUNO_RESP_FINAN RESP, LY_CURSO CUR ")
                .append(" WHERE BOL.BOLETO = IT.BOLETO AND IT.COBRANCA = C.COBRANCA AND BOL.RESP = RESP.RESP AND C.ALUNO = RESP.ALUNO ")
                .append(" AND RESP.ALUNO = ALU.ALUNO AND ALU.CURSO = CUR.CURSO AND BOL.BOLETO = :codBoleto ")
                .append(" ORDER BY ALU.NOME_COMPL ");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codBoleto", codBoleto);

        repositorio.buscarSQLDTO(query.toString(), params, AlunosBoletoTD.class);
        return repositorio.buscarSQLDTO(query.toString(), params, AlunosBoletoTD.class);
    }

    /**
     * Builds the debit list from whatever SQL text the A_altera_dividas_boleto procedure returns
     * in params.getConsulta(). The inputs are the boleto's bank, agreement, payer and nosso
     * número.
     */
    private List<LancDebitoBoletoTD> obterListaLancDebitoBoleto(DataMap boletoMap) {
        boolean incluiLancDebito = false;

        // Chama a procedure que monta a consulta dos lançamentos de débito do boleto
        A_altera_dividas_boleto.Params params = new A_altera_dividas_boleto.Params();
        params.setAgencia(boletoMap.getString("agencia"));
        params.setAluno(boletoMap.getString(KEY_COD_ALUNO));
        params.setBanco(boletoMap.getBigDecimal(KEY_CODIGO_BANCO));
        params.setBoleto(boletoMap.getBigDecimal("codBoleto"));
        params.setCarteira(boletoMap.getString("carteira"));
        params.setConta_banco(boletoMap.getString("contaBanco"));
        params.setConvenio(boletoMap.getString("idInstituicao"));
        params.setNosso_numero(boletoMap.getBigDecimal(KEY_NOSSO_NUMERO));
        params.setResp(boletoMap.getString(KEY_COD_RESPONSAVEL_FINANCEIRO));

        A_altera_dividas_boleto.execute(repositorio, params);

        // An empty or null query text means the procedure produced nothing to run. The method
        // stops with LyceumException rather than return an empty list.
        if (Validacoes.ehNullOuVazio(params.getConsulta())) {
            throw new LyceumException("Erro ao obter as listas de dívidas do boleto.");
        }

        LancDebitoBoletoTD lancDebitoBoletoTD = null;
        List<LancDebitoBoletoTD> listaLancDebitoBoletoTD = new ArrayList<>();
        // The columns read below (VALOR, NUMLANC, MOTIVO_DESCONTO, DESCRICAO, DESCR, ...) come
        // from the SQL built by the procedure, so the uppercase names must match its select list.
        List<DataMap> listaLancDebitoBoletoMap = repositorio.buscarSqlMap(params.getConsulta());

        for (DataMap lancDebitoBoletoMap : listaLancDebitoBoletoMap) {
            // BigDecimal.compareTo returns -1, 0 or 1, so "== 1" means strictly positive, and
            // scale is ignored (0.00 equals 0). Positive rows are always kept. Zero and negative
            // rows are kept only when tipoDesconto is set and MOTIVO_DESCONTO contains it. For
            // example, VALOR -15.00 with tipoDesconto "Bolsa" and motivo "Bolsa Integral" is kept.
            if (lancDebitoBoletoMap.getBigDecimal("VALOR").compareTo(new BigDecimal("0")) == 1) {
                incluiLancDebito = true;
            } else if (!Validacoes.ehNullOuVazio(boletoMap.getString(KEY_TIPO_DESCONTO))) {
                // The match is a case-sensitive substring test, not an equality test.
                if (lancDebitoBoletoMap.getString("MOTIVO_DESCONTO").contains(boletoMap.getString(KEY_TIPO_DESCONTO))) {
                    incluiLancDebito = true;
                } else {
                    incluiLancDebito = false;
                }
            } else {
                incluiLancDebito = false;
            }

            // Every branch above assigns incluiLancDebito, so no decision carries over from the
            // previous row.
            if (incluiLancDebito) {
                lancDebitoBoletoTD = new LancDebitoBoletoTD();
                lancDebitoBoletoTD.setLancDeb(lancDebitoBoletoMap.getBigDecimal("NUMLANC"));
                lancDebitoBoletoTD.setAno(lancDebitoBoletoMap.getBigDecimal("ANO"));
                lancDebitoBoletoTD.setMes(lancDebitoBoletoMap.getBigDecimal("MES"));
                lancDebitoBoletoTD.setParcela(lancDebitoBoletoMap.getBigDecimal("PARCELA"));
                lancDebitoBoletoTD.setCodAluno(lancDebitoBoletoMap.getString("ALUNO"));
                lancDebitoBoletoTD.setNomeCompl(lancDebitoBoletoMap.getString("NOME_COMPL"));
                lancDebitoBoletoTD.setData(lancDebitoBoletoMap.getDate("DATA"));
                lancDebitoBoletoTD.setValor(lancDebitoBoletoMap.getBigDecimal("VALOR"));

                // Para itens de solicitação usa a descrição resumida (DESCR)
                if (lancDebitoBoletoMap.getString("DESCRICAO").contains("Solicita")
                        && lancDebitoBoletoMap.getString("DESCRICAO").contains("Item")) {
                    lancDebitoBoletoTD.setDescricao(lancDebitoBoletoMap.getString("DESCR"));
                } else {
                    lancDebitoBoletoTD.setDescricao(lancDebitoBoletoMap.getString("DESCRICAO"));
                }

                listaLancDebitoBoletoTD.add(lancDebitoBoletoTD);
            }
        }

        return listaLancDebitoBoletoTD;
    }

    private List<LancDebitoBoletoTD> obterListaLancDebitoBoletoModelo7(Long codBoleto) {
        StringBuilder query = new StringBuilder();
        // The first half takes charge items with VALOR > 0. The second takes negative credit lines
        // from VW_LANCAMENTOS_PAGAMENTOS_DET, leaving out credits found in
        // VW_LANC_CREDITO_REMOVIDO. The list can therefore hold negative values, which
        // obterDadosDebitosModelo7 nets into the total. UNION also drops exact duplicate rows.
        query.append(" SELECT ")
                .append(" A.ALUNO as codAluno, ")
                .append(" A.NOME_COMPL as nomeCompl, ")
                .append(" C.COBRANCA as cobranca, ")
                .append(" C.ANO as ano, ")
                .append(" C.MES as mes, ")
                .append(" IL.LANC_DEB AS lancDeb, ")
                .append(" PARCELA as parcela, ")
                .append(" DATA as data, ")
                .append(" DESCRICAO as descricao, ")
                .append(" VALOR as valor, ")
                .append(" C.NUM_DOC as numDoc, ")
                .append(" C.IDENT_CONTABIL as identContabil ")
                .append(" FROM LY_COBRANCA C, LY_ITEM_LANC IL, LY_ALUNO A ")
                .append(" WHERE C.COBRANCA = IL.COBRANCA ")
                .append(" AND C.ALUNO = A.ALUNO ")
                .append(" AND BOLETO =  :codBoleto ")
                .append(" AND VALOR > 0 ")
                .append(" UNION ")
                .append(" SELECT ")
                .append(" A.ALUNO as codAluno, ")
                .append(" A.NOME_COMPL as nomeCompl, ")
                .append(" C.COBRANCA as cobranca, ")
                .append(" C.ANO as ano, ")
                .append(" C.MES as mes, ")
                .append(" lp.LANC_DEB as lancDeb, ")
                .append(" lp.PARCELA as parcela, ")
                .append(" LP.DATA as data, ")
                .append(" LP.DESCRICAO as descricao, ")
                .append(" LP.VALOR as valor, ")
                .append(" c.num_doc as numDoc, ")
                .append(" C.IDENT_CONTABIL as identContabil ")
                .append(" FROM ")
                .append(" LY_COBRANCA C ")
                .append(" INNER JOIN VW_LANCAMENTOS_PAGAMENTOS_DET LP ON C.COBRANCA = LP.COBRANCA ")
                .append(" LEFT JOIN LY_LANC_CREDITO CR ON LP.LANC_CRED = CR.LANC_CRED ")
                .append(" INNER JOIN LY_ALUNO A ON A.ALUNO = C.ALUNO ")
                .append(" WHERE LP.VALOR < 0 ")
                .append(" AND LP.BOLETO  =  :codBoleto ")
                .append(" AND not exists (select 1 from VW_LANC_CREDITO_REMOVIDO where lanc_cred = lp.lanc_cred)")
                .append(" ORDER BY C.COBRANCA, DATA");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codBoleto", codBoleto);

        List<LancDebitoBoletoTD> lancDebitoBoletoList = repositorio.buscarSQLDTO(query.toString(), params, LancDebitoBoletoTD.class);
        return lancDebitoBoletoList;
    }

}
