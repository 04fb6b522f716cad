/*
 * Serves enrolment, pre-enrolment and related lookups for students. The read methods build SQL or
 * JPQL text with named parameters and return DataMap rows or lists through repositorio. The write
 * paths either persist entities or hand the work to stored procedures. The procedure-backed writes
 * (matriculaInsert, matriculaInsertEB, matriculaUpdate, alterarSituacaoMatricula,
 * matriculaExclusao) follow one order: read the session id, delete that session's staging rows,
 * insert and flush one staging row, call the procedure with the same id, then turn a non-"S"
 * result into a LyceumException. alterarDadosMatricula chains checks, a situation change, debit
 * handling and a timetable check. The basic-education methods build one row per grade discipline.
 */
package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.data.DB;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.AlunoBloqueadoMatriculaWeb;
import techne.lyceum.util.HtmlParser;
import techne.lyceum.util.Validacoes;
import java.math.BigDecimal;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdadeId;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_histmatriculaId;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.data.storedprocedures.Calcula_valor_servico;
import techne.lyceum.data.storedprocedures.Obtem_servico_disciplina;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.nucleo.tabela.Ly_progressao_aceite;
import techne.lyceum.nucleo.td.ContextoTD;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;
import techne.lyceum.data.storedprocedures.Vb_remove_debito_matr;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.modelo.TipoFiltro;
import techne.lyceum.nucleo.tabela.Ly_intercambio;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.hades.nucleo.tabela.Hd_tabelaitem;
import techne.lyceum.nucleo.tabela.Ly_matriculaId;
import techne.lyceum.nucleo.td.TransferenciaTurmaTD;
import org.springframework.transaction.annotation.Propagation;
import techne.lyceum.data.storedprocedures.A_apou_ly_matricula;
import techne.lyceum.data.storedprocedures.Matricula_insert;
import techne.lyceum.data.storedprocedures.Matricula_mayupdate;
import techne.lyceum.data.storedprocedures.Matricula_valid_fields;
import techne.lyceum.nucleo.modelo.ProcessaMatriculaGrupo;
import techne.lyceum.nucleo.td.DadosMatriculaTD;
import techne.lyceum.data.storedprocedures.Matricula_exclusao;
import techne.lyceum.data.storedprocedures.Matricula_update;
import techne.lyceum.nucleo.tabela.Ly_falta_histmatr;
import techne.lyceum.nucleo.tabela.Ly_hist_matgrade;
import techne.lyceum.nucleo.tabela.Ly_nota_obs_histmatr;
import techne.lyceum.nucleo.tabela.Ly_remove_matricula_grupo;
import techne.lyceum.data.storedprocedures.S_presituacaofinanok;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_tranc_interv_data;
import java.util.Iterator;
import techne.lyceum.data.storedprocedures.S_matrsituacaofinanok;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_grupo_eletivas;
import techne.lyceum.nucleo.tabela.Ly_matgrade;
import techne.lyceum.nucleo.tabela.Ly_matricula_docalu;
import techne.lyceum.nucleo.tabela.Ly_periodo_cursos;
import techne.lyceum.nucleo.tabela.Ly_prematgrade;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.data.storedprocedures.Atualiza_composicao_imagem;

/**
 * Spring bean registered as "servicoMatricula". Each method builds its SQL as text and sends it
 * through repositorio, with codAluno, ano, semestre and codPessoa bound as named parameters.
 *
 * Enrolment rules for a student: timetable clash checks for a new enrolment or a class transfer,
 * debt and active-enrolment lookups, and elective group and approval type lists.
 *
 * Enrollment service built on database stored procedures. Each procedure reads its input from a
 * staging table, keyed by the current database session id, which this class fills just before the
 * call and clears before and after it.
 *
 * @category Service do ServicoMatricula
 *
 *
 * Enrollment service for basic-education series: inserts a student's series enrollment with one
 * matrícula per grade discipline, and removes an enrollment or pre-enrollment.
 */
@Service("servicoMatricula")
public class ServicoMatriculaImpl implements ServicoMatricula {

	/**
	 * Repositório de dados
	 */
	private Repositorio repositorio;
	/**
	 * Serviço de banco de dados
	 */
	private DB db;
	
	/**
	 * Serviço da data padrão
	 */
	private ServicoData servicoData;
	
	/**
	 * Serviço da secretaria
	 */
	private ServicoSecretariaVirtual servicoSecretariaVirtual;
	
	/**
	 * Serviço da Matricula financeira
	 */
	private ServicoFinanceiroMatricula servicoFinanceiroMatricula;
	
	/**
	 * Serviço dos parse de html
	 */
	private HtmlParser htmlParser;
	
	/**
	 * Serviço do util de banco de dados
	 */
	private DatabaseUtil dataBaseUtil;
	
	/**
	 * Serviço do logo
	 */
	private ServicoLogo servicoLogo;
	
	
	/**
	 * Read by alterarDadosMatricula for the class situation, which is compared against
	 * "Finalizada". Read by verificaChoqueHorarioMatricula to ask whether a class or subclass is
	 * flagged as having a timetable.
	 */
	private ServicoTurma servicoTurma;
	
	/**
	 * Serviço de Currículos padrão.
	 */
	private ServicoCurriculo servicoCurriculo;

	/**
	 * Serviço de eventos padrão. 
	 */
	private ServicoEvento servicoEvento;
	
	/**
	 * Servico de períodos de matrícula
	 */
	private ServicoPermissaoMatricula servicoPermissaoMatricula;
	
	/**
	 * Servico de períodos letivos
	 */
	private ServicoPeriodoLetivo servicoPeriodoLetivo;
	
	/**
	 * Servico de Alunos
	 */
	private ServicoAluno servicoAluno;
	
	/**
	 * Serviço de Cobrança
	 */
	private ServicoCobranca servicoCobranca;
	
	/**
	 * Serviço de Disciplina Matrícula
	 */
	private ServicoDisciplinaMatricula servicoDisciplinaMatricula;
	
	/**
	 * Serviço de disciplina
	 */
	private ServicoDisciplina servicoDisciplina;
	
	/**
	 * Serviço de Opcoes
	 */
	private ServicoOpcoes servicoOpcoes;
	
	/**
	 * Serviço de tabelaitem.
	 */
	private ServicoTabelaitemDAO servicoTabelaitemDAO;

	/**
	 * Serviço de Horarios.
	 */
	private ServicoHorarios servicoHorarios;

	
	/**
	 * Serviço de Intercambio.
	 */
	private ServicoIntercambioDAO servicoIntercambioDAO;
	
	/**
	 * Serviço de Trancamento de período. 
	 */
	private ServicoTrancamentoPeriodoDAO servicoTrancamentoPeriodoDAO;
	
	/**
	 * Serviço de Trancamento Intervalo Data. 
	 */
	private ServicoTrancamentoIntervDataDAO servicoTrancamentoIntervDataDAO;
	/**
	 * Injected straight into the field rather than through a setter. The fields below use the same
	 * pattern, so Spring sets them while building the bean, before any service method runs.
	 */
	@Autowired
    private techne.lyceum.configuracoes.ServicoConfiguracao servicoConfiguracao;
	/**
	 * Supplies the Ly_curso whose ativo flag and faculdade drive the checks in
	 * insereMatriculaPreMatriculaEB; a course with ativo "N" stops the insert.
	 */
	@Autowired
    private ServicoCursoDAO servicoCursoDAO;
	//Services
	@Autowired
	private ServicoPreMatriculaDAO servicoPreMatriculaDAO;
	/**
	 * Inserts the enrolments created by efetivaPreMatricula. Lists a student's existing
	 * enrolments, which insereMatriculasEB checks before it builds new ones.
	 */
	@Autowired
    private ServicoMatriculaDAO servicoMatriculaDAO;
	/**
	 * Answers whether a user is privileged. This is one of the two ways confirmarPreMatricula lets
	 * a user through; the other is the transaction permission from servicoHades.
	 */
	@Autowired
	private ServicoUsuario servicoUsuario;
	/**
	 * Loads Ly_aluno for the unit and shift restrictions, the series comparison in
	 * efetivaPreMatricula and the call number in insereMatriculaEB. Also runs the documents check
	 * in confirmarPreMatricula.
	 */
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;
	/**
	 * Checks transaction permissions: podeAlterarTransacao in confirmarPreMatricula and
	 * acessoTransacao in removeMatriculaPreMatriculaEB.
	 */
	@Autowired
	private ServicoHades servicoHades;
	/**
	 * Supplies the elective group given to an enrolment created from a pre-enrolment that carries
	 * no group.
	 */
	@Autowired
	private ServicoGrupoEletivasDAO servicoGrupoEletivasDAO;
	/**
	 * Supplies the course enrolment window, with a start and an end date, used when no event is
	 * set up for the course.
	 */
	@Autowired
	private ServicoPeriodoCursosDAO servicoPeriodoCursosDAO;
	/**
	 * Reads, inserts and removes the series-enrolment rows (Ly_matgrade) of basic education, and
	 * renumbers their call numbers.
	 */
	@Autowired
	private ServicoMatgradeDAO servicoMatgradeDAO;
	/**
	 * Lists the grade disciplines of a course, shift, curriculum and series. Each returned
	 * Ly_grade becomes one enrolment or pre-enrolment in the basic-education inserts.
	 */
	@Autowired
	private ServicoGradeDAO servicoGradeDAO;
	/**
	 * Inserts single-discipline pre-enrolments and removes all basic-education pre-enrolments of a
	 * student and period.
	 */
	@Autowired
	private ServicoPreMatricula servicoPreMatricula;
	/**
	 * Looks up classes and subclasses by year, period, discipline and name. A missing subclass
	 * aborts the basic-education inserts with a message naming it.
	 */
	@Autowired
	private ServicoTurmaDAO servicoTurmaDAO;
	/**
	 * Reads, inserts and removes the series pre-enrolment rows (Ly_prematgrade) that
	 * efetivaPreMatricula promotes to Ly_matgrade.
	 */
	@Autowired
	private ServicoPrematgradeDAO servicoPrematgradeDAO;
	/**
	 * Reads, inserts and removes the per-period document-delivery record that
	 * entregarDocumentosPreMatriculaEB switches on or off.
	 */
	@Autowired
	private ServicoMatriculaDocAluno servicoMatriculaDocAluno;
	/**
	 * Written only by atualizaComposicaoImagem, at info level, when the procedure returns a
	 * message.
	 */
	private static final Logger LOG = Logger.getLogger(ServicoMatriculaImpl.class.getName());
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	/**
	 * Método que configura o banco de dados.
	 * 
	 * @param db
	 *            Banco de dados.
	 */ 
	@Autowired
	public void setDB(DB db) {
		this.db = db;
	}
	
	@Autowired
    public void setServicoData(ServicoData servicoData) {
        this.servicoData = servicoData;
    }
	
	@Autowired
    public void setServicoSecretariaVirtual(ServicoSecretariaVirtual servicoSecretariaVirtual) {
        this.servicoSecretariaVirtual = servicoSecretariaVirtual;
    }
	
	@Autowired
    public void setServicoFinanceiroMatricula(ServicoFinanceiroMatricula servicoFinanceiroMatricula) {
        this.servicoFinanceiroMatricula = servicoFinanceiroMatricula;
    }
	
	@Autowired
    public void setHtmlParser(HtmlParser htmlParser) {
        this.htmlParser = htmlParser;
    }
	
	@Autowired
    public void setDataBaseUtil(DatabaseUtil dataBaseUtil) {
        this.dataBaseUtil = dataBaseUtil;
    }
	
	@Autowired
    public void setServicoLogo(ServicoLogo servicoLogo) {
        this.servicoLogo = servicoLogo;
    }
	
	@Autowired
    public void setServicoTurma(ServicoTurma servicoTurma) {
        this.servicoTurma = servicoTurma;
    }
	
	/**
	 * Injeção do serviço de currículo.
	 * 
	 * @param servicoCurriculo
	 *            Serviço de currículo.
	 */
	@Autowired
	public void setServicoCurriculo(ServicoCurriculo servicoCurriculo) {
		this.servicoCurriculo = servicoCurriculo;
	}
	
	/**
	 * Injeção do serviço de eventos.
	 * @param servicoEvento Serviço de eventos.
	 */
	@Autowired
	public void setServicoEvento(ServicoEvento servicoEvento) {
		this.servicoEvento = servicoEvento;
	}
	
    @Autowired
    public void setServicoPermissaoMatricula(ServicoPermissaoMatricula servicoPermissaoMatricula) {
        this.servicoPermissaoMatricula = servicoPermissaoMatricula;
    }
    
    @Autowired
    public void setServicoPeriodoLetivo(ServicoPeriodoLetivo servicoPeriodoLetivo) {
        this.servicoPeriodoLetivo = servicoPeriodoLetivo;
    }
	
    @Autowired
    public void setServicoAluno(ServicoAluno servicoAluno) {
        this.servicoAluno = servicoAluno;
    }
    
    @Autowired
    public void setServicoCobranca(ServicoCobranca servicoCobranca) {
        this.servicoCobranca = servicoCobranca;
    }
    
    @Autowired
    public void setServicoDisciplinaMatricula(ServicoDisciplinaMatricula servicoDisciplinaMatricula) {
        this.servicoDisciplinaMatricula = servicoDisciplinaMatricula;
    }
    
    /**
     * Injeção do serviço de Disciplina.
     * @param servicoDisciplina Serviço de Disciplina.
     */
    @Autowired
    public void setServicoDisciplina(ServicoDisciplina servicoDisciplina) {
    	this.servicoDisciplina = servicoDisciplina;
    }
    
    /**
     * Injeção do serviço de Opcoes.
     * @param servicoOpcoes Serviço de Opcoes.
     */
    @Autowired
    public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
    	this.servicoOpcoes = servicoOpcoes;
    }
    
    /**
     * Injeção do serviço de tabelaitem.
     * @param servicoTabelaitemDAO Serviço de Tabelaitem.
     */
    @Autowired
    public void setServicoTabelaitemDAO(ServicoTabelaitemDAO servicoTabelaitemDAO) {
    	this.servicoTabelaitemDAO = servicoTabelaitemDAO;
    }

    /**
     * Injeção do serviço de horários.
     * @param servicoHorarios Serviço de horários.
     */
    @Autowired
    public void setServicoHorarios(ServicoHorarios servicoHorarios) {
    	this.servicoHorarios = servicoHorarios;
    }
    
    /**
     * Injeção do serviço de Intercambio.
     * @param servicoIntercambioDAO Serviço de Intercambio.
     */
    @Autowired
    public void setServicoIntercambioDAO(ServicoIntercambioDAO servicoIntercambioDAO) {
    	this.servicoIntercambioDAO = servicoIntercambioDAO;
    }
    
    /**
     * Injeção do servico de trancamento de período.
     * @param servicoTrancamentoPeriodoDAO Serviço de trancamento de período.
     */
    @Autowired
    public void setServicoTrancamentoPeriodoDAO(ServicoTrancamentoPeriodoDAO servicoTrancamentoPeriodoDAO) {
    	this.servicoTrancamentoPeriodoDAO = servicoTrancamentoPeriodoDAO;
    }
    
    /**
     * Injeção do servico de Trancamento Intervalo Data. 
     * @param servicoTrancamentoIntervDataDAO Serviço de Trancamento Intervalo Data. 
     */
    @Autowired
    public void setServicoTrancamentoIntervDataDAO(ServicoTrancamentoIntervDataDAO servicoTrancamentoIntervDataDAO) {
    	this.servicoTrancamentoIntervDataDAO = servicoTrancamentoIntervDataDAO;
    }
    
    
    /**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean bloqueiaMatricula(String codAluno) {
		// Returns whether a web enrolment block exists for the student. validaAluno runs first, so
		// a null or blank code ends in a mandatory-field LyceumException and no query is sent.
		// Otherwise the query selects a constant from AlunoBloqueadoMatriculaWeb filtered by
		// codigoAluno, and existeRegistro reports whether any row matched.
		validaAluno(codAluno);

		StringBuilder query = new StringBuilder()
		.append(" select ")
		.append("    1 ")
		.append(" from ")
		.append("    AlunoBloqueadoMatriculaWeb abmw ")
		.append(" where ")
		.append("    abmw.codigoAluno = :codAluno");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);

		return repositorio.existeRegistro(query.toString(), params);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void insereBloqueioMatricula(String codAluno, String motivo) {
		// Loads the Aluno by code and wraps it with the reason in a new
		// AlunoBloqueadoMatriculaWeb, then inserts it. Any exception on the way, from the lookup,
		// the constructor or the insert, is rethrown as a LyceumException carrying the support
		// message.
		try {
			AlunoBloqueadoMatriculaWeb abmw = new AlunoBloqueadoMatriculaWeb((Aluno) repositorio.buscarPorId(codAluno, Aluno.class), motivo);
			repositorio.inserir(abmw);
		} catch (Exception e) {
			// The cause's message is used when there is a cause, so a wrapped persistence error
			// shows the inner text. With no cause, the exception's own message fills the
			// placeholder.
			throw new LyceumException(
				MensagemLyceum.getReplace("aonline.aplicacao.contate.suporte.informando.mensagem", e.getCause() == null ? e.getMessage() : e.getCause().getMessage()) 
			);
		}
	}
	
	/**
	 * Shared guard for the block methods: Validacoes.ehNullOuVazio treats null and empty alike,
	 * and the exception names the "Código do Aluno" field.
	 */
	private void validaAluno(String codAluno) {
		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno."));
		}
	}
	
	/**
	 * Finds series of the student's own course, shift and curriculum that lie strictly above
	 * codSerie, ordered ascending. With series 1 to 4 and codSerie 2, the candidates come back as
	 * 3 then 4, and buscaResultadoUnicoSql is asked for a single result from that order.
	 */
	@Override
	public DataMap obterSerieGrade(String codAluno, Short codSerie) {
		DataMap serieGrade = new DataMap(); 
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("codSerie", codSerie);
		StringBuilder consulta = new StringBuilder()
			.append(" select s.serie from ly_aluno a join ly_serie s ")
			.append(" on ")
			.append(" a.curso = s.curso and a.turno = s.turno and a.curriculo = s.curriculo ")
			.append(" WHERE a.aluno = :codAluno AND s.serie > :codSerie ")
			.append(" ORDER BY s.serie ");
		
		serieGrade = repositorio.buscaResultadoUnicoSql(consulta.toString(), parametros);
		return serieGrade;
	}

	/**
	 * Counts the student's active ProUni scholarships that overlap the given academic period.
	 * PeriodoLetivo is joined only through the year and period filters, and ISNULL keeps the count
	 * at 0 instead of null.
	 */
	@Override
	public DataMap obterBolsaProuni(Short anoMatricula, Byte periodoMatricula, String codAluno) {
		DataMap bolsaProuni = new DataMap(); 
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("anoMatricula", anoMatricula);
		parametros.put("periodoMatricula", periodoMatricula);
		parametros.put("codAluno", codAluno);
		// Each month is turned into a six-character year-month string: the year plus the last two
		// digits of 100 plus the month. Year 2024 and month 3 give "2024" plus "03" from "103",
		// which is "202403". Fixed width makes string order match date order. A scholarship counts
		// when its start is not after the period's end month, and its end is not before the
		// period's start month or it has no end year.
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT ISNULL(COUNT(b.id.aluno), 0) AS quantidadeAlunos ")
			.append(" FROM Bolsa b, PeriodoLetivo pl ")
			.append(" WHERE ")
			.append("   pl.id.ano = :anoMatricula ")
			.append("   AND pl.id.periodo = :periodoMatricula ")
			.append("   AND b.id.aluno = :codAluno ")
			.append("   AND b.tipoBolsa.prouni = 'S' ")
			.append("   AND b.tipoBolsa.ativo = 'S' ")
			.append("   AND (CAST(b.anoini AS string) + SUBSTRING(CAST((100 + b.mesini) AS string), 2, 2)) ")
			.append("   <= (CAST(year(pl.dtFim) AS string) + SUBSTRING(CAST(100 + MONTH(pl.dtFim) AS string), 2, 2)) ")
			.append("   AND ((CAST(b.anofim AS string) + SUBSTRING(CAST((100 + b.mesfim) AS string), 2, 2)) ")
			.append("   >= (CAST(year(pl.dtInicio) AS string) + SUBSTRING(CAST(100 + MONTH(pl.dtInicio) AS string), 2, 2)) OR (b.anofim IS NULL))");
		
		bolsaProuni = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return bolsaProuni;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
    public boolean verificaMatriculaExistente(String codAluno, Short ano, Byte periodo){
        // Returns true when the student has any Matricula in a class of the given year. When
        // periodo is given, the class's period must match as well; when it is null, any period of
        // that year counts.
        List<DataMap> retorno = new ArrayList<DataMap>();
        HashMap<String, Object> pars = new HashMap<String, Object>();

        StringBuilder jpqlMatricula = new StringBuilder("select m.aluno.codAluno from Matricula m where m.aluno.codAluno=:codAluno and m.turma.periodoLetivo.id.ano=:ano");
        pars = new HashMap<String, Object>();
        pars.put("codAluno", codAluno);
        pars.put("ano", ano);
        if(periodo != null){
            jpqlMatricula.append(" and m.turma.periodoLetivo.id.periodo=:periodo ");
            pars.put("periodo", periodo);
        }
        
        retorno = repositorio.buscarJPQLMap(jpqlMatricula.toString(), pars);

        if (retorno != null && retorno.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
		
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	public void podeRemoverDisciplina(String codAluno, String disciplina, String turma, Long chave){
		// Returns normally when the discipline may be removed and throws LyceumException
		// otherwise. A null student code is rejected before any query runs.
		HashMap<String, Object> pars = new HashMap<String, Object>();
		
		if(codAluno == null){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}
		
		
		// First rule: the student has a history row for this discipline whose situation starts
		// with "Rep", and the discipline belongs to an elective group of the student's own course,
		// shift and curriculum marked aprovacaoObrig = 'S'. A failed discipline of such a group
		// cannot be dropped.
		StringBuilder jpql = new StringBuilder("select 1 from HistoricoMatriculas h,  GrupoEletivas gru, GradeEletivas gra, Aluno a ")
		.append(" where a.codAluno = :codAluno ")
		.append(" and a.codAluno = h.id.aluno ")
		.append(" and h.id.disciplina = gra.id.disciplina ")
		.append(" and h.situacaoHist like 'Rep%' ")
		.append(" and gra.id.curso = gru.id.curso ")
		.append(" and gra.id.turno = gru.id.turno ")
		.append(" and gra.id.curriculo = gru.id.curriculo ")
		.append(" and a.serie.id.codCurso = gru.id.curso ")
		.append(" and a.serie.id.codTurno = gru.id.turno ")
		.append(" and a.serie.id.codCurriculo = gru.id.curriculo ")
		.append(" and gru.aprovacaoObrig = 'S' ")
		.append(" and gru.id.grupoDisc = gra.id.grupoDisc ")
		.append(" and h.id.disciplina = :disciplina ");

		pars.put("codAluno", codAluno);
		pars.put("disciplina", disciplina);
		List<DataMap> grupoObrig = repositorio.buscarJPQLMap(jpql.toString(), pars);
		if(grupoObrig.size() > 0){
			throw new LyceumException(MensagemLyceum.get("aonline.matricula.nao.possivel.excluir.disciplina"));
		}

		// Second rule: the student's curriculum requires enrolment in every discipline of the
		// series (matrObrigTodasDiscipSerie = 'S'), and the discipline is in its grade. Both
		// queries share the same two parameters.
		jpql = new StringBuilder()
		.append("select d.disciplinaByDisciplina.disciplina as disciplina ")
		.append(" from Aluno a join a.serie s join s.curriculo c join c.grades d ")
		.append(" where a.codAluno = :codAluno ")
		.append(" and c.matrObrigTodasDiscipSerie = 'S' ")
		.append(" and d.disciplinaByDisciplina.disciplina = :disciplina");
		List<DataMap> obrigatoria = repositorio.buscarJPQLMap(jpql.toString(), pars);
		if( obrigatoria.size() > 0 ){
			throw new LyceumException(MensagemLyceum.get("aonline.matricula.nao.possivel.excluir.disciplina.obrigatoria"));
		}
	}
	
	/**
	 * Works out which year and semester the student is paying for now, from the payment-plan
	 * periods. mesAtual is Calendar.MONTH, which counts January as 0. A plan covers mesInicial up
	 * to mesInicial + numeroParcelas - 1. The first plan covering the current month wins and the
	 * loop stops.
	 */
	@Override
	public DataMap buscaPeriodoLetivoAluno(String codAluno) {
		DataMap periodoLetivoAluno = new DataMap();
		Calendar dataCorrente = servicoData.getDataHoraCorrenteCalendar();
		Short anoAtual = Short.parseShort(Integer.toString(dataCorrente.get(Calendar.YEAR)));
		Short mesAtual = Short.parseShort(Integer.toString(dataCorrente.get(Calendar.MONTH)));
		List<DataMap> periodoLetivoPlanoPagamentoPeriodoAnoAtual = servicoFinanceiroMatricula.obterPeriodoLetivoPlanoPagamentoPeriodo(codAluno, anoAtual, null);
		for (DataMap periodoLetivo : periodoLetivoPlanoPagamentoPeriodoAnoAtual) {
			int somaMesInicialENumeroParcelas = Integer.parseInt(periodoLetivo.get("mesInicial").toString()) + (periodoLetivo.get("numeroParcelas") != null ? Integer.parseInt(periodoLetivo.get("numeroParcelas").toString()) : 0);
			// For a plan that starts this year, the month must lie in [mesInicial, mesInicial +
			// parcelas). Example: mesInicial 2 and 6 instalments give a sum of 8, so months 2
			// through 7 match.
			if (Integer.parseInt(periodoLetivo.get("anoInicial").toString()) == anoAtual) {
				if (Integer.parseInt(periodoLetivo.get("mesInicial").toString()) <= mesAtual && somaMesInicialENumeroParcelas > mesAtual) {
					periodoLetivoAluno.put("ano", Short.parseShort(periodoLetivo.get("ano").toString()));
					periodoLetivoAluno.put("semestre", Byte.parseByte(periodoLetivo.get("semestre").toString()));
					break;
				}
			} else if (Integer.parseInt(periodoLetivo.get("anoInicial").toString()) < anoAtual) {
				int numeroAnos = somaMesInicialENumeroParcelas / 12;
				int numeroMeses = somaMesInicialENumeroParcelas % 12;
				int somaAnoInicialENumeroAnos = Integer.parseInt(periodoLetivo.get("anoInicial").toString()) + numeroAnos;
				if (somaAnoInicialENumeroAnos > anoAtual) {
					periodoLetivoAluno.put("ano", Short.parseShort(periodoLetivo.get("ano").toString()));
					periodoLetivoAluno.put("semestre", Byte.parseByte(periodoLetivo.get("semestre").toString()));
					break;
				} else if (somaAnoInicialENumeroAnos == anoAtual) {
					int numeroMesesMenosUm = numeroMeses-1;
					if (numeroMesesMenosUm >= mesAtual) {
						periodoLetivoAluno.put("ano", Short.parseShort(periodoLetivo.get("ano").toString()));
						periodoLetivoAluno.put("semestre", Byte.parseByte(periodoLetivo.get("semestre").toString()));
						break;
					}
				}
			}
		}
		
		// Fallback when no plan covers today: the first row of all the student's payment-plan
		// periods is used. If there are none, the returned map stays empty without "ano" or
		// "semestre".
		if (periodoLetivoAluno.get("ano") == null || periodoLetivoAluno.get("semestre") == null) {
			List<DataMap> periodoLetivoPlanoPagamentoPeriodo = servicoFinanceiroMatricula.obterPeriodoLetivoPlanoPagamentoPeriodo(codAluno, null, null);
			if (periodoLetivoPlanoPagamentoPeriodo != null && !periodoLetivoPlanoPagamentoPeriodo.isEmpty()) {
				periodoLetivoAluno.put("ano", Short.parseShort(periodoLetivoPlanoPagamentoPeriodo.get(0).get("ano").toString()));
				periodoLetivoAluno.put("semestre", Byte.parseByte(periodoLetivoPlanoPagamentoPeriodo.get(0).get("semestre").toString()));
			}
		}

		return periodoLetivoAluno;
	}
	
	/**
	 * Counts the disciplines the student has in the year and semester. Only the exact text
	 * "Matrícula" selects the Matricula entity; any other value, "Pré-Matrícula" included, counts
	 * PreMatricula rows. A null argument fails on equals with a NullPointerException.
	 */
	@Override
	public DataMap obterTotalDisciplinasIncluidas(String matriculaOuPreMatricula, String codAluno, Short anoLetivo, Byte semestreLetivo) {
		DataMap totalDisciplinasIncluidas = new DataMap(); 
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("anoLetivo", anoLetivo);
		parametros.put("semestreLetivo", semestreLetivo);
		
		String entidadeFrom = null;
		if (matriculaOuPreMatricula.equals("Matrícula")) {
			entidadeFrom = "Matricula";
		} else {
			entidadeFrom = "PreMatricula";
		}
		
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT COUNT(m.id.disciplina) AS totalDisciplina ")
			.append(" FROM ")
			.append(entidadeFrom)
			.append(" m ")
			.append(" WHERE m.id.aluno = :codAluno ")
			.append("   AND m.id.ano = :anoLetivo ")
			.append("   AND m.id.semestre = :semestreLetivo ");
		
		totalDisciplinasIncluidas = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return totalDisciplinasIncluidas;
	}
	
	/**
	 * Returns the course, shift and curriculum of the student's current series, plus the student's
	 * physical unit, as a single map.
	 */
	@Override
	public DataMap obterDadosAluno(String codAluno) {
		DataMap dadosAluno = new DataMap(); 
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT a.serie.id.codCurso AS curso, ")
			.append("   a.serie.id.codTurno AS turno, ")
			.append("   a.serie.id.codCurriculo AS curriculo, ")
			.append("   a.unidadeFisica AS unidadeFisica ")
			.append(" FROM Aluno a ")
			.append(" WHERE a.codAluno = :codAluno ");
		
		dadosAluno = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return dadosAluno;
	}
	
	/**
	 * Reads the matriculaAvulsa flag of a financial option.
	 */
	@Override
	public DataMap verificarMatriculaAvulsa(Long opcao, Short ano, Byte semestre) {
		DataMap matriculaAvulsa = new DataMap(); 
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("opcao", opcao);
		
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT opf.matriculaAvulsa AS matriculaAvulsa ")
			.append(" FROM OpcaoFinanceira opf ")
			.append(" WHERE opf.opcao = :opcao ");
		
		// The period filter is added only when both ano and semestre are given. If either is null,
		// the option is matched on its code alone.
		if(ano!= null && semestre != null){
			parametros.put("ano", ano);
			parametros.put("semestre", semestre);
			consultaHQL.append(" AND opf.periodoLetivo.id.ano = :ano ")
			.append(" AND opf.periodoLetivo.id.periodo = :semestre ");
		}
		
		matriculaAvulsa = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return matriculaAvulsa;
	}

	/**
	 * Existence probe on the series pre-enrolment table for a year and period. A hit gives a map
	 * with existeRegistro = 1; verificaAlunoEnsinoBasico treats a null or empty map as "not basic
	 * education".
	 */
	@Override
	public DataMap obterPreMatriculaGradeAluno(String codAluno, Short ano, Byte semestre) {
		DataMap preMatriculaGradeAluno = new DataMap(); 
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		StringBuilder consulta = new StringBuilder()
			.append(" SELECT 1 AS existeRegistro ")
			.append(" FROM LY_PREMATGRADE pmg ")
			.append("  WHERE pmg.ALUNO = :codAluno ")
			.append("  AND pmg.ANO = :ano ")
			.append("  AND pmg.PERIODO = :semestre");
		
		preMatriculaGradeAluno = repositorio.buscaResultadoUnicoSql(consulta.toString(), parametros);
		return preMatriculaGradeAluno;
	}
	/**
	 * Reads course, shift, curriculum and series from the student's series pre-enrolment for the
	 * year and period, in the table's own upper-case column names.
	 */
	@Override
	public DataMap obterDadosPreMatriculaGradeAluno(String codAluno, Short ano, Byte semestre) {
		DataMap preMatriculaGradeAluno = new DataMap(); 
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		StringBuilder consulta = new StringBuilder()
			.append(" SELECT CURSO, TURNO, CURRICULO, SERIE ")
			.append(" FROM LY_PREMATGRADE ")
			.append(" WHERE ALUNO = :codAluno ")
			.append("   AND ANO = :ano ")
			.append("   AND PERIODO = :semestre");
		
		preMatriculaGradeAluno = repositorio.buscaResultadoUnicoSql(consulta.toString(), parametros);
		return preMatriculaGradeAluno;
	}

	/**
	 * Gathers the student, the financial guarantor and the units for a basic-education contract.
	 * The course, shift, curriculum and series come from LY_PREMATGRADE, not from the student row.
	 * The guarantor, guarantor person and physical unit are LEFT joined, so a student without a
	 * payment plan still yields a row with those columns null.
	 */
	@Override
	public DataMap obterDadosAlunoEResponsavelEnsinoBasico(String codAluno, Short ano, Byte semestre, String matriculaOuPreMatricula) {
		DataMap dadosAlunoEResponsavelEnsinoBasico = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		String fromMatriculaOuPreMatricula = null;
		// Uses the requested table when the student has rows there, otherwise the other one
		if (matriculaOuPreMatricula.equals("Matrícula")) {
			String sqlVerMatricula = "SELECT 1 FROM LY_MATRICULA WHERE ALUNO = :codAluno";
			if (repositorio.existeRegistroSql(sqlVerMatricula, parametros)) {
				fromMatriculaOuPreMatricula = "LY_MATRICULA";
			} else {
				fromMatriculaOuPreMatricula = "LY_PRE_MATRICULA";
			}
		} else {
			String sqlVerPreMatricula = "SELECT 1 FROM LY_PRE_MATRICULA WHERE ALUNO = :codAluno";
			if (repositorio.existeRegistroSql(sqlVerPreMatricula, parametros)) {
				fromMatriculaOuPreMatricula = "LY_PRE_MATRICULA";
			} else {
				fromMatriculaOuPreMatricula = "LY_MATRICULA";
			}
		}
		// ano and semestre join the map only after the existence probes, which bind codAluno
		// alone.
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		// The table name is spliced into the text rather than bound, and it can only be one of the
		// two literals chosen above. UF codes pass through dbo.to_varchar, and municipality names
		// come from correlated subqueries so a missing code gives null instead of dropping the
		// row.
		StringBuilder consultaSQL = new StringBuilder(
				" SELECT DISTINCT a.ALUNO AS codAluno, " +
				"   a.NOME_COMPL AS nomeCompleto, " +
				"   pmg.SERIE AS serie, " +
				"   m.SEMESTRE AS semestre, " +
				"   unid.FACULDADE AS faculdadeCurso, " +
				"   pmg.CURSO AS curso, " +
				"   pmg.TURNO AS turno, " +
				"   pmg.CURRICULO AS curriculo, " +
				"   pa.PESSOA AS pessoaAluno, " +
				"   pa.SEXO as sexoAluno, " + 
				"  (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = pa.MUNICIPIO_NASC) AS municipioNascimentoAluno, " +
				"   dbo.to_varchar((SELECT mn.UF_SIGLA FROM MUNICIPIO mn WHERE mn.CODIGO = pa.MUNICIPIO_NASC)) AS ufNascimentoAluno, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = pa.END_MUNICIPIO) AS municipioEnderecoAluno, " +
				"   dbo.to_varchar((SELECT mn.UF_SIGLA FROM MUNICIPIO mn WHERE mn.CODIGO = pa.END_MUNICIPIO)) AS ufEnderecoAluno, " +
				"    pa.RG_NUM AS rgNumeroAluno, " +
				"   pa.RG_TIPO AS rgTipoAluno, " +
				"   pa.RG_EMISSOR AS rgEmissorAluno, " +
				"   pa.RG_UF AS rgUfAluno, " +
				"   pa.RG_DTEXP AS rgDataExpedicaoAluno, " +
				"   pa.CPF AS cpfAluno, " +
				"   pa.NOME_PAI AS nomePai, " +
				"   pa.NOME_MAE AS nomeMae, " +
				"   pa.NACIONALIDADE AS nacionalidadeAluno, " +
				"   pa.ENDERECO AS enderecoAluno, " +
				"   pa.END_NUM AS numeroEnderecoAluno, " +
				"   pa.END_COMPL AS complementoEnderecoAluno, " +
				"   pa.BAIRRO AS bairroAluno, " +
				"   pa.FONE AS foneAluno, " +
				"   pa.DT_NASC AS dataNascimentoAluno, " +
				"   pr.E_MAIL_COM AS emailComercialResponsavel, " +
				"   pr.FONE_COM AS foneResponsavel, " +
				"   pr.NACIONALIDADE AS nacionalidadeResponsavel, " +
				"   unid.NOME_COMP AS nomeFaculdadeCurso, " +
				"   c.NOME AS nomeCurso, " +
				"   rf.TITULAR AS titular, " +
				"   rf.CPF_TITULAR AS cpfTitular, " +
				"   rf.ENDERECO AS enderecoResponsavel, " +
				"   rf.END_NUM AS numeroEnderecoResponsavel, " +
				"   rf.END_COMPL AS complementoEnderecoResponsavel, " +
				"   rf.BAIRRO AS bairroResponsavel, " +
				"   rf.PESSOA AS pessoaResponsavel, " +
				"   rf.CEP AS cepResponsavel, " +
				"   rf.RESP AS responsavelFinanceiro, " +
				"   unidResp.FACULDADE AS unidadeFisica, " +
				"   unidResp.NOME_COMP AS nomeUnidadeFisica, " +
				"   unidResp.NOME_ABREV AS nomeAbreviadoUnidadeFisica, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = unidResp.MUNICIPIO) AS municipioUnidadeFisica, " +
				"   dbo.to_varchar((SELECT mn.UF_SIGLA FROM MUNICIPIO mn WHERE mn.CODIGO = unidResp.MUNICIPIO)) AS ufUnidadeFisica, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = rf.END_MUNICIPIO) AS municipioResponsavel, " +
				"   dbo.to_varchar((SELECT mn.UF_SIGLA FROM MUNICIPIO mn WHERE mn.CODIGO = rf.END_MUNICIPIO)) AS ufResponsavel, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = pr.MUNICIPIO_NASC) AS municipioNascimentoResponsavel, " +
				"   dbo.to_varchar((SELECT mn.UF_SIGLA FROM MUNICIPIO mn WHERE mn.CODIGO = pr.MUNICIPIO_NASC)) AS ufNascimentoResponsavel, " +
				"   (SELECT mn.DESCRICAO FROM LY_TURNO mn WHERE mn.TURNO = a.TURNO) AS turnoDescricao " +
			
				" FROM LY_ALUNO a " +

				" INNER JOIN " + fromMatriculaOuPreMatricula + " m ON a.ALUNO = m.ALUNO " +

				" INNER JOIN LY_PREMATGRADE pmg ON a.ALUNO = pmg.ALUNO AND m.ANO = pmg.ANO AND m.SEMESTRE = pmg.PERIODO " +

				" INNER JOIN LY_CURSO c ON pmg.CURSO = c.CURSO " +

				" LEFT OUTER JOIN LY_FACULDADE unidResp ON a.UNIDADE_FISICA = unidResp.FACULDADE " +

				" INNER JOIN LY_FACULDADE unid ON c.FACULDADE = unid.FACULDADE " +

				" LEFT OUTER JOIN LY_PLANO_PGTO_PERIODO ppp ON a.ALUNO = ppp.ALUNO AND m.ANO = ppp.ANO AND m.SEMESTRE = ppp.PERIODO " +
						
				" LEFT OUTER JOIN LY_RESP_FINAN rf ON ppp.RESP = rf.RESP and (rf.APENAS_FATURAMENTO IS NULL OR rf.APENAS_FATURAMENTO = 'N') " +

				" INNER JOIN LY_PESSOA pa ON a.PESSOA = pa.PESSOA " +

				" LEFT OUTER JOIN LY_PESSOA pr ON rf.PESSOA = pr.PESSOA " +		

				" WHERE a.ALUNO = :codAluno " +
				"   AND pmg.ANO =  :ano " +
				"   AND pmg.PERIODO = :semestre "
		);
		
		// The query can yield several rows, for example one per enrolled discipline before
		// DISTINCT or one per guarantor. Only the first is kept, and with no rows the empty map is
		// returned.
		List<DataMap> retorno = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		if(retorno != null && !retorno.isEmpty()) {
			dadosAlunoEResponsavelEnsinoBasico = retorno.get(0);
		}

		return dadosAlunoEResponsavelEnsinoBasico;
	}

	/**
	 * Non-basic-education version of the contract data. Course, shift, curriculum and series come
	 * from LY_ALUNO. No year or semester filter is applied, so every enrolment period of the
	 * student can contribute rows.
	 */
	@Override
	public DataMap obterDadosAlunoEResponsavel(String codAluno, String matriculaOuPreMatricula) {
		DataMap dadosAlunoEResponsavel = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		String fromMatriculaOuPreMatricula = null;
		// Uses the requested table when the student has rows there, otherwise the other one
		if (matriculaOuPreMatricula.equals("Matrícula")) {
			String sqlVerMatricula = "SELECT 1 FROM LY_MATRICULA WHERE ALUNO = :codAluno";
			if (repositorio.existeRegistroSql(sqlVerMatricula, parametros)) {
				fromMatriculaOuPreMatricula = "LY_MATRICULA";
			} else {
				fromMatriculaOuPreMatricula = "LY_PRE_MATRICULA";
			}
		} else {
			String sqlVerPreMatricula = "SELECT 1 FROM LY_PRE_MATRICULA WHERE ALUNO = :codAluno";
			if (repositorio.existeRegistroSql(sqlVerPreMatricula, parametros)) {
				fromMatriculaOuPreMatricula = "LY_PRE_MATRICULA";
			} else {
				fromMatriculaOuPreMatricula = "LY_MATRICULA";
			}
		}
		// Unlike the basic-education query, the payment plan and guarantor are INNER joined and
		// billing-only guarantors are filtered in the WHERE. A student with no payment plan for
		// any enrolment period therefore gets an empty map. UF codes are converted with
		// CONVERT(varchar(2)).
		StringBuilder consultaSQL = new StringBuilder(
				" SELECT DISTINCT a.ALUNO AS codAluno, " +
				"   a.NOME_COMPL AS nomeCompleto, " +
				"   a.SERIE AS serie, " +
				"   m.SEMESTRE AS semestre, " +
				"   unid.FACULDADE AS faculdadeCurso, " +
				"   a.CURSO AS curso, " +
				"   a.TURNO AS turno, " +
				"   a.CURRICULO AS curriculo, " +
				"   pa.PESSOA AS pessoaAluno, " +
				"   pa.SEXO as sexoAluno, " + 
				"  (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = pa.MUNICIPIO_NASC) AS municipioNascimentoAluno, " +
				"   (SELECT CONVERT(varchar(2), mn.UF_SIGLA) FROM MUNICIPIO mn WHERE mn.CODIGO = pa.MUNICIPIO_NASC) AS ufNascimentoAluno, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = pa.END_MUNICIPIO) AS municipioEnderecoAluno, " +
				"   (SELECT CONVERT(varchar(2), mn.UF_SIGLA) FROM MUNICIPIO mn WHERE mn.CODIGO = pa.END_MUNICIPIO) AS ufEnderecoAluno, " +
				"    pa.RG_NUM AS rgNumeroAluno, " +
				"   pa.RG_TIPO AS rgTipoAluno, " +
				"   pa.RG_EMISSOR AS rgEmissorAluno, " +
				"   pa.RG_UF AS rgUfAluno, " +
				"   pa.RG_DTEXP AS rgDataExpedicaoAluno, " +
				"   pa.CPF AS cpfAluno, " +
				"   pa.NOME_PAI AS nomePai, " +
				"   pa.NOME_MAE AS nomeMae, " +
				"   pa.NACIONALIDADE AS nacionalidadeAluno, " +
				"   pa.ENDERECO AS enderecoAluno, " +
				"   pa.END_NUM AS numeroEnderecoAluno, " +
				"   pa.END_COMPL AS complementoEnderecoAluno, " +
				"   pa.BAIRRO AS bairroAluno, " +
				"   pa.FONE AS foneAluno, " +
				"   pa.DT_NASC AS dataNascimentoAluno, " +
				"   pr.E_MAIL_COM AS emailComercialResponsavel, " +
				"   pr.FONE_COM AS foneResponsavel, " +
				"   pr.NACIONALIDADE AS nacionalidadeResponsavel, " +
				"   unid.NOME_COMP AS nomeFaculdadeCurso, " +
				"   c.NOME AS nomeCurso, " +
				"   rf.TITULAR AS titular, " +
				"   rf.CPF_TITULAR AS cpfTitular, " +
				"   rf.ENDERECO AS enderecoResponsavel, " +
				"   rf.END_NUM AS numeroEnderecoResponsavel, " +
				"   rf.END_COMPL AS complementoEnderecoResponsavel, " +
				"   rf.BAIRRO AS bairroResponsavel, " +
				"   rf.PESSOA AS pessoaResponsavel, " +
				"   rf.CEP AS cepResponsavel, " +
				"   rf.RESP AS responsavelFinanceiro, " +
				"   unidResp.FACULDADE AS unidadeFisica, " +
				"   unidResp.NOME_COMP AS nomeUnidadeFisica, " +
				"   unidResp.NOME_ABREV AS nomeAbreviadoUnidadeFisica, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = unidResp.MUNICIPIO) AS municipioUnidadeFisica, " +
				"   (SELECT CONVERT(varchar(2), mn.UF_SIGLA) FROM MUNICIPIO mn WHERE mn.CODIGO = unidResp.MUNICIPIO) AS ufUnidadeFisica, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = rf.END_MUNICIPIO) AS municipioResponsavel, " +
				"   (SELECT CONVERT(varchar(2), mn.UF_SIGLA) FROM MUNICIPIO mn WHERE mn.CODIGO = rf.END_MUNICIPIO) AS ufResponsavel, " +
				"   (SELECT mn.NOME FROM MUNICIPIO mn WHERE mn.CODIGO = pr.MUNICIPIO_NASC) AS municipioNascimentoResponsavel, " +
				"   (SELECT CONVERT(varchar(2), mn.UF_SIGLA) FROM MUNICIPIO mn WHERE mn.CODIGO = pr.MUNICIPIO_NASC) AS ufNascimentoResponsavel, " +
				"   (SELECT mn.DESCRICAO FROM LY_TURNO mn WHERE mn.TURNO = a.TURNO) AS turnoDescricao " +
			
				" FROM LY_ALUNO a " +

				" INNER JOIN " + fromMatriculaOuPreMatricula + " m ON a.ALUNO = m.ALUNO " +

				" INNER JOIN LY_CURSO c ON a.CURSO = c.CURSO " +

				" INNER JOIN LY_FACULDADE unid ON c.FACULDADE = unid.FACULDADE " +

				" INNER JOIN LY_PLANO_PGTO_PERIODO ppp ON a.ALUNO = ppp.ALUNO AND m.ANO = ppp.ANO AND m.SEMESTRE = ppp.PERIODO " +

				" INNER JOIN LY_RESP_FINAN rf ON ppp.RESP = rf.RESP " +
						
				" LEFT OUTER JOIN LY_FACULDADE unidResp ON a.UNIDADE_FISICA = unidResp.FACULDADE " +

				" INNER JOIN LY_PESSOA pa ON a.PESSOA = pa.PESSOA " +

				" LEFT OUTER JOIN LY_PESSOA pr ON rf.PESSOA = pr.PESSOA " +		

				" WHERE (rf.APENAS_FATURAMENTO IS NULL OR rf.APENAS_FATURAMENTO = 'N') " +
				"   AND a.ALUNO = :codAluno "
		);
		
		// Only the first DISTINCT row is returned. When a student has plans in several periods,
		// which one comes first follows the database's row order.
		List<DataMap> retorno = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		if(retorno != null && !retorno.isEmpty()) {
			dadosAlunoEResponsavel = retorno.get(0);
		}

		return dadosAlunoEResponsavel;
	}

	
	/**
	 * Reads a single LY_PESSOA row by key and renames each column to a camel-case alias for the
	 * callers. The person code is the only filter.
	 */
	@Override
	public DataMap obterDadosPessoa(Long codPessoa) {
		DataMap dadosPessoa = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codPessoa", codPessoa);
		StringBuilder consulta = new StringBuilder(
			" SELECT p.PESSOA AS codPessoa, " + 
			"   p.HAB_TAC AS habTac,  " + 
			"   p.NOME_COMPL AS nomeCompleto, " + 
			"   p.NOME_ABREV AS nomeAbreviado,  " + 
			"   p.DT_NASC AS dataNascimento,  " + 
			"   p.MUNICIPIO_NASC AS codMunicipioNascimento,  " + 
			"   p.PAIS_NASC AS paisNascimento,  " + 
			"   p.nacionalidade AS nacionalidade,  " + 
			"   p.NOME_PAI AS nomePai,  " + 
			"   p.NOME_MAE AS nomeMae,  " + 
			"   p.sexo AS sexo,  " + 
			"   p.EST_CIVIL AS estadoCivil,  "	+ 
			" p.END_CORRETO AS enderecoCorreto,  " + 
			"   p.ENDERECO AS logradouroEnderecoResidencial,  " + 
			"   p.END_NUM AS numeroEnderecoResidencial,  " + 
			"   p.END_COMPL AS complementoEnderecoResidencial,  " + 
			"   p.BAIRRO AS bairroEnderecoResidencial,  " + 
			"   p.END_MUNICIPIO AS codMunicipioEnderecoResidencial,  " + 
			"   p.END_PAIS AS paisEnderecoResidencial,  " + 
			"   p.CEP AS cepEnderecoResidencial,  " + 
			"   p.FONE AS numeroTelefoneResidencial,   " +
			" p.profissao AS profissao,  " + 
			"   p.NOME_EMPRESA AS nomeEmpresa,  " + 
			"   p.cargo AS cargo,   " +
			" p.ENDCOM AS logradouroEnderecoComercial,  " + 
			"   p.ENDCOM_NUM AS numeroEnderecoComercial,   " +
			" p.ENDCOM_COMPL AS complementoEnderecoComercial,   " +
			" p.ENDCOM_BAIRRO AS bairroEnderecoComercial,  " + 
			"   p.ENDCOM_MUNICIPIO AS codMunicipioEnderecoComercial,   " +
			" p.ENDCOM_PAIS AS paisEnderecoComercial,  " + 
			"   p.ENDCOM_CEP AS cepEnderecoComercial,  " + 
			"   p.FONE_COM AS numeroTelefoneComercial,  " + 
			"   p.FAX AS numeroFax,  " + 
			"   p.RG_NUM AS rgNumero,  " + 
			"   p.RG_TIPO AS rgTipo,  " + 
			"   p.RG_EMISSOR AS rgEmissor,  " + 
			"   p.RG_UF AS rgUf,  " + 
			"   p.RG_DTEXP AS rgDataExpedicao,  " +
			" p.cpf AS cpf,  " + 
			"   p.ALIST_NUM AS numeroAlistamentoMilitar,  " + 
			"   p.ALIST_SERIE AS serieAlistamentoMilitar,  " + 
			"   p.ALIST_RM AS rmAlistamentoMilitar,  " + 
			"   p.ALIST_CSM AS csmAlistamentoMilitar,  " + 
			"   p.ALIST_DTEXP AS dataExpedicaoAlistamentoMilitar,  " + 
			"   p.CR_NUM AS numeroCertificadoReservista,  " + 
			"   p.CR_CAT AS categoriaCertificadoReservista,   " +
			" p.CR_SERIE AS serieCertificadoReservista,  " + 
			"   p.CR_RM AS rmCertificadoReservista,  " + 
			"   p.CR_CSM AS csmCertificadoReservista,  " + 
			"   p.CR_DTEXP AS dataExpedicaoCertificadoReservista,  " +
			" p.TELEITOR_NUM AS numeroTituloEleitoral,  " + 
			"   p.TELEITOR_ZONA AS zonaTituloEleitoral,  " + 
			"   p.TELEITOR_SECAO AS secaoTituloEleitoral,   " +
			" p.TELEITOR_DTEXP AS dataExpedicaoTituloEleitoral,   " +
			" p.CPROF_NUM AS numeroCarteiraProfissional,  " + 
			"   p.CPROF_SERIE AS serieCarteiraProfissional,  " + 
			"   p.CPROF_UF AS ufCarteiraProfissional,  " + 
			"   p.CPROF_DTEXP AS dataExpedicaoCarteiraProfissional,  " + 
			"   p.E_MAIL AS emailExterno,  " + 
			"   p.E_MAIL_INTERNO AS emailInterno,  " + 
			"   p.HAB_TAC_DATA AS dataDesabilitacaoModuloOnline,  " + 
			"   p.OBS AS observacao,   " +
			" p.DT_FALECIMENTO AS dataFalecimento,  " + 
			"   p.RESP_NOME_COMPL AS nomeCompletoResponsavel,   " +
			" p.RESP_MUNICIPIO_NASC AS municipioNascimentoResponsavel,   " +
			" p.RESP_NACIONALIDADE AS nacionalidadeResponsavel,    " +
			" p.RESP_SEXO AS sexoResponsavel,   " +
			" p.RESP_EST_CIVIL AS estadoCivilResponsavel,   " +
			" p.RESP_ENDERECO AS logradouroEnderecoResponsavel,   " +
			" p.RESP_END_NUM AS numeroEnderecoResponsavel,  " + 
			"   p.RESP_END_COMPL AS complementoEnderecoResponsavel,  " + 
			"   p.RESP_BAIRRO AS bairroEnderecoResponsavel,  " + 
			"   p.RESP_END_PAIS AS paisEnderecoResponsavel,  " + 
			"   p.RESP_END_MUNICIPIO AS codMunicipioEnderecoResponsavel,  " + 
			"   p.RESP_CEP AS cepEnderecoResponsavel,  " + 
			"   p.RESP_FONE AS foneResidencialResponsavel,   "+
			" p.RESP_RG_NUM AS rgNumeroResponsavel,  " +
			"   p.RESP_RG_TIPO AS rgTipoResponsavel,  " + 
			"   p.RESP_RG_EMISSOR AS rgEmissorResponsavel,  " + 
			"   p.RESP_RG_UF AS rgUfResponsavel,  " + 
			"   p.RESP_CPF AS cpfResponsavel,  " + 
			"   p.CELULAR AS numeroCelular,  " + 
			"   p.FAX_RES AS numeroFaxResponsavel,    " +
			" p.E_MAIL_COM AS emailComercial,  " + 
			"   p.E_MAIL_INTERNO AS emailInterno,  " + 
			"   p.NOME_CONJUGE AS nomeConjuge,  " + 
			"   p.OBS_TEL_RES AS observacaoTelefoneResidencial,   "+
			" p.OBS_TEL_COM AS observacaoTelefoneComercial,  " + 
			"   p.DIVIDA_BIBLIO AS dividaBiblioteca,  " + 
			"   p.NECESSIDADE_ESPECIAL AS necessidadeEspecial,   "+
			" p.NUM_FUNC AS numeroFuncionario,  " + 
			"   p.RESP_SENHA AS senhaResponsavel,  " + 
			"   p.TELEITOR_MUN AS municipioTituloEleitoral,   " +
			" p.RENDA_MENSAL AS rendaMensal,   "+
			" p.COR_RACA AS corRaca,  " + 
			"   p.ALIST_SERIE AS areaProfissional,  " + 
			"   p.especializacao AS especializacao,  " + 
			"   p.CERT_NASC_NUM AS numeroCertidaoNascimento,   "+
			" p.CERT_NASC_FOLHA AS folhaCertidaoNascimento,   "+
			" p.CERT_NASC_LIVRO AS livroCertidaoNascimento,  " + 
			"   p.CERT_NASC_EMISSAO AS emissaoCertidaoNascimento,  " + 
			"   p.CERT_NASC_CARTORIO_UF AS cartorioUfCertidaoNascimento,    "+
			" p.CERT_NASC_CARTORIO_EXPED AS cartorioExpedidorCertidaoNascimento,  " + 
			"   p.FONE_RECADOS AS numeroTelefoneRecados,  " + 
			"   p.AUTORIZA_ENVIO_MAIL AS autorizaEnvioEmail,  " + 
			"   p.PERMITEACESCADSEMSENHA AS permiteAcessoSemSenha,   "+
			" p.CONSELHO_REGIONAL AS conselhoRegional,  " + 
			"   p.passaporte AS passaporte,  " + 
			"   p.PERMITE_USAR_IMAGEM AS permiteUsarImagem,  " + 
			"   p.FORMACAO_PAI AS formacaoPai,  " + 
			"   p.FORMACAO_MAE AS formacaoMae,  " + 
			"   p.DEPTO_COM AS deptoCom,  " + 
			"   p.WINUSUARIO AS usuarioWindows,  " + 
			"   p.RENDA_FAMILIAR AS rendaFamiliar,  " + 
			"   p.ID_CENSO AS codCenso,  " + 
			"   p.NR_REGUA AS codigoUnico,   "+
			" p.SENHA_ALTERADA AS senhaAlterada,   "+
			" p.TIPO_SANGUINEO AS tipoSanguineo,   "+
			" p.etnia AS etnia,  " + 
			"   p.credo AS credo,  " + 
			"   p.QT_FILHOS AS qtdFilhos,  " + 
			"   p.PRE_NOME_SOCIAL AS preNomeSocial,   "+
			" p.STAMP_ATUALIZACAO AS stampAtualizacao,  " + 
			"   p.OBS_FAX_RES AS observacaoFaxResponsavel,  " + 
			"   p.OBS_FAX AS observacaoFax,  " + 
			"   p.OBS_CEL AS observacaoCelular,  " + 
			"   p.OBS_TEL_REC AS observacaoTelefoneRecados,  "+
			" p.RESP_FONE_OBS AS observacaoTelefoneResidencialResponsavel,  "+
			" p.RESP_RG_DTEXP AS rgDataExpedicaoResponsavel  " + 
			"   FROM LY_PESSOA p "+
			"   WHERE pessoa = :codPessoa  ");
		// Returns whatever buscaResultadoUnicoSql gives for the key.
		dadosPessoa = repositorio.buscaResultadoUnicoSql(consulta.toString(), parametros);
		return dadosPessoa;
	}

	/**
	 * Finds the secretarial service that prices the student's period and returns its unit cost for
	 * ano and semestre. It returns BigDecimal.ZERO when any step finds nothing. Each flag is read
	 * through DataUtil.convertTo with false passed as the default.
	 */
	@Override
	public BigDecimal obterValorServico(String codAluno, Short ano, Byte semestre) {
		BigDecimal valorServico = BigDecimal.ZERO;
		String servico = null;
		Short codSerie = null;
		boolean sucesso = true;

		// Without the course and curriculum row nothing can be priced, so the value stays zero.
		DataMap dadosCursoCurriculoAluno = obterDadosCursoCurriculoAluno(codAluno);
		if (dadosCursoCurriculoAluno != null && !dadosCursoCurriculoAluno.isEmpty()) {
			// Courses that charge per discipline take one of two routes. If the credit value is
			// tied to the discipline, the service comes from the grade disciplines. Otherwise a
			// calculation series is found and that series' credit service is used.
			if (DataUtil.convertTo(dadosCursoCurriculoAluno.get("cobrancaDisciplina"), false, Boolean.class)) {

				// The service is that of any grade discipline of the student that has a service
				// set; no row makes the whole lookup fail.
				if (DataUtil.convertTo(dadosCursoCurriculoAluno.get("valorCreditoAssociadoDisciplina"), false, Boolean.class)) {
					DataMap servicoDataMap = obterServicoDisciplinaGradeAluno(codAluno);
					if (servicoDataMap != null && !servicoDataMap.isEmpty()) {
						servico = DataUtil.convertTo(servicoDataMap.get("servico"), servico, String.class);
					} else {
						sucesso = false;
					}
				} else {
					// With usaSerieIdeal, the series is sought in four steps, stopping at the
					// first hit. The steps are: the ideal series of enrolled or pre-enrolled grade
					// disciplines, then of elective grade disciplines, then the serieCalculo of
					// pre-enrolments, then of enrolments.
					if (DataUtil.convertTo(dadosCursoCurriculoAluno.get("usaSerieIdeal"), false, Boolean.class)) {
						DataMap serieCalculoGrade = obterSerieCalculoGrade(codAluno);
						if (serieCalculoGrade != null && !serieCalculoGrade.isEmpty()) {
							codSerie = serieCalculoGrade.getShort("serieCalculo");
						} else {
							DataMap serieCalculoGradeEletiva = obterSerieCalculoGradeEletivas(codAluno);
							if (serieCalculoGradeEletiva != null && !serieCalculoGradeEletiva.isEmpty()) {
								codSerie = serieCalculoGradeEletiva.getShort("serieCalculo");
							} else {
								DataMap serieCalculoPreMatricula = obterSerieCalculoPreMatricula(codAluno);
								if (serieCalculoPreMatricula != null && !serieCalculoPreMatricula.isEmpty()) {
									codSerie = serieCalculoPreMatricula.getShort("serieCalculo");
								} else {
									DataMap serieCalculoMatricula = obterSerieCalculoMatricula(codAluno);
									if (serieCalculoMatricula != null && !serieCalculoMatricula.isEmpty()) {
										codSerie = serieCalculoMatricula.getShort("serieCalculo");
									}
								}
							}
						}
					} else {
						// Without usaSerieIdeal only the stored serieCalculo is used,
						// pre-enrolment first. Example: a pre-enrolment with serieCalculo 3 sets
						// codSerie to 3 and enrolments are not read.
						DataMap serieCalculoPreMatricula = obterSerieCalculoPreMatricula(codAluno);
						if (serieCalculoPreMatricula != null && !serieCalculoPreMatricula.isEmpty()) {
							codSerie = serieCalculoPreMatricula.getShort("serieCalculo");
						} else {
							DataMap serieCalculoMatricula = obterSerieCalculoMatricula(codAluno);
							if (serieCalculoMatricula != null && !serieCalculoMatricula.isEmpty()) {
								codSerie = serieCalculoMatricula.getShort("serieCalculo");
							}
						}
					}

					// The calculation series is passed to obterDadosSerieAluno, which joins
					// through the student's current series. It therefore finds a row only when
					// that series has the same code; then servicoCredito is the service to price.
					if (codSerie != null) {
						DataMap servicoCreditoSerie = obterDadosSerieAluno(codSerie, codAluno);
						if (servicoCreditoSerie != null && !servicoCreditoSerie.isEmpty()) {
							servico = DataUtil.convertTo(servicoCreditoSerie.get("servicoCredito"), servico, String.class);
						} else {
							sucesso = false;
						}
					} else {
						sucesso = false;
					}
				}
			} else {
				// Courses that charge by period use the curriculum's service, falling back to the
				// service of series 1. Series 1 matches only if the student's current series has
				// code 1.
				DataMap servicoCurriculoAluno = obterServicoCurriculoAluno(codAluno);
				if (servicoCurriculoAluno != null && !servicoCurriculoAluno.isEmpty()) {
					servico = DataUtil.convertTo(servicoCurriculoAluno.get("servico"), servico, String.class);
				} else {
					DataMap servicoSerieAluno = obterDadosSerieAluno(new Short("1"), codAluno);
					if (servicoSerieAluno != null && !servicoSerieAluno.isEmpty()) {
						servico = DataUtil.convertTo(servicoSerieAluno.get("servico"), servico, String.class);
					} else {
						sucesso = false;
					}
				}
			}
		} else {
			sucesso = false;
		}

		// Unit cost for the chosen service in the period. With no cost row, or a null
		// custoUnitario, the value stays zero. Example: service credit of series 3 priced at
		// 450.00 for 2024/1 returns 450.00.
		if (sucesso) {
			DataMap valorPeriodo = obterCustoUnitario(servico, ano, semestre);
			if (!Validacoes.ehNullOuVazio(valorPeriodo) && valorPeriodo.get("custoUnitario") != null) {
				valorServico = valorPeriodo.getBigDecimal("custoUnitario");
			}
		}

		return valorServico;
	}

	/**
	 * Joins Curso with its curricula and picks the curriculum that matches the student's series
	 * keys. Returns the per-discipline charge flag, the credit-by-discipline flag, usaSerieIdeal
	 * and the curriculum's service.
	 */
	@Override
	public DataMap obterDadosCursoCurriculoAluno(String codAluno) {
		DataMap dadosCursoCurriculoAluno = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT c.cobranDisc AS cobrancaDisciplina, ");
		consultaHQL.append("   c.valorCredAssocDisc AS valorCreditoAssociadoDisciplina, ");
		consultaHQL.append("   c.usaSerieIdeal AS usaSerieIdeal, ");
		consultaHQL.append("   cur.servicoSecretaria.servico AS servico ");
		consultaHQL.append(" FROM Curso c ");
		consultaHQL.append(" JOIN c.curriculos cur, Aluno a ");
		consultaHQL.append(" WHERE cur.id.curso = a.serie.id.codCurso ");
		consultaHQL.append("   AND cur.id.turno = a.serie.id.codTurno ");
		consultaHQL.append("   AND cur.id.curriculo = a.serie.id.codCurriculo ");
		consultaHQL.append("   AND a.codAluno = :codAluno ");

		dadosCursoCurriculoAluno = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);

		return dadosCursoCurriculoAluno;
	}

	/**
	 * Looks for a discipline of the student's grade with a secretarial service set. If several
	 * qualify, the single-result call decides what comes back.
	 */
	@Override
	public DataMap obterServicoDisciplinaGradeAluno(String codAluno) {
		DataMap servico = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT d.servicoSecretaria.servico AS servico ");
		consultaHQL.append(" FROM Disciplina d, Grade g, Aluno a ");
		consultaHQL.append(" WHERE d.disciplina = g.id.disciplina ");
		consultaHQL.append("   AND g.id.curso = a.serie.id.codCurso ");
		consultaHQL.append("   AND g.id.turno = a.serie.id.codTurno ");
		consultaHQL.append("   AND g.id.curriculo = a.serie.id.codCurriculo ");
		consultaHQL.append("   AND a.codAluno = :codAluno ");
		consultaHQL.append("   AND d.servicoSecretaria.servico IS NOT NULL ");

		servico = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);

		return servico;
	}

	/**
	 * Collects the ideal series of grade disciplines the student has in Matricula and in
	 * PreMatricula, in that order, and removes duplicate maps. The first entry is returned, and
	 * null (not an empty map) when both queries are empty; obterValorServico checks for both.
	 */
	@Override
	public DataMap obterSerieCalculoGrade(String codAluno) {
		List<DataMap> serieCalculo = new ArrayList<DataMap>();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT DISTINCT g.serieIdeal.id.codSerie AS serieCalculo ");
		consultaHQL.append(" FROM Grade g, Aluno a, Matricula m ");
		consultaHQL.append(" WHERE g.id.curso = a.serie.id.codCurso ");
		consultaHQL.append("   AND g.id.turno = a.serie.id.codTurno ");
		consultaHQL.append("   AND g.id.curriculo = a.serie.id.codCurriculo ");
		consultaHQL.append("   AND g.id.disciplina = m.id.disciplina ");
		consultaHQL.append("   AND a.codAluno = m.id.aluno ");
		consultaHQL.append("   AND a.codAluno = :codAluno ");

		StringBuilder consultaHQL2 = new StringBuilder();
		consultaHQL2.append(" SELECT DISTINCT g.serieIdeal.id.codSerie AS serieCalculo ");
		consultaHQL2.append(" FROM Grade g, Aluno a, PreMatricula m ");
		consultaHQL2.append(" WHERE g.id.curso = a.serie.id.codCurso ");
		consultaHQL2.append("   AND g.id.turno = a.serie.id.codTurno ");
		consultaHQL2.append("   AND g.id.curriculo = a.serie.id.codCurriculo ");
		consultaHQL2.append("   AND g.id.disciplina = m.disciplina ");
		consultaHQL2.append("   AND a.codAluno = m.aluno ");
		consultaHQL2.append("   AND a.codAluno = :codAluno ");

		// Both queries bind only codAluno, so the same parameter map serves both.
		List<DataMap> serieCalculoMatricula = repositorio.buscarJPQLMap(consultaHQL.toString(), parametros);
		List<DataMap> serieCalculoPreMatricula = repositorio.buscarJPQLMap(consultaHQL2.toString(), parametros);

		serieCalculo.addAll(serieCalculoMatricula);
		serieCalculo.addAll(serieCalculoPreMatricula);

		serieCalculo = Formatador.removeDuplicatesDataMapList(serieCalculo);

		if (serieCalculo.isEmpty()) {
			return null;
		} else {
			return serieCalculo.get(0);
		}
	}

	/**
	 * Same as obterSerieCalculoGrade but through GradeEletivas, whose ideal-series link uses its
	 * own relation name. It returns null when neither enrolments nor pre-enrolments match an
	 * elective grade discipline.
	 */
	@Override
	public DataMap obterSerieCalculoGradeEletivas(String codAluno) {
		List<DataMap> serieCalculo = new ArrayList<DataMap>();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT DISTINCT g.serieByFkLyGradeSerieIdeLySerie.id.codSerie AS serieCalculo ");
		consultaHQL.append(" FROM GradeEletivas g, Aluno a, Matricula m ");
		consultaHQL.append(" WHERE g.id.curso = a.serie.id.codCurso ");
		consultaHQL.append("   AND g.id.turno = a.serie.id.codTurno ");
		consultaHQL.append("   AND g.id.curriculo = a.serie.id.codCurriculo ");
		consultaHQL.append("   AND g.id.disciplina = m.id.disciplina ");
		consultaHQL.append("   AND a.codAluno = m.id.aluno ");
		consultaHQL.append("   AND a.codAluno = :codAluno ");

		StringBuilder consultaHQL2 = new StringBuilder();
		consultaHQL2.append(" SELECT DISTINCT g.serieByFkLyGradeSerieIdeLySerie.id.codSerie AS serieCalculo ");
		consultaHQL2.append(" FROM GradeEletivas g, Aluno a, PreMatricula m ");
		consultaHQL2.append(" WHERE g.id.curso = a.serie.id.codCurso ");
		consultaHQL2.append("   AND g.id.turno = a.serie.id.codTurno ");
		consultaHQL2.append("   AND g.id.curriculo = a.serie.id.codCurriculo ");
		consultaHQL2.append("   AND g.id.disciplina = m.disciplina ");
		consultaHQL2.append("   AND a.codAluno = m.aluno ");
		consultaHQL2.append("   AND a.codAluno = :codAluno ");

		List<DataMap> serieCalculoMatricula = repositorio.buscarJPQLMap(consultaHQL.toString(), parametros);
		List<DataMap> serieCalculoPreMatricula = repositorio.buscarJPQLMap(consultaHQL2.toString(), parametros);

		serieCalculo.addAll(serieCalculoMatricula);
		serieCalculo.addAll(serieCalculoPreMatricula);

		serieCalculo = Formatador.removeDuplicatesDataMapList(serieCalculo);

		if (serieCalculo.isEmpty()) {
			return null;
		} else {
			return serieCalculo.get(0);
		}
	}

	/**
	 * Reads the serieCalculo stored on the student's enrolments; DISTINCT folds equal values, so a
	 * student whose enrolments all carry series 2 gets one row with 2.
	 */
	@Override
	public DataMap obterSerieCalculoMatricula(String codAluno) {
		DataMap serieCalculoMatricula = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT DISTINCT m.serieCalculo AS serieCalculo ");
		consultaHQL.append(" FROM Matricula m ");
		consultaHQL.append(" WHERE m.id.aluno = :codAluno ");

		serieCalculoMatricula = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);

		return serieCalculoMatricula;
	}

	/**
	 * Same as obterSerieCalculoMatricula over PreMatricula, whose student key is a plain property
	 * rather than part of an id.
	 */
	@Override
	public DataMap obterSerieCalculoPreMatricula(String codAluno) {
		DataMap serieCalculoPreMatricula = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT DISTINCT m.serieCalculo AS serieCalculo ");
		consultaHQL.append(" FROM PreMatricula m ");
		consultaHQL.append(" WHERE m.aluno = :codAluno ");

		serieCalculoPreMatricula = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);

		return serieCalculoPreMatricula;
	}

	/**
	 * Returns the credit service and the secretarial service of a series. The join goes through
	 * the student's current series, so a codSerie different from the student's own series finds no
	 * row.
	 */
	@Override
	public DataMap obterDadosSerieAluno(Short codSerie, String codAluno) {
		DataMap servicoCreditoSerie = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codSerie", codSerie);
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT s.codServicoCalculoCreditos AS servicoCredito, ");
		consultaHQL.append("   s.servicoSecretaria.servico AS servico ");
		consultaHQL.append(" FROM Aluno a ");
		consultaHQL.append(" JOIN a.serie s ");
		consultaHQL.append(" WHERE s.id.codSerie = :codSerie ");
		consultaHQL.append("   AND a.codAluno = :codAluno ");

		servicoCreditoSerie = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);

		return servicoCreditoSerie;
	}

	/**
	 * Returns the service of the curriculum matching the student's series keys, skipping curricula
	 * without a service.
	 */
	@Override
	public DataMap obterServicoCurriculoAluno(String codAluno) {
		DataMap servicoCurriculoAluno = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT c.servicoSecretaria.servico AS servico ");
		consultaHQL.append(" FROM Curriculo c, Aluno a ");
		consultaHQL.append(" WHERE a.serie.id.codCurso = c.id.curso ");
		consultaHQL.append("   AND a.serie.id.codTurno = c.id.turno ");
		consultaHQL.append("   AND a.serie.id.codCurriculo = c.id.curriculo ");
		consultaHQL.append("   AND c.servicoSecretaria.servico IS NOT NULL ");
		consultaHQL.append("   AND a.codAluno = :codAluno ");

		servicoCurriculoAluno = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return servicoCurriculoAluno;
	}

	/**
	 * Returns the unit cost of a service for a year and period; callers read the custoUnitario key
	 * and treat a missing key as zero.
	 */
	@Override
	public DataMap obterCustoUnitario(String servico, Short ano, Byte semestre) {
		DataMap custoUnitario = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("servico", servico);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT DISTINCT vsp.custoUnitario AS custoUnitario ");
		consultaHQL.append(" FROM ValorServPeriodo vsp ");
		consultaHQL.append(" WHERE vsp.id.servico = :servico ");
		consultaHQL.append("   AND vsp.id.ano = :ano ");
		consultaHQL.append("   AND vsp.id.periodo = :semestre ");

		custoUnitario = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);

		return custoUnitario;
	}

	/**
	 * Returns the description of the relationship role linking the two people. pessoaResponsavel
	 * is matched against the role code and pessoaAluno against the person code of
	 * RelacionamentoPessoa.
	 */
	@Override
	public DataMap obterParentescoAlunoResponsavel(Long pessoaAluno, Long pessoaResponsavel) {
		DataMap parentesco = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("pessoaAluno", pessoaAluno);
		parametros.put("pessoaResponsavel", pessoaResponsavel);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT pp.descricao AS descricao ");
		consultaHQL.append(" FROM RelacionamentoPessoa rp ");
		consultaHQL.append(" JOIN rp.papelPessoa pp ");
		consultaHQL.append(" WHERE rp.id.codPapelPessoa = :pessoaResponsavel ");
		consultaHQL.append("   AND rp.id.codPessoa = :pessoaAluno ");

		parentesco = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);

		return parentesco;
	}

	/**
	 * A student counts as basic education only when the request is "Pré-Matrícula", written with
	 * Unicode escapes, and a series pre-enrolment exists for the year and semester. For any other
	 * text the answer is false without a query.
	 */
	@Override
	public Boolean verificaAlunoEnsinoBasico(String codAluno, Short ano, Byte semestre, String matriculaOuPreMatricula) {
		Boolean alunoEnsinoBasico = false;

		if (matriculaOuPreMatricula.equals("Pr\u00e9-Matr\u00edcula")) {
			DataMap preMatriculaGradeAluno = obterPreMatriculaGradeAluno(codAluno, ano, semestre);
			if (preMatriculaGradeAluno != null && !preMatriculaGradeAluno.isEmpty()) {
				alunoEnsinoBasico = true;
			}
		}

		return alunoEnsinoBasico;
	}

	/**
	 * Retorna true se houver matrícula, false se houver apenas histórico de
	 * matrícula e null se não houver nenhum dos dois.
	 */
	@Override
	public Boolean verificarSeExisteMatriculaOuHistorico(String codAluno, Short ano, Byte semestre, String codDisciplina, String codTurma) {
		// Each null argument drops its filter, so passing only ano asks whether the student has
		// any enrolment in that year. LY_MATRICULA is tried first, and a hit returns true at once.
		boolean existe = false;
		StringBuilder sql = new StringBuilder();
		Map<String, Object> pars = new HashMap<String, Object>();
		sql.append("SELECT 1 FROM LY_MATRICULA WHERE ALUNO = :aluno");
		pars.put("aluno", codAluno);

		if (ano != null) {
			sql.append(" and ANO =:ano");
			pars.put("ano", ano);
		}
		if (semestre != null) {
			sql.append(" AND SEMESTRE = :semestre");
			pars.put("semestre", semestre);
		}
		if (codDisciplina != null) {
			sql.append(" AND DISCIPLINA = :disciplina");
			pars.put("disciplina", codDisciplina);
		}
		if (codTurma != null) {
			sql.append(" AND TURMA = :turma");
			pars.put("turma", codTurma);
		}

		existe = repositorio.existeRegistroSql(sql.toString(), pars);
		if (existe) {
			return true;
		}

		// The history check rebuilds the text and parameters from scratch, with the same optional
		// filters against LY_HISTMATRICULA.
		sql = new StringBuilder();
		pars = new HashMap<String, Object>();
		sql.append("SELECT 1 FROM LY_HISTMATRICULA WHERE ALUNO = :aluno");
		pars.put("aluno", codAluno);

		if (ano != null) {
			sql.append(" and ANO =:ano");
			pars.put("ano", ano);
		}
		if (semestre != null) {
			sql.append(" AND SEMESTRE = :semestre");
			pars.put("semestre", semestre);
		}
		if (codDisciplina != null) {
			sql.append(" AND DISCIPLINA = :disciplina");
			pars.put("disciplina", codDisciplina);
		}
		if (codTurma != null) {
			sql.append(" AND TURMA = :turma");
			pars.put("turma", codTurma);
		}

		existe = repositorio.existeRegistroSql(sql.toString(), pars);

		if (existe) {
			return false;
		}
		return null;
	}

	/**
	 * Checks the faculty-history key; a null answer from existeId becomes false, so callers always
	 * get true or false.
	 */
	@Override
	public Boolean verificarSeExisteHistFaculdadeParaHistorico(String codAluno, Short ordem) {
		Boolean existeHistFacul = repositorio.existeId(new Ly_hist_faculdadeId(codAluno, ordem), Ly_hist_faculdade.class);
		return Validacoes.ehNullOuVazio(existeHistFacul) ? false : existeHistFacul;
	}

	/**
	 * Verifica se já existe uma ordem para o histórico de matricula e a incrementa.
	 * 
	 * @param codAluno
	 *            o código do aluno a ser verificado.
	 * @param ordem
	 *            a ordem do histórico de matrícula.
	 * @param ano
	 *            o ano da matrícula/histórico de matrícula.
	 * @param semestre
	 *            o semestre da matrícula/histórico de matrícula.
	 * @param codDisciplina
	 *            o código da disciplina a ser verificado.
	 * @return o valor da ordem.
	 */
	@Override
	public Short consultarOrdemHistMatricula(String codAluno, Short ordem, Short ano, Byte semestre, String codDisciplina) {

		// Starts from the requested order, which is returned unchanged when it is given and free.
		Short ordemMax = ordem;

		// verifica se já existe uma ordem para o histórico da matrícula e a
		// incrementa.
		Boolean existeHistMatr = repositorio.existeId(new Ly_histmatriculaId(codAluno, ordem, ano, semestre, codDisciplina), Ly_histmatricula.class);

		// A new order is computed when the key is taken or no order was given. It is the highest
		// order for that student, year, semester and discipline, plus 1. Example: orders 1 and 2
		// exist, so 3; no rows makes ISNULL give 0, so 1.
		if ((existeHistMatr != null && existeHistMatr) || ordem == null) {
			String consulta = "SELECT ISNULL(MAX(ORDEM),0) as ordem FROM LY_HISTMATRICULA WHERE ANO = :ano AND SEMESTRE = :semestre AND DISCIPLINA = :codDisciplina AND ALUNO = :codAluno";
			Map<String, Object> pars = new HashMap<>();
			pars.put("ano", ano);
			pars.put("semestre", semestre);
			pars.put("codDisciplina", codDisciplina);
			pars.put("codAluno", codAluno);

			DataMap map = repositorio.buscaResultadoUnicoSql(consulta, pars);
			BigDecimal decimal = map.getBigDecimal("ordem");
			ordemMax = decimal.shortValue();
			ordemMax = (short) (ordemMax + 1);
		}
		return ordemMax;
	}

	/**
	 * Insere o histórico de faculdade do aluno.
	 * 
	 * @param codAluno
	 *            o código do aluno a ter o histórico salvo.
	 * @param ordem
	 *            a ordem do histórico a ser salvo.
	 * @param codFaculdade
	 *            o código da faculdade do histórico.
	 */
	@Override
	@Transactional
	public void inserirHistoricoFaculdade(String codAluno, Short ordem, String codFaculdade) {
		// Only aluno, ordem and outra_faculdade are filled; the other columns are set to null on
		// purpose.
		Ly_hist_faculdade historicoFaculdade = new Ly_hist_faculdade();

		historicoFaculdade.setAluno(DataUtil.convertTo(codAluno, null, String.class));
		historicoFaculdade.setOrdem(DataUtil.convertTo(ordem, null, Short.class));
		historicoFaculdade.setOutra_faculdade(DataUtil.convertTo(codFaculdade, null, String.class));
		historicoFaculdade.setCurso(null);
		historicoFaculdade.setNome_epoca_estudou(null);
		historicoFaculdade.setNumero_ata(null);
		historicoFaculdade.setData_ata(null);
		historicoFaculdade.setModalidade(null);
		historicoFaculdade.setLei_regente(null);

		repositorio.inserir(historicoFaculdade);
		// Flushing inside the method makes a duplicate key or constraint error surface here,
		// within the caller's transaction.
		repositorio.flush();
	}

	/**
	 * Chooses the contract query: the basic-education one filters by year and semester, the other
	 * reads every period. alunoEnsinoBasico is unboxed, so null throws a NullPointerException.
	 */
	@Override
	public DataMap buscarDadosAlunoResponsavel(String codAluno, Short ano, Byte semestre, Boolean alunoEnsinoBasico, String matriculaOuPreMatricula) {
		DataMap dadosAlunoResponsavel = new DataMap();

		if (alunoEnsinoBasico) {
			dadosAlunoResponsavel = obterDadosAlunoEResponsavelEnsinoBasico(codAluno, ano, semestre, matriculaOuPreMatricula);
		} else {
			dadosAlunoResponsavel = obterDadosAlunoEResponsavel(codAluno, matriculaOuPreMatricula);
		}

		return dadosAlunoResponsavel;
	}

	/**
	 * A null person code gives an empty map instead of a query.
	 */
	public DataMap buscarDadosPessoaisResponsavel(Long pessoaResponsavel) {
		DataMap dadosPessoaisResponsavel = new DataMap();

		if (pessoaResponsavel != null) {
			dadosPessoaisResponsavel = obterDadosPessoa(pessoaResponsavel);
		}

		return dadosPessoaisResponsavel;
	}

	/**
	 * Throws the "no contract for the current period" message when the contract data is null or
	 * empty, which is what both contract queries return when no row matches.
	 */
	@Override
	public void verificarDadosPessoaisResponsavel(DataMap dadosAlunoResponsavel) {
		if (dadosAlunoResponsavel == null || dadosAlunoResponsavel.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.nao.gerou.contrato.periodo.letivo.atual"));
		}
	}

	/**
	 * All four arguments are required. Returns the requests of the student dated between
	 * dataInicio and dataFim, both ends included by BETWEEN.
	 */
	@Override
	public List<DataMap> listarSolicitacaoServico(String codAluno, Date dataInicio, Date dataFim, String servico)
	{
		List<DataMap> solicitacaoServico = new ArrayList<>();

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");

		Validacoes.validarCampoObrigatorio(dataFim, "Data de Fim");

		Validacoes.validarCampoObrigatorio(servico, "Serviço");

		Map<String, Object> parametros = new HashMap<String, Object>();

		parametros.put("codAluno", codAluno);

		parametros.put("dataInicio", dataInicio);

		parametros.put("dataFim", dataFim);

		parametros.put("servico", servico);

		StringBuilder consultaHQL = new StringBuilder();

		// The EXISTS keeps only requests with at least one item for the given service, and returns
		// each request once even when it has several such items.
		consultaHQL
				.append(" SELECT ss.solicitacao AS solicitacao ")
				.append(" FROM SolicitacaoServico ss ")
				.append(" WHERE ss.aluno.codAluno = :codAluno ")
				.append("   AND (ss.data between :dataInicio AND :dataFim) ")
				.append("   AND EXISTS ")
				.append("   ( ")
				.append("     SELECT iss.solicitacaoServico.solicitacao AS solicitacao ")
				.append("     FROM ItemSolicitacaoServico iss ")
				.append("     WHERE iss.solicitacaoServico.solicitacao = ss.solicitacao ")
				.append("       AND iss.servicoSecretaria.servico = :servico ")
				.append("    ) ");

		solicitacaoServico = repositorio.buscarJPQLMap(consultaHQL
				.toString(), parametros);

		return solicitacaoServico;

	}

	/**
	 * Returns the progrediu flags of the student's series records, newest year first and, within a
	 * year, periods in ascending order.
	 */
	@Override
	public List<DataMap> listarAlunoSerie(String codAluno)
	{
		List<DataMap> alunoSerie = new ArrayList<>();

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Map<String, Object> parametros = new HashMap<String, Object>();

		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();

		consultaHQL
				.append(" SELECT s.progrediu AS progrediu ")
				.append(" FROM AlunoSerie s ")
				.append(" JOIN s.aluno a ")
				.append(" WHERE  s.id.aluno = :codAluno ")
				.append(" ORDER BY s.id.ano DESC, s.id.periodo ");

		alunoSerie = repositorio.buscarJPQLMap(
				consultaHQL.toString(), parametros);

		return alunoSerie;

	}

	/**
	 * Returns the student's institutional enrolments joined to their academic period for the short
	 * id and description.
	 */
	@Override
	public List<DataMap> listarMatriculasInstitucional(String codAluno)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Map<String, Object> parametros = new HashMap<String, Object>();

				parametros.put("codAluno", codAluno);

				StringBuilder consultaHQL = new StringBuilder();

				consultaHQL
						.append(" select mi.id.aluno as aluno, ")
						.append(" 	mi.id.anoMatrInst as ano,  ")
						.append(" 	mi.id.semMatrInst as semestre,  ")
						.append(" 	mi.dtMatrInst as data, ")
						.append(" 	per.idReduzida as idreduzida, ")
						.append(" 	per.descricao as descricaoPeriodo, ")
						.append(" 	mi.motivo as motivo, ")
						.append(" 	mi.obs as obs ")
						.append(" from Matrinstitucional mi, PeriodoLetivo per ")
						.append(" where ")
						.append(" mi.id.anoMatrInst = per.id.ano ")
						.append(" and mi.id.semMatrInst = per.id.periodo ")
						.append(" and mi.id.aluno = :codAluno ");

				return repositorio.buscarJPQLMap(
						consultaHQL.toString(), parametros);
	}

	/**
	 * Records the student's answer to the progression question for the period, stamped with the
	 * current time. Any failure is replaced by one fixed message, so the original cause is not
	 * passed on.
	 */
	@Transactional
	@Override
	public void inserirAuditoriaAceite(String codAluno, Short ano,
			Byte semestre, Boolean aceitouProgressao)
	{
		try
		{

			Ly_progressao_aceite progressao = new Ly_progressao_aceite();

			progressao.setAluno(codAluno);

			progressao.setAno(ano);

			progressao.setPeriodo(semestre);

			// Formatador.toSN turns the Boolean into an S/N text and charAt(0) stores its first
			// character in the char column.
			progressao.setProgressao_aceita(
					Formatador.toSN(aceitouProgressao).charAt(0));

			progressao.setData_aceite(Calendar.getInstance().getTime());

			repositorio.inserir(progressao);

			repositorio.flush();
		}
		catch (Exception e)
		{

			throw new LyceumException(MensagemLyceum
					.get("aonline.matricula.problema.auditoria.aceite.matricula.sem.progressao"));
		}

	}

	/**
	 * Allows enrolment without progression only when the student has accepted. A null or false
	 * acceptance throws the configured refusal text from ConfigMatricula.
	 */
	@Transactional
	@Override
	public void autorizarMatriculaSemProgressao(ContextoTD contexto,
			ConfigMatricula configMatricula,
			Boolean progressaoAceita)
	{
		Validacoes.validarCampoObrigatorio(contexto, "Contexto de Matrícula");

		Validacoes.validarCampoObrigatorio(configMatricula,
				"Opções de Matrícula");

		if (progressaoAceita == null
				|| !progressaoAceita)
		{
			throw new LyceumException(
					configMatricula.getMensagem_nao_autoriza());
		}

		// The acceptance becomes a service request for the configured service, quantity 1, filed
		// under the context's student.
		SolicitacaoServicoTD solicitacao = new SolicitacaoServicoTD();

		solicitacao.setCodAluno(contexto.getAluno());

		servicoSecretariaVirtual.adicionaItemSolicitacao(
				new ArrayList<>(),
				configMatricula.getServico(), 1L,
				"",
				progressaoAceita,
				"",
				"",
				solicitacao, null);

		// The request is stored and given a protocol before the context is marked.
		servicoSecretariaVirtual
				.gravarSolicitacaoEObterProtocolo(solicitacao);

		// Marking the context lets later steps of the same enrolment skip the progression
		// question.
		contexto.setJaValidouProgressao(true);

		repositorio.flush();
	}

	/**
	 * True only when the course has a requirement row whose conteudo is not null or empty; a
	 * missing row gives false.
	 */
	@Override
	public boolean checarConfiguracaoRequerimento(String codCurso)
	{
		Validacoes.validarCampoObrigatorio(codCurso, "Código do curso");
		DataMap mapReq = new DataMap();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT rm.CURSO as curso, ")
		   .append("   rm.REQ as req, ")
		   .append("   rm.NOME_RELATORIO as nomeRelatorio, ")
		   .append("   rm.CONTEUDO as conteudo ")
		   .append(" From LY_REQ_MATRICULA rm ")
		   .append(" Where rm.CURSO = :codCurso ");
		
		DataMap params = new DataMap();
		params.put("codCurso", codCurso);
		
		mapReq = repositorio.buscaResultadoUnicoSql(sql.toString(), params);
		if (mapReq != null && !Validacoes.ehNullOuVazio(mapReq.getString("conteudo")))
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Builds the enrolment requirement document for a student and course. It fills a tag map from
	 * student, guarantor, discipline, date and custom sources, then replaces the tags in the
	 * stored template. A course without a requirement row gives "".
	 */
	@Override
	public String obterRequerimentoMatriculaAluno(String codAluno, String codCurso, Short ano, Byte periodo, String tipoMatricula, boolean secretaria)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		DataMap totalTags = new DataMap();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT rm.CURSO as curso, ")
		   .append("   rm.REQ as req, ")
		   .append("   rm.NOME_RELATORIO as nomeRelatorio, ")
		   .append("   rm.CONTEUDO as conteudo ")
		   .append(" From LY_REQ_MATRICULA rm ")
		   .append(" Where rm.CURSO = :codCurso ");
		
		DataMap params = new DataMap();
		params.put("codCurso", codCurso);
		
		DataMap mapReq = repositorio.buscaResultadoUnicoSql(sql.toString(), params);
		if (mapReq != null && !mapReq.isEmpty())
		{
			String turno = "";
			String codCurriculo = "";
			String codSerie = "";
			
			// Student tags come first; TURNO, SERIE and CURRICULO are kept aside for the
			// per-discipline prices and the custom tags.
			DataMap tagsDadosAlunos = htmlParser.obterDadosAluno(codAluno);
			if (tagsDadosAlunos != null && !tagsDadosAlunos.isEmpty())
			{
				totalTags.putAll(tagsDadosAlunos);
				turno = tagsDadosAlunos.getString("TURNO");
				codSerie = tagsDadosAlunos.getString("SERIE");
				codCurriculo = tagsDadosAlunos.getString("CURRICULO");
			}
			
			// Guarantor tags are merged after the student tags, so a key present in both takes the
			// guarantor value.
			DataMap tagsRespFinan = htmlParser.obterDadosResponsavelFinanceiroMatricula(codAluno, codCurso, ano, periodo);
			if (tagsRespFinan != null && !tagsRespFinan.isEmpty())
			{
				totalTags.putAll(tagsRespFinan);
			}
			
			List<DataMap> dadosDisciplinas = null;
			
			// "Matrícula" reads enrolled disciplines, and any other text reads pre-enrolled ones.
			if ("Matrícula".equals(tipoMatricula))
			{
				dadosDisciplinas = htmlParser.listarDadosMatriculaRequerimento(codAluno, ano, periodo);
			}
			else
			{
				dadosDisciplinas = htmlParser.listarDadosPreMatriculaRequerimento(codAluno, ano, periodo);
			}
			
			if (dadosDisciplinas != null)
			{
				// Each discipline row's keys get a 1-based suffix. The second row's DISCIPLINA
				// becomes DISCIPLINA2, so the template can address each line.
				for (int i = 0; i < dadosDisciplinas.size(); i++)
				{
					DataMap m = dadosDisciplinas.get(i);
					for (String key : m.keySet())
					{
						totalTags.put(key + (i + 1), m.get(key));
					}
					
					String codDisciplina = m.getString("DISCIPLINA");
					// The price of each discipline goes under VALOR_SERVICO plus the same index.
					// codSerie is parsed with new Short, so a student without a SERIE tag ends in
					// a NumberFormatException here or at the custom tags.
					totalTags.put("VALOR_SERVICO" + (i + 1), obterValorServicoDisciplina(codAluno, ano, periodo, codCurso, turno, codCurriculo, new Short(codSerie), codDisciplina));
				}
			}
			
			// Derived tags: the faculty name copied from the physical unit name, the enrolment
			// type, year and period, and the series repeated under SERIE_PERIODO.
			totalTags.put("NOME_FACULDADE", totalTags.getString("UNID_FISICA_NOME"));
			totalTags.put("TIPO_MATRICULA", tipoMatricula);
			totalTags.put("ANO_MATRICULA", ano);
			totalTags.put("PERIODO_MATRICULA", periodo);
			
			totalTags.put("SERIE_PERIODO", totalTags.getString("SERIE"));
			
			GregorianCalendar gc = new GregorianCalendar();
			Locale br = new Locale("pt", "BR");
			// MM arrives as a month number; it is reduced by 1 for Calendar's zero-based months,
			// then replaced by the long Brazilian Portuguese name. "03" becomes 2, which is
			// "março". A missing or non-numeric MM throws NumberFormatException.
			gc.set(Calendar.MONTH, (new Integer(totalTags.getString("MM"))) - 1);
			
		    totalTags.put("MM", gc.getDisplayName(Calendar.MONTH, Calendar.LONG, br));
			
		    // The image tag points at the Secretaria path or the AOnline path, with the student
		    // code and document type in the query string.
		    if (secretaria)
			{
				totalTags.put("FIGURA_REQ", "<img src=\"/Secretaria/Secretaria/imagemLyceum?codAluno="+codAluno+"&tipoDocumento=RequerimentoMatricula\">");	
			}
			else
			{
				totalTags.put("FIGURA_REQ", "<img src=\"/AOnline/imagemLyceum?codAluno="+codAluno+"&tipoDocumento=RequerimentoMatricula\">");
			}
			
			// The custom-tag map is merged last, so its keys replace any tag of the same name
			// gathered before.
			totalTags.putAll(db.busca("a_TAGS_CUSTOM_REQUERIMENTO",codAluno, codCurso, turno, codCurriculo, new Short(codSerie), ano, periodo, tipoMatricula));
			
			
			// The template is stored as bytes in conteudo, and trocaTagsHtml swaps each tag for
			// its value.
			return htmlParser.trocaTagsHtml(totalTags, (byte[])mapReq.get("conteudo"));
		}
		
		return "";
	}
	
	/**
	 * Prices one discipline in two procedure calls: Obtem_servico_disciplina finds the service for
	 * the student's course, shift, curriculum, series and discipline, then Calcula_valor_servico
	 * prices that service. Returns null when no service is found.
	 */
	private BigDecimal obterValorServicoDisciplina(String codAluno, Short ano, Byte periodo, String codCurso, String turno, String codCurriculo, Short codSerie, String codDisciplina)
	{
		Obtem_servico_disciplina.Params parsBuscaServico = new Obtem_servico_disciplina.Params();
		parsBuscaServico.setP_aluno(codAluno);
		parsBuscaServico.setP_ano(new BigDecimal(ano));
		parsBuscaServico.setP_periodo(new BigDecimal(periodo));
		parsBuscaServico.setP_curso(codCurso);
		parsBuscaServico.setP_turno(turno);
		parsBuscaServico.setP_curriculo(codCurriculo);
		parsBuscaServico.setP_serie(new BigDecimal(codSerie));
		parsBuscaServico.setP_disciplina(codDisciplina);
		Obtem_servico_disciplina.execute(repositorio, parsBuscaServico);
		
		if (!Validacoes.ehNullOuVazio(parsBuscaServico.getP_servico()))
		{
			//Buscar o valor do serviço
			Calcula_valor_servico.Params paramsValorServico = new Calcula_valor_servico.Params();
			
			paramsValorServico.setP_servico(parsBuscaServico.getP_servico());
			paramsValorServico.setP_aluno(codAluno);
			paramsValorServico.setP_ano(new BigDecimal(ano));
			paramsValorServico.setP_periodo(new BigDecimal(periodo));
			
			Calcula_valor_servico.execute(repositorio, paramsValorServico);
			
			return paramsValorServico.getP_valor();
		}
		
		return null;
	}
	
	/**
	 * Lists the students of a class in a period. Students enrolled in a subclass of the same name
	 * are included through subturma1 and subturma2. The social name is shown when there is one.
	 */
	@Override
	public List<DataMap> obterInformacoesAlunosMatricula(
			String codDisciplina,
			String codTurma,
			Short ano,
			Byte periodo)
	{
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Ano");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Período");
		
		StringBuilder sql = new StringBuilder();
	
		sql
			.append(" select m.aluno, ISNULL(a.nome_social, a.nome_compl) AS nome_compl, m.num_chamada, ")
			.append(" a.curso, m.sit_matricula, a.pessoa, a.sit_aluno ")
			.append(" from ly_matricula m, ly_aluno a ")
			.append(" where disciplina = :codDisciplina ")
			.append(" and (  ")
			.append("  turma = :codTurma ")
			.append("   or subturma1 = :codTurma ")
			.append("   or subturma2 = :codTurma) ")
			.append(" and ano = :ano ")
			.append(" and m.aluno = a.aluno ")
			.append(" and semestre = :periodo ");

		DataMap params = new DataMap();
		
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		List<DataMap> alunos = repositorio.buscarSqlMap(	
				sql.toString(), params);
		
		return alunos;
	}
	
	/**
	 * Reports where the student has the discipline. First it tries an enrolment situated Aprovado,
	 * Dispensado or Matriculado, tagged TipoMatricula.Matricula. Failing that, it tries a
	 * pre-enrolment, tagged PreMatricula. When neither exists, the second lookup's result is
	 * returned as it came.
	 */
	@Override
	public DataMap verMatricula(String aluno, String disciplina){
		DataMap verMatricula = new DataMap();
		
			verMatricula = obterAnoSemestreDaDisciplinaMatriculadaDoAluno(aluno, disciplina);
			if (verMatricula != null && !verMatricula.isEmpty())
			{
				verMatricula.put("tipoMatricula", TipoMatricula.Matricula);
			}
			else
			{
				verMatricula = obterAnoSemestreDaDisciplinaPreMatriculadaDoAluno(aluno, disciplina);
				
				if (verMatricula != null && !verMatricula.isEmpty())
				{
					verMatricula.put("tipoMatricula", TipoMatricula.PreMatricula);
				}
			}
		return verMatricula;
	}
	
	/**
	 * Only passing, exempted or active enrolments count; failed, cancelled or locked ones fall
	 * through to the pre-enrolment lookup.
	 */
	private DataMap obterAnoSemestreDaDisciplinaMatriculadaDoAluno(String aluno, String disciplina) {
		DataMap anoSemestre = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		
		parametros.put("disciplina", disciplina);
		parametros.put("aluno", aluno);
		
		String consultaSQL = new StringBuilder()
		.append(" SELECT ANO AS ano, ")
		.append("    SEMESTRE AS semestre ")
		.append(" FROM LY_MATRICULA ")
		.append(" WHERE DISCIPLINA = :disciplina ")
		.append("   AND ALUNO = :aluno ")
		.append("   AND SIT_MATRICULA IN ('Aprovado', 'Dispensado', 'Matriculado') ")
		.toString();
		
		anoSemestre = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		
		return anoSemestre;
	}

	/**
	 * Pre-enrolments count whatever their state.
	 */
	private DataMap obterAnoSemestreDaDisciplinaPreMatriculadaDoAluno(String aluno, String disciplina) {
		DataMap anoSemestre = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		
		parametros.put("disciplina", disciplina);
		parametros.put("aluno", aluno);
		
		String consultaSQL = new StringBuilder()
		.append(" SELECT ANO AS ano, ")
		.append("    SEMESTRE AS semestre ")
		.append(" FROM LY_PRE_MATRICULA ")
		.append(" WHERE DISCIPLINA = :disciplina ")
		.append("   AND ALUNO = :aluno ")
		.toString();
		
		anoSemestre = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		
		return anoSemestre;
	}

	/**
	 * Lists enrolments with student, class, discipline and grade details. Null or empty filters
	 * are left out, and with no filter at all the query runs without a WHERE clause. The grade is
	 * LEFT joined on the student's curriculum, so disciplines outside it still appear with a null
	 * obligatory flag.
	 */
	@Override
	public List<DataMap> listarMatriculas(Short ano, Byte semestre, String codDisciplina,
			String codTurma,List<String> listaCodigosAlunos,List<String> listaSituacoesMatricula)
	{
		StringBuilder consulta = new StringBuilder();
		
		consulta.append("SELECT DISTINCT m.ANO as ano, m.SEMESTRE as semestre, m.DISCIPLINA as disciplina, m.TURMA as turma, m.ALUNO as aluno, m.SIT_MATRICULA as sit_matricula, m.CONCEITO_FIM as conceito_fim, m.TOT_AULAS as tot_aulas, m.PERC_PRESFIM as perc_presfim, a.NOME_COMPL as nome_compl_aluno, a.SIT_ALUNO as sit_aluno, t.DT_INICIO as dt_inicio_turma, t.DT_FIM as dt_fim_turma, d.NOME as nome_disciplina, m.SIT_DETALHE as sit_detalhe, d.tipo as tipo_disciplina, g.FL_FIELD_02 as tipo_disciplina_obrigatoria, m.FL_FIELD_01 as flfield01, m.FL_FIELD_02 as flfield02, m.FL_FIELD_03 as flfield03, m.FL_FIELD_04 as flfield04, m.FL_FIELD_05 as flfield05, m.FL_FIELD_06 as flfield06, m.FL_FIELD_07 as flfield07, m.FL_FIELD_08 as flfield08, m.FL_FIELD_09 as flfield09, m.FL_FIELD_10 as flfield10 ");
		consulta.append("FROM LY_MATRICULA m ");
		consulta.append("INNER JOIN LY_ALUNO a ON a.ALUNO = m.ALUNO ");
		consulta.append("INNER JOIN LY_TURMA t ON t.ANO = m.ANO AND t.SEMESTRE = m.SEMESTRE AND t.DISCIPLINA = m.DISCIPLINA AND t.TURMA = m.TURMA ");
		consulta.append("LEFT JOIN LY_GRADE G ON G.CURSO = A.CURSO AND G.TURNO = A.TURNO AND G.CURRICULO = A.CURRICULO AND G.DISCIPLINA = T.DISCIPLINA ");
		consulta.append("INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = m.DISCIPLINA ");
		
		Map<String, Object> pars = new HashMap<>();
		
		if(ano == null && semestre == null && codDisciplina == null && codTurma == null 
				&& (listaCodigosAlunos == null || listaCodigosAlunos.isEmpty()) 
				&& (listaSituacoesMatricula == null || listaSituacoesMatricula.isEmpty())){
			return repositorio.buscarSqlMap(consulta.toString());				
		}else{
			// Each filter appends AND only after an earlier one. With ano 2024 and students A and
			// B the clause reads "WHERE m.ANO = :ano AND (m.ALUNO = :aluno0 OR m.ALUNO = :aluno1
			// )".
			consulta.append("WHERE ");
			boolean maisDeUmParametro = false;
			if(ano != null){
				if(maisDeUmParametro){
					consulta.append("AND ");
				}					
				consulta.append("m.ANO = :ano ");
				pars.put("ano",ano);
				maisDeUmParametro = true;
			}
			
			if(semestre != null){
				if(maisDeUmParametro){
					consulta.append("AND ");
				}
				consulta.append("m.SEMESTRE = :semestre ");
				pars.put("semestre",semestre);
				maisDeUmParametro = true;
			}
			
			if(codDisciplina != null){
				if(maisDeUmParametro){
					consulta.append("AND ");
				}
				// The discipline filter is a substring match: "MAT" is bound as "%MAT%" and also
				// matches "MAT101" or "XMAT".
				consulta.append("m.DISCIPLINA like :codDisciplina ");
				pars.put("codDisciplina",codDisciplina == null ? null : "%"+codDisciplina+"%");
				maisDeUmParametro = true;
			}	
			
			if(codTurma != null){
				if(maisDeUmParametro){
					consulta.append("AND ");
				}
				consulta.append("m.TURMA = :codTurma ");
				pars.put("codTurma",codTurma);
				maisDeUmParametro = true;
			}	
			
			if(listaCodigosAlunos != null && !listaCodigosAlunos.isEmpty()){
				if(maisDeUmParametro){
					consulta.append("AND ");
				}

				// each code is bound as its own named parameter
				boolean primeiroItem = true;
				int indice = 0;
				for(String item : listaCodigosAlunos){
					String nomeParametro = "aluno" + indice;
					if(primeiroItem){
						consulta.append("(m.ALUNO = :"+nomeParametro+" ");
					}else{
						consulta.append("OR m.ALUNO = :"+nomeParametro+" ");
					}
					pars.put(nomeParametro, item);
					indice++;
					
					primeiroItem = false;
				}
				consulta.append(") ");
				maisDeUmParametro = true;
			}
			
			// Situations are grouped the same way as students, with names sitMatricula0,
			// sitMatricula1 and so on, so the two OR groups never share a parameter name.
			if(listaSituacoesMatricula != null && !listaSituacoesMatricula.isEmpty()){
				if(maisDeUmParametro){
					consulta.append("AND ");
				}
				
				boolean primeiroItem = true;
				int indice = 0;
				for(String item : listaSituacoesMatricula){
					String nomeParametro = "sitMatricula" + indice;
					if(primeiroItem){
						consulta.append("(m.SIT_MATRICULA = :"+nomeParametro+" ");
					}else{
						consulta.append("OR m.SIT_MATRICULA = :"+nomeParametro+" ");
					}
					pars.put(nomeParametro, item);
					indice++;
					
					primeiroItem = false;
				}
				consulta.append(") ");
				maisDeUmParametro = true;
			}
			
		}
		
		return repositorio.buscarSqlMap(consulta.toString(),pars);
	}
	
	/**
	 * Lists one student's enrolments with camel-case aliases. Empty discipline or class filters
	 * are treated like null. The clash checks copy these aliases back to the column-style keys
	 * they need.
	 */
	@Override
	public List<DataMap> listarMatriculasDoAluno(String aluno,
			Short ano, Byte semestre, String disciplina, String turma, boolean filtraPorSituacaoMatriculaIgualMatriculado) {
		List<DataMap> listaMatriculasAluno = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		
		parametros.put("aluno", aluno);
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT m.ALUNO AS aluno, ");
			consultaSQL.append("    m.DISCIPLINA AS disciplina, ");
			consultaSQL.append("    d.NOME AS nomeDisciplina, ");
			consultaSQL.append("    m.TURMA AS turma, ");
			consultaSQL.append("    m.SUBTURMA1 AS subturma1, ");
			consultaSQL.append("    m.SUBTURMA2 AS subturma2, ");
			consultaSQL.append("    d.TIPO AS tipoDisciplina, ");
			consultaSQL.append("    m.ANO AS ano, ");
			consultaSQL.append("    m.SEMESTRE AS semestre, ");
			consultaSQL.append("    m.SIT_MATRICULA AS situacaoMatricula, ");
			consultaSQL.append("    m.DT_ULTALT AS dataUltimaAtualizacao, ");
			consultaSQL.append("    m.OBS as Observacao, ");
			consultaSQL.append("    m.LANC_DEB AS lancamentoDebito, ");
			consultaSQL.append("    a.SIT_ALUNO AS situacaoAluno, ");
			consultaSQL.append("    m.COBRANCA_SEP AS ehCobrancaSeparada, ");
			consultaSQL.append("    m.SIT_DETALHE AS situacaoDetalhe, ");
			consultaSQL.append("    m.SERIE_CALCULO AS serieCalculo, ");
			consultaSQL.append("    m.GRUPO_ELETIVA AS grupoEletiva, ");
			consultaSQL.append("    m.TIPO_APROVACAO AS tipoAprovacao, ");
			consultaSQL.append("    m.CONCEITO_FIM AS conceitoFim, ");
			consultaSQL.append("    m.CONCEITO_FIM_NUM AS conceitoFimNumerico, ");
			consultaSQL.append("    m.TOT_AULAS AS totalAulas, ");
			consultaSQL.append("    m.PERC_PRESFIM AS percentualPresencaFim, ");
			consultaSQL.append("    m.DT_INSERCAO AS dataInsercao, ");
			consultaSQL.append("    m.DT_MATRICULA AS dataMatricula, ");
			consultaSQL.append("    m.NUM_CHAMADA AS numeroChamada, ");
			consultaSQL.append("    m.DT_REABERTURA AS dataReabertura ");
			consultaSQL.append(" FROM LY_MATRICULA m ");
			consultaSQL.append(" INNER JOIN LY_DISCIPLINA d ON m.DISCIPLINA = d.DISCIPLINA ");
			consultaSQL.append(" INNER JOIN LY_ALUNO a ON m.ALUNO = a.ALUNO ");
			consultaSQL.append(" WHERE m.ALUNO = :aluno ");
			if (ano != null) {	
				consultaSQL.append("    AND m.ANO = :ano ");
				parametros.put("ano", ano);
			}
			if (semestre != null) { 
				parametros.put("semestre", semestre);
				consultaSQL.append("    AND m.SEMESTRE = :semestre ");
			} 
			if (!Validacoes.ehNullOuVazio(disciplina)){
				parametros.put("disciplina", disciplina);
				consultaSQL.append(" AND m.DISCIPLINA = :disciplina ");
			}
			if (!Validacoes.ehNullOuVazio(turma)){
				parametros.put("turma", turma);
				consultaSQL.append(" AND m.TURMA = :turma ");
			}
			// With the flag set, only enrolments whose situation is exactly 'Matriculado' are
			// returned.
			if(filtraPorSituacaoMatriculaIgualMatriculado){
				consultaSQL.append("  AND m.SIT_MATRICULA = 'Matriculado' ");
			}
			consultaSQL.append(" ORDER BY m.ALUNO, m.DISCIPLINA, m.TURMA, m.ANO, m.SEMESTRE ");
		listaMatriculasAluno = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		
		return listaMatriculasAluno;
	}


	/**
	 * Applies an edited enrolment after a chain of business checks. It changes the situation
	 * through the procedures, fixes debit links when the charge mode changes, checks timetable
	 * clashes on waiting-to-enrolled and closes an open exchange on cancelled-to-enrolled. Any
	 * broken rule throws LyceumException before the procedures run.
	 */
	@Override
	@Transactional
	public void alterarDadosMatricula(DataMap matriculaNova, DataMap matriculaAntiga, Boolean permiteAlteracaoForaPeriodoLetivo, Boolean confirmaExclusaoDebitoDisciplinaCobrancaSerie, Boolean confirmaExclusaoDebitoDisciplinaCobrancaSeparada) {
		// The new entity is the stored row, loaded by the old key, with the edited fields laid
		// over it. The old entity is a second load of the same key, and both loads go through
		// repositorio.detatch.
		Ly_matricula lyMatriculaNova = preencherLyMatricula_Alteracao(matriculaAntiga, matriculaNova);
		Ly_matricula lyMatriculaAntiga = preencherLyMatricula(matriculaAntiga);
		
		Validacoes.validarObjetoNuloOuVazio(lyMatriculaNova, "Matrícula não existe");
		Validacoes.validarObjetoNuloOuVazio(lyMatriculaAntiga, "Matrícula não existe");
		
		// A class without a situation is treated as "", so every rule that needs "Finalizada"
		// fails for it.
		String situacaoTurma = servicoTurma.obterSituacaoDaTurma( 
                                lyMatriculaNova.getDisciplina(),
                                lyMatriculaNova.getTurma(),
                                lyMatriculaNova.getAno(), 
                                lyMatriculaNova.getSemestre());
		
		situacaoTurma = situacaoTurma == null ? "" : situacaoTurma;
		
		// Rules for a situation change: becoming Aprovado needs a finished class. Becoming Rep
		// Nota or Rep Freq is refused from Aprovado and also needs a finished class.
		if(!lyMatriculaNova.getSit_matricula().equals(lyMatriculaAntiga.getSit_matricula())) {
			
			if((lyMatriculaNova.getSit_matricula().equals("Aprovado")) && (!situacaoTurma.equals("Finalizada"))) {
                            throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.nao.pode.alterar.turma.nao.finalizada"));
			}
			if(lyMatriculaNova.getSit_matricula().equals("Rep Nota") || lyMatriculaNova.getSit_matricula().equals("Rep Freq")) {
				if(lyMatriculaAntiga.getSit_matricula().equals("Aprovado")) {
                                    throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.nao.pode.alterar.aprovado.para.reprovado"));
				} 
				if(!situacaoTurma.equals("Finalizada")) {
                                    throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.nao.pode.alterar.turma.nao.finalizada")); 
				}
			}	
		}
		// A changed approval type also needs a finished class; null approval types compare as "".
		String tipoAprovacaoNova = lyMatriculaNova.getTipo_aprovacao() != null ? lyMatriculaNova.getTipo_aprovacao() : "";
		String tipoAprovacaoAntigo = lyMatriculaAntiga.getTipo_aprovacao() != null ? lyMatriculaAntiga.getTipo_aprovacao() : "";			
		if(!tipoAprovacaoNova.equals(tipoAprovacaoAntigo) && !situacaoTurma.equals("Finalizada")) {
                    throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.nao.pode.alterar.turma.nao.finalizada")); 
		}
		
		String mediaFinalNova = lyMatriculaNova.getConceito_fim() != null ? lyMatriculaNova.getConceito_fim() : ""; 
		String mediaFinalAntiga = lyMatriculaAntiga.getConceito_fim() != null ? lyMatriculaAntiga.getConceito_fim() : ""; 
		
		// A changed final grade is accepted only when the new situation is Aprovado, Rep Nota or
		// Rep Freq.
		if(!mediaFinalNova.equals(mediaFinalAntiga)
                && !lyMatriculaNova.getSit_matricula().equals("Aprovado")
                && !lyMatriculaNova.getSit_matricula().equals("Rep Nota")
                && !lyMatriculaNova.getSit_matricula().equals("Rep Freq")) {
			throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.nao.pode.alterar.aluno.deve.estar.aprovado.ou.reprovado"));     
		}
		
		// Course, shift, curriculum and series come from the first curriculum row; with none they
		// stay null and the event and cancellation checks below are skipped or get nulls.
		List<DataMap> curriculoSerie = servicoCurriculo.obterCurriculoAluno(lyMatriculaNova.getAluno()); 

		String curso 	= null;
		String turno 	= null;
		String curriculo = null;
		Short serie = null;
		
		if (curriculoSerie != null && !curriculoSerie.isEmpty()) {
			if(curriculoSerie.get(0) != null && !curriculoSerie.get(0).isEmpty()) {				
				curso 	 = curriculoSerie.get(0).getString("curso");
				turno 	 = curriculoSerie.get(0).getString("turno");
				curriculo = curriculoSerie.get(0).getString("curriculo");
				serie     = curriculoSerie.get(0).getShort("serie");
			} 
		}
		
		// The last-change date is passed to the event checks as its toString text.
		String dt_ultAlt = (lyMatriculaNova.getDt_ultalt() != null ? lyMatriculaNova.getDt_ultalt().toString() : null);
		if (curso != null && !curso.isEmpty()) { 
			if(lyMatriculaNova.getAno() != null && lyMatriculaNova.getSemestre() != null) {
				// Cancelling is refused when event 12 is set for the course and period but its
				// window does not cover the change date.
				if(lyMatriculaNova.getSit_matricula().equals("Cancelado")) {
					DataMap mapExisteEvento12 = servicoEvento.verificaExisteEvento(	TipoEvento.Evento12, curso, 
                                                                                                                                        lyMatriculaNova.getAno(), 
                                                                                                                                        lyMatriculaNova.getSemestre(),
                                               TipoFiltro.SemFiltro,
                                               null, dt_ultAlt, null, null, null);
	       
					if(mapExisteEvento12 != null && !mapExisteEvento12.isEmpty()) {
						Boolean existeEvento12 = mapExisteEvento12.getBoolean("existeEvento");
						Boolean validaEvento12 = mapExisteEvento12.getBoolean("validaEvento");
						
						if(existeEvento12 && (!validaEvento12)) {
                                                    throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.evento.existeEvento.naoValidaEventoCancelamento")); 
						}
					}
				}
			}
		}	
		
		

		// Cancelling also needs the cancellation permission for the student's curriculum, series
		// and discipline.
		if (lyMatriculaNova.getSit_matricula().equals("Cancelado")) {
			servicoPermissaoMatricula.verificaPermissaoCancelamento(curso, turno, curriculo, 
                                serie, 
                                lyMatriculaNova.getAluno(), lyMatriculaNova.getDisciplina());
		}
		
		
		if (curso != null && !curso.isEmpty()) { 
			if(lyMatriculaNova.getAno() != null && lyMatriculaNova.getSemestre() != null) {
				// Locking is refused when event 5 is set but its window does not cover the change
				// date.
				if(lyMatriculaNova.getSit_matricula().equals("Trancado")) {
					DataMap mapExisteEvento5 = servicoEvento.verificaExisteEvento(TipoEvento.Evento5, curso, 
                                            lyMatriculaNova.getAno(), 
                                            lyMatriculaNova.getSemestre(),
                                            TipoFiltro.SemFiltro,
                                            null , dt_ultAlt, null, null, null);
			   	
					if(mapExisteEvento5 != null && !mapExisteEvento5.isEmpty()) {
			   		Boolean existeEvento5 = mapExisteEvento5.getBoolean("existeEvento");
			   		Boolean validaEvento5 = mapExisteEvento5.getBoolean("validaEvento");
			   		
			   		if(existeEvento5 && (!validaEvento5)) {
                                            throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.evento.existeEvento.naoValidaEventoTrancamento")); 
					}
				}
			}
		} 
		}

		
		
		// The academic period's start and end dates, when found, bound the change date below.
		Date dataInicioPL = null;
		Date dataFimPL = null;
		if(lyMatriculaNova.getSemestre() != null){
			DataMap dataInicioEFimPL = servicoPeriodoLetivo.obterDataInicioEFimPeriodoLetivo(lyMatriculaNova.getAno(), lyMatriculaNova.getSemestre());
			if(dataInicioEFimPL != null && !dataInicioEFimPL.isEmpty()){
				dataInicioPL = dataInicioEFimPL.get("dt_inicio") != null ? dataInicioEFimPL.getDate("dt_inicio") : null;
				dataFimPL = dataInicioEFimPL.get("dt_fim") != null ? dataInicioEFimPL.getDate("dt_fim") : null;
			}
		}
		
		// Unless the caller allows changes outside the period, a change date before the start or
		// after the end is refused.
		if((!permiteAlteracaoForaPeriodoLetivo) && (lyMatriculaNova.getDt_ultalt() != null) 
                && (lyMatriculaNova.getDt_ultalt().compareTo(dataInicioPL) < 0 
                || lyMatriculaNova.getDt_ultalt().compareTo(dataFimPL) > 0)) {
			throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.data.fora.periodo.letivo")); 
		}

		// No change is accepted while the student is locked in that year and semester.
		if(lyMatriculaNova.getSemestre() != null){
			Boolean existeAlunoTrancado = servicoAluno.verificarAlunoTrancadoNoAnoSemestre(lyMatriculaNova.getAluno(), lyMatriculaNova.getAno(), lyMatriculaNova.getSemestre());
			if(existeAlunoTrancado){
				throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.existe.aluno.trancado"));
			}
		} 
		
		// The student situation comes from the incoming map, not from the entity; a cancelled
		// student cannot have enrolments changed.
		String sit_aluno = matriculaNova.get("sit_aluno") != null ? 
                        matriculaNova.getString("sit_aluno") : "";
		
		if (sit_aluno.equals(SituacaoAluno.Cancelado.toString())) {
			throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.aluno.cancelado")); 
		}
		
		
		// A missing or empty charge mode defaults to "N", so the comparisons below never see null
		// on the new side.
		if ((lyMatriculaNova.getCobranca_sep() == null) || 
		    (lyMatriculaNova.getCobranca_sep().equals(""))) {
                    
			lyMatriculaNova.setCobranca_sep("N");
		}
                
                
		
		// Debit handling applies only when the student is charged by series rather than by
		// discipline, and only when cobranca_sep changes.
		Boolean ehCobrancaPorDisciplina = servicoCobranca.ehCobrancaPorDisciplina(lyMatriculaNova.getAluno());
		
		Boolean debitoSerie = false;
		Boolean eliminaDebito = false;
		List<DataMap> listaDebitoGeradoParaSerie = null;
		
		if(!ehCobrancaPorDisciplina) {
					
			if(!lyMatriculaAntiga.getCobranca_sep().equals(lyMatriculaNova.getCobranca_sep())){
				// Switching to separate charging: when the student has exactly one series-charged
				// enrolment, its debit is removed after the caller confirms. When there are
				// several, this enrolment just drops its link to the shared debit.
				if (lyMatriculaNova.getCobranca_sep().equals("S")) {
					listaDebitoGeradoParaSerie = listarDebitoGeradoParaSerie(lyMatriculaNova.getAluno(), null, null);
					if(listaDebitoGeradoParaSerie != null && (!listaDebitoGeradoParaSerie.isEmpty())){
						if(listaDebitoGeradoParaSerie.size() <= 1){
							if(!confirmaExclusaoDebitoDisciplinaCobrancaSerie) {
								throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.exclusao.debito.cobranca.serie")); 
							}
							eliminaDebito = true;
						}else{
							lyMatriculaNova.setLanc_deb(null);
						}
					}
				}else{
					// Switching back to series charging: an existing separate debit is removed
					// after confirmation. In both cases debitoSerie relinks the enrolment to the
					// series debit afterwards.
					if(lyMatriculaNova.getLanc_deb() != null) {
						if(!confirmaExclusaoDebitoDisciplinaCobrancaSeparada) {
							throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.exclusao.debito.cobranca.separada")); 
						}
						eliminaDebito = true;
						debitoSerie   = true;
					}else{
						debitoSerie   = true;
					}
				}
			}
			
			
			 
			
			
		}
		
		// An elective group on the enrolment must contain the discipline, or an equivalence of it;
		// otherwise the message names the discipline and group.
		if((lyMatriculaNova.getGrupo_eletiva() != null) && (!lyMatriculaNova.getGrupo_eletiva().isEmpty())) {
			
			Boolean existeDisciplinaGrupoEletivas = servicoAluno.verificarDisciplinaDoAlunoNoGrupoEletivas(lyMatriculaNova.getAluno(), lyMatriculaNova.getGrupo_eletiva(), lyMatriculaNova.getDisciplina());
			if(!existeDisciplinaGrupoEletivas) {
				Boolean existeDisciplinaEquivalente = servicoDisciplinaMatricula.verificaExisteEquivalenciaGrupoEletivas(lyMatriculaNova.getAluno(), lyMatriculaNova.getGrupo_eletiva(), lyMatriculaNova.getDisciplina());
				if(!existeDisciplinaEquivalente) {
                                    throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.nao.existe.equivalencia", 
                                            lyMatriculaNova.getDisciplina(), 
                                            lyMatriculaNova.getGrupo_eletiva())); 
				}
			}
		  
		}
                
                // An approval type is required for Aprovado and forbidden for any other situation.
                if(!lyMatriculaNova.getSit_matricula().equals("Aprovado")){
                    if(lyMatriculaNova.getTipo_aprovacao() != null){
                        throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.situacao.matricula.diferente.aprovada.com.tipo.aprovacao")); 
                    }
                }else{
                    if(lyMatriculaNova.getTipo_aprovacao() == null){
                        throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.situacao.matricula.diferente.aprovada.sem.tipo.aprovacao")); 
                    }
                }
                
		
		// The validated change goes through the staging table and procedures; see
		// alterarSituacaoMatricula.
		alterarSituacaoMatricula(lyMatriculaNova, lyMatriculaAntiga);
		
		// Only the move from Espera to Matriculado runs the clash check, after the situation has
		// been written, so the new enrolment is part of the agenda it checks.
		if (lyMatriculaAntiga.getSit_matricula().equals("Espera") && 
			lyMatriculaNova.getSit_matricula().equals("Matriculado")) {
			verificaChoqueHorarioMatricula(lyMatriculaNova);
		}
		
		// The removal procedure gets the debit number and a description naming the discipline,
		// class, year and period, and the link is then cleared on the entity.
		if(eliminaDebito && !Validacoes.ehNullOuVazio(lyMatriculaNova.getLanc_deb())){
			Vb_remove_debito_matr.Params p = new Vb_remove_debito_matr.Params();
		
			p.setP_lanc_deb(new BigDecimal(lyMatriculaNova.getLanc_deb().longValue()));
			
			p.setP_descricao(new StringBuilder(" Alterada a forma de cobrança: ").append("Disciplina ").append(lyMatriculaNova.getDisciplina()).append(" / Turma : ").append(lyMatriculaNova.getTurma()).append(" / ").append(" Ano: ").append(lyMatriculaNova.getAno()).append(" / Período: ").append(lyMatriculaNova.getSemestre()).toString());
			
			Vb_remove_debito_matr.execute(repositorio, p);
			lyMatriculaNova.setLanc_deb(null);
		}
		
		
		// Relinks to the series debit of the same year and semester. The list is ordered by debit
		// descending, so the first row holds the highest number, and matriculaUpdate stores the
		// link.
		if(debitoSerie){
			List<DataMap> listaDebito = listarDebitoGeradoParaSerie(lyMatriculaNova.getAluno(), lyMatriculaNova.getAno(), lyMatriculaNova.getSemestre());
			
			if(!Validacoes.ehNullOuVazio(listaDebito)){
				if(listaDebito.size() >= 1){
					if(Validacoes.ehNullOuVazio(listaDebito.get(0).getBigDecimal("lancamentoDebito"))) {
						lyMatriculaNova.setLanc_deb(null);
					}else{
						lyMatriculaNova.setLanc_deb(listaDebito.get(0).getBigDecimal("lancamentoDebito").longValue());
					}
					matriculaUpdate(lyMatriculaNova, lyMatriculaAntiga);
				}
			}
		}
		 
		
		// Reopening a cancelled enrolment closes the student's open exchange for the period, the
		// one with no end date, using the change date as its end.
		if(lyMatriculaAntiga.getSit_matricula().equals("Cancelado") && lyMatriculaNova.getSit_matricula().equals("Matriculado")){
		
			Ly_intercambio intercambioOld = servicoIntercambioDAO.listar(lyMatriculaNova.getAluno(), lyMatriculaNova.getAno(), lyMatriculaNova.getSemestre());
			if(!Validacoes.ehNullOuVazio(intercambioOld) && Validacoes.ehNullOuVazio(intercambioOld.getData_final())){
				Ly_intercambio intercambioNew  = intercambioOld;
				intercambioNew.setData_final(lyMatriculaNova.getDt_ultalt());
				
				servicoIntercambioDAO.alterar(intercambioOld, intercambioNew);
			}
		}
		
		
	}
	
	/**
	 * Checks that none of the student's classes in the enrolment's year and semester clash with
	 * the others. It first builds the whole agenda of active enrolments, then checks each class
	 * and subclass against it, throwing the first clash or the first class that lacks hours.
	 */
	@Override
	public void verificaChoqueHorarioMatricula(Ly_matricula lyMatriculaNova){		
		//Listar a grade do aluno
		List<DataMap> matriculas = listarMatriculasDoAluno(lyMatriculaNova.getAluno(), lyMatriculaNova.getAno(), lyMatriculaNova.getSemestre(), null,null, false);
		
		//Carregando os horarios novos
		List<DataMap> horariosSimulaGeraAgenda = new ArrayList<DataMap>();	
		List<DataMap> HorariosDisciplinasMatricula = new ArrayList<DataMap>();
		// The listing uses camel-case aliases; they are copied to the column-style keys that
		// servicoHorarios reads, such as situacaoMatricula to sit_matricula and conceitoFim to
		// conceito_fim.
		for (DataMap matricula : matriculas) {		
			
			//simula matricula dao novos
			matricula.put("sit_matricula", matricula.get("situacaoMatricula"));
			matricula.put("dt_ultalt", matricula.get("dataAtual"));
			matricula.put("obs", matricula.get("Observacao"));
			matricula.put("serie_calculo", matricula.get("serieCalculo"));
			matricula.put("cobranca_sep", matricula.get("ehCobrancaSeparada"));
			matricula.put("grupo_eletiva", matricula.get("grupoEletiva"));
			matricula.put("tipo_aprovacao", matricula.get("tipoAprovacao"));
			matricula.put("conceito_fim", matricula.get("conceitoFim"));
			matricula.put("sit_aluno", matricula.get("situacaoDetalhe"));
			matricula.put("conceito_fim", matricula.get("conceitoFim"));
			matricula.put("conceito_fim_num", matricula.get("conceitoFimNumerico"));
			matricula.put("tot_aulas", matricula.get("totalAulas"));
			matricula.put("perc_presfim", matricula.get("percentualPresencaFim"));
			matricula.put("dt_insercao", matricula.get("dataInsercao"));
			matricula.put("dt_matricula", matricula.get("dataMatricula"));
			matricula.put("num_chamada", matricula.get("numeroChamada"));
			matricula.put("dt_reabertura", matricula.get("dataReabertura"));
			
			HorariosDisciplinasMatricula = servicoHorarios.listarHorariosDisciplinasMatricula(matricula);
			  	
		
			Date dataInicial = null;
			Date dataFinal = null;
			
			Date dataInicioAula = null;
			Date dataFimAula = null;
			
			// The window for each timetable slot starts from the class dates. A lesson start later
			// than the class start replaces it, and a lesson end later than the class end replaces
			// it. Example: class 1 Feb to 30 Jun with lessons 1 Mar to 15 Jul gives 1 Mar to 15
			// Jul.
			for (DataMap horario : HorariosDisciplinasMatricula) {
				
				   dataInicial = horario.getDate("dt_inicio_turma");
				   dataFinal = horario.getDate("dt_fim_turma");
				   
				   dataInicioAula = horario.getDate("data_inicio_aula");
				   dataFimAula = horario.getDate("data_fim_aula");
				   
				   if(!Validacoes.ehNullOuVazio(dataInicioAula)){
					   if(dataInicioAula.after(dataInicial)){
						   dataInicial = dataInicioAula;
					   }
				   }
				   
				   if(!Validacoes.ehNullOuVazio(dataFimAula)){
					   if(dataFimAula.after(dataFinal)){
						   dataFinal = dataFimAula;
					   }
				   }
				   
				   
				   // Locked, exempted and cancelled enrolments are left out of the agenda, so they
				   // neither clash nor are clashed against.
				   if(!matricula.getString("sit_matricula").equals("Trancado") && !matricula.getString("sit_matricula").equals("Dispensado") && !matricula.getString("sit_matricula").equals("Cancelado")){
					   horariosSimulaGeraAgenda.addAll(servicoHorarios.simulaGeraAgenda(horario, dataInicial, dataFinal, matricula.getString("aluno")));				   
				   }
			}		
		}
		    
		
		// Each enrolment's class is checked only when it has a name. With lesson hours,
		// CoincideHorario is asked against the whole agenda, and any non-empty answer becomes the
		// clash message.
		for (DataMap matricula : matriculas) {
			if (!Validacoes.ehNullOuVazio(matricula.getString("turma"))) {
				if (servicoHorarios.existeHoraAula(matricula.getString("disciplina"), matricula.getString("turma"),
						                           matricula.getShort("ano"), matricula.getByte("semestre")) ) {
					
					String coincideHorario = servicoHorarios.CoincideHorario(horariosSimulaGeraAgenda, matricula.getString("disciplina"), matricula.getString("turma"));
					if (!Validacoes.ehNullOuVazio(coincideHorario)) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.coincidencia.horario", coincideHorario));
					}
				} else {
					// Without lesson hours the class must be flagged as having no timetable ("N");
					// any other flag means hours are missing and the enrolment is refused.
					if (!servicoTurma.turmaTemHorario(matricula.getString("disciplina"), matricula.getString("turma"),matricula.getShort("ano"), matricula.getByte("semestre")).equals("N")) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.turma.sem.horario",
								                  matricula.getString("turma"),matricula.getString("disciplina"),matricula.getShort("ano"), matricula.getByte("semestre")));
					}
				}
			}
			
			// Subclass 1 goes through the same two checks, with its own name in the messages.
			if (!Validacoes.ehNullOuVazio(matricula.getString("subturma1"))) {
				if (servicoHorarios.existeHoraAula(matricula.getString("disciplina"), matricula.getString("subturma1"),
                                                   matricula.getShort("ano"), matricula.getByte("semestre"))) {
					
					String coincideHorario = servicoHorarios.CoincideHorario(horariosSimulaGeraAgenda, matricula.getString("disciplina"), matricula.getString("subturma1"));
					if (!Validacoes.ehNullOuVazio(coincideHorario)) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.coincidencia.horario", coincideHorario));
					}
				} else {
					if (!servicoTurma.turmaTemHorario(matricula.getString("disciplina"), matricula.getString("subturma1"),matricula.getShort("ano"), 
							                          matricula.getByte("semestre")).equals("N")) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.turma.sem.horario",
								                  matricula.getString("subturma1"),matricula.getString("disciplina"),matricula.getShort("ano"), matricula.getByte("semestre")));
					}
				}
			}
			
			
			// Subclass 2 goes through the same two checks as the class and subclass 1.
			if (!Validacoes.ehNullOuVazio(matricula.getString("subturma2"))) {
				if (servicoHorarios.existeHoraAula(
							matricula.getString("disciplina"),
							matricula.getString("subturma2"),
							matricula.getShort("ano"), matricula.getByte("semestre"))
						) {
					String coincideHorario = servicoHorarios.CoincideHorario(horariosSimulaGeraAgenda, matricula.getString("disciplina"), matricula.getString("subturma2"));
					if (!Validacoes.ehNullOuVazio(coincideHorario)) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.coincidencia.horario", coincideHorario));
					}
				} else {
					if (!servicoTurma.turmaTemHorario(matricula.getString("disciplina"),
							                          matricula.getString("subturma2"),matricula.getShort("ano"), 
							                          matricula.getByte("semestre")).equals("N")) {
						throw new LyceumException(MensagemLyceum.getReplace(
								"secretaria.matricula.alteracao.turma.sem.horario",
								matricula.getString("subturma2"), matricula.getString("disciplina"), matricula.getShort("ano"), matricula.getByte("semestre")));
					}
				}
			}
		
		}		
	}
	

	/**
	 * Checks that moving one enrolment to a destination class keeps the student's timetable free
	 * of clashes. The enrolment list is taken before the move, the moved row is rewritten in
	 * memory, and the agenda and checks run on that edited list.
	 */
	@Override
	public void verificaChoqueHorarioTransferenciaTurma(Ly_matricula lyMatriculaNova, TransferenciaTurmaTD parametrosTD) {
		//Lista grade do aluno antes da alteracao
		List<DataMap> matriculas = listarMatriculasDoAluno( lyMatriculaNova.getAluno(), lyMatriculaNova.getAno(),
                                                            lyMatriculaNova.getSemestre(), null, null, false);
		
		//Atualiza o objeto com os dados novos		
		for (DataMap matricula : matriculas) {		
			// The first enrolment matching the origin class, discipline, year and period gets the
			// destination class and subclasses. The loop stops there, so only one row is
			// rewritten.
			if (matricula.getString("turma").equals(parametrosTD.getTurmaOrigem())
			&&  matricula.getString("disciplina").equals(parametrosTD.getDisciplinaOrigem()) 
			&&  matricula.getShort("ano").equals(parametrosTD.getAnoOrigem())
			&&  matricula.getByte("semestre").equals(parametrosTD.getPeriodoOrigem()) ) {
				matricula.put("turma", parametrosTD.getTurmaDestino());
				matricula.put("subturma1", parametrosTD.getSubTurma1Destino());
				matricula.put("subturma2", parametrosTD.getSubTurma2Destino());
				
				matricula.put("ano", parametrosTD.getAnoOrigem());
				matricula.put("semestre", parametrosTD.getPeriodoDestino());
				
				break;

			}				
		}
			
		//Carregando os horarios novos
		List<DataMap> horariosSimulaGeraAgenda = new ArrayList<DataMap>();	
		List<DataMap> HorariosDisciplinasMatricula = new ArrayList<DataMap>();
		// The agenda is built exactly as in verificaChoqueHorarioMatricula, including the date
		// widening and the skipped situations.
		for (DataMap matricula : matriculas) {				
			//simula matricula dao novos
			matricula.put("sit_matricula", matricula.get("situacaoMatricula"));
			matricula.put("dt_ultalt", matricula.get("dataAtual"));
			matricula.put("obs", matricula.get("Observacao"));
			matricula.put("serie_calculo", matricula.get("serieCalculo"));
			matricula.put("cobranca_sep", matricula.get("ehCobrancaSeparada"));
			matricula.put("grupo_eletiva", matricula.get("grupoEletiva"));
			matricula.put("tipo_aprovacao", matricula.get("tipoAprovacao"));
			matricula.put("conceito_fim", matricula.get("conceitoFim"));
			matricula.put("sit_aluno", matricula.get("situacaoDetalhe"));
			matricula.put("conceito_fim", matricula.get("conceitoFim"));
			matricula.put("conceito_fim_num", matricula.get("conceitoFimNumerico"));
			matricula.put("tot_aulas", matricula.get("totalAulas"));
			matricula.put("perc_presfim", matricula.get("percentualPresencaFim"));
			matricula.put("dt_insercao", matricula.get("dataInsercao"));
			matricula.put("dt_matricula", matricula.get("dataMatricula"));
			matricula.put("num_chamada", matricula.get("numeroChamada"));
			matricula.put("dt_reabertura", matricula.get("dataReabertura"));
			
			HorariosDisciplinasMatricula = servicoHorarios.listarHorariosDisciplinasMatricula(matricula);
			  		
			Date dataInicial = null;
			Date dataFinal = null;
			
			Date dataInicioAula = null;
			Date dataFimAula = null;
			for (DataMap horario : HorariosDisciplinasMatricula) {
				   dataInicial = horario.getDate("dt_inicio_turma");
				   dataFinal = horario.getDate("dt_fim_turma");
				   
				   dataInicioAula = horario.getDate("data_inicio_aula");
				   dataFimAula = horario.getDate("data_fim_aula");
				   
				   if(!Validacoes.ehNullOuVazio(dataInicioAula)){
					   if(dataInicioAula.after(dataInicial)){
						   dataInicial = dataInicioAula;
					   }
				   }
				   
				   if(!Validacoes.ehNullOuVazio(dataFimAula)){
					   if(dataFimAula.after(dataFinal)){
						   dataFinal = dataFimAula;
					   }
				   }			   
				   
				   if(!matricula.getString("sit_matricula").equals("Trancado") && !matricula.getString("sit_matricula").equals("Dispensado") && !matricula.getString("sit_matricula").equals("Cancelado")){
					   horariosSimulaGeraAgenda.addAll(servicoHorarios.simulaGeraAgenda(horario, dataInicial, dataFinal, matricula.getString("aluno")));				   
				   }
			}		
		}	
		    
		// Only classes with lesson hours are checked for clashes; unlike
		// verificaChoqueHorarioMatricula, a class without hours raises no error here.
		for (DataMap matricula : matriculas) {

			//Caso foi alterado ve se a nova não tem choque junto com as outras
			if (!Validacoes.ehNullOuVazio(matricula.getString("turma"))) {
				if (servicoHorarios.existeHoraAula(matricula.getString("disciplina"), matricula.getString("turma"), matricula.getShort("ano"), matricula.getByte("semestre"))) {
					String coincideHorario = servicoHorarios.CoincideHorario(horariosSimulaGeraAgenda, matricula.getString("disciplina"), matricula.getString("turma"));
					if (!Validacoes.ehNullOuVazio(coincideHorario)) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.coincidencia.horario", coincideHorario));
					}
				}
			}
			
			//Caso foi alterado ve se a nova não tem choque junto com as outras
			if (!Validacoes.ehNullOuVazio(matricula.getString("subturma1"))) {
				if (servicoHorarios.existeHoraAula(matricula.getString("disciplina"),matricula.getString("subturma1"),
						 						   matricula.getShort("ano"), matricula.getByte("semestre"))) {
					String coincideHorario = servicoHorarios.CoincideHorario(horariosSimulaGeraAgenda, matricula.getString("disciplina"), matricula.getString("subturma1"));
					if (!Validacoes.ehNullOuVazio(coincideHorario)) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.coincidencia.horario", coincideHorario));
					}				
				}
			}
			
			//Caso foi alterado ve se a nova não tem choque junto com as outras
			if (!Validacoes.ehNullOuVazio(matricula.getString("subturma2"))) {
				if (servicoHorarios.existeHoraAula(matricula.getString("disciplina"), matricula.getString("subturma2"), matricula.getShort("ano"), matricula.getByte("semestre")) ) {
					String coincideHorario = servicoHorarios.CoincideHorario(horariosSimulaGeraAgenda, matricula.getString("disciplina"), matricula.getString("subturma2"));
					if (!Validacoes.ehNullOuVazio(coincideHorario)) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.coincidencia.horario", coincideHorario));
					}				
				}
			}
		}		
	}

	/**
	 * Returns true when ly_aluno_matricula has any row for the student, year and period.
	 */
	@Override
	public Boolean possuiDividaDeMatricula(String codAluno, Short ano, Byte periodo) {	
		Map<String,Object> parametros = new HashMap<String,Object>();
		parametros.put("ano", ano);
		parametros.put("periodo", periodo);		
		parametros.put("codAluno", codAluno);
		
		String consultaSQL =" SELECT distinct lanc_deb "+ 
							" FROM ly_aluno_matricula "+
							" where aluno = :codAluno"+
							" and  ano =  :ano"+
							" and periodo =  :periodo";
		
		return repositorio.existeRegistroSql(consultaSQL, parametros);		
	}	
	
	/**
	 * Copies the items of the "TipoAprovacao" table into a plain list; each Hd_tabelaitem is used
	 * as a DataMap as it is.
	 */
	@Override
	public List<DataMap> listarTipoAprovacao() {
		List<DataMap> listaTiposAprovacaoMap = new ArrayList<DataMap>();
		List<Hd_tabelaitem> listaTiposAprovacao = servicoTabelaitemDAO.listarItensTabela("TipoAprovacao");
		for (DataMap map : listaTiposAprovacao) {
			listaTiposAprovacaoMap.add(map);
		}
		return listaTiposAprovacaoMap;
	}	

	/**
	 * Lists the elective groups of the student's course, shift and curriculum that contain the
	 * discipline, ordered by group code.
	 */
	@Override
	public List<DataMap> listarGrupoEletivas(String aluno, String disciplina, String grupo) {
		List<DataMap> listaGruposEletivas = new ArrayList<DataMap>();		
		Map<String,Object> parametros = new HashMap<String, Object>();
		parametros.put("aluno", aluno);
		parametros.put("disciplina", disciplina);
		
		StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT gpe.GRUPO_DISC AS grupo, ");
        consultaSQL.append("    gpe.SERIE AS serie ");
        consultaSQL.append(" FROM LY_GRUPO_ELETIVAS gpe ");
        consultaSQL.append(" INNER JOIN LY_GRADE_ELETIVAS gre ON gpe.GRUPO_DISC = gre.GRUPO_DISC ");
        consultaSQL.append("    AND gpe.CURSO = gre.CURSO ");
        consultaSQL.append("    AND gpe.TURNO = gre.TURNO ");
        consultaSQL.append("    AND gpe.CURRICULO = gre.CURRICULO ");
        consultaSQL.append(" INNER JOIN LY_ALUNO a ON gpe.CURSO = a.CURSO ");
        consultaSQL.append("    AND gpe.CURRICULO = a.CURRICULO ");
        consultaSQL.append("    AND gpe.TURNO = a.TURNO ");
        consultaSQL.append(" WHERE a.ALUNO = :aluno ");
        consultaSQL.append("    AND gre.DISCIPLINA = :disciplina ");
        
        // A non-empty grupo narrows the list to that one group; null or "" returns every group.
        if(grupo != null && !grupo.isEmpty()){
        	parametros.put("grupo", grupo);
            consultaSQL.append("  AND gre.GRUPO_DISC = :grupo ");	
        }
           
        consultaSQL.append(" ORDER BY gpe.GRUPO_DISC ");
       
        listaGruposEletivas = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);  
		
		return listaGruposEletivas;
	}
	
	/**
	 * Loads the stored enrolment named by the map's key fields and detaches it. A null or empty
	 * map gives a new, empty Ly_matricula without a query.
	 */
	private Ly_matricula preencherLyMatricula(DataMap matricula) {
		Ly_matricula matriculaLy = new Ly_matricula();
		
		if(matricula==null || matricula.isEmpty()){
			return matriculaLy;
		}
		
		String alunoAntigo = (matricula.get("aluno")!=null)? matricula.getString("aluno"): null;
		String disciplinaAntiga = (matricula.get("disciplina")!=null)? matricula.getString("disciplina"): null;
		String turmaAntiga = (matricula.get("turma")!=null)? matricula.getString("turma"): null;
		Short anoAntigo = (matricula.get("ano")!=null)? matricula.getShort("ano"): null;
		Byte semestreAntigo = (matricula.get("semestre")!=null)? matricula.getByte("semestre"): null;
		
		// The key is built from the map; a key field missing from the map is passed as null.
		Ly_matriculaId id = new Ly_matriculaId(alunoAntigo, disciplinaAntiga, turmaAntiga, anoAntigo, semestreAntigo);
		matriculaLy = (Ly_matricula) repositorio.buscarPorId(id, Ly_matricula.class);		
		repositorio.detatch(matriculaLy);
		return matriculaLy;
	}	
	
	//preencher Objeto ly_matricula
	private Ly_matricula preencherLyMatricula_Alteracao(DataMap matriculaAntiga, DataMap matricula) {
		// Builds the edited enrolment. A null or empty edit map gives an empty entity; otherwise
		// the stored row of the old key is loaded and nine fields are laid over it.
		Ly_matricula matriculaLy = new Ly_matricula();
		
		if(matricula==null || matricula.isEmpty()){
			return matriculaLy;
		}
				
		// Every overlaid field is copied even when its key is absent, so a missing "obs" clears
		// the observation. Fields not listed, such as the class, subclasses, year and debit, keep
		// their stored values.
		matriculaLy = preencherLyMatricula(matriculaAntiga);
		if(matriculaLy != null){
			
			String sit_matricula = (matricula.get("sit_matricula")!=null)? matricula.getString("sit_matricula"): null;
			matriculaLy.setSit_matricula(sit_matricula);
			Date dt_ultalt = (matricula.get("dt_ultalt")!=null)? matricula.getDate("dt_ultalt"): null;
			matriculaLy.setDt_ultalt(dt_ultalt);
			String obs = (matricula.get("obs")!=null)? matricula.getString("obs"): null;
			matriculaLy.setObs(obs);			
		
			Byte semestre = (matricula.get("semestre")!=null)? matricula.getByte("semestre"): null;
			matriculaLy.setSemestre(semestre);
			
			Short serie_calculo = (matricula.get("serie_calculo")!=null)? matricula.getShort("serie_calculo"): null;
			matriculaLy.setSerie_calculo(serie_calculo);
			
			String grupo_eletiva = (matricula.get("grupo_eletiva")!=null)? matricula.getString("grupo_eletiva"): null;
			matriculaLy.setGrupo_eletiva(grupo_eletiva);
			
			String tipo_aprovacao = (matricula.get("tipo_aprovacao")!=null)? matricula.getString("tipo_aprovacao"): null;
			matriculaLy.setTipo_aprovacao(tipo_aprovacao);
			
			String conceito_fim = (matricula.get("conceito_fim")!=null)? matricula.getString("conceito_fim"): null;
			matriculaLy.setConceito_fim(conceito_fim);
			
			String cobranca_sep = (matricula.get("cobranca_sep")!=null)? matricula.getString("cobranca_sep"): null;
			matriculaLy.setCobranca_sep(cobranca_sep);
		}
		
	
		return matriculaLy;
	}	

	/**
	 *  Verificado se o aluno tem uma matricula ativa
	 *  @param codAluno, codigo do aluno 
	 *  @return  True ou False.
	 *  
	 */
	@Override
	@Transactional
	public boolean verificaSeAlunoPossuiMatriculaAtiva(String codAluno) {
		// True when the student has at least one enrolment in 'Matriculado', in any period.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		StringBuilder sql = new StringBuilder("select 1 from ly_matricula  where aluno = :codAluno " + " and sit_matricula = 'Matriculado' ");
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		return repositorio.existeRegistroSql(sql.toString(), params);
	}
	

	/**
	 * Updates a stored enrolment straight from the transfer object with no procedure call. It
	 * requires an existing row, one of the nine accepted situations and a change date, then writes
	 * and flushes.
	 */
	@Override
	@Transactional
	public void matriculaUpdateSimplificado(DadosMatriculaTD dadosMatriculaTD) {
		Validacoes.validarCampoObrigatorio(dadosMatriculaTD,"Dados da matrícula");
		Ly_matriculaId mId = new Ly_matriculaId();
		mId.setAluno(dadosMatriculaTD.getCodAluno()); 
		mId.setDisciplina(dadosMatriculaTD.getCodDisciplina());
		mId.setTurma(dadosMatriculaTD.getCodTurma());
		mId.setAno(dadosMatriculaTD.getAno());
		mId.setSemestre(dadosMatriculaTD.getSemestre());
		Ly_matricula m = repositorio.buscarPorId(mId, Ly_matricula.class);
		if (m == null) {
			throw new LyceumException(MensagemLyceum.get(
					"secretaria.matricula.alteracao.matricula.invalida"));
		}
		if (Validacoes.ehNullOuVazio(dadosMatriculaTD.getSituacaoMatricula())) {
			throw new LyceumException(MensagemLyceum.get(
					"secretaria.matricula.alteracao.situacao.matricula.nao.pode.ser.nula"));
		} else {
			// The accepted situations are the nine codes that listarSituacaoMatricula offers.
			if (!"Matriculado".equals(dadosMatriculaTD.getSituacaoMatricula()) 
			&&	!"Rep Nota".equals(dadosMatriculaTD.getSituacaoMatricula()) 
			&& !"Trancado".equals(dadosMatriculaTD.getSituacaoMatricula())  
			&& !"Cancelado".equals(dadosMatriculaTD.getSituacaoMatricula()) 
			&& !"Rep Freq".equals(dadosMatriculaTD.getSituacaoMatricula())
			&& !"Dispensado".equals(dadosMatriculaTD.getSituacaoMatricula())
			&& !"Aprovado".equals(dadosMatriculaTD.getSituacaoMatricula())
			&& !"Espera".equals(dadosMatriculaTD.getSituacaoMatricula())
			&& !"Inconcluido".equals(dadosMatriculaTD.getSituacaoMatricula())) {
				throw new LyceumException(MensagemLyceum.get(
						"secretaria.matricula.alteracao.situacao.matricula.invalida"));
			}
		}
		if (dadosMatriculaTD.getDataUltimaAlteracao() == null) {
			throw new LyceumException(MensagemLyceum.get(
					"secretaria.matricula.alteracao.data.ultima.alteracao.nao.pode.ser.nula"));
		}
		// Year and semester are set from the same values used to find the row, so they stay as
		// they were; the other setters replace the fields with the given values, null included.
		m.setAno(dadosMatriculaTD.getAno());
		m.setSemestre(dadosMatriculaTD.getSemestre());
		m.setSit_matricula(dadosMatriculaTD.getSituacaoMatricula());
		m.setDt_ultalt(dadosMatriculaTD.getDataUltimaAlteracao());
		m.setObs(dadosMatriculaTD.getObservacao());
		m.setSerie_calculo(dadosMatriculaTD.getSerieCalculo());
		m.setGrupo_eletiva(dadosMatriculaTD.getGrupoEletiva());
		m.setTipo_aprovacao(dadosMatriculaTD.getTipoAprovacao());		
		m.setConceito_fim(dadosMatriculaTD.getConceitoFim());
		repositorio.alterar(m);
		repositorio.flush();
	}

	/**
	 * Lists the debit numbers of the student's series-charged enrolments. Null or empty year and
	 * semester drop those filters, so the first call in alterarDadosMatricula sees every period.
	 */
	@Override
	public List<DataMap> listarDebitoGeradoParaSerie(String aluno, Short ano, Byte semestre) {
		List<DataMap> listaDebitoGeradoSerie = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("aluno", aluno);
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT LANC_DEB AS lancamentoDebito ");
		consultaSQL.append(" FROM LY_MATRICULA ");
		consultaSQL.append(" WHERE ALUNO = :aluno ");
		consultaSQL.append("    AND COBRANCA_SEP = 'N' ");

		if (!Validacoes.ehNullOuVazio(ano)) {
			parametros.put("ano", ano);
			consultaSQL.append(" AND ANO = :ano ");
		}
		if (!Validacoes.ehNullOuVazio(semestre)) {
			parametros.put("semestre", semestre);
			consultaSQL.append(" AND SEMESTRE = :semestre ");
		}

		// Descending order puts the highest debit number first, which alterarDadosMatricula relies
		// on when relinking.
		consultaSQL.append(" ORDER BY LANC_DEB DESC ");
		listaDebitoGeradoSerie = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		return listaDebitoGeradoSerie;
	}
	
	/**
	 * Changes an enrolment through the procedures. It stages the new values under the session id,
	 * validates them, asks whether the old-to-new situation move is allowed, saves the entity,
	 * then runs the audit procedure with both old and new values. Each procedure failure throws
	 * LyceumException with the returned text.
	 */
	@Override
	public void alterarSituacaoMatricula(Ly_matricula novo,
			Ly_matricula antigo) {
		Validacoes.validarCampoObrigatorio(novo,"Matrícula Novo");
		Validacoes.validarCampoObrigatorio(antigo,"Matrícula Antigo");
		// The session id keys the staging rows, and clearing first removes rows left by an earlier
		// call in the same session.
		String spid = dataBaseUtil.getCurrentSPID();
		limpaLyProcessaMatriculaGrupo(spid);
		ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();
		matriculaGrupo.setSessaoId(spid);
		matriculaGrupo.setDisciplina(novo.getDisciplina());//disciplina nova
		matriculaGrupo.setTurma(novo.getTurma());//turma nova
		matriculaGrupo.setAno(novo.getAno());//ano novo
		matriculaGrupo.setSemestre(novo.getSemestre());//semestre novo
		matriculaGrupo.setSubturma1(Validacoes.ehNullOuVazio(novo.getSubturma1()) ? null : novo.getSubturma1());//subtrurma nova
		matriculaGrupo.setSubturma2(Validacoes.ehNullOuVazio(novo.getSubturma2()) ? null : novo.getSubturma2());//subtrurma2 nova
		matriculaGrupo.setSituacaoMatricula(novo.getSit_matricula());//sit_matricula nova
		matriculaGrupo.setSituacaoDetalhe(Validacoes.ehNullOuVazio(novo.getSit_detalhe()) ? null : novo.getSit_detalhe());//sit_detalhe nova
		matriculaGrupo.setObservacao(novo.getObs());//obs nova
		matriculaGrupo.setMatriculaNova(true);
		matriculaGrupo.setSerieCalculo(novo.getSerie_calculo());//série cálculo nova
		// A null charge mode is staged as "N".
		matriculaGrupo.setCobrancaSep(novo.getCobranca_sep() != null ? novo.getCobranca_sep().toString() : "N");//cobranca sep nova
		matriculaGrupo.setDataInsercao(novo.getDt_insercao());//dt insercao nova
		matriculaGrupo.setDataMatricula(novo.getDt_matricula());//dt matricula nova
		matriculaGrupo.setGrupoEletiva("".equals(novo.getGrupo_eletiva()) ? null : novo.getGrupo_eletiva());//grupo eletiva novo
		matriculaGrupo.setConfirmacaoLider("N");
		matriculaGrupo.setAlocado("N");
		matriculaGrupo.setOpcao("1");//opcao matricula nova
		matriculaGrupo.setContexto("Tela de Matricula");
		
		//validações da matrícula - valor default true
		matriculaGrupo.setVerificaVaga(true);
		matriculaGrupo.setVerificaHorario(true);
		matriculaGrupo.setVerificaPreRequisitos(true);
		matriculaGrupo.setVerificaGrade(true);
		matriculaGrupo.setVerificaMaxReprovacoes(true);
		matriculaGrupo.setVerificaDisciplinaAdapt(true);
		matriculaGrupo.setVerificaPlanoEstudo(true);
		matriculaGrupo.setVerificaCargaHoraria(true);
		matriculaGrupo.setAceiteOnline(true);
		matriculaGrupo.setDataUltAlt(novo.getDt_ultalt());//dt ult alt nova
		matriculaGrupo.setLanc_deb(novo.getLanc_deb());//lanc deb novo
		matriculaGrupo.setConceitoFim(novo.getConceito_fim());//conceito_fim novo
		matriculaGrupo.setConceitoFimNum(novo.getConceito_fim_num());//conceito_fim_num novo
		matriculaGrupo.setTotAulas(novo.getTot_aulas());//tot_aulas novo
		matriculaGrupo.setPercPresfim(novo.getPerc_presfim());//perc presfim novo
		matriculaGrupo.setNumChamada(novo.getNum_chamada());//num chamada novo
		matriculaGrupo.setDtReabertura(novo.getDt_reabertura());//dt reabertura novo
		// The staging row is stamped with the current time.
		matriculaGrupo.setStampAtualizacao(new Date());
		matriculaGrupo.setTipoAprovacao(novo.getTipo_aprovacao());//tipo aprovacao
		// The flush makes the staging row visible to the procedure, which reads it by session id.
		repositorio.inserir(matriculaGrupo);
		repositorio.flush();
 		
		// Field validation with situation checking on. A result other than "S" throws the
		// procedure's message, with the field appended: "Turma inválida" and field "TURMA" become
		// "Turma inválida\nCampo: TURMA".
		Matricula_valid_fields.Params p = new Matricula_valid_fields.Params();
		p.setP_aluno(novo.getAluno());//aluno novo
		p.setP_disciplina(novo.getDisciplina());//disciplina nova
		p.setP_turma(novo.getTurma());//turma nova
		p.setP_ano(new BigDecimal(novo.getAno()));//ano novo
		p.setP_semestre(new BigDecimal(novo.getSemestre()));//semestre nova
		p.setP_validasit("S");//validar situação
		p.setP_sessao_id(spid);//spid retornado do banco
		Matricula_valid_fields.execute(repositorio, p);
		if (!"S".equals(p.getP_return())) {
			String campo = p.getP_campo();
			String msgErro = p.getP_mensagem();
			if(!Validacoes.ehNullOuVazio(campo)){
				msgErro = msgErro + "\nCampo: " + campo;
			}
			throw new LyceumException(msgErro);
		}
		// Asks whether the situation may move from the old value to the new one for this student
		// and discipline. The total flag is "N", and the same message handling applies.
		Matricula_mayupdate.Params paramsMayUpdate = new Matricula_mayupdate.Params();	
		paramsMayUpdate.setP_aluno(novo.getAluno()); //aluno novo
		paramsMayUpdate.setP_disciplina(novo.getDisciplina());//disciplina nova
		paramsMayUpdate.setP_sit_matricula_old(antigo.getSit_matricula());//situação matricula antiga
		paramsMayUpdate.setP_sit_matricula_new(novo.getSit_matricula());//situação matricula nova
		paramsMayUpdate.setP_total("N");
		Matricula_mayupdate.execute(repositorio, paramsMayUpdate);
		if (!"S".equals(paramsMayUpdate.getP_sucesso())) {
			String campo = paramsMayUpdate.getP_campo();
			String msgErro = paramsMayUpdate.getP_mensagem();
			if(!Validacoes.ehNullOuVazio(campo)){
				msgErro = msgErro + "\nCampo: " + campo;
			}
			throw new LyceumException(msgErro);
		}
		// The entity is written only after both procedures accepted it.
		repositorio.alterar(novo);
		repositorio.flush();
		
		//verificar o cumpriu grupo
		boolean cumpriuGrupo = false;
		// Whether the student completed an elective group is computed only for an "Eletiva"
		// enrolment without a group. With groups found, the first group is checked; otherwise the
		// check runs with no group. curriculoAluno must have a first row here.
		if (!Validacoes.ehNullOuVazio(novo.getSit_detalhe()) 
				&& novo.getSit_detalhe().equals("Eletiva")
				&& Validacoes.ehNullOuVazio(novo.getGrupo_eletiva())){
			
			List<DataMap> listaGrupoEletivas = listarGrupoEletivas(novo.getAluno(), novo.getDisciplina(), null);
			
			List<DataMap> curriculoAluno = servicoCurriculo.obterCurriculoAluno(novo.getAluno());
			
			if (!Validacoes.ehNullOuVazio(listaGrupoEletivas)){
				if (listaGrupoEletivas.size() >= 1){
					cumpriuGrupo = servicoDisciplina.verificarGrupoEletivasDoAluno(
							novo.getAluno(), 
							curriculoAluno.get(0).getString("curso"), 
							curriculoAluno.get(0).getString("turno"), 
							curriculoAluno.get(0).getString("curriculo"), 
							true, 
							true, 
							listaGrupoEletivas.get(0).getString("grupo"));
				}
			}else{
				cumpriuGrupo = servicoDisciplina.verificarGrupoEletivasDoAluno(
						novo.getAluno(), 
						curriculoAluno.get(0).getString("curso"), 
						curriculoAluno.get(0).getString("turno"), 
						curriculoAluno.get(0).getString("curriculo"), 
						true, 
						true, 
						null);
			}
		}

		// The audit procedure receives every field twice, old and new. Numbers are passed as
		// BigDecimal or null, and charge modes go through Formatador.toSN.
		A_apou_ly_matricula.Params paramsApou = new A_apou_ly_matricula.Params();
		paramsApou.setOldaluno(antigo.getAluno());//aluno antigo
		paramsApou.setOlddisciplina(antigo.getDisciplina());//disciplina antiga
		paramsApou.setOldturma(antigo.getTurma());//turma antiga
		paramsApou.setOldano(antigo.getAno() != null ? new BigDecimal(antigo.getAno()) : null);//ano antigo
		paramsApou.setOldsemestre(antigo.getSemestre() != null ? new BigDecimal(antigo.getSemestre()) : null);//semestre antigo
		paramsApou.setOldsit_matricula(antigo.getSit_matricula());//situação matricula antiga
		paramsApou.setOldconceito_fim(antigo.getConceito_fim());//conceito fim antiga
		paramsApou.setOldconceito_fim_num(antigo.getConceito_fim_num());//conceito fim num antigo
		paramsApou.setOldtot_aulas(antigo.getTot_aulas() != null ? new BigDecimal(antigo.getTot_aulas()) : null);//tot aulas antiga
		paramsApou.setOldobs(antigo.getObs());//obs antiga
		paramsApou.setOldperc_presfim(antigo.getPerc_presfim());//perc_presfim antiga
		paramsApou.setOldlanc_deb(antigo.getLanc_deb() != null ? new BigDecimal(antigo.getLanc_deb()) : null);//lanc_deb ant
		paramsApou.setOlddt_ultalt(antigo.getDt_ultalt());//dt_ultalt ant
		paramsApou.setOldsubturma1(antigo.getSubturma1());//subturma ant
		paramsApou.setOldsubturma2(antigo.getSubturma2());//subturma2 ant
		paramsApou.setOldcobranca_sep(antigo.getCobranca_sep() != null ?  Formatador.toSN(antigo.getCobranca_sep()) : null);//cobranca_sep ant
		paramsApou.setOldsit_detalhe(antigo.getSit_detalhe());//sit_detalhe ant
		paramsApou.setOldserie_calculo(antigo.getSerie_calculo()!= null ? new BigDecimal(antigo.getSerie_calculo()) : null);//serie_calculo ant
		paramsApou.setOlddt_insercao(antigo.getDt_insercao());//dt_insercao ant
		paramsApou.setOlddt_matricula(antigo.getDt_matricula());//dt_matricula ant
		paramsApou.setOldnum_chamada(antigo.getNum_chamada() != null ? new BigDecimal(antigo.getNum_chamada()) : null);//num_chamada ant
		paramsApou.setOldgrupo_eletiva(antigo.getGrupo_eletiva());//grupo_eletiva ant
		paramsApou.setOlddt_reabertura(antigo.getDt_reabertura());//dt_reabertura ant
		paramsApou.setAluno(novo.getAluno());//aluno novo
		paramsApou.setDisciplina(novo.getDisciplina());//disciplina nova
		paramsApou.setTurma(novo.getTurma());//turma nova
		paramsApou.setAno(novo.getAno() != null ? new BigDecimal(novo.getAno()) : null);//ano novo
		paramsApou.setSemestre(novo.getSemestre() != null ? new BigDecimal(novo.getSemestre()) : null);//semestre novo
		paramsApou.setSit_matricula(novo.getSit_matricula());//situação matricula novo
		paramsApou.setConceito_fim(novo.getConceito_fim());//conceito fim novo
		paramsApou.setConceito_fim_num(novo.getConceito_fim_num());//conceito fim num novo
		paramsApou.setTot_aulas(novo.getTot_aulas() != null ? new BigDecimal(novo.getTot_aulas()) : null);//tot aulas novo
		paramsApou.setObs(novo.getObs());//obs novo
		paramsApou.setPerc_presfim(novo.getPerc_presfim());//perc_presfim novo
		paramsApou.setLanc_deb(novo.getLanc_deb() != null ? new BigDecimal(novo.getLanc_deb()) : null);//lanc_deb novo
		paramsApou.setDt_ultalt(novo.getDt_ultalt());//dt_ultalt novo
		paramsApou.setSubturma1(novo.getSubturma1());//subturma novo
		paramsApou.setSubturma2(novo.getSubturma2());//subturma2 novo
		paramsApou.setCobranca_sep(novo.getCobranca_sep() != null ?  Formatador.toSN(novo.getCobranca_sep()) : null);//cobranca_sep novo
		paramsApou.setSit_detalhe(novo.getSit_detalhe());//sit_detalhe novo
		paramsApou.setSerie_calculo(novo.getSerie_calculo() != null ? new BigDecimal(novo.getSerie_calculo()) : null);//serie_calculo novo
		paramsApou.setDt_insercao(novo.getDt_insercao());//dt_insercao novo
		paramsApou.setDt_matricula(novo.getDt_matricula());//dt_matricula novo
		paramsApou.setNum_chamada(novo.getNum_chamada() != null ? new BigDecimal(novo.getNum_chamada()) : null);//num_chamada novo
		paramsApou.setGrupo_eletiva(novo.getGrupo_eletiva());//grupo_eletiva novo
		paramsApou.setDt_reabertura(novo.getDt_reabertura());//dt_reabertura novo
		paramsApou.setCumpriu_grupo(cumpriuGrupo ? "S" : "N");//obtem o parâmetro cumpriu grupo
		A_apou_ly_matricula.execute(repositorio, paramsApou);
		// Any non-empty error from the audit procedure becomes a LyceumException; the change
		// already saved belongs to the same transaction.
		if (!Validacoes.ehNullOuVazio(paramsApou.getErro())) {
			throw new LyceumException(paramsApou.getErro());
		}
	}
	
	/**
	 * True when the detail code is registered in LY_SIT_DETALHE_MATRICULA.
	 */
	@Override
	public Boolean verificarSeExisteSituacaoDetalheMatricula(String situacaoDetalheMatricula) {
		Boolean existeSituacaoMatricula = false;
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("situacaoDetalheMatricula", situacaoDetalheMatricula);
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT 1 ");
		consultaSQL.append(" FROM LY_SIT_DETALHE_MATRICULA ");
		consultaSQL.append(" WHERE SIT_DETALHE = :situacaoDetalheMatricula ");
		existeSituacaoMatricula = repositorio.existeRegistroSql(consultaSQL.toString(), parametros);
		return existeSituacaoMatricula;
	}
	
	/**
	 * Inserts one enrolment through Matricula_insert. NESTED propagation runs it in a savepoint
	 * when a transaction exists, so a caller can keep its transaction after this step fails. The
	 * insert, confirmation and enrolment dates are set to now.
	 */
	@Transactional(propagation=Propagation.NESTED)
	@Override
	public void matriculaInsert(Ly_matricula matricula, boolean ver_LimiteCredito){
		
		Validacoes.validarCampoObrigatorio(matricula,"Matrícula nova");
		
		String spid = dataBaseUtil.getCurrentSPID();
		limpaLyProcessaMatriculaGrupo(spid);
		ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();
		matriculaGrupo.setSessaoId(spid);
		matriculaGrupo.setDisciplina(matricula.getDisciplina());//disciplina nova
		matriculaGrupo.setTurma(matricula.getTurma());//turma nova
		matriculaGrupo.setAno(matricula.getAno());//ano novo
		matriculaGrupo.setSemestre(matricula.getSemestre());//semestre novo
		matriculaGrupo.setSubturma1(Validacoes.ehNullOuVazio(matricula.getSubturma1()) ? null : matricula.getSubturma1());//subtrurma nova
		matriculaGrupo.setSubturma2(Validacoes.ehNullOuVazio(matricula.getSubturma2()) ? null : matricula.getSubturma2());//subtrurma2 nova
		matriculaGrupo.setSituacaoMatricula(matricula.getSit_matricula());//sit_matricula nova
		matriculaGrupo.setSituacaoDetalhe(Validacoes.ehNullOuVazio(matricula.getSit_detalhe()) ? null : matricula.getSit_detalhe());//sit_detalhe nova
		matriculaGrupo.setObservacao(matricula.getObs());//obs nova
		matriculaGrupo.setMatriculaNova(true);
		matriculaGrupo.setSerieCalculo(matricula.getSerie_calculo());//série cálculo nova
		// Unlike the update paths, a null charge mode is staged as null here, not "N".
		matriculaGrupo.setCobrancaSep(matricula.getCobranca_sep() != null ? matricula.getCobranca_sep().toString() : null);//cobranca sep nova
		matriculaGrupo.setDataConfirmacao(new Date());//data confirmacao nova
		matriculaGrupo.setDataInsercao(new Date()); //data insercao nova
		matriculaGrupo.setDataMatricula(new Date()); // data matricula nova
		matriculaGrupo.setGrupoEletiva("".equals(matricula.getGrupo_eletiva()) ? null : matricula.getGrupo_eletiva());//grupo eletiva novo
		matriculaGrupo.setConfirmacaoLider("N");
		matriculaGrupo.setAlocado("N");
		matriculaGrupo.setOpcao("1");//opcao matricula nova
		matriculaGrupo.setContexto("Tela de Matricula");
		
		//validações da matrícula - valor default true
		matriculaGrupo.setVerificaVaga(true);
		matriculaGrupo.setVerificaHorario(true);
		matriculaGrupo.setVerificaPreRequisitos(true);
		// The credit-limit check follows the caller's flag, while every other check is fixed to
		// true.
		matriculaGrupo.setVerificaLimitesCreditos(ver_LimiteCredito);
		matriculaGrupo.setVerificaGrade(true);
		matriculaGrupo.setVerificaMaxReprovacoes(true);
		matriculaGrupo.setVerificaDisciplinaAdapt(true);
		matriculaGrupo.setVerificaPlanoEstudo(true);
		matriculaGrupo.setVerificaCargaHoraria(true);
		matriculaGrupo.setAceiteOnline(true);

		// The flush makes the staging row visible to the procedure, which reads it by session id.
		repositorio.inserir(matriculaGrupo);
		repositorio.flush();
 		
		Matricula_insert.Params p = new Matricula_insert.Params();
		p.setP_sessao_id(spid);//sessao banco
		p.setP_aluno(matricula.getAluno());//aluno novo
		p.setP_disciplina(matricula.getDisciplina());//disciplina novo
		p.setP_turma(matricula.getTurma());//turma novo
		p.setP_ano(matricula.getAno() != null ? new BigDecimal(matricula.getAno()) : null);//ano novo
		p.setP_semestre(matricula.getSemestre() != null ? new BigDecimal(matricula.getSemestre()) : null);//semestre novo
		// Fixed procedure flags: not basic education, extensive validation on, class and period
		// validation off.
		p.setP_ensbas("N");//ensino basico sempre não
		p.setP_validextensiva("S");//validar extensiva = sim
		p.setP_validaturma("N");//validar turma = não
		p.setP_validaperiodo("N");//validar periodo = não
		
		Matricula_insert.execute(repositorio, p);
		
		// A result other than "S" throws the procedure's message with the field appended, and the
		// clearing below is skipped; the clearing at the start of the next call in the session
		// removes that row.
		if (!"S".equals(p.getP_sucesso())) {
			String campo = p.getP_campo();
			String msgErro = p.getP_mensagem();
			if(!Validacoes.ehNullOuVazio(campo)){
				msgErro = msgErro + "\nCampo: " + campo;
			}
			throw new LyceumException(msgErro);
		}
		// On success this session's staging rows are removed.
		limpaLyProcessaMatriculaGrupo(spid);
	}

	/**
	 * Updates an enrolment through Matricula_update, passing both the old key and the new one. The
	 * class, year or semester can therefore change as well as the other fields.
	 */
	@Override
	@Transactional
	public void matriculaUpdate(Ly_matricula matriculaNova, Ly_matricula matriculaVelha)  {
		
		Validacoes.validarCampoObrigatorio(matriculaNova, "Matrícula nova");
		Validacoes.validarCampoObrigatorio(matriculaVelha, "Matrícula antiga");
		
		String spid = this.dataBaseUtil.getCurrentSPID();
		
		this.limpaLyProcessaMatriculaGrupo(spid);
		
		
		ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();
		
		matriculaGrupo.setSessaoId(spid);
		
		matriculaGrupo.setDisciplina(matriculaNova.getDisciplina());
		matriculaGrupo.setTurma(matriculaNova.getTurma());
		matriculaGrupo.setAno(matriculaNova.getAno());
		matriculaGrupo.setSemestre(matriculaNova.getSemestre());
		matriculaGrupo.setSubturma1( Validacoes.ehNullOuVazio(matriculaNova.getSubturma1()) ? null : matriculaNova.getSubturma1());
		matriculaGrupo.setSubturma2( Validacoes.ehNullOuVazio(matriculaNova.getSubturma2()) ? null : matriculaNova.getSubturma2());
		matriculaGrupo.setSituacaoMatricula(matriculaNova.getSit_matricula());
		matriculaGrupo.setSituacaoDetalhe( Validacoes.ehNullOuVazio(matriculaNova.getSit_detalhe()) ? null : matriculaNova.getSit_detalhe());
		
		matriculaGrupo.setObservacao(matriculaNova.getObs());
		matriculaGrupo.setMatriculaNova(true);
		matriculaGrupo.setSerieCalculo(matriculaNova.getSerie_calculo());
		// A null charge mode is staged as "N", as in alterarSituacaoMatricula.
		matriculaGrupo.setCobrancaSep((matriculaNova.getCobranca_sep() != null) ? matriculaNova.getCobranca_sep().toString() : "N");
		matriculaGrupo.setDataInsercao(matriculaNova.getDt_insercao());
		matriculaGrupo.setDataMatricula(matriculaNova.getDt_matricula());
		matriculaGrupo.setGrupoEletiva(("".equals(matriculaNova.getGrupo_eletiva()) ? null : matriculaNova.getGrupo_eletiva()));
		matriculaGrupo.setConfirmacaoLider("N");
		matriculaGrupo.setAlocado("N");
		matriculaGrupo.setOpcao("1");
		matriculaGrupo.setContexto("Tela de Matricula");
		matriculaGrupo.setVerificaVaga(true);
		matriculaGrupo.setVerificaHorario(true);
		matriculaGrupo.setVerificaPreRequisitos(true);
		matriculaGrupo.setVerificaGrade(true);
		matriculaGrupo.setVerificaMaxReprovacoes(true);
		matriculaGrupo.setVerificaDisciplinaAdapt(true);
		matriculaGrupo.setVerificaPlanoEstudo(true);
		matriculaGrupo.setVerificaCargaHoraria(true);
		matriculaGrupo.setAceiteOnline(true);
		
		// The entity's change date is staged here and then overwritten by the server time below;
		// the later call wins.
		matriculaGrupo.setDataUltAlt(matriculaNova.getDt_ultalt());		
		matriculaGrupo.setLanc_deb(matriculaNova.getLanc_deb());
		matriculaGrupo.setConceitoFim(matriculaNova.getConceito_fim());
		matriculaGrupo.setConceitoFimNum(matriculaNova.getConceito_fim_num());
		matriculaGrupo.setTotAulas(matriculaNova.getTot_aulas());
		matriculaGrupo.setPercPresfim(matriculaNova.getPerc_presfim());
		matriculaGrupo.setNumChamada(matriculaNova.getNum_chamada());
		matriculaGrupo.setDtReabertura(matriculaNova.getDt_reabertura());
		matriculaGrupo.setStampAtualizacao(new Date());
		matriculaGrupo.setTipoAprovacao(matriculaNova.getTipo_aprovacao());

		// Example: an entity dated yesterday is staged with the current date and time from
		// servicoData.
		matriculaGrupo.setDataUltAlt( this.servicoData.getDataHoraCorrenteDate() );
		
		// The ten free fields are staged so that the procedure can carry them over.
		matriculaGrupo.setFl_field_01(matriculaNova.getFl_field_01());
		matriculaGrupo.setFl_field_02(matriculaNova.getFl_field_02());
		matriculaGrupo.setFl_field_03(matriculaNova.getFl_field_03());
		matriculaGrupo.setFl_field_04(matriculaNova.getFl_field_04());
		matriculaGrupo.setFl_field_05(matriculaNova.getFl_field_05());
		matriculaGrupo.setFl_field_06(matriculaNova.getFl_field_06());
		matriculaGrupo.setFl_field_07(matriculaNova.getFl_field_07());
		matriculaGrupo.setFl_field_08(matriculaNova.getFl_field_08());
		matriculaGrupo.setFl_field_09(matriculaNova.getFl_field_09());
		matriculaGrupo.setFl_field_10(matriculaNova.getFl_field_10());
		
		
		// The flush makes the staging row visible to the procedure, which reads it by session id.
		this.repositorio.inserir(matriculaGrupo);
				
		this.repositorio.flush();	
		
		// Year and semester are narrowed to short and byte before conversion, and null stays null
		// for both the old and new keys.
		Matricula_update.Params p = new Matricula_update.Params();
		
		p.setP_sessao_id(spid);
		p.setP_aluno_old(matriculaVelha.getAluno());
		p.setP_disciplina_old(matriculaVelha.getDisciplina());
		p.setP_turma_old(matriculaVelha.getTurma());
		p.setP_ano_old(matriculaVelha.getAno()!= null ? new BigDecimal(matriculaVelha.getAno().shortValue()) : null);
		p.setP_semestre_old(matriculaVelha.getSemestre() != null ? new BigDecimal(matriculaVelha.getSemestre().byteValue()) : null);
		
		p.setP_aluno_new(matriculaNova.getAluno());
		p.setP_disciplina_new(matriculaNova.getDisciplina());
		p.setP_turma_new(matriculaNova.getTurma());
		p.setP_ano_new(matriculaNova.getAno() != null ? new BigDecimal(matriculaNova.getAno().shortValue()) : null);
		p.setP_semestre_new(matriculaNova.getSemestre() != null ? new BigDecimal(	matriculaNova.getSemestre().byteValue()) : null);
		// Period validation off, extensive validation on; a result other than "S" throws with the
		// field appended.
		p.setP_validaperiodo("N");
		p.setP_validextensiva("S");
		
		Matricula_update.execute(this.repositorio, p);
		
		if( !"S".equals(p.getP_sucesso()) ) 
		{

			String campo = p.getP_campo();
			String msgErro = p.getP_mensagem();
			
			if( !Validacoes.ehNullOuVazio(campo) )
			{
				msgErro = msgErro + "\nCampo: " + campo;
			}				
			throw new LyceumException( msgErro);
			
		}
		
		// Staging rows are cleared only after a successful update.
		this.limpaLyProcessaMatriculaGrupo(spid);				
		
	}

	
	/**
	 * Removes one enrolment through Matricula_exclusao. A copy of the enrolment is staged in
	 * LY_REMOVE_MATRICULA_GRUPO under the session id, and the generated row id is passed to the
	 * procedure. The staging table is cleared before and after the call.
	 */
	@Transactional
	@Override
	public void matriculaExclusao(String codAluno, Short ano, Byte periodo, String codDisciplina, String codTurma, Boolean verificaLimitesCreditos,
				Boolean verificaPlanoEstudo,Boolean verificaPreRequisitos, Boolean removeMatriculaComDivida) {
		
		
		//REMOVE_MATRICULA_COM_DIVIDA
		if (removeMatriculaComDivida == null) {
			// A null removeMatriculaComDivida defaults to true.
			removeMatriculaComDivida = true;
		}
		
		String spid = this.dataBaseUtil.getCurrentSPID();

		// Clearing first removes rows left by an earlier call in the same session.
		this.limpaLyRemoveMatriculaGrupo(spid);
		
		// Staging fails with a LyceumException when any key field is missing or the enrolment does
		// not exist, before the procedure is called.
		Long idRemocaoMatricula = this.cadastrarLyRemoveMatriculaGrupoParaMatriculaExclusao(spid,
				codAluno, ano, periodo, codDisciplina, codTurma);

		Matricula_exclusao.Params p = new Matricula_exclusao.Params();

		p.setP_sessao_id(spid);
		p.setP_aluno(codAluno);
		p.setP_uid( idRemocaoMatricula == null ? null : new BigDecimal(idRemocaoMatricula.longValue()));
		// The three check flags go to the procedure as S/N text through Formatador.toSN.
		p.setP_checa_limites_creditos(Formatador.toSN(verificaLimitesCreditos));
		p.setP_plano_estudo(Formatador.toSN(verificaPlanoEstudo));
		p.setP_checa_coreq(Formatador.toSN(verificaPreRequisitos));
		
		Matricula_exclusao.execute(this.repositorio, p);
		
		this.limpaLyRemoveMatriculaGrupo(spid);
	}
	
	
	
	/**
	 * All five key fields are required. The enrolment must exist, or the
	 * "validacoes.matricula.nao.existe" message is raised with the student, class, discipline,
	 * year and period.
	 */
	private Long cadastrarLyRemoveMatriculaGrupoParaMatriculaExclusao(String spid, String codAluno, Short ano, Byte periodo,
			String codigoDisciplina, String codigoTurma) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codigoDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codigoTurma, "Código da Turma");
		
		Ly_matricula matricula = this.repositorio.buscarPorId(new Ly_matriculaId(codAluno, codigoDisciplina, codigoTurma, ano, periodo) , Ly_matricula.class);
		Validacoes.validarObjetoNuloOuVazio(matricula, "validacoes.matricula.nao.existe",
				new Object[]{codAluno, codigoTurma, codigoDisciplina, ano, periodo});
		
		// The staging row copies the stored enrolment, with empty subclasses, detail and elective
		// group turned into null, and option "1".
		Ly_remove_matricula_grupo removeMatriculaGrupo = new Ly_remove_matricula_grupo();
		removeMatriculaGrupo.setSessao_id(spid);
		
		removeMatriculaGrupo.setAno(ano);
		removeMatriculaGrupo.setSemestre(periodo);
		removeMatriculaGrupo.setDisciplina(codigoDisciplina);
		removeMatriculaGrupo.setTurma(codigoTurma);
		removeMatriculaGrupo.setCobranca_sep((matricula.getCobranca_sep() != null) ? matricula.getCobranca_sep().toString() : null);
		
		removeMatriculaGrupo.setDt_insercao(matricula.getDt_insercao());
		removeMatriculaGrupo.setDt_matricula(matricula.getDt_matricula());
		removeMatriculaGrupo.setDt_ultalt(matricula.getDt_ultalt());
		removeMatriculaGrupo.setGrupo_eletiva("".equals(matricula.getGrupo_eletiva()) ? null : matricula.getGrupo_eletiva());
		
		removeMatriculaGrupo.setLanc_deb(matricula.getLanc_deb());
		removeMatriculaGrupo.setObs(matricula.getObs());
		removeMatriculaGrupo.setOpcao("1");
		removeMatriculaGrupo.setSerie_calculo(matricula.getSerie_calculo());
		
		removeMatriculaGrupo.setSit_detalhe( Validacoes.ehNullOuVazio(matricula.getSit_detalhe()) ? null : matricula.getSit_detalhe());
		
		removeMatriculaGrupo.setSit_matricula(matricula.getSit_matricula());
		removeMatriculaGrupo.setSubturma1( Validacoes.ehNullOuVazio(matricula.getSubturma1()) ? null : matricula.getSubturma1());
		removeMatriculaGrupo.setSubturma2( Validacoes.ehNullOuVazio(matricula.getSubturma2()) ? null : matricula.getSubturma2());
		
		// The flush lets the procedure read the row, and the generated id is read back after it.
		this.repositorio.inserir(removeMatriculaGrupo);
		this.repositorio.flush();
		
		return removeMatriculaGrupo.getId();
	}
	
	/**
	 * Deletes this session's rows from LY_PROCESSA_MATRICULA_GRUPO; unlike the removal-table
	 * variant it does not flush.
	 */
	private void limpaLyProcessaMatriculaGrupo(String spid) {
	    DataMap params = new DataMap();
	    params.put("spid", spid);
	    repositorio.executaSQL("DELETE LY_PROCESSA_MATRICULA_GRUPO WHERE SESSAO_ID=:spid ", params);
	}
	
	/**
	 * Deletes this session's rows from LY_REMOVE_MATRICULA_GRUPO and flushes at once.
	 */
	private void limpaLyRemoveMatriculaGrupo(String spid) {
	    
		DataMap params = new DataMap();
		params.put("spid", spid);
		
		this.repositorio.executaSQL("DELETE LY_REMOVE_MATRICULA_GRUPO WHERE SESSAO_ID=:spid ", params);
		this.repositorio.flush();
	}

	
	/**
	 * Fixed list of nine enrolment situations, each a one-entry map from stored code to label;
	 * only the two failure codes have labels that differ from their codes.
	 */
	@Override
	public List<DataMap> listarSituacaoMatricula() {
		List<DataMap> retorno = new ArrayList<>();
		
		DataMap matriculado = new DataMap();
		matriculado.put("Matriculado", "Matriculado");
		retorno.add(matriculado);
		
		DataMap aprovado = new DataMap();
		aprovado.put("Aprovado", "Aprovado");
		retorno.add(aprovado);
		
		DataMap reprovado_freq = new DataMap();
		reprovado_freq.put("Rep Freq", "Reprovado por Frequência");
		retorno.add(reprovado_freq);
		
		DataMap reprovado_nota = new DataMap();
		reprovado_nota.put("Rep Nota", "Reprovado por Nota");
		retorno.add(reprovado_nota);
		
		DataMap cancelado = new DataMap();
		cancelado.put("Cancelado", "Cancelado");
		retorno.add(cancelado);
		
		DataMap trancado = new DataMap();
		trancado.put("Trancado", "Trancado");
		retorno.add(trancado);
		
		DataMap dispensado = new DataMap();
		dispensado.put("Dispensado", "Dispensado");
		retorno.add(dispensado);
		
		DataMap espera = new DataMap();
		espera.put("Espera", "Espera");
		retorno.add(espera);
		
		DataMap inconcluido = new DataMap();
		inconcluido.put("Inconcluido", "Inconcluido");
		retorno.add(inconcluido);
		
		return retorno;
	}
	
	/**
	 * Loads one enrolment by its full key and detaches it before returning.
	 */
	@Override
	public Ly_matricula obterMatricula(Short ano, Byte periodo, String codDisciplina, String codTurma, String codAluno) {
		
		Ly_matricula ly_matricula = this.repositorio.buscarPorId(new Ly_matriculaId(codAluno, codDisciplina, codTurma, ano, periodo), Ly_matricula.class);			
		
		this.repositorio.detatch(ly_matricula);
		
		return ly_matricula;
	}
	
	/**
	 * Returns the student's series-enrolment history with grade, curriculum and course data mapped
	 * onto Ly_hist_matgrade, newest year and semester first.
	 */
	@Override
	public List<Ly_hist_matgrade> listarHistoricoSituacao(String aluno) {
		
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		
		String sql = " select hm.*, gt.ano, gt.semestre, gt.grade, gt.curso, gt.turno, gt.curriculo, gt.serie, "
				+ " a.curso curso_aluno, a.turno turno_aluno, a.curriculo curriculo_aluno, a.serie serie_aluno, "
				+ " a.sit_aluno, a.nome_compl, c.nome "
				+ " from ly_hist_matgrade hm, ly_grade_serie gt, ly_aluno a, ly_curso c  Where hm.grade_id = gt.grade_id"
				+ " and a.aluno = hm.aluno"
				+ " and hm.aluno = :aluno"
				+ " and c.curso = a.curso "
				+ " order by ano desc, semestre desc";
		
		Map<String, Object> param = new HashMap<>();
		
		param.put("aluno", aluno);
		
		List<Ly_hist_matgrade> lista = this.repositorio.buscarSQLDTO(sql, param, Ly_hist_matgrade.class);
		
		return lista;
	}

	
	/**
	 * Returns every reason code for locking an enrolment with its description, unfiltered.
	 */
	@Override
	public List<DataMap> listarMotivosTrancamento(){
		
		String sql = " select motivo_tranc, descricao from ly_motivo_trancamento ";
		
		List<DataMap> lista = this.repositorio.buscarSqlMap(sql);
		
		return lista;
	}
	
	/**
	 * Returns every cause code for locking an enrolment with its description, unfiltered.
	 */
	@Override
	public List<DataMap> listarCausasTrancamento(){
		
		String sql = " select causa_tranc, descricao from ly_causa_trancamento ";
		
		List<DataMap> lista = this.repositorio.buscarSqlMap(sql);
		
		return lista;
	}

	/**
	 * Returns the absence rows of one history entry; all five key values are bound, so a null one
	 * matches no row.
	 */
	@Override
	public List<Ly_falta_histmatr> listarTodasFaltasHistmatr( String aluno, Short ordem, Short ano, Byte periodo, String disciplina) {
		Map<String, Object> parametros = new HashMap<String, Object>();

		parametros.put("aluno", aluno);
		parametros.put("ordem",ordem);
		parametros.put("ano",	ano);
		parametros.put("semestre", periodo);
		parametros.put("disciplina", disciplina);
		
	
        StringBuilder consultaSQL = new StringBuilder(" select h.* ");
        consultaSQL.append(" from ly_falta_histmatr h ");
        consultaSQL.append(" where h.aluno = :aluno ");
        consultaSQL.append(" and h.ordem = :ordem ");
        consultaSQL.append(" and h.ano = :ano ");
        consultaSQL.append(" and h.semestre = :semestre ");
        consultaSQL.append(" and h.disciplina = :disciplina ");
        consultaSQL.append(" order by h.ordem ");

        List<Ly_falta_histmatr> frequenciasHistoricoAluno = this.repositorio.buscarSQLDTO(consultaSQL.toString(), parametros, Ly_falta_histmatr.class);

        return frequenciasHistoricoAluno;

	}

	/**
	 * Returns the grade-observation rows of one history entry by the same five-part key.
	 */
	@Override
	public List<Ly_nota_obs_histmatr> listarTodasNotasObsHistoricoDoAluno(
			String aluno, Short ordem, Short ano, Byte periodo, String disciplina) {
		List<Ly_nota_obs_histmatr> listar = new ArrayList<Ly_nota_obs_histmatr>();     
      
		Map<String, Object> parametros = new HashMap<String, Object>();
		
		parametros.put("aluno", aluno);
		parametros.put("ordem",ordem);
		parametros.put("ano",	ano);
		parametros.put("semestre", periodo);
		parametros.put("disciplina", disciplina);

    	String consultaSQL = 	
    			 " SELECT  O.* "  +
	    			 " FROM LY_NOTA_OBS_HISTMATR O " +
	    			 " Where O.ALUNO = :aluno "  +   
	    			 "   and O.ORDEM = :ordem "    +
	    			 "   and O.ANO = :ano "      +
	    			 "   and O.SEMESTRE = :semestre "  +
	    			 "   and O.DISCIPLINA = :disciplina ";
    	listar = this.repositorio.buscarSQLDTO(consultaSQL, parametros, Ly_nota_obs_histmatr.class);
    	
        return listar;
	}
	
	/**
	 * Lists the student's enrolments with class and subclass lesson counts. Waiting enrolments are
	 * always left out, and empty filters are skipped.
	 */
	@Override
	public List<DataMap> obtemMatriculas( String aluno, String disciplina, String turma, Short ano, Byte periodo ){
		
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		
		StringBuilder querySQL = new StringBuilder(" select a.curso, m.ano, m.semestre, m.disciplina, m.turma, m.subturma1, m.subturma2, ");			 
			 querySQL.append(" m.conceito_fim, m.conceito_fim_num, m.sit_matricula, m.sit_detalhe, m.perc_presfim, m.obs, ");			
			 querySQL.append(" m.lanc_deb, m.num_chamada, m.cobranca_sep, m.dt_ultalt, m.dt_matricula, m.grupo_eletiva, ");			
			 // Subclass counts are summed with the JDBC escape IFNULL, so a missing subclass adds
			 // 0: 20 planned lessons in subclass 1 and no subclass 2 give 20.
			 querySQL.append(" {fn IFNULL(s1.aulas_previstas,0)} + {fn IFNULL(s2.aulas_previstas,0)} as aulas_previstas_subturma, ");			
			 querySQL.append(" {fn IFNULL(s1.aulas_dadas,0)} + {fn IFNULL(s2.aulas_dadas,0)} aulas_dadas_subturma, ");			
			 querySQL.append(" s0.aulas_previstas as aulas_previstas_turma ");
			 querySQL.append(" from ly_matricula m ");			
			 querySQL.append(" join ly_turma s0 ");			
			 querySQL.append(" on m.disciplina = s0.disciplina ");			
			 querySQL.append(" and m.turma = s0.turma ");			
			 querySQL.append(" and m.ano = s0.ano ");			
			 querySQL.append(" and m.semestre = s0.semestre ");			
			 querySQL.append(" left join ly_turma s1 ");			
			 querySQL.append(" on m.disciplina = s1.disciplina ");			
			 querySQL.append(" and m.subturma1 = s1.turma ");			
			 querySQL.append(" and m.ano = s1.ano ");			
			 querySQL.append(" and m.semestre = s1.semestre ");			
			 querySQL.append(" left join ly_turma s2 ");			
			 querySQL.append(" on m.disciplina = s2.disciplina ");			
			 querySQL.append(" and m.subturma2 = s2.turma ");			
			 querySQL.append(" and m.ano = s2.ano ");			
			 querySQL.append(" and m.semestre = s2.semestre");
			 querySQL.append(" inner join ly_aluno a on a.aluno = m.aluno ");
			 querySQL.append(" where m.aluno = :aluno");
				
		Map<String, Object> params = new HashMap<>();
		
		params.put("aluno", aluno);
		
		if( !Validacoes.ehNullOuVazio(disciplina) ) {
			querySQL.append(" and m.disciplina = :disciplina ");
			params.put("disciplina", disciplina);
		}
		if( !Validacoes.ehNullOuVazio(turma) ) {
			querySQL.append(" and m.turma = :turma ");
			params.put("turma", turma);
		}
		if( !Validacoes.ehNullOuVazio(ano) ) {
			querySQL.append(" and m.ano = :ano ");
			params.put("ano", ano);
		}
		if( !Validacoes.ehNullOuVazio(periodo) ) {
			querySQL.append(" and m.semestre = :semestre ");
			params.put("semestre", periodo);
		}
		
		querySQL.append(" and m.sit_matricula <> :sitMatricula ");
		params.put("sitMatricula", "Espera");
		
		List<DataMap> matriculas = this.repositorio.buscarSqlMap(querySQL.toString(), params);
		
		return matriculas;
	}
	
	

	/**
	 * Returns the keys of the student's enrolments. A null or empty situation list returns every
	 * enrolment; otherwise the situations form one OR group, e.g. "AND (sit_matricula = :situacao0
	 * OR sit_matricula = :situacao1 )".
	 */
	@Override
	public List<DataMap> obtemMatriculadasPorSituacoes( String aluno, List<String> situacoes ){
		
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		
		StringBuilder querySQL = new StringBuilder(" select aluno, disciplina, turma, ano, semestre from ly_matricula ");
									querySQL.append(" where aluno = :aluno ");
			
		
		Map<String, Object> params = new HashMap<>();
		
		params.put("aluno", aluno);
		
		boolean maisDeUmParametro = false;
		boolean primeiroAluno = true;
		
		if( !Validacoes.ehNullOuVazio(situacoes) ) {
			maisDeUmParametro = true;
			if( maisDeUmParametro ) {
				querySQL.append("AND (");
			}
			// each situation is bound as its own named parameter
			int indiceSituacao = 0;
			for( String situacao : situacoes ) {
				String nomeParametro = "situacao" + indiceSituacao++;
				if( primeiroAluno ) {
					querySQL.append("sit_matricula = :" + nomeParametro + " ");
				} else {
					querySQL.append("OR sit_matricula = :" + nomeParametro + " ");
				}
				params.put(nomeParametro, situacao);
				primeiroAluno = false;
			}
			querySQL.append(") ");
			maisDeUmParametro = true;
		}
			
		List<DataMap> matriculas = this.repositorio.buscarSqlMap(querySQL.toString(), params);
		
		return matriculas;
	}
	
	
	/**
	 * Returns the student's enrolments that carry a debit, by year ascending and, within a year,
	 * semester descending.
	 */
	@Override
	public List<DataMap> obtemAnoSmestreQueAlunoEstaMatriculado( String aluno ){
		
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		
		StringBuilder querySQL = new StringBuilder(" select aluno, ano, semestre, lanc_deb from ly_matricula ");
									querySQL.append(" where aluno = :aluno ");
									querySQL.append(" and lanc_deb is not null ");
									querySQL.append(" order by ano, semestre desc");
														
		Map<String, Object> params = new HashMap<>();
		
		params.put("aluno", aluno);
		

		
		List<DataMap> matriculas = this.repositorio.buscarSqlMap(querySQL.toString(), params);
		
		return matriculas;
	}

	/**
	 * Counts distinct students enrolled in a year and period, optionally narrowed by discipline,
	 * class, grade attributes and the student's physical unit. Returns 0 when no row comes back.
	 */
	@Override
	public long obterQtdeAlunosMatriculadosDoPeriodo(Short ano, Byte periodo, String codDisciplina, String codTurma, String codCurso, String codTurno, String codCurriculo, Short codSerie, String codUnidadeFisica) {

		String consulta = 
		"SELECT COUNT(DISTINCT m.ALUNO) as qtde_matriculados " +
		"FROM LY_MATRICULA m INNER JOIN LY_ALUNO a ON a.ALUNO = m.ALUNO " +
		"WHERE m.ANO = :ano AND m.SEMESTRE = :periodo ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		if (codDisciplina != null) {
			consulta += "AND m.DISCIPLINA = :codDisciplina ";
			params.put("codDisciplina", codDisciplina);
		}
		if (codTurma != null) {
			consulta += "AND m.TURMA = :codTurma ";
			params.put("codTurma", codTurma);			
		}
		
		// FILTROS
		if (codCurso != null) {
			// Each grade filter adds its own EXISTS over LY_GRADE for the enrolment's discipline,
			// with one attribute compared in each.
			consulta += "AND EXISTS(SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = m.DISCIPLINA AND g.CURSO = :codCurso) ";
			params.put("codCurso", codCurso);
		}
		if (codTurno != null) {
			consulta += "AND EXISTS(SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = m.DISCIPLINA AND g.TURNO = :codTurno) ";
			params.put("codTurno", codTurno);
		}
		if (codCurriculo != null) {
			consulta += "AND EXISTS(SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = m.DISCIPLINA AND g.CURRICULO = :codCurriculo) ";
			params.put("codCurriculo", codCurriculo);
		}
		if (codSerie != null) {
			consulta += "AND EXISTS(SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = m.DISCIPLINA AND g.SERIE_IDEAL = :codSerie) ";
			params.put("codSerie", codSerie);
		}
		
		// ALUNO
		if (codUnidadeFisica != null) {
			consulta += "AND a.UNIDADE_FISICA = :codUnidadeFisica ";
			params.put("codUnidadeFisica", codUnidadeFisica);
		}
		
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		
		return itemMap == null 
				? 0 
				: itemMap.getLong("qtde_matriculados");
	}
	
	/**
	 * Runs matriculaExclusao and turns any exception into its message; null means the removal
	 * returned without an exception.
	 */
	@Override
	@Transactional
	public String matriculaExclusaoRetornaMensagemErro(
		String codAluno, Short ano, Byte periodo, String codDisciplina, String codTurma,
		Boolean verificaLimitesCreditos, Boolean verificaPlanoEstudo, Boolean verificaPreRequisitos,
		Boolean removeMatriculaComDivida
	) {

		String erro = null;
		try {
			matriculaExclusao(codAluno, ano, periodo, codDisciplina, codTurma, verificaLimitesCreditos, verificaPlanoEstudo, verificaPreRequisitos, removeMatriculaComDivida);
		} catch (Exception e) {
			erro = e.getMessage();
		}
		return erro;
	}

	/**
	 * Reopens a student's locked enrolments. With no locking dates, it works over every period in
	 * which the student has enrolments; with either date given, it works over the locked intervals
	 * in that range. If the chosen source is empty the period-not-found message is raised.
	 */
	@Override
	@Transactional
	public void desfazerTrancamentoCursoPorIntervaloData(String codAluno, Date dataReabertura, Date dataInicioTranc, Date dataFimTranc) {
		String consultaSQL;
		String SQL;
		Boolean prouni = false;
		List<DataMap> periodosDoAluno = new ArrayList<DataMap>();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		
		if (!(Validacoes.ehNullOuVazio(dataInicioTranc) && Validacoes.ehNullOuVazio(dataFimTranc))) {
			List<DataMap> dmIntervalosData = servicoTrancamentoIntervDataDAO.BuscaPeriodosTranc(codAluno, dataInicioTranc, dataFimTranc);
			if (Validacoes.ehNullOuVazio(dmIntervalosData)) 
				throw new LyceumException(MensagemLyceum.get("ServicoMatricula.ano.periodo.nao.encontrado"));
			
			for (DataMap Linha : dmIntervalosData) {
				prouni = servicoTrancamentoPeriodoDAO.verificaProuniPeriodo(codAluno, Linha.getShort("ano"), Linha.getByte("periodo"));
				if (prouni) break;
			}
			
			// For each recorded locking interval, the reopening date moves to the interval's start
			// when that start is on or after it. The change carries into later iterations:
			// reopening 10 Mar with intervals starting 1 Feb and 5 Apr keeps 10 Mar, then becomes
			// 5 Apr.
			List<Ly_tranc_interv_data> trancamentosAluno = servicoTrancamentoIntervDataDAO.listarTrancamentosIntervData(codAluno);
			if (!(Validacoes.ehNullOuVazio(dataReabertura))) {
				for (Ly_tranc_interv_data Linha : trancamentosAluno) {
					if (Linha.getDt_ini().compareTo(dataReabertura) >= 0) {
						dataReabertura = Linha.getDt_ini();
					}
					params.clear();
					params.put("codAluno", codAluno);
					params.put("dataReabertura", dataReabertura);
					// Every locked enrolment of the student whose class still exists becomes
					// Matriculado, with the server date as change date and the reopening date
					// stored.
					SQL = "UPDATE LY_MATRICULA SET LY_MATRICULA.SIT_MATRICULA = 'Matriculado', LY_MATRICULA.DT_ULTALT = GETDATE(), LY_MATRICULA.DT_REABERTURA = :dataReabertura " +
								"WHERE LY_MATRICULA.ALUNO = :codAluno and exists (Select 1" +											 
								"       from ly_turma t" +
								"       Where t.disciplina = LY_MATRICULA.disciplina" +
								"         and t.turma = LY_MATRICULA.turma" +
								"         and t.ano = LY_MATRICULA.ano" +
								"         and t.semestre = LY_MATRICULA.semestre) and SIT_MATRICULA = 'Trancado'";
					repositorio.executaSQL(SQL, params);
					
					// The interval row whose start matches gets the same reopening date;
					// dataInicio is added to the map after the first update has run.
					params.put("dataInicio", Linha.getDt_ini());
					SQL = "UPDATE LY_TRANC_INTERV_DATA SET DT_REABERTURA = :dataReabertura WHERE ALUNO = :codAluno AND convert(datetime, DT_INI, 103) = :dataInicio";
					repositorio.executaSQL(SQL, params);
				}
			}	
		} else {
			// Without dates, the periods come from the student's enrolments that have a registered
			// academic period.
			consultaSQL = "SELECT DISTINCT m.ano ano, m.semestre periodo FROM ly_matricula m, ly_periodo_letivo p WHERE m.ano = p.ano and m.semestre = p.periodo and m.aluno = :codAluno ";
			periodosDoAluno = repositorio.buscarSqlMap(consultaSQL, params);
			
			if (Validacoes.ehNullOuVazio(periodosDoAluno))
				throw new LyceumException(MensagemLyceum.get("ServicoMatricula.ano.periodo.nao.encontrado"));
			
			for (DataMap Linha : periodosDoAluno) {
				prouni = servicoTrancamentoPeriodoDAO.verificaProuniPeriodo(codAluno, Linha.getShort("ano"), Linha.getByte("periodo"));
				if (prouni) break;
			}
			
			List<Ly_tranc_interv_data> trancamentosAluno = servicoTrancamentoIntervDataDAO.listarTrancamentosIntervData(codAluno);
			if (!(Validacoes.ehNullOuVazio(dataReabertura))) {
				for (Ly_tranc_interv_data Linha : trancamentosAluno) {
					if (Linha.getDt_ini().compareTo(dataReabertura) >= 0) {
						dataReabertura = Linha.getDt_ini();
					}
					params.clear();
					params.put("codAluno", codAluno);
					params.put("dataReabertura", dataReabertura);
					SQL = "UPDATE LY_MATRICULA SET LY_MATRICULA.SIT_MATRICULA = 'Matriculado', LY_MATRICULA.DT_ULTALT = GETDATE(), LY_MATRICULA.DT_REABERTURA = :dataReabertura " +
								"WHERE LY_MATRICULA.ALUNO = :codAluno and exists (Select 1" +											 
								"       from ly_turma t" +
								"       Where t.disciplina = LY_MATRICULA.disciplina" +
								"         and t.turma = LY_MATRICULA.turma" +
								"         and t.ano = LY_MATRICULA.ano" +
				                "         and t.semestre = LY_MATRICULA.semestre) and SIT_MATRICULA = 'Trancado'";
					repositorio.executaSQL(SQL, params);
					
					params.put("dataInicio", Linha.getDt_ini());
					SQL = "UPDATE LY_TRANC_INTERV_DATA SET DT_REABERTURA = :dataReabertura WHERE ALUNO = :codAluno AND convert(datetime, DT_INI, 103) = :dataInicio";
					repositorio.executaSQL(SQL, params);
				}
			}
		}
	}

	/**
	 * Returns course-completion records ordered by course; an empty student code returns every
	 * student's records.
	 */
	@Override
	public List<DataMap> obterInfoEncerramento(String codAluno, String porTop50) {
		StringBuilder consultaSQL = new StringBuilder(
			"SELECT " +
			"CURSO as curso, " +
			"TURNO as turno, " +
			"CURRICULO as curriculo, " +
			"ALUNO as codigoAluno, " +
			"DT_ENCERRAMENTO as dataEncerramento, " +
			"MOTIVO as motivo, " +
			"ANO_INGRESSO as anoIngresso, " +
			"SEM_INGRESSO as semestreIngresso, " +
			"DT_COLACAO as dataColacao, " +
			"DT_REABERTURA as dataReabertura, " +
			"ANO_ENCERRAMENTO as anoEncerramento, " +
			"SEM_ENCERRAMENTO as semestreEncerramento, " +
			"CAUSA_ENCERR as causaEncerramento " +
			"FROM LY_H_CURSOS_CONCL "
		);
		
		Map<String, Object> param = new HashMap<String, Object>();
		
		if (!Validacoes.ehNullOuVazio(codAluno)) {
			consultaSQL.append("WHERE ALUNO = :codAluno ");
			param.put("codAluno", codAluno);
		}
		consultaSQL.append("ORDER BY CURSO ASC");
		
		return repositorio.buscarSqlMap(consultaSQL.toString(), param);
	}
	
	/**
	 * Lists enrolments and history rows whose enrolment date is on or after dataInicio and which
	 * were changed on a later day. Both lists are concatenated, enrolments first. Group and
	 * faculty filters apply to the course of each row.
	 */
	@Override
	@Transactional
	public List<DataMap> obtemAlunosCalculoCRPorTurmaPref(Date dataInicio, String listaGrupoCurso, String listaFaculdadeCurso) {
		List<DataMap> listaAlunos = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("dataInicio", dataInicio);
		
		// Comma-separated course groups and faculties become named parameters; the returned
		// placeholders are spliced into IN clauses of both queries.
		String parametrosGrupoCurso = null;
		if ( !Validacoes.ehNullOuVazio( listaGrupoCurso ) ) {
			parametrosGrupoCurso = montarListaParametros(listaGrupoCurso, "grupoCurso", parametros);
		}
		String parametrosFaculdadeCurso = null;
		if ( !Validacoes.ehNullOuVazio( listaFaculdadeCurso ) ) {
			parametrosFaculdadeCurso = montarListaParametros(listaFaculdadeCurso, "faculdadeCurso", parametros);
		}
		
		// CONVERT style 120 yields "yyyy-mm-dd" text, so dates compare by day and ignore the time:
		// a change at 09:00 on the enrolment day does not count, one on the next day does.
		StringBuilder consultaM = new StringBuilder(
			"SELECT " +
			"A.ALUNO as aluno, " +
			"A.TURMA_PREF as turmaPref, " +
			"A.CURSO as curso, " +
			"A.TURNO as turno, " +
			"A.CURRICULO as curriculo, " +
			"A.SERIE as serie, " +
			"DISCIPLINA as disciplina, " +
			"TURMA as turma, " + 
			"ANO as ano, " +
			"SEMESTRE as semestre, " +
			"DT_MATRICULA as dtMatricula, " +
			"DT_ULTALT as dtultalt " +
			"FROM LY_ALUNO A, LY_CURSO C, LY_MATRICULA M " +
			"WHERE A.CURSO = C.CURSO AND A.ALUNO = M.ALUNO AND " +
			"CONVERT(VARCHAR(10), DT_MATRICULA, 120) >= CONVERT(VARCHAR(10), :dataInicio, 120) AND " +
			"CONVERT(VARCHAR(10), DT_ULTALT, 120) > CONVERT(VARCHAR(10), DT_MATRICULA, 120) "
		);
		
		if ( !Validacoes.ehNullOuVazio( listaGrupoCurso ) ) {
			consultaM.append("AND C.GRUPO_CURSO IN (" + parametrosGrupoCurso + ") ");
		}
		if ( !Validacoes.ehNullOuVazio( listaFaculdadeCurso ) ) {
			consultaM.append("AND C.FACULDADE IN (" + parametrosFaculdadeCurso + ") ");
		}
		
		StringBuilder consultaH = new StringBuilder(
			"SELECT " +
			"A.ALUNO as aluno, " +
			"A.TURMA_PREF as turmaPref, " +
			"A.CURSO as curso, " +
			"A.TURNO as turno, " +
			"A.CURRICULO as curriculo, " +
			"A.SERIE as serie, " +
			"DISCIPLINA as disciplina, " +
			"TURMA as turma, " +
			"ANO as ano, " +
			"SEMESTRE as semestre, " +
			"DT_MATRICULA as dtMatricula, " +
			"DT_ULTALT as dtultalt " +
			"FROM LY_ALUNO A, LY_CURSO C, LY_HISTMATRICULA H " +
			"WHERE A.CURSO = C.CURSO AND A.ALUNO = H.ALUNO AND " +
			"CONVERT(VARCHAR(10), DT_MATRICULA, 120) >= CONVERT(VARCHAR(10), :dataInicio, 120) AND " +
			"CONVERT(VARCHAR(10), DT_ULTALT, 120) > CONVERT(VARCHAR(10), DT_MATRICULA, 120) "
		);
		
		if ( !Validacoes.ehNullOuVazio( listaGrupoCurso ) ) {
			consultaH.append("AND C.GRUPO_CURSO IN (" + parametrosGrupoCurso + ") ");
		}
		if ( !Validacoes.ehNullOuVazio( listaFaculdadeCurso ) ) {
			consultaH.append("AND C.FACULDADE IN (" + parametrosFaculdadeCurso + ") ");
		}
		
		List<DataMap> listaMatricula          = repositorio.buscarSqlMap(consultaM.toString(), parametros);
		List<DataMap> listaHistoricoMatricula = repositorio.buscarSqlMap(consultaH.toString(), parametros);

		listaAlunos.addAll(listaMatricula);
		listaAlunos.addAll(listaHistoricoMatricula);		
		
		return listaAlunos;
	}

	/**
	 * Splits a comma list and binds each item as prefix plus index, returning the placeholders.
	 * "'A', 'B''C'" binds grupoCurso0 = A and grupoCurso1 = B'C and returns ":grupoCurso0,
	 * :grupoCurso1".
	 */
	private static String montarListaParametros(String lista, String prefixo, Map<String, Object> parametros) {
		StringBuilder nomes = new StringBuilder();
		String[] itens = lista.split(",");
		for (int i = 0; i < itens.length; i++) {
			String item = itens[i].trim();
			// Surrounding single quotes are removed and doubled quotes are turned back into one,
			// so quoted SQL-style lists bind plain values.
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1).replace("''", "'");
			}
			String nome = prefixo + i;
			parametros.put(nome, item);
			if (nomes.length() > 0) {
				nomes.append(", ");
			}
			nomes.append(":").append(nome);
		}
		return nomes.toString();
	}

	/**
	 * Confirms or unconfirms all of a student's pre-enrolments for a period. It first checks
	 * permission, configuration, library debt, documents and, when required, financial standing,
	 * then rewrites each pre-enrolment and unblocks the student's card.
	 */
	@Transactional
	@Override
	public void confirmarPreMatricula(
		String aluno, Short ano, Byte semestre, String usuario, 
		String transacao, boolean confirmada, Boolean configMatrVerFinanceiro) {
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Período");
		
		// The course comes from the student and the faculty from the course; the options for that
		// pair control the checks below.
		String sql = "Select curso from ly_aluno where aluno = :aluno ";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);
		String curso = (String) repositorio.buscaPrimeiroCampoSql(sql, param);
		
		sql = "Select faculdade from ly_curso where curso = :curso ";
		param.clear();
		param.put("curso", curso);		
		String faculdade = (String) repositorio.buscaPrimeiroCampoSql(sql, param);
		
		Ly_opcoes op = servicoOpcoes.obterOpcoes(curso, faculdade);
		boolean confirmarMatricula   = Formatador.stringToBoolean(op.getConfirmar_prematr());
		
		boolean privilegiado = servicoUsuario.ehPrivilegiado(usuario);
		boolean podeAlt      = servicoHades.podeAlterarTransacao("Secretaria", transacao, usuario);

		// A user without privilege or transaction permission is refused only when confirmation is
		// configured; without it the next test refuses everyone anyway.
		if (!privilegiado && !podeAlt && confirmarMatricula) {
			throw new LyceumException("Usuário não possui permissão para alterar a pré-matrícula!");
		}
		
		if (!confirmarMatricula) {
			throw new LyceumException("Sistema não está configurado para confirmação de pré-matrícula.");
		}
		
		// The library-debt check runs only when the options block library debt; a stored 'S'
		// refuses confirmation.
		boolean dividaBiblioteca     = Formatador.stringToBoolean(op.getBloq_div_biblio());
		boolean geraInadimplente     = Formatador.stringToBoolean(op.getGeraprematr_inadimpl());
		
		if (dividaBiblioteca) {
			sql = "select p.divida_biblio from ly_pessoa p," + 
					"ly_Aluno a " + 
				"where p.pessoa=a.pessoa " + 
				"and a.aluno= :aluno ";

			param.clear();
			param.put("aluno", aluno);
			Character divida = (Character) repositorio.buscaPrimeiroCampoSql(sql, param);

			if (divida != null && divida.equals('S')) {
				throw new LyceumException("A Pré Matrícula não pode ser confirmada pois o aluno possui " +
						"débito pendente na biblioteca.");
			}
		}
		
		servicoAlunoDAO.verificarDocumentosEntregues(aluno, curso);
		
		// Financial check: it runs when the caller's flag is true, and is skipped when the flag is
		// false. With a null flag it runs unless the options allow generating pre-enrolments for
		// defaulters. A returned "N" refuses.
		if ((!Validacoes.ehNullOuVazio(configMatrVerFinanceiro) && configMatrVerFinanceiro) ||
				(Validacoes.ehNullOuVazio(configMatrVerFinanceiro) && !geraInadimplente)) {
			
			S_presituacaofinanok.Params situacao = new S_presituacaofinanok.Params();
			situacao.setP_aluno(aluno);
			situacao.setPverificasoprimparcprematr("N");
			S_presituacaofinanok.execute(repositorio, situacao);
			
			if (situacao.getP_sitfinanok() != null  && situacao.getP_sitfinanok().equals("N")) {
				throw new LyceumException("A Pré-Matrícula não pode ser confirmada, o aluno está inadimplente!");
			}
		}
		
		// Each row is rewritten by copying the old map into a new entity, so every untouched field
		// is kept.
		List<Ly_pre_matricula> preMatriculas = servicoPreMatriculaDAO.listar(aluno, ano, semestre, null, null);
		
		for(Ly_pre_matricula velho : preMatriculas) {
			Ly_pre_matricula novo = new Ly_pre_matricula();
			novo.putAll(velho);
			
			novo.setConfirmada(confirmada ? "S" : "N");
			// Confirmation and last-change dates are today without a time part.
			novo.setDt_confirmacao(servicoData.getDataCorrenteSemHoraDate());
			novo.setDt_ultalt(servicoData.getDataCorrenteSemHoraDate());
			servicoPreMatriculaDAO.alterar(velho, novo);
		}
		servicoAluno.desbloquearCarteirinhaAtivaDoAlunoNaoMatriculado(aluno, "Confirmação de matrícula");
	}
	
	/**
	 * Lists physical units. "1 = 1" lets the optional filter start with "and"; when restricted and
	 * the student has a unit, only that unit is returned.
	 */
	@Override
	@Transactional
	public List<DataMap> listarUnidadesFisicasComRestricaoAluno(String aluno, boolean restringirUnidadeAluno) {
		Map<String, Object> parametros = new HashMap<String, Object>();
		String sql = "select UNIDADE_FIS as unidade, NOME_COMP as nome from LY_UNIDADE_FISICA uf where 1 = 1 ";

		if (restringirUnidadeAluno) {
			Ly_aluno a = servicoAlunoDAO.obterAluno(aluno);

			if (!Validacoes.ehNullOuVazio(a.getUnidade_fisica())) {
				sql += " and UNIDADE_FIS = :codUnidadeFisica ";
				parametros.put("codUnidadeFisica", a.getUnidade_fisica());
			}
		}
		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}
	
	/**
	 * Lists shifts; when restricted and the student has a shift, only that shift is returned.
	 */
	@Override
	@Transactional
	public List<DataMap> listarTurnosComRestricaoAluno(String aluno, boolean restringirTurnoAluno) {
		Map<String, Object> parametros = new HashMap<String, Object>();
		
		String sql = "SELECT    " +
		"t.TURNO as turno,    " +
		"t.MNEMONICO as mnemonico,    " +
		"t.DESCRICAO as descricao " +
		"FROM LY_TURNO t where 1 = 1 ";

		if(restringirTurnoAluno){
			Ly_aluno a = servicoAlunoDAO.obterAluno(aluno);
			
			if(!Validacoes.ehNullOuVazio(a.getTurno())){
				sql += " and t.TURNO = :turno ";
				parametros.put("turno", a.getTurno());
			}
		}
		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}
	
	/**
	 * Turns confirmed pre-enrolments into enrolments. For basic education the series pre-enrolment
	 * is promoted first. Then each confirmed discipline pre-enrolment with a class becomes an
	 * enrolment and is removed. Throws when nothing qualifies.
	 */
	@Override
	@Transactional
	public void efetivaPreMatricula(String aluno, Short ano, Byte periodo, boolean ensinoBasico){
		
		/* 1 - Se for ensino básico primeiro tenta efetivar a pré-matrícula da grade */
		
		if(ensinoBasico) {
			// The most recent series pre-enrolment must exist and have a grade id.
			Ly_prematgrade preMatGrade = servicoPrematgradeDAO.obtemPreMatGradeMaisRecente(aluno, ano, periodo);
			
			if(Validacoes.ehNullOuVazio(preMatGrade)) {
				throw new LyceumException("Pré-matrícula não encontrada para o aluno.");
			}else if(Validacoes.ehNullOuVazio(preMatGrade.getGrade_id())) {
				throw new LyceumException("Pré-matrícula não pode ser efetivada pois não possui turma.");
			}else{
			
				Ly_aluno lyAluno = servicoAlunoDAO.obterAluno(aluno);
				
				// Course, shift, curriculum and series must all equal the student's current ones
				// before the series enrolment is created.
				if(!lyAluno.getCurso().equals(preMatGrade.getCurso()) || !lyAluno.getTurno().equals(preMatGrade.getTurno()) || 
						!lyAluno.getCurriculo().equals(preMatGrade.getCurriculo()) || !lyAluno.getSerie().equals(preMatGrade.getSerie())){
					throw new LyceumException("Os dados da Pré-matrícula não conferem com os do cadastro do aluno (Curso/Turno/Currículo/Série).");
				}else{
				
					Ly_matgrade matgrade = new Ly_matgrade();
					matgrade.setAluno(aluno);
					matgrade.setDt_ultalt(new Date());
					matgrade.setGrade_id(preMatGrade.getGrade_id());
					matgrade.setNum_carteira(preMatGrade.getNum_carteira());
					/* Converte o num_chamada da pré-matrícula para o Long usado em Ly_matgrade */
					matgrade.setNum_chamada(preMatGrade.getNum_chamada() != null ? new Long(preMatGrade.getNum_chamada().shortValue()) : null);
					matgrade.setSit_matgrade("Matriculado");	
					servicoMatgradeDAO.incluir(matgrade);
					servicoPrematgradeDAO.remover(preMatGrade);
				}
			}
		}
		
		/* 2 - Se tentou ou não efetivar a pré-matrícula de grade, efetiva as disciplinas */
		
		List<Ly_pre_matricula> preMatriculas = servicoPreMatriculaDAO.listar(aluno, ano, periodo, true, ensinoBasico ? null : true);
		
		// The listing asks for confirmed rows; its last argument is true outside basic education
		// and null within it.
		if(Validacoes.ehNullOuVazio(preMatriculas)){
			throw new LyceumException("Não foram encontradas pré-matrículas confirmadas para serem efetivadas.");
		}else{
			
			boolean temTurma = false;
			
			for (Ly_pre_matricula preMatricula : preMatriculas) {
				
				/* Pré-matrículas sem turma não são efetivadas */
				
				if(preMatricula.getTurma() == null ){
					// Pre-enrolments without a class are skipped, and temTurma records whether any
					// row had one.
					continue;
				}
				
				if(!temTurma){
					temTurma = true;
				}
				
				Ly_matricula matricula = new Ly_matricula();
				
				matricula.setAluno(preMatricula.getAluno());
				matricula.setDisciplina(preMatricula.getDisciplina());
				matricula.setTurma(preMatricula.getTurma());
				matricula.setAno(preMatricula.getAno());
				matricula.setSemestre(preMatricula.getSemestre());
				
				// Only a dispensada of "N", in any case, gives Matriculado; any other value, null
				// included, gives Dispensado.
				if("N".equalsIgnoreCase(preMatricula.getDispensada())){
					matricula.setSit_matricula("Matriculado");
				}else{
					matricula.setSit_matricula("Dispensado");
				}
				
				// The pre-enrolment's change date is kept when present; otherwise today without
				// time is used. The enrolment date is always today.
				if(preMatricula.getDt_ultalt() != null){
					matricula.setDt_ultalt(preMatricula.getDt_ultalt());
				}else{
					matricula.setDt_ultalt(DataUtil.dataFormatadaSemHoraParaDate(new Date()));
				}
				
				matricula.setDt_insercao(preMatricula.getDt_insercao());
				matricula.setDt_matricula(DataUtil.dataFormatadaSemHoraParaDate(new Date()));
				matricula.setLanc_deb(preMatricula.getLanc_deb());
				matricula.setSubturma1(preMatricula.getSubturma1());
				matricula.setSubturma2(preMatricula.getSubturma2());
				
				// Separate charging is kept only for "S" in any case; anything else becomes "N".
				if("S".equalsIgnoreCase(preMatricula.getCobranca_sep())){
					matricula.setCobranca_sep("S");
				}else{
					matricula.setCobranca_sep("N");
				}
				
				matricula.setSit_detalhe(preMatricula.getSit_detalhe());
				matricula.setSerie_calculo(preMatricula.getSerie_calculo());
				
				/* Se não tiver grupo de eletivas, atribui do cadastro de grupo de eletivas */
				
				if(Validacoes.ehNullOuVazio(preMatricula.getGrupo_eletiva())){
					Ly_grupo_eletivas grupoEletiva = servicoGrupoEletivasDAO.obterGrupoEletivas(preMatricula.getAluno(), preMatricula.getDisciplina(), preMatricula.getSerie_ideal());
					matricula.setGrupo_eletiva(!Validacoes.ehNullOuVazio(grupoEletiva) ? grupoEletiva.getGrupo_disc() : null);
				}else{
					matricula.setGrupo_eletiva(preMatricula.getGrupo_eletiva());
				}
				
				// After the insert, the class composition is updated in insertion mode and the
				// pre-enrolment is removed.
				servicoMatriculaDAO.incluir(matricula);
				atualizaComposicaoImagem(matricula, true);
				servicoPreMatriculaDAO.remover(preMatricula);
			}
			
			// If every row lacked a class, nothing was inserted and the call fails.
			if(!temTurma){
				throw new LyceumException("Não foram encontradas pré-matrículas com turmas para serem efetivadas.");
			}
		}
	}
	
	/**
	 * Enrols or pre-enrols a basic-education student in a series for a period. It validates the
	 * inputs and the course, library debt, event or course window and financial standing, then
	 * dispatches by type and stores the class as the student's preferred class.
	 */
	@Override
	@Transactional
	public void insereMatriculaPreMatriculaEB(String aluno, Short ano, Byte periodo, String tipoMatricula, String curso, String turno, 
			String curriculo, String unidadeFisica, String turma, Long gradeID, Short serie, String numCarteira, boolean utilizaNumChamadaCadastroAluno)
	{
		// The required-field checks all receive the same ex, so the missing fields gather on it
		// before lancarLyceumException is called.
		LyceumException ex = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(aluno, "Aluno <br>", ex);
		Validacoes.validarCampoObrigatorio(ano, "Ano <br>", ex);
		Validacoes.validarCampoObrigatorio(periodo, "Período <br>", ex);
		Validacoes.validarCampoObrigatorio(curso, "Curso <br>", ex);
		Validacoes.validarCampoObrigatorio(turno, "Turno <br>", ex);
		Validacoes.validarCampoObrigatorio(curriculo, "Currículo <br>", ex);
		Validacoes.validarCampoObrigatorio(serie, "Série <br>", ex);
		Validacoes.validarCampoObrigatorio(tipoMatricula, "Tipo de Matrícula <br>", ex);
		
		// A full enrolment needs a class; a pre-enrolment needs a physical unit instead.
		if("Matrícula".equals(tipoMatricula)){
			Validacoes.validarCampoObrigatorio(turma, "Turma <br>", ex);
		}else{
			Validacoes.validarCampoObrigatorio(unidadeFisica, "Unidade Física <br>", ex);
		}
		
		Validacoes.lancarLyceumException(ex);
		
		// The course must not be inactive ("N" in any case), and its faculty selects the options.
		Ly_curso ly_curso = servicoCursoDAO.obterCurso(curso);
		
		if("N".equalsIgnoreCase(ly_curso.getAtivo())){
			throw new LyceumException("Curso não está ativo.");
		}
		
		Date dataMatricula = DataUtil.dataFormatadaSemHoraParaDate(new Date()); //Data atual
		Map<String, Object> param = new HashMap<>();
		
		String faculdade = ly_curso.getFaculdade();
		Ly_opcoes op = servicoOpcoes.obterOpcoes(curso, faculdade);
		
		boolean dividaBiblioteca = Formatador.stringToBoolean(op.getBloq_div_biblio());
		Formatador.stringToBoolean(op.getGeraprematr_inadimpl());
		
		if (dividaBiblioteca) {
			//Verifica se o aluno possui divida de biblioteca
			String sql = "select p.divida_biblio from ly_pessoa p,ly_Aluno a where p.pessoa=a.pessoa and a.aluno= :aluno ";
			param.clear();
			param.put("aluno",  aluno);
			Object divida = repositorio.buscaPrimeiroCampoSql(sql, param);
			if (divida != null && "S".equals(divida.toString())){ 
				throw new LyceumException("Matrícula não pode ser concluída pois o aluno possui dívida na biblioteca.");
			}
		}
		
		boolean existeEvento = false;
		boolean validaEvento = false;
    	DataMap verificaEvento = null;
    	
    	// Pre-enrolment uses event 3 and enrolment event 9. An existing event must cover today;
    	// with no event, the course window applies when there is one.
    	if("Pré-Matrícula".equals(tipoMatricula)){
    		verificaEvento = servicoEvento.verificaExisteEvento(TipoEvento.Evento3, curso, ano, periodo, TipoFiltro.SemFiltro, null, null, null, null, null);
    	}else{
    		verificaEvento = servicoEvento.verificaExisteEvento(TipoEvento.Evento9, curso, ano, periodo, TipoFiltro.SemFiltro, null, null, null, null, null);
    	}
    	
    	existeEvento = verificaEvento.getBoolean("existeEvento");
		validaEvento = verificaEvento.getBoolean("validaEvento");
		
		if(existeEvento){
			if(!validaEvento){
				throw new LyceumException("Período para atualização de matrícula encerrado. Verifique o intervalo de datas da associação do evento ao curso.");
			}
		}else{
			Ly_periodo_cursos periodoCursos = servicoPeriodoCursosDAO.obter(curso);
			
			if(!Validacoes.ehNullOuVazio(periodoCursos)) {
				if(dataMatricula.before(periodoCursos.getDt_matricula_inicio()) || dataMatricula.after(periodoCursos.getDt_matricula_fim())) {
					throw new LyceumException("Fora do período de matrícula do referente curso.");
				}
			}

		}
		//VALIDA SE ALUNO ESTA INADIMPLENTE
		String msgErro = "";
		Boolean inadimplente = false;
		// Defaulting is checked by the pre-enrolment or the enrolment procedure. Any answer other
		// than "S" refuses, with the procedure's message or a generic one.
		if(tipoMatricula.equalsIgnoreCase("Pré-Matrícula")){
			S_presituacaofinanok.Params situacao = new S_presituacaofinanok.Params();
			situacao.setP_aluno(aluno);
			situacao.setPverificasoprimparcprematr("N");
			S_presituacaofinanok.execute(repositorio, situacao);
			if(situacao.getP_sitfinanok() != null && !situacao.getP_sitfinanok().equals("S")){
				inadimplente = true;
				msgErro = situacao.getP_msg_erro();
			}
		}else{
			S_matrsituacaofinanok.Params situacao = new S_matrsituacaofinanok.Params();
			situacao.setP_aluno(aluno);
			situacao.setPverificasoprimparcprematr("N");
			S_matrsituacaofinanok.execute(repositorio, situacao);
			if(situacao.getP_sitfinanok() != null && !situacao.getP_sitfinanok().equals("S")){
				inadimplente = true;
				msgErro = situacao.getP_msg_erro();
			}
		}
		
		if(inadimplente){
			if(!Validacoes.ehNullOuVazio(msgErro)){
				throw new LyceumException(msgErro);
			}else{
				throw new LyceumException("Aluno está inadimplente.");
			}
		}
		if(tipoMatricula.equalsIgnoreCase("Pré-Matrícula")){
			inserePreMatriculaEB(aluno, ano, periodo, curso, turno, curriculo, unidadeFisica, turma, serie, gradeID);
		}else{
			insereMatriculaEB(aluno, ano, periodo, curso, turno, curriculo, unidadeFisica, turma, serie, numCarteira, utilizaNumChamadaCadastroAluno, gradeID);
		}
		
		// With a class given, it becomes the student's preferred class after the insert.
		if(!Validacoes.ehNullOuVazio(turma)) {
			param.clear();
			param.put("turma", turma);
			param.put("aluno",aluno);
			String sql = "update ly_aluno set turma_pref = :turma where aluno = :aluno ";
			repositorio.executaSQL(sql, param);
		}
	}
	
	/**
	 * Records or removes document delivery for a period; both directions do nothing when the
	 * record is already in the wanted state.
	 */
	@Override
	@Transactional
	public void entregarDocumentosPreMatriculaEB(String aluno, Short ano, Byte periodo, boolean entregouDoc){
		
		LyceumException ex = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(aluno, "Aluno <br>", ex);
		Validacoes.validarCampoObrigatorio(ano, "Ano <br>", ex);
		Validacoes.validarCampoObrigatorio(periodo, "Período <br>", ex);
		
		Validacoes.lancarLyceumException(ex);
		
		Ly_matricula_docalu docAluno = servicoMatriculaDocAluno.obter(aluno, ano, periodo);
		
		if (entregouDoc){
			if(Validacoes.ehNullOuVazio(docAluno)){
				docAluno = new Ly_matricula_docalu();
				
				docAluno.setAluno(aluno);
				docAluno.setAno(ano);
				docAluno.setPeriodo(periodo);
				
				servicoMatriculaDocAluno.incluir(docAluno);			
			}
		}else{
			if(!Validacoes.ehNullOuVazio(docAluno)){
				servicoMatriculaDocAluno.remover(docAluno);
			}
		}
	}

	/**
	 * Creates a series pre-enrolment and one discipline pre-enrolment per grade discipline. It is
	 * refused when the student already has an active series enrolment in a grade of the same year
	 * and semester.
	 */
	@Transactional
	public void inserePreMatriculaEB(String aluno, Short ano, Byte periodo, String curso, String turno, 
			String curriculo, String unidadeFisica, String turma, Short serie, Long gradeID)
	{
		String sql = " SELECT m.ALUNO " + 
				" FROM   LY_MATGRADE m" +
				"    INNER JOIN LY_GRADE_TURMA g " +
				"    ON m.GRADE_ID = g.GRADE_ID " +
				" WHERE  m.ALUNO = :aluno " +
				"  AND m.SIT_MATGRADE = 'Matriculado' " +
				"  AND g.ANO = :ano " +
				"  AND g.SEMESTRE = :periodo ";
		
		Map<String, Object> param = new HashMap<>();
		param.put("aluno",  aluno);
		param.put("ano",  ano);
		param.put("periodo",  periodo);
		
		if(repositorio.existeRegistroSql(sql, param)){
			throw new LyceumException("Aluno já possui matrícula para o ano e período.");
		}

		// The physical unit is stored as the faculty, and call and card numbers start empty.
		Ly_prematgrade ly_prematgrade = new Ly_prematgrade();
		ly_prematgrade.setAluno(aluno);
		ly_prematgrade.setAno(ano);
		ly_prematgrade.setPeriodo(periodo);
		ly_prematgrade.setCurso(curso);
		ly_prematgrade.setTurno(turno);
		ly_prematgrade.setCurriculo(curriculo);
		ly_prematgrade.setSerie(serie);
		ly_prematgrade.setGrade_id(gradeID);
		ly_prematgrade.setFaculdade(unidadeFisica);
		ly_prematgrade.setNum_chamada(null);
		ly_prematgrade.setNum_carteira(null);
		
		servicoPrematgradeDAO.incluir(ly_prematgrade);
		
		List<Ly_grade> grades = servicoGradeDAO.listarGrade(curso, turno, curriculo, null, serie);
		
		String turmaNivel0 = turma; // turma
		String turmaNivel1 = null; // subturma 1
		String turmaNivel2 = null; // subturma 2
		
		for (Ly_grade grade : grades) {
			
			// Subclass names are the class name plus "-" and the grade's level code: class "1A"
			// with level "LAB" gives "1A-LAB". Without a class they stay null.
			if(!Validacoes.ehNullOuVazio(turma)){
				turmaNivel1 = turma + (Validacoes.ehNullOuVazio(grade.get("nivel1")) ? "" : "-" + grade.getString("nivel1"));
				turmaNivel2 = turma + (Validacoes.ehNullOuVazio(grade.get("nivel2")) ? "" : "-" + grade.getString("nivel2"));
			}
			
			// Each pre-enrolment starts with the plain class, no subclasses, the series as
			// calculation series, series charging and "Curricular" detail.
			Ly_pre_matricula novo = new Ly_pre_matricula();
			
			novo.setAluno(aluno);
			novo.setDisciplina(grade.getDisciplina());
			novo.setAno(ano);
			novo.setSemestre(periodo);
			novo.setTurma(turmaNivel0);
			novo.setSubturma1(null);
			novo.setSubturma2(null);
			novo.setSerie_calculo(serie);
			novo.setCobranca_sep("N");
			novo.setSit_detalhe("Curricular");
			novo.setLanc_deb(null);
			novo.setDt_insercao(new Date());
			novo.setDt_ultalt(new Date());
			
			// Só mexe se o nome existir na grade
			if(!Validacoes.ehNullOuVazio(grade.get("nivel1")) && !Validacoes.ehNullOuVazio(turmaNivel1)){
			
				Ly_turma lySybturma1 = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, grade.getDisciplina(), turmaNivel1);
				
				if(Validacoes.ehNullOuVazio(lySybturma1)){
					throw new LyceumException("Subturma de nível " + grade.getString("nivel1") +" com o nome " + turmaNivel1 + " não cadastrada para disciplina " + grade.getDisciplina() + " no período " + ano + "/" + periodo + ".");
				}
				
				// A subclass must exist for the discipline and period. Its name is cut to its
				// first 20 characters when longer.
				novo.setSubturma1(turmaNivel1.length() > 20 ? turmaNivel1.substring(0, 20) : turmaNivel1);
			}
			
			// Só mexe se o nome existir na grade
			if(!Validacoes.ehNullOuVazio(grade.get("nivel2")) && !Validacoes.ehNullOuVazio(turmaNivel2)){
				Ly_turma lySybturma2 = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, grade.getDisciplina(), turmaNivel2);
				
				if(Validacoes.ehNullOuVazio(lySybturma2)){
					throw new LyceumException("Subturma de nível " + grade.getString("nivel2") +" com o nome " + turmaNivel2 + " não cadastrada para disciplina " + grade.getDisciplina() + " no período " + ano + "/" + periodo + "");
				}
				novo.setSubturma2(turmaNivel2.length() > 20 ? turmaNivel2.substring(0, 20) : turmaNivel2);
			}
			
			// Each pre-enrolment goes through preMatriculaInsert with true as the second argument.
			servicoPreMatricula.preMatriculaInsert(novo, true);
		}	
	}
		
	/**
	 * Enrols a basic-education student in every discipline of a series grade. It is refused when a
	 * series pre-enrolment exists for the period. Every class level that says it has a timetable
	 * must have lesson hours. Then the series enrolment is created, followed by the discipline
	 * enrolments and the optional call-number update.
	 */
	@Transactional
	public void insereMatriculaEB(final String aluno, final Short ano, final Byte periodo, final String curso, final String turno,
			final String curriculo, final String unidadeFisica, final String turma, final Short serie,
			final String numCarteira, final boolean utilizaNumChamadaCadastroAluno, final Long gradeID) {

		/*Verifica se já existe registro de pré-matrícula*/
		String sql = "select aluno from ly_prematgrade where aluno = :aluno and ano = :ano and periodo = :periodo ";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);
		param.put("ano", ano);
		param.put("periodo", periodo);
		if (repositorio.existeRegistroSql(sql, param)) {
			throw new LyceumException("Aluno já possui pré-matrícula para o ano e período.");
		}

		List<Ly_grade> grades = servicoGradeDAO.listarGrade(curso, turno, curriculo, null, serie);

		for (Ly_grade lyGrade : grades) {

			// Each level's class name is the class plus "-" and that level's code, or the plain
			// class when the level is empty. A class flagged "S" for timetable with no lesson row
			// for its own faculty and shift is refused.
			String turmaNivel0 = turma + (Validacoes.ehNullOuVazio(lyGrade.get("nivel0")) ? "" : "-" + lyGrade.getString("nivel0"));
			Ly_turma lyTurma = servicoTurmaDAO.obterTurma(ano, periodo, lyGrade.getDisciplina(), turmaNivel0);
			if (lyTurma != null && "S".equalsIgnoreCase(lyTurma.getTem_horario()) && !existeHoraAula(lyGrade.getDisciplina(), turmaNivel0, ano, periodo, lyTurma.getFaculdade(), lyTurma.getTurno())) {
				throw new LyceumException("Não existe horário cadastrado para a disicplina " + lyGrade.getDisciplina() + ", turma " + turmaNivel0 + ", ano " + ano + ", período " + periodo + ".");
			}

			String turmaNivel1 = turma + (Validacoes.ehNullOuVazio(lyGrade.get("nivel1")) ? "" : "-" + lyGrade.getString("nivel1"));
			lyTurma = servicoTurmaDAO.obterTurma(ano, periodo, lyGrade.getDisciplina(), turmaNivel1);
			if (lyTurma != null && "S".equalsIgnoreCase(lyTurma.getTem_horario()) && !existeHoraAula(lyGrade.getDisciplina(), turmaNivel1, ano, periodo, lyTurma.getFaculdade(), lyTurma.getTurno())) {
				throw new LyceumException("Não existe horário cadastrado para a disicplina " + lyGrade.getDisciplina() + ", turma " + turmaNivel1 + ", ano " + ano + ", período " + periodo + ".");
			}

			String turmaNivel2 = turma + (Validacoes.ehNullOuVazio(lyGrade.get("nivel2")) ? "" : "-" + lyGrade.getString("nivel2"));
			lyTurma = servicoTurmaDAO.obterTurma(ano, periodo, lyGrade.getDisciplina(), turmaNivel2);
			if (lyTurma != null && "S".equalsIgnoreCase(lyTurma.getTem_horario()) && !existeHoraAula(lyGrade.getDisciplina(), turmaNivel2, ano, periodo, lyTurma.getFaculdade(), lyTurma.getTurno())) {
				throw new LyceumException("Não existe horário cadastrado para a disicplina " + lyGrade.getDisciplina() + ", turma " + turmaNivel2 + ", ano " + ano + ", período " + periodo + ".");
			}
		}
		
		// The series enrolment starts with call number 0 and the given card number.
		Ly_matgrade matgrade = new Ly_matgrade();
		matgrade.setAluno(aluno);
		matgrade.setGrade_id(gradeID);
		matgrade.setNum_chamada(0L);
		matgrade.setSit_matgrade("Matriculado");
		matgrade.setDt_ultalt(new Date());
		matgrade.setNum_carteira(numCarteira);
		servicoMatgradeDAO.incluir(matgrade);

		insereMatriculasEB(grades, aluno, ano, periodo, curso, turno, curriculo, unidadeFisica, turma, serie);
		
		// The call number is regenerated only when the student's registry number is to be used;
		// that number is taken when present, otherwise 0.
		boolean alteraNumChamada = false;
		Ly_aluno lyAluno = servicoAlunoDAO.obterAluno(aluno);
		if (utilizaNumChamadaCadastroAluno) {
			alteraNumChamada = true;
		}

		if(alteraNumChamada){
			Long novoNumChamada = (utilizaNumChamadaCadastroAluno && !Validacoes.ehNullOuVazio(lyAluno.getNum_chamada()) ?
					lyAluno.getNum_chamada().longValue() : 0L);
			servicoMatgradeDAO.geraAtualizaNumChamada(aluno, gradeID, ano, periodo, novoNumChamada);
		}
	
	}

	/**
	 * Builds and inserts one enrolment per grade discipline through matriculaInsertEB. Any
	 * enrolment returned for the student first stops the whole insert, naming that enrolment's
	 * period.
	 */
	private void insereMatriculasEB(List<Ly_grade> grades, String aluno, Short ano, Byte periodo, String curso,
			String turno, String curriculo, String unidadeFisica, String turma, Short serie) {
		
		String[] situacoes = null;
		
		List<Ly_matricula> matExistentes = servicoMatriculaDAO.listarMatriculasPorAlunoESituacoes(aluno, situacoes);
		if (!Validacoes.ehNullOuVazio(matExistentes)) {
			throw new LyceumException("Existe matrícula desse aluno no período " + matExistentes.get(0).getAno() + "/" + matExistentes.get(0).getSemestre() + ".");
		}
		
		for (Ly_grade grade : grades) {

			// Subclass names follow the same rule as in inserePreMatriculaEB; the enrolment's own
			// class is the plain class name.
			String turmaNivel1 = turma + (Validacoes.ehNullOuVazio(grade.get("nivel1")) ? "" : "-" + grade.getString("nivel1"));
			String turmaNivel2 = turma + (Validacoes.ehNullOuVazio(grade.get("nivel2")) ? "" : "-" + grade.getString("nivel2"));

			Ly_matricula novo = new Ly_matricula();
			
			novo.setAluno(aluno);
			novo.setDisciplina(grade.getDisciplina());
			novo.setAno(ano);
			novo.setSemestre(periodo);
			novo.setTurma(turma);
			novo.setSubturma1(null);
			novo.setSubturma2(null);
			novo.setSerie_calculo(serie);
			novo.setCobranca_sep("N");
			novo.setSit_matricula("Matriculado");
			novo.setSit_detalhe("Curricular");
			novo.setLanc_deb(null);
			novo.setDt_matricula(new Date());
			novo.setDt_insercao(new Date());
			novo.setDt_ultalt(new Date());

			// Each subclass named by the grade must exist, and is cut to its first 20 characters
			// when longer.
			if (!Validacoes.ehNullOuVazio(grade.get("nivel1"))){
				Ly_turma lySybturma1 = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, grade.getDisciplina(), turmaNivel1);
				if(Validacoes.ehNullOuVazio(lySybturma1)){
					throw new LyceumException("Subturma de nível " + grade.getString("nivel1") + " com o nome " + turmaNivel1 + " não cadastrada para disciplina " + grade.getDisciplina() + " no período " + ano + "/" + periodo + ".");
				}
				novo.setSubturma1(turmaNivel1.length() > 20 ? turmaNivel1.substring(0, 20) : turmaNivel1);
			}

			if (!Validacoes.ehNullOuVazio(grade.get("nivel2"))){
				Ly_turma lySybturma2 = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, grade.getDisciplina(), turmaNivel2);
				if(Validacoes.ehNullOuVazio(lySybturma2)){
					throw new LyceumException("Subturma de nível " + grade.getString("nivel2") + " com o nome " + turmaNivel2 + " não cadastrada para disciplina " + grade.getDisciplina() + " no período " + ano + "/" + periodo);
				}
				novo.setSubturma2(turmaNivel2.length() > 20 ? turmaNivel2.substring(0, 20) : turmaNivel2);
			}

			matriculaInsertEB(novo);
		}
	}

	/**
	 * Basic-education variant of matriculaInsert, with the same staging, flush, call and clearing
	 * order. The credit-limit check is always on, and the procedure gets only the key and the
	 * basic-education flag "S".
	 */
	@Override
	@Transactional(propagation = Propagation.NESTED)
	public void matriculaInsertEB(Ly_matricula matricula) {
		Validacoes.validarCampoObrigatorio(matricula, "Dados da Matrícula");
		String spid = dataBaseUtil.getCurrentSPID();
		limpaLyProcessaMatriculaGrupo(spid);
		ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();
		matriculaGrupo.setSessaoId(spid);
		matriculaGrupo.setDisciplina(matricula.getDisciplina());
		matriculaGrupo.setTurma(matricula.getTurma());
		matriculaGrupo.setAno(matricula.getAno());
		matriculaGrupo.setSemestre(matricula.getSemestre());
		matriculaGrupo.setSubturma1(Validacoes.ehNullOuVazio(matricula.getSubturma1()) ? null : matricula.getSubturma1());
		matriculaGrupo.setSubturma2(Validacoes.ehNullOuVazio(matricula.getSubturma2()) ? null : matricula.getSubturma2());
		matriculaGrupo.setSituacaoMatricula(matricula.getSit_matricula());
		matriculaGrupo.setSituacaoDetalhe(Validacoes.ehNullOuVazio(matricula.getSit_detalhe()) ? null : matricula.getSit_detalhe());
		matriculaGrupo.setObservacao(matricula.getObs());
		matriculaGrupo.setMatriculaNova(true);
		matriculaGrupo.setSerieCalculo(matricula.getSerie_calculo());
		matriculaGrupo.setCobrancaSep(matricula.getCobranca_sep() != null ? matricula.getCobranca_sep().toString() : null);
		matriculaGrupo.setDataConfirmacao(new Date());
		matriculaGrupo.setDataInsercao(new Date());
		matriculaGrupo.setDataMatricula(new Date());
		matriculaGrupo.setGrupoEletiva("".equals(matricula.getGrupo_eletiva()) ? null : matricula.getGrupo_eletiva());
		matriculaGrupo.setConfirmacaoLider("N");
		matriculaGrupo.setAlocado("N");
		matriculaGrupo.setOpcao("1");
		matriculaGrupo.setContexto("Tela de Matricula");
		matriculaGrupo.setVerificaVaga(true);
		matriculaGrupo.setVerificaHorario(true);
		matriculaGrupo.setVerificaPreRequisitos(true);
		matriculaGrupo.setVerificaLimitesCreditos(true);
		matriculaGrupo.setVerificaGrade(true);
		matriculaGrupo.setVerificaMaxReprovacoes(true);
		matriculaGrupo.setVerificaDisciplinaAdapt(true);
		matriculaGrupo.setVerificaPlanoEstudo(true);
		matriculaGrupo.setVerificaCargaHoraria(true);
		matriculaGrupo.setAceiteOnline(true);

		repositorio.inserir(matriculaGrupo);
		repositorio.flush();

		Matricula_insert.Params p = new Matricula_insert.Params();
		p.setP_sessao_id(spid);
		p.setP_aluno(matricula.getAluno());
		p.setP_disciplina(matricula.getDisciplina());
		p.setP_turma(matricula.getTurma());
		p.setP_ano(matricula.getAno() != null ? new BigDecimal(matricula.getAno().shortValue()) : null);
		p.setP_semestre(matricula.getSemestre() != null ? new BigDecimal(matricula.getSemestre().byteValue()) : null);
		// The remaining validation flags of Matricula_insert are not set on this path.
		p.setP_ensbas("S");

		Matricula_insert.execute(repositorio, p);

		if (!"S".equals(p.getP_sucesso())) {
			String campo = p.getP_campo();
			String msgErro = p.getP_mensagem();
			if (!Validacoes.ehNullOuVazio(campo)) {
				msgErro += "\nCampo: " + campo;
			}
			throw new LyceumException(msgErro);
		}

		limpaLyProcessaMatriculaGrupo(spid);
		
	}

	/**
	 * 
	 * Verifica se existe horario de aula para a disciplina, turma e ano informado.
	 * 
	 * @param disciplina
	 * @param turma
	 * @param ano
	 * @param periodo
	 * @param faculdade
	 * @param turno
	 * @return
	 */
	private boolean existeHoraAula(String disciplina, String turma, Short ano, Byte periodo, String faculdade, String turno) {
		// Matches lesson hours on shift, faculty, discipline, class, year and semester, using the
		// faculty and shift of the class being checked.
		String sql = "SELECT turma FROM LY_HOR_AULA Where TURNO = :turno AND FACULDADE = :faculdade " + " AND DISCIPLINA = :disciplina " + " AND TURMA = :turma " + " AND ANO = :ano " + " AND SEMESTRE = :semestre ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turno", turno);
		params.put("faculdade", faculdade);
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", periodo);
		return repositorio.existeRegistroSql(sql, params);
	}

	/**
	 * Remove matrícula/pré matrícula.
	 * 
	 * @param aluno
	 * @param ano
	 * @param periodo
	 * @param tipoMatricula
	 */
	@Override
	public void removeMatriculaPreMatriculaEB(final String aluno, final Short ano, final Byte periodo,
			final String tipoMatricula) {

		// Removes a basic-education pre-enrolment or enrolment for a period after checking
		// permission and the event window. Removing an enrolment is also refused when grades or
		// absences exist.
		LyceumException ex = new LyceumException();

		Validacoes.validarCampoObrigatorio(aluno, "Aluno <br>", ex);
		Validacoes.validarCampoObrigatorio(ano, "Ano <br>", ex);
		Validacoes.validarCampoObrigatorio(periodo, "Período <br>", ex);
		Validacoes.validarCampoObrigatorio(tipoMatricula, "Tipo de Matrícula <br>", ex);

		Validacoes.lancarLyceumException(ex);

		// Today without time is compared with the course window when no event is set.
		Date dataMatricula = DataUtil.dataFormatadaSemHoraParaDate(new Date());

		// The course and faculty come from the student, as in confirmarPreMatricula.
		String sql = "Select curso from ly_aluno where aluno = :aluno ";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);
		String curso = (String) repositorio.buscaPrimeiroCampoSql(sql, param);

		sql = "Select faculdade from ly_curso where curso = :curso ";
		param.clear();
		param.put("curso", curso);
		String faculdade = (String) repositorio.buscaPrimeiroCampoSql(sql, param);

		servicoOpcoes.obterOpcoes(curso, faculdade);

		boolean existeEvento = false;
		boolean validaEvento = false;
		DataMap verificaEvento = null;

		// Pre-enrolment removal needs the series pre-enrolment transaction and, when event 3
		// exists, a window covering today; there is no course-window fallback on this path.
		if ("Pré-Matrícula".equals(tipoMatricula)) {
			/*verifica permissão para remover Pré-Matrícula de Série*/
			if (!servicoHades.acessoTransacao("Lyceum", "Remoção Pré-Matrícula Série", null, false)) {
				throw new LyceumException("Usuário precisa ter acesso à transação 'Remoção Pré-Matrícula Série' para poder remover!");
			}

			/*Verifica se existe evento*/
			verificaEvento = servicoEvento.verificaExisteEvento(TipoEvento.Evento3, curso, ano, periodo, TipoFiltro.SemFiltro, null, null, null, null, null);
			existeEvento = verificaEvento.getBoolean("existeEvento");
			validaEvento = verificaEvento.getBoolean("validaEvento");
			if(existeEvento && !validaEvento){
				throw new LyceumException("Período para atualização de matrícula encerrado. Verifique o intervalo de datas da associação do evento ao curso.");
			}

			servicoPreMatricula.removerPreMatriculasAlunoEnsinoBasico(aluno, ano, periodo);
		} else {
			
			// Enrolment removal needs the series enrolment transaction and either a valid event 9
			// or, without the event, today inside the course window when one exists.
			if (!servicoHades.acessoTransacao("Lyceum", "Remoção Matrícula Série", null, false)) {
				throw new LyceumException("Usuário precisa ter acesso à transação 'Remoção Matrícula Série' para poder remover!");
			}

			/*Verifica se existe evento*/
			verificaEvento = servicoEvento.verificaExisteEvento(TipoEvento.Evento9, curso, ano, periodo, TipoFiltro.SemFiltro, null, null, null, null, null);
			existeEvento = verificaEvento.getBoolean("existeEvento");
			validaEvento = verificaEvento.getBoolean("validaEvento");
			if(existeEvento){
				if(!validaEvento){
					throw new LyceumException("Período para atualização de matrícula encerrado. Verifique o intervalo de datas da associação do evento ao curso.");
				}
			}else{
				/*Caso não haja evento, validar o período de matrícula do curso s/f.*/
				Ly_periodo_cursos periodoCursos = servicoPeriodoCursosDAO.obter(curso);
				if(!Validacoes.ehNullOuVazio(periodoCursos) &&
						(dataMatricula.before(periodoCursos.getDt_matricula_inicio()) ||
						 dataMatricula.after(periodoCursos.getDt_matricula_fim()))){
					throw new LyceumException("Fora do período de matrícula do referente curso.");
				}
			}
			
			// A grade on any of the student's enrolments in the period blocks removal and names
			// the first discipline found; absences are checked the same way next.
			sql = "SELECT m.DISCIPLINA FROM LY_NOTA N "+
			  "INNER JOIN LY_MATRICULA M ON M.DISCIPLINA = N.DISCIPLINA AND M.TURMA = N.TURMA "+
	          "AND M.ANO = N.ANO AND M.SEMESTRE = N.SEMESTRE "+
			  "WHERE n.ALUNO = :aluno and n.ANO = :ano and n.SEMESTRE = :periodo ";
			param.clear();
			param.put("aluno", aluno);
			param.put("ano", ano);
			param.put("periodo", periodo);
			String disciplina = (String) repositorio.buscaPrimeiroCampoSql(sql, param);
			if(!Validacoes.ehNullOuVazio(disciplina)){
				throw new LyceumException("Não é possível remover a matrícula. Existe Nota cadastrada para a disciplina " + disciplina + ".");
			}else{
				sql = "SELECT m.DISCIPLINA FROM LY_FALTA N "+
				 "INNER JOIN LY_MATRICULA M ON M.ALUNO = N.ALUNO AND M.DISCIPLINA = N.DISCIPLINA AND M.TURMA = N.TURMA "+
			     "AND M.ANO = N.ANO AND M.SEMESTRE = N.PERIODO "+
				 "WHERE m.ALUNO = :aluno and m.ANO = :ano and m.SEMESTRE = :periodo ";
				disciplina = (String) repositorio.buscaPrimeiroCampoSql(sql, param);
				if(!Validacoes.ehNullOuVazio(disciplina)){
					throw new LyceumException("Não é possível remover a matrícula. Existe Falta cadastrada para a disciplina " + disciplina + ".");
				}else{
					// With no grades or absences, the most recent series enrolment is removed with
					// both flags set to true.
					Ly_matgrade matRemover = servicoMatgradeDAO.obtemMatGradeMaisRecente(aluno, ano, periodo);
					servicoMatgradeDAO.removerMatgrade(matRemover, true, true);
				}
			}
		}
	}
	
	/**
	 * <b>Executa a Stored Procedure {@code SP_ATUALIZA_COMPOSICAO_IMAGEM}</b> para a turma da matrícula
	 * e, quando houver, para as subturmas 1 e 2, registrando em log a mensagem retornada.
	 * @param matricula
	 * @param ehInsercao <b>TRUE</b> = inserção de um aluno na turma; <b>FALSE</b> = remoção de um aluno da turma;
	 */
	@Override
	@Transactional(propagation = Propagation.NESTED)
	public void atualizaComposicaoImagem(Ly_matricula matricula, boolean ehInsercao) {
		
		// The context tells the procedure whether the student joins or leaves; each execution
		// passes one class name.
		String contexto = "";
		if(ehInsercao)
			contexto = "INSERE";
		else
			contexto = "REMOVE";
			
		Atualiza_composicao_imagem.Params p = new Atualiza_composicao_imagem.Params();
		
		p.setP_aluno(matricula.getAluno());
		p.setP_disciplina(matricula.getDisciplina());
		p.setP_turma(matricula.getTurma());
		p.setP_ano(matricula.getAno() != null ? new BigDecimal(matricula.getAno().shortValue()) : null );
		p.setP_semestre(matricula.getSemestre() != null ? new BigDecimal(matricula.getSemestre().byteValue()) : null );
		p.setP_contexto(contexto);
		
		Atualiza_composicao_imagem.execute( repositorio, p );
		
		// Returned messages are logged, not thrown, so the caller's insert or removal carries on.
		if(!Validacoes.ehNullOuVazio( p.getP_mensagem() ) ) {
			String msgErro = p.getP_mensagem();
			LOG.info("Execucao de sp_ATUALIZA_COMPOSICAO_IMAGEM retornou a seguinte mensagem: " + msgErro + ". " + "Parâmetros: " + "Aluno: "+ p.getP_aluno() + "; " + "Disciplina: "+ p.getP_disciplina() + "; " + "Turma: "+ p.getP_turma() + "; " + "Ano: "+ p.getP_ano() + "; " + "Semestre: "+ p.getP_semestre() + "; " + "Contexto: "+ p.getP_contexto() + ";");
		}
		
		// The same parameter object is reused for the subclasses, with only the class name
		// changed, and each subclass is run only when it is set.
		if(!Validacoes.ehNullOuVazio( matricula.getSubturma1() ) ) {
			
			p.setP_turma(matricula.getSubturma1());
		
			Atualiza_composicao_imagem.execute( repositorio, p );
			
			if(!Validacoes.ehNullOuVazio( p.getP_mensagem() ) ) {
				String msgErro = p.getP_mensagem();
				LOG.info("Execucao de sp_ATUALIZA_COMPOSICAO_IMAGEM retornou a seguinte mensagem: " + msgErro + ". " + "Parâmetros: " + "Aluno: "+ p.getP_aluno() + "; " + "Disciplina: "+ p.getP_disciplina() + "; " + "SubTurma1: "+ p.getP_turma() + "; " + "Ano: "+ p.getP_ano() + "; " + "Semestre: "+ p.getP_semestre() + "; " + "Contexto: "+ p.getP_contexto() + ";");
			}
		}
		
		if(!Validacoes.ehNullOuVazio( matricula.getSubturma2() ) ) {
			
			p.setP_turma(matricula.getSubturma2());
		
			Atualiza_composicao_imagem.execute( repositorio, p );
			
			if(!Validacoes.ehNullOuVazio( p.getP_mensagem() ) ) {
				String msgErro = p.getP_mensagem();
				LOG.info("Execucao de sp_ATUALIZA_COMPOSICAO_IMAGEM retornou a seguinte mensagem: " + msgErro + ". " + "Parâmetros: " + "Aluno: "+ p.getP_aluno() + "; " + "Disciplina: "+ p.getP_disciplina() + "; " + "SubTurma2: "+ p.getP_turma() + "; " + "Ano: "+ p.getP_ano() + "; " + "Semestre: "+ p.getP_semestre() + "; " + "Contexto: "+ p.getP_contexto() + ";");
			}
		}
	}
}
