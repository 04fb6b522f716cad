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

@Service("servicoBoleto")
public class ServicoBoletoImpl implements ServicoBoleto {
    
    final String LBL_BOL_VALOR_CUMULATIVO = "Valor Cumulativo";
    final String LBL_BOL_VALOR = "Valor";
    final String LBL_BOL_VALORPAGO = "Valor Pago";
    final String LBL_BOL_BOLETO = "BOLETO";
    final String LBL_BOL_DATA_VENCIMENTO = "Data Vencimento";
    final String LBL_BOL_EH_CUMULATIVO = "BOLETO_CUMULATIVO";

    private Repositorio repositorio;
    private ServicoFinanceiroAuxiliar financeiroAuxiliar;
    private ServicoOpcoesFinanceiras servicoOpcoesFinanceiras;
    private ServicoCobranca servicoCobranca;
    private ServicoData servicoData;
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

    private int[] implementados = { 1, 2, 3, 4, 5, 7, 9, 10, 11, 12, 15, 16 };

    @Autowired
    private ServicoConfiguracao servicoConfiguracao;
    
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

    @Override
    public void criaBoleto(final Long codLancDebito, final String respFinan, final Date dataVencimento, String codAluno) {
        // The session id comes from the current database connection. The procedure call below runs
        // on that same connection.
        String sessaoId = this.databaseUtil.getCurrentSPID();
        DataMap dadosGeracaoBoleto = this.obterDadosGeracaoBoleto(codLancDebito);
        // A null here means neither the group account nor an active service account was found. The
        // lookup by student then fills the fields, and it always returns a map, although its
        // values may be null.
        if (dadosGeracaoBoleto == null) {
            dadosGeracaoBoleto = this.obterDadosGeracaoBoletoEP(codAluno);
        }
        
        final Gera_boleto_resp.Params pars = new Gera_boleto_resp.Params();
        pars.setP_sessao_id(sessaoId);
        // The bank is read as a Long and converted for the procedure; a missing bank is passed as
        // null.
        pars.setP_banco(dadosGeracaoBoleto.getLong("banco") != null ? new BigDecimal(dadosGeracaoBoleto.getLong("banco")) : null);
        pars.setP_agencia(dadosGeracaoBoleto.getString("agencia"));
        pars.setP_conta(dadosGeracaoBoleto.getString("contaBanco"));
        pars.setP_convenio(dadosGeracaoBoleto.getString("convenio"));
        pars.setP_carteira(dadosGeracaoBoleto.getString("carteira"));
        pars.setP_resp(respFinan);
        // These flags are fixed for this path: p_apenasfaturar and p_usa_cobr_pre_selecionadas are
        // always "N", and p_online is always "S".
        pars.setP_apenasfaturar("N");
        pars.setP_dtvenc(dataVencimento);
        pars.setP_usa_cobr_pre_selecionadas("N");
        pars.setP_online("S");

        Gera_boleto_resp.execute(this.repositorio, pars);
    }

    @Override
    public DataMap obterDadosGeracaoBoleto(final Long codLancDebito) {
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
        // The fallback ignores the group and takes any active convenio whose boleto options have
        // bancoServico 'S'. There is no order by, so with several matches the database decides
        // which row comes first.
        consultaDadosBoleto.append("WHERE ob.bancoServico = 'S' AND cc.ativo = 'S'");
        
        StringBuilder consultaDadosBoletoGrupo = new StringBuilder("");
        consultaDadosBoletoGrupo.append("SELECT cb.id.banco as banco, ");
        consultaDadosBoletoGrupo.append("cb.id.agencia as agencia, ");
        consultaDadosBoletoGrupo.append("cb.id.contaBanco as contaBanco, ");
        consultaDadosBoletoGrupo.append("c.carteira as carteira, ");
        consultaDadosBoletoGrupo.append("c.id.convenio as convenio, ");
        consultaDadosBoletoGrupo.append("c.grupo as grupo ");
        // This is a cross join that the WHERE clause narrows to the same bank, agency, account and
        // carteira.
        consultaDadosBoletoGrupo.append("FROM ContaConvenioGrupo c, ContaBanco cb join cb.opcoesBoletos o ");
        consultaDadosBoletoGrupo.append("WHERE cb.id.banco = c.id.banco ");
        consultaDadosBoletoGrupo.append("AND cb.id.agencia = c.id.agencia ");
        consultaDadosBoletoGrupo.append("AND cb.id.contaBanco = c.id.contaBanco ");
        consultaDadosBoletoGrupo.append("AND o.carteira = c.carteira ");
        consultaDadosBoletoGrupo.append("AND c.grupo = :grupo");
        
        List<DataMap> resultadoDadosBoleto = null;
        
        // Usa a conta configurada para o grupo do lançamento; sem ela, a conta de serviço ativa
        if (listaGrupo != null && !listaGrupo.isEmpty()) {
            // Only the first row's grupo is used, and the column must hold a String or the cast
            // fails.
            String grupo = (String) listaGrupo.get(0).get("grupo");
            if (grupo != null) {
                DataMap paramDadosBoletoGrupo = new DataMap();
                paramDadosBoletoGrupo.put("grupo", grupo);
                resultadoDadosBoleto = repositorio.buscarJPQLMap(consultaDadosBoletoGrupo.toString(), paramDadosBoletoGrupo); 
            }
        }

        // A group with no matching account falls back to the general query, just like a lançamento
        // with no group.
        if (resultadoDadosBoleto == null || resultadoDadosBoleto.isEmpty()) {
            resultadoDadosBoleto = repositorio.buscarJPQLMap(consultaDadosBoleto.toString());
        }

        // This returns null when no account is found at all, and criaBoleto then switches to the
        // lookup by student.
        if (Validacoes.ehNullOuVazio(resultadoDadosBoleto)) {
            return null;
        }

        return resultadoDadosBoleto.get(0);
    }
    
    @Override
    @EP(substitui = true)
    public DataMap obterDadosGeracaoBoletoEP(String codAluno) {
        A_busca_boleto_servico.Params pars = new A_busca_boleto_servico.Params();
        // Each call gets a fresh random UUID as its session id, independent of the database
        // session that criaBoleto uses.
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
        consulta.append("   (i.boleto is not null) and ");
        consulta.append("   (i.id.cobranca = :codCobranca)");
        DataMap param = new DataMap();
        param.put("codCobranca", codCobranca);
        // The query expects a single row. Every selected column comes from the boleto and its
        // account, and i.id.cobranca is fixed to the argument, so several items of the same boleto
        // produce identical rows that distinct folds into one.
        DataMap resultado = this.repositorio.buscarResultadoUnicoMap(consulta.toString(), param);
        
        // An empty map is treated the same as no result, and callers get null.
        if (resultado == null || resultado.isEmpty()) {
            return null;
        }
        
        return resultado;
    }
    
    @Override
    public void geraBoletoAcordo(final String sessaoId, final Long acordo, final String respFinan, final Short banco, final String agencia, final String contaBanco, final String convenio, final String carteira) {
        // Auxiliary rows are cleared before inserting, so rows left from an earlier run in the
        // same session don't join this acordo's list. The finally block clears them again whether
        // the procedure succeeds or fails.
        this.financeiroAuxiliar.apagarItensAuxiliaresBoleto(sessaoId);
        List<DataMap> cobrancasDoAcordo = this.obterListaDeCobrancasDoAcordoParaItemAuxiliar(acordo);
        this.financeiroAuxiliar.insereListaItensAuxBoleto(cobrancasDoAcordo, acordo, sessaoId);

        final Gera_boleto_acordo.Params pars = new Gera_boleto_acordo.Params();
        pars.setP_sessao_id(sessaoId);
        // new BigDecimal unboxes its argument, so acordo and banco must be non-null. A null throws
        // NullPointerException here, after the auxiliary rows have already been inserted.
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
            throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.boleto.erro.gerando.boleto.acordo", e.getMessage()));
        } finally {
            this.financeiroAuxiliar.apagarItensAuxiliaresBoleto(sessaoId);
        }
    }

    @Override
    public List<Long> listarBoletosDoAcordo(final Long codAcordo) {
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAcordo", codAcordo);
        
        StringBuilder query = new StringBuilder("");
        query.append(" select");
        query.append(" distinct ");
        // Navigating il.boleto.boleto is an inner join, so items with no boleto are excluded.
        // distinct lists each boleto once, however many items it has.
        query.append("  il.boleto.boleto ");
        query.append(" from");
        query.append("   ItemLancamento il ");
        query.append(" where ");
        query.append("  il.acordo.acordo = :codAcordo");
        List<Long> result = this.repositorio.buscarJPQL(query.toString(), params);
        return result;
    }
    
    private void validaAluno(final String codAluno) {
        // Null, empty and whitespace-only codes are all rejected.
        if (codAluno == null || codAluno.trim().equals("")) {
            throw new LyceumException(MensagemLyceum.get("aonline.financeiro.arrastoBoleto.aluno.nao.existe"));
        }
    }
    
    private void validaOpcaoArrasto(final Long opcaoArrasto) {
        if (opcaoArrasto == null) {
            throw new LyceumException(MensagemLyceum.get("aonline.financeiro.arrastoBoleto.opcaoArrasto.nao.existe"));
        }
    }
    
    @Override
    public Boolean opcaoContemAluno(final Long opcaoArrasto, final String codAluno) {
        this.validaAluno(codAluno);
        this.validaOpcaoArrasto(opcaoArrasto);
        // This defaults to true, so an option with no row or an empty query_alunos counts as
        // covering every student.
        Boolean opcaoContemAluno = true;
        
        StringBuilder query = new StringBuilder("select oa.query_alunos from ly_opcoes_arrasto oa where oa.opcao_arrasto = :opcaoArrasto");
        
        Map<String, Object> paramsOpcao = new HashMap<String, Object>();
        paramsOpcao.put("opcaoArrasto", opcaoArrasto);
        String resultQuery = "";
        List<DataMap> dmResultQuery = this.repositorio.buscarSqlMap(query.toString(), paramsOpcao);
        if (!Validacoes.ehNullOuVazio(dmResultQuery)) {
            // If several rows come back, the query text from the last row is the one used.
            for (DataMap Linha : dmResultQuery) {
                resultQuery = Linha.getString("query_alunos");
            }
            
            // A opção guarda um trecho SQL que seleciona os alunos abrangidos
            if (!Validacoes.ehNullOuVazio(resultQuery)) {
                Map<String, Object> paramsAluno = new HashMap<String, Object>();
                paramsAluno.put("codAluno", codAluno);
                
                StringBuilder querySql = new StringBuilder("");
                // The stored query_alunos text is spliced in as a subquery, so it must be a SELECT
                // that returns one column of student codes in this database's SQL dialect. Only
                // :codAluno is bound here.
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
        
        // This step runs only when query_alunos excluded the student, and only when the option
        // lists groups. In that case the result becomes true exactly when queryConj2 returns no
        // row, and false when it returns one.
        if (!opcaoContemAluno) {
            StringBuilder queryConj1 = new StringBuilder(" SELECT GRUPO FROM ly_opcoes_arrasto_ALU WHERE opcao_arrasto = :opcaoArrasto");
            List<DataMap> dmResultQuery3 = this.repositorio.buscarSqlMap(queryConj1.toString(), paramsOpcao);
            if (!Validacoes.ehNullOuVazio(dmResultQuery3)) {
                Map<String, Object> paramsOpcao3 = new HashMap<String, Object>();
                paramsOpcao3.put("codAluno", codAluno);
                StringBuilder queryConj2 = new StringBuilder(" SELECT 1 FROM LY_CONJ_ALUNO WHERE ALUNO = :codAluno ")
                                                .append(" AND CONJ_ALUNO IN (SELECT GRUPO FROM ly_opcoes_arrasto_ALU WHERE opcao_arrasto = :codAluno)");
                List<DataMap> dmResultQuery4 = this.repositorio.buscarSqlMap(queryConj2.toString(), paramsOpcao3);
                if (!Validacoes.ehNullOuVazio(dmResultQuery4)) {
                    opcaoContemAluno = false;
                }else{
                    opcaoContemAluno = true;
                }
            }
        }
        
        
        return opcaoContemAluno;
    }
    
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
        
        // max() over no matching rows still returns one row holding null, so the null test is what
        // detects that nothing was found. The column must map to BigDecimal or the cast throws
        // ClassCastException.
        existe = (BigDecimal) this.repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), params);
        if (existe == null || existe.equals(0)) {
            Map<String, Object> params2 = new HashMap<String, Object>();
            params2.put("pAluno", pAluno);
            
            
            StringBuilder consultaSQL2 = new StringBuilder("select max(ou.opcao_arrasto) opcao_arrasto ");
            consultaSQL2.append("from ly_aluno a join ly_curso c ");
            consultaSQL2.append("                on a.curso = c.curso ");
            consultaSQL2.append("                join ly_opcoes_arrasto_unid ou ");
            consultaSQL2.append("                on  c.faculdade = ou.faculdade ");
            consultaSQL2.append("where a.aluno = :pAluno  ");
            // A unit option that also has course rows for the same faculdade is skipped here. This
            // keeps a course-bound option from being picked for students of other courses in that
            // unit.
            consultaSQL2.append(" and not exists (select 1 ");
            consultaSQL2.append("                  from ly_opcoes_arrasto_curso oc2 ");
            consultaSQL2.append("                  where oc2.opcao_arrasto = ou.opcao_arrasto ");
            consultaSQL2.append("                    and oc2.faculdade = ou.faculdade ");
            consultaSQL2.append("                 ) ");
            
            existe = (BigDecimal) this.repositorio.buscaPrimeiroCampoSql(consultaSQL2.toString(), params2);
            if (existe == null || existe.equals(0)) {
                // The last tier binds no parameters and is the same for every student. It only
                // considers options with neither course nor unit rows.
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
                    existe = BigDecimal.ZERO;
                }
            }
        }
        
        return existe.intValue();
    }
    
    /**
     * Only items that have a parcela, belong to a cobrança not yet invoiced (dataDeFaturamento
     * null) and don't carry the 'ACERTO' code are selected. The left join keeps items without a
     * boleto, leaving codBoleto null.
     */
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
        // upper() makes the comparison case-insensitive. The il.codLanc path is an inner join, so
        // items with no codLanc are left out.
        query.append("   (upper(il.codLanc.codigoLanc) <> 'ACERTO') ");
        // The list is passed on to insereListaItensAuxBoleto in this order.
        query.append(" order by ");
        query.append("   c.cobranca, ");
        query.append("il.parcela, ");
        query.append("c.ano, ");
        query.append("c.mes");       
        List<DataMap> result = this.repositorio.buscarJPQLMap(query.toString(), params);
        
        return result;
    }
    
    @Override
    @Transactional
    public List<DataMap> listarBoletosDoAluno(final String codAluno, final boolean excluirBoletosVencidos) {
        String codPessoa = "";
        return this.listarBoletosDoAluno(codPessoa, codAluno, excluirBoletosVencidos);
    }
}
