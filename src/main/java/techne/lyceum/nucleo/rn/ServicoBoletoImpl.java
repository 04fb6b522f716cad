/*
 * Spring service for boletos. It generates them through stored procedures, lists a student's or
 * responsible party's boletos with computed values, and checks who may see or print one. It also
 * removes or cancels boletos, runs the arrasto flow that reissues overdue boletos, and builds the
 * map a report prints for a student or candidate boleto. All data goes through the injected
 * Repositorio as JPQL, concatenated SQL, or stored-procedure Params that carry inputs and outputs.
 * Some procedures return SQL text that this class then runs, and some use auxiliary tables keyed
 * by a session id taken from the connection SPID or from a random UUID.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.EP;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoMunicipio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.A_busca_boleto_servico;
import techne.lyceum.data.storedprocedures.Gera_boleto_acordo;
import techne.lyceum.data.storedprocedures.Gera_boleto_resp;
import techne.lyceum.util.Validacoes;
import techne.lyceum.util.boleto.candidato.BoletoCandidatoFactory;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import techne.lyceum.data.storedprocedures.S_boletos_aluno_imprimir;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import techne.lyceum.util.Formatador;
import techne.report.parameters.IReportParameter;
import techne.report.parameters.ReportParameterFactory;
import techne.lyceum.data.storedprocedures.A_gera_arrasto;
import techne.lyceum.data.storedprocedures.Gera_arrasto_boleto;
import techne.lyceum.data.storedprocedures.Simula_valor_arrasto;
import java.util.Calendar;
import java.util.Set;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.data.storedprocedures.A_altera_dados_boleto;
import techne.lyceum.data.storedprocedures.S_boleto_comunicado;
import techne.lyceum.data.storedprocedures.S_boleto_unidade_fisica;
import techne.lyceum.nucleo.modelo.Boleto;
import techne.lyceum.nucleo.modelo.ItemLancamento;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.td.EspecificacaoValorTD;
import techne.lyceum.util.Par;
import techne.lyceum.util.boleto.Banco;
import techne.lyceum.util.boleto.BancoFactory;
import techne.lyceum.data.storedprocedures.Dia_util;
import techne.lyceum.data.storedprocedures.Instrucao_calc_encargo;
import techne.lyceum.nucleo.modelo.OpcaoFinanceira;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.data.storedprocedures.A_especificacao_boleto;
import techne.lyceum.data.storedprocedures.Remove_boleto;
import techne.lyceum.data.storedprocedures.Vb_opcoes_ingresso;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.SortCriteria;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.data.storedprocedures.A_altera_dividas_boleto;
import techne.lyceum.nucleo.td.AlunosBoletoTD;
import techne.lyceum.nucleo.td.CreditoBoletoTD;
import techne.lyceum.nucleo.td.LancCreditoBoletoTD;
import techne.lyceum.nucleo.td.LancDebitoBoletoTD;
import techne.lyceum.nucleo.td.PagtosVencidosBoletoTD;
import techne.lyceum.data.storedprocedures.A_altera_cobr_aberta_boleto;
import techne.lyceum.data.storedprocedures.A_altera_pag_desc_boleto;
import techne.lyceum.data.storedprocedures.A_altera_ult_pagam_boleto;
import techne.lyceum.util.DataUtil;
import techne.control.description.QueryAttributes;
import techne.lyceum.data.storedprocedures.A_opcoes_boleto;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.nucleo.tabela.Ly_pessoa;

/**
 * Spring service that lists a student's overdue boletos, one query per drag option, and keeps only
 * those that may be printed and have a positive total.
 *
 * Assembles the data map used to print a boleto.
 *
 * Implementação do serviço de boleto.
 *
 * Lists boletos and removed boletos for a student or responsible party, and computes their value,
 * cumulative value and amount paid.
 *
 * Builds the detail lists of a boleto: credit launches, payments of the last 45 days and overdue
 * charges. Data comes from SQL queries and from stored procedures that return SQL text.
 *
 * Boleto queries and generation. Each query appends optional filters to a base ending in "WHERE 1
 * = 1", so every fragment must start with AND and end with a space.
 *
 * Builds the map of values used to print a candidate's boleto.
 *
 * Registered under the bean name "servicoBoleto".
 */
@SuppressWarnings({"unchecked", "rawtypes"})
@Service("servicoBoleto")
public class ServicoBoletoImpl implements ServicoBoleto {
    
    // These labels equal the map keys and columns the listing methods use. "Valor Cumulativo" and
    // "Valor" are the keys that definirValorDoBoletoCumulativoNoMap and definirValorDoBoletoNoMap
    // write into each row of listarBoletos. BOLETO_CUMULATIVO is the column
    // oBoletoEhDeValorCumulativo reads to choose between them.
    final String LBL_BOL_VALOR_CUMULATIVO = "Valor Cumulativo";
    final String LBL_BOL_VALOR = "Valor";
    final String LBL_BOL_VALORPAGO = "Valor Pago";
    final String LBL_BOL_BOLETO = "BOLETO";
    final String LBL_BOL_DATA_VENCIMENTO = "Data Vencimento";
    final String LBL_BOL_EH_CUMULATIVO = "BOLETO_CUMULATIVO";

    // Single gateway for every query, entity lookup, SQL statement and stored-procedure call in
    // this class.
    private Repositorio repositorio;
    private ServicoFinanceiroAuxiliar financeiroAuxiliar;
    private ServicoOpcoesFinanceiras servicoOpcoesFinanceiras;
    private ServicoCobranca servicoCobranca;
    private ServicoData servicoData;
    // Supplies getCurrentSPID, the connection's process id. criaBoleto,
    // gerarBoletoRespComOpcoesAcordo and the arrasto methods pass it as a session id, so procedure
    // work rows belong to the current connection.
    private DatabaseUtil databaseUtil;
    private ServicoAcordo servicoAcordo;
    private ServicoAluno servicoAluno;
    private ServicoOpcoes servicoOpcoes;
    private ServicoConcursoDAO servicoConcursoDAO;
    private ServicoCandidatoDAO servicoCandidatoDAO;
    private ServicoRelacionamento servicoRelacionamento;
    private ServicoMunicipio servicoMunicipio;
    @Autowired
    private ServicoHades servicoHades;
    @Autowired
    private ServicoBoletoDAO servicoBoletoDAO;
    @Autowired
    private BoletoCandidatoFactory boletoCandidatoFactory;

    // Print model numbers accepted by modeloImplementado. In obterDadosImpressaoBoleto, the model
    // switch falls back to the model 3 sub-lists only for numbers missing here. Model 4 is listed
    // and has no case, so it gets no sub-lists; model 6 is not listed and gets the model 3 lists.
    private int[] implementados = { 1, 2, 3, 4, 5, 7, 9, 10, 11, 12, 15, 16 };

    @Autowired
    private ServicoConfiguracao servicoConfiguracao;
    
    // The collaborators from here down to setServicoMunicipio are injected through setters, the
    // remaining ones through @Autowired fields. Spring sets each once and the same instances serve
    // every call, so none of them may keep per-request data.
    @Autowired
    public void setRepositorio(final Repositorio repositorio) {
        this.repositorio = repositorio;
    }
    @Autowired
    public void setFinanceiroAuxiliar(ServicoFinanceiroAuxiliar financeiroAuxiliar) {
        this.financeiroAuxiliar = financeiroAuxiliar;
    }
    @Autowired
    public void setServicoOpcoesFinanceiras(final ServicoOpcoesFinanceiras servicoOpcoesFinanceiras) {
        this.servicoOpcoesFinanceiras = servicoOpcoesFinanceiras;
    }
    @Autowired
    public void setServicoCobranca(final ServicoCobranca servicoCobranca) {
        this.servicoCobranca = servicoCobranca;
    }
    @Autowired
    public void setServicoData(final ServicoData servicoData) {
        this.servicoData = servicoData;
    }
    @Autowired
    public void setDatabaseUtil(final DatabaseUtil databaseUtil) {
        this.databaseUtil = databaseUtil;
    }
    @Autowired
    public void setServicoAcordo(final ServicoAcordo servicoAcordo) {
        this.servicoAcordo = servicoAcordo;
    }
    @Autowired
    public void setServicoAluno(final ServicoAluno servicoAluno) {
        this.servicoAluno = servicoAluno;
    }
    @Autowired
    public void setServicoOpcoes(final ServicoOpcoes servicoOpcoes) {
        this.servicoOpcoes = servicoOpcoes;
    }
    @Autowired
    public void setServicoConcursoDAO(final ServicoConcursoDAO servicoConcursoDAO) {
        this.servicoConcursoDAO = servicoConcursoDAO;
    }
    @Autowired
    public void setServicoCandidatoDAO(final ServicoCandidatoDAO servicoCandidatoDAO) {
        this.servicoCandidatoDAO = servicoCandidatoDAO;
    }
    @Autowired
    public void setServicoRelacionamento(final ServicoRelacionamento servicoRelacionamento) {
        this.servicoRelacionamento = servicoRelacionamento;
    }
    @Autowired
    public void setServicoMunicipio(final ServicoMunicipio servicoMunicipio) {
        this.servicoMunicipio = servicoMunicipio;
    }

    // Generates a boleto for a responsible party. Bank, agency, account, covenant and wallet come
    // from obterDadosGeracaoBoleto for the debit launch, or from obterDadosGeracaoBoletoEP for the
    // student when no account is configured. Gera_boleto_resp then receives them together with the
    // due date.
    @Override
    public void criaBoleto(final Long codLancDebito, final String respFinan, final Date dataVencimento, String codAluno) {
        // The SPID ties any rows the procedure writes for this session to the current connection.
        String sessaoId = this.databaseUtil.getCurrentSPID();
        DataMap dadosGeracaoBoleto = this.obterDadosGeracaoBoleto(codLancDebito);
        // obterDadosGeracaoBoleto returns null when neither a group account nor an active service
        // account exists. The student-based lookup always returns a map, though its values may be
        // null.
        if (dadosGeracaoBoleto == null) {
            dadosGeracaoBoleto = this.obterDadosGeracaoBoletoEP(codAluno);
        }
        
        final Gera_boleto_resp.Params pars = new Gera_boleto_resp.Params();
        pars.setP_sessao_id(sessaoId);
        // A null bank is passed on as null instead of reaching the BigDecimal constructor, where
        // unboxing a null Long would throw NullPointerException.
        pars.setP_banco(dadosGeracaoBoleto.getLong("banco") != null ? new BigDecimal(dadosGeracaoBoleto.getLong("banco")) : null);
        pars.setP_agencia(dadosGeracaoBoleto.getString("agencia"));
        pars.setP_conta(dadosGeracaoBoleto.getString("contaBanco"));
        pars.setP_convenio(dadosGeracaoBoleto.getString("convenio"));
        pars.setP_carteira(dadosGeracaoBoleto.getString("carteira"));
        pars.setP_resp(respFinan);
        // Fixed flags for this path: "N" for apenasfaturar and usa_cobr_pre_selecionadas, "S" for
        // online. gerarBoletoRespComOpcoesAcordo sends the same values.
        pars.setP_apenasfaturar("N");
        pars.setP_dtvenc(dataVencimento);
        pars.setP_usa_cobr_pre_selecionadas("N");
        pars.setP_online("S");

        Gera_boleto_resp.execute(this.repositorio, pars);
    }

    // Finds the bank data for generating a boleto. It reads the group of the debit launch and
    // tries the account configured for that group. Otherwise it takes an account whose boleto
    // options are marked as service bank and whose covenant is active. Returns the first row
    // found, or null when both lookups come back empty.
    @Override
    public DataMap obterDadosGeracaoBoleto(final Long codLancDebito) {
        // Only the first row's group is used. A launch code that matches nothing leaves the list
        // empty and goes straight to the service-account query.
        StringBuilder consultaGrupo = new StringBuilder("SELECT ld.grupo as grupo FROM LancamentoDebito ld WHERE ld.lancDeb = :codLancDebito ");
        DataMap paramConsultaGrupo = new DataMap();
        paramConsultaGrupo.put("codLancDebito", codLancDebito);
        List<DataMap> listaGrupo = repositorio.buscarJPQLMap(consultaGrupo.toString(), paramConsultaGrupo);        
        
        StringBuilder consultaDadosBoleto = new StringBuilder("");
        consultaDadosBoleto.append("SELECT ");
        consultaDadosBoleto.append("cb.id.banco as banco, ");
        consultaDadosBoleto.append("cb.id.agencia as agencia, ");
        consultaDadosBoleto.append("cb.id.contaBanco as contaBanco, ");
        consultaDadosBoleto.append("ob.carteira as carteira, ");
        consultaDadosBoleto.append("cc.id.convenio as convenio ");
        consultaDadosBoleto.append("FROM ContaConvenio cc ");
        consultaDadosBoleto.append("\tjoin cc.contaBanco cb ");
        consultaDadosBoleto.append("\tjoin cb.opcoesBoletos ob ");
        consultaDadosBoleto.append("WHERE ob.bancoServico = 'S' AND cc.ativo = 'S'");
        
        StringBuilder consultaDadosBoletoGrupo = new StringBuilder("");
        consultaDadosBoletoGrupo.append("SELECT cb.id.banco as banco, ");
        consultaDadosBoletoGrupo.append("cb.id.agencia as agencia, ");
        consultaDadosBoletoGrupo.append("cb.id.contaBanco as contaBanco, ");
        consultaDadosBoletoGrupo.append("c.carteira as carteira, ");
        consultaDadosBoletoGrupo.append("c.id.convenio as convenio, ");
        consultaDadosBoletoGrupo.append("c.grupo as grupo ");
        // The group query joins ContaConvenioGrupo to ContaBanco by bank, agency and account, and
        // requires the options wallet to equal the group's wallet. A group pointing at a wallet
        // with no options row therefore returns nothing.
        consultaDadosBoletoGrupo.append("FROM ContaConvenioGrupo c, ContaBanco cb join cb.opcoesBoletos o ");
        consultaDadosBoletoGrupo.append("WHERE cb.id.banco = c.id.banco ");
        consultaDadosBoletoGrupo.append("AND cb.id.agencia = c.id.agencia ");
        consultaDadosBoletoGrupo.append("AND cb.id.contaBanco = c.id.contaBanco ");
        consultaDadosBoletoGrupo.append("AND o.carteira = c.carteira ");
        consultaDadosBoletoGrupo.append("AND c.grupo = :grupo");
        
        List<DataMap> resultadoDadosBoleto = null;
        
        // Usa a conta configurada para o grupo do lançamento; sem ela, a conta de serviço ativa
        if (listaGrupo != null && !listaGrupo.isEmpty()) {
            // A null group is treated like no group: resultadoDadosBoleto stays null, so the
            // fallback query runs.
            String grupo = (String) listaGrupo.get(0).get("grupo");
            if (grupo != null) {
                DataMap paramDadosBoletoGrupo = new DataMap();
                paramDadosBoletoGrupo.put("grupo", grupo);
                resultadoDadosBoleto = repositorio.buscarJPQLMap(consultaDadosBoletoGrupo.toString(), paramDadosBoletoGrupo); 
            }
        }

        // The fallback also runs when the group exists but has no matching account, so a group
        // without a usable account still yields the service account.
        if (resultadoDadosBoleto == null || resultadoDadosBoleto.isEmpty()) {
            resultadoDadosBoleto = repositorio.buscarJPQLMap(consultaDadosBoleto.toString());
        }

        if (Validacoes.ehNullOuVazio(resultadoDadosBoleto)) {
            return null;
        }

        // Neither query has an ORDER BY, so when several accounts match, the database decides
        // which comes first.
        return resultadoDadosBoleto.get(0);
    }
    
    // Alternative lookup of bank data, done by the A_busca_boleto_servico procedure for a student.
    // It uses a random UUID as session id rather than the connection SPID. It copies the procedure
    // outputs into a map with the same keys obterDadosGeracaoBoleto returns, so criaBoleto reads
    // either result the same way.
    @Override
    @EP(substitui = true)
    public DataMap obterDadosGeracaoBoletoEP(String codAluno) {
        A_busca_boleto_servico.Params pars = new A_busca_boleto_servico.Params();
        pars.setP_sessao_id(UUID.randomUUID().toString());
        pars.setP_aluno(codAluno);
        A_busca_boleto_servico.execute(this.repositorio, pars);
        
        DataMap resultado = new DataMap();
        resultado.put("banco", pars.getP_banco());
        resultado.put("agencia", pars.getP_agencia());
        resultado.put("contaBanco", pars.getP_conta());
        resultado.put("carteira", pars.getP_carteira());
        resultado.put("convenio", pars.getP_convenio());
        return resultado;
    }
    
    // Returns the boleto, account and responsible-party data of the boleto that holds an item of
    // the given charge. Returns null when no item of that charge is on a boleto.
    @Override
    public DataMap obterDadosBoleto(final Long codCobranca) {
        StringBuilder consulta = new StringBuilder("");
        consulta.append(" select ");
        consulta.append(" distinct ");
        consulta.append("   r.codResponsavelFinanceiro as codResponsavelFinanceiro, ");
        consulta.append("   c.id.banco as banco, ");
        consulta.append("   c.id.agencia as agencia, ");
        consulta.append("   c.id.contaBanco as contaBanco, ");
        consulta.append("   b.boleto as boleto, ");
        consulta.append("   b.carteira as carteira, ");
        consulta.append("   b.convenio as convenio, ");
        consulta.append("   b.aceito as aceito, ");
        consulta.append("   b.arquivoRetorno as arquivoRetorno, ");
        consulta.append("   b.cancelBanco as cancelBanco, ");
        consulta.append("   b.dataCancelamento as dataCancelamento, ");
        consulta.append("   b.dataEmissaoNfe as dataEmissaoNfe, ");
        consulta.append("   b.dataEmissaoRps as dataEmissaoRps, ");
        consulta.append("   b.dataEnvioRps as dataEnvioRps, ");
        consulta.append("   b.dataProc as dataProc, ");
        consulta.append("   b.dataRegistro as dataRegistro, ");
        consulta.append("   b.dataRemocao as dataRemocao, ");
        consulta.append("   b.debautAgencia as debautAgencia, ");
        consulta.append("   b.debautBanco as debautBanco, ");
        consulta.append("   b.debautContaBanco as debautContaBanco, ");
        consulta.append("   b.debitoAutoCancelado as debitoAutoCancelado, ");
        consulta.append("   b.debitoAutomatico as debitoAutomatico, ");
        consulta.append("   b.dvAgencia as dvAgencia, ");
        consulta.append("   b.dvAgenciaConta as dvAgenciaConta, ");
        consulta.append("   b.dvConta as dvConta, ");
        consulta.append("   b.empresa.empresa as empresa, ");
        consulta.append("   b.envCancel as envCancel, ");
        consulta.append("   b.enviado as enviado, ");
        consulta.append("   b.identCliente as identCliente, ");
        consulta.append("   b.impresso as impresso, ");
        consulta.append("   b.impressoWeb as impressoWeb, ");
        consulta.append("   b.instrucoes as instrucoes, ");
        consulta.append("   b.lote as lote, ");
        consulta.append("   b.nossoNumero as nossoNumero, ");
        consulta.append("   b.numeroNfe as numeroNfe, ");
        consulta.append("   b.numeroRps as numeroRps, ");
        consulta.append("   b.obs as obs, ");
        consulta.append("   b.onLine as onLine, ");
        consulta.append("   b.operacao as operacao, ");
        consulta.append("   b.removido as removido, ");
        consulta.append("   b.valorDeducaoRps as valorDeducaoRps, ");
        consulta.append("   b.valorIss as valorIss, ");
        consulta.append("   b.valorServicoRps as valorServicoRps, ");
        consulta.append("   b.valorTarifaBco as valorTarifaBco ");
        consulta.append(",   i.id.cobranca as cobranca ");
        consulta.append(" from ");
        consulta.append("   Boleto b join ");
        consulta.append("   b.contaBanco c join ");
        consulta.append("   b.responsavelFinanceiro r join ");
        consulta.append("   b.itemLancamentos i ");
        consulta.append(" where ");
        // Items not yet on a boleto are excluded, so a charge that has no boleto gives no row.
        consulta.append("   (i.boleto is not null) and ");
        consulta.append("   (i.id.cobranca = :codCobranca)");
        DataMap param = new DataMap();
        param.put("codCobranca", codCobranca);
        // DISTINCT collapses the repeated rows produced by several items of the same charge on one
        // boleto, because buscarResultadoUnicoMap expects a single row.
        DataMap resultado = this.repositorio.buscarResultadoUnicoMap(consulta.toString(), param);
        
        // An empty map is normalised to null, so callers need only one check.
        if (resultado == null || resultado.isEmpty()) {
            return null;
        }
        
        return resultado;
    }
    
    // Issues a boleto for an agreement. It clears this session's auxiliary boleto items, loads the
    // agreement's open charges into them and runs Gera_boleto_acordo with the given account data.
    // The auxiliary items are cleared again whatever the outcome.
    @Override
    public void geraBoletoAcordo(final String sessaoId, final Long acordo, final String respFinan, final Short banco, final String agencia, final String contaBanco, final String convenio, final String carteira) {
        // Clearing first removes rows an earlier call with the same session id may have left, so
        // only this agreement's charges reach the procedure.
        this.financeiroAuxiliar.apagarItensAuxiliaresBoleto(sessaoId);
        List<DataMap> cobrancasDoAcordo = this.obterListaDeCobrancasDoAcordoParaItemAuxiliar(acordo);
        this.financeiroAuxiliar.insereListaItensAuxBoleto(cobrancasDoAcordo, acordo, sessaoId);

        final Gera_boleto_acordo.Params pars = new Gera_boleto_acordo.Params();
        pars.setP_sessao_id(sessaoId);
        // acordo and banco are unboxed here, so a null value throws NullPointerException before
        // the procedure runs.
        pars.setP_acordo(new BigDecimal(acordo));
        pars.setP_resp(respFinan);
        pars.setP_banco(new BigDecimal(banco));
        pars.setP_agencia(agencia);
        pars.setP_conta(contaBanco);
        pars.setP_convenio(convenio);
        pars.setP_carteira(carteira);

        try {
            Gera_boleto_acordo.execute(this.repositorio, pars);
        } catch (Throwable e) {
            // Every failure, Errors included, becomes a LyceumException whose message embeds the
            // original message text.
            throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.boleto.erro.gerando.boleto.acordo", e.getMessage()));
        } finally {
            // The finally block removes the auxiliary rows on success and on failure, so the next
            // call with the same session id starts empty.
            this.financeiroAuxiliar.apagarItensAuxiliaresBoleto(sessaoId);
        }
    }

    // Lists the distinct boleto codes of an agreement's items. The path il.boleto.boleto is an
    // inner join in JPQL, so items without a boleto add no null entry.
    @Override
    public List<Long> listarBoletosDoAcordo(final Long codAcordo) {
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAcordo", codAcordo);
        
        StringBuilder query = new StringBuilder("");
        query.append(" select");
        query.append(" distinct ");
        query.append("  il.boleto.boleto ");
        query.append(" from");
        query.append("   ItemLancamento il ");
        query.append(" where ");
        query.append("  il.acordo.acordo = :codAcordo");
        return this.repositorio.buscarJPQL(query.toString(), params);
    }
    
    // Rejects a null code and one made only of blanks, since trim() turns a blank-only code into
    // an empty string.
    private void validaAluno(final String codAluno) {
        if (codAluno == null || codAluno.trim().equals("")) {
            throw new LyceumException(MensagemLyceum.get("aonline.financeiro.arrastoBoleto.aluno.nao.existe"));
        }
    }
    
    private void validaOpcaoArrasto(final Long opcaoArrasto) {
        if (opcaoArrasto == null) {
            throw new LyceumException(MensagemLyceum.get("aonline.financeiro.arrastoBoleto.opcaoArrasto.nao.existe"));
        }
    }
    
    // Tells whether a drag option covers a student. The option's stored query_alunos text decides
    // first. When that text excludes the student, the option's student groups decide instead. With
    // no options row or an empty query text the answer stays true.
    @Override
    public Boolean opcaoContemAluno(final Long opcaoArrasto, final String codAluno) {
        this.validaAluno(codAluno);
        this.validaOpcaoArrasto(opcaoArrasto);
        Boolean opcaoContemAluno = true;
        
        StringBuilder query = new StringBuilder("select oa.query_alunos from ly_opcoes_arrasto oa where oa.opcao_arrasto = :opcaoArrasto");
        
        Map<String, Object> paramsOpcao = new HashMap<String, Object>();
        paramsOpcao.put("opcaoArrasto", opcaoArrasto);
        // Starts empty, so an options row with a null query text skips the student test and keeps
        // the default true.
        String resultQuery = "";
        List<DataMap> dmResultQuery = this.repositorio.buscarSqlMap(query.toString(), paramsOpcao);
        if (!Validacoes.ehNullOuVazio(dmResultQuery)) {
            // The loop keeps the value of the last row; with one row per option number that is the
            // only row.
            for (DataMap Linha : dmResultQuery) {
                resultQuery = Linha.getString("query_alunos");
            }
            
            // A opção guarda um trecho SQL que seleciona os alunos abrangidos
            if (!Validacoes.ehNullOuVazio(resultQuery)) {
                Map<String, Object> paramsAluno = new HashMap<String, Object>();
                paramsAluno.put("codAluno", codAluno);
                
                StringBuilder querySql = new StringBuilder("");
                // The stored text is spliced in as the subquery of "aluno in (...)", so it must be
                // a SELECT returning one column of student codes. Only :codAluno is bound, so the
                // text may use no other named parameter.
                querySql.append(new StringBuilder(" select 1 from ly_aluno  Where aluno = :codAluno ").
                                append("       and aluno in (").
                                append(resultQuery).
                                append(")").toString());
                java.util.List<DataMap> dmResultQuery2 = this.repositorio.buscarSqlMap(querySql.toString(), paramsAluno);
                
                if (Validacoes.ehNullOuVazio(dmResultQuery2)) {
                    opcaoContemAluno = false;
                }
            }
        }
        
        // The group check runs only after the query text excluded the student. When the option has
        // groups, membership in any of them leaves the result false and membership in none turns
        // it true. When the option has no groups, the result stays false.
        if (!opcaoContemAluno) {
            StringBuilder queryConj1 = new StringBuilder(" SELECT GRUPO FROM ly_opcoes_arrasto_ALU WHERE opcao_arrasto = :opcaoArrasto");
            List<DataMap> dmResultQuery3 = this.repositorio.buscarSqlMap(queryConj1.toString(), paramsOpcao);
            if (!Validacoes.ehNullOuVazio(dmResultQuery3)) {
                Map<String, Object> paramsOpcao3 = new HashMap<String, Object>();
                paramsOpcao3.put("codAluno", codAluno);
                paramsOpcao3.put("opcaoArrasto", opcaoArrasto);
                StringBuilder queryConj2 = new StringBuilder(" SELECT 1 FROM LY_CONJ_ALUNO WHERE ALUNO = :codAluno ")
                                                .append(" AND CONJ_ALUNO IN (SELECT GRUPO FROM ly_opcoes_arrasto_ALU WHERE opcao_arrasto = :opcaoArrasto)");
                List<DataMap> dmResultQuery4 = this.repositorio.buscarSqlMap(queryConj2.toString(), paramsOpcao3);
                // Example: the query text excludes student S, the option lists groups G1 and G2,
                // and S belongs only to G3. This query finds no row, so the method returns true.
                if (!Validacoes.ehNullOuVazio(dmResultQuery4)) {
                    opcaoContemAluno = false;
                }else{
                    opcaoContemAluno = true;
                }
            }
        }
        
        
        return opcaoContemAluno;
    }
    
    // Returns every column of the drag option rows with the given number. The arrasto methods
    // below take option rows and read columns such as PERMITE_BOLETO_PAGO_PARC, AR_INICIO_VENC,
    // AR_VALOR_MAXIMO, OPCAO_ARRASTO and DT_LIMITE_ARRASTO.
    @Override
    public List<DataMap> buscarDadosOpcoesArrastoBoleto(final Long pOPCAO_ARRASTO) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("OPCAO_ARRASTO", pOPCAO_ARRASTO);
        
        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" select * ");
        consultaSQL.append(" from ly_opcoes_arrasto ");
        consultaSQL.append(" where OPCAO_ARRASTO = :OPCAO_ARRASTO ");        
        return this.repositorio.buscarSqlMap(consultaSQL.toString(), params);
    }
    
    // Finds the drag option that applies to a student, searching three levels: an option tied to
    // the student's course, then one tied to the course's unit, then a general option tied to
    // neither. At each level the highest option number wins. Zero means no option was found.
    @Override
    public Integer AutenticaPaginaArrastoBoleto(final String pAluno) {
        BigDecimal existe;
        Boolean.valueOf(false);
        Validacoes.validarCampoObrigatorio(pAluno, "Aluno");
 
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pAluno", pAluno);
        
        // Procura a opção do curso, depois a da unidade e por fim uma opção geral
        StringBuilder consultaSQL = new StringBuilder(" select max(oc.opcao_arrasto) opcao_arrasto ");
        consultaSQL.append(" from ly_aluno a join ly_curso c ");
        consultaSQL.append("                on a.curso = c.curso ");
        consultaSQL.append("                join ly_opcoes_arrasto_curso oc ");
        consultaSQL.append("                on  c.faculdade = oc.faculdade ");
        consultaSQL.append("                and c.curso = oc.curso ");
        consultaSQL.append(" where a.aluno = :pAluno ");
        
        // MAX returns one row even when nothing matches, holding a null, so null here means no
        // course-level option.
        existe = (BigDecimal) this.repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), params);
        // A null result moves the search down to the unit level.
        if (existe == null || existe.equals(0)) {
            Map<String, Object> params2 = new HashMap<String, Object>();
            params2.put("pAluno", pAluno);
            
            
            StringBuilder consultaSQL2 = new StringBuilder("select max(ou.opcao_arrasto) opcao_arrasto ");
            consultaSQL2.append("from ly_aluno a join ly_curso c ");
            consultaSQL2.append("                on a.curso = c.curso ");
            consultaSQL2.append("                join ly_opcoes_arrasto_unid ou ");
            consultaSQL2.append("                on  c.faculdade = ou.faculdade ");
            consultaSQL2.append("where a.aluno = :pAluno  ");
            // Unit options that also have a course entry for the same unit are skipped. An option
            // meant for specific courses of a unit is therefore never picked up for every course
            // of that unit.
            consultaSQL2.append(" and not exists (select 1 ");
            consultaSQL2.append("                  from ly_opcoes_arrasto_curso oc2 ");
            consultaSQL2.append("                  where oc2.opcao_arrasto = ou.opcao_arrasto ");
            consultaSQL2.append("                    and oc2.faculdade = ou.faculdade ");
            consultaSQL2.append("                 ) ");
            
            existe = (BigDecimal) this.repositorio.buscaPrimeiroCampoSql(consultaSQL2.toString(), params2);
            if (existe == null || existe.equals(0)) {
                // The general level accepts only options that have no course entries and no unit
                // entries at all.
                StringBuilder consultaSQL3 = new StringBuilder(" select max(o.opcao_arrasto) opcao_arrasto ");
                consultaSQL3.append(" from ly_opcoes_arrasto o ");
                consultaSQL3.append(" where not exists (select 1 ");
                consultaSQL3.append("                  from ly_opcoes_arrasto_curso oc2 ");
                consultaSQL3.append("                  where oc2.opcao_arrasto = o.opcao_arrasto ");
                consultaSQL3.append("                 ) ");
                consultaSQL3.append("  and not exists (select 1 ");
                consultaSQL3.append("                  from ly_opcoes_arrasto_unid ou2 ");
                consultaSQL3.append("                  where ou2.opcao_arrasto = o.opcao_arrasto ");
                consultaSQL3.append("                 ) ");
                existe = (BigDecimal) this.repositorio.buscaPrimeiroCampoSql(consultaSQL3.toString());
                if (existe == null || existe.equals(0)) {
                    // Zero is returned instead of null, so callers always get a number they can
                    // compare with zero.
                    existe = BigDecimal.ZERO;
                }
            }
        }
        
        // The option number is narrowed to int; BigDecimal.intValue drops any fraction.
        return existe.intValue();
    }
    
    // Lists the agreement's charges that go into the auxiliary boleto items. These are items of
    // the agreement's debit launch that have a parcel, belong to charges not yet invoiced and do
    // not carry the ACERTO code. The left join keeps items with no boleto; their codBoleto is then
    // null.
    private List<DataMap> obterListaDeCobrancasDoAcordoParaItemAuxiliar(final Long acordo) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("acordo", acordo);
        
        StringBuilder query = new StringBuilder();
        query.append(" select ");
        query.append("   c.cobranca as cobranca, ");
        query.append("   il.parcela as parcela, ");
        query.append("   c.ano as ano, ");
        query.append("   c.mes as mes, ");
        query.append("   il.valor as valor, ");
        query.append("   c.dataDeVencimento as dataDeVencimento,");
        query.append("   b.boleto as codBoleto ");
        query.append(" from ");
        query.append("   Acordo a, ");
        query.append("   Cobranca c join ");
        query.append("   c.itemLancamentos il ");
        query.append("   left join il.boleto b");
        query.append(" where ");
        query.append("   (a.acordo = :acordo) and ");
        query.append("   (a.lancDebito.lancDeb = il.lancDebito.lancDeb) and ");
        query.append("   (il.parcela is not null) and ");
        query.append("   (c.dataDeFaturamento is null) and ");
        // upper() makes the ACERTO exclusion case-insensitive, so "Acerto" is dropped too.
        // il.codLanc.codigoLanc is an implicit inner join, so items without a launch code are
        // dropped as well.
        query.append("   (upper(il.codLanc.codigoLanc) <> 'ACERTO') ");
        query.append(" order by ");
        query.append("   c.cobranca, ");
        query.append("il.parcela, ");
        query.append("c.ano, ");
        query.append("c.mes");       
        List<DataMap> result = this.repositorio.buscarJPQLMap(query.toString(), params);
        
        return result;
    }
    
    // Shortcut with an empty person code, which the listing query treats as any responsible party.
    @Override
    @Transactional
    public List<DataMap> listarBoletosDoAluno(final String codAluno, final boolean excluirBoletosVencidos) {
        String codPessoa = "";
        return this.listarBoletosDoAluno(codPessoa, codAluno, excluirBoletosVencidos);
    }

  /**
   * {@inheritDoc}
   */
  @Override
  @Transactional
  public List<DataMap> listarBoletosDoAluno(String codPessoa, String codAluno, boolean excluirBoletosVencidos) {

    // Lists the printable boletos of a student. S_boletos_aluno_imprimir is asked first whether it
    // replaces the listing; if it answers "S", its own result set is returned unchanged. Otherwise
    // a SQL UNION lists regular and cumulative boletos, and each row gets "valor" and
    // "tipoCobranca".
    List<DataMap> boletos = new ArrayList<DataMap>();
    List<DataMap> aluno = new ArrayList<DataMap>();
    String substitui = "N";

    S_boletos_aluno_imprimir.Params parsEP = new S_boletos_aluno_imprimir.Params();
    parsEP.setP_aluno(codAluno);
    parsEP.setP_substitui(substitui);

    S_boletos_aluno_imprimir.execute(this.repositorio, parsEP);
    // p_substitui is an in/out parameter: it goes in as "N" and comes back with the procedure's
    // decision.
    substitui = parsEP.getP_substitui();

    if (!Validacoes.ehNullOuVazio(substitui) && substitui.equalsIgnoreCase("S")) {

      LinkedHashMap<String, Object> lhmFiltros = new LinkedHashMap<String, Object>();
      lhmFiltros.put("p_aluno", codAluno);
      lhmFiltros.put("p_substitui", substitui);

      // The procedure runs a second time through the report-parameter factory to read its result
      // set. The @p_aluno@ and @p_substitui@ placeholders are filled from lhmFiltros, a
      // LinkedHashMap that keeps the order p_aluno, p_substitui.
      IReportParameter ipr = ReportParameterFactory.getIParametroRelatorio(this.repositorio.getConnection(), "sp:S_boletos_aluno_imprimir(@p_aluno@, @p_substitui@)", null, null,
          lhmFiltros);

      try {

        boletos = ipr.getParametrosMap();

        return boletos;

      } catch (Exception e) {
        // Any failure while reading the procedure's rows is reported with a fixed message, and the
        // original exception is not kept.
        throw new LyceumException("Erro no retorno do entry-point S_boletos_aluno_imprimir. Entrar em contato com a secretaria.");
      }

    }

    // Checks whether codPessoa is the student's own person.
    StringBuilder query = new StringBuilder("SELECT aluno FROM LY_Aluno WHERE PESSOA = cast(:codPessoa as float) and aluno = :codAluno");

    Map<String, Object> params = new HashMap<String, Object>();
    params.put("codPessoa", codPessoa);
    params.put("codAluno", codAluno);
    aluno = this.repositorio.buscarSqlMap(query.toString(), params);

    // When the person is the student, the responsible-party filter is dropped, so the student sees
    // boletos of every responsible party.
    if (!Validacoes.ehNullOuVazio(aluno)) {
      codPessoa = "";
    }

    // The first half lists boletos linked through LY_ITEM_LANC; the second lists cumulative ones
    // linked through LY_COBRANCA_BOLETO. Both halves require a non-zero nosso número, not removed,
    // not cancelled at the bank, and on-line. numCobranca is the charge type only when the boleto
    // covers one distinct type, otherwise 0. The first half also drops boletos whose charges still
    // have credit items or launch items outside a boleto.
    StringBuilder consulta = new StringBuilder(
      new StringBuilder(" SELECT DISTINCT b.boleto codBoleto, c.data_de_vencimento as dataVencimento, 'N' cumulativo,  b.agencia as agencia, b.conta_banco as conta, b.carteira as carteira, b.banco as codBanco,  CASE (select count(distinct num_cobranca) FROM LY_ITEM_LANC il  JOIN LY_COBRANCA c2 on il.cobranca = c2.cobranca  where il.boleto = b.boleto)  WHEN 1  then c.num_cobranca  ELSE 0  END numCobranca  FROM   ly_cobranca c, ly_aluno a, ly_item_lanc l, ly_boleto b, ly_resp_finan r   WHERE  c.aluno = a.aluno  AND c.cobranca = l.cobranca  AND l.boleto IS NOT NULL  AND l.boleto = b.boleto  AND r.resp = c.resp  AND b.nosso_numero <> 0  AND b.removido <> 'S'  AND b.cancel_banco <> 'S'  AND b.on_line = 'S'  AND c.aluno = :codAluno  AND (r.pessoa = cast(:codPessoa as float) or :codPessoa = '') ")
          .append(excluirBoletosVencidos ? " AND dbo.fn_Dia_Util(c.cobranca,c.data_de_vencimento)>=convert(datetime, CONVERT(varchar(10), GETDATE(), 112) ) " : "") // define
                                                                                                                                                                   // se
                                                                                                                                                                   // deve
                                                                                                                                                                   // desprezar
                                                                                                                                                                   // boletos
                                                                                                                                                                   // vencidos.
          .append(" AND NOT EXISTS (SELECT 1 FROM LY_ITEM_CRED D INNER JOIN LY_ITEM_LANC IL ON D.COBRANCA = IL.COBRANCA WHERE IL.BOLETO = B.BOLETO AND D.BOLETO IS NULL) ")
          .append(" AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC D WHERE D.COBRANCA = C.COBRANCA AND D.BOLETO IS NULL) ").append(" AND NOT EXISTS (SELECT DISTINCT IC.BOLETO FROM LY_COBRANCA COB, LY_ALUNO_MATRICULA A, LY_ITEM_LANC IC ")
          .append(" WHERE COB.ALUNO = :codAluno AND  ").append(" A.ALUNO = COB.ALUNO AND ").append(" A.ANO = COB.ANO AND ").append(" COB.COBRANCA = IC.COBRANCA AND ").append(" IC.BOLETO  = l.BOLETO  AND ")
          .append(" BOLETO_CUMULATIVO = 'S' AND ").append(" NOT EXISTS (SELECT 1 ").append(" FROM LY_ITEM_LANC IL  ").append(" WHERE IL.COBRANCA = COB.COBRANCA AND ")
          .append(" (PARCELA IS NOT NULL AND PARCELA <> 1) ) AND ").append(" EXISTS (SELECT 1 FROM LY_ITEM_LANC IL2 ").append(" WHERE IL2.LANC_DEB = A.LANC_DEB AND ").append(" IL2.COBRANCA = COB.COBRANCA AND ")
          .append(" (PARCELA IS NOT NULL AND PARCELA = 1) AND ").append(" NOT EXISTS (    SELECT 1 ").append(" FROM LY_ITEM_LANC IL3 ").append(" WHERE IL3.COBRANCA = COB.COBRANCA AND ")
          .append(" (PARCELA IS NOT NULL AND PARCELA <> 1) ) ) ) ").append(" group by b.boleto, c.data_de_vencimento, c.num_cobranca, ").append("          b.agencia, b.conta_banco, b.carteira, b.banco ")
          .append(" UNION ").append(" SELECT DISTINCT cb.boleto codBoleto, cb.dt_venc_bol dataVencimento, 'S' cumulativo, ").append(" b.agencia as agencia, b.conta_banco as conta, b.carteira as carteira, b.banco as codBanco, ")
          .append(" CASE (select count(distinct num_cobranca) FROM LY_ITEM_LANC il  JOIN LY_COBRANCA c2 on il.cobranca = c2.cobranca ").append(" where il.boleto = cb.boleto) WHEN 1  then c.num_cobranca ELSE 0 END numCobranca ")
          .append(" FROM ly_cobranca c, ly_aluno a, ly_cobranca_boleto cb, ly_boleto b, ly_resp_finan r  ").append(" WHERE c.aluno = a.aluno AND ").append(" c.cobranca = cb.cobranca AND ")
          .append(" cb.boleto IS NOT NULL AND ").append(" cb.boleto = b.boleto AND ").append(" r.resp = c.resp AND ").append(" b.boleto_cumulativo = 'S' AND ").append(" b.nosso_numero <> 0 AND ")
          .append(" b.removido <> 'S' AND ").append(" b.cancel_banco <> 'S' AND ").append(" b.on_line = 'S' AND ").append(" c.aluno = :codAluno AND ")
          .append(" (r.pessoa = cast(:codPessoa as float) or :codPessoa = '') ")
          .append(excluirBoletosVencidos ? " AND dbo.fn_Dia_Util(c.cobranca,c.data_de_vencimento)>=convert(datetime, CONVERT(varchar(10), GETDATE(), 112) ) " : "") // define
                                                                                                                                                                   // se
                                                                                                                                                                   // deve
                                                                                                                                                                   // desprezar
                                                                                                                                                                   // boletos
                                                                                                                                                                   // vencidos.
          .append(" AND NOT EXISTS (SELECT d.cobranca FROM ly_item_cred d WHERE d.cobranca = c.cobranca AND d.boleto IS NULL ").append(" GROUP BY d.cobranca HAVING Sum(d.valor) <> 0 ) ")
          .append(" group by cb.boleto, cb.DT_VENC_BOL, cb.cobranca, c.num_cobranca,").append("          b.agencia, b.conta_banco, b.carteira, b.banco ").toString());

    // codPessoa is bound after the check above, so it may now be the empty string that disables
    // the person filter.
    Map<String, Object> pars = new HashMap<String, Object>();
    pars.put("codAluno", codAluno);
    pars.put("codPessoa", codPessoa);

    // With excluirBoletosVencidos, both halves keep a charge only when dbo.fn_Dia_Util's date for
    // it is on or after today at midnight; CONVERT style 112 drops the time. A boleto whose
    // adjusted date is today is still listed.
    boletos = this.repositorio.buscarSqlMap(consulta.toString(), pars);

    // Each row's value is the sum of its launch and credit items from obtemValorDoc. When the
    // account's options print the scholarship note, the scholarship value is added back. Example:
    // items 500.00 and credits -50.00 give 450.00, and a scholarship of 100.00 raises it to
    // 550.00.
    for (DataMap boleto : boletos) {
      Long idBoleto = boleto.getLong("codBoleto");
      BigDecimal valor = this.obtemValorDoc(idBoleto);

      // Options are looked up per row by bank, agency, account and wallet. A missing options row
      // leaves the value unchanged.
      Ly_opcoes_boleto opcoes = this.obterOpcoesDeBoleto(boleto.getShort("codBanco"), boleto.getString("agencia"), boleto.getString("conta"), boleto.getString("carteira"));
      if (opcoes != null && Formatador.stringToBoolean(opcoes.getImprime_obs_bolsa())) {
        BigDecimal valorBolsa = this.obtemValorBolsaBoleto(idBoleto);
        valor = valor.add(valorBolsa);
      }

      boleto.put("valor", valor);
      // tipoCobranca translates numCobranca, which is 0 when the boleto mixes charge types.
      boleto.put("tipoCobranca", this.servicoCobranca.traduzirNumCobranca(boleto.getShort("numCobranca")));
    }

    return boletos;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  @Transactional
  public List<DataMap> listarBoletosArrastoDoAluno(String codAluno, List<DataMap> dmOpcaoArrasto, String contexto) {
    // Shortcut with an empty person code, so every responsible party of the student counts.
    String codPessoa = "";
    return this.listarBoletosArrastoDoAluno(codPessoa, codAluno, dmOpcaoArrasto, contexto);
  }
	
	// For each drag option row, builds a query of the student's overdue boletos, lets
	// A_gera_arrasto replace it, and runs it. Only boletos whose payment plan allows web printing
	// and whose total is positive are kept; they gain "valor", "tipoCobranca" and
	// "PgtoParcialResultado". Results of all options go into one list, so a boleto selected by two
	// options appears twice.
	@Transactional
	@Override
	public List<DataMap> listarBoletosArrastoDoAluno(String codPessoa, String codAluno,
			List<DataMap> dmOpcaoArrasto, String contexto) {
		StringBuilder consulta;
		List<DataMap> boletos = null;
		List<DataMap> aluno = new ArrayList<DataMap>();
		String sql = "";
		List<DataMap> dmAux = null;
		List<DataMap> dmAux2 = null;
		List<DataMap> boletosJaFiltrados = new ArrayList<DataMap>();
		
		// Checked before the student query, which needs a student code.
		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		
		consulta = new StringBuilder("SELECT aluno ");
		consulta.append("FROM LY_Aluno ");
		consulta.append("WHERE PESSOA = cast(:codPessoa as float) and aluno = :codAluno");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codPessoa", codPessoa);
		params.put("codAluno", codAluno);
		aluno = repositorio.buscarSqlMap(consulta.toString(), params);
		// When the person is the student, the responsible-party filter is dropped
		if (!Validacoes.ehNullOuVazio(aluno)) {
			codPessoa = "";
		}
		
		// Each option row builds its own SQL. PERMITE_BOLETO_PAGO_PARC "S" gives a UNION of unpaid
		// and partially paid boletos; any other value gives unpaid boletos only.
		for (DataMap Linha : dmOpcaoArrasto) {
			if (Linha.getString("PERMITE_BOLETO_PAGO_PARC").equals("S")) {
				
				// Unpaid half: the charge has no credit items at all and the student is active or
				// concluded. The boleto must be on-line and not removed, and
				// dbo.fn_Permite_Impressao_Boleto must answer "S" for its account and registration
				// date.
				sql = " SELECT DISTINCT L.BOLETO Boleto, '1' c2, '' PgtoParcial, C.DATA_DE_VENCIMENTO dataVencimento, C.num_cobranca as numCobranca  ";
				sql += " FROM LY_COBRANCA C, ";
				sql += "      LY_ALUNO A, ";
				sql += "      LY_ITEM_LANC L, ";
				sql += "      ly_resp_finan r, ";
				sql += "      LY_BOLETO B ";
				sql += "WHERE C.ALUNO = A.ALUNO ";
				sql += "      AND (A.SIT_ALUNO = 'Ativo' OR A.SIT_ALUNO = 'Concluido')  ";
				sql += "      AND C.COBRANCA = L.COBRANCA ";
				sql += "      AND L.BOLETO IS NOT NULL ";
				sql += "      AND C.ALUNO = :codAluno ";
				sql += "      AND r.resp = c.resp ";
				sql += "      AND (:codPessoa = '' or r.PESSOA = cast(:codPessoa as float)) ";
				sql += "      AND EXISTS (SELECT BOLETO FROM LY_BOLETO B ";
				sql += "                   WHERE B.REMOVIDO <> 'S' ";
				sql += "                     AND B.ON_LINE = 'S'";
				sql += "                     AND L.BOLETO = B.BOLETO ";
				sql += "                     AND dbo.fn_Permite_Impressao_Boleto(b.banco, b.agencia, b.conta_banco, b.carteira, b.data_registro) = 'S') ";
				sql += "      AND NOT EXISTS (SELECT D.COBRANCA FROM LY_ITEM_CRED D ";
				sql += "                       WHERE D.COBRANCA = C.COBRANCA) ";
				sql += "      AND NOT EXISTS (SELECT BOLETO FROM LY_BOLETO ";
				// Boletos with bank 1, wallet '31' and nosso número 0 are excluded in all three
				// query shapes.
				sql += "                       WHERE BANCO = 1 ";
				sql += "                         AND CARTEIRA = '31' ";
				sql += "                         AND NOSSO_NUMERO = 0 ";
				sql += "                         AND L.BOLETO = BOLETO) ";
				// A charge counts as overdue only when both tests hold: more than zero calendar
				// days have passed since the due date, and the date from dbo.fn_Dia_Util is before
				// today.
				sql += " AND DATEDIFF(DAY,C.DATA_DE_VENCIMENTO,GETDATE()) > 0 ";
				sql += " AND dbo.fn_Dia_Util(c.cobranca,c.data_de_vencimento)<convert(datetime, CONVERT(varchar(10), GETDATE(), 112) ) ";
				
				// The due-date window is added only when both AR_INICIO_VENC and AR_FIM_VENC are
				// set, and the parameters are bound further down under the same condition. The two
				// checks must stay in step or a named parameter goes unbound.
				if (!Validacoes.ehNullOuVazio(Linha.getDate("AR_INICIO_VENC")) && !Validacoes.ehNullOuVazio(Linha.getDate("AR_FIM_VENC"))) {
					sql += " AND C.DATA_DE_VENCIMENTO >= :AR_INICIO_VENC " + 
							" AND C.DATA_DE_VENCIMENTO <= :AR_FIM_VENC ";
				}
				
				// Each COB_ flag equal to 'S' enables one charge type: mensalidade 1, serviço 2,
				// acordo 3, outros 4, cheque 5. With every flag 'N', no charge matches and the
				// option yields nothing.
				sql += " AND ((:COB_MENSALIDADE = 'S' AND C.NUM_COBRANCA = 1) OR " +
						"     (:COB_SERVICO = 'S' AND C.NUM_COBRANCA = 2) OR " + 
						"     (:COB_ACORDO = 'S' AND C.NUM_COBRANCA = 3) OR " +
						"     (:COB_CHEQUE = 'S' AND C.NUM_COBRANCA = 5) OR " + 
						"     (:COB_OUTROS = 'S' AND C.NUM_COBRANCA = 4))";
				
				// Drops a boleto when any charge that has an item on it also has an item still
				// without a boleto.
				sql += " AND NOT EXISTS (SELECT 1"; 
				sql += " FROM ly_item_lanc d,";
				sql += "      ly_item_lanc e";
				sql += " WHERE d.boleto = l.boleto";
				sql += "       and e.cobranca = d.cobranca";
				sql += "       and e.boleto is null)";
				
				sql += " UNION ";
				
				// Partially paid half: the charge has credit items and VW_LANCAMENTOS_PAGAMENTOS
				// still sums above zero for it. These rows are tagged "PARCIALMENTE PAGO".
				sql += "SELECT DISTINCT L.BOLETO Boleto, '1' c2, 'PARCIALMENTE PAGO' PgtoParcial, C.DATA_DE_VENCIMENTO dataVencimento, C.num_cobranca as numCobranca ";
				sql += "  FROM LY_COBRANCA C, ";
				sql += "       LY_ALUNO A, ";
				sql += "       LY_ITEM_LANC L, ";
				sql += "       ly_resp_finan r ";
				sql += " WHERE C.ALUNO = A.ALUNO ";
				sql += "       AND (A.SIT_ALUNO = 'Ativo' OR A.SIT_ALUNO = 'Concluido') ";
				sql += "       AND C.COBRANCA = L.COBRANCA ";
				sql += "       AND L.BOLETO IS NOT NULL ";
				sql += "       AND C.ALUNO = :codAluno ";
				sql += "       AND r.resp = c.resp ";
				sql += "       AND (:codPessoa = '' or r.PESSOA = cast(:codPessoa as float)) ";
				sql += "       AND EXISTS (SELECT D.COBRANCA FROM LY_ITEM_CRED D ";
				sql += "                    WHERE D.COBRANCA = C.COBRANCA) ";
				sql += "       AND NOT EXISTS (SELECT BOLETO FROM LY_BOLETO ";
				sql += "                        WHERE BANCO = 1 ";
				sql += "                          AND CARTEIRA = '31' ";
				sql += "                          AND NOSSO_NUMERO = 0 ";
				sql += "                          AND L.BOLETO = BOLETO) ";
				sql += "       AND EXISTS (SELECT BOLETO FROM LY_BOLETO B ";
				sql += "                    WHERE B.REMOVIDO <> 'S' ";
				sql += "                      AND B.ON_LINE = 'S' ";
				sql += "                      AND L.BOLETO = B.BOLETO) ";
				sql += "       AND EXISTS (SELECT COBRANCA FROM VW_LANCAMENTOS_PAGAMENTOS P ";
				sql += "                    WHERE P.COBRANCA = C.COBRANCA ";
				sql += "                    GROUP BY P.COBRANCA HAVING SUM(VALOR) > 0) ";
				
				sql += " AND DATEDIFF(DAY,C.DATA_DE_VENCIMENTO,GETDATE()) > 0 ";
				sql += " AND dbo.fn_Dia_Util(c.cobranca,c.data_de_vencimento)<convert(datetime, CONVERT(varchar(10), GETDATE(), 112) ) ";
				
				if (!Validacoes.ehNullOuVazio(Linha.getDate("AR_INICIO_VENC")) && !Validacoes.ehNullOuVazio(Linha.getDate("AR_FIM_VENC"))) {
					sql += " AND C.DATA_DE_VENCIMENTO >= :AR_INICIO_VENC " + " AND C.DATA_DE_VENCIMENTO <= :AR_FIM_VENC ";
				}
				
				sql += " AND ((:COB_MENSALIDADE = 'S' AND C.NUM_COBRANCA = 1) OR " +
						"     (:COB_SERVICO = 'S' AND C.NUM_COBRANCA = 2) OR " + 
						"     (:COB_ACORDO = 'S' AND C.NUM_COBRANCA = 3) OR " +
						"     (:COB_CHEQUE = 'S' AND C.NUM_COBRANCA = 5) OR " + 
						"     (:COB_OUTROS = 'S' AND C.NUM_COBRANCA = 4))";
				
				sql += " AND NOT EXISTS (SELECT 1";
				sql += " FROM ly_item_lanc d,";
				sql += "      ly_item_lanc e";
				sql += " WHERE d.boleto = l.boleto";
				sql += "       and e.cobranca = d.cobranca";
				sql += "       and e.boleto is null)";
			}
			else {
				// Option without partial payments: a charge is kept unless its credit items
				// outside a boleto add up to something other than zero, so credits that cancel out
				// do not block it.
				sql = "SELECT DISTINCT l.boleto Boleto, '1' c2, '' PgtoParcial, c.data_de_vencimento dataVencimento, C.num_cobranca as numCobranca ";
				sql += "FROM   ly_cobranca c, ";
				sql += "       ly_aluno a, ";
				sql += "       ly_item_lanc l, ";
				sql += "       ly_resp_finan r, ";
				sql += "       LY_BOLETO B ";
				sql += "WHERE  c.aluno = a.aluno ";
				sql += "       AND (a.sit_aluno = 'Ativo' ";
				sql += "             OR a.sit_aluno = 'Concluido') ";
				sql += "       AND c.cobranca = l.cobranca ";
				sql += "       AND l.boleto IS NOT NULL ";
				sql += "       AND c.aluno = :codAluno ";
				sql += "       AND r.resp = c.resp ";
				sql += "       AND (:codPessoa = '' or r.PESSOA = cast(:codPessoa as float)) ";
				sql += "       AND NOT EXISTS (SELECT   d.cobranca ";
				sql += "                       FROM     ly_item_cred d ";
				sql += "                       WHERE    d.cobranca = c.cobranca ";
				sql += "                                AND d.boleto IS NULL ";
				sql += "                       GROUP BY d.cobranca ";
				sql += "                       HAVING   Sum(d.valor) <> 0) ";
				sql += "       AND NOT EXISTS (SELECT boleto ";
				sql += "                       FROM   ly_boleto ";
				sql += "                       WHERE  banco = 1 ";
				sql += "                              AND carteira = '31' ";
				sql += "                              AND nosso_numero = 0 ";
				sql += "                              AND l.boleto = boleto) ";
				sql += "       AND EXISTS (SELECT boleto ";
				sql += "                   FROM   ly_boleto b ";
				sql += "                   WHERE  b.removido <> 'S' ";
				sql += "                          AND b.on_line = 'S' ";
				sql += "                          AND l.boleto = b.boleto";
				sql += "                          AND dbo.fn_Permite_Impressao_Boleto(b.banco, b.agencia, b.conta_banco, b.carteira, b.data_registro) = 'S') ";
				sql += " and datediff(day,c.data_de_vencimento,getdate()) > 0 ";
				sql += " AND dbo.fn_Dia_Util(c.cobranca,c.data_de_vencimento)<convert(datetime, CONVERT(varchar(10), GETDATE(), 112) ) ";
				
				if (!Validacoes.ehNullOuVazio(Linha.getDate("AR_INICIO_VENC")) && !Validacoes.ehNullOuVazio(Linha.getDate("AR_FIM_VENC"))) {
					sql += " AND C.DATA_DE_VENCIMENTO >= :AR_INICIO_VENC " + " AND C.DATA_DE_VENCIMENTO <= :AR_FIM_VENC ";
				}
				
				sql += " AND ((:COB_MENSALIDADE = 'S' AND C.NUM_COBRANCA = 1) OR " +
						"     (:COB_SERVICO = 'S' AND C.NUM_COBRANCA = 2) OR " + 
						"     (:COB_ACORDO = 'S' AND C.NUM_COBRANCA = 3) OR " +
						"     (:COB_CHEQUE = 'S' AND C.NUM_COBRANCA = 5) OR " + 
						"     (:COB_OUTROS = 'S' AND C.NUM_COBRANCA = 4))";
				
				sql += " AND NOT EXISTS (SELECT 1";
				sql += " FROM ly_item_lanc d,";
				sql += "      ly_item_lanc e";
				sql += " WHERE d.boleto = l.boleto";
				sql += "       and e.cobranca = d.cobranca";
				sql += "       and e.boleto is null)";
			}
			
			Map<String, Object> pars = new HashMap<String, Object>();
			pars.put("codAluno", codAluno);
			pars.put("codPessoa", codPessoa);
			if (!Validacoes.ehNullOuVazio(Linha.getDate("AR_INICIO_VENC")) && !Validacoes.ehNullOuVazio(Linha.getDate("AR_FIM_VENC"))) {
				pars.put("AR_INICIO_VENC", Linha.getDate("AR_INICIO_VENC"));
				pars.put("AR_FIM_VENC", Linha.getDate("AR_FIM_VENC"));
			}
			// COB_ values other than "S" are bound as "N", so only an exact "S" enables a charge
			// type.
			pars.put("COB_MENSALIDADE", (Linha.getString("COB_MENSALIDADE").equals("S") ? "S" : "N"));
			pars.put("COB_SERVICO", (Linha.getString("COB_SERVICO").equals("S") ? "S" : "N"));
			pars.put("COB_ACORDO", (Linha.getString("COB_ACORDO").equals("S") ? "S" : "N"));
			pars.put("COB_CHEQUE", (Linha.getString("COB_CHEQUE").equals("S") ? "S" : "N"));
			pars.put("COB_OUTROS", (Linha.getString("COB_OUTROS").equals("S") ? "S" : "N"));
			
			// The stored procedure may hand back a rewritten query to run instead
			A_gera_arrasto.Params parsEP = new A_gera_arrasto.Params();
			parsEP.setP_aluno(codAluno);
			parsEP.setP_sql(sql);
			parsEP.setP_contexto(contexto);
			// p_sqlalterado goes in as the empty string; a non-empty value coming back replaces
			// the built query.
			parsEP.setP_sqlalterado("");
			A_gera_arrasto.execute(repositorio, parsEP);
			
			if (!parsEP.getP_sqlalterado().equals("")) {
				// The replacement SQL runs with no parameters, so it must carry literal values
				// instead of :codAluno and the other names.
				consulta = new StringBuilder(parsEP.getP_sqlalterado());
				boletos = repositorio.buscarSqlMap(consulta.toString());
			} else {
				consulta = new StringBuilder(sql);
				boletos = repositorio.buscarSqlMap(consulta.toString(), pars);
			}
			
			// Each boleto needs a payment plan that allows web printing. The period plan's
			// impr_bol_matr_web for the boleto's responsible party is read first. When there is
			// none, a special plan for its debit launch counts as "S". A boleto with neither plan
			// is dropped.
			for (DataMap boleto : boletos) {
				
				sql = " SELECT distinct p.impr_bol_matr_web Imprime  From ly_lanc_debito d, ly_item_lanc l, ly_boleto b, ly_plano_pgto_periodo p  Where l.lanc_deb    = d.lanc_deb        and   l.boleto      = b.boleto          and   p.ano         = d.ano_ref         and   p.periodo     = d.periodo_ref        and   p.resp        = b.resp        and   p.aluno       = :codAluno        and   b.boleto      =  :boleto";
				
				Map<String, Object> pars1 = new HashMap<String, Object>();
				pars1.put("codAluno", codAluno);
				pars1.put("boleto", boleto.getLong("Boleto"));
				consulta = new StringBuilder(sql);
				dmAux = repositorio.buscarSqlMap(consulta.toString(), pars1);
				
				if (Validacoes.ehNullOuVazio(dmAux)) {
					sql = "SELECT distinct 'S' Imprime From ly_lanc_debito d, ly_item_lanc l, ly_boleto b,      ly_plano_pgto_especial p Where l.lanc_deb    = d.lanc_deb and   l.boleto      = b.boleto   and   p.resp        = b.resp and   l.aluno       = :codAluno and   l.lanc_deb    = p.lanc_deb and   b.boleto      =  :boleto";
					consulta = new StringBuilder(sql);
					dmAux = repositorio.buscarSqlMap(consulta.toString(), pars1);
				}

				if (!Validacoes.ehNullOuVazio(dmAux)) {
					for (DataMap LinhaAux : dmAux) {
						if (LinhaAux.getString("Imprime").equals("S")) {
							// The total adds the boleto's launch items and the credit items of
							// every charge those items belong to, whether or not the credits are
							// on the boleto.
							sql = " SELECT (  (  Select isnull(sum(l.valor),0)   From ly_item_lanc l, ly_cobranca c   Where l.cobranca = c.cobranca and l.boleto = :boleto ) +  (  Select isnull(sum(i.valor),0)   From ly_item_cred i, ly_lanc_credito c   Where i.lanc_cred = c.lanc_cred     and exists (select 1 from LY_COBRANCA c, LY_ITEM_LANC il                     where il.cobranca = c.cobranca and il.boleto = :boleto and i.cobranca = c.cobranca) ) ) Resultado";
							Map<String, Object> pars2 = new HashMap<String, Object>();
							pars2.put("boleto", boleto.getLong("Boleto"));
							consulta = new StringBuilder(sql);
							dmAux2 = repositorio.buscarSqlMap(consulta.toString(), pars2);
							
							if (!Validacoes.ehNullOuVazio(dmAux2)) {
								for (DataMap LinhaAux2 : dmAux2) {
									// Only a positive total is kept. Items of 300.00 with credits
									// of -300.00 give 0 and the boleto is dropped; credits of
									// -100.00 give 200.00 and it is kept with that "valor".
									if (Double.valueOf(LinhaAux2.getDouble("Resultado")).doubleValue() > 0.0D) {
										BigDecimal valor = BigDecimal.valueOf(
												Double.valueOf(LinhaAux2.getDouble("Resultado")).doubleValue());
										
										boleto.put("valor", valor);
										boleto.put("tipoCobranca",
												servicoCobranca.traduzirNumCobranca(boleto.getShort("numCobranca")));
					
										// "PgtoParcialResultado" is "S" only when the option
										// allows partially paid boletos and the row came from the
										// "PARCIALMENTE PAGO" half of the union.
										if (!Linha.getString("PERMITE_BOLETO_PAGO_PARC").equals("S")) {
											boleto.put("PgtoParcialResultado", "N");
										} else {
											if (boleto.getString("PgtoParcial").equals("PARCIALMENTE PAGO")) {
												boleto.put("PgtoParcialResultado", "S");
											} else {
												boleto.put("PgtoParcialResultado", "N");
											}
										}
										
										boletosJaFiltrados.add(boleto);
									}
								}
							}
						}
					}
				}
			}
		}
		
		return boletosJaFiltrados;
	}

	// Checks a boleto against each drag option row. When a maximum or minimum value is set, the
	// boleto total must lie strictly between them. The boleto must also have an overdue charge
	// inside the optional due-date window. Returns false at the first failing option, and true
	// when all pass or the list is empty.
	@Override
	public Boolean validArrasto(String pAluno, Long codBoleto, List<DataMap> dmBuscaRespFinan){
		
		
		Validacoes.validarCampoObrigatorio(pAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");
		
		String joinPessoaSql = "";
		String sSQL = "";
		List<DataMap> dmResultado = null;
		Boolean bvalidArrasto = true;
		
		for (DataMap Linha : dmBuscaRespFinan) {
		
		if (
				!Validacoes.ehNullOuVazio(Linha.getDouble("AR_VALOR_MAXIMO")) ||
				!Validacoes.ehNullOuVazio(Linha.getDouble("AR_VALOR_MINIMO"))) {
			// Se foi definido o limite de valor mínimo ou máximo então é validado a
			// restrição financeira do mesmo
			
			sSQL = " SELECT ( (select isnull(sum(l.valor),0) from ly_item_lanc l where l.boleto = :codBoleto ) +  (select isnull(sum(d.valor),0) from ly_item_cred d where d.boleto = :codBoleto) ) Resultado ";
			
			
			// The total sums the launch items and the credit items that point at this boleto
			// itself, not credits reached through its charges.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codBoleto", codBoleto);

			StringBuilder query = new StringBuilder(sSQL);

			dmResultado = repositorio.buscarSqlMap(query.toString(), params);

			if (!Validacoes.ehNullOuVazio(dmResultado)) {
				for (DataMap LinhaAux : dmResultado) {
					// Both bounds are strict: with AR_VALOR_MAXIMO 1000 a total of exactly 1000
					// fails, and with AR_VALOR_MINIMO 100 a total of exactly 100 fails.
					if (!Validacoes.ehNullOuVazio(Linha.getDouble("AR_VALOR_MAXIMO"))) {
					if (!(LinhaAux.getDouble("Resultado") < Linha.getDouble("AR_VALOR_MAXIMO"))) {
						bvalidArrasto = false;
						break;
					}
					}
					if (!Validacoes.ehNullOuVazio(Linha.getDouble("AR_VALOR_MINIMO"))) {
					if (!(LinhaAux.getDouble("Resultado") > Linha.getDouble("AR_VALOR_MINIMO"))) {
						bvalidArrasto = false;
						break;
					}
					}
				}
			}
		}
		
		// Verifica se o boleto possui parcelas vencidas (opcionalmente dentro do período de vencimento informado)
			sSQL = " select distinct boleto "
					+ " from VW_COBRANCA_BOLETO "
					+ " where datediff(day, getdate(), data_de_vencimento) < 0 "
					+ "      and boleto = :codBoleto";
			
			// The overdue test reads VW_COBRANCA_BOLETO and counts a charge when its due date is
			// at least one day before now.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codBoleto", codBoleto);
			
			// Each bound is added only when its date is set.
			// The bounds are inclusive.
			if (!Validacoes.ehNullOuVazio(Linha.getDate("AR_INICIO_VENC"))) {
				sSQL += " and data_de_vencimento >= :AR_INICIO_VENC ";
				params.put("AR_INICIO_VENC", Linha.getDate("AR_INICIO_VENC"));
			}
			if (!Validacoes.ehNullOuVazio(Linha.getDate("AR_FIM_VENC"))) {
				sSQL += " and data_de_vencimento <= :AR_FIM_VENC ";
				params.put("AR_FIM_VENC", Linha.getDate("AR_FIM_VENC"));
			}
		
			StringBuilder query = new StringBuilder(sSQL);
			dmResultado = repositorio.buscarSqlMap(query.toString(), params);
			
			// No overdue charge in the window makes the boleto invalid for this option and ends
			// the loop.
			if (Validacoes.ehNullOuVazio(dmResultado)) {
				bvalidArrasto = false;
				break;
			}				
		}
		
		return bvalidArrasto;
	}

	// Simulates a drag for each option row. It works out the number of days to pass on, clears
	// this session's rows in LY_AUX_ITEM_CRED_OUT, and runs Simula_valor_arrasto. Returns the new
	// due date and the simulated value. Each option overwrites the same keys, so with several rows
	// the last one wins.
	@Override
	@Transactional
	public DataMap SimulaValorArrasto(String pAluno, Long codBoleto, List<DataMap> dmBuscaRespFinan) {
		
		
		Validacoes.validarCampoObrigatorio(pAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");
		
		String joinPessoaSql = "";
		String sSQL = "";
		List<DataMap> dmResultado = null;
		Boolean bvalidArrasto = true;
		DataMap dmRetorno = new DataMap();
		Long lAR_DIAS_PRIM_VENC = null;
		
		for (DataMap Linha : dmBuscaRespFinan) {
			
			// Days passed on are the days since the boleto's due date plus the option's
			// AR_DIAS_PRIM_VENC; due 10 days ago with AR_DIAS_PRIM_VENC 5 gives 15. When the view
			// returns several charges, the last row's figure is kept.
			sSQL = " SELECT (DATEDIFF(DAY, DATA_DE_VENCIMENTO, GETDATE()) + AR_DIAS_PRIM_VENC) Resultado "
					+ " FROM VW_COBRANCA_BOLETO, LY_OPCOES_ARRASTO "
					+ " WHERE BOLETO = :boletoAntigo "
					+ "        AND OPCAO_ARRASTO = :OPCAO_ARRASTO ";
			
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("boletoAntigo", codBoleto);
			params.put("OPCAO_ARRASTO", Linha.getLong("OPCAO_ARRASTO"));

			StringBuilder query = new StringBuilder(sSQL);

			dmResultado = repositorio.buscarSqlMap(query.toString(), params);	

			if (!Validacoes.ehNullOuVazio(dmResultado)) {
				for (DataMap LinhaAux : dmResultado) {
					lAR_DIAS_PRIM_VENC = LinhaAux.getLong("Resultado");
				}
			}
			
			   /**
		     * Identifica a sessão de conexão com o SGBD.
		     */
		    String sessaoId = databaseUtil.getCurrentSPID();

		    // Limpa os dados da tabela auxiliar LY_AUX_ITEM_CRED_OUT referentes à sessão de conexão atual.
		    DataMap paramsLimpezaTabela = new DataMap();
		    paramsLimpezaTabela.put("sessaoId", sessaoId);
		    // Deleting first leaves no rows of this session in the auxiliary table when the
		    // procedure starts.
		    repositorio.executaSQL("delete from LY_AUX_ITEM_CRED_OUT where sessao_id = :sessaoId", paramsLimpezaTabela);
		    
	        Simula_valor_arrasto.Params parsEP = new Simula_valor_arrasto.Params();
	        parsEP.setP_sessao_id(sessaoId);
	        parsEP.setP_boleto(BigDecimal.valueOf(codBoleto));
	        parsEP.setP_aluno(pAluno);
	        // The day count must have been found; a null is unboxed by BigDecimal.valueOf and
	        // throws NullPointerException.
	        parsEP.setP_num_dias_venc(BigDecimal.valueOf(lAR_DIAS_PRIM_VENC));
	        parsEP.setP_dtlimitearrasto(Linha.getDate("DT_LIMITE_ARRASTO"));
	        parsEP.setP_dtvencnova(null);
	        parsEP.setP_valor_retorno(null);
	        Simula_valor_arrasto.execute(repositorio, parsEP);

	        //Sistema retorna nova data de vencimento
	        if (!Validacoes.ehNullOuVazio(parsEP.getP_dtvencnova())) {
	        	dmRetorno.put("dtvencnova", parsEP.getP_dtvencnova());
	        } else {
	        	dmRetorno.put("dtvencnova", null);
	        }
	        
	        //Sistema retorna valor arrastado
	        if (!Validacoes.ehNullOuVazio(parsEP.getP_valor_retorno())) {
	        	dmRetorno.put("valor_retorno", parsEP.getP_valor_retorno());
	        } else {
	        	dmRetorno.put("valor_retorno", null);
	        }
		}
		return dmRetorno;
	}
	
	// Performs the drag for each option row, with the same day count and clean-up as
	// SimulaValorArrasto, then runs Gera_arrasto_boleto. The new boleto code is returned under
	// "boletoNovo". With several option rows the procedure runs once per row, and only the last
	// code is returned.
	@Override
	@Transactional
	public DataMap GeraArrastoBoleto(String pAluno, Long codBoleto, List<DataMap> dmBuscaRespFinan) {
		
		
		Validacoes.validarCampoObrigatorio(pAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");
		
		String joinPessoaSql = "";
		String sSQL = "";
		List<DataMap> dmResultado = null;
		Boolean bvalidArrasto = true;
		DataMap dmRetorno = new DataMap();
		Long lAR_DIAS_PRIM_VENC = null;
		
		for (DataMap Linha : dmBuscaRespFinan) {
			
			sSQL = " SELECT (DATEDIFF(DAY, DATA_DE_VENCIMENTO, GETDATE()) + AR_DIAS_PRIM_VENC) Resultado "
					+ " FROM VW_COBRANCA_BOLETO, LY_OPCOES_ARRASTO "
					+ " WHERE BOLETO = :boletoAntigo "
					+ "        AND OPCAO_ARRASTO = :OPCAO_ARRASTO ";
			
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("boletoAntigo", codBoleto);
			params.put("OPCAO_ARRASTO", Linha.getLong("OPCAO_ARRASTO"));

			StringBuilder query = new StringBuilder(sSQL);

			dmResultado = repositorio.buscarSqlMap(query.toString(), params);	

			if (!Validacoes.ehNullOuVazio(dmResultado)) {
				for (DataMap LinhaAux : dmResultado) {
					lAR_DIAS_PRIM_VENC = LinhaAux.getLong("Resultado");
				}
			}
			
			   /**
		     * Identifica a sessão de conexão com o SGBD.
		     */
		    String sessaoId = databaseUtil.getCurrentSPID();

		    // Limpa os dados da tabela auxiliar LY_AUX_ITEM_CRED_OUT referentes à sessão de conexão atual.
		    DataMap paramsLimpezaTabela = new DataMap();
		    paramsLimpezaTabela.put("sessaoId", sessaoId);
		    repositorio.executaSQL("delete from LY_AUX_ITEM_CRED_OUT where sessao_id = :sessaoId", paramsLimpezaTabela);
		    
	        Gera_arrasto_boleto.Params parsEP = new Gera_arrasto_boleto.Params();
	        parsEP.setP_sessao_id(sessaoId);
	        parsEP.setP_boleto(BigDecimal.valueOf(codBoleto));
	        parsEP.setP_aluno(pAluno);
	        // Same precondition as in the simulation: without a day count, the unboxing throws
	        // NullPointerException.
	        parsEP.setP_num_dias_venc(BigDecimal.valueOf(lAR_DIAS_PRIM_VENC));
	        parsEP.setP_dtlimitearrasto(Linha.getDate("DT_LIMITE_ARRASTO"));
	        parsEP.setP_boleto_novo(null);
	        Gera_arrasto_boleto.execute(repositorio, parsEP);

	        //Sistema retorna o novo boleto gerado
	        if (!Validacoes.ehNullOuVazio(parsEP.getP_boleto_novo())) {
	        	dmRetorno.put("boletoNovo", parsEP.getP_boleto_novo());
	        } else {
	        	dmRetorno.put("boletoNovo", null);
	        }
		}
		
		return dmRetorno;
	}
	
	// Counts how often the boleto's charges were already reissued: for each charge, the number of
	// distinct removed boletos that held it. Returns 9999 as soon as one count exceeds
	// AR_MAX_VEZES. Returns 0 when no charge was ever on a removed boleto, -1 for an empty option
	// list, and otherwise the count of the last row read.
	@Override
	public Integer validLimiteRegistroArrasto(Long codBoleto, List<DataMap> dmBuscaRespFinan) {
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");
		
		String joinPessoaSql = "";
		String sSQL = "";
		List<DataMap> dmResultado = null;
		Boolean bvalidArrasto = true;
		Integer nVezesRegerado = -1;
		
		for (DataMap Linha : dmBuscaRespFinan) {
			
			sSQL = " SELECT cobranca, COUNT(BOLETO) QtdBoleto"
					+ " FROM ("
					+ "         Select DISTINCT COBRANCA, BOLETO"
					+ "         From ly_item_boleto_removido"
					+ "         Where COBRANCA in"
					+ "                           (select cobranca from VW_COBRANCA_BOLETO where boleto = :codBoleto)"
					+" ) C GROUP BY COBRANCA";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codBoleto", codBoleto);
			
			StringBuilder query = new StringBuilder(sSQL);
			dmResultado = repositorio.buscarSqlMap(query.toString(), params);
			if (!Validacoes.ehNullOuVazio(dmResultado)) {
				for (DataMap LinhaAux : dmResultado) {
					
					// 9999 sinaliza que o limite de regerações foi excedido
					if (LinhaAux.getInteger("QtdBoleto") > Linha.getInteger("AR_MAX_VEZES")) {
						nVezesRegerado = 9999 ;
						break;
					} else {
						nVezesRegerado = LinhaAux.getInteger("QtdBoleto") ;
					}
				}
			} else {
				nVezesRegerado = 0;
			}
			// Stops at the first option that reports the limit exceeded; otherwise later options
			// overwrite the value.
			if (nVezesRegerado == 9999) {
				break;
			}
		}
		
		return nVezesRegerado;
		
	}

	// Looks up the responsible parties through the special payment plan first, and falls back to
	// the period plan when that finds none.
	@Override
	public List<DataMap> BuscaRespFinan(String codAluno, Long codBoleto, Long codPessoa) {
		List<DataMap> dmRespFinan = BuscaRespFinanPlanoPgtoEspecial(codAluno, codBoleto, codPessoa);
		if (Validacoes.ehNullOuVazio(dmRespFinan)) {
			dmRespFinan = BuscaRespFinanPlanoPgtoPeriodo(codAluno, codBoleto, codPessoa);
		}
		return dmRespFinan;
	}

	/**
	 * Obtem o plano de pagamento contendo o responsável financeiro, quando similar
	 * ao que foi utilizado no boleto.
	 * 
	 * @param codAluno Código do aluno
	 * @param codBoleto Código do boleto
	 * @param codPessoa Pessoa do responsável financeiro (opcional)
	 * @return Responsáveis financeiros encontrados.
	 */
	private List<DataMap> BuscaRespFinanPlanoPgtoEspecial(String codAluno, Long codBoleto, Long codPessoa) {
		
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");
		
		String joinPessoaSql = "";
		String sSql = "";

		List<DataMap> dmResultado = null;

		// With a person code, the responsible party may be the student's own person or that
		// person; without one, only the student's own person qualifies. The fragment is placed in
		// the ON clause of the join with LY_PESSOA PER.
		if (!Validacoes.ehNullOuVazio(codPessoa)) {
			 joinPessoaSql = " and (PER.PESSOA = PEA.PESSOA OR R.PESSOA = :codPessoa) ";
		} else {
			joinPessoaSql = " and (PER.PESSOA = PEA.PESSOA) ";
		}
		
		sSql = " SELECT  R.RESP Responsavel" 
				+ "   FROM  LY_PLANO_PGTO_ESPECIAL PE "
				+ "   INNER JOIN LY_RESP_FINAN R "   
				+ "           ON PE.RESP = R.RESP "
				+ "   INNER JOIN LY_LANC_DEBITO LD "
				+ "           ON LD.LANC_DEB = PE.LANC_DEB "
				+ "   INNER JOIN LY_ALUNO A "
				+ "           ON A.ALUNO = LD.ALUNO "
				+ "   INNER JOIN LY_PESSOA PEA "
				+ "           ON PEA.PESSOA = A.PESSOA "
				+ "   INNER JOIN LY_PESSOA PER "
				+ "           ON PER.PESSOA = R.PESSOA " + joinPessoaSql
				+ "   INNER JOIN LY_ITEM_LANC IL "
				+ "           ON IL.LANC_DEB = LD.LANC_DEB "
				+ " WHERE A.ALUNO = :codAluno "
				+ "   AND IL.BOLETO = :codBoleto ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		params.put("codBoleto", codBoleto);
		// codPessoa is bound only when the fragment that references it was added.
		if (!Validacoes.ehNullOuVazio(codPessoa)) {
			params.put("codPessoa", codPessoa);
		}
		
		StringBuilder query = new StringBuilder(sSql);
		dmResultado = repositorio.buscarSqlMap(query.toString(), params);

		// Fallback for responsible parties with no person record: one whose CPF_TITULAR equals the
		// student's CPF is accepted.
		if (Validacoes.ehNullOuVazio(dmResultado)) {

			sSql = " SELECT  R.RESP Responsavel" +
					   "   FROM  LY_PLANO_PGTO_ESPECIAL PE " +
					   "   INNER JOIN LY_RESP_FINAN R " +  
					   "           ON PE.RESP = R.RESP "+
					   "   INNER JOIN LY_LANC_DEBITO LD "+
					   "           ON LD.LANC_DEB = PE.LANC_DEB "+
					   "   INNER JOIN LY_ALUNO A "+
					   "           ON A.ALUNO = LD.ALUNO "+
					   "   INNER JOIN LY_PESSOA PEA "+
					   "           ON PEA.PESSOA = A.PESSOA "+
					   "   INNER JOIN LY_PESSOA PER "+
					   "           ON PER.PESSOA = R.PESSOA " +
					   "   INNER JOIN LY_ITEM_LANC IL "+
					   "           ON IL.LANC_DEB = LD.LANC_DEB "+ 
					   " WHERE A.ALUNO = :codAluno "+
					   "    AND IL.BOLETO = :codBoleto "+
					   "      AND R.PESSOA IS NULL "+ 
					   "       AND PEA.CPF = R.CPF_TITULAR ";
			
			params = new HashMap<String, Object>();
			params.put("codAluno", codAluno);
			params.put("codBoleto", codBoleto);
			query = new StringBuilder(sSql);
			dmResultado = repositorio.buscarSqlMap(query.toString(), params);
		}

		return dmResultado;
	}
	
	// Same lookup through the period payment plan, matched to debit launches by year, period and
	// student.
	private List<DataMap> BuscaRespFinanPlanoPgtoPeriodo(String codAluno, Long codBoleto, Long codPessoa) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");
		
		String joinPessoaSql = "";
		String sSql = "";
		List<DataMap> dmResultado = null;

		if (!Validacoes.ehNullOuVazio(codPessoa)) {
			joinPessoaSql = " and (per.PESSOA = pea.PESSOA OR r.PESSOA = "+codPessoa.toString()+") ";
		} else {
			joinPessoaSql = " and (per.PESSOA = pea.PESSOA)  ";
		}
		
		sSql = " SELECT r.RESP Responsavel " + 
				" FROM LY_ALUNO a " + 
				" INNER JOIN LY_PESSOA pea " + 
				"                                           ON " + 
				"                                             a.PESSOA = pea.PESSOA " + 
				"                   INNER JOIN LY_PLANO_PGTO_PERIODO pp " + 
				"                                           ON " + 
				"                                             a.ALUNO = pp.ALUNO " + 
				"                   INNER JOIN LY_RESP_FINAN r " + 
				"                                           ON " + 
				"                                             pp.RESP = r.RESP " + 
				"                   INNER JOIN LY_PESSOA per " + 
				"                                           ON " + 
				"                                             r.PESSOA = per.PESSOA " + joinPessoaSql + 
				"                  INNER JOIN LY_LANC_DEBITO deb " + 
				"                                          ON " + 
				"                                            pp.ANO = deb.ANO_REF " + 
				"                                            AND pp.PERIODO = deb.PERIODO_REF " + 
				"                                            AND pp.ALUNO = deb.ALUNO " + 
				"                  INNER JOIN LY_ITEM_LANC il " + 
				"                                          ON " + 
				"                                            deb.LANC_DEB = IL.LANC_DEB " +
				"WHERE     a.ALUNO = :pAluno " + 
				"AND il.BOLETO = :codBoleto";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pAluno", codAluno);
		params.put("codBoleto", codBoleto);
		
		StringBuilder query = new StringBuilder(sSql);
		dmResultado = repositorio.buscarSqlMap(query.toString(), params);

		if (Validacoes.ehNullOuVazio(dmResultado)) {

			sSql = " SELECT r.RESP Responsavel " +
					" FROM LY_ALUNO a " +
					" INNER JOIN LY_PESSOA pea " +
					"                                           ON " +
					"                                             a.PESSOA = pea.PESSOA " +
					"                   INNER JOIN LY_PLANO_PGTO_PERIODO pp " +
					"                                           ON " +
					"                                             a.ALUNO = pp.ALUNO " +
					"                   INNER JOIN LY_RESP_FINAN r " +
					"                                           ON " +
					"                                             pp.RESP = r.RESP " +
					"                   INNER JOIN LY_LANC_DEBITO deb " +
					"                                           ON " +
					"                                             pp.ANO = deb.ANO_REF " +
					"                                             AND pp.PERIODO = deb.PERIODO_REF " +
					"                                             AND pp.ALUNO = deb.ALUNO " +
					"                   INNER JOIN LY_ITEM_LANC il " +
					"                                           ON " +
					"                                             il.LANC_DEB = deb.LANC_DEB " +
					"WHERE a.ALUNO = :pAluno " + 
					"      AND il.BOLETO = :codBoleto " + 
					"      AND R.PESSOA IS NULL " + 		
					"       AND PEA.CPF = R.CPF_TITULAR " ;
			

			
			query = new StringBuilder(sSql);
			// The fallback reuses the parameters of the first query because it needs the same two
			// names.
			dmResultado = repositorio.buscarSqlMap(query.toString(), params);
		}

		return dmResultado;
	}


	// Lists the boleto's launch items and credit items as number, description and value. UNION
	// drops exact duplicates, so two items with the same number, description and value appear
	// once.
	@Override
	public List<DataMap> listarItensDetalheBoleto(Long codBoleto) {
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codBoleto", codBoleto);
		
		
		StringBuilder query = new StringBuilder( " select " +
				"   i.ITEMCOBRANCA as numItem, " +
				"           i.DESCRICAO as descricaoItem, " +
				"           i.VALOR as valorItem " +
				" from " +
				"     ly_item_lanc i " +
				" where " +
				"    i.BOLETO = :codBoleto " +
				" union " +
				" select " +
				"   ic.ITEMCRED as numItem, " +
				"           ic.DESCRICAO as descricaoItem, " +
				"           ic.VALOR as valorItem " +
				" from " +
				"     ly_item_cred ic " +
				" where " +
				"    ic.BOLETO = :codBoleto ");
		
		return repositorio.buscarSqlMap(query.toString(), params);
	}

	// Builds the map a report uses to print a student's boleto. One SQL row supplies boleto,
	// account, charge, student, responsible-party and cedente data. The account options,
	// A_altera_dados_boleto, model sub-lists, value and discount computations, a Banco object and
	// the notice procedures then add or overwrite keys. Throws when the boleto is missing, has no
	// items, or its bank has no implementation; returns null when the SQL finds no row.
	@Override
	@Transactional
	public DataMap obterDadosImpressaoBoleto(Long boletoId) {
		if (boletoId == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do boleto"));
		}
		// The entity is loaded only to check that it exists, to check its items and to see whether
		// it has a company. Every printed value comes from the SQL row instead.
		Boleto boleto = (Boleto) repositorio.buscarPorId(boletoId, Boleto.class);

		if (boleto == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.secretariaVirtual.boleto.inexistente"));
		}

		Set<ItemLancamento> itemLancamentos = boleto.getItemLancamentos();
		// A boleto without launch items is rejected here, since the SQL reaches charges and
		// students only through those items.
		if (itemLancamentos == null || itemLancamentos.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("aonline.secretariaVirtual.boleto.sem.itens.lancamento"));
		}

		String consulta = null;

		// DISTINCT collapses the rows repeated by several items of one charge. Items on charges
		// that differ in due date, year or month still give separate rows.
		StringBuilder select = new StringBuilder()
				//@formatter:off
						.append(" SELECT DISTINCT ").append("  c.FACULDADE as unidade,")
						.append("  bol.boleto as codBoleto, ").append("  bol.instrucoes as instrucoes,")
						.append("  bol.carteira as carteira,").append("  bol.NOSSO_NUMERO as nossoNumero,").append("  bol.IDENT_CLIENTE as identCliente,")
						.append(" bol.NUMERO_RPS as numeroFatura, ").append("  bol.DATA_EMISSAO_RPS as dataEmissao, ")
						.append(" bol.DEBITO_AUTOMATICO as debitoAutomatico,").append("  bol.convenio as idInstituicao,")
						.append(" bol.DATA_PROC as dataProc,")

						.append("  a.TURMA_PREF as turmaPreferencial, ").append("  a.ALUNO as codAluno,")
						.append(" c.curso as codCurso,").append(" c.nome as nomeCurso,").append("  c.COBRAN_DISC as cobranDisc, ")
						.append("  a.SERIE as codSerie,").append("  a.TURNO as codTurno,")
						.append(" a.TURNO as codTurnoAluno,")
						.append(" ISNULL(p.NOME_ABREV, p.NOME_COMPL) as nomeCompleto,")
						.append("  p.ENDERECO as enderecoAluno, ").append(" p.END_NUM as numeroEnderecoAluno,")
						.append(" p.END_COMPL as complementoEnderecoAluno, ").append("  p.BAIRRO as bairroAluno,")
						.append(" p.cep as cepAluno,")

						.append(" cobra.DATA_DE_VENCIMENTO as dataVencimento, ").append(" cobra.NUM_COBRANCA as numCobranca,")
						.append(" cobra.cobranca as codCobranca,").append("  cobra.ano as anoParcela, ")
						.append("  cobra.mes as mesParcela, ")

						.append("  ban.banco as codBanco,").append(" ban.nome as nomeBanco,").append(" conta.AGENCIA as agencia, ")
						.append("  conta.CONTA_BANCO as contaBanco,").append(" conta.titular as titularConta, ")
						.append(" conta.classificacao as classificacao,")
						.append(" mun.nome as municipioSacado, ").append(" CONVERT(varchar, mun.UF_SIGLA) as ufSacado,")

						.append("  resp.titular as nomeSacado,  ").append("  resp.RESP as codResponsavelFinanceiro,")
						.append(" resp.ENDERECO as enderecoSacado, ").append("  resp.END_NUM as numeroEnderecoSacado,")
						.append(" resp.END_COMPL as complementoEnderecoSacado, ").append(" resp.BAIRRO as bairroSacado,")
						.append(" resp.CEP as cepSacado, ")

						.append("  resp.banco as bancoResponsavel, ").append("  resp.agencia as agenciaResponsavel,")
						.append(" resp.CONTA_BANCO as contaResponsavel, ")
						.append(" resp.DV_AGENCIA as digitoVerificadorAgenciaResponsavel, ")
						.append(" resp.DV_CONTA as digitoVerificadorContaResponsavel, ")
						.append(" resp.DV_AGENCIA_CONTA as digitoVerificadorAgenciaContaResponsavel, ")
						.append(" resp.operacao as operacaoResponsavel, ").append(" resp.CPF_TITULAR as cpfResponsavel, ")
						.append("  resp.CGC_TITULAR as cnpjResponsavel,")
						.append(" ue.UNIDADE_ENS as unidadeEns ")
						//@formatter:on
		;

		StringBuilder from = new StringBuilder()
				//@formatter:off
						.append(" FROM ")
						.append("    LY_BOLETO bol")
						.append(" 	 join LY_CONTA_BANCO conta ")
						.append("  on conta.BANCO = bol.BANCO ")
						.append("  and conta.AGENCIA = bol.AGENCIA ")
						.append("  and conta.CONTA_BANCO = bol.CONTA_BANCO ")
						.append("  join LY_ITEM_LANC itemLanc ")
						.append("  on itemLanc.BOLETO = bol.BOLETO ")
						.append(" 	 join LY_COBRANCA cobra ")
						.append("  on cobra.COBRANCA = itemLanc.COBRANCA")
						.append(" join LY_ALUNO a ")
						.append(" on cobra.ALUNO = a.ALUNO ")
						.append(" join LY_RESP_FINAN resp ")
						.append(" on resp.RESP = cobra.RESP ")
										.append( " left join  LY_UNIDADE_ENSINO ue ")
										 .append(" on a.UNIDADE_ENSINO = ue.UNIDADE_ENS ")
										.append(" join LY_CURSO c ")
										.append("  on c.CURSO = a.CURSO ")
						.append(" join LY_PESSOA p ")
						.append(" on a.PESSOA = p.PESSOA ")
						.append(" , MUNICIPIO mun, BANCOS ban ")
						//@formatter:on
		;

		// MUNICIPIO and BANCOS are joined in the WHERE clause. A responsible party whose
		// END_MUNICIPIO matches no municipality, or an account whose bank is missing, yields no
		// row, and the method returns null.
		StringBuilder where = new StringBuilder()
				//@formatter:off
						.append(" WHERE ")
					.append("   resp.END_MUNICIPIO = mun.CODIGO AND ")
					.append("   conta.BANCO = ban.banco AND ")
						.append("   bol.boleto = :codBoleto ")
						//@formatter:on
		;

		// The cedente's CNPJ and registrations come from the course's unit when the boleto has no
		// company, and from the company otherwise.
		if (boleto.getEmpresa() == null) {
			select.append(", fac.CGC as cnpjCedente, fac.CCM as inscricaoMunicipalCedente, ").append(" fac.INSCR_ESTADUAL as inscricaoEstadualCedente ");
			from.append(", Ly_faculdade fac ");
			where.append("AND fac.faculdade = c.faculdade ");
		} else {
			select.append(", emp.cnpj as cnpjCedente, emp.INSCR_MUNICIPAL as inscricaoMunicipalCedente, ").append("emp.INSCR_ESTADUAL as inscricaoEstadualCedente   ");
			from.append(", Ly_empresa emp ");
			where.append(" AND emp.empresa = bol.empresa ");
		}

		consulta = new StringBuilder(select.toString()).append(from.toString()).append(where.toString()).toString();

		Map<String, Object> params = new HashMap<>();
		params.put("codBoleto", boletoId);

		// This lookup expects exactly one row; the resulting map is the one every later step reads
		// and writes.
		DataMap dadosBoleto = repositorio.buscaResultadoUnicoSql(consulta, params);
		if (dadosBoleto == null)
			return null;

		// Options are looked up with the agency and account as stored, before the formatting below
		// strips them.
		Ly_opcoes_boleto opcoes = obterOpcoesDeBoleto(dadosBoleto.getShort("codBanco"), dadosBoleto.getString("agencia"), dadosBoleto.getString("contaBanco"), dadosBoleto
				.getString("carteira"));

		// From here on, agency, account and covenant hold the stripped forms, which
		// A_altera_dados_boleto and the later lookups receive.
		dadosBoleto.put("contaBanco", Formatador.desformatarContaBanco(dadosBoleto.getString("contaBanco")));
		dadosBoleto.put("agencia", Formatador.getDigitosNumericosInteiro(dadosBoleto.getString("agencia")));
		dadosBoleto.put("idInstituicao", Formatador.getDigitosNumericosInteiro(dadosBoleto.getString("idInstituicao")));

		// Chama a sp que altera os dados do boleto e devolve os dados complementares
		final A_altera_dados_boleto.Params params2 = new A_altera_dados_boleto.Params();

		params2.setAgencia(dadosBoleto.getString("agencia"));
		params2.setAluno(dadosBoleto.getString("codAluno"));
		params2.setBanco(dadosBoleto.getString("codBanco"));
		params2.setBoleto(dadosBoleto.getBigDecimal("codBoleto"));
		params2.setCarteira(dadosBoleto.getString("carteira"));
		params2.setConta_banco(dadosBoleto.getString("contaBanco"));
		params2.setConvenio(dadosBoleto.getString("idInstituicao"));
		params2.setNosso_numero(dadosBoleto.getBigDecimal("nossoNumero"));
		A_altera_dados_boleto.execute(repositorio, params2);

		// The procedure's outputs join the map. usaConvenio keeps only its first character, and a
		// null output stays null.
		dadosBoleto.put("tipoDesconto", params2.getTipodesconto());
		dadosBoleto.put("NumDoc", params2.getNumdoc());
		dadosBoleto.put("idFatura", params2.getIdfatura());
		dadosBoleto.put("usaConvenio", params2.getUsaconvenio() != null ? params2.getUsaconvenio().charAt(0) : null);

		// Starts true; the options may turn it off, and without options it is turned off.
		boolean imprimeFaixaPagamentoAntecipado = true;

		if (opcoes != null) {
			// Models with a case get their sub-lists, with the last-payments lists capped at 12
			// rows. Other models get the model 3 lists only when modeloImplementado rejects them,
			// so models 1, 4, 11 and 15 get none.
			switch (opcoes.getModelo()) {
				case 2:
				inserirDadosSubRelatoriosModelo2(dadosBoleto, 12);
				break;
				case 3:
				inserirDadosSubRelatoriosModelo3(dadosBoleto, 12);
				break;
				case 5:
				inserirDadosSubRelatoriosModelo5(dadosBoleto, 12);
				break;
				case 7:
				inserirDadosSubRelatoriosModelo7(dadosBoleto, 12);
				break;
				case 9:
				inserirDadosSubRelatoriosModelo9(dadosBoleto, 12);
				break;
				case 10:
				inserirDadosSubRelatoriosModelo10(dadosBoleto, 12);
				break;
				case 12:
				inserirDadosSubRelatoriosModelo12(dadosBoleto, 12);
				break;
				case 16:
				inserirDadosSubRelatoriosModelo16(dadosBoleto, 12);
				break;
				default:
				if (!modeloImplementado(opcoes.getModelo())) {
					inserirDadosSubRelatoriosModelo3(dadosBoleto, 12);
				}
				break;
			}

			boolean imprimeValorNoCodBarrasAux = false;
			if (opcoes.getImprime_valor_doc() != null && opcoes.getImprime_valor_doc().equals("S")) {
				imprimeValorNoCodBarrasAux = true;
			} else if (opcoes.getImprime_valor() != null && opcoes.getImprime_valor().equals("S")) {
				imprimeValorNoCodBarrasAux = true;
			} else {
				imprimeValorNoCodBarrasAux = false;
			}

			// These option values are copied as stored; the Banco object later replaces usoBanco
			// and localPagamento with its own.
			dadosBoleto.put("usoBanco", opcoes.getUso_banco());
			dadosBoleto.put("localPagamento", opcoes.getLocal_pagam());
			dadosBoleto.put("arquivoCobranca", opcoes.getArquivo_cobranca());
			dadosBoleto.put("codigoBaixa", opcoes.getCod_baixa());
			dadosBoleto.put("tipo21", opcoes.getTipo_21());
			dadosBoleto.put("ipteSemVencimentoSemValor", opcoes.getIpte_sem_vencimento_sem_valor());
			dadosBoleto.put("imprimeObsBolsa", opcoes.getImprime_obs_bolsa());
			// adiciona observação de multa e juros
			dadosBoleto.put("adicionaObsMulta", opcoes.getAdiciona_obs_multa());
			dadosBoleto.put("adicionaObsJuros", opcoes.getAdiciona_obs_juros());
			dadosBoleto.put("mensCabec", opcoes.getMens_cabec());

			// "S" in any case turns the early-payment band on.
			if ("S".equalsIgnoreCase(opcoes.getImprime_fx_pgto())) {
				imprimeFaixaPagamentoAntecipado = true;
			} else {
				imprimeFaixaPagamentoAntecipado = false;
			}

			dadosBoleto.put("aceite", opcoes.getAceite());
			dadosBoleto.put("especieDoc", opcoes.getEspecie_doc());
			dadosBoleto.put("modelo", opcoes.getModelo());
			dadosBoleto.put("cip", opcoes.getCip());
			dadosBoleto.put("imprimeValorDoc", opcoes.getImprime_valor_doc());
			// The course goes into the sacado title only under the rules of
			// verificarSeImprimeCursoNoTituloSacado, which weigh bank, wallet and model.
			boolean imprimeNomeCursoNoTituloSacado = verificarSeImprimeCursoNoTituloSacado((String) dadosBoleto.get("nomeSacado"), (String) dadosBoleto.get("nomeCompleto"), dadosBoleto
					.getBigDecimal("codBanco"), (String) dadosBoleto.get("carteira"), (String) dadosBoleto.get("codResponsavelFinanceiro"), opcoes.getModelo());
			dadosBoleto.put("imprimeNomeCursoNoTituloSacado", imprimeNomeCursoNoTituloSacado);
		} else {
			// Defaults without options: model 1 and no early-payment band. The barcode flag set
			// here is replaced later by the computed one.
			dadosBoleto.put("imprimeValorNoCodigoBarras", true);
			dadosBoleto.put("usoBanco", null);
			dadosBoleto.put("localPagamento", null);
			dadosBoleto.put("arquivoCobranca", null);
			dadosBoleto.put("codigoBaixa", null);
			dadosBoleto.put("tipo21", false);
			imprimeFaixaPagamentoAntecipado = false;
			dadosBoleto.put("aceite", null);
			dadosBoleto.put("especieDoc", null);
			dadosBoleto.put("modelo", 1);
			boolean imprimeNomeCursoNoTituloSacado = verificarSeImprimeCursoNoTituloSacado(dadosBoleto.getString("nomeSacado"), dadosBoleto.getString("nomeCompleto"), dadosBoleto
					.getBigDecimal("codBanco"), dadosBoleto.getString("carteira"), dadosBoleto.getString("codResponsavelFinanceiro"), dadosBoleto.getShort("modelo"));
			dadosBoleto.put("imprimeNomeCursoNoTituloSacado", imprimeNomeCursoNoTituloSacado);
		}

		// Without a titular, the student fills the sacado: name and address come from the
		// student's person record.
		if (Validacoes.ehNullOuVazio(dadosBoleto.get("nomeSacado"))) {
			dadosBoleto.put("tituloSacado", dadosBoleto.get("nomeCompleto"));
			dadosBoleto.put("enderecoSacado", dadosBoleto.get("enderecoAluno"));
			dadosBoleto.put("numeroEnderecoSacado", dadosBoleto.get("numeroEnderecoAluno"));
			dadosBoleto.put("complementoEnderecoSacado", dadosBoleto.get("complementoEnderecoAluno"));
			dadosBoleto.put("bairroSacado", dadosBoleto.get("bairroAluno"));
			dadosBoleto.put("cepSacado", dadosBoleto.get("cepAluno"));
		} else {
			dadosBoleto.put("tituloSacado", dadosBoleto.get("nomeSacado"));
		}

		final S_boleto_unidade_fisica.Params pars = new S_boleto_unidade_fisica.Params();
		pars.setP_unidade_fisica("N");
		S_boleto_unidade_fisica.execute(repositorio, pars);
		// Any flag other than "N" from S_boleto_unidade_fisica sets concatenaCNPJaoCedente, which
		// later keeps the CNPJ out of the cedente text.
		final boolean concatenaCNPJaoCedente = !pars.getP_unidade_fisica().equals("N");
		dadosBoleto.put("concatenaCNPJaoCedente", concatenaCNPJaoCedente);

		BigDecimal valorBolsaBoleto = obtemValorBolsaBoleto(boletoId);
		dadosBoleto.put("valorBolsaBoleto", valorBolsaBoleto);
		BigDecimal valorDoc = obtemValorDoc(boletoId);
		// The scholarship is added back when the options print it and the wallet is 175 or the raw
		// bank code is 341. A document value of 450.00 with a scholarship of 100.00 becomes
		// 550.00. The bank code is still unpadded at this point.
		if ("S".equals(dadosBoleto.getString("imprimeObsBolsa")) && (dadosBoleto.getString("carteira").equals("175") || dadosBoleto.getString("codBanco").equals("341"))) {
			// Valor doc recebe valor sem os descontos
			dadosBoleto.put("valorDoc", valorDoc.add(valorBolsaBoleto));
		} else {
			dadosBoleto.put("valorDoc", valorDoc);
		}

		// valorSacado copies the document value as it stands now, before the Banco object may
		// replace valorDoc.
		dadosBoleto.put("valorSacado", dadosBoleto.get("valorDoc"));

		// obtém os valores com desconto por data
		BigDecimal valorDocDesconto = obtemValorDocComDesconto(boletoId);
		// The discount-date list is built from the full document value and the part eligible for
		// early-payment discount.
		List<Par<BigDecimal, Date>> valoresComDescontoPorData = obtemValoresComDescontoPorData(boletoId, valorDoc, valorDocDesconto);

		boolean existeDescricaoDesconto = !valoresComDescontoPorData.isEmpty();
		dadosBoleto.put("valoresComDescontoPorData", valoresComDescontoPorData);

		boolean imprimeValorNoCodigoBarras;
		// The value goes into the barcode when the options print it, when there is no
		// early-payment band, or when there are no discount dates. It is left out only when
		// options exist with imprime_valor off, the band on and at least one discount date.
		if ((opcoes != null && Formatador.stringToBoolean(opcoes.getImprime_valor())) || !imprimeFaixaPagamentoAntecipado || !existeDescricaoDesconto) {
			imprimeValorNoCodigoBarras = true;
		} else {
			imprimeValorNoCodigoBarras = false;
		}

		dadosBoleto.put("imprimeValorNoCodigoBarras", imprimeValorNoCodigoBarras);

		// "banco" keeps the code as read, while codBanco is padded to three digits, so 33 becomes
		// "033", the form the comparisons below use.
		dadosBoleto.put("banco", dadosBoleto.get("codBanco"));
		dadosBoleto.put("codBanco", Formatador.preencheComZerosAEsquerda(dadosBoleto.get("codBanco").toString(), 3));
		Banco banco = BancoFactory.devolveBancoPorCodigo(dadosBoleto.getString("codBanco"), dadosBoleto);

		// For bank "033" with wallet 101 or 102, the header message and account classification are
		// read again by SQL, using the stripped agency and account.
		if (dadosBoleto.getString("codBanco").equals("033") && (dadosBoleto.getString("carteira").equals("101") || dadosBoleto.getString("carteira").equals("102"))) {
			String consultaMensCab = "SELECT MENS_CABEC FROM LY_OPCOES_BOLETO WHERE BANCO = :banco AND AGENCIA = :agencia AND CONTA_BANCO = :contaBanco AND CARTEIRA = :carteira";
			Map<String, Object> paramsMensCab = new HashMap<>();
			paramsMensCab.put("banco", dadosBoleto.getString("codBanco"));
			paramsMensCab.put("agencia", dadosBoleto.getString("agencia"));
			paramsMensCab.put("contaBanco", dadosBoleto.getString("contaBanco"));
			paramsMensCab.put("carteira", dadosBoleto.getString("carteira"));

			String mensagemCab = (String) repositorio.buscaPrimeiroCampoSql(consultaMensCab, paramsMensCab);
			dadosBoleto.put("mensCabec", mensagemCab);

			String consultaClassif = "SELECT CLASSIFICACAO FROM LY_CONTA_BANCO WHERE BANCO = :banco AND AGENCIA = :agencia AND CONTA_BANCO = :contaBanco";
			Map<String, Object> paramsClassif = new HashMap<>();
			paramsClassif.put("banco", dadosBoleto.getString("codBanco"));
			paramsClassif.put("agencia", dadosBoleto.getString("agencia"));
			paramsClassif.put("contaBanco", dadosBoleto.getString("contaBanco"));

			String classificacao = (String) repositorio.buscaPrimeiroCampoSql(consultaClassif, paramsClassif);
			dadosBoleto.put("classificacao", classificacao);
		}

		// The bank check comes after those lookups, so they run even for a bank code with no
		// implementation.
		if (banco == null) {
			throw new LyceumInternalException("Banco não implementado!");
		}

		// The Banco object's values replace the map's, including codBanco, carteira, nossoNumero,
		// valorDoc and tituloSacado; tituloSacado is rebuilt once more further down.
		dadosBoleto.put("nomeBanco", banco.getNome());
		dadosBoleto.put("codBanco", banco.getCodigo());
		dadosBoleto.put("carteira", banco.getCarteira());
		dadosBoleto.put("nossoNumero", banco.getNossoNumero());
		dadosBoleto.put("cedente", banco.getCedente());
		dadosBoleto.put("ipte", banco.getIpte());
		dadosBoleto.put("localPagamento", banco.getLocalPagamento());
		dadosBoleto.put("usoBanco", banco.getUsoBanco());
		dadosBoleto.put("numeroGeradorCodBarra", banco.getNumeroGeradorCodBarras());
		dadosBoleto.put("tituloNossoNumero", banco.getTituloNossoNumero());
		dadosBoleto.put("tituloUsoBanco", banco.getTituloUsoBanco());
		dadosBoleto.put("tituloSacadorAvalista", banco.getTituloSacadorAvalista());
		dadosBoleto.put("tituloCodigoBaixa", banco.getTituloCodigoBaixa());
		dadosBoleto.put("quantidade", banco.getQuantidade());
		dadosBoleto.put("agenciaCedente", banco.getAgenciaCedente());
		dadosBoleto.put("numeroDocumento", banco.getNumeroDocumento());
		dadosBoleto.put("tituloSacado", banco.getTituloSacado());
		dadosBoleto.put("valorDoc", banco.getValorDoc());
		dadosBoleto.put("imprimeCip", banco.isImprimeCip());
		dadosBoleto.put("imprimeValorDoc", banco.isImprimeValorDoc());
		dadosBoleto.put("textoDuplicataFiduciaria", banco.getTextoDuplicataFiduciaria());

		// The six discount instructions are copied from the Banco object only when the
		// early-payment band is on.
		if (imprimeFaixaPagamentoAntecipado) {
			dadosBoleto.put("instrucaoD0", banco.getInstrucaoDesconto0());
			dadosBoleto.put("instrucaoD1", banco.getInstrucaoDesconto1());
			dadosBoleto.put("instrucaoD2", banco.getInstrucaoDesconto2());
			dadosBoleto.put("instrucaoD3", banco.getInstrucaoDesconto3());
			dadosBoleto.put("instrucaoD4", banco.getInstrucaoDesconto4());
			dadosBoleto.put("instrucaoD5", banco.getInstrucaoDesconto5());
		}

		// É um bolsa
		if (dadosBoleto.getString("codBanco").equals("033")) {
			if ("S".equals(dadosBoleto.getString("imprimeObsBolsa"))) {
				dadosBoleto.put("valorDoc", banco.getValorDoc());
			}
		}

		// Reorganiza as instruções do boleto
		reaorganizaInstrucoes(dadosBoleto);

		// The header parcel text joins year and month with " / ".
		String parcela = dadosBoleto.get("anoParcela") + " / " + dadosBoleto.get("mesParcela");
		dadosBoleto.put("parcela", parcela);

		// The merge overrides keys with numeroParcela and tipoParcela from the parcel query.
		DataMap infoParcela = obterInfoParcelaParaCabecalhoBoleto(boletoId);
		if (!Validacoes.ehNullOuVazio(infoParcela)) {
			dadosBoleto.putAll(infoParcela);
		}

		// The sacado address is composed now from the current keys. It is stored only after the
		// CPF handling, replacing the street alone with the full line.
		String enderecoSacado = Formatador.vaziaSeNull(
				dadosBoleto.get("enderecoSacado") + ", " + Formatador.vaziaSeNull(dadosBoleto.get("numeroEnderecoSacado")) + " " + Formatador.vaziaSeNull(dadosBoleto
						.get("complementoEnderecoSacado")) + " - " + Formatador.vaziaSeNull(dadosBoleto.get("bairroSacado")) + " - " + Formatador.vaziaSeNull(dadosBoleto
						.get("municipioSacado")) + "   CEP: " + Formatador.formataCep((String) dadosBoleto.get("cepSacado")));

		String consultaFacul = "SELECT fac.id.endereco as enderecoFacul, fac.id.endNum as numeroEnderecoFacul,"
				+ "fac.id.endCompl as complementoEnderecoFacul, fac.id.bairro as bairroFacul,"
				+ "fac.id.cep as cepFacul, fac.id.cgc as cnpjFacul, fac.id.fax as faxCedente, fac.id.fone " + "as foneCedente, mun.nome as nomeMunicipio, fac.id.cgc as cnpjCedente, "
				+ "fac.id.ccm as inscricaoMunicipalCedente," + "fac.id.inscrEstadual as inscricaoEstadualCedente, "
				+ "mun.uf.uf as ufFacul FROM Faculdade fac, Municipio mun WHERE fac.id.municipio = mun.municipio AND fac.id.faculdade = :unidade";
		Map<String, Object> paramsFacul = new HashMap<>();
		String unidade = dadosBoleto.getString("unidade");
		// For model 11, the cedente address comes from the student's teaching unit when it is set,
		// instead of the course's unit.
		if (opcoes != null && opcoes.getModelo() == 11) {
			final Ly_aluno ly_aluno = (Ly_aluno) repositorio.buscarPorId(dadosBoleto.getString("codAluno"), Ly_aluno.class);
			if (!Validacoes.ehNullOuVazio(ly_aluno)) {
				unidade = ly_aluno.getUnidade_ensino() == null ? unidade : ly_aluno.getUnidade_ensino();
			}
		}

		paramsFacul.put("unidade", unidade);
		// The unit row supplies the cedente address, fax and phone; montaEnderecoCedente reads it
		// directly.
		DataMap dadosFaculdade = repositorio.buscarResultadoUnicoMap(consultaFacul, paramsFacul);
		String enderecoCedente = montaEnderecoCedente(dadosFaculdade);

		// The notice starts as the student's 'B' aviso valid on the due date.
		String comunicado = obtemComunicadoBoletoAluno((String) dadosBoleto.get("codAluno"), dadosBoleto.getDate("dataVencimento"));
		final S_boleto_comunicado.Params parsEP = new S_boleto_comunicado.Params();
		parsEP.setP_aluno((String) dadosBoleto.get("codAluno"));
		parsEP.setP_boleto(dadosBoleto.getBigDecimal("codBoleto"));
		parsEP.setP_comunicado(comunicado);
		// The procedure receives student, boleto and notice text, and its output replaces the
		// notice, so it may rewrite or clear it.
		S_boleto_comunicado.execute(repositorio, parsEP);
		dadosBoleto.put("comunicado", parsEP.getP_comunicado());
		dadosBoleto.put("faxCedente", dadosFaculdade.get("faxCedente"));
		dadosBoleto.put("foneCedente", dadosFaculdade.get("foneCedente"));

		// A debit-automatic boleto loses its IPTE and barcode number. Instead of the mechanical
		// authentication title it gets a text naming the responsible party's bank, agency and
		// account; the agency digit and the operation are added only when present.
		final boolean debitoAutomatico = Formatador.charToBoolean(dadosBoleto.getCharacter("debitoAutomatico"));

		if (debitoAutomatico) {
			dadosBoleto.remove("ipte");
			dadosBoleto.remove("numeroGeradorCodBarra");
			String tituloAutenticacao = "Este boleto será debitado em conta corrente no banco " + dadosBoleto.get("bancoResponsavel") + ", agência "
					+ dadosBoleto.get("agenciaResponsavel");
			if (dadosBoleto.get("digitoVerificadorAgenciaResponsavel") != null) {
				tituloAutenticacao += "-" + dadosBoleto.get("digitoVerificadorAgenciaResponsavel");
			}
			tituloAutenticacao += ", conta corrente " + dadosBoleto.get("contaResponsavel") + "-" + dadosBoleto.get("digitoVerificadorContaResponsavel");
			if (dadosBoleto.get("operacaoResponsavel") != null) {
				tituloAutenticacao += ", operação " + dadosBoleto.get("operacaoResponsavel");
			}
			dadosBoleto.put("tituloAutenticacao", tituloAutenticacao);
		} else {
			final String tituloAutenticacao = "Autenticação Mecânica - Ficha de Compensação";
			dadosBoleto.put("tituloAutenticacao", tituloAutenticacao);
		}

		// Without a CPF, the CNPJ takes its place, formatted as a CNPJ.
		if (Validacoes.ehNullOuVazio(dadosBoleto.get("cpfResponsavel"))) {
			dadosBoleto.put("cpfResponsavel", Formatador.formataCnpj((String) dadosBoleto.get("cnpjResponsavel")));
		} else {
			dadosBoleto.put("cpfResponsavel", Formatador.formataCpf((String) dadosBoleto.get("cpfResponsavel")));
		}

		// The final sacado title is the name followed by " - CPF/CNPJ: " and the formatted
		// document, replacing the title the Banco object set.
		if (!Validacoes.ehNullOuVazio(dadosBoleto.get("nomeSacado"))) {
			dadosBoleto.put("tituloSacado", dadosBoleto.getString("nomeSacado") + " - CPF/CNPJ: " + dadosBoleto.getString("cpfResponsavel"));
		} else {
			dadosBoleto.put("tituloSacado", dadosBoleto.getString("nomeCompleto") + " - CPF/CNPJ: " + dadosBoleto.getString("cpfResponsavel"));
		}
		dadosBoleto.put("enderecoSacado", enderecoSacado);

		dadosBoleto.put("enderecoCedente", enderecoCedente);
		dadosBoleto.put("cnpjCedente", Formatador.formataCnpj((String) dadosBoleto.get("cnpjCedente")));
		// When the flag is off, " - CNPJ: " and the formatted CNPJ are appended to the cedente,
		// unless the bank's cedente text already contains that CNPJ. When the flag is on, the
		// bank's text is kept as is.
		if (!concatenaCNPJaoCedente) {
			dadosBoleto.put("cedente", (Formatador.vaziaSeNull(banco.getCedente()).contains(Formatador.vaziaSeNull((String) dadosBoleto.get("cnpjCedente"))) ? banco.getCedente() : (banco
					.getCedente() + " - CNPJ: " + dadosBoleto.getString("cnpjCedente"))));
		} else {
			dadosBoleto.put("cedente", banco.getCedente());
		}

		// The student list prints only when VwBoletosValores has rows for the boleto.
		final Boolean imprimeListaAlunos = repositorio.existeRegistro("SELECT 1 FROM VwBoletosValores vb WHERE vb.id.boleto = :codBoleto ", new String[] { "codBoleto" },
				new Object[] { dadosBoleto.getLong("codBoleto") });

		dadosBoleto.put("imprimeListaAlunos", imprimeListaAlunos);

		// Model 11 adds invoice data. numeroFatura is idFatura, plus the RPS number padded to
		// seven digits, plus "/" and the first two characters of the classification; "F", 42 and
		// "AB1" give "F0000042/AB". Without an RPS number, the boleto code padded to seven digits
		// is used, and the emission date defaults to now.
		if (opcoes != null && opcoes.getModelo() == 11) {
			final DataMap map = repositorio
					.buscarResultadoUnicoMap("SELECT bol.numeroRps as fatura, bol.dataEmissaoRps as emissao FROM Boleto bol WHERE bol.boleto = :codBoleto", params);
			String numeroFatura = null;
			Date dataEmissao = null;

			if (map != null) {
				final Long fatura = map.getLong("fatura");
				dataEmissao = map.getDate("emissao");
				if (fatura != null && !fatura.equals(0L)) {
					numeroFatura = dadosBoleto.getString("idFatura")
							+ Formatador.preencheComZerosAEsquerda(fatura.toString(), 7)
							+ (dadosBoleto.get(("classificacao")) == null ? "" : "/" + ((String) dadosBoleto.get("classificacao")).substring(0, 2));
				} else {
					numeroFatura = Formatador.preencheComZerosAEsquerda(boletoId.toString(), 7);
				}
			}
			if (numeroFatura == null) {
				numeroFatura = Formatador.preencheComZerosAEsquerda(boletoId.toString(), 7);
			}
			if (dataEmissao == null) {
				dataEmissao = Calendar.getInstance().getTime();
			}

			dadosBoleto.put("numeroFatura", numeroFatura);
			dadosBoleto.put("dataEmissao", dataEmissao);
			dadosBoleto.put("numeroDocumento", numeroFatura);

			// The taxa de permanência is formatted as money; the charge code comes from the main
			// SQL row.
			final BigDecimal taxa = obterTaxaDePermanencia(boletoId, dadosBoleto.getBigDecimal("valorDoc"), dadosBoleto.getDate("dataVencimento"), dadosBoleto.getString("codAluno"),
					dadosBoleto.getBigDecimal("codCobranca").longValue());
			dadosBoleto.put("taxaPermanencia", Formatador.formataMoeda(taxa));
			List<EspecificacaoValorTD> especificacaoValorList = obterEspecificacaoBoleto(boletoId);
			dadosBoleto.put("especificacaoValorList", especificacaoValorList);
			String centroDeCusto = obterCentroDeCustoBoleto(boletoId);
			// The centre of cost is left-padded with zeros to 14 characters: "123" becomes
			// "00000000000123", and null becomes fourteen zeros. A value longer than 14 characters
			// makes substring throw StringIndexOutOfBoundsException.
			centroDeCusto = centroDeCusto == null ? "00000000000000" : "00000000000000".substring(0, 14 - centroDeCusto.length()) + centroDeCusto; // Deve ser exibido com 14 char.
			dadosBoleto.put("valorDocFormatado", Formatador.formataMoeda(dadosBoleto.get("valorDoc")));
			dadosBoleto.put("centroDeCusto", centroDeCusto);
			// Without a company, cedente CNPJ and registrations come from the unit lookup above,
			// which for model 11 may be the student's teaching unit rather than the course's.
			if (boleto.getEmpresa() == null) {
				dadosBoleto.put("cnpjCedente", Formatador.formataCnpj(dadosFaculdade.getString("cnpjCedente")));
				dadosBoleto.put("inscricaoMunicipalCedente", dadosFaculdade.get("inscricaoMunicipalCedente"));
				dadosBoleto.put("inscricaoEstadualCedente", dadosFaculdade.get("inscricaoEstadualCedente"));
			}
		}
		return dadosBoleto;
	}


	// Decides whether the sacado title carries the course name. It needs exactly one student for
	// the responsible party and a model other than 11. For banks other than 399, and other than
	// 104 with wallet "01", model 7 is excluded as well.
	private boolean verificarSeImprimeCursoNoTituloSacado(String nomeSacado, String nomeAluno, BigDecimal codBanco, String carteira, String codResponsavelFinanceiro, short modeloBoleto){
		
		boolean imprimirCurso = false;
		
		int qtdAlunosDoResponsavel = calcularQtdAlunosDoResponsavelFinanceiro(codResponsavelFinanceiro);
		
		// compareTo ignores scale, so 399 and 399.0 both match.
		if(codBanco.compareTo(new BigDecimal(399)) == 0){
			if(qtdAlunosDoResponsavel == 1 &&
					modeloBoleto != 11){
				imprimirCurso = true;
			}
		} else if(codBanco.compareTo(new BigDecimal(104)) == 0 && carteira.equals("01")){
			if(qtdAlunosDoResponsavel == 1 &&
					modeloBoleto != 11){
				imprimirCurso = true;
			}
		} else{
			if(qtdAlunosDoResponsavel == 1 &&
					modeloBoleto != 7 &&
					modeloBoleto != 11){
				imprimirCurso = true;
			}
		}
		
		
		return imprimirCurso;
	}
	
	private int calcularQtdAlunosDoResponsavelFinanceiro(String codResponsavelFinanceiro){
		return 1;
	}
	

	// Boleto value as the sum of its launch items plus the sum of its credit items. Each sum is
	// taken as zero when there are no rows, and credits are added with the sign they are stored
	// with.
	public BigDecimal obtemValorBoleto(Long idBoleto){	
		
		BigDecimal campo = (BigDecimal) repositorio.buscarPrimeiroCampo(
				"SELECT SUM(il.valor) FROM ItemLancamento il WHERE il.boleto.boleto = :boleto",
				new String[]{"boleto"}, new Object[]{idBoleto});
		BigDecimal valor = (campo != null ? campo : new BigDecimal("0"));
		
		campo = (BigDecimal) repositorio.buscarPrimeiroCampo(
				"SELECT SUM(il.valor) FROM ItemCredito il WHERE il.boleto.boleto = :boleto",
				new String[]{"boleto"}, new Object[]{idBoleto});
		BigDecimal descontos = (campo != null ? campo : new BigDecimal("0"));
			
		return valor.add(descontos);
	}
	
	// Same sum as obtemValorBoleto, used as the document value by the listing, the print map and
	// validaPagamentoBoleto. Items of 500.00 and credits of -50.00 give 450.00.
	@Override
	public BigDecimal obtemValorDoc(Long idBoleto){
		BigDecimal campo = (BigDecimal) repositorio.buscarPrimeiroCampo(
				"SELECT SUM(il.valor) FROM ItemLancamento il WHERE il.boleto.boleto = :boleto",
				new String[]{"boleto"}, new Object[]{idBoleto});
		BigDecimal valor = (campo != null ? campo : new BigDecimal("0"));
		
		campo = (BigDecimal) repositorio.buscarPrimeiroCampo(
				"SELECT SUM(il.valor) FROM ItemCredito il WHERE il.boleto.boleto = :boleto",
				new String[]{"boleto"}, new Object[]{idBoleto});
		BigDecimal descontos = (campo != null ? campo : new BigDecimal("0"));
		
		return valor.add(descontos);
	}

	
	// The part of the boleto open to early-payment discount. It counts launch items whose code
	// allows early discount, has no code, or is 'Acerto', except items whose scholarship type
	// forbids early discount. All the boleto's credit items are then added.
	private BigDecimal obtemValorDocComDesconto(Long idBoleto){
		BigDecimal campo;
		StringBuilder query = new StringBuilder("SELECT SUM(il.valor) as valor FROM LY_ITEM_LANC as IL LEFT JOIN LY_COD_LANC as CL ON IL.CODIGO_LANC = CL.CODIGO_LANC WHERE (il.boleto = :boleto) AND (cl.DESC_ANTECIPADO = 'S' OR il.CODIGO_LANC IS NULL OR il.CODIGO_LANC = 'Acerto') AND (SELECT count(*) ");
		query.append("   FROM LY_ITEM_LANC i, LY_TIPO_BOLSA TB, LY_BOLSA B ");
		query.append("  Where i.Cobranca = il.Cobranca ");
		query.append("    AND I.ITEMCOBRANCA = il.ITEMCOBRANCA ");
		query.append("    AND i.NUM_BOLSA = B.NUM_BOLSA ");
		query.append("    AND i.ALUNO = B.ALUNO ");
		query.append("    AND B.TIPO_BOLSA = TB.TIPO_BOLSA ");
		query.append("    AND i.NUM_BOLSA Is Not Null ");
		query.append("    AND TB.DESC_ANTECIPADO = 'N' ");
		query.append(") = 0 ");
		
		Map<String, Object> valorBoleto = new HashMap<>();
		valorBoleto.put("boleto", idBoleto);
		
		List<DataMap> dmResultQuery = this.repositorio.buscarSqlMap(query.toString(), valorBoleto);
		
		BigDecimal valor = new BigDecimal("0");
		// An aggregate without GROUP BY always returns one row, so get(0) finds it; its value is
		// null when no item qualifies.
		valor = dmResultQuery.get(0).getBigDecimal("valor");
		
		if (valor == null) {
			valor = new BigDecimal("0");
		}
		

		campo = (BigDecimal) repositorio.buscarPrimeiroCampo(
				"SELECT SUM(il.valor) FROM ItemCredito il WHERE il.boleto.boleto = :boleto",
				new String[]{"boleto"}, new Object[]{idBoleto});
		BigDecimal descontos = (campo != null ? campo : new BigDecimal("0"));
		
		return valor.add(descontos);
	}

	// Builds (value to pay, date) pairs from the early-payment discounts of the boleto's charges,
	// ordered by discount date. A 'Valor' discount subtracts a share scaled by
	// obtemValorDescontoProporcional. A 'Percentual' discount subtracts the discountable part
	// times the stored rate, e.g. 1000.00 - 800.00 * 0.10 = 920.00. Any other type gives a pair
	// with a null value.
	private List<Par<BigDecimal, Date>> obtemValoresComDescontoPorData(Long idBoleto, BigDecimal valorDoc, BigDecimal valorDocDesconto){
		// Com o doc e doc com desconto
		// Pega a lista de cobrancas onde o tipo de desconto seja Pagamendo Antecipado
		StringBuilder consulta = new StringBuilder("SELECT dc.dtVencDesc as dataVencimentoDesconto,");
		consulta.append("dc.tipoDesc as tipoDesconto, ");
		consulta.append("dc.valor as valorDesconto ");
		consulta.append("FROM DescontoCobranca dc, ItemLancamento il ");
		consulta.append("WHERE dc.cobranca = il.cobranca ");
		consulta.append("AND il.boleto.boleto = :boleto ");
		consulta.append("AND dc.tipoDesconto.tipodesconto = 'PagtoAntecipado' ");
		// GROUP BY on date, type and value merges identical discounts shared by several charges,
		// so each counts once.
		consulta.append("GROUP BY dc.dtVencDesc, dc.tipoDesc, dc.valor ");
		consulta.append("ORDER BY dc.dtVencDesc");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("boleto", idBoleto);
		
		// Each row carries one early-payment discount. The loop keeps at most the first six, since
		// i runs from 0 to 5.
		List<DataMap> mapList = this.repositorio.buscarJPQLMap(consulta.toString(), params);

		//onde valor e pago e uma lista de datacobranca, valor vindo da formula.
		List<Par<BigDecimal, Date>> result = new ArrayList<>();

		// Para cada registro
		for(int i = 0; i < mapList.size() && i <= 5; i++){
			DataMap map = mapList.get(i);

			BigDecimal valorAPagar = null;

			if("Valor".equals(map.get("tipoDesconto"))){
				BigDecimal proporcao = map.getBigDecimal("valorDesconto");
				BigDecimal valorDescontado = obtemValorDescontoProporcional(idBoleto, proporcao);

				valorAPagar = valorDoc.subtract(valorDescontado);
			} else if("Percentual".equals(map.get("tipoDesconto"))){
				// Calcular o valorPago = valorDoc - (valorDocDesconto * percentual)
				valorAPagar = valorDoc.subtract(valorDocDesconto.multiply(map.getBigDecimal("valorDesconto")));
			}

			result.add(new Par(valorAPagar, map.getDate("dataVencimentoDesconto")));
		}

		return result;
	}

	// Scales a fixed discount to the boleto: proporcao times the payable base from
	// VW_LANCAMENTOS_PAGAMENTOS, divided by the boleto's discountable items. The base adds the
	// rows of discountable codes other than ACERTO to the ACERTO rows.
	private BigDecimal obtemValorDescontoProporcional(Long idBoleto, BigDecimal proporcao){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("boleto", idBoleto);
		BigDecimal valorBase = (BigDecimal) repositorio
				.buscarPrimeiroCampo("SELECT isnull(sum(lp.id.valor), 0) FROM VwLancamentosPagamentos lp, CodigoLancamento cl "
					+ "WHERE lp.id.codigoLanc = cl.codigoLanc AND lp.id.codigoLanc <> 'ACERTO' AND cl.descAntecipado = true "
					+ "AND lp.id.boleto = :boleto", params);
		
		// ACERTO rows are summed separately and added, since the first sum leaves them out.
		BigDecimal parcela = (BigDecimal) repositorio
				.buscarPrimeiroCampo("SELECT isnull(sum(lp.id.valor), 0) FROM VwLancamentosPagamentos lp "
						+ "WHERE lp.id.codigoLanc = 'ACERTO' AND lp.id.boleto = :boleto", params);
		
		valorBase = valorBase.add(parcela);
		
		boolean descontoRestituicao = false;
		
		// Takes the first debit launch found on a charge that also holds a boleto item with an
		// original charge. Its course and period select the financial option whose restitution
		// flag changes the divisor.
		BigDecimal codLancDeb = (BigDecimal) repositorio.buscaPrimeiroCampoSql(
				" Select c.lanc_deb " +
				" From ly_item_lanc b, ly_item_lanc c " +
				" Where b.Cobranca = c.Cobranca " +
				"       and b.boleto = :boleto " +
				"       and b.cobranca_orig is not null ", params);
		
		if(!Validacoes.ehNullOuVazio(codLancDeb)){
			DataMap map = obtemCursoEPeriodoPorCodLancDebito(codLancDeb.longValue());
			
			OpcaoFinanceira opcaoFinanceira = servicoOpcoesFinanceiras.obtemOpcaoFinanceira(
						(String) map.get("codCurso"), map.getShort("anoReferencia"), map.getByte("periodoReferencia"));
			
			descontoRestituicao = opcaoFinanceira.getDescRestituicao();
		}
		
		// Agora o valor e o que da para pagar com o desconto. Calcularemos o percentual dele no cursor e passaremos a proporcao.
		StringBuilder consulta = new StringBuilder("SELECT ISNULL(SUM(il.valor), 0) FROM ItemLancamento il left join il.codLanc cl WHERE il.boleto.boleto = :boleto AND (cl.descAntecipado = true OR cl.codigoLanc IS NULL OR il.codLanc.codigoLanc = 'Acerto')");
		
		// With restitution discount, items that point to another item count only when positive.
		if(descontoRestituicao){
			consulta.append("AND (il.itemLancamento IS NULL OR (il.itemLancamento IS NOT NULL AND il.valor > 0)) ");
		}

		BigDecimal valorBoleto = (BigDecimal) repositorio.buscarPrimeiroCampo(consulta.toString(), params);

		// Calcular o montante descontado pelo percentual.
		if(!Validacoes.ehNullOuVazio(valorBoleto) && valorBoleto.compareTo(BigDecimal.ZERO) != 0){
			// The int argument is a rounding mode, not a scale, so the result keeps the product's
			// scale. For example, 50.00 * 800.00 / 1000.00 gives 40.0000.
			return proporcao.multiply(valorBase).divide(valorBoleto, BigDecimal.ROUND_HALF_EVEN);
		} else{
			// A null or zero divisor returns zero instead of dividing.
			return BigDecimal.valueOf(0);
		}
	}
	
	// Scholarship value shown on the boleto. If any non-removed 'PerdaBolsa' credit is on the
	// boleto's charges, it is zero. Otherwise it sums the boleto's items whose scholarship type
	// has a 'PerdaBolsa' encargo, taking per debit launch either only the last parcel or all
	// parcels. A negative total is reported as its absolute value, a positive one as zero.
	private BigDecimal obtemValorBolsaBoleto(Long idBoleto){
		
		BigDecimal valorBolsaDebitoTotal = BigDecimal.valueOf(0);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("boleto", idBoleto);
		
		String consultaDebitoPerdaBolsa = 
				"FROM  LY_ITEM_CRED IC, LY_ITEM_LANC IL, LY_COBRANCA C, LY_TIPO_ENCARGOS TE " +
				"WHERE IL.COBRANCA = C.COBRANCA " + 
				"AND C.COBRANCA=IC.COBRANCA " +
				"AND IC.TIPO_ENCARGO = TE.TIPO_ENCARGO " +
				"AND TE.CATEGORIA = 'PerdaBolsa' " +
				"AND NOT EXISTS (SELECT 1 FROM VW_LANC_CREDITO_REMOVIDO CR WHERE CR.LANC_CRED = IC.LANC_CRED) " +
				"AND IL.BOLETO= :boleto ";

		// Any non-removed 'PerdaBolsa' credit on the boleto's charges makes the scholarship value
		// zero without further queries.
		Integer countDebito = (Integer) repositorio.buscaPrimeiroCampoSql("SELECT COUNT(IC.LANC_CRED) " + consultaDebitoPerdaBolsa, params);
		if(countDebito > 0){
			valorBolsaDebitoTotal = BigDecimal.valueOf(0);
		}else{
			String consultaLancamentosComBolsa = "FROM ItemLancamento il join il.bolsa bolsa join bolsa.tipoBolsa tb join tb.tipoEncargos te " +
					"WHERE te.categoria = 'PerdaBolsa' " +
					"AND il.lancDebito.lancDeb IS NOT NULL " +
					"AND il.boleto.boleto = :boleto ";
			
			// One row per debit launch that has scholarship items on this boleto.
			List<DataMap> codigosLancDeb = repositorio.buscarJPQLMap("SELECT il.lancDebito.lancDeb as codLancDebito " + consultaLancamentosComBolsa + "GROUP BY il.lancDebito.lancDeb", params);
			
			if (codigosLancDeb == null || codigosLancDeb.size() <= 0) {
				valorBolsaDebitoTotal = (BigDecimal) repositorio.buscarPrimeiroCampo("SELECT SUM(il.valor) " + consultaLancamentosComBolsa, params);
				
				if (valorBolsaDebitoTotal == null) {
					valorBolsaDebitoTotal = BigDecimal.valueOf(0);
				}
			} else {
				for (DataMap mapCodLancDeb : codigosLancDeb) {
					
					BigDecimal valorBolsaDebitoParcial = null;
					boolean perdaDeBolsaNaParcelaAtual = false;
					
					Long codLancDebito = mapCodLancDeb.getLong("codLancDebito");
					// Both names are put again on each pass because the map is cleared at the end
					// of the previous pass.
					params.put("boleto", idBoleto);
					params.put("lancDeb", codLancDebito);
					
					// Highest parcel of this launch on the boleto. The financial option of the
					// launch's course and period then decides whether only that parcel counts.
					Long parcela = (Long) repositorio.buscarPrimeiroCampo("SELECT MAX(il.parcela) " + consultaLancamentosComBolsa + "AND il.lancDebito.lancDeb = :lancDeb ", params);
					
					if(parcela != null){
						DataMap map = obtemCursoEPeriodoPorCodLancDebito(codLancDebito);
						
						OpcaoFinanceira opcaoFinanceira = servicoOpcoesFinanceiras.obtemOpcaoFinanceira(
									map.getString("codCurso"), map.getShort("anoReferencia"), map.getByte("periodoReferencia"));
						
						perdaDeBolsaNaParcelaAtual = opcaoFinanceira.getPerdeBolsaParcatual();
					}
					
					if(perdaDeBolsaNaParcelaAtual){
						params.put("parcela", parcela);
						
						valorBolsaDebitoParcial = (BigDecimal) repositorio.buscarPrimeiroCampo(
								"SELECT SUM(il.valor) " + consultaLancamentosComBolsa + "AND il.lancDebito.lancDeb = :lancDeb AND il.parcela = :parcela ", params);
					}else{
						valorBolsaDebitoParcial = (BigDecimal) repositorio.buscarPrimeiroCampo("SELECT SUM(il.valor) " + consultaLancamentosComBolsa + "AND il.lancDebito.lancDeb = :lancDeb ", params);
					}

					if(valorBolsaDebitoParcial == null){
						valorBolsaDebitoParcial = BigDecimal.valueOf(0);
					}
					
					valorBolsaDebitoTotal = valorBolsaDebitoTotal.add(valorBolsaDebitoParcial);
					// Clearing keeps "parcela" from one launch out of the next launch's queries.
					params.clear();
				}
			}
			// Example: launch sums of -120.00 and -80.00 give -200.00, reported as 200.0 after the
			// round trip through double. A total of +50.00 is reported as 0.
			if(valorBolsaDebitoTotal.doubleValue() > 0){
				valorBolsaDebitoTotal = BigDecimal.valueOf(0);
			}
			if(valorBolsaDebitoTotal.doubleValue() < 0){
				valorBolsaDebitoTotal = BigDecimal.valueOf(-valorBolsaDebitoTotal.doubleValue());
			}
		}
		return valorBolsaDebitoTotal;
	}
	
	
	// Daily interest for the model 11 boleto. It runs Dia_util on the due date, moves one day on
	// and runs Dia_util again, then counts the days between. It then computes the charge's
	// encargos at the resulting date under a random session id and divides the JUROS total by that
	// count.
	private BigDecimal obterTaxaDePermanencia(Long idBoleto, BigDecimal valorBoleto, Date dataVenc, String codAluno, Long codCobranca) {
		Calendar c = Calendar.getInstance();
		// Cloning keeps the caller's Date out of the procedure's parameter object.
		Date data = (Date) dataVenc.clone();
		
		Dia_util.Params parsDiaUtil = new Dia_util.Params();
		parsDiaUtil.setAluno(codAluno);
		parsDiaUtil.setDt_venc(data);
		
		Dia_util.execute(repositorio, parsDiaUtil);
		
		data = parsDiaUtil.getDt_venc();
		
		c.setTime(data);
		c.add(Calendar.DAY_OF_YEAR, 1);
		data = c.getTime();
		
		dataVenc = data;
		
		parsDiaUtil.setDt_venc(data);
		
		Dia_util.execute(repositorio, parsDiaUtil);
		
		data = parsDiaUtil.getDt_venc();
		
		// Each instant is shifted by its own zone offset before dividing by a day's milliseconds,
		// so a daylight-saving change between the dates does not lose a day. If Dia_util returns
		// the day after the due date unchanged the count is 1; if it moves that day two days on,
		// the count is 3.
		long numeroDias = (data.getTime() + c.getTimeZone().getOffset(data.getTime()) - dataVenc.getTime() - c.getTimeZone().getOffset(dataVenc.getTime())) / (24L * 3600L * 1000L) + 1;
		dataVenc = data;

		UUID randomUUID = UUID.randomUUID();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sessao_id", randomUUID.toString());

		// The session's rows are deleted before the procedure, so the sum sees only this run, and
		// deleted again afterwards.
		repositorio.executeJPQL("DELETE FROM AuxItemCredOut ai WHERE ai.id.sessaoId = :sessao_id", params);

		Instrucao_calc_encargo.Params parsInstCalcEncargo = new Instrucao_calc_encargo.Params();
		parsInstCalcEncargo.setP_sessao_id(randomUUID.toString());
		parsInstCalcEncargo.setP_cobranca(BigDecimal.valueOf(codCobranca));
		parsInstCalcEncargo.setP_data_ref(dataVenc);

		Instrucao_calc_encargo.execute(repositorio, parsInstCalcEncargo);

		BigDecimal soma = (BigDecimal) repositorio.buscarPrimeiroCampo(
				"SELECT SUM(ai.valor) FROM AuxItemCredOut ai WHERE ai.id.sessaoId = :sessao_id AND ai.tipoEncargo = 'JUROS'",
				new String[]{"sessao_id"}, new Object[]{randomUUID.toString()});

		if (soma == null) {
			soma = BigDecimal.valueOf(0);
		}

		// JUROS of 30.00 over 3 days gives 10.0; the division is done in double.
		double valorJuros = soma.doubleValue() / numeroDias;
		
		repositorio.executeJPQL("DELETE FROM AuxItemCredOut ai WHERE ai.id.sessaoId = :sessao_id", params);

		return BigDecimal.valueOf(valorJuros);
	}
	
	// Reads the year and period of the launch's academic period and the course reached through the
	// student's series and curriculum.
	private DataMap obtemCursoEPeriodoPorCodLancDebito(Long codLancDeb){
		Map<String, Object> paramsLancDeb = new HashMap<>();
		paramsLancDeb.put("lancDeb", codLancDeb);
		
		DataMap map = repositorio.buscarResultadoUnicoMap(
				"SELECT ld.periodoLetivo.id.ano as anoReferencia, ld.periodoLetivo.id.periodo as periodoReferencia, c.curso as codCurso " +
				"FROM LancamentoDebito ld join ld.aluno a join a.serie s join s.curriculo cr join cr.curso c " +
				"WHERE ld.lancDeb = :lancDeb", paramsLancDeb);
		
		return map;
	}
	
	
	// Finds the boleto notice for a student. It first looks for a 'B' notice addressed to the
	// student and valid on the date. Failing that, it takes the latest 'B' notice whose optional
	// course, series, shift, curriculum, contest, physical-unit and responsible-unit filters match
	// the student.
	private String obtemComunicadoBoletoAluno(String idAluno, Date dataAviso) {
		StringBuilder consulta = new StringBuilder(
				"SELECT av.mensagem "
				+ "FROM Aviso av join av.aluno a "
				+ "WHERE av.tipoAviso = 'B' AND a.codAluno = :codAluno ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", idAluno);
		
		// Without a date, the validity period is not checked.
		if (dataAviso != null) {
			consulta.append(" AND av.dtini <= :data AND av.dtfim >= :data ");
			params.put("data", dataAviso);
		}
		String resultado = (String) repositorio.buscarPrimeiroCampo(consulta.toString(), params);
		
		if(!Validacoes.ehNullOuVazio(resultado)){
			return resultado;
		}

		consulta = new StringBuilder(
				"SELECT av.mensagem FROM Aviso av, Aluno a join a.serie s join s.curriculo cr join cr.curso c join cr.turno t left join a.candidato can left join can.concurso con WHERE av.tipoAviso = 'B' AND a.codAluno = :codAluno "
				+ "AND (av.aluno = a OR av.aluno IS NULL) "
				+ "AND (av.curso = c OR av.curso IS NULL) "
				+ "AND (av.serie = s.id.codSerie OR av.serie IS NULL) "
				+ "AND (av.turno = t.codTurno OR av.turno IS NULL) "
				+ "AND (av.curriculo = cr.id.curriculo OR av.curriculo IS NULL) "
				+ "AND (av.concurso = con.concurso OR av.concurso IS NULL) "
				+ "AND (av.unidFisica = a.unidadeFisica OR av.unidFisica IS NULL) "
				+ "AND (av.unidResponsavel = (SELECT d.id.faculdade FROM Curso curso join curso.depto d WHERE curso = c) OR av.unidResponsavel IS NULL) ");

		if (dataAviso != null) {
			// In this broader search, a notice with no end date also counts as valid.
			consulta.append(" AND av.dtini <= :data AND (av.dtfim >= :data OR av.dtfim IS NULL) ");
		}
		// The newest start date wins, then the latest end date.
		consulta.append(" ORDER BY av.dtini desc, av.dtfim desc ");

		resultado = (String) repositorio.buscarPrimeiroCampo(consulta.toString(), params);
		
		return resultado;
	}
	
	

	// Joins the unit's address parts, skipping empty ones, as "street, number, complement -
	// district - city/UF   CEP: formatted cep". The street comes first, through
	// Formatador.vaziaSeNull.
	private String montaEnderecoCedente(DataMap dadosEndFacul){
		String enderecoFacul = "";
		enderecoFacul = Formatador.vaziaSeNull(dadosEndFacul.get("enderecoFacul"));
		if (!Validacoes.ehNullOuVazio(dadosEndFacul.get("numeroEnderecoFacul"))) {
			enderecoFacul += ", " + dadosEndFacul.get("numeroEnderecoFacul");
		}
		if (!Validacoes.ehNullOuVazio(dadosEndFacul.get("complementoEnderecoFacul"))) {
			enderecoFacul += ", " + dadosEndFacul.get("complementoEnderecoFacul");
		}
		if (!Validacoes.ehNullOuVazio(dadosEndFacul.get("bairroFacul"))) {
			enderecoFacul += " - " + dadosEndFacul.get("bairroFacul");
		}
		if (!Validacoes.ehNullOuVazio(dadosEndFacul.get("nomeMunicipio"))) {
			enderecoFacul += " - " + dadosEndFacul.get("nomeMunicipio");
		}
		if (!Validacoes.ehNullOuVazio(dadosEndFacul.get("ufFacul"))) {
			enderecoFacul +=  "/" + dadosEndFacul.get("ufFacul");
		}
		if (!Validacoes.ehNullOuVazio(dadosEndFacul.get("cepFacul"))) {
			String cepFormatado = Formatador.formataCep((String) dadosEndFacul.get("cepFacul"));
			enderecoFacul += "   CEP: " + cepFormatado;
		}
		return enderecoFacul;
	} 

	// Lets a logged-in person view a boleto only when it exists, its account allows printing, and
	// one of its items belongs to a student or responsible party who is that person. Any failure
	// throws LyceumException.
	@Override
	public void validaBoletoPessoaLogada(Long pessoaLogada, Long idBoleto) {
		if (Validacoes.ehNullOuVazio(pessoaLogada)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da pessoa logada"));
		}

		if (Validacoes.ehNullOuVazio(idBoleto)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do boleto"));
		}

		// The person and the boleto must both exist before the ownership query runs, and each
		// missing one gets its own message.
		Pessoa pessoa = (Pessoa) repositorio.buscarPorId(pessoaLogada, Pessoa.class);
		if (pessoa == null) {
			throw new LyceumException("Código da pessoa logada não foi localizado.");
		}

		Boleto boleto = (Boleto) repositorio.buscarPorId(idBoleto, Boleto.class);
		if (boleto == null) {
			throw new LyceumException("Boleto requisitado não foi localizado.");
		}

		List<DataMap> resultadoBoleto = new ArrayList<DataMap>();
		Map<String, Object> paramsBoleto = new HashMap<String, Object>();
		paramsBoleto.put("idBoleto", idBoleto);
		// A boleto whose account does not yet allow printing counts as not registered and cannot
		// be viewed.
		String consultaSQLBoleto = " SELECT DISTINCT B.BOLETO" + " FROM LY_BOLETO B"
				+ " WHERE B.BOLETO = :idBoleto "
				+ " AND dbo.fn_Permite_Impressao_Boleto  (b.banco, b.agencia, b.conta_banco, b.carteira, b.data_registro) = 'S' ";
		resultadoBoleto = repositorio.buscarSqlMap(consultaSQLBoleto, paramsBoleto);

		if (Validacoes.ehNullOuVazio(resultadoBoleto)) {
			throw new LyceumException("Boleto ainda não registrado, não é possível visualizá-lo no momento");
		}

		List<DataMap> map = new ArrayList<DataMap>();
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("idBoleto", idBoleto);
		params.put("pessoaAluno", pessoaLogada);
		params.put("pessoaResp", pessoaLogada);

		// Left joins keep items that have only a student or only a responsible party, so either
		// link is enough.
		String consultaSQL = " SELECT DISTINCT r.PESSOA as PessoaResp, a.PESSOA as PessoaAluno "
				+ " FROM LY_ITEM_LANC il left join  "
				+ " LY_ALUNO a on a.ALUNO = il.ALUNO left join "
				+ " LY_RESP_FINAN r on r.RESP = il.RESP "
				+ " WHERE il.BOLETO = :idBoleto AND (a.PESSOA = :pessoaAluno OR r.PESSOA = :pessoaResp)";
		map = repositorio.buscarSqlMap(consultaSQL, params);

		if (Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException("Acesso negado - Boleto requisitado não pertence ao usuário.");
		}
	}

	// Throws when a student may not print a boleto. The student must exist, the boleto must be
	// printable, none of its charges may be in an active pre-agreement, and the enrollment
	// contract may need acceptance. Each charge must have all items on a boleto, no loose credits
	// and no active protest. A null validaConfigMatricula counts as true.
	@Override
	public void validaBoletoParaImpressao(String idAluno, Long idBoleto, Boolean validaConfigMatricula) {

		if(validaConfigMatricula==null)validaConfigMatricula=true;
		
		if (Validacoes.ehNullOuVazio(idAluno)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do aluno"));
		}

		if (Validacoes.ehNullOuVazio(idBoleto)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do boleto"));
		}

		Aluno aluno = (Aluno) repositorio.buscarPorId(idAluno,
				Aluno.class);
		Validacoes.validarObjetoNuloOuVazio(
				aluno,
				"aonline.secretariaVirtual.boleto.aluno.nao.existe",
				new Object[] { idAluno });

		Long codBoleto = (Long) repositorio
				.buscarPrimeiroCampo(
						"SELECT b.boleto FROM Ly_boleto b WHERE b.boleto = :boleto AND dbo.fn_Permite_Impressao_Boleto(b.banco, b.agencia, b.conta_banco, b.carteira, b.data_registro) = 'S'",
						new String[] { "boleto" }, new Object[] { idBoleto });

		if (codBoleto == null) {
			throw new LyceumException(
					"Boleto ainda não registrado, não é possível visualizá-lo no momento.");
		}

		// Any charge of the boleto that belongs to a non-cancelled pre-agreement blocks printing.
		Long codCobranca = (Long) repositorio.buscarPrimeiroCampo(
				"SELECT il.cobranca.cobranca "
						+ "FROM ItemLancamento il join il.cobranca cobra "
						+ "WHERE il.boleto.boleto = :boleto "
						+ "AND EXISTS( "
						+ "SELECT 1 "
						+ "FROM PreAcordoItem pai, PreAcordo pa "
						+ "WHERE pai.preAcordo = pa.preAcordo "
						+ "AND pai.cobranca = cobra.cobranca "
						+ "AND pa.cancelado = false " + ") ",
				new String[] { "boleto" }, new Object[] { idBoleto });

		if (codCobranca != null) {
			throw new LyceumException(
					MensagemLyceum.get("aonline.secretariaVirtual.boleto.cobranca.preacordada"));
		}

		Integer retValida = null;
		if(validaConfigMatricula) {
		ConfigMatricula configMatricula = servicoConfiguracao.obterConfigMatriculaSemValidacao(idAluno);
		
		if (configMatricula != null) {
			Short ano = configMatricula.getAnoShort();
			Byte periodo = configMatricula.getPeriodoByte();
			String boletoSemAceite = configMatricula.getBoleto_sem_aceite();
			String imprimeContrato = configMatricula.getContrato_habilit();
			String tipomatricula = configMatricula.getTipomatricula();

			Vb_opcoes_ingresso.Params pars = new Vb_opcoes_ingresso.Params();
			pars.setP_aluno(idAluno);
			pars.setP_ano(null);
			pars.setP_boleto_sem_aceite("");
			pars.setP_contrato_sem_boleto("");
			pars.setP_imprime_contrato("");
			pars.setP_msg("");
			pars.setP_progressaojarealizada(null);
			pars.setP_semestre(null);
			pars.setP_ver_curriculo(null);
			pars.setP_ver_curso(null);
			pars.setP_ver_turno(null);
			pars.setP_ver_unidade_fisica(null);
			Vb_opcoes_ingresso.execute(repositorio, pars);

			// Vb_opcoes_ingresso overrides year, period and the two flags only when it returns a
			// message; otherwise the configuration's values stand.
			String msg = pars.getP_msg();
			if (!Validacoes.ehNullOuVazio(msg)) {
				ano = pars.getP_ano() == null ? null : pars.getP_ano()
						.shortValue();
				periodo = pars.getP_semestre() == null ? null : pars
						.getP_semestre().byteValue();
				boletoSemAceite = pars.getP_boleto_sem_aceite();
				imprimeContrato = pars.getP_imprime_contrato();
			}

			Map<String, Object> params = new HashMap<String, Object>();
			// The contract check applies only when boletos need acceptance ("N" for
			// boleto_sem_aceite) and contracts are enabled.
			if ("N".equalsIgnoreCase(boletoSemAceite)
					&& "S".equalsIgnoreCase(imprimeContrato)) {
				StringBuilder consulta = new StringBuilder(
						"  SELECT ca.aluno.codAluno AS aluno "
								+ "  FROM ContratoAluno ca "
								+ "  WHERE ca.periodoLetivo.id.ano = :ano "
								+ "    AND ca.periodoLetivo.id.periodo = :periodo "
								+ "    AND ca.aluno.codAluno = :codAluno " + "    AND ca.contratoAceito = true ");

				params.put("ano", ano);
				params.put("periodo", periodo);
				params.put("codAluno", idAluno);

				// An accepted contract for the year and period ends the check. Otherwise a boleto
				// tied to an enrollment debit needs acceptance.
				if (!repositorio.existeRegistro(consulta.toString(), params)) {
					consulta = new StringBuilder(
							"SELECT 1 "
									+ "FROM ItemLancamento il join il.lancDebito ld, AlunoMatricula am "
									+ "WHERE ld.lancDeb = am.lancDeb "
									+ "AND am.id.aluno = :codAluno "
									+ "AND il.boleto.boleto = :boleto ");

					params.clear();

					params.put("codAluno", idAluno);
					params.put("boleto", idBoleto);

					if (repositorio.existeRegistro(consulta.toString(), params)) {
						throw new LyceumException(
								MensagemLyceum
										.get("aonline.secretariaVirtual.boleto.precisa.aceite"));
					}

					// This query binds the year and period from the configuration itself.
					params.put("ano", configMatricula.getAnoShort());
					params.put("periodo", configMatricula.getPeriodoByte());

					consulta = new StringBuilder("select distinct  i.boleto, b.resp, c.data_de_vencimento, r.titular from ly_aluno a, ly_cobranca c, ly_item_lanc i, ly_lanc_debito d, ly_resp_finan r, ly_opcoes_matricula o, ly_plano_pgto_periodo p, ly_boleto b, ");
					// The table depends on the enrollment type: "Pré-Matrícula" reads
					// LY_PRE_MATRICULA and anything else reads LY_MATRICULA. tipomatricula must be
					// non-null here.
					if (tipomatricula.equalsIgnoreCase("Pré-Matrícula")) {
						consulta.append(" ly_pre_matricula m ");
					} else {
						consulta.append(" ly_matricula m ");
					}
					consulta.append("where a.aluno  = :codAluno and b.boleto= :boleto "
							+ "and m.ano= :ano "
							+ "and m.semestre= :periodo "
							+ "and p.impr_bol_matr_web = 'S' "
							+ "and a.curso = o.curso "
							+ "and o.ano = p.ano "
							+ "and  o.periodo = p.periodo "
							+ "and a.aluno = p.aluno "
							+ "and a.aluno = c.aluno "
							+ "and o.ano = c.ano "
							+ " and c.cobranca = i.cobranca "
							+ "and i.lanc_deb = d.lanc_deb "
							+ "and i.boleto = b.boleto "
							+ "and p.resp = b.resp "
							+ "and c.resp = p.resp "
							+ "and c.aluno = p.aluno "
							+ "and o.ano = p.ano "
							+ "and o.periodo = p.periodo "
							+ "and o.ano = d.ano_ref "
							+ "and o.periodo = d.periodo_ref "
							+ "and c.aluno = d.aluno "
							+ "and p.ano = d.ano_ref "
							+ "and p.periodo = d.periodo_ref "
							+ "and m.ano = p.ano "
							+ "and m.semestre = p.periodo "
							+ "and m.lanc_deb is not null "
							+ "and b.resp = r.resp "
							+ "and c.num_cobranca = 1 "
							+ "order by i.boleto desc");

					List<DataMap> cobrancas = repositorio.buscarSqlMap(
							consulta.toString(), params);

					if (cobrancas != null && !cobrancas.isEmpty()) {
						throw new LyceumException(MensagemLyceum
								.get("aonline.secretariaVirtual.boleto.precisa.aceite"));
					}
				}
			}
		}}
		
		// The per-charge checks below run for every charge that has an item on the boleto, whether
		// or not the contract check ran.
		StringBuilder query = new StringBuilder("SELECT DISTINCT C.COBRANCA AS COBRANCA"
								+ " FROM LY_COBRANCA C, LY_ITEM_LANC I "
								+ " Where c.Cobranca = i.Cobranca "
								+ " AND I.BOLETO = :codBoleto");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codBoleto", idBoleto);

		List<DataMap> cobrancas = repositorio.buscarSqlMap(query.toString(),
				params);

		// Each charge is checked in turn and the first problem found throws. An item without a
		// boleto and an active protest share one message key.
		for (DataMap dataMap : cobrancas) {

			params.clear();
			params.put("cobranca", dataMap.getString("COBRANCA"));
			retValida = null;
			retValida = (Integer) repositorio.buscaPrimeiroCampoSql(
					"SELECT 1 FROM LY_ITEM_LANC "
							+ " WHERE BOLETO IS NULL "
							+ " AND COBRANCA = :cobranca ", params);
			if (retValida != null) {
				throw new LyceumException(
						MensagemLyceum
								.get("aonline.secretariaVirtual.boleto.cobranca.acerto"));
			}

			retValida = (Integer) repositorio.buscaPrimeiroCampoSql(
					"SELECT 1 FROM LY_ITEM_CRED "
							+ " WHERE BOLETO IS NULL "
							+ " AND COBRANCA = :cobranca ", params);
			if (retValida != null) {
				throw new LyceumException(
						MensagemLyceum
								.get("aonline.secretariaVirtual.boleto.cobranca.paga"));
			}

			retValida = (Integer) repositorio.buscaPrimeiroCampoSql(
					"SELECT 1 FROM LY_COBRANCA " + "WHERE PROTESTO = 'S' "
							+ "AND DATA_DE_PROTESTO IS NOT NULL "
							+ "AND DATA_CANC_PROTESTO IS NULL "
							+ "AND COBRANCA = :cobranca ", params);
			if (retValida != null) {
				throw new LyceumException(
						MensagemLyceum
								.get("aonline.secretariaVirtual.boleto.cobranca.acerto"));
			}
		}
	}

	// Removes one boleto through Remove_boleto, with no permission check and no test of its
	// removed flag.
	@Override
	public void removeBoleto(Long codBoleto) {
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do Boleto.");

		Remove_boleto.Params pars = new Remove_boleto.Params();
		pars.setP_boleto(new BigDecimal(codBoleto));
		Remove_boleto.execute(repositorio, pars);
	}

	// Removes several boletos after checking that the user may run the 'Remove Boleto Resumo
	// Financeiro' transaction. Each code must exist, and invoicing may be undone for each of its
	// charges. Remove_boleto runs only when the boleto's REMOVIDO flag is "N". Any error stops the
	// loop with a LyceumException.
	@Override
	@Transactional
	public void removerBoletos(Long[] boletos, boolean desfazFaturamento) {
		if (boletos == null || boletos.length == 0) {
			throw new LyceumException("Nenhum boleto selecionado.");
		}

		if (!servicoHades.acessoTransacao("Lyceum",
				"Remove Boleto Resumo Financeiro", null, false)) {
			throw new LyceumException(
					"Usuário precisa ter acesso à transação 'Remove Boleto Resumo Financeiro' para poder remover boleto(s)!");
		}

		for (Long boleto : boletos) {

			// Each code is read through the DAO; a missing boleto stops the batch before any later
			// code is tried.
			Ly_boleto lyBoleto = servicoBoletoDAO.obter(boleto);
			if (lyBoleto == null) {
				throw new LyceumException("Boleto não encontrado para remoção.");
			}

			try {

				if (desfazFaturamento) {

					Long[] cobrancasDoBoleto = obterCobrancasDoBoleto(boleto);
					// A boleto with no charges gives a null array, replaced by an empty one so the
					// loop is skipped.
					for (Long cobranca : cobrancasDoBoleto != null ? cobrancasDoBoleto : new Long[0]) {
						servicoCobranca.desfazFaturamentoCorbanca(cobranca);
					}
				}

				// A boleto already removed, or with a null flag, keeps its data, though its
				// invoicing may have been undone above.
				if (lyBoleto.getRemovido() != null
						&& lyBoleto.getRemovido().equalsIgnoreCase("N")) {

					Remove_boleto.Params pars = new Remove_boleto.Params();
					pars.setP_boleto(new BigDecimal(boleto));

					Remove_boleto.execute(repositorio, pars);
				}
			} catch (Exception e) {
				throw new LyceumException(
						"Erro na remoção do boleto. " + e.getMessage());
			}
		}
	}

	// Cancels a boleto, or only undoes a charge's invoicing. It checks the 'Botao Cancela Boleto'
	// permission and refuses when the charge is in a non-cancelled pre-agreement. It then
	// optionally undoes invoicing and removes the boleto when a code is given. A null codBoleto is
	// allowed and skips the removal.
	@Override
	@Transactional
	public void cancelarBoleto(Long codBoleto, Long codCobranca,
			boolean desfazfaturamento) {
		if (codBoleto != null) {
			Validacoes.validarCampoObrigatorio(codBoleto, "Código do Boleto");
		}

		if (!servicoHades.acessoTransacao("Lyceum", "Botao Cancela Boleto",
				null, false)) {
			throw new LyceumException(
					"Usuário precisa ter acesso à transação 'Botao Cancela Boleto' para poder cancelar boleto!");
		}

		// The pre-agreement test uses the charge code, so cancelling needs codCobranca even when
		// only the boleto is removed.
		String sql = "SELECT 1 FROM LY_PRE_ACORDO_ITEM PAI, LY_PRE_ACORDO PA "
				+ " WHERE PAI.PRE_ACORDO = PA.PRE_ACORDO "
				+ "   AND PAI.COBRANCA = :cobranca " + "   AND PA.CANCELADO = 'N'";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", codCobranca);
		if (repositorio.existeRegistroSql(sql, params)) {
			throw new LyceumException(
					"O boleto não pode ser cancelado porque a cobrança foi pré-acordada!");
		}

		if (desfazfaturamento) {
			servicoCobranca.desfazFaturamentoCorbanca(codCobranca);
		}

		if (codBoleto != null) {

			try {
				Remove_boleto.Params pars = new Remove_boleto.Params();
				pars.setP_boleto(new BigDecimal(codBoleto));
				Remove_boleto.execute(repositorio, pars);
			} catch (Exception e) {
				throw new LyceumException(
						"Erro na remoção do boleto. " + e.getMessage());
			}
		}
	}

	// Lists the items kept for a removed boleto, one row per removed item.
	@Override
	public List<DataMap> listarBoletoRemovidoPorBoleto(Long boleto) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("boleto", boleto);

		StringBuilder query = new StringBuilder(
				" select "
						+ "  ibr.id.boleto as boleto, "
						+ "  ibr.id.itemBoleto as itemBoleto, "
						+ "  ibr.cobranca as cobranca, "
						+ "  ibr.parcela as parcela, "
						+ "  ibr.descricao as descricao, "
						+ "  ibr.dtVenc as dtVenc, " + "  ibr.valor as valor "
						+ " from " + "  ItemBoletoRemovido ibr "
						+ " where " + "  ibr.id.boleto = :boleto");

		return repositorio.buscarJPQLMap(query.toString(), params);
	}

	// Builds the model 11 specification lines, one per charge, from the sums of launch items and
	// of non-removed credit items, merged and sorted by year and month. Each line gets a text that
	// A_especificacao_boleto may rewrite before it is copied into an EspecificacaoValorTD.
	private List<EspecificacaoValorTD> obterEspecificacaoBoleto(Long codBoleto) {
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do Boleto");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codBoleto", codBoleto);

		StringBuilder query1 = new StringBuilder(
				" select "
						+ "  c.cobranca as cobranca, "
						+ "  c.ano as ano, "
						+ "  c.mes as mes, "
						+ "  c.numCobranca as numCobranca, "
						+ "  c.aluno.codAluno as codAluno, "
						+ "  a.nomeCompleto as nomeCompletoAluno, "
						+ "  cur.nome as nomeCurso, "
						+ "  a.anoIngresso as anoIngresso, "
						+ "  (case c.numCobranca when 2 then "
						+ "    ('ServiÃ§o referente a ' + "
						+ "(ISNULL(lower(dbo.Busca_Descricao_Servico(c.cobranca)) , '')) ) "
						+ "      else "
						+ "    (ISNULL(dbo.BUSCA_DESCRICAO(c.aluno.codAluno, c.mes, c.ano),'')) "
						+ "  end "
						+ "  ) as descr, "
						+ "  sum(il.valor) as valor "
						+ " from "
						+ "  Aluno a join "
						+ "  a.cobrancas c join "
						+ "  c.itemLancamentos il, "
						+ "  Curso cur "
						+ " where "
						+ "  (a.serie.id.codCurso = cur.curso) and "
						+ "  (il.boleto.boleto = :codBoleto) "
						+ " group by "
						+ "  c.cobranca, "
						+ "  c.ano, "
						+ "  c.mes, "
						+ "  c.numCobranca, "
						+ "  c.aluno.codAluno, "
						+ "  a.nomeCompleto, "
						+ "  cur.nome, " + "  a.anoIngresso ");

		StringBuilder query2 = new StringBuilder(
				" select "
						+ "  c.cobranca as cobranca, "
						+ "  c.ano as ano, "
						+ "  c.mes as mes, "
						+ "  c.numCobranca as numCobranca, "
						+ "  c.aluno.codAluno as codAluno, "
						+ "  a.nomeCompleto as nomeCompletoAluno, "
						+ "  cur.nome as nomeCurso, "
						+ "  a.anoIngresso as anoIngresso, "
						+ "  (case c.numCobranca when 2 then "
						+ "    ('ServiÃ§o referente a ' + "
						+ "(ISNULL(lower(dbo.Busca_Descricao_Servico(c.cobranca)),''))) "
						+ "      else "
						+ "    (ISNULL(dbo.BUSCA_DESCRICAO(c.aluno.codAluno, c.mes, c.ano),'')) "
						+ "  end "
						+ "  ) as descr, "
						+ "  sum(ic.valor) as valor "
						+ " from "
						+ "  Aluno a join "
						+ "  a.cobrancas c join "
						+ "  c.itemCreds ic, "
						+ "  Curso cur "
						+ " where "
						+ "  (a.serie.id.codCurso = cur.curso) and "
						+ "  (ic.boleto.boleto = :codBoleto) and "
						+ "  not exists (select 1 from VwLancCreditoRemovido lcr where lcr.id.lancCred = ic.id.lancCred) "
						+ " group by " + "  c.cobranca, " + "  c.ano, "
						+ "  c.mes, " + "  c.numCobranca, "
						+ "  c.aluno.codAluno, " + "  a.nomeCompleto, "
						+ "  cur.nome, " + "  a.anoIngresso");

		List<DataMap> list1 = repositorio
				.buscarJPQLMap(query1.toString(), params);
		List<DataMap> list2 = repositorio
				.buscarJPQLMap(query2.toString(), params);

		SortCriteria criterios = new SortCriteria();
		criterios.add("ano", "ASC");
		criterios.add("mes", "ASC");

		// The two lists are merged and ordered by ano, then mes, ascending.
		List<DataMap> result = Formatador.SQLUnionWithOrderBy(list1, list2,
				criterios);

		String especificacao = null;

		List<EspecificacaoValorTD> resultTD = new ArrayList<EspecificacaoValorTD>();

		for (DataMap dataMap : result) {

			// Service charges (type 2) start with their own description; every other type starts
			// with "Referente a ano/mes" and ends with the description.
			if (dataMap.getShort("numCobranca") != 2) {

				especificacao = "Referente a "
						+ dataMap.get("ano")
						+ "/"
						+ dataMap.get("mes")
						+ " do(a) aluno(a) "
						+ dataMap.get("nomeCompletoAluno")
						+ "("
						+ dataMap.get("codAluno")
						+ ")" + " no Curso de "
						+ dataMap.get("nomeCurso") + " , T: "
						+ dataMap.get("anoIngresso") + "  " + dataMap.get("descr");
			} else {
				especificacao = dataMap.get("descr") + " do(a) aluno(a) "
						+ dataMap.get("nomeCompletoAluno") + "("
						+ dataMap.get("codAluno") + ")" + " no Curso de "
						+ dataMap.get("nomeCurso") + " , T: "
						+ dataMap.get("anoIngresso");
			}

			// A_especificacao_boleto receives each built text and returns the one stored, so it
			// may replace the text per boleto.
			A_especificacao_boleto.Params paramsEP = new A_especificacao_boleto.Params();
			paramsEP.setP_boleto(new BigDecimal(codBoleto));
			paramsEP.setP_especificacao(especificacao);
			A_especificacao_boleto
					.execute(repositorio, paramsEP);

			especificacao = paramsEP.getP_especificacao();

			dataMap.put("especificacao", especificacao);

			EspecificacaoValorTD especificacaoValorTD = new EspecificacaoValorTD();
			resultTD.add(ConversorMapEntidade.mapParaEntidade(dataMap,
					especificacaoValorTD));
		}

		return resultTD;
	}

	// Returns one distinct centre of cost of the boleto's items, or null. With several values, the
	// query does not fix which one comes first.
	private String obterCentroDeCustoBoleto(Long codBoleto) {
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do Boleto");

		Map<String, Object> params = new HashMap<>();
		params.put("codBoleto", codBoleto);
		
		final StringBuilder query = new StringBuilder();
		query.append(" select distinct ");
		query.append("  il.centroDeCusto as centroDeCusto ");
		query.append(" from ");
		query.append("  ItemLancamento il ");
		query.append(" where ");
		query.append("  il.boleto.boleto = :codBoleto");

		List<String> result = repositorio.buscarJPQL(query.toString(), params);

		return result == null || result.isEmpty() ? null : result.get(0);
	}

	// Compacts the instructions. The non-blank values of instrucaoD0 to instrucaoD5, then
	// instrucoes, are collected in order; all seven keys are cleared and refilled from
	// instrucaoD0. Example: D0 blank, D1 "a" and instrucoes "b" give D0 "a", D1 "b" and instrucoes
	// null. A seventh value, present only when all six D slots were full, goes to instrucoes.
	private void reaorganizaInstrucoes(DataMap dadosBoleto) {

		List<String> lista = new ArrayList<String>();
		String instrucaoD0Aux = (String) dadosBoleto.get("instrucaoD0");
		String instrucaoD1Aux = (String) dadosBoleto.get("instrucaoD1");
		String instrucaoD2Aux = (String) dadosBoleto.get("instrucaoD2");
		String instrucaoD3Aux = (String) dadosBoleto.get("instrucaoD3");
		String instrucaoD4Aux = (String) dadosBoleto.get("instrucaoD4");
		String instrucaoD5Aux = (String) dadosBoleto.get("instrucaoD5");
		String instrucoesAux = (String) dadosBoleto.get("instrucoes");

		dadosBoleto.put("instrucaoD0", null);
		dadosBoleto.put("instrucaoD1", null);
		dadosBoleto.put("instrucaoD2", null);
		dadosBoleto.put("instrucaoD3", null);
		dadosBoleto.put("instrucaoD4", null);
		dadosBoleto.put("instrucaoD5", null);
		dadosBoleto.put("instrucoes", null);

		if (instrucaoD0Aux != null && instrucaoD0Aux.trim().length() != 0) {
			lista.add(instrucaoD0Aux);
		}

		if (instrucaoD1Aux != null && instrucaoD1Aux.trim().length() != 0) {
			lista.add(instrucaoD1Aux);
		}

		if (instrucaoD2Aux != null && instrucaoD2Aux.trim().length() != 0) {
			lista.add(instrucaoD2Aux);
		}

		if (instrucaoD3Aux != null && instrucaoD3Aux.trim().length() != 0) {
			lista.add(instrucaoD3Aux);
		}

		if (instrucaoD4Aux != null && instrucaoD4Aux.trim().length() != 0) {
			lista.add(instrucaoD4Aux);
		}

		if (instrucaoD5Aux != null && instrucaoD5Aux.trim().length() != 0) {
			lista.add(instrucaoD5Aux);
		}

		if (instrucoesAux != null && instrucoesAux.trim().length() != 0) {
			lista.add(instrucoesAux);
		}

		int i = 0;

		for (String instrucao : lista) {

			if (i < 6) {
				dadosBoleto.put("instrucaoD" + i, instrucao);
			}

			if (i >= 6) {
				dadosBoleto.put("instrucoes", instrucao);
			}

			i++;
		}

	}

	// Lists removed boletos for the filter, with a UNION over special payment plans when year,
	// student or dates are given. The first FROM shape ends in a bare WHERE, so the
	// responsible-party condition must follow it. verificarSeInformouAlunoOuResponsavel requires a
	// student or a responsible party first.
	private List<DataMap> listarBoletosRemovidosSimples(FiltroResumoFinanceiroTD filtro) {
		List<DataMap> listaBoletos = null;

		filtro.verificarSeInformouAlunoOuResponsavel();

		Map<String, Object> params = new HashMap<>();

		StringBuilder SQLCab = new StringBuilder();
		SQLCab.append(" SELECT DISTINCT");
		SQLCab.append(" B.RESP,");
		SQLCab.append(" R.TITULAR,");
		SQLCab.append(" BR.DT_VENC,");
		SQLCab.append(" B.BOLETO,");
		SQLCab.append(" B.BANCO,");
		SQLCab.append(" B.AGENCIA,");
		SQLCab.append(" B.CONTA_BANCO,");
		SQLCab.append(" CONVENIO,");
		SQLCab.append(" CARTEIRA,");
		SQLCab.append(" NOSSO_NUMERO,");
		SQLCab.append(" B.LOTE,");
		SQLCab.append(" ARQUIVO_RETORNO,");
		SQLCab.append(" B.DEBITO_AUTOMATICO,");
		SQLCab.append(" DEBITO_AUTO_CANCELADO,");
		SQLCab.append(" REMOVIDO,");
		SQLCab.append("ACEITO,");
		SQLCab.append(" IMPRESSO,");
		SQLCab.append(" ENVIADO,");
		SQLCab.append(" ENV_CANCEL,");
		SQLCab.append(" CANCEL_BANCO,");
		SQLCab.append(" DATA_PROC,");
		SQLCab.append(" B.OBS,");
		SQLCab.append(" INSTRUCOES,");
		SQLCab.append(" B.DEBAUT_BANCO,");
		SQLCab.append("B.DEBAUT_AGENCIA,");
		SQLCab.append("B.DEBAUT_CONTA_BANCO,");
		SQLCab.append("B.DV_AGENCIA,");
		SQLCab.append(" B.DV_CONTA,");
		SQLCab.append("B.DV_AGENCIA_CONTA,");
		SQLCab.append("B.OPERACAO,");
		SQLCab.append(" B.IDENT_CLIENTE,");
		SQLCab.append(" B.DATA_REGISTRO,");
		SQLCab.append(" B.DATA_CANCELAMENTO,");
		SQLCab.append(" B.DATA_REMOCAO,");
		SQLCab.append(" B.NUMERO_RPS,");
		SQLCab.append(" B.DATA_EMISSAO_RPS,");
		SQLCab.append(" 'N' BOLETO_CUMULATIVO  ");

		StringBuilder SQL1 = new StringBuilder("");
		SQL1.append(SQLCab);

		// Without year, student or dates, the plan and period tables are not joined at all.
		if (!filtro.anoEstaDefinido() && !filtro.alunoEstaDefinido() && !filtro.datasEstaoDefinidas()) {
			SQL1.append(" FROM" +
					" LY_BOLETO B " +
					" LEFT JOIN LY_RESP_FINAN R ON (R.RESP = B.RESP)" +
					" RIGHT JOIN LY_ITEM_BOLETO_REMOVIDO BR ON (BR.BOLETO = B.BOLETO)" +
					" WHERE ");
		} else {
			SQL1.append(" FROM" +
					" LY_BOLETO B " +
					" LEFT JOIN LY_RESP_FINAN R ON (R.RESP = B.RESP) " +
					" LEFT JOIN LY_PLANO_PGTO_PERIODO PP ON (PP.RESP = B.RESP)" +
					" RIGHT JOIN LY_ITEM_BOLETO_REMOVIDO BR ON (BR.BOLETO = B.BOLETO)," +
					" VW_PERIODO_LETIVO PE" +
					" WHERE PP.ANO = PE.ANO " +
					"  AND PP.PERIODO = PE.PERIODO ");
		}

		if (filtro.responsFinanceiroEstaDefinido()) {
			// "AND " is needed only in the second shape, whose WHERE already holds conditions.
			if (filtro.anoEstaDefinido() || filtro.alunoEstaDefinido() || filtro.datasEstaoDefinidas())
				SQL1.append("AND ");

			SQL1.append(" R.RESP = :responsFinanceiro ");
			params.put("responsFinanceiro", filtro.getIdResponsavelFinanceiro());
		}

		if (filtro.alunoEstaDefinido()) {
			SQL1.append(" AND PP.ALUNO = :codAluno ");
			params.put("codAluno", filtro.getIdAluno());
		}

		if (filtro.anoEstaDefinido()) {
			SQL1.append(" AND PP.ANO = :ano ");
			params.put("ano", filtro.getAno());
		}

		if (filtro.periodoEstaDefinido()) {
			SQL1.append(" AND PP.PERIODO = :periodo ");
			params.put("periodo", filtro.getPeriodo());
		}

		if (filtro.datasEstaoDefinidas()) {
			SQL1.append("AND PE.DT_INICIO <= :dataFim ");
			SQL1.append("AND PE.DT_FIM >= :dataInicio ");
			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}


		// The second query binds the same parameter names as the first and is added only when
		// year, student or dates are set.
		if (filtro.anoEstaDefinido() || filtro.alunoEstaDefinido() || filtro.datasEstaoDefinidas()) {
			//Considera também os Planos de Pagamento Especiais
			StringBuilder SQL2 = new StringBuilder("");
			SQL2.append(SQLCab);
			SQL2.append(" FROM" +
					" LY_BOLETO B " +
					" LEFT JOIN LY_RESP_FINAN R ON (R.RESP = B.RESP) " +
					" LEFT JOIN LY_PLANO_PGTO_ESPECIAL PP ON (PP.RESP = B.RESP) " +
					" LEFT JOIN LY_LANC_DEBITO LD ON (LD.LANC_DEB = PP.LANC_DEB)" +
					" RIGHT JOIN LY_ITEM_BOLETO_REMOVIDO BR ON (BR.BOLETO = B.BOLETO)," +
					" VW_PERIODO_LETIVO PE" +
					" WHERE PE.ANO = LD.ANO_REF " +
					" AND PE.PERIODO = LD.PERIODO_REF ");

			if (filtro.responsFinanceiroEstaDefinido()) {
				SQL2.append(" AND R.RESP = :responsFinanceiro ");
			}

			if (filtro.alunoEstaDefinido()) {
				SQL2.append(" AND LD.ALUNO = :codAluno ");
			}

			if (filtro.anoEstaDefinido()) {
				SQL2.append(" AND PE.ANO = :ano ");
			}

			if (filtro.periodoEstaDefinido()) {
				SQL2.append(" AND PE.PERIODO = :periodo ");
			}

			if (filtro.datasEstaoDefinidas()) {
				SQL2.append("AND PE.DT_INICIO <= :dataFim ");
				SQL2.append("AND PE.DT_FIM >= :dataInicio ");
			}

			SQL1.append(" UNION ");
			SQL1.append(SQL2);
		}

		listaBoletos = repositorio.buscarSqlMap(SQL1.toString(), params);

		return listaBoletos;
	}

	// Lists removed boletos and adds each one's total under "Valor".
	@Override
	public List<DataMap> listarBoletosRemovidos(FiltroResumoFinanceiroTD filtro) {
		List<DataMap> listaBoletos = listarBoletosRemovidosSimples(filtro);

		for (DataMap dataMap : listaBoletos) {
			definirValorDoBoletoRemovidoNoMap(dataMap);
		}
		return listaBoletos;
	}

	private void definirValorDoBoletoRemovidoNoMap(DataMap dataMap) {
		Long codBoleto = dataMap.getLong("BOLETO");
		BigDecimal valorBoleto = obterValorDoBoletoRemovido(codBoleto);
		dataMap.put("Valor", valorBoleto);
	}

	// Sums the values of the removed items. ISNULL turns an empty sum into 0, so a boleto with no
	// items gets zero, not null.
	public BigDecimal obterValorDoBoletoRemovido(Long codBoleto) {
		BigDecimal valorBoleto = new BigDecimal(0.0);

		Map<String, Object> params = new HashMap<>();
		StringBuilder aSQL = new StringBuilder();
		aSQL.append(" SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) AS Valor ");
		aSQL.append("FROM LY_ITEM_BOLETO_REMOVIDO  ");
		aSQL.append("Where Boleto = :codBoleto");

		params.put("codBoleto", codBoleto);

		DataMap valor = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
		valorBoleto = valor.getBigDecimal("Valor");

		return valorBoleto;
	}


	// Lists a filtered set of boletos as a UNION of regular boletos reached through their items
	// and cumulative ones reached through LY_COBRANCA_BOLETO. VALOR and VALOR_PG are null columns
	// that listarBoletos fills. The ORDER BY applies to the whole union, latest due date first.
	private List<DataMap> listarBoletosSimples(FiltroResumoFinanceiroTD filtro) {
		List<DataMap> Boletos = null;
		Map<String, Object> params = new HashMap<>();

		StringBuilder aSQL = new StringBuilder("SELECT DISTINCT "
				+ "B.RESP, R.TITULAR, C.DATA_DE_VENCIMENTO, NULL VALOR, NULL VALOR_PG, B.BOLETO, \n"
				+ "B.DEBITO_AUTOMATICO, DEBITO_AUTO_CANCELADO, REMOVIDO, ACEITO, IMPRESSO, IMPRESSO_WEB, ENVIADO, ENV_CANCEL, \n"
				+ "CANCEL_BANCO, DATA_PROC, B.Obs, Instrucoes, B.DEBAUT_BANCO, B.DEBAUT_AGENCIA, B.DEBAUT_CONTA_BANCO, B.DV_AGENCIA, \n"
				+ "B.DV_CONTA, B.DV_AGENCIA_CONTA, B.OPERACAO, B.DEBAUT_COD_MOVIMENTO, B.IDENT_CLIENTE, B.DATA_REGISTRO, B.DATA_CANCELAMENTO, \n"
				+ "B.BANCO, B.AGENCIA, B.CONTA_BANCO, CONVENIO, CARTEIRA, NOSSO_NUMERO, B.LOTE, ARQUIVO_RETORNO, \n"
				+ "B.NUMERO_RPS, B.DATA_EMISSAO_RPS, B.ON_LINE, B.BOLETO_CUMULATIVO, c.ALUNO, c.COBRANCA "
				+ "");
		
		aSQL.append("\nFROM  LY_COBRANCA C, LY_LANC_DEBITO D, LY_ITEM_LANC IL, LY_BOLETO B, LY_RESP_FINAN R \n");

		// Only boletos whose account allows printing enter the first half; the cumulative half
		// tests REMOVIDO instead.
		aSQL.append("WHERE C.COBRANCA = IL.COBRANCA \n"
				+ "AND D.LANC_DEB = IL.LANC_DEB \n"
				+ "AND B.RESP = R.RESP \n"
				+ "AND B.BOLETO = IL.BOLETO \n"
				+ "AND dbo.fn_Permite_Impressao_Boleto(b.banco, b.agencia, b.conta_banco, b.carteira, b.data_registro) = 'S' ");

		if (filtro.alunoEstaDefinido()) {
			aSQL.append(" AND D.ALUNO = :aluno \n");
			params.put("aluno", filtro.getIdAluno());
		}

		if (filtro.responsFinanceiroEstaDefinido()) {
			aSQL.append(" AND R.RESP  = :responsavel \n");
			params.put("responsavel", filtro.getIdResponsavelFinanceiro());
		}

		if (filtro.anoEstaDefinido()) {
			aSQL.append(" AND D.ANO_REF = :ano \n");
			params.put("ano", filtro.getAno());
		}

		if (filtro.periodoEstaDefinido()) {
			aSQL.append(" AND D.PERIODO_REF = :periodo \n");
			params.put("periodo", filtro.getPeriodo());
		}

		// The date window limits only the first half; cumulative boletos are not filtered by date.
		if (filtro.datasEstaoDefinidas()) {
			aSQL.append(" AND C.DATA_DE_VENCIMENTO <= :dataFim");
			aSQL.append(" AND DATA_DE_VENCIMENTO >= :dataInicio \n");

			params.put("dataFim", filtro.getDataFim());
			params.put("dataInicio", filtro.getDataInicio());
		}

		aSQL.append("\n UNION \n\n"
				+ " SELECT DISTINCT"
				+ " B.RESP, R.TITULAR, C.DT_VENC_BOL DATA_DE_VENCIMENTO, NULL VALOR, NULL VALOR_PG, B.BOLETO, \n"
				+ " B.DEBITO_AUTOMATICO, DEBITO_AUTO_CANCELADO, REMOVIDO, ACEITO, IMPRESSO, IMPRESSO_WEB, ENVIADO, ENV_CANCEL, \n"
				+ " CANCEL_BANCO, DATA_PROC, B.OBS, INSTRUCOES, B.DEBAUT_BANCO, B.DEBAUT_AGENCIA, B.DEBAUT_CONTA_BANCO, B.DV_AGENCIA, \n"
				+ " B.DV_CONTA, B.DV_AGENCIA_CONTA, B.OPERACAO, B.DEBAUT_COD_MOVIMENTO, B.IDENT_CLIENTE, B.DATA_REGISTRO, B.DATA_CANCELAMENTO, \n"
				+ " B.BANCO, B.AGENCIA, B.CONTA_BANCO, CONVENIO, CARTEIRA, NOSSO_NUMERO, B.LOTE, ARQUIVO_RETORNO, \n"
				+ " B.NUMERO_RPS, B.DATA_EMISSAO_RPS, B.ON_LINE, B.BOLETO_CUMULATIVO, c.ALUNO, c.COBRANCA "
				+ "");
		aSQL.append("\nFROM LY_COBRANCA_BOLETO C, LY_BOLETO B, LY_RESP_FINAN R \n");
		aSQL.append("\n"
				+ " WHERE B.BOLETO_CUMULATIVO = 'S' \n"
				+ "   AND B.RESP = R.RESP \n"
				+ "   AND B.BOLETO = C.BOLETO \n"
				+ "   AND B.REMOVIDO <> 'S' \n");

		// The second half repeats the student, party, year and period filters with the same names,
		// which the map already holds.
		if (filtro.alunoEstaDefinido()) {
			aSQL.append(" AND C.ALUNO = :aluno \n");
			params.put("aluno", filtro.getIdAluno());
		}

		if (filtro.responsFinanceiroEstaDefinido()) {
			aSQL.append(" AND R.RESP  = :responsavel \n");
			params.put("responsavel", filtro.getIdResponsavelFinanceiro());
		}

		if (filtro.anoEstaDefinido()) {
			aSQL.append(" AND C.ANO  = :ano \n");
			params.put("ano", filtro.getAno());
		}

		if (filtro.periodoEstaDefinido()) {
			aSQL.append(" AND C.PERIODO = :periodo \n");
			params.put("periodo", filtro.getPeriodo());
		}

		aSQL.append("\n ORDER BY DATA_DE_VENCIMENTO DESC ");

		Boletos = repositorio.buscarSqlMap(aSQL.toString(), params);

		return Boletos;
	}

	// Lists boletos and adds their values: cumulative ones get "Valor Cumulativo", the others
	// "Valor", and every row gets the paid amount under VALOR_PG.
	@Override
	public List<DataMap> listarBoletos(FiltroResumoFinanceiroTD filtro) {

		filtro.verificarSeInformouAlunoOuResponsavel();

		List<DataMap> Boletos = listarBoletosSimples(filtro);

		for (DataMap dataMap : Boletos) {

			if (oBoletoEhDeValorCumulativo(dataMap)) {
				definirValorDoBoletoCumulativoNoMap(dataMap);
			} else {
				definirValorDoBoletoNoMap(dataMap);
			}

			definirValorPagoDoBOletoNoMap(dataMap);
		}
		return Boletos;
	}

	// The value is null for a missing or zero boleto code, or a missing due date.
	private void definirValorDoBoletoCumulativoNoMap(DataMap datamap) {
		Long boleto = datamap.getLong("BOLETO");
		Date dataVencimento = datamap.getDate("DATA_DE_VENCIMENTO");
		BigDecimal valorCumulativo = null;
		if (boleto != null && boleto != 0 && dataVencimento != null)
			valorCumulativo = obterValorCumulativoDeBoleto(boleto, dataVencimento);

		datamap.put("Valor Cumulativo", valorCumulativo);
	}

	// Sums charge value and encargos of a cumulative boleto for one due date. Both sides of the
	// date test are text: CONVERT style 103 in SQL and DiaMesAnoCompleto in Java. The two formats
	// must agree for any row to match.
	public BigDecimal obterValorCumulativoDeBoleto(Long boleto, Date dataVencimento) {
		String LBL_VALOR_CUMULATIVO = "VALOR";
		BigDecimal valorCumulativo = new BigDecimal(0.0);

		Map<String, Object> params = new HashMap<>();
		StringBuilder aSQL = new StringBuilder(
				"SELECT ISNULL(SUM(VALOR_COBRANCA),0) + ISNULL(SUM(VALOR_ENCARGOS),0) "
						+ LBL_VALOR_CUMULATIVO + " \n"
						+ " FROM LY_COBRANCA_BOLETO \n"
						+ " WHERE BOLETO = :boleto "
						+ " AND CONVERT(VARCHAR,DT_VENC_BOL,103) = :dataVencimento "
				);

		params.put("boleto", boleto);
		params.put("dataVencimento", Formatador.obterDataFormatada(dataVencimento, Formatador.FormatDateEnum.DiaMesAnoCompleto));

		DataMap valor = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
		valorCumulativo = valor.getBigDecimal(LBL_VALOR_CUMULATIVO);

		return valorCumulativo;
	}

	// The value is null for a missing or zero boleto code.
	private void definirValorDoBoletoNoMap(DataMap datamap) {
		Long boleto = datamap.getLong("BOLETO");
		BigDecimal valor = null;
		if (boleto != null && boleto != 0)
			valor = obterValorDoBoleto(boleto);

		datamap.put("Valor", valor);
	}

	// Value of an ordinary boleto: its launch items plus those credit items that are encargos or
	// discounts; plain payments are left out. Example: items of 500.00, a discount of -50.00 and a
	// payment of -450.00 give 450.00.
	public BigDecimal obterValorDoBoleto(Long boleto) {
		BigDecimal valorBoleto = new BigDecimal(0.0);

		Map<String, Object> params = new HashMap<>();
		StringBuilder aSQL = new StringBuilder("SELECT \n"
				+ " (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_ITEM_LANC WHERE BOLETO = :boleto ) \n"
				+ " + (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_ITEM_CRED WHERE (TIPO_ENCARGO is NOT null Or TIPODESCONTO IS not null) and BOLETO = :boleto ) \n"
				+ " 'Valor'");

		params.put("boleto", boleto);

		DataMap valor = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
		valorBoleto = valor.getBigDecimal("Valor");

		return valorBoleto;
	}

	private void definirValorPagoDoBOletoNoMap(DataMap datamap) {
		Long boleto = datamap.getLong("BOLETO");
		BigDecimal valor = null;
		if (boleto != null && boleto != 0)
			valor = obterValorPago(boleto);

		datamap.put("VALOR_PG", valor);
	}

	// Paid amount: the credit items on the boleto's charges that are neither discounts nor
	// encargos. The result is converted through toString, so any numeric type the driver returns
	// is accepted.
	public BigDecimal obterValorPago(Long boleto) {
		BigDecimal valorPago = null;

		Map<String, Object> params = new HashMap<>();
		StringBuilder aSQL = new StringBuilder( " SELECT ISNULL(SUM(ISNULL(IC.VALOR,0)),0) as VALOR_PG "
				+ " FROM LY_ITEM_CRED IC "
				+ "  WHERE EXISTS (SELECT 1 "
				+ "               FROM LY_ITEM_LANC IL "
				+ "               WHERE IC.COBRANCA = IL.COBRANCA "
				+ "              AND IL.BOLETO = :boleto ) AND IC.TIPODESCONTO IS NULL "
				+ " AND IC.TIPO_ENCARGO IS NULL ");

		params.put("boleto", boleto);

		Object valor = repositorio.buscaPrimeiroCampoSql(aSQL.toString(), params);

		valorPago = valor != null ? new BigDecimal(valor.toString()) : null;

		return valorPago;
	}

	// True only for an exact "S" in BOLETO_CUMULATIVO.
	private boolean oBoletoEhDeValorCumulativo(DataMap datamap) {
		Boolean resultado = Boolean.FALSE;

		String ehCumulativo = datamap.getString("BOLETO_CUMULATIVO");

		if (ehCumulativo.equals("S"))
			resultado = Boolean.TRUE;
		else
			resultado = Boolean.FALSE;

		return resultado;
	}

	// Header data for a boleto: the highest parcel number and a label for the charge type. Rows
	// are grouped by year, month and charge type, so a boleto spanning several months or types
	// gives more than one group.
	@Override
	public DataMap obterInfoParcelaParaCabecalhoBoleto(Long codBoleto) {
		StringBuilder query = new StringBuilder();
		query.append("SELECT ");
		query.append("MAX(I.PARCELA) as numeroParcela, ");
		query.append("CASE C.NUM_COBRANCA ");
		query.append("WHEN 1 THEN 'Mensalidades' ");
		query.append("WHEN 2 THEN 'ServiÃ§os' ");
		query.append("WHEN 3 THEN 'Acordos' ");
		query.append("WHEN 4 THEN 'Outros' ");
		query.append("WHEN 5 THEN 'Parcelas pagas com cheques devolvidos' ");
		query.append("else 'Outros' ");
		query.append("end as tipoParcela ");
		query.append("FROM LY_ITEM_LANC I, LY_BOLETO B, LY_COBRANCA C ");
		query.append("WHERE B.BOLETO = I.BOLETO ");
		query.append("AND I.COBRANCA  = C.COBRANCA ");
		query.append("AND B.BOLETO = :codBoleto ");
		query.append("GROUP BY C.ANO, C.MES, C.NUM_COBRANCA ");

		DataMap params = new DataMap();
		params.put("codBoleto", codBoleto);

		return repositorio.buscaResultadoUnicoSql(query.toString(), params);
	}
    // Keys shared by the print map and the sub-list builders below.
    private static final String KEY_CODIGO_BANCO = "codBanco";
    private static final String KEY_COD_RESPONSAVEL_FINANCEIRO = "codResponsavelFinanceiro";
    private static final String KEY_COD_ALUNO = "codAluno";
    private static final String KEY_VALOR_TOTAL_DEBITOS = "valorTotalDebitos";
    private static final String KEY_MODELO = "modelo";
    private static final String KEY_TIPO_DESCONTO = "tipoDesconto";
    private static final String KEY_LISTA_LANC_CREDITO = "lancCreditoBoletoList";
    private static final String KEY_LISTA_LANC_DEBITO = "lancDebitoBoletoList";
    // The last-payments list is stored under "creditoBoletoList".
    private static final String KEY_LISTA_PAGTOS_45_DIAS = "creditoBoletoList";
    private static final String KEY_QUANTIDADE_ALUNOS = "qtdAlunosBoletoList";
    private static final String KEY_NOSSO_NUMERO = "nossoNumero";

    // Model 9 uses debit items from the shared model 3/9/10 query, credits from the
    // procedure-built query, the last 45 days of payments by student or party, and the overdue
    // list for the student.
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

    // Model 3 is like model 9, but credits come from the payment-detail view and last payments
    // from the procedure. It also adds the list of students on the boleto and their count.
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
        boletoMap.put(KEY_QUANTIDADE_ALUNOS, alunosBoletoList.size());
    }

    // Model 10 needs only the debit list and the last payments.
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

    // Model 2 uses debits and credits from procedure-built queries, last payments, the overdue
    // list without a student filter, and the students on the boleto.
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

    // Model 16 has no payment lists, only debits, credits and students.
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

    // Model 12 uses debits grouped by discipline and the party's payments of the last 45 days.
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

    // Model 5 uses debits grouped per launch, last payments and the student's overdue list.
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

    // Model 7 uses debits including negative payment rows, last payments, and the overdue list
    // without a student filter. From the debit list it also takes the total, document number and
    // accounting id.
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

        // Example: values 100.00 and -30.00 with document numbers 7 and null give a total of 70.00
        // and numDocDebitos 7. A later non-empty value replaces an earlier one.
        for (LancDebitoBoletoTD lancDebitoBoletoTD : lancDebitoBoletoList) {
            valorTotalDebitos = valorTotalDebitos.add(lancDebitoBoletoTD.getValor());
            if (!Validacoes.ehNullOuVazio(lancDebitoBoletoTD.getNumDoc())) {
                numDocDebitos = lancDebitoBoletoTD.getNumDoc();
            }
            if (!Validacoes.ehNullOuVazio(lancDebitoBoletoTD.getIdentContabil())) {
                identContabilDebitos = lancDebitoBoletoTD.getIdentContabil();
            }
        }

        boletoMap.put(KEY_VALOR_TOTAL_DEBITOS, valorTotalDebitos);
        boletoMap.put("numDocDebitos", numDocDebitos);
        boletoMap.put("identContabilDebitos", identContabilDebitos);
    }

    // Positive launch items of the boleto with their launch-code description, ordered by code.
    // Items without a debit launch or code do not appear, because both are inner joins.
    private List<LancDebitoBoletoTD> obterListaLancDebitoBoletoModelos_3_9_10(Long codBoleto) {
        List<LancDebitoBoletoTD> retorno = new ArrayList<>();

        StringBuilder query = new StringBuilder();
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
        // buscarSQLDTO maps each column alias to the LancDebitoBoletoTD property of the same name,
        // so the aliases must stay in step with that class.
        retorno = repositorio.buscarSQLDTO(query.toString(), params,
                LancDebitoBoletoTD.class);

        return retorno;
    }

    // Model 12 debits, summed per launch, year, month, student, date, description and discipline.
    // A discipline counts only when the student has a curricular pre-enrollment, or an enrolled
    // curricular matriculation, for the same debit launch.
    private List<LancDebitoBoletoTD> obterListaLancDebitoBoletoModelo_12(Long codBoleto) {
        Map<String, Object> params = new HashMap<>();
        params.put("codBoleto", codBoleto);

        StringBuilder query = new StringBuilder();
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

    // Model 5 debits, summed per launch, year, month, student, date and description, and ordered
    // by student, year, month and launch.
    private List<LancDebitoBoletoTD> obterListaLancDebitoBoletoModelo5(Long codBoleto) {
        Map<String, Object> params = new HashMap<>();
        params.put("codBoleto", codBoleto);

        StringBuilder query = new StringBuilder();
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

    // Distinct students on the boleto whose responsible party in VW_ALUNO_RESP_FINAN is the
    // boleto's party, ordered by name.
    private List<AlunosBoletoTD> obterListaAlunosBoleto(Long codBoleto) {
        StringBuilder query = new StringBuilder();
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

    // Debit rows for models 2 and 16 come from SQL text returned by A_altera_dividas_boleto. Rows
    // with a positive value are kept. A zero or negative row is kept only when its MOTIVO_DESCONTO
    // contains the boleto's discount type, e.g. type "X" keeps a -20.00 row whose motive contains
    // "X".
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

        // Empty SQL text from the procedure is treated as an error rather than as an empty list.
        if (Validacoes.ehNullOuVazio(params.getConsulta())) {
            throw new LyceumException("Erro ao obter as listas de dívidas do boleto.");
        }

        LancDebitoBoletoTD lancDebitoBoletoTD = null;
        List<LancDebitoBoletoTD> listaLancDebitoBoletoTD = new ArrayList<>();
        List<DataMap> listaLancDebitoBoletoMap = repositorio.buscarSqlMap(params.getConsulta());

        for (DataMap lancDebitoBoletoMap : listaLancDebitoBoletoMap) {
            if (lancDebitoBoletoMap.getBigDecimal("VALOR").compareTo(new BigDecimal("0")) == 1) {
                incluiLancDebito = true;
            } else if (!Validacoes.ehNullOuVazio(boletoMap.getString(KEY_TIPO_DESCONTO))) {
                if (lancDebitoBoletoMap.getString("MOTIVO_DESCONTO").contains(boletoMap.getString(KEY_TIPO_DESCONTO))) {
                    incluiLancDebito = true;
                } else {
                    incluiLancDebito = false;
                }
            } else {
                incluiLancDebito = false;
            }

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

    // Model 7 debits: positive launch items plus the negative rows of
    // VW_LANCAMENTOS_PAGAMENTOS_DET for the boleto, excluding removed credits. UNION drops rows
    // repeated in both halves.
    private List<LancDebitoBoletoTD> obterListaLancDebitoBoletoModelo7(Long codBoleto) {
        StringBuilder query = new StringBuilder();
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

        return repositorio.buscarSQLDTO(query.toString(), params, LancDebitoBoletoTD.class);
    }

    /**
     * obtem a lista de lançamentos de crédito quando o modelo for 3
     *
     * @param codBoleto codigo do boleto
     */
    private List<LancCreditoBoletoTD> obterListaLancCreditoBoletoModelo_3(Long codBoleto) {

        List<LancCreditoBoletoTD> retorno = new ArrayList<>();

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

        // Values are shown as absolute amounts. The description becomes "Pagamento - " plus the
        // payment type, or null when there is no type.
        for (LancCreditoBoletoTD lancCreditoBoletoTD : retorno) {
            lancCreditoBoletoTD.setValor(lancCreditoBoletoTD.getValor().abs());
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
        // The SQL text from the procedure runs without parameters, so it must be complete as
        // returned.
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
                creditoBoletoTD.setDescricao(new StringBuilder("Pagamento - ").append(creditoBoletoTD.getTipoDoc()).toString());
            }
        }

        // A limit caps the list: 20 rows with a limit of 12 return the first 12, and 5 rows return
        // all 5. subList returns a view backed by the full list.
        if (limitante == null) {
            return listaCreditoBoletoTD;
        } else {
            limitante = listaCreditoBoletoTD.size() > limitante ? limitante : listaCreditoBoletoTD.size();
            return listaCreditoBoletoTD.subList(0, limitante);
        }

    }

    private List<CreditoBoletoTD> obterListaUltPagtos45Dias_modelo9(Long codBoleto, String codAluno, String respFinanc, Integer limitante) {

        List<CreditoBoletoTD> retorno = new ArrayList<>();

        // The window starts 45 days before the current date and time from servicoData, so the
        // boundary moves with the time of day.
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

        // The party is bound only when no student is given, matching the condition chosen above.
        // Credits recorded on this same boleto are excluded.
        Map<String, Object> params = new HashMap<>();
        params.put("codBoleto", codBoleto);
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

    private List<CreditoBoletoTD> obterListaUltPagtos45Dias_modelo12(Long codBoleto, String respFinanc, Integer limitante) {

        List<CreditoBoletoTD> retorno = new ArrayList<>();

        // Same 45-day window, filtered by responsible party only.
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

        // First pass: overdue charges from the procedure-built query for the student, kept when an
        // item of the charge is on another boleto, up to 11 entries. Second pass: the same query
        // without the student, adding charges with no boleto and a positive remaining value until
        // there are 11 entries.
        List<PagtosVencidosBoletoTD> retorno = new ArrayList<>();

        //-- -------------------------------------------
        //-- SB1
        //-- Obtem os dados a lista com os ultimos ate 11 pagamentos vencidos
        //-- -------------------------------------------
        A_altera_cobr_aberta_boleto.Params params = new A_altera_cobr_aberta_boleto.Params();
        params.setAgencia(boletoMap.getString("agencia"));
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
        Map<String, Object> paramCobranca = new HashMap<>();

        // -------------------------------------------
        // SB4.
        // Percorrer a lista de fatura/lancamento até o fim da lista ou até o tamanho da lista chegar a 11 (considerar lista máxima = 11)
        for (PagtosVencidosBoletoTD pagtosVencidosBoletoTD : listaPagtosVencidosBoletoTD) {

            if (retorno.size() < 11) {

                // The same parameter map is reused, with "cobranca" overwritten on each pass. Only
                // the first boleto found among the charge's items is looked up.
                paramCobranca.put("cobranca", pagtosVencidosBoletoTD.getDocumento());
                // -- Obter o boleto a partir da cobranca na tabela ly_item_lanc
                BigDecimal boletoAux = (BigDecimal) repositorio.buscaPrimeiroCampoSql(queryBoletoCobranca.toString(), paramCobranca);

                //-- SB5
                //-- Se o boleto for diferente de nulo e diferente do boleto atual adicionar a lista de retorno o Pagtos Vencidos
                //-- caso contrario, continuar o mesmo fluxo
                if (!Validacoes.ehNullOuVazio(boletoAux)
                        && boletoAux.compareTo(boletoMap.getBigDecimal("codBoleto")) != 0) {

                    // The entry's document number becomes the boleto code instead of the charge
                    // code.
                    pagtosVencidosBoletoTD.setTipoDoc("Boleto");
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
                if (retorno.size() < 11) {
                    paramCobranca.put("cobranca", pagtosVencidosBoletoTD.getDocumento());
                    // -- Obter o boleto a partir da cobranca na tabela ly_item_lanc
                    BigDecimal boletoAux = (BigDecimal) repositorio.buscaPrimeiroCampoSql(queryBoletoCobranca.toString(), paramCobranca);
                    if (Validacoes.ehNullOuVazio(boletoAux)
                            && pagtosVencidosBoletoTD.getValor().compareTo(BigDecimal.ZERO) > 0) {
                        // Entries added here keep the charge code as document number and are
                        // tagged "Lançamentos".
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

        // Credit rows come from SQL text returned by A_altera_pag_desc_boleto. A row is dropped
        // when its MOTIVO_DESCONTO contains the boleto's discount type, and kept otherwise.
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
        // As with the other procedure-built lists, the SQL text runs without parameters.
        List<DataMap> listaLancCreditoBoletoMap = repositorio.buscarSqlMap(params.getConsulta());

        for (DataMap lancCreditoBoletoMap : listaLancCreditoBoletoMap) {

            //--SB2.1. Desconsiderar o item de lançamento cujo motivo de desconto contém o tipo de desconto do boleto.
            if (!Validacoes.ehNullOuVazio(boletoMap.getString("tipoDesconto"))) {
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
                lancCreditoBoletoTDaux.setValor(lancCreditoBoletoMap.getBigDecimal("VALOR_PAGO"));
                lancCreditoBoletoTDaux.setLancDeb(lancCreditoBoletoMap.getBigDecimal("LANC_DEB"));
                lancCreditoBoletoTDaux.setTipoPagamento(lancCreditoBoletoMap.getString("TIPO_PAGAMENTO"));
                lancCreditoBoletoTDaux.setDataCredito(lancCreditoBoletoMap.getDate("DT_CREDITO"));
                lancCreditoBoletoTDaux.setCobranca(lancCreditoBoletoMap.getBigDecimal("COBRANCA"));
                lancCreditoBoletoTDaux.setItemCobranca(lancCreditoBoletoMap.getBigDecimal("ITEMCOBRANCA"));
                listaLancCreditoBoletoTD.add(lancCreditoBoletoTDaux);
            }
        }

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
                    // Rows whose description contains "BOLSA - TIPO", in any case, get the
                    // scholarship type's description, read by charge and charge item. The
                    // description becomes null when no scholarship row matches.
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

    // Linear search of implementados; true for 1, 2, 3, 4, 5, 7, 9, 10, 11, 12, 15 and 16.
    @Override
    public boolean modeloImplementado(int modelo) {

        for (int i = 0; i < implementados.length; i++) {
            if (modelo == implementados[i]) {
                return true;
            }
        }

        return false;
    }

    // Shortcut without month and year filters.
    @Override
    public List<DataMap> listarBoletos(String codAluno, String codLanc, Boolean apenasCobrancasNaoEstornadas, Long codBoleto, PaginacaoTD paginacao) {
        return listarBoletos(codAluno, codLanc, apenasCobrancasNaoEstornadas, codBoleto, paginacao, null, null);
    }

    // Lists boleto item rows, optionally paged, with optional filters for student, launch code,
    // due month and year, reversed-charge status and boleto. Left joins keep boletos that have no
    // items while no item filter is set.
    @Override
    public List<DataMap> listarBoletos(String codAluno, String codLanc, Boolean apenasCobrancasNaoEstornadas, Long codBoleto, PaginacaoTD paginacao, Integer mes, Integer ano) {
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
        // A student or launch-code filter tests item columns, so once it is set, boletos with no
        // items drop out.
        if (codAluno != null) {
            consulta += "AND il.ALUNO = :codAluno ";
            pars.put("codAluno", codAluno);
        }
        if (codLanc != null) {
            consulta += "AND il.CODIGO_LANC = :codLanc ";
            pars.put("codLanc", codLanc);
        }
        // Month and year are read from CONVERT text: style 101's first two characters are the
        // month and style 102's first four are the year. A zero or null value disables the filter.
        if (!Validacoes.ehNullOuVazio(mes) && mes != 0) {
            consulta += "AND cast(convert(varchar(2),c.DATA_DE_VENCIMENTO,101) as int) = :mesVencimento ";
            pars.put("mesVencimento", mes);
        }
        if (!Validacoes.ehNullOuVazio(ano) && ano != 0) {
            consulta += "AND cast(convert(varchar(4),c.DATA_DE_VENCIMENTO,102) as int) = :anoVencimento ";
            pars.put("anoVencimento", ano);
        }
        // True keeps charges not reversed, false keeps only reversed ones, and null applies no
        // test. A non-agreement charge counts as reversed when one of its items is mirrored by an
        // item of opposite value with the same launch, code, parcel and references, that item's
        // description matches the pattern, and the charge nets to zero. An agreement charge (type
        // 3) counts as reversed when its agreement is cancelled.
        if (apenasCobrancasNaoEstornadas != null) {
            if (apenasCobrancasNaoEstornadas) {
                consulta += "AND NOT EXISTS ( ";
            } else {
                consulta += "AND EXISTS ( ";
            }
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
        if (codBoleto != null) {
            consulta += "AND b.BOLETO = :codBoleto ";
            pars.put("codBoleto", codBoleto);
        }
        // With paging, the start and total from PaginacaoTD go into QueryAttributes.
        if (paginacao == null) {
            return repositorio.buscarSqlMap(consulta, pars);
        } else {
            return repositorio.buscarSqlMap(consulta, pars, new QueryAttributes(null, null, paginacao.getInicio(),
                    paginacao.getTotal()));
        }
    }

    // Reads two display options of an account's boletos from A_opcoes_boleto, where null or "S"
    // means show. Any failure of the procedure shows both lists.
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

            // A null answer counts as "S", so a procedure that leaves the output unset still shows
            // the list.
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

    // Finds the boleto of a service request through the debit launches of its items. Returns null
    // for a null code or when there is no boleto.
    @Override
    public Long obterCodigoBoletoDaSolicitacaoServico(Long codSolicitacaoServico) {

        if (Validacoes.ehNullOuVazio(codSolicitacaoServico)) {
            return null;
        }

        String consulta = "SELECT DISTINCT il.BOLETO as BOLETO " +
                " FROM LY_SOLICITACAO_SERV s " +
                "  INNER JOIN LY_ITENS_SOLICIT_SERV iss ON iss.SOLICITACAO = s.SOLICITACAO " +
                "  INNER JOIN LY_ITEM_LANC il ON il.LANC_DEB = iss.LANC_DEB " +
                " WHERE il.BOLETO is not null AND s.SOLICITACAO = :codSolicitacaoServico ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codSolicitacaoServico", codSolicitacaoServico);

        // DISTINCT collapses several items of one boleto into one row; this method expects a
        // single row.
        DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
        return itemMap == null ? null : itemMap.getLong("BOLETO");

    }

    /**
     * Gera um boleto para o aluno que deveria ser cobrado atraves das regras de acordo do periodo
     */
    @Override
    @Transactional
    public void gerarBoletoRespComOpcoesAcordo(Short ano, Byte periodo, String respFinan, Date dataVencimento, String codAluno) {
        // Generates a boleto for a responsible party using the bank data of the agreement options
        // for the year, the period and the student's unit. A missing unit or missing options throw
        // LyceumException before Gera_boleto_resp runs.
        String sessaoId = databaseUtil.getCurrentSPID();
        String codFaculdade = servicoAluno.obterCodFaculdadeDoAluno(codAluno);

        Validacoes.validarCampoObrigatorio(codFaculdade, "Faculdade do Aluno");

        DataMap opcoesAcordoMap = servicoAcordo.obterOpcoesAcordo(ano, periodo, codFaculdade);

        if (opcoesAcordoMap == null || opcoesAcordoMap.isEmpty())
            throw new LyceumException(MensagemLyceum.getReplace
                    ("ServicoBoletoImpl.opcoes.acordo.nao.existe.para.ano.periodo", ano, periodo));

        // The procedure receives the same fixed flags as in criaBoleto. The account comes from the
        // agreement options map, whose keys are in upper case.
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

    // Returns the student of a boleto's items, or null when no item is on the boleto.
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

    // Returns the per-charge totals of the boleto's launch items.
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

    // Both codes must be numeric. They are parsed to Short and Long, so a bank code outside -32768
    // to 32767, such as 40000, throws NumberFormatException.
    @Override
    public boolean existeBoletoPorBancoENossoNumero(String codBanco, String nossoNumero) {
        Validacoes.validarCampoObrigatorio(codBanco, "Código do Banco");
        Validacoes.validarCampoObrigatorio(nossoNumero, "Nosso Número");

        if (!Validacoes.ehNumerico(codBanco)) {
            throw new LyceumException(MensagemLyceum.get("ServicoBoletoImpl.valida.se.codigo.banco.eh.numerico"));
        }

        if (!Validacoes.ehNumerico(nossoNumero)) {
            throw new LyceumException(MensagemLyceum.get("ServicoBoletoImpl.valida.se.nosso.numero.eh.numerico"));
        }

        // The parsed values match the column types bound below.
        Short shortCodBanco = new Short(codBanco);
        Long longNossoNumero = new Long(nossoNumero);

        String query = "SELECT 1 FROM LY_BOLETO WHERE BANCO = :banco " +
                "  AND NOSSO_NUMERO = :nossoNumero ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("banco", shortCodBanco);
        params.put("nossoNumero", longNossoNumero);

        return repositorio.existeRegistroSql(query, params);
    }

    // Throws when no boleto matches the bank and nosso número. Also throws when a due date is
    // given and differs, by day, from the latest due date among the boleto's charges.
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

        // Rows are sorted by due date descending, so the first row holds the latest date.
        List<DataMap> resultado = repositorio.buscarSqlMap(query.toString(), params);

        if (Validacoes.ehNullOuVazio(resultado)) {
            throw new LyceumException(MensagemLyceum.get("ServicoBoletoImpl.valida.existe.boleto.e.dtvenc.por.banco.nossonumero.nao.existe"));
        } else if (!Validacoes.ehNullOuVazio(dataVencimento) && !DataUtil.dataIgualSemHorario(dataVencimento, resultado.get(0).getDate("DATA_DE_VENCIMENTO"))) {
            throw new LyceumException(MensagemLyceum.get("ServicoBoletoImpl.valida.existe.boleto.e.dtvenc.por.banco.nossonumero.dtvenc.divergente"));
        }
    }

    // Returns the charge codes of the boleto with this bank and nosso número, or null rather than
    // an empty array when there are none. Charges whose student is missing from VW_ALUNO are left
    // out.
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

    // Same as the lookup above, but by boleto code; returns null when no charge is found.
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

    // Reads the options row of an account and wallet, matched by bank, agency and account as
    // stored. Returns the first row, or null when the account has no options for that wallet.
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

        // buscarJPQLDTO maps aliases to Ly_opcoes_boleto properties; with several rows for the
        // same account and wallet, the first is used.
        List<Ly_opcoes_boleto> opcoesList = repositorio.buscarJPQLDTO(consultaOpcoes.toString(),
                paramsOpcoes, Ly_opcoes_boleto.class);

        Ly_opcoes_boleto opcoes = null;
        if (opcoesList != null && !opcoesList.isEmpty()) {
            opcoes = opcoesList.get(0);
        }
        return opcoes;
    }

    // Delegates to the factory, which takes the contest before the candidate, the reverse of this
    // method's parameter order.
    @Override
    @Transactional
    public void geraBoletoCandidato(String candidato, String concurso, BigDecimal valorBoleto) {
        boletoCandidatoFactory.geraBoletoCandidato(concurso, candidato, valorBoleto);
    }

    // Builds the print map for a candidate's boleto. One SQL row supplies candidate, contest,
    // account and unit data, and the sacado may be replaced by a related person. Options, the
    // Banco object, instructions, addresses and cedente follow as in the student version, without
    // model sub-lists or value computations.
    @Override
    @Transactional
    public DataMap obterDadosImpressaoBoletoCandidato(String candidato, String concurso) {

        // Valida os parâmetros recebidos
        LyceumException lex = new LyceumException();
        // Both checks add to the same exception, so a missing candidate and a missing contest are
        // reported together.
        Validacoes.validarCampoObrigatorio(candidato, "Código do Candidato", lex);
        Validacoes.validarCampoObrigatorio(concurso, "Código do Concurso", lex);
        Validacoes.lancarLyceumException(lex);

        // The candidate code fills the codBoleto, codAluno and codResponsavelFinanceiro keys.
        // Course data come from the candidate's first option (ORDEM = 1). The cedente CNPJ comes
        // from the maintainer, or else from the physical unit.
        String sql1 = " SELECT DISTINCT cur.FACULDADE                    AS unidade, \n\r" +
                "                 cand.CANDIDATO                   AS codBoleto, \n\r" +
                "                 conc.MODELO_BOLETO               AS modeloBoleto, \n\r" +
                "                 cand.BOLETO_VALOR                AS valorSacado, \n\r" +
                "                 cand.BOLETO_VALOR                AS valorDoc, \n\r" +
                "                 conc.BOLETO_INSTRUCOES           AS instrucoes, \n\r" +
                "                 conc.BOLETO_CARTEIRA             AS carteira, \n\r" +
                "                 cand.BOLETO_NOSSO_NUMERO         AS nossoNumero, \n\r" +
                "                 'N'                              AS debitoAutomatico, \n\r" +
                "                 ISNULL(conc.BOLETO_CONVENIO,'0') AS idInstituicao, \n\r" +
                "                 GETDATE()                        AS dataProc, \n\r" +
                "                 oc.TURMA_PREF                    AS turmaPreferencial, \n\r" +
                "                 cand.CANDIDATO                   AS codAluno, \n\r" +
                "                 oc.CURSO                         AS codCurso, \n\r" +
                "                 cur.NOME                         AS nomeCurso, \n\r" +
                "                 oc.SERIE                         AS codSerie, \n\r" +
                "                 oc.oferta_de_curso               AS ofertaCurso, " +
                "                 oc.TURNO                         AS codTurno, \n\r" +
                "                 oc.TURNO                         AS codTurnoAluno, \n\r" +
                "                 cand.PESSOA                      AS pessoaCandidato, \n\r" +
                "                 cand.NOME_COMPL                  AS nomeCompleto, \n\r" +
                "                 cand.ENDERECO                    AS enderecoAluno, \n\r" +
                "                 cand.END_NUM                     AS numeroEnderecoAluno, \n\r" +
                "                 cand.END_COMPL                   AS complementoEnderecoAluno, \n\r" +
                "                 cand.BAIRRO                      AS bairroAluno, \n\r" +
                "                 cand.CEP                         AS cepAluno, \n\r" +
                "                 cand.BOL_DT_VENC                 AS dataVencimento, \n\r" +
                "                 DATEPART(YY, cand.BOL_DT_VENC)   AS anoParcela, \n\r" +
                "                 DATEPART(MM, cand.BOL_DT_VENC)   AS mesParcela, \n\r" +
                "                 ban.BANCO                        AS codBanco, \n\r" +
                "                 ban.NOME                         AS nomeBanco, \n\r" +
                "                 conta.AGENCIA                    AS agencia, \n\r" +
                "                 conta.CONTA_BANCO                AS contaBanco, \n\r" +
                "                 conc.BOLETO_CONVENIO             AS codBeneficiario, \n\r" +
                "                 conta.TITULAR                    AS titularConta, \n\r" +
                "                 conta.CLASSIFICACAO              AS classificacao, \n\r" +
                "                 mun.NOME                         AS municipioSacado, \n\r" +
                "                 CONVERT(VARCHAR, mun.UF_SIGLA)   AS ufSacado, \n\r" +
                "                 cand.NOME_COMPL                  AS nomeSacado, \n\r" +
                "                 cand.CANDIDATO                   AS codResponsavelFinanceiro, \n\r" +
                "                 cand.ENDERECO                    AS enderecoSacado, \n\r" +
                "                 cand.END_NUM                     AS numeroEnderecoSacado, \n\r" +
                "                 cand.END_COMPL                   AS complementoEnderecoSacado, \n\r" +
                "                 cand.BAIRRO                      AS bairroSacado, \n\r" +
                "                 cand.CEP                         AS cepSacado, \n\r" +
                "                 cand.CPF                         AS cpfResponsavel, \n\r" +
                "                 ue.UNIDADE_ENS                   AS unidadeEns, \n\r" +
                "                 ISNULL(MANT.CGC,uf.CGC)          AS cnpjCedente, \n\r" +
                "                 uf.CCM                           AS inscricaoMunicipalCedente, \n\r" +
                "                 uf.INSCR_ESTADUAL                AS inscricaoEstadualCedente, \n\r" +
                "                 MANT.MANTENEDORA         AS mantenedora, \n\r" +
                "                 MANT.NOME_COMP             AS nomeMantenedora  \n\r" +
                " FROM LY_CANDIDATO cand  JOIN LY_CONCURSO conc ON cand.CONCURSO = conc.CONCURSO \n\r" +
                " JOIN LY_CONTA_BANCO conta ON conta.BANCO = conc.BOLETO_BANCO \n\r" +
                "                          AND conta.AGENCIA = conc.BOLETO_AGENCIA \n\r" +
                "                          AND conta.CONTA_BANCO = conc.BOLETO_CONTA_BANCO \n\r" +
                " JOIN LY_OPCOES_PROC_SELETIVO ops ON cand.CONCURSO = ops.CONCURSO \n\r" +
                "                                 AND cand.CANDIDATO = ops.CANDIDATO \n\r" +
                "                                 AND ops.ORDEM = 1 \n\r" +
                " JOIN LY_OFERTA_CURSO oc ON ops.OFERTA_DE_CURSO = oc.OFERTA_DE_CURSO \n\r" +
                " JOIN LY_CURSO cur ON oc.CURSO = cur.CURSO \n\r" +
                " JOIN LY_UNIDADE_ENSINO ue ON cur.FACULDADE = ue.UNIDADE_ENS \n\r" +
                " LEFT JOIN LY_UNIDADE_FISICA uf ON oc.UNIDADE_FISICA = uf.UNIDADE_FIS \n\r" +
                " LEFT JOIN LY_INSTITUICAO INST ON INST.OUTRA_FACULDADE = UF.OUTRA_FACULDADE \n\r" +
                " LEFT JOIN LY_MANTENEDORA MANT on INST.MANTENEDORA = MANT.MANTENEDORA \n\r" +
                " LEFT JOIN BANCOS ban ON conc.BOLETO_BANCO = ban.BANCO \n\r" +
                " LEFT JOIN MUNICIPIO mun ON cand.MUNICIPIO = mun.CODIGO " +

                " WHERE cand.CANDIDATO = :idCandidato ";
        Map<String, Object> pars1 = new HashMap<String, Object>();
        pars1.put("idCandidato", candidato);

        DataMap dadosBoleto = repositorio.buscaResultadoUnicoSql(sql1, pars1);

        // No candidate row means there is no boleto to print.
        if (dadosBoleto == null) {
            return null;
        }

        // O sacado passa a ser o pai, a mãe ou outra pessoa relacionada ao candidato, nessa ordem
        if (!Validacoes.ehNullOuVazio(dadosBoleto.get("pessoaCandidato"))
                && servicoRelacionamento.verificaSePossuiPessoasRelacionadas(dadosBoleto.getLong("pessoaCandidato"))) {
            List<DataMap> listaRelacaoPapeis =
                    servicoRelacionamento.listarRelacionamentosDaPessoa(dadosBoleto.getLong("pessoaCandidato"), null,
                            "PAI");

            if (!Validacoes.ehNullOuVazio(listaRelacaoPapeis)) {
                // The first person with the PAI role replaces the sacado's name, address, CPF and
                // code. ufSacado is null when the municipality is unknown.
                Ly_pessoa dadosPai =
                        repositorio.buscarPorId(listaRelacaoPapeis.get(0).getLong("pessoa_papel"),
                                Ly_pessoa.class);
                dadosBoleto.put("ufSacado",
                        !servicoMunicipio.existeMunicipio(dadosPai.getEnd_municipio()) ? null
                                : servicoMunicipio.obterUfPorCodMunicipio(
                                dadosPai.getEnd_municipio()));
                dadosBoleto.put("nomeSacado", dadosPai.getNome_compl());
                dadosBoleto.put("codResponsavelFinanceiro", dadosPai.getPessoa().toString());
                dadosBoleto.put("enderecoSacado", dadosPai.getEndereco());
                dadosBoleto.put("numeroEnderecoSacado", dadosPai.getEnd_num());
                dadosBoleto.put("complementoEnderecoSacado", dadosPai.getEnd_compl());
                dadosBoleto.put("bairroSacado", dadosPai.getBairro());
                dadosBoleto.put("cepSacado", dadosPai.getCep());
                dadosBoleto.put("cpfResponsavel", dadosPai.getCpf());
            } else {
                listaRelacaoPapeis =
                        servicoRelacionamento.listarRelacionamentosDaPessoa(dadosBoleto.getLong("pessoaCandidato"), null,
                                "MAE");

                if (!Validacoes.ehNullOuVazio(listaRelacaoPapeis)) {
                    Ly_pessoa dadosMae =
                            repositorio.buscarPorId(listaRelacaoPapeis.get(0).getLong("pessoa_papel"),
                                    Ly_pessoa.class);
                    dadosBoleto.put("ufSacado",
                            !servicoMunicipio.existeMunicipio(dadosMae.getEnd_municipio()) ? null
                                    : servicoMunicipio.obterUfPorCodMunicipio(
                                    dadosMae.getEnd_municipio()));
                    dadosBoleto.put("nomeSacado", dadosMae.getNome_compl());
                    dadosBoleto.put("codResponsavelFinanceiro", dadosMae.getPessoa().toString());
                    dadosBoleto.put("enderecoSacado", dadosMae.getEndereco());
                    dadosBoleto.put("numeroEnderecoSacado", dadosMae.getEnd_num());
                    dadosBoleto.put("complementoEnderecoSacado", dadosMae.getEnd_compl());
                    dadosBoleto.put("bairroSacado", dadosMae.getBairro());
                    dadosBoleto.put("cepSacado", dadosMae.getCep());
                    dadosBoleto.put("cpfResponsavel", dadosMae.getCpf());
                } else {
                    // With no father or mother, the first relation of any role is used.
                    listaRelacaoPapeis = servicoRelacionamento.listarRelacionamentosDaPessoa(dadosBoleto.getLong("pessoaCandidato"), null, null);

                    if (!Validacoes.ehNullOuVazio(listaRelacaoPapeis)) {
                        Ly_pessoa dadosOutros =
                                repositorio.buscarPorId(listaRelacaoPapeis.get(0).getLong("pessoa_papel"),
                                        Ly_pessoa.class);
                        dadosBoleto.put("ufSacado",
                                !servicoMunicipio.existeMunicipio(dadosOutros.getEnd_municipio()) ? null
                                        : servicoMunicipio.obterUfPorCodMunicipio(
                                        dadosOutros.getEnd_municipio()));
                        dadosBoleto.put("nomeSacado", dadosOutros.getNome_compl());
                        dadosBoleto.put("codResponsavelFinanceiro", dadosOutros.getPessoa().toString());
                        dadosBoleto.put("enderecoSacado", dadosOutros.getEndereco());
                        dadosBoleto.put("numeroEnderecoSacado", dadosOutros.getEnd_num());
                        dadosBoleto.put("complementoEnderecoSacado", dadosOutros.getEnd_compl());
                        dadosBoleto.put("bairroSacado", dadosOutros.getBairro());
                        dadosBoleto.put("cepSacado", dadosOutros.getCep());
                        dadosBoleto.put("cpfResponsavel", dadosOutros.getCpf());
                    }
                }
            }
        }

        // Options are read with the agency and account as stored, before the digit stripping
        // below.
        Ly_opcoes_boleto opcoesBoleto =
                obterOpcoesDeBoleto(dadosBoleto.getShort("codBanco"),
                        dadosBoleto.getString("agencia"),
                        dadosBoleto.getString("contaBanco"),
                        dadosBoleto.getString("carteira"));

        // Devemos eliminar todos os caracteres não númericos
        // (underscores e traços) que passaram vindos do banco.
        dadosBoleto.put("contaBanco",
                Formatador.getDigitosNumericosInteiro(dadosBoleto.getString("contaBanco")));
        dadosBoleto.put("agencia",
                Formatador.getDigitosNumericosInteiro(dadosBoleto.getString("agencia")));
        dadosBoleto.put("idInstituicao",
                Formatador.getDigitosNumericosInteiro(dadosBoleto.getString("idInstituicao")));

        // Starts on; the options may switch it off, and without options it is switched off.
        boolean imprimeFaixaPagamentoAntecipado = true;
        if (opcoesBoleto != null) {
            boolean imprimeValorNoCodBarrasAux = false;
            if (opcoesBoleto.getImprime_valor_doc() != null && opcoesBoleto.getImprime_valor_doc().equals("S")) imprimeValorNoCodBarrasAux = true;
            else if (opcoesBoleto.getImprime_valor() != null && opcoesBoleto.getImprime_valor().equals("S")) imprimeValorNoCodBarrasAux = true;
            else imprimeValorNoCodBarrasAux = false;

            dadosBoleto.put("usoBanco", opcoesBoleto.getUso_banco());
            dadosBoleto.put("localPagamento", opcoesBoleto.getLocal_pagam());
            dadosBoleto.put("arquivoCobranca", opcoesBoleto.getArquivo_cobranca());
            dadosBoleto.put("codigoBaixa", opcoesBoleto.getCod_baixa());
            dadosBoleto.put("tipo21", opcoesBoleto.getTipo_21());
            dadosBoleto.put("ipteSemVencimentoSemValor",
                    opcoesBoleto.getIpte_sem_vencimento_sem_valor());
            dadosBoleto.put("imprimeObsBolsa", opcoesBoleto.getImprime_obs_bolsa());
            dadosBoleto.put("adicionaObsMulta", opcoesBoleto.getAdiciona_obs_multa());
            dadosBoleto.put("adicionaObsJuros", opcoesBoleto.getAdiciona_obs_juros());
            dadosBoleto.put("mensCabec", opcoesBoleto.getMens_cabec());
            if ("S".equals(opcoesBoleto.getImprime_fx_pgto())) imprimeFaixaPagamentoAntecipado = true;
            else imprimeFaixaPagamentoAntecipado = false;
            dadosBoleto.put("aceite", opcoesBoleto.getAceite());
            dadosBoleto.put("especieDoc", opcoesBoleto.getEspecie_doc());

            // The model comes from the contest's MODELO_BOLETO, not from the options row.
            dadosBoleto.put("modelo", dadosBoleto.getShort("modeloBoleto"));
            dadosBoleto.put("cip", opcoesBoleto.getCip());
            dadosBoleto.put("imprimeValorDoc", opcoesBoleto.getImprime_valor_doc());
            dadosBoleto.put("imprimeNomeCursoNoTituloSacado", Boolean.valueOf(true));
        } else {
            dadosBoleto.put("imprimeValorNoCodigoBarras", Boolean.valueOf(true));
            dadosBoleto.put("usoBanco", null);
            dadosBoleto.put("localPagamento", null);
            dadosBoleto.put("arquivoCobranca", null);
            dadosBoleto.put("codigoBaixa", null);
            dadosBoleto.put("tipo21", Boolean.valueOf(false));
            imprimeFaixaPagamentoAntecipado = false;
            dadosBoleto.put("aceite", null);
            dadosBoleto.put("especieDoc", null);

            dadosBoleto.put("modelo", 1);
            dadosBoleto.put("imprimeNomeCursoNoTituloSacado", Boolean.valueOf(true));
        }

        if (!Validacoes.ehNullOuVazio(dadosBoleto.get("nomeSacado"))) {
            dadosBoleto.put("tituloSacado", dadosBoleto.get("nomeSacado"));
        } else {
            dadosBoleto.put("tituloSacado", dadosBoleto.get("nomeAluno"));
            dadosBoleto.put("enderecoSacado", dadosBoleto.get("enderecoAluno"));
            dadosBoleto.put("numeroEnderecoSacado", dadosBoleto.get("numeroEnderecoAluno"));
            dadosBoleto.put("complementoEnderecoSacado", dadosBoleto.get("complementoEnderecoAluno"));
            dadosBoleto.put("bairroSacado", dadosBoleto.get("bairroAluno"));
            dadosBoleto.put("cepSacado", dadosBoleto.get("cepAluno"));
        }

        S_boleto_unidade_fisica.Params pars = new S_boleto_unidade_fisica.Params();
        pars.setP_unidade_fisica("N");
        S_boleto_unidade_fisica.execute(repositorio, pars);
        // Same flag as in the student version: anything other than "N" keeps the CNPJ out of the
        // cedente text.
        boolean concatenaCNPJaoCedente = !pars.getP_unidade_fisica().equals("N");
        dadosBoleto.put("concatenaCNPJaoCedente", concatenaCNPJaoCedente);

        boolean imprimeValorNoCodigoBarras;
        // Unlike the student version, no discount dates are checked: the value goes into the
        // barcode when the options print it or the early-payment band is off.
        if ((opcoesBoleto != null && Formatador.stringToBoolean(opcoesBoleto.getImprime_valor())) || !imprimeFaixaPagamentoAntecipado) imprimeValorNoCodigoBarras = true;
        else imprimeValorNoCodigoBarras = false;
        dadosBoleto.put("imprimeValorNoCodigoBarras", imprimeValorNoCodigoBarras);

        dadosBoleto.put("banco", dadosBoleto.get("codBanco"));
        // The bank code is padded to three digits before BancoFactory and the "033" test.
        dadosBoleto.put("codBanco", Formatador.preencheComZerosAEsquerda(dadosBoleto.get(
                "codBanco").toString(), 3));
        // Uma vez em posse dos dados do candidato, geramos o boleto.
        Banco banco = BancoFactory.devolveBancoPorCodigo(dadosBoleto.getString("codBanco"), dadosBoleto);

        // Para o banco 033 nas carteiras 101 e 102, busca a mensagem de cabeçalho e a classificação da conta.
        if (dadosBoleto.getString("codBanco").equals("033") && (dadosBoleto.getString("carteira").equals("101") || dadosBoleto.getString("carteira").equals("102"))) {
        	
        	// Recupera a mensagem do Boleto.
        	String consultaMensCab = "SELECT MENS_CABEC FROM LY_OPCOES_BOLETO WHERE BANCO = :banco AND AGENCIA = :agencia AND CONTA_BANCO = :contaBanco AND CARTEIRA = :carteira";
        	Map<String, Object> paramsMensCab = new HashMap<>();
        	paramsMensCab.put("banco", dadosBoleto.getString("codBanco"));
        	paramsMensCab.put("agencia", dadosBoleto.getString("agencia"));
        	paramsMensCab.put("contaBanco", dadosBoleto.getString("contaBanco"));
        	paramsMensCab.put("carteira", dadosBoleto.getString("carteira"));
        	String mensagemCab = (String) repositorio.buscaPrimeiroCampoSql(consultaMensCab, paramsMensCab);
        	dadosBoleto.put("mensCabec", mensagemCab);
        	
        	// Recupera o campo classificação da conta bancária.
        	String consultaClassif = "SELECT CLASSIFICACAO FROM LY_CONTA_BANCO WHERE BANCO = :banco AND AGENCIA = :agencia AND CONTA_BANCO = :contaBanco";
        	Map<String, Object> paramsClassif = new HashMap<>();
        	paramsClassif.put("banco", dadosBoleto.getString("codBanco"));
        	paramsClassif.put("agencia", dadosBoleto.getString("agencia"));
        	paramsClassif.put("contaBanco", dadosBoleto.getString("contaBanco"));
        	String classificacao = (String) repositorio.buscaPrimeiroCampoSql(consultaClassif, paramsClassif);
        	dadosBoleto.put("classificacao", classificacao);

        }

        if (banco == null) {
            throw new LyceumInternalException("Banco não implementado!");
        }

        dadosBoleto.put("nomeBanco", banco.getNome());
        dadosBoleto.put("codBanco", banco.getCodigo());
        dadosBoleto.put("nossoNumero", banco.getNossoNumero());
        dadosBoleto.put("cedente", banco.getCedente());
        dadosBoleto.put("ipte", banco.getIpte());
        dadosBoleto.put("localPagamento", banco.getLocalPagamento());
        dadosBoleto.put("usoBanco", banco.getUsoBanco());
        dadosBoleto.put("numeroGeradorCodBarra", banco.getNumeroGeradorCodBarras());
        dadosBoleto.put("tituloNossoNumero", banco.getTituloNossoNumero());
        dadosBoleto.put("tituloUsoBanco", banco.getTituloUsoBanco());
        dadosBoleto.put("tituloSacadorAvalista", banco.getTituloSacadorAvalista());
        dadosBoleto.put("tituloCodigoBaixa", banco.getTituloCodigoBaixa());
        dadosBoleto.put("quantidade", banco.getQuantidade());
        dadosBoleto.put("agenciaCedente", banco.getAgenciaCedente());
        dadosBoleto.put("numeroDocumento", banco.getNumeroDocumento());
        dadosBoleto.put("tituloSacado", banco.getTituloSacado());
        dadosBoleto.put("valorDoc", banco.getValorDoc());

        dadosBoleto.put("imprimeCip", Boolean.valueOf(banco.isImprimeCip()));
        dadosBoleto.put("imprimeValorDoc", Boolean.valueOf(banco.isImprimeValorDoc()));
        if (imprimeFaixaPagamentoAntecipado) {
            dadosBoleto.put("instrucaoD0", banco.getInstrucaoDesconto0());
            dadosBoleto.put("instrucaoD1", banco.getInstrucaoDesconto1());
            dadosBoleto.put("instrucaoD2", banco.getInstrucaoDesconto2());
            dadosBoleto.put("instrucaoD3", banco.getInstrucaoDesconto3());
            dadosBoleto.put("instrucaoD4", banco.getInstrucaoDesconto4());
            dadosBoleto.put("instrucaoD5", banco.getInstrucaoDesconto5());
        }
        // valorDoc is taken from the Banco object, replacing the candidate's BOLETO_VALOR read by
        // the query.
        dadosBoleto.put("valorDoc", banco.getValorDoc());

        reaorganizaInstrucoes(dadosBoleto);

        // Padrão do boleto solicita ano / mes de referencia da parcela
        String parcela =
                dadosBoleto.get("anoParcela") + " / " + dadosBoleto.get("mesParcela");
        dadosBoleto.put("parcela", parcela);

        // Definição do endereco concatenado do sacado
        String enderecoSacado =
                Formatador.vaziaSeNull(Formatador.vaziaSeNull(dadosBoleto.get("enderecoSacado")) + ", "
                        + Formatador.vaziaSeNull(dadosBoleto.get("numeroEnderecoSacado")) + " "
                        + Formatador.vaziaSeNull(dadosBoleto.get("complementoEnderecoSacado")) + " - "
                        + Formatador.vaziaSeNull(dadosBoleto.get("bairroSacado")) + " - "
                        + Formatador.vaziaSeNull(dadosBoleto.get("municipioSacado")) + "   CEP: "
                        + Formatador.formataCep((String) dadosBoleto.get("cepSacado")));

        // Gera o endereco concatenado do cedente
        String consultaFacul =
                "SELECT fac.id.endereco as enderecoFacul, fac.id.endNum as numeroEnderecoFacul,fac.id.endCompl as complementoEnderecoFacul, fac.id.bairro as bairroFacul,fac.id.cep as cepFacul, fac.id.cgc as cnpjFacul, fac.id.fax as faxCedente, fac.id.fone as foneCedente, mun.nome as nomeMunicipio, fac.id.cgc as cnpjCedente, fac.id.ccm as inscricaoMunicipalCedente,fac.id.inscrEstadual as inscricaoEstadualCedente, mun.uf.uf as ufFacul FROM Faculdade fac, Municipio mun WHERE fac.id.municipio = mun.municipio AND fac.id.faculdade = :unidade";
        Map<String, Object> paramsFacul = new HashMap<String, Object>();
        String unidade = dadosBoleto.getString("unidade");
        paramsFacul.put("unidade", unidade);
        // The unit is the course's faculdade from the candidate query.
        DataMap dadosFaculdade = repositorio.buscarResultadoUnicoMap(consultaFacul, paramsFacul);

        String enderecoCedente = "";

        // A missing unit row leaves the cedente address empty and fax and phone unset.
        if (!Validacoes.ehNullOuVazio(dadosFaculdade)) {
            enderecoCedente =
                    montaEnderecoCedente(dadosFaculdade);
            dadosBoleto.put("faxCedente", dadosFaculdade.get("faxCedente"));
            dadosBoleto.put("foneCedente", dadosFaculdade.get("foneCedente"));
        }

        // Tratando alguns dados que só entram quando há débito automático
        boolean debitoAutomatico =
                Formatador.charToBoolean(dadosBoleto.getCharacter(
                        "debitoAutomatico"));

        String tituloAutenticacao = "";
        if (debitoAutomatico) {
            // Não há autenticação mecânica, sendo assim, não tem IPTE.
            dadosBoleto.remove("ipte");
            dadosBoleto.remove("numeroGeradorCodBarra");

            // Preenche Nome na autenticacao mecanica
            tituloAutenticacao =
                    new StringBuilder("Este boleto será debitado em conta corrente no banco ").append(dadosBoleto.get("bancoResponsavel")).append(", agência ").append(dadosBoleto.get("agenciaResponsavel")).append("-").append(dadosBoleto.get("digitoVerificadorAgenciaResponsavel"))
                            .append(", conta corrente ").append(dadosBoleto.get("contaResponsavel")).append("-").append(dadosBoleto.get("digitoVerificadorContaResponsavel"))
                            .toString();

            // Operação de conta apenas se não nula.
            if (dadosBoleto.get("operacaoResponsavel") != null) {
                tituloAutenticacao =
                        new StringBuilder(tituloAutenticacao).append(", operação ").append(dadosBoleto.get("operacaoResponsavel"))
                                .toString();
            }
            dadosBoleto.put("tituloAutenticacao", tituloAutenticacao);
        } else {
            tituloAutenticacao = "Autenticaço Mecânica - Ficha de Compensaço";
            dadosBoleto.put("tituloAutenticacao", tituloAutenticacao);
        }

        if (Validacoes.ehNullOuVazio(dadosBoleto.get("cpfResponsavel"))) {
            dadosBoleto.put("cpfResponsavel",
                    Formatador.formataCnpj((String) dadosBoleto.get(
                            "cnpjResponsavel")));
        } else {
            dadosBoleto.put("cpfResponsavel",
                    Formatador.formataCpf((String) dadosBoleto.get("cpfResponsavel")));
        }

        // Preenche titulo sacado e forma enderecoSacado
        if (!Validacoes.ehNullOuVazio(dadosBoleto.get("nomeSacado"))) {
            dadosBoleto.put("tituloSacado",
                    new StringBuilder(String.valueOf(dadosBoleto.getString("nomeSacado"))).append(" - CPF/CNPJ: ").append(dadosBoleto.getString("cpfResponsavel")).toString());
        } else {

            dadosBoleto.put("tituloSacado",
                    new StringBuilder(String.valueOf(dadosBoleto.getString("nomeAluno"))).append(" - CPF/CNPJ: ").append(dadosBoleto.getString("cpfResponsavel")).toString());
        }
        dadosBoleto.put("enderecoSacado", enderecoSacado);

        dadosBoleto.put("enderecoCedente", enderecoCedente);

        // Se não concatenado, o CNPJ formatado é acrescentado ao cedente;
        // senão, o CNPJ do cedente fica vazio.
        if (!concatenaCNPJaoCedente) {
            dadosBoleto.put("cnpjCedente",
                    Formatador.formataCnpj((String) dadosBoleto.get(
                            "cnpjCedente")));
            dadosBoleto.put("cedente",
                    new StringBuilder(String.valueOf(banco.getCedente())).append(" - CNPJ: ").append(dadosBoleto.getString("cnpjCedente"))
                            .toString());
        } else {
            dadosBoleto.put("cnpjCedente", "");
            dadosBoleto.put("cedente", banco.getCedente());
        }

        // The student list is never printed for a candidate.
        dadosBoleto.put("imprimeListaAlunos", Boolean.valueOf(false));

        return dadosBoleto;
    }

	// True when the candidate's row for the contest already holds a barcode.
	@Override
	public boolean hasImpressaoBoletoCandidato(String candidato,
			String concurso) {
		String sql = "select " + "\r\n"
				+ "  BOLETO_COD_BARRAS " + "\r\n"
				+ "from " + "\r\n"
				+ "  LY_CANDIDATO " + "\r\n"
				+ "where " + "\r\n"
				+ "  candidato = :candidato " + "\r\n"
				+ "  and concurso = :concurso";

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("candidato", candidato);
		parameters.put("concurso", concurso);

		DataMap retorno = null;

		retorno = repositorio.buscaResultadoUnicoSql(sql, parameters);

		if (Validacoes.ehNullOuVazio(retorno.get("BOLETO_COD_BARRAS"))) {
			return false;
		}

		return true;
	}

	// Lists boletos for batch printing, with many optional filters and fixed sort orders. Only
	// boletos not cancelled at the bank, whose responsible party has DDA "N" and whose account
	// allows printing, are listed. TOTALUNOS counts the distinct students per boleto.
	@Override
	@Transactional
	public List<DataMap> listarBoletosImpressaoEmSerie(String conjuntoAluno, String faculdade, String unidadeFisica, String curso,
			String grupoAluno, String depto, String opcaoMatricula, Short ano, Byte periodo, String turma, String serie,
			String turno, Date dataIni, Date dataFim, Long boletoIni, Long boletoFim, String alunoIni, String alunoFim,
			Boolean somenteNaoImpressos, Long banco, String agencia, String conta, String convenio, String nomeAluno,
			String ordem, BigDecimal valorMinimo, Short anoRef, Byte mesRef, Short numCobranca, String codLanc) {
		DataMap param = new DataMap();

		// Each range is checked only when both of its ends are given.
		if (!Validacoes.ehNullOuVazio(boletoIni) && !Validacoes.ehNullOuVazio(boletoFim) && boletoIni > boletoFim) {
			throw new LyceumException(
					"O valor do campo Boleto Inicial não pode ser maior que o valor do campo Boleto Final");
		}

		if (!Validacoes.ehNullOuVazio(dataIni) && !Validacoes.ehNullOuVazio(dataFim)
				&& dataIni.compareTo(dataFim) > 0) {
			throw new LyceumException(
					"O valor do campo Data Inicial não pode ser maior que o valor do campo Data Final");
		}

		// A month needs a year.
		if (Validacoes.ehNullOuVazio(anoRef) && !Validacoes.ehNullOuVazio(mesRef)) {
			throw new LyceumException(
					"Se informado o campo Mês Ref. deve ser informado também o campo Ano Ref.");
		}

		// @formatter:off
		String sql = "SELECT DISTINCT CUR.FACULDADE UNIDADE, CUR.COBRAN_DISC, BOL.BOLETO, " + "\n\r"
				+ "BOL.BANCO BANCO, BOL.AGENCIA AGENCIA, BOL.CONTA_BANCO CONTA_BANCO, " + "\n\r"
				+ "BOL.RESP, BOL.DEBITO_AUTOMATICO, FAC.CGC, BANCOS.nome NomeBanco, DATA_PROC, " + "\n\r"
				+ "COB.DATA_DE_VENCIMENTO,RESP.titular NomeSacado, BOL.IMPRESSO, " + "\n\r"
				+ "RESP.endereco EnderecoSacado, RESP.end_num EnderecoNumero, " + "\n\r"
				+ "RESP.end_compl EnderecoCompl, RESP.bairro Bairro, RESP.CEP, " + "\n\r"
				+ "RESP.END_Municipio, NOSSO_NUMERO, ly_conta_banco.titular, " + "\n\r"
				+ "BOL.DEBAUT_BANCO BANCO_RESP, BOL.DEBAUT_AGENCIA AGENCIA_RESP, BOL.DEBAUT_CONTA_BANCO CONTA_RESP, " + "\n\r"
				+ "BOL.DV_AGENCIA DV_AG_RESP, BOL.DV_CONTA DV_CONTA_RESP, " + "\n\r"
				+ "BOL.DV_AGENCIA_CONTA DV_AGCTA_RESP, BOL.OPERACAO OPER_RESP, RESP.CPF_TITULAR, " + "\n\r"
				+ "BOL.CONVENIO ID_INSTITUICAO, BOL.BOLETO_CUMULATIVO, " + "\n\r"
				+ "BOL.IDENT_CLIENTE, " + "\n\r"
				+ "FAC.CCM, ALU.ALUNO, ALU.NOME_COMPL NomeAluno, ALU.TURNO, " + "\n\r"
				+ "ALU.serie, ALU.curso, ALU.turma_pref, MunicAlun.nome MunicAlu, MunicAlun.UF_SIGLA UFAlu, QTD.TOTALUNOS " + "\n\r"
				+ "FROM LY_ITEM_LANC ITEM with (nolock) join LY_BOLETO BOL with (nolock) " + "\n\r"
				+ "on BOL.BOLETO = ITEM.BOLETO  " + "\n\r"
				+ "join LY_COBRANCA COB with (nolock) " + "\n\r"
				+ "on ITEM.COBRANCA = COB.COBRANCA  " + "\n\r"
				+ "join LY_RESP_FINAN RESP with (nolock) " + "\n\r"
				+ "on RESP.RESP = BOL.RESP and  " + "\n\r"
				+ "COB.Resp = Resp.Resp  " + "\n\r"
				+ "join LY_ALUNO ALU with (nolock) " + "\n\r"
				+ "on COB.ALUNO = ALU.ALUNO  " + "\n\r"
				+ "join ly_Curso CUR with (nolock) " + "\n\r"
				+ "on ALU.CURSO = CUR.CURSO  " + "\n\r"
				+ "Join BANCOS with (nolock) " + "\n\r"
				+ "on BOL.BANCO = BANCOS.BANCO  " + "\n\r"
				+ "Join ly_conta_banco with (nolock) " + "\n\r"
				+ "on BOL.BANCO = ly_conta_banco.BANCO and  " + "\n\r"
				+ "BOL.AGENCIA = ly_conta_banco.AGENCIA  and  " + "\n\r"
				+ "BOL.conta_banco = ly_conta_banco.conta_banco  " + "\n\r"
				+ "join LY_FACULDADE FAC with (nolock) " + "\n\r"
				+ "on FAC.FACULDADE = CUR.FACULDADE  " + "\n\r";

		// The conjunto join is added only with that filter, and the filter condition below uses
		// the same test.
		if (!Validacoes.ehNullOuVazio(conjuntoAluno)) {
			sql += "JOIN LY_CONJ_ALUNO CONJ with (nolock) " + "ON CONJ.ALUNO = COB.ALUNO \n\r";
		}

		sql += 	 "join municipio MunicAlun with (nolock) " + "\n\r"
				+ "on RESP.End_Municipio = MunicAlun.Codigo, " + "\n\r"
				+ "("
					+ "SELECT DISTINCT I.BOLETO, COUNT(DISTINCT(C.ALUNO)) TOTALUNOS   " + "\n\r"
					+ "FROM LY_ITEM_LANC I with (nolock) " + "JOIN LY_COBRANCA C with (nolock) " + "\n\r"
					+ "ON C.COBRANCA = I.COBRANCA  " + "\n\r"
					+ "JOIN LY_BOLETO B with (nolock) " + "\n\r"
					+ "ON b.Boleto = i.Boleto  " + "\n\r"
					+ "GROUP BY I.BOLETO) QTD  " + "\n\r"
				+ "WHERE BOL.BOLETO = QTD.BOLETO " + "\n\r"
				+ "AND BOL.CANCEL_BANCO  = 'N' " + "\n\r"
				+ "AND RESP.DDA = 'N' " + "\n\r"
				+ "AND dbo.fn_Permite_Impressao_Boleto(BOL.banco, BOL.agencia, BOL.conta_banco, BOL.carteira, BOL.data_registro) = 'S' " + "\n\r";

		if (!Validacoes.ehNullOuVazio(faculdade)) {
			sql += " and CUR.FACULDADE = :faculdade " + "\n\r";
			param.put("faculdade", faculdade);
		}

		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " and ALU.UNIDADE_FISICA = :unidadeFisica " + "\n\r";
			param.put("unidadeFisica", unidadeFisica);
		}

		if (!Validacoes.ehNullOuVazio(numCobranca)) {
			sql += " and COB.NUM_COBRANCA = :numCobranca " + "\n\r";
			param.put("numCobranca", numCobranca);
		}

		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " and ALU.curso = :curso " + "\n\r";
			param.put("curso", curso);
		}

		if (!Validacoes.ehNullOuVazio(grupoAluno)) {
			sql += " and ALU.grupo = :grupoAluno " + "\n\r";
			param.put("grupoAluno", grupoAluno);
		}

		if (!Validacoes.ehNullOuVazio(conjuntoAluno)) {
			sql += " and CONJ.CONJ_ALUNO = :conjuntoAluno " + "\n\r";
			param.put("conjuntoAluno", conjuntoAluno);
		}

		if (!Validacoes.ehNullOuVazio(depto)) {
			sql += " and CUR.depto = :depto and CUR.depto is not null " + "\n\r";
			param.put("depto", depto);
		}

		// Year, period and class filter only inside the matriculation or pre-matriculation
		// subquery. They have no effect unless opcaoMatricula is "MATRICULADOS" or
		// "PRE-MATRICULADOS", in any case.
		if (!Validacoes.ehNullOuVazio(opcaoMatricula)
				&& opcaoMatricula.equalsIgnoreCase("MATRICULADOS")) {
			sql += " AND EXISTS (SELECT 1 FROM LY_MATRICULA with (nolock) WHERE ALUNO = ALU.ALUNO " + "\n\r";
			if (!Validacoes.ehNullOuVazio(ano)) {
				sql += " AND ANO = :ano " + "\n\r";
				param.put("ano", ano);
			}

			if (!Validacoes.ehNullOuVazio(periodo)) {
				sql += " AND SEMESTRE = :periodo " + "\n\r";
				param.put("periodo", periodo);
			}

			if (!Validacoes.ehNullOuVazio(turma)) {
				sql += " AND TURMA = :turma " + "\n\r";
				param.put("turma", turma);
			}
			sql += ")" + "\n\r";
		}

		if (!Validacoes.ehNullOuVazio(opcaoMatricula)
				&& opcaoMatricula.equalsIgnoreCase("PRE-MATRICULADOS")) {
			sql += " AND EXISTS (SELECT 1 FROM LY_PRE_MATRICULA with (nolock) WHERE ALUNO = ALU.ALUNO " + "\n\r";
			if (!Validacoes.ehNullOuVazio(ano)) {
				sql += " AND ANO = :ano " + "\n\r";
				param.put("ano", ano);
			}

			if (!Validacoes.ehNullOuVazio(periodo)) {
				sql += " AND SEMESTRE = :periodo " + "\n\r";
				param.put("periodo", periodo);
			}

			if (!Validacoes.ehNullOuVazio(turma)) {
				sql += " AND TURMA = :turma " + "\n\r";
				param.put("turma", turma);
			}
			sql += ")" + "\n\r";
		}

		if (!Validacoes.ehNullOuVazio(serie)) {
			sql += " and ALU.serie = :serie " + "\n\r";
			param.put("serie", serie);
		}

		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " and ALU.turno = :turno " + "\n\r";
			param.put("turno", turno);
		}

		if (!Validacoes.ehNullOuVazio(dataIni)) {
			sql += " and COB.DATA_DE_VENCIMENTO >= :dataIni " + "\n\r";
			param.put("dataIni", dataIni);
		}

		if (!Validacoes.ehNullOuVazio(dataFim)) {
			sql += " and COB.DATA_DE_VENCIMENTO <= :dataFim " + "\n\r";
			param.put("dataFim", dataFim);
		}

		if (!Validacoes.ehNullOuVazio(anoRef)) {
			sql += " and COB.ANO = :anoRef " + "\n\r";
			param.put("anoRef", anoRef);
		}

		if (!Validacoes.ehNullOuVazio(mesRef)) {
			sql += " and COB.MES = :mesRef " + "\n\r";
			param.put("mesRef", mesRef);
		}

		if (!Validacoes.ehNullOuVazio(boletoIni)) {
			sql += " and BOL.BOLETO >= :boletoIni " + "\n\r";
			param.put("boletoIni", boletoIni);
		}

		if (!Validacoes.ehNullOuVazio(boletoFim)) {
			sql += " and BOL.BOLETO <= :boletoFim " + "\n\r";
			param.put("boletoFim", boletoFim);
		}

		if (!Validacoes.ehNullOuVazio(alunoIni)) {
			sql += " and ALU.ALUNO >= :alunoIni " + "\n\r";
			param.put("alunoIni", alunoIni);
		}

		if (!Validacoes.ehNullOuVazio(alunoFim)) {
			sql += " and ALU.ALUNO <= :alunoFim " + "\n\r";
			param.put("alunoFim", alunoFim);
		}

		if (!Validacoes.ehNullOuVazio(somenteNaoImpressos) && somenteNaoImpressos) {
			sql += " and BOL.Impresso = 'N' " + "\n\r";
		}

		if (!Validacoes.ehNullOuVazio(banco)) {
			sql += " and BOL.Banco = :banco " + "\n\r";
			param.put("banco", banco);
		}

		if (!Validacoes.ehNullOuVazio(agencia)) {
			sql += " and BOL.agencia = :agencia " + "\n\r";
			param.put("agencia", agencia);
		}

		if (!Validacoes.ehNullOuVazio(conta)) {
			sql += " and BOL.conta_banco = :conta " + "\n\r";
			param.put("conta", conta);
		}

		if (!Validacoes.ehNullOuVazio(convenio)) {
			sql += " and BOL.CONVENIO = :convenio " + "\n\r";
			param.put("convenio", convenio);
		}

		if (!Validacoes.ehNullOuVazio(nomeAluno)) {
			// The name works as a starting point: names from it upward in sort order are listed.
			sql += " and UPPER(ALU.nome_compl) >= :nomeAluno " + "\n\r";
			param.put("nomeAluno", nomeAluno);
		}

		if (!Validacoes.ehNullOuVazio(valorMinimo)) {
			// The minimum applies per item, so a boleto is listed when any of its items reaches
			// it.
			sql += " AND ITEM.VALOR >= :valorMinimo " + "\n\r";
			param.put("valorMinimo", valorMinimo);
		}
		
		if (!Validacoes.ehNullOuVazio(codLanc)) {
			sql += "AND ITEM.CODIGO_LANC = :codLanc " + "\n\r";
			param.put("codLanc", codLanc);
		}

		// Sort codes "1" to "5" pick fixed orders; any other code, and a missing one, sort by
		// course, shift, name and boleto.
		if (!Validacoes.ehNullOuVazio(ordem)) {
			switch (ordem) {
				case "1" :
					sql +="  ORDER BY ALU.ALUNO, BOL.BOLETO, TOTALUNOS " + "\n\r";
					break;
				case "2" :
					sql +="  ORDER BY CUR.FACULDADE, ALU.CURSO, ALU.TURNO, ALU.SERIE, ALU.TURMA_PREF, ALU.ALUNO, TOTALUNOS " + "\n\r";
					break;
				case "3" :
					sql +="  ORDER BY CUR.FACULDADE, ALU.CURSO, ALU.TURNO, ALU.SERIE, ALU.TURMA_PREF, ALU.NOME_COMPL, TOTALUNOS " + "\n\r";
					break;
				case "4" :
					sql +="  ORDER BY CUR.FACULDADE, ALU.CURSO, ALU.SERIE, ALU.TURMA_PREF, ALU.NOME_COMPL, TOTALUNOS " + "\n\r";
					break;
				case "5" :
					sql +="  ORDER BY ALU.CURSO, ALU.NOME_COMPL, BOL.BOLETO, TOTALUNOS " + "\n\r";
					break;
				default:
					sql +="  ORDER BY ALU.CURSO, ALU.TURNO, ALU.NOME_COMPL, BOL.BOLETO, TOTALUNOS " + "\n\r";
					break;
			};
		} else {
			sql +="  ORDER BY ALU.CURSO, ALU.TURNO, ALU.NOME_COMPL, BOL.BOLETO, TOTALUNOS " + "\n\r";
		}

		// @formatter:on
		return repositorio.buscarSqlMap(sql, param);
	}

	// True when a non-removed credit item not attached to any boleto exists on one of the boleto's
	// charges, or when the boleto's document value is zero. Items of 300.00 and credits of -300.00
	// give a value of 0, so the answer is true.
	@Override
	public Boolean validaPagamentoBoleto(Long codBoleto) {
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");

		String sSQL = "";
		Boolean validaPagamentoBoleto = Boolean.FALSE;
		List<DataMap> dmResultado = null;

		sSQL = " SELECT 1 Resultado FROM LY_ITEM_LANC il, LY_ITEM_CRED ic "
			 + " WHERE il.COBRANCA = ic.COBRANCA AND ic.BOLETO IS NULL "
			 + " AND il.BOLETO = :codBoleto "
			 + " AND NOT EXISTS (SELECT 1 FROM VW_LANC_CREDITO_REMOVIDO WHERE LANC_CRED=ic.LANC_CRED) ";

		Map<String, Object> params = new HashMap<>();
		params.put("codBoleto", codBoleto);

		StringBuilder query = new StringBuilder(sSQL);

		// Any row means the boleto's charges already hold a credit outside a boleto.
		dmResultado = repositorio.buscarSqlMap(query.toString(), params);

		BigDecimal valorDoc = obtemValorDoc(codBoleto);

		if (!Validacoes.ehNullOuVazio(dmResultado) || valorDoc.doubleValue() == 0) {
			validaPagamentoBoleto = Boolean.TRUE;
		}
		return validaPagamentoBoleto;
	}
}
