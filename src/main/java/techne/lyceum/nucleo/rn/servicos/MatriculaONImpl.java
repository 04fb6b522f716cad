/*
 * Routes requests about matricula, contracts, billing, trancamento, transfers, academic history,
 * class schedules and class creation to a set of injected collaborator services and DAOs. Most
 * public methods hand their arguments on in order to one collaborator and return that
 * collaborator's result as the same reference. The only instance state is those collaborator
 * references. Spring fills them through the @Autowired setters or straight into the @Autowired
 * fields, and all of them must be in place before any business method runs. A few methods reshape
 * the call on the way through: they supply fixed nulls or flags, reorder arguments or cast a DAO
 * result. Several outputs are meant as inputs to later calls, as the ContextoTD,
 * OpcoesParcelaCobrancaTD and DisciplinaMatriculaTD flows show.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.constantes.TipoAssistenteCriacaoTurmas;
import techne.lyceum.nucleo.rn.ServicoAluno;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoAlunoDocumentoIngressoEntregue;
import techne.lyceum.nucleo.rn.ServicoAssistenteCriacaoTurmas;
import techne.lyceum.nucleo.rn.ServicoAvaliacao;
import techne.lyceum.nucleo.rn.ServicoCarteirinha;
import techne.lyceum.nucleo.rn.ServicoContextoMatricula;
import techne.lyceum.nucleo.rn.ServicoContratoMatricula;
import techne.lyceum.nucleo.rn.ServicoCurso;
import techne.lyceum.nucleo.rn.ServicoDisciplina;
import techne.lyceum.nucleo.rn.ServicoDisciplinaMatricula;
import techne.lyceum.nucleo.rn.ServicoDisciplinasDispensadasDAO;
import techne.lyceum.nucleo.rn.ServicoDocente;
import techne.lyceum.nucleo.rn.ServicoEncerramento;
import techne.lyceum.nucleo.rn.ServicoEstagioDAO;
import techne.lyceum.nucleo.rn.ServicoFaltaHistmatrDAO;
import techne.lyceum.nucleo.rn.ServicoFinanceiroMatricula;
import techne.lyceum.nucleo.rn.ServicoFormandosDAO;
import techne.lyceum.nucleo.rn.ServicoGradeDAO;
import techne.lyceum.nucleo.rn.ServicoGradeSerie;
import techne.lyceum.nucleo.rn.ServicoGradeSerieDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoTurmaDestAuxDAO;
import techne.lyceum.nucleo.rn.ServicoHCurrAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoHCursosConclDAO;
import techne.lyceum.nucleo.rn.ServicoHCursosConclExtDAO;
import techne.lyceum.nucleo.rn.ServicoHades;
import techne.lyceum.nucleo.rn.ServicoHistEstagioDAO;
import techne.lyceum.nucleo.rn.ServicoHistFaculdadeDAO;
import techne.lyceum.nucleo.rn.ServicoHistMatgradeDAO;
import techne.lyceum.nucleo.rn.ServicoHistmatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoHistorico;
import techne.lyceum.nucleo.rn.ServicoHistoricoCabecalhoDAO;
import techne.lyceum.nucleo.rn.ServicoHistoricoDetalheDAO;
import techne.lyceum.nucleo.rn.ServicoHistoricoDocenteDAO;
import techne.lyceum.nucleo.rn.ServicoHistoricoMatricula;
import techne.lyceum.nucleo.rn.ServicoHorPadraoDAO;
import techne.lyceum.nucleo.rn.ServicoHorarios;
import techne.lyceum.nucleo.rn.ServicoMatricula;
import techne.lyceum.nucleo.rn.ServicoMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoNotaHistmatrDAO;
import techne.lyceum.nucleo.rn.ServicoNotaObsHistmatrDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoes;
import techne.lyceum.nucleo.rn.ServicoPermissaoMatricula;
import techne.lyceum.nucleo.rn.ServicoPreMatricula;
import techne.lyceum.nucleo.rn.ServicoPreMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoResponsavelFinanceiro;
import techne.lyceum.nucleo.rn.ServicoSerie;
import techne.lyceum.nucleo.rn.ServicoSitDetalheMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoTrancamento;
import techne.lyceum.nucleo.rn.ServicoTrancamentoIntervDataDAO;
import techne.lyceum.nucleo.rn.ServicoTrancamentoPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoTransferencia;
import techne.lyceum.nucleo.rn.ServicoTurmaCursoDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaPreferencial;
import techne.lyceum.nucleo.rn.ServicoTurno;
import techne.lyceum.nucleo.rn.ServicoUnidadeFisica;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_aux_simula_valor_cob;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno;
import techne.lyceum.nucleo.tabela.Ly_dados_hist;
import techne.lyceum.nucleo.tabela.Ly_disciplinas_dispensadas;
import techne.lyceum.nucleo.tabela.Ly_falta_histmatr;
import techne.lyceum.nucleo.tabela.Ly_formandos;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl_ext;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;
import techne.lyceum.nucleo.tabela.Ly_hist_matgrade;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_historico_cabecalho;
import techne.lyceum.nucleo.tabela.Ly_historico_detalhe;
import techne.lyceum.nucleo.tabela.Ly_historico_docente;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_padrao;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.nucleo.tabela.Ly_nota_obs_histmatr;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_sit_detalhe_matricula;
import techne.lyceum.nucleo.tabela.Ly_tranc_interv_data;
import techne.lyceum.nucleo.tabela.Ly_trancamento;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.BoletoContratoTD;
import techne.lyceum.nucleo.td.ContextoTD;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.OpcoesParcelaCobrancaTD;
import techne.lyceum.nucleo.td.OperacoesMatriculaOnlineTD;
import techne.lyceum.nucleo.td.TransferenciaTurmaTD;
import techne.lyceum.nucleo.td.TurmaCursoCoordenadorTD;

@Service("matriculaON")
public class MatriculaONImpl implements MatriculaON
{
    private ServicoAluno servicoAluno;
    private ServicoMatricula servicoMatricula;
    private ServicoCarteirinha servicoCarteirinha;
    private ServicoTrancamento servicoTrancamento;
    private ServicoPreMatricula servicoPreMatricula;
    private ServicoTransferencia servicoTransferencia;
    private ServicoDisciplinaMatricula servicoDisciplinaMatricula;
    private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
    private ServicoFinanceiroMatricula servicoFinanceiroMatricula;
    private ServicoPermissaoMatricula servicoPermissaoMatricula;
    private ServicoContextoMatricula servicoContextoMatricula;
    private ServicoContratoMatricula servicoContratoMatricula;
    private ServicoHistorico servicoHistorico;
    private ServicoCurso servicoCurso;
    private ServicoUnidadeFisica servicoUnidadeFisica;
    private ServicoAlunoDocumentoIngressoEntregue servicoAlunoDocumentoIngressoEntregue;
    private ServicoHistFaculdadeDAO servicoHistFaculdadeDAO;
    private ServicoEncerramento servicoEncerramento;
    private ServicoFaltaHistmatrDAO servicoFaltaHistmatrDAO;
    private ServicoDisciplina servicoDisciplina;
    private ServicoNotaHistmatrDAO servicoNotaHistmatrDAO;
    private ServicoHistmatriculaDAO servicoHistmatriculaDAO;
    private ServicoHistoricoMatricula servicoHistoricoMatricula;
    private ServicoSitDetalheMatriculaDAO servicoSitDetalheMatriculaDAO;
    private ServicoHistoricoDocenteDAO servicoHistoricoDocenteDAO;
    private ServicoDocente servicoDocente;
    private ServicoNotaObsHistmatrDAO servicoNotaObsHistmatrDAO;
    private ServicoHistMatgradeDAO servicoHistMatgradeDAO;
    private ServicoTrancamentoPeriodoDAO servicoTrancamentoPeriodoDAO;
    private ServicoTrancamentoIntervDataDAO servicoTrancamentoIntervDataDAO;
    private ServicoDisciplinasDispensadasDAO servicoDisciplinasDispensadasDAO;
    private ServicoHCurrAlunoDAO servicoHCurrAlunoDAO;
    private ServicoTurmaPreferencial servicoTurmaPreferencial;
    private ServicoHCursosConclDAO servicoHCursosConclDAO;
    private ServicoPreMatriculaDAO servicoPreMatriculaDAO;
    private ServicoGradeSerie servicoGradeSerie;
    private ServicoTurno servicoTurno;
    private ServicoSerie servicoSerie;
    private ServicoHorarios servicoHorarios;
    private ServicoAvaliacao servicoAvaliacao;
    private ServicoGradeSerieDAO servicoGradeSerieDAO;
    private ServicoTurmaDAO servicoTurmaDAO;
    private ServicoTurmaCursoDAO servicoTurmaCursoDAO;
    private ServicoHades servicoHades;
    private ServicoHorPadraoDAO servicoHorPadraoDAO;
    private ServicoGrupoTurmaDestAuxDAO servicoGrupoTurmaDestAuxDAO;
	private ServicoAssistenteCriacaoTurmas servicoAssistenteCriacaoTurmas;
	private ServicoFormandosDAO servicoFormandosDAO;
	/**
	 * From here on, Spring injects collaborators straight into the fields by reflection, with no
	 * setter. A test that builds this class by hand has to set these through reflection or a
	 * Spring context.
	 */
	@Autowired
	private ServicoHistoricoDetalheDAO servicoHistoricoDetalheDAO;
	@Autowired
	private ServicoHistoricoCabecalhoDAO servicoHistoricoCabecalhoDAO;
	@Autowired
	private ServicoMatriculaDAO servicoMatriculaDAO;
	@Autowired
	private ServicoEstagioDAO servicoEstagioDAO;
	@Autowired
	private ServicoHistEstagioDAO servicoHistEstagioDAO;
	@Autowired
	private ServicoOpcoes servicoOpcoes;
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;
	/**
	 * Serves the external-diploma methods: listing, altering, including and removing.
	 */
	@Autowired
	private ServicoHCursosConclExtDAO servicoHCursosConclExtDAO;
	/**
	 * Read only by listarGradeAluno. Unlike the other DAO fields, its name ends in Dao rather than
	 * DAO.
	 */
	@Autowired
	private ServicoGradeDAO servicoGradeDao;
	
	/**
	 * Each annotated setter runs once while Spring creates the bean, before the bean is handed to
	 * callers. It stores the single reference that the matching delegating methods use later.
	 */
	@Autowired
	public void setServicoAssistenteCriacaoTurmas(ServicoAssistenteCriacaoTurmas servicoAssistenteCriacaoTurmas) {
		this.servicoAssistenteCriacaoTurmas = servicoAssistenteCriacaoTurmas;
	}	

	/**
	 * Injected here but not read by any method of this class.
	 */
	@Autowired
	public void setServicoGrupoTurmaDestAuxDAO(
			ServicoGrupoTurmaDestAuxDAO servicoGrupoTurmaDestAuxDAO) {
		this.servicoGrupoTurmaDestAuxDAO = servicoGrupoTurmaDestAuxDAO;
	}

	@Autowired
	public void setServicoHorPadraoDAO(ServicoHorPadraoDAO servicoHorPadraoDAO) {
		this.servicoHorPadraoDAO = servicoHorPadraoDAO;
	}

	/**
	 * Injected here but not read by any method of this class.
	 */
	@Autowired
	public void setServicoHades(ServicoHades servicoHades) {
		this.servicoHades = servicoHades;
	}

	@Autowired
	public void setServicoTurmaDAO(ServicoTurmaDAO servicoTurmaDAO) {
		this.servicoTurmaDAO = servicoTurmaDAO;
	}

	@Autowired
	public void setServicoTurmaCursoDAO(ServicoTurmaCursoDAO servicoTurmaCursoDAO) {
		this.servicoTurmaCursoDAO = servicoTurmaCursoDAO;
	}

	@Autowired
	public void setServicoGradeSerieDAO(ServicoGradeSerieDAO servicoGradeSerieDAO) {
		this.servicoGradeSerieDAO = servicoGradeSerieDAO;
	}

	@Autowired
	public void setServicoAvaliacao(ServicoAvaliacao servicoAvaliacao) {
		this.servicoAvaliacao = servicoAvaliacao;
	}

	@Autowired
	public void setServicoHorarios(ServicoHorarios servicoHorarios) {
		this.servicoHorarios = servicoHorarios;
	}

	@Autowired
	public void setServicoTurno(ServicoTurno servicoTurno) {
		this.servicoTurno = servicoTurno;
	}

	@Autowired
	public void setServicoGradeSerie(ServicoGradeSerie servicoGradeSerie) {
		this.servicoGradeSerie = servicoGradeSerie;
	}

	/**
	 * Supplies the waiting-list, allocation, vacancy-count and single pre-matricula lookups
	 * further down.
	 */
	@Autowired
	public void setServicoPreMatriculaDAO(
			ServicoPreMatriculaDAO servicoPreMatriculaDAO) {
		this.servicoPreMatriculaDAO = servicoPreMatriculaDAO;
	}

	/**
	 * The interval-date trancamento DAO is reached directly by several overloads below, bypassing
	 * servicoTrancamento; see the alterarTrancamentos and excluirTrancamentos pairs.
	 */
	@Autowired
	public void setServicoTrancamentoIntervDataDAO(
			ServicoTrancamentoIntervDataDAO servicoTrancamentoIntervDataDAO) {
		this.servicoTrancamentoIntervDataDAO = servicoTrancamentoIntervDataDAO;
	}

	@Autowired
	public void setServicoTrancamentoPeriodoDAO(
			ServicoTrancamentoPeriodoDAO servicoTrancamentoPeriodoDAO) {
		this.servicoTrancamentoPeriodoDAO = servicoTrancamentoPeriodoDAO;
	}

	@Autowired
	public void setServicoNotaObsHistmatrDAO(
			ServicoNotaObsHistmatrDAO servicoNotaObsHistmatrDAO) {
		this.servicoNotaObsHistmatrDAO = servicoNotaObsHistmatrDAO;
	}

	@Autowired
	public void setServicoDocente(ServicoDocente servicoDocente) {
		this.servicoDocente = servicoDocente;
	}

	@Autowired
	public void setServicoHistoricoDocenteDAO(
			ServicoHistoricoDocenteDAO servicoHistoricoDocenteDAO) {
		this.servicoHistoricoDocenteDAO = servicoHistoricoDocenteDAO;
	}

	@Autowired 
	public void setServicoNotaHistmatrDAO(
			ServicoNotaHistmatrDAO servicoNotaHistmatrDAO) {
		this.servicoNotaHistmatrDAO = servicoNotaHistmatrDAO;
	}

	@Autowired
	public void setServicoPermissaoMatricula(
			ServicoPermissaoMatricula servicoPermissaoMatricula) {
		this.servicoPermissaoMatricula = servicoPermissaoMatricula;
	}

	@Autowired
	public void setServicoContextoMatricula(
			ServicoContextoMatricula servicoContextoMatricula) {
		this.servicoContextoMatricula = servicoContextoMatricula;
	}

	@Autowired
	public void setServicoCurso(ServicoCurso servicoCurso) {
		this.servicoCurso = servicoCurso;
	}

	@Autowired
	public void setServicoUnidadeFisica(ServicoUnidadeFisica servicoUnidadeFisica) {
		this.servicoUnidadeFisica = servicoUnidadeFisica;
	}

	@Autowired
	public void setServicoAluno(ServicoAluno servicoAluno) {
		this.servicoAluno = servicoAluno;
	}

	@Autowired
    public void setServicoResponsavelFinanceiro(ServicoResponsavelFinanceiro servicoResponsavelFinanceiro){
        this.servicoResponsavelFinanceiro = servicoResponsavelFinanceiro;
    }
	
	@Autowired
	public void setServicoMatricula(ServicoMatricula servicoMatricula) {
		this.servicoMatricula = servicoMatricula;
	}
	
	@Autowired
	public void setServicoCarteirinha(ServicoCarteirinha servicoCarteirinha) {
		this.servicoCarteirinha = servicoCarteirinha;
	}
	
	@Autowired
	public void setServicoTrancamento(ServicoTrancamento servicoTrancamento) {
		this.servicoTrancamento = servicoTrancamento;
	}
	
	@Autowired
	public void setServicoPreMatricula(ServicoPreMatricula servicoPreMatricula){
	    this.servicoPreMatricula = servicoPreMatricula;
	}
	
	@Autowired
	public void setServicoDisciplinaMatricula(ServicoDisciplinaMatricula servicoDisciplinaMatricula){
	    this.servicoDisciplinaMatricula = servicoDisciplinaMatricula;
	}
	
	@Autowired
	public void setServicoTransferencia(ServicoTransferencia servicoTransferencia){
	    this.servicoTransferencia = servicoTransferencia;
	}
	
	@Autowired
	public void setServicoFinanceiroMatricula(ServicoFinanceiroMatricula servicoFinanceiroMatricula){
	    this.servicoFinanceiroMatricula = servicoFinanceiroMatricula;
	}
	
	@Autowired
	public void setServicoContratoMatricula(ServicoContratoMatricula servicoContratoMatricula){
	    this.servicoContratoMatricula = servicoContratoMatricula;
	}
	
	@Autowired
	public void setServicoHistorico(ServicoHistorico servicoHistorico){
	    this.servicoHistorico = servicoHistorico;
	}
	
	@Autowired
    public void setServicoAlunoDocumentoIngressoEntregue(ServicoAlunoDocumentoIngressoEntregue servicoAlunoDocumentoIngressoEntregue){
        this.servicoAlunoDocumentoIngressoEntregue = servicoAlunoDocumentoIngressoEntregue;
    }
	
	@Autowired
    public void setServicoHistFaculdadeDAO(ServicoHistFaculdadeDAO servicoHistFaculdadeDAO) {
	    this.servicoHistFaculdadeDAO = servicoHistFaculdadeDAO;
	}
	
	@Autowired
    public void setServicoEncerramento(ServicoEncerramento servicoEncerramento) {
	    this.servicoEncerramento = servicoEncerramento;
	}
	
	/**
	 * Spring matches this setter by its parameter type, not its name, so it fills
	 * servicoFaltaHistmatrDAO even though the method name spells HistMatricula.
	 */
	@Autowired
	public void setServicoFaltaHistMatriculaDAO(ServicoFaltaHistmatrDAO servicoFaltaHistmatrDAO) {
	    this.servicoFaltaHistmatrDAO = servicoFaltaHistmatrDAO;
	}
	
	@Autowired
	public void setServicoDisciplina(ServicoDisciplina servicoDisciplina) {
	    this.servicoDisciplina = servicoDisciplina;
	}
	
	@Autowired
	public void setServicoHistMatriculaDAO(ServicoHistmatriculaDAO servicoHistmatriculaDAO) {
	    this.servicoHistmatriculaDAO = servicoHistmatriculaDAO;
	}
	
	@Autowired
	public void setServicoHistoricoMatricula(ServicoHistoricoMatricula servicoHistoricoMatricula) {
	    this.servicoHistoricoMatricula = servicoHistoricoMatricula;
	}
	
	@Autowired
	public void setServicoSitDetalheMatriculaDAO(ServicoSitDetalheMatriculaDAO servicoSitDetalheMatriculaDAO) {
		this.servicoSitDetalheMatriculaDAO = servicoSitDetalheMatriculaDAO;
	}
	
	@Autowired
	public void setServicoHistMatgradeDAO(ServicoHistMatgradeDAO servicoHistMatgradeDAO) {
		this.servicoHistMatgradeDAO = servicoHistMatgradeDAO;
	}
	
	@Autowired
	public void setServicoDisciplinasDispensadasDAO(ServicoDisciplinasDispensadasDAO servicoDisciplinasDispensadasDAO) {
		this.servicoDisciplinasDispensadasDAO = servicoDisciplinasDispensadasDAO;
	}
	
	@Autowired
	public void setServicoHCurrAlunoDAO(ServicoHCurrAlunoDAO servicoHCurrAlunoDAO) {
		this.servicoHCurrAlunoDAO = servicoHCurrAlunoDAO;
	}
	
	@Autowired
	public void setServicoTurmaPreferencial(ServicoTurmaPreferencial servicoTurmaPreferencial) {
		this.servicoTurmaPreferencial = servicoTurmaPreferencial;
	}
	
	@Autowired
	public void setServicoHCursosConclDAO(ServicoHCursosConclDAO servicoHCursosConclDAO) {
		this.servicoHCursosConclDAO = servicoHCursosConclDAO;
	}
	
	@Autowired
	public void setServicoSerie(ServicoSerie servicoSerie) {
		this.servicoSerie = servicoSerie;
	}
	
	/**
	 * Fills servicoFormandosDAO despite the shorter method name, again because injection goes by
	 * parameter type.
	 */
	@Autowired
	public void setServicoFormandos(ServicoFormandosDAO servicoFormandosDAO) {
		this.servicoFormandosDAO = servicoFormandosDAO;
	}

	/**
	 * Returns the DAO's list as the same reference, so ordering and contents are whatever that
	 * query yields.
	 */
	@Override
	public List<DataMap> listarOpcoesCompareceu()
	{
		return servicoNotaHistmatrDAO.listarOpcoesCompareceu();
	}

	@Override
	public DataMap obterDadosAcademicos(String idAluno)
	{
		// No lookup is done here: the id goes unchanged to the student service, and a null result
		// or an exception comes back to the caller as is.
		return servicoAluno.obterDadosAcademicos(idAluno);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<DataMap> listarPerfisDeAlunos(String codDisciplina, String codTurma, Short ano, Byte periodo)
	{
		// The four filters reach the student service in the order received; a null ano or periodo
		// is passed on, not defaulted.
		return servicoAluno.listarPerfisDeAlunos(codDisciplina, codTurma, ano, periodo);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DataMap obterDadosAcademicosEnsinoBasico(String codAluno)
	{
		return servicoAluno.obterDadosAcademicosEnsinoBasico(codAluno);
	}

	@Override
	public DataMap getTurnoCursoCurriculoDoAluno(String idAluno)
	{
		// Despite the get prefix this is not a property accessor: each call runs the student
		// service lookup anew, since nothing is cached in this class.
		return servicoAluno.getTurnoCursoCurriculoDoAluno(idAluno);
	}
	
	@Override
	public DataMap geraContrato(
			String pAluno,
			Short pAno, 
			Byte pSemestre, boolean pProgressaoJaRealizada, boolean ehMatriculaOnline, Long pTabela_oferta_curso, DataMap pDHAlterou,  boolean pGeraEmHtml){
		// Forwards all eight arguments in their original order. The Long offer-table id and the
		// pDHAlterou map go unchanged to the contract service, and pGeraEmHtml stays the last
		// flag.
		return servicoContratoMatricula.geraContrato(pAluno,
				pAno,
				pSemestre, pProgressaoJaRealizada, ehMatriculaOnline, pTabela_oferta_curso, pDHAlterou, pGeraEmHtml);
	}
	
	@Override
	public DataMap gerarContratoAlunoRollback(String pAluno, String pCurso, Short pAno, Byte pSemestre, boolean pGeraDivida, boolean pBusca, String pTipoExNew, boolean pProgressaoJaRealizada, boolean ehMatriculaOnline, boolean pGeraEmHtml, boolean boletoSemAceite) 
	{
		// Eleven arguments pass through in order. This variant takes the course code pCurso, while
		// gerarContratoAluno further down takes the offer table as a String instead.
		return servicoContratoMatricula.gerarContratoAlunoRollback(pAluno, pCurso, pAno, pSemestre, pGeraDivida, pBusca, pTipoExNew, pProgressaoJaRealizada, ehMatriculaOnline, pGeraEmHtml, boletoSemAceite);
	}
	
	@Override
    public List<DataMap> listarContratosAluno(String pAluno, Short pAno, Byte pSemestre)
	{
	    // The ano and semestre pair narrows the contract list; both are passed on even when null.
	    return servicoContratoMatricula.listarContratosAluno(pAluno, pAno, pSemestre);
	}

	@Override
	public DataMap obterContratoAlunoImagem(Long pId)
	{
		// Looks up one stored contract image by its numeric id; removerContratoAlunoImagem uses
		// the same kind of id.
		return servicoContratoMatricula.obterContratoAlunoImagem(pId);
	}
	
	@Override
	public List<DisciplinaMatriculaTD> listarDisciplinasMatriculadas(String pAluno, String pTurma, Short pAno, Byte pSemestre, boolean pGarantida, boolean pGeraBoleto, boolean pVerSubturmasMatricula, boolean pMostraTrancadasTransferidas, String tipoMatricula)
	{
	    // Returns DisciplinaMatriculaTD items, the same type that confirmarMatricula,
	    // obterListaDeHorarios and simulaValorMatriculaEPreMatricula accept. A caller can
	    // therefore list the current enrolment and feed it back into those calls.
	    return servicoDisciplinaMatricula.listarDisciplinasMatriculadas(pAluno, pTurma, pAno, pSemestre, pGarantida, pGeraBoleto, pVerSubturmasMatricula, pMostraTrancadasTransferidas, tipoMatricula);
	}
	
	@Override 
	public List<DisciplinaMatriculaTD> listarDisciplinasMatriculadasTransferencia(String pAluno, Short pAno, Byte pSemestre, Boolean pMatrConfirmada, Boolean pVerSubturmas, String snTipoMatricula)
	{
	    // The Boolean filters are object types, so null reaches the delegate as a possible third
	    // state next to true and false.
	    return servicoDisciplinaMatricula.listarDisciplinasMatriculadasTransferencia(pAluno, pAno, pSemestre, pMatrConfirmada, pVerSubturmas, snTipoMatricula);
	}

	@Override
    public void podeRemoverDisciplina(String pAluno, String pDisciplina, String pTurma, Long pTabela_oferta_curso){
        // Returns nothing, so the answer can reach the caller only as an exception thrown by the
        // matricula service or as a side effect; the caller has no value to test.
        servicoMatricula.podeRemoverDisciplina(pAluno, pDisciplina, pTurma, pTabela_oferta_curso);
    }
	
	@Override 
	public List<DataMap> listarGruposDeDisciplina(String pAluno, ConfigMatricula configMatricula)
	{
	    // The ConfigMatricula object goes through untouched, so the rules it carries decide which
	    // groups come back.
	    return servicoDisciplinaMatricula.listarGruposDeDisciplina(pAluno, configMatricula);
	}
	
	@Override
	public List<DataMap> listarTurmas(String codAluno, String codDisciplina, String codGrupo, ConfigMatricula configMatricula, String pTurnoFiltro, String pCursoFiltro, List<Integer> pDiasSemanaFiltro, boolean pVerificaVagasDisp)
	{
		// The turno, curso and weekday filters and the vacancy flag go to the disciplina-matricula
		// service in order; an empty weekday list is passed on as empty, not replaced.
		return servicoDisciplinaMatricula.listarTurmas(codAluno, codDisciplina, codGrupo, configMatricula, pTurnoFiltro, pCursoFiltro, pDiasSemanaFiltro, pVerificaVagasDisp);
	}

	@Override
	public List<DataMap> listarTurmasParaTroca(String codAluno, String codDisciplinaTroca, String codDisciplina, ConfigMatricula configMatricula, Integer pNivelFiltro, String pTurnoFiltro, String pCursoFiltro, List<Integer> pDiasSemanaFiltro, boolean pVerificaVagasDisp)
	{
		// Same shape as listarTurmas plus the discipline being swapped out and a nivel filter.
		// Both discipline codes are forwarded so the delegate can relate the old turma to the new
		// one.
		return servicoDisciplinaMatricula.listarTurmasParaTroca(codAluno, codDisciplinaTroca, codDisciplina, configMatricula, pNivelFiltro, pTurnoFiltro, pCursoFiltro, pDiasSemanaFiltro, pVerificaVagasDisp);
	}

	@Override
	public List<DataMap> obterBoletoAlunoPrimeiraCobranca(String pAluno, Short pAno, Byte pSemestre, String pCurso, boolean pVisualizarWeb)
	{
		// Its List<DataMap> result has the shape verificarBoletoAlunoPrimeiraCobranca accepts, so
		// the two can be chained.
		return servicoFinanceiroMatricula.obterBoletoAlunoPrimeiraCobranca(pAluno, pAno, pSemestre, pCurso, pVisualizarWeb);
	}

	@Override
	public DataMap buscaDisciplina(String pAluno, String pGrupo, String pDisciplina, Short pAno, Byte pSemestre)
	{
		// buscaDisciplina and buscaDisciplinaNovo take identical arguments and go to different
		// delegate methods; this class picks neither, so the caller chooses the variant.
		return servicoDisciplinaMatricula.buscaDisciplina(pAluno, pGrupo, pDisciplina, pAno, pSemestre);
	}

	@Override
	public DataMap buscaDisciplinaNovo(String pAluno, String pGrupo, String pDisciplina, Short pAno, Byte pSemestre)
	{
		return servicoDisciplinaMatricula.buscaDisciplinaNovo(pAluno, pGrupo, pDisciplina, pAno, pSemestre);
	}
	
	@Override
	public void confirmarMatricula(String pAluno, List<DisciplinaMatriculaTD> pListaMatricula, ConfigMatricula pConfig, Boolean pConsideraSerie, boolean pFlagVersaoNova)
	{
	    // Takes a DisciplinaMatriculaTD list, such as one from listarDisciplinasMatriculadas, and
	    // passes it on with the config, the series flag and pFlagVersaoNova.
	    servicoDisciplinaMatricula.confirmarMatricula(pAluno, pListaMatricula, pConfig, pConsideraSerie, pFlagVersaoNova);
	}
	
	@Override
	public void confirmarMatriculaProxPeriodo(String pAluno, List<DisciplinaMatriculaTD> pListaMatricula, ConfigMatricula pConfig, Boolean pConsideraSerie)
	{
	    // Same inputs as confirmarMatricula except the version flag, routed to the next-period
	    // variant of the delegate.
	    servicoDisciplinaMatricula.confirmarMatriculaProxPeriodo(pAluno, pListaMatricula, pConfig, pConsideraSerie);
	}
	
	@Override
	public void confirmarMatriculaSecretaria(String pAluno, List<DisciplinaMatriculaTD> pListaMatricula, ConfigMatricula pConfig)
	{
	    // The secretaria variant takes no series flag and no version flag; only the student, the
	    // list and the config are forwarded.
	    servicoDisciplinaMatricula.confirmarMatriculaSecretaria(pAluno, pListaMatricula, pConfig);
	}

	@Override
    public DataMap geracaoBoleto(String pAluno, String pMatriculaOuPre, String pCurso, Short pAno, Byte pSemestre, Integer pQtdParcelas,
            String pParcelamentoGE, String pParcelamentoGD, String pParcelamentoConsideraPrimeira, String pParcelamentoFaturaCobranca, 
            String pParcelamentoGeraBoleto, String pParcelamentoLimitaParcela, boolean pProgressaoJaRealizada, boolean ehMatriculaOnline, String pGrupoDesc, Date pDiaVencAdmin)
	{
		// Sixteen arguments, including the six pParcelamento strings and the optional
		// pDiaVencAdmin date, reach the billing service unchanged and in order. The returned
		// DataMap is the billing service's own result.
		return servicoFinanceiroMatricula.geracaoBoleto(pAluno, pMatriculaOuPre, pCurso, pAno, pSemestre, pQtdParcelas, pParcelamentoGE, pParcelamentoGD, pParcelamentoConsideraPrimeira, pParcelamentoFaturaCobranca, pParcelamentoGeraBoleto, pParcelamentoLimitaParcela, pProgressaoJaRealizada, ehMatriculaOnline, pGrupoDesc, pDiaVencAdmin);
	}

	@Override
    public DataMap obterDadosPessoa(Long idPessoa){
	    // Keyed by the person id, not the student code, unlike most lookups here.
	    return servicoMatricula.obterDadosPessoa(idPessoa);
	}
	
	@Override
    public List<DataMap> obterDescontoCobranca(String pAluno, Long pCobranca)
	{
		// Takes pCobranca as a Long, whereas prorrogaCobranca takes its cobranca id as an Integer;
		// callers holding one form must convert to the other.
		return servicoFinanceiroMatricula.obterDescontoCobranca(pAluno, pCobranca);
	}
	
	@Override
	public List<DataMap> obterDescontoPlanoPagamentoEspecial(Long pCobranca)
	{
		return servicoFinanceiroMatricula.obterDescontoPlanoPagamentoEspecial(pCobranca);
	}

	@Override
    public DataMap obterValorDivida(String pAluno, Short pAno, Byte pSemestre)
	{
		return servicoFinanceiroMatricula.obterValorDivida(pAluno, pAno, pSemestre);
	}

	@Override
    public DataMap obterValorBolsa(String pAluno, Short pAno, Byte pSemestre)
	{
		// obterValorDivida and obterValorBolsa share the same three keys and differ only in the
		// billing method called.
		return servicoFinanceiroMatricula.obterValorBolsa(pAluno, pAno, pSemestre);
	}
	
	@Override
	public List<DataMap> listarAlunosDaInstituicao(String pAluno, Long pMatricula, String pNome, Short pAno, String pTurma, String pCurso, String pUnidadeFisica, Long pResp,
			boolean pLike, QueryAttributes queryAttributes)
	{
		// The ten filters, including pLike and the paging and sorting QueryAttributes, are
		// forwarded in the same order.
		return servicoAluno.listarAlunosDaInstituicao(pAluno, pMatricula, pNome, pAno,
				pTurma, pCurso, pUnidadeFisica, pResp, pLike, queryAttributes);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<DataMap> listarAlunosInstituicaoEResponsaveis(String pCodAluno, Long pNumMatricula, String pNomeAluno, Short pSerie, String pTurmaPref,
			String pCurso, String pUniFisica, Long pIdResp, QueryAttributes queryAttributes, boolean pLike, String pCodResp, String pNomeResp)
	{
		// Forwards to the buscar-named method of the student service. QueryAttributes comes before
		// pLike in both signatures, so the positions line up.
		return servicoAluno.buscarAlunosInstituicaoEResponsaveis(pCodAluno, pNumMatricula, pNomeAluno, pSerie, pTurmaPref,
				pCurso, pUniFisica, pIdResp, queryAttributes, pLike, pCodResp, pNomeResp);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<DataMap> listarTurmasPref()
	{
	    // No argument: the full list comes straight from the student service.
	    return servicoAluno.listarTurmasPref();
	}

	@Override
    public BigDecimal obterValorServico(String pAluno, Short pAno, Byte pSemestre)
	{
		// Returns a BigDecimal from the matricula service, so monetary precision is whatever that
		// service produces.
		return servicoMatricula.obterValorServico(pAluno, pAno, pSemestre);
	}

	@Override
    public DataMap obterParentescoAlunoResponsavel(Long pResp, Long pAluno)
	{
	    return servicoMatricula.obterParentescoAlunoResponsavel(pResp, pAluno);
	}
	
	@Override
	public void removerContrato(String pId)
	{
		// Takes the contract id as a String, while removerContratoAluno and
		// removerContratoAlunoImagem take Long ids; each goes to its own delegate method.
		servicoContratoMatricula.removerContrato(pId);
	}

	@Override
	public void removerContratoAlunoImagem(Long pId)
	{
		servicoContratoMatricula.removerContratoAlunoImagem(pId);
	}
	
	@Override
	public void removerContratoAluno(Long pId)
	{
		// Removes by numeric contract id; whether dependent images go too is decided by the
		// contract service, not here.
		servicoContratoMatricula.removerContratoAluno(pId);
	}
	
	@Override
	public List<DataMap> listarCarteirinhas(String pAluno, Long pIdDoAluno)
	{
		// Both the student code and the numeric student id are forwarded, so the delegate can use
		// either.
		return servicoCarteirinha.listarCarteirinhas(pAluno, pIdDoAluno);
	}
	
	@Override
	public List<DataMap> listarTrancamentos(String pAluno)
	{
		return servicoTrancamento.listarTrancamentos(pAluno);
	}
	
	@Override
	public OpcoesParcelaCobrancaTD carregarOpcoesParcelaCobranca(String curso, Short ano, Byte semestre)
	{
		// Its OpcoesParcelaCobrancaTD result is the object verificaGeracaoParcelamentoCobranca
		// expects, which gives the call order: load the options first, then check them against the
		// last year's cobranças.
		return servicoFinanceiroMatricula.carregarOpcoesParcelaCobranca(curso, ano, semestre);
	}

	@Override
	public Long obterIdContratoAlunoAceito(String pAluno, Short pAno, Byte pSemestre)
	{
		// A Long result lets the delegate return null when no accepted contract exists; unboxing
		// it into a long without a check would throw NullPointerException.
		return servicoContratoMatricula.obterIdContratoAlunoAceito(pAluno, pAno, pSemestre);
	}
	

    @Override
	public void verificaGeracaoParcelamentoCobranca(OpcoesParcelaCobrancaTD pOpcoesParcelaCobranca, List<DataMap> pCobrancaUltimoAno)
	{
	   // Returns nothing, so any rejection can only surface as an exception or as changes to the
	   // passed options object.
	   servicoFinanceiroMatricula.verificaGeracaoParcelamentoCobranca(pOpcoesParcelaCobranca, pCobrancaUltimoAno);
	}

	@Override
	public void verificarBoletoAlunoPrimeiraCobranca(
			List<DataMap> obterBoletoAlunoPrimeiraCobranca) {
		// The parameter name matches the method whose output it is meant to receive,
		// obterBoletoAlunoPrimeiraCobranca.
		servicoFinanceiroMatricula.verificarBoletoAlunoPrimeiraCobranca(obterBoletoAlunoPrimeiraCobranca);
		
	}
	
	@Override
    public Boolean verificaAlunoEnsinoBasico(String codAluno, Short ano, Byte periodo, String tipoMatricula)
	{
	    // Returns a Boolean object, so callers should allow for null before using it in a
	    // condition.
	    return servicoMatricula.verificaAlunoEnsinoBasico(codAluno, ano, periodo, tipoMatricula);
	}
	
	@Override
	public void verificarDadosPessoaisResponsavel(
			DataMap dadosAlunoResponsavel) {
		// Checks the supplied map only through the matricula service; this layer adds no checks of
		// its own.
		servicoMatricula.verificarDadosPessoaisResponsavel(dadosAlunoResponsavel);
	}

	@Override
	public List<DataMap> listarPreMatricula(String pAluno, boolean pEhEnsinoBasico)
	{
		// The pEhEnsinoBasico flag lets one call serve both kinds of pre-matricula listing.
		return servicoPreMatricula.listarPreMatricula(pAluno, pEhEnsinoBasico);
	}

	@Override
	public Ly_contrato_aluno inserirContratoAlunoAceito(String pAluno, Short pAno, Byte pSemestre, 
	    								  Long pTabela_oferta_curso, Boolean pAcao, Date pDataAceite, Boolean ehMatriculaOnline)
	{
	    // Returns the created Ly_contrato_aluno row, whose id is what atualizarContratoAlunoAceito
	    // takes as its first argument.
	    return servicoContratoMatricula.inserirContratoAlunoAceito(pAluno, pAno, pSemestre, pTabela_oferta_curso, pAcao, pDataAceite, ehMatriculaOnline);
	}
	
	@Override
	public void atualizarContratoAlunoAceito(Long idContratoAluno, String pAluno, Short pAno, Byte pSemestre, 
			  Long pTabela_oferta_curso, Boolean pAcao, Date pDataAceite, Boolean ehMatriculaOnline)
	{
		// Same values as inserirContratoAlunoAceito plus idContratoAluno, which picks the row to
		// update.
		servicoContratoMatricula.atualizarContratoAlunoAceito(idContratoAluno, pAluno, pAno, pSemestre, pTabela_oferta_curso, pAcao, pDataAceite, ehMatriculaOnline);
	}
	    
	
	@Override
	public DataMap obterContratoAluno(String pAluno, Short pAno, Byte pSemestre)
	{
		return servicoContratoMatricula.obterContratoAluno(pAluno, pAno, pSemestre);
	}

	@Override
	public void inserirContratoAlunoImagem(Long idContratado, String pHtml, byte[] pDocBytes, String pExtensao)
	{
		// Stores the HTML text and the raw document bytes with their extension under the given
		// contratado id; the byte array is passed as the same reference.
		servicoContratoMatricula.inserirContratoAlunoImagem(idContratado, pHtml, pDocBytes, pExtensao);
	}
	
	@Override
	public DataMap obterCobranca(String pAluno, Short pAno, Byte pSemestre, String pTipoMatricula, String ingresso)
	{
		// The ingresso string goes through as the last argument together with the tipo matricula.
		return servicoFinanceiroMatricula.obterCobranca(pAluno, pAno, pSemestre, pTipoMatricula, ingresso);
	}
	
	@Override
	public Boolean prorrogaCobranca(Integer pCobranca, Date pDataCalc, Date dataVencimento)
	{
		// Passes both the calculation date and the new due date; the Boolean result comes from the
		// billing service and may be null.
		return servicoFinanceiroMatricula.prorrogaCobranca(pCobranca, pDataCalc, dataVencimento);
	}

	@Override
	public List<DataMap> listarTransferencias(String pAluno)
	{
		return servicoTransferencia.listarTransferencias(pAluno);
	}
	
	@Override
	public DataMap obterListaDeHorarios(List<DisciplinaMatriculaTD> disciplinas, String instituicao)
	{
		// Takes the same DisciplinaMatriculaTD list as confirmarMatricula. It returns one DataMap,
		// while obterListaDeHorariosMatricula returns a list built from the same inputs.
		return servicoDisciplinaMatricula.obterListaDeHorarios(disciplinas, instituicao);
	}
	
	@Override
    public String diaSemana(Byte diaSemana)
	{
		// Converts a weekday Byte to text through the disciplina-matricula service; this class
		// applies no range check.
		return servicoDisciplinaMatricula.diaSemana(diaSemana);
	}
	
	@Override
    public List<DataMap> listarMatriculasInstitucional(String instituicao)
	{
		return servicoMatricula.listarMatriculasInstitucional(instituicao);
	}

	@Override
	public List<DataMap> buscaHorarioTurma(String grupo, String disciplina,
			Short ano, Byte periodo, String instituicao)
	{
		// Looks up a turma's schedule from grupo, disciplina, ano, periodo and instituicao,
		// forwarded in that order.
		return servicoDisciplinaMatricula.buscaHorarioTurma(grupo, disciplina, ano, periodo, instituicao);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DataMap obterInformacoesGerais(String codAluno, boolean ensinoBasico)
	{
		// The ensinoBasico flag picks the variant inside the student service; both cases share
		// this entry point.
		return servicoAluno.obterInformacoesGerais(codAluno, ensinoBasico);
	}

    @Override
    public List<DataMap> listarResumoFinanceiro(String codAluno){
        // Financial summary by student code, read through the student service rather than the
        // billing service.
        return servicoAluno.listarResumoFinanceiro(codAluno);
    }
    
	/**
	 * {@inheritDoc}
	 */
    @Override
    public ContextoTD obterContextoMatricula(String codAluno, ConfigMatricula config)
    {
        // Builds the ContextoTD that verificarPermissaoParaMatricula and checarOperacoesPermitidas
        // consume, so a caller normally calls this first with the same ConfigMatricula.
        return servicoContextoMatricula.obterContextoMatricula(codAluno, config);
    }

	/**
	 * {@inheritDoc}
	 */
    @Override
    public void verificarPermissaoParaMatricula(ConfigMatricula config, ContextoTD contexto){
        // Returns void, so a refused permission can reach the caller only as an exception from the
        // permission service.
        servicoPermissaoMatricula.verificarPermissaoParaMatricula(config, contexto);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public OperacoesMatriculaOnlineTD checarOperacoesPermitidas(ContextoTD contextoNovo, ConfigMatricula configuracoes)
    {
    	// Argument order here is context then config, the reverse of
    	// verificarPermissaoParaMatricula, and it is forwarded as received.
    	return servicoPermissaoMatricula.checarOperacoesPermitidas(contextoNovo, configuracoes);
    }

    @Override
    public void autorizarMatriculaSemProgressao(ContextoTD execucao, ConfigMatricula config, Boolean matricula){
        // The Boolean matricula flag is passed as an object and may be null.
        servicoMatricula.autorizarMatriculaSemProgressao(execucao, config, matricula);
    }

	@Override
	public void inserirAuditoriaAceite(String codigoAluno, Short ultimoAno, Byte ultimoSemestre, Boolean confirma)
	{
		// Records the student's acceptance or refusal for the given year and semester through the
		// matricula service.
		servicoMatricula.inserirAuditoriaAceite(codigoAluno, ultimoAno, ultimoSemestre, confirma);
	}
	
	@Override
	public DataMap obterDadosGeraisAluno(String codigoAluno)
	{
		return servicoAluno.obterDadosGeraisAluno(codigoAluno);
	}
	
	@Override
    public List<DataMap> listarGruposDeAlunos()
	{
		return servicoAluno.listarGruposDeAlunos();
	}
	
	@Override
	public void atualizarDadosResponsavelFinanceiroAluno(String codAluno, Short ano, Byte periodo, DataMap pessoa, String msgAux)
	{
		// msgAux travels with the person map to the responsavel financeiro service unchanged.
		servicoResponsavelFinanceiro.atualizarDadosResponsavelFinanceiroAluno(codAluno, ano, periodo, pessoa, msgAux);
	}

	@Override
    public List<DataMap> listarResponsaveisFinanceiros(String codAluno, Short ano, Byte periodo)
	{
		// Lists the responsaveis for one ano and periodo; listarDadosPessoaisResponsavelFinanceiro
		// then narrows to one by pCodRF.
		return servicoResponsavelFinanceiro.listarResponsaveisFinanceiros(codAluno, ano, periodo);
	}
	
	@Override
	public DataMap listarDadosPessoaisResponsavelFinanceiro(String pAluno, Short ano, Byte periodo, String pCodRF)
	{
		return servicoResponsavelFinanceiro.listarDadosPessoaisResponsavelFinanceiro(pAluno, ano, periodo, pCodRF);
	}

	@Override
    public void alterarAluno(DataMap pMap, String codRespFinan)
	{
		// Alters the student from the map, passing the responsavel code alongside it.
		servicoAluno.alterarAluno(pMap, codRespFinan);
	}

	@Override
    public List<DataMap> obterCursoAluno(FiltroResumoFinanceiroTD pFiltro)
	{
		return servicoAluno.obterCursoAluno(pFiltro);
	}

	@Override
    public String cadastrarAluno(DataMap pMap){
	    // Returns the String produced by the student service, which callers can use as the new
	    // student code.
	    return servicoAluno.cadastrarAluno(pMap);
	}

	@Override
	public void removerAluno(String codAluno, Ly_dados_hist pDadosNovo, Ly_dados_hist pDadosAnterior) {
		// Receives new and previous Ly_dados_hist snapshots along with the code, unlike
		// removerLy_aluno, which takes only the code.
		servicoAluno.removerAluno(codAluno, pDadosNovo, pDadosAnterior);
	}
	
	@Override
	public void removerLy_aluno(String codAluno){
	    // Removes by code alone through a separate delegate method, with no history snapshots.
	    servicoAluno.removerLy_aluno(codAluno);
	}

	@Override
	public List<DataMap> listarDisciplinaTroca(String idAluno, String idAlunoRegistrouPresencaAtiv)
	{
		// The second id names the student who registered attendance, kept apart from the student
		// whose disciplines are listed.
		return servicoDisciplinaMatricula.listarDisciplinaTroca(idAluno, idAlunoRegistrouPresencaAtiv);
	}

	@Override
	public Boolean verificaSeCategoriaEnturmacaoEhED(String pCodDiscip){
		// Answers by discipline code only, as a Boolean that may be null.
		return servicoDisciplinaMatricula.verificaSeCategoriaEnturmacaoEhED(pCodDiscip);
	}
	
	@Override
	public String obterRequerimentoMatriculaAluno(String idAluno, String idCurso,
			Short ultimoAno, Byte ultimoSemestre, String tipoMatricula, boolean acao)
	{
		// The acao flag and the ultimo ano and semestre go to the matricula service, which builds
		// the requerimento text returned here.
		return servicoMatricula.obterRequerimentoMatriculaAluno(idAluno, idCurso, ultimoAno, ultimoSemestre, tipoMatricula, acao);
	}

	@Override
	public DataMap obterDadosObservacaoHistoricoAluno(String idAluno)
	{
		return servicoHistorico.obterDadosObservacaoHistoricoAluno(idAluno);
	}

	@Override
	public DataMap gerarContratoAluno(String aluno, String tabela_oferta_curso, Short ano, Byte semestre, boolean pGeraDivida, boolean pBusca, String IngressoTipo, boolean pProgressaoJaRealizada, boolean ehMatriculaOnline, boolean pGeraEmHtml) {
		// Takes the offer table as a String, whereas geraContrato takes a Long, so callers must
		// pass the right form for each entry point.
		return servicoContratoMatricula.gerarContratoAluno(aluno, tabela_oferta_curso, ano, semestre, pGeraDivida, pBusca, IngressoTipo, pProgressaoJaRealizada, ehMatriculaOnline, pGeraEmHtml);
	}

	@Override
	public boolean existeContratoAceito(String aluno, Short ano, Byte semestre) {
		return servicoContratoMatricula.existeContratoAceito(aluno, ano, semestre);
	}

	@Override
	public boolean existeContratoNaoAceito(String codAluno) {
		// Needs only the student code; unlike existeContratoAceito, no period narrows the check.
		return servicoContratoMatricula.existeContratoNaoAceito(codAluno);
	}
	
	@Override
	public Long aceitarContratoAluno(String aluno, String htmlContrato, Boolean acao, Boolean ehMatriculaOnline) 
	{
		// The returned Long comes from the contract service.
		return servicoContratoMatricula.aceitarContratoAluno(aluno, htmlContrato, acao, ehMatriculaOnline);
	}
	
	@Override
	public DataMap buscaContratoImagemAluno(String aluno, Short ano, Byte semestre)
	{
		return servicoContratoMatricula.buscaContratoImagemAluno(aluno, ano, semestre);
	}
	
	@Override
	public List<DataMap> listarCurricularesObrigatorias(String idAluno, ConfigMatricula config, String disciplinas_pendentes)
	{
		// Two overloads share this name; this one omits consideraSerie and goes to the matching
		// three-argument delegate method, not to the other overload with a default.
		return servicoDisciplinaMatricula.listarCurricularesObrigatorias(idAluno, config, disciplinas_pendentes);
	}
	
	@Override
	public List<DataMap> listarCurricularesObrigatorias(String idAluno, ConfigMatricula config, String disciplinas_pendentes, Boolean consideraSerie)
	{
		// Adds the consideraSerie flag and routes to the four-argument delegate method.
		return servicoDisciplinaMatricula.listarCurricularesObrigatorias(idAluno, config, disciplinas_pendentes, consideraSerie);
	}
	
	@Override
	public List<DataMap> listarDisciplinasEquivalentes(String pAluno, List<DataMap> pDisciplinasPendentes, List<String> disciplinasOfertas, Short pSerie, String pCurso, String pTurno, ConfigMatricula pConf, boolean pExibirEquivalenciasCompletasAprovadas){
		// Forwards to listaDisciplinasEquivalentes, a method whose name differs from this one,
		// with all eight arguments in order.
		return servicoDisciplinaMatricula.listaDisciplinasEquivalentes(pAluno, pDisciplinasPendentes, disciplinasOfertas, pSerie, pCurso, pTurno, pConf, pExibirEquivalenciasCompletasAprovadas);
	}

	@Override
	public List<DataMap> listarCurricularesNaoObrigatorias(String pAluno, boolean pConsiderarPreReq, boolean ver_matricula, String pExibirEquivalentes){
		// pExibirEquivalentes is a String flag, unlike the boolean flags beside it, and is
		// forwarded as received.
		return servicoDisciplinaMatricula.listarCurricularesNaoObrigatorias(pAluno, pConsiderarPreReq, ver_matricula, pExibirEquivalentes);
	}

	@Override
	public List<DataMap> listarDisciplinasExtraCurriculares(String idAluno, ConfigMatricula config, String disciplinas_pendentes, String pCurso)
	{
		return servicoDisciplinaMatricula.listarDisciplinasExtraCurriculares(idAluno, config, disciplinas_pendentes, pCurso);
	}

	@Override
	public List<DataMap> listarDisciplinasPorGrupos(String idAluno, ConfigMatricula config, String disciplinas_pendentes, String grupo_eletivas, String pSerieCurriculo)
	{
		// The five-argument overload routes to its own delegate method without supplying a
		// pConsSerie value.
		return servicoDisciplinaMatricula.listarDisciplinasPorGrupos(idAluno, config, disciplinas_pendentes, grupo_eletivas, pSerieCurriculo);
	}

	@Override
	public List<DataMap> listarDisciplinasPorGrupos(String idAluno, ConfigMatricula config, String disciplinas_pendentes, String grupo_eletivas, String pSerieCurriculo, Boolean pConsSerie)
	{
		// Adds pConsSerie and routes to the six-argument delegate method.
		return servicoDisciplinaMatricula.listarDisciplinasPorGrupos(idAluno, config, disciplinas_pendentes, grupo_eletivas, pSerieCurriculo, pConsSerie);
	}

	@Override
	public Long geraBoleto(String aluno, String curso, Short ano, Byte periodo, String IngressoTipo, boolean pProgressaoJaRealizada, boolean ehMatriculaOnline,
			BoletoContratoTD pBoletoContratoTD)
	{
		// Generates the boleto through the contract service, not the billing service, carrying the
		// BoletoContratoTD along; the returned Long comes back unchanged.
		return servicoContratoMatricula.geraBoleto(aluno, curso, ano, periodo, IngressoTipo, pProgressaoJaRealizada, ehMatriculaOnline, pBoletoContratoTD);
	}

	@Override
	public List<DataMap> listarCursos(String unidade)
	{
		return servicoCurso.listarCursos(unidade);
	}

	@Override
	public List<DataMap> listarUnidadesFisicas()
	{
		return servicoUnidadeFisica.listarUnidadesFisicas();
	}

	@Override
	public List<DataMap> obterInformacoesAlunosMatricula(String pTurma,
			String pDisciplina, Short pAno, Byte pSemestre) {
		// Student details for one turma and disciplina in a period, served by the matricula
		// service.
		return servicoMatricula.obterInformacoesAlunosMatricula(pTurma, pDisciplina, pAno, pSemestre);
		
	}

	@Override
	public List<DataMap> listarAreasDeConcentracao(String pAluno) {
		return servicoDisciplinaMatricula.listarAreasDeConcentracao(pAluno);
		
	}

	@Override
	public List<DataMap> listarGruposPorAreaDeDisciplina(String pGrupo, String pCurso) {
		return servicoDisciplinaMatricula.listarGruposPorAreaDeDisciplina(pGrupo, pCurso);
		
	}

	@Override
	public List<DataMap> listarGruposDisciplina(String pAluno,
			boolean pSomenteObrigatorias, boolean pMatriculaOnline,
			ConfigMatricula config) {
		// The two booleans restrict the groups to obligatory ones and to online matricula before
		// the config is applied by the delegate.
		return servicoDisciplinaMatricula.listarGruposDisciplina(pAluno, pSomenteObrigatorias, pMatriculaOnline, config);
	}

	@Override
	public void confirmaTransferenciaTurma(String pAluno, String pDisciplina,
			Short pAno, Byte pSemestre, String pTurmaMat, String pTurmaOld,
			Integer pNivel, List<DisciplinaMatriculaTD> pListaMatricula,
			ConfigMatricula pConfig) {
		// Carries the turma being left, pTurmaOld, and the new one, pTurmaMat, plus nivel, the
		// current list and the config, all in order.
		servicoDisciplinaMatricula.confirmaTransferenciaTurma(pAluno, pDisciplina, pAno, pSemestre, pTurmaMat, pTurmaOld, pNivel, pListaMatricula, pConfig);
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void validaRemocaoDisciplina(String codAluno, String disciplina)
	{
		// Returns void, so a refused removal reaches the caller only as an exception from the
		// delegate.
		servicoDisciplinaMatricula.validaRemocaoDisciplina(codAluno, disciplina);
	}
	
	@Override
	public List<DataMap> listarDisciplinasPriorizacao(String codAluno,
			String codDiscipOpcao1, String grupoEletiva, String update, Short ano, Byte semestre, ContextoTD contexto, ConfigMatricula pConfig)
	{
		// Passes the already-built ContextoTD and config along with the chosen first-option
		// discipline.
		return servicoDisciplinaMatricula.listarDisciplinasPriorizacao(codAluno, codDiscipOpcao1, grupoEletiva, update, ano, semestre, contexto, pConfig);
	}

	@Override
	public List<DisciplinaMatriculaTD> listarOpcoesDisciplina(
			String codAluno, String codDiscip, String grupoEletiva,
			Short ano, Byte semestre) 
	{
		// Returns DisciplinaMatriculaTD options, the type the enrolment confirmation calls accept.
		return servicoDisciplinaMatricula.listarOpcoesDisciplina(codAluno, codDiscip, grupoEletiva, ano, semestre);
	}

	@Override
	public String buscaGrupoEletivas(String disciplinaGrupo, String aluno)
	{
		return servicoDisciplinaMatricula.buscaGrupoEletivas(disciplinaGrupo, aluno);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void cadastrarAlunoDocumentoIngressoEntregue(DataMap pAlunoDocIngresso)
	{
	    // Creates the delivered-document record from the map;
	    // alterarAlunoDocumentoIngressoEntregue updates the same kind of map.
	    servicoAlunoDocumentoIngressoEntregue.cadastrarAlunoDocumentoIngressoEntregue(pAlunoDocIngresso);
	}

    @Override
	public void alterarAlunoDocumentoIngressoEntregue(DataMap pAlunoDocIngresso)
    {
        servicoAlunoDocumentoIngressoEntregue.alterarAlunoDocumentoIngressoEntregue(pAlunoDocIngresso);
    }

	@Override
	public List<DataMap> listarStatusDeDocumentosEntregues()
	{
		return servicoAlunoDocumentoIngressoEntregue.listarStatusDeDocumentosEntregues();
	}

	@Override
	public void incluirHistoricoInstituicao(Ly_hist_faculdade pMap)
	{
		// Inserts through the hist faculdade DAO; alterarHistoricoInstituicao takes the old and
		// new rows so the DAO can locate the stored row by the old values.
		servicoHistFaculdadeDAO.incluir(pMap);
	}

	@Override
	public void alterarHistoricoInstituicao(Ly_hist_faculdade pMapOld, Ly_hist_faculdade pMapNew){
	    servicoHistFaculdadeDAO.alterar(pMapOld, pMapNew);
	}
	
	@Override
	public void excluirHistoricoInstituicao(Ly_hist_faculdade pMap)
	{
		servicoHistFaculdadeDAO.remover(pMap);
	}
	
	@Override
    public Boolean existeTrancamentoIntervaloData(String pAluno){
	    // Returns a Boolean from the trancamento service and may be null.
	    return servicoTrancamento.existeTrancamentoIntervaloData(pAluno);
	}
	    
	@Override
	public void alterarHistoricoMatricula(DataMap pMapOld, DataMap pMapNew)
	{
	}

	@Override
	public void removerHistoricoMatricula(DataMap pMap)
	{
	}

	@Override
	public List<DataMap> listarHistoricoDeMatriculas(String pAluno,
			String pMetodoAvalia, Short pOrdenacao, Byte pConsiderArquivada)
	{
		return null;
	}

	@Override
	public DataMap obterHistoricoCargaHorariaECreditoDasAtividadesComplementares(String pAluno, String pCargaHor, Short pCredito, Byte pFreq)
	{
		return null;
	}

	@Override
	public void incluirHistoricoMatricula(DataMap pMap)
	{
	}

	public void alterarInstituicaoDoHitoricoDoAluno(DataMap pOld,
			DataMap pNew)
	{
	}

	@Override
	public List<Ly_falta_histmatr> listarFrequenciasHistoricoDoAluno(String instituicao, Short ordenacao,
			Short tipoData, Byte periodicidade, String tipoFaltas, String ordemSimples)
	{
		// The six values are passed by position, so the DAO's parameter order, not these parameter
		// names, decides what each value means.
		return servicoFaltaHistmatrDAO.listar(instituicao, ordenacao, tipoData, periodicidade, tipoFaltas, ordemSimples);
	}

	@Override
	public List<Ly_nota_histmatr> listarNotasHistoricoDoAluno(String instituicao, Integer ordenacao, 
			Short apuracaoPeriodo, Byte formulaCalculo, String criterioAprovacao)
	{
		// Also positional: the five filters reach the nota histmatr DAO in exactly this order.
		return servicoNotaHistmatrDAO.listarNotasHistoricoDoAluno(instituicao, ordenacao, apuracaoPeriodo, formulaCalculo, criterioAprovacao);
	}
    
    @Override 
    public void alterarFrequenciaHistorico(Ly_falta_histmatr pFaltaVelho, Ly_falta_histmatr pFaltaNovo) 
    {
        // Old and new rows are both required, as in the other alterar methods of this class.
        servicoFaltaHistmatrDAO.alterar(pFaltaVelho, pFaltaNovo);
    }
    
    @Override     
    public void excluirFrequenciaHistorico(Ly_falta_histmatr pFaltaRemocao)
    {
        servicoFaltaHistmatrDAO.remover(pFaltaRemocao);
    }
    
    @Override
    public void incluirFrequenciaHistorico(Ly_falta_histmatr pFaltaInclui)
    {
        servicoFaltaHistmatrDAO.incluir(pFaltaInclui);
    }

	@Override
    public void incluirNotaHistorico(Ly_nota_histmatr pNotaHistMat)
	{
		servicoNotaHistmatrDAO.incluir(pNotaHistMat);
	}
	
	@Override
	public void alterarNotaHistorico(Ly_nota_histmatr pNotaVelho, Ly_nota_histmatr pNotaNovo)
	{
		// Same old-row then new-row convention as the falta updates above.
		servicoNotaHistmatrDAO.alterar(pNotaVelho,  pNotaNovo);
	}
	
	@Override
    public void excluirNotaHistorico(Ly_nota_histmatr pNotaHistmatr)
	{
		servicoNotaHistmatrDAO.remover(pNotaHistmatr);
	}

	@Override
    public List<Ly_hist_faculdade> listarHistoricosInstituicoesDoAluno(String pAluno)
	{
		// Returns typed Ly_hist_faculdade rows rather than DataMaps.
		return servicoHistFaculdadeDAO.listar(pAluno);
	}

	public List<DataMap> listarDisciplinasDispensdas(String pAluno, String pOrdenacao, Short pAno, Byte pSemestre) 
	{
		return null;
	}

	public void confirmarDispensaDeDisciplinas(String pAluno, List<DataMap> pDisciplinas)
	{
	}
	
	public void defineDocenteDaDisciplinaDoHistorico(DataMap pHistmatr)
	{
	}

	@Override
	public DataMap obterDocenteDaDisciplinaDoHistorico(String pAluno, String pOrdenacao, String pDisciplina)
	{
		return null;
	}
	
	@Override
	public List<DataMap> listarMatriculasDoAluno(String idAluno, Short priorizar, Byte info_turma, String idInstituicao, String trancada, boolean selectExterna)
	{
		// The six filters, including selectExterna, go to the matricula service in order.
		return servicoMatricula.listarMatriculasDoAluno(idAluno, priorizar, info_turma, idInstituicao, trancada, selectExterna);
	}
	
	@Override
    public List<DataMap> listarTipoAprovacao()
	{
		return servicoMatricula.listarTipoAprovacao();
	}     		

	@Override
    public List<DataMap> listarGrupoEletivas(String aluno, String categoriaEnturmacao, String pTipoMatr)
	{
		// categoriaEnturmacao and pTipoMatr narrow the elective groups returned.
		return servicoMatricula.listarGrupoEletivas(aluno, categoriaEnturmacao, pTipoMatr);
	}  

	/**
	 * {@inheritDoc}
	 */
	@Override
    public List<DataMap> listarEncerramentosDoAluno(String codAluno)
    {
        // Lists encerramentos through the encerramento service; listaEncerramentos further down
        // reads the DAO directly instead.
        return servicoEncerramento.listarEncerramentosDoAluno(codAluno);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean verificarAlunoTrancadoNoAnoSemestre(String codigo, Short ano, Byte semestre)
    {
        // Tests trancamento for one ano and semestre through the student service;
        // isAlunoComPeriodoTrancado asks the disciplina service with String year and semester.
        return servicoAluno.verificarAlunoTrancadoNoAnoSemestre(codigo, ano, semestre);
    }

    @Override
	public void alterarDadosMatricula(DataMap pMatriculaOld, DataMap pMatriculaNew, 
			Boolean pFinanceiro, Boolean forcarExclusao, Boolean pListaUnidadeEns) 
	{
		// Forwards the old and new maps with three Boolean switches, including forcarExclusao; any
		// of them may be null.
		servicoMatricula.alterarDadosMatricula(pMatriculaOld, pMatriculaNew, pFinanceiro, forcarExclusao, pListaUnidadeEns);	
	}
	
	@Override
    public List<DataMap> listarSituacaoMatricula()
	{
		return servicoMatricula.listarSituacaoMatricula();
	}     		

    @Override
	public List<DataMap> listarCausasDeEncerramento()
	{
    	// listaCausaEncerramento further down calls the same delegate, so both names return the
    	// same data.
    	return  servicoEncerramento.listarCausasDeEncerramento();
	}    
    
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void alterarEncerramentoDoAluno(Ly_h_cursos_concl pEncerramentoMapVelho, Ly_h_cursos_concl pEncerramentoMapNovo, 
										Boolean pMatriculaSerie)
	{
	    // pMatriculaSerie reaches the encerramento service together with the old and new
	    // conclusion rows.
	    servicoEncerramento.alterarEncerramentoDoAluno(pEncerramentoMapVelho, pEncerramentoMapNovo, pMatriculaSerie);
	}
	
	/**
     * {@inheritDoc}
     */
    @Override
    public void encerrarAlunoAcademicamente(DataMap data, boolean alunoTrancado, boolean alunoCasale, boolean inserirLy_dados_hist)
    {
        // The four flags go to the student service; inserirLy_dados_hist decides there whether a
        // Ly_dados_hist row is written.
        servicoAluno.encerrarAlunoAcademicamente(data, alunoTrancado, alunoCasale, inserirLy_dados_hist);
    }
    
    @Override
    public void reabrirAlunoAcademicamente(DataMap dados, boolean matriculada){
        // The matriculada flag goes along with the reopening data.
        servicoAluno.reabrirAlunoAcademicamente(dados, matriculada);
    }
    
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<DataMap> listarMotivosDeSaida()
	{
		// listaMotivoSaida further down calls the same delegate method.
		return servicoEncerramento.listarMotivosDeSaida();
	}
	
	@Override
	public boolean isAlunoComPeriodoTrancado(String codAluno, String ano, String semestre){
		// Takes ano and semestre as Strings, unlike the Short and Byte pairs used elsewhere in
		// this class.
		return servicoDisciplina.isAlunoComPeriodoTrancado(codAluno, ano, semestre);
	}
	
	@Override
	public void alterarHistoricoMatricula(Ly_histmatricula pMap, Ly_histmatricula pMapNew)
	{
		// Alterations go straight to the histmatricula DAO, without the historico matricula
		// service that handles removal.
		servicoHistmatriculaDAO.alterar(pMap, pMapNew);
	}

	@Override
	public void excluirHistoricoMatricula(Ly_histmatricula pMap)
	{
		// Removal goes through servicoHistoricoMatricula rather than the DAO used by incluir and
		// alterar, so any extra work done on delete belongs to that service.
		servicoHistoricoMatricula.removerHistMatricula(pMap);
	}

	@Override
	public void incluirHistoricoMatricula(Ly_histmatricula pMap)
	{
		// Insertion goes straight to the DAO, like alteration.
		servicoHistmatriculaDAO.incluir(pMap);
	}

	@Override
	public List<Ly_histmatricula> listarHistoricosMatriculasDoAluno(
			String pAluno, String pOrdenacao, Short pAno, Byte pSemestre)
	{
		// The String ordering and the period filter reach the DAO in order.
		return servicoHistmatriculaDAO.listar(pAluno, pOrdenacao, pAno, pSemestre);
	}
	
	@Override
	public List<Ly_sit_detalhe_matricula> listarSitDetalheMatricula()
	{
		return servicoSitDetalheMatriculaDAO.listar();
	}

	@Override
	public List<Ly_historico_docente> listarHistoricoDocente(String pAluno, String pDocente, String pDisciplina, Short pOrdenacao, Byte pDocUltimo)
	{
		// Five filters, including the pDocUltimo Byte, are passed positionally.
		return servicoHistoricoDocenteDAO.listarHistoricoDocente(pAluno, pDocente, pDisciplina, pOrdenacao, pDocUltimo);
	}
	
	@Override
    public void inserirHistoricoDocente(Ly_historico_docente pMap)
	{
		servicoHistoricoDocenteDAO.incluir(pMap);
	}
	
	@Override
    public void removeHistoricoDocente(Ly_historico_docente pMap)
	{
		servicoHistoricoDocenteDAO.remover(pMap);
	}
	
	@Override
	public List<DataMap> listarDocenteLov(String pDocente, String pDocenteCod, String pDisciplina, String pAluno, String pDiscip, String pOrdenacao, Short pOrdEm, Byte pDocUltimo)
	{
		// Eight positional filters for the docente list of values; the names here do not bind the
		// delegate's meaning.
		return servicoDocente.listarDocenteLov(pDocente, pDocenteCod, pDisciplina, pAluno, pDiscip, pOrdenacao, pOrdEm, pDocUltimo);
	}

	@Override
	public List<Ly_nota_obs_histmatr> listarNotasObsHistoricoDoAluno(
			String pAluno, Integer pOrdenacao, Short pAtualizarDt, Byte pIdPessoa, String pHistMatr,
			String pAlunoHist)
	{
		// Six positional filters reach the observation DAO in order.
		return servicoNotaObsHistmatrDAO.listarNotasObsHistoricoDoAluno(pAluno, pOrdenacao, pAtualizarDt, pIdPessoa, pHistMatr, pAlunoHist);
	}

	@Override
	public void incluirNotaObsHistorico(Ly_nota_obs_histmatr pMap)
	{
		servicoNotaObsHistmatrDAO.incluir(pMap);
	}
	
	@Override
	public void alterarNotaObsHistorico(Ly_nota_obs_histmatr pMapOld, Ly_nota_obs_histmatr pMapNew)
	{
		servicoNotaObsHistmatrDAO.alterar(pMapOld, pMapNew);
	}

	@Override
    public void excluirNotaObsHistorico(Ly_nota_obs_histmatr pMap)
	{
		servicoNotaObsHistmatrDAO.remover(pMap);
	}

	@Override
	public Boolean verificaProvaEstaNaFormulaMediaFinal(String pAluno, Short pAno, Byte pSemestre, String pDisciplina, String notaId)
	{
		// Returns a Boolean from the nota DAO for one prova id in one discipline and period; it
		// may be null.
		return servicoNotaHistmatrDAO.verificaProvaEstaNaFormulaMediaFinal(pAluno, pAno, pSemestre, pDisciplina, notaId);
	}

	@Override
	public List<Ly_hist_matgrade> listarHistoricoSituacao(String pAluno)
	{
		// History of situations read through the matricula service, while alteraHistMatgrade below
		// writes through the DAO.
		return servicoMatricula.listarHistoricoSituacao(pAluno);
	}
	
    @Override     
	public void alteraHistMatgrade(Ly_hist_matgrade pHistMatgradeVelho, Ly_hist_matgrade pHistMatgradeNovo)
	{
    	servicoHistMatgradeDAO.alterar(pHistMatgradeVelho, pHistMatgradeNovo);
	}
    
    @Override     
    public void alterarTrancamentos(Ly_trancamento pTrancPeriodoMapOld, Ly_trancamento pTrancPeriodoMapNew) 
    {
        // The Ly_trancamento overload goes through servicoTrancamento, while the
        // Ly_tranc_interv_data overload below writes through the DAO directly. The argument's
        // static type decides which path runs.
        servicoTrancamento.alterarTrancamentoPeriodo(pTrancPeriodoMapOld, pTrancPeriodoMapNew);
    }

    @Override     
    public void alterarTrancamentos(Ly_tranc_interv_data TrancPeriodoMapOld, Ly_tranc_interv_data TrancPeriodoMapNew) 
    {
    	// Interval-date rows bypass servicoTrancamento and go straight to the DAO.
    	servicoTrancamentoIntervDataDAO.alterar(TrancPeriodoMapOld, TrancPeriodoMapNew);
    }
    
    @Override     
    public void excluirTrancamentos(Ly_trancamento pTrancPeriodoMap) 
    {
        // Period rows are removed through the service, like alteration.
        servicoTrancamento.removerTrancamentoPeriodo(pTrancPeriodoMap);
    }

    @Override
    public void excluirTrancamentos(Ly_tranc_interv_data TrancPeriodoMap) 
    {
    	// Removes straight through the DAO. removerTrancamentoIntervData takes the same row type
    	// but goes through servicoTrancamento, so the two do not share one code path.
    	servicoTrancamentoIntervDataDAO.remover(TrancPeriodoMap);
    }
    
    @Override
    public void removerTrancamentoIntervData(Ly_tranc_interv_data pData){
        servicoTrancamento.removerTrancamentoIntervData(pData);
    }
    
    @Override     
    public void incluirTrancamentos(Ly_trancamento pTrancPeriodoMap) 
    {
        // Period rows are inserted through the service; the interval-date overload below inserts
        // through the DAO.
        servicoTrancamento.incluirTrancamentoPeriodo(pTrancPeriodoMap);
    }

    @Override
    @Transactional
    public void InsUpdTrancamentoIntervData(Ly_tranc_interv_data TrancPeriodoMapOld, Ly_tranc_interv_data TrancPeriodoMapNew){
        // Annotated @Transactional, so when called through the Spring proxy the delegate's
        // insert-or-update of the old and new rows runs inside a transaction, and a runtime
        // exception rolls it back.
        servicoTrancamento.InsUpdTrancamentoIntervData(TrancPeriodoMapOld, TrancPeriodoMapNew);
    }
    
    @Override 
    public void incluirTrancamentos(Ly_tranc_interv_data TrancPeriodoMap) 
    {
    	servicoTrancamentoIntervDataDAO.incluir(TrancPeriodoMap);
    }
    
    @Override     
    public List<Ly_tranc_interv_data> listarTrancamentosIntervData(String pAluno) 
    {
        // Interval-date listing comes from the DAO, and period listing from the period DAO.
        return servicoTrancamentoIntervDataDAO.listarTrancamentosIntervData(pAluno);
    }
    
    @Override     
    public List<Ly_trancamento> listarTrancamentosPeriodo(String pAluno) 
    {
        return servicoTrancamentoPeriodoDAO.listarTrancamentosPeriodo(pAluno);
    }

	@Override
	public List<Ly_disciplinas_dispensadas> listarDisciplinasDispensadas(
			String pAluno) {
		// Returns typed rows of dispensed disciplines for the student.
		return servicoDisciplinasDispensadasDAO.listar(pAluno);
	}

	@Override
	public void confirmarDispensaDaDisciplinaDoAluno(String pAluno,
			String pDisciplina, String pTurma) 
	{
		// Confirms one dispensation for a student, disciplina and turma through the DAO.
		servicoDisciplinasDispensadasDAO.confirmarDispensa(pAluno, pDisciplina, pTurma);
		
	}
	
	@Override
	@Transactional
	public Boolean verificaSituacaoFinanceiraAluno(String pAluno){
	    // This and the other @Transactional checks below run their DAO reads inside a Spring
	    // transaction when called through the proxy; a self-call from inside this class would skip
	    // it.
	    return servicoTrancamentoPeriodoDAO.verificaSituacaoFinanceiraAluno(pAluno);
	}
	
	@Override
	@Transactional
	public Boolean validaMaxTrancamentosDisciplina(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento){
	    // Forwards to validTrancamentoDisciplinas, a delegate whose name differs from this one.
	    return servicoTrancamentoPeriodoDAO.validTrancamentoDisciplinas(pAluno, pAnoTrancamento, pSemestreTrancamento);
	}

	@Override
	public List<DataMap> listarMotivosTrancamento(){
		// Motives for period trancamento come from the matricula service, while the interval-date
		// motives below come from the interval DAO.
		return servicoMatricula.listarMotivosTrancamento();
	}
	
	@Override
	public List<DataMap> listarCausasTrancamento()
	{
		return servicoMatricula.listarCausasTrancamento();
	}

	@Override
	public List<DataMap> listarMotivosTrancamentoIntervData()
	{
		return servicoTrancamentoIntervDataDAO.listarMotivosTranc();
	}
	
	@Override
	public List<DataMap> listarCausasTrancamentoIntervData()
	{
		return servicoTrancamentoIntervDataDAO.listarCausasTranc();
	}

	@Override
	@Transactional
	public Boolean verificaExisteMatricula(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento){
	    // The existence checks for matricula, pre-matricula, enrolled discipline and finished
	    // discipline share the same three keys and all return Boolean objects, which may be null.
	    return servicoTrancamentoPeriodoDAO.existeMatricula(pAluno, pAnoTrancamento, pSemestreTrancamento);
	}
	
	@Override
	@Transactional
	public Boolean verificaExistePreMatricula(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento){
	    return servicoTrancamentoPeriodoDAO.existePreMatricula(pAluno, pAnoTrancamento, pSemestreTrancamento);
	}

	@Override
	@Transactional
	public Boolean verificaExisteDisciplinaMatriculada(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento){
	    return servicoTrancamentoPeriodoDAO.existeDisciplinaMatriculada(pAluno, pAnoTrancamento, pSemestreTrancamento);
	}
	
	@Override
	@Transactional
	public Boolean verificaExisteDisciplinaFinalizada(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento){
	    return servicoTrancamentoPeriodoDAO.existeDisciplinaFinalizada(pAluno, pAnoTrancamento, pSemestreTrancamento);
	}

	@Override
	@Transactional
	public void validarTrancamento(
			String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento,
			Boolean pBusca) {

		// Returns void, so a failed validation can reach the caller only as an exception. Inside
		// the transaction, a runtime exception marks it for rollback.
		servicoTrancamentoPeriodoDAO.validarTrancamento(pAluno, pAnoTrancamento, pSemestreTrancamento, pBusca);
	}
	
	@Override
	@Transactional
	public Boolean validaHistoricoMatricula(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento){
	    // Forwards to validHistMatr with the same three keys.
	    return servicoTrancamentoPeriodoDAO.validHistMatr(pAluno, pAnoTrancamento, pSemestreTrancamento);
	}
	
	@Override
	@Transactional
	public List<DataMap> BuscaPeriodosTranc(String pAluno, Date pDataIni, Date pDataFim){
		// The two dates bound the search for periods and go to the interval-date DAO in order.
		return servicoTrancamentoIntervDataDAO.BuscaPeriodosTranc(pAluno, pDataIni, pDataFim);
	}
	
	@Override
	@Transactional
	public Boolean verificandoPreMatricula(String pAluno){
		// Takes only the student code, unlike verificandoMatricula, which also needs ano and
		// semestre.
		return servicoTrancamentoIntervDataDAO.verificandoPreMatricula(pAluno);
	}
	@Override
	@Transactional
	public Boolean verificandoMatricula(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento){
		return servicoTrancamentoIntervDataDAO.verificandoMatricula(pAluno, pAnoTrancamento, pSemestreTrancamento);
	}
	
	@Override
	@Transactional
	public Boolean validNumeroMaxTrancamentos(String pAluno, Short pAnoTrancamento, Byte pSemestreTrancamento){
		// The limit check lives in the interval DAO; this class adds no count of its own.
		return servicoTrancamentoIntervDataDAO.validNumeroMaxTrancamentos(pAluno, pAnoTrancamento, pSemestreTrancamento);
	}

	@Override
	@Transactional
	public Boolean verificaEventoInclusao(String aluno, Short ano,
			Byte semestre, String data_trancamento) {
		// data_trancamento is a String date, passed as received.
		return servicoTrancamentoPeriodoDAO.verificaEventoInclusao(aluno, ano, semestre, data_trancamento);
	}

	@Override
	public void validaInclusaoTurma(String aluno, Short ano, Byte semestre,
			String pDisciplina, String[] pTurma,
			List<DisciplinaMatriculaTD> pMatriculadas, String pTipoExtra, Boolean verSubturmas)
	{
		// pTurma is an array of turma codes, forwarded as the same array with the current list,
		// pTipoExtra and the subturma flag.
		servicoDisciplinaMatricula.validaInclusaoTurma(aluno, ano, semestre, pDisciplina, pTurma, pMatriculadas, pTipoExtra, verSubturmas);
		
	}

	@Override
	public List<DataMap> listarTransferenciasInternas(String pAluno)
	{
		// Reads internal transfers from the h curr aluno DAO.
		return servicoHCurrAlunoDAO.listarTransferenciasInternas(pAluno);
	}

	@Override
	public String configuraControleSerieNaTela(String pCurso, String pDescricao)
	{
		// Returns the String produced by the DAO for the given curso and descricao.
		return servicoHCurrAlunoDAO.configuraControleSerieNaTela(pCurso, pDescricao);
	}
	
	@Override
    public boolean verificaSeAlunoPossuiMatriculaAtiva(String codAluno){
        return servicoMatricula.verificaSeAlunoPossuiMatriculaAtiva(codAluno);
    }
	
	@Override
	public void efetivarTransferenciaDeAluno(DataMap pMap, Boolean pTransfAutProgressao)
	{
		// pTransfAutProgressao is forwarded as a Boolean that may be null.
		servicoTransferencia.efetivarTransferenciaDeAluno(pMap, pTransfAutProgressao);
	}
	
	@Override
	public void efetivarTransferenciaDeAlunoDataAtual(DataMap pMap, Boolean pTransfAutProgressao)
	{
		// Same inputs as efetivarTransferenciaDeAluno, routed to the DataAtual variant of the
		// transfer service.
		servicoTransferencia.efetivarTransferenciaDeAlunoDataAtual(pMap, pTransfAutProgressao);
	}
	
	@Override
	public void efetivarTransferenciaAutomaticaDeAluno(DataMap pMatrAluno, boolean pCancMatrAnt, boolean pMoveOpt, List<DataMap> pProgRealizar)
	{
		// The two booleans and the progression list go to the automatic-transfer routine in order.
		servicoTransferencia.efetivarTransferenciaAutomaticaDeAluno(pMatrAluno, pCancMatrAnt, pMoveOpt, pProgRealizar);
	}

	@Override
    public List<DataMap> listarMatriculasTurmasSubturmas(String pAluno, String pDisciplina, String pTurma, Short pAno, Byte pSemestre)
    {
        return servicoAluno.listarMatriculasTurmasSubturmas(pAluno, pDisciplina, pTurma, pAno, pSemestre);
    }
	
	@Override
	public List<DataMap> listarDebitoGeradoParaSerie(String pId)
	{
		// Only the id comes from the caller; the two further parameters of the matricula service
		// are always sent as null here.
		return servicoMatricula.listarDebitoGeradoParaSerie(pId, null, null);
	}

	@Override
	public DataMap obterDetalhesMatricula(String pAluno, String pDisciplina, String pTurma, Short pAno, Byte pSemestre)
	{
	    return servicoAluno.obterDetalhesMatricula(pAluno, pDisciplina, pTurma, pAno, pSemestre);
	}
	
	@Override
	public void atualizaObsFinanAluno(String ObsFinanAtualizado, String aluno)
	{
		// Note the argument order: the observation text comes first and the student code second,
		// both here and in the delegate call.
		servicoAluno.atualizaObsFinanAluno(ObsFinanAtualizado, aluno);
	}

	@Override
	public List<Ly_h_cursos_concl> listaEncerramentos(String aluno)
	{
		// Reads conclusion rows straight from the DAO.
		return servicoHCursosConclDAO.listaEncerramentos(aluno);
	}

	@Override
	public void excluirEncerramento(Ly_h_cursos_concl pMap)
	{
		// Removal goes through the encerramento service, not the DAO used for listing.
		servicoEncerramento.removeEncerramentoDoAluno(pMap);
	}

	@Override
	public List<Ly_h_cursos_concl> listarDiploma(String pDiploma, QueryAttributes queryAttributes)
	{
		// The paging and sorting QueryAttributes goes along with the diploma filter.
		return servicoHCursosConclDAO.listarDiploma(pDiploma, queryAttributes);
	}

	@Override
	public Ly_h_cursos_concl alterarDiploma(Ly_h_cursos_concl pMapOld, Ly_h_cursos_concl pMapNew)
	{
		// The DAO result is cast to Ly_h_cursos_concl; if the DAO returned another type, the cast
		// would throw ClassCastException here.
		return (Ly_h_cursos_concl) servicoHCursosConclDAO.alterar(pMapOld, pMapNew);
	}

	@Override
	public List<Ly_h_cursos_concl_ext> listarDiplomaExterno(String pDiploma)
	{
		return servicoHCursosConclExtDAO.listar(pDiploma);
	}

	@Override
	public Ly_h_cursos_concl_ext alterarDiplomaExterno(
			Ly_h_cursos_concl_ext pMapOld, Ly_h_cursos_concl_ext pMapNew) 
	{
		// Same cast pattern for external diplomas: alter and include both cast the DAO result to
		// Ly_h_cursos_concl_ext.
		return (Ly_h_cursos_concl_ext) servicoHCursosConclExtDAO.alterar(pMapOld, pMapNew);
	}

	@Override
	public Ly_h_cursos_concl_ext incluirDiplomaExterno(Ly_h_cursos_concl_ext pAux) 
	{
		return (Ly_h_cursos_concl_ext) servicoHCursosConclExtDAO.incluir(pAux);
	}

	@Override
	public void removerDiplomaExterno(Ly_h_cursos_concl_ext pAux)
	{
		// Removal returns nothing, unlike alteration and inclusion.
		servicoHCursosConclExtDAO.remover(pAux);
	}

	@Override
	public List<DataMap> listarOutraFaculdade(String pOutr, String pNome) {
		// Searches other faculdades by code and name through the conclusion DAO.
		return servicoHCursosConclDAO.listarOutraFaculdade(pOutr, pNome);
	}

	@Override
	public List<DataMap> listaMotivoSaida(){
		// Same delegate as listarMotivosDeSaida, kept under a second name.
		return servicoEncerramento.listarMotivosDeSaida();
	}

	@Override
	public List<DataMap> listaCausaEncerramento(){
		// Same delegate as listarCausasDeEncerramento.
		return servicoEncerramento.listarCausasDeEncerramento();
	}
	
	@Override
	public void inserirEncerramento(DataMap dados){
		// inserirEncerramento maps to efetivaEncerramento; the DataAtual variant below maps to
		// efetivaEncerramentoDataAtual with the same map.
		servicoEncerramento.efetivaEncerramento(dados);
	}
	@Override
	public void inserirEncerramentoDataAtual(DataMap dados)
	{
		servicoEncerramento.efetivaEncerramentoDataAtual(dados);
	}
    
	@Override
    public Boolean verificaFechamentoPeriodoLetivo(String aluno){
		// Returns a Boolean from the encerramento service that may be null.
		return servicoEncerramento.verificaFechamentoPeriodoLetivo(aluno);
	}
    
    @Override
	public void  efetivaReabertura(DataMap dadosReabertura){
		servicoEncerramento.efetivaReabertura(dadosReabertura);
	}   
    
    @Override
	public String obterNomeCompletoCursoAluno(String pCodCurso, String pCodAluno)
	{
		// Both codes are forwarded; the student code lets the delegate resolve the name for that
		// student.
		return servicoAluno.obterNomeCompletoCursoAluno(pCodCurso, pCodAluno);
	}
	
	@Override
	public String obterNomeCompletoUnidFisicaAluno(String pCodUnidFis, String pCodAluno)
	{
		return servicoAluno.obterNomeCompletoUnidFisicaAluno(pCodUnidFis, pCodAluno);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<DataMap> buscarAlunosInstituicaoEResponsaveisPorTurnoECurriculo(String pCodAluno, Long pNumMatricula, String pNomeAluno, Short pSerie, String pTurmaPref, String pCurso, String pUniFisica, Long pIdResp, boolean pLike, String pCodResp, String pNomeResp, String pTurno, String pCurriculo, QueryAttributes queryAttributes)
	{
		// Fourteen filters are forwarded in order, with QueryAttributes last here even though
		// listarAlunosInstituicaoEResponsaveis puts it before pLike.
		return servicoAluno.buscarAlunosInstituicaoEResponsaveisPorTurnoECurriculo(pCodAluno, pNumMatricula, pNomeAluno, pSerie, pTurmaPref, pCurso, pUniFisica, pIdResp, pLike, pCodResp, pNomeResp, pTurno, pCurriculo, queryAttributes);
	}
	
	@Override
	public List<DataMap> listarAlunosEmListaEsperaDaPreMatricula(String pCodCurso, String pCodTurno, String pCodCurriculo,
			Short pSerie, Short pAno, Byte pSemestre, String pCodDescDisciplina, String pCodDescTurma, String pCodUnidFisica, 
			String pAluno, String pOrdenacao01, String pOrdenacao02, String pOrdenacao03, String pOrdenacao04, String pOrdenacao05, String pOrdenacao06, 
			Boolean pCrescente01, Boolean pCrescente02, Boolean pCrescente03, Boolean pCrescente04, Boolean pCrescente05, Boolean pCrescente06)
	{
		// The six pOrdenacao strings pair by position with the six pCrescente flags, so the 01
		// sort key goes with pCrescente01, and so on. converteOrdemListaEsperaEmColuna works on
		// one such pair.
		return servicoPreMatriculaDAO.listarAlunosEmListaEsperaDaPreMatricula(pCodCurso, pCodTurno, pCodCurriculo, pSerie, pAno, pSemestre, pCodDescDisciplina, pCodDescTurma, pCodUnidFisica, pAluno, 
				pOrdenacao01, pOrdenacao02, pOrdenacao03, pOrdenacao04, pOrdenacao05, pOrdenacao06, pCrescente01, pCrescente02, pCrescente03, pCrescente04, pCrescente05, pCrescente06);
	}
	
	@Override
	public void alocarAlunosDaPreMatricula(List<String> pMap, String pCodCurso, String pCodTurno, String pCodCurriculo,
			Short pSerie, Short pAno, Byte pSemestre, String pCodDescDisciplina, String pCodDescTurma, String pCodUnidFisica)
	{
		// The list holds student codes as Strings; allocation uses the same course, turno,
		// curriculo, series, period and turma filters as the waiting-list query.
		servicoPreMatriculaDAO.alocarAlunosDaPreMatricula(pMap, pCodCurso, pCodTurno, pCodCurriculo, pSerie, pAno, pSemestre, pCodDescDisciplina, pCodDescTurma, pCodUnidFisica);
	}
	
	@Override
	public boolean verificaSeAlunoEstaEmListaEspera(String pCodAluno)
	{
		// Returns a primitive boolean, so a null from the DAO would throw NullPointerException on
		// unboxing here.
		return servicoPreMatriculaDAO.verificaSeAlunoEstaEmListaEspera(pCodAluno);
	}

	@Override
	public List<DataMap> listarVagasGradeSerie(String pCodCurso, String pCodTurno, String pCodCurriculo,
			Short pSerie, Short pAno, Byte pSemestre, String pCodDescTurma, String pCodUniEns, String pCodUnidFis, QueryAttributes queryAttributes)
	{
		// The ten filters, ending with QueryAttributes, reach the grade serie service in order.
		return servicoGradeSerie.listarVagasGradeSerie(pCodCurso, pCodTurno, pCodCurriculo, pSerie, pAno, pSemestre, pCodDescTurma, pCodUniEns, pCodUnidFis, queryAttributes);
	}
	
	@Override
	public String converteOrdemListaEsperaEmColuna(String pOrdenacao, Boolean pCrescente, Boolean pConsiderarAlias)
	{
		// Converts one ordering choice and its direction into a column expression;
		// pConsiderarAlias is passed straight on.
		return servicoPreMatriculaDAO.converteOrdemListaEsperaEmColuna(pOrdenacao, pCrescente, pConsiderarAlias);
	}

	@Override
	public long obterQtdeAlunosPreMatriculadosDoPeriodo(Boolean pListaAlocacao, String pCodCurso, String pCodTurno, String pCodCurric, 
			Short pSerie, Short pAno, Byte pSemestre, String pDisc, String pTurma, String pUnidFisica)
	{
		// Returns a primitive long, so the count can never be null to the caller.
		return servicoPreMatriculaDAO.obterQtdeAlunosPreMatriculadosDoPeriodo(pListaAlocacao, pCodCurso, pCodTurno, pCodCurric, pSerie, pAno, pSemestre, pDisc, pTurma, pUnidFisica);
	}

	@Override
	public long obterQtdeAlunosMatriculadosDoPeriodo(Short pAno, Byte pSemestre, String pDisc, String pTurma, String pCurso,
			String pTurno, String pCurriculo, Short pSerie, String pUnidFisica)
	{
		// The matricula count takes its filters in a different order from the pre-matricula count
		// above, with ano and semestre first, so callers must not reuse one argument list for
		// both.
		return servicoMatricula.obterQtdeAlunosMatriculadosDoPeriodo(pAno, pSemestre, pDisc, pTurma, pCurso, pTurno, pCurriculo, pSerie, pUnidFisica);
	}
	
	@Override
	public Long obterQtdeTotalVagasDaSerie(String pCodCurso, String pCodTurno,
			String pCodCurriculo, Short pSerie, Short pAno, Byte pSemestre,
			String pDisc, String pTurma)
	{
		// Returns a boxed Long, unlike the two primitive counts above, so the total may be null.
		return servicoPreMatriculaDAO.obterQtdeTotalVagasDaSerie(pCodCurso, pCodTurno, pCodCurriculo, pSerie, pAno, pSemestre, pDisc, pTurma);
	}
	
	@Override
	public String obterNomeDoCurso(String pCodCurso)
	{
		return servicoCurso.obterNomeDoCurso(pCodCurso);
	}
	
	@Override
	public String obterDescricaoDoTurno(String pCodTurno)
	{
		return servicoTurno.obterDescricaoDoTurno(pCodTurno);
	}

	@Override
	public String obterNomeDisciplina(String pCodDisciplina)
	{
		return servicoDisciplina.obterNomeDisciplina(pCodDisciplina);
	}

	@Override
	public String obterDescricaoDaSerie(String pCodCurso, String pCodTurno, String pCodCurriculo,
			Short pSerie)
	{
		// A series description needs all four keys: curso, turno, curriculo and serie.
		return servicoSerie.obterDescricaoDaSerie(pCodCurso, pCodTurno, pCodCurriculo, pSerie);
	}
	
	@Override
	public boolean existeAulaDocenteNaTurmaSerie(Long pIdGradeSerie)
	{
		// These existence checks answer whether a grade serie or a turma already has docente
		// classes, avaliações, notas or faltas, each as a primitive boolean from its service.
		return servicoHorarios.existeAulaDocenteNaTurmaSerie(pIdGradeSerie);
	}
	
	@Override
	public boolean existeAvaliacaoNaTurmaSerie(Long pIdGradeSerie)
	{
		return servicoAvaliacao.existeAvaliacaoNaTurmaSerie(pIdGradeSerie);
	}
	
	@Override
	public boolean existeAulaDocenteNaTurma(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma)
	{
		return servicoHorarios.existeAulaDocenteNaTurma(pAno, pSemestre, pCodDisciplina, pCodTurma);
	}
	
	@Override
	public boolean existeAvaliacaoNaTurma(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma)
	{
		return servicoAvaliacao.existeAvaliacaoNaTurma(pAno, pSemestre, pCodDisciplina, pCodTurma);
	}

	@Override
	public boolean existemNotasLancadasNaTurma(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma)
	{
		return servicoAvaliacao.existemNotasLancadasNaTurma(pAno, pSemestre, pCodDisciplina, pCodTurma);
	}
	
	@Override
	public boolean existemFaltasLancadasNaTurma(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma)
	{
		return servicoAvaliacao.existemFaltasLancadasNaTurma(pAno, pSemestre, pCodDisciplina, pCodTurma);
	}
	
	@Override
	public Ly_grade_serie obterGradeSerieSecretaria(Long pIdGradeSerie)
	{
		// Reads the grade serie row through the DAO by its numeric id.
		return servicoGradeSerieDAO.obterGradeSerieSecretaria(pIdGradeSerie);
	}
	
	@Override
	public void alterarGradeSerie(Ly_grade_serie pOldLyGradeSerie, Ly_grade_serie pNewLyGradeSerie)
	{
		servicoGradeSerieDAO.alterar(pOldLyGradeSerie, pNewLyGradeSerie);
	}
	
	@Override
	public Ly_turma obterTurmaSecretaria(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma)
	{
		return servicoTurmaDAO.obterTurmaSecretaria(pAno, pSemestre, pCodDisciplina, pCodTurma);
	}
	
	@Override
	public void alterarTurma(Ly_turma pLyTurmaVelha, Ly_turma pLyTurmaNova, boolean pAltDoc, boolean pValidaHrsDoc)
	{
		// pLyTurmaNova must not be null: its start and end dates are read to fill the DAO's date
		// arguments, and a null turma throws NullPointerException before the DAO is reached. The
		// fixed true and the six nulls fill the DAO's remaining parameters.
		servicoTurmaDAO.alterarTurma(pLyTurmaVelha, pLyTurmaNova, pLyTurmaNova.getDt_inicio(), pAltDoc, pValidaHrsDoc, null, pLyTurmaNova.getDt_fim(), true, null, null, null, null, null);
	}
	
	@Override
	public List<DataMap> listarNiveisDaDisciplinaParaDropDown(String pCodDisciplina)
	{
		return servicoDisciplina.listarNiveisDaDisciplinaParaDropDown(pCodDisciplina);
	}
	
	@Override
	public Long obterTotalAlunosMatriculadosDaGradeSerie(Long pIdGradeSerie)
	{
		// Returns a boxed Long count from the grade serie service.
		return servicoGradeSerie.obterTotalAlunosMatriculadosDaGradeSerie(pIdGradeSerie);
	}
	
	@Override
	public List<DataMap> listarTurmasDisciplinasDaGradeSerie(Long pIdGradeSerie)
	{
		return servicoGradeSerieDAO.listarTurmasDisciplinasDaGradeSerie(pIdGradeSerie);
	}
	
	@Override
	public List<DataMap> listarColunasCabecalhoHorariosDaTurmaSerie(Long pIdGradeSerie)
	{
		// The column header list and the schedule rows below share one grade serie id, so a grid
		// is built from two calls keyed the same way.
		return servicoHorarios.listarColunasCabecalhoHorariosDaTurmaSerie(pIdGradeSerie);
	}
	
	@Override
	public List<DataMap> listarHorariosDaTurmaSerie(Long pIdGradeSerie)
	{
		return servicoHorarios.listarHorariosDaTurmaSerie(pIdGradeSerie);
	}
	
	@Override
	public List<DataMap> listarTurmasDaGradeSerieSecretariaParaHorarios(Long pIdGradeSerie, String pCodDisciplina)
	{
		return servicoGradeSerieDAO.listarTurmasDaGradeSerieSecretariaParaHorarios(pIdGradeSerie, pCodDisciplina);
	}
	
	@Override
	public List<DataMap> listarHorariosAulaDaTurmaSerieParaGradeHorarios(Long pIdGradeSerie)
	{
		return servicoHorarios.listarHorariosAulaDaTurmaSerieParaGradeHorarios(pIdGradeSerie);
	}

	@Override
	public void manterHorariosDaTurmaSerie(Long pIdGradeSerie, String pCodDisciplina, Short pAula, Byte pDiaSemana, String pInformacao, String pCodUsuario, Date pHoraIni, Date pHoraFim)
	{
		// pHoraIni and pHoraFim are Date values forwarded with the aula, weekday and user code.
		servicoHorarios.manterHorariosDaTurmaSerie(pIdGradeSerie, pCodDisciplina, pAula, pDiaSemana, pInformacao, pCodUsuario, pHoraIni, pHoraFim);
	}
	
	@Override
	public List<DataMap> listarHorariosDaTurma(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma)
	{
		return servicoHorarios.listarHorariosDaTurma(pAno, pSemestre, pCodDisciplina, pCodTurma);
	}

	@Override
	public List<DataMap> listarAulasDaTurmaParaDropDown(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma, Byte pDiaSemana)
	{
		// Filters the aulas by weekday for one turma and period.
		return servicoHorarios.listarAulasDaTurmaParaDropDown(pAno, pSemestre, pCodDisciplina, pCodTurma, pDiaSemana);
	}
	
	@Override
	public Ly_hor_aula cadastrarHorarioDaTurma(DataMap pLyHorAulaNovo, String pCodUsuario, Boolean pInsereAgenda)
	{
		// Returns the created Ly_hor_aula; pInsereAgenda is forwarded as a Boolean that may be
		// null.
		return servicoHorarios.cadastrarHorarioDaTurma(pLyHorAulaNovo, pCodUsuario, pInsereAgenda);
	}

	@Override
	public Ly_hor_aula alterarHorarioDaTurma(DataMap pLyHorAulaVelho, DataMap pLyHorAulaNovo, String pCodUsuario)
	{
		// Old and new maps plus the user code go to the schedule service, which returns the
		// resulting row.
		return servicoHorarios.alterarHorarioDaTurma(pLyHorAulaVelho, pLyHorAulaNovo, pCodUsuario);
	}

	@Override
	public void removerHorarioDaTurma(DataMap pLyHorAulaVelho, String pCodUsuario)
	{
		servicoHorarios.removerHorarioDaTurma(pLyHorAulaVelho, pCodUsuario);
	}

	@Override
	public void efetivarCriacaoHorariosMultiplosDaTurma(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma,
			String pAula, Long pCodDocente, Date pDataInicio, Date pDataFim, Byte pDiaSemanaInicio, Byte pDiaSemanaFim,
			Short pAulaInicio, Short pAulaFim, String pFrequencia, String pTipoAulaDocente, Date pRetornaInicioAgenparaPreRequisitos, String pCodUsuario)
	{
		// Sixteen values are forwarded in order: date and weekday ranges, aula bounds, frequency
		// and type strings, the reference date and the user code.
		servicoHorarios.efetivarCriacaoHorariosMultiplosDaTurma(pAno, pSemestre, pCodDisciplina, pCodTurma, pAula, pCodDocente, 
				pDataInicio, pDataFim, pDiaSemanaInicio, pDiaSemanaFim, pAulaInicio, pAulaFim, pFrequencia, pTipoAulaDocente, 
				pRetornaInicioAgenparaPreRequisitos, pCodUsuario); 
		
	}

	@Override
	public List<Ly_hor_padrao> listarHorariosPadrao(String pTurno, Short pAno, Byte pSemestre)
	{
		// Reads standard schedules for a turno and period straight from the DAO.
		return servicoHorPadraoDAO.listar(pTurno, pAno, pSemestre);
	}
	
	@Override
	public void incluirHorariosDaTurmaAPartirDoHorarioPadrao(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma, String pHorPadrao, Short pAula, Byte pDiaSemana, String pCodUsuario, Boolean pPermiteChoqueHorarioTela)
	{
		// pPermiteChoqueHorarioTela goes to the schedule service with the other values, and the
		// choice of the pHorPadrao entry is forwarded too.
		servicoHorarios.incluirHorariosDaTurmaAPartirDoHorarioPadrao(pAno, pSemestre, pCodDisciplina, pCodTurma, pHorPadrao, pAula, pDiaSemana, pCodUsuario, pPermiteChoqueHorarioTela);
	}
	
	@Override
	public Ly_aula_docente obterDadosAulaDocente(Short pAno, Byte pSemestre, String pCodDisciplina, String pCodTurma, Long pCodDocente, Short pAula, Byte pDiaSemana, 
			String pDescricao, String pAluno, Date pAgenda)
	{
		// Ten keys identify the docente class, including the agenda date and an optional student
		// code.
		return servicoHorarios.obterDadosAulaDocente(pAno, pSemestre, pCodDisciplina, pCodTurma, pCodDocente, pAula, pDiaSemana, pDescricao, pAluno, pAgenda);
	}
	
	@Override
	public void trocarDocenteDoHorarioTurmaSecretaria(Short pAno, Byte pSemestre, 
			String pDisciplina, String pTurma, Long pDocenteOld, Short pAula,
			Byte pDiaSemana, String pTabela_oferta_curso, String pTurno, Date pDataTroca, 
			Long pIdDocenteNew, String pCodUsuario)
	{
		// Old and new docente ids and the change date reach the schedule service with the offer
		// table, turno and user code.
		servicoHorarios.trocarDocenteDoHorarioTurmaSecretaria(pAno, pSemestre, pDisciplina, pTurma, pDocenteOld, pAula, 
				pDiaSemana, pTabela_oferta_curso, pTurno, pDataTroca, pIdDocenteNew, pCodUsuario);
	}
	
	@Override
	public void verificarSeDocenteValidoParaCadastroDeHorario(Long pCodDocente, String pCodDisciplina, String pCodTurma, Short pAno, Byte pSemestre)
	{
		// Returns void, so an invalid docente can reach the caller only as an exception.
		servicoHorarios.verificarSeDocenteValidoParaCadastroDeHorario(pCodDocente, pCodDisciplina, pCodTurma, pAno, pSemestre);
	}
	
	@Override
	public List<DataMap> listarAlunosPadaAndamentoSolicitacao(String pAluno, String pNome, String pCurso, 
			String pDescricao, String pUnidade, String pAndamentoSolicitacao, QueryAttributes queryAttributes)
    {
		// Seven filters with QueryAttributes are forwarded in order to the student service.
		return servicoAluno.listarAlunosPadaAndamentoSolicitacao(pAluno, pNome, pCurso, pDescricao, pUnidade, pAndamentoSolicitacao,queryAttributes);
	}

	@Override
	public List<DataMap> listarDocentesInclusaoNoHorarioAula(Short pAno, Byte pSemestre, 
			String pDisciplina, String pTurma, Short pAula, Byte pDiaSemana, 
			String pTurno, String pUnidFisica, Date pDataIni, QueryAttributes queryAttributes)
			{
		// The inclusion list takes QueryAttributes, while the exclusion list below takes the same
		// filters without it.
		return servicoHorarios.listarDocentesInclusaoNoHorarioAula(pAno, pSemestre, pDisciplina, pTurma,pAula, pDiaSemana, pTurno, pUnidFisica,pDataIni, queryAttributes)	;
			}
	
	@Override
	public List<DataMap> listarDocentesExclusaoNoHorarioAula(Short pAno,
			Byte pSemestre, String pDisciplina, String pTurma, Short pAula,
			Byte pDiaSemana, String pTurno, String pUnidFisica, Date pDataIni)
	{
		return servicoHorarios.listarDocentesExclusaoNoHorarioAula(pAno, pSemestre, pDisciplina, pTurma, pAula, pDiaSemana, pTurno, pUnidFisica, pDataIni);
	}

	@Override
	public void efetivarInclusaoExclusaoDocentesDoHorario(Short pAno, Byte pSemestre,
			String pDisciplina, String pTurma, Short pAula, Byte pDiaSemana,
			String pTurno, String pUnidFisica, Date pDataIni,
			Long[] pCodDocentesInclusao, Long[] pCodDocentesExclusao,
			Date pVCDataIni, Date pVCDataFim, String pTipo, Date pDtExclusao, String pCodUsuario)
	{
		// Both docente id arrays, for inclusion and exclusion, go in one call with the validity
		// dates, the tipo, the exclusion date and the user code.
		servicoHorarios.efetivarInclusaoExclusaoDocentesDoHorario(pAno, pSemestre, pDisciplina, pTurma, pAula, pDiaSemana, pTurno, pUnidFisica, pDataIni, 
				pCodDocentesInclusao, pCodDocentesExclusao, pVCDataIni, pVCDataFim, pTipo, pDtExclusao, pCodUsuario);
	}
	
	@Override
	public List<DataMap> listarColunasCabecalhoTurmasDosGruposDisciplinas()
	{
		// The two header lists, for grouped and for loose disciplines, both come from the turma
		// DAO with no filters.
		return servicoTurmaDAO.listarColunasCabecalhoTurmasDosGruposDisciplinas();
	}

	@Override
	public List<DataMap> listarColunasCabecalhoTurmasDasDisciplinasAvulsas()
	{
		return servicoTurmaDAO.listarColunasCabecalhoTurmasDasDisciplinasAvulsas();
	}
	
	@Override
	public List<DataMap> listarProcessosCriacaoTurmas(String pUsuario)
	{
		// Lists the class-creation processes of one user; the process ids in that list feed the
		// output, validation and execution calls below.
		return servicoAssistenteCriacaoTurmas.listarProcessosCriacaoTurmas(pUsuario);
	}

	@Override
	public DataMap obterArquivoSaidaCriacaoTurmas(Long pProcId)
	{
		// Returns the output file of one process as a DataMap.
		return servicoAssistenteCriacaoTurmas.obterArquivoSaidaCriacaoTurmas(pProcId);
	}

	@Override
	public String validarTurmaSerieCriacaoTurmas(TipoAssistenteCriacaoTurmas pTipo, Long pProcId)
	{
		// The serie and turma validations take the same pTipo and one process id, and each returns
		// a String from the assistant service.
		return servicoAssistenteCriacaoTurmas.validarTurmaSerieCriacaoTurmas(pTipo, pProcId);
	}

	@Override
	public String validarTurmaCriacaoTurmas(TipoAssistenteCriacaoTurmas pTipo, Long pProcId)
	{
		return servicoAssistenteCriacaoTurmas.validarTurmaCriacaoTurmas(pTipo, pProcId);
	}

	@Override
	public void executarProcessoCriacaoTurmas(TipoAssistenteCriacaoTurmas pTipo, List<Long> pProcId, String pUsuario, Long ano)
	{
		// Execution takes a list of process ids, not a single one, plus the user and a Long ano.
		servicoAssistenteCriacaoTurmas.executarProcessoCriacaoTurmas(pTipo, pProcId, pUsuario, ano);
	}
	
	@Override
	public List<Ly_formandos> listarFormandos(Short anoMatricula, Short anoProjetado, Byte semestreMatricula, String codCurso, String codTurno, String codCurriculo, String serie)
	{
		// serie is a String here, while most other calls in this class use a Short series.
		return servicoFormandosDAO.listarFormandos(anoMatricula, anoProjetado, semestreMatricula, codCurso, codTurno, codCurriculo, serie);
	}

	@Override
	public List<DataMap> disciplinasMatriculaEP(String idAluno, Short ano, Byte semestre, String codDisciplina, String codDescTurma, String codUniFis, String codGrupo)
	{
		// Seven filters go to the disciplina-matricula service in order.
		return servicoDisciplinaMatricula.disciplinasMatriculaEP(idAluno, ano, semestre, codDisciplina, codDescTurma, codUniFis, codGrupo);
	}
	
	@Override
	public boolean ofertadaNaoReservada(String pAluno, String pDisciplina, ConfigMatricula pConfig)
	{
		// Returns a primitive boolean for one discipline under the given config.
		return servicoDisciplinaMatricula.ofertadaNaoReservada(pAluno, pDisciplina, pConfig);
	}

	@Override
	public List<DataMap> listarTurmasEstagioMatricula(String pAluno) {
		// The turma and discipline lists for estágio read the current DAO; the third method below
		// reads the history DAO.
		return servicoEstagioDAO.listarTurmasEstagioMatricula(pAluno);
	}
	@Override
	public List<DataMap> listarDisciplinasEstagioMatricula(String pAluno) {
		return servicoEstagioDAO.listarDisciplinasEstagioMatricula(pAluno);
	}
	@Override
	public List<DataMap> listarDisciplinasHistEstagioMatricula(String pAluno) {
		return servicoHistEstagioDAO.listarDisciplinasEstagioMatricula(pAluno);
	}

	@Override
	public Ly_matricula obterMatricula(String pAluno, Short pAno,
			Byte pSemestre, String pDisciplina, String pTurma) {
		// Fetches one Ly_matricula by student, period, discipline and turma through the DAO.
		return servicoMatriculaDAO.obter(pAluno, pAno, pSemestre, pDisciplina, pTurma);
	}
	
	public List<Ly_matricula> listarMatriculas(String pAluno, Short pAno, Byte pSemestre, String pDisciplina) 
	{
		// Lists matricula rows without the turma key, so one discipline can yield several rows.
		return servicoMatriculaDAO.listar(pAluno, pAno, pSemestre, pDisciplina);
	}

	@Override
	public List<DataMap> listarTurmasMatricula(String pAluno, Short pAno, Byte pSemestre, String pDisciplina) {
		return servicoMatriculaDAO.listarTurmasMatricula(pAluno, pAno, pSemestre, pDisciplina);
	}

	@Override
	public List<DataMap> listarDisciplinasMatriculas(String pAluno, Short pAno,
			Byte pSemestre, String pTurma, String pObrigatorio) {
		// pObrigatorio is a String filter passed straight to the DAO.
		return servicoMatriculaDAO.listarDisciplinasMatriculas(pAluno, pAno, pSemestre, pTurma, pObrigatorio);
	}

	@Override
	public List<DataMap> listarDisciplinasParaFechamentoPeriodoLetivo(
			String pAluno) {
		// Lists the student's disciplines for closing the academic period, read from the DAO.
		return servicoMatriculaDAO.listarDisciplinasParaFechamentoPeriodoLetivo(pAluno);
	}

	@Override
	public void criaEventoErroMatricula(String pTransacao, String pEvento) {
		// Records an error event for a transaction id through the matricula DAO.
		servicoMatriculaDAO.criaEventoErroMatricula(pTransacao, pEvento);
	}

	@Override
	public boolean verificaPodeRemoverDisciplinaCurricularCursoSeriado(
			String idAluno, String disciplina) {
		// Returns a primitive boolean from the DAO for the serial-course removal rule.
		return servicoMatriculaDAO.verificaPodeRemoverDisciplinaCurricularCursoSeriado(idAluno, disciplina);
	}

	@Override
	public List<Ly_aux_simula_valor_cob> simulaValorMatriculaEPreMatricula(String aluno, Short ano,
    		Byte semestre, boolean isPreMatricula, List<DisciplinaMatriculaTD> pListaMatricula, ConfigMatricula config)
	{
		// Simulates values from the same DisciplinaMatriculaTD list and config used for
		// confirmation; isPreMatricula switches between the two cases.
		return servicoMatriculaDAO.simulaValorMatriculaEPreMatricula(aluno, ano, semestre, isPreMatricula, pListaMatricula, config);
	}

	@Override
	public void efetivarTransferenciaTurmaDisciplina(TransferenciaTurmaTD parametrosTD) 
	{
		// This and the other TransferenciaTurmaTD methods below all hand the parameter object to
		// different routines of the transfer service.
		servicoTransferencia.efetivarTransferenciaTurmaDisciplina(parametrosTD);	
	}

	@Override
	public List<DataMap> listarSitDetalhesMatriculaDoAluno(String pAluno)
	{
		return servicoMatriculaDAO.listarSitDetalhesMatriculaDoAluno(pAluno);
	}

	@Override
	public void efetivarTransferenciaTurmaPrefUnidFisica(TransferenciaTurmaTD parametrosTD) {
		servicoTransferencia.efetivarTransferenciaTurmaPrefUnidFisica(parametrosTD);
	}

	@Override
	public Ly_aluno efetivarTransferenciaTurmaUnidFisicaCurso(TransferenciaTurmaTD parametrosTD,
																List<DataMap>listaSubturmasEscolhidas) 
	{
		// The only variant that also takes the chosen subturmas and returns a Ly_aluno.
		return servicoTransferencia.efetivarTransferenciaTurmaUnidFisicaCurso(parametrosTD, listaSubturmasEscolhidas);
	}

	@Override
	public List<Ly_aluno> listarAlunosConcluidos(String pId, String pNome)
	{
		// Reads concluded students by id and name from the student DAO.
		return servicoAlunoDAO.listarAlunosConcluidos(pId, pNome);
	}
	@Override
	public List<DataMap> listarTurmaGradeDaGradeSerieETurma(Short pAno, Byte pSemestre, String pTabelaOfertaCurso, String pTurno, String pTabelaOfertaCurriculo, Short pSerie, String pTurmaDisp)
	{
		// Seven filters locate turma grade rows for one grade serie and the pTurmaDisp turma.
		return servicoGradeSerieDAO.listarTurmaGradeDaGradeSerieETurma(pAno, pSemestre, pTabelaOfertaCurso, pTurno, pTabelaOfertaCurriculo, pSerie, pTurmaDisp);
	}
	
	@Override
	public void efetivarTransferenciaTurmaMatGrade(TransferenciaTurmaTD parametrosTD){
		servicoTransferencia.efetivarTransferenciaTurmaMatGrade(parametrosTD);
	}
	
	@Override
	public Ly_opcoes obterOpcoes(String pIdAluno) {
		// Forwards to obterOpcoesAluno, a delegate whose name differs from this one.
		return servicoOpcoes.obterOpcoesAluno(pIdAluno);
	}
	
	@Override
	public DataMap existemPendenciasFinanceirasMatricula(String idAluno, String tipoMatricula)
	{
		// Returns a DataMap, not a Boolean, so the caller reads the result's contents to learn
		// about pendências.
		return servicoPermissaoMatricula.existemPendenciasFinanceirasMatricula(idAluno, tipoMatricula);
	}
	
	@Override
	public void cadastrarTurma(Ly_turma lyTurma, Boolean considerarHorariosDeAula) {
		
		// considerarHorariosDeAula is forwarded as a Boolean that may be null.
		servicoTurmaDAO.cadastrarTurma(lyTurma, considerarHorariosDeAula);
	}
	
	@Override
	public Ly_turma obterTurma(Short pAno, Byte pSemestre, String pCodDisciplina,
			String pCodTurma) {
		// Unlike obterTurmaSecretaria, this routes to the DAO's plain obterTurma with the same
		// four keys.
		return servicoTurmaDAO.obterTurma(pAno, pSemestre, pCodDisciplina, pCodTurma);
	}
	
	@Override
	public List<DataMap> listarTurmasCursoCoordenador(TurmaCursoCoordenadorTD turmaCursoCoordenadorTD)
	{
		// All filters travel inside the TurmaCursoCoordenadorTD object.
		return servicoGradeSerieDAO.listarTurmasCursoCoordenador(turmaCursoCoordenadorTD);
	}

	@Override
	public void validaSubturmasTurmasTroca(String pAluno, Short pAno,
			Byte pSemestre, String pDisciplina, String[] pTurmas) {
		// Returns void, so failed subturma checks reach the caller only as exceptions.
		servicoDisciplinaMatricula.validaSubturmasTurmasTroca(pAluno, pAno, pSemestre, pDisciplina, pTurmas);
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void confirmarPreMatricula(String pAlunoId, Short pUltimoAno, Byte pUltimoSemestre, String pTipoMatricula, String pIdUsuario, boolean pUtilizaTransaction, Boolean ehNovaVersao)
	{
		// pUtilizaTransaction is forwarded to the matricula service; this method has no
		// @Transactional annotation of its own.
		servicoMatricula.confirmarPreMatricula(pAlunoId, pUltimoAno, pUltimoSemestre, pTipoMatricula, pIdUsuario, pUtilizaTransaction, ehNovaVersao);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<DataMap> listarUnidadesFisicasComRestricaoAluno(String codAluno, boolean pConsideraTurnoAluno)
	{
		// pConsideraTurnoAluno is passed on; the same flag is used by the turnos list below.
		return servicoMatricula.listarUnidadesFisicasComRestricaoAluno(codAluno, pConsideraTurnoAluno);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<DataMap> listarTurnosComRestricaoAluno(String codAluno, boolean pConsideraTurnoAluno)
	{
		return servicoMatricula.listarTurnosComRestricaoAluno(codAluno, pConsideraTurnoAluno);
	}

	@Override
	public Ly_histmatricula obterHistMatricula(String pInst, Short pOrd,
			Short pAno, Byte pPer, String pMatr) {
		// Fetches one history row by instituicao, ordering, ano, periodo and matricula code.
		return servicoHistmatriculaDAO.obter(pInst, pOrd, pAno, pPer, pMatr);
	}

	@Override
	public List<Ly_historico_detalhe> listarHistoricoDetalhes(
			String pCodigoMatriculaAluno) {
		// Keyed by the student's matricula code.
		return servicoHistoricoDetalheDAO.listarHistoricoDetalhes(pCodigoMatriculaAluno);
	}

	@Override
	public Ly_historico_detalhe incluirHistoricoDetalhes(
			Ly_historico_detalhe pNovo) {
		// Both include and alter cast the DAO result to Ly_historico_detalhe, throwing
		// ClassCastException if another type comes back.
		return (Ly_historico_detalhe) servicoHistoricoDetalheDAO.incluir(pNovo);
	}

	@Override
	public Ly_historico_detalhe alterarHistoricoDetalhes(
			Ly_historico_detalhe pVelho, Ly_historico_detalhe pNovo) {
		return (Ly_historico_detalhe) servicoHistoricoDetalheDAO.alterar(pVelho, pNovo);
	}

	@Override
	public void removerHistoricoDetalhes(Ly_historico_detalhe pVelho) {
		servicoHistoricoDetalheDAO.remover(pVelho);		
	}

	@Override
	public List<Ly_historico_cabecalho> listarHistoricoCabecalho(String aluno)
	{
		return servicoHistoricoCabecalhoDAO.listarHistoricoCabecalho(aluno);
	}

	@Override
	public Ly_historico_cabecalho incluirHistoricoCabecalho(
			Ly_historico_cabecalho pNovo) {
		// Same cast pattern for cabeçalho rows.
		return (Ly_historico_cabecalho) servicoHistoricoCabecalhoDAO.incluir(pNovo);
	}

	@Override
	public Ly_historico_cabecalho alterarHistoricoCabecalho(
			Ly_historico_cabecalho pVelho, Ly_historico_cabecalho pNovo) {
		return (Ly_historico_cabecalho) servicoHistoricoCabecalhoDAO.alterar(pVelho, pNovo);
	}

	@Override
	public void removerHistoricoCabecalho(Ly_historico_cabecalho pVelho)
	{
		servicoHistoricoCabecalhoDAO.remover(pVelho);		
	}

	@Override
	public List<DataMap> buscaOutrasInstituicoes(String pOutra,
			String pNomeOutra) {
		// Searches other instituições by code and name through the cabeçalho DAO.
		return servicoHistoricoCabecalhoDAO.buscaOutrasInstituicoes(pOutra, pNomeOutra);
	}

	@Override
	public List<DataMap> buscaDisciplinasHistoricoDetalhes(String pDiscip,
			String pNomeDiscip) {
		// Searches disciplines by code and name through the detalhe DAO.
		return servicoHistoricoDetalheDAO.buscaDisciplinasHistoricoDetalhes(pDiscip, pNomeDiscip);
	}

	@Override
	public List<DataMap> buscaCursoHistoricoCabecalho(String pCurso,
			String pNomeCurso) {
		return servicoHistoricoCabecalhoDAO.buscaCursoHistoricoCabecalho(pCurso, pNomeCurso);
	}
	
    @Override
	public List<DataMap> obterListaDeHorariosMatricula(List<DisciplinaMatriculaTD> disciplinas, String instituicao)
	{
		// Returns a list from the same inputs for which obterListaDeHorarios returns a single
		// DataMap.
		return servicoDisciplinaMatricula.obterListaDeHorariosMatricula(disciplinas, instituicao);
	}

	@Override
	public void efetivaPreMatricula(String aluno, Short ano, Byte semestre, boolean contratoAceito)
	{
		// contratoAceito is forwarded so the matricula service knows whether a contract was
		// accepted.
		servicoMatricula.efetivaPreMatricula(aluno, ano, semestre, contratoAceito);
		
	}

	@Override
	public Ly_pre_matricula obterPreMatricula(String pAluno, String pDisc, Short pAno,
			Byte pSemestre, Long pOfertaCurso)
	{
		// The pOfertaCurso Long is the fifth key for the single pre-matricula lookup.
		return servicoPreMatriculaDAO.obterPreMatricula(pAluno, pDisc, pAno, pSemestre, pOfertaCurso);
	}
	
	@Override
	public List<DataMap> listarDiscipliasComSubturmasGradeNova(String pCurso, String pTurno, String pTurmaTurno, String pCurriculo, Short pSerie)
	{
		return servicoTransferencia.listarDiscipliasComSubturmasGradeNova(pCurso, pTurno, pTurmaTurno, pCurriculo, pSerie);
	}
	
	@Override
	public List<Ly_turma> listarSubturmasDiscponiveisGradeNova(String pCodFis, String pCurso, String pTurno, String pTurmaTurno, String pCurriculo, Short pSerie, 
			String pDisciplina, Short pAno, Byte pSemestre, String pTurma, Integer pNivel)
	{
		// Eleven filters, including nivel, go to the transfer service in order.
		return servicoTransferencia.listarSubturmasDiscponiveisGradeNova(pCodFis, pCurso, pTurno, pTurmaTurno, pCurriculo, pSerie, 
				pDisciplina, pAno, pSemestre, pTurma, pNivel);
	}

	@Override
	public DataMap obterTotalVagasTurma(Short pAno, Byte pSemestre,
			String pTurma, String pDisc) {
		// Reorders the arguments: the DAO takes turma and disciplina first and ano and semestre
		// last. For example, a call with (2024, 1, T1, D1) reaches the DAO as (T1, D1, 2024, 1).
		return servicoTurmaCursoDAO.obterTotalVagasTurma(pTurma, pDisc, pAno, pSemestre);
	}

	@Override
	public List<DataMap> spDisciplinasPendentes(String codAluno, Short serieAtual, Boolean listarSubturmas, 
			   Boolean considerarPrerequisitoMatricula, Boolean considerarGrupo, Boolean considerarPreMatricula, 
			   Boolean ignorarMatriculadas, Short ano, Byte semestre, Boolean considerarPrerequisitoPreMatricula, 
			   String considerarCurricularResidenciaID, String considerarCurricularCursoID,
			   String considerarCurricularTurnoID, Boolean buscarPorSerieTodoFormando, Boolean buscarPorSerieProxPeriodo) 
	{
		// All fifteen filters go to the disciplina service in the same order.
		return servicoDisciplina.spDisciplinasPendentes(codAluno, serieAtual, listarSubturmas, considerarPrerequisitoMatricula, considerarGrupo, considerarPreMatricula, 
				ignorarMatriculadas, ano, semestre, considerarPrerequisitoPreMatricula, considerarCurricularResidenciaID, considerarCurricularCursoID, considerarCurricularTurnoID, buscarPorSerieTodoFormando, buscarPorSerieProxPeriodo);
	}

	@Override
	public Short buscaSerieAluno(String pAluno, boolean pProgressaojarealizada,	Boolean isPreMatricula) {
		// Returns a boxed Short, so the series may be null.
		return servicoDisciplinaMatricula.buscaSerieAluno(pAluno, pProgressaojarealizada, isPreMatricula);
	}

	@Override
	public DataMap obterCurriculoDoAluno(String codAluno)
	{
		return servicoAluno.obterCurriculoDoAluno(codAluno);
	}

	@Override
	public List<DataMap> listarDisciplinasNaoCursadasDaGradeCurricularInfoMatricula(String pIdAluno, Short pSerieAluno,
																					String nomeCodigoDisciplina, Boolean nLyAlunoProxPeriodo)
	{
		// Four filters, including the next-period flag, go to the disciplina service.
		return servicoDisciplina.listarDisciplinasNaoCursadasDaGradeCurricularInfoMatricula(pIdAluno, pSerieAluno, nomeCodigoDisciplina,  nLyAlunoProxPeriodo);
	}

	@Override
	public List<String> buscarDisciplinasOfertadas(String pAluno, String pTelaOfertaCurso, String pTelaOfertaCurriculo,
			String pTurno, Short pAno, Byte pSemestre, Short pSerieHSel) {
		// Returns plain discipline codes as Strings; this is the shape
		// listarDisciplinasEquivalentes takes as its offers list.
		return servicoDisciplinaMatricula.buscarDisciplinasOfertadas(pAluno, pTelaOfertaCurso, pTelaOfertaCurriculo, pTurno, pAno, pSemestre, pSerieHSel);
	}

    @Override
    public List<Ly_grade> listarGradeAluno(String aluno, String disciplina) {
        // Reads grade rows through the field-injected servicoGradeDao.
        return servicoGradeDao.listarGradeAluno(aluno, disciplina);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override 
    public Long buscarVagasDisponiveis(String pDisciplina, String pTurma, Short pAno, Byte pSemestre)
    {
    	// The delegate takes a fifth argument, which is always sent as null here;
    	// verificaVagasDisponiveis below passes a student code in the matching slot.
    	return servicoDisciplinaMatricula.buscarVagasDisponiveis(pDisciplina, pTurma, pAno, pSemestre, null);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override 
    public boolean verificaVagasDisponiveis(String pDisciplina, String pTurma, Short pAno, Byte pSemestre, String pAluno)
    {
    	// Returns a primitive boolean for one discipline and turma, with the student code as the
    	// fifth argument.
    	return servicoDisciplinaMatricula.verificaVagasDisponiveis(pDisciplina, pTurma, pAno, pSemestre, pAluno);
    }
}
