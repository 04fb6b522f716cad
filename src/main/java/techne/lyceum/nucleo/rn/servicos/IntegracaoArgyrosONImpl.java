/*
 * Serves the Argyros integration screens by passing each listing or maintenance call, unchanged,
 * to exactly one DAO. The DAOs are split by area: closing periods, process progress and its logs,
 * integration progress and its logs, the three export tables, and temporal movement. The four
 * executaProc methods work differently. Each runs a stored procedure through the shared
 * Repositorio in a transaction of its own. No method here filters, validates or combines results,
 * so handling of null or empty arguments rests with the DAOs.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_devolucoes;
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_mov_contab;
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_recebimentos;
import techne.lyceum.data.storedprocedures.Proc_carrega_ay_exporta_devolucoes;
import techne.lyceum.data.storedprocedures.Proc_carrega_ay_exporta_mov_contab;
import techne.lyceum.data.storedprocedures.Proc_carrega_ay_exporta_recebimentos;
import techne.lyceum.data.storedprocedures.Proc_gera_mov_contab;
import techne.lyceum.nucleo.rn.ServicoExportaDevolucoesDAO;
import techne.lyceum.nucleo.rn.ServicoExportaMovContabDAO;
import techne.lyceum.nucleo.rn.ServicoExportaRecebimentosDAO;
import techne.lyceum.nucleo.rn.ServicoMovimentoTemporalDAO;
import techne.lyceum.nucleo.rn.ServicoPeriodoFechamentoDAO;
import techne.lyceum.nucleo.rn.ServicoProcAndamentoDAO;
import techne.lyceum.nucleo.rn.ServicoProcAndamentoLogDAO;
import techne.lyceum.nucleo.rn.ServicoProcIntegracaoAndamentoDAO;
import techne.lyceum.nucleo.rn.ServicoProcIntegracaoAndamentoLogDAO;
import techne.lyceum.nucleo.tabela.Ly_periodo_fechamento;
import techne.lyceum.nucleo.tabela.Ly_proc_andamento;
import techne.lyceum.nucleo.tabela.Ly_proc_andamento_log;
import techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento;
import techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento_log;

@Service("integracaoArgyrosON")
public class IntegracaoArgyrosONImpl implements IntegracaoArgyrosON
{
    /**
     * Each listing or maintenance method below talks to exactly one of these DAOs. A new query for
     * an area goes into the matching DAO and is forwarded here.
     */
    private ServicoPeriodoFechamentoDAO servicoPeriodoFechamentoDAO;
    private ServicoExportaRecebimentosDAO servicoExportaRecebimentosDAO;
    private ServicoExportaDevolucoesDAO servicoExportaDevolucoesDAO;
    private ServicoExportaMovContabDAO servicoExportaMovContabDAO;
    private ServicoProcAndamentoDAO servicoProcAndamentoDAO;
    private ServicoProcAndamentoLogDAO servicoProcAndamentoLogDAO;
    private ServicoProcIntegracaoAndamentoDAO servicoProcIntegracaoAndamentoDAO;
    private ServicoProcIntegracaoAndamentoLogDAO servicoProcIntegracaoAndamentoLogDAO;
    private ServicoMovimentoTemporalDAO servicoMovimentoTemporalDAO;
    /**
     * Used only by the four executaProc methods, which pass it to the stored-procedure classes'
     * static execute calls.
     */
    private Repositorio repositorio;

    /**
     * Spring supplies every collaborator through this constructor. The fields are assigned only
     * here, so the service keeps no per-call state.
     */
    @Autowired
    public IntegracaoArgyrosONImpl(ServicoPeriodoFechamentoDAO servicoPeriodoFechamentoDAO, ServicoExportaRecebimentosDAO servicoExportaRecebimentosDAO, ServicoExportaDevolucoesDAO servicoExportaDevolucoesDAO, ServicoExportaMovContabDAO servicoExportaMovContabDAO, ServicoProcAndamentoDAO servicoProcAndamentoDAO, ServicoProcAndamentoLogDAO servicoProcAndamentoLogDAO, ServicoProcIntegracaoAndamentoDAO servicoProcIntegracaoAndamentoDAO, ServicoProcIntegracaoAndamentoLogDAO servicoProcIntegracaoAndamentoLogDAO, ServicoMovimentoTemporalDAO servicoMovimentoTemporalDAO, Repositorio repositorio)
    {
        this.servicoPeriodoFechamentoDAO = servicoPeriodoFechamentoDAO;
        this.servicoExportaRecebimentosDAO = servicoExportaRecebimentosDAO;
        this.servicoExportaDevolucoesDAO = servicoExportaDevolucoesDAO;
        this.servicoExportaMovContabDAO = servicoExportaMovContabDAO;
        this.servicoProcAndamentoDAO = servicoProcAndamentoDAO;
        this.servicoProcAndamentoLogDAO = servicoProcAndamentoLogDAO;
        this.servicoProcIntegracaoAndamentoDAO = servicoProcIntegracaoAndamentoDAO;
        this.servicoProcIntegracaoAndamentoLogDAO = servicoProcIntegracaoAndamentoLogDAO;
        this.servicoMovimentoTemporalDAO = servicoMovimentoTemporalDAO;
        this.repositorio = repositorio;
    }

    @Override
    public List<Ly_periodo_fechamento> listarPeriodoFechamento(String unidade)
    {
        return this.servicoPeriodoFechamentoDAO.listar(unidade);
    }
    
    /**
     * Year and month arrive as Short and Byte and are forwarded exactly as received, so a null in
     * either reaches the DAO unchanged.
     */
    @Override
    public List<Ly_periodo_fechamento> listarPeriodoFechamentoPorAnoMes(String unidade, Short ano, Byte mes)
    {
        return this.servicoPeriodoFechamentoDAO.listarPorAnoMes(unidade, ano, mes);
    }

    @Override
    public void incluirPeriodoFechamento(Ly_periodo_fechamento novo)
    {
        this.servicoPeriodoFechamentoDAO.incluir(novo);
    }

    /**
     * The result of alterar is cast back to Ly_periodo_fechamento, so the DAO must return a record
     * of that type or this throws ClassCastException. Old and new values are passed in that order.
     */
    @Override
    public Ly_periodo_fechamento alterarPeriodoFechamento(Ly_periodo_fechamento velho, Ly_periodo_fechamento novo)
    {
        return (Ly_periodo_fechamento) this.servicoPeriodoFechamentoDAO.alterar(velho, novo);
    }

    @Override
    public void removerPeriodoFechamento(Ly_periodo_fechamento velho)
    {
        this.servicoPeriodoFechamentoDAO.remover(velho);
    }

    /**
     * The queryAttributes object is forwarded untouched along with the process name.
     */
    @Override
    public List<Ly_proc_andamento> listarAndamentosProcesso(String nomeProcesso, QueryAttributes queryAttributes)
    {
        return this.servicoProcAndamentoDAO.listarPorProcesso(nomeProcesso, queryAttributes);
    }

    /**
     * Takes the numeric process id rather than the name used above, so it lists the log of a
     * single progress record.
     */
    @Override
    public List<Ly_proc_andamento_log> listarAndamentosLogProcesso(Long idProcesso, QueryAttributes queryAttributes)
    {
        return this.servicoProcAndamentoLogDAO.listarPorIdProcesso(idProcesso, queryAttributes);
    }

    /**
     * Asks the general process progress DAO. verificaSeProcessoIntegracaoEstaEmExecucao asks the
     * integration progress DAO, which works on a different table type.
     */
    @Override
    public Boolean verificaSeProcessoEstaEmExecucao(String nomeProcesso)
    {
        return this.servicoProcAndamentoDAO.verificaSeProcessoEstaEmExecucao(nomeProcesso);
    }

    /**
     * Unlike the general process listings, the integration listings take no QueryAttributes.
     */
    @Override
    public List<Ly_proc_integracao_andamento> listarAndamentosProcessoIntegracao(String nomeProcesso)
    {
        return this.servicoProcIntegracaoAndamentoDAO.listarPorProcesso(nomeProcesso);
    }

    @Override
    public List<Ly_proc_integracao_andamento_log> listarAndamentosLogProcessoIntegracao(Long idProcesso)
    {
        return this.servicoProcIntegracaoAndamentoLogDAO.listarPorIdProcesso(idProcesso);
    }

    @Override
    public Boolean verificaSeProcessoIntegracaoEstaEmExecucao(String nomeProcesso)
    {
        return this.servicoProcIntegracaoAndamentoDAO.verificaSeProcessoEstaEmExecucao(nomeProcesso);
    }

    @Override
    public List<Ay_exporta_recebimentos> listarExportaRecebimentos()
    {
        return this.servicoExportaRecebimentosDAO.listar();
    }

    /**
     * The thirteen filters are forwarded by position, and most are adjacent Date pairs of the same
     * type. If either this signature or the DAO's is reordered, the code still compiles but
     * silently swaps ranges, for example dtDepositoIni landing where dtRegistroFim is expected.
     */
    @Override
    public List<Ay_exporta_recebimentos> listarExportaRecebimentosComFiltros(Date dtRegistroIni, Date dtRegistroFim, Date dtDepositoIni, Date dtDepositoFim, Long lote, String tipoLote, Date dtInclusaoIni, Date dtInclusaoFim, Date dtIntegracaoIni, Date dtIntegracaoFim, Date dtUltimoErroIni, Date dtUltimoErroFim, Boolean erroIntegracao)
    {
        return this.servicoExportaRecebimentosDAO.listarComFiltros(dtRegistroIni, dtRegistroFim, dtDepositoIni, dtDepositoFim, lote, tipoLote, dtInclusaoIni, dtInclusaoFim, dtIntegracaoIni, dtIntegracaoFim, dtUltimoErroIni, dtUltimoErroFim, erroIntegracao);
    }

    @Override
    public List<DataMap> listaTiposPagamento()
    {
        return this.servicoExportaRecebimentosDAO.listaTiposPagamento();
    }

    @Override
    public List<Ay_exporta_devolucoes> listarExportaDevolucoes()
    {
        return this.servicoExportaDevolucoesDAO.listar();
    }

    /**
     * Twelve arguments are forwarded by position in the same way, with unidadeEnsino between the
     * date pairs. Keep the order aligned with the DAO.
     */
    @Override
    public List<Ay_exporta_devolucoes> listarExportaDevolucoesComFiltros(Date dtRegistroDevolIni, Date dtRegistroDevolFim, Date dtPrevDevolIni, Date dtPrevDevolFim, String unidadeEnsino, Date dtInclusaoIni, Date dtInclusaoFim, Date dtIntegracaoIni, Date dtIntegracaoFim, Date dtUltimoErroIni, Date dtUltimoErroFim, Boolean erroIntegracao)
    {
        return this.servicoExportaDevolucoesDAO.listarComFiltros(dtRegistroDevolIni, dtRegistroDevolFim, dtPrevDevolIni, dtPrevDevolFim, unidadeEnsino, dtInclusaoIni, dtInclusaoFim, dtIntegracaoIni, dtIntegracaoFim, dtUltimoErroIni, dtUltimoErroFim, erroIntegracao);
    }

    @Override
    public List<Ay_exporta_mov_contab> listarExportaMovContab()
    {
        return this.servicoExportaMovContabDAO.listar();
    }

    /**
     * Fifteen arguments are forwarded in order. Besides the Date pairs, cobranca, lote and
     * numAcordo are all Long, so a swap among them also compiles without error.
     */
    @Override
    public List<Ay_exporta_mov_contab> listarExportaMovContabComFiltros(Date dtContabIni, Date dtContabFim, String unidadeEnsino, String centroDeCusto, Integer eventoNum, Long cobranca, Long lote, Long numAcordo, Date dtInclusaoIni, Date dtInclusaoFim, Date dtIntegracaoIni, Date dtIntegracaoFim, Date dtUltimoErroIni, Date dtUltimoErroFim, Boolean erroIntegracao)
    {
        return this.servicoExportaMovContabDAO.listarComFiltros(dtContabIni, dtContabFim, unidadeEnsino, centroDeCusto, eventoNum, cobranca, lote, numAcordo, dtInclusaoIni, dtInclusaoFim, dtIntegracaoIni, dtIntegracaoFim, dtUltimoErroIni, dtUltimoErroFim, erroIntegracao);
    }

    @Override
    public List<DataMap> listarEventosArgyros()
    {
        return this.servicoExportaMovContabDAO.listarEventosArgyros();
    }

    /**
     * REQUIRES_NEW suspends any caller transaction and commits or rolls back the procedure's work
     * on its own, so a later failure in the caller does not undo it. The annotation takes effect
     * only when the call comes through the Spring proxy, not when it comes from another method of
     * this class.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public void executaProcGeraMovContab(Date dtLimite)
    {
        // Only the limit date is set on the parameters. A null dtLimite is passed to the procedure
        // as is.
        Proc_gera_mov_contab.Params parametros = new Proc_gera_mov_contab.Params();
        parametros.setP_data_limite(dtLimite);
        Proc_gera_mov_contab.execute(this.repositorio, parametros);
    }

    /**
     * Takes no parameters and gets its own transaction, so what it loads depends only on the
     * database state at the moment of the call.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public void executaProcCarregaAyExportaDevolucoes()
    {
        Proc_carrega_ay_exporta_devolucoes.execute(this.repositorio);
    }

    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public void executaProcCarregaAyExportaRecebimentos()
    {
        Proc_carrega_ay_exporta_recebimentos.execute(this.repositorio);
    }

    /**
     * Runs in its own transaction, separate from executaProcGeraMovContab. Nothing in this class
     * makes one procedure run before another.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public void executaProcCarregaAyExportaMovContab()
    {
        Proc_carrega_ay_exporta_mov_contab.execute(this.repositorio);
    }
    
    /**
     * The range is given as a start year and month and an end year and month, as Short and Byte
     * pairs. They are passed straight through with the entity filter and queryAttributes.
     */
    @Override
    public List<DataMap> listarStatusMovTemporal(Short anoInicial, Byte mesInicial, Short anoFinal, Byte mesFinal, String entidade, QueryAttributes queryAttributes)
    {
        return this.servicoMovimentoTemporalDAO.listarStatusMovTemporal(anoInicial, mesInicial, anoFinal, mesFinal, entidade, queryAttributes);
    }

    @Override
    public List<DataMap> listarEntidadesMovTemporal()
    {
        return this.servicoMovimentoTemporalDAO.listarEntidadesMovTemporal();
    }

    @Override
    public List<DataMap> listarConsultaContabilCobrancas(String codAluno, String cpfTitular, String cnpjTitular, String nomeTitular, Long cobranca, Date dtIni, Date dtFim, Integer eventoNum, QueryAttributes queryAttributes)
    {
        return this.servicoMovimentoTemporalDAO.listarConsultaContabilCobrancas(codAluno, cpfTitular, cnpjTitular, nomeTitular, cobranca, dtIni, dtFim, eventoNum, queryAttributes);
    }

    /**
     * The charge number is a String here, while listarConsultaContabilCobrancas takes it as a
     * Long. A value from one cannot be passed to the other without conversion.
     */
    @Override
    public List<DataMap> listarCobrancasRemoveAtos(String cobranca, String codAluno, String cpfTitular, String cnpjTitular, String nomeTitular)
    {
        return this.servicoMovimentoTemporalDAO.listarCobrancasRemoveAtos(cobranca, codAluno, cpfTitular, cnpjTitular, nomeTitular);
    }

    /**
     * The array of charge numbers is handed over as is. Handling of an empty or null array rests
     * with the DAO.
     */
    @Override
    public void removeAtosCobranca(String[] cobrancas)
    {
        this.servicoMovimentoTemporalDAO.removeAtosCobranca(cobrancas);
    }
}
