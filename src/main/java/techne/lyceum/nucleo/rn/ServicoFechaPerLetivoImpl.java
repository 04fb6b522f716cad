/*
 * Closes a período letivo by copying a student's live matrícula data into the history tables and
 * then deleting the live rows, and reopens it by copying history back into live tables.
 * fechamentoPeriodoLetivoTurma checks the turma and its students and then calls
 * fechamentoPeriodoLetivoAluno per student. For each eligible matrícula that method copies the
 * matrícula, docentes, estágio, notas and faltas into history and the subdisciplinas into
 * LY_SUBDISCIPLINA_TURMA, deletes the live rows, and last copies and removes the grade rows. The
 * ordem found or created for a matrícula is kept per thread, written by
 * transfereMatriculasParaHistorico and read by several copies that follow it. Reopening lists
 * history rows and hands each to desfazFechamentoPeriodoLetivoAluno, which re-enrolls through a
 * staging row and the Matricula_insert procedure, upserts history rows back by primary key and
 * deletes them from history.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Matricula_insert;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.modelo.ProcessaMatriculaGrupo;
import techne.lyceum.nucleo.tabela.Ly_estagio;
import techne.lyceum.nucleo.tabela.Ly_estagio_atvs;
import techne.lyceum.nucleo.tabela.Ly_estagio_docs;
import techne.lyceum.nucleo.tabela.Ly_estagio_empresa;
import techne.lyceum.nucleo.tabela.Ly_falta;
import techne.lyceum.nucleo.tabela.Ly_falta_histmatr;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;
import techne.lyceum.nucleo.tabela.Ly_hist_matgrade;
import techne.lyceum.nucleo.tabela.Ly_histestagio;
import techne.lyceum.nucleo.tabela.Ly_histestagio_atvs;
import techne.lyceum.nucleo.tabela.Ly_histestagio_docs;
import techne.lyceum.nucleo.tabela.Ly_histestagio_empresa;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_historico_docente;
import techne.lyceum.nucleo.tabela.Ly_matgrade;
import techne.lyceum.nucleo.tabela.Ly_matgradeId;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.nucleo.tabela.Ly_nota_obs_histmatr;
import techne.lyceum.nucleo.tabela.Ly_nota_observacao;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_subdisciplina;
import techne.lyceum.nucleo.tabela.Ly_subdisciplina_turma;
import techne.lyceum.util.StringUtil;
import techne.lyceum.util.Validacoes;

/**
 * One Spring bean serves every caller, so per-call data lives in method locals and in the
 * per-thread ordem. The collaborators are read only after Spring has run the setters below.
 */
@Service("servicoFechaPerLetivo")
public class ServicoFechaPerLetivoImpl implements ServicoFechaPerLetivo {

	private ServicoMatricula servicoMatricula;
	private ServicoDisciplina servicoDisciplina;
	private ServicoUnidadeFisica servicoUnidadeFisica;
	/**
	 * Runs every piece of SQL in this class: named-parameter queries returning DataMap lists or
	 * DTOs, existence checks, primary-key lookups, inserts, updates and DELETE statements.
	 */
	private Repositorio repositorio;
	private ServicoCurso servicoCurso;
	private ServicoHistFaculdadeDAO servicoHistFaculdadeDAO;
	private ServicoOpcoes servicoOpcoes;
	private ServicoHistmatriculaDAO servicoHistmatriculaDAO;
	private ServicoTurma servicoTurma;
	private ServicoAluno servicoAluno;
	private ServicoHistoricoDocenteDAO servicoHistoricoDocenteDAO;
	private ServicoNotaHistmatrDAO servicoNotaHistmatrDAO;
	private ServicoNotaObsHistmatrDAO servicoNotaObsHistmatrDAO;
	private ServicoFaltaHistmatrDAO servicoFaltaHistmatrDAO;
	private ServicoHistMatgradeDAO servicoHistMatgradeDAO;	
	private ServicoMatgradeDAO servicoMatgradeDAO;	
	/**
	 * Holds the ordem of the last matrícula processed by transfereMatriculasParaHistorico. The
	 * estágio documentos, atividades and empresas copies and the notas, observações and faltas
	 * copies read it back through getOrdem, so they must run after that call for the same
	 * matrícula, with no other call in between. The value is kept per thread in ordemPorThread,
	 * so concurrent callers of this singleton service each see their own.
	 */
	private final ThreadLocal<Short> ordemPorThread = new ThreadLocal<Short>();
	private ServicoPeriodoLetivo servicoPeriodoLetivo;
	/**
	 * Read only for the current session id, which tags the staging row and the Matricula_insert
	 * call when a matrícula is rebuilt from history.
	 */
	private DatabaseUtil dataBaseUtil;
	private ServicoEstagioDAO servicoEstagioDAO;
	private ServicoHistEstagioAtvsDAO servicoHistEstagioAtvsDAO;
	private ServicoHistEstagioEmpresaDAO servicoHistEstagioEmpresaDAO;
	private ServicoEstagioDocsDAO servicoEstagioDocsDAO;
	private ServicoHistEstagioDocsDAO servicoHistEstagioDocsDAO;
	private ServicoHistEstagioDAO servicoHistEstagioDAO;
	private ServicoEstagioAtvsDAO servicoEstagioAtvsDAO;
	private ServicoEstagioEmpresaDAO servicoEstagioEmpresaDAO;
	private ServicoFaltaDAO servicoFaltaDAO;
	private ServicoNotaDAO servicoNotaDAO;
	private ServicoNotasObservacaoDAO servicoNotasObservacaoDAO;
	private ServicoSubdisciplinaTurmaDAO servicoSubdisciplinaTurmaDAO;
	/**
	 * Supplies the list of a student's matrículas that fechamentoPeriodoLetivoAluno walks; its
	 * rows are read with upper-case keys such as SIT_MATRICULA and DISCIPLINA.
	 */
	private ServicoMatriculaDAO servicoMatriculaDAO;
	
	/**
	 * Each setter only stores its argument, so the order in which Spring calls them does not
	 * matter.
	 */
	@Autowired
	public void setDatabaseUtil(DatabaseUtil databaseUtil) {
		this.dataBaseUtil = databaseUtil;
	}
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoMatricula(ServicoMatricula servicoMatricula) {
		this.servicoMatricula = servicoMatricula;
	}
	
	@Autowired
	public void setServicoPeriodoLetivo(ServicoPeriodoLetivo servicoPeriodoLetivo) {
		this.servicoPeriodoLetivo = servicoPeriodoLetivo;
	}
	
	@Autowired
	public void setServicoDisciplina(ServicoDisciplina servicoDisciplina) {
		this.servicoDisciplina = servicoDisciplina;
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
	public void setServicoHistFaculdadeDAO(ServicoHistFaculdadeDAO servicoHistFaculdadeDAO) {
		this.servicoHistFaculdadeDAO = servicoHistFaculdadeDAO;
	}

	@Autowired
	public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
		this.servicoOpcoes = servicoOpcoes;
	}
	
	@Autowired
	public void setServicoHistmatriculaDAO(ServicoHistmatriculaDAO servicoHistmatriculaDAO) {
		this.servicoHistmatriculaDAO = servicoHistmatriculaDAO;
	}

	@Autowired
	public void setServicoTurma(ServicoTurma servicoTurma) {
		this.servicoTurma = servicoTurma;
	}
	
	@Autowired
	public void setServicoAluno(ServicoAluno servicoAluno) {
		this.servicoAluno = servicoAluno;
	}
	
	@Autowired
	public void setServicoHistoricoDocenteDAO(ServicoHistoricoDocenteDAO servicoHistoricoDocenteDAO) {
		this.servicoHistoricoDocenteDAO = servicoHistoricoDocenteDAO;
	}

	@Autowired
	public void setServicoNotaHistmatrDAO(ServicoNotaHistmatrDAO servicoNotaHistmatrDAO) {
		this.servicoNotaHistmatrDAO = servicoNotaHistmatrDAO;
	}

	@Autowired
	public void setServicoNotaObsHistmatrDAO(ServicoNotaObsHistmatrDAO servicoNotaObsHistmatrDAO) {
		this.servicoNotaObsHistmatrDAO = servicoNotaObsHistmatrDAO;
	}

	@Autowired
	public void setServicoFaltaHistmatrDAO(ServicoFaltaHistmatrDAO servicoFaltaHistmatrDAO) {
		this.servicoFaltaHistmatrDAO = servicoFaltaHistmatrDAO;
	}

	@Autowired
	public void setServicoHistMatgradeDAO(ServicoHistMatgradeDAO servicoHistMatgradeDAO) {
		this.servicoHistMatgradeDAO = servicoHistMatgradeDAO;
	}

	@Autowired
	public void setServicoMatgradeDAO(ServicoMatgradeDAO servicoMatgradeDAO) {
		this.servicoMatgradeDAO = servicoMatgradeDAO;
	}

	@Autowired
	public void setServicoEstagioDAO(ServicoEstagioDAO servicoEstagioDAO) {
		this.servicoEstagioDAO = servicoEstagioDAO;
	}

	@Autowired
	public void setServicoHistEstagioAtvsDAO(ServicoHistEstagioAtvsDAO servicoHistEstagioAtvsDAO) {
		this.servicoHistEstagioAtvsDAO = servicoHistEstagioAtvsDAO;
	}

	@Autowired
	public void setServicoHistEstagioEmpresaDAO(ServicoHistEstagioEmpresaDAO servicoHistEstagioEmpresaDAO) {
		this.servicoHistEstagioEmpresaDAO = servicoHistEstagioEmpresaDAO;
	}

	@Autowired
	public void setServicoEstagioDocsDAO(ServicoEstagioDocsDAO servicoEstagioDocsDAO) {
		this.servicoEstagioDocsDAO = servicoEstagioDocsDAO;
	}

	@Autowired
	public void setServicoHistEstagioDocsDAO(ServicoHistEstagioDocsDAO servicoHistEstagioDocsDAO) {
		this.servicoHistEstagioDocsDAO = servicoHistEstagioDocsDAO;
	}

	@Autowired
	public void setServicoHistEstagioDAO(ServicoHistEstagioDAO servicoHistEstagioDAO) {
		this.servicoHistEstagioDAO = servicoHistEstagioDAO;
	}

	@Autowired
	public void setServicoEstagioAtvsDAO(ServicoEstagioAtvsDAO servicoEstagioAtvsDAO) {
		this.servicoEstagioAtvsDAO = servicoEstagioAtvsDAO;
	}
	
	@Autowired
	public void setServicoEstagioEmpresaDAO(ServicoEstagioEmpresaDAO servicoEstagioEmpresaDAO) {
		this.servicoEstagioEmpresaDAO = servicoEstagioEmpresaDAO;
	}
	
	@Autowired
	public void setServicoFaltaDAO(ServicoFaltaDAO servicoFaltaDAO) {
		this.servicoFaltaDAO = servicoFaltaDAO;
	}

	@Autowired
	public void setServicoNotaDAO(ServicoNotaDAO servicoNotaDAO) {
		this.servicoNotaDAO = servicoNotaDAO;
	}

	@Autowired
	public void setServicoNotasObservacaoDAO(ServicoNotasObservacaoDAO servicoNotasObservacaoDAO) {
		this.servicoNotasObservacaoDAO = servicoNotasObservacaoDAO;
	}

	@Autowired
	public void setServicoSubdisciplinaTurmaDAO(ServicoSubdisciplinaTurmaDAO servicoSubdisciplinaTurmaDAO) {
		this.servicoSubdisciplinaTurmaDAO = servicoSubdisciplinaTurmaDAO;
	}

	@Autowired
	public void setServicoMatriculaDAO(ServicoMatriculaDAO servicoMatriculaDAO) {
		this.servicoMatriculaDAO = servicoMatriculaDAO;
	}
	

	/**
	 * Closes one turma. The result is false, with nothing changed, when any student is still
	 * Matriculado. An exception is raised when the turma is not Finalizada or has no students.
	 * Otherwise every listed student is closed and the turma is set to Desativada. The whole
	 * method is one transaction.
	 */
	@Override
	@Transactional
	public boolean fechamentoPeriodoLetivoTurma(Short ano, Byte semestre, String disciplina, String turma,Boolean ignoraInconcluido,String utilizaUnidadeNoHistorico) {

		boolean sucesso = true;

		// The four required-field checks below share this one exception object, which
		// lancarLyceumException receives once, after all of them have run.
		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(disciplina, "disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(turma, "turma", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "ano", lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "semestre", lyceumException);

		Validacoes.lancarLyceumException(lyceumException);

		// The turma's situation must read Finalizada, compared ignoring case. An Aberta or
		// Desativada turma stops the close here with the turma-not-finalized message.
		String situacaoTurma = servicoTurma.obterSituacaoDaTurma(disciplina, turma, ano, semestre);

		if (!situacaoTurma.equalsIgnoreCase("Finalizada")) {
			throw new LyceumException(Mensagem.get("ServicoTurma.turma.nao.esta.finalizada"));
		}

		// The student list drives both the pre-check and the closing loop below. Its entries are
		// read with the keys situacaoMatricula and codAluno.
		List<DataMap> alunosDaTurma = servicoTurma.listarAlunosDaTurma(ano, semestre, disciplina, turma);

		// A null or empty student list counts as no students. The turma is marked Desativada, and
		// the caller gets an exception instead of a result.
		if (alunosDaTurma == null || alunosDaTurma.isEmpty()) {
			servicoTurma.alterarSituacaoTurma(turma, disciplina, ano, semestre, "Desativada");
			throw new LyceumException("Turma não possui alunos.");
		}
		// This first pass only inspects. A single student whose situacaoMatricula is exactly
		// Matriculado makes the method return false before any student is closed. The comparison
		// is case-sensitive, unlike the Finalizada check above.
		for (DataMap dataMap : alunosDaTurma) {
			if(dataMap.getString("situacaoMatricula").equals("Matriculado")){
				sucesso= false;
				return sucesso;
			}
		}
		// percorre todos os alunos da turma a ser fechada

		for (DataMap dataMap : alunosDaTurma) {
			
			
			// Only the student code is passed on. Which of the student's matrículas get closed is
			// decided by listarDisciplinasParaFechamentoPeriodoLetivo inside
			// fechamentoPeriodoLetivoAluno, not by this turma's disciplina, ano and semestre.
			fechamentoPeriodoLetivoAluno(dataMap.getString("codAluno"),  ignoraInconcluido,  utilizaUnidadeNoHistorico);

		}
		// Reached only after every student has been processed without an exception. The turma
		// becomes Desativada and the method reports true.
		servicoTurma.alterarSituacaoTurma(turma, disciplina, ano, semestre, "Desativada");

		return sucesso;
	}

	/**
	 * Closes every eligible matrícula of one student. Rows in situation Matriculado are always
	 * skipped. Inconcluido rows are skipped only when ignoraInconcluido is true: with it true such
	 * a row stays live, with it false it goes to history like an Aprovado row. The whole copy,
	 * delete and grade sequence runs once per matrícula, so a student with three eligible rows
	 * goes through it three times.
	 */
	@Override
	@Transactional
	public void fechamentoPeriodoLetivoAluno(String aluno, Boolean ignoraInconcluido,String utilizaUnidadeNoHistorico) {

		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(aluno, "aluno", lyceumException);
		// utilizaUnidadeNoHistorico is required because obtemOrdem picks the history institution
		// key from it. The values Unidade Fisica, Instituicao and Unidade are the only ones that
		// lead to an ordem.
		Validacoes.validarCampoObrigatorio(utilizaUnidadeNoHistorico, "Utiliza no Histórico", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		// The rows are read with upper-case column keys. ALUNO, DISCIPLINA, TURMA, ANO and
		// SEMESTRE feed every call in the loop.
		List<DataMap> matriculasAluno = servicoMatriculaDAO.listarDisciplinasParaFechamentoPeriodoLetivo(aluno);
		for (DataMap matricula : matriculasAluno) {
			
			// && binds tighter than ||, so this reads (Inconcluido and ignoring) or Matriculado.
			if((matricula.getString("SIT_MATRICULA").equals("Inconcluido") && ignoraInconcluido) ||
					matricula.getString("SIT_MATRICULA").equals("Matriculado")){
				continue;
			}
			// Every copy runs before any limpaDadosTurma call, because the copy queries join to
			// the live LY_MATRICULA row. If that row were deleted first, notas, faltas and estágio
			// would have nothing to copy. This call also sets the ordem that the estágio, notas and
			// faltas copies read.
			transfereMatriculasParaHistorico(matricula.getString("ALUNO"),matricula.getString("DISCIPLINA"), matricula.getString("TURMA"), matricula.getShort("ANO"), matricula.getByte("SEMESTRE"), utilizaUnidadeNoHistorico);
			transfereEstagioParaHistorico(matricula);
			transfereDocsEstagiosHistorico(matricula);
			transfereAtvsEstagioParaHistorico(matricula);
			transfereEmpresaEstagioParaHistorico(matricula);
			transfereNotasParaHistorico(matricula.getString("ALUNO"),matricula.getString("DISCIPLINA"), matricula.getString("TURMA"), matricula.getShort("ANO"), matricula.getByte("SEMESTRE"), utilizaUnidadeNoHistorico);
			transfereFaltasParaHistorico(matricula.getString("ALUNO"),matricula.getString("DISCIPLINA"), matricula.getString("TURMA"), matricula.getShort("ANO"), matricula.getByte("SEMESTRE"), utilizaUnidadeNoHistorico);
			// Subdisciplinas are copied per matrícula, even though the rows written depend only on
			// the turma.
			transfereSubDisciplinaParaHistorico(matricula);
			
			
			// Deletes start only after every copy above has read the live rows. Estágio
			// documentos, atividades and empresas go before LY_ESTAGIO, and observações go before
			// notas. LY_MATRICULA is removed last of these, through limparDadosMatriculasDaTurma
			// rather than a plain DELETE.
			limpaDadosTurma("LY_ESTAGIO_DOCS","LY_HISTESTAGIO_DOCS",matricula.getString("DISCIPLINA"),matricula.getString("TURMA"),matricula.getShort("ANO"),matricula.getByte("SEMESTRE"),matricula.getString("ALUNO"));
			limpaDadosTurma("LY_ESTAGIO_ATVS","LY_HISTESTAGIO_ATVS",matricula.getString("DISCIPLINA"),matricula.getString("TURMA"),matricula.getShort("ANO"),matricula.getByte("SEMESTRE"),matricula.getString("ALUNO"));
			limpaDadosTurma("LY_ESTAGIO_EMPRESA","LY_HISTESTAGIO_EMPRESA",matricula.getString("DISCIPLINA"),matricula.getString("TURMA"),matricula.getShort("ANO"),matricula.getByte("SEMESTRE"),matricula.getString("ALUNO"));
			limpaDadosTurma("LY_ESTAGIO","LY_HISTESTAGIO",matricula.getString("DISCIPLINA"),matricula.getString("TURMA"),matricula.getShort("ANO"),matricula.getByte("SEMESTRE"),matricula.getString("ALUNO"));
			limpaDadosTurma("LY_NOTA_OBSERVACAO","LY_NOTA_OBS_HISTMATR",matricula.getString("DISCIPLINA"),matricula.getString("TURMA"),matricula.getShort("ANO"),matricula.getByte("SEMESTRE"),matricula.getString("ALUNO"));
			limpaDadosTurma("LY_NOTA","LY_NOTA_HISTMATR",matricula.getString("DISCIPLINA"),matricula.getString("TURMA"),matricula.getShort("ANO"),matricula.getByte("SEMESTRE"),matricula.getString("ALUNO"));
			limpaDadosTurma("LY_FALTA","LY_HISTMATR",matricula.getString("DISCIPLINA"),matricula.getString("TURMA"),matricula.getShort("ANO"),matricula.getByte("SEMESTRE"),matricula.getString("ALUNO"));
			limpaDadosTurma("LY_MATRICULA","LY_HISTMATRICULA",matricula.getString("DISCIPLINA"),matricula.getString("TURMA"),matricula.getShort("ANO"),matricula.getByte("SEMESTRE"),matricula.getString("ALUNO"));
			
			// Must follow the LY_MATRICULA removal. When a student code is given,
			// obtemMatriculasGradeParaHistorico returns rows only if the student has no
			// LY_MATRICULA row left at all. So a student who still has a skipped Matriculado row
			// gets no grade copy and no grade removal in this pass.
			transfereMatriculasGradeParaHistorico(matricula.getString("ALUNO"),matricula.getString("DISCIPLINA"), matricula.getString("TURMA"), matricula.getShort("ANO"), matricula.getByte("SEMESTRE"), utilizaUnidadeNoHistorico);
			// The removal runs the same grade query as the copy just above. The rows it deletes
			// are therefore the ones just written to LY_HIST_MATGRADE, keyed by aluno, grade id
			// and last-change date.
			limpaDadosTurma("LY_MATGRADE","LY_HIST_MATGRADE",matricula.getString("DISCIPLINA"),matricula.getString("TURMA"),matricula.getShort("ANO"),matricula.getByte("SEMESTRE"),matricula.getString("ALUNO"));
			
		}
	}

	/**
	 * Reads live matrículas for the given keys, excluding those in Espera. Each row carries the
	 * turma's planned classes and the summed planned and given classes of up to two subturmas. A
	 * blank or null key adds no clause, so a student code alone returns all of that student's
	 * non-waiting rows.
	 */
	private List<DataMap> obtemMatriculasTransferenciaParaHistorico(String aluno, String disciplina, String turma, Short ano, Byte semestre) {

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT M.*, ");
		// {fn IFNULL} is the JDBC escape that the driver turns into the database's own null
		// function, so a missing subturma counts as zero. For example, subturma1 with 20 planned
		// classes and no subturma2 gives AULAS_PREVISTAS_SUBTURMA 20.
		consultaSQL.append(" {fn IFNULL(S1.AULAS_PREVISTAS,0)} + {fn IFNULL(S2.AULAS_PREVISTAS,0)} AULAS_PREVISTAS_SUBTURMA, ");
		consultaSQL.append(" {fn IFNULL(S1.AULAS_DADAS,0)} + {fn IFNULL(S2.AULAS_DADAS,0)} AULAS_DADAS_SUBTURMA, S0.AULAS_PREVISTAS AS AULAS_PREVISTAS_TURMA ");
		consultaSQL.append(" FROM LY_MATRICULA M ");
		// Inner join: a matrícula whose own turma row is missing is not returned and never reaches
		// history. The subturma joins are left joins because either subturma may be empty.
		consultaSQL.append(" JOIN LY_TURMA S0 ");
		consultaSQL.append(" ON M.DISCIPLINA = S0.DISCIPLINA ");
		consultaSQL.append(" AND M.TURMA = S0.TURMA ");
		consultaSQL.append(" AND M.ANO = S0.ANO ");
		consultaSQL.append(" AND M.SEMESTRE = S0.SEMESTRE ");
		consultaSQL.append(" LEFT JOIN LY_TURMA S1 ");
		consultaSQL.append(" ON M.DISCIPLINA = S1.DISCIPLINA ");
		consultaSQL.append(" AND M.SUBTURMA1 = S1.TURMA ");
		consultaSQL.append(" AND M.ANO = S1.ANO ");
		consultaSQL.append(" AND M.SEMESTRE = S1.SEMESTRE ");
		consultaSQL.append(" LEFT JOIN LY_TURMA S2 ");
		consultaSQL.append(" ON M.DISCIPLINA = S2.DISCIPLINA ");
		consultaSQL.append(" AND M.SUBTURMA2 = S2.TURMA ");
		consultaSQL.append(" AND M.ANO = S2.ANO ");
		consultaSQL.append(" AND M.SEMESTRE = S2.SEMESTRE ");
		// Waiting-list matrículas are never moved to history. The same Espera exclusion appears in
		// the notas, faltas and estágio queries.
		consultaSQL.append(" WHERE M.SIT_MATRICULA <> 'Espera' ");

		// Each parameter is put only together with its clause, so the map never holds a name that
		// the SQL text lacks.
		Map<String, Object> pars = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(aluno)) {
			consultaSQL.append(" AND M.ALUNO = :aluno ");
			pars.put("aluno", aluno);
		}

		if (!Validacoes.ehNullOuVazio(disciplina)) {
			consultaSQL.append(" AND M.DISCIPLINA = :disciplina ");
			pars.put("disciplina", disciplina);
		}

		if (!Validacoes.ehNullOuVazio(turma)) {
			consultaSQL.append(" AND M.TURMA = :turma ");
			pars.put("turma", turma);
		}

		if (!Validacoes.ehNullOuVazio(ano)) {
			consultaSQL.append(" AND M.ANO = :ano ");
			pars.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(semestre)) {
			consultaSQL.append(" AND M.SEMESTRE = :semestre ");
			pars.put("semestre", semestre);
		}

		// Returns the DataMap rows with the matrícula columns plus the three computed class
		// columns read by preencherEntidadeHistMatricula.
		return repositorio.buscarSqlMap(consultaSQL.toString(), pars);
	}

	/**
	 * Finds the history ordem for a student and course under one institution key, and creates the
	 * LY_HIST_FACULDADE row when none exists. The key depends on utilizaUnidadeNoHistorico,
	 * compared ignoring case: Unidade Fisica, Instituicao or Unidade. Any other value skips every
	 * branch and returns null. In each branch a new row is built with ordem null, and the value
	 * returned is whatever ordem the entity holds after incluir.
	 */
	private Short obtemOrdem(String aluno,String curso,String utilizaUnidadeNoHistorico, Short ano, Byte semestre,String disciplina) {

		Short ordem = null;
		String instituicao = null;
		String outraFaculdade = null;

		// Unidade Fisica: the key is the unidade física's outra faculdade when that is filled,
		// otherwise the course's instituição. So instituição I1 whose unidade has outra faculdade
		// O1 is looked up as O1, and as I1 when there is none.
		if(utilizaUnidadeNoHistorico.equalsIgnoreCase("Unidade Fisica")){
			//Unidade física
			//Obter unidade física - específica para matrículas em disciplinas adaptadas
			instituicao = servicoCurso.obterInstituicaoCurso(curso);
			
			//Obter outra faculdade para diferenciar o histórico de disciplinas adaptadas (dentro da instituição)
			outraFaculdade = servicoUnidadeFisica.obterOutraFaculdade(instituicao);
			
			//Passo 2: obter ordem na tabela ly_hist_faculdades
			ordem = obtemOrdemHistFaculdade(aluno,curso,!Validacoes.ehNullOuVazio(outraFaculdade) ? outraFaculdade : instituicao);

			//Passo 3
			if( Validacoes.ehNullOuVazio(ordem)){

				// The new row uses the same key expression as the lookup just above. The next
				// matrícula of this student and course therefore finds this row instead of
				// creating another.
				Ly_hist_faculdade histFaculdade = new Ly_hist_faculdade();
				histFaculdade.setAluno(aluno);
				histFaculdade.setOrdem(null);
				histFaculdade.setCurso(curso);
				histFaculdade.setOutra_faculdade( !Validacoes.ehNullOuVazio(outraFaculdade) ?  outraFaculdade : instituicao);
				servicoHistFaculdadeDAO.incluir(histFaculdade);
				ordem = histFaculdade.getOrdem();

			}
			
		}else if(utilizaUnidadeNoHistorico.equalsIgnoreCase("Instituicao")){
			
			//Instituição
			//Passo 1: obtemInstituicao
			instituicao = obterInstituicao(curso);

		
			//Passo 2: obter ordem na tabela ly_hist_faculdades
			ordem = obtemOrdemHistFaculdade(aluno,curso,instituicao);

			//Passo 3
			if( Validacoes.ehNullOuVazio(ordem)){

				// Instituicao: the key comes from obterInstituicao, which throws when the opções
				// row has no outra faculdade. In this mode the close fails rather than storing
				// history under an empty key.
				Ly_hist_faculdade histFaculdade = new Ly_hist_faculdade();
				histFaculdade.setAluno(aluno);
				histFaculdade.setOrdem(null);
				histFaculdade.setCurso(curso);
				histFaculdade.setOutra_faculdade(instituicao);
				servicoHistFaculdadeDAO.incluir(histFaculdade);
				ordem = histFaculdade.getOrdem();

			}
			
		}else if(utilizaUnidadeNoHistorico.equalsIgnoreCase("Unidade")){
			
			//Unidade
			//Passo 1: obtemInstituicao
			instituicao = obterInstituicaoFechamentoCurso(curso);
		
			// Unidade: the key is the outra faculdade of the course's faculty, or the faculty
			// itself when that is empty, as resolved by obterInstituicaoFechamentoCurso.
			ordem = obtemOrdemHistFaculdade(aluno,curso,instituicao);

			//Passo 3
			if( Validacoes.ehNullOuVazio(ordem)){

				Ly_hist_faculdade histFaculdade = new Ly_hist_faculdade();
				histFaculdade.setAluno(aluno);
				histFaculdade.setOrdem(null);
				histFaculdade.setCurso(curso);
				histFaculdade.setOutra_faculdade(instituicao);
				servicoHistFaculdadeDAO.incluir(histFaculdade);
				ordem = histFaculdade.getOrdem();

			}
		}
		
		return ordem;
	}

	/**
	 * Returns the ORDEM of the first matching row, or null when the student has no row for that
	 * course and key. There is no ORDER BY, so with several matches the database decides which row
	 * comes first.
	 */
	private Short obtemOrdemHistFaculdade(String aluno, String curso, String outraFaculdade) {

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT ORDEM FROM LY_HIST_FACULDADE ");
		consultaSQL.append(" WHERE ALUNO = :aluno ");
		consultaSQL.append(" AND CURSO = :curso ");
		consultaSQL.append(" AND OUTRA_FACULDADE = :outraFaculdade ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("aluno", aluno);
		pars.put("curso", curso);
		pars.put("outraFaculdade", outraFaculdade);

		List<DataMap> listaHistFaculdade = repositorio.buscarSqlMap(consultaSQL.toString(), pars);

		// An empty or null result both mean no row yet, which sends obtemOrdem to create one.
		if (!Validacoes.ehNullOuVazio(listaHistFaculdade)) {
			return listaHistFaculdade.get(0).getShort("ORDEM");
		}

		return null;

	}

	/**
	 * Resolves the course's instituição, loads the opções for that instituição and course, and
	 * returns the opções' outra faculdade. An empty value stops the close with a message asking
	 * for the Opções setup to be checked.
	 */
	private String obterInstituicao(String curso) {
		
		String instituicaoCurso = servicoCurso.obterInstituicaoCurso(curso);
		
		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(instituicaoCurso, curso);
		if( Validacoes.ehNullOuVazio(opcoes.getOutra_faculdade()))
			throw new LyceumException(" A Instituição corrente não está corretamente cadastrada. Verifique no módulo Básico em Opções a Instituição preenchida. ");
		
		return opcoes.getOutra_faculdade();
	}

	/**
	 * Tests for a history row with the same student, ordem, ano, semestre and disciplina. Turma is
	 * not part of the test.
	 */
	private Boolean existeRegistroHistoricoMatricula(String aluno, Short ordem, Short ano, Byte semestre, String disciplina) {
		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT ORDEM FROM LY_HISTMATRICULA ");
		consultaSQL.append(" WHERE ALUNO = :aluno ");
		consultaSQL.append(" AND ORDEM = :ordem ");
		consultaSQL.append(" AND ANO = :ano ");
		consultaSQL.append(" AND SEMESTRE = :semestre ");
		consultaSQL.append(" AND DISCIPLINA = :disciplina ");


		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("aluno", aluno);
		pars.put("ordem", ordem);
		pars.put("ano", ano);
		pars.put("semestre", semestre);
		pars.put("disciplina", disciplina);

		return repositorio.existeRegistroSql(consultaSQL.toString(), pars);

	}

	/**
	 * Reads the student's current série from LY_ALUNO. A missing student raises an exception, so
	 * history is never written for an unknown code.
	 */
	private Short obterSerieAluno(String aluno) {
		
		String consultaSQL = " SELECT SERIE FROM LY_ALUNO WHERE ALUNO = :aluno ";
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("aluno", aluno);
		
		DataMap dadosSerieMap = repositorio.buscaResultadoUnicoSql(consultaSQL, pars);
		
		if (Validacoes.ehNullOuVazio(dadosSerieMap))
			throw new LyceumException("O aluno não existe.");
		
		return dadosSerieMap.getShort("SERIE");
		
	
	}

	/**
	 * Maps one row from obtemMatriculasTransferenciaParaHistorico onto a new history entity
	 * without saving it. Horas and créditos come from the disciplina, ordem from obtemOrdem, and
	 * série from the student's current record. Dates, classes given and attendance level are
	 * looked up again from the turma.
	 */
	private Ly_histmatricula preencherEntidadeHistMatricula(String aluno, DataMap matricula, BigDecimal horasAula, BigDecimal creditos, Short ordem, Short serieAluno) {
		
		// Starts at zero so that a missing turma or subturma adds nothing. For example, 30 classes
		// given in the turma plus 10 in subturma1 and no subturma2 store 40.
		BigDecimal aulasDadas = BigDecimal.ZERO;
		
		Ly_histmatricula histMatr = new Ly_histmatricula();
		histMatr.setAluno(aluno);
		histMatr.setAno(matricula.getShort("ANO"));
		histMatr.setSemestre(matricula.getByte("SEMESTRE"));
		histMatr.setDisciplina(matricula.getString("DISCIPLINA"));
		histMatr.setTurma(matricula.getString("TURMA"));
		histMatr.setSubturma1(matricula.getString("SUBTURMA1"));
		histMatr.setSubturma2(matricula.getString("SUBTURMA2"));
		histMatr.setHoras_aula(horasAula);
		histMatr.setCreditos(creditos);
		histMatr.setOrdem(ordem);
		// Start and end dates are those of the turma's classes, not of the student's enrolment.
		histMatr.setDt_inicio(servicoTurma.obterDataInicioAulasTurma(matricula.getShort("ANO"), matricula.getByte("SEMESTRE"),
				matricula.getString("DISCIPLINA"), matricula.getString("TURMA")));
		histMatr.setDt_fim(servicoTurma.obterDataFimAulasTurma(matricula.getShort("ANO"), matricula.getByte("SEMESTRE"),
				matricula.getString("DISCIPLINA"), matricula.getString("TURMA")));
		histMatr.setNota_final(matricula.getString("CONCEITO_FIM"));
		// A null final numeric grade or presence percentage is stored as zero, so these two
		// history columns are always filled.
		histMatr.setNota_final_num(Validacoes.ehNullOuVazio(matricula.getBigDecimal("CONCEITO_FIM_NUM")) ? BigDecimal.ZERO : matricula.getBigDecimal("CONCEITO_FIM_NUM"));
		histMatr.setSituacao_hist(matricula.getString("SIT_MATRICULA"));
		histMatr.setSit_detalhe(matricula.getString("SIT_DETALHE"));
		histMatr.setPerc_presenca(Validacoes.ehNullOuVazio(matricula.getBigDecimal("PERC_PRESFIM")) ? BigDecimal.ZERO : matricula.getBigDecimal("PERC_PRESFIM"));
		histMatr.setNome_disc_orig(null);

		// Each of turma, subturma1 and subturma2 is asked for its own count of classes given only
		// when its code is filled.
		if (!Validacoes.ehNullOuVazio(histMatr.getTurma())) { // verifica se existe turma
			aulasDadas = aulasDadas.add(servicoTurma.obterQuantidadeAulasDadasNaTurma(matricula.getString("DISCIPLINA"),
					matricula.getString("TURMA"), matricula.getShort("ANO"), matricula.getByte("SEMESTRE")));
		}
		if (!Validacoes.ehNullOuVazio(histMatr.getSubturma1())) { // verifica se existe subturma1
			aulasDadas = aulasDadas.add(servicoTurma.obterQuantidadeAulasDadasNaTurma(matricula.getString("DISCIPLINA"),
					matricula.getString("SUBTURMA1"), matricula.getShort("ANO"), matricula.getByte("SEMESTRE")));
		}
		if (!Validacoes.ehNullOuVazio(histMatr.getSubturma2())) { // verifica se existe subturma2
			aulasDadas = aulasDadas.add(servicoTurma.obterQuantidadeAulasDadasNaTurma(matricula.getString("DISCIPLINA"),
					matricula.getString("SUBTURMA2"), matricula.getShort("ANO"), matricula.getByte("SEMESTRE")));
		}

		histMatr.setAulas_dadas(aulasDadas);
		// Planned classes are the turma's own plus the subturmas' sum from the query. For example,
		// 60 and 20 store 80.
		histMatr.setAulas_previstas(matricula.getBigDecimal("AULAS_PREVISTAS_TURMA")
				.add(matricula.getBigDecimal("AULAS_PREVISTAS_SUBTURMA")));
		histMatr.setObservacao(matricula.getString("OBS"));
		histMatr.setLanc_deb(matricula.getLong("LANC_DEB"));
		histMatr.setNum_chamada(matricula.getLong("NUM_CHAMADA"));
		// The attendance level is taken from the main turma only, not from the subturmas.
		histMatr.setNivel_presenca(servicoTurma.obtemNivelPresenca(matricula.getString("DISCIPLINA"),
				    matricula.getString("TURMA"), matricula.getShort("ANO"), matricula.getByte("SEMESTRE")));
		
		histMatr.setCobranca_sep(matricula.getString("COBRANCA_SEP"));
		histMatr.setDt_ultalt(matricula.getDate("DT_ULTALT"));
		histMatr.setDt_matricula(matricula.getDate("DT_MATRICULA"));
		// The série stored is the student's série at closing time, not at enrolment time.
		histMatr.setSerie(serieAluno);
		
		// A grupo eletiva is copied only while verificarDisciplinaDoAlunoNoGrupoEletivas still
		// places the disciplina in that group for the student; otherwise it is set to null. An
		// empty grupo on the matrícula leaves the field as the entity was created.
		if(!Validacoes.ehNullOuVazio(matricula.getString("GRUPO_ELETIVA"))){
			
			boolean existeGrupoEletiva = servicoAluno.verificarDisciplinaDoAlunoNoGrupoEletivas(
			aluno, matricula.getString("GRUPO_ELETIVA"),matricula.getString("DISCIPLINA"));
			
			if(existeGrupoEletiva){
				histMatr.setGrupo_eletiva( matricula.getString("GRUPO_ELETIVA"));
			}else 
				histMatr.setGrupo_eletiva(null);
		}
		
		return histMatr;
	}

	/**
	 * Builds one docente history row. The semestre goes into the periodo property, which is why
	 * the docente history delete later filters on PERIODO.
	 */
	private Ly_historico_docente preencherEntidadeHistoricoDocente(String aluno, Short ordem, Short ano, Byte semestre, String disciplina, Long numFunc) {

		Ly_historico_docente histDocente = new Ly_historico_docente();
		histDocente.setAluno(aluno);
		histDocente.setOrdem(ordem);
		histDocente.setAno(ano);
		histDocente.setPeriodo(semestre);
		histDocente.setDisciplina(disciplina);
		histDocente.setNum_func(numFunc);

		return histDocente;
	}

	/**
	 * Removes the live rows of one table for the given keys. LY_MATGRADE, matched ignoring case,
	 * is removed entity by entity through servicoMatgradeDAO. Every other table goes through an
	 * existence check and then removeDadosTurma.
	 */
	@Override
	@Transactional
	public void limpaDadosTurma(String tabela,String histTabela,String disciplina, String turma, Short ano, Byte semestre,String aluno) {

		
		if(tabela.toUpperCase().equals("LY_MATGRADE")){
			
			// The grade rows come from the same query used to copy them, so the LY_HISTMATRICULA
			// rows for the period must already exist when this runs.
			List<DataMap> matriculasGrade = obtemMatriculasGradeParaHistorico(aluno, disciplina, turma, ano, semestre);

			Ly_matgrade matGrade = null;
			Ly_matgradeId matGradeId = null;

			for (DataMap matriculaGrade : matriculasGrade) {
				

				// Each row is reloaded as an entity by its composite id of aluno, grade id and
				// last-change date. All three parts are needed to find the row.
				matGradeId = new Ly_matgradeId();
				matGradeId.setAluno(matriculaGrade.getString("ALUNO"));
				matGradeId.setGrade_id(matriculaGrade.getLong("GRADE_ID"));
			    matGradeId.setDt_ultalt(matriculaGrade.getDate("DT_ULTALT"));
				
				matGrade = repositorio.buscarPorId(matGradeId, Ly_matgrade.class);
				
				// ANO and SEMESTRE are put into the entity's map before removerMatgrade, which is
				// called with both flags false.
				matGrade.put("ANO",ano);
				matGrade.put("SEMESTRE",semestre);
				servicoMatgradeDAO.removerMatgrade(matGrade, false, false);
				
			}
			
		}else{
			// When the check finds nothing, no DELETE runs; for LY_MATRICULA this also means
			// limparDadosMatriculasDaTurma is not called.
			if(verificaExisteRegistro(tabela, disciplina, turma, ano, semestre,aluno))
				removeDadosTurma(tabela, disciplina, turma, ano, semestre,aluno);
		
		}
	}

	/**
	 * Checks whether a table holds any row for the student, or for the disciplina and turma when
	 * no student is given, in the given ano and semestre. tabela is placed into the SQL text
	 * rather than bound, so it must be a real table name. With a student the check ignores
	 * disciplina and turma; the DELETE that follows narrows by them.
	 */
	private Boolean verificaExisteRegistro(String tabela, String disciplina, String turma, Short ano, Byte semestre,String aluno) {

		StringBuilder consultaSQL =  new StringBuilder();
		consultaSQL.append(" SELECT ANO FROM ").append(tabela);
		
		Map<String, Object> pars = new HashMap<String, Object>();
		
		if (!Validacoes.ehNullOuVazio(aluno)){
			consultaSQL.append(" WHERE ALUNO = :aluno ");
			pars.put("aluno", aluno);
		}else{
			consultaSQL.append(" WHERE DISCIPLINA = :disciplina AND TURMA = :turma ");
			pars.put("disciplina", disciplina);
			pars.put("turma", turma);
		}
		
		// LY_FALTA and LY_FREQ name the semester column PERIODO, and every other table uses
		// SEMESTRE. For LY_FALTA with a student the text becomes SELECT ANO FROM LY_FALTA WHERE
		// ALUNO = :aluno AND ANO = :ano AND PERIODO = :semestre.
		if(tabela.toUpperCase().equals("LY_FALTA") || tabela.toUpperCase().equals("LY_FREQ"))
			consultaSQL.append(" AND ANO = :ano AND PERIODO = :semestre ");
		else
			consultaSQL.append(" AND ANO = :ano AND SEMESTRE = :semestre ");
		
		pars.put("ano", ano);
		pars.put("semestre", semestre);
		
		return repositorio.existeRegistroSql(consultaSQL.toString(), pars);
	}

	/**
	 * Deletes live rows of one table. LY_MATRICULA goes to
	 * servicoAluno.limparDadosMatriculasDaTurma; any other table gets a DELETE whose filters each
	 * apply only when their value is not null. Nothing runs unless a student is given, or
	 * disciplina, turma, ano and semestre are all filled.
	 */
	@Transactional
	private void removeDadosTurma(String tabela, String disciplina, String turma, Short ano, Byte semestre,String aluno) {
		
		if(tabela.toUpperCase().equals("LY_MATRICULA")){
			 if (!Validacoes.ehNullOuVazio(aluno) || (!Validacoes.ehNullOuVazio(disciplina) && !Validacoes.ehNullOuVazio(turma) && !Validacoes.ehNullOuVazio(ano) && !Validacoes.ehNullOuVazio(semestre))){
				 servicoAluno.limparDadosMatriculasDaTurma(disciplina, turma, ano, semestre,aluno);
			 }
		}else if (!Validacoes.ehNullOuVazio(aluno) || (!Validacoes.ehNullOuVazio(disciplina) && !Validacoes.ehNullOuVazio(turma) && !Validacoes.ehNullOuVazio(ano) && !Validacoes.ehNullOuVazio(semestre))){
				
				// Each predicate has the form (:x is not null and COL = :x) or :x is null, so a
				// null key widens the delete. Student A with turma null removes A's rows for that
				// ano, semestre and disciplina in every turma.
				String sqlRemove = new StringBuilder()
				.append(" DELETE FROM ").append(tabela)
				.append(" WHERE ")
				.append(" (((:aluno is not null) and (ALUNO = :aluno)) or (:aluno is null)) AND ")
				.append(" (((:ano is not null) and (ANO = :ano)) or (:ano is null)) AND ")
				.append(" (((:disciplina is not null) and (DISCIPLINA = :disciplina)) or (:disciplina is null)) AND ")
				.append(" (((:turma is not null) and (TURMA = :turma)) or (:turma is null)) ")
				.toString();
				
					
					// All five names are always bound, because the null-tolerant form refers to
					// each of them whether or not it has a value.
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("aluno", aluno);
					params.put("ano", ano);
					params.put("semestre", semestre);
					params.put("disciplina", disciplina);
					params.put("turma", turma);
					
			
					// The semester predicate is appended last, choosing PERIODO for LY_FALTA and
					// LY_FREQ and SEMESTRE for the rest, the same split as verificaExisteRegistro.
					if(tabela.toUpperCase().equals("LY_FALTA") || tabela.toUpperCase().equals("LY_FREQ"))
						sqlRemove += " AND (((:semestre is not null) and (PERIODO = :semestre)) or (:semestre is null)) ";
					else
						sqlRemove += " AND (((:semestre is not null) and (SEMESTRE = :semestre)) or (:semestre is null)) ";
					
					
					repositorio.executaSQL(sqlRemove, params);
				
			
		}
		

	}

	/**
	 * Reads the notas of live, non-waiting matrículas together with any observação for the same
	 * prova. Because of the inner join to LY_MATRICULA, this must run before the matrícula is
	 * deleted. Only notas stored under the matrícula's own turma are returned. A nota without an
	 * observação comes back with OBSERVACAO null.
	 */
	private List<DataMap> obtemNotasTransferenciaParaHistorico(String aluno, String disciplina, String turma, Short ano, Byte semestre) {

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT NT.*, NTO.OBSERVACAO FROM LY_NOTA NT ");
		consultaSQL.append(" INNER JOIN LY_MATRICULA M ");
		consultaSQL.append(" ON NT.ALUNO = M.ALUNO ");
		consultaSQL.append(" AND NT.DISCIPLINA = M.DISCIPLINA ");
		consultaSQL.append(" AND NT.TURMA = M.TURMA ");
		consultaSQL.append(" AND NT.ANO = M.ANO ");
		consultaSQL.append(" AND NT.SEMESTRE = M.SEMESTRE ");
		consultaSQL.append(" LEFT JOIN LY_NOTA_OBSERVACAO NTO ");
		consultaSQL.append(" ON NT.ALUNO = NTO.ALUNO ");
		consultaSQL.append(" AND NT.DISCIPLINA = NTO.DISCIPLINA ");
		consultaSQL.append(" AND NT.TURMA = NTO.TURMA ");
		consultaSQL.append(" AND NT.ANO = NTO.ANO ");
		consultaSQL.append(" AND NT.SEMESTRE = NTO.SEMESTRE ");
		// PROVA is part of the observação match, so each nota row carries at most the observação
		// of its own prova.
		consultaSQL.append(" AND NT.PROVA = NTO.PROVA ");
		consultaSQL.append(" WHERE M.SIT_MATRICULA <> 'Espera' ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno", aluno);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		
	
		// The filters use the same null-tolerant form as removeDadosTurma. A null aluno returns
		// the notas of every student matching the other keys.
		consultaSQL.append(" AND (((:aluno is not null) and (M.ALUNO = :aluno)) or (:aluno is null)) ");
		consultaSQL.append(" AND (((:ano is not null) and (M.ANO = :ano)) or (:ano is null)) ");
		consultaSQL.append(" AND (((:semestre is not null) and (M.SEMESTRE = :semestre)) or (:semestre is null)) ");
		consultaSQL.append(" AND (((:disciplina is not null) and (M.DISCIPLINA = :disciplina)) or (:disciplina is null)) ");
		consultaSQL.append(" AND (((:turma is not null) and (M.TURMA = :turma)) or (:turma is null)) ");

		return repositorio.buscarSqlMap(consultaSQL.toString(), params);
	}

	
	/**
	 * Builds the history nota. Aluno, ano, semestre, disciplina and prova come from the row, and
	 * ordem is the value stored for the current thread. An empty conceito is stored as a dash, so
	 * no nota reaches history without a conceito, while a filled one such as 7.5 is kept as is.
	 */
	private Ly_nota_histmatr preencherEntidadeHistoricoNotas(DataMap nota,String utilizaUnidadeNoHistorico) {

		Ly_nota_histmatr notaHist = new Ly_nota_histmatr();
	
		String aluno = nota.getString("ALUNO");
		
		notaHist.setAluno(aluno);
		
		
		servicoCurso.obterCursoAluno(aluno).getString("codCurso");
		// getOrdem returns the ordem set by the transfereMatriculasParaHistorico call for this
		// same matrícula.
		notaHist.setOrdem(getOrdem());
		notaHist.setAno(nota.getShort("ANO"));
		notaHist.setSemestre(nota.getByte("SEMESTRE"));
		notaHist.setDisciplina(nota.getString("DISCIPLINA"));
		notaHist.setNota_id(nota.getString("PROVA"));
		if(Validacoes.ehNullOuVazio(nota.getString("CONCEITO"))){
			notaHist.setConceito("-");
		}else{
			notaHist.setConceito(nota.getString("CONCEITO"));
		}
		notaHist.setData(nota.getDate("DATA"));
		notaHist.setCompareceu(nota.getString("COMPARECEU"));

		return notaHist;

	}
	
	/**
	 * Builds the observação history row the same way, with the same thread ordem and the prova
	 * stored as nota_id. transfereNotasParaHistorico saves it only when OBSERVACAO is filled.
	 */
	private Ly_nota_obs_histmatr preencherEntidadeHistoricoNotasObs(DataMap nota,String utilizaUnidadeNoHistorico) {

		Ly_nota_obs_histmatr notaObsHistmatr = new Ly_nota_obs_histmatr();
		
		String aluno = nota.getString("ALUNO");
		
		notaObsHistmatr.setAluno(aluno);
		
		servicoCurso.obterCursoAluno(aluno).getString("codCurso");
		notaObsHistmatr.setOrdem(getOrdem());
		notaObsHistmatr.setAno(nota.getShort("ANO"));
		notaObsHistmatr.setSemestre(nota.getByte("SEMESTRE"));
		notaObsHistmatr.setDisciplina(nota.getString("DISCIPLINA"));
		notaObsHistmatr.setNota_id(nota.getString("PROVA"));
		notaObsHistmatr.setObservacao(nota.getString("OBSERVACAO"));
		
		return notaObsHistmatr;

	}

	/**
	 * Sums a student's faltas across the matrícula's turma and both subturmas and reports them
	 * under the matrícula's turma. Grouping by M.TURMA merges them: 3 faltas recorded in turma T1
	 * and 2 in its subturma S1 for the same frequência give one row with FALTAS 5 under T1. The
	 * join conditions do not include turma, which is why the turma and subturma test sits in the
	 * WHERE part.
	 */
	private List<DataMap> obtemFaltasTransferenciaParaHistorico(String aluno, String disciplina, String turma, Short ano, Byte semestre) {

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT F.ALUNO, F.DISCIPLINA, M.TURMA, F.ANO, F.PERIODO, F.FREQ, SUM(F.FALTAS) AS FALTAS, ");
		consultaSQL.append(" SUM(F.FALTAS_COMPENSADAS) AS FALTAS_COMPENSADAS ");
		consultaSQL.append(" FROM LY_FALTA F ");
		consultaSQL.append(" INNER JOIN LY_MATRICULA M ");
		consultaSQL.append(" ON F.ALUNO = M.ALUNO ");
		consultaSQL.append(" AND F.DISCIPLINA = M.DISCIPLINA ");
		consultaSQL.append(" AND F.ANO = M.ANO ");
		// LY_FALTA keeps its semester in PERIODO, matched here against the matrícula's SEMESTRE.
		consultaSQL.append(" AND F.PERIODO = M.SEMESTRE ");
		consultaSQL.append(" WHERE M.SIT_MATRICULA <> 'Espera' ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno", aluno);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		
		
		consultaSQL.append(" AND (((:aluno is not null) and (M.ALUNO = :aluno)) or (:aluno is null)) ");
		consultaSQL.append(" AND (((:ano is not null) and (M.ANO = :ano)) or (:ano is null)) ");
		consultaSQL.append(" AND (((:semestre is not null) and (M.SEMESTRE = :semestre)) or (:semestre is null)) ");
		consultaSQL.append(" AND (((:disciplina is not null) and (M.DISCIPLINA = :disciplina)) or (:disciplina is null)) ");
		consultaSQL.append(" AND (((:turma is not null) and (M.TURMA = :turma)) or (:turma is null)) ");
	
		// A falta counts only when it was recorded under the matrícula's turma or one of its
		// subturmas. Faltas of the same disciplina in an unrelated turma are left out.
		consultaSQL.append(" AND (F.TURMA = M.TURMA OR F.TURMA = M.SUBTURMA1 OR F.TURMA = M.SUBTURMA2) ");
		consultaSQL.append(" GROUP BY F.ALUNO, F.DISCIPLINA, M.TURMA, F.ANO, F.PERIODO, F.FREQ ");
		
		return repositorio.buscarSqlMap(consultaSQL.toString(), params);
	}

	
	/**
	 * Stores net absences: FALTAS minus FALTAS_COMPENSADAS, each null read as zero. 5 and 2 store
	 * 3; 1 and 3 store -2, since nothing limits the result at zero.
	 */
	private Ly_falta_histmatr preencherEntidadeHistoricoFaltas(DataMap falta,String utilizaUnidadeNoHistorico) {
		
		Ly_falta_histmatr faltaHist = new Ly_falta_histmatr();
	
		String aluno = falta.getString("ALUNO");
		faltaHist.setAluno(aluno);
		servicoCurso.obterCursoAluno(aluno).getString("codCurso");
		
		faltaHist.setOrdem(getOrdem());
		faltaHist.setAno(falta.getShort("ANO"));
		// The live PERIODO column becomes the history semestre.
		faltaHist.setSemestre(falta.getByte("PERIODO"));
		faltaHist.setDisciplina(falta.getString("DISCIPLINA"));
		faltaHist.setFreq_id(falta.getString("FREQ"));

		BigDecimal faltas = Validacoes.ehNullOuVazio(falta.getBigDecimal("FALTAS")) ? BigDecimal.ZERO : falta.getBigDecimal("FALTAS");
		BigDecimal faltasCompensadas = Validacoes.ehNullOuVazio(falta.getBigDecimal("FALTAS_COMPENSADAS")) ? BigDecimal.ZERO : falta.getBigDecimal("FALTAS_COMPENSADAS");
		faltaHist.setFaltas(faltas.subtract(faltasCompensadas));
		
		return faltaHist;
		
	}

	/**
	 * Finds the student's grade rows for a period through the history matrículas. Each
	 * LY_HISTMATRICULA row joins the student's LY_MATGRADE rows whose grade série matches the
	 * row's ano and semestre. DISTINCT folds the repeats that arise when several history rows of
	 * one period hit the same grade row. H.ANO and H.SEMESTRE are returned so the caller can judge
	 * approval for that period.
	 */
	private List<DataMap> obtemMatriculasGradeParaHistorico(String aluno, String disciplina, String turma, Short ano, Byte semestre) {

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT DISTINCT G.*, H.ANO, H.SEMESTRE FROM LY_HISTMATRICULA H ");
		consultaSQL.append(" INNER JOIN LY_MATGRADE G ");
		consultaSQL.append(" ON G.ALUNO = H.ALUNO ");
		consultaSQL.append(" INNER JOIN LY_GRADE_SERIE GS ");
		consultaSQL.append(" ON GS.GRADE_ID = G.GRADE_ID ");
		consultaSQL.append(" AND GS.ANO = H.ANO ");
		consultaSQL.append(" AND GS.SEMESTRE = H.SEMESTRE ");
		// Espera history rows never select grade rows, matching the Espera exclusion used when
		// matrículas are copied.
		consultaSQL.append(" WHERE H.SITUACAO_HIST <> 'Espera' ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno", aluno);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		
		
		consultaSQL.append(" AND (((:aluno is not null) and (H.ALUNO = :aluno)) or (:aluno is null)) ");
		consultaSQL.append(" AND (((:ano is not null) and (H.ANO = :ano)) or (:ano is null)) ");
		consultaSQL.append(" AND (((:semestre is not null) and (H.SEMESTRE = :semestre)) or (:semestre is null)) ");
		consultaSQL.append(" AND (((:disciplina is not null) and (H.DISCIPLINA = :disciplina)) or (:disciplina is null)) ");
		consultaSQL.append(" AND (((:turma is not null) and (H.TURMA = :turma)) or (:turma is null)) ");
		
		// With a student, rows are returned only when that student has no LY_MATRICULA row at all.
		// With only disciplina, turma, ano and semestre, rows are returned only when no
		// LY_MATRICULA row of any student exists for that ano and semestre. With neither, no such
		// restriction applies.
		if (!Validacoes.ehNullOuVazio(aluno)) {
			consultaSQL.append(" AND NOT EXISTS (SELECT M.ALUNO FROM LY_MATRICULA M WHERE M.ALUNO = H.ALUNO) ");
		} else if (!Validacoes.ehNullOuVazio(disciplina) && !Validacoes.ehNullOuVazio(turma) && !Validacoes.ehNullOuVazio(ano) && !Validacoes.ehNullOuVazio(semestre)) {
			consultaSQL.append(" AND NOT EXISTS (SELECT M.ALUNO FROM LY_MATRICULA M WHERE M.ANO = H.ANO AND M.SEMESTRE = H.SEMESTRE) ");
		}

		return repositorio.buscarSqlMap(consultaSQL.toString(), params);
	}

	
	/**
	 * Maps a grade row to its history form. sit_matgrade is set only when the live value is
	 * Matriculado, becoming Aprovado or Reprovado from alunoReprov for the row's period. Any other
	 * live value leaves the history situation unset.
	 */
	private Ly_hist_matgrade preencherEntidadeHistoricoMatGrade(DataMap matriculaGrade) {

		Ly_hist_matgrade histMatGrade = new Ly_hist_matgrade();
		
		String aluno = matriculaGrade.getString("ALUNO");
		histMatGrade.setAluno(aluno);
		histMatGrade.setGrade_id(matriculaGrade.getLong("GRADE_ID"));
	    histMatGrade.setDt_ultalt(matriculaGrade.getDate("DT_ULTALT"));
	    // The history entity takes num_chamada as a short, the reverse of the long conversion done
	    // when grade history is restored.
	    histMatGrade.setNum_chamada(matriculaGrade.getShort("NUM_CHAMADA"));
	    histMatGrade.setNum_carteira(matriculaGrade.getString("NUM_CARTEIRA"));
	    
	    if(!Validacoes.ehNullOuVazio(matriculaGrade.getString("SIT_MATGRADE"))
	    		&& matriculaGrade.getString("SIT_MATGRADE").equals("Matriculado") ){
	    	histMatGrade.setSit_matgrade(alunoReprov(aluno,matriculaGrade.getShort("ANO"),matriculaGrade.getByte("SEMESTRE")));
	    }
	   
	    return histMatGrade;

	}

	/**
	 * Gives Reprovado as soon as obtemQuantidadeDisciplinasReprovadas reports more than zero for
	 * the student in that ano and periodo. A count of 0 gives Aprovado and a count of 2 gives
	 * Reprovado.
	 */
	private String alunoReprov(String aluno,Short ano,Byte periodo) {
		
		String retorno = "Aprovado";
		Integer reprovadas = servicoDisciplina.obtemQuantidadeDisciplinasReprovadas(aluno, new Integer(ano), new Integer(periodo));
		
		if(reprovadas > 0)
			retorno = "Reprovado";
		
		return retorno;
	}
	
	/**
	 * Returns null on a thread where setOrdem has not yet run.
	 */
	private Short getOrdem() {
		return ordemPorThread.get();
	}

	/**
	 * Only transfereMatriculasParaHistorico calls this, once per matrícula it copies. With several
	 * rows, the value left is that of the last one.
	 */
	private void setOrdem(Short ordem) {
		ordemPorThread.set(ordem);
	}

	/**
	 * Reopens a turma. It validates the keys, lists the turma's history rows for active students
	 * who have no série record for that period, sets the turma to Aberta and reverts each listed
	 * row. The turma is set to Aberta before the list is checked, so it is Aberta even when the
	 * result is false. A result of true means at least one row was reverted.
	 */
	@Override
	public boolean desfazFechamentoPeriodoLetivoTurma(Short ano, Byte semestre, String disciplina, String turma) {
		validarParametrosDeEntrada(ano, semestre, disciplina, turma);


		// aluno null leaves out the student filter, so every qualifying student of the turma is
		// listed.
		List<DataMap> alunosTurmaHistorico = listarAlunosTurmaHistorico(ano, semestre, disciplina, turma, null);
		servicoTurma.alterarSituacaoTurma(turma, disciplina, ano, semestre, "Aberta");
		
		
		
		if(!Validacoes.ehNullOuVazio(alunosTurmaHistorico)){
			if(alunosTurmaHistorico.size() > 0){
                for(DataMap aluno: alunosTurmaHistorico){
                	desfazFechamentoPeriodoLetivoAluno(aluno);

                }
                return true;
			}
			return false;
		}
		return false;
	}
	
	
	/**
	 * Reverts one history row. The matrícula is rebuilt first, because the later steps put their
	 * data under a live row. Estágio data comes back only when the row's estagio value is S. After
	 * notas and faltas, the history rows are deleted: estágio children before LY_HISTESTAGIO, and
	 * observações before notas.
	 */
	@Override
	public void desfazFechamentoPeriodoLetivoAluno(DataMap alunoMap) {

			
			// matricular aluno
			transfereHistoricoParaMatricula(alunoMap);

			// transfere dados relacionados ao estágio
			
			if(StringUtil.cNull(alunoMap.getString("estagio")).equals("S")){
				// Each estágio copy reads history rows by aluno, disciplina, ano, semestre and
				// ordem, and places them under the row's turma.
				transfereHistoricoEstagios(alunoMap); 
				transfereHistoricoDocsEstagios(alunoMap);
				transfereHistoricoAtivEstagios(alunoMap);
				transfereHistoricoEmpresasEstagios(alunoMap);
			}

		
			// transfere dados relacionados falta e nota
			transfereHistoricoNotas(alunoMap);
			// Faltas come back as the net count stored at closing. For example, 5 faltas with 2
			// compensated return as 3.
			transfereHistoricoFaltas(alunoMap);
			
			
			// limpa dados turma
			limpaDadosTabelaHistorico("LY_HISTESTAGIO_EMPRESA","LY_ESTAGIO_EMPRESA",alunoMap);
			// These deletes follow every copy-back above, so the history rows are still there when
			// they are read.
			limpaDadosTabelaHistorico("LY_HISTESTAGIO_ATVS","LY_ESTAGIO_ATVS",alunoMap);
			limpaDadosTabelaHistorico("LY_HISTESTAGIO_DOCS","LY_ESTAGIO_DOCS",alunoMap);
			limpaDadosTabelaHistorico("LY_HISTESTAGIO","LY_ESTAGIO",alunoMap);
			limpaDadosTabelaHistorico("LY_NOTA_OBS_HISTMATR","LY_NOTA_OBSERVACAO",alunoMap);
			limpaDadosTabelaHistorico("LY_NOTA_HISTMATR","LY_NOTA",alunoMap);
			limpaDadosTabelaHistorico("LY_FALTA_HISTMATR","LY_FALTA",alunoMap);
			// The docente history rows of the matrícula are removed with the same keys;
			// limpaDadosTabelaHistorico filters this table on PERIODO.
			limpaDadosTabelaHistorico("LY_HISTORICO_DOCENTE","LY_MATRICULA",alunoMap);
			// LY_HISTMATRICULA goes last among the history deletes, because the grade step below
			// depends on its rows being gone.
			limpaDadosTabelaHistorico("LY_HISTMATRICULA","LY_MATRICULA",alunoMap);
		   
			// Runs after the LY_HISTMATRICULA delete because its query returns grade history only
			// for students with no LY_HISTMATRICULA row left at all. It also joins the
			// LY_MATRICULA row recreated above. The rows it returns are the ones then removed from
			// LY_HIST_MATGRADE.
			List<Ly_hist_matgrade> listaHistMatgrade = transfereHistoricoMatgrade(alunoMap);
			limpaDadosTabelaHistoricoMatgrade(listaHistMatgrade);
			
		}

		/* MATRICULAR ALUNO */
	@Override
	public void transfereHistoricoParaMatricula(DataMap alunoMap) {
		
		//obtem spid
		String spid = dataBaseUtil.getCurrentSPID();
		
		//variaveis
		List<ProcessaMatriculaGrupo> matriculas = new ArrayList<ProcessaMatriculaGrupo>();
		
		//matricula insert
		ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();
		// Rebuilds a live matrícula from a history row in three steps. First a
		// ProcessaMatriculaGrupo staging row is tagged with the current session id. Then the
		// Matricula_insert procedure runs for that session. Finally the created matrícula is
		// updated with the fl_field values. The session's staging rows are deleted on both the
		// failing and the succeeding path.
		matriculaGrupo.setSessaoId(spid);
		matriculaGrupo.setAno(alunoMap.getShort("ano"));
		matriculaGrupo.setSemestre(alunoMap.getByte("semestre"));
		matriculaGrupo.setDisciplina(StringUtil.convEmptyToNull(alunoMap.getString("disciplina")));
		matriculaGrupo.setTurma(StringUtil.convEmptyToNull(alunoMap.getString("turma")));	
		matriculaGrupo.setSubturma1(StringUtil.convEmptyToNull(alunoMap.getString("subturma1")));	
		matriculaGrupo.setSubturma2(StringUtil.convEmptyToNull(alunoMap.getString("subturma2")));	
		
		// An empty final grade becomes a single space. A filled one goes through cNullZeroFinanc
		// and trocaVirgulaPorPonto.
		if (Validacoes.ehNullOuVazio(alunoMap.getString("nota_final"))){
			matriculaGrupo.setConceitoFim(" ");
		}else{
			matriculaGrupo.setConceitoFim(StringUtil.trocaVirgulaPorPonto( StringUtil.cNullZeroFinanc(alunoMap.getString("nota_final"))));	
		}
		
		
		// The string goes through trocaVirgulaPorPonto before new BigDecimal(String), which
		// rejects a comma: 7,5 given to it directly would throw NumberFormatException.
		matriculaGrupo.setConceitoFimNum(new BigDecimal(StringUtil.trocaVirgulaPorPonto(StringUtil.cNullZeroFinanc(alunoMap.getString("nota_final_num")))));	
		// The final results Aprovado, Rep Freq and Rep Nota turn back into Matriculado, so the
		// student is enrolled again. Any other history situation, such as Inconcluido, is kept.
		if(!"Aprovado".equals(alunoMap.getString("situacao_hist"))
				&& !"Rep Freq".equals(alunoMap.getString("situacao_hist"))
				&& !"Rep Nota".equals(alunoMap.getString("situacao_hist")) ){
			matriculaGrupo.setSituacaoMatricula(alunoMap.getString("situacao_hist"));	
		}else{
			matriculaGrupo.setSituacaoMatricula("Matriculado");
		}
		matriculaGrupo.setSituacaoDetalhe(StringUtil.convEmptyToNull(alunoMap.getString("sit_detalhe")));	
		matriculaGrupo.setPercPresfim(new BigDecimal(StringUtil.trocaVirgulaPorPonto(StringUtil.cNullZeroFinanc(alunoMap.getString("perc_presenca")))));	
		matriculaGrupo.setObservacao(StringUtil.convEmptyToNull(alunoMap.getString("observacao")));
		matriculaGrupo.setLanc_deb(alunoMap.getLong("lanc_deb"));	
		matriculaGrupo.setNumChamada(alunoMap.getLong("num_chamada"));	
		matriculaGrupo.setCobrancaSep(StringUtil.convEmptyToNull(alunoMap.getString("cobranca_sep")));
		// The last-change date is now, while the insertion and matrícula dates both take the
		// original dt_matricula.
		matriculaGrupo.setDataUltAlt(new Date());	
		matriculaGrupo.setDataInsercao(alunoMap.getDate("dt_matricula"));	
		matriculaGrupo.setDataMatricula(alunoMap.getDate("dt_matricula"));
		
		if (!Validacoes.ehNullOuVazio(alunoMap.getString("grupo_eletiva"))) {

			// The eletiva group survives only if the grade of the student's current curso,
			// currículo and turno still lists the disciplina under that group. Otherwise, and when
			// the history row has none, it is null.
			String sql = " SELECT 1 FROM LY_GRADE_ELETIVAS G, LY_ALUNO A WHERE " + 
					" A.CURSO = G.CURSO AND A.CURRICULO = G.CURRICULO AND A.TURNO = G.TURNO AND " +
					" A.ALUNO = :aluno AND "+
					" G.GRUPO_DISC = :grupoEletiva AND "+
					" G.DISCIPLINA = :disciplina ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno",alunoMap.getString("aluno"));
			params.put("grupoEletiva",alunoMap.getString("grupo_eletiva"));
			params.put("disciplina",alunoMap.getString("disciplina"));

			if(repositorio.existeRegistro(sql, params))
				matriculaGrupo.setGrupoEletiva( StringUtil.convEmptyToNull(alunoMap.getString("grupo_eletiva")));	
			else
				matriculaGrupo.setGrupoEletiva(null);	
		}else
			matriculaGrupo.setGrupoEletiva(null);	
	
		
		// Of the enrolment checks, only credit limits stay on. Vacancy, schedule, prerequisites,
		// grade, reprovals, adapted discipline, study plan and workload are off, and the context
		// names the operation Desfaz Fechamento.
		matriculaGrupo.setVerificaVaga(false);
		matriculaGrupo.setVerificaHorario(false);
		matriculaGrupo.setVerificaPreRequisitos(false);
		matriculaGrupo.setVerificaLimitesCreditos(true);
		matriculaGrupo.setVerificaGrade(false);
		matriculaGrupo.setVerificaMaxReprovacoes(false);
		matriculaGrupo.setVerificaDisciplinaAdapt(false);
		matriculaGrupo.setVerificaPlanoEstudo(false);
		matriculaGrupo.setVerificaCargaHoraria(false);
		matriculaGrupo.setContexto("Desfaz Fechamento");
		
		matriculas.add(matriculaGrupo);
		
		// If the insert or flush throws, only the message is printed and the procedure is still
		// called.
		try {
			
			repositorio.inserir(matriculaGrupo);
			repositorio.flush();
		} catch (Exception e) {
			System.out.print(e.getMessage());
		}

		Matricula_insert.Params p = new Matricula_insert.Params();
		// The session id ties the procedure call to the staging row just inserted.
		p.setP_sessao_id(spid);
		p.setP_aluno(alunoMap.getString("aluno"));
		p.setP_ano(alunoMap.getBigDecimal("ano"));
		p.setP_disciplina(alunoMap.getString("disciplina"));
		p.setP_semestre(alunoMap.getBigDecimal("semestre"));
		p.setP_turma(alunoMap.getString("turma"));
		// These flags are the procedure's own switches, fixed for this operation regardless of the
		// history row.
		p.setP_ensbas("N");
		p.setP_validextensiva("S");
		p.setP_validaturma("N");
		p.setP_validaperiodo("N");
		
		// p_sucesso, p_campo and p_mensagem are read from p after this call returns.
		Matricula_insert.execute(repositorio, p);

			//obtem o codigo de erro e a mensagem de erro
			if (!"S".equals(p.getP_sucesso())) {

				String campo = p.getP_campo();
				String msgErro = p.getP_mensagem();
				if (!Validacoes.ehNullOuVazio(campo)) {
					msgErro += "\nCampo: " + campo;
				}
				
				//remover tabela processamento
				limpaLyProcessaMatriculaGrupo(spid);
				
				// The staging rows were cleared just before, so none remain for this session once
				// the exception aborts the revert of this row.
				throw new LyceumException("forçado");
			}

			//obtem objeto anteriormente gravado
			Ly_matricula matrOld = servicoMatricula.obterMatricula(alunoMap.getShort("ano"), alunoMap.getByte("semestre"), alunoMap.getString("disciplina"), alunoMap.getString("turma"), alunoMap.getString("aluno"));

			//atualiza os campos com os valores do historico
			Ly_matricula matrNew = matrOld;
			// The staging row set above holds no fl_field values, so they are copied from history
			// onto the matrícula the procedure created. matrNew refers to the same object as
			// matrOld, which is then saved and flushed.
			matrNew.setFl_field_01(alunoMap.getString("fl_field_01"));
			matrNew.setFl_field_02(alunoMap.getString("fl_field_02"));
			matrNew.setFl_field_03(alunoMap.getString("fl_field_03"));
			matrNew.setFl_field_04(alunoMap.getString("fl_field_04"));
			matrNew.setFl_field_05(alunoMap.getString("fl_field_05"));
			matrNew.setFl_field_06(alunoMap.getString("fl_field_06"));
			matrNew.setFl_field_07(alunoMap.getString("fl_field_07"));
			matrNew.setFl_field_08(alunoMap.getString("fl_field_08"));
			matrNew.setFl_field_09(alunoMap.getString("fl_field_09"));
			matrNew.setFl_field_10(alunoMap.getString("fl_field_10"));
			
			// Flushing before the staging rows are cleared pushes the fl_field update to the
			// database first.
			repositorio.alterar(matrOld, matrNew);
			repositorio.flush();
			//remover tabela processamento temporaria
			limpaLyProcessaMatriculaGrupo(spid);

		}

		/* TRANSFERE DADOS ESTAGIO */
	@Override
	public void transfereHistoricoEstagios(DataMap alunoMap) {
		
		// Brings the estágio history rows of one matrícula back into LY_ESTAGIO. History rows are
		// selected by ordem rather than turma, so the turma comes from alunoMap. Each row is
		// upserted: an existing LY_ESTAGIO row with the same primary key is altered, otherwise a
		// new one is included, so running twice updates rather than adds.
		String sql =  " SELECT LY_HISTESTAGIO.* FROM LY_HISTESTAGIO " +
	                 " WHERE LY_HISTESTAGIO.ALUNO = :aluno AND " +
					" LY_HISTESTAGIO.DISCIPLINA = :disciplina AND " +
					" LY_HISTESTAGIO.ANO = :ano AND " +
					" LY_HISTESTAGIO.SEMESTRE = :semestre AND " +
					" LY_HISTESTAGIO.ORDEM = :ordem ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno",alunoMap.getString("aluno"));
		params.put("ano",alunoMap.getShort("ano"));
		params.put("semestre", alunoMap.getByte("semestre"));
		params.put("disciplina",alunoMap.getString("disciplina"));
		// ordem is read from the map as text and bound as text.
		params.put("ordem",alunoMap.getString("ordem"));
		
		List<Ly_histestagio> listaHistEstagio = repositorio.buscarSQLDTO(sql, params, Ly_histestagio.class);
		
		if(!Validacoes.ehNullOuVazio(listaHistEstagio)){
			
			for (Ly_histestagio histEstagio : listaHistEstagio) { 
				
				Ly_estagio estagioNovo = new Ly_estagio();
			    estagioNovo.setAluno(histEstagio.getAluno());
			    estagioNovo.setAno(histEstagio.getAno());
			    estagioNovo.setArea(histEstagio.getArea());
			    estagioNovo.setCarga_horaria(histEstagio.getCarga_horaria());
			    estagioNovo.setDescricao(histEstagio.getDescricao());
			    estagioNovo.setDisciplina(histEstagio.getDisciplina());
			    estagioNovo.setDtfim(histEstagio.getDtfim());
			    estagioNovo.setDtini(histEstagio.getDtini());
			    estagioNovo.setEstagio_trab(histEstagio.getEstagio_trab());
			    estagioNovo.setNum_func(histEstagio.getNum_func());
			    estagioNovo.setNum_func2(histEstagio.getNum_func2());
			    estagioNovo.setObservacao(histEstagio.getObservacao());
			    estagioNovo.setSemestre(histEstagio.getSemestre());
			    estagioNovo.setTema(histEstagio.getTema());
			    // The close-side copy never sets a turma on history estágio rows, so the turma is
			    // restored from the history matrícula being reverted.
			    estagioNovo.setTurma(alunoMap.getString("turma"));
				
				// The primary key is computed from the new entity after every field, turma
				// included, has been set.
				Ly_estagio estagioVelho = repositorio.buscarPorPK(estagioNovo.getPK(),Ly_estagio.class);
				
				if(!Validacoes.ehNullOuVazio(estagioVelho)){
					servicoEstagioDAO.alterar(estagioVelho, estagioNovo);
				}else{
					servicoEstagioDAO.incluir(estagioNovo);
				}
				
			}
		}
		
	}

	@Override
	public void transfereHistoricoAtivEstagios(DataMap alunoMap) {
		
		// Same lookup and upsert as transfereHistoricoEstagios, for the estágio activities keyed
		// by chave, with the turma taken from alunoMap.
		String sql =  " SELECT LY_HISTESTAGIO_ATVS.* FROM LY_HISTESTAGIO_ATVS " +
				      " WHERE LY_HISTESTAGIO_ATVS.ALUNO = :aluno AND " +
					 " LY_HISTESTAGIO_ATVS.DISCIPLINA = :disciplina AND " +
					 " LY_HISTESTAGIO_ATVS.ANO = :ano AND " +  
					 " LY_HISTESTAGIO_ATVS.SEMESTRE = :semestre AND " +  
					 " LY_HISTESTAGIO_ATVS.ORDEM = :ordem ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno",alunoMap.getString("aluno"));
		params.put("ano",alunoMap.getShort("ano"));
		params.put("semestre",alunoMap.getByte("semestre"));
		params.put("disciplina",alunoMap.getString("disciplina"));
		params.put("ordem",alunoMap.getString("ordem"));
		
		List<Ly_histestagio_atvs> listaHistEstagioAtvs = repositorio.buscarSQLDTO(sql, params, Ly_histestagio_atvs.class);
		
		if(!Validacoes.ehNullOuVazio(listaHistEstagioAtvs)){
			
			for (Ly_histestagio_atvs ativs : listaHistEstagioAtvs) { 
				
				Ly_estagio_atvs ativsNovo = new Ly_estagio_atvs();
				ativsNovo.setAluno(ativs.getAluno());
				ativsNovo.setAno(ativs.getAno());
				ativsNovo.setChave(ativs.getChave());
				ativsNovo.setDescricao(ativs.getDescricao());
				ativsNovo.setDisciplina(ativs.getDisciplina());
				ativsNovo.setDtfim(ativs.getDtfim());
				ativsNovo.setDtini(ativs.getDtini());
				ativsNovo.setEstagio_trab(ativs.getEstagio_trab());
				ativsNovo.setSemestre(ativs.getSemestre());
				ativsNovo.setTurma(alunoMap.getString("turma"));
				
				Ly_estagio_atvs ativsVelho = repositorio.buscarPorPK(ativsNovo.getPK(),Ly_estagio_atvs.class);
				
				if(!Validacoes.ehNullOuVazio(ativsVelho)){
					servicoEstagioAtvsDAO.alterar(ativsVelho, ativsNovo);
				}else{
					servicoEstagioAtvsDAO.incluir(ativsNovo);
				}
				
			}
		}
	}

	@Override
	public void transfereHistoricoEmpresasEstagios(DataMap alunoMap) {
		
		// Same lookup and upsert for the estágio companies, copying every company field and
		// placing the row under alunoMap's turma.
		String sql =  " SELECT LY_HISTESTAGIO_EMPRESA.* FROM LY_HISTESTAGIO_EMPRESA " +
				 " WHERE LY_HISTESTAGIO_EMPRESA.ALUNO = :aluno  AND LY_HISTESTAGIO_EMPRESA.DISCIPLINA = :disciplina AND " +
				 " LY_HISTESTAGIO_EMPRESA.ANO = :ano  AND LY_HISTESTAGIO_EMPRESA.SEMESTRE = :semestre  AND" +
				 " LY_HISTESTAGIO_EMPRESA.ORDEM = :ordem  ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno",alunoMap.getString("aluno"));
		params.put("ano",alunoMap.getShort("ano"));
		params.put("semestre",alunoMap.getByte("semestre"));
		params.put("disciplina",alunoMap.getString("disciplina"));
		params.put("ordem",alunoMap.getString("ordem"));
		
		List<Ly_histestagio_empresa> listaHistEstagioEmpresa = repositorio.buscarSQLDTO(sql, params, Ly_histestagio_empresa.class);
		
		if(!Validacoes.ehNullOuVazio(listaHistEstagioEmpresa)){
			
			for (Ly_histestagio_empresa histEstagioEmpresa : listaHistEstagioEmpresa) { 
				
				Ly_estagio_empresa histEstagioEmpresaNovo = new Ly_estagio_empresa();
				histEstagioEmpresaNovo.setAluno(histEstagioEmpresa.getAluno());
				histEstagioEmpresaNovo.setAno(histEstagioEmpresa.getAno());
				histEstagioEmpresaNovo.setApolice(histEstagioEmpresa.getApolice());
				histEstagioEmpresaNovo.setCarga_horaria(histEstagioEmpresa.getCarga_horaria());
				histEstagioEmpresaNovo.setCargo(histEstagioEmpresa.getCargo());
				histEstagioEmpresaNovo.setChave(histEstagioEmpresa.getChave());
				histEstagioEmpresaNovo.setComp_seguro(histEstagioEmpresa.getComp_seguro());
				histEstagioEmpresaNovo.setData_protocolo(histEstagioEmpresa.getData_protocolo());
				histEstagioEmpresaNovo.setDisciplina(histEstagioEmpresa.getDisciplina());
				histEstagioEmpresaNovo.setEmail(histEstagioEmpresa.getEmail());
				histEstagioEmpresaNovo.setEmpresa(histEstagioEmpresa.getEmpresa());
				histEstagioEmpresaNovo.setEstagio_trab(histEstagioEmpresa.getEstagio_trab());
				histEstagioEmpresaNovo.setExtra_curricular(histEstagioEmpresa.getExtra_curricular());
				histEstagioEmpresaNovo.setFuncao(histEstagioEmpresa.getFuncao());
				histEstagioEmpresaNovo.setMoeda(histEstagioEmpresa.getMoeda());
				histEstagioEmpresaNovo.setProtocolo(histEstagioEmpresa.getProtocolo());
				histEstagioEmpresaNovo.setSalario(histEstagioEmpresa.getSalario());
				histEstagioEmpresaNovo.setSemestre(histEstagioEmpresa.getSemestre());
				histEstagioEmpresaNovo.setSupervisor(histEstagioEmpresa.getSupervisor());
				histEstagioEmpresaNovo.setTipo_remuneracao(histEstagioEmpresa.getTipo_remuneracao());
				histEstagioEmpresaNovo.setTurma(alunoMap.getString("turma"));
				
			    Ly_estagio_empresa histEstagioEmpresaVelho = repositorio.buscarPorPK(histEstagioEmpresaNovo.getPK(),Ly_estagio_empresa.class);
			
			    if(!Validacoes.ehNullOuVazio(histEstagioEmpresaVelho)){
			    	servicoEstagioEmpresaDAO.alterar(histEstagioEmpresaVelho, histEstagioEmpresaNovo);
				}else{
					servicoEstagioEmpresaDAO.incluir(histEstagioEmpresaNovo);
				}
				
			}
		}
	}

	/* TRANSFERE DADOS FALTA E NOTA */
	
	@Override
	public void transfereHistoricoNotas(DataMap alunoMap) {
		
		// Restores the notas of one history matrícula into LY_NOTA under the reverted turma. For
		// each nota it also restores the observações from LY_NOTA_OBS_HISTMATR, matched by
		// nota_id. The history nota_id becomes the live prova, and both levels are upserted by
		// primary key.
		String sql = " SELECT LY_NOTA_HISTMATR.* FROM LY_NOTA_HISTMATR " +
				" WHERE LY_NOTA_HISTMATR.ALUNO = :aluno AND " +
				" LY_NOTA_HISTMATR.DISCIPLINA = :disciplina AND " +  
				" LY_NOTA_HISTMATR.ANO = :ano AND " +  
				" LY_NOTA_HISTMATR.SEMESTRE = :semestre AND " +  
				" LY_NOTA_HISTMATR.ORDEM = :ordem ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno",alunoMap.getString("aluno"));
		params.put("ano",alunoMap.getShort("ano"));
		params.put("semestre",alunoMap.getByte("semestre"));
		params.put("disciplina",alunoMap.getString("disciplina"));
		params.put("ordem",alunoMap.getString("ordem"));
		
		List<Ly_nota_histmatr> listaNotaHistMatricula = repositorio.buscarSQLDTO(sql, params, Ly_nota_histmatr.class);
		
		String sql2 = ""; 
		Map<String, Object> params2 = new HashMap<String, Object>();
		List<Ly_nota_obs_histmatr> listaNotaObsHistMatricula = null;
		
		if(!Validacoes.ehNullOuVazio(listaNotaHistMatricula)){
			for (Ly_nota_histmatr notaHistMatr : listaNotaHistMatricula) { 
				
				Ly_nota notaHistMatrNovo = new Ly_nota();
				notaHistMatrNovo.setAluno(notaHistMatr.getAluno());
				notaHistMatrNovo.setAno(notaHistMatr.getAno());
				notaHistMatrNovo.setCompareceu(notaHistMatr.getCompareceu());
				notaHistMatrNovo.setConceito(notaHistMatr.getConceito());
				notaHistMatrNovo.setDisciplina(notaHistMatr.getDisciplina());
				notaHistMatrNovo.setSemestre(notaHistMatr.getSemestre());
				notaHistMatrNovo.setProva(notaHistMatr.getNota_id());
				notaHistMatrNovo.setTurma(alunoMap.getString("turma"));
				
				Ly_nota notaHistMatrVelho = repositorio.buscarPorPK(notaHistMatrNovo.getPK(),Ly_nota.class);
				
				if(!Validacoes.ehNullOuVazio(notaHistMatrVelho)){
					servicoNotaDAO.alterar(notaHistMatrVelho, notaHistMatrNovo);
				}else{
					servicoNotaDAO.incluir(notaHistMatrNovo);
				}
				
				// Observações are read per nota, narrowed by that nota's nota_id on top of the
				// matrícula keys.
				sql2 =  " SELECT LY_NOTA_OBS_HISTMATR.* FROM LY_NOTA_OBS_HISTMATR " +
					    " WHERE LY_NOTA_OBS_HISTMATR.ALUNO = :aluno AND " +
					    " LY_NOTA_OBS_HISTMATR.DISCIPLINA = :disciplina AND " +  
					    " LY_NOTA_OBS_HISTMATR.ANO = :ano AND " +  
					    " LY_NOTA_OBS_HISTMATR.SEMESTRE = :semestre AND " + 
					    " LY_NOTA_OBS_HISTMATR.ORDEM = :ordem AND " + 
					    " LY_NOTA_OBS_HISTMATR.NOTA_ID = :nota_id ";
				params2 = new HashMap<String, Object>();
				params2.put("aluno",alunoMap.getString("aluno"));
				params2.put("ano",alunoMap.getShort("ano"));
				params2.put("semestre",alunoMap.getByte("semestre"));
				params2.put("disciplina",alunoMap.getString("disciplina"));
				params2.put("ordem",alunoMap.getString("ordem"));
				params2.put("nota_id",notaHistMatr.getNota_id());
				
				listaNotaObsHistMatricula = repositorio.buscarSQLDTO(sql2, params2, Ly_nota_obs_histmatr.class);

				if(!Validacoes.ehNullOuVazio(listaNotaObsHistMatricula)){
					
					for (Ly_nota_obs_histmatr notaObs : listaNotaObsHistMatricula) { 
						Ly_nota_observacao notaObsNovo = new Ly_nota_observacao();
						
						notaObsNovo.setAluno(notaObs.getAluno());
						notaObsNovo.setAno(notaObs.getAno());
						notaObsNovo.setDisciplina(notaObs.getDisciplina());
						notaObsNovo.setObservacao(notaObs.getObservacao());
						notaObsNovo.setProva(notaObs.getNota_id());
						notaObsNovo.setSemestre(notaObs.getSemestre());
						notaObsNovo.setTurma(alunoMap.getString("turma"));
						
						Ly_nota_observacao notaObsVelho = repositorio.buscarPorPK(notaHistMatrNovo.getPK(),Ly_nota_observacao.class);
						
						if(!Validacoes.ehNullOuVazio(notaObsVelho))
							servicoNotasObservacaoDAO.alterar(notaObsVelho, notaObsNovo);
						else
							servicoNotasObservacaoDAO.incluir(notaObsNovo);
					
					}
				}
			}
		}
	}
	

	@Override
	public void transfereHistoricoFaltas(DataMap alunoMap) {
		
		// Restores the faltas of one history matrícula into LY_FALTA, all under the reverted
		// turma. At closing, faltas from the subturmas were merged under the matrícula's turma and
		// reduced by the compensated ones. The restored row therefore holds that merged net count,
		// and it is upserted by primary key.
		String sql = " SELECT LY_FALTA_HISTMATR.* FROM LY_FALTA_HISTMATR " +
				" WHERE LY_FALTA_HISTMATR.ALUNO = :aluno AND " +
				" LY_FALTA_HISTMATR.DISCIPLINA = :disciplina AND " +
				" LY_FALTA_HISTMATR.ANO = :ano AND " +  
				" LY_FALTA_HISTMATR.SEMESTRE = :semestre AND " +  
				" LY_FALTA_HISTMATR.ORDEM = :ordem ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno",alunoMap.getString("aluno"));
		params.put("ano",alunoMap.getShort("ano"));
		params.put("semestre",alunoMap.getByte("semestre"));
		params.put("disciplina",alunoMap.getString("disciplina"));
		params.put("ordem",alunoMap.getString("ordem"));
		
		List<Ly_falta_histmatr> listaFaltaHistMatricula = repositorio.buscarSQLDTO(sql, params, Ly_falta_histmatr.class);
		
		if(!Validacoes.ehNullOuVazio(listaFaltaHistMatricula)){
			for (Ly_falta_histmatr faltatMatr : listaFaltaHistMatricula) { 
				
				Ly_falta faltatMatrNovo = new Ly_falta();
				faltatMatrNovo.setAluno(faltatMatr.getAluno());
				faltatMatrNovo.setAno(faltatMatr.getAno());
				faltatMatrNovo.setDisciplina(faltatMatr.getDisciplina());
				faltatMatrNovo.setFaltas(faltatMatr.getFaltas());
				faltatMatrNovo.setFreq(faltatMatr.getFreq_id());
				// The history semestre goes back into the live PERIODO column.
				faltatMatrNovo.setPeriodo(faltatMatr.getSemestre());
				faltatMatrNovo.setTurma(alunoMap.getString("turma"));
				
				Ly_falta faltaHistMatrVelho = repositorio.buscarPorPK(faltatMatrNovo.getPK(),Ly_falta.class);
				
				
				if(!Validacoes.ehNullOuVazio(faltaHistMatrVelho)){
					servicoFaltaDAO.alterar(faltaHistMatrVelho, faltatMatrNovo);
				}else{
					servicoFaltaDAO.incluir(faltatMatrNovo);
				}
				
			}
		}
	}

	@Override
	public void transfereHistoricoDocsEstagios(DataMap alunoMap) {
		
		// Same lookup and upsert for the estágio documentos, copying delivery and planned delivery
		// dates and placing the row under alunoMap's turma.
		String sql =  " SELECT LY_HISTESTAGIO_DOCS.* FROM LY_HISTESTAGIO_DOCS " +
	                 " WHERE LY_HISTESTAGIO_DOCS.ALUNO = :aluno AND " +
					 " LY_HISTESTAGIO_DOCS.DISCIPLINA = :disciplina AND " +
					 " LY_HISTESTAGIO_DOCS.ANO = :ano AND " +
					 " LY_HISTESTAGIO_DOCS.SEMESTRE = :semestre AND " +
					 " LY_HISTESTAGIO_DOCS.ORDEM = :ordem ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno",alunoMap.getString("aluno"));
		params.put("ano",alunoMap.getShort("ano"));
		params.put("semestre", alunoMap.getByte("semestre"));
		params.put("disciplina",alunoMap.getString("disciplina"));
		params.put("ordem",alunoMap.getString("ordem"));	
		
		List<Ly_histestagio_docs> listaHistEstagioDocs = repositorio.buscarSQLDTO(sql, params, Ly_histestagio_docs.class);
		
		if(!Validacoes.ehNullOuVazio(listaHistEstagioDocs)){
			for (Ly_histestagio_docs estagioDocs : listaHistEstagioDocs) { 
				
				Ly_estagio_docs estagioDocsNovo = new Ly_estagio_docs();
				estagioDocsNovo.setAluno(estagioDocs.getAluno());
				estagioDocsNovo.setAno(estagioDocs.getAno());
				estagioDocsNovo.setChave(estagioDocs.getChave());
				estagioDocsNovo.setDescricao(estagioDocs.getDescricao());
				estagioDocsNovo.setDisciplina(estagioDocs.getDisciplina());
				estagioDocsNovo.setEntrega(estagioDocs.getEntrega());
				estagioDocsNovo.setEstagio_trab(estagioDocs.getEstagio_trab());
				estagioDocsNovo.setPrev_entrega(estagioDocs.getPrev_entrega());
				estagioDocsNovo.setSemestre(estagioDocs.getSemestre());
				estagioDocsNovo.setTurma(alunoMap.getString("turma"));
				
				Ly_estagio_docs estagioDocsVelho = repositorio.buscarPorPK(estagioDocsNovo.getPK(),Ly_estagio_docs.class);
				
				
				if(!Validacoes.ehNullOuVazio(estagioDocsVelho)){
					servicoEstagioDocsDAO.alterar(estagioDocsVelho, estagioDocsNovo);
				}else{
					
					servicoEstagioDocsDAO.incluir(estagioDocsNovo);
				}
				
			}
		}
	}

	
	/**
	 * Copies grade history back into LY_MATGRADE and returns the history rows it used, so the
	 * caller can delete them. The query joins the recreated LY_MATRICULA row to grade séries of
	 * its ano and semestre. It returns rows only when the student has no LY_HISTMATRICULA row
	 * left; with no match nothing is copied.
	 */
	private List<Ly_hist_matgrade> transfereHistoricoMatgrade(DataMap alunoMap) {
		
		String sql  = " SELECT G.* FROM LY_HIST_MATGRADE G " +
				     " INNER JOIN LY_MATRICULA M " +
				     " ON M.ALUNO = G.ALUNO "+
				     " INNER JOIN LY_GRADE_SERIE GS " +
				     " ON GS.GRADE_ID = G.GRADE_ID " +
				     " AND GS.ANO = M.ANO AND GS.SEMESTRE = M.SEMESTRE " +
				     " WHERE M.ALUNO = :aluno AND " +
				     " M.DISCIPLINA = :disciplina AND " +
				     " M.ANO = :ano AND " +
				     " M.SEMESTRE = :semestre AND " +
				     " M.ALUNO NOT IN (SELECT DISTINCT ALUNO FROM LY_HISTMATRICULA) AND " +
				     " M.SIT_MATRICULA <> :sitMatriculaEspera ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno",alunoMap.getString("aluno"));
		params.put("ano", alunoMap.getShort("ano"));
		params.put("semestre",alunoMap.getByte("semestre"));
		params.put("disciplina", alunoMap.getString("disciplina"));
		params.put("sitMatriculaEspera", "Espera");
		
		List<Ly_hist_matgrade> listaHistMatgrade = repositorio.buscarSQLDTO(sql, params, Ly_hist_matgrade.class);
		
		if(!Validacoes.ehNullOuVazio(listaHistMatgrade)){
			for (Ly_hist_matgrade matGrade : listaHistMatgrade) { 
				
				Ly_matgrade matGradeNovo = new Ly_matgrade();
				matGradeNovo.setAluno(matGrade.getAluno());
				matGradeNovo.setDt_ultalt(matGrade.getDt_ultalt());
				matGradeNovo.setGrade_id(matGrade.getGrade_id());
				matGradeNovo.setNum_carteira(matGrade.getNum_carteira());
				// History keeps num_chamada as a short, while the live entity takes a long; null
				// stays null.
				matGradeNovo.setNum_chamada(Validacoes.ehNullOuVazio(matGrade.getNum_chamada()) ? null : matGrade.getNum_chamada().longValue());
			    matGradeNovo.setSit_matgrade(matGrade.getSit_matgrade());
			    
			    // Upsert by primary key, as in the other copy-backs, so a grade row that already
			    // exists is altered rather than inserted again.
			    Ly_matgrade matGradeVelho = repositorio.buscarPorPK(matGradeNovo.getPK(),Ly_matgrade.class);

			     
			    if(!Validacoes.ehNullOuVazio(matGradeVelho)){
			    	servicoMatgradeDAO.alterar(matGradeVelho, matGradeNovo);
				}else{
					servicoMatgradeDAO.incluir(matGradeNovo);
				}
				
			}
			return listaHistMatgrade;
		}
			
		return listaHistMatgrade;


	}
	

	

	/* LIMPA DADOS TURMA */
	
	private void limpaDadosTabelaHistorico(String tabelaHistorico,String tabela,DataMap alunoMap){
		
		
		// Deletes the history rows of one table for the reverted matrícula. A call whose live
		// table is LY_MATGRADE does nothing; grade history goes through
		// limpaDadosTabelaHistoricoMatgrade instead.
		if(!tabela.equals("LY_MATGRADE")){
			
			// The existence check binds every key. In SQL a comparison with null matches nothing,
			// so a missing disciplina, ordem, ano or semestre leaves the table untouched.
			String sql =  new StringBuilder()
			.append(" SELECT ANO FROM ").append(tabelaHistorico)
			.append(" WHERE ALUNO = :aluno ")
			.append(" AND DISCIPLINA = :disciplina ")			
			.append(" AND ORDEM = :ordem ").toString();
			
			// LY_HISTORICO_DOCENTE names the semester column PERIODO.
			if(tabelaHistorico.equals("LY_HISTORICO_DOCENTE"))
				sql += " AND ANO = :ano AND PERIODO = :semestre ";
			else
				sql += " AND ANO = :ano AND SEMESTRE = :semestre ";
			
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno",alunoMap.getString("aluno"));
			params.put("ano", alunoMap.getShort("ano"));
			params.put("semestre",alunoMap.getByte("semestre"));
			params.put("disciplina",alunoMap.getString("disciplina"));
			params.put("ordem",alunoMap.getString("ordem"));
			
			
			if(repositorio.existeRegistroSql(sql,params)){
				
				Map<String, Object> paramsRemocao = new HashMap<String, Object>();
				
				String sqlRemocao = "";
				
				if (!Validacoes.ehNullOuVazio(alunoMap.getString("aluno"))){
					sqlRemocao = new StringBuilder()
					.append(" DELETE FROM ").append(tabelaHistorico)
					.append(" WHERE ALUNO = :aluno ").toString();
					paramsRemocao.put("aluno", alunoMap.getString("aluno"));
				}
					
				// The DELETE starts from ALUNO and is narrowed by disciplina, ordem, ano and
				// semestre only when all four are filled.
				if (!Validacoes.ehNullOuVazio(alunoMap.getString("disciplina")) &&  !Validacoes.ehNullOuVazio(alunoMap.getShort("ano")) 
						&& !Validacoes.ehNullOuVazio(alunoMap.getByte("semestre")) && !Validacoes.ehNullOuVazio(alunoMap.getString("ordem"))){
					
				
					sqlRemocao += " AND DISCIPLINA = :disciplina AND ORDEM = :ordem ";
					
					if(tabelaHistorico.equals("LY_HISTORICO_DOCENTE"))
						sqlRemocao += " AND ANO = :ano AND PERIODO = :semestre ";
					else
						sqlRemocao += " AND ANO = :ano AND SEMESTRE = :semestre ";
					
					paramsRemocao.put("ano",alunoMap.getShort("ano"));
					paramsRemocao.put("semestre",alunoMap.getByte("semestre"));
					paramsRemocao.put("disciplina",alunoMap.getString("disciplina"));
					paramsRemocao.put("ordem",alunoMap.getString("ordem"));
				}	
					
						
				repositorio.executaSQL(sqlRemocao, paramsRemocao);
				
				
			}
			
		}
	}
	
	
	/**
	 * Deletes each grade history row returned by transfereHistoricoMatgrade, one entity at a time.
	 */
	private void limpaDadosTabelaHistoricoMatgrade(List<Ly_hist_matgrade> listaHistMatgrade){
		for (Ly_hist_matgrade histMatgrade : listaHistMatgrade) { 
			servicoHistMatgradeDAO.remover(histMatgrade);
		}
	}
	
	
	

	/**
	 * Validates the keys for reopening a turma. The required-field errors go through
	 * lancarLyceumException before any lookup runs. Then ano must not be negative, and the período
	 * letivo, disciplina and turma must exist, each failing with its own message.
	 */
	private void validarParametrosDeEntrada(Short ano, Byte semestre, String disciplina, String turma) {

		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(disciplina, "disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(turma, "turma", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "ano", lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "semestre", lyceumException);

		Validacoes.lancarLyceumException(lyceumException);

		// Zero is accepted; only negative years are refused.
		if (ano.shortValue() < 0) {
			throw new LyceumException("O ano não pode ser menor do que zero.");
		}

		if(!servicoPeriodoLetivo.verificarExistePeriodoLetivo(ano, semestre))
			throw new LyceumException("Não existe período letivo cadastrado para o ano e semestre informados.");
				
		
		if(!servicoDisciplina.verificarExisteDisciplina(disciplina)){
			throw new LyceumException("Não existe a disciplina informada.");
		}
	
		if(!servicoTurma.verificarSeExisteTurma(disciplina, turma, ano, semestre, null)){
			throw new LyceumException("Não existe a turma informada.");
		}

	}
	
	/**
	 * Lists the history matrículas of one turma and period for students in situation Ativo who
	 * have no LY_ALUNO_SERIE row for that ano and periodo. The LEFT JOIN combined with ALS.ALUNO
	 * IS NULL keeps exactly those students. Columns are selected by lower-case name, together with
	 * the view's estagio and sit_turma, which desfazFechamentoPeriodoLetivoAluno and its helpers
	 * read. A non-null aluno narrows the list to one student.
	 */
	@Override
	public List<DataMap> listarAlunosTurmaHistorico(Short ano, Byte semestre, String disciplina, String turma, String aluno) {
		
		String sql = " SELECT h.aluno, h.ordem, h.ano, h.semestre, h.disciplina, h.turma, h.nota_final, h.situacao_hist, "
				+ " h.perc_presenca, h.horas_aula, h.creditos, h.nome_disc_orig, h.aulas_dadas, h.observacao, h.num_func, h.lanc_deb, h.aulas_previstas, h.num_chamada, h.nivel_presenca, h.serie, h.grupo_eletiva,"
				+ " h.subturma1, h.subturma2, h.sit_detalhe, h.dt_inicio, h.cobranca_sep, h.dt_fim, h.dt_ultalt, h.dt_matricula, h.nota_final_num, h.area_conhecimento, h.tipo_aprovacao,"
				+ " h.fl_field_01, h.fl_field_02, h.fl_field_03, h.fl_field_04, h.fl_field_05, h.fl_field_06, h.fl_field_07, h.fl_field_08, h.fl_field_09, h.fl_field_10,"
				+ " DISC.estagio, DISC.sit_turma AS sit_turma "
				+ " FROM ly_histmatricula h LEFT JOIN LY_ALUNO_SERIE ALS ON ALS.ALUNO = H.ALUNO "
				+ " AND ALS.PERIODO = H.SEMESTRE AND ALS.ANO = H.ANO "
				+ " INNER JOIN VW_DISCIPL_TURMA DISC ON DISC.DISCIPLINA = H.DISCIPLINA "
				+ " AND DISC.TURMA = H.TURMA "
				+ " AND DISC.ANO = H.ANO "
				+ " AND DISC.SEMESTRE = H.SEMESTRE "
				+ " INNER JOIN LY_ALUNO ALU ON H.ALUNO = ALU.ALUNO "
				+ " WHERE H.ANO = :ano AND H.SEMESTRE = :semestre AND H.DISCIPLINA = :disciplina AND H.TURMA = :turma "
				+ " AND ALU.SIT_ALUNO = :situacaoAlunoAtivo "
				+ " AND ALS.ALUNO IS NULL AND ALS.PERIODO IS NULL AND ALS.ANO IS NULL ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("situacaoAlunoAtivo", SituacaoAluno.Ativo.toString());
		
		// Unlike the blank checks elsewhere, only null skips this filter. An empty string is still
		// bound and matches no student code.
		if(aluno != null){
			sql = sql.concat(" AND ALU.ALUNO = :aluno ");
			params.put("aluno", aluno);
		}
		
		return repositorio.buscarSqlMap(sql, params);
	}

	
	/**
	 * Clears every staging row tagged with this session id.
	 */
	private void limpaLyProcessaMatriculaGrupo(String spid){
		
		DataMap params = new DataMap();
	
		 params.put("spid", spid);
	
			repositorio.executaSQL("DELETE FROM LY_PROCESSA_MATRICULA_GRUPO WHERE SESSAO_ID=:spid ", params);

	
	}

	/**
	 * Copies the estágio rows of one live, non-waiting matrícula into LY_HISTESTAGIO, upserting by
	 * primary key. It must run before the LY_MATRICULA row is removed, because the query joins it.
	 */
	@Override
	public void transfereEstagioParaHistorico(DataMap alunoMap) {
		
		String sql = " SELECT * FROM LY_ESTAGIO e "
		           + " JOIN  LY_MATRICULA m on e.ALUNO = m.ALUNO "
		           + " AND e.DISCIPLINA = m.DISCIPLINA "
		           + " AND e.TURMA = m.TURMA "
		           + " AND e.ANO = m.ANO "
		           + " AND e.SEMESTRE = m.SEMESTRE "
		           + " AND m.SIT_MATRICULA <> 'Espera' "
		           + " WHERE 1 = 1 "
		           + " AND e.DISCIPLINA =:disciplina "
		           + " AND e.TURMA =:turma "
		           + " AND e.ANO =:ano "
		           + " AND e.SEMESTRE =:semestre "
		           + " AND m.ALUNO =:aluno ";
				
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno",alunoMap.getString("aluno"));
		params.put("ano",alunoMap.getShort("ano"));
		params.put("semestre",alunoMap.getByte("semestre"));
		params.put("disciplina",alunoMap.getString("disciplina"));
		params.put("turma",alunoMap.getString("turma"));
			
		// SELECT * with the join also returns the matrícula's columns; the rows are read into the
		// Ly_estagio DTO.
		List<Ly_estagio> listaEstagio = repositorio.buscarSQLDTO(sql, params, Ly_estagio.class);
		
		if(!Validacoes.ehNullOuVazio(listaEstagio)){
			for (Ly_estagio estagio : listaEstagio) { 
				
				Ly_histestagio estagioNovo = new Ly_histestagio();
				estagioNovo.setAluno(estagio.getAluno());
				estagioNovo.setAno(estagio.getAno());
				estagioNovo.setArea(estagio.getArea());
				estagioNovo.setCarga_horaria(estagio.getCarga_horaria());
				estagioNovo.setDescricao(estagio.getDescricao());
				estagioNovo.setDisciplina(estagio.getDisciplina());
				estagioNovo.setDtfim(estagio.getDtfim());
				estagioNovo.setDtini(estagio.getDtini());
				estagioNovo.setEstagio_trab(estagio.getEstagio_trab());
				estagioNovo.setNum_func(estagio.getNum_func());
				estagioNovo.setNum_func2(estagio.getNum_func2());
				estagioNovo.setObservacao(estagio.getObservacao());
				estagioNovo.setSemestre(estagio.getSemestre());
				estagioNovo.setTema(estagio.getTema());
				
				Ly_histestagio estagioVelho = repositorio.buscarPorPK(estagioNovo.getPK(),Ly_histestagio.class);
		
				
				if(!Validacoes.ehNullOuVazio(estagioVelho)){
					servicoHistEstagioDAO.alterar(estagioVelho, estagioNovo);
				}else{
					servicoHistEstagioDAO.incluir(estagioNovo);
				}
				
			}
		}
		
	}

	/**
	 * Copies the estágio documentos of one matrícula into history, stamped with the ordem stored
	 * for this thread by transfereMatriculasParaHistorico, and upserts them by primary key.
	 */
	@Override
	public void transfereDocsEstagiosHistorico(DataMap alunoMap) {
		String sql = " SELECT ed.* FROM LY_ESTAGIO_DOCS ed "
		           + " JOIN LY_MATRICULA m ON ed.ALUNO  =  m.ALUNO "
		           + " AND ed.ALUNO = m.ALUNO "
		           + " AND ed.DISCIPLINA = m.DISCIPLINA "
		           + " AND ed.TURMA = m.TURMA "
		           + " AND ed.ANO = m.ANO "
		           + " AND ed.SEMESTRE = m.SEMESTRE "
		           +  " AND m.SIT_MATRICULA <> 'Espera' "
		           + " WHERE 1=1 "
		           + " AND ed.DISCIPLINA =:disciplina "
		           + " AND ed.TURMA =:turma "
		           + " AND ed.ANO =:ano "
		           + " AND ed.SEMESTRE =:semestre "
		           + " AND m.ALUNO =:aluno ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno",alunoMap.getString("aluno"));
		params.put("ano",alunoMap.getShort("ano"));
		params.put("semestre",alunoMap.getByte("semestre"));
		params.put("disciplina",alunoMap.getString("disciplina"));
		params.put("turma",alunoMap.getString("turma"));
		
		List<Ly_estagio_docs> listarEstagioDocs = repositorio.buscarSQLDTO(sql, params, Ly_estagio_docs.class);
		
	
		if(!Validacoes.ehNullOuVazio(listarEstagioDocs)){
			for (Ly_estagio_docs estagioDocs : listarEstagioDocs) { 
				
				Ly_histestagio_docs estagioDocsNovo = new Ly_histestagio_docs();
				estagioDocsNovo.setAluno(estagioDocs.getAluno());
				estagioDocsNovo.setAno(estagioDocs.getAno());
				estagioDocsNovo.setChave(estagioDocs.getChave());
				estagioDocsNovo.setDescricao(estagioDocs.getDescricao());
				estagioDocsNovo.setDisciplina(estagioDocs.getDisciplina());
				estagioDocsNovo.setEntrega(estagioDocs.getEntrega());
				estagioDocsNovo.setEstagio_trab(estagioDocs.getEstagio_trab());
				estagioDocsNovo.setPrev_entrega(estagioDocs.getPrev_entrega());
				estagioDocsNovo.setSemestre(estagioDocs.getSemestre());
				estagioDocsNovo.setOrdem(getOrdem());
				
				Ly_histestagio_docs estagioDocsVelho = repositorio.buscarPorPK(estagioDocsNovo.getPK(),Ly_histestagio_docs.class);
				
				if(!Validacoes.ehNullOuVazio(estagioDocsVelho)){
					servicoHistEstagioDocsDAO.alterar(estagioDocsVelho, estagioDocsNovo);
				}else{
					servicoHistEstagioDocsDAO.incluir(estagioDocsNovo);
				}
				
			}
		}
	}

	

	/**
	 * Copies the student's live matrículas for the given keys into LY_HISTMATRICULA, plus one
	 * LY_HISTORICO_DOCENTE row per docente of the turma. For each matrícula it resolves the
	 * history ordem, stores it for the thread and reads the student's série. Horas and créditos
	 * come from the first row of obtemDadosDisciplina.
	 */
	@Override
	@Transactional
	public void transfereMatriculasParaHistorico(String aluno,String disciplina, String turma, Short ano, Byte semestre, String utilizaUnidadeNoHistorico) {

		List<DataMap> matriculas = new ArrayList<DataMap>();

		matriculas = obtemMatriculasTransferenciaParaHistorico(aluno, disciplina, turma, ano, semestre);

		if (!Validacoes.ehNullOuVazio(matriculas)) {
			
			Ly_histmatricula histMatr = null;
			Ly_historico_docente histDocente = null;
			BigDecimal horasAula = null;
			BigDecimal creditos = null;
			List<DataMap> dadosDisciplina = null;
			Short ordem = null;
			Short serieAluno = null;
			List<Long> docentes = null;

	
			// The course is looked up once per call from the student code, and obtemOrdem uses it
			// for every matrícula.
			String curso = servicoCurso.obterCursoAluno(aluno).getString("codCurso");
			
			for (DataMap matricula : matriculas) {

				dadosDisciplina = servicoDisciplina.obtemDadosDisciplina(disciplina);
				ordem = obtemOrdem(aluno,curso,utilizaUnidadeNoHistorico,  ano,  semestre,  disciplina );
				// Storing the ordem right after obtemOrdem is what lets the later estágio, notas
				// and faltas copies read this matrícula's ordem.
				setOrdem(ordem);
				
				serieAluno = obterSerieAluno(aluno);
				
				if (!Validacoes.ehNullOuVazio(dadosDisciplina) &&  dadosDisciplina.size() > 0) {
					// horasAula and créditos arrive as text and are parsed with new BigDecimal.
					horasAula = new BigDecimal(dadosDisciplina.get(0).getString("horasAula"));
					creditos = new BigDecimal(dadosDisciplina.get(0).getString("creditos"));	
				}
					
					
			
				histMatr = preencherEntidadeHistMatricula(aluno, matricula, horasAula, creditos, ordem,serieAluno);
		
				servicoHistmatriculaDAO.incluir(histMatr);
				
				// Every docente listed for the turma gets a history row with the same ordem, so a
				// turma with two docentes adds two rows per matrícula.
				docentes = servicoAluno.listarCodigosDocentesDaTurma(disciplina, turma, ano, semestre);
				
				for (Long docente : docentes) {
					
					histDocente = preencherEntidadeHistoricoDocente(aluno, ordem, ano, semestre, disciplina, docente);	
					servicoHistoricoDocenteDAO.incluir(histDocente);
					
				}	
				
				// sem aluno informado, limpa também as notas das subturmas
				if (Validacoes.ehNullOuVazio(aluno)){
					limpaDadosTurma("LY_NOTA","LY_NOTA_HISTMATR",matricula.getString("DISCIPLINA"),matricula.getString("SUBTURMA1"),matricula.getShort("ANO"),matricula.getByte("SEMESTRE"),matricula.getString("ALUNO"));
					limpaDadosTurma("LY_NOTA","LY_NOTA_HISTMATR",matricula.getString("DISCIPLINA"),matricula.getString("SUBTURMA2"),matricula.getShort("ANO"),matricula.getByte("SEMESTRE"),matricula.getString("ALUNO"));
				}
			}
		}
	}

	/**
	 * Copies each grade row returned by obtemMatriculasGradeParaHistorico into LY_HIST_MATGRADE.
	 * Nothing is removed here; that is left to limpaDadosTurma with LY_MATGRADE.
	 */
	@Override
	@Transactional
	public void transfereMatriculasGradeParaHistorico(String aluno,String disciplina, String turma, Short ano, Byte semestre, String utilizaUnidadeNoHistorico) {

		List<DataMap> matriculasGrade = obtemMatriculasGradeParaHistorico(aluno, disciplina, turma, ano, semestre);
		
		Ly_hist_matgrade histMatGrade = null;
		
		for (DataMap matriculaGrade : matriculasGrade) {
			
			histMatGrade = preencherEntidadeHistoricoMatGrade(matriculaGrade);		
			servicoHistMatgradeDAO.incluir(histMatGrade);

		}
	}

	/**
	 * Inserts one history falta per grouped row from obtemFaltasTransferenciaParaHistorico, each
	 * carrying this thread's ordem. An empty result inserts nothing.
	 */
	@Override
	@Transactional
	public void transfereFaltasParaHistorico(String aluno,String disciplina, String turma, Short ano, Byte semestre, String utilizaUnidadeNoHistorico) {
		

		List<DataMap> faltas = obtemFaltasTransferenciaParaHistorico(aluno, disciplina, turma, ano, semestre);
		
		Ly_falta_histmatr faltaHist = null;
		
		for (DataMap falta : faltas) {	
			
			faltaHist = preencherEntidadeHistoricoFaltas(falta,utilizaUnidadeNoHistorico);
			servicoFaltaHistmatrDAO.incluir(faltaHist);
		}
	}

	/**
	 * Inserts one history nota per returned row, and an observação row only when OBSERVACAO is
	 * filled; both take this thread's ordem.
	 */
	@Override
	@Transactional
	public void transfereNotasParaHistorico(String aluno,String disciplina, String turma, Short ano, Byte semestre, String utilizaUnidadeNoHistorico) {

		List<DataMap> notas = obtemNotasTransferenciaParaHistorico(aluno, disciplina, turma, ano, semestre);
		
		Ly_nota_histmatr notaHist = null;
		Ly_nota_obs_histmatr notaObsHistmatr = null;
		
		for (DataMap nota : notas) {
			
			notaHist = preencherEntidadeHistoricoNotas(nota,utilizaUnidadeNoHistorico);
			notaObsHistmatr = preencherEntidadeHistoricoNotasObs(nota,utilizaUnidadeNoHistorico); 
			servicoNotaHistmatrDAO.incluir(notaHist);
			if(!Validacoes.ehNullOuVazio(nota.getString("OBSERVACAO")))
				servicoNotaObsHistmatrDAO.incluir(notaObsHistmatr);
		}
	}

	/**
	 * Copies the estágio activities of one live, non-waiting matrícula into history with this
	 * thread's ordem, upserting by primary key. Like the other estágio copies it must run while
	 * the LY_MATRICULA row still exists.
	 */
	@Override
	@Transactional
	public void transfereAtvsEstagioParaHistorico(DataMap alunoMap) {
		
		String sql = " SELECT * FROM LY_ESTAGIO_ATVS ea " +
		             " JOIN LY_MATRICULA m ON ea.ALUNO = m.ALUNO " +
		             " AND ea.DISCIPLINA = m.DISCIPLINA "+
		             " AND ea.TURMA = m.TURMA " +
		             " AND ea.ANO = m.ANO "+
		             " AND ea.SEMESTRE = m.SEMESTRE " +
		             " AND m.SIT_MATRICULA <> 'Espera' " +
		             " WHERE 1 = 1 " +	
		             " AND ea.DISCIPLINA =:disciplina "+
		             " AND ea.TURMA =:turma "+
		             " AND ea.ANO =:ano "+
		             " AND ea.SEMESTRE =:semestre "+
		             " AND m.ALUNO =:aluno ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno",alunoMap.getString("aluno"));
		params.put("ano",alunoMap.getShort("ano"));
		params.put("semestre",alunoMap.getByte("semestre"));
		params.put("disciplina",alunoMap.getString("disciplina"));
		params.put("turma",alunoMap.getString("turma"));
		
		List<Ly_estagio_atvs> listaAtvsEstagio = repositorio.buscarSQLDTO(sql, params, Ly_estagio_atvs.class);
		
		if(!Validacoes.ehNullOuVazio(listaAtvsEstagio)){
			for (Ly_estagio_atvs estagioAtvs : listaAtvsEstagio) { 
				
				Ly_histestagio_atvs estagioAtvsNovo = new Ly_histestagio_atvs();
				estagioAtvsNovo.setAluno(estagioAtvs.getAluno());
				estagioAtvsNovo.setAno(estagioAtvs.getAno());
				estagioAtvsNovo.setChave(estagioAtvs.getChave());
				estagioAtvsNovo.setDescricao(estagioAtvs.getDescricao());
				estagioAtvsNovo.setDisciplina(estagioAtvs.getDisciplina());
				estagioAtvsNovo.setDtfim(estagioAtvs.getDtfim());
				estagioAtvsNovo.setDtini(estagioAtvs.getDtini());
				estagioAtvsNovo.setEstagio_trab(estagioAtvs.getEstagio_trab());
				estagioAtvsNovo.setSemestre(estagioAtvs.getSemestre());
				estagioAtvsNovo.setOrdem(getOrdem());
				
				Ly_histestagio_atvs estagioAtvsVelho = repositorio.buscarPorPK(estagioAtvsNovo.getPK(),Ly_histestagio_atvs.class);
				if(!Validacoes.ehNullOuVazio(estagioAtvsVelho)){
					servicoHistEstagioAtvsDAO.alterar(estagioAtvsVelho, estagioAtvsNovo);
				}else{
					servicoHistEstagioAtvsDAO.incluir(estagioAtvsNovo);
				}
				
			}
		}
	}

	/**
	 * Copies the estágio companies of one live, non-waiting matrícula into history with this
	 * thread's ordem, upserting by primary key, while the LY_MATRICULA row still exists.
	 */
	@Override
	@Transactional
	public void transfereEmpresaEstagioParaHistorico(DataMap alunoMap) {

		String sql = " SELECT * FROM LY_ESTAGIO_EMPRESA ee  "
				+ " JOIN LY_MATRICULA m ON ee.ALUNO = m.ALUNO  "
				+ " AND ee.DISCIPLINA = m.DISCIPLINA  "
				+ " AND ee.TURMA = m.TURMA  "
				+ " AND ee.ANO = m.ANO  "
				+ " AND ee.SEMESTRE = m.SEMESTRE  "
				+ " AND m.SIT_MATRICULA <> 'Espera'  "
				+ " WHERE 1=1  "
				+ " AND ee.DISCIPLINA =:disciplina  "
				+ " AND ee.TURMA =:turma  "
				+ " AND ee.ANO =:ano  "
				+ " AND ee.SEMESTRE =:semestre  "
				+ " AND m.ALUNO =:aluno ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno", alunoMap.getString("aluno"));
		params.put("ano", alunoMap.getShort("ano"));
		params.put("semestre", alunoMap.getByte("semestre"));
		params.put("disciplina", alunoMap.getString("disciplina"));
		params.put("turma", alunoMap.getString("turma"));

		List<Ly_estagio_empresa> listaEmpresaEstagio = repositorio.buscarSQLDTO(
				sql, params, Ly_estagio_empresa.class);

		if (!Validacoes.ehNullOuVazio(listaEmpresaEstagio)) {
			for (Ly_estagio_empresa empresaEstagio : listaEmpresaEstagio) {

				Ly_histestagio_empresa empresaEstagioNovo = new Ly_histestagio_empresa();
				empresaEstagioNovo.setAluno(empresaEstagio.getAluno());
				empresaEstagioNovo.setAno(empresaEstagio.getAno());
				empresaEstagioNovo.setApolice(empresaEstagio.getApolice());
				empresaEstagioNovo.setCarga_horaria(empresaEstagio
						.getCarga_horaria());
				empresaEstagioNovo.setCargo(empresaEstagio.getCargo());
				empresaEstagioNovo.setChave(empresaEstagio.getChave());
				empresaEstagioNovo.setComp_seguro(empresaEstagio
						.getComp_seguro());
				empresaEstagioNovo.setData_protocolo(empresaEstagio
						.getData_protocolo());
				empresaEstagioNovo
						.setDisciplina(empresaEstagio.getDisciplina());
				empresaEstagioNovo.setEmail(empresaEstagio.getEmail());
				empresaEstagioNovo.setEmpresa(empresaEstagio.getEmpresa());
				empresaEstagioNovo.setEstagio_trab(empresaEstagio
						.getEstagio_trab());
				empresaEstagioNovo.setExtra_curricular(empresaEstagio
						.getExtra_curricular());
				empresaEstagioNovo.setFuncao(empresaEstagio.getFuncao());
				empresaEstagioNovo.setMoeda(empresaEstagio.getMoeda());
				empresaEstagioNovo.setProtocolo(empresaEstagio.getProtocolo());
				empresaEstagioNovo.setSalario(empresaEstagio.getSalario());
				empresaEstagioNovo.setSemestre(empresaEstagio.getSemestre());
				empresaEstagioNovo.setSupervisor(empresaEstagio
						.getSupervisor());
				empresaEstagioNovo.setTipo_remuneracao(empresaEstagio
						.getTipo_remuneracao());
				empresaEstagioNovo.setOrdem(getOrdem());


				Ly_histestagio_empresa estagioAtvsVelho = repositorio
						.buscarPorPK(empresaEstagioNovo.getPK(),
								Ly_histestagio_empresa.class);

				if (!Validacoes.ehNullOuVazio(estagioAtvsVelho)) {
					servicoHistEstagioEmpresaDAO.alterar(estagioAtvsVelho,
							empresaEstagioNovo);
				} else {
					servicoHistEstagioEmpresaDAO.incluir(empresaEstagioNovo);
				}

			}
		}
	}

	/**
	 * Copies every subdisciplina of the matrícula's disciplina into LY_SUBDISCIPLINA_TURMA for its
	 * turma, ano and semestre. The rows depend only on the turma, not on the student. Closing
	 * several students of one turma therefore upserts the same rows again instead of adding new
	 * ones.
	 */
	@Override
	@Transactional
	public void transfereSubDisciplinaParaHistorico(DataMap alunoMap) {
		
		String sql = "SELECT s.DISCIPLINA, s.SUBDISCIPLINA, s.DESCRICAO,  "
				+ " t.TURMA, t.ANO, t.SEMESTRE  "
				+ " FROM LY_SUBDISCIPLINA s  "
				+ " JOIN LY_TURMA t ON s.DISCIPLINA = t.DISCIPLINA  "
				+ " AND s.DISCIPLINA = t.DISCIPLINA  "
				+ " WHERE 1 = 1  "
				+ " AND t.DISCIPLINA =:disciplina  "
				+ " AND t.TURMA =:turma  "
				+ " AND t.ANO =:ano  "
				+ " AND t.SEMESTRE =:semestre";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano",alunoMap.getShort("ano"));
		params.put("semestre",alunoMap.getByte("semestre"));
		params.put("disciplina",alunoMap.getString("disciplina"));
		params.put("turma",alunoMap.getString("turma"));
		
		List<Ly_subdisciplina> listaSubdisciplina = repositorio.buscarSQLDTO(sql, params, Ly_subdisciplina.class);
		
		if(!Validacoes.ehNullOuVazio(listaSubdisciplina)){
			for (Ly_subdisciplina subDisciplina : listaSubdisciplina) { 
				
				Ly_subdisciplina_turma subDisciplinaNovo = new Ly_subdisciplina_turma();
				// The key values come from alunoMap, not from the query row, so the saved row is
				// always under the matrícula's turma and period.
				subDisciplinaNovo.setAno(alunoMap.getShort("ano"));
				subDisciplinaNovo.setPeriodo(alunoMap.getByte("semestre"));
				subDisciplinaNovo.setTurma(alunoMap.getString("turma"));
				
				subDisciplinaNovo.setDescricao(subDisciplina.getDescricao());
				subDisciplinaNovo.setDisciplina(subDisciplina.getDisciplina());
				subDisciplinaNovo.setSubdisciplina(subDisciplina.getSubdisciplina());
				
				Ly_subdisciplina_turma subDisciplinaVelho =  repositorio.buscarPorPK(subDisciplinaNovo.getPK(),Ly_subdisciplina_turma.class);
						
				if(!Validacoes.ehNullOuVazio(subDisciplinaVelho)){
					servicoSubdisciplinaTurmaDAO.alterar(subDisciplinaVelho, subDisciplinaNovo);
				}else{
					servicoSubdisciplinaTurmaDAO.incluir(subDisciplinaNovo);
				}
			}
		}
	}
	
	
	/**
	 * Returns the outra faculdade of the course's faculty, falling back to the faculty itself when
	 * that is empty. Faculty F1 with outra faculdade O1 gives O1; with none it gives F1.
	 */
	public String obterInstituicaoFechamentoCurso(String curso) {

		String sql1 = " SELECT FACULDADE FROM LY_CURSO WHERE CURSO = :curso ";
		Map<String, Object> p1 = new HashMap<String, Object>();
		p1.put("curso", curso);

		String faculdade = (String) repositorio.buscaPrimeiroCampoSql(sql1, p1);

		String sql2 = "  SELECT OUTRA_FACULDADE FROM LY_FACULDADE WHERE FACULDADE = :faculdade ";

		Map<String, Object> p2 = new HashMap<String, Object>();
		p2.put("faculdade", faculdade);

		String faculdade2 = (String) repositorio.buscaPrimeiroCampoSql(sql2, p2);

		return Validacoes.ehNullOuVazio(faculdade2) ? faculdade : faculdade2;

	}

	/**
	 * Reopens a student's history rows as selected by listarDisciplinaAlunoReabertura, sets the
	 * turma to Aberta and reverts each row inside one transaction. The turma is set to Aberta even
	 * when no row is found.
	 */
	@Override
	@Transactional
	public void desfazFechamentoPeriodoLetivoAlunoDisciplinas(Short ano, Byte semestre, String disciplina, String turma,String aluno) {
		
		List<DataMap> alunosTurmaHistorico = listarDisciplinaAlunoReabertura(ano, semestre, disciplina, turma, aluno) ;
		servicoTurma.alterarSituacaoTurma(turma, disciplina, ano, semestre, "Aberta");
		
		if(!Validacoes.ehNullOuVazio(alunosTurmaHistorico)&& alunosTurmaHistorico.size() >0 ){
			for(DataMap alunos : alunosTurmaHistorico){
				desfazFechamentoPeriodoLetivoAluno(alunos);
			}
		}
		
		
	}
	/**
	 * Lists the history matrículas to reopen for ano, semestre and a required aluno, optionally
	 * narrowed by disciplina and turma. They are joined to the disciplina-turma view for estagio,
	 * sit_turma and nome_compl. Only students in situation Ativo with no LY_ALUNO_SERIE row for
	 * that ano and periodo are returned, ordered by disciplina and turma.
	 */
	@Override
	public List<DataMap> listarDisciplinaAlunoReabertura (Short ano, Byte semestre, String disciplina, String turma,String aluno) {
		
		LyceumException lyceumException = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(ano, "ano", lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "semestre", lyceumException);
		Validacoes.validarCampoObrigatorio(aluno, "aluno", lyceumException);
	
		Validacoes.lancarLyceumException(lyceumException);
		String sql = " SELECT hm.aluno, hm.ordem, hm.ano, hm.semestre, hm.disciplina, hm.turma, hm.nota_final, hm.situacao_hist, "
				+ " hm.perc_presenca, hm.horas_aula, hm.creditos, hm.nome_disc_orig, hm.aulas_dadas, hm.observacao, hm.num_func, hm.lanc_deb, hm.aulas_previstas, hm.num_chamada, hm.nivel_presenca, hm.serie, hm.grupo_eletiva,"
				+ " hm.subturma1, hm.subturma2, hm.sit_detalhe, hm.dt_inicio, hm.cobranca_sep, hm.dt_fim, hm.dt_ultalt, hm.dt_matricula, hm.nota_final_num, hm.area_conhecimento, hm.tipo_aprovacao,"
				+ " hm.fl_field_01, hm.fl_field_02, hm.fl_field_03, hm.fl_field_04, hm.fl_field_05, hm.fl_field_06, hm.fl_field_07, hm.fl_field_08, hm.fl_field_09, hm.fl_field_10,"
				+ " dt.estagio, dt.sit_turma AS sit_turma, "
				+ " dt.nome_compl "
				+ " FROM LY_HISTMATRICULA hm "
				+ " JOIN LY_ALUNO a ON hm.aluno = a.aluno "
				+ " JOIN VW_DISCIPL_TURMA dt ON hm.disciplina = dt.disciplina "
				+ " AND hm.turma = dt.turma "
				+ " AND hm.ano = dt.ano "
				+ " AND hm.semestre = dt.semestre ";

			
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("situacaoAlunoAtivo", SituacaoAluno.Ativo.toString());
		
		
		

		
		// No WHERE keyword is ever written. These filters extend the ON clause of the inner
		// VW_DISCIPL_TURMA join, which filters rows the same way a WHERE would.
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += " AND hm.disciplina =:disciplina ";
			params.put("disciplina", disciplina);
		}
		if (!Validacoes.ehNullOuVazio(turma)) {
			sql += " AND hm.turma =:turma ";
			params.put("turma", turma);
		}
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND hm.ano =:ano ";
			params.put("ano",ano);
		}
		if (!Validacoes.ehNullOuVazio(semestre)) {
			sql += " AND hm.semestre =:semestre ";
			params.put("semestre",semestre);
		}
		// With a student, turmas already Desativada are left out; without one, only Desativada
		// turmas are listed.
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql +="  AND hm.aluno =:aluno " +  
					" AND dt.sit_turma <>'Desativada' ";
			
			params.put("aluno",aluno);
		}else{
			sql += " AND dt.sit_turma = 'Desativada' ";
		}
			
			// The NOT EXISTS subquery is narrowed by ano and periodo when they are given. Putting
			// ano and semestre again stores the same values under the same names.
			sql += "   AND a.sit_aluno =:situacaoAlunoAtivo "  +
		                              "   AND NOT EXISTS (SELECT 1 " +  
		                               "   FROM LY_ALUNO_SERIE "  +
		                               "   WHERE LY_ALUNO_SERIE.aluno = hm.aluno  ";	           
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND LY_ALUNO_SERIE.ano =:ano ";
			params.put("ano",ano);
		}
		if (!Validacoes.ehNullOuVazio(semestre)) {
			sql += " AND LY_ALUNO_SERIE.periodo =:semestre ";
			params.put("semestre",semestre);
		}						
           // Closes the NOT EXISTS subquery before the ORDER BY.
           sql += " ) ORDER BY hm.disciplina, hm.turma ";
           
           List<DataMap> busca = repositorio.buscarSqlMap(sql, params);

			return busca;			

	}
	
}
