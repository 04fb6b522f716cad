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

/**
 * Spring bean named "servicoDisciplinaMatricula" that lists a student's subjects. Some
 * dependencies come through setters and some through field injection. Both are filled by the
 * container, so an instance built with new has null collaborators.
 */
@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements ServicoDisciplinaMatricula {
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
}
