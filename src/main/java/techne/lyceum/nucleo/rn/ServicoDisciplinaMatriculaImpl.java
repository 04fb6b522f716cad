package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;
import techne.lyceum.util.Validacoes;
import java.math.BigDecimal;
import java.util.Map;
import techne.data.DataMap;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import java.util.Date;
import java.util.Calendar;
import org.springframework.transaction.annotation.Transactional;
import techne.EP;
import techne.lyceum.data.storedprocedures.Verifica_vaga;
import techne.lyceum.nucleo.tabela.Ly_turma;
import java.util.Iterator;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivoId;
import org.springframework.transaction.annotation.Propagation;
import techne.lyceum.data.storedprocedures.A_matricula_obrigatoria_proximo_periodo;
import techne.lyceum.data.storedprocedures.Confirma_exclusao;
import techne.lyceum.nucleo.modelo.ProcessaMatriculaGrupo;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno;
import techne.lyceum.nucleo.tabela.Ly_remove_matricula_grupo;
import techne.lyceum.util.Formatador;
import techne.TechneApplicationException;
import techne.lyceum.data.storedprocedures.Processa_matricula_grupo;
import techne.lyceum.data.storedprocedures.Vb_opcoes_ingresso;
import techne.lyceum.data.storedprocedures.Transf_turma;
import techne.lyceum.nucleo.td.ContextoTD;
import java.sql.SQLException;
import techne.lyceum.data.storedprocedures.A_tipo_disciplina;
import techne.lyceum.data.storedprocedures.Disciplina_equival_reprovada;
import static techne.lyceum.util.Validacoes.ehNullOuVazio;
import static techne.lyceum.util.Validacoes.validarCampoObrigatorio;
import java.util.LinkedHashMap;
import techne.lyceum.data.storedprocedures.S_disciplinas_matricula;
import techne.report.parameters.IReportParameter;
import techne.report.parameters.ReportParameterFactory;
import java.util.GregorianCalendar;

/**
 * Spring bean named "servicoDisciplinaMatricula" that lists a student's subjects. Some
 * dependencies come through setters and some through field injection. Both are filled by the
 * container, so an instance built with new has null collaborators.
 *
 * Lists the classes a student can take for one discipline, with each level-0 class followed by its
 * level-1 and level-2 subclasses.
 *
 * Spring service registered as "servicoDisciplinaMatricula". It builds the lists of discipline
 * groups a student can pick from during enrollment, reading through the repository.
 *
 * Lists the disciplines a student may enrol in: optional ones from the own curriculum, ones from
 * other curricula and elective groups, and those that are pending or already approved in a group.
 *
 * Lists and checks elective disciplines for a student's enrolment, using SQL on the LY_ tables and
 * JPQL on the mapped entities.
 *
 * Classifies a discipline for a student's enrolment and validates the turmas chosen for it.
 *
 * Spring service for enrolment-time checks on a discipline's class selection, and for listing a
 * student's enrolled and pre-enrolled disciplines.
 *
 * Spring bean named "servicoDisciplinaMatricula". Enrolment rows are staged in work tables keyed
 * by the database session id before stored procedures process them.
 *
 * Enrollment queries for a student's disciplines: subclasses of an enrollment, whether a
 * discipline is curricular or elective at entry, and weekday schedule conflicts between enrolled
 * classes.
 */
@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements ServicoDisciplinaMatricula {
	// Sub-serviços
	private Repositorio repositorio; 
	private ServicoDisciplina servicoDisciplina;
	private DatabaseUtil databaseUtil; 
	private ServicoMatricula servicoMatricula;
	private ServicoSerie servicoSerie; 
	private ServicoTurma servicoTurma;

	@Autowired
	private ServicoAluno servicoAluno; 
	@Autowired
	private ServicoContratoAlunoDAO servicoContratoAlunoDAO; 
	@Autowired
	private ServicoPeriodoLetivoDAO servicoPeriodoLetivoDAO; 
	
	@Autowired
	public void setServicoDisciplina(ServicoDisciplina servicoDisciplina) {
		this.servicoDisciplina = servicoDisciplina;
	}

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setDatabaseUtil(DatabaseUtil databaseUtil) {
		this.databaseUtil = databaseUtil;
	}

	@Autowired
	public void setServicoMatricula(ServicoMatricula servicoMatricula) {
		this.servicoMatricula = servicoMatricula;
	}
	
	@Autowired
	public void setServicoSerie(ServicoSerie servicoSerie) {
		this.servicoSerie = servicoSerie;
	}
	
	@Autowired
	public void setServicoTurma(ServicoTurma servicoTurma) {
		this.servicoTurma = servicoTurma;
	}

	/**
	 * Shared entry point. codAluno is required. matricula chooses the source: true reads
	 * enrollments through listarDisciplinasEmMatricula, and false goes to
	 * listarDisciplinasEmPreMatricula. verSubturmasMatricula, incluiTrancTransfCanc and
	 * sitDetalheMatricula reach only the first branch, and priorizacao only the second.
	 */
	@Override
	public List<DisciplinaMatriculaTD> listarDisciplinasMatriculadas(String codAluno, String codDisciplina,
			Short ano, Byte periodo, boolean priorizacao, boolean matricula, boolean verSubturmasMatricula, boolean incluiTrancTransfCanc,
                                                                     String sitDetalheMatricula){
        // Only null is rejected here; an empty string goes on to the query.
        if(codAluno==null){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo do Aluno"));
        }else if (matricula){
			return listarDisciplinasEmMatricula(codAluno, ano, periodo, codDisciplina, incluiTrancTransfCanc, verSubturmasMatricula, sitDetalheMatricula);
		}else {
			// This helper takes codDisciplina before periodo, the reverse of
			// listarDisciplinasEmMatricula. Keep each call's argument order when editing either
			// one.
			return listarDisciplinasEmPreMatricula(codAluno, ano, codDisciplina, periodo, priorizacao);
		}
	}

	/**
	 * Enrollment-only listing with no subject filter. pesquisaSubturmas is unboxed into a boolean
	 * parameter, so passing null throws NullPointerException. A null incluiTrancTransfCanc means
	 * no student-status filter.
	 */
	@Override
	public List<DisciplinaMatriculaTD> listarDisciplinasMatriculadasTransferencia(String codAluno, Short ano,
																Byte periodo, Boolean incluiTrancTransfCanc, Boolean pesquisaSubturmas, String sitDetalheMatr) {
		// Messages for both required fields are gathered into one exception, so a caller missing
		// codAluno and ano sees both problems together.
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.lancarLyceumException(lex);
		// A null codDisciplina skips the subject filter.
		return listarDisciplinasEmMatricula(codAluno, ano, periodo, null, incluiTrancTransfCanc, pesquisaSubturmas, sitDetalheMatr);

	}

	public List<DisciplinaMatriculaTD> listarDisciplinasMatriculadasEPreMatriculadas(String codAluno) {
		listarDisciplinasEmMatricula(codAluno, null, null, null, null, false, null);
		listarDisciplinasEmPreMatricula(codAluno, null, null, null, false);
		return null;
	}
	
	private List<DisciplinaMatriculaTD> listarDisciplinasEmMatricula(String codAluno, Short ano,
			Byte periodo, String codDisciplina, Boolean incluiTrancTransfCanc, boolean pesquisaSubturmas, String sitDetalheMatr) {
		// Starts as an empty list, so a failed query below still returns an empty list rather than
		// null.
		List<DisciplinaMatriculaTD> retorno = new ArrayList<>();
		HashMap<String, Object> pars = new HashMap<>();
		// disciplinas sem tipo, unidas com a turma principal (nivel0) das disciplinas com tipo
        StringBuilder sql = new StringBuilder(" select * from (" +
                "                                                               " +
                "                 select null as nivelDisciplina, " +
                "                                alu.sit_aluno as sitAluno, " +
                "                                                               " +
                "                                0 as chavePreMatricula, " +
                "                                                               " +
                "                                p.disciplina as disciplina, " +
                "                                                               " +
                "                                di.nome as nomeDisciplina, " +
                "                                                               " +
                "                                p.sit_matricula as situacaoMatricula, " +
                "                                                               " +
				"                                di.tipo as tipoDisciplina, " +
                "                                                               " +
                "                                t.turma as turma, " +
                "                                                               " +
                "                                p.sit_detalhe as situacaoDetalhe, " +
                "                                                               " +
                "                                subturma1 as subturma1 , " +
                "                                                               " +
                "                                subturma2 as subturma2, " +
                "                                                               " +
                "                                p.GRUPO_ELETIVA as grupoEletiva, " +
                "                                                               " +
                "                                di.nome_compl as nomeCompletoDisciplina, " +
                "                                                               " +
                "                                t.dt_inicio as inicioTurma, " +
                "                                                               " +
                "                                t.dt_fim as fimTurma, " +
                "                                                               " +
                "                                p.ano as ano, " +
                "                                                               " +
                "                                p.semestre as semestre, " +
                "                                                               " +
                "                                pl.descricao as nomePeriodoLetivo, " +
                "                                                               " +
                "                                null as opcao, " +
                "                                                               " +
                "                                '' as disciplinaSubst, " +
                "                                                               " +
                "                                '' as turmaSubst, " +
                "                                                               " +
                "                                '' as alocado, " +
                "                                                               " +
                "                                (di.horas_aula  +    di.horas_lab    +  di.horas_estagio  +    di.horas_ativ   ) AS cargaHoraria, " +
                "                " + " g.serie_ideal as serieIdeal, " +
                "                       " + " ge.categoria_disc as categoriaEletiva " +
                "                               ,CONVERT(VARCHAR(10), p.lanc_deb) as lancDebito " +
                "                                                    from ly_matricula p " +
                "                                                                                " +
                "                inner join ly_aluno alu on p.aluno = alu.aluno " +
                "                                                     " +
                " inner join ly_periodo_letivo pl on pl.ano = p.ano and pl.periodo = p.semestre " +
                "                      " +
                " inner join ly_disciplina di on p.disciplina = di.disciplina " +
                "                                         " +
                "left join ly_tipo_disciplina ti on di.tipo = ti.tipo " +
                "                                               " +
                " inner join ly_turma t on t.disciplina = p.disciplina " +
                "                                                " +
                " and t.ano = p.ano and t.semestre = p.semestre " +
                "                                                       " +
                "and (t.turma = p.turma) " +
                "                                                                            " +
                "      left join ly_grade g on g.disciplina = p.disciplina and " +
                "                                              alu.curso = g.curso and alu.turno = g.turno and alu.curriculo = g.curriculo " +
                "                       " +
                " left join ly_grupo_eletivas ge on ge.grupo_disc = p.grupo_eletiva and " +
                "                               alu.curso = ge.curso and alu.turno = ge.turno and alu.curriculo = ge.curriculo " +
                "                     " +
                " where " +
                "                                                                                              " +
                " di.TIPO IS NULL " +
                "and p.sit_matricula <> 'Cancelado'  and p.aluno  = :codAluno " +
                "                      " +
                " UNION " +
                "select ti.nivel0 as nivelDisciplina, " +
                "                                alu.sit_aluno as sitAluno, " +
                "                                                               " +
                "                                0 as chavePreMatricula, " +
                "                                                               " +
                "                                p.disciplina as disciplina, " +
                "                                                               " +
                "                                di.nome as nomeDisciplina, " +
                "                                                               " +
                "                                p.sit_matricula as situacaoMatricula, " +
                "                                                               " +
				"                                di.tipo as tipoDisciplina, " +
                "                                                               " +
                "                                t.turma as turma, " +
                "                                                               " +
                "                                p.sit_detalhe as situacaoDetalhe, " +
                "                                                               " +
                "                                subturma1 as subturma1 , " +
                "                                                               " +
                "                                subturma2 as subturma2, " +
                "                                                               " +
                "                                p.GRUPO_ELETIVA as grupoEletiva, " +
                "                                                               " +
                "                                di.nome_compl as nomeCompletoDisciplina, " +
                "                                                               " +
                "                                t.dt_inicio as inicioTurma, " +
                "                                                               " +
                "                                t.dt_fim as fimTurma, " +
                "                                                               " +
                "                                p.ano as ano, " +
                "                                                               " +
                "                                p.semestre as semestre, " +
                "                                                               " +
                "                                pl.descricao as nomePeriodoLetivo, " +
                "                                                               " +
                "                                null as opcao, " +
                "                                                               " +
                "                                '' as disciplinaSubst, " +
                "                                                               " +
                "                                '' as turmaSubst, " +
                "                                                               " +
                "                                '' as alocado, " +
                "                                                               " +
                "                                (di.horas_aula  +    di.horas_lab    +  di.horas_estagio  +    di.horas_ativ   ) AS cargaHoraria, " +
                "                " + " g.serie_ideal as serieIdeal, " +
                "                       " + " ge.categoria_disc as categoriaEletiva " +
                "                               ,CONVERT(VARCHAR(10), p.lanc_deb) as lancDebito " +
                "                                                    from ly_matricula p " +
                "                                                                                " +
                "                inner join ly_aluno alu on p.aluno = alu.aluno " +
                "                                                     " +
                " inner join ly_periodo_letivo pl on pl.ano = p.ano and pl.periodo = p.semestre " +
                "                      " +
                " inner join ly_disciplina di on p.disciplina = di.disciplina " +
                "                                         " +
                "left join ly_tipo_disciplina ti on di.tipo = ti.tipo " +
                "                                               " +
                " inner join ly_turma t on t.disciplina = p.disciplina " +
                "                                                " +
                " and t.ano = p.ano and t.semestre = p.semestre " +
                "                                                       " +
                "and (t.turma = p.turma) " +
                "                          " +
                "                  left join ly_grade g on g.disciplina = p.disciplina and " +
                "                                              alu.curso = g.curso and alu.turno = g.turno and alu.curriculo = g.curriculo " +
                "                       " +
                " left join ly_grupo_eletivas ge on ge.grupo_disc = p.grupo_eletiva and " +
                "                               alu.curso = ge.curso and alu.turno = ge.turno and alu.curriculo = ge.curriculo " +
                "                     " +
                " where " +
                "                                                                                              " +
                " nivel0 is not null " +
                " and p.sit_matricula <> 'Cancelado'  and p.aluno  = :codAluno " +
                "                 ");

        // These branches join ly_turma on p.subturma1 or p.subturma2 instead of p.turma. Their
        // turma column therefore holds the subturma code, and the same subject appears once per
        // level. A level is listed only when the subject type defines it (nivel1 or nivel2 not
        // null) and the enrollment names a subturma for it. Identical rows across branches
        // collapse into one under UNION.
        if (pesquisaSubturmas){
            sql.append(" UNION " +
                    /*primeira subturma*/
                    "select ti.nivel1 as nivelDisciplina, " +
                    "                                alu.sit_aluno as sitAluno, " +
                    "                                                               " +
                    "                                0 as chavePreMatricula, " +
                    "                                                               " +
                    "                                p.disciplina as disciplina, " +
                    "                                                               " +
                    "                                di.nome as nomeDisciplina, " +
                    "                                                               " +
                    "                                p.sit_matricula as situacaoMatricula, " +
                    "                                                               " +
					"                                di.tipo as tipoDisciplina, " +
                    "                                                               " +
                    "                                t.turma as turma, " +
                    "                                                               " +
                    "                                p.sit_detalhe as situacaoDetalhe, " +
                    "                                                               " +
                    "                                subturma1 as subturma1 , " +
                    "                                                               " +
                    "                                subturma2 as subturma2, " +
                    "                                                               " +
                    "                                p.GRUPO_ELETIVA as grupoEletiva, " +
                    "                                                               " +
                    "                                di.nome_compl as nomeCompletoDisciplina, " +
                    "                                                               " +
                    "                                t.dt_inicio as inicioTurma, " +
                    "                                                               " +
                    "                                t.dt_fim as fimTurma, " +
                    "                                                               " +
                    "                                p.ano as ano, " +
                    "                                                               " +
                    "                                p.semestre as semestre, " +
                    "                                                               " +
                    "                                pl.descricao as nomePeriodoLetivo, " +
                    "                                                               " +
                    "                                null as opcao, " +
                    "                                                               " +
                    "                                '' as disciplinaSubst, " +
                    "                                                               " +
                    "                                '' as turmaSubst, " +
                    "                                                               " +
                    "                                '' as alocado, " +
                    "                                                               " +
                    "                                (di.horas_aula  +    di.horas_lab    +  di.horas_estagio  +    di.horas_ativ   ) AS cargaHoraria, " +
                    "                " + " g.serie_ideal as serieIdeal, " +
                    "                       " + " ge.categoria_disc as categoriaEletiva " +
                    "                               ,CONVERT(VARCHAR(10), p.lanc_deb) as lancDebito " +
                    "                                                    from ly_matricula p " +
                    "                                                                                " +
                    "                inner join ly_aluno alu on p.aluno = alu.aluno " +
                    "                                                     " +
                    " inner join ly_periodo_letivo pl on pl.ano = p.ano and pl.periodo = p.semestre " +
                    "                      " +
                    " inner join ly_disciplina di on p.disciplina = di.disciplina " +
                    "                                         " +
                    "left join ly_tipo_disciplina ti on di.tipo = ti.tipo " +
                    "                                               " +
                    " inner join ly_turma t on t.disciplina = p.disciplina " +
                    "                                                " +
                    " and t.ano = p.ano and t.semestre = p.semestre " +
                    "                                                       " +
                    "and (t.turma = p.subturma1) " +
                    "                                                                            " +
                    "      left join ly_grade g on g.disciplina = p.disciplina and " +
                    "                                              alu.curso = g.curso and alu.turno = g.turno and alu.curriculo = g.curriculo " +
                    "                       " +
                    " left join ly_grupo_eletivas ge on ge.grupo_disc = p.grupo_eletiva and " +
                    "                               alu.curso = ge.curso and alu.turno = ge.turno and alu.curriculo = ge.curriculo " +
                    "                     " +
                    " where " +
                    "                                                                                              " +
                    " nivel1 is not null " +
                    " and p.sit_matricula <> 'Cancelado'  and p.aluno  = :codAluno and p.SUBTURMA1 is not null " +
                    "                " +

                    " UNION " +
                    /********segunda subturma****************/
                    "select ti.nivel2 as nivelDisciplina, " +
                    "                                alu.sit_aluno as sitAluno, " +
                    "                                                               " +
                    "                                0 as chavePreMatricula, " +
                    "                                                               " +
                    "                                p.disciplina as disciplina, " +
                    "                                                               " +
                    "                                di.nome as nomeDisciplina, " +
                    "                                                               " +
                    "                                p.sit_matricula as situacaoMatricula, " +
                    "                                                               " +
					"                                di.tipo as tipoDisciplina, " +
                    "                                                               " +
                    "                                t.turma as turma, " +
                    "                                                               " +
                    "                                p.sit_detalhe as situacaoDetalhe, " +
                    "                                                               " +
                    "                                subturma1 as subturma1 , " +
                    "                                                               " +
                    "                                subturma2 as subturma2, " +
                    "                                                               " +
                    "                                p.GRUPO_ELETIVA as grupoEletiva, " +
                    "                                                               " +
                    "                                di.nome_compl as nomeCompletoDisciplina, " +
                    "                                                               " +
                    "                                t.dt_inicio as inicioTurma, " +
                    "                                                               " +
                    "                                t.dt_fim as fimTurma, " +
                    "                                                               " +
                    "                                p.ano as ano, " +
                    "                                                               " +
                    "                                p.semestre as semestre, " +
                    "                                                               " +
                    "                                pl.descricao as nomePeriodoLetivo, " +
                    "                                                               " +
                    "                                null as opcao, " +
                    "                                                               " +
                    "                                '' as disciplinaSubst, " +
                    "                                                               " +
                    "                                '' as turmaSubst, " +
                    "                                                               " +
                    "                                '' as alocado, " +
                    "                                                               " +
                    "                                (di.horas_aula  +    di.horas_lab    +  di.horas_estagio  +    di.horas_ativ   ) AS cargaHoraria, " +
                    "                " + " g.serie_ideal as serieIdeal, " +
                    "                       " + " ge.categoria_disc as categoriaEletiva " +
                    "                               ,CONVERT(VARCHAR(10), p.lanc_deb) as lancDebito " +
                    "                                                    from ly_matricula p " +
                    "                                                                                " +
                    "                inner join ly_aluno alu on p.aluno = alu.aluno " +
                    "                                                     " +
                    " inner join ly_periodo_letivo pl on pl.ano = p.ano and pl.periodo = p.semestre " +
                    "                      " +
                    " inner join ly_disciplina di on p.disciplina = di.disciplina " +
                    "                                         " +
                    "left join ly_tipo_disciplina ti on di.tipo = ti.tipo " +
                    "                                               " +
                    " inner join ly_turma t on t.disciplina = p.disciplina " +
                    "                                                " +
                    " and t.ano = p.ano and t.semestre = p.semestre " +
                    "                                                       " +
                    "and (t.turma = p.subturma2) " +
                    "                                                                            " +
                    "      left join ly_grade g on g.disciplina = p.disciplina and " +
                    "                                              alu.curso = g.curso and alu.turno = g.turno and alu.curriculo = g.curriculo " +
                    "                       " +
                    " left join ly_grupo_eletivas ge on ge.grupo_disc = p.grupo_eletiva and " +
                    "                               alu.curso = ge.curso and alu.turno = ge.turno and alu.curriculo = ge.curriculo " +
                    "                     " +
                    " where " +
                    "                                                                                              " +
                    " nivel2 is not null " +
                    " and p.sit_matricula <> 'Cancelado'  and p.aluno  = :codAluno and p.SUBTURMA2 is not null " +
                    "               ");
        }

		// Wrapping the union as x lets each optional filter below use the first branch's aliases
		// (x.ano, x.sitAluno) and apply to all branches at once. "1 = 1" lets every filter start
		// with "and" whichever ones are present.
		sql.append(" ) x  where 1 = 1 ");
		
		// Each optional filter below appends its clause and puts its named value together; keep
		// the two paired when adding or removing one.
		pars = new HashMap<>();
		pars.put("codAluno", codAluno);	
		
		 // Year and period filter independently. ano alone returns every period of that year;
		 // periodo alone returns that period in every year.
		 if(ano !=null ){
	            sql.append(" and x.ano = :ano ");
	            pars.put("ano", ano);	
	        }
	        
	        if(periodo !=null ){
	            sql.append(" and x.semestre = :periodo ");
	            pars.put("periodo", periodo);	
	        }
	        
	        // A null or empty code means all subjects.
	        if(!Validacoes.ehNullOuVazio(codDisciplina)){
	            sql.append("  and x.disciplina = :codDisciplina ");
	            pars.put("codDisciplina", codDisciplina);	
	        }
	        // Null or true keeps every student status. Only an explicit false restricts rows to
	        // students whose sit_aluno equals the string form of SituacaoAluno.Ativo. sitAluno
	        // comes from ly_aluno, so this filters on the student's status, not on the
	        // enrollment's.
	        if (!Validacoes.ehNullOuVazio(incluiTrancTransfCanc) && !incluiTrancTransfCanc){
	        	sql.append(" and x.sitAluno = :sitAluno ");
				pars.put("sitAluno", SituacaoAluno.Ativo.toString());
	        }
	        // Exact match on p.sit_detalhe; null or empty adds no filter.
	        if (!Validacoes.ehNullOuVazio(sitDetalheMatr)){
	        	sql.append(" and x.situacaoDetalhe = :sitDetalheMatr ");
				pars.put("sitDetalheMatr", sitDetalheMatr);
	        }
	        
				
		// Orders by subject name, then by level, so a subject's main class and its subturmas are
		// listed next to each other. Subjects without a type carry a null level.
		sql.append(" order by x.nomeDisciplina, x.nivelDisciplina  ");
		// Any exception, SQL errors included, is printed and swallowed. The caller then gets the
		// empty list and sees the same result as for a student with no enrollments.
		try {	
				retorno = repositorio.buscarSQLDTO(sql.toString(), pars, DisciplinaMatriculaTD.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

		return retorno;
	}

	/**
	 * Lists a student's pre-registered disciplines, one row per pre-registration and per level
	 * that applies to it. A discipline with no type gives a single row with a null
	 * nivelDisciplina. A typed discipline gives one row for each of nivel0, nivel1 and nivel2 that
	 * is not null. A typed discipline with all three levels null, or whose type has no row in
	 * ly_tipo_disciplina, gives no row at all. ano, periodo and codDisciplina only narrow the
	 * result when they are given.
	 */
	@Override
	public List<DisciplinaMatriculaTD> listarDisciplinasEmPreMatricula(
			String codAluno, Short ano, String codDisciplina, Byte periodo,
			boolean priorizacao) {

		DisciplinaMatriculaTD matricula = new DisciplinaMatriculaTD();

		// The four branches are joined with UNION, not UNION ALL, so rows that are identical in
		// every column appear once. Rows for the same pre-registration at different levels stay
		// apart through nivelDisciplina and turma. UNION matches columns by position, and the
		// output names come from the first branch. Adding, removing or reordering a column
		// therefore needs the same change in all four selects. cargaHoraria adds four hour
		// columns, for example 60 + 20 + 0 + 0 = 80. If any one of them is null, the SQL sum is
		// null. turma, inicioTurma and fimTurma come from a left join and are null when no class
		// matches. serieIdeal and categoriaEletiva are null when the student's course, shift and
		// curriculum have no matching grid or elective-group row.
		HashMap<String, Object> pars = new HashMap<String, Object>();
		// One branch for disciplines without a type, then one per type level,
		// joining the class on turma, subturma1 and subturma2 respectively
		StringBuilder sql = new StringBuilder(
				" select * from ( "
						+ "                                                                                                                \n"
						+ "   select null as nivelDisciplina,                                                                                              \n"
						+ "   p.chave as chavePreMatricula,                                                                                                \n"
						+ "   p.disciplina as disciplina,                                                                                                  \n"
						+ "   di.nome as nomeDisciplina,                                                                                                   \n"
						+ "   null as situacaoMatricula,                                                                                                   \n"
						+ "   di.tipo as tipoDisciplina,                                                                                                   \n"
						+ "   t.turma as turma,                                                                                                            \n"
						+ "   p.sit_detalhe as situacaoDetalhe,                                                                                            \n"
						+ "   subturma1 as subturma1 ,                                                                                                     \n"
						+ "   subturma2 as subturma2,                                                                                                      \n"
						+ "   p.GRUPO_ELETIVA as grupoEletiva,                                                                                             \n"
						+ "   di.nome_compl as nomeCompletoDisciplina,                                                                                     \n"
						+ "   t.dt_inicio as inicioTurma,                                                                                                  \n"
						+ "   t.dt_fim as fimTurma,                                                                                                        \n"
						+ "   p.ano as ano,                                                                                                                \n"
						+ "   p.semestre as semestre,                                                                                                      \n"
						+ "   pl.descricao as nomePeriodoLetivo,                                                                                           \n"
						+ "   p.opcao as opcao,                                                                                                            \n"
						+ "   p.disciplina_subst as disciplinaSubst,                                                                                       \n"
						+ "   p.turma_subst as turmaSubst,                                                                                                 \n"
						+ "   cast(p.alocado as varchar) as alocado,                                                                                       \n"
						+ "   (di.horas_aula  +    di.horas_lab    +  di.horas_estagio  +    di.horas_ativ   ) AS cargaHoraria,                            \n"
						+ "   g.serie_ideal as serieIdeal,                                                                                                 \n"
						+ "   ge.categoria_disc as categoriaEletiva                                                                                        \n"
						+ "   ,CONVERT(VARCHAR(10), p.lanc_deb) as lancDebito                                                                              \n"
						+ "   from ly_pre_matricula p                                                                                                      \n"
						+ "   inner join ly_aluno alu on p.aluno = alu.aluno                                                                               \n"
						+ "   inner join ly_periodo_letivo pl on pl.ano = p.ano and pl.periodo = p.semestre                                                \n"
						+ "   inner join ly_disciplina di on p.disciplina = di.disciplina                                                                  \n"
						+ "   left join ly_tipo_disciplina ti on di.tipo = ti.tipo                                                                         \n"
						+ "   left join ly_turma t on t.disciplina = p.disciplina                                                                          \n"
						+ "   and t.ano = p.ano and t.semestre = p.semestre                                                                                \n"
						+ "   and (t.turma = p.turma)                                                                                                      \n"
						+ "   left join ly_grade g on g.disciplina = p.disciplina and                                                                       \n"
						+ "   alu.curso = g.curso and alu.turno = g.turno and alu.curriculo = g.curriculo                                                 \n"
						+ "   left join ly_grupo_eletivas ge on ge.grupo_disc = p.grupo_eletiva and                                                        \n"
						+ "   alu.curso = ge.curso and alu.turno = ge.turno and alu.curriculo = ge.curriculo                                               \n"
						+ "   where p.aluno  = :codAluno                                                                                                   \n"
						+ "   and di.TIPO IS NULL \n"
						+ " UNION                                                                                                       \n"

						+ "   select ti.nivel0 as nivelDisciplina,                                                                                         \n"
						+ "   p.chave as chavePreMatricula,                                                                                                \n"
						+ "   p.disciplina as disciplina,                                                                                                  \n"
						+ "   di.nome as nomeDisciplina,                                                                                                   \n"
						+ "   null as situacaoMatricula,                                                                                                   \n"
						+ "   di.tipo as tipoDisciplina,                                                                                                   \n"
						+ "   t.turma as turma,                                                                                                            \n"
						+ "   p.sit_detalhe as situacaoDetalhe,                                                                                            \n"
						+ "   subturma1 as subturma1 ,                                                                                                     \n"
						+ "   subturma2 as subturma2,                                                                                                      \n"
						+ "   p.GRUPO_ELETIVA as grupoEletiva,                                                                                             \n"
						+ "   di.nome_compl as nomeCompletoDisciplina,                                                                                     \n"
						+ "   t.dt_inicio as inicioTurma,                                                                                                  \n"
						+ "   t.dt_fim as fimTurma,                                                                                                        \n"
						+ "   p.ano as ano,                                                                                                                \n"
						+ "   p.semestre as semestre,                                                                                                      \n"
						+ "   pl.descricao as nomePeriodoLetivo,                                                                                           \n"
						+ "   p.opcao as opcao,                                                                                                            \n"
						+ "   p.disciplina_subst as disciplinaSubst,                                                                                       \n"
						+ "   p.turma_subst as turmaSubst,                                                                                                 \n"
						+ "   cast(p.alocado as varchar) as alocado,                                                                                       \n"
						+ "   (di.horas_aula  +    di.horas_lab    +  di.horas_estagio  +    di.horas_ativ   ) AS cargaHoraria,                            \n"
						+ "   g.serie_ideal as serieIdeal,                                                                                                 \n"
						+ "   ge.categoria_disc as categoriaEletiva                                                                                        \n"
						+ "   ,CONVERT(VARCHAR(10), p.lanc_deb) as lancDebito                                                                              \n"
						+ "   from ly_pre_matricula p                                                                                                      \n"
						+ "   inner join ly_aluno alu on p.aluno = alu.aluno                                                                               \n"
						+ "   inner join ly_periodo_letivo pl on pl.ano = p.ano and pl.periodo = p.semestre                                                \n"
						+ "   inner join ly_disciplina di on p.disciplina = di.disciplina                                                                  \n"
						+ "   left join ly_tipo_disciplina ti on di.tipo = ti.tipo                                                                         \n"
						+ "   left join ly_turma t on t.disciplina = p.disciplina                                                                          \n"
						+ "   and t.ano = p.ano and t.semestre = p.semestre                                                                                \n"
						+ "   and (t.turma = p.turma)                                                                                                      \n"
						+ "   left join ly_grade g on g.disciplina = p.disciplina and                                                                       \n"
						+ "   alu.curso = g.curso and alu.turno = g.turno and alu.curriculo = g.curriculo                                                 \n"
						+ "   left join ly_grupo_eletivas ge on ge.grupo_disc = p.grupo_eletiva and                                                        \n"
						+ "   alu.curso = ge.curso and alu.turno = ge.turno and alu.curriculo = ge.curriculo                                               \n"
						+ "   where p.aluno  = :codAluno                                                                                                   \n"
						+ "   and nivel0 is not null                                                                                                       \n"

						+ " UNION  select ti.nivel1 as nivelDisciplina,                                                                                         \n"
						+ "   p.chave as chavePreMatricula,                                                                                                \n"
						+ "   p.disciplina as disciplina,                                                                                                  \n"
						+ "   di.nome as nomeDisciplina,                                                                                                   \n"
						+ "   null as situacaoMatricula,                                                                                                   \n"
						+ "   di.tipo as tipoDisciplina,                                                                                                   \n"
						+ "   t.turma as turma,                                                                                                            \n"
						+ "   p.sit_detalhe as situacaoDetalhe,                                                                                            \n"
						+ "   subturma1 as subturma1 ,                                                                                                     \n"
						+ "   subturma2 as subturma2,                                                                                                      \n"
						+ "   p.GRUPO_ELETIVA as grupoEletiva,                                                                                             \n"
						+ "   di.nome_compl as nomeCompletoDisciplina,                                                                                     \n"
						+ "   t.dt_inicio as inicioTurma,                                                                                                  \n"
						+ "   t.dt_fim as fimTurma,                                                                                                        \n"
						+ "   p.ano as ano,                                                                                                                \n"
						+ "   p.semestre as semestre,                                                                                                      \n"
						+ "   pl.descricao as nomePeriodoLetivo,                                                                                           \n"
						+ "   p.opcao as opcao,                                                                                                            \n"
						+ "   p.disciplina_subst as disciplinaSubst,                                                                                       \n"
						+ "   p.turma_subst as turmaSubst,                                                                                                 \n"
						+ "   cast(p.alocado as varchar) as alocado,                                                                                       \n"
						+ "   (di.horas_aula  +    di.horas_lab    +  di.horas_estagio  +    di.horas_ativ   ) AS cargaHoraria,                            \n"
						+ "   g.serie_ideal as serieIdeal,                                                                                                 \n"
						+ "   ge.categoria_disc as categoriaEletiva                                                                                        \n"
						+ "   ,CONVERT(VARCHAR(10), p.lanc_deb) as lancDebito                                                                              \n"
						+ "   from ly_pre_matricula p                                                                                                      \n"
						+ "   inner join ly_aluno alu on p.aluno = alu.aluno                                                                               \n"
						+ "   inner join ly_periodo_letivo pl on pl.ano = p.ano and pl.periodo = p.semestre                                                \n"
						+ "   inner join ly_disciplina di on p.disciplina = di.disciplina                                                                  \n"
						+ "   left join ly_tipo_disciplina ti on di.tipo = ti.tipo                                                                         \n"
						+ "   left join ly_turma t on t.disciplina = p.disciplina                                                                          \n"
						+ "   and t.ano = p.ano and t.semestre = p.semestre                                                                                \n"
						+ "   and (t.turma = p.subturma1)                                                                                                  \n"
						+ "   left join ly_grade g on g.disciplina = p.disciplina and                                                                       \n"
						+ "   alu.curso = g.curso and alu.turno = g.turno and alu.curriculo = g.curriculo                                                 \n"
						+ "   left join ly_grupo_eletivas ge on ge.grupo_disc = p.grupo_eletiva and                                                        \n"
						+ "   alu.curso = ge.curso and alu.turno = ge.turno and alu.curriculo = ge.curriculo                                               \n"
						+ "   where p.aluno  = :codAluno                                                                                                   \n"
						+ "   and nivel1 is not null                                                                                                       \n"

						+ " UNION  select ti.nivel2 as nivelDisciplina,                                                                                         \n"
						+ "   p.chave as chavePreMatricula,                                                                                                \n"
						+ "   p.disciplina as disciplina,                                                                                                  \n"
						+ "   di.nome as nomeDisciplina,                                                                                                   \n"
						+ "   null as situacaoMatricula,                                                                                                   \n"
						+ "   di.tipo as tipoDisciplina,                                                                                                   \n"
						+ "   t.turma as turma,                                                                                                            \n"
						+ "   p.sit_detalhe as situacaoDetalhe,                                                                                            \n"
						+ "   subturma1 as subturma1 ,                                                                                                     \n"
						+ "   subturma2 as subturma2,                                                                                                      \n"
						+ "   p.GRUPO_ELETIVA as grupoEletiva,                                                                                             \n"
						+ "   di.nome_compl as nomeCompletoDisciplina,                                                                                     \n"
						+ "   t.dt_inicio as inicioTurma,                                                                                                  \n"
						+ "   t.dt_fim as fimTurma,                                                                                                        \n"
						+ "   p.ano as ano,                                                                                                                \n"
						+ "   p.semestre as semestre,                                                                                                      \n"
						+ "   pl.descricao as nomePeriodoLetivo,                                                                                           \n"
						+ "   p.opcao as opcao,                                                                                                            \n"
						+ "   p.disciplina_subst as disciplinaSubst,                                                                                       \n"
						+ "   p.turma_subst as turmaSubst,                                                                                                 \n"
						+ "   cast(p.alocado as varchar) as alocado,                                                                                       \n"
						+ "   (di.horas_aula  +    di.horas_lab    +  di.horas_estagio  +    di.horas_ativ   ) AS cargaHoraria,                            \n"
						+ "   g.serie_ideal as serieIdeal,                                                                                                 \n"
						+ "   ge.categoria_disc as categoriaEletiva                                                                                        \n"
						+ "   ,CONVERT(VARCHAR(10), p.lanc_deb) as lancDebito                                                                              \n"
						+ "   from ly_pre_matricula p                                                                                                      \n"
						+ "   inner join ly_aluno alu on p.aluno = alu.aluno                                                                               \n"
						+ "   inner join ly_periodo_letivo pl on pl.ano = p.ano and pl.periodo = p.semestre                                                \n"
						+ "   inner join ly_disciplina di on p.disciplina = di.disciplina                                                                  \n"
						+ "   left join ly_tipo_disciplina ti on di.tipo = ti.tipo                                                                         \n"
						+ "   left join ly_turma t on t.disciplina = p.disciplina                                                                          \n"
						+ "   and t.ano = p.ano and t.semestre = p.semestre                                                                                \n"
						+ "   and (t.turma = p.subturma2)                                                                                                  \n"
						+ "   left join ly_grade g on g.disciplina = p.disciplina and                                                                       \n"
						+ "   alu.curso = g.curso and alu.turno = g.turno and alu.curriculo = g.curriculo                                                 \n"
						+ "   left join ly_grupo_eletivas ge on ge.grupo_disc = p.grupo_eletiva and                                                        \n"
						+ "   alu.curso = ge.curso and alu.turno = ge.turno and alu.curriculo = ge.curriculo                                               \n"
						+ "   where p.aluno  = :codAluno                                                                                                   \n"
						+ "   and nivel2 is not null                                                                                                       \n"
						+ "   ) x  where 1 = 1 ");

		// codAluno is the only parameter every branch uses, so it is bound on every call. SQL
		// never treats "= null" as true, so a null codAluno returns an empty list, not every
		// student's rows.
		pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);

		// The ano, periodo and codDisciplina filters are applied to the outer alias x, after the
		// union. Each branch still reads all of the student's pre-registrations, and these
		// conditions then cut down the combined rows. The trailing "where 1 = 1" lets every
		// optional filter start with "and", whichever of them are present. Values are always bound
		// as named parameters and never joined into the SQL text.
		if (ano != null) {
			sql.append(" and x.ano = :ano ");
			pars.put("ano", ano);
		}

		// periodo is compared against the semestre column, which each branch takes from the
		// pre-registration.
		if (periodo != null) {
			sql.append(" and x.semestre = :periodo ");
			pars.put("periodo", periodo);
		}

		// The discipline filter is skipped whenever Validacoes.ehNullOuVazio holds for
		// codDisciplina. In that case all of the student's disciplines are returned.
		if (!Validacoes.ehNullOuVazio(codDisciplina)) {
			sql.append("  and x.disciplina = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
		}

		// With priorizacao set, only rows whose opcao equals the string '1' are kept. Rows with a
		// null opcao are dropped as well, because the comparison is never true for null.
		if (priorizacao) {
			sql.append(" and x.opcao = '1' ");
		}
		// The ORDER BY has to be appended after every filter, because SQL does not accept a
		// condition that comes after it. Any new optional filter must be added above this point.
		// Under priorizacao, opcao has a single value, so the order is set by the substitute
		// discipline and then the substitute class. Otherwise rows are sorted by discipline name,
		// and rows of the same discipline are sorted by level.
		if (priorizacao) {
			sql.append(" order by x.opcao, x.disciplinaSubst, x.turmaSubst ");
		} else {
			sql.append(" order by x.nomeDisciplina, x.nivelDisciplina  ");
		}

		// The rows are mapped to DisciplinaMatriculaTD. The list holds every row the query
		// returns. When nothing matches, including when codAluno is null, it holds no rows.
		return repositorio.buscarSQLDTO(
				sql.toString(), pars, DisciplinaMatriculaTD.class);
	}

	@Override
	public List<DataMap> listarTurmas(final String codAluno, final String disciplina, final String codGrupo,
									  ConfigMatricula configMatricula, String turnoFiltro, String unidadeFiltro,
									  List<Integer> diasSemanaFiltro, boolean verificaVagasFiltro)
	{

		Map<String, Object> parsA = new HashMap<>();
		Map<String, Object> parsB = new HashMap<>();
		Map<String, Object> pars_consulta = new HashMap<>();

		List<DataMap> turmas0 = new ArrayList<>();
		List<DataMap> turmas1 = new ArrayList<>();
		List<DataMap> turmas2 = new ArrayList<>();

		String tipo = null;
		String nivel0 = null;
		String nivel1 = null;
		String nivel2 = null;

		String sTurmaPref = null;
		String sCurso = null;
		String sTurno = null;
		String sCurriculo = null;
		String sUnidadeFisica = null;
		// "VAZIO" marks that no group was given. The preferred-class restriction and its fallback
		// below apply only while it holds.
		String sGrupo = "VAZIO";

		List<DataMap> retorno = new ArrayList<>();

		if (codGrupo != null && !"".equals(codGrupo)) {
			sGrupo = codGrupo;
		}

		// Only null is rejected here. An empty or unknown code gets past this check and leaves
		// every student field null.
		if (codAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		if (configMatricula == null) {
			configMatricula = new ConfigMatricula();
		}

		Short ano = configMatricula.getAnoShort();
		Byte periodo = configMatricula.getPeriodoByte();
		// Any type other than exactly "Matrícula", including null, counts as pre-enrollment.
		Boolean preMatricula = !"Matrícula".equals(configMatricula.getTipomatricula());

		StringBuilder sql = new StringBuilder(" select a.TURMA_PREF as turma_pref, "
				+ " a.CURSO as curso, " + "   a.CURRICULO as curriculo, "
				+ "   a.TURNO as turno, " + "   a.UNIDADE_FISICA as unidade_fisica,"
				+ "   a.SERIE as serie    from LY_ALUNO a where a.aluno = :codAluno ");

		Map<String, Object> pars = new HashMap<>();
		pars.put("codAluno", codAluno);

		DataMap aluno = repositorio.buscaResultadoUnicoSql(sql.toString(),
				pars);

		BigDecimal sSerie = null;

		if (aluno != null) {
			sTurmaPref = aluno.getString("turma_pref");
			sCurso = aluno.getString("curso");
			sCurriculo = aluno.getString("curriculo");
			sTurno = aluno.getString("turno");
			sUnidadeFisica = aluno.getString("unidade_fisica");

			// If progression has not run yet, the student is treated as being in the next series,
			// e.g. serie 3 becomes 4.
			if (configMatricula.getProgressaojarealizada()) {
				sSerie = aluno.getBigDecimal("serie");
			} else {
				sSerie = aluno.getBigDecimal("serie").add(BigDecimal.ONE);
			}
		}

		pars = new HashMap<>();
		pars.put("disciplina", disciplina);

		sql = new StringBuilder(
				" SELECT d.TIPO as tipo, " + " t.NIVEL0 as nivel0, "
						+ "   t.NIVEL1 as nivel1,  " + " t.NIVEL2 as nivel2 "
						+ "   from LY_DISCIPLINA d "
						+ "   inner join LY_TIPO_DISCIPLINA t  on d.TIPO = t.TIPO "
						+ " where d.disciplina = :disciplina");

		List<DataMap> nivel = repositorio.buscarSqlMap(sql.toString(), pars);

		// An unknown discipline leaves tipo and all levels null, so a single query runs with no
		// level filter.
		if (nivel.size() > 0) {
			tipo = nivel.get(0).getString("tipo");
			nivel0 = nivel.get(0).getString("nivel0");
			nivel1 = nivel.get(0).getString("nivel1");
			nivel2 = nivel.get(0).getString("nivel2");
		}

		// :num_nivel is echoed into every row so each class carries the level it was fetched for
		// (0, 1, 2 or null).
		StringBuilder consultaA = new StringBuilder(
				" SELECT t.turma as turma, t.turno as turno, t.nivel as nivel, :num_nivel as numNivel "
						+ ", dep.dependencia + ' - ' + dep.descricao as  dependencia, t.DT_INICIO as dataInicio, "
						+ "t.DT_FIM as dataFim, t.faculdade, uf.nome_comp,  "
						+ "t.num_alunos as num_alunos, t.ano as ano, t.semestre as periodo, t.num_func, "
						+ "doc.NOME_COMPL as nomeDocente, t.NIVEL_PRESENCA  "
						+ " from LY_TURMA t "
						+ "left join ly_docente doc on doc.num_func = t.num_func "
						+ " left join ly_unidade_fisica uf on t.faculdade = uf.unidade_fis "
						+ " left join ly_dependencia dep on t.faculdade = dep.faculdade and dep.dependencia = t.dependencia "
						+ " where t.SIT_TURMA <> 'Desativada' "
						+ " and t.disciplina = :disciplina "
						+ "  and t.ANO = :ano ");

		// Joins the discipline-type table so the fallback can match subclasses through d.nivel1
		// and d.nivel2 instead of a fixed level.
		StringBuilder consultaB = new StringBuilder(
				" SELECT t.turma as turma, t.turno as turno, t.nivel as nivel, :num_nivel as numNivel"
						+ ", dep.dependencia + ' - ' + dep.descricao as  dependencia,  t.DT_INICIO as dataInicio, "
						+ "t.DT_FIM as dataFim, t.faculdade, uf.nome_comp, "
						+ "t.num_alunos as num_alunos, t.ano as ano, t.semestre as periodo, t.num_func, "
						+ "doc.NOME_COMPL as nomeDocente, t.NIVEL_PRESENCA "
						+ "   from LY_TIPO_DISCIPLINA d , LY_TURMA t "
						+ " left join ly_docente doc on doc.num_func = t.num_func "
						+ " left join ly_unidade_fisica uf on t.faculdade = uf.unidade_fis "
						+ " left join ly_dependencia dep on t.faculdade = dep.faculdade and dep.dependencia = t.dependencia "
						+ " where t.SIT_TURMA <> 'Desativada' "
						+ " and d.tipo = :tipo "
						+ " and t.disciplina = :disciplina "
						+ "  and t.ANO = :ano ");

		pars.put("disciplina", disciplina);
		pars.put("ano", ano);

		// Filters built from the student and the config. Their values go into parsA, and every
		// query below uses them.
		StringBuilder opcoesA = new StringBuilder("");

		if (periodo != null) {
			opcoesA.append(" and t.semestre = :periodo ");
			parsA.put("periodo", periodo);
		}

		// The configured unit check wins over unidadeFiltro. Non-presential classes pass either
		// way.
		if (configMatricula.getVer_unidade_fisica()
				&& !(Validacoes.ehNullOuVazio(sUnidadeFisica))) {
			opcoesA.append(" and (t.nivel_presenca = 'Não Presencial' OR t.faculdade = :faculdade ) ");
			parsA.put("faculdade", sUnidadeFisica);
		} else if (!Validacoes.ehNullOuVazio(unidadeFiltro)) {
			opcoesA.append(" and (t.nivel_presenca = 'Não Presencial' OR t.faculdade = :faculdade ) ");
			parsA.put("faculdade", unidadeFiltro);
		}

		if (configMatricula.getVer_curso()) {
			opcoesA.append(" and (t.curso = :curso or t.curso is null) ");
			parsA.put("curso", sCurso);
		}

		// The student's own shift also admits classes marked ESPECIAL. The caller's turnoFiltro
		// does not.
		if (configMatricula.getVerturno()) {
			opcoesA.append(" and (t.nivel_presenca = 'Não Presencial' OR (t.turno = :turno or t.ESPECIAL = 'S')) ");
			parsA.put("turno", sTurno);
		} else if (!Validacoes.ehNullOuVazio(turnoFiltro)) {
			opcoesA.append(" and (t.nivel_presenca = 'Não Presencial' OR t.turno= :turno) ");
			parsA.put("turno", turnoFiltro);
		}

		if (configMatricula.getVer_curriculo()) {
			opcoesA.append(" and (t.curriculo = :curriculo or t.curriculo is null) ");
			parsA.put("curriculo", sCurriculo);
		}

		if (configMatricula.getPre_matricula_preferencial()) {
			opcoesA.append(" and exists(select 1 from VW_DISC_TURMA_PREF v "
					+ " where v.disciplina = t.disciplina "
					+ " and t.turma = v.turma and v.curso = :curso "
					+ " and v.turno = :turno and v.curriculo = :curriculo "
					+ " and v.ano = :ano ");

			if (periodo != null) {
				opcoesA.append(" and v.semestre = :periodo ");
			}

			// Keeps preferred offers starting today or later, and only the student's preferred
			// class or classes flagged as oferta.
			opcoesA.append(" and DATEDIFF(DAY,GETDATE(),v.DT_INICIO) >= 0 "
					+ " and (v.turma = :turmapref or v.oferta = 'S')) ");

			// These keys are shared with the filters above, so the student's curso and turno
			// replace any turnoFiltro value in every query.
			parsA.put("curso", sCurso);
			parsA.put("turno", sTurno);
			parsA.put("curriculo", sCurriculo);
			parsA.put("turmapref", sTurmaPref);
		}

		// Example: with dias = 5, a class starting in 3 days is excluded.
		if (configMatricula.getPrematr_ver_dtini_turma()
				&& (configMatricula.getMin_dias_antecip_prematr() != null)) {
			opcoesA.append(" and DATEDIFF(DAY, GETDATE(), t.DT_INICIO) >= :dias ");
			parsA.put("dias", configMatricula.getMin_dias_antecip_prematr());
		}

		// Keeps classes with at least one lesson on a chosen weekday, plus classes with no
		// schedule rows at all. An empty list is skipped because "in ()" is not valid SQL.
		if ((diasSemanaFiltro != null) && !diasSemanaFiltro.isEmpty()) {
			opcoesA.append(" and (" +
					"exists (select 1 from LY_HOR_AULA hor where hor.ANO = t.ANO " +
					" and hor.SEMESTRE = t.SEMESTRE and hor.DISCIPLINA = t.DISCIPLINA " +
					" and hor.TURMA = t.TURMA and hor.FACULDADE = t.FACULDADE " +
					" and hor.DIA_SEMANA in (:diasSemana) ) " +
					" or  not exists (select 1 from LY_HOR_AULA hor where hor.ANO = t.ANO " +
					" and hor.SEMESTRE = t.SEMESTRE and hor.DISCIPLINA = t.DISCIPLINA " +
					" and hor.TURMA = t.TURMA and hor.FACULDADE = t.FACULDADE )) ");
			parsA.put("diasSemana", diasSemanaFiltro);
		}

		StringBuilder opcoesB = new StringBuilder("");

		// opcoesB holds filters that the fallback below leaves out.
		if (configMatricula.getPriorizacao()) {
			opcoesB.append(" and t.num_alunos <> 0 ");
		}

		if (mostrarApenasTurmaPreferencial(codAluno, sCurso, sTurno,
				sCurriculo, sSerie, sTurmaPref, configMatricula)
				&& "VAZIO".equals(sGrupo)) {
			opcoesB.append(" and t.turma = :turmapref ");
			parsB.put("turmapref", sTurmaPref);
		}

		StringBuilder opcoesC = new StringBuilder("");

        // In pre-enrollment with a mandatory class, a class flagged as having a schedule must
        // actually have schedule rows.
        if(preMatricula && configMatricula.getTurma_obrigatoria()) {
            opcoesC = new StringBuilder(" and (t.TEM_HORARIO = 'N' or (t.TEM_HORARIO = 'S' and exists"
                    + "(select 1  from Ly_hor_aula h  where h.disciplina = t.disciplina "
                    + " and h.turma = t.turma  and h.ano = t.ano  and h.semestre = t.semestre)))");
        }

		// Later putAll calls override earlier keys. turmapref is set in both parsA and parsB with
		// the same value.
		if(!Validacoes.ehNullOuVazio(nivel0)){

			sql = new StringBuilder(consultaA);
			sql.append(opcoesA); sql.append(opcoesB); sql.append(opcoesC);
			sql.append("and t.NIVEL = :nivel ");

			pars_consulta.clear();
			pars_consulta.put("nivel", nivel0);
			pars_consulta.put("num_nivel",0);
			pars_consulta.putAll(pars);
			pars_consulta.putAll(parsA);
			pars_consulta.putAll(parsB);

		}else{
			sql = new StringBuilder(consultaA);
			sql.append(opcoesA); sql.append(opcoesB); sql.append(opcoesC);
			
			pars_consulta.clear();
			pars_consulta.put("num_nivel", null);
			pars_consulta.putAll(pars);
			pars_consulta.putAll(parsA);
			pars_consulta.putAll(parsB);
		}


		turmas0 = repositorio.buscarSqlMap(sql.toString(),
				pars_consulta);

		this.verificarVaga(turmas0, codAluno, disciplina, ano, periodo, configMatricula, verificaVagasFiltro);

		List<DataMap> retornoFinalOrdenadoPorSubturmas = new ArrayList<>();

		for(DataMap turma0 : turmas0) {

			// Without association rows, every class of the sublevel matches this level-0 class.
			// With them, only its linked SUBTURMA1 and SUBTURMA2 classes match.
			boolean existeAssociacaoSubturma = this.existeAssociacaoSubturma(disciplina, turma0.getString("turma"), ano, periodo);

			if(!Validacoes.ehNullOuVazio(nivel1)){

				sql = new StringBuilder(consultaA);
				sql.append(opcoesA); sql.append(opcoesB); sql.append(opcoesC);
				sql.append(" and t.nivel = :nivel ");

				if(existeAssociacaoSubturma){
					sql.append(" and exists (select 1 from LY_ASSOC_TURMA_SUBTURMA ats "
							+ "where ats.ano = t.ano and ats.periodo = t.semestre "
							+ " and ats.DISCIPLINA = t.DISCIPLINA and ats.turma = :turmaNivel0 and ats.SUBTURMA1 = t.TURMA) ");
				}

				pars_consulta.clear();
				pars_consulta.put("nivel", nivel1);
				if(existeAssociacaoSubturma) pars_consulta.put("turmaNivel0",turma0.getString("turma"));
				pars_consulta.putAll(pars);
				pars_consulta.putAll(parsA);
				pars_consulta.putAll(parsB);
				pars_consulta.put("num_nivel",1);

				turmas1 = repositorio.buscarSqlMap(sql.toString(),
						pars_consulta);

				this.verificarVaga(turmas1, codAluno, disciplina, ano, periodo, configMatricula, verificaVagasFiltro);
			}

			if(!Validacoes.ehNullOuVazio(nivel2)){

				sql = new StringBuilder(consultaA);

				sql.append(opcoesA); sql.append(opcoesB); sql.append(opcoesC);
				sql.append(" and t.nivel = :nivel ");

				if(existeAssociacaoSubturma){
					sql.append(" and exists (select 1 from LY_ASSOC_TURMA_SUBTURMA ats "
							+ "where ats.ano = t.ano and ats.periodo = t.semestre "
							+ " and ats.DISCIPLINA = t.DISCIPLINA and ats.turma = :turmaNivel0 and ats.SUBTURMA2 = t.TURMA) ");
				}

				pars_consulta.clear();
				pars_consulta.put("nivel",nivel2);
				if(existeAssociacaoSubturma) pars_consulta.put("turmaNivel0",turma0.getString("turma"));
				pars_consulta.putAll(pars);
				pars_consulta.putAll(parsA);
				pars_consulta.putAll(parsB);
				pars_consulta.put("num_nivel",2);

				turmas2 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);

				this.verificarVaga(turmas2, codAluno, disciplina, ano, periodo, configMatricula, verificaVagasFiltro);

			}

			// A level-0 class is kept only if each configured sublevel found at least one
			// subclass. Any other combination, including nivel2 without nivel1, drops it.
			if(Validacoes.ehNullOuVazio(nivel1) && Validacoes.ehNullOuVazio(nivel2)){
				retornoFinalOrdenadoPorSubturmas.add(turma0);
			}else if(!Validacoes.ehNullOuVazio(nivel1) && (turmas1.size()!=0) && Validacoes.ehNullOuVazio(nivel2)){
				retornoFinalOrdenadoPorSubturmas.add(turma0);
				retornoFinalOrdenadoPorSubturmas.addAll(turmas1);
			}else if(!Validacoes.ehNullOuVazio(nivel1) && (turmas1.size()!=0) &&
					!Validacoes.ehNullOuVazio(nivel2) && (turmas2.size()!=0)){

				retornoFinalOrdenadoPorSubturmas.add(turma0);

				retornoFinalOrdenadoPorSubturmas.addAll(turmas1);

				retornoFinalOrdenadoPorSubturmas.addAll(turmas2);
			}
		}

		retorno.addAll(retornoFinalOrdenadoPorSubturmas);

		// Runs when the preferred-class restriction left no level-0 class and no group was given.
		// It reruns without opcoesB, so the turma_pref and num_alunos filters are gone.
		if ((turmas0.size() == 0)
				&& mostrarApenasTurmaPreferencial(codAluno, sCurso, sTurno,
				sCurriculo, sSerie, sTurmaPref, configMatricula)
				&& "VAZIO".equals(sGrupo)) {


			retorno.clear();
			retornoFinalOrdenadoPorSubturmas.clear();

			// Subclasses here are matched by discipline type through consultaB, and opcoesC is not
			// applied to them.
			if(!Validacoes.ehNullOuVazio(nivel0)){
				sql = new StringBuilder(consultaA);
				sql.append(opcoesA); sql.append(opcoesC);
				sql.append(" and t.nivel = :nivel ");

				pars_consulta.clear();
				pars_consulta.put("nivel", nivel0);
				pars_consulta.putAll(pars);
				pars_consulta.putAll(parsA);
				pars_consulta.put("num_nivel", 0);

				turmas0 = repositorio.buscarSqlMap(sql.toString(),
						pars_consulta);

				this.verificarVaga(turmas0, codAluno, disciplina, ano, periodo, configMatricula, verificaVagasFiltro);


				for(DataMap turma0 : turmas0) {
					boolean existeAssociacaoSubturma = this.existeAssociacaoSubturma(disciplina, turma0.getString("turma"), ano, periodo);
					if(!Validacoes.ehNullOuVazio(nivel1)){
						sql = new StringBuilder(consultaB);
						sql.append(opcoesA); 
						sql.append(" and d.nivel1 = t.nivel ");
						if(existeAssociacaoSubturma){
							sql.append(" and exists (select 1 from LY_ASSOC_TURMA_SUBTURMA ats "
									+ "where ats.ano = t.ano and ats.periodo = t.semestre "
									+ " and ats.DISCIPLINA = t.DISCIPLINA and ats.turma = :turmaNivel0 and ats.SUBTURMA1 = t.TURMA) ");
						}

						pars_consulta.clear();
						pars_consulta.put("tipo", tipo);
						if(existeAssociacaoSubturma) pars_consulta.put("turmaNivel0", turma0.getString("turma"));
						pars_consulta.putAll(pars);
						pars_consulta.putAll(parsA);
						pars_consulta.put("num_nivel", 1);

						turmas1 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);
						this.verificarVaga(turmas1, codAluno, disciplina, ano, periodo, configMatricula, verificaVagasFiltro);
					}

					if(!Validacoes.ehNullOuVazio(nivel2)){
						sql = new StringBuilder(consultaB);
						sql.append(opcoesA); 
						sql.append(" and d.nivel2 = t.nivel ");
						if(existeAssociacaoSubturma){
							sql.append(" and exists (select 1 from LY_ASSOC_TURMA_SUBTURMA ats "
									+ "where ats.ano = t.ano and ats.periodo = t.semestre "
									+ " and ats.DISCIPLINA = t.DISCIPLINA and ats.turma = :turmaNivel0 and ats.SUBTURMA2 = t.TURMA) ");
						}

						pars_consulta.clear();
						pars_consulta.put("tipo", tipo);
						if(existeAssociacaoSubturma) pars_consulta.put("turmaNivel0", turma0.getString("turma"));
						pars_consulta.putAll(pars);
						pars_consulta.putAll(parsA);
						pars_consulta.put("num_nivel",2);

						turmas2 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);
						this.verificarVaga(turmas2, codAluno, disciplina, ano, periodo, configMatricula, verificaVagasFiltro);
					}


					if(Validacoes.ehNullOuVazio(nivel1) && Validacoes.ehNullOuVazio(nivel2)){
						retornoFinalOrdenadoPorSubturmas.add(turma0);
					}else if(!Validacoes.ehNullOuVazio(nivel1) && (turmas1.size()!=0) && Validacoes.ehNullOuVazio(nivel2)){
						retornoFinalOrdenadoPorSubturmas.add(turma0);
						retornoFinalOrdenadoPorSubturmas.addAll(turmas1);
					}else if(!Validacoes.ehNullOuVazio(nivel1) && (turmas1.size()!=0) &&
							!Validacoes.ehNullOuVazio(nivel2) && (turmas2.size()!=0)){

						retornoFinalOrdenadoPorSubturmas.add(turma0);

						retornoFinalOrdenadoPorSubturmas.addAll(turmas1);

						retornoFinalOrdenadoPorSubturmas.addAll(turmas2);
					}
				}
				retorno.addAll(retornoFinalOrdenadoPorSubturmas);

			}else{
				sql = new StringBuilder(consultaB);
				sql.append(opcoesA); sql.append(opcoesC);

				pars_consulta.clear();
				pars_consulta.put("tipo", tipo);
				pars_consulta.putAll(pars);
				pars_consulta.putAll(parsA);
				pars_consulta.put("num_nivel", null);

				turmas0 = repositorio.buscarSqlMap(sql.toString(),
						pars_consulta);

				retorno.addAll(turmas0);

			}


		}

		// An empty pre-enrollment result gets a placeholder row when the class is not mandatory
		// and preferential pre-enrollment is off. The row carries only year, period and nivel0.
		if (!configMatricula.getTurma_obrigatoria() && retorno.isEmpty() &&
				TipoMatricula.PreMatricula.equals(configMatricula.getTipoMatriculaEnum())
				&& !configMatricula.getPre_matricula_preferencial()) {

			DataMap semTurma = new DataMap();
			semTurma.put("turma", "Sem Turma Definida");
			semTurma.put("ano", configMatricula.getAno());
			semTurma.put("periodo", configMatricula.getPeriodo());
			semTurma.put("nivel", nivel0);

			retorno.add(semTurma);
		}

		// Every row, including the placeholder, is tagged with the discipline and the codGrupo as
		// received, which may be null or empty rather than "VAZIO".
		for (DataMap m : retorno) {
			m.put("disciplina", disciplina);
			m.put("grupo", codGrupo);
		}

		return retorno;
	}

	// Remove da lista as turmas sem vaga para o aluno, quando a verificação de vagas está ativa
	private void verificarVaga(List<DataMap> listTurmas, String codAluno, String codDisciplina, short ano, byte periodo, ConfigMatricula configMatricula, boolean verificaVagasFiltro) {
		boolean verificaVagas = false;

		// Runs if either the config or the caller asks for the vacancy check.
		if(configMatricula.getVervaga() || verificaVagasFiltro){
			verificaVagas = true;
		}

		if(!verificaVagas){
			return;
		}

		// Iterating a copy lets entries be removed from listTurmas without a
		// ConcurrentModificationException.
		List<DataMap> retornoCopia = new ArrayList<>();

		for (DataMap t : listTurmas){
			retornoCopia.add(t);
		}

		for (DataMap m : retornoCopia) {

			if (!verificaVagasDisponiveis(codDisciplina, m.getString("turma"), ano, periodo, codAluno)) {
				// remove(Object) drops the first element equal to m.
				listTurmas.remove(m);
			}
		}
	}

	/**
	 * Lists the classes of a discipline that a student may switch to for the configured year and
	 * period, one query per discipline level. Each returned row carries "vagas", "disciplina" and
	 * "grupo".
	 */
	@Override
	public List<DataMap> listarTurmasParaTroca(String codAluno, String disciplina, String codGrupo, ConfigMatricula configMatricula,
			   Integer nivelFiltro, String turnoFiltro, String unidadeFiltro, List<Integer> diasSemanaFiltro,
			   boolean verificaVagasFiltro) {


		Map<String, Object> parsA = new HashMap<>();
		Map<String, Object> parsB = new HashMap<>();
		Map<String, Object> pars_consulta = new HashMap<>();

		List<DataMap> turmas0 = new ArrayList<>();
		List<DataMap> turmas1 = new ArrayList<>();
		List<DataMap> turmas2 = new ArrayList<>();
		StringBuilder sql;
		Map<String, Object> pars;
		String tipo = null;
		String nivel0 = null;
		String nivel1 = null;
		String nivel2 = null;
		String sTurmaPref = null;
		String sCurso = null;
		String sTurno = null;
		String sCurriculo = null;

		String sUnidadeFisica = null;

		// "VAZIO" marks that no group was given. The preferred-class restriction and its fallback
		// apply only in that case.
		String sGrupo = "VAZIO";
		List<DataMap> retorno = new ArrayList<>();

		// An empty group code is treated the same as null.
		if(codGrupo != null && !"".equals(codGrupo)){
			sGrupo = codGrupo;
		}

		// Only null is rejected. An empty code still runs the queries.
		if(codAluno == null){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		if(configMatricula == null){
			configMatricula = new ConfigMatricula();
		}

		Short ano = configMatricula.getAnoShort();
		Byte periodo = configMatricula.getPeriodoByte();
		// Anything other than exactly "Matrícula", including null, counts as pre-enrollment.
		Boolean preMatricula = !"Matrícula".equals(configMatricula.getTipomatricula());

		StringBuilder sql1 = new StringBuilder(" select a.TURMA_PREF as turma_pref, ");
		sql1.append(" a.CURSO as curso, ");
		sql1.append("   a.CURRICULO as curriculo, ");
		sql1.append("   a.TURNO as turno, ");
		sql1.append("   a.UNIDADE_FISICA as unidade_fisica, ");
		sql1.append("  a.SERIE as serie ");
		sql1.append("   from LY_ALUNO a where a.aluno = :codAluno ");

		Map<String, Object> pars1 = new HashMap<>();

		pars1.put("codAluno", codAluno);
		DataMap aluno = repositorio.buscaResultadoUnicoSql(sql1.toString(), pars1);

		java.math.BigDecimal sSerie = null;
		// If the student row is missing, the course, shift, curriculum, preferred class and series
		// all stay null.
		if(aluno != null){
			sTurmaPref = aluno.getString("turma_pref");
			sCurso = aluno.getString("curso");
			sCurriculo = aluno.getString("curriculo");
			sTurno = aluno.getString("turno");
			sUnidadeFisica = aluno.getString("unidade_fisica");

			// Before the progression has run, the target series is the next one. For example, a
			// stored serie of 3 becomes 4.
			if(configMatricula.getProgressaojarealizada()){
				sSerie = aluno.getBigDecimal("serie");
			}else{
				sSerie = aluno.getBigDecimal("serie").add(BigDecimal.ONE);
			}
		}

		pars = new HashMap<>();

		pars.put("disciplina", disciplina);
		sql = new StringBuilder(" SELECT d.TIPO as tipo,  t.NIVEL0 as nivel0,  ");
		sql.append("  t.NIVEL1 as nivel1, ");
		sql.append("  t.NIVEL2 as nivel2    from LY_DISCIPLINA d  ");
		sql.append("  inner join LY_TIPO_DISCIPLINA t  on d.TIPO = t.TIPO  where d.disciplina = :disciplina");

		List<DataMap> nivel = repositorio.buscarSqlMap(sql.toString(),pars);

		// With no type row, every level is null. The level 0 query then runs without a level
		// condition, and levels 1 and 2 are skipped.
		if(nivel.size() > 0){
			tipo = nivel.get(0).getString("tipo");
			nivel0 = nivel.get(0).getString("nivel0");
			nivel1 = nivel.get(0).getString("nivel1");
			nivel2 = nivel.get(0).getString("nivel2");

		}



		StringBuilder consultaA = new StringBuilder(" SELECT t.turma as turma, t.turno as turno, t.nivel as nivel,");
		consultaA.append(" dep.dependencia + ' - ' + dep.descricao as  dependencia, t.DT_INICIO as dataInicio, t.DT_FIM as dataFim, ");
		consultaA.append(" t.faculdade, uf.nome_comp, t.num_alunos as num_alunos, t.ano as ano, t.semestre as periodo,");
		consultaA.append(" t.num_func, doc.NOME_COMPL as nomeDocente, t.NIVEL_PRESENCA ");
		consultaA.append(" from LY_DISCIPLINA d join LY_TURMA t ");
		consultaA.append(" on d.DISCIPLINA = t.DISCIPLINA ");
		consultaA.append(" left join ly_unidade_fisica uf on t.faculdade = uf.unidade_fis ");
		consultaA.append(" left join ly_dependencia dep on t.faculdade = dep.faculdade and dep.dependencia = t.dependencia ");
		consultaA.append(" left join ly_docente doc on doc.num_func = t.num_func ");
		consultaA.append(" where t.SIT_TURMA <> 'Desativada' ");
		consultaA.append(" and d.disciplina = :disciplina  ");

		consultaA.append(" and t.ANO = :ano ");

		StringBuilder consultaB = new StringBuilder(" SELECT t.turma as turma, t.turno as turno, t.nivel as nivel,");
		consultaB.append(" dep.dependencia + ' - ' + dep.descricao as  dependencia, t.DT_INICIO as dataInicio, t.DT_FIM as dataFim, ");
		consultaB.append(" t.faculdade, uf.nome_comp, t.num_alunos as num_alunos, t.ano as ano, t.semestre as periodo,");
		consultaB.append(" t.num_func, doc.NOME_COMPL as nomeDocente, t.NIVEL_PRESENCA  ");
		consultaB.append(" from LY_TIPO_DISCIPLINA d , LY_TURMA t ");
		consultaB.append(" left join ly_docente doc on doc.num_func = t.num_func ");
		consultaB.append(" left join ly_unidade_fisica uf on t.faculdade = uf.unidade_fis ");
		consultaB.append(" left join ly_dependencia dep on t.faculdade = dep.faculdade and dep.dependencia = t.dependencia ");
		consultaB.append(" where t.SIT_TURMA <> 'Desativada' ");
		consultaB.append(" and d.tipo = :tipo ");
		consultaB.append(" and t.disciplina = :disciplina  ");

		consultaB.append(" and t.ANO = :ano ");

		//params consultas

		pars.put("disciplina", disciplina);
		pars.put("ano", ano);

		//partes opcionais consultaA

		StringBuilder opcoesA = new StringBuilder("");
		if(periodo != null){
			opcoesA.append(" and t.semestre = :periodo ");
			parsA.put("periodo", periodo);
		}
		if(configMatricula.getVer_unidade_fisica() && !Validacoes.ehNullOuVazio(sUnidadeFisica)){
			opcoesA.append(" and t.faculdade = :faculdade ");
			parsA.put("faculdade", sUnidadeFisica);
		}else if(!Validacoes.ehNullOuVazio(unidadeFiltro)){
			opcoesA.append(" and t.faculdade = :faculdade ");
			parsA.put("faculdade", unidadeFiltro);
		}

		if(configMatricula.getVer_curso()){
			opcoesA.append(" and (t.curso = :curso or t.curso is null) ");
			parsA.put("curso", sCurso);
		}

		if(configMatricula.getVerturno()){
			opcoesA.append(" and (t.turno = :turno or t.ESPECIAL = 'S') ");
			parsA.put("turno", sTurno);
		}else if(!Validacoes.ehNullOuVazio(turnoFiltro)){
			opcoesA.append(" and (t.turno= :turno) ");
			parsA.put("turno", turnoFiltro);
		}

		if(configMatricula.getVer_curriculo()){
			opcoesA.append(" and (t.curriculo = :curriculo or t.curriculo is null) ");
			parsA.put("curriculo", sCurriculo);
		}

		if(configMatricula.getPre_matricula_preferencial()){

			opcoesA.append(" and exists(select 1 from VW_DISC_TURMA_PREF v ");
			opcoesA.append(" where v.disciplina = d.disciplina ");
			opcoesA.append(" and t.turma = v.turma and v.curso = :curso ");
			opcoesA.append(" and v.turno = :turno and v.curriculo = :curriculo ");
			opcoesA.append(" and v.ano = :ano ");

			if(periodo != null){
				opcoesA.append(" and v.semestre = :periodo ");
			}

			opcoesA.append(" and v.dt_inicio - :dia_atual <= 0 ");
			opcoesA.append(" and (v.turma = :turmapref or v.oferta = 'S')) ");

			// These keys overwrite the ones set earlier in parsA. For example, a turno taken from
			// turnoFiltro is replaced by the student's own turno.
			parsA.put("curso",sCurso);
			parsA.put("turno",sTurno);
			parsA.put("curriculo",sCurriculo);
			parsA.put("dia_atual",new Date());
			parsA.put("turmapref", sTurmaPref);
		}

		if(configMatricula.getPrematr_ver_dtini_turma() && configMatricula.getMin_dias_antecip_prematr() != null){
			opcoesA.append(" and t.DT_INICIO - :dia_atual <= :dias ");
			parsA.put("dia_atual", new Date());
			parsA.put("dias", configMatricula.getMin_dias_antecip_prematr());
		}

		// filtro por dias da semana: turmas com aula nos dias informados ou sem horário cadastrado

		if (diasSemanaFiltro != null && !diasSemanaFiltro.isEmpty())
		{
			opcoesA.append(" and (exists (select 1 from LY_HOR_AULA hor");
			opcoesA.append(" where hor.ANO = t.ANO  and hor.SEMESTRE = t.SEMESTRE and hor.DISCIPLINA = t.DISCIPLINA  and hor.TURMA = t.TURMA and hor.FACULDADE = t.FACULDADE ");
			// A class also passes the weekday filter if it has no schedule rows at all.
			opcoesA.append(" and hor.DIA_SEMANA in (:diasSemana") .append(") ) ");

			opcoesA.append(" or ");
			opcoesA.append(" not exists (select 1 from LY_HOR_AULA hor");

			opcoesA.append(" where hor.ANO = t.ANO  and hor.SEMESTRE = t.SEMESTRE and hor.DISCIPLINA = t.DISCIPLINA  and hor.TURMA = t.TURMA and hor.FACULDADE = t.FACULDADE )) ");

			parsA.put("diasSemana", diasSemanaFiltro);
		}



		//partes opcionais consulta b

		StringBuilder opcoesB = new StringBuilder("");

		/*Regra para priorizar turmas com vagas se o parâmetro na configuração de matrícula estiver "Sim"*/
		if(configMatricula.getPriorizacao()){
			// This only excludes classes whose num_alunos is 0. It does not reorder the list.
			opcoesB.append(" and t.num_alunos <> 0 ");
		}

		if(mostrarApenasTurmaPreferencial(codAluno, sCurso, sTurno, sCurriculo, sSerie, sTurmaPref, configMatricula)){
			if("VAZIO".equals(sGrupo)){
				opcoesB.append(" and t.turma = :turmapref ");
				parsB.put("turmapref",sTurmaPref);
			}
		}

		StringBuilder opcoesC = new StringBuilder("");
		if(preMatricula && configMatricula.getTurma_obrigatoria()){
				// A class passes if it is not flagged as scheduled, or if it is flagged and has at
				// least one LY_HOR_AULA row.
				opcoesC = new StringBuilder(" and (t.TEM_HORARIO = 'N' or ");
				opcoesC.append("(t.TEM_HORARIO = 'S' and exists(select 1 ");
				opcoesC.append(" from Ly_hor_aula h ");
				opcoesC.append(" where h.disciplina = d.disciplina ");
				opcoesC.append(" and h.turma = t.turma ");
				opcoesC.append(" and h.ano = t.ano  and h.semestre = t.semestre)))");

		}



		//CONSULTAS

		if(nivelFiltro == null || nivelFiltro == 0) {
			//01 -  NIVEL 0



			if(!Validacoes.ehNullOuVazio(nivel0)){

				// como é nivel 0 pode ser só verificado se tem o nivel 0
				sql = new StringBuilder(consultaA);
				sql.append(opcoesA);
				sql.append(opcoesB);
				sql.append(opcoesC);
				sql.append("and t.NIVEL = :nivel ");

				pars_consulta.clear();
				pars_consulta.put("nivel", nivel0);
				// The later putAll calls win on duplicate keys, so parsB overrides parsA, and
				// parsA overrides pars.
				pars_consulta.putAll(pars);
				pars_consulta.putAll(parsA);
				pars_consulta.putAll(parsB);

			}else{


					sql = new StringBuilder(consultaA);
					sql.append(opcoesA);
					sql.append(opcoesB);
					sql.append(opcoesC);

					pars_consulta.clear();
					pars_consulta.putAll(pars);
					pars_consulta.putAll(parsA);
					pars_consulta.putAll(parsB);
			}
			turmas0 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);

		}

		// With no level filter, levels 1 and 2 are queried in addition to level 0.
		if(!Validacoes.ehNullOuVazio(nivel1) && (nivelFiltro == null || nivelFiltro == 1) ) {

			// como é nivel 1 pode ser só verificado se tem o nivel 1
			sql = new StringBuilder(consultaA);
			sql.append(opcoesA);
			sql.append(opcoesB);
			sql.append(opcoesC);
			sql.append(" and t.nivel = :nivel ");

			pars_consulta.clear();
			pars_consulta.put("nivel", nivel1);
			pars_consulta.putAll(pars);
			pars_consulta.putAll(parsA);
			pars_consulta.putAll(parsB);

			turmas1 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);
		}

		if(!Validacoes.ehNullOuVazio(nivel2) && (nivelFiltro == null || nivelFiltro == 2)) {

			// como é nivel 2 pode ser só verificado se tem o nivel 2
			sql = new StringBuilder(consultaA);
			sql.append(opcoesA);
			sql.append(opcoesB);
			sql.append(opcoesC);
			sql.append(" and t.nivel = :nivel ");

			pars_consulta.clear();
			pars_consulta.put("nivel", nivel2);
			pars_consulta.putAll(pars);
			pars_consulta.putAll(parsA);
			pars_consulta.putAll(parsB);

			turmas2 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);
		}

		// Fallback when the preferred-class restriction left no level 0 classes and no group was
		// given. The queries are rerun without opcoesB so that other classes are offered. They
		// replace the earlier turmas0, turmas1 and turmas2 results.
		if(turmas0.size() == 0 && mostrarApenasTurmaPreferencial(codAluno, sCurso, sTurno, sCurriculo, sSerie, sTurmaPref, configMatricula)  && "VAZIO".equals(sGrupo)){


			if(!Validacoes.ehNullOuVazio(nivel0) && (nivelFiltro == null || nivelFiltro == 0)) {
				//sem a opção B que verifica a turma = :turmapref
				sql =new StringBuilder(consultaA);
				sql.append(opcoesA);
				sql.append(opcoesC);
				sql.append(" and t.nivel = :nivel ");

				pars_consulta.clear();
				pars_consulta.put("nivel", nivel0);
				pars_consulta.putAll(pars);
				pars_consulta.putAll(parsA);

				turmas0 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);

				if(!Validacoes.ehNullOuVazio(nivel1) && (nivelFiltro == null || nivelFiltro == 1)) {

					// consultaB checks the level against the discipline type's columns in
					// LY_TIPO_DISCIPLINA, not against a bound :nivel. It also leaves out opcoesC.
					sql =new StringBuilder(consultaB);
					sql.append(opcoesA);
					sql.append(" and d.nivel1 = t.nivel ");


					pars_consulta.clear();
					pars_consulta.put("tipo", tipo);
					pars_consulta.putAll(pars);
					pars_consulta.putAll(parsA);

					turmas1 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);
				}
				if(!Validacoes.ehNullOuVazio(nivel2) && (nivelFiltro == null || nivelFiltro == 2)) {

					sql =new StringBuilder(consultaB);
					sql.append(opcoesA);
					// Level 2 is matched against t.nivel, like level 1.
					sql.append(" and d.nivel2 = t.nivel ");

					pars_consulta.clear();
					pars_consulta.put("tipo", tipo);
					pars_consulta.putAll(pars);
					pars_consulta.putAll(parsA);

					turmas2 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);
				}
			}else{

				sql = new StringBuilder(consultaB);
				sql.append(opcoesA);
				sql.append(opcoesC);

				pars_consulta.clear();
				pars_consulta.put("tipo", tipo);
				pars_consulta.putAll(pars);
				pars_consulta.putAll(parsA);

				turmas0 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);



			}
		}


		// Results are ordered by level: 0, then 1, then 2.
		retorno.addAll(turmas0);
		retorno.addAll(turmas1);
		retorno.addAll(turmas2);

		// a configuração de matrícula pode obrigar a verificação de vagas

		DataMap includeMatr = include_Matricula(codAluno, ano, periodo, new Date(), configMatricula.getDtfim());
		// The config setting forces the vacancy check even when the caller passed false.
		if( configMatricula.getVervaga() ){
			verificaVagasFiltro = true;
		}

		/*
		 *  Tratamento para ver se a turma tem vagas; se não tiver, é retirada da lista de turmas a serem trocadas.
		 */

		List<DataMap> retornoCopia = new ArrayList<>();
		// Removing rows from retorno while iterating it would throw
		// ConcurrentModificationException, so the loop below walks this copy instead. The rows
		// themselves are shared, so the "vagas" value written below also appears on the rows kept
		// in retorno.
		for(DataMap n : retorno){
			retornoCopia.add(n);
		}

		for(DataMap m : retornoCopia){
			Long vagasDisponiveis = buscarVagasDisponiveis(disciplina, m.getString("turma"), ano, periodo, null );
			m.put("vagas", vagasDisponiveis);
			// A class is dropped only when it has no free places and the check is on, either by
			// the flag or config, or by the enrollment record's VerificaVagaDisponivel.
			if (vagasDisponiveis <= 0 && (verificaVagasFiltro || includeMatr.getBoolean("VerificaVagaDisponivel"))){
				retorno.remove(m);
			}

		}

		// The placeholder row is added only after vacancy filtering has emptied the list. It also
		// requires pre-enrollment with no mandatory class, no preferential pre-enrollment, and a
		// level filter that is absent or 0.
		if(!configMatricula.getTurma_obrigatoria() && retorno.isEmpty() && TipoMatricula.PreMatricula.equals(configMatricula.getTipoMatriculaEnum())
				&& !configMatricula.getPre_matricula_preferencial() && ( nivelFiltro == null || nivelFiltro == 0) ){

				DataMap semTurma = new DataMap();
				semTurma.put("turma", "Sem Turma Definida");
				semTurma.put("ano", configMatricula.getAno());
				semTurma.put("periodo", configMatricula.getPeriodo());
				semTurma.put("nivel", nivel0);
				retorno.add(semTurma);
		}

		// Every row, including the placeholder, gets the caller's codGrupo. That value can be null
		// or empty, not the "VAZIO" marker.
		for(DataMap m : retorno){
			m.put("disciplina", disciplina);
			m.put("grupo", codGrupo);
		}

		return retorno;
	}

    /**
     * Returns group entries in a fixed order, and screens rely on it. First comes "Obrigatorias",
     * then "NaoObrigatorias" if it applies, then the extra-curricular entry, then course mandatory
     * groups, area groups and other groups. Every entry carries codGrupo, descricaoGrupo, group
     * and origem. Elective entries also carry qtd, categoria, creditos, horasaula, horasestagio
     * and horaslab, which stay null unless the enrollment include allows them.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> listarGruposDeDisciplina(String codAluno, ConfigMatricula configMatricula) {

        HashMap<String, Object> pars = new HashMap<String, Object>();
        List<DataMap> retorno = new ArrayList<DataMap>();
        String curso = null;
        String curriculo = null;
        String turno = null;
        Short serieGrupo = null;
        Short sSerieAluno = null;
        DataMap m = new DataMap();

        // disciplinas curriculares
        m.put("codGrupo", "Obrigatorias");
        m.put("descricaoGrupo", "Disciplinas Obrigatórias");
        m.put("group", "Disciplinas Curriculares");
        m.put("origem", "Curriculares");
        // The list is still empty here, so this entry is always first.
        retorno.add(0, m);

        // disciplinas não obrigatórias da grade do aluno
        boolean bOpcaoPreferencial = configMatricula.getPre_matricula_preferencial();
        boolean bMostrarDisciplinasNaoObrigatorias = false;
        // The non-mandatory grade entry is checked only when pre-enrollment is not preferential.
        // In preferential mode it never appears.
        if(!bOpcaoPreferencial) {
			StringBuilder jpql = new StringBuilder(" select 1 from Grade g, Aluno a ")
					   .append(" where g.id.curriculo = a.serie.id.codCurriculo ")
					   .append(" and g.id.curso = a.serie.id.codCurso ")
					   .append(" and g.id.turno = a.serie.id.codTurno ")
					   .append(" and a.codAluno = :codAluno ")
					   .append(" and g.obrigatoria <> 'S'");
			pars.clear();
			pars.put("codAluno", codAluno);
			List<DataMap> naoObrigatorias = repositorio.buscarJPQLMap(jpql.toString(), pars);
			// This only tests existence, so a single non-mandatory grade row is enough to add the
			// entry.
			if(naoObrigatorias.size() > 0) {
				bMostrarDisciplinasNaoObrigatorias = true;
			}
		}
		
		if(bMostrarDisciplinasNaoObrigatorias) {
			m = new DataMap();
			m.put("codGrupo", "NaoObrigatorias");
			m.put("descricaoGrupo", "Disciplinas da Grade Não Obrigatórias");
			m.put("group", "Disciplinas Curriculares");
			m.put("origem", "Curriculares");
			retorno.add(m);
		}
		

        // disciplinas extra-curriculares
        m = new DataMap();
        // A null codGrupo is what marks the extra-curricular entry, since it has no group code.
        m.put("codGrupo", null);
        m.put("descricaoGrupo", "Disciplinas Extra-Curriculares");
        m.put("group", "Disciplinas Extra-Curriculares");
        m.put("origem", "ExtraCurriculares");
        retorno.add(m);

        // -----------------------------------------------------------------------------------------
        // Eletivas Obrigatórias do grupo do Curso (regras do aluno)
        // -----------------------------------------------------------------------------------------

        DataMap includeMatricula = include_Matricula(codAluno, configMatricula.getAnoShort(),configMatricula.getPeriodoByte(), new Date(), configMatricula.getDtfim());

        boolean bMostraSituacao = false;
        // Only the exact value "S" enables the quantity and hour fields. Null or any other value
        // leaves them null in every elective entry.
        if("S".equals((String) includeMatricula.get("sDirecionarPaginaEletivasGraduacao")))
            bMostraSituacao = true;

        boolean bMostrarDisciplinasGruposObrigatorias = false;

        // verifica se é para filtrar as disciplinas por série do aluno
        if(this.filtraDisciplinasPorSerieAluno(configMatricula.getTipoMatriculaEnum(), configMatricula.getPodeadiantardisc(), configMatricula.getRestringe_serie(), configMatricula.getPre_matricula_preferencial())) {
            sSerieAluno = this.buscaSerieAluno(codAluno, configMatricula.getProgressaojarealizada());
        }
        else sSerieAluno = null;

        StringBuilder jpql = new StringBuilder(" select a.serie.id.codCurriculo as curriculo, a.serie.id.codCurso as curso, a.serie.id.codTurno as turno ")
                           .append(" from Aluno a where a.codAluno = :codAluno ");

        pars.clear();
        pars.put("codAluno",codAluno);
        DataMap aluno = repositorio.buscarResultadoUnicoMap(jpql.toString(),pars);

        // If the student is not found, curso, turno and curriculo stay null and are bound as null
        // parameters. Under SQL rules an "=" against null matches no row, so the course mandatory
        // group list comes back empty.
        if(aluno != null) {
            curso = (String) aluno.get("curso");
            turno = (String) aluno.get("turno");
            curriculo = (String) aluno.get("curriculo");
        }

        //jpql do grupo de eletivas do curso obrigatorias
        jpql = new StringBuilder("select distinct gd.descricao as descr, g.serie.id.codSerie as serie, ")
                .append(" g.id.grupoDisc as grupo_disc, ")
                .append(" g.qtd as qtd, g.categoriaDisc as categoria, ")
                .append(" g.creditos as creditos, g.horasAula as horasaula, ")
                .append(" g.horasEstagio as horasestagio, g.horasLab as horaslab ")
                .append(" from GrupoEletivas g, GrupoDisciplinaEsc gd ")
                .append(" where g.id.curso = :curso ")
                .append(" and g.id.curriculo = :curriculo ")
                .append(" and g.id.turno = :turno ")
                .append(" and g.obrigatorio = 'S' ")
                .append(" and g.permiteEscolhaNoSite = 'S' ")
                .append(" and g.id.grupoDisc = gd.grupo");
        pars.clear();
        pars.put("curso", curso);
        pars.put("turno", turno);
        pars.put("curriculo", curriculo);
        List<DataMap> grupo = repositorio.buscarJPQLMap(jpql.toString(),pars);

        if(grupo.size() > 0) {
            for(DataMap map : grupo) {
                // Reset for each row, so a previous group's result never carries over to the next
                // one.
                bMostrarDisciplinasGruposObrigatorias = false;
                serieGrupo = map.getShort("serie");

                boolean bGrupoDiscSemSerie = false;
                if(serieGrupo == null)
                    bGrupoDiscSemSerie = true;

                // verifica se o grupo atende ao semestre ideal
                if (sSerieAluno != null && serieGrupo != null) {
                    if(sSerieAluno >= serieGrupo)
                        bMostrarDisciplinasGruposObrigatorias = true;
                }
                else {
                    if(existeSerieEletiva(curso, turno, curriculo, (String) map.get("grupo_disc"), sSerieAluno)) {
                        bMostrarDisciplinasGruposObrigatorias = true;
                    }
                    else if(bGrupoDiscSemSerie) {
                        // caso especial que não resulta falso para grupos eletivos de disciplinas
                        // sem definição de serie
                        bMostrarDisciplinasGruposObrigatorias = true;
                    }
                }

                if(bMostrarDisciplinasGruposObrigatorias) {
                    m = new DataMap();
                    m.put("codGrupo", (String) map.get("grupo_disc"));
                    // The label is "<grupo_disc> - <descr>", for example "G1 - Optativas". A null
                    // description is concatenated as the text "null".
                    m.put("descricaoGrupo", (String) map.get("grupo_disc")+" - "+(String) map.get("descr"));
                    m.put("group", "Disciplinas de Grupos Obrigatórios");
                    m.put("origem", "GrupoObrigatorio");
                    if(bMostraSituacao) {
                        m.put("qtd", map.get("qtd"));
                        m.put("categoria", map.get("categoria"));
                        m.put("creditos", map.get("creditos"));
                        m.put("horasaula", map.get("horasaula"));
                        m.put("horasestagio", map.get("horasestagio"));
                        m.put("horaslab", map.get("horaslab"));
                    }
                    else {
                        m.put("qtd", null);
                        m.put("categoria", null);
                        m.put("creditos", null);
                        m.put("horasaula", null);
                        m.put("horasestagio", null);
                        m.put("horaslab", null);
                    }
                    retorno.add(m);
                }
            }
        }

        // -----------------------------------------------------------------------------------------
        // Eletivas Obrigatórias da Área de Concentração (regras do aluno)
        // -----------------------------------------------------------------------------------------
        jpql = new StringBuilder("select t2.id.grupoDisc as grupo_disc, t2.descricao as descr, ")
                .append(" t1.id.areaConcentracao as area, t1.completa as completa, ")
                .append(" t2.serie.id.codSerie as serie, ")
                .append(" t2.qtd as qtd, t2.categoriaDisc as categoria, ")
                .append(" t2.creditos as creditos, t2.horasAula as horasaula, ")
                .append(" t2.horasEstagio as horasestagio, t2.horasLab as horaslab ")
                .append(" from AlunoArea t1, AreaGrupo t4, GrupoEletivas t2, ")
                .append(" Aluno t3, GrupoDisciplinaEsc gd ")
                .append(" where t3.codAluno = :codAluno ")
                .append(" and t1.id.aluno = t3.codAluno ")
                .append(" and t1.id.curso = t3.serie.id.codCurso ")
                .append(" and t1.id.turno = t3.serie.id.codTurno ")
                .append(" and t1.id.curriculo = t3.serie.id.codCurriculo ")
                .append(" and t1.id.curso = t4.id.curso ")
                .append(" and t1.id.turno = t4.id.turno ")
                .append(" and t1.id.curriculo = t4.id.curriculo ")
                .append(" and t1.id.areaConcentracao = t4.id.areaConcentracao ")
                .append(" and t1.id.curso = t2.id.curso ")
                .append(" and t1.id.turno = t2.id.turno ")
                .append(" and t1.id.curriculo = t2.id.curriculo ")
                .append(" and t4.id.grupoDisc = t2.id.grupoDisc ")
                .append(" and t2.id.grupoDisc = gd.grupo ");
        pars.clear();
        pars.put("codAluno",codAluno);
        List<DataMap> area = repositorio.buscarJPQLMap(jpql.toString(),pars);
        boolean incluiArea = false;
        // The area query has no distinct. A group reached through more than one of the student's
        // areas yields one entry per area, each with its own area in the "group" label.
        for(DataMap map : area) {
            incluiArea = false;

            serieGrupo = map.getShort("serie");

            // verifica se o grupo atende ao semestre ideal
            if (sSerieAluno != null && serieGrupo != null) {
                if(sSerieAluno >= serieGrupo)
                    incluiArea = true;
            }
            else {
                if(existeSerieEletiva(curso, turno, curriculo, (String) map.get("grupo_disc"), sSerieAluno)) {
                    incluiArea = true;
                }
            }

            if(incluiArea) {
                m = new DataMap();
                m.put("codGrupo", (String) map.get("grupo_disc"));
                m.put("descricaoGrupo", (String) map.get("grupo_disc")+" - "+(String) map.get("descr"));
                // Label in the form "Área: <area> - <completa>".
                m.put("group", "Área: "+map.get("area")+" - "+map.get("completa"));
                m.put("origem", "GrupoArea");
                if(bMostraSituacao) {
                    m.put("qtd", map.get("qtd"));
                    m.put("categoria", map.get("categoria"));
                    m.put("creditos", map.get("creditos"));
                    m.put("horasaula", map.get("horasaula"));
                    m.put("horasestagio", map.get("horasestagio"));
                    m.put("horaslab", map.get("horaslab"));
                }
                else {
                    m.put("qtd", null);
                    m.put("categoria", null);
                    m.put("creditos", null);
                    m.put("horasaula", null);
                    m.put("horasestagio", null);
                    m.put("horaslab", null);
                }
                retorno.add(m);
            }
        }

        // -----------------------------------------------------------------------------------------
        // Disciplinas de outros grupos eletivos não obrigatórios, fora das áreas do aluno
        // -----------------------------------------------------------------------------------------
        jpql = new StringBuilder("select g.id.grupoDisc as grupo_disc, g.descricao as descr, ")
                .append(" g.serie.id.codSerie as serie, g.permiteEscolhaNoSite as permite, ")
                .append(" g.qtd as qtd, g.categoriaDisc as categoria, ")
                .append(" g.creditos as creditos, g.horasAula as horasaula, ")
                .append(" g.horasEstagio as horasestagio, g.horasLab as horaslab ")
                .append(" from GrupoEletivas g, GrupoDisciplinaEsc gd, Aluno a ")
                .append(" where g.id.grupoDisc = gd.grupo ")
                .append(" and a.codAluno = :codAluno ")
                .append(" and g.id.curso = a.serie.id.codCurso ")
                .append(" and g.id.curriculo = a.serie.id.codCurriculo ")
                .append(" and g.id.turno = a.serie.id.codTurno ")
                .append(" and g.obrigatorio <> 'S' ")
                .append(" and g.permiteEscolhaNoSite = 'S' ")
                .append(" and not exists(select 1 from ")
                    .append(" AlunoArea t1, AreaGrupo t4, GrupoEletivas t2, ")
                    .append(" Aluno t3, GrupoDisciplinaEsc gde ")
                    .append(" where t3.codAluno = :codAluno ")
                    .append(" and t1.id.aluno = t3.codAluno ")
                    .append(" and t1.id.curso = t3.serie.id.codCurso ")
                    .append(" and t1.id.turno = t3.serie.id.codTurno ")
                    .append(" and t1.id.curriculo = t3.serie.id.codCurriculo ")
                    .append(" and t1.id.curso = t4.id.curso ")
                    .append(" and t1.id.turno = t4.id.turno ")
                    .append(" and t1.id.curriculo = t4.id.curriculo ")
                    .append(" and t1.id.areaConcentracao = t4.id.areaConcentracao ")
                    .append(" and t1.id.curso = t2.id.curso ")
                    .append(" and t1.id.turno = t2.id.turno ")
                    .append(" and t1.id.curriculo = t2.id.curriculo ")
                    .append(" and t4.id.grupoDisc = t2.id.grupoDisc ")
                    .append(" and t2.id.grupoDisc = gde.grupo ")
                    .append(" and gde.grupo = gd.grupo ")
                    .append(" and t2.permiteEscolhaNoSite = 'S') ");

        pars.clear();
        pars.put("codAluno",codAluno);
        List<DataMap> grupos = repositorio.buscarJPQLMap(jpql.toString(),pars);

        boolean incluiGrupo = false;
        for(DataMap map : grupos) {

            incluiGrupo = false;
            serieGrupo = map.getShort("serie");

            // verifica se o grupo atende ao semestre ideal
            if (sSerieAluno != null && serieGrupo != null) {
                if(sSerieAluno >= serieGrupo)
                    incluiGrupo = true;
            }
            else {
                if(existeSerieEletiva(curso, turno, curriculo, (String) map.get("grupo_disc"), sSerieAluno)) {
                    incluiGrupo = true;
                }
            }
            if(incluiGrupo) {
                m = new DataMap();
                m.put("codGrupo", (String) map.get("grupo_disc"));
                m.put("descricaoGrupo", (String) map.get("grupo_disc")+" - "+(String) map.get("descr"));
                m.put("group", "Disciplinas de Outros Grupos");
                m.put("origem", "OutrosGrupos");
                if(bMostraSituacao) {
                    m.put("qtd", map.get("qtd"));
                    m.put("categoria", map.get("categoria"));
                    m.put("creditos", map.get("creditos"));
                    m.put("horasaula", map.get("horasaula"));
                    m.put("horasestagio", map.get("horasestagio"));
                    m.put("horaslab", map.get("horaslab"));
                }
                else {
                    m.put("qtd", null);
                    m.put("categoria", null);
                    m.put("creditos", null);
                    m.put("horasaula", null);
                    m.put("horasestagio", null);
                    m.put("horaslab", null);
                }
                retorno.add(m);
            }
        }

        return retorno;
    }

    /**
     * Lists the concentration areas of the student's curso/curriculo/turno. If the student is not
     * found, all three are bound as null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> listarAreasDeConcentracao(String codAluno) {

        List<DataMap> retorno = new ArrayList<DataMap>();
        String curso = null;
        String curriculo = null;
        String turno = null;
        HashMap<String, Object> pars = new HashMap<String, Object>();

        StringBuilder sql = new StringBuilder("select a.curso as curso, ")
                .append(" a.curriculo as curriculo, ")
                .append(" a.turno as turno ")
                .append(" from Ly_aluno a where a.aluno = :codAluno ");

        pars.put("codAluno",codAluno);

        DataMap aluno = repositorio.buscarResultadoUnicoMap(sql.toString(),pars);

        if(aluno != null) {
            curso = aluno.getString("curso");
            curriculo = aluno.getString("curriculo");
            turno = aluno.getString("turno");
        }

        // áreas de concentração do currículo do aluno
        sql = new StringBuilder(" select a.AREA_CONCENTRACAO as area, a.DESCRICAO as descricao  from LY_AREA_CONCENTRACAO a ")
                .append(" where a.curso = :curso  ")
                .append(" and a.curriculo = :curriculo  ")
                .append(" and a.turno = :turno ");

        pars.clear();
        pars.put("curso", curso);
        pars.put("turno", turno);
        pars.put("curriculo", curriculo);

        retorno = repositorio.buscarSqlMap(sql.toString(),pars);

        return retorno;

    }

    /**
     * Lists the distinct groups that can be chosen on the site and are linked to the given area
     * for the student's curriculum. The join with the area-group table can repeat a group, which
     * is why the query uses distinct.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> listarGruposPorAreaDeDisciplina(String codAluno, String area) {

        List<DataMap> retorno = new ArrayList<DataMap>();
        String curso = null;
        String curriculo = null;
        String turno = null;
        HashMap<String, Object> pars = new HashMap<String, Object>();

        StringBuilder sql = new StringBuilder("select a.curso as curso, ")
                .append(" a.curriculo as curriculo, ")
                .append(" a.turno as turno ")
                .append(" from Ly_aluno a where a.aluno = :codAluno ");

        pars.put("codAluno",codAluno);

        DataMap aluno = repositorio.buscarResultadoUnicoMap(sql.toString(),pars);

        if(aluno != null) {
            curso = aluno.getString("curso");
            curriculo = aluno.getString("curriculo");
            turno = aluno.getString("turno");
        }

        // grupos de eletivas escolhíveis no site ligados à área informada

        sql = new StringBuilder(" select distinct  g.GRUPO_DISC as grupo,  gd.descricao as descricao  from LY_GRUPO_ELETIVAS g  ")
                .append(" inner join LY_GRUPO_DISCIPLINA_ESC gd on g.GRUPO_DISC = gd.GRUPO ")
                .append(" inner join LY_AREA_GRUPO ag on g.GRUPO_DISC = ag.GRUPO_DISC ")
                .append(" where g.curso = :curso  ")
                .append(" and g.curriculo = :curriculo  ")
                .append(" and g.turno = :turno  ")
                .append(" and g.PERMITE_ESCOLHA_NO_SITE = 'S'  ")
                .append(" and ag.AREA_CONCENTRACAO = :area ");

        pars.clear();
        pars.put("area", area);
        pars.put("curso", curso);
        pars.put("turno", turno);
        pars.put("curriculo", curriculo);
        retorno = repositorio.buscarSqlMap(sql.toString(),pars);
        return retorno;

    }

    /**
     * Offered groups are tried first. Only when that returns nothing does the method fall back to
     * the elective group configuration. The obrigatorio and permiteEscolhaNoSite flags apply only
     * to the fallback, and false means "no filter", not "= 'N'".
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> listarGruposDisciplina(String codAluno, boolean obrigatorio, boolean permiteEscolhaNoSite, ConfigMatricula configMatricula) {
        List<DataMap> retorno = new ArrayList<DataMap>();
        String turno = null;
        String curriculo = null;
        String curso = null;
        String sql;
        Short ano = null;
        Byte periodo = null;

        sql = "SELECT CURSO AS curso, CURRICULO AS curriculo, TURNO AS turno \n" +
                " FROM LY_ALUNO \n" +
                " WHERE ALUNO = :codAluno ";

        DataMap params = new DataMap();
        params.put("codAluno", codAluno);

        DataMap aluno = repositorio.buscaResultadoUnicoSql(sql, params);
        if (!Validacoes.ehNullOuVazio(aluno)) {
            curso = aluno.getString("curso");
            curriculo = aluno.getString("curriculo");
            turno = aluno.getString("turno");
        }

        // Without a configuration, ano and periodo stay null and the offer query is not restricted
        // by term.
        if (!Validacoes.ehNullOuVazio(configMatricula)) {
            ano = configMatricula.getAnoShort();
            periodo = configMatricula.getPeriodoByte();
        }

        //Dados de acordo com a oferta
        params.clear();
        sql = "SELECT DISTINCT O.GRUPO_DISC AS grupo, GDE.DESCRICAO AS descricao \n" +
                " FROM LY_OFERTA_DISC_GRUPO O \n" +
                " INNER JOIN LY_ALUNO A ON O.CURSO = A.CURSO AND O.TURNO = A.TURNO AND O.CURRICULO = A.CURRICULO AND O.SERIE = A.SERIE \n" +
                " INNER JOIN LY_GRUPO_DISCIPLINA_ESC GDE ON O.GRUPO_DISC = GDE.GRUPO \n" +
                " AND (O.GRUPO IS NULL OR O.GRUPO = A.GRUPO) \n" +
                " WHERE O.GRUPO_DISC IS NOT NULL  \n";

        if (!Validacoes.ehNullOuVazio(ano)) {
            sql += " AND O.ANO = :ano \n";
            params.put("ano", ano);
        }

        if (!Validacoes.ehNullOuVazio(periodo)) {
            sql += " AND O.PERIODO = :periodo \n";
            params.put("periodo", periodo);
        }

        // If codAluno is empty, the join with LY_ALUNO is not narrowed to one student. Offers for
        // any student whose curso, turno, curriculo and serie match are then returned.
        if (!Validacoes.ehNullOuVazio(codAluno)) {
            sql += " AND A.ALUNO = :codAluno";
            params.put("codAluno", codAluno);
        }

        retorno = repositorio.buscarSqlMap(sql, params);

        //Caso a consulta de retorno esteja vazia, irá carregar a lista consumindo as tabelas de configuração de grupos
        if (!Validacoes.ehNullOuVazio(retorno))
            return retorno;

        sql = "SELECT DISTINCT G.GRUPO_DISC AS grupo, GD.DESCRICAO AS descricao \n" +
                " FROM LY_GRUPO_ELETIVAS G \n" +
                " INNER JOIN LY_GRUPO_DISCIPLINA_ESC GD ON G.GRUPO_DISC = GD.GRUPO \n" +
                " WHERE G.CURSO = :curso  \n" +
                " AND G.CURRICULO = :curriculo  \n" +
                " AND G.TURNO = :turno \n";

        if (permiteEscolhaNoSite)
            sql += " AND G.PERMITE_ESCOLHA_NO_SITE = 'S' \n";

        if (obrigatorio)
            sql += " AND G.OBRIGATORIO = 'S' \n";

        params.clear();
        params.put("curso",curso);
        params.put("turno", turno);
        params.put("curriculo", curriculo);
        retorno = repositorio.buscarSqlMap(sql, params);

        return retorno;
    }

    /**
     * Returns true only when all of these hold: the include allows the preferential class, the
     * configuration requires a class, the faculty's TURMAPREF is exactly "S", turmaPref is
     * non-empty, and the student's series equals the ideal series.
     */
    private Boolean mostrarApenasTurmaPreferencial( String codAluno, String curso, String turno, String curriculo, BigDecimal serie, String turmaPref, ConfigMatricula configMatricula) {

        Map<String, Object> pars = new HashMap<String, Object>();
        BigDecimal serieIdeal = null;
        String sTurmaPrefFaculdade = "";

        //Para obter a série ideal
        StringBuilder sql = new StringBuilder("select  s.SERIE as serie_ideal ")
                .append(" from  LY_SERIE s ")
                .append(" where  s.CURSO = :curso  ")
                .append(" and s.TURNO = :turno  ")
                .append(" and s.CURRICULO = :curriculo ");

        pars.put("curso", curso);
        pars.put("turno", turno);
        pars.put("curriculo", curriculo);

        // The query has no ordering, so which LY_SERIE row is taken as the ideal series is up to
        // the database.
        List<DataMap> consulta = repositorio.buscarSqlMap(sql.toString(), pars);

        if (consulta.size() > 0) {
            serieIdeal = consulta.get(0).get("serie_ideal") == null ? null: consulta.get(0).getBigDecimal("serie_ideal");
        }

        // With no ideal series, the student's own series stands in. The series check below then
        // passes whenever serie is non-null. For example, serie 3 with no LY_SERIE row gives
        // serieIdeal 3.
        if (serieIdeal == null)
            serieIdeal = serie;

        //Para obter a "faculdade" específica que especifica o usar da turma preferencial
        sql = new StringBuilder("select f.TURMAPREF as turma_pref ")
                .append(" from   LY_FACULDADE f, ")
                .append("   LY_CURSO c ")
                .append(" where  f.FACULDADE=c.FACULDADE ")
                .append(" and c.CURSO = :curso ");

        pars.clear();
        pars.put("curso", curso);
        List<DataMap> mapTurmaPref = repositorio.buscarSqlMap(sql.toString(), pars);

        // Only the first faculty row is used. If no row is found, sTurmaPrefFaculdade stays "" and
        // the result is false.
        if (mapTurmaPref.size() > 0)
            sTurmaPrefFaculdade = mapTurmaPref.get(0).get("turma_pref").toString();

        Short ano = configMatricula.getAnoShort();
        Byte periodo = configMatricula.getPeriodoByte();

        // The include is evaluated with the current date and the configuration's end date.
        DataMap includeMatr = include_Matricula(codAluno, ano, periodo, new Date(), configMatricula.getDtfim());

        Boolean retorno = false;

        // compareTo ignores BigDecimal scale, so a series of 3 and 3.0 count as equal, which
        // equals() would reject.
        if (includeMatr.getBoolean("sMostrarTurmaPreferencial") &&
            configMatricula.getTurma_obrigatoria() &&
            "S".equals(sTurmaPrefFaculdade) &&
            turmaPref != null && !"".equals(turmaPref) &&
            serie != null && serieIdeal != null && serie.compareTo(serieIdeal) == 0)
        {
            retorno = true;
        }

        return retorno;
    }

	@Override
	@EP
	public DataMap include_Matricula(String codAluno,
	        short ano, Byte periodo, Date dtmatricula, Date dtfim) {

		DataMap retorno = new DataMap();

		Boolean bAcessoLiberado = false;

		retorno.put("sMostrarColunaSerie", true);

		retorno.put("sMostrarColunaSituacaoCurricular", true);

		// The session key copies the column flag, so changing the flag above changes both.
		retorno.put("session_SMOSTRARCOLUNASITUACAOCURRICULAR", retorno.get("sMostrarColunaSituacaoCurricular"));

		retorno.put("sMostrarTurmaPreferencial", false);

		retorno.put("sDirecionarPaginaEletivasGraduacao", "S");

		retorno.put("session_POS", false);

		retorno.put("VerificaVagaDisponivel", false);

		Boolean bRedirecionaMatricWeb_NovaInterface = false;

		if (bRedirecionaMatricWeb_NovaInterface) {

			Boolean EPbTemMatricula = false;

			Date EPdMaxDataMatricula;

			// Date(long) takes milliseconds since the epoch. Unless a query finds a date, the
			// two-day check below fails for any later dtfim.
			EPdMaxDataMatricula = new Date(1898);

			StringBuilder jpql = new StringBuilder();

			HashMap<String, Object> pars = null;

			jpql = new StringBuilder("select max(m.dataUltimaAltualizacao) as MaxData ");

			jpql.append(" from Matricula m ");

			jpql.append(" where m.aluno.codAluno = :codAluno ");

			jpql.append(" and m.id.ano = :ano ");

			jpql.append(" and m.id.semestre = :periodo");

			pars = new HashMap<String, Object>();

			pars.put("codAluno", codAluno);

			pars.put("ano", ano);

			pars.put("periodo", periodo);

			Date dataMax = (Date) repositorio.buscarPrimeiroCampo(jpql.toString(), pars);
			if (dataMax != null) {
				retorno.put("TipoMatricula", "Pré-Matrícula");

				retorno.put("SituacaoOpcaoMatricula", "");

				retorno.put("Status_MatriculaWeb_Aluno", "EM AJUSTE");

				retorno.put("Status_MatriculaWeb_Aluno_INI", "EM AJUSTE");

				EPbTemMatricula = true;

				EPdMaxDataMatricula = dataMax;
			}
			else {

				jpql = new StringBuilder(" select max(m.dataUltimaAltualizacao) as MaxData ");
				jpql.append(" from Matricula m ");

				jpql.append(" where m.aluno.codAluno = :codAluno ");

				jpql.append(" and ano = :ano ");

				jpql.append(" and semestre = :periodo ");

				pars = new HashMap<String, Object>();

				pars.put("codAluno", codAluno);

				pars.put("ano", ano);

				pars.put("periodo", periodo);

				Date maxData = (Date) repositorio.buscarPrimeiroCampo(jpql.toString(), pars);
				if (maxData != null) {
					retorno.put("TipoMatricula", "Matrícula");

					retorno.put("SituacaoOpcaoMatricula", "Matriculado");

					retorno.put("Status_MatriculaWeb_Aluno", "CONFIRMADA");

					retorno.put("Status_MatriculaWeb_Aluno_INI", "CONFIRMADA");

					EPbTemMatricula = true;

					EPdMaxDataMatricula = maxData;
				}

				else {

					retorno.put("Status_MatriculaWeb_Aluno", "EM AJUSTE");

					retorno.put("Status_MatriculaWeb_Aluno_INI", "EM AJUSTE");

				}
			}
			// Stays null when neither query found an enrolment, because TipoMatricula is never set
			// in that case.
			retorno.put("TipoNovaMatricula", retorno.get("TipoMatricula"));
			if (EPbTemMatricula) {
				retorno.put("mensagem", "Prezado aluno, você não possui nenhuma disciplina vinculada para este semestre.\nProcure o SAA para verificação.");
			}
			else {
				retorno.put("mensagem", "");
			}

			// Libera o acesso até dois dias após a última alteração de matrícula
			if (dtmatricula.after(dtfim) && EPdMaxDataMatricula.after(dtfim)) {

				// For example, a last change on the 10th keeps access open until the same time on
				// the 12th. This applies only when both the enrolment date and the last change
				// fall after dtfim.
				Calendar MAXDATAMATRICULA = Calendar.getInstance();
				MAXDATAMATRICULA.setTime(EPdMaxDataMatricula);
				MAXDATAMATRICULA.add(Calendar.DAY_OF_MONTH, 2);
				EPdMaxDataMatricula = MAXDATAMATRICULA.getTime();
				if (EPdMaxDataMatricula.after(dtmatricula)) {
					bAcessoLiberado = true;
				}
			}
		}
		retorno.put("bAcessoLiberado", bAcessoLiberado);
		return retorno;
	}

	@Override
	public boolean verificaVagasDisponiveis(String disciplina, String turma, Short ano,
	        Byte periodo, String aluno) {

		try {
			Verifica_vaga.Params params = new Verifica_vaga.Params();

			params.setP_aluno(aluno);

			params.setP_ano(new BigDecimal(ano));

			params.setP_disciplina(disciplina);

			params.setP_semestre(new BigDecimal(periodo));

			params.setP_turma(turma);

			Verifica_vaga.execute(repositorio, params);
		}
		catch (Exception e) {

			// Any exception from the procedure or from building its parameters, including a null
			// ano or periodo unboxed for BigDecimal, yields false; true means only that the call
			// completed.
			return false;

		}

		return true;
	}

	@Override
	public Long buscarVagasDisponiveis(String disciplina, String turma, Short ano,
	        Byte periodo, String aluno) {

		Map<String, Object> pars = new HashMap<String, Object>();
		Long nrVagas = 0L;
		String nivelTurma = "";
		String tipoDisciplina = "";
		String tipoTurma = "";
		Long nrMatriculados = 0L;
		Long nrPreMatriculados = 0L;

		StringBuilder jpql = new StringBuilder("SELECT t.numeroMaxAlunos as num_alunos, t.nivelOfertado as nivel, "
		        + " t.disciplina.tipoDisciplina.tipo as tipo "
		        + " from Turma t where "
		        + " t.id.disciplina = :disciplina "
		        + " and t.id.turma = :turma "
		        + " and t.id.ano = :ano "
		        + " and t.id.semestre = :periodo");

		pars.put("disciplina", disciplina);

		pars.put("turma", turma);

		pars.put("ano", ano);

		pars.put("periodo", periodo);

		List<DataMap> vagas = repositorio.buscarJPQLMap(jpql.toString(), pars);

		if (vagas.size() > 0) {

			if (vagas.get(0).get("num_alunos") == null) {

				nrVagas = 0l;
			}

			else {

				nrVagas = vagas.get(0).getLong("num_alunos");
			}

			if (vagas.get(0).get("nivel") == null) {

				nivelTurma = "";
			}

			else {

				nivelTurma = vagas.get(0).getString("nivel");
			}

			if (vagas.get(0).get("tipo") == null) {

				tipoDisciplina = "";
			}

			else {

				tipoDisciplina = vagas.get(0).getString("tipo");
			}
		}

		jpql = new StringBuilder("SELECT t.nivel1 as nivel1, t.nivel2 as nivel2 "
		        + " from TipoDisciplina t where t.tipo = :tipo");

		// pars is reused, so it is cleared before each query so that each query gets only its own
		// parameters.
		pars.clear();

		pars.put("tipo", tipoDisciplina);

		List<DataMap> mapTipoDisciplina = repositorio.buscarJPQLMap(jpql.toString(), pars);

		if (mapTipoDisciplina.size() > 0) {

			// A level equal to nivel2 wins over nivel1. If no TipoDisciplina row matches,
			// including when the Turma query found nothing and tipo is "", the class counts as a
			// plain TURMA.
			if ((mapTipoDisciplina.get(0).get("nivel2") == null)
			        || !nivelTurma.equals(mapTipoDisciplina.get(0).get("nivel2").toString())) {

				if ((mapTipoDisciplina.get(0).get("nivel1") == null)
				        || !nivelTurma.equals(mapTipoDisciplina.get(0).get("nivel1").toString())) {

					tipoTurma = "TURMA";
				}

				else {

					tipoTurma = "SUBTURMA1";
				}
			}

			else {

				tipoTurma = "SUBTURMA2";
			}
		}

		else {

			tipoTurma = "TURMA";
		}

		// Conta o nro de matriculados nesta turma concluidas ou efetivadas.

		jpql = new StringBuilder("SELECT count(*) as vagas "
		        + " from  Matricula m "
		        + " where m.id.disciplina = :disciplina "
		        + " and m.id.ano = :ano "
		        + " and m.id.semestre = :periodo"
		        + " and m.situacaoMatricula = 'Matriculado'");

		if (tipoTurma.equals("TURMA")) {

			// The same turma code is matched against the main, subturma1 or subturma2 column,
			// depending on the kind worked out above.
			jpql.append(" and m.id.turma = :turma");
		}

		else if (tipoTurma.equals("SUBTURMA1")) {

			jpql.append(" and m.subturma1.id.turma = :turma ");
		}

		else {

			jpql.append(" and m.subturma2.id.turma = :turma ");
		}

		pars.clear();

		// The given student is left out of both counts, so checking a student already placed in
		// this class does not count that student's own seat.
		if (!Validacoes.ehNullOuVazio(aluno)) { // Elimina o Aluno passado.

			jpql.append(" and m.aluno.codAluno <> :aluno ");

			pars.put("aluno", aluno);
		}

		pars.put("disciplina", disciplina);

		pars.put("turma", turma);

		pars.put("ano", ano);

		pars.put("periodo", periodo);

		List<DataMap> mapMatriculados = repositorio.buscarJPQLMap(jpql.toString(), pars);

		if (mapMatriculados.size() > 0) {

			nrMatriculados = mapMatriculados.get(0).getLong("vagas");
		}

		//Conta o nro de pre matriculados nesta turma concluidas ou efetivadas.

		jpql = new StringBuilder("SELECT count(*) as vagas "
		        + " from  PreMatricula m "
		        + " where m.disciplina = :disciplina "
		        + " and m.ano = :ano "
		        + " and m.semestre = :periodo "
		        + " and m.alocado = 'S' and m.dispensada = 'N'");

		if (tipoTurma.equals("TURMA")) {

			jpql.append(" and m.turma = :turma");
		}

		else if (tipoTurma.equals("SUBTURMA1")) {

			jpql.append(" and m.subturma1 = :turma");
		}

		else {

			jpql.append(" and m.subturma2 = :turma");
		}

		pars.clear();

		if (!Validacoes.ehNullOuVazio(aluno)) { // Elimina o Aluno passado.

			jpql.append(" and m.alunoMatriculado.codAluno <> :aluno ");

			pars.put("aluno", aluno);
		}

		pars.put("disciplina", disciplina);

		pars.put("turma", turma);

		pars.put("ano", ano);

		pars.put("periodo", periodo);

		List<DataMap> mapPreMatriculados = repositorio.buscarJPQLMap(jpql.toString(), pars);

		if (mapPreMatriculados.size() > 0) {

			nrPreMatriculados = mapPreMatriculados.get(0).getLong("vagas");
		}

		Long retorno = 0l;

		// Retorna a diferença se o nro máximo de vagas é maior que o nro de matriculados.
		if (nrVagas > nrMatriculados + nrPreMatriculados) {

			retorno = nrVagas - (nrMatriculados + nrPreMatriculados);
		}

		return retorno;
	}

	private Short buscaSerieAluno(String codAluno, boolean progressaojarealizada) {
		return this.buscaSerieAluno(codAluno, progressaojarealizada, null);

	}

	@Override
	public Short buscaSerieAluno(String codAluno, boolean progressaojarealizada, Boolean proxPeriodo) {

		Map<String, Object> pars = new HashMap<String, Object>();

		// -1 is the value returned when the student has no series.
		Short serieAluno = -1;

		Short serieMaxima = -1;

		StringBuilder sql = new StringBuilder("Select a.serie as serie, max(s.serie) as serieMaxima "
		        + " from Ly_aluno a"
		        + " left join Ly_serie s on a.curso=s.curso and a.turno=s.turno and a.curriculo=s.curriculo "
		        + " where aluno=:codAluno "
		        + " group by a.serie");

		pars.put("codAluno", codAluno);

		DataMap serie = repositorio.buscaResultadoUnicoSql(sql.toString(), pars);

		serieAluno = serie.getShort("serie");
		if (serieAluno != null && !Validacoes.ehNullOuVazio(proxPeriodo) && proxPeriodo) {
			// considera a série do próximo período
			serieAluno = (short) (serieAluno + 1);
		}

		if (serieAluno == null) {
			serieAluno = -1;
		}

		serieMaxima = serie.getShort("serieMaxima");

		// Without progression already done, the next series is used, capped at the curriculum's
		// highest series. For example, series 3 with maximum 4 gives 4, and series 4 with maximum
		// 4 stays 4.
		if (!progressaojarealizada) {

			//Caso tenha a proxima serie usa a proxima serie, caso contrario usa a serie atual
			serieAluno = (short) (serieAluno + 1);

			if (serieMaxima != null && serieAluno > serieMaxima) {

				serieAluno = serieMaxima;
			}
		}

		return serieAluno;
	}

	/**
	 * Returns false, meaning no series filter, when advancing disciplines is allowed, or in
	 * preferential pre-enrolment without series restriction.
	 */
	private boolean filtraDisciplinasPorSerieAluno(TipoMatricula tipoMatricula, boolean podeAdiantarDisc, boolean restringeSerie, boolean preMatriculaPreferencial) {
		if (podeAdiantarDisc) {
			return false;
		}
		if (tipoMatricula.equals(TipoMatricula.PreMatricula) && preMatriculaPreferencial && !restringeSerie) {
			return false;
		}
		return true;
	}

	@Override
	@Transactional
	public List<DataMap> listarCurricularesObrigatorias(String codAluno, ConfigMatricula configMatricula, String disciplina) {
		return listarCurricularesObrigatorias(codAluno, configMatricula, disciplina, null);
	}

	@Override
	@Transactional
	public List<DataMap> listarCurricularesObrigatorias(String codAluno, ConfigMatricula configMatricula, String disciplina, Boolean proxPeriodo) {

		// Both are validated first because configMatricula is read immediately after.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(configMatricula, "Configurações da Matrícula");

		List<DataMap> retorno = new ArrayList<DataMap>();

		// Every enrolment type except pre-enrolment requires an offered class. Pre-enrolment
		// requires one only when turma_obrigatoria is set.
		boolean turmaObrigatoria = ((configMatricula.getTipoMatriculaEnum() != TipoMatricula.PreMatricula) || configMatricula.getTurma_obrigatoria());
		boolean filtraPorSerie = this.filtraDisciplinasPorSerieAluno(configMatricula.getTipoMatriculaEnum(), configMatricula.getPodeadiantardisc(), configMatricula.getRestringe_serie(), configMatricula.getPre_matricula_preferencial());
		// Operator precedence makes this so_discip_rep_nota OR (permite_equivalencia AND NOT
		// pre_matricula_preferencial), so the only-failed mode checks equivalents even in
		// preferential pre-enrolment.
		boolean verificarEquivalencia = (configMatricula.getSo_discip_rep_nota() || configMatricula.getPermite_equivalencia() && !configMatricula.getPre_matricula_preferencial());
		// Any tipomatricula text other than exactly "Matrícula" counts as pre-enrolment here.
		boolean ehPreMatriculaTurmaPref = ((!"Matrícula".equals(configMatricula.getTipomatricula())) && configMatricula.getPre_matricula_preferencial());

		// Busca Curso/Turno/Currículo do Aluno
		DataMap alunoMap = servicoAluno.obterCurriculoDoAluno(codAluno);

		// Stops here when no curriculum data is found for the student, before curso, turno and
		// curriculo are read.
		Validacoes.validarObjetoNuloOuVazio(alunoMap, "validacoes.aluno.nao.existe", new Object[]{codAluno});

		String curso = alunoMap.getString("CURSO");
		String turno = alunoMap.getString("TURNO");
		String curriculo = alunoMap.getString("CURRICULO");
		String grupoAluno = alunoMap.getString("GRUPO");

		// Busca série corrente do aluno
		Short serieCorrenteAluno = this.buscaSerieAluno(codAluno, configMatricula.getProgressaojarealizada(), proxPeriodo);

		// -1 is passed to the listing services whenever series filtering is off.
		Short serieFiltroDisciplinas = (filtraPorSerie ? serieCorrenteAluno : -1);

		// Recupera disciplinas do currículo do aluno ainda não cursadas
		List<DataMap> listaDisciplinasTemp = servicoDisciplina.listarDisciplinasNaoCursadasDaGradeCurricularInfoMatricula(codAluno,
		        serieFiltroDisciplinas, disciplina, proxPeriodo);

		// Marks not-yet-taken disciplines as "pendente". Equivalent and approved ones get their
		// own tipo later.
		adicionaTipo(listaDisciplinasTemp, "pendente");

		List<DataMap> pendentes = servicoDisciplina.spDisciplinasPendentes(codAluno,
		        serieFiltroDisciplinas,
		        "Matrícula".equals(configMatricula.getTipomatricula()) ? false : configMatricula.getVermatricula(), // na Matrícula não verifica; nas demais usa ConfigMatricula.getVermatricula()
		        configMatricula.getVerprereq(),
		        false,
		        false,
		        null,
		        configMatricula.getAnoShort(),
		        configMatricula.getPeriodoByte(),
		        "Matrícula".equals(configMatricula.getTipomatricula()),
		        curriculo,
		        curso,
		        turno,
		        false,
		        false);

		// Mantém apenas as disciplinas que também constam como pendentes
		List<DataMap> listaDisciplinasMap = new ArrayList<>();

		// Disciplines not yet taken are kept only if they are also pending, compared without
		// regard to case. The break adds each discipline at most once even if it is pending twice.
		for (DataMap disicplina : listaDisciplinasTemp) {

			for (DataMap pendente : pendentes) {
				if (pendente.getString("DISCIPLINA").equalsIgnoreCase(disicplina.getString("disciplina"))) {
					listaDisciplinasMap.add(disicplina);
					break;
				}
			}
		}

		// buscar disciplinas ofertadas para o grupo do aluno
		List<String> disciplinasOfertadasGrupos = this.buscarDisciplinasOfertadas(grupoAluno,
		        curso, curriculo, turno, configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), serieFiltroDisciplinas);

		if (verificarEquivalencia) {

			List<DataMap> disciplinasEquivalentes = listaDisciplinasEquivalentes(
			        codAluno, listaDisciplinasMap,
			        disciplinasOfertadasGrupos, serieFiltroDisciplinas, curso, turno, configMatricula, false);

			this.adicionaTipo(disciplinasEquivalentes, "equivalente");

			listaDisciplinasMap.addAll(disciplinasEquivalentes);

		}

		// disciplinas já reprovadas pelo aluno
		List<String> disciplinasJaReprovadas = this.listaDisciplinasJaReprovadas(codAluno);

		String turmaPrefAluno = this.obterTurmaPreferencialAluno(codAluno);

		for (DataMap disciplinaMap : listaDisciplinasMap) {

			boolean inclui = false;
			boolean validacaoTurmaObrigatoria = true;
			boolean temDisciplinasOfertadasGrupo = disciplinasOfertadasGrupos.size() > 0;
			boolean vagaNaTurmaPreferencialOK = true;
			boolean disciplinaReprovada = disciplinasJaReprovadas.contains(disciplinaMap.getString("disciplina"));

			// With so_discip_rep_nota set, only disciplines the student already failed go through
			// the checks. All others stay excluded.
			if (!configMatricula.getSo_discip_rep_nota() || disciplinaReprovada) { // pode cursar somente matérias reprovadas
				if (ehPreMatriculaTurmaPref) {
					vagaNaTurmaPreferencialOK = this.buscaTurma(disciplinaMap.getString("disciplina"), turmaPrefAluno, configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getPrematr_ver_dtini_turma());
				}
				// Disciplines offered to the student's group follow the preferential-class rules.
				// The rest are included if they pass the offer check below.
				if (temDisciplinasOfertadasGrupo && disciplinasOfertadasGrupos.contains(disciplinaMap.getString("disciplina"))) {

					if (ehPreMatriculaTurmaPref) {

						inclui = vagaNaTurmaPreferencialOK;

						if (configMatricula.getRestringe_serie()) {

							Short serieOferta = this.obterSerieOfertaGrupo(disciplinaMap.getString("disciplina"),
							        curriculo, curso, turno, configMatricula.getAnoShort(), configMatricula.getPeriodoByte());

							// Under series restriction, a discipline is dropped when the series it
							// is offered in differs from the student's current series.
							if (serieCorrenteAluno != serieOferta) {
								inclui = false;
							}
						}

						if (configMatricula.getRestringe_oferta_curso()) {

							Ly_turma t = this.servicoTurma.obterTurma(disciplinaMap.getString("disciplina"),
							        turmaPrefAluno, configMatricula.getAnoShort(), configMatricula.getPeriodoByte());

							// A preferred class with no course set does not exclude the
							// discipline. Only a different course does.
							if (t != null && t.getCurso() != null && !curso.equals(t.getCurso())) {
								inclui = false;
							}
						}

					}
					else {
						if (turmaObrigatoria) {
							inclui = this.ofertada(codAluno, disciplinaMap.getString("disciplina"), curso, turno, configMatricula.getTipoMatriculaEnum(), configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getTurma_obrigatoria(), configMatricula.getVer_curso(), configMatricula.getVerturno());
						}
						else {
							inclui = true;
						}
					}
				}
				else {
					if (turmaObrigatoria) {
						validacaoTurmaObrigatoria = this.ofertada(codAluno, disciplinaMap.getString("disciplina"), curso,
						        turno, configMatricula.getTipoMatriculaEnum(), configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getTurma_obrigatoria(), configMatricula.getVer_curso(), configMatricula.getVerturno());
					}
					// Outside the group offer, the discipline is included if it passes the offer
					// check (when one is required) and the mode is not preferential, or the
					// preferred class has room, or only failed disciplines are allowed.
					if (validacaoTurmaObrigatoria && (!configMatricula.getPre_matricula_preferencial() || vagaNaTurmaPreferencialOK || configMatricula.getSo_discip_rep_nota())) {
						inclui = true;
					}
				}

				// Prerequisites are checked last, and only for disciplines that already passed the
				// other rules.
				if (inclui && configMatricula.getVerprereq()) {
					if (!servicoDisciplina.disciplinaPreReqCursada(codAluno, disciplinaMap.getString("disciplina"), configMatricula.getVermatricula())) {
						inclui = false;
					}
				}
			}

			if (inclui) {
				String g = buscaGrupoEletivas(codAluno, disciplinaMap.getString("disciplina"));
				// A single space is stored when the discipline has no elective group, so the key
				// is never null.
				disciplinaMap.put("grupo", g == null ? " " : g);
				retorno.add(disciplinaMap);
			}
		}

		// Approved disciplines are added after the filtering, so none of the checks above apply to
		// them. Each one is marked with situacao "aprovada".
		if (!configMatricula.getPre_matricula_preferencial() && !configMatricula.getSo_discip_rep_nota()) { // qdo for pre-mat preferencial ou cursar somente matérias reprovadas não mostrar disciplinas já aprovadas para o aluno

			List<DataMap> disciplinasJaAprovadas = listaDisciplinasJaAprovadas(codAluno, null, null, configMatricula.getTipoMatriculaEnum(), configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getTurma_obrigatoria(), configMatricula.getVer_curso(), configMatricula.getVerturno());

			this.adicionaTipo(disciplinasJaAprovadas, "aprovada");

			for (DataMap aprovada : disciplinasJaAprovadas) {
				aprovada.put("situacao", "aprovada");
			}

			retorno.addAll(disciplinasJaAprovadas);
		}

		// Subdisciplines are resolved on the combined list, approved entries included.
		return (this.buscarSubdisciplina(retorno));
	}
		

	@Override
	public List<DataMap> listarCurricularesNaoObrigatorias(String codAluno, boolean verPreReq, boolean verMatricula, String disciplina)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		String sql = "SELECT d.disciplina as disciplina, " +
				"                                                                d.NOME_COMPL as nomeDisciplina, " +
				"                                                            d.nome_fantasia as nomeFantasia, " +
				"                                                          (d.HORAS_ATIV + d.HORAS_ESTAGIO + d.HORAS_LAB + d.HORAS_AULA) as cargaHoraria, " +
				"              g.SERIE_IDEAL as serieIdeal " +
				"                                                         FROM LY_GRADE g " +
				"                                                            INNER JOIN LY_ALUNO a ON g.curriculo = a.curriculo " +
				"                                                              AND g.curso = a.curso " +
				"                                                              AND g.turno = a.turno " +
				"                INNER JOIN LY_DISCIPLINA d ON g.disciplina = d.disciplina " +
				"                  WHERE a.aluno = :codAluno " +
				"                    and g.obrigatoria = 'N' ";
		// This drops the shift join written above, so grade rows match the student on curriculum
		// and course only. The text must match the literal exactly, or the replace silently does
		// nothing.
		sql = sql.replace("AND g.turno = a.turno", "");
		Map<String, Object> pars = new HashMap<>();
		pars.put("codAluno", codAluno);
		// The filter is wrapped in % on both sides, so it matches anywhere in the code or the full
		// name. A null or empty filter adds no clause.
		if(!Validacoes.ehNullOuVazio(disciplina)){
			sql += "AND (g.disciplina like :disciplina  or d.NOME_COMPL like  :disciplina ) " +
			"                        ";
			pars.put("disciplina", "%" + disciplina + "%");
		}
		List<DataMap> retorno = new ArrayList<>();
		List<DataMap> disciplinas = repositorio.buscarSqlMap(sql, pars);
		for (DataMap map : disciplinas ) {
			String codDisciplina = map.getString("disciplina");
			// The group is set on every row before the prerequisite check, including rows that are
			// then dropped.
			map.put("grupo", buscaGrupoEletivas(codAluno, codDisciplina));
			
			// With verMatricula passed through, the prerequisite check decides whether current
			// enrolments count as completed.
			if (verPreReq)
			{
				if(servicoDisciplina.disciplinaPreReqCursada(codAluno, codDisciplina, verMatricula)){
					retorno.add(map);
				}
			}
			else
			{
				retorno.add(map);
			}

		}
		
		return buscarSubdisciplina(retorno);
	}
	
	@Override
	public List<DataMap> listarDisciplinasExtraCurriculares(String codAluno, ConfigMatricula configMatricula, String disciplinaFiltro, String cursoFiltro)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(configMatricula, "Configurações da Matrícula");
		List<DataMap> retorno = new ArrayList<>();
		Map<String, Object> pars = new HashMap<>();
		String sql = "SELECT distinct d.disciplina as disciplina, " +
				"                                                     d.NOME_COMPL as nomeDisciplina, " +
				"                                                 d.nome_fantasia as nomeFantasia, " +
				"                                               (d.HORAS_ATIV + d.HORAS_ESTAGIO + d.HORAS_LAB + d.HORAS_AULA) as cargaHoraria, " +
				"              g.SERIE_IDEAL as serieIdeal, g.CURSO, g.TURNO " +
				"                                              FROM Ly_aluno a, LY_GRADE g " +
				"                                               INNER JOIN LY_DISCIPLINA d ON g.disciplina = d.disciplina " +
				"                                             where a.aluno = :codAluno  and (g.curso <> a.curso or g.turno <> a.turno or g.curriculo <> a.curriculo)     ";
		pars.put("codAluno", codAluno);
		if(!Validacoes.ehNullOuVazio(cursoFiltro)){
			sql += " and g.curso like :curso  ";
			pars.put("curso", "%" + cursoFiltro + "%");
		}
		
		if(!Validacoes.ehNullOuVazio(disciplinaFiltro)){
			sql += "and (g.disciplina like :disciplina  or d.NOME_COMPL like  :disciplina ) ";
			pars.put("disciplina", "%" + disciplinaFiltro + "%");
		}
		
		List<DataMap> disciplinas = repositorio.buscarSqlMap(sql, pars);
		for (DataMap map : disciplinas)
		{
			// Only rows that ofertada accepts for the course and shift of their own grade row are
			// kept.
			if(ofertada(codAluno, map.getString("disciplina"), map.getString("CURSO"), map.getString("TURNO"), configMatricula.getTipoMatriculaEnum(), configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getTurma_obrigatoria(), configMatricula.getVer_curso(), configMatricula.getVerturno()))
			{
				// When so_discip_rep_nota is on, a row is kept only if
				// disciplinaReprovadaENaoAproveitada returns true for it.
				if(!configMatricula.getSo_discip_rep_nota() || 
					(configMatricula.getSo_discip_rep_nota() && disciplinaReprovadaENaoAproveitada(map.getString("disciplina"), codAluno)))
				{
					map.put("grupo", buscaGrupoEletivas(codAluno, (String)map.get("disciplina")));
					// CURSO and TURNO are blanked before the contains check, so rows for the same
					// discipline from different courses or shifts no longer differ in those keys.
					map.put("CURSO", "");
					map.put("TURNO", "");
					if (!retorno.contains(map))
					{
						retorno.add(map);
					}
				}
			}
		}
			
		
		// The elective query reuses pars from the first query, so its curso and disciplina filters
		// must be added under the same conditions as the ones above; a placeholder without a bound
		// value, or a bound value whose placeholder is missing, breaks the call.
		String sqlDiscEletivas =    "SELECT distinct b.GRUPO_DISC as grupo, " + 
									"                                             d.DISCIPLINA as disciplina, " +
									"                                                d.NOME as nomeDisciplina, " +
									"                                                  (d.HORAS_ATIV + d.HORAS_ESTAGIO + d.HORAS_LAB + d.HORAS_AULA) as cargaHoraria, " +
									"             a.SERIE as serieIdeal, b.CURSO, b.TURNO " +
									"                                             FROM Ly_aluno alu, LY_GRUPO_ELETIVAS a " +
									"                                               INNER JOIN LY_GRADE_ELETIVAS b ON b.CURSO = a.CURSO " +
									"                                                 AND b.TURNO = a.TURNO " +
									"                                                AND b.CURRICULO = a.CURRICULO " +
									"                                              AND b.GRUPO_DISC = a.GRUPO_DISC " +
									"                              INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = b.DISCIPLINA  " +
									"                 WHERE alu.aluno = :codAluno  and (b.curso <> alu.curso or b.turno <> alu.turno or b.curriculo <> alu.curriculo) " ;		
		if(!Validacoes.ehNullOuVazio(disciplinaFiltro)){
			sqlDiscEletivas+="AND (b.disciplina like  :disciplina or d.nome like  :disciplina )             ";
		}
		if(!Validacoes.ehNullOuVazio(cursoFiltro)){
			sqlDiscEletivas+=" and b.curso like :curso  ";
		}
		List<DataMap> disciplinasEletivas = repositorio.buscarSqlMap(sqlDiscEletivas, pars);
		for (DataMap map : disciplinasEletivas) 
		{
			if(ofertada(codAluno, map.getString("disciplina"), map.getString("CURSO"), map.getString("TURNO"), configMatricula.getTipoMatriculaEnum(), configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getTurma_obrigatoria(), configMatricula.getVer_curso(), configMatricula.getVerturno()))
			{
				if(!configMatricula.getSo_discip_rep_nota() || 
					(configMatricula.getSo_discip_rep_nota() && disciplinaReprovadaENaoAproveitada((String)map.get("disciplina"), codAluno)))
				{
					map.put("CURSO", "");
					map.put("TURNO", "");
					if (!retorno.contains(map))
					{
						retorno.add(map);
					}
				}
			}
		}
		// The prerequisite filter runs after buscarSubdisciplina, so it also covers any rows that
		// call returns.
		retorno = buscarSubdisciplina(retorno);
		if (configMatricula.getVerprereq()){
			Iterator<DataMap> i =  retorno.iterator();
			while(i.hasNext()){
				DataMap map = i.next();
				String codDisciplina = map.getString("disciplina");
				if(!servicoDisciplina.disciplinaPreReqCursada(codAluno, codDisciplina, configMatricula.getVermatricula())){
					i.remove();
				}
			}
			return retorno;
			} else {
				return retorno;
			}
	}
	
	@Override
	public List<DataMap> listarDisciplinasPorGrupos(String codAluno, ConfigMatricula configMatricula, String disciplina, String grupo, String serie){
		
		// proxPeriodo is passed as null.
		return listarDisciplinasPorGrupos(codAluno, configMatricula, disciplina, grupo, serie, null);
	}
	
	@Override
	public List<DataMap> listarDisciplinasPorGrupos(String codAluno, ConfigMatricula configMatricula, String disciplina, String grupo, String serie, Boolean proxPeriodo){
		//Verifica pendências
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(configMatricula, "Configurações da Matrícula");
		Validacoes.validarCampoObrigatorio(grupo, "Grupo das Disciplinas");
		List<DataMap> retorno = new ArrayList<>();
		// Order of the result: pending rows, then their equivalents, then approved ones, then
		// approved equivalents.
		List<DataMap> disciplinasPendentes = disciplinasEletivasPendentes(codAluno, grupo, null, null, disciplina, configMatricula, serie, proxPeriodo);
		adicionaTipo(disciplinasPendentes, "pendente");
		
		for(DataMap map : disciplinasPendentes){
			retorno.add(map);
			//Verifica equivalências
			List<DataMap> equivalentes = listaDisciplinasEquivalentes(codAluno, map.getString("disciplina"), grupo, configMatricula, serie, proxPeriodo);
			adicionaTipo(disciplinasPendentes, "pendente");
			for(DataMap m : equivalentes)
			{
				// An equivalent that is already in the list is not added again or re-tagged.
				if(!retorno.contains(m))
				{
					m.put("tipo", "equivalente");
					retorno.add(m);
				}
			}
		}
		
		//Verifica cursadas e aprovadas
		List<DataMap> cursadas = listaDisciplinasJaAprovadas(codAluno, grupo, disciplina, configMatricula.getTipoMatriculaEnum(), configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getTurma_obrigatoria(), configMatricula.getVer_curso(), configMatricula.getVerturno());
		adicionaTipo(cursadas, "aprovada");
		retorno.addAll(cursadas);
		
		List<DataMap> equivalentesCursadas = listaDisciplinasEquivalentesCursadas(codAluno, grupo, disciplina);
		adicionaTipo(equivalentesCursadas, "aprovada");
		retorno.addAll(equivalentesCursadas);
		// The prerequisite filter also applies to rows tagged "aprovada".
		retorno = buscarSubdisciplina(retorno);
		if (configMatricula.getVerprereq()){
			Iterator<DataMap> i =  retorno.iterator();
			while(i.hasNext()){
				DataMap m = i.next();
				if(!servicoDisciplina.disciplinaPreReqCursada(codAluno, m.getString("disciplina"), configMatricula.getVermatricula())){
					i.remove();
				}
			}
		}
		// BUSCA DISCIPLINAS DA OFERTA-DISCIPLINA-GRUPO SE EXISTIREM E ADICIONA ESSAS DISCIPLINAS NA LISTA
		// CASO NÃO EXISTA LISTA TRADICIONALMENTE
		DataMap aluno =  servicoAluno.obterCurriculoDoAluno(codAluno);
		List<DataMap> retornoGrupo = new ArrayList<>();
		
		List<DataMap> ofertasDiscGrupo = listarDisciplinasOfertaDiscGrupo(grupo, disciplina, serie, aluno.getString("TURNO"), aluno.getString("CURSO"), 
				aluno.getString("CURRICULO"), aluno.getString("GRUPO"));
		
		boolean existeDisciplinas = verificarDisciplinasOfertaDiscGrupo(grupo);
		
		// If the group has offer disciplines and both lists are non-empty, only matched rows are
		// returned. If the group has offer disciplines but none matched the filters, the result is
		// empty. Otherwise the full list is returned.
		if(!Validacoes.ehNullOuVazio(ofertasDiscGrupo) && !Validacoes.ehNullOuVazio(retorno) 	&& existeDisciplinas)
		{
			for ( DataMap ofertaDiscGrupo : ofertasDiscGrupo) 
			{
				// somente a primeira disciplina correspondente a cada oferta
				for(DataMap ret : retorno)
				{
					// Matching ignores case, and offers with a blank DISCIPLINA are skipped. The
					// break keeps only the first row per offer, so if a discipline appears both as
					// pending and approved, the earlier pending entry wins.
					if (!Validacoes.ehNullOuVazio(ofertaDiscGrupo.getString("DISCIPLINA"))
						&& ofertaDiscGrupo.getString("DISCIPLINA").equalsIgnoreCase(ret.getString("disciplina")))
					{
						retornoGrupo.add(ret);
						break;
					}
						
				}
			}
			return retornoGrupo;
		}
		else if(Validacoes.ehNullOuVazio(ofertasDiscGrupo) && existeDisciplinas)
		{
			return retornoGrupo;
		}
		else
		{
			return retorno;
		}
	}
	
	private List<String> listaDisciplinasJaReprovadas(String codAluno){
		HashMap<String, Object> pars = new HashMap<>();
		// Collects the distinct codes from the student's grade that have a history entry of 'Rep
		// Freq' or 'Rep Nota'.
		StringBuilder sql = new StringBuilder("select distinct h.disciplina as disciplina from Ly_histmatricula h "  + 
				                                "join Ly_aluno a on a.aluno=h.aluno "+
				                                "join Ly_grade g on a.curriculo = g.curriculo and a.curso = g.curso and " +
				                                "                   a.curso = g.curso and a.turno = g.turno and " +
				                                "                   g.disciplina=h.disciplina "+
                                                "where a.aluno=:codAluno and h.situacao_hist in ('Rep Freq','Rep Nota')");
		pars.put("codAluno", codAluno);
		List<DataMap> jaReprovadas = repositorio.buscarSqlMap(sql.toString(), pars);
		List<String> disciplinas = new ArrayList<>();
		for(DataMap map : jaReprovadas){
			disciplinas.add(map.getString("disciplina"));
		}
		return disciplinas;
	}
	
	@Override
	public List<DataMap> listaDisciplinasEquivalentes(String codAluno, List<DataMap> discipPend, List<String> disciplinasOfertadasGrupos, Short sSerie, String curso, String turno, ConfigMatricula configMatricula, boolean incluiAprovadasDispensadas){
		HashMap<String, Object> pars = new HashMap<>();
		String formula = null;
		List<DataMap> retorno = new ArrayList<>();
		for(DataMap m : discipPend)
		{
			StringBuilder sql = new  StringBuilder("select upper(g.FORMULA_EQUIV) as formula, UPPER(d.FORMULA_EQUIV) as formulaDisciplina from ly_grade g, ly_aluno a, ly_disciplina d " +
					"where a.aluno = :codAluno " +
					" and a.curriculo = g.curriculo " +
					" and a.curso = g.curso " +
					" and a.turno = g.turno " +
					" and g.disciplina = d.disciplina " +
					" and g.disciplina = :disciplina");

			// pars is shared across iterations, so it is cleared before each query.
			pars.clear();
			pars.put("codAluno", codAluno);
			pars.put("disciplina", m.getString("disciplina"));
			List<DataMap> formulaEquiv = repositorio.buscarSqlMap(sql.toString(), pars);
			
			if(formulaEquiv.size() > 0){
				formula = formulaEquiv.get(0).getString("formula");
				if(Validacoes.ehNullOuVazio(formula)){
					formula = formulaEquiv.get(0).getString("formulaDisciplina");
				}
			}
			
			if(formula != null && !"".equals(formula)){
				//substituir parenteses, ou e e por espaço 
				formula = formula.replace("(", " ");
				formula = formula.replace(")", " ");
				formula = formula.replace(" E ", " ");
				formula = formula.replace(" OU ", " ");
				while(formula.contains("  ")){
					formula = formula.replace("  ", " ");
				}
				formula = formula.replace(" ", ",");
				// The leading and trailing commas let charindex(d.disciplina+',') in SQL Server
				// find each code as an item followed by a comma.
				formula += ",";
				sql = new  StringBuilder( "select d.disciplina as disciplina, d.nome as nomeDisciplina, d.nome_fantasia as nomeFantasia, " +
											" 0 as serieIdeal," +
											"(d.HORAS_ATIV + d.HORAS_ESTAGIO + d.HORAS_LAB + d.HORAS_AULA) as cargaHoraria " +
				" from ly_disciplina d " +
				" where charindex(d.disciplina+',',:formula) > 0" );
				pars.clear();
				pars.put("formula", formula);
				List<DataMap> disciplinas = repositorio.buscarSqlMap(sql.toString(), pars);
				
				// A non-empty disciplinasOfertadasGrupos replaces the ofertada check: membership
				// in that list decides whether a row is offered.
				if(disciplinasOfertadasGrupos.size() > 0){
					for(DataMap map : disciplinas){
						if(disciplinasOfertadasGrupos.contains(map.getString("disciplina")) &&
								(!configMatricula.getSo_discip_rep_nota() || 
								(configMatricula.getSo_discip_rep_nota() && disciplinaReprovadaENaoAproveitada((String)map.get("disciplina"), codAluno)))){
						    map.put("grade", null);
							map.put("nomeDisciplina", map.getString("nomeDisciplina") + " equivalente a (" + m.getString("disciplina") + ") " + m.getString("nomeDisciplina"));
							// When incluiAprovadasDispensadas is false, disciplines the student
							// already took and passed are left out.
							if(incluiAprovadasDispensadas || 
								(!incluiAprovadasDispensadas && !verificaSeDisciplinaJaFoiCursadaEAprovada(codAluno, (String)map.get("disciplina"))))
							{
								retorno.add(map);
							}
						}
					}					
				} else {
					for(DataMap map : disciplinas){
						if (ofertada(codAluno, (String)map.get("disciplina"), curso, turno, configMatricula.getTipoMatriculaEnum(), configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getTurma_obrigatoria(), configMatricula.getVer_curso(), configMatricula.getVerturno())){
							if(!configMatricula.getSo_discip_rep_nota() || 
								(configMatricula.getSo_discip_rep_nota() && disciplinaReprovadaENaoAproveitada((String)map.get("disciplina"), codAluno))){
								map.put("grade", null);
								map.put("nomeDisciplina", map.getString("nomeDisciplina") + " equivalente a (" + m.getString("disciplina") + ") " + m.getString("nomeDisciplina"));
								if(incluiAprovadasDispensadas || 
									(!incluiAprovadasDispensadas && !verificaSeDisciplinaJaFoiCursadaEAprovada(codAluno, (String)map.get("disciplina"))))
								{
									retorno.add(map);
								}
							}
						}
					}
				}
			}
		}
		return retorno;
	}

    private List<DataMap> listaDisciplinasEquivalentes(String codAluno, String disciplina, String codGrupo, ConfigMatricula configMatricula, String serie)
    {
    	return listaDisciplinasEquivalentes(codAluno, disciplina, codGrupo, configMatricula, serie, null);
    }
    
    /**
     * The formula from the group's elective grade takes priority over the discipline's own
     * formula. Each candidate is kept only if disciplinasEletivasPendentes still reports it as
     * pending in the group, with the original discipline passed as disciplinaOri.
     */
    private List<DataMap> listaDisciplinasEquivalentes(String codAluno, String disciplina, String codGrupo, ConfigMatricula configMatricula, String serie, Boolean proxPeriodo)
    {
		HashMap<String, Object> pars = new HashMap<>();
		String formula = null;
		List<DataMap> retorno = new ArrayList<>();
		StringBuilder sql = new StringBuilder("SELECT upper(g.formula_Equiv) as formula " + 
											  " from ly_grade_eletivas g, ly_aluno a " +
											  " where a.aluno= :codAluno " +
											  " and a.curso= g.curso " +
											  " and a.turno = g.turno " +
											  " and a.curriculo = g.curriculo " +
											  " and g.grupo_Disc = :grupo " +
											  " and g.disciplina = :disciplina");
		pars.put("codAluno", codAluno);
		pars.put("grupo", codGrupo);
		pars.put("disciplina", disciplina);
		
		List<DataMap> formulaEquival = repositorio.buscarSqlMap(sql.toString(), pars);
		
		if(formulaEquival.size() > 0){
			formula = (String)formulaEquival.get(0).get("formula");
		}
		if(formula == null || "".equals(formula)){
			sql = new StringBuilder( "SELECT upper(d.formula_Equiv) as formula " + 
				 					 " from ly_disciplina d" +
				 					 " where d.disciplina = :disciplina");
			pars.clear();
			pars.put("disciplina", disciplina);
			List<DataMap> formulaEquival2 = repositorio.buscarSqlMap(sql.toString(), pars);

			if(formulaEquival2.size() > 0){
				formula = (String)formulaEquival2.get(0).get("formula");
			}
		}

		if(formula != null && !"".equals(formula)){
			//substituir parenteses, ou e e por espaço 
			formula = formula.replace("(", " ");
			formula = formula.replace(")", " ");
			formula = formula.replace(" E ", " ");
			formula = formula.replace(" OU ", " ");
			while(formula.contains("  ")){
				formula = formula.replace("  ", " ");
			}
			formula = formula.replace(" ", ",");
			formula += ",";
			sql = new  StringBuilder( "select d.disciplina as disciplina, d.nome as nomeDisciplina, d.nome_fantasia as nomeFantasia, " +
			" 0 as serie_Ideal,"+
			"(d.horas_ativ + d.horas_estagio + d.horas_lab + d.horas_aula) as cargaHoraria " +
			" from ly_disciplina d " +
			" where charindex(d.disciplina+',',:formula) > 0" );
			pars.clear();
			pars.put("formula", formula);
			List<DataMap> disciplinas = repositorio.buscarSqlMap(sql.toString(), pars);

			for(DataMap map : disciplinas){
				 // This overload passes null for proxPeriodo, so the proxPeriodo received here
				 // does not reach this call.
				 List<DataMap> disciplinasPendentes = disciplinasEletivasPendentes(codAluno, codGrupo, (String)map.get("disciplina"), disciplina, null, configMatricula, serie);
				 retorno.addAll(disciplinasPendentes);
			}
		}
		return retorno;
    }
    
    private List<DataMap> disciplinasEletivasPendentes(String codAluno, String codGrupo, String disciplina, String disciplinaOri, String codNomeDisciplina, ConfigMatricula configMatricula,  String strSerie)
    {
    	return disciplinasEletivasPendentes(codAluno, codGrupo, disciplina, disciplinaOri, codNomeDisciplina, configMatricula, strSerie, null);
    }
	
	/**
	 * Returns the elective disciplines of a group still open to the student. Equivalence,
	 * prerequisite and repeat-for-grade checks are applied per row in Java after the query.
	 */
	private List<DataMap> disciplinasEletivasPendentes(String codAluno, String codGrupo, String disciplina, 
			String disciplinaOri, String codNomeDisciplina, ConfigMatricula configMatricula, 
			String strSerie, Boolean proxPeriodo) {
		
		List<DataMap> retorno = new ArrayList<DataMap>();
		Map<String, Object> pars = new HashMap<String, Object>();
		Short serie;
		if (!Validacoes.ehNullOuVazio(strSerie)) {
			serie = Short.parseShort(strSerie);
		} else {
			serie = null;
			// The student's own series is used only when no series was passed and the
			// configuration asks for filtering by series.
			if (filtraDisciplinasPorSerieAluno(configMatricula.getTipoMatriculaEnum(),
                      configMatricula.getPodeadiantardisc(), configMatricula.getRestringe_serie(), 
                      configMatricula.getPre_matricula_preferencial())) {
			     serie = buscaSerieAluno(codAluno, configMatricula.getProgressaojarealizada(), proxPeriodo);
			}
		}
		
		StringBuilder sql = new StringBuilder(); 
		
		sql.append(" select 1 ")
		   .append("   from LY_ALUNO_AREA r ")
		   .append("  inner join LY_AREA_GRUPO g ")
		   .append("     on r.CURSO = g.CURSO ")
		   .append("    and r.CURRICULO = g.CURRICULO ")
		   .append("    and r.TURNO = g.TURNO ") 
		   .append("    and r.AREA_CONCENTRACAO = g.AREA_CONCENTRACAO ") 
		   .append(" where g.GRUPO_DISC = :grupo ")
		   .append(" and r.ALUNO = :codAluno "); 
		pars.put("codAluno", codAluno);
		pars.put("grupo", codGrupo);  
		
		// Any row means the group belongs to one of the student's concentration areas.
		List<DataMap> pertenceArea = repositorio.buscarSqlMap(sql.toString(), pars);

		boolean bEsseGrupoPertenceArea = false;
		if (pertenceArea.size() > 0) {
			bEsseGrupoPertenceArea = true;
		}
		
		sql = new StringBuilder(); 
		sql.append(" select distinct gra.GRUPO_DISC as grupo, ") 
		   .append("  d.disciplina as disciplina, ") 
		   .append("  d.NOME_COMPL as nomeDisciplina, ") 
		   .append("  d.nome_fantasia as nomeFantasia, ") 
		   .append("  (d.HORAS_ATIV + d.HORAS_ESTAGIO + d.HORAS_LAB + d.HORAS_AULA) as cargaHoraria, ") 
		   .append("    gra.serie_ideal as serieIdeal ") 
		   .append("    from ly_grupo_eletivas gru "); 
		sql.append("  inner join ly_grade_eletivas gra on gru.curso = gra.curso ") 
		   .append("    and gru.curriculo = gra.curriculo ") 
		   .append("    and gru.turno = gra.turno ") 
		   .append("    and gru.GRUPO_DISC = gra.GRUPO_DISC "); 
		
			// The student join is always added because the filters below refer to l.aluno.
			sql.append(" inner join ly_aluno l on  l.CURSO = gra.curso")
			   .append("   and l.CURRICULO = gra.curriculo") 
			   .append("   and l.TURNO = gra.turno"); 
		
		sql.append(", ly_disciplina d ") 
		   .append("  where gru.GRUPO_DISC = :grupo ");

		
		// With a discipline given, the grade row matches disciplinaOri while the returned
		// discipline is disciplina, so a replacement discipline can be listed under the grade
		// entry of another.
		if (disciplina != null) {
			sql.append(" and gra.disciplina = :disciplinaori ") 
			   .append("  and d.disciplina = :disciplina ");
			pars.put("disciplinaori", disciplinaOri); 
		    pars.put("disciplina", disciplina); 
		} else {
			sql.append(" and gra.disciplina = d.disciplina "); 
		}			
				
		if (codNomeDisciplina != null) {
			// A String operand makes this concatenation a String, so "abc" becomes "%abc%".
			pars.put("codNomeDisciplina", '%' + codNomeDisciplina + '%');
			sql.append(" and (gra.disciplina like :codNomeDisciplina or d.nome like :codNomeDisciplina)");
		}
		sql.append(" and l.aluno = :codAluno ") 
		   .append(" and not exists(select 1 from LY_HISTMATRICULA h ") 
		   .append(" where h.aluno = l.aluno ") 
		   .append(" and h.disciplina = d.disciplina ")
		   .append(" and h.SITUACAO_HIST in ('Aprovado', 'Dispensado')) "); 
		
		sql.append(" and not exists(select 1 from LY_MATRICULA m ") 
		   .append(" where m.aluno = l.aluno ") 
		   .append(" and m.disciplina = d.disciplina "); 
		
		// With vermatricula on, current enrolments and waiting-list entries also exclude a
		// discipline, not only approvals and exemptions.
		if (configMatricula.getVermatricula()) {
		    sql.append(" and m.SIT_MATRICULA in ('Matriculado', 'Espera','Aprovado', 'Dispensado')) "); 
		} else {
			 sql.append(" and m.SIT_MATRICULA in ('Aprovado', 'Dispensado')) "); 
		}
				           
		// When the group is not one of the student's concentration-area groups, disciplines that
		// also sit in any of the student's area groups are left out, so each appears only under
		// its area group.
		if (!bEsseGrupoPertenceArea) {
			sql.append(" and not exists(select 1 from ly_grade_eletivas e ")
			   .append(" where l.curso = e.curso ") 
			   .append(" and l.curriculo = e.curriculo ") 
			   .append(" and l.turno = e.turno ") 
			   .append(" and d.disciplina = e.disciplina ") 
			   .append(" and exists(select 1 from ly_aluno_area aa, ly_area_grupo ag, ly_aluno al ") 
			   .append(" where al.aluno = :codAluno")
			   .append(" and al.aluno = aa.aluno ") 
			   .append(" and al.curso= aa.curso ") 
			   .append(" and al.curriculo = aa.curriculo ") 
			   .append(" and al.turno = aa.turno ") 
			   .append(" and aa.curso = ag.curso ") 
			   .append(" and aa.curriculo = ag.curriculo ") 
			   .append(" and aa.turno = ag.turno ") 
			   .append(" and aa.AREA_CONCENTRACAO = ag.AREA_CONCENTRACAO ") 
			   .append(" and ag.grupo_disc = e.grupo_disc)) ");
		}

		// A positive series limits the groups: a group with no series and no rows in
		// LY_SERIE_GRP_ELETIVAS applies to every series, a group with a fixed series applies from
		// that series up (series 3 sees groups set to 1, 2 or 3), and a group listed in
		// LY_SERIE_GRP_ELETIVAS needs an exact series match. A null or zero series adds no filter.
		if (serie != null && serie > 0) {
			sql.append(" and ( (gru.serie is null ")  
			   .append(" and not exists(select 1 from LY_SERIE_GRP_ELETIVAS gse ") 
			   .append(" where gse.curso = gru.curso ") 
			   .append(" and gse.curriculo = gru.curriculo ") 
			   .append(" and gse.turno = gru.turno ") 
			   .append(" and gse.grupo_disc = gru.grupo_disc))")  
			   .append(" or (gru.serie is not null and gru.serie <= :serie)") 
			   .append(" or (gru.serie is null ") 
			   .append(" and exists(select 1 from LY_SERIE_GRP_ELETIVAS gse ") 
			   .append(" where gse.curso = gru.curso ") 
			   .append(" and gse.curriculo = gru.curriculo ") 
			   .append(" and gse.turno = gru.turno ") 
			   .append(" and gse.grupo_Disc = gru.grupo_Disc ") 
			   .append(" and gse.serie = :serie)))");
			pars.put("serie", serie);
					    
		}
		
		List<DataMap> disciplinas = repositorio.buscarSqlMap(sql.toString(), pars);	   
			
		boolean bIncluiDisciplina; 
		for (DataMap map : disciplinas) {   
			
			// A discipline already covered by an equivalent one is always excluded, whatever the
			// other settings say.
			if (! servicoDisciplina.disciplinaEquivalCursada(codAluno, (String)map.get("disciplina"), 
					     configMatricula.getVermatricula(), null, null, null)) {
			
				// Without prerequisite checking every remaining discipline is included at this
				// point.
				if (configMatricula.getVerprereq()) {
				    if (servicoDisciplina.disciplinaPreReqCursada(codAluno, (String)map.get("disciplina"), 
				    		configMatricula.getVermatricula())) {
				    	bIncluiDisciplina = true;
				    } else {
					    bIncluiDisciplina = false;
				    }
		    	} else {
			       bIncluiDisciplina = true;
		    	}  
			
			
				// When this setting is on, its result replaces the prerequisite verdict above
				// rather than combining with it.
				if (configMatricula.getSo_discip_rep_nota()) {
					if (existeRepNotaENaoAproveitada(codAluno, (String)map.get("disciplina"))) {
				    	bIncluiDisciplina = true;
				    } else {
					    bIncluiDisciplina = false;
				    }
				}
			} else {
				bIncluiDisciplina = false;
			}
			
			if (bIncluiDisciplina) {	
				retorno.add(map);
			}
		}
		 return retorno;
	}
	
	
	/**
	 * True when the discipline has a class in the given year, and term if any, with a free seat. A
	 * type with any level set gives false.
	 */
	private boolean buscaTurma(String disciplina, String turmaBase, Short ano, 
			Byte periodo, Boolean verDtIniturma) {
		boolean retorno = true;
		HashMap<String, Object> pars = new HashMap<String, Object>();
		StringBuilder jpql;
		
		String sTurma = turmaBase;
		String sNivel1 = "";
		String sNivel2 = ""; 
		jpql = new StringBuilder("SELECT d.tipoDisciplina.nivel1 as nivel1, ") 
		 .append(" d.tipoDisciplina.nivel2 as nivel2 ") 
		 .append(" from Disciplina d where d.disciplina = :disciplina"); 
		pars.put("disciplina", disciplina);
		 List<DataMap> tipoDisciplina = repositorio.buscarJPQLMap(jpql.toString(), pars);

		 if (tipoDisciplina.size() > 0) {
			 sNivel1 = (String) tipoDisciplina.get(0).get("nivel1");
			 sNivel2 = (String) tipoDisciplina.get(0).get("nivel2");
		 } else {
			 retorno = false;
		 }
		 
		 // Only a discipline whose type has both levels equal to the empty string is checked for a
		 // class; a null level or any other value gives false.
		 if ("".equals(sNivel1) && "".equals(sNivel2)) {
	          if (!"".equals(sTurma)) {
	        	 jpql = new StringBuilder();
	        	 jpql.append("SELECT 1 from Turma t ") 
	       	      .append(" where t.id.disciplina = :disciplina ") 
	       	      .append(" and t.id.turma = :turma ") 
	       	      .append(" and t.id.ano = :ano "); 
	        	 
	        	 // Cleared so the class query receives only the parameters it names.
	        	 pars.clear();
	          if (verDtIniturma) {
	        	  // Keeps classes whose start date is today or later.
	        	  jpql.append(" and t.dataInicio - :dia >= 0");
	        	  pars.put("dia", new Date());
	          }
	          if (periodo != null) {
	        	  jpql.append(" and t.id.semestre = :periodo ");
	        	  pars.put("periodo", periodo);
	          }
	          pars.put("disciplina", disciplina);
	          pars.put("turma", sTurma);
	          pars.put("ano", ano);
	          
	          List<DataMap> existeTurma = repositorio.buscarJPQLMap(jpql.toString(), pars);
	          
	          if (existeTurma.size() != 0) {
	        	 // The class must also have at least one free seat.
	        	 if (buscarVagasDisponiveis(disciplina, sTurma, ano, periodo, null) > 0) {
	        	    retorno = true;
	        	 } else {
	        		 retorno = false;
	        	 }
	          } else {
	        	  retorno = false;
	          }
	        }
		} else {
	    	retorno = false;
	    }
		return retorno;
	}

	@Override
	public String buscaGrupoEletivas(String codAluno, String disciplina) {
		
		HashMap<String, Object> pars = new HashMap<String, Object>();
		String retorno = null; 
	    StringBuilder sql = new StringBuilder();
		
		sql.append("select "  
        + " g.GRUPO_DISC as descricao " 
        + " from " 
        + " LY_GRADE_ELETIVAS g, " 
        + "    LY_ALUNO a " 
        + " where " 
        + " g.DISCIPLINA = :disciplina " 
        + "  and g.CURRICULO = a.CURRICULO " 
        + "  and g.CURSO = a.CURSO " 
        + "  and g.TURNO = a.TURNO " 
        + "  and a.ALUNO = :codAluno "); 

		// All three queries use the same two parameter names, so this map serves them all.
		pars.clear();
		pars.put("disciplina", disciplina);
 	    pars.put("codAluno", codAluno);
		List<DataMap> grupoEletivas = repositorio.buscarSqlMap(sql.toString(), pars);
		// Three lookups in order of preference: the discipline in the elective grade itself, then
		// a grade row whose equivalence formula mentions it, then a grade discipline whose own
		// equivalence formula mentions it. The first row of the first non-empty result wins; null
		// when all three are empty.
		if (grupoEletivas.size() == 0) {
			
		   sql = new StringBuilder();
		   sql.append("select "  
			        + " g.GRUPO_DISC as descricao " 
			        + " from " 
			        + " LY_GRADE_ELETIVAS g, " 
			        + "    LY_ALUNO a " 
			        + " where " 
			        + " g.CURRICULO = a.CURRICULO " 
			        + "  and g.CURSO = a.CURSO " 
			        + "  and g.TURNO = a.TURNO " 
			        + "  and a.ALUNO = :codAluno " 
			        + "  and (g.FORMULA_EQUIV like ('%' + :disciplina + '%'))");
			  
			List<DataMap> grupoEletivas2 = repositorio.buscarSqlMap(sql.toString(), pars);
			if (grupoEletivas2.size() == 0) {
					 sql = new StringBuilder();
					 sql.append("select "  
					        + " g.GRUPO_DISC as descricao " 
					        + " from " 
					        + " LY_GRADE_ELETIVAS g, "
					        + "   LY_ALUNO a " 
					        + " where " 
					        + " g.CURRICULO = a.CURRICULO " 
					        + "  and g.CURSO = a.CURSO " 
					        + "  and g.TURNO = a.TURNO " 
					        + "  and a.ALUNO = :codAluno " 
					        + "  and g.DISCIPLINA in (select  d.DISCIPLINA " 
					        + "              from LY_DISCIPLINA d " 
					        + "              where d.FORMULA_EQUIV like ('%' + :disciplina + '%'))"); 
					 
					 List<DataMap> grupoEletivas3 = repositorio.buscarSqlMap(sql.toString(), pars);
					 if (grupoEletivas3.size() > 0) {
					     retorno = (String)grupoEletivas3.get(0).get("descricao");
					 }
			} else {
			   retorno = (String)grupoEletivas2.get(0).get("descricao"); 
			}
		} else {
		  retorno = (String)grupoEletivas.get(0).get("descricao"); 
		}	  
		   
		return retorno;  
	}
	
	/**
	 * True when the discipline has an open class in the year, and term if given, that fits the
	 * student's shift and course as required.
	 */
	private boolean ofertada(String codAluno, String disciplina, String curso, String turno, 
			 TipoMatricula tipoMatricula, Short ano, Byte periodo, boolean turmaObrigatoria, boolean verCurso, 
			 boolean verTurno) {
		
		HashMap<String, Object> pars = new HashMap<String, Object>();
		boolean retorno;
		// Pre-enrolment without a mandatory class counts as offered without checking classes.
		if (tipoMatricula == TipoMatricula.PreMatricula && turmaObrigatoria == false) {
	          retorno = true;
	    } else {
        
             StringBuilder sql = new StringBuilder();
             sql.append("SELECT 1 from ly_turma t where t.disciplina = :disciplina ") 
                .append(" and t.ano = :ano ") 
                .append(" and t.SIT_TURMA = 'Aberta' "); 
             if (periodo != null) {
            	 sql.append(" and t.semestre = :periodo ");
            	 pars.put("periodo", periodo);
             }
             if (verTurno) {
            	 // Distance classes and special classes ignore the shift filter.
            	 sql.append(" and (t.nivel_presenca = 'Não Presencial' OR (t.turno = :turno or t.especial = 'S')) ");  
            	 pars.put("turno", turno);
 	         }
             if (verCurso) {
            	 // A class with no course is open to every course.
            	 sql.append(" and (t.curso = :curso or t.curso is null)");
            	 pars.put("curso", curso);       
    	    }   
            
            pars.put("ano", ano);
            pars.put("disciplina", disciplina);                  
         
            List<DataMap> resultado = repositorio.buscarSqlMap(sql.toString(), pars);
	        if (resultado.size() > 0) {
	                retorno = true;
	              } else {
	    		        retorno = false;
	              }
	    }
		return retorno;
	}
	
	

		   
    /**
     * Like ofertada, but reads course, curriculum and shift from the student and skips classes the
     * student already holds a pre-enrolment for.
     */
    @Override
	public boolean ofertadaNaoReservada(String codAluno, String disciplina, 
	      ConfigMatricula configMatricula) {
		String curso = null;
		String curriculo = null;
		String turno = null;
		HashMap<String, Object> pars = new HashMap<String, Object>();
		
		StringBuilder sql = new StringBuilder();
		sql.append(" select a.curso as curso, ") 
		   .append(" a.curriculo as curriculo, ") 
		   .append(" a.turno as turno ") 
		   .append(" from ly_aluno a where a.aluno = :codAluno "); 
		pars.clear();
		pars.put("codAluno", codAluno);
		DataMap aluno = repositorio.buscaResultadoUnicoSql(sql.toString(), pars);
		// Without a student row, curso, curriculo and turno stay null.
		if (aluno != null) {
			curso = (String) aluno.get("curso");
			curriculo = (String) aluno.get("curriculo");
			turno = (String) aluno.get("turno");
		} 
		
		
		Short ano = configMatricula.getAnoShort();
		Byte periodo = configMatricula.getPeriodoByte();
		boolean retorno;
		// Pre-enrolment without a mandatory class needs no open class, so no query is run.
		if (configMatricula.getTipoMatriculaEnum() == TipoMatricula.PreMatricula 
				&& configMatricula.getTurma_obrigatoria() == false) {
	          retorno = true;
	    } else {
        
             sql = new StringBuilder();
             sql.append("SELECT 1 from ly_turma t where t.disciplina = :disciplina ") 
                .append(" and t.ano = :ano ") 
                .append(" and t.sit_turma= 'Aberta' "); 
             if (periodo != null) {
            	 sql.append(" and t.semestre = :periodo ");
            	 pars.put("periodo", periodo);
             }
             if (configMatricula.getVerturno()) {
            	 // Distance classes and classes marked special pass regardless of the student's
            	 // shift.
            	 sql.append(" and (t.nivel_presenca = 'Não Presencial' OR (t.turno = :turno or t.especial = 'S')) ");  
            	 pars.put("turno", turno);
	         }
             if (configMatricula.getVer_curso()) {
            	 // A class with no course or curriculum is open to every course or curriculum. If
            	 // the student was not found, the null parameter never equals a column in SQL, so
            	 // only those classes pass.
            	 sql.append(" and (t.curso = :curso or t.curso is null) ");
            	 pars.put("curso", curso);       
    	     }
             
             if (configMatricula.getVer_curriculo()) {
            	 sql.append(" and (t.curriculo = :curriculo or t.curriculo is null) ");
            	 pars.put("curriculo", curriculo);       
             }
		         
            // Any pre-enrolment by the student in this discipline for the same year and term hides
            // every class, whatever the class code. A class flagged with a timetable counts only
            // if at least one timetable row exists for it.
            sql.append(" and not exists(select 1 from ly_pre_matricula p ") 
               .append(" where p.disciplina = t.disciplina ") 
               .append(" and p.ano = t.ano ") 
               .append(" and p.semestre = t.semestre ") 
               .append(" and p.aluno = :codAluno) ") 
               .append(" and (t.tem_Horario = 'N' or (t.tem_Horario = 'S' and exists(") 
               .append("  select 1 from ly_hor_aula h where h.disciplina = t.disciplina ") 
               .append("  and h.turma = t.turma and h.ano = t.ano ") 
               .append("  and h.semestre = t.semestre and h.turno = t.turno )))");
            
            pars.put("ano", ano);
            pars.put("disciplina", disciplina);                  
         
            List<DataMap> resultado = repositorio.buscarSqlMap(sql.toString(), pars);
	        if (resultado.size() > 0) {
	                retorno = true;
	              } else {
	    		        retorno = false;
	              }
	    }
		return retorno;
		
		
    }
           
	
	/**
	 * Disciplines of the group taken through equivalence that can still be approved again.
	 */
	private List<DataMap> obterDisciplinasCursadasEquivalencia(String codAluno, String codGrupo,
				String codNomeDisciplina) {
		
		HashMap<String, Object> pars = new HashMap<String, Object>();
		List<DataMap> retorno = new ArrayList<DataMap>();
		StringBuilder jpql = new StringBuilder();
		jpql.append("SELECT d.disciplina as disciplina, ") 
		  .append(" d.nome as nomeDisciplina, d.nomeFantasia as nomeFantasia, ") 
		  .append(" g.serieByFkLyGradeSerieIdeLySerie.id.codSerie as serieIdeal, ") 
		  .append("(d.cargaHorariaAtividades + d.cargaHorariaEstagio + d.cargaHorariaLaboratorio" 
		       +" + d.cargaHorariaTeorica) as cargaHoraria, ") 
		  .append(" a.serie.id.codCurriculo as curriculo, ") 
		  .append(" a.serie.id.codCurso as curso, ") 
		  .append(" a.serie.id.codTurno as turno, g.maxMatrAprov as maxAprov ") 
		  .append(" from GradeEletivas g, Aluno a, Disciplina d ") 
		  .append(" where a.codAluno = :codAluno ") 
		  .append(" and a.serie.id.codCurriculo = g.id.curriculo ") 
		  .append(" and a.serie.id.codCurso = g.id.curso ") 
		  .append(" and a.serie.id.codTurno = g.id.turno ") 
		  .append(" and g.id.grupoDisc = :grupo ") 
		  .append(" and g.maxMatrAprov > 1 ")
		  .append(" and g.id.disciplina = d.disciplina");
		
		pars.put("codAluno", codAluno);
		pars.put("grupo", codGrupo);
		if (codNomeDisciplina != null) {
			pars.put("codDisciplina", codNomeDisciplina);
			// Both the code and the name must contain the text here.
			jpql.append(" and (d.disciplina like '%' + :codDisciplina + '%' and d.nome like '%' + :codDisciplina + '%') ");
		}
		List<DataMap> disciplinas = repositorio.buscarJPQLMap(jpql.toString(), pars);	   
		
		
		
		for (DataMap m : disciplinas) {
			// Called with vermatricula false, so only completed history counts as taken.
			if (servicoDisciplina.disciplinaEquivalCursada(codAluno, (String) m.get("disciplina"), false, null, null, null))
			  {
				jpql = new StringBuilder();
				jpql.append("SELECT count(h.id.disciplina) as qtd ") 
					.append(" from HistoricoMatriculas h, GradeEletivas g ") 
					.append(" where g.id.curso = :curso ") 
					.append(" and g.id.turno = :turno ") 
					.append(" and g.id.curriculo = :curriculo ") 
					.append(" and g.id.grupoDisc = :grupo ") 
					.append(" and g.id.disciplina = :disciplina ") 
					.append(" and h.id.aluno = :codAluno ") 
					.append(" and g.formulaEquiv like '%'+ h.disciplina +'%' ") 
					.append(" and h.situacaoHist IN ('Aprovado', 'Dispensado')"); 
					// pars still holds codAluno and grupo from the first query, which this count
					// also needs; these puts overwrite the values from the previous row.
					pars.put("curso", (String) m.get("curso"));
					pars.put("turno", (String) m.get("turno"));
					pars.put("curriculo", (String) m.get("curriculo"));
					pars.put("disciplina", (String) m.get("disciplina"));
					List<DataMap> cursado = repositorio.buscarJPQLMap(jpql.toString(), pars);
					Short max = m.getShort("maxAprov");
					if (cursado.size() > 0) {
						Short qtd = cursado.get(0).getShort("qtd");
						// max comes from maxAprov, which the query keeps above 1.
						if (qtd > 0  && qtd < max) {
						  retorno.add(m);	
						}
					}
			  }
			}
		return retorno;
	}
	
	private List<DataMap> listaDisciplinasEquivalentesCursadas(String codAluno, String codGrupo, 
			String codNomeDisciplina) {
		List<DataMap> retorno;
		retorno = obterDisciplinasCursadasEquivalencia(codAluno, codGrupo, 
				codNomeDisciplina);
		return retorno;
	}

	/**
	 * Disciplines already approved or exempted that the grade lets the student take again.
	 */
	private List<DataMap> listaDisciplinasJaAprovadas(String codAluno, String codGrupo, String codNomeDisciplina,
			TipoMatricula tipoMatricula, Short ano, Byte periodo, boolean turmaObrigatoria, boolean verCurso, 
			boolean verTurno) {
		
		HashMap<String, Object> pars = new HashMap<String, Object>();
		String curso = null;
		String curriculo = null;
		String turno = null;
		
		StringBuilder sql = new StringBuilder();
		sql.append(" select a.curso as curso, ") 
		   .append(" a.curriculo as curriculo, ") 
		   .append(" a.turno as turno ") 
		   .append(" from ly_aluno a where a.aluno = :codAluno ");    
		pars.clear();
		pars.put("codAluno", codAluno);
		DataMap aluno = repositorio.buscaResultadoUnicoSql(sql.toString(), pars);
		if (aluno != null) {
			curso = (String) aluno.get("curso");
			curriculo = (String) aluno.get("curriculo");
			turno = (String) aluno.get("turno");
		}

		
		// Without a group the compulsory grade is searched; with one, only the elective grade of
		// that group.
		if (codGrupo == null) {
				sql = new StringBuilder();
				sql.append("SELECT distinct h.disciplina as disciplina, ") 
				   .append(" (d.horas_ativ+ d.horas_estagio+ d.horas_lab + d.horas_aula) as cargaHoraria, ") 
				   .append(" d.nome as nomeDisciplina, d.nome_fantasia as nomeFantasia ") 
				   .append(" from ly_histmatricula h, ly_aluno a, ly_disciplina d ") 
				   .append(" where a.aluno = h.aluno ") 
				   .append(" and h.disciplina = d.disciplina ") 
				   .append(" and a.aluno= :codAluno ") 
				   .append(" and h.situacao_Hist in ('Aprovado','Dispensado') ") 
				   .append(" and exists(select 1 from ly_grade g ") 
				   .append(" where g.disciplina = h.disciplina ") 
				   .append(" and g.curso = a.curso ") 
				   .append(" and g.turno = a.turno and g.curriculo = a.curriculo ") 
				   .append(" and g.MAX_MATR_APROV> 1 ") 
				   .append(" and g.MAX_MATR_APROV > (select count(*) ") 
				   .append(" from ly_histmatricula m ")  
				   .append(" where m.aluno = a.aluno ") 
				   .append(" and m.disciplina = g.disciplina ") 
				   .append(" and m.situacao_Hist in ('Aprovado','Dispensado')))"); 
		} else {
			sql = new StringBuilder();
		    sql.append("SELECT distinct h.disciplina as disciplina, ") 
		       .append(" (d.horas_ativ+ d.horas_estagio+ d.horas_lab + d.horas_aula) as cargaHoraria, ") 
		       .append(" d.nome as nomeDisciplina, d.nome_fantasia as nomeFantasia  ") 
		       .append(" from ly_histmatricula h, ly_aluno a, ly_disciplina d ") 
		       .append(" where a.aluno = h.aluno ") 
		       .append(" and h.disciplina = d.disciplina ") 
		       .append(" and a.aluno= :codAluno ") 
		       .append(" and h.situacao_Hist in ('Aprovado','Dispensado') ") 
		       .append(" and exists(select 1 from ly_grade_eletivas g ")  
		       .append(" where g.disciplina = h.disciplina ") 
		       .append(" and g.curso = a.curso ") 
		       .append(" and g.turno = a.turno and g.curriculo = a.curriculo ") 
		       .append(" and g.grupo_Disc = :grupo ") 
		       .append(" and g.MAX_MATR_APROV> 1 ") 
		       .append(" and g.MAX_MATR_APROV > (select count(*) ") 
		       .append(" from ly_histmatricula m ")  
		       .append(" where m.aluno = a.aluno ") 
		       .append(" and m.disciplina = g.disciplina ") 
		       .append(" and m.situacao_Hist in ('Aprovado','Dispensado')))"); 
			pars.put("grupo", codGrupo);
		}
		if (codNomeDisciplina != null) {
			pars.put("codNomeDisciplina", "%" + codNomeDisciplina + "%");
			sql.append(" and (d.disciplina like :codNomeDisciplina or d.nome like :codNomeDisciplina) ");
		}

		List<DataMap> disciplinas = repositorio.buscarSqlMap(sql.toString(), pars);	   
		
		for (DataMap m : disciplinas) {
					if (ofertada(codAluno, (String) m.get("disciplina"), curso, turno,
						tipoMatricula, ano, periodo, turmaObrigatoria, verCurso, 
						verTurno)) {
					      m.put("grade", null);
					      m.put("group", "Disciplinas Já Aprovadas");
					      
					      sql = new StringBuilder();
					      sql.append("SELECT d.serie_ideal as serieIdeal from LY_DISCGRADE d ") 
					         .append(" where d.disciplina = :disciplina ") 
					         .append(" and d.curriculo = :curriculo ") 
					         .append(" and d.curso = :curso ") 
					         .append(" and d.turno = :turno");
					      // Cleared because the lookup needs only these four parameters; ofertada
					      // builds its own map, so later rows are unaffected.
					      pars.clear();
					      pars.put("disciplina", (String) m.get("disciplina"));
					      pars.put("curriculo", curriculo);
					      pars.put("curso", curso);
					      pars.put("turno", turno);
					      
					      List<DataMap> serie = repositorio.buscarSqlMap(sql.toString(), pars);
			              if (serie.size() > 0) {
			      	          // serieIdeal is null when the discipline is not in the student's
			      	          // grade.
			      	          m.put("serieIdeal", serie.get(0).getShort("serieIdeal")); 
			              } else {
			      	        m.put("serieIdeal", null);
			              }
					} 
				
		}
		// Every row from the query is returned; only offered disciplines get the grade, group and
		// serieIdeal keys.
		return disciplinas;
	}
	
	////--------------- MÉTODOS PRIVADOS ---------------------------

	private boolean disciplinaReprovadaENaoAproveitada(String disciplina,String codAluno){
        // Returns true only when the student has a 'Rep Nota' record for the discipline, either in
        // Matricula or in HistoricoMatriculas, and has neither a PreMatricula for it nor a history
        // record marked 'Aprovado' or 'Dispensado'. With no 'Rep Nota' record, the second pair of
        // queries is not run.
        HashMap<String, Object> pars = new HashMap<>();
        StringBuilder jpql;
        Boolean retorno;

        jpql = new StringBuilder("select 1 from Matricula m ");
        jpql.append(" where m.id.aluno = :codAluno ");
        jpql.append(" and m.id.disciplina = :disciplina ");
        jpql.append(" and m.situacaoMatricula = 'Rep Nota'");
        pars.put("codAluno", codAluno);
        pars.put("disciplina", disciplina);
        
        List<DataMap> reprovada = repositorio.buscarJPQLMap(jpql.toString(), pars);

        jpql = new StringBuilder("select 1 from HistoricoMatriculas m ");
        jpql.append(" where m.id.aluno = :codAluno ");
        jpql.append(" and m.id.disciplina = :disciplina ");
        jpql.append(" and m.situacaoHist = 'Rep Nota'");
        List<DataMap> reprovada2 = repositorio.buscarJPQLMap(jpql.toString(), pars);
        // A 'Rep Nota' record in either table is enough; the two counts are summed rather than
        // checked separately.
        if (reprovada.size() + reprovada2.size() > 0){
            jpql = new StringBuilder("select 1 from PreMatricula m ");
            jpql.append(" where m.alunoMatriculado.codAluno = :codAluno ");
            jpql.append(" and m.disciplinaMatriculada.disciplina = :disciplina");
            // The same parameter map serves all four queries, so every query must keep the names
            // :codAluno and :disciplina.
            List<DataMap> aproveitada = repositorio.buscarJPQLMap(jpql.toString(), pars);
            jpql = new StringBuilder("select 1 from HistoricoMatriculas m ");
            jpql.append(" where m.id.aluno = :codAluno ");
            jpql.append(" and m.id.disciplina = :disciplina ");
            jpql.append(" and m.situacaoHist in ('Aprovado','Dispensado')");
            List<DataMap> aproveitada2 = repositorio.buscarJPQLMap(jpql.toString(), pars);
            if(aproveitada.size() + aproveitada2.size() == 0){
                retorno = true;
            }
            else{
            	retorno = false;
            }
        }
        else{
        	retorno = false;
        }
		return retorno;
	}
	
    /**
     * Changes the maps of the given list in place and returns that same list. An empty list is
     * returned untouched, without any query.
     */
    private List<DataMap> buscarSubdisciplina (List<DataMap> lista){
    	Map<String, Object> pars = new HashMap<>();
		if (lista.size() > 0) {
			for(DataMap map : lista) {
				pars = new HashMap<>();
				pars.put("disciplina" , (String) map.get("disciplina"));
				
				
				StringBuilder sql = new StringBuilder("select  s.SUBDISCIPLINA as subdisciplina, ");
                   sql.append("   s.DESCRICAO as descricao ");
                   sql.append("from LY_SUBDISCIPLINA s ");
                   sql.append("where  s.DISCIPLINA = :disciplina ");
               
				
				List<DataMap> subdisciplinas = repositorio.buscarSqlMap(sql.toString(), pars);
				// Descriptions are joined with " / ", for example "Teoria" and "Prática" become
				// "Teoria / Prática". A discipline with no subdiscipline gets an empty string, not
				// null.
				String subdisciplina = "";
				for(DataMap p : subdisciplinas) {
					if(!"".equals(subdisciplina)){
						subdisciplina += " / ";
					}
					subdisciplina +=p.get("descricao");
				}
				map.put("subdisciplinas", subdisciplina);
			}
		    return lista;
		}else {
		    return lista;
		}
    }
	
	/**
	 * The argument order here is (codAluno, disciplina), the reverse of
	 * disciplinaReprovadaENaoAproveitada. Returns true when a 'Rep Nota' record exists in
	 * Matricula or in HistoricoMatriculas. The history is queried only when Matricula has none.
	 */
	private boolean existeRepNotaENaoAproveitada(String codAluno,
			String disciplina) {
		StringBuilder jpql;
		boolean retorno;
		Map<String, Object> pars = new HashMap<>();
		
		jpql = new StringBuilder("select 1 from Matricula m ");
		jpql.append(" where m.id.aluno = :codAluno ");
		jpql.append(" and m.id.disciplina = :disciplina ");
		jpql.append(" and m.situacaoMatricula = 'Rep Nota'");
		pars.put("codAluno", codAluno);
		pars.put("disciplina", disciplina);
		
		List<DataMap> existe = repositorio.buscarJPQLMap(jpql.toString(), pars);
		
		if (existe.size() > 0){
			retorno = true;
		}
		else{
			jpql = new StringBuilder("select 1 from HistoricoMatriculas m ");
			jpql.append(" where m.id.aluno = :codAluno ");
			jpql.append(" and m.id.disciplina = :disciplina ");
			jpql.append(" and m.situacaoHist = 'Rep Nota'");
			
			List<DataMap> existe2 = repositorio.buscarJPQLMap(jpql.toString(), pars);
			if (existe2.size() > 0){
				retorno = true;
			}
			else{
				retorno = false;
			}
		}
		return retorno;
	}

	@Override
	public List<DataMap> listarDisciplinaTroca(String codAluno,
			String disciplinaTroca) {
		// The CROSS JOIN with LY_ALUNO supplies the student's course, turno and curriculo for the
		// grade join. The LEFT JOIN leaves serieIdeal null when the discipline is in neither
		// LY_GRADE nor LY_GRADE_ELETIVAS for that curriculum. If both tables list it with
		// different SERIE_IDEAL values, UNION keeps both rows.
		List<DataMap> disciplinas = new ArrayList<>();
		Map<String, Object> pars = new HashMap<>();
		
		pars.put("codAluno", codAluno);
		pars.put("disciplina", disciplinaTroca);
		
		StringBuilder sql = new StringBuilder(" SELECT D.DISCIPLINA AS disciplina, ");
			sql.append(" D.NOME_COMPL AS nomeDisciplina, ");
			sql.append(" (D.HORAS_ATIV+D.HORAS_ESTAGIO+D.HORAS_LAB+D.HORAS_AULA) AS cargaHoraria, ");
			sql.append(" G.SERIE_IDEAL AS serieIdeal ");
		sql.append(" FROM LY_DISCIPLINA D ");
		sql.append(" CROSS JOIN LY_ALUNO A ");
		sql.append(" LEFT OUTER JOIN ");
		sql.append(" (SELECT SERIE_IDEAL, CURSO, TURNO, CURRICULO, DISCIPLINA ");
		  sql.append(" FROM LY_GRADE ");
		  sql.append(" UNION ");
		  sql.append(" SELECT SERIE_IDEAL, CURSO, TURNO, CURRICULO, DISCIPLINA ");
		  sql.append(" FROM LY_GRADE_ELETIVAS) AS G ON D.DISCIPLINA = G.DISCIPLINA ");
		  sql.append(" AND G.CURSO = A.CURSO AND G.TURNO = A.TURNO AND G.CURRICULO = A.CURRICULO ");
		sql.append(" WHERE D.DISCIPLINA = :disciplina ");
		sql.append(" AND A.ALUNO = :codAluno ");
		
	    disciplinas = repositorio.buscarSqlMap(sql.toString(), pars);
		// Each row gets "grupo" and "subdisciplinas" added. An empty result returns before any
		// further query.
		if(disciplinas.size() > 0) {
			for(DataMap map : disciplinas) {
				map.put("grupo", buscaGrupoEletivas(codAluno, (String) map.get("disciplina")));
			}
		disciplinas = buscarSubdisciplina(disciplinas);
		}else {
			return disciplinas;
		}
		return disciplinas;
	}

	@Override
	@Transactional
	public List<String> buscarDisciplinasOfertadas(String grupo, String curso,
			String curriculo, String turno, Short ano, Byte periodo,
			Short alunoSerieOferta) {
		HashMap<String, Object> pars = new HashMap<>();
		
		// Only curso is qualified with the alias. curriculo, turno and ano resolve against
		// Ly_oferta_disc_grupo because it is the only table in the query.
		StringBuilder sql = new StringBuilder("select o.disciplina as disciplina from Ly_oferta_disc_grupo o ");
			sql.append("where o.curso = :curso and curriculo = :curriculo and turno = :turno and ano = :ano ");

		// A null serie or periodo, and a null or empty grupo, drop that filter, which widens the
		// result. curso, curriculo, turno and ano are always bound.
		if (alunoSerieOferta != null) {
			sql.append(" and o.serie = :serie ");
			pars.put("serie", alunoSerieOferta);
		}
		if (periodo != null) {
			sql.append(" and o.periodo = :periodo ");
			pars.put("periodo", periodo);
		}
		if (grupo != null && !"".equals(grupo)) {
			sql.append(" and o.grupo = :grupo ");
			pars.put("grupo", grupo);
		}

		pars.put("curso", curso);
		pars.put("curriculo", curriculo);
		pars.put("turno", turno);
		pars.put("ano", ano);
		
		List<DataMap> lista = repositorio.buscarSqlMap(
				sql.toString(), pars);
		List<String> disciplinas = new ArrayList<>();
		for (DataMap linha : lista) {
			disciplinas.add(linha.getString("disciplina"));
		}

		return disciplinas;
	}

	/**
	 * The second query is the first without the serie filter. The result is therefore true
	 * whenever SerieGrpEletivas has any row for the course, turno, curriculo and group, whatever
	 * the serie.
	 */
	@SuppressWarnings("unused")
	private boolean existeSerieEletiva(String curso, String turno,
			String curriculo, String grupo, Short serie) {
		boolean retorno = false;
		Map<String, Object> pars = new HashMap<>();
		
		StringBuilder jpql = new StringBuilder(
				"select 1 from SerieGrpEletivas s ");
		jpql.append(" where s.id.curriculo = :curriculo ");
		jpql.append(" and s.id.curso = :curso ");
		jpql.append(" and s.id.turno = :turno ");
		jpql.append(" and s.id.grupoDisc = :grupo ");
		jpql.append(" and s.id.serie = :serie");
		pars.clear();
		pars.put("curriculo", curriculo);
		pars.put("curso", curso);
		pars.put("turno", turno);
		pars.put("grupo", grupo);
		pars.put("serie", serie);

		List<DataMap> disciplinaGrupo = repositorio.buscarJPQLMap(
				jpql.toString(), pars);
		if (disciplinaGrupo.size() > 0) {
			retorno = true;
		} else {

			jpql = new StringBuilder("select 1 from SerieGrpEletivas s ");
			jpql.append(" where s.id.curriculo = :curriculo ");
			jpql.append(" and s.id.curso = :curso ");
			jpql.append(" and s.id.turno = :turno ");
			jpql.append(" and s.id.grupoDisc = :grupo ");
			pars.clear();
			pars.put("curriculo", curriculo);
			pars.put("curso", curso);
			pars.put("turno", turno);
			pars.put("grupo", grupo);

			List<DataMap> disciplinaGrupo2 = repositorio.buscarJPQLMap(
					jpql.toString(), pars);
			if (disciplinaGrupo2.size() > 0) {
				retorno = true;
			}
		}
		return retorno;
	}
	
    @Override
    public DataMap buscaDisciplinaNovo(String codAluno, String disciplina, String turma, Short ano, Byte periodo) {
        // All five arguments and the student's academic data are required. The student's codCurso,
        // codTurno and curriculo feed only the LEFT JOIN on LY_GRADE_ELETIVAS, so grupo_eletiva is
        // null when the discipline is not an elective of that curriculum.
        Validacoes.validarCampoObrigatorio(codAluno, "Aluno");
        Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
        Validacoes.validarCampoObrigatorio(turma, "Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Semestre");
        DataMap retorno = new DataMap();
        Map<String, Object> pars = new HashMap<>();
        DataMap dadosAluno = servicoAluno.obterDadosAcademicos(codAluno);
        Validacoes.validarCampoObrigatorio(dadosAluno, "Dados do Aluno");
        // The empty literal columns and the constant chave give the row the same keys that
        // buscaDisciplina builds. The INNER JOIN with LY_PERIODO_LETIVO means a turma whose ano
        // and semestre have no period row yields no result.
        String sql = "select 0 as chave, " +
                "  d.disciplina as disciplina,  " +
                "  d.nome as nome, " +
                "      '' as sit_Matricula, " +
                "'' as subturma1, " +
                "     '' as subturma2, " +
                "'' as sit_detalhe, " +
                "      g.GRUPO_DISC as grupo_eletiva,  " +
                "    d.NOME as nome_compl,   " +
                "   (d.HORAS_AULA  +  " +
                "  d.HORAS_LAB  +  " +
                " d.HORAS_ESTAGIO   +  " +
                "  d.HORAS_ATIV    " +
                "  ) AS cargaHoraria,  " +
                " d.TIPO as tipo_disciplina , " +
                "  t.TURMA as turma,   " +
                " t.DT_INICIO as  dt_inicio,    " +
                "t.DT_FIM as dt_fim,   " +
                " t.ANO as ano,   " +
                "  t.SEMESTRE as semestre,   " +
                " t.NIVEL as nivel_turma, " +
                "  pl.DESCRICAO as nomePeriodoLetivo " +
                "  from LY_DISCIPLINA d " +
                "    inner join LY_TURMA t on d.DISCIPLINA = t.DISCIPLINA " +
                " inner join LY_PERIODO_LETIVO pl on pl.ANO = t.ANO and pl.PERIODO = t.SEMESTRE " +
                " left join LY_GRADE_ELETIVAS g on d.DISCIPLINA = g.DISCIPLINA and g.CURSO = :curso and g.TURNO = :turno AND G.CURRICULO = :curriculo " +
                " where t.TURMA = :turma and t.DISCIPLINA = :disciplina and t.ANO = :ano and t.SEMESTRE = :periodo";
        pars.put("disciplina", disciplina);
        pars.put("turma", turma);
        pars.put("ano", ano);
        pars.put("periodo", periodo);
        pars.put("curso", dadosAluno.getString("codCurso"));
        pars.put("turno", dadosAluno.getString("codTurno"));
        pars.put("curriculo", dadosAluno.getString("curriculo"));

        retorno = repositorio.buscaResultadoUnicoSql(sql, pars);
        return retorno;
    }

    @Override
    public List<DataMap> buscaHorarioTurma(String disciplina, String turma, Short ano, Byte periodo, String turno) {
        List<DataMap> retorno = new ArrayList<>();
        Map<String, Object> pars_consulta = new HashMap<>();
        pars_consulta.put("disciplina", disciplina);
        pars_consulta.put("turma", turma);
        pars_consulta.put("ano", ano);
        pars_consulta.put("turno", turno);

        StringBuilder sql = new StringBuilder("select  h.DEPENDENCIA as dependencia, ");
        sql.append("   h.DIA_SEMANA as dia_semana, ");
        sql.append("   h.HORAINI_AULA as hora_ini, ");
        sql.append("   h.HORAFIM_AULA as hora_fim ");
        sql.append(" from   LY_HOR_AULA h ");
        sql.append(" where  h.DISCIPLINA = :disciplina ");
        sql.append("  and h.TURMA = :turma ");
        sql.append("  and h.ANO = :ano ");
        sql.append("  and h.TURNO = :turno ");

        if (periodo != null) {
            sql.append(" and h.SEMESTRE = :periodo ");
            pars_consulta.put("periodo", periodo);
        }
        retorno = repositorio.buscarSqlMap(sql.toString(), pars_consulta);

        return retorno;
    }

	@Override
	@Deprecated
	public DataMap buscaDisciplina(String codAluno, String disciplina,
			String turma, Short ano, Byte periodo) {
		// Each part is optional. A null disciplina leaves out the discipline columns. A null turma
		// puts only the given ano and semestre, possibly null. nomePeriodoLetivo is added only
		// when ano and periodo are both set and the period exists. Later putAll calls overwrite
		// earlier keys.
		DataMap retorno = new DataMap();
		StringBuilder jpql;
		Map<String, Object> pars = new HashMap<>();

		if (disciplina != null) {
			jpql = new StringBuilder(" select 0 as chave,");
			jpql.append("b.disciplina as disciplina, b.nome as nome, ");
			jpql.append(" '' as sit_Matricula, '' as subturma1, ");
			jpql.append(" '' as subturma2, '' as sit_detalhe, ");
			jpql.append(" '' as grupo_eletiva, ");
			jpql.append(" b.nomeCompleto as nome_compl, ");
			jpql.append(" ( b.cargaHorariaTeorica + ");
			jpql.append("  b.cargaHorariaLaboratorio + ");
			jpql.append("  b.cargaHorariaEstagio + ");
			jpql.append("  b.cargaHorariaAtividades ");
			jpql.append(" ) AS cargaHoraria, b.tipoDisciplina.tipo as tipo_disciplina ");
			jpql.append(" from Disciplina b where ");
			jpql.append(" b.disciplina = :disciplina ");

			pars.put("disciplina", disciplina);

			DataMap mapDisciplina = repositorio.buscarResultadoUnicoMap(
					jpql.toString(), pars);
			retorno.putAll(mapDisciplina);
		}

		// The turma query reuses pars, so it also depends on "disciplina" put above.
		if (turma != null) {
			pars.put("turma", turma);
			pars.put("ano", ano);
			pars.put("periodo", periodo);
			
			jpql = new StringBuilder(" select t.id.turma as turma, ");
			jpql.append(" t.dataInicio as dt_inicio, t.dataFim as dt_fim, ");
	
			jpql.append(" t.id.ano as ano, ");
			jpql.append(" t.id.semestre as semestre, ");
			jpql.append(" t.nivelOfertado as nivel_turma ");
			jpql.append(" from Turma t where ");
			jpql.append(" t.id.disciplina = :disciplina ");
			jpql.append(" and t.id.turma = :turma ");
			jpql.append(" and t.id.ano = :ano ");
			jpql.append(" and t.id.semestre = :periodo ");
			
			DataMap mapTurma = repositorio.buscarResultadoUnicoMap(
					jpql.toString(), pars);
			retorno.putAll(mapTurma);
		}
		else {
			DataMap mapTurma = new DataMap();
			mapTurma.put("ano", ano);
			mapTurma.put("semestre", periodo);
			retorno.putAll(mapTurma);
		}

		if (ano != null && periodo != null) {
			Ly_periodo_letivo pl = repositorio.buscarPorId(
					new Ly_periodo_letivoId(ano, periodo),
					Ly_periodo_letivo.class);
			if (pl != null) {
				retorno.put("nomePeriodoLetivo", pl.getDescricao());
			}
		}
		return retorno;
	}

	@Override
	public String diaSemana(Byte dia) {

		String retorno = "Domingo";
		if (dia == (byte) 1) {
			retorno = "Domingo";
		} else if (dia == (byte) 2) {
			retorno = "Segunda";
		} else if (dia == (byte) 3) {
			retorno = "Terca";
		} else if (dia == (byte) 4) {
			retorno = "Quarta";
		} else if (dia == (byte) 5) {
			retorno = "Quinta";
		} else if (dia == (byte) 6) {
			retorno = "Sexta";
		} else
			retorno = "Sábado";

		return retorno;
	}

	@Override
	public DataMap obterListaDeHorarios(List<DisciplinaMatriculaTD> disciplinas, String aluno) {
		DataMap retorno = new DataMap();
		List<DataMap> listaComHorario = new ArrayList<DataMap>();
		List<DataMap> listaSemHorario = new ArrayList<DataMap>();

		for (DisciplinaMatriculaTD m : disciplinas) {
			// Se tem turma
			if (m.getTurma() != null) {
				StringBuilder str = new StringBuilder("");
				// DISTINCT collapses rows that come out identical after the LEFT JOIN with
				// LY_AULA_DOCENTE. Rows for different docente dates remain separate.
				str.append(" SELECT DISTINCT ha.aula as aula, ");
				str.append("        ha.dia_semana as diaSemana, ");
				str.append("        ha.frequencia as frequencia, ");
				str.append("        ha.horaini_aula as horaInicioAula, ");
				str.append("        ha.horafim_aula as horaFimAula, ");
				str.append("        d.disciplina as codDisciplina, ");
				str.append("        d.nome as nomeDisciplina, ");
				str.append("        ad.data_inicio as dataInicioAula, ");
				str.append("        ad.data_fim as dataFimAula, ");
				str.append("        tu.turma as codTurma, ");
				str.append("        tu.dt_inicio as dataInicioTurma, ");
				str.append("        tu.dt_fim as dataFimTurma, ");
				str.append("        tu.unidade_responsavel as unidadeResponsavel, ");
				str.append("        ha.faculdade as codUnidadeFisica, ");
				str.append("        uf.nome_abrev as nomeUnidadeFisica, ");
				str.append("        dep.dependencia as codDependencia, ");
				str.append("        dep.descricao as descricaoSala, ");
				str.append("        tu.ano as ano, ");
				str.append("        tu.semestre as semestre, ");
				str.append("        d.tipo as tipo, tu.nivel as nivelDisciplina, tU.NIVEL_PRESENCA ");
				str.append("  FROM  LY_HOR_AULA ha LEFT JOIN ");
				str.append("        LY_DEPENDENCIA dep ON ");
				str.append("            dep.dependencia = ha.dependencia AND ");
				str.append("            dep.faculdade = ha.faculdade INNER JOIN ");
				// This is an INNER JOIN, so slots whose faculdade has no LY_UNIDADE_FISICA row are
				// dropped. If every slot is dropped, the discipline falls into semHorario.
				str.append("        LY_UNIDADE_FISICA uf ON ");
				str.append("            uf.unidade_fis = ha.faculdade INNER JOIN ");
				str.append("        LY_TURMA tu ON ");
				str.append("            tu.disciplina = ha.disciplina AND ");
				str.append("            tu.turma = ha.turma AND ");
				str.append("            tu.ano = ha.ano AND ");
				str.append("            tu.semestre = ha.semestre INNER JOIN ");
				str.append("        LY_DISCIPLINA d ON ");
				str.append("            d.disciplina = tu.disciplina LEFT JOIN ");
				str.append("        LY_AULA_DOCENTE ad ON");
				str.append("            ad.disciplina = ha.disciplina AND ");
				str.append("            ad.turma = ha.turma AND ");
				str.append("            ad.ano = ha.ano AND ");
				str.append("            ad.semestre = ha.semestre AND ");
				str.append("            ad.aula = ha.aula AND ");
				str.append("            ad.dia_semana = ha.dia_semana AND ");
				str.append("            ad.faculdade = ha.faculdade AND ");
				str.append("            ad.turno = ha.turno ");
				str.append(" WHERE tu.disciplina = :codDisciplina AND ");
				str.append("        tu.turma = :codTurma AND ");
				str.append("        tu.ano = :ano AND ");
				str.append("        tu.semestre = :periodo ");
				str.append(" ORDER BY  ha.dia_semana, ha.horaini_aula ");

				Map<String, Object> pars = new HashMap<>();
				pars.put("ano", m.getAno());
				pars.put("periodo", m.getSemestre());
				pars.put("codDisciplina", m.getDisciplina());
				pars.put("codTurma", m.getTurma());
				List<DataMap> horarios = this.repositorio
						.buscarSqlMap(str.toString(), pars);

				// With no slot found, the placeholder carries the turma dates from the TD, because
				// there are no query rows to take them from.
				if (horarios.isEmpty()) {
					DataMap horario = new DataMap();
					horario.put("codDisciplina", m.getDisciplina());
					horario.put("codTurma", m.getTurma());
					horario.put("nomeDisciplina", m.getNomeDisciplina());
					horario.put("dt_inicio", m.getInicioTurma());
					horario.put("dt_fim", m.getFimTurma());
					horario.put("nova", m.isNova());
					horario.put("extra", m.get("extra"));
					horario.put("ano", m.get("ano"));
					horario.put("semestre", m.get("semestre"));
					horario.put("tipo", m.get("tipoDisciplina"));
					horario.put("nivelDisciplina", m.get("nivelDisciplina"));
					horario.put("sit_detalhe", m.get("situacaoDetalhe"));
					horario.put("descrSerie",
							servicoSerie.obterDescricaoSerie(aluno,
									m.getSerieIdeal()));
					listaSemHorario.add(horario);
				} else {
					listaComHorario.addAll(horarios);
					// This loop runs over every row accumulated so far, not only the rows just
					// added. "nova" and "extra" come from the TD whose discipline code matches
					// ignoring case. If several TDs share that code, the last one wins.
					for(DataMap horMap : listaComHorario){
						String codDiscipHorario = horMap.getString("codDisciplina");
						for(DisciplinaMatriculaTD td : disciplinas){
							if(td.getDisciplina().equalsIgnoreCase(codDiscipHorario)){
								horMap.put("nova", td.isNova() );
								horMap.put("extra", td.get("extra"));
							}
						}
					}
				}
			} 
			else {
				DataMap horario = new DataMap();
				horario.put("codDisciplina", m.getDisciplina());
				horario.put("codTurma", m.getTurma());
				horario.put("nomeDisciplina", m.getNomeDisciplina());
				horario.put("nova", m.isNova());
				horario.put("extra", m.get("extra"));
				horario.put("nivelDisciplina", m.get("nivelDisciplina"));
				horario.put("tipo", m.get("tipoDisciplina"));
				horario.put("sit_detalhe", m.get("situacaoDetalhe"));
				horario.put("descrSerie",
						servicoSerie.obterDescricaoSerie(aluno,
								m.getSerieIdeal()));
				listaSemHorario.add(horario);
			}
		}

		retorno.put("semHorario", listaSemHorario);
		retorno.put("comHorario", listaComHorario);
		
		return retorno;
	}

	/**
	 * Unlike the query in obterListaDeHorarios, this one has no DISTINCT and no LY_AULA_DOCENTE
	 * join, and it returns fewer columns. Rows are ordered by weekday and then start time.
	 */
	public List<DataMap> listarHorariosTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		StringBuilder str = new StringBuilder("");
		str.append(" SELECT ha.aula as aula, ");
		str.append("        ha.dia_semana as diaSemana, ");
		str.append("        ha.horaini_aula as horaInicioAula, ");
		str.append("        ha.horafim_aula as horaFimAula, ");
		str.append("        d.disciplina as codDisciplina, ");
		str.append("        d.nome as nomeDisciplina, ");
		str.append("        tu.turma as codTurma, ");
		str.append("        tu.dt_inicio as dataInicioTurma, ");
		str.append("        tu.dt_fim as dataFimTurma, ");
		str.append("        tu.unidade_responsavel as unidadeResponsavel, ");
		str.append("        ha.faculdade as codUnidadeFisica, ");
		str.append("        uf.nome_abrev as nomeUnidadeFisica, ");
		str.append("        dep.dependencia as codDependencia, ");
		str.append("        dep.descricao as descricaoSala ");
		str.append("  FROM  LY_HOR_AULA ha LEFT JOIN ");
		str.append("        LY_DEPENDENCIA dep ON ");
		str.append("            dep.dependencia = ha.dependencia AND ");
		str.append("            dep.faculdade = ha.faculdade INNER JOIN ");
		str.append("        LY_UNIDADE_FISICA uf ON ");
		str.append("            uf.unidade_fis = ha.faculdade INNER JOIN ");
		str.append("        LY_TURMA tu ON ");
		str.append("            tu.disciplina = ha.disciplina AND ");
		str.append("            tu.turma = ha.turma AND ");
		str.append("            tu.ano = ha.ano AND ");
		str.append("            tu.semestre = ha.semestre INNER JOIN ");
		str.append("        LY_DISCIPLINA d ON ");
		str.append("            d.disciplina = tu.disciplina ");
		str.append(" WHERE tu.disciplina = :codDisciplina AND ");
		str.append("        tu.turma = :codTurma AND ");
		str.append("        tu.ano = :ano AND ");
		str.append("        tu.semestre = :periodo ");
		str.append(" ORDER BY  ha.dia_semana, ha.horaini_aula ");
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);
		
		List<DataMap> result = repositorio.buscarSqlMap(str.toString(), pars);
		
		return result;
	}

	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public void confirmarMatricula(String codAluno, List<DisciplinaMatriculaTD> disciplinas, ConfigMatricula configMatricula, Boolean proxPeriodo, boolean rollBack) {
		try {
			Short ano;
			Byte periodo;
			// A null proxPeriodo counts as false.
			if (!Validacoes.ehNullOuVazio(proxPeriodo) && proxPeriodo) {
				// The period is looked up from the configured year and period. If the lookup
				// yields nothing or a partial record, the configured values are used.
				Ly_periodo_letivo obterPeriodoLetivo = servicoPeriodoLetivoDAO.obter(configMatricula.getAnoShort(), configMatricula.getPeriodoByte());
				if(!Validacoes.ehNullOuVazio(obterPeriodoLetivo) && !Validacoes.ehNullOuVazio(obterPeriodoLetivo.getPer_ano()) && !Validacoes.ehNullOuVazio(obterPeriodoLetivo.getPer_periodo())) {
					ano = obterPeriodoLetivo.getPer_ano();
					periodo = obterPeriodoLetivo.getPer_periodo();
				}else {
					ano = configMatricula.getAnoShort();
					periodo = configMatricula.getPeriodoByte();
				}
			}else {
				ano = configMatricula.getAnoShort();
				periodo = configMatricula.getPeriodoByte();
			}
			Short iSerie = null;
			Short sSerie = buscaSerieAluno(codAluno, configMatricula.getProgressaojarealizada());
			boolean temDisciplinaNova = false;

			if (disciplinas != null && !disciplinas.isEmpty()) {
				boolean ver_LimiteCredito = true;
				// Pre-matrícula configured without a credit limit skips the credit-limit check for
				// every row.
				if (configMatricula.getTipomatricula().equals("Pr\u00e9-Matr\u00edcula") && configMatricula.getPre_matr_sem_lim_cred()) {
					ver_LimiteCredito = false;
				}

				// Marks every pre-matrícula row of the student as accepted online, not only the
				// disciplines in this list.
				if(configMatricula.getAceite_disciplinas()) {
					String sql = "update ly_pre_matricula set aceite_online = 'S' where aluno = :codAluno";
					DataMap params = new DataMap();
					params.put("codAluno", codAluno);
					repositorio.executaSQL(sql, params);
				}

				// Na pré-matrícula com turma obrigatória, toda disciplina não removida precisa de turma
				if (configMatricula.getTipomatricula().equals("Pr\u00e9-Matr\u00edcula") && configMatricula.getTurma_obrigatoria()) {
					for (DisciplinaMatriculaTD disciplinaMatriculaTD : disciplinas) {
						// Disciplines marked as removed are exempt from the turma requirement.
						if (Validacoes.ehNullOuVazio(disciplinaMatriculaTD.getTurma()) && !(disciplinaMatriculaTD.getRemovida() != null && disciplinaMatriculaTD.getRemovida())) {
							throw new LyceumException("Necess\u00e1rio selecionar turmas para as disciplinas pr\u00e9-matriculadas.");
						}
					}
				}

				List<ProcessaMatriculaGrupo> matriculas = new ArrayList<ProcessaMatriculaGrupo>();
				Date data = new Date();

				// Subturmas are grouped before the options are flattened, so each option below is
				// added as a separate entry.
				List<DisciplinaMatriculaTD> disciplinasAgrupadas = agrupaSubTurmas(disciplinas);

				List<DisciplinaMatriculaTD> listaTotalOpcoes = new ArrayList<DisciplinaMatriculaTD>();
				// Each option becomes its own entry, and removed options are forced to removida =
				// true. The nested lists are nulled after copying so the parent entry does not
				// carry them into the loop below. The options are collected apart and appended
				// afterwards because adding to disciplinasAgrupadas while iterating it would fail.
				for (DisciplinaMatriculaTD disciplina : disciplinasAgrupadas) {
					if (disciplina.getListaOpcoes() != null && !disciplina.getListaOpcoes().isEmpty()){
						for (DisciplinaMatriculaTD opcao : disciplina.getListaOpcoes()) {
							listaTotalOpcoes.add(opcao);
						}						
					}
					if (disciplina.getListaOpcoesRemovidas() != null && !disciplina.getListaOpcoesRemovidas().isEmpty()){ 
						for (DisciplinaMatriculaTD opcaoRemovida : disciplina.getListaOpcoesRemovidas()) {
							opcaoRemovida.setRemovida(true);
							listaTotalOpcoes.add(opcaoRemovida);
						}
					}					
					disciplina.setListaOpcoesRemovidas(null);
					disciplina.setListaOpcoes(null);
				}

				disciplinasAgrupadas.addAll(listaTotalOpcoes);
				Boolean temRemovidas = false;
				Boolean exclusaoPriorizacao = false;

				// The session id keys the staging rows in both grouping tables. Rows an earlier
				// call left under the same session are cleared first so they are not picked up
				// again.
				String spId = databaseUtil.getCurrentSPID();

				limpaLyProcessaMatriculaGrupo(spId);

				limpaLyRemoveMatriculaGrupo(spId);

				for (DisciplinaMatriculaTD disciplina : disciplinasAgrupadas) {
					DataMap grade = discGrade(codAluno, disciplina.getDisciplina(), configMatricula.getProgressaojarealizada());
					// Removed entries are written at once to the removal staging table. All other
					// entries are only collected in matriculas and inserted later.
					if (disciplina.getRemovida() != null && disciplina.getRemovida()) {
						temRemovidas = true;
						// A removal with no opcao sets exclusaoPriorizacao. That flag is only
						// passed on for pre-matrícula.
						if (Validacoes.ehNullOuVazio(disciplina.getOpcao())) {
							exclusaoPriorizacao = true;
						}
						Ly_remove_matricula_grupo removeMatGrupo = new Ly_remove_matricula_grupo();
						removeMatGrupo.setSessao_id(spId);
						removeMatGrupo.setDisciplina(disciplina.getDisciplina());
						removeMatGrupo.setTipo(grade.getString("tipo"));
						removeMatGrupo.setTurma(disciplina.getTurma());
						removeMatGrupo.setAno(ano);
						removeMatGrupo.setSemestre(periodo);
						removeMatGrupo.setSubturma1(Validacoes.ehNullOuVazio(disciplina.getSubturma1()) ? null : disciplina.getSubturma1());
						removeMatGrupo.setSubturma2(Validacoes.ehNullOuVazio(disciplina.getSubturma2()) ? null : disciplina.getSubturma2());
						removeMatGrupo.setSit_matricula("Matriculado");
						removeMatGrupo.setSit_detalhe(Validacoes.ehNullOuVazio(disciplina.getSituacaoDetalhe()) ? null : disciplina.getSituacaoDetalhe());
						removeMatGrupo.setObs("Matr\u00edcula NG");
						removeMatGrupo.setMatriculanova("S");
						// The discipline's série from the grade is used when present, otherwise
						// the student's série.
						iSerie = grade.getShort("serie");
						if (iSerie == null) {
							removeMatGrupo.setSerie_ideal(sSerie);
						} else {
							removeMatGrupo.setSerie_ideal(iSerie);
						}
						removeMatGrupo.setSerie_calculo(serieCalculo(codAluno, disciplina.getDisciplina()));
						if (grade.getBoolean("bPertenceGrade")) {
							if (sSerie == iSerie) {
								removeMatGrupo.setCobranca_sep("N");
							} else {
								removeMatGrupo.setCobranca_sep("S");
							}
						} else {
							removeMatGrupo.setCobranca_sep("S");
						}
						removeMatGrupo.setDt_confirmacao(data);
						removeMatGrupo.setDt_insercao(data);
						removeMatGrupo.setDt_matricula(data);
						removeMatGrupo.setGrupo_eletiva("".equals(disciplina.getGrupoEletiva()) ? null : disciplina.getGrupoEletiva());
						removeMatGrupo.setConfirmacao_lider("N");
						// Under priorização the row is not yet allocated and gets opcao "1" when
						// none was chosen. Without it the row is allocated and has no opcao.
						if (configMatricula.getPriorizacao()) {
							removeMatGrupo.setAlocado("N");
						} else {
							removeMatGrupo.setAlocado("S");
						}
						if (configMatricula.getPriorizacao()) {
							if (disciplina.getOpcao() == null) {
								removeMatGrupo.setOpcao("1");
							} else {
								removeMatGrupo.setOpcao(disciplina.getOpcao().toString());
							}
						} else {
							removeMatGrupo.setOpcao(null);
						}
						removeMatGrupo.setDisciplina_subst("".equals(disciplina.getDisciplinaSubst()) ? null : disciplina.getDisciplinaSubst());
						removeMatGrupo.setTurma_subst("".equals(disciplina.getTurmaSubst()) ? null : disciplina.getTurmaSubst());
						removeMatGrupo.setContexto("Matricula pela Internet");
						// Removal rows take the vaga, horário and pré-requisito checks from each
						// discipline. Insertion rows take them from configMatricula.
						removeMatGrupo.setVervaga(disciplina.getVerificaVaga() ? "S" : "N");						
						removeMatGrupo.setVerhorario(disciplina.getVerificaHorario() ? "S" : "N");						
						removeMatGrupo.setVerprereq(disciplina.getVerificaPreRequisitos() ? "S" : "N");						
						removeMatGrupo.setVerlimitescreditos(ver_LimiteCredito ? "S" : "N");						
						removeMatGrupo.setVergrade("S");											
						removeMatGrupo.setVermaxreprovacao("N");						
						removeMatGrupo.setVerdiscipadap("N");						
						removeMatGrupo.setVerplanoestudo("N");						
						removeMatGrupo.setVercargahoraria("N");
						removeMatGrupo.setAceite_online("S");
						if (configMatricula.getTipomatricula().equals("Pr\u00e9-Matr\u00edcula")){
							// The pre-matrícula key is only recorded for pre-matrícula.
							removeMatGrupo.setChave_prematr(disciplina.getChavePreMatricula() != null ? Long.valueOf(disciplina.getChavePreMatricula().longValue()) : null);
						}												
						removeMatGrupo.setLanc_deb(Validacoes.ehNullOuVazio(disciplina.getLancDebito()) ? null : new Long(disciplina.getLancDebito()));
						repositorio.inserir(removeMatGrupo);
					} else {
						ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();
						if(configMatricula.getAceite_disciplinas()) {
							matriculaGrupo.setAceiteOnline(true);
						}						
						matriculaGrupo.setDisciplina(disciplina.getDisciplina());
						matriculaGrupo.setTipo(grade.getString("tipo"));
						matriculaGrupo.setTurma(disciplina.getTurma());
						matriculaGrupo.setAno(ano);
						matriculaGrupo.setSemestre(periodo);
						matriculaGrupo.setSubturma1(Validacoes.ehNullOuVazio(disciplina.getSubturma1()) ? null : disciplina.getSubturma1());
						matriculaGrupo.setSubturma2(Validacoes.ehNullOuVazio(disciplina.getSubturma2()) ? null : disciplina.getSubturma2());
						matriculaGrupo.setSituacaoMatricula(Validacoes.ehNullOuVazio(configMatricula.getSituacaomatricula()) ? "Matriculado" : configMatricula.getSituacaomatricula());
						if (disciplina.getTrocaPorEquivalencia() && !Validacoes.ehNullOuVazio(disciplina.getDisciplinaOriginal())){
							matriculaGrupo.setSituacaoDetalhe(buscarSitDetalhe(codAluno, disciplina.getDisciplinaOriginal(), sSerie));
						} else {
							matriculaGrupo.setSituacaoDetalhe(buscarSitDetalhe(codAluno, disciplina.getDisciplina(), sSerie));
						}
						matriculaGrupo.setObservacao("Matr\u00edcula NG");
						if(Boolean.TRUE.equals(disciplina.isNova()) || Boolean.TRUE.equals(disciplina.getTrocouDeTurma())){
							matriculaGrupo.setMatriculaNova(true);
						} else {
							matriculaGrupo.setMatriculaNova(false);
						}
						if(Boolean.TRUE.equals(disciplina.isNova() && !temDisciplinaNova)){
							temDisciplinaNova = true;
						}
						iSerie = grade.getShort("serie");
						if (iSerie == null) {
							matriculaGrupo.setSerieIdeal(sSerie);
						} else {
							matriculaGrupo.setSerieIdeal(iSerie);
						}
						// Only insertion rows fall back to the série ideal when no calculation
						// série is found. Removal rows keep whatever serieCalculo returns.
						Short serieCalculo = serieCalculo(codAluno, disciplina.getDisciplina());
						if(serieCalculo == null){
							serieCalculo = matriculaGrupo.getSerieIdeal();
						}
						matriculaGrupo.setSerieCalculo(serieCalculo);
						if (grade.getBoolean("bPertenceGrade")) {
							if (sSerie == iSerie) {
								matriculaGrupo.setCobrancaSep("N");
							} else {
								matriculaGrupo.setCobrancaSep("S");
							}
						} else {
							matriculaGrupo.setCobrancaSep("S");
						}
						matriculaGrupo.setDataInsercao(data);
						matriculaGrupo.setDataMatricula(data);
						matriculaGrupo.setGrupoEletiva("".equals(disciplina.getGrupoEletiva()) ? null : disciplina.getGrupoEletiva());
						matriculaGrupo.setConfirmacaoLider(null);
						if (configMatricula.getPriorizacao()) {
							matriculaGrupo.setAlocado("N");
						} else {
							matriculaGrupo.setAlocado("S");
						}
						if (configMatricula.getPriorizacao()) {
							if (disciplina.getOpcao() == null) {
								matriculaGrupo.setOpcao("1");
							} else {
								matriculaGrupo.setOpcao(disciplina.getOpcao().toString());
							}
						} else {
							matriculaGrupo.setOpcao(null);
						}
						matriculaGrupo.setDisciplinaSubst("".equals(disciplina.getDisciplinaSubst()) ? null : disciplina.getDisciplinaSubst());
						matriculaGrupo.setTurmaSubst("".equals(disciplina.getTurmaSubst()) ? null : disciplina.getTurmaSubst());
						matriculaGrupo.setContexto("Matricula pela Internet");
						matriculaGrupo.setVerificaVaga(configMatricula.getVervaga());
						matriculaGrupo.setVerificaHorario(configMatricula.getVerhorario());
						matriculaGrupo.setVerificaPreRequisitos(configMatricula.getVerprereq());					
						matriculaGrupo.setVerificaLimitesCreditos(ver_LimiteCredito);
						matriculaGrupo.setVerificaGrade(true);
						matriculaGrupo.setVerificaMaxReprovacoes(false);
						matriculaGrupo.setVerificaDisciplinaAdapt(false);
						matriculaGrupo.setVerificaPlanoEstudo(false);
						matriculaGrupo.setVerificaCargaHoraria(false);
						if (configMatricula.getTipomatricula().equals("Pr\u00e9-Matr\u00edcula")){
							String sqlConfirmada = "Select confirmada from ly_pre_matricula where aluno = :aluno and disciplina = :disciplina and ano = :ano and semestre = :semestre and chave = :chave ";							
							DataMap params = new DataMap();
							params.put("disciplina", disciplina.getDisciplina());
							params.put("ano", disciplina.getAno());
							params.put("semestre", disciplina.getSemestre());
							params.put("chave", disciplina.getChavePreMatricula());
							params.put("aluno", codAluno);							
							// A pre-matrícula row that is missing from ly_pre_matricula, or has a
							// null confirmada, is treated as not confirmed.
							Character campo = (Character) repositorio.buscaPrimeiroCampoSql(sqlConfirmada, params);
							matriculaGrupo.setConfirmada(campo != null ? Formatador.charToBoolean(campo).booleanValue() : false);
							matriculaGrupo.setManual(true);
							matriculaGrupo.setDispensada(false);
						}

						matriculaGrupo.setLanc_deb(Validacoes.ehNullOuVazio(disciplina.getLancDebito()) ? null : new Long(disciplina.getLancDebito()));

						matriculas.add(matriculaGrupo);
					}
				}

				// Any removal or any new discipline drops every contract the student has for the
				// target year and period, before the new enrollment rows are inserted.
				boolean removeContrato = false;

				if(temRemovidas){
					removeContrato = true;
				}
				if(temDisciplinaNova){
					removeContrato = true;
				}

				if(removeContrato){
					List<Ly_contrato_aluno> listarContratosAluno = servicoContratoAlunoDAO.listarContratosAluno(codAluno, ano, periodo);
					for (Ly_contrato_aluno ly_contrato_aluno : listarContratosAluno) {
						servicoContratoAlunoDAO.removerContratoAlunoEInserirContratoRemovido(ly_contrato_aluno.getId_contrato_aluno());
					}
				}

				// The rows are staged first. Confirma_exclusao then processes the removals staged
				// under spId, and only afterwards is processaMatriculaGrupo called with the
				// inserts.
				insereMatriculaGrupo(matriculas);

				if (temRemovidas) {
					Confirma_exclusao.Params params = new Confirma_exclusao.Params();
					params.setP_sessao_id(spId);
					params.setP_aluno(codAluno);
					// A null year or period is sent to the procedure as 0.
					params.setP_ano(ano != null ? new BigDecimal(ano.shortValue()) : new BigDecimal("0"));
					params.setP_semestre(periodo != null ? new BigDecimal(periodo.byteValue()) : new BigDecimal("0"));
					params.setP_contexto("Tela de Matricula");					
					if (configMatricula.getTipomatricula().equals("Matr\u00edcula")){
						params.setP_pre_matricula("N");
					} else {
						params.setP_pre_matricula("S");
						if(exclusaoPriorizacao){
							params.setP_vem_priorizacao_graduacao("S");
						} else {
							params.setP_vem_priorizacao_graduacao("N");
						}
						params.setP_troca_turma("N");
						params.setP_plano_estudo("S");
					}
					Confirma_exclusao.execute(repositorio, params);
				}
				// Any enrollment type other than exactly "Matrícula" is handled as pre-matrícula,
				// here and in the exclusion parameters above.
				Boolean ehPreMatricula = true;
				if (configMatricula.getTipomatricula().equals("Matr\u00edcula")){
					ehPreMatricula = false;
				}

				Boolean ehTrocaTurma = false;
				Boolean validaPlanoEstudo = true;
				Boolean validaDuplicidadePriorizacao = true;
				String disciplinaOrigem = null;
				processaMatriculaGrupo(codAluno, ano, periodo, matriculas, ehPreMatricula, ehTrocaTurma, validaPlanoEstudo, validaDuplicidadePriorizacao, disciplinaOrigem);
			} else {
				// An empty or null list is rejected. The finally block still runs.
				throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.sem.disciplinas.incluidas"));
			}
		} finally {
			// Runs whether the body finished or threw. With rollBack true, repositorio.rollBack()
			// is called even after a successful run.
			if(rollBack){
				repositorio.rollBack();
			}	
		}
	}

	@Override
	public void confirmarMatriculaProxPeriodo(String codAluno, List<DisciplinaMatriculaTD> disciplinas, ConfigMatricula configMatricula, Boolean proxPeriodo) {

		A_matricula_obrigatoria_proximo_periodo.Params params = new A_matricula_obrigatoria_proximo_periodo.Params();
		params.setP_aluno(codAluno);
		params.setP_ano(configMatricula.getAno() == null ? null : new BigDecimal(configMatricula.getAno()));
		params.setP_semestre(configMatricula.getPeriodo() == null ? null : new BigDecimal(configMatricula.getPeriodo()));

		try {
			A_matricula_obrigatoria_proximo_periodo.execute(repositorio, params);
			// When the procedure returns "S", enrollment in the next period is required, so an
			// empty list is an error. Otherwise an empty list returns without doing anything.
			if ("S".equalsIgnoreCase(params.getP_return()) && Validacoes.ehNullOuVazio(disciplinas)) {
				throw new LyceumException(MensagemLyceum.get("\u00c9 necess\u00e1rio incluir pelo menos uma disciplina."));
			} 

			if(!Validacoes.ehNullOuVazio(disciplinas)){
				// Always targets the next period and never asks for a rollback.
				confirmarMatricula(codAluno,disciplinas, configMatricula, true, false);
			}

		}catch(Exception e) {
			throw new LyceumException(e.getMessage());
		}
	}

    /**
     * Confirms the secretary's enrolment for one student. It splits the selected subjects into
     * removals and additions, writes both to the session tables, removes contracts when needed,
     * runs the exclusion and then the group enrolment procedure. Everything runs in one
     * transaction.
     */
    @Override
    @Transactional
    public void confirmarMatriculaSecretaria(String codAluno, List<DisciplinaMatriculaTD> disciplinas, ConfigMatricula configMatricula) {

        Short iSerie= null;
        Short ano = configMatricula.getAnoShort();
        Byte periodo = configMatricula.getPeriodoByte();

        Short sSerie = buscaSerieAluno(codAluno, configMatricula.getProgressaojarealizada());

        boolean temDisciplinaNova = false;
        if ((disciplinas != null)&&(!disciplinas.isEmpty())) {

            // ver_LimiteCredito vem da config de matricula
            boolean ver_LimiteCredito = configMatricula.getVer_limite_credito();

            //-- Na pre-matricula sem limite de credito não verifica limite de credito.
            if (  (configMatricula.getTipoMatriculaEnum() == TipoMatricula.PreMatricula) &&
                  (configMatricula.getPre_matr_sem_lim_cred()== true) ) {
                ver_LimiteCredito = false;
            }


            List<ProcessaMatriculaGrupo> matriculas = new ArrayList<ProcessaMatriculaGrupo>();
            Date data = new Date();

            // Options of a grouped subject are flattened into the same list and handled like
            // ordinary entries. Removed options are flagged so they take the removal path below.
            List<DisciplinaMatriculaTD> disciplinasAgrupadas = agrupaSubTurmas(disciplinas);

            List<DisciplinaMatriculaTD> listaTotalOpcoes = new ArrayList<DisciplinaMatriculaTD>();
            for (DisciplinaMatriculaTD disciplina : disciplinasAgrupadas) {
                if(disciplina.getListaOpcoes()!=null && !disciplina.getListaOpcoes().isEmpty()){
                    for (DisciplinaMatriculaTD opcao : disciplina.getListaOpcoes()) {
                        listaTotalOpcoes.add(opcao);
                    }
                }
                if(disciplina.getListaOpcoesRemovidas()!=null && !disciplina.getListaOpcoesRemovidas().isEmpty()){
                    for (DisciplinaMatriculaTD opcaoRemovida : disciplina.getListaOpcoesRemovidas()) {
                        opcaoRemovida.setRemovida(true);
                        listaTotalOpcoes.add(opcaoRemovida);
                    }
                }
                // The nested lists are cleared, so after this loop each option exists only as its
                // own entry in the list.
                disciplina.setListaOpcoesRemovidas(null);
                disciplina.setListaOpcoes(null);
            }
            disciplinasAgrupadas.addAll(listaTotalOpcoes);

            Boolean temRemovidas = false;
            Boolean exclusaoPriorizacao = false;
            // Rows in the session tables are keyed by the database session id. Both tables are
            // cleared first so rows left by an earlier call on the same session are not processed
            // with this request.
            String spId = databaseUtil.getCurrentSPID();
            limpaLyProcessaMatriculaGrupo(spId);
            limpaLyRemoveMatriculaGrupo(spId);


            for (DisciplinaMatriculaTD disciplina : disciplinasAgrupadas) {

                DataMap grade = discGrade(codAluno, disciplina.getDisciplina(), configMatricula.getProgressaojarealizada());

                // Entries flagged as removed go to ly_remove_matricula_grupo for
                // Confirma_exclusao. All others are collected in matriculas for
                // Processa_matricula_grupo.
                if(disciplina.getRemovida() != null && disciplina.getRemovida()){
                    temRemovidas = true;
                    // A removal with no option chosen marks the exclusion as coming from
                    // prioritisation. This only reaches the procedure when the type is not
                    // Matricula.
                    if(Validacoes.ehNullOuVazio(disciplina.getOpcao())){
                        exclusaoPriorizacao = true;
                    }
                    Ly_remove_matricula_grupo removeMatGrupo = new  Ly_remove_matricula_grupo();
                        removeMatGrupo.setSessao_id(spId);
                        removeMatGrupo.setDisciplina(disciplina.getDisciplina());
                        removeMatGrupo.setTipo(grade.getString("tipo"));
                        removeMatGrupo.setTurma(disciplina.getTurma());
                        removeMatGrupo.setAno(ano);
                        removeMatGrupo.setSemestre(periodo);
                        removeMatGrupo.setSubturma1(Validacoes.ehNullOuVazio(disciplina.getSubturma1())?null:disciplina.getSubturma1());
                        removeMatGrupo.setSubturma2(Validacoes.ehNullOuVazio(disciplina.getSubturma2())?null:disciplina.getSubturma2());
                        removeMatGrupo.setSit_matricula("Matriculado");
                        removeMatGrupo.setSit_detalhe(Validacoes.ehNullOuVazio(disciplina.getSituacaoDetalhe())?null:disciplina.getSituacaoDetalhe());
                        removeMatGrupo.setObs("Matrícula NG");
                        removeMatGrupo.setMatriculanova("S");

                        // iSerie is reassigned for every subject from its grade row. The student's
                        // series sSerie is the fallback when the grade has none.
                        iSerie = grade.getShort("serie");
                        if(iSerie==null){
                            removeMatGrupo.setSerie_ideal(sSerie);
                        }else{
                            removeMatGrupo.setSerie_ideal(iSerie);
                        }
                        removeMatGrupo.setSerie_calculo(serieCalculo(codAluno, disciplina.getDisciplina()));

                        if(grade.getBoolean("bPertenceGrade")) {
                            if (sSerie == iSerie) {
                                removeMatGrupo.setCobranca_sep("N");
                            }else{
                                removeMatGrupo.setCobranca_sep("S");
                            }
                        }else{
                            removeMatGrupo.setCobranca_sep("S");
                        }

                        removeMatGrupo.setDt_confirmacao(data);
                        removeMatGrupo.setDt_insercao(data);
                        removeMatGrupo.setDt_matricula(data);
                        removeMatGrupo.setGrupo_eletiva(("".equals(disciplina.getGrupoEletiva()))?null:disciplina.getGrupoEletiva());
                        removeMatGrupo.setConfirmacao_lider("N");
                        // With prioritisation the row is left unallocated and needs an option. A
                        // missing option defaults to "1". Without prioritisation the option is
                        // always null.
                        if(configMatricula.getPriorizacao()){
                            removeMatGrupo.setAlocado("N");
                        }else{
                            removeMatGrupo.setAlocado("S");
                        }
                        if(configMatricula.getPriorizacao()){
                            if(disciplina.getOpcao() == null){
                                removeMatGrupo.setOpcao("1");
                            }else{
                                removeMatGrupo.setOpcao(disciplina.getOpcao().toString());
                            }
                        }else {
                            removeMatGrupo.setOpcao(null);
                        }
                        removeMatGrupo.setDisciplina_subst(("".equals(disciplina.getDisciplinaSubst()))?null:disciplina.getDisciplinaSubst());
                        removeMatGrupo.setTurma_subst(("".equals(disciplina.getTurmaSubst()))?null:disciplina.getTurmaSubst());
                        removeMatGrupo.setContexto("Tela de Matricula");

                        // For removals the vacancy, timetable and prerequisite checks come from
                        // the subject's own flags. For additions they come from the enrolment
                        // config.
                        removeMatGrupo.setVervaga(disciplina.getVerificaVaga()?"S":"N");
                        removeMatGrupo.setVerhorario(disciplina.getVerificaHorario()?"S":"N");
                        removeMatGrupo.setVerprereq(disciplina.getVerificaPreRequisitos()?"S":"N");
                        removeMatGrupo.setVerlimitescreditos(ver_LimiteCredito?"S":"N");
                        removeMatGrupo.setVergrade("N");
                        removeMatGrupo.setVermaxreprovacao("N");
                        removeMatGrupo.setVerdiscipadap("N");
                        removeMatGrupo.setVerplanoestudo("N");
                        removeMatGrupo.setVercargahoraria("N");

                        removeMatGrupo.setAceite_online("S");

                        // The pre-enrolment key is only set for PreMatricula. For other types it
                        // is left unset.
                        if(configMatricula.getTipoMatriculaEnum() == TipoMatricula.PreMatricula){
                            removeMatGrupo.setChave_prematr((disciplina.getChavePreMatricula() != null ? Long.valueOf(disciplina.getChavePreMatricula().longValue()) : null));
                        }

                        // A non-empty lancDebito must be numeric, otherwise the Long conversion
                        // throws NumberFormatException.
                        removeMatGrupo.setLanc_deb(
                                Validacoes.ehNullOuVazio(disciplina.getLancDebito())?null:new Long(disciplina.getLancDebito()));

                    //-- aqui que os registros são inseridos na tabela ly_remove_matricula_grupo
                    repositorio.inserir(removeMatGrupo);
                }else{

                    //-- aqui que as matriculas dos alunos são montadas
                    ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();
                        if(configMatricula.getAceite_disciplinas()){
                            matriculaGrupo.setAceiteOnline(true);
                        }
                        matriculaGrupo.setDisciplina(disciplina.getDisciplina());
                        matriculaGrupo.setTipo(grade.getString("tipo"));
                        matriculaGrupo.setTurma(disciplina.getTurma());
                        matriculaGrupo.setAno(ano);
                        matriculaGrupo.setSemestre(periodo);
                        matriculaGrupo.setSubturma1(Validacoes.ehNullOuVazio(disciplina.getSubturma1())?null:disciplina.getSubturma1());
                        matriculaGrupo.setSubturma2(Validacoes.ehNullOuVazio(disciplina.getSubturma2())?null:disciplina.getSubturma2());
                        // An empty situation in the config defaults to "Matriculado".
                        matriculaGrupo.setSituacaoMatricula(Validacoes.ehNullOuVazio(configMatricula.getSituacaomatricula())?"Matriculado":configMatricula.getSituacaomatricula());

                        matriculaGrupo.setSituacaoDetalhe(buscarSitDetalhe(codAluno, disciplina.getDisciplina(), sSerie));
                        matriculaGrupo.setObservacao("Matrícula NG");

                        // A change of class counts as a new enrolment for the row, but only isNova
                        // sets temDisciplinaNova, which triggers contract removal.
                        if(Boolean.TRUE.equals(disciplina.isNova()) || Boolean.TRUE.equals(disciplina.getTrocouDeTurma())) {
                            matriculaGrupo.setMatriculaNova(true);
                        }else{
                            matriculaGrupo.setMatriculaNova(false);
                        }
                        if((disciplina.isNova()) && (!temDisciplinaNova)) {
                            temDisciplinaNova = true;
                        }

                        iSerie = grade.getShort("serie");
                        if(iSerie==null){
                            matriculaGrupo.setSerieIdeal(sSerie);
                        }else{
                            matriculaGrupo.setSerieIdeal(iSerie);
                        }
                        // If no calculation series is found, the ideal series set just above is
                        // used instead.
                        Short serieCalculo = serieCalculo(codAluno, disciplina.getDisciplina());
                        if (serieCalculo == null){
                            serieCalculo = matriculaGrupo.getSerieIdeal();
                        }
                        matriculaGrupo.setSerieCalculo(serieCalculo);

                        if(grade.getBoolean("bPertenceGrade")) {
                            if (sSerie == iSerie) {
                                matriculaGrupo.setCobrancaSep("N");
                            }else{
                                matriculaGrupo.setCobrancaSep("S");
                            }
                        }else{
                            matriculaGrupo.setCobrancaSep("S");
                        }

                        matriculaGrupo.setDataInsercao(data);
                        matriculaGrupo.setDataMatricula(data);
                        matriculaGrupo.setGrupoEletiva(("".equals(disciplina.getGrupoEletiva()))?null:disciplina.getGrupoEletiva());
                        matriculaGrupo.setConfirmacaoLider(null);
                        if(configMatricula.getPriorizacao()){
                           matriculaGrupo.setAlocado("N");
                        }else{
                            matriculaGrupo.setAlocado("S");
                        }
                        if(configMatricula.getPriorizacao()){
                            if(disciplina.getOpcao() == null){
                                matriculaGrupo.setOpcao("1");
                            }else{
                                matriculaGrupo.setOpcao(disciplina.getOpcao().toString());
                            }
                        }else {
                            matriculaGrupo.setOpcao(null);
                        }
                        matriculaGrupo.setDisciplinaSubst(("".equals(disciplina.getDisciplinaSubst()))?null:disciplina.getDisciplinaSubst());
                        matriculaGrupo.setTurmaSubst(("".equals(disciplina.getTurmaSubst()))?null:disciplina.getTurmaSubst());
                        matriculaGrupo.setContexto("Tela de Matricula");

                        matriculaGrupo.setVerificaVaga(configMatricula.getVervaga());
                        matriculaGrupo.setVerificaHorario(configMatricula.getVerhorario());
                        matriculaGrupo.setVerificaPreRequisitos(configMatricula.getVerprereq());
                        matriculaGrupo.setVerificaLimitesCreditos(ver_LimiteCredito);

                        matriculaGrupo.setVerificaGrade(false);
                        matriculaGrupo.setVerificaMaxReprovacoes(false);
                        matriculaGrupo.setVerificaDisciplinaAdapt(false);
                        matriculaGrupo.setVerificaPlanoEstudo(false);
                        matriculaGrupo.setVerificaCargaHoraria(false);

                        if(configMatricula.getTipoMatriculaEnum() == TipoMatricula.PreMatricula){
                            matriculaGrupo.setManual(true);
                            matriculaGrupo.setConfirmada(false);
                            matriculaGrupo.setDispensada(false);
                        }

                        matriculaGrupo.setLanc_deb(
                                Validacoes.ehNullOuVazio(disciplina.getLancDebito())?null:new Long( disciplina.getLancDebito()));
                    matriculas.add(matriculaGrupo);
                }
            }

            // Any removal or any new subject invalidates the student's contracts for this year and
            // period. Each one is removed and recorded as removed.
            boolean removeContrato= false;
            if(temRemovidas){
                removeContrato= true;
            }
            if( temDisciplinaNova){
                removeContrato= true;
            }
            if(removeContrato){
                List<Ly_contrato_aluno> listarContratosAluno = servicoContratoAlunoDAO.listarContratosAluno(codAluno, ano, periodo);
                for (Ly_contrato_aluno ly_contrato_aluno : listarContratosAluno) {
                    servicoContratoAlunoDAO.removerContratoAlunoEInserirContratoRemovido(ly_contrato_aluno.getId_contrato_aluno());
                }
            }
            // Order matters. Contracts are removed first, then the additions are written to the
            // session table, then Confirma_exclusao drops the removed subjects. Processing the
            // additions comes last.
            insereMatriculaGrupo(matriculas);
            if (temRemovidas) {

                //-- aqui as disciplinas são excluídas da matrícula do aluno
                Confirma_exclusao.Params params = new Confirma_exclusao.Params();
                    params.setP_sessao_id(spId);
                    params.setP_aluno(codAluno);
                    // A null year or period is sent to the procedure as 0.
                    params.setP_ano(ano != null ? new BigDecimal(ano) : new BigDecimal("0"));
                    params.setP_semestre(periodo != null ? new BigDecimal(periodo) : new BigDecimal("0"));
                    params.setP_contexto("Tela de Matricula");

                    // Only Matricula is sent as a regular enrolment. Every other type is sent as
                    // pre-enrolment with the study plan flag on and no class change.
                    if (configMatricula.getTipoMatriculaEnum() == TipoMatricula.Matricula) {
                        params.setP_pre_matricula("N");
                    } else {
                        params.setP_pre_matricula("S");

                        if (exclusaoPriorizacao) {
                            params.setP_vem_priorizacao_graduacao("S");
                        } else {
                            params.setP_vem_priorizacao_graduacao("N");
                        }

                        params.setP_troca_turma("N");
                        params.setP_plano_estudo("S");
                    }

                Confirma_exclusao.execute(repositorio, params);

                // The removal rows have been consumed, so they are cleared and no later call on
                // this session sees them.
                limpaLyRemoveMatriculaGrupo(spId);
            }

            // Any type other than Matricula is processed as pre-enrolment.
            Boolean ehPreMatricula = true;
            if (configMatricula.getTipoMatriculaEnum() == TipoMatricula.Matricula) {
                ehPreMatricula = false;
            }
            // These are the fixed settings for the enrolment screen: no class change, no source
            // subject, study plan and prioritisation duplicate checks on.
            Boolean ehTrocaTurma = false;
            Boolean validaPlanoEstudo = true;
            Boolean validaDuplicidadePriorizacao = true;
            String disciplinaOrigem = null;

            // -- aqui que as diciplinas serão processadas
            this.processaMatriculaGrupo(  codAluno,  ano,  periodo,  matriculas,  ehPreMatricula, ehTrocaTurma, validaPlanoEstudo, validaDuplicidadePriorizacao, disciplinaOrigem);

        } else {
            // A null or empty subject list is rejected before anything is written.
            throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.sem.disciplinas.incluidas"));
        }

    }

   /**
    * Stamps every row with the current session id before inserting. Processa_matricula_grupo reads
    * the rows by that id, so this must run before it.
    */
   @Override
    @Transactional
    public void insereMatriculaGrupo(List<ProcessaMatriculaGrupo> matriculas) {
        String spid = databaseUtil.getCurrentSPID();
        for (ProcessaMatriculaGrupo m : matriculas) {
            m.setSessaoId(spid);
            repositorio.inserir(m);
        }
        // The flush pushes the inserts to the database, so the stored procedures called later in
        // the transaction can see them.
        repositorio.flush();
    }

    @Override
    @Transactional
    public void processaMatriculaGrupo(String codAluno, Short ano, Byte periodo,
            List<ProcessaMatriculaGrupo> matriculas, Boolean ehPreMatricula,
            Boolean ehTrocaTurma, Boolean validaPlanoEstudo,
            Boolean validaDuplicidadePriorizacao, String disciplinaOrigem){

        String spid = databaseUtil.getCurrentSPID();
        Processa_matricula_grupo.Params pars = new Processa_matricula_grupo.Params();

        pars.setP_aluno(codAluno);
        // ano and periodo are unboxed here, so a null value throws NullPointerException. The
        // caller converts nulls to 0 only for Confirma_exclusao.
        pars.setP_ano(new BigDecimal(ano));
        pars.setP_semestre(new BigDecimal(periodo));
        // The procedure selects its rows by this session id. It must match the id used when the
        // rows were inserted.
        pars.setP_sessao_id(spid);

        pars.setP_pre_matricula(ehPreMatricula?"S":"N");
        pars.setP_troca_turma(ehTrocaTurma?"S":"N");
        pars.setP_plano_estudo(validaPlanoEstudo?"S":"N");
        pars.setP_valida_duplicidade_prior(validaDuplicidadePriorizacao?"S":"N");

        pars.setP_disciplina_origem(disciplinaOrigem);
        try {
            Processa_matricula_grupo.execute(repositorio, pars);
        } catch (TechneApplicationException e) {
            String mensagem = e.getMessage();
            if (!Validacoes.ehNullOuVazio(mensagem)) {
                // Runs of pipes become a single <br>. For example, "a||b|c" becomes "a<br>b<br>c".
                mensagem = mensagem.replaceAll("[|]+", "<br>");// troca tubulacao(|) por quebras de linha <br>
                throw new LyceumException(mensagem);
            } else {
                // With no message to reformat, the original exception is rethrown unchanged.
                throw e;
            }


        }

    }

	@Override
	public Short serieCalculo(String codAluno, String disciplina) {
		Map<String,Object> pars = new HashMap<String,Object>();
		Short serie = null;
		
		/*Cálculo da série:
		 - Cursos com apropriação de créditos por série associada 
		 (curso.cobran_disc=’S’ e curso.valor_disc=’N’):
		 1. Se curso.usa_serie_ideal=’N’: busca a série do aluno 
		 na estrutura curricular.
		 2. Se curso.usa_serie_ideal=’S’: tenta achar a série na grade curricular. 
		 Se não achar, tenta achar nas grades eletivas.
		 (ignora-se ly_grade_equivalentes!)
		 - Demais cursos: ignora a série cadastrada.*/
		
		//verifica se curso.cobran_disc e curso.valor_disc
		StringBuilder jpql = new StringBuilder("select c.cobranDisc as cobran_disc, "
				+ "c.valorCredAssocDisc as valor_disc, "
				+ " c.usaSerieIdeal as usa_serie "
				+ "from Curso c, Aluno a "
				+ "where "
				+ " a.codAluno = :codAluno "
				+ "and a.serie.id.codCurso = c.curso ");
		pars.put("codAluno", codAluno);
		
		DataMap curso = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
		
		if(curso != null){
			// A null flag counts as false, so a course without these settings falls into "other
			// courses" and the method returns null.
			Boolean cobranDisc = curso.get("cobran_disc") == null ? false : curso.getBoolean("cobran_disc");
			Boolean valorDisc = curso.get("valor_disc") == null ? false : curso.getBoolean("valor_disc");
			Boolean usaSerie = curso.get("usa_serie") == null ? false: curso.getBoolean("usa_serie");
			
			// não usa serie ideal: serie do aluno
			if(cobranDisc && !valorDisc && !usaSerie){
				jpql =  new StringBuilder("select a.serie.id.codSerie as serie "
						+ "from  Aluno a "
						+ "where a.codAluno = :codAluno ");

				DataMap serieAluno = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);

				if(!Validacoes.ehNullOuVazio(serieAluno)){
					serie = serieAluno.getShort("serie");
				}

			// usa serie ideal
			}else if(cobranDisc && !valorDisc && usaSerie){
				jpql = new StringBuilder("select g.serieIdeal.id.codSerie as serie "
						+ " from Aluno a, Grade g "
						+ "where "
						+ " a.codAluno = :codAluno "
						+ " and a.serie.id.codCurriculo = g.id.curriculo "
						+ " and a.serie.id.codCurso = g.id.curso "
						+ " and a.serie.id.codTurno = g.id.turno "
						+ " and g.id.disciplina = :disciplina ");

				// The discipline is added only in this branch, and the elective fallback below
				// reuses the same map.
				pars.put("disciplina", disciplina);
				DataMap grade = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);

				if(!Validacoes.ehNullOuVazio(grade)){
					serie = grade.getShort("serie");
				}else{
					// Runs only when the grade has no row for the discipline. GradeEletivas
					// reaches the series through a different association.
					jpql =  new StringBuilder("select g.serieByFkLyGradeSerieIdeLySerie.id.codSerie as serie "
							+ "from Aluno a, GradeEletivas g "
							+ "where "
							+ " a.codAluno = :codAluno "
							+ " and a.serie.id.codCurriculo = g.id.curriculo "
							+ " and a.serie.id.codCurso = g.id.curso "
							+ " and a.serie.id.codTurno = g.id.turno "
							+ " and g.id.disciplina = :disciplina ");
					
					DataMap gradeElet = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
					if(!Validacoes.ehNullOuVazio(gradeElet)){
						serie = gradeElet.getShort("serie");
					}
				}
			}
		}
		
		return serie;
	}
	
	private double buscarCreditosPreMatriculados(String codAluno){
		Map<String,Object> pars = new HashMap<String,Object>();
		
		// isnull turns an empty sum into 0, so a student with no pre-enrollments yields 0.0.
		StringBuilder jpql =  new StringBuilder("select isnull(sum(d.creditos),0) as soma "
				+ " from PreMatricula p join p.disciplinaMatriculada d "
				+ " where p.aluno = :codAluno");
		pars.put("codAluno", codAluno);
		
		DataMap creditos = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
		
		double retorno = creditos.getDouble("soma");
		
		return retorno;
	}
	
	private DataMap buscarLimitesCreditosCurriculo(String codAluno, Short anoMatricula, Byte PeriodoMatricula){
		DataMap retorno = new DataMap();
		Map<String,Object> pars = new HashMap<String,Object>();
		
		// The plan check runs before the curriculum lookup, so the options key is resolved even
		// when the curriculum turns out to be missing.
		DataMap verifica = verificaPlanoEstudo(codAluno,anoMatricula,PeriodoMatricula);
		//resgata limite de creditos do curso
		StringBuilder jpql = new StringBuilder("select c.credminMatr as minimo, c.credmaxMatr as maximo "
				+ " from Curriculo c, Aluno a "
				+ " where a.codAluno = :codAluno "
				+ " and a.serie.id.codCurso = c.id.curso "
				+ " and a.serie.id.codTurno = c.id.turno "
				+ " and a.serie.id.codCurriculo = c.id.curriculo");
		pars.put("codAluno", codAluno);
		
		List<DataMap> limites =  repositorio.buscarJPQLMap(jpql.toString(), pars);
		
		BigDecimal iLimiteMinimoCreditos;
		// A student with no matching curriculum is rejected. When several rows match, only the
		// first one is used.
		if(limites.size() == 0){
			throw new LyceumException(MensagemLyceum.get("aonline.matricula.curriculo.nao.encontrado"));
		}else{
			// An active study plan replaces the curriculum minimum with the plan's credits. The
			// maximum always comes from the curriculum.
			if(verifica.getBoolean("pVerifica_plano_estudo")){
				iLimiteMinimoCreditos = verifica.getBigDecimal("pTotCredPlano");
			}else{
				iLimiteMinimoCreditos = limites.get(0).getBigDecimal("minimo");	
			}
			
			BigDecimal iLimiteMaximoCreditos = limites.get(0).getBigDecimal("maximo");
			
			retorno.put("iLimiteMinimoCreditos", iLimiteMinimoCreditos);
			retorno.put("iLimiteMaximoCreditos", iLimiteMaximoCreditos);
		}
		
		return retorno;
	}

	/**Busca série e tipo da disciplina**/
	private DataMap discGrade(String codAluno,String disciplina,Boolean progressaoJaRealizada){
		DataMap retorno = new DataMap();
		Map<String,Object> pars = new HashMap<String,Object>();
		
		String tipo = null;
		Boolean bPertenceGrade = true;
		Short serie = null;
		
		String curriculo = null;
		String curso = null;
		String turno = null;
		Short serieAluno = null;
		
		//busca dados do aluno
		StringBuilder jpql = new StringBuilder("select a.serie.id.codCurriculo as curriculo, "
				+ " a.serie.id.codCurso as curso, "
				+ " a.serie.id.codTurno as turno, "
				+ " a.serie.id.codSerie as serie "
				+ " from Aluno a where a.codAluno = :codAluno");
		
		pars.put("codAluno", codAluno);
		
		DataMap aluno = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
		
		if(aluno != null){
			curriculo = aluno.getString("curriculo");
			curso = aluno.getString("curso");
			turno = aluno.getString("turno");
			serieAluno = aluno.getShort("serie");
		}
		
		// When progression has not happened yet, the discipline is evaluated against the next
		// series, not the student's current one.
		if(!progressaoJaRealizada){
			serieAluno++;
		}
		
		// The Boolean is passed to the procedure as "S" or "N". The procedure may hand back a
		// different progression flag, and the check below reads that returned value.
		DataMap opcoesIngresso = chamaVb_opcoes_ingresso(codAluno, progressaoJaRealizada ? "S" : "N");
		
		// This increment is independent of the one above, so when both conditions hold the series
		// rises by two; for example, series 3 becomes 5.
		if(!"".equals(opcoesIngresso.getString("vMsg")) && "N".equals(opcoesIngresso.getString("vProgressaoJaRealizada"))){
			serieAluno++;
		}

		//busca o tipo de disciplina
		jpql = new StringBuilder("select d.tipoDisciplina.tipo as tipo "
				+ "from Disciplina d "
				+ " where d.disciplina = :disciplina");
		
		// Cleared so the type query receives only :disciplina. The student code is put back below
		// for the grade function.
		pars.clear();
		pars.put("disciplina", disciplina);
		
		DataMap tipoDisciplina = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
		
		if(tipoDisciplina != null){
			if(tipoDisciplina.getString("tipo") != null){
				tipo = tipoDisciplina.getString("tipo");
			}
		}
		
		//busca se a disciplina pertence a grade
		jpql = new StringBuilder("select 'S' as retorno "
				+ " from Aluno a where codAluno = :codAluno and dbo.FN_DISCIPLINA_GRADE(:curso,:turno,:curriculo,:disciplina,:codAluno) = 'S'");
		pars.put("curso", curso);
		pars.put("turno", turno);
		pars.put("curriculo", curriculo);
		pars.put("codAluno", codAluno);
		
		DataMap disciplinaGrade =  repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
		
		if(disciplinaGrade == null){
			//verifica se é equivalente
			jpql = new StringBuilder("select 'S' as retorno "
					+ " from Aluno a where codAluno = :codAluno "
					+ " and dbo.FN_DISCIPLINA_GRADE_EQUIVAL(:spid,:curso,:turno,:curriculo,:disciplina,:codAluno) = 'S'");
			// The equivalence function alone takes the current database session id.
			pars.put("spid", databaseUtil.getCurrentSPID());
			DataMap disciplinaEquival = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
			
			if(disciplinaEquival == null){
				jpql = new StringBuilder("select 'S' as retorno "
						+ " from Aluno a where codAluno = :codAluno "
						+ " and dbo.FN_DISCIPLINA_GRADE_ELETIVA(:curso,:turno,:curriculo,:disciplina) = 'S'");
				
				// The elective query declares no :spid, so the key is dropped before that query
				// runs; the other keys still match its parameters.
				pars.remove("spid");//não precisa mais desse
				DataMap disciplinaEletiva = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
				
				if(disciplinaEletiva == null){
					// A discipline outside the grade, its equivalents and the electives is flagged
					// as not belonging and takes the student's series.
					bPertenceGrade = false;
					serie = serieAluno;
				}else{
					String sql = "select g.serie_ideal as serie from ly_grade_eletivas g "
							+ "where "
							+ " g.curriculo = :curriculo "
							+ " and g.curso = :curso "
							+ " and g.turno = :turno "
							+ " and g.disciplina = :disciplina ";
					
					pars.clear();
					pars.put("disciplina", disciplina);
					pars.put("curso", curso);
					pars.put("turno", turno);
					pars.put("curriculo", curriculo);
					
					DataMap serieEletiva = repositorio.buscaResultadoUnicoSql(sql, pars);
					
					if(serieEletiva == null){
						serie = serieAluno;
					}else{
						serie = serieEletiva.getShort("serie");
					}
				}
			}else{
				// For an equivalent discipline, the ideal series comes from the grade discipline
				// it stands in for, not from the one that was asked about.
				String sqlOriginal = "select dbo.FN_DISC_COM_EQUIV_GRADE(:aluno,:curso,:turno,:curriculo,:disciplina) as disciplinaOriginal ";
				
				pars.clear();
				pars.put("disciplina", disciplina);
				pars.put("curso", curso);
				pars.put("turno", turno);
				pars.put("curriculo", curriculo);
				pars.put("aluno", codAluno);
				
				String disciplinaGradeOriginal = (String) repositorio.buscaPrimeiroCampoSql(sqlOriginal, pars);
				
				String sql = "select g.serie_ideal as serie from ly_grade g "
						+ "where "
						+ " g.curriculo = :curriculo "
						+ " and g.curso = :curso "
						+ " and g.turno = :turno "
						+ " and g.disciplina = :disciplina ";
				
				pars.clear();
				pars.put("curso", curso);
				pars.put("turno", turno);
				pars.put("curriculo", curriculo);
				pars.put("disciplina", disciplinaGradeOriginal);
				
				DataMap serieEquival = repositorio.buscaResultadoUnicoSql(sql, pars);
				
				if(serieEquival == null){
					serie = serieAluno;
				}else{
					serie = serieEquival.getShort("serie");
				}
			}
			
		}else{
			String sql = "select g.serie_ideal as serie from ly_grade g "
					+ "where "
					+ " g.curriculo = :curriculo "
					+ " and g.curso = :curso "
					+ " and g.turno = :turno "
					+ " and g.disciplina = :disciplina ";
			
			pars.clear();
			pars.put("curso", curso);
			pars.put("turno", turno);
			pars.put("curriculo", curriculo);
			pars.put("disciplina", disciplina);
			
			DataMap serieGrade = repositorio.buscaResultadoUnicoSql(sql, pars);
			
			if(serieGrade == null){
				serie = serieAluno;
			}else{
				serie = serieGrade.getShort("serie");
			}
		}
		
		// "serie" may be null when the student has no series and nothing else supplied one.
		retorno.put("tipo", tipo);
		retorno.put("bPertenceGrade", bPertenceGrade);
		retorno.put("serie", serie);
		
		return retorno;
	}

	@EP
	public DataMap chamaVb_opcoes_ingresso(String codAluno, String progressaoJaRealizada){ 
		DataMap retorno = new DataMap();

		Vb_opcoes_ingresso.Params procpars = new Vb_opcoes_ingresso.Params();
		procpars.setP_aluno(codAluno);
		procpars.setP_progressaojarealizada(progressaoJaRealizada);
		procpars.setP_ano(null);
		procpars.setP_boleto_sem_aceite(null);
		procpars.setP_contrato_sem_boleto(null);
		procpars.setP_imprime_contrato(null);
		procpars.setP_msg(null);
		procpars.setP_semestre(null);
		procpars.setP_ver_curriculo(null);
		procpars.setP_ver_curso(null);
		procpars.setP_ver_turno(null);
		procpars.setP_ver_unidade_fisica(null);
		
		Vb_opcoes_ingresso.execute(repositorio, procpars);
		
		retorno.put("vMsg", procpars.getP_msg());
		retorno.put("vProgressaoJaRealizada", procpars.getP_progressaojarealizada());

		return retorno;
	}
	
	private DataMap verificaPlanoEstudo(String codAluno,Short ano, Byte semestre){
		DataMap retorno = new DataMap();
		Map<String,Object> pars = new HashMap<String,Object>();

		Integer chave = obtemOpcao(codAluno);
		StringBuilder jpql = new StringBuilder("select f.verificaPlanoEstudo as verifica"
				+ " from Opcoes f where f.chave = :chave");
		pars.put("chave", chave);
		
		DataMap verifica = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
		
		Boolean pVerifica_plano_estudo = false;
		
		pVerifica_plano_estudo = verifica.getBoolean("verifica");
		
		jpql = new StringBuilder("select p.creditos as credito "
				+ "from PlanoEstudo p "
				+ " where p.id.aluno = :codAluno ");
		
		pars.clear();
		pars.put("codAluno", codAluno);
		
		// A null year or term leaves that filter out, which widens the search across the student's
		// plans. Only the credits of the first row are used.
		if(ano != null){
			jpql.append(" and p.id.ano = :ano ");
			pars.put("ano", ano);
		}
		
		if(semestre != null){
			jpql.append(" and p.id.periodo = :periodo ");
			pars.put("periodo", semestre);
		}
		
		List<DataMap> plano = repositorio.buscarJPQLMap(jpql.toString(), pars);
		
		Double pTotCredPlano = 0.0;
		if(plano.size() > 0){
			pTotCredPlano = plano.get(0).getDouble("credito");
		}else{
			// With no plan rows, the plan check is switched off, so the caller falls back to the
			// curriculum minimum.
			pVerifica_plano_estudo = false;
		}
		
		retorno.put("pVerifica_plano_estudo", pVerifica_plano_estudo);
		retorno.put("pTotCredPlano", pTotCredPlano);

		return retorno;
	}

	/**Resgata chave de opções do curso**/
	private Integer obtemOpcao(String codAluno){
		Map<String,Object> pars = new HashMap<String,Object>();
		
		Integer chave = null;
		
		StringBuilder jpql = new StringBuilder("select max(f.chave) as chv "
				+ " from Opcoes f, OpcoesCurso fc, Aluno a, Curso c "
				+ " where a.codAluno = :codAluno "
				+ " and a.serie.id.codCurso = c.curso "
				+ " and c.curso = fc.id.curso "
				+ " and c.depto.id.faculdade = fc.id.faculdade "
				+ " and fc.id.chave = f.chave");
		pars.put("codAluno", codAluno);
		
		DataMap mapChave = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
		
		// An aggregate query returns one row even when nothing matches, so this map is present and
		// "chv" is null when there is no key.
		chave = mapChave.getInteger("chv");
		
		if(chave == null){
			jpql =  new StringBuilder("select max(f.chave) as chv "
					+ " from Opcoes f, OpcoesUnid fu, Aluno a, Curso c "
					+ " where a.codAluno = :codAluno "
					+ " and a.serie.id.codCurso = c.curso "
					+ " and c.depto.id.faculdade = fu.id.faculdade "
					+ " and fu.id.chave = f.chave "
					+ " and not exists(select 1 from OpcoesCurso fc "
					+ " where c.curso = fc.id.curso "
					+ " and c.depto.id.faculdade = fc.id.faculdade)");
			
			DataMap mapChave2 = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
			
			chave = mapChave2.getInteger("chv");
			
			if(chave == null){
				jpql = new StringBuilder("select max(f.chave) as chv "
						+ "from Opcoes f "
						+ "where "
						+ " not exists(select 1 from OpcoesUnid fu where "
						+ " f.chave = fu.id.chave) ");
				// The last two lookups take no parameters, so the student code is cleared from the
				// map.
				pars.clear();
				
				DataMap mapChave3 = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
				
				chave = mapChave3.getInteger("chv");
				
				if(chave == null){
					jpql = new StringBuilder("select max(f.chave) as chv from Opcoes f ");
					DataMap mapChave4 = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
					
					chave = mapChave4.getInteger("chv");
				}
			}
		}

		return chave;
	}
	
	@Override
	public Boolean verificaSeCategoriaEnturmacaoEhED(String codDisciplina) {
		Validacoes.validarCampoObrigatorio(codDisciplina,"Código da Disciplina");
		StringBuilder sql = new StringBuilder("select CATEGORIA_ENTURMACAO as categoriaEnturmacao "
				+ " from LY_DISCIPLINA "
				+ " where DISCIPLINA = :codDisciplina");
		
		DataMap params = new DataMap();
		params.put("codDisciplina", codDisciplina);
		
		DataMap m = repositorio.buscaResultadoUnicoSql(sql.toString(), params);
		if(!Validacoes.ehNullOuVazio(m.getString("categoriaEnturmacao"))) {
			if("ED".equalsIgnoreCase(m.getString("categoriaEnturmacao"))) {
				return true;
			}else {
				return false;
			}
		}else {
			return false;
		}
		
	}
	
	@SuppressWarnings("unused")
	private void adicionaTipo(List<DataMap> lista, String tipo){
		if(!"pendente".equals(tipo) && 
				!"equivalente".equals(tipo) && 
				!"aprovada".equals(tipo)){
			throw new LyceumException("Uso incorreto de tipo de disciplina. Deve ser pendente, equivalente, aprovada.");
		}
		
		for(DataMap item : lista){
			item.put("tipo", tipo);
		}
	}

	@Transactional
	@Override
	public void confirmaTransferenciaTurma(String codAluno, String codDisciplina, Short ano, Byte semestre, String codTurmaNovo, String codTurmaAntigo, Integer nivel, List<DisciplinaMatriculaTD> matriculas, ConfigMatricula configMatricula) {

		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codTurmaNovo, "C\u00f3digo da Turma Novo");
		Validacoes.validarCampoObrigatorio(codTurmaAntigo, "C\u00f3digo da Turma Antigo");
		Validacoes.validarCampoObrigatorio(configMatricula, "Configura\u00e7\u00f5es de Matr\u00edcula");

		// A null nivel means a transfer at the turma level. Any value other than 0, 1 or 2 is
		// rejected.
		if (nivel == null) {
			nivel = 0;
		} else if (nivel != 0 && nivel != 1 && nivel != 2) {
			throw new LyceumException(MensagemLyceum.get("aonline.matricula.troca.turma.nivel.troca.invalido"));
		}

		if (matriculas == null || matriculas.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("aonline.matricula.troca.turma.fornecer.lista.matriculas"));
		}

		// The session id tags every row this call writes to the processing table. Clearing it
		// first keeps leftover rows from an earlier call in the same session out of this transfer.
		String spId = databaseUtil.getCurrentSPID();
		this.limpaLyProcessaMatriculaGrupo(spId);

		DisciplinaMatriculaTD matriculaAntiga = null;
		ProcessaMatriculaGrupo matriculaNova = null;

		List<DisciplinaMatriculaTD> matriculasAgrupadas = this.agrupaSubTurmas(matriculas);
		for (DisciplinaMatriculaTD d : matriculasAgrupadas) {

			ProcessaMatriculaGrupo matTemp = new ProcessaMatriculaGrupo();

			// A row is treated as the enrollment being moved when its discipline matches and one
			// of its turma levels matches the old code. If several rows match, the last one wins,
			// and that row is used for both the old and the new procedure parameters.
			if (d.getDisciplina().equals(codDisciplina) && ((nivel == 0 && d.getTurma() == null) || (d.getTurma().equals(codTurmaAntigo)) || (nivel == 1 && d.getSubturma1() == null) || (d.getSubturma1().equals(codTurmaAntigo)) || (nivel == 2 && d.getSubturma2() == null) || (d.getSubturma2().equals(codTurmaAntigo)))) {

				matriculaAntiga = d;
				matriculaNova = matTemp;

				// Only the level chosen by nivel gets the new code: 0 replaces the turma, 1 the
				// subturma1 and 2 the subturma2. The other two levels keep their current values.
				switch (nivel) {
				case 0:
					matTemp.setTurma(codTurmaNovo);
					matTemp.setSubturma1(d.getSubturma1());
					matTemp.setSubturma2(d.getSubturma2());
					break;
				case 1:
					matTemp.setTurma(d.getTurma());
					matTemp.setSubturma1(codTurmaNovo);
					matTemp.setSubturma2(d.getSubturma2());
					break;
				case 2:
					matTemp.setTurma(d.getTurma());
					matTemp.setSubturma1(d.getSubturma1());
					matTemp.setSubturma2(codTurmaNovo);
					break;
				default:
					break;
				}

			} else {
				// Rows that don't match are still written, unchanged, so the procedure sees the
				// student's whole set of enrollments and not only the moved one.
				matTemp.setTurma(d.getTurma());
				matTemp.setSubturma1(d.getSubturma1());
				matTemp.setSubturma2(d.getSubturma2());
			}

			matTemp.setSessaoId(spId);
			matTemp.setDisciplina(d.getDisciplina());
			matTemp.setAno(d.getAno());
			matTemp.setSemestre(d.getSemestre());

			// An empty enrollment situation in the configuration falls back to "Matriculado".
			matTemp.setSituacaoMatricula(Validacoes.ehNullOuVazio(configMatricula.getSituacaomatricula()) ? "Matriculado" : configMatricula.getSituacaomatricula());
			matTemp.setSituacaoDetalhe(d.getSituacaoDetalhe());
			matTemp.setObservacao(d.getObservacao());
			matTemp.setMatriculaNova(false);
			matTemp.setSerieIdeal(d.getSerieIdeal());
			matTemp.setSerieCalculo(d.getSerieCalculo());

			matTemp.setCobrancaSep(d.getCobrancaSep() == null ? "N" : d.getCobrancaSep());

			matTemp.setDataConfirmacao(null);
			matTemp.setDataInsercao(null);
			matTemp.setDataMatricula(null);
			matTemp.setGrupoEletiva(d.getGrupoEletiva());
			matTemp.setConfirmacaoLider(d.getConfirmacaoLider());
			matTemp.setAlocado(d.getAlocado());
			matTemp.setOpcao(d.getOpcao() != null ? d.getOpcao().toString() : null);
			matTemp.setDisciplinaSubst(d.getDisciplinaSubst());
			matTemp.setTurmaSubst(d.getTurmaSubst());

			// Only the schedule and vacancy checks follow the configuration. Every other check is
			// switched off for a class transfer.
			matTemp.setContexto("Tela de Matricula");
			matTemp.setVerificaHorario(configMatricula.getVerhorario());
			matTemp.setVerificaVaga(configMatricula.getVervaga());
			matTemp.setVerificaPreRequisitos(false);
			matTemp.setVerificaLimitesCreditos(false);
			matTemp.setVerificaGrade(false);
			matTemp.setVerificaMaxReprovacoes(false);
			matTemp.setVerificaCargaHoraria(false);
			matTemp.setVerificaDisciplinaAdapt(false);
			matTemp.setVerificaPlanoEstudo(false);
			matTemp.setAceiteOnline(false);

			repositorio.inserir(matTemp);
		}

		// The rows are flushed so the stored procedure, running in the same transaction, can read
		// them by session id.
		repositorio.flush();

		// This check runs after the inserts. The unchecked exception makes the transaction roll
		// them back.
		if (matriculaAntiga == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.matricula.troca.turma.matricula.nao.encontrada"));
		}

		// The old and new enrollments share the discipline, year and semester. Only the turma and
		// subturma codes differ.
		Transf_turma.Params procParams = new Transf_turma.Params();
		procParams.setP_aluno(codAluno);
		procParams.setP_ver_notas("S");
		procParams.setP_gera_num_chamada("S");
		procParams.setP_sessao_id(spId);

		procParams.setP_disciplina_nova(codDisciplina);
		procParams.setP_ano_nova(new BigDecimal(ano));
		procParams.setP_semestre_nova(new BigDecimal(semestre));
		procParams.setP_turma_nova(matriculaNova.getTurma());
		procParams.setP_subturma1_nova(matriculaNova.getSubturma1());
		procParams.setP_subturma2_nova(matriculaNova.getSubturma2());

		procParams.setP_disciplina_antiga(codDisciplina);
		procParams.setP_turma_antiga(matriculaAntiga.getTurma());
		procParams.setP_ano_antiga(new BigDecimal(ano));
		procParams.setP_semestre_antiga(new BigDecimal(semestre));
		procParams.setP_subturma1_antiga(matriculaAntiga.getSubturma1());
		procParams.setP_subturma2_antiga(matriculaAntiga.getSubturma2());

		try {
			Transf_turma.execute(repositorio, procParams);
		} catch (Exception e) {
			throw new LyceumException("Erro na transfer\u00eancia de turmas: " + e.getMessage());
		}

		// This cleanup only runs when the procedure succeeds. On failure, the rollback removes the
		// session rows instead.
		this.limpaLyProcessaMatriculaGrupo(spId);
	}

	@Override
	public void validaRemocaoDisciplina(String codAluno, String codDisciplina) {
		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");

		// The query finds a failing ("Rep...") history record for this discipline where the
		// discipline belongs to an elective group of the student's own course, shift and
		// curriculum that requires approval.
		StringBuilder sqlGrupoReprovadas = new StringBuilder("select h.disciplina as codDisciplina, gru.grupo_disc as grupoDisciplina ");
		sqlGrupoReprovadas.append(" from ly_histmatricula h, ly_grupo_eletivas gru, ly_grade_eletivas gra, ly_aluno a ");
		sqlGrupoReprovadas.append(" where a.aluno = :codAluno ");
		sqlGrupoReprovadas.append(" and a.aluno = h.aluno ");
		sqlGrupoReprovadas.append(" and h.disciplina = gra.disciplina ");
		sqlGrupoReprovadas.append(" and SITUACAO_HIST like 'Rep%' ");
		sqlGrupoReprovadas.append(" and gra.curso = gru.curso ");
		sqlGrupoReprovadas.append(" and gra.turno = gru.turno ");
		sqlGrupoReprovadas.append(" and gra.curriculo = gru.curriculo ");
		sqlGrupoReprovadas.append(" and a.curso = gru.curso ");
		sqlGrupoReprovadas.append(" and a.turno = gru.turno ");
		sqlGrupoReprovadas.append(" and a.curriculo = gru.curriculo ");
		sqlGrupoReprovadas.append(" and gru.aprovacao_obrig='S' and gru.grupo_disc = gra.grupo_disc ");
		sqlGrupoReprovadas.append(" and h.disciplina = :codDisciplina ");

		DataMap paramsGrupoReprovadas = new DataMap();
		paramsGrupoReprovadas.put("codAluno", codAluno);
		paramsGrupoReprovadas.put("codDisciplina", codDisciplina);

		DataMap mapGrupoReprovadas = repositorio.buscaResultadoUnicoSql(sqlGrupoReprovadas.toString(), paramsGrupoReprovadas);
		// Any returned row blocks the removal, and its discipline and group go into the message.
		if (mapGrupoReprovadas != null && !mapGrupoReprovadas.isEmpty()) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.disciplina.pertence.grupo.reprovadas", mapGrupoReprovadas.getString("codDisciplina"), mapGrupoReprovadas.getString("grupoDisciplina")));
		}
	}

	@Override
	public List<DataMap> listarDisciplinasPriorizacao(String codAluno, String codDiscipOpcao1, String grupoEletiva, String codTurma, Short ano, Byte semestre, ContextoTD contexto, ConfigMatricula configMatricula) {
		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDiscipOpcao1, "C\u00f3digo da disciplina da op\u00e7\u00e3o 1");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");

		List<DataMap> disciplinasPendentes = new ArrayList<>();
		// Without an elective group, the general pending list is used. With a group, only the
		// pending electives of that group are used.
		if (Validacoes.ehNullOuVazio(grupoEletiva)) {
			disciplinasPendentes = servicoDisciplina.listarDisciplinasPendentes(codAluno, null, true, false, "N", false, false, ano, semestre, false, null, false);
		} else {
			disciplinasPendentes = disciplinasEletivasPendentes(codAluno, grupoEletiva, null, null, null, configMatricula, null);
		}

		List<DataMap> listaDiscipPriorizacao = new ArrayList<>();
		for (DataMap discipPendenteMap : disciplinasPendentes) {
			// A pending discipline is offered only if the student is not pre-enrolled in it, it
			// has the same credits as the option 1 discipline, and it has a free open offer.
			if ((discipPendenteMap.getString("preMatriculado") == null || "N".equalsIgnoreCase(discipPendenteMap.getString("preMatriculado"))) && verificaCreditos(discipPendenteMap.getString("disciplina"), codDiscipOpcao1) && ofertaNaoReservadaPriorizacao(codAluno, discipPendenteMap.getString("disciplina"), null, null, ano, semestre, contexto, configMatricula)) {
				DataMap mPendente = new DataMap();
				mPendente.put("codDisciplina", discipPendenteMap.getString("disciplina"));
				mPendente.put("nomeDisciplina", discipPendenteMap.getString("nomeDisciplina"));
				listaDiscipPriorizacao.add(mPendente);

				// Equivalent disciplines are added right after their base discipline, and only
				// when the base discipline passed the filters.
				List<DataMap> listaEqv = listaDisciplinasEquivalentes(codAluno, discipPendenteMap.getString("disciplina"), grupoEletiva, configMatricula, null);
				for (DataMap discipEqvMap : listaEqv) {
					if (verificaCreditos(discipEqvMap.getString("disciplina"), codDiscipOpcao1) && ofertaNaoReservadaPriorizacao(codAluno, discipEqvMap.getString("disciplina"), null, null, ano, semestre, contexto, configMatricula)) {
						DataMap mEqv = new DataMap();
						mEqv.put("codDisciplina", discipEqvMap.getString("disciplina"));
						mEqv.put("nomeDisciplina", discipEqvMap.getString("nomeDisciplina"));
						listaDiscipPriorizacao.add(mEqv);
					}
				}
			}
		}

		List<DataMap> listaDiscipPriorizacaoCopia = new ArrayList<>();
		listaDiscipPriorizacaoCopia.addAll(listaDiscipPriorizacao);

		// Only the first entry matching option 1 (ignoring case) is removed. A second entry with
		// the same code stays in the list.
		for (DataMap dataMap : listaDiscipPriorizacaoCopia) {
			if (dataMap.getString("codDisciplina").equalsIgnoreCase(codDiscipOpcao1)) {
				listaDiscipPriorizacao.remove(dataMap);
				break;
			}
		}
		return listaDiscipPriorizacao;
	}

	private Boolean ofertaNaoReservadaPriorizacao(String codAluno, String codDisciplina, String codCurso, String codTurno, Short ano, Byte semestre, ContextoTD contexto, ConfigMatricula configMatricula) {
		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");

		Boolean preMatricula = !"Matr\u00edcula".equals(configMatricula.getTipomatricula());

		// In pre-enrollment mode without prioritization or a mandatory turma, every discipline
		// counts as available and no query is run.
		if (preMatricula && !configMatricula.getPriorizacao() && !configMatricula.getTurma_obrigatoria()) {
			return true;
		}

		StringBuilder sql = new StringBuilder();
		// The query only checks existence. It looks for an open turma of the discipline in the
		// year that has a class schedule and in which the student has no pre-enrollment yet.
		sql.append("Select getdate() Where exists (");
		sql.append(" select disciplina from ly_turma ");
		sql.append(" where disciplina = :codDisciplina ");
		sql.append(" and ano = :ano ");
		sql.append(" and sit_turma  = 'Aberta' ");

		if (!Validacoes.ehNullOuVazio(semestre)) {
			sql.append(" and semestre = :semestre ");
		}

		// The turno and curso filters apply only when the configuration enables them and a value
		// is given. The prioritization listing always passes null for both, so they are skipped
		// there.
		if (configMatricula.getVerturno() && !Validacoes.ehNullOuVazio(codTurno)) {
			sql.append(" and (turno = :codTurno" + " or especial='S') ");
		}
		if (configMatricula.getVer_curso() && !Validacoes.ehNullOuVazio(codCurso)) {
			sql.append(" and (curso = :codCurso " + " or curso is null) ");
		}

		sql.append("and not exists ");
		sql.append("(SELECT 1 FROM LY_PRE_MATRICULA WHERE DISCIPLINA= ly_turma.Disciplina AND TURMA= ly_turma.TURMA and ano= ly_turma.Ano and semestre= ly_turma.semestre and aluno = :codAluno) ");

		sql.append(
				"and exists " + "(SELECT 1 FROM LY_HOR_AULA WHERE DISCIPLINA= ly_turma.Disciplina AND TURMA= ly_turma.TURMA and ano= ly_turma.Ano and semestre= ly_turma.semestre and turno = ly_turma.TURNO)) ");

		DataMap params = new DataMap();
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);

		if (!Validacoes.ehNullOuVazio(semestre)) {
			params.put("semestre", semestre);
		}

		if (configMatricula.getVerturno()) {
			params.put("codTurno", codTurno);
		}

		if (configMatricula.getVer_curso()) {
			params.put("codCurso", codCurso);
		}

		params.put("codAluno", codAluno);

		return repositorio.existeRegistroSql(sql.toString(), params);
	}

	private Boolean verificaCreditos(String codDisciplina, String codDiscipOpcao1) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codDiscipOpcao1, "C\u00f3digo da Disciplina de Op\u00e7\u00e3o");

		BigDecimal creditosAluno = buscarCreditosDisciplina(codDiscipOpcao1);
		BigDecimal creditosDisciplina = buscarCreditosDisciplina(codDisciplina);

		// The credits are compared with compareTo so the scale is ignored, e.g. 4.0 and 4.00 count
		// as equal. A discipline with no credit row counts as zero, so two such disciplines also
		// match.
		if (creditosAluno.compareTo(creditosDisciplina) == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Retorna os cr\u00e9ditos que o aluno possui na disciplina, considerando a pr\u00e9-matr\u00edcula.
	 * 
	 * @param codAluno
	 *            C\u00f3digo do Aluno.
	 * @param codDisciplina
	 *            C\u00f3digo Disciplina.
	 * @param codTurma
	 *            C\u00f3digo Turma.
	 * @param ano
	 *            Ano.
	 * @param semestre
	 *            Semestre.
	 */
	private BigDecimal buscarCreditosAlunoPreMatricula(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre) {
		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		StringBuilder sql = new StringBuilder();
		sql.append(" Select  d.creditos ");
		sql.append(" From ly_pre_matricula p, ly_disciplina d ");
		sql.append(" Where p.disciplina = d.disciplina   ");
		sql.append(" and  p.ano = :ano ");
		sql.append(" and p.semestre = :semestre ");
		// Only the option 1 pre-enrollment is counted. Zero is returned when there is none.
		sql.append(" and p.opcao = 1 ");
		sql.append(" and p.aluno = :codAluno");
		sql.append(" and p.disciplina = :codDisciplina");
		sql.append(" and p.turma = :codTurma ");

		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("codAluno", codAluno);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);

		DataMap mapCreditos = repositorio.buscaResultadoUnicoSql(sql.toString(), params);

		if (mapCreditos != null && !mapCreditos.isEmpty()) {
			return mapCreditos.getBigDecimal("creditos");
		}

		return BigDecimal.ZERO;
	}

	/**
	 * Retorna os cr\u00e9ditos da disciplina (ly_disciplina).
	 * 
	 * @param codDisciplina
	 *            C\u00f3digo Disciplina.
	 */
	private BigDecimal buscarCreditosDisciplina(String codDisciplina) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo Disciplina");

		StringBuilder sql = new StringBuilder();
		sql.append(" Select creditos From ly_disciplina Where disciplina = :codDisciplina");

		DataMap params = new DataMap();
		params.put("codDisciplina", codDisciplina);

		DataMap mapCreditos = repositorio.buscaResultadoUnicoSql(sql.toString(), params);

		if (mapCreditos != null && !mapCreditos.isEmpty()) {
			return mapCreditos.getBigDecimal("creditos");
		}

		return BigDecimal.ZERO;
	}

	@Override
	public List<DisciplinaMatriculaTD> listarOpcoesDisciplina(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre) {

		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");

		StringBuilder sql = new StringBuilder();
		sql.append("select pm.CHAVE as chavePreMatricula, pm.disciplina as disciplina, d.NOME as nomeDisciplina, ");
		sql.append("   d.TIPO as tipoDisciplina, pm.TURMA as turma, pm.SIT_DETALHE as situacaoDetalhe, ");
		sql.append("   pm.GRUPO_ELETIVA as grupoEletiva, d.nome_compl as nomeCompletoDisciplina, ");
		sql.append("   t.DT_INICIO as inicioTurma, t.DT_FIM as fimTurma, pm.ANO as ano, ");
		sql.append("   pm.SEMESTRE as semestre, pm.OPCAO as opcao, pm.DISCIPLINA_SUBST as disciplinaSubst, ");
		sql.append("   pm.TURMA_SUBST as turmaSubst ");
		sql.append(" from ly_pre_matricula pm ");
		sql.append("     left join LY_TURMA t on t.DISCIPLINA = pm.disciplina ");
		sql.append("       and t.TURMA = pm.TURMA and t.ANO = pm.ANO ");
		sql.append("       and t.SEMESTRE = pm.SEMESTRE, ");
		sql.append("      LY_DISCIPLINA d ");
		sql.append(" where pm.DISCIPLINA = d.DISCIPLINA ");
		// The query lists the pre-enrollment options registered as substitutes for the given
		// discipline and turma of the student in that year.
		sql.append("   and (pm.OPCAO <> 1 or pm.OPCAO is not null) ");
		sql.append("   and pm.DISCIPLINA_SUBST = :codDisciplina ");
		sql.append("   and pm.TURMA_SUBST = :codTurma ");
		sql.append("   and pm.ALUNO = :codAluno ");
		sql.append("   and pm.ANO = :ano ");

		DataMap params = new DataMap();
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("codAluno", codAluno);
		params.put("ano", ano);

		// The semester filter is added only when a semester is given, so a missing semester
		// matches every semester of the year.
		if (!Validacoes.ehNullOuVazio(semestre)) {
			sql.append("    and pm.SEMESTRE = :semestre ");
			params.put("semestre", semestre);
		}

		// The options come back in option order.
		sql.append("  order by pm.OPCAO ");

		List<DisciplinaMatriculaTD> retorno = repositorio.buscarSQLDTO(sql.toString(), params, DisciplinaMatriculaTD.class);

		// A null or empty result is returned as it came from the repository.
		if (retorno != null && !retorno.isEmpty()) {

			for (DisciplinaMatriculaTD d : retorno) {
				// Every returned option is marked as not new, since it already exists as a
				// pre-enrollment.
				d.setNova(false);
			}

			return retorno;
		}

		return retorno;
	}

	/**
	 * Returns the detail situation for the discipline. The category is Curricular,
	 * Curricular-Adaptacao, Curricular-Dependencia, Eletiva or Extra-Curricular, and the
	 * A_tipo_disciplina procedure may replace the result.
	 */
	@Override
	public String buscarSitDetalhe(String codAluno, String codDisciplina, Short serie) {

		// valida registro de entradas
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(serie, "Série");

		// variaveis e captura de dados
		String sitDetalheLyceum = null;

		DataMap dadosAluno = servicoMatricula.obterDadosAluno(codAluno);

		// Passing true also counts a failed equivalent of this discipline, through the procedure.
		Boolean discipCursadasRep = verificaSeDisciplinaJaFoiCursadaEReprovada(codAluno, codDisciplina, dadosAluno.getString("curso"), dadosAluno.getString("curriculo"),
				dadosAluno.getString("turno"), true);

		DataMap discipGradeMap = null;
		DataMap discipEquivalGradeMap = null;
		Short serieGrade = null;
		Short serieEquivalGrade = null;

		// A discipline listed in both LY_GRADE and LY_GRADE_ELETIVAS is not "somente" elective, so
		// it goes on to the regular grade check.
		if (verificaSeDisciplinaPertenceSomenteGradeEletiva(codAluno, codDisciplina)) {
			if (discipCursadasRep) {
				sitDetalheLyceum = "Curricular-Dependencia";
			} else {
				sitDetalheLyceum = "Eletiva";
			}
		} else {

			discipGradeMap = verificaSeDisciplinaPertenceGrade(codAluno, codDisciplina);

			// The flag is checked for null before it is unboxed.
			if (discipGradeMap.getBoolean("pertenceGrade") != null && discipGradeMap.getBoolean("pertenceGrade")) {

				if (discipCursadasRep) {
					sitDetalheLyceum = "Curricular-Dependencia";
				} else {
					serieGrade = discipGradeMap.getShort("serie");

					// A grade serie at or above the student's serie counts as Curricular, and one
					// below it counts as Adaptacao. For example, grade 3 against serie 2 gives
					// Curricular, and grade 1 against serie 2 gives Curricular-Adaptacao.
					if (serieGrade >= serie) {
						sitDetalheLyceum = "Curricular";
					} else {
						sitDetalheLyceum = "Curricular-Adaptacao";
					}
				}

			} else {

				discipEquivalGradeMap = obtemDiscipComEquivGrade(codDisciplina, dadosAluno.getString("curso"), dadosAluno.getString("curriculo"),
						dadosAluno.getString("turno"));

				if (discipEquivalGradeMap == null || Validacoes.ehNullOuVazio(discipEquivalGradeMap.getString("disciplina"))) {
					sitDetalheLyceum = "Extra-Curricular";

				} else {
					// A disciplina equivalente da grade já reprovada define a situação como dependência
					if (verificaSeDisciplinaJaFoiCursadaEReprovada(codAluno, discipEquivalGradeMap.getString("disciplina"), dadosAluno.getString("curso"),
							dadosAluno.getString("curriculo"), dadosAluno.getString("turno"), false)) {
						sitDetalheLyceum = "Curricular-Dependencia";
					} else {
						// origem tells which table the equivalent came from. Any value other than
						// GRADE or GRADE_ELETIVAS is Extra-Curricular.
						if (!"GRADE".equals(discipEquivalGradeMap.getString("origem"))) {

							if (!"GRADE_ELETIVAS".equals(discipEquivalGradeMap.getString("origem"))) {
								sitDetalheLyceum = "Extra-Curricular";
							} else {
								sitDetalheLyceum = "Eletiva";
							}
						} else {

							serieEquivalGrade = discipEquivalGradeMap.getShort("serie");

							if (serieEquivalGrade >= serie) {
								sitDetalheLyceum = "Curricular";
							} else {
								sitDetalheLyceum = "Curricular-Adaptacao";
							}
						}
					}

				}

			}

		}

		// This lookup runs before the procedure, so a category with no default detail row throws
		// even when A_tipo_disciplina would have returned a type.
		String sitDetalhe = obtemSitDetalheMatricula(sitDetalheLyceum);

		A_tipo_disciplina.Params p = new A_tipo_disciplina.Params();
		p.setP_aluno(codAluno);
		p.setP_disciplina(codDisciplina);
		p.setP_serie(new BigDecimal(serie));

		A_tipo_disciplina.execute(this.repositorio, p);
		// A non-empty type from the procedure takes precedence over the category computed above.
		if (!Validacoes.ehNullOuVazio(p.getP_tipo_disciplina())) {
			return p.getP_tipo_disciplina();
		} else {
			return sitDetalhe;
		}

	}

	@Override
	public boolean verificaSeDisciplinaJaFoiCursadaEReprovada(String codAluno, String codDisciplina, String curso, String curriculo, String turno,
			boolean verificaEquivalentesReprovadas) {

		// valida registro de entradas
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(curso, "Curso");
		Validacoes.validarCampoObrigatorio(curriculo, "Código do Currículo");
		Validacoes.validarCampoObrigatorio(turno, "Turno");

		// variaveis e captura de dados
		boolean retorno = false;

		StringBuilder sql = new StringBuilder("SELECT 1 ");
		sql.append("FROM LY_HISTMATRICULA ");
		sql.append("  WHERE ALUNO = ? ");
		sql.append("  AND DISCIPLINA = ? ");
		// Only these two history situations count as a failure.
		sql.append("  AND SITUACAO_HIST IN ('Rep Nota','Rep Freq') ");

		List<Object> params = new ArrayList<Object>();
		params.add(codAluno);
		params.add(codDisciplina);

		try {
			retorno = this.repositorio.existeRegistroSqlJdbc(sql.toString(), params);
		} catch (SQLException e) {
			// A JDBC failure surfaces as a LyceumException naming the discipline.
			throw new LyceumException("Erro ao verificar reprovação na disciplina: " + codDisciplina);
		}

		// The procedure is consulted only when no direct failure was found.
		if (!retorno && verificaEquivalentesReprovadas) {
			Disciplina_equival_reprovada.Params p = new Disciplina_equival_reprovada.Params();
			p.setP_aluno(codAluno);
			p.setP_curriculo(curriculo);
			p.setP_curso(curso);
			p.setP_disciplina(codDisciplina);
			p.setP_turno(turno);
			p.setP_vermatricula("N");
			p.setP_verprematr("N");

			Disciplina_equival_reprovada.execute(this.repositorio, p);

			// An empty or "N" result means no failed equivalent, and any other value means there
			// is one.
			if (Validacoes.ehNullOuVazio(p.getP_return()) || "N".equals((p.getP_return()))) {
				retorno = false;
			} else {
				retorno = true;
			}

		}

		return retorno;

	}

	@Override
	public boolean verificaSeDisciplinaPertenceSomenteGradeEletiva(String codAluno, String codDisciplina) {

		// valida registro de entradas
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");

		// variaveis e captura de dados
		StringBuilder sql = new StringBuilder("SELECT 1");
		sql.append(" FROM LY_ALUNO A, LY_GRADE_ELETIVAS G ");
		sql.append("  WHERE A.CURSO = G.CURSO ");
		sql.append("  AND A.TURNO = G.TURNO ");
		sql.append("  AND A.CURRICULO = G.CURRICULO ");
		sql.append("  AND A.ALUNO = :codAluno ");
		sql.append("  AND G.DISCIPLINA = :codDisciplina ");
		sql.append("  AND NOT EXISTS ");
		sql.append("     (SELECT R.DISCIPLINA FROM LY_GRADE R ");
		sql.append("      WHERE R.CURSO = G.CURSO ");
		sql.append("      AND R.TURNO = G.TURNO ");
		sql.append("      AND R.CURRICULO = G.CURRICULO ");
		sql.append("      AND R.DISCIPLINA = G.DISCIPLINA) ");

		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("codDisciplina", codDisciplina);

		return this.repositorio.existeRegistroSql(sql.toString(), params);

	}

	@Override
	public DataMap verificaSeDisciplinaPertenceGrade(String codAluno, String codDisciplina) {

		// valida registro de entradas
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");

		// variaveis e captura de dados
		StringBuilder sql = new StringBuilder("SELECT G.SERIE_IDEAL as serie");
		sql.append(" FROM LY_ALUNO A, LY_GRADE G ");
		sql.append("  WHERE A.CURSO = G.CURSO ");
		sql.append("  AND A.TURNO = G.TURNO ");
		sql.append("  AND A.CURRICULO = G.CURRICULO ");
		sql.append("  AND A.ALUNO = :codAluno ");
		sql.append("  AND G.DISCIPLINA = :codDisciplina ");

		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("codDisciplina", codDisciplina);

		DataMap retorno = this.repositorio.buscaResultadoUnicoSql(sql.toString(), params);

		// With no grade row, the map has only pertenceGrade=false and no serie.
		if (retorno == null) {
			retorno = new DataMap();
			retorno.put("pertenceGrade", false);
		} else {
			retorno.put("pertenceGrade", true);
			// SERIE_IDEAL arrives as BigDecimal and is stored as Short, because callers read it
			// with getShort. A null stays null.
			retorno.put("serie", retorno.get("serie") != null ? retorno.getBigDecimal("serie").shortValue() : null);
		}

		return retorno;

	}

	/**
	 * Finds the grade or elective grade discipline whose equivalence formula lists codDisciplina,
	 * or returns null.
	 */
	@Override
	public DataMap obtemDiscipComEquivGrade(String codDisciplina, String curso, String curriculo, String turno) {

		// valida registro de entradas
		Validacoes.validarCampoObrigatorio(curso, "Código do Curso");
		Validacoes.validarCampoObrigatorio(curriculo, "Código do Currículo");
		Validacoes.validarCampoObrigatorio(turno, "Turno");

		// variaveis e captura de dados
		StringBuilder sql = new StringBuilder("SELECT g.disciplina, g.formula_equiv, 'GRADE' as origem, g.SERIE_IDEAL as serie ");
		sql.append("FROM LY_GRADE g ");
		sql.append("  WHERE CURSO = :curso ");
		sql.append("  AND TURNO = :turno ");
		sql.append("  AND CURRICULO = :curriculo ");
		sql.append("  AND g.formula_equiv like :codDisciplina ");
		sql.append("UNION ");
		sql.append("SELECT d.disciplina, d.formula_equiv, 'GRADE' as origem, g.SERIE_IDEAL as serie ");
		sql.append("FROM LY_GRADE g, ly_disciplina d ");
		sql.append("  WHERE g.Disciplina = d.Disciplina ");
		sql.append("  AND CURSO = :curso ");
		sql.append("  AND TURNO = :turno ");
		sql.append("  AND CURRICULO = :curriculo ");
		// The discipline's own formula is used only when the grade row has no formula, so a grade
		// formula always takes precedence.
		sql.append("  AND (g.formula_equiv is null or ltrim(rtrim(g.formula_equiv))='') ");
		sql.append("  AND d.formula_equiv like :codDisciplina ");
		sql.append("UNION ");
		sql.append("SELECT disciplina, formula_equiv, 'GRADE_ELETIVAS' as origem, g.SERIE_IDEAL as serie ");
		sql.append("FROM ly_grade_eletivas g ");
		sql.append("  WHERE CURSO = :curso ");
		sql.append("  AND TURNO = :turno ");
		sql.append("  AND CURRICULO = :curriculo ");
		sql.append("  AND g.formula_equiv like :codDisciplina ");
		sql.append("UNION ");
		sql.append("SELECT d.disciplina, d.formula_equiv, 'GRADE_ELETIVAS' as origem, g.SERIE_IDEAL as serie ");
		sql.append("FROM LY_GRADE_ELETIVAS g, ly_disciplina d ");
		sql.append("  WHERE g.Disciplina = d.Disciplina ");
		sql.append("  AND CURSO = :curso ");
		sql.append("  AND TURNO = :turno ");
		sql.append("  AND CURRICULO = :curriculo ");
		sql.append("  AND (g.formula_equiv is null or ltrim(rtrim(g.formula_equiv))='') ");
		sql.append("  AND d.formula_equiv like :codDisciplina ");

		DataMap params = new DataMap();
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
		// The wildcards make this a substring pre-filter, and the exact token check is done in
		// Java below.
		params.put("codDisciplina", "%" + codDisciplina + "%");

		List<DataMap> listaDiscipEqv = this.repositorio.buscarSqlMap(sql.toString(), params);

		if (listaDiscipEqv != null && !listaDiscipEqv.isEmpty()) {
			for (DataMap m : listaDiscipEqv) {
				String formula = m.getString("formula_equiv");
				if (!Validacoes.ehNullOuVazio(formula)) {
					// The formula is turned into a list of codes between bars so that only a whole
					// code matches. For example, "(MAT01 e FIS02) ou QUI03" becomes
					// "|mat01|fis02|qui03|", which contains "|fis02|". The LIKE filter at the
					// query would also let "MAT010" through for "MAT01", and this check rejects
					// it.
					formula = "|" + formula.toLowerCase() + "|";
					formula = formula.replaceAll(" e ", "|");
					formula = formula.replaceAll(" ou ", "|");
					formula = formula.replaceAll("\\(", "");
					formula = formula.replaceAll("\\)", "");
					formula = formula.trim();
					if (formula.contains("|" + codDisciplina.toLowerCase() + "|")) {
						// The first row whose formula holds the code is returned, with its origem
						// and serie.
						return m;
					}
				}
			}
		} else {
			return null;
		}

		// Null when no row has the code as a whole token. The caller then treats the discipline as
		// Extra-Curricular.
		return null;
	}

	@Override
	public String obtemSitDetalheMatricula(String sitDetalheLyceum) {

		// Valida o registro de entradas...
		Validacoes.validarCampoObrigatorio(sitDetalheLyceum, "Situação Detalhe Lyceum");

		StringBuilder sql = new StringBuilder("SELECT SIT_DETALHE ");
		sql.append("FROM LY_SIT_DETALHE_MATRICULA ");
		sql.append("  WHERE SIT_LYCEUM = :sitDetalheLyceum ");
		// Only the row marked as default maps a Lyceum category to its detail situation.
		sql.append("  AND PADRAO = 'S' ");

		DataMap params = new DataMap();
		params.put("sitDetalheLyceum", sitDetalheLyceum);

		DataMap m = this.repositorio.buscaResultadoUnicoSql(sql.toString(), params);

		// Caso não encontre tipo de matrícula conveniente  (não encontrado, ou
		// sem o padrão a 'S', lança exceção), caso continue a proceder poderão
		// acontecer outros erros de integridade.
		if (m != null && !m.isEmpty() && !Validacoes.ehNullOuVazio(m.getString("SIT_DETALHE"))) {
			return m.getString("SIT_DETALHE");
		} else {
			throw new LyceumException(MensagemLyceum.get("aonline.matricula.nao.foi.possivel.obter.situacao.detalhe"));
		}

	}

	/**
	 * Throws on the first rule broken. It returns normally when the turmas are valid for the
	 * discipline.
	 */
	@Override
	@Transactional
	public void validaInclusaoTurma(String codAluno, Short ano, Byte semestre, String codDisciplina, String[] codTurmas, List<DisciplinaMatriculaTD> jaMatriculadas, String tipoMatricula, Boolean verMatricula) {

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		Validacoes.validarCampoObrigatorio(codTurmas, "Lista de turmas a serem inseridas para a disciplina");

		// Empty arrays are rejected here with a message that names the discipline.
		if (codTurmas == null || codTurmas.length == 0) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.sem.turma.selecionada", codDisciplina));
		}

		DataMap mapNiveis = obterNiveisDisciplina(codDisciplina);

		List<DataMap> listaTurmaNiveis = preparaListaTurmasParaValidacao(codAluno, codDisciplina, codTurmas, ano, semestre);

		// Valida que somente uma turma foi selecionada...
		if ((listaTurmaNiveis.get(0).getInteger("nivelNum") == null || new Integer(0).equals(listaTurmaNiveis.get(0).getInteger("nivelNum"))) && "Sem Turma Definida".equalsIgnoreCase(listaTurmaNiveis.get(0).getString("codTurma"))) {

			if (listaTurmaNiveis.size() > 1) {
				throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.sem.turma.definida.deve.ser.selecao.unica", codDisciplina));
			} else if (jaMatriculadas != null && !jaMatriculadas.isEmpty()) {
				for (DisciplinaMatriculaTD matr : jaMatriculadas) {
					if (codDisciplina.equals(matr.getDisciplina())) {
						throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.sem.turma.definida.disciplina.ja.inserida", codDisciplina));
					}
				}
			}
			return;
		}

		// Valida que não existem duas disciplinas matriculadas na mesma turma...
		if (jaMatriculadas != null && !jaMatriculadas.isEmpty()) {
			for (DataMap mapTurma : listaTurmaNiveis) {
				for (DisciplinaMatriculaTD matr : jaMatriculadas) {
					if (mapNiveis != null && !mapNiveis.isEmpty()) {
						// Outside "Matrícula", or when verMatricula is null or true, any existing
						// enrolment in the discipline at the same level is a duplicate. Otherwise
						// only an enrolment in the same year and semester counts, and at this
						// branch only if it is not removed.
						if (!"Matrícula".equals(tipoMatricula) || verMatricula == null || verMatricula) {
							// Levels match when both are null or when they are equal.
							if (codDisciplina.equals(matr.getDisciplina()) && (matr.getNumeroNivel() == null && mapTurma.getShort("nivelNum") == null || (matr.getNumeroNivel() != null && matr.getNumeroNivel().equals(mapTurma.getShort("nivelNum"))))) {								
								throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.turma.duplicada.subturmas", mapTurma.getString("nivel"), codDisciplina));
							}
						} else if (codDisciplina.equals(matr.getDisciplina()) && matr.getAno().equals(ano) && matr.getSemestre().equals(semestre) && (matr.getRemovida() == null || !matr.getRemovida())) {
							throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.turma.duplicada.ano.semestre.subturmas", mapTurma.getString("nivel"), codDisciplina));
						}
					} else {
						if (!"Matrícula".equals(tipoMatricula) || verMatricula == null || verMatricula) {
							if (codDisciplina.equals(matr.getDisciplina())) {
								throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.turma.duplicada", codDisciplina));
							}
						} else if (codDisciplina.equals(matr.getDisciplina()) && matr.getAno().equals(ano) && matr.getSemestre().equals(semestre)) {
							throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.turma.duplicada.ano.semestre", codDisciplina));
						}								
					}
				}
			}
		}

		if (mapNiveis != null && !mapNiveis.isEmpty()) {

			// Every level with a non-empty name must have exactly one turma, and zero or more than
			// one throws.
			for (String nivelKey : mapNiveis.keySet()) { // Para cada nível da disciplina, verificar se foi enviada subturma...
				if (!Validacoes.ehNullOuVazio(mapNiveis.getString(nivelKey))) {
					int countQtdTurmaNivel = 0;
					for (DataMap mTurma : listaTurmaNiveis) { // Procura a turma no array de subturmas montado...
						if (mTurma.getString("codTurma") != null && mapNiveis.getString(nivelKey).equals(mTurma.getString("nivel"))) {
							countQtdTurmaNivel++;
						}
					}

					if (countQtdTurmaNivel == 0) {
						throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.sem.turma.nivel", mapNiveis.getString(nivelKey), codDisciplina));
					} else if (countQtdTurmaNivel > 1) {
						throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.varias.turma.nivel", mapNiveis.getString(nivelKey), codDisciplina));
					}
				}
			}

			// Level 0 holds the main turma, and levels 1 and 2 hold subturmas. A later turma at
			// the same level overwrites an earlier one.
			String turmaNivel0 = null;
			String turmaNivel1 = null;
			String turmaNivel2 = null;
			for (DataMap mTurma : listaTurmaNiveis) { // Procura a turma no array de subturmas montado...
				if (mTurma.getInteger("nivelNum") == 0) {
					turmaNivel0 = mTurma.getString("codTurma");
				} else if (mTurma.getInteger("nivelNum") == 1) {
					turmaNivel1 = mTurma.getString("codTurma");
				} else if (mTurma.getInteger("nivelNum") == 2) {
					turmaNivel2 = mTurma.getString("codTurma");
				}
			}

			// Subturma associations are enforced only when the main turma has at least one
			// association registered.
			if (existeAssociacaoSubturma(codDisciplina, turmaNivel0, ano, semestre)) {
				List<DataMap> subturmas = buscarAssociacaoSubturma(codDisciplina, turmaNivel0, ano, semestre);

				if (turmaNivel1 != null) {
					boolean estaNaLista = false;
					String turmasMsgErro = null;
					for (DataMap subturmaAssociada : subturmas) {
						// The loop stops at the first match, so the list for the message is
						// complete only when no match is found.
						if (subturmaAssociada.get("SUBTURMA1") != null && subturmaAssociada.getString("SUBTURMA1").equalsIgnoreCase(turmaNivel1)) {
							estaNaLista = true;
							break;
						} else {
							if (turmasMsgErro == null) {
								turmasMsgErro = subturmaAssociada.getString("SUBTURMA1");
							} else {
								turmasMsgErro = (turmasMsgErro + ", " + subturmaAssociada.getString("SUBTURMA1"));
							}
						}
					}
					if (!estaNaLista) {
						throw new LyceumException("A subturma " + turmaNivel1 + " não está associada à turma principal selecionada " + turmaNivel0 + ". Selecione uma das seguintes subturmas: " + turmasMsgErro);
					}
				}

				if (turmaNivel2 != null) {
					boolean estaNaLista = false;
					String turmasMsgErro = null;
					// This loop does not stop at a match, so the message list always holds every
					// associated SUBTURMA2.
					for (DataMap subturmaAssociada : subturmas) {
						if (subturmaAssociada.get("SUBTURMA2") != null && subturmaAssociada.getString("SUBTURMA2").equalsIgnoreCase(turmaNivel2)) {
							estaNaLista = true;
						}

						if (turmasMsgErro == null) {
							turmasMsgErro = subturmaAssociada.getString("SUBTURMA2");
						} else {
							turmasMsgErro = (turmasMsgErro + ", " + subturmaAssociada.getString("SUBTURMA2"));
						}
					}
					if (!estaNaLista) {
						throw new LyceumException("A subturma " + turmaNivel2 + " não está associada à turma principal selecionada " + turmaNivel0 + ". Selecione uma das seguintes subturmas: " + turmasMsgErro);
					}
				}

			}

		} else {
			// Without level definitions, a discipline accepts a single turma.
			if (codTurmas.length > 1) { // Caso a disciplina não tenha definição de níveis (subturmas) e mais de uma turma tenha sido recebida...
				throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.mais.que.uma.turma.na.disciplina.sem.nivel", codDisciplina));
			}
		}
	}

	@Override
	@Transactional
	public void validaSubturmasTurmasTroca(String codAluno, Short ano, Byte semestre, String codDisciplina,
			String[] codTurmas) {
		validarCampoObrigatorio(codAluno, "Código do Aluno");
		validarCampoObrigatorio(ano, "Ano");
		validarCampoObrigatorio(semestre, "Semestre");
		validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		validarCampoObrigatorio(codTurmas, "Lista de turmas a serem inseridas para a disciplina");

		// An empty selection is rejected with a message naming the discipline.
		if (codTurmas == null || codTurmas.length == 0) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.sem.turma.selecionada", codDisciplina));
		}

		DataMap mapNiveis = obterNiveisDisciplina(codDisciplina);

		// A discipline with no levels row is not checked at all.
		if (ehNullOuVazio(mapNiveis)) {
			return;
		}

		boolean encontrouTurmaPrincipal = false;
		for (String t : codTurmas) {
			String sql = " SELECT 1 from ly_turma WHERE  disciplina = :disciplina and turma = :turma and ano = :ano and semestre = :periodo and nivel = :nivel";
			DataMap params = new DataMap();
			params.put("disciplina", codDisciplina);
			params.put("turma", t);
			params.put("ano", ano);
			params.put("periodo", semestre);
			params.put("nivel", mapNiveis.getString("NIVEL0") );
			boolean temTurmaNivel0 = repositorio.existeRegistroSql(sql, params);
			if (temTurmaNivel0) {
				// The flag is tested before it is set, so the first level-0 match passes and any
				// later one throws.
				if (encontrouTurmaPrincipal) {
					throw new LyceumException(
							"Apenas uma turma principal pode ser selecionada para a disciplina "
									+ codDisciplina + ".");
				}
				encontrouTurmaPrincipal = true;
			}
		}
		if (!encontrouTurmaPrincipal) {
			throw new LyceumException(
					"Necessário selecionar uma turma de nível "
							+ mapNiveis.getString("NIVEL0") + " para a disicplina " + codDisciplina + ".");
		}
		if (! ehNullOuVazio(mapNiveis.get("NIVEL1"))) {
			boolean encontrou = false;
			boolean encontrouMaisDeUma = false;
			for (String t : codTurmas) {
				String sql = " SELECT 1 from ly_turma WHERE  disciplina = :disciplina and turma = :turma and ano = :ano and semestre = :periodo and nivel = :nivel";
				DataMap params = new DataMap();
				params.put("disciplina", codDisciplina);
				params.put("turma", t);
				params.put("ano", ano);
				params.put("periodo", semestre);
				params.put("nivel", mapNiveis.getString("NIVEL1") );
				boolean temTurmaNivel1 = repositorio.existeRegistroSql(sql, params);
				if (temTurmaNivel1) {
					encontrou = true;
					// Despite its name, this flag turns true on the first match, so it is the
					// second match at this level that throws.
					if (encontrouMaisDeUma) {
						throw new LyceumException(
								"Necessário selecionar APENAS uma turma de nível "
										+ mapNiveis.getString("NIVEL1") + " para a disicplina " + codDisciplina + ".");
					}
					encontrouMaisDeUma = true;
				}
			}
			if (!encontrou) {
				throw new LyceumException(
						"Necessário selecionar uma turma de nível "
								+ mapNiveis.getString("NIVEL1") + " para a disicplina " + codDisciplina + ".");
			}
		}
		if (! ehNullOuVazio(mapNiveis.get("NIVEL2"))) {
			boolean encontrou = false;
			boolean encontrouMaisDeUma = false;
			for (String t : codTurmas) {
				String sql = " SELECT 1 from ly_turma WHERE  disciplina = :disciplina and turma = :turma and ano = :ano and semestre = :periodo and nivel = :nivel";
				DataMap params = new DataMap();
				params.put("disciplina", codDisciplina);
				params.put("turma", t);
				params.put("ano", ano);
				params.put("periodo", semestre);
				params.put("nivel", mapNiveis.getString("NIVEL2") );
				boolean temTurmaNivel2 = repositorio.existeRegistroSql(sql, params);
				if (temTurmaNivel2) {
					encontrou = true;
					if (encontrouMaisDeUma) {
						throw new LyceumException(
								"Necessário selecionar APENAS uma turma de nível "
										+ mapNiveis.getString("NIVEL2") + " para a disicplina " + codDisciplina + ".");
					}
					encontrouMaisDeUma = true;
				}
			}
			if (!encontrou) {
				throw new LyceumException(
						"Necessário selecionar uma turma de nível "
								+ mapNiveis.getString("NIVEL2") + " para a disicplina " + codDisciplina + ".");
			}
		}
		// The list is ordered by level number. If several classes share a level, the loop below
		// keeps the last one of each.
		List<DataMap> listaTurmaNiveis = preparaListaTurmasParaValidacao(codAluno, codDisciplina, codTurmas, ano, semestre);
		String turmaNivel0 = null;
		String turmaNivel1 = null;
		String turmaNivel2 = null;
		
		for (DataMap mTurma : listaTurmaNiveis) {
			if (mTurma.getInteger("nivelNum") == 0) {
				turmaNivel0 = mTurma.getString("codTurma");
			} else if (mTurma.getInteger("nivelNum") == 1) {
				turmaNivel1 = mTurma.getString("codTurma");
			} else if (mTurma.getInteger("nivelNum") == 2) {
				turmaNivel2 = mTurma.getString("codTurma");
			}
		}
		// The subclass check runs only when association rows exist for the chosen main class.
		// Without rows, any subclass combination is accepted.
		if (existeAssociacaoSubturma(codDisciplina, turmaNivel0, ano, semestre)) {
			List<DataMap> subturmas = buscarAssociacaoSubturma(codDisciplina, turmaNivel0, ano, semestre);
			if (turmaNivel1 != null) {
				boolean estaNaLista = false;
				String turmasMsgErro = null;
				// Matching ignores case. The loop stops on the first match, so the collected list
				// is only shown when every row was scanned, and it then holds all SUBTURMA1
				// values.
				for (DataMap subturmaAssociada : subturmas) {
					if (subturmaAssociada.get("SUBTURMA1") != null && subturmaAssociada.getString("SUBTURMA1").equalsIgnoreCase(turmaNivel1)) {
						estaNaLista = true;
						break;
					}
					else {
						if (turmasMsgErro == null) {
							turmasMsgErro = subturmaAssociada.getString("SUBTURMA1");
						}
						else {
							turmasMsgErro += ", " + subturmaAssociada.getString("SUBTURMA1");
						}
					}					
				}
				
				if (!estaNaLista) {
					throw new LyceumException("A subturma " + turmaNivel1+ " da disciplina " + codDisciplina + " não está associada à turma principal selecionada " + turmaNivel0 + ". Selecione uma das seguintes subturmas: " + turmasMsgErro);
				}
				
			}
			if (turmaNivel2 != null) {
				boolean estaNaLista = false;
				String turmasMsgErro = null;
				// Unlike the level-1 loop this one does not stop on a match, so every SUBTURMA2
				// value is collected.
				for (DataMap subturmaAssociada : subturmas) {
					if (subturmaAssociada.get("SUBTURMA2") != null && subturmaAssociada.getString("SUBTURMA2").equalsIgnoreCase(turmaNivel2)) {
						estaNaLista = true;
					}
					if (turmasMsgErro == null) {
						turmasMsgErro = subturmaAssociada.getString("SUBTURMA2");
					}
					else {
						turmasMsgErro += ", " + subturmaAssociada.getString("SUBTURMA2");
					}									
				}
				
				if (!estaNaLista) {
					throw new LyceumException("A subturma " + turmaNivel2 + " da disciplina " + codDisciplina + " não está associada à turma principal selecionada " + turmaNivel0 + ". Selecione uma das seguintes subturmas: " + turmasMsgErro);
				}				
			}
		}
		
	}

	private boolean existeAssociacaoSubturma(String disciplina, String turma, Short ano, Byte periodo) {
		validarCampoObrigatorio(disciplina, "Disciplina");
		validarCampoObrigatorio(turma, "Turma");
		validarCampoObrigatorio(ano, "Ano");
		validarCampoObrigatorio(periodo, "Período");
		
		String sql = " SELECT 1  FROM LY_ASSOC_TURMA_SUBTURMA " +
				" WHERE  disciplina = :disciplina and turma = :turma and ano = :ano and periodo = :periodo" ;
		DataMap params = new DataMap();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("periodo", periodo);
		return repositorio.existeRegistroSql(sql, params );		
	}
	
	private List<DataMap> buscarAssociacaoSubturma(String disciplina, String turma, Short ano, Byte periodo) {
		validarCampoObrigatorio(disciplina, "Disciplina");
		validarCampoObrigatorio(turma, "Turma");
		validarCampoObrigatorio(ano, "Ano");
		validarCampoObrigatorio(periodo, "Período");
		
		String sql = " SELECT SUBTURMA1, SUBTURMA2  FROM LY_ASSOC_TURMA_SUBTURMA " +
				" WHERE  disciplina = :disciplina and turma = :turma and ano = :ano and periodo = :periodo" ;
		DataMap params = new DataMap();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("periodo", periodo);
		return repositorio.buscarSqlMap(sql, params );		
	}
	

	
	

	/**
	 * Builds one map per chosen class with its code, level code and level number, ordered by level
	 * number. A null class code becomes an entry with a null code and level 0. A class without a
	 * level code gets a null level number.
	 */
	private List<DataMap> preparaListaTurmasParaValidacao(String codAluno,
			String codDisciplina, String[] codTurmas, Short ano, Byte semestre) {
		List<DataMap> listaTurmas = new ArrayList<>();
		for (String codTurma : codTurmas) {
			if (codTurma != null) {
				DataMap mapTurma = buscaDisciplina(codAluno, codDisciplina, codTurma, ano, semestre);
				
				DataMap m = new DataMap();
				m.put("codTurma", codTurma);
				m.put("nivel", mapTurma.getString("nivel_turma"));
				
				if (! ehNullOuVazio(mapTurma.getString("nivel_turma"))) {
					DataMap mapNivel = servicoTurma.obterNivelTurma(mapTurma.getString("nivel_turma"), mapTurma.getString("tipo_disciplina"));
					m.put("nivelNum", mapNivel.getInteger("nivelNum"));
					
				}
				else {
					m.put("nivelNum", null);
				}
				listaTurmas.add(m);
			}
			else {
				DataMap m = new DataMap();
				m.put("codTurma", null);
				m.put("nivelNum", 0);
				listaTurmas.add(m);
				
			}
		}
		DataMap.orderBy(listaTurmas, "nivelNum");
		return listaTurmas;
	}

	/**
	 * Returns the level codes NIVEL0..NIVEL2 of the discipline's type, found through the join on
	 * TIPO.
	 */
	private DataMap obterNiveisDisciplina(String codDisciplina) {
		validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		
		StringBuilder sql = new StringBuilder( 
				"select NIVEL0, NIVEL1, NIVEL2 " + 
						"  from LY_DISCIPLINA d, LY_TIPO_DISCIPLINA td "+
						"  where d.TIPO = td.TIPO " + 
						"  and d.DISCIPLINA = :codDisciplina ");
		DataMap params = new DataMap();
		params.put("codDisciplina", codDisciplina);
		return repositorio.buscaResultadoUnicoSql(sql.toString(), params );
	}
	
	/**
	 * Merges each discipline's rows into one row. After ordering by level number, the second row's
	 * class becomes subturma1 and the third row's class becomes subturma2 of the first row. Rows
	 * past the third are dropped from the result.
	 */
	private List<DisciplinaMatriculaTD> agrupaSubTurmas(List<DisciplinaMatriculaTD> disciplinas) {
		List<DisciplinaMatriculaTD> disciplinasAgrupadas = new ArrayList<>();
		List<List<DisciplinaMatriculaTD>> listaAgrupada = DataMap.groupBy(disciplinas, "disciplina");
		
		for (List<DisciplinaMatriculaTD> grupoDisciplina : listaAgrupada) {
			DisciplinaMatriculaTD turma0 = grupoDisciplina.get(0);
			// The flags start from the group's first row as grouped, before the sort. They are
			// then OR-ed with the rows that end up second and third.
			boolean isTrocouTurma = turma0.getTrocouDeTurma();
			boolean isRemovida = (turma0.getRemovida() != null && turma0.getRemovida());
			if (!ehNullOuVazio(turma0.getNivelDisciplina()) && !ehNullOuVazio(turma0.getTipoDisciplina())) {
				DataMap nivelNumTurma0 = servicoTurma.obterNivelTurma(turma0.getNivelDisciplina(), turma0.getTipoDisciplina());
				// The level number arrives as text and is parsed to Short. Rows without a level or
				// type keep their current numeroNivel.
				turma0.setNumeroNivel(Short.valueOf(nivelNumTurma0.getString("nivelNum")));
			}

			if (grupoDisciplina.size() >= 2) {
				DisciplinaMatriculaTD turma1 = grupoDisciplina.get(1);				
				
				if (!ehNullOuVazio(turma1.getNivelDisciplina()) && !ehNullOuVazio(turma1.getTipoDisciplina())) {
					DataMap nivelNumTurma1 = servicoTurma.obterNivelTurma(turma1.getNivelDisciplina(), turma1.getTipoDisciplina());
					turma1.setNumeroNivel(Short.valueOf(nivelNumTurma1.getString("nivelNum")));
				}
			}
			if (grupoDisciplina.size() >= 3) {
				DisciplinaMatriculaTD turma2 = grupoDisciplina.get(2);
				if (!ehNullOuVazio(turma2.getNivelDisciplina()) && !ehNullOuVazio(turma2.getTipoDisciplina())) {
					DataMap nivelNumTurma2 = servicoTurma.obterNivelTurma(turma2.getNivelDisciplina(), turma2.getTipoDisciplina());
					turma2.setNumeroNivel(Short.valueOf(nivelNumTurma2.getString("nivelNum")));
				}
			}

			// The sort must follow the level assignment above, or the positions used next would
			// not follow level order.
			DataMap.orderBy(grupoDisciplina, "numeroNivel");
			
		
			DisciplinaMatriculaTD nivel0 = grupoDisciplina.get(0);
			if (grupoDisciplina.size() >= 2) {
				DisciplinaMatriculaTD nivel1 = grupoDisciplina.get(1);
				nivel0.setSubturma1(nivel1.getTurma());
				isTrocouTurma = (nivel1.getTrocouDeTurma()) ? true : isTrocouTurma;
				nivel0.setTrocouDeTurma(isTrocouTurma);
				isRemovida = (nivel1.getRemovida() != null && nivel1.getRemovida()) ? true : isRemovida;
				nivel0.setRemovida(isRemovida);
			}
			if (grupoDisciplina.size() >= 3) {
				DisciplinaMatriculaTD nivel2 = grupoDisciplina.get(2);
				nivel0.setSubturma2(nivel2.getTurma());
				isTrocouTurma = (nivel2.getTrocouDeTurma()) ? true : isTrocouTurma;
				nivel0.setTrocouDeTurma(isTrocouTurma);
				isRemovida = (nivel2.getRemovida() != null && nivel2.getRemovida()) ? true : isRemovida;
				nivel0.setRemovida(isRemovida);
			}
			disciplinasAgrupadas.add(nivel0);
		}
		
		return disciplinasAgrupadas;
	}
	
	
	/**
	 * Removes every row of one session id.
	 */
	private void limpaLyProcessaMatriculaGrupo(String spId) {
		StringBuilder deleteSql = new StringBuilder(
				"delete from LY_PROCESSA_MATRICULA_GRUPO where sessao_id = :spId");
		DataMap deleteParams = new DataMap();
		deleteParams.put("spId", spId);
		repositorio.executaSQL(deleteSql.toString() , deleteParams);
	}
	private void limpaLyRemoveMatriculaGrupo(String spId) {
		StringBuilder deleteSql = new StringBuilder(
				"delete from LY_REMOVE_MATRICULA_GRUPO where sessao_id = :spId");
		DataMap deleteParams = new DataMap();
		deleteParams.put("spId", spId);
		repositorio.executaSQL(deleteSql.toString() , deleteParams);
	}
	/**
	 * Returns null when the student has no row.
	 */
	private String obterTurmaPreferencialAluno(String codAluno) {
		StringBuilder sql = new StringBuilder(
				"select turma_pref from ly_aluno where ALUNO = :codAluno ");
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		DataMap m = repositorio.buscaResultadoUnicoSql(sql.toString(), params);
		
		if (m == null || m.isEmpty()) {
			return null;
		}
 		
		return m.getString("turma_pref");
	}
	
	/**
	 * Returns the series of the group offer, narrowed from BigDecimal to short. Returns null when
	 * there is no offer or no series.
	 */
	private Short obterSerieOfertaGrupo(String codDisciplina, String codCurriculo, String codCurso, String turno, Short ano, Byte periodo) {
		StringBuilder sql = new StringBuilder(
				"select serie from LY_OFERTA_DISC_GRUPO where ANO = :ano and " +
						"PERIODO = :periodo and CURSO = :codCurso and " +
						"TURNO = :turno and CURRICULO = :codCurriculo and " +
						"DISCIPLINA = :codDisciplina ");
		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codCurso", codCurso);
		params.put("turno", turno);
		params.put("codCurriculo", codCurriculo);
		params.put("codDisciplina", codDisciplina);
		
		DataMap m = repositorio.buscaResultadoUnicoSql(sql.toString(), params);
		
		if (m == null || m.isEmpty()) {
			return null;
		}
 		
		return m.getBigDecimal("serie") != null ? m.getBigDecimal("serie").shortValue() : null;
	}

	/**
	 * Only the discipline is required. Student and group are passed as given.
	 */
	@Override
	public Boolean verificaExisteEquivalenciaGrupoEletivas(String aluno,
			String grupoEletivas, String disciplina) {
		Boolean existeEquivalencia = false;
		validarCampoObrigatorio(disciplina, "Código da Disciplina");
		
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("aluno", aluno);
		parametros.put("grupoEletivas", grupoEletivas);
		parametros.put("disciplina", disciplina);
		
		StringBuilder conultaSQL = new StringBuilder();
		conultaSQL.append(" SELECT 1 AS existe ");
		conultaSQL.append(" FROM LY_GRADE_ELETIVAS ge ");
		conultaSQL.append(" INNER JOIN LY_ALUNO a ON ge.CURSO = a.CURSO ");
		conultaSQL.append("    AND ge.TURNO = a.TURNO ");
		conultaSQL.append("    AND ge.CURRICULO = a.CURRICULO ");
		conultaSQL.append(" WHERE a.ALUNO = :aluno ");
		conultaSQL.append("    AND ge.GRUPO_DISC = :grupoEletivas ");
		// This is a substring match built with '+' string concatenation. A code contained in a
		// longer code also matches, so "MAT1" matches a formula holding "MAT10".
		conultaSQL.append("    AND ge.FORMULA_EQUIV LIKE '%' + :disciplina + '%' ");
		
		existeEquivalencia = repositorio.existeRegistroSql(conultaSQL.toString(), parametros);

		return existeEquivalencia;
	}

	@Override
	public List<DataMap> listarDisciplinasMatriculadas(String codAluno) {
		validarCampoObrigatorio(codAluno, "Código do Aluno");
		StringBuilder querySQL = 
				new StringBuilder(" select distinct 'Mat' status, m.disciplina, disc.nome, m.turma, m.subturma1, m.subturma2,  m.ano, m.semestre,per.id_reduzida,  disc.creditos,(disc.horas_aula + disc.horas_lab + disc.horas_ativ + disc.horas_estagio) as horas_aula  " + 
						" from ly_matricula m, ly_disciplina disc, ly_periodo_letivo per " +
						" where m.disciplina = disc.disciplina and m.ano = per.ano and m.semestre = per.periodo and  m.aluno = :codAluno and m.sit_matricula= :sitMatricula");		
		
		// UNION also drops rows duplicated across the two parts. Because the status tag differs,
		// an enrolment and a pre-enrolment of the same class both remain.
		querySQL.append(" union ");
		querySQL.append(" select distinct 'Pre' status, m.disciplina, disc.nome, m.turma, m.subturma1, m.subturma2,  m.ano, m.semestre, per.id_reduzida, disc.creditos, " +
		" (disc.horas_aula + disc.horas_lab + disc.horas_ativ + disc.horas_estagio) as horas_aula " +
		" from ly_pre_matricula m , ly_disciplina disc, ly_periodo_letivo per where m.disciplina = disc.disciplina and m.ano = per.ano  and m.semestre = per.periodo" +
				" and m.aluno = :codAluno order by 2");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);		
		params.put("sitMatricula", "Matriculado");

		List<DataMap> retorno = this.repositorio.buscarSqlMap(querySQL.toString(), params);		

		return retorno;
	}

	/**
	 * Returns null, not an empty list, when the first procedure call does not set p_substitui to
	 * "S", so callers must check for null. Otherwise it runs the procedure a second time to read
	 * its rows.
	 */
	@Override
	public List<DataMap> disciplinasMatriculaEP(final String aluno, final Short ano, final Byte periodo, final String tipo, final String curso,
			final String codNomeDisciplina, final String grupoDisc) {

		List<DataMap> retorno = new ArrayList<DataMap>();
		String substitui = "N";

		BigDecimal anoBD = (ano != null) ? new BigDecimal(ano.shortValue()) : null;
		BigDecimal periodoBD = (periodo != null) ? new BigDecimal(periodo.byteValue()) : null;

		S_disciplinas_matricula.Params parsEP = new S_disciplinas_matricula.Params();
		parsEP.setP_aluno(aluno);
		parsEP.setP_ano(anoBD);
		parsEP.setP_semestre(periodoBD);
		// Sent as input "N"; the procedure may overwrite it, and that output decides whether rows
		// are fetched at all.
		parsEP.setP_substitui(substitui);
		parsEP.setP_tipo(tipo);
		parsEP.setP_curso(curso);
		parsEP.setP_parte_nome_codigo_disciplina(codNomeDisciplina);
		parsEP.setP_grupo_disc(grupoDisc);

		S_disciplinas_matricula.execute(repositorio, parsEP);
		substitui = parsEP.getP_substitui();

		if (!Validacoes.ehNullOuVazio(substitui) && substitui.equalsIgnoreCase("S")) {

			// Each key must match an @name@ placeholder in the call template below, or that
			// argument is not filled.
			LinkedHashMap<String, Object> lhmFiltros = new LinkedHashMap<String, Object>();
			lhmFiltros.put("p_aluno", aluno);
			lhmFiltros.put("p_ano", anoBD);
			lhmFiltros.put("p_semestre", periodoBD);
			lhmFiltros.put("p_tipo", tipo);
			lhmFiltros.put("p_curso", curso);
			lhmFiltros.put("p_parte_nome_codigo_disciplina", codNomeDisciplina);
			lhmFiltros.put("p_grupo_disc", grupoDisc);
			// Forwards the "S" returned by the first call, so the second call runs with
			// substitution on.
			lhmFiltros.put("p_substitui", substitui);

			IReportParameter ipr = ReportParameterFactory.getIParametroRelatorio(repositorio.getConnection(), "sp:S_disciplinas_matricula(@p_aluno@, @p_ano@, @p_semestre@, @p_tipo@, "
					+ "@p_curso@, @p_parte_nome_codigo_disciplina@, @p_grupo_disc@, @p_substitui@)", null,
					null, lhmFiltros);
			
			try {
				retorno = ipr.getParametrosMap();
			} catch (Exception e) {
				// The cause is dropped; callers only see this fixed message.
				throw new LyceumException("Erro no retorno do entry-point S_disciplinas_matricula. Entrar em contato com a secretaria.");
			}						
		} else {
			return null;
		}

		return retorno;
	}

	/**
	 * Throws when the turma has no places left. The capacity read here only feeds the error
	 * message.
	 */
	@Override
	public void validarVagas(String disciplina, String turma, Short ano, Byte periodo) {

		final LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(disciplina, "C\u00f3digo da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turma, "C\u00f3digo da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Per\u00edodo", lex);
		// Every missing field is collected first and reported in one exception.
		Validacoes.lancarLyceumException(lex);

		final String jpql = "SELECT t.numeroMaxAlunos as num_alunos, t.nivelOfertado as nivel, "
				+ " t.disciplina.tipoDisciplina.tipo as tipo " + " from Turma t where "
				+ " t.id.disciplina = :disciplina " + " and t.id.turma = :turma " + " and t.id.ano = :ano "
				+ " and t.id.semestre = :periodo";

		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("disciplina", disciplina);
		pars.put("turma", turma);
		pars.put("ano", ano);
		pars.put("periodo", periodo);

		final List<DataMap> vagas = repositorio.buscarJPQLMap(jpql.toString(), pars);

		// Stays null when no turma matches; a null capacity counts as 0. Either way it only
		// appears in the message.
		Long nrVagas = null;
		if (vagas.size() > 0) {
			if (vagas.get(0).get("num_alunos") == null) {
				nrVagas = 0L;
			} else {
				nrVagas = vagas.get(0).getLong("num_alunos");
			}
		}

		final Long nrVagasDisponiveis = this.buscarVagasDisponiveis(disciplina, turma, ano, periodo, null);

		// Zero or a negative count both mean the turma is full.
		if (nrVagasDisponiveis <= 0) {
			throw new LyceumException(MensagemLyceum.getReplace("ServicoDisciplinaMatricula.validarVagas.nao.existem.vagas.disponiveis", disciplina, turma, nrVagas, nrVagasDisponiveis));
		}

	}

	/**
	 * Same checks as validarVagas, but returns false instead of throwing. The answer depends only
	 * on buscarVagasDisponiveis.
	 */
	@Override
	public boolean existemVagasDisponiveis(String disciplina, String turma, Short ano, Byte periodo) {

		final LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(disciplina, "C\u00f3digo da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turma, "C\u00f3digo da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Per\u00edodo", lex);
		Validacoes.lancarLyceumException(lex);

		final String jpql = "SELECT t.numeroMaxAlunos as num_alunos, t.nivelOfertado as nivel, "
				+ " t.disciplina.tipoDisciplina.tipo as tipo " + " from Turma t where "
				+ " t.id.disciplina = :disciplina " + " and t.id.turma = :turma " + " and t.id.ano = :ano "
				+ " and t.id.semestre = :periodo";

		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("disciplina", disciplina);
		pars.put("turma", turma);
		pars.put("ano", ano);
		pars.put("periodo", periodo);

		final List<DataMap> vagas = repositorio.buscarJPQLMap(jpql.toString(), pars);

		Long nrVagas = null;
		if (vagas.size() > 0) {
			if (vagas.get(0).get("num_alunos") == null) {
				nrVagas = 0L;
			} else {
				nrVagas = vagas.get(0).getLong("num_alunos");
			}
		}

		final Long nrVagasDisponiveis = this.buscarVagasDisponiveis(disciplina, turma, ano, periodo, null);

		if (nrVagasDisponiveis <= 0) {
			return false;
		}

		return true;
	}


	/**
	 * Stages the student's choices in the session work tables, confirms removals, then processes
	 * the group enrolment. The session's staging rows are cleared at the start and again at the
	 * end.
	 */
	@Override
	@Transactional
	public void simulaConfirmaMatriculaParaSimulacaoValores(String codAluno, List<DisciplinaMatriculaTD> disciplinas, ConfigMatricula configMatricula) { 
		
		Short serieCalculo = null;
		Short iSerie = null;
		Short ano = configMatricula.getAnoShort();
		Byte periodo = configMatricula.getPeriodoByte();
		Short sSerie = buscaSerieAluno(codAluno, configMatricula.getProgressaojarealizada());
		
		// An empty selection is rejected before anything is written.
		if(disciplinas == null || disciplinas.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.sem.disciplinas.incluidas"));
		}
		
		List<ProcessaMatriculaGrupo> matriculas = new ArrayList<ProcessaMatriculaGrupo>();
		Date data = new Date();
		
		List<DisciplinaMatriculaTD> disciplinasAgrupadas = agrupaSubTurmas(disciplinas);
		/*
		 * As opções e as opções removidas de cada disciplina agrupada passam para a lista processada,
		 * com as removidas marcadas como tal.
		 */
		List<DisciplinaMatriculaTD> listaTotalOpcoes = new ArrayList<DisciplinaMatriculaTD>();
		for(DisciplinaMatriculaTD disciplina: disciplinasAgrupadas) {
			if(disciplina.getListaOpcoes()!=null && !disciplina.getListaOpcoes().isEmpty()) {
				for(DisciplinaMatriculaTD opcao: disciplina.getListaOpcoes()) {
					listaTotalOpcoes.add(opcao);
				}
			}					
			if(disciplina.getListaOpcoesRemovidas()!=null && !disciplina.getListaOpcoesRemovidas().isEmpty()) {
				for(DisciplinaMatriculaTD opcaoRemovida: disciplina.getListaOpcoesRemovidas()) {
					opcaoRemovida.setRemovida(true);
					listaTotalOpcoes.add(opcaoRemovida);
				}
			}
			
			// Once the options are copied out, the nested lists are cleared so each option is
			// processed only once, as a top-level item.
			disciplina.setListaOpcoesRemovidas(null);
			disciplina.setListaOpcoes(null);
		}
		// Appended after the loop, because adding to the list while iterating over it would throw
		// ConcurrentModificationException.
		disciplinasAgrupadas.addAll(listaTotalOpcoes);
		Boolean temRemovidas = false;
		Boolean exclusaoPriorizacao = false;
		// Both work tables are filtered by this session id. Leftover rows from an earlier call on
		// the same connection are deleted first so they do not mix in.
		String spId = databaseUtil.getCurrentSPID();
		this.limpaLyProcessaMatriculaGrupo(spId);
		this.limpaLyRemoveMatriculaGrupo(spId);
		
		/*
		 * Disciplinas removidas são gravadas em Ly_remove_matricula_grupo; as demais entram na matrícula em grupo.
		 */
		for(DisciplinaMatriculaTD disciplina : disciplinasAgrupadas) {
			DataMap grade = this.discGrade(codAluno, disciplina.getDisciplina(), configMatricula.getProgressaojarealizada());

			if(disciplina.getRemovida() !=null && disciplina.getRemovida()) {
				temRemovidas = true;
				// A removal with no opcao is later reported to Confirma_exclusao as coming from
				// prioritisation. This only applies when the type is not Matricula.
				if(Validacoes.ehNullOuVazio(disciplina.getOpcao())) {
					exclusaoPriorizacao = true;
				}
				Ly_remove_matricula_grupo removeMatGrupo = new Ly_remove_matricula_grupo();

				removeMatGrupo.setSessao_id(spId);
				removeMatGrupo.setDisciplina(disciplina.getDisciplina());
				removeMatGrupo.setTipo(grade.getString("tipo"));
				removeMatGrupo.setTurma(disciplina.getTurma());		
				removeMatGrupo.setAno(ano);
				removeMatGrupo.setSemestre(periodo);

				removeMatGrupo.setSubturma1((Validacoes.ehNullOuVazio(disciplina.getSubturma1())) ? null : disciplina.getSubturma1());
				removeMatGrupo.setSubturma2((Validacoes.ehNullOuVazio(disciplina.getSubturma2())) ? null : disciplina.getSubturma2()); 
				removeMatGrupo.setSit_matricula("Matriculado");

				removeMatGrupo.setSit_detalhe(Validacoes.ehNullOuVazio(disciplina.getSituacaoDetalhe()) ? null : disciplina.getSituacaoDetalhe());
				removeMatGrupo.setObs("Matrícula NG");
				removeMatGrupo.setMatriculanova("S");

				iSerie = grade.getShort("serie");

				if (iSerie == null){
					removeMatGrupo.setSerie_ideal(sSerie);
				}else{
					removeMatGrupo.setSerie_ideal(iSerie);
				}

				// Unlike enrolled rows, a null here is stored as-is, with no fallback to serie
				// ideal.
				removeMatGrupo.setSerie_calculo(this.serieCalculo(codAluno, disciplina.getDisciplina()));

				// cobranca_sep is "N" only when the disciplina is in the student's grade and its
				// serie matches the student's; otherwise "S".
				if(grade.getBoolean("bPertenceGrade")){
					if (sSerie == iSerie){
						removeMatGrupo.setCobranca_sep("N");
					}else{
						removeMatGrupo.setCobranca_sep("S");
					}
				}else{
					removeMatGrupo.setCobranca_sep("S");
				}

				removeMatGrupo.setDt_confirmacao(data);
				removeMatGrupo.setDt_insercao(data);			
				removeMatGrupo.setDt_matricula(data);	
				removeMatGrupo.setGrupo_eletiva("".equals(disciplina.getGrupoEletiva()) ? null : disciplina.getGrupoEletiva());
				removeMatGrupo.setConfirmacao_lider("N");

				// With prioritisation, rows start unallocated and opcao defaults to "1". Without
				// it, rows are allocated and opcao is null.
				if(configMatricula.getPriorizacao()) {
					removeMatGrupo.setAlocado("N");
				}else {
					removeMatGrupo.setAlocado("S");
				}

				if(configMatricula.getPriorizacao()){

					if(disciplina.getOpcao() == null){
						removeMatGrupo.setOpcao("1");					
					}else{
						removeMatGrupo.setOpcao(disciplina.getOpcao().toString());	
					}
				}else{
					removeMatGrupo.setOpcao(null);
				}

				removeMatGrupo.setDisciplina_subst("".equals(disciplina.getDisciplinaSubst()) ? null : disciplina.getDisciplinaSubst());
				removeMatGrupo.setTurma_subst("".equals(disciplina.getTurmaSubst()) ? null : disciplina.getTurmaSubst());

				// All placement checks are switched off for these rows.
				removeMatGrupo.setContexto("Matricula pela Internet");
				removeMatGrupo.setVervaga("N");						
				removeMatGrupo.setVerhorario("N");
				removeMatGrupo.setVerprereq("N");						
				removeMatGrupo.setVerlimitescreditos("N");
				removeMatGrupo.setVergrade("N");						
				removeMatGrupo.setVermaxreprovacao("N");
				removeMatGrupo.setVerdiscipadap("N");						
				removeMatGrupo.setVerplanoestudo("N");
				removeMatGrupo.setVercargahoraria("N");

				removeMatGrupo.setAceite_online("S");

				if(configMatricula.getTipoMatriculaEnum() == TipoMatricula.PreMatricula){
					removeMatGrupo.setChave_prematr((disciplina.getChavePreMatricula() != null) ? Long.valueOf(disciplina.getChavePreMatricula().longValue()) : null);
				}				
				// A non-numeric lancDebito throws NumberFormatException here.
				removeMatGrupo.setLanc_deb(Validacoes.ehNullOuVazio(disciplina.getLancDebito()) ? null : new Long(disciplina.getLancDebito()));

				// Removals are inserted right away, because Confirma_exclusao reads them from this
				// table for the session.
				repositorio.inserir(removeMatGrupo);

			} else {
				ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();


				matriculaGrupo.setAceiteOnline(true);

				matriculaGrupo.setDisciplina(disciplina.getDisciplina());
				matriculaGrupo.setTipo(grade.getString("tipo"));

				matriculaGrupo.setTurma(disciplina.getTurma());		
				matriculaGrupo.setAno(ano);
				matriculaGrupo.setSemestre(periodo);

				matriculaGrupo.setSubturma1((Validacoes.ehNullOuVazio(disciplina.getSubturma1())) ? null : disciplina.getSubturma1());
				matriculaGrupo.setSubturma2((Validacoes.ehNullOuVazio(disciplina.getSubturma2())) ? null : disciplina.getSubturma2()); 

				
				// An empty configured situation falls back to "Matriculado".
				matriculaGrupo.setSituacaoMatricula(Validacoes.ehNullOuVazio(configMatricula.getSituacaomatricula()) ? "Matriculado" : configMatricula.getSituacaomatricula());

				
				matriculaGrupo.setSituacaoDetalhe(buscarSitDetalhe(codAluno, disciplina.getDisciplina(), sSerie));

				matriculaGrupo.setObservacao("Matrícula NG");

				// A row counts as new if the disciplina is new or the student changed turma.
				if(Boolean.TRUE.equals(disciplina.isNova()) || Boolean.TRUE.equals(disciplina.getTrocouDeTurma())){
					matriculaGrupo.setMatriculaNova(true);
				} else{
					matriculaGrupo.setMatriculaNova(false);
				}

				iSerie = grade.getShort("serie");

				if (iSerie == null){
					matriculaGrupo.setSerieIdeal(sSerie);
				}else{
					matriculaGrupo.setSerieIdeal(iSerie);
				}

				serieCalculo = this.serieCalculo(codAluno, disciplina.getDisciplina());

				// No specific serie for calculation falls back to the serie ideal set above.
				if(serieCalculo == null) {
					serieCalculo = matriculaGrupo.getSerieIdeal();
				}

				matriculaGrupo.setSerieCalculo(serieCalculo);

				if(grade.getBoolean("bPertenceGrade")){
					if (sSerie == iSerie){
						matriculaGrupo.setCobrancaSep("N");
					}else{
						matriculaGrupo.setCobrancaSep("S");
					}
				}else{
					matriculaGrupo.setCobrancaSep("S");
				}

				matriculaGrupo.setDataInsercao(data);			
				matriculaGrupo.setDataMatricula(data);	
				matriculaGrupo.setGrupoEletiva("".equals(disciplina.getGrupoEletiva()) ? null : disciplina.getGrupoEletiva());
				matriculaGrupo.setConfirmacaoLider(null);

				if(configMatricula.getPriorizacao()) {
					matriculaGrupo.setAlocado("N");
				}else {
					matriculaGrupo.setAlocado("S");
				}

				if(configMatricula.getPriorizacao()){

					if(disciplina.getOpcao() == null){
						matriculaGrupo.setOpcao("1");					
					}else{
						matriculaGrupo.setOpcao(disciplina.getOpcao().toString());	
					}
				}else{
					matriculaGrupo.setOpcao(null);
				}

				matriculaGrupo.setDisciplinaSubst("".equals(disciplina.getDisciplinaSubst()) ? null : disciplina.getDisciplinaSubst());
				matriculaGrupo.setTurmaSubst("".equals(disciplina.getTurmaSubst()) ? null : disciplina.getTurmaSubst());

				matriculaGrupo.setContexto("Matricula pela Internet");
				matriculaGrupo.setVerificaVaga(false);						
				matriculaGrupo.setVerificaHorario(false);
				matriculaGrupo.setVerificaPreRequisitos(false);						
				matriculaGrupo.setVerificaLimitesCreditos(false);
				matriculaGrupo.setVerificaGrade(false);						
				matriculaGrupo.setVerificaMaxReprovacoes(false);
				matriculaGrupo.setVerificaDisciplinaAdapt(false);						
				matriculaGrupo.setVerificaPlanoEstudo(false);
				matriculaGrupo.setVerificaCargaHoraria(false);
				if(configMatricula.getTipoMatriculaEnum() == TipoMatricula.PreMatricula){
					matriculaGrupo.setManual(true);
					matriculaGrupo.setConfirmada(false);
					matriculaGrupo.setDispensada(false);
				}
				matriculaGrupo.setLanc_deb(Validacoes.ehNullOuVazio(disciplina.getLancDebito()) ? null : new Long(disciplina.getLancDebito()));

				matriculas.add(matriculaGrupo);
			}
		}
		
		// Group rows are written before the exclusion is confirmed and before group processing.
		this.insereMatriculaGrupo(matriculas);
		
		// Runs only when at least one removal was staged. The session's removal rows are cleared
		// right after.
		if (temRemovidas) {
			Confirma_exclusao.Params params = new Confirma_exclusao.Params();
			params.setP_sessao_id(spId);
			params.setP_aluno(codAluno);
			// A missing ano or periodo is sent as 0.
			params.setP_ano((ano != null) ? new BigDecimal(ano.shortValue()) : new BigDecimal("0"));
			params.setP_semestre((periodo != null) ? new BigDecimal(periodo.byteValue()) : new BigDecimal("0"));
			params.setP_contexto("Matricula pela Internet");
			// Only Matricula counts as a regular enrolment; every other type is sent as
			// pre-enrolment with the extra flags.
			if (configMatricula.getTipoMatriculaEnum() == TipoMatricula.Matricula) {
				params.setP_pre_matricula("N");
			} else {
				params.setP_pre_matricula("S");
				if(exclusaoPriorizacao) {
					params.setP_vem_priorizacao_graduacao("S");
				}else {
					params.setP_vem_priorizacao_graduacao("N");
				}
				params.setP_troca_turma("N");
				params.setP_plano_estudo("S");
			}

			Confirma_exclusao.execute(repositorio, params);
			this.limpaLyRemoveMatriculaGrupo(spId);
		}
		
		// Same rule as above: any type other than Matricula is treated as pre-enrolment.
		Boolean ehPreMatricula = true;
		if(configMatricula.getTipoMatriculaEnum() == TipoMatricula.Matricula) {
			ehPreMatricula = false;
		}
		Boolean ehTrocaTurma=false;
		Boolean validaPlanoEstudo=false;
		Boolean validaDuplicidadePriorizacao=false;
		String disciplinaOrigem=null;
		processaMatriculaGrupo(codAluno, ano, periodo, matriculas, ehPreMatricula, ehTrocaTurma, validaPlanoEstudo, validaDuplicidadePriorizacao, disciplinaOrigem);
		this.limpaLyProcessaMatriculaGrupo(spId);
	}

	@Override
	public List<DataMap> obterSubturmasMatricula(String codAluno,
			String codTurma, String codDisciplina, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codTurma, "Código de Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina,
				"Código de Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		// Each UNION branch tags its rows with a distinct tipo, so UNION only merges duplicates
		// within one branch. The inner joins drop a subclass whose code is null or has no matching
		// LY_TURMA row in the same year and semester.
		StringBuilder consulta = new StringBuilder();
		consulta.append(" SELECT T.TURMA as turma, ");
		consulta.append("        'turmaPrincipal' as tipo, ");
		consulta.append("        T.NIVEL as nivel ");
		consulta.append(" FROM   LY_MATRICULA M INNER JOIN LY_TURMA T");
		consulta.append("          ON M.DISCIPLINA = T.DISCIPLINA");
		consulta.append("             AND M.TURMA = T.TURMA");
		consulta.append("             AND M.SEMESTRE = T.SEMESTRE");
		consulta.append("             AND M.ANO = T.ANO");
		consulta.append(" WHERE  M.ALUNO = :codAluno");
		consulta.append("        AND M.TURMA = :codTurma");
		consulta.append("        AND M.DISCIPLINA = :codDisciplina");
		consulta.append("        AND M.ANO = :ano");
		consulta.append("        AND M.SEMESTRE = :periodo");
		consulta.append(" UNION ");
		consulta.append(" SELECT M.SUBTURMA1 as turma, ");
		consulta.append("        'subturma1' as tipo, ");
		consulta.append("        T.NIVEL as nivel ");
		consulta.append(" FROM   LY_MATRICULA M INNER JOIN LY_TURMA T");
		consulta.append("          ON M.DISCIPLINA = T.DISCIPLINA");
		consulta.append("             AND M.SUBTURMA1 = T.TURMA");
		consulta.append("             AND M.SEMESTRE = T.SEMESTRE");
		consulta.append("             AND M.ANO = T.ANO");
		consulta.append(" WHERE  M.ALUNO = :codAluno");
		consulta.append("        AND M.TURMA = :codTurma");
		consulta.append("        AND M.DISCIPLINA = :codDisciplina");
		consulta.append("        AND M.ANO = :ano");
		consulta.append("        AND M.SEMESTRE = :periodo");
		consulta.append(" UNION ");
		consulta.append(" SELECT M.SUBTURMA2 as turma, ");
		consulta.append("        'subturma2' as tipo, ");
		consulta.append("        T.NIVEL as nivel ");
		consulta.append(" FROM   LY_MATRICULA M INNER JOIN LY_TURMA T");
		consulta.append("          ON M.DISCIPLINA = T.DISCIPLINA");
		consulta.append("             AND M.SUBTURMA2 = T.TURMA");
		consulta.append("             AND M.SEMESTRE = T.SEMESTRE");
		consulta.append("             AND M.ANO = T.ANO");
		consulta.append(" WHERE  M.ALUNO = :codAluno");
		consulta.append("        AND M.TURMA = :codTurma");
		consulta.append("        AND M.DISCIPLINA = :codDisciplina");
		consulta.append("        AND M.ANO = :ano");
		consulta.append("        AND M.SEMESTRE = :periodo");

		DataMap parametros = new DataMap();
		parametros.param("codAluno", codAluno);
		parametros.param("codTurma", codTurma);
		parametros.param("codDisciplina", codDisciplina);
		parametros.param("ano", ano);
		parametros.param("periodo", periodo);
		return repositorio.buscarSqlMap(consulta.toString(), parametros);
	}

	@Override
	public String tipoDisciplinaIngresso(String curso, String turno,
			String curriculo, String disciplina) {
		// The regular grid is checked first, so a discipline listed in both grids is reported as
		// Curricular. One found in neither grid also stays Curricular.
		String tipoDisciplina = "Curricular";
		String sql = " SELECT DISCIPLINA FROM LY_GRADE WHERE CURSO = :curso AND TURNO = :turno and CURRICULO = :curriculo AND DISCIPLINA = :disciplina ";
		DataMap params = new DataMap();
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
		params.put("disciplina", disciplina);
		DataMap disciplinaGrade = repositorio.buscaResultadoUnicoSql(sql, params);
		if (Validacoes.ehNullOuVazio(disciplinaGrade)) {
			sql = " SELECT DISCIPLINA FROM LY_GRADE_ELETIVAS WHERE CURSO = :curso AND TURNO = :turno and CURRICULO = :curriculo AND DISCIPLINA = :disciplina ";
			DataMap disciplinaGradeEletiva = repositorio.buscaResultadoUnicoSql(sql, params);
			if (!Validacoes.ehNullOuVazio(disciplinaGradeEletiva)) {
				tipoDisciplina = "Eletiva";
			}
		}
		return tipoDisciplina;
	}

	@Override
	public List<DataMap> obterListaDeHorariosMatricula(
			List<DisciplinaMatriculaTD> matriculadas, String aluno) {
		DataMap mapHorario = obterListaDeHorarios(matriculadas, aluno);

		// Only the entries under "comHorario" are checked for conflicts and returned.
		List<DataMap> horarios = (List<DataMap>) mapHorario.get("comHorario");

		// Every ordered pair is visited, including an entry with itself. The check below skips
		// pairs from the same class, discipline, year and semester, so a class never conflicts
		// with itself.
		for (DataMap horarioTurma : horarios) {
			for (DataMap horarioTurmaProximo : horarios) {
				// Verificar se são de turmas diferentes e só então verificar se
				// têm conflito
				if (!(horarioTurma.getString("codTurma")
						.equalsIgnoreCase(horarioTurmaProximo
								.getString("codTurma"))
						&& horarioTurma
								.getString("codDisciplina")
								.equalsIgnoreCase(
										horarioTurmaProximo
												.getString("codDisciplina")) && horarioTurma
						.getString("ano").equalsIgnoreCase(
								horarioTurmaProximo.getString("ano"))
						&& horarioTurma.getString("semestre")
								.equalsIgnoreCase(
										horarioTurmaProximo
												.getString("semestre")))) {

					// verificar se o horário das turmas é no mesmo dia da
					// semana
					boolean ehMesmoDia = horarioTurmaProximo
							.getBigDecimal("diaSemana").intValue() == horarioTurma
							.getBigDecimal("diaSemana").intValue();

					// Verificar se os horários coincidem
					Date horaInicioAula = horarioTurma
							.getDate("horaInicioAula");
					Date horaFimAula = horarioTurma
							.getDate("horaFimAula");

					Date horaInicioAulaProximo = horarioTurmaProximo
							.getDate("horaInicioAula");
					Date horaFimAulaProximo = horarioTurmaProximo
							.getDate("horaFimAula");

					boolean existeIntercessaoEntreHorarios = Validacoes
							.existeIntercessaoNoIntervalo(horaInicioAula,
									horaFimAula, horaInicioAulaProximo,
									horaFimAulaProximo);

					// Verificar se os períodos de datas das aulas coincidem
					Date dataInicioAula = horarioTurma
							.getDate("dataInicioAula");
					Date dataFimAula = horarioTurma
							.getDate("dataFimAula");

					Date dataInicioAulaProximo = horarioTurmaProximo
							.getDate("dataInicioAula");
					Date dataFimAulaProximo = horarioTurmaProximo
							.getDate("dataFimAula");

					boolean existeIntercessaoEntreDatas = Validacoes
							.existeIntercessaoNoIntervalo(dataInicioAula,
									dataFimAula, dataInicioAulaProximo,
									dataFimAulaProximo);

					// The frequency check runs only when the time of day, the date range and the
					// weekday all overlap.
					if (existeIntercessaoEntreHorarios
							&& existeIntercessaoEntreDatas && ehMesmoDia) {
						Integer diaDaSemana = horarioTurma
								.getInteger("diaSemana");
						String tipoFrequencia = horarioTurma
								.getString("frequencia");
						String tipoFrequenciaProximo = horarioTurmaProximo
								.getString("frequencia");

						boolean existeConflitoHorario = existeConflitoHorario(
								dataInicioAula, dataFimAula, tipoFrequencia,
								dataInicioAulaProximo, dataFimAulaProximo,
								tipoFrequenciaProximo, diaDaSemana);

						// Both entries are flagged. A later overlapping pair may overwrite the
						// flag, so the value left is the one from the last such pair visited.
						horarioTurmaProximo.put("conflito",
								existeConflitoHorario);
						horarioTurma.put("conflito", existeConflitoHorario);
					}
				}
			}
		}
		return horarios;
	}
	

	/**
	 * Método para identificar a data da primeira ocorrência do dia da semana
	 * dentro do curso da disciplina.
	 * 
	 * @param data data a partir da qual se procura o dia da semana
	 * @param diaSemanaAula dia da semana da aula
	 * @return calendário na primeira ocorrência do dia da semana
	 */
	private Calendar gerarProximaAulaAgenda(Date data, Integer diaSemanaAula) {
		Calendar dataDiaInicio = GregorianCalendar.getInstance();
		dataDiaInicio.setTime(data);
		Integer diaSemanaDataAulaInicio = dataDiaInicio
				.get(Calendar.DAY_OF_WEEK);
		// This uses Calendar.DAY_OF_WEEK numbering, Sunday = 1 through Saturday = 7. For example,
		// a Wednesday start (4) with a Monday class (2) gives -2, plus 7 = 5 days ahead, the next
		// Monday. When the weekdays match, aux is 0 and the start date itself is kept.
		int aux = (diaSemanaAula - diaSemanaDataAulaInicio);
		if (aux < 0) {
			aux = 7 + aux;
		}
		dataDiaInicio.add(Calendar.DATE, aux);
		return dataDiaInicio;
	}

	/**
	 * Método para verificar ocorrência de conflito de horário entre turmas
	 * 
	 * @param dataInicioAula1
	 * @param dataFimAula1
	 * @param tipoFrequencia1
	 * @param dataInicioAula2
	 * @param dataFimAula2
	 * @param tipoFrequencia2
	 * @param diaSemana
	 * @return true se as agendas das turmas têm aula na mesma data
	 */
	private boolean existeConflitoHorario(Date dataInicioAula1,
			Date dataFimAula1, String tipoFrequencia1, Date dataInicioAula2,
			Date dataFimAula2, String tipoFrequencia2, Integer diaSemana) {
		// Steps in days between meetings for each frequency name. "Mensal" is a fixed 30-day step,
		// not a calendar month.
		int NUM_DIAS_SEMANAL = 7;
		int NUM_DIAS_QUINZENAL = 14;
		int NUM_DIAS_TRES_SEMANAS = 21;
		int NUM_DIAS_MENSAL = 30;
		boolean existeConflitoHorario = false;
		Calendar dataInicioAulaAgenda1 = gerarProximaAulaAgenda(dataInicioAula1,
				diaSemana);
		Calendar dataFimAulaAgenda1 = GregorianCalendar.getInstance();
		dataFimAulaAgenda1.setTime(dataFimAula1);
		Calendar dataInicioAulaAgenda2 = gerarProximaAulaAgenda(dataInicioAula2,
				diaSemana);
		Calendar dataFimAulaAgenda2 = GregorianCalendar.getInstance();
		dataFimAulaAgenda2.setTime(dataFimAula2);

		//Se os tipos de frequencia forem iguais só existe conflito se a diferença entre as datas de inicio 
		// úteis for divisível pelo número de dias entre cada frequencia (semanalmente em períodos de 7 dias, quinzenalmente em períodos de 14 dias...)
		if (!tipoFrequencia1.equalsIgnoreCase(tipoFrequencia2)) {
			// This branch handles different frequencies. It walks both schedules forward from
			// their first meetings, always advancing the earlier one by its own step, until the
			// two dates coincide or either passes its end date.
			boolean ehFinalAgendaOuExisteConflitoHorario = false;
			// These are the same Calendar objects as the agenda starts, so the loop advances them
			// in place.
			Calendar dataAuxiliar1 = dataInicioAulaAgenda1;
			Calendar dataAuxiliar2 = dataInicioAulaAgenda2;
			while (!ehFinalAgendaOuExisteConflitoHorario) {
				// End dates are inclusive. A meeting that falls exactly on the end date still
				// counts.
				if ((dataAuxiliar1.before(dataFimAulaAgenda1) || dataAuxiliar1
						.equals(dataFimAulaAgenda1))
						&& (dataAuxiliar2.before(dataFimAulaAgenda2) || dataAuxiliar2
								.equals(dataFimAulaAgenda2))) {
					// Calendar.equals needs the same instant, so the time of day carried over from
					// each start date must also match.
					if (dataAuxiliar1.equals(dataAuxiliar2)) {
						existeConflitoHorario = true;
						ehFinalAgendaOuExisteConflitoHorario = true;
					} else if (dataAuxiliar1.before(dataAuxiliar2)) {
						if (tipoFrequencia1.equalsIgnoreCase("Mensal")) {
							dataAuxiliar1.add(Calendar.DATE, NUM_DIAS_MENSAL);
						} else if (tipoFrequencia1
								.equalsIgnoreCase("Três semanas")) {
							dataAuxiliar1.add(Calendar.DATE,
									NUM_DIAS_TRES_SEMANAS);
						} else if (tipoFrequencia1.equalsIgnoreCase("Quinzenal")) {
							dataAuxiliar1.add(Calendar.DATE,
									NUM_DIAS_QUINZENAL);
						} else if (tipoFrequencia1.equalsIgnoreCase("Semanal")) {
							dataAuxiliar1.add(Calendar.DATE, NUM_DIAS_SEMANAL);
						} else {
							// A frequency name outside the four handled ones stops the walk with
							// no conflict found.
							ehFinalAgendaOuExisteConflitoHorario = true;
						}
					} else if (dataAuxiliar1.after(dataAuxiliar2)) {
						if (tipoFrequencia2.equalsIgnoreCase("Mensal")) {
							dataAuxiliar2.add(Calendar.DATE, NUM_DIAS_MENSAL);
						} else if (tipoFrequencia2
								.equalsIgnoreCase("Três semanas")) {
							dataAuxiliar2.add(Calendar.DATE,
									NUM_DIAS_TRES_SEMANAS);
						} else if (tipoFrequencia2.equalsIgnoreCase("Quinzenal")) {
							dataAuxiliar2.add(Calendar.DATE,
									NUM_DIAS_QUINZENAL);
						} else if (tipoFrequencia2.equalsIgnoreCase("Semanal")) {
							dataAuxiliar2.add(Calendar.DATE, NUM_DIAS_SEMANAL);
						} else {
							ehFinalAgendaOuExisteConflitoHorario = true;
						}
					}
				} else {
					ehFinalAgendaOuExisteConflitoHorario = true;
				}
			}
		} else {
			// calculo de diferença de dias entre as duas datas iniciais de aula
			// encontradas
			long numDias = (Math.abs(dataInicioAulaAgenda1.getTimeInMillis() + dataInicioAulaAgenda1.get(Calendar.ZONE_OFFSET) + dataInicioAulaAgenda1.get(Calendar.DST_OFFSET)
					- dataInicioAulaAgenda2.getTimeInMillis() - dataInicioAulaAgenda2.get(Calendar.ZONE_OFFSET) - dataInicioAulaAgenda2.get(Calendar.DST_OFFSET)) / (1000 * 60 * 60 * 24));

			// With an unrecognized frequency name, none of these branches match and the result
			// stays false.
			if (tipoFrequencia1.equalsIgnoreCase("Mensal")) {
				if ((numDias % NUM_DIAS_MENSAL) == 0) {
					existeConflitoHorario = true;
				} else {
					existeConflitoHorario = false;
				}
			}
			if (tipoFrequencia1.equalsIgnoreCase("Três semanas")) {
				if ((numDias % NUM_DIAS_TRES_SEMANAS) == 0) {
					existeConflitoHorario = true;
				} else {
					existeConflitoHorario = false;
				}
			}
			if (tipoFrequencia1.equalsIgnoreCase("Quinzenal")) {
				if ((numDias % NUM_DIAS_QUINZENAL) == 0) {
					existeConflitoHorario = true;
				} else {
					existeConflitoHorario = false;
				}
			} else if (tipoFrequencia1.equalsIgnoreCase("Semanal")) {
				if ((numDias % NUM_DIAS_SEMANAL) == 0) {
					existeConflitoHorario = true;
				} else {
					existeConflitoHorario = false;
				}
			} 
		}
		return existeConflitoHorario;
	}

	/**
	 * Método Auxiliar para busca de dados de tabela de disciplinas ofertadas a
	 * grupos
	 * 
	 * @param grupo
	 * @param disciplina
	 * @param serie
	 * @param turno
	 * @param curso
	 * @param curriculo
	 * @param grupoAluno
	 * @return registros de LY_OFERTA_DISC_GRUPO que atendem aos filtros
	 */
	private List<DataMap> listarDisciplinasOfertaDiscGrupo(String grupo,
			String disciplina, String serie, String turno, String curso,
			String curriculo, String grupoAluno) {
		// GRUPO_DISC is always filtered. Any other argument that is null or empty adds no filter.
		// Under SQL semantics, a null grupo compares as unknown and matches no rows.
		String sql = "SELECT * \n" + " FROM LY_OFERTA_DISC_GRUPO \n"
				+ " WHERE GRUPO_DISC = :grupo \n";
		DataMap params = new DataMap();
		params.put("grupo", grupo);
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += " AND DISCIPLINA = :disciplina";
			params.put("disciplina", disciplina);
		}
		if (!Validacoes.ehNullOuVazio(serie)) {
			sql += " AND SERIE = :serie";
			params.put("serie", serie);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " AND TURNO = :turno";
			params.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND CURSO = :curso";
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " AND CURRICULO = :curriculo";
			params.put("curriculo", curriculo);
		}
		if (!Validacoes.ehNullOuVazio(grupoAluno)) {
			sql += " AND GRUPO = :grupoAluno";
			params.put("grupoAluno", grupoAluno);
		}
		return repositorio.buscarSqlMap(sql, params);
	}

	/**
	 * Método auxiliar para validar se existe disciplina a ofertar para o grupo
	 * 
	 * @param grupo
	 * @return true se há disciplina ofertada para o grupo
	 */
	private boolean verificarDisciplinasOfertaDiscGrupo(String grupo) {
		// Rows with a null DISCIPLINA do not count as an offered discipline.
		String sql = "SELECT 1 \n" + " FROM LY_OFERTA_DISC_GRUPO \n"
				+ " WHERE GRUPO_DISC = :grupo \n"
				+ " AND DISCIPLINA IS NOT NULL";
		DataMap params = new DataMap();
		params.put("grupo", grupo);
		return repositorio.existeRegistroSql(sql, params);
	}

	/**
	 * Método Auxiliar para verificar no histórico se a disciplina foi aprovada
	 * ou dispensada para o aluno
	 * 
	 * @param codAluno
	 * @param codDisciplina
	 * @return true se existe registro aprovado ou dispensado
	 */
	private boolean verificaSeDisciplinaJaFoiCursadaEAprovada(String codAluno,String codDisciplina) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");		
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		boolean retorno = false;
		// Positional JDBC parameters are used here, so values must be added in placeholder order:
		// student first, then discipline.
		StringBuilder sql = new StringBuilder("SELECT 1 FROM LY_HISTMATRICULA "
		+ "  WHERE ALUNO = ? "
		+ " AND DISCIPLINA = ? "
		+ " AND SITUACAO_HIST IN ('Aprovado','Dispensado') ");			
		List <Object> params = new ArrayList<Object>();
		params.add(codAluno);
		params.add(codDisciplina);
		try {
			retorno = repositorio.existeRegistroSqlJdbc(sql.toString(), params);
		} catch (SQLException e) {
			// The SQLException is replaced by a LyceumException whose message carries only the
			// discipline code.
			throw new LyceumException("Erro ao verificar aprovação na disciplina: " + codDisciplina);
		}
		return retorno;
	}
}
