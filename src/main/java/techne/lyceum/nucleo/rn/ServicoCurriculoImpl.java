/*
 * Answers curriculum queries for the academic core: lists and single lookups of curricula, grades,
 * series, credits, student curricula and credit transfers. Most are built as JPQL or native SQL
 * strings with named parameters and handed to Repositorio. Optional filters are appended one at a
 * time to a WHERE clause, either tracked by a flag or chained after a leading 1 = 1, so any subset
 * of filters can be combined. User-scoped listings add three EXISTS subqueries over access
 * options, unit grants and course grants. obterTotalAlunosNotasInformadas combines ServicoTurma
 * with obterNotaPorId to count graded students, and executaProcedureCalculoPrazoConcl delegates to
 * a stored procedure wrapper.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.data.storedprocedures.A_calc_prazo_concl_analise_curr;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.ParserFormulaAritmetica;
import techne.lyceum.util.Validacoes;

/**
 * Implementação do serviço relacionados aos dados acadêmicos.
 */
@Service("servicoCurriculo")
public class ServicoCurriculoImpl implements ServicoCurriculo {

	private Repositorio repositorio;
	private ServicoPessoa servicoPessoa;
	private ServicoTurma servicoTurma;
	private ServicoOpcoesOnline servicoOpcoesOnline;
	private ServicoData servicoData;

	/**
	 * Set to today's date without time by the fourteen-argument listarCurriculos when isExtinto is
	 * true, then bound as :dataAtual. Apart from the injected services it is the only field any
	 * method writes; the other methods use local dates instead.
	 */
	private Date dataAtual;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Autowired
	public void setServicoPessoa(ServicoPessoa servicoPessoa) {
		this.servicoPessoa = servicoPessoa;
	}

	/**
	 * @param servicoTurma the servicoTurma to set
	 */
	@Autowired
	public void setServicoPessoa(ServicoTurma servicoTurma) {
		// Receives the ServicoTurma that obterTotalAlunosNotasInformadas uses to load the turma
		// and its enrolled students. It shares its method name with the ServicoPessoa setter, and
		// the two are told apart only by parameter type.
		this.servicoTurma = servicoTurma;
	}

	/**
	 * @param servicoOpcoesOnline the servicoOpcoesOnline to set
	 */
	@Autowired
	public void setServicoOpcoesOnline(ServicoOpcoesOnline servicoOpcoesOnline) {
		this.servicoOpcoesOnline = servicoOpcoesOnline;
	}

	/**
	 * @param servicoData the servicoData to set
	 */
	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}

	/**
	 * Builds a JPQL query over Curriculo, left-joined to its course and course group so curricula
	 * without them still appear, and adds one WHERE clause for each filter that is given. Turno
	 * and disciplina codes match as substrings, list filters become IN lists, and codUsuario
	 * limits the rows to courses the user may see. Results come back as DataMap rows keyed by the
	 * select aliases.
	 */
	@Override
	public List<DataMap> listarCurriculos(String codCurso, String codTurno, String codCurriculo, 
											String codDisciplinaGrade, List<BigDecimal> listaAulasPrevistas, 
											String codUsuario, List<String> listaCodGrupoCurso,
											List<String> listaInepOCDE, List<String> listaInepPresencial, 
											List<String> listaModalidadesCurso, List<String> listaTiposCurso, 
											Boolean ativo, Boolean teseDissertacao, Boolean isExtinto) {

		// These three permission subqueries are alternatives that are OR-ed together below. The
		// first does not reference the curriculum, so a user whose access options have
		// restricaoSimnao 'N', or a privileged user, sees every row. The other two correlate on
		// the outer alias c and admit the curriculum's course only through a unit grant or a
		// course grant held by a non-privileged user.
		String cursosPermitidosSemRestricao = "SELECT 1 FROM Usuario usu, OpcoesAcesso oa WHERE (oa.id.restricaoSimnao = 'N' OR usu.privilegiado = 'S') AND usu.usuario = :codUsuario ";
		String cursosPermitidosRestricaoUnidade = "SELECT 1 FROM Curso cs, UsuarioUnidade usuuni, Usuario usu, OpcoesAcesso oa WHERE cs.curso = c.id.curso AND oa.id.restricaoUnidade = 'S' AND usuuni.id.faculdade = cs.depto.id.faculdade AND usuuni.id.usuario = usu.usuario AND usu.privilegiado <> 'S' AND usu.usuario = :codUsuario ";
		String cursosPermitidosRestricaoCurso = "SELECT 1 FROM Curso cs, UsuarioCursos usucurso, Usuario usu, OpcoesAcesso oa WHERE cs.curso = c.id.curso AND oa.id.restricaoCurso = 'S' AND usucurso.id.curso = cs.curso AND usucurso.id.usuario = usu.usuario AND usu.privilegiado <> 'S' AND usu.usuario = :codUsuario ";		
		
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT c.id.curriculo as curriculo, c.id.turno as turno, c.id.curso as curso, c.periodoLetivo.id.ano as ano, c.periodoLetivo.id.periodo as periodo, c.modalidade as modalidade, ");
		consulta.append("c.dtHomolog as dtHomolog, c.regime as regime, c.dtExtincao as dtExtincao, c.creditos as creditos, ");
		consulta.append("c.aulasPrevistas as aulasPrevistas, c.teseDissertacao as teseDissertacao, c.obs as obs, gc.grupoCurso as grupoCurso, ");
		consulta.append("gc.descricao as descricaoGrupoCurso, curs.nome as nomeCurso, curs.inepOcde as inepOcde, curs.inepPresencial as inepPresencial, ");
		consulta.append("curs.modalidadeCurso.modalidade as modalidadeCurso, curs.tipo as tipoCurso, curs.ativo as ativo ");		
		consulta.append("FROM Curriculo c LEFT JOIN c.curso curs LEFT JOIN curs.grupoCurso gc ");
		
		Map<String, Object> pars = new HashMap<String, Object>();

		List<DataMap> dadosCurriculos = null;

		// With every filter absent, the query runs without a WHERE clause or parameters. isExtinto
		// is unboxed in this test, so it must be non-null on every call. An empty but non-null
		// list, such as listaAulasPrevistas, still sends control to the else branch even though it
		// adds no clause.
		if ((codCurso == null) && (codTurno == null) && (codCurriculo == null) &&
				(codDisciplinaGrade == null) && (listaAulasPrevistas == null) &&
				(codUsuario == null) && (listaCodGrupoCurso == null) &&
				(listaInepOCDE == null) && (listaInepPresencial == null) &&
				(listaModalidadesCurso == null) && (listaTiposCurso == null) &&
				(ativo == null) && (teseDissertacao == null) && (!isExtinto)) {

			dadosCurriculos = repositorio.buscarJPQLMap(consulta.toString());

		} else {
			consulta.append("WHERE ");
			// maisDeUmParametro records whether a clause has already been written, so each later
			// clause is prefixed with AND and the first one is not. For codCurso 'X' and ativo
			// true the text becomes WHERE c.id.curso = :codCurso AND  curs.ativo = :ativo.
			boolean maisDeUmParametro = false;

			if (isExtinto) {
				// Time is stripped before the >= comparison, so a curriculum whose extinction date
				// is today is kept: a dtExtincao at today's midnight equals dataAtual.
				dataAtual = DataUtil.removeHorario(servicoData.getDataHoraCorrenteDate());
				consulta.append("(c.dtExtincao >= :dataAtual OR c.dtExtincao is null) ");
				pars.put("dataAtual", dataAtual);

				maisDeUmParametro = true;
			}
			
			if (codCurso != null) {
				if (maisDeUmParametro) {
					consulta.append("AND ");
				}

				consulta.append("c.id.curso = :codCurso ");
				pars.put("codCurso", codCurso);

				maisDeUmParametro = true;			
			}

			if (codTurno != null) {
				if (maisDeUmParametro) {
					consulta.append("AND ");
				}

				consulta.append("c.id.turno like :codTurno ");
				// The value is wrapped in % on both sides for LIKE, so codTurno 'M' becomes '%M%'
				// and matches any turno containing M.
				pars.put("codTurno", codTurno == null ? null : String.format("%%%s%%", codTurno));

				maisDeUmParametro = true;	
			}

			if (codCurriculo != null) {

				if (maisDeUmParametro) {
					consulta.append("AND ");
				}

				consulta.append("c.id.curriculo = :codCurriculo ");
				pars.put("codCurriculo", codCurriculo);

				maisDeUmParametro = true;	
			}

			if (ativo != null) {

				if (maisDeUmParametro) {
					consulta.append("AND ");
				}

				// Compares the joined course's active flag. A curriculum without a course has a
				// null curs.ativo, the comparison is not true, and that row is dropped whenever
				// this filter is set.
				consulta.append(" curs.ativo = :ativo ");
				pars.put("ativo", ativo);

				maisDeUmParametro = true;	
			}

			if (codDisciplinaGrade != null) {
				if (maisDeUmParametro) {
					consulta.append("AND ");
				}				

				// Keeps a curriculum only if at least one of its Grade rows has a disciplina code
				// containing codDisciplinaGrade, using the same %value% wrapping as codTurno.
				consulta.append("(EXISTS (SELECT 1 FROM Grade g ");
				consulta.append("WHERE g.curriculo = c AND g.id.disciplina like :codDisciplinaGrade)) ");
				pars.put("codDisciplinaGrade", codDisciplinaGrade == null ? null : String.format("%%%s%%", codDisciplinaGrade));

				maisDeUmParametro = true;
			}					

			if (listaAulasPrevistas != null && !listaAulasPrevistas.isEmpty()) {

				if(maisDeUmParametro) {
					consulta.append("AND ");
				}

				String aulasPrevistas = null;

				// Each element's String form is quoted and joined with commas directly into the
				// query text instead of being bound as a parameter. For example, [40, 60] yields
				// c.aulasPrevistas in ('40', '60').
				for (int i = 0; i < listaAulasPrevistas.size(); i++) 
				{
					if (i == 0) 
					{
						aulasPrevistas = "'" + listaAulasPrevistas.get(i) + "'";					
					} else {
						aulasPrevistas = aulasPrevistas + ", " + "'" + listaAulasPrevistas.get(i) + "'";
					}					
				}

				consulta.append(" c.aulasPrevistas in (" + aulasPrevistas + ") ");	

				maisDeUmParametro = true;
			}

			if (codUsuario != null) {				

				if (maisDeUmParametro) {
					consulta.append("AND ");
				}			

				// The three subqueries are joined with OR inside one parenthesised group, so the
				// surrounding AND applies to the permission test as a whole. All three reuse the
				// single :codUsuario parameter.
				consulta.append("(EXISTS (");
				consulta.append(cursosPermitidosSemRestricao);

				consulta.append(") OR EXISTS (");
				consulta.append(cursosPermitidosRestricaoUnidade);

				consulta.append(") OR EXISTS (");
				consulta.append(cursosPermitidosRestricaoCurso);

				consulta.append(")) ");
				pars.put("codUsuario", codUsuario);

				maisDeUmParametro = true;
			}

			// aspas simples dos valores textuais são duplicadas para não escaparem do literal
			if (listaCodGrupoCurso != null && !listaCodGrupoCurso.isEmpty()) {

				if(maisDeUmParametro) {
					consulta.append("AND ");
				}

				String codGrupoCurso = null;

				// The first element opens the list and each later one is appended after a comma.
				// String.valueOf turns a null element into the text null, so ['A', null] gives
				// 'A', 'null'.
				for (int i = 0; i < listaCodGrupoCurso.size(); i++) 
				{
					if (i == 0) 
					{
						codGrupoCurso = "'" + String.valueOf(listaCodGrupoCurso.get(i)).replace("'", "''") + "'";					
					} else {
						codGrupoCurso = codGrupoCurso + ", " + "'" + String.valueOf(listaCodGrupoCurso.get(i)).replace("'", "''") + "'";
					}					
				}

				consulta.append(" gc.grupoCurso in (" + codGrupoCurso + ") ");	

				maisDeUmParametro = true;
			}

			if (listaInepOCDE != null && !listaInepOCDE.isEmpty()) {

				if(maisDeUmParametro) {
					consulta.append("AND ");
				}

				String inepOCDE = null;

				for (int i = 0; i < listaInepOCDE.size(); i++) 
				{
					if (i == 0) 
					{
						inepOCDE = "'" + String.valueOf(listaInepOCDE.get(i)).replace("'", "''") + "'";					
					} else {
						inepOCDE = inepOCDE + ", " + "'" + String.valueOf(listaInepOCDE.get(i)).replace("'", "''") + "'";
					}					
				}

				// Same quoting and joining as the course group list, here tested against the
				// course's INEP OCDE code.
				consulta.append(" curs.inepOcde in (" + inepOCDE + ") ");	

				maisDeUmParametro = true;
			}
			
			if (listaInepPresencial != null && !listaInepPresencial.isEmpty()) {

				if(maisDeUmParametro) {
					consulta.append("AND ");
				}

				String inepPresencial = null;

				for (int i = 0; i < listaInepPresencial.size(); i++) 
				{
					if (i == 0) 
					{
						inepPresencial = "'" + String.valueOf(listaInepPresencial.get(i)).replace("'", "''") + "'";					
					} else {
						inepPresencial = inepPresencial + ", " + "'" + String.valueOf(listaInepPresencial.get(i)).replace("'", "''") + "'";
					}					
				}

				consulta.append(" curs.inepPresencial in (" + inepPresencial + ") ");	

				maisDeUmParametro = true;
			}

			if (listaModalidadesCurso != null && !listaModalidadesCurso.isEmpty()) {

				if(maisDeUmParametro) {
					consulta.append("AND ");
				}

				String modalidadeCurso = null;

				for (int i = 0; i < listaModalidadesCurso.size(); i++) 
				{
					if (i == 0) 
					{
						modalidadeCurso = "'" + String.valueOf(listaModalidadesCurso.get(i)).replace("'", "''") + "'";					
					} else {
						modalidadeCurso = modalidadeCurso + ", " + "'" + String.valueOf(listaModalidadesCurso.get(i)).replace("'", "''") + "'";
					}					
				}

				// Same quoting and joining again, here tested against the modalidade of the
				// course's modalidadeCurso.
				consulta.append(" curs.modalidadeCurso.modalidade in (" + modalidadeCurso + ") ");
				maisDeUmParametro = true;
			}
			
			if (listaTiposCurso != null && !listaTiposCurso.isEmpty()) {

				if(maisDeUmParametro) {
					consulta.append("AND ");
				}

				String tipoCurso = null;

				for (int i = 0; i < listaTiposCurso.size(); i++) 
				{
					if (i == 0) 
					{
						tipoCurso = "'" + String.valueOf(listaTiposCurso.get(i)).replace("'", "''") + "'";					
					} else {
						tipoCurso = tipoCurso + ", " + "'" + String.valueOf(listaTiposCurso.get(i)).replace("'", "''") + "'";
					}					
				}

				consulta.append(" curs.tipo in (" + tipoCurso + ") ");
				maisDeUmParametro = true;
			}
			
			if (teseDissertacao != null) {

				if (maisDeUmParametro) {
					consulta.append("AND ");
				}

				consulta.append(" c.teseDissertacao = :teseDissertacao ");
				pars.put("teseDissertacao", teseDissertacao);

				maisDeUmParametro = true;	
			}	

			// Reached when only empty lists were passed and isExtinto is false, leaving WHERE with
			// nothing after it; 1 = 1 completes the clause. For example: listaTiposCurso empty,
			// every other filter null, isExtinto false.
			if (!maisDeUmParametro) {
				consulta.append("1 = 1 ");
			}

			// pars holds only the parameters whose clauses were appended, so its keys match the
			// placeholders in the text.
			dadosCurriculos = repositorio.buscarJPQLMap(consulta.toString(), pars);
		}

		return dadosCurriculos;
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCurriculo#listarGrades(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List<DataMap> listarGrades(String codCurso, String codTurno, String codCurriculo, 
			String codDisciplina, String codUsuario ) {

		// Native SQL counterpart over LY_GRADE rows, with the discipline name and hours and the
		// course name left-joined. Unlike the JPQL listing, turno and disciplina are compared by
		// equality, not LIKE. The permission subqueries mirror those of listarCurriculos but
		// correlate on g.CURSO and use table and column names.
		String cursosPermitidosSemRestricao = "SELECT 1 FROM HD_USUARIO usu, LY_OPCOES_ACESSO oa WHERE (oa.RESTRICAO_SIMNAO = 'N' OR usu.PRIVILEGIADO = 'S') AND usu.USUARIO = :codUsuario ";
		String cursosPermitidosRestricaoUnidade = "SELECT 1 FROM LY_CURSO cs, LY_USUARIO_UNIDADE usuuni, HD_USUARIO usu, LY_OPCOES_ACESSO oa WHERE cs.CURSO = g.CURSO AND oa.RESTRICAO_UNIDADE = 'S' AND usuuni.FACULDADE = cs.FACULDADE AND usuuni.USUARIO = usu.USUARIO AND usu.PRIVILEGIADO <> 'S' AND usu.USUARIO = :codUsuario ";
		String cursosPermitidosRestricaoCurso = "SELECT 1 FROM LY_CURSO cs, LY_USUARIO_CURSOS usucurso, HD_USUARIO usu, LY_OPCOES_ACESSO oa WHERE cs.CURSO = g.CURSO AND oa.RESTRICAO_CURSO = 'S' AND usucurso.CURSO = cs.CURSO AND usucurso.USUARIO = usu.USUARIO AND usu.PRIVILEGIADO <> 'S' AND usu.USUARIO = :codUsuario ";		
		
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT g.CURRICULO as curriculo, g.TURNO as turno, g.CURSO as curso, g.DISCIPLINA as disciplina, ");
		consulta.append("disc.NOME as nome_disciplina, disc.HORAS_AULA as horas_aula_disciplina, c.NOME as nome_curso ");		
		consulta.append("FROM LY_GRADE g ");			
		consulta.append("LEFT JOIN LY_DISCIPLINA disc ON disc.DISCIPLINA = g.DISCIPLINA ");	
		consulta.append("LEFT JOIN LY_CURSO c ON c.CURSO = g.CURSO ");
		
		Map<String, Object> pars = new HashMap<String, Object>();

		if ((codCurso == null) && (codTurno == null) && (codCurriculo == null) &&
				(codDisciplina == null) && (codUsuario == null)) {

			return repositorio.buscarSqlMap(consulta.toString());

		} else {
			consulta.append("WHERE ");
			// Same AND-prefix flag as in listarCurriculos. The else branch is entered only when
			// some argument is non-null, and each non-null argument appends a clause, so WHERE is
			// never left empty here.
			boolean maisDeUmParametro = false;

			if (codCurso != null) {
				if (maisDeUmParametro) {
					consulta.append("AND ");
				}

				consulta.append("g.CURSO = :codCurso ");
				pars.put("codCurso", codCurso);

				maisDeUmParametro = true;			
			}

			if (codTurno != null) {
				if (maisDeUmParametro) {
					consulta.append("AND ");
				}

				consulta.append("g.TURNO = :codTurno ");
				pars.put("codTurno", codTurno);

				maisDeUmParametro = true;	
			}

			if (codCurriculo != null) {

				if (maisDeUmParametro) {
					consulta.append("AND ");
				}

				consulta.append("g.CURRICULO = :codCurriculo ");
				pars.put("codCurriculo", codCurriculo);

				maisDeUmParametro = true;	
			}

			if (codDisciplina != null) {
				if (maisDeUmParametro) {
					consulta.append("AND ");
				}				

				consulta.append("g.DISCIPLINA = :codDisciplina ");
				pars.put("codDisciplina", codDisciplina);

				maisDeUmParametro = true;
			}					

			if (codUsuario != null) {	  

				if (maisDeUmParametro) {
					consulta.append("AND ");
				}			

				consulta.append("(EXISTS (");
				consulta.append(cursosPermitidosSemRestricao);
				
				consulta.append(") OR EXISTS (");
				consulta.append(cursosPermitidosRestricaoUnidade);
				
				consulta.append(") OR EXISTS (");
				consulta.append(cursosPermitidosRestricaoCurso);
				
				consulta.append(")) ");				
				pars.put("codUsuario", codUsuario);

				maisDeUmParametro = true;
			}

		}

		// Only reached through the else branch, so pars carries exactly the parameters of the
		// appended clauses.
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCurriculo#obterCurriculoAluno(java.lang.String)
	 */
	@Override
	public List<DataMap> obterCurriculoAluno(String idAluno){

		// Returns the curso, turno, curriculo and serie stored on the student's LY_ALUNO row. A
		// null id raises LyceumException with the required-field message before any query is
		// built.
		List<DataMap> curriculoAluno = new ArrayList<DataMap>();

		if (idAluno == null) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Aluno"));
		}


		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT DISTINCT a.ALUNO AS aluno, "); 
		consultaSQL.append("    a.CURSO AS curso, ");
		consultaSQL.append("    a.TURNO AS turno, ");
		consultaSQL.append("    a.CURRICULO AS curriculo, ");
		consultaSQL.append("    a.SERIE AS serie ");
		consultaSQL.append(" FROM LY_ALUNO a ");
		consultaSQL.append(" WHERE a.ALUNO = :idAluno ");

		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("idAluno", idAluno);

		curriculoAluno = repositorio.buscarSqlMap(consultaSQL.toString(), pars);	


		return curriculoAluno;

	}
	
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCurriculo#obterCurriculoCompletoAluno(java.lang.String)
	 */
	@Override
	public List<DataMap> obterCurriculoCompletoAluno(String idAluno){

		List<DataMap> curriculoAluno = new ArrayList<DataMap>();

		if (idAluno == null) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Aluno"));
		}


		StringBuilder consultaSQL = new StringBuilder();

		// Joins the student to LY_CURRICULO on all three key columns and returns every curriculum
		// column, giving callers the full curriculum row rather than only the student's key
		// fields.
		consultaSQL.append(" SELECT DISTINCT c.* ");
		consultaSQL.append(" FROM LY_ALUNO a join ly_curriculo c ");
		consultaSQL.append(" \t\t\t\t\t\t\t\t\tON ");
		consultaSQL.append(" \t\t\t\t\t\t\t\t\ta.curso = c.curso and ");
		consultaSQL.append(" \t\t\t\t\t\t\t\t\ta.turno = c.turno and ");
		consultaSQL.append(" \t\t\t\t\t\t\t\t\ta.curriculo = c.curriculo ");
		consultaSQL.append(" WHERE a.ALUNO = :idAluno ");

		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("idAluno", idAluno);

		curriculoAluno = repositorio.buscarSqlMap(consultaSQL.toString(), pars);	


		return curriculoAluno;

	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCurriculo#listarAproveitamentosDeCredito(java.lang.Long, java.lang.String)
	 */
	@Override
	public List<DataMap> listarAproveitamentosDeCredito(Long codPessoa, String codAluno) {

		if(codPessoa == null){
			throw new LyceumException(Mensagem.getParametroObrigatorio("Código da Pessoa"));
		}

		// Student codes come either from the given codAluno alone or from the person's related
		// online students via ServicoPessoa, reading the codigoAluno key of each row.
		List<String> alunos = new ArrayList<>();

		// se o código do aluno não for informado, busca na base de dados todos os código dos alunos relacionados à pessoa
		if(codAluno == null){
			List<DataMap> alunosRelacionados = servicoPessoa.buscarAlunosOnlineRelacionados(codPessoa);
			for (DataMap aluno : alunosRelacionados) {
				alunos.add((String) aluno.get("codigoAluno"));
			}
		} else {
			// Se o código do aluno foi informado, apenas ele será utilizado
			alunos.add(codAluno);
		}

		// se nenhum aluno for encontrado a lista de aproveitamentos de créditos é vazia
		if(Validacoes.isListaSemRegistros(alunos)){
			return new ArrayList<>();
		}

		Map<String, Object> pars = new HashMap<String, Object>();
		// The whole list is bound as one parameter and expanded inside IN (:alunos). The empty
		// case was already returned above, so the IN list always has at least one code.
		pars.put("alunos", alunos);

		// ISNULL shows the social name when present and the full name otherwise. Rows are sorted
		// by the credit transfer's year, period and group.
		String sql =
			"SELECT apr.ALUNO AS codAluno, ISNULL(alu.NOME_SOCIAL, alu.NOME_COMPL) AS nomeCompleto, \n" +
			" apr.GRUPO AS grupo, apr.CHAVE AS chave, apr.CREDITOS AS creditos, apr.CH AS ch, \n" +
			" apr.OBSERVACAO AS observacao \n" +
			" FROM LY_APROVEITAMENTO_CREDITO apr \n" +
			" JOIN LY_ALUNO alu ON apr.ALUNO = alu.ALUNO \n" +
			" WHERE apr.ALUNO in (:alunos) \n" +
			" ORDER BY apr.ANO, apr.PERIODO, apr.GRUPO";

		return repositorio.buscarSqlMap(sql, pars);
	}

	@Override
	public boolean buscaTrancIntervData(String pCurso, String pTurno, String pCurriculo) {
		// Defaults to true. Only a row whose TRANC_INTERV_DATA is exactly 'N' flips it to false,
		// so a missing row, an empty row or a null column all give true.
		boolean buscaTrancIntervData = true;

		String sSQL = " SELECT TRANC_INTERV_DATA "
					+ "FROM LY_CURRICULO "
					+ "  where curso = :pCurso "
					+ "and turno = :pTurno "
					+ "and curriculo = :pCurriculo ";

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("pCurso", pCurso);
		params.put("pTurno", pTurno);
		params.put("pCurriculo", pCurriculo);

		DataMap trancamento = repositorio.buscaResultadoUnicoSql(sSQL, params);

		if (trancamento != null && trancamento.size() > 0){
			if (trancamento.get("TRANC_INTERV_DATA") != null && "N".equals(trancamento.getString("TRANC_INTERV_DATA"))){
				buscaTrancIntervData = false;
			}
		}

		return buscaTrancIntervData;
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCurriculo#listarSeriesDoCurriculo(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List<DataMap> listarSeriesDoCurriculo(String codCurriculo, String codCurso, String codTurno) {

		Validacoes.validarCampoObrigatorio(codCurriculo, "Código do Currículo");
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso");
		Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno");

		// Series are matched on all three curriculum keys and ordered by SERIE. Note that the
		// turno parameter is named turno here, not codTurno.
		StringBuilder consulta = new StringBuilder(
				"SELECT " +
						"   SERIE as serie, " +
						"   DESCRICAO as descricao " +
						"FROM " +
						"   LY_SERIE " +
						"WHERE   " +
						"   CURSO = :codCurso AND " +
						"   TURNO = :turno AND " +
						"   CURRICULO = :codCurriculo " +
				"ORDER BY SERIE ");



		DataMap pars = new DataMap();

		pars.put("codCurso", codCurso);
		pars.put("turno", codTurno);
		pars.put("codCurriculo", codCurriculo);

		List<DataMap> seriesDoCurriculo = new ArrayList<DataMap>();

		seriesDoCurriculo = repositorio.buscarSqlMap(consulta.toString(), pars);

		return seriesDoCurriculo;
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCurriculo#obterCreditosDoCurriculo(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public BigDecimal obterCreditosDoCurriculo(String codCurso, String codTurno, String codCurriculo) {

		// The same LyceumException is handed to all three checks and raised through
		// lancarLyceumException only afterwards, so every check runs before anything is thrown.
		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurriculo, "Código do Currículo", lyceumException);

		Validacoes.lancarLyceumException(lyceumException);

		String consulta = "SELECT CREDITOS as creditos FROM LY_CURRICULO WHERE " +
				"CURSO = :codCurso AND TURNO = :codTurno AND CURRICULO = :codCurriculo ";  

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);

		DataMap curriculoMap = repositorio.buscaResultadoUnicoSql(consulta, params);

		// When the lookup yields null, the method returns null rather than zero.
		return curriculoMap == null ? null : curriculoMap.getBigDecimal("creditos");
	}

	@Override
	public DataMap obterCurriculo(String codCurso, String codTurno, String codCurriculo) {

		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurriculo, "Código do Currículo", lyceumException);

		Validacoes.lancarLyceumException(lyceumException);
		
		// All joins are LEFT, so the curriculum row comes back even without a course, course group
		// or LY_DETALHES_CURRICULO entry, with those columns left null. The details table is
		// matched on curso, turno and curriculo together.
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT curr.CURRICULO as curriculo, curr.TURNO as turno, curr.CURSO as curso, curr.ANO_INI as ano_ini, curr.SEM_INI as sem_ini, curr.MODALIDADE as modalidade, ");
		consulta.append("curr.DT_HOMOLOG as dt_homolog, curr.REGIME as regime, curr.DT_EXTINCAO as dt_extincao, curr.CREDITOS as creditos, ");
		consulta.append("curr.AULAS_PREVISTAS as aulas_previstas, curr.OBS as obs, gc.GRUPO_CURSO as grupo_curso, gc.DESCRICAO as descricao_grupo_curso, ");
		consulta.append("c.nome as nome_curso, c.INEP_OCDE as inep_ocde, c.INEP_PRESENCIAL as inep_presencial, ");
		consulta.append("dc.PUBLICO_ALVO as publico_alvo, dc.OBJETIVO as objetivo, dc.METODOLOGIA as metodologia, ");
		consulta.append("dc.AVALIACAO as avaliacao, curr.TESE_DISSERTACAO as teseDissertacao,curr.PESQUISA as pesquisa ");		
		consulta.append("FROM LY_CURRICULO curr LEFT JOIN LY_CURSO c ON c.CURSO = curr.CURSO ");
		consulta.append("LEFT JOIN LY_GRUPO_CURSO gc ON gc.GRUPO_CURSO = c.GRUPO_CURSO LEFT JOIN LY_DETALHES_CURRICULO dc ON dc.CURSO = curr.CURSO ");
		consulta.append("AND dc.TURNO = curr.TURNO AND dc.CURRICULO = curr.CURRICULO ");
		consulta.append("WHERE curr.CURSO = :codCurso AND curr.TURNO = :codTurno AND curr.CURRICULO = :codCurriculo ");  
		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("codCurso", codCurso);
		pars.put("codTurno", codTurno);
		pars.put("codCurriculo", codCurriculo);


		return repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);

	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCurriculo#listarCurriculosPorCursoETurno(java.lang.String, java.lang.String)
	 */
	@Override
	public List<DataMap> listarCurriculosPorCursoETurno(String codCurso, String codTurno){

		Validacoes.validarCampoObrigatorio(codCurso,"Código do Curso");
		Validacoes.validarCampoObrigatorio(codTurno,"Código do Turno");

		// The current date without time is compared with >=, so a curriculum whose extinction date
		// is today is still listed here.
		Date dataAtual = DataUtil.removeHorario(servicoData.getDataHoraCorrenteDate());

		StringBuilder consulta = new StringBuilder(
				" SELECT DISTINCT curriculo, "+
						" turno, curso, ano_ini,  sem_ini,  modalidade,  dt_homolog,  regime,  dt_extincao,  creditos,  aulas_previstas, obs " + 
						" FROM LY_CURRICULO " +
				" WHERE CURSO = :codCurso AND TURNO = :turno AND (dt_extincao>= :dataAtual OR dt_extincao is null)");

		DataMap pars= new DataMap();

		pars.put("codCurso", codCurso);
		pars.put("turno", codTurno); 
		pars.put("dataAtual", dataAtual);

		List<DataMap> curriculos = new ArrayList<DataMap>();
		curriculos = repositorio.buscarSqlMap(consulta.toString(), pars);

		return curriculos;
	}	

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCurriculo#listarCurriculosPorCursoETurnoNObrigatorio(java.lang.String, java.lang.String)
	 */
	@Override
	public List<DataMap> listarCurriculosPorCursoETurnoNObrigatorio(String codCurso, String codTurno){

		StringBuilder consulta = new StringBuilder(
			" SELECT DISTINCT curriculo, "+
			"turno, curso, ano_ini, sem_ini, modalidade,  dt_homolog, regime, dt_extincao, creditos, aulas_previstas, obs" + 
			" FROM LY_CURRICULO " +
			"WHERE  1 = 1 ");

		DataMap pars= new DataMap();
		
		// An empty or null code adds no clause, and WHERE 1 = 1 lets each optional filter start
		// with AND.
		if (!Validacoes.ehNullOuVazio(codCurso)){
			consulta.append(" AND CURSO = :codCurso ");
			pars.put("codCurso", codCurso);	
		}
		
		if (!Validacoes.ehNullOuVazio(codTurno)){
			consulta.append(" AND TURNO = :turno ");
			pars.put("turno", codTurno); 
		}

		List<DataMap> curriculos = new ArrayList<DataMap>();
		
		// When neither code is given, the overload without parameters is called, so an empty pars
		// is never passed.
		if(Validacoes.ehNullOuVazio(codCurso) && Validacoes.ehNullOuVazio(codTurno))
		   curriculos = repositorio.buscarSqlMap(consulta.toString());
		else
		   curriculos = repositorio.buscarSqlMap(consulta.toString(), pars);

		return curriculos;
	}  
	
	@Override
	public List<DataMap> listarCurriculosSecretaria(String codCurso, String codTurno, String codCurriculo, Boolean apenasNaoExtintos) {
		
		// Reads distinct curriculum codes from the view VW_CURRICULO. Each non-empty code adds one
		// AND clause after WHERE 1 = 1.
		String sql =
			"SELECT DISTINCT " +
				"CURRICULO as curriculo " +
			"FROM VW_CURRICULO " +
			"WHERE 1 = 1 ";

		DataMap params = new DataMap();

		if (! Validacoes.ehNullOuVazio(codCurso)) {
			sql += "AND CURSO = :codCurso ";
			params.put("codCurso", codCurso);
		}		
		
		if (! Validacoes.ehNullOuVazio(codTurno)) {
			sql += "AND TURNO = :codTurno ";
			params.put("codTurno", codTurno);
		}
		
		if (! Validacoes.ehNullOuVazio(codCurriculo)) {
			sql += "AND CURRICULO = :codCurriculo ";
			params.put("codCurriculo", codCurriculo);
		}		

		// A null flag counts as false. Here the full current date and time is compared with a
		// strict >. With dt_extincao at today's 00:00 and the clock at 10:00, the test 00:00 >
		// 10:00 is false, so that curriculum is excluded here but still listed by
		// listarCurriculosPorCursoETurno.
		if (apenasNaoExtintos != null && apenasNaoExtintos){	
			sql += "AND (DT_EXTINCAO is null OR DT_EXTINCAO > :dataCorrente) ";
			params.put("dataCorrente", servicoData.getDataHoraCorrenteDate());
		}
		
		return repositorio.buscarSqlMap(sql.toString(), params);
	}
	
	@Override
	public List<DataMap> listarCurriculos(String codCurso, String codTurno, String codCurriculo, Boolean apenasNaoExtintos) {
		
		// Same filters and extinction rule as listarCurriculosSecretaria, but over the
		// LY_CURRICULO table instead of the view.
		String sql =
			"SELECT DISTINCT " +
				"CURRICULO as curriculo " +
			"FROM LY_CURRICULO " +
			"WHERE 1 = 1 ";

		DataMap params = new DataMap();

		if (! Validacoes.ehNullOuVazio(codCurso)) {
			sql += "AND CURSO = :codCurso ";
			params.put("codCurso", codCurso);
		}		
		
		if (! Validacoes.ehNullOuVazio(codTurno)) {
			sql += "AND TURNO = :codTurno ";
			params.put("codTurno", codTurno);
		}
		
		if (! Validacoes.ehNullOuVazio(codCurriculo)) {
			sql += "AND CURRICULO = :codCurriculo ";
			params.put("codCurriculo", codCurriculo);
		}		

		if (apenasNaoExtintos != null && apenasNaoExtintos){	
			sql += "AND (DT_EXTINCAO is null OR DT_EXTINCAO > :dataCorrente) ";
			params.put("dataCorrente", servicoData.getDataHoraCorrenteDate());
		}
		
		return repositorio.buscarSqlMap(sql.toString(), params);
	}

	@Override
	public BigDecimal obterTotalAlunosNotasInformadas(String codDisciplina, String codTurma, Short ano, Byte semestre, Short criterio) {
		Ly_turma turmaAux = servicoTurma.obterTurma(codDisciplina, codTurma, ano, semestre);

		String sFormula = null;
		// criterio is unboxed by the switch, and only 1, 2 and 3 select a formula. For any other
		// value sFormula stays null, and the toUpperCase call below throws NullPointerException.
		switch (criterio) {
			case 1:
				sFormula = turmaAux.getFormula_mf1();
				break;
			case 2:
				sFormula = turmaAux.getFormula_mf2();
				break;
			case 3:
				sFormula = turmaAux.getFormula_mf3();
				break;
		}
		
		List<DataMap> alunosMatriculados = servicoTurma.listarAlunosDaTurma(ano, semestre, codDisciplina, codTurma);
		int numeroAlunosFinal = 0;

		sFormula = sFormula.toUpperCase();
		// The prova codes isolated from the upper-cased formula drive the check: a student counts
		// only when every code has a nota row with a non-empty conceito. If two codes come back
		// and a student has a conceito only for the first, the inner loop breaks on the second and
		// the student is skipped. If no codes come back, every enrolled student counts.
		List<String> listaProvasFormula = ParserFormulaAritmetica.isolaProvas(sFormula);

		// percorre todos os alunos da turma para o criterio solicitado
		for (DataMap alunos : alunosMatriculados){
			String codAluno = alunos.getString("codAluno");
			boolean temNotaProva = true;
			// para cada um dos operadores da formula do criterio é verificada a nota do aluno
			for (String codProvaFormula : listaProvasFormula){
				// se o conceito do aluno estiver nulo então ele será desconsiderado			
				DataMap n = new DataMap();
				// One query per student and prova, each on a connection taken from repositorio for
				// that call. A missing nota row ends the check for this student just as an empty
				// conceito does.
				n = obterNotaPorId(codAluno, codTurma, codDisciplina, codProvaFormula, ano, semestre, repositorio.getConnection());
				if (Validacoes.ehNullOuVazio(n)){
					temNotaProva = false; break;
				}
				if (Validacoes.ehNullOuVazio(n.getString("conceito"))){
					temNotaProva = false; break;						
				}		
			}
			if (temNotaProva){
				numeroAlunosFinal++;
			}
		}
		
		// The count is returned as a BigDecimal, for example 0 when the turma has no enrolled
		// students.
		return new BigDecimal(numeroAlunosFinal); 
	}
	
	/**
	 * Reads the first ly_nota row for the full key of student, turma, disciplina, prova, year and
	 * semester and copies its columns into a DataMap under camel-case keys; returns null when no
	 * row matches. ano and periodo are bound as text through String.valueOf, so a null value is
	 * sent as the string null. Closing the statement in try-with-resources also closes its
	 * ResultSet, and any SQLException is rethrown wrapped in LyceumException.
	 */
	public DataMap obterNotaPorId(String codAluno, String codTurma, String codDisciplina, 
			String codProva, Short ano, Byte periodo, Connection con) {
		String sql = "select ALUNO, DISCIPLINA, TURMA, ANO, SEMESTRE, " +
				" PROVA, ORDEM, FORMULARIO, DATA, COMPARECEU, CONCEITO " +
				"from ly_nota where aluno = ? and turma = ? and disciplina = ? " + 
				"and prova = ? and ano = ? and semestre = ?";
		DataMap retorno = null;
		try (PreparedStatement stmt = con.prepareStatement(sql)) {
			stmt.setString(1, codAluno);
			stmt.setString(2, codTurma);
			stmt.setString(3, codDisciplina);
			stmt.setString(4, codProva);
			stmt.setString(5, String.valueOf(ano));
			stmt.setString(6, String.valueOf(periodo));
			ResultSet rs = stmt.executeQuery();
			if (!rs.next()) {
				return retorno;
			}
			retorno = new DataMap();
			retorno.put("codAluno",rs.getString("ALUNO"));
			retorno.put("codDisciplina",rs.getString("DISCIPLINA"));
			retorno.put("codTurma",rs.getString("TURMA"));
			retorno.put("ano",rs.getShort("ANO"));
			retorno.put("semestre",rs.getByte("SEMESTRE"));
			retorno.put("codProva",rs.getString("PROVA"));
			retorno.put("ordem",rs.getShort("ORDEM"));
			retorno.put("formulario",rs.getLong("FORMULARIO"));
			retorno.put("data",rs.getDate("DATA"));
			// COMPARECEU is read as text and converted to a boolean by Formatador.
			retorno.put("compareceu",Formatador.formataBoolean(rs.getString("COMPARECEU")));
			retorno.put("conceito",rs.getString("CONCEITO"));
			return retorno;
		}
		catch (SQLException e) {
			throw new LyceumException(e);
		}
	}

	
	@Override
	public DataMap executaProcedureCalculoPrazoConcl(String aluno, String cursoNovo,
			String turnoNovo, String curriculoNovo, String serieNova) {
		
		// The stored procedure runs only when aluno, curso, turno and curriculo are all non-empty.
		// Otherwise an empty DataMap is returned, without the prazoAtual and prazoSimulacao keys.
		DataMap retorno = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(aluno) && !Validacoes.ehNullOuVazio(cursoNovo) && !Validacoes.ehNullOuVazio(turnoNovo) && !Validacoes.ehNullOuVazio(curriculoNovo)){
		
			A_calc_prazo_concl_analise_curr.Params params = new A_calc_prazo_concl_analise_curr.Params();
			
			params.setP_aluno(aluno);
			params.setP_curriculo_simulacao(curriculoNovo);
			params.setP_curso_simulacao(cursoNovo);
			// The serie is optional: an empty value is passed as null, and a non-empty one is
			// parsed as a BigDecimal, so text that is not a number throws NumberFormatException.
			params.setP_serie_simulacao(!Validacoes.ehNullOuVazio(serieNova) ? new BigDecimal(serieNova) : null);
			params.setP_turno_simulacao(turnoNovo);
			
			A_calc_prazo_concl_analise_curr.execute(repositorio, params);
			
			// Both prazos are read back from params after execute, which carries the procedure's
			// output values.
			retorno.put("prazoAtual", params.getP_prazo_atual());
			retorno.put("prazoSimulacao", params.getP_prazo_simulacao());
		}
		
		return retorno;
	}

	@Override
	public List<DataMap> listarCurriculosSecretaria(String unidadeEnsino, String curso, String turno, String curriculo) {
		// Lists curricula with their unit and course names through the views VW_CURSO and
		// VW_UNIDADE_ENSINO, joined on FACULDADE. The joins are INNER, so a curriculum whose
		// course or unit is absent from the views is not returned. Each non-empty argument adds
		// one AND clause after WHERE 1=1.
		DataMap param = new DataMap();
		String sql =
				"SELECT " +
					"CU.FACULDADE, " +
					"UN.NOME_COMP AS NOME_FACULDADE, " +
					"CR.CURSO, " +
					"CU.NOME AS NOME_CURSO, " +
					"CR.TURNO," +
					"CR.CURRICULO " +
				" FROM LY_CURRICULO CR " +
				" INNER JOIN VW_CURSO CU ON (CR.CURSO = CU.CURSO) " +
				" INNER JOIN VW_UNIDADE_ENSINO UN ON (CU.FACULDADE = UN.FACULDADE) " +
				" WHERE 1=1 ";
		
		if(!Validacoes.ehNullOuVazio(unidadeEnsino)){
			sql  += " AND CU.FACULDADE = :unidadeEnsino ";
			param.put("unidadeEnsino", unidadeEnsino);
		}
		
		if(!Validacoes.ehNullOuVazio(curso)){
			sql += " AND CR.CURSO = :curso";
			param.put("curso", curso);
		}
		
		if(!Validacoes.ehNullOuVazio(turno)){
			sql += " AND CR.TURNO = :turno";
			param.put("turno", turno);
		}

		if(!Validacoes.ehNullOuVazio(curriculo)){
			sql += " AND CR.CURRICULO = :curriculo";
			param.put("curriculo", curriculo);
		}

		return repositorio.buscarSqlMap(sql, param);		
	}

	@Override
	public List<DataMap> listarCurriculos(String unidadeEnsino, String curso, String turno, String curriculo) {
		// Table-based counterpart of the view query above: it uses LY_CURSO and LY_UNIDADE_ENSINO,
		// and the unit is matched on UNIDADE_ENS instead of FACULDADE.
		DataMap param = new DataMap();
		String sql =
				"SELECT " +
					"CU.FACULDADE, " +
					"UN.NOME_COMP AS NOME_FACULDADE, " +
					"CR.CURSO, " +
					"CU.NOME AS NOME_CURSO, " +
					"CR.TURNO," +
					"CR.CURRICULO " +
				" FROM LY_CURRICULO CR " +
				" INNER JOIN LY_CURSO CU ON (CR.CURSO = CU.CURSO) " +
				
				" INNER JOIN LY_UNIDADE_ENSINO UN ON (CU.FACULDADE = UN.UNIDADE_ENS) " +
				" WHERE 1=1 ";
		
		if(!Validacoes.ehNullOuVazio(unidadeEnsino)){
			sql  += " AND CU.FACULDADE = :unidadeEnsino ";
			param.put("unidadeEnsino", unidadeEnsino);
		}
		
		if(!Validacoes.ehNullOuVazio(curso)){
			sql += " AND CR.CURSO = :curso";
			param.put("curso", curso);
		}
		
		if(!Validacoes.ehNullOuVazio(turno)){
			sql += " AND CR.TURNO = :turno";
			param.put("turno", turno);
		}

		if(!Validacoes.ehNullOuVazio(curriculo)){
			sql += " AND CR.CURRICULO = :curriculo";
			param.put("curriculo", curriculo);
		}

		return repositorio.buscarSqlMap(sql, param);		
	}

	@Override
	public DataMap listarInformacoesCurriculares(String unidadeEnsino, String curso, String turno, String curriculo) {
		// Same joins as listarCurriculos by unit, plus a LEFT JOIN to LY_DETALHES_CURRICULO, so
		// the summary, objective, audience, evaluation and methodology columns are null when no
		// details exist. The result is fetched as a single row, so the filters should narrow it to
		// one curriculum.
		DataMap param = new DataMap();
		String sql =
				"SELECT " +
					"CU.FACULDADE, " +
					"UN.NOME_COMP AS NOME_FACULDADE, " +
					"CR.CURSO, " +
					"CU.NOME AS NOME_CURSO, " +
					"CR.TURNO," +
					"CR.CURRICULO,  " +
					"DC.RESUMO, DC.OBJETIVO, DC.PUBLICO_ALVO, "
					+ "DC.AVALIACAO, DC.METODOLOGIA " +
				" FROM LY_CURRICULO CR " +
				" INNER JOIN LY_CURSO CU ON (CR.CURSO = CU.CURSO) " +
				" INNER JOIN LY_UNIDADE_ENSINO UN ON (CU.FACULDADE = UN.UNIDADE_ENS) " +
				" LEFT JOIN LY_DETALHES_CURRICULO DC ON (CR.CURSO = DC.CURSO AND CR.TURNO = DC.TURNO AND CR.CURRICULO = DC.CURRICULO) " +
				" WHERE 1=1 ";
		
		if(!techne.lyceum.util.Validacoes.ehNullOuVazio(unidadeEnsino)){
			sql  += " AND CU.FACULDADE = :unidadeEnsino ";
			param.put("unidadeEnsino", unidadeEnsino);
		}
		
		if(!techne.lyceum.util.Validacoes.ehNullOuVazio(curso)){
			sql += " AND CR.CURSO = :curso";
			param.put("curso", curso);
		}
		
		if(!techne.lyceum.util.Validacoes.ehNullOuVazio(turno)){
			sql += " AND CR.TURNO = :turno";
			param.put("turno", turno);
		}

		if(!techne.lyceum.util.Validacoes.ehNullOuVazio(curriculo)){
			sql += " AND CR.CURRICULO = :curriculo";
			param.put("curriculo", curriculo);
		}

		return repositorio.buscaResultadoUnicoSql(sql, param);
	}
	
	@Override
	public List<Ly_grade> listarGradeCurricularDaOferta(Long ofertaDeCurso) {
		// A null or empty ofertaDeCurso skips the query and returns an empty list.
		List<Ly_grade> retorno = new ArrayList<Ly_grade>();
		
		if(!Validacoes.ehNullOuVazio(ofertaDeCurso)) {				

			// The offering is joined on curso, turno and curriculo to find its grade rows, and
			// disciplina and curso names are left-joined. The upper-case aliases shape the columns
			// that buscarSQLDTO turns into Ly_grade objects, and rows come ordered by SERIE_IDEAL.
			String sql =    "  SELECT DISTINCT                                                           "+
							"  g.CURRICULO as CURRICULO,                                                "+
							"  g.TURNO as TURNO,                                                        "+
							"  g.CURSO as CURSO,                                                        "+
							"  c.NOME as NOME_CURSO,                                                    "+
							"  g.DISCIPLINA as DISCIPLINA,                                              "+
							"  disc.NOME as NOME_DISCIPLINA,                                            "+
							"  disc.HORAS_AULA as HORAS_AULA_DISCIPLINA,                                "+
							"  g.SERIE_IDEAL as SERIE_IDEAL,                                            "+
							"  g.AULAS_SEMANAIS as AULAS_SEMANAIS,                                      "+
							"  g.AULAS_SEM_AULA as AULAS_SEM_AULA,                                      "+
							"  g.AULAS_SEM_LAB as AULAS_SEM_LAB,                                        "+
							"  g.AULAS_SEM_ATIV as AULAS_SEM_ATIV,                                      "+
							"  g.OBRIGATORIA as OBRIGATORIA,                                            "+
							"  g.ESPECIAL as ESPECIAL                                                 "+
							"  FROM LY_GRADE g                                                          "+
							"  JOIN LY_OFERTA_CURSO oc ON g.CURSO = oc.CURSO                             "+ 
							"  AND g.TURNO = oc.TURNO                                                   "+
							"  AND g.CURRICULO = oc.CURRICULO                                          "+
							"  LEFT JOIN LY_DISCIPLINA disc ON disc.DISCIPLINA = g.DISCIPLINA           "+
							"  LEFT JOIN LY_CURSO c ON c.CURSO = g.CURSO                                "+
							"  WHERE 1 = 1                                                               "+
							"  AND oc.OFERTA_DE_CURSO =:ofertaDeCurso                                   "+
							"  ORDER BY g.SERIE_IDEAL                                                 ";
				

			DataMap param = new DataMap();
			
			param.put("ofertaDeCurso", ofertaDeCurso);
			
			retorno = repositorio.buscarSQLDTO(sql, param, Ly_grade.class);
		}
		
		return retorno;
	}
}
