package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;

/**
 * Payment plan operations, keyed either by student matricula or by course, year and term. Some
 * methods take the term as Short and others as Byte, so callers must convert to match each
 * signature.
 */
public interface ServicoPlanoDePagamento
{
    public DataMap buscaPeriodoLetivoAluno( String codAluno );

    public void efetivaPlanoPagamentoEspecial( String sessaoId, Long lancDeb );

    /**
     * [1] Obtém-se a data base de arrasto de dívidas do aluno, informada no último registro na tabela
     * 'Ly_parcela_a_Debito_T' para o aluno informado.
     * [2] Se não houve o arrasto de dívidas para este aluno então o processo de criação do plano de
     * pagto, chamado de arrasto, vai estipular as datas para vencimento de suas parcelas contanto que
     * a partir da data retornada de [1] ou d data base de matrícula. Para isso serão utilizados os
     * parâmetros igualmente
     * chamados de ARRASTO_*
     * [3] Se houve o arrasto de dívidas para este aluno, então o processo de criação do plano de pagto,
     * chamado de manutenção, vai estipular as datas para vencimento de suas parcelas contanto a partir
     * da data retornada de [1] ou d data base de matrícula. Para isso serão utilizados os parâmetros
     * chamados de MATRICULA_*
     * Se um dos parâmetros STATUS_ALUNO_INADIMPLENTE_ESPECIAL ou STATUS_ALUNO_INADIMPLENTE_NAO_RECOR
     * estiver com o status de matrícula cadastrado para esse aluno, nesses dois casos ele é o aluno do
     * arrasto.
     * 
     * @param matricula
     */
    public Date obterDataBaseArrastoPlanoPagamentoDoAluno( String matricula );

    /**
     * Looked up by the id of a single debit entry, like the two methods below.
     */
    public List<String> obterRespFinancPlanoPgtoEspecialDoLancDeb( Long lancDeb );

    public List<DataMap> listarPlanoPagamentoEspecialDasDividasAtivasDoAluno( String codAluno,
            Long lancDeb, String codLanc, Short ano, Byte periodo );

    public Boolean existeLancDebAssociadoAPlanoPagamentoEspecial( Long lancDeb );

    /**
     * Listar plano de pagamento padrao.
     * 
     * @param codCurso
     * @param ano
     * @param semestre
     * @param hasCurso
     */
    public List<DataMap> listarPlanoDePagamentoPadrao( String codCurso, Short ano, Short semestre, Boolean hasCurso );

    /**
     * Listar plano de pagamento padrao de um curso.
     * Se a turma nao for informada devera consultar todas.
     * Se o semestre for zero devera considerar todos.
     * 
     * @param filtrosTela : ano, semestre
     */
    public List<DataMap> listarPlanoDePagamento( FiltroResumoFinanceiroTD filtrosTela );

    /**
     * Listar percentual de cada uma das 12 parcelas no plano de pagamento padrao.
     * Obs: Os filtros serao escolhidos pelo usuario na tela.: ano, semestre, plano.
     * 
     * @param filtrosTela : ano, semestre, plano
     */
    public List<DataMap> listarPercentualDasParcelasPorPlanoDePagamento( FiltroResumoFinanceiroTD filtrosTela );

    /**
     * Listar plano de pagamento especial de um curso.
     * Se a turma nao for informada devera consultar todas.
     * Se o semestre for zero devera considerar todos.
     * 
     * @param filtrosTela : ano, semestre
     */
    public List<DataMap> listarPlanoDePagamentoEspecial( FiltroResumoFinanceiroTD filtrosTela );

    /**
     * Listar percentual de cada uma das 12 parcelas no plano de pagamento especial.
     * Obs: Os filtros serao escolhidos pelo usuario na tela.: ano, semestre, plano.
     * 
     * @param filtrosTela
     */
    public List<DataMap> listarPercentualDasParcelasPorPlanoDePagamentoEspecial( FiltroResumoFinanceiroTD filtrosTela );

    /**
     * The year list comes from the student's period payment plans; the next method narrows those
     * plans to one chosen year.
     */
    public List<DataMap> listarAnosDoPlanoDePagamentoPeriodoDoAluno( String codAluno );

    public List<DataMap> listarPeriodosDoPlanoDePagamentoPeriodoDoAluno( String codAluno, Short ano );

    /**
     * The course, class, year and term variant. The two methods after it take the course, year,
     * term and a list of row maps instead of a class.
     */
    public void procEfetivarPlanosPagamentoPeriodo( String sessaoId, String codAluno, Short ano, Byte periodo );

    public void efetivarPlanosPagamentoPeriodo( String codAluno, Short ano, Byte periodo, List<DataMap> listaPlanosPagamentoPeriodoMap );

    public void cadastrarPlanosPagamentoPeriodo( String codAluno, Short ano, Byte periodo, List<DataMap> listaPlanosPagamentoPeriodoMap );

    /**
     * Removes by course and an origin year and term. removePlanosPagamentoPeriodo below also
     * filters by class and is a separate operation despite the similar name.
     */
    public void removerPlanosPagamentoPeriodo( String codAluno, Short ano, Byte periodo );

    /**
     * Takes an origin and a destination matricula for the same course, year and term, and returns
     * a Ly_plano_pgto_periodo.
     */
    public Ly_plano_pgto_periodo copiarPlanoPgtoPadrao( String planopgtopadrao, String aluno, String resp,
            Short ano, Byte periodo );

    /**
     * Buscar o plano de pagamento padrao para o curso do aluno.
     * 
     * @param codCurso
     * @param ano
     * @param semestre
     * @param isEfetivado
     *            pode ser nulo
     * @return Um Map matri, codCurso, ano, semestre, nroParcelas e diaVctoParcela
     */
    public DataMap buscarPlanoDePagamentoPadrao( String codCurso, Short ano, Short semestre, Boolean isEfetivado );

    
    /**
     * Filters by course, class, year and a Byte term. buscarPlanoPagtoPeriodo below takes no class
     * and a Short term.
     */
    public List<DataMap> listarPlanoPagamentoPeriodo( String codResp, String codAluno, Short ano, Byte periodo );

    public void removePlanosPagamentoPeriodo( String aluno, String resp, Short ano, Byte periodo );

    public void inserirPlanoPercentualPagamento( DataMap map );

    public List<DataMap> buscarPlanoPagtoPeriodo( String codAluno, Short ano, Short periodo );

    /**
     * The special plan is addressed through its debit entry id together with year, course and
     * class; codPlano and observacoes are passed alongside.
     */
    public void alteraPlanoPagtoEspecial( Long idLancDeb, Short ano, String codCurso,
            String codTurma, Long codPlano, String observacoes );

    /**
     * Copia os planos de pagamento, de periodo, de um aluno anterior para um novo aluno.
     * 
     * Caso o aluno anterior possua plano especial, e exitir uma entidade para ele aplicada,
     * deve ser feita uma copia para o aluno novo.
     * 
     * @param matriculaAnterior
     * @param matriculaNova
     * @param anoInicio
     * @param periodoInicio
     * @param dataInicio
     * @param codCurso
     * @param usuario
     */
    public void copiaPlanoPgtoPeriodoAlunoAnteriorParaNovoAluno( String matriculaAnterior,
            String matriculaNova, Short anoInicio, Byte periodoInicio, Date dataInicio,
            String codCurso, String usuario );

}
