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

/**
 * Spring bean registered as "servicoAvaliacao". It reads a class's evaluation data: formulas,
 * minimum grades and tests. Every lookup is keyed by disciplina, turma, ano and semestre, and all
 * collaborators arrive through injection before the first call.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	private static final Byte MENOS_UM_B = new Byte("-1");
	private static final Short MENOS_UM_S = new Short("-1");

	private Repositorio repositorio;

	private ServicoTurma servicoTurma;

	private ServicoEvento servicoEvento;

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

	private ServicoMatriculaDAO servicoMatriculaDAO;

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
}
