package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.util.Validacoes;
import java.math.BigDecimal;
import java.util.Iterator;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.OpcoesOnline;
import techne.lyceum.nucleo.td.AlunosProvasNotasTD;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.nucleo.td.CriterioAvaliacaoTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.TipoOperacao;
import techne.lyceum.util.DataUtil;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import org.springframework.transaction.annotation.Transactional;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_provaId;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Formatador;
import techne.lyceum.nucleo.tabela.Ly_subdisciplina;
import techne.lyceum.nucleo.tabela.Ly_subdisciplinaId;
import techne.lyceum.nucleo.tabela.Ly_subperiodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_subperiodo_letivoId;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.td.SubdisciplinaTD;
import techne.lyceum.nucleo.td.SubperiodoTD;
import techne.lyceum.data.storedprocedures.Bloqueia_prova;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.tabela.Ly_valida_prova;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import techne.EP;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.td.ConceitoTD;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matriculaId;
import techne.lyceum.nucleo.tabela.Ly_notaId;
import techne.lyceum.nucleo.td.ArquivoUploadTD;
import techne.lyceum.util.FileUtil;
import java.util.Calendar;
import java.util.GregorianCalendar;
import techne.lyceum.nucleo.ep.td.ArredondaNotaAgregadaTD;
import techne.lyceum.nucleo.tabela.Ly_emails_batch;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;
import techne.lyceum.util.ParserFormulaAritmetica;
import java.math.RoundingMode;
import techne.lyceum.data.storedprocedures.A_apri_ly_nota;
import techne.lyceum.nucleo.ep.td.ArredondaMediaTD;
import techne.lyceum.nucleo.ep.td.ConceitoFinalTD;
import techne.lyceum.nucleo.ep.td.ValidaFormulasTD;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.modelo.Turma;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.nucleo.td.CriterioAvaliacaoHistoricoTD;
import techne.lyceum.data.storedprocedures.A_arredonda_media_matr;
import techne.lyceum.data.storedprocedures.A_arredonda_nota_agreg;
import techne.lyceum.data.storedprocedures.A_conceito_final;
import techne.lyceum.data.storedprocedures.S_valida_formulas;
import techne.lyceum.nucleo.modelo.HistoricoMatriculas;
import techne.lyceum.nucleo.modelo.HistoricoMatriculasId;
import techne.lyceum.nucleo.modelo.NotaHistoricoMatricula;
import techne.lyceum.nucleo.modelo.NotaHistoricoMatriculaId;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.ep.td.PercFrequenciaTD;
import techne.lyceum.nucleo.tabela.Ly_aval_descritiva;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.nucleo.tabela.Ly_conceito;
import techne.lyceum.nucleo.tabela.Ly_conceitoId;
import techne.lyceum.nucleo.tabela.Ly_prova_discip;
import techne.lyceum.nucleo.tabela.Ly_prova_discipId;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_histmatriculaId;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_curriculo;
import techne.lyceum.nucleo.tabela.Ly_curriculoId;
import techne.lyceum.nucleo.constantes.NivelPresenca;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_freq;
import techne.lyceum.nucleo.tabela.Ly_freqId;
import techne.lyceum.nucleo.td.CalculoNotaFinalDisciplinaExtensivaTD;
import techne.lyceum.nucleo.td.MapeamentoNotaDisciplinaExtensivaTD;
import org.springframework.transaction.annotation.Propagation;
import techne.lyceum.nucleo.tabela.Ly_falta;

/**
 * Spring bean registered as "servicoAvaliacao". It reads a class's evaluation data: formulas,
 * minimum grades and tests. Every lookup is keyed by disciplina, turma, ano and semestre, and all
 * collaborators arrive through injection before the first call.
 *
 * Spring bean for the evaluation rules used when typing grades. Every lookup is keyed by class,
 * discipline, year and term.
 *
 * Classe de serviço de Avaliação.
 *
 * Grade (ly_nota) maintenance and file storage for assignment-type assessments. Grades are keyed
 * by aluno, disciplina, turma, ano, semestre and prova. Submitted files are kept in the prova's
 * LOCAL_TRABALHO directory under names that start with that same key.
 *
 * Validates grades typed for provas and computes formula provas and the final average for a
 * student's record.
 *
 * Implementação do serviço de avaliação.
 *
 * Builds the student-and-notes listing and the grid column header for a turma's enrollment
 * history, plus its approval and average formulas.
 *
 * Service for student grades kept in the enrollment history, and for the stored procedures that
 * round averages and validate formulas.
 *
 * Service that computes attendance percentages and absence totals, lists students for grading, and
 * reopens a closed turma.
 *
 * Service bean registered as "servicoAvaliacao" that finalizes a class by applying its average
 * formulas to each enrollment and updating class and enrollment statuses.
 *
 * Service registered as servicoAvaliacao. It decides approval formula by formula, then maps the
 * outcome to an enrolment situation and a class situation.
 *
 * Service that stores the evaluation criterion of a turma: the media and aprovacao formulas and
 * the minimum concepts for up to three evaluation units.
 *
 * Handles class finalization confirmation, manual changes to the calculated average and
 * attendance, and lookups of recovery exams.
 *
 * Service that builds the column layout of the grade-entry grid for recovery assessments.
 *
 * Queries exams, grades and grade history for evaluation, and runs the calculation of class
 * results, including a simulation that undoes its own changes.
 *
 * Serviço que gerencia processos de avaliacao: notas, grades, criterios e afins.
 *
 * Spring service bean registered as "servicoAvaliacao". It calculates aggregated grades from prova
 * formulas and writes them to LY_NOTA.
 *
 * Grade and attendance service, registered under the bean name "servicoAvaliacao". The query
 * methods add a filter only for arguments that are not null or empty.
 */
@SuppressWarnings({"all", "deprecation"})
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	/* ----------------------
	 * Constantes
	 * ---------------------- */

	private static final Byte MENOS_UM_B = new Byte("-1");
	private static final Short MENOS_UM_S = new Short("-1");

	//--------------------------------------------------------------------------------
	// Atributos privados
	//--------------------------------------------------------------------------------	
	private Repositorio repositorio;

    /** Servico de turma. */
	private ServicoTurma servicoTurma;

	private ServicoEvento servicoEvento;

    /** Servico de opcoes. */
	private ServicoOpcoes servicoOpcoes;

	private ServicoOpcoesOnline servicoOpcoesOnline;

	private ServicoEnvioEmail servicoEnvioEmail;

	private ServicoDisciplina servicoDisciplina;

	private ServicoHistoricoMatricula servicoHistoricoMatricula;

	private ServicoData servicoData;

	private ServicoMatricula servicoMatricula;

	private ServicoPreMatricula servicoPreMatricula;

	private ServicoAluno servicoAluno;

	private ServicoFrequencia servicoFrequencia;

	private ServicoValidaProvaDAO servicoValidaProvaDAO;

	private DatabaseUtil databaseUtil;

	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;

	private ServicoAvalDescritivaDAO servicoAvalDescritivaDAO;

	private ServicoGradeSerieDAO servicoGradeSerieDAO;

	private ServicoGradeProvaDAO servicoGradeProvaDAO;

	private ServicoGradeFreqDAO servicoGradeFreqDAO;

	private ServicoHades servicoHades;

	private ServicoMatriculaDAO servicoMatriculaDAO = null;

	private ServicoDocente servicoDocente;

	private ServicoTurmaDAO servicoTurmaDAO;

	private ServicoFreqDAO servicoFreqDAO;

	private ServicoFaltaDAO servicoFaltaDAO;

	private ServicoNotaDAO servicoNotaDAO;

	private ServicoCurso servicoCurso;

	private ServicoProvaDAO servicoProvaDAO;

	@Autowired
	private ServicoDisciplinaDAO servicoDisciplinaDAO;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoTurma(ServicoTurma servicoTurma) {
		this.servicoTurma = servicoTurma;
	}

	@Autowired
	public void setServicoEvento(ServicoEvento servicoEvento) {
		this.servicoEvento = servicoEvento;
	}

	@Autowired
	public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
		this.servicoOpcoes = servicoOpcoes;
	}

	@Autowired
	public void setServicoOpcoesOnline(ServicoOpcoesOnline servicoOpcoesOnline) {
		this.servicoOpcoesOnline = servicoOpcoesOnline;
	}

	@Autowired
	public void setServicoEnvioEmail(ServicoEnvioEmail servicoEnvioEmail) {
		this.servicoEnvioEmail = servicoEnvioEmail;
	}

	@Autowired
	public void setServicoDisciplina(ServicoDisciplina servicoDisciplina) {
		this.servicoDisciplina = servicoDisciplina;
	}

	@Autowired
	public void setServicoHistoricoMatricula(ServicoHistoricoMatricula servicoHistoricoMatricula) {
		this.servicoHistoricoMatricula = servicoHistoricoMatricula;
	}

	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}

	@Autowired
	public void setServicoMatricula(ServicoMatricula servicoMatricula) {
		this.servicoMatricula = servicoMatricula;
	}

	@Autowired
	public void setServicoPreMatricula(ServicoPreMatricula servicoPreMatricula) {
		this.servicoPreMatricula = servicoPreMatricula;
	}

	@Autowired
	public void setServicoAluno(ServicoAluno servicoAluno) {
		this.servicoAluno = servicoAluno;
	}

	@Autowired
	public void setServicoFrequencia(ServicoFrequencia servicoFrequencia) {
		this.servicoFrequencia = servicoFrequencia;
	}

	@Autowired
	public void setServicoValidaProvaDAO(ServicoValidaProvaDAO servicoValidaProvaDAO) {
		this.servicoValidaProvaDAO = servicoValidaProvaDAO;
	}

	@Autowired
	public void setDatabaseUtil(DatabaseUtil databaseUtil) {
		this.databaseUtil = databaseUtil;
	}

	@Autowired
	public void setServicoOpcoesOnlineDAO(ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO) {
		this.servicoOpcoesOnlineDAO = servicoOpcoesOnlineDAO;
	}

	@Autowired
	public void setServicoAvalDescritivaDAO(ServicoAvalDescritivaDAO servicoAvalDescritivaDAO) {
		this.servicoAvalDescritivaDAO = servicoAvalDescritivaDAO;
	}

	@Autowired
	public void setServicoGradeSerieDAO(ServicoGradeSerieDAO servicoGradeSerieDAO) {
		this.servicoGradeSerieDAO = servicoGradeSerieDAO;
	}

	@Autowired
	public void setServicoGradeProvaDAO(ServicoGradeProvaDAO servicoGradeProvaDAO) {
		this.servicoGradeProvaDAO = servicoGradeProvaDAO;
	}

	@Autowired
	public void setServicoGradeFreqDAO(ServicoGradeFreqDAO servicoGradeFreqDAO) {
		this.servicoGradeFreqDAO = servicoGradeFreqDAO;
	}

	@Autowired
	public void setServicoHades(ServicoHades servicoHades) {
		this.servicoHades = servicoHades;
	}

	@Autowired
	public void setServicoMatriculaDAO(ServicoMatriculaDAO servicoMatriculaDAO) {
		this.servicoMatriculaDAO = servicoMatriculaDAO;
	}

	@Autowired
	public void setServicoDocente(ServicoDocente servicoDocente) {
		this.servicoDocente = servicoDocente;
	}

	@Autowired
	public void setServicoTurmaDAO(ServicoTurmaDAO servicoTurmaDAO) {
		this.servicoTurmaDAO = servicoTurmaDAO;
	}

	@Autowired
	public void setServicoFreqDAO(ServicoFreqDAO servicoFreqDAO) {
		this.servicoFreqDAO = servicoFreqDAO;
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
	public void setServicoProvaDAO(ServicoProvaDAO servicoProvaDAO) {
		this.servicoProvaDAO = servicoProvaDAO;
	}

	@Autowired
	public void setServicoCurso(ServicoCurso servicoCurso) {
		this.servicoCurso = servicoCurso;
	}

	private static final Logger LOG = Logger.getLogger(ServicoAvaliacao.class.getName());

	@Override
	public List<DataMap> listarAvaliacoesDoDocente(Long codDocente, String codUnidadeEnsino, String codDisciplina,
			String codTurma, Short ano, Byte semestre) {
		// Declarações e Inicialização de Variáveis
		List<DataMap> listaAvaliacoes = new ArrayList<DataMap>();
		StringBuilder consultaHQL;
		Map<String, Object> pars = null;
		// Verificações de Campos Obrigatórios
		if (codDocente == null) {
			// Arguments are checked one by one, so the exception names only the first missing
			// field. No query runs unless all five are present.
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Docente"));
		}
		if (codDisciplina == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Disciplina"));
		}
		if (codTurma == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Turma"));
		}
		if (ano == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ano da Turma"));
		}
		if (semestre == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Semestre da Turma"));
		}
		// Execução Consulta
		consultaHQL = new StringBuilder(" SELECT t.id.disciplina AS disciplina, " + "   t.disciplina.nomeCompleto AS nomeDisciplina, "
				+ "   t.id.turma AS turma, " + "   t.id.ano AS ano, " + "   t.id.semestre AS semestre, "
				+ "   t.docente.numFunc AS docente, " + "   t.docente.nomeCompleto AS nomeDocente, "
				+ "   t.dataInicio AS dataInicioAula, " + "   t.dataFim AS dataFimAula, "
				+ "   t.formulaCriterioAprovacao1 AS formulaCriterioAprovacao1, "
				+ "   t.formulaCriterioAprovacao2 AS formulaCriterioAprovacao2, "
				+ "   t.formulaCriterioAprovacao3 AS formulaCriterioAprovacao3, "
				+ "   t.formulaMediaFinal1 AS formulaMediaFinal1, " + "   t.formulaMediaFinal2 AS formulaMediaFinal2, "
				+ "   t.formulaMediaFinal3 AS formulaMediaFinal3, " + "   t.conceitoMin1 AS conceitoMin1, "
				+ "   t.conceitoMin2 AS conceitoMin2, " + "   t.conceitoMin3 AS conceitoMin3, "
				+ "   t.conceitoMinEx AS conceitoMinEx1, " + "   t.conceitoMinEx2 AS conceitoMinEx2 " + " FROM Turma t "
				+ " WHERE t.docente.numFunc = :codDocente " + "   AND t.id.disciplina = :codDisciplina "
				+ "   AND t.id.turma = :codTurma " + "   AND t.id.ano = :ano " + "   AND t.id.semestre = :semestre ");
		// Definição de Parâmetros
		pars = new HashMap<String, Object>();
		pars.put("codDocente", codDocente);
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);
		pars.put("ano", ano);
		pars.put("semestre", semestre);
		// The aliases become the map keys. Note that conceitoMinEx is exposed as conceitoMinEx1,
		// matching the numbered pattern of the other keys. The list is empty when the docente is
		// not assigned to that exact class, and has at most one entry per class key.
		listaAvaliacoes = repositorio.<DataMap>buscarJPQLMap(consultaHQL.toString(), pars);
		return listaAvaliacoes;
	}

	/**
	 * Método que retorna o critério de avaliação de acordo com o tipo de turma.
	 * 
	 * @param codDisciplina
	 *            Código da disciplina.
	 * @param codTurma
	 *            Código da turma.
	 * @param ano
	 *            Ano da turma.
	 * @param semestre
	 *            Semestre da turma.
	 * @param onLine
	 *            Indicador de turma On-Line.
	 * @return Uma lista de DataMap com as provas do critério de avaliação
	 */
	@Override
	public List<DataMap> obterCriterioDeAvaliacao(String codDisciplina, String codTurma, Short ano, Byte semestre,
			Boolean onLine) {
		// Declarações e Inicialização de Variáveis
		List<DataMap> criterioAvaliacao = new ArrayList<DataMap>();
		StringBuilder consultaHQL;
		Map<String, Object> pars = null;
		// Verificações de Campos Obrigatórios
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Período");
		// Execução Consulta
		consultaHQL = new StringBuilder(" SELECT UPPER(pv.id.prova) AS prova, " + "   pv.nome AS nomeProva, "
				+ "   pv.dataProva AS dataProva, " + "   sd.id.subdisciplina as subdisciplina, "
				+ "   sd.descricao as descricaoSubdisciplina,  " + " pv.notaMax as notaMaxima, "
				+ "  pv.ordem as ordem " + " FROM Prova pv " + " LEFT JOIN pv.subdisciplina sd "
				+ " WHERE pv.id.disciplina = :codDisciplina " + "   AND pv.id.turma = :codTurma " + "   AND pv.id.ano = :ano "
				+ "   AND pv.id.semestre = :semestre ");

		// Para buscar por uma turma on-line
		if (onLine) {
			// onLine is unboxed here, so callers must pass a non-null value. When it is true, only
			// tests flagged 'S' are returned. When it is false, every test of the class is
			// returned, on-line or not.
			consultaHQL.append(" AND pv.onLine = 'S' ");
		}
		// Definição de Parâmetros
		pars = new HashMap<String, Object>();
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);
		pars.put("ano", ano);
		pars.put("semestre", semestre);
		// The LEFT JOIN keeps tests that have no subdisciplina, with subdisciplina and
		// descricaoSubdisciplina set to null. Test codes come back upper-cased, whatever their
		// stored case. No ORDER BY is applied, so row order is not guaranteed; use the ordem key
		// when sequence matters.
		criterioAvaliacao = repositorio.<DataMap>buscarJPQLMap(consultaHQL.toString(), pars);
		return criterioAvaliacao;
	}

	@Override
	public DataMap obterCriterioDeAvaliacaoTurma(String codDisciplina, String codTurma, Short ano, Byte semestre) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		// This is native SQL against the table, not JPQL, so the keys are the raw column names,
		// such as formula_ca1. The formula and conceito columns are wrapped in isnull(...,''), so
		// callers get an empty string instead of null for them. The obs_formula_mf columns are not
		// wrapped and can still be null.
		String consulta = " select isnull(formula_ca1,'') as formula_ca1, isnull(formula_mf1,'') as formula_mf1, " + " isnull(formula_ca2,'') as formula_ca2, "
				+ " isnull(formula_mf2,'') as formula_mf2, isnull(formula_ca3,'') as formula_ca3, " + " isnull(formula_mf3,'') as formula_mf3, "
				+ " isnull(conceito_min_1, '') as conceito_min_1, isnull(conceito_min_2, '') as conceito_min_2, " + " isnull(conceito_min_3, '') as conceito_min_3, "
				+ " isnull(conceito_min_ex, '') as conceito_min_ex, isnull(conceito_min_ex_2, '') as conceito_min_ex_2, "
				+ " obs_formula_mf1, obs_formula_mf2, obs_formula_mf3, "
				+ " semestre as semestre, ano as ano, turma as turma, disciplina as disciplina " + " from ly_TURMA t where "
				+ " t.semestre = :semestre and t.turma = :codTurma and t.ano = :ano " + " and t.disciplina = :codDisciplina";
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);
		pars.put("ano", ano);
		pars.put("semestre", semestre);

		// The four parameters are the same key fields the JPQL above reads from t.id, so a single
		// row is expected.
		return this.repositorio.<DataMap>buscaResultadoUnicoSql(consulta, pars);
	}
	
	//=============================================================================
    //Metodos publicos
	
	@Override
	public List<AlunosProvasNotasTD> listarAlunosENotas(Long codDocente,String codTurma,String codDisciplina,Short ano,Byte periodo,PapelUsuario papelUsuario,String subPeriodo,String subDisciplina,TipoOperacao tipoOperacao,boolean calculaMediaCa,boolean calculaMediaMf,boolean secretaria){
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		List<AlunosProvasNotasTD> resultado = new ArrayList<AlunosProvasNotasTD>();
		
		//verifica se a turma utiliza numero de chamada
		Boolean usaNumChamada = servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, periodo);
		//recupera informação se usa curso ou não
		OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
		Boolean exibeCurso = opcoesOnline.getDolExibeCurso();
		//recupera as configuracoes da Turma
		DataMap infoTurma = obterConfiguracaoTurmaManterNotas(codTurma, codDisciplina, ano, periodo);
		//recupera as configuracoe do Criterio de Avaliacao
		CriterioAvaliacaoTD criterioAvaliacaoTD = obterCriterioDeAvaliacaoManterNotas(codTurma, codDisciplina, ano, periodo, infoTurma.getString("situacaoTurma"));
		Opcoes opcoes = servicoOpcoes.obtemOpcoes(infoTurma.getString("unidadeResponsavel"), null);
		Boolean mostraComparecimento =true;
		List<DataMap> dadosProvasENotas = null;
		List<DataMap> listaDadosAlunos = null;
		//recupera as informacoes da operação
		if(tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS) || tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS_E_CALCULAR_NOTAS_AGREGADAS)){
			Boolean exigeSubPeriodo = false;
			if(!secretaria) {
				if(papelUsuario.equals(PapelUsuario.DOCENTE)) {
					exigeSubPeriodo = opcoesOnline.getDolExigeSubperiodo();
				} else if (papelUsuario.equals(PapelUsuario.COORDENADOR)) {
					exigeSubPeriodo = opcoesOnline.getColExigeSubperiodo();
				}
			}
			
			// Both grade-entry variants load the same rows and differ only in the last argument:
			// false when aggregate grades are also calculated, true for plain grade entry.
			if (tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS_E_CALCULAR_NOTAS_AGREGADAS)) {
				dadosProvasENotas = listarProvasENotasTurma(codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina,opcoesOnline.getDolExibeDataNotas(), mostraComparecimento, false);
			}else if(tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS)){
				dadosProvasENotas = listarProvasENotasTurma(codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina,opcoesOnline.getDolExibeDataNotas(), mostraComparecimento, true);
			}
			listaDadosAlunos =  listarDadosAlunosEAlunosMatGrade(codTurma, codDisciplina, ano, periodo, exibeCurso, usaNumChamada);
		}
		//caso de Calcular medias
		if(tipoOperacao.equals(TipoOperacao.CALCULAR_MEDIAS) || tipoOperacao.equals(TipoOperacao.MANTER_MEDIAS)){
			// Average calculation loads the grades of all subperiods and subdisciplines, so it
			// passes null for both.
			dadosProvasENotas = listarProvasENotasTurma(codTurma, codDisciplina, ano, periodo, null, null, opcoesOnline.getDolExibeDataNotas(), mostraComparecimento, false);
			Boolean finalizaAlunosCancelados = verificaFinalizaCancelado(opcoes.getChave());
			// Students are ordered by roll-call number only when the class has a last roll-call
			// number set.
			Boolean ordenaNumeroChamada = (infoTurma.get("ultimoNumeroChamada") != null);
			listaDadosAlunos = listarAlunosCalculoMedia(codDisciplina, codTurma, ano, periodo, finalizaAlunosCancelados, ordenaNumeroChamada);
		}
		
		// This keeps the caller's original request. The loop below may overwrite calculaMediaMf,
		// but students who are not enrolled should still get their stored final concept when the
		// caller asked for it.
		boolean calculaMediaMfAux = calculaMediaMf;
		
		ConfiguracaoNotaDisciplinaTD configTruncNota = obterConfigsNotaDisciplina(codDisciplina);
		Boolean truncaMedia = configTruncNota.getTruncaMedia();
		Short casasDecNota = configTruncNota.getCasasDecimaisNota();
		Short casasDecMedia = configTruncNota.getCasasDecimaisMedia();
		
		
		//procedimento comum em todos os metodos
		//iteram os alunos
		for(DataMap aluno: listaDadosAlunos){
			String codAlunoAtual = aluno.getString("codAluno");
			//itera as notas das provas
			Iterator<DataMap> iProvasNotas =  dadosProvasENotas.iterator();
			AlunosProvasNotasTD alunosTD = new AlunosProvasNotasTD();
			//Atrelo os dados do aluno
			alunosTD.setCodPessoa(aluno.getLong("codPessoa"));
			alunosTD.setCodAluno(aluno.getString("codAluno"));
			alunosTD.setNomeCompleto(aluno.getString("nomeCompleto"));
			alunosTD.setSituacaoMatricula(aluno.getString("situacaoMatricula"));
			
			if(tipoOperacao.equals(TipoOperacao.CALCULAR_MEDIAS) || tipoOperacao.equals(TipoOperacao.MANTER_MEDIAS)){
				if(usaNumChamada){
					// The roll-call number is read through toString and parsed, so any numeric
					// type stored in the map is accepted.
					alunosTD.setNumChamada(aluno.get("numChamada")!=null?Long.valueOf(Long.parseLong(aluno.get("numChamada").toString())):null);
				}
				if(exibeCurso){
					alunosTD.setCodCurso(aluno.getString("codCurso"));
				}
			 
				BigDecimal percentualPresenca = new BigDecimal(0);
				if(aluno.getString("situacaoMatricula") != null){
					// Attendance is recalculated live only for enrolled students, and never in
					// MANTER_MEDIAS. Everyone else uses the stored final attendance, and a null
					// situation leaves it at 0.
					if(aluno.getString("situacaoMatricula").equals("Matriculado") && !tipoOperacao.equals(TipoOperacao.MANTER_MEDIAS)){
						DataMap presencaCalculada =  calcularPresenca(codAlunoAtual, codDisciplina, codTurma, ano, periodo,null,aluno.getString("subTurma1"),aluno.getString("subTurma2"));
						if(presencaCalculada != null && !presencaCalculada.isEmpty()){
							// If the calculation returns no percentage, the student keeps the
							// default of 0.
							percentualPresenca = presencaCalculada.get("percentualPresenca") != null? presencaCalculada.getBigDecimal("percentualPresenca"):percentualPresenca; 
						}
					}else{
						BigDecimal percentualPresencaFim = aluno.getBigDecimal("percentualPresencaFim");
						 if(percentualPresencaFim != null){
							 // The stored final attendance is a fraction and is scaled to a
							 // percentage, e.g. 0.85 becomes 85.00.
							 percentualPresenca = percentualPresencaFim.multiply(new BigDecimal(100));
						 }
					}
				}
				alunosTD.setPercentualPresenca(percentualPresenca);
				
				if(aluno.getString("situacaoMatricula").equals("Matriculado") && !tipoOperacao.equals(TipoOperacao.MANTER_MEDIAS)){
					// An empty grupoMedia means numeric averages. Otherwise the same formulas are
					// evaluated as concepts, which is the true argument.
					if(Validacoes.ehNullOuVazio(infoTurma.get("grupoMedia"))){
						String mediaCA = calculaMediaCa(criterioAvaliacaoTD.getFormulaCritAvaliacao(), codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
						alunosTD.setMediaCA(mediaCA);
						
						String mediaFinal = calculaMediaMf(criterioAvaliacaoTD.getFormulaMediaFinal(), codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
						alunosTD.setMediaFinal(mediaFinal);
					}else{
						String conceitoCA =  calculaMediaCa(criterioAvaliacaoTD.getFormulaCritAvaliacao(), codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, true,truncaMedia, casasDecMedia);
						alunosTD.setConceitoCA(conceitoCA);
						
						String conceitoFinal =  calculaMediaMf(criterioAvaliacaoTD.getFormulaMediaFinal(), codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, true,truncaMedia, casasDecMedia);
						alunosTD.setConceitoFinal(conceitoFinal);
					}
				}else{
					// For students who are not enrolled, and for all students in MANTER_MEDIAS,
					// the stored final result is shown instead of being recalculated. This check
					// uses the discipline's grupoMedia rather than the class's.
					if(Validacoes.ehNullOuVazio(configTruncNota.getGrupoMedia())){
						BigDecimal media = aluno.get("conceitoFimNum") == null ?  new BigDecimal(0):aluno.getBigDecimal("conceitoFimNum");
						if(truncaMedia){
							// Truncating keeps the digits up to the configured scale, e.g. 7.456
							// with 2 places gives 7.45. HALF_UP below gives 7.46.
							String mediaFinal = media.setScale(casasDecMedia, BigDecimal.ROUND_DOWN).toString();
							alunosTD.setMediaFinal(mediaFinal);
						}else{
							String mediaFinal = media.setScale(casasDecMedia, BigDecimal.ROUND_HALF_UP).toString();
							alunosTD.setMediaFinal(mediaFinal);
						}
					}else{
						alunosTD.setConceitoFinal(aluno.getString("conceitoFim"));
					}
				}
				
			}
			
			if(tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS) || tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS_E_CALCULAR_NOTAS_AGREGADAS)){
				alunosTD.setNumChamada(aluno.getLong("numChamada"));
				alunosTD.setCodCurso(aluno.getString("codCurso"));
				alunosTD.setConceitoFinal(aluno.getString("conceitoFinal"));
				String formulaMediaFinal = criterioAvaliacaoTD.getFormulaMediaFinal();
				String formulaCritAvaliacao = criterioAvaliacaoTD.getFormulaCritAvaliacao();
				
				// These reassign the method parameters, so once a flag turns false it stays false
				// for every later student. The formulas do not change inside the loop, so the
				// result is fixed after the first student.
				calculaMediaMf  = vericaSeCalculaMediaMf(calculaMediaMf, formulaMediaFinal);
				calculaMediaCa  = verificaSeCalculaCa(calculaMediaCa, formulaCritAvaliacao);
			
				//verificar se a exibiçao é de media ou conceito final
				if(Validacoes.ehNullOuVazio(infoTurma.get("grupoMedia"))){
					//Verificar se deve exibir Media final
					if( calculaMediaMf ){
						// Students who are neither Matriculado nor Inconcluido show their stored
						// final concept instead of a computed average.
						if( !aluno.getString("situacaoMatricula").equals("Matriculado") && !aluno.getString("situacaoMatricula").equals("Inconcluido") ){
							alunosTD.setMediaFinal(alunosTD.getConceitoFinal());
						}else{
							String mediaFinal = calculaMediaMf(formulaMediaFinal, codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
							alunosTD.setMediaFinal(mediaFinal.toString());
						}
					}else{
						// This branch is reached when the final-average formula is empty. A
						// non-enrolled student's stored concept is shown only if the caller
						// originally asked for the final average.
						if( calculaMediaMfAux && !aluno.getString("situacaoMatricula").equals("Matriculado") && !aluno.getString("situacaoMatricula").equals("Inconcluido")){
							alunosTD.setMediaFinal(alunosTD.getConceitoFinal());
						}else{
							alunosTD.setMediaFinal("");
						}
					}
					
					//Verificar se deve exibir Media CA
					if( calculaMediaCa ){
						// Students outside Matriculado and Inconcluido never get a CA value here.
						if(!aluno.getString("situacaoMatricula").equals("Matriculado") && !aluno.getString("situacaoMatricula").equals("Inconcluido") ){
							alunosTD.setMediaCA("");
						}else{
							String mediaCA = calculaMediaCa(formulaCritAvaliacao, codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
							alunosTD.setMediaCA(mediaCA.toString());
						}
					}else{
						alunosTD.setMediaCA("");
					}
				}else{
					//Verificar se deve exibir Conceito Final
					if( calculaMediaMf ){
						if( !aluno.getString("situacaoMatricula").equals("Matriculado") && !aluno.getString("situacaoMatricula").equals("Inconcluido") ){
							alunosTD.setMediaFinal(alunosTD.getConceitoFinal());
						}else{
							String mediaFinal = calculaMediaMf(formulaMediaFinal, codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, true, truncaMedia, casasDecMedia);
							alunosTD.setMediaFinal(mediaFinal);
						}
					}else{
						if( calculaMediaMfAux && !aluno.getString("situacaoMatricula").equals("Matriculado") && !aluno.getString("situacaoMatricula").equals("Inconcluido") ){
							alunosTD.setMediaFinal(alunosTD.getConceitoFinal());
						}else{
							alunosTD.setMediaFinal("");
						}
					}
					
					//Verificar se deve exibir Conceito CA
					if( calculaMediaCa ){
						if(!aluno.getString("situacaoMatricula").equals("Matriculado") && !aluno.getString("situacaoMatricula").equals("Inconcluido")){
							alunosTD.setMediaCA("");
						}else{
							String mediaCA = calculaMediaCa(formulaCritAvaliacao, codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, true, truncaMedia, casasDecMedia);
							alunosTD.setMediaCA(mediaCA);
						}
					}else{
						alunosTD.setMediaCA("");
					}
				}
			}
			// Each grade row is moved to at most one student and removed from the shared list, so
			// later students scan fewer rows. Rows whose student is not in the list are never
			// attached. Matching on codAluno ignores case.
			while (iProvasNotas.hasNext()) {
				DataMap  provaAtual = iProvasNotas.next();
				String codAlunoProvaAtual = provaAtual.getString("codAluno");
				if(codAlunoAtual != null &&  codAlunoAtual.equalsIgnoreCase(codAlunoProvaAtual)){
					String conceito = provaAtual.getString("conceito");
					
					// Grades are rescaled only when the class has no grade group and the grade is
					// non-empty. The row is updated in place with casasDecNota, which is separate
					// from casasDecMedia used for averages.
					if(truncaMedia != null && truncaMedia){
						if(Validacoes.ehNullOuVazio(infoTurma.get("grupoNota")) && !Validacoes.ehNullOuVazio(conceito)){
							BigDecimal numConceito = new BigDecimal(conceito);
							numConceito = numConceito.setScale(casasDecNota, BigDecimal.ROUND_DOWN);
							provaAtual.put("conceito", numConceito.toString());
						}
					}else{
						if(Validacoes.ehNullOuVazio(infoTurma.get("grupoNota")) && !Validacoes.ehNullOuVazio(conceito)){
							// The comma decimal separator is turned into a dot before the string
							// is parsed as a BigDecimal.
							conceito = conceito.replaceAll(",", ".");
							BigDecimal numConceito = new BigDecimal(conceito);
							numConceito = numConceito.setScale(casasDecNota, BigDecimal.ROUND_HALF_UP);
							provaAtual.put("conceito", numConceito.toString());
						}
					}
					alunosTD.getListaProvasENotas().add(provaAtual);
					iProvasNotas.remove();
				}
			}
			
			resultado.add(alunosTD);
			
		}
		
		return resultado;
	}

	/**
	 * CA is calculated only when the caller requests it and a CA formula exists.
	 */
	private boolean verificaSeCalculaCa(boolean calculaMediaCa, String formulaCritAvaliacao){
		if( calculaMediaCa && !Validacoes.ehNullOuVazio(formulaCritAvaliacao) ){
			return true;
		}
		return false;
	}

	/**
	 * The final average is calculated only when the caller requests it and a final-average formula
	 * exists.
	 */
	private boolean vericaSeCalculaMediaMf(boolean calculaMediaMf, String formulaMediaFinal) {
		if( calculaMediaMf && !Validacoes.ehNullOuVazio(formulaMediaFinal) ){
			return true;
		}
		return false;
	}

	@Override
	public List<DataMap> listarProvasDoAluno(String codAluno, Byte subperiodo, boolean isAlunoOnline){
		// This lists the student's assessments across disciplines, skipping deactivated classes
		// and locked or cancelled enrolments.
		Map<String, Object> pars = new HashMap<>();
		pars.put("codAluno", codAluno);
		
		StringBuilder consulta = new StringBuilder("SELECT  p.nome as nomeProva, ")
				.append("        p.id.prova as codProva, ")
				.append("        min(p.ordem) as ordem, ")
				.append("        min(p.dataProva) as dataPrimeiraProva, ")
				.append("        m.id.disciplina as disciplina ")
				.append(" FROM   Aluno a ")
				.append(" join   a.matriculas m ")
				.append(" join   m.turma t ")
				.append(" join   t.provas p ")
				.append(" WHERE  a.codAluno = :codAluno ")
				.append(" AND    t.situacaoTurma <> 'Desativada' ")
				.append(" AND    m.situacaoMatricula <> 'Trancada' ")
				.append(" AND    m.situacaoMatricula <> 'Cancelada' ");
				// A null subperiod lists assessments of every subperiod.
				if(subperiodo != null) {
					consulta.append(" AND p.codSubPeriodo = :codSubperiodo ");
					pars.put("codSubperiodo", subperiodo);
				}
				// Grouping by name, assessment and discipline merges repeats of the same
				// assessment. The minimum order and date are used for sorting.
				consulta.append(" group by  p.nome,  p.id.prova,  m.id.disciplina  order by  m.id.disciplina, min(p.ordem), min(p.dataProva)");
		return repositorio.buscarJPQLMap(consulta.toString(), pars);
	}
	
	@Override
	public List<DataMap> listarTrabalhosENotasDoAluno(Short ano, Byte periodo, String codDisciplina, String codTurma, String codAluno, boolean apenasTrabalhosSubmissaoDisponivel) {
		// Only the student code is mandatory. Each other null filter is simply left out of the
		// query.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Map<String, Object> pars = new HashMap<>();
		pars.put("codAluno", codAluno);

		StringBuilder consulta = new StringBuilder("SELECT DISTINCT m.ALUNO as aluno, p.PROVA as prova, p.NOME as nome_prova, p.DT_PROVA as dt_prova, p.ANO as ano, p.SEMESTRE as semestre, p.DISCIPLINA as disciplina, p.TURMA as turma, pl.DESCRICAO as descricao_periodo_letivo ")
				.append("FROM LY_PROVA p ")
				.append("INNER JOIN LY_PERIODO_LETIVO pl ON p.ANO = pl.ANO AND p.SEMESTRE = pl.PERIODO ")
				.append("INNER JOIN LY_MATRICULA m ON p.ANO = m.ANO AND p.SEMESTRE = m.SEMESTRE AND p.DISCIPLINA = m.DISCIPLINA AND p.TURMA = m.TURMA ")
				.append("INNER JOIN LY_TURMA t ON p.ANO = t.ANO AND p.SEMESTRE = t.SEMESTRE AND p.DISCIPLINA = t.DISCIPLINA AND p.TURMA = t.TURMA ")
				.append("WHERE p.ON_LINE = 'S' ")
				.append("AND m.ALUNO = :codAluno ")
				.append("AND p.TRABALHO = 'S' ")
				.append("AND t.SIT_TURMA <> 'Desativada' ")
				.append("AND m.SIT_MATRICULA <> 'Trancada' ")
				.append("AND m.SIT_MATRICULA <> 'Cancelada' ");
		if (ano != null) {
			consulta.append("AND p.ANO = :ano ");
			pars.put("ano", ano);
		}
		if (periodo != null) {
			consulta.append("AND p.SEMESTRE = :periodo ");
			pars.put("periodo", periodo);
		}
		if (codDisciplina != null) {
			consulta.append("AND p.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
		}
		if (codTurma != null) {
			consulta.append("AND p.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
		}
		if (apenasTrabalhosSubmissaoDisponivel) {
			// The current date has its time removed, so an assignment dated today is still listed
			// as open for submission.
			consulta.append("AND (p.DT_PROVA is null OR p.DT_PROVA >= :dataCorrente) ");
			pars.put("dataCorrente", DataUtil.removeHorario(servicoData.getDataHoraCorrenteDate()));
		}

		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	@Override
	public boolean existePeloMenosUmTrabalhoNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		// All four keys are mandatory because the query filters on every one of them.
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		// Only the existence of a row matters here. The selected columns do not affect the answer.
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT p.PROVA as prova, p.NOME as nome_prova, p.DT_PROVA as dt_prova, p.ANO as ano, p.SEMESTRE as semestre, p.DISCIPLINA as disciplina, p.TURMA as turma, pl.DESCRICAO as descricao_periodo_letivo ")
				.append("FROM LY_PROVA p ")
				.append("INNER JOIN LY_PERIODO_LETIVO pl ON p.ANO = pl.ANO AND p.SEMESTRE = pl.PERIODO ")
				.append("INNER JOIN LY_MATRICULA m ON p.ANO = m.ANO AND p.SEMESTRE = m.SEMESTRE AND p.DISCIPLINA = m.DISCIPLINA AND p.TURMA = m.TURMA ")
				.append("INNER JOIN LY_TURMA t ON p.ANO = t.ANO AND p.SEMESTRE = t.SEMESTRE AND p.DISCIPLINA = t.DISCIPLINA AND p.TURMA = t.TURMA ")
				.append("WHERE p.ON_LINE = 'S' ")
				.append("AND p.TRABALHO = 'S' ")
				.append("AND t.SIT_TURMA <> 'Desativada' ")
				.append("AND m.SIT_MATRICULA <> 'Trancada' ")
				.append("AND m.SIT_MATRICULA <> 'Cancelada' ")
				.append("AND p.ANO = :ano ")
				.append("AND p.SEMESTRE = :periodo ")
				.append("AND p.DISCIPLINA = :codDisciplina ")
				.append("AND p.TURMA = :codTurma ");

		Map<String, Object> pars = new HashMap<>();
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);

		return repositorio.existeRegistroSql(consulta.toString(), pars);
	}

	/**
	 * Lists only provas marked as trabalho (TRABALHO = 'S') for the student. The turma comes from
	 * the student's LY_HISTMATRICULA row, so only provas of the class actually taken are joined.
	 * Results are ordered by ano, semestre and prova.
	 */
	@Override
	public List<DataMap> listarHistoricoTrabalhosENotasDoAluno(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);
		StringBuilder consulta = new StringBuilder(
		"SELECT p.PROVA as prova, "
			 + "p.NOME as nome_prova, "
			 + "p.DT_PROVA as dt_prova, "
			 + "p.ANO as ano, "
			 + "p.SEMESTRE as semestre, "
			 + "p.DISCIPLINA as disciplina, "
			 + "p.TURMA as turma, "
			 + "pl.DESCRICAO as descricao_periodo_letivo, "
			 + "n.CONCEITO as conceito "
		+ "FROM LY_NOTA_HISTMATR n "
		+ "INNER JOIN LY_PERIODO_LETIVO pl "
		+ "ON n.ANO = pl.ANO AND n.SEMESTRE = pl.PERIODO "
		+ "INNER JOIN LY_HISTMATRICULA m "
		+ "ON n.ANO = m.ANO AND n.SEMESTRE = m.SEMESTRE AND n.DISCIPLINA = m.DISCIPLINA AND n.ALUNO = m.ALUNO "
		+ "INNER JOIN LY_PROVA p "
		+ "ON n.NOTA_ID = p.PROVA AND p.ANO = n.ANO AND p.SEMESTRE = n.SEMESTRE AND p.DISCIPLINA = n.DISCIPLINA AND p.TURMA = m.TURMA "
		+ "WHERE n.aluno = :codAluno "
		+ "AND p.TRABALHO = 'S' "
		+ "ORDER BY n.ANO, n.SEMESTRE, p.PROVA ");

		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}
	
	/**
	 * Lists the avaliacoes of one turma, merged from three sources and sorted for display. Null
	 * Boolean flags are treated as false.
	 */
	@Override
	public List<DataMap> listarAvaliacoesDaTurma(String turma, String disciplina, Short ano, Byte semestre,
							String papelUsuario,	Long codDocente, Boolean ehRecuperacao,
							Boolean excluiFormula, Boolean somenteOnLine, Byte subperiodo) {

		validaTurma(turma, disciplina, ano, semestre);
		
		StringBuilder query1 = new StringBuilder ("select " +
				"t.ano as ano, " +
				"t.disciplina as disciplina, " +
				"t.semestre as semestre, " +
				"t.turma as turma, " +
				"t.dt_inicio as dataInicio, " +
				"t.dt_fim as dataFim, " +
				"d.nome as nomeDisciplina, " +
				"p.prova as prova, " +
				"p.trabalho as trabalho, " +
				"p.local_trabalho as localTrabalho, " +
				"p.dt_divulgacao as dataDivulgacao, " +
				"p.dt_prova as dataProva, " +
				"p.dt_max_revisao as dataMaxRevisao, " +
				"pl.periodo as periodo, " +
				"pl.id_reduzida as idReduzida, " +
				"p.nome as nomeProva, " +
				"p.dt_inicio as dataInicioAtividade, " +
				"p.dt_limite as dataLimite, " +
				"p.result_nulo as resultNulo, " +
				"p.simulado as ehSimulado, " +
				"p.pode_alterar_formula as podeAlterarFormula, " +
				"p.complemento as complemento, " +
				"p.classificacao as classificacao, " +
				"p.formula as formula, " +
				"p.ordem as ordem, " +
				"p.pode_alterar_formula as podeAlterarFormula, " +
				"p.nota_max as notaMax, " +
				"p.subperiodo as subperiodo, " +
				"p.e_oficial as ehOficial, " +
				"p.on_line as onLine, " +
				"p.e_recuperacao as ehRecuperacao, " +
				"p.nota_base_rec as notaBaseRec, " +
				"p.e_prova_base_rec as ehProvaBaseRec, " +
				"p.prova_base_recuperacao as provaBaseRecuperacao, " +
				"p.fl_field_01 as fl_field_01, " +
				"p.fl_field_02 as fl_field_02, " +
				"p.fl_field_03 as fl_field_03, " +
				"p.fl_field_04 as fl_field_04, " +
				"p.fl_field_05 as fl_field_05, " +
				"p.fl_field_06 as fl_field_06, " +
				"p.fl_field_07 as fl_field_07, " +
				"p.fl_field_08 as fl_field_08, " +
				"p.fl_field_09 as fl_field_09, " +
				"p.fl_field_10 as fl_field_10, " +
				"s.subdisciplina as subdisciplina, " +
				"s.descricao as nomeSubdisciplina, " +
				"case " +
				"  when p.subperiodo is null then '' " +
				"  else ltrim(rtrim(str(p.subperiodo) + ' - ' + spl.descricao)) " +
				"end as descSubperiodo " +
			"from ly_disciplina d " +
				"inner join ly_turma t " +
					"on d.disciplina = t.disciplina " +
				"inner join ly_periodo_letivo pl " +
					"on t.ano = pl.ano and " +
					   "t.semestre = pl.periodo " +
				"inner join Ly_prova p " +
					"on t.ano = p.ano and " +
					   "t.disciplina = p.disciplina and " +
					   "t.semestre = p.semestre and " +
					   "t.turma = p.turma " +
				"left outer join ly_subperiodo_letivo spl " +
					"on p.ano = spl.ano and " +
					   "p.semestre = spl.periodo and " +
					   "p.subperiodo = spl.subperiodo " +
				"left outer join ly_subdisciplina s " +
					"on p.disciplina = s.disciplina and " +
					   "p.subdisciplina = s.subdisciplina " +
			"where ");

			// papelUsuario must not be null here, because it is dereferenced for the role test.
			// Only for "DOCENTE", ignoring case and surrounding spaces, is each query narrowed to
			// codDocente, and only then is codDocente bound.
			if (papelUsuario.toUpperCase().trim().equals("DOCENTE")) {
				// The first source is turmas or provas whose num_func is the docente.
				query1.append(" (t.num_func = :codDocente OR p.num_func = :codDocente) and ");
			}

		// Avaliacoes das turmas em que o docente esta registrado em ly_aula_docente
		
		StringBuilder query2 = new StringBuilder ("select distinct " +
		"t.ano as ano, " +
		"t.disciplina as disciplina, " +
		"t.semestre as semestre, " +
		"t.turma as turma, " +
		"t.dt_inicio as dataInicio, " +
		"t.dt_fim as dataFim, " +
		"d.nome as nomeDisciplina, " +
		"p.prova as prova, " +
		"p.trabalho as trabalho, " +
		"p.local_trabalho as localTrabalho, " +
		"p.dt_divulgacao as dataDivulgacao, " +
		"p.dt_prova as dataProva, " +
		"p.dt_max_revisao as dataMaxRevisao, " +
		"pl.periodo as periodo, " +
		"pl.id_reduzida as idReduzida, " +
		"p.nome as nomeProva, " +
		"p.dt_inicio as dataInicioAtividade, " +
		"p.dt_limite as dataLimite, " +
		"p.result_nulo as resultNulo, " +
		"p.simulado as ehSimulado, " +
		"p.pode_alterar_formula as podeAlterarFormula, " +
		"p.complemento as complemento, " +
		"p.classificacao as classificacao, " +
		"p.formula as formula, " +
		"p.ordem as ordem, " +
		"p.pode_alterar_formula as podeAlterarFormula, " +
		"p.nota_max as notaMax, " +
		"p.subperiodo as subperiodo, " +
		"p.e_oficial as ehOficial, " +
		"p.on_line as onLine, " +
		"p.e_recuperacao as ehRecuperacao, " +
		"p.nota_base_rec as notaBaseRec, " +
		"p.e_prova_base_rec as ehProvaBaseRec, " +
		"p.prova_base_recuperacao as provaBaseRecuperacao, " +
		"p.fl_field_01 as fl_field_01, " +
		"p.fl_field_02 as fl_field_02, " +
		"p.fl_field_03 as fl_field_03, " +
		"p.fl_field_04 as fl_field_04, " +
		"p.fl_field_05 as fl_field_05, " +
		"p.fl_field_06 as fl_field_06, " +
		"p.fl_field_07 as fl_field_07, " +
		"p.fl_field_08 as fl_field_08, " +
		"p.fl_field_09 as fl_field_09, " +
		"p.fl_field_10 as fl_field_10, " +
		"s.subdisciplina as subdisciplina, " +
		"s.descricao as nomeSubdisciplina, " +
		"case " +
		"  when p.subperiodo is null then '' " +
		"  else ltrim(rtrim(str(p.subperiodo) + ' - ' + spl.descricao)) " +
		"end as descSubperiodo " +
		"from ly_aula_docente ad " +
			"cross join ly_disciplina d " +
			"inner join ly_turma t " +
				"on d.disciplina = t.disciplina and " +
				"t.disciplina = ad.disciplina and " +
				"t.turma = ad.turma and " +
				"t.ano = ad.ano and " +
				"t.semestre = ad.semestre " +
			"inner join ly_periodo_letivo pl " +
				"on t.ano = pl.ano and " +
				"t.semestre = pl.periodo " +
			"inner join Ly_prova p " +
				"on t.ano = p.ano and " +
				"t.disciplina = p.disciplina and " +
				"t.semestre = p.semestre and " +
				"t.turma = p.turma " +
			"left outer join ly_subperiodo_letivo spl " +
				"on p.ano = spl.ano and " +
				"p.semestre = spl.periodo and " +
				"p.subperiodo = spl.subperiodo " +
			"left outer join ly_subdisciplina s " +
				"on p.disciplina = s.disciplina and " +
				"p.subdisciplina = s.subdisciplina " +
			"where ");


			if (papelUsuario.toUpperCase().trim().equals("DOCENTE")) {
				// The second source is turmas where the docente appears in ly_aula_docente.
				query2.append("ad.num_func = :codDocente and ");
			}

		// Avaliacoes das turmas em que o docente consta na agenda (ly_agenda)
		
			
		StringBuilder query3 = new StringBuilder(
				" SELECT DISTINCT  t.ano                    AS ano,  t.disciplina             AS disciplina,  t.semestre               AS semestre,  t.turma                  AS turma,  t.dt_inicio              AS dataInicio,  t.dt_fim                 AS dataFim,  d.nome                   AS nomeDisciplina,  p.prova                  AS prova,  p.trabalho               AS trabalho, p.local_trabalho         AS localTrabalho,  p.dt_divulgacao          AS dataDivulgacao,  p.dt_prova               AS dataProva,  p.dt_max_revisao         AS dataMaxRevisao,  pl.periodo               AS periodo,  pl.id_reduzida           AS idReduzida,  p.nome                   AS nomeProva,  p.dt_inicio              AS dataInicioAtividade,  p.dt_limite              AS dataLimite,  p.result_nulo            AS resultNulo,  p.simulado               AS ehSimulado,  p.pode_alterar_formula   AS podeAlterarFormula,  p.complemento            AS complemento,  p.classificacao          AS classificacao,  p.formula                AS formula,  p.ordem                  AS ordem,  p.pode_alterar_formula   AS podeAlterarFormula,  p.nota_max               AS notaMax,  p.subperiodo             AS subperiodo,  p.e_oficial              AS ehOficial,  p.on_line                AS onLine,  p.e_recuperacao          AS ehRecuperacao,  p.nota_base_rec          AS notaBaseRec,  p.e_prova_base_rec       AS ehProvaBaseRec,  p.prova_base_recuperacao AS provaBaseRecuperacao,  p.fl_field_01            AS fl_field_01,  p.fl_field_02            AS fl_field_02,  p.fl_field_03            AS fl_field_03,  p.fl_field_04            AS fl_field_04,  p.fl_field_05            AS fl_field_05,  p.fl_field_06            AS fl_field_06,  p.fl_field_07            AS fl_field_07,  p.fl_field_08            AS fl_field_08,  p.fl_field_09            AS fl_field_09,  p.fl_field_10            AS fl_field_10,  s.subdisciplina          AS subdisciplina,  s.descricao              AS nomeSubdisciplina,  CASE    WHEN p.subperiodo IS NULL THEN ''    ELSE Ltrim(Rtrim(Str(p.subperiodo) + ' - ' + spl.descricao))  END                      AS descSubperiodo  FROM   ly_disciplina d        INNER JOIN ly_turma t                ON d.disciplina = t.disciplina        INNER JOIN ly_agenda a                ON a.ano = t.ano                   AND a.semestre = t.semestre                   AND a.disciplina = t.disciplina                   AND a.turma = t.turma        INNER JOIN ly_periodo_letivo pl                ON t.ano = pl.ano                   AND t.semestre = pl.periodo        INNER JOIN ly_prova p                ON t.ano = p.ano                   AND t.disciplina = p.disciplina                   AND t.semestre = p.semestre                   AND t.turma = p.turma        LEFT OUTER JOIN ly_subperiodo_letivo spl                     ON p.ano = spl.ano                        AND p.semestre = spl.periodo                        AND p.subperiodo = spl.subperiodo        LEFT OUTER JOIN ly_subdisciplina s                     ON p.disciplina = s.disciplina                        AND p.subdisciplina = s.subdisciplina  WHERE ");

			if (papelUsuario.toUpperCase().trim().equals("DOCENTE")) {
				// The third source is turmas where the docente appears in ly_agenda.
				query3.append(" a.num_func = :codDocente and ");
			}

		// This shared filter is appended right after each query's "where ", or after the role
		// fragment that ends in "and ". Each role fragment must therefore keep its trailing "and".
		String where = " upper(t.sit_turma) <> 'FINALIZADA' and " +
				 " upper(t.sit_turma) <> 'DESATIVADA' and " +
				 " ((:excluiFormula = 'S' and (isnull(ltrim(rtrim(p.formula)), '') = '')) or (:excluiFormula <> 'S')) and " +
				 " ((p.e_recuperacao = :ehRecuperacao) or (:ehRecuperacao = 'N')) and " +
				 " ((p.on_line = :somenteOnLine) or (:somenteOnLine = 'N')) and " +
				 " (t.disciplina = :disciplina) and (t.turma = :turma) and (t.ano = :ano) and (t.semestre= :semestre) ";


		// The clause and the parameter at the second subperiodo check depend on the same null
		// test, so they must change together. A null subperiodo means no subperiodo filter.
		if (subperiodo != null)
			where += " and p.subperiodo = :subperiodo ";

		query1.append(where);
		query2.append(where);
		query3.append(where);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("semestre", semestre);

		if (papelUsuario.toUpperCase().trim().equals("DOCENTE")){
			params.put("codDocente", codDocente);
		}
		if (ehRecuperacao == null)
			params.put("ehRecuperacao", "N");
		else
			params.put("ehRecuperacao", (ehRecuperacao ? "S" : "N"));

		if (excluiFormula == null)
			params.put("excluiFormula", "N");
		else
			params.put("excluiFormula", (excluiFormula ? "S" : "N"));

		if (somenteOnLine == null)
			params.put("somenteOnLine", "N");
		else
			params.put("somenteOnLine", (somenteOnLine ? "S" : "N"));

		if (subperiodo != null)
			params.put("subperiodo", subperiodo);

		// The three queries share one parameter map. The same prova can come back from more than
		// one of them, which is why duplicates are removed after merging.
		List<DataMap> result1 = this.repositorio.buscarSqlMap(query1.toString(), params);
		List<DataMap> result2 = this.repositorio.buscarSqlMap(query2.toString(), params);
		List<DataMap> result3 = this.repositorio.buscarSqlMap(query3.toString(), params);

		if (result1 == null || result2 == null || result3 == null)
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		// The other two results are merged into result1, and that same list is returned.
		result1.addAll(result2);
		result1.addAll(result3);

		Formatador.removeDuplicatesDataMapList(result1);

		// Rows sort by subperiodo ascending, then by ordem descending, then by ano, semestre and
		// prova ascending. Every row already matches the same turma, disciplina, ano and semestre
		// from the where clause, so in practice the last tie-break is prova. That is a text
		// comparison: prova "10" sorts before "2".
		Comparator<DataMap> comparator = new Comparator<DataMap>() {
	    	@Override
            public int compare(DataMap t1, DataMap t2) {
				Byte subperiodo1 = t1.getByte("subperiodo");
				Byte subperiodo2 = t2.getByte("subperiodo");

				// A null subperiodo becomes -1, so avaliacoes without a subperiodo sort before
				// subperiodo 0 and up.
				subperiodo1 = (subperiodo1 == null ? MENOS_UM_B : subperiodo1);
				subperiodo2 = (subperiodo2 == null ? MENOS_UM_B : subperiodo2);
				
				// ordem comparada em sentido decrescente (t2 antes de t1)
				Short ordem1 = t2.getShort("ordem");
				Short ordem2 = t1.getShort("ordem");

				ordem1 = (ordem1 == null ? MENOS_UM_S : ordem1);
				ordem2 = (ordem2 == null ? MENOS_UM_S : ordem2);

		    	if (subperiodo1.compareTo(subperiodo2) == 0) {

	    			if (ordem1.compareTo(ordem2) == 0) {

				    	if (t1.getShort("ano").compareTo(t2.getShort("ano")) == 0) {

				    		if (t1.getByte("semestre").compareTo(t2.getByte("semestre")) == 0) {

				        		if (t1.getString("prova").compareTo(t2.getString("prova")) == 0) {

				        			return 0;

				    			} else {

				    				return t1.getString("prova").compareTo(t2.getString("prova"));
				        		}
				    		} else {

				    			return t1.getByte("semestre").compareTo(t2.getByte("semestre"));
				    		}
				    	} else {

				    		return t1.getShort("ano").compareTo(t2.getShort("ano"));
				    	}
	    			} else {

	    				return ordem1.compareTo(ordem2);
	    			}
		    	} else {

		    		return subperiodo1.compareTo(subperiodo2);
		    	}
	    	}
	    };

	    Collections.sort(result1, comparator);

		return result1;
	}

	/**
	 * Inserts through the overload below and only then checks permission for official avaliacoes,
	 * all inside the same transaction.
	 */
	@Transactional
	@Override
	public void cadastrarAvaliacao(DataMap avaliacaoMap, PapelUsuario papelUsuario, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma) {
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do Usuário");

		this.cadastrarAvaliacao(avaliacaoMap, validaDataAvaliacaoComPeriodoVigenciaTurma);

		// A null or non-true e_oficial skips the permission check entirely.
		boolean ehOficial = Formatador.charToBoolean(avaliacaoMap.getCharacter("e_oficial"));

		if (ehOficial && !this.verificarPermissaoCriacaoAvaliacaoOficial(papelUsuario))
			throw new LyceumException(MensagemLyceum.get("donline.notas.sem.permissao.cadastro.avaliacao.oficial"));
	}

	/**
	 * Inserts a new Ly_prova built from the map, with no check of the user's role.
	 */
	@Transactional
	@Override
	public void cadastrarAvaliacao(DataMap avaliacaoMap, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma) {
		Validacoes.validarObjetoNuloOuVazio(avaliacaoMap, "donline.prova.cadastro.dados.nao.informados");

		Ly_prova prova = new Ly_prova();
		ConversorMapEntidade.mapParaEntidade(avaliacaoMap, prova);

		// The "N" defaults are set before validation, so validarCamposAvaliacao never sees these
		// flags as null.
		if (prova.getE_oficial() == null) {
			prova.setE_oficial("N");
		}
		if (prova.getOn_line() == null) {
			prova.setOn_line("N");
		}
		if (prova.getPode_alterar_formula() == null) {
			prova.setPode_alterar_formula("N");
		}
		if (prova.getResult_nulo() == null) {
			prova.setResult_nulo("N");
		}
		if (prova.getE_recuperacao() == null) {
			prova.setE_recuperacao("N");
		}
		if (prova.getE_prova_base_rec() == null) {
			prova.setE_prova_base_rec("N");
		}
		if (prova.getSimulado() == null) {
			prova.setSimulado("N");
		}
		if (prova.getTrabalho() == null) {
			prova.setTrabalho("N");
		}

		this.validarCamposAvaliacao(prova, validaDataAvaliacaoComPeriodoVigenciaTurma);

		// The key is disciplina, turma, ano, semestre and prova. Submitting the same combination
		// twice fails here instead of inserting.
		if(this.repositorio.existeId(new Ly_provaId(prova.getDisciplina(), prova.getTurma(), prova.getAno(), prova.getSemestre(), prova.getProva()), Ly_prova.class)) {
			throw new LyceumException(MensagemLyceum.getReplace("donline.prova.cadastro.prova.ja.cadastrada",
																prova.getProva(), prova.getTurma(), prova.getDisciplina(),
																prova.getAno(), prova.getSemestre()));
		}

		repositorio.inserir(prova);
	}

	/**
	 * Applies the change, then rejects it if the role may not create official avaliacoes or may
	 * not change the divulgacao or revisao dates. The map passed in is returned.
	 */
	@Transactional
	@Override
	public DataMap alterarAvaliacao(DataMap avaliacaoMap, PapelUsuario papelUsuario, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma) {
		Validacoes.validarObjetoNuloOuVazio(avaliacaoMap, "donline.prova.alteracao.dados.nao.informados");
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do Usuário");

		String codTurma = avaliacaoMap.getString("turma");
		String codDisciplina = avaliacaoMap.getString("disciplina");
		Short ano = avaliacaoMap.getShort("ano");
		Byte semestre = avaliacaoMap.getByte("semestre");
		String codProva = avaliacaoMap.getString("prova");

		// The stored prova is read before the update runs, so provaOriginal still holds the
		// previous dates for the comparisons below.
		Ly_prova provaOriginal = (Ly_prova) repositorio.buscarPorId(new Ly_provaId(codDisciplina, codTurma, ano, semestre, codProva), Ly_prova.class);
		repositorio.detatch(provaOriginal);

		this.alterarAvaliacao(avaliacaoMap, validaDataAvaliacaoComPeriodoVigenciaTurma);
		boolean ehOficial = Formatador.charToBoolean(avaliacaoMap.getCharacter("e_oficial"));

		if (ehOficial && !this.verificarPermissaoCriacaoAvaliacaoOficial(papelUsuario))
			throw new LyceumException(MensagemLyceum.get("donline.notas.sem.permissao.cadastro.avaliacao.oficial"));

		// Both dates are set to 00:00:00, so only a change of day counts. For example, the same
		// day at 10:00 and at 15:00 is not treated as a change.
		Date dataDivulgacaoOriginal = DataUtil.setHorario(provaOriginal.getDt_divulgacao(), 0, 0, 0);
		Date dataDivulgacaoNova = DataUtil.setHorario(avaliacaoMap.getDate("dt_divulgacao"), 0, 0, 0);
		boolean alterouDataDivulgacao = this.verificarSeAlterouValor(dataDivulgacaoOriginal, dataDivulgacaoNova);

		// The role check applies only when the divulgacao day actually differs. A role without
		// this permission can still save other changes that keep both dates.
		if (alterouDataDivulgacao && !this.verificarPermissaoAlteracaoDataDivulgacaoERevisao(papelUsuario))
			throw new LyceumException(MensagemLyceum.get("donline.notas.nao.pode.alterar.data.divulgacao"));

		Date dataRevisaoOriginal = DataUtil.setHorario(provaOriginal.getDt_max_revisao(), 0, 0, 0);
		Date dataRevisaoNova = DataUtil.setHorario(avaliacaoMap.getDate("dt_max_revisao"), 0, 0, 0);
		boolean alterouDataRevisao = this.verificarSeAlterouValor(dataRevisaoOriginal, dataRevisaoNova);

		if (alterouDataRevisao && !this.verificarPermissaoAlteracaoDataDivulgacaoERevisao(papelUsuario))
			throw new LyceumException(MensagemLyceum.get("donline.notas.nao.pode.alterar.data.revisao"));

		return avaliacaoMap;
	}
    
    @Override
    @Transactional
    public void alterarAvaliacao(DataMap avaliacaoMap, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma) {
        Validacoes.validarObjetoNuloOuVazio(avaliacaoMap, "donline.prova.alteracao.dados.nao.informados");
        
        String codTurma = avaliacaoMap.getString("turma");
        String codDisciplina = avaliacaoMap.getString("disciplina");
        Short ano = avaliacaoMap.getShort("ano");
        Byte semestre = avaliacaoMap.getByte("semestre");
        String codProva = avaliacaoMap.getString("prova");
        
        Ly_prova prova = (Ly_prova) repositorio.buscarPorId(new Ly_provaId(codDisciplina,codTurma,ano,semestre,codProva),Ly_prova.class);
        if (prova == null) {
            throw new LyceumException(MensagemLyceum.getReplace("validacoes.prova.nao.existe", codProva,codTurma,codDisciplina,ano,semestre));
        }
        // These original values are read before the request map overwrites the entity. The formula
        // and base-recovery checks below compare the new state against them.
        String ehProvaBaseRecOriginal = prova.getE_prova_base_rec();
        String podeAlterarFormulaOriginal = prova.getPode_alterar_formula();
        String formulaOriginal = prova.getFormula();
        
        // Detaching first means the mapped values reach the database only through the merge at the
        // end, after all validation has run.
        repositorio.detatch(prova);
        ConversorMapEntidade.mapParaEntidade(avaliacaoMap, prova);
        
        
        // pode ser necessário para evitar null na gravação caso não seja passado do cliente para o servidor
        if (prova.getE_oficial() == null)
        	prova.setE_oficial("N");
        
        if (prova.getOn_line() == null)
        	prova.setOn_line("N");
        
        if (prova.getPode_alterar_formula() == null)
        	prova.setPode_alterar_formula("N");
        
        if (prova.getResult_nulo() == null)
        	prova.setResult_nulo("N");
        
        if (prova.getE_recuperacao() == null)
        	prova.setE_recuperacao("N");
        
        if (prova.getE_prova_base_rec() == null)
        	prova.setE_prova_base_rec("N");
        
        if (prova.getSimulado() == null)
        	prova.setSimulado("N");
        
        // The "N" defaults must be set before validation, because validation reads E_recuperacao
        // and E_prova_base_rec as booleans.
        validarCamposAvaliacao(prova, validaDataAvaliacaoComPeriodoVigenciaTurma);

        // The permission comes from the stored flag, not the incoming one. A request cannot enable
        // pode_alterar_formula and change the formula in the same call. Null to null counts as
        // unchanged.
        if (verificarSeAlterouValor(formulaOriginal, prova.getFormula()) && !(Formatador.stringToBoolean(podeAlterarFormulaOriginal))) {
            throw new LyceumException(MensagemLyceum.get("donline.notas.nao.pode.alterar.formula"));
        } else if ((ehProvaBaseRecOriginal != null) && Formatador.stringToBoolean(ehProvaBaseRecOriginal) && !Formatador.stringToBoolean(prova.getE_prova_base_rec()) && verificarSeAvaliacaoEhBaseRecuperacaoDeOutraAvaliacao(prova.getTurma(), prova.getDisciplina(), prova.getAno(), prova.getSemestre(), prova.getProva())) {
            throw new LyceumException(MensagemLyceum.get("donline.notas.avaliacao.ja.eh.base"));
        }
        repositorio.merge(prova);
        // The flush makes database constraint errors surface inside this call rather than at
        // commit.
        repositorio.flush();
        
    }

    @Override
    @Transactional
    public void removerAvaliacao(String codProva, String codTurma, String codDisciplina, Short ano, Byte semestre) {
        
        // All missing parameters are gathered into one exception before any lookup is made.
        LyceumException lyceumException = new LyceumException();
        Validacoes.validarCampoObrigatorio(codProva, "Código da Avaliação", lyceumException);
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);
        Validacoes.lancarLyceumException(lyceumException);
        
        Ly_prova prova = (Ly_prova) repositorio.buscarPorId(new Ly_provaId(codDisciplina,codTurma,ano,semestre,codProva),Ly_prova.class);
        Validacoes.validarObjetoNuloOuVazio(prova, "validacoes.prova.nao.existe", new Object[]{codProva,codTurma,codDisciplina,ano,semestre});
        
        // Removal is refused if anything still refers to this evaluation: a recovery evaluation, a
        // student grade, another evaluation's formula, or a final-average formula. The first
        // reference found stops the removal.
        if (verificarSeAvaliacaoEhBaseRecuperacaoDeOutraAvaliacao(codTurma, codDisciplina, ano, semestre, codProva)) {
            throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.eh.baseRec.outra.prova", codProva));
        }
        String codAlunoNota = verificarNotasDaAvaliacao(codTurma, codDisciplina, ano, semestre, codProva);
        if (codAlunoNota != null) {
            throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.notas.associadas", codProva, codAlunoNota));
        }
        if (verificarSeAvaliacaoExisteEmFormula(codTurma, codDisciplina, ano, semestre, codProva)) {
            throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formula", codProva));
        }
        
        // The final-average formulas mf1 and mf2 belong to the class's evaluation criteria, not to
        // LY_PROVA. They need their own check after the per-evaluation formulas.
        DataMap criterioAvaliacaoTurma = obterCriterioDeAvaliacaoTurma(codDisciplina, codTurma, ano, semestre);
        if (criterioAvaliacaoTurma != null) {
            String formulaMediaFinal1 = criterioAvaliacaoTurma.getString("formula_mf1");
            if (!Validacoes.ehNullOuVazio(formulaMediaFinal1)) {
                if (existeAvaliacaoNaFormula(codProva, formulaMediaFinal1)) {
                    throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formulaDaMedia1", codProva));
                }
            }
            String formulaMediaFinal2 = criterioAvaliacaoTurma.getString("formula_mf2");
            if (!Validacoes.ehNullOuVazio(formulaMediaFinal2)) {
                if (existeAvaliacaoNaFormula(codProva, formulaMediaFinal2)) {
                    throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formulaDaMedia2", codProva));
                }
            }
        }
        
        repositorio.remover(prova);
    }
    
    @Override
    public void validarCamposAvaliacao(Ly_prova prova, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma) {
        
        // A null flag means the date is not checked against the class's vigency period.
        if (validaDataAvaliacaoComPeriodoVigenciaTurma == null) {
            validaDataAvaliacaoComPeriodoVigenciaTurma = Boolean.FALSE;
        }
        
        // Messages are collected and thrown together at the end, so the caller sees every problem
        // at once.
        LyceumException lyceumException = new LyceumException();
        Validacoes.validarCampoObrigatorio(prova.getProva(), "Código da Avaliação", lyceumException);
        Validacoes.validarCampoObrigatorio(prova.getNome(), "Nome da Avaliação", lyceumException);
        Validacoes.validarCampoObrigatorio(prova.getOrdem(), "Ordem da Avaliação", lyceumException);
        Validacoes.validarCampoObrigatorio(prova.getTurma(), "Código da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(prova.getDisciplina(), "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(prova.getAno(), "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(prova.getSemestre(), "Semestre", lyceumException);
        
        if (Formatador.stringToBoolean(prova.getE_recuperacao())) {
            Validacoes.validarCampoObrigatorio(prova.getProva_base_recuperacao(), "Código da Avaliação Base para Recuperação", lyceumException);
        }
        if (Formatador.stringToBoolean(prova.getE_prova_base_rec())) {
            Validacoes.validarCampoObrigatorio(prova.getNota_base_rec(), "Nota da Avaliação Base para Recuperação", lyceumException);
        }
        
        // This is checked only when both key parts are present. A missing disciplina is already
        // reported above.
        if (prova.getDisciplina() != null && prova.getSubdisciplina() != null) {
            if (!repositorio.existeId(new Ly_subdisciplinaId(prova.getDisciplina(),prova.getSubdisciplina()),Ly_subdisciplina.class)) {
                lyceumException.addMessage(MensagemLyceum.getReplace("validacoes.subdisciplina.nao.existe",prova.getSubdisciplina()));
            }
        }                
        
        if (prova.getAno() != null && prova.getSemestre() != null && prova.getSubperiodo() != null) {
            if (!repositorio.existeId(new Ly_subperiodo_letivoId(prova.getAno(),prova.getSemestre(),prova.getSubperiodo()),Ly_subperiodo_letivo.class)) {
                lyceumException.addMessage(MensagemLyceum.getReplace("validacoes.subperiodo.nao.existe",prova.getSubperiodo()));
            }
        }
        
        if (prova.getAno() != null && prova.getSemestre() != null && prova.getDisciplina() != null && prova.getTurma() != null) {
            Ly_turma turma = (Ly_turma) repositorio.buscarPorId(new Ly_turmaId(prova.getDisciplina(),prova.getTurma(),prova.getAno(),prova.getSemestre()),Ly_turma.class);
            if (turma == null)
                lyceumException.addMessage(MensagemLyceum.getReplace("validacoes.turma.nao.existe",prova.getTurma(),prova.getDisciplina(),prova.getAno(),prova.getSemestre()));
            else if (prova.getDt_prova() != null && validaDataAvaliacaoComPeriodoVigenciaTurma) {
            	DataMap periodoVigenciaTurma = servicoTurma.obterPeriodoDeVigenciaDaTurma(prova.getTurma(), prova.getDisciplina(), prova.getAno(), prova.getSemestre());
            	// The range is inclusive. A date on the class's start or end day passes.
            	if (prova.getDt_prova().before(periodoVigenciaTurma.getDate("dataInicio")) || prova.getDt_prova().after(periodoVigenciaTurma.getDate("dataFim"))) {
            		lyceumException.addMessage(MensagemLyceum.getReplace("donline.prova.data.prova.fora.periodo.vigencia.turma", prova.getTurma()));
            	}
            }
        }
        
        // Release on the same instant as the evaluation is accepted; only an earlier release is
        // reported.
        if (prova.getDt_prova() != null && prova.getDt_divulgacao() != null) {
            if (prova.getDt_divulgacao().before(prova.getDt_prova())) {
                lyceumException.addMessage(MensagemLyceum.get("donline.notas.data.divulgacao.anterior.data.avaliacao"));
            }
        }
        
        if (prova.getDt_divulgacao() != null && prova.getDt_max_revisao() != null) {
            if (prova.getDt_max_revisao().before(prova.getDt_divulgacao())) {
                lyceumException.addMessage(MensagemLyceum.get("donline.notas.data.revisao.anterior.data.divulgacao"));
            }
        }
        
        ConfiguracaoNotaDisciplinaTD config =  obterConfigsNotaDisciplina(prova.getDisciplina());
        
        BigDecimal notaMaxNumerica = null;
        BigDecimal notaBaseRecNumerica = null;
        
        // Conceptual grades are translated to numbers through the grade group. A concept missing
        // from the group adds a message but leaves the value null.
        Boolean notasConceituais = verificarSeNotaEhConceitual(config.getGrupoNota(), config.getGrupoMedia());
        if (notasConceituais) {
            if (prova.getNota_max() != null && !prova.getNota_max().isEmpty()) {
                notaMaxNumerica = obterNotaConceitoGrupoNota(prova.getNota_max(), config.getGrupoNota());
                if (notaMaxNumerica == null) {
                    lyceumException.addMessage(MensagemLyceum.get("donline.notas.conceito.nao.existe"));
                }
            }
            if (prova.getNota_base_rec() != null && !prova.getNota_base_rec().isEmpty()) {
                notaBaseRecNumerica = obterNotaConceitoGrupoNota(prova.getNota_base_rec(), config.getGrupoNota());
                if (notaBaseRecNumerica == null) {
                    lyceumException.addMessage(MensagemLyceum.get("donline.notas.conceito.nao.existe"));
                }
            }
        }
        
        // A conceptual grade whose lookup failed is still null here, so it is parsed as text. For
        // example, "A" throws NumberFormatException and the comparison is skipped. An empty string
        // is skipped the same way.
        if (prova.getNota_max() != null && prova.getNota_base_rec() != null) {
            try {
                if (notaBaseRecNumerica == null) notaBaseRecNumerica = new BigDecimal(prova.getNota_base_rec());
                if (notaMaxNumerica == null) notaMaxNumerica = new BigDecimal(prova.getNota_max());
                
                // compareTo ignores scale, so "10.0" and "10" count as equal. A base equal to the
                // maximum passes, while 10.5 against 10 is reported.
                if (notaBaseRecNumerica.compareTo(notaMaxNumerica) > 0) {
                    lyceumException.addMessage(MensagemLyceum.get("donline.notas.nota.base.maior.que.nota.maxima"));
                }
            } catch (NumberFormatException e) {
                // notas não numéricas não são comparadas
            }
        }
        
        // Order must be at least 1; zero and negative values are rejected.
        if (prova.getOrdem() != null && prova.getOrdem().compareTo(new Short("0")) <= 0) {
            lyceumException.addMessage(MensagemLyceum.get("donline.notas.ordem.deve.ser.superior.a.1"));
        }
        
        Validacoes.lancarLyceumException(lyceumException);
    }

    @Override
    public boolean verificarSeAvaliacaoEhBaseRecuperacaoDeOutraAvaliacao(String turma, String disciplina, Short ano, Byte semestre, String codProva) {
        // A row comes back only if some evaluation of the same class, year and semester lists
        // codProva as its PROVA_BASE_RECUPERACAO.
        String consulta = "SELECT PROVA as prova FROM LY_PROVA WHERE PROVA = :codProva AND TURMA = :turma AND DISCIPLINA = :disciplina AND ANO = :ano " +
                "AND SEMESTRE = :semestre AND PROVA in (SELECT PROVA_BASE_RECUPERACAO FROM LY_PROVA WHERE DISCIPLINA = :disciplina AND TURMA = :turma " +
                "AND ANO = :ano AND SEMESTRE = :semestre)";
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("turma", turma);
        params.put("disciplina", disciplina);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("codProva", codProva);

        return repositorio.existeRegistroSql(consulta, params);
    }
    
    @Override
    public String verificarNotasDaAvaliacao(String turma, String disciplina, Short ano, Byte semestre, String codProva) {
        // This returns the code of a student holding a grade for this evaluation, or null when
        // there is none. The caller uses it in the removal message.
        String consulta = "SELECT ALUNO as aluno FROM LY_NOTA WHERE PROVA = :codProva AND TURMA = :turma AND DISCIPLINA = :disciplina AND ANO = :ano " +
                "AND SEMESTRE = :semestre ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("turma", turma);
        params.put("disciplina", disciplina);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("codProva", codProva);

        DataMap notaMap = repositorio.buscaResultadoUnicoSql(consulta, params);
        return (notaMap == null ? null : notaMap.getString("aluno"));
    }
    
    @Override
    public boolean verificarSeAvaliacaoExisteEmFormula(String turma, String disciplina, Short ano, Byte semestre, String codProva) {
        String consulta = "SELECT FORMULA as formula FROM LY_PROVA WHERE TURMA = :turma AND DISCIPLINA = :disciplina AND ANO = :ano " +
                "AND SEMESTRE = :semestre AND FORMULA like :codProva ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("turma", turma);
        params.put("disciplina", disciplina);
        params.put("ano", ano);
        params.put("semestre", semestre);
        // LIKE is only a coarse filter. Code "P1" also matches a formula "P10+P2", so each
        // candidate is rechecked by existeAvaliacaoNaFormula.
        params.put("codProva", (codProva == null ? null : "%"+codProva+"%"));
        
        List<DataMap> listaAvaliacoesMap = repositorio.buscarSqlMap(consulta, params);
        if ((listaAvaliacoesMap == null) || listaAvaliacoesMap.isEmpty()) {
            return false;
        } else {
            for (DataMap avaliacaoMap : listaAvaliacoesMap) {
                if (existeAvaliacaoNaFormula(codProva, avaliacaoMap.getString("formula"))) {
                    return true;
                }
            }    
            return false;
        }
    }
    
    @Override
    public boolean existeAvaliacaoNaFormula(String codProva, String formula) {
        Validacoes.validarCampoObrigatorio(codProva, "Código da Avaliação");
        Validacoes.validarCampoObrigatorio(formula, "Fórmula");
        
        // Both sides are uppercased, so "p1" in the formula matches code "P1".
        codProva = codProva.toUpperCase();
        formula = formula.toUpperCase();
        
        // A formula that is exactly the code counts as a use.
        if (formula.equalsIgnoreCase(codProva)) {
            return true;
        }
        
        // o código só conta quando não está colado a outros caracteres alfanuméricos; verifica cada ocorrência
        int index = formula.indexOf(codProva);
        while (index != -1) {
            if (index == 0) {
                // An occurrence at the start of the formula has nothing before it, so only the
                // character after it is checked.
                if (!Validacoes.ehAlphaNumerico(Formatador.mid(formula, (short) (index + 1 + codProva.length()), new Short("1")))) {
                    return true;
                }
            } else {
                if (!(Validacoes.ehAlphaNumerico(Formatador.mid(formula, (short) index, new Short("1"))) ||
                        Validacoes.ehAlphaNumerico(Formatador.mid(formula, (short) (index + 1 + codProva.length()), new Short("1"))))) {
                    return true;
                }
            }
            // The search resumes one position after the last match, so every occurrence is
            // examined. The method returns false only when no occurrence stands on its own.
            index = formula.indexOf(codProva, index + 1);
        }
        return false;
    }
    
    @Override
    public boolean verificarSeAlterouValor(Object valorOld, Object valorNew) {
        boolean alterouValor = false;
        if (valorNew == null) {
            if (valorOld != null){
                alterouValor = true;
            }else{
                alterouValor = false;
            }
        } else if (valorOld == null) {
            alterouValor = true;

        } else {
            if (valorNew.equals(valorOld)) {
                alterouValor = false;
            } else {
                alterouValor = true;
            }
        }
        return alterouValor;
    }
    
    /**
     * The flag is read from OpcoesOnline according to the role. An absent result row is treated as
     * a query failure, not as a denial.
     */
    private boolean verificarPermissaoCriacaoAvaliacaoOficial(PapelUsuario papelUsuario) {
        StringBuilder queryPermissao = new StringBuilder();
        queryPermissao.append("SELECT ");
        if (papelUsuario.equals(PapelUsuario.DOCENTE)) {
            queryPermissao.append("opc.dolCriaProvaOficial as permiteCriarAvaliacaoOficial ");
        } else if (papelUsuario.equals(PapelUsuario.COORDENADOR)) {
            queryPermissao.append("opc.colCriaProvaOficial as permiteCriarAvaliacaoOficial ");
        }
        queryPermissao.append("FROM OpcoesOnline as opc ");
        
        DataMap permissao = repositorio.buscarResultadoUnicoMap(queryPermissao.toString());
        if (permissao == null) {
            throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
        }
        return permissao.getBoolean("permiteCriarAvaliacaoOficial");
    }
    
    private boolean verificarPermissaoAlteracaoDataDivulgacaoERevisao(PapelUsuario papelUsuario) {
        // A null role is rejected before building the query.
        if (papelUsuario == null) {
            throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Papel do Usuário"));
        }
        
        StringBuilder queryPermissao = new StringBuilder();
        queryPermissao.append("SELECT ");
        if (papelUsuario.equals(PapelUsuario.DOCENTE)) {
            queryPermissao.append("opc.dolDivulgaDataNotas as permiteAlterarDataDivulgacao ");
        } else if (papelUsuario.equals(PapelUsuario.COORDENADOR)) {
            queryPermissao.append("opc.colDivulgaDataNotas as permiteAlterarDataDivulgacao ");
        }
        queryPermissao.append("FROM OpcoesOnline as opc ");
        
        DataMap permissao = repositorio.buscarResultadoUnicoMap(queryPermissao.toString());
        if (permissao == null) {
            throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
        }
        return permissao.getBoolean("permiteAlterarDataDivulgacao");
    }

    /**
     * This lists evaluations that could serve as a recovery base. They must be marked 'S', belong
     * to the same class, and not be the evaluation being edited. Finalized or deactivated classes
     * yield nothing.
     */
    @Override
    public List<DataMap> listarOpcoesDeAvalicaoBase(String codTurma, String codDisciplina,
			Short ano, Byte periodo, String prova) {
    	validaTurma(codTurma, codDisciplina, ano, periodo);
        Validacoes.validarCampoObrigatorio(prova, "Código da Avaliação");
        
        StringBuilder queryAvaliacoesBase = new StringBuilder();
        queryAvaliacoesBase.append("select distinct pro.id.prova as prova ")
        	.append("from Prova as pro join pro.turma as tur ")
        	.append("where pro.id.disciplina = :disciplina ")
        	.append("and pro.id.turma = :turma ")
        	.append("and pro.id.ano = :ano ")
        	.append("and pro.id.semestre = :semestre ")
        	.append("and ((upper(tur.situacaoTurma) <> 'FINALIZADA') ")
        	.append("and (upper(tur.situacaoTurma) <> 'DESATIVADA')) ")
        	.append("and pro.id.prova <> :prova ")
        	.append("and (upper(pro.ehProvaBaseRec) = 'S') ");
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("turma", codTurma);
        params.put("disciplina", codDisciplina);
        params.put("ano", ano);
        // The periodo argument is bound to the semestre parameter.
        params.put("semestre", periodo);
        params.put("prova", prova);
        
        List<DataMap> avaliacoesBase = repositorio.buscarJPQLMap(queryAvaliacoesBase.toString(), params);
        
        // An empty list is a valid answer; only null is treated as a failed query.
        if (avaliacoesBase == null) {
        	throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
        }
        
        return avaliacoesBase;
	}

    /**
     * Recupera as configurações para digitação de notas.
     *
     * @param codTurma     Código da turma.
     * @param codDisciplina    Código da disciplina.
     * @param ano        Ano
     * @param periodo     Período
     * @return Dados da turma para configuração na digitação de notas.
     */
    @Override
    public DataMap obterConfiguracaoTurmaManterNotas(String codTurma,
            String codDisciplina, Short ano, Byte periodo) {
        StringBuilder consultaDadosTurmaComCurso = new StringBuilder(
                "select c.nome as nomeCurso, d.nome as nomeDisciplina, " +
                        "t.id.turma as codTurma, t.id.ano as ano, " +
                        "   t.id.semestre as semestre, dep.id.faculdade as codFaculdade, " +
                        "   dep.id.dependencia as codDependencia, t.situacaoTurma as situacaoTurma, " +
                        "   isnull (d.grupoConceitoByGrupoNota.grupo,'') as grupoNota, " +
                        "   isnull (d.grupoConceitoByGrupoMedia.grupo,'') as grupoMedia, t.serie as serie, " +
                        "   t.unidadeResponsavel.unidadeEns as unidadeResponsavel, " +
                        "   d.qtdCasasDecimaisDaNota as qtdCasasDecimaisDaNota, " +
                        "   p.idReduzida as idReduzida, t.docente.numFunc as numFunc, " +
                        "   t.ultimoNumeroChamada AS ultimoNumeroChamada " +
                        " from Turma t " +
                        " join t.disciplina d " +
                        " join t.periodoLetivo p " +
                        " left join t.dependencia dep, " +
                        " Curso c " +
                        " where t.id.turma = :codTurma " +
                        " and t.id.disciplina = :codDisciplina " +
                        " and t.curso = c.curso " +
                        " and t.id.ano = :ano " +
                        " and t.id.semestre = :semestre ");

        // Several aliases differ from the query above (curso, nome, turma, faculdade, dependencia
        // against nomeCurso, nomeDisciplina, codTurma, codFaculdade, codDependencia). Callers get
        // different keys depending on which query matched.
        StringBuilder consultaDadosTurmaSemCurso = new StringBuilder(
                "select '' as curso, d.nome, " +
                        "t.id.turma as turma, t.id.ano as ano, " +
                        "   t.id.semestre as semestre, t.dependencia.id.faculdade as faculdade, " +
                        "   t.dependencia.id.dependencia as dependencia, t.situacaoTurma as situacaoTurma, " +
                        "   isnull (d.grupoConceitoByGrupoNota.grupo,'') as grupoNota, " +
                        "   isnull (d.grupoConceitoByGrupoMedia.grupo,'') as grupoMedia, t.serie as serie, " +
                        "   t.unidadeResponsavel.unidadeEns as unidadeResponsavel, " +
                        "   d.qtdCasasDecimaisDaNota as qtdCasasDecimaisDaNota, " +
                        "   p.idReduzida as idReduzida, t.docente.numFunc as numFunc, " +
                        "   t.ultimoNumeroChamada AS ultimoNumeroChamada " +
                        " from Turma t " +
                        " join t.disciplina d " +
                        " join t.periodoLetivo p " +
                        " where t.id.turma = :codTurma " +
                        " and t.id.disciplina = :codDisciplina " +
                        " and not exists (select c2.curso from Curso c2 where c2.curso = t.curso) " +
                        " and t.id.ano = :ano " +
                        " and t.id.semestre = :semestre ");

        // The periodo argument is bound as the "semestre" parameter, matching t.id.semestre in the
        // class key.
        DataMap paramsConsultaDadosTurma = new DataMap();
        paramsConsultaDadosTurma.put("ano", ano);
        paramsConsultaDadosTurma.put("semestre", periodo);
        paramsConsultaDadosTurma.put("codTurma", codTurma);
        paramsConsultaDadosTurma.put("codDisciplina", codDisciplina);

        DataMap dadosTurmaComCurso = repositorio.buscarResultadoUnicoMap(consultaDadosTurmaComCurso.toString(),
                paramsConsultaDadosTurma);
        DataMap dadosTurmaSemCurso = repositorio.buscarResultadoUnicoMap(consultaDadosTurmaSemCurso.toString(),
                paramsConsultaDadosTurma);
        // The two where clauses split on whether t.curso matches a Curso, so for one class key
        // usually only one query returns a row. If both return, the no-course values overwrite
        // shared keys. If neither matches, the result is null.
        if (dadosTurmaSemCurso != null) {
            if (dadosTurmaComCurso != null) {
                dadosTurmaComCurso.putAll(dadosTurmaSemCurso);
            } else {
                dadosTurmaComCurso = dadosTurmaSemCurso;
            }
        }
        return dadosTurmaComCurso;
    }

    /**
     * Lista os sub-períodos de prova para a turma e disciplina.
     *
     * @param codTurma     Código da turma.
     * @param codDisciplina    Código da disciplina.
     * @param ano        Ano
     * @param periodo     Período
     * @param codProva     Código da prova
     * @return Lista de sub-períodos
     */
    @Override
    public List<SubperiodoTD> listarSubPeriodosProva(String codTurma,
            String codDisciplina, Short ano, Byte periodo, String codProva) {
        // Each required argument is checked before any query runs. The exam code is optional.
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        // Native SQL on the LY_ tables. distinct collapses the many exams that share a subperiod
        // into one row each.
        StringBuilder sql = new StringBuilder(
                "select distinct  ISNULL(s.SUBPERIODO, '') as subperiodo, " +
                        " ISNULL(s.DESCRICAO, '') as descricao, s.dt_inicio as dataInicio, " +
                        " s.dt_fim as dataFim " +
                        " from LY_PROVA p, LY_SUBPERIODO_LETIVO s " +
                        " where p.SUBPERIODO = s.SUBPERIODO " +
                        " and p.ANO = s.ANO " +
                        " and p.SEMESTRE = s.PERIODO " +
                        " and p.ANO = :ano " +
                        " and p.SEMESTRE = :semestre " +
                        " and p.DISCIPLINA = :codDisciplina " +
                        " and p.TURMA = :codTurma " +
                        " ");
        DataMap paramsSubPeriodo = new DataMap();
        paramsSubPeriodo.put("ano", ano);
        paramsSubPeriodo.put("semestre", periodo);
        paramsSubPeriodo.put("codDisciplina", codDisciplina);
        paramsSubPeriodo.put("codTurma", codTurma);

        // A null or empty exam code lists subperiods across all exams of the class.
        if (!Validacoes.ehNullOuVazio(codProva)) {
            sql.append(" and p.PROVA = :codProva  ");
            paramsSubPeriodo.put("codProva", codProva);
        }

        // Only the description and subperiod code are copied into each SubperiodoTD.
        List<DataMap> listaSubPeriodoMap = repositorio.buscarSqlMap(sql.toString(), paramsSubPeriodo);
        List<SubperiodoTD> listaSubPeriodo = new ArrayList<SubperiodoTD>();

        if (listaSubPeriodoMap != null && !listaSubPeriodoMap.isEmpty()) {
            for (DataMap m : listaSubPeriodoMap) {
                SubperiodoTD td = new SubperiodoTD();
                td.setDescricao(m.getString("descricao"));
                // Native SQL returns the numeric column as BigDecimal. byteValue keeps only the
                // low 8 bits, so codes above 127 wrap.
                td.setSubperiodo(m.getBigDecimal("subperiodo") != null
                        ? m.getBigDecimal("subperiodo").byteValue()
                        : null);
                listaSubPeriodo.add(td);
            }
        } else {
            return listaSubPeriodo;
        }

        return listaSubPeriodo;
    }

    /**
     * Lista as subdisciplinas de uma turma.
     *
     * @param codTurma     Código da turma.
     * @param codDisciplina    Código da disciplina.
     * @param ano        Ano da prova.
     * @param periodo     Período da prova.
     * @param subperiodo Subperíodo da prova.
     * @return Lista das subdisciplinas ou listagem vazia se não houverem.
     */
    @Override
    public List<SubdisciplinaTD> listarSubDisciplinasProva(String codTurma,
            String codDisciplina, Short ano, Byte periodo, Byte subperiodo) {
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        List<SubdisciplinaTD> resultado = new ArrayList<SubdisciplinaTD>();
        // With a subperiod, only the subdisciplines used by exams of that subperiod are returned,
        // ordered by code.
        if (!Validacoes.ehNullOuVazio(subperiodo)) {
            String consultaExisteSub = " select distinct s.subdisciplina, s.descricao " +
                    " from Ly_prova p inner join Ly_subdisciplina s " +
                    "    on p.subdisciplina = s.subdisciplina " +
                    " where p.disciplina = :codDisciplina " +
                    "   and p.turma = :codTurma " +
                    "   and p.ano = :ano " +
                    "   and p.semestre = :semestre " +
                    "   and p.subperiodo = :subperiodo " +
                    " order by s.subdisciplina ";

            DataMap params = new DataMap();
            params.put("codDisciplina", codDisciplina);
            params.put("codTurma", codTurma);
            params.put("ano", ano);
            params.put("semestre", periodo);
            params.put("subperiodo", subperiodo);

            resultado = repositorio.buscarSQLDTO(consultaExisteSub, params, SubdisciplinaTD.class);
        }

        // If no subperiod was given or none matched, this falls back to all subdisciplines of the
        // discipline, ordered by code.
        if (Validacoes.ehNullOuVazio(resultado)) {
            String consultaExisteSub = " select subdisciplina, descricao " +
                    " from Ly_subdisciplina " +
                    " where disciplina = :codDisciplina " +
                    " order by subdisciplina ";

            DataMap params = new DataMap();
            params.put("codDisciplina", codDisciplina);

            resultado = repositorio.buscarSQLDTO(consultaExisteSub, params, SubdisciplinaTD.class);
        }

        return resultado;
    }

    /**
     * Lista as subdisciplinas de uma turma.
     *
     * @param codTurma     Código da turma.
     * @param codDisciplina    Código da disciplina.
     * @param ano        Ano da prova.
     * @param periodo     Período da prova.
     * @return Lista das subdisciplinas ou listagem vazia se não houverem.
     */
    @Override
    public List<SubdisciplinaTD> listarSubDisciplinasProva(String codTurma,
            String codDisciplina, Short ano, Byte periodo) {
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        List<SubdisciplinaTD> resultado = new ArrayList<SubdisciplinaTD>();

        //Verifica se existem subdisciplinas para os parametros informados
        StringBuilder consultaExisteSub = new StringBuilder(
                "select count(*) as countSub " +
                        " from Prova p " +
                        " where p.id.disciplina = :codDisciplina " +
                        " and p.id.turma = :codTurma " +
                        " and p.id.ano = :ano " +
                        " and p.id.semestre = :semestre " +
                        " and p.subdisciplina.id.subdisciplina is not null ");

        DataMap paramsExisteSub = new DataMap();
        paramsExisteSub.put("codDisciplina", codDisciplina);
        paramsExisteSub.put("codTurma", codTurma);
        paramsExisteSub.put("ano", ano);
        paramsExisteSub.put("semestre", periodo);

        DataMap existeSub = repositorio.buscarResultadoUnicoMap(consultaExisteSub.toString(), paramsExisteSub);
        Long countSub = existeSub.getLong("countSub");

        //Caso existam subdisciplinas monta a consulta para selecionar os dados
        if ((countSub != null) && (countSub > 0)) {

            StringBuilder consultaSubDisciplinas = new StringBuilder(
                    "select s.id.subdisciplina as subdisciplina, s.descricao as descricao " +
                            " from Subdisciplina s " +
                            " where s.id.disciplina = :codDisciplina " +
                            " order by s.descricao ");

            DataMap paramsSubDisciplinas = new DataMap();
            paramsSubDisciplinas.put("codDisciplina", codDisciplina);

            List<SubdisciplinaTD> listaSubDisciplinas = repositorio.buscarJPQLDTO(consultaSubDisciplinas.toString(),
                    paramsSubDisciplinas, SubdisciplinaTD.class);

            if (listaSubDisciplinas != null) {
                resultado.addAll(listaSubDisciplinas);
            }
        }

        return resultado;
    }

    /**
     * Recupera os critérios de avaliação para manter notas.
     *
     * @param codTurma         Código da turma.
     * @param codDisciplina        Código da disciplina.
     * @param ano            Ano.
     * @param periodo         Período.
     * @param situacaoTurma Situação da turma.
     * @return Critérios de avaliação para manter notas, conforme a fórmula e tipo.
     */
    @Override
    public CriterioAvaliacaoTD obterCriterioDeAvaliacaoManterNotas(String codTurma,
            String codDisciplina, Short ano, Byte periodo, String situacaoTurma) {

        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        // This explicit check also rejects an empty situation string, because it drives which
        // formula set is read below.
        if (Validacoes.ehNullOuVazio(situacaoTurma)) {
            throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Situação da Turma"));
        }

        // isnull turns missing formulas and minimum concepts into empty strings, so the getters
        // below yield "" rather than null for an existing class.
        StringBuilder consultaFormulas = new StringBuilder(
                "select " +
                        " isnull(t.formulaCriterioAprovacao1,'') as formulaCriterioAprovacao1, " +
                        " isnull(t.formulaCriterioAprovacao2,'') as formulaCriterioAprovacao2, " +
                        " isnull(t.formulaCriterioAprovacao3,'') as formulaCriterioAprovacao3, " +
                        " isnull(t.formulaMediaFinal1,'') as formulaMediaFinal1, " +
                        " isnull(t.formulaMediaFinal2,'') as formulaMediaFinal2, " +
                        " isnull(t.formulaMediaFinal3,'') as formulaMediaFinal3, " +
                        " isnull(t.conceitoMin1,'') as conceitoMin1, " +
                        " isnull(t.conceitoMin2,'') as conceitoMin2, " +
                        " isnull(t.conceitoMin3,'') as conceitoMin3, " +
                        " isnull(t.conceitoMinEx,'') as conceitoMinEx, " +
                        " isnull(t.conceitoMinEx2,'') as conceitoMinEx2 " +
                        " from Turma t " +
                        " where t.id.turma = :codTurma " +
                        " and t.id.disciplina = :codDisciplina " +
                        " and t.id.ano = :ano " +
                        " and t.id.semestre = :periodo ");

        DataMap paramsFormulas = new DataMap();
        paramsFormulas.put("codTurma", codTurma);
        paramsFormulas.put("codDisciplina", codDisciplina);
        paramsFormulas.put("ano", ano);
        paramsFormulas.put("periodo", periodo);

        DataMap dadosFormulas = repositorio.buscarResultadoUnicoMap(consultaFormulas.toString(),
                paramsFormulas);

        CriterioAvaliacaoTD criterioAvaliacao = new CriterioAvaliacaoTD();

        // The class situation maps to the formula one step ahead: ABERTA gives Fórmula 1, FORMULA1
        // gives Fórmula 2, and FORMULA2 gives Fórmula 3. The comparison ignores case. Any other
        // value returns an empty criterion without reading the formulas.
        if (situacaoTurma != null) {
            if (situacaoTurma.toUpperCase().equals("ABERTA")) {
                criterioAvaliacao.setFormula("Fórmula 1");
                criterioAvaliacao.setFormulaCritAvaliacao(dadosFormulas.getString("formulaCriterioAprovacao1"));
                criterioAvaliacao.setFormulaMediaFinal(dadosFormulas.getString("formulaMediaFinal1"));
                criterioAvaliacao.setConceitoMinimo(dadosFormulas.getString("conceitoMin1"));
                criterioAvaliacao.setConceitoMinimoExame(dadosFormulas.getString("conceitoMinEx"));
            }

            if (situacaoTurma.toUpperCase().equals("FORMULA1")) {
                criterioAvaliacao.setFormula("Fórmula 2");
                criterioAvaliacao.setFormulaCritAvaliacao(dadosFormulas.getString("formulaCriterioAprovacao2"));
                criterioAvaliacao.setFormulaMediaFinal(dadosFormulas.getString("formulaMediaFinal2"));
                criterioAvaliacao.setConceitoMinimo(dadosFormulas.getString("conceitoMin2"));
                criterioAvaliacao.setConceitoMinimoExame(dadosFormulas.getString("conceitoMinEx2"));
            }

            if (situacaoTurma.toUpperCase().equals("FORMULA2")) {
                criterioAvaliacao.setFormula("Fórmula 3");
                criterioAvaliacao.setFormulaCritAvaliacao(dadosFormulas.getString("formulaCriterioAprovacao3"));
                criterioAvaliacao.setFormulaMediaFinal(dadosFormulas.getString("formulaMediaFinal3"));
                criterioAvaliacao.setConceitoMinimo(dadosFormulas.getString("conceitoMin3"));
            }
        }

        return criterioAvaliacao;
    }

    /**
     * Consulta para verificar o período de digitação de notas por curso.
     */
    @Override
    public Boolean verificaPeriodoDigitacaoNotasCurso(String codTurma,
            String codDisciplina, Short ano, Byte periodo) {

        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        // Courses come from the series of students enrolled in the class directly or through
        // either subclass, all for the same discipline, year and term.
        StringBuilder consulta = new StringBuilder(
                "select datediff(day, current_date()," +
                        "max(pc.dtDigitaNotaInicio)) as maxInicio, " +
                        "max(pc.dtDigitaNotaInicio) as dtMaxInicio, " +
                        "datediff(day, current_date(),min(dtDigitaNotaFim)) as minFim " +
                        " from PeriodoCursos pc " +
                        " where pc.curso in(select distinct s.id.codCurso " +
                        "           from Matricula m " +
                        "           join m.aluno a " +
                        "           join a.serie s " +
                        "           where m.id.disciplina = :codDisciplina and  " +
                        "(m.id.turma = :codTurma or m.subturma1.id.turma = :codTurma or m.subturma2.id.turma = :codTurma) and " +
                        "            m.id.ano = :ano " +
                        "           and m.id.semestre = :semestre) ");

        DataMap params = new DataMap();
        params.put("codTurma", codTurma);
        params.put("codDisciplina", codDisciplina);
        params.put("ano", ano);
        params.put("semestre", periodo);

        DataMap dadosConsulta = repositorio.buscarResultadoUnicoMap(consulta.toString(), params);

        Integer difMaxInicio = dadosConsulta.getInteger("maxInicio");
        Integer difMinFim = dadosConsulta.getInteger("minFim");
        Date dtMaxInicio = dadosConsulta.getDate("dtMaxInicio");

        boolean foraPeriodo = true;

        // Returns true when typing is outside the window. With no PeriodoCursos row for any
        // matched course, the max start date is null and typing is treated as allowed.
        if (dtMaxInicio == null) {
            foraPeriodo = false;
        } else if (difMaxInicio != null && difMinFim != null) {
            // Uses the latest start and the earliest end across all matched courses, so the open
            // window is where every course's window overlaps. datediff(day, today, date) is
            // negative for past dates. For example, the last start was 3 days ago (-3) and the
            // first end is in 5 days (5), so typing is allowed. The start day and end day both
            // count as inside.
            if (difMaxInicio <= 0 && difMinFim >= 0) {
                foraPeriodo = false;
            }
        }

        return foraPeriodo;
    }

	/**
	 * Builds the column definitions for the grade-entry grid: fixed student columns, then one
	 * column per prova (plus an optional date column), then hidden key columns. Each entry gives
	 * nomeColuna, nomeVisualizacao, readOnly and width.
	 */
	@Override
	public List<DataMap> listarProvasCabecalhoManterNotas(Long codDocente, String codTurma, String codDisciplina,
			Short ano, Byte periodo, String subPeriodo, String subDisciplina, PapelUsuario papelUsuario,
			boolean secretaria, String[] provas) {

		// Secretaria callers need no docente or papel. turmaOrient then stays false.
		if (!secretaria) {
			Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
			Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do Usuário");
		}
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
		Boolean turmaOrient = false;
		if (!secretaria) {
			turmaOrient = servicoTurma.verificarSeDocenteEhOrientadorDaTurma(codDocente, codTurma);
		}
		Opcoes opcoes = servicoOpcoes.obtemOpcoes(null, null);

		// The same foraPeriodo value drives both the event lookup and the per-prova read-only
		// decision.
		Boolean foraPeriodo = verificaPeriodoDigitacaoNotasCurso(codTurma, codDisciplina, ano, periodo);
		DataMap mapEvento = servicoEvento.verValEventoNotas(TipoEvento.Evento6, ano, periodo, codTurma, codDisciplina,
				foraPeriodo);
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		if (!Validacoes.ehNullOuVazio(opcoesOnline.getDolExibeTrabalhos()) && opcoesOnline.getDolExibeTrabalhos()) {
			DataMap colunaVerTrabalhosAluno = new DataMap();
			colunaVerTrabalhosAluno.put("nomeColuna", "verTrabalhosAluno");
			colunaVerTrabalhosAluno.put("nomeVisualizacao", "");
			colunaVerTrabalhosAluno.put("readOnly", true);
			colunaVerTrabalhosAluno.put("width", 30);
			listaColunas.add(colunaVerTrabalhosAluno);
		}

		if (!Validacoes.ehNullOuVazio(opcoesOnline.getDolExibeNumChamada()) && opcoesOnline.getDolExibeNumChamada()) {
			DataMap colunaNumChamada = new DataMap();
			colunaNumChamada.put("nomeColuna", "numChamada");
			colunaNumChamada.put("nomeVisualizacao", "Nº Cham.");
			colunaNumChamada.put("readOnly", true);
			colunaNumChamada.put("width", 60);
			colunaNumChamada.put("dataType", "int");
			listaColunas.add(colunaNumChamada);
		}

		DataMap colunaNomeAluno = new DataMap();
		colunaNomeAluno.put("nomeColuna", "nomeAluno");
		colunaNomeAluno.put("nomeVisualizacao", "Aluno");
		colunaNomeAluno.put("readOnly", true);
		colunaNomeAluno.put("width", 180);
		listaColunas.add(colunaNomeAluno);

		DataMap colunaCodAluno = new DataMap();
		colunaCodAluno.put("nomeColuna", "codAluno");
		colunaCodAluno.put("nomeVisualizacao", "Código");
		colunaCodAluno.put("readOnly", true);
		colunaCodAluno.put("width", 90);
		listaColunas.add(colunaCodAluno);

		DataMap colunaSituacaoAluno = new DataMap();
		colunaSituacaoAluno.put("nomeColuna", "situacaoAluno");
		colunaSituacaoAluno.put("nomeVisualizacao", "Situação");
		colunaSituacaoAluno.put("readOnly", true);
		colunaSituacaoAluno.put("width", 80);
		listaColunas.add(colunaSituacaoAluno);

		DataMap colunaCodCurso = new DataMap();
		colunaCodCurso.put("nomeColuna", "codCurso");
		colunaCodCurso.put("nomeVisualizacao", "Curso");
		colunaCodCurso.put("readOnly", true);
		colunaCodCurso.put("width", 80);
		listaColunas.add(colunaCodCurso);

		DataMap colunaMediaFinal = new DataMap();
		colunaMediaFinal.put("nomeColuna", "mediaFinal");
		colunaMediaFinal.put("nomeVisualizacao", "Média Final");
		colunaMediaFinal.put("readOnly", true);
		colunaMediaFinal.put("width", 70);
		listaColunas.add(colunaMediaFinal);

		ConfiguracaoNotaDisciplinaTD configNotaDisciplinaTD = this.obterConfigsNotaDisciplina(codDisciplina);

		List<DataMap> dadosProvas = new ArrayList<DataMap>();
		List<DataMap> dadosProvasTemp = null;
		// A docente on a discipline without automatic calculation sees only online provas.
		// Secretaria, or automatic calculation, sees all of them. Blocking is always requested.
		if (!configNotaDisciplinaTD.getCalculoAutomatico() && !secretaria) {
			dadosProvasTemp = this.listarProvasTurma(codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina,
					true, true);
		} else {
			dadosProvasTemp = this.listarProvasTurma(codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina,
					false, true);
		}

		// The filter keeps the order of dadosProvasTemp, not the order of the array. Codes with no
		// match are ignored. Returned codes are upper-cased, so the requested codes must be too.
		if (!Validacoes.ehNullOuVazio(provas)) {
			List<String> listaProvas = new ArrayList<String>();
			for (String prova : provas) {
				listaProvas.add(prova);
			}

			for (DataMap provaMap : dadosProvasTemp) {
				if (listaProvas.contains(provaMap.getString("codProva"))) {
					dadosProvas.add(provaMap);
				}
			}
		} else {
			dadosProvas = dadosProvasTemp;
		}

		for (DataMap mapProva : dadosProvas) {
			// mapEvento is keyed by the upper-cased prova code.
			Boolean visEventoProva = mapEvento.getBoolean(mapProva.getString("codProva"));
			Boolean readOnly;

			// A prova marked 'S' is read-only whatever the other checks would decide.
			if (mapProva.getString("BloquearEdicao").equals("S")) {
				readOnly = true;
			} else {
				readOnly = this.verificaSeProvaEhSomenteLeitura(foraPeriodo, visEventoProva, mapProva
						.getString("codProva"), mapProva.getString("formula"), mapProva.getDate("dataDivulgacao"),
						opcoesOnline.getDolOrientLancaNotafalta(), codDocente, mapProva.getLong("numFunc"), mapProva
								.getBoolean("ehRecuperacao"), turmaOrient, papelUsuario, mapProva.getBoolean("onLine"),
						TipoValidacao.consulta, true, secretaria);
			}

			DataMap colunaProva = new DataMap();
			// The "prova-" prefix plus the code must match the key the row data uses for this
			// prova's grade.
			colunaProva.put("nomeColuna", "prova-" + mapProva.get("codProva"));
			colunaProva.put("nomeVisualizacao", mapProva.get("codProva"));
			colunaProva.put("readOnly", readOnly);
			colunaProva.put("formula", mapProva.get("formula"));
			// 9 px per character with a 50 px minimum, for example "P1" gives 18, so 50, and a
			// 9-character code gives 81.
			int larguraColunaProva = mapProva.getString("codProva").length() * 9;
			colunaProva.put("width", larguraColunaProva > 50 ? larguraColunaProva : 50);

			// Offline provas are hidden from a docente but shown to secretaria.
			if (!mapProva.getBoolean("onLine") && !secretaria) {
				colunaProva.put("hidden", true);
			} else {
				colunaProva.put("hidden", false);
			}
			listaColunas.add(colunaProva);

			if (Validacoes.ehNullOuVazio(mapProva.get("formula"))) {
				opcoes.getComparecimentoProva().booleanValue();
			}

			if (opcoesOnline.getDolExibeDataNotas()) {
				DataMap colunaDataNota = new DataMap();
				colunaDataNota.put("nomeColuna", "dataNota-" + mapProva.get("codProva"));
				colunaDataNota.put("nomeVisualizacao", "Data");
				colunaDataNota.put("readOnly", true);
				colunaDataNota.put("width", 60);

				// Unlike the prova column, the date column is hidden for offline provas even for
				// secretaria.
				if (!mapProva.getBoolean("onLine")) {
					colunaDataNota.put("hidden", true);
				} else {
					colunaDataNota.put("hidden", false);
				}
				listaColunas.add(colunaDataNota);
			}
		}

		if ((Validacoes.ehNullOuVazio(subPeriodo) || subPeriodo.equals("TODOS"))
				&& (Validacoes.ehNullOuVazio(subDisciplina) || subDisciplina.equals("TODOS"))) {
			DataMap colunaMediaCA = new DataMap();
			colunaMediaCA.put("nomeColuna", "mediaCA");
			colunaMediaCA.put("nomeVisualizacao", "Média CA");
			colunaMediaCA.put("readOnly", true);
			colunaMediaCA.put("width", 65);
			listaColunas.add(colunaMediaCA);
		}

		// Zero-width hidden columns carry the row keys, so they stay with each row without being
		// displayed.
		DataMap colunaCodPessoa = new DataMap();
		colunaCodPessoa.put("nomeColuna", "codPessoa");
		colunaCodPessoa.put("nomeVisualizacao", "codPessoa");
		colunaCodPessoa.put("readOnly", true);
		colunaCodPessoa.put("width", 0);
		colunaCodPessoa.put("hidden", true);
		listaColunas.add(colunaCodPessoa);

		DataMap colunaCodTurma = new DataMap();
		colunaCodTurma.put("nomeColuna", "codTurma");
		colunaCodTurma.put("nomeVisualizacao", "codTurma");
		colunaCodTurma.put("readOnly", true);
		colunaCodTurma.put("width", 0);
		colunaCodTurma.put("hidden", true);
		listaColunas.add(colunaCodTurma);

		DataMap colunaCodDisciplina = new DataMap();
		colunaCodDisciplina.put("nomeColuna", "codDisciplina");
		colunaCodDisciplina.put("nomeVisualizacao", "codDisciplina");
		colunaCodDisciplina.put("readOnly", true);
		colunaCodDisciplina.put("width", 0);
		colunaCodDisciplina.put("hidden", true);
		listaColunas.add(colunaCodDisciplina);

		DataMap colunaAno = new DataMap();
		colunaAno.put("nomeColuna", "ano");
		colunaAno.put("nomeVisualizacao", "ano");
		colunaAno.put("readOnly", true);
		colunaAno.put("width", 0);
		colunaAno.put("hidden", true);
		listaColunas.add(colunaAno);

		DataMap colunaPeriodo = new DataMap();
		colunaPeriodo.put("nomeColuna", "periodo");
		colunaPeriodo.put("nomeVisualizacao", "periodo");
		colunaPeriodo.put("readOnly", true);
		colunaPeriodo.put("width", 0);
		colunaPeriodo.put("hidden", true);
		listaColunas.add(colunaPeriodo);

		DataMap colunaSituacaoTurma = new DataMap();
		colunaSituacaoTurma.put("nomeColuna", "situacaoTurma");
		colunaSituacaoTurma.put("nomeVisualizacao", "situacaoTurma");
		colunaSituacaoTurma.put("readOnly", true);
		colunaSituacaoTurma.put("width", 0);
		colunaSituacaoTurma.put("hidden", true);
		listaColunas.add(colunaSituacaoTurma);

		return listaColunas;
	}

	/**
	 * Método que retorna a lista de provas de uma turma/disciplina/ano/período com subPeríodo e subDisciplina.
	 * 
	 * @param codTurma
	 * @param codDisciplina
	 * @param ano
	 * @param periodo
	 * @param subPeriodo
	 * @param subDisciplina
	 * @param somenteOnLine
	 * @param pEPBloqueiaProva
	 * @return Lista de provas da turma
	 */
	@Override
	public List<DataMap> listarProvasTurma(String codTurma, String codDisciplina, Short ano, Byte periodo,
			String subPeriodo, String subDisciplina, Boolean somenteOnLine, Boolean pEPBloqueiaProva) {

		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		String sSQL = "";

		// A null flag is treated as false, so no staging is done.
		if (Validacoes.ehNullOuVazio(pEPBloqueiaProva)){
			pEPBloqueiaProva = false;
		}

		if (pEPBloqueiaProva){
			
			DataMap paramsRemove = new DataMap();
			
			String sessaoId = this.databaseUtil.getCurrentSPID();
			
			paramsRemove.put("sessionID", sessaoId);
			
			// Clears this session's staging rows first. The final query joins LY_VALIDA_PROVA by
			// session id, so leftover rows from an earlier call on the same session would mix into
			// the result.
			this.repositorio.executaSQL(" DELETE FROM Ly_valida_prova WHERE SESSAO_ID = :sessionID ", paramsRemove);

			// Flushes so the delete reaches the database before the new rows are saved and the
			// stored procedure runs.
			this.repositorio.flush();
			
			StringBuilder consultaProvasSimplificada = new StringBuilder();
			
			consultaProvasSimplificada.append("select UPPER(p.prova) as codProva, " + 
						"       p.DT_PROVA as dataProva, " +
						"       p.CLASSIFICACAO as CLASSIFICACAO " +
						"from LY_PROVA p " +
						"               left join LY_SUBDISCIPLINA sd " +
						"                     on p.disciplina = sd.disciplina and p.SUBDISCIPLINA = sd.SUBDISCIPLINA, " +
						"LY_DISCIPLINA d  " +
						"where p.DISCIPLINA = :codDisciplina " +
						"       and p.DISCIPLINA = d.DISCIPLINA " + 
						"       and p.TURMA = :codTurma " + 
						"       and p.ANO = :ano " +
						"       and p.SEMESTRE = :semestre ");
			
			if ( (somenteOnLine != null) && (somenteOnLine) ) {
				consultaProvasSimplificada.append(" and p.ON_LINE = 'S' ");
			}
			
			DataMap paramsProvasSimplif = new DataMap();
			paramsProvasSimplif.put("codTurma", codTurma);
			paramsProvasSimplif.put("codDisciplina", codDisciplina);
			paramsProvasSimplif.put("ano", ano);
			paramsProvasSimplif.put("semestre", periodo);
			
			if (!Validacoes.ehNullOuVazio(subPeriodo) && !"TODOS".equals(subPeriodo)) {
				consultaProvasSimplificada.append(" and p.SUBPERIODO = :subPeriodo ");
				paramsProvasSimplif.put("subPeriodo", new Byte(subPeriodo));
			}

			if (!Validacoes.ehNullOuVazio(subDisciplina) && !"TODOS".equals(subDisciplina)) {
				consultaProvasSimplificada.append(" and p.SUBDISCIPLINA = :subDisciplina ");
				paramsProvasSimplif.put("subDisciplina", subDisciplina);
			}

			List<DataMap> listaProvasAux = this.repositorio.buscarSqlMap(consultaProvasSimplificada.toString(), paramsProvasSimplif);

			// With no matching provas nothing is staged, and the final query returns an empty
			// list.
			if ((listaProvasAux != null )&& ( ! listaProvasAux.isEmpty()) ){

				for (DataMap mX : listaProvasAux){
					Ly_valida_prova auxInsercao = new Ly_valida_prova();
					auxInsercao.setCodigo(null);
					auxInsercao.setSessao_id(sessaoId);
					auxInsercao.setProva(mX.getString("codProva"));
					auxInsercao.setDt_prova(mX.getDate("dataProva"));
					auxInsercao.setClassificacao(mX.getString("Classificacao"));
					auxInsercao.setBloquear("N");
					auxInsercao.setDisciplina(codDisciplina);
					auxInsercao.setTurma(codTurma);
					auxInsercao.setAno(ano);
					auxInsercao.setSemestre(periodo);
					this.repositorio.save(auxInsercao);
				}
			}

			// The saved rows must be in the database before Bloqueia_prova runs, because the
			// procedure works on rows selected by session id.
			this.repositorio.flush();

			Bloqueia_prova.Params pars = new Bloqueia_prova.Params();
			pars.setP_sessao_id(sessaoId);
			// The procedure receives only the session id. The final query reads each staged row's
			// BLOQUEAR value back as BloquearEdicao.
			Bloqueia_prova.execute(this.repositorio, pars);

			// Uses an inner join on LY_VALIDA_PROVA, so only provas staged above for this session
			// are returned. Keep the staging filters (online, subperiodo, subdisciplina) in step
			// with the filters added below.
			sSQL = " Select UPPER(p.prova) as codProva, " +
					"        p.DT_DIVULGACAO as dataDivulgacao, " +
					"        p.FORMULA as formula, " +
					"        p.ON_LINE as onLine, " +
					"        p.NUM_FUNC as numFunc, " +
					"        p.NOME as nomeProva, " +
					"        p.NOTA_MAX as notaMax, " +
					"        ISNULL(p.E_RECUPERACAO, 'N') as ehRecuperacao, " +
					"        p.DT_PROVA as dataProva, " +
					"        d.AVAL_COMPETENCIA as avaliacaoPorCompetencia, " +
					"        p.SUBDISCIPLINA as subdisciplina, " +
					"        sd.DESCRICAO as descricaoSubdisciplina, " +
					"        vp.BLOQUEAR BloquearEdicao " +
					" From LY_PROVA p left join LY_SUBDISCIPLINA sd " +
					"                                              ON " +
					"                                                p.disciplina = sd.disciplina " +
					"                                                and p.SUBDISCIPLINA = sd.SUBDISCIPLINA " +
					"                  join LY_DISCIPLINA d " +
					"                                              ON " +
					"                                                p.DISCIPLINA = d.DISCIPLINA " +
					"                  join LY_VALIDA_PROVA vp " +
					"                                              ON " +
					"                                                vp.prova = p.prova " +
					"                                                and vp.SESSAO_ID = :sessionID " +
					" Where  p.DISCIPLINA = :codDisciplina " +
					"         and p.TURMA = :codTurma " +
					"         and p.ANO = :ano " +
					"         and p.SEMESTRE = :semestre ";
		} else {
			// Without staging, BloquearEdicao is the constant 'N', so callers can read the column
			// the same way on both paths.
			sSQL = " Select UPPER(p.prova) as codProva, " +
					"       p.DT_DIVULGACAO as dataDivulgacao, " +
					"       p.FORMULA as formula, " +
					"       p.ON_LINE as onLine, " +
					"       p.NUM_FUNC as numFunc, " +
					"       p.NOME as nomeProva, " +
					"       p.NOTA_MAX as notaMax, " +
					"       ISNULL(p.E_RECUPERACAO, 'N') as ehRecuperacao, " +
					"       p.DT_PROVA as dataProva, " +
					"       d.AVAL_COMPETENCIA as avaliacaoPorCompetencia, " +
					"       p.SUBDISCIPLINA as subdisciplina, " +
					"       sd.DESCRICAO as descricaoSubdisciplina, " +
					"       'N' BloquearEdicao " +
					" From LY_PROVA p left join LY_SUBDISCIPLINA sd " +
					"                                              ON " +
					"                                                p.disciplina = sd.disciplina " +
					"                                                and p.SUBDISCIPLINA = sd.SUBDISCIPLINA " +
					"                  join LY_DISCIPLINA d " +
					"                                              ON " +
					"                                                p.DISCIPLINA = d.DISCIPLINA " +
					"  Where p.DISCIPLINA = :codDisciplina " +
					"        and p.TURMA = :codTurma " +
					"        and p.ANO = :ano " +
					"        and p.SEMESTRE = :semestre ";
		}
		
		StringBuilder consultaProvas = new StringBuilder();
		consultaProvas.append(sSQL);

		if ( (somenteOnLine != null) && (somenteOnLine) ) {
			consultaProvas.append(" and p.ON_LINE = 'S' ");
		}
		
		DataMap paramsProvas = new DataMap();
		paramsProvas.put("codTurma", codTurma);
		paramsProvas.put("codDisciplina", codDisciplina);
		paramsProvas.put("ano", ano);
		paramsProvas.put("semestre", periodo);
		
		if (pEPBloqueiaProva) {
			// Must be the same session id used for staging, or the join finds no rows.
			String sessaoId = this.databaseUtil.getCurrentSPID();
			paramsProvas.put("sessionID", sessaoId);
		}
		
		if (!Validacoes.ehNullOuVazio(subPeriodo) && !"TODOS".equals(subPeriodo)) {
			consultaProvas.append(" and p.SUBPERIODO = :subPeriodo ");
			paramsProvas.put("subPeriodo", new Byte(subPeriodo));
		}

		if (!Validacoes.ehNullOuVazio(subDisciplina) && !"TODOS".equals(subDisciplina)) {
			consultaProvas.append(" and p.SUBDISCIPLINA = :subDisciplina ");
			paramsProvas.put("subDisciplina", subDisciplina);
		}

		// This order becomes the left-to-right order of the prova columns in the grade header.
		consultaProvas.append(" order by p.ORDEM, p.DT_PROVA ");

		List<DataMap> listaProvas = this.repositorio.buscarSqlMap(consultaProvas.toString(), paramsProvas);

		if (listaProvas != null && !listaProvas.isEmpty()) {
			for (DataMap m : listaProvas) {
				// Converts the 'S'/'N' columns to booleans, which callers read with getBoolean.
				// ehRecuperacao is never null here because of the ISNULL default.
				m.put("onLine", Formatador.formataBoolean(m.getString("onLine")));
				m.put("ehRecuperacao", Formatador.formataBoolean(m.getString("ehRecuperacao")));
			}
		}

		return listaProvas;
	}

	/**
	 * Builds the JPQL for a class's evaluations and grades. Optional columns and filters are
	 * appended according to the flags.
	 */
	private List<DataMap> listarProvasENotasTurma(String codTurma, String codDisciplina, Short ano, Byte periodo,
			String subPeriodo, String subDisciplina, Boolean exibeDataNotas, Boolean mostraComparecimento,
			Boolean ehOnline) {
		StringBuilder consultaProvasTurma = new StringBuilder("select "
				+ "n.id.aluno as codAluno, "
				+ "upper(p.id.prova) as prova , "
				+ "p.formula as formula, "
				+ "p.dataDivulgacao as dataDivulgacao ,"
				+ "p.docente.numFunc as numFunc, "
				+ "p.nome as nomeProva ,"
				+ "p.notaMax as notaMax, "
				+ "isnull(p.ehRecuperacao,'N') as ehRecuperacao ");
		// This flag is unboxed directly, so callers must pass a non-null value. exibeDataNotas
		// below is null-checked instead.
		if (mostraComparecimento) {
			consultaProvasTurma.append(" ,n.compareceu as compareceu ");
		}
		if (exibeDataNotas != null && exibeDataNotas) {
			consultaProvasTurma.append(" ,n.data as data ");
		}
		consultaProvasTurma.append(" ,n.conceito as conceito  ");
		consultaProvasTurma.append("  from ");
		consultaProvasTurma.append("    Prova p ");
		consultaProvasTurma.append("    join p.notas n ");
		consultaProvasTurma.append("  where p.id.turma = :codTurma ");
		consultaProvasTurma.append("  and p.id.disciplina = :codDisciplina ");
		consultaProvasTurma.append("  and p.id.ano = :ano ");
		consultaProvasTurma.append("  and p.id.semestre = :semestre ");
		// A null ehOnline counts as true, so only online evaluations are listed. Only an explicit
		// false includes offline ones as well.
		if (Validacoes.ehNullOuVazio(ehOnline) || ehOnline) {
			consultaProvasTurma.append("  and p.onLine = true ");
		}
		DataMap paramsProvasTurma = new DataMap();
		paramsProvasTurma.put("ano", ano);
		paramsProvasTurma.put("semestre", periodo);
		paramsProvasTurma.put("codDisciplina", codDisciplina);
		paramsProvasTurma.put("codTurma", codTurma);
		if (!Validacoes.ehNullOuVazio(subPeriodo) && !subPeriodo.equalsIgnoreCase("TODOS")) {
			consultaProvasTurma.append(" and p.codSubPeriodo = :subPeriodo ");
			paramsProvasTurma.put("subPeriodo", new Byte(subPeriodo));
		}
		if (!Validacoes.ehNullOuVazio(subDisciplina) && (subPeriodo != null && !subPeriodo.equalsIgnoreCase("TODOS"))) {
			consultaProvasTurma.append(" and p.subdisciplina.id.subdisciplina = :subDisciplina ");
			paramsProvasTurma.put("subDisciplina", subDisciplina);
		}
		// Rows come back grouped by student, one row per evaluation with a grade.
		consultaProvasTurma.append("  order by n.id.aluno ");
		return repositorio.buscarJPQLMap(consultaProvasTurma.toString(), paramsProvasTurma);
	}

	@Override
	public List<DataMap> listarNotas(String codTurma, String codDisciplina, Short ano, Byte semestre,
			List<String> listaCodigosAlunos, List<String> listaCodigosProvas) {
		// All missing fields are gathered and reported in a single exception rather than failing
		// on the first.
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT n.DISCIPLINA as disciplina, n.TURMA as turma, n.ANO as ano, n.SEMESTRE as semestre, n.ALUNO as aluno");
		consulta.append(", n.PROVA as prova, n.CONCEITO as conceito, n.ORDEM as ordem, n.FORMULARIO as formulario");
		consulta.append(", n.DATA as data, n.COMPARECEU as compareceu ");
		consulta.append("FROM LY_NOTA n ");
		consulta.append("WHERE n.TURMA = :codTurma AND n.DISCIPLINA = :codDisciplina AND n.ANO = :ano AND n.SEMESTRE = :semestre ");
		Map<String, Object> pars = new HashMap<>();
		pars.put("codTurma", codTurma);
		pars.put("codDisciplina", codDisciplina);
		pars.put("ano", ano);
		pars.put("semestre", semestre);
		// Null or empty lists add no filter, so every student or evaluation of the class is
		// returned.
		if (listaCodigosAlunos != null || listaCodigosProvas != null) {
			// the WHERE clause already has conditions, so each filter starts with AND
			boolean maisDeUmParametro = true; 
			if (listaCodigosAlunos != null && !listaCodigosAlunos.isEmpty()) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				// One named parameter is created per code, e.g. three students give "n.ALUNO in
				// (:codAluno0, :codAluno1, :codAluno2)".
				String codigosAlunos = ":codAluno0";
				pars.put("codAluno0", listaCodigosAlunos.get(0));
				for (int i = 1; i < listaCodigosAlunos.size(); i++) {
					codigosAlunos = new StringBuilder(codigosAlunos).append(", :codAluno").append(i).toString();
					pars.put("codAluno" + i, listaCodigosAlunos.get(i));
				}
				consulta.append(new StringBuilder("n.ALUNO in (").append(codigosAlunos).append(") ").toString());
				maisDeUmParametro = true;				
			}
			if (listaCodigosProvas != null && !listaCodigosProvas.isEmpty()) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				String codigosProvas = ":codProva0";
				pars.put("codProva0", listaCodigosProvas.get(0));
				for (int i = 1; i < listaCodigosProvas.size(); i++) {
					codigosProvas = new StringBuilder(codigosProvas).append(", :codProva").append(i).toString();
					pars.put("codProva" + i, listaCodigosProvas.get(i));
				}
				consulta.append(new StringBuilder("n.PROVA in (").append(codigosProvas).append(") ").toString());
				maisDeUmParametro = true;				
			}			
		}
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	@Override
	public List<DataMap> listarAvaliacoes(String codTurma, String codDisciplina, Short ano, Byte semestre) {
		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT p.DISCIPLINA as disciplina, p.TURMA as turma, p.ANO as ano, p.SEMESTRE as semestre, p.PROVA as prova");
		consulta.append(", p.NOME as nome, p.DT_DIVULGACAO as dt_divulgacao, p.DT_PROVA as dt_prova, p.DT_MAX_REVISAO as dt_max_revisao");
		consulta.append(", p.CLASSIFICACAO as classificacao, p.E_OFICIAL as e_oficial, p.FORMULA as formula, p.ORDEM as ordem");
		consulta.append(", p.SUBPERIODO as subperiodo, p.ON_LINE as on_line, p.NUM_FUNC as num_func, p.DT_INICIO as dt_inicio");
		consulta.append(", p.DT_LIMITE as dt_limite, p.COMPLEMENTO as complemento, p.PODE_ALTERAR_FORMULA as pode_alterar_formula");
		consulta.append(", p.NOTA_MAX as nota_max, p.RESULT_NULO as result_nulo, p.E_RECUPERACAO as e_recuperacao");
		consulta.append(", p.NOTA_BASE_REC as nota_base_rec, p.E_PROVA_BASE_REC as e_prova_base_rec"); 
		consulta.append(", p.PROVA_BASE_RECUPERACAO as prova_base_recuperacao, p.SUBDISCIPLINA as subdisciplina");
		consulta.append(", p.DATA_DIVULGACAO_AOL as data_divulgacao_aol, p.SIMULADO as simulado"); 
		consulta.append(",  p.FL_FIELD_01 FL_FIELD_01, " + 
						" p.FL_FIELD_02 FL_FIELD_02, " + 
						" p.FL_FIELD_03 FL_FIELD_03, " + 
						" p.FL_FIELD_04 FL_FIELD_04, " + 
						" p.FL_FIELD_05 FL_FIELD_05, " + 
						" p.FL_FIELD_06 FL_FIELD_06, " + 
						" p.FL_FIELD_07 FL_FIELD_07, " + 
						" p.FL_FIELD_08 FL_FIELD_08, " + 
						" p.FL_FIELD_09 FL_FIELD_09, " + 
						" p.FL_FIELD_10 FL_FIELD_10 ");
		consulta.append(" FROM LY_PROVA p ");
		// With every filter null, the whole table is returned without a WHERE clause.
		if (codTurma == null && codDisciplina == null && ano == null && semestre == null)
			return repositorio.buscarSqlMap(consulta.toString());
		Map<String, Object> pars = new HashMap<>();
		boolean maisDeUmParametro = false; //Alterar para true caso seja usado a partir da segunda condição
		// WHERE is added only when at least one filter is present. The first condition is
		// therefore written without AND.
		consulta.append("WHERE ");
		if (codTurma != null) {
			if (maisDeUmParametro)
				consulta.append("AND ");
			consulta.append("p.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
			maisDeUmParametro = true;
		}
		if (codDisciplina != null) {
			if (maisDeUmParametro)
				consulta.append("AND ");
			consulta.append("p.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
			maisDeUmParametro = true;
		}
		if (ano != null) {
			if (maisDeUmParametro)
				consulta.append("AND ");
			consulta.append("p.ANO = :ano ");
			pars.put("ano", ano);
			maisDeUmParametro = true;
		}
		if (semestre != null) {
			if (maisDeUmParametro)
				consulta.append("AND ");
			consulta.append("p.SEMESTRE = :semestre ");
			pars.put("semestre", semestre);
			maisDeUmParametro = true;
		}
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	// Retorna ConceitoTD
	@Override
	public List<ConceitoTD> listarDetalhesGrupoConceito(String grupoConceito, String conceito) {
		if (Validacoes.ehNullOuVazio(grupoConceito)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Grupo de Conceito"));
		}
		StringBuilder consultaConceitos = new StringBuilder(""
				+ "select "
				+ "  c.id.conceito as conceito, "
				+ "c.nota as nota, "
				+ "c.valorMinimo as valorMinimo, "
				+ "   c.valorMaximo as valorMaximo, "
				+ "c.descricao as descricao "
				+ " from Conceito c "
				+ " where c.id.grupo = :grupoConceito ");

		DataMap paramsConceitos = new DataMap();
		paramsConceitos.put("grupoConceito", grupoConceito);

		if (conceito != null) {
			// A numeric value is matched against the concept's grade as a BigDecimal, e.g. "8.5".
			// Anything else is matched against the concept code.
			if (Validacoes.ehNumerico(conceito)) {
				consultaConceitos.append(" and c.nota = :conceito");
				paramsConceitos.put("conceito", new BigDecimal(conceito));
			} else {
				consultaConceitos.append("and c.id.conceito = :conceito");
				paramsConceitos.put("conceito", conceito);
			}
		}
		consultaConceitos.append(" order by conceito asc ");
		return repositorio.buscarJPQLDTO(consultaConceitos.toString(), paramsConceitos, ConceitoTD.class);

	}

	@Override
	public ConfiguracaoNotaDisciplinaTD obterConfigsNotaDisciplina(String codDisciplina) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");

		// Decimal places default to 0 when the discipline leaves them unset.
		StringBuilder consulta = new StringBuilder(""
				+ "select "
				+ "  isnull(d.qtdCasasDecimaisDaNota,0) as casasDecimaisNota, "
				+ "   isnull(d.qtdCasasDecimaisDaMediaFinal,0) as casasDecimaisMedia, "
				+ "   d.truncaMedia as truncaMedia, "
				+ "d.grupoConceitoByGrupoNota.grupo as grupoNota, "
				+ "   d.grupoConceitoByGrupoMedia.grupo as grupoMedia, "
				+ "d.notaMax as notaMax, "
				+ "   d.notaMaxMedia as notaMaxMedia "
				+ "from Disciplina d "
				+ "where d.disciplina = :codDisciplina ");
		DataMap params = new DataMap();
		params.put("codDisciplina", codDisciplina);
		ConfiguracaoNotaDisciplinaTD config = (ConfiguracaoNotaDisciplinaTD) repositorio.buscarResultadoUnicoDTO(consulta.toString(), params,  ConfiguracaoNotaDisciplinaTD.class);

		// Null when the discipline does not exist. The online options are consulted only for a
		// found discipline.
		if (config != null) {
			OpcoesOnline oo = servicoOpcoesOnline.obterOpcoesOnline();			
			if (!Validacoes.ehNullOuVazio(oo.getDolNaoComparecimentoLancNota())) {
				config.setChaveNaoComparecimento(oo.getDolNaoComparecimentoLancNota());
			} else {
				// "NC" is the no-attendance key used when the online options define none.
				config.setChaveNaoComparecimento("NC");
			}
			if (!Validacoes.ehNullOuVazio(oo.getDolCalculaNotaAutom())) {
				config.setCalculoAutomatico(oo.getDolCalculaNotaAutom());
			} else {
				// Automatic calculation stays off unless the online options turn it on.
				config.setCalculoAutomatico(false);
			}
		}
		return config;

	}



	@EP
	private void alterarNotasDaTurmaEP(
			Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo, 
			PapelUsuario papelUsuario, AlunosProvasNotasTD alunoNotasTD) {
	}

	@Override
	@Transactional(readOnly = false)
	public void alterarNotasDoAluno(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo,
			PapelUsuario papelUsuario, AlunosProvasNotasTD alunoNotasTD, Boolean foraPeriodo, DataMap mapEvento,
			Boolean turmaOrient, ConfiguracaoNotaDisciplinaTD configDisciplina, DataMap configsProvas, boolean secretaria) {
		// Secretaria calls need neither a docente nor a role. Those values are passed on
		// unchecked.
		if (!secretaria) {
			if (Validacoes.ehNullOuVazio(codDocente)) {
				throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Docente"));
			}
			if (Validacoes.ehNullOuVazio(papelUsuario)) {
				throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Papel do Usuário"));
			}
		}
		if (Validacoes.ehNullOuVazio(codTurma)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Turma"));
		}
		if (Validacoes.ehNullOuVazio(codDisciplina)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Disciplina"));
		}
		if (Validacoes.ehNullOuVazio(ano)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Ano"));
		}
		if (Validacoes.ehNullOuVazio(periodo)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Período"));
		}
		if (alunoNotasTD == null || alunoNotasTD.isEmpty()) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("TD de aluno e notas"));
		}
		LyceumException exception = new LyceumException();
		// The orientador lookup runs only for docente calls and only when the caller did not
		// supply the answer.
		if(!secretaria && turmaOrient == null){
			turmaOrient = servicoTurma.verificarSeDocenteEhOrientadorDaTurma(codDocente, codTurma);
		}
		
		OpcoesOnline oo = servicoOpcoesOnline.obterOpcoesOnline();
		oo.getDolOrientLancaNotafalta();

		// foraPeriodo must be resolved first because the event lookup below depends on it.
		if (foraPeriodo == null) {
			foraPeriodo = verificaPeriodoDigitacaoNotasCurso(codTurma, codDisciplina, ano, periodo);
		}

		if (mapEvento == null) {
			mapEvento = servicoEvento.verValEventoNotas(TipoEvento.Evento6, ano, periodo, codTurma, codDisciplina, foraPeriodo);
		}

		String codAluno= "";
		String codProva = "";
		String conceito = "";
		Boolean compareceu = null;

		codAluno = alunoNotasTD.getCodAluno();

		for (DataMap notaMap : alunoNotasTD.getListaProvasENotas()) {
			codProva = notaMap.getString("codProva");
			conceito = notaMap.getString("conceito");

			@SuppressWarnings("unused")
			Boolean visEventoProva = (Boolean) mapEvento.get(codProva);

			// A numeric grade written with a decimal comma is normalised before validation and
			// storage, e.g. "7,5" becomes "7.5". Only the first comma is replaced.
			if (Validacoes.ehNumerico(conceito) && conceito.contains(",")) {
				conceito = conceito.replaceFirst(",", "\\.");
			}

			compareceu = notaMap.getBoolean("compareceu");

			DataMap configsProva = null;
			if (configsProvas != null) {
				configsProva = (DataMap) configsProvas.get(codProva);
			}


			// Validation failures are collected per evaluation and student, and the loop goes on.
			// The write below still runs for that evaluation, and the collected messages are
			// thrown only after every evaluation has been processed.
			try {

				ep_APRI_ly_nota(codTurma, codDisciplina, ano, periodo, codProva, codAluno, conceito, compareceu);
				validaProvaNota(codAluno, codProva, codTurma, codDisciplina, ano, periodo, conceito, configDisciplina, configsProva);
				

			} catch (LyceumException e) {
				exception.addMessage(e.getMessage(), "prova-" + codProva, codAluno);
			}

			// A connection is taken from the repository for each evaluation. The existence check
			// and the write share it.
			Connection con = repositorio.getConnection();
			try {
				if (verificaSeExisteNota(codAluno, codTurma, codDisciplina, codProva, ano, periodo, con)) {

					// An empty grade on an existing record removes it. The old row is read before
					// the delete so the principal class's copies can still be located and removed.
					if (Validacoes.ehNullOuVazio(conceito)) {

						// an empty grade removes the existing record
						 Ly_nota notaOld = servicoNotaDAO.obter(codAluno, codDisciplina, codTurma, ano, periodo, codProva);
						 
						deleteNota(codAluno, codTurma, codDisciplina, codProva, ano, periodo, con);
						
						removeNotasTurmaPrincipal(notaOld);

					} else {

						// compareceu maps to "S" or "N". When it is null, the column is written as
						// null.
						String compareceuStr = null;
						if(compareceu != null && compareceu)
							compareceuStr = "S";
						else if (compareceu != null && !compareceu)
							compareceuStr = "N";
						
						updateNota(conceito, compareceuStr, codAluno, codTurma, codDisciplina, codProva, ano, periodo, con);
						
						// The row is re-read after the update so the principal class receives the
						// stored values, not the raw input.
						Ly_nota nova = servicoNotaDAO.obter(codAluno, codDisciplina, codTurma, ano, periodo, codProva);
						
						atualizaNotasTurmaPrincipal(nova); 
						
					}
					if(oo.getDolEnviarEmailsLancNotas() != null && oo.getDolEnviarEmailsLancNotas()){
					}
				} else {
					// With no existing record, an empty grade writes nothing.
					if (!Validacoes.ehNullOuVazio(conceito)) {
						insertNota(codAluno, codDisciplina, codTurma, ano, periodo, codProva, conceito, compareceu,	con);
						
						 Ly_nota nova = servicoNotaDAO.obter(codAluno, codDisciplina, codTurma, ano, periodo, codProva);
						
						atualizaNotasTurmaPrincipal(nova); 
						
						if(oo.getDolEnviarEmailsLancNotas() != null && oo.getDolEnviarEmailsLancNotas()){
						}
					}
				}
			} catch (Exception e) {
				// Any failure while reading or writing a grade is wrapped and aborts the remaining
				// evaluations. Collected validation messages are not reported in that case.
				throw new RuntimeException(e);
			}
		}
		if (!exception.isEmpty())
		{
			throw exception;
		}
		
		// Reached only when every evaluation passed validation.
		alterarNotasDaTurmaEP(codDocente, codTurma, codDisciplina, ano, periodo, papelUsuario, alunoNotasTD);
	}
	
	@Override
	public DataMap obterNotaPorId(String codAluno, String codTurma, String codDisciplina, String codProva, Short ano, Byte periodo, Connection con) {
		final String sql = "select ALUNO, DISCIPLINA, TURMA, ANO, SEMESTRE, "
				+ " PROVA, ORDEM, FORMULARIO, DATA, COMPARECEU, CONCEITO "
				+ "from ly_nota "
				+ "where aluno = ?"
				+ " and turma = ?"
				+ " and disciplina = ?"
				+ " and prova = ?"
				+ " and ano = ?"
				+ " and semestre = ?";

		// Stays null when no grade row matches the key.
		DataMap retorno = null;

		try {
			PreparedStatement stmt = con.prepareStatement(sql);
			stmt.setString(1, codAluno);
			stmt.setString(2, codTurma);
			stmt.setString(3, codDisciplina);
			stmt.setString(4, codProva);
			// setObject is used for the Short and Byte key parts, which keeps their boxed types.
			stmt.setObject(5, ano);
			stmt.setObject(6, periodo);
			ResultSet rs = stmt.executeQuery();

			if(rs.next()) {
				retorno = new DataMap();
				retorno.put("codAluno", rs.getString("ALUNO"));
				retorno.put("codDisciplina", rs.getString("DISCIPLINA"));
				retorno.put("codTurma", rs.getString("TURMA"));
				// For SQL NULL, JDBC getShort, getByte and getLong return 0, so a missing ORDEM or
				// FORMULARIO reads as 0.
				retorno.put("ano", rs.getShort("ANO"));
				retorno.put("semestre", rs.getByte("SEMESTRE"));
				retorno.put("codProva", rs.getString("PROVA"));
				retorno.put("ordem", rs.getShort("ORDEM"));
				retorno.put("formulario", rs.getLong("FORMULARIO"));	
				retorno.put("data", rs.getDate("DATA"));
				// The stored COMPARECEU text is converted to a Boolean for callers.
				retorno.put("compareceu", Formatador.formataBoolean(rs.getString("COMPARECEU")));
				retorno.put("conceito", rs.getString("CONCEITO"));
				
				return retorno;
			}

		} catch (SQLException e) {
			throw new LyceumException(e);
		}

		return retorno;
	}
	
	@Override
	public Boolean verificaSeExisteNota(String codAluno, String codTurma, String codDisciplina, String codProva,
			Short ano, Byte periodo, Connection con) {
		// Only the existence of a row matters, so a constant is selected instead of columns.
		final String sql = "select 1 "
				+ "from ly_nota "
				+ "where aluno = ?"
				+ " and turma = ?"
				+ " and disciplina = ?"
				+ " and prova = ?"
				+ " and ano = ?"
				+ " and semestre = ?";
		try {
			PreparedStatement stmt = con.prepareStatement(sql);
			stmt.setString(1, codAluno);
			stmt.setString(2, codTurma);
			stmt.setString(3, codDisciplina);
			stmt.setString(4, codProva);
			stmt.setObject(5, ano);
			stmt.setObject(6, periodo);
			ResultSet rs = stmt.executeQuery();

			if(rs.next()) {
				rs.close();
				stmt.close();
				return true;
			}

		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		return false;
	}

    private void deleteNota(String codAluno, String codTurma,
            String codDisciplina, String codProva, Short ano, Byte periodo,
            Connection con) {
        // The key columns match ly_nota's primary key; periodo is bound to the semestre column.
        String sql = new StringBuilder(" delete ly_nota ")
                .append(" where aluno = ?")
                .append(" and turma = ?")
                .append(" and disciplina = ?")
                .append(" and prova = ?")
                .append(" and ano = ?")
                .append(" and semestre = ?")
                .toString();
        try {
            PreparedStatement stmtUpdate = con.prepareStatement(sql);
            stmtUpdate.setString(1, codAluno);
            stmtUpdate.setString(2, codTurma);
            stmtUpdate.setString(3, codDisciplina);
            stmtUpdate.setString(4, codProva);
            stmtUpdate.setObject(5, ano);
            stmtUpdate.setObject(6, periodo);
            stmtUpdate.executeUpdate();
            stmtUpdate.close();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public void updateNota(String conceito, String compareceu, String codAluno,
            String codTurma, String codDisciplina, String codProva, Short ano,
            Byte periodo, Connection con) {
        Date data = new Date();
        String sql = new StringBuilder(" update ly_nota set conceito = ?")
                .append(", compareceu = ?").append(", data = ?")
                .append(" where aluno = ?")
                .append(" and turma = ?")
                .append(" and disciplina = ?")
                .append(" and prova = ?")
                .append(" and ano = ?")
                .append(" and semestre = ?")
                .toString();
        try {
            PreparedStatement stmtUpdate = con.prepareStatement(sql);
            stmtUpdate.setString(1, conceito);
            stmtUpdate.setString(2, compareceu);
            stmtUpdate.setString(3, DataUtil.dataHorarioFormatadaSql(data));
            stmtUpdate.setString(4, codAluno);
            stmtUpdate.setString(5, codTurma);
            stmtUpdate.setString(6, codDisciplina);
            stmtUpdate.setString(7, codProva);
            stmtUpdate.setObject(8, ano);
            stmtUpdate.setObject(9, periodo);
            // The affected row count is ignored, so a key with no matching row changes nothing and
            // raises no error.
            stmtUpdate.executeUpdate();
            stmtUpdate.close();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void insertNota(String codAluno, String codDisciplina,
            String codTurma, Short ano, Byte periodo, String codProva,
            String conceito, Boolean compareceu, Connection con) {
        // A null Boolean is stored as absent ("N").
        String strCompareceu = "N";
        if ((compareceu != null) && (compareceu)) {
            strCompareceu = "S";
        }
        // The timestamp comes from the database clock here, while updateNota sends the application
        // clock as a formatted string.
        String sql = new StringBuilder("insert into ly_nota(aluno, disciplina, turma, ano, semestre, prova, conceito, data, compareceu) ")
                .append(" values(?, ?, ?, ?, ?, ?, ?, ")
                .append("getDate(), ?)")
                .toString();

        try {
            PreparedStatement stmtInsert = con.prepareStatement(sql);
            stmtInsert.setString(1, codAluno);
            stmtInsert.setString(2, codDisciplina);
            stmtInsert.setString(3, codTurma);
            stmtInsert.setObject(4, ano);
            stmtInsert.setObject(5, periodo);
            stmtInsert.setString(6, codProva);
            stmtInsert.setString(7, conceito);
            stmtInsert.setString(8, strCompareceu);
            stmtInsert.executeUpdate();
            stmtInsert.close();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @Transactional
    public void manterNotas(List<DataMap> listaNotasMap) {

        // A null or empty list is rejected before any item is processed.
        Validacoes
                .validarObjetoNuloOuVazio(listaNotasMap,
                        "aonline.infoPessoais.nota.manutencao.dados.nao.informados");

        LyceumException lyceumException = new LyceumException();
        for (DataMap notaMap : listaNotasMap) {
            Ly_nota nota = new Ly_nota();
            ConversorMapEntidade.mapParaEntidade(notaMap, nota);

            String codProva, codAluno, codDisciplina, codTurma;
            Short ano;
            Byte periodo;

            codProva = nota.getProva();
            codAluno = nota.getAluno();
            ano = nota.getAno();
            periodo = nota.getSemestre();
            codDisciplina = nota.getDisciplina();
            codTurma = nota.getTurma();

            try {
                // A null conceito means "delete this grade". The record must exist, or removerNota
                // throws and its message is collected with the others.
                if (nota.getConceito() == null) {
                    removerNota(ano, periodo, codDisciplina, codTurma, codProva, codAluno);
                    continue;
                }

                // Default attendance: an empty conceito counts as absent ("N"), any other value as
                // present ("S").
                if (nota.getCompareceu() == null) {
                    if (Validacoes.ehNullOuVazio(nota.getConceito())) {
                        nota.setCompareceu("N");
                    } else {
                        nota.setCompareceu("S");
                    }
                }
                if (nota.getData() == null) {
                    nota.setData(servicoData.getDataHoraCorrenteDate());
                }

                // An existing key is updated from the raw map, so the compareceu and data defaults
                // set on nota above are applied only to new records.
                if (repositorio.existeId(new Ly_notaId(codAluno, codDisciplina, codTurma, ano, periodo, codProva),
                        Ly_nota.class)) {
                    alterarNota(notaMap);
                } else {
                    cadastrarNota(nota);
                }
            } catch (LyceumException e) {
                // Every item is attempted. Failures are gathered so that all messages are raised
                // together at the end instead of stopping at the first one.
                lyceumException.addMessage(e.getMessage());
            }
        }
        Validacoes.lancarLyceumException(lyceumException);
    }

    @Override
    @Transactional
    public void cadastrarNota(Ly_nota nota) {
        Validacoes
                .validarObjetoNuloOuVazio(nota,
                        "aonline.infoPessoais.nota.cadastro.dados.nao.informados");

        String codProva, codAluno, codDisciplina, codTurma;
        Short ano;
        Byte periodo;

        codProva = nota.getProva();
        codAluno = nota.getAluno();
        ano = nota.getAno();
        periodo = nota.getSemestre();
        codDisciplina = nota.getDisciplina();
        codTurma = nota.getTurma();

        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(codProva,
                "Código da Avaliação", lyceumException);
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno",
                lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(periodo, "Período",
                lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina,
                "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma",
                lyceumException);

        Validacoes.lancarLyceumException(lyceumException);

        // A duplicate key is rejected before the more expensive student, turma and prova lookups.
        if (repositorio.existeId(new Ly_notaId(codAluno, codDisciplina, codTurma, ano, periodo, codProva),
                Ly_nota.class)) {
            throw new LyceumException(MensagemLyceum.getReplace
                    ("aonline.infoPessoais.nota.ja.cadastrada", new Object[]{codProva, codAluno}));
        }
        validarCamposNota(nota);

        // The student must be enrolled in this exact disciplina, turma, ano and semestre.
        Ly_matricula matricula = (Ly_matricula) repositorio.buscarPorId(
                new Ly_matriculaId(codAluno, codDisciplina, codTurma, ano, periodo),
                Ly_matricula.class);

        Validacoes.validarObjetoNuloOuVazio(matricula,
                "aonline.infoPessoais.nota.aluno.nao.matriculado.na.turma", new Object[]{codAluno, codTurma});

        // Students with these enrolment situations cannot receive a grade.
        if (matricula.getSit_matricula().equals("Dispensado") ||
                matricula.getSit_matricula().equals("Espera")) {
            throw new LyceumException(MensagemLyceum.getReplace
                    ("aonline.infoPessoais.nota.aluno.dispensado.ou.emEspera", new Object[]{codAluno}));
        }
        repositorio.inserir(nota);
    }

    @Override
    @Transactional
    public void alterarNota(DataMap notaMap) {
        Validacoes
                .validarObjetoNuloOuVazio(notaMap,
                        "aonline.infoPessoais.nota.alteracao.dados.nao.informados");

        String codProva, codAluno, codDisciplina, codTurma;
        Short ano;
        Byte periodo;

        codProva = notaMap.getString("prova");
        codAluno = notaMap.getString("aluno");
        ano = notaMap.getShort("ano");
        periodo = notaMap.getByte("semestre");
        codDisciplina = notaMap.getString("disciplina");
        codTurma = notaMap.getString("turma");

        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(codProva,
                "Código da Avaliação", lyceumException);
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno",
                lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(periodo, "Período",
                lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina,
                "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma",
                lyceumException);
        Validacoes.lancarLyceumException(lyceumException);

        Ly_nota nota = (Ly_nota) repositorio.buscarPorId(
                new Ly_notaId(codAluno, codDisciplina, codTurma, ano, periodo, codProva), Ly_nota.class);
        Validacoes
                .validarObjetoNuloOuVazio(nota, "validacoes.nota.nao.existe",
                        new Object[]{codProva, codAluno});

        // The map is copied onto a detached instance, so a validation failure leaves the loaded
        // record unchanged. The flush writes immediately, so database errors surface inside this
        // call.
        repositorio.detatch(nota);
        ConversorMapEntidade.mapParaEntidade(notaMap, nota);
        validarCamposNota(nota);

        repositorio.merge(nota);
        repositorio.flush();
    }

    @Override
    @Transactional
    public void removerNota(Short ano, Byte periodo, String codDisciplina, String codTurma, String codProva,
            String codAluno) {

        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(codProva,
                "Código da Avaliação", lyceumException);
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno",
                lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(periodo, "Período",
                lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina,
                "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma",
                lyceumException);


        Validacoes.lancarLyceumException(lyceumException);

        Ly_nota nota = (Ly_nota) repositorio.buscarPorId(
                new Ly_notaId(codAluno, codDisciplina, codTurma, ano, periodo, codProva), Ly_nota.class);
        Validacoes
                .validarObjetoNuloOuVazio(nota, "validacoes.nota.nao.existe",
                        new Object[]{codProva, codAluno});

        repositorio.remover(nota);

    }

    private void validarCamposNota(Ly_nota nota) {
        LyceumException lyceumException = new LyceumException();

        // The student is checked only when a code is present; turma and prova are always checked.
        if (nota.getAluno() != null) {
            Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(nota.getAluno(), Ly_aluno.class),
                    "validacoes.aluno.nao.existe", new Object[]{nota.getAluno()}, lyceumException);
        }

        // The prova lookup runs only when the turma exists, so a missing turma is not also
        // reported as a missing prova.
        if (Validacoes.validarObjetoNuloOuVazio(
                repositorio.buscarPorId(new Ly_turmaId(nota.getDisciplina(), nota.getTurma(),
                        nota.getAno(), nota.getSemestre()), Ly_turma.class),
                "validacoes.turma.nao.existe", new Object[]{nota.getTurma(), nota.getDisciplina(),
                nota.getAno(), nota.getSemestre()}, lyceumException)) {
            Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(
                    new Ly_provaId(nota.getDisciplina(), nota.getTurma(),
                            nota.getAno(), nota.getSemestre(), nota.getProva()), Ly_prova.class),
                    "validacoes.prova.nao.existe",
                    new Object[]{nota.getProva(), nota.getTurma(), nota.getDisciplina(),
                            nota.getAno(), nota.getSemestre()}, lyceumException);
        }

        // Missing student, turma or prova are reported first; validaProvaNota runs only when all
        // three exist.
        Validacoes.lancarLyceumException(lyceumException);
        validaProvaNota(nota.getAluno(), nota.getProva(), nota.getTurma(), nota.getDisciplina(),
                nota.getAno(), nota.getSemestre(), nota.getConceito(), null, null);
    }

    @Override
    public void cadastrarTrabalhoLocalmente(String codAluno, Short ano, Byte periodo, String codDisciplina
            , String codTurma, String codProva, ArquivoUploadTD arquivo) {

        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código dad Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codProva, "Código da Avaliação");
        Validacoes.validarCampoObrigatorio(arquivo, "Arquivo do Trabalho");

        String localTrabalho = null;
        localTrabalho = obterLocalTrabalhoDaProva(ano, periodo, codDisciplina, codTurma, codProva);
        Validacoes.validarObjetoNuloOuVazio(localTrabalho,
                "aonline.infoPessoais.provaTrabalho.localTrabalho.nao.cadastrado");
        // The configured location must already exist as a directory; it is never created here.
        if (!new File(localTrabalho).isDirectory()) {
            throw new LyceumException(MensagemLyceum.get
                    ("aonline.infoPessoais.provaTrabalho.localTrabalho.invalido"));
        }
        try {
            // Key prefix that ties a stored file to one student and one assessment. It must stay
            // character-for-character identical to the prefixes built in obterArquivoLocalTrabalho
            // and existeTrabalhoSubmetidoDoAluno, or files will stop being found. Example: aluno
            // "A1", ano 2020, periodo 1, disciplina "MAT", turma "T1", prova "P1" gives
            // "A1_2020_1_MAT_T1_P1_".
            String nomeArquivoLocal = codAluno + "_" + ano.toString() + "_" + periodo.toString() +
                    "_" + codDisciplina + "_" + codTurma + "_" + codProva + "_";
            // a new submission replaces any earlier file of the same student for this assessment
            if (existeTrabalhoSubmetidoDoAluno(codAluno, ano, periodo, codDisciplina, codTurma, codProva)) {
                File diretorioTrabalhos = new File(localTrabalho);
                File[] listaTrabalhos = diretorioTrabalhos.listFiles();
                for (File trabalho : listaTrabalhos) {
                    if (trabalho.getName().startsWith(nomeArquivoLocal)) {
                        // Earlier files are deleted before the new one is written, so if the write
                        // below fails, no file is left for this key.
                        trabalho.delete();
                    }
                }
            }

            LOG.log(Level.WARNING, new StringBuilder("Local do Trabalho: ").append(localTrabalho)
                    .append("\\").append(nomeArquivoLocal).append(arquivo.getNomeArquivo()).toString());
            // The path is joined with a backslash separator, matching the logged value above.
            File arquivoDestino = new File(localTrabalho + "\\" +
                    nomeArquivoLocal + arquivo.getNomeArquivo());
            // The destination's canonical parent must be exactly the configured storage directory,
            // so an uploaded file name containing separators or ".." that would resolve somewhere
            // else is rejected before anything is written.
            if (!new File(localTrabalho).getCanonicalFile().equals(
                    arquivoDestino.getCanonicalFile().getParentFile())) {
                throw new LyceumException(MensagemLyceum.get
                        ("aonline.infoPessoais.provaTrabalho.localTrabalho.invalido"));
            }
            // A file with the same final name is overwritten.
            FileOutputStream fos = new FileOutputStream(arquivoDestino);
            try {
                LOG.log(Level.WARNING, new StringBuilder("Local do Trabalho: ").append(localTrabalho).toString());
                File diretorioTrabalhos = new File(localTrabalho);
                LOG.log(Level.WARNING,
                        new StringBuilder("Pode escever: ").append((diretorioTrabalhos.canWrite() ? "sim" : "não")).toString());
                fos.write(arquivo.getArquivo());
                fos.close();
            } catch (IOException e) {
                throw new LyceumException(e.getMessage());
            }
        } catch (FileNotFoundException e) {
            throw new LyceumException(e.getMessage());
        } catch (Exception e) {
            // This also catches the LyceumException thrown by the directory check above; it is
            // logged and rethrown with the same message.
            LOG.log(Level.WARNING,e.getMessage());
            throw new LyceumException(e.getMessage());
        }
    }

    @Override
    public String obterLocalTrabalhoDaProva(Short ano, Byte periodo, String codDisciplina, String codTurma,
                                            String codProva) {
        // Returns null both when the prova does not exist and when it has no storage location.
        String consulta = "SELECT LOCAL_TRABALHO as local_trabalho " +
                "FROM LY_PROVA " +
                "WHERE DISCIPLINA = :codDisciplina AND TURMA = :codTurma AND ANO = :ano AND SEMESTRE = :periodo AND PROVA = :codProva ";
        Map<String, Object> pars = new HashMap<String, Object>();
        pars.put("codDisciplina", codDisciplina);
        pars.put("codTurma", codTurma);
        pars.put("ano", ano);
        pars.put("periodo", periodo);
        pars.put("codProva", codProva);
        DataMap provaMap = repositorio.buscaResultadoUnicoSql(consulta, pars);
        return provaMap == null ? null : provaMap.getString("local_trabalho");
    }

    @Override
    public DataMap obterArquivoLocalTrabalho(String codAluno, Short ano, Byte periodo, String codDisciplina,
                                             String codTurma, String codProva) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código dad Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codProva, "Código da Avaliação");
        String localTrabalho = null;
        localTrabalho = obterLocalTrabalhoDaProva(ano, periodo, codDisciplina, codTurma, codProva);

        Validacoes.validarObjetoNuloOuVazio(localTrabalho,
                "aonline.infoPessoais.provaTrabalho.localTrabalho.nao.cadastrado");
        String inicioNomeArquivoLocal = codAluno + "_" + ano.toString() + "_" + periodo.toString() +
                "_" + codDisciplina + "_" + codTurma + "_" + codProva + "_";
        LOG.log(Level.WARNING, new StringBuilder("Local: ").append(localTrabalho).toString());

        File diretorioTrabalhos = new File(localTrabalho);
        File[] listaTrabalhos = diretorioTrabalhos.listFiles();
        String nomeArquivoLocal = null;
        byte[] conteudoArquivoLocal = null;
        String extensaoArquivoLocal = null;
        if (listaTrabalhos != null) {
            for (File trabalho : listaTrabalhos) {
                LOG.log(Level.WARNING, new StringBuilder("Obtendo nome do arquivo: ").append(trabalho.getName()).toString());
                if (trabalho.getName().startsWith(inicioNomeArquivoLocal)) {
                    // The uploaded name is whatever follows the key prefix. Example:
                    // "A1_2020_1_MAT_T1_P1_rel.pdf" yields "rel.pdf".
                    nomeArquivoLocal = trabalho.getName().substring(inicioNomeArquivoLocal.length()) != null ?
                            trabalho.getName().substring(inicioNomeArquivoLocal.length()) : null;
                    conteudoArquivoLocal = FileUtil.getBytesFromFile(trabalho);
                    // The text after the last dot becomes "contentType", so "rel.pdf" yields
                    // "pdf": an extension, not a MIME type.
                    Integer indexExtensao = nomeArquivoLocal.lastIndexOf(".");
                    extensaoArquivoLocal = nomeArquivoLocal.substring(indexExtensao + 1) != null ?
                            nomeArquivoLocal.substring(indexExtensao + 1) : null;
                    // Only the first matching file in listing order is returned.
                    break;
                }
            }
        }
        // When no file matches, or the directory cannot be listed, all three entries are null.
        DataMap arquivoTrabalhoMap = new DataMap();

        arquivoTrabalhoMap.put("data", conteudoArquivoLocal);
        arquivoTrabalhoMap.put("fileName", nomeArquivoLocal);
        arquivoTrabalhoMap.put("contentType", extensaoArquivoLocal);
        return arquivoTrabalhoMap;
    }

    @Override
    public boolean existeTrabalhoSubmetidoDoAluno(String codAluno, Short ano, Byte periodo, String codDisciplina,
                                                  String codTurma, String codProva) {

        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código dad Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codProva, "Código da Avaliação");

        String localTrabalho = null;
        localTrabalho = obterLocalTrabalhoDaProva(ano, periodo, codDisciplina, codTurma, codProva);
        // A prova with no storage location is treated as having no submission, whereas the upload
        // and download methods reject it with an error.
        if (localTrabalho == null) {
            return false;
        }
        String nomeArquivoLocal = codAluno + "_" + ano.toString() + "_" + periodo.toString()
                + "_" + codDisciplina + "_" + codTurma + "_" + codProva + "_";
        File diretorioTrabalhos = new File(localTrabalho);
        File[] listaTrabalhos = diretorioTrabalhos.listFiles();
        byte[] conteudoArquivoLocal = null;
        String extensaoArquivoLocal = null;
        if (listaTrabalhos != null) {
            for (File trabalho : listaTrabalhos) {
                // Any file starting with the key prefix counts as a submission, whatever its
                // uploaded name.
                if (trabalho.getName().startsWith(nomeArquivoLocal)) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }
	
	@Override
	public void enviaEmailAposLancamento(String codAluno, String conceitoOld, String conceitoNew, Boolean compareceuOld, Boolean compareceuNew, Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, String codProva, String tipoLancamento) {

		// Registra o e-mail de aviso ao aluno quando a nota ou o comparecimento forem alterados.
		if(!((conceitoNew!=null && !conceitoNew.equals(conceitoOld)) || (compareceuOld!=null && !compareceuOld.equals(compareceuNew)))){
			// Nothing is recorded when the new grade is null or unchanged and attendance didn't
			// change. A null old attendance never counts as a change.
			return;
		}
		
		StringBuilder consultaDadosAluno = new StringBuilder();
		consultaDadosAluno.append("select a.pessoa.emailExterno as emailExterno,");
		consultaDadosAluno.append(" a.nomeCompleto as nomeCompletoAluno ");
		consultaDadosAluno.append(" from Aluno a ");
		consultaDadosAluno.append(" where a.codAluno = :codAluno ");
		
		DataMap paramsDadosAluno = new DataMap();
		paramsDadosAluno.put("codAluno", codAluno);
		
		DataMap mapDadosAluno = repositorio.buscarResultadoUnicoMap(consultaDadosAluno.toString(), paramsDadosAluno);
		
		StringBuilder consultaNomeDocente = new StringBuilder();
		consultaNomeDocente.append("select d.nomeCompleto as nomeCompletoDocente ");
		consultaNomeDocente.append(" from Docente d ");
		consultaNomeDocente.append(" where d.numFunc = :codDocente ");
		
		DataMap paramsNomeDocente = new DataMap();
		paramsNomeDocente.put("codDocente", codDocente);
		
		DataMap mapNomeDocente = repositorio.buscarResultadoUnicoMap(consultaNomeDocente.toString(), paramsNomeDocente);
		
		StringBuilder consultaNomeDisciplina = new StringBuilder();
		consultaNomeDisciplina.append("select d.nomeCompleto as nomeCompletoDisciplina ");
		consultaNomeDisciplina.append(" from Disciplina d ");
		consultaNomeDisciplina.append(" where d.disciplina = :codDisciplina ");
		
		DataMap paramsNomeDisciplina = new DataMap();
		paramsNomeDisciplina.put("codDisciplina", codDisciplina);
		
		DataMap mapNomeDisciplina = repositorio.buscarResultadoUnicoMap(consultaNomeDisciplina.toString(), paramsNomeDisciplina);
		
		StringBuilder consultaNomeProva = new StringBuilder();
		consultaNomeProva.append("select p.nome as nomeCompletoProva ");
		consultaNomeProva.append(" from Prova p ");
		consultaNomeProva.append(" where p.id.disciplina = :codDisciplina ");
		consultaNomeProva.append(" and p.id.turma = :codTurma ");
		consultaNomeProva.append(" and p.id.ano = :ano ");
		consultaNomeProva.append(" and p.id.semestre = :semestre ");
		consultaNomeProva.append(" and p.id.prova = :codProva ");
		
		DataMap paramsNomeProva = new DataMap();
		paramsNomeProva.put("codDisciplina", codDisciplina);
		paramsNomeProva.put("codTurma", codTurma);
		paramsNomeProva.put("ano", ano);
		paramsNomeProva.put("semestre", semestre);
		paramsNomeProva.put("codProva", codProva);
		
		DataMap mapNomeProva = repositorio.buscarResultadoUnicoMap(consultaNomeProva.toString(), paramsNomeProva);
		
		StringBuilder email = new StringBuilder();
		email.append("------------------------------------------------------------------------------------------------\n");
		email.append("Este é um e-mail automático. Por favor não responda!\n");
		email.append("------------------------------------------------------------------------------------------------\n");
		email.append("------------------------------------------------------------------------------------------------\n");
		email.append("Lançamento de Notas >> Online : \n");
		email.append("------------------------------------------------------------------------------------------------\n");

		email.append("Docente:" + "  " + mapNomeDocente.get("nomeCompletoDocente") + " " + codDocente + "\n");
		email.append("Aluno:" + "  " + mapDadosAluno.get("nomeCompletoAluno") + " " + codAluno + "\n");
		email.append("Prova:" +"  " + mapNomeProva.get("nomeCompletoProva") + " " + codProva + "\n");
		email.append("Conceito : " + (Validacoes.ehNullOuVazio(conceitoNew) ? "-" :  conceitoNew) + "\n");
		email.append("Disciplina :" + mapNomeDisciplina.get("nomeCompletoDisciplina") + "\n");
		email.append("Turma : " + codTurma + "\n");
		email.append("Ano/Período: " + ano + "/" + semestre +"\n");
		// Only INSERT, UPDATE and DELETE add an entry-type line. Any other value, including null,
		// leaves it out.
		if("INSERT".equals(tipoLancamento)){
			email.append("Tipo de Lançamento de notas - Online : " + "Inserção" +"\n");
		}
		if("UPDATE".equals(tipoLancamento)){
			email.append("Tipo de Lançamento de notas - Online : " + "Atualização" +"\n");
		}
		if("DELETE".equals(tipoLancamento)){
			email.append("Tipo de Lançamento de notas - Online : " + "Remoção" +"\n");
		}
		email.append("Data/Hora: " +  Formatador.obterDataFormatada(new Date(), Formatador.FormatDateEnum.DiaMesAnoHorario) + "\n");
		email.append("------------------------------------------------------------------------------------------------\n");
		
		// Options are read without filters, and only the institution e-mail is used from them.
		Opcoes opcoes = servicoOpcoes.obtemOpcoes(null, null);


		AlunosDestinatariosTD destinatarioTD = new AlunosDestinatariosTD( codAluno );
		
		Ly_emails_batch dadosEmail = new Ly_emails_batch();
        dadosEmail.setTitulo_subject("Docente Online >> Lançamentos de Notas ");
        dadosEmail.setData(new Date());
        // The recipient is the student's external e-mail address.
        dadosEmail.setEmail_para((String)mapDadosAluno.get("emailExterno"));
        dadosEmail.setInstituicao_email(opcoes.getInstituicaoEmail());
        dadosEmail.setMensagem(email.toString());

        servicoEnvioEmail.inserirDadosEnvioEmailAluno( destinatarioTD, codDocente, dadosEmail); 
	
	}
	

	/**
	 * Extension point. Any non-null return replaces the computed average entirely, and null falls
	 * through to the formula.
	 */
	@EP
	private String calculaMediaCaEP(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo) {
		return null;
	}
	

	/**
	 * A conceptual average comes back as a concept, or "" when there is no average. Otherwise
	 * trunca picks ROUND_DOWN and the alternative is ROUND_HALF_UP. Example: 7.456 with two places
	 * gives 7.45 truncated and 7.46 rounded.
	 */
	@Override
	public String calculaMediaCa(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo,
			DataMap notasAtualizadas, Boolean ehConceitual, Boolean trunca, Short qtCasasDecMedia) {
		Validacoes.validarCampoObrigatorio(trunca, "Trunca");
		Validacoes.validarCampoObrigatorio(qtCasasDecMedia, "qtCasasDecMedia");
	    String notaCaEP = calculaMediaCaEP(formula, codAluno, codDisciplina, codTurma, ano, periodo);
		if(notaCaEP!=null){
			return notaCaEP;
		}
		// ehMedia true selects the discipline's average concept group. resultNulo false means the
		// all-missing shortcut is never taken here.
		BigDecimal mediaCa = calculaFormula(formula, codAluno, codDisciplina, codTurma, ano, periodo, notasAtualizadas, true, ehConceitual, false);
		if (ehConceitual) {
			return converteNumericoParaConceitual(codDisciplina, mediaCa == null ? "" : mediaCa.toString(), true);
		}else if(trunca){
			 return mediaCa.setScale(qtCasasDecMedia.shortValue(), BigDecimal.ROUND_DOWN).toString();
		}else{
			// A null average is shown as zero at the requested scale, e.g. 0.00 for two places.
			if (mediaCa == null) 
				mediaCa = new BigDecimal("0");
			return mediaCa.setScale(qtCasasDecMedia.shortValue(), BigDecimal.ROUND_HALF_UP).toString();
		}
	};
	
	@EP
	private String calculaMediaMfEP(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo ) {
		return null;
	}
	
	/**
	 * Same rules as calculaMediaCa, with its own extension hook consulted first.
	 */
	@Override
	public  String calculaMediaMf(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo,
			DataMap notasAtualizadas, Boolean ehConceitual, Boolean trunca, Short qtCasasDecMedia){

		Validacoes.validarCampoObrigatorio(trunca, "Trunca");
		Validacoes.validarCampoObrigatorio(qtCasasDecMedia, "qtCasasDecMedia");
	    String notaMfEP = calculaMediaMfEP(formula, codAluno, codDisciplina, codTurma, ano, periodo);
		if(notaMfEP!=null){
			return notaMfEP;
		}
		
		BigDecimal mediaMf = calculaFormula(formula, codAluno, codDisciplina, codTurma, ano, periodo, notasAtualizadas, true, ehConceitual, false);

		if (ehConceitual) {
			return converteNumericoParaConceitual(codDisciplina, mediaMf == null ? "" : mediaMf.toString(), true);
		}else if(trunca){
			 return mediaMf.setScale(qtCasasDecMedia.shortValue(), BigDecimal.ROUND_DOWN).toString();
		}else{
			if (mediaMf == null) 
				mediaMf = new BigDecimal("0");
			return mediaMf.setScale(qtCasasDecMedia.shortValue(), BigDecimal.ROUND_HALF_UP).toString();
		}
	};
	
	/**
	 * Uses the grade concept group (ehMedia false) and may return null when the test allows a null
	 * result.
	 */
	@Override
	public  String calculaProvaAgregada(String codProva, String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo,
			DataMap notasAtualizadas, Boolean ehConceitual, Boolean trunca, Short qtCasasDecNota){
		Validacoes.validarCampoObrigatorio(trunca, "Trunca");
		Validacoes.validarCampoObrigatorio(qtCasasDecNota, "qtCasasDecNota");
		// When this query returns any row, a student with every component grade missing gets null
		// instead of a computed grade.
		List<DataMap> resultNulo = servicoProvaDAO.verificaResultNulo(ano, periodo, codDisciplina, codTurma, codProva);		
		BigDecimal nota = calculaFormula(formula, codAluno, codDisciplina, codTurma, ano, periodo, notasAtualizadas, false, ehConceitual, !Validacoes.ehNullOuVazio(resultNulo));	

		if(nota == null) {
			return null;
		}
		
	    String conceitoNumerico = nota.toString();
		ArredondaNotaAgregadaTD arredondaTD = new ArredondaNotaAgregadaTD();
		arredondaTD.setAluno ( codAluno );
		arredondaTD.setAno (new BigDecimal(ano));
		arredondaTD.setConceito_fim(conceitoNumerico);
		arredondaTD.setDisciplina( codDisciplina); 
		arredondaTD.setProva ( codProva );
		arredondaTD.setSemestre (new BigDecimal( periodo));
		arredondaTD.setTurma(codTurma);
		// The rounding hook may rewrite conceito_fim, possibly with a decimal comma. It is
		// normalized before parsing, so "7,5" becomes 7.5.
		arredondaTD = EP_arredondarNotaAgreg(arredondaTD);
		if(arredondaTD.getConceito_fim()!=null){
			conceitoNumerico = arredondaTD.getConceito_fim().replace(',','.');
			nota = new BigDecimal(conceitoNumerico);
		}
		nota = new BigDecimal(conceitoNumerico);
		
		if (ehConceitual) {
			return converteNumericoParaConceitual(codDisciplina, nota == null ? "" : nota.toString(), false);
		}else if(trunca){
			 return nota.setScale(qtCasasDecNota.shortValue(), BigDecimal.ROUND_DOWN).toString();
		}
		return nota.setScale(qtCasasDecNota.shortValue(), BigDecimal.ROUND_HALF_UP).toString();
	};

	@Override
	public BigDecimal calculaFormula(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo, DataMap notasAtualizadas, Boolean ehMedia, Boolean ehConceitual, Boolean resultNulo) {
		if (Validacoes.ehNullOuVazio(formula)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Fórmula da Prova"));
		}
		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Aluno"));
		}
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		if (Validacoes.ehNullOuVazio(ehMedia)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Flag para indicar se é média"));
		}
		if (Validacoes.ehNullOuVazio(ehConceitual)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Flag para indicar se é conceitual"));
		}
		
		//colocando a formula em caixa alta para tratar qualquer incompatibilidade entre cod de provas e a formula utilizada
		formula = formula.toUpperCase();

		int totProvas = 0;
		int totNulas = 0;
		// Test codes are taken from the upper-cased formula, so keys in notasAtualizadas must also
		// be upper case to be found.
		List<String> listaProvasFormula = ParserFormulaAritmetica.isolaProvas(formula);
		
		DataMap valoresProvasFormula = new DataMap();
		for (String codProvaFormula : listaProvasFormula) {
			DataMap notaProva = new DataMap();	

			totProvas++;
			// Values typed in the current request take precedence over stored grades. Tests not in
			// the request are read from the database.
			if (notasAtualizadas != null && !notasAtualizadas.isEmpty()) {
				if (notasAtualizadas.containsKey(codProvaFormula)) {
					String notaAtualizada = (String) notasAtualizadas.get(codProvaFormula);
					notaProva.put("conceito", notaAtualizada);
				} else {
					notaProva = obterNotaPorId(codAluno, codTurma, codDisciplina, codProvaFormula, ano, periodo, repositorio.getConnection());
				}
			} else {
				notaProva = obterNotaPorId(codAluno, codTurma, codDisciplina, codProvaFormula, ano, periodo, repositorio.getConnection());
			}
		
			if (notaProva != null) {
				if (notaProva.getString("conceito") != null) {
					// Decimal commas become points before conversion or parsing, e.g. "8,25"
					// becomes "8.25".
					if (notaProva.getString("conceito").contains(",")) {
						notaProva.put("conceito", notaProva.getString("conceito").replaceAll(",", "\\."));				
					}
					// In conceptual grading, a letter concept is replaced by its numeric value
					// from the discipline's group. An unknown concept becomes null.
					if (ehConceitual) {
						String conceitoNum = this.converteConceitualParaNumerico(codDisciplina, notaProva.getString("conceito"), ehMedia);							
						valoresProvasFormula.put(codProvaFormula.toUpperCase(), conceitoNum);
						// Blank or "null" text counts as missing even though the value is still
						// put into the map for the parser.
						if(Validacoes.ehNullOuVazioOuNullString(notaProva.getString("conceito"))){
							totNulas++;
						}						
					}else{
						valoresProvasFormula.put(codProvaFormula.toUpperCase(), notaProva.getString("conceito"));
						if(Validacoes.ehNullOuVazioOuNullString(notaProva.getString("conceito"))){
							totNulas++;
						}						
					}
				} else {
					valoresProvasFormula.put(codProvaFormula.toUpperCase(), null);
					totNulas++;
				}
			}else {
				valoresProvasFormula.put(codProvaFormula.toUpperCase(), null);
				totNulas++;
			}				
		}
		
		// Returns null only when resultNulo is set and every test in the formula is missing.
		// Example: with P1 and P2 both absent the result is null, but if P2 has a grade the
		// formula is evaluated.
		if(resultNulo){
			if(totProvas>0 &&  totProvas == totNulas){
				return null;
			}
		}	
		
		BigDecimal notaAgregada  = ParserFormulaAritmetica.parse(formula, valoresProvasFormula);
		
		return notaAgregada;
	}

	/**
	 * Returns the nota of the first matching concept, or null when the discipline has no group or
	 * no concept matches.
	 */
	@Override
	public String converteConceitualParaNumerico(String codDisciplina, String conceito, Boolean ehMedia) {
		if (Validacoes.ehNullOuVazio(codDisciplina)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Disciplina"));
		}
		if (Validacoes.ehNullOuVazio(ehMedia)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Flag para indicar se a conversão é de média ou nota"));
		}
		 
		String grupoConceito = buscaGrupoConceito(codDisciplina, ehMedia);

		if (!Validacoes.ehNullOuVazio(grupoConceito)) {
			List<ConceitoTD> listaConceito = listarDetalhesGrupoConceito(grupoConceito, conceito);
	
			if ((listaConceito != null) && !listaConceito.isEmpty()) {
				ConceitoTD c = listaConceito.get(0);
				return c.getNota().toString();
			}
		}
		return null;

	}
	

	/**
	 * Empty input returns "" before the ehMedia flag is checked.
	 */
	@Override
	public String converteNumericoParaConceitual(String codDisciplina, String conceito, Boolean ehMedia) {
		if (Validacoes.ehNullOuVazio(codDisciplina)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Disciplina"));
		}
		if (Validacoes.ehNullOuVazio(conceito)) {
			return "";
		}
		if (Validacoes.ehNullOuVazio(ehMedia)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Flag para indicar se a conversão é de média ou nota"));
		}

		String grupoConceito = buscaGrupoConceito(codDisciplina, ehMedia);

		StringBuilder consulta = new StringBuilder();
		// Both range bounds are inclusive: with a concept from 7.0 to 8.9, both 7.0 and 8.9 map to
		// it.
		consulta.append("select c.id.conceito as conceito from Conceito c where c.id.grupo = :grupoConceito and :nota >= c.valorMinimo and :nota <= c.valorMaximo ");
		DataMap param = new DataMap();
		param.put("grupoConceito", grupoConceito);
		// The text must be a plain decimal with a point. A comma makes the BigDecimal constructor
		// throw NumberFormatException.
		param.put("nota", new BigDecimal(conceito));
		DataMap mapNum = repositorio.buscarResultadoUnicoMap(consulta.toString(), param);
		if (mapNum != null) {
			return mapNum.getString("conceito");
		}
	
		return null;

	}
	
	
	/**
	 * ehMedia selects the average concept group, and false selects the grade concept group.
	 */
	private String buscaGrupoConceito(String codDisciplina, Boolean ehMedia){
		StringBuilder consultaGrupo = new StringBuilder();
		consultaGrupo.append("select ");
		if (ehMedia) {
			consultaGrupo.append(" d.grupoConceitoByGrupoMedia.grupo as grupo ");
		}else{
			consultaGrupo.append(" d.grupoConceitoByGrupoNota.grupo as grupo ");
		}
		consultaGrupo.append(" from Disciplina d where d.disciplina = :codDisciplina");
		DataMap paramsConsultaGrupo = new DataMap();
		paramsConsultaGrupo.put("codDisciplina", codDisciplina);
		DataMap mapGrupo = repositorio.buscarResultadoUnicoMap(consultaGrupo.toString(), paramsConsultaGrupo);
		return mapGrupo.getString("grupo");
	}

	
	/**
	 * Returns true, meaning read-only, at the first rule that blocks editing. Every rule leads to
	 * the same result, so order only decides which check ends the method.
	 */
	@Override
	public Boolean verificaSeProvaEhSomenteLeitura(Boolean foraPeriodo, Boolean visEvento, String codProva, String formula, Date dataDivulgacao,
			Boolean dolOrientLancaNotafalta, Long codDocente, Long codDocenteProva, Boolean ehRecuperacao, Boolean turmaOrient, PapelUsuario papelUsuario, Boolean onLine, TipoValidacao tipoValidacao, boolean validaRecuperacao, boolean secretaria) {
		// Outside insertion, a test computed by formula can't be edited by hand.
		if(!TipoValidacao.insercao.equals(tipoValidacao)){
			if(!Validacoes.ehNullOuVazio(formula)){
				return true;
			}
		}
		
		// Considerar a data de divulgação acrescida de um dia.
		if(!secretaria && dataDivulgacao!=null){
			GregorianCalendar cDataDivulgacaoProva = new GregorianCalendar();
			cDataDivulgacaoProva.setTime(dataDivulgacao);
			// The publication time is kept. Example: published on the 10th at 09:00, the test
			// stays editable until the 11th at 09:00.
			cDataDivulgacaoProva.add(Calendar.DAY_OF_MONTH, 1);			
			dataDivulgacao = cDataDivulgacaoProva.getTime();
			if(dataDivulgacao.before(new Date())){
				return true;
			}
		}
		
		if(!TipoValidacao.insercao.equals(tipoValidacao) && onLine!=null && !onLine){
			return true;
		}
		
		// Only the docente assigned to the test may edit it. This doesn't apply to secretaria or
		// when no docente is assigned.
		if(!secretaria && codDocenteProva!=null && !codDocente.equals(codDocenteProva)){
			return true;
		}

		if(foraPeriodo){
			return true;
		}
		
		// Recovery tests block editing only when validaRecuperacao is requested.
		if(!secretaria && validaRecuperacao && ehRecuperacao!=null && ehRecuperacao){
			return true;
		}
		if(visEvento!=null && !visEvento){
			return true;
		}
		// In a guidance class, grades stay editable only when dolOrientLancaNotafalta allows it.
		if(turmaOrient && !dolOrientLancaNotafalta){
			return true;
		}
		
		return false;
	};
	
	
	@Override
	public void validaProvaNotaDOnline(Boolean foraPeriodo, Boolean visEventoProva, Long codDocente, PapelUsuario papelUsuario, String codAluno,
			String codProva, String codTurma, String codDisciplina, Short ano, Byte periodo, String conceito, Boolean compareceu,
			Boolean dolOrientLancaNotafalta, Boolean turmaOrient, TipoValidacao tipoValidacao, ConfiguracaoNotaDisciplinaTD configDisciplina, DataMap configsProva) {
		
		// A student marked as present must have a grade.
		if(Validacoes.ehNullOuVazio(conceito) && (compareceu!=null && compareceu)){
			throw new LyceumException(MensagemLyceum.get("donline.notas.nota.nula"));
		}	
		
		//Validações aplicadas quando a nota for informada.
		if(conceito!=null){
			Boolean readOnly = false;
			
			// Test settings are loaded only when the caller didn't supply them.
			if(configsProva==null){
				configsProva = obterConfigsProva(codTurma, codDisciplina, codProva, ano, periodo);
			}
			
			validaProvaNota(codAluno, codProva, codTurma, codDisciplina, ano, periodo, conceito, configDisciplina, configsProva);	
			
			Long codDocenteProva = configsProva.getLong("numFunc"); 
			Boolean ehRecuperacao = configsProva.getBoolean("ehRecuperacao"); 
			Boolean onLine = configsProva.getBoolean("onLine") ; 
			String formula = configsProva.getString("formula") ; 
			Date dataDivulgacao = configsProva.getDate("dataDivulgacao");

			// Passes validaRecuperacao and secretaria as false, so the publication date, recovery
			// and assigned-docente rules all apply here.
			readOnly = verificaSeProvaEhSomenteLeitura(foraPeriodo, visEventoProva, codProva,  formula, dataDivulgacao,
					dolOrientLancaNotafalta,  codDocente, codDocenteProva, ehRecuperacao, turmaOrient, papelUsuario, onLine, tipoValidacao, false, false);
			
			if(readOnly){
				throw new LyceumException(MensagemLyceum.get("donline.notas.nao.permitido.lancar.notas.prova"));
			}
			
		}
	};

	
	/**
	 * Chama a SP_APRI_ly_nota para inserir a nota de uma avaliacao.
	 */
	private void ep_APRI_ly_nota(String pCodTurma, String pCodDisciplina, Short pAno,
        Byte pPeriodo, String pProva, String pAluno, String pConceito, Boolean pCompareceu) {
		DataMap provaMap = new DataMap();
		provaMap.put("aluno", pAluno);
		provaMap.put("disciplina", pCodDisciplina);
		provaMap.put("turma", pCodTurma);
		provaMap.put("ano", pAno);
		provaMap.put("semestre", pPeriodo);
		provaMap.put("prova", pProva);
		provaMap.put("conceito", pConceito);
		// ordem, formulario and codigo_ephorus are always sent as null, and data is always the
		// current moment.
		provaMap.put("ordem", null);
		provaMap.put("formulario", null);
		provaMap.put("data", new Date());
		// A null flag counts as absent, so "S" is sent only for true.
		provaMap.put("compareceu", !Validacoes.ehNullOuVazio(pCompareceu) && pCompareceu ? "S" : "N");
		provaMap.put("codigo_ephorus", null);
		
		A_apri_ly_nota.Params paramsNOTA = new A_apri_ly_nota.Params();
		paramsNOTA.setAluno(provaMap.getString("aluno"));
		paramsNOTA.setDisciplina(provaMap.getString("disciplina"));
		paramsNOTA.setTurma(provaMap.getString("turma"));
		paramsNOTA.setAno(provaMap.getBigDecimal("ano"));
		paramsNOTA.setSemestre(provaMap.getBigDecimal("semestre"));
		paramsNOTA.setProva(provaMap.getString("prova"));
		paramsNOTA.setConceito(provaMap.getString("conceito"));
		paramsNOTA.setOrdem(provaMap.getBigDecimal("ordem"));
		paramsNOTA.setFormulario(provaMap.getBigDecimal("formulario"));
		paramsNOTA.setData(provaMap.getDate("data"));
		paramsNOTA.setCompareceu(provaMap.getString("compareceu"));
		paramsNOTA.setCodigo_ephorus(provaMap.getBigDecimal("codigo_ephorus"));
		A_apri_ly_nota.execute(this.repositorio, paramsNOTA);
		
		// The procedure reports failure through its erro output instead of throwing, and any text
		// there becomes an exception.
		if (!Validacoes.ehNullOuVazio(paramsNOTA.getErro())) {
			throw new LyceumException(paramsNOTA.getErro());
		}
	}
	
	@Override
	public void validaProvaNota(String codAluno, String codProva,
			String codTurma, String codDisciplina, Short ano, Byte periodo,
			String conceito, ConfiguracaoNotaDisciplinaTD configDisciplina, DataMap configsProva) {

		String grupoNota = "";
		Short casasDecNota = 0;
		String notaMaxDisciplina = "";

		// A null conceito is not validated, while an empty one reaches validaNota and passes
		// there.
		if (conceito != null) {
			
			if (configDisciplina == null) {
				configDisciplina = this.obterConfigsNotaDisciplina(codDisciplina);
			}
			
			if(configDisciplina == null) {
				throw new LyceumException(MensagemLyceum.get("donline.notas.disciplina.nao.encontrada"));
			}
			
			grupoNota = configDisciplina.getGrupoNota();
			
			if (!Validacoes.ehNullOuVazio(grupoNota)) {
				// Concept grades take no decimal places. validaNota does not use the count on the
				// concept path.
				casasDecNota = 0;
				notaMaxDisciplina = configDisciplina.getNotaMax();
			}
			else {
				casasDecNota = configDisciplina.getCasasDecimaisNota();
				notaMaxDisciplina = configDisciplina.getNotaMax();
			}
			
			if (configsProva == null) {
				configsProva = this.obterConfigsProva(codTurma, codDisciplina, codProva, ano, periodo);
			}
					
			String formula = configsProva.getString("formula");
			String notaMaxProva = configsProva.getString("notaMax");
			
			try {
				this.validaNota(conceito, grupoNota, formula, casasDecNota, notaMaxDisciplina, notaMaxProva);
			} catch (LyceumException e) {
				// The error is thrown again with the prova and aluno attached, so the caller can
				// tell which grade failed.
				throw new LyceumException(e.getMessage(), codProva, codAluno);
			}
			
		}

	}
	
	@Override
	public DataMap obterConfigsProvas(String codTurma, String codDisciplina,
			List<String> listaProvas, Short ano, Byte periodo) {
		
		DataMap retorno = new DataMap();
		
		StringBuilder consultaConfigsProvas = new StringBuilder();
		
		consultaConfigsProvas
			.append("select UPPER(p.prova) as codProva, p.DT_DIVULGACAO as dataDivulgacao, ")
			.append(" p.FORMULA as formula, p.ON_LINE as onLine, p.NUM_FUNC as numFunc, ")
			.append(" p.NOME as nomeProva, p.NOTA_MAX as notaMax, ")
			.append(" ISNULL(p.E_RECUPERACAO, 'N') as ehRecuperacao, p.ordem as ordem ")
			.append(" from LY_PROVA p ")
			.append(" where p.DISCIPLINA = :codDisciplina ")
			.append(" and p.TURMA = :codTurma ")
			.append(" and p.ANO = :ano ")
			.append("  and p.SEMESTRE = :semestre ")
			.append(" and p.PROVA in (:listaProvas) ")
			.append(" order by p.ordem ");

		DataMap paramsConfigsProvas = new DataMap();
		if (!Validacoes.ehNullOuVazio(codTurma)) {
			paramsConfigsProvas.put("codTurma", codTurma);
		}
		if (!Validacoes.ehNullOuVazio(codDisciplina)) {
			paramsConfigsProvas.put("codDisciplina", codDisciplina);
		}
		if (!Validacoes.ehNullOuVazio(ano)) {
			paramsConfigsProvas.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			paramsConfigsProvas.put("semestre", periodo);
		}
		if (!Validacoes.ehNullOuVazio(listaProvas)) {
			paramsConfigsProvas.put("listaProvas", listaProvas);
		}

		List<DataMap> listaConfigs = this.repositorio.buscarSqlMap(
				consultaConfigsProvas.toString(), paramsConfigsProvas);

		// Results are keyed by the upper-cased prova code and read in ordem order, so a repeated
		// code keeps the last row.
		for (DataMap m : listaConfigs) {
			retorno.put(m.getString("codProva"), m);
		}

		return retorno;
	}
	
	@Override
	public DataMap obterConfigsProva(String codTurma, String codDisciplina, String codProva, Short ano, Byte periodo) {
			
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codProva, "Código da Prova");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		StringBuilder consultaConfigsProva = new StringBuilder();
		
		consultaConfigsProva
			.append(" Select UPPER(p.prova) as codProva, p.DT_DIVULGACAO as dataDivulgacao, ")
			.append("       p.FORMULA as formula, p.ON_LINE as onLine, p.NUM_FUNC as numFunc, ")
			.append("       p.NOME as nomeProva, p.NOTA_MAX as notaMax, ")
			.append("       ISNULL(p.E_RECUPERACAO, 'N') as ehRecuperacao, ")
			.append("       p.nome nome, ")
			.append("       p.dt_prova dt_prova, ")
			.append("       p.dt_max_revisao dt_max_revisao, ")
			.append("       p.classificacao classificacao, ")
			.append("       p.e_oficial e_oficial, ")
			.append("       p.ordem ordem, ")
			.append("       p.subperiodo subperiodo, ")
			.append("       p.dt_inicio dt_inicio, ")
			.append("       p.dt_limite dt_limite, ")
			.append("       p.complemento complemento, ")
			.append("       p.pode_alterar_formula pode_alterar_formula, ")
			.append("       p.nota_max nota_max, ")
			.append("       p.result_nulo result_nulo, ")
			.append("       p.nota_base_rec nota_base_rec, ")
			.append("       p.e_prova_base_rec e_prova_base_rec, ")
			.append("       p.prova_base_recuperacao prova_base_recuperacao, ")
			.append("       p.subdisciplina subdisciplina, ")
			.append("       p.DATA_DIVULGACAO_AOL DATA_DIVULGACAO_AOL, ")
			.append("       p.simulado simulado, ")
			.append("       p.trabalho trabalho, ")
			.append("       p.local_trabalho local_trabalho ")
			.append(" from LY_PROVA p ")
			.append(" where p.DISCIPLINA = :codDisciplina ")
			.append("       and p.TURMA = :codTurma ")
			.append("       and p.ANO = :ano ")
			.append("       and p.SEMESTRE = :semestre ")
			.append("       and p.PROVA = :codProva ")
			.append(" order by p.ordem ");

		DataMap paramsConfigsProva = new DataMap();
		paramsConfigsProva.put("codTurma", codTurma);
		paramsConfigsProva.put("codDisciplina", codDisciplina);
		paramsConfigsProva.put("ano", ano);
		paramsConfigsProva.put("semestre", periodo);
		paramsConfigsProva.put("codProva", codProva);

		
		DataMap configsProva = this.repositorio.buscaResultadoUnicoSql(
				consultaConfigsProva.toString(), paramsConfigsProva);
		
		
		//Verifica se houve retorno de uma avaliação válida
		if( configsProva != null && !configsProva.isEmpty()) {
			// This never returns null: when no row is found, an exception is thrown.
			return configsProva;
		}
		else {
			throw new LyceumException(MensagemLyceum.get("donline.notas.erro.busca.avaliacao"));
		}

	}

	@Override
	public void validaNota(String conceito, String grupoNota, String formula, Short casaDecNota,
			String notaMax, String notaMaxProva) {

		// A missing decimal count allows one decimal place.
		if(Validacoes.ehNullOuVazio(casaDecNota) ) {
			casaDecNota = 1;
		}
		
		// An empty conceito passes without any check.
		if(!Validacoes.ehNullOuVazio(conceito)) {
			if (Validacoes.ehNullOuVazio(grupoNota)) {
	
				if (!Validacoes.ehNumerico(conceito)) {
					throw new LyceumException(MensagemLyceum.get("donline.notas.esperada.nota.numerica"));
				}
				else {
					
					// Errors of format, scale, sign and maximum are collected and thrown together,
					// so every problem with one grade is reported at once.
					LyceumException exception = new LyceumException();
					
					if(conceito.contains("+") || conceito.contains("-") 
							|| conceito.endsWith(",") || conceito.endsWith(".")
							|| conceito.startsWith(",") || conceito.startsWith(".")) {
						exception.addMessage(MensagemLyceum.get("donline.notas.formatacao.nota.invalida"));
					}
					if(conceito.contains(",")) {
						conceito = conceito.replaceAll(",","\\.");
					}
					
					BigDecimal numConceito = new BigDecimal(conceito);
					
					// Scale counts trailing zeros, so "7.50" has scale 2 and fails when one
					// decimal place is allowed, even though it equals 7.5.
					if( numConceito.scale() > casaDecNota) {
						exception.addMessage(MensagemLyceum.get("donline.notas.numero.casas.decimais.maior.que.permitido"));
					}
					
					if( numConceito.compareTo(BigDecimal.ZERO) < 0 ) {
						exception.addMessage(MensagemLyceum.get("donline.notas.nota.menor.que.zero"));
					}
					
					// Nota Maxima da Prova tem precedencia
					if( !Validacoes.ehNullOuVazio(notaMaxProva) ) {
						if ( numConceito.compareTo( new BigDecimal( notaMaxProva )) > 0 ) {
							exception.addMessage( MensagemLyceum.getReplace("donline.notas.nota.maior.maximo.prova", notaMaxProva ) );
						}
					}
					
					// Nota Maxima da Disciplina
					else if (!Validacoes.ehNullOuVazio(notaMax)) {
						
						if ( numConceito.compareTo( new BigDecimal( notaMax )) > 0 ) {
							exception.addMessage( MensagemLyceum.getReplace("donline.notas.nota.maior.maximo", notaMax ) );
						}
					}
					
					if( !exception.isEmpty() ) {
						throw exception;
					}

				}
	
			} else {
	
				// A concept grade is valid only if the pair of group and concept exists in
				// Conceito.
				StringBuilder consultaConceito = new StringBuilder();
	
				consultaConceito.append("select 1 ").append(" from Conceito c ")
						.append(" where c.id.grupo = :grupo ")
						.append(" and c.id.conceito = :conceito ");
	
				DataMap paramsConceito = new DataMap();
				paramsConceito.put("grupo", grupoNota);
				paramsConceito.put("conceito", conceito);
	
				DataMap conceitoMap = this.repositorio.buscarResultadoUnicoMap(
						consultaConceito.toString(), paramsConceito);
	
				if (conceitoMap == null || conceitoMap.isEmpty()) {
					throw new LyceumException(MensagemLyceum.get("donline.notas.erro.verificacao.validade.conceito"));
				}
	
			}
		}
	}
	
	private void validaTurma( String turma, String disciplina, Short ano, Byte periodo ) {
		
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
	}
	
	@Override
	public List<DataMap> listarRendimentos( String codAluno ) {
		
		// Only null is rejected, so an empty code still runs the query.
		if( codAluno == null ) {
			throw new LyceumException( MensagemLyceum.getCampoObrigatorio("Código do Aluno") );
		}
		
		StringBuilder consultaHQL = new StringBuilder();
		
		consultaHQL
			.append(" select ind.aluno as aluno, ")
			.append(" ind.classificacao as classificacao, ")
			.append("  ind.curso as curso, ")
			.append(" ind.descricao as descricao, ")
			.append(" ind.dtDivulg as dataDivulgacao, ")
			.append(" ind.id.indice as indice, ")
			.append(" ind.valor as valor ")
			.append(" from IndiceAluno ind ")
			.append(" where ind.id.aluno = :codAluno ")
			.append(" order by ind.id.indice ");
		
		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		
		return this.repositorio.buscarJPQLMap(consultaHQL.toString(), params);
		
	}

	
	@Override
	public List<DataMap> calcularValidarNotasDasProvasHistorico(DataMap notasProvasSemFormula, 
			String codAluno, String codTurma, String codDisciplina, Short ano, Byte semestre ) {
		
		Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");
		Validacoes.validarCampoObrigatorio(codTurma,"Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina,"Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano,"ano");
		Validacoes.validarCampoObrigatorio(semestre,"semestre");
		
		List<DataMap> retorno = new ArrayList<DataMap>();
		
		ConfiguracaoNotaDisciplinaTD configDisciplina = obterConfigsNotaDisciplina(codDisciplina);
		String grupoNota = configDisciplina.getGrupoNota();
		
		// Buscar todas as Provas da Turma Sem Formula
		List<DataMap> provasSemFormula = this.consultarProvasTurma(codDisciplina, codTurma, ano, 
				semestre, null, null, true, false);
		
		// Lista de Prova com as Notas
		if(notasProvasSemFormula == null) {notasProvasSemFormula = new DataMap();}
		
		List<DataMap> notasAluno = this.consultarNotasAlunoHistorico(codDisciplina, codTurma, ano, semestre, codAluno);
		
		// O Que não estiver na lista de Nota que estiver na lista de Provas inclui
		for(DataMap prova : provasSemFormula) {
			
			for(DataMap notaAluno : notasAluno) {
				
				String codProva = prova.getString("prova");
				
				// Prova Existe e ainda não foi informada nota para essa prova
				if(notaAluno.getString("prova").equals(codProva)) {
					// Notes passed by the caller win, and stored notes only fill the provas the
					// caller left out. When the caller passes a map, that map is changed in place.
					if(!notasProvasSemFormula.containsKey(codProva)) {
						notasProvasSemFormula.put(notaAluno.getString("prova"), notaAluno.getString("conceito"));					
					}
				}
				
			}
			
		}

		// Para cada Nota passada fazer a validação dela
		for(DataMap prova : provasSemFormula) {
			
			DataMap retornoProva = new DataMap();
			
			for(String codProvaNota : notasProvasSemFormula.keySet() ) {
				
				if(codProvaNota.equals(prova.get("prova"))) {
					
					String conceito = (String) notasProvasSemFormula.get(codProvaNota);
					// This stays "0" when the conceito is empty or fails validation.
					String conceitoNumerico = "0";
					
					retornoProva.put("prova", codProvaNota);
					retornoProva.put("compareceu",Validacoes.ehNullOuVazio(conceito) ? "N" : "S");

					try {
						
						validaNota(conceito, configDisciplina.getGrupoNota(), null, 
								configDisciplina.getCasasDecimaisNota(), 
								configDisciplina.getNotaMax(),
								(String) prova.get("notaMax"));
						
						if(!Validacoes.ehNullOuVazio(conceito)) {
							// Concept grades are converted to their numeric value, while numeric
							// grades only have the comma swapped for a dot.
							conceitoNumerico = !Validacoes.ehNullOuVazio(grupoNota) ?
									converteConceitualParaNumerico(codDisciplina, conceito, false)
									: conceito.replace(',', '.');
						}
					}
					catch (LyceumException e) {
						// A failing note is recorded on its own entry and does not stop the other
						// notes.
						retornoProva.put("erro", e.getMessage());
					}
					
					retornoProva.put("conceito", conceito);
					retornoProva.put("conceitoNumerico",conceitoNumerico);
					
					retorno.add(retornoProva);
				}
			}
		}
		
		List<DataMap> provasComFormula = this.consultarProvasTurma(codDisciplina, codTurma, ano, 
				semestre, null, null, true, true);
		
		// Formulas run in the order returned, and each result is added to retorno before the next
		// one runs. So a formula can use a prova computed by an earlier formula, but one that
		// refers to a formula prova coming later sees no value and uses 0.
		for(DataMap prova : provasComFormula) {
			
			DataMap retornoProva = new DataMap();
			String codProva = prova.getString("prova");
			String conceito = "";
			String conceitoNumerico = "0";
			
			try {
								
				String formula = prova.getString("formula");
				
				List<String> provasEnvolvidas = ParserFormulaAritmetica.isolaProvas(formula);
				
				// If any prova in the formula already failed validation, this prova gets an
				// aggregated error instead of being computed from that prova's placeholder "0".
				for(String provaEnvolvida : provasEnvolvidas ) {

					for (DataMap notaValidada : retorno) {

						if (notaValidada.get("prova").equals(provaEnvolvida)) {

							if (notaValidada.containsKey("erro")) {
								throw new LyceumException(
										MensagemLyceum.getReplace("donline.notas.erro.calculo.conceito.agregado", provaEnvolvida));
							}

						}

					}
				}
				
				conceitoNumerico = calcularNota(formula, retorno);
				conceito = conceitoNumerico;
				
				if(!Validacoes.ehNullOuVazio(configDisciplina.getNotaMax())) {
					// Only the discipline maximum is checked here, and it is checked on the value
					// before rounding.
					if(new Double(conceitoNumerico) > new Double(configDisciplina.getNotaMax())) {
						throw new LyceumException(
								MensagemLyceum.getReplace("donline.notas.nota.maior.maximo.disciplina", configDisciplina.getNotaMax()) );
					}
				}
				
				// 4. Arredondar o VALOR
				ArredondaNotaAgregadaTD arredondaTD = new ArredondaNotaAgregadaTD();
				arredondaTD.setAluno(codAluno);
				arredondaTD.setAno(new BigDecimal(ano));
				arredondaTD.setConceito_fim(conceitoNumerico);
				arredondaTD.setDisciplina(codDisciplina);
				arredondaTD.setProva(codProva);
				arredondaTD.setSemestre(new BigDecimal(semestre));
				arredondaTD.setTurma(codTurma);
				
				// The stored routine does the rounding, and its result may come back with a comma,
				// which is swapped for a dot.
				arredondaTD = EP_arredondarNotaAgreg(arredondaTD);
				conceitoNumerico = arredondaTD.getConceito_fim().replace(',', '.');
				
				
				// 5. Verificar se a disciplina exige conceito. Se for o caso
				// 5.1 Converter NOTA NUMERICA para CONCEITO
				if (!Validacoes.ehNullOuVazio(grupoNota)) {
					// nota numerica
					conceito = converteNumericoParaConceitual(codDisciplina, conceitoNumerico, true);
					
					// nota conceitual
					conceitoNumerico = converteConceitualParaNumerico(codDisciplina, conceito, true);
				} else {
					
					// For example, 7.456 with two places gives 7.45 when the average is truncated
					// and 7.46 with HALF_UP. Without a decimal count for the average, two places
					// are used.
					RoundingMode roundingMode = configDisciplina.getTruncaMedia() ? RoundingMode.DOWN 
							: RoundingMode.HALF_UP;
					
					if(configDisciplina.getCasasDecimaisMedia() == null) {
						conceitoNumerico = new BigDecimal(conceitoNumerico)
						.setScale(2, roundingMode).toString().replace(',', '.');
					} else {
						conceitoNumerico = new BigDecimal(conceitoNumerico)
								.setScale(configDisciplina.getCasasDecimaisMedia(), roundingMode).toString().replace(',', '.');
					}
					
					conceito = conceitoNumerico;
				}
			
			}
			catch (LyceumException e) {
				retornoProva.put("erro", e.getMessage());
			}

			// These are set even on error. conceito is then empty or holds the value reached
			// before the failure.
			retornoProva.put("prova", codProva);
			retornoProva.put("conceito",conceito);
			retornoProva.put("conceitoNumerico",conceitoNumerico);
			retorno.add(retornoProva);
			
		}
		
		// Chama o Calcular Média
		DataMap retornoMedia = new DataMap();
		
		try {
			
			// The final average is added last, marked by the key mediaFinal and without a prova
			// key.
			DataMap notaFinal = this.calcularMediaFinalHistorico(codAluno, codDisciplina, codTurma, ano, semestre, 
					retorno);
			
			// The key mediaFinal, with itself as its value, is what tells this entry apart from
			// the prova entries.
			retornoMedia.put("mediaFinal", "mediaFinal");
			retornoMedia.put("conceito", notaFinal.getString("conceitoFinal"));
			retornoMedia.put("conceitoNumerico", notaFinal.getString("conceitoFinalNumerico"));
			retornoMedia.put("situacao", notaFinal.getString("situacao"));
			// An msgErro from the calculation becomes the entry's erro without an exception being
			// thrown.
			if(!Validacoes.ehNullOuVazio(notaFinal.get("msgErro"))) {
				retornoMedia.put("erro", notaFinal.getString("msgErro"));
			}

						
		} catch (LyceumException e) {
			retornoMedia.put("erro", e.getMessage());
		}


		retorno.add(retornoMedia);
		
			
		return retorno;
		
	}
	
	/**
	 * Calcula Notas Utilizando o Metodo de Formulas Cadastradas
	 */
	private String calcularNota(String formula, List<DataMap> notasProvas) {
		
		try {
			
			DataMap mapeamentoValores = new DataMap();
			
			// If a prova code repeats, the last entry's value is used, including entries that hold
			// an error.
			for(DataMap notaProva : notasProvas) {
				mapeamentoValores.put(notaProva.getString("prova"), notaProva.getString("conceitoNumerico"));
			}
			
			List<String> provas = ParserFormulaAritmetica.isolaProvas(formula);
			
			for(String prova : provas) {
				if(!mapeamentoValores.containsKey(prova)) {
					// Provas sem nota entram no cálculo com valor 0
					mapeamentoValores.put(prova, "0");
				}
			}
			
			return ParserFormulaAritmetica.parse(formula, mapeamentoValores).toString().replace(',', '.');
			
		} catch (Exception e) {
			// Any failure while evaluating the formula becomes this message, and the original
			// cause is not kept.
			throw new LyceumException("Erro no cálculo da fórmula " + formula + ".");
		}

	}

    /**
     * Computes the final situation and concept of one student in one class. The result holds
     * situacao, conceitoFinal, conceitoFinalNumerico, conceitoAprovacao and msgErro. When the
     * student has no history, all of them are null except conceitoAprovacao, which is "".
     */
    public DataMap calcularMediaFinalHistorico(String codAluno,
            String codDisciplina, String codTurma, Short ano, Byte semestre,
            List<DataMap> notasProvas) {
        int iSituacao = 0;
        
        String pSituacao = null;
        String msg = null;

        TurmaId turmaId = new TurmaId();
        turmaId.setAno(ano);
        turmaId.setSemestre(semestre);
        turmaId.setTurma(codTurma);
        turmaId.setDisciplina(codDisciplina);

        // The class may be absent; every formula and minimum then stays null.
        Turma turma = (Turma) this.repositorio.buscarPorId(turmaId, Turma.class);
        Disciplina disciplina = (Disciplina) this.repositorio.buscarPorId(codDisciplina, Disciplina.class);
        DataMap dadosAluno = buscarHistoricoAluno(codAluno, codDisciplina, codTurma, ano, semestre);

        String sFORMULA1 = turma != null ? turma.getFormulaMediaFinal1() : null;
        String sFORMULA2 = turma != null ? turma.getFormulaMediaFinal2() : null;
        String sFORMULA3 = turma != null ? turma.getFormulaMediaFinal3() : null;

        String sFormulaCA1 = turma != null ? turma.getFormulaCriterioAprovacao1() : null;
        String sFormulaCA2 = turma != null ? turma.getFormulaCriterioAprovacao2() : null;
        String sFormulaCA3 = turma != null ? turma.getFormulaCriterioAprovacao3() : null;

        String sConceitoMin1 = turma != null ? turma.getConceitoMin1() : null;
        String sConceitoMin2 = turma != null ? turma.getConceitoMin2() : null;
        String sConceitoMin3 = turma != null ? turma.getConceitoMin3() : null;
        String sConceitoEx = turma != null ? turma.getConceitoMinEx() : null;
        String sConceitoEx2 = turma != null ? turma.getConceitoMinEx2() : null;

        String sGrupoMedia = disciplina.getGrupoConceitoByGrupoMedia() != null ? disciplina.getGrupoConceitoByGrupoMedia().getGrupo() : "";

        //Prioriza reprovacao por frequencia
        Boolean bPriorizaRepFrequencia = Formatador.formataBoolean(disciplina.getPriorizaFreq().toString());
        //Disc possui alguma avaliacao por nota
        Boolean bAvaliacaoNota = Formatador.formataBoolean(String.valueOf(disciplina.getTemNota()));
        //Disc possui alguma avaliacao por frequencia
        Boolean bAvaliacaoPres = Formatador.formataBoolean(String.valueOf(disciplina.getTemFrequencia()));
        //Qtd casas decimais da media ou conceito final
        Short nCasasDecMedia = disciplina.getQtdCasasDecimaisDaMediaFinal();
        //Trunca media
        Boolean bTruncaMedia = disciplina.getTruncaMedia();

        String sConceitoMedia = null;
        String sConceitoMediaNum = null;
        String pConceitoAprovacao = "";

        if (dadosAluno != null && !dadosAluno.isEmpty()) {
            Boolean bRepFreq = dadosAluno.getString("situacaoHist").equalsIgnoreCase("Rep Freq");
            Boolean bAprovadoNota;
            Boolean bAprovadoPres;
            // define a quantidade de casas decimais do calculo
            if (!Validacoes.ehNullOuVazio(sGrupoMedia)) {
                // A conceptual grade group always forces two decimal places, overriding the
                // discipline's own setting.
                nCasasDecMedia = 2;
                List<DataMap> infoConceitos = consultarConceitos(sGrupoMedia,
                        null);

                if (bAvaliacaoNota) {
                    // Each concept in the group that matches one of the class minimums is replaced
                    // by its numeric minimum, so later comparisons parse numbers. The class value
                    // is upper-cased before matching. Within one row only the first matching
                    // minimum is replaced.
                    for (DataMap infoConceito : infoConceitos) {
                        String conceito = infoConceito.getString("conceito");
                        String valorMinimo = infoConceito.getString("valorMinimo");
                        if (conceito.equals(sConceitoMin1.toUpperCase())) {
                            sConceitoMin1 = valorMinimo;
                        } else if (conceito.equals(sConceitoMin2.toUpperCase())) {
                            sConceitoMin2 = valorMinimo;
                        } else if (conceito.equals(sConceitoMin3.toUpperCase())) {
                            sConceitoMin3 = valorMinimo;
                        } else if (conceito.equals(sConceitoEx.toUpperCase())) {
                            sConceitoEx = valorMinimo;
                        } else if (conceito.equals(sConceitoEx2.toUpperCase())) {
                            sConceitoEx2 = valorMinimo;
                        }
                    }
                }
            }
            bAprovadoNota = false;
            bAprovadoPres = false;
            // Caso a disciplina nao possua notas nem presencas para lancar,
            // fica aprovado
            if (!bAvaliacaoNota && !bAvaliacaoPres) {
                bAprovadoNota = true;
                bAprovadoPres = true;
            } else {
                //Possuir alguma(s) avaliacao por presenca.
                if (bAvaliacaoPres) {
                    // Presence approval depends only on the history status, compared
                    // case-insensitively with "Rep Freq".
                    bAprovadoPres = !bRepFreq;
                } else {
                    // Without frequency evaluation, a stored "Rep Freq" status is ignored.
                    bRepFreq = false;
                    bAprovadoPres = true;
                }
                //Possuir alguma(s) avaliacao por nota.
                if (bAvaliacaoNota) {
                    // Formulas 2 and 3 are always enabled from here. The presence result goes into
                    // the bRepFrequencia parameter.
                    DataMap verificacaoAprovacao = verificarAprovacao(sFormulaCA1, sFORMULA1, sConceitoMin1, sConceitoEx, sFormulaCA2, sFORMULA2, sConceitoMin2,
                            sFormulaCA3, sFORMULA3, sConceitoMin3, sConceitoEx2, nCasasDecMedia, bTruncaMedia, sGrupoMedia, codDisciplina, codTurma, ano,
                            semestre, bPriorizaRepFrequencia, bAprovadoPres, true, true, codAluno, notasProvas);
                    // On a calculation error only the message is kept. The situation stays 0 and
                    // approval stays false, so the block below yields "Rep Nota".
                    if (verificacaoAprovacao.getBoolean("resultado")) {
                        sConceitoMedia = verificacaoAprovacao.getString("pConceitoMedia");
                        sConceitoMediaNum = verificacaoAprovacao.getString("pConceitoMediaNumerica");
                        iSituacao = verificacaoAprovacao.getInteger("pSituacao");
                        pConceitoAprovacao = verificacaoAprovacao.getString("pConceitoAprovacao");
                        bAprovadoNota = verificacaoAprovacao.getBoolean("pAprovado");
                    }else{
                        msg = verificacaoAprovacao.getString("msg");
                    }
                    //Se nao for disciplina conceitual e o conceito de media nao estiver nulo
                    //ou vazio.
                    if (Validacoes.ehNullOuVazio(sGrupoMedia)
                            && !Validacoes.ehNullOuVazio(sConceitoMedia)) {

                    	if(bAprovadoNota && iSituacao == 1) {
                    		pSituacao = "Aprovado";
                    	}else {
                    		pSituacao = "Rep Nota";
                    	}
                    }
                }
            }

            // Verificando a situação para a disciplina que possui avaliacao por
            // nota
            if (!bAprovadoNota && bAvaliacaoNota) {

                if (iSituacao != 1) {
                    pSituacao = "Rep Nota";
                }
            } else {
                pSituacao = "Aprovado";
            }

            // Conceito numerico passa a ser a media numerica
            if (Validacoes.ehNumerico(sConceitoMedia)) {
                sConceitoMediaNum = sConceitoMedia;
            }

            // verificando reprovacao por frequencia
            if (bPriorizaRepFrequencia && Formatador.formataBoolean(String.valueOf(disciplina.getTemFrequencia())) && bRepFreq) {
                pSituacao = "Rep Freq";
            }

            ConceitoFinalTD conceitoFinalTD = new ConceitoFinalTD();
            conceitoFinalTD.setAluno(codAluno);
            conceitoFinalTD.setDisciplina(codDisciplina);
            conceitoFinalTD.setTurma(codTurma);
            conceitoFinalTD.setAno(new BigDecimal(ano.shortValue()));
            conceitoFinalTD.setSemestre(new BigDecimal(semestre.byteValue()));
            conceitoFinalTD.setGrupo(sGrupoMedia);
            conceitoFinalTD.setConceito_fim(sConceitoMedia);
            conceitoFinalTD.setSituacao_fim(pSituacao);
            
            // The situation and concept returned by EP_alterarConceitoFinal replace the ones
            // computed above. sConceitoMediaNum is not read back and keeps its earlier value.
            conceitoFinalTD = EP_alterarConceitoFinal(conceitoFinalTD);
            
            pSituacao = conceitoFinalTD.getSituacao_fim();
            sConceitoMedia = conceitoFinalTD.getConceito_fim();
            // Exceeding the discipline maximum only sets a warning message, replacing any earlier
            // one. The situation is left unchanged.
            if (!Validacoes.ehNullOuVazio(disciplina.getNotaMaxMedia())) {
                if (Validacoes.ehNumerico(sConceitoMediaNum)) {
                    if (new Double(sConceitoMediaNum) > new Double(disciplina.getNotaMaxMedia())) {
                        msg = MensagemLyceum.getReplace("donline.notas.nota.maior.maximo.disciplina", disciplina.getNotaMaxMedia());
                    }
                }
            }
        }
        DataMap retorno = new DataMap();
        retorno.put("situacao", pSituacao);
        retorno.put("conceitoFinal", sConceitoMedia);
        retorno.put("conceitoFinalNumerico", sConceitoMediaNum);
        retorno.put("conceitoAprovacao", pConceitoAprovacao);
        retorno.put("msgErro", msg);
        return retorno;
    }

    // verifica o criterio de aprovação e a media da disciplina, baseando-se no calculo definido na turma
    public DataMap verificarAprovacao(String pFormulaCA1, String pFormula1,
            String pConceitoMin1, String pConceitoEx, String pFormulaCA2,
            String pFormula2, String pConceitoMin2, String pFormulaCA3,
            String pFormula3, String pConceitoMin3, String pConceitoEx2,
            Short pNCasasDecMedia, Boolean pTruncaMedia, String pGrupoMedia,
            String pDisciplina, String pTurma, Short pAno, Byte pSemestre,
            Boolean bPriorizaRepFrequencia,
            Boolean bRepFrequencia,
            Boolean pAplicaFormula_2, Boolean pAplicaFormula_3, String pAluno, List<DataMap> notas) {
        DataMap retorno = new DataMap();
        Boolean pAprovado = false;
        Integer pSituacao = 0;
        String pConceitoAprovacao = null;

        String pConceitoMedia = "";
        String pConceitoMediaNumerica = "";


        // An empty minimum becomes 0. Decimal commas are turned into points so Double can parse
        // them, e.g. "5,5" becomes "5.5".
        if (Validacoes.ehNullOuVazio(pConceitoMin1)) {
            pConceitoMin1 = "0";
        } else {
            pConceitoMin1 = pConceitoMin1.replace(',', '.');
        }

        if (Validacoes.ehNullOuVazio(pConceitoMin2)) {
            pConceitoMin2 = "0";
        } else {
            pConceitoMin2 = pConceitoMin2.replace(',', '.');
        }

        if (Validacoes.ehNullOuVazio(pConceitoMin3)) {
            pConceitoMin3 = "0";
        } else {
            pConceitoMin3 = pConceitoMin3.replace(',', '.');
        }

        ValidaFormulasTD validaFormulas = new ValidaFormulasTD();
        validaFormulas.setAluno(pAluno);
        validaFormulas.setTurma(pTurma);
        validaFormulas.setDisciplina(pDisciplina);
        validaFormulas.setAno(new BigDecimal(pAno.shortValue()));
        validaFormulas.setSemestre(new BigDecimal(pSemestre.byteValue()));
        validaFormulas.setValida_formula1(pFormula1);
        validaFormulas.setValida_formula2(pFormula2);
        validaFormulas.setValida_formula3(pFormula3);
        validaFormulas.setValida_formulaca1(pFormulaCA1);
        validaFormulas.setValida_formulaca2(pFormulaCA2);
        validaFormulas.setValida_formulaca3(pFormulaCA3);
        
        // Only non-empty values returned by EP_validarFormulas replace the formulas; empty ones
        // keep the value passed in.
        validaFormulas = EP_validarFormulas(validaFormulas);
        
        if (!Validacoes.ehNullOuVazio(validaFormulas.getValida_formula1())) {
            pFormula1 = validaFormulas.getValida_formula1();
        }
        if (!Validacoes.ehNullOuVazio(validaFormulas.getValida_formula2())) {
            pFormula2 = validaFormulas.getValida_formula2();
        }
        if (!Validacoes.ehNullOuVazio(validaFormulas.getValida_formula3())) {
            pFormula3 = validaFormulas.getValida_formula3();
        }
        if (!Validacoes.ehNullOuVazio(validaFormulas.getValida_formulaca1())) {
            pFormulaCA1 = validaFormulas.getValida_formulaca1();
        }
        if (!Validacoes.ehNullOuVazio(validaFormulas.getValida_formulaca2())) {
            pFormulaCA2 = validaFormulas.getValida_formulaca2();
        }
        if (!Validacoes.ehNullOuVazio(validaFormulas.getValida_formulaca3())) {
            pFormulaCA3 = validaFormulas.getValida_formulaca3();
        }

        // Criterion 1 is mandatory; without it no grade is computed.
        if (Validacoes.ehNullOuVazio(pFormulaCA1)) {
            retorno.put("msg", MensagemLyceum.getReplace("donline.notas.formula.calculo.vazia", "1"));
            retorno.put("resultado", false);
            return retorno;
        } else {
            try {
                pConceitoAprovacao = calcularNota(pFormulaCA1, notas).toString();
            } catch (Exception ex) {
            	retorno.put("msg", MensagemLyceum.getReplace("donline.notas.erro.calculo.criterio.aprovacao", "1"));
                retorno.put("resultado", false);
                return retorno;
            }
        }

        String sConceitoAux = pConceitoAprovacao;
        // Every criterion or average value is first scaled HALF_UP to pNCasasDecMedia places,
        // which must be non-null, and then passed to EP_arredondarMediaMatr. Example with 2
        // places: 6.845 becomes 6.85.
        sConceitoAux = new BigDecimal(sConceitoAux).setScale(pNCasasDecMedia, RoundingMode.HALF_UP).toString();
        String pConceitoMediaAux = sConceitoAux;
        
        ArredondaMediaTD arredondaTD = new ArredondaMediaTD();
        arredondaTD.setAluno(pAluno);
        arredondaTD.setDisciplina(pDisciplina);
        arredondaTD.setTurma(pTurma);
        arredondaTD.setAno(new BigDecimal(pAno.shortValue()));
        arredondaTD.setSemestre(new BigDecimal(pSemestre.byteValue()));
        arredondaTD.setConceito_fim(pConceitoMediaAux);
        arredondaTD = EP_arredondarMediaMatr(arredondaTD);
        // The returned concept may use a decimal comma; it is normalized so it can be parsed with
        // Double.
        sConceitoAux = arredondaTD.getConceito_fim().replace(',', '.');

        // pConceitoAprovacao temporarily holds the formula 1 result. Its final value is assigned
        // after the cascade.
        pConceitoAprovacao = "";
        try {
            pConceitoAprovacao = calcularNota(pFormula1, notas).toString();
        } catch (Exception ex) {
            retorno.put("msg", MensagemLyceum.getReplace("donline.notas.erro.calculo.formula", "1"));
            retorno.put("resultado", false);
            return retorno;
        }
        String sConceitoMedia = pConceitoAprovacao;
        sConceitoMedia = new BigDecimal(sConceitoMedia).setScale(pNCasasDecMedia, RoundingMode.HALF_UP).toString();
        pConceitoMediaAux = sConceitoMedia;

        arredondaTD = new ArredondaMediaTD();
        arredondaTD.setAluno(pAluno);
        arredondaTD.setDisciplina(pDisciplina);
        arredondaTD.setTurma(pTurma);
        arredondaTD.setAno(new BigDecimal(pAno.shortValue()));
        arredondaTD.setSemestre(new BigDecimal(pSemestre.byteValue()));
        arredondaTD.setConceito_fim(pConceitoMediaAux);
        arredondaTD = EP_arredondarMediaMatr(arredondaTD);
        sConceitoMedia = arredondaTD.getConceito_fim().replace(',', '.');

        // When frequency is prioritized and the flag received as bRepFrequencia is false, the
        // student fails with situation 1 and no grade criterion is tried. The history caller
        // passes bAprovadoPres here.
        if (bPriorizaRepFrequencia && !bRepFrequencia) {
            pAprovado = false;
            pSituacao = 1;
        } else if (new Double(sConceitoAux) >= new Double(pConceitoMin1)) {
            pAprovado = true;
            pSituacao = 1;
        } else if (!Validacoes.ehNullOuVazio(pConceitoEx)
                && (!(new Double(sConceitoAux) < new Double(pConceitoMin1))
                        || !(new Double(sConceitoAux) >= new Double(pConceitoEx)))) {
            pSituacao = 1;
        } else if (pAplicaFormula_2) {
            if (!Validacoes.ehNullOuVazio(pFormulaCA2)) {
                try {
                    sConceitoAux = calcularNota(pFormulaCA2, notas).toString();
                } catch (Exception ex) {
                    retorno.put("msg", MensagemLyceum.getReplace("donline.notas.erro.calculo.criterio.aprovacao", "2"));
                    retorno.put("resultado", false);
                    return retorno;
                }

                sConceitoAux = new BigDecimal(sConceitoAux).setScale(pNCasasDecMedia, RoundingMode.HALF_UP).toString();
                pConceitoMediaAux = sConceitoAux;
                arredondaTD = new ArredondaMediaTD();
                arredondaTD.setAluno(pAluno);
                arredondaTD.setDisciplina(pDisciplina);
                arredondaTD.setTurma(pTurma);
                arredondaTD.setAno(new BigDecimal(pAno.shortValue()));
                arredondaTD.setSemestre(new BigDecimal(pSemestre.byteValue()));
                arredondaTD.setConceito_fim(pConceitoMediaAux);
                arredondaTD = EP_arredondarMediaMatr(arredondaTD);
                sConceitoAux = arredondaTD.getConceito_fim().replace(',', '.');

                try {
                    sConceitoMedia = calcularNota(pFormula2, notas).toString();
                } catch (Exception ex) {
                    retorno.put("msg", MensagemLyceum.getReplace("donline.notas.erro.calculo.formula", "2"));
                    retorno.put("resultado", false);
                    return retorno;
                }
                sConceitoMedia = new BigDecimal(sConceitoMedia).setScale(pNCasasDecMedia, RoundingMode.HALF_UP).toString();
                pConceitoMediaAux = sConceitoMedia;
                arredondaTD = new ArredondaMediaTD();
                arredondaTD.setAluno(pAluno);
                arredondaTD.setDisciplina(pDisciplina);
                arredondaTD.setTurma(pTurma);
                arredondaTD.setAno(new BigDecimal(pAno.shortValue()));
                arredondaTD.setSemestre(new BigDecimal(pSemestre.byteValue()));
                arredondaTD.setConceito_fim(pConceitoMediaAux);
                arredondaTD = EP_arredondarMediaMatr(arredondaTD);
                sConceitoMedia = arredondaTD.getConceito_fim().replace(',', '.');

                if (new Double(sConceitoAux) >= new Double(pConceitoMin2)) {
                    pAprovado = true;
                    pSituacao = 1;
                } else if (!Validacoes.ehNullOuVazio(pConceitoEx2)
                        && (!(new Double(sConceitoAux) < new Double(pConceitoMin2))
                                || !(new Double(sConceitoAux) >= new Double(pConceitoEx2)))) {
                    pSituacao = 1;
                } else if (pAplicaFormula_3) {
                    if (!Validacoes.ehNullOuVazio(pFormulaCA3)) {
                        try {
                            sConceitoAux = calcularNota(pFormulaCA3, notas).toString();
                        } catch (Exception ex) {
                            retorno.put("msg", MensagemLyceum.getReplace("donline.notas.erro.calculo.criterio.aprovacao", "3"));
                            retorno.put("resultado", false);
                            return retorno;
                        }

                        sConceitoAux = new BigDecimal(sConceitoAux).setScale(pNCasasDecMedia, RoundingMode.HALF_UP).toString();
                        pConceitoMediaAux = sConceitoAux;
                        arredondaTD = new ArredondaMediaTD();
                        arredondaTD.setAluno(pAluno);
                        arredondaTD.setDisciplina(pDisciplina);
                        arredondaTD.setTurma(pTurma);
                        arredondaTD.setAno(new BigDecimal(pAno.shortValue()));
                        arredondaTD.setSemestre(new BigDecimal(pSemestre.byteValue()));
                        arredondaTD.setConceito_fim(pConceitoMediaAux);
                        arredondaTD = EP_arredondarMediaMatr(arredondaTD);
                        sConceitoAux = arredondaTD.getConceito_fim().replace(',', '.');

                        try {
                            sConceitoMedia = calcularNota(pFormula3, notas).toString();
                        } catch (Exception ex) {
                            retorno.put("msg", MensagemLyceum.getReplace("donline.notas.erro.calculo.formula", "3"));
                            retorno.put("resultado", false);
                            return retorno;
                        }
                        sConceitoMedia = new BigDecimal(sConceitoMedia).setScale(pNCasasDecMedia, RoundingMode.HALF_UP).toString();
                        pConceitoMediaAux = sConceitoMedia;
                        arredondaTD = new ArredondaMediaTD();
                        arredondaTD.setAluno(pAluno);
                        arredondaTD.setDisciplina(pDisciplina);
                        arredondaTD.setTurma(pTurma);
                        arredondaTD.setAno(new BigDecimal(pAno.shortValue()));
                        arredondaTD.setSemestre(new BigDecimal(pSemestre.byteValue()));
                        arredondaTD.setConceito_fim(pConceitoMediaAux);
                        arredondaTD = EP_arredondarMediaMatr(arredondaTD);
                        sConceitoMedia = arredondaTD.getConceito_fim().replace(',', '.');

                        // Criterion 3 is the last stage, so the situation becomes 1 whether or not
                        // it approves.
                        if (new Double(sConceitoAux) >= new Double(pConceitoMin3)) {
                            pAprovado = true;
                        }
                        pSituacao = 1;
                    }
                } else if (!Validacoes.ehNullOuVazio(pFormulaCA3)) {
                    pSituacao = 2;
                } else {
                    pSituacao = 1;
                }
            }
        } else if (Validacoes.ehNullOuVazio(pFormulaCA2)) {
            pSituacao = 2;
        } else {
            pSituacao = 1;
        }

        // Conceptual groups convert the numbers to concepts. pConceitoMediaAux holds the last
        // average scaled before EP_arredondarMediaMatr, while sConceitoAux is taken after it.
        if (!Validacoes.ehNullOuVazio(pGrupoMedia)) {
            pConceitoAprovacao = this.converteNumericoParaConceitual(pDisciplina, sConceitoAux, true);
            pConceitoMedia = this.converteNumericoParaConceitual(pDisciplina, pConceitoMediaAux, true);
        } else {
            pConceitoAprovacao = sConceitoAux;
            pConceitoMedia = sConceitoMedia;
        }
        // The numeric result is always the EP-rounded average, even for conceptual groups.
        pConceitoMediaNumerica = sConceitoMedia;

        retorno.put("pSituacao", pSituacao);
        retorno.put("pConceitoAprovacao", pConceitoAprovacao);
        retorno.put("pConceitoMedia", pConceitoMedia);
        retorno.put("pConceitoMediaNumerica", pConceitoMediaNumerica);
        retorno.put("pAprovado", pAprovado);
        retorno.put("resultado", true);
        return retorno;
    }
	
	//--------------------------------------------------------------------------------
	// Métodos públicos
	//--------------------------------------------------------------------------------
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoAvaliacao#listarAlunosENotasHistorico(java.lang.Long, java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, techne.lyceum.nucleo.td.PapelUsuario, java.lang.String, java.lang.String)
	 */
	@Override
	public List<AlunosProvasNotasTD> listarAlunosENotasHistorico(Long codDocente, 
			                                                     String codTurma, 
			                                                     String codDisciplina, 
			                                                     Short ano, 
			                                                     Byte periodo, 
			                                                     PapelUsuario papelUsuario, 
			                                                     String subPeriodo, 
			                                                     String subDisciplina){
		//------------------
		// Validacoes
		//------------------
		Validacoes.validarCampoObrigatorio(codDocente, "Código do docente");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do usuário");
		
		//------------------
		// Inicializacoes
		//------------------
		List<AlunosProvasNotasTD> retorno = new ArrayList<AlunosProvasNotasTD>();
		Boolean usaNumChamada = servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, periodo);
		OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
		
		//------------------
		// Obtem lista de provas
		//------------------
		List<DataMap> provas = consultarProvasTurma(codDisciplina, codTurma, ano, periodo, subDisciplina, subPeriodo, true, null);
		DataMap provasComFormulas = new DataMap();
		
		//------------------
		// Se o subperíodo não foi informado, a turma possui subperíodos e a opção que exige
		// subperíodo (de docente ou de coordenação, conforme o papel) estiver marcada,
		// então retorna uma lista vazia.
		//------------------
		List<SubperiodoTD> subperiodos = listarSubPeriodosProva(codTurma, codDisciplina, ano, periodo, null);
		// Only the DOCENTE role uses the docente option. Every other role falls back to the
		// coordination option.
		Boolean exigeSubPeriodo = papelUsuario.equals(PapelUsuario.DOCENTE) ? opcoesOnline.getDolExigeSubperiodo() : opcoesOnline.getColExigeSubperiodo();
		// An empty list comes back only when all three hold: the role's option demands a
		// subperiod, the turma has subperiods, and no subperiod was given. If the turma has no
		// subperiods, a missing subperiod does not block the listing.
		if((exigeSubPeriodo && !subperiodos.isEmpty() && Validacoes.ehNullOuVazio(subPeriodo)))
			return new ArrayList<AlunosProvasNotasTD>();
		for (DataMap prova : provas) {
			if (!Validacoes.ehNullOuVazio(prova.get("formula"))) {
				provasComFormulas.put(prova.getString("prova"), prova.get("formula"));
			}
		}
		
		//------------------
		// Obtem as notas e os alunos
		//------------------
		List<DataMap> notas = consultarNotasAlunoHistorico(codDisciplina, codTurma, ano, periodo, null);
		// The order of the result follows this query: by call number when the turma uses it,
		// otherwise by name.
		List<DataMap> alunos = consultarAlunosTurmaHistorico(codDisciplina, codTurma, ano, periodo, usaNumChamada);
		
		//------------------
		// Lista as provas e notas a cada aluno de uma turma
		//------------------
		for (DataMap aluno : alunos) {
			AlunosProvasNotasTD dadosAluno = new AlunosProvasNotasTD();
			dadosAluno.setCodAluno(aluno.getString("aluno"));
			dadosAluno.setCodCurso(aluno.getString("curso"));
			dadosAluno.setNomeCompleto(aluno.getString("nomeCompleto"));
			dadosAluno.setMediaFinal(aluno.getString("notaFinal"));
			// The call number may be null when the history has none.
			dadosAluno.setNumChamada(aluno.getLong("numChamada"));
			dadosAluno.setSituacaoMatricula(aluno.getString("situacaoHist"));
			
			// Notes are matched to students by the "aluno" key. The cost is students times notes.
			// A student with no notes keeps an empty list but is still returned.
			for (DataMap nota : notas) {
				if (nota.getString("aluno").equals(dadosAluno.getCodAluno())) {
					dadosAluno.getListaProvasENotas().add(nota);
				}
			}
			
			retorno.add(dadosAluno);
		}

		return retorno;
	}
	
	/**
	 * @param codDisciplina
	 * @param codTurma
	 * @param ano
	 * @param semestre
	 * @param ordenarPorNumChamada - TRUE se os alunos devem ser ordenados por número de chamada, FALSE se devem ser ordenados por nome.
	 * @return A lista dos alunos que possuem histórico na turma e semestre passados como parâmetro.
	 */
	private List<DataMap> consultarAlunosTurmaHistorico(String codDisciplina, String codTurma, Short ano, 
			                                            Byte semestre, Boolean ordenarPorNumChamada) {
		//------------------
		// Validacoes
		//------------------
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		//------------------
		// Consulta
		//------------------
		StringBuilder consulta = new StringBuilder();
		// A student is included when the turma matches the main turma or either subturma of the
		// enrollment history. The social name is shown in place of the full name whenever it is
		// not null.
		consulta.append("SELECT A.ALUNO AS aluno, \n")
		        .append(" ISNULL(A.NOME_SOCIAL, A.NOME_COMPL) AS nomeCompleto, \n")
		        .append(" HM.NUM_CHAMADA AS numChamada, \n")
		        .append(" HM.SITUACAO_HIST AS situacaoHist, \n")
		        .append(" HM.NOTA_FINAL AS notaFinal, \n")
		        .append(" S.CURSO AS curso \n")
		        .append(" FROM LY_ALUNO A \n")
		        .append(" JOIN LY_SERIE S ON A.SERIE = S.SERIE AND A.TURNO = S.TURNO AND A.CURRICULO = S.CURRICULO AND A.CURSO = S.CURSO \n")
		        .append(" JOIN LY_HISTMATRICULA HM ON A.ALUNO = HM.ALUNO \n")
		        .append(" WHERE HM.DISCIPLINA = :codDisciplina \n")
		        .append(" AND HM.ANO = :ano \n")
		        .append(" AND HM.SEMESTRE = :semestre \n")
		        .append(" AND (HM.TURMA = :codTurma \n")
		        .append(" OR HM.SUBTURMA1 = :codTurma \n")
		        .append(" OR HM.SUBTURMA2 = :codTurma) \n");
		
		// A null flag counts as false, so the list is ordered by name only.
		if (ordenarPorNumChamada != null && ordenarPorNumChamada) {
			// Students with the same call number, or with none, are ordered by name among
			// themselves.
			consulta.append(" ORDER BY numChamada, nomeCompleto");
		} else {
			consulta.append(" ORDER BY nomeCompleto");
		}
		
		DataMap p = new DataMap();
		p.put("codDisciplina", codDisciplina);
		p.put("codTurma", codTurma);
		p.put("ano", ano);
		p.put("semestre", semestre);
		
		return repositorio.buscarSqlMap(consulta.toString(), p);
	}
	
	/**
	 * @param codDisciplina
	 * @param codTurma
	 * @param ano
	 * @param semestre
	 * @param codAluno - Parâmetro opcional.
	 * @return As notas do histórico de matrículas da turma, filtradas pelo aluno quando ele for informado.
	 */
	private List<DataMap> consultarNotasAlunoHistorico(String codDisciplina, String codTurma, Short ano, Byte semestre, String codAluno) {
		//------------------
		// Validacoes
		//------------------
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		//------------------
		// Consulta
		//------------------
		StringBuilder consulta = new StringBuilder();
		
		// Provas are joined through the history's main turma (hm.turma), not through the turma
		// that was asked for. So a student found through a subturma gets the provas of their main
		// turma.
		consulta.append(" SELECT hm.id.aluno as aluno, ")
				.append("p.id.prova as prova, ")
				.append("p.formula as formula, ")
				.append("n.conceito as conceito, ")
				.append("n.compareceu as compareceu, ")
				.append("n.data as data ")
				.append("FROM HistoricoMatriculas hm ")
				.append("JOIN hm.notaHistoricoMatriculas n, ")
				.append("Prova p ")
				.append("WHERE p.id.prova = n.id.notaId ")
				.append("AND p.id.ano = n.id.ano ")
				.append("AND p.id.disciplina = n.id.disciplina ")
				.append("AND p.id.semestre = n.id.semestre ")
				.append("AND p.id.turma = hm.turma ")
				.append("AND hm.id.disciplina = :codDisciplina ")
				.append("AND (hm.turma = :codTurma OR hm.subturma1 = :codTurma OR hm.subturma2 = :codTurma) ")
				.append("AND hm.id.ano = :ano AND hm.id.semestre = :semestre");
		
		DataMap parametros = new DataMap();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		// An empty code is treated like null, and then no student filter is added.
		if(!Validacoes.ehNullOuVazio(codAluno)) {
			consulta.append(" AND hm.id.aluno = :codAluno");
			parametros.put("codAluno", codAluno);
		}
		
		return repositorio.buscarJPQLMap(consulta.toString(), parametros);
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoAvaliacao#listarProvasCabecalhoHistorico(java.lang.Long, java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, java.lang.String, java.lang.String, techne.lyceum.nucleo.td.PapelUsuario)
	 */
	@Override
	@Transactional
	public List<DataMap> listarProvasCabecalhoHistorico(Long codDocente, String codTurma, String codDisciplina, Short ano, 
			                                            Byte periodo, String subPeriodo, String subDisciplina, PapelUsuario papelUsuario) {
		//------------------
		// Validacoes
		//------------------
		Validacoes.validarCampoObrigatorio(codDocente, "Código do docente");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Semestre");
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do usuário");
		
		//------------------
		// Inicializacoes
		//------------------
		List<DataMap> colunas = new ArrayList<DataMap>();
		OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
		// Options are fetched per turma. Unlike the online options, they decide the presence
		// columns.
		Opcoes opcoes = servicoOpcoes.obtemOpcoes(codDisciplina, codTurma, ano, periodo);
		Boolean ehDocenteTurma = verificarSeEhDocenteDaTurmaHistorico(codDocente, codDisciplina, codTurma, ano, periodo);
		
		// Se a turma utiliza número de chamada, adiciona a coluna do número de chamada
		if(servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, periodo)) {
			DataMap colunaNumChamada = new DataMap();
			colunaNumChamada.put("nomeColuna", "numChamada");
			colunaNumChamada.put("nomeVisualizacao", "Nº Cham.");
			colunaNumChamada.put("readOnly", true);
			colunaNumChamada.put("width", 80);
			colunas.add(colunaNumChamada);
		}
		
		DataMap colunaNomeAluno = new DataMap();
		colunaNomeAluno.put("nomeColuna", "nomeAluno");
		colunaNomeAluno.put("nomeVisualizacao","Aluno");
		colunaNomeAluno.put("readOnly", true);
		colunaNomeAluno.put("width", 300);
		colunas.add(colunaNomeAluno);
		
		DataMap colunaCodAluno = new DataMap();
		colunaCodAluno.put("nomeColuna", "codAluno");
		colunaCodAluno.put("nomeVisualizacao","Código");
		colunaCodAluno.put("readOnly", true);
		colunaCodAluno.put("width", 120);
		colunas.add(colunaCodAluno);
		
		if(opcoesOnline.getDolExibeCurso()) {
			DataMap colunaCodCurso = new DataMap();
			colunaCodCurso.put("nomeColuna", "codCurso");
			colunaCodCurso.put("nomeVisualizacao", "Curso");
			colunaCodCurso.put("readOnly", true);
			colunaCodCurso.put("width", 120);
			colunas.add(colunaCodCurso);
		}
		
		if(subPeriodo == null || subPeriodo.toUpperCase().equals("TODOS") || subPeriodo.toUpperCase().equals("NENHUM")) {
			DataMap colunaMediaFinal = new DataMap();
			colunaMediaFinal.put("nomeColuna", "mediaFinal");
			colunaMediaFinal.put("nomeVisualizacao","Média Final");
			colunaMediaFinal.put("readOnly", true);
			colunaMediaFinal.put("width", 70);
			colunas.add(colunaMediaFinal);
		}
		
		// Adiciona as provas às colunas
		List<DataMap> provas = consultarProvasTurma(codDisciplina, codTurma, ano, periodo, subDisciplina, subPeriodo, true, null);
		for (DataMap prova : provas) {
			// The orientador option is passed as docenteEhOrientador. When set, it lets a docente
			// edit without being linked to the turma.
			Boolean provaReadOnly = verificarSeProvaHistoricoEhSomenteLeitura(
					ehDocenteTurma, codDocente, 
					prova.getString("formula"), 
					prova.getBoolean("onLine"),
					prova.getBoolean("ehRecuperacao"), 
					prova.getLong("numFunc"), 
					opcoesOnline.getDolOrientLancaNotafalta());
			
			DataMap colunaProva = new DataMap();
			// Each prova's column key is "prova-" plus its code. The presence and date columns of
			// the same prova use the "comparecimento-" and "dataNota-" prefixes.
			colunaProva.put("nomeColuna", "prova-" + prova.get("prova"));
			colunaProva.put("nomeVisualizacao", prova.get("prova"));
			colunaProva.put("readOnly", provaReadOnly);
			colunaProva.put("width", 40);
			
			colunas.add(colunaProva);

			// Presence is shown only for provas without a formula, and only when the turma's
			// options enable attendance per prova.
			if (opcoes.getComparecimentoProva() && Validacoes.ehNullOuVazio(prova.get("formula"))) {
				DataMap colunaComparecimento = new DataMap();
				colunaComparecimento.put("nomeColuna", "comparecimento-" + prova.get("prova"));
				colunaComparecimento.put("nomeVisualizacao", "Presença-" + prova.get("prova"));
				colunaComparecimento.put("readOnly", true);
				colunaComparecimento.put("width", 80);
				colunas.add(colunaComparecimento);
			}
			
			// The date column is added per prova, right after that prova's columns.
			if (opcoesOnline.getDolExibeDataNotas()) {
				DataMap colunaDataNota = new DataMap();
				colunaDataNota.put("nomeColuna", "dataNota-" + prova.get("prova"));
				colunaDataNota.put("nomeVisualizacao", "Data-" + prova.get("prova"));
				colunaDataNota.put("readOnly", true);
				colunaDataNota.put("width", 70);
				colunas.add(colunaDataNota);
			}
		}
		
		DataMap colunaSituacaoFinal = new DataMap();
		colunaSituacaoFinal.put("nomeColuna", "situacaoFinal");
		colunaSituacaoFinal.put("nomeVisualizacao", "Situação Final");
		colunaSituacaoFinal.put("readOnly", true);
		colunaSituacaoFinal.put("width", 85);
		colunas.add(colunaSituacaoFinal);
		
		// Adiciona as colunas escondidas
		DataMap colunaCodTurma = new DataMap();
		// These columns have width 0 and hidden true. Each row carries the turma's keys without
		// showing them.
		colunaCodTurma.put("nomeColuna", "codTurma");
		colunaCodTurma.put("nomeVisualizacao","codTurma");
		colunaCodTurma.put("readOnly", true);
		colunaCodTurma.put("width", 0);
		colunaCodTurma.put("hidden", true);
		colunas.add(colunaCodTurma);		
		
		DataMap colunaCodDisciplina = new DataMap();
		colunaCodDisciplina.put("nomeColuna", "codDisciplina");
		colunaCodDisciplina.put("nomeVisualizacao","codDisciplina");
		colunaCodDisciplina.put("readOnly", true);
		colunaCodDisciplina.put("width", 0);
		colunaCodDisciplina.put("hidden", true);
		colunas.add(colunaCodDisciplina);
		
		DataMap colunaAno = new DataMap();
		colunaAno.put("nomeColuna", "ano");
		colunaAno.put("nomeVisualizacao","ano");
		colunaAno.put("readOnly", true);
		colunaAno.put("width", 0);
		colunaAno.put("hidden", true);
		colunas.add(colunaAno);
		
		DataMap colunaPeriodo = new DataMap();
		colunaPeriodo.put("nomeColuna", "periodo");
		colunaPeriodo.put("nomeVisualizacao","periodo");
		colunaPeriodo.put("readOnly", true);
		colunaPeriodo.put("width", 0);
		colunaPeriodo.put("hidden", true);
		colunas.add(colunaPeriodo);			
		
		return colunas;
	}

	/**
	 * Verifica se o docente passado como parâmetro leciona a turma requerida.
	 * 
	 * @param codDocenteAVerificar - Docente que desejamos verificar se leciona a turma.
	 * @param codDisciplina
	 * @param codTurma
	 * @param ano
	 * @param semestre
	 * 
	 * @return TRUE - Se o docente dá aula na turma.
	 * 		   FALSE - Caso contrário.
	 */
	private Boolean verificarSeEhDocenteDaTurmaHistorico(Long codDocenteAVerificar, String codDisciplina, 
			                                             String codTurma, Short ano, Byte semestre) {
		// The official responsible docente is checked first. The class-schedule table is queried
		// only when that check fails.
		String consulta = " SELECT t.docente.numFunc as numFunc FROM Turma t "
				          + "WHERE t.id.disciplina = :codDisciplina AND t.id.turma = :codTurma "
				          + "AND t.id.ano = :ano AND t.id.semestre = :semestre";
		
		// Se o docente é oficialmente responsável pela turma.
		Long numFunc = (Long)repositorio.buscarPrimeiroCampo(consulta, new String[] {"codDisciplina", "codTurma", "ano", "semestre"}, 
				                                                        new Object[] {codDisciplina, codTurma, ano, semestre});
		// A turma with no responsible docente falls through to the class-schedule check.
		if(!Validacoes.ehNullOuVazio(numFunc) && numFunc.equals(codDocenteAVerificar)) {
			return true;
		}
		
		// Se o docente dá aulas nessa turma.
		consulta = " SELECT 1 FROM AulaDocente ad " + "WHERE ad.id.disciplina = :codDisciplina AND ad.id.turma = :codTurma " +
				"AND ad.id.ano = :ano AND ad.id.semestre = :semestre AND ad.id.numFunc = :numFunc";
		// This is true if at least one class of the turma is assigned to the docente.
		return repositorio.existeRegistro(consulta, 
				new String[] {"codDisciplina", "codTurma", "ano", "semestre", "numFunc"}, 
				new Object[] {codDisciplina, codTurma, ano, semestre, codDocenteAVerificar});
		
	}

	/**
	 * @param codDisciplina
	 * @param codTurma
	 * @param ano
	 * @param semestre
	 * @param subDisciplina - Parâmetro opcional.
	 * @param subPeriodo - Parâmetro opcional.
	 * @param onLine - Parâmetro opcional. Se for passado como NULL é ignorado.
	 * @param possuiFormula - Parâmetro opcional. Se for passado como TRUE retorna apenas as provas com fórmula da turma,
	 * 						  se for passado como FALSE, retorna as provas sem fórmula da turma e se for passado
	 * 						  como NULL o parâmetro é ignorado.
	 * @return Lista das provas cadastradas no sistema para a turma disciplina ano semestre.
	 */
	private List<DataMap> consultarProvasTurma(String codDisciplina, String codTurma, Short ano, 
											   Byte semestre, String subDisciplina, String subPeriodo, 
											   Boolean onLine, Boolean possuiFormula) {
		// Parâmetros da Prova
		StringBuilder consulta = new StringBuilder();
		// The prova code comes back in upper case, so the column names built from it are upper
		// case too. A null ehRecuperacao is read as 'N'. Rows follow p.ordem, which sets the order
		// of the prova columns.
		consulta.append(" SELECT ")
				.append("upper(p.id.prova) as prova, ")
				.append("p.dataDivulgacao as dataDivulgacao, ")
				.append("p.formula as formula, ")
				.append("p.onLine as onLine, ")
				.append("p.docente.numFunc as numFunc, ")
				.append("p.nome as nome, ")
				.append("p.notaMax as notaMax, ")
				.append("p.resultNulo as resultNulo, ")
				.append("isnull(p.ehRecuperacao, 'N') as ehRecuperacao ")
				.append("FROM Prova p ")
				.append("WHERE p.id.disciplina = :codDisciplina ")
				.append("AND p.id.turma = :codTurma ")
				.append("AND p.id.ano = :ano ")
				.append("AND p.id.semestre = :semestre");
		
		DataMap parametros = new DataMap();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		if (onLine != null) {
			consulta.append(" AND p.onLine = :onLine");
			parametros.put("onLine", onLine);
		}
		if (possuiFormula != null) {
			// TRUE keeps only provas with a formula, FALSE only those without one, and null keeps
			// both.
			consulta.append(" AND p.formula is ").append(possuiFormula ? "not " : "").append("null");
		}
		
		if(!Validacoes.ehNullOuVazio(subPeriodo) && !subPeriodo.equalsIgnoreCase("TODOS")) {
			consulta.append(" AND p.subperiodo.id.subperiodo = :subPeriodo");
			parametros.put("subPeriodo", new Byte(subPeriodo));
		}
		
		if(!Validacoes.ehNullOuVazio(subDisciplina) && !subDisciplina.equalsIgnoreCase("TODOS")) {
			consulta.append(" AND p.subdisciplina.id.subdisciplina = :subDisciplina");
			parametros.put("subDisciplina", subDisciplina);
		}
		
		consulta.append(" ORDER BY p.ordem");
		
		return repositorio.buscarJPQLMap(consulta.toString(), parametros);
	}

	/**
	 * @param grupo - Grupo de conceito.
	 * @param conceito - Conceito.
	 * @return A lista de conceitos associados ao grupo e ao conceito passados como parâmetro.
	 */
	private List<DataMap> consultarConceitos(String grupo, String conceito) {
		//------------------
		// Validacoes
		//------------------
		Validacoes.validarCampoObrigatorio(grupo, "Grupo de conceito.");
		
		//------------------
		// Consulta
		//------------------
		StringBuilder consulta = new StringBuilder();
		consulta.append(" select ")
				.append("upper(c.id.conceito) as conceito, ")
				.append("c.nota as nota, ")
				.append("c.valorMinimo as valorMinimo, ")
				.append("c.valorMaximo as valorMaximo ")
				.append("from Conceito c ")
				.append("where c.id.grupo = :grupoMedia");
		
		DataMap p = new DataMap();
		p.put("grupoMedia", grupo);
		
		// The given concept is compared as it arrives. Only the returned concept column is
		// upper-cased.
		if(!Validacoes.ehNullOuVazio(conceito)) {
			consulta.append(" AND c.id.conceito = :conceito");
			p.put("conceito", conceito);
		}
		
		return repositorio.buscarJPQLMap(consulta.toString(), p);
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoAvaliacao#consultarCriteriosAvaliacaoHistorico(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte)
	 */
	@Override
	public CriterioAvaliacaoHistoricoTD consultarCriteriosAvaliacaoHistorico(String codDisciplina, String codTurma, 
			                                                                 Short ano, Byte semestre) {
		//------------------
		// Validacoes
		//------------------
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		//------------------
		// Inicializacoes
		//------------------
		CriterioAvaliacaoHistoricoTD criterios = new CriterioAvaliacaoHistoricoTD();
		
		//------------------
		// Consulta
		//------------------
		TurmaId turmaId = new TurmaId();
		turmaId.setAno(ano);
		turmaId.setSemestre(semestre);
		turmaId.setTurma(codTurma);
		turmaId.setDisciplina(codDisciplina);
		
		// If the turma does not exist, an empty object is returned with no formulas set, never
		// null.
		Turma turma = (Turma)repositorio.buscarPorId(turmaId, Turma.class);
		
		if(turma != null) {
			criterios.setFormulaCA1(turma.getFormulaCriterioAprovacao1());
			criterios.setFormulaCA2(turma.getFormulaCriterioAprovacao2());
			criterios.setFormulaCA3(turma.getFormulaCriterioAprovacao3());
			criterios.setFormulaMF1(turma.getFormulaMediaFinal1());
			criterios.setFormulaMF2(turma.getFormulaMediaFinal2());
			criterios.setFormulaMF3(turma.getFormulaMediaFinal3());
		}

		return criterios;
	}
	
	/**
	 * Verifica se uma prova de um docente deve ser apenas de leitura ou não.
	 * 
	 * @param ehDocenteDaTurma
	 * @param codDocente
	 * @param formula
	 * @param onLine
	 * @param ehRecuperacao
	 * @param numFuncProva
	 * @param docenteEhOrientador
	 * @return TRUE - Se a prova for apenas de leitura.
	 * 		   FALSE - Caso contrário.
	 */
	private Boolean verificarSeProvaHistoricoEhSomenteLeitura(Boolean ehDocenteDaTurma, Long codDocente, String formula, 
															  Boolean onLine, Boolean ehRecuperacao, Long numFuncProva,
															  Boolean docenteEhOrientador) {
		// The checks run in order and the first match makes the prova read-only. A prova is
		// editable only if it has no formula and is online, belongs to this docente or to none,
		// and is not a recovery prova. In addition, the docente must be linked to the turma or the
		// orientador option must be on.
		if(!Validacoes.ehNullOuVazio(formula))
			return true;
		
		if(!onLine)
			return true;
		
		// A prova with no docente assigned does not block editing.
		if(numFuncProva != null && !codDocente.equals(numFuncProva))
			return true;
		
		if(ehRecuperacao)
			return true;
		
		// With the orientador option on, being linked to the turma is not required.
		if(!docenteEhOrientador && !ehDocenteDaTurma)
			return true;
		
		return false;
	}

	/**
	 * Every entry is validated before any write: an unknown prova or any "erro" returned by the
	 * calculation aborts the call with nothing saved by this method. Grades without a formula are
	 * written first, then grades with a formula, then the final average.
	 */
	@Override
	@Transactional
	public void alterarNotasDeAlunoHistorico(String codTurma, String codDisciplina, Short ano, Byte periodo, AlunosProvasNotasTD notas){

		Validacoes.validarCampoObrigatorio(codTurma, "Código da turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Semestre");
		Validacoes.validarCampoObrigatorio(notas, "Notas do aluno");

		String codAluno = notas.getCodAluno();
		DataMap dadosAluno = buscarHistoricoAluno(codAluno, codDisciplina, codTurma, ano, periodo);
		// This ordem identifies the student's history row and is reused as the key for the formula
		// grades and the final average.
		Short ordem = dadosAluno.getShort("ordem");

		DataMap notasProvas = new DataMap();
		for (DataMap notaProva : notas.getListaProvasENotas()){
			if (notaProva.containsKey("prova")){
				// Each prova must exist for this exact turma, disciplina, ano and periodo. Entries
				// that have no "prova" key are ignored.
				if (!repositorio.existeId(new Ly_provaId(codDisciplina, codTurma, ano, periodo, notaProva.getString("prova")), Ly_prova.class)){
					throw new LyceumException(MensagemLyceum.getReplace("validacoes.prova.nao.existe", notaProva.getString("prova"), codTurma, codDisciplina, ano, periodo));
				}
				notasProvas.put(notaProva.getString("prova"), notaProva.getString("conceito"));
			}
		}

		// Only prova and conceito are passed on here; any compareceu sent by the caller is not
		// included in this map.
		List<DataMap> notasValidadas = this.calcularValidarNotasDasProvasHistorico(notasProvas, codAluno, codTurma, codDisciplina, ano, periodo);
		for (DataMap notaMapeada : notasValidadas){
			if (notaMapeada.containsKey("erro")){
				throw new LyceumException(notaMapeada.getString("erro"));
			}
		}
		this.atualizarNotasSemFormulaHistorico(codDisciplina, codTurma, ano, periodo, codAluno, notasValidadas);
		this.atualizarNotasComFormulaHistorico(codDisciplina, codTurma, ano, periodo, codAluno, ordem, notasValidadas);

		// Only entries marked with "mediaFinal" update the history row, and they do so after all
		// per-prova grades have been saved.
		for (DataMap notaValidada : notasValidadas){
			if (notaValidada.containsKey("mediaFinal")){
				this.atualizarNotaMediaFinal(codAluno, codDisciplina, codTurma, ano, periodo, ordem, notaValidada);
			}
		}
	}

	@Transactional
	private void atualizarNotasSemFormulaHistorico(String codDisciplina, String codTurma, Short ano, Byte semestre, String codAluno, List<DataMap> notas){

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "ano");
		Validacoes.validarCampoObrigatorio(semestre, "semestre");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(notas, "Notas do Aluno.");

		for (DataMap nota : notas){
			if (nota.containsKey("erro")){
				throw new LyceumException(nota.getString("erro"));
			}
		}

		// Buscando o tipo de nota da disciplina
		String tipoNota =
				(String) repositorio.buscarPrimeiroCampo("SELECT d.grupoConceitoByGrupoNota.grupo as grupo FROM Disciplina d WHERE d.disciplina = :codDisciplina", new String[] {"codDisciplina"}, new Object[] {codDisciplina});

		// Lista de provas que nao possuem formula
		List<DataMap> provas = this.consultarProvasTurma(codDisciplina, codTurma, ano, semestre, null, null, true, false);
		List<String> codProvasSemFormula = new ArrayList<String>();
		for (DataMap prova : provas){
			codProvasSemFormula.add(prova.getString("prova"));
		}

		// Consulta a ordem do historico do aluno
		Short ordem = (Short) repositorio.buscarPrimeiroCampo("SELECT hm.id.ordem as ordem FROM HistoricoMatriculas hm WHERE hm.id.aluno = :codAluno AND hm.id.disciplina = :codDisciplina AND hm.id.ano = :ano AND hm.id.semestre = :semestre AND hm.turma = :codTurma", new String[] {"codDisciplina", "codTurma",
						"codAluno", "ano", "semestre"}, new Object[] {codDisciplina, codTurma, codAluno, ano, semestre});

		for (DataMap nota : notas){
			String conceito = nota.getString("conceito");
			String prova = nota.getString("prova");
			String compareceu = nota.getString("compareceu");

			// A blank compareceu is inferred from the grade: "N" when conceito is empty, "S"
			// otherwise. For example, conceito "8" with no compareceu is saved with 'S'.
			if (Validacoes.ehNullOuVazio(compareceu)){
				compareceu = Validacoes.ehNullOuVazio(conceito) ? "N" : "S";
			}

			// This set holds only provas without a formula. Every other prova is left to
			// atualizarNotasComFormulaHistorico.
			if (!codProvasSemFormula.contains(prova)){ // If the test has a
																									// formula inside, the grade is not saved in
																									// this method
				continue;
			}

			// Grade replacing ',' for '.' 
			if (Validacoes.ehNullOuVazio(tipoNota) && !Validacoes.ehNullOuVazio(conceito)){
				// Only disciplines without a concept group store numeric grades, so a decimal
				// comma becomes a point: "7,5" is stored as "7.5". Grades from a concept group
				// keep their text unchanged.
				conceito = conceito.replace(',', '.');
			}

			NotaHistoricoMatriculaId idNh = new NotaHistoricoMatriculaId();
			idNh.setAluno(codAluno);
			idNh.setAno(ano);
			idNh.setDisciplina(codDisciplina);
			idNh.setNotaId(prova);
			// This ordem comes from this method's own history query, not from the caller's value.
			// The grade key is aluno, ano, disciplina, prova, ordem and semestre.
			idNh.setOrdem(ordem);
			idNh.setSemestre(semestre);
			
			// The date has no time part, so rewriting a grade on the same day keeps the same date.
			// The formula path stores the full current timestamp instead.
			Date dataAtual = servicoData.getDataCorrenteSemHoraDate();

			// A non-empty conceito inserts or updates the grade. An empty conceito deletes any
			// stored grade for this prova, so clearing a field removes the row rather than saving
			// a blank.
			if (!Validacoes.ehNullOuVazio(conceito)){
				if (!repositorio.existeId(idNh, NotaHistoricoMatricula.class)){ // Inserindo
					NotaHistoricoMatricula nh = new NotaHistoricoMatricula();
					nh.setCompareceu(compareceu.charAt(0));
					nh.setConceito(conceito);
					nh.setData(dataAtual);
					nh.setId(idNh);
					repositorio.inserir(nh);
				} else{ // Update
					NotaHistoricoMatricula nh = (NotaHistoricoMatricula) repositorio.buscarPorId(idNh, NotaHistoricoMatricula.class);
					if (!Validacoes.ehNullOuVazio(compareceu)){
						nh.setCompareceu(compareceu.charAt(0));
					}
					nh.setData(dataAtual);
					nh.setConceito(conceito);
					repositorio.alterar(nh);
				}
			} else{ // Deleting the object because the conceito is null or "".
				if (repositorio.existeId(idNh, NotaHistoricoMatricula.class)){
					repositorio.remover(repositorio.buscarPorId(idNh, NotaHistoricoMatricula.class));
				}
			}
		}
	}

	/**
	 * Writes only provas that have a formula, with compareceu always set to 'S'. Unlike the path
	 * without formula, an empty conceito leaves an existing row untouched instead of deleting it.
	 */
	@Transactional
	private void atualizarNotasComFormulaHistorico(String codDisciplina, String codTurma, Short ano, Byte semestre, String codAluno, Short ordem, List<DataMap> notas){

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "ano");
		Validacoes.validarCampoObrigatorio(semestre, "semestre");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ordem, "Ordem do histórico.");
		Validacoes.validarCampoObrigatorio(notas, "Notas do aluno.");

		for (DataMap nota : notas){
			if (nota.containsKey("erro")){
				throw new LyceumException(nota.getString("erro"));
			}
		}

		// Buscando todas as provas de uma disciplina que tem formula
		List<DataMap> provasComFormula = this.consultarProvasTurma(codDisciplina, codTurma, ano, semestre, null, null, true, true);
		for (DataMap prova : provasComFormula){
			String codProva = prova.getString("prova");

			// Provas with a formula that are missing from the list keep "" and are skipped below.
			String conceito = "";
			for (DataMap notaAluno : notas){
				// There is no break, so when several entries name the same prova, the last one
				// wins.
				if (notaAluno.containsKey("prova") && notaAluno.getString("prova").equals(codProva)){
					conceito = notaAluno.getString("conceito");
				}
			}

			if (!Validacoes.ehNullOuVazio(conceito)){
				NotaHistoricoMatriculaId nId = new NotaHistoricoMatriculaId();
				nId.setAluno(codAluno);
				nId.setAno(ano);
				nId.setSemestre(semestre);
				nId.setDisciplina(codDisciplina);
				nId.setNotaId(codProva);
				nId.setOrdem(ordem);

				if (repositorio.existeId(nId, NotaHistoricoMatricula.class)){
					NotaHistoricoMatricula n = (NotaHistoricoMatricula) repositorio.buscarPorId(nId, NotaHistoricoMatricula.class);
					n.setCompareceu('S');
					n.setConceito(conceito);
					n.setData(new java.util.Date());
					repositorio.alterar(n);
				} else{
					NotaHistoricoMatricula n = new NotaHistoricoMatricula();
					n.setId(nId);
					n.setCompareceu('S');
					n.setConceito(conceito);
					n.setData(new java.util.Date());
					repositorio.inserir(n);
				}
			}
		}
	}

	/**
	 * The numeric final grade must be a string that BigDecimal can parse, such as "7.5"; a comma
	 * form such as "7,5" throws NumberFormatException and aborts the whole update.
	 */
	@Transactional
	private void atualizarNotaMediaFinal(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, Short ordem, DataMap nota){

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "ano");
		Validacoes.validarCampoObrigatorio(semestre, "semestre");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ordem, "Ordem do histórico.");
		Validacoes.validarCampoObrigatorio(nota, "Média final do aluno.");
		Validacoes.validarCampoObrigatorio(nota.get("mediaFinal"), "Media final do aluno.");

		if (nota.containsKey("erro")){
			throw new LyceumException(nota.getString("erro"));
		}

		String notaFinal = nota.getString("conceito");
		BigDecimal notaFinalNumerica = new BigDecimal(nota.getString("conceitoNumerico"));
		String situacaoFinal = nota.getString("situacao");

		HistoricoMatriculasId histMatrId = new HistoricoMatriculasId();
		histMatrId.setAluno(codAluno);
		histMatrId.setAno(ano);
		histMatrId.setDisciplina(codDisciplina);
		histMatrId.setOrdem(ordem);
		histMatrId.setSemestre(semestre);

		// The key uses the caller's ordem and no turma. When no history row matches, nothing is
		// updated and no error is raised.
		HistoricoMatriculas histMatr = (HistoricoMatriculas) repositorio.buscarPorId(histMatrId, HistoricoMatriculas.class);
		if (histMatr != null){
			histMatr.setNotaFinal(notaFinal);
			histMatr.setNotaFinalNum(notaFinalNumerica);
			histMatr.setSituacaoHist(situacaoFinal);
			repositorio.alterar(histMatr);
		}
	}

	/**
	 * Expects a single history row for this aluno, disciplina, turma, ano and semestre. The join
	 * with Aluno means a history row without a matching student row is not found.
	 */
	private DataMap buscarHistoricoAluno(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre){

		String consulta = " SELECT hm.id.ordem as ordem," + "  hm.situacaoHist as situacaoHist," + "  hm.aulasDadas as aulasDadas," + "  hm.aulasPrevistas as aulasPrevistas " + " FROM HistoricoMatriculas hm, Aluno a " + " WHERE hm.id.aluno = a.codAluno AND " + " hm.id.aluno = :codAluno AND " + " hm.id.disciplina = :codDisciplina AND " + " hm.turma = :codTurma AND " + " hm.id.ano = :ano AND " + " hm.id.semestre = :semestre ";

		DataMap parametros = new DataMap();
		parametros.put("codAluno", codAluno);
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		return repositorio.buscarResultadoUnicoMap(consulta, parametros);
	}

	/**
	 * Copies the TD into the stored-procedure parameters, runs the procedure, and copies every
	 * field back, so values the procedure changes replace the caller's values in the returned TD.
	 * A null TD is replaced by an empty one.
	 */
	@EP(substitui = true)
	private ArredondaNotaAgregadaTD EP_arredondarNotaAgreg(ArredondaNotaAgregadaTD td){

		if (td == null){
			td = new ArredondaNotaAgregadaTD();
		}
		A_arredonda_nota_agreg.Params params = new A_arredonda_nota_agreg.Params();
		params.setAluno(td.getAluno());
		params.setAno(td.getAno());
		params.setConceito_fim(td.getConceito_fim());
		params.setDisciplina(td.getDisciplina());
		params.setProva(td.getProva());
		params.setSemestre(td.getSemestre());
		params.setTurma(td.getTurma());

		// This call may change params; the copy back below depends on it having run first.
		A_arredonda_nota_agreg.execute(repositorio, params);

		td.setAluno(params.getAluno());
		td.setAno(params.getAno());
		td.setConceito_fim(params.getConceito_fim());
		td.setDisciplina(params.getDisciplina());
		td.setProva(params.getProva());
		td.setSemestre(params.getSemestre());
		td.setTurma(params.getTurma());

		return td;
	}

	/**
	 * Same round trip as EP_arredondarNotaAgreg, but with no prova field.
	 */
	@EP(substitui = true)
	private ArredondaMediaTD EP_arredondarMediaMatr(ArredondaMediaTD td){

		if (td == null){
			td = new ArredondaMediaTD();
		}
		A_arredonda_media_matr.Params params = new A_arredonda_media_matr.Params();
		params.setAluno(td.getAluno());
		params.setAno(td.getAno());
		params.setConceito_fim(td.getConceito_fim());
		params.setDisciplina(td.getDisciplina());
		params.setSemestre(td.getSemestre());
		params.setTurma(td.getTurma());

		A_arredonda_media_matr.execute(repositorio, params);

		td.setAluno(params.getAluno());
		td.setAno(params.getAno());
		td.setConceito_fim(params.getConceito_fim());
		td.setDisciplina(params.getDisciplina());
		td.setSemestre(params.getSemestre());
		td.setTurma(params.getTurma());

		return td;
	}

	/**
	 * Round trip through S_valida_formulas. All six valida_formula fields are copied back, so
	 * outputs of the procedure reach the caller.
	 */
	@EP(substitui = true)
	private ValidaFormulasTD EP_validarFormulas(ValidaFormulasTD validaFormulasTD){

		if (validaFormulasTD == null){
			validaFormulasTD = new ValidaFormulasTD();
		}
		S_valida_formulas.Params params = new S_valida_formulas.Params();
		params.setP_aluno(validaFormulasTD.getAluno());
		params.setP_ano(validaFormulasTD.getAno());
		params.setP_disciplina(validaFormulasTD.getDisciplina());
		params.setP_semestre(validaFormulasTD.getSemestre());
		params.setP_turma(validaFormulasTD.getTurma());
		params.setP_valida_formula1(validaFormulasTD.getValida_formula1());
		params.setP_valida_formula2(validaFormulasTD.getValida_formula2());
		params.setP_valida_formula3(validaFormulasTD.getValida_formula3());
		params.setP_valida_formulaca1(validaFormulasTD.getValida_formulaca1());
		params.setP_valida_formulaca2(validaFormulasTD.getValida_formulaca2());
		params.setP_valida_formulaca3(validaFormulasTD.getValida_formulaca3());

		S_valida_formulas.execute(repositorio, params);

		validaFormulasTD.setAluno(params.getP_aluno());
		validaFormulasTD.setAno(params.getP_ano());
		validaFormulasTD.setDisciplina(params.getP_disciplina());
		validaFormulasTD.setSemestre(params.getP_semestre());
		validaFormulasTD.setTurma(params.getP_turma());
		validaFormulasTD.setValida_formula1(params.getP_valida_formula1());
		validaFormulasTD.setValida_formula2(params.getP_valida_formula2());
		validaFormulasTD.setValida_formula3(params.getP_valida_formula3());
		validaFormulasTD.setValida_formulaca1(params.getP_valida_formulaca1());
		validaFormulasTD.setValida_formulaca2(params.getP_valida_formulaca2());
		validaFormulasTD.setValida_formulaca3(params.getP_valida_formulaca3());

		return validaFormulasTD;
	}

	/**
	 * Round trip through A_conceito_final, carrying grupo and situacao_fim in addition to the
	 * student and class keys.
	 */
	@EP(substitui = true)
	public ConceitoFinalTD EP_alterarConceitoFinal(ConceitoFinalTD conceitoFinal){

		if (conceitoFinal == null){
			conceitoFinal = new ConceitoFinalTD();
		}
		A_conceito_final.Params params = new A_conceito_final.Params();

		params.setAluno(conceitoFinal.getAluno());
		params.setAno(conceitoFinal.getAno());
		params.setConceito_fim(conceitoFinal.getConceito_fim());
		params.setDisciplina(conceitoFinal.getDisciplina());
		params.setGrupo(conceitoFinal.getGrupo());
		params.setSemestre(conceitoFinal.getSemestre());
		params.setSituacao_fim(conceitoFinal.getSituacao_fim());
		params.setTurma(conceitoFinal.getTurma());

		A_conceito_final.execute(repositorio, params);

		conceitoFinal.setAluno(params.getAluno());
		conceitoFinal.setAno(params.getAno());
		conceitoFinal.setConceito_fim(params.getConceito_fim());
		conceitoFinal.setDisciplina(params.getDisciplina());
		conceitoFinal.setGrupo(params.getGrupo());
		conceitoFinal.setSemestre(params.getSemestre());
		conceitoFinal.setSituacao_fim(params.getSituacao_fim());
		conceitoFinal.setTurma(params.getTurma());

		return conceitoFinal;
	}

	/**
	 * Verifica se a disciplina possui um grupo de média.
	 * 
	 * @param disciplina
	 */
	private void verificarExisteGrupoMedia(Ly_disciplina disciplina){

		if (disciplina.getGrupo_media() == null || disciplina.getGrupo_media().isEmpty()){
			throw new LyceumException(MensagemLyceum.get(""));
		}
	}

	/**
	 * Rejects a discipline whose grupo_nota is null or empty.
	 */
	private void verificarExisteGrupoNota(Ly_disciplina disciplina){

		if (disciplina.getGrupo_nota() == null || disciplina.getGrupo_nota().isEmpty()){
			throw new LyceumException(MensagemLyceum.get(""));
		}
	}

	/**
	 * Native SQL over LY_MATRICULA and LY_ALUNO. ISNULL shows the social name when there is one
	 * and falls back to the full name otherwise.
	 */
	@Override
	public List<DataMap> listarAlunosCalculoMedia(String codDisciplina, String codTurma, Short ano, Byte semestre, Boolean finalizaAlunosCancelados, Boolean ordenaNumeroChamada){
		
		List <DataMap> alunosCalculoMedia = new ArrayList<>();
		Map<String, Object>  parametros= new HashMap <>();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		StringBuilder consultaSQL = new StringBuilder (" SELECT m.ALUNO AS codAluno, "
				+ "   ISNULL(a.NOME_SOCIAL, a.NOME_COMPL) AS nomeCompleto, "
				+ "   m.NUM_CHAMADA AS numChamada, "
				+ "   a.CURSO AS codCurso, "
				+ "   m.DISCIPLINA AS codDisciplina, "
				+ "   m.TURMA AS codTurma, "
				+ "   m.SUBTURMA1 AS subTurma1, "
				+ "   m.SUBTURMA2 AS subTurma2, "
				+ "   m.SIT_MATRICULA AS situacaoMatricula, "
				+ "   m.ANO AS ano, "
				+ "   m.SEMESTRE AS semestre, "
				+ "   m.CONCEITO_FIM AS conceitoFim, "
				+ "   m.CONCEITO_FIM_NUM AS conceitoFimNum, "
				+ "   m.PERC_PRESFIM AS percentualPresencaFim "
				+ "  FROM LY_MATRICULA m "
				+ " INNER JOIN LY_ALUNO a ON m.ALUNO = a.ALUNO "
				+ " WHERE m.DISCIPLINA = :codDisciplina "
				+ "   AND m.TURMA = :codTurma "
				+ "   AND m.ANO = :ano "
				+ "   AND m.SEMESTRE = :semestre ");
		
        String whereSituacaoMatricula =  whereSituacaoMatriculaCalculoMedia(finalizaAlunosCancelados);
        consultaSQL.append(whereSituacaoMatricula);
        
        String orderByAlunos = orderByAlunos(ordenaNumeroChamada);
        consultaSQL.append(orderByAlunos);

		alunosCalculoMedia = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		return alunosCalculoMedia;
	}
	

    private String whereSituacaoMatriculaCalculoMedia(Boolean finalizaAlunosCancelados) {
    	
        // Cancelled enrollments are included only when this is true. Unboxing a null Boolean here
        // throws NullPointerException.
        if(finalizaAlunosCancelados){
            return " AND m.SIT_MATRICULA IN ('Matriculado','Aprovado','Rep Freq','Rep Nota','Cancelado') ";
        }
        return " AND m.SIT_MATRICULA IN ('Matriculado','Aprovado','Rep Freq','Rep Nota') ";
    }

	/**
	 * Retorna trecho da query que ordena dados de alunos.
	 * 
	 * @param ordenaNumeroChamada
	 *            Numero Chamada
	 * @return String de ordenação do SQL
	 */
	private String orderByAlunos(Boolean ordenaNumeroChamada) {
		String orderByAluno = " ORDER BY nomeCompleto ";
		// The flag is unboxed, so a null argument throws NullPointerException. The calling query
		// must alias the enrollment table as m and expose nomeCompleto.
		if (ordenaNumeroChamada) {
			orderByAluno = " ORDER BY m.NUM_CHAMADA, nomeCompleto ";
		}
		return orderByAluno;
	}

	/**
	 * Método resposável por retornar a opção Finalizar aulas canceladas de uma
	 * unidade física.
	 * 
	 * @param chave
	 *            Chave da Unidade Física
	 * @return Finaliza Cancelado
	 */
	@Override
	public DataMap obterOpcaoFinalizaCancelado(Integer chave) {
		DataMap finalizaCancelado = new DataMap();
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("chave", chave);
		StringBuilder consultaSQL = new StringBuilder(
				" SELECT op.FINALIZA_CANCELADO AS finalizaCancelado ").append(
				" FROM LY_OPCOES op ").append(" WHERE op.CHAVE = :chave ");

		// An empty DataMap is returned, never null, when no LY_OPCOES row matches the key, so
		// callers can test isEmpty().
		List<DataMap> listaOpcoes = repositorio.buscarSqlMap(
				consultaSQL.toString(), parametros);
		if (listaOpcoes != null && !listaOpcoes.isEmpty()) {
			finalizaCancelado = listaOpcoes.get(0);
		}
		return finalizaCancelado;
	}

	/**
	 * Método resposável por retornar finaliza preenchimento das aulas
	 * canceladas.
	 * 
	 * @param chave
	 *            Chave da Unidade Física
	 * @return true se a opção Finaliza Cancelado for "S"
	 */
	@Override
	public Boolean verificaFinalizaCancelado(Integer chave) {
		Boolean finalizaCancelado = false;
		DataMap opcoes = this.obterOpcaoFinalizaCancelado(chave);
		if (opcoes != null && !opcoes.isEmpty()
				&& opcoes.get("finalizaCancelado") != null) {
			String aux = opcoes.get("finalizaCancelado").toString();
			// Only the exact, case-sensitive value "S" gives true. A missing row, a null column or
			// any other value leaves false.
			finalizaCancelado = aux.equals("S") ? true : finalizaCancelado;
		}
		return finalizaCancelado;
	}

	/**
	 * Método resposável por retornar todas as avaliações associadas a uma
	 * disciplina, para um determinado Docente (DOL).
	 * 
	 * @param codDocente
	 *            Código do Docente
	 * @param codUnidadeEnsino
	 *            Código da Unidade de Ensino
	 * @param codDisciplina
	 *            Código da Disciplina
	 * @param codTurma
	 *            Código da Turma
	 * @param ano
	 *            Ano
	 * @param semestre
	 *            Semestre
	 * @param papelUsuario
	 *            Papel Usuário
	 * @return Lista de Mapas com as Avaliações
	 */
	@SuppressWarnings("PMD.AvoidDollarSigns")
	@Override
	public List<DataMap> listarAvaliacoesDoDocenteDOL(Long codDocente,
			String codUnidadeEnsino, String codDisciplina, String codTurma,
			Short ano, Byte semestre, String papelUsuario) {
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codUnidadeEnsino,
				"Código da Unidade de Ensino");
		// The first branch takes the class's own teacher (num_func); the second takes every
		// teacher listed in ly_aula_docente. UNION drops rows found by both. Finalized and
		// deactivated classes are excluded from each branch. The teacher and unit filters sit on
		// the outer aux, so they apply to both branches.
		StringBuilder strQuery = new StringBuilder(
				"SELECT * FROM (")
				.append("SELECT t.num_func AS codDocente, \n\r")
				.append("        t.unidade_responsavel AS unidadeEnsino, ")
				.append("        t.ano AS ano, \n\r")
				.append("        t.semestre AS semestre, ")
				.append("        t.disciplina AS disciplina, \n\r")
				.append("        t.dt_inicio AS dtInicio, ")
				.append("        t.dt_fim AS dtFim, \n\r")
				.append("        d.nome AS nomeDisciplina, ")
				.append("        t.turma AS codTurma, ")
				.append("        p.prova AS prova, \n\r")
				.append("        p.dt_divulgacao AS dtDivulgacao, ")
				.append("        p.dt_prova AS dtProva, \n\r")
				.append("        p.dt_max_revisao AS dtMaxRevisao, ")
				.append("        pl.periodo AS periodo, \n\r")
				.append("        pl.id_reduzida AS idReduzidaPeriodo, ")
				.append("        p.nome AS nomeProva, \n\r")
				.append("        p.formula AS formula, ")
				.append("        p.ordem AS ordem, \n\r")
				.append("        p.pode_alterar_formula AS podeAlterarFormula, ")
				.append("        p.nota_max AS notaMax, \n\r")
				.append("        p.subperiodo AS subPeriodo, ")
				.append("        p.e_oficial AS eOficial, \n\r")
				.append("        p.on_line AS onLine, ")
				.append("        p.e_recuperacao AS eRecuperacao, \n\r")
				.append("        p.nota_base_rec AS notaBaseRec, ")
				.append("        p.e_prova_base_rec AS eProvaBaseRec, \n\r")
				.append("        p.prova_base_recuperacao AS provaBaseRecuperacao, \n\r")
				.append("        p.subdisciplina AS subDisciplina, ")
				.append("        sd.descricao AS nomeSubDisciplina \n\r")
				.append(" FROM ly_turma t INNER JOIN ")
				.append("      ly_prova p ON t.disciplina = p.disciplina \n\r")
				.append("                AND t.turma = p.turma ")
				.append("                AND t.ano = p.ano \n\r")
				.append("                AND t.semestre = p.semestre INNER JOIN \n\r")
				.append("      ly_disciplina d ON t.disciplina = d.disciplina INNER JOIN \n\r")
				.append("      ly_periodo_letivo pl ON t.ano = pl.ano \n\r")
				.append("                          AND t.semestre = pl.periodo LEFT JOIN \n\r")
				.append("      ly_subdisciplina sd ON t.disciplina = sd.disciplina \n\r")
				.append("                         AND p.subdisciplina = sd.subdisciplina \n\r ")
				.append("WHERE t.sit_turma <> 'Finalizada' ")
				.append("   AND t.sit_turma <> 'Desativada' ")

				.append(" UNION \n\r ")
				.append("SELECT DISTINCT ad.num_func AS codDocente, ")
				.append("        t.unidade_responsavel AS unidadeEnsino, \n\r")
				.append("        t.ano AS ano, ")
				.append("        t.semestre AS semestre, ")
				.append("        t.disciplina AS disciplina, \n\r")
				.append("        t.dt_inicio AS dtInicio, ")
				.append("        t.dt_fim AS dtFim, \n\r")
				.append("        d.nome AS nomeDisciplina, ")
				.append("        t.turma AS codTurma, ")
				.append("        p.prova AS prova, \n\r")
				.append("        p.dt_divulgacao AS dtDivulgacao, ")
				.append("        p.dt_prova AS dtProva, \n\r")
				.append("        p.dt_max_revisao AS dtMaxRevisao, ")
				.append("        pl.periodo AS periodo, \n\r")
				.append("        pl.id_reduzida AS idReduzidaPeriodo, ")
				.append("        p.nome AS nomeProva, \n\r")
				.append("        p.formula AS formula, ")
				.append("        p.ordem AS ordem, \n\r")
				.append("        p.pode_alterar_formula AS podeAlterarFormula, ")
				.append("        p.nota_max AS notaMax, \n\r")
				.append("        p.subperiodo AS subPeriodo, ")
				.append("        p.e_oficial AS eOficial, \n\r")
				.append("        p.on_line AS onLine, ")
				.append("        p.e_recuperacao AS eRecuperacao, \n\r")
				.append("        p.nota_base_rec AS notaBaseRec, ")
				.append("        p.e_prova_base_rec AS eProvaBaseRec, \n\r")
				.append("        p.prova_base_recuperacao AS provaBaseRecuperacao, \n\r")
				.append("        p.subdisciplina AS subDisciplina, ")
				.append("        sd.descricao AS nomeSubDisciplina \n\r")
				.append(" FROM ly_turma t INNER JOIN ")
				.append("      ly_prova p ON t.disciplina = p.disciplina \n\r")
				.append("                AND t.turma = p.turma ")
				.append("                AND t.ano = p.ano \n\r")
				.append("                AND t.semestre = p.semestre INNER JOIN \n\r")
				.append("      ly_disciplina d ON t.disciplina = d.disciplina INNER JOIN \n\r")
				.append("      ly_periodo_letivo pl ON t.ano = pl.ano \n\r")
				.append("                          AND t.semestre = pl.periodo INNER JOIN \n\r")
				.append("      ly_aula_docente ad ON t.disciplina = ad.disciplina \n\r")
				.append("                        AND t.turma = ad.turma ")
				.append("                        AND t.ano = ad.ano \n\r")
				.append("                        AND t.semestre = ad.semestre LEFT JOIN \n\r")
				.append("      ly_subdisciplina sd ON t.disciplina = sd.disciplina \n\r")
				.append("                         AND p.subdisciplina = sd.subdisciplina \n\r ")
				.append("WHERE t.sit_turma <> 'Finalizada' ")
				.append("   AND t.sit_turma <> 'Desativada'")
				.append(") aux \n\r WHERE aux.codDocente = :codDocente ")
				.append("  AND aux.unidadeEnsino = :codUnidadeEnsino \n\r");

		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codUnidadeEnsino", codUnidadeEnsino);
		parametros.put("codDocente", codDocente);
		// Optional filters are appended after the outer WHERE, so each starts with AND. Null and
		// empty strings both mean no filter. The ORDER BY must stay the last append.
		if (codDisciplina != null && !codDisciplina.isEmpty()) {
			strQuery.append("AND aux.disciplina = :codDisciplina ");
			parametros.put("codDisciplina", codDisciplina);
		}
		if (codTurma != null && !codTurma.isEmpty()) {
			strQuery.append("AND aux.codTurma = :codTurma ");
			parametros.put("codTurma", codTurma);
		}
		if (ano != null) {
			strQuery.append("AND aux.ano = :ano ");
			parametros.put("ano", ano);
		}
		if (semestre != null) {
			strQuery.append("AND aux.semestre = :semestre ");
			parametros.put("semestre", semestre);
		}

		strQuery.append("ORDER BY aux.dtProva ASC, aux.ano, aux.semestre, aux.prova ");

		return repositorio.buscarSqlMap(strQuery.toString(), parametros);
	}

	/**
	 * Método resposável por verificar se uma Prova possui notas atribuídas.
	 * 
	 * @param codProva
	 *            Código da Prova
	 * @param codTurma
	 *            Código da Turma
	 * @param codDisciplina
	 *            Código da Disciplina
	 * @param ano
	 *            Ano
	 * @param semestre
	 *            Semestre
	 * @return Tem Histograma
	 */
	@Override
	public Boolean verificaSeProvaPossuiHistograma(String codProva,
			String codTurma, String codDisciplina, Short ano, Byte semestre) {
		// Unlike obterHistogramaDeNotas, an unknown class gives false instead of an exception. The
		// grade queries use the same filters as the histogram, so true means grades exist for that
		// method to read.
		Boolean ret = Boolean.FALSE;
		Validacoes.validarCampoObrigatorio(codProva, "Código da Prova");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina,
				"Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		// Obtem grupo de notas da disciplina da turma
		String obtemGrupoNota = "SELECT b.grupo_nota AS grupoNota "
				+ "FROM ly_turma a INNER JOIN "
				+ "     ly_disciplina b ON a.disciplina = b.disciplina LEFT JOIN "
				+ "     ly_curso c ON a.curso = c.curso "
				+ "WHERE a.disciplina = :codDisciplina  " + " AND a.turma = "
				+ ":codTurma  " + " AND a.ano = :ano  " + " AND a.semestre = "
				+ ":semestre ";

		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		DataMap dmObtemGrupoNota = repositorio.buscaResultadoUnicoSql(
				obtemGrupoNota, parametros);

		// codProva is added only once the class is found, because only the grade queries use it.
		if (dmObtemGrupoNota != null && !dmObtemGrupoNota.isEmpty()) {
			// Declarar parâmetro código prova
			parametros.put("codProva", codProva);

			// 1. Verificada se o conceito está vinculado a prova
			if (dmObtemGrupoNota.get("grupoNota") != null) {
				String grupoNota = dmObtemGrupoNota.getString("grupoNota");
				parametros.put("grupoNota", grupoNota);

				// 1.1 Busca dos conceitos atribuídos
				String buscaValoresConceitual = "SELECT 1 "
						+ "FROM ly_nota n RIGHT JOIN "
						+ "     ly_conceito c ON n.conceito = c.conceito "
						+ "WHERE disciplina = :codDisciplina "
						+ "  AND turma = :codTurma "
						+ "  AND ano = :ano "
						+ "  AND semestre = :semestre "
						+ "  AND prova = :codProva "
						+ "  AND c.grupo = :grupoNota "
						+ "GROUP BY c.conceito, c.valor_minimo, c.nota "
						+ "ORDER BY c.valor_minimo";

				List<DataMap> dmBuscaValoresConceitual = repositorio
						.buscarSqlMap(buscaValoresConceitual, parametros);

				if (dmBuscaValoresConceitual != null
						&& !dmBuscaValoresConceitual.isEmpty()) {
					ret = Boolean.TRUE;
				}
			} else {
				// 2. Conceito não está vinculado a prova, verificar as notas
				// atribuídas
				String buscaValores = "SELECT 1 FROM ly_nota n INNER JOIN "
						+ "     ly_aluno a ON a.aluno = n.aluno INNER JOIN "
						+ "     ly_matricula m ON n.disciplina = m.disciplina "
						+ " AND (n.turma = m.turma or n.turma = m.subturma1 or n.turma = m.subturma2) "
						+ "                   AND n.ano = m.ano "
						+ "                   AND n.semestre = m.semestre "
						+ "                   AND n.aluno = m.aluno "
						+ "WHERE n.disciplina = :codDisciplina "
						+ "  AND n.turma = :codTurma " + "  AND n.ano = :ano "
						+ "  AND n.semestre = :semestre "
						+ "  AND n.prova = :codProva "
						+ "  AND n.compareceu = 'S' "
						+ "ORDER BY m.num_chamada, a.nome_compl";

				List<DataMap> retBuscaValores = repositorio.buscarSqlMap(
						buscaValores, parametros);
				if (retBuscaValores != null && !retBuscaValores.isEmpty()) {
					ret = Boolean.TRUE;
				}
			}
		}

		return ret;
	}

	/**
	 * Método resposável por retornar e realizar os cálculos de média e desvio
	 * padrão para popular o Histograma de Notas.
	 * 
	 * @param codProva
	 *            Código da Prova
	 * @param codTurma
	 *            Código da Turma
	 * @param codDisciplina
	 *            Código da Disciplina
	 * @param ano
	 *            Ano
	 * @param semestre
	 *            Semestre
	 * @return Mapa com listaHistograma (DataMap contendo faixa e
	 *         frequencia), mediaTurma, desvioPadrao, codProva e nomeProva.
	 */
	@SuppressWarnings({ "PMD.NcssMethodCount", "PMD.CyclomaticComplexity",
			"PMD.AvoidInstantiatingObjects" })
	@Override
	public DataMap obterHistogramaDeNotas(String codProva, String codTurma,
			String codDisciplina, Short ano, Byte semestre) {
		DataMap ret = new DataMap();

		Validacoes.validarCampoObrigatorio(codProva, "Código da Prova");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina,
				"Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		// Obtem informações do curso, disciplina e turma
		String verificaConceito = "SELECT c.nome AS nomeCurso, "
				+ "       b.nome AS nomeDisciplina, "
				+ "       a.turma AS codTurma, " + "       a.ano AS ano, "
				+ "       a.semestre AS semestre, "
				+ "       a.faculdade AS unidadeFisica, "
				+ "       a.dependencia AS dependencia, "
				+ "       a.sit_turma AS sitTurma, "
				+ "       b.grupo_nota AS grupoNota, "
				+ "       b.grupo_media AS grupoMedia, "
				+ "       b.nota_max AS notaMax, "
				+ "       a.unidade_responsavel AS unidadeEnsino, "
				+ "       b.aval_competencia AS avalCompetencia "
				+ "FROM ly_turma a INNER JOIN " + "     ly_disciplina b "
				+ "ON a.disciplina = b.disciplina LEFT JOIN "
				+ "     ly_curso c ON a.curso = c.curso "
				+ "WHERE a.disciplina = :codDisciplina "
				+ "  AND a.turma = :codTurma " + "  AND a.ano = :ano "
				+ "  AND a.semestre = :semestre ";

		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		DataMap dmVerificaConceito = repositorio.buscaResultadoUnicoSql(
				verificaConceito, parametros);

		// Any class found yields the histogram. A missing class throws turma.nao.encontrada.
		if (dmVerificaConceito != null && !dmVerificaConceito.isEmpty()) {
			List<DataMap> listaHistograma = new ArrayList<DataMap>();

			// Declarar parâmetro código prova
			parametros.put("codProva", codProva);

			// 1. Verificada se o conceito está vinculado a prova, para realizar
			// o histograma
			if (dmVerificaConceito.get("grupoNota") != null) {
				String grupoNota = dmVerificaConceito.getString("grupoNota");
				parametros.put("grupoNota", grupoNota);

				// 1.1 Busca da quantidade de cada conceito atribuído
				String buscaValoresConceitual = "SELECT c.conceito AS conceito, COUNT(n.conceito) AS countConceito, c.nota AS nota "
						+ "FROM ly_nota n RIGHT JOIN "
						+ "     ly_conceito c ON n.conceito = c.conceito "
						+ "WHERE disciplina = :codDisciplina "
						+ "  AND turma = :codTurma "
						+ "  AND ano = :ano "
						+ "  AND semestre = :semestre "
						+ "  AND prova = :codProva "
						+ "  AND c.grupo = :grupoNota "
						+ "GROUP BY c.conceito, c.valor_minimo, c.nota "
						+ "ORDER BY c.valor_minimo";

				List<DataMap> dmBuscaValoresConceitual = repositorio
						.buscarSqlMap(buscaValoresConceitual, parametros);

				if (dmBuscaValoresConceitual == null
						|| dmBuscaValoresConceitual.isEmpty()) {
					throw new LyceumException(
							MensagemLyceum
									.get("donline.notas.histograma.notas.nao.atribuidas"));
				}

				// COUNT(n.conceito) counts only non-null grades. When total is 0, the mean stays 0
				// and no bars are added, but the final-concept lookup still runs with 0.
				Long total = 0L;
				for (DataMap dmBuscaValConcAtual : dmBuscaValoresConceitual) {
					total = total + dmBuscaValConcAtual.getLong("countConceito");
				}
				Double media = new Double(0);
				if (total != 0) {
					// 1.1.1 Monta objeto a ser retornado para o frontend
					for (DataMap dmBuscaValConcAtual : dmBuscaValoresConceitual) {
						DataMap dmDados = new DataMap();
						dmDados.put("faixa",
								dmBuscaValConcAtual.get("conceito"));

						Long qtdConceitoAtual = dmBuscaValConcAtual
								.getLong("countConceito");
						// This is each concept's share in percent, e.g. counts 3 and 1 give 75.0
						// and 25.0. It is rounded half-even to 3 decimals.
						Double porc = ((double) qtdConceitoAtual * 100)
								/ (double) total;
						BigDecimal porcFormat = new BigDecimal(porc);
						porcFormat = porcFormat.setScale(3,
								BigDecimal.ROUND_HALF_EVEN);
						dmDados.put("frequencia", porcFormat.doubleValue());
						listaHistograma.add(dmDados);

						// Calcular média
						Double nota = dmBuscaValConcAtual
								.getBigDecimal("nota").doubleValue();

						// The mean is weighted by each concept's numeric nota. For example, 3 × 9
						// plus 1 × 7 over a total of 4 gives 8.5.
						media = media + (qtdConceitoAtual * nota);
					}

					// Média
					media = media / total;
					// Building from the decimal string rounds the printed value rather than the
					// exact binary expansion of the double.
					BigDecimal mediaFormat = new BigDecimal(media.toString());
					mediaFormat = mediaFormat.setScale(2,
							BigDecimal.ROUND_HALF_EVEN);
					media = mediaFormat.doubleValue();
				}

				// 1.2 Verificando conceito final
				Map<String, Object> paramcf = new HashMap<String, Object>();
				paramcf.put("grupoNota", grupoNota);
				paramcf.put("media", media);
				// The final concept is the one in the group whose [valor_minimo, valor_maximo]
				// range contains the rounded mean. If no range contains it, this throws.
				String listaConceitoFinal = "SELECT "
						+ "conceito AS conceito "
						+ "FROM ly_conceito "
						+ "WHERE grupo = :grupoNota "
						+ "AND valor_minimo <= :media "
						+ "AND valor_maximo >= :media ";

				DataMap dmListaConceitoFinal = repositorio
						.buscaResultadoUnicoSql(listaConceitoFinal, paramcf);
				if (dmListaConceitoFinal != null
						&& !dmListaConceitoFinal.isEmpty()) {
					ret.put("mediaTurma", dmListaConceitoFinal.get("conceito"));
				} else {
					throw new LyceumException(
							MensagemLyceum
									.get("donline.notas.histograma.conceito.final.nao.encontrado"));
				}

				// 1.3 Valor do desvio padrão
				ret.put("desvioPadrao", null);
			} else {
				// 2. Conceito não está vinculado a prova, iniciar o histograma
				Double notaMax = null;
				String buscaNotaMax = "SELECT DISTINCT nota_max AS notaMax "
						+ "FROM ly_prova "
						+ "WHERE disciplina = :codDisciplina "
						+ "  AND turma = :codTurma " + "  AND ano = :ano "
						+ "  AND semestre = :semestre "
						+ "  AND prova = :codProva ";

				DataMap dmBuscaNotaMax = repositorio.buscaResultadoUnicoSql(
						buscaNotaMax, parametros);

				// The test's own nota_max wins, and the discipline's nota_max is the fallback.
				// This value sets the width of every bin.
				if ((dmBuscaNotaMax != null) && (!dmBuscaNotaMax.isEmpty())
						&& dmBuscaNotaMax.get("notaMax") != null) {
					notaMax = Double.parseDouble(dmBuscaNotaMax
							.getString("notaMax"));
				} else {
					// Usa a nota máxima da disciplina
					notaMax = Double.parseDouble(dmVerificaConceito
							.getString("notaMax"));
				}

				// 2.1 Busca das notas atribuídas
				String buscaValores = "SELECT "
						+ "n.conceito AS conceito, "
						+ "       n.aluno AS codAluno, "
						+ "       a.nome_compl AS nomeAluno, "
						+ "       m.num_chamada AS numChamada, "
						+ "       a.curso AS codCurso "
						+ "FROM ly_nota n INNER JOIN "
						+ "     ly_aluno a ON a.aluno = n.aluno INNER JOIN "
						+ "     ly_matricula m ON n.disciplina = m.disciplina "
						+ " AND (n.turma = m.turma or n.turma = m.subturma1 or n.turma = m.subturma2) "
						+ "                   AND n.ano = m.ano "
						+ "                   AND n.semestre = m.semestre "
						+ "                   AND n.aluno = m.aluno "
						+ "WHERE n.disciplina = :codDisciplina "
						+ "  AND n.turma = :codTurma " + "  AND n.ano = :ano "
						+ "  AND n.semestre = :semestre "
						+ "  AND n.prova = :codProva "
						+ "  AND n.compareceu = 'S' "
						+ "ORDER BY m.num_chamada, a.nome_compl";

				List<DataMap> retBuscaValores = repositorio.buscarSqlMap(
						buscaValores, parametros);
				// An empty result throws rather than returning an empty histogram.
				if (retBuscaValores == null || retBuscaValores.isEmpty()) {
					throw new LyceumException(
							MensagemLyceum
									.get("donline.notas.histograma.notas.nao.atribuidas"));
				} else {
					Double media = new Double(0);
					Double desvioPadrao = new Double(0);
					double[] arrayEixoX = new double[11];
					for (DataMap dmBuscaValAtual : retBuscaValores) {
						// In this branch the conceito column carries the numeric grade as text.
						// Text that is not a number throws NumberFormatException.
						Double nota = new Double(dmBuscaValAtual.getString("conceito"));
						media = media + nota;

						// There are 11 bins of width notaMax/10, each half-open [i·w, (i+1)·w).
						// With notaMax 10, a grade of 7.5 goes to bin 7 and a grade of exactly 10
						// goes to bin 10. A grade below 0, or at or above 1.1 × notaMax, lands in
						// no bin but still counts toward the mean and the total.
						for (int i = 0; i < 11; i++) {
							Double intervalo1 = ((double) i * (notaMax / 10));
							Double intervalo2 = (((double) i + 1) * (notaMax / 10));
							if (nota >= intervalo1 && nota < intervalo2) {
								arrayEixoX[i] = arrayEixoX[i] + 1;
								break;
							}
						}
					}

					// Unlike the concept branch, this mean is not rounded.
					media = media / retBuscaValores.size();

					// This is the sample standard deviation (divisor n − 1), so a single grade
					// keeps it at 0. For example, grades 6 and 8 give mean 7, squared deviations 1
					// + 1 = 2, 2 / 1 = 2, and a deviation of about 1.414.
					if (retBuscaValores.size() > 1) {
						for (DataMap mapNota : retBuscaValores) {
							Double nota = new Double((String) mapNota.get("conceito"));
							Double aux = nota - media;
							Double base = 2D;
							aux = Math.pow(aux, base);
							desvioPadrao = desvioPadrao + aux;
						}
						
						desvioPadrao = desvioPadrao / (retBuscaValores.size() - 1D);
						desvioPadrao = Math.sqrt(desvioPadrao);
						
					}
					
					ret.put("mediaTurma", media);
					ret.put("desvioPadrao", desvioPadrao);

					// The total is every attended grade, including any outside all bins.
					// Frequencies then sum to 100 only when every grade was binned.
					Double total = new Double(retBuscaValores.size());

					Double intervalo1 = 0D;
					Double intervalo2 = 0D;
					// 2.1.1 Monta objeto a ser retornado para o frontend
					for (int i = 0; i < 11; i++) {
						DataMap dmDados = new DataMap();

						intervalo1 = ((double) i * (notaMax / 10));
						// faixa is the lower bound of the bin. With notaMax 10 the bounds run 0,
						// 1, …, 10.
						dmDados.put("faixa", intervalo1);

						Double num = arrayEixoX[i];
						Double porcentagemFreq = 0D;
						if (total != 0D) {
							porcentagemFreq = (num * 100) / total;
						}
						BigDecimal porcFormat = new BigDecimal(
								porcentagemFreq.toString());
						porcFormat = porcFormat.setScale(3,
								BigDecimal.ROUND_HALF_EVEN);
						dmDados.put("frequencia", porcFormat.doubleValue());
						listaHistograma.add(dmDados);
					}
				}
			}

			String buscaNomeProva = "SELECT prova AS codProva,        nome AS nomeProva FROM ly_prova WHERE disciplina = :codDisciplina   AND turma = :codTurma   AND ano = :ano   AND semestre = :semestre   AND prova = :codProva ";

			// grupoNota is dropped so the map holds only the parameters this query names.
			if (parametros.containsKey("grupoNota")) {
				parametros.remove("grupoNota");
			}

			DataMap dmBuscaNomeNota = repositorio.buscaResultadoUnicoSql(
					buscaNomeProva, parametros);
			// If the test row is missing, codProva and nomeProva are simply absent from the
			// result.
			if (dmBuscaNomeNota != null && !dmBuscaNomeNota.isEmpty()) {
				ret.put("codProva", dmBuscaNomeNota.get("codProva"));
				ret.put("nomeProva", dmBuscaNomeNota.get("nomeProva"));
			}
			
			ret.put("listaHistograma", listaHistograma);
			return ret;
		} else {
			throw new LyceumException(
					MensagemLyceum
							.get("donline.notas.histograma.turma.nao.encontrada"));
		}
	}
	
	/**
	 * @see ServicoAvaliacao#obterListaAlunosHistogramaDeNotas(String, String, String, Short, Byte)
	 */
	@Override
	public List<DataMap> obterListaAlunosHistogramaDeNotas( String codProva, String codTurma, String codDisciplina, Short ano, Byte semestre ) {
		
		// Validação Campos Obrigatórios
		Validacoes.validarCampoObrigatorio(codProva, "Código da Prova");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		//Query para buscar  a lista de alunos das notas por turma
		String listaAlunosNotas = "SELECT m.num_chamada AS numChamada, "+
				       "       n.conceito AS conceito, "+
				       "       n.aluno AS codAluno, "+
				       "       ISNULL(a.NOME_SOCIAL, a.NOME_COMPL) AS nomeAluno, "+
				       "       a.curso AS codCurso "+
				  "FROM ly_nota n "+
				  "INNER JOIN      ly_aluno a ON a.aluno = n.aluno "+
				  "INNER JOIN      ly_matricula m ON n.disciplina = m.disciplina  AND (n.turma = m.turma or n.turma = m.subturma1 or n.turma = m.subturma2) "+
				  "                   AND n.ano = m.ano "+
				  "                   AND n.semestre = m.semestre "+
				  "                   AND n.aluno = m.aluno "+
				  "WHERE n.disciplina = :codDisciplina "+
				  "  AND n.turma = :codTurma "+
				  "  AND n.ano = :ano "+
				  "  AND n.semestre = :semestre "+
				  "  AND n.prova = :codProva "+
				  "ORDER BY m.num_chamada, nomeAluno ";
		
		// Paramêtros para a query de histograma
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("codProva", codProva);
		
		// The join to ly_matricula accepts the grade's turma as the enrolment's main turma or
		// either of its subturmas, so students enrolled through a subturma still appear. Rows are
		// ordered by call number, then by name.
		return repositorio.buscarSqlMap(listaAlunosNotas, parametros);
		
	}
	
	
	@Override
	public List<SubperiodoTD> listarSubPeriodosDoPeriodo(Short ano, Byte periodo) {
		// Validação Campos Obrigatórios
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		// ISNULL turns a missing subperiod or description into an empty string, so no returned
		// value is null. DISTINCT collapses repeated pairs, and the list is sorted by subperiod in
		// descending order.
		String consultaSubPeriodo = "SELECT DISTINCT ISNULL(spl.id.subperiodo, '') AS subperiodo, " +
						"                ISNULL(spl.descricao, '') AS descricao " +
						"FROM SubperiodoLetivo spl " +
						"WHERE spl.id.ano = :ano " +
						"  AND spl.id.periodo = :periodo " +
						"ORDER BY ISNULL(spl.id.subperiodo, '') DESC ";
		
		// Parâmetros da consulta:
		DataMap paramsSubPeriodo = new DataMap();
		paramsSubPeriodo.put("ano", ano);
		paramsSubPeriodo.put("periodo", periodo);
		
		return repositorio.buscarJPQLDTO(consultaSubPeriodo, paramsSubPeriodo, SubperiodoTD.class);
	}
	
	
	/**
	 * @see ServicoAvaliacao#obterAvaliacaoDescritiva(String, String, String, Short, Byte, Byte)
	 */
	@Override
	public DataMap obterAvaliacaoDescritiva(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, Byte subPeriodo) {
		// Validação Campos Obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		// subPeriodo is left optional; a null value selects the assessment stored without a
		// subperiod.
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		// This query only confirms the student is enrolled with sit_matricula 'Matriculado' in
		// this turma, in a discipline with tem_aval_descritiva = 'S', with a teacher and an
		// academic period on record. If any inner join fails, no row comes back and the method
		// throws.
		String buscaDadosDiscAval = " SELECT DISTINCT a.aluno AS codAluno, "+
				" 	a.nome_compl AS nomeAluno, "+
				" 	t.num_func AS codDocente, "+
				" 	doc.nome_compl AS nomeDocente, "+
				" 	m.turma AS grade, "+
				" 	a.curso AS codCurso, "+
				" 	a.serie AS serie, "+
				" 	m.ano AS ano, "+
				" 	m.semestre AS semestre, "+
				" 	p.id_reduzida AS idReduzida, "+
				" 	m.disciplina AS codDisciplina "+
				" FROM ly_aluno a "+
				" INNER JOIN "+
				" 	ly_matricula m ON m.aluno = a.aluno "+
				" INNER JOIN "+
				" 	ly_turma t ON t.disciplina = m.disciplina "+
				" AND t.turma = m.turma "+
				" AND t.ano = m.ano "+
				" AND t.semestre = m.semestre "+
				" INNER JOIN  "+
				" 	ly_disciplina d ON d.disciplina = m.disciplina "+
				" INNER JOIN  "+
				" 	ly_docente doc ON doc.num_func = t.num_func "+
				" INNER JOIN  "+
				" 	ly_periodo_letivo p ON (p.ano = m.ano AND p.periodo = m.semestre) "+
				" WHERE d.tem_aval_descritiva = 'S' and m.sit_matricula = 'Matriculado' and "+
				" 	a.aluno = :codAluno "+
				" 	AND m.disciplina = :codDisciplina    "+
				" 	AND m.turma = :codTurma    "+
				" 	AND m.ano = :ano "+
				" 	AND m.semestre = :semestre ";
		
		// Parâmetros da query que busca os dados do aluno/disciplina/turma/semestre: 
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codAluno", codAluno);
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		DataMap dmBuscaDadosDiscAval = repositorio.buscaResultadoUnicoSql(buscaDadosDiscAval, parametros);
		
		// A student with no qualifying enrolment gets a LyceumException, not an empty map, so
		// callers can tell "not allowed" apart from "not yet written".
		if(dmBuscaDadosDiscAval == null || dmBuscaDadosDiscAval.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("donline.notas.avaliacao.descritiva.avaliacao.nao.cadastrada"));
		}else {
	
			// The left join keeps the assessment when it has no attached document; the document
			// columns are then null.
			String buscaAvalDescritiva = "SELECT av.aluno AS codAluno, " +
						"       av.chave, av.grade_id as gradeID, "+
						"       av.avaliacao AS avaliacao, " +
						"       av.subperiodo AS subPeriodo, " +
						"       av.disciplina AS codDisciplina, doc.documento as documento, doc.nome_arq as nome_arq, doc.extensao as extensao " +
						"   FROM ly_aval_descritiva av " +
						"   left join LY_DOC_AVAL_DESCRITIVA doc on doc.chave = av.chave " + 
						" WHERE av.aluno = :codAluno " +
						"  AND av.turma = :codTurma " +
						"  AND av.disciplina = :codDisciplina " +
						" AND av.ano = :ano AND av.periodo = :semestre ";
			
			Map<String, Object> parametrosAd = new HashMap<>();
			parametrosAd.put("codAluno", codAluno);
			parametrosAd.put("codDisciplina", codDisciplina);
			parametrosAd.put("codTurma", codTurma);
			parametrosAd.put("ano", ano);
			parametrosAd.put("semestre", semestre);
			
			// Busca as opções on-line
			OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
			opcoesOnline.getDolExigeSubperiodo();
			
				// A null subperiod is matched with IS NULL, because "= :subPeriodo" bound to null
				// never matches in SQL and would hide rows stored without a subperiod.
				if( subPeriodo != null ){
					parametrosAd.put("subPeriodo", subPeriodo);
				
					buscaAvalDescritiva += " AND subperiodo = :subPeriodo ";
				}
				else{
					buscaAvalDescritiva  += " AND subperiodo IS NULL ";
				}
				
				// ORDER BY is appended last because it has to follow every WHERE condition added
				// above.
				buscaAvalDescritiva  += " ORDER BY subperiodo ";
			
			DataMap dmRet = repositorio.buscaResultadoUnicoSql(buscaAvalDescritiva, parametrosAd);
			
			// If nothing has been stored yet, a blank entry with avaliacao null is returned so the
			// screen can fill it in. A null or 0 chave in this map sends
			// definirAvaliacaoDescritiva down the insert path.
			if(dmRet == null || dmRet.isEmpty()){
				dmRet = new DataMap();
				
				dmRet.put("codAluno", codAluno);
				dmRet.put("gradeID", dmBuscaDadosDiscAval.getLong("gradeID"));
				dmRet.put("chave", dmBuscaDadosDiscAval.getLong("chave"));
				dmRet.put("codDisciplina", codDisciplina);
				dmRet.put("subPeriodo", subPeriodo);
				dmRet.put("avaliacao", null);				
			}
			
			return dmRet;
		}	
	}


	/**
	 * @see techne.lyceum.nucleo.rn.ServicoAvaliacao#definirAvaliacaoDescritiva(techne.data.DataMap)
	 */
	@Override
	@Transactional
	public void definirAvaliacaoDescritiva(DataMap avalDescritivaMap) {
		
		// Obtém os valores passados como parâmetro
		String codAluno = avalDescritivaMap.get("codAluno") != null ? avalDescritivaMap.getString("codAluno") : null;
		// Every key in the map is optional and an absent key becomes null. Only codAluno is
		// validated as required below.
		Long chave = avalDescritivaMap.get("chave") != null ? avalDescritivaMap.getLong("chave") : null;
		String codDisciplina = avalDescritivaMap.get("codDisciplina") != null ? avalDescritivaMap.getString("codDisciplina") : null;
		Byte subPeriodo = avalDescritivaMap.get("subPeriodo") != null ? avalDescritivaMap.getByte("subPeriodo") : null;
		String avaliacao = avalDescritivaMap.get("avaliacao") != null ? avalDescritivaMap.getString("avaliacao") : null;
		String codTurma = avalDescritivaMap.get("codTurma") != null ? avalDescritivaMap.getString("codTurma") : null;
		Short ano = avalDescritivaMap.get("ano") != null ? avalDescritivaMap.getShort("ano") : null;
		Byte periodo = avalDescritivaMap.get("periodo") != null ? avalDescritivaMap.getByte("periodo") : null;
		
		// Validação Campos Obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		// Verifica se não é uma avaliação cadastrada
		if (isAvaliacaoNaoCadastrada(chave)) {
			
			// Busca o grade_id do aluno
			BigDecimal gradeIDAluno = obterGradeIdAluno(codAluno);
	
			// Verifica se o aluno tem um grade_id valido
			if (isAlunoTemGradeId(gradeIDAluno)) {
				
				// Faz a inserção da avaliação descritiva
				inserirAvaliacaoDescritiva(codAluno, gradeIDAluno.longValue(), codDisciplina, subPeriodo, avaliacao, codTurma, ano, periodo);
			}else{
				/* Não existe grade_id do aluno e
				 * similar a situação anterior, porém o grade_id é nulo
				 */
				
				// Faz a inserção da avaliação descritiva
				inserirAvaliacaoDescritiva(codAluno, null, codDisciplina, subPeriodo, avaliacao, codTurma, ano, periodo);
			}
				
		}else{
			
			//Inicializa a query para obter a avaliação descritiva
			StringBuilder verificaAvalDescr = new StringBuilder("SELECT * FROM ly_aval_descritiva WHERE chave = :chave ");
			
			// Inicializa um mapa com os parâmetros da consulta
			Map<String, Object> parametros = new HashMap<>();
			parametros.put("chave", chave);
			
			// Busca as opções on-line para determinar se a DOL exige subperíodo
			OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
			// A null option value is treated as false, meaning the subperiod is not required.
			Boolean exigeSubperiodo = opcoesOnline.getDolExigeSubperiodo();
			
			// The "subperiod required" option is enforced only when updating an existing chave.
			// Both insert calls in the branch above accept a null subperiod.
			if (exigeSubperiodo != null && exigeSubperiodo && subPeriodo == null) {
				throw new LyceumException(MensagemLyceum.get("donline.notas.avaliacao.descritiva.cadastro.avaliacao.subperiodo.obrigatorio.opcoes.online"));
			} else {
				if (subPeriodo == null) {
					verificaAvalDescr.append("AND subperiodo IS NULL ");
				} else {
					parametros.put("subPeriodo", subPeriodo);
					verificaAvalDescr.append("AND subperiodo = :subPeriodo ");
				}
			}

			// Each optional field is matched with IS NULL when it is null and by equality
			// otherwise. The row found must therefore carry exactly the same key fields as the
			// request, nulls included.
			if (codDisciplina == null) {
				verificaAvalDescr.append("AND disciplina IS NULL ");
			}else{
				parametros.put("codDisciplina", codDisciplina);
				verificaAvalDescr.append("AND disciplina = :codDisciplina ");
			}

			if (codTurma == null) {
				verificaAvalDescr.append("AND turma IS NULL ");
			} else {
				parametros.put("codTurma", codTurma);
				verificaAvalDescr.append("AND turma = :codTurma ");
			}
				
			if (ano == null) {
				verificaAvalDescr.append("AND ano IS NULL ");
			} else {
				parametros.put("ano", ano);
				verificaAvalDescr.append("AND ano = :ano ");
			}
			
			if (periodo == null) {
				verificaAvalDescr.append("AND periodo IS NULL ");
			} else {
				parametros.put("periodo", periodo);
				verificaAvalDescr.append("AND periodo = :periodo ");
			}


			// Busca a avaliação descritiva
			DataMap dmVerificaAvalDescr = repositorio.buscaResultadoUnicoSql(verificaAvalDescr.toString(), parametros);
			
			// The same row fills two entities so that alterar receives the previous and the new
			// state. Only avaliacao differs between them.
			if(dmVerificaAvalDescr != null && !dmVerificaAvalDescr.isEmpty()) {
				Ly_aval_descritiva entidadeVelha = new Ly_aval_descritiva();
				Ly_aval_descritiva entidadeNova = new Ly_aval_descritiva();

				ConversorMapEntidade.mapParaEntidade(dmVerificaAvalDescr, entidadeVelha);
				ConversorMapEntidade.mapParaEntidade(dmVerificaAvalDescr, entidadeNova);
				
				entidadeNova.setAvaliacao(avaliacao);

				servicoAvalDescritivaDAO.alterar(entidadeVelha, entidadeNova);
				
			}else {
				// If the chave exists but no row matches all these fields, a new record is
				// inserted without grade_id instead of being updated.
				inserirAvaliacaoDescritiva(codAluno, null, codDisciplina, subPeriodo, avaliacao, codTurma, ano, periodo);
			}
		}
		
	}
	
	/**
	 * Verifica se o aluno tem o grade_id.
	 * 
	 * @param gradeIDAluno
	 * 			Grade id do grade_id do aluno.
	 * @return boolean
	 * 			Retorna true caso o aluno tenha o grade_id.
	 * 			Retorna false caso o aluno não tenha o grade_id.
	 */
	private boolean isAlunoTemGradeId(BigDecimal gradeIDAluno) {
		
		// Null and zero both mean "no grade_id". compareTo is used because BigDecimal.equals would
		// treat 0 and 0.00 as different values.
		if (gradeIDAluno == null || gradeIDAluno.compareTo(BigDecimal.ZERO) == 0) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Verifica se a avaliação ainda não foi cadastrada.
	 * 
	 * @param gradeID
	 * 			Chave da avaliação descritiva.
	 */
	private boolean isAvaliacaoNaoCadastrada(Long gradeID) {
		
		// A null or 0 chave means the record was never saved, so the caller inserts instead of
		// updating.
		if (gradeID == null || gradeID.longValue() == 0) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Obtém a última chave gerada para a avaliação descritiva da grade informada.
	 */
	private BigDecimal obterUltimaChaveAvaliacaoDescritiva(Long gradeID) {
		
		// Parâmetros que receberão os valores de retorno após a chamada da procedure getNumero
		Get_numero.Params pars = new Get_numero.Params();
		
		// Setando os parâmetros para a chamada da procedure getNumero
		pars.setP_tipo("AvaliacaoDescritiva");
		// gradeID must not be null, since toString would throw a NullPointerException. The new
		// value is read from the output parameter p_lastnum after execute.
		pars.setP_base(gradeID.toString());
		
		// Executando a procedure getNumero para buscar a última chave gerada
		Get_numero.execute(repositorio, pars);
		
		// Recebe a última chave gerada
		BigDecimal ultimaChave = pars.getP_lastnum();
		
		return ultimaChave;
	}
	

	
	/**
	 * Insere uma nova avaliação descritiva.
	 * @param codAluno
	 * 			Código do aluno.
	 * @param gradeID
	 * 			ID da grade
	 * @param codDisciplina
	 * 			Código da disciplina.
	 * @param subPeriodo
	 * 			Código do subperíodo.
	 * @param avaliacao
	 * 			Descrição da avaliação descritiva.
	 * @param codTurma
	 *            Código da turma.
	 * @param ano
	 *            O ano da turma.
	 * @param periodo
	 *            O semestre da turma.
	 */
	private void inserirAvaliacaoDescritiva(String codAluno, Long gradeID, String codDisciplina, Byte subPeriodo, String avaliacao, String codTurma, Short ano, Byte periodo) {
		
		// Instanciando uma nova entidade Ly_aval_descritiva
		Ly_aval_descritiva entidadeNova = new Ly_aval_descritiva();
		
		// Preenchendo a entidade
		entidadeNova.setAluno(codAluno);
		// gradeID may be null; the record is then stored without grade_id.
		entidadeNova.setGrade_id(gradeID);
		entidadeNova.setDisciplina(codDisciplina);
		entidadeNova.setSubperiodo(subPeriodo);
		entidadeNova.setAvaliacao(avaliacao);
		entidadeNova.setTurma(codTurma);
		entidadeNova.setAno(ano);
		entidadeNova.setPeriodo(periodo);
		
		servicoAvalDescritivaDAO.incluir(entidadeNova);
			
	}
	
	/**
	 * @see ServicoAvaliacao#calcularPresenca(String, String, String, Short, Byte, Boolean, String, String)
	 */
	@Override
	public DataMap calcularPresenca(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, Boolean exibeAulasDadas, String subturma1, String subturma2 ) {
		
		// Mapa para receber o percentual de presença e ausência
		DataMap presenca = new DataMap();
		
		// Busca a quantidade de aulas dadas e as previstas
		DataMap aulaDadasPrevistas = totalizarAulasDadasPrevistas(codDisciplina, codTurma, ano, semestre, subturma1, subturma2);
		
		// When no totals are found the returned map is empty rather than zero-filled, so callers
		// must allow for missing keys.
		if (aulaDadasPrevistas != null && !aulaDadasPrevistas.isEmpty()) {
			// Valores aulas dadas e aulas previstas
			BigDecimal aulasPrevistas = new BigDecimal(0);
			BigDecimal aulasDadas = new BigDecimal(0);
			
			// A missing total defaults to zero before the percentages are computed.
			aulasPrevistas = (aulaDadasPrevistas.get("aulasPrevistas") != null ? aulaDadasPrevistas.getBigDecimal("aulasPrevistas") : aulasPrevistas);
			aulasDadas = (aulaDadasPrevistas.get("aulas_dadas") != null ? aulaDadasPrevistas.getBigDecimal("aulas_dadas") : aulasDadas);
			
			// Faltas do aluno
			BigDecimal faltas = totalizarFaltasAluno(codAluno, codDisciplina, codTurma, ano, semestre, subturma1, subturma2);
			
			// Percentual de presença/ausência
			PercFrequenciaTD percentualPresencaAusencia = percentualPresencaAusencia(aulasPrevistas, aulasDadas, faltas, codAluno, codDisciplina, codTurma, ano, semestre, exibeAulasDadas);
					
			// atualiza o mapa com o percentual de presença e ausência.
			presenca.put("percentualPresenca", percentualPresencaAusencia.getPercPresenca());
			presenca.put("percentualAusencia", percentualPresencaAusencia.getPercAusencia());
			presenca.put("aulasPrevistas", aulasPrevistas);
			presenca.put("aulas_dadas", aulasDadas);
			presenca.put("faltas", faltas);
		}
		
		return presenca;
	}
	
	/**
	 * @see ServicoAvaliacao#totalizarAulasDadasPrevistas(String, String, Short, Byte, String, String)
	 */
	@Override
	public DataMap totalizarAulasDadasPrevistas(String codDisciplina, String codTurma, Short ano, Byte semestre, String subturma1, String subturma2) {
		
		DataMap totalAulasDadasPrevistas = new DataMap();
		
		// Busca a quantidade de aulas dadas e as previstas
		BigDecimal quantidadeAulasDadasPrevistas = servicoTurma.obterQuantidadeDeAulasPrevistasDaTurma(codDisciplina, codTurma, ano, semestre);
		// A turma with no planned lessons counts as zero, so the additions below never receive
		// null.
		quantidadeAulasDadasPrevistas = (quantidadeAulasDadasPrevistas == null ? new BigDecimal(0) : quantidadeAulasDadasPrevistas);
		BigDecimal quantidadeAulasDadas = new BigDecimal(0);
		
		DataMap aulasDadasMap = servicoTurma.calcularAulasDadas(codDisciplina, codTurma, ano, semestre);
		if (aulasDadasMap != null && !aulasDadasMap.isEmpty()) {
			quantidadeAulasDadas = (aulasDadasMap.get("aulas_dadas") != null ? aulasDadasMap.getBigDecimal("aulas_dadas") : quantidadeAulasDadas);
		}
		
		
		// Valores das aulas dadas e previstas da Subturma 1
		if (subturma1 != null && !subturma1.isEmpty()) {
			
			// Aulas dadas e previstas
			BigDecimal aulasDadasPrevistas = servicoTurma.obterQuantidadeDeAulasPrevistasDaTurma(codDisciplina, subturma1, ano, semestre);
			
			// Se a quantidade de aulas previstas for nula, vira 0
			aulasDadasPrevistas = (aulasDadasPrevistas == null ? new BigDecimal(0) : aulasDadasPrevistas);
			
			// Aulas dadas da subturma
			BigDecimal aulasDadas = new BigDecimal(0);
			DataMap aulasDadasSubTurma = servicoTurma.calcularAulasDadas(codDisciplina, subturma1, ano, semestre);
			
			if (aulasDadasSubTurma != null && !aulasDadasSubTurma.isEmpty()) {
				aulasDadas = (aulasDadasSubTurma.get("aulas_dadas") != null ? aulasDadasSubTurma.getBigDecimal("aulas_dadas") : aulasDadas);
			}
			
			// Adiciona as aulas dadas e as previstas nos respectivos valores
			quantidadeAulasDadasPrevistas = quantidadeAulasDadasPrevistas.add(aulasDadasPrevistas);
			quantidadeAulasDadas = quantidadeAulasDadas.add(aulasDadas);
		}
		
		// Valores das aulas dadas e previstas da Subturma 2
		if (subturma2 != null && !subturma2.isEmpty()) {
			// Aulas dadas e previstas
			BigDecimal aulasDadasPrevistas = servicoTurma.obterQuantidadeDeAulasPrevistasDaTurma(codDisciplina, subturma2, ano, semestre);
			
			// Se a quantidade de aulas previstas for nula, vira 0
			aulasDadasPrevistas = (aulasDadasPrevistas == null ? new BigDecimal(0) : aulasDadasPrevistas);
			
			// Aulas dadas da subturma
			BigDecimal aulasDadas = new BigDecimal(0);

			DataMap aulasDadasSubTurma = servicoTurma.calcularAulasDadas(codDisciplina, subturma2, ano, semestre);
			
			if (aulasDadasSubTurma != null && !aulasDadasSubTurma.isEmpty()) {
				aulasDadas = (aulasDadasSubTurma.get("aulas_dadas") != null ? aulasDadasSubTurma.getBigDecimal("aulas_dadas") : aulasDadas);
			}
			
			// Adiciona as aulas dadas e as previstas nos respectivos valores
			quantidadeAulasDadasPrevistas = quantidadeAulasDadasPrevistas.add(aulasDadasPrevistas);
			quantidadeAulasDadas = quantidadeAulasDadas.add(aulasDadas);
		}
		
		
		// The totals are the turma plus each non-empty subturma; null and "" subturmas are both
		// skipped. For example, 40 planned lessons in the turma, 20 in subturma1 and 20 in
		// subturma2 give 80.
		totalAulasDadasPrevistas.put("aulasPrevistas", quantidadeAulasDadasPrevistas);
		totalAulasDadasPrevistas.put("aulas_dadas", quantidadeAulasDadas);
		
		return totalAulasDadasPrevistas;
	}
	
	/**
	 * Totaliza as faltas do aluno na turma e nas subturmas informadas.
	 */
	@Transactional
	private BigDecimal totalizarFaltasAluno(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, String subturma1, String subturma2) {
		BigDecimal faltasAluno = new BigDecimal(0);
		
		// Faltas por frequência da turma e faltas da turma
		BigDecimal faltasFreq = new BigDecimal(0);
		faltasFreq = obterFaltasCompLista(codAluno, codDisciplina, codTurma, ano, semestre);
		
		BigDecimal faltas = new BigDecimal(0);
		faltas = obterFaltas(codAluno, codDisciplina, codTurma, ano, semestre);
		
		
		// Faltas por frequência das subturmas e faltas de cada subturma
		if (subturma1 != null && !subturma1.isEmpty()) {
			// Faltas por frequência de cada subturma
			BigDecimal faltasFreqSubTurma = new BigDecimal(0);
			faltasFreqSubTurma = obterFaltasCompLista(codAluno, codDisciplina, subturma1, ano, semestre);
			
			faltasFreq = faltasFreq.add(faltasFreqSubTurma);
			
			// Faltas de cada subturma
			BigDecimal faltasSubTurma = new BigDecimal(0);
			faltasSubTurma = obterFaltas(codAluno, codDisciplina, subturma1, ano, semestre);
			
			faltas = faltas.add(faltasSubTurma);
		}
		
		if (subturma2 != null && !subturma2.isEmpty()) {
			// Faltas por frequência de cada subturma
			BigDecimal faltasFreqSubTurma = new BigDecimal(0);
			faltasFreqSubTurma = obterFaltasCompLista(codAluno, codDisciplina, subturma2, ano, semestre);
			
			faltasFreq = faltasFreq.add(faltasFreqSubTurma);
			
			// Faltas de cada subturma
			BigDecimal faltasSubTurma = new BigDecimal(0);
			faltasSubTurma = obterFaltas(codAluno, codDisciplina, subturma2, ano, semestre);
			
			faltas = faltas.add(faltasSubTurma);
		}
		
		// Both absence sources are added together across the turma and its subturmas. For example,
		// 3 from obterFaltasCompLista and 5 from obterFaltas give 8.
		faltasAluno = faltasFreq.add(faltas);
		
		return faltasAluno;
	}

	private BigDecimal obterFaltas(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre) {
		BigDecimal faltas = new BigDecimal(0);
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		String consultaSQL = 
				" SELECT (ISNULL(SUM(f.FALTAS), 0) - ISNULL(SUM(f.FALTAS_COMPENSADAS), 0)) AS totalFaltas " +
				" FROM LY_FALTA f "+
				" WHERE f.ALUNO = :codAluno " + 
				"   AND f.DISCIPLINA = :codDisciplina " + 
				"   AND f.TURMA = :codTurma " + 
				"   AND f.ANO = :ano " + 
				"   AND f.PERIODO = :semestre ";

		List<DataMap> lista = repositorio.buscarSqlMap(consultaSQL, parametros);
		
		if (lista != null && !lista.isEmpty()){
			// Returns 0 when the query gives no row or a null total.
			faltas = lista.get(0).get("totalFaltas") != null ? lista.get(0).getBigDecimal("totalFaltas") : faltas ;
		}
		return faltas;
	}

	@Override
	public BigDecimal obterFaltasCompLista(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre) {
		BigDecimal faltas = new BigDecimal(0);
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
	    StringBuilder consultaSql = new StringBuilder();
	    consultaSql.append("SELECT SUM(ISNULL(FALTAS.QTDE_AULA, 1)) as totalFaltas ");

	    // DISTINCT counts each attendance list once for each class length. A list with no
	    // LY_HOR_AULA row counts as 1 class, and one whose QTDE_AULA is 2 counts as 2.
	    consultaSql.append(" FROM (   SELECT DISTINCT HA.QTDE_AULA, F.DISCIPLINA, F.TURMA, F.ANO, F.SEMESTRE, F.LISTA ");
	    consultaSql.append("          FROM LY_COMP_LISTA C ");
	    consultaSql.append("                 JOIN LY_LISTA_FREQ F ");
	    consultaSql.append("                   ON C.LISTA = F.LISTA ");
	    consultaSql.append("                       AND C.DISCIPLINA = F.DISCIPLINA ");
	    consultaSql.append("                       AND C.TURMA = F.TURMA ");
	    consultaSql.append("                       AND C.ANO = F.ANO ");
	    consultaSql.append("                       AND C.SEMESTRE = F.SEMESTRE ");
	    consultaSql.append("                 JOIN LY_AGENDA AG ");
	    consultaSql.append("                   ON F.DISCIPLINA = AG.DISCIPLINA ");
	    consultaSql.append("                     AND F.TURMA = AG.TURMA ");
	    consultaSql.append("                     AND F.ANO = AG.ANO ");
	    consultaSql.append("                     AND F.SEMESTRE = AG.SEMESTRE ");
	    consultaSql.append("                     AND F.AULA = AG.AULA ");
	    consultaSql.append("                     AND F.DIA_SEMANA = AG.DIA_SEMANA ");
	    consultaSql.append("                     AND F.LISTA = AG.LISTA ");
	    consultaSql.append("                 LEFT JOIN LY_HOR_AULA HA ");
	    consultaSql.append("                   ON AG.disciplina = HA.disciplina AND AG.turma = HA.turma  AND AG.ano = HA.ano ");
	    consultaSql.append("                      AND AG.semestre = HA.semestre  AND AG.AULA = HA.AULA  AND AG.DIA_SEMANA = HA.DIA_SEMANA ");
	    consultaSql.append("          WHERE   C.ALUNO = :codAluno ");
	    consultaSql.append("                  AND C.DISCIPLINA = :codDisciplina ");
	    consultaSql.append("                  AND C.TURMA = :codTurma ");
	    consultaSql.append("                  AND C.SEMESTRE = :semestre ");
	    consultaSql.append("                  AND C.ANO = :ano ");
	    // Both absence and cancellation occurrences on the list count as missed classes.
	    consultaSql.append("                  AND (C.OCORRENCIA = 'Falta' OR C.OCORRENCIA = 'Cancelamento') ");
	    consultaSql.append(") FALTAS ");

		List<DataMap> lista = repositorio.buscarSqlMap(consultaSql.toString(), parametros);
		
		if (lista != null && !lista.isEmpty()){
			// With no matching lists SUM returns NULL, so the total stays 0.
			faltas = lista.get(0).get("totalFaltas") != null ? lista.get(0).getBigDecimal("totalFaltas") : faltas ;
		}
		
		// The hook gets the list-based total and its result is returned unchanged, so it may
		// replace the count entirely.
		faltas = servicoFrequencia.epTotalFaltas(codAluno, ano, semestre, codDisciplina, null, codTurma, faltas);
		
		return faltas;
	}
	
	@Override
	public PercFrequenciaTD percentualPresencaAusencia(BigDecimal qtdAulasPrevistas, BigDecimal qtdAulasDadas,
	        BigDecimal qtdTotalFaltas, String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre,
	        Boolean exibeAulasDadas ){
		PercFrequenciaTD percentualPresencaAusencia = new PercFrequenciaTD(new BigDecimal(0),new BigDecimal(0));
		
		BigDecimal aulasPrevistas = qtdAulasPrevistas == null ? new BigDecimal(0) : qtdAulasPrevistas;
		BigDecimal aulasDadas = qtdAulasDadas == null ?  new BigDecimal(0) : qtdAulasDadas;
		BigDecimal totalFaltas = qtdTotalFaltas == null ? new BigDecimal(0) : qtdTotalFaltas;
		// A null flag counts as true, so taught classes take part in the maximum.
		exibeAulasDadas = exibeAulasDadas == null ? true : exibeAulasDadas;
		
		BigDecimal percentualPresenca = new BigDecimal(0);
		BigDecimal percentualAusencia = new BigDecimal(0);
		BigDecimal aulasMax = new BigDecimal(0);
		
		if (!exibeAulasDadas) {
			aulasMax =  aulasPrevistas;
		} else {
			// When taught classes are shown, the divisor is the larger of planned and taught. For
			// example, 40 planned and 42 taught divides by 42.
			aulasMax = aulasPrevistas.compareTo( aulasDadas ) > 0 ? aulasPrevistas : aulasDadas ;
		}
		
		// A zero maximum would make divide throw ArithmeticException, so both percentages stay 0
		// in that case. totalFaltas is already defaulted above, so it is never null here.
		if (aulasMax.compareTo(BigDecimal.ZERO) != 0 && totalFaltas != null) {
			// Presence is (1 - faltas/aulasMax) * 100, with the ratio floored to 5 decimals first.
			// For 1 absence in 3 classes the ratio is 0.33333, so presence is 66.66700 and then
			// 66.67 after rounding, while absence is 33.33. The two values still add up to 100.00.
			percentualPresenca = (BigDecimal.ONE.subtract(totalFaltas.divide(aulasMax,5,RoundingMode.FLOOR))).multiply(new BigDecimal(100));
			// Clamps to 0..100. More absences than classes gives a negative presence, and negative
			// absences push presence above 100.
			percentualPresenca = percentualPresenca.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : percentualPresenca;
			percentualPresenca = percentualPresenca.compareTo(new BigDecimal(100)) > 0 ? new BigDecimal(100) : percentualPresenca;
			percentualPresenca = percentualPresenca.setScale(2,RoundingMode.HALF_EVEN);
			
			percentualAusencia = totalFaltas.divide(aulasMax,5,RoundingMode.FLOOR).multiply(new BigDecimal(100));
			// Absence is clamped the same way, so a negative absence total (for example after
			// compensations) shows as 0.
			percentualAusencia = percentualAusencia.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : percentualAusencia;
			percentualAusencia = percentualAusencia.compareTo(new BigDecimal(100)) > 0 ? new BigDecimal(100) : percentualAusencia;
			percentualAusencia = percentualAusencia.setScale(2,RoundingMode.HALF_EVEN);						
        } else {
			percentualPresenca = new BigDecimal(0);
			percentualAusencia = new BigDecimal(0);
		}
		
		// The hook receives the computed, clamped and scaled values. It may replace either
		// percentage on its own, because a null from it keeps the computed value.
		PercFrequenciaTD percentualPresencaEP = servicoDisciplina.alteraPorcentagemFrequencia(codAluno, ano, semestre, codDisciplina,
		        codTurma, aulasPrevistas, aulasDadas, totalFaltas, percentualPresenca, percentualAusencia);
		
		if(percentualPresencaEP != null) {
			percentualPresenca = percentualPresencaEP.getPercPresenca() != null ? percentualPresencaEP.getPercPresenca() : percentualPresenca;
			percentualAusencia = percentualPresencaEP.getPercAusencia() != null ? percentualPresencaEP.getPercAusencia() : percentualAusencia;
		}
		
		percentualPresencaAusencia.setPercPresenca(percentualPresenca);
		percentualPresencaAusencia.setPercAusencia(percentualAusencia);

		return percentualPresencaAusencia;
	}
	

	/**
	 * Retorna {@link List} contendo objetos {@link DataMap} com os dados dos alunos matriculados na turma e 
	 * dos alunos remanejados na grade da turma, quando a turma não possui matrículas.
	 * 
	 * @param codTurma o código da turma
	 * @param codDisciplina o código da disciplina 
	 * @param ano o ano letivo
	 * @param semestre o semestre letivo
	 * @param exibeCurso {@code true} exibe o código do curso da série; {@code false} não exibe
	 * @param usaNumChamada {@code true} retorna o número de chamada e ordena por ele; {@code false} ordena pelo nome
	 * 
	 * @return uma {@link List} contendo {@link DataMap} com os dados dos alunos
	 */
	private List<DataMap> listarDadosAlunosEAlunosMatGrade(String codTurma, String codDisciplina, Short ano, Byte semestre, Boolean exibeCurso, Boolean usaNumChamada) {
		List<DataMap> listaDadosAlunos = new ArrayList<DataMap>();
		
		DataMap paramsDadosAlunos = new DataMap();
		paramsDadosAlunos.put("codTurma", codTurma);
		paramsDadosAlunos.put("codDisciplina", codDisciplina);
		paramsDadosAlunos.put("ano", ano);
		paramsDadosAlunos.put("semestre", semestre);
		// Null flags count as false: no course code, and ordering by name.
		exibeCurso = exibeCurso != null ? exibeCurso : false;
		usaNumChamada = usaNumChamada != null ? usaNumChamada : false;

		listaDadosAlunos = listarDadosAlunos(usaNumChamada, exibeCurso, paramsDadosAlunos);
		
		// Both queries use the same column aliases so their rows can share one list. Reassigned
		// rows always carry numChamada, even when usaNumChamada is false.
		List<DataMap> listaDadosAlunosMatGrade = listarDadosAlunosMatGrade(exibeCurso, paramsDadosAlunos);
		
		// Enrolled students come first, in the order chosen by usaNumChamada, followed by
		// reassigned students ordered by roll number and name. The combined list is not re-sorted.
		listaDadosAlunos.addAll(listaDadosAlunosMatGrade);
		
		return listaDadosAlunos;
	}

	/**
	 * Consulta dados dos alunos pertencentes a uma matrícula com a disciplina e turma recebidos como parâmetros.
	 * Caso venha true para o argumento usaNumChamada retorna também o campo numChamada. Caso venha true para o argumento exibeCurso retorna também o campo codCurso
	 * 
	 * @return dadosAlunos
	 */
	private List<DataMap> listarDadosAlunos(Boolean usaNumChamada, Boolean exibeCurso, DataMap parametros) {
		List<DataMap> dadosAlunos = new ArrayList<DataMap>();
		StringBuilder consultaDadosAlunos = new StringBuilder(" SELECT A.ALUNO AS codAluno, ");
		// The social name is shown when present, otherwise the full name.
		consultaDadosAlunos.append(" ISNULL(A.NOME_SOCIAL, A.NOME_COMPL) AS nomeCompleto, ");
		consultaDadosAlunos.append(" P.PESSOA AS codPessoa ");

		// The roll number is selected only when it is also the sort key, since ORDER BY uses the
		// alias.
		if (usaNumChamada) {
			consultaDadosAlunos.append(", M.NUM_CHAMADA AS numChamada ");
		}

		consultaDadosAlunos.append(", M.SIT_MATRICULA AS situacaoMatricula ");
		consultaDadosAlunos.append(", M.CONCEITO_FIM AS conceitoFinal ");
		
		if (exibeCurso) {
			consultaDadosAlunos.append(", S.CURSO AS codCurso ");
		}
		
		consultaDadosAlunos.append(" FROM LY_MATRICULA M ");
		consultaDadosAlunos.append(" JOIN LY_ALUNO A ON M.ALUNO = A.ALUNO ");
		consultaDadosAlunos.append(" JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA ");
		// Inner joins leave out students without a matching pessoa or serie row.
		consultaDadosAlunos.append(" JOIN LY_SERIE S ON A.SERIE = S.SERIE AND A.TURNO = S.TURNO AND A.CURRICULO = S.CURRICULO AND A.CURSO = S.CURSO ");
		consultaDadosAlunos.append(" WHERE M.DISCIPLINA = :codDisciplina ");
		// The parentheses keep the turma/subturma alternatives from bypassing the year and
		// semester filters.
		consultaDadosAlunos.append(" AND (M.TURMA = :codTurma ");
		consultaDadosAlunos.append(" OR M.SUBTURMA1 = :codTurma ");
		consultaDadosAlunos.append(" OR M.SUBTURMA2 = :codTurma) ");
		consultaDadosAlunos.append(" AND M.ANO = :ano ");
		consultaDadosAlunos.append(" AND M.SEMESTRE = :semestre ");
		if (usaNumChamada) {
			consultaDadosAlunos.append(" ORDER BY numChamada ASC ");
		} else {
			consultaDadosAlunos.append(" ORDER BY nomeCompleto ASC ");
		}
		dadosAlunos = repositorio.buscarSqlMap(consultaDadosAlunos.toString(), parametros);
		
		return dadosAlunos;
	}

	/**
	 * Consulta dados dos alunos da grade da turma com situação "Remanejado", quando a turma não possui matrículas.
	 * Retorna sempre o campo numChamada. Caso venha true para o argumento exibeCurso retorna também o campo codCurso.
	 * 
	 * @return dadosAlunosMatGrade
	 */
	private List<DataMap> listarDadosAlunosMatGrade(Boolean exibeCurso, DataMap parametros) {
		List<DataMap> dadosAlunos = new ArrayList<DataMap>();
		
		StringBuilder consultaDadosAlunosMatGrade = new StringBuilder(" SELECT a.codAluno AS codAluno, "); 
		  consultaDadosAlunosMatGrade.append("   a.nomeCompleto AS nomeCompleto, ");
		  consultaDadosAlunosMatGrade.append("   mg.numChamada AS numChamada, ");
		  // Fixed values stand in for the enrollment situation and final grade these students do
		  // not have.
		  consultaDadosAlunosMatGrade.append("   'Remanejado' AS situacaoMatricula, ");
		  consultaDadosAlunosMatGrade.append("   '' AS conceitoFinal, ");
		  consultaDadosAlunosMatGrade.append("   a.pessoa.codPessoa AS codPessoa ");

		if (exibeCurso) {
			consultaDadosAlunosMatGrade.append("   , s.id.codCurso AS codCurso ");
		}                     
		  consultaDadosAlunosMatGrade.append(" FROM GradeTurma gt "); 
		  consultaDadosAlunosMatGrade.append(" JOIN gt.gradeSerie gs ");
		  consultaDadosAlunosMatGrade.append(" JOIN gs.matriculaGrades mg ");
		  consultaDadosAlunosMatGrade.append(" JOIN mg.aluno a ");
		  consultaDadosAlunosMatGrade.append(" JOIN a.serie s ");
		  consultaDadosAlunosMatGrade.append(" WHERE gt.id.turma = :codTurma ");
		  consultaDadosAlunosMatGrade.append("   AND gt.id.disciplina = :codDisciplina ");
		  consultaDadosAlunosMatGrade.append("   AND gt.id.ano = :ano ");
		  consultaDadosAlunosMatGrade.append("   AND gt.id.semestre = :semestre ");
		  consultaDadosAlunosMatGrade.append("   AND mg.sitMatgrade = 'Remanejado' ");
		  // Reassigned students appear only while the turma has no enrollment at all for this
		  // discipline, year and semester.
		  consultaDadosAlunosMatGrade.append("   AND NOT EXISTS ");
		  consultaDadosAlunosMatGrade.append("   ( ");
		  consultaDadosAlunosMatGrade.append("     SELECT 1 ");
		  consultaDadosAlunosMatGrade.append("     FROM Matricula m "); 
		  consultaDadosAlunosMatGrade.append("      WHERE m.id.turma = gt.id.turma ");
		  consultaDadosAlunosMatGrade.append("       AND m.id.disciplina = gt.id.disciplina ");
		  consultaDadosAlunosMatGrade.append("       AND m.id.ano = gt.id.ano ");
		  consultaDadosAlunosMatGrade.append("       AND m.id.semestre = gt.id.semestre ");
		  consultaDadosAlunosMatGrade.append("   ) ");

		  consultaDadosAlunosMatGrade.append(" order by mg.numChamada, a.nomeCompleto asc ");

		  dadosAlunos = repositorio.buscarJPQLMap(consultaDadosAlunosMatGrade.toString(), parametros);
		  
		return dadosAlunos;
	}	
	
	/**
	 * Lista matriculas de uma turma onde a situação do aluno na disciplina é uma das seguintes: Matriculado, Aprovado, Rep Freq ou
	 * Rep Nota. Se {@code finalizaCancelado} for {@code true}, lista cancelados também.
	 * 
	 * @return {@link List<DataMap>}
	 */
    private List<DataMap> listarMatriculasEfetivacaoTurma(String codDisciplina, String codTurma, Short ano, Byte semestre, 
            Boolean finalizaCancelado) {
    	// Every key field is required before the query is built.
    	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
    	Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
    	Validacoes.validarCampoObrigatorio(ano, "Ano");
    	Validacoes.validarCampoObrigatorio(semestre, "Semestre");
    	
        StringBuilder consulta = new StringBuilder("select sit_matricula as sitMatricula, aluno as codAluno ")
                .append(" from ly_matricula ")
                .append(" where DISCIPLINA = :codDisciplina ")
                .append(" and TURMA = :codTurma ")
                .append(" and ANO = :ano  ")
                .append(" and SEMESTRE = :semestre ");
        
        // finalizaCancelado is unboxed here, so it must not be null. 'Cancelado' is added to the
        // accepted situations only when it is true.
        if (finalizaCancelado) {
            consulta.append(" and sit_matricula in ('Matriculado','Aprovado','Rep Freq','Rep Nota','Cancelado')");
        } else {
            consulta.append(" and sit_matricula in ('Matriculado','Aprovado','Rep Freq','Rep Nota')");
        }

        DataMap parameters = new DataMap();
        parameters.put("codDisciplina", codDisciplina);
        parameters.put("codTurma", codTurma);
        parameters.put("ano", ano);
        parameters.put("semestre", semestre);

        return repositorio.buscarSqlMap(consulta.toString(), parameters);
    }
    
    /**
     * Reabre a turma desfazendo o fechamento: volta a turma para 'Aberta' e limpa o resultado final
     * das matrículas, retornando as não canceladas para 'Matriculado'.
     */
    @Override
    @Transactional
    public void desfazEfetivacaoTurma(String codDisciplina, String codTurma, Short ano, Byte semestre, boolean ehSecretaria) {
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
    	
        Ly_turmaId tId = new Ly_turmaId(codDisciplina, codTurma, ano, semestre);
        Ly_turma t = repositorio.buscarPorId(tId, Ly_turma.class);
        if (t == null) {
            throw new LyceumException(MensagemLyceum.get("donline.media.erro.desfazer.fechamento"));
        }
        
        // A turma already confirmed online can only be reopened from the secretaria.
        if (t.getDt_confirma_dol() != null && !ehSecretaria) {
            throw new LyceumException(MensagemLyceum.get("donline.media.erro.reabrir.turma"));
        }
        
        // The turma is reopened and its confirmation cleared before the enrollments are reset, all
        // inside the same transaction.
        t.setSit_turma("Aberta");
        t.setDt_confirma_dol(null);
        repositorio.alterar(t);
        
        // The turma options decide whether cancelled enrollments are listed, and therefore reset,
        // as well.
        Opcoes o1 = servicoOpcoes.obtemOpcoes(codDisciplina, codTurma, ano, semestre);                    

        // Lista os alunos, incluindo os cancelados conforme as opções da turma.
        List<DataMap> listaMatriculas = 
                listarMatriculasEfetivacaoTurma(codDisciplina, codTurma, ano, semestre, o1.getFinalizaCancelado());
        // Limpa o resultado final e reabre a situação da matrícula de cada aluno.
        for (DataMap matMap : listaMatriculas) {
            Ly_matriculaId mId = new Ly_matriculaId(matMap.getString("codAluno"), codDisciplina, codTurma, ano, semestre);
            Ly_matricula m = repositorio.buscarPorId(mId, Ly_matricula.class);
            // A listed enrollment that cannot be loaded by its id stops the whole reopening.
            if (m == null) {
                throw new LyceumException(MensagemLyceum.get("donline.media.erro.desfazer.fechamento"));
            }
            // Cancelled enrollments keep their situation, but their final result is still cleared
            // below. All other listed situations go back to 'Matriculado'.
            if (!"Cancelado".equalsIgnoreCase(matMap.getString("sitMatricula"))) {
                m.setSit_matricula("Matriculado");
            }
            m.setConceito_fim(null);
            m.setConceito_fim_num(null);
            m.setPerc_presfim(null);
            repositorio.alterar(m);
        }
    }
    
    /**
     * Recupera dados de ly_turma e ly_disciplina referentes à efetivação da turma.
     * 
     * @param incluiSubTurmas true, inclui as subturmas de codTurma. false, utiliza somente codTurma
     * @param restringeFinalizadas true, não recupera turmas finalizadas
     * @return Lista de Mapas que contém os dados da consulta.
     */
    @Transactional
    private List<DataMap> obterDadosTurmaEfetivacao(String codDisciplina, String codTurma, Short ano, Byte semestre, 
            Boolean incluiSubTurmas, Boolean restringeFinalizadas) {
    	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
    	Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
    	Validacoes.validarCampoObrigatorio(ano, "Ano");
    	Validacoes.validarCampoObrigatorio(semestre, "Semestre");
    	// Both flags are validated because they are unboxed in the conditions below.
    	Validacoes.validarCampoObrigatorio(incluiSubTurmas, "Flag para indicar se a consulta inclui subTurmas");
    	Validacoes.validarCampoObrigatorio(restringeFinalizadas, "Flag para indicar se a consulta restringe turmas finalizadas");
    	
		StringBuilder consulta = new StringBuilder()
			.append("select ")
			.append(" t.conceito_min_1 as conceitoMin1, t.conceito_min_2 as conceitoMin2, t.conceito_min_3 as conceitoMin3, ") 
			.append(" t.conceito_min_ex as conceitoMinEx, t.conceito_min_ex_2 as conceitoMinEx2, t.formula_mf1 as formulaMf1, t.nivel as nivel, ") 
			.append(" t.formula_mf2 as formulaMf2, t.formula_mf3 as formulaMf3, t.formula_ca1 as formulaCa1, t.formula_ca2 as formulaCa2, ") 
			.append(" t.formula_ca3 as formulaCa3, t.sit_turma as sitTurma, d.perc_presmin as percPresMin, d.tem_freq as temFreq, ") 
			.append(" d.tem_nota as temNota, d.grupo_nota as grupoNota, d.grupo_media as grupoMedia, d.tipo as tipo, ") 
			.append(" d.prioriza_freq as priorizaFreq, ") 
			.append(" d.n_casas_dec_media as numCasasDecMedia, d.trunca_media as truncaMedia ") 
			.append("From ly_turma t, ly_disciplina d ") 
			.append("WHERE t.disciplina = d.Disciplina ") 
			.append(" AND t.DISCIPLINA = :codDisciplina ")
			.append(" AND t.ANO =  :ano ")
			.append(" AND t.SEMESTRE =  :semestre ");
		// Only when requested are turmas already in 'Finalizada' left out.
		if (restringeFinalizadas) {
			consulta.append(" AND t.SIT_TURMA <> 'Finalizada' ");
		}
		// Includes codTurma plus every turma that enrollments of codTurma use as first or second
		// subturma. Rows come ordered by turma.
		if (incluiSubTurmas) {
			consulta.append(" and (t.TURMA in (select distinct subturma1 ")
				.append("           from ly_matricula ")
				.append("           where turma = :codTurma ) ")
				.append("     OR t.TURMA in (select distinct subturma2 ")
				.append("               from ly_matricula ")
				.append("               where turma = :codTurma ) ")
				.append("     OR t.TURMA = :codTurma) ");
		} else {
			consulta.append(" AND t.TURMA = :codTurma ");
		}
		consulta.append(" ORDER BY t.TURMA ");

		DataMap parameters = new DataMap();
		parameters.put("codDisciplina", codDisciplina);
		parameters.put("codTurma", codTurma);
	    parameters.put("ano", ano);
		parameters.put("semestre", semestre);

		return repositorio.buscarSqlMap(consulta.toString(), parameters);
    }
    
    /**
     * Null arguments default to level 0, and to true for both flags. Levels outside 0..3 are
     * rejected. Parent classes and classes without subclasses get formulas applied; child
     * subclasses are only collected and finalized at the end.
     */
    @Override
    @Transactional
    public void efetivaFinalizaTurma(String codDisciplina, String codTurma, Short ano, Byte semestre, Integer nivelATentarAprovar, Boolean alteraSituacaoMatricula, Boolean calculaReprovadosPorFreq) {
        
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        if (nivelATentarAprovar == null) {
            nivelATentarAprovar = 0;
        }
        if (alteraSituacaoMatricula == null) {
            alteraSituacaoMatricula = true;
        }
        if (calculaReprovadosPorFreq == null) {
            calculaReprovadosPorFreq = true;
        }
        
        if (nivelATentarAprovar < 0 || nivelATentarAprovar > 3) {
            throw new LyceumException("O parâmetro \"nivelATentarAprovar\" é inválido.");
        }
        
        // Armazena as subturmas filhas que deverão ser finalizadas no final da iteração.
        List<DataMap> listaSubTurmas = new ArrayList<DataMap>();
        
        // Obter dados da turma
        List<DataMap> dadosTurma = obterDadosTurmaEfetivacao(codDisciplina, codTurma, ano, semestre, true, true);
        if (dadosTurma == null || dadosTurma.isEmpty()) {
            throw new LyceumException(MensagemLyceum.get("donline.media.erro.buscar.dados.turma"));
        }
        
        // Aplicar formula para cada turma, se eh com ou sem subturma.
        for (DataMap turmaMap : dadosTurma) {
            
            String situacaoTurma = turmaMap.getString("sitTurma");
            
            // The flag strings are turned into booleans here because aplicaFormulaTurma reads
            // these same keys with getBoolean.
            turmaMap.put("truncaMedia", Formatador.formataBoolean(turmaMap.getString("truncaMedia")));
            turmaMap.put("temNota", Formatador.formataBoolean(turmaMap.getString("temNota")));
            turmaMap.put("temFreq", Formatador.formataBoolean(turmaMap.getString("temFreq")));
            turmaMap.put("priorizaFreq", Formatador.formataBoolean(turmaMap.getString("priorizaFreq")));
            
            // Level 0 means "derive it from the class status": Aberta gives 1, Formula1 gives 2,
            // Formula2 gives 3, and any other status leaves 0. The parameter itself is
            // overwritten, so once derived the level carries over to every later row of
            // dadosTurma.
            if (nivelATentarAprovar.equals(0)) {                
                if ("Aberta".equalsIgnoreCase(situacaoTurma)) {
                    nivelATentarAprovar = 1;
                } else if ("Formula1".equalsIgnoreCase(situacaoTurma)) {
                    nivelATentarAprovar = 2;
                } else if ("Formula2".equalsIgnoreCase(situacaoTurma)) {
                    nivelATentarAprovar = 3;
                }
            }
            
            // Obtem o numero de formulas configuradas na turma 
            int numFormulas = 0;
            // Counts the configured final-average formulas, 0 to 3. The count decides the new
            // class status and is passed on to the enrollment status calculation.
            if (!Validacoes.ehNullOuVazio(turmaMap.getString("formulaMf1"))) {
                numFormulas++;
            }
            if (!Validacoes.ehNullOuVazio(turmaMap.getString("formulaMf2"))) {
                numFormulas++;
            }
            if (!Validacoes.ehNullOuVazio(turmaMap.getString("formulaMf3"))) {
                numFormulas++;
            }
            
            // Caso a turma possua subturma
            if (!Validacoes.ehNullOuVazio(turmaMap.getString("nivel"))) {
                
                // Obtem os niveis da subturma
                DataMap mapNivel = servicoTurma.obterNivelTurma(turmaMap.getString("nivel"), turmaMap.getString("tipo"));
                Integer nivelNum = mapNivel.getInteger("nivelNum");
                
                // Se eh turma mae, aplica formulas e atualiza a situacao da turma.
                if (nivelNum != null && nivelNum == 0) {
                    this.aplicaFormulaTurma(codDisciplina, codTurma, ano, semestre, turmaMap, nivelATentarAprovar, numFormulas, alteraSituacaoMatricula, calculaReprovadosPorFreq);
                    
                    // Atualiza a situacao da turma
                    if (alteraSituacaoMatricula) {
                        
                        // Verifica qual sera a situacao da turma, de acordo com a formula mais adiantada configurada na turma.
                        String situacaoTurmaNova = obterSituacaoTurmaAprovacao(numFormulas, nivelATentarAprovar);
                        
                        // The class is looked up by the method arguments, not by the codes in the
                        // current row.
                        Ly_turmaId tId = new Ly_turmaId(codDisciplina, codTurma, ano, semestre);
                        Ly_turma t = (Ly_turma) repositorio.buscarPorId(tId, Ly_turma.class);
                        t.setSit_turma(situacaoTurmaNova);
                        repositorio.alterar(t);
                        // Flushing makes the new status visible to queries issued later in the
                        // same transaction, such as the sibling check on the subclasses below.
                        repositorio.flush();
                    }
                    
                // Se eh filha, apenas adiciona na lista de subturmas para posterior verificacao e finalizacao.
                } else {
                    DataMap subTurma = new DataMap();
                    subTurma.put("codDisciplina", turmaMap.getString("disciplina"));
                    subTurma.put("codTurma", turmaMap.getString("turma"));
                    subTurma.put("ano", turmaMap.getString("ano"));
                    subTurma.put("semestre", turmaMap.getString("semestre"));
                    subTurma.put("nivel0", mapNivel.getString("nivel0"));
                    subTurma.put("sitTurma", turmaMap.getString("sit_turma"));
                    listaSubTurmas.add(subTurma);
                }
            // Caso nao possua subturma, aplica formula normalmente
            } else {
                this.aplicaFormulaTurma(codDisciplina, codTurma, ano, semestre, turmaMap, nivelATentarAprovar, numFormulas, alteraSituacaoMatricula, calculaReprovadosPorFreq);
                
                // Atualiza a situacao da turma
                if (alteraSituacaoMatricula) {
                    
                    // Verifica qual sera a situacao da turma, de acordo com a formula mais adiantada configurada na turma.
                    String situacaoTurmaNova = obterSituacaoTurmaAprovacao(numFormulas, nivelATentarAprovar);
                    
                    Ly_turmaId tId = new Ly_turmaId(codDisciplina, codTurma, ano, semestre);
                    Ly_turma t = (Ly_turma) repositorio.buscarPorId(tId, Ly_turma.class);
                    t.setSit_turma(situacaoTurmaNova);
                    repositorio.alterar(t);
                    repositorio.flush();
                }
            }
            
        }
        
        // Finaliza as subturmas, se eh o caso.
        for (DataMap subTurmaMap : listaSubTurmas) {
            
            // Finaliza a turma se todas as suas turmas irmas estiverem finalizadas.
            if (servicoTurma.verificaTurmasFinalizadas(codDisciplina, ano, semestre, subTurmaMap.getString("nivel0"))) {
                Ly_turma t = (Ly_turma) repositorio.buscarPorId(new Ly_turmaId(subTurmaMap.getString("codDisciplina"), subTurmaMap.getString("codTurma"), subTurmaMap.getShort("ano"), subTurmaMap.getByte("semestre")), Ly_turma.class);
                if (t != null) {
                    t.setSit_turma("Finalizada");
                    repositorio.alterar(t);
                }
            }
        }
    }
    
    /**
     * @param nota Nota a ser arredondada
     * @param numeroCasasDec Número de casas decimais a serem consideradas
     * @param trunca Se a nota deve ser truncada ou arredondada
     * @return Nota truncada ou arredondada
     */
    private String roundTruncateNota(String nota, Short numeroCasasDec, Boolean trunca) {
        
        Validacoes.ehNumerico(nota);
        Validacoes.validarCampoObrigatorio(numeroCasasDec, "Número de casas decimais");
        Validacoes.validarCampoObrigatorio(trunca, "Trunca/Arredonda");
        
        BigDecimal notaNum = new BigDecimal(nota);
        
        if (trunca) {
            return notaNum.setScale(numeroCasasDec, BigDecimal.ROUND_DOWN).toString();
        } else {
            return notaNum.setScale(numeroCasasDec, BigDecimal.ROUND_HALF_UP).toString(); 
        }
    }
    
    /**
     * Rejects a null or empty map of class data in addition to the required keys.
     */
    private void validaCamposCalculoMedias(String codDisciplina, String codTurma, Short ano, Byte semestre, DataMap dadosTurma, Integer nivelATentarAprovar) {
        Validacoes.validarCampoObrigatorio(codDisciplina, "Codigo da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(nivelATentarAprovar, "Nível a tentar aprovar");
        
        if (dadosTurma == null || dadosTurma.isEmpty()) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Map de dados da turma"));
        }
    }
    
    /**
     * Aplica formula na turma.
     * @param codDisciplina Código da Disciplina
     * @param codTurma Código da Turma
     * @param ano Ano
     * @param semestre Semestre
     * @param dadosTurma Map de dados da turma
     * @param nivelATentarAprovar Nivel do calculo de media a tentar aprovar (1 a 3).
     */
    @Transactional
    private void aplicaFormulaTurma(String codDisciplina, String codTurma, Short ano, Byte semestre, DataMap dadosTurma, Integer nivelATentarAprovar, Integer numeroTotalFormulas, boolean alteraSituacaoMatricula, boolean calculaReprovadosPorFreq) {
        
        // Validar campos obrigatorios
        this.validaCamposCalculoMedias(codDisciplina, codTurma, ano, semestre, dadosTurma, nivelATentarAprovar);
        
        // Obter dados da turma
        String grupoMedia = dadosTurma.getString("grupoMedia");
        // Conceptual classes (grupoMedia set) always use 2 decimal places; only numeric classes
        // use numCasasDecMedia.
        Short numCasasDecMedia = dadosTurma.getString("grupoMedia") == null ? dadosTurma.getShort("numCasasDecMedia") : Short.valueOf("2");
        // Missing flags default to true, so a class without configuration is evaluated by both
        // grade and attendance.
        Boolean truncaMedia = dadosTurma.getBoolean("truncaMedia") == null ? true : dadosTurma.getBoolean("truncaMedia");
        Boolean avaliacaoNota = (dadosTurma.getBoolean("temNota") == null) ? true : dadosTurma.getBoolean("temNota");
        Boolean avaliacaoPres = (dadosTurma.getBoolean("temFreq") == null) ? true : dadosTurma.getBoolean("temFreq");
        Boolean priorizaRepFreq = (dadosTurma.getBoolean("priorizaFreq") == null) ? true : dadosTurma.getBoolean("priorizaFreq");
        String conceitoMin1 = dadosTurma.getString("conceitoMin1");
        String conceitoMin2 = dadosTurma.getString("conceitoMin2");
        String conceitoMin3 = dadosTurma.getString("conceitoMin3");
        String conceitoMinEx = dadosTurma.getString("conceitoMinEx");
        String conceitoMinEx2 = dadosTurma.getString("conceitoMinEx2");
        BigDecimal percPresMin = dadosTurma.getBigDecimal("percPresMin");
        String formula1 = dadosTurma.getString("formulaMf1");
        String formula2 = dadosTurma.getString("formulaMf2");
        String formula3 = dadosTurma.getString("formulaMf3");
        String formulaCA1 = dadosTurma.getString("formulaCa1");
        String formulaCA2 = dadosTurma.getString("formulaCa2");
        String formulaCA3 = dadosTurma.getString("formulaCa3");
        
        // Caso seja turma conceitual, recuperar o valor minimo do conceito, para comparar posteriormente
        if (!Validacoes.ehNullOuVazio(grupoMedia)) {
            
            ConfiguracaoNotaDisciplinaTD configDisciplina = obterConfigsNotaDisciplina(codDisciplina);
            
            try {
                // Each minimum concept is replaced by the minimum numeric value of that concept in
                // the group. Any failure, including an empty result list, becomes a
                // LyceumException naming which minimum is misconfigured.
                conceitoMin1 = listarDetalhesGrupoConceito(configDisciplina.getGrupoMedia(), conceitoMin1).get(0).getValorMinimo().toString();
            } catch (Exception e) {
                throw new LyceumException("Conceito mínimo 1 inválido, vá até a página de critérios de avaliação e consulte se não está configurado de maneira errada.");
            }
            try {
                conceitoMin2 = listarDetalhesGrupoConceito(configDisciplina.getGrupoMedia(), conceitoMin2).get(0).getValorMinimo().toString();
            } catch (Exception e) {
                throw new LyceumException("Conceito mínimo 2 inválido, vá até a página de critérios de avaliação e consulte se não está configurado de maneira errada.");
            }
            try {
                conceitoMin3 = listarDetalhesGrupoConceito(configDisciplina.getGrupoMedia(), conceitoMin3).get(0).getValorMinimo().toString();
            } catch (Exception e) {
                throw new LyceumException("Conceito mínimo 3 inválido, vá até a página de critérios de avaliação e consulte se não está configurado de maneira errada.");
            }
            try {
                conceitoMinEx = listarDetalhesGrupoConceito(configDisciplina.getGrupoMedia(), conceitoMinEx).get(0).getValorMinimo().toString();
            } catch (Exception e) {
                throw new LyceumException("Conceito mínimo para exame 1 inválido, vá até a página de critérios de avaliação e consulte se não está configurado de maneira errada.");
            }
            try {
                conceitoMinEx2 = listarDetalhesGrupoConceito(configDisciplina.getGrupoMedia(), conceitoMinEx2).get(0).getValorMinimo().toString();
            } catch (Exception e) {
                throw new LyceumException("Conceito mínimo para exame 2 inválido, vá até a página de critérios de avaliação e consulte se não está configurado de maneira errada.");
            }
        }
        
        // Verifica se é turma conceitual
        Boolean ehConceitual = !Validacoes.ehNullOuVazio(grupoMedia);
        
        // Obtem as opcoes da turma
        Opcoes o = servicoOpcoes.obtemOpcoes(codDisciplina, codTurma, ano, semestre);
        
        // Obter dados das matriculas da turma
        List<DataMap> listaMatriculas = listarMatriculasEfetivacaoTurma(codDisciplina, codTurma, ano, semestre, o.getFinalizaCancelado());
        // A class with no enrollments aborts the whole finalization instead of being skipped.
        if (listaMatriculas == null || listaMatriculas.isEmpty()) {
            throw new LyceumException("A turma não possui matrículas para aplicação da fórmula.");
        }
        
        // Aplicar formulas para cada matricula da turma
        for (DataMap mapMat : listaMatriculas) {
            
            // Variaveis a serem verificadas apos calculo de nota e frequencia
            Boolean aprovadoNota = false;
            Boolean aprovadoFreq = false;
            String situacao = "";
            String situacaoMatricula = "";
            Integer numFormulasAplicadas = 0;
            
            // Obter objeto de matricula
            Ly_matriculaId matId = new Ly_matriculaId(mapMat.getString("codAluno"), codDisciplina, codTurma, ano, semestre);
            Ly_matricula mat = (Ly_matricula) repositorio.buscarPorId(matId, Ly_matricula.class);
            if (mat == null) {
                throw new LyceumException(MensagemLyceum.getReplace("donline.media.erro.buscar.dados.matricula", mapMat.getString("codAluno")));
            }
            
            // Seta true para as variaveis de aprovado, caso a disciplina nao tenha como formas de avaliacao frequencia NEM nota
            if (!avaliacaoNota && !avaliacaoPres) {
                // With neither grade nor attendance evaluation, the student passes both and the
                // situation is FINAL.
                aprovadoNota = true;
                aprovadoFreq = true;
                situacao = "FINAL";
            }
            
            // Calcula presenca - Frequencia
            if (avaliacaoPres) {
                
                // Calcula presenca para buscar o percentual de presenca. 
                DataMap mapFreq = calcularPresenca(mapMat.getString("codAluno"), codDisciplina, codTurma, ano, semestre, true, mat.getSubturma1(), mat.getSubturma2());
                BigDecimal percPres = mapFreq.getBigDecimal("percentualPresenca");
                BigDecimal aulasDadas = mapFreq.getBigDecimal("aulas_dadas") == null ? BigDecimal.ZERO : mapFreq.getBigDecimal("aulas_dadas");
                BigDecimal aulasPrevistas = mapFreq.getBigDecimal("aulasPrevistas") == null ? BigDecimal.ZERO : mapFreq.getBigDecimal("aulasPrevistas");
                
                // percentualPresenca is on a 0–100 scale and is stored as a fraction, while
                // percPresMin is a fraction and is scaled up to compare, so 87.5 is stored as
                // 0.875 and passes a minimum of 0.75 (75). Dividing by 100 always terminates, so
                // divide needs no rounding mode.
                mat.setPerc_presfim(percPres == null ? BigDecimal.ZERO : percPres.divide(new BigDecimal("100")));
                // The total counts whichever is larger, classes given or planned, e.g. 38 given
                // and 40 planned store 40. Fractions are dropped by intValue.
                mat.setTot_aulas(aulasDadas.intValue() > aulasPrevistas.intValue() ? aulasDadas.intValue() : aulasPrevistas.intValue());
                if (percPres.compareTo(percPresMin.multiply(new BigDecimal(100))) >= 0) {
                    aprovadoFreq = true;
                } else {
                    // Failing attendance still marks the situation FINAL.
                    situacao = "FINAL";
                }
            }
            
            // Verifica Aprovacao
            if (avaliacaoNota) {
                
                // Calcula media e verifica se estudante fora aprovado
                DataMap mapMedia = verificaAprovacao(mapMat.getString("codAluno"), codDisciplina, codTurma, ano, semestre, formula1, formula2, formula3, formulaCA1, formulaCA2, formulaCA3, conceitoMin1, conceitoMin2, conceitoMin3, conceitoMinEx, conceitoMinEx2, nivelATentarAprovar, ehConceitual, numCasasDecMedia, truncaMedia);
                
                // Preenche variaveis auxiliares de nota a partir do Map retornado
                situacao = mapMedia.getString("situacao");
                aprovadoNota = mapMedia.getBoolean("aprovado");
                
                // Preenche media na matricula, se nao possuir frequencia, for aprovado em frequencia ou se os reprovados por frequencia tambem forem calculados
                if ((!avaliacaoPres || aprovadoFreq || calculaReprovadosPorFreq) && !Validacoes.ehNullOuVazio(mapMedia.getString("conceitoMedia"))) {
                    mat.setConceito_fim(mapMedia.getString("conceitoMedia"));
                    if ("FINAL".equalsIgnoreCase(situacao)) {
                        // A numeric concept in a conceptual class is rounded half-up to 2 places,
                        // e.g. "7.456" becomes 7.46.
                        if (ehConceitual && Validacoes.ehNumerico(mapMedia.getString("conceitoMedia"))) {
                            mat.setConceito_fim_num((new BigDecimal(mapMedia.getString("conceitoMedia"))).setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else {
                            mat.setConceito_fim_num(mapMedia.getBigDecimal("conceitoMediaNumerica"));
                        }
                    }
                }
                
                // This stays 0 when the class has no grade evaluation.
                numFormulasAplicadas = mapMedia.getInteger("numFormulasAplicadas");
            }
            
            // Preenche situacao da matricula de acordo com a aprovacao de nota e frequencia
            if (alteraSituacaoMatricula && 
                    !"Cancelado".equalsIgnoreCase(mapMat.getString("sitMatricula")) &&
                    !"Aprovado".equalsIgnoreCase(mapMat.getString("sitMatricula")) &&
                    !"Rep Freq".equalsIgnoreCase(mapMat.getString("sitMatricula")) &&
                    !"Rep Nota".equalsIgnoreCase(mapMat.getString("sitMatricula"))) {
                
                situacaoMatricula = obterSituacaoMatriculaAprovacao(numeroTotalFormulas, numFormulasAplicadas, aprovadoNota, aprovadoFreq, avaliacaoNota, avaliacaoPres, priorizaRepFreq, mapMat.getString("sitMatricula"), situacao);
                mat.setSit_matricula(situacaoMatricula);
            }
            
            // Every enrollment is saved, even when its status is untouched, because attendance
            // percentage and total classes may have changed.
            repositorio.alterar(mat);
            repositorio.flush();
        }
    }
	
	/**
	 * Applies up to three steps, each pairing a CA formula with a mean formula. The returned map
	 * holds conceitoAprovacao, conceitoMedia, conceitoMediaNumerica, numFormulasAplicadas,
	 * aprovado and situacao. A step runs only when nivelATentarAprovar reaches it and the previous
	 * step ended unapproved with a next step allowed. Formulas and minimums are not checked up
	 * front. An empty CA formula at a running step throws LyceumException, and the minimum of a
	 * step that compares must parse as a decimal.
	 */
	@Transactional
	public DataMap verificaAprovacao(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, String formula1, String formula2, String formula3, String formulaCA1,
			 										String formulaCA2, String formulaCA3, String conceitoMin1, String conceitoMin2, String conceitoMin3, String conceitoMinEx, String conceitoMinEx2, 
			 										Integer nivelATentarAprovar, Boolean ehConceitual, Short numCasasDecMedia, Boolean truncaMedia) {
		
		//Validações
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(ehConceitual, "Flag para indicar se é conceitual ou não");
		Validacoes.validarCampoObrigatorio(nivelATentarAprovar, "Nível de fórmula máximo para tentar aprovar");
		Validacoes.validarCampoObrigatorio(truncaMedia, "Flag para indicar se a média será arredondada ou truncada.");
		Validacoes.validarCampoObrigatorio(numCasasDecMedia, "Número de casas decimais da média.");
		
		//Variaveis que controladas o andamento da aprovação
		Boolean aprovado = false;
		String conceitoAprovacao = "";
		String conceitoMedia = "";
		String conceitoMediaNumerica = "";//conceito de média sem ser arredondado ou truncado.
		Integer numFormulasAplicadas = 0;
		
		DataMap retorno = new DataMap();
		
		//Executa procedure que aplica procedimento de validação de fórmulas
		S_valida_formulas.Params p = new S_valida_formulas.Params();
		p.setP_aluno(codAluno);
		p.setP_disciplina(codDisciplina);
		p.setP_turma(codTurma);
		p.setP_ano(new BigDecimal(ano));
		p.setP_semestre(new BigDecimal(semestre));
		
		// The procedure fills the p_valida_formula outputs of p. Below, a non-empty output
		// replaces the formula the caller passed, and a null or empty output keeps the caller's
		// formula.
		S_valida_formulas.execute(repositorio, p);
		
		//Lidando com retorno da procedure para atualizar as fórmulas
		if (!Validacoes.ehNullOuVazio(p.getP_valida_formulaca1()))
			formulaCA1 = p.getP_valida_formulaca1();
		if (!Validacoes.ehNullOuVazio(p.getP_valida_formulaca2()))
			formulaCA2 = p.getP_valida_formulaca2();
		if (!Validacoes.ehNullOuVazio(p.getP_valida_formulaca3()))
			formulaCA3 = p.getP_valida_formulaca3();
		if (!Validacoes.ehNullOuVazio(p.getP_valida_formula1()))
			formula1 = p.getP_valida_formula1();
		if (!Validacoes.ehNullOuVazio(p.getP_valida_formula2()))
			formula2 = p.getP_valida_formula2();
		if (!Validacoes.ehNullOuVazio(p.getP_valida_formula3()))
			formula3 = p.getP_valida_formula3();
			
		//Fluxo para aplicação das fórmulas seguindo um modelo "recursivo" - processo parecido com o realizado no "Aprovador"
		//Verificação da aplicação de formula 1:
		if (nivelATentarAprovar >= 1){//EX: aplicar até 2
			//Fazendo valida do tamanho da formula - aqui deve lançar uma exceção caso a fórmula de cálculo esteja vazia!
			if (Validacoes.ehNullOuVazio(formulaCA1)) //Isso não pode acontecer pois a formula de cálculo é requisito para um rendimento ser validado!
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.formula.calculo.vazia", "1"));
			//aumentando um no número de fórmulas aplicadas para enviar para frente
			numFormulasAplicadas++;
			//Recuperando o valor da média da formula 1 de aprovação (CA1)
			BigDecimal mediaCA = processaFormulaMedia(formulaCA1, codAluno, codDisciplina, codTurma, ano, semestre, ehConceitual); 
			//Recuperando o valor da média da formula 1 
			BigDecimal media = processaFormulaMedia(formula1, codAluno, codDisciplina, codTurma, ano, semestre, ehConceitual);
			
			//Converte conceito numérico para utilizar posteriormente
			conceitoMediaNumerica = roundTruncateNota(media.toString(), numCasasDecMedia, truncaMedia);

			//Tratando conceitos que podem resultar em médias com conceitos 
			if (ehConceitual){ 
				//converte numerico retornado pela fórmula para conceitual, para passar pela lógica de arredondar
				//para isso esta media deve ser, corretamente, arredondada para só então poder ser comparada com o 
				//limite menor de aprovação
				conceitoAprovacao = converteNumericoParaConceitual(codDisciplina, mediaCA.toString(), true);
				// The CA result and the mean go through the same numeric-to-concept and
				// concept-to-numeric conversion for this discipline. Both then sit on the same
				// concept scale before rounding.
				conceitoMedia  = converteNumericoParaConceitual(codDisciplina, media.toString(), true);
				
				//Após essa conversão deve ser convertido novamente para numerico para poder, posteriormente ser utilizado para manter
				//conforme o SCAA.
				conceitoAprovacao = converteConceitualParaNumerico(codDisciplina, conceitoAprovacao, true);
				conceitoMedia  = converteConceitualParaNumerico(codDisciplina, conceitoMedia, true);
				
			}else{
				// Numeric mode keeps numCasasDecMedia decimal places, rounding or truncating as
				// truncaMedia selects.
				conceitoMedia = roundTruncateNota(media.toString(), numCasasDecMedia, truncaMedia);
				conceitoAprovacao = roundTruncateNota(mediaCA.toString(), numCasasDecMedia, truncaMedia);
			}
			
			//Chamando procedure de dependência para trazer o arredondamento correto da média
			
				ArredondaMediaTD arredondaTD = new ArredondaMediaTD();
				arredondaTD.setAluno(codAluno);
				arredondaTD.setDisciplina(codDisciplina);
				arredondaTD.setTurma(codTurma);
				arredondaTD.setAno(new BigDecimal(ano));
				arredondaTD.setSemestre(new BigDecimal(semestre));
				//Para a rotina de aproximação de pontos ocorrer é passada apenas a média que será arredondada
				arredondaTD.setConceito_fim(conceitoAprovacao);
				
				//execução da procedure que de acordo com o tipo de curso ela deve arredondar para cima ou para baixo e corrigir os conceitos.
				arredondaTD = EP_arredondarMediaMatr(arredondaTD);
				// The routine was seeded with conceitoAprovacao, so the value tested against
				// conceitoMin1 comes from formulaCA1, not from formula1. Trailing zeros and a bare
				// dot are stripped only when a dot is present: "7.50" becomes "7.5" and "8.00"
				// becomes "8". Without the indexOf guard, "10" would lose its zero and become "1".
				conceitoMedia = arredondaTD.getConceito_fim().indexOf(".") < 0 ? arredondaTD.getConceito_fim() : arredondaTD.getConceito_fim().replaceAll("0*$", "").replaceAll("\\.$", "");
				// conceitoMediaNumerica is also replaced by the routine's value. The
				// roundTruncateNota value set before the branch therefore never reaches the map.
				conceitoMediaNumerica = conceitoMedia;
			
			
			retorno.put("conceitoAprovacao", conceitoAprovacao);
			retorno.put("conceitoMedia", conceitoMedia);
			retorno.put("conceitoMediaNumerica", conceitoMediaNumerica);
			retorno.put("numFormulasAplicadas", numFormulasAplicadas);
			
			//Em caso de maior igual ao mínimo de aprovação, aluno não será finalizado, retornando map com o aprovado e possível conceito final, retornando aprovado como true ou false para, no caso se false, continuar mais loops.
			if (conceitoMedia != null && new BigDecimal(conceitoMedia).compareTo(new BigDecimal(conceitoMin1)) >= 0){
				// Equality approves. With conceitoMin1 "7", a rounded mean of "7" or "7.0" gives
				// aprovado true and FINAL, because compareTo ignores scale. conceitoMin1 must
				// parse as a decimal whenever this step runs, or new BigDecimal throws.
				aprovado = true;
				retorno.put("aprovado", aprovado);
				retorno.put("situacao", "FINAL");
				return retorno;
			//Ainda não aprovado! Tentar formula 2
			}else{
				// Stop here when the level ends at 1, when no CA2 formula exists, or when an exam
				// floor is set and the mean is below it. Otherwise the method falls through to
				// formula 2. The map is already filled, and that step overwrites its keys.
				aprovado = false;
				
				//Caso esteja apenas na fórmula 1, não pule para próxima e saia com aprovado como false com a situação FINAL definida.
				if (nivelATentarAprovar == 1 || 
					//Caso não haja fórmula 2, não pule para a próxima e saia com aprovado como false com a situação FINAL definida.
					Validacoes.ehNullOuVazio(formulaCA2) || 
						//Quando conceitoMedia é menor que o conceito mínimo de Exame, encerrar sem poder fazer Exame com aprovado como false com a situação FINAL definida.
						( !Validacoes.ehNullOuVazio(conceitoMinEx) && 
								//Quando a média fica entre o mínimo e o mínimo do Exame, o aluno fica apto para fazer Exame (se houver formula 2 configurada)
								new BigDecimal(conceitoMedia).compareTo( new BigDecimal(conceitoMinEx) ) < 0 )
					){
					
					//Set o campo do map aprovado
					retorno.put("aprovado", aprovado);
					//Situação temporária deve ser verdadeira APENAS quando existir um exame para ser feito!!
					if (
							//Um temporária será definido UNICAMENTE quando houver uma próxima fórmula < QUE IMPLICA QUE EXISTA EXAME
							!Validacoes.ehNullOuVazio(formulaCA2) && 
								(
									//Não existe menor exame para definir se está no limite
									Validacoes.ehNullOuVazio(conceitoMinEx) ||
										//Do contrário a média deve ser > ou igual ao mínimo do exame
										new BigDecimal(conceitoMedia).compareTo(new BigDecimal(conceitoMinEx)) >= 0)){
						// TEMPORARIO is returned even when the only reason to stop was the level
						// limit, as long as CA2 exists and the mean reaches the exam floor.
						// Example: level 1, CA2 set, conceitoMinEx "5", mean "6" and conceitoMin1
						// "7" give aprovado false and TEMPORARIO. An empty conceitoMinEx means
						// there is no floor.
						retorno.put("situacao", "TEMPORARIO");
					}else{
						//Semprequeisso acontecer é porque não houve aprovação e não haverá prova posterior
						//Logo isto OBRIGATORIAMENTE deve matar a continuidade do ciclo de tentar aplicar recursivamente as fórmulas.
						retorno.put("situacao", "FINAL");
					}
					//Finalização da aplicação de fórmula - não finalizar aluno, retornando map com o aprovado e possível conceito final, retornando aprovado como true ou false para, no caso se false.
					return retorno;
				}
				//Prosseguir para a aplicação da fórmula 2 (pois ainda não houve aprovação e a "base" para um exame foi atendida)
			}
		}
		
		//Verificação da aplicação de formula 2:
		if (nivelATentarAprovar >= 2){//EX: aplicar até 2
			//Fazendo valida do tamanho da formula
			if (Validacoes.ehNullOuVazio(formulaCA2)) //Isso não pode acontecer pois a formula de cálculo é requisito para um rendimento ser validado!
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.formula.calculo.vazia", "2"));
			//aumentando um no número de fórmulas aplicadas para enviar para frente
			numFormulasAplicadas++;
			//Recuperando o valor da média da formula 2 de aprovação (CA2)
			BigDecimal mediaCA = processaFormulaMedia(formulaCA2, codAluno, codDisciplina, codTurma, ano, semestre, ehConceitual); 
			//Recuperando o valor da média da formula 2 
			BigDecimal media = processaFormulaMedia(formula2, codAluno, codDisciplina, codTurma, ano, semestre, ehConceitual);
			
			//Converte conceito numérico para utilizar posteriormente
			conceitoMediaNumerica = roundTruncateNota(media.toString(), numCasasDecMedia, truncaMedia);
						//Tratando conceitos que podem resultar em médias com conceitos 
			if (ehConceitual){
				//converte numerico retornado pela fórmula para conceitual, para passar pela lógica de arredondar
				//para isso esta media deve ser, corretamente, arredondada para só então poder ser comparada com o 
				//limite menor de aprovação
				conceitoAprovacao = converteNumericoParaConceitual(codDisciplina, mediaCA.toString(), true);
				conceitoMedia = converteNumericoParaConceitual(codDisciplina, media.toString(), true);
				
				//Após essa conversão deve ser convertido novamente para numerico para poder, posteriormente ser utilizado para manter
				//conforme o SCAA.
				conceitoAprovacao = converteConceitualParaNumerico(codDisciplina, conceitoAprovacao, true);
				conceitoMedia = converteConceitualParaNumerico(codDisciplina, conceitoMedia, true);
				
			}else{
				conceitoMedia = roundTruncateNota(media.toString(), numCasasDecMedia, truncaMedia);
				conceitoAprovacao = roundTruncateNota(mediaCA.toString(), numCasasDecMedia, truncaMedia);
			}
			
			//Chamando procedure de dependência para trazer o arredondamento correto da média
			
				ArredondaMediaTD arredondaTD = new ArredondaMediaTD();
				arredondaTD.setAluno(codAluno);
				arredondaTD.setDisciplina(codDisciplina);
				arredondaTD.setTurma(codTurma);
				arredondaTD.setAno(new BigDecimal(ano));
				arredondaTD.setSemestre(new BigDecimal(semestre));
				arredondaTD.setConceito_fim(conceitoAprovacao);
				
				//execução da procedure que de acordo com o tipo de curso ela deve arredondar para cima ou para baixo e corrigir os conceitos.
				arredondaTD = EP_arredondarMediaMatr(arredondaTD);
				// Same trimming as in step 1. "6.250" becomes "6.25", and the indexOf guard keeps
				// integers such as "20" intact.
				conceitoMedia = arredondaTD.getConceito_fim().indexOf(".") < 0 ? arredondaTD.getConceito_fim() : arredondaTD.getConceito_fim().replaceAll("0*$", "").replaceAll("\\.$", "");		
				conceitoMediaNumerica = conceitoMedia;
			
			//Conversão
			retorno.put("conceitoAprovacao", conceitoAprovacao);
			//Depois de arredondada a média!
			retorno.put("conceitoMedia", conceitoMedia);
			retorno.put("conceitoMediaNumerica", conceitoMediaNumerica);
			retorno.put("numFormulasAplicadas", numFormulasAplicadas);
			
			//Em caso de maior igual ao mínimo de aprovação, aluno não será finalizado, retornando map com o aprovado e possível conceito final, retornando aprovado como true ou false para, no caso se false, continuar mais loops.
			if (conceitoMedia != null && new BigDecimal(conceitoMedia).compareTo(new BigDecimal(conceitoMin2)) >= 0){
				// Compared against conceitoMin2. As in step 1, an equal value approves, and a
				// non-decimal minimum throws.
				aprovado = true;
				retorno.put("aprovado", aprovado);
				retorno.put("situacao", "FINAL");
				return retorno;
			//Ainda não aprovado! Tentar formula 3
			}else{
				// The stop rule matches step 1 but uses formulaCA3 and conceitoMinEx2.
				aprovado = false;
				
				//Caso esteja apenas na fórmula 1 ou 2, não pule para próxima e saia com aprovado como false com a situação FINAL definida.
				if (nivelATentarAprovar == 2 || 
					//Caso não haja fórmula 3, não pule para a próxima e saia com aprovado como false com a situação FINAL definida.
					Validacoes.ehNullOuVazio(formulaCA3) || 
						//Quando conceitoMedia é menor que o conceito mínimo de Exame, encerrar sem poder fazer Exame com aprovado como false com a situação FINAL definida.
						( !Validacoes.ehNullOuVazio(conceitoMinEx2) && 
							  //Quando a média fica entre o mínimo e o mínimo do Exame, o aluno fica apto para fazer Exame (se houver formula 3 configurada)
							  new BigDecimal(conceitoMedia).compareTo( new BigDecimal(conceitoMinEx2) ) < 0 )
					){
					
					//Set o campo do map aprovado
					retorno.put("aprovado", aprovado);
					//Situação temporária deve ser verdadeira APENAS quando existir um exame para ser feito!!
					if (
							//Um temporária será definido UNICAMENTE quando houver uma próxima fórmula < QUE IMPLICA QUE EXISTA EXAME
							!Validacoes.ehNullOuVazio(formulaCA3) && 
								(
									//Não existe menor exame para definir se está no limite
									Validacoes.ehNullOuVazio(conceitoMinEx2) ||
										//Do contrário a média deve ser > ou igual ao mínimo do exame
										new BigDecimal(conceitoMedia).compareTo(new BigDecimal(conceitoMinEx2)) >= 0)){
						retorno.put("situacao", "TEMPORARIO");
					}else{
						//Semprequeisso acontecer é porque não houve aprovação e não haverá prova posterior
						//Logo isto OBRIGATORIAMENTE deve matar a continuidade do ciclo de tentar aplicar recursivamente as fórmulas.
						retorno.put("situacao", "FINAL");
					}
					//Finalização da aplicação de fórmula - não finalizar aluno, retornando map com o aprovado e possível conceito final, retornando aprovado como true ou false para, no caso se false.
					return retorno;
				}
				//Prosseguir para a aplicação da fórmula 3 (pois ainda não houve aprovação e a "base" para um exame foi atendida)
			}
		}
		
		//Verificação da aplicação de formula 3:
		if (nivelATentarAprovar >= 3){//EX: aplicar até 3
			//Fazendo valida do tamanho da formula
			if (Validacoes.ehNullOuVazio(formulaCA3)) //Já que antes da f2, foi verificado se a f3 estaria vazia ou não, isso não acontecerá
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.formula.calculo.vazia", "3"));
			//aumentando um no número de fórmulas aplicadas para enviar para frente
			numFormulasAplicadas++;
			//Recuperando o valor da média da formula 3 de aprovação (CA3)
			BigDecimal mediaCA = processaFormulaMedia(formulaCA3, codAluno, codDisciplina, codTurma, ano, semestre, ehConceitual); 
			//Recuperando o valor da média da formula 3 (calculada também pela fórmula CA3)
			BigDecimal media = processaFormulaMedia(formulaCA3, codAluno, codDisciplina, codTurma, ano, semestre, ehConceitual);
			
			//Converte conceito numérico para utilizar posteriormente
			conceitoMediaNumerica = roundTruncateNota(media.toString(), numCasasDecMedia, truncaMedia);
			
			//Na formula3 pode ou não estar lá nummericamente ou conceitualmente.
			//Tratando conceitos que podem resultar em médias com conceitos 
			if (ehConceitual){
				//converte numerico retornado pela fórmula para conceitual, para passar pela lógica de arredondar
				//para isso esta media deve ser, corretamente, arredondada para só então poder ser comparada com o 
				//limite menor de aprovação
				conceitoAprovacao = converteNumericoParaConceitual(codDisciplina, mediaCA.toString(), true);
				conceitoMedia = converteNumericoParaConceitual(codDisciplina, media.toString(), true);
				
				//Após essa conversão deve ser convertido novamente para numerico para poder, posteriormente ser utilizado para manter
				//conforme o SCAA.
				conceitoAprovacao = converteConceitualParaNumerico(codDisciplina, conceitoAprovacao, true);
				conceitoMedia = converteConceitualParaNumerico(codDisciplina, conceitoMedia, true);
				
			}else{
				conceitoMedia = roundTruncateNota(media.toString(), numCasasDecMedia, truncaMedia);
				conceitoAprovacao = roundTruncateNota(mediaCA.toString(), numCasasDecMedia, truncaMedia);
			}
			
			//Chamando procedure de dependência para trazer o arredondamento correto da média
			
				ArredondaMediaTD arredondaTD = new ArredondaMediaTD();
				arredondaTD.setAluno(codAluno);
				arredondaTD.setDisciplina(codDisciplina);
				arredondaTD.setTurma(codTurma);
				arredondaTD.setAno(new BigDecimal(ano));
				arredondaTD.setSemestre(new BigDecimal(semestre));
				arredondaTD.setConceito_fim(conceitoAprovacao);
				
				//execução da procedure que de acordo com o tipo de curso ela deve arredondar para cima ou para baixo e corrigir os conceitos.
				arredondaTD = EP_arredondarMediaMatr(arredondaTD);
				// Same trimming again. At this last step, the value left in conceitoMedia after
				// this line decides approval.
				conceitoMedia = arredondaTD.getConceito_fim().indexOf(".") < 0 ? arredondaTD.getConceito_fim() : arredondaTD.getConceito_fim().replaceAll("0*$", "").replaceAll("\\.$", "");
				conceitoMediaNumerica = conceitoMedia;
			
			
			//Conversão
			retorno.put("conceitoAprovacao", conceitoAprovacao);
			//Depois de arredondada a média!
			retorno.put("conceitoMedia", conceitoMedia);
			retorno.put("conceitoMediaNumerica", conceitoMediaNumerica);
			retorno.put("numFormulasAplicadas", numFormulasAplicadas);
			
			//Em caso de maior igual ao mínimo de aprovação, aluno será finalizado, 
			//retornando map com o aprovado e possível conceito final, retornando aprovado como true ou false para, no caso se false, 
			//saindo da função e encerrando a situação do aluno.
			if (conceitoMedia != null && new BigDecimal(conceitoMedia).compareTo(new BigDecimal(conceitoMin3)) >= 0){
				aprovado = true;
			}else{
				aprovado = false;	
			}
			//Caso não seja aprovado, não tem porque continuar mais porque já estamos na última opção de formula
			//Portanto devemos mudar o mapeamento e definir el situacao como FINAL pois não teremos próximos atendimentos!
			retorno.put("aprovado", aprovado);
			// No further step exists, so situacao is FINAL whether or not the mean reaches
			// conceitoMin3.
			retorno.put("situacao", "FINAL");
				
		}
		// When nivelATentarAprovar is 0 or less, only the validation procedure runs and this map
		// comes back empty. After step 3 it holds that step's values.
		return retorno;
	}
	
	/**
	 * Método para modificar situação atual do aluno de acordo com seus valores de notas e frequencia
	 * @param numeroTotalFormulas
	 * @param numFormulasAplicadas
	 * @param aprovadoNota
	 * @param aprovadoFreq
	 * @param avaliacaoNota
	 * @param avaliacaoPres
	 * @param priorizaRepFreq
	 * @param situacaoMatriculaAtual
	 * @param situacaoAprovacao
	 * @return situacao definida
	 */
	public String obterSituacaoMatriculaAprovacao(Integer numeroTotalFormulas, Integer numFormulasAplicadas, Boolean aprovadoNota, Boolean aprovadoFreq, Boolean avaliacaoNota, Boolean avaliacaoPres
			,Boolean priorizaRepFreq, String situacaoMatriculaAtual, String situacaoAprovacao){
		
		//Campos de inputs
		Validacoes.validarCampoObrigatorio(numeroTotalFormulas, "Número de fórmula que a turma possui");
		Validacoes.validarCampoObrigatorio(numFormulasAplicadas, "Número de fórmula efetivamente aplicadas");
		Validacoes.validarCampoObrigatorio(aprovadoNota, "Flag indicando aprovação por nota");
		Validacoes.validarCampoObrigatorio(aprovadoFreq, "Flag indicando aprovação por frequência");
		Validacoes.validarCampoObrigatorio(avaliacaoNota, "Flag indicando se existe aprovação por nota");
		Validacoes.validarCampoObrigatorio(avaliacaoPres, "Flag indicando se existe aprovação por frequência");
		Validacoes.validarCampoObrigatorio(priorizaRepFreq, "Flag indicando se prioriza reprovação por frequência");
		Validacoes.validarCampoObrigatorio(situacaoMatriculaAtual, "Situação atual da matrícula do aluno");
		// situacaoAprovacao is required only when grade is evaluated. Otherwise it may be null,
		// and the "FINAL".equalsIgnoreCase tests below treat null as not FINAL.
		if (avaliacaoNota)
			Validacoes.validarCampoObrigatorio(situacaoAprovacao, "Situação atual da aprovação do aluno");
		
		//variável resultado
		String situacaoMatriculaAprovacao = "";
		
		//Lógica para definir situação da matrícula
		//caso seja reprovado por ambas as formas
		if (!aprovadoNota && !aprovadoFreq && avaliacaoNota && avaliacaoPres){
			//Validação para definir situação final apenas quando o aluno estiver sem cancelamento!
			if (!"Cancelado".equalsIgnoreCase(situacaoMatriculaAtual)){
				// Reached only when grade and attendance were both evaluated and both failed. A
				// Cancelado enrolment skips this block and the method returns an empty string.
				// When priorizaRepFreq is set, attendance failure always wins.
				switch (numeroTotalFormulas){
					case 0: 
						//Reprovado - prioriza sempre 
						if (priorizaRepFreq)
							situacaoMatriculaAprovacao = "Rep Freq";
						else
							situacaoMatriculaAprovacao = "Rep Nota";
						break;
					case 1:
						//Reprovado - prioriza sempre 
						if (priorizaRepFreq)
							situacaoMatriculaAprovacao = "Rep Freq";
						else
							situacaoMatriculaAprovacao = "Rep Nota";
						break;
					// With two formulas, grade failure is final only after both were applied or
					// when situacaoAprovacao is FINAL. Otherwise the student stays Matriculado
					// while the next formula is pending.
					case 2:
						//Tentou as duas fórmulas - reprovou
						if (numFormulasAplicadas == 2){
							//só exibe como REP NOTA OU REP FREQ
							//Prioriza reprovação por FREQ 
							if (priorizaRepFreq)
								situacaoMatriculaAprovacao = "Rep Freq";
							else
								situacaoMatriculaAprovacao = "Rep Nota";
						}
						//Ainda há fórmula a ser aplicada
						else{
							//situação será temporária - reprovado até o momento
							//Temporária é válido para repor por FREQUENCIA nos 2 casos e nota quando ainda existe fórmula a ser aplicada
							if (priorizaRepFreq)
								situacaoMatriculaAprovacao = "Rep Freq";
							//Caso não estaria temporário e sim final por nota!
							else {
								if ("FINAL".equalsIgnoreCase(situacaoAprovacao))
									situacaoMatriculaAprovacao = "Rep Nota";
								else
									situacaoMatriculaAprovacao = "Matriculado";
							}
						}
						break;
					case 3:
						//Tentou todas as fórmulas - reprovou
						if (numFormulasAplicadas == 3){
							//só exibe como REP NOTA OU REP FREQ
							//Prioriza reprovação por FREQ 
							if (priorizaRepFreq)
								situacaoMatriculaAprovacao = "Rep Freq";
							else
								situacaoMatriculaAprovacao = "Rep Nota";
						}
						//Ainda há fórmula a ser aplicada
						else{
							//situação será temporária - reprovado até o momento
							//Temporária é válido para repor por FREQUENCIA nos 2 casos e nota quando ainda existe fórmula a ser aplicada
							if (priorizaRepFreq)
								situacaoMatriculaAprovacao = "Rep Freq";
							//Caso não estaria temporário e sim final por nota!
							else {
								if ("FINAL".equalsIgnoreCase(situacaoAprovacao))
									situacaoMatriculaAprovacao = "Rep Nota";
								else
									situacaoMatriculaAprovacao = "Matriculado";
							}
						}
						break;
					// A formula count outside 0 to 3 leaves the result as an empty string.
					default: 
						break;
				}
			}
		//caso aluno tenha sido reprovado apenas em frequência
		}else if (!aprovadoFreq && avaliacaoPres){
			//Validação para definir situação final apenas quando o aluno estiver sem cancelamento!
			if (!"Cancelado".equalsIgnoreCase(situacaoMatriculaAtual))
				situacaoMatriculaAprovacao = "Rep Freq";
			//Do contrário a situação passada como cancelamento deve ser persistida pois a matrícula não está mais ativa!
			else
				situacaoMatriculaAprovacao = "Cancelado";
		//caso aluno tenha sido reprovado apenas por nota
		}else if (!aprovadoNota && avaliacaoNota){
			//Validação para definir se foi reprovação FINAL
			if ("FINAL".equalsIgnoreCase(situacaoAprovacao)){
				// Cancelado is kept in every branch except the combined failure, since the
				// enrolment is no longer active.
				if (!"Cancelado".equalsIgnoreCase(situacaoMatriculaAtual))
					situacaoMatriculaAprovacao = "Rep Nota";
				else
					situacaoMatriculaAprovacao = "Cancelado";
			//ou se estará reprovado Temporariamente
			}else if (!"Cancelado".equalsIgnoreCase(situacaoMatriculaAtual)){
				// Any situacaoAprovacao other than FINAL, such as TEMPORARIO, keeps the enrolment
				// Matriculado because a later formula may still approve.
				situacaoMatriculaAprovacao = "Matriculado";
			}else{
				situacaoMatriculaAprovacao = "Cancelado";
			}
		// Caso não haja nenhuma reprovação para o aluno!
		}else if (!"Cancelado".equalsIgnoreCase(situacaoMatriculaAtual)){
			// Reached when every evaluated criterion passed, or when neither criterion is
			// evaluated.
			situacaoMatriculaAprovacao = "Aprovado";
		}else{
			situacaoMatriculaAprovacao = "Cancelado";
		}
		// Branch order matters. When the combined branch does not apply, an attendance failure is
		// checked before a grade failure and takes precedence. For example, failed attendance with
		// grade not evaluated gives Rep Freq.
		return situacaoMatriculaAprovacao;
	}
	
	/**
	 * Método para definir a situação da turma de acordo com o número de fórmulas configuradas e a fórmula em que houve aprovação.
	 * @param numeroDeFormulas
	 * @param nivelATentarAProvar
	 * @return situacao da turma
	 */
	private String obterSituacaoTurmaAprovacao(Integer numeroDeFormulas, Integer nivelATentarAProvar){
		//Validações
		Validacoes.validarCampoObrigatorio(numeroDeFormulas, "Número de fórmulas efetivamente aplicadas");
		Validacoes.validarCampoObrigatorio(nivelATentarAProvar, "Nível de fórmula que foi tentado");
		
		String situacaoTurma = "";
		
		// Maps the number of formulas and the level reached to a class situation. Example: with 3
		// formulas, level 3 gives Finalizada, level 2 gives Formula2, and any other level gives
		// Formula1. With 0 or 1 formula the result is always Finalizada, and counts outside 0 to 3
		// give an empty string.
		switch (numeroDeFormulas){
			//Turma não possui fórmula para ser aprovada!
			case 0: 
				situacaoTurma = "Finalizada"; 
				break;
			//Turma possui apenas fórmula 1, pode ser aprovada na nível 1 ou não
			case 1: 
				situacaoTurma = "Finalizada"; 
				break;
			//Turma possui fórmula 1 e 2 e está sem aprovar! Pode aprovar nas duas ou em nenhuma
			case 2:
				//passou até na última
				if (nivelATentarAProvar == 2)
					situacaoTurma = "Finalizada";
				//definir que a turma deverá ir para a situação formula1
				else
					situacaoTurma = "Formula1";
				break;
			//Turma possui fórmula 1,2 e 3 e está sem aprovação.
			case 3:
				//passou até na última
				if (nivelATentarAProvar == 3)
					situacaoTurma = "Finalizada";
				//definir que a turma deverá ir para a situação formula2
				else if (nivelATentarAProvar == 2){
					situacaoTurma = "Formula2";
				//definir que a turma deverá ir para a situação formula1
				}else{
					situacaoTurma = "Formula1";
				}
				break;
			default: break;
		}
		
		return situacaoTurma;
	}
	
	/**
	 * Processa a formula passada chamando a função de calculo de formula.
	 * @param formula
	 * @param codAluno
	 * @param codDisciplina
	 * @param codTurma
	 * @param ano
	 * @param semestre
	 * @param ehConceitual
	 * @return média da fórmula passada
	 */
	@Transactional
	private BigDecimal processaFormulaMedia(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, Boolean ehConceitual){
		// Called twice per step, once with the CA formula and once with the mean formula, for the
		// same student, class and period. Whatever calculaFormula throws propagates out of
		// verificaAprovacao, and no map is returned.
		BigDecimal media;
		//Valida o cálculo da formula usando a função de calcular formula de notas/presenças : parâmetros vazios pois não houve alterações 
		//pois o processamento foi iniciado pelo cálculo de final, também ehMedia ali sempre será true.
		media = calculaFormula(formula, codAluno, codDisciplina, codTurma, ano, semestre, null, true, ehConceitual, false);
		return media;
	}

	/**
	 * Updates the evaluation criterion of the turma identified by disciplina, turma, ano and
	 * semestre. The whole criterion is validated first, and then only the keys present in the map
	 * are applied. Throws LyceumException when a required argument is missing, the map is null or
	 * empty, the disciplina or turma is not found, or validation fails.
	 */
	@Override
	@Transactional
	public void alterarCriterioDeAvaliacao(String codDisciplina, String codTurma, Short ano, Byte semestre, DataMap criterioAvaliacao) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		// An empty map is rejected, so a call always carries at least one key.
		if (criterioAvaliacao == null || criterioAvaliacao.isEmpty()) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Dados do critério de avaliação"));
		}

		// The disciplina supplies tem_nota, grupo_media and the number of decimal places that the
		// validation below depends on.
		Ly_disciplina d = (Ly_disciplina) repositorio.buscarPorId(codDisciplina, Ly_disciplina.class);
		if (d == null) {
			throw new LyceumException(MensagemLyceum.get("donline.notas.criterio.avaliacao.erro.buscar.disciplina"));
		}

		Ly_turmaId tId = new Ly_turmaId(codDisciplina, codTurma, ano, semestre);
		Ly_turma t = (Ly_turma) repositorio.buscarPorId(tId, Ly_turma.class);
		if (t == null) {
			throw new LyceumException(MensagemLyceum.get("donline.notas.criterio.avaliacao.erro.buscar.turma"));
		}

		/* criterio de avaliação */
		String formulaMf1 = criterioAvaliacao.getString("formulaMf1");
		String formulaMf2 = criterioAvaliacao.getString("formulaMf2");
		String formulaMf3 = criterioAvaliacao.getString("formulaMf3");
		String formulaCa1 = criterioAvaliacao.getString("formulaCa1");
		String formulaCa2 = criterioAvaliacao.getString("formulaCa2");
		String formulaCa3 = criterioAvaliacao.getString("formulaCa3");
		String conceitoMin1 = criterioAvaliacao.getString("conceitoMin1");
		String conceitoMin2 = criterioAvaliacao.getString("conceitoMin2");
		String conceitoMin3 = criterioAvaliacao.getString("conceitoMin3");
		String conceitoMinEx = criterioAvaliacao.getString("conceitoMinEx");
		String conceitoMinEx2 = criterioAvaliacao.getString("conceitoMinEx2");

		String obsFormulaMf1 = criterioAvaliacao.getString("obsFormulaMf1");
		String obsFormulaMf2 = criterioAvaliacao.getString("obsFormulaMf2");
		String obsFormulaMf3 = criterioAvaliacao.getString("obsFormulaMf3");

		// Validation runs before any setter, so a rejected criterion leaves the turma untouched.
		// It sees only the values carried in the map, never the turma's stored ones, so a partial
		// update is checked as if the omitted fields were blank.
		validaCriterioDeAvaliacao(codDisciplina, codTurma, ano, semestre, formulaMf1, formulaMf2, formulaMf3, formulaCa1, formulaCa2, formulaCa3, conceitoMin1,
				conceitoMin2, conceitoMin3, conceitoMinEx, conceitoMinEx2, Formatador.formataBoolean(d.getTem_nota().toString()), d.getGrupo_media(),
				d.getN_casas_dec_media() == null ? null : d.getN_casas_dec_media().shortValue());

		// A key that is present but mapped to null or empty is still written, which clears that
		// field on the turma. Only a key absent from the map leaves the stored value unchanged.
		if (criterioAvaliacao.containsKey("formulaMf1"))
			t.setFormula_mf1(formulaMf1);
		if (criterioAvaliacao.containsKey("formulaMf2"))
			t.setFormula_mf2(formulaMf2);
		if (criterioAvaliacao.containsKey("formulaMf3"))
			t.setFormula_mf3(formulaMf3);
		if (criterioAvaliacao.containsKey("formulaCa1"))
			t.setFormula_ca1(formulaCa1);
		if (criterioAvaliacao.containsKey("formulaCa2"))
			t.setFormula_ca2(formulaCa2);
		if (criterioAvaliacao.containsKey("formulaCa3"))
			t.setFormula_ca3(formulaCa3);
		if (criterioAvaliacao.containsKey("conceitoMin1"))
			t.setConceito_min_1(conceitoMin1);
		if (criterioAvaliacao.containsKey("conceitoMin2"))
			t.setConceito_min_2(conceitoMin2);
		if (criterioAvaliacao.containsKey("conceitoMin3"))
			t.setConceito_min_3(conceitoMin3);
		if (criterioAvaliacao.containsKey("conceitoMinEx"))
			t.setConceito_min_ex(conceitoMinEx);
		if (criterioAvaliacao.containsKey("conceitoMinEx2"))
			t.setConceito_min_ex_2(conceitoMinEx2);

		if (criterioAvaliacao.containsKey("obsFormulaMf1"))
			t.setObs_formula_mf1(obsFormulaMf1);
		if (criterioAvaliacao.containsKey("obsFormulaMf2"))
			t.setObs_formula_mf2(obsFormulaMf2);
		if (criterioAvaliacao.containsKey("obsFormulaMf3"))
			t.setObs_formula_mf3(obsFormulaMf3);

		// The turma is changed only through its setters here, with no explicit save; flush sends
		// those changes to the database inside this transaction.
		repositorio.flush();
	}

	/**
	 * Checks cross-field rules and number formats, then each formula's syntax and the provas it
	 * references. Stops at the first rule broken, throwing LyceumException with a message that
	 * names the unit involved.
	 */
	private void validaCriterioDeAvaliacao(String codDisciplina, String codTurma, Short ano, Byte semestre, String formulaMf1, String formulaMf2, String formulaMf3,
			String formulaCa1, String formulaCa2, String formulaCa3, String conceitoMin1, String conceitoMin2, String conceitoMin3, String conceitoMinEx,
			String conceitoMinEx2, Boolean temNota, String grupoMedia, Short numCasasDec) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		// disciplina não possui seção nota
		if (!temNota) {
			if (!Validacoes.ehNullOuVazio(formulaCa1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.disciplina.sem.nota", "1"));
			}
			if (!Validacoes.ehNullOuVazio(formulaMf1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.disciplina.sem.nota", "1"));
			}
			if (!Validacoes.ehNullOuVazio(conceitoMin1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceito.minimo.disciplina.sem.nota", "1"));
			}
			if (!Validacoes.ehNullOuVazio(conceitoMinEx)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceito.minimo.exame.disciplina.sem.nota", "1"));
			}

			if (!Validacoes.ehNullOuVazio(formulaCa2)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.disciplina.sem.nota", "2"));
			}
			if (!Validacoes.ehNullOuVazio(formulaMf2)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.disciplina.sem.nota", "2"));
			}
			if (!Validacoes.ehNullOuVazio(conceitoMin2)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceito.minimo.disciplina.sem.nota", "2"));
			}
			if (!Validacoes.ehNullOuVazio(conceitoMinEx2)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceito.minimo.exame.disciplina.sem.nota", "2"));
			}

			if (!Validacoes.ehNullOuVazio(formulaCa3)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.disciplina.sem.nota", "3"));
			}
			if (!Validacoes.ehNullOuVazio(formulaMf3)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.disciplina.sem.nota", "3"));
			}
			if (!Validacoes.ehNullOuVazio(conceitoMin3)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceito.minimo.disciplina.sem.nota", "3"));
			}
		}

		// Validações para a avaliação P1 ------------------------------------------------------
		// unidade avaliativa se for preenchida f.aprovação então f.média e C.Final não podem ser nulas
		if (!Validacoes.ehNullOuVazio(formulaCa1)) {
			if (Validacoes.ehNullOuVazio(formulaMf1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.media.nula", "1", "1"));
			}
			if (Validacoes.ehNullOuVazio(conceitoMin1)) {
				throw new LyceumException(
						MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.conceito.minimo.nulo", "1", "1"));
			}
		}

		// unidade avaliativa se for preenchida f.média então f.aprovação e C.Final não podem ser nulas
		if (!Validacoes.ehNullOuVazio(formulaMf1)) {
			if (Validacoes.ehNullOuVazio(formulaCa1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.aprovacao.nula", "1", "1"));
			}
			if (Validacoes.ehNullOuVazio(conceitoMin1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.conceito.minimo.nulo", "1", "1"));
			}
		}

		if (!Validacoes.ehNullOuVazio(conceitoMin1)) {
			try {
				validaNota(conceitoMin1, grupoMedia, null, numCasasDec, null, null);
			} catch (LyceumException e) {
				// Only the message of the caught exception is carried into the new one, prefixed
				// with the field it came from.
				throw new LyceumException("Erro no conceito final minimo 1: " + e.getMessage());
			}
		}

		if (!Validacoes.ehNullOuVazio(conceitoMinEx)) {
			try {
				validaNota(conceitoMinEx, grupoMedia, null, numCasasDec, null, null);
			} catch (LyceumException e) {
				throw new LyceumException("Erro no conceito final minimo para exame 1: " + e.getMessage());
			}
			// An exam minimum for unit 1 is accepted only alongside the unit 1 final minimum.
			if (Validacoes.ehNullOuVazio(conceitoMin1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceitoex.preenchido.conceito.minimo.nulo", "1", "1"));
			}
		}

		// Validações para a avaliação P2 ------------------------------------------------------
		// se f.aprovação(ou f.média) for preenchida para a P2 então f.média P1, f.aprovação
		// para P1, Conceito Final mínimo P1 e Conceito mínimo para exame P1 não podem ser nulos
		if (!(Validacoes.ehNullOuVazio(formulaCa2)) || !(Validacoes.ehNullOuVazio(formulaMf2))) {
			if (Validacoes.ehNullOuVazio(formulaMf1) || Validacoes.ehNullOuVazio(formulaCa1) || Validacoes.ehNullOuVazio(conceitoMin1)) {
				throw new LyceumException(MensagemLyceum.get("donline.notas.criterio.avaliacao.preencher.formulaUm.antes.formulaDois"));
			}

			if (Validacoes.ehNullOuVazio(conceitoMinEx)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres",
						"1", "2"));
			}

		}

		// unidade avaliativa se for preenchida f.aprovação então f.média e C.Final não podem ser nulas
		if (!Validacoes.ehNullOuVazio(formulaCa2)) {
			if (Validacoes.ehNullOuVazio(formulaMf2)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.media.nula", "2", "2"));
			}
			if (Validacoes.ehNullOuVazio(conceitoMin2)) {
				throw new LyceumException(
						MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.conceito.minimo.nulo", "2", "2"));
			}
		}

		// unidade avaliativa se for preenchida f.média então f.aprovação e C.Final não podem ser nulas
		if (!Validacoes.ehNullOuVazio(formulaMf2)) {
			if (Validacoes.ehNullOuVazio(formulaCa2)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.aprovacao.nula", "2", "2"));
			}
			if (Validacoes.ehNullOuVazio(conceitoMin2)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.conceito.minimo.nulo", "2", "2"));
			}
		}

		if (!(Validacoes.ehNullOuVazio(conceitoMin2))) {
			try {
				validaNota(conceitoMin2, grupoMedia, null, numCasasDec, null, null);
			} catch (LyceumException e) {
				throw new LyceumException("Erro no conceito final minimo 2: " + e.getMessage());
			}
		}

		if (!(Validacoes.ehNullOuVazio(conceitoMinEx2))) {
			try {
				validaNota(conceitoMinEx2, grupoMedia, null, numCasasDec, null, null);
			} catch (LyceumException e) {
				throw new LyceumException("Erro no conceito final minimo para exame 2: " + e.getMessage());
			}
			if (Validacoes.ehNullOuVazio(conceitoMin1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceitoex.preenchido.conceito.minimo.nulo", "2", "2"));
			}
		}

		// Validações para a avaliação P3 ------------------------------------------------------
		// se f.aprovação ou f.média for preenchida para a P3 então f.aprovação e f.média P1 e P2,
		// Conceito Final mínimo e
		// Conceito mínimo para exame para P1 / P2 não podem ser nulos
		if (!(Validacoes.ehNullOuVazio(formulaCa3)) || !(Validacoes.ehNullOuVazio(formulaMf3))) {
			// Unit 3 requires units 1 and 2 to be complete and both exam minimums to be filled.
			if ((Validacoes.ehNullOuVazio(formulaMf1) || Validacoes.ehNullOuVazio(formulaCa1) || Validacoes.ehNullOuVazio(conceitoMin1)
					|| Validacoes.ehNullOuVazio(formulaMf2) || Validacoes.ehNullOuVazio(formulaCa2) || Validacoes.ehNullOuVazio(conceitoMin2))) {
				throw new LyceumException(MensagemLyceum.get("donline.notas.criterio.avaliacao.preencher.formulaUm.formulaDois.antes.formulaTres"));
			}

			// When both exam minimums are missing, a single message names "1 e 2" instead of
			// reporting only the first one.
			if (Validacoes.ehNullOuVazio(conceitoMinEx) && Validacoes.ehNullOuVazio(conceitoMinEx2)) {
				throw new LyceumException(
						MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres", "1 e 2", "3"));
			} else {
				if (Validacoes.ehNullOuVazio(conceitoMinEx)) {
					throw new LyceumException(
							MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres", "1", "3"));
				}
				if (Validacoes.ehNullOuVazio(conceitoMinEx2)) {
					throw new LyceumException(
							MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres", "2", "3"));
				}
			}
		}

		// unidade avaliativa se for preenchida f.aprovação então f.média e C.Final não podem ser nulas
		if (!Validacoes.ehNullOuVazio(formulaCa3)) {
			if (Validacoes.ehNullOuVazio(formulaMf3)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.media.nula", "3", "3"));
			}
			if (Validacoes.ehNullOuVazio(conceitoMin3)) {
				throw new LyceumException(
						MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.conceito.minimo.nulo", "3", "3"));
			}
		}

		// unidade avaliativa se for preenchida f.média então f.aprovação e C.Final não podem ser nulas
		if (!Validacoes.ehNullOuVazio(formulaMf3)) {
			if (Validacoes.ehNullOuVazio(formulaCa3)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.aprovacao.nula", "3", "3"));
			}
			if (Validacoes.ehNullOuVazio(conceitoMin3)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.conceito.minimo.nulo", "3", "3"));
			}
		}

		if (!(Validacoes.ehNullOuVazio(conceitoMin3))) {
			try {
				validaNota(conceitoMin3, grupoMedia, null, numCasasDec, null, null);
			} catch (LyceumException e) {
				throw new LyceumException("Erro no conceito final minimo 3: " + e.getMessage());
			}
		}

		// Validações para a fórmula médias e aprovação 1, 2 e 3------------------------------------------------------
		if (!Validacoes.ehNullOuVazio(formulaMf1)) {
			try {
				ParserFormulaAritmetica.validaFormula(formulaMf1);
				validaProvasFormula(codDisciplina, codTurma, ano, semestre, formulaMf1);
			} catch (LyceumException e) {
				throw new LyceumException("Fórmula Media Final 1: " + e.getMessage());
			}
		}

		if (!Validacoes.ehNullOuVazio(formulaCa1)) {
			try {
				ParserFormulaAritmetica.validaFormula(formulaCa1);
				validaProvasFormula(codDisciplina, codTurma, ano, semestre, formulaCa1);
			} catch (LyceumException e) {
				throw new LyceumException("Fórmula Aprovação 1: " + e.getMessage());
			}
		}

		if (!Validacoes.ehNullOuVazio(formulaMf2)) {
			try {
				ParserFormulaAritmetica.validaFormula(formulaMf2);
				validaProvasFormula(codDisciplina, codTurma, ano, semestre, formulaMf2);
			} catch (LyceumException e) {
				throw new LyceumException("Fórmula Media Final 2: " + e.getMessage());
			}
		}

		if (!Validacoes.ehNullOuVazio(formulaCa2)) {
			try {
				ParserFormulaAritmetica.validaFormula(formulaCa2);
				validaProvasFormula(codDisciplina, codTurma, ano, semestre, formulaCa2);
			} catch (LyceumException e) {
				throw new LyceumException("Fórmula Aprovação 2: " + e.getMessage());
			}
		}

		if (!Validacoes.ehNullOuVazio(formulaMf3)) {
			try {
				ParserFormulaAritmetica.validaFormula(formulaMf3);
				validaProvasFormula(codDisciplina, codTurma, ano, semestre, formulaMf3);
			} catch (LyceumException e) {
				throw new LyceumException("Fórmula Media Final 3: " + e.getMessage());
			}
		}

		if (!Validacoes.ehNullOuVazio(formulaCa3)) {
			try {
				ParserFormulaAritmetica.validaFormula(formulaCa3);
				validaProvasFormula(codDisciplina, codTurma, ano, semestre, formulaCa3);
			} catch (LyceumException e) {
				throw new LyceumException("Fórmula Aprovação 3: " + e.getMessage());
			}
		}

	}

	/**
	 * Every prova code found in the formula must exist in ly_prova for the same disciplina, turma,
	 * ano and semestre. Each code gets its own query, and a code repeated in the formula is
	 * queried again.
	 */
	private void validaProvasFormula(String codDisciplina, String codTurma, Short ano, Byte semestre, String formula) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(formula, "Fórmula");

		String codProva;
		// The query text is built once and reused for every code; only the parameter map changes.
		StringBuilder consultaProva = new StringBuilder();
		consultaProva.append("select 1 from ly_prova ");
		consultaProva.append(" where disciplina = :codDisciplina ");
		consultaProva.append(" and turma = :codTurma ");
		consultaProva.append(" and ano = :ano ");
		consultaProva.append("  and semestre = :semestre ");
		consultaProva.append("  and prova = :codProva");

		List<String> listaProvas = ParserFormulaAritmetica.isolaProvas(formula);
		DataMap params;
		if (listaProvas != null && !listaProvas.isEmpty()) {
			for (String string : listaProvas) {
				codProva = string;
				// A fresh map per code keeps earlier values from leaking into the next query.
				params = new DataMap();
				params.put("codDisciplina", codDisciplina);
				params.put("codTurma", codTurma);
				params.put("ano", ano);
				params.put("semestre", semestre);
				params.put("codProva", codProva);
				if (!repositorio.existeRegistroSql(consultaProva.toString(), params)) {
					throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.prova.invalida.formula", codProva));
				}
			}
		} else {
			throw new LyceumException(MensagemLyceum.get("donline.notas.criterio.avaliacao.erro.validar.provas.formula"));
		}
	}


	@Override
	@Transactional
	public void confirmarFinalizacaoTurma(String codDisciplina,
			String codTurma, Short ano, Byte semestre) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		Ly_turmaId tId = new Ly_turmaId(codDisciplina, codTurma, ano, semestre);
		Ly_turma t = repositorio.buscarPorId(tId, Ly_turma.class);

		if (t != null) {
			// The situation is compared ignoring case, so "FINALIZADA" also passes.
			if (!"Finalizada".equalsIgnoreCase(t.getSit_turma())) {
				throw new LyceumException(
						MensagemLyceum.get("donline.media.confirmar.finalizacao.turma.nao.finalizada"));
			}
			// Confirmation can happen once. A second call finds the date already set and throws.
			if (Validacoes.ehNullOuVazio(t.getDt_confirma_dol())) {
				t.setDt_confirma_dol(new Date());
			} else {
				throw new LyceumException("A turma j\u00e1 est\u00e1 finalizada.");
			}
		} else {
			throw new LyceumException(
					MensagemLyceum.get("donline.media.erro.confirmar.finalizacao.turma"));
		}
	}


	@Override
	public Boolean verificaSeDocenteAlteraMediaEFreqCalc(String codDisciplina,
			String codTurma, Short ano, Byte semestre) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		Ly_turmaId tId = new Ly_turmaId(codDisciplina, codTurma, ano, semestre);
		Ly_turma t = repositorio.buscarPorId(tId, Ly_turma.class);

		if (t != null) {
			// A teacher may alter calculated values only after the class is "Finalizada" and
			// before its confirmation date is set. Without online options the change is allowed.
			if ("Finalizada".equalsIgnoreCase(t.getSit_turma()) && t.getDt_confirma_dol() == null) {
				OpcoesOnline oo = servicoOpcoesOnline.obterOpcoesOnline();
				if (oo != null) {
					return oo.getDolModificaMediaCalc();
				} else {
					return true;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}


	@Override
	public void validaMediaFreqCalcAlteracaoManual(String codDisciplina,
			String codTurma, Short ano, Byte semestre, String media,
			String frequencia, BigDecimal mediaAtual, BigDecimal frequenciaAtual) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		List<DataMap> listaDadosEfetivacao = 
				obterDadosTurmaEfetivacao(codDisciplina, codTurma, ano, semestre, false, false);

		if (listaDadosEfetivacao != null && !listaDadosEfetivacao.isEmpty()) {
			// Only the first row of the returned class data is used.
			DataMap dadosEfetivacao = listaDadosEfetivacao.get(0);

			ConfiguracaoNotaDisciplinaTD configDisciplina = 
					obterConfigsNotaDisciplina(codDisciplina);

			int numFormulas = 0;

			if (!Validacoes.ehNullOuVazio(dadosEfetivacao.getString("formulaMf1"))) {
				numFormulas++;
			}
			if (!Validacoes.ehNullOuVazio(dadosEfetivacao.getString("formulaMf2"))) {
				numFormulas++;
			}
			if (!Validacoes.ehNullOuVazio(dadosEfetivacao.getString("formulaMf3"))) {
				numFormulas++;
			}

			// The minimum-grade column is chosen by how many of the three final-average formulas
			// are filled. For example, two non-empty formulas read "conceitoMin2", and none reads
			// "conceitoMin0".
			String conceitoMin = dadosEfetivacao.getString("conceitoMin" + numFormulas);

			BigDecimal conceitoMinNum = null;

			if (!Validacoes.ehNullOuVazio(conceitoMin)) {
				if (!Validacoes.ehNullOuVazio(configDisciplina.getGrupoMedia())) {
					// In a conceptual discipline the minimum is stored as a concept, so it is
					// converted to a number before being compared with the average.
					conceitoMinNum = new BigDecimal(converteConceitualParaNumerico(codDisciplina, conceitoMin, true));
				} else {
					conceitoMinNum = new BigDecimal(conceitoMin);
				}
			} else {
				conceitoMinNum = BigDecimal.ZERO;
			}

			// A missing attendance minimum counts as zero, so any non-negative frequency passes
			// that check.
			BigDecimal percPresMin = (dadosEfetivacao.getBigDecimal("percPresMin") == null)
					? new BigDecimal("0.0") : dadosEfetivacao.getBigDecimal("percPresMin");

			//MEDIA
			if (!Validacoes.ehNullOuVazio(media)) {
				BigDecimal mediaNum = null;

				String campoErroMedia = "mediaEfetNum";

				// Conceptual disciplines report errors against "mediaEfetiva" instead of
				// "mediaEfetNum".
				if (!Validacoes.ehNullOuVazio(configDisciplina.getGrupoMedia())) {

					campoErroMedia = "mediaEfetiva";

					// A numeric average is refused when the discipline is graded by concepts. A
					// concept that cannot be converted is refused as well.
					if (Validacoes.ehNumerico(media)) {
						throw new LyceumException(
								MensagemLyceum.get("donline.media.alteracao.manual.media.numerica.disciplina.conceitual"),
								campoErroMedia);
					} else {

						String mediaConv = converteConceitualParaNumerico(codDisciplina, media, true);

						if (mediaConv != null) {
							mediaNum = new BigDecimal(mediaConv);
						} else {
							throw new LyceumException(
									MensagemLyceum.get("donline.media.alteracao.manual.media.conceito.invalido"),
									campoErroMedia);
						}
					}
				} else {
					if (!Validacoes.ehNumerico(media)) {
						throw new LyceumException(
								MensagemLyceum.get("donline.media.alteracao.manual.media.nao.numerica"),
								campoErroMedia);
					} else {
						mediaNum = new BigDecimal(media);
					}
				}

				if (mediaNum.compareTo(BigDecimal.ZERO) < 0) {
					throw new LyceumException(
							MensagemLyceum.get("donline.media.alteracao.manual.media.negativa"),
							campoErroMedia);
				}

				// The new average may not fall below the current one. It also may not fall below
				// the minimum concept.
				if (mediaAtual != null && (mediaNum.compareTo(mediaAtual) < 0)) {
					throw new LyceumException(
							MensagemLyceum.get("donline.media.alteracao.manual.media.menor.anterior"),
							campoErroMedia);
				}

				if (mediaNum.compareTo(conceitoMinNum) < 0) {
					throw new LyceumException(
							MensagemLyceum.get("donline.media.alteracao.manual.media.menor.conceito.minimo"),
							campoErroMedia);
				}
			}

			//FREQUENCIA
			if (!Validacoes.ehNullOuVazio(frequencia)) {
				String campoErroFreq = "freqFinal";

				if (!Validacoes.ehNumerico(frequencia)) {
					throw new LyceumException(
							MensagemLyceum.get("donline.media.alteracao.manual.frequencia.nao.numerica"),
							campoErroFreq);
				}

				BigDecimal frequenciaNum = new BigDecimal(frequencia);

				if (frequenciaNum.compareTo(BigDecimal.ZERO) < 0) {
					throw new LyceumException(
							MensagemLyceum.get("donline.media.alteracao.manual.frequencia.negativa"),
							campoErroFreq);
				}

				if (frequenciaAtual != null && (frequenciaNum.compareTo(frequenciaAtual) < 0)) {
					throw new LyceumException(
							MensagemLyceum.get("donline.media.alteracao.manual.frequencia.menor.anterior"),
							campoErroFreq);
				}

				// percPresMin is a fraction, while frequencia is typed as a percentage, so the
				// minimum is scaled first. For example, 0.75 becomes 75, and an entry of "70" is
				// rejected.
				if (frequenciaNum.compareTo(percPresMin.multiply(new BigDecimal("100"))) < 0) {
					throw new LyceumException(
							MensagemLyceum.get("donline.media.alteracao.manual.frequencia.menor.percentual.minimo"),
							campoErroFreq);
				}
			}
		} else {
			throw new LyceumException(
					MensagemLyceum.get("donline.media.alteracao.manual.erro.buscar.dados.turma"));
		}
	}


	@Override
	public void alteraMediaEFreqCalcManualmente(String codAluno, String codDisciplina,
			String codTurma, Short ano, Byte semestre, 
			String media, String frequencia) {

		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		Ly_matriculaId mId = new Ly_matriculaId(codAluno, codDisciplina, codTurma, ano, semestre);
		Ly_matricula m = repositorio.buscarPorId(mId, Ly_matricula.class);

		if (m != null) {
			// The checks run against the enrollment's current stored average and attendance, so a
			// manual change can only raise them. Any failure throws before the enrollment is
			// touched.
			validaMediaFreqCalcAlteracaoManual(codDisciplina, codTurma, ano, semestre,
					media, frequencia, m.getConceito_fim_num(), m.getPerc_presfim());

			ConfiguracaoNotaDisciplinaTD configDisciplina = 
					obterConfigsNotaDisciplina(codDisciplina);

			// A cancelled enrollment keeps its values and status, yet it is still passed to
			// alterar and flushed below.
			if (!"Cancelado".equalsIgnoreCase(m.getSit_matricula())) {
				if (!Validacoes.ehNullOuVazio(media)) {

					m.setSit_matricula("Aprovado");
					// The same rounded or truncated text feeds both the numeric and the text
					// average fields.
					if (Validacoes.ehNullOuVazio(configDisciplina.getGrupoMedia())) {
						m.setConceito_fim_num(new BigDecimal(
								roundTruncateNota(media, configDisciplina.getCasasDecimaisMedia(), configDisciplina.getTruncaMedia())
								));
						m.setConceito_fim(roundTruncateNota(media, configDisciplina.getCasasDecimaisMedia(), configDisciplina.getTruncaMedia()));
					} else {
						// For a conceptual discipline, the numeric field gets the converted,
						// rounded value, while conceito_fim keeps the concept exactly as typed.
						m.setConceito_fim_num(new BigDecimal(
								roundTruncateNota(converteConceitualParaNumerico(codDisciplina, media, true),
										configDisciplina.getCasasDecimaisMedia(), configDisciplina.getTruncaMedia())
								));
						m.setConceito_fim(media);
					}					
				}

				if (!Validacoes.ehNullOuVazio(frequencia)) {
					// Frequency is stored as a fraction, the inverse of the scaling in the
					// validation. For example, "80" is saved as 0.8.
					m.setPerc_presfim(new BigDecimal(frequencia).divide(new BigDecimal("100")));
					m.setSit_matricula("Aprovado");
				}
			}

			repositorio.alterar(m);
			repositorio.flush();
		} else {
			throw new LyceumException(MensagemLyceum.getReplace(
					"donline.media.alteracao.manual.erro.buscar.matricula", codAluno));
		}
	}

	
	
	@Override
	public List<DataMap> listarProvasDeRecuperacao(String codTurma, String codDisciplina, Short ano,
			Byte periodo) {
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Per\u00edodo");
		StringBuilder consultaProvas = new StringBuilder(" select PROVA, NOME, DT_DIVULGACAO, "
				+ "DT_PROVA, DT_MAX_REVISAO " 
				+ " from LY_PROVA "
				+ " where turma = :codTurma "
				+ " and disciplina = :codDisciplina "
				+ " and ano = :ano "
				+ " and semestre = :semestre "
				+ " and on_line = 'S' "
				+ " and e_recuperacao ='S' "
				+ " order by prova asc ");

		DataMap paramsProvas = new DataMap();

		paramsProvas.put("codTurma", codTurma);
		paramsProvas.put("codDisciplina", codDisciplina);
		paramsProvas.put("ano", ano);
		// The period argument is bound to the "semestre" column.
		paramsProvas.put("semestre", periodo);

		return repositorio.buscarSqlMap(consultaProvas.toString(), paramsProvas);

	}

	
	@Override
	public DataMap buscarProvaBase(String codTurma, String codDisciplina, Short ano,
			Byte periodo, String provaRec) {
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Per\u00edodo");
		Validacoes.validarCampoObrigatorio(provaRec, "Prova de Recupera\u00e7\u00e3o");
		
		// The base exam is found through the recovery exam's prova_base_recuperacao. The code of
		// the base exam is returned in upper case as "provaBase".
		String sql = "select upper(prova) as provaBase, dt_divulgacao, formula, on_line, num_func, nome, nota_base_rec from ly_prova "
				+ "where ano = :ano "
				+ " and semestre = :semestre "
				+ " and disciplina = :disciplina "
				+ " and  turma = :turma "
				+ " and prova in("
				+ "select prova_base_recuperacao "
				+ "              from ly_prova "
				+ "              where ano = :ano "
				+ "              and semestre = :semestre "
				+ "              and disciplina = :disciplina "
				+ "              and  turma = :turma "
				+ "              and prova = :provarec )";

		DataMap params = new DataMap();
		params.put("turma", codTurma);
		params.put("disciplina", codDisciplina); 
		params.put("ano", ano);
		params.put("semestre", periodo);
		params.put("provarec", provaRec);

		// A single row is expected for the given recovery exam.
		return repositorio.buscaResultadoUnicoSql(sql, params);		
	}

	/**
	 * Builds the list of grid columns for the grade-entry header of a class, based on the user's role,
	 * the online options and the assessments of the discipline. Only the column of the given assessment
	 * can be editable.
	 */
	@Override
	public List<DataMap> listarProvasCabecalhoManterNotasRecuperacao(final Long codDocente, final String codTurma, final String codDisciplina, final Short ano, final Byte periodo, final String subPeriodo, final String subDisciplina, final PapelUsuario papelUsuario, final String prova) {
		
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do Usuário");
		Validacoes.validarCampoObrigatorio(prova, "Prova");

		Boolean exigeSubPeriodo = Boolean.FALSE;
		Boolean exibeMedias = Boolean.TRUE;
		Boolean exibeCurso = Boolean.TRUE;
		Boolean exibeDataNotas = Boolean.TRUE;
		Boolean orientLancaNotafalta = Boolean.TRUE;

		final List<Ly_opcoes_online> opcoesOnLineDAO = servicoOpcoesOnlineDAO.listar();
		if (!Validacoes.ehNullOuVazio(opcoesOnLineDAO)) {
			// Every row overwrites all the flags, so the last row of the list decides. With a null
			// or empty list, the defaults above stay in force. Roles other than DOCENTE and
			// COORDENADOR never turn on the subperiod requirement.
			for (final Ly_opcoes_online opcoesDAO : opcoesOnLineDAO) {
				if (papelUsuario.equals(PapelUsuario.DOCENTE)) {
					exigeSubPeriodo = opcoesDAO.getDol_exige_subperiodo().equals("S");
				} else if (papelUsuario.equals(PapelUsuario.COORDENADOR)) {
					exigeSubPeriodo = opcoesDAO.getCol_exige_subperiodo().equals("S");
				}
				// This is the only option that is checked for null, and it matches on a trailing
				// "S" rather than on equality.
				exibeMedias = opcoesDAO.getDol_ng_exibir_media() != null && opcoesDAO.getDol_ng_exibir_media().endsWith("S");
				exibeCurso = opcoesDAO.getDol_exibe_curso().equals("S");
				exibeDataNotas = opcoesDAO.getDol_exibe_data_notas().equals("S");
				orientLancaNotafalta = opcoesDAO.getDol_orient_lanca_notafalta().equals("S");
			}
		}

		final List<SubperiodoTD> listaSubperiodos = listarSubPeriodosProva(codTurma, codDisciplina, ano, periodo, null);
		// When a subperiod is required but none was chosen, no columns are returned at all. If the
		// discipline has no subperiods, the requirement is ignored.
		if (exigeSubPeriodo && subPeriodo == null && !listaSubperiodos.isEmpty()) {
			return new ArrayList<DataMap>();
		}

		final Boolean turmaOrient = servicoTurma.verificarSeDocenteEhOrientadorDaTurma(codDocente, codTurma);

		final Opcoes opcoes = servicoOpcoes.obtemOpcoes(null, null);

		// The same out-of-period flag feeds both the event lookup and each assessment's read-only
		// check.
		final Boolean foraPeriodo = verificaPeriodoDigitacaoNotasCurso(codTurma, codDisciplina, ano, periodo);

		final DataMap mapEvento = servicoEvento.verValEventoNotas(TipoEvento.Evento6, ano, periodo, codTurma, codDisciplina, foraPeriodo);

		final List<DataMap> listaColunas = new ArrayList<DataMap>();

		if (servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, periodo)) {
			final DataMap colunaNumChamada = new DataMap();
			colunaNumChamada.put("nomeColuna", "numChamada");
			colunaNumChamada.put("nomeVisualizacao", "Nº Cham.");
			colunaNumChamada.put("readOnly", true);
			colunaNumChamada.put("width", 80);
			listaColunas.add(colunaNumChamada);
		}

		final DataMap colunaNomeAluno = new DataMap();
		colunaNomeAluno.put("nomeColuna", "nomeAluno");
		colunaNomeAluno.put("nomeVisualizacao", "Aluno");
		colunaNomeAluno.put("readOnly", true);
		colunaNomeAluno.put("width", 300);
		listaColunas.add(colunaNomeAluno);

		final DataMap colunaCodAluno = new DataMap();
		colunaCodAluno.put("nomeColuna", "codAluno");
		colunaCodAluno.put("nomeVisualizacao", "Código");
		colunaCodAluno.put("readOnly", true);
		colunaCodAluno.put("width", 120);
		listaColunas.add(colunaCodAluno);

		if (exibeCurso) {
			final DataMap colunaCodCurso = new DataMap();
			colunaCodCurso.put("nomeColuna", "codCurso");
			colunaCodCurso.put("nomeVisualizacao", "Curso");
			colunaCodCurso.put("readOnly", true);
			colunaCodCurso.put("width", 120);
			listaColunas.add(colunaCodCurso);
		}

		if ((Validacoes.ehNullOuVazio(subPeriodo)
				|| subPeriodo.equals("TODOS"))
				&& (Validacoes.ehNullOuVazio(subDisciplina)
						|| subDisciplina.equals("TODOS"))) {
			if (!exibeMedias) {
				final DataMap colunaMediaFinal = new DataMap();
				colunaMediaFinal.put("nomeColuna", "mediaFinal");
				colunaMediaFinal.put("nomeVisualizacao", "Média Final");
				colunaMediaFinal.put("readOnly", true);
				colunaMediaFinal.put("width", 70);
				listaColunas.add(colunaMediaFinal);
			}
		}

		final ConfiguracaoNotaDisciplinaTD configNotaDisciplinaTD = obterConfigsNotaDisciplina(codDisciplina);

		List<DataMap> dadosProvas = null;
		// The only difference between the two calls is the seventh argument: false when the
		// discipline's grades are calculated automatically, true otherwise.
		if (configNotaDisciplinaTD.getCalculoAutomatico()) {
			dadosProvas = listarProvasTurma(codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina, false, false);
		} else {
			dadosProvas = listarProvasTurma(codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina, true, false);
		}

		for (final DataMap mapProva : dadosProvas) {

			Boolean readOnlyProva = true;
			// The match is case-insensitive. Only the requested assessment can become editable,
			// and the read-only check below can still lock it.
			if (mapProva.getString("codProva").equalsIgnoreCase(prova)) {
				readOnlyProva = false;
			}

			final Boolean visEventoProva = mapEvento.getBoolean(mapProva.getString("codProva"));

			final Boolean readOnly = verificaSeProvaEhSomenteLeitura(foraPeriodo, visEventoProva, mapProva.getString("codProva"), mapProva.getString("formula"), mapProva.getDate("dataDivulgacao"), orientLancaNotafalta, codDocente, mapProva.getLong("numFunc"), mapProva.getBoolean("ehRecuperacao"), turmaOrient, papelUsuario, mapProva.getBoolean("onLine"), TipoValidacao.consulta, false, false);

			final DataMap colunaProva = new DataMap();
			// Column names are keyed by assessment code. For example, code "P1" gives "prova-P1",
			// with companion columns "comparecimento-P1" and "dataNota-P1".
			colunaProva.put("nomeColuna", new StringBuilder("prova-").append(mapProva.get("codProva")).toString());
			colunaProva.put("nomeVisualizacao", mapProva.get("codProva"));
			if (readOnlyProva || readOnly) {
				colunaProva.put("readOnly", true);
			} else {
				colunaProva.put("readOnly", false);
			}
			colunaProva.put("width", 60);

			// Assessments that are not online keep their columns but are hidden. This keeps the
			// column set the same whatever the online flag.
			if (!mapProva.getBoolean("onLine")) {
				colunaProva.put("hidden", true);
			} else {
				colunaProva.put("hidden", false);
			}

			listaColunas.add(colunaProva);
			// The attendance column is added only for assessments without a formula, and only when
			// the attendance option is on.
			if (Validacoes.ehNullOuVazio(mapProva.get("formula"))) {
				if (opcoes.getComparecimentoProva()) {
					final DataMap colunaComparecimentoProva = new DataMap();
					colunaComparecimentoProva.put("nomeColuna", new StringBuilder("comparecimento-").append(mapProva.get("codProva")).toString());
					colunaComparecimentoProva.put("nomeVisualizacao", new StringBuilder("Presença-").append(mapProva.get("codProva")).toString());
					colunaComparecimentoProva.put("readOnly", true);
					if (!mapProva.getBoolean("onLine")) {
						colunaComparecimentoProva.put("hidden", true);
					} else {
						colunaComparecimentoProva.put("hidden", false);
					}
					listaColunas.add(colunaComparecimentoProva);
				}
			}

			if (exibeDataNotas) {
				final DataMap colunaDataNota = new DataMap();
				colunaDataNota.put("nomeColuna", new StringBuilder("dataNota-").append(mapProva.get("codProva")).toString());
				colunaDataNota.put("nomeVisualizacao", "Data");
				colunaDataNota.put("readOnly", true);
				if (!mapProva.getBoolean("onLine")) {
					colunaDataNota.put("hidden", true);
				} else {
					colunaDataNota.put("hidden", false);
				}
				listaColunas.add(colunaDataNota);
			}

		}

		// This is the same condition as for the final average column, placed after the assessments
		// so the CA average closes the assessment block.
		if ((Validacoes.ehNullOuVazio(subPeriodo)
				|| subPeriodo.equals("TODOS"))
				&& (Validacoes.ehNullOuVazio(subDisciplina)
						|| subDisciplina.equals("TODOS"))) {
			if (!exibeMedias) {
				final DataMap colunaMediaCA = new DataMap();
				colunaMediaCA.put("nomeColuna", "mediaCA");
				colunaMediaCA.put("nomeVisualizacao", "Média CA");
				colunaMediaCA.put("readOnly", true);
				listaColunas.add(colunaMediaCA);
			}
		}

		// These hidden, zero-width columns are always appended last. They give every grid row its
		// class, discipline, year, period and class situation without showing them.
		final DataMap colunaCodTurma = new DataMap();
		colunaCodTurma.put("nomeColuna", "codTurma");
		colunaCodTurma.put("nomeVisualizacao", "codTurma");
		colunaCodTurma.put("readOnly", true);
		colunaCodTurma.put("width", 0);
		colunaCodTurma.put("hidden", true);
		listaColunas.add(colunaCodTurma);

		final DataMap colunaCodDisciplina = new DataMap();
		colunaCodDisciplina.put("nomeColuna", "codDisciplina");
		colunaCodDisciplina.put("nomeVisualizacao", "codDisciplina");
		colunaCodDisciplina.put("readOnly", true);
		colunaCodDisciplina.put("width", 0);
		colunaCodDisciplina.put("hidden", true);
		listaColunas.add(colunaCodDisciplina);

		final DataMap colunaAno = new DataMap();
		colunaAno.put("nomeColuna", "ano");
		colunaAno.put("nomeVisualizacao", "ano");
		colunaAno.put("readOnly", true);
		colunaAno.put("width", 0);
		colunaAno.put("hidden", true);
		listaColunas.add(colunaAno);

		final DataMap colunaPeriodo = new DataMap();
		colunaPeriodo.put("nomeColuna", "periodo");
		colunaPeriodo.put("nomeVisualizacao", "periodo");
		colunaPeriodo.put("readOnly", true);
		colunaPeriodo.put("width", 0);
		colunaPeriodo.put("hidden", true);
		listaColunas.add(colunaPeriodo);

		final DataMap colunaSituacaoTurma = new DataMap();
		colunaSituacaoTurma.put("nomeColuna", "situacaoTurma");
		colunaSituacaoTurma.put("nomeVisualizacao", "situacaoTurma");
		colunaSituacaoTurma.put("readOnly", true);
		colunaSituacaoTurma.put("width", 0);
		colunaSituacaoTurma.put("hidden", true);
		listaColunas.add(colunaSituacaoTurma);

		return listaColunas;
	}

	@Override
	public List<AlunosProvasNotasTD> listarAlunosENotasRecuperacao(Long codDocente, String codTurma,
			String codDisciplina, Short ano, Byte periodo, PapelUsuario papelUsuario, String codSubPeriodo,
			String codSubDisciplina, TipoOperacao tipoOperacao, String provaRec) {

		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		List<AlunosProvasNotasTD> resultado = new ArrayList<>();

		Boolean usaNumChamada = servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, periodo);

		OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
		Boolean exibeCurso = opcoesOnline.getDolExibeCurso();

		DataMap infoTurma = obterConfiguracaoTurmaManterNotas(codTurma, codDisciplina, ano, periodo);

		CriterioAvaliacaoTD criterioAvaliacaoTD = obterCriterioDeAvaliacaoManterNotas(codTurma, codDisciplina, ano,
				periodo, (String) infoTurma.get("situacaoTurma"));

		Opcoes opcoes = servicoOpcoes.obtemOpcoes((String) infoTurma.get("unidadeResponsavel"), null);

		Boolean mostraComparecimento = true;

		List<DataMap> dadosProvasENotas = null;
		// Filled only for LANCAR_NOTAS, LANCAR_NOTAS_E_CALCULAR_NOTAS_AGREGADAS and
		// CALCULAR_MEDIAS, so tipoOperacao must be one of these.
		List<DataMap> listaDadosAlunos = null;

		// Lança Notas / Calcula Nota Agregada
		if (tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS)
				|| tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS_E_CALCULAR_NOTAS_AGREGADAS)) {

			Boolean exigeSubPeriodo = false;

			if (papelUsuario.equals(PapelUsuario.DOCENTE)) {
				exigeSubPeriodo = opcoesOnline.getDolExigeSubperiodo();
			} else if (papelUsuario.equals(PapelUsuario.COORDENADOR)) {
				exigeSubPeriodo = opcoesOnline.getColExigeSubperiodo();
			}

			List<SubperiodoTD> listaSubperiodos = listarSubPeriodosProva(codTurma, codDisciplina, ano, periodo, null);
			// Stop before loading any grades when the user's role requires a subperiod, none was
			// chosen, and the class actually has subperiods. The caller then gets an empty list,
			// not an error.
			if (exigeSubPeriodo && codSubPeriodo == null && !listaSubperiodos.isEmpty()) {
				return new ArrayList<>();
			}

			// The two calls differ only in the last flag.
			if (tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS_E_CALCULAR_NOTAS_AGREGADAS)) {
				dadosProvasENotas = listarProvasENotasTurma(codTurma, codDisciplina, ano, periodo, codSubPeriodo,
						codSubDisciplina, opcoesOnline.getDolExibeDataNotas(), mostraComparecimento, false);
			} else {
				dadosProvasENotas = listarProvasENotasTurma(codTurma, codDisciplina, ano, periodo, codSubPeriodo,
						codSubDisciplina, opcoesOnline.getDolExibeDataNotas(), mostraComparecimento, true);
			}
			listaDadosAlunos = listarDadosAlunosEAlunosMatGrade(codTurma, codDisciplina, ano, periodo, exibeCurso,
					usaNumChamada);
		}

		// Calcular Médias
		if (tipoOperacao.equals(TipoOperacao.CALCULAR_MEDIAS)) {
			// Average calculation loads grades for every subperiod and subdiscipline, ignoring the
			// ones that were passed in.
			dadosProvasENotas = listarProvasENotasTurma(codTurma, codDisciplina, ano, periodo, null, null,
					opcoesOnline.getDolExibeDataNotas(), mostraComparecimento, false);

			Boolean finalizaAlunosCancelados = verificaFinalizaCancelado(opcoes.getChave());

			// Ordering by roll number applies only when the class has a last roll number recorded.
			Boolean ordenaNumeroChamada = infoTurma.get("ultimoNumeroChamada") != null ;
			listaDadosAlunos = listarAlunosCalculoMedia(codDisciplina, codTurma, ano, periodo, finalizaAlunosCancelados,
					ordenaNumeroChamada);
		}

		ConfiguracaoNotaDisciplinaTD configTruncNota = obterConfigsNotaDisciplina(codDisciplina);
		Boolean truncaMedia = configTruncNota.getTruncaMedia();
		Short casasDecNota = configTruncNota.getCasasDecimaisNota();
		Short casasDecMedia = configTruncNota.getCasasDecimaisMedia();

		String provaBase = null;
		DataMap provaBaseMap = buscarProvaBase(codTurma, codDisciplina, ano, periodo, provaRec);
		// The base exam is resolved once, before any student is checked. An unknown exam aborts
		// the whole listing.
		if (provaBaseMap == null) {
			throw new LyceumException("Prova base de recuperação inválida.");
		}

		provaBase = provaBaseMap.getString("provaBase");
		String notaBase = provaBaseMap.getString("nota_base_rec");

		// Only students below the base grade are returned. Each check runs its own class and grade
		// queries per student.
		for (DataMap aluno : listaDadosAlunos) {
			if (emRecuperacao(aluno.getString("codAluno"), codDisciplina, codTurma, ano, periodo, provaBase, notaBase)) {
				String codAlunoAtual = (String) aluno.get("codAluno");
				// Grade rows matched to this student are removed from the shared list, so each row
				// goes to exactly one student and later scans get shorter. The reformatted grade
				// is written back into that same map.
				Iterator<DataMap> iProvasNotas = dadosProvasENotas.iterator();

				AlunosProvasNotasTD alunosTD = new AlunosProvasNotasTD();

				alunosTD.setCodAluno((String) aluno.get("codAluno"));
				alunosTD.setNomeCompleto((String) aluno.get("nomeCompleto"));
				alunosTD.setSituacaoMatricula((String) aluno.get("situacaoMatricula"));

				if (tipoOperacao.equals(TipoOperacao.CALCULAR_MEDIAS)) {
					if (usaNumChamada) {
						alunosTD.setNumChamada(aluno.get("numChamada") != null
								? Long.valueOf(Long.parseLong(aluno.get("numChamada").toString())) : null);
					}
					if (exibeCurso) {
						alunosTD.setCodCurso((String) aluno.get("codCurso"));
					}
					// Zero is kept when attendance cannot be computed or there is no enrollment
					// situation.
					BigDecimal percentualPresenca = new BigDecimal(0);
					if (aluno.getString("situacaoMatricula") != null) {
						if (aluno.getString("situacaoMatricula").equals("Matriculado")) {
							DataMap presencaCalculada = calcularPresenca(codAlunoAtual, codDisciplina, codTurma, ano,
									periodo, null, aluno.getString("subTurma1"), aluno.getString("subTurma2"));
							if (presencaCalculada != null && !presencaCalculada.isEmpty()) {
								percentualPresenca = presencaCalculada.get("percentualPresenca") != null
										? presencaCalculada.getBigDecimal("percentualPresenca") : percentualPresenca;
							}
						} else {
							// The stored final attendance is a fraction. For example, 0.85 * 100
							// gives 85.00 percent. Without it, attendance stays 0.
							BigDecimal percentualPresencaFim = aluno.getBigDecimal("percentualPresencaFim");
							if (percentualPresencaFim != null)
								percentualPresenca = percentualPresencaFim.multiply(new BigDecimal(100));
						}
					}

					alunosTD.setPercentualPresenca(percentualPresenca);
					// Written with the constant first so a null situation takes the else branch.
					if ("Matriculado".equals(aluno.getString("situacaoMatricula"))) {
						// Média CA
						String mediaCA = calculaMediaCa(criterioAvaliacaoTD.getFormulaCritAvaliacao(), codAlunoAtual,
								codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
						alunosTD.setMediaCA(mediaCA);

						// Conceito CA
						String conceitoCA = calculaMediaCa(criterioAvaliacaoTD.getFormulaCritAvaliacao(), codAlunoAtual,
								codDisciplina, codTurma, ano, periodo, null, true, truncaMedia, casasDecMedia);
						alunosTD.setConceitoCA(conceitoCA);

						// Média Final ou Conceito
						if (Validacoes.ehNullOuVazio(infoTurma.get("grupoMedia"))) {
							String mediaFinal = calculaMediaMf(criterioAvaliacaoTD.getFormulaMediaFinal(), codAlunoAtual,
									codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
							alunosTD.setMediaFinal(mediaFinal);
						} else {
							String conceitoFinal = calculaMediaMf(criterioAvaliacaoTD.getFormulaMediaFinal(),
									codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, true, truncaMedia,
									casasDecMedia);
							alunosTD.setConceitoFinal(conceitoFinal);
						}
					} else {
						// Students who are no longer enrolled show their stored final grade or
						// concept instead of a recalculated one. A missing numeric final grade
						// shows as 0 at the configured scale.
						if (Validacoes.ehNullOuVazio(configTruncNota.getGrupoMedia())) {
							BigDecimal media = aluno.get("conceitoFimNum") == null ? new BigDecimal(0)
									: aluno.getBigDecimal("conceitoFimNum");
							// ROUND_DOWN truncates and HALF_UP rounds to casasDecMedia places. For
							// example, 7.456 at 2 places gives 7.45 and 7.46 respectively.
							if (truncaMedia) {
								String mediaFinal = media.setScale(casasDecMedia, BigDecimal.ROUND_DOWN).toString();
								alunosTD.setMediaFinal(mediaFinal);
							} else {
								String mediaFinal = media.setScale(casasDecMedia, BigDecimal.ROUND_HALF_UP).toString();
								alunosTD.setMediaFinal(mediaFinal);
							}
						} else {
							alunosTD.setConceitoFinal(aluno.getString("conceitoFim"));
						}
					}
				}

				if (tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS)
						|| tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS_E_CALCULAR_NOTAS_AGREGADAS)) {
					alunosTD.setNumChamada(aluno.getLong("numChamada"));
					alunosTD.setCodCurso(aluno.getString("codCurso"));
					alunosTD.setConceitoFinal(aluno.getString("conceitoFinal"));
					if (!Validacoes.ehNullOuVazio(criterioAvaliacaoTD.getFormulaMediaFinal())) {
						if (Validacoes.ehNullOuVazio(infoTurma.get("grupoMedia"))) {
							String mediaFinal = calculaMediaMf(criterioAvaliacaoTD.getFormulaMediaFinal(), codAlunoAtual,
									codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
							alunosTD.setMediaFinal(mediaFinal.toString());

							String mediaCA = calculaMediaCa(criterioAvaliacaoTD.getFormulaCritAvaliacao(), codAlunoAtual,
									codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
							alunosTD.setMediaCA(mediaCA.toString());
						} else {
							String mediaFinal = calculaMediaMf(criterioAvaliacaoTD.getFormulaMediaFinal(), codAlunoAtual,
									codDisciplina, codTurma, ano, periodo, null, true, truncaMedia, casasDecMedia);
							alunosTD.setMediaFinal(mediaFinal);

							String mediaCA = calculaMediaCa(criterioAvaliacaoTD.getFormulaCritAvaliacao(), codAlunoAtual,
									codDisciplina, codTurma, ano, periodo, null, true, truncaMedia, casasDecMedia);
							alunosTD.setMediaCA(mediaCA);
						}
					}
				}

				while (iProvasNotas.hasNext()) {
					DataMap provaAtual = iProvasNotas.next();
					String codAlunoProvaAtual = provaAtual.getString("codAluno");
					if (codAlunoAtual != null && codAlunoAtual.equals(codAlunoProvaAtual)) {

						String conceito = provaAtual.getString("conceito");
						// A null truncaMedia falls through to half-up rounding here.
						if (truncaMedia != null && truncaMedia) {
							// Only numeric grades (a class without a grade group) are rescaled.
							// For example, with casasDecNota 2, "7,456" becomes "7.456", which
							// truncates to "7.45" and rounds to "7.46". Concept grades are left
							// untouched.
							if (Validacoes.ehNullOuVazio(infoTurma.get("grupoNota"))
									&& !Validacoes.ehNullOuVazio(conceito)) {
								conceito = conceito.replaceAll(",", ".");
								BigDecimal numConceito = new BigDecimal(conceito);
								numConceito = numConceito.setScale(casasDecNota, BigDecimal.ROUND_DOWN);
								provaAtual.put("conceito", numConceito.toString());
							}
						} else {
							if (Validacoes.ehNullOuVazio(infoTurma.get("grupoNota"))
									&& !Validacoes.ehNullOuVazio(conceito)) {
								conceito = conceito.replaceAll(",", ".");
								BigDecimal numConceito = new BigDecimal(conceito);
								numConceito = numConceito.setScale(casasDecNota, BigDecimal.ROUND_HALF_UP);
								provaAtual.put("conceito", numConceito.toString());
							}
						}
						alunosTD.getListaProvasENotas().add(provaAtual);
						iProvasNotas.remove();
					}

				}
				// Adiciona o aluno formatado e com suas notas da prova no
				// resultado
				resultado.add(alunosTD);
			}
		}
		return resultado;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public DataMap obterTotalDeAlunos(String codTurma, String codDisciplina, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		String sql = "select count(1) as totalAluno from ly_matricula "
				+ "where disciplina = :disciplina and turma = :turma  and ano = :ano  and semestre = :semestre ";
		DataMap params = new DataMap();
		params.put("turma", codTurma);
		params.put("disciplina", codDisciplina);
		params.put("ano", ano);
		params.put("semestre", periodo);
		
		return repositorio.buscaResultadoUnicoSql(sql, params);
	}

	/**
	 * Loads the class, discipline, course and academic period data, including grade and average
	 * groups, for one class. Null is treated by callers as no matching class.
	 */
	@SuppressWarnings("unchecked")
	private DataMap obterGrupoNotaMedia(String turma, String disciplina, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		String sql = "select c.nome as curso, b.nome as disciplina, a.turma,  a.ano, a.semestre, a.faculdade, a.dependencia, a.sit_turma,  "
				+ "b.grupo_nota , b.grupo_media, a.serie, a.unidade_responsavel, pl.id_reduzida  from ly_turma a, ly_disciplina b, ly_curso c, ly_periodo_letivo pl  "
				+ "where a.turma = :turma  and a.disciplina = :disciplina  and a.disciplina = b.disciplina  and pl.ano = a.ano  "
				+ "and pl.periodo = a.semestre  and a.curso = c.curso  "
				+ "and a.ano = :ano and a.semestre = :semestre ";
		
		DataMap params = new DataMap();
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("semestre", periodo);

		return repositorio.buscaResultadoUnicoSql(sql, params);
	}

	/**
	 * Returns true only when the student's grade on the base exam is strictly below the base
	 * grade. For example, with base "6" and a student grade of "5,9", 5.9 < 6 gives true, while a
	 * grade equal to the base gives false. A student with no grade row for the base exam is never
	 * in recovery.
	 */
	@SuppressWarnings("unchecked")
	private boolean emRecuperacao(String aluno, String disciplina, String turma, Short ano, Byte semestre,
			String provaBase, String notaBase) {
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Período");
		Validacoes.validarCampoObrigatorio(provaBase, "Prova Base");
		Validacoes.validarCampoObrigatorio(notaBase, "Nota Base");
		
		// A missing class is an error, not a "not in recovery" answer.
		DataMap result = obterGrupoNotaMedia(turma, disciplina, ano, semestre);
		List<DataMap> conceitoNota = null;

		if (result == null) {
			throw new LyceumException("Dados inválidos.");
		} else if (result.get("grupo_nota") != null) {
			String sql = "select conceito, nota, valor_minimo, valor_maximo from ly_conceito where grupo = :grupo_nota ";
			DataMap params = new DataMap();
			params.put("grupo_nota", result.get("grupo_nota"));
			conceitoNota = repositorio.buscarSqlMap(sql, params);
		}
		
		String conceitoTemp = null;
		String notaAlunoTemp = null;
		
		DataMap conceitoAluno = obterConceitoDoAluno(aluno, turma, disciplina, ano, semestre, provaBase);
		
		if (conceitoAluno ==null)
			return false;
		
		// Concept grading: both concepts are converted to numbers through the group's concept
		// table, compared case-insensitively. A concept that is absent from the table counts as
		// zero, so a missing student concept is in recovery whenever the base concept maps above
		// zero.
		if (result.get("grupo_nota") != null) {
			BigDecimal notaBaseNum = BigDecimal.ZERO;
			BigDecimal notaAlunoNum = BigDecimal.ZERO;
					
			for (DataMap dataMap : conceitoNota) {
				conceitoTemp = dataMap.getString("conceito");
				if (notaBase.toUpperCase().equals(conceitoTemp.toUpperCase())) {
					notaBaseNum = dataMap.getBigDecimal("nota");
					break;
				}
			}
			
			if (conceitoAluno.get("conceito") != null) {
				notaAlunoTemp = conceitoAluno.getString("conceito");
			} else {
				notaAlunoTemp = "";
			}
			
			for (DataMap dataMap : conceitoNota) {
				conceitoTemp = dataMap.getString("conceito");
				if (notaAlunoTemp.toUpperCase().equals(conceitoTemp.toUpperCase())) {
					notaAlunoNum = dataMap.getBigDecimal("nota");
					break;
				}
			}
			
			if (notaAlunoNum.compareTo(notaBaseNum) < 0)
				return true;
			else
				return false;
		} else {
			// Numeric grading: a blank student grade counts as zero, and a decimal comma is
			// accepted.
			BigDecimal notaAlunoNum = BigDecimal.ZERO;
			if (!Validacoes.ehNullOuVazio(conceitoAluno.get("conceito"))) {
				notaAlunoNum = new BigDecimal(conceitoAluno.getString("conceito").replace(",", "."));
			}
			
			// The base grade is parsed as it is, with no comma replacement, so it must already use
			// a dot.
			BigDecimal notaBaseNum = new BigDecimal(notaBase);
			
			if (notaAlunoNum.compareTo(notaBaseNum) < 0)
				return true;
			else
				return false;
		}
	}

	@SuppressWarnings("unchecked")
	private DataMap obterConceitoDoAluno(String codAluno, String turma, String disciplina, Short ano, Byte periodo, String prova) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(prova, "Prova");
		
		String sql = "select conceito from ly_nota  "
				+ "where aluno = :aluno  and turma = :turma  and disciplina = :disciplina  "
				+ "and ano = :ano  and semestre = :semestre  and prova = :prova ";
		
		DataMap params = new DataMap();
		params.put("aluno", codAluno);
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("semestre", periodo);
		params.put("prova", prova);
		
		return repositorio.buscaResultadoUnicoSql(sql, params);
	}

	/**
	 * Recalculates a student's history for one discipline: aggregated grades first, then grade and
	 * frequency, both using the same discipline configuration.
	 */
	@Override
	public void atualizarNotaHistoricoFinal(String codAluno, String codDisciplina, String codTurma, Short ano,
			Byte semestre, Boolean permiteRemoverPreMatricula, Boolean permiteAlterarDadosHistorico) {

		DataMap historicoAluno = buscarHistoricoAluno(codAluno, codDisciplina, codTurma, ano, semestre);

		Short ordem = null;
		String situacaoHistorico = null;

		if (historicoAluno != null && !historicoAluno.isEmpty()) {
			// When no history row exists, ordem and situation stay null and are passed on as null.
			ordem = historicoAluno.get("ordem") != null ? historicoAluno.getShort("ordem") : ordem;
			situacaoHistorico = historicoAluno.get("situacaoHist") != null ? historicoAluno.getString("situacaoHist")
					: situacaoHistorico;
		}

		List<Ly_nota_histmatr> listaNotasHistMatrLy = servicoHistoricoMatricula.listarNotasHistoricoMatriculaAlunoDisciplina(codAluno,
				ordem, ano, semestre, codDisciplina);

		ConfiguracaoNotaDisciplinaTD config = obterConfigsNotaDisciplina(codDisciplina);

		calcularHistoricoNotasAgregadas(codAluno, codDisciplina, codTurma, ano, semestre, ordem, listaNotasHistMatrLy,
				config);

		calcularNotaFrequencia(codDisciplina, codTurma, ano, semestre, codAluno, ordem,
				null, "Calc Alt", situacaoHistorico, historicoAluno, permiteRemoverPreMatricula, permiteAlterarDadosHistorico, false, config);
	}

	/**
	 * Calcula as notas das avaliações ly_prova que possuem fórmula a partir da lista de notas do histórico,
	 * armazenando o resultado em ly_nota_histmatr.
	 */
	@Override
	public void calcularHistoricoNotasAgregadas(String aluno, String disciplina, String turma, Short ano, Byte semestre, Short ordem,
												List<Ly_nota_histmatr> listaNotasHistMatrLy, ConfiguracaoNotaDisciplinaTD config) {
		// 1. lista todas as avaliações que possuem fórmulas da disciplina/turma/anosem especificados
		List<DataMap> avaliacoes = listarAvaliacoesComFormula(disciplina, turma, ano, semestre);
		
		// A null or empty history list ends the method before any note is inserted or updated,
		// even when avaliacoes with formulas exist.
		Boolean existeNotaHistorico = verificaExisteNotaHistoricoMatriculaAluno(listaNotasHistMatrLy);
		
		// 3. Buscar nota do ly_nota_histmatr
		if(!existeNotaHistorico) {
			return;
		}
		
		// This validates disciplina, turma, ano and semestre as mandatory. It runs before the
		// loop, so ano and semestre are non-null when unboxed below. A turma is always present on
		// this path.
		ConfiguracaoNotaDisciplinaTD configTurma = obterConfigsNotaDisciplinaTurma(disciplina, turma, ano, semestre);
		for(DataMap avaliacao: avaliacoes) {
			String prova = (avaliacao.get("prova") != null) ? avaliacao.getString("prova") : null;
			String formula = (avaliacao.get("formula") != null) ? avaliacao.getString("formula") : null;
			
			// The returned conceito is replaced at line 74, but the call still matters. It throws
			// LyceumException when the prova is not registered for the turma, or for the
			// disciplina when turma is empty.
			String conceito = validarProvaNotaHistorico(aluno, prova, disciplina, turma, ano, semestre, config.getGrupoNota(), config.getGrupoMedia(),
														listaNotasHistMatrLy);
			
			// 4. Calcular nota a partir da lista de notas
			Boolean ehConceitual = verificarSeNotaEhConceitual(config.getGrupoNota(), config.getGrupoMedia());
			BigDecimal conceitoAux = processaFormulaMediaHistorico(formula, disciplina, ehConceitual, listaNotasHistMatrLy);
			// 5. Executa o teste de arredondamento
			ArredondaNotaAgregadaTD arredondaTD = new ArredondaNotaAgregadaTD();
			arredondaTD.setAluno(aluno);
			arredondaTD.setAno(new BigDecimal(ano.shortValue()));
			// conceito_fim recebe o resultado da fórmula
			arredondaTD.setConceito_fim(conceitoAux.toString());
			arredondaTD.setDisciplina(disciplina);
			arredondaTD.setProva(prova);
			arredondaTD.setSemestre(new BigDecimal(semestre.byteValue()));
			arredondaTD.setTurma(turma);
			// chamar a rotina de EP
			arredondaTD = EP_arredondarNotaAgreg(arredondaTD);
			
			// The rounding routine may return a comma decimal separator. It is normalized to a dot
			// before roundTruncateNota parses it.
			conceito = arredondaTD.getConceito_fim().replace(',', '.');
			// The query maps a null decimal-places column to 0, so the default of 2 applies only
			// when no disciplina/turma row is found. In that case truncaMedia is also null.
			Short casasDecimais = (configTurma.getCasasDecimaisMedia() != null) ? configTurma.getCasasDecimaisMedia() : new Short("2");
			conceito = roundTruncateNota(conceito, casasDecimais, configTurma.getTruncaMedia());
			
			Boolean existeNotaParaAvaliacaoCorrente = false;
			String conceitoAntigo = null;
			// The first entry whose nota_id equals prova decides between update and insert. Every
			// entry must have a non-null nota_id.
			for (Ly_nota_histmatr notaHistmatrLy : listaNotasHistMatrLy) {
				if (notaHistmatrLy.getNota_id().equals(prova)) {
					conceitoAntigo = notaHistmatrLy.getConceito();
					existeNotaParaAvaliacaoCorrente = true;
					break;
				}
			}
				
			// This converts back to conceitual only when the parameter config has a grupoNota.
			// configTurma and grupoMedia are not consulted here.
			if(config.getGrupoNota() != null && !config.getGrupoNota().isEmpty() && formula != null && !formula.isEmpty()) {
				conceito = converteNumericoParaConceitual(disciplina, conceito, false);
			}
			
			String compareceu = (conceito != null && !conceito.isEmpty()) ? "S" : "N";
			// Alimentar dados
			Ly_nota_histmatr nota_histmatr = new Ly_nota_histmatr();
			nota_histmatr.setAluno(aluno);
			nota_histmatr.setOrdem(ordem);
			nota_histmatr.setAno(ano);
			nota_histmatr.setSemestre(semestre);
			nota_histmatr.setDisciplina(disciplina);
			nota_histmatr.setNota_id(prova);
			nota_histmatr.setConceito(conceito);
			nota_histmatr.setCompareceu(compareceu);
			// 7. Atualizar ou create a nota de ly_nota_histmatr desta avaliacao específica
			if (existeNotaParaAvaliacaoCorrente) {
				// Só atualiza a data quando o conceito mudou
				if (conceitoAntigo == null || !conceitoAntigo.equals(conceito)) {
					nota_histmatr.setData(servicoData.getDataHoraCorrenteDate());
				}
				repositorio.alterar(nota_histmatr);
				// Flushing after each write sends it to the database before the next avaliacao is
				// processed. Any constraint error then surfaces for the avaliacao that caused it.
				repositorio.flush();
			} else {
				// Alimentar data
				nota_histmatr.setData(servicoData.getDataHoraCorrenteDate());
				// Executar a inclusão da nota/formula no definitivo (LY_NOTA_HISTMATR)
				repositorio.inserir(nota_histmatr);
				repositorio.flush();
			}
		}
				
	}
	
	/** 
	 * Método que busca as fórmulas para as avaliações de uma turma
	 * 
	 * @param disciplina
	 * @param turma
	 * @param ano
	 * @param semestre
	 * @return
	 */
	private List<DataMap> listarAvaliacoesComFormula(String disciplina, String turma, Short ano, Byte semestre) {
		List<DataMap> avaliacoes = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina",disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		// Avaliacoes are processed in ORDEM order. Rows without a formula are excluded, so formula
		// is never null in the loop.
		String consultaSQL = " SELECT PROVA AS prova, " +
				             "   FORMULA AS formula, " + 
				             "   RESULT_NULO AS result_nulo " +
				             " FROM LY_PROVA " +
				             " WHERE DISCIPLINA = :disciplina " +
				             "   AND TURMA = :turma " +
				             "   AND ANO = :ano " +
				             "   AND SEMESTRE = :semestre " +
				             "   AND FORMULA IS NOT NULL " +
				             " ORDER BY ORDEM ";
		
		avaliacoes = repositorio.buscarSqlMap(consultaSQL, parametros);
		return avaliacoes;
		
	}
	
	private Boolean verificaExisteNotaHistoricoMatriculaAluno(List<Ly_nota_histmatr> listaNotasHistMatrLy) {
		if(listaNotasHistMatrLy == null || listaNotasHistMatrLy.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Metodo que valida nota do historico da prova da avaliacao
	 * 
	 * @param aluno
	 * @param prova
	 * @param disciplina
	 * @param turma
	 * @param ano
	 * @param semestre
	 * @param grupoNota
	 * @param grupoMedia
	 * @param listaNotaHistmatrLy
	 * @return
	 */
	public String validarProvaNotaHistorico(String aluno, String prova, String disciplina, String turma, Short ano, Byte semestre, String grupoNota, String grupoMedia, List<Ly_nota_histmatr> listaNotaHistmatrLy) {
		String conceito = null;
		// A non-empty turma checks Ly_prova for that turma and term. Otherwise the check uses
		// Ly_prova_discip for the disciplina alone.
		if (turma != null && !turma.isEmpty()) {
			Ly_prova provaLy = obterProva(prova, disciplina, turma, ano, semestre);
			verificarExisteProva(provaLy);
		} else {
			Ly_prova_discip provaDisciplina = obterProvaDisciplina(prova, disciplina);
			verificarExisteProvaDisciplina(provaDisciplina);
		}
		
		// An empty aluno still gets the prova existence check above, then returns null.
		if(aluno == null || aluno.isEmpty()) {
			return conceito;
		} else {
			Ly_nota_histmatr notaHistoricoMatricula = null;
			for (Ly_nota_histmatr notaHistmatrLy : listaNotaHistmatrLy) {
				if (notaHistmatrLy.getNota_id().equals(prova)) {
					notaHistoricoMatricula = notaHistmatrLy;
					break;
				}
			}
			Boolean existeConceito = verificarExisteConceitoNotaHistoricoMatricula(notaHistoricoMatricula);
			if(!existeConceito) {
				// "N" is returned when the prova has no history entry or its conceito is null or
				// empty.
				conceito = "N";
				return conceito;
			}
			
			conceito = notaHistoricoMatricula.getConceito();
			// The replacement "\\." yields a literal dot, so "8,25" becomes "8.25" and can pass
			// the numeric check.
			if(conceito.contains(",")) {
				conceito = conceito.replaceAll(",", "\\.");
			}
			Boolean conceitoEhNumerico = Validacoes.ehNumerico(conceito);
			if(!conceitoEhNumerico) {
				// Conceito
				Ly_conceitoId conceitoId = null; 
				if(grupoNota != null && !grupoNota.isEmpty()) {
					// The id uses the stored conceito before the comma replacement. grupoNota
					// takes precedence over grupoMedia.
					conceitoId = new Ly_conceitoId(notaHistoricoMatricula.getConceito(), grupoNota);
				} else {
					conceitoId = new Ly_conceitoId(notaHistoricoMatricula.getConceito(), grupoMedia);
				}
				Ly_conceito conceitoLy = (Ly_conceito)repositorio.buscarPorId(conceitoId, Ly_conceito.class);
				// A conceito whose Ly_conceito has no nota results in null, not "N".
				conceito = conceitoLy.getNota() != null ? conceitoLy.getNota().toString() : null;	
			}
		}
		return conceito;
	}
	
	private void verificarExisteProva(Ly_prova prova) {
		if (prova == null) {
			throw new LyceumException(MensagemLyceum.get("donline.prova.nao.cadastrada"));
		}
	}
	
	private void verificarExisteProvaDisciplina(Ly_prova_discip prova) {
		if (prova == null) {
			throw new LyceumException(MensagemLyceum.get("donline.prova.nao.cadastrada"));
		}
	}
	
	private Boolean verificarExisteConceitoNotaHistoricoMatricula(Ly_nota_histmatr notaHistoricoMatricula) {
		Boolean existe = false;
		if(notaHistoricoMatricula != null && notaHistoricoMatricula.getConceito() != null && !notaHistoricoMatricula.getConceito().isEmpty()) {
			existe = true;
		} else {
			existe = false;
		}
		return existe;
	}
	
	private Ly_prova obterProva(String prova, String disciplina, String turma, Short ano, Byte semestre) {
		Validacoes.validarCampoObrigatorio(prova, "Prova");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		Ly_provaId provaId = new Ly_provaId(disciplina, turma, ano, semestre, prova);
		return (Ly_prova)repositorio.buscarPorId(provaId, Ly_prova.class);
	}
	
	private Ly_prova_discip obterProvaDisciplina(String prova, String disciplina) {
		Validacoes.validarCampoObrigatorio(prova, "Prova");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		
        Ly_prova_discipId provaDisciplinaId = new Ly_prova_discipId(disciplina, prova);
           
		return (Ly_prova_discip)repositorio.buscarPorId(provaDisciplinaId, Ly_prova_discip.class);
	}
	
	/**
	 * Método que verifica se a nota da turma está cadastrada como numérica ou conceitual
	 * 
	 * @param grupo_nota grupo de conceitos da nota
	 * @param grupo_media grupo de conceitos da média
	 * @return Boolean.TRUE = o grupo_nota ou o grupo_media existe e portanto a nota é conceitual  / Boolean.FALSE = a nota é numérica 
	 */	
	private Boolean verificarSeNotaEhConceitual(String grupo_nota, String grupo_media) {
		Boolean ehConceitual = false;
		// Either group being non-empty makes the note conceitual. For example, grupo_nota null
		// with grupo_media "A" gives true.
		if((grupo_nota != null && !grupo_nota.isEmpty()) || (grupo_media != null && !grupo_media.isEmpty() )) {
			ehConceitual = true;
		}
		return ehConceitual;
	}
	
	/**
	 * Método base para o cálculo da média
	 * 
	 * @param formula
	 * @param codDisciplina
	 * @param ehConceitual
	 * @param listaNotaHistmatrLy
	 * @return
	 */
	@Transactional
	private BigDecimal processaFormulaMediaHistorico(String formula, String codDisciplina, Boolean ehConceitual, List<Ly_nota_histmatr> listaNotaHistmatrLy) {
		return calculaFormulaHistorico(formula, codDisciplina, null, true, ehConceitual, listaNotaHistmatrLy);
	}
	
	
	/**
	 * Metodo que calcula uma formula a partir das notas do historico para a media.
	 * 
	 * @param formula
	 * @param codDisciplina
	 * @param notasAtualizadas
	 * @param ehMedia boolean que define se estamos processando uma media
	 * @param ehConceitual
	 * @param listaNotaHistmatrLy
	 * @return 
	 */
	@Override
	public BigDecimal calculaFormulaHistorico(String formula, String codDisciplina,
										      DataMap notasAtualizadas, 
										      Boolean ehMedia, Boolean ehConceitual, List<Ly_nota_histmatr> listaNotaHistmatrLy) {

		Validacoes.validarCampoObrigatorio(formula, "Fórmula da Prova");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ehMedia, "Flag para indicar se é média");
		Validacoes.validarCampoObrigatorio(ehConceitual, "Flag para indicar se é conceitual");

		// The prova codes taken from the uppercased formula are compared with nota_id using
		// case-sensitive equals. A nota_id must therefore be uppercase to be found. A prova with
		// no match gets a null value.
		formula = formula.toUpperCase();
		
		// separa as provas que compoem as formulas para depois obter suas notas ou conceitos
		List<String> listaProvasFormula = ParserFormulaAritmetica.isolaProvas(formula);
		
		//estrutura utilizada para guardar as provas que iremos utilizar
		DataMap valoresProvasFormula = new DataMap();
		
		//esse for ira resgatar a nota da prova no historico
		//para usar na formula a ser calculada
		for (String codProvaFormula : listaProvasFormula) {
			Ly_nota_histmatr notaHistorico = null;
			for (Ly_nota_histmatr notaHistmatrLy : listaNotaHistmatrLy) {
				if (notaHistmatrLy.getNota_id().equals(codProvaFormula)) {
					notaHistorico = notaHistmatrLy;
					break;
				}
			}
			

			// When updated notes are supplied, they replace the history value. The history entity
			// is detached first, so the substituted conceito is not written back through the
			// repository. A prova absent from notasAtualizadas gets a null conceito.
			if (notasAtualizadas != null && !notasAtualizadas.isEmpty()) {
				String notaAtualizada = (String)notasAtualizadas.get(codProvaFormula);
				if (notaHistorico != null) {
					repositorio.detatch(notaHistorico);
				} else {
					notaHistorico = new Ly_nota_histmatr();
				}

				notaHistorico.setConceito(notaAtualizada);
			}

			if (notaHistorico != null) {
				if (notaHistorico.getConceito() != null) {
					if(notaHistorico.getConceito().contains(",")) {
						// With no updated notes, this rewrites the conceito of the entry inside
						// the caller's list. For example, "7,5" becomes "7.5".
						notaHistorico.setConceito(notaHistorico.getConceito().replaceAll(",", "\\."));
					}
					// For conceitual notes the stored conceito is mapped to a number before the
					// formula is evaluated. ehMedia selects the media rules.
					if (ehConceitual) {
						String conceitoNum = converteConceitualParaNumerico(codDisciplina, notaHistorico.getConceito(), ehMedia);
						valoresProvasFormula.put(codProvaFormula.toUpperCase(), conceitoNum);
					} else {
						valoresProvasFormula.put(codProvaFormula.toUpperCase(), notaHistorico.getConceito());
					}
				} else {
					valoresProvasFormula.put(codProvaFormula.toUpperCase(), null);
				}
			} else {
				valoresProvasFormula.put(codProvaFormula.toUpperCase(), null);
			}
		}

		//objeto responsavel por calcular o resultado da formula
		return ParserFormulaAritmetica.parse(formula, valoresProvasFormula);
	}
	
	/**
	 * Método que resgata as configurações de nota e média da disciplina da turma
	 * 
	 * @return
	 */
	@Override
	public ConfiguracaoNotaDisciplinaTD obterConfigsNotaDisciplinaTurma(String disciplina, String turma, Short ano, Byte semestre) {
		ConfiguracaoNotaDisciplinaTD config = new ConfiguracaoNotaDisciplinaTD();
		
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		// ISNULL guarantees decimal places are 0, never null, whenever a row is returned.
		String consultaSQL = " SELECT ISNULL(d.N_CASAS_DEC_MEDIA, 0) AS n_casas_dec_media, " +
							 "   ISNULL(d.N_CASAS_DEC, 0) AS n_casas_dec_nota, " +
							 "   d.TRUNCA_MEDIA AS trunca_media, " +
							 "   d.GRUPO_NOTA AS grupo_nota, " +
							 "   d.GRUPO_MEDIA AS grupo_media, " +
							 "   d.NOTA_MAX AS nota_max, " +
							 "   d.NOTA_MAX_MEDIA AS nota_max_media " +
							 " FROM LY_DISCIPLINA d " +
							 " INNER JOIN LY_TURMA t ON d.DISCIPLINA = t.DISCIPLINA " +
							 " WHERE d.DISCIPLINA = :disciplina " +
							 "   AND t.TURMA = :turma " +
							 "   AND t.ANO = :ano " +
							 "   AND t.SEMESTRE = :semestre ";
		
		// When the join finds no row, the returned config keeps all fields unset.
		DataMap resultado = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		
		if(resultado != null && !resultado.isEmpty()) {
			config.setCasasDecimaisNota(resultado.getShort("n_casas_dec_nota"));
			config.setCasasDecimaisMedia(resultado.getShort("n_casas_dec_media"));
			config.setGrupoNota(resultado.getString("grupo_nota"));
			config.setGrupoMedia(resultado.getString("grupo_media"));
			config.setNotaMax(resultado.getString("nota_max"));
			config.setNotaMaxMedia(resultado.getString("nota_max_media"));
			// Only the character 'S' enables truncation. A null column or any other value means
			// rounding.
			config.setTruncaMedia((resultado.get("trunca_media") != null) ? ((resultado.getCharacter("trunca_media").charValue() == 'S') ? true : false) : false);
		}
		
		return config;
	}

	@Override
	@Transactional
	public void calcularNotaFrequencia(String disciplina, String turma, Short ano, Byte semestre, String aluno, Short ordem, String conceito, String geraMedia, String situacaoHistorico,
			DataMap historicoAluno, Boolean permiteRemoverPreMatricula, Boolean permiteAlterarDadosHistorico, Boolean mensagem, ConfiguracaoNotaDisciplinaTD config){

		BigDecimal aulasPrevistas, aulasDadas, percentualPresenca;
		String notaFinal;
		BigDecimal notaFinalNumerico;
		DataMap calculoMediaFinal,freqSituacaoHistorico;
		List<DataMap> dadosDisciplinaTurma;

		// A null flag is treated as true, which enables both the early return and the enrollment
		// checks below.
		mensagem = mensagem == null ? true : mensagem;

		String grupoNota = null;
		String grupoMedia = null;

		// Only a non-numeric concept is checked against the concept table; numeric concepts pass
		// unchecked. grupoMedia is taken only when the configuration has no grade group.
		if (conceito != null && !conceito.isEmpty()) {

			grupoNota = config.getGrupoNota();
			if (grupoNota == null || grupoNota.isEmpty()) {
				grupoMedia = config.getGrupoMedia();
			}

			if (!Validacoes.ehNumerico(conceito)) {
				BigDecimal valorNotaConceito = obterNotaConceitoGrupoNota(conceito, grupoNota);
				if (valorNotaConceito == null) {
					throw new LyceumException(MensagemLyceum.get("donline.conceito.nao.existe.nota"));
				}
			}
		}

		dadosDisciplinaTurma = servicoDisciplina.obterDadosDisciplinaETurma(disciplina, turma, ano, semestre);

		// The student's grades are read once and shared by every discipline/class row.
		List<DataMap> notasAluno = consultarNotasAlunoHistorico(disciplina, turma, ano, semestre, aluno);

		for (DataMap disciplinaTurma : dadosDisciplinaTurma) {

			//--------------------------------------acertando a situacao do aluno-------------------------------------
			calculoMediaFinal = efetivaCalculoNotaFinal(disciplina, turma, ano, semestre, aluno, disciplinaTurma, situacaoHistorico, notasAluno);
			notaFinal = calculoMediaFinal.get("conceitoMedia") != null ? calculoMediaFinal.getString("conceitoMedia") : null;
			notaFinalNumerico = calculoMediaFinal.get("conceitoMediaNumerico") != null ? calculoMediaFinal.getBigDecimal("conceitoMediaNumerico") : null;

			Boolean tem_freq = disciplinaTurma.get("tem_freq") != null && disciplinaTurma.getCharacter("tem_freq") == 'S';
			Boolean prioriza_freq = disciplinaTurma.get("prioriza_freq") != null && disciplinaTurma.getCharacter("prioriza_freq") == 'S';
			BigDecimal perc_presmin = disciplinaTurma.get("perc_presmin") != null ? disciplinaTurma.getBigDecimal("perc_presmin") : new BigDecimal(0);

			// Reset on every row so frequency values from a previous row never carry over when
			// this row has no attendance.
			aulasDadas = null;
			aulasPrevistas = null;
			percentualPresenca = null;
			freqSituacaoHistorico = null;

			if (tem_freq) {

				//gravar na ly_histmatricula as aulas previstas e as aulas dadas
				aulasPrevistas = historicoAluno.get("aulasPrevistas") != null ? historicoAluno.getBigDecimal("aulasPrevistas") : new BigDecimal(0);
				aulasDadas = historicoAluno.get("aulasDadas") != null ? historicoAluno.getBigDecimal("aulasDadas") : new BigDecimal(0);

				freqSituacaoHistorico = calcularFrequenciaSituacaoHistorico(aulasPrevistas,
						aulasDadas,
						aluno,
						disciplina,
						turma,
						ano,
						semestre,
						ordem,
						situacaoHistorico,
						prioriza_freq,
						perc_presmin);

				// Values returned by the frequency calculation take precedence; absent keys keep
				// the earlier values.
				aulasDadas = freqSituacaoHistorico.get("aulasDadas") != null ? freqSituacaoHistorico.getBigDecimal("aulasDadas") : aulasDadas;
				aulasPrevistas = freqSituacaoHistorico.get("aulasPrevistas") != null ? freqSituacaoHistorico.getBigDecimal("aulasPrevistas") : aulasPrevistas;
				percentualPresenca = freqSituacaoHistorico.get("percentualPresenca") != null ? freqSituacaoHistorico.getBigDecimal("percentualPresenca") : percentualPresenca;
				situacaoHistorico = freqSituacaoHistorico.get("situacao") != null ? freqSituacaoHistorico.getString("situacao") : situacaoHistorico;
			}

			// Returns from the whole method, so no history row is written for this or any later
			// row.
			if("Calc Alt".equals(geraMedia) && mensagem && tem_freq && !permiteAlterarDadosHistorico) {
				return;
			}

			//--------------------------------------Desmatricular o aluno-------------------------------------
			if("Aprovado".equals(situacaoHistorico) || "Dispensado".equals(situacaoHistorico)){
				// For an approved or dispensed student, ano and semestre may be replaced by the
				// student's current enrollment. The history key below is then built from the
				// replaced values.
				DataMap anoSemestre = servicoMatricula.verMatricula(aluno, disciplina);
				if (anoSemestre != null && !anoSemestre.isEmpty()) {
					ano = anoSemestre.get("ano") != null ? anoSemestre.getShort("ano") : ano;
					semestre = anoSemestre.get("semestre") != null ? anoSemestre.getByte("semestre") : semestre;
					String tipoMatricula = anoSemestre.get("tipoMatricula") != null ? anoSemestre.getString("tipoMatricula") : null;

					if(ano != null && mensagem){
						// A regular enrollment in the discipline blocks the update. A
						// pre-enrollment is removed only when allowed, and then the student's
						// active card is blocked.
						if (TipoMatricula.Matricula.toString().equals(tipoMatricula)) {
							throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.remover.disciplina",disciplina));
						}
						else if (TipoMatricula.PreMatricula.toString().equals(tipoMatricula) && permiteRemoverPreMatricula) {
							servicoPreMatricula.removerPreMatriculaSemChave(disciplina, ano, semestre, aluno);
							servicoAluno.bloquearCarteirinhaAtivaDoAlunoNaoMatriculado(aluno, "Sem matr\u00edcula");
						}
					}
				}
			}

			//--------------------------------------Alterar a media do aluno-------------------------------------
			if (geraMedia != null && !geraMedia.isEmpty()) {
				// The stored procedure may rewrite the concept and situation; null outputs keep
				// the values computed here.
				DataMap epConceitoSituacao = entryPoint_alteraConceitoFinal(aluno, disciplina, turma, ano, semestre, grupoMedia, notaFinal, situacaoHistorico);

				if (epConceitoSituacao != null && !epConceitoSituacao.isEmpty()) {
					//Verifica se houve alteracao
					notaFinal = epConceitoSituacao.get("conceito") != null ? epConceitoSituacao.getString("conceito") : notaFinal;
					situacaoHistorico = epConceitoSituacao.get("situacao") != null ? epConceitoSituacao.getString("situacao") : situacaoHistorico;
				}
			} else {
				grupoMedia = config.getGrupoMedia();
				if(Validacoes.ehNumerico(notaFinal)){
					notaFinalNumerico = new BigDecimal(notaFinal);
				}
			}

			if (tem_freq) {
				// Rounds to two places, then stores the value as a fraction. For example, 87.456
				// becomes 87.46 and then 0.8746. Dividing by 100 always terminates, so no rounding
				// mode is needed.
				percentualPresenca = percentualPresenca.setScale(2, RoundingMode.HALF_UP);
				BigDecimal percentualAux = percentualPresenca;
				percentualPresenca = percentualAux.divide(new BigDecimal(100));
			}

			//----------------------------------------Alterar na ly_histmatricula-------------------------------------
			Ly_histmatriculaId id = new Ly_histmatriculaId();
			id.setAluno(aluno);
			id.setOrdem(ordem);
			id.setAno(ano);
			id.setSemestre(semestre);
			id.setDisciplina(disciplina);

			// The history row for this key must exist, because it is updated without a null check.
			Ly_histmatricula histmatriculaLy = repositorio.buscarPorId(id,Ly_histmatricula.class);

			histmatriculaLy.setNota_final(notaFinal);
			histmatriculaLy.setNota_final_num(notaFinalNumerico);
			histmatriculaLy.setPerc_presenca(percentualPresenca);
			histmatriculaLy.setSituacao_hist(situacaoHistorico);
			histmatriculaLy.setAulas_previstas(aulasPrevistas);
			histmatriculaLy.setAulas_dadas(aulasDadas);
			repositorio.alterar(histmatriculaLy);
			// Flushes after each row so the update reaches the database within the transaction
			// before the next row is processed.
			repositorio.flush();
		}
	}

	/**
	 * The caller treats a null result as a concept that does not exist in the group.
	 */
	private BigDecimal obterNotaConceitoGrupoNota(String conceito, String grupo) {

		BigDecimal nota = null;
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("conceito", conceito);
		parametros.put("grupo", grupo);
		String consultaSQL = " SELECT NOTA AS nota " +
				" FROM LY_CONCEITO " +
				" WHERE CONCEITO = :conceito " +
				"   AND GRUPO = :grupo ";

		nota = (BigDecimal) repositorio.buscaPrimeiroCampoSql(consultaSQL, parametros);
		return nota;
	}

	/**
	 * Computes the final average and the situation for one discipline/class row. Attendance is not
	 * recomputed here; it relies on the "Rep Freq" situation received.
	 */
	private DataMap efetivaCalculoNotaFinal(String disciplina,String turma,Short ano,Byte semestre,String aluno,DataMap disciplinaTurma,String situacaoHistorico,
			List<DataMap> notasAluno){

		DataMap notas = new DataMap();

		String conceitoAprovacao = null;
		String conceitoMedia = null;
		String conceitoMediaNumerica = null;
		String formula1 = null;
		String formula2 = null;
		String formula3 = null;
		String formulaCA1 = null;
		String formulaCA2 = null;
		String formulaCA3 = null;
		String conceitoMin1 = null;
		String conceitoMin2 = null;
		String conceitoMin3 = null;
		String conceitoMinEx = null;
		String conceitoMinEx2 = null;


		// Class formulas and minimums (t*) are used only when both the argument and the row carry
		// a class. Otherwise the discipline's (d*) are used.
		if(turma != null && !turma.isEmpty() && disciplinaTurma.getString("turma") != null && !disciplinaTurma.getString("turma").isEmpty()){
			formula1 = disciplinaTurma.getString("tFormula_Mf1");
			formula2 = disciplinaTurma.getString("tFormula_Mf2");
			formula3 = disciplinaTurma.getString("tFormula_Mf3");
			formulaCA1 = disciplinaTurma.getString("tFormula_Ca1");
			formulaCA2 = disciplinaTurma.getString("tFormula_Ca2");
			formulaCA3 = disciplinaTurma.getString("tFormula_Ca3");
			conceitoMin1 = disciplinaTurma.getString("tConceito_Min1");
			conceitoMin2 = disciplinaTurma.getString("tConceito_Min2");
			conceitoMin3 = disciplinaTurma.getString("tConceito_Min3");
			conceitoMinEx = disciplinaTurma.getString("tConceito_Min_Ex");
			conceitoMinEx2 = disciplinaTurma.getString("tConceito_Min_Ex2");
		}else{
			formula1 = disciplinaTurma.getString("dFormula_Mf1");
			formula2 = disciplinaTurma.getString("dFormula_Mf2");
			formula3 = disciplinaTurma.getString("dFormula_Mf3");
			formulaCA1 = disciplinaTurma.getString("dFormula_Ca1");
			formulaCA2 = disciplinaTurma.getString("dFormula_Ca2");
			formulaCA3 = disciplinaTurma.getString("dFormula_Ca3");
			conceitoMin1 = disciplinaTurma.getString("dConceito_Min1");
			conceitoMin2 = disciplinaTurma.getString("dConceito_Min2");
			conceitoMin3 = disciplinaTurma.getString("dConceito_Min3");
			conceitoMinEx = disciplinaTurma.getString("dConceito_Min_Ex");
			conceitoMinEx2 = disciplinaTurma.getString("dConceito_Min_Ex2");
		}

		String grupoMedia = disciplinaTurma.getString("grupo_media");
		Boolean priorizaRepFreq = disciplinaTurma.get("prioriza_freq") != null ? disciplinaTurma.getCharacter("prioriza_freq").equals('S') : false;
		Boolean avaliacaoNota = disciplinaTurma.get("tem_nota") != null ? disciplinaTurma.getCharacter("tem_nota").equals('S') : false;
		Boolean avaliacaoPres = disciplinaTurma.get("tem_freq") != null ? disciplinaTurma.getCharacter("tem_freq").equals('S') : false;

		Boolean truncaMedia = disciplinaTurma.get("trunca_media") != null ? disciplinaTurma.getCharacter("trunca_media").equals('S') : false;
		// Defaults to two decimal places when the row has none.
		Short numCasasDecMedia = disciplinaTurma.get("n_casas_dec_media") != null ? disciplinaTurma.getShort("n_casas_dec_media") : new Short("2");

		Boolean reprovadoFrequencia = "Rep Freq".equals(situacaoHistorico);

		ConfiguracaoNotaDisciplinaTD configDisciplina = obterConfigsNotaDisciplina(disciplina);

		Boolean ehConceitual = !Validacoes.ehNullOuVazio(grupoMedia);

		// Minimum concepts are converted through the discipline's average group only when grades
		// are assessed.
		if(avaliacaoNota){
			conceitoMin1 = converterParaValorMinimo(configDisciplina.getGrupoMedia(), conceitoMin1);
			conceitoMin2 = converterParaValorMinimo(configDisciplina.getGrupoMedia(), conceitoMin2);
			conceitoMin3 = converterParaValorMinimo(configDisciplina.getGrupoMedia(), conceitoMin3);
			conceitoMinEx = converterParaValorMinimo(configDisciplina.getGrupoMedia(), conceitoMinEx);
			conceitoMinEx2 = converterParaValorMinimo(configDisciplina.getGrupoMedia(), conceitoMinEx2);
		}

		Boolean aprovadoNota = false;
		Boolean aprovadoPres = false;
		Boolean situacaoFINAL = false;

		// With neither grades nor attendance assessed, the student is approved.
		if (!avaliacaoNota && !avaliacaoPres) {
			aprovadoNota = true;
			aprovadoPres = true;
		}
		else{

			if(avaliacaoPres){
				aprovadoPres = !reprovadoFrequencia;
			}else{
				// When attendance is not assessed, an incoming "Rep Freq" is ignored.
				reprovadoFrequencia = false;
				aprovadoPres = true;
			}

			if(avaliacaoNota){

				DataMap dadosAprovacao = verificarAprovacao(formulaCA1,
						formula1, conceitoMin1, conceitoMinEx, formulaCA2, formula2,
						conceitoMin2, formulaCA3, formula3, conceitoMin3, conceitoMinEx2,
						numCasasDecMedia, truncaMedia, grupoMedia, disciplina,
						turma, ano, semestre, priorizaRepFreq,
						reprovadoFrequencia, true, true, aluno, notasAluno);

				conceitoAprovacao = dadosAprovacao.get("pConceitoAprovacao") != null ? dadosAprovacao.getString("pConceitoAprovacao") : null;
				conceitoMedia = dadosAprovacao.get("pConceitoMedia") != null ? dadosAprovacao.getString("pConceitoMedia") : null;
				conceitoMediaNumerica = dadosAprovacao.get("pConceitoMediaNumerica") != null ? dadosAprovacao.getString("pConceitoMediaNumerica") : null;
				situacaoFINAL = (dadosAprovacao.get("pSituacao") != null && dadosAprovacao.getString("pSituacao").equals("FINAL")) ? true : situacaoFINAL;

				// For conceptual averages, an empty resulting concept means failure by grade.
				if(ehConceitual){
					if(Validacoes.ehNullOuVazio(conceitoMedia)){
						situacaoHistorico = "Rep Nota";
					}
					else if(aprovadoNota && situacaoFINAL){
						situacaoHistorico = "Aprovado";
					}
				}
			}
		}

		// Sem reprovacao por frequencia: define a situacao pela nota; caso contrario mantem a situacao recebida
		if ((aprovadoNota || aprovadoPres || !avaliacaoNota || !avaliacaoPres) && (aprovadoPres || !avaliacaoPres)) {
			// aprovadoNota is set true only when nothing is assessed. So when grades are assessed,
			// the result is "Rep Nota" unless the approval check reported FINAL, in which case the
			// incoming situation is kept.
			if (!aprovadoNota && avaliacaoNota) {
				if(!situacaoFINAL){
					situacaoHistorico = "Rep Nota";
				}
			}
			else{
				situacaoHistorico = "Aprovado";
			}

		}

		notas.put("conceitoAprovacao", conceitoAprovacao);
		notas.put("conceitoMedia", conceitoMedia);
		notas.put("conceitoMediaNumerica", conceitoMediaNumerica);
		notas.put("situacaoHistorico", situacaoHistorico);

		return notas;
	}

	/**
	 * Works out the lesson counts and the presence percentage, and can move the situation between
	 * "Aprovado" and "Rep Freq".
	 */
	private DataMap calcularFrequenciaSituacaoHistorico(BigDecimal aulasPrevistas, BigDecimal aulasDadas, String aluno, String disciplina, String turma, Short ano, Byte semestre, Short ordem, String situacao, Boolean prioriza_freq, BigDecimal perc_presmin){

		DataMap frequenciaSituacaoHistorico = new DataMap();
		Ly_turma turmaLy = servicoTurma.obterTurma(disciplina, turma, ano, semestre);
		// A missing class falls back to an empty one, so the options are looked up without a
		// responsible unit.
		turmaLy = (turmaLy == null) ? new Ly_turma() : turmaLy;
		Opcoes opcoes = servicoOpcoes.obtemOpcoes(turmaLy.getUnidade_responsavel(),null);

		// Sem aulas previstas informadas, usa as aulas previstas da turma
		if (aulasPrevistas.compareTo(new BigDecimal(0)) == -1 || aulasPrevistas.compareTo(new BigDecimal(0)) == 0) {
			BigDecimal auxAulasPrevistas = servicoTurma.obterQuantidadeDeAulasPrevistasDaTurma(disciplina, turma, ano, semestre);
			aulasPrevistas = auxAulasPrevistas != null ? auxAulasPrevistas : aulasPrevistas;
		}

		if(aulasDadas.compareTo(new BigDecimal(0)) == -1 || aulasDadas.compareTo(new BigDecimal(0)) == 0){
			// Verifica quantidade de aulas dadas, e preenche de acordo com resultado
			DataMap map = servicoTurma.calcularAulasDadas(disciplina, turma, ano, semestre);
			aulasDadas = map.get("aulas_dadas") != null ? map.getBigDecimal("aulas_dadas") : aulasDadas;
		}


		// At least one of the two counts must be positive, or no percentage can be computed.
		if((aulasDadas.compareTo(new BigDecimal(0)) == -1 || aulasDadas.compareTo(new BigDecimal(0)) == 0) && (aulasPrevistas.compareTo(new BigDecimal(0)) == -1 || aulasPrevistas.compareTo(new BigDecimal(0)) == 0)) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.total.de.aulas.não.pode.ser.zero"));
		}

		BigDecimal faltasHistorico = servicoHistoricoMatricula.obterTotalFaltasAlunoHistoricoMatricula(aluno, ordem, ano, semestre, disciplina );
		BigDecimal faltasCompLista = this.obterFaltasCompLista(aluno, disciplina, turma, ano, semestre);
		// Total absences are the history total plus the list total.
		BigDecimal faltas = faltasHistorico.add(faltasCompLista);

		BigDecimal aulas = aulasPrevistas;

		// When aulas dadas are shown and exceed the planned count, the larger one is the base. For
		// example, 40 planned, 44 given and 6 absences leave 38.
		if(opcoes.getExibirAulasDadas() && aulasDadas.compareTo(aulasPrevistas) == 1){
			aulas = aulasDadas;
		}

		BigDecimal aulasMenosFaltas = aulas.subtract(faltas);
		// Absences equal to the base are allowed and give 0%; only more absences than lessons are
		// rejected.
		if (aulasMenosFaltas.compareTo(new BigDecimal(0)) == -1) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.total.faltas.nao.deve.ser.maior.total.aulas"));
		}

		PercFrequenciaTD pfTD = percentualPresencaAusencia(aulasPrevistas, aulasDadas, faltas, aluno, disciplina, turma, ano, semestre, opcoes.getExibirAulasDadas());

		// perc_presmin is a fraction, while the computed presence is a percentage. For example,
		// 0.75 becomes 75 before comparing.
		BigDecimal percentualMinimo = perc_presmin.multiply(new BigDecimal(100));

		// A "Rep Nota" situation is kept unless prioriza_freq is set. Reaching exactly the minimum
		// counts as approved. situacao must not be null here.
		if (!situacao.equals("Rep Nota") || prioriza_freq) { // não está reprovado por nota
			if(situacao.equals("Aprovado") || situacao.equals("Rep Freq")) { // está aprovado por nota podendo cair em reprovado por frequência
				// verificar reprovação por frequência
				if (pfTD.getPercPresenca().compareTo(percentualMinimo) == 1 || pfTD.getPercPresenca().compareTo(percentualMinimo) == 0 ) { // está aprovado por frequência
					situacao = "Aprovado";
				}
				else {
					situacao = "Rep Freq";
				}
			}
			// With prioriza_freq, attendance alone decides, and it overrides any situation set
			// above, including "Rep Nota".
			if(prioriza_freq) { // deve priorizar reprovação por frequência
				if (pfTD.getPercPresenca().compareTo(percentualMinimo) == -1) { // está reprovado por frequência
					situacao = "Rep Freq";
				}
				else {
					situacao = "Aprovado";
				}
			}
		}

		frequenciaSituacaoHistorico.put("aulasDadas", aulasDadas);
		frequenciaSituacaoHistorico.put("aulasPrevistas", aulasPrevistas);
		frequenciaSituacaoHistorico.put("percentualPresenca", pfTD.getPercPresenca());
		frequenciaSituacaoHistorico.put("situacao", situacao);

		return frequenciaSituacaoHistorico;

	}

	/**
	 * Calls the A_conceito_final procedure and returns the concept and situation read back from
	 * the same parameter object after execution.
	 */
	@EP
	@Override
	public DataMap entryPoint_alteraConceitoFinal(String aluno, String disciplina, String turma, Short ano, Byte semestre, String grupoMedia, String notaFinal, String situacao){

		DataMap resultado = new DataMap();

		A_conceito_final.Params parametros = new A_conceito_final.Params();
		parametros.setAluno(aluno);
		parametros.setDisciplina(disciplina);
		parametros.setTurma(turma);
		// The procedure takes numeric year and semester; nulls are passed through as nulls.
		parametros.setAno( ano != null ? new BigDecimal(ano.shortValue()) : null);
		parametros.setSemestre(semestre != null ? new BigDecimal(semestre.byteValue()) : null);
		parametros.setGrupo(grupoMedia);
		parametros.setConceito_fim(notaFinal);
		parametros.setSituacao_fim(situacao);

		A_conceito_final.execute(repositorio, parametros);

		resultado.put("conceito", parametros.getConceito_fim());
		resultado.put("situacao", parametros.getSituacao_fim());

		return resultado;
	}

	/**
     * Converte o conceito, dado seu grupo, no valor mínimo de nota correspondente. Se o grupo for
     * null ou vazio, retorna o próprio conceito. Se o conceito for null, vazio ou não for encontrado
     * no grupo, retorna null.
     * 
     * @param grupo - Grupo ao qual o conceito pertence. Pode ser null.
     * @param conceito - Conceito a ser traduzido. Pode ser null.
     * @return O valor mínimo de nota correspondente ao conceito, o próprio conceito se não houver grupo, ou null.
     */
    private String converterParaValorMinimo(String grupo, String conceito) {
        String valorMinimo = null;

        // With no group the concept is returned unchanged, even when it is null. With a group, a
        // null or empty concept, or one not found in the group, gives null.
        if (grupo != null && !grupo.isEmpty()) {
            if (conceito != null && !conceito.isEmpty()) {
                Ly_conceitoId id = new Ly_conceitoId(grupo, conceito);

                Ly_conceito conceitoLy = (Ly_conceito) this.repositorio.buscarPorId(id, Ly_conceito.class);

                if (conceitoLy != null) {
                    // For a concept found in the group, the result is its minimum value as text.
                    valorMinimo = conceitoLy.getValor_minimo().toString();
                }
            }
        } else {
            valorMinimo = conceito;
        }

        return valorMinimo;
    }

	@Override
	public BigDecimal obterGradeIdAluno(String codAluno) {

		StringBuilder querySql = new StringBuilder("SELECT DISTINCT  ");
		querySql.append(" g.GRADE_ID ");
		querySql.append(" FROM ");
		querySql.append("            ly_aluno a");
		querySql.append(" INNER JOIN ");
		querySql.append("      ly_matgrade m ");
		querySql.append(" ON ");
		querySql.append("       m.aluno = a.aluno");
		querySql.append(" INNER JOIN ");
		querySql.append("      ly_grade_turma gt ");
		querySql.append(" ON ");
		querySql.append("       gt.grade_id = m.grade_id");
		querySql.append(" INNER JOIN ");
		querySql.append("      ly_grade_serie g ");
		querySql.append(" ON ");
		querySql.append("       g.grade_id = m.grade_id");
		querySql.append(" INNER JOIN ");
		querySql.append("      ly_periodo_letivo p ");
		querySql.append(" ON ");
		querySql.append("       (p.ano = g.ano AND p.periodo = g.semestre)");
		querySql.append(" LEFT JOIN ");
		querySql.append("      ly_docente doc");
		querySql.append(" ON ");
		querySql.append("       doc.num_func = g.num_func");
		querySql.append(" WHERE ");
		querySql.append("       a.ALUNO = :codAluno ");

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		// Only the first column of the first row is returned, and with no ORDER BY it is not fixed
		// which grade is picked when the student has several. The inner joins keep only grades
		// that have a ly_grade_turma row and a matching ly_periodo_letivo period. The docente LEFT
		// JOIN does not change which grades qualify.
		return (BigDecimal) this.repositorio.buscaPrimeiroCampoSql(querySql.toString(), parametros);
	}

	@Override
	public List<DataMap> listarCodigosProvasBoletimAluno(final String codAluno) {
		StringBuilder querySQL = new StringBuilder("Select distinct ");
			querySQL.append("           p.prova as codProva, ");
			querySQL.append("           p.ordem ");
			querySQL.append("        From ");
			querySQL.append("      ly_matricula m ");
			querySQL.append("        join ");
			querySQL.append("      ly_prova p ");
			querySQL.append("        on ");
			querySQL.append("        m.disciplina = p.disciplina and ");
			querySQL.append("       m.turma = p.turma and ");
			querySQL.append("       m.ano = p.ano and ");
			querySQL.append("       m.semestre = p.semestre ");
			querySQL.append("       JOIN ");
			querySQL.append("      LY_DISCIPLINA ");
			querySQL.append("        ON ");
			querySQL.append("        m.DISCIPLINA = LY_DISCIPLINA.DISCIPLINA ");
			querySQL.append("        Where ");
			querySQL.append("      m.aluno = :codAluno and ");
			querySQL.append("       p.on_line = 'S' AND ");
			querySQL.append("       LY_DISCIPLINA.TEM_NOTA = 'S' and ");
			// An exam with no release date counts as already released and is always listed.
			querySQL.append("       (p.data_divulgacao_aol <= getdate() or p.data_divulgacao_aol is null) ");
			querySQL.append("       Order by ");
			querySQL.append("   p.ordem, p.PROVA ");

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codAluno", codAluno);
		List<DataMap> provas = this.repositorio.buscarSqlMap(querySQL.toString(), parametrosConsulta);
		// DISTINCT with ORDER BY needs ordem in the select list, so it is fetched and then dropped
		// here. Once it is gone, rows that differ only in ordem are equal, and the duplicate
		// removal below can collapse them to one entry per codProva.
		for (DataMap prova : provas) {
			prova.remove("ordem");
		}

		return Formatador.removeDuplicatesDataMapList(provas);
	}

	@Override
	public List<DataMap> listarAvaliacoesGrade(String codDisciplina, String codTurma, Short ano, Byte semestre, Byte subperiodo){
		
		Map<String, Object> pars = new HashMap<>();
		
		StringBuilder SQL = new StringBuilder();
		SQL.append(" SELECT DISTINCT "); 
		SQL.append("    P.PROVA, ");
		SQL.append("    P.NOME, ");
		SQL.append("    P.DISCIPLINA, ");
		SQL.append("    P.TURMA, ");
		SQL.append("    P.ANO, ");
		SQL.append("    P.SEMESTRE,");
		SQL.append(" P.SUBPERIODO ");
		
		SQL.append(" FROM LY_PROVA P ");
		SQL.append(" LEFT OUTER JOIN LY_GRADE GR ON P.DISCIPLINA = GR.DISCIPLINA ");
		SQL.append(" LEFT OUTER JOIN LY_CURSO C ON C.CURSO = GR.CURSO ");
		SQL.append(" LEFT OUTER JOIN LY_AULA_DOCENTE AD ON AD.DISCIPLINA = P.DISCIPLINA ");
		SQL.append("   AND AD.TURMA = P.TURMA  ");
		SQL.append("   AND AD.ANO = P.ANO  ");
		SQL.append("   AND AD.SEMESTRE = P.SEMESTRE ");
		SQL.append(" LEFT OUTER JOIN LY_TURMA T ON T.DISCIPLINA = P.DISCIPLINA  ");
		SQL.append("   AND T.TURMA = P.TURMA  ");
		SQL.append("   AND T.ANO = P.ANO  ");
		SQL.append("   AND T.SEMESTRE = P.SEMESTRE ");
		SQL.append(" WHERE P.ANO = :ano ");
		SQL.append("   AND P.SEMESTRE = :semestre ");
		
		pars.put("ano", ano);
		pars.put("semestre", semestre);

		// A null or empty class or discipline adds no filter. Year and semester are always bound.
		if (codTurma != null && !codTurma.isEmpty()) {
		    // The previous fragment ends with a space, so no leading space is needed here.
		    SQL.append("AND P.TURMA = :codTurma ");
		    pars.put("codTurma", codTurma);
		}

		if (codDisciplina != null && !codDisciplina.isEmpty()) {
		    SQL.append("AND P.DISCIPLINA = :codDisciplina ");
		    pars.put("codDisciplina", codDisciplina);
		}
		
		if (subperiodo != null) {
			SQL.append("AND P.SUBPERIODO = :subperiodo ");
			pars.put("subperiodo", subperiodo);
		}
		
		// Results are grouped by sub-period, then by exam code.
		SQL.append("ORDER BY P.SUBPERIODO, P.PROVA ");
		return this.repositorio.buscarSqlMap(SQL.toString(), pars);
	}
	
	@Override
	public DataMap obterAvaliacao(String disciplina, String turma, Short ano, Byte semestre, String prova) {
		Map<String, Object> pars = new HashMap<>();

		StringBuilder SQL = new StringBuilder()
				.append("SELECT * FROM LY_PROVA ")
				.append("WHERE DISCIPLINA = :codDisciplina ")
				.append("AND TURMA = :codTurma ")
				.append("AND ANO = :ano ")
				.append("AND SEMESTRE = :semestre ")
				.append("AND PROVA = :prova ");

		pars.put("codDisciplina", disciplina);
		pars.put("codTurma", turma);
		pars.put("ano", ano);
		pars.put("semestre", semestre);
		pars.put("prova", prova);

		// The exam is found by its full key of discipline, class, year, semester and exam code.
		return repositorio.buscaResultadoUnicoSql(SQL.toString(), pars);
	}
	
	@Override
	public List<DataMap> listarNotasENotasHistorico(String codTurma, String codDisciplina, Short ano, Byte semestre,
			List<String> listaCodigosAlunos, List<String> listaCodigosProvas) {
		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT ");
		consulta.append("n.DISCIPLINA as disciplina, ");
		consulta.append("n.TURMA as turma, n.ANO as ano, ");
		consulta.append("n.SEMESTRE as semestre, "); 
		consulta.append("n.ALUNO as aluno, ");
		consulta.append("n.PROVA as prova, ");
		consulta.append("n.CONCEITO as conceito, ");
		consulta.append("n.ORDEM as ordem, ");
		consulta.append("n.FORMULARIO as formulario, ");
		consulta.append("n.DATA as data, ");
		consulta.append("n.COMPARECEU as compareceu, ");
		consulta.append("'N' as historico ");
		consulta.append("FROM LY_NOTA n ");
		
		// Every filter is null-checked on its own, so any subset of them may be combined.
		Map<String, Object> pars = null;
		if (ano != null || semestre != null || codDisciplina != null || codTurma != null
			|| (listaCodigosAlunos != null && !listaCodigosAlunos.isEmpty())
			|| (listaCodigosProvas != null && !listaCodigosProvas.isEmpty())) {
			pars = new HashMap<>();
			
			// WHERE 1 = 1 lets every optional filter below start with AND.
			consulta.append("WHERE 1 = 1 ");
			
			if (ano != null) {
				consulta.append("AND n.ANO = :ano ");
				pars.put("ano", ano);
			}
			
			if (semestre != null) {
				consulta.append("AND n.SEMESTRE = :semestre ");
				pars.put("semestre", semestre);
			}

			// Only null skips a filter here, so an empty string still adds a condition, unlike
			// listarAvaliacoesGrade.
			if (codDisciplina != null) {
			    consulta.append("AND n.DISCIPLINA = :codDisciplina ");
			    pars.put("codDisciplina", codDisciplina);
			}
			
			if (codTurma != null) {
			    consulta.append("AND n.TURMA = :codTurma ");
			    pars.put("codTurma", codTurma);
			}
			
			if (listaCodigosAlunos != null && !listaCodigosAlunos.isEmpty()) {
				consulta.append("AND ");
				
				// aspas simples duplicadas para não quebrar o literal SQL
				String codigosAlunos = "'" + String.valueOf(listaCodigosAlunos.get(0)).replace("'", "''") + "'";
				for (int i = 1; i < listaCodigosAlunos.size(); i++) {
					codigosAlunos += ", '" + String.valueOf(listaCodigosAlunos.get(i)).replace("'", "''") + "'";
				}
				consulta.append("n.ALUNO in (" + codigosAlunos + ") ");
			}
			
			if (listaCodigosProvas != null && !listaCodigosProvas.isEmpty()) {
				consulta.append("AND ");
				String codigosProvas = "'" + String.valueOf(listaCodigosProvas.get(0)).replace("'", "''") + "'";
				for (int i = 1; i < listaCodigosProvas.size(); i++) {
					codigosProvas += ", '" + String.valueOf(listaCodigosProvas.get(i)).replace("'", "''") + "'";
				}
				consulta.append("n.PROVA in (" + codigosProvas + ") ");
			}			
		}
		
		// UNION ALL keeps rows from both tables even when they are equal; DISTINCT removes
		// duplicates only within each half. The historico column tells the sources apart: 'N' for
		// LY_NOTA and 'S' for LY_NOTA_HISTMATR.
		consulta.append(" UNION all ");
		consulta.append("SELECT DISTINCT ");
		consulta.append("n.DISCIPLINA as disciplina, ");
		consulta.append("hm.turma as turma, n.ANO as ano, ");
		consulta.append("n.SEMESTRE as semestre, "); 
		consulta.append("n.ALUNO as aluno, ");
		consulta.append("n.nota_id as prova, ");
		consulta.append("n.CONCEITO as conceito, ");
		consulta.append("n.ORDEM as ordem, ");
		consulta.append("null as formulario, ");
		consulta.append("n.DATA as data, ");
		consulta.append("n.COMPARECEU as compareceu, ");
		consulta.append(" 'S' as historico ");
		consulta.append("FROM LY_NOTA_HISTMATR n ");
		consulta.append("inner join  LY_HISTMATRICULA hm on n.aluno = hm.aluno and n.ordem = hm.ordem and n.ano = hm.ano and n.semestre = hm.semestre and n.disciplina = hm.disciplina ");
		
		// This test must stay identical to the one on the first SELECT. The named parameters are
		// put into pars only there, so a filter added here alone would reference a name that is
		// not in the map.
		if (ano != null || semestre != null || codDisciplina != null || codTurma != null
				|| (listaCodigosAlunos != null && !listaCodigosAlunos.isEmpty())
				|| (listaCodigosProvas != null && !listaCodigosProvas.isEmpty())) {
			
			consulta.append("WHERE 1 = 1 ");
			
			if (ano != null) {
				consulta.append("AND n.ANO = :ano ");
			}
			
			if (semestre != null) {
				consulta.append("AND n.SEMESTRE = :semestre ");
			}

			if (codDisciplina != null) {
				consulta.append("AND n.DISCIPLINA = :codDisciplina ");
			}
			
			if (codTurma != null) {
			    // Here turma comes from LY_HISTMATRICULA, so the turma filter uses hm.TURMA.
			    consulta.append("AND hm.TURMA = :codTurma ");
			}
			
			if (listaCodigosAlunos != null && !listaCodigosAlunos.isEmpty()) {
				consulta.append("AND ");
				
				String codigosAlunos = "'" + String.valueOf(listaCodigosAlunos.get(0)).replace("'", "''") + "'";
				for (int i = 1; i < listaCodigosAlunos.size(); i++) {
					codigosAlunos += ", '" + String.valueOf(listaCodigosAlunos.get(i)).replace("'", "''") + "'";
				}
				consulta.append("n.ALUNO in (" + codigosAlunos + ") ");
			}
			
			if (listaCodigosProvas != null && !listaCodigosProvas.isEmpty()) {
				consulta.append("AND ");
				String codigosProvas = "'" + String.valueOf(listaCodigosProvas.get(0)).replace("'", "''") + "'";
				for (int i = 1; i < listaCodigosProvas.size(); i++) {
					codigosProvas += ", '" + String.valueOf(listaCodigosProvas.get(i)).replace("'", "''") + "'";
				}
				// In the history half the prova column comes from NOTA_ID, so the exam filter
				// applies to that column.
				consulta.append("n.NOTA_ID in (" + codigosProvas + ") ");
			}			
		}
		
		// pars is null only when no filter was given, and then the unfiltered union runs without a
		// parameter map.
		if(pars == null) {
			return this.repositorio.buscarSqlMap(consulta.toString());	
		} else {
			return this.repositorio.buscarSqlMap(consulta.toString(), pars);	
		}		
	}

	@Override
	@Transactional
	public void calcularAvaliacao(Short ano, Byte periodo, String codDisciplina, String codTurma,
			Integer nivelATentarAprovar, boolean alteraSituacaoMatricula, boolean copiaNotaSubTurma,
			boolean calculaReprovadosPorFreq) {

		// Sub-class grades are copied before finalization, so finalization sees the copied grades.
		this.copiarNotaSubTurma(ano, periodo, codDisciplina, codTurma, copiaNotaSubTurma);

		this.efetivaFinalizaTurma(codDisciplina, codTurma, ano, periodo, nivelATentarAprovar, alteraSituacaoMatricula,
				calculaReprovadosPorFreq);
	}

	@Override
	@Transactional
	public List<DataMap> simularAvaliacao(Short ano, Byte periodo, String codDisciplina, String codTurma,
			Integer nivelATentarAprovar, boolean alteraSituacaoMatricula, boolean copiaNotaSubTurma,
			boolean calculaReprovadosPorFreq) {

		this.calcularAvaliacao(ano, periodo, codDisciplina, codTurma, nivelATentarAprovar, alteraSituacaoMatricula,
				copiaNotaSubTurma, calculaReprovadosPorFreq);

		final List<DataMap> listaMediasAlunosMap = this.listarMediasAlunos(ano, periodo, codDisciplina, codTurma);

		// The averages are read after the calculation and before it is undone, so they hold the
		// simulated values. Because calcularAvaliacao is called on this, everything runs in this
		// method's transaction.
		this.desfazEfetivacaoTurma(codDisciplina, codTurma, ano, periodo, false);

		return listaMediasAlunosMap;
	}

	@Override
	public List<DataMap> listarMediasAlunos(Short ano, Byte periodo, String codDisciplina, String codTurma) {

		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);

		// Only enrollments in these four situations are returned. Any other situation is left out.
		String consulta = "SELECT m.ALUNO as aluno, m.CONCEITO_FIM as conceito_fim, m.SIT_MATRICULA as sit_matricula FROM LY_MATRICULA m WHERE m.SIT_MATRICULA in ('Matriculado', 'Aprovado', 'Rep Freq', 'Rep Nota') AND m.ANO = :ano AND m.SEMESTRE = :periodo AND m.DISCIPLINA = :codDisciplina AND m.TURMA = :codTurma ";

		return this.repositorio.buscarSqlMap(consulta, params);
	}

	@Override
	public List<DataMap> obtemMatrSubTurma(Short ano, Byte periodo, String codDisciplina, String codTurmaPrincipal,
			String tipo, String codAluno) {

		Validacoes.validarCampoObrigatorio(tipo, "Tipo da SubTurma");

		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurmaPrincipal", codTurmaPrincipal);

		String consulta = "SELECT n.ALUNO as aluno, n.DATA as data, n.CONCEITO as conceito, n.COMPARECEU as compareceu, n.ORDEM as ordem, n.FORMULARIO as formulario, m.SUBTURMA1 as subturma1, m.SUBTURMA2 as subturma2 FROM LY_NOTA n INNER JOIN LY_MATRICULA m ON m.DISCIPLINA = n.DISCIPLINA AND m.ANO = n.ANO AND m.SEMESTRE = n.SEMESTRE AND m.ALUNO = n.ALUNO INNER JOIN LY_PROVA p ON p.ANO = n.ANO AND p.SEMESTRE = n.SEMESTRE AND p.DISCIPLINA = n.DISCIPLINA AND p.PROVA = n.PROVA WHERE m.ANO = :ano AND m.SEMESTRE = :periodo AND m.DISCIPLINA = :codDisciplina AND m.TURMA = :codTurmaPrincipal ";

		// Only "1" selects SUBTURMA1; any other tipo selects SUBTURMA2.
		if (tipo.equals("1")) {
			consulta += "AND n.TURMA = m.SUBTURMA1 AND p.TURMA = m.SUBTURMA1 ";
		} else {
			consulta += "AND n.TURMA = m.SUBTURMA2 AND p.TURMA = m.SUBTURMA2 ";
		}

		if (!Validacoes.ehNullOuVazio(codAluno)) {
			consulta += "AND m.ALUNO = :codAluno ";

			params.put("codAluno", codAluno);
		}

		return this.repositorio.buscarSqlMap(consulta, params);
	}

	@Override
	public void copiarNotaSubTurma(Short ano, Byte periodo, String codDisciplina, String codTurma,
			boolean copiaNotaSubTurma) {

		Boolean copiaNotaSubTurmaDisciplina = this.servicoDisciplina.obterCopiaNotaSubTurma(codDisciplina);

		if (copiaNotaSubTurmaDisciplina == null) {
			copiaNotaSubTurmaDisciplina = true;
		}

		// Copying runs only when the discipline does not copy sub-class grades itself and the
		// caller asks for it. A missing discipline setting counts as true, so nothing is copied.
		if (!copiaNotaSubTurmaDisciplina && copiaNotaSubTurma) {

			final String codTurmaPrincipal = codTurma;

			List<DataMap> listaNotasSubTurma1Map = this.obtemMatrSubTurma(ano, periodo, codDisciplina,
					codTurmaPrincipal, "1", null);

			if (listaNotasSubTurma1Map != null && !listaNotasSubTurma1Map.isEmpty()) {

				// The sub-class code of the first row is used for every grade in the list.
				final String codSubTurma1 = listaNotasSubTurma1Map.get(0).getString("subturma1");

				this.atualizaProvaNivel0(ano, periodo, codDisciplina, codSubTurma1, codTurmaPrincipal);

				for (DataMap notaSubTurma1Map : listaNotasSubTurma1Map) {

					Ly_nota notaSubTurma1 = new Ly_nota();
					notaSubTurma1.setAluno(notaSubTurma1Map.getString("aluno"));
					notaSubTurma1.setAno(ano);
					notaSubTurma1.setSemestre(periodo);
					notaSubTurma1.setDisciplina(codDisciplina);
					// The copied grade is stored under the sub-class, not under the main class.
					notaSubTurma1.setTurma(codSubTurma1);
					notaSubTurma1.setCompareceu(notaSubTurma1Map.getString("compareceu"));
					notaSubTurma1.setConceito(notaSubTurma1Map.getString("conceito"));
					notaSubTurma1.setData(notaSubTurma1Map.getDate("data"));
					notaSubTurma1.setFormulario(notaSubTurma1Map.getLong("formulario"));
					notaSubTurma1.setOrdem(notaSubTurma1Map.getShort("ordem"));

					this.atualizaTurmaNivel0(notaSubTurma1, codTurmaPrincipal);
				}
			}

			List<DataMap> listaNotasSubTurma2Map = this.obtemMatrSubTurma(ano, periodo, codDisciplina,
					codTurmaPrincipal, "2", null);

			if (listaNotasSubTurma2Map != null && !listaNotasSubTurma2Map.isEmpty()) {

				final String codSubTurma2 = listaNotasSubTurma2Map.get(0).getString("subturma2");

				this.atualizaProvaNivel0(ano, periodo, codDisciplina, codSubTurma2, codTurmaPrincipal);

				for (DataMap notaSubTurma2Map : listaNotasSubTurma2Map) {

					Ly_nota notaSubTurma2 = new Ly_nota();
					notaSubTurma2.setAluno(notaSubTurma2Map.getString("aluno"));
					notaSubTurma2.setAno(ano);
					notaSubTurma2.setSemestre(periodo);
					notaSubTurma2.setDisciplina(codDisciplina);
					notaSubTurma2.setTurma(codSubTurma2);
					notaSubTurma2.setCompareceu(notaSubTurma2Map.getString("compareceu"));
					notaSubTurma2.setConceito(notaSubTurma2Map.getString("conceito"));
					notaSubTurma2.setData(notaSubTurma2Map.getDate("data"));
					notaSubTurma2.setFormulario(notaSubTurma2Map.getLong("formulario"));
					notaSubTurma2.setOrdem(notaSubTurma2Map.getShort("ordem"));

					this.atualizaTurmaNivel0(notaSubTurma2, codTurmaPrincipal);
				}
			}

		}
	}


        private void atualizaTurmaNivel0(Ly_nota notaSubTurma, String codTurmaPrincipal) {
            Validacoes.validarCampoObrigatorio(notaSubTurma, "Nota da SubTurma");
            Short ano = notaSubTurma.getAno();
            Byte periodo = notaSubTurma.getSemestre();
            String codDisciplina = notaSubTurma.getDisciplina();
            String codSubTurma = notaSubTurma.getTurma();
            String codProva = notaSubTurma.getProva();
            String codAluno = notaSubTurma.getAluno();

            Validacoes.validarCampoObrigatorio(ano, "Ano");
            Validacoes.validarCampoObrigatorio(periodo, "Período");
            Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
            Validacoes.validarCampoObrigatorio(codSubTurma, "Código da Turma");
            Validacoes.validarCampoObrigatorio(codProva, "Código da Prova");
            Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

            Ly_notaId notaTurmaPrincipalId = new Ly_notaId(codAluno, codDisciplina, codTurmaPrincipal, ano, periodo, codProva);
            // The class's nota is looked up under the same student, discipline, year, period and
            // prova, with only the turma replaced by codTurmaPrincipal.
            Ly_nota notaTurmaPrincipalAntiga = (Ly_nota) repositorio.buscarPorId(notaTurmaPrincipalId, Ly_nota.class);

            if (notaTurmaPrincipalAntiga == null) {
                Ly_nota notaTurmaPrincipalNova = new Ly_nota();
                notaTurmaPrincipalNova.setAno(ano);
                notaTurmaPrincipalNova.setSemestre(periodo);
                notaTurmaPrincipalNova.setDisciplina(codDisciplina);
                notaTurmaPrincipalNova.setTurma(codTurmaPrincipal);
                notaTurmaPrincipalNova.setProva(codProva);
                notaTurmaPrincipalNova.setAluno(codAluno);
                notaTurmaPrincipalNova.setCompareceu(notaSubTurma.getCompareceu());
                notaTurmaPrincipalNova.setConceito(notaSubTurma.getConceito());
                notaTurmaPrincipalNova.setData(notaSubTurma.getData());
                notaTurmaPrincipalNova.setFormulario(notaSubTurma.getFormulario());
                notaTurmaPrincipalNova.setOrdem(notaSubTurma.getOrdem());
                // A new class nota copies date, form and order from the sub-class nota as well as
                // attendance and concept.
                this.cadastrarNota(notaTurmaPrincipalNova);
            } else {
                // An existing class nota takes only attendance and concept. Its date, form and
                // order stay as they were.
                notaTurmaPrincipalAntiga.setCompareceu(notaSubTurma.getCompareceu());
                notaTurmaPrincipalAntiga.setConceito(notaSubTurma.getConceito());
                repositorio.alterar(notaTurmaPrincipalAntiga);
            }
        }

        /**
         * Copies each prova of the sub-class to the main class, unless a prova with the same code
         * already exists there. Existing provas of the main class are left untouched.
         */
        private void atualizaProvaNivel0(Short ano, Byte periodo, String codDisciplina, String codSubTurma, String codTurmaPrincipal) {
            List<DataMap> listaProvasMap = listarProvasTurma(codSubTurma, codDisciplina, ano, periodo, null, null, null, null);
            if (listaProvasMap == null || listaProvasMap.isEmpty()) return;

            for (DataMap provaMap : listaProvasMap) {
                String codProva = provaMap.getString("codProva");

                if (!repositorio.existeId(new Ly_provaId(codDisciplina, codTurmaPrincipal, ano, periodo, codProva), Ly_prova.class)) {
                    DataMap avaliacaoMap = new DataMap();
                    avaliacaoMap.put("ano", ano);
                    avaliacaoMap.put("semestre", periodo);
                    avaliacaoMap.put("disciplina", codDisciplina);
                    avaliacaoMap.put("turma", codTurmaPrincipal);

                    Ly_prova provaSubTurma = (Ly_prova) repositorio
                                    .buscarPorId(new Ly_provaId(codDisciplina, codSubTurma, ano, periodo, codProva), Ly_prova.class);

                    avaliacaoMap.put("prova", codProva);
                    avaliacaoMap.put("classificacao", provaSubTurma.getClassificacao());
                    avaliacaoMap.put("complemento", provaSubTurma.getComplemento());
                    avaliacaoMap.put("data_divulgacao_aol", provaSubTurma.getData_divulgacao_aol());
                    avaliacaoMap.put("dt_divulgacao", provaSubTurma.getDt_divulgacao());
                    avaliacaoMap.put("dt_inicio", provaSubTurma.getDt_inicio());
                    avaliacaoMap.put("dt_limite", provaSubTurma.getDt_limite());
                    avaliacaoMap.put("dt_max_revisao", provaSubTurma.getDt_max_revisao());
                    avaliacaoMap.put("dt_prova", provaSubTurma.getDt_prova());
                    avaliacaoMap.put("e_oficial", provaSubTurma.getE_oficial());
                    avaliacaoMap.put("e_prova_base_rec", provaSubTurma.getE_prova_base_rec());
                    avaliacaoMap.put("e_recuperacao", provaSubTurma.getE_recuperacao());
                    avaliacaoMap.put("formula", provaSubTurma.getFormula());
                    avaliacaoMap.put("local_trabalho", provaSubTurma.getLocal_trabalho());
                    avaliacaoMap.put("nome", provaSubTurma.getNome());
                    avaliacaoMap.put("nota_base_rec", provaSubTurma.getNota_base_rec());
                    avaliacaoMap.put("nota_max", provaSubTurma.getNota_max());
                    avaliacaoMap.put("num_func", provaSubTurma.getNum_func());
                    avaliacaoMap.put("on_line", provaSubTurma.getOn_line());
                    avaliacaoMap.put("ordem", provaSubTurma.getOrdem());
                    avaliacaoMap.put("pode_alterar_formula", provaSubTurma.getPode_alterar_formula());
                    avaliacaoMap.put("prova_base_recuperacao", provaSubTurma.getProva_base_recuperacao());
                    avaliacaoMap.put("result_nulo", provaSubTurma.getResult_nulo());
                    avaliacaoMap.put("simulado", provaSubTurma.getSimulado());
                    avaliacaoMap.put("subdisciplina", provaSubTurma.getSubdisciplina());
                    avaliacaoMap.put("subperiodo", provaSubTurma.getSubperiodo());
                    avaliacaoMap.put("trabalho", provaSubTurma.getTrabalho());

                    try {
                        this.cadastrarAvaliacao(avaliacaoMap, null);
                    } catch (Exception e) {
                        // Any failure while registering a copied prova is rethrown as a
                        // LyceumException. Its message names the prova code and carries the
                        // original error's message.
                        throw new LyceumException(MensagemLyceum
                                        .getReplace("donline.prova.cadastro.turma.nivel.zero", codProva, e
                                                        .getMessage()));
                    }
                }
            }
        }
    
    @Override
    public boolean existeNotaAvaliacao(Short ano, Byte periodo, String codDisciplina, String codTurma,
		    String criterioOR1, String criterioOR2, String criterioAND1) {
	Validacoes.validarCampoObrigatorio(ano, "Ano");
	Validacoes.validarCampoObrigatorio(periodo, "Período");
	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
	Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
	
	// DISTINCT 1 is enough here because the caller only needs to know whether at least one
	// matching row exists.
	StringBuilder consulta = new StringBuilder(
		"SELECT DISTINCT 1 FROM LY_NOTA n ")
		.append("WHERE n.CONCEITO is not null ")
		.append("AND n.TURMA = :codTurma ")
		.append("AND n.DISCIPLINA = :codDisciplina ")
		.append("AND n.ANO = :ano ")
		.append("AND n.SEMESTRE = :periodo ");
	
	Map<String, Object> pars = new HashMap<>();
	pars.put("codTurma", codTurma);
	pars.put("codDisciplina", codDisciplina);
	pars.put("ano", ano);
	// The appended conditions test the outer row's student through n.ALUNO. So a class counts only
	// when a student with a non-null CONCEITO also has notas on the provas the criteria name.
	pars.put("periodo", periodo);
	
	// the criteria are comma-separated lists of prova codes, bound as named parameters
	if (criterioOR1 != null || criterioOR2 != null || criterioAND1 != null) {
	    boolean maisDeUmParametro = true;
	    if (criterioOR1 != null) {
		// String.split drops trailing empty pieces and does not trim. "P1,P2," binds only P1 and
		// P2, and "P1, P2" binds " P2" with the leading space.
		String[] partesCriterioOR1 = criterioOR1.split("\\,");
		// The base query already ends with WHERE conditions, so each criterion group is joined
		// with AND. OR1, OR2 and AND1 must all hold together.
		if (maisDeUmParametro) consulta.append("AND ");
		// Within an OR group, a student passes with a nota on any listed prova. For "P1,P2" this
		// builds "(exists … :provaOR1_0) OR exists … :provaOR1_1) )" with provaOR1_0=P1 and
		// provaOR1_1=P2.
		consulta.append("(exists (select 1 from ly_nota n1 where n1.ALUNO = n.ALUNO AND n1.PROVA = :provaOR1_0) ");
		pars.put("provaOR1_0", partesCriterioOR1[0]);
		for (int i = 1; i < partesCriterioOR1.length; i++) {
		    consulta.append("OR exists (select 1 from ly_nota n1 where n1.ALUNO = n.ALUNO AND n1.PROVA = :provaOR1_")
			    .append(i)
			    .append(") ");
		    pars.put("provaOR1_" + i, partesCriterioOR1[i]);
		}
		consulta.append(") ");
		maisDeUmParametro = true;
	    }
	    if (criterioOR2 != null) {
		String[] partesCriterioOR2 = criterioOR2.split("\\,");
		if (maisDeUmParametro) consulta.append("AND ");
		consulta.append("(exists (select 1 from ly_nota n1 where n1.ALUNO = n.ALUNO AND n1.PROVA = :provaOR2_0) ");
		pars.put("provaOR2_0", partesCriterioOR2[0]);
		for (int i = 1; i < partesCriterioOR2.length; i++) {
		    consulta.append("OR exists (select 1 from ly_nota n1 where n1.ALUNO = n.ALUNO AND n1.PROVA = :provaOR2_")
			    .append(i)
			    .append(") ");
		    pars.put("provaOR2_" + i, partesCriterioOR2[i]);
		}
		consulta.append(") ");
		maisDeUmParametro = true;
	    }
	    if (criterioAND1 != null) {
		String[] partesCriterioAND1 = criterioAND1.split("\\,");
		if (maisDeUmParametro) consulta.append("AND ");
		// Unlike the OR groups, the AND group needs a nota on every listed prova. Its own
		// parameter prefix keeps its names apart from the OR groups' names.
		consulta.append("(exists (select 1 from ly_nota n1 where n1.ALUNO = n.ALUNO AND n1.PROVA = :provaAND1_0) ");
		pars.put("provaAND1_0", partesCriterioAND1[0]);
		for (int i = 1; i < partesCriterioAND1.length; i++) {
		    consulta.append("AND exists (select 1 from ly_nota n1 where n1.ALUNO = n.ALUNO AND n1.PROVA = :provaAND1_")
			    .append(i)
			    .append(") ");
		    pars.put("provaAND1_" + i, partesCriterioAND1[i]);
		}
		consulta.append(") ");
		maisDeUmParametro = true;
	    }
	}
	
	return repositorio.existeRegistroSql(consulta.toString(), pars);
    }
    
    @Override
    public boolean existeAvaliacaoNaTurmaSerie(Long gradeId) {
	// This is true when any class linked to the grade through LY_GRADE_TURMA has at least one
	// prova. The join to LY_GRADE_SERIE limits the check to grades present there.
	String consulta = 
		"SELECT 1 FROM LY_PROVA p "
                + "       INNER JOIN LY_GRADE_TURMA gt ON gt.ANO = p.ANO "
		+ "                                   AND gt.SEMESTRE = p.SEMESTRE "
		+ "                                   AND gt.DISCIPLINA = p.DISCIPLINA "
		+ "                                   AND gt.TURMA = p.TURMA "
		+ "       INNER JOIN LY_GRADE_SERIE gs ON gs.GRADE_ID = gt.GRADE_ID "
		+ "       WHERE gs.GRADE_ID = :gradeId ";
	
	Map<String, Object> params = new HashMap<>();
	params.put("gradeId", gradeId);
	
	return repositorio.existeRegistroSql(consulta, params);
    }
    
    @Override
    public boolean existeAvaliacaoNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		
		String consulta = 
			"SELECT 1 FROM LY_PROVA p "
			+ "       WHERE p.ANO = :ano "
			+ "         AND p.SEMESTRE = :periodo "
			+ "         AND p.DISCIPLINA = :codDisciplina "
			+ "         AND p.TURMA = :codTurma "; 
		
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		
		return repositorio.existeRegistroSql(consulta, params);
	}
    
	@Override
	public boolean existemNotasLancadasNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		String consulta =
		        "SELECT 1 FROM LY_TURMA t "
		      + "       WHERE t.ANO = :ano "
		      + "       AND t.SEMESTRE = :periodo "
		      + "       AND t.DISCIPLINA = :codDisciplina "
		      + "       AND t.TURMA = :codTurma "
		      + "       AND "
		      + "       ( "
		      + "         (t.SIT_TURMA <> 'Finalizada' "
		      + "          AND EXISTS "
		      + "            (  "
		      + "              SELECT 1 FROM LY_NOTA n "
		      + "              WHERE n.ANO = t.ANO "
		      + "                AND n.SEMESTRE = t.SEMESTRE "
		      + "                AND n.DISCIPLINA = t.DISCIPLINA "
		      + "                AND n.TURMA = t.TURMA "
		      + "            ) "
		      + "         ) "
		      + "         OR (t.SIT_TURMA <> 'Finalizada' "
		      + "             AND EXISTS "
		      + "             ( "
		      + "                SELECT 1 FROM LY_NOTA_HISTMATR nh "
		      + "                WHERE t.SIT_TURMA = 'Finalizada' "
		      + "                  AND nh.ANO = t.ANO "
		      + "                  AND nh.SEMESTRE = t.SEMESTRE "
		      + "                  AND nh.DISCIPLINA = t.DISCIPLINA "
		      + "             ) "
		      + "         ) "
		      + "       ) ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		
		return repositorio.existeRegistroSql(consulta, params);
	}

	@Override
	public boolean existemFaltasLancadasNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		String consulta =
		        "SELECT 1 FROM LY_TURMA t "
		      + "       WHERE t.ANO = :ano "
		      + "       AND t.SEMESTRE = :periodo "
		      + "       AND t.DISCIPLINA = :codDisciplina "
		      + "       AND t.TURMA = :codTurma "
		      + "       AND "
		      + "       ( "
		      + "         (t.SIT_TURMA <> 'Finalizada' "
		      + "           AND ( "
		      + "             EXISTS  "
		      + "             ( "
		      + "               SELECT 1 FROM LY_FALTA f  "
		      + "               WHERE f.ANO = t.ANO  "
		      + "                  AND f.PERIODO = t.SEMESTRE "
		      + "                 AND f.DISCIPLINA = t.DISCIPLINA "
		      + "                 AND f.TURMA = t.TURMA "
		      + "              ) "
		      + "             OR EXISTS "
		      + "             ( "
		      + "               SELECT 1 FROM LY_COMP_LISTA cl "
		      + "               WHERE cl.OCORRENCIA = 'Falta' "
		      + "                 AND cl.ANO = t.ANO "
		      + "                  AND cl.SEMESTRE = t.SEMESTRE "
		      + "                 AND cl.DISCIPLINA = t.DISCIPLINA "
		      + "                 AND cl.TURMA = t.TURMA "
		      + "              ) "
		      + "            ) "
		      + "         ) "
		      + "         OR (t.SIT_TURMA <> 'Finalizada' "
		      + "             AND EXISTS  "
		      + "              ( "
		      + "               SELECT 1 FROM LY_FALTA_HISTMATR fh "
		      + "               WHERE t.SIT_TURMA = 'Finalizada' "
		      + "                 AND fh.ANO = t.ANO  "
		      + "                  AND fh.SEMESTRE = t.SEMESTRE "
		      + "                 AND fh.DISCIPLINA = t.DISCIPLINA "
		      + "             ) "
		      + "         ) "
		      + "       ) ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		
		return repositorio.existeRegistroSql(consulta, params);
	}
    
    @Override
    public void validarProvasNaFormulaDaGradeSerie(Long gradeId, Short ordem, String formula) {
	// Every prova code in the formula must be registered for this grade in LY_GRADE_PROVA. A null
	// or empty list of codes means there is nothing to check.
	List<String> listaProvas = ParserFormulaAritmetica.isolaProvas(formula);
	
	if(listaProvas == null || listaProvas.isEmpty()) return;
	
	String consulta = 
		"SELECT ORDEM as ordem "
		+ "FROM LY_GRADE_PROVA "
		+ "WHERE GRADE_ID = :gradeId "
		+ "AND PROVA = :codProva ";
	
	Map<String, Object> params = new HashMap<>();
	params.put("gradeId", gradeId);
	
	for (String codProva : listaProvas) {
	    DataMap itemMap;
	    // One parameter map is reused for all codes. Only codProva is overwritten on each pass.
	    params.put("codProva", codProva);
	    itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
	    
	    if(itemMap == null || itemMap.isEmpty()) {
		throw new LyceumException(MensagemLyceum.getReplace("ServicoGradeProvaDAOImpl.avaliacao.invalida.na.formula", codProva));
	    } else if(ordem != null) {
		Short ordemDaProvaNaFormula = itemMap.getShort("ordem");
		// A formula may reference only provas with a strictly lower order. With ordem 3, provas of
		// order 1 and 2 pass, while order 3 or higher is rejected. Referenced provas with no order
		// are not checked.
		if(ordemDaProvaNaFormula != null && ordem <= ordemDaProvaNaFormula) {
		    throw new LyceumException(MensagemLyceum.get("ServicoGradeProvaDAOImpl.ordem.invalida.avaliacao.na.formula"));
		}
	    }
	}
    }
    
    @Override
    public List<DataMap> listarAvaliacoesParaSearchBox(String codigo, String descricao) {
	
	// "1 = 1" lets each optional filter start with AND. With both arguments null, every prova is
	// listed.
	String consulta = "SELECT PROVA as PROVA, NOME as NOME FROM LY_PROVA WHERE 1 = 1 ";
	
	Map<String, Object> params = new HashMap<>();
	
	if(codigo != null) {
	    consulta += "AND PROVA = :codigo ";
	    params.put("codigo", codigo);
	}
	
	if(descricao != null) {
	    consulta += "AND NOME like :descricao ";
	    // The description is wrapped in % for a substring match. Any % or _ inside it also act as
	    // LIKE wildcards.
	    params.put("descricao", "%" + descricao + "%");
	}
	
	return repositorio.buscarSqlMap(consulta, params);
    }
    
    @Override
    public List<DataMap> listarAvaliacoesBaseDaTurmaSerie(Long gradeId, String codProva) {
	// DISTINCT is needed because a grade linked to several classes would otherwise repeat each
	// prova once per class. Only classes that exist in LY_TURMA are counted.
	String consulta = 
		"SELECT DISTINCT p.PROVA as prova "
		+ "FROM LY_GRADE_PROVA p "
		+ "INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = p.GRADE_ID "
		+ "INNER JOIN LY_TURMA t ON t.ANO = gt.ANO AND t.SEMESTRE = gt.SEMESTRE "
		+ "                     AND t.DISCIPLINA = gt.DISCIPLINA AND t.TURMA = gt.TURMA "
		+ "WHERE p.GRADE_ID = :gradeId "
		+ "AND p.PROVA <> :codProva ";
		
	Map<String, Object> params = new HashMap<>();
	params.put("gradeId", gradeId);
	params.put("codProva", codProva);
	
	return repositorio.buscarSqlMap(consulta, params);
    }

    @Override
    @Transactional
    public void alterarCriteriosAvaliacaoDaTurmaSerie(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova) {
        // The new formulas and minimum concepts are checked before the DAO write. Inside this
        // transaction, a rejected criterion stops the change before anything is altered.
        validaCriteriosAvaliacaoDaTurmaSerie(
                entidadeNova.getGrade_id(),
                entidadeNova.getFormula_mf1(),
                entidadeNova.getFormula_mf2(),
                entidadeNova.getFormula_mf3(),
                entidadeNova.getFormula_ca1(),
                entidadeNova.getFormula_ca2(),
                entidadeNova.getFormula_ca3(),
                entidadeNova.getConceito_min_1(),
                entidadeNova.getConceito_min_2(),
                entidadeNova.getConceito_min_3(),
                entidadeNova.getConceito_min_ex(),
                entidadeNova.getConceito_min_ex_2());
        
        servicoGradeSerieDAO.alterar(entidadeVelha, entidadeNova);
    }

    /**
     * Checks the three levels of average (Mf) and approval (Ca) formulas: a level's two formulas
     * and its minimum concept must be filled together. Level 2 needs level 1 complete plus the
     * first exam minimum, and level 3 needs levels 1 and 2 plus both exam minimums. Formulas are
     * parsed only after every structural rule passes.
     */
    private void validaCriteriosAvaliacaoDaTurmaSerie(Long gradeId, String formulaMf1, String formulaMf2, String formulaMf3,
                                                      String formulaCa1, String formulaCa2, String formulaCa3, String conceitoMin1, String conceitoMin2,
                                                      String conceitoMin3, String conceitoMinEx, String conceitoMinEx2) {

        if (!Validacoes.ehNullOuVazio(formulaCa1)) {
            if (Validacoes.ehNullOuVazio(formulaMf1)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.media.nula","1","1"));
            } else if (Validacoes.ehNullOuVazio(conceitoMin1)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.conceito.minimo.nulo","1","1"));
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaMf1)) {
            if (Validacoes.ehNullOuVazio(formulaCa1)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.aprovacao.nula","1","1"));
            } else if (Validacoes.ehNullOuVazio(conceitoMin1)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.conceito.minimo.nulo","1","1"));
            }
        }
        if (!Validacoes.ehNullOuVazio(conceitoMinEx) && Validacoes.ehNullOuVazio(conceitoMin1)) { 
            throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceitoex.preenchido.conceito.minimo.nulo","1","1"));
        }
        // Level 2 is rejected while any part of level 1 is empty, even if level 2 itself is
        // complete.
        if (!Validacoes.ehNullOuVazio(formulaCa2) || !Validacoes.ehNullOuVazio(formulaMf2)) {
            if (Validacoes.ehNullOuVazio(formulaMf1) || Validacoes.ehNullOuVazio(formulaCa1) || Validacoes.ehNullOuVazio(conceitoMin1)) { 
                throw new LyceumException(MensagemLyceum.get("donline.notas.criterio.avaliacao.preencher.formulaUm.antes.formulaDois"));
            } else if (Validacoes.ehNullOuVazio(conceitoMinEx)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres","1","2"));
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaCa2)) {
            if (Validacoes.ehNullOuVazio(formulaMf2)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.media.nula","2","2"));
            } else if (Validacoes.ehNullOuVazio(conceitoMin2)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.conceito.minimo.nulo","2","2"));
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaMf2)) {
            if (Validacoes.ehNullOuVazio(formulaCa2)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.aprovacao.nula","2","2"));
            } else if (Validacoes.ehNullOuVazio(conceitoMin2)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.conceito.minimo.nulo","2","2"));
            }
        }
        if (!Validacoes.ehNullOuVazio(conceitoMinEx2) && Validacoes.ehNullOuVazio(conceitoMin1)) { 
            throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceitoex.preenchido.conceito.minimo.nulo","2","2"));
        }
        // Each branch in this chain raises only one message. When both exam minimums are empty,
        // the combined "1 e 2" message is raised instead of two separate ones.
        if (!Validacoes.ehNullOuVazio(formulaCa3) || !Validacoes.ehNullOuVazio(formulaMf3)) {
            if (Validacoes.ehNullOuVazio(formulaMf1) || Validacoes.ehNullOuVazio(formulaCa1) || Validacoes.ehNullOuVazio(conceitoMin1)
                    || Validacoes.ehNullOuVazio(formulaMf2) || Validacoes.ehNullOuVazio(formulaCa2) || Validacoes.ehNullOuVazio(conceitoMin2)) {
                throw new LyceumException(MensagemLyceum.get("donline.notas.criterio.avaliacao.preencher.formulaUm.formulaDois.antes.formulaTres"));
            } else if (Validacoes.ehNullOuVazio(conceitoMinEx) && Validacoes.ehNullOuVazio(conceitoMinEx2)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres","1 e 2","3"));
            } else if (Validacoes.ehNullOuVazio(conceitoMinEx)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres","1","3"));
            } else if (Validacoes.ehNullOuVazio(conceitoMinEx2)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres","2","3"));
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaCa3)) {
            if (Validacoes.ehNullOuVazio(formulaMf3)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.media.nula","3","3"));
            } else if (Validacoes.ehNullOuVazio(conceitoMin3)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.conceito.minimo.nulo","3","3"));
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaMf3)) {
            if (Validacoes.ehNullOuVazio(formulaCa3)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.aprovacao.nula","3","3"));
            } else if (Validacoes.ehNullOuVazio(conceitoMin3)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.conceito.minimo.nulo","3","3"));
            }
        }

        // Validação se a fórmula está válida
        if (!Validacoes.ehNullOuVazio(formulaMf1)) {
            // Only LyceumException is rewrapped with a prefix naming which of the six formulas
            // failed. Other exceptions propagate without that prefix.
            try {
                ParserFormulaAritmetica.validaFormula(formulaMf1);
                this.validarProvasNaFormulaDaGradeSerie(gradeId, null, formulaMf1);
            }
            catch (LyceumException e) {
                throw new LyceumException(new StringBuilder("F\u00f3rmula Media Final 1: ").append(e.getMessage()).toString());
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaCa1)) {
            try {
                ParserFormulaAritmetica.validaFormula(formulaCa1);
                this.validarProvasNaFormulaDaGradeSerie(gradeId, null, formulaCa1);
            }
            catch (LyceumException e) {
                throw new LyceumException(new StringBuilder("F\u00f3rmula Aprova\u00e7\u00e3o 1: ").append(e.getMessage()).toString());
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaMf2)) {
            try {
                ParserFormulaAritmetica.validaFormula(formulaMf2);
                this.validarProvasNaFormulaDaGradeSerie(gradeId, null, formulaMf2);
            }
            catch (LyceumException e) {
                throw new LyceumException(new StringBuilder("F\u00f3rmula Media Final 2: ").append(e.getMessage()).toString());
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaCa2)) {
            try {
                ParserFormulaAritmetica.validaFormula(formulaCa2);
                this.validarProvasNaFormulaDaGradeSerie(gradeId, null, formulaCa2);
            }
            catch (LyceumException e) {
                throw new LyceumException(new StringBuilder("F\u00f3rmula Aprova\u00e7\u00e3o 2: ").append(e.getMessage()).toString());
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaMf3)) {
            try {
                ParserFormulaAritmetica.validaFormula(formulaMf3);
                this.validarProvasNaFormulaDaGradeSerie(gradeId, null, formulaMf3);
            }
            catch (LyceumException e) {
                throw new LyceumException(new StringBuilder("F\u00f3rmula Media Final 3: ").append(e.getMessage()).toString());
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaCa3)) {
            try {
                ParserFormulaAritmetica.validaFormula(formulaCa3);
                this.validarProvasNaFormulaDaGradeSerie(gradeId, null, formulaCa3);
            }
            catch (LyceumException e) {
                throw new LyceumException(new StringBuilder("F\u00f3rmula Aprova\u00e7\u00e3o 3: ").append(e.getMessage()).toString());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public void copiarCriteriosAvaliacaoFrequenciasProvasDaTurmaSerieParaTurmaDisciplina(Long gradeId, Short ano,
                                                                                         Byte periodo, String codDisciplina, String codTurma) {
        // Criteria, then tests, then frequencies are copied from the grade to the class
        // discipline, all inside this one transactional call.
        servicoGradeSerieDAO.copiarCriteriosAvaliacaoDaGradeSerieNaTurmaDisciplina(gradeId, ano, periodo, codDisciplina, codTurma);
        servicoGradeProvaDAO.copiarGradeProvaNaProvaDaTurmaDisciplina(gradeId, ano, periodo, codDisciplina, codTurma);
        servicoGradeFreqDAO.copiarGradeFreqNaFreqDaTurmaDisciplina(gradeId, ano, periodo, codDisciplina, codTurma);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public void manterNotasECalcularAgregadas(List<DataMap> listaNotasMap) {
    	// A null or empty list is rejected before any grade is touched.
    	Validacoes.validarObjetoNuloOuVazio(listaNotasMap, "aonline.infoPessoais.nota.manutencao.dados.nao.informados");
    	LyceumException lyceumException = new LyceumException();
    	
        for (DataMap notaMap : listaNotasMap) {
        	Ly_nota nota = new Ly_nota();
        	ConversorMapEntidade.mapParaEntidade(notaMap, nota);
        	String codProva = nota.getProva();
        	String codAluno = nota.getAluno();
        	Short ano = nota.getAno();
        	Byte periodo = nota.getSemestre();
        	String codDisciplina = nota.getDisciplina();
        	String codTurma = nota.getTurma();
        	String situacaoMatriculado = notaMap.getString("situacaoMatriculado");
        	
        	try {
        		// Only a null concept deletes the grade. An empty string is kept and stored as a
        		// non-attendance.
        		if (nota.getConceito() == null) {
        			/*
        			 * Se campo conceito nulo   =>  Excluir nota do aluno
        			 */
        			this.removerNota(ano, periodo, codDisciplina, codTurma, codProva, codAluno);
        			// Skips the aggregate recalculation for deleted grades.
        			continue;
        		}
        		
        		// An explicit compareceu value from the caller is never overridden.
        		if (nota.getCompareceu() == null) {
        			/*
        			 * Se conceito preenchido e compareceu é nulo  =>  SIM
        			 * Se conceito vazio e compareceu é nulo  =>  NAO
        			 */
        			if (Validacoes.ehNullOuVazio(nota.getConceito())) {
        				// Concept is non-null here, so this branch is reached only for an empty
        				// concept.
        				nota.setCompareceu("N");
        			} else {
        				nota.setCompareceu("S");
        			}
        		}
        		
        		// preencher data com a data corrente se for nula
        		if (nota.getData() == null) {
        			nota.setData(this.servicoData.getDataHoraCorrenteDate());
        		}
        		
        		// Altera a nota se já existir, senão cadastra
        		if (this.repositorio.existeId(new Ly_notaId(codAluno, codDisciplina, codTurma, ano, periodo, codProva), Ly_nota.class)) {
        			this.alterarNota(notaMap);
        		} else {
        			this.cadastrarNota(nota);
        		}
        		
        		/*
        		 *  Calcula as provas agregadas da turma de disciplina, para cada aluno
        		 */
        		
        		// Se nulo, atribuir situacao matriculado
        		if (Validacoes.ehNullOuVazio(situacaoMatriculado)) {
        			// Defaults the enrollment-situation filter to "S" when the caller sent none.
        			situacaoMatriculado = "S";
        		}
        		
        		// Each row supplies PROVA, ALUNO, ANO, SEMESTRE, DISCIPLINA, TURMA, FORMULA and
        		// ORDEM for one aggregated test.
        		List<DataMap> provasComFormulas = this.listaDadosProvaNotasAgregaMatriculadasTurma(codAluno, codDisciplina, codTurma, ano,
					periodo, situacaoMatriculado);
        		for (DataMap MapProvaComFormula : provasComFormulas) {
        			String resultado = null;
        			
        			String codProvaAux = MapProvaComFormula.getString("PROVA");
        			String codAlunoAux = MapProvaComFormula.getString("ALUNO");
        			Short anoAux = MapProvaComFormula.getShort("ANO");
        			Byte periodoAux = MapProvaComFormula.getByte("SEMESTRE");
        			String codDisciplinaAux = MapProvaComFormula.getString("DISCIPLINA");
        			String codTurmaAux = MapProvaComFormula.getString("TURMA");
        			String codFormulaAux = MapProvaComFormula.getString("FORMULA");
        			Short codOrdemAux = MapProvaComFormula.getShort("ORDEM");
        			Long codFormularioAux = null;
        			// Every computed aggregate is stamped with the current time, attendance 'S'
        			// and no formulario.
        			Date codDataAux = this.servicoData.getDataHoraCorrenteDate();
        			Character codCompareceuAux = 'S';
        			
        			// Configuration is fetched per row because each row carries its own
        			// discipline.
        			ConfiguracaoNotaDisciplinaTD configNotaDisciplinaTD = this.obterConfiguracaoNotaDisciplina(codDisciplinaAux);
        			obterConfigsProva(codTurmaAux, codDisciplinaAux, codProvaAux, anoAux, periodoAux);
    
        			// With a grade group, decimal places are unboxed without a null check. A null
        			// value raises inside the try and the row is skipped.
        			if (!Validacoes.ehNullOuVazio(configNotaDisciplinaTD.getGrupoNota())) {
        				try {
        					resultado = this.calculaProvaAgregada(codProvaAux, codFormulaAux, codAlunoAux, codDisciplinaAux, codTurmaAux,
        							anoAux, periodoAux, null, true, configNotaDisciplinaTD.getTruncaMedia(),
        							new Short(configNotaDisciplinaTD.getCasasDecimaisNota().shortValue()));
        				} catch (Exception e) {
        					// Any failure computing this aggregate skips only this row. The
        					// remaining aggregated tests are still processed, and no message is
        					// collected.
        					continue;
        				}
        			} else {
        				try {
        					resultado = this.calculaProvaAgregada(codProvaAux, codFormulaAux, codAlunoAux, codDisciplinaAux, codTurmaAux,
        							anoAux, periodoAux, null, false, configNotaDisciplinaTD.getTruncaMedia(),
        							configNotaDisciplinaTD.getCasasDecimaisNota() == null ? null : Short.valueOf(configNotaDisciplinaTD
        									.getCasasDecimaisNota().shortValue()));
        				} catch (Exception e) {
        					continue;
        				}
        			}
    
        			// A null or empty result leaves any stored value for this aggregated test
        			// unchanged.
        			if (!Validacoes.ehNullOuVazio(resultado)) {
        				DataMap notaMapAux = new DataMap();
        				notaMapAux.put("aluno", codAlunoAux);
        				notaMapAux.put("disciplina", codDisciplinaAux);
        				notaMapAux.put("turma", codTurmaAux);
        				notaMapAux.put("ano", anoAux);
        				notaMapAux.put("semestre", periodoAux);
        				notaMapAux.put("prova", codProvaAux);
        				notaMapAux.put("conceito", resultado);
        				notaMapAux.put("ordem", codOrdemAux);
        				notaMapAux.put("formulario", codFormularioAux);
        				notaMapAux.put("data", codDataAux);
        				notaMapAux.put("compareceu", codCompareceuAux);
    
        				// Same insert-or-update rule as for the submitted grade, keyed by student,
        				// discipline, class, year, semester and test.
        				if (this.repositorio
        						.existeId(new Ly_notaId(codAlunoAux, codDisciplinaAux, codTurmaAux, anoAux, periodoAux, codProvaAux),
        								Ly_nota.class)) {
        					this.alterarNota(notaMapAux);
        				} else {
        					Ly_nota notaAux = new Ly_nota();
        		        	ConversorMapEntidade.mapParaEntidade(notaMapAux, notaAux);
        					this.cadastrarNota(notaAux);
        				}
        			}
        		}
    		} catch (LyceumException e) {
    			// The message of the first LyceumException for this grade is collected and passed
    			// to lancarLyceumException. Nothing further runs for this grade.
    			lyceumException.addMessage(e.getMessage());
    			Validacoes.lancarLyceumException(lyceumException);
    		}
        }
    }

	/**
	 * The whole list runs in one transaction. A validation exception from any entry can roll back
	 * notes already written for earlier entries.
	 */
	@Override
	@Transactional
	public void CalcularNotasAgregadas(List<DataMap> listaNotasMap) {

		// A null or empty list is rejected before anything is read.
		Validacoes.validarObjetoNuloOuVazio(listaNotasMap, "aonline.infoPessoais.nota.manutencao.dados.nao.informados");

		LyceumException erros = new LyceumException();

		for (DataMap notaMap : listaNotasMap) {

			// Each input map selects its own set of (aluno, prova) rows and is processed
			// independently.
			List<DataMap> provasParaCalcularNotasAgregadas = this.ObterProvasParaCalculoNotasAgregadas(
					notaMap.getString("CodigoUnidadeResponsavel"),
					notaMap.getShort("Ano"),
					notaMap.getByte("Periodo"),
					notaMap.getString("FlagIncluiInativos"),
					notaMap.getString("FlagTurmaEspecial"),
					notaMap.getByte("SubPeriodo"),
					notaMap.getString("CodigoCurso"),
					notaMap.getString("CodigoTurno"),
					notaMap.getString("CodigoDisciplina"),
					notaMap.getString("CodigoTurma"),
					notaMap.getString("CodigoDocente"),
					notaMap.getString("FlagRecalcula"),
					notaMap.getByte("CodigoSerie"),
					notaMap.getString("CodigoProva"),
					notaMap.getString("CodigoModalidadeCurso"));

			String sDiscAnt = "";
			String sTurAnt = "";
			String sProvaAnt = "";
			String sAlunoAnt = "";

			String sDisciplina;
			String sTurma;
			Short sAno;
			Byte sPeriodo;
			String sAluno;
			String sProva;
			String sResultadoNulo;
			Short codOrdem;

			Boolean bErro = false;
			Boolean bProximoAluno = false;
			Boolean bAtualizaTurmaNivel0 = true;
			Boolean bVerificaProva = false;

			String sRecalcula = notaMap.getString("FlagRecalcula");

			// This value is never changed in this method, so the discipline lookup below depends
			// only on a discipline change.
			String sCopia = "S";

			for (DataMap mapa : provasParaCalcularNotasAgregadas) {

				sDisciplina = mapa.getString("DISCIPLINA");
				sTurma = mapa.getString("TURMA");
				sAno = mapa.getShort("ANO");
				sPeriodo = mapa.getByte("SEMESTRE");
				sAluno = mapa.getString("ALUNO");
				sProva = mapa.getString("PROVA");
				sResultadoNulo = mapa.getString("RESULT_NULO");
				codOrdem = mapa.getShort("ORDEM");

				sAno.shortValue();
				sPeriodo.byteValue();

				// sReplica goes back to "N" on every row, so the subturma copy below runs only on
				// a row that starts a new discipline. A turma change inside the same discipline
				// never copies.
				String sReplica = "N";
				String resultado = null;

				// Group changes are detected row to row, so they depend on the ORDER BY
				// DISCIPLINA, TURMA, ALUNO, ORDEM, PROVA of the provas query. A new group clears
				// the skip flag set by a failed calculation.
				if (sDiscAnt != sDisciplina || sTurAnt != sTurma || sAlunoAnt != sAluno) {
					bProximoAluno = false;
				} 
				
				if (!sCopia.equals("N") && sDiscAnt != sDisciplina) {
						
					Map<String,Object> parsAux = new HashMap<String,Object>();
					parsAux.put("sDisciplina", sDisciplina);
					
					sReplica = (String) repositorio.buscaPrimeiroCampoSql("select COPIA_NOTA_SUBTURMA"
							+ " from ly_disciplina where disciplina = :sDisciplina and tipo is not null", parsAux);

					// A missing or empty COPIA_NOTA_SUBTURMA counts as "N".
					sReplica = Validacoes.ehNullOuVazio(sReplica) ? "N" : sReplica;
					
					String s = "";

				}

				// recupera a turma principal a partir da matrícula

				if (sDiscAnt != sDisciplina || sTurAnt != sTurma) {

					if (sReplica.equals("S") && sCopia.equals("S")) {

						Map<String,Object> parsAux2 = new HashMap<String,Object>();
						parsAux2.put("sDisciplina", sDisciplina);
						parsAux2.put("sAno", sAno);
						parsAux2.put("sPeriodo", sPeriodo);
						parsAux2.put("sTurma", sTurma);

						// The query filters on the same turma it returns, so the result is sTurma
						// when any matrícula matches and null otherwise. A null result skips the
						// subturma copy.
						String sTurmaPrincipal = (String) repositorio.buscaPrimeiroCampoSql(" Select distinct turma from ly_matricula " +
																			 " WHERE \tdisciplina = :sDisciplina " +
																			 "\t\t\tAND ano =  :sAno " +
																			 "\t\t\tAND semestre =  :sPeriodo " +
																			 "\t\t\tAND turma =  :sTurma ", parsAux2);

						if (!Validacoes.ehNullOuVazio(sTurmaPrincipal)) {
							
							List<DataMap> listaNotasSubTurma1Map = this.obtemMatrSubTurma(sAno, sPeriodo, sDisciplina, sTurmaPrincipal, "1", null);
							
							if (listaNotasSubTurma1Map != null && !listaNotasSubTurma1Map.isEmpty()) {

								// The subturma code is taken from the first row and used for every
								// row of the list.
								String codSubTurma1 = listaNotasSubTurma1Map.get(0).getString("subturma1");

								 atualizaProvaNivel0(sAno, sPeriodo, sDisciplina, codSubTurma1, sTurmaPrincipal);

								for (DataMap notaSubTurma1Map : listaNotasSubTurma1Map) {
									
									Ly_nota notaSubTurma1 = new Ly_nota();

									notaSubTurma1.setAluno(notaSubTurma1Map.getString("aluno"));
									notaSubTurma1.setAno(sAno);
									notaSubTurma1.setSemestre(sPeriodo);
									notaSubTurma1.setDisciplina(sDisciplina);
									notaSubTurma1.setTurma(codSubTurma1);
									notaSubTurma1.setCompareceu(notaSubTurma1Map.getString("compareceu"));
									notaSubTurma1.setConceito(notaSubTurma1Map.getString("conceito"));
									notaSubTurma1.setData(notaSubTurma1Map.getDate("data"));
									notaSubTurma1.setFormulario(notaSubTurma1Map.getLong("formulario"));
									notaSubTurma1.setOrdem(notaSubTurma1Map.getShort("ordem"));

									atualizaTurmaNivel0(notaSubTurma1, sTurmaPrincipal);
								}
							}
							
							List<DataMap> listaNotasSubTurma2Map = this.obtemMatrSubTurma(sAno, sPeriodo, sDisciplina, sTurmaPrincipal, "2", null);
							
							if (listaNotasSubTurma2Map != null && !listaNotasSubTurma2Map.isEmpty()) {

								String codSubTurma2 = listaNotasSubTurma2Map.get(0).getString("subturma2");
								
								atualizaProvaNivel0(sAno, sPeriodo, sDisciplina, codSubTurma2, sTurmaPrincipal);
								
								for (DataMap notaSubTurma2Map : listaNotasSubTurma2Map) {
									
									Ly_nota notaSubTurma2 = new Ly_nota();

									notaSubTurma2.setAluno(notaSubTurma2Map.getString("aluno"));
									notaSubTurma2.setAno(sAno);
									notaSubTurma2.setSemestre(sPeriodo);
									notaSubTurma2.setDisciplina(sDisciplina);
									notaSubTurma2.setTurma(codSubTurma2);
									notaSubTurma2.setCompareceu(notaSubTurma2Map.getString("compareceu"));
									notaSubTurma2.setConceito(notaSubTurma2Map.getString("conceito"));
									notaSubTurma2.setData(notaSubTurma2Map.getDate("data"));
									notaSubTurma2.setFormulario(notaSubTurma2Map.getLong("formulario"));
									notaSubTurma2.setOrdem(notaSubTurma2Map.getShort("ordem"));

									atualizaTurmaNivel0(notaSubTurma2, sTurmaPrincipal);
								}
							}
						}
					}
					
					// This check runs once per discipline/turma change. bVerificaProva is then
					// reused for the following rows of the same turma.
					if (!bProximoAluno || sDiscAnt != sDisciplina || sTurAnt != sTurma) {
						
						Map<String,Object> parsAux3 = new HashMap<String,Object>();
						parsAux3.put("sDisciplina", sDisciplina);
						parsAux3.put("sAno", sAno);
						parsAux3.put("sPeriodo", sPeriodo);
						parsAux3.put("sTurma", sTurma);
						
						String sVerificaProva = (String) repositorio
								.buscaPrimeiroCampoSql(" SELECT distinct 'S' FROM LY_NOTA " +
										" WHERE DISCIPLINA = :sDisciplina " + 
										" \t\tAND TURMA = :sTurma " +
										"\t\tAND ANO = :sAno " +
										" \t\tAND SEMESTRE = :sPeriodo", parsAux3);
						
						bVerificaProva = "S".equals(sVerificaProva);									
					}
				}

				// A row is calculated only on its first visit for this discipline, turma and
				// student, or after a reset, and only if LY_NOTA already holds notes for the turma
				// or the prova's RESULT_NULO is not "N". RESULT_NULO is read only when
				// bVerificaProva is false, so it must not be null then.
				if ((!bProximoAluno || sDiscAnt != sDisciplina || sTurAnt != sTurma || sAlunoAnt != sAluno) &&
						(bVerificaProva || !sResultadoNulo.equals("N"))) {
				
					Boolean bNotaCalculada = false;
					
					List<DataMap> NotaCalculada = this.ListaNotasCalculadas(sAluno, sDisciplina, sTurma, sAno, sPeriodo, sProva);
					
					if (!Validacoes.ehNullOuVazio(NotaCalculada)) {

						for (DataMap NCalculada : NotaCalculada) {
							
							if (!Validacoes.ehNullOuVazio(NCalculada.getString("CONCEITO"))) {
								bNotaCalculada = true;
							}						
						}
					}

					// Existing notes count as calculated only if at least one has a non-empty
					// CONCEITO. They are overwritten only when FlagRecalcula is "S". sRecalcula is
					// read only in that case, so it must then be non-null.
					if (!bNotaCalculada || sRecalcula.equals("S")) {

						String sFormulas = mapa.getString("FORMULA");

						// obtém a configuração de nota da disciplina

						ConfiguracaoNotaDisciplinaTD configNotaDisciplinaTD = this.obterConfiguracaoNotaDisciplina(sDisciplina);

						obterConfigsProva(sTurma, sDisciplina, sProva, sAno, sPeriodo);

						// calcula a nota agregada do aluno pela fórmula da prova,
						// conforme a disciplina tenha ou não grupo de nota
						if (!Validacoes.ehNullOuVazio(configNotaDisciplinaTD.getGrupoNota())) {

							try {
								
								// This branch has no null guard, so a discipline with a grupo de
								// nota must have casas decimais set. The else branch passes null
								// instead.
								resultado = calculaProvaAgregada(sProva, sFormulas, sAluno, sDisciplina, sTurma, sAno, sPeriodo, null, true, configNotaDisciplinaTD.getTruncaMedia(),
										new Short(configNotaDisciplinaTD.getCasasDecimaisNota().shortValue()));

							} catch (Exception e) {
																
								// A failed calculation is not rethrown. resultado stays null, so a
								// note is still written with conceito null and compareceu "N".
								// bProximoAluno then skips this student's remaining provas in the
								// group.
								bErro = true;
								
								bProximoAluno = true;
							
							}

						} else {

							try {
								
								resultado = calculaProvaAgregada(sProva, sFormulas, sAluno, sDisciplina, sTurma, sAno, sPeriodo, null, false, configNotaDisciplinaTD.getTruncaMedia(),
										configNotaDisciplinaTD.getCasasDecimaisNota() == null ? null : 	Short.valueOf(configNotaDisciplinaTD.getCasasDecimaisNota().shortValue()));

							} catch (Exception e) {
								
								bErro = true;
								
								bProximoAluno = true;
							}
						}

						// Grava registro de nota agregada na tabela LY_NOTA
										
						DataMap notaMapAux = new DataMap();
						notaMapAux.put("aluno", sAluno);
						notaMapAux.put("disciplina",sDisciplina);
						notaMapAux.put("turma", sTurma);
						notaMapAux.put("ano", sAno); 
						notaMapAux.put("semestre", sPeriodo);
						notaMapAux.put("prova", sProva);
						// A calculation result of "NULL" is stored as a null conceito, but
						// compareceu still uses the raw text. For example, "NULL" gives conceito
						// null and compareceu "S", while null gives conceito null and compareceu
						// "N".
						notaMapAux.put("conceito", "NULL".equals(resultado) ? null : resultado);
						notaMapAux.put("ordem", codOrdem);
						notaMapAux.put("formulario", null);
						notaMapAux.put("data", servicoData.getDataHoraCorrenteDate());
						notaMapAux.put("compareceu", !Validacoes.ehNullOuVazio(resultado) ? "S" : "N");
						
										
						// This updates when any LY_NOTA row exists for the student and prova, even
						// one with an empty conceito, and inserts otherwise.
						if (!Validacoes.ehNullOuVazio(NotaCalculada))
							alterarNota(notaMapAux);
						else {
							
							Ly_nota notaAux = new Ly_nota();
							ConversorMapEntidade.mapParaEntidade(notaMapAux, notaAux);
							cadastrarNota(notaAux);
							
						}
					}
				}
				
				sDiscAnt = sDisciplina;
				sTurAnt = sTurma;
				sProvaAnt = sProva;
				sAlunoAnt = sAluno;
			}
		}
	}

	/**
	 * Monta a lista de provas que terão suas notas calculadas
	 */
	private List<DataMap> ObterProvasParaCalculoNotasAgregadas(

			String CodigoUnidadeResponsavel,
			Short ano, 
			Byte semestre, 
			String FlagIncluiInativos, 
			String FlagTurmaEspecial, 
			Byte subperiodo, 
			String CodigoCurso, 
			String CodigoTurno, 
			String codDisciplina, 
			String codTurma, 
			String CodigoDocente, 
			String FlagRecalcula, 
			Byte CodigoSerie, 
			String CodigoProva, 
			String CodigoModalidadeCurso) {

		Validacoes.validarCampoObrigatorio(CodigoUnidadeResponsavel, "Código da Unidade Responsável");

		Validacoes.validarCampoObrigatorio(ano, "Ano");

		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("CodigoUnidadeResponsavel", CodigoUnidadeResponsavel);
		pars.put("ano", ano);
		pars.put("semestre", semestre);

		// DISTINCT with M.ALUNO yields one row per student and prova. Provas with a blank or null
		// FORMULA are never returned.
		StringBuilder consulta = new StringBuilder(" SELECT DISTINCT M.ALUNO, P.ANO, P.SEMESTRE, P.TURMA, P.PROVA, P.DISCIPLINA, P.FORMULA, P.ORDEM, P.RESULT_NULO " +
												   " FROM LY_PROVA P, LY_ALUNO A, LY_MATRICULA M, LY_CURSO C, LY_FACULDADE F, LY_TURMA T " +
												   " WHERE \tA.CURSO = C.CURSO AND C.FACULDADE = F.FACULDADE AND A.ALUNO = M.ALUNO AND P.DISCIPLINA = M.DISCIPLINA " +
												   " \t\t\tAND P.ANO = M.ANO AND P.SEMESTRE = M.SEMESTRE AND P.DISCIPLINA = T.DISCIPLINA AND P.TURMA = T.TURMA " +
												   " \t\t\tAND P.ANO = T.ANO AND P.SEMESTRE = T.SEMESTRE " +
												   " \t\t\tAND P.FORMULA IS NOT NULL AND LTRIM(LTRIM(P.FORMULA)) <> ''" +
												   "\t\t\tAND F.FACULDADE = :CodigoUnidadeResponsavel " +
												   "\t\t\tAND P.ANO = :ano " +
												   " \t\t\tAND P.SEMESTRE = :semestre ");

		// Each optional filter is added only when its value is non-empty. Otherwise it places no
		// restriction.
		if (!Validacoes.ehNullOuVazio(FlagTurmaEspecial)) {
			consulta.append(" AND T.ESPECIAL = :FlagTurmaEspecial ");
			pars.put("FlagTurmaEspecial", FlagTurmaEspecial);
		}

		if (!Validacoes.ehNullOuVazio(subperiodo)) {
			consulta.append(" AND P.SUBPERIODO = :subperiodo ");
			pars.put("subperiodo", subperiodo);
		}

		if (!Validacoes.ehNullOuVazio(CodigoCurso)) {
			consulta.append(" AND A.CURSO = :CodigoCurso ");
			pars.put("CodigoCurso", CodigoCurso);
		}

		if (!Validacoes.ehNullOuVazio(CodigoTurno)) {
			consulta.append(" AND A.TURNO = :CodigoTurno ");
			pars.put("CodigoTurno", CodigoTurno);
		}

		if (!Validacoes.ehNullOuVazio(codDisciplina)) {
			consulta.append(" AND P.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
		}

		if (!Validacoes.ehNullOuVazio(codTurma)) {
			consulta.append(" AND P.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
		}

		if (!Validacoes.ehNullOuVazio(CodigoDocente)) {
			consulta.append(" AND C.NUM_FUNC = :CodigoDocente ");
			pars.put("CodigoDocente", CodigoDocente);
		}

		if (!Validacoes.ehNullOuVazio(CodigoSerie)) {
			consulta.append(" AND A.SERIE = :CodigoSerie ");
			pars.put("CodigoSerie", CodigoSerie);
		}

		if (!Validacoes.ehNullOuVazio(CodigoProva)) {
			consulta.append(" AND P.PROVA = :CodigoProva ");
			pars.put("CodigoProva", CodigoProva);
		}

		if (!Validacoes.ehNullOuVazio(CodigoModalidadeCurso)) {
			consulta.append(" AND C.MODALIDADE = :CodigoModalidadeCurso ");
			pars.put("CodigoModalidadeCurso", CodigoModalidadeCurso);
		}

		// FlagIncluiInativos must be non-null. "N" keeps only 'Matriculado'. Any other value also
		// includes 'Trancado' and 'Cancelado'.
		if (FlagIncluiInativos.equals("N")) {

			// When a turma is given, students whose SUBTURMA1 or SUBTURMA2 is that turma are also
			// included. Without a turma, only the main TURMA matches.
			if (!Validacoes.ehNullOuVazio(codTurma)) {
				consulta.append(" AND M.SIT_MATRICULA = 'Matriculado' " + 
									"\tAND (P.TURMA = M.TURMA OR P.TURMA = M.SUBTURMA1 OR P.TURMA = M.SUBTURMA2) " +
									"\tORDER BY P.DISCIPLINA, P.TURMA, M.ALUNO, P.ORDEM, P.PROVA ");
			} else {
				consulta.append(" AND P.TURMA = M.TURMA AND M.SIT_MATRICULA = 'Matriculado' " + 
								"\tORDER BY P.DISCIPLINA, P.TURMA, M.ALUNO, P.ORDEM, P.PROVA  ");
			}

		} else {

			if (!Validacoes.ehNullOuVazio(codTurma)) {

					consulta.append(" AND (M.SIT_MATRICULA = 'Matriculado' " + 
										"\tOR M.SIT_MATRICULA = 'Trancado' " + 
										"\tOR M.SIT_MATRICULA = 'Cancelado') " + 
									"\tAND (P.TURMA = M.TURMA OR P.TURMA = M.SUBTURMA1 OR P.TURMA = M.SUBTURMA2) " +
									"\tORDER BY P.DISCIPLINA, P.TURMA, M.ALUNO, P.ORDEM, P.PROVA  ");
			} else {
				consulta.append(" AND P.TURMA = M.TURMA " + 
								"AND (M.SIT_MATRICULA = 'Matriculado' OR M.SIT_MATRICULA = 'Trancado' OR M.SIT_MATRICULA = 'Cancelado') " + 
								"ORDER BY P.DISCIPLINA, P.TURMA, M.ALUNO, P.ORDEM, P.PROVA  ");
			}
		}
		
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}
	
	
	
	/**
	 * Returns the existing LY_NOTA rows for one student and prova. Every key is mandatory and is
	 * validated before querying.
	 */
	private List<DataMap> ListaNotasCalculadas(
			String codAluno,
			String codDisciplina, 
			String codTurma, 
			Short ano,
			Byte semestre,
			String prova) {
		
			Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
	
			Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
	
			Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
	
			Validacoes.validarCampoObrigatorio(ano, "Ano");
	
			Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
			Validacoes.validarCampoObrigatorio(prova, "Prova");
		
			String listaAlunosNotas =   
					" SELECT ALUNO,DISCIPLINA,TURMA,ANO,SEMESTRE,PROVA,CONCEITO,ORDEM,FORMULARIO,DATA,COMPARECEU" +
					" FROM LY_NOTA " + 
					" WHERE \tALUNO = :codAluno " + 
					" \t\tAND DISCIPLINA = :codDisciplina " + 
					" \t\tAND TURMA = :codTurma          AND ANO = :ano          AND SEMESTRE = :semestre " +
					" \t\tAND PROVA = :prova ";
			
			Map<String, Object> parametros = new HashMap<String, Object>();
			
			parametros.put("codAluno",codAluno);
			parametros.put("codDisciplina",codDisciplina);
			parametros.put("codTurma" , codTurma);		
			parametros.put("ano", ano);
			parametros.put("semestre", semestre);
			parametros.put("prova", prova);
	
		return repositorio.buscarSqlMap(listaAlunosNotas, parametros);			
	}
    
    @Override
    public List<DataMap> listaDadosProvaNotasAgregaMatriculadasTurma(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, String situacaoMatriculado) {
	Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
	Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
	Validacoes.validarCampoObrigatorio(ano, "Ano");
	Validacoes.validarCampoObrigatorio(semestre, "Semestre");

	
	// One row per prova with a non-blank formula that the student takes in this turma, year and
	// semester. DISTINCT collapses the repeats the join to LY_ALUNO, LY_CURSO and LY_FACULDADE can
	// produce.
	String listaAlunosNotas = " SELECT DISTINCT M.ALUNO ALUNO, P.ANO ANO, P.SEMESTRE SEMESTRE, P.TURMA TURMA, P.PROVA PROVA, " + 
		"         P.DISCIPLINA DISCIPLINA, P.FORMULA FORMULA, P.ORDEM ORDEM, P.RESULT_NULO RESULT_NULO " +
		" FROM LY_PROVA P, LY_ALUNO A, LY_MATRICULA M, LY_CURSO C, LY_FACULDADE F, LY_TURMA T " +
		" WHERE  " + 
		"  A.CURSO = C.CURSO AND C.FACULDADE = F.FACULDADE AND A.ALUNO = M.ALUNO AND P.DISCIPLINA = M.DISCIPLINA " +
		"      AND P.ANO = M.ANO AND P.SEMESTRE = M.SEMESTRE AND P.DISCIPLINA = T.DISCIPLINA AND P.TURMA = T.TURMA " +    
		"      AND P.ANO = T.ANO AND P.SEMESTRE = T.SEMESTRE " +
		"      AND P.FORMULA IS NOT NULL AND LTRIM(LTRIM(P.FORMULA)) <> '' " +
		"      AND P.ANO = :ano " +
		"      AND P.SEMESTRE = :semestre " +
		"      AND P.DISCIPLINA = :codDisciplina " +
		"      AND P.TURMA = :codTurma " +
		"      AND M.ALUNO = :codAluno " +
		"          AND P.TURMA = M.TURMA ";
	// Only "S", in any case, limits the rows to 'Matriculado' enrolments. A null or any other
	// value returns enrolments in every situation.
	if(situacaoMatriculado!=null && situacaoMatriculado.equalsIgnoreCase("S")){
	    listaAlunosNotas += " AND M.SIT_MATRICULA = 'Matriculado' ";
	}
	
	// ORDER BY must stay the last clause, so the optional filter above has to be appended before
	// it.
	listaAlunosNotas += " AND (P.TURMA = M.TURMA OR P.TURMA = M.SUBTURMA1 OR P.TURMA = M.SUBTURMA2) " +
	"ORDER BY P.DISCIPLINA, P.TURMA, M.ALUNO, P.ORDEM, P.PROVA ";
	
	
		
	// The keys must match the :named placeholders in the SQL exactly.
	Map<String, Object> parametros = new HashMap<>();
	parametros.put("codAluno", codAluno);
	parametros.put("codDisciplina", codDisciplina);
	parametros.put("codTurma", codTurma);
	parametros.put("ano", ano);
	parametros.put("semestre", semestre);
	
	return repositorio.buscarSqlMap(listaAlunosNotas, parametros);

    }
    
    /**
     * TRUE when at least one 'Matriculado' enrolment in the turma has the given prova with a
     * formula. Unlike the listing above, a blank formula still counts here.
     */
    public Boolean existeMatriculaNaTurmaAluno(String codProva, String codTurma, String codDisciplina, Short ano, Byte semestre) {

	Boolean ret = Boolean.FALSE;
	Validacoes.validarCampoObrigatorio(codProva, "Código da Prova");
	Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
	Validacoes.validarCampoObrigatorio(ano, "Ano");
	Validacoes.validarCampoObrigatorio(semestre, "Semestre");
	// SELECT DISTINCT 1 yields at most one row, which is what the unique-result lookup below
	// needs.
	String obtemGrupoNota = " SELECT DISTINCT 1 " + 
	" FROM LY_PROVA P, LY_ALUNO A, LY_MATRICULA M, LY_CURSO C, LY_FACULDADE F, LY_TURMA T " + 
	" WHERE" + 
	"	A.CURSO = C.CURSO AND C.FACULDADE = F.FACULDADE AND A.ALUNO = M.ALUNO AND P.DISCIPLINA = M.DISCIPLINA " + 
	"  		AND P.ANO = M.ANO AND P.SEMESTRE = M.SEMESTRE AND P.DISCIPLINA = T.DISCIPLINA AND P.TURMA = T.TURMA " + 
	"  		AND P.ANO = T.ANO AND P.SEMESTRE = T.SEMESTRE " + 
	"  		AND P.FORMULA IS NOT NULL " + 
	"  		AND M.DISCIPLINA = :codDisciplina " + 
	"  		AND M.TURMA = :codTurma " + 
	"  		AND M.ANO = :ano " +
	"  		AND M.SEMESTRE = :semestre " + 
	"  		AND P.PROVA = :codProva " + 
	"  		AND M.SIT_MATRICULA = 'Matriculado' " + 
	"  		AND (P.TURMA = M.TURMA OR P.TURMA = M.SUBTURMA1 OR P.TURMA = M.SUBTURMA2) " + 
	"  ORDER BY P.DISCIPLINA, P.TURMA, M.ALUNO, P.ORDEM, P.PROVA ";
 
	Map<String, Object> parametros = new HashMap<>();
	parametros.put("codDisciplina", codDisciplina);
	parametros.put("codTurma", codTurma);
	parametros.put("ano", ano);
	parametros.put("semestre", semestre);
	parametros.put("codProva", codProva);

	DataMap dmObtemGrupoNota = repositorio.buscaResultadoUnicoSql(obtemGrupoNota, parametros); 
	if (!Validacoes.ehNullOuVazio(dmObtemGrupoNota)){
	    ret=Boolean.TRUE;
	}
	
	return ret;
    }
    /**
     * Delegates with no validation of its own, so a null or unknown code is handled by
     * obterConfigsNotaDisciplina.
     */
    @Override
    public ConfiguracaoNotaDisciplinaTD obterConfiguracaoNotaDisciplina(String codDisciplina) {
	ConfiguracaoNotaDisciplinaTD configNotaDiscipTD = null;
	configNotaDiscipTD = obterConfigsNotaDisciplina(codDisciplina);
	return configNotaDiscipTD;
    }

    /**
     * Copies the discipline's prova template rows from LY_PROVA_DISCIP into LY_PROVA for one
     * turma. It returns silently when the discipline does not exist or its faculty uses prova
     * groups. Missing options count as not using groups.
     */
    @Override
    @Transactional
    public void cadastrarProvasNaTurma(Short ano, Byte periodo, String codDisciplina,  String codTurma) {

	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
	Ly_disciplina lyDisciplina = (Ly_disciplina) repositorio.buscarPorId(codDisciplina, Ly_disciplina.class);
	if(lyDisciplina == null){
	    return;
	}

	Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(lyDisciplina.getFaculdade(), null);

	if(lyOpcoes != null && Formatador.stringToBoolean(lyOpcoes.getUtiliza_prova_grupo())){
	    return;
	}

	// If the turma does not exist, the SELECT finds no rows and nothing is inserted. Nothing here
	// checks whether the turma already has these provas.
	String sql = 
	    "INSERT INTO LY_PROVA (DISCIPLINA, " +
	    "                                              TURMA, " + 
	    "                                                                        ANO, " +  
	    "                                                                        SEMESTRE, " + 
	    "                                                                        PROVA, " +
	    "                                                                        NOME, " +
	    "                                                                        ON_LINE, " + 
	    "                                                                        CLASSIFICACAO, " +
	    "                                                                        E_OFICIAL,FORMULA, " + 
	    "                                                                        ORDEM, " +
	    "                                                                        SUBPERIODO, " + 
	    "                                                                        PODE_ALTERAR_FORMULA, " +
	    "                                                                        NOTA_MAX,RESULT_NULO, " +
	    "                                                                        E_RECUPERACAO, " +
	    "                                                                        NOTA_BASE_REC, " +
	    "                                                                        E_PROVA_BASE_REC, " +
	    "                                                                        PROVA_BASE_RECUPERACAO, " +
	    "                                                                        TRABALHO, " +
	    "                                                                        LOCAL_TRABALHO) " +
	    "                                                           SELECT LY_TURMA.DISCIPLINA, LY_TURMA.TURMA, LY_TURMA.ANO, LY_TURMA.SEMESTRE, " +
	    "      LY_PROVA_DISCIP.PROVA,LY_PROVA_DISCIP.DESCRICAO, " +
	    "                              LY_PROVA_DISCIP.ON_LINE, LY_PROVA_DISCIP.CLASSIFICACAO, " +
	    "                       LY_PROVA_DISCIP.E_OFICIAL, " +
	    "                                                    LY_PROVA_DISCIP.FORMULA, LY_PROVA_DISCIP.ORDEM,LY_PROVA_DISCIP.SUBPERIODO, " +
	    "    LY_PROVA_DISCIP.PODE_ALTERAR_FORMULA, LY_PROVA_DISCIP.NOTA_MAX, " +
	    "               LY_PROVA_DISCIP.RESULT_NULO, " +
	    "                  LY_PROVA_DISCIP.E_RECUPERACAO,LY_PROVA_DISCIP.NOTA_BASE_REC, " +
	    "                  LY_PROVA_DISCIP.E_PROVA_BASE_REC,LY_PROVA_DISCIP.PROVA_BASE_RECUPERACAO, " +
	    "      LY_PROVA_DISCIP.TRABALHO,LY_PROVA_DISCIP.LOCAL_TRABALHO " +
	    "                   FROM LY_TURMA, LY_PROVA_DISCIP " + 
	    "                                                WHERE LY_PROVA_DISCIP.DISCIPLINA = LY_TURMA.DISCIPLINA " +
	    "                            AND LY_TURMA.DISCIPLINA = :codDisciplina " +
	    "                                      AND LY_TURMA.TURMA = :codTurma " +
	    "                                                AND LY_TURMA.ANO = :ano " +		         
	    "                                                       AND LY_TURMA.SEMESTRE = :periodo " +
	    " 		                                         " ;
	Map<String, Object> params = new HashMap<>();
	params.put("ano", ano);
	params.put("periodo", periodo);
	params.put("codDisciplina", codDisciplina);
	params.put("codTurma", codTurma);

	repositorio.executaSQL(sql, params);

    }

    /**
     * Overwrites the turma's formulas, minimum concepts and formula notes with the values from its
     * discipline. It uses the same early returns as cadastrarProvasNaTurma.
     */
    @Override
    @Transactional
    public void copiarCriteriosAvaliacaoDaDisciplinaNaTurma(Short ano, Byte periodo, String codDisciplina,
	    String codTurma) {

	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
	Ly_disciplina lyDisciplina = (Ly_disciplina) repositorio.buscarPorId(codDisciplina, Ly_disciplina.class);
	if(lyDisciplina == null){
	    return;
	}

	Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(lyDisciplina.getFaculdade(), null);

	if(lyOpcoes != null && Formatador.stringToBoolean(lyOpcoes.getUtiliza_prova_grupo())){
	    return;
	}

	StringBuilder sql = new StringBuilder();
	// UPDATE ... FROM with bracketed names is SQL Server syntax. The statement touches zero rows
	// when the turma key does not match.
	sql.append("UPDATE [LY_TURMA] SET [FORMULA_MF1] = d.FORMULA_MF1");
	sql.append("    ,[FORMULA_MF2] = d.FORMULA_MF2");
	sql.append("    ,[FORMULA_MF3] = d.FORMULA_MF3");
	sql.append("    ,[FORMULA_CA1] = d.FORMULA_CA1");
	sql.append("    ,[FORMULA_CA2] = d.FORMULA_CA2");
	sql.append("    ,[FORMULA_CA3] = d.FORMULA_CA3");
	sql.append("    ,[CONCEITO_MIN_1] = d.CONCEITO_MIN_1");
	sql.append("    ,[CONCEITO_MIN_2] = d.CONCEITO_MIN_2");
	sql.append("    ,[CONCEITO_MIN_3] = d.CONCEITO_MIN_3");
	sql.append("    ,[CONCEITO_MIN_EX] = d.CONCEITO_MIN_EX");
	sql.append("    ,[CONCEITO_MIN_EX_2] = d.CONCEITO_MIN_EX_2");
	sql.append("    ,[OBS_FORMULA_MF1] = d.OBS_FORMULA_MF1");
	sql.append("    ,[OBS_FORMULA_MF2] = d.OBS_FORMULA_MF2");
	sql.append("    ,[OBS_FORMULA_MF3] = d.OBS_FORMULA_MF3");
	sql.append(" FROM LY_TURMA t INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA");
	sql.append(" WHERE t.ANO = :ano AND t.SEMESTRE = :periodo AND t.DISCIPLINA = :codDisciplina AND t.TURMA = :codTurma ");

	Map<String, Object> params = new HashMap<>();
	params.put("ano", ano);
	params.put("periodo", periodo);
	params.put("codDisciplina", codDisciplina);
	params.put("codTurma", codTurma);

	repositorio.executaSQL(sql.toString(), params);

    }

    /**
     * Returns false both when GRUPO_NOTA is null and when the discipline does not exist.
     */
    @Override
    public boolean utilizaGrupoConceito(String codDisciplina){

	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");

	StringBuilder consulta = new StringBuilder();
	consulta.append("select 1 from LY_DISCIPLINA where GRUPO_NOTA is not null and DISCIPLINA = :codDisciplina ");

	Map<String,Object> pars = new HashMap<>();
	pars.put("codDisciplina", codDisciplina);
	return repositorio.existeRegistroSql(consulta.toString(), pars);
    }

    /**
     * codAluno is not validated here. A null value binds as-is and matches no enrolment.
     */
    @Override
    public List<DataMap> listarCodigosProvasBoletimAluno(String codAluno, String subPeriodo) {

	// ordem is selected only so it can drive the ORDER BY, which SQL Server requires to appear in
	// the select list when DISTINCT is used.
	StringBuilder querySQL = new StringBuilder("Select distinct p.prova as codProva, p.ordem ");
	querySQL.append("From ly_matricula m ");
	querySQL.append("join ly_prova p ");
	querySQL.append("                      on m.disciplina = p.disciplina ");
	querySQL.append("                     and m.turma = p.turma ");
	querySQL.append("                     and m.ano = p.ano ");
	querySQL.append("                     and m.semestre = p.semestre ");
	querySQL.append("                    JOIN LY_DISCIPLINA ");
	querySQL.append("                      ON m.DISCIPLINA = LY_DISCIPLINA.DISCIPLINA ");
	querySQL.append("         LEFT OUTER JOIN LY_SUBPERIODO_LETIVO spl ");
	querySQL.append("                      ON p.ANO = spl.ANO ");
	querySQL.append("                     AND p.SEMESTRE = spl.PERIODO ");
	querySQL.append("                     AND p.SUBPERIODO = spl.SUBPERIODO ");
	querySQL.append("Where m.aluno = :codAluno ");
	querySQL.append("  and p.on_line = 'S' ");
	querySQL.append("  AND LY_DISCIPLINA.TEM_NOTA = 'S' ");
	// A null release date counts as already released. getdate() is the database server's clock.
	querySQL.append("  and (p.data_divulgacao_aol <= getdate() or p.data_divulgacao_aol is null) ");

	Map<String, Object> parametrosConsulta = new HashMap<>();
	parametrosConsulta.put("codAluno", codAluno);

	// A null or empty subPeriodo lists provas from every subperiod.
	if(!Validacoes.ehNullOuVazio(subPeriodo)){
	    parametrosConsulta.put("codSubPeriodo", subPeriodo);
	    querySQL.append(" AND p.SUBPERIODO = :codSubPeriodo ");
	}

	querySQL.append("Order by p.ordem, p.PROVA ");


	List<DataMap> provas = repositorio.buscarSqlMap(querySQL.toString(), parametrosConsulta);

	// The same prova code can come back with different ordem values, for example from two
	// disciplines. Dropping ordem turns those rows into duplicates, such as "P1"/1 and "P1"/2
	// becoming two "P1" rows.
	for (DataMap prova : provas){
	    prova.remove("ordem");
	}

	// This collapses the duplicates left after ordem was removed.
	return Formatador.removeDuplicatesDataMapList(provas);

    }

    @Override
    public List<DataMap> obterTurmasAlunoAvaliacaoDescritiva(String codAluno, String pDisciplina, String pTurma,
	    Short pAno, Byte pSemestre) {

	List<DataMap> listaAvaliacoes = new ArrayList<>();

	// Only the student is mandatory. The other four parameters form an optional filter.
	Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

	// Inner joins drop enrolments whose turma has no docente or no matching periodo letivo row.
	// Those enrolments never appear in the result.
	String buscaDadosDiscAval = " SELECT DISTINCT " + 
		"	a.aluno AS codAluno,  " + 
		"				a.nome_compl AS nomeAluno,  t.num_func AS codDocente,  " + 
		"				doc.nome_compl AS nomeDocente,  m.turma AS grade, " + 
		"				a.curso AS codCurso, c.nome nomeCurso,  a.serie AS serie,  " + 
		"				m.ano AS ano,  m.semestre AS semestre,  " + 
		"				p.id_reduzida AS idReduzida,  m.disciplina AS codDisciplina, d.nome_compl nomeDisciplina  " + 
		" FROM ly_aluno a " + 
		"	INNER JOIN ly_matricula m ON m.aluno = a.aluno " + 
		"				INNER JOIN ly_turma t ON t.disciplina = m.disciplina AND t.turma = m.turma AND t.ano = m.ano AND t.semestre = m.semestre  " + 
		"				INNER JOIN ly_disciplina d ON d.disciplina = m.disciplina " + 
		"				INNER JOIN ly_curso c ON c.curso = a.curso " + 
		"				INNER JOIN ly_docente doc ON doc.num_func = t.num_func " + 
		"				INNER JOIN ly_periodo_letivo p ON (p.ano = m.ano AND p.periodo = m.semestre)  " + 
		" WHERE d.tem_aval_descritiva = 'S' " + 
		"		and m.sit_matricula = 'Matriculado' " + 
		"		and  a.aluno = :codAluno ";

	
	Map<String, Object> parametros = new HashMap<>();

	parametros.put("codAluno", codAluno);

	// The filter is applied only when all four values are present. If any one is missing, all four
	// are ignored and every descriptive-evaluation enrolment of the student is returned.
	if(!Validacoes.ehNullOuVazio(pDisciplina) && !Validacoes.ehNullOuVazio(pTurma) && !Validacoes.ehNullOuVazio(pAno) && !Validacoes.ehNullOuVazio(pSemestre)){
	    buscaDadosDiscAval += " and m.disciplina = :pDisciplina and m.turma = :pTurma and m.ano = :pAno and m.semestre = :pSemestre ";
	    parametros.put("pDisciplina", pDisciplina);
	    parametros.put("pTurma", pTurma);
	    parametros.put("pAno", pAno);
	    parametros.put("pSemestre", pSemestre);
	}

	listaAvaliacoes = repositorio.buscarSqlMap(buscaDadosDiscAval.toString(), parametros);

	return listaAvaliacoes;
    }

	@Override
	@Transactional
	public void calculaNotaFrequenciaAtualPorAluno(String disciplina,
			String turma, Short ano, Byte semestre, String aluno) {
		Ly_turma lyTurma = repositorio.buscarPorId(new Ly_turmaId(disciplina,
				turma, ano, semestre), Ly_turma.class);
		Ly_disciplina lyDisciplina = repositorio.buscarPorId(disciplina,
				Ly_disciplina.class);
		Ly_matricula velho = repositorio.buscarPorId(new Ly_matriculaId(aluno,
				disciplina, turma, ano, semestre), Ly_matricula.class);

		Ly_aluno lyAluno = repositorio.buscarPorId(aluno, Ly_aluno.class);
		Ly_matricula novaMatricula = new Ly_matricula();
		// The new record starts as a copy of the stored one. The old instance stays available so
		// alterar can receive both versions.
		novaMatricula.putAll(velho);

		Ly_curriculo lyCurriculo = repositorio.buscarPorId(new Ly_curriculoId(
				lyAluno.getCurso(), lyAluno.getTurno(), lyAluno.getCurriculo()),
				Ly_curriculo.class);

		if (lyTurma.getSit_turma().equals("Desativada"))
			throw new LyceumException("Turma desativada.");

		String formula1 = lyTurma.getFormula_mf1();
		String formula2 = lyTurma.getFormula_mf2();
		String formula3 = lyTurma.getFormula_mf3();

		String formulaCA1 = lyTurma.getFormula_ca1();
		String formulaCA2 = lyTurma.getFormula_ca2();
		String formulaCA3 = lyTurma.getFormula_ca3();

		String conceitoMin1 = lyTurma.getConceito_min_1();
		String conceitoMin2 = lyTurma.getConceito_min_2();
		String conceitoMin3 = lyTurma.getConceito_min_3();

		String conceitoMinEx = lyTurma.getConceito_min_ex();
		String conceitoMinEx2 = lyTurma.getConceito_min_ex_2();

		BigDecimal percPresMin = lyDisciplina.getPerc_presmin();

		Byte numCasasDecMedia = lyDisciplina.getN_casas_dec_media();

		// A null flag or any value other than "N" counts as enabled. The same rule applies to the
		// three flags below.
		Boolean truncaMedia = lyDisciplina.getTrunca_media() == null
				|| !lyDisciplina.getTrunca_media().equalsIgnoreCase("N");
		boolean avaliacaoNota = lyDisciplina.getTem_nota() == null
				|| !lyDisciplina.getTem_nota().equalsIgnoreCase("N");
		boolean avaliacaoFreq = lyDisciplina.getTem_freq() == null
				|| !lyDisciplina.getTem_freq().equalsIgnoreCase("N");
		boolean priorizaRepFrequencia = lyDisciplina.getPrioriza_freq() == null
				|| !lyDisciplina.getPrioriza_freq().equalsIgnoreCase("N");

		// VERIFICA SE A DISCIPLINA É CONCEITUAL
		String grupoMedia = lyDisciplina.getGrupo_media();
		String conceitoMedia = null;
		BigDecimal conceitoMediaNumerica = null;
		Boolean aprovadoNota = false;
		Boolean aprovadoFreq = false;
		String situacao = "";
		Boolean ehConceitual = !Validacoes.ehNullOuVazio(grupoMedia);
		// Non-conceptual disciplines always average with 2 decimals, whatever the discipline sets.
		if (!ehConceitual)
			numCasasDecMedia = 2;

		// OBTÉM O VALOR MINIMO DE CONCEITOS CONFORME GRUPO DA DISCIPLINA
		if (avaliacaoNota) {
			conceitoMin1 = converterParaValorMinimo(grupoMedia, conceitoMin1);
			conceitoMin2 = converterParaValorMinimo(grupoMedia, conceitoMin2);
			conceitoMin3 = converterParaValorMinimo(grupoMedia, conceitoMin3);
			conceitoMinEx = converterParaValorMinimo(grupoMedia, conceitoMinEx);
			conceitoMinEx2 = converterParaValorMinimo(grupoMedia,
					conceitoMinEx2);
		}

		// OBTÉM A QUANTIDADE DE FÓRMULAS QUE A TURMA POSSUI
		Integer numeroFormulas = numeroFormulas(lyTurma), numeroFormulasAplicar = numeroFormulas;
		boolean bAplicaFormula_2 = false, bAplicaFormula_3 = false;
		
		// TRATA CONFORME TURMA ESTÁ SENDO FINALIZADA
		if (lyTurma.getSit_turma().equals("Formula1")) {
			bAplicaFormula_2 = false;
			bAplicaFormula_3 = false;
		} else if (lyTurma.getSit_turma().equals("Formula2")) {
			bAplicaFormula_2 = true;
			bAplicaFormula_3 = false;
		} else if (lyTurma.getSit_turma().equals("Finalizada")) {
			// On Finalizada, formula 2 applies when the class has two or three formulas.
			bAplicaFormula_2 = (numeroFormulas == 2 || numeroFormulas == 3);
				bAplicaFormula_3 = (numeroFormulas == 3);
			bAplicaFormula_3 = false;
		}

		// CONTABILIZA QUANTAS FÓRMULAS SERÃO APLICADAS
		if (numeroFormulasAplicar == 3 && !bAplicaFormula_3)
			numeroFormulasAplicar -= 1;
		// This runs after the check for formula 3, so the count can drop twice. With three
		// formulas and situation Formula1 it goes 3 to 2 to 1. With Formula2 it stops at 2.
		if (numeroFormulasAplicar == 2 && !bAplicaFormula_2)
			numeroFormulasAplicar -= 1;

		Integer numFormulasAplicadas = 0;
		// A discipline that evaluates neither grade nor attendance is approved on both and treated
		// as final.
		if (!avaliacaoNota && !avaliacaoFreq) {
			aprovadoNota = true;
			aprovadoFreq = true;
			situacao = "FINAL";
		}

		if (avaliacaoFreq) {
			DataMap mapFreq = calcularPresenca(aluno, disciplina, turma, ano,
					semestre, true, velho.getSubturma1(), velho.getSubturma2());
			BigDecimal percPres = mapFreq.getBigDecimal("percentualPresenca");
			// Missing counts are treated as zero. TOT_AULAS takes the larger of given and planned
			// classes, so 30 given and 32 planned yield 32.
			BigDecimal aulasDadas = mapFreq.getBigDecimal("aulas_dadas") == null ? BigDecimal.ZERO
					: mapFreq.getBigDecimal("aulas_dadas");
			BigDecimal aulasPrevistas = mapFreq.getBigDecimal("aulasPrevistas") == null ? BigDecimal.ZERO
					: mapFreq.getBigDecimal("aulasPrevistas");

			// PERC_PRESFIM
			novaMatricula
					.setPerc_presfim(percPres == null ? BigDecimal.ZERO
							: percPres.divide(new BigDecimal("100")));
			// TOT_AULAS
			novaMatricula
					.setTot_aulas(aulasDadas.intValue() > aulasPrevistas
							.intValue() ? aulasDadas.intValue()
							: aulasPrevistas.intValue());

			// percPres is on a 0–100 scale while PERC_PRESMIN is stored as a fraction, so the
			// minimum is scaled up before comparing. For example, 0.75 becomes 75, and 74.9%
			// fails. PERC_PRESFIM above is stored back as a fraction.
			if (percPres.compareTo(percPresMin.multiply(new BigDecimal(100))) >= 0) {
				aprovadoFreq = true;
			} else {
				situacao = "FINAL";
			}
		}

		if (avaliacaoNota) {
			// PREPARA CONCEITOS PARA IMPLEMENTAR FORMULAS
			DataMap mapMedia = verificaAprovacao(aluno, disciplina, turma, ano,
					semestre, formula1, formula2, formula3, formulaCA1,
					formulaCA2, formulaCA3, conceitoMin1, conceitoMin2,
					conceitoMin3, conceitoMinEx, conceitoMinEx2,
					numeroFormulasAplicar, ehConceitual, numCasasDecMedia.shortValue(), truncaMedia);

			// When grades are evaluated, this replaces the situation set by the attendance check.
			// An attendance failure then shows only through aprovadoFreq.
			situacao = mapMedia.getString("situacao");
			aprovadoNota = mapMedia.getBoolean("aprovado");

			if (mapMedia.get("conceitoMedia") != null) {
				conceitoMedia = mapMedia.getString("conceitoMedia");
				// CONCEITO_FIM
				novaMatricula.setConceito_fim(conceitoMedia);

				// CONCEITO_FIM_NUM ********************
				if ("FINAL".equalsIgnoreCase(situacao)) {
					// A numeric concept in a conceptual discipline is rounded half-up to 2
					// decimals, so "7.456" gives 7.46. Otherwise the numeric value computed by
					// verificaAprovacao is used. Both happen only in a FINAL situation.
					if (ehConceitual && Validacoes.ehNumerico(mapMedia.getString("conceitoMedia"))) {
						conceitoMediaNumerica = new BigDecimal(
								mapMedia.getString("conceitoMedia"))
								.setScale(2, BigDecimal.ROUND_HALF_UP);
						novaMatricula.setConceito_fim_num(conceitoMediaNumerica);
					} else {
						novaMatricula.setConceito_fim_num(mapMedia
								.getBigDecimal("conceitoMediaNumerica"));
					}
				}
				
			}
			
			// This stays 0 when the discipline has no grade evaluation.
			numFormulasAplicadas = mapMedia.getInteger("numFormulasAplicadas");
		}

		// CALCULA A SITUAÇÃO DE ACORDO COM AS REGRAS DE APROVAÇÃO
		String situacaoMatriculaOriginal = novaMatricula.getSit_matricula();
		// The value from before recalculation is kept here, to detect whether the situation
		// changed.
		String situacaoMatricula = novaMatricula.getSit_matricula();
		
		// Enrollments already Cancelado, Aprovado, Rep Freq or Rep Nota keep their situation and
		// are never recalculated here.
		if (!"Cancelado".equalsIgnoreCase(situacaoMatricula)
                && !"Aprovado".equalsIgnoreCase(situacaoMatricula)
                && !"Rep Freq".equalsIgnoreCase(situacaoMatricula)
                && !"Rep Nota".equalsIgnoreCase(situacaoMatricula)) {

            situacaoMatricula = obterSituacaoMatriculaAprovacao(numeroFormulas, numFormulasAplicadas, aprovadoNota,
                    aprovadoFreq, avaliacaoNota, avaliacaoFreq, priorizaRepFrequencia, situacaoMatricula, situacao);
            novaMatricula.setSit_matricula(situacaoMatricula);
        }

		/**
		 * Lança uma exceção caso o número de fórmulas a serem aplicadas for
		 * diferente do número de fórmulas que a turma possui e a situação da
		 * matrícula não tiver sido alterada.
		 **/
		if (numeroFormulas != numeroFormulasAplicar
				&& situacaoMatriculaOriginal
						.equalsIgnoreCase(situacaoMatricula)) {
			// The message names the first formula that is not applied. With three formulas in a
			// Formula1 class only one is applied, so it reports formula 2. The error is raised
			// only when the enrollment situation came out unchanged.
			throw new LyceumException(
					"Não é possível calcular nota e frequência final. Fórmula "
							+ (numeroFormulasAplicar + 1)
							+ " não pode ser aplicada em turma com situação "
							+ lyTurma.getSit_turma() + ".");
		}

		// Tratamento para situação inconclusivo caso aluno não possua data de
		// aceite de tese ou dissertação
		if (lyCurriculo.getTese_dissertacao() != null
				&& lyCurriculo.getTese_dissertacao().equalsIgnoreCase("S")
				&& (lyCurriculo.getPesquisa() != null)
				&& lyCurriculo.getPesquisa().equalsIgnoreCase("S")) {
			// Busca data de aceite de tese ou dissertação
			String sql = "SELECT DT_ACEITE_PESQ FROM LY_DADOS_POS WHERE ALUNO = :aluno";
			Map<String, Object> param = new HashMap<>();
			param.put("aluno", aluno);
			Object obj = repositorio.buscaPrimeiroCampoSql(sql, param);

			// This runs after the formula check, so it overrides any computed situation. The
			// resulting Inconcluido is what EP_alterarConceitoFinal receives below.
			if (obj == null) {
				novaMatricula.setSit_matricula("Inconcluido");
			}
		}

		if ("FINAL".equalsIgnoreCase(situacao) && ehConceitual) {
			situacaoMatricula = novaMatricula.getSit_matricula();

			// Alterando o conceito final e situação da matrícula caso uma
			// validação seja configurada para aplicar um conceito diferente
			// para determinada nota
			ConceitoFinalTD conceitoFinalTD = new ConceitoFinalTD();
			conceitoFinalTD.setAluno(aluno);
			conceitoFinalTD.setDisciplina(disciplina);
			conceitoFinalTD.setTurma(turma);
			conceitoFinalTD.setAno(new BigDecimal(ano));
			conceitoFinalTD.setSemestre(new BigDecimal(semestre));
			conceitoFinalTD.setGrupo(grupoMedia);
			conceitoFinalTD.setConceito_fim(conceitoMedia);
			conceitoFinalTD.setSituacao_fim(situacaoMatricula);

			// The hook may replace both the final concept and the situation. It runs only for
			// conceptual disciplines whose grade situation is FINAL.
			conceitoFinalTD = EP_alterarConceitoFinal(conceitoFinalTD);
			situacaoMatricula = conceitoFinalTD.getSituacao_fim();
			conceitoMedia = conceitoFinalTD.getConceito_fim();
			novaMatricula.setConceito_fim(conceitoMedia);
			novaMatricula.setSit_matricula(situacaoMatricula);
		}

		servicoMatriculaDAO.alterar(velho, novaMatricula);

	}

	/**
	 * Any non-null formula counts, including an empty string. The result is 0 to 3.
	 */
	private Integer numeroFormulas(Ly_turma turma) {
		Integer numFormulas = 0;
		if (turma.getFormula_mf1() != null)
			numFormulas += 1;
		if (turma.getFormula_mf2() != null)
			numFormulas += 1;
		if (turma.getFormula_mf3() != null)
			numFormulas += 1;
		return numFormulas;
	}

	@Override
	public Boolean verificaProvaInstitucional(String prova) {
		Validacoes.validarCampoObrigatorio(prova, "Avaliação");
		DataMap item = servicoHades.buscarItemTabelaGeral(
				"ProvaInstitucional", prova);
		// Only prova codes present in the ProvaInstitucional general table are institutional.
		if (item == null) {
			return false;
		}
		return true;
	}

	@Override
	public List<DataMap> listaDadosProvasCalculoNotasAgregadas(String codAluno,
			String codDisciplina, String codTurma, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		// Exams with a null or blank formula are excluded. An exam matches when its class is the
		// enrollment's class or either subclass.
		StringBuilder sqlDadosProvas = new StringBuilder(
				" SELECT DISTINCT m.ALUNO, "
						+ "                 p.ANO, "
						+ "                 p.SEMESTRE, "
						+ "                 p.TURMA, "
						+ "                 p.PROVA, "
						+ "                 p.DISCIPLINA, "
						+ "                 p.FORMULA, "
						+ "                 p.ORDEM, "
						+ "                 p.RESULT_NULO "
						+ " FROM LY_PROVA p "
						+ "JOIN       LY_MATRICULA m ON p.DISCIPLINA = m.DISCIPLINA "
						+ "                    AND p.ANO = m.ANO "
						+ "                    AND p.SEMESTRE = m.SEMESTRE "
						+ "JOIN       LY_ALUNO a ON a.ALUNO = m.ALUNO "
						+ " WHERE p.FORMULA IS NOT NULL "
						+ "   AND LTRIM(RTRIM(p.FORMULA)) <> ''"
						+ "   AND (p.TURMA = m.TURMA OR p.TURMA = m.SUBTURMA1 OR p.TURMA = m.SUBTURMA2)"
						+ "   AND p.ANO = :ano "
						+ "   AND p.SEMESTRE = :periodo "
						+ "   AND m.ALUNO = :codAluno "
						+ "   AND p.TURMA = :codTurma ");

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codAluno", codAluno);
		params.put("codTurma", codTurma);

		// The discipline filter is optional. Without it, every discipline of the class in that
		// period is returned.
		if (!Validacoes.ehNullOuVazio(codDisciplina)) {
			sqlDadosProvas.append(" AND p.DISCIPLINA = :codDisciplina ");
			params.put("codDisciplina", codDisciplina);
		}

		// Rows come ordered by discipline, class, ORDEM and exam, and the aggregated grades are
		// calculated in this order.
		sqlDadosProvas.append(" ORDER BY p.DISCIPLINA, p.TURMA, p.ORDEM, p.PROVA ");
		return repositorio.buscarSqlMap(sqlDadosProvas.toString(), params);
	}

	@Override
	@Transactional
	public void calcularNotasAgregadasAluno(Short ano, Byte periodo,
			String disciplina, String turma, String aluno) {

		// All missing required fields are collected and reported in a single exception.
		LyceumException exc = new LyceumException();
		Validacoes.validarCampoObrigatorio(ano, "Ano", exc);
		Validacoes.validarCampoObrigatorio(periodo, "Periodo", exc);
		Validacoes.validarCampoObrigatorio(aluno, "Aluno", exc);
		Validacoes.validarCampoObrigatorio(turma, "Turma", exc);
		Validacoes.lancarLyceumException(exc);

		List<DataMap> dadosProvas = listaDadosProvasCalculoNotasAgregadas(
				aluno, disciplina, turma, ano, periodo);

		for (DataMap map : dadosProvas) {
			String resultado = null;

			String codProvaAux = map.getString("PROVA");
			String codAlunoAux = map.getString("ALUNO");
			Short anoAux = map.getShort("ANO");
			Byte periodoAux = map.getByte("SEMESTRE");
			String codDisciplinaAux = map.getString("DISCIPLINA");
			String codTurmaAux = map.getString("TURMA");
			String codFormulaAux = map.getString("FORMULA");
			Short codOrdemAux = map.getShort("ORDEM");
			Long codFormularioAux = null;
			// The current time is read once per exam row and stored as the grade date.
			Date codDataAux = servicoData.getDataHoraCorrenteDate();
			Character codCompareceuAux = 'S';

			boolean isConceitual = false;

			ConfiguracaoNotaDisciplinaTD configNotaDisciplinaTD = obterConfiguracaoNotaDisciplina(codDisciplinaAux);
			obterConfigsProva(
					codTurmaAux, codDisciplinaAux, codProvaAux, anoAux,
					periodoAux);

			// Verificando se é uma avaliação conceitual
			if (!Validacoes.ehNullOuVazio(configNotaDisciplinaTD.getGrupoNota())) {
				isConceitual = true;
				try {
					// This branch reads casas decimais without a null check. A missing value fails
					// inside the try and the exam is skipped like any other calculation failure.
					resultado = calculaProvaAgregada(
							codProvaAux,
							codFormulaAux,
							codAlunoAux,
							codDisciplinaAux,
							codTurmaAux,
							anoAux,
							periodoAux,
							null,
							isConceitual,
							configNotaDisciplinaTD.getTruncaMedia(),
							new Short(configNotaDisciplinaTD
									.getCasasDecimaisNota().shortValue()));
				} catch (Exception e) {
					// A failed calculation skips only this exam and leaves its stored grade
					// untouched. The remaining exams are still processed.
					continue;
				}
			} else {
				try {
					resultado = calculaProvaAgregada(
							codProvaAux,
							codFormulaAux,
							codAlunoAux,
							codDisciplinaAux,
							codTurmaAux,
							anoAux,
							periodoAux,
							null,
							isConceitual,
							configNotaDisciplinaTD.getTruncaMedia(),
							configNotaDisciplinaTD.getCasasDecimaisNota() == null ? null
									: Short.valueOf(configNotaDisciplinaTD
											.getCasasDecimaisNota().shortValue()));
				} catch (Exception e) {
					continue;
				}
			}

			// An empty or null result writes nothing for this exam.
			if (!Validacoes.ehNullOuVazio(resultado)) {
				DataMap notaMapAux = new DataMap();
				notaMapAux.put("aluno", codAlunoAux);
				notaMapAux.put("disciplina", codDisciplinaAux);
				notaMapAux.put("turma", codTurmaAux);
				notaMapAux.put("ano", anoAux);
				notaMapAux.put("semestre", periodoAux);
				notaMapAux.put("prova", codProvaAux);
				notaMapAux.put("conceito", resultado);
				notaMapAux.put("ordem", codOrdemAux);
				notaMapAux.put("formulario", codFormularioAux);
				notaMapAux.put("data", codDataAux);
				notaMapAux.put("compareceu", codCompareceuAux);

				try {
					// The grade is updated when its key already exists and inserted otherwise.
					if (repositorio
							.existeId(
									new Ly_notaId(codAlunoAux,
											codDisciplinaAux, codTurmaAux,
											anoAux, periodoAux, codProvaAux),
									Ly_nota.class)) {
						alterarNota(notaMapAux);
					} else {

						Ly_nota notaAux = new Ly_nota();
						ConversorMapEntidade.mapParaEntidade(notaMapAux,
								notaAux);

						cadastrarNota(notaAux);

					}
				} catch (Exception ex) {
					// Unlike calculation failures, a failure while writing a grade aborts the
					// whole loop and the surrounding transaction.
					throw new LyceumException(ex);
				}
			}
		}
	}

	@Override
	public Boolean existeProvaPorTurmaESubTurmas(String prova,
			String disciplina, String turma, String subTurma1,
			String subTurma2, Short ano, Byte periodo) {
		// Only disciplina, turma, ano and periodo are required; prova is not validated.
		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina",
				lex);
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.lancarLyceumException(lex);

		String sql = " SELECT 1 "
				+ "FROM LY_PROVA "
				+ " WHERE ANO = :ano "
				+ "   AND SEMESTRE = :periodo "
				+ "   AND PROVA = :prova "
				+ " AND DISCIPLINA = :disciplina "
				+ " AND  ( "
				+ "  TURMA = :turma "
				+ "  OR TURMA = :subTurma1 "
				+ "  OR TURMA = :subTurma2 " + " ) ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("prova", prova);
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("subTurma1", subTurma1);
		params.put("subTurma2", subTurma2);

		return repositorio.existeRegistroSql(sql, params);
	}

	@Override
	public List<DataMap> listarProvaDisciplina(String codDisciplina) {
		// "1 = 1" lets the optional discipline filter be appended with AND. A null or empty code
		// lists exams of every discipline.
		String sql = " SELECT DISTINCT PROVA,DESCRICAO FROM LY_PROVA_DISCIP WHERE 1 = 1 ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(codDisciplina)) {
			sql += " AND DISCIPLINA =:cod ";
			params.put("cod", codDisciplina);
		}

		return repositorio.buscarSqlMap(sql, params);
	}	
	
	@Override
	public List<DataMap> listarProjInteMultDisc(String disciplina,String prova, Short ano, Byte periodo, String turma,
			String aluno, Boolean apenasAtivo) {
		
		// The UNION below must match this column list. ORDEM is selected as NULL here so this half
		// lines up with HM.ORDEM in the history half.
		String sql = " SELECT DISTINCT A.ALUNO, AL.NOME_COMPL,AL.SIT_ALUNO,A.ANO, A.SEMESTRE, NULL AS ORDEM, AL.CURSO, "
				+ "    N.CONCEITO , N.PROVA "
				+ "                                                                                    "
				+ "FROM LY_MATRICULA A "
				+ "                                                                              "
				+ "JOIN LY_GRADE C ON A.DISCIPLINA = C.DISCIPLINA "
				+ "                                                  "
				+ "JOIN LY_ALUNO AL ON A.ALUNO = AL.ALUNO "
				+ "                                                          "
				+ "AND C.CURSO = AL.CURSO "
				+ "                                                                          "
				+ "AND C.TURNO = AL.TURNO "
				+ "                                                                          "
				+ "AND C.CURRICULO = AL.CURRICULO "
				+ "                                                                  "	
				+ "AND C.SERIE_IDEAL = AL.SERIE "
				+ "                                                                    "
				+ "LEFT JOIN LY_NOTA N ON N.ALUNO = A.ALUNO "
				+ "                                                        "
				+ "AND N.DISCIPLINA = A.DISCIPLINA "
				+ "                                                                 "
				+ "AND N.TURMA = A.TURMA "
				+ "                                                                           "
				+ "AND N.ANO = A.ANO "
				+ "                                                                               "
				+ "AND N.SEMESTRE = A.SEMESTRE "
				
				+ "WHERE A.DISCIPLINA =:disciplina "
				
				+ "AND N.PROVA =:prova "
				+ "                                                                              "										
				+ "AND A.ANO =:ano "
				+ "                                                                                  "
				+ "AND A.SEMESTRE =:periodo "
				+ "                                                                     ";
		
		DataMap params = new DataMap();
		params.put("prova", prova);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("disciplina", disciplina);
		
		if (!Validacoes.ehNullOuVazio(turma)) {
			sql += "  AND A.TURMA =:turma ";
			params.put("turma", turma);
		}

		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " AND A.ALUNO =:aluno ";
			params.put("aluno", aluno);
		}
		// The null check comes first so a null apenasAtivo is never unboxed.
		if(!Validacoes.ehNullOuVazio(apenasAtivo) && apenasAtivo){
			sql += " AND AL.SIT_ALUNO = 'Ativo' ";
		}
		
		// Each half of the UNION carries its own turma, aluno and active filters. UNION also
		// removes rows repeated across current enrolments and history.
		sql += " UNION "
				+ "                                                                                           "
				+ " SELECT DISTINCT HM.ALUNO, AL.NOME_COMPL, AL.SIT_ALUNO, HM.ANO, HM.SEMESTRE, HM.ORDEM, AL.CURSO, "
				+ "      ISNULL(N.CONCEITO,HN.CONCEITO) AS CONCEITO, N.PROVA "
				+ "                                                      "
				+ "FROM LY_HISTMATRICULA HM "
				+ "                                                                        "
				+ "JOIN LY_GRADE C ON HM.DISCIPLINA = C.DISCIPLINA "
				+ "                                                 "
				+ "JOIN LY_ALUNO AL ON HM.ALUNO = AL.ALUNO "
				+ "                                                         "
				+ "AND C.CURSO = AL.CURSO "
				+ "                                                                          "
				+ "AND C.TURNO = AL.TURNO "
				+ "                                                                          "
				+ "AND C.CURRICULO = AL.CURRICULO "
				+ "                                                                  "
				+ "AND C.SERIE_IDEAL = AL.SERIE "
				+ "                                                                    "
				+ "LEFT JOIN LY_NOTA N ON N.ALUNO = HM.ALUNO "
				+ "                                                       "
				+ "AND N.DISCIPLINA = HM.DISCIPLINA "
				+ "                                                                "
				+ "AND N.TURMA = HM.TURMA "
				+ "                                                                          "
				+ "AND N.ANO = HM.ANO "
				+ "                                                                              "
				+ "AND N.SEMESTRE = HM.SEMESTRE "
				+ "                                                                    "
				+ "LEFT JOIN LY_NOTA_HISTMATR HN ON HN.ALUNO = HM.ALUNO "
				+ "                                            "				
				+ "AND HN.DISCIPLINA = HM.DISCIPLINA "
				+ "                                                               "
				+ "AND HN.ANO = HM.ANO "
				+ "                                                                             "
				+ "AND HN.SEMESTRE = HM.SEMESTRE "
				+ "                                                                   "
				+ "AND HN.ORDEM = HM.ORDEM "
				+ "                                                                         "
				+ "WHERE "
				+ "                                                                                           "
				+ "HM.DISCIPLINA =:disciplina "
				+ "                                                                      "			
				+ "AND N.PROVA =:prova "
				+ "                                                                              "
				+ "AND HN.NOTA_ID =:prova "
				+ "                                                                          "
				+ "AND HM.ANO =:ano "
				+ "                                                                                "
				+ "AND HM.SEMESTRE =:periodo "
				+ "                                                                 ";
		
		// The same parameter names serve both halves, so these puts only overwrite the values
		// already set.
		params.put("disciplina", disciplina);	
		params.put("prova", prova);
		params.put("ano", ano);
		params.put("periodo", periodo);

		if (!Validacoes.ehNullOuVazio(turma)) {
			sql += "  AND HM.TURMA =:turma ";
			params.put("turma", turma);
		}
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " AND HM.ALUNO =:aluno ";
			params.put("aluno", aluno);
		}
		if(!Validacoes.ehNullOuVazio(apenasAtivo) && apenasAtivo){
			sql += " AND AL.SIT_ALUNO = 'Ativo' ";
		}

		// This ORDER BY sorts the whole UNION, not just the history half.
		sql += " ORDER BY AL.NOME_COMPL ";

		return repositorio.buscarSqlMap(sql, params);
	}	
	
	/**
	 * Validates the mappings, creates the new class, updates its attendance, copies grades and
	 * absences per student, and returns a text log. Per-step failures are logged rather than
	 * thrown.
	 */
	@Override
	@Transactional
	public String calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadas(
			CalculoNotaFinalDisciplinaExtensivaTD params) {
		LyceumException exc = new LyceumException();
		// Validacoes no form
		Validacoes.validarCampoObrigatorio(params, "Parâmetros", exc);
		Validacoes.validarObjetoNuloOuVazio(params.getListaMapeamentoExtensivas(), "Mapeamento de Notas", exc);
		// The first stage throws before the mapping list is read, because the loop below needs a
		// non-null list.
		Validacoes.lancarLyceumException(exc);
		
		// The second stage collects every mapping problem and throws once, so the user sees all of
		// them together.
		LyceumException exc2 = new LyceumException();
		// Validacoes nas tabelas mapeadas
		for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
			if (Validacoes.ehNullOuVazio(mapeamento.getProva())) {
				exc2.addMessage(MensagemLyceum.get("ServicoAvaliacao.calculo.nota.final.disciplina.extensiva.prova.nao.informada")
						+"</br>");
				// Later checks use getProva in their messages, so they are skipped when the prova
				// is missing.
				continue;
			}
			if (Validacoes.ehNullOuVazio(mapeamento.getFreq()) || Validacoes.ehNullOuVazio(mapeamento.getDisciplina())) {
				exc2.addMessage(MensagemLyceum.getReplace("ServicoAvaliacao.calculo.nota.final.disciplina.extensiva.freq.e.disciplina.nao.informados", mapeamento.getProva())
						+"</br>");
				continue;
			}
			if (!servicoTurma.verificaSeTurmaFoiFinalizada(mapeamento.getDisciplina(), mapeamento.getTurma(), mapeamento.getAno(), mapeamento.getPeriodo())) {
				String exTurmaMsg = MensagemLyceum.getReplace("ServicoAvaliacao.calculo.nota.final.disciplina.extensiva.disciplinas.nao.finalizadas", mapeamento.getDisciplina(), mapeamento.getTurma())
						+"</br>";
				
				// Para nao exibir repetido para o usuario, cada vez que a mesma disciplina, turma é inserida
				if(!exc2.hasMessage(exTurmaMsg))
					exc2.addMessage(exTurmaMsg);
			}
		}
		Validacoes.lancarLyceumException(exc2);

		List<DataMap> listaMatHistAluno = null;
		// Monta a lista de alunos e sua turma atual (matricula ou historico de matricula)
		for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
			listaMatHistAluno = new ArrayList<DataMap>();
			listaMatHistAluno.addAll(servicoMatricula.listarMatriculas(mapeamento.getAno(), mapeamento.getPeriodo(), mapeamento.getDisciplina(), mapeamento.getTurma(), null, null));
			listaMatHistAluno.addAll(servicoHistoricoMatricula.listarMatriculasDoHistorico(mapeamento.getAno(), mapeamento.getPeriodo(), mapeamento.getDisciplina(), mapeamento.getTurma(), null, null));
		}

		// The class is created before the attendance updates and the per-student copying, because
		// both look up rows by turmaNova.
		String turmaNova = insereTurmaDisciplinaExtensiva(params, listaMatHistAluno == null ? null : new Long(listaMatHistAluno.size()));
		
		for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
			// Classes given are counted in the source class, then written to the attendance row of
			// the new class for the same freq code.
			DataMap dnmAulasDadas = servicoTurma.calcularAulasDadas(mapeamento.getDisciplina(), mapeamento.getTurma(), params.getFiltroAno(), params.getFiltroPeriodo());
			BigDecimal aulasDadas = dnmAulasDadas.getBigDecimal("aulas_dadas");
			Ly_freqId freqIdAtual = new Ly_freqId(params.getFiltroDisciplina(), turmaNova, params.getFiltroAno(), params.getFiltroPeriodo(), mapeamento.getFreq());
			Ly_freq freqAtual = (Ly_freq) repositorio.buscarPorId(freqIdAtual, Ly_freq.class);
			Ly_freq freqNovo = new Ly_freq();
			freqNovo.putAll(freqAtual);
			// Zero and missing counts are both stored as null, so a zero is never saved.
			freqNovo.setAulas_dadas((!Validacoes.ehNullOuVazio(aulasDadas) && aulasDadas.compareTo(new BigDecimal("0"))!=0)?aulasDadas:null);
			// The DAO receives both the stored row and a copy that differs only in aulas_dadas.
			servicoFreqDAO.alterar(freqAtual, freqNovo);
		}
		
		String erros = processaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadas(params, listaMatHistAluno, turmaNova);
		
		StringBuilder log = new StringBuilder();
		
		log.append("**********************************************************" + Formatador.LINE_BREAK);
		log.append("** ARQUIVO DE LOG DO PROCESSO DE DISCIPLINAS EXTENSIVAS **" + Formatador.LINE_BREAK);
		log.append("**********************************************************" + Formatador.LINE_BREAK);
		log.append(Formatador.LINE_BREAK);
		log.append("Disciplina: " + params.getFiltroDisciplina() + Formatador.LINE_BREAK);
		log.append("Turma: " + turmaNova + Formatador.LINE_BREAK);
		log.append("Periodo: " + params.getFiltroAno() + "/" + params.getFiltroPeriodo() + Formatador.LINE_BREAK);
		log.append("Data da Execução: " + DataUtil.dataFormatadaDiaMesAnoComBarras(new Date()) + " " + DataUtil.dataFormatadaParaHoraMinutoSegundo(new Date()) + Formatador.LINE_BREAK);
		log.append(Formatador.LINE_BREAK);
		log.append("Relação de problemas encontrados" + Formatador.LINE_BREAK);
		log.append("----------------------------------------------------------" + Formatador.LINE_BREAK);
		log.append(erros);
		log.append(Formatador.LINE_BREAK);
		log.append("----------------------------------------------------------" + Formatador.LINE_BREAK);
		log.append("Processo Finalizado" + Formatador.LINE_BREAK);
		log.append(Formatador.LINE_BREAK);
		
		return log.toString();
	}
	
	@Transactional
	private String processaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadas(CalculoNotaFinalDisciplinaExtensivaTD params, List<DataMap> listaMatHistAluno, String turmaNova) {
		StringBuilder log = new StringBuilder();
		String alunoAnterior = "";
		// Processa aluno por aluno
		for (DataMap mapAluno : listaMatHistAluno) {
			// Insere a matricula do aluno na nova disciplina
			if (!mapAluno.getString("aluno").equals(alunoAnterior)) {
				// Each step has its own try, so one failure is logged and the next prova, freq or
				// student still runs.
				try {
					log.append(Formatador.LINE_BREAK);
					insereMatriculaDisciplinaExtensiva(turmaNova, mapAluno, params);
				} catch (Exception e) {
					log.append("Erro na matrícula do aluno " + mapAluno.getString("aluno") + ": " + e.getMessage() + Formatador.LINE_BREAK);
				}
			}
			// Processa todas as provas/freqs mapeadas no form
			for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
				// Insere a nota na prova informada
				try {
					copiaNotasDisciplinasExtensivas(mapAluno.getString("aluno"), params.getFiltroDisciplina(), turmaNova, params.getFiltroAno(), params.getFiltroPeriodo(), mapeamento);
				} catch (Exception e) {
					log.append("Erro ao inserir nota na prova " + mapeamento.getProva() + " para o aluno " + mapAluno.getString("aluno") + ": " + e.getMessage() + Formatador.LINE_BREAK);
				}
				// Insere a falta na frequencia informada
				try {
					copiaFaltasDisciplinasExtensivas(mapAluno.getString("aluno"), params.getFiltroDisciplina(), turmaNova, params.getFiltroAno(), params.getFiltroPeriodo(), mapeamento);
				} catch (Exception e) {
					log.append("Erro ao inserir falta na frequência " + mapeamento.getFreq() + " para o aluno " + mapAluno.getString("aluno") + ": " + e.getMessage() + Formatador.LINE_BREAK);
				}				
			}
			// This is updated after the mapping loop, so every row of a student, not just the
			// first, copies grades and absences.
			alunoAnterior = mapAluno.getString("aluno");
		}
		
		// Finaliza a turma na disciplina extensiva
		try {
			// Finalization runs once, after all students, so it sees every copied grade and
			// absence.
			finalizaTurmaDisciplinasExtensivas(params.getFiltroDisciplina(), turmaNova, params.getFiltroAno(), params.getFiltroPeriodo(), params);		
		} catch (Exception e) {
			log.append(Formatador.LINE_BREAK);
			log.append("Erro ao finalizar a turma " + turmaNova + " periodo " + params.getFiltroAno() + "/" + params.getFiltroPeriodo() + ": " + e.getMessage() + Formatador.LINE_BREAK);
		}		
		// Replica a situacao na disciplina mae para as disciplinas extensivas
		try {
			// Replication comes after finalization because it carries the situation from the
			// parent discipline to the extensive ones.
			replicaSituacaoDisciplinasExtensivas(params, turmaNova);			
		} catch (Exception e) {
			log.append(Formatador.LINE_BREAK);
			log.append("Erro ao replicar a situação para as disciplinas extensivas: " + e.getMessage() + Formatador.LINE_BREAK);
		}
		
		return log.toString();
	}
	
	@Transactional
	private String insereTurmaDisciplinaExtensiva(CalculoNotaFinalDisciplinaExtensivaTD params, Long numAlunos) {
		Ly_disciplina dadosDisciplina = (Ly_disciplina) repositorio.buscarPorId(params.getFiltroDisciplina(), Ly_disciplina.class);
		Ly_turma turmaNova = new Ly_turma();
		turmaNova.setDisciplina(params.getFiltroDisciplina());
		turmaNova.setAno(params.getFiltroAno());
		turmaNova.setSemestre(params.getFiltroPeriodo());
		// With no new name, the class takes the discipline code as its name.
		turmaNova.setTurma(params.getInformaNovoNomeTurma() ? params.getNovoNomeTurma() : params.getFiltroDisciplina());
		Ly_docente docenteDisciplina = servicoDocente.obterDocenteAtivoHabilitadoDisciplina(params.getFiltroDisciplina());
		// A null docente from the lookup throws here, before the class is saved.
		turmaNova.setNum_func(docenteDisciplina.getNum_func());
		turmaNova.setTurno(params.getFiltroTurno());
		turmaNova.setCurso(params.getFiltroCurso());
		turmaNova.setCurriculo(params.getFiltroCurriculo());		
		// Planned classes are lecture + lab + activity hours, e.g. 40 + 20 + 10 = 70. The same
		// total is also the minimum. A null component throws.
		BigDecimal aulasPrevistasTurma = dadosDisciplina.getHoras_aula().add(dadosDisciplina.getHoras_lab()).add(dadosDisciplina.getHoras_ativ());
		turmaNova.setAulas_previstas(aulasPrevistasTurma);
		turmaNova.setMin_aulas(aulasPrevistasTurma);
		turmaNova.setNum_alunos(numAlunos);
		turmaNova.setDt_ultalt(new Date());
		turmaNova.setFormula_mf1(dadosDisciplina.getFormula_mf1());
		turmaNova.setFormula_mf2(dadosDisciplina.getFormula_mf2());
		turmaNova.setFormula_mf3(dadosDisciplina.getFormula_mf3());
		turmaNova.setFormula_ca1(dadosDisciplina.getFormula_ca1());
		turmaNova.setFormula_ca2(dadosDisciplina.getFormula_ca2());
		turmaNova.setFormula_ca3(dadosDisciplina.getFormula_ca3());
		turmaNova.setConceito_min_1(dadosDisciplina.getConceito_min_1());
		turmaNova.setConceito_min_2(dadosDisciplina.getConceito_min_2());
		turmaNova.setConceito_min_3(dadosDisciplina.getConceito_min_3());
		turmaNova.setConceito_min_ex(dadosDisciplina.getConceito_min_ex());
		turmaNova.setConceito_min_ex_2(dadosDisciplina.getConceito_min_ex_2());
		// Start and end are both set to now.
		turmaNova.setDt_inicio(new Date());
		turmaNova.setDt_fim(new Date());
		turmaNova.setSit_turma("Aberta");
		turmaNova.setUnidade_responsavel(dadosDisciplina.getFaculdade());
		turmaNova.setEspecial("N");
		turmaNova.setUtiliza_indice("N");
		turmaNova.setTem_horario("N");
		turmaNova.setExibe_somente_lista_sel("N");
		turmaNova.setNivel_presenca(NivelPresenca.Presencial.toString());
		// Nivel is filled only when the discipline has a tipo. Otherwise it stays unset.
		if (!Validacoes.ehNullOuVazio(dadosDisciplina.getTipo())) {
			DataMap nivelDisciplina = servicoDisciplina.obterSubniveisDisciplina(dadosDisciplina.getTipo());
			turmaNova.setNivel(nivelDisciplina.getString("nivel0"));
		}
		turmaNova.setEm_elaboracao("N");
		
		// Inclui a turma
		servicoTurmaDAO.cadastrarTurma(turmaNova, null);
		
		// The returned name keys every later insert into this class.
		return turmaNova.getTurma();
	}	
	
	/**
	 * Returns the student's enrolment situation in a discipline linked through
	 * LY_GRADE.DISCIPLINA_EXTENSIVA. The final situations are excluded.
	 */
	@Transactional
	private String obterSituacaoAlunoMatriculaDisciplinaExtensiva(String aluno, String disciplina, String turma, Short ano, Byte periodo, String disciplinaExtensiva) {
		LyceumException exc = new LyceumException();
		// Validacoes
		Validacoes.validarObjetoNuloOuVazio(aluno, "Código do Aluno", exc);
		Validacoes.validarCampoObrigatorio(disciplinaExtensiva, "Código da Disciplina Extensiva", exc);
		Validacoes.validarObjetoNuloOuVazio(ano, "Ano", exc);
		Validacoes.validarObjetoNuloOuVazio(periodo, "Período", exc);
		// Aluno, extensive discipline, ano and periodo are required, because the query filters on
		// all four.
		Validacoes.lancarLyceumException(exc);
		
		// Consulta a matricula do aluno na disciplina extensiva
		StringBuilder sql = new StringBuilder(
				" SELECT DISTINCT " + 
				"        m.SIT_MATRICULA " + 
		 		" FROM LY_TURMA t, " + 
		 		"      LY_MATRICULA m, " + 
		 		"      LY_GRADE g " + 
		 		" WHERE t.CURSO = g.CURSO " + 
		 		"   AND t.CURRICULO = G.CURRICULO " + 
		 		"   AND t.TURNO = g.TURNO " + 
		 		"   AND t.DISCIPLINA = g.DISCIPLINA " + 
		 		"   AND t.TURMA = m.TURMA " + 
		 		"   AND t.DISCIPLINA = m.DISCIPLINA " + 
		 		"   AND t.ANO = m.ANO " + 
		 		"   AND t.SEMESTRE = m.SEMESTRE " + 
		 		"   AND g.DISCIPLINA_EXTENSIVA = :disciplinaExtensiva " + 
		 		"   AND m.ANO = :ano " +
		 		"   AND m.SEMESTRE = :periodo " +
		 		"   AND m.ALUNO = :aluno " + 
		 		// A situacao do aluno nao pode ser nenhuma dessas
		 		"   AND m.SIT_MATRICULA <> :repFreq " + 
		 		"   AND m.SIT_MATRICULA <> :repNota " + 
		 		"   AND m.SIT_MATRICULA <> :aprovado "
		);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplinaExtensiva", disciplinaExtensiva);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("aluno", aluno);
		// These literals must match the stored SIT_MATRICULA values exactly.
		params.put("repFreq", "Rep Freq");
		params.put("repNota", "Rep Nota");
		params.put("aprovado", "Aprovado");
		// Turma and disciplina are optional filters. Leaving them out widens the search to any
		// class of the student in the period.
		if (!Validacoes.ehNullOuVazio(turma)) {
			sql.append(" AND m.TURMA = :turma ");
			params.put("turma", turma);
		}
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql.append(" AND m.DISCIPLINA = :disciplina ");
			params.put("disciplina", disciplina);
		}
		
		// Obtem a situacao da matricula
		Object ret = repositorio.buscaPrimeiroCampoSql(sql.toString(), params);
		
		// No row, or an empty situation, falls back to "Matriculado".
		return (!Validacoes.ehNullOuVazio(ret) && !Validacoes.ehNullOuVazio((String) ret)) ? (String) ret : "Matriculado";
	}

	/**
	 * Returns the highest final grade the student has in the discipline, looking at both history
	 * and current enrolment rows, or null when neither has one. Both codes are validated first and
	 * all failures are raised together.
	 */
	@Transactional
	private String obterNotaFinalMaximaEntreMatriculaEHistoricoAlunoDisciplina(String aluno, String disciplina) {

		LyceumException exc = new LyceumException();
		Validacoes.validarObjetoNuloOuVazio(aluno, "Código do Aluno", exc);
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", exc);
		Validacoes.lancarLyceumException(exc);

		// Maior nota final do aluno na disciplina, entre historico e matricula
		String sql = " SELECT MAX(NF) AS NOTA_FINAL "
				+ " FROM ( SELECT NOTA_FINAL AS NF "
				+ "         FROM LY_HISTMATRICULA "
				+ "         WHERE DISCIPLINA = :disciplina "
				+ "           AND ALUNO = :aluno "
				+ "         UNION "
				+ "        SELECT CONCEITO_FIM AS NF "
				+ "         FROM LY_MATRICULA "
				+ "        WHERE DISCIPLINA = :disciplina "
				+ "          AND ALUNO = :aluno "
				+ "       ) NOTAS ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("aluno", aluno);

		Object ret = repositorio.buscaPrimeiroCampoSql(sql.toString(), params);

		// An empty result is mapped to null, so callers only have to test for one case.
		return Validacoes.ehNullOuVazio(ret) ? null : (String) ret;
	}

	/**
	 * Devolve o numero de formulas existente na turma informada
	 * 
	 * @param turma
	 *            A turma
	 * @return O numero de formulas existente na turma informada
	 * @throws LyceumException
	 *             Erro na validacao
	 */
	private Integer obterNumeroDeFormulasDaTurma(Ly_turma turma) {
		Validacoes.validarCampoObrigatorio(turma, "Turma");

		// Counts the filled final-average formulas, so the result is always between 0 and 3.
		Integer ret = 0;

		if (!Validacoes.ehNullOuVazio(turma.getFormula_mf1())) {
			ret++;
		}

		if (!Validacoes.ehNullOuVazio(turma.getFormula_mf2())) {
			ret++;
		}

		if (!Validacoes.ehNullOuVazio(turma.getFormula_mf3())) {
			ret++;
		}

		return ret;
	}

	/**
	 * Creates the enrolment in the new class from the filter values. The situation is derived from
	 * the student's source discipline and class. All three dates are set to the current time.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	private void insereMatriculaDisciplinaExtensiva(String turmaNova, DataMap mapAluno, CalculoNotaFinalDisciplinaExtensivaTD params) {

		Ly_matricula matNova = new Ly_matricula();

		matNova.setAluno(mapAluno.getString("aluno"));
		matNova.setDisciplina(params.getFiltroDisciplina());
		matNova.setTurma(turmaNova);
		matNova.setAno(params.getFiltroAno());
		matNova.setSemestre(params.getFiltroPeriodo());
		matNova.setSit_matricula(obterSituacaoAlunoMatriculaDisciplinaExtensiva(mapAluno.getString("aluno"), mapAluno.getString("disciplina"), mapAluno
				.getString("turma"), params.getFiltroAno(), params.getFiltroPeriodo(), params.getFiltroDisciplina()));
		matNova.setDt_ultalt(new Date());
		matNova.setDt_insercao(new Date());
		matNova.setDt_matricula(new Date());
		matNova.setCobranca_sep("N");

		servicoMatricula.matriculaInsert(matNova, true);

	}

	@Transactional(propagation = Propagation.REQUIRES_NEW)
	private void copiaNotasDisciplinasExtensivas(String aluno, String disciplina, String turmaNova, Short ano, Byte periodo,
			MapeamentoNotaDisciplinaExtensivaTD mapeamento) {

		// The grade is read from the mapping's discipline but written under the target discipline
		// and class. It is stored as the concept of the mapping's exam.
		String notaFinal = obterNotaFinalMaximaEntreMatriculaEHistoricoAlunoDisciplina(aluno, mapeamento.getDisciplina());

		// No grade row is created when there is no grade or the grade is exactly the string "0".
		if (!Validacoes.ehNullOuVazio(notaFinal) && !notaFinal.equals("0")) {
			Ly_nota notaNova = new Ly_nota();

			notaNova.setAluno(aluno);
			notaNova.setDisciplina(disciplina);
			notaNova.setTurma(turmaNova);
			notaNova.setAno(ano);
			notaNova.setSemestre(periodo);
			notaNova.setProva(mapeamento.getProva());
			notaNova.setConceito(notaFinal);

			servicoNotaDAO.incluir(notaNova);
		}
	}

	@Transactional(propagation = Propagation.REQUIRES_NEW)
	private void copiaFaltasDisciplinasExtensivas(String aluno, String disciplina, String turmaNova, Short ano, Byte periodo,
			MapeamentoNotaDisciplinaExtensivaTD mapeamento) {

		if (!Validacoes.ehNullOuVazio(mapeamento.getFreq())) {
			// The mapping's year and period override the caller's only when the key is present and
			// filled. The absence row itself is always stored under the caller's year and period.
			Short anoUtilizado = (mapeamento.containsKey("ano") && !Validacoes.ehNullOuVazio(mapeamento.getAno())) ? mapeamento.getAno() : ano;
			Byte periodoUtilizado = (mapeamento.containsKey("periodo") && !Validacoes.ehNullOuVazio(mapeamento.getPeriodo())) ? mapeamento.getPeriodo()
					: periodo;
			BigDecimal totalFaltasMatr = servicoDisciplina.obterTotalFaltasAluno(aluno, mapeamento.getDisciplina(), mapeamento.getTurma(), anoUtilizado,
					periodoUtilizado);
			BigDecimal totalFaltasHist = servicoHistoricoMatricula.obterFaltasDoHistoricoMatriculaAluno(aluno, mapeamento.getFreq(), mapeamento
					.getDisciplina(), anoUtilizado, periodoUtilizado);
			// A missing total from either source counts as zero. For example, 3 absences in
			// enrolment and 2 in history give 5, while 0 and 0 create no row.
			totalFaltasMatr = (totalFaltasMatr == null) ? new BigDecimal("0") : totalFaltasMatr;
			totalFaltasHist = (totalFaltasHist == null) ? new BigDecimal("0") : totalFaltasHist;

			BigDecimal totalFaltas = totalFaltasMatr.add(totalFaltasHist);
			// compareTo is used instead of equals because BigDecimal equals depends on scale, and
			// 0.00 would not equal 0.
			if (!Validacoes.ehNullOuVazio(totalFaltas) && totalFaltas.compareTo(new BigDecimal("0")) != 0) {

				Ly_falta faltaNova = new Ly_falta();
				faltaNova.setAluno(aluno);
				faltaNova.setDisciplina(disciplina);
				faltaNova.setTurma(turmaNova);
				faltaNova.setAno(ano);
				faltaNova.setPeriodo(periodo);
				faltaNova.setFreq(mapeamento.getFreq());
				faltaNova.setFaltas(totalFaltas);
				servicoFaltaDAO.incluir(faltaNova);
			}
		}
	}

	/**
	 * The class is looked up with the filter values, and its formula count is passed on to the
	 * finalization.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	private void finalizaTurmaDisciplinasExtensivas(String disciplina, String turmaNova, Short ano, Byte periodo, CalculoNotaFinalDisciplinaExtensivaTD params) {

		// Busca a turma que deseja fechar
		Ly_turma turmaFechar = servicoTurmaDAO.listarTurmasAtivasTurnoTurmaCursoComDadosDiscip(turmaNova, params.getFiltroDisciplina(), params
				.getFiltroCurso(), params.getFiltroTurno(), params.getFiltroAno(), params.getFiltroPeriodo());

		// Finaliza a turma
		Integer numFormulasTurma = obterNumeroDeFormulasDaTurma(turmaFechar);
		efetivaFinalizaTurma(disciplina, turmaNova, ano, periodo, numFormulasTurma, null, null);

	}

	@Transactional(propagation = Propagation.REQUIRES_NEW)
	private void replicaSituacaoDisciplinasExtensivas(CalculoNotaFinalDisciplinaExtensivaTD params, String turmaNova) {

		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(servicoCurso.obterInstituicaoCurso(params.getFiltroCurso()), params.getFiltroCurso());

		// Only runs when the course options enable replication. A null option is turned into an
		// empty string before conversion.
		if (Formatador.stringToBoolean(Formatador.vaziaSeNull(opcoes.getReplica_sit_extensiva()))) {
			// Busca as matriculas da nova turma
			List<Ly_matricula> matriculas = ConversorMapEntidade.listaMapParaListaEntidade(servicoMatricula.listarMatriculas(params.getFiltroAno(),
					params.getFiltroPeriodo(), params.getFiltroDisciplina(), turmaNova, null, null), Ly_matricula.class);

			// Every enrolment in the new class is checked against every mapping. A situation
			// change is only made where the student has no enrolment or history in that mapped
			// discipline and class.
			for (Ly_matricula matriculaAnterior : matriculas) {
				for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
					// caso nao exista matricula ou historico para o aluno, ano, periodo e disciplina extensiva do mapeamento
					if (!servicoMatricula.verificarSeExisteMatriculaOuHistorico(matriculaAnterior.getAluno(), matriculaAnterior.getAno(), matriculaAnterior
							.getSemestre(), mapeamento.getDisciplina(), mapeamento.getTurma())) {
						Ly_matricula matriculaNova = new Ly_matricula();
						// Copies every field of the existing enrolment and changes only class and
						// discipline. Both the new and the old row are passed to the update.
						matriculaNova.putAll(matriculaAnterior);
						matriculaNova.setTurma(mapeamento.getTurma());
						matriculaNova.setDisciplina(mapeamento.getDisciplina());
						servicoMatricula.alterarSituacaoMatricula(matriculaNova, matriculaAnterior);
					}
				}
			}
		}
	}

	@Override
	public String calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadasSemTurma(CalculoNotaFinalDisciplinaExtensivaTD params) {
		LyceumException exc = new LyceumException();
		// 1 - Validacao

		Validacoes.validarCampoObrigatorio(params, "Parâmetros", exc);

		// The mapping list must be filled, so the loops below run at least once.
		Validacoes.validarObjetoNuloOuVazio(params.getListaMapeamentoExtensivas(), "Mapeamento de Notas", exc);

		Validacoes.lancarLyceumException(exc);

		LyceumException exc2 = new LyceumException();

		// A mapping without an exam gets one message and skips the remaining checks. Messages end
		// with "</br>" so each one shows on its own line.
		for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
			if (Validacoes.ehNullOuVazio(mapeamento.getProva())) {
				exc2.addMessage(MensagemLyceum.get("ServicoAvaliacao.calculo.nota.final.disciplina.extensiva.prova.nao.informada") + "</br>");
				continue;
			}
			if (Validacoes.ehNullOuVazio(mapeamento.getFreq()) || Validacoes.ehNullOuVazio(mapeamento.getDisciplina())) {
				exc2.addMessage(MensagemLyceum.getReplace(
						"ServicoAvaliacao.calculo.nota.final.disciplina.extensiva.freq.e.disciplina.nao.informados", mapeamento.getProva())
						+ "</br>");
			} else {

				// Verifica se a disciplina da prova foi finalizada para o ano e periodo correto
				if (!servicoTurma.verificaSeTurmaFoiFinalizada(mapeamento.getDisciplina(), null, params.getFiltroAno(), params.getFiltroPeriodo())) {
					// Several mappings can share a discipline, so the same message is only added
					// once.
					String exTurmaMsg = MensagemLyceum.getReplace("ServicoAvaliacao.calculo.nota.final.disciplina.extensiva.disciplinas.nao.finalizadas",
							mapeamento.getDisciplina(), mapeamento.getTurma())
							+ "</br>";
					if (!exc2.hasMessage(exTurmaMsg)) {
						exc2.addMessage(exTurmaMsg);
					}
				}
			}
		}

		List<DataMap> listaMatHistAluno = null;

		// The list is rebuilt on each pass. After the loop it holds only the last mapping's
		// enrolment and history rows, and that is the list used below.
		for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
			listaMatHistAluno = new ArrayList<DataMap>();
			listaMatHistAluno.addAll(servicoMatricula.listarMatriculas(mapeamento.getAno(), mapeamento.getPeriodo(), mapeamento.getDisciplina(), mapeamento
					.getTurma(), null, null));
			listaMatHistAluno.addAll(servicoHistoricoMatricula.listarMatriculasDoHistorico(mapeamento.getAno(), mapeamento.getPeriodo(), mapeamento
					.getDisciplina(), mapeamento.getTurma(), null, null));
		}

		// The size is null only if the loop above never ran.
		String turmaNova = insereTurmaDisciplinaExtensiva(params, listaMatHistAluno == null ? null : new Long(listaMatHistAluno.size()));

		for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
			DataMap dnmAulasDadas = servicoTurma.calcularAulasDadas(mapeamento.getDisciplina(), mapeamento.getTurma(), params.getFiltroAno(), params
					.getFiltroPeriodo());
			BigDecimal aulasDadas = dnmAulasDadas.getBigDecimal("aulas_dadas");

			// The frequency row of the new class is keyed by the filter discipline, year and
			// period together with the mapping's frequency code.
			Ly_freqId freqIdAtual = new Ly_freqId(params.getFiltroDisciplina(), turmaNova, params.getFiltroAno(), params.getFiltroPeriodo(), mapeamento
					.getFreq());
			Ly_freq freqAtual = (Ly_freq) repositorio.buscarPorId(freqIdAtual, Ly_freq.class);
			Ly_freq freqNovo = new Ly_freq();
			freqNovo.putAll(freqAtual);
			// A count of zero classes given is stored as null, not as 0.
			freqNovo.setAulas_dadas((!Validacoes.ehNullOuVazio(aulasDadas) && aulasDadas.compareTo(new BigDecimal("0")) != 0) ? aulasDadas : null);
			// Both the stored row and the modified copy are passed so the change can be applied
			// against the original.
			servicoFreqDAO.alterar(freqAtual, freqNovo);

		}

		// processa nota finalizada das disciplinas extensivas associadas e retorna a string de erros
		String erros = processaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadas(params, listaMatHistAluno, turmaNova);

		// Constroi a string com as mensagens sobre o processamento da nota final da disciplina Extensiva.

		StringBuilder log = new StringBuilder();
		// Builds the text returned to the caller. The header lists the discipline, the new class,
		// year/period and the run time, followed by the problems reported during processing.
		log.append("**********************************************************" + Formatador.LINE_BREAK);
		log.append("** ARQUIVO DE LOG DO PROCESSO DE DISCIPLINAS EXTENSIVAS **" + Formatador.LINE_BREAK);
		log.append("**********************************************************" + Formatador.LINE_BREAK);
		log.append(Formatador.LINE_BREAK);
		log.append("Disciplina: " + params.getFiltroDisciplina() + Formatador.LINE_BREAK);
		log.append("Turma: " + turmaNova + Formatador.LINE_BREAK);
		log.append("Periodo: " + params.getFiltroAno() + "/" + params.getFiltroPeriodo() + Formatador.LINE_BREAK);
		log.append("Data da Execução: " + DataUtil.dataFormatadaDiaMesAnoComBarras(new Date()) + " " + DataUtil.dataFormatadaParaHoraMinutoSegundo(new Date())
				+ Formatador.LINE_BREAK);
		log.append(Formatador.LINE_BREAK);
		log.append("Relação de problemas encontrados" + Formatador.LINE_BREAK);
		log.append("----------------------------------------------------------" + Formatador.LINE_BREAK);
		log.append(erros);
		log.append(Formatador.LINE_BREAK);
		log.append("----------------------------------------------------------" + Formatador.LINE_BREAK);
		log.append("Processo Finalizado" + Formatador.LINE_BREAK);
		log.append(Formatador.LINE_BREAK);

		return log.toString();
	}

	public List<DataMap> obterAvaliacoes(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);

		// Exams are returned in descending order of exam code.
		String consulta = " SELECT PROVA codProva " + " FROM LY_PROVA " + " WHERE   DISCIPLINA = :codDisciplina " + "   AND TURMA = :codTurma "
				+ "   AND ANO = :ano " + "   AND SEMESTRE = :periodo " + " Order by prova desc ";

		return repositorio.buscarSqlMap(consulta, params);
	}

	public List<DataMap> obterFrequencias(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);

		String consulta = " SELECT * FROM Ly_freq WHERE DISCIPLINA = :codDisciplina AND TURMA = :codTurma AND ANO = :ano AND periodo = :periodo";

		return repositorio.buscarSqlMap(consulta, params);
	}

	/**
	 * Remove todas as avaliacoes da turma informada
	 * 
	 * @param codTurma
	 *            Código da turma
	 * @param codDisciplina
	 *            Código da disciplina
	 * @param ano
	 *            Ano
	 * @param semestre
	 *            Período
	 * @throws LyceumException
	 *             Erros em validacoes ou de integridade
	 */
	@Override
	@Transactional
	public void removerTodasAvaliacoes(String codTurma, String codDisciplina, Short ano, Byte semestre) {
		LyceumException lyceumException = new LyceumException();

		// Each exam is checked and then removed one by one. LyceumException is unchecked, so a
		// failure on any exam throws and rolls back the removals already made in this transaction.
		List<DataMap> obterAvaliacoes = obterAvaliacoes(ano, semestre, codDisciplina, codTurma);

		for (DataMap provas : obterAvaliacoes) {
			String codProva = provas.getString("codProva");

			Validacoes.validarCampoObrigatorio(codProva, "Código da Avaliação", lyceumException);
			Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
			Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
			Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
			Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);

			// The same exception object is shared across iterations, so messages from earlier
			// exams stay in it.
			Validacoes.lancarLyceumException(lyceumException);

			// 3 - Obtencao

			Ly_prova prova = (Ly_prova) repositorio.buscarPorId(new Ly_provaId(codDisciplina, codTurma, ano, semestre, codProva), Ly_prova.class);

			// 4 - Validacao

			Validacoes.validarObjetoNuloOuVazio(prova, "validacoes.prova.nao.existe", new Object[] { codProva, codTurma, codDisciplina, ano, semestre });

			// An exam that serves as the recovery base of another exam cannot be removed.
			if (verificarSeAvaliacaoEhBaseRecuperacaoDeOutraAvaliacao(codTurma, codDisciplina, ano, semestre, codProva)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.eh.baseRec.outra.prova", codProva));
			}

			// Validacoes de negocio

			String codAlunoNota = verificarNotasDaAvaliacao(codTurma, codDisciplina, ano, semestre, codProva);

			// The check returns the code of a student who has a grade in this exam, or null when
			// no grades exist. That student's code goes into the message.
			if (codAlunoNota != null) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.notas.associadas", codProva, codAlunoNota));
			}

			if (verificarSeAvaliacaoExisteEmFormula(codTurma, codDisciplina, ano, semestre, codProva)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formula", codProva));
			}

			DataMap criterioAvaliacaoTurma = obterCriterioDeAvaliacaoTurma(codDisciplina, codTurma, ano, semestre);

			// The class's own final-average formulas are also checked for references to the exam.
			if (criterioAvaliacaoTurma != null) {
				String formulaMediaFinal1 = criterioAvaliacaoTurma.getString("formula_mf1");

				if (!Validacoes.ehNullOuVazio(formulaMediaFinal1) && existeAvaliacaoNaFormula(codProva, formulaMediaFinal1)) {
					throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formulaDaMedia1", codProva));
				}

				String formulaMediaFinal2 = criterioAvaliacaoTurma.getString("formula_mf2");

				if (!Validacoes.ehNullOuVazio(formulaMediaFinal2) && existeAvaliacaoNaFormula(codProva, formulaMediaFinal2)) {
					throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formulaDaMedia2", codProva));
				}
			}

			// 5 - Alteracao

			repositorio.remover(prova);
		}
	}

	@Override
	@Transactional
	public void removerTodasFrequencias(String codTurma, String codDisciplina, Short ano, Byte semestre)
	{
		// Each row's FREQ value, combined with the method's own arguments, forms the composite key
		// of one attendance record. Because the method is transactional, all removals commit or
		// roll back together.
		List<DataMap> obterFrequencias = this.obterFrequencias(ano, semestre, codDisciplina, codTurma);
		for (DataMap frequencias : obterFrequencias)
		{
			Ly_freqId idFreq = new Ly_freqId(codDisciplina, codTurma, ano, semestre, frequencias.getString("FREQ"));
			Ly_freq freq = (Ly_freq) repositorio.buscarPorId(idFreq, Ly_freq.class);
			servicoFreqDAO.remover(freq);
		}
	}

	private void atualizaNotasTurmaPrincipal(Ly_nota nova)
	{
		/*
		 * conforme a regra de notas, se o aluno está cadastrado em duas turmas, a multi e outra subturma da multi, e a disciplina existe para
		 * ambas, a nota da subturma deve propagar para a multi
		 */
		nova.setData(new Date());
		Ly_matricula matricula = servicoMatriculaDAO.obter(nova.getAluno(), nova.getAno(), nova.getSemestre(), nova.getDisciplina(), nova.getTurma());
		// Propagation continues only when no enrollment is found for this exact class; a found
		// enrollment ends the method here.
		if (!Validacoes.ehNullOuVazio(matricula))
		{
			return;
		}
		Ly_disciplina disciplina = servicoDisciplinaDAO.obter(nova.getDisciplina());
		// Copying is skipped only on an explicit "N", in any case. A null or any other value lets
		// propagation continue.
		if (disciplina.getCopia_nota_subturma() != null && disciplina.getCopia_nota_subturma().equalsIgnoreCase("N"))
		{
			return;
		}
		// se eu me matriculei nessa turma, nessa disciplina, e sou membro de alguma subturma, eu devo ter a mesma nota da turma multipla dessa disciplina
		String sql = "select turma from ly_matricula where disciplina = :disciplina and (SUBTURMA2 = :turma or SUBTURMA1 = :turma) " + "  and ano = :ano  and semestre = :semestre  and aluno = :aluno ";
		DataMap params = new DataMap();
		params.put("ano", nova.getAno());
		params.put("semestre", nova.getSemestre());
		params.put("turma", nova.getTurma());
		params.put("disciplina", nova.getDisciplina());
		params.put("aluno", nova.getAluno());
		String turmaPrincipal  = (String) repositorio.buscaPrimeiroCampoSql(sql, params);
		// antes de criar a nota na turma multi, deve criar a prova nela
		this.atualizaProvaNivel0(nova.getAno(), nova.getSemestre(), nova.getDisciplina(), nova.getTurma(), turmaPrincipal);
		this.atualizaTurmaNivel0(nova, turmaPrincipal);
	}

	private void removeNotasTurmaPrincipal(Ly_nota nova)
	{
		/*
		 * conforme a regra de notas, se o aluno está cadastrado em duas turmas, a multi e outra subturma da multi, e a disciplina existe para
		 * ambas, a nota da subturma deve propagar para a multi
		 */

		Ly_matricula matricula = servicoMatriculaDAO.obter(nova.getAluno(), nova.getAno(), nova.getSemestre(), nova.getDisciplina(), nova.getTurma());
		// As in atualizaNotasTurmaPrincipal, this only continues when no enrollment exists for the
		// exact class.
		if (!Validacoes.ehNullOuVazio(matricula))
		{
			return;
		}
		// se eu me matriculei nessa turma, nessa disciplina, e sou membro de alguma subturma, eu devo ter a mesma nota da turma multipla dessa disciplina
		String sql = "select turma from ly_matricula where disciplina = :disciplina and (SUBTURMA2 = :turma or SUBTURMA1 = :turma) " + "  and ano = :ano  and semestre = :semestre  and aluno = :aluno ";
		DataMap params = new DataMap();
		params.put("ano", nova.getAno());
		params.put("semestre", nova.getSemestre());
		params.put("turma", nova.getTurma());
		params.put("disciplina", nova.getDisciplina());
		params.put("aluno", nova.getAluno());
		String turmaPrincipal = (String) repositorio.buscaPrimeiroCampoSql(sql, params);

		Ly_nota notaOld = servicoNotaDAO.obter(nova.getAluno(), nova.getDisciplina(), turmaPrincipal, nova.getAno(), nova.getSemestre(),
				nova.getProva());
		if (!Validacoes.ehNullOuVazio(notaOld))
		{
			servicoNotaDAO.remover(notaOld);
		}
		else
		{
			Ly_nota notaTurmaPrincpial = new Ly_nota();
			notaTurmaPrincpial.putAll(notaOld);
			notaTurmaPrincpial.setConceito(nova.getConceito());
			if (Validacoes.ehNullOuVazio(nova.getConceito()))
			{
				notaTurmaPrincpial.setCompareceu("N");
			}
			else
			{
				notaTurmaPrincpial.setCompareceu("S");
			}
			servicoNotaDAO.alterar(notaOld, notaTurmaPrincpial);
		}

	}

	@Override
	public List<DataMap> buscarOutrasMedias(String codTurma, String codDisciplina, Short ano, Byte periodo, final BigDecimal ordem)
	{
		// WHERE 1=1 lets every optional filter be appended with AND. If all arguments are null or
		// empty, every exam is returned.
		String sql = " SELECT PROVA FROM LY_PROVA WHERE 1=1 ";
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(codTurma))
		{
			sql = sql + " AND TURMA = :" + "codTurma";
			params.put("codTurma", codTurma);
		}
		if (!Validacoes.ehNullOuVazio(codDisciplina))
		{
			sql = sql + " AND DISCIPLINA = :" + "codDisciplina";
			params.put("codDisciplina", codDisciplina);
		}

		if (!Validacoes.ehNullOuVazio(ano))
		{
			sql = sql + " AND ANO = :" + "ano";
			params.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(periodo))
		{
			sql = sql + " AND SEMESTRE = :" + "periodo";
			params.put("periodo", periodo);
		}

		if (!Validacoes.ehNullOuVazio(ordem))
		{
			// A strict comparison, so only exams after the given order are listed, not the given
			// one itself.
			sql = sql + " AND ORDEM > :" + "ordem";
			params.put("ordem", ordem);
		}

		return repositorio.buscarSqlMap(sql, params);
	}

	@Override
	public List<DataMap> buscarOutrasMediasAnteriores(String aluno, String codTurma, String codDisciplina, Short ano, Byte periodo,
			final BigDecimal ordem)
	{
		// The join matches grade to exam on all five key columns. DISTINCT collapses repeated exam
		// and grade pairs, and without an aluno filter the grades of every student come back.
		String sql = " SELECT distinct P.PROVA as PROVA, N.CONCEITO AS CONCEITO FROM LY_PROVA P " + " INNER join LY_NOTA N on N.PROVA = P.PROVA "
				+ "AND N.ANO = P.ANO " + "AND N.SEMESTRE = P.SEMESTRE " + "AND N.TURMA = P.TURMA "
				+ "AND N.DISCIPLINA = P.DISCIPLINA WHERE 1=1 ";
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(aluno))
		{
			sql = sql + " AND N.ALUNO = :" + "aluno";
			params.put("aluno", aluno);
		}

		if (!Validacoes.ehNullOuVazio(codTurma))
		{
			sql = sql + " AND P.TURMA = :" + "codTurma";
			params.put("codTurma", codTurma);
		}
		if (!Validacoes.ehNullOuVazio(codDisciplina))
		{
			sql = sql + " AND P.DISCIPLINA = :" + "codDisciplina";
			params.put("codDisciplina", codDisciplina);
		}

		if (!Validacoes.ehNullOuVazio(ano))
		{
			sql = sql + " AND P.ANO = :" + "ano";
			params.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(periodo))
		{
			sql = sql + " AND P.SEMESTRE = :" + "periodo";
			params.put("periodo", periodo);
		}
		if (!Validacoes.ehNullOuVazio(ordem))
		{
			// A strict comparison, so only earlier exams are listed and the current one is
			// excluded.
			sql = sql + " AND P.ORDEM < :" + "ordem";
			params.put("ordem", ordem);
		}

		return repositorio.buscarSqlMap(sql, params);
	}

	@Override
	public List<DataMap> buscarNotadoAluno(String aluno, String codTurma, String codDisciplina, Short ano, Byte periodo, final String prova)
	{
		String sql = " SELECT PROVA as PROVA, CONCEITO AS CONCEITO FROM LY_NOTA " + "WHERE 1=1 ";
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(aluno))
		{
			sql = sql + " AND ALUNO = :" + "aluno";
			params.put("aluno", aluno);
		}

		if (!Validacoes.ehNullOuVazio(codTurma))
		{
			sql = sql + " AND TURMA = :" + "codTurma";
			params.put("codTurma", codTurma);
		}
		if (!Validacoes.ehNullOuVazio(codDisciplina))
		{
			sql = sql + " AND DISCIPLINA = :" + "codDisciplina";
			params.put("codDisciplina", codDisciplina);
		}

		if (!Validacoes.ehNullOuVazio(ano))
		{
			sql = sql + " AND ANO = :" + "ano";
			params.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(periodo))
		{
			sql = sql + " AND SEMESTRE = :" + "periodo";
			params.put("periodo", periodo);
		}
		if (!Validacoes.ehNullOuVazio(prova))
		{
			sql = sql + " AND PROVA = :" + "prova";
			params.put("prova", prova);
		}

		return repositorio.buscarSqlMap(sql, params);
	}
}
