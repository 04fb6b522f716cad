package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.modelo.Frequencia;
import techne.lyceum.nucleo.modelo.FrequenciaId;
import techne.lyceum.nucleo.td.AulasDadasPorGrupoTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.Validacoes;
import java.math.BigDecimal;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import techne.data.DataMap;
import techne.lyceum.nucleo.td.FaltasPorGrupoDoAlunoTD;
import techne.lyceum.nucleo.td.SubdisciplinaTD;
import techne.lyceum.nucleo.td.SubperiodoTD;
import java.util.Date;
import org.springframework.transaction.annotation.Transactional;
import techne.ExceptionMessageTD;
import techne.lyceum.nucleo.modelo.Falta;
import techne.lyceum.nucleo.modelo.FaltaId;
import techne.lyceum.nucleo.modelo.Matricula;
import techne.lyceum.nucleo.modelo.MatriculaId;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.OpcoesOnline;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.td.ListaDeFrequenciaTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.SortCriteria;
import techne.lyceum.data.storedprocedures.Bloqueia_lanc_frequencia;
import techne.lyceum.nucleo.tabela.Ly_valida_frequencia;
import techne.lyceum.util.DataUtil;
import techne.lyceum.nucleo.modelo.Turma;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.nucleo.ep.td.PercFrequenciaTD;
import techne.lyceum.nucleo.tabela.Ly_comp_lista;
import techne.lyceum.nucleo.tabela.Ly_comp_listaId;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_histmatriculaId;
import techne.lyceum.nucleo.tabela.Ly_lista_freq;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_faltas_diarias;
import techne.lyceum.nucleo.tabela.Ly_faltas_diariasId;
import techne.EP;
import techne.lyceum.data.storedprocedures.A_total_faltas;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import org.springframework.transaction.annotation.Propagation;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_hor_operId;
import techne.lyceum.nucleo.tabela.Ly_comp_imagem;
import techne.lyceum.nucleo.tabela.Ly_imagem;
import techne.lyceum.nucleo.tabela.Ly_imagemId;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_comp_imagemId;
import techne.lyceum.nucleo.tabela.Ly_lista_impressa;
import techne.lyceum.nucleo.tabela.Ly_lista_impressaId;
import techne.lyceum.nucleo.constantes.OcorrenciaListaFrequencia;
import techne.lyceum.nucleo.tabela.Ly_falta_histmatr;
import static techne.lyceum.util.Validacoes.validarCampoObrigatorio;
import java.math.RoundingMode;
import techne.lyceum.nucleo.modelo.CompLista;
import techne.lyceum.nucleo.modelo.CompListaId;
import techne.lyceum.nucleo.modelo.ListaFrequencia;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.util.Formatador.FormatDateEnum;
import techne.lyceum.util.ListUtil;

/**
 * Implementação dos serviços de frequência
 *
 * Lists absences per frequency group for a class, one row per enrolled student, including students
 * with no absences.
 *
 * Lists attendance groups of a class, records absences per group for one student, validates them
 * and checks the course launch window.
 *
 * Attendance-list service: the close date of a list, the daily-absence flag of a discipline, and
 * class dates filtered by the lock on the close date.
 *
 * Implementação dos serviços referente as faltas e suas respectivas listas de frequência.
 * 
 *
 * Attendance queries for lancamento de faltas, registered as the Spring bean "servicoFrequencia".
 *
 * The class is registered under the bean name "servicoFrequencia". Caller values are always bound
 * as named parameters, and only fixed SQL text is appended to the queries.
 *
 * Registered under the bean name "servicoFrequencia".
 *
 * Generates attendance lists (Ly_lista_freq) for each turma's agendas in a period. It reconciles
 * agendas with existing lists and returns the created lists plus an execution log.
 *
 * Spring bean that registers and removes attendance-sheet images and their components, checks them
 * against enrollments, and lists attendance and fault data.
 *
 * Attendance service implementation. Builds the column definitions for the
 * attendance grid by lesson and lists the absence history of the students in a class.
 *
 * Launches daily absences into frequency lists and builds the column header for the screen where
 * absences are launched per aula.
 *
 * Spring bean named "servicoFrequencia" that builds the per-class absence grids. Each student is
 * one DataMap row, and each class (lista) adds a column key of the form "falta_<lista>_<data>".
 *
 * Secretaria-side attendance service: builds the grid columns and rows for granting absence
 * waivers, saves the waivers, and derives outstanding transferred absences.
 */
@SuppressWarnings( "rawtypes" )
@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	/**
	 * Lists the frequency groups of one class offering (discipline, class, year, period), ordered
	 * by frq.ordem. The result is empty when the taught-classes display is off, or when a
	 * non-secretaria user must pick a subperiod and none was given. A query failure throws
	 * instead.
	 */
	@Override
	public List<AulasDadasPorGrupoTD> listarAulasDadasPorGrupo(String disciplina, String turma, Short ano, Byte periodo,
			String subperiodoStr, String subdisciplina, PapelUsuario papel, boolean secretaria) {
		// Validações
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		// Only the non-secretaria path reads papel, so the secretaria may pass it as null.
		if (!secretaria) {
			Validacoes.validarCampoObrigatorio(papel, "Papel do Usuário");
		}

		Byte subperiodo = null;
		boolean restringePorSubperiodo = false;
		boolean restringePorSubdisciplina = false;

		// Sem exibição de aulas dadas, não há o que listar
		if (!this.verificarSeExibeAulasDadas()) {
			// This is a new empty list, so callers can tell "display disabled" apart from the null
			// that signals a query error below.
			return new ArrayList<>();
		}

		// Para a secretaria, desconsidera restrições
		boolean haSubperiodos = this.listarSubperiodosDosGruposDeFrequenciaDaTurma(disciplina, turma, ano, periodo).size() > 0;
		// For the secretaria both restriction flags stay false, so every group of the offering is
		// returned whatever subperiod or subdisciplina was passed.
		if (!secretaria) {
			// When a subperiod is required but missing, the result is an empty list rather than
			// all groups.
			if (haSubperiodos && this.verificarSeExigeSubperiodoSelecionado(papel) && subperiodoStr == null) {
				return new ArrayList<>();
			}
			restringePorSubperiodo = this.restringePorSubperiodo(subperiodoStr, papel, haSubperiodos);
			// A null or empty subdisciplina means no subdisciplina filter.
			restringePorSubdisciplina = !Validacoes.ehNullOuVazio(subdisciplina);
		}

		// Converte o subperíodo informado, exceto quando são todos
		if (subperiodoStr != null && !subperiodoStr.equalsIgnoreCase("TODOS")) {
			subperiodo = Byte.parseByte(subperiodoStr);
		}

		// Parâmetros para montar a query
		Map<String, Object> params = new HashMap<>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("periodo", periodo);

		// Monta a query
		StringBuilder queryAulasDadasPorGrupo = new StringBuilder()
				.append("SELECT ")
				.append("  frq.id.freq as codGrupoDeFrequencia, ")
				.append("  frq.id.disciplina as disciplina, ")
				.append("  frq.id.turma as turma, ")
				.append("  frq.id.ano as ano, ")
				.append("  frq.id.periodo as periodo, ")
				.append("  frq.aulasDadas as qtdAulasDadas, ")
				.append("  frq.onLine as onLine, ")
				.append("  frq.descricao as descricao ")
				.append("FROM ")
				.append("  Frequencia as frq ")
				.append("WHERE ")
				.append("  frq.id.disciplina = :disciplina and ")
				.append("  frq.id.turma = :turma and ")
				.append("  frq.id.ano = :ano and ")
				.append("  frq.id.periodo = :periodo ");
		// Each optional clause and its named parameter are added together. A parameter without its
		// clause, or the reverse, makes the query fail when it is bound.
		if (restringePorSubperiodo) {
			queryAulasDadasPorGrupo
					.append("  and frq.subperiodo = :subperiodo ");
			params.put("subperiodo", subperiodo);
		}
		if (restringePorSubdisciplina) {
			queryAulasDadasPorGrupo
					.append("  and frq.subdisciplina = :subdisciplina ");
			params.put("subdisciplina", subdisciplina);
		}
		// ORDER BY must be appended after all optional AND clauses.
		queryAulasDadasPorGrupo
				.append("ORDER BY ")
				.append("  frq.ordem ");

		// Executa a query
		List<AulasDadasPorGrupoTD> aulasDadasPorGrupo = this.repositorio.buscarJPQLDTO(queryAulasDadasPorGrupo.toString(), params, AulasDadasPorGrupoTD.class);

		// Verifica o erro de consulta
		if (aulasDadasPorGrupo == null) {
			// Null from the repository means the query failed. A valid query with no matching
			// groups returns an empty list.
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}

		return aulasDadasPorGrupo;
	}

	/**
	 * Only the aulasDadas value of an existing group is updated, located by its five-part key. The
	 * other DTO fields serve only to build that key. Fails with LyceumException when the display
	 * option is off or the group does not exist.
	 */
	@Override
	public void alterarQtdAulasDadasPorGrupoDeFrequencia(AulasDadasPorGrupoTD aulasDadasPorGrupo) {
		// Validações
		Validacoes.validarCampoObrigatorio(aulasDadasPorGrupo, "Aulas Dadas por Grupo");

		// A opção de exibir as aulas dadas precisa estar selecionada
		if (!this.verificarSeExibeAulasDadas()) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.nao.eh.permitido.lancar.aulas.dadas.por.grupo"));
		}

		// Monta o id do grupo de frequência
		FrequenciaId frequenciaId = new FrequenciaId(aulasDadasPorGrupo.getDisciplina(), aulasDadasPorGrupo.getTurma(), aulasDadasPorGrupo.getAno(), aulasDadasPorGrupo.getPeriodo(), aulasDadasPorGrupo.getCodGrupoDeFrequencia());

		// Busca o grupo de frequência pelo Id
		Frequencia grupoToUpdate = (Frequencia) repositorio.buscarPorId(frequenciaId, Frequencia.class);
		// A missing group is reported with its group code, not created.
		if (grupoToUpdate == null) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.grupo.de.frequencia.nao.existe", new Object[]{aulasDadasPorGrupo.getCodGrupoDeFrequencia()}));
		}

		// Atualiza a quantidade de aulas dadas nesse grupo
		grupoToUpdate.setAulasDadas(aulasDadasPorGrupo.getQtdAulasDadas());

		// Altera a quantidade de aulas
		this.repositorio.alterar(grupoToUpdate);
		// Flushing sends the update now, so database errors surface inside this call rather than
		// at commit.
		this.repositorio.flush();
	}

    /**
     * Repository for database access operations.
     */
	private Repositorio repositorio;
	private ServicoOpcoes servicoOpcoes;
	private ServicoOpcoesOnline servicoOpcoesOnline;
	private ServicoTurma servicoTurma;
	private ServicoEvento servicoEvento;
	private ServicoData servicoData;
	private ServicoUnidadeFisica servicoUnidadeFisica;
	private ServicoPeriodoLetivo servicoPeriodoLetivo;
	private ServicoCurso servicoCurso;
	private ServicoDisciplina servicoDisciplina;
	private ServicoTurno servicoTurno;
	private ServicoDocente servicoDocente;
	private ServicoUnidadeEnsino servicoUnidadeEnsino;
	private ServicoAgenda servicoAgenda;
	private ServicoNumeracao servicoNumeracao;
	private ServicoHistoricoMatricula servicoHistoricoMatricula;
	private ServicoAvaliacao servicoAvaliacao;
	private DatabaseUtil databaseUtil;
	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;
	@Autowired private ServicoMatriculaDAO servicoMatriculaDAO;
	@Autowired private ServicoFrequencia servicoFrequencia;
	@Autowired private ServicoCompListaDAO servicoCompListaDAO;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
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
	public void setServicoTurma(ServicoTurma servicoTurma) {
		this.servicoTurma = servicoTurma;
	}

	@Autowired
	public void setServicoEvento(ServicoEvento servicoEvento) {
		this.servicoEvento = servicoEvento;
	}

	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}

	@Autowired
	public void setServicoUnidadeFisica(ServicoUnidadeFisica servicoUnidadeFisica) {
		this.servicoUnidadeFisica = servicoUnidadeFisica;
	}

	@Autowired
	public void setServicoPeriodoLetivo(ServicoPeriodoLetivo servicoPeriodoLetivo) {
		this.servicoPeriodoLetivo = servicoPeriodoLetivo;
	}

	@Autowired
	public void setServicoCurso(ServicoCurso servicoCurso) {
		this.servicoCurso = servicoCurso;
	}

	@Autowired
	public void setServicoDisciplina(ServicoDisciplina servicoDisciplina) {
		this.servicoDisciplina = servicoDisciplina;
	}

	@Autowired
	public void setServicoTurno(ServicoTurno servicoTurno) {
		this.servicoTurno = servicoTurno;
	}

	@Autowired
	public void setServicoDocente(ServicoDocente servicoDocente) {
		this.servicoDocente = servicoDocente;
	}

	@Autowired
	public void setServicoUnidadeEnsino(ServicoUnidadeEnsino servicoUnidadeEnsino) {
		this.servicoUnidadeEnsino = servicoUnidadeEnsino;
	}

	@Autowired
	public void setServicoAgenda(ServicoAgenda servicoAgenda) {
		this.servicoAgenda = servicoAgenda;
	}

	@Autowired
	public void setServicoNumeracao(ServicoNumeracao servicoNumeracao) {
		this.servicoNumeracao = servicoNumeracao;
	}

	@Autowired
	public void setServicoHistoricoMatricula(ServicoHistoricoMatricula servicoHistoricoMatricula) {
		this.servicoHistoricoMatricula = servicoHistoricoMatricula;
	}

	@Autowired
	public void setServicoAvaliacao(ServicoAvaliacao servicoAvaliacao) {
		this.servicoAvaliacao = servicoAvaliacao;
	}

	@Autowired
	public void setDatabaseUtil(DatabaseUtil databaseUtil) {
		this.databaseUtil = databaseUtil;
	}

	@Autowired
	public void setServicoOpcoesOnlineDAO(ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO) {
		this.servicoOpcoesOnlineDAO = servicoOpcoesOnlineDAO;
	}

	private final long MAX_T_NUMERO = 9L;

	public ServicoFrequenciaImpl() {
	}

	/**
	 * Wires the dependencies directly, without going through the setters.
	 */
	public ServicoFrequenciaImpl(
			Repositorio repositorio,
			ServicoOpcoes servicoOpcoes,
			ServicoOpcoesOnline servicoOpcoesOnline,
			ServicoTurma servicoTurma,
			ServicoData servicoData,
			ServicoUnidadeFisica servicoUnidadeFisica,
			ServicoPeriodoLetivo servicoPeriodoLetivo,
			ServicoCurso servicoCurso,
			ServicoDisciplina servicoDisciplina,
			ServicoTurno servicoTurno,
			ServicoDocente servicoDocente,
			ServicoUnidadeEnsino servicoUnidadeEnsino,
			ServicoAgenda servicoAgenda,
			ServicoNumeracao servicoNumeracao,
			ServicoHistoricoMatricula servicoHistoricoMatricula,
			ServicoAvaliacao servicoAvaliacao,
			ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO,
			ServicoMatriculaDAO servicoMatriculaDAO,
			ServicoFrequencia servicoFrequencia,
			ServicoCompListaDAO servicoCompListaDAO) {
		this.repositorio = repositorio;
		this.servicoOpcoes = servicoOpcoes;
		this.servicoOpcoesOnline = servicoOpcoesOnline;
		this.servicoTurma = servicoTurma;
		this.servicoData = servicoData;
		this.servicoUnidadeFisica = servicoUnidadeFisica;
		this.servicoPeriodoLetivo = servicoPeriodoLetivo;
		this.servicoCurso = servicoCurso;
		this.servicoDisciplina = servicoDisciplina;
		this.servicoTurno = servicoTurno;
		this.servicoDocente = servicoDocente;
		this.servicoUnidadeEnsino = servicoUnidadeEnsino;
		this.servicoAgenda = servicoAgenda;
		this.servicoNumeracao = servicoNumeracao;
		this.servicoHistoricoMatricula = servicoHistoricoMatricula;
		this.servicoAvaliacao = servicoAvaliacao;
		this.servicoOpcoesOnlineDAO = servicoOpcoesOnlineDAO;
		this.servicoMatriculaDAO = servicoMatriculaDAO;
		this.servicoFrequencia = servicoFrequencia;
		this.servicoCompListaDAO = servicoCompListaDAO;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<FaltasPorGrupoDoAlunoTD> listarFaltasPorGrupoDeFrequencia(String disciplina, String turma, Short ano,
			Byte periodo, PapelUsuario papel, String subperiodoStr, String subdisciplina, boolean secretaria) {
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		// Secretaria skips the role checks, so papel may be null on that path.
		if (!secretaria) {
			Validacoes.validarCampoObrigatorio(papel, "Papel do Usuário");
			if (!verificarSePodeLancarFaltasPorGrupo(papel))
				throw new LyceumException(
						MensagemLyceum.get("donline.faltas.nao.eh.permitido.lancar.faltas.por.grupo"));
		}
		// The class has subperiods when any of its frequency groups is tied to one.
		boolean haSubperiodos = listarSubperiodosDosGruposDeFrequenciaDaTurma(disciplina, turma, ano, periodo).size() > 0;
		boolean turmaEhDeEnsinoBasico = servicoTurma.verificarSeTurmaEhDoEnsinoBasico(disciplina, turma, ano, periodo);
		// Secretaria always sees compensated absences. Other users see them only if their role
		// allows it.
		boolean podeLancarFaltasCompensadas = true;
		if (!secretaria) {
			podeLancarFaltasCompensadas = verificarSeLancaFaltasCompensadas(papel);
		}
		boolean exibeDataDeAceite = verificarSeExibeDataDeAceiteDoContrato();
		boolean exibeCurso = verificarSeExibeCurso();
		boolean utilizaNumeroDeChamada = servicoTurma.verificarSeUtilizaNumeroDeChamada(turma, disciplina, ano, periodo);
		Byte subperiodo = null;
		boolean restringePorSubperiodo = false;
		boolean restringePorSubdisciplina = false;
		if (!secretaria) {
			// A role that must pick a subperiod gets an empty list, with no query run, until one
			// is chosen.
			if (haSubperiodos && verificarSeExigeSubperiodoSelecionado(papel) && subperiodoStr == null)
				return new ArrayList<>();
			restringePorSubperiodo = restringePorSubperiodo(subperiodoStr, papel, haSubperiodos);
			restringePorSubdisciplina = !Validacoes.ehNullOuVazio(subdisciplina);
		}
		if (subperiodoStr != null
				&& (!subperiodoStr.equalsIgnoreCase("TODOS")))
			subperiodo = Byte.parseByte(subperiodoStr);

		DataMap params = new DataMap();
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		StringBuilder queryFaltasPorGrupo = new StringBuilder();
		queryFaltasPorGrupo.append(
				"SELECT "
				+ "  alu.aluno as codAluno, "
				+ "  ISNULL(alu.nome_social, alu.nome_compl) AS nomeCompleto, "
				+ "  alu.pessoa as codPessoa, ");
		if (exibeDataDeAceite)
			queryFaltasPorGrupo.append(" ctr.data_aceite as dataAceite, ");
		if (utilizaNumeroDeChamada) {
			// Basic-education classes take the call number from the student. Others take it from
			// the enrolment.
			if (turmaEhDeEnsinoBasico) {
				queryFaltasPorGrupo.append(" alu.num_chamada as numeroChamada, ");
			} else {
				queryFaltasPorGrupo.append(" mat.num_chamada as numeroChamada, ");
			}
		}
		if (exibeCurso) {
			queryFaltasPorGrupo.append("  crr.curso as curso, ");
		}
		queryFaltasPorGrupo.append(
				"  mat.sit_matricula as situacaoMatricula, "
				+ "  frq.freq as codGrupoDeFrequencia, "
				+ "  isnull(flt.faltas, 0) as qtdFaltas, ");
		if (podeLancarFaltasCompensadas) {
			// When compensation applies, totalFaltas is absences minus compensated ones per group.
			// For example, 4 absences and 1 compensated give 3.
			queryFaltasPorGrupo.append("  isnull(flt.faltas_compensadas, 0) as qtdFaltasCompensadas, "
					+ "  isnull(flt.faltas, 0) - isnull(flt.faltas_compensadas, 0) as totalFaltas "); 
		} else {
			queryFaltasPorGrupo.append("  isnull(flt.faltas, 0) as totalFaltas ");
		}

		queryFaltasPorGrupo.append(			
				"FROM " 
				+ "  ly_falta flt "
				+ "   JOIN ly_freq frq "
				+ " ON flt.freq = frq.freq and flt.disciplina = frq.disciplina and flt.turma = frq.turma and "
				+ " flt.ano = frq.ano and flt.periodo = frq.periodo"
				+ "  JOIN ly_turma tur ON flt.disciplina = tur.disciplina and flt.turma = tur.turma and "
				+ " flt.ano = tur.ano and flt.periodo = tur.semestre "
				+ "  JOIN ly_matricula mat ON flt.aluno = mat.aluno and flt.disciplina = mat.disciplina and (flt.turma = mat.turma or flt.turma = mat.subturma1 or flt.turma = mat.subturma2) and flt.ano = mat.ano and flt.periodo = mat.semestre "
				+ "  JOIN ly_aluno alu ON flt.aluno = alu.aluno "
				+ "  JOIN ly_curriculo crr ON alu.curso = crr.curso and alu.curriculo = crr.curriculo and alu.turno = crr.turno ");
		// A LEFT JOIN, so students without a contract still appear, with a null dataAceite.
		if (exibeDataDeAceite)
			queryFaltasPorGrupo.append(" LEFT JOIN LY_CONTRATO_ALUNO ctr ON alu.aluno = ctr.aluno ");

		queryFaltasPorGrupo.append(
				"WHERE "
				+ "  flt.disciplina = :disciplina and "
				+ "  flt.turma = :turma and "
				+ "  flt.ano = :ano and "
				+ "  flt.periodo = :periodo ");
		if (restringePorSubperiodo) {
			queryFaltasPorGrupo.append("and frq.subperiodo = :subperiodo ");
			params.put("subperiodo", subperiodo);
		}
		if (restringePorSubdisciplina) {
			queryFaltasPorGrupo.append("and frq.subdisciplina = :subdisciplina ");
			params.put("subdisciplina", subdisciplina);
		}

		if (!utilizaNumeroDeChamada)
			queryFaltasPorGrupo.append("ORDER BY " 
					+ "  alu.nome_compl, "
					+ "  alu.aluno, "
					+ "  frq.freq ");
		else if (turmaEhDeEnsinoBasico)
			queryFaltasPorGrupo.append(" order by alu.num_chamada asc ");
		else
			queryFaltasPorGrupo.append(" order by mat.num_chamada asc ");
		List<DataMap> faltasPorGrupo = repositorio.buscarSqlMap(queryFaltasPorGrupo.toString(), params);
		// A null result is treated as a query failure. An empty list is a valid result.
		if (faltasPorGrupo == null)
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		List<FaltasPorGrupoDoAlunoTD> listaAlunosTotal = sintetizarFaltasPorGrupoDeFrequencia(faltasPorGrupo, utilizaNumeroDeChamada, papel, secretaria);

		// acrescenta na lista os alunos inscritos na turma que não têm nenhuma
		// falta
		StringBuilder consultaAlunosSemFalta = new StringBuilder(
				"SELECT alu.aluno as codAluno, ISNULL(alu.nome_social, alu.nome_compl) AS nomeCompleto,  alu.pessoa as codPessoa, ");
		if (exibeDataDeAceite)
			consultaAlunosSemFalta.append(" ctr.data_aceite as dataAceite, ");
		if (utilizaNumeroDeChamada) {
			if (turmaEhDeEnsinoBasico)
				consultaAlunosSemFalta.append("  alu.num_chamada as numeroChamada, ");
			else
				consultaAlunosSemFalta.append("  mat.num_chamada as numeroChamada, ");
		}
		if (exibeCurso)
			consultaAlunosSemFalta.append("  crr.curso as curso, ");

		consultaAlunosSemFalta.append(" mat.sit_matricula as situacaoMatricula ");
		consultaAlunosSemFalta.append(" FROM ly_Matricula as mat ");
		consultaAlunosSemFalta.append("   JOIN ly_aluno alu ON mat.aluno = alu.aluno ");

		if (exibeDataDeAceite) {
			consultaAlunosSemFalta.append("   left join ly_contrato_aluno ctr ON mat.aluno = ctr.aluno and "
					+ "mat.ano = ctr.ano and mat.semestre = ctr.periodo");
		}
		consultaAlunosSemFalta.append("   join ly_curriculo as crr ON alu.curriculo = crr.curriculo and "
				+ "alu.curso = crr.curso and alu.turno = crr.turno ");
		consultaAlunosSemFalta.append(" WHERE alu.aluno not in ");
		// Excludes students who already have an absence row under the same subperiod and
		// subdisciplina filter, so the first query's students are not listed twice. Only students
		// with no matching row are added here.
		consultaAlunosSemFalta.append("   ( SELECT f.aluno From ly_Falta f " +
				"    JOIN ly_freq frq " +
				" ON f.freq = frq.freq and f.disciplina = frq.disciplina " +
				"       and f.turma = frq.turma and " +
				" f.ano = frq.ano and f.periodo = frq.periodo" +
				"      WHERE f.disciplina = mat.disciplina AND f.turma = :turma");

		consultaAlunosSemFalta
				.append("         AND f.ano = mat.ano AND f.periodo = mat.semestre ");
		// Created before the optional filters so they can add their parameters. The shared
		// parameters are added after the SQL is complete.
		DataMap paramsAlunosSemFaltas = new DataMap();
		if (restringePorSubperiodo) {
			consultaAlunosSemFalta.append(" and frq.subperiodo = :subperiodo ");
			paramsAlunosSemFaltas.put("subperiodo", subperiodo);
		}
		if (restringePorSubdisciplina) {
			consultaAlunosSemFalta.append(" and frq.subdisciplina = :subdisciplina ");
			paramsAlunosSemFaltas.put("subdisciplina", subdisciplina);
		}
		consultaAlunosSemFalta.append(" ) ");
		consultaAlunosSemFalta.append(" AND mat.disciplina = :disciplina ");
		consultaAlunosSemFalta.append(" AND (mat.turma = :turma ");
		consultaAlunosSemFalta.append("     OR mat.subturma1 = :turma ");
		consultaAlunosSemFalta.append("     OR mat.subturma2 = :turma) ");
		consultaAlunosSemFalta.append(" AND mat.ano = :ano ");
		consultaAlunosSemFalta.append(" AND mat.semestre = :periodo ");
		consultaAlunosSemFalta.append(" AND mat.aluno = alu.aluno ");
		if (!utilizaNumeroDeChamada)
			consultaAlunosSemFalta.append(" ORDER BY alu.nome_compl, alu.aluno ");
		else
			consultaAlunosSemFalta.append(" ORDER BY alu.num_chamada, alu.aluno ");

		paramsAlunosSemFaltas.put("turma", turma);
		paramsAlunosSemFaltas.put("disciplina", disciplina);
		paramsAlunosSemFaltas.put("ano", ano);
		paramsAlunosSemFaltas.put("periodo", periodo);
		List<DataMap> alunosSemFaltas = repositorio.buscarSqlMap(consultaAlunosSemFalta.toString(),
				paramsAlunosSemFaltas);

		// A null or empty result leaves the grouped list as it is.
		if (alunosSemFaltas != null && !alunosSemFaltas.isEmpty()) {
			for (DataMap alunoMap : alunosSemFaltas) {
				FaltasPorGrupoDoAlunoTD faltasTd = new FaltasPorGrupoDoAlunoTD();
				// Students without a number get 0, so every added row carries a numeroChamada
				// value for the sort below.
				Long numChamada = alunoMap.get("numeroChamada") != null ? alunoMap.getLong("numeroChamada") : 0L;
				alunoMap.put("numeroChamada", numChamada);
				faltasTd.putAll(alunoMap);
				listaAlunosTotal.add(faltasTd);
			}
		}

		// Ordena lista de faltas por número de chamada ou nome dos alunos
		if (!utilizaNumeroDeChamada) {
			// Re-sorts because the students without absences were appended after the grouped ones.
			// Names are compared with a pt-BR collator on nomeCompleto, which is the social name
			// when one exists. Equal names fall back to codAluno, ignoring case.
			Collections.sort(listaAlunosTotal, new Comparator<DataMap>() {
				public int compare(DataMap aluno1, DataMap aluno2) {
					Collator coll = Collator.getInstance(new Locale("pt", "BR"));
					int result = coll.compare(aluno1.getString("nomeCompleto"), aluno2.getString("nomeCompleto"));
					if (result == 0) {
						result = aluno1.getString("codAluno").compareToIgnoreCase(aluno2.getString("codAluno"));
					}
					return result;
				}
			});
		} else {// utiliza número de chamada
			// Orders by numeroChamada when both rows have one.
			Collections.sort(listaAlunosTotal, new Comparator<DataMap>() {
				public int compare(DataMap aluno1, DataMap aluno2) {
					if (!Validacoes.ehNullOuVazio(aluno1.getLong("numeroChamada")) && !Validacoes.ehNullOuVazio(aluno2.getLong("numeroChamada")))
						return aluno1.getLong("numeroChamada").compareTo(aluno2.getLong("numeroChamada"));
					return 1;
				}
			});
		}


		return listaAlunosTotal;
	}


	private boolean restringePorSubperiodo(String subperiodoStr, PapelUsuario papel, boolean haSubperiodo) {
		if (haSubperiodo && ((verificarSeExigeSubperiodoSelecionado(papel) || subperiodoStr != null)
				&& (!subperiodoStr.equalsIgnoreCase("TODOS"))))
			return true;
		return false;
	}

	/**
	 * Lists the distinct subperiods used by the class's frequency groups, ordered by subperiod. A
	 * null result from the repository raises an internal error.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<SubperiodoTD> listarSubperiodosDosGruposDeFrequenciaDaTurma(String disciplina, String turma, Short ano,
			Byte periodo) {
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		StringBuilder querySubperiodos = new StringBuilder(
				"SELECT " + "  DISTINCT spl.id.subperiodo as subperiodo, " + "  spl.descricao as descricao " + "FROM "
						+ "  Frequencia as frq, " + "  SubperiodoLetivo as spl " + "WHERE " + "  spl.id.ano = frq.id.ano and "
						+ "  spl.id.periodo = frq.id.periodo and " + "  spl.id.subperiodo = frq.subperiodo and "
						+ "  frq.id.disciplina = :disciplina and " + "  frq.id.turma = :turma and "
						+ "  frq.id.ano = :ano and " + "  frq.id.periodo = :periodo " + "ORDER BY "
						+ "  spl.id.subperiodo ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);

		List<SubperiodoTD> subperiodosDosGrupos = repositorio.buscarJPQLDTO(querySubperiodos.toString(), params,
				SubperiodoTD.class);
		if (subperiodosDosGrupos == null)
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return subperiodosDosGrupos;
	}

	/**
	 * Lists the distinct subdisciplines used by the class's frequency groups, ordered by code. A
	 * null result from the repository raises an internal error.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<SubdisciplinaTD> listarSubdisciplinasDosGruposDeFrequenciaDaTurma(String disciplina, String turma, Short ano,
			Byte periodo) {
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		StringBuilder querySubdisciplinas = new StringBuilder(
				"SELECT " + "  DISTINCT sub.id.subdisciplina as subdisciplina, " + "  sub.descricao as descricao " + "FROM "
						+ "  Frequencia as frq, " + "  Subdisciplina as sub " + "WHERE " + "  sub.id.disciplina = frq.id.disciplina and "
						+ "  sub.id.subdisciplina = frq.subdisciplina and "
						+ "  frq.id.disciplina = :disciplina and " + "  frq.id.turma = :turma and "
						+ "  frq.id.ano = :ano and " + "  frq.id.periodo = :periodo " + "ORDER BY "
						+ "  sub.id.subdisciplina ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);

		List<SubdisciplinaTD> subdisciplinasDosGrupos = repositorio.buscarJPQLDTO(querySubdisciplinas.toString(), params,
				SubdisciplinaTD.class);
		if (subdisciplinasDosGrupos == null)
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return subdisciplinasDosGrupos;
	}


	/**
	 * Turns the one-row-per-student-and-group result into one row per student. Rows are merged
	 * only while the next row has the same codAluno, so this relies on a student's rows being
	 * consecutive. The name ordering at the first query's ORDER BY (name, code, group) keeps them
	 * together. Example: rows (A, G1, total 2), (A, G2, total 3), (B, G1, total 1) give A with
	 * grupo-G1, grupo-G2 and totalFaltas 5, and B with totalFaltas 1.
	 */
	private List<FaltasPorGrupoDoAlunoTD> sintetizarFaltasPorGrupoDeFrequencia(List<DataMap> faltasAnalitico, boolean utilizaNumeroDeChamada, PapelUsuario papel, boolean secretaria) {

		List<FaltasPorGrupoDoAlunoTD> faltasSintetico = new ArrayList<FaltasPorGrupoDoAlunoTD>();
		int sizeAnalitico = faltasAnalitico.size();

		// verifica se o papel pode lançar faltas compensadas
		boolean podeLancarFaltasCompensadas = true;
		if (!secretaria)
			podeLancarFaltasCompensadas = verificarSeLancaFaltasCompensadas(papel);


		for (int i = 0; i < sizeAnalitico; i++) {

			// sintético corrente
			FaltasPorGrupoDoAlunoTD dtoSinteticoCorrente = new FaltasPorGrupoDoAlunoTD();

			// analítico corrente
			DataMap mapAnaliticoCorrente = faltasAnalitico.get(i);

			// código do aluno
			String alunoCorrente = (String) mapAnaliticoCorrente.get("codAluno");

			// soma as faltas para totalizar
			BigDecimal totalFaltas = new BigDecimal("0");
			// The SQL wraps the columns in isnull, so this value is never null.
			totalFaltas = totalFaltas.add(mapAnaliticoCorrente.getBigDecimal("totalFaltas"));

			// preenche o número de chamada (se utilizado) e o codAluno
			if (utilizaNumeroDeChamada)
				dtoSinteticoCorrente.put("numeroChamada", mapAnaliticoCorrente.getLong("numeroChamada"));

			dtoSinteticoCorrente.setCodAluno(mapAnaliticoCorrente.getString("codAluno"));

			// código da pessoa do aluno
			dtoSinteticoCorrente.setCodPessoa(mapAnaliticoCorrente.getLong("codPessoa"));

			// preenche o valor do nomeCompleto
			dtoSinteticoCorrente.setNomeCompleto(mapAnaliticoCorrente.getString("nomeCompleto"));

			// preenche o valor da situacaoMatricula
			dtoSinteticoCorrente.setSituacaoMatricula(mapAnaliticoCorrente.getString("situacaoMatricula"));

			//preenche o curso (se existir)
			if (verificarSeExibeCurso()) {
				dtoSinteticoCorrente.put("curso", mapAnaliticoCorrente.getString("curso"));
			}
			//preenche a data de aceite (se existir)
			if (verificarSeExibeDataDeAceiteDoContrato()) {
				dtoSinteticoCorrente.setDataAceite(mapAnaliticoCorrente.getDate("dataAceite"));
			}

			// preenche o valor da faltas do grupo corrente
			dtoSinteticoCorrente.put("grupo-" + mapAnaliticoCorrente.getString("codGrupoDeFrequencia"), mapAnaliticoCorrente.get("qtdFaltas"));
			if (podeLancarFaltasCompensadas) {
				String codGrupoDeFrequencia = mapAnaliticoCorrente.getString("codGrupoDeFrequencia");
				BigDecimal qtdFaltasCompensadas = mapAnaliticoCorrente.getBigDecimal("qtdFaltasCompensadas");
				// The compensated count is keyed as the group code plus "-C", without the "grupo-"
				// prefix used for plain absences.
				dtoSinteticoCorrente.put(codGrupoDeFrequencia+"-C", qtdFaltasCompensadas); 
			}

			// totalFaltas is written inside the loop for merged students, and after it only when
			// the student had a single row.
			boolean alunoTemMaisDeUmaFalta = false;
			// verifica se o próximo aluno é o mesmo
			while (i < sizeAnalitico - 1 && (faltasAnalitico.get(i + 1).getString("codAluno")).equals(alunoCorrente)) {

				alunoTemMaisDeUmaFalta = true;
				String codGrupoDeFrequencia = faltasAnalitico.get(i + 1).getString("codGrupoDeFrequencia");
				BigDecimal qtdFaltas = faltasAnalitico.get(i + 1).getBigDecimal("qtdFaltas");

				// preenche o valor da falta para o grupo
				dtoSinteticoCorrente.put("grupo-" + codGrupoDeFrequencia, qtdFaltas);
				totalFaltas = totalFaltas.add(faltasAnalitico.get(i + 1).getBigDecimal("totalFaltas"));

				if (podeLancarFaltasCompensadas) {
					BigDecimal qtdFaltasCompensadas = faltasAnalitico.get(i + 1).getBigDecimal("qtdFaltasCompensadas");
					dtoSinteticoCorrente.put(codGrupoDeFrequencia+"-C", qtdFaltasCompensadas); 
				}

				//seta o total de faltas até agora nessa iteração 
				dtoSinteticoCorrente.put("totalFaltas", totalFaltas);	

				// Advances the outer index past each merged row, so the for loop's own increment
				// lands on the next student.
				i++;
			}

			if (!alunoTemMaisDeUmaFalta) {
				dtoSinteticoCorrente.put("totalFaltas", totalFaltas);
			}
			faltasSintetico.add(dtoSinteticoCorrente);
		}

		return faltasSintetico;
	}

    // Métodos usados para registro de faltas
    @Override
    public List<DataMap> listarGruposDeFrequenciaDaTurma(String disciplina, String turma, Short ano, Byte periodo,
            String subperiodoStr, String subdisciplina)
    {
        Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        Byte subperiodo = null;
        if (subperiodoStr != null && !subperiodoStr.isEmpty() && !subperiodoStr.equalsIgnoreCase("TODOS"))
        {
            subperiodo = Byte.parseByte(subperiodoStr);
        }

        // Must stay consistent with the parse above, so the :subperiodo parameter is bound exactly
        // when the clause is appended.
        boolean restringePorSubperiodo = !Validacoes.ehNullOuVazio(subperiodoStr)
                && !subperiodoStr.equalsIgnoreCase("TODOS");

        boolean restringePorSubdisciplina = !Validacoes.ehNullOuVazio(subdisciplina);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("turma", turma);
        params.put("disciplina", disciplina);
        params.put("ano", ano);
        params.put("periodo", periodo);

        StringBuilder queryGrupos = new StringBuilder(
                "SELECT "
                        + "  frq.id.freq as codGrupoDeFrequencia, "
                        + "  frq.descricao as descricao, "
                        + "  frq.onLine as onLine "
                        + "FROM "
                        + "  Frequencia as frq "
                        + "WHERE "
                        + "  frq.id.disciplina = :disciplina and "
                        + "  frq.id.turma = :turma and "
                        + "  frq.id.ano = :ano and "
                        + "  frq.id.periodo = :periodo ");

        if (restringePorSubperiodo)
        {
            queryGrupos.append("and frq.subperiodo = :subperiodo ");
            params.put("subperiodo", subperiodo);
        }

        if (restringePorSubdisciplina)
        {
            queryGrupos.append("and frq.subdisciplina = :subdisciplina ");
            params.put("subdisciplina", subdisciplina);
        }

        // Groups come back in their configured order, not by code.
        queryGrupos.append("ORDER BY " + "  frq.ordem ");

        List<DataMap> gruposDaTurma = repositorio.buscarJPQLMap(queryGrupos.toString(), params);

        // A null result is a query failure. An empty list is a valid answer.
        if (gruposDaTurma == null)
        {
            throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
        }

        return gruposDaTurma;
    }

    @Override
    @Transactional
    public void lancarFaltasPorGrupo(String disciplina, String turma, Short ano, Byte periodo,
            FaltasPorGrupoDoAlunoTD faltasPorGrupo, PapelUsuario papel, boolean secretaria)
    {
        Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");
        Validacoes.validarCampoObrigatorio(faltasPorGrupo, "Faltas por Grupo");

        boolean podeLancarFaltasCompensadas = true;

        // The secretariat skips the role check and may always launch compensated absences.
        if (!secretaria)
        {
            Validacoes.validarCampoObrigatorio(papel, "Papel do Usuário");
            podeLancarFaltasCompensadas = this.verificarSeLancaFaltasCompensadas(papel);
        }

        // An empty submission returns before the class situation is read, so even a finished class
        // accepts it.
        if (faltasPorGrupo.isEmpty() || faltasPorGrupo.getListaGruposFreq().isEmpty())
        {
            return;
        }

        // Verifica se a turma está desativada
        String situacaoTurma = servicoTurma.obterSituacaoDaTurma(disciplina, turma, ano, periodo);
        // Only "Finalizada" blocks changes. A null situation is allowed.
        if (situacaoTurma != null && situacaoTurma.equals("Finalizada"))
        {
            throw new LyceumException(
                    MensagemLyceum.get("donline.faltas.nao.pode.alterar.frequencia.de.turmas.desativadas"));
        }

        // Validation messages from every group are collected and thrown together at the end.
        // Missing frequency or enrollment still aborts at once.
        LyceumException ex = new LyceumException();

        for (DataMap grupo : faltasPorGrupo.getListaGruposFreq())
        {
            String codGrupoDeFrequencia = (String) grupo.get("codGrupoDeFrequencia");

            // Cria a chave da entidade Falta
            FaltaId faltaId = new FaltaId();
            faltaId.setFreq(codGrupoDeFrequencia);
            faltaId.setAluno(faltasPorGrupo.getCodAluno());
            faltaId.setDisciplina(faltasPorGrupo.getDisciplina());
            faltaId.setTurma(faltasPorGrupo.getTurma());
            faltaId.setAno(faltasPorGrupo.getAno());
            faltaId.setPeriodo(faltasPorGrupo.getPeriodo());

            Falta faltaToUpdate = (Falta) repositorio.buscarPorId(faltaId, Falta.class);

            if (faltaToUpdate != null)
            { // registro de falta existente - apenas atualiza valores de faltas

                // Se tivesse algum valor antes e agora não tem mais, será excluído
                if (Validacoes.ehNullOuVazio(grupo.get("qtdFaltas")))
                {
                    // A blank quantity on an existing record deletes it instead of storing zero.
                    repositorio.remover(faltaToUpdate);
                }
                else
                {
                    // This path does no ehNumerico check, so a non-numeric qtdFaltas throws
                    // NumberFormatException here.
                    faltaToUpdate.setFaltas(new BigDecimal((String) grupo.get("qtdFaltas")));

                    // Só atualizar as faltas compensadas se o usuário tem permissão para fazer isso
                    if (podeLancarFaltasCompensadas)
                    {
                        if (!Validacoes.ehNullOuVazio(grupo.get("qtdFaltasComp")))
                        {
                            faltaToUpdate.setFaltasCompensadas(new BigDecimal((String) grupo.get("qtdFaltasComp")));
                        }
                        else
                        {
                            faltaToUpdate.setFaltasCompensadas(null);
                        }
                    }

                    try
                    {
                        validarFalta(faltaToUpdate, TipoValidacao.atualizacao);
                    }
                    catch (LyceumException e)
                    {
                        if (!e.isEmpty())
                        {
                            for (ExceptionMessageTD eTD : e.getMessages())
                            {
                                ex.addMessage(eTD.getMessage(), eTD.getField());
                            }
                        }
                    }

                }
            }
            else
            { // registro de falta ainda inexistente - checar se é necessário inserir um novo registro de falta

                // With no existing record, a blank or non-numeric quantity creates nothing and is
                // skipped without error.
                if (Validacoes.ehNullOuVazio(grupo.get("qtdFaltas")) == false
                        && Validacoes.ehNumerico((String) grupo.get("qtdFaltas")) == true)
                {

                    // Necessário garantir que a frequencia informada é válida
                    FrequenciaId frequenciaId = new FrequenciaId(faltasPorGrupo.getDisciplina(),
                            faltasPorGrupo.getTurma(), faltasPorGrupo.getAno(), faltasPorGrupo.getPeriodo(),
                            codGrupoDeFrequencia);

                    // The group must exist for this class before a new absence can point to it.
                    Frequencia frequencia = (Frequencia) repositorio.buscarPorId(frequenciaId, Frequencia.class);
                    if (frequencia == null)
                    {
                        throw new LyceumException(
                                MensagemLyceum.get("donline.faltas.grupo.de.frequencia.nao.existe", codGrupoDeFrequencia));
                    }

                    // Necessário garantir que a matrícula informada é válida
                    StringBuilder sql = new StringBuilder(" select turma ");
                    sql.append(" from ly_matricula ");
                    // The student may be linked to this turma only as subturma1 or subturma2. The
                    // main turma returned here is the one the Matricula key needs, while the Falta
                    // keeps the turma it was sent with.
                    sql.append(" where (turma = :turma OR subturma1 = :turma or subturma2 = :turma) ");
                    sql.append("       and aluno = :aluno ");
                    sql.append("       and disciplina = :disciplina ");
                    sql.append("       and ano = :ano ");
                    sql.append("       and semestre = :semestre ");

                    DataMap parametros = new DataMap();
                    parametros.put("aluno", faltasPorGrupo.getCodAluno());
                    parametros.put("turma", faltasPorGrupo.getTurma());
                    parametros.put("ano", faltasPorGrupo.getAno());
                    parametros.put("semestre", faltasPorGrupo.getPeriodo());
                    parametros.put("disciplina", faltasPorGrupo.getDisciplina());
                    String turmaPrincipal = (String) repositorio.buscaPrimeiroCampoSql(sql.toString(), parametros);

                    Matricula matricula = null;
                    if (!Validacoes.ehNullOuVazioOuNullString(turmaPrincipal))
                    {
                        MatriculaId matriculaId = new MatriculaId(faltasPorGrupo.getCodAluno(),
                                faltasPorGrupo.getDisciplina(), turmaPrincipal, faltasPorGrupo.getAno().shortValue(),
                                faltasPorGrupo.getPeriodo().byteValue());
                        matricula = (Matricula) repositorio.buscarPorId(matriculaId, Matricula.class);
                    }

                    if (matricula == null)
                    {
                        throw new LyceumException(MensagemLyceum.get("donline.faltas.matricula.nao.existe"));
                    }


                    // Efetivamente cria um novo objeto de Falta
                    Falta faltaToInsert = new Falta();
                    faltaToInsert.setId(faltaId);
                    faltaToInsert.setFaltas(new BigDecimal((String) grupo.get("qtdFaltas")));

                    // A non-numeric compensated value is ignored on insert and left null.
                    if (!Validacoes.ehNullOuVazio((String) grupo.get("qtdFaltasComp"))
                            && Validacoes.ehNumerico((String) grupo.get("qtdFaltasComp")))
                    {
                        faltaToInsert.setFaltasCompensadas(new BigDecimal((String) grupo.get("qtdFaltasComp")));
                    }

                    faltaToInsert.setFrequencia(frequencia);
                    faltaToInsert.setMatricula(matricula);

                    try
                    {
                        validarFalta(faltaToInsert, TipoValidacao.insercao);
                    }
                    catch (LyceumException e)
                    {
                        if (!e.isEmpty())
                        {
                            for (ExceptionMessageTD eTD : e.getMessages())
                            {
                                ex.addMessage(eTD.getMessage(), eTD.getField());
                            }
                        }
                    }

                    repositorio.save(faltaToInsert);

                }
            }
        }

        if (!ex.isEmpty())
        {
            // This throw comes before flush, so nothing is flushed when any group failed.
            throw ex;
        }

        repositorio.flush();

    }

    @Override
    public void validarFalta(Falta falta, TipoValidacao tipoValidacao)
    {
        // Every rule adds to one exception, so the caller gets all messages at once. Types other
        // than atualizacao and insercao are never checked.
        LyceumException lyceumException = new LyceumException();
        BigDecimal faltasObtidas = falta.getFaltas();
        BigDecimal faltasCompensadas = falta.getFaltasCompensadas();

        // BigDecimal.equals also compares scale, so only a zero of scale 0 passes here with no
        // obtained absences.
        if ((tipoValidacao.equals(TipoValidacao.atualizacao) || tipoValidacao.equals(TipoValidacao.insercao))
                && faltasObtidas == null && faltasCompensadas != null && !faltasCompensadas.equals(BigDecimal.ZERO))
        {
            lyceumException.addMessage(MensagemLyceum.get("donline.faltas.faltas.compensadas.sem.faltas.obtidas"));
        }

        // compareTo ignores scale, so 2.0 compensated against 2 obtained is accepted.
        if ((tipoValidacao.equals(TipoValidacao.atualizacao) || tipoValidacao.equals(TipoValidacao.insercao))
                && (faltasObtidas != null) && (faltasCompensadas != null)
                && faltasCompensadas.compareTo(faltasObtidas) > 0)
        {
            lyceumException.addMessage(MensagemLyceum
                    .get("donline.faltas.quantidade.de.faltas.compensadas.maior.que.faltas.obtidas"));
        }

        if (tipoValidacao.equals(TipoValidacao.atualizacao) || tipoValidacao.equals(TipoValidacao.insercao))
        {
            if (faltasObtidas != null)
            {
                // The allowed range is 0 to 999 inclusive, so 999.5 or -1 is rejected.
                if (faltasObtidas.compareTo(new BigDecimal(999)) > 0
                        || faltasObtidas.compareTo(BigDecimal.ZERO) < 0)
                {
                    int qtdMinimaFaltasObtidas = 0;
                    int qtdMaximaFaltasObtidas = 999;

                    lyceumException.addMessage(MensagemLyceum.get(
                            "donline.faltas.quantidade.de.faltas.obtidas.fora.do.limite.permitido",
                            qtdMinimaFaltasObtidas, qtdMaximaFaltasObtidas));
                }
            }

            if (faltasCompensadas != null)
            {
                if (faltasCompensadas.compareTo(new BigDecimal(999)) > 0
                        || faltasCompensadas.compareTo(BigDecimal.ZERO) < 0)
                {
                    int qtdMinimaFaltasCompensadas = 0;
                    int qtdMaximaFaltasCompensadas = 999;

                    lyceumException.addMessage(MensagemLyceum.get(
                            "donline.faltas.quantidade.de.faltas.compensadas.fora.do.limite.permitido",
                            qtdMinimaFaltasCompensadas, qtdMaximaFaltasCompensadas));
                }
            }
        }

        if (tipoValidacao.equals(TipoValidacao.atualizacao) || tipoValidacao.equals(TipoValidacao.insercao))
        {
            // falta.getFrequencia() must already be set. On insert it is assigned before
            // validarFalta is called, so that order must stay.
            BigDecimal qtdAulasDadas = obterQuantidadeDeAulasDadasDoGrupoDeFrequencia(
                    falta.getFrequencia().getId().getFreq(), falta.getFrequencia().getId().getDisciplina(),
                    falta.getFrequencia().getId().getTurma(), falta.getFrequencia().getId().getAno(),
                    falta.getFrequencia().getId().getPeriodo());

            if (falta.getFaltas() != null && falta.getFaltas().compareTo(qtdAulasDadas) > 0)
            {
                lyceumException.addMessage(
                        MensagemLyceum.get("donline.faltas.quantidade.faltas.obtidas.maior.que.aulas.dadas"),
                        "grupo-" + falta.getId().getFreq());
            }
        }

        if (!lyceumException.isEmpty())
        {
            throw lyceumException;
        }
    }

    // Usa as aulas dadas do grupo; sem esse valor, as aulas previstas da turma
    public BigDecimal obterQuantidadeDeAulasDadasDoGrupoDeFrequencia(String codGrupo, String disciplina, String turma,
            Short ano, Byte periodo)
    {
        String queryAulasDadas = "SELECT " + "  frq.aulasDadas as aulasDadas " + "FROM " + "  Frequencia as frq "
                + "WHERE " + "  frq.id.freq = :codGrupo and " + "  frq.id.disciplina = :disciplina and "
                + "  frq.id.turma = :turma and " + "  frq.id.ano = :ano and " + "  frq.id.periodo = :periodo ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codGrupo", codGrupo);
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("ano", ano);
        params.put("periodo", periodo);

        DataMap aulasDadasMap = repositorio.buscarResultadoUnicoMap(queryAulasDadas, params);

        // The planned lesson count is fetched on every call but is returned only when the group
        // has no aulasDadas.
        BigDecimal qtdAulasPrevistas = servicoTurma.obterQuantidadeDeAulasPrevistasDaTurma(disciplina, turma, ano,
                periodo);

        if (aulasDadasMap != null && aulasDadasMap.get("aulasDadas") != null)
        {
            return aulasDadasMap.getBigDecimal("aulasDadas");
        }

        // When no group row matches, the class's planned lessons become the upper limit for
        // absences.
        return qtdAulasPrevistas;
    }

    @Override
    public boolean verificarSeEstaNoPeriodoDeLancamentoDeFaltasDoCurso(String disciplina, String turma, Short ano,
            Byte periodo)
    {
        Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        StringBuilder queryPeriodo = new StringBuilder();

        queryPeriodo.append(" SELECT ");
        queryPeriodo.append("   datediff( ");
        queryPeriodo.append("       day, ");
        queryPeriodo.append("       current_date(), ");
        queryPeriodo.append("       max(pcu.dtLancFaltaInicio) ");
        queryPeriodo.append("   ) as maxInicio, ");
        queryPeriodo.append("   datediff( ");
        queryPeriodo.append("       day, ");
        queryPeriodo.append("       current_date(), ");
        queryPeriodo.append("       min(pcu.dtLancFaltaFim) ");
        queryPeriodo.append("   ) as minFim, ");
        queryPeriodo.append("   max(pcu.dtLancFaltaInicio) as dtMaxInicio ");
        queryPeriodo.append(" FROM ");
        queryPeriodo.append("   PeriodoCursos as pcu ");
        queryPeriodo.append(" WHERE ");
        queryPeriodo.append("   pcu.curso in( ");
        queryPeriodo.append("     SELECT ");
        queryPeriodo.append("       distinct crr.curso.curso as curso ");
        queryPeriodo.append("     FROM ");
        queryPeriodo.append("       Matricula as mat join ");
        queryPeriodo.append("       mat.aluno as alu join ");
        queryPeriodo.append("       alu.serie.curriculo as crr ");
        queryPeriodo.append("     WHERE ");
        queryPeriodo.append("       mat.id.disciplina = :disciplina and ");
        // A student also counts as enrolled through subturma1 or subturma2, so courses reached
        // only through a subclass still narrow the window.
        queryPeriodo.append(" (mat.id.turma = :turma or mat.subturma1.id.turma = :turma or mat.subturma2.id.turma = :turma) and ");
        queryPeriodo.append("       mat.id.ano = :ano and ");
        queryPeriodo.append("       mat.id.semestre = :periodo ");
        queryPeriodo.append("   ) ");

        DataMap params = new DataMap();
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("ano", ano);
        params.put("periodo", periodo);

        DataMap datasLancamento = repositorio.buscarResultadoUnicoMap(queryPeriodo.toString(), params);
        Integer difMaxInicio = datasLancamento.getInteger("maxInicio");
        Integer difMinFim = datasLancamento.getInteger("minFim");
        Date dtMaxInicio = datasLancamento.getDate("dtMaxInicio");

        // dtMaxInicio is null when no course of the enrolled students has a launch start date, and
        // then launching is always allowed.
        boolean estaNoPeriodo = false;
        if (dtMaxInicio == null)
        {
            estaNoPeriodo = true;
        }
        else if (difMaxInicio == null || difMinFim == null)
        { // NAO FAZ NADA - estaNoPeriodo SETADO FALSE
        }
        else if (difMaxInicio <= 0 && difMinFim >= 0)
        {
            estaNoPeriodo = true;
        }

        return estaNoPeriodo;
    }
	
	/**
	 * Builds the header of the absence-by-group grid: student columns, one column per frequency
	 * group (plus a compensated column when enabled), and hidden turma keys. Disciplina, turma,
	 * ano and periodo are always required; codDocente and papelUsuario are required only when
	 * secretaria is false.
	 */
	@Override
	public DataMap listarCabecalhoLancarFaltasPorGrupo(String disciplina, String turma, Short ano, Byte periodo, String subperiodo, String subdisciplina, Long codDocente, PapelUsuario papelUsuario, boolean secretaria){
		
		
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		// This stays false for secretaria, so secretaria never gets compensated-absences columns.
		boolean lancaFaltasCompensadas = false;
		//SE FOR DOCENTE, COORDENADOR VERIFICA SE TEM PERMISSÃO
		if(!secretaria){
			Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
			Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do Usuário");
			// This call throws for roles other than docente or coordenador, so an invalid role
			// fails here before anything is built.
			if(!verificarSePodeLancarFaltasPorGrupo(papelUsuario)){
				throw new LyceumException(MensagemLyceum.get("donline.faltas.nao.eh.permitido.lancar.faltas.por.grupo"));
			}
			// This is read only after the permission check, so a user who cannot enter absences by
			// group never reaches it.
			lancaFaltasCompensadas = verificarSeLancaFaltasCompensadas(papelUsuario);
		}
		
		DataMap cabecalho = new DataMap();
		List<DataMap> dadosDoAluno = new ArrayList<DataMap>();
		List<DataMap> dadosDosGrupos = new ArrayList<DataMap>();
		List<DataMap> dadosDaTurma = new ArrayList<DataMap>();
		
		//CABECALHO FIXO PARTE 1 - ALUNO
		//===========================================================================
		//SE VERIFICA O NÚMERO DA CHAMADA NA TURMA
		if(servicoTurma.verificarSeUtilizaNumeroDeChamada(turma,disciplina, ano, periodo)){
			//NÚmERO DE CHAMADA
			DataMap numChamada = new DataMap();
			numChamada.put("id", "numeroChamada");
			numChamada.put("titulo", "Nº Chamada");
			numChamada.put("readOnly", true);
			numChamada.put("dataType", "int");
			numChamada.put("width", 60);
			dadosDoAluno.add(numChamada);
		}
		//NOME DO ALUNO
		DataMap nomeAluno = new DataMap();
		nomeAluno.put("id", "nomeCompleto");
		nomeAluno.put("titulo", "Nome do Aluno");
		nomeAluno.put("readOnly", true);
		nomeAluno.put("width", 180);
		dadosDoAluno.add(nomeAluno);					
		//NÚMERO MATRÍCULA
		DataMap numeroMatricula = new DataMap();
		numeroMatricula.put("id", "codAluno");
		numeroMatricula.put("titulo", "Código");
		numeroMatricula.put("readOnly", true);
		numeroMatricula.put("width", 100);
		dadosDoAluno.add(numeroMatricula);
		//SITUAÇÃO DA MATRÍCULA
		DataMap situacaoMatricula = new DataMap();
		situacaoMatricula.put("id", "situacaoMatricula");
		situacaoMatricula.put("titulo", "Situação");
		situacaoMatricula.put("readOnly", true);
		situacaoMatricula.put("width", 85);
		dadosDoAluno.add(situacaoMatricula);	
		//CURSO
		if(verificaSeExibeCurso()){
			DataMap curso = new DataMap();
			curso.put("id", "curso");
			curso.put("titulo", "Curso");
			curso.put("readOnly", true);
			curso.put("width", 90);
			dadosDoAluno.add(curso);
		}
		
		//===========================================================================
	
		
		//QUANTIDADE DE FALTAS
		DataMap qtdFaltas = new DataMap();
		qtdFaltas.put("id", "totalFaltas");
		qtdFaltas.put("titulo", "Faltas");
		qtdFaltas.put("readOnly", true);
		qtdFaltas.put("dataType", "string");
		qtdFaltas.put("width", 45);
		dadosDoAluno.add(qtdFaltas);
		//===========================================================================
		
		List<DataMap> gruposDeFrequencia = listarGruposDeFrequenciaDaTurma(disciplina, turma, ano, periodo, subperiodo, subdisciplina);
		// This is computed before the event lookup because verValEventoFreq takes it as an
		// argument, and it is negated again below to become estaNoPeriodoDeLancamento.
		boolean foraPeriodo = !verificarSeEstaNoPeriodoDeLancamentoDeFaltasDoCurso(disciplina, turma, ano, periodo);		
		
		DataMap mapEvento = servicoEvento.verValEventoFreq(TipoEvento.Evento7, ano, periodo, turma, disciplina, foraPeriodo);
		
		//BUSCA E MONTA DINAMICAMENTE OS CABECALHOS DOS GRUPOS DE FREQUENCIA E AS LIBERACOES TEMPORÁRIAS
		for(DataMap map: gruposDeFrequencia){
			DataMap grupo = new DataMap();
			String codGrupo = (String) map.get("codGrupoDeFrequencia");
			// The group's key carries its code, e.g. code "01" gives the entry "grupo-01" -> "01".
			grupo.put("grupo-" + codGrupo, codGrupo);
			
			// mapEvento is keyed by the group code; the result says whether a valid frequency
			// event exists for this group.
			boolean visEventoFreq = mapEvento.getBoolean((map.getString("codGrupoDeFrequencia")));
			boolean readOnly = false;
			
			if(!secretaria){
				Boolean ehTurmaDocente = false;
				List<DataMap> listaTurmasDocente = servicoTurma.listarTurmasDocente(codDocente, ano, periodo, disciplina, null);
				if(listaTurmasDocente != null){
					for(DataMap m : listaTurmasDocente){
						// All four keys must match for the turma to count as the docente's. ano
						// and periodo are boxed Short and Byte, and equals only matches the same
						// boxed type, which is why getShort and getByte are used.
						if(disciplina.equals(m.getString("codDisciplina")) && turma.equals(m.getString("codTurma")) && ano.equals(m.getShort("ano")) && periodo.equals(m.getByte("semestre"))){
							ehTurmaDocente = true;
						}
					}
				}
				// A null or empty onLine value counts as not online, which later makes the group
				// read-only.
				boolean ehOnline = Validacoes.ehNullOuVazio(map.get("onLine"))? false : map.getBoolean("onLine");
				boolean docenteEhOrientador = servicoTurma.verificarSeDocenteEhOrientadorDaTurma(codDocente, turma);
				readOnly = verificarSeGrupoEhReadOnly(ehOnline, docenteEhOrientador, !foraPeriodo, visEventoFreq, papelUsuario, ehTurmaDocente);
				grupo.put("readOnly", readOnly);	
			}else if(foraPeriodo){
				grupo.put("readOnly", readOnly);
			}
			
			dadosDosGrupos.add(grupo);	
			
			//INSERE GRUPO PARA FALTAS COMPENSADAS
			if(lancaFaltasCompensadas){
				DataMap grupoComp = new DataMap();
				// The compensated-absences column follows its group and reuses the group's
				// readOnly, e.g. "01" gives the key "01-C".
				grupoComp.put(codGrupo + "-C", codGrupo + "-C");
				grupoComp.put("readOnly", readOnly);
				dadosDosGrupos.add(grupoComp);
			}
		}	
		
		//===========================================================================
		
		//CODPIGO PESSOA
		DataMap codPessoa = new DataMap();
		codPessoa.put("id", "codPessoa");
		codPessoa.put("titulo", "codPessoa");
		codPessoa.put("readOnly", true);
		codPessoa.put("hidden", true);
		codPessoa.put("width", 0);
		dadosDoAluno.add(codPessoa);
		
		//CODPIGO DISCIPLINA
		DataMap codDisciplina = new DataMap();
		// dadosDaTurma holds only hidden, zero-width keys that identify the turma; none of them is
		// shown.
		codDisciplina.put("id", "codDisciplina");
		codDisciplina.put("titulo", "");
		codDisciplina.put("readOnly", true);
		codDisciplina.put("hidden", true);
		codDisciplina.put("width", 0);
		dadosDaTurma.add(codDisciplina);
		//CODIGO DA TURMA
		DataMap codTurma = new DataMap();
		codTurma.put("id", "codTurma");
		codTurma.put("titulo", "");
		codTurma.put("readOnly", true);
		codTurma.put("hidden", true);
		codTurma.put("width", 0);
		dadosDaTurma.add(codTurma);
		//ano
		DataMap anoDM = new DataMap();
		anoDM.put("id", "ano");
		anoDM.put("titulo", "");
		anoDM.put("readOnly", true);
		anoDM.put("hidden", true);
		anoDM.put("width", 0);
		dadosDaTurma.add(anoDM);
		//periodo
		DataMap periodoDM = new DataMap();
		periodoDM.put("id", "periodo");
		periodoDM.put("titulo", "");
		periodoDM.put("readOnly", true);
		periodoDM.put("hidden", true);
		periodoDM.put("width", 0);
		dadosDaTurma.add(periodoDM);
		//============================================================================
		
		//INSERE A LISTA DE CAMPOS DA TABELA
		cabecalho.put("dadosDoAluno", dadosDoAluno);		
		//INSERE A LISTA DE GRUPOS DA TABELA
		cabecalho.put("dadosDosGrupos", dadosDosGrupos);
		//INSERE DADOS DA TURMA
		cabecalho.put("dadosDaTurma", dadosDaTurma);	
		
		return cabecalho;
		
	}
	
	/**
	 * Verifica se o grupo especificado deve ser lançado como somente leitura
	 * @param 	onLine: true se o grupo de frequência é lançado online
	 * @param 	ehOrientador: true se o docente é orientador da turma solicitada
	 * @param 	estaNoPeriodoDeLancamento: true se a data atual está no período de lançamento de frequência
	 * @param 	visEvento: true se há evento válido para o lançamento de frequência do grupo
	 * @param 	papel: papel do usuário
	 * @param 	ehTurmaDocente: true se a turma é do docente
	 * @return 	se o grupo deve ser considerado reandOnly de acordo com o papel do usuário
	 */	
	public boolean verificarSeGrupoEhReadOnly(boolean onLine, boolean ehOrientador, boolean estaNoPeriodoDeLancamento, boolean visEvento, PapelUsuario papel, boolean ehTurmaDocente){
		//OBTEM AS OPCOES ONLNIE
		Boolean dolAlteraFrequencia = false;
		Boolean colAlteraFrequencia = false; 
		Boolean dolOrientLancaNotafalta = false;
		List<Ly_opcoes_online>  opcoesOnline = servicoOpcoesOnlineDAO.listar();
		// Every row of the online options is read and each one overwrites the flags, so the last
		// row wins. An empty list leaves all three flags false. Only the exact value "S" counts as
		// true.
		for(Ly_opcoes_online opcoes : opcoesOnline){
			dolAlteraFrequencia = opcoes.getDol_altera_frequencia().equals("S");
			colAlteraFrequencia = opcoes.getCol_altera_frequencia().equals("S");
			dolOrientLancaNotafalta = opcoes.getDol_orient_lanca_notafalta().equals("S");
		}
		
		// The role check runs first. A docente depends only on dol_altera_frequencia. A
		// coordenador uses the docente flag when the turma is their own and the coordenador flag
		// otherwise. Any other role skips this block and goes straight to the shared checks.
		if(papel.equals(PapelUsuario.DOCENTE)){
			if(!dolAlteraFrequencia){
				return true;
			}
		}else if(papel.equals(PapelUsuario.COORDENADOR)){
			if(ehTurmaDocente){
				if(dolAlteraFrequencia==null || !dolAlteraFrequencia){
					return true;
				}
			}else{
				if(colAlteraFrequencia==null || !colAlteraFrequencia){
					return true;
				}
			}
		}
		
		//VERIFICA SE O LANÇAMENTO DE FALTAS ESTÁ DISPONÍVEL
		if(!estaNoPeriodoDeLancamento){
			return true;
		}
		
		//VERIFICA SE O GRUPO DE FREQUENCIA NÃO EH EM ONLINE
		if(!onLine){
			return true;
		}
		
		//VERIFICA SE HÁ EVENTOS VÁLIDOS PARA O LANÇAMENTO DE FREQUENCIAS
		if(!visEvento){
			return true;
		}
		
		//VERIFICA SE O DOCENTE É ORIENTADOR DA TURMA
		if(ehOrientador && !dolOrientLancaNotafalta){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Recupera as opcoes online
	 */
	private OpcoesOnline obterOpcoesOnline(){
		// Fails with a LyceumException when no online options are registered instead of returning
		// null.
		OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();

		if(opcoesOnline == null){
			throw new LyceumException(MensagemLyceum.get("donline.faltas.nao.ha.opcoes.cadastradas"));
		}
		return opcoesOnline;
	}
	
	/**
	 * Recupera as opcoes
	 */
	private Opcoes obterOpcoes(){
		// Both filters are passed as null; a null result is turned into a LyceumException.
		Opcoes opcoes = servicoOpcoes.obtemOpcoes(null, null);

		if(opcoes == null){
			throw new LyceumException(MensagemLyceum.get("donline.faltas.nao.ha.opcoes.cadastradas"));
		}
		return opcoes;
	}
	
	/**
	 * Verifica nas opções online se exige o subperíodo da frequência
	 * @return boolean 
	 */
	private boolean verificarSeExigeSubperiodoSelecionado(PapelUsuario papel){	
		Boolean dolExigeSubperFalta = false;
		Boolean colExigeSubperFalta = false;
		List<Ly_opcoes_online>  opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline){
			dolExigeSubperFalta = opcoes.getDol_exige_subper_falta().equals("S");
			colExigeSubperFalta = opcoes.getCol_exige_subper_falta().equals("S");
		}
		
		if(papel.equals(PapelUsuario.DOCENTE)){
			return dolExigeSubperFalta;
		}else if(papel.equals(PapelUsuario.COORDENADOR)){
			return colExigeSubperFalta;
		}else{
			throw new LyceumException(MensagemLyceum.get("lyceum.sessao.papel.de.usuario.invalido"));
		}
	}
	
	
	/**
	 * Verifica nas opções se exibe a coluna de Aulas Dadas
	 * @return boolean 
	 */
	private boolean verificarSeExibeAulasDadas(){
		return obterOpcoes().getExibirAulasDadas();
	}
	

	
	/**
	 * Verifica nas opções online se deve exibir o "Curso"
	 * @return boolean 
	 */
	private boolean verificarSeExibeCurso(){
		
		Boolean dolExibeCurso = false;
		List<Ly_opcoes_online>  opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline){
			dolExibeCurso = opcoes.getDol_exibe_curso().equals("S");
		}
		
		return dolExibeCurso;
	}
	
	/**
	 * Verifica nas opções online se tal papel lança faltas compensadas
	 * @return boolean 
	 */
	private boolean verificarSeLancaFaltasCompensadas(PapelUsuario papel){
		
		Boolean dolInsereFaltasComp = false;
		Boolean colInsereFaltasComp = false;
		List<Ly_opcoes_online>  opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline){
			dolInsereFaltasComp = opcoes.getDol_insere_faltas_comp().equals("S");
			colInsereFaltasComp = opcoes.getCol_insere_faltas_comp().equals("S");
		}
		
		if(papel.equals(PapelUsuario.DOCENTE)){
			return dolInsereFaltasComp;
		}else if(papel.equals(PapelUsuario.COORDENADOR)){
			return colInsereFaltasComp;
		}else{
			throw new LyceumException(MensagemLyceum.get("lyceum.sessao.papel.de.usuario.invalido"));
		}
	}
	
	/**
	 * Verifica nas opções online se tal papel está permitido para lançar faltas por grupo
	 * @param papel papel do usuário
	 * @return boolean
	 */
	private boolean verificarSePodeLancarFaltasPorGrupo(PapelUsuario papel){

		Boolean dolLancaFaltaParciais = false;
		Boolean colLancaFaltaParciais = false;
		List<Ly_opcoes_online>  opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline){
			dolLancaFaltaParciais = opcoes.getDol_lanca_falta_parciais().equals("S");
			colLancaFaltaParciais = opcoes.getCol_lanca_falta_parciais().equals("S");
		}
		
		if(papel.equals(PapelUsuario.DOCENTE)){
			return dolLancaFaltaParciais;
		}else if(papel.equals(PapelUsuario.COORDENADOR)){
			return colLancaFaltaParciais;
		}else{
			throw new LyceumException(MensagemLyceum.get("lyceum.sessao.papel.de.usuario.invalido"));
		}
		
	}
	
	
	/**
	 * Verifica nas opções online se deve ser exibida a data de Aceite do Contrato de Faltas
	 * @return boolean
	 */
	private boolean verificarSeExibeDataDeAceiteDoContrato(){
		//obtem as opcoes online
		Boolean dolExibeAceiteFaltas = false;
		List<Ly_opcoes_online>  opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline){
			dolExibeAceiteFaltas = opcoes.getDol_exibe_aceite_faltas().equals("S");
		}

		return dolExibeAceiteFaltas;
	}
	/**
	 * Verifica se deve exibir curso na tabela de frequencia no login de docente
	 * @return boolean 
	 */
	private boolean verificaSeExibeCurso(){
		Boolean dolExibeCurso = false;
		List<Ly_opcoes_online>  opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline){
			dolExibeCurso = opcoes.getDol_exibe_curso().equals("S");
		}
		
		return dolExibeCurso;
	}
	
	/**
	 * Realiza uma busca na database e retorna uma lista de DTOs do tipo <code>ListaDeFrequenciaTD</code>.
	 * @param 	codDocente	código do docente
	 * @param 	disciplina codigo da disciplina
	 * @param 	turma codigo da turma
	 * @param 	ano ano
	 * @param 	periodo semestre
	 * @param 	filtroMes mes para filtro
	 * @param 	filtroAno ano para filtro
	 * @return	List<ListaDeFrequenciaTD> listas de frequência obtidas do docente
	 */
	@Override
	public List<ListaDeFrequenciaTD> listarListasDeFrequenciaDoDocente(Long codDocente, String disciplina, String turma, Short ano, Byte periodo, Byte filtroMes, Short filtroAno){
		
		// Only codDocente is required; every other argument is an optional filter.
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		
		List<DataMap> listasMap = new ArrayList<DataMap>();
		List<ListaDeFrequenciaTD> listaDTO = new ArrayList<ListaDeFrequenciaTD>();
		
		// A null or empty month or year means that filter is left out of both queries.
		boolean restringePorMes = !Validacoes.ehNullOuVazio(filtroMes);
		boolean restringePorAno = !Validacoes.ehNullOuVazio(filtroAno);
		
		//VERIFICA SE DEVE RESTRINGIR AS LISTAS A UMA DETERMINADA TURMA
		boolean restringePorTurma = !Validacoes.ehNullOuVazio(disciplina) 
				&& !Validacoes.ehNullOuVazio(turma) 
				&& !Validacoes.ehNullOuVazio(ano) 
				&& !Validacoes.ehNullOuVazio(periodo);		
		
		//REALIZA A BUSCA DAS LISTAS DE TURMAS NAS QUAIS O DOCENTE MINISTRA
		DataMap paramsTurmasDocente = new DataMap();
		// Turmas whose situation is "Desativada" are excluded from both queries.
		paramsTurmasDocente.put("situacaoTurma", "Desativada");
		paramsTurmasDocente.put("codDocente", codDocente);
		
		StringBuilder queryListasTurmasDocente = new StringBuilder();
		// The docente matches as either the titular or the substitute of the agenda. When the unit
		// is null, unidadeEnsino comes back as a single space.
		queryListasTurmasDocente.append(" SELECT "
				+ "   DISTINCT "
				+ "    lis.id.turma as turma,"
				+ "    lis.id.disciplina as disciplina,"
				+ "    lis.id.lista as lista,"
				+ "    lis.id.ano as ano,"
				+ "    lis.id.semestre as periodo,"
				+ "    lis.dtAula as dataAula,"
				+ "    lis.dtBaixa as dataBaixa,"
				+ "    age.agenda as aula,"
				+ "    age.horaInicio as horaInicio,"
				+ "    age.horaFim as horaFim,"
				+ "    dsc.nomeCompleto as nomeDisciplina,"
				+ "    tur.turno.codTurno as turno,"
				+ "    plv.idReduzida as periodoLetivo,"
				+ "    isnull(tur.unidadeResponsavel.unidadeEns, ' ') as unidadeEnsino "
				+ " FROM "
				+ "   ListaFrequencia as lis join "
				+ "   lis.agendas as age join "
				+ "   age.turma as tur join "
				+ "   tur.disciplina as dsc join "
				+ "   tur.periodoLetivo as plv "
				+ " WHERE "
				+ "   tur.situacaoTurma != :situacaoTurma AND "
				+ "   (age.docenteByNumFunc.numFunc = :codDocente "
				+ "   OR age.docenteByNumFuncSubst.numFunc = :codDocente) ");
		
		
		//SE RESTRINGIR POR TURMA/DISCIPLINA/ANO/PERIODO
		if(restringePorTurma){
			queryListasTurmasDocente.append("   AND lis.id.disciplina = :disciplina "
											+ "   AND lis.id.turma = :turma "
											+ "   AND lis.id.ano = :ano "
											+ "   AND lis.id.semestre = :periodo ");
			paramsTurmasDocente.put("disciplina", disciplina);
			paramsTurmasDocente.put("turma", turma);
			paramsTurmasDocente.put("ano", ano);
			paramsTurmasDocente.put("periodo", periodo);
		}
		
		//SE RESTRINGIR POR MES
		if(restringePorMes){
			queryListasTurmasDocente.append("   AND month(lis.dtAula) = :mes ");
			paramsTurmasDocente.put("mes", filtroMes);
		}
		
		//SE RESTRINGIR POR ANO
		if(restringePorAno){
			queryListasTurmasDocente.append("   AND year(lis.dtAula) = :anoAula ");
			paramsTurmasDocente.put("anoAula", filtroAno);
		}
		
		//REALIZA A PRIMEIRA CONSULTA NA DATABASE UTILIZANDO DE STRINGS EM JPQL
		List<DataMap> listasTurmasDocente = repositorio.buscarJPQLMap(queryListasTurmasDocente.toString(), paramsTurmasDocente);
		
		// A null result is treated as a query error; an empty list is a valid result with no
		// lists.
		if(listasTurmasDocente == null){
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		
		//REALIZA A BUSCA DAS LISTAS DAS TURMAS ASSOCIADAS NAS QUAIS O DOCENTE É ORIENTADOR
		DataMap paramsTurmasOrientadas = new DataMap();
		paramsTurmasOrientadas.put("situacaoTurma", "Desativada");
		paramsTurmasOrientadas.put("codDocente", codDocente);
		
		StringBuilder queryListasTurmasOrientadas = new StringBuilder();
		// This is a theta join: TurmaAssociada is tied to the turma by turma code, curso, turno
		// and curriculo, and the docente must be one of its orientadores. The select aliases must
		// stay identical to the first query for the union below.
		queryListasTurmasOrientadas.append(" SELECT "
				+ "   DISTINCT "
				+ "    lis.id.turma as turma,"
				+ "    lis.id.disciplina as disciplina,"
				+ "    lis.id.lista as lista,"
				+ "    lis.id.ano as ano,"
				+ "    lis.id.semestre as periodo,"
				+ "    lis.dtAula as dataAula,"
				+ "    lis.dtBaixa as dataBaixa,"
				+ "    age.agenda as aula,"
				+ "    age.horaInicio as horaInicio,"
				+ "    age.horaFim as horaFim,"
				+ "    dsc.nomeCompleto as nomeDisciplina,"
				+ "    tur.turno.codTurno as turno,"
				+ "    plv.idReduzida as periodoLetivo,"
				+ "    isnull(tur.unidadeResponsavel.unidadeEns, ' ') as unidadeEnsino "
				+ " FROM "
				+ "   ListaFrequencia as lis join "
				+ "   lis.agendas as age join "
				+ "   age.turma as tur join "
				+ "   tur.disciplina as dsc join "
				+ "   tur.periodoLetivo as plv, "
				+ "   TurmaAssociada tas join "
				+ "   tas.turmaOrientadors as tor join "
				+ "   tas.curriculo as crr "
				+ " WHERE "
				+ "   tur.id.turma = tas.turmaAssociada AND "
				+ "   tur.curso = crr.curso.curso AND "
				+ "   tur.turno.codTurno = crr.turno.codTurno AND "
				+ "   tur.curriculo = tas.curriculo.id.curriculo AND "
				+ "   tur.situacaoTurma != :situacaoTurma AND "
				+ "   tor.docente.numFunc = :codDocente ");
		
		//SE RESTRINGIR POR TURMA/DISCIPLINA/ANO/PERIODO
		if(restringePorTurma){
			queryListasTurmasOrientadas.append("   AND lis.id.disciplina = :disciplina "
											+ "   AND lis.id.turma = :turma "
											+ "   AND lis.id.ano = :ano "
											+ "   AND lis.id.semestre = :periodo ");
			paramsTurmasOrientadas.put("disciplina", disciplina);
			paramsTurmasOrientadas.put("turma", turma);
			paramsTurmasOrientadas.put("ano", ano);
			paramsTurmasOrientadas.put("periodo", periodo);
		}
		
		//SE RESTRINGIR POR MES
		if(restringePorMes){
			queryListasTurmasOrientadas.append("   AND month(lis.dtAula) = :mes ");
			paramsTurmasOrientadas.put("mes", filtroMes);
		}
		
		//SE RESTRINGIR POR ANO
		if(restringePorAno){
			queryListasTurmasOrientadas.append("   AND year(lis.dtAula) = :anoAula ");
			paramsTurmasOrientadas.put("anoAula", filtroAno);
		}
		
		List<DataMap> listasTurmasOrientadas = repositorio.buscarJPQLMap(queryListasTurmasOrientadas.toString(), paramsTurmasOrientadas);
		
		// Same rule as the first query: only null is an error.
		if(listasTurmasOrientadas == null){
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}		
		
		//DEFINE O CRITÉRIO DE ORDENAÇÃO DA UNION
		SortCriteria criterios = new SortCriteria();
		criterios.add("dataAula", "ASC");
		criterios.add("horaInicio", "ASC");
		criterios.add("disciplina", "ASC");	
		
		//REALIZA A UNION DOS DOIS RESULTSETS OBTIDOS
		listasMap = Formatador.SQLUnionWithOrderBy(listasTurmasDocente, listasTurmasOrientadas, criterios);
		
		//CONVERTE A LISTA DE DADOS OBTIDOS DA CONSULTA ANTERIOR PARA UMA LISTA DE DTOS
		for(DataMap dm: listasMap){
			ListaDeFrequenciaTD dto = new ListaDeFrequenciaTD();
			listaDTO.add(ConversorMapEntidade.mapParaEntidade(dm, dto));
		}
		
		return listaDTO;
	}

  /**
   * Returns the dtBaixa of the list identified by all five key fields; each one is required.
   */
  @Override
  public Date obterDataDeBaixaDaListaDeFrequencia(String disciplina, String turma, Short ano, Byte periodo,
      Long lista) {
    Validacoes.validarCampoObrigatorio(lista, "Código da Lista de Frequência");
    Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
    Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
    Validacoes.validarCampoObrigatorio(ano, "Ano");
    Validacoes.validarCampoObrigatorio(periodo, "Período");

    String queryDataBaixa = //
    " SELECT    lis.dtBaixa as dtBaixa"
        + "  FROM    ListaFrequencia as lis"
        + "  WHERE    lis.id.lista = :lista AND"
        + "    lis.id.disciplina = :disciplina AND"
        + "    lis.id.turma = :turma AND"
        + "    lis.id.ano = :ano AND"
        + "    lis.id.semestre = :periodo ";

    DataMap params = new DataMap();

    params.put("disciplina", disciplina);
    params.put("turma", turma);
    params.put("ano", ano);
    params.put("periodo", periodo);
    params.put("lista", lista);

    DataMap dataBaixa = repositorio.buscarResultadoUnicoMap(queryDataBaixa, params);

    // No row means the list was not found, and the current date is returned instead. A row whose
    // dtBaixa is null returns null, not today.
    if (dataBaixa == null) {
      // The value goes through DataUtil.dataFormatada and back through Formatador, so it keeps
      // only what the DiaMesAnoCompleto format carries.
      String dataAux = DataUtil.dataFormatada(servicoData.getDataHoraCorrenteDate());

      // Retorna a data corrente
      return Formatador.obterDataFormatada(dataAux, Formatador.FormatDateEnum.DiaMesAnoCompleto);
    } else {
      // Caso a lista de frequência já tenha uma data de baixa, essa deve ser a data devolvida
      // para ser exibida tela.
      return dataBaixa.getDate("dtBaixa");
    }
  }

  @Override
  public Boolean verificarSeDisciplinaEhDeFaltaPorAula(String disciplina) {
    Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");

    String queryFaltaPorAula = //
    " SELECT    dsc.faltaDiaria as faltaDiaria"
        + "  FROM    Disciplina dsc"
        + "  WHERE    dsc.disciplina = :disciplina ";

    DataMap params = new DataMap();
    params.put("disciplina", disciplina);

    DataMap faltaPorAula = repositorio.buscarResultadoUnicoMap(queryFaltaPorAula, params);

    // A missing discipline and a null faltaDiaria both count as false.
    if (faltaPorAula != null && faltaPorAula.getBoolean("faltaDiaria") != null) {
      return faltaPorAula.getBoolean("faltaDiaria");
    } else {
      return false;
    }
  }

  /**
   * Método criado para verificar a permissão do usuário perante a tabela que contém o enable/disable
   * de opção online.
   *
   * @param papel param obrigatório, indica o papel do usuário na sessão
   * @return Boolean indicando se o usuário tem ou não permissão para alterar a data de baixa da
   *         lista de frequência
   */
  private boolean verificarPermissaoParaAlterarDataDeBaixa(PapelUsuario papel) {

    Boolean dolBloqDtBaixa = false;
    Boolean colBloqDtBaixa = false;

    List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
    // Only the last row of ly_opcoes_online decides both flags. An empty table leaves them false,
    // which grants the change to both roles.
    for (Ly_opcoes_online opcoes : opcoesOnline) {
      dolBloqDtBaixa = opcoes.getDol_bloq_dt_baixa().equals("S");
      colBloqDtBaixa = opcoes.getCol_bloq_dt_baixa().equals("S");
    }

    // Any role other than DOCENTE or COORDENADOR is rejected with an exception, not with a false
    // result.
    if (papel.equals(PapelUsuario.DOCENTE)) {
      return !dolBloqDtBaixa;
    } else if (papel.equals(PapelUsuario.COORDENADOR)) {
      return !colBloqDtBaixa;
    } else {
      throw new LyceumException(MensagemLyceum.get("lyceum.sessao.papel.de.usuario.invalido"));
    }
  }

  /**
   * Lista as datas de lançamento de frequência da turma. Fora da secretaria, devolve apenas as
   * datas cujo lançamento não está bloqueado.
   */
  @Override
  @Transactional
  public List<DataMap> listarDatasLancamentoFrequencia(Long codDocente, String codDisciplina,
      String codTurma, Short ano, Byte semestre, boolean secretaria, String ordemDesc) {
    DataMap params = new DataMap();
    DataMap params2 = new DataMap();

    // codDocente is required only outside the secretaria, and only then is it bound in params and
    // params2. In the secretaria, a null codDocente leaves out every docente filter below.
    if (!secretaria) {
      Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
      params.put("codDocente", codDocente);
      params2.put("codDocente", codDocente);
    }
    Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
    Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
    Validacoes.validarCampoObrigatorio(ano, "Ano");
    Validacoes.validarCampoObrigatorio(semestre, "Semestre");

    // First branch: classes matched on the agenda's NUM_FUNC or NUM_FUNC_SUBST. UNION removes
    // duplicates when one date is reached through more than one branch.
    StringBuilder consulta = new StringBuilder(
        //
        "Select distinct  lf.dt_aula as dataAula, "
            + "                 lf.DT_AULA as dataAulaDate, "
            + "                 lf.TURMA as codTurma, "
            + "                 lf.DISCIPLINA as codDisciplina, "
            + "                 lf.LISTA as codLista, ag.HORA_INICIO as horaInicio, ag.HORA_FIM as horaFim, "
            + "                 lf.ANO as ano, lf.SEMESTRE as semestre, DT_BAIXA as dataBaixa, "
            + "                 ag.AGENDA as codAgenda "
            + " From ly_lista_freq lf, ly_Agenda ag " + "         Where  lf.disciplina = ag.disciplina "
            + "          and lf.turma = ag.turma " + "         and lf.ano = ag.ano "
            + "         and lf.semestre = ag.semestre " + "         and lf.aula = ag.aula "
            + "         and lf.lista = ag.lista " + "         and lf.DISCIPLINA = :codDisciplina "
            + "         and lf.TURMA = :codTurma " + "         and lf.ANO =  :ano "
            + "         and lf.SEMESTRE =  :semestre ");
    // Docente filters are appended only when codDocente is set. Without it, each later branch
    // returns a subset of this branch's rows over the same columns, so the UNION yields the same
    // rows as this branch alone.
    if (codDocente != null) {
      consulta
          .append("         and (ag.NUM_FUNC = :codDocente " + "         OR  ag.NUM_FUNC_SUBST = :codDocente) ");
    }

    // Every branch drops classes dated after now. It also drops any lista with an agenda row that
    // another agenda row points to through REPOSICAO. The subquery's AG alias hides the outer ag
    // and is correlated on LISTA alone, not on discipline, turma, year or term.
    consulta
        .append("         and lf.dt_aula <= getdate() "
            + "     AND NOT EXISTS (SELECT 1 FROM " + "               LY_AGENDA AG INNER JOIN LY_AGENDA AR"
            + "               ON (AG.AGENDA = AR.REPOSICAO)" + "               where AG.LISTA = lf.LISTA)")

        .append(" UNION ")

        .append("Select Distinct  lf.dt_aula as dataAula, " + "                        lf.DT_AULA as dataAulaDate, "
            + "                        lf.TURMA as codTurma, "
            + "                        lf.DISCIPLINA as codDisciplina, "
            + "                        lf.LISTA as codLista, ag.HORA_INICIO as horaInicio, ag.HORA_FIM as horaFim, "
            + "                        lf.ANO as ano, lf.SEMESTRE as semestre, DT_BAIXA as dataBaixa, "
            + "                        ag.AGENDA as codAgenda  "
            + "  From ly_lista_freq lf, ly_Agenda ag, " + "  ly_turmas_associadas tAss, "
            + "  ly_turmas_orientadores tOrient, ly_turma t " + "  Where  lf.disciplina = ag.disciplina "
            + "  and lf.turma = ag.turma " + "  and lf.ano = ag.ano " + "  and lf.semestre = ag.semestre "
            + "  and lf.aula = ag.aula " + "  and lf.lista = ag.lista "
            + "  and lf.DISCIPLINA = :codDisciplina " + "  and lf.TURMA = :codTurma "
            + "  and lf.ANO = :ano " + "  and lf.SEMESTRE = :semestre "
            + "  and t.disciplina = ag.disciplina " + "  and t.turma = ag.turma "
            + "  and t.ano = ag.ano " + "  and t.semestre = ag.semestre ");

    // Second branch: classes of turmas linked through ly_turmas_associadas to a
    // ly_turmas_orientadores entry. With codDocente, that entry must belong to the docente.
    if (codDocente != null) {
      consulta.append("  and tOrient.num_func = :codDocente ");
    }

    consulta.append("  and tAss.chave =  tOrient.chave " + "  and t.turma = tAss.turma_associada "
        + "  and t.curso = tAss.curso " + "  and t.turno = tAss.turno "
        + "  and t.curriculo = tAss.curriculo" + " and lf.dt_aula <= getdate() "
        + "  AND NOT EXISTS (SELECT 1 FROM " + "              LY_AGENDA AG INNER JOIN LY_AGENDA AR"
        + "              ON (AG.AGENDA = AR.REPOSICAO)" + "              where AG.LISTA = lf.LISTA) ");

    // Third branch: classes of courses listed in LY_COORDENACAO.
    consulta
        .append(" UNION "
            + " SELECT DISTINCT lf.dt_aula     AS dataAula, "
            + "                 lf.dt_aula     AS dataAulaDate, "
            + "                 lf.turma       AS codTurma, "
            + "                 lf.disciplina  AS codDisciplina, "
            + "                 lf.lista       AS codLista, "
            + "                 ag.hora_inicio AS horaInicio, "
            + "                 ag.hora_fim    AS horaFim, "
            + "                 lf.ano         AS ano, "
            + "                 lf.semestre    AS semestre, "
            + "                 dt_baixa       AS dataBaixa, "
            + "                 ag.agenda      AS codAgenda "
            + " FROM   ly_lista_freq lf "
            + "  INNER JOIN ly_agenda ag "
            + "    ON lf.disciplina = ag.disciplina "
            + "       AND lf.turma = ag.turma "
            + "       AND lf.ano = ag.ano "
            + "       AND lf.semestre = ag.semestre "
            + "       AND lf.aula = ag.aula "
            + "       AND lf.lista = ag.lista "
            + "  INNER JOIN LY_TURMA t "
            + "   ON t.disciplina = ag.disciplina "
            + "       AND t.turma = ag.turma "
            + "       AND t.ano = ag.ano "
            + "       AND t.semestre = ag.semestre "
            + "  INNER JOIN LY_COORDENACAO co "
            + "   ON t.CURSO = co.CURSO "
            + " WHERE    lf.disciplina = :codDisciplina "
            + "  AND lf.turma = :codTurma "
            + "  AND lf.ano = :ano "
            + "  AND lf.semestre = :semestre ");

    // A null DT_INI or DT_FIM leaves that end of the window open. For example, DT_INI set and
    // DT_FIM null accepts any moment from DT_INI on.
    if (codDocente != null) {
      consulta
          .append("  AND co.NUM_FUNC = :codDocente "
              + "  AND CURRENT_TIMESTAMP BETWEEN Isnull(co.DT_INI, CURRENT_TIMESTAMP) AND "
              + "             Isnull(co.DT_FIM, CURRENT_TIMESTAMP) ");
    }

    consulta.append("  AND lf.dt_aula <= Getdate() "
        + "  AND NOT EXISTS (SELECT 1 "
        + "          FROM   ly_agenda AG "
        + "                 INNER JOIN ly_agenda AR "
        + "                         ON ( AG.agenda = AR.reposicao ) "
        + "          WHERE  AG.lista = lf.lista) ");

    // Fourth branch: coordination per course through LY_COORD_TURMA or per turma through
    // LY_COORD_TURMA_GRADUACAO, whose PERIODO is matched to the turma's SEMESTRE.
    consulta
        .append(" UNION "
            + " SELECT DISTINCT lf.dt_aula     AS dataAula, "
            + "                 lf.dt_aula     AS dataAulaDate, "
            + "                 lf.turma       AS codTurma, "
            + "                 lf.disciplina  AS codDisciplina, "
            + "                 lf.lista       AS codLista, "
            + "                 ag.hora_inicio AS horaInicio, "
            + "                 ag.hora_fim    AS horaFim, "
            + "                 lf.ano         AS ano, "
            + "                 lf.semestre    AS semestre, "
            + "                 dt_baixa       AS dataBaixa, "
            + "                 ag.agenda      AS codAgenda "
            + " FROM   ly_lista_freq lf "
            + "  INNER JOIN ly_agenda ag "
            + "    ON lf.disciplina = ag.disciplina "
            + "       AND lf.turma = ag.turma "
            + "       AND lf.ano = ag.ano "
            + "       AND lf.semestre = ag.semestre "
            + "       AND lf.aula = ag.aula "
            + "       AND lf.lista = ag.lista "
            + "  INNER JOIN LY_TURMA t "
            + "   ON t.disciplina = ag.disciplina "
            + "       AND t.turma = ag.turma "
            + "       AND t.ano = ag.ano "
            + "       AND t.semestre = ag.semestre "
            + "  LEFT JOIN LY_COORD_TURMA ct "
            + "   ON t.CURSO = ct.CURSO "
            + "  LEFT JOIN LY_COORD_TURMA_GRADUACAO ctg "
            + "   ON t.DISCIPLINA = ctg.DISCIPLINA "
            + "     AND t.TURMA = ctg.TURMA "
            + "     AND t.ANO = ctg.ANO "
            + "     AND t.SEMESTRE = ctg.PERIODO "
            + " WHERE    lf.disciplina = :codDisciplina "
            + "  AND lf.turma = :codTurma "
            + "  AND lf.ano = :ano "
            + "  AND lf.semestre = :semestre ");

    // When a course matches only through LY_COORD_TURMA, the ctg columns are null. Isnull then
    // turns both bounds into CURRENT_TIMESTAMP and the BETWEEN holds, so the date window limits
    // only LY_COORD_TURMA_GRADUACAO matches and never ct matches.
    if (codDocente != null) {
      consulta
          .append("  AND ( ct.NUM_FUNC = :codDocente OR ctg.NUM_FUNC = :codDocente ) "
              + "  AND CURRENT_TIMESTAMP BETWEEN Isnull(ctg.DT_INI, CURRENT_TIMESTAMP) AND "
              + "             Isnull(ctg.DT_FIM, CURRENT_TIMESTAMP) ");
    }

    consulta.append("  AND lf.dt_aula <= Getdate() "
        + "  AND NOT EXISTS (SELECT 1 "
        + "          FROM   ly_agenda AG "
        + "                 INNER JOIN ly_agenda AR "
        + "                         ON ( AG.agenda = AR.reposicao ) "
        + "          WHERE  AG.lista = lf.lista) ");

    // "S" sorts descending; null, empty or any other value sorts ascending. The ORDER BY comes
    // after the last branch and sorts the whole UNION through the dataAula alias.
    if (Validacoes.ehNullOuVazio(ordemDesc)) {
      consulta.append("order by dataAula ");
    } else if (ordemDesc.equals("S")) { // ordenacao decrescente
      consulta.append("order by dataAula desc ");
    } else {
      consulta.append("order by dataAula ");
    }

    // Every branch uses these four keys, so they are bound on each call whatever the value of
    // secretaria.
    params.put("codDisciplina", codDisciplina);
    params.put("codTurma", codTurma);
    params.put("ano", ano);
    params.put("semestre", semestre);

    List<DataMap> listaProvasAux = repositorio.buscarSqlMap(consulta.toString(), params);

    // The secretaria path skips the lock check and returns every column of consulta.
    if (secretaria) {
      return listaProvasAux;
    }

    // Insere os dados na tabela temporaria
    // a fim de aplicar a validacao do BLOQUEIO DA DATA DE BAIXA.
    DataMap paramsRemove = new DataMap();
    // The SPID of the current connection keys this call's rows in LY_VALIDA_FREQUENCIA, so calls
    // on other connections do not see them. Rows are not removed at the end of the method; they
    // stay until the next call with the same SPID clears them.
    String sessaoId = databaseUtil.getCurrentSPID();

    paramsRemove.put("sessionID", sessaoId);

    // Clears what an earlier call on the same SPID left, so those rows cannot mix with this call's
    // rows in the procedure or in consulta2.
    repositorio.executaSQL(" DELETE FROM LY_VALIDA_FREQUENCIA WHERE SESSAO_ID = :sessionID ",
        paramsRemove);
    repositorio.flush();

    // A null or empty result still reaches the procedure, with this session's table rows just
    // cleared.
    if (listaProvasAux != null && !listaProvasAux.isEmpty()) {
      for (DataMap mX : listaProvasAux) {

        Ly_valida_frequencia auxInsercao = new Ly_valida_frequencia();

        auxInsercao.setCodigo(null);
        auxInsercao.setSessao_id(sessaoId);
        auxInsercao.setDt_aula(mX.getDate("dataAulaDate"));
        auxInsercao.setTurma(mX.getString("codTurma"));
        auxInsercao.setDisciplina(mX.getString("codDisciplina"));
        auxInsercao.setLista(mX.getLong("codLista"));
        auxInsercao.setHora_inicio(mX.getDate("horaInicio"));
        auxInsercao.setHora_fim(mX.getDate("horaFim"));
        auxInsercao.setAno(mX.getShort("ano"));
        auxInsercao.setSemestre(mX.getByte("semestre"));
        auxInsercao.setDt_baixa(mX.getDate("dataBaixa"));
        auxInsercao.setAgenda(mX.getLong("codAgenda"));
        // Every row starts unblocked. In this method, Bloqueia_lanc_frequencia is the only step
        // after this that can change BLOQUEAR before consulta2 filters on 'N'.
        auxInsercao.setBloquear("N");
        repositorio.save(auxInsercao);

      }
    }

    // Pending saves are written before the procedure runs, since it works on LY_VALIDA_FREQUENCIA
    // in the database and would not see rows still held by the repository.
    repositorio.flush();
    Bloqueia_lanc_frequencia.Params pars = new Bloqueia_lanc_frequencia.Params();
    pars.setP_sessao_id(sessaoId);

    Bloqueia_lanc_frequencia.execute(repositorio, pars);
    /*
     * FIM do tratamento referente ao LY_VALIDA_FREQUENCIA - bloq_dt_baixa da
     * ly_opcoes_online
     */

    StringBuilder consulta2 = new StringBuilder(
        //
        "Select Distinct lf.dt_aula as dataAula "
            + " From ly_lista_freq lf "
            + "                 join LY_VALIDA_FREQUENCIA vf "
            + "                                             ON "
            + "                                               vf.lista = lf.lista "
            + "                                               and vf.disciplina = lf.disciplina "
            + "                                               and vf.turma = lf.turma "
            + "                                               and vf.ano = lf.ano "
            + "                                               and vf.semestre = lf.semestre "
            + "                                               and vf.SESSAO_ID = :sessionID "
            + "                                               and vf.BLOQUEAR = 'N', "
            + "         ly_Agenda ag " + "         Where  lf.disciplina = ag.disciplina "
            + "          and lf.turma = ag.turma " + "         and lf.ano = ag.ano "
            + "         and lf.semestre = ag.semestre " + "         and lf.aula = ag.aula "
            + "         and lf.lista = ag.lista " + "         and lf.DISCIPLINA = :codDisciplina "
            + "         and lf.TURMA = :codTurma " + "         and lf.ANO =  :ano "
            + "         and lf.SEMESTRE =  :semestre ");
    // consulta2 repeats the four branches of consulta with the same docente filters, plus a join
    // to this session's LY_VALIDA_FREQUENCIA rows still at BLOQUEAR = 'N'. The join matches on
    // lista, discipline, turma, year and term only, so a lista passes if any of its rows for this
    // session is 'N'. A date that only consulta2 would select has no session row and is dropped,
    // so the branches of both queries need to stay in step.
    if (codDocente != null) {
      consulta2
          .append("         and (ag.NUM_FUNC = :codDocente " + "         OR  ag.NUM_FUNC_SUBST = :codDocente) ");
    }

    consulta2
        .append("         and lf.dt_aula <= getdate() "
            + "     AND NOT EXISTS (SELECT 1 FROM " + "               LY_AGENDA AG INNER JOIN LY_AGENDA AR"
            + "               ON (AG.AGENDA = AR.REPOSICAO)" + "               where AG.LISTA = lf.LISTA)")

        .append(" UNION ")

        .append("Select Distinct lf.dt_aula dataAula "
            + "  From ly_lista_freq lf "
            + "                 join LY_VALIDA_FREQUENCIA vf "
            + "                                             ON "
            + "                                               vf.lista = lf.lista "
            + "                                               and vf.disciplina = lf.disciplina "
            + "                                               and vf.turma = lf.turma "
            + "                                               and vf.ano = lf.ano "
            + "                                               and vf.semestre = lf.semestre "
            + "                                               and vf.SESSAO_ID = :sessionID "
            + "                                               and vf.BLOQUEAR = 'N', "
            + "   ly_Agenda ag, " + "  ly_turmas_associadas tAss, "
            + "  ly_turmas_orientadores tOrient, ly_turma t " + "  Where  lf.disciplina = ag.disciplina "
            + "  and lf.turma = ag.turma " + "  and lf.ano = ag.ano " + "  and lf.semestre = ag.semestre "
            + "  and lf.aula = ag.aula " + "  and lf.lista = ag.lista "
            + "  and lf.DISCIPLINA = :codDisciplina " + "  and lf.TURMA = :codTurma "
            + "  and lf.ANO = :ano " + "  and lf.SEMESTRE = :semestre "
            + "  and t.disciplina = ag.disciplina " + "  and t.turma = ag.turma "
            + "  and t.ano = ag.ano " + "  and t.semestre = ag.semestre ");

    if (codDocente != null) {
      consulta2.append("  and tOrient.num_func = :codDocente ");
    }

    consulta2.append("  and tAss.chave =  tOrient.chave " + "  and t.turma = tAss.turma_associada "
        + "  and t.curso = tAss.curso " + "  and t.turno = tAss.turno "
        + "  and t.curriculo = tAss.curriculo" + " and lf.dt_aula <= getdate() "
        + "  AND NOT EXISTS (SELECT 1 FROM " + "              LY_AGENDA AG INNER JOIN LY_AGENDA AR"
        + "              ON (AG.AGENDA = AR.REPOSICAO)" + "              where AG.LISTA = lf.LISTA) ");

    consulta2
        .append(" UNION "
            + " SELECT DISTINCT lf.dt_aula AS dataAula "
            + " FROM   ly_lista_freq lf "
            + "        JOIN ly_valida_frequencia vf "
            + "          ON vf.lista = lf.lista "
            + "             AND vf.disciplina = lf.disciplina "
            + "             AND vf.turma = lf.turma "
            + "             AND vf.ano = lf.ano "
            + "             AND vf.semestre = lf.semestre "
            + "             AND vf.sessao_id = :sessionID "
            + "             AND vf.bloquear = 'N' "
            + "    INNER JOIN ly_agenda ag "
            + "               ON lf.disciplina = ag.disciplina "
            + "                  AND lf.turma = ag.turma "
            + "                  AND lf.ano = ag.ano "
            + "                  AND lf.semestre = ag.semestre "
            + "                  AND lf.aula = ag.aula "
            + "                  AND lf.lista = ag.lista "
            + "    INNER JOIN ly_turma t "
            + "             ON t.disciplina = ag.disciplina "
            + "                AND t.turma = ag.turma "
            + "                AND t.ano = ag.ano "
            + "                AND t.semestre = ag.semestre "
            + "    INNER JOIN ly_coordenacao co "
            + "              ON t.curso = co.curso "
            + " WHERE  lf.disciplina = :codDisciplina "
            + "      AND lf.turma = :codTurma "
            + "      AND lf.ano = :ano "
            + "      AND lf.semestre = :semestre ");

    if (codDocente != null) {
      consulta2
          .append("      AND co.num_func = :codDocente "
              + "  AND CURRENT_TIMESTAMP BETWEEN Isnull(co.DT_INI, CURRENT_TIMESTAMP) AND "
              + "             Isnull(co.DT_FIM, CURRENT_TIMESTAMP) ");
    }

    consulta2.append("      AND lf.dt_aula <= Getdate() "
        + "      AND NOT EXISTS (SELECT 1 "
        + "                   FROM   ly_agenda AG "
        + "                           INNER JOIN ly_agenda AR "
        + "                                   ON ( AG.agenda = AR.reposicao ) "
        + "                    WHERE  AG.lista = lf.lista) ");

    consulta2
        .append(" UNION "
            + " SELECT DISTINCT lf.dt_aula AS dataAula "
            + " FROM   ly_lista_freq lf "
            + "        JOIN ly_valida_frequencia vf "
            + "          ON vf.lista = lf.lista "
            + "             AND vf.disciplina = lf.disciplina "
            + "             AND vf.turma = lf.turma "
            + "             AND vf.ano = lf.ano "
            + "             AND vf.semestre = lf.semestre "
            + "             AND vf.sessao_id = :sessionID "
            + "             AND vf.bloquear = 'N' "
            + "    INNER JOIN ly_agenda ag "
            + "               ON lf.disciplina = ag.disciplina "
            + "                  AND lf.turma = ag.turma "
            + "                  AND lf.ano = ag.ano "
            + "                  AND lf.semestre = ag.semestre "
            + "                  AND lf.aula = ag.aula "
            + "                  AND lf.lista = ag.lista "
            + "    INNER JOIN ly_turma t "
            + "             ON t.disciplina = ag.disciplina "
            + "                AND t.turma = ag.turma "
            + "                AND t.ano = ag.ano "
            + "                AND t.semestre = ag.semestre "
            + "    LEFT JOIN LY_COORD_TURMA ct "
            + "              ON t.curso = ct.curso "
            + "    LEFT JOIN LY_COORD_TURMA_GRADUACAO ctg "
            + "              ON t.DISCIPLINA = ctg.DISCIPLINA "
            + "                AND t.TURMA = ctg.TURMA "
            + "                AND t.ANO = ctg.ANO "
            + "                AND t.SEMESTRE = ctg.PERIODO "
            + " WHERE  lf.disciplina = :codDisciplina "
            + "      AND lf.turma = :codTurma "
            + "      AND lf.ano = :ano "
            + "      AND lf.semestre = :semestre ");

    if (codDocente != null) {
      consulta2
          .append("      AND ( ct.num_func = :codDocente OR ctg.NUM_FUNC = :codDocente ) "
              + "  AND CURRENT_TIMESTAMP BETWEEN Isnull(ctg.DT_INI, CURRENT_TIMESTAMP) AND "
              + "             Isnull(ctg.DT_FIM, CURRENT_TIMESTAMP) ");
    }

    consulta2.append("      AND lf.dt_aula <= Getdate() "
        + "      AND NOT EXISTS (SELECT 1 "
        + "                   FROM   ly_agenda AG "
        + "                           INNER JOIN ly_agenda AR "
        + "                                   ON ( AG.agenda = AR.reposicao ) "
        + "                    WHERE  AG.lista = lf.lista) ");

    if (Validacoes.ehNullOuVazio(ordemDesc)) {
      consulta2.append("order by dataAula ");
    } else if (ordemDesc.equals("S")) { // ordenacao decrescente
      consulta2.append("order by dataAula desc ");
    } else {
      consulta2.append("order by dataAula ");
    }

    params2.put("codDisciplina", codDisciplina);
    params2.put("codTurma", codTurma);
    params2.put("ano", ano);
    params2.put("semestre", semestre);
    params2.put("sessionID", sessaoId);

    // Outside the secretaria, the result maps hold only dataAula, unlike the full rows the
    // secretaria path returns.
    return repositorio.buscarSqlMap(consulta2.toString(), params2);

  } 
	
	/**
	 * True when the teacher has an LY_AULA_DOCENTE entry for this exact discipline, class, year
	 * and semester. All five keys are required.
	 */
	private Boolean verificaSeDocenteTemAulaNaTurma(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre){
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		StringBuilder consulta = new StringBuilder();
		consulta.append("select 1")
				.append("  from AulaDocente ad")
				.append("  where ad.id.disciplina = :codDisciplina")
				.append("    and ad.id.turma = :codTurma")
				.append("    and ad.id.ano = :ano")
				.append("    and ad.id.semestre = :semestre")
				.append("    and ad.id.numFunc = :codDocente ");
		
		DataMap params = new DataMap();
		
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("codDocente", codDocente);
		
		return repositorio.existeRegistro(consulta.toString(), params);
	}
	
	/**
	 * True when any agenda of the given list names this teacher as substitute.
	 */
	private Boolean verificaSeDocenteEhSubstituto(Long codDocente, Long lista){
		StringBuilder consulta = new StringBuilder();
		consulta.append("select a.docenteByNumFuncSubst.numFunc")
				.append("  from ListaFrequencia lf")
				.append("  join lf.agendas a")
				.append("  where lf.lista = :lista")
				.append("    and a.docenteByNumFuncSubst.numFunc = :codDocente ");
		
		DataMap params = new DataMap();		
		
		params.put("lista", lista);
		params.put("codDocente", codDocente);
		
		return repositorio.existeRegistro(consulta.toString(), params);
	}
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoFrequencia#verificaSeExibeSomenteListaSelecionada(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte)
	 */
	@Override
	public Boolean verificaSeExibeSomenteListaSelecionada(String codDisciplina, String codTurma, Short ano, Byte semestre) {
		// All four parts of the class key are required. A missing part is rejected before the
		// query runs.
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		StringBuilder consulta = new StringBuilder();
		consulta.append("select t.exibeSomenteListaSelecionada as exibeSomenteListaSelecionada")
				.append("  from Turma t")
				.append("  where t.id.disciplina = :codDisciplina")
				.append("    and t.id.turma = :codTurma")
				.append("    and t.id.ano = :ano")
				.append("    and t.id.semestre = :semestre ");
				
		DataMap params = new DataMap();
		
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		
		DataMap resultado = repositorio.buscarResultadoUnicoMap(consulta.toString(), params);
		
		// A class with no row, or an empty result, is treated as not restricted to the selected
		// list.
		if (resultado != null && !resultado.isEmpty())
			return resultado.getBoolean("exibeSomenteListaSelecionada");
		else
			return false;
	}
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoFrequencia#obterListasAlunos(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, java.lang.Long)
	 */
	@Override
	public List<DataMap> obterListasAlunos(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");

		TurmaId turmaId = new TurmaId();
		turmaId.setAno(ano);
		turmaId.setDisciplina(codDisciplina);
		turmaId.setSemestre(semestre);
		turmaId.setTurma(codTurma);

		Turma turma = (Turma) repositorio.buscarPorId(turmaId, Turma.class);

		StringBuilder sql = new StringBuilder();
		// isnull(...,0) gives fotopessoa = 0 when the person has no photo row, so the caller gets
		// a number either way.
		sql.append(" select ly_matricula.num_chamada num_chamada, ly_comp_imagem.aluno aluno, ly_aluno.nome_compl nome_compl, ")
		.append(" ly_comp_lista.ocorrencia ocorrencia, ly_comp_lista.observacao observacao, ly_matricula.sit_matricula sit_matricula, ")
		.append(" ly_aluno.curso curso, ly_aluno.pessoa pessoa, isnull(ly_foto_pessoa.pessoa,0)" +
				" fotopessoa from " )
		.append(" ly_lista_freq, ly_matricula, LY_COMP_IMAGEM ")
		.append(" LEFT OUTER JOIN LY_COMP_LISTA ON LY_COMP_IMAGEM.DISCIPLINA = LY_COMP_LISTA.DISCIPLINA ")
		.append(" AND LY_COMP_IMAGEM.TURMA = LY_COMP_LISTA.TURMA ")
		.append(" AND LY_COMP_IMAGEM.ANO = LY_COMP_LISTA.ANO ")
		.append(" AND LY_COMP_IMAGEM.SEMESTRE = LY_COMP_LISTA.SEMESTRE ")
		.append(" AND LY_COMP_IMAGEM.ALUNO = LY_COMP_LISTA.ALUNO ")
		.append(" AND LY_COMP_LISTA.LISTA= :codLista, LY_ALUNO  ")
		.append(" LEFT OUTER JOIN LY_FOTO_PESSOA ON LY_ALUNO.PESSOA = LY_FOTO_PESSOA.PESSOA ")
		.append(" WHERE ly_comp_imagem.aluno = ly_aluno.aluno ")
		.append(" AND ly_matricula.aluno = ly_comp_imagem.aluno ")
		.append(" AND ly_lista_freq.disciplina = ly_comp_imagem.disciplina ")
		.append(" AND ly_lista_freq.turma = ly_comp_imagem.turma ")
		.append(" AND ly_lista_freq.ano = ly_comp_imagem.ano ")
		.append(" AND ly_lista_freq.semestre = ly_comp_imagem.semestre ")
		.append(" AND ly_lista_freq.imagem = ly_comp_imagem.imagem ")
		.append(" AND ly_matricula.disciplina = ly_lista_freq.disciplina ")
		.append(" AND ly_matricula.ano = ly_lista_freq.ano ")
		.append(" AND ly_matricula.semestre = ly_lista_freq.semestre ")
		.append(" AND ly_lista_freq.disciplina = :codDisciplina ")
		.append(" AND ly_lista_freq.turma = :codTurma ")
		.append(" AND ly_lista_freq.ano = :ano ")
		.append(" AND ly_lista_freq.semestre = :semestre ")
		.append(" AND ly_lista_freq.lista = :codLista ")
		.append(" AND NOT EXISTS ( ")
		.append(" SELECT 1 FROM LY_AGENDA AG INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) ")
		.append(" AND AG.LISTA = LY_LISTA_FREQ.LISTA) ") //verificação de aula não dada
		.append(" and (ly_matricula.turma = ly_lista_freq.turma " +
				"or ly_matricula.subturma1 = ly_lista_freq.turma or ly_matricula.subturma2 = ly_lista_freq.turma)");

		// Roll-call order is used only when the class exists and has an ultimoNumeroChamada. A
		// missing class or an empty value falls back to ordering by name.
		if (turma != null && !Validacoes.ehNullOuVazio(turma.getUltimoNumeroChamada()))			
			sql.append(" Order by ly_matricula.num_chamada, ly_aluno.nome_compl");
		else
			sql.append(" Order by ly_aluno.nome_compl");
		
		DataMap parametros = new DataMap();
		
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("codLista", codLista);	
		
		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoFrequencia#obterListasOutrasDisciplinas(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, java.lang.Long, java.lang.Long, java.lang.Long, java.lang.String, java.lang.Boolean, java.lang.Boolean)
	 */
	@Transactional
	@Override
	public List<DataMap> obterListasOutrasDisciplinas(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Long imagem, Long codDocente,
	String codAluno, Boolean historico, Boolean verificaReposicao) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");

		StringBuilder sql = new StringBuilder();
		// DISTINCT collapses the duplicates the comma joins produce when a student matches through
		// more than one image or teacher row.
		sql.append(" SELECT DISTINCT  LY_COMP_IMAGEM.DISCIPLINA, LY_DISCIPLINA.NOME,  LY_COMP_IMAGEM.TURMA, LY_LISTA_FREQ.LISTA, ")
			.append(" LY_LISTA_FREQ.IMAGEM, LY_LISTA_FREQ.DIA_SEMANA,  LY_LISTA_FREQ.AULA, LY_COMP_IMAGEM.ANO, LY_COMP_IMAGEM.SEMESTRE, ")
			.append(" LY_COMP_IMAGEM.ALUNO, LY_LISTA_FREQ.DT_AULA, LY_LISTA_FREQ.AULA, LY_TURMA.NUM_FUNC ")
			.append(" FROM LY_ALUNO, LY_IMAGEM, LY_LISTA_FREQ, LY_COMP_IMAGEM, LY_DISCIPLINA, LY_TURMA ")
			.append(" WHERE LY_COMP_IMAGEM.ALUNO = LY_ALUNO.ALUNO AND ")
			.append(" LY_DISCIPLINA.DISCIPLINA = LY_IMAGEM.DISCIPLINA AND ") 
			.append(" LY_IMAGEM.DISCIPLINA = LY_COMP_IMAGEM.DISCIPLINA AND ")
			.append(" LY_IMAGEM.TURMA = LY_COMP_IMAGEM.TURMA AND ")
			.append(" LY_IMAGEM.ANO = LY_COMP_IMAGEM.ANO AND ")
			.append(" LY_IMAGEM.SEMESTRE = LY_COMP_IMAGEM.SEMESTRE AND ")
			.append(" LY_IMAGEM.IMAGEM = LY_COMP_IMAGEM.IMAGEM AND ")
			.append(" LY_IMAGEM.DISCIPLINA = LY_LISTA_FREQ.DISCIPLINA AND ")
			.append(" LY_IMAGEM.TURMA = LY_LISTA_FREQ.TURMA AND ")
			.append(" LY_IMAGEM.ANO = LY_LISTA_FREQ.ANO AND ")
			.append(" LY_IMAGEM.SEMESTRE = LY_LISTA_FREQ.SEMESTRE AND ")
			.append(" LY_IMAGEM.IMAGEM = LY_LISTA_FREQ.IMAGEM AND ")
			.append(" LY_IMAGEM.DISCIPLINA = LY_TURMA.DISCIPLINA AND ")
			.append(" LY_IMAGEM.TURMA = LY_TURMA.TURMA AND ")
			.append(" LY_IMAGEM.ANO = LY_TURMA.ANO AND ")
			.append(" LY_IMAGEM.SEMESTRE = LY_TURMA.SEMESTRE AND ")					
			.append(" LY_LISTA_FREQ.LISTA <>  :codLista ")				
			/*filtro por aluno*/
			.append(" AND (((:codAluno is not null) AND (LY_ALUNO.ALUNO = :codAluno)) OR (:codAluno is null)) AND ")
			/*verifica se possui lista de freq. na data*/
			.append(" LY_LISTA_FREQ.DT_AULA =  ")
			.append(" (SELECT F1.DT_AULA ")
			.append(" FROM LY_LISTA_FREQ F1 WHERE F1.DISCIPLINA = :codDisciplina")
			.append(" AND F1.TURMA = :codTurma AND F1.ANO =  :ano AND ")
			.append(" F1.SEMESTRE = :semestre AND F1.LISTA = :codLista")
			.append(" AND (((:imagem is not null) and (F1.IMAGEM = :imagem)) OR (:imagem is null)))")
	
			/*filtro por prof. e disciplina*/
			.append(" AND ( ")	
			.append(" ((:codDocente IS NOT NULL) AND (:codAluno IS NULL) AND ")
			.append(" ( LY_TURMA.NUM_FUNC =  :codDocente  OR  EXISTS ")
			.append("(SELECT 1 ")
			.append(" FROM LY_AULA_DOCENTE   WHERE LY_AULA_DOCENTE.DISCIPLINA = LY_TURMA.DISCIPLINA AND ") 
			.append(" LY_AULA_DOCENTE.TURMA = LY_TURMA.TURMA AND ")
			.append(" LY_AULA_DOCENTE.ANO = LY_TURMA.ANO AND ")
			.append(" LY_AULA_DOCENTE.SEMESTRE = LY_TURMA.SEMESTRE AND ")
			.append(" LY_AULA_DOCENTE.NUM_FUNC =  :codDocente ")	 
			.append("))) ") 
			/*filtro por aluno*/
			.append(" OR ( ")
			.append(" (:codDocente IS NULL) AND (:codAluno IS NOT NULL) AND ")
			.append(" ( LY_TURMA.NUM_FUNC = (SELECT NUM_FUNC FROM LY_TURMA " +
					"WHERE DISCIPLINA = :codDisciplina AND TURMA = :codTurma AND ANO = :ano ")
			.append(" AND SEMESTRE = :semestre ) ")
			.append(" OR EXISTS ")
			.append("(SELECT 1 ") 
			.append(" FROM LY_AULA_DOCENTE WHERE LY_AULA_DOCENTE.DISCIPLINA = LY_TURMA.DISCIPLINA AND ") 
			.append(" LY_AULA_DOCENTE.TURMA = LY_TURMA.TURMA AND ")
			.append(" LY_AULA_DOCENTE.ANO = LY_TURMA.ANO AND ")
			.append(" LY_AULA_DOCENTE.SEMESTRE = LY_TURMA.SEMESTRE AND ")
			.append(" LY_AULA_DOCENTE.NUM_FUNC = LY_TURMA.NUM_FUNC ) ) ) ) "); 
		
		// A null historico adds no enrollment filter. True requires a matching LY_HISTMATRICULA
		// row and false a matching LY_MATRICULA row for the same discipline, class, year and
		// semester.
		if(historico != null){
			if(historico)
				sql.append(" AND EXISTS (SELECT 1 FROM LY_HISTMATRICULA WHERE LY_HISTMATRICULA.ALUNO = LY_COMP_IMAGEM.ALUNO " +
						"AND DISCIPLINA = :codDisciplina AND TURMA = :codTurma AND ANO = :ano AND SEMESTRE = :semestre ) ");
			else
				sql.append(" AND EXISTS (SELECT 1 FROM LY_MATRICULA WHERE LY_MATRICULA.ALUNO = LY_COMP_IMAGEM.ALUNO AND DISCIPLINA = :codDisciplina AND TURMA = :codTurma AND ANO = :ano AND SEMESTRE = :semestre) ");
		}
		// The reposição exclusion is optional here and applies only when verificaReposicao is
		// exactly true. Null counts as false.
		if(verificaReposicao !=null && verificaReposicao){
			sql.append(" AND NOT EXISTS ( SELECT 1 FROM LY_AGENDA AG INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO)");
			sql.append(" AND AG.LISTA = LY_LISTA_FREQ.LISTA) ");
		}
		DataMap parametros = new DataMap();
		
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("codLista", codLista);
		parametros.put("codDocente", codDocente);
		parametros.put("codAluno", codAluno);
		parametros.put("imagem", imagem);

		
		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoFrequencia#obterListasAlunosHistorico(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, java.lang.Long)
	 */
	@Override
	public List<DataMap> obterListasAlunosHistorico(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");

		TurmaId turmaId = new TurmaId();
		turmaId.setAno(ano);
		turmaId.setDisciplina(codDisciplina);
		turmaId.setSemestre(semestre);
		turmaId.setTurma(codTurma);

		Turma turma = (Turma) repositorio.buscarPorId(turmaId, Turma.class);

		StringBuilder sql = new StringBuilder("SELECT hist.num_chamada AS num_chamada, ")
			.append(" ci.aluno AS aluno, ")
			.append(" al.nome_compl AS nome_compl, ")
			.append(" cl.ocorrencia AS ocorrencia, ")
			.append(" cl.observacao AS observacao, ")
			.append(" hist.situacao_hist AS situacao_hist, ")
			.append(" al.curso AS curso, ")
			.append(" al.pessoa AS pessoa, ")
			.append(" ISNULL(fp.pessoa,0) AS fotopessoa ")
			.append("FROM LY_LISTA_FREQ lf ")
			.append("INNER JOIN LY_COMP_IMAGEM ci ON lf.disciplina = ci.disciplina \n" + 
				                  "                     AND lf.turma = ci.turma \n" + 
				                  "                     AND lf.ano = ci.ano \n" + 
				                  "                     AND lf.semestre = ci.semestre \n" + 
				                  "                     AND lf.imagem = ci.imagem ")
			.append("INNER JOIN LY_HISTMATRICULA hist ON lf.disciplina = hist.disciplina \n" + 
			                      "                         AND lf.ano = hist.ano \n" + 
			                      "                         AND lf.semestre = hist.semestre \n" + 
			                      "                         AND ci.aluno = hist.aluno ")
			.append("INNER JOIN LY_ALUNO al ON ci.aluno = al.aluno ")
			.append("LEFT OUTER JOIN LY_COMP_LISTA cl ON ci.disciplina = cl.disciplina \n" + 
			               "                     AND ci.turma = cl.turma \n" + 
			               "                     AND ci.ano = cl.ano \n" + 
			               "                     AND ci.semestre = cl.semestre \n" + 
			               "                     AND ci.aluno = cl.aluno \n" + 
			               "                     AND cl.lista = :codLista ")
			.append("LEFT OUTER JOIN LY_FOTO_PESSOA fp ON al.pessoa = fp.pessoa ")
			.append("WHERE lf.disciplina = :codDisciplina ")
			.append("  AND lf.turma = :codTurma ")
			.append("  AND lf.ano = :ano ")
			.append("  AND lf.semestre = :semestre ")
			.append("  AND lf.lista = :codLista ")
			.append("  AND (hist.turma = lf.turma or hist.subturma1 = lf.turma or hist.subturma2 = lf.turma) ");

		
		// Same ordering rule as obterListasAlunos, using the history roll-call number instead of
		// the current one.
		if (turma != null && !Validacoes.ehNullOuVazio(turma.getUltimoNumeroChamada())) {

			sql.append("ORDER BY hist.num_chamada, al.nome_compl");

		} else {

			sql.append("ORDER BY al.nome_compl");
		}

		DataMap parametros = new DataMap();
		
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("codLista", codLista);

		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoFrequencia#obterAgendas(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, java.lang.Long)
	 */
	@Override
	public List<DataMap> obterAgendas(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");

		// An agenda belongs to the list only when the list number, class key, lesson number and
		// date all agree. An agenda whose date differs from the list's DT_AULA is not returned.
		String consulta = " select a.AGENDA,  a.DATA,  a.CANCELADA " +
				" from ly_agenda a, ly_lista_freq l " +
				" WHERE l.disciplina = a.disciplina AND " +
				"    l.turma = a.turma AND " +
				"    l.ano = a.ano AND " +
				"    l.semestre = a.semestre AND " +
				"    l.aula = a.aula AND " +
				"    l.dt_aula = a.data AND " +
				"    a.lista = l.lista AND " +
				"    l.disciplina = :codDisciplina AND " +
				"    l.turma = :codTurma AND " +
				"    l.ano = :ano AND " +
				"    l.semestre = :semestre AND " +
				"    l.lista = :codLista";

		DataMap parametros = new DataMap();

		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma",codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("codLista", codLista);

		return repositorio.buscarSqlMap(consulta, parametros);				
	}
	
	@Override
	public List<Long> listarCodigosListasFrequenciaDeAgendas(String codDisciplina, String codTurma, 
			Short ano, Byte semestre, String codDependencia, Short aula, Byte diaSemana, 
			String codTurno, Date dataInicio){
		// Every required-field check records into this one shared exception, which is raised at
		// line 386. Missing fields are therefore reported together rather than one at a time.
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano",lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "Semestre",lyceumException);
		Validacoes.validarCampoObrigatorio(aula, "Aula",lyceumException);		
		Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana",lyceumException);
		Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno",lyceumException);
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início",lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		DataMap parametros = new DataMap();
		
		// DISTINCT on list and date returns each list once even when several agendas point to it.
		// Rows come newest date first, and that order is kept in the returned codes.
		String consulta = " SELECT DISTINCT a.LISTA as lista, lf.DT_AULA as dt_aula " +
				" FROM LY_AGENDA a " +
				" INNER JOIN LY_LISTA_FREQ lf ON lf.LISTA = a.LISTA " +
					"    AND lf.DISCIPLINA = a.DISCIPLINA " +
					"    AND lf.TURMA = a.TURMA " +
					"    AND lf.ANO = a.ANO " +
					"    AND lf.SEMESTRE = a.SEMESTRE " +
					"    AND lf.DT_AULA >= :dataInicio " +
				" WHERE a.disciplina = :codDisciplina " + 
				"    AND a.turma = :codTurma " +
				"    AND a.ano = :ano " +
				"    AND a.semestre = :semestre ";
		
		// The filter and its parameter are added together. The named parameter :codDependencia
		// exists only when the query text uses it. Null or empty codDependencia means any
		// dependency.
		if(!Validacoes.ehNullOuVazio(codDependencia)){
			consulta += " AND a.DEPENDENCIA = :codDependencia ";
			parametros.put("codDependencia", codDependencia);
		}
				
		consulta +=	"    AND a.AULA = :aula " +
					"    AND a.DIA_SEMANA = :diaSemana " +
					"    AND a.TURNO = :codTurno " + 
				" ORDER BY lf.DT_AULA DESC ";
		
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma",codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("aula", aula);
		parametros.put("diaSemana", diaSemana);
		parametros.put("codTurno", codTurno);
		// The time part is removed so the start day itself is included. For example, a dataInicio
		// at 14:30 becomes 00:00 of that day, which still matches a list dated that day at 00:00
		// under >=.
		parametros.put("dataInicio", DataUtil.removeHorario(dataInicio));
		
		List<DataMap> listaAgendasComListaFrequenciaMap = repositorio.buscarSqlMap(consulta, parametros);
		
		List<Long> listaCodigosListasFrequencia = new ArrayList<Long>();
		
		// The result is never null. With no matching agendas an empty list is returned.
		if(listaAgendasComListaFrequenciaMap != null && !listaAgendasComListaFrequenciaMap.isEmpty()){
			for(DataMap agendaComListaFrequenciaMap : listaAgendasComListaFrequenciaMap)
				listaCodigosListasFrequencia.add(agendaComListaFrequenciaMap.getLong("lista"));
		
			return listaCodigosListasFrequencia;
		}
		
		return listaCodigosListasFrequencia;
	}

	@Override
    @Transactional
	public void lancarFaltasAlunos (List<DataMap> listaChamadaComOcorrenciasMap,
			Long codLista, Date dataBaixa, Date dataAula, Boolean reposicao, Boolean permiteDataBaixaAnteriorDataAula, Boolean FlgAlteraDadosHist) {

		LyceumException lyceumException = new LyceumException ();
        Validacoes.validarCampoObrigatorio (listaChamadaComOcorrenciasMap, "Listas de Chamada com as Ocorrências dos Alunos", lyceumException);
        Validacoes.validarCampoObrigatorio (codLista, "Código da Lista de Frequência", lyceumException);
        Validacoes.validarCampoObrigatorio (dataAula, "Data da Aula", lyceumException);
        Validacoes.validarCampoObrigatorio (dataBaixa, "Data de Baixa", lyceumException);

        // All required-field errors are collected first and thrown together, so the caller sees
        // every missing field at once.
        Validacoes.lancarLyceumException (lyceumException);
        
        DataMap freqSituacaoHistorico = null;
		BigDecimal percentualPresenca = null;
		String situacaoHistorico = null;
		BigDecimal aulasDadas = null;
		BigDecimal aulasPrevistas = null;
		Short ordem = null;

		// A null flag counts as false, so by default dataBaixa may not come before dataAula.
		if (permiteDataBaixaAnteriorDataAula == null) {
			permiteDataBaixaAnteriorDataAula = false;
		}


		
		Ly_lista_freq listaFrequencia = repositorio.buscarPorId(codLista, Ly_lista_freq.class);
		
        Validacoes.validarObjetoNuloOuVazio (listaFrequencia, "validacoes.listaFrequencia.nao.existe", new Object [] {codLista});

		if (!permiteDataBaixaAnteriorDataAula && dataBaixa.before(dataAula)) {
			throw new LyceumException(MensagemLyceum.get("regraNegocio.frequencia.data.baixa.menor.data.aula"));
		}
		
		String codDisciplina = listaFrequencia.getDisciplina();
		String codTurma = listaFrequencia.getTurma();
		Short ano = listaFrequencia.getAno();
		Byte semestre = listaFrequencia.getSemestre();

		// The list header is updated before any student entry is touched.
		atualizarListas(codDisciplina, codTurma, ano, semestre, codLista, dataBaixa, dataAula, reposicao, false);

		for (DataMap ocorrenciaAlunoMap : listaChamadaComOcorrenciasMap) {
			
			String codAluno = ocorrenciaAlunoMap.getString ("aluno");
			String novaOcorrencia = ocorrenciaAlunoMap.getString ("ocorrencia");
			String observacao = ocorrenciaAlunoMap.getString ("observacao");
			ordem = ocorrenciaAlunoMap.getShort("ordem");
			
			Ly_comp_lista compLista = repositorio.buscarPorId(new Ly_comp_listaId(codLista, codDisciplina, codTurma, ano, semestre, codAluno), Ly_comp_lista.class);
			
			// Existing entry with no new occurrence deletes it, no entry with an occurrence
			// inserts one, and every other combination goes to the update.
			if (compLista != null && novaOcorrencia == null) {
				removeLyCompLista(codAluno, ano, codDisciplina, codLista, semestre, codTurma);
			} else if (compLista == null && novaOcorrencia != null) {
				insereLyCompLista(codAluno, ano, codDisciplina, codLista, semestre, codTurma, novaOcorrencia, observacao);
			} else {
				atualizaLyCompLista(codAluno, ano, codDisciplina, codLista, semestre, codTurma, novaOcorrencia, observacao);
			}
			
			situacaoHistorico = BuscarSituacaoHistorico(codAluno, ordem, ano, semestre, codDisciplina);

			// History is only recalculated when the flag is on and an ordem is given.
			if (FlgAlteraDadosHist.equals(true) && (!Validacoes.ehNullOuVazio (ordem)) ) {
				freqSituacaoHistorico = calcularFrequenciaSituacaoHistorico2(codAluno, codDisciplina, codTurma, ano, semestre, ordem, situacaoHistorico);
				percentualPresenca = (freqSituacaoHistorico.get ("percentualPresenca")) != null ? freqSituacaoHistorico.getBigDecimal ("percentualPresenca") : percentualPresenca;
				// A blank calculated status is stored as null rather than as an empty string.
				situacaoHistorico = !Validacoes.ehNullOuVazio (freqSituacaoHistorico.get ("situacao")) ? freqSituacaoHistorico.getString ("situacao") : null;
				aulasDadas = freqSituacaoHistorico.getBigDecimal ("aulasDadas") != null ? freqSituacaoHistorico.getBigDecimal ("aulasDadas") : aulasDadas;
				aulasPrevistas = freqSituacaoHistorico.getBigDecimal ("aulasPrevistas") != null ? freqSituacaoHistorico.getBigDecimal ("aulasPrevistas") :aulasPrevistas; 
				atualizaLyHistMatricula(codAluno, ordem, ano, semestre, codDisciplina, aulasDadas, aulasPrevistas, percentualPresenca, situacaoHistorico);				
			}
		}		
	}
	
	@Transactional
	private void atualizaLyHistMatricula(String aluno, Short ordem, Short ano,
			Byte semestre, String disciplina, BigDecimal aulasDadas, BigDecimal aulasPrevistas, BigDecimal percentualPresenca, String situacao) {
		  
		Ly_histmatriculaId  id = new Ly_histmatriculaId(aluno, ordem, ano, semestre, disciplina);
				
		Ly_histmatricula histmatriculaLy = repositorio.buscarPorId(id, Ly_histmatricula.class);
		
		if(!Validacoes.ehNullOuVazio(histmatriculaLy)) {
			histmatriculaLy.setAulas_dadas(aulasDadas);
			histmatriculaLy.setAulas_previstas(aulasPrevistas);
			histmatriculaLy.setPerc_presenca(percentualPresenca);
			histmatriculaLy.setSituacao_hist(situacao);
			
			repositorio.alterar(histmatriculaLy);
			// Flushed at once so the native SQL queries later in this transaction read the updated
			// history row.
			repositorio.flush();	
		}
   }
	
	/**
	 * Returns a map with aulasDadas, aulasPrevistas, percentualPresenca and situacao, or throws if
	 * there are no classes or absences exceed classes.
	 */
	private DataMap calcularFrequenciaSituacaoHistorico2(String aluno, String disciplina, String turma, 
	 		Short ano, Byte semestre, Short ordem, String situacao) {

		DataMap frequenciaSituacaoHistorico = new DataMap();
		
		BigDecimal aulasPrevistas = null;
		BigDecimal aulasDadas = null;
		BigDecimal perc_presmin = BuscarPorPercPresmin(disciplina);
		// Boolean.valueOf gives false for null and for anything but "true" in any case, so a
		// missing flag means attendance is not prioritized.
		Boolean prioriza_freq = Boolean.valueOf(BuscarPorPriorizaFreq(disciplina));
		
		// An empty string lets the equals checks below run without a null check.
		if(Validacoes.ehNullOuVazio(situacao)) {
			situacao = "";
		}

		
		Ly_turma turmaLy = this.servicoTurma.obterTurma(disciplina, turma, ano, semestre);
		// A missing class falls back to an empty one, so options are looked up with no responsible
		// unit.
		turmaLy = turmaLy == null ? new Ly_turma() : turmaLy;
		Opcoes opcoes = this.servicoOpcoes.obtemOpcoes(turmaLy.getUnidade_responsavel(), null);
		
		BigDecimal auxAulasPrevistas = this.servicoTurma.obterQuantidadeDeAulasPrevistasDaTurma(disciplina, turma, ano, semestre);
		aulasPrevistas = auxAulasPrevistas != null ? auxAulasPrevistas : aulasPrevistas; 
		
		
		DataMap calcularAulasDadas = this.servicoTurma.calcularAulasDadas(disciplina, turma, ano, semestre);
		aulasDadas = calcularAulasDadas.get("aulas_dadas") != null ? calcularAulasDadas.getBigDecimal("aulas_dadas") : aulasDadas;			

		
		// Proceeds only when classes given or classes planned is greater than zero; otherwise the
		// percentage would have no base.
		if ((aulasDadas.compareTo(new BigDecimal(0)) != -1 && aulasDadas.compareTo(new BigDecimal(0)) != 0)
				|| (aulasPrevistas.compareTo(new BigDecimal(0)) != -1 && aulasPrevistas.compareTo(new BigDecimal(0)) != 0)) {						
			
			BigDecimal faltasHistorico = this.servicoHistoricoMatricula.obterTotalFaltasAlunoHistoricoMatricula(aluno, ordem, ano, semestre, disciplina);
			BigDecimal faltasCompLista = obterFaltasCompLista(aluno, disciplina, turma, ano, semestre);			
			// Total absences are those already in the history plus those counted from the
			// attendance lists.
			BigDecimal faltas = faltasHistorico.add(faltasCompLista);				
			
			BigDecimal aulas = aulasPrevistas;				
			
			// Classes given replace the planned count only when the option allows it and they
			// exceed it, e.g. 42 given and 40 planned gives 42.
			if(opcoes.getExibirAulasDadas() && aulasDadas.compareTo(aulasPrevistas) == 1){
				aulas = aulasDadas;
			}
			
			BigDecimal aulasMenosFaltas = aulas.subtract(faltas);
			
			// More absences than classes is rejected instead of producing a negative base.
			if (aulasMenosFaltas.compareTo(new BigDecimal(0)) == -1) {
				throw new LyceumException(
						MensagemLyceum
								.get("donline.faltas.total.faltas.nao.deve.ser.maior.total.aulas"));
			}
			
			PercFrequenciaTD pfTD = percentualPresencaAusencia(aulasPrevistas, aulasDadas, faltas, aluno, disciplina, turma, ano, semestre, opcoes.getExibirAulasDadas() );
			// The minimum is held as a fraction, e.g. 0.75 becomes 75 to match the percentage
			// scale.
			BigDecimal percentualMinimo = perc_presmin.multiply(new BigDecimal(100));
			
			// "Rep Nota" is kept unless the discipline prioritizes attendance; "Aprovado" and "Rep
			// Freq" are always recomputed, other statuses only when attendance is prioritized.
			// Presence equal to the minimum approves.
			if(!situacao.equals("Rep Nota") || (prioriza_freq)) {

				if(situacao.equals("Aprovado") || situacao.equals("Rep Freq")){ 
					if (pfTD.getPercPresenca().compareTo(percentualMinimo) == 1 || pfTD.getPercPresenca().compareTo(percentualMinimo) == 0) {
						situacao = "Aprovado";
					}
					else {
						situacao = "Rep Freq";
					}
					
				}
				else if(prioriza_freq) {
					if (pfTD.getPercPresenca().compareTo(percentualMinimo) == -1) {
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
		
		else {
			throw new LyceumException(
					MensagemLyceum
							.get("donline.faltas.total.de.aulas.não.pode.ser.zero"));
		}
		
	}	
	
	
	public String BuscarSituacaoHistorico(String aluno, Short ordem, Short ano, Byte semestre, String disciplina){
		
		String aux = null;
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("aluno", aluno);
		parametros.put("ordem", ordem);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("disciplina", disciplina);

		
		String consultaSQL = " SELECT SITUACAO_HIST "
				+ " FROM ly_histmatricula "
				+ " WHERE aluno = :aluno "
				+ "\t\t  and ordem = :ordem "
				+ "\t\t  and ano = :ano "
				+ "\t\t  and semestre = :semestre "
				+ "\t\t  and disciplina = :disciplina ";

		List<DataMap> lista = repositorio.buscarSqlMap(consultaSQL, parametros);
		// Only the first row is used; no row or a null column returns null.
		if (lista != null && !lista.isEmpty()) {
			aux = lista.get(0).get("SITUACAO_HIST") != null ? lista.get(0).getString("SITUACAO_HIST") : aux;
		}
		
		return aux;
	}
	
	public String BuscarPorPriorizaFreq(String codDisciplina) {

		String aux = null;
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codDisciplina", codDisciplina);
		String consultaSQL = " SELECT prioriza_freq "
				+ " FROM LY_DISCIPLINA "
				+ " WHERE DISCIPLINA = :codDisciplina ";
		
		
		List<DataMap> lista = repositorio.buscarSqlMap(consultaSQL, parametros);		
		
		if (lista != null && !lista.isEmpty()) {
			aux = lista.get(0).get("prioriza_freq") != null ? lista.get(0).getString("prioriza_freq") : aux;
		}

		return aux;
	}
	
	public BigDecimal BuscarPorPercPresmin(String codDisciplina) {

		// Defaults to zero, so a discipline without a minimum never fails on attendance.
		BigDecimal aux = new BigDecimal(0);
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codDisciplina", codDisciplina);
		String consultaSQL = " SELECT perc_presmin "
				+ " FROM LY_DISCIPLINA "
				+ " WHERE DISCIPLINA = :codDisciplina ";
		
		List<DataMap> lista = repositorio.buscarSqlMap(consultaSQL, parametros);		
		
		if (lista != null && !lista.isEmpty()) {
			aux = lista.get(0).get("perc_presmin") != null ? lista.get(0).getBigDecimal("perc_presmin") : aux;
		}

		return aux;
	}
	
	public BigDecimal obterFaltasCompLista(String codAluno, String codDisciplina,
			String codTurma, Short ano, Byte semestre) {
		
		BigDecimal faltas = new BigDecimal(0);
		
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codAluno", codAluno);
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		StringBuilder consultaSql = new StringBuilder();
		// Each list with a "Falta" or "Cancelamento" counts as its class-hour quantity, or as 1
		// when no hour row matches.
		consultaSql.append("SELECT SUM(ISNULL(FALTAS.QTDE_AULA, 1)) as totalFaltas ");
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
		consultaSql.append("                  AND (C.OCORRENCIA = 'Falta' OR C.OCORRENCIA = 'Cancelamento') ");
		consultaSql.append(") FALTAS ");

		List<DataMap> lista = repositorio.buscarSqlMap(consultaSql.toString(),
				parametros);

		if (lista != null && !lista.isEmpty()) {
			faltas = lista.get(0).get("totalFaltas") != null ? lista.get(0).getBigDecimal("totalFaltas") : faltas;
		}

		return faltas;

	}
	/**
	 * Computes presence and absence percentages against the larger of planned and given classes,
	 * or planned only when exibeAulasDadas is false.
	 */
	public PercFrequenciaTD percentualPresencaAusencia(BigDecimal qtdAulasPrevistas, BigDecimal qtdAulasDadas, BigDecimal qtdTotalFaltas, String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, Boolean exibeAulasDadas) {
		PercFrequenciaTD percentualPresencaAusencia = new PercFrequenciaTD(new BigDecimal(0), new BigDecimal(0));
		
		Double aulasPrevistas = qtdAulasPrevistas == null ? new Double(0) : qtdAulasPrevistas.doubleValue();
		Double aulasDadas = qtdAulasDadas == null ? new Double(0) : qtdAulasDadas.doubleValue();
		Double totalFaltas = qtdTotalFaltas == null ? new Double(0) : qtdTotalFaltas.doubleValue();
		// A null flag behaves as true, using the larger of the two counts.
		exibeAulasDadas = exibeAulasDadas == null ? true : exibeAulasDadas;
		
		Double percentualPresenca = new Double(0);
		Double percentualAusencia = new Double(0);
		Double aulasMax = new Double(0);
		
		if(!exibeAulasDadas){
			aulasMax = aulasPrevistas;
		} else {			
			aulasMax = aulasPrevistas > aulasDadas ? aulasPrevistas : aulasDadas;
		}
		
		// With no classes at all both percentages stay zero.
		if (aulasMax != 0 && totalFaltas != null) {
			// For example 6 absences over 40 classes gives 85 presence and 15 absence; both are
			// clamped to 0..100.
			percentualPresenca = (1 - (totalFaltas / aulasMax)) * 100;
			percentualPresenca = percentualPresenca < 0 ? 0 : percentualPresenca;
			percentualPresenca = percentualPresenca > 100 ? 100 : percentualPresenca;
			
			percentualAusencia = (totalFaltas / aulasMax) * 100;
			percentualAusencia = percentualAusencia < 0 ? 0 : percentualAusencia;
			percentualAusencia = percentualAusencia > 100 ? 100 : percentualAusencia;
		} else {
			percentualPresenca = new Double(0);
			percentualAusencia = new Double(0);
		}
		
		// The discipline service may override either percentage; a null result or null field keeps
		// the computed value.
		PercFrequenciaTD percentualPresencaEP = servicoDisciplina.alteraPorcentagemFrequencia(
				codAluno, ano, semestre, codDisciplina, codTurma, new BigDecimal(aulasPrevistas), 
				new BigDecimal(aulasDadas), new BigDecimal(totalFaltas), 
				new BigDecimal(percentualPresenca), new BigDecimal(percentualAusencia));

		if (percentualPresencaEP != null) {
			percentualPresenca = percentualPresencaEP.getPercPresenca() != null ?
					percentualPresencaEP.getPercPresenca().doubleValue() : percentualPresenca;
			percentualAusencia = percentualPresencaEP.getPercAusencia() != null ?
					percentualPresencaEP.getPercAusencia().doubleValue() : percentualAusencia;
		}

		// Truncated, not rounded, to two places, e.g. 74.996 becomes 74.99 and then falls below a
		// minimum of 75.
		percentualPresencaAusencia.setPercPresenca(new BigDecimal(percentualPresenca).setScale(2, BigDecimal.ROUND_DOWN));
		percentualPresencaAusencia.setPercAusencia(new BigDecimal(
				percentualAusencia).setScale(2, BigDecimal.ROUND_DOWN));		

		return percentualPresencaAusencia;
	}
	
	@Override
	@Transactional
	public void atualizarListas(String codDisciplina, String codTurma,
			Short ano, Byte semestre, Long codLista, Date dataBaixa,
			Date dataAula, Boolean reposicao, Boolean atualizaAgenda) {
		
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");
		Validacoes.validarCampoObrigatorio(dataBaixa, "Data da Baixa");
		
		// A baixa date later than the current moment is rejected before any lookup or write.
		if(dataBaixa.after(new Date()))
			throw new LyceumException(
					MensagemLyceum
							.get("donline.faltas.data.baixa.invalida.lancamento.faltas.para.aula.futura"));

		
		Ly_lista_freq listaFreq = repositorio.buscarPorId(
				codLista, Ly_lista_freq.class);
		
		if(listaFreq == null)
			throw new LyceumException(
					MensagemLyceum.get("donline.faltas.lista.de.frequencia.nao.existe"));

		// Detached so that the date set just below is not written by the persistence context; the
		// row is written only by the SQL UPDATE further down.
		repositorio.detatch(listaFreq);
				
		// Keep the stored date before it is overwritten, because the agenda check compares it with
		// the value read back after the update.
		Date dataBaixa_old = listaFreq.getDt_baixa();
		listaFreq.setDt_baixa(dataBaixa);
		
		DataMap params = new DataMap();

		StringBuilder update = new StringBuilder(
				"UPDATE ly_lista_freq SET dt_baixa = :dataBaixa ");

		// dt_aula and reposicao are added to the SET clause only when given, so a null argument
		// leaves the stored column as it is.
		if (!Validacoes.ehNullOuVazio(dataAula)) 
		{
			update.append(" , dt_aula = :dataAula ");
			params.put("dataAula", dataAula);
		}

		if (!Validacoes.ehNullOuVazio(reposicao))
		{
			update.append(" , reposicao = :reposicao ");
			// reposicao is stored as an S/N flag, not as a boolean.
			params.put("reposicao", Formatador.toSN(reposicao));
		}

		// All five key columns are matched, so only the row of this list for this disciplina,
		// turma, ano and semestre is updated.
		update.append(" WHERE disciplina = :codDisciplina AND turma = :codTurma AND ano = :ano AND semestre = :semestre AND lista = :codLista");

		params.put("dataBaixa", dataBaixa);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("codLista", codLista);

		repositorio.executaSQL(update.toString(), params);

		// Flush and refresh so that dt_baixa and dt_aula are read back from the row just updated,
		// not from the in-memory copy.
		repositorio.flush();
		repositorio.refresh(listaFreq);

		
		// Se a data de baixa se alterou atualiza agenda conforme o pedido.
		if(atualizaAgenda) {
			// Treats a change as null to date, date to null, or two dates that differ. For
			// example, an old value of null and a new baixa date counts as a change, and two equal
			// dates do not.
			if((listaFreq.getDt_baixa() != null && dataBaixa_old == null) ||
				(listaFreq.getDt_baixa() == null && dataBaixa_old != null) ||
				(listaFreq.getDt_baixa() != null && 
				 dataBaixa_old != null		&& 
				 listaFreq.getDt_baixa().compareTo(dataBaixa_old) != 0)) 	{
				// Passes the refreshed dt_aula, which is the new dataAula when one was given and
				// otherwise the stored value.
				alterarAgendasDaListaFreq(codLista, codTurma, codDisciplina, 
						ano, semestre, TipoValidacao.atualizacao, listaFreq.getDt_aula(),true);
			}
		}
	}
	
	@Override
	@Transactional
	public void atualizarListasOutrasDisciplinasFaltasDia(String codDisciplina,
			String codTurma, Short ano, Byte semestre, Long codLista,
			Long imagem, String aluno, String ocorrencia, String observacao,
			TipoValidacao tipo) {
		
			Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
			Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
			Validacoes.validarCampoObrigatorio(ano, "Ano");
			Validacoes.validarCampoObrigatorio(ano, "Semestre");
			Validacoes.validarCampoObrigatorio(codDisciplina, "Imagem da Lista");
			Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");
			Validacoes.validarCampoObrigatorio(ocorrencia, "Ocorrência");
			Validacoes.validarCampoObrigatorio(tipo, "Tipo de Operação");

			Ly_disciplina disciplina = repositorio.buscarPorId(codDisciplina, Ly_disciplina.class);
			Boolean bFaltaDiaria = 
						Formatador.charToBoolean(disciplina.getFalta_diaria() == null? null: disciplina.getFalta_diaria().charAt(0));
			
			// só atualiza para outras disciplinas se a disciplina usa falta diária
			if(!bFaltaDiaria)
				return;
			
			Ly_lista_freq listaFreqBase = repositorio.buscarPorId(codLista, Ly_lista_freq.class);
			List<DataMap> outrasDisciplinas = obterListasOutrasDisciplinas(
														codDisciplina, 
														codTurma, 
														ano, 
														semestre, 
														codLista, 
														imagem, 
														null, 
														aluno, 
														null, 
														false);
			
			Ly_faltas_diariasId faltaDiariaId = null;
			Ly_comp_listaId compListaId = null;
			// Each matching list of another disciplina gets the same change, and then its header
			// is aligned with the base list.
			for (DataMap outraDisciplina : outrasDisciplinas) {
				
				switch (tipo) {
				// Removal deletes both the comp_lista row and the daily absence of that student,
				// date and num_func, if they exist.
				case remocao:
						removeLyCompLista(
							outraDisciplina.getString("ALUNO"), 
							outraDisciplina.getShort("ANO"), 
							outraDisciplina.getString("DISCIPLINA"), 
							outraDisciplina.getLong("LISTA"), 
							outraDisciplina.getByte("SEMESTRE"), 
							outraDisciplina.getString("TURMA"));
						removeLyFaltasDiarias(
							outraDisciplina.getString("ALUNO"), 
							outraDisciplina.getShort("ANO"), 
							outraDisciplina.getByte("SEMESTRE"), 
							outraDisciplina.getDate("DT_AULA"), 
							outraDisciplina.getLong("NUM_FUNC"));
						break;
					
				case insercao:
						
						// comp_lista is inserted without checking first, while the daily absence
						// is inserted only when absent. Its key has no disciplina, so one record
						// is shared by every disciplina on that day.
						insereLyCompLista(
								outraDisciplina.getString("ALUNO"), 
								outraDisciplina.getShort("ANO"), 
								outraDisciplina.getString("DISCIPLINA"), 
								outraDisciplina.getLong("LISTA"), 
								outraDisciplina.getByte("SEMESTRE"), 
								outraDisciplina.getString("TURMA"), 
								ocorrencia, 
								observacao);

						// Insere em Ly_faltas_diarias apenas se ainda não existir registro para o dia.
						faltaDiariaId = new Ly_faltas_diariasId();
						faltaDiariaId.setAluno(outraDisciplina.getString("ALUNO"));
						faltaDiariaId.setAno(outraDisciplina.getShort("ANO"));
						faltaDiariaId.setData(outraDisciplina.getDate("DT_AULA"));
						faltaDiariaId.setNum_func(outraDisciplina.getLong("NUM_FUNC"));
						faltaDiariaId.setPeriodo(outraDisciplina.getByte("SEMESTRE"));
						if(!repositorio.existeId(faltaDiariaId, Ly_faltas_diarias.class)) {
							insereLyFaltasDiarias(
								outraDisciplina.getString("ALUNO"),
								outraDisciplina.getShort("ANO"),
								outraDisciplina.getByte("SEMESTRE"),
								outraDisciplina.getDate("DT_AULA"),
								outraDisciplina.getLong("NUM_FUNC"),
								ocorrencia);
						}
						
						break;
						
				// Updates the comp_lista row if it exists, otherwise creates it.
				case atualizacao:
						compListaId = new Ly_comp_listaId();
						compListaId.setAluno(outraDisciplina.getString("ALUNO"));
						compListaId.setAno(outraDisciplina.getShort("ANO"));
						compListaId.setDisciplina(outraDisciplina.getString("DISCIPLINA"));
						compListaId.setLista(outraDisciplina.getLong("LISTA"));
						compListaId.setSemestre(outraDisciplina.getByte("SEMESTRE"));
						compListaId.setTurma(outraDisciplina.getString("TURMA"));
						
						if(repositorio.existeId(compListaId, Ly_comp_lista.class)) {
							atualizaLyCompLista(
									outraDisciplina.getString("ALUNO"), 
									outraDisciplina.getShort("ANO"), 
									outraDisciplina.getString("DISCIPLINA"), 
									outraDisciplina.getLong("LISTA"), 
									outraDisciplina.getByte("SEMESTRE"), 
									outraDisciplina.getString("TURMA"), 
									ocorrencia, 
									observacao);

							// Na alteração da presença para as outras disciplinas se remove em Ly_faltas_diarias se a ocorrencia não é falta
							// Se a ocorrencia for Falta e a mesma ainda não existe então insere uma nova ocorrencia.
							if(ocorrencia.equalsIgnoreCase("Falta")) {
								faltaDiariaId = new Ly_faltas_diariasId();
								faltaDiariaId.setAluno(outraDisciplina.getString("ALUNO"));
								faltaDiariaId.setAno(outraDisciplina.getShort("ANO"));
								faltaDiariaId.setData(outraDisciplina.getDate("DT_AULA"));
								faltaDiariaId.setNum_func(outraDisciplina.getLong("NUM_FUNC"));
								faltaDiariaId.setPeriodo(outraDisciplina.getByte("SEMESTRE"));
								if(!repositorio.existeId(faltaDiariaId, Ly_faltas_diarias.class)) {
									insereLyFaltasDiarias(
											outraDisciplina.getString("ALUNO"), 
											outraDisciplina.getShort("ANO"), 
											outraDisciplina.getByte("SEMESTRE"), 
											outraDisciplina.getDate("DT_AULA"), 
											outraDisciplina.getLong("NUM_FUNC"), 
											ocorrencia);
								}
							}else {
								removeLyFaltasDiarias(
										outraDisciplina.getString("ALUNO"), 
										outraDisciplina.getShort("ANO"), 
										outraDisciplina.getByte("SEMESTRE"), 
										outraDisciplina.getDate("DT_AULA"), 
										outraDisciplina.getLong("NUM_FUNC"));
							}
						}else {
							
							insereLyCompLista(
									outraDisciplina.getString("ALUNO"), 
									outraDisciplina.getShort("ANO"), 
									outraDisciplina.getString("DISCIPLINA"), 
									outraDisciplina.getLong("LISTA"), 
									outraDisciplina.getByte("SEMESTRE"), 
									outraDisciplina.getString("TURMA"), 
									ocorrencia, 
									observacao);
							
							if(!ocorrencia.equalsIgnoreCase("Falta")) {
								faltaDiariaId = new Ly_faltas_diariasId();
								faltaDiariaId.setAluno(outraDisciplina.getString("ALUNO"));
								faltaDiariaId.setAno(outraDisciplina.getShort("ANO"));
								faltaDiariaId.setData(outraDisciplina.getDate("DT_AULA"));
								faltaDiariaId.setNum_func(outraDisciplina.getLong("NUM_FUNC"));
								faltaDiariaId.setPeriodo(outraDisciplina.getByte("SEMESTRE"));
								if(!repositorio.existeId(faltaDiariaId, Ly_faltas_diarias.class)) {
									insereLyFaltasDiarias(
										outraDisciplina.getString("ALUNO"),
										outraDisciplina.getShort("ANO"),
										outraDisciplina.getByte("SEMESTRE"),
										outraDisciplina.getDate("DT_AULA"),
										outraDisciplina.getLong("NUM_FUNC"),
										ocorrencia);
								}
							}
						}
						break;

				default:
						break;
				}
				
				// Copies baixa date, aula date and reposicao from the base list, with agenda
				// updating off for these lists. getReposicao() must be non-null and non-empty
				// here, since its first character is read.
				atualizarListas(	
						outraDisciplina.getString("DISCIPLINA"), 
						outraDisciplina.getString("TURMA"), 
					    outraDisciplina.getShort("ANO"), 
						outraDisciplina.getByte("SEMESTRE"), 
						outraDisciplina.getLong("LISTA"), 
						listaFreqBase.getDt_baixa(), 
						listaFreqBase.getDt_aula(),
						Formatador.charToBoolean(listaFreqBase.getReposicao().charAt(0)),
						false);		
			}
	}

	@Transactional
	private void insereLyFaltasDiarias(String aluno, Short ano, Byte periodo, Date data, Long numFunc, String ocorrencia ) 
	{
		Ly_faltas_diarias faltaDiaria = new Ly_faltas_diarias();
		faltaDiaria.setAluno(aluno);
		faltaDiaria.setAno(ano);
		faltaDiaria.setData(data);
		faltaDiaria.setNum_func(numFunc);
		faltaDiaria.setPeriodo(periodo);
		faltaDiaria.setOcorrencia(ocorrencia);
		repositorio.inserir(faltaDiaria);
	}
	
	/**
	 * Every insert stamps the current date and time from servicoData.
	 */
	@Transactional
	private void insereLyCompLista(String aluno, Short ano, String disciplina, Long lista, Byte semestre, String turma, String ocorrencia, String observacao) 
	{
			Ly_comp_lista compLista = new Ly_comp_lista();
			compLista.setAluno(aluno);
			compLista.setAno(ano);
			compLista.setDisciplina(disciplina);
			compLista.setLista(lista);
			compLista.setSemestre(semestre);
			compLista.setTurma(turma);
			compLista.setOcorrencia(ocorrencia);
			compLista.setObservacao(observacao);
			compLista.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
			repositorio.inserir(compLista);
	}
	
	@Transactional
	private void removeLyCompLista(String aluno, Short ano, String disciplina, Long lista, Byte semestre, String turma) 
	{
			Ly_comp_listaId compListaId = new Ly_comp_listaId();
			compListaId.setAluno(aluno);
			compListaId.setAno(ano);
			compListaId.setDisciplina(disciplina);
			compListaId.setLista(lista);
			compListaId.setSemestre(semestre);
			compListaId.setTurma(turma);
			
			// A missing row is a no-op, so removing twice does not fail.
			Ly_comp_lista compLista = repositorio.buscarPorId(compListaId, Ly_comp_lista.class);
			if (!Validacoes.ehNullOuVazio(compLista)) 
			{
				repositorio.remover(compLista);					
			}
	}
	
	@Transactional
	private void removeLyFaltasDiarias(String aluno, Short ano, Byte periodo, Date data, Long numFunc) 
	{
		Ly_faltas_diariasId faltaDiariaId = new Ly_faltas_diariasId();
		faltaDiariaId.setAluno(aluno);
		faltaDiariaId.setAno(ano);
		faltaDiariaId.setData(data);
		faltaDiariaId.setNum_func(numFunc);
		faltaDiariaId.setPeriodo(periodo);

		Ly_faltas_diarias faltaDiaria = repositorio.buscarPorId(faltaDiariaId, Ly_faltas_diarias.class);
		if (!Validacoes.ehNullOuVazio(faltaDiaria)) 
		{
			repositorio.remover(faltaDiaria);					
		}
	}

	@Transactional
	private void atualizaLyCompLista(String aluno, Short ano, String disciplina, Long lista, Byte semestre, String turma, String ocorrencia, String observacao) 
	{
			Ly_comp_listaId compListaId = new Ly_comp_listaId();
			compListaId.setAluno(aluno);
			compListaId.setAno(ano);
			compListaId.setDisciplina(disciplina);
			compListaId.setLista(lista);
			compListaId.setSemestre(semestre);
			compListaId.setTurma(turma);
			
			// Nothing is changed when the comp_lista row does not exist.
			Ly_comp_lista compLista = repositorio.buscarPorId(compListaId, Ly_comp_lista.class);
			
			if (!Validacoes.ehNullOuVazio(compLista)) 
			{
				// An observação longer than 15 characters throws before any field is set, so the
				// row stays unchanged.
				if (observacao != null && observacao.length() > 15)
					throw new LyceumException(MensagemLyceum.get("regraNegocio.compLista.observacao.maior.que.15.caracteres"));

				compLista.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
				compLista.setObservacao(observacao);
				compLista.setOcorrencia(ocorrencia);
				repositorio.alterar(compLista);					
			}
	}

	
	@Transactional
	private void calcularHistorico(String codAluno, String codDisciplina,
			String codTurma, Short ano, Byte semestre)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
	    servicoOpcoes.obtemOpcoes(codDisciplina, codTurma, ano, semestre) ;
		
		Boolean geraMedia = null;
		
		StringBuilder sqlHistMatricula = new StringBuilder();

		sqlHistMatricula.append("select");

		// The enrolment row matches when the turma is the main turma or either subturma.
		sqlHistMatricula
			.append(" SITUACAO_HIST, ORDEM, TURMA, AULAS_PREVISTAS, AULAS_DADAS")
			.append(" from LY_HISTMATRICULA")
			.append(" where aluno = :codAluno")
			.append(" AND ano = :ano")
			.append(" and semestre = :semestre")
			.append(" and disciplina = :codDisciplina")
			.append(" AND (TURMA = :codTurma")
			.append(" OR subturma1 = :codTurma")
			.append(" OR subturma2 = :codTurma) ");
		
		DataMap parametrosHistMatricula = new DataMap();
		parametrosHistMatricula.put("codAluno", codAluno);
		parametrosHistMatricula.put("ano", ano);
		parametrosHistMatricula.put("semestre", semestre);
		parametrosHistMatricula.put("codDisciplina", codDisciplina);
		parametrosHistMatricula.put("codTurma", codTurma);
		
		List<DataMap> histMatriculas = repositorio.buscarSqlMap(sqlHistMatricula.toString(),parametrosHistMatricula);
		
		if (histMatriculas != null && !histMatriculas.isEmpty()) 
		{
			// Only the first matching enrolment row is used, and none found means nothing is
			// calculated.
			DataMap histMatricula = histMatriculas.get(0);
			
			String situacao = histMatricula.getString("SITUACAO_HIST");
			BigDecimal ordem = histMatricula.getBigDecimal("ORDEM");
			String turma = histMatricula.getString("TURMA");
			BigDecimal aulasPrevistas = histMatricula.getBigDecimal("AULAS_PREVISTAS");
			BigDecimal aulasDadas = histMatricula.getBigDecimal("AULAS_DADAS");
			
			// The turma from the enrolment row is passed on, not codTurma. This can differ when
			// codTurma matched a subturma.
			calcularHist(codDisciplina, turma, ano, semestre, codAluno, ordem, geraMedia, situacao, aulasPrevistas, aulasDadas, situacao.equalsIgnoreCase("Rep Freq"));
			
		}
	
	}
	
	private void calcularHist(String codDisciplina, String codTurma, Short ano, 
								    Byte semestre, String codAluno, BigDecimal ordem, 
								    Boolean geraMedia, String situacao, BigDecimal aulasPrevistas, 
								    BigDecimal aulasDadas, Boolean repFreq) 
	{
			Disciplina disciplina = repositorio.buscarPorId(codDisciplina, Disciplina.class);

			// Only disciplinas whose tem-frequência flag is 'S' are processed.
			if (disciplina.getTemFrequencia().charValue() == 'S') 
			{
					BigDecimal percPresenca = new BigDecimal("0");
					
					// Calcula histórico de faltas
					calcularFrequenciaSituacaoHistorico(
						codAluno, ordem, ano, semestre, codDisciplina, codTurma,
						null, disciplina.getPriorizaFreq().charValue() == 'S',
						aulasDadas, aulasPrevistas, percPresenca, situacao);
			}
			
	}


	private void calcularFrequenciaSituacaoHistorico(String codAluno,
			BigDecimal ordem, Short ano, Byte semestre, String codDisciplina,
			String codTurma, String conceitoAprovacao, Boolean priorizaFreq,
			BigDecimal aulasDadas, BigDecimal aulasPrevistas,
			BigDecimal percPresenca, String situacao) 
	{
		servicoOpcoes.obtemOpcoes(codDisciplina, codTurma, ano, semestre);

		TurmaId turmaId = new TurmaId();
		turmaId.setAno(ano);
		turmaId.setDisciplina(codDisciplina);
		turmaId.setSemestre(semestre);
		turmaId.setTurma(codTurma);

		Turma turma = repositorio.buscarPorId(turmaId, Turma.class);

		// A null or non-positive count falls back to the turma's planned count. intValue()
		// truncates, so a stored 0.5 is treated as 0 and also falls back.
		if (aulasPrevistas == null || aulasPrevistas.intValue() <= 0) {
			aulasPrevistas = turma.getNumeroAulasPrevistas();
		}

		if (aulasDadas == null || aulasDadas.intValue() <= 0) {
			// Aulas dadas fall back to the count of classes actually given in the turma.
			aulasDadas = servicoTurma.obterQuantidadeAulasDadasNaTurma(
					codDisciplina, codTurma, ano, semestre);
		}
		
		// Fails only when both counts are zero or less. For example, 0 given and 40 planned
		// passes.
		if (aulasDadas.intValue() <= 0 && aulasPrevistas.intValue() <= 0) {
			throw new LyceumException(
					MensagemLyceum
							.get("donline.faltas.total.de.aulas.não.pode.ser.zero"));
		}
	}

	/**
	 * Lessons of one turma for attendance entry. The first half returns lessons where the docente
	 * is titular or substitute. The second returns lessons of associated turmas that the docente
	 * orients. With secretaria true the docente filters are dropped and codDocente is neither
	 * required nor bound.
	 */
	@Override
	public List<DataMap> listarAulasTurmaLancamentoFaltasPorAula(Long codDocente, String codDisciplina, String codTurma, Short ano,
			Byte semestre, Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, Boolean exibeSomenteLista, boolean secretaria) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

		DataMap params = new DataMap();
		// The default is false so the codLista condition below works in secretaria mode, where no
		// docente is checked.
		Boolean ehSubstituto = false;
		if (!secretaria) {
			Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
			ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, codLista);
			params.put("codDocente", codDocente);
		}

		StringBuilder consultaSql = new StringBuilder();
		consultaSql.append("SELECT  ag.agenda, lf.lista as lista, lf.dt_baixa as dataBaixa, lf.aula, ");
		// Style 103 renders dd/mm/yyyy text. filtrarListaAulas parses it back with
		// DiaMesAnoCompleto, so both must change together.
		consultaSql.append("        convert(varchar,lf.dt_aula,103) data, ");
		consultaSql.append("        ag.hora_inicio as horaInicio, ag.hora_fim as horaFim, lf.dt_aula as dataInterna, ");
		// When no ly_hor_aula row matches the left join, the lesson counts as a single class.
		consultaSql.append("        isnull(ha.qtde_aula, 1) as quantidadeAula ");
		consultaSql.append("From    ly_lista_freq lf, ");
		consultaSql.append("        ly_Agenda ag left join ly_hor_aula ha ");
		consultaSql.append("          on ag.disciplina = ha.disciplina  and ag.turma = ha.turma ");
		consultaSql.append("          and ag.ano = ha.ano and ag.semestre = ha.semestre ");
		consultaSql.append("          and ag.aula = ha.aula and ag.dia_semana = ha.dia_semana ");
		consultaSql.append("Where   lf.disciplina = ag.disciplina ");
		consultaSql.append("        and lf.turma = ag.turma ");
		consultaSql.append("        and lf.ano = ag.ano ");
		consultaSql.append("        and lf.semestre = ag.semestre ");
		consultaSql.append("        and lf.aula = ag.aula ");
		consultaSql.append("        and lf.lista = ag.lista ");
		consultaSql.append("        and lf.DISCIPLINA = :codDisciplina ");
		consultaSql.append("        and lf.TURMA = :codTurma ");
		consultaSql.append("        and lf.ANO = :ano ");
		consultaSql.append("        and lf.SEMESTRE = :semestre ");
		consultaSql.append("        and ag.cancelada <> 'S' ");

		// Date window, and the same three branches must be repeated in every UNION half.
		// diasExibicao above 1 takes precedence over dataFim and runs from dataInicio up to now.
		// Otherwise, a non-null dataFim gives the closed range dataInicio..dataFim. Otherwise only
		// the exact dataInicio is kept, and only if it is not in the future.
		if (diasExibicao != null && diasExibicao > 1) {
			consultaSql.append("\t       and lf.dt_aula >= :dataInicio and lf.dt_aula <= getdate() ");
		} else if (dataFim != null) {
			consultaSql.append("        and lf.dt_aula >= :dataInicio and lf.dt_aula  <= :dataFim ");
		} else {
			consultaSql.append("\t       and lf.dt_aula = :dataInicio and lf.dt_aula <= getdate() ");
		}

		if (!secretaria) {
			consultaSql.append("\t       and (ag.NUM_FUNC = :codDocente OR  ag.NUM_FUNC_SUBST = :codDocente) ");
		}

		// The inner AG is a fresh scan of LY_AGENDA that hides the outer ag. It correlates only
		// through lf.LISTA, so a list is dropped whenever its agenda is the REPOSICAO target of
		// any other agenda row, whoever the docente is.
		consultaSql.append("\t\t   AND NOT EXISTS(SELECT 1 ");
		consultaSql.append("\t\t\t\t\t\t\tFROM LY_AGENDA AG INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) ");
		consultaSql.append("\t\t\t\t\t\t\twhere AG.LISTA = lf.LISTA) ");

		// codLista narrows the result only when the docente is a substitute or exibeSomenteLista
		// is set. Otherwise a supplied codLista is ignored. In secretaria mode ehSubstituto stays
		// false, so only the flag decides.
		if (((ehSubstituto != null && ehSubstituto) || (exibeSomenteLista != null && exibeSomenteLista)) && codLista != null) {
			consultaSql.append("\t\tand lf.lista = :codLista ");
			params.put("codLista", codLista);
		}

		// UNION, not UNION ALL, merges a lesson reached through both halves into one row, for
		// example a docente who is both titular and orientador. Both SELECT lists must keep the
		// same column count and order.
		consultaSql.append(" UNION ");

		consultaSql.append("Select  ag.agenda, lf.lista as lista, lf.dt_baixa as dataBaixa, lf.aula, ");
		consultaSql.append("        convert(varchar,lf.dt_aula,103) data, ");
		consultaSql.append("        ag.hora_inicio as horaInicio, ag.hora_fim as horaFim, lf.dt_aula as dataInterna, ");
		consultaSql.append("        isnull(ha.qtde_aula, 1) as quantidadeAula ");
		consultaSql.append("From    ly_lista_freq lf, ");
		consultaSql.append("        ly_Agenda ag left join ly_hor_aula ha ");
		consultaSql.append("          on ag.disciplina = ha.disciplina  and ag.turma = ha.turma ");
		consultaSql.append("          and ag.ano = ha.ano and ag.semestre = ha.semestre ");
		// The trailing comma continues the old-style comma join with tAss, tOrient and t, whose
		// conditions sit in the WHERE clause.
		consultaSql.append("          and ag.aula = ha.aula and ag.dia_semana = ha.dia_semana, ");
		consultaSql.append("        ly_turmas_associadas tAss, ");
		consultaSql.append("        ly_turmas_orientadores tOrient, ly_turma t ");
		consultaSql.append("Where   lf.disciplina = ag.disciplina ");
		consultaSql.append("        and lf.turma = ag.turma ");
		consultaSql.append("        and lf.ano = ag.ano ");
		consultaSql.append("        and lf.semestre = ag.semestre ");
		consultaSql.append("        and lf.aula = ag.aula ");
		consultaSql.append("        and lf.lista = ag.lista ");
		consultaSql.append("        and lf.DISCIPLINA = :codDisciplina ");
		consultaSql.append("        and lf.TURMA = :codTurma ");
		consultaSql.append("        and lf.ANO = :ano ");
		consultaSql.append("        and lf.SEMESTRE = :semestre ");
		consultaSql.append("        and t.disciplina = ag.disciplina ");
		consultaSql.append("        and t.turma = ag.turma ");
		consultaSql.append("        and t.ano = ag.ano ");
		consultaSql.append("        and t.semestre = ag.semestre ");
		consultaSql.append("        and ag.cancelada <> 'S' ");

		// In secretaria mode the orientador filter is dropped, but a row still needs a matching
		// association through tAss and tOrient.
		if (!secretaria) {
			consultaSql.append("and tOrient.num_func = :codDocente ");
		}

		consultaSql.append("\t\tand tAss.chave =  tOrient.chave ");
		// The requested turma must appear as turma_associada, with the same curso, turno and
		// curriculo as the association row.
		consultaSql.append("\t\tand t.turma = tAss.turma_associada ");
		consultaSql.append("\t\tand t.curso = tAss.curso ");
		consultaSql.append("\t\tand t.turno = tAss.turno ");
		consultaSql.append("\t\tand t.curriculo = tAss.curriculo ");

		if (diasExibicao != null && diasExibicao > 1) {
			consultaSql.append("         and lf.dt_aula >= :dataInicio and lf.dt_aula <= getdate() ");
		} else if (dataFim != null) {
			consultaSql.append("        and lf.dt_aula >= :dataInicio and lf.dt_aula  <= :dataFim ");
			params.put("dataFim", dataFim);
		} else {
			consultaSql.append("         and lf.dt_aula = :dataInicio and lf.dt_aula <= getdate() ");
		}

		consultaSql.append("\t\tAND NOT EXISTS (SELECT 1 ");
		consultaSql.append("\t\t\t\t\t\t\tFROM LY_AGENDA AG INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) ");
		consultaSql.append("\t\t\t\t\t\t\twhere AG.LISTA = lf.LISTA) ");

		if (((ehSubstituto != null && ehSubstituto) || (exibeSomenteLista != null && exibeSomenteLista)) && codLista != null) {
			consultaSql.append("\t\tand lf.lista = :codLista ");
			params.put("codLista", codLista);
		}

		// ORDER BY sorts the whole UNION by the first SELECT's aliases. A multi-day view orders by
		// date only. A single day breaks ties by lista.
		if (diasExibicao != null && diasExibicao > 1) {
			consultaSql.append(" Order by dataInterna ");
		} else {
			consultaSql.append(" Order by dataInterna, lista ");
		}

		// Covers the case where diasExibicao is null and dataFim is set, matching the dataFim
		// branch of the window.
		if (diasExibicao == null && dataFim != null) {
			params.put("dataFim", dataFim);
		}

		// Named placeholders are shared by every UNION half, so each value is bound once here and
		// serves all occurrences.
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("dataInicio", dataInicio);

		return repositorio.buscarSqlMap(consultaSql.toString(), params);
	}

	/**
	 * Coordinator variant with three UNION halves. The first covers an orientador of associated
	 * turmas. The second covers a coordinator of the turma's course through ly_coordenacao within
	 * its active period. The third covers a coordinator through LY_COORD_TURMA or
	 * LY_COORD_TURMA_GRADUACAO.
	 */
	@Override
    public List<DataMap> listarAulasTurmaLancamentoFaltasPorAulaDoCoordenador(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre,
            Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, Boolean exibeSomenteLista, boolean secretaria) {

        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
        Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

        DataMap params = new DataMap();
        Boolean ehSubstituto = false;
        if (!secretaria) {
            Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
            ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, codLista);
            params.put("codDocente", codDocente);
        }

        StringBuilder consultaSql = new StringBuilder();
        consultaSql.append("Select  ag.agenda, lf.lista as lista, lf.dt_baixa as dataBaixa, lf.aula, ");
        consultaSql.append("        convert(varchar,lf.dt_aula,103) data, ");
        consultaSql.append("        ag.hora_inicio as horaInicio, ag.hora_fim as horaFim, lf.dt_aula as dataInterna, ");
        consultaSql.append("        isnull(ha.qtde_aula, 1) as quantidadeAula ");
        consultaSql.append("From    ly_lista_freq lf, ");
        consultaSql.append("        ly_Agenda ag left join ly_hor_aula ha ");
        consultaSql.append("          on ag.disciplina = ha.disciplina  and ag.turma = ha.turma ");
        consultaSql.append("          and ag.ano = ha.ano and ag.semestre = ha.semestre ");
        consultaSql.append("          and ag.aula = ha.aula and ag.dia_semana = ha.dia_semana, ");
        consultaSql.append("        ly_turmas_associadas tAss, ");
        consultaSql.append("        ly_turmas_orientadores tOrient, ly_turma t ");
        consultaSql.append("Where   lf.disciplina = ag.disciplina ");
        consultaSql.append("        and lf.turma = ag.turma ");
        consultaSql.append("        and lf.ano = ag.ano ");
        consultaSql.append("        and lf.semestre = ag.semestre ");
        consultaSql.append("        and lf.aula = ag.aula ");
        consultaSql.append("        and lf.lista = ag.lista ");
        consultaSql.append("        and lf.DISCIPLINA = :codDisciplina ");
        consultaSql.append("        and lf.TURMA = :codTurma ");
        consultaSql.append("        and lf.ANO = :ano ");
        consultaSql.append("        and lf.SEMESTRE = :semestre ");
        consultaSql.append("        and t.disciplina = ag.disciplina ");
        consultaSql.append("        and t.turma = ag.turma ");
        consultaSql.append("        and t.ano = ag.ano ");
        consultaSql.append("        and t.semestre = ag.semestre ");
        consultaSql.append("        and ag.cancelada <> 'S' ");

        if (!secretaria) {
            consultaSql.append("and tOrient.num_func = :codDocente ");
        }

        consultaSql.append("    and tAss.chave =  tOrient.chave    and t.turma = tAss.turma_associada    and t.curso = tAss.curso     and t.turno = tAss.turno     and t.curriculo = tAss.curriculo ");

        if (diasExibicao != null && diasExibicao > 1) {
            consultaSql.append("         and lf.dt_aula >= :dataInicio and lf.dt_aula <= getdate() ");
        } else if (dataFim != null) {
            consultaSql.append("        and lf.dt_aula >= :dataInicio and lf.dt_aula  <= :dataFim ");
            params.put("dataFim", dataFim);
        } else {
            consultaSql.append("         and lf.dt_aula = :dataInicio and lf.dt_aula <= getdate() ");
        }

        consultaSql.append("    AND NOT EXISTS (SELECT 1              FROM LY_AGENDA AG INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO)              where AG.LISTA = lf.LISTA) ");

        if (((ehSubstituto != null && ehSubstituto) || (exibeSomenteLista != null && exibeSomenteLista)) && codLista != null) {
            consultaSql.append("    and lf.lista = :codLista ");
            params.put("codLista", codLista);
        }

        consultaSql.append(" UNION  ");
        consultaSql.append("SELECT     ag.agenda, ");
        consultaSql.append("            lf.lista    AS lista, ");
        consultaSql.append("            lf.dt_baixa AS databaixa, ");
        consultaSql.append("            lf.aula, ");
        consultaSql.append("           CONVERT(varchar, lf.dt_aula, 103)    data, ");
        consultaSql.append("            ag.hora_inicio                    AS horainicio, ");
        consultaSql.append("            ag.hora_fim                       AS horafim, ");
        consultaSql.append("            lf.dt_aula                        AS datainterna, ");
        consultaSql.append("            isnull(ha.qtde_aula, 1)           AS quantidadeaula ");
        consultaSql.append(" FROM       ly_lista_freq lf ");
        consultaSql.append("   INNER JOIN ly_agenda ag ");
        consultaSql.append("     ON         lf.disciplina = ag.disciplina ");
        consultaSql.append("       AND        lf.turma = ag.turma ");
        consultaSql.append("       AND        lf.ano = ag.ano ");
        consultaSql.append("       AND        lf.semestre = ag.semestre ");
        consultaSql.append("       AND        lf.aula = ag.aula ");
        consultaSql.append("       AND        lf.lista = ag.lista ");
        consultaSql.append("   INNER JOIN ly_turma t ");
        consultaSql.append("     ON         t.disciplina = ag.disciplina ");
        consultaSql.append("       AND        t.turma = ag.turma ");
        consultaSql.append("       AND        t.ano = ag.ano ");
        consultaSql.append("       AND        t.semestre = ag.semestre ");
        consultaSql.append("   INNER JOIN ly_coordenacao co ");
        consultaSql.append("     ON         t.curso = co.curso ");
        consultaSql.append("   LEFT JOIN  ly_hor_aula ha ");
        consultaSql.append("     ON         ag.disciplina = ha.disciplina ");
        consultaSql.append("       AND        ag.turma = ha.turma ");
        consultaSql.append("       AND        ag.ano = ha.ano ");
        consultaSql.append("       AND        ag.semestre = ha.semestre ");
        consultaSql.append("       AND        ag.aula = ha.aula ");
        consultaSql.append("       AND        ag.dia_semana = ha.dia_semana ");
        consultaSql.append(" WHERE      lf.disciplina = :codDisciplina ");
        consultaSql.append("   AND        lf.turma = :codTurma ");
        consultaSql.append("   AND        lf.ano = :ano ");
        consultaSql.append("   AND        lf.semestre = :semestre ");
        consultaSql.append("   AND        ag.cancelada <> 'S' ");

        if (!secretaria) {
            consultaSql.append("   AND        co.num_func = :codDocente ");
            // A null DT_INI or DT_FIM counts as an open bound. BETWEEN now AND now is true, so a
            // coordination with no end date stays active.
            consultaSql.append("   AND CURRENT_TIMESTAMP BETWEEN Isnull(co.DT_INI, CURRENT_TIMESTAMP) AND Isnull(co.DT_FIM, CURRENT_TIMESTAMP) ");
        }

        if (diasExibicao != null && diasExibicao > 1) {
            consultaSql.append("         and lf.dt_aula >= :dataInicio and lf.dt_aula <= getdate() ");
            // The newline only separates the date clause from the following NOT EXISTS text.
            consultaSql.append("\n");
        } else if (dataFim != null) {
            consultaSql.append("        and lf.dt_aula >= :dataInicio and lf.dt_aula  <= :dataFim ");
            consultaSql.append("\n");
            params.put("dataFim", dataFim);
        } else {
            consultaSql.append("         and lf.dt_aula = :dataInicio and lf.dt_aula <= getdate() ");
            consultaSql.append("\n");
        }

        consultaSql.append("   AND        NOT EXISTS ");
        consultaSql.append("            ( ");
        consultaSql.append("                    SELECT     1 ");
        consultaSql.append("                    FROM       ly_agenda ag ");
        consultaSql.append("                    INNER JOIN ly_agenda ar ");
        consultaSql.append("                    ON         ( ");
        consultaSql.append("                                          ag.agenda = ar.reposicao ) ");
        consultaSql.append("                    WHERE      ag.lista = lf.lista)");

        if (((ehSubstituto != null && ehSubstituto) || (exibeSomenteLista != null && exibeSomenteLista)) && codLista != null) {
            consultaSql.append("    and lf.lista = :codLista ");
            params.put("codLista", codLista);
        }

        // UNION directly follows the closing parenthesis with no space, which still parses. Any
        // fragment appended here must start with whitespace or a keyword.
        consultaSql.append("UNION ");
        consultaSql.append(" SELECT     ag.agenda, ");
        consultaSql.append("            lf.lista    AS lista, ");
        consultaSql.append("            lf.dt_baixa AS databaixa, ");
        consultaSql.append("            lf.aula, ");
        consultaSql.append("           CONVERT(varchar, lf.dt_aula, 103)    data, ");
        consultaSql.append("            ag.hora_inicio                    AS horainicio, ");
        consultaSql.append("            ag.hora_fim                       AS horafim, ");
        consultaSql.append("            lf.dt_aula                        AS datainterna, ");
        consultaSql.append("            isnull(ha.qtde_aula, 1)           AS quantidadeaula ");
        consultaSql.append(" FROM       ly_lista_freq lf ");
        consultaSql.append("   INNER JOIN ly_agenda ag ");
        consultaSql.append("     ON         lf.disciplina = ag.disciplina ");
        consultaSql.append("       AND        lf.turma = ag.turma ");
        consultaSql.append("       AND        lf.ano = ag.ano ");
        consultaSql.append("       AND        lf.semestre = ag.semestre ");
        consultaSql.append("       AND        lf.aula = ag.aula ");
        consultaSql.append("       AND        lf.lista = ag.lista ");
        consultaSql.append("   INNER JOIN ly_turma t ");
        consultaSql.append("     ON         t.disciplina = ag.disciplina ");
        consultaSql.append("       AND        t.turma = ag.turma ");
        consultaSql.append("       AND        t.ano = ag.ano ");
        consultaSql.append("       AND        t.semestre = ag.semestre ");
        // These are left joins so that a turma is reached when only one coordination kind exists.
        // ctg matches on PERIODO against the turma's semestre.
        consultaSql.append("   LEFT JOIN LY_COORD_TURMA ct ");
        consultaSql.append("     ON         t.curso = ct.curso ");
        consultaSql.append("   LEFT JOIN LY_COORD_TURMA_GRADUACAO ctg ");
        consultaSql.append("     ON         t.DISCIPLINA = ctg.DISCIPLINA ");
        consultaSql.append("                AND t.TURMA = ctg.TURMA ");
        consultaSql.append("                AND t.ANO = ctg.ANO ");
        consultaSql.append("                AND t.SEMESTRE = ctg.PERIODO ");
        consultaSql.append("   LEFT JOIN  ly_hor_aula ha ");
        consultaSql.append("     ON         ag.disciplina = ha.disciplina ");
        consultaSql.append("       AND        ag.turma = ha.turma ");
        consultaSql.append("       AND        ag.ano = ha.ano ");
        consultaSql.append("       AND        ag.semestre = ha.semestre ");
        consultaSql.append("       AND        ag.aula = ha.aula ");
        consultaSql.append("       AND        ag.dia_semana = ha.dia_semana ");
        consultaSql.append(" WHERE      lf.disciplina = :codDisciplina ");
        consultaSql.append("   AND        lf.turma = :codTurma ");
        consultaSql.append("   AND        lf.ano = :ano ");
        consultaSql.append("   AND        lf.semestre = :semestre ");
        consultaSql.append("   AND        ag.cancelada <> 'S' ");

        if (!secretaria) {
            // The docente may match either coordination table, but the validity window reads only
            // ctg dates. When ctg has no row, DT_INI and DT_FIM are null, ISNULL turns both into
            // CURRENT_TIMESTAMP, and the BETWEEN passes. A match through ct alone is therefore
            // never date-limited.
            consultaSql.append("   AND  ( ct.num_func = :codDocente OR ctg.NUM_FUNC = :codDocente ) ");
            consultaSql.append("   AND CURRENT_TIMESTAMP BETWEEN Isnull(ctg.DT_INI, CURRENT_TIMESTAMP) AND Isnull(ctg.DT_FIM, CURRENT_TIMESTAMP) ");
        }

        if (diasExibicao != null && diasExibicao > 1) {
            consultaSql.append("         and lf.dt_aula >= :dataInicio and lf.dt_aula <= getdate() ");
            consultaSql.append("\n");
        } else if (dataFim != null) {
            consultaSql.append("        and lf.dt_aula >= :dataInicio and lf.dt_aula  <= :dataFim ");
            consultaSql.append("\n");
            params.put("dataFim", dataFim);
        } else {
            consultaSql.append("         and lf.dt_aula = :dataInicio and lf.dt_aula <= getdate() ");
            consultaSql.append("\n");
        }

        consultaSql.append("   AND        NOT EXISTS ");
        consultaSql.append("            ( ");
        consultaSql.append("                    SELECT     1 ");
        consultaSql.append("                    FROM       ly_agenda ag ");
        consultaSql.append("                    INNER JOIN ly_agenda ar ");
        consultaSql.append("                    ON         ( ");
        consultaSql.append("                                          ag.agenda = ar.reposicao ) ");
        consultaSql.append("                    WHERE      ag.lista = lf.lista)");

        if (((ehSubstituto != null && ehSubstituto) || (exibeSomenteLista != null && exibeSomenteLista)) && codLista != null) {
            consultaSql.append("    and lf.lista = :codLista ");
            params.put("codLista", codLista);
        }

        if (diasExibicao != null && diasExibicao > 1) {
            consultaSql.append(" Order by dataInterna ");
        } else {
            consultaSql.append(" Order by dataInterna, lista ");
        }

        if (diasExibicao == null && dataFim != null) {
            params.put("dataFim", dataFim);
        }

        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("dataInicio", dataInicio);

        return repositorio.buscarSqlMap(consultaSql.toString(), params);
    }

	/**
	 * Keeps the rows of the first diasExibicao distinct dates and stops at the next new date. The
	 * input must already be ordered by date, as the queries' ORDER BY does. Example: dates
	 * 01,01,02,03 with diasExibicao 2 keep the first three rows. diasExibicao must be non-null
	 * because it is unboxed. An empty list returns empty.
	 */
	private List<DataMap> filtrarListaAulas(List<DataMap> listaAulas, Integer diasExibicao) {
		Date dataBase = null;
		int contDias = 0;
		List<DataMap> retorno = new ArrayList<>();

		for (DataMap aula : listaAulas) {
			String dataStr = (String) aula.get("data");
			Date data = Formatador.obterDataFormatada(dataStr, Formatador.FormatDateEnum.DiaMesAnoCompleto);
			// The first row opens the count at 1, so the loop never compares against a null
			// dataBase.
			if (dataBase == null) {
				dataBase = data;
				contDias++;
			}
			// Only adjacent rows are compared, so a date that reappears after a different one is
			// counted as a new day.
			if (!dataBase.equals(data)) {
				// With diasExibicao 0 or 1 this returns at the first date change. The rows of the
				// first date are always kept.
				if (contDias >= diasExibicao) {
					return retorno;
				} else {
					dataBase = data;
					contDias++;
				}
			}
			retorno.add(aula);
		}

		return retorno;
	}

	@Override
	@EP(substitui=true)
	public BigDecimal epTotalFaltas(String aluno, Short ano, Byte semestre, String disciplina, Byte mes, String turma, BigDecimal totalFaltas) {
		A_total_faltas.Params params = new A_total_faltas.Params();

		params.setP_aluno(aluno);
		// Null ano, semestre and mes pass through as null. Otherwise the Short or Byte widens to
		// int, so the BigDecimal is exact.
		params.setP_ano(ano == null ? null : new BigDecimal(ano));
		params.setP_semestre(semestre == null ? null : new BigDecimal(semestre));
		params.setP_disciplina(disciplina);
		params.setP_turma(turma);
		params.setP_mes(mes == null ? null : new BigDecimal(mes));
		params.setP_total_faltas(totalFaltas);

		A_total_faltas.execute(repositorio, params);

		// Reads the out value after execute. It starts as the totalFaltas that was passed in.
		return params.getP_total_faltas();
	} 

	@Override
	@Transactional
	public BigDecimal obterTotalFaltasAluno(
			String codAluno,
			String codDisciplina,
			String codTurma, 
			Short ano, 
			Byte semestre, 
			Byte mes,
			Date dataInicio, 
			Date dataFim) {
		
		BigDecimal retorno = BigDecimal.ZERO;
		
		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma,"C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		StringBuilder consultaSql = new StringBuilder();
		// A list with no matching LY_HOR_AULA row (LEFT JOIN) counts as one class. For example,
		// two absence lists with QTDE_AULA 2 and null give 2 + 1 = 3.
		consultaSql.append("SELECT SUM(ISNULL(FALTAS.QTDE_AULA, 1)) as totalFaltas ");

		// DISTINCT collapses the rows the agenda and timetable joins repeat for one list, so each
		// list is summed once for each distinct QTDE_AULA.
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
		consultaSql.append("                   ON AG.disciplina = HA.disciplina AND AG.turma = HA.turma "
				+" AND AG.ano = HA.ano ");
		consultaSql.append("                      AND AG.semestre = HA.semestre "
				+" AND AG.AULA = HA.AULA "
				+" AND AG.DIA_SEMANA = HA.DIA_SEMANA ");
		consultaSql.append("          WHERE ");
		consultaSql.append("                  C.ALUNO = ? ");
		consultaSql.append("                  AND C.DISCIPLINA = ? ");
		consultaSql.append("                  AND C.TURMA = ? ");
		consultaSql.append("                  AND C.SEMESTRE = ' "+semestre+"' ");
		consultaSql.append("                  AND C.ANO = '"+ano+"' ");
		// Only 'Falta' and 'Cancelamento' occurrences count towards the total.
		consultaSql.append("                  AND (C.OCORRENCIA = 'Falta' OR C.OCORRENCIA = 'Cancelamento') ");
		// The date range is applied only when both dates are given; one date alone is ignored.
		// Both bounds are inclusive.
		if(!Validacoes.ehNullOuVazio(dataInicio) && !Validacoes.ehNullOuVazio(dataFim)) {
			consultaSql.append("             AND F.DT_AULA >= '"+Formatador.obterDataFormatada(dataInicio, Formatador.FormatDateEnum.DATA_SQL) + "' " +
					" AND F.DT_AULA <= '"+Formatador.obterDataFormatada(dataFim, Formatador.FormatDateEnum.DATA_SQL) + "' ");
		}

		consultaSql.append(") FALTAS ");

		
		Connection conn = repositorio.getConnection();
		PreparedStatement st;
		try {
			st = conn.prepareStatement(consultaSql.toString());
			// Indexes 1 to 3 match the three placeholders in order. Ano and semestre are written
			// into the SQL text, so a new placeholder before them would shift these indexes.
			st.setString(1, codAluno);
			st.setString(2, codDisciplina);
			st.setString(3, codTurma);
			ResultSet rs = st.executeQuery();
			while(rs.next()) {
				// SUM over no rows yields NULL, so the total stays zero when the student has no
				// matching absences.
				if(!Validacoes.ehNullOuVazio(rs.getBigDecimal("totalFaltas"))) {
					retorno = rs.getBigDecimal("totalFaltas");
				}
			}
		} catch (SQLException e) {
			throw new LyceumException(e);
		}

		
		// mes is not used in the query above; it only reaches epTotalFaltas, together with the
		// summed total.
		retorno = epTotalFaltas(codAluno, ano, semestre, codDisciplina, mes, codTurma, retorno);
		return retorno;
	}
	

	private List<DataMap> listarFaltasAlunosPorLista(Long codLista) {
		//Considerando que o aluno esta no comp_imagem, mas não esteja oficial na lista de frequencia
		StringBuilder consulta = new StringBuilder("select f.lista, i.aluno as codAluno, l.ocorrencia, l.observacao  "
				+ " FROM  "
				+ " (ly_lista_freq f inner join ly_comp_imagem i "
				+ "	on f.disciplina = i.disciplina "
				+ "	and f.turma = i.turma "
				+ "	and f.ano = i.ano "
				+ "	and f.semestre = i.semestre "
				+ "	and f.imagem = i.imagem) left join ly_comp_lista l "
				+ "	on f.lista = l.lista "
				+ "	and i.aluno = l.aluno "
				+ "WHERE  f.lista = :codLista ");
		DataMap params = new DataMap();
		params.put("codLista", codLista);
		
		return repositorio.buscarSqlMap(consulta.toString(),params);
	}

	/**
	 * Returns the acceptance date as dd/mm/yyyy text (CONVERT style 103), or null when no matching
	 * contract exists. Only contracts with a null oferta_de_curso are considered.
	 */
	private String obterDataAceiteContrato(String codAluno, Short ano, Byte semestre) {
		StringBuilder consulta = new StringBuilder("select "
				+ "	Convert(varchar,data_aceite,103) dataAceite "
				+ "	from ly_contrato_aluno "
				+ "	where aluno = :codAluno "
				+ "	and ano = :ano "
				+ "	and periodo = :semestre "
				+ "	and oferta_de_curso is null ");
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("ano", ano);
		params.put("semestre", semestre);
		
		DataMap mapDataAceite = repositorio.buscaResultadoUnicoSql(consulta.toString(),params);
		
		if(mapDataAceite == null || mapDataAceite.isEmpty()) { 
			return null;
		}else { 
			return (String) mapDataAceite.get("dataAceite");
		} 
	}

	@Override
	public List<DataMap> listarDiasExibicao() {
		// If the options table is empty this stays 0 and an empty list is returned. With several
		// rows, the last one read wins.
		Short diasExibicaoOpcoes = 0;
        List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
        for (Ly_opcoes_online opcoes : opcoesOnline) {
            diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
            // A null setting is treated as one day.
            if(diasExibicaoOpcoes == null){ 
            	diasExibicaoOpcoes = 1;
            }
        }
		
		List<DataMap> listaQtdDias = new ArrayList<>();  
		// For a value of 3 this yields entries 1, 2 and 3. Zero or negative values yield an empty
		// list.
		if(diasExibicaoOpcoes != 1) {
			for(int i = 1; i <= diasExibicaoOpcoes; i++) {
				DataMap m = new DataMap();
				m.put("qtdDiasExibicao", i);
				listaQtdDias.add(m);
			} 
			return listaQtdDias;
		}else {
			//Caso seja 1, devemos ter apenas uma data atual para mostrar frequencia
			DataMap m = new DataMap();
			m.put("qtdDiasExibicao", 1);
			listaQtdDias.add(m);
			return listaQtdDias;
		} 
	}

	@Override
	public Boolean verificaBloqueioDataBaixa(PapelUsuario papelUsuario) {
			Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do Usu\u00e1rio");
			Boolean colBloqDtBaixa = false;
			Boolean dolBloqDtBaixa = false;
	        
	        // With several option rows the last one wins. With none, both flags stay false. Only
	        // an exact "S" enables a block.
	        List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
	        
	        for (Ly_opcoes_online opcoes : opcoesOnline) {
	            colBloqDtBaixa = opcoes.getCol_bloq_dt_baixa().equals("S");
	            dolBloqDtBaixa = opcoes.getDol_bloq_dt_baixa().equals("S");
	        }
	        
	        // Only coordinators and teachers can be blocked by the write-off date; every other
	        // role gets false.
	        if(PapelUsuario.COORDENADOR.equals(papelUsuario)){
	        	return colBloqDtBaixa;
	        }else if(PapelUsuario.DOCENTE.equals(papelUsuario)){
		        return dolBloqDtBaixa;
	        } else {
	        	return false;
	        }
	        
	        
	}

	@Transactional
	@Override
	public List<DataMap> listarAulasCalendarioLancamentoFaltasPorAula(Long codDocente, Short mes, Short ano, Date dataInicio, Date dataFim, boolean historico, String disciplina, String turma) {
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente");

		String sSQL = ""; 
		
		//Apagamento dos registros da sessão
		DataMap paramsRemove = new DataMap(); 
		// The session id is the database connection's SPID, so LY_VALIDA_FREQUENCIA rows are
		// scoped to this connection. The delete, inserts, procedure call and final query must all
		// run on that same connection, which the method-level @Transactional provides.
		String sessaoId = databaseUtil.getCurrentSPID();
		paramsRemove.put("sessionID",sessaoId);
		repositorio.executaSQL(" DELETE FROM LY_VALIDA_FREQUENCIA "
				             +" WHERE SESSAO_ID = :sessionID ", paramsRemove);
		
		// Flushed so the delete reaches the database before the new rows for the same SESSAO_ID
		// are saved.
		repositorio.flush();
		
		
		//Listagem de itens a serem inseridos na Tabela de Provas (Ly_valida_frequencia)
		StringBuilder consultaProvasSimplificada = new StringBuilder(
				"SELECT DISTINCT  A.DT_AULA as dataAulaDate, "
				+" A.TURMA as codTurma, A.DISCIPLINA as codDisciplina, "
				+" A.LISTA as codLista, B.HORA_INICIO as horaInicio, B.HORA_FIM as horaFim, "
				+" A.ANO as ano, A.SEMESTRE as semestre, DT_BAIXA as dataBaixa, "
				+" B.AGENDA as codAgenda "
				+"           FROM LY_LISTA_FREQ A, "
				+"            LY_AGENDA B "
				+"            LEFT JOIN LY_DEPENDENCIA dep ON dep.DEPENDENCIA = B.DEPENDENCIA AND dep.FACULDADE = B.FACULDADE, "
				+"            LY_DISCIPLINA D, LY_TURMA T, LY_PERIODO_LETIVO PL "
				+"            WHERE A.LISTA = B.LISTA "
				+"                  AND A.DISCIPLINA = D.DISCIPLINA "
				+"                  AND T.DISCIPLINA = B.DISCIPLINA "
				+"                  AND T.TURMA = B.TURMA "
				+"                  AND T.ANO = B.ANO "
				+"                  AND T.SEMESTRE = B.SEMESTRE "
				+"                  AND PL.ANO = T.ANO "
				+"                  AND PL.PERIODO = T.SEMESTRE "
				+"                  AND (:mes is null OR (:mes is not null AND MONTH(A.DT_AULA) = :mes))"
				+"                  AND (:ano is null OR (:ano is not null AND YEAR(A.DT_AULA) = :ano))"
				+"                  AND (:dataInicio is null OR (:dataInicio is not null AND A.DT_AULA >= :dataInicio))"
				+"                  AND (:dataFim is null OR (:dataFim is not null AND A.DT_AULA <= :dataFim))"
				+"                  AND (:disciplina is null OR (:disciplina is not null AND A.disciplina = :disciplina))"
				+"                  AND (:turma is null OR (:turma is not null AND A.turma = :turma))"
				+"                  AND (B.NUM_FUNC = :codDocente OR B.NUM_FUNC_SUBST = :codDocente) "
				+"                  AND B.CANCELADA <> 'S' ");
		// historico selects only deactivated classes; otherwise deactivated classes are excluded.
		// The same rule is appended to every branch of both queries.
		if (historico) {
			consultaProvasSimplificada.append(" AND T.SIT_TURMA = 'Desativada' ");
		} else {
			consultaProvasSimplificada.append(" AND T.SIT_TURMA <> 'Desativada' ");
		}
		
		// Second branch: lessons of classes associated with a group the teacher orients
		// (ly_turmas_orientadores/ly_turmas_associadas), not only those the teacher is scheduled
		// for. UNION also drops rows that both branches return.
		consultaProvasSimplificada.append("UNION SELECT DISTINCT  A.DT_AULA as dataAulaDate, "
				+" A.TURMA as codTurma, A.DISCIPLINA as codDisciplina, "
				+" A.LISTA as codLista, B.HORA_INICIO as horaInicio, B.HORA_FIM as horaFim, "
				+" A.ANO as ano, A.SEMESTRE as semestre, DT_BAIXA as dataBaixa, "
				+" B.AGENDA as codAgenda "
				+"            FROM LY_LISTA_FREQ A, "
				+"            LY_AGENDA B  "
				+"              LEFT JOIN LY_DEPENDENCIA dep ON dep.DEPENDENCIA = B.DEPENDENCIA AND dep.FACULDADE = B.FACULDADE, "
				+"            LY_DISCIPLINA D, LY_TURMA T, LY_PERIODO_LETIVO PL, "
				+"            ly_turmas_associadas tAss, ly_turmas_orientadores tOrient "
				+"            WHERE A.LISTA = B.LISTA "
				+"                  AND A.DISCIPLINA = D.DISCIPLINA "
				+"                  AND T.DISCIPLINA = B.DISCIPLINA "
				+"                  AND T.TURMA = B.TURMA "
				+"                  AND T.ANO = B.ANO "
				+"                  AND T.SEMESTRE = B.SEMESTRE "
				+"                  AND PL.ANO = T.ANO "
				+"                  AND PL.PERIODO = T.SEMESTRE "
				+"                  AND (:mes is null OR (:mes is not null AND MONTH(A.DT_AULA) = :mes))"
				+"                  AND (:ano is null OR (:ano is not null AND YEAR(A.DT_AULA) = :ano))"
				+"                  AND (:dataInicio is null OR (:dataInicio is not null AND A.DT_AULA >= :dataInicio))"
				+"                  AND (:dataFim is null OR (:dataFim is not null AND A.DT_AULA <= :dataFim))"
				+"                  AND (:disciplina is null OR (:disciplina is not null AND A.disciplina = :disciplina))"
				+"                  AND (:turma is null OR (:turma is not null AND A.turma = :turma))"
				+"                  AND tOrient.num_func = :codDocente "
				+"                  AND tAss.chave =  tOrient.chave "
				+"                  AND t.turma = tAss.turma_associada "
				+"                  AND t.curso = tAss.curso "
				+"                  AND t.turno = tAss.turno "
				+"                  AND t.curriculo = tAss.curriculo  "
				+"                  AND B.CANCELADA <> 'S' ");
		if (historico) {
			consultaProvasSimplificada.append(" AND T.SIT_TURMA = 'Desativada' ");
		} else {
			consultaProvasSimplificada.append(" AND T.SIT_TURMA <> 'Desativada' ");
		}
		

		
		DataMap paramsProvasSimplif = new DataMap();
		paramsProvasSimplif.put("codDocente", codDocente);  
		// ano and mes are sent as strings and compared with YEAR()/MONTH() of DT_AULA. A null
		// value turns off its filter, as do null dates, disciplina or turma.
		paramsProvasSimplif.put("ano", ano==null?null:ano.toString());
		paramsProvasSimplif.put("mes", mes==null?null:mes.toString());
		paramsProvasSimplif.put("dataInicio", dataInicio);
		paramsProvasSimplif.put("dataFim", dataFim);
		paramsProvasSimplif.put("disciplina", disciplina);
		paramsProvasSimplif.put("turma", turma);
		
		List<DataMap> listaProvasAux = repositorio.buscarSqlMap(consultaProvasSimplificada.toString(), paramsProvasSimplif);

		 
		if(listaProvasAux != null && !listaProvasAux.isEmpty()) {
			for(DataMap mX:listaProvasAux) {
				// Every candidate lesson starts with BLOQUEAR 'N'. The final query only returns
				// rows that are still 'N' after Bloqueia_lanc_frequencia has run for this session.
				Ly_valida_frequencia auxInsercao = new Ly_valida_frequencia();
				auxInsercao.setCodigo(null);
				auxInsercao.setSessao_id(sessaoId);
				auxInsercao.setDt_aula(mX.getDate("dataAulaDate"));
				auxInsercao.setTurma(mX.getString("codTurma"));
				auxInsercao.setDisciplina(mX.getString("codDisciplina"));
				auxInsercao.setLista(mX.getLong("codLista"));
				auxInsercao.setHora_inicio(mX.getDate("horaInicio"));
				auxInsercao.setHora_fim(mX.getDate("horaFim"));
				auxInsercao.setAno(mX.getShort("ano"));
				auxInsercao.setSemestre(mX.getByte("semestre"));
				auxInsercao.setDt_baixa(mX.getDate("dataBaixa"));
				auxInsercao.setAgenda(mX.getLong("codAgenda"));
				auxInsercao.setBloquear("N");
				repositorio.save(auxInsercao);
			}
		}
		// Flushed before the stored procedure runs, because it reads LY_VALIDA_FREQUENCIA through
		// SQL and would not see entities still pending in the session.
		repositorio.flush();
		
		Bloqueia_lanc_frequencia.Params pars = new Bloqueia_lanc_frequencia.Params();
		pars.setP_sessao_id(sessaoId);
		Bloqueia_lanc_frequencia.execute(repositorio, pars);

		
		// Same two-branch shape as the candidate query, but joined to this session's
		// LY_VALIDA_FREQUENCIA rows with BLOQUEAR = 'N'. Filters and parameters must be kept in
		// step with the candidate query.
		StringBuilder consulta = new StringBuilder(
				"SELECT DISTINCT  CONVERT(VARCHAR,A.DT_AULA,103) dataAula, A.DT_AULA as dataAulaDate, "
				+" A.TURMA as codTurma, A.DISCIPLINA as codDisciplina, "
				+" A.LISTA as codLista, B.HORA_INICIO as horaInicio, B.HORA_FIM as horaFim, "
				+" dep.DESCRICAO as descricao_dependencia, "
				+" A.ANO as ano, A.SEMESTRE as semestre, a.DT_BAIXA as dataBaixa, "
				+" A.TURNO as turno, D.NOME as nome, B.AGENDA as codAgenda, "
				+"  PL.ID_REDUZIDA as idReduzida, "
				+" ISNULL(T.UNIDADE_RESPONSAVEL, ' ') as unidadeResponsavel "
				+"            FROM LY_LISTA_FREQ A "
				+"                 join LY_VALIDA_FREQUENCIA vf "
				+"                                             ON "
				+"                                               vf.lista = a.lista "
				+"                                               and vf.disciplina = a.disciplina "
				+"                                               and vf.turma = a.turma "
				+"                                               and vf.ano = a.ano "
				+"                                               and vf.semestre = a.semestre "
				+"                                               and vf.SESSAO_ID = :sessionID "
				+"                                               and vf.BLOQUEAR = 'N', "
				+"            LY_AGENDA B "
				+"            LEFT JOIN LY_DEPENDENCIA dep ON dep.DEPENDENCIA = B.DEPENDENCIA AND dep.FACULDADE = B.FACULDADE, "
				+"            LY_DISCIPLINA D, LY_TURMA T, LY_PERIODO_LETIVO PL "
				+"            WHERE A.LISTA = B.LISTA "
				+"                  AND A.DISCIPLINA = D.DISCIPLINA "
				+"                  AND T.DISCIPLINA = B.DISCIPLINA "
				+"                  AND T.TURMA = B.TURMA "
				+"                  AND T.ANO = B.ANO "
				+"                  AND T.SEMESTRE = B.SEMESTRE "
				+"                  AND PL.ANO = T.ANO "
				+"                  AND PL.PERIODO = T.SEMESTRE "
				+"                  AND (:mes is null OR (:mes is not null AND MONTH(A.DT_AULA) = :mes))"
				+"                  AND (:ano is null OR (:ano is not null AND YEAR(A.DT_AULA) = :ano))"
				+"                  AND (:dataInicio is null OR (:dataInicio is not null AND A.DT_AULA >= :dataInicio))"
				+"                  AND (:dataFim is null OR (:dataFim is not null AND A.DT_AULA <= :dataFim))"
				+"                  AND (:disciplina is null OR (:disciplina is not null AND A.disciplina = :disciplina))"
				+"                  AND (:turma is null OR (:turma is not null AND A.turma = :turma))"
				+"                  AND (B.NUM_FUNC = :codDocente OR B.NUM_FUNC_SUBST = :codDocente) ");
		if (historico) {
			consulta.append(" AND T.SIT_TURMA = 'Desativada' ");
		} else {
			consulta.append(" AND T.SIT_TURMA <> 'Desativada' ");
		}
		consulta.append("UNION SELECT DISTINCT  CONVERT(VARCHAR,A.DT_AULA,103) dataAula, A.DT_AULA as dataAulaDate, "
				+" A.TURMA as codTurma, A.DISCIPLINA as codDisciplina, "
				+" A.LISTA as codLista, B.HORA_INICIO as horaInicio, B.HORA_FIM as horaFim, "
				+" dep.DESCRICAO as descricao_dependencia, "
				+" A.ANO as ano, A.SEMESTRE as semestre, a.DT_BAIXA as dataBaixa, "
				+" A.TURNO as turno, D.NOME as nome, B.AGENDA as codAgenda, "
				+" PL.ID_REDUZIDA as idReduzida, "
				+" ISNULL(T.UNIDADE_RESPONSAVEL, ' ') as unidadeResponsavel "
				+"            FROM LY_LISTA_FREQ A "
				+"                 join LY_VALIDA_FREQUENCIA vf "
				+"                                             ON "
				+"                                               vf.lista = a.lista "
				+"                                               and vf.disciplina = a.disciplina "
				+"                                               and vf.turma = a.turma "
				+"                                               and vf.ano = a.ano "
				+"                                               and vf.semestre = a.semestre "
				+"                                               and vf.SESSAO_ID = :sessionID "
				+"                                               and vf.BLOQUEAR = 'N', "
				+"            LY_AGENDA B  "
				+"               LEFT JOIN LY_DEPENDENCIA dep ON dep.DEPENDENCIA = B.DEPENDENCIA AND dep.FACULDADE = B.FACULDADE, "
				+"            LY_DISCIPLINA D, LY_TURMA T, LY_PERIODO_LETIVO PL, "
				+"            ly_turmas_associadas tAss, ly_turmas_orientadores tOrient "
				+"            WHERE A.LISTA = B.LISTA "
				+"                  AND A.DISCIPLINA = D.DISCIPLINA "
				+"                  AND T.DISCIPLINA = B.DISCIPLINA "
				+"                  AND T.TURMA = B.TURMA "
				+"                  AND T.ANO = B.ANO "
				+"                  AND T.SEMESTRE = B.SEMESTRE "
				+"                  AND PL.ANO = T.ANO "
				+"                  AND PL.PERIODO = T.SEMESTRE "
				+"                  AND (:mes is null OR (:mes is not null AND MONTH(A.DT_AULA) = :mes))"
				+"                  AND (:ano is null OR (:ano is not null AND YEAR(A.DT_AULA) = :ano))"
				+"                  AND (:dataInicio is null OR (:dataInicio is not null AND A.DT_AULA >= :dataInicio))"
				+"                  AND (:dataFim is null OR (:dataFim is not null AND A.DT_AULA <= :dataFim))"
				+"                  AND (:disciplina is null OR (:disciplina is not null AND A.disciplina = :disciplina))"
				+"                  AND (:turma is null OR (:turma is not null AND A.turma = :turma))"
				+"                  AND tOrient.num_func = :codDocente "
				+"                  AND tAss.chave =  tOrient.chave "
				+"                  AND t.turma = tAss.turma_associada "
				+"                  AND t.curso = tAss.curso "
				+"                  AND t.turno = tAss.turno "
				+"                  AND t.curriculo = tAss.curriculo ");
		if (historico) {
			consulta.append(" AND T.SIT_TURMA = 'Desativada' ");
		} else {
			consulta.append(" AND T.SIT_TURMA <> 'Desativada' ");
		}

		// Positional ordering by dataAula (the dd/mm/yyyy text from style 103), then horaInicio,
		// then codDisciplina. Reordering the select list changes the sort.
		consulta.append(" ORDER BY 1, 5, 3 ");

		DataMap params = new DataMap();
		params.put("codDocente", codDocente); 
		params.put("ano", ano==null?null:ano.toString());
		params.put("mes", mes==null?null:mes.toString());
		params.put("dataInicio", dataInicio);
		params.put("dataFim", dataFim);
		params.put("sessionID",sessaoId);
		params.put("disciplina", disciplina);
		params.put("turma", turma);


		return repositorio.buscarSqlMap(consulta.toString(),params);
	}

    /**
     * Lists calendar aulas for lancamento de faltas only for coordinator.
     *
     * @param codDocente the professor code (required)
     * @param mes the month number (optional)
     * @param ano the year number (optional)
     * @param dataInicio the start date (optional)
     * @param dataFim the end date (optional)
     * @return list of DataMap with aulas per discipline/turma for the coordinator
     */
    @Override
    @Transactional
    public List<DataMap> listarAulasCalendarioLancamentoFaltasPorAulaDoCoordenador(Long codDocente,
                                                                                   Short mes,
                                                                                   Short ano,
                                                                                   Date dataInicio,
                                                                                   Date dataFim,
                                                                                   boolean historico,
                                                                                   String disciplina,
                                                                                   String turma) {

        // historico, disciplina and turma are not in the doc above. historico switches between
        // deactivated and other turmas, and disciplina and turma are optional exact-match filters
        // where null means no filter.
        Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");


        String sSQL = "";

        DataMap paramsRemove = new DataMap();
        // The database session id (SPID) keys every staging row, so callers on other connections
        // neither see nor delete each other's rows. It stays consistent only because
        // @Transactional keeps one connection for the delete, the inserts, the procedure call and
        // the final select. Outside a transaction, separate repository calls may run on different
        // pooled connections and get a different id.
        String sessaoId = databaseUtil.getCurrentSPID();

        paramsRemove.put("sessionID", sessaoId);

        //Limpa dados LY_VALIDA_FREQUENCIA para db_session atual
        repositorio.executaSQL(" DELETE FROM LY_VALIDA_FREQUENCIA WHERE SESSAO_ID = :sessionID ", paramsRemove);

        // Flushes before the staging rows are saved, so the cleanup for this session is already in
        // the database when they are written.
        repositorio.flush();

        // This is the staging query. Its rows only seed LY_VALIDA_FREQUENCIA, and the caller gets
        // the result of the later query instead. Unlike that query, this one drops cancelled
        // agenda entries (B.CANCELADA <> 'S') and does not check coordination dates. Staged rows
        // outside the coordination date window are therefore left out only at the end.
        StringBuilder consultaProvasSimplificada = new StringBuilder();


        consultaProvasSimplificada.append("SELECT DISTINCT  ");
        consultaProvasSimplificada.append(" A.DT_AULA as dataAulaDate, ");
        consultaProvasSimplificada.append(" A.TURMA as codTurma,");
        consultaProvasSimplificada.append(" A.DISCIPLINA as codDisciplina, ");
        consultaProvasSimplificada.append(" A.LISTA as codLista,");
        consultaProvasSimplificada.append(" B.HORA_INICIO as horaInicio,");
        consultaProvasSimplificada.append(" B.HORA_FIM as horaFim, ");
        consultaProvasSimplificada.append(" A.ANO as ano,");
        consultaProvasSimplificada.append(" A.SEMESTRE as semestre, ");
        consultaProvasSimplificada.append(" DT_BAIXA as dataBaixa, ");
        consultaProvasSimplificada.append(" B.AGENDA as codAgenda ");


        consultaProvasSimplificada.append("            FROM LY_LISTA_FREQ A, ");
        consultaProvasSimplificada.append("            LY_AGENDA B ");
        consultaProvasSimplificada.append("               LEFT JOIN LY_DEPENDENCIA dep ON dep.DEPENDENCIA = B.DEPENDENCIA AND dep.FACULDADE = B.FACULDADE, ");
        consultaProvasSimplificada.append("            LY_DISCIPLINA D, LY_TURMA T, LY_PERIODO_LETIVO PL, ");
        consultaProvasSimplificada.append("            ly_turmas_associadas tAss, ly_turmas_orientadores tOrient ");
        consultaProvasSimplificada.append("            WHERE A.LISTA = B.LISTA ");
        consultaProvasSimplificada.append("                  AND A.DISCIPLINA = D.DISCIPLINA ");
        consultaProvasSimplificada.append("                  AND T.DISCIPLINA = B.DISCIPLINA ");
        consultaProvasSimplificada.append("                  AND T.TURMA = B.TURMA ");
        consultaProvasSimplificada.append("                  AND T.ANO = B.ANO ");
        consultaProvasSimplificada.append("                  AND T.SEMESTRE = B.SEMESTRE ");
        consultaProvasSimplificada.append("                  AND PL.ANO = T.ANO ");
        consultaProvasSimplificada.append("                  AND PL.PERIODO = T.SEMESTRE ");
        // Each ":param is null OR ..." pair makes its filter optional, so a null argument switches
        // it off. The same six filters appear in all four SELECTs and must be changed together.
        consultaProvasSimplificada.append("                  AND (:mes is null OR (:mes is not null AND MONTH(A.DT_AULA) = :mes))  ");
        consultaProvasSimplificada.append("                  AND (:ano is null OR (:ano is not null AND YEAR(A.DT_AULA) = :ano))    ");
        consultaProvasSimplificada.append("                  AND (:dataInicio is null OR (:dataInicio is not null AND A.DT_AULA >= :dataInicio)) ");
        consultaProvasSimplificada.append("                  AND (:dataFim is null OR (:dataFim is not null AND A.DT_AULA <= :dataFim))  ");
        consultaProvasSimplificada.append("                  AND (:disciplina is null OR (:disciplina is not null AND A.disciplina = :disciplina))  ");
        consultaProvasSimplificada.append("                  AND (:turma is null OR (:turma is not null AND A.turma = :turma))  ");
        // In this branch the docente qualifies as an orientador: tOrient and tAss share a chave,
        // and the turma must match an associated turma on turma, curso, turno and curriculo.
        consultaProvasSimplificada.append("                  AND tOrient.num_func = :codDocente ");
        consultaProvasSimplificada.append("                  AND tAss.chave =  tOrient.chave ");
        consultaProvasSimplificada.append("                  AND t.turma = tAss.turma_associada ");
        consultaProvasSimplificada.append("                  AND t.curso = tAss.curso ");
        consultaProvasSimplificada.append("                  AND t.turno = tAss.turno ");
        consultaProvasSimplificada.append("                  AND t.curriculo = tAss.curriculo ");
        consultaProvasSimplificada.append("                  AND B.CANCELADA <> 'S' ");


        // With historico set, only turmas whose SIT_TURMA is 'Desativada' are returned; otherwise
        // every other situation is. Under standard null comparison, a turma with a null SIT_TURMA
        // matches neither case. The same choice is repeated in every branch.
        if (historico){
            consultaProvasSimplificada.append(" AND T.SIT_TURMA = 'Desativada' ");
        }else{
            consultaProvasSimplificada.append(" AND T.SIT_TURMA <> 'Desativada' ");
        }

        /*
        Union para somar a busca com caso do usuario ser coordenador da turma ou coordenador do curso
        ou
        coordenador da turma associada do curso
         */
        consultaProvasSimplificada.append(" UNION ");

        // In this branch the docente qualifies in one of three ways: as course coordinator
        // (ly_coordenacao), as turma coordinator for the course (ly_coord_turma, joined by curso
        // only), or as coordinator of this exact turma (ly_coord_turma_graduacao). UNION, not
        // UNION ALL, removes rows found by both branches. Both SELECT lists must keep the same
        // column count and order, because UNION matches columns by position.
        consultaProvasSimplificada.append(" SELECT DISTINCT A.dt_aula     AS dataAulaDate, ");
        consultaProvasSimplificada.append("    A.turma           AS codTurma, ");
        consultaProvasSimplificada.append("    A.disciplina      AS codDisciplina, ");
        consultaProvasSimplificada.append("    A.lista           AS codLista, ");
        consultaProvasSimplificada.append("    B.hora_inicio     AS horaInicio, ");
        consultaProvasSimplificada.append("    B.hora_fim        AS horaFim, ");
        consultaProvasSimplificada.append("    A.ano             AS ano, ");
        consultaProvasSimplificada.append("    A.semestre        AS semestre, ");
        consultaProvasSimplificada.append("    dt_baixa          AS dataBaixa, ");
        consultaProvasSimplificada.append("    B.agenda          AS codAgenda ");
        consultaProvasSimplificada.append(" FROM   ly_lista_freq A ");
        consultaProvasSimplificada.append("    INNER JOIN ly_agenda B ");
        consultaProvasSimplificada.append("            ON A.disciplina = B.disciplina ");
        consultaProvasSimplificada.append("              AND A.turma = B.turma ");
        consultaProvasSimplificada.append("              AND A.ano = B.ano ");
        consultaProvasSimplificada.append("              AND A.semestre = B.semestre ");
        consultaProvasSimplificada.append("              AND A.lista = B.lista ");
        consultaProvasSimplificada.append(" INNER JOIN ly_disciplina D ");
        consultaProvasSimplificada.append("        ON B.disciplina = D.disciplina ");
        consultaProvasSimplificada.append(" INNER JOIN ly_turma T ");
        consultaProvasSimplificada.append("        ON T.disciplina = B.disciplina ");
        consultaProvasSimplificada.append("             AND T.turma = B.turma ");
        consultaProvasSimplificada.append("             AND T.ano = B.ano ");
        consultaProvasSimplificada.append("             AND T.semestre = B.semestre ");
        consultaProvasSimplificada.append(" INNER JOIN ly_periodo_letivo PL ");
        consultaProvasSimplificada.append("         ON PL.ano = B.ano ");
        consultaProvasSimplificada.append("             AND PL.periodo = B.semestre ");
        consultaProvasSimplificada.append(" LEFT JOIN ly_dependencia dep ");
        consultaProvasSimplificada.append("            ON dep.dependencia = B.dependencia ");
        consultaProvasSimplificada.append("              AND dep.faculdade = B.faculdade ");
        // The three coordination tables are LEFT JOINed, so a match in any one of them is enough.
        // The OR on num_func in the WHERE keeps only rows where at least one matches this docente.
        // Several coordination rows for one course multiply the joined rows, and DISTINCT
        // collapses them.
        consultaProvasSimplificada.append(" LEFT JOIN ly_coordenacao CO ");
        consultaProvasSimplificada.append("        ON CO.curso = T.curso ");
        consultaProvasSimplificada.append(" LEFT JOIN ly_coord_turma ct ");
        consultaProvasSimplificada.append("        ON t.curso = ct.curso ");
        consultaProvasSimplificada.append(" LEFT JOIN ly_coord_turma_graduacao ctg ");
        consultaProvasSimplificada.append("        ON T.disciplina = ctg.disciplina ");
        consultaProvasSimplificada.append("            AND T.turma = ctg.turma ");
        consultaProvasSimplificada.append("            AND T.ano = ctg.ano ");
        consultaProvasSimplificada.append("            AND T.semestre = ctg.periodo ");
        consultaProvasSimplificada.append(" WHERE  ( :mes IS NULL ");
        consultaProvasSimplificada.append("         OR ( :mes IS NOT NULL ");
        consultaProvasSimplificada.append("              AND Month(A.dt_aula) = :mes ) ) ");
        consultaProvasSimplificada.append("    AND ( :ano IS NULL ");
        consultaProvasSimplificada.append("          OR ( :ano IS NOT NULL ");
        consultaProvasSimplificada.append("                 AND Year(A.dt_aula) = :ano ) ) ");
        consultaProvasSimplificada.append("    AND ( :dataInicio IS NULL ");
        consultaProvasSimplificada.append("         OR ( :dataInicio IS NOT NULL ");
        consultaProvasSimplificada.append("               AND A.dt_aula >= :dataInicio ) ) ");
        consultaProvasSimplificada.append("   AND ( :dataFim IS NULL ");
        consultaProvasSimplificada.append("          OR ( :dataFim IS NOT NULL ");
        consultaProvasSimplificada.append("               AND A.dt_aula <= :dataFim ) ) ");
        consultaProvasSimplificada.append("   AND ( :disciplina IS NULL ");
        consultaProvasSimplificada.append("          OR ( :disciplina IS NOT NULL ");
        consultaProvasSimplificada.append("               AND A.disciplina = :disciplina ) ) ");
        consultaProvasSimplificada.append("   AND ( :turma IS NULL ");
        consultaProvasSimplificada.append("          OR ( :turma IS NOT NULL ");
        consultaProvasSimplificada.append("              AND A.turma = :turma ) ) ");
        consultaProvasSimplificada.append("   AND ( ( CO.num_func = :codDocente ) ");
        consultaProvasSimplificada.append("          OR ( CT.num_func = :codDocente ) ");
        consultaProvasSimplificada.append("          OR ( CTG.num_func = :codDocente ) ) ");
        consultaProvasSimplificada.append(" AND B.cancelada <> 'S' ");

        if (historico){
            consultaProvasSimplificada.append(" AND T.SIT_TURMA = 'Desativada' ");
        }else{
            consultaProvasSimplificada.append(" AND T.SIT_TURMA <> 'Desativada' ");
        }

        DataMap paramsProvasSimplif = new DataMap();
        paramsProvasSimplif.put("codDocente", codDocente);
        // mes and ano are passed as text; for example, mes 3 becomes "3". SQL Server converts the
        // text when comparing it with the integer from MONTH() or YEAR(). A null stays null, so
        // that filter is skipped.
        paramsProvasSimplif.put("ano", ano == null ? null : ano.toString());
        paramsProvasSimplif.put("mes", mes == null ? null : mes.toString());
        paramsProvasSimplif.put("dataInicio", dataInicio);
        paramsProvasSimplif.put("dataFim", dataFim);
        paramsProvasSimplif.put("disciplina", disciplina);
        paramsProvasSimplif.put("turma", turma);


        List<DataMap> listaProvasAux = repositorio.buscarSqlMap(consultaProvasSimplificada.toString(), paramsProvasSimplif);

        // A null or empty result inserts nothing. The procedure still runs, and the final query,
        // which inner-joins the staging table, then returns an empty list.
        if(listaProvasAux != null && !listaProvasAux.isEmpty()) {
            for(DataMap mX : listaProvasAux) {
                Ly_valida_frequencia auxInsercao = new Ly_valida_frequencia();
                auxInsercao.setCodigo(null);
                auxInsercao.setSessao_id(sessaoId);
                auxInsercao.setDt_aula(mX.getDate("dataAulaDate"));
                auxInsercao.setTurma(mX.getString("codTurma"));
                auxInsercao.setDisciplina(mX.getString("codDisciplina"));
                auxInsercao.setLista(mX.getLong("codLista"));
                auxInsercao.setHora_inicio(mX.getDate("horaInicio"));
                auxInsercao.setHora_fim(mX.getDate("horaFim"));
                auxInsercao.setAno(mX.getShort("ano"));
                auxInsercao.setSemestre(mX.getByte("semestre"));
                auxInsercao.setDt_baixa(mX.getDate("dataBaixa"));
                auxInsercao.setAgenda(mX.getLong("codAgenda"));
                // Every staged row starts unblocked. Bloqueia_lanc_frequencia may change BLOQUEAR,
                // and only rows still marked 'N' reach the caller.
                auxInsercao.setBloquear("N");

                repositorio.save(auxInsercao);
            }
        }

        // The procedure receives only the session id, so the staged rows must already be written
        // to the database when it runs, not just pending in the repository.
        repositorio.flush();

        Bloqueia_lanc_frequencia.Params pars = new Bloqueia_lanc_frequencia.Params();
        pars.setP_sessao_id(sessaoId);

        Bloqueia_lanc_frequencia.execute(repositorio, pars);

        // This is the query whose result is returned. It has the same two branches as the staging
        // query, narrowed by an inner join to this session's staged rows that still have BLOQUEAR
        // 'N'. The join matches on lista, disciplina, turma, ano and semestre, not on agenda.
        StringBuilder consulta = new StringBuilder();

        consulta.append("SELECT DISTINCT  ");
        // Style 103 renders DT_AULA as dd/mm/yyyy text for display, while dataAulaDate keeps the
        // date value.
        consulta.append(" CONVERT(VARCHAR,A.DT_AULA,103) dataAula, ");
        consulta.append(" A.DT_AULA as dataAulaDate, ");
        consulta.append(" A.TURMA as codTurma,");
        consulta.append(" A.DISCIPLINA as codDisciplina, ");
        consulta.append(" A.LISTA as codLista,");
        consulta.append(" B.HORA_INICIO as horaInicio,");
        consulta.append(" B.HORA_FIM as horaFim,  ");
        consulta.append(" dep.DESCRICAO as descricao_dependencia, ");
        consulta.append(" A.ANO as ano,");
        consulta.append(" A.SEMESTRE as semestre, "); 
        consulta.append(" a.DT_BAIXA as dataBaixa, ");
        consulta.append(" A.TURNO as turno, ");
        consulta.append(" D.NOME as nome, ");
        consulta.append(" B.AGENDA as codAgenda, ");
        consulta.append(" PL.ID_REDUZIDA as idReduzida, ");
        // Returns a single space when the turma has no responsible unit, so this column is never
        // null.
        consulta.append(" ISNULL(T.UNIDADE_RESPONSAVEL, ' ') as unidadeResponsavel ");

        consulta.append("            FROM LY_LISTA_FREQ A ");
        consulta.append("                 join LY_VALIDA_FREQUENCIA vf ");
        consulta.append("                                             ON ");
        consulta.append("                                               vf.lista = a.lista");
        consulta.append("                                               and vf.disciplina = a.disciplina");
        consulta.append("                                               and vf.turma = a.turma");
        consulta.append("                                               and vf.ano = a.ano");
        consulta.append("                                               and vf.semestre = a.semestre");
        consulta.append("                                               and vf.SESSAO_ID = :sessionID");
        consulta.append("                                               and vf.BLOQUEAR = 'N',");


        consulta.append("            LY_AGENDA B ");
        consulta.append("               LEFT JOIN LY_DEPENDENCIA dep ON dep.DEPENDENCIA = B.DEPENDENCIA AND dep.FACULDADE = B.FACULDADE, ");
        consulta.append("            LY_DISCIPLINA D, LY_TURMA T, LY_PERIODO_LETIVO PL, ");
        consulta.append("            ly_turmas_associadas tAss, ly_turmas_orientadores tOrient ");
        consulta.append("            WHERE A.LISTA = B.LISTA ");
        consulta.append("                  AND A.DISCIPLINA = D.DISCIPLINA ");
        consulta.append("                  AND T.DISCIPLINA = B.DISCIPLINA ");
        consulta.append("                  AND T.TURMA = B.TURMA ");
        consulta.append("                  AND T.ANO = B.ANO ");
        consulta.append("                  AND T.SEMESTRE = B.SEMESTRE ");
        consulta.append("                  AND PL.ANO = T.ANO ");
        consulta.append("                  AND PL.PERIODO = T.SEMESTRE ");
        consulta.append("                  AND (:mes is null OR (:mes is not null AND MONTH(A.DT_AULA) = :mes))  ");
        consulta.append("                  AND (:ano is null OR (:ano is not null AND YEAR(A.DT_AULA) = :ano))    ");
        consulta.append("                  AND (:dataInicio is null OR (:dataInicio is not null AND A.DT_AULA >= :dataInicio)) ");
        consulta.append("                  AND (:dataFim is null OR (:dataFim is not null AND A.DT_AULA <= :dataFim))  ");
        consulta.append("                  AND (:disciplina is null OR (:disciplina is not null AND A.disciplina = :disciplina))  ");
        consulta.append("                  AND (:turma is null OR (:turma is not null AND A.turma = :turma))  ");
        consulta.append("                  AND tOrient.num_func = :codDocente ");
        consulta.append("                  AND tAss.chave =  tOrient.chave ");
        consulta.append("                  AND t.turma = tAss.turma_associada ");
        consulta.append("                  AND t.curso = tAss.curso ");
        consulta.append("                  AND t.turno = tAss.turno ");
        consulta.append("                  AND t.curriculo = tAss.curriculo ");

        if (historico){
            consulta.append(" AND T.SIT_TURMA = 'Desativada' ");
        }else{
            consulta.append(" AND T.SIT_TURMA <> 'Desativada' ");
        }

        /*
        Union para somar a busca com caso do usuario ser coordenador da turma ou coordenador do curso
        ou
        coordenador da turma associada do curso
         */
        consulta.append(" UNION ");

        consulta.append(" SELECT DISTINCT CONVERT(VARCHAR, A.dt_aula, 103)   dataAula, ");
        consulta.append("    A.dt_aula                          AS         dataAulaDate, ");
        consulta.append("    A.turma                            AS         codTurma, ");
        consulta.append("    A.disciplina                       AS         codDisciplina, ");
        consulta.append("    A.lista                            AS         codLista, ");
        consulta.append("    B.hora_inicio                      AS         horaInicio, ");
        consulta.append("    B.hora_fim                         AS         horaFim, ");
        consulta.append("    dep.descricao                      AS         descricao_dependencia, ");
        consulta.append("    A.ano                              AS         ano, ");
        consulta.append("    A.semestre                         AS         semestre, ");
        consulta.append("    a.dt_baixa                         AS         dataBaixa, ");
        consulta.append("    A.turno                            AS         turno, ");
        consulta.append("    D.nome                             AS         nome, ");
        consulta.append("    B.agenda                           AS         codAgenda, ");
        consulta.append("    PL.id_reduzida                     AS         idReduzida, ");
        consulta.append("    Isnull(T.unidade_responsavel, ' ') AS         unidadeResponsavel ");
        consulta.append(" FROM   ly_lista_freq A ");
        consulta.append("    INNER JOIN ly_agenda B ");
        consulta.append("        ON A.disciplina = B.disciplina ");
        consulta.append("           AND A.turma = B.turma ");
        consulta.append("           AND A.ano = B.ano ");
        consulta.append("           AND A.semestre = B.semestre ");
        consulta.append("           AND A.lista = B.lista ");
        consulta.append("    JOIN ly_valida_frequencia vf ");
        consulta.append("        ON vf.lista = a.lista ");
        consulta.append("           AND vf.disciplina = a.disciplina ");
        consulta.append("           AND vf.turma = a.turma ");
        consulta.append("           AND vf.ano = a.ano ");
        consulta.append("           AND vf.semestre = a.semestre ");
        consulta.append("           AND vf.sessao_id = :sessionID ");
        consulta.append("           AND vf.bloquear = 'N' ");
        consulta.append("  INNER JOIN ly_disciplina D ");
        consulta.append("        ON B.disciplina = D.disciplina ");
        consulta.append("  INNER JOIN ly_turma T ");
        consulta.append("        ON T.disciplina = B.disciplina ");
        consulta.append("           AND T.turma = B.turma ");
        consulta.append("           AND T.ano = B.ano ");
        consulta.append("           AND T.semestre = B.semestre ");
        consulta.append("  INNER JOIN ly_periodo_letivo PL");
        consulta.append("        ON PL.ano = B.ano ");
        consulta.append("            AND PL.periodo = B.semestre  ");
        consulta.append("  LEFT JOIN ly_dependencia dep ");
        consulta.append("         ON dep.dependencia = B.dependencia ");
        consulta.append("           AND dep.faculdade = B.faculdade ");
        consulta.append("  LEFT JOIN ly_coordenacao CO ");
        consulta.append("         ON CO.curso = T.curso ");
        consulta.append("  LEFT JOIN ly_coord_turma ct ");
        consulta.append("         ON t.curso = ct.curso  ");
        consulta.append("  LEFT JOIN ly_coord_turma_graduacao ctg  ");
        consulta.append("          ON T.disciplina = ctg.disciplina ");
        consulta.append("            AND T.turma = ctg.turma ");
        consulta.append("            AND T.ano = ctg.ano ");
        consulta.append("            AND T.semestre = ctg.periodo ");
        consulta.append(" WHERE  ( :mes IS NULL ");
        consulta.append("        OR ( :mes IS NOT NULL ");
        consulta.append("            AND Month(A.dt_aula) = :mes ) ) ");
        consulta.append("   AND ( :ano IS NULL ");
        consulta.append("         OR ( :ano IS NOT NULL ");
        consulta.append("            AND Year(A.dt_aula) = :ano ) ) ");
        consulta.append("   AND ( :dataInicio IS NULL ");
        consulta.append("         OR ( :dataInicio IS NOT NULL ");
        consulta.append("           AND A.dt_aula >= :dataInicio ) ) ");
        consulta.append("   AND ( :dataFim IS NULL ");
        consulta.append("         OR ( :dataFim IS NOT NULL ");
        consulta.append("            AND A.dt_aula <= :dataFim ) ) ");
        consulta.append("   AND ( :disciplina IS NULL ");
        consulta.append("         OR ( :disciplina IS NOT NULL ");
        consulta.append("            AND A.disciplina = :disciplina ) ) ");
        consulta.append("   AND ( :turma IS NULL ");
        consulta.append("         OR ( :turma IS NOT NULL ");
        consulta.append("           AND A.turma = :turma ) ) ");
        consulta.append("   AND ( ( CO.num_func = :codDocente ) ");
        consulta.append("        OR ( CT.num_func = :codDocente ) ");
        consulta.append("        OR ( CTG.num_func = :codDocente ) ) ");
        // This is the coordination date window. A null DT_INI or DT_FIM counts as open, because
        // ISNULL replaces it with the current time. ly_coord_turma has no date check, and only
        // this final query applies the window.
        consulta.append("   AND (CURRENT_TIMESTAMP BETWEEN Isnull(CTG.DT_INI, CURRENT_TIMESTAMP) AND Isnull(CTG.DT_FIM, CURRENT_TIMESTAMP) ");
        consulta.append("        OR CURRENT_TIMESTAMP BETWEEN Isnull(CO.DT_INI, CURRENT_TIMESTAMP) AND Isnull(CO.DT_FIM, CURRENT_TIMESTAMP)) ");

        if (historico){
            consulta.append(" AND T.SIT_TURMA = 'Desativada' ");
        }else{
            consulta.append(" AND T.SIT_TURMA <> 'Desativada' ");
        }

        // These ordinals refer to the whole UNION: 1 = dataAula, 5 = codLista, 3 = codTurma.
        // Column 1 is the dd/mm/yyyy text, so it sorts as a string, day first. Adding or
        // reordering select columns shifts these positions.
        consulta.append(" ORDER BY 1, 5, 3 ");

        DataMap params = new DataMap();
        params.put("codDocente", codDocente);
        params.put("ano", ano == null ? null : ano.toString());
        params.put("mes", mes == null ? null : mes.toString());
        params.put("dataInicio", dataInicio);
        params.put("dataFim", dataFim);
        // sessionID appears only in the final query, which ties the result to the rows staged
        // above.
        params.put("sessionID", sessaoId);
        params.put("disciplina", disciplina);
        params.put("turma", turma);

        return repositorio.buscarSqlMap(consulta.toString(), params);
    }


    /*
     * Verifica se a aula possui diario eletronico.
     */
    @Override
    public boolean verificaSeAulaPossuiDiarioEletronico(String codDisciplina,
                                                        String codTurma,
                                                        Short ano,
                                                        Byte semestre,
                                                        Long codAgenda) {

        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(codAgenda, "Código da Agenda");

        // All five keys are required, so the check targets a single agenda entry of the turma. The
        // method returns true when at least one LY_DIARIO_ELETRONICO row exists for it.
        StringBuilder consulta = new StringBuilder();
        consulta.append("select 1 from LY_DIARIO_ELETRONICO ");
        consulta.append("  where disciplina = :codDisciplina ");
        consulta.append("  and TURMA = :codTurma ");
        consulta.append("  and ANO = :ano ");
        consulta.append("  and SEMESTRE = :semestre ");
        consulta.append("  and AGENDA = :codAgenda ");

        DataMap params = new DataMap();
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("codAgenda", codAgenda);

        return repositorio.existeRegistroSql(consulta.toString(), params);
    }

    /*
     * Verifica se possui disciplina e turmas que ja lancaram falta diaria no mesmo dia.
     */
    @Override
    public List<DataMap> listarDisciplinaFaltasDiariasMesmoDia(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista) {

        Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");

        // Finds other frequency lists held on the same class day, in disciplines flagged
        // FALTA_DIARIA 'S' and taught by this docente, that share at least one enrolled student
        // with the given disciplina, turma, ano and semestre. LISTA <> :codLista keeps the given
        // list out of the result.
        StringBuilder consulta = new StringBuilder();
        consulta.append("SELECT DISTINCT ");
        consulta.append("	LY_COMP_IMAGEM.DISCIPLINA as codDisciplina, LY_DISCIPLINA.NOME as nomeDisciplina, ");
        consulta.append("	LY_COMP_IMAGEM.TURMA as codTurma, LY_LISTA_FREQ.LISTA as codLista, ");
        consulta.append("	LY_LISTA_FREQ.IMAGEM as imagem, LY_LISTA_FREQ.DIA_SEMANA as diaSemana, ");
        consulta.append("	LY_LISTA_FREQ.AULA as aula ");
        consulta.append("FROM ");
        consulta.append("	LY_ALUNO, LY_IMAGEM, LY_LISTA_FREQ, LY_COMP_IMAGEM, ");
        consulta.append("	LY_DISCIPLINA, LY_TURMA ");
        consulta.append("WHERE LY_COMP_IMAGEM.ALUNO = LY_ALUNO.ALUNO ");
        consulta.append("AND LY_DISCIPLINA.DISCIPLINA = LY_IMAGEM.DISCIPLINA ");
        consulta.append("AND LY_IMAGEM.DISCIPLINA = LY_COMP_IMAGEM.DISCIPLINA ");
        consulta.append("AND LY_IMAGEM.TURMA = LY_COMP_IMAGEM.TURMA ");
        consulta.append("AND LY_IMAGEM.ANO = LY_COMP_IMAGEM.ANO ");
        consulta.append("AND LY_IMAGEM.SEMESTRE = LY_COMP_IMAGEM.SEMESTRE ");
        consulta.append("AND LY_IMAGEM.IMAGEM = LY_COMP_IMAGEM.IMAGEM ");
        consulta.append("AND LY_IMAGEM.DISCIPLINA = LY_LISTA_FREQ.DISCIPLINA ");
        consulta.append("AND LY_IMAGEM.TURMA = LY_LISTA_FREQ.TURMA ");
        consulta.append("AND LY_IMAGEM.ANO = LY_LISTA_FREQ.ANO ");
        consulta.append("AND LY_IMAGEM.SEMESTRE = LY_LISTA_FREQ.SEMESTRE ");
        consulta.append("AND LY_IMAGEM.IMAGEM = LY_LISTA_FREQ.IMAGEM ");
        consulta.append("AND LY_IMAGEM.DISCIPLINA = LY_TURMA.DISCIPLINA ");
        consulta.append("AND LY_IMAGEM.TURMA = LY_TURMA.TURMA ");
        consulta.append("AND LY_IMAGEM.ANO = LY_TURMA.ANO ");
        consulta.append("AND LY_IMAGEM.SEMESTRE = LY_TURMA.SEMESTRE ");
        consulta.append("AND LY_DISCIPLINA.FALTA_DIARIA = 'S' ");
        consulta.append("AND LY_LISTA_FREQ.LISTA <> :codLista ");
        // The subquery must yield a single DT_AULA. If the given list does not exist, the
        // comparison with NULL matches nothing and the result is empty. If it matches more than
        // one row, SQL Server raises an error.
        consulta.append("AND LY_LISTA_FREQ.DT_AULA = (SELECT DT_AULA ");
        consulta.append("								FROM LY_LISTA_FREQ ");
        consulta.append("								WHERE DISCIPLINA = :codDisciplina ");
        consulta.append("								AND TURMA = :codTurma ");
        consulta.append("								AND ANO = :ano ");
        consulta.append("								AND SEMESTRE = :semestre ");
        consulta.append("								AND LISTA =  :codLista) ");
        // The docente qualifies either as the turma's NUM_FUNC or through any LY_AULA_DOCENTE row
        // for the same turma, ano and semestre.
        consulta.append("AND (LY_TURMA.NUM_FUNC = :codDocente ");
        consulta.append("		OR EXISTS (SELECT 1 ");
        consulta.append("						FROM LY_AULA_DOCENTE ");
        consulta.append("						WHERE LY_AULA_DOCENTE.DISCIPLINA = LY_TURMA.DISCIPLINA ");
        consulta.append("						AND LY_AULA_DOCENTE.TURMA = LY_TURMA.TURMA ");
        consulta.append("						AND LY_AULA_DOCENTE.ANO = LY_TURMA.ANO ");
        consulta.append("						AND LY_AULA_DOCENTE.SEMESTRE = LY_TURMA.SEMESTRE ");
        consulta.append("						AND LY_AULA_DOCENTE.NUM_FUNC = :codDocente)) ");
        // Only students enrolled in the given disciplina and turma count. Without this check, any
        // list on the same day with daily absences would match.
        consulta.append("AND EXISTS (SELECT 1 ");
        consulta.append("				FROM LY_MATRICULA ");
        consulta.append("				WHERE LY_MATRICULA.ALUNO = LY_COMP_IMAGEM.ALUNO ");
        consulta.append("				AND DISCIPLINA = :codDisciplina ");
        consulta.append("				AND TURMA = :codTurma ");
        consulta.append("				AND ANO = :ano ");
        consulta.append("				AND SEMESTRE = :semestre) ");
        // Drops lists that have an agenda entry which another entry references as its REPOSICAO.
        consulta.append("AND NOT EXISTS (SELECT 1 ");
        consulta.append("					FROM LY_AGENDA AG  ");
        consulta.append("					INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) ");
        consulta.append("												AND AG.LISTA = LY_LISTA_FREQ.LISTA) ");

        DataMap params = new DataMap();
        params.put("codLista", codLista);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("codDocente", codDocente);

        return repositorio.buscarSqlMap(consulta.toString(), params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long obterCodAgendaPorListaFrequencia(final Long codLista) {
        // All lookups reject missing keys before querying. The label passed is the field name used
        // in the validation message.
        Validacoes.validarCampoObrigatorio(codLista, "C\u00f3digo da Lista da Frequ\u00eancia");

        StringBuilder consulta = new StringBuilder("select agenda from ly_agenda where lista = :codLista");

        DataMap params = new DataMap();
        params.put("codLista", codLista);
        // Only the first row is used. The query has no ORDER BY, so if several agenda rows share
        // the list, which one is returned depends on the database.
        List<DataMap> resultado = repositorio.buscarSql(consulta.toString(), params);

        if (resultado != null && !resultado.isEmpty()) {
            BigDecimal codAgenda = resultado.get(0).getBigDecimal("agenda");
            if (codAgenda != null) {
                // longValue drops any fractional part. It also keeps only the low 64 bits of a
                // value beyond the long range.
                return codAgenda.longValue();
            }
        }

        // Null means no agenda row for the list, or a row whose agenda column is null.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date obterDataBaixaLancamentoPorAula(final String codDisciplina, final String codTurma, final Short ano,
            final Byte semestre, final Date dataAula) {
        Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(dataAula, "Data da Aula");

        // The alias dataBaixa must match the key read from the row map below.
        StringBuilder consulta = new StringBuilder("select DT_BAIXA as dataBaixa ")
                .append("\tfrom LY_LISTA_FREQ ")
                .append("\twhere DISCIPLINA = :codDisciplina ")
                .append("\tand turma = :codTurma ")
                .append("\tand ANO = :ano ")
                .append("\tand SEMESTRE = :semestre ")
                .append("\tand DT_AULA = :dataAula ");

        DataMap params = new DataMap();
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("dataAula", dataAula);
        List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), params);

        // Only the first matching list is used. Null is returned when there is no row or when the
        // row map is empty, which includes a null DT_BAIXA.
        if (resultado != null && !resultado.isEmpty()) {
            DataMap mapDataBaixa = resultado.get(0);
            if (mapDataBaixa != null && !mapDataBaixa.isEmpty()) {
                return mapDataBaixa.getDate("dataBaixa");
            }
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataMap> listarMesesAgenda(final String codDisciplina, final String codTurma, final Short ano,
            final Byte semestre) {
        // Every key is required, so the agenda query always filters on all four columns.
        Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");

        // The label is month/year with no zero padding. March 2024 gives "3/2024" and December
        // 2024 gives "12/2024". varchar(2) and varchar(4) hold a month from 1 to 12 and a
        // four-digit year. DISTINCT leaves one row per calendar month that has agenda entries.
        StringBuilder consulta = new StringBuilder("select distinct convert(varchar(2),month(data)) + '/' + ")
                .append("convert(varchar(4),year(data)) as mes, ")
                .append("month(data) as mesData, ")
                .append("year(data) as anoData from ly_agenda ")
                .append("        where ano = :ano ")
                .append("\t\t and semestre = :semestre ")
                .append("\t\t and disciplina = :codDisciplina ")
                .append("\t\t and turma = :codTurma ")
                .append("\t\t Order by anoData, mesData asc ");

        DataMap params = new DataMap();
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);

        // The result is returned as the repository gives it, without a null or empty check.
        return repositorio.buscarSql(consulta.toString(), params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean verificarExisteListaFrequencia(final Long lista, final String disciplina, final String turma,
            final Short ano, final Byte semestre) {
        // Nothing here is validated. A null argument is bound as null, and "= null" never matches
        // in SQL, so the result is false rather than an error. The result itself is never null.
        Boolean existeListaFrequencia = false;

        DataMap parametros = new DataMap();
        parametros.put("lista", lista);
        parametros.put("disciplina", disciplina);
        parametros.put("turma", turma);
        parametros.put("ano", ano);
        parametros.put("semestre", semestre);

        String consultaSQL = " SELECT 1 AS existe "
                + " FROM LY_LISTA_FREQ "
                + " WHERE DISCIPLINA = :disciplina "
                + "   AND TURMA = :turma "
                + "   AND ANO = :ano "
                + "   AND SEMESTRE = :semestre "
                + "   AND LISTA = :lista ";
        DataMap listaFrequencia = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);

        if (listaFrequencia != null && !listaFrequencia.isEmpty()) {
            existeListaFrequencia = true;
        }

        return existeListaFrequencia;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataMap> listarListasFrequencia(final String codDisciplina, final Short ano, final Byte periodo,
            final String codTurma, final Long lista, final String codTurno, final String codUnidadeFisica,
            final String codUnidadeResponsavel, final String codCurso, final Long numFunc,
            final Date dtInicio, final Date dtFim,
            final Boolean ehReposicao, final Boolean temBaixa) {

        // The LEFT JOIN keeps lists that have no matching LY_HOR_AULA row, and their class start
        // and end times come back null. DISTINCT collapses repeats when several hour rows match.
        StringBuilder consulta = new StringBuilder("SELECT DISTINCT ")
                .append("lf.DISCIPLINA as disciplina, ")
                .append("lf.TURMA as turma, ")
                .append("lf.ANO as ano, ")
                .append("lf.SEMESTRE as semestre, ")
                .append("lf.LISTA as lista, ")
                .append("lf.IMAGEM as imagem, ")
                .append("lf.TURNO as turno, ")
                .append("lf.FACULDADE as faculdade, ")
                .append("lf.DIA_SEMANA as dia_semana, ")
                .append("lf.AULA as aula, ")
                .append("ha.HORAINI_AULA as horaini_aula, ")
                .append("ha.HORAFIM_AULA as horafim_aula, ")
                .append("lf.DT_AULA as dt_aula, ")
                .append("lf.QTD_ALUNOS as qtd_alunos, ")
                .append("lf.REPOSICAO as reposicao, ")
                .append("lf.DT_BAIXA as dt_baixa ")
                .append("FROM LY_LISTA_FREQ lf ")
                .append("LEFT JOIN LY_HOR_AULA ha ON ha.TURNO = lf.TURNO AND ha.FACULDADE = lf.FACULDADE ")
                .append("AND ha.DIA_SEMANA = lf.DIA_SEMANA AND ha.AULA = lf.AULA ")
                .append("AND ha.DISCIPLINA = lf.DISCIPLINA AND ha.TURMA = lf.TURMA ")
                .append("AND ha.ANO = lf.ANO AND ha.SEMESTRE = lf.SEMESTRE ");

        // This all-null check must list every filter parameter. If a filter is added below but
        // left out here, a call with only that filter appends "WHERE " with nothing after it and
        // the SQL is invalid.
        if (codDisciplina == null && ano == null && periodo == null && codTurma == null && lista == null
                && codTurno == null && codUnidadeFisica == null && codUnidadeResponsavel == null
                && codCurso == null && numFunc == null && dtInicio == null && dtFim == null
                && ehReposicao == null && temBaixa == null) {
            return repositorio.buscarSqlMap(consulta.toString());
        }

        Map<String, Object> pars = new HashMap<>();
        boolean maisDeUmParametro = false;
        // From here on at least one filter is non-null, so WHERE is always followed by a
        // condition. The flag records that a condition was already written, so each later one is
        // prefixed with AND. Every fragment ends with a space so the next one concatenates
        // cleanly.
        consulta.append("WHERE ");

        if (codDisciplina != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.DISCIPLINA = :codDisciplina ");
            pars.put("codDisciplina", codDisciplina);
            maisDeUmParametro = true;
        }

        if (ano != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.ANO = :ano ");
            pars.put("ano", ano);
            maisDeUmParametro = true;
        }

        if (periodo != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            // periodo is compared against the SEMESTRE column.
            consulta.append("lf.SEMESTRE = :periodo ");
            pars.put("periodo", periodo);
            maisDeUmParametro = true;
        }

        if (codTurma != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.TURMA = :codTurma ");
            pars.put("codTurma", codTurma);
            maisDeUmParametro = true;
        }

        if (lista != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.LISTA = :lista ");
            pars.put("lista", lista);
            maisDeUmParametro = true;
        }

        if (codTurno != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.TURNO = :codTurno ");
            pars.put("codTurno", codTurno);
            maisDeUmParametro = true;
        }

        if (codUnidadeFisica != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            // codUnidadeFisica is compared against the FACULDADE column.
            consulta.append("lf.FACULDADE = :codUnidadeFisica ");
            pars.put("codUnidadeFisica", codUnidadeFisica);
            maisDeUmParametro = true;
        }

        if (codUnidadeResponsavel != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            // EXISTS filters the list rows without joining LY_TURMA, so several matching turma
            // rows cannot multiply the results. This subquery and the CURSO one each have their
            // own alias t.
            consulta.append("EXISTS (SELECT 1 FROM LY_TURMA t ")
                    .append("WHERE t.DISCIPLINA = lf.DISCIPLINA AND t.TURMA = lf.TURMA ")
                    .append("AND t.ANO = lf.ANO AND t.SEMESTRE = lf.SEMESTRE ")
                    .append("AND t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel) ");
            pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
            maisDeUmParametro = true;
        }

        if (codCurso != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("EXISTS (SELECT 1 FROM LY_TURMA t ")
                    .append("WHERE t.DISCIPLINA = lf.DISCIPLINA AND t.TURMA = lf.TURMA ")
                    .append("AND t.ANO = lf.ANO AND t.SEMESTRE = lf.SEMESTRE ")
                    .append("AND t.CURSO = :codCurso) ");
            pars.put("codCurso", codCurso);
            maisDeUmParametro = true;
        }

        if (numFunc != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            // Only lists with an agenda entry for the given employee on the same list number pass
            // this filter.
            consulta.append("EXISTS (SELECT 1 FROM LY_AGENDA a ")
                    .append("WHERE a.DISCIPLINA = lf.DISCIPLINA AND a.TURMA = lf.TURMA ")
                    .append("AND a.ANO = lf.ANO AND a.SEMESTRE = lf.SEMESTRE ")
                    .append("AND a.LISTA = lf.LISTA AND a.NUM_FUNC = :numFunc) ");
            pars.put("numFunc", numFunc);
            maisDeUmParametro = true;
        }

        if (dtInicio != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            // Bounds are inclusive. A list with a null DT_AULA passes both date filters, so
            // undated lists are always kept when a period is given.
            consulta.append("(lf.DT_AULA is null OR lf.DT_AULA >= :dtInicio) ");
            pars.put("dtInicio", dtInicio);
            maisDeUmParametro = true;
        }

        if (dtFim != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("(lf.DT_AULA is null OR lf.DT_AULA <= :dtFim) ");
            pars.put("dtFim", dtFim);
            maisDeUmParametro = true;
        }

        // The boolean filters bind no parameter. pars can therefore be empty while the WHERE
        // clause is still complete.
        if (ehReposicao != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            // True matches only 'S'. False matches 'N' or null. Any other stored value matches
            // neither branch.
            if (ehReposicao) {
                consulta.append("lf.REPOSICAO = 'S' ");
            } else {
                consulta.append("(lf.REPOSICAO is null OR lf.REPOSICAO = 'N') ");
            }
            maisDeUmParametro = true;
        }

        if (temBaixa != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            if (temBaixa) {
                consulta.append("lf.DT_BAIXA is not null ");
            } else {
                consulta.append("lf.DT_BAIXA is null ");
            }
            maisDeUmParametro = true;
        }

        return repositorio.buscarSqlMap(consulta.toString(), pars);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataMap> listarAlunosListasFrequencia(final String codDisciplina, final Short ano,
            final Byte periodo, final String codTurma, final Long lista, final String codTurno,
            final String codUnidadeFisica, final String codUnidadeResponsavel, final String codCurso,
            final Long numFunc, final Date dtInicio, final Date dtFim,
            final Boolean ehReposicao, final Boolean temBaixa) {

        // Each student in the list's image gives one row. A list with no image entries still
        // appears once, with null student columns. LY_COMP_LISTA is joined on ci.ALUNO, so the
        // occurrence and observation columns are filled only for students found in the image.
        StringBuilder consulta = new StringBuilder("SELECT DISTINCT ")
                .append("lf.DISCIPLINA as disciplina, ")
                .append("lf.TURMA as turma, ")
                .append("lf.ANO as ano, ")
                .append("lf.SEMESTRE as semestre, ")
                .append("lf.LISTA as lista, ")
                .append("lf.IMAGEM as imagem, ")
                .append("ci.ALUNO as aluno, ")
                .append("a.NOME_COMPL as nome_compl_aluno, ")
                .append("ci.ORDEM as ordem, ")
                .append("cl.OCORRENCIA as ocorrencia, ")
                .append("cl.OBSERVACAO as observacao ")
                .append("FROM LY_LISTA_FREQ lf ")
                .append("LEFT JOIN LY_COMP_IMAGEM ci ON ci.IMAGEM = lf.IMAGEM ")
                .append("AND ci.DISCIPLINA = lf.DISCIPLINA AND ci.TURMA = lf.TURMA ")
                .append("AND ci.ANO = lf.ANO AND ci.SEMESTRE = lf.SEMESTRE ")
                .append("LEFT JOIN LY_COMP_LISTA cl ON cl.LISTA = lf.LISTA ")
                .append("AND cl.DISCIPLINA = lf.DISCIPLINA AND cl.TURMA = lf.TURMA ")
                .append("AND cl.ANO = lf.ANO AND cl.SEMESTRE = lf.SEMESTRE ")
                .append("AND cl.ALUNO = ci.ALUNO ")
                .append("LEFT JOIN LY_ALUNO a ON a.ALUNO = ci.ALUNO ");

        // This all-null check must list every filter parameter. If a filter is added below but
        // left out here, a call with only that filter appends "WHERE " with nothing after it and
        // the SQL is invalid.
        if (codDisciplina == null && ano == null && periodo == null && codTurma == null && lista == null
                && codTurno == null && codUnidadeFisica == null && codUnidadeResponsavel == null
                && codCurso == null && numFunc == null && dtInicio == null && dtFim == null
                && ehReposicao == null && temBaixa == null) {
            return repositorio.buscarSqlMap(consulta.toString());
        }

        Map<String, Object> pars = new HashMap<>();
        boolean maisDeUmParametro = false;
        consulta.append("WHERE ");

        if (codDisciplina != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.DISCIPLINA = :codDisciplina ");
            pars.put("codDisciplina", codDisciplina);
            maisDeUmParametro = true;
        }

        if (ano != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.ANO = :ano ");
            pars.put("ano", ano);
            maisDeUmParametro = true;
        }

        if (periodo != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.SEMESTRE = :periodo ");
            pars.put("periodo", periodo);
            maisDeUmParametro = true;
        }

        if (codTurma != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.TURMA = :codTurma ");
            pars.put("codTurma", codTurma);
            maisDeUmParametro = true;
        }

        if (lista != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.LISTA = :lista ");
            pars.put("lista", lista);
            maisDeUmParametro = true;
        }

        if (codTurno != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.TURNO = :codTurno ");
            pars.put("codTurno", codTurno);
            maisDeUmParametro = true;
        }

        if (codUnidadeFisica != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.FACULDADE = :codUnidadeFisica ");
            pars.put("codUnidadeFisica", codUnidadeFisica);
            maisDeUmParametro = true;
        }

        if (codUnidadeResponsavel != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("EXISTS (SELECT 1 FROM LY_TURMA t ")
                    .append("WHERE t.DISCIPLINA = lf.DISCIPLINA AND t.TURMA = lf.TURMA ")
                    .append("AND t.ANO = lf.ANO AND t.SEMESTRE = lf.SEMESTRE ")
                    .append("AND t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel) ");
            pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
            maisDeUmParametro = true;
        }

        if (codCurso != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("EXISTS (SELECT 1 FROM LY_TURMA t ")
                    .append("WHERE t.DISCIPLINA = lf.DISCIPLINA AND t.TURMA = lf.TURMA ")
                    .append("AND t.ANO = lf.ANO AND t.SEMESTRE = lf.SEMESTRE ")
                    .append("AND t.CURSO = :codCurso) ");
            pars.put("codCurso", codCurso);
            maisDeUmParametro = true;
        }

        if (numFunc != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            // Inside this subquery the alias a means LY_AGENDA and shadows the outer
            // LY_AGENDA-unrelated alias a on LY_ALUNO. Renaming either alias must keep the
            // NUM_FUNC and LISTA columns pointing at the agenda table.
            consulta.append("EXISTS (SELECT 1 FROM LY_AGENDA a ")
                    .append("WHERE a.DISCIPLINA = lf.DISCIPLINA AND a.TURMA = lf.TURMA ")
                    .append("AND a.ANO = lf.ANO AND a.SEMESTRE = lf.SEMESTRE ")
                    .append("AND a.LISTA = lf.LISTA AND a.NUM_FUNC = :numFunc) ");
            pars.put("numFunc", numFunc);
            maisDeUmParametro = true;
        }

        if (dtInicio != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("(lf.DT_AULA is null OR lf.DT_AULA >= :dtInicio) ");
            pars.put("dtInicio", dtInicio);
            maisDeUmParametro = true;
        }

        if (dtFim != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("(lf.DT_AULA is null OR lf.DT_AULA <= :dtFim) ");
            pars.put("dtFim", dtFim);
            maisDeUmParametro = true;
        }

        if (ehReposicao != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            if (ehReposicao) {
                consulta.append("lf.REPOSICAO = 'S' ");
            } else {
                consulta.append("(lf.REPOSICAO is null OR lf.REPOSICAO = 'N') ");
            }
            maisDeUmParametro = true;
        }

        if (temBaixa != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            if (temBaixa) {
                consulta.append("lf.DT_BAIXA is not null ");
            } else {
                consulta.append("lf.DT_BAIXA is null ");
            }
            maisDeUmParametro = true;
        }

        return repositorio.buscarSqlMap(consulta.toString(), pars);
    }
	

	@Override
	public List<DataMap> listarTurmasDisciplinasListasFrequencia(String codDisciplina, Short ano, Byte periodo, String codTurma, String codTurno, 
			String codUnidadeFisica, String codUnidadeResponsavel, String codCurso, Long numFunc,
			Date dtInicio, Date dtFim) {
		// DISTINCT collapses the repeated rows the agenda and lista joins produce when a turma has
		// several agenda rows or lists.
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT t.DISCIPLINA as disciplina, d.NOME as nome_disciplina, t.TURMA as turma, t.ANO as ano, t.SEMESTRE as semestre, "
				+ "t.FACULDADE as faculdade, t.DT_INICIO as dt_inicio, t.DT_FIM as dt_fim "
				+ "FROM LY_TURMA t "
				+ "INNER JOIN LY_AGENDA a ON a.DISCIPLINA = t.DISCIPLINA AND a.TURMA = t.TURMA AND a.ANO = t.ANO AND a.SEMESTRE = t.SEMESTRE "
				+ "INNER JOIN LY_LISTA_FREQ lf ON a.LISTA = lf.LISTA AND lf.DISCIPLINA = t.DISCIPLINA AND lf.TURMA = t.TURMA AND lf.ANO = t.ANO AND lf.SEMESTRE = t.SEMESTRE "
				+ "INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA ");
		
		// se todos os filtros forem nulos, retorna a consulta como está.
		if (	codDisciplina == null &&
				ano == null &&
				periodo == null &&
				codTurma == null &&
				codTurno == null &&
				codUnidadeFisica == null &&
				codUnidadeResponsavel == null &&
				codCurso == null &&
				numFunc == null &&
				dtInicio == null &&
				dtFim == null) {
			// retorna todos os registros
			return repositorio.buscarSqlMap(consulta.toString());
		}
		
		// se um filtro não for nulo, então constrói o RESTO da consulta dinamicamente
		boolean maisDeUmParametro = false;
		Map<String, Object> pars = new HashMap<String, Object>();
		// Reached only when at least one filter is set, so WHERE is never left without a
		// condition.
		consulta.append("WHERE ");

		if (codDisciplina != null) {
			// AND goes before every condition but the first. With codDisciplina and ano set, the
			// clause is "WHERE lf.DISCIPLINA = :codDisciplina AND lf.ANO = :ano ". Each fragment
			// ends with a space so the next one does not fuse with it.
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
			maisDeUmParametro = true;
		}
		if (ano != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.ANO = :ano ");
			pars.put("ano", ano);
			maisDeUmParametro = true;
		}
		if (periodo != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.SEMESTRE = :periodo ");
			pars.put("periodo", periodo);
			maisDeUmParametro = true;
		}
		if (codTurma != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
			maisDeUmParametro = true;
		}
		if (codTurno != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.TURNO = :codTurno ");
			pars.put("codTurno", codTurno);
			maisDeUmParametro = true;
		}
		if (codUnidadeFisica != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.FACULDADE = :codUnidadeFisica ");
			pars.put("codUnidadeFisica", codUnidadeFisica);
			maisDeUmParametro = true;
		}
		if (codUnidadeResponsavel != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			// Unidade responsável and curso are matched on the turma, not on the frequency list.
			consulta.append("t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel ");
			pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
			maisDeUmParametro = true;
		}
		if (codCurso != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("t.CURSO = :codCurso ");
			pars.put("codCurso", codCurso);
			maisDeUmParametro = true;
		}
		if (numFunc != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			// Keeps only turmas whose agenda carries this numFunc.
			consulta.append("a.NUM_FUNC = :numFunc ");
			pars.put("numFunc", numFunc);
			maisDeUmParametro = true;
		}
		if (dtInicio != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			// Both date bounds are inclusive, and a row with null DT_AULA passes either bound.
			consulta.append("(lf.DT_AULA is null OR lf.DT_AULA >= :dtInicio) ");
			pars.put("dtInicio", dtInicio);
			maisDeUmParametro = true;
		}
		if (dtFim != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("(lf.DT_AULA is null OR lf.DT_AULA <= :dtFim) ");
			pars.put("dtFim", dtFim);
			maisDeUmParametro = true;
		}
	
		
		// Each key in pars must match a :name placed in the query text.
		return repositorio.buscarSqlMap(consulta.toString(), pars);	
	}

	@Override
	public List<DataMap> listarDocentesListasFrequencia(String codDisciplina, Short ano, Byte periodo, String codTurma, String codTurno,
			String codUnidadeFisica, String codUnidadeResponsavel, String codCurso, Long numFunc,
			Date dtInicio, Date dtFim) {
		// Shows the docente's nome social when present, otherwise the full name.
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT a.NUM_FUNC as num_func, ISNULL(doc.NOME_SOCIAL, doc.NOME_COMPL) as nome_compl_docente "
				+ "FROM LY_TURMA t "
				+ "INNER JOIN LY_AGENDA a ON a.DISCIPLINA = t.DISCIPLINA AND a.TURMA = t.TURMA AND a.ANO = t.ANO AND a.SEMESTRE = t.SEMESTRE "
				+ "INNER JOIN LY_LISTA_FREQ lf ON a.LISTA = lf.LISTA AND lf.DISCIPLINA = t.DISCIPLINA AND lf.TURMA = t.TURMA AND lf.ANO = t.ANO AND lf.SEMESTRE = t.SEMESTRE "
				+ "INNER JOIN LY_DOCENTE doc ON doc.NUM_FUNC = a.NUM_FUNC ");
		
		// se todos os filtros forem nulos, retorna a consulta como está.
		if (	codDisciplina == null &&
				ano == null &&
				periodo == null &&
				codTurma == null &&
				codTurno == null &&
				codUnidadeFisica == null &&
				codUnidadeResponsavel == null &&
				codCurso == null &&
				numFunc == null &&
				dtInicio == null &&
				dtFim == null) {
			// retorna todos os registros
			return repositorio.buscarSqlMap(consulta.toString());
		}
		
		// se um filtro não for nulo, então constrói o RESTO da consulta dinamicamente
		boolean maisDeUmParametro = false;
		Map<String, Object> pars = new HashMap<String, Object>();
		consulta.append("WHERE ");
		
		if (codDisciplina != null) {
			// AND is placed the same way as in the turma listing: before every condition but the
			// first.
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
			maisDeUmParametro = true;
		}
		if (ano != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.ANO = :ano ");
			pars.put("ano", ano);
			maisDeUmParametro = true;
		}
		if (periodo != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.SEMESTRE = :periodo ");
			pars.put("periodo", periodo);
			maisDeUmParametro = true;
		}
		if (codTurma != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
			maisDeUmParametro = true;
		}
		if (codTurno != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.TURNO = :codTurno ");
			pars.put("codTurno", codTurno);
			maisDeUmParametro = true;
		}
		if (codUnidadeFisica != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.FACULDADE = :codUnidadeFisica ");
			pars.put("codUnidadeFisica", codUnidadeFisica);
			maisDeUmParametro = true;
		}
		if (codUnidadeResponsavel != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel ");
			pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
			maisDeUmParametro = true;
		}
		if (codCurso != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("t.CURSO = :codCurso ");
			pars.put("codCurso", codCurso);
			maisDeUmParametro = true;
		}
		if (numFunc != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("a.NUM_FUNC = :numFunc ");
			pars.put("numFunc", numFunc);
			maisDeUmParametro = true;
		}
		if (dtInicio != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			// Same inclusive bounds as in the turma listing; a null DT_AULA passes.
			consulta.append("(lf.DT_AULA is null OR lf.DT_AULA >= :dtInicio) ");
			pars.put("dtInicio", dtInicio);
			maisDeUmParametro = true;
		}
		if (dtFim != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("(lf.DT_AULA is null OR lf.DT_AULA <= :dtFim) ");
			pars.put("dtFim", dtFim);
			maisDeUmParametro = true;
		}
	
		
		return repositorio.buscarSqlMap(consulta.toString(), pars);	
	}

	@Override
	public List<DataMap> listarDocentesListasFrequenciaTurma(String codDisciplina, Short ano, Byte periodo, String codTurma) {
		// WHERE 1 = 1 lets every optional filter start with AND, so no first-condition flag is
		// needed here.
		StringBuilder consulta = new StringBuilder(""
				+ " SELECT DISTINCT a.num_func                 AS num_func,"
				+ "     Isnull(doc.nome_social, doc.nome_compl) AS nome_compl_docente "
				+ " FROM   ly_turma t"
				+ "    INNER JOIN ly_agenda a"
				+ "      ON a.disciplina = t.disciplina"
				+ "        AND a.turma = t.turma"
				+ "        AND a.ano = t.ano"
				+ "        AND a.semestre = t.semestre"
				+ "    INNER JOIN ly_lista_freq lf"
				+ "      ON a.lista = lf.lista"
				+ "        AND lf.disciplina = t.disciplina"
				+ "        AND lf.turma = t.turma"
				+ "        AND lf.ano = t.ano"
				+ "        AND lf.semestre = t.semestre"
				+ "     INNER JOIN ly_docente doc"
				+ "      ON doc.num_func = a.num_func"
				+ "   WHERE 1 = 1 ");
		Map<String, Object> pars = new HashMap<String, Object>();

		if(codDisciplina != null) {
			consulta.append(" AND LF.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
		}
		if(ano != null) {
			consulta.append(" AND LF.ANO = :ano ");
			pars.put("ano", ano);
		}
		if(periodo != null) {
			consulta.append(" AND LF.SEMESTRE = :periodo ");
			pars.put("periodo", periodo);
		}
		if(codTurma != null) {
			consulta.append(" AND LF.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
		}
	
		// The UNION adds docentes tied to the turma itself or through LY_AULA_DOCENTE, so a
		// docente is listed even with no frequency list; UNION also drops rows repeated across
		// both halves.
		consulta.append(" UNION "
				+ " SELECT DOC.num_func                       AS num_func,"
				+ "    Isnull(DOC.nome_social, DOC.nome_compl) AS nome_compl_docente "
				+ " FROM   LY_DOCENTE DOC, LY_TURMA T"
				+ "    LEFT JOIN LY_AULA_DOCENTE AD"
				+ "      ON T.TURNO = AD.TURNO"
				+ "        AND T.FACULDADE = AD.FACULDADE"
				+ "        AND T.DISCIPLINA = AD.DISCIPLINA"
				+ "        AND T.SEMESTRE = AD.SEMESTRE"
				+ "        AND T.TURMA = AD.TURMA"
				+ "        AND T.ANO = AD.ANO "
				+ " WHERE (DOC.NUM_FUNC = T.NUM_FUNC OR DOC.NUM_FUNC = AD.NUM_FUNC) ");
		
		// The second half has no lf alias, so the same filters are repeated on T. The keys put
		// again carry the same values, so each named parameter binds one value for both halves.
		if(codDisciplina != null) {
			consulta.append(" AND T.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
		}
		if(ano != null) {
			consulta.append(" AND T.ANO = :ano ");
			pars.put("ano", ano);
		}
		if(periodo != null) {
			consulta.append(" AND T.SEMESTRE = :periodo ");
			pars.put("periodo", periodo);
		}
		if(codTurma != null) {
			consulta.append(" AND T.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
		}
		
		return this.repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	/**
	 * Outcomes of comparing one agenda with the existing lists. They decide whether a list is
	 * created, kept, removed or updated for that agenda.
	 */
	private enum EnumComparaAgendaLista {
		AgendaListaNaoHaLista,
		AgendaListaIgual,
		AgendaListaIgualRemove,
		AgendaListaDiferente,
		AgendaListaAgendaFim,
		AgendaListaListaFim,
		AgendaListaCanceladaComBaixa
	}

	@Override
	@Transactional
	public DataMap geraListaFrequenciaPeriodo(final String unidadeFisica, final String turno, final String codDisciplina, final String codTurma,
			final Long codDocente, final Short ano, final Byte periodo, final Date dtInicio, final Date dtFim, final String geraImagem,
			final String ordem, final String unidadeEnsino, final String codCurso) {

		Validacoes.validarCampoObrigatorio(unidadeFisica, "Unidade Física");
		this.validaParametrosGeraListaFrequenciaPeriodo(unidadeFisica, turno, codDisciplina,
				codTurma, codDocente, ano, periodo, dtInicio, dtFim, geraImagem, ordem, unidadeEnsino, codCurso);

		// Montar SqlMap para buscar Disciplinas e Turmas na unidade informada que possuem alunos matriculados
		StringBuilder strQueryTurma = new StringBuilder();

		// DISTINCT is needed because the join with LY_MATRICULA produces one row per enrollment of
		// the class.
		strQueryTurma.append("SELECT DISTINCT t.disciplina AS codDisciplina, t.turma AS codTurma, t.ano AS ano, t.semestre AS semestre,");
		strQueryTurma.append(" t.nivel AS nivel, t.dt_inicio AS dtInicio, t.dt_fim AS dtFim, t.turno AS turno, t.faculdade AS faculdade, d.tipo AS tipo");
		strQueryTurma.append(" FROM LY_TURMA t");
		strQueryTurma.append(" INNER JOIN      VW_DISCIP_ESPEC d ON t.disciplina = d.disciplina");
		strQueryTurma.append(" INNER JOIN      LY_MATRICULA m ON t.disciplina = m.disciplina");
		strQueryTurma.append("                    AND t.ano = m.ano");
		strQueryTurma.append("                    AND t.semestre = m.semestre");
		strQueryTurma.append(" WHERE t.faculdade = :unidadeFisica");
		strQueryTurma.append("   AND UPPER(t.sit_turma) <> 'FINALIZADA'");
		strQueryTurma.append("   AND (m.turma = t.turma");
		strQueryTurma.append("     OR m.subturma1 = t.turma");
		strQueryTurma.append("     OR m.subturma2 = t.turma) ");

		Map<String, Object> paramsTurma = new HashMap<String, Object>();
		paramsTurma.put("unidadeFisica", unidadeFisica);

		if (unidadeEnsino != null) {
			strQueryTurma.append("AND t.unidade_responsavel = :unidadeEnsino ");
			paramsTurma.put("unidadeEnsino", unidadeEnsino);
		}

		if (turno != null) {
			strQueryTurma.append("AND t.turno = :turno ");
			paramsTurma.put("turno", turno);
		}

		if (codDisciplina != null){
			strQueryTurma.append("AND t.disciplina = :codDisciplina ");
			paramsTurma.put("codDisciplina", codDisciplina);
		}

		if (ano != null) {
			strQueryTurma.append("AND t.ano = :ano ");
			paramsTurma.put("ano", ano);
		}

		if (periodo != null) {
			strQueryTurma.append("AND t.semestre = :periodo ");
			paramsTurma.put("periodo", periodo);
		}

		if (codCurso != null){
			strQueryTurma.append("AND t.curso = :codCurso ");
			paramsTurma.put("codCurso", codCurso);
		}

		// Preferencia a turma passada como parâmetro
		if (codTurma != null) {
			// Also selects the subturmas of students enrolled in codTurma, so asking for a main
			// class brings its subturmas with it.
			strQueryTurma.append("AND (t.turma IN (SELECT DISTINCT subturma1");
			strQueryTurma.append("                  FROM LY_MATRICULA");
			strQueryTurma.append("                  WHERE disciplina = :codDisciplina");
			strQueryTurma.append("                    AND ano = :ano");
			strQueryTurma.append("                    AND semestre = :periodo");
			strQueryTurma.append("                    AND turma = :codTurma)");
			strQueryTurma.append("   OR t.turma IN (SELECT DISTINCT subturma2");
			strQueryTurma.append("                  FROM LY_MATRICULA");
			strQueryTurma.append("                  WHERE disciplina = :codDisciplina");
			strQueryTurma.append("                    AND ano = :ano");
			strQueryTurma.append("                    AND semestre = :periodo");
			strQueryTurma.append("                    AND turma = :codTurma)");
			strQueryTurma.append("   OR (t.turma = :codTurma)) ");

			// Garante que todos os parâmetros usados nas subconsultas sejam passados
			paramsTurma.put("codDisciplina", codDisciplina);
			paramsTurma.put("codTurma", codTurma);

			// The subqueries always reference :ano, :periodo and :codDisciplina, so the keys must
			// exist even when the values are null. With a null year, `ano = NULL` never matches in
			// SQL, so only the `t.turma = :codTurma` branch can select rows.
			if (!paramsTurma.containsKey("ano"))
				paramsTurma.put("ano", ano);

			if (!paramsTurma.containsKey("periodo"))
				paramsTurma.put("periodo", periodo);
		}

		// ORDER BY must stay last, after all optional filters; each filter ends with a space so
		// the fragments join correctly.
		strQueryTurma.append("ORDER BY t.disciplina, t.turma, t.ano, t.semestre ");

		List<DataMap> dmTurmas = repositorio.buscarSqlMap(strQueryTurma.toString(), paramsTurma);

		// Verificar se foi retornado alguma Turma
		if (dmTurmas == null || dmTurmas.isEmpty()) {
			// No class left after the filters aborts the whole run with no log.
			throw new LyceumException("Turma inválida, finalizada ou não possui alunos matriculados.");
		}

		// Item responsável por trazer as listas geradas e o log do processamento.
		List<DataMap> dmRetornoListas = new ArrayList<DataMap>();
		DataMap dmRet = new DataMap();

		// Campos Controle
		Long controleTotalTurmas = new Long(dmTurmas.size()); //Total de Turmas envolvidas
		Long controleTotalTurmasErro = 0L; //Total de Turmas que ocorreram erros
		Long controleTotalTurmasListasGeradas = 0L; //Total de Turmas que foram geradas listas
		Long controleTotalNaoGeradas = 0L; //Total de Turmas que não foram geradas listas por não serem necessárias
		Long controleTotalListasGeradas = 0L; //Total de Listas geradas no processo
		Long controleTotalListasRemovidas = 0L; //Total de Listas removidas no processo
		List<String> logEventos = new ArrayList<String>();

		// LOG de Processamento:
		logEventos.add("LYCEUM - LOG DE GERAÇÃO DE LISTA DE FREQUÊNCIA");
		logEventos.add(String.format("Início do Processamento: %1$s.", DataUtil.dataHorarioFormatadaComSegundos(servicoData.getDataHoraCorrenteDate())));
		logEventos.add("|Parâmetros|");
		logEventos.add(String.format("Unid. Física..: %1$s.", unidadeFisica));
		logEventos.add(String.format("Turno.........: %1$s.", turno));
		logEventos.add(String.format("Disciplina....: %1$s.", codDisciplina));
		logEventos.add(String.format("Turma.........: %1$s.", codTurma));
		logEventos.add(String.format("Docente.......: %1$s.", codDocente != null ? codDocente.toString() : "null"));
		logEventos.add(String.format("Ano...........: %1$s.", ano != null ? ano.toString() : "null"));
		logEventos.add(String.format("Período.......: %1$s.", periodo != null ? periodo.toString() : "null"));
		logEventos.add(String.format("Dt.Inicial....: %1$s.", dtInicio != null ? dtInicio.toString() : "null"));
		logEventos.add(String.format("Dt.Final......: %1$s.", dtFim != null ? dtFim.toString() : "null"));
		logEventos.add(String.format("Ordem.........: %1$s.", ordem));
		logEventos.add(String.format("Unid. Ensino..: %1$s.", unidadeEnsino));
		logEventos.add(String.format("Curso.........: %1$s.", codCurso));

		for (DataMap dmAtual : dmTurmas) {

			String codDisciplinaT = dmAtual.getString("codDisciplina");
			String codTurmaT = dmAtual.getString("codTurma");
			Short anoT = dmAtual.getShort("ano");
			Byte periodoT = dmAtual.getByte("semestre");
			String tipoT = dmAtual.getString("tipo");
			String nivelT = dmAtual.getString("nivel");
			String codFaculdadeT = dmAtual.getString("faculdade");
			String codTurnoT = dmAtual.getString("turno");
			// Per-class copies, so dates derived for one class do not carry over to the next.
			Date dtInicioAux = dtInicio;
			Date dtFimAux = dtFim;

			if (dtInicioAux == null) {

				Date dtInicioT = dmAtual.getDate("dtInicio");

				// Buscar a data de início da última lista gerada
				Date dtInicioUltimaLista = buscarDataUltimaListaGerada(codDisciplinaT, codTurmaT, anoT, periodoT);

				// Resume from the start date of the last generated list when it is later than the
				// class start; otherwise start at the class start.
				if (dtInicioUltimaLista != null && DataUtil.dataPosterior(dtInicioT, dtInicioUltimaLista))
					dtInicioAux = dtInicioUltimaLista;
				else
					dtInicioAux = dtInicioT;

				// Fails when neither a start date was given nor the class has one.
				if (dtInicioAux == null)
					throw new LyceumException(MensagemLyceum.get("webservices.frequencia.gera.lista.data.inicial.nao.fornecida"));
			}

			if (dtFimAux == null) {
				dtFimAux = dmAtual.getDate("dtFim");
				// A class end before the computed start is replaced by null, so only the start
				// date is used for this class.
				if (DataUtil.dataAnterior(dtFimAux, dtInicioAux)) {
					dtFimAux = null;
					logEventos.add("Data final é menor que a data inicial. Utilizando apenas a data inicial.");
				}
			}

			// Obter dados da agenda
			List<DataMap> dmAgendas = buscarDadosAgendaGeraLista(codDisciplinaT, codTurmaT, anoT, periodoT, dtInicioAux, dtFimAux);

			// Obter dados de ListaFreq
			List<DataMap> dmListasFreq = buscarDadosListaFreqGeraLista(codDisciplinaT, codTurmaT, anoT, periodoT, dtInicioAux, dtFimAux);

			if (dmAgendas != null && !dmAgendas.isEmpty()) {

				// Gerar o componente de imagem ou obter o já existente
				boolean bGeraImagem = Formatador.charToBoolean(geraImagem == null ? 'N'
						: geraImagem.charAt(0));
				Long codImagem = geraImagem(codDisciplinaT, codTurmaT, anoT, periodoT, nivelT,
						tipoT, bGeraImagem, ordem);
				// A missing image component aborts the whole run instead of being logged per
				// class.
				if (codImagem == null)
					throw new LyceumException(MensagemLyceum.get("webservices.frequencia.gera.lista.erro.obter.gerar.comp.imagem"));

				Boolean bGerou = Boolean.FALSE;
				Boolean bRemoveuLista = Boolean.FALSE;
				Boolean bIgual = Boolean.FALSE;
				Boolean bSucesso = Boolean.FALSE;

				Long listaAgenda = null;

				for (int i = 0; i < dmAgendas.size(); i++) {

					Boolean temProximo = true;
					DataMap dmAgendaAtual = dmAgendas.get(i);

					//não gera uma nova lista para a mesma data e aula da agenda anterior
					if (i > 0 && temProximo) {

						// Only the directly preceding agenda is compared. An agenda with the same
						// date and class as the previous one gets that agenda's list code instead
						// of going through comparaLista, so duplicates must be adjacent in
						// dmAgendas to share a list.
						DataMap dmAgendaAnterior = dmAgendas.get(i-1);

						Date dataAgComparaAnterior = dmAgendaAnterior.getDate("data");
						Short aulaAgComparaAnterior = dmAgendaAnterior.getShort("codAula");
						Date dataAgComparaPosterior = dmAgendaAtual.getDate("data");
						Short aulaAgComparaPosterior = dmAgendaAtual.getShort("codAula");

						// Se a data e aula anterior forem iguais
						if (dataAgComparaAnterior.equals(dataAgComparaPosterior)
								&& aulaAgComparaAnterior.equals(aulaAgComparaPosterior)) {

							// Deve colocar o mesmo cod
							String sql = "update ly_agenda set lista = :lista where agenda = :agenda";
							DataMap pars = new DataMap();
							// listaAgenda still holds the previous agenda's list, either its own
							// or the one just created at the insert below.
							pars.put("lista", listaAgenda);
							pars.put("agenda", dmAgendaAtual.getLong("codAgenda"));

							repositorio.executaSQL(sql, pars);

							continue;

						}

					}

					Long codAgenda = dmAgendaAtual.getLong("codAgenda");
					listaAgenda = dmAgendaAtual.getLong("lista");
					Byte diaSemanaAgenda = dmAgendaAtual.getByte("dia_semana");
					Short aulaAgenda = dmAgendaAtual.getShort("codAula");
					Date dataAgenda = dmAgendaAtual.getDate("data");

					// Compara listaFreq e Agenda para decidir o que fazer
					Long retornoCodLista = null;
					// Java passes the Long by value, so comparaLista cannot set retornoCodLista
					// through this argument; the list code it matched comes back in the returned
					// map and is read on the next line.
					DataMap enumComparaAgendaLista = comparaLista(dmAgendaAtual, dmListasFreq, temProximo, logEventos, retornoCodLista);
					retornoCodLista = enumComparaAgendaLista.getLong("retornoCodLista");

					// Flags are reset for each agenda, so after the loop they describe only the
					// last agenda processed, and the per-turma counters below are based on that
					// agenda alone.
					bGerou = Boolean.FALSE;
					bRemoveuLista = Boolean.FALSE;
					bIgual = Boolean.FALSE;
					bSucesso = Boolean.FALSE;

					// comparaLista must always put an enum value here; a null value makes the
					// switch throw NullPointerException.
					switch ((EnumComparaAgendaLista) enumComparaAgendaLista.get("enumComparaAgendaLista")) {

						//AgendaListaNaoHaLista deve sempre gerar a lista
						case AgendaListaNaoHaLista:
						// A list-side end is handled exactly like having no list: a new list is
						// inserted.
						case AgendaListaListaFim:

							// Inserir a nova Lista
							try {

								DataMap dmNovaAgenda = processaEnumAgendaListaNaoHaLista(codAgenda, codImagem, codTurmaT,
																							codDisciplinaT, anoT, periodoT,
																							codTurnoT,	codFaculdadeT,
																							diaSemanaAgenda, aulaAgenda, dataAgenda);

								// Carry the new list code forward so that following agendas with
								// the same date and class are pointed at this list.
								listaAgenda = dmNovaAgenda.getLong("lista");
								dmRetornoListas.add(dmNovaAgenda);
								bSucesso = Boolean.TRUE;
								bGerou = Boolean.TRUE; // Seta que gerou Lista
								break;

							} catch (Exception e) {
								bSucesso = Boolean.FALSE;
								bGerou = Boolean.FALSE; // Seta que houve erro
								logEventos.add(String.format("Erro durante o processamento: %1$s", e.getMessage()));
								break;
							}

						case AgendaListaAgendaFim:

							logEventos.add(String.format("Fim de arquivo encontrado para a Agenda = %1$s", codAgenda.toString()));
							bSucesso = Boolean.FALSE;
							break;

						//Se já houver a lista não precisa fazer nada
						case AgendaListaIgual:

							bSucesso = Boolean.TRUE;
							bIgual = Boolean.TRUE;
							break;

						case AgendaListaIgualRemove:

							try {
								processaEnumAgendaListaIgualRemove(	codAgenda, codDisciplinaT, codTurmaT, anoT, periodoT, retornoCodLista);
								bSucesso = Boolean.TRUE;
								bRemoveuLista = Boolean.TRUE;
								break;
							} catch (Exception e) {
								bSucesso = Boolean.FALSE;
								bRemoveuLista = Boolean.FALSE;
								logEventos.add(String.format("Erro durante o processamento: %1$s", e.getMessage()));
								break;
							}

						case AgendaListaDiferente: {
							logEventos.add(String.format("Não há registro correspondente em ListaFreq para a Agenda = %1$s, Agenda.Lista = %2$s, ListaFreq.Lista = %3$s.",
									codAgenda.toString(),
									listaAgenda != null ? listaAgenda.toString() : "",
									retornoCodLista != null ? retornoCodLista.toString() : ""));

							//se for diferente, alterar a agenda com o código da lista correspondente
							try {

								processaEnumAgendaListaDiferente(codAgenda, retornoCodLista, codDisciplinaT, codTurmaT, anoT, periodoT, codTurnoT, dataAgenda, aulaAgenda);
								bSucesso = Boolean.TRUE;
								break;

							} catch (LyceumException e) {
								bSucesso = Boolean.FALSE;
								logEventos.add(String.format("Erro durante o processamento: %1$s", e.getMessage()));
								break;
							}

						}

						case AgendaListaCanceladaComBaixa: {

							logEventos.add(String.format("Agenda Cancelada (ou sem GERA_LISTA), apesar de já existir uma LISTA E COM BAIXA: Agenda = %1$s", codAgenda.toString()));
							bSucesso = Boolean.FALSE;
							break;

						}

						default:
							break;

					}//switch

					// bGerou is set only by a successful insert, so this counts newly created
					// lists and not reused or relinked ones.
					if (bSucesso && !bIgual && bGerou) {
						controleTotalListasGeradas++;
						logEventos.add(String.format("Gerada a Lista: %1$s, Turma: %2$s, Disciplina = %3$s.",
								listaAgenda.toString(), codTurmaT, codDisciplinaT));
					}
				}// For Agendas

				// Processar Controle de Sucessos e Erros:
				if (bSucesso)

					if (bRemoveuLista) {
						controleTotalListasRemovidas++;
					} else if (bGerou)
						controleTotalTurmasListasGeradas++;
					else
						controleTotalNaoGeradas++;
				else
					controleTotalTurmasErro++;

			} else {
				logEventos.add(String.format("Não existe agenda para a Turma = %1$s e Disciplina = %2$s.", codTurmaT, codDisciplinaT));
			}

		}

		// The "no list generated" message appears only when no class generated lists and no list
		// was created at all.
		if (controleTotalTurmasListasGeradas >= 1)
			logEventos.add(String.format("Turmas/Total de Turmas: %1$s / %2$s.",
					controleTotalTurmasListasGeradas.toString(), controleTotalTurmas.toString()));
		else if ((controleTotalListasGeradas == 0))
			logEventos.add("Não foi gerada nenhuma lista.");
		if (controleTotalNaoGeradas > 0)
			logEventos.add(String.format("Quantidade de Turmas aonde não foi necessário gerar listas: %1$s.", controleTotalNaoGeradas.toString()));
		if (controleTotalTurmasErro > 0)
			logEventos.add(String.format("Total de turmas que ocorreram erros: %1$s.", controleTotalTurmasErro.toString()));
		if (controleTotalListasRemovidas > 0)
			logEventos.add(String.format("Total de lista(s) de frequência removida(s) devido a agendas canceladas: %1$s.", controleTotalListasRemovidas.toString()));
		if (controleTotalListasGeradas > 0)
			logEventos.add(String.format("Total de lista(s) de frequência gerada(s): %1$s.", controleTotalListasGeradas.toString()));

		// Devolver as listas de frequência geradas
		dmRet.put("listaResultadoListaFrequencia", dmRetornoListas);
		logEventos.add(String.format("Término do Processamento: %1$s.", DataUtil.dataHorarioFormatadaComSegundos(servicoData.getDataHoraCorrenteDate())));
		String strLog = new String();
		// Each log entry ends with " \n".
		for (String strAtual : logEventos)
			strLog = strLog +strAtual+" \n" ;

		dmRet.put("logExecucaoProcesso", strLog);
		return dmRet;
	}

	/**
	 * Null filters are left out of the turma query. Null dates are derived per turma. Returns
	 * listaResultadoListaFrequencia with one map per created list and logExecucaoProcesso with the
	 * log.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public DataMap geraListaFrequenciaPeriodoSemVW(String unidadeFisica, String turno, String codDisciplina, String codTurma, Long codDocente, 
			Short ano, Byte periodo, Date dtInicio, Date dtFim, String geraImagem, String ordem, String unidadeEnsino, String codCurso)
	{
		DataMap dmRet = null;
		Validacoes.validarCampoObrigatorio(unidadeFisica, "Unidade Física");

		this.validaParametrosGeraListaFrequenciaPeriodo(unidadeFisica, turno, codDisciplina, codTurma, 
				codDocente, ano, periodo, dtInicio, dtFim, geraImagem, ordem, unidadeEnsino, codCurso);

		StringBuilder strQueryTurma = new StringBuilder();

		// Joining LY_MATRICULA keeps only turmas with at least one enrolment, through turma,
		// subturma1 or subturma2. DISTINCT collapses the one row per student into one row per
		// turma.
		strQueryTurma.append("SELECT DISTINCT t.disciplina AS codDisciplina, t.turma AS codTurma, t.ano AS ano, ").
		append("t.semestre AS semestre, t.nivel AS nivel, t.dt_inicio AS dtInicio, t.dt_fim AS dtFim, t.turno AS turno, ").
		append("t.faculdade AS faculdade, d.tipo AS tipo ").
		append("FROM LY_TURMA t INNER JOIN ")
		.append("     (SELECT disc.*, (isnull(HORAS_AULA,0) + isnull(HORAS_LAB,0) + isnull(HORAS_ESTAGIO,0) + isnull(HORAS_ATIV,0)) AS CARGA_HORARIA From LY_DISCIPLINA DISC) d ON t.disciplina = d.disciplina INNER JOIN ")
		.append("     LY_MATRICULA m ON t.disciplina = m.disciplina ")
		.append("                   AND t.ano = m.ano ")
		.append("                   AND t.semestre = m.semestre ")
		.append("WHERE t.faculdade = :unidadeFisica ")
		.append("  AND UPPER(t.sit_turma) <> 'FINALIZADA' ")
		.append("  AND (m.turma = t.turma ") 
		.append("    OR m.subturma1 = t.turma ") 
		.append("    OR m.subturma2 = t.turma) ");

		Map<String, Object> paramsTurma = new HashMap<String, Object>();
		paramsTurma.put("unidadeFisica", unidadeFisica);

		if (unidadeEnsino != null) {
			strQueryTurma.append("AND t.unidade_responsavel = :unidadeEnsino ");
			paramsTurma.put("unidadeEnsino", unidadeEnsino);
		}

		if (turno != null) {
			strQueryTurma.append("AND t.turno = :turno ");
			paramsTurma.put("turno", turno);

		}

		if (codDisciplina != null) {
			strQueryTurma.append("AND t.disciplina = :codDisciplina ");
			paramsTurma.put("codDisciplina", codDisciplina);
		}

		if (ano != null) {
			strQueryTurma.append("AND t.ano = :ano ");
			paramsTurma.put("ano", ano);
		}

		if (periodo != null) {
			strQueryTurma.append("AND t.semestre = :periodo ");
			paramsTurma.put("periodo", periodo);
		}

		if (codCurso != null) {
			strQueryTurma.append("AND t.curso = :codCurso ");
			paramsTurma.put("codCurso", codCurso);
		}

		if (codTurma != null){
			strQueryTurma.append("AND (t.turma IN (SELECT DISTINCT subturma1 ")
			.append("                 FROM LY_MATRICULA ")
			.append("                 WHERE disciplina = :codDisciplina ")
			.append("                   AND ano = :ano ")
			.append("                   AND semestre = :periodo ")
			.append("                   AND turma = :codTurma) ")
			.append("  OR t.turma IN (SELECT DISTINCT subturma2 ")
			.append("                 FROM LY_MATRICULA ")
			.append("                 WHERE disciplina = :codDisciplina ")
			.append("                   AND ano = :ano ")
			.append("                   AND semestre = :periodo ")
			.append("                   AND turma = :codTurma) ")
			.append("  OR (t.turma = :codTurma)) ");

			// This overwrites any earlier binding with the same value, so a single parameter
			// serves both the filter and the subquery.
			paramsTurma.put("codDisciplina", codDisciplina);
			paramsTurma.put("codTurma", codTurma);

			// The turma subquery uses :codDisciplina, :ano and :periodo, so each must be bound
			// even when its own filter was not added. A missing value is bound as null.
			if (!paramsTurma.containsKey("ano"))
				paramsTurma.put("ano", ano);

			if (!paramsTurma.containsKey("periodo"))
				paramsTurma.put("periodo", periodo);	

		}

		// Turmas are processed and logged in this order.
		strQueryTurma.append("ORDER BY t.disciplina, t.turma, t.ano, t.semestre ");

		List<DataMap> dmTurmas = repositorio.buscarSqlMap(strQueryTurma.toString(), paramsTurma);

		// An empty result stops the whole run, so nothing is generated or logged.
		if (dmTurmas == null || dmTurmas.isEmpty())
		{
			throw new LyceumException("Turma inválida, finalizada ou não possui alunos matriculados.");
		}
		List<DataMap> dmRetornoListas = new ArrayList<DataMap>();
		dmRet = new DataMap();

		Long controleTotalTurmas = new Long(dmTurmas.size());
		Long controleTotalTurmasErro = 0L;
		Long controleTotalTurmasListasGeradas = 0L;
		Long controleTotalNaoGeradas = 0L;
		Long controleTotalListasGeradas = 0L;
		Long controleTotalListasRemovidas = 0L;
		List<String> logEventos = new ArrayList<String>();

		logEventos.add("LYCEUM - LOG DE GERAÇÃO DE LISTA DE FREQUÊNCIA");
		logEventos.add(String.format("Início do Processamento: %1$s.", 
				DataUtil.dataHorarioFormatadaComSegundos(servicoData.getDataHoraCorrenteDate())));
		logEventos.add("|Parâmetros|");
		logEventos.add(String.format("Unid. Física..: %1$s.", unidadeFisica));
		logEventos.add(String.format("Turno.........: %1$s.", turno));
		logEventos.add(String.format("Disciplina....: %1$s.", codDisciplina));
		logEventos.add(String.format("Turma.........: %1$s.", codTurma));
		logEventos.add(String.format("Docente.......: %1$s.", (codDocente != null) ? codDocente.toString() : "null"));
		logEventos.add(String.format("Ano...........: %1$s.", (ano != null) ? ano.toString() : "null"));
		logEventos.add(String.format("Período.......: %1$s.", (periodo != null) ? periodo.toString() : "null"));
		logEventos.add(String.format("Dt.Inicial....: %1$s.", (dtInicio != null) ? dtInicio.toString() : "null"));
		logEventos.add(String.format("Dt.Final......: %1$s.", (dtFim != null) ? dtFim.toString() : "null"));
		logEventos.add(String.format("Ordem.........: %1$s.", ordem));
		logEventos.add(String.format("Unid. Ensino..: %1$s.", unidadeEnsino));
		logEventos.add(String.format("Curso.........: %1$s.", codCurso));

		Long codImagem = null;
		String strLog = null;

		for (DataMap dmAtual : dmTurmas) {

			String codDisciplinaT = dmAtual.getString("codDisciplina");
			String codTurmaT = dmAtual.getString("codTurma");
			Short anoT = dmAtual.getShort("ano");
			Byte periodoT = dmAtual.getByte("semestre");
			String tipoT = dmAtual.getString("tipo");
			String nivelT = dmAtual.getString("nivel");
			String codFaculdadeT = dmAtual.getString("faculdade");
			String codTurnoT = dmAtual.getString("turno");

			Date dtInicioAux = dtInicio;
			Date dtFimAux = dtFim;

			// With no start date given, each turma starts from its own dt_inicio or from the date
			// of its last generated list, whichever dataPosterior selects. If both are null the
			// run stops with an exception.
			if (dtInicioAux == null){ 
				Date dtInicioT = dmAtual.getDate("dtInicio");
				Date dtInicioUltimaLista = this.buscarDataUltimaListaGerada(codDisciplinaT, codTurmaT, anoT, periodoT);
				if ((dtInicioUltimaLista != null) && (DataUtil.dataPosterior(dtInicioT, dtInicioUltimaLista))) {
					dtInicioAux = dtInicioUltimaLista;
				} else {
					dtInicioAux = dtInicioT;
				}
				if (dtInicioAux == null)
					throw new LyceumException(MensagemLyceum.get("webservices.frequencia.gera.lista.data.inicial.nao.fornecida"));
			}

			// The end date falls back to the turma's dt_fim. When that is before the start, null
			// is passed so only the start date bounds the search.
			if (dtFimAux == null) {
				dtFimAux = dmAtual.getDate("dtFim");
				if(DataUtil.dataAnterior(dtFimAux, dtInicioAux)){
					dtFimAux = null;
					logEventos.add("Data final é menor que a data inicial. Utilizando apenas a data inicial.");
				}
			}

			List<DataMap> dmAgendas = this.buscarDadosAgendaGeraLista(codDisciplinaT, codTurmaT, anoT, periodoT, dtInicioAux, dtFimAux);
			List<DataMap> dmListasFreq = this.buscarDadosListaFreqGeraLista(codDisciplinaT, codTurmaT, anoT, periodoT, dtInicioAux, dtFimAux);

			if (dmAgendas == null || dmAgendas.isEmpty()) {
				logEventos.add(String.format("Não existe agenda para a Turma = %1$s e Disciplina = %2$s.", codTurmaT, codDisciplinaT));
			} else {
				// A null geraImagem counts as 'N'. Only the first character is read.
				boolean bGeraImagem = Formatador.charToBoolean(geraImagem == null ? 'N' : geraImagem.charAt(0));
				codImagem = this.geraImagem(codDisciplinaT, codTurmaT, anoT, periodoT, nivelT, tipoT, bGeraImagem, ordem);

				// The image is required once per turma that has agendas. Without it the whole run
				// stops, not just this turma.
				if (codImagem == null) {
					throw new LyceumException(MensagemLyceum.get("webservices.frequencia.gera.lista.erro.obter.gerar.comp.imagem"));
				}
				DataMap enumComparaAgendaLista;
				Boolean bGerou = false, bRemoveuLista = false, bIgual = false, bSucesso = false;
				Boolean temProximo;
				Long listaAgenda = null;
				// Only adjacent entries are compared, so an agenda repeating the previous one's
				// date and codAula is linked to listaAgenda rather than getting its own list. At
				// this point listaAgenda holds the list of the last agenda that reached the
				// switch: either its stored lista or the list created for it. These repeats skip
				// the switch, so the outcome flags keep the earlier agenda's values.
				for (int i = 0; i < dmAgendas.size(); ++i) {
					temProximo = true;
					DataMap dmAgendaAtual = dmAgendas.get(i);
					if (i > 0 && temProximo) {
						DataMap dmAgendaAnterior = dmAgendas.get(i - 1);
						Date dataAgComparaAnterior = dmAgendaAnterior.getDate("data");
						Short aulaAgComparaAnterior = dmAgendaAnterior.getShort("codAula");
						Date dataAgComparaPosterior = dmAgendaAtual.getDate("data");
						Short aulaAgComparaPosterior = dmAgendaAtual.getShort("codAula");

						if (dataAgComparaAnterior.equals(dataAgComparaPosterior) && aulaAgComparaAnterior.equals(aulaAgComparaPosterior)) {
							String sql = "update ly_agenda set lista = :lista where agenda = :agenda";

							DataMap pars = new DataMap();
							pars.put("lista", listaAgenda);
							pars.put("agenda", dmAgendaAtual.getLong("codAgenda"));
							// An agenda with the same date and class as the previous one is linked to the previous agenda's list
							this.repositorio.executaSQL(sql, pars); 
							continue;
						}
					}

					Long codAgenda = dmAgendaAtual.getLong("codAgenda");
					listaAgenda = dmAgendaAtual.getLong("lista");
					Byte diaSemanaAgenda = dmAgendaAtual.getByte("dia_semana");
					Short aulaAgenda = dmAgendaAtual.getShort("codAula");
					Date dataAgenda = dmAgendaAtual.getDate("data");
					Long retornoCodLista = null;

					// The returned map carries the comparison result under enumComparaAgendaLista
					// and the matching list code under retornoCodLista.
					enumComparaAgendaLista = comparaLista(dmAgendaAtual, dmListasFreq, temProximo, logEventos, retornoCodLista);
					retornoCodLista = enumComparaAgendaLista.getLong("retornoCodLista");

					// The flags are reset for each agenda, so after the loop they describe only
					// the last agenda that reached the switch. The per-turma counters below are
					// driven by that one outcome, not by a tally over all agendas.
					bGerou = false;
					bRemoveuLista = false;
					bIgual = false;
					bSucesso = false;

					switch (((EnumComparaAgendaLista)enumComparaAgendaLista.get("enumComparaAgendaLista"))) {
					// A list sequence that ended before this agenda is handled like no list at
					// all, so a new list is generated.
					case AgendaListaNaoHaLista:
					case AgendaListaListaFim:
						// A failure here is logged and the loop goes on with the next agenda. Only
						// bSucesso records it for the turma.
						try{

							DataMap dmNovaAgenda = this.processaEnumAgendaListaNaoHaLista(codAgenda, 
									codImagem, 
									codTurmaT, 
									codDisciplinaT, 
									anoT, 
									periodoT, 
									codTurnoT,
									codFaculdadeT, 
									diaSemanaAgenda, 
									aulaAgenda, 
									dataAgenda);

							// Keep the new list here so that following agendas with the same date
							// and class are linked to it.
							listaAgenda = dmNovaAgenda.getLong("lista");
							dmRetornoListas.add(dmNovaAgenda);

							bSucesso = true;
							bGerou = true;	
						}catch(Exception e){
							bSucesso = false;
							bGerou = false;
							logEventos.add(String.format("Erro durante o processamento: %1$s", e.getMessage()));
						}
						break;

					case AgendaListaIgual:
						bSucesso = true;
						bIgual = true;
						break;

					case AgendaListaIgualRemove:
						try {
							this.processaEnumAgendaListaIgualRemove(codAgenda,
									codDisciplinaT,
									codTurmaT,
									anoT,
									periodoT,									
									retornoCodLista);
							bSucesso = true;
							bRemoveuLista = true;
						}
						catch (Exception e){
							bSucesso = false;
							bRemoveuLista = false;
							logEventos.add(String.format("Erro durante o processamento: %1$s", e.getMessage()));
						}
						break;

					case AgendaListaDiferente:
						logEventos.add(String.format("Não há registro correspondente em ListaFreq para a Agenda = %1$s, Agenda.Lista = %2$s, ListaFreq.Lista = %3$s.",
								codAgenda.toString(),
								(listaAgenda).toString(),
								retornoCodLista != null ? retornoCodLista.toString() : ""));
						try {

							this.processaEnumAgendaListaDiferente(codAgenda,
									retornoCodLista,
									codDisciplinaT,
									codTurmaT,
									anoT,
									periodoT,
									codTurnoT,
									dataAgenda,
									aulaAgenda);
							bSucesso = true;
						}
						catch (LyceumException e){
							bSucesso = false;
							logEventos.add(String.format("Erro durante o processamento: %1$s", e.getMessage()));
						}
						break;

					case AgendaListaAgendaFim:
						logEventos.add(String.format("Fim de arquivo encontrado para a Agenda = %1$s", codAgenda.toString()));
						bSucesso = false;
						break;
					case AgendaListaCanceladaComBaixa:
						logEventos.add(String.format("Agenda Cancelada (ou sem GERA_LISTA), apesar de já existir uma LISTA E COM BAIXA: Agenda = %1$s", codAgenda.toString()));
						bSucesso = false;
						break;
					}

					// Only newly created lists count toward the generated total; matches, removals
					// and updates do not.
					if (bSucesso && !bIgual && bGerou) {

						controleTotalListasGeradas += 1;
						logEventos.add(String.format("Gerada a Lista: %1$s, Turma: %2$s, Disciplina = %3$s.",
								listaAgenda.toString(),
								codTurmaT,
								codDisciplinaT));
					}

				}
				// Each turma with agendas is counted in exactly one bucket: removed, generated,
				// not needed, or error.
				if (bSucesso) {

					if (bRemoveuLista) {
						++controleTotalListasRemovidas;
					}
					else if (bGerou) {
						++controleTotalTurmasListasGeradas;
					}
					else
						++controleTotalNaoGeradas;
				}else
					++controleTotalTurmasErro;
			}
		}

		// The per-turma ratio is shown only when at least one turma generated a list. The "no
		// list" message appears only when no list was generated at all.
		if (controleTotalTurmasListasGeradas >= 1)
			logEventos.add(String.format("Turmas/Total de Turmas: %1$s / %2$s.", 
					controleTotalTurmasListasGeradas.toString(), controleTotalTurmas.toString()));
		else if (controleTotalListasGeradas.longValue() == 0)
			logEventos.add("Não foi gerada nenhuma lista.");

		if (controleTotalNaoGeradas > 0)
			logEventos.add(String.format("Quantidade de Turmas aonde não foi necessário gerar listas: %1$s.", controleTotalNaoGeradas.toString()));

		if (controleTotalTurmasErro > 0)
			logEventos.add(String.format("Total de turmas que ocorreram erros: %1$s.", controleTotalTurmasErro.toString()));

		if (controleTotalListasRemovidas > 0)
			logEventos.add(String.format("Total de lista(s) de frequência removida(s) devido a agendas canceladas: %1$s.", controleTotalListasRemovidas.toString()));

		if (controleTotalListasGeradas > 0)
			logEventos.add(String.format("Total de lista(s) de frequência gerada(s): %1$s.", controleTotalListasGeradas.toString()));

		dmRet.put("listaResultadoListaFrequencia", dmRetornoListas);

		logEventos.add(String.format("Término do Processamento: %1$s.", 
				DataUtil.dataHorarioFormatadaComSegundos(servicoData.getDataHoraCorrenteDate())));

		strLog = new String();

		// Each log entry ends with " \n". The result is one text returned under
		// logExecucaoProcesso.
		for (String strAtual : logEventos) {
			strLog = new StringBuilder(strLog).append(strAtual).append(" \n").toString();
		}
		dmRet.put("logExecucaoProcesso", strLog);
		return dmRet;
	}

	/*
	 * Gera a lista de frequência, vincula-a à agenda e devolve os dados da lista gerada.
	 */
	@Transactional(propagation=Propagation.REQUIRES_NEW)
	private DataMap processaEnumAgendaListaNaoHaLista(Long codAgenda,
			Long codImagem, 
			String codTurmaT,
			String codDisciplinaT,
			Short anoT,
			Byte periodoT,
			String codTurnoT,
			String codFaculdadeT,
			Byte diaSemanaAgenda,
			Short aulaAgenda,
			Date dataAgenda) {

		// The agenda is linked to the new list before the list is read back. The returned map
		// describes the stored list, not the input values.
		Long novaLista = geraListaFreq(codImagem, codTurmaT, codDisciplinaT, anoT, periodoT, codTurnoT, codFaculdadeT, diaSemanaAgenda, aulaAgenda, dataAgenda);
		String sql = "update ly_agenda set lista = :lista where agenda = :agenda";

		DataMap pars = new DataMap();
		pars.put("lista", novaLista);
		pars.put("agenda", codAgenda);
		repositorio.executaSQL(sql, pars);
		DataMap dmLista = new DataMap();
		Ly_lista_freq listaFreqCadastrada = (Ly_lista_freq) repositorio.buscarPorId(novaLista, Ly_lista_freq.class);
		// Hours come from the operating schedule keyed by turno, faculdade, weekday and class of
		// the stored list. When no schedule row exists, both hours are null.
		Ly_hor_oper horarioOperacional = (Ly_hor_oper) repositorio.buscarPorId(new Ly_hor_operId(codTurnoT, codFaculdadeT, listaFreqCadastrada.getDia_semana(), listaFreqCadastrada.getAula()), Ly_hor_oper.class);
		dmLista.put("codigoDisciplina", listaFreqCadastrada.getDisciplina());
		dmLista.put("codigoTurma", listaFreqCadastrada.getTurma());
		dmLista.put("ano", listaFreqCadastrada.getAno());
		dmLista.put("semestre", listaFreqCadastrada.getSemestre());
		dmLista.put("lista", listaFreqCadastrada.getLista());
		dmLista.put("imagem", listaFreqCadastrada.getImagem());
		dmLista.put("codigoTurno", listaFreqCadastrada.getTurno());
		dmLista.put("codigoFaculdade", listaFreqCadastrada.getFaculdade());
		dmLista.put("diaSemana", listaFreqCadastrada.getDia_semana());
		dmLista.put("aula", listaFreqCadastrada.getAula());
		dmLista.put("horaInicioAula", horarioOperacional == null ? null : horarioOperacional.getHoraini_aula());
		dmLista.put("horaFimAula", horarioOperacional == null ? null : horarioOperacional.getHorafim_aula());
		dmLista.put("dataAula", listaFreqCadastrada.getDt_aula());
		dmLista.put("quantidadeAlunos", listaFreqCadastrada.getQtd_alunos());
		dmLista.put("reposicao", listaFreqCadastrada.getReposicao());
		dmLista.put("dataBaixa", listaFreqCadastrada.getDt_baixa());

		return dmLista;
	}

	/**
	 * Remove a lista e desfaz o vínculo da agenda com ela.
	 */
	@Transactional(propagation=Propagation.REQUIRES_NEW)
	private void processaEnumAgendaListaIgualRemove(Long codAgenda,
			String codDisciplinaT,
			String codTurmaT,
			Short anoT,
			Byte periodoT,
			Long codLista) {

		// The list is removed before the agenda's link to it is cleared. The agenda is reloaded
		// and saved with lista set to null.
		this.removerListaDeFrequencia(codDisciplinaT, codTurmaT, anoT, periodoT, codLista, true);

		DataMap agenda = new DataMap();
		agenda.putAll((Map) repositorio.buscarPorId(codAgenda, Ly_agenda.class));
		Ly_agenda agAlterar = new Ly_agenda();
		ConversorMapEntidade.mapParaEntidade(agenda, agAlterar);
		agAlterar.setLista(null);
		this.servicoAgenda.alterarAgenda(agAlterar, false);

	}


	@SuppressWarnings( "unchecked" )
	@Transactional( propagation = Propagation.REQUIRES_NEW )
	private void processaEnumAgendaListaDiferente( final Long codAgenda, final Long codLista, final String codDisciplinaT, final String codTurmaT,
			final Short anoT, final Byte periodoT, final String codTurnoT, final Date dataAgenda, Short aulaAgenda )
	{
		// The loaded agenda is copied through a DataMap into a new Ly_agenda, so alterarAgenda
		// receives an instance other than the one returned by buscarPorId.
		DataMap agenda = new DataMap();
		agenda.putAll( (Map) repositorio.buscarPorId( codAgenda, Ly_agenda.class ) );

		Ly_agenda agAlterar = new Ly_agenda();
		ConversorMapEntidade.mapParaEntidade( agenda, agAlterar );

		agAlterar.setLista( codLista );
		servicoAgenda.alterarAgenda( agAlterar, false );

		// Once this agenda points at codLista, cancelled agendas for the same turno, date and aula
		// lose their LISTA.
		limpaListaAgendasCanceladas( codDisciplinaT, codTurmaT, anoT, periodoT, codTurnoT, dataAgenda, aulaAgenda );
	}

	private Long geraListaFreq( Long imagem, String codTurma, String codDisciplina, Short ano, Byte semestre, String codTurno, String codFaculdade,
			Byte diaSemana, Short aula, Date data )
	{
		// The student count comes from LY_COMP_IMAGEM for this imagem. It throws before the list
		// is built if any of the five keys is missing.
		Long quantidadeAlunos = obterQuantidadeAlunosDaCompLista( imagem, codTurma, codDisciplina, ano, semestre );
		Ly_lista_freq listaFreq = new Ly_lista_freq();

		listaFreq.setDisciplina( codDisciplina );
		listaFreq.setTurma( codTurma );
		listaFreq.setAno( ano );
		listaFreq.setSemestre( semestre );
		listaFreq.setImagem( imagem );
		listaFreq.setTurno( codTurno );
		listaFreq.setFaculdade( codFaculdade );
		listaFreq.setDia_semana( diaSemana );
		listaFreq.setAula( aula );
		listaFreq.setQtd_alunos( quantidadeAlunos );
		listaFreq.setDt_aula( data );

		return cadastrarListaFrequencia( listaFreq );
	}

	@Override
	public Long obterQuantidadeAlunosDaCompLista( Long imagem, String codTurma, String codDisciplina, Short ano, Byte semestre )
	{
		LyceumException lyceumException = new LyceumException();
		// Every missing key is recorded on the same exception before it is raised, so one call can
		// report several missing fields.
		Validacoes.validarCampoObrigatorio( imagem, "Imagem da Lista de Frequência", lyceumException );
		Validacoes.validarCampoObrigatorio( codTurma, "Código da Turma", lyceumException );
		Validacoes.validarCampoObrigatorio( codDisciplina, "Código da Disciplina", lyceumException );
		Validacoes.validarCampoObrigatorio( ano, "Ano", lyceumException );
		Validacoes.validarCampoObrigatorio( semestre, "Semestre", lyceumException );
		Validacoes.lancarLyceumException( lyceumException );

		String consulta = "SELECT COUNT(1) as quantidade_alunos " + "FROM LY_COMP_IMAGEM " + "WHERE IMAGEM = :imagem " + "AND TURMA = :codTurma " + "AND DISCIPLINA = :codDisciplina " + "AND ANO = :ano " + "AND SEMESTRE = :semestre ";

		DataMap pars = new DataMap();
		pars.put( "imagem", imagem );
		pars.put( "codTurma", codTurma );
		pars.put( "codDisciplina", codDisciplina );
		pars.put( "ano", ano );
		pars.put( "semestre", semestre );

		DataMap dadosMap = repositorio.buscaResultadoUnicoSql( consulta, pars );

		// COUNT always yields one row, so 0 is returned only if the repository returns no map.
		return dadosMap == null ? 0L : dadosMap.getLong( "quantidade_alunos" );
	}

	@Override
	public String obterPrimeiroRegistroAlunoDaCompImagem( Long imagem, String codTurma, String codDisciplina, Short ano, Byte semestre )
	{
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio( imagem, "Imagem da Lista de Frequência", lyceumException );
		Validacoes.validarCampoObrigatorio( codTurma, "Código da Turma", lyceumException );
		Validacoes.validarCampoObrigatorio( codDisciplina, "Código da Disciplina", lyceumException );
		Validacoes.validarCampoObrigatorio( ano, "Ano", lyceumException );
		Validacoes.validarCampoObrigatorio( semestre, "Semestre", lyceumException );
		Validacoes.lancarLyceumException( lyceumException );

		// There is no ORDER BY, so when several students match, this query does not fix which one
		// is returned.
		String consulta = "SELECT ALUNO as aluno " + "FROM LY_COMP_IMAGEM " + "WHERE IMAGEM = :imagem " + "AND TURMA = :codTurma " + "AND DISCIPLINA = :codDisciplina "
				+ "AND ANO = :ano " + "AND SEMESTRE = :semestre ";

		DataMap pars = new DataMap();
		pars.put( "imagem", imagem );
		pars.put( "codTurma", codTurma );
		pars.put( "codDisciplina", codDisciplina );
		pars.put( "ano", ano );
		pars.put( "semestre", semestre );

		DataMap dadosMap = repositorio.buscaResultadoUnicoSql( consulta, pars );

		return dadosMap == null ? null : dadosMap.getString( "aluno" );
	}

	@Override
	public String obterPrimeiroRegistroAlunoDaCompLista( Long lista, String codTurma, String codDisciplina, Short ano, Byte semestre )
	{
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio( lista, "Código da Lista de Frequência", lyceumException );
		Validacoes.validarCampoObrigatorio( codTurma, "Código da Turma", lyceumException );
		Validacoes.validarCampoObrigatorio( codDisciplina, "Código da Disciplina", lyceumException );
		Validacoes.validarCampoObrigatorio( ano, "Ano", lyceumException );
		Validacoes.validarCampoObrigatorio( semestre, "Semestre", lyceumException );
		Validacoes.lancarLyceumException( lyceumException );

		// There is no ORDER BY, so this query does not fix which matching student is returned.
		String consulta = "SELECT ALUNO as aluno " + "FROM LY_COMP_LISTA " + "WHERE LISTA = :lista " + "AND TURMA = :codTurma " + "AND DISCIPLINA = :codDisciplina "
				+ "AND ANO = :ano " + "AND SEMESTRE = :semestre ";

		DataMap pars = new DataMap();
		pars.put( "lista", lista );
		pars.put( "codTurma", codTurma );
		pars.put( "codDisciplina", codDisciplina );
		pars.put( "ano", ano );
		pars.put( "semestre", semestre );

		DataMap dadosMap = repositorio.buscaResultadoUnicoSql( consulta, pars );

		return dadosMap == null ? null : dadosMap.getString( "aluno" );
	}

	@Override
	public Long obterPrimeiroRegistroListaDaListaFreq( Long imagem, String codTurma, String codDisciplina, Short ano, Byte semestre )
	{
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio( imagem, "Imagem da Lista de Frequência", lyceumException );
		Validacoes.validarCampoObrigatorio( codTurma, "Código da Turma", lyceumException );
		Validacoes.validarCampoObrigatorio( codDisciplina, "Código da Disciplina", lyceumException );
		Validacoes.validarCampoObrigatorio( ano, "Ano", lyceumException );
		Validacoes.validarCampoObrigatorio( semestre, "Semestre", lyceumException );
		Validacoes.lancarLyceumException( lyceumException );

		// There is no ORDER BY, so this query does not fix which matching list is returned.
		String consulta = "SELECT LISTA as lista " + "FROM LY_LISTA_FREQ " + "WHERE IMAGEM = :imagem " + "AND TURMA = :codTurma " + "AND DISCIPLINA = :codDisciplina "
				+ "AND ANO = :ano " + "AND SEMESTRE = :semestre ";

		DataMap pars = new DataMap();
		pars.put( "imagem", imagem );
		pars.put( "codTurma", codTurma );
		pars.put( "codDisciplina", codDisciplina );
		pars.put( "ano", ano );
		pars.put( "semestre", semestre );

		DataMap dadosMap = repositorio.buscaResultadoUnicoSql( consulta, pars );

		return dadosMap == null ? null : dadosMap.getLong( "lista" );
	}

	@Override
	public boolean existemDependenciasDaListaFreq( Long lista, String codTurma, String codDisciplina, Short ano, Byte semestre )
	{
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio( lista, "Código da Lista de Frequência", lyceumException );
		Validacoes.validarCampoObrigatorio( codTurma, "Código da Turma", lyceumException );
		Validacoes.validarCampoObrigatorio( codDisciplina, "Código da Disciplina", lyceumException );
		Validacoes.validarCampoObrigatorio( ano, "Ano", lyceumException );
		Validacoes.validarCampoObrigatorio( semestre, "Semestre", lyceumException );
		Validacoes.lancarLyceumException( lyceumException );

		// Self-join on the same disciplina, turma, ano, semestre and imagem. It is true when
		// another list with a different LISTA shares the given list's keys and imagem.
		String consulta = "SELECT 1 " + "FROM LY_LISTA_FREQ f1, LY_LISTA_FREQ f2 " + "WHERE f1.disciplina = f2.disciplina " + "AND f1.turma = f2.turma "
				+ "AND f1.ano = f2.ano " + "AND f1.semestre = f2.semestre " + "AND f1.imagem = f2.imagem "
				+ "  AND f1.disciplina = :codDisciplina " + "  AND f1.turma = :codTurma " + "  AND f1.ano = :ano " + "  AND f1.semestre = :semestre "
				+ "  AND f1.lista <> :lista ";

		DataMap pars = new DataMap();
		pars.put( "lista", lista );
		pars.put( "codTurma", codTurma );
		pars.put( "codDisciplina", codDisciplina );
		pars.put( "ano", ano );
		pars.put( "semestre", semestre );

		DataMap dadosMap = repositorio.buscaResultadoUnicoSql( consulta, pars );

		return dadosMap != null;
	}

	@Override
	public Date obterDataBaixaDaListaFreq( Long lista, String codTurma, String codDisciplina, Short ano, Byte semestre )
	{
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio( lista, "Código da Lista de Frequência", lyceumException );
		Validacoes.validarCampoObrigatorio( codTurma, "Código da Turma", lyceumException );
		Validacoes.validarCampoObrigatorio( codDisciplina, "Código da Disciplina", lyceumException );
		Validacoes.validarCampoObrigatorio( ano, "Ano", lyceumException );
		Validacoes.validarCampoObrigatorio( semestre, "Semestre", lyceumException );
		Validacoes.lancarLyceumException( lyceumException );

		String consulta = "SELECT DT_BAIXA as dt_baixa " + "FROM LY_LISTA_FREQ " + "WHERE LISTA = :lista " + "AND TURMA = :codTurma " + "AND DISCIPLINA = :codDisciplina "
				+ "AND ANO = :ano " + "AND SEMESTRE = :semestre ";

		DataMap pars = new DataMap();
		pars.put( "lista", lista );
		pars.put( "codTurma", codTurma );
		pars.put( "codDisciplina", codDisciplina );
		pars.put( "ano", ano );
		pars.put( "semestre", semestre );

		DataMap dadosMap = repositorio.buscaResultadoUnicoSql( consulta, pars );

		// Returns null both when no list matches and when the list has no DT_BAIXA.
		return dadosMap == null ? null : dadosMap.getDate( "dt_baixa" );
	}

	@Override
	public void alterarAgendasDaListaFreq( Long lista, String codTurma, String codDisciplina, Short ano, Byte semestre, TipoValidacao tipoValidacao, Date novaDataAgenda, Boolean baixa )
	{
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio( lista, "Código da Lista de Frequência", lyceumException );
		Validacoes.validarCampoObrigatorio( codTurma, "Código da Turma", lyceumException );
		Validacoes.validarCampoObrigatorio( codDisciplina, "Código da Disciplina", lyceumException );
		Validacoes.validarCampoObrigatorio( ano, "Ano", lyceumException );
		Validacoes.validarCampoObrigatorio( semestre, "Semestre", lyceumException );
		Validacoes.validarCampoObrigatorio( tipoValidacao, "Tipo de Validação", lyceumException );
		Validacoes.lancarLyceumException( lyceumException );

		// A null baixa is treated as false.
		if ( baixa == null )
			baixa = false;

		List<DataMap> listaAgendasMap = obterAgendas( codDisciplina, codTurma, ano, semestre, lista );

		if ( listaAgendasMap == null || listaAgendasMap.isEmpty() )
			return;

		for ( DataMap agendaMap : listaAgendasMap )
		{
			Long codAgenda = agendaMap.getLong( "AGENDA" );

			Ly_agenda agendaNova = (Ly_agenda) repositorio.buscarPorId( codAgenda, Ly_agenda.class );
			Ly_agenda agendaAntiga = (Ly_agenda) repositorio.buscarPorId( codAgenda, Ly_agenda.class );
			// agendaNova is detached before its setters run, so its changes reach LY_AGENDA only
			// through the explicit UPDATE below. agendaAntiga is passed to the history call as the
			// state before the change.
			repositorio.detatch( agendaNova );

			if ( tipoValidacao == TipoValidacao.atualizacao && novaDataAgenda != null && !novaDataAgenda.equals( agendaMap.getDate( "DATA" ) ) )
			{
				agendaNova.setData( novaDataAgenda );
				// dia_semana is cleared rather than recomputed when the date moves.
				agendaNova.setDia_semana( null );
			}

			if ( tipoValidacao == TipoValidacao.remocao )
				agendaNova.setLista( null );

			if ( baixa )
				if ( agendaNova.getCancelada() != null && !agendaNova.getCancelada().equals( "S" ) )
					agendaNova.setEvento_cump( "S" );

			String sql = "UPDATE LY_AGENDA SET EVENTO_CUMP = :evento_cump ";
			DataMap params = new DataMap();

			// This condition must stay identical to the one above that changes agendaNova.
			// Otherwise the SET clause would write a date and dia_semana that were never
			// recomputed.
			if ( tipoValidacao == TipoValidacao.atualizacao && novaDataAgenda != null && !novaDataAgenda.equals( agendaMap.getDate( "DATA" ) ) )
			{
				sql += " , DATA = :data ";
				sql += " , DIA_SEMANA = :dia_semana ";

				params.put( "data", agendaNova.getData() );
				params.put( "dia_semana", agendaNova.getDia_semana() );
			}

			if ( tipoValidacao == TipoValidacao.remocao )
			{
				sql += " , LISTA = :lista ";
				params.put( "lista", agendaNova.getLista() );
			}

			sql += " WHERE AGENDA = :agenda";
			params.put( "agenda", agendaNova.getAgenda() );
			// EVENTO_CUMP is always in the SET clause, so when baixa is false the loaded value is
			// written back unchanged.
			params.put( "evento_cump", agendaNova.getEvento_cump() );

			repositorio.executaSQL( sql, params );

			servicoAgenda.inserirHistoricoAtividadeDocenteAgenda( agendaAntiga, agendaNova );
		}
	}

	private Date buscarDataUltimaListaGerada( String codDisciplina, String codTurma, Short ano, Byte periodo )
	{
		// MAX returns a single row even with no lists; its null dtAula then comes back as null.
		String sqlData = "SELECT MAX(dt_aula) AS dtAula " + "FROM LY_LISTA_FREQ " + "WHERE disciplina = :codDisciplina " + "  AND turma = :codTurma " + "  AND ano = :ano "
				+ "  AND semestre = :periodo ";

		Map<String, Object> params = new HashMap<>();
		params.put( "codDisciplina", codDisciplina );
		params.put( "codTurma", codTurma );
		params.put( "ano", ano );
		params.put( "periodo", periodo );

		DataMap dmData = repositorio.buscaResultadoUnicoSql( sqlData, params );

		if ( dmData != null && !dmData.isEmpty() )
			return dmData.getDate( "dtAula" );

		return null;
	}

	private List<DataMap> buscarDadosAgendaGeraLista( String codDisciplina, String codTurma, Short ano, Byte periodo, Date dtInicio, Date dtFim )
	{
		// dtInicio is inclusive. Only non-cancelled agendas flagged to generate lists are
		// returned, with both flags compared case-insensitively.
		StringBuilder strDadosAgenda = new StringBuilder( "SELECT agenda AS codAgenda, " + "       lista AS lista, " + "       aula AS codAula, " + "       dia_semana AS dia_semana, "
				+ "       data AS data, " + "       turno AS turno, " + "       lista AS lista, " + "       gera_lista AS geraLista, " + "       cancelada AS cancelada "
				+ "FROM LY_AGENDA " + "WHERE disciplina = :codDisciplina " + "  AND turma = :codTurma " + "  AND ano = :ano " + "  AND semestre = :periodo "
				+ "  AND UPPER(cancelada) = 'N' " + "  AND UPPER(gera_lista) = 'S' " + "  AND data >= :dtInicio " );

		Map<String, Object> params = new HashMap<>();
		params.put( "codDisciplina", codDisciplina );
		params.put( "codTurma", codTurma );
		params.put( "ano", ano );
		params.put( "periodo", periodo );
		params.put( "dtInicio", dtInicio );

		// Without dtFim the range is open-ended. The appended fragment relies on the trailing
		// space of the previous one.
		if ( dtFim != null )
		{
			strDadosAgenda.append( "AND data <= :dtFim " );
			params.put( "dtFim", dtFim );
		}

		// num_func breaks ties between agendas with the same data and aula, although it is not
		// selected.
		strDadosAgenda.append( "ORDER BY data, aula, num_func " );

		return repositorio.buscarSqlMap( strDadosAgenda.toString(), params );
	}

	private List<DataMap> buscarDadosListaFreqGeraLista( String codDisciplina, String codTurma, Short ano, Byte periodo, Date dtInicio, Date dtFim )
	{
		StringBuilder strDadosListaFreq = new StringBuilder( "SELECT dt_aula AS dataAula, " + "       aula AS aula, " + "       lista AS lista, " + "       turno AS turno, "
				+ "       dt_baixa AS dataBaixa, " + "       disciplina AS codDisciplina, " + "       turma AS codTurma, " + "       ano AS ano, " + "       semestre AS semestre "
				+ "FROM LY_LISTA_FREQ " + "WHERE disciplina = :codDisciplina " + "  AND turma = :codTurma " + "  AND ano = :ano " + "  AND semestre = :periodo "
				+ "  AND dt_aula >= :dtInicio " );

		Map<String, Object> paramsAgELista = new HashMap<>();
		paramsAgELista.put( "codDisciplina", codDisciplina );
		paramsAgELista.put( "codTurma", codTurma );
		paramsAgELista.put( "ano", ano );
		paramsAgELista.put( "periodo", periodo );
		paramsAgELista.put( "dtInicio", dtInicio );

		if ( dtFim != null )
		{
			// The same inclusive and optional upper bound as the agenda query, here on dt_aula.
			strDadosListaFreq.append( "AND dt_aula <= :dtFim " );
			paramsAgELista.put( "dtFim", dtFim );
		}

		strDadosListaFreq.append( "ORDER BY dt_aula, aula " );

		return repositorio.buscarSqlMap( strDadosListaFreq.toString(), paramsAgELista );
	}

	@Override
	@Transactional
	public Long cadastrarListaFrequencia( Ly_lista_freq listaFreq )
	{
		// Field validation runs before the duplicate lookup, so the lookup never runs with missing
		// keys. The inserted entity's LISTA is returned.
		validaListaFrequencia( listaFreq, TipoValidacao.insercao );
		validarListaFrequenciaComAulaDataAulaIguais( listaFreq.getDisciplina(), listaFreq.getTurma(), listaFreq.getAno(), listaFreq.getSemestre(),
				listaFreq.getTurno(), listaFreq.getAula(), listaFreq.getDt_aula() );

		return ( (Ly_lista_freq) repositorio.inserir( listaFreq ) ).getLista();
	}

	public void validarListaFrequenciaComAulaDataAulaIguais( String codDisciplina, String codTurma, Short ano, Byte semestre, String codTurno, Short aula,
			Date dataAula )
	{
		String consulta = "SELECT LISTA as lista "
				+ "FROM LY_LISTA_FREQ "
				+ "WHERE DISCIPLINA = :codDisciplina "
				+ "AND TURMA = :codTurma "
				+ "AND ANO = :ano "
				+ "AND SEMESTRE = :semestre "
				+ "AND TURNO = :codTurno "
				+ "AND (AULA is null OR AULA = :aula) "
				+ "AND (DT_AULA is null OR DT_AULA = :dataAula) ";

		DataMap params = new DataMap();
		params.put( "codDisciplina", codDisciplina );
		params.put( "codTurma", codTurma );
		params.put( "ano", ano );
		params.put( "semestre", semestre );
		params.put( "codTurno", codTurno );
		params.put( "aula", aula );
		params.put( "dataAula", dataAula );

		DataMap listaFreqComAulaDataAulaIguaisMap = repositorio.buscaResultadoUnicoSql( consulta, params );

		if ( listaFreqComAulaDataAulaIguaisMap != null )
			throw new LyceumException( MensagemLyceum.get( "aonline.infoPessoais.listaFrequencia.aula.ja.existente",
					new Object[] { listaFreqComAulaDataAulaIguaisMap.getLong( "lista" ), aula } ) );
	}

	public void limpaListaAgendasCanceladas( String codDisciplina, String codTurma, Short ano, Byte semestre, String codTurno, Date data, Short aula )
	{
		// If any key is null or empty, no UPDATE runs and the call returns without error.
		if ( Validacoes.ehNullOuVazio( codDisciplina ) || Validacoes.ehNullOuVazio( codTurma ) || Validacoes.ehNullOuVazio( ano ) || Validacoes.ehNullOuVazio( semestre )
				|| Validacoes.ehNullOuVazio( codTurno ) || Validacoes.ehNullOuVazio( data ) || Validacoes.ehNullOuVazio( aula ) )
			return;

		// Only agendas with CANCELADA = 'S' at exactly this date and aula are unlinked from their
		// list.
		String atualizaAgendasCanceladas = "UPDATE LY_AGENDA " + "SET LISTA = null " + "WHERE TURNO = :codTurno " + "AND DISCIPLINA = :codDisciplina " + "AND TURMA = :codTurma " + "AND ANO = :ano "
				+ "AND SEMESTRE = :semestre " + "AND DATA = :data " + "AND AULA = :aula " + "AND CANCELADA = 'S' ";

		DataMap pars = new DataMap();
		pars.put( "codTurno", codTurno );
		pars.put( "codDisciplina", codDisciplina );
		pars.put( "codTurma", codTurma );
		pars.put( "ano", ano );
		pars.put( "semestre", semestre );
		pars.put( "data", data );
		pars.put( "aula", aula );

		repositorio.executaSQL( atualizaAgendasCanceladas, pars );
	}

	/**
	 * Classifies one agenda entry against the lists in dmListasFreq, walked in the given order.
	 * Lists dated before the agenda are passed over, and so are same-day lists with a lower class
	 * number. The first list past those decides the result. The returned map always holds
	 * "enumComparaAgendaLista", and holds "retornoCodLista" only when at least one list was
	 * examined.
	 */
	private DataMap comparaLista(DataMap dmAgenda, List<DataMap> dmListasFreq, Boolean agendaHasNext, List<String> logEventos, Long retornoCodLista) {
		Short aulaAgenda = dmAgenda.getShort("codAula");
		Date dataAgenda = dmAgenda.getDate("data");
		String turnoAgenda = dmAgenda.getString("turno");
		Long listaAgenda = dmAgenda.getLong("lista");
		// The "geraLista" and "cancelada" values must be present, because equalsIgnoreCase is
		// called on them; any value other than "S", in any case, counts as false.
		Boolean geraLista = (dmAgenda.getString("geraLista").equalsIgnoreCase("S")) ? Boolean.TRUE : Boolean.FALSE;
		Boolean agendaCancelada = (dmAgenda.getString("cancelada").equalsIgnoreCase("S")) ? Boolean.TRUE : Boolean.FALSE;
		EnumComparaAgendaLista enumComparaAgendaLista;

		DataMap dmComparaLista = new DataMap();

		if (dmListasFreq != null && !dmListasFreq.isEmpty()) {
			for (DataMap dmListaAtual : dmListasFreq) {
				Date dataLista = dmListaAtual.getDate("dataAula");
				Short aulaLista = dmListaAtual.getShort("aula");
				Long listaLista = dmListaAtual.getLong("lista");
				String turnoLista = dmListaAtual.getString("turno");
				Date dtBaixaLista = dmListaAtual.getDate("dataBaixa");
				String codDisciplinaLista = dmListaAtual.getString("codDisciplina");
				String codTurmaLista = dmListaAtual.getString("codTurma");
				Short anoLista = dmListaAtual.getShort("ano");
				Byte periodoLista = dmListaAtual.getByte("semestre");

				// This is recorded before any decision, so the returned code is the list that
				// decided the result, or the last list when the loop runs out.
				retornoCodLista = listaLista;
				dmComparaLista.put("retornoCodLista", retornoCodLista);

				// A list dated before the agenda yields no result; the loop moves on to the next
				// list.
				if (DataUtil.dataAnterior(dataLista, dataAgenda)) { // Se a data da aula da lista é menor que data 
					// (Se ja passou a data, não verifica nada(não tem como comparar com a lista agenda anterior)
				} else if (DataUtil.dataIgualSemHorario(dataLista, dataAgenda)) { // Se a data da aula da lista é igual a data
					if (aulaAgenda.equals(aulaLista)) { // Se as aulas forem iguais
						enumComparaAgendaLista = this.comparaAgendaLista(turnoAgenda, turnoLista, dataAgenda, dataLista, aulaAgenda, aulaLista, 
								listaAgenda, listaLista, geraLista, agendaCancelada, dtBaixaLista);
						dmComparaLista.put("enumComparaAgendaLista", enumComparaAgendaLista);
						return dmComparaLista;
					} else {
						if (aulaAgenda == null) { // Se a aula for nula
							logEventos.add(String.format("Aula é nula. Turma = %1$s, Disciplina = %2$s, Ano = %3$s, Semestre = %4$s.",
									codTurmaLista, codDisciplinaLista, anoLista.toString(), periodoLista.toString()));
							if (geraLista && !agendaCancelada) {
								dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaNaoHaLista);
								return dmComparaLista;
							}
							dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaIgual);
							return dmComparaLista;
						} else {
							if (aulaLista == null) { // se a aula da lista for null
								if (geraLista && !agendaCancelada) {
									dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaNaoHaLista);
									return dmComparaLista;
								}
								dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaIgual);
								return dmComparaLista;
							} else if (aulaLista < aulaAgenda) {
								continue; // Parte para a próxima lista
							} else {
								// When the agenda still asks for a list (geraLista "S" and not
								// cancelled), NaoHaLista signals that one is missing; otherwise
								// Igual means there is nothing to do.
								if (geraLista && !agendaCancelada) {
									dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaNaoHaLista);
									return dmComparaLista;
								}
								dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaIgual);
								return dmComparaLista;
							}
						}
					}
				} else { // Se a data da aula da lista é maior que data, não tem mais a lista // Mais a frente pega o valor da turma na lista anterior
					// The first list dated after the agenda ends the search with the same
					// NaoHaLista/Igual rule.
					if (geraLista && !agendaCancelada) {
						dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaNaoHaLista);
						return dmComparaLista;
					}
					dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaIgual);
					return dmComparaLista;
				}
			}
		}

		// Reached when dmListasFreq is null or empty, or when every list was passed over.
		dmComparaLista.put("enumComparaAgendaLista", EnumComparaAgendaLista.AgendaListaListaFim);
		return dmComparaLista;
	}

	/**
	 * Rules: shift, date and class must all match, otherwise NaoHaLista. A null agenda list always
	 * gives Diferente. When the agenda still wants a list, it gives Igual for the same list code
	 * and Diferente for another. When it does not, it gives IgualRemove if the list has no baixa
	 * date and CanceladaComBaixa if it has one. turnoAgenda must not be null.
	 */
	private EnumComparaAgendaLista comparaAgendaLista(String turnoAgenda, String turnoLista, Date dataAgenda, Date dataLista, Short aulaAgenda, Short aulaLista, Long listaAgenda, Long listaLista, Boolean geraLista, Boolean agendaCancelada, Date dtBaixaLista) {
		// Se a data e aula da agenda é igual a da lista
		if (turnoAgenda.equalsIgnoreCase(turnoLista) && 
				DataUtil.dataIgualSemHorario(dataAgenda, dataLista) && aulaAgenda == aulaLista) {
			// Se a agenda estiver nula na lista
			if (listaAgenda == null) {
				return EnumComparaAgendaLista.AgendaListaDiferente;
			} else if (listaAgenda.equals(listaLista)) {
				if (geraLista && !agendaCancelada) {
					return EnumComparaAgendaLista.AgendaListaIgual;
				}
				if (dtBaixaLista == null) {
					return EnumComparaAgendaLista.AgendaListaIgualRemove;
				} else {
					return EnumComparaAgendaLista.AgendaListaCanceladaComBaixa;
				}
			} else {
				if (geraLista && !agendaCancelada) {
					return EnumComparaAgendaLista.AgendaListaDiferente;
				}
				if (dtBaixaLista == null) {
					return EnumComparaAgendaLista.AgendaListaIgualRemove;
				} else {
					return EnumComparaAgendaLista.AgendaListaCanceladaComBaixa;
				}
			}
		} else {
			return EnumComparaAgendaLista.AgendaListaNaoHaLista;
		}
	}

	/**
	 * The physical unit is always checked; every other filter is checked only when given. The
	 * class is checked only when discipline, class, year and period are all present.
	 */
	private void validaParametrosGeraListaFrequenciaPeriodo(String unidadeFisica, String turno, String codDisciplina,
			String codTurma, Long codDocente, Short ano, Byte periodo, Date dtInicio,
			Date dtFim, String geraImagem, String ordem, String unidadeEnsino, String codCurso) {

		// Verifica Unidade Física
		if (!servicoUnidadeFisica.verificarExisteUnidadeFisica(unidadeFisica)) {
			throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.unidade.fisica.nao.existe"));
		}

		// Verifica Período Letivo
		if (periodo != null) {
			if (!servicoPeriodoLetivo.verificarExistePeriodoLetivo(ano, periodo)) {
				throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.periodo.letivo.nao.existe"));
			}
		}

		// Verifica Curso
		if (codCurso != null) {
			if (!servicoCurso.verificarExisteCurso(codCurso)) {
				throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.curso.nao.existe"));
			}
		}

		// Verifica Turno
		if (turno != null) {
			if (!servicoTurno.verificarExisteTurno(turno)) {
				throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.turno.nao.existe"));
			}
		}

		// Verifica Disciplina
		if (codDisciplina != null) {
			if (!servicoDisciplina.verificarExisteDisciplina(codDisciplina)) {
				throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.disciplina.nao.existe"));
			}
		}

		// Verifica Docente
		if (codDocente != null) {
			if (!servicoDocente.verificarExisteDocente(codDocente)) {
				throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.docente.nao.existe"));
			}
		}

		// Verifica Turma
		if (codDisciplina != null && codTurma != null && ano != null && periodo != null) {
			if (!servicoTurma.verificarSeExisteTurma(codDisciplina, codTurma, ano, periodo, null)) {
				throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.turma.nao.existe"));
			}
		}

		// Verifica Data Início/Fim
		if (dtInicio != null && dtFim != null) {
			// Equal start and end dates pass; only an end before the start is rejected.
			if (DataUtil.dataAnterior(dtFim, dtInicio)) {
				throw new LyceumException(MensagemLyceum.get("webservices.frequencia.gera.lista.validacao.parametros.data.final.maior.que.inicial"));
			}
		}

		// Verifica gera imagem
		if (geraImagem == null) {
			geraImagem = "N";
		} else {
			if (!(geraImagem.equalsIgnoreCase("S") || geraImagem.equalsIgnoreCase("N"))) {
				throw new LyceumException(MensagemLyceum.get("webservices.frequencia.gera.lista.validacao.parametros.gera.imagem.valor.invalido"));
			}
		}

		// Verifica ordem
		if (ordem == null) {
			ordem = "Nome";
		} else {
			if (!(ordem.equalsIgnoreCase("Codigo") || ordem.equalsIgnoreCase("Nome"))) {
				throw new LyceumException(MensagemLyceum.get("webservices.frequencia.gera.lista.validacao.parametros.ordem.valor.invalido"));
			}
		}

		// Verifica Unidade de Ensino
		if (unidadeEnsino != null) {
			if (!servicoUnidadeEnsino.verificarExisteUnidadeEnsino(unidadeEnsino)) {
				throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.unidade.ensino.nao.existe"));
			}
		}
	}

	/**
	 * Only insertion is validated; any other TipoValidacao returns without checks, even for a null
	 * lf.
	 */
	private void validaListaFrequencia(Ly_lista_freq lf, TipoValidacao tipoValidacao) {
		if (tipoValidacao == TipoValidacao.insercao) {
			if (lf == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.listaFrequencia.cadastro.dados.nao.informados"));
			} else if (lf.getLista() != null) {
				// The duplicate check runs only when the caller supplies a list code.
				if (repositorio.existeId(lf.getLista(), Ly_lista_freq.class)) {
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.listaFrequencia.ja.cadastrada", new Object[]{lf.getTurma(),
							lf.getDisciplina(), lf.getAno(), lf.getSemestre()}));
				} 
			}
			validaCamposListaFrequencia(lf);
		}
	}

	/**
	 * Collects every problem into one exception, which is thrown at the end. Existence lookups run
	 * only when all their key parts are present, so a missing part gives required-field messages
	 * instead of a lookup with a null key.
	 */
	private void validaCamposListaFrequencia(Ly_lista_freq lf) {
		LyceumException lyceumException = new LyceumException();

		if (lf.getTurma() == null || lf.getDisciplina() == null || lf.getAno() == null || lf.getSemestre() == null) {
			Validacoes.validarCampoObrigatorio(lf.getTurma(), "Código da Turma", lyceumException);
			Validacoes.validarCampoObrigatorio(lf.getDisciplina(), "Código da Disciplina", lyceumException);
			Validacoes.validarCampoObrigatorio(lf.getAno(), "Ano", lyceumException);
			Validacoes.validarCampoObrigatorio(lf.getSemestre(), "Semestre", lyceumException);
		} else if (!repositorio.existeId(new Ly_turmaId(lf.getDisciplina(), lf.getTurma(), lf.getAno(), lf.getSemestre()), Ly_turma.class)) {
			lyceumException.addMessage(MensagemLyceum.get("validacoes.turma.nao.existe", 
					new Object[]{lf.getDisciplina(), lf.getTurma(), lf.getAno(), lf.getSemestre()}));
		}

		// The image lookup runs only when validarCampoObrigatorio reports the image as filled.
		if (Validacoes.validarCampoObrigatorio(lf.getImagem(), "Imagem da Lista de Frequência", lyceumException)) {
			if(!repositorio.existeId(new Ly_imagemId(lf.getDisciplina(), lf.getTurma(), lf.getAno(), lf.getSemestre(), lf.getImagem()), Ly_imagem.class)) {
				lyceumException.addMessage(MensagemLyceum.get("validacoes.imagem.nao.existe", 
						new Object[]{lf.getDisciplina(), lf.getTurma(), lf.getAno(), lf.getSemestre()}));
			}
		}

		if (lf.getFaculdade() == null || lf.getAula() == null || lf.getTurno() == null || lf.getDia_semana() == null) {
			Validacoes.validarCampoObrigatorio(lf.getFaculdade(), "Código da Faculdade", lyceumException);
			Validacoes.validarCampoObrigatorio(lf.getAula(), "Código da Aula", lyceumException);
			Validacoes.validarCampoObrigatorio(lf.getTurno(), "Código do Turno", lyceumException);
			Validacoes.validarCampoObrigatorio(lf.getDia_semana(), "Dia da Semana", lyceumException);
		} else if (!repositorio.existeId(new Ly_hor_operId(lf.getTurno(), lf.getFaculdade(), lf.getDia_semana(), lf.getAula()), Ly_hor_oper.class)) {
			lyceumException.addMessage(MensagemLyceum.get("validacoes.horarioOperacional.nao.existe", 
					new Object[]{lf.getFaculdade(), lf.getAula(), lf.getTurno()}));
		}

		if (lf.getQtd_alunos() != null) {
			// Limits the count to 9 characters of text: 999999999 passes and 1000000000 is
			// rejected. A minus sign counts as a character.
			if (lf.getQtd_alunos().toString().length() > 9) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.listaFrequencia.quantidadeAlunos.invalido"));
			}
		}
		Validacoes.validarCampoObrigatorio(lf.getDt_aula(), "Data da Aula", lyceumException);
		if (lf.getDt_baixa() != null) {
			// A baixa date may be now or in the past, but not after the current date and time from
			// servicoData.
			if (lf.getDt_baixa().after(servicoData.getDataHoraCorrenteDate())) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.listaFrequencia.dataBaixa.futura"));
			}
		}
		Validacoes.lancarLyceumException(lyceumException);
	}

	@Override
	public Long cadastrarImagem(Ly_imagem img) {
		Validacoes.validarObjetoNuloOuVazio(img, "aonline.infoPessoais.imagem.cadastro.dados.nao.informados");
		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(img.getDisciplina(), "Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(img.getTurma(), "Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(img.getAno(), "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(img.getSemestre(), "Semestre", lyceumException);

		Validacoes.lancarLyceumException(lyceumException);

		// getAno() is non-null here because a missing year was thrown at the previous step.
		String base = Short.toString(img.getAno().shortValue());
		String imagem = servicoNumeracao.getNumero("Imagem", base);
		img.setImagem(Long.valueOf(imagem));
		img.setDt_geracao(servicoData.getDataHoraCorrenteDate());

		// True means the generated key already exists.
		if (validaImagem(img)) {
			throw new LyceumException("Imagem já cadastrada.");
		}

		validaCamposImagem(img);

		return ((Ly_imagem) repositorio.inserir(img)).getImagem();
	}

	private boolean validaImagem(Ly_imagem img) {
		if (img == null) {
			return false;
		}
		if (repositorio.existeId(new Ly_imagemId(img.getDisciplina(), img.getTurma(), img.getAno(), img.getSemestre(), img.getImagem()), Ly_imagem.class)) {
			return true;
		}
		return false;
	}

	private void validaCamposImagem(Ly_imagem img) {
		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(img.getDisciplina(), "Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(img.getTurma(), "Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(img.getAno(), "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(img.getSemestre(), "Semestre", lyceumException);
		Validacoes.validarCampoObrigatorio(img.getImagem(), "Imagem", lyceumException);

		Validacoes.lancarLyceumException(lyceumException);

		if (img.getImagem() != null) {
			if (img.getImagem().toString().length() > 9) {
				lyceumException.addMessage("Número muito grande para o código da imagem.");
			}
		}

		// The image's class must exist before insertion.
		if (!repositorio.existeId(new Ly_turmaId(img.getDisciplina(), img.getTurma(), img.getAno(), img.getSemestre()), Ly_turma.class)) {
			throw new LyceumException(MensagemLyceum.get("validacoes.turma.nao.existe", 
					new Object[]{img.getDisciplina(), img.getTurma(), img.getAno(), img.getSemestre()}));
		}
	}

	@Override
	public Long geraImagemBanco(String disciplina, String turma, Short ano, Byte semestre, int nivel, String ordem) {
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(turma, "Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		Ly_imagem img = new Ly_imagem();
		img.setAno(ano);
		img.setDisciplina(disciplina);
		img.setTurma(turma);
		img.setSemestre(semestre);
		img.setDt_geracao(servicoData.getDataHoraCorrenteDate());

		Long imagem = cadastrarImagem(img);

		geraCompImagem(disciplina, turma, ano, semestre, imagem, nivel, ordem);

		return imagem;
	}

	@Override
	public void geraCompImagem(String disciplina, String turma, Short ano, Byte semestre, Long imagem, int nivel, String ordem) {
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(turma, "Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);
		Validacoes.validarCampoObrigatorio(imagem, "Imagem", lyceumException);
		// nivel is a primitive int, so this check never fails.
		Validacoes.validarCampoObrigatorio(nivel, "Nível", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		String sql = "SELECT M.ALUNO as aluno" + " FROM LY_MATRICULA M"
				+ " inner join LY_ALUNO A " + " on M.ALUNO = A.ALUNO "
				+ " where M.DISCIPLINA = :disciplina " + " AND M.ANO = :ano "
				+ " AND M.SEMESTRE = :semestre "
				+ " AND M.SIT_MATRICULA = :matriculado ";

		if (nivel == 0) {
			sql += " AND M.TURMA = :turma ";
		} else if (nivel == 1) {
			sql += " AND M.SUBTURMA1 = :turma ";
		} else if (nivel == 2) {
			sql += " AND M.SUBTURMA2 = :turma ";
		} else {
			sql += " AND M.TURMA = :turma ";
		}

		sql += " ORDER BY ";

		if (ordem != null && ordem.equals("Nome")) {
			sql += " A.NOME_COMPL ";
		} else {
			sql += " A.ALUNO ";
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("matriculado", "Matriculado");

		List<DataMap> resultado = repositorio.buscarSqlMap(sql, params);

		if (resultado != null) {
			// Order numbers follow the query order starting at 1; three students get 1, 2 and 3. A
			// null result adds no rows.
			Long ordemNum = 1L;
			for (DataMap dataMap : resultado) {
				Ly_comp_imagem compImg = new Ly_comp_imagem();
				compImg.setAluno(dataMap.getString("aluno"));
				compImg.setAno(ano);
				compImg.setDisciplina(disciplina);
				compImg.setImagem(imagem);
				compImg.setOrdem(Long.valueOf(ordemNum));
				compImg.setSemestre(semestre);
				compImg.setTurma(turma);
				cadastrarCompImagem(compImg);
				ordemNum += 1L;
			}
		}
	}

    @Override
    public void cadastrarCompImagem(Ly_comp_imagem compImg) {
        Validacoes.validarObjetoNuloOuVazio(compImg, "aonline.infoPessoais.imagem.cadastro.dados.nao.informados");

        // Missing fields are gathered in this one exception, so lancarLyceumException reports them
        // together.
        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(compImg.getDisciplina(), "Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getTurma(), "Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getAno(), "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getSemestre(), "Semestre", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getAluno(), "Aluno", lyceumException);

        Validacoes.lancarLyceumException(lyceumException);
        // The duplicate check runs before validaCamposCompImagem, so it builds the key with
        // whatever imagem holds at that point.
        if (validaCompImagem(compImg)) {
            throw new LyceumException("Componente da imagem já cadastrado.");
        }
        validaCamposCompImagem(compImg);
        repositorio.inserir(compImg);
    }

    private boolean validaCompImagem(Ly_comp_imagem compImg) {
        if (compImg == null) {
            return false;
        }
        // Returns true when a row exists with the full six-part key (disciplina, turma, ano,
        // semestre, imagem, aluno).
        if (repositorio.existeId(
                new Ly_comp_imagemId(compImg.getDisciplina(), compImg.getTurma(), compImg.getAno(),
                        compImg.getSemestre(), compImg.getImagem(), compImg.getAluno()), Ly_comp_imagem.class)) {
            return true;
        }
        return false;
    }

    /**
     * This repeats the required-field checks, adding Imagem. It then requires that both the
     * student and the image row exist before the insert.
     */
    private void validaCamposCompImagem(Ly_comp_imagem compImg) {
        LyceumException lyceumException = new LyceumException();
        Validacoes.validarCampoObrigatorio(compImg.getDisciplina(), "Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getTurma(), "Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getAno(), "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getSemestre(), "Semestre", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getImagem(), "Imagem", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getAluno(), "Aluno", lyceumException);
        Validacoes.lancarLyceumException(lyceumException);
        if (!repositorio.existeId(compImg.getAluno(), Ly_aluno.class)) {
            throw new LyceumException(MensagemLyceum.get("validacoes.aluno.nao.existe",
                    new Object[]{compImg.getAluno()}
            ));
        }
        if (!repositorio.existeId(
                new Ly_imagemId(compImg.getDisciplina(), compImg.getTurma(), compImg.getAno(), compImg.getSemestre(),
                        compImg.getImagem()), Ly_imagem.class)) {
            throw new LyceumException(MensagemLyceum.get("validacoes.imagem.nao.existe",
                    new Object[]{compImg.getDisciplina(), compImg.getTurma(), compImg.getAno(), compImg.getSemestre(),
                                 compImg.getImagem()}
            ));
        }
    }

    /**
     * The nivel name is first converted to 0, 1 or 2 through the discipline type, so it can pick
     * the enrollment column to compare.
     */
    @Override
    public Long geraImagem(String disciplina, String turma, Short ano, Byte semestre, String nivel, String tipo,
                           boolean geraImagem, String ordem) {
        Long imagem = null;
        int iNivel = obterNivelTurma(nivel, tipo);

        // Ordering by DT_GERACAO DESC puts the most recent image of the class first.
        String sql = "SELECT imagem FROM LY_IMAGEM WHERE DISCIPLINA = :disciplina  AND TURMA = :turma  AND ANO = :ano "
                +
                " AND SEMESTRE = :semestre  ORDER BY DT_GERACAO DESC ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        DataMap resultado = repositorio.buscaResultadoUnicoSql(sql, params);

        // There are three outcomes. If the class has no image, one is generated whatever
        // geraImagem holds. If the latest image's components no longer match the enrolled
        // students, a new image is generated. Otherwise the latest image is reused.
        if (resultado == null && (geraImagem || !geraImagem)) {
            imagem = geraImagemBanco(disciplina, turma, ano, semestre, iNivel, ordem);
        } else if (resultado != null &&
                !verificaCompImagem(disciplina, turma, ano, semestre, resultado.getLong("imagem"), iNivel)) {
            imagem = geraImagemBanco(disciplina, turma, ano, semestre, iNivel, ordem);
        } else if (resultado != null) {
            imagem = resultado.getLong("imagem");
        }
        return imagem;
    }

    @Override
    public boolean verificaCompImagem(String disciplina, String turma, Short ano, Byte semestre, Long imagem, int nivel) {
        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(disciplina, "Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(turma, "Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);
        Validacoes.validarCampoObrigatorio(imagem, "Imagem", lyceumException);
        Validacoes.validarCampoObrigatorio(nivel, "Nível", lyceumException);

        Validacoes.lancarLyceumException(lyceumException);

        String sql = "SELECT ALUNO as aluno FROM LY_COMP_IMAGEM WHERE DISCIPLINA = :disciplina  AND TURMA = :turma  " +
                "AND ANO = :ano  AND SEMESTRE = :semestre  AND IMAGEM = :imagem  ORDER BY ALUNO";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("imagem", imagem);
        List<DataMap> resultCompImagem = repositorio.buscarSqlMap(sql, params);

        sql =
                "SELECT M.ALUNO as aluno FROM LY_MATRICULA M where M.DISCIPLINA = :disciplina  " +
                        "AND M.ANO = :ano  AND M.SEMESTRE = :semestre  AND M.SIT_MATRICULA = :matriculado ";
        // nivel 0, 1 and 2 filter on TURMA, SUBTURMA1 and SUBTURMA2. Any other value falls back to
        // TURMA.
        if (nivel == 0) {
            sql += " AND M.TURMA = :turma ";
        } else if (nivel == 1) {
            sql += " AND M.SUBTURMA1 = :turma ";
        } else if (nivel == 2) {
            sql += " AND M.SUBTURMA2 = :turma ";
        } else {
            sql += " AND M.TURMA = :turma ";
        }
        sql += " ORDER BY M.ALUNO ";
        Map<String, Object> params2 = new HashMap<String, Object>();
        params2.put("disciplina", disciplina);
        params2.put("turma", turma);
        params2.put("ano", ano);
        params2.put("semestre", semestre);
        // Only enrollments whose SIT_MATRICULA is the literal "Matriculado" are compared with the
        // image's components.
        params2.put("matriculado", "Matriculado");
        List<DataMap> resultMatricula = repositorio.buscarSqlMap(sql, params2);
        // Não existe matrícula nem componentes das imagens
        if (resultMatricula.size() == 0 && resultCompImagem.size() == 0) {
            return true;
        } else if (resultMatricula.size() != 0 && resultCompImagem.size() != 0) {
            // Both lists are sorted by ALUNO, so the sets are compared by position: the same count
            // and the same student at each index. For example, enrolled [A, B] against components
            // [A, C] fails at index 1.
            if (resultMatricula.size() == resultCompImagem.size()) {
                for (int index = 0; index < resultMatricula.size(); index++) {
                    DataMap matriculaMap = resultMatricula.get(index);
                    DataMap compImagemMap = resultCompImagem.get(index);
                    if (!matriculaMap.getString("aluno").equals(compImagemMap.getString("aluno"))) {
                        return false;
                    }
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Maps a level name to its index using the NIVEL0, NIVEL1 and NIVEL2 columns of the type.
     */
    public int obterNivelTurma(String nivel, String tipo) {
        int iNivel = 0;
        // A null tipo, or a tipo with no LY_TIPO_DISCIPLINA row, yields level 0. A nivel that
        // matches none of the three columns, ignoring case, is rejected.
        if (tipo == null) {
            iNivel = 0;
        } else {
            String sql = "SELECT NIVEL0, NIVEL1, NIVEL2 FROM LY_TIPO_DISCIPLINA where tipo = :tipo";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipo", tipo);
            DataMap resultado = repositorio.buscaResultadoUnicoSql(sql, params);
            if (resultado != null) {
                if (nivel.equalsIgnoreCase(resultado.getString("NIVEL0"))) {
                    iNivel = 0;
                } else if (nivel.equalsIgnoreCase(resultado.getString("NIVEL1"))) {
                    iNivel = 1;
                } else if (nivel.equalsIgnoreCase(resultado.getString("NIVEL2"))) {
                    iNivel = 2;
                } else {
                    throw new LyceumException("Nivel da turma inválido para o tipo " + tipo + ".");
                }
            }
        }
        return iNivel;
    }

    @Override
    @Transactional
    public void removerListaDeFrequencia(
            String codDisciplina, String codTurma, Short ano, Byte semestre, Long lista, Boolean ignoraAgenda) {
        if (ignoraAgenda == null) {
            ignoraAgenda = false;
        }

        Validacoes.validarCampoObrigatorio(lista, "Código da Lista de Frequência");

        // The list must exist. The message arguments include the turma, disciplina, ano and
        // semestre for context.
        Ly_lista_freq listaFrequencia = (Ly_lista_freq) repositorio.buscarPorId(lista, Ly_lista_freq.class);
        Validacoes.validarObjetoNuloOuVazio(listaFrequencia, "validacoes.listaFrequencia.nao.existe",
                new Object[]{lista, codTurma, codDisciplina, ano, semestre});

        String codAlunoCompLista =
                obterPrimeiroRegistroAlunoDaCompLista(
                        lista, codTurma, codDisciplina, ano, semestre);

        // Removal is refused while a component exists for the list, or when the list already has a
        // baixa date. The message shows that date formatted.
        if (codAlunoCompLista != null) {
            throw new LyceumException(MensagemLyceum.get(
                    "donline.agenda.remover.agenda.remover.lista.existem.componentes",
                    new Object[]{codAlunoCompLista}));
        }

        if (listaFrequencia.getDt_baixa() != null) {
            throw new LyceumException(MensagemLyceum.get(
                    "donline.agenda.remover.agenda.remover.lista.baixa.efetuada",
                    new Object[]{lista, DataUtil.dataFormatada(listaFrequencia.getDt_baixa())}));
        }

        // The printed-list row is removed before the frequency list itself. Agendas are then
        // updated unless ignoraAgenda is set, and a null ignoraAgenda counts as false.
        removerListaImpressaDaListaFreq(codDisciplina, codTurma, ano, semestre, lista);

        if (!ignoraAgenda) {
            alterarAgendasDaListaFreq(
                    lista, codTurma, codDisciplina, ano, semestre, TipoValidacao.remocao, null, null);
        }

        repositorio.remover(listaFrequencia);

        // Components are deleted before the image because removerImagem aborts while
        // obterPrimeiroRegistroAlunoDaCompLista still returns a student for that image.
        if (!existemDependenciasDaListaFreq(lista, codTurma, codDisciplina, ano, semestre)) {
            Long imagem = listaFrequencia.getImagem();
            removerCompImagem(codDisciplina, codTurma, ano, semestre, imagem);
            removerImagem(codDisciplina, codTurma, ano, semestre, imagem);
        }
    }

    @Override
    @Transactional
    public void removerListaImpressaDaListaFreq(
            String codDisciplina, String codTurma, Short ano, Byte semestre, Long lista) {
        // The key repeats the same five values in both halves. If there is no printed list,
        // nothing is removed.
        Ly_lista_impressa listaImpressa =
                (Ly_lista_impressa) repositorio
                        .buscarPorId(new Ly_lista_impressaId(codDisciplina, codTurma, ano, semestre, lista,
                                                             codDisciplina, codTurma, ano, semestre, lista),
                                     Ly_lista_impressa.class);

        if (listaImpressa != null) {
            repositorio.remover(listaImpressa);
        }
    }

    @Override
    @Transactional
    public void removerCompImagem(
            String codDisciplina, String codTurma, Short ano, Byte semestre, Long imagem) {
        // This is a bulk delete with no existence check, so it runs without error even when the
        // image has no components.
        String strDeletaCompImagem =
                "DELETE FROM LY_COMP_IMAGEM "
                        + "WHERE disciplina = :codDisciplina "
                        + "  AND turma = :codTurma "
                        + "  AND ano = :ano "
                        + "  AND semestre = :semestre "
                        + "  AND imagem = :imagem ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("imagem", imagem);

        repositorio.executaSQL(strDeletaCompImagem, params);
    }

    @Override
    @Transactional
    public void removerImagem(String codDisciplina, String codTurma, Short ano, Byte semestre, Long imagem) {
        Ly_imagem imagemEntidade =
                (Ly_imagem) repositorio.buscarPorId(new Ly_imagemId(codDisciplina, codTurma, ano, semestre, imagem),
                                                    Ly_imagem.class);

        // An image that is missing, still has components, or still has frequency lists is
        // rejected, in that order.
        Validacoes.validarObjetoNuloOuVazio(imagemEntidade, "validacoes.imagem.nao.existe",
                new Object[]{codTurma, codDisciplina, ano, semestre});

        String codAlunoCompLista =
                obterPrimeiroRegistroAlunoDaCompLista(imagem, codTurma, codDisciplina, ano, semestre);

        if (codAlunoCompLista != null) {
            throw new LyceumException(MensagemLyceum.get(
                    "aonline.infoPessoais.imagem.remocao.existem.componentes",
                    new Object[]{codAlunoCompLista}
            ));
        }

        Long codListaFrequencia =
                obterPrimeiroRegistroListaDaListaFreq(
                        imagem, codTurma, codDisciplina, ano, semestre);

        if (codListaFrequencia != null) {
            throw new LyceumException(MensagemLyceum.get(
                    "aonline.infoPessoais.imagem.remocao.existem.listasFrequencia",
                    new Object[]{codListaFrequencia}
            ));
        }

        repositorio.remover(imagemEntidade);
    }

    @Override
    public List<DataMap> listarDadosCompImagemListaPorLista(Long lista) {
        // The lookup returns the components of the image that the given list points to, ordered by
        // ORDEM. An unknown list, or a list whose image row is absent, gives an empty result.
        Map<String, Object> params = new DataMap();
        params.put("lista", lista);

        StringBuilder query = new StringBuilder(" select ")
                .append("   ci.DISCIPLINA as disciplina, ")
                .append("   ci.TURMA as turma, ")
                .append("   ci.ANO as ano, ")
                .append("   ci.SEMESTRE as semestre, ")
                .append("   ci.IMAGEM as imagem, ")
                .append("   ci.ALUNO as aluno, ")
                .append("   ci.ORDEM as ordem ")
                .append(" from ")
                .append("   LY_LISTA_FREQ lf ")
                .append("     join ")
                .append("   LY_IMAGEM i ")
                .append("     on ")
                .append("       lf.DISCIPLINA = i.DISCIPLINA and ")
                .append("       lf.TURMA = i.TURMA and ")
                .append("       lf.ANO = i.ANO and ")
                .append("       lf.SEMESTRE = i.SEMESTRE and ")
                .append("       lf.IMAGEM = i.IMAGEM ")
                .append("     join ")
                .append("   LY_COMP_IMAGEM ci ")
                .append("     on ")
                .append("       lf.DISCIPLINA = ci.DISCIPLINA and ")
                .append("       lf.TURMA = ci.TURMA and ")
                .append("       lf.ANO = ci.ANO and ")
                .append("       lf.SEMESTRE = ci.SEMESTRE and ")
                .append("       lf.IMAGEM = ci.IMAGEM ")
                .append(" where ")
                .append("   lf.LISTA = :lista ")
                .append(" order by ")
                .append("   ci.ORDEM asc");

        return repositorio.buscarSqlMap(query.toString(), params);
    }

    public List<DataMap> listarFrequenciaHistorico(String disciplina,
                                                   String turma,
                                                   Short ano,
                                                   Byte semestre) {
        List<DataMap> listaFrequenciaHistorico = new ArrayList<DataMap>();

        List<DataMap> alunos = servicoHistoricoMatricula.listarAlunosDaTurmaHistoricoMatricula(disciplina, turma, ano,
                                                                                              semestre, false, null);

        // The result holds one entry per student and frequency group where faults were found.
        // Entries follow the students' order, then the groups' ORDEM. A group whose fault lookup
        // returns null adds nothing.
        for (DataMap aluno : alunos) {
            List<DataMap> listaFreq = listarFrequenciaTurma(disciplina, turma, ano, semestre, null);
            for (DataMap freq : listaFreq) {
                BigDecimal falta =
                        servicoHistoricoMatricula
                                .obterFaltasDoHistoricoMatriculaAluno(aluno.getString("aluno"),
                                                                      freq.getString("freq"),
                                                                      disciplina, ano, semestre);

                // A null falta is skipped, while a zero BigDecimal is still added.
                if (falta != null) {
                    DataMap colecaoAlunosEFaltas = new DataMap();
                    colecaoAlunosEFaltas.put("aluno", aluno.getString("aluno"));
                    colecaoAlunosEFaltas.put("falta", falta);
                    listaFrequenciaHistorico.add(colecaoAlunosEFaltas);
                }
            }
        }

        return listaFrequenciaHistorico;
    }

    @Override
    public List<DataMap> listarFrequenciaTurma(String disciplina, String turma, Short ano, Byte semestre,
                                               String subdisciplina) {
        List<DataMap> freq = new ArrayList<DataMap>();

        Map<String, Object> parametros = new HashMap<>();
        parametros.put("disciplina", disciplina);
        parametros.put("turma", turma);
        parametros.put("ano", ano);
        parametros.put("semestre", semestre);

        StringBuilder consultaSQL =
                new StringBuilder(" SELECT fr.FREQ AS freq, ")
                        .append("    fr.AULAS_DADAS AS aulas_dadas, ")
                        .append("    fr.ON_LINE AS on_line, ")
                        .append("    fr.DISCIPLINA AS disciplina, ")
                        .append("    fr.TURMA AS turma, ")
                        .append("    fr.ANO AS ano, ")
                        .append("    fr.PERIODO AS semestre ")
                        .append(" FROM LY_FREQ fr ")
                        .append(" WHERE fr.DISCIPLINA = :disciplina ")
                        .append("   AND fr.TURMA = :turma ")
                        .append("   AND fr.ANO = :ano ")
                        .append("   AND fr.PERIODO = :semestre ");

        // A null or empty subdisciplina leaves the query unfiltered by subdisciplina.
        if (subdisciplina != null && !subdisciplina.isEmpty()) {
            parametros.put("subdisciplina", subdisciplina);
            consultaSQL.append(" AND fr.SUBDISCIPLINA = :subdisciplina");
        }

        consultaSQL.append(" ORDER BY fr.ORDEM ");

        freq = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);

        return freq;
    }

    /**
     * Retorna o total de alunos com falta no grupo de frequencia
     */

    @Override
    public Integer obterTotalAlunosComFaltas(String disciplina, String turma, Short ano, Byte semestre,
                                             String grupoFrequencia) {
        Integer totalAlunos = new Integer(0);

        Map<String, Object> parametros = new HashMap<>();
        parametros.put("disciplina", disciplina);
        parametros.put("turma", turma);
        parametros.put("ano", ano);
        parametros.put("semestre", semestre);
        parametros.put("grupoFrequencia", grupoFrequencia);

        // COUNT(*) counts LY_FALTA rows for the group, filtered by PERIODO like the other
        // frequency queries.
        String consultaSQL =
                " SELECT COUNT(*) AS totalAlunos " +
                        " FROM LY_FALTA f " +
                        " WHERE f.DISCIPLINA = :disciplina " +
                        "   AND f.TURMA = :turma " +
                        "   AND f.ANO = :ano " +
                        "   AND f.PERIODO = :semestre " +
                        "   AND f.FREQ = :grupoFrequencia ";

        totalAlunos = (Integer) repositorio.buscaPrimeiroCampoSql(consultaSQL, parametros);

        return totalAlunos;
    }

	/**
	 * Builds the grid columns in display order: the fixed student columns first, then one column
	 * per lesson list, plus an observation column per lesson when absences can be excused in
	 * combobox mode.
	 */
	@Override
	public List<DataMap> listarCabecalhoLancarFaltasPorAulaHistorico(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre,
			Long codLista, Date dataAula, Date dataFim, PapelUsuario papelUsuario, Boolean exibeSomenteLista) {

		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataAula, "Data de Aula");
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do usuário");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

		Short diasExibicaoOpcoes = 0;
		Boolean permiteAbono = false;
		Boolean orientLancaFalta = false;
		Boolean alteraFrequencia = false;
		Boolean dolExibeCurso =  false;
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		// The last options row wins. With no rows, the defaults stay: value 0, so the checkbox
		// mode, and every permission false. Roles other than coordinator and teacher never get the
		// abono or alteration permissions.
		for(Ly_opcoes_online opcoes : opcoesOnline) {
			diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
			orientLancaFalta = opcoes.getDol_orient_lanca_notafalta().equals("S");
			dolExibeCurso = opcoes.getDol_exibe_curso().equals("S");

			if (PapelUsuario.COORDENADOR.equals(papelUsuario)) {
				permiteAbono = opcoes.getCol_abona_falta().equals("S");
				alteraFrequencia = opcoes.getCol_altera_frequencia().equals("S");
			} else if (PapelUsuario.DOCENTE.equals(papelUsuario)) {
				permiteAbono = opcoes.getDol_abona_falta().equals("S");
				alteraFrequencia = opcoes.getDol_altera_frequencia().equals("S");
			}

		}

		List<DataMap> colunas = new ArrayList<DataMap>();
		if(servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, semestre)) {
			DataMap colunaNumChamada = new DataMap();
			colunaNumChamada.put("nomeColuna", "Nº Chamada");
			colunaNumChamada.put("id", "numChamada");
			colunaNumChamada.put("readOnly", true);
			colunaNumChamada.put("width", 80);
			colunas.add(colunaNumChamada);
		}

		DataMap colunaNumAluno = new DataMap();
		colunaNumAluno.put("nomeColuna", "Aluno");
		colunaNumAluno.put("id", "codAluno");
		colunaNumAluno.put("readOnly", true);
		colunaNumAluno.put("width", 80);
		colunas.add(colunaNumAluno);

		DataMap colunaNomeAluno = new DataMap();
		colunaNomeAluno.put("nomeColuna", "Nome");
		colunaNomeAluno.put("id", "nomeCompleto");
		colunaNomeAluno.put("readOnly", true);
		colunaNomeAluno.put("width", 300);
		colunas.add(colunaNomeAluno);

		if(dolExibeCurso) {
			DataMap colunaCodCurso = new DataMap();
			colunaCodCurso.put("nomeColuna", "Curso");
			colunaCodCurso.put("id", "codCurso");
			colunaCodCurso.put("readOnly", true);
			colunaCodCurso.put("width", 80);
			colunas.add(colunaCodCurso);
		}

		DataMap colunaFaltas = new DataMap();
		colunaFaltas.put("nomeColuna", "Faltas");
		colunaFaltas.put("id", "totalFaltas");
		colunaFaltas.put("readOnly", true);
		colunaFaltas.put("width", 90);
		colunas.add(colunaFaltas);

		// These hidden zero-width columns carry the keys of each row so the grid can send them
		// back.
		DataMap colunaCodDisciplina = new DataMap();
		colunaCodDisciplina.put("nomeColuna", "");
		colunaCodDisciplina.put("id", "codDisciplina");
		colunaCodDisciplina.put("readOnly", true);
		colunaCodDisciplina.put("width", 0);
		colunaCodDisciplina.put("hidden", true);
		colunas.add(colunaCodDisciplina);

		DataMap colunaCodTurma = new DataMap();
		colunaCodTurma.put("nomeColuna", "");
		colunaCodTurma.put("id", "codTurma");
		colunaCodTurma.put("readOnly", true);
		colunaCodTurma.put("width", 0);
		colunaCodTurma.put("hidden", true);
		colunas.add(colunaCodTurma);

		DataMap colunaAno = new DataMap();
		colunaAno.put("nomeColuna", "");
		colunaAno.put("id", "ano");
		colunaAno.put("readOnly", true);
		colunaAno.put("width", 0);
		colunaAno.put("hidden", true);
		colunas.add(colunaAno);

		DataMap colunaPeriodo = new DataMap();
		colunaPeriodo.put("nomeColuna", "");
		colunaPeriodo.put("id", "periodo");
		colunaPeriodo.put("readOnly", true);
		colunaPeriodo.put("width", 0);
		colunaPeriodo.put("hidden", true);
		colunas.add(colunaPeriodo);

		List<DataMap> listaAulas = obterListasFreqListarFaltas(codDisciplina, codTurma, ano, semestre, codDocente, codLista, dataAula, dataFim, exibeSomenteLista, null);
		for (DataMap aula : listaAulas) {
			Long lista = aula.getLong("codLista");
			Date horaInicio = aula.getDate("horaInicio");
			Date horaFim = aula.getDate("horaFim");
			String strData = Formatador.obterDataFormatada(aula.getDate("dataAula"), Formatador.FormatDateEnum.DiaMesAnoCompleto);
			String strHoraInicio = Formatador.obterDataFormatada(horaInicio, Formatador.FormatDateEnum.HoraMinuto);
			String strHoraFim = Formatador.obterDataFormatada(horaFim, Formatador.FormatDateEnum.HoraMinuto);

			DataMap coluna = new DataMap();
			// Start and end times are shown only for a single-day search. A period search shows
			// just the date.
			coluna.put("nomeColuna", strData + (dataFim == null ? "<br>" + strHoraInicio + " às " + strHoraFim : ""));
			// The id is "falta_" + list code + "_" + the formatted lesson date, e.g. list 12 gives
			// "falta_12_" followed by the date. listarFaltasPorAulaHistorico builds the same keys
			// for cell values and the agenda row, so both must change together.
			coluna.put("id", "falta_" + lista + "_" + strData);
			coluna.put("quantidadeAula", aula.getDouble("quantidadeAula"));
			coluna.put("lista", lista);

			Boolean docenteEhDaTurma = verificaSeDocenteTemAulaNaTurma(codDocente, codDisciplina, codTurma, ano, semestre);
			Boolean ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, lista);
			// A lesson column is locked in two cases: a substitute who does not teach the class
			// opens it while the orientation option is off, or the list already has a dataBaixa
			// and altering attendance is not allowed.
			if ((!docenteEhDaTurma && ehSubstituto && !orientLancaFalta) || (aula.getDate("dataBaixa") != null && !alteraFrequencia)) {
				coluna.put("readOnly", true);
			} else {
				coluna.put("readOnly", false);
			}
			coluna.put("width", 100);

			// A value of 1 switches to the combobox mode with "-", "Falta" and "Abonada". Any
			// other value gives a checkbox per lesson.
			if(diasExibicaoOpcoes == 1) {
				coluna.put("editor", "COMBOBOX");

				List<String> listaDadosCombo = new ArrayList<String>();
				listaDadosCombo.add("-");

				// Once the list has a dataBaixa, "Falta" is offered only to users allowed to alter
				// attendance.
				if(aula.getDate("dataBaixa") == null || alteraFrequencia) {
					listaDadosCombo.add("Falta");
				}

				if(permiteAbono) {
					listaDadosCombo.add("Abonada");
				}

				coluna.put("listaDados", listaDadosCombo);

				colunas.add(coluna);

				// The observation column goes right after its lesson column. Its "obs_" id must
				// match the keys filled in listarFaltasPorAulaHistorico.
				if(permiteAbono) {
					DataMap colunaObs = new DataMap();
					colunaObs.put("nomeColuna", " ");
					colunaObs.put("id", "obs_" + lista + "_" + strData);
					colunaObs.put("readOnly", false);
					colunaObs.put("editor", "TEXTAREA");
					colunaObs.put("larguraTextArea", 120);
					colunaObs.put("alturaTextArea", 40);
					colunaObs.put("size", 15);
					colunaObs.put("width", 30);

					colunas.add(colunaObs);
				}

			} else {
				coluna.put("editor", "CHECKBOX");
				// In checkbox mode, lacking alteration permission locks the column even when the
				// check above left it editable.
				if(!alteraFrequencia) {
					coluna.put("readOnly", true);
				}
				colunas.add(coluna);
			}

		}

		return colunas;
	}

	/**
	 * Returns one row per student of the first list, holding each lesson's absence value under the
	 * same column ids as the header.
	 */
	@Override
	public List<DataMap> listarFaltasPorAulaHistorico(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre,
			Long codLista, Date dataAula, Date dataFim, Boolean exibeSomenteLista) {

		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataAula, "Data de Aula");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Exibe Somente Lista");

		Short diasExibicaoOpcoes = 0;
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline) {
			diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
		}

		List<DataMap> dmListaFreq = obterListasFreqListarFaltas(codDisciplina, codTurma, ano, semestre, codDocente, codLista, dataAula, dataFim, exibeSomenteLista, opcoesOnline);

		/* Lista de alunos. Esta lista será unida com as faltas de cada aluno na lista */
		List<DataMap> dmAlunos = new ArrayList<DataMap>();

		String sqlAlunos = 	"SELECT " +
				"hist.num_chamada AS numChamada,        " +
				"ci.aluno AS codAluno,        " +
				"lf.dt_aula AS dataAula,        " +
				"isnull(al.nome_social, al.nome_compl) AS nomeCompleto,        " +
				"cl.ocorrencia AS ocorrencia,        " +
				"cl.observacao AS observacao,        " +
				"hist.situacao_hist AS situacaoHist,        " +
				"al.curso AS codCurso,        " +
				"al.pessoa AS codPessoa " +
				"FROM LY_LISTA_FREQ lf " +
				"INNER JOIN " +
				"     LY_HISTMATRICULA hist ON lf.disciplina = hist.disciplina " +
				"                          AND lf.ano = hist.ano " +
				"                          AND lf.semestre = hist.semestre " +
				"INNER JOIN " +
				"     LY_COMP_IMAGEM ci ON hist.aluno = ci.aluno " +
				"                      AND lf.disciplina = ci.disciplina " +
				"                      AND lf.turma = ci.turma " +
				"                      AND lf.ano = ci.ano " +
				"                      AND lf.semestre = ci.semestre " +
				"                      AND lf.imagem = ci.imagem " +
				"INNER JOIN " +
				"     LY_ALUNO al on ci.aluno = al.aluno " +
				"LEFT OUTER JOIN " +
				"     LY_COMP_LISTA cl ON ci.disciplina = cl.disciplina " +
				"                     AND ci.turma = cl.turma " +
				"                     AND ci.ano = cl.ano " +
				"                     AND ci.semestre = cl.semestre " +
				"                     AND ci.aluno = cl.aluno " +
				"                     AND cl.lista = lf.lista " +
				"WHERE lf.disciplina = :codDisciplina " +
				"  AND lf.turma = :codTurma " +
				"  AND lf.ano = :ano " +
				"  AND lf.semestre = :semestre " +
				"  AND lf.lista = :codLista " +
				"  AND (hist.turma = lf.turma or hist.subturma1 = lf.turma or hist.subturma2 = lf.turma) " +
				"ORDER BY hist.num_chamada, nomeCompleto ";

		Map<String, Object> paramsAlunos = new HashMap<String, Object>();
		paramsAlunos.put("codDisciplina", codDisciplina);
		paramsAlunos.put("codTurma", codTurma);
		paramsAlunos.put("ano", ano);
		paramsAlunos.put("semestre", semestre);
		// Only the first list found picks the student roster. When no list matches, codLista is
		// null and the roster query gets a null parameter.
		paramsAlunos.put("codLista", dmListaFreq != null && !dmListaFreq.isEmpty() ? dmListaFreq.get(0).getLong("codLista") : null);

		List<DataMap> listaAlunos = repositorio.buscarSqlMap(sqlAlunos, paramsAlunos);

		// The read-only flags of a student add up across all lists. They are stored on the row
		// only when at least one cell is locked.
		for (DataMap mapFreq : dmListaFreq) {
			Long lista = mapFreq.getLong("codLista");
			String strData = Formatador.obterDataFormatada(mapFreq.getDate("dataAula"), Formatador.FormatDateEnum.DiaMesAnoCompleto);
			String idFalta = "falta_" + lista + "_" + strData;
			List<DataMap> faltasLista = listarFaltasAlunosPorLista(lista);
			for (int i = 0; i < listaAlunos.size(); i++) {
				DataMap celulasReadOnly = null;
				if(listaAlunos.get(i).get("celulasReadOnly") != null) {
					celulasReadOnly = (DataMap) listaAlunos.get(i).get("celulasReadOnly");
				} else {
					celulasReadOnly = new DataMap();
				}
				String codAluno = (String) listaAlunos.get(i).get("codAluno");
				for (int j = 0; j < faltasLista.size(); j++) {
					String codAlunoFalta = (String) faltasLista.get(j).get("codAluno");
					if (codAluno != null && codAluno.equals(codAlunoFalta)) {
						if(diasExibicaoOpcoes == 1) {
							String ocorrencia = (String)faltasLista.get(j).get("ocorrencia");
							listaAlunos.get(i).put(idFalta, ocorrencia);
							// A cancelled entry locks its lesson cell. The observation cell stays
							// editable only for an excused absence.
							if("Cancelamento".equalsIgnoreCase(ocorrencia)) {
								celulasReadOnly.put(idFalta, true);
							}
							if(!"Abonada".equalsIgnoreCase(ocorrencia)) {
								celulasReadOnly.put("obs_" + lista + "_" + strData, true);

							}
							listaAlunos.get(i).put("obs_" + lista + "_" + strData, faltasLista.get(j).get("observacao"));

						} else if ("FALTA".equalsIgnoreCase((String)faltasLista.get(j).get("ocorrencia"))) {
							listaAlunos.get(i).put(idFalta, "S");
						}
					}
				}

				if(!celulasReadOnly.isEmpty()) {
					listaAlunos.get(i).put("celulasReadOnly", celulasReadOnly);
				}

			}
		}

		for(DataMap infoAluno : listaAlunos) {
			String dataAceite = obterDataAceiteContrato((String)infoAluno.get("codAluno"), ano, semestre);
			// The name shown carries the enrolment situation, and on a second line the contract
			// acceptance date when one exists.
			String nomeCompleto = infoAluno.get("nomeCompleto") + " - " + infoAluno.getString("situacaoHist");

			if(!Validacoes.ehNullOuVazio(dataAceite)) {
				nomeCompleto += "\nContrato aceito em: " + dataAceite;
			}

			infoAluno.put("nomeCompleto", nomeCompleto);

			// The total uses the discipline, class, year and semester with the last three filters
			// null. It is not limited to the lists shown in the grid.
			BigDecimal totalFaltas = obterTotalFaltasAluno((String)infoAluno.get("codAluno"), codDisciplina, codTurma, ano, semestre, null, null, null);
			infoAluno.put("totalFaltas", totalFaltas.toString());
		}

		if(dataFim != null) {
			/* se procura foi feita por periodo, uma linha com os agendas é adicionada */
			DataMap mapAgendas = new DataMap();
			for (DataMap mapFreq : dmListaFreq) {
				Long lista = mapFreq.getLong("codLista");
				String strData = Formatador.obterDataFormatada(mapFreq.getDate("dataAula"), Formatador.FormatDateEnum.DiaMesAnoCompleto);
				String id = "falta_" + lista + "_" + strData;
				mapAgendas.put(id, mapFreq.getLong("codAgenda"));
			}
			// For a period search, row 0 is not a student. It maps each lesson column id to its
			// agenda code, and consumers must skip it when reading students.
			listaAlunos.add(0, mapAgendas);
		}

		dmAlunos.addAll(listaAlunos);
		return dmAlunos;
	}

	private List<DataMap> obterListasFreqListarFaltas(String codDisciplina, String codTurma, Short ano, Byte semestre,
			Long codDocente, Long codLista, Date dataAula, Date dataFim, Boolean exibeSomenteLista,
			List<Ly_opcoes_online> oo) {

		//Quantidade de dias de faltas diárias configurada nas opções online
		Short diasExibicaoOpcoes = (short) 0;
		// Only the last entry's day count is kept. A null or empty list leaves 0, which means a
		// single day.
		if (!Validacoes.ehNullOuVazio(oo)) {
			for (Ly_opcoes_online opcoes : oo) {
				diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
			}
		}

		// For a substitute teacher, results are limited to codLista even when exibeSomenteLista is
		// false.
		Boolean docenteEhSubstituto = verificaSeDocenteEhSubstituto(codDocente, codLista);

		StringBuilder sqlListaData = new StringBuilder("SELECT lf.lista AS codLista, " +
				"       ag.agenda AS codAgenda, " +
				"       lf.dt_baixa AS dataBaixa, " +
				"       lf.aula AS aula, " +
				"       lf.dt_aula AS dataAula, " +
				"       ag.hora_inicio AS horaInicio, " +
				"       ag.hora_fim AS horaFim, " +
				"       isnull(ha.qtde_aula, 1) as quantidadeAula " +
				"FROM LY_LISTA_FREQ lf " +
				"INNER JOIN " +
				"     LY_AGENDA ag ON lf.disciplina = ag.disciplina " +
				"                AND lf.turma = ag.turma " +
				"                AND lf.ano = ag.ano " +
				"                AND lf.semestre = ag.semestre " +
				"                AND lf.aula = ag.aula " +
				"                AND lf.lista = ag.lista " +
				"     left join ly_hor_aula ha " +
				"          on ag.disciplina = ha.disciplina  and ag.turma = ha.turma " +
				"          and ag.ano = ha.ano and ag.semestre = ha.semestre " +
				"          and ag.aula = ha.aula and ag.dia_semana = ha.dia_semana " +
				"WHERE lf.disciplina = :codDisciplina " +
				"  AND lf.turma = :codTurma " +
				"  AND lf.ano = :ano " +
				"  AND lf.semestre = :semestre " +
				"  AND (ag.NUM_FUNC = :codDocente OR ag.NUM_FUNC_SUBST = :codDocente) ");

		Map<String, Object> paramsListaData = new HashMap<>();
		paramsListaData.put("codDisciplina", codDisciplina);
		paramsListaData.put("codTurma", codTurma);
		paramsListaData.put("ano", ano);
		paramsListaData.put("semestre", semestre);
		paramsListaData.put("codDocente", codDocente);

		if (dataAula != null) {
			// With one day or less and no end date, only the exact date dataAula is matched.
			// Otherwise the range starts at dataAula.
			if (diasExibicaoOpcoes.shortValue() <= 1 && dataFim == null) {
				sqlListaData.append("AND lf.dt_aula = :dataAula ");
			} else {
				sqlListaData.append("AND lf.dt_aula >= :dataAula ");
			}
			// The upper bound is dataFim, or today's date with the time removed when dataFim is
			// null. Only lists with dt_baixa set are returned.
			sqlListaData.append("AND lf.dt_aula <= :dataFim AND lf.dt_baixa IS NOT NULL ");
			paramsListaData.put("dataAula", dataAula);
			paramsListaData.put("dataFim", dataFim == null ? DataUtil.removeHorario(servicoData.getDataHoraCorrenteDate()) : dataFim);
		}

		// exibeSomenteLista is unboxed here, so it must not be null. The single-list filter
		// applies only when codLista is given.
		if ((exibeSomenteLista || docenteEhSubstituto) && codLista != null) {
			sqlListaData.append("AND lf.lista = :codLista ");
			paramsListaData.put("codLista", codLista);
		}

		if (diasExibicaoOpcoes.shortValue() > 1) {
			sqlListaData.append("ORDER BY lf.dt_aula ");
		} else {
			sqlListaData.append("ORDER BY lf.lista ");
		}

		List<DataMap> dmListaFreq = repositorio.buscarSqlMap(sqlListaData.toString(), paramsListaData);

		// An empty result is an error and is never returned as an empty list.
		if (dmListaFreq == null || dmListaFreq.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("Não existem listas a serem exibidas neste período."));
		}

		// The limit date is found by counting rows, not distinct dates. It is the date of row
		// number diasExibicaoOpcoes (counting from 0), or of the last row if there are fewer rows.
		// Example: with 3 days and rows dated d1, d1, d2, d3, d4, the loop stops on the fourth row
		// and the limit is d3. This relies on the ORDER BY lf.dt_aula chosen above for the same
		// condition.
		if (diasExibicaoOpcoes.shortValue() > 1) {
			//Obtem a data limite conforme a quantidade de dias de exibição
			Date dataAux = null;
			int i = 0;
			for (DataMap dmAtual : dmListaFreq) {
				Date dataDataMap = dmAtual.getDate("dataAula");
				if (!dataDataMap.equals(dataAux)) {
					dataAux = dataDataMap;
				}
				if (diasExibicaoOpcoes.shortValue() <= i) {
					break;
				}
				i++;
			}

			// This query replaces the first result. Its range is dataAula to the computed limit,
			// and dataFim is ignored. Without dataAula there is no date filter at all.
			StringBuilder sqlLista = new StringBuilder("SELECT lf.lista AS codLista, " +
					"       lf.dt_baixa AS dataBaixa, " +
					"       lf.aula AS aula, " +
					"       lf.dt_aula AS dataAula, " +
					"       ag.hora_inicio AS horaInicio, " +
					"       ag.hora_fim AS horaFim, " +
					"       isnull(ha.qtde_aula, 1) as quantidadeAula " +
					"FROM LY_LISTA_FREQ lf " +
					"INNER JOIN " +
					"     LY_AGENDA ag ON lf.disciplina = ag.disciplina " +
					"                 AND lf.turma = ag.turma " +
					"                 AND lf.ano = ag.ano " +
					"                 AND lf.semestre = ag.semestre " +
					"                 AND lf.aula = ag.aula " +
					"                 AND lf.lista = ag.lista " +
					"     LEFT JOIN ly_hor_aula ha " +
					"          on ag.disciplina = ha.disciplina  and ag.turma = ha.turma " +
					"          and ag.ano = ha.ano and ag.semestre = ha.semestre " +
					"          and ag.aula = ha.aula and ag.dia_semana = ha.dia_semana " +
					"WHERE lf.disciplina = :codDisciplina " +
					"  AND lf.turma = :codTurma " +
					"  AND lf.ano = :ano " +
					"  AND lf.semestre = :semestre " +
					"  AND lf.dt_baixa IS NOT NULL ");

			Map<String, Object> paramsLista = new HashMap<>();
			paramsLista.put("codDisciplina", codDisciplina);
			paramsLista.put("codTurma", codTurma);
			paramsLista.put("ano", ano);
			paramsLista.put("semestre", semestre);

			if (dataAula != null) {
				sqlLista.append("AND lf.dt_aula >= :dataAula AND lf.dt_aula <= :dataAux AND (ag.NUM_FUNC = :codDocente OR ag.NUM_FUNC_SUBST = :codDocente) ");
				paramsLista.put("dataAula", dataAula);
				paramsLista.put("dataAux", dataAux);
				paramsLista.put("codDocente", codDocente);
			} else {
				sqlLista.append("AND (ag.NUM_FUNC = :codDocente OR ag.NUM_FUNC_SUBST = :codDocente) ");
				paramsLista.put("codDocente", codDocente);
			}

			if ((docenteEhSubstituto || exibeSomenteLista) && codLista != null) {
				sqlLista.append("AND lf.lista = :codLista ");
				paramsLista.put("codLista", codLista);
			}

			sqlLista.append("ORDER BY lf.dt_aula ");

			dmListaFreq = repositorio.buscarSqlMap(sqlLista.toString(), paramsLista);

			if (dmListaFreq == null || dmListaFreq.isEmpty()) {
				throw new LyceumException(MensagemLyceum.get("Não existem listas a serem exibidas neste período."));
			}
		}

		return dmListaFreq;
	}

	/**
	 * The writes happen one group at a time, and each write checks row existence before it runs.
	 */
	@Override
	@Transactional
	public void lancarFaltasPorGruposDeFrequenciaHistorico(FaltasPorGrupoDoAlunoTD faltasPorGrupo) {

		//Valida obrigatoriedade dos dados
		Validacoes.validarCampoObrigatorio(faltasPorGrupo,"Faltas do Histórico por Grupo");
		Validacoes.validarCampoObrigatorio(faltasPorGrupo.getCodAluno(),"Código do Aluno");
		Validacoes.validarObjetoNuloOuVazio(faltasPorGrupo.getListaGruposFreq(),"Grupos de Frequência");
		Validacoes.validarCampoObrigatorio(faltasPorGrupo.getDisciplina(),"Código da Disciplina");
		Validacoes.validarCampoObrigatorio(faltasPorGrupo.getTurma(),"Código da Turma");
		Validacoes.validarCampoObrigatorio(faltasPorGrupo.getAno(),"Ano");
		Validacoes.validarCampoObrigatorio(faltasPorGrupo.getPeriodo(),"Semestre");

		//Obtem a ordem do histórico do aluno
		Short ordem = servicoHistoricoMatricula.obterOrdemHistoricoMatriculaAluno(faltasPorGrupo.getCodAluno(),faltasPorGrupo.getDisciplina(),faltasPorGrupo.getTurma(),faltasPorGrupo.getAno(),faltasPorGrupo.getPeriodo());

		//Lista faltas da disciplina no histórico do aluno
		List<DataMap> faltasHistoricoMatricula = servicoHistoricoMatricula.listarFaltasHistoricoETotalDisciplinasCursadas(faltasPorGrupo.getDisciplina(),faltasPorGrupo.getAno(), faltasPorGrupo.getPeriodo(), faltasPorGrupo.getCodAluno());

		//Grava os dados de frequência lançados por grupo
		for(DataMap grupoFrequencia : faltasPorGrupo.getListaGruposFreq()){
			Boolean existeFaltaHistoricoMatricula = false;
			Boolean faltasNaoAlteradas = false;

			for (DataMap faltaHistoricoMatricula: faltasHistoricoMatricula){

				// Any history row with quantidade above 1 aborts the whole call. It is checked
				// again for every group, but only when the history list is not empty.
				Integer disciplinaCursadaEmMaisDeUmaInstituicao = faltaHistoricoMatricula.getInteger("quantidade");

				if(disciplinaCursadaEmMaisDeUmaInstituicao > 1){
					throw new LyceumException(MensagemLyceum.get("donline.faltas.historico.disciplina.cursada.mais.de.uma.instituicao"), faltasPorGrupo.getCodAluno());
				}

				// A history row matches a group when both the student and the frequency group code
				// are equal.
				if(faltaHistoricoMatricula.getString("aluno").equals(faltasPorGrupo.getCodAluno()) && faltaHistoricoMatricula.getString("freq").equals(grupoFrequencia.getString("codGrupoDeFrequencia"))){
					existeFaltaHistoricoMatricula = true;

					// Blank or missing amounts count as 0 only for this comparison. For example,
					// an empty qtdFaltas against a stored 0 is seen as unchanged, so nothing is
					// deleted. compareTo ignores scale, so 2 and 2.00 are equal here.
					BigDecimal faltasCorrente = (grupoFrequencia.getString("qtdFaltas") != null && !grupoFrequencia.getString("qtdFaltas").isEmpty() ? grupoFrequencia.getBigDecimal("qtdFaltas") : new BigDecimal(0));
					BigDecimal faltasHistorico = (faltaHistoricoMatricula.getString("faltas") != null && !faltaHistoricoMatricula.getString("faltas").isEmpty() ? faltaHistoricoMatricula.getBigDecimal("faltas") : new BigDecimal(0));

					faltasNaoAlteradas = faltasHistorico.compareTo(faltasCorrente) == 0;
					break;
				}

			}

			//Seta as faltas no histórico de matrícula
			BigDecimal faltas = (grupoFrequencia.getString("qtdFaltas") != null && !grupoFrequencia.getString("qtdFaltas").isEmpty() ? grupoFrequencia.getBigDecimal("qtdFaltas") : null);

			Ly_falta_histmatr faltaHistorico = new Ly_falta_histmatr();
			faltaHistorico.setAluno(faltasPorGrupo.getCodAluno());
			faltaHistorico.setDisciplina(faltasPorGrupo.getDisciplina());
			faltaHistorico.setAno(faltasPorGrupo.getAno());
			faltaHistorico.setSemestre(faltasPorGrupo.getPeriodo());
			faltaHistorico.setFreq_id(grupoFrequencia.getString("codGrupoDeFrequencia"));

			// Unchanged amount: no write. A value with no row: insert. A value with a row: update.
			// Blank with a row: delete. Blank with no row: nothing.
			if(!faltasNaoAlteradas){
				if(faltas != null){
					if(!existeFaltaHistoricoMatricula){
						faltaHistorico.setOrdem(ordem);
						faltaHistorico.setFaltas(faltas);
						//Insere as faltas no histórico
						inserirFaltaHistoricoMatricula(faltaHistorico);
					} else {
						faltaHistorico.setOrdem(ordem);
						faltaHistorico.setFaltas(faltas);

						//Altera as faltas no histórico de matrícula
						alterarFaltaHistoricoMatricula(faltaHistorico);
					}
				} else{
					//Exclui as faltas correntes da base
					if(existeFaltaHistoricoMatricula){
						faltaHistorico.setOrdem(ordem);
						faltaHistorico.setFaltas(faltasHistoricoMatricula.get(0).getBigDecimal("faltas"));

						removerFaltaHistoricoMatricula(faltaHistorico);
					}
				}

			}

		}

	}

	private void inserirFaltaHistoricoMatricula(Ly_falta_histmatr faltaHistorico) {

		Validacoes.validarCampoObrigatorio(faltaHistorico,"Faltas do histórico");

		//Valida obrigatoriedade dos campos e se existe falta histórico matrícula
		validarFaltaHistoricoMatricula(TipoValidacao.insercao,faltaHistorico.getFreq_id(),faltaHistorico.getAluno(),faltaHistorico.getOrdem(),faltaHistorico.getSemestre(),faltaHistorico.getAno(),faltaHistorico.getDisciplina());

		//Valida os campos
		validarCamposFaltaHistoricoMatricula(faltaHistorico);

		//Inseri a falta histórico matricula
		repositorio.inserir(faltaHistorico);
		// Flushed right away so that SQL existence checks run later in this transaction see the
		// row.
		repositorio.flush();
	}

	private void alterarFaltaHistoricoMatricula(Ly_falta_histmatr faltaHistorico) {

		Validacoes.validarCampoObrigatorio(faltaHistorico,"Faltas do histórico");

		//Valida obrigatoriedade dos campos e se existe falta histórico matrícula
		validarFaltaHistoricoMatricula(TipoValidacao.atualizacao,faltaHistorico.getFreq_id(),faltaHistorico.getAluno(),faltaHistorico.getOrdem(),faltaHistorico.getSemestre(),faltaHistorico.getAno(),faltaHistorico.getDisciplina());

		//Valida os campos
		validarCamposFaltaHistoricoMatricula(faltaHistorico);

		//Atualiza a falta histórico matrícula
		repositorio.alterar(faltaHistorico);
		repositorio.flush();
	}

	private void removerFaltaHistoricoMatricula(Ly_falta_histmatr faltaHistorico) {

		Validacoes.validarCampoObrigatorio(faltaHistorico,"Faltas do histórico");

		//Valida obrigatoriedade dos campos e se existe falta histórico matrícula
		validarFaltaHistoricoMatricula(TipoValidacao.remocao,faltaHistorico.getFreq_id(),faltaHistorico.getAluno(),faltaHistorico.getOrdem(),faltaHistorico.getSemestre(),faltaHistorico.getAno(),faltaHistorico.getDisciplina());

		//Remove a falta histórico
		repositorio.remover(faltaHistorico);
		repositorio.flush();
	}

	private void validarFaltaHistoricoMatricula(TipoValidacao tipoValidacao, String freq, String aluno, Short ordem, Byte semestre, Short ano, String disciplina) {

		Validacoes.validarCampoObrigatorio(tipoValidacao,"Tipo da Validação");

		//Valida se existe Histórico Faltas de Matrícula para o Aluno conforme o tipo de validação
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("freq", freq);
		parametros.put("aluno", aluno);
		parametros.put("ordem", ordem);
		parametros.put("semestre", semestre);
		parametros.put("ano", ano);
		parametros.put("disciplina", disciplina);

		String consultaSQL =" SELECT DISTINCT 1 AS existe " +
								" FROM LY_FALTA_HISTMATR " +
								" WHERE FREQ_ID = :freq " +
								"   AND ALUNO = :aluno " +
								"   AND ORDEM = :ordem " +
								"   AND SEMESTRE = :semestre " +
								"   AND ANO = :ano " +
								"   AND DISCIPLINA = :disciplina ";

		Integer existe = (Integer) repositorio.buscaPrimeiroCampoSql(consultaSQL,parametros);

		// Insert requires that no row with this six-field key exists. Update and remove require
		// that one does. Other validation types are not checked here.
		if(existe != null && tipoValidacao.equals(TipoValidacao.insercao)){
			throw new LyceumException(MensagemLyceum.get("donline.validar.existe.falta.historico.matricula"));
		} else if(existe == null && (tipoValidacao.equals(TipoValidacao.atualizacao) || tipoValidacao.equals(TipoValidacao.remocao))){
			throw new LyceumException(MensagemLyceum.get("donline.validar.nao.existe.falta.historico.matricula"));
		}
	}

	/**
	 * Faltas is mandatory, so a null amount can never be inserted or updated. The caller deletes
	 * the row in that case instead.
	 */
	private void validarCamposFaltaHistoricoMatricula(Ly_falta_histmatr faltaHistorico) {

		Validacoes.validarCampoObrigatorio(faltaHistorico.getFreq_id(), "Fornecer a Frequência");
		Validacoes.validarCampoObrigatorio(faltaHistorico.getFaltas(), "Fornecer as Faltas");
		Validacoes.validarCampoObrigatorio(faltaHistorico.getAluno(), "Fornecer o código do Aluno");
		Validacoes.validarCampoObrigatorio(faltaHistorico.getOrdem(), "Fornecer a Ordem");
		Validacoes.validarCampoObrigatorio(faltaHistorico.getAno(), "Fornecer o Ano");
		Validacoes.validarCampoObrigatorio(faltaHistorico.getSemestre(), "Fornecer o Semestre");
		Validacoes.validarCampoObrigatorio(faltaHistorico.getDisciplina(), "Fornecer o código da Disciplina");

		//valida o histórico de matrícula
		servicoHistoricoMatricula.validarHistoricoMatricula(TipoValidacao.consulta,faltaHistorico.getAluno(),faltaHistorico.getOrdem(),faltaHistorico.getSemestre(),faltaHistorico.getAno(),faltaHistorico.getDisciplina());
	}

	/**
	 * Returns keys "<aluno>_<freq>" with each group's faltas, and "<aluno>_faltas" with their sum.
	 * Example: groups G1=2 and G2=3 for A1 give A1_G1=2, A1_G2=3 and A1_faltas=5. A student with
	 * no history gets only A1_faltas=0.
	 */
	@Override
	public DataMap obterFaltasFrequenciaHistorico(String disciplina, String turma, Short ano, Byte semestre) {
		DataMap frequenciaHistorico =  new DataMap();
		//Lista os alunos da turma e do histórico da matricula
		List<DataMap> alunos = servicoHistoricoMatricula.listarAlunosDaTurmaHistoricoMatricula(disciplina,turma,ano,semestre,false,null);

		//Lista as faltas do histórico da matricula
		List<DataMap> listaFaltasHistorico = servicoHistoricoMatricula.listarFaltasDoHistoricoMatricula(disciplina,ano,semestre, null, null);

		for(DataMap aluno : alunos){
			//Seta as faltas totais do aluno
			BigDecimal faltas = new BigDecimal(0);

			//Seta as faltas por grupo de frequência do aluno
			for(DataMap faltaHistorico : listaFaltasHistorico){
				if(aluno.getString("aluno").equals(faltaHistorico.getString("aluno"))){
					frequenciaHistorico.put(aluno.getString("aluno")+"_"+faltaHistorico.getString("freq"), faltaHistorico.getBigDecimal("faltas"));
					faltas = faltas.add(faltaHistorico.getBigDecimal("faltas"));
				}
			}

			frequenciaHistorico.put(aluno.getString("aluno")+"_"+"faltas",faltas);
		}

		return frequenciaHistorico;
	}

	/**
	 * @param codLista Cod da lista de frequencia associada
	 * @param listaOcorrenciasAlunosMap Lista de mapas[aluno, ocorrencia, observacao]
	 * @return Lista de mapas relacionados [aluno, ocorrencia, observacao] com a imagem dos
	 * alunos agregados
	 */
	@Override
	public List<DataMap> listarAlunosCompImagemComOcorrenciasDaListaFreq(Long codLista, List<DataMap> listaOcorrenciasAlunosMap){

		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista de Frequência");

		List<DataMap> listaAlunosCompListaComOcorrencias = new ArrayList<DataMap>();

		//Valida se a lista existe
		if (!repositorio.existeId(codLista, Ly_lista_freq.class)){
			throw new LyceumException(MensagemLyceum.get("validacoes.listaFrequencia.nao.existe", new Object[]{codLista}));
		}

		List<DataMap> listaAlunosCompImagemMap = listarDadosCompImagemListaPorLista(codLista);

		//Testa se existem alunos na lista de chamada
		if (listaAlunosCompImagemMap == null || listaAlunosCompImagemMap.isEmpty()){
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.compImagem.nao.existem.alunos.na.listaChamada"));
		} else {
			//Cruza dados de lista de ocorrências, informadas na geração da lista de chamada,
			//com a lista de alunos de uma lista de frequência para compor imagens de ausências
			//por motivo
			for (DataMap alunoCompImagemMap: listaAlunosCompImagemMap) {

				DataMap alunoCompListaComOcorrecia = new DataMap();
				String codAlunoCompImagem = alunoCompImagemMap.getString("aluno");
				int indexAlunoCompImagemNaListaOcorrencias = -1;

				//Testa se alguém foi rotulado com alguma ocorrencia na lista de chamada
				//ou não, ou seja, 'Normal'
				if (listaOcorrenciasAlunosMap == null || listaOcorrenciasAlunosMap.isEmpty()) {
					//Seta ocorrência para todos 'Normal'
					alunoCompListaComOcorrecia.put("ocorrencia", null); //'Normal'
					alunoCompListaComOcorrecia.put("observacao", null);
				} else{
					//Procura o aluno na lista de ocorrências, validando cada ocorrência
					for (int i = 0; indexAlunoCompImagemNaListaOcorrencias == -1 && i < listaOcorrenciasAlunosMap.size(); i++){
						DataMap ocorrenciaAlunoMap = listaOcorrenciasAlunosMap.get(i);
						String codAlunoOcorrencia = ocorrenciaAlunoMap.getString("aluno");
						String ocorrencia = ocorrenciaAlunoMap.getString("ocorrencia");
						String observacao = ocorrenciaAlunoMap.getString("observacao");

						Validacoes.validarCampoObrigatorio(codAlunoOcorrencia, "Código do Aluno para Ocorrência na Lista de Chamada");
						Validacoes.validarCampoObrigatorio(ocorrencia, "Ocorrência na Lista de Chamada");

						if (!OcorrenciaListaFrequencia.ehValido(ocorrencia)){
							throw new LyceumException(MensagemLyceum.get("regraNegocio.compLista.ocorrencia.invalida"));
						}

						// Observations are limited to 15 characters.
						if (observacao != null && observacao.length() > 15){
							throw new LyceumException(MensagemLyceum.get("regraNegocio.compLista.observacao.maior.que.15.caracteres"));
						}

						if (codAlunoOcorrencia.equals(codAlunoCompImagem)){
							alunoCompListaComOcorrecia.put("ocorrencia", ocorrencia); //ocorrencia enviada
							alunoCompListaComOcorrecia.put("observacao", observacao);
							indexAlunoCompImagemNaListaOcorrencias = i;
						}
					}

					if (indexAlunoCompImagemNaListaOcorrencias == -1){
						alunoCompListaComOcorrecia.put("ocorrencia", null); //'Normal'
						alunoCompListaComOcorrecia.put("observacao", null);
					} else {
						// Removes the matched entry from the caller's list, so that list must be
						// mutable and is used up by this call. Whatever is left afterwards has no
						// matching student.
						listaOcorrenciasAlunosMap.remove(indexAlunoCompImagemNaListaOcorrencias);
					}

				}

				alunoCompListaComOcorrecia.put("aluno", codAlunoCompImagem);
				listaAlunosCompListaComOcorrencias.add(alunoCompListaComOcorrecia);
			}

			// Any entry left over means an occurrence names a student who is not on the list. A
			// duplicate entry for the same student is also left over, because only the first match
			// is removed. The message names the first one left.
			if (listaOcorrenciasAlunosMap != null && !listaOcorrenciasAlunosMap.isEmpty()){
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.compImagem.aluno.nao.existe.na.listaChamada", new Object[]{listaOcorrenciasAlunosMap.get(0).getString("aluno")}));
			}
		}

		return listaAlunosCompListaComOcorrencias;
	}

    @Override
    public List<DataMap> listarCabecalhoRelatorioDiarioFrequencia(String disciplina, String turma, Short ano, Byte semestre, String subdisciplina) {
        // Columns come out in display order: roll-call number (optional), name, code, course
        // (optional), total absences, one column per frequency group, then status. Row keys in
        // carregarLinhasGridFaltasHistorico use the same ids.
        List<DataMap> colunas = new ArrayList<>();

        validarCampoObrigatorio(disciplina, "C\u00f3digo da Disciplina");
        validarCampoObrigatorio(turma, "C\u00f3digo da Turma");
        validarCampoObrigatorio(ano, "Ano");
        validarCampoObrigatorio(semestre, "Semestre");

        // The roll-call number column is optional; row data only fills it when ultNumChamada is
        // non-null.
        if(servicoTurma.verificarSeUtilizaNumeroDeChamada(turma, disciplina, ano, semestre)) {
        	DataMap colunaNumChamada = new DataMap();
    		colunaNumChamada.put("id","numeroChamada");
    		colunaNumChamada.put("nomeColuna","Nº Chamada");
    		colunaNumChamada.put("readOnly",true);
    		colunaNumChamada.put("width",30);
    		colunas.add(colunaNumChamada);
        }
        
        DataMap colunaNomeAluno = new DataMap();
        colunaNomeAluno.put("id","nomeAluno");
        colunaNomeAluno.put("nomeColuna","Nome do Aluno");
        colunaNomeAluno.put("readOnly",true);
        colunaNomeAluno.put("width",400);
        colunas.add(colunaNomeAluno);

        DataMap colunaNumAluno = new DataMap();
        colunaNumAluno.put("id","codAluno");
        colunaNumAluno.put("nomeColuna","Código do Aluno");
        colunaNumAluno.put("readOnly",true);
        colunaNumAluno.put("width",50);
        colunas.add(colunaNumAluno);

        if (verificarSeExibeCurso()) {
            DataMap colunaCodCurso = new DataMap();
            colunaCodCurso.put("id", "curso");
            colunaCodCurso.put("nomeColuna", "Curso");
            colunaCodCurso.put("readOnly", true);
            colunaCodCurso.put("width", 50);
            colunas.add(colunaCodCurso);

        }
        
        DataMap colunaFaltas = new DataMap();
        colunaFaltas.put("id", "faltas");
        colunaFaltas.put("nomeColuna", "Faltas");
        colunaFaltas.put("readOnly", true);
        colunaFaltas.put("width", 30);
        colunas.add(colunaFaltas);

        List<DataMap> listaAulas = listarFrequenciaTurma(disciplina, turma, ano, semestre, subdisciplina);

        for (DataMap aula : listaAulas) {
        	String freq = aula.get("freq") != null ? aula.getString("freq") : null;

            DataMap coluna = new DataMap();
            // The id "grupo-<freq>" must match the row keys written in
            // carregarLinhasGridFaltasHistorico. A null freq yields "grupo-null".
            coluna.put("id", new StringBuilder().append("grupo-").append(freq).toString());
            coluna.put("nomeColuna", freq);
            coluna.put("readOnly", true);
            coluna.put("width", 30);
            colunas.add(coluna);
        }

        DataMap colunaSituacaoHistorico = new DataMap();
        colunaSituacaoHistorico.put("id", "situacaoHistorico");
        colunaSituacaoHistorico.put("nomeColuna", "Situação");
        colunaSituacaoHistorico.put("readOnly", true);
        colunaSituacaoHistorico.put("width", 50);
        colunas.add(colunaSituacaoHistorico);

        return colunas;
    }

    @Override
    public List<DataMap> carregarLinhasGridFaltasHistorico(List<DataMap> listaAlunos, Boolean ehDocenteTurma, Long ultNumChamada, Boolean dolExibeCurso,
            Boolean dolOrientLancaNotafalta, List<DataMap> listaFrequenciaTurma, DataMap frequenciaHistorico, Boolean dolAlteraFrequencia, String disciplina,
            String turma, Short ano, Byte semestre) {
        List<DataMap> linhasGrid = new ArrayList<>();
    	
        for (DataMap aluno : listaAlunos) {
        	DataMap dadosFrequencia = new DataMap();
        	DataMap celulasReadOnly = new DataMap();
        	
        	// Matches the optional roll-call column in the header.
        	if(ultNumChamada != null) {
        		dadosFrequencia.put("numeroChamada", aluno.getLong("num_chamada"));
        	}
        	
            dadosFrequencia.put("nomeAluno", aluno.getString("nome_compl"));
            dadosFrequencia.put("codAluno", aluno.getString("aluno"));

            // The Boolean flags are unboxed, so ehDocenteTurma, dolExibeCurso,
            // dolOrientLancaNotafalta and dolAlteraFrequencia must not be null.
            if (dolExibeCurso) {
                dadosFrequencia.put("curso", aluno.getString("curso"));
            }

            // The student's total absences are keyed "<aluno>_faltas", e.g. "123_faltas".
            dadosFrequencia.put("faltas", frequenciaHistorico.getBigDecimal(aluno.getString("aluno") + "_faltas"));

            for (DataMap frequencia : listaFrequenciaTurma) {

                // Per-group absences are keyed "<aluno>_<freq>", e.g. "123_A" for student "123" in
                // group "A".
                Long faltas = frequenciaHistorico.getLong(aluno.getString("aluno") + "_" + frequencia.getString("freq"));
                
                Boolean dolAlterarFrequenciaAcumulada = dolAlteraFrequencia;
                
                // If the caller forbids editing, a group may still be edited when no student has
                // absences in it yet. A null total keeps it locked.
                if(!dolAlteraFrequencia) {
                
                	Integer totalAlunosFaltantes = obterTotalAlunosComFaltas(disciplina, turma, ano,
                            semestre, frequencia.getString("freq"));
                	
                    if(totalAlunosFaltantes != null) {
                	   
                    	dolAlterarFrequenciaAcumulada = totalAlunosFaltantes.equals(0);
                    }
                    
                }
                
                // Both branches store the absence count; only this branch leaves the cell
                // editable. That needs editing allowed, a group not marked 'N' for on_line, and
                // the user being the class teacher or the advisor flag being set. on_line must be
                // present, or the equals call throws.
                if (dolAlterarFrequenciaAcumulada && !frequencia.getCharacter("on_line").equals('N') 
                		&& (ehDocenteTurma || dolOrientLancaNotafalta)) {
                	
                	String grupoFrequencia = frequencia.getString("freq");
                	dadosFrequencia.put("grupo-" + grupoFrequencia, faltas);
                                       
                } else {
                	
                	String grupoFrequencia = frequencia.getString("freq");
                    dadosFrequencia.put("grupo-" + grupoFrequencia, faltas);
                    celulasReadOnly.put("grupo-" + grupoFrequencia, true);
                                 	                	
                }
            }

            dadosFrequencia.put("situacaoHistorico", aluno.getString("situacao_hist"));
            
            // The row carries the class context so lancarFaltasHistorico can rebuild disciplina,
            // turma, ano and semestre from the row alone.
            dadosFrequencia.put("disciplina", disciplina);
            dadosFrequencia.put("turma", turma);
            dadosFrequencia.put("ano", ano);
            dadosFrequencia.put("semestre", semestre);
            
            // Maps column id to true for cells the grid must not let the user edit.
            dadosFrequencia.put("celulasReadOnly", celulasReadOnly);
            	
            linhasGrid.add(dadosFrequencia);
        }

        return linhasGrid;
    }
    
    @Transactional
    @Override
    public void lancarFaltasHistorico(DataMap alunoEFaltas, Boolean permiteRemoverPreMatricula, Boolean permiteAlterarDadosHistorico) {

        List<DataMap> listaGruposFrequencia = new ArrayList<DataMap>();

        for (String chave : alunoEFaltas.keySet()) {

            // Every key containing "grupo-" is a per-group absence cell. These keys come from the
            // column ids built in listarCabecalhoRelatorioDiarioFrequencia, e.g. "grupo-A".
            if (chave.contains("grupo-")) {

                DataMap grupoFalta = new DataMap();

                // The group code is the key without the prefix, e.g. "grupo-A" becomes "A".
                String grupoFrequencia = chave.replaceAll("grupo-", "");
                grupoFalta.put("codGrupoDeFrequencia", grupoFrequencia);
                grupoFalta.put("qtdFaltas", alunoEFaltas.get(chave));

                listaGruposFrequencia.add(grupoFalta);

            }

        }

        String aluno = alunoEFaltas.get("codAluno") != null ? alunoEFaltas.getString("codAluno") : null;
        String nomeAluno = alunoEFaltas.get("nomeAluno") != null ? alunoEFaltas.getString("nomeAluno") : null;
        String disciplina = alunoEFaltas.get("disciplina") != null ? alunoEFaltas.getString("disciplina") : null;
        String turma = alunoEFaltas.get("turma") != null ? alunoEFaltas.getString("turma") : null;
        Short ano = alunoEFaltas.get("ano") != null ? alunoEFaltas.getShort("ano") : null;
        Byte semestre = alunoEFaltas.get("semestre") != null ? alunoEFaltas.getByte("semestre") : null;
        String situacaoHistorico = alunoEFaltas.get("situacaoHistorico") != null ? alunoEFaltas.getString("situacaoHistorico") : null;

        FaltasPorGrupoDoAlunoTD faltasPorGrupo = new FaltasPorGrupoDoAlunoTD();
        faltasPorGrupo.setCodAluno(aluno);
        faltasPorGrupo.setNomeCompleto(nomeAluno);
        faltasPorGrupo.setListaGruposFreq(listaGruposFrequencia);
        faltasPorGrupo.setSituacaoMatricula(situacaoHistorico);
        faltasPorGrupo.setDisciplina(disciplina);
        faltasPorGrupo.setTurma(turma);
        faltasPorGrupo.setAno(ano);
        faltasPorGrupo.setPeriodo(semestre);

        lancarFaltasPorGruposDeFrequenciaHistorico(faltasPorGrupo);
        
        // Runs after the per-group absences are written and before the per-group counts are
        // updated. All steps share one transaction.
        servicoAvaliacao.atualizarNotaHistoricoFinal(aluno,disciplina,turma,ano,semestre, permiteRemoverPreMatricula, permiteAlterarDadosHistorico);

        for(DataMap gf : listaGruposFrequencia) {

        	AulasDadasPorGrupoTD aulasDadasPorGrupo = new AulasDadasPorGrupoTD();
        	aulasDadasPorGrupo.setDisciplina(disciplina);
        	aulasDadasPorGrupo.setTurma(turma);
        	aulasDadasPorGrupo.setAno(ano);
        	aulasDadasPorGrupo.setPeriodo(semestre);
            
        	String codGrupoDeFrequencia = gf.get("codGrupoDeFrequencia") != null ? gf.getString("codGrupoDeFrequencia") : null;
        	aulasDadasPorGrupo.setCodGrupoDeFrequencia(codGrupoDeFrequencia);
        	
        	// A null or empty cell value becomes a null quantity instead of failing BigDecimal
        	// parsing.
        	BigDecimal qtdFaltas = gf.get("qtdFaltas") != null && !gf.getString("qtdFaltas").isEmpty() ? gf.getBigDecimal("qtdFaltas") : null;
        	aulasDadasPorGrupo.setQtdAulasDadas(qtdFaltas);        	
        	
        	alterarQtdAulasDadasPorGrupoDeFrequencia(aulasDadasPorGrupo);

        }
        
    }

    @Transactional
    @Override
    public boolean verificaUsoFaltaDiaria(String codDisciplina, String codTurma, Short ano, Byte semestre) {

        validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        validarCampoObrigatorio(codTurma, "Código da Turma");
        validarCampoObrigatorio(ano, "Ano");
        validarCampoObrigatorio(semestre, "Semestre");

        StringBuilder sql = new StringBuilder();
        sql.append("select 1 from LY_LISTA_FREQ ");
        sql.append(" where DISCIPLINA = :codDisciplina ");
        sql.append(" and TURMA = :codTurma ");
        sql.append(" and ANO = :ano ");
        sql.append(" and SEMESTRE = :semestre ");

        DataMap params = new DataMap();
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);

        // True when at least one LY_LISTA_FREQ row exists for this class and term.
        if (repositorio.existeRegistroSql(sql.toString(), params)) {
            return true;
        } else {
            return false;
        }

    }



    @Override
    public List<DataMap> listarFrequenciasTurma(String disciplina, Short ano, Byte semestre, String turma) {
        validarCampoObrigatorio(disciplina, "Disciplina");
        validarCampoObrigatorio(ano, "Ano");
        validarCampoObrigatorio(semestre, "Semestre");
        validarCampoObrigatorio(turma, "Turma");

        Map<String, Object> parametros = new HashMap<>();
        parametros.put("disciplina", disciplina);
        parametros.put("ano", ano);
        // The ly_freq table calls the term column periodo, so semestre is bound under that name.
        parametros.put("periodo", semestre);
        parametros.put("turma", turma);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" select ");
        consultaSQL.append(" freq as freq_id, ");
        consultaSQL.append(" descricao ");
        consultaSQL.append(" from ly_freq ");
        consultaSQL.append(" where disciplina = :disciplina ");
        consultaSQL.append(" and ano = :ano ");
        consultaSQL.append(" and periodo = :periodo ");
        consultaSQL.append(" and turma = :turma ");
        // Groups come out in the configured display order.
        consultaSQL.append(" order by ordem ");

        return repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
    }

    @Override
    public String obterDescricaoFrequencia(String disciplina, Short ano, Byte periodo, String turma,
            String freqId) {

        Map<String, Object> parametros = new HashMap<>();
        parametros.put("disciplina", disciplina);
        parametros.put("ano", ano);
        parametros.put("periodo", periodo);
        parametros.put("turma", turma);
        parametros.put("freqId", freqId);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" select ");
        consultaSQL.append(" descricao ");
        consultaSQL.append(" from ly_freq ");
        consultaSQL.append(" where disciplina = :disciplina ");
        consultaSQL.append(" and ano = :ano ");
        consultaSQL.append(" and periodo = :periodo ");
        consultaSQL.append(" and turma = :turma ");
        consultaSQL.append(" and freq = :freqId ");
        consultaSQL.append(" order by ordem ");

        // Returns only the first field of the first row. If freq is not unique, the lowest ordem
        // wins.
        return (String) repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
    }

	@Override
	public List<DataMap> listarCabecalhoLancarFaltasPorAulaSubperiodo(Long codDocente, String codDisciplina, String codTurma, 
			Short ano, Byte semestre, Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, PapelUsuario papelUsuario, 
			Boolean exibeSomenteLista, boolean secretaria) {
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");
		if (!secretaria) {
			Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do usu\u00e1rio");
		}
		
		Short diasExibicaoOpcoes = 0;
		Boolean permiteAbono = false;
		Boolean orientLancaFalta = false;
		Boolean lancaFaltaListaBaixada = false;
		
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();		
		// Options are read from every row, and the last row wins. With no rows, the defaults stay:
		// zero days and all permissions off.
		for (Ly_opcoes_online opcoes : opcoesOnline) {
			diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
			orientLancaFalta = opcoes.getDol_orient_lanca_notafalta().equals("S");
			// The secretaria always gets abono and can always change downloaded lists. For roles
			// other than coordenador or docente, both flags stay false.
			if (secretaria) {
				permiteAbono = true;
				lancaFaltaListaBaixada = true;
			} else {
				if (PapelUsuario.COORDENADOR.equals(papelUsuario)) {
					permiteAbono = opcoes.getCol_abona_falta().equals("S");
					lancaFaltaListaBaixada = opcoes.getCol_altera_frequencia().equals("S");
				} else if (PapelUsuario.DOCENTE.equals(papelUsuario)) {
					permiteAbono = opcoes.getDol_abona_falta().equals("S");
					lancaFaltaListaBaixada = opcoes.getDol_altera_frequencia().equals("S");
				}
			}
		}
		
		// The requested number of days may not exceed the configured one. With no option rows the
		// limit is 0, so any positive request throws.
		if (diasExibicao != null && diasExibicaoOpcoes != null  
				&& diasExibicao > diasExibicaoOpcoes) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));
		}
		
		List<DataMap> colunas = new ArrayList<DataMap>();
		
		List<DataMap> listaAulas = listarAulasTurmaLancamentoFaltasPorAulaSubperiodo(codDocente, codDisciplina, codTurma, 
																					ano, semestre, dataInicio, dataFim, codLista, exibeSomenteLista);
		
		// The filter runs only when both dates are given. It keeps lessons whose dataBaixa is
		// strictly between them and drops lessons with no dataBaixa.
		if (dataFim != null && dataInicio != null)  {
			listaAulas = filtrarListaAulasDtBaixa(listaAulas, dataInicio, dataFim);			
		}
		

		// Faz uma pesquisa para verificar se a turma utiliza o numero de chamada, caso utilize, coloca numa coluna no cabeçalho.
		if(servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, semestre)){
			DataMap colunaNumChamada = new DataMap();
			colunaNumChamada.put("nomeColuna", "N\u00ba Chamada");
			colunaNumChamada.put("id", "numChamada");
			colunaNumChamada.put("readOnly", true);
			colunaNumChamada.put("width", 80);
			colunaNumChamada.put("dataType", "int");
			colunas.add(colunaNumChamada);
		}
		
		
		// Aqui, coloca as colunas padrões para o lançamento de faltas do docente.
		
		DataMap colunaNumAluno = new DataMap();
		colunaNumAluno.put("nomeColuna", "Aluno");
		colunaNumAluno.put("id", "codAluno");
		colunaNumAluno.put("readOnly", true);
		colunaNumAluno.put("width", 80);
		colunas.add(colunaNumAluno);

		DataMap colunaNomeAluno = new DataMap();
		colunaNomeAluno.put("nomeColuna", "Nome");
		colunaNomeAluno.put("id", "nomeCompleto");
		colunaNomeAluno.put("readOnly", true);
		colunaNomeAluno.put("width", 150);
		colunas.add(colunaNomeAluno);	
		
		DataMap colunaSituacaoAluno = new DataMap();
		colunaSituacaoAluno.put("nomeColuna", "Situa\u00e7\u00e3o");
		colunaSituacaoAluno.put("id", "situacaoMatricula");
		colunaSituacaoAluno.put("readOnly", true);
		colunaSituacaoAluno.put("width", 85);
		colunas.add(colunaSituacaoAluno);
		
		if (verificarSeExibeCurso()) {
			DataMap colunaCodCurso = new DataMap();
			colunaCodCurso.put("nomeColuna", "Curso");
			colunaCodCurso.put("id", "codCurso");
			colunaCodCurso.put("readOnly", true);
			colunaCodCurso.put("width", 120);
			colunas.add(colunaCodCurso);
		}
		
		DataMap colunaFaltas = new DataMap();
		colunaFaltas.put("nomeColuna", "Total de Faltas");
		colunaFaltas.put("id", "totalFaltas");
		colunaFaltas.put("readOnly", true);
		colunaFaltas.put("width", 70);
		colunas.add(colunaFaltas);

		DataMap colunaFaltasTrans = new DataMap();
		colunaFaltasTrans.put("nomeColuna", "Faltas Transferidas");
		colunaFaltasTrans.put("id", "faltasTransferidas");
		colunaFaltasTrans.put("readOnly", true);
		colunaFaltasTrans.put("width", 70);
		colunas.add(colunaFaltasTrans);
		
		// Hidden zero-width columns carry the keys of each row along with the grid.
		DataMap colunaCodPessoa = new DataMap();
		colunaCodPessoa.put("nomeColuna", "codPessoa");
		colunaCodPessoa.put("id", "codPessoa");
		colunaCodPessoa.put("readOnly", true);
		colunaCodPessoa.put("width", 0);
		colunaCodPessoa.put("hidden", true);
		colunas.add(colunaCodPessoa);
		
		DataMap colunaCodDisciplina = new DataMap();
		colunaCodDisciplina.put("nomeColuna", "");
		colunaCodDisciplina.put("id", "codDisciplina");
		colunaCodDisciplina.put("readOnly", true);
		colunaCodDisciplina.put("width", 0);
		colunaCodDisciplina.put("hidden", true);
		colunas.add(colunaCodDisciplina);
		
		DataMap colunaCodTurma = new DataMap();
		colunaCodTurma.put("nomeColuna", "");
		colunaCodTurma.put("id", "codTurma");
		colunaCodTurma.put("readOnly", true);
		colunaCodTurma.put("width", 0);
		colunaCodTurma.put("hidden", true);
		colunas.add(colunaCodTurma);
		
		DataMap colunaAno = new DataMap();
		colunaAno.put("nomeColuna", "");
		colunaAno.put("id", "ano");
		colunaAno.put("readOnly", true);
		colunaAno.put("width", 0);
		colunaAno.put("hidden", true);
		colunas.add(colunaAno);

		DataMap colunaPeriodo = new DataMap();
		colunaPeriodo.put("nomeColuna", "");
		colunaPeriodo.put("id", "periodo");
		colunaPeriodo.put("readOnly", true);
		colunaPeriodo.put("width", 0);
		colunaPeriodo.put("hidden", true);
		colunas.add(colunaPeriodo);
		
		
		// Gera as colunas dinamicas de acordo com as aulas listadas através da data.
		
		for (DataMap aula : listaAulas) {
			Long lista = aula.getLong("lista");
			Date horaInicio = aula.getDate("horaInicio");
			Date horaFim = aula.getDate("horaFim");
			String strData = aula.getString("data");
			Date d = Formatador.obterDataFormatada(strData, Formatador.FormatDateEnum.DiaMesAnoAbreviado);
			String datFormatada = Formatador.obterDataFormatada(d, Formatador.FormatDateEnum.DiaMes);
			String strHoraInicio = Formatador.obterDataFormatada(horaInicio, Formatador.FormatDateEnum.HoraMinuto);
			String strHoraFim = Formatador.obterDataFormatada(horaFim, Formatador.FormatDateEnum.HoraMinuto);
			
			DataMap coluna = new DataMap();
			// The time range is shown only when no end date was given. Example header:
			// "12/03<br>08:00 <br> 09:40".
			coluna.put("nomeColuna", datFormatada + ((dataFim == null ? ("<br>" + strHoraInicio + " <br> " + strHoraFim) : "")));
			// The id is "falta_" plus the list number plus the dd/mm/yyyy text from the query.
			// Cells are matched to lessons by this id, so the format must stay stable.
			coluna.put("id", "falta_" + lista + "_" + strData);
			coluna.put("quantidadeAula", aula.getDouble("quantidadeAula"));
			coluna.put("lista", lista);
			
			Boolean docenteEhDaTurma = verificaSeDocenteTemAulaNaTurma(codDocente, codDisciplina, codTurma, ano, semestre);
			Boolean ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, lista);

			// A lesson column is read-only in two cases. The first is a substitute who does not
			// teach the class while the orientador option is off. The second is a list that
			// already has a dataBaixa when the role may not change frequency on downloaded lists.
			if ((!docenteEhDaTurma && ehSubstituto && !orientLancaFalta) || 
				(aula.getDate("dataBaixa") != null && !lancaFaltaListaBaixada)) {
				coluna.put("readOnly", true);
			} else {
				coluna.put("readOnly", false);
			}
			
			coluna.put("width", 80);

			// A configured value of 1 switches to the combobox editor. Any other value, or null,
			// gives one checkbox per lesson.
			if (diasExibicaoOpcoes != null && diasExibicaoOpcoes == 1) {
				coluna.put("editor", "COMBOBOX");

				List<String> listaDadosCombo = new ArrayList<String>();
				listaDadosCombo.add("-");
				// Entries are "-" and "Falta", plus "Abonada" when abono is allowed. "Falta" is
				// offered for a downloaded list only with permission to change it.
				if (aula.getDate("dataBaixa") == null || lancaFaltaListaBaixada) {
					listaDadosCombo.add("Falta");
				}
				if (permiteAbono) {
					listaDadosCombo.add("Abonada");
				}
				coluna.put("listaDados", listaDadosCombo);

				colunas.add(coluna);

				// Each lesson column gets an observation column right after it. Its id uses the
				// same lista and date suffix, which pairs the two.
				if (permiteAbono){
					DataMap colunaObs  = new DataMap();
					colunaObs.put("nomeColuna", " Obs. ");
					colunaObs.put("id", "obs_" + lista + "_" + strData);
					colunaObs.put("readOnly", false);
					colunaObs.put("editor", "TEXTAREA");
					colunaObs.put("larguraTextArea", 120);
					colunaObs.put("alturaTextArea", 40);
					colunaObs.put("size", 15);
					colunaObs.put("width", 50);
					colunas.add(colunaObs);
				}

			} else {
				// In checkbox mode, without permission to change downloaded lists, every lesson
				// column is read-only, even for lists with no dataBaixa.
				coluna.put("editor", "CHECKBOX");
				if (!lancaFaltaListaBaixada) {
					coluna.put("readOnly", true);
				}
				colunas.add(coluna);
			}

		}

		return colunas;
	}

	private List<DataMap> filtrarListaAulasDtBaixa(List<DataMap> listaAulas, Date dataIni, Date dataFim) {
		List<DataMap> retorno = new ArrayList<DataMap>();
		for (DataMap aula : listaAulas) {
			Date data = aula.getDate("dataBaixa");
			if (data != null && data.compareTo(dataIni) > 0 && data.compareTo(dataFim) < 0) {
				retorno.add(aula);
			}
		}
		return retorno;
	}

	public List<DataMap> listarAulasTurmaLancamentoFaltasPorAulaSubperiodo(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Date dataInicio,  Date dataFim, Long codLista, Boolean exibeSomenteLista) {
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");
		
		Boolean ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, codLista);
		
		DataMap params = new DataMap();

		// Pesquisar aulas com base na tabela da agenda.

		StringBuilder consultaSql = new StringBuilder("");
		consultaSql.append("Select  ag.agenda, lf.lista as lista, lf.dt_baixa as dataBaixa, lf.aula, ");
		// Style 103 renders dt_aula as dd/mm/yyyy text, which is parsed back when headers are
		// built. Lessons without a ly_hor_aula row count as one class hour.
		consultaSql.append("     convert(varchar,lf.dt_aula,103) data, isnull(ha.qtde_aula, 1) as quantidadeAula, ");
		consultaSql.append("     ag.hora_inicio as horaInicio, ag.hora_fim as horaFim, lf.dt_aula as dataInterna ");
		consultaSql.append(" From ly_lista_freq lf, ");
		consultaSql.append("     ly_Agenda ag left join ly_hor_aula ha ");
		consultaSql.append("           on ag.disciplina = ha.disciplina  and ag.turma = ha.turma ");
		consultaSql.append("           and ag.ano = ha.ano and ag.semestre = ha.semestre ");
		consultaSql.append("           and ag.aula = ha.aula and ag.dia_semana = ha.dia_semana ");
		consultaSql.append("Where  lf.disciplina = ag.disciplina ");
		consultaSql.append("         and lf.turma = ag.turma ");
		consultaSql.append("        and lf.ano = ag.ano ");
		consultaSql.append("        and lf.semestre = ag.semestre ");
		consultaSql.append("        and lf.aula = ag.aula ");
		consultaSql.append("        and lf.lista = ag.lista ");
		consultaSql.append("        and lf.DISCIPLINA = :codDisciplina ");
		consultaSql.append("        and lf.TURMA = :codTurma ");
		consultaSql.append("        and lf.ANO = :ano ");
		consultaSql.append("        and lf.SEMESTRE = :semestre ");
		
		// The date bounds apply to dt_baixa. When either bound is given, lessons not yet
		// downloaded are left out.
		if (dataInicio != null) {
			consultaSql.append("   and lf.dt_baixa >= :dataInicio ");
		}
		
		if (dataFim != null) {
			consultaSql.append("    and lf.dt_baixa <= :dataFim ");
		}
		

		// The docente sees lessons either as the regular teacher or as the substitute.
		consultaSql.append("        and (ag.NUM_FUNC = :codDocente ");
		consultaSql.append("        OR  ag.NUM_FUNC_SUBST = :codDocente)");
		
		// Exclui as aulas que possuem reposição cadastrada.
		
		consultaSql.append("       AND NOT EXISTS(SELECT 1 ");
		consultaSql.append("             FROM LY_AGENDA AG INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) ");
		consultaSql.append("             where AG.LISTA = lf.LISTA) ");
		
		// Union quando for docente de associada cadastrado para lançar falta em listas de orientação
		
		consultaSql.append("UNION ");
		consultaSql.append("Select  ag.agenda, lf.lista as lista, lf.dt_baixa as dataBaixa, lf.aula,  ");
		consultaSql.append("    convert(varchar,lf.dt_aula,103) data, isnull(ha.qtde_aula, 1) as quantidadeAula, ");
		consultaSql.append("    ag.hora_inicio as horaInicio, ag.hora_fim as horaFim, lf.dt_aula as dataInterna ");
		consultaSql.append("From ly_lista_freq lf, ");
		consultaSql.append("     ly_Agenda ag left join ly_hor_aula ha ");
		consultaSql.append("           on ag.disciplina = ha.disciplina  and ag.turma = ha.turma ");
		consultaSql.append("           and ag.ano = ha.ano and ag.semestre = ha.semestre ");
		consultaSql.append("           and ag.aula = ha.aula and ag.dia_semana = ha.dia_semana, ");
		consultaSql.append("  ly_turmas_associadas tAss, ");
		consultaSql.append("  ly_turmas_orientadores tOrient, ");
		consultaSql.append("  ly_turma t ");
		consultaSql.append("Where  lf.disciplina = ag.disciplina ");
		consultaSql.append("   and lf.turma = ag.turma ");
		consultaSql.append("    and lf.ano = ag.ano ");
		consultaSql.append("    and lf.semestre = ag.semestre ");
		consultaSql.append("    and lf.aula = ag.aula ");
		consultaSql.append("    and lf.lista = ag.lista ");
		consultaSql.append("    and lf.DISCIPLINA = :codDisciplina ");
		consultaSql.append("    and lf.TURMA = :codTurma ");
		consultaSql.append("    and lf.ANO = :ano ");
		consultaSql.append("    and lf.SEMESTRE = :semestre ");
		consultaSql.append("    and t.disciplina = ag.disciplina ");
		consultaSql.append("    and t.turma = ag.turma ");
		consultaSql.append("    and t.ano = ag.ano ");
		consultaSql.append("    and t.semestre = ag.semestre ");
		consultaSql.append("    and tOrient.num_func = :codDocente ");
		consultaSql.append("    and tAss.chave =  tOrient.chave ");
		consultaSql.append("    and t.turma = tAss.turma_associada ");
		consultaSql.append("    and t.curso = tAss.curso ");
		consultaSql.append("    and t.turno = tAss.turno ");
		consultaSql.append("    and t.curriculo = tAss.curriculo ");
		if (dataInicio != null) {
			consultaSql.append("   and lf.dt_baixa >= :dataInicio ");
		}
		if (dataFim != null) {
			consultaSql.append("        and lf.dt_baixa <= :dataFim ");
		}
		
		consultaSql.append("    AND NOT EXISTS (SELECT 1 ");
		consultaSql.append("              FROM LY_AGENDA AG INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) ");
		consultaSql.append("              where AG.LISTA = lf.LISTA) ");

		// This filter is appended after the UNION, so it restricts only the second select, the one
		// for associated classes. It applies only when codLista is given and the docente is a
		// substitute or only the selected list is wanted.
		if (((ehSubstituto != null && ehSubstituto) || (exibeSomenteLista != null && exibeSomenteLista)) && codLista != null) {
			consultaSql.append("    and lf.lista = :codLista ");
			params.put("codLista", codLista);
		}
		
		consultaSql.append(" Order by dataInterna, lista ");
	
		// Named parameters are added only when their clause was appended, so conditional clauses
		// and parameters must change together.
		params.put("codDocente", codDocente);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		if (dataInicio != null) {
			params.put("dataInicio", dataInicio);
		}
		if (dataFim != null) {
			params.put("dataFim", dataFim);
		}
		
		return repositorio.buscarSqlMap(consultaSql.toString(), params);
	}

	@Override
	public List<DataMap> listarFaltasPorAulaSubperiodo(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataInicio, Integer diasExibicao, Date dataFim, Boolean exibeSomenteLista) {

		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

		Short diasExibicaoOpcoes = 0;
		Boolean dolExibeAceiteFaltas = false;

		//Validar a quantidade de dias para exibição na tela de frequência. No máximo poderá exibir o valor que foi cadastrado na opção no Lyceum Online
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		// Only the last row read counts. With no rows the limit stays 0, so any positive
		// diasExibicao is rejected, and the acceptance flag stays false.
		for(Ly_opcoes_online opcoes : opcoesOnline) {
			diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
			dolExibeAceiteFaltas = opcoes.getDol_exibe_aceite_faltas().equals("S");
		}
		
		// A requested day count above the configured limit is rejected. If either value is null
		// the check is skipped and no limit applies.
		if((diasExibicao != null && diasExibicaoOpcoes != null) && (diasExibicao > diasExibicaoOpcoes)){
			throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));
		}

		List<DataMap> listasFreq = listarAulasTurmaLancamentoFaltasPorAulaSubperiodo(codDocente, codDisciplina, codTurma, ano, semestre,
				dataInicio, dataFim, codLista, exibeSomenteLista);

		//Filtra listas apenas por aulas que estão dentro do período de baixa das aulas
		if(dataFim != null && dataInicio !=null) {
			listasFreq = filtrarListaAulasDtBaixa(listasFreq, dataInicio, dataFim);
		}

		StringBuilder consultaInfoAlunosSql = new StringBuilder("select ly_matricula.num_chamada as numChamada, ly_comp_imagem.aluno as codAluno, "+
				"   isnull(ly_aluno.nome_social, ly_aluno.nome_compl) as nomeCompleto, ly_comp_lista.ocorrencia, "+
				"   ly_comp_lista.observacao, ly_matricula.sit_matricula as situacaoMatricula, "+
				"   ly_aluno.curso as codCurso, ly_aluno.pessoa as codPessoa "+
				" from ly_lista_freq, ly_matricula, ");
		consultaInfoAlunosSql.append(" {oj LY_COMP_IMAGEM LEFT OUTER JOIN LY_COMP_LISTA ");
		consultaInfoAlunosSql.append("   ON LY_COMP_IMAGEM.DISCIPLINA = LY_COMP_LISTA.DISCIPLINA ");
		consultaInfoAlunosSql.append("   AND LY_COMP_IMAGEM.TURMA = LY_COMP_LISTA.TURMA ");
		consultaInfoAlunosSql.append("   AND LY_COMP_IMAGEM.ANO = LY_COMP_LISTA.ANO ");
		consultaInfoAlunosSql.append("   AND LY_COMP_IMAGEM.SEMESTRE = LY_COMP_LISTA.SEMESTRE ");
		consultaInfoAlunosSql.append("   AND LY_COMP_IMAGEM.ALUNO = LY_COMP_LISTA.ALUNO ");
		consultaInfoAlunosSql.append("   AND LY_COMP_LISTA.LISTA = :codLista }, ");
		consultaInfoAlunosSql.append(" {oj LY_ALUNO LEFT OUTER JOIN LY_FOTO_PESSOA ");
		consultaInfoAlunosSql.append("   ON LY_ALUNO.PESSOA = LY_FOTO_PESSOA.PESSOA} ");

		consultaInfoAlunosSql.append(" WHERE ly_comp_imagem.aluno = ly_aluno.aluno ");
		consultaInfoAlunosSql.append(" AND ly_matricula.aluno = ly_comp_imagem.aluno ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.disciplina = ly_comp_imagem.disciplina ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.turma = ly_comp_imagem.turma ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.ano = ly_comp_imagem.ano ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.semestre = ly_comp_imagem.semestre ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.imagem = ly_comp_imagem.imagem ");
		consultaInfoAlunosSql.append(" AND ly_matricula.disciplina = ly_lista_freq.disciplina ");
		consultaInfoAlunosSql.append(" AND ly_matricula.ano = ly_lista_freq.ano ");
		consultaInfoAlunosSql.append(" AND ly_matricula.semestre = ly_lista_freq.semestre ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.disciplina = :codDisciplina ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.turma = :codTurma ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.ano =  :ano ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.semestre =  :semestre ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.lista =  :codLista ");
		consultaInfoAlunosSql.append(" AND NOT EXISTS ( SELECT 1 FROM LY_AGENDA AG "+
				"           INNER JOIN LY_AGENDA AR "+
				"             ON (AG.AGENDA = AR.REPOSICAO) "+
				"             AND AG.LISTA = LY_LISTA_FREQ.LISTA) "+
				"             and (ly_matricula.turma = ly_lista_freq.turma "+
				"               or ly_matricula.subturma1 = ly_lista_freq.turma "+
				"               or ly_matricula.subturma2 = ly_lista_freq.turma) ");
		consultaInfoAlunosSql.append(" Order by nomeCompleto ");

		DataMap paramsInfoAlunos = new DataMap();
		paramsInfoAlunos.put("codDisciplina", codDisciplina);
		paramsInfoAlunos.put("codTurma", codTurma);
		paramsInfoAlunos.put("ano", ano);
		paramsInfoAlunos.put("semestre", semestre);
		// The student query is bound to the first list's code only. With no lists codLista is
		// null, and the SQL equality on LISTA then matches no row, so the result is empty.
		paramsInfoAlunos.put("codLista",
				(listasFreq != null && !listasFreq.isEmpty()) ? listasFreq.get(0).getLong("lista") : null);

		List<DataMap> listaInfoAlunos = repositorio.buscarSqlMap(consultaInfoAlunosSql.toString(), paramsInfoAlunos);

		for (DataMap mapFreq : listasFreq) {
			Long lista = mapFreq.getLong("lista");
			String strData = mapFreq.getString("data"), ocorrencia;
			// The cell key has the form "falta_<lista>_<data>", so each list and date pair gets
			// its own column in the student row.
			String idFalta = new StringBuilder().append("falta_").append(lista).append("_").append(strData).toString();
			List<DataMap> faltasLista = listarFaltasAlunosPorLista(lista);
			for (int i = 0; i < listaInfoAlunos.size(); i++) {
				DataMap celulasReadOnly = null;
				// The map is taken back from the row when it is already there. This lets read-only
				// flags add up across every list in listasFreq.
				if (listaInfoAlunos.get(i).get("celulasReadOnly") != null) {
					celulasReadOnly = (DataMap) listaInfoAlunos.get(i).get("celulasReadOnly");
				} else {
					celulasReadOnly = new DataMap();
				}
				String codAluno = (String) listaInfoAlunos.get(i).get("codAluno");
				for (int j = 0; j < faltasLista.size(); j++) {
					String codAlunoFalta = (String) faltasLista.get(j).get("codAluno");
					if(codAluno != null && codAluno.equals(codAlunoFalta)) {

						// The occurrence text is shown only when the option equals exactly 1.
						// Otherwise the cell only gets "S", and only for an occurrence of FALTA.
						if(diasExibicaoOpcoes != null && diasExibicaoOpcoes == (short)1) {
							ocorrencia = (String) faltasLista.get(j).get("ocorrencia");
							listaInfoAlunos.get(i).put(idFalta, ocorrencia);
							// A cancelled absence locks the absence cell. Every occurrence other
							// than Abonada locks the matching observation cell, keyed
							// "obs_<lista>_<data>".
							if("Cancelamento".equalsIgnoreCase(ocorrencia)) {
								celulasReadOnly.put(idFalta, true);
							}
							if(!"Abonada".equalsIgnoreCase(ocorrencia)) {
								celulasReadOnly.put(new StringBuilder().append("obs_").append(lista).append("_").append(strData).toString(), true);
							}
							listaInfoAlunos.get(i).put(new StringBuilder().append("obs_").append(lista).append("_").append(strData).toString(), faltasLista.get(j).get("observacao"));
						}else {
							if("FALTA".equalsIgnoreCase((String) faltasLista.get(j).get("ocorrencia"))) {
								listaInfoAlunos.get(i).put(idFalta, "S");
							}
						}
					}
				}
				// The map is attached only when it holds at least one flag, so rows with no locked
				// cells have no celulasReadOnly entry.
				if(!celulasReadOnly.isEmpty()) {
					listaInfoAlunos.get(i).put("celulasReadOnly", celulasReadOnly);
				}
			}

		}

		for(DataMap infoAluno : listaInfoAlunos) {
			if(dolExibeAceiteFaltas) {
				String dataAceite = obterDataAceiteContrato((String)infoAluno.get("codAluno"), ano, semestre);
				String nomeCompleto = (String) infoAluno.get("nomeCompleto");
				if(!Validacoes.ehNullOuVazio(dataAceite)) {
					// The acceptance date goes on a new line under the name, and only when a date
					// was found.
					nomeCompleto += "\nContrato aceito em: "+ dataAceite;
				}
				infoAluno.put("nomeCompleto",nomeCompleto);
			}
			//totaliza as faltas
			BigDecimal totalFaltas = obterTotalFaltasAluno((String) infoAluno.get("codAluno"), codDisciplina, codTurma, ano, semestre, null, null, null);
			infoAluno.put("totalFaltas", totalFaltas.toString());

			BigDecimal faltasTransf = calculaFaltasTransferidas(infoAluno.getString("codAluno"), codDisciplina, codTurma, ano, semestre);
			// setScale(2) without a rounding mode throws ArithmeticException if the value has more
			// than two decimal places.
			infoAluno.put("faltasTransferidas", faltasTransf.setScale(2));

			// Only rows with the status Matriculado or Inconcluido stay editable. Every other
			// status, including null, makes the row read-only.
			if (!"Matriculado".equals(infoAluno.getString("situacaoMatricula")) && !"Inconcluido".equals(infoAluno.getString("situacaoMatricula"))) {
				infoAluno.put("readOnly", true);
			}

		}

		if(dataFim != null) {
			DataMap mapAgendas = new DataMap();
			for (DataMap mapFreq : listasFreq) {
				Long lista = mapFreq.getLong("lista");
				String strData = mapFreq.getString("data");
				String id = new StringBuilder().append("falta_").append(lista).append("_").append(strData).toString();
				mapAgendas.put(id, mapFreq.get("agenda"));
			}
		}

		return listaInfoAlunos;
	}

	@Override
	public List<DataMap> listarListasFrequenciasDaTurma(Short ano, Byte periodo, String codDisciplina,
			String codTurma, Date dataInicioAula) {
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT "
				+ "     lf.LISTA as lista FROM LY_LISTA_FREQ lf ");

		Map<String, Object> params = new HashMap<>();
		// "WHERE 1 = 1" lets each filter start with AND. When every argument is null, the query
		// returns every list in the table.
		if (ano != null || periodo != null || codDisciplina != null || codTurma != null || dataInicioAula != null) {
			consulta.append("WHERE 1 = 1 ");
			if (ano != null) {
				consulta.append("AND lf.ANO = :ano ");
				params.put("ano", ano);
			}
			if (periodo != null) {
				consulta.append("AND lf.SEMESTRE = :periodo ");
				params.put("periodo", periodo);
			}
			if (codDisciplina != null) {
				consulta.append("AND lf.DISCIPLINA = :codDisciplina ");
				params.put("codDisciplina", codDisciplina);
			}
			if (codTurma != null) {
				consulta.append("AND lf.TURMA = :codTurma ");
				params.put("codTurma", codTurma);
			}

			if(dataInicioAula != null){
				// The lower bound is inclusive: lists dated on dataInicioAula itself are returned.
				consulta.append("AND lf.DT_AULA >= :dataInicioAula ");
				params.put("dataInicioAula", dataInicioAula);
			}
		}

		return repositorio.buscarSqlMap(consulta.toString(), params);
	}

	@Override
	public BigDecimal obterNumeroMaxFaltasPermitidas(String unidadeResp, String disciplina, String turma, Short ano,
			Byte semestre) {
		BigDecimal aulas = new BigDecimal(0);
		BigDecimal perc_presmin, aulasPrevistas, aulasDadas;
		// The code reads the first row with no check, so the discipline and class must return at
		// least one row.
		List<DataMap> dadosDiscplina = servicoDisciplina.obterDadosDisciplinaETurma(disciplina, turma, ano, semestre);

		// A missing minimum attendance is treated as 0, so every class counts as an allowed
		// absence.
		perc_presmin = dadosDiscplina.get(0).get("perc_presmin") != null ? dadosDiscplina.get(0).getBigDecimal("perc_presmin")
				: new BigDecimal(0);

		DataMap aulaDadasPrevistas = servicoAvaliacao.totalizarAulasDadasPrevistas(disciplina, turma, ano, semestre, null, null);
		if(aulaDadasPrevistas != null && !aulaDadasPrevistas.isEmpty()) {
			aulasPrevistas = new BigDecimal(0);
			aulasDadas = new BigDecimal(0);
			aulasPrevistas = aulaDadasPrevistas.get("aulasPrevistas") != null ? aulaDadasPrevistas.getBigDecimal("aulasPrevistas") : aulasPrevistas;
			aulasDadas = aulaDadasPrevistas.get("aulas_dadas") != null ? aulaDadasPrevistas.getBigDecimal("aulas_dadas") : aulasDadas;

			Opcoes opcoes = servicoOpcoes.obtemOpcoes(unidadeResp, null);
			aulas = aulasPrevistas;
			// The count of classes given replaces the planned count only when the option is on and
			// classes given is strictly greater than planned.
			if(opcoes.getExibirAulasDadas() && aulasDadas.compareTo(aulasPrevistas) == 1) {
				aulas = aulasDadas;
			}
		}
		// The result is the share of classes a student may miss. For example, perc_presmin 0.75
		// with 40 classes gives (1 - 0.75) * 40 = 10.00. With no class totals, aulas stays 0 and
		// the result is 0.00.
		return (BigDecimal.ONE.subtract(perc_presmin).multiply(aulas))
				.setScale(2, RoundingMode.HALF_EVEN);
	}

	/**
	 * All deletes and updates run in one transaction, so a runtime exception rolls back the lists
	 * already processed.
	 */
	@Override
	@Transactional
	public void removerTodasOcorrenciasListasFrequenciaDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma, Long lista, String codTurno, String codUnidadeFisica,
			String codUnidadeResponsavel, String codCurso, Long numFunc, Date dtInicio, Date dtFim, Boolean ehReposicao,
			Boolean temBaixa, Boolean removerDataBaixa) {

		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		List<DataMap> listaListasFrequenciaMap = listarListasFrequencia(codDisciplina,
				ano, periodo, codTurma, lista, codTurno, codUnidadeFisica,
				codUnidadeResponsavel, codCurso, numFunc, dtInicio, dtFim,
				ehReposicao, temBaixa);
		
		// If no list matches the filters, nothing is deleted or updated.
		if(listaListasFrequenciaMap == null || listaListasFrequenciaMap.isEmpty()) {
			return;
		}
		
		// Each list loses all of its occurrences. DT_BAIXA is cleared only when removerDataBaixa
		// is true and the list already had a value.
		for(DataMap listaFrequenciaMap : listaListasFrequenciaMap) {
			String removeOcorrenciasSql = "DELETE FROM LY_COMP_LISTA WHERE ANO = :ano AND SEMESTRE = :periodo "+
					"                 AND DISCIPLINA = :codDisciplina "+
					"                 AND TURMA = :codTurma "+
					"                 AND LISTA = :lista ";

			Map<String, Object> paramsRem = new HashMap<String, Object>();
			paramsRem.put("ano", ano);
			paramsRem.put("periodo", periodo);
			paramsRem.put("codDisciplina", codDisciplina);
			paramsRem.put("codTurma", codTurma);
			// The list code is bound as a string here, while other queries in this class bind it
			// as a Long.
			paramsRem.put("lista", listaFrequenciaMap.getString("lista"));

			repositorio.executaSQL(removeOcorrenciasSql, paramsRem);
			
			if(removerDataBaixa != null && removerDataBaixa && listaFrequenciaMap.getDate("dt_baixa") != null) {
				String removeDataBaixaSql = "UPDATE LY_LISTA_FREQ SET DT_BAIXA = null "+
						"WHERE ANO = :ano AND SEMESTRE = :periodo "+
						"                 AND DISCIPLINA = :codDisciplina "+
						"                 AND TURMA = :codTurma "+
						"                 AND LISTA = :lista ";
				
				Map<String, Object> paramsDataBaixa = new HashMap<String, Object>();
				paramsDataBaixa.put("ano", ano);
				paramsDataBaixa.put("periodo", periodo);
				paramsDataBaixa.put("codDisciplina", codDisciplina);
				paramsDataBaixa.put("codTurma", codTurma);
				paramsDataBaixa.put("lista", listaFrequenciaMap.getString("lista"));

				repositorio.executaSQL(removeDataBaixaSql, paramsDataBaixa);
			}
		}

	}

	@Override
	public List<DataMap> listarTiposFrequencia() {
		// The four types are always returned in this fixed order.
		List<DataMap> listaMap = new ArrayList<DataMap>();
		DataMap item01Map = new DataMap();
		item01Map.put("codigo", "Semanal");
		listaMap.add(item01Map);
		
		DataMap item02Map = new DataMap();
		item02Map.put("codigo", "Quinzenal");
		listaMap.add(item02Map);
		
		DataMap item03Map = new DataMap();
		item03Map.put("codigo", "Três semanas");
		listaMap.add(item03Map);
		
		DataMap item04Map = new DataMap();
		item04Map.put("codigo", "Mensal");
		listaMap.add(item04Map);
		
		return listaMap;
	}

	@Override
	public List<DataMap> listarPercentualFrequenciaDisciplinaAluno(Short ano, Byte semestre, String turma,
			String disciplina, String aluno) {
		List<DataMap> listaResultado = new ArrayList<DataMap>();
		BigDecimal aulasAgendaTurma = obterAulasAgendaTurma(ano, semestre, turma, disciplina, aluno);
		BigDecimal aulasMinistradas = obterAulasMinistradas(ano, semestre, turma, disciplina, aluno);
		BigDecimal aulasReal = new BigDecimal("0");

		List<DataMap> alunosMatriculaHistoricoMap = obtemAlunosPercentualFrequenciaDisciplina(ano, semestre, turma, disciplina, aluno);
		if(alunosMatriculaHistoricoMap.size() > 0) {
			for(DataMap listaMap : alunosMatriculaHistoricoMap) {
				
				if(listaMap.getString("situacao").equalsIgnoreCase("Aprovado") || listaMap.getString("situacao").equalsIgnoreCase("Rep Freq") || listaMap.getString("situacao").equalsIgnoreCase("Rep Nota")) {
					// aulasReal is the larger of the planned classes and the agenda count. When
					// the two are equal, the planned value is kept.
					if(listaMap.getBigDecimal("aulasPrevistas").compareTo(aulasAgendaTurma) < 0) {
						aulasReal = aulasAgendaTurma;
					}else {
						aulasReal = listaMap.getBigDecimal("aulasPrevistas");
					}
					listaMap.put("aulasReal", aulasReal);
					listaMap.put("aulasMinistradas", aulasMinistradas);
					listaResultado.add(listaMap);
				}else {
					if(listaMap.getBigDecimal("aulasPrevistas").compareTo(aulasAgendaTurma) < 0) {
						aulasReal = aulasAgendaTurma;
					}else {
						aulasReal = listaMap.getBigDecimal("aulasPrevistas");
					}
					listaMap.put("aulasReal", aulasReal);
					listaMap.put("aulasMinistradas", aulasMinistradas);
					listaResultado.add(listaMap);
				}
			}
		}
			return listaResultado;
	}

	@Override
	public BigDecimal obterAulasAgendaTurma(Short ano, Byte semestre, String turma, String disciplina, String aluno) {
		BigDecimal aulas = new BigDecimal("0");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		StringBuilder sql;
		
		// This counts agenda entries that match a frequency list on the same class and date. The
		// aluno parameter does not affect the count.
		sql = new StringBuilder("SELECT COUNT(*) as aulas FROM LY_AGENDA A, LY_LISTA_FREQ L WHERE ");
		sql.append("l.DISCIPLINA = a.DISCIPLINA ");
		sql.append("AND L.TURMA = A.TURMA ");
		sql.append("AND L.ANO = A.ANO ");
		sql.append("AND L.SEMESTRE = A.SEMESTRE ");
		sql.append("AND L.AULA = A.AULA ");
		sql.append("AND L.DT_AULA = A.DATA ");
		
		sql.append("AND L.DISCIPLINA = :disciplina ");
		sql.append("AND L.TURMA = :turma ");
		sql.append("AND L.ANO = :ano ");
		sql.append("AND L.SEMESTRE = :semestre ");

		DataMap result = repositorio.buscaResultadoUnicoSql(sql.toString(), params);
		return aulas.add(result.getBigDecimal("aulas"));
	}

	@Override
	public BigDecimal obterAulasMinistradas(Short ano, Byte semestre, String turma, String disciplina, String aluno) {
		BigDecimal aulas = new BigDecimal("0");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		StringBuilder sql;
		// With a student code, the query counts closed lists of the class whose class or either
		// subclass matches the student's record. Without one, it counts the closed lists of the
		// class directly.
		if (!Validacoes.ehNullOuVazio(aluno)) {
			// COUNT(DT_BAIXA) counts only non-null values, so only lists that have a closing date
			// are counted.
			sql = new StringBuilder(
					"SELECT COUNT(LY_LISTA_FREQ.DT_BAIXA) as aulas FROM LY_LISTA_FREQ, VW_DISCIPLINA_HISTMATR WHERE LY_LISTA_FREQ.DISCIPLINA = VW_DISCIPLINA_HISTMATR.DISCIPLINA "
							+ "AND LY_LISTA_FREQ.ANO = VW_DISCIPLINA_HISTMATR.ANO AND LY_LISTA_FREQ.SEMESTRE = VW_DISCIPLINA_HISTMATR.SEMESTRE "
							+ "AND (LY_LISTA_FREQ.TURMA = VW_DISCIPLINA_HISTMATR.TURMA OR LY_LISTA_FREQ.TURMA = VW_DISCIPLINA_HISTMATR.SUBTURMA1 "
							+ "OR LY_LISTA_FREQ.TURMA = VW_DISCIPLINA_HISTMATR.SUBTURMA2) AND NOT LY_LISTA_FREQ.DT_BAIXA IS NULL "
							+ "AND VW_DISCIPLINA_HISTMATR.ANO = :ano AND VW_DISCIPLINA_HISTMATR.SEMESTRE = :semestre AND VW_DISCIPLINA_HISTMATR.DISCIPLINA = :disciplina AND LY_LISTA_FREQ.TURMA = :turma AND VW_DISCIPLINA_HISTMATR.ALUNO = :aluno");
			params.put("aluno", aluno);
		} else {
			sql = new StringBuilder(
					"SELECT COUNT(DT_BAIXA) as aulas FROM LY_LISTA_FREQ WHERE ANO = :ano AND SEMESTRE = :semestre AND DISCIPLINA = :disciplina AND TURMA = :turma AND NOT DT_BAIXA IS NULL");
		}
		DataMap result = repositorio.buscaResultadoUnicoSql(sql.toString(), params);
		return aulas.add(result.getBigDecimal("aulas"));
	}

	/**
	 * Faults for one student in one discipline, turma, year and semester.
	 */
	@Override
	public BigDecimal obterFaltas(Short ano, Byte semestre, String turma, String disciplina, String aluno) {
		BigDecimal totalFaltas = new BigDecimal("0");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("aluno", aluno);
		StringBuilder lyCompLista = new StringBuilder();
		lyCompLista.append("SELECT COUNT(LY_COMP_LISTA.LISTA) as faltas ");
		lyCompLista.append("FROM LY_COMP_LISTA, VW_DISCIPLINA_HISTMATR ");
		lyCompLista.append("WHERE LY_COMP_LISTA.DISCIPLINA = VW_DISCIPLINA_HISTMATR.DISCIPLINA ");
		lyCompLista.append("AND LY_COMP_LISTA.TURMA = VW_DISCIPLINA_HISTMATR.TURMA ");
		lyCompLista.append("AND LY_COMP_LISTA.ANO = VW_DISCIPLINA_HISTMATR.ANO ");
		lyCompLista.append("AND LY_COMP_LISTA.SEMESTRE = VW_DISCIPLINA_HISTMATR.SEMESTRE ");
		lyCompLista.append("AND LY_COMP_LISTA.ALUNO = VW_DISCIPLINA_HISTMATR.ALUNO ");
		lyCompLista.append("AND (LY_COMP_LISTA.TURMA = VW_DISCIPLINA_HISTMATR.TURMA ");
		lyCompLista.append("OR LY_COMP_LISTA.TURMA = VW_DISCIPLINA_HISTMATR.SubTurma1 ");
		lyCompLista.append("OR LY_COMP_LISTA.TURMA = VW_DISCIPLINA_HISTMATR.SubTurma2) ");
		lyCompLista.append("AND (LY_COMP_LISTA.OCORRENCIA = 'Falta' OR LY_COMP_LISTA.OCORRENCIA = 'Cancelamento') ");
		lyCompLista.append("AND VW_DISCIPLINA_HISTMATR.ALUNO = :aluno ");
		lyCompLista.append("AND VW_DISCIPLINA_HISTMATR.ANO = :ano ");
		lyCompLista.append("AND VW_DISCIPLINA_HISTMATR.SEMESTRE = :semestre ");
		lyCompLista.append("AND VW_DISCIPLINA_HISTMATR.DISCIPLINA = :disciplina ");
		lyCompLista.append("AND LY_COMP_LISTA.TURMA = :turma ");
		StringBuilder lyFalta = new StringBuilder();
		lyFalta.append("SELECT ISNULL(SUM(FALTAS),0) as faltas ");
		lyFalta.append("FROM LY_FALTA ");
		lyFalta.append("WHERE ALUNO = :aluno ");
		lyFalta.append("AND DISCIPLINA = :disciplina ");
		lyFalta.append("AND TURMA = :turma ");
		lyFalta.append("AND ANO = :ano ");
		// In LY_FALTA the period column is PERIODO, bound here to the same semestre value.
		lyFalta.append("AND PERIODO = :semestre ");
		// The total is the count of list entries marked Falta or Cancelamento plus the summed
		// LY_FALTA faults. For example, 3 entries and an LY_FALTA sum of 2 give 5. Both queries
		// return 0 rather than null when nothing matches.
		DataMap resultCompLista = repositorio.buscaResultadoUnicoSql(lyCompLista.toString(), params);
		DataMap resultFalta = repositorio.buscaResultadoUnicoSql(lyFalta.toString(), params);
		totalFaltas = totalFaltas.add(resultCompLista.getBigDecimal("faltas"));
		totalFaltas = totalFaltas.add(resultFalta.getBigDecimal("faltas"));
	    return totalFaltas;
	}

	
	/**
	 * Attendance rows per student, from LY_MATRICULA and LY_HISTMATRICULA, for one discipline,
	 * turma and period. An empty aluno returns every student.
	 */
	@Override
	@Transactional
	public List<DataMap> obtemAlunosPercentualFrequenciaDisciplina(Short ano, Byte semestre, String turma, String disciplina, String aluno){
		List<DataMap> listaAlunos = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		
		StringBuilder consultaM = new StringBuilder();
		consultaM.append("SELECT T.DISCIPLINA as disciplina, D.NOME as nome, T.TURMA as turma, T.ANO as ano, T.SEMESTRE as semestre, T.FACULDADE as faculdade, T.DT_INICIO as dtinicio, T.DT_FIM as dtfim, M.ALUNO as aluno, M.SIT_MATRICULA as situacao, D.PERC_PRESMIN as percPresMin, SUM(T.AULAS_PREVISTAS) as aulasPrevistas, M.PERC_PRESFIM as percFreq ");
		consultaM.append("FROM LY_MATRICULA M, LY_TURMA T, LY_DISCIPLINA D, LY_ALUNO A ");
		consultaM.append("WHERE T.DISCIPLINA = M.DISCIPLINA ");
		consultaM.append("AND T.ANO = M.ANO ");
		consultaM.append("AND T.SEMESTRE = M.SEMESTRE ");
		// A turma row matches the enrolment's turma or either subturma, so a student can yield one
		// grouped row per matching turma.
		consultaM.append("AND (T.TURMA = M.TURMA OR T.TURMA = M.SUBTURMA1 OR T.TURMA = M.SUBTURMA2) ");
		consultaM.append("AND D.DISCIPLINA = M.DISCIPLINA ");
		consultaM.append("AND A.ALUNO = M.ALUNO ");
		consultaM.append("AND M.DISCIPLINA = :disciplina ");
	    consultaM.append("AND M.TURMA = :turma ");
	    consultaM.append("AND M.ANO = :ano ");
	    consultaM.append("AND M.SEMESTRE = :semestre ");
		if(!Validacoes.ehNullOuVazio(aluno)){
			consultaM.append("AND M.ALUNO = :aluno ");
			// The key goes into the map shared by both queries, so it also binds the :aluno filter
			// added to consultaH further down.
			parametros.put("aluno", aluno);
		}
		consultaM.append("GROUP BY T.DISCIPLINA, D.NOME, T.TURMA, T.ANO, T.SEMESTRE, T.FACULDADE, T.DT_INICIO, T.DT_FIM, M.ALUNO, M.SIT_MATRICULA, D.PERC_PRESMIN, M.PERC_PRESFIM");
		
		StringBuilder consultaH = new StringBuilder();
		consultaH.append("SELECT T.DISCIPLINA as disciplina, D.NOME as nome, T.TURMA as turma, T.ANO as ano, T.SEMESTRE as semestre, T.FACULDADE as faculdade, T.DT_INICIO as dtinicio, T.DT_FIM as dtfim, M.ALUNO as aluno, M.SITUACAO_HIST as situacao, D.PERC_PRESMIN as percPresMin, SUM(T.AULAS_PREVISTAS) as aulasPrevistas, M.PERC_PRESENCA as percFreq ");
		consultaH.append("FROM LY_HISTMATRICULA M, LY_TURMA T, LY_DISCIPLINA D, LY_ALUNO A ");
		consultaH.append("WHERE T.DISCIPLINA = M.DISCIPLINA ");
		consultaH.append("AND T.ANO = M.ANO ");
		consultaH.append("AND T.SEMESTRE = M.SEMESTRE ");
		consultaH.append("AND (T.TURMA = M.TURMA OR T.TURMA = M.SUBTURMA1 OR T.TURMA = M.SUBTURMA2) ");
		consultaH.append("AND D.DISCIPLINA = M.DISCIPLINA ");
		consultaH.append("AND A.ALUNO = M.ALUNO ");
		consultaH.append("AND M.DISCIPLINA = :disciplina ");
		consultaH.append("AND M.TURMA = :turma ");
		consultaH.append("AND M.ANO = :ano ");
		consultaH.append("AND M.SEMESTRE = :semestre ");
		if(!Validacoes.ehNullOuVazio(aluno)){
			consultaH.append("AND M.ALUNO = :aluno ");
		}
		consultaH.append("GROUP BY T.DISCIPLINA, D.NOME, T.TURMA, T.ANO, T.SEMESTRE, T.FACULDADE, T.DT_INICIO, T.DT_FIM, M.ALUNO, M.SITUACAO_HIST, D.PERC_PRESMIN, M.PERC_PRESENCA");
		
		List<DataMap> listaMatricula = repositorio.buscarSqlMap(consultaM.toString(), parametros);
		List<DataMap> listaHistoricoMatricula = repositorio.buscarSqlMap(consultaH.toString(), parametros);
		// Current enrolments come first, then history rows. The lists are simply appended, so a
		// student present in both tables appears twice.
		listaAlunos.addAll(listaMatricula);		
		listaAlunos.addAll(listaHistoricoMatricula);	
		return listaAlunos;
	}


	@Override
	public List<Ly_lista_freq> listarListaFreqPorTurmaDataAula(
			String aluno, String disciplina, String turma, Short ano, Byte periodo,
			Date dtAula) {
		LyceumException lex = new LyceumException();
		// The checks accumulate into lex, and lancarLyceumException is called once afterwards.
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.validarCampoObrigatorio(dtAula, "Data Aula", lex);
		Validacoes.lancarLyceumException(lex);
		
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", periodo);
		// The time part is removed, so only the day of dtAula is compared.
		params.put("dtAula", DataUtil.removeHorario(dtAula));

		String sql = 
				" SELECT * FROM LY_LISTA_FREQ "
				+ " WHERE DISCIPLINA = :disciplina    AND TURMA = :turma "
				+ "   AND ANO = :ano    AND SEMESTRE = :semestre "
				+ "   AND DATEDIFF(DAY, 0, DT_AULA) < :dtAula ";
		
		return repositorio.buscarSQLDTO(sql, params, Ly_lista_freq.class);
	}

	
	/**
	 * Records Falta entries for one enrolled student against the frequency lists returned for
	 * today.
	 */
	@Override
	public void atualizarFaltasCompListaAlunoTurma(String aluno,
			String disciplina, String turma, Short ano, Byte periodo) {

		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.lancarLyceumException(lex);
		
		Ly_matricula matricula = servicoMatriculaDAO.obter(aluno, ano, periodo, disciplina, turma);

		// Aluno sem matricula ou sem data de matricula: nada a fazer
		if(Validacoes.ehNullOuVazio(matricula) || Validacoes.ehNullOuVazio(matricula.getDt_matricula())){
			return;
		}
		
		List<Ly_lista_freq> listaListaFreq = servicoFrequencia.listarListaFreqPorTurmaDataAula(aluno, disciplina, turma, ano, periodo, new Date());

		BigDecimal bdFaltas = new BigDecimal(0);
		
		for (Ly_lista_freq listaFreq : listaListaFreq) {
			bdFaltas.add(new BigDecimal(1));
					
			// One Falta entry is inserted for each list returned.
			Ly_comp_lista compListaNova = new Ly_comp_lista();
			
			compListaNova.setLista(listaFreq.getLista());
			compListaNova.setAluno(aluno);
			compListaNova.setDisciplina(disciplina);
			compListaNova.setTurma(turma);
			compListaNova.setAno(ano);
			compListaNova.setSemestre(periodo);
			compListaNova.setOcorrencia("Falta");
			
			servicoCompListaDAO.incluir(compListaNova);
		}
		Boolean limiteFaltasAtingido = false;
		if(bdFaltas.compareTo(new BigDecimal(0)) == 0){
			BigDecimal aulasPrevistas = servicoDisciplina.obterAulasPrevistas(aluno, disciplina, turma, ano, periodo);
			
			Ly_disciplina camposDisciplina = (Ly_disciplina) repositorio.buscarPorId(disciplina, Ly_disciplina.class);
			if(Validacoes.ehNullOuVazio(camposDisciplina) || Validacoes.ehNullOuVazio(camposDisciplina.getPerc_presmin())){
				return;
			}
			
			BigDecimal sngPercPresenca = new BigDecimal(-1);
			sngPercPresenca = sngPercPresenca.subtract(bdFaltas.divide(aulasPrevistas));
			if(sngPercPresenca.compareTo(camposDisciplina.getPerc_presmin()) == -1){
				limiteFaltasAtingido = true;
			}
			
			return;
		}
		return;
	}

	/**
	 * Records one frequency list's occurrences and observations. It may repeat them on the same
	 * day's lists of other disciplines when daily faults apply and propagation is not blocked.
	 */
	@Override
	@Transactional
	public void lancarFaltasDiariasDOL(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista,
			DataMap colAlunosOcorrencias, DataMap colAlunosObs, Date dataBaixa, Long codDocente, String papelDocente,
			Boolean forcaFaltaDiaria, Boolean bloqueiaPropagacao) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista de Frequência");
		Validacoes.validarCampoObrigatorio(dataBaixa, "Data da Baixa");
		Validacoes.validarCampoObrigatorio(colAlunosOcorrencias, "Listas Ocorrências");
		Validacoes.validarCampoObrigatorio(colAlunosObs, "Listas Observações");
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		
		// Se for vazio ou não for DOCENTE ou COORDENADOR assume DOCENTE
		papelDocente = Validacoes.ehNullOuVazio(papelDocente) || (!papelDocente.equalsIgnoreCase("DOCENTE") && !papelDocente.equalsIgnoreCase("COORDENADOR")) ? "DOCENTE": papelDocente;
		
		Boolean bloqueiaDataBaixa = Boolean.FALSE;
		Boolean colBloqDtBaixa = false;
		Boolean dolBloqDtBaixa = false;
		
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		// Only the last row's flags survive the loop. With no rows both flags stay false and the
		// date lock is off.
		for(Ly_opcoes_online opcoes : opcoesOnline) {
			colBloqDtBaixa = opcoes.getCol_bloq_dt_baixa().equals("S");
			dolBloqDtBaixa = opcoes.getDol_bloq_dt_baixa().equals("S");
		}
		
		// Coordinators follow the col flag, everyone else the dol flag.
		bloqueiaDataBaixa = papelDocente.equalsIgnoreCase("COORDENADOR")? colBloqDtBaixa: dolBloqDtBaixa;
		
		ListaFrequencia listaFreq = (ListaFrequencia) repositorio.buscarPorId(codLista, ListaFrequencia.class);
		if (listaFreq == null) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.nao.existe"));
		}
		
		Disciplina disciplina = (Disciplina) repositorio.buscarPorId(codDisciplina, Disciplina.class);
		Boolean faltaDiaria = forcaFaltaDiaria;
		// A true forcaFaltaDiaria wins. Null or false falls back to the discipline's own flag, and
		// a null flag there counts as false.
		if (Validacoes.ehNullOuVazio(faltaDiaria) || !faltaDiaria) {
			faltaDiaria = Validacoes.ehNullOuVazio(disciplina.getFaltaDiaria()) ? false : disciplina.getFaltaDiaria().booleanValue();
		}
		
		String dataBaixaStr = Formatador.obterDataFormatada(listaFreq.getDtBaixa(), Formatador.FormatDateEnum.DiaMesAnoCompleto);
		String dataHojeStr = Formatador.obterDataFormatada(new Date(), Formatador.FormatDateEnum.DiaMesAnoCompleto);
		// Lista ja baixada em outro dia nao pode ser alterada quando o bloqueio estiver ativo
		if (bloqueiaDataBaixa && !Validacoes.ehNullOuVazio(listaFreq.getDtBaixa()) && !dataBaixaStr.equals(dataHojeStr)) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.ja.baixada"));
		}
		
		// The requested list is always updated first. Propagation to other disciplines happens
		// only afterwards.
		atualizarListasAlunoDOL(codDisciplina, codTurma, ano, semestre, codLista, colAlunosOcorrencias, colAlunosObs, papelDocente);
		atualizarListas(codDisciplina, codTurma, ano, semestre, codLista, dataBaixa, null, null, Boolean.TRUE);
		
		// Propaga as ocorrencias para as listas das demais disciplinas do mesmo dia
		if (faltaDiaria && !bloqueiaPropagacao) {
			// The propagated lists get the same ocorrencia and observacao maps and the caller's
			// ano and semestre. Students absent from a propagated list are skipped, because the
			// update loop walks that list's students.
			List<DataMap> listasDiarias = obterListasOutrasDisciplinas(codDisciplina, codTurma, ano, semestre, codLista, null, codDocente, null, false, null);
			if (listasDiarias != null && !listasDiarias.isEmpty()) {
				for (DataMap listaDiaria : listasDiarias) {
					String ld_codDisciplina = (String) listaDiaria.get("DISCIPLINA");
					String ld_codTurma = (String) listaDiaria.get("TURMA");
					// LISTA is read through String.valueOf, so any numeric type the query returns
					// parses into a Long.
					Long ld_codLista = Long.parseLong(String.valueOf((Object) listaDiaria.get("LISTA")));
					atualizarListasAlunoDOL(ld_codDisciplina, ld_codTurma, ano, semestre, ld_codLista, colAlunosOcorrencias, colAlunosObs, papelDocente);
					atualizarListas(ld_codDisciplina, ld_codTurma, ano, semestre, ld_codLista, dataBaixa, null, null, Boolean.TRUE);
				}
			}
		}
		
		// Pending inserts, updates and removals are written before the transaction ends.
		repositorio.flush();
	}

	/**
	 * This is private and called only from lancarFaltasDiariasDOL, so it runs inside that method's
	 * transaction.
	 */
	@Transactional
	private void atualizarListasAlunoDOL(String codDisciplina, String codTurma, final Short ano, final Byte semestre, final Long codLista, DataMap colAlunosOcorrencias, DataMap colAlunosObs, String papelDocente){
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");
		Validacoes.validarCampoObrigatorio(colAlunosOcorrencias, "Listas Ocorrências");
		Validacoes.validarCampoObrigatorio(colAlunosObs, "Listas Observações");
		
		// Se for vazio ou não for DOCENTE ou COORDENADOR assume DOCENTE
		papelDocente = Validacoes.ehNullOuVazio(papelDocente) || (!papelDocente.equalsIgnoreCase("DOCENTE") && !papelDocente.equalsIgnoreCase("COORDENADOR")) ? "DOCENTE": papelDocente;
		
		Boolean colAbonaFalta = false;
		Boolean dolAbonaFalta = false;
		
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		// As with the date lock, the last row wins, and an empty result leaves both abono flags
		// false.
		for(Ly_opcoes_online opcoes : opcoesOnline) {
			colAbonaFalta = opcoes.getCol_abona_falta().equals("S");
			dolAbonaFalta = opcoes.getDol_abona_falta().equals("S");
		}
		
		boolean bPermiteAbono = false;
		if (opcoesOnline == null) {
			bPermiteAbono = false;
		} else {
			// This permission matters only when an existing ABONADA entry would be removed.
			bPermiteAbono = papelDocente.equals("COORDENADOR") ? colAbonaFalta : dolAbonaFalta;
		}
		
		List<DataMap> listas = obterListasAlunos(codDisciplina, codTurma, ano, semestre, codLista);

		// Apenas processa quando houver listas
		if(listas != null && !listas.isEmpty()) {
			CompListaId compListaId = new CompListaId();
			compListaId.setDisciplina(codDisciplina);
			compListaId.setTurma(codTurma);
			compListaId.setAno(ano);
			compListaId.setSemestre(semestre);
			compListaId.setLista(codLista);
			
			for (DataMap lista : listas) {
				String codAluno = (String)lista.get("aluno");

				String ocorrenciaNova =Formatador.vaziaSeNull(colAlunosOcorrencias.get(codAluno));
				String obsNova =Formatador.vaziaSeNull(colAlunosObs.get(codAluno));
				String obsVelha =Formatador.vaziaSeNull(lista.get("observacao"));
				String ocorrenciaVelha =Formatador.vaziaSeNull(lista.get("ocorrencia"));
				
				// Apenas é feita alguma ação se o aluno estiver na lista de ocorrências e houver alteração
				if(colAlunosOcorrencias.containsKey(codAluno) && 
				  ((Validacoes.ehNullOuVazio(ocorrenciaNova) && ocorrenciaVelha.equalsIgnoreCase("CANCELAMENTO")) || !ocorrenciaNova.equalsIgnoreCase(ocorrenciaVelha) || !obsNova.equalsIgnoreCase(obsVelha))){
					
					// compListaId is built once per list, and only the aluno part changes for each
					// changed student.
					compListaId.setAluno((String)lista.get("aluno"));
					
					// Moving to FALTA from CANCELAMENTO or ABONADA rewrites the existing row and
					// drops its observation. From empty a new row is inserted. An unchanged FALTA
					// with a new observation is not written.
					if ("FALTA".equalsIgnoreCase(ocorrenciaNova)) {
						if (ocorrenciaVelha.equalsIgnoreCase("CANCELAMENTO") || ocorrenciaVelha.equalsIgnoreCase("ABONADA")) {
							CompLista compLista = (CompLista) repositorio.buscarPorId(compListaId, CompLista.class);
	
							compLista.setOcorrencia(ocorrenciaNova);
							compLista.setObservacao(null);
							repositorio.alterar(compLista);
	
						} else {
							if (Validacoes.ehNullOuVazio(ocorrenciaVelha)) {
								CompLista compLista = new CompLista();
								compLista.setId(compListaId);
								compLista.setOcorrencia(ocorrenciaNova);
								repositorio.inserir(compLista);
							}
						}
	
					} else if ("ABONADA".equalsIgnoreCase(ocorrenciaNova)) {
						// Moving to ABONADA keeps the new observation, stored as null when empty.
						if (ocorrenciaVelha.equalsIgnoreCase("CANCELAMENTO") || ocorrenciaVelha.equalsIgnoreCase("FALTA")) {
	
							CompLista compLista = (CompLista) repositorio.buscarPorId(compListaId, CompLista.class);
	
							compLista.setOcorrencia(ocorrenciaNova);
							compLista.setObservacao(Validacoes.ehNullOuVazio(obsNova)? null:obsNova);
							
							repositorio.alterar(compLista);
	
						} else {
							if (Validacoes.ehNullOuVazio(ocorrenciaVelha)) {
								CompLista compLista = new CompLista();
								compLista.setId(compListaId);
								compLista.setOcorrencia(ocorrenciaNova);
								compLista.setObservacao(Validacoes.ehNullOuVazio(obsNova)? null:obsNova);
								repositorio.inserir(compLista);
							}
						}
	
					} else if (ocorrenciaVelha.equalsIgnoreCase("FALTA") || (bPermiteAbono && ocorrenciaVelha.equalsIgnoreCase("ABONADA"))) {						  
						CompLista compLista = (CompLista) repositorio.buscarPorId(compListaId, CompLista.class);
						if(compLista != null){							
							repositorio.remover(compLista);
						}
					}
				}
			// This runs after every student in the list, whether or not that student changed.
			repositorio.flush();
			}
		}
	}

    @Override
	public List<DataMap> listarCabecalhoLancarFaltasPorAulaDOL(Long codDocente, String codDisciplina, String codTurma, Short ano,
			Byte semestre, Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista,
			PapelUsuario papelUsuario, Boolean exibeSomenteLista) {
		
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do usuário");
		
		Short diasExibicaoOpcoes = 0;
		Boolean permiteAbono = false;
		Boolean orientLancaFalta = false;
		Boolean lancaFaltaListaBaixada = false;
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		
		// When there are several option rows, the last one wins. When there are none, the defaults
		// stay: 0 days and every flag false.
		for (Ly_opcoes_online opcoes : opcoesOnline) {
			diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
			orientLancaFalta = opcoes.getDol_orient_lanca_notafalta().equals("S");
			// A role that is neither COORDENADOR nor DOCENTE keeps permiteAbono and
			// lancaFaltaListaBaixada false, so all of its lesson columns end up read-only.
			if (PapelUsuario.COORDENADOR.equals(papelUsuario)) {
				permiteAbono = opcoes.getCol_abona_falta().equals("S");
				lancaFaltaListaBaixada = opcoes.getCol_altera_frequencia().equals("S");
			} else if (PapelUsuario.DOCENTE.equals(papelUsuario)) {
				permiteAbono = opcoes.getDol_abona_falta().equals("S");
				lancaFaltaListaBaixada = opcoes.getDol_altera_frequencia().equals("S");
			}
		}
		
		// The requested window may not exceed the configured number of days. With the default of 0
		// and diasExibicao = 1, this throws because 1 > 0. A null on either side skips the check.
		if (diasExibicao != null && diasExibicaoOpcoes != null && diasExibicao > diasExibicaoOpcoes) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));
		}
		List<DataMap> colunas = new ArrayList<>();
		List<DataMap> listaAulas = new ArrayList<>();

		// Any role other than COORDENADOR takes the docente query.
		if (PapelUsuario.COORDENADOR.equals(papelUsuario)) {
			listaAulas = listarAulasTurmaLancamentoFaltasPorAulaDoCoordenador(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, false);
		} else {
			listaAulas = listarAulasTurmaLancamentoFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, false);
		}

		// With no end date, the lessons are cut down to the display window, and each header shows
		// the start and end times.
		if (dataFim == null) {
			listaAulas = filtrarListaAulas(listaAulas, diasExibicao);
		}

		// In the coordinator view, different agenda rows can hold the same list, date and times.
		// Only one column is kept for each such combination.
		if (!(Validacoes.ehNullOuVazio(listaAulas)) && PapelUsuario.COORDENADOR.equals(papelUsuario)) {
			for (int i = 0; i < listaAulas.size(); i++) { // Percorre todas as aulas
				DataMap aula1 = listaAulas.get(i);
				for (int j = 0; j < listaAulas.size(); j++) { // Percorre todas as aulas para poder remover as linhas duplicadas
					DataMap aula2 = listaAulas.get(j);
					if (!(aula1.getString("agenda").equals(aula2.getString("agenda")))) { // Verifica se a ly_agenda é diferente
						if (aula1.getString("lista").equals(aula2.getString("lista"))) { // Verifica se a lista é igual
							if (aula1.getString("data").equals(aula2.getString("data"))) { // Verifica se a data é igual
								if (Validacoes.compareDate(aula1.getDate("horainicio"), aula2.getDate("horainicio"))) { // Verifica se o HoraInicio é igual
									if (Validacoes.compareDate(aula1.getDate("horafim"), aula2.getDate("horafim"))) { // Verifica se o horafim é igual
										listaAulas.remove(aula2);
									}
								}
							}
						}
					}
				}
			}
		}

		if (servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, semestre)) {
			DataMap colunaNumChamada = new DataMap();
			colunaNumChamada.put("nomeColuna", "Nº Chamada");
			colunaNumChamada.put("id", "numChamada");
			colunaNumChamada.put("readOnly", true);
			colunaNumChamada.put("width", 80);
			colunaNumChamada.put("dataType", "int");
			colunas.add(colunaNumChamada);
		}

		DataMap colunaNumAluno = new DataMap();
		colunaNumAluno.put("nomeColuna", "Aluno");
		colunaNumAluno.put("id", "codAluno");
		colunaNumAluno.put("readOnly", true);
		colunaNumAluno.put("width", 100);
		colunas.add(colunaNumAluno);

		DataMap colunaNomeAluno = new DataMap();
		colunaNomeAluno.put("nomeColuna", "Nome");
		colunaNomeAluno.put("id", "nomeCompleto");
		colunaNomeAluno.put("readOnly", true);
		colunaNomeAluno.put("width", 150);
		colunas.add(colunaNomeAluno);

		DataMap colunaSituacaoAluno = new DataMap();
		colunaSituacaoAluno.put("nomeColuna", "Situação");
		colunaSituacaoAluno.put("id", "situacaoMatricula");
		colunaSituacaoAluno.put("readOnly", true);
		colunaSituacaoAluno.put("width", 85);
		colunas.add(colunaSituacaoAluno);

		if (verificarSeExibeCurso()) {
			DataMap colunaCodCurso = new DataMap();
			colunaCodCurso.put("nomeColuna", "Curso");
			colunaCodCurso.put("id", "codCurso");
			colunaCodCurso.put("readOnly", true);
			colunaCodCurso.put("width", 80);
			colunas.add(colunaCodCurso);
		}

		DataMap colunaFaltas = new DataMap();
		colunaFaltas.put("nomeColuna", "Faltas");
		colunaFaltas.put("id", "totalFaltas");
		colunaFaltas.put("readOnly", true);
		colunaFaltas.put("width", 50);
		colunas.add(colunaFaltas);

		DataMap colunaCodPessoa = new DataMap();
		colunaCodPessoa.put("nomeColuna", "codPessoa");
		colunaCodPessoa.put("id", "codPessoa");
		colunaCodPessoa.put("readOnly", true);
		// The hidden zero-width columns carry the keys each row needs, without showing them in the
		// grid.
		colunaCodPessoa.put("width", 0);
		colunaCodPessoa.put("hidden", true);
		colunas.add(colunaCodPessoa);
		
		DataMap colunaCodDisciplina = new DataMap();
		colunaCodDisciplina.put("nomeColuna", "");
		colunaCodDisciplina.put("id", "codDisciplina");
		colunaCodDisciplina.put("readOnly", true);
		colunaCodDisciplina.put("width", 0);
		colunaCodDisciplina.put("hidden", true);
		colunas.add(colunaCodDisciplina);

		DataMap colunaCodTurma = new DataMap();
		colunaCodTurma.put("nomeColuna", "");
		colunaCodTurma.put("id", "codTurma");
		colunaCodTurma.put("readOnly", true);
		colunaCodTurma.put("width", 0);
		colunaCodTurma.put("hidden", true);
		colunas.add(colunaCodTurma);

		DataMap colunaAno = new DataMap();
		colunaAno.put("nomeColuna", "");
		colunaAno.put("id", "ano");
		colunaAno.put("readOnly", true);
		colunaAno.put("width", 0);
		colunaAno.put("hidden", true);
		colunas.add(colunaAno);

		DataMap colunaPeriodo = new DataMap();
		colunaPeriodo.put("nomeColuna", "");
		colunaPeriodo.put("id", "periodo");
		colunaPeriodo.put("readOnly", true);
		colunaPeriodo.put("width", 0);
		colunaPeriodo.put("hidden", true);
		colunas.add(colunaPeriodo);

		for (DataMap aula : listaAulas) {
			Long lista = aula.getLong("lista");
			Date horaInicio = aula.getDate("horaInicio");
			Date horaFim = aula.getDate("horaFim");
			String strData = aula.getString("data");
			Date d = Formatador.obterDataFormatada(strData, Formatador.FormatDateEnum.DiaMesAnoAbreviado);
			String datFormatada = Formatador.obterDataFormatada(d, Formatador.FormatDateEnum.DiaMes);
			String strHoraInicio = Formatador.obterDataFormatada(horaInicio, Formatador.FormatDateEnum.HoraMinuto);
			String strHoraFim = Formatador.obterDataFormatada(horaFim, Formatador.FormatDateEnum.HoraMinuto);
			DataMap coluna = new DataMap();
				// The column title is the day and month, plus the start and end times only when
				// there is no end date.
				coluna.put("nomeColuna", datFormatada + (dataFim == null ? ("<br>" + strHoraInicio + " <br> " + strHoraFim) : ""));
			// This id must match the key built for each student row in listarFaltasPorAulaDOL, or
			// the cell values will not line up with their columns. For lista 120 it is
			// "falta_120_" followed by the data string.
			coluna.put("id", "falta_" + lista + "_" + strData);
			coluna.put("quantidadeAula", aula.getDouble("quantidadeAula"));
			coluna.put("lista", lista);

			Boolean docenteEhDaTurma = verificaSeDocenteTemAulaNaTurma(codDocente, codDisciplina, codTurma, ano, semestre);
			Boolean ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, lista);

			// A lesson column is editable only when the docente teaches the turma, is not the
			// substitute on this list, or the orientador option is on, and also the list has no
			// dataBaixa or the option to change a closed list is on.
			if ((docenteEhDaTurma || !ehSubstituto || orientLancaFalta) && (aula.getDate("dataBaixa") == null || lancaFaltaListaBaixada)) {
				coluna.put("readOnly", false);
			} else {
				coluna.put("readOnly", true);
			}

			coluna.put("width", 40);
			coluna.put("editor", "CHECKBOX");
			// With the option to change a closed list off, every lesson column ends up read-only,
			// whatever the check above decided.
			if (!lancaFaltaListaBaixada){
				coluna.put("readOnly", true);
			}
			colunas.add(coluna);
		}

		return colunas;
	}

	@Transactional
	@Override
	public List<DataMap> listarFaltasPorAulaDOL(Long codDocente, String codDisciplina, String codTurma, Short ano,
			Byte semestre, Long codLista, Date dataInicio, Integer diasExibicao, Date dataFim,
			Boolean exibeSomenteLista, PapelUsuario papelUsuario) {
		
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

		Short diasExibicaoOpcoes = 0;
		Boolean dolExibeAceiteFaltas = false;
		// As in the header method, the last option row wins, and with no rows the window limit is
		// 0.
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();

		for (Ly_opcoes_online opcoes : opcoesOnline) {
			diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
			dolExibeAceiteFaltas = opcoes.getDol_exibe_aceite_faltas().equals("S");
		}

		if (diasExibicao != null && diasExibicaoOpcoes != null && diasExibicao > diasExibicaoOpcoes) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));
		}
		List<DataMap> listasFreq = new ArrayList<DataMap>();

		// Here papelUsuario is not validated, so a null role takes the docente query.
		if (PapelUsuario.COORDENADOR.equals(papelUsuario)) {
			listasFreq = listarAulasTurmaLancamentoFaltasPorAulaDoCoordenador(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, false);
		} else {
			listasFreq = listarAulasTurmaLancamentoFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, false);
		}

		if (dataFim == null) {
			listasFreq = filtrarListaAulas(listasFreq, diasExibicao);
		}
		
		// Lists that have a replacement lesson or any cancelled agenda are left out. Students are
		// ordered by the name shown, which is the social name when there is one.
		StringBuilder consultaInfoAlunosSql = new StringBuilder(
			" select m.num_chamada as numChamada, "+ 													
			" 									 ci.aluno as codAluno, "+														
			" 									 isnull(a.nome_social, a.nome_compl) as nomeCompleto, "+						
			" 									 cl.ocorrencia, "+								
			" 									 cl.observacao, "+								
			" 									 m.sit_matricula as situacaoMatricula, "+
			" 									 a.curso as codCurso, "+
			" 									 a.pessoa as codPessoa "+
			" 								from ly_lista_freq lf "+
			" 								LEFT JOIN LY_COMP_IMAGEM ci  "+ 
			" 								on lf.disciplina = ci.disciplina "+ 
			" 								AND lf.turma = ci.turma "+ 
			" 								AND lf.ano = ci.ano "+ 
			" 								AND lf.semestre = ci.semestre "+ 
			" 								AND lf.imagem = ci.imagem "+ 
			" 								LEFT JOIN LY_COMP_LISTA cl "+ 
			" 								on ci.DISCIPLINA = cl.DISCIPLINA "+ 
			" 								AND ci.TURMA = cl.TURMA "+ 
			" 								AND ci.ANO = cl.ANO "+ 
			" 								AND ci.SEMESTRE = cl.SEMESTRE "+ 
			" 								AND ci.ALUNO = cl.ALUNO "+ 
			" 								AND cl.LISTA = :codLista  "+
			" 								INNER JOIN LY_ALUNO a on ci.aluno = a.aluno "+
			" 								INNER JOIN LY_MATRICULA m "+
			" 								ON m.aluno = ci.aluno "+
			" 								AND m.disciplina = lf.disciplina "+
			" 								and (m.turma = lf.turma or m.subturma1 = lf.turma or m.subturma2 = lf.turma) "+
			" 								AND m.ano = lf.ano "+
			" 								AND m.semestre = lf.semestre "+
			" 								WHERE "+												
			" 								lf.disciplina = :codDisciplina "+  	
			" 								AND lf.turma = :codTurma "+
			" 								AND lf.ano =  :ano "+												
			" 								AND lf.semestre =  :semestre "+
			" 								AND lf.lista = :codLista "+
			" 								AND NOT EXISTS ( SELECT top 1 1 FROM LY_AGENDA AG  INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) "+ 
			" 								AND AG.LISTA = lf.LISTA)  "+
			" 								AND NOT EXISTS (SELECT top 1 1 FROM ly_agenda where lista = lf.lista " +
			" 								and cancelada = 'S' )   "+
			" 								order by nomeCompleto ");
		
		DataMap paramsInfoAlunos = new DataMap();
		paramsInfoAlunos.put("codDisciplina", codDisciplina);				
		paramsInfoAlunos.put("codTurma", codTurma);
		paramsInfoAlunos.put("ano", ano);
		paramsInfoAlunos.put("semestre", semestre);
		// Students are read from the first lesson's list only, so every lesson column shares that
		// one set of rows. With no lessons the parameter is null.
		paramsInfoAlunos.put("codLista", listasFreq != null && !listasFreq.isEmpty() ? listasFreq.get(0).getLong("lista") : null);
	
		List<DataMap> listaInfoAlunos = repositorio.buscarSqlMap(consultaInfoAlunosSql.toString(), paramsInfoAlunos);
		
		for (DataMap mapFreq : listasFreq) {
			Long lista = mapFreq.getLong("lista");
			String strData = mapFreq.getString("data");
			String idFalta = "falta_" + lista + "_" + strData;
			List<DataMap> faltasLista = listarFaltasAlunosPorLista(lista);
			for (int i = 0; i < listaInfoAlunos.size(); i++) {
				DataMap celulasReadOnly = null;
				// Any celulasReadOnly already on the row is reused, so a later lesson does not
				// discard it.
				if (listaInfoAlunos.get(i).get("celulasReadOnly") != null)
					celulasReadOnly = (DataMap) listaInfoAlunos.get(i).get("celulasReadOnly");
				else
					celulasReadOnly = new DataMap();
				
				String codAluno = (String) listaInfoAlunos.get(i).get("codAluno");
				// A FALTA occurrence stores "S" under the lesson's id, and any other occurrence
				// stores null. A student with no record for the list gets no key at all. If a
				// student has several records, the last one decides.
				for (int j = 0; j < faltasLista.size(); j++) {
					String codAlunoFalta = (String) faltasLista.get(j).get("codAluno");
					if (codAluno != null && codAluno.equals(codAlunoFalta)) {
						if ("FALTA".equalsIgnoreCase((String) (faltasLista.get(j).get("ocorrencia")))) {
							listaInfoAlunos.get(i).put(idFalta, "S");
						} else {
							listaInfoAlunos.get(i).put(idFalta, null);
						}

					}
				}

				// The map is only put back when it holds entries, so rows without locked cells
				// carry no such key.
				if (!celulasReadOnly.isEmpty())
					listaInfoAlunos.get(i).put("celulasReadOnly", celulasReadOnly);

			}
		}

		for (DataMap infoAluno : listaInfoAlunos) {
			
			
			// When the option is on, the name gets a second line with the contract acceptance
			// date. The line is added only if such a date exists.
			if (dolExibeAceiteFaltas) {
				String dataAceite = obterDataAceiteContrato((String) infoAluno.get("codAluno"), ano, semestre);
				String nomeCompleto = (String) infoAluno.get("nomeCompleto");
				if (!Validacoes.ehNullOuVazio(dataAceite))
					nomeCompleto = nomeCompleto + "\nContrato aceito em: " + dataAceite;
				infoAluno.put("nomeCompleto", nomeCompleto);
			}
			// The month of dataInicio is passed as a byte. A calendar month always fits in that
			// range.
			Integer mes = DataUtil.getMes(dataInicio);
			BigDecimal totalFaltas = obterTotalFaltasAluno((String) infoAluno.get("codAluno"), codDisciplina, codTurma,
					ano, semestre, mes.byteValue(), dataInicio, dataFim);
			
			infoAluno.put("totalFaltas", totalFaltas.toString());

			// aluno sem matrícula ativa: a linha inteira fica somente leitura
			if (!"Matriculado".equals(infoAluno.getString("situacaoMatricula"))
					&& !"Inconcluido".equals(infoAluno.getString("situacaoMatricula")))
				infoAluno.put("readOnly", true);
		}

		if (dataFim != null) {
			DataMap mapAgendas = new DataMap();
			for (DataMap mapFreq : listasFreq) {
				Long lista = mapFreq.getLong("lista");
				String strData = mapFreq.getString("data");
				String id = "falta_" + lista + "_" + strData;
				mapAgendas.put(id, mapFreq.get("agenda"));
			}
		}
		return listaInfoAlunos;
	}

	//.................................................................................................
	/**
	 * Apresenta cabeçalho para Lançar Abonos por Aula
	 *
	 */
	@Override
	public List<DataMap> listarCabecalhoLancarAbonosPorAulaDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, PapelUsuario papelUsuario, Boolean exibeSomenteLista) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de In\u00edcio");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente");
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do usu\u00e1rio");

		Short diasExibicaoOpcoes = 0;
		Boolean permiteAbono = false;
		Boolean orientLancaFalta = false;
		Boolean lancaFaltaListaBaixada = false;

		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();

		// Each option row overwrites the values, so the last row returned wins.
		for (Ly_opcoes_online opcoes : opcoesOnline) {
			diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
			orientLancaFalta = opcoes.getDol_orient_lanca_notafalta().equals("S") ? true : false;

			// Any role other than COORDENADOR or DOCENTE keeps permiteAbono and
			// lancaFaltaListaBaixada false. For such a role, every absence column ends up
			// read-only.
			if (PapelUsuario.COORDENADOR.equals(papelUsuario)) {
				permiteAbono = opcoes.getCol_abona_falta().equals("S") ? true : false;
				lancaFaltaListaBaixada = opcoes.getCol_altera_frequencia().equals("S") ? true : false;
			} else if (PapelUsuario.DOCENTE.equals(papelUsuario)) {
				permiteAbono = opcoes.getDol_abona_falta().equals("S") ? true : false;
				lancaFaltaListaBaixada = opcoes.getDol_altera_frequencia().equals("S") ? true : false;
			}
		}

		// diasExibicaoOpcoes stays 0 when there are no option rows. In that case any positive
		// diasExibicao is rejected. With a configured value of 7, a request for 10 days throws and
		// a request for 7 passes.
		if ((diasExibicao != null) && (diasExibicaoOpcoes != null) && (diasExibicao > diasExibicaoOpcoes)) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));
		}

		List<DataMap> colunas = new ArrayList<>();

		List<DataMap> listaAulas = listarAulasTurmaLancamentoFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, false);
		// da match das datas de dtInicio e dtFim dos combos com as datas
		// listadas na tela
		if (dataFim == null) {
			// The list is trimmed to the display window only when no end date is given. An
			// explicit dataFim keeps every aula returned.
			listaAulas = filtrarListaAulas(listaAulas, diasExibicao);
		}

		// caso a turma possua o campo no enderecamento(UtilizaNumeroChamada),
		// esses dados serao mostrados, caso contrario nao mostrar coluna Nº
		// chamada
		if (servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, semestre)) {
			// The call-number column is added only for turmas that use call numbers, so the column
			// count varies by turma.
			DataMap colunaNumChamada = new DataMap();
			colunaNumChamada.put("nomeColuna", "N\u00ba Chamada");
			colunaNumChamada.put("id", "numChamada");
			colunaNumChamada.put("readOnly", true);
			colunaNumChamada.put("width", 80);
			colunaNumChamada.put("dataType", "int");
			colunas.add(colunaNumChamada);
		}

		DataMap colunaNumAluno = new DataMap();
		colunaNumAluno.put("nomeColuna", "Aluno");
		colunaNumAluno.put("id", "codAluno");
		colunaNumAluno.put("readOnly", true);
		colunaNumAluno.put("width", 100);
		colunas.add(colunaNumAluno);

		DataMap colunaNomeAluno = new DataMap();
		colunaNomeAluno.put("nomeColuna", "Nome");
		colunaNomeAluno.put("id", "nomeCompleto");
		colunaNomeAluno.put("readOnly", true);
		colunaNomeAluno.put("width", 150);
		colunas.add(colunaNomeAluno);

		DataMap colunaSituacaoAluno = new DataMap();
		colunaSituacaoAluno.put("nomeColuna", "Situa\u00e7\u00e3o");
		colunaSituacaoAluno.put("id", "situacaoMatricula");
		colunaSituacaoAluno.put("readOnly", true);
		colunaSituacaoAluno.put("width", 85);
		colunas.add(colunaSituacaoAluno);

		if (verificarSeExibeCurso()) {
			DataMap colunaCodCurso = new DataMap();
			colunaCodCurso.put("nomeColuna", "Curso");
			colunaCodCurso.put("id", "codCurso");
			colunaCodCurso.put("readOnly", true);
			colunaCodCurso.put("width", 80);
			colunas.add(colunaCodCurso);
		}

		// These hidden zero-width columns carry keys the grid needs per row but does not show.
		DataMap colunaCodPessoa = new DataMap();
		colunaCodPessoa.put("nomeColuna", "codPessoa");
		colunaCodPessoa.put("id", "codPessoa");
		colunaCodPessoa.put("readOnly", true);
		colunaCodPessoa.put("width", 0);
		colunaCodPessoa.put("hidden", true);
		colunas.add(colunaCodPessoa);

		DataMap colunaCodDisciplina = new DataMap();
		colunaCodDisciplina.put("nomeColuna", "");
		colunaCodDisciplina.put("id", "codDisciplina");
		colunaCodDisciplina.put("readOnly", true);
		colunaCodDisciplina.put("width", 0);
		colunaCodDisciplina.put("hidden", true);
		colunas.add(colunaCodDisciplina);

		DataMap colunaCodTurma = new DataMap();
		colunaCodTurma.put("nomeColuna", "");
		colunaCodTurma.put("id", "codTurma");
		colunaCodTurma.put("readOnly", true);
		colunaCodTurma.put("width", 0);
		colunaCodTurma.put("hidden", true);
		colunas.add(colunaCodTurma);

		DataMap colunaAno = new DataMap();
		colunaAno.put("nomeColuna", "");
		colunaAno.put("id", "ano");
		colunaAno.put("readOnly", true);
		colunaAno.put("width", 0);
		colunaAno.put("hidden", true);
		colunas.add(colunaAno);

		DataMap colunaPeriodo = new DataMap();
		colunaPeriodo.put("nomeColuna", "");
		colunaPeriodo.put("id", "periodo");
		colunaPeriodo.put("readOnly", true);
		colunaPeriodo.put("width", 0);
		colunaPeriodo.put("hidden", true);
		colunas.add(colunaPeriodo);

		for (DataMap aula : listaAulas) {

			Long lista = aula.getLong("lista");
			Date horaInicio = aula.getDate("horaInicio");
			Date horaFim = aula.getDate("horaFim");

			String strData = aula.getString("data");
			// strData is parsed in the abbreviated day/month/year format and shown as day/month
			// only. The raw string is still used inside the column ids.
			Date d = Formatador.obterDataFormatada(strData, Formatador.FormatDateEnum.DiaMesAnoAbreviado);
			String datFormatada = Formatador.obterDataFormatada(d, Formatador.FormatDateEnum.DiaMes);

			String strHoraInicio = Formatador.obterDataFormatada(horaInicio, Formatador.FormatDateEnum.HoraMinuto);
			String strHoraFim = Formatador.obterDataFormatada(horaFim, Formatador.FormatDateEnum.HoraMinuto);

			DataMap coluna = new DataMap();
			// The start and end times are added to the header only in day-window mode, meaning no
			// dataFim. With a date range, the header shows just day and month.
			coluna.put("nomeColuna", datFormatada + (dataFim == null ? "<br>" + strHoraInicio + " <br> " + strHoraFim : ""));
			// The "falta_<lista>_<data>" and "obs_<lista>_<data>" ids must match the keys that
			// listarFaltasParaAbonoDOL writes into each student row. Otherwise the grid cells will
			// not bind to their columns.
			coluna.put("id", "falta_" + lista + "_" + strData);
			coluna.put("quantidadeAula", aula.getDouble("quantidadeAula"));
			coluna.put("lista", lista);

			// These checks do not depend on the aula except through lista. docenteEhDaTurma gives
			// the same answer on every iteration.
			Boolean docenteEhDaTurma = verificaSeDocenteTemAulaNaTurma(codDocente, codDisciplina, codTurma, ano, semestre);
			Boolean ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, lista);

			// An absence column is locked when a substitute who has no class of their own in the
			// turma is not allowed to record absences, or when the list already has a dataBaixa
			// and changing finished lists is not allowed.
			if ((!docenteEhDaTurma && ehSubstituto && !orientLancaFalta) || ((aula.getDate("dataBaixa") != null) && (!lancaFaltaListaBaixada))) {
				coluna.put("readOnly", true);
			} else {
				coluna.put("readOnly", false);
			}

			coluna.put("width", 40);
			coluna.put("editor", "CHECKBOX");

			// When lancaFaltaListaBaixada is false, this locks every absence column, whatever the
			// check above decided. That includes lists without a dataBaixa.
			if (!lancaFaltaListaBaixada) {
				coluna.put("readOnly", true);
			}

			colunas.add(coluna);

			// Note columns are always editable, even when the matching absence column is locked.
			DataMap colunaObs = new DataMap();
			colunaObs.put("nomeColuna", " Obs. ");
			colunaObs.put("id", "obs_" + lista + "_" + strData);
			colunaObs.put("readOnly", false);

			colunaObs.put("editor", "TEXTAREA");
			colunaObs.put("larguraTextArea", 120);
			colunaObs.put("alturaTextArea", 40);

			colunaObs.put("size", 15);
			colunaObs.put("width", 50);
			colunas.add(colunaObs);
		}
		return colunas;
	}

	//.................................................................................................
	/**
	 * Lista os Alunos da Turma para o Lancamento de Abonos - Diario Online
	 */
	@Override
	@Transactional
	public List<DataMap> listarFaltasParaAbonoDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataInicio, boolean exibeSomenteLista) {
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de In\u00edcio");

		// A single display day and no end date are passed here. This keeps the rows aligned with
		// the columns the header builds when dataFim is null.
		List<DataMap> listasFreq = listarAulasTurmaLancamentoFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, 1, null, codLista, exibeSomenteLista,
				false);

		// The list ids become the :listas IN parameter for the student query below. The same ids
		// also drive the per-list loop.
		List<String> listas = new ArrayList<String>();
		for (DataMap listaFreq : listasFreq) {
			listas.add(listaFreq.getString("lista"));
		}

		StringBuilder consultaInfoAlunosSql = new StringBuilder(
				" select distinct m.num_chamada as numChamada,                                                                   " + "ci.aluno as codAluno,                                                                                "
						+ "ISNULL(a.nome_social, a.nome_compl) as nomeCompleto,                                                 " + "m.sit_matricula as situacaoMatricula,                                                                "
						+ "a.curso as codCurso,                                                                                 " + "a.pessoa as codPessoa                                                                                from ly_lista_freq lf                                                                                "
						+ "LEFT JOIN LY_COMP_IMAGEM ci                                                                          " + "ON lf.disciplina = ci.disciplina                                                                     "
						+ "AND lf.turma = ci.turma                                                                              " + "AND lf.ano = ci.ano                                                                                  "
						+ "AND lf.semestre = ci.semestre                                                                        " + "AND lf.imagem = ci.imagem                                                                            "
						+ "LEFT JOIN LY_COMP_LISTA cl                                                                           " + "ON ci.DISCIPLINA = cl.DISCIPLINA                                                                     "
						+ "AND ci.TURMA = cl.TURMA                                                                              " + "AND ci.ANO = cl.ANO                                                                                  "
						+ "AND ci.SEMESTRE = cl.SEMESTRE                                                                        " + "AND ci.ALUNO = cl.ALUNO                                                                              "
						+ "AND cl.LISTA  in (:listas)                                                                           " + "INNER JOIN LY_ALUNO a on ci.aluno = a.aluno                                                          "
						+ "INNER JOIN LY_MATRICULA m                                                                            " + "ON m.aluno = ci.aluno                                                                                "
						+ "AND m.disciplina = lf.disciplina                                                                     " + "and (m.turma = lf.turma or m.subturma1 = lf.turma or m.subturma2 = lf.turma)                         "
						+ "AND m.ano = lf.ano                                                                                   " + "AND m.semestre = lf.semestre                                                                         "
						+ "WHERE                                                                                                " + "lf.disciplina = :codDisciplina                                                                       "
						+ "AND lf.turma = :codTurma                                                                             " + "AND lf.ano =  :ano                                                                                   "
						+ "AND lf.semestre =  :semestre                                                                         " + "AND lf.lista in (:listas)  and (cl.ocorrencia = 'Falta' or    cl.ocorrencia = 'Abonada'  )           "
						+ "AND NOT EXISTS ( SELECT top 1 1 FROM LY_AGENDA AG  INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) AND AG.LISTA = lf.LISTA)  "
						+ " AND NOT EXISTS (SELECT top 1 1 FROM ly_agenda where lista = lf.lista and cancelada = 'S' )   "
						+ " order by nomeCompleto "
		);

		DataMap paramsInfoAlunos = new DataMap();
		paramsInfoAlunos.put("codDisciplina", codDisciplina);
		paramsInfoAlunos.put("codTurma", codTurma);
		paramsInfoAlunos.put("ano", ano);
		paramsInfoAlunos.put("semestre", semestre);
		paramsInfoAlunos.put("listas", listas);
		List<DataMap> listaInfoAlunos = repositorio.buscarSqlMap(consultaInfoAlunosSql.toString(), paramsInfoAlunos);

		// Each aula adds its own absence and note keys to every student row. The keys use the same
		// id scheme as the header columns.
		for (DataMap mapFreq : listasFreq) {

			Long lista = mapFreq.getLong("lista");
			String strData = mapFreq.getString("data");
			String idFalta = "falta_" + lista + "_" + strData;

			List<DataMap> faltasLista = listarFaltasAlunosPorLista(lista);

			for (int i = 0; i < listaInfoAlunos.size(); i++) {

				// Locked cells build up across every list in the loop. The map is reused from the
				// row, so the locks from earlier lists are kept.
				DataMap celulasReadOnly = null;
				if (listaInfoAlunos.get(i).get("celulasReadOnly") != null) {
					celulasReadOnly = (DataMap) listaInfoAlunos.get(i).get("celulasReadOnly");
				} else {
					celulasReadOnly = new DataMap();
				}

				String codAluno = (String) listaInfoAlunos.get(i).get("codAluno");
				for (int j = 0; j < faltasLista.size(); j++) {

					String codAlunoFalta = (String) faltasLista.get(j).get("codAluno");

					// A student whose codAluno is null never matches an absence, so their cells
					// stay unset.
					if ((codAluno != null) && (codAluno.equals(codAlunoFalta))) {

						// A plain absence appears unchecked with an empty note. An excused one
						// appears checked ("S") with its note. Any other occurrence locks both
						// cells for that student and list.
						if ("FALTA".equalsIgnoreCase((String) faltasLista.get(j).get("ocorrencia"))) {
							listaInfoAlunos.get(i).put(idFalta, null);
							listaInfoAlunos.get(i).put("obs_" + lista + "_" + strData, null);

						} else if ("ABONADA".equalsIgnoreCase((String) faltasLista.get(j).get("ocorrencia"))) {
							listaInfoAlunos.get(i).put(idFalta, "S");
							listaInfoAlunos.get(i).put("obs_" + lista + "_" + strData, faltasLista.get(j).get("observacao"));

						} else {
							listaInfoAlunos.get(i).put(idFalta, null);
							celulasReadOnly.put(idFalta, true);
							celulasReadOnly.put("obs_" + lista + "_" + strData, true);
						}
					}
				}

				// The map is attached only when it holds something. Rows without locks carry no
				// "celulasReadOnly" key.
				if (!celulasReadOnly.isEmpty()) {
					listaInfoAlunos.get(i).put("celulasReadOnly", celulasReadOnly);
				}
			}
		}
		for (DataMap infoAluno : listaInfoAlunos) {
			// Only students whose enrolment is Matriculado or Inconcluido stay editable. Every
			// other situation makes the whole row read-only.
			if (!"Matriculado".equals(infoAluno.getString("situacaoMatricula")) && (!"Inconcluido".equals(infoAluno.getString("situacaoMatricula")))) {
				infoAluno.put("readOnly", true);
			}
		}
		return listaInfoAlunos;
	}

	//.................................................................................................
	/**
	 * Altera as ocorrências das aulas, de acordo com o que for marcado na tela do diario online
	 */
	@Override
	@Transactional
	public void lancarAbonosDOL(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, DataMap colAlunosOcorrencias, DataMap colAlunosObs, Long codDocente,
			String sistema) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "C\u00f3digo da Lista de Frequ\u00eancia");
		Validacoes.validarCampoObrigatorio(colAlunosOcorrencias, "Listas Ocorr\u00eancias");
		Validacoes.validarCampoObrigatorio(colAlunosObs, "Listas Observa\u00e7\u00f5es");
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente");

		// A missing or unrecognised sistema is treated as DOCENTE. It therefore uses the docente
		// date-baixa rule.
		if (Validacoes.ehNullOuVazio(sistema) || (!sistema.equalsIgnoreCase("DOCENTE") && !sistema.equalsIgnoreCase("COORDENADOR"))) {
			sistema = "DOCENTE";
		}

		Boolean bloqueiaDataBaixa = Boolean.FALSE;
		Boolean colBloqDtBaixa = false;
		Boolean dolBloqDtBaixa = false;

		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();

		// The last option row wins. With no rows, both flags stay false and date-baixa blocking is
		// off.
		for (Ly_opcoes_online opcoes : opcoesOnline) {
			colBloqDtBaixa = opcoes.getCol_bloq_dt_baixa().equals("S");
			dolBloqDtBaixa = opcoes.getDol_bloq_dt_baixa().equals("S");
		}

		bloqueiaDataBaixa = sistema.equalsIgnoreCase("COORDENADOR") ? colBloqDtBaixa : dolBloqDtBaixa;

		// An unknown list id stops the operation before any student occurrences are touched.
		ListaFrequencia listaFreq = (ListaFrequencia) repositorio.buscarPorId(codLista, ListaFrequencia.class);

		if (listaFreq == null) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.nao.existe"));
		}

		Formatador.obterDataFormatada(new Date(), Formatador.FormatDateEnum.DiaMesAnoCompleto);

		// Only a list whose dtBaixa is strictly before today is blocked. A list with a dtBaixa of
		// today can still be changed.
		if (bloqueiaDataBaixa && (!Validacoes.ehNullOuVazio(listaFreq.getDtBaixa())) && listaFreq.getDtBaixa().compareTo(servicoData.getDataCorrenteSemHoraDate()) < 0) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.ja.baixada"));
		}

		// The ocorrências and observações maps are applied only after every validation and the
		// date-baixa check have passed.
		atualizarListasAlunoDOL(codDisciplina, codTurma, ano, semestre, codLista, colAlunosOcorrencias, colAlunosObs, sistema);

		// This pushes the pending changes to the database before the method returns.
		repositorio.flush();
	}

    /**
     * Writes the occurrences to the chosen list and sets its date of baixa. When falta diária
     * applies and propagation is not blocked, it repeats the same work on the lists of the other
     * disciplinas.
     */
    @Override
    @Transactional
    public void lancarFaltasDiarias(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista,
        DataMap colAlunosOcorrencias, DataMap colAlunosObs,
        Date dataBaixa, Long codDocente, Boolean historico, String sistema, Boolean forcaFaltaDiaria, Boolean bloqueiaPropagacao, boolean secretaria)
    {
        //Validações
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(codLista, "Código da Lista de Frequência");
        Validacoes.validarCampoObrigatorio(dataBaixa, "Data da Baixa");
        Validacoes.validarCampoObrigatorio(colAlunosOcorrencias, "Listas Ocorrências");
        Validacoes.validarCampoObrigatorio(colAlunosObs, "Listas Observações");
        // Secretaria launches may come without a docente.
        if(!secretaria) Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
        if (historico == null) historico = false;

        // A missing or unknown sistema is treated as DOCENTE.
        if (Validacoes.ehNullOuVazio(sistema) || (!sistema.equalsIgnoreCase("DOCENTE") && !sistema.equalsIgnoreCase("COORDENADOR")))
            sistema = "DOCENTE";

        //Verifica se as opções de configuração bloqueiam o lançamento de faltas em lista já baixada
        Boolean bloqueiaDataBaixa = false;
        if(!secretaria)
        {
            Boolean colBloqDtBaixa = false;
            Boolean dolBloqDtBaixa = false;

            List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
            // The last row of the online options decides. With no rows, the baixa block stays off.
            for (Ly_opcoes_online opcoes : opcoesOnline)
            {
                colBloqDtBaixa = opcoes.getCol_bloq_dt_baixa().equals("S");
                dolBloqDtBaixa = opcoes.getDol_bloq_dt_baixa().equals("S");
            }
            // COORDENADOR uses the col_ flag; every other sistema uses the dol_ flag.
            bloqueiaDataBaixa = (sistema.equalsIgnoreCase("COORDENADOR") ? colBloqDtBaixa : dolBloqDtBaixa);
        }

        ListaFrequencia listaFreq = repositorio.buscarPorId(codLista, ListaFrequencia.class);
        if(listaFreq == null) throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.nao.existe"));
        Disciplina disciplina = repositorio.buscarPorId(codDisciplina, Disciplina.class);
        Boolean faltaDiaria = forcaFaltaDiaria;
        // Only a true forcaFaltaDiaria forces propagation. Null or false falls back to the
        // disciplina's own setting.
        if(faltaDiaria == null || faltaDiaria == false) faltaDiaria = disciplina.getFaltaDiaria();

        String dataBaixaStr = Formatador.obterDataFormatada(dataBaixa, FormatDateEnum.DiaMesAnoCompleto);
        String dataHojeStr = Formatador.obterDataFormatada(new Date(), FormatDateEnum.DiaMesAnoCompleto);
        if(bloqueiaDataBaixa)
        {
            // Dates are compared as day-month-year text, so a list already baixada can still be
            // changed on the same day as its baixa, but not on any other day.
            if (!Validacoes.ehNullOuVazio(listaFreq.getDtBaixa()) && !dataBaixaStr.equals(dataHojeStr))
                throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.ja.baixada"));
        }

        //Consistência e gravação
        atualizarListasAluno(codDisciplina, codTurma, ano, semestre, codLista, colAlunosOcorrencias, colAlunosObs, historico, sistema);

        //Set a data da baixa
        if (!historico)
            atualizarListas(codDisciplina, codTurma, ano, semestre, codLista, dataBaixa, null, null, true);

        //Propagar as faltas diarias
        if (faltaDiaria && !bloqueiaPropagacao)
        {
            // The same student occurrence and observation maps are applied to each list returned
            // here, matched by student code.
            List<DataMap> listasDiarias = obterListasOutrasDisciplinas(codDisciplina, codTurma, ano, semestre, codLista, null, codDocente, null, historico, null);

            if (listasDiarias != null && !listasDiarias.isEmpty())
            {
                for (DataMap listaDiaria : listasDiarias)
                {
                    String ld_codDisciplina = (String) listaDiaria.get("DISCIPLINA");
                    String ld_codTurma = (String) listaDiaria.get("TURMA");
                    // The value is read through its text form, so any integer number type the
                    // query returns converts to Long.
                    Long ld_codLista = Long.parseLong( String.valueOf( (Object) listaDiaria.get("LISTA") ) );

                    atualizarListasAluno(ld_codDisciplina, ld_codTurma, ano, semestre, ld_codLista, colAlunosOcorrencias, colAlunosObs, historico, sistema);

                    //Set a data da baixa
                    if (!historico)
                        atualizarListas(ld_codDisciplina, ld_codTurma, ano, semestre, ld_codLista, dataBaixa, null, null, true);
                }
            }
        }

        repositorio.flush();
    }

    /**
     * Compares each student's occurrence and observation from the screen with what is stored, then
     * inserts, updates or removes the CompLista row. In histórico mode it also recalculates the
     * histórico for every student.
     */
    @Override
    @Transactional
    public void atualizarListasAluno(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista,
        DataMap colAlunosOcorrencias, DataMap colAlunosObs, Boolean historico, String sistema)
    {
        //Validações
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");
        Validacoes.validarCampoObrigatorio(colAlunosOcorrencias, "Listas Ocorrências");
        Validacoes.validarCampoObrigatorio(colAlunosObs, "Listas Observações");
        if (historico == null) historico = false;

        if (Validacoes.ehNullOuVazio(sistema) || (!sistema.equalsIgnoreCase("DOCENTE") && !sistema.equalsIgnoreCase("COORDENADOR")))
            sistema = "DOCENTE";

        //Opções on-line
        Boolean colAbonaFalta = false;
        Boolean dolAbonaFalta = false;
        List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
        // Every row of the online options overwrites the flags, so the last row wins. An empty
        // list leaves both flags false.
        for (Ly_opcoes_online opcoes : opcoesOnline)
        {
            colAbonaFalta = opcoes.getCol_abona_falta().equals("S");
            dolAbonaFalta = opcoes.getDol_abona_falta().equals("S");
        }
        boolean bPermiteAbono = false;
        if (opcoesOnline != null)
            bPermiteAbono = (sistema.equals("COORDENADOR") ? colAbonaFalta : dolAbonaFalta);

        String strAux;
        //Consistência dos registros
        List<DataMap> listas = historico ? obterListasAlunosHistorico(codDisciplina, codTurma, ano, semestre, codLista) : obterListasAlunos(codDisciplina, codTurma, ano, semestre, codLista);

        // With no student rows, nothing is written and nothing is flushed.
        if (listas == null || listas.isEmpty()) return;

        CompListaId compListaId = new CompListaId();
        compListaId.setDisciplina(codDisciplina);
        compListaId.setTurma(codTurma);
        compListaId.setAno(ano);
        compListaId.setSemestre(semestre);
        compListaId.setLista(codLista);

        for (DataMap lista : listas)
        {
            String codAluno = (String) lista.get("aluno");
            // Students missing from the maps read as an empty string, never null.
            String ocorrenciaNova = Formatador.vaziaSeNull(colAlunosOcorrencias.get(codAluno));
            String obsNova = Formatador.vaziaSeNull(colAlunosObs.get(codAluno));

            String obsVelha = Formatador.vaziaSeNull(lista.get("observacao"));
            String ocorrenciaVelha = Formatador.vaziaSeNull(lista.get("ocorrencia"));

            //Se o aluno veio da tela e a ocorrência ou a observação mudou, a ocorrência é alterada
            if (colAlunosOcorrencias.containsKey(codAluno))
            {
                // Because && binds tighter than ||, this is true when the new occurrence is empty
                // and the old one is CANCELAMENTO, or when the occurrence or the observation
                // differs. Both comparisons ignore case.
                if (Validacoes.ehNullOuVazio(ocorrenciaNova) && ocorrenciaVelha.equalsIgnoreCase("CANCELAMENTO")
                    || (!ocorrenciaNova.equalsIgnoreCase(ocorrenciaVelha) || !obsNova.equalsIgnoreCase(obsVelha)))
                {
                    compListaId.setAluno((String) lista.get("aluno"));

                    // FALTA overwrites a CANCELAMENTO or ABONADA row and clears its observation,
                    // or inserts a row when there was none. If the old occurrence is already
                    // FALTA, a changed observation alone writes nothing.
                    if ("FALTA".equalsIgnoreCase(ocorrenciaNova))
                    {
                        if (ocorrenciaVelha.equalsIgnoreCase("CANCELAMENTO") || ocorrenciaVelha.equalsIgnoreCase("ABONADA"))
                        {
                            // The old occurrence came from this row, so the row is expected to
                            // exist.
                            CompLista compLista = repositorio.buscarPorId(compListaId, CompLista.class);
                            compLista.setOcorrencia(ocorrenciaNova);
                            compLista.setObservacao(null);
                            repositorio.alterar(compLista);
                        }
                        else if (Validacoes.ehNullOuVazio(ocorrenciaVelha))
                        {
                            CompLista compLista = new CompLista();
                            compLista.setId(compListaId);
                            compLista.setOcorrencia(ocorrenciaNova);
                            repositorio.inserir(compLista);
                        }
                    }
                    else if ("ABONADA".equalsIgnoreCase(ocorrenciaNova))
                    {
                        // ABONADA keeps the new observation, stored as null when it is empty.
                        if (ocorrenciaVelha.equalsIgnoreCase("CANCELAMENTO") || ocorrenciaVelha.equalsIgnoreCase("FALTA"))
                        {
                            CompLista compLista = repositorio.buscarPorId(compListaId, CompLista.class);
                            compLista.setOcorrencia(ocorrenciaNova);

                            strAux = (Validacoes.ehNullOuVazio(obsNova) ? null : obsNova);
                            compLista.setObservacao(strAux);
                            repositorio.alterar(compLista);
                        }
                        else if (Validacoes.ehNullOuVazio(ocorrenciaVelha))
                        {
                            CompLista compLista = new CompLista();
                            compLista.setId(compListaId);
                            compLista.setOcorrencia(ocorrenciaNova);

                            strAux = (Validacoes.ehNullOuVazio(obsNova) ? null : obsNova);
                            compLista.setObservacao(strAux);
                            repositorio.inserir(compLista);
                        }
                    }
                    else
                    {
                        // An empty or unrecognised new occurrence deletes the row only when the
                        // old one is FALTA, or ABONADA with abono allowed. A CANCELAMENTO row is
                        // left as it is.
                        if (ocorrenciaVelha.equalsIgnoreCase("FALTA") || (bPermiteAbono && ocorrenciaVelha.equalsIgnoreCase("ABONADA")))
                        {
                            CompLista compLista = repositorio.buscarPorId(compListaId, CompLista.class);
                            if (compLista != null) repositorio.remover(compLista);
                        }
                    }
                }
            }

            // Calcular o histórico
            if (historico) calcularHistorico(codAluno, codDisciplina, codTurma, ano, semestre);

            // Changes are flushed after each student, not once at the end.
            repositorio.flush();
        }
    }

    /**
     * Returns the column definitions: fixed student columns, then one checkbox column for each
     * aula, with read-only set by role and the online options.
     */
    @Override
    public List<DataMap> listarCabecalhoLancarFaltasPorAula(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre,
        Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, PapelUsuario papelUsuario, Boolean exibeSomenteLista, boolean secretaria)
    {
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
        Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");
        if(!secretaria)
        {
            Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
            Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do usuário");
        }

        Short diasExibicaoOpcoes = 0;
        Boolean permiteAbono = false;
        Boolean orientLancaFalta = false;
        Boolean lancaFaltaListaBaixada = false;
        List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
        // Only the last options row counts. With no rows, every flag keeps its default, even the
        // grants given to secretaria below.
        for (Ly_opcoes_online opcoes : opcoesOnline)
        {
            diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
            orientLancaFalta = opcoes.getDol_orient_lanca_notafalta().equals("S");
            if(!secretaria)
            {
                if (PapelUsuario.COORDENADOR.equals(papelUsuario))
                {
                    permiteAbono = opcoes.getCol_abona_falta().equals("S");
                    lancaFaltaListaBaixada = opcoes.getCol_altera_frequencia().equals("S");
                }
                else if (PapelUsuario.DOCENTE.equals(papelUsuario))
                {
                    permiteAbono = opcoes.getDol_abona_falta().equals("S");
                    lancaFaltaListaBaixada = opcoes.getDol_altera_frequencia().equals("S");
                }
            }
            else
            {
                // Secretaria may always abono and may change baixada lists, but only when at least
                // one options row exists.
                permiteAbono = true;
                lancaFaltaListaBaixada = true;
            }
        }

        // A requested number of days above the configured limit is rejected. The check is skipped
        // if either value is null.
        if (diasExibicao != null && diasExibicaoOpcoes != null && diasExibicao > diasExibicaoOpcoes) throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));

        //Formatação do cabeçalho (colunas)
        List<DataMap> colunas = new ArrayList<>();

        List<DataMap> listaAulas = listarAulasTurmaLancamentoFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre,
            dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, secretaria);

        // Without an end date, the aulas are cut down to the requested number of days.
        if (dataFim == null)
            listaAulas = filtrarListaAulas(listaAulas, diasExibicao);

        //Verifica se a regra de negocio calcula o número da chamada
        if(servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, semestre))
        {
            DataMap colunaNumChamada = new DataMap();
            colunaNumChamada.put("nomeColuna", "Nº Chamada");
            colunaNumChamada.put("id", "numChamada");
            colunaNumChamada.put("readOnly", true);
            colunaNumChamada.put("width", 80);
            colunaNumChamada.put("dataType" , "int");
            colunas.add(colunaNumChamada);
        }

        DataMap colunaNumAluno = new DataMap();
        colunaNumAluno.put("nomeColuna", "Aluno");
        colunaNumAluno.put("id", "codAluno");
        colunaNumAluno.put("readOnly", true);
        colunaNumAluno.put("width", 100);
        colunas.add(colunaNumAluno);

        DataMap colunaNomeAluno = new DataMap();
        colunaNomeAluno.put("nomeColuna", "Nome");
        colunaNomeAluno.put("id", "nomeCompleto");
        colunaNomeAluno.put("readOnly", true);
        colunaNomeAluno.put("width", 150);
        colunas.add(colunaNomeAluno);

        DataMap colunaSituacaoAluno = new DataMap();
        colunaSituacaoAluno.put("nomeColuna", "Situação");
        colunaSituacaoAluno.put("id", "situacaoMatricula");
        colunaSituacaoAluno.put("readOnly", true);
        colunaSituacaoAluno.put("width", 85);
        colunas.add(colunaSituacaoAluno);
        
        //Verifica se o DOCENTE/COORDENACAO vai visualizar ou nao o codigo do curso
        if(verificarSeExibeCurso())
        {
            DataMap colunaCodCurso = new DataMap();
            colunaCodCurso.put("nomeColuna", "Curso");
            colunaCodCurso.put("id", "codCurso");
            colunaCodCurso.put("readOnly", true);
            colunaCodCurso.put("width", 80);
            colunas.add(colunaCodCurso);
        }
       
        DataMap colunaFaltas = new DataMap();
        colunaFaltas.put("nomeColuna", "Faltas");
        colunaFaltas.put("id", "totalFaltas");
        colunaFaltas.put("readOnly", true);
        colunaFaltas.put("width", 50);
        colunas.add(colunaFaltas);

        //Colunas ocultas
        DataMap colunaCodPessoa = new DataMap();
        colunaCodPessoa.put("nomeColuna", "codPessoa");
        colunaCodPessoa.put("id", "codPessoa");
        colunaCodPessoa.put("readOnly", true);
        colunaCodPessoa.put("width", 0);
        colunaCodPessoa.put("hidden", true);
        colunas.add(colunaCodPessoa);

        DataMap colunaCodDisciplina = new DataMap();
        colunaCodDisciplina.put("nomeColuna", "");
        colunaCodDisciplina.put("id", "codDisciplina");
        colunaCodDisciplina.put("readOnly", true);
        colunaCodDisciplina.put("width", 0);
        colunaCodDisciplina.put("hidden", true);
        colunas.add(colunaCodDisciplina);

        DataMap colunaCodTurma = new DataMap();
        colunaCodTurma.put("nomeColuna", "");
        colunaCodTurma.put("id", "codTurma");
        colunaCodTurma.put("readOnly", true);
        colunaCodTurma.put("width", 0);
        colunaCodTurma.put("hidden", true);
        colunas.add(colunaCodTurma);

        DataMap colunaAno = new DataMap();
        colunaAno.put("nomeColuna", "");
        colunaAno.put("id", "ano");
        colunaAno.put("readOnly", true);
        colunaAno.put("width", 0);
        colunaAno.put("hidden", true);
        colunas.add(colunaAno);

        DataMap colunaPeriodo = new DataMap();
        colunaPeriodo.put("nomeColuna", "");
        colunaPeriodo.put("id", "periodo");
        colunaPeriodo.put("readOnly", true);
        colunaPeriodo.put("width", 0);
        colunaPeriodo.put("hidden", true);
        colunas.add(colunaPeriodo);

        for (DataMap aula : listaAulas)
        {
            Long lista = aula.getLong("lista");
            Date horaInicio = aula.getDate("horaInicio");
            Date horaFim = aula.getDate("horaFim");
            String strData = aula.getString("data");
            Date d = Formatador.obterDataFormatada(strData, FormatDateEnum.DiaMesAnoAbreviado);

            String datFormatada = Formatador.obterDataFormatada(d, FormatDateEnum.DiaMes);
            String strHoraInicio = Formatador.obterDataFormatada(horaInicio, FormatDateEnum.HoraMinuto);
            String strHoraFim = Formatador.obterDataFormatada(horaFim, FormatDateEnum.HoraMinuto);

            DataMap coluna = new DataMap();
            // Start and end times go into the header only when no end date is given.
            coluna.put("nomeColuna", datFormatada + ((dataFim == null) ? "<br>" + strHoraInicio + " <br> " + strHoraFim : ""));
            // For lista 12, the id is "falta_12_" followed by the date text of the aula, so it is
            // unique per list and date.
            coluna.put("id", "falta_" + lista + "_" + strData);
            coluna.put("quantidadeAula", aula.getDouble("quantidadeAula"));
            coluna.put("lista", lista);

            if(!secretaria)
            {
                Boolean docenteEhDaTurma = verificaSeDocenteTemAulaNaTurma(codDocente, codDisciplina, codTurma, ano, semestre);
                Boolean ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, lista);
    
                // The column is locked for a substitute who has no aula in the turma when
                // orientLancaFalta is off, or for a list already baixada.
                if (((!docenteEhDaTurma && ehSubstituto) && orientLancaFalta == false) 
                    || (aula.getDate("dataBaixa") != null && lancaFaltaListaBaixada == false))
                    coluna.put("readOnly", true);
                else coluna.put("readOnly", false);
            }
            else coluna.put("readOnly", false);

            coluna.put("width", 40);
            coluna.put("editor", "CHECKBOX");

            // This overrides the decision above: without permission to change a baixada list,
            // every aula column is read-only. This also applies to roles that are neither
            // COORDENADOR nor DOCENTE, because the flag stays false for them.
            if(lancaFaltaListaBaixada == false) coluna.put("readOnly", true);

            colunas.add(coluna);
        }

        return colunas;
    }

    /**
     * Returns one list of student rows with absence marks for every class in the period. Docente
     * is required only when secretaria is false. The relatorio flag is not read here.
     */
    @Transactional
    @Override
    public List<DataMap> listarFaltasPorAula(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataInicio, Integer diasExibicao, Date dataFim, Boolean exibeSomenteLista, boolean secretaria,boolean relatorio) {

        if (!secretaria) {
            Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
        }

        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
        Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

        Short diasExibicaoOpcoes = 0;
        Boolean dolExibeAceiteFaltas = false;

        List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();

        // Only the last options row takes effect. With no rows, the day limit stays 0 and
        // acceptance dates stay hidden.
        for (Ly_opcoes_online opcoes : opcoesOnline) {
            diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
            dolExibeAceiteFaltas = (opcoes.getDol_exibe_aceite_faltas().equals("S")) ? true : false;
        }

        //Caso o campo numero de dias para exibição for maior do que o configurado no banco joga mensagem de erro.
        if (diasExibicao != null && diasExibicaoOpcoes != null) {
            // A null limit skips this check. With a limit of 7, a request for 10 days throws and 7
            // passes. With no options rows the limit is 0, so any positive request throws.
            if (diasExibicao > diasExibicaoOpcoes) {
                throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));
            }
        }

        List<DataMap> listasFreq = listarAulasTurmaLancamentoFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, secretaria);

        // With an end date, the classes returned above are used as they are. Without one, they are
        // trimmed by the number of days to show.
        if (dataFim == null) {
            listasFreq = filtrarListaAulas(listasFreq, diasExibicao);
        }

        // The roster comes from the student image (LY_COMP_IMAGEM) of one list, including students
        // placed in either subturma. The social name is preferred over the full name, and rows are
        // sorted by it. Lists that have a replacement agenda or a cancelled agenda give no rows.
        StringBuilder consultaInfoAlunosSql = new StringBuilder(" select m.num_chamada as numChamada,                                                                            ci.aluno as codAluno,                                                                                isnull(a.nome_social, a.nome_compl) as nomeCompleto,                                                 cl.ocorrencia,                                                                                       cl.observacao,                                                                                       m.sit_matricula as situacaoMatricula,                                                                a.curso as codCurso,                                                                                 a.pessoa as codPessoa                                                                                from ly_lista_freq lf                                                                                LEFT JOIN LY_COMP_IMAGEM ci                                                                          ON lf.disciplina = ci.disciplina                                                                     AND lf.turma = ci.turma                                                                              AND lf.ano = ci.ano                                                                                  AND lf.semestre = ci.semestre                                                                        AND lf.imagem = ci.imagem                                                                            LEFT JOIN LY_COMP_LISTA cl                                                                           ON ci.DISCIPLINA = cl.DISCIPLINA                                                                     AND ci.TURMA = cl.TURMA                                                                              AND ci.ANO = cl.ANO                                                                                  AND ci.SEMESTRE = cl.SEMESTRE                                                                        AND ci.ALUNO = cl.ALUNO                                                                              AND cl.LISTA = :codLista                                                                             INNER JOIN LY_ALUNO a on ci.aluno = a.aluno                                                          INNER JOIN LY_MATRICULA m                                                                            ON m.aluno = ci.aluno                                                                                AND m.disciplina = lf.disciplina                                                                     and (m.turma = lf.turma or m.subturma1 = lf.turma or m.subturma2 = lf.turma)                         AND m.ano = lf.ano                                                                                   AND m.semestre = lf.semestre                                                                         WHERE                                                                                                lf.disciplina = :codDisciplina                                                                       AND lf.turma = :codTurma                                                                             AND lf.ano =  :ano                                                                                   AND lf.semestre =  :semestre                                                                         AND lf.lista = :codLista                                                                             AND NOT EXISTS ( SELECT top 1 1 FROM LY_AGENDA AG  INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) AND AG.LISTA = lf.LISTA)   AND NOT EXISTS (SELECT top 1 1 FROM ly_agenda where lista = lf.lista and cancelada = 'S' )    order by nomeCompleto ");


        DataMap paramsInfoAlunos = new DataMap();
        paramsInfoAlunos.put("codDisciplina", codDisciplina);
        paramsInfoAlunos.put("codTurma", codTurma);
        paramsInfoAlunos.put("ano", ano);
        paramsInfoAlunos.put("semestre", semestre);
        // The roster is taken from the first class's list. If there are no classes, :codLista is
        // null, and under standard SQL null comparison lf.lista = null matches nothing, so the
        // result is empty.
        paramsInfoAlunos.put("codLista", (listasFreq != null && !listasFreq.isEmpty()) ? listasFreq.get(0).getLong("lista") : null);

        List<DataMap> listaInfoAlunos = repositorio.buscarSqlMap(consultaInfoAlunosSql.toString(), paramsInfoAlunos);


        for (DataMap mapFreq : listasFreq) {
            Long lista = mapFreq.getLong("lista");
            String strData = mapFreq.getString("data");
            // Column key per class. For example, lista 152 with data D gives "falta_152_D". The
            // totals and the front end rely on this exact format.
            String idFalta = "falta_" + lista + "_" + strData;
            List<DataMap> faltasLista = listarFaltasAlunosPorLista(lista);

            for (int i = 0; i < listaInfoAlunos.size(); i++) {
                DataMap celulasReadOnly = null;
                if (listaInfoAlunos.get(i).get("celulasReadOnly") != null) {
                    celulasReadOnly = (DataMap) listaInfoAlunos.get(i).get("celulasReadOnly");
                } else {
                    celulasReadOnly = new DataMap();
                }
                String codAluno = (String) listaInfoAlunos.get(i).get("codAluno");
                // If a student has several entries on one list, the last one wins. A student with
                // no entry gets no key for that class at all, which is different from a stored
                // null.
                for (int j = 0; j < faltasLista.size(); j++) {
                    String codAlunoFalta = (String) faltasLista.get(j).get("codAluno");
                    if (codAluno != null && codAluno.equals(codAlunoFalta)) {
                        // Only the occurrence "FALTA", in any case, is stored as "S". Any other
                        // occurrence stores an explicit null.
                        if ("FALTA".equalsIgnoreCase((String) faltasLista.get(j).get("ocorrencia"))) {
                            listaInfoAlunos.get(i).put(idFalta, "S");
                        } else {
                            listaInfoAlunos.get(i).put(idFalta, null);
                        }
                    }
                }
                if (!celulasReadOnly.isEmpty()) {
                    listaInfoAlunos.get(i).put("celulasReadOnly", celulasReadOnly);
                }
            }
        }

        for (DataMap infoAluno : listaInfoAlunos) {

            if (dolExibeAceiteFaltas) {
                // When acceptance display is enabled, each student costs one extra lookup, and the
                // acceptance date is added as a second line of the name.
                String dataAceite = obterDataAceiteContrato((String) infoAluno.get("codAluno"), ano, semestre);
                String nomeCompleto = (String) infoAluno.get("nomeCompleto");

                if (!Validacoes.ehNullOuVazio(dataAceite)) {
                    nomeCompleto += "\nContrato aceito em: " + dataAceite;
                }

                infoAluno.put("nomeCompleto", nomeCompleto);
            }

            // Here the totals are limited to the month of dataInicio and to the
            // dataInicio..dataFim range.
            Integer mes = DataUtil.getMes(dataInicio);
            BigDecimal totalFaltas = obterTotalFaltasAluno((String) infoAluno.get("codAluno"), codDisciplina, codTurma, ano, semestre, mes.byteValue(), dataInicio, dataFim);
            // Stored as a String in this method. The paginated variant stores the BigDecimal
            // itself.
            infoAluno.put("totalFaltas", totalFaltas.toString());

            // Only "Matriculado" and "Inconcluido" rows stay editable. Any other status, including
            // null, makes the row read-only.
            if (!"Matriculado".equals(infoAluno.getString("situacaoMatricula")) &&
                    !"Inconcluido".equals(infoAluno.getString("situacaoMatricula"))) {
                infoAluno.put("readOnly", true);
            }
        }

        if (dataFim != null) {
            DataMap mapAgendas = new DataMap();
            for (DataMap mapFreq : listasFreq) {
                Long lista = mapFreq.getLong("lista");
                String strData = mapFreq.getString("data");
                String id = "falta_" + lista + "_" + strData;
                mapAgendas.put(id, mapFreq.get("agenda"));
            }
            return listaInfoAlunos;
        } else {
            return listaInfoAlunos;
        }
    }

    /**
     * Same grid as listarFaltasPorAula, split into pages of at most 30 classes. The result maps
     * page number (from 1) to a DataMap holding "dataInicio", "dataFim" (the column keys of the
     * page's first and last class) and "relatorio" (its student rows). No classes gives an empty
     * map.
     */
    @Transactional
	@Override
    public Map<Integer, Object> listarFaltasPorAula$paginado(Long codDocente,
			String codDisciplina, String codTurma, Short ano, Byte semestre,
			Long codLista, Date dataInicio, Integer diasExibicao,
			Date dataFim, Boolean exibeSomenteLista,
			boolean secretaria,boolean relatorio) {

    	 if (!secretaria) {
             Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
         }

         Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
         Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
         Validacoes.validarCampoObrigatorio(ano, "Ano");
         Validacoes.validarCampoObrigatorio(semestre, "Semestre");
         Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
         Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

         Short diasExibicaoOpcoes = 0;
         Boolean dolExibeAceiteFaltas = false;

         List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();

         for (Ly_opcoes_online opcoes : opcoesOnline) {
             diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
             dolExibeAceiteFaltas = (opcoes.getDol_exibe_aceite_faltas().equals("S")) ? true : false;
         }

         //Caso o campo numero de dias para exibição for maior do que o configurado no banco joga mensagem de erro.
         if (diasExibicao != null && diasExibicaoOpcoes != null) {
             if (diasExibicao > diasExibicaoOpcoes) {
                 throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));
             }
         }

         List<DataMap> listasFreq = listarAulasTurmaLancamentoFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, secretaria);

         if (dataFim == null) {
             listasFreq = filtrarListaAulas(listasFreq, diasExibicao);
         }

         StringBuilder consultaInfoAlunosSql = new StringBuilder(" select m.num_chamada as numChamada,                                                                            ci.aluno as codAluno,                                                                                isnull(a.nome_social, a.nome_compl) as nomeCompleto,                                                 cl.ocorrencia,                                                                                       cl.observacao,                                                                                       m.sit_matricula as situacaoMatricula,                                                                a.curso as codCurso,                                                                                 a.pessoa as codPessoa                                                                                from ly_lista_freq lf                                                                                LEFT JOIN LY_COMP_IMAGEM ci                                                                          ON lf.disciplina = ci.disciplina                                                                     AND lf.turma = ci.turma                                                                              AND lf.ano = ci.ano                                                                                  AND lf.semestre = ci.semestre                                                                        AND lf.imagem = ci.imagem                                                                            LEFT JOIN LY_COMP_LISTA cl                                                                           ON ci.DISCIPLINA = cl.DISCIPLINA                                                                     AND ci.TURMA = cl.TURMA                                                                              AND ci.ANO = cl.ANO                                                                                  AND ci.SEMESTRE = cl.SEMESTRE                                                                        AND ci.ALUNO = cl.ALUNO                                                                              AND cl.LISTA = :codLista                                                                             INNER JOIN LY_ALUNO a on ci.aluno = a.aluno                                                          INNER JOIN LY_MATRICULA m                                                                            ON m.aluno = ci.aluno                                                                                AND m.disciplina = lf.disciplina                                                                     and (m.turma = lf.turma or m.subturma1 = lf.turma or m.subturma2 = lf.turma)                         AND m.ano = lf.ano                                                                                   AND m.semestre = lf.semestre                                                                         WHERE                                                                                                lf.disciplina = :codDisciplina                                                                       AND lf.turma = :codTurma                                                                             AND lf.ano =  :ano                                                                                   AND lf.semestre =  :semestre                                                                         AND lf.lista = :codLista                                                                             AND NOT EXISTS ( SELECT top 1 1 FROM LY_AGENDA AG  INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) AND AG.LISTA = lf.LISTA)   AND NOT EXISTS (SELECT top 1 1 FROM ly_agenda where lista = lf.lista and cancelada = 'S' )    order by nomeCompleto ");


         DataMap paramsInfoAlunos = new DataMap();
         paramsInfoAlunos.put("codDisciplina", codDisciplina);
         paramsInfoAlunos.put("codTurma", codTurma);
         paramsInfoAlunos.put("ano", ano);
         paramsInfoAlunos.put("semestre", semestre);
         // This variant takes its roster from the last class's list, not the first.
         paramsInfoAlunos.put("codLista", (listasFreq != null && !listasFreq.isEmpty()) ? listasFreq.get(listasFreq.size()-1).getLong("lista") : null);

         List<DataMap> listaInfoAlunos = repositorio.buscarSqlMap(consultaInfoAlunosSql.toString(), paramsInfoAlunos);

         Map<Integer, Object> relatorios = new HashMap<Integer, Object>();

         // Marks are written into this copy. The roster itself stays as the template for each new
         // page. Row index i must address the same student in both lists, so the copy has to keep
         // the order.
         List<DataMap> listAux = ListUtil.copy(listaInfoAlunos);

         DataMap dataRelatorio = null;
         int cont = 1; int paginacao = 1;

         String idFalta = null;

         for (DataMap mapFreq : listasFreq) {
             Long lista = mapFreq.getLong("lista");
             String strData = mapFreq.getString("data");
             idFalta = "falta_" + lista + "_" + strData;
             List<DataMap> faltasLista = listarFaltasAlunosPorLista(lista);

             for (int i = 0; i < listaInfoAlunos.size(); i++) {
                 DataMap celulasReadOnly = null;
                 if (listaInfoAlunos.get(i).get("celulasReadOnly") != null) {
                     celulasReadOnly = (DataMap) listaInfoAlunos.get(i).get("celulasReadOnly");
                 } else {
                     celulasReadOnly = new DataMap();
                 }
                 String codAluno = (String) listaInfoAlunos.get(i).get("codAluno");
                 for (int j = 0; j < faltasLista.size(); j++) {
                     String codAlunoFalta = (String) faltasLista.get(j).get("codAluno");
                     if (codAluno != null && codAluno.equals(codAlunoFalta)) {
                         // When the configured day limit is exactly 1, the raw occurrence and its
                         // observation are shown instead of the S/null mark. "Cancelamento" locks
                         // the absence cell. The observation cell stays editable only for
                         // "Abonada".
                         if (diasExibicaoOpcoes != null && diasExibicaoOpcoes == 1) {
                             String ocorrencia = (String) faltasLista.get(j).get("ocorrencia");
                             listAux.get(i).put(idFalta, ocorrencia);
                             if ("Cancelamento".equalsIgnoreCase(ocorrencia)) {
                                 celulasReadOnly.put(idFalta, true);
                             }
                             if (!"Abonada".equalsIgnoreCase(ocorrencia)) {
                                 celulasReadOnly.put("obs_" + lista + "_" + strData, true);
                             }
                             listAux.get(i).put("obs_" + lista + "_" + strData, faltasLista.get(j).get("observacao"));
                         } else {
                             if ("FALTA".equalsIgnoreCase((String) faltasLista.get(j).get("ocorrencia"))) {
                                 listAux.get(i).put(idFalta, "S");
                             } else {
                                 listAux.get(i).put(idFalta, null);
                             }
                         }

                     }
                 }
                 if (!celulasReadOnly.isEmpty()) {
                     listAux.get(i).put("celulasReadOnly", celulasReadOnly);
                 }

             }

             // Cada pagina do relatorio agrupa ate 30 aulas
             if(cont == 1){
            	 dataRelatorio = new DataMap();
            	 dataRelatorio.put("dataInicio", idFalta);

             }

             // The 30th class closes the page. For example, 65 classes give pages 1 (classes
             // 1–30), 2 (31–60) and 3 (61–65).
             if(cont == 30){
            	 dataRelatorio.put("dataFim",idFalta);
            	 dataRelatorio.put("relatorio", listAux);
            	 relatorios.put(paginacao, dataRelatorio);
            	 paginacao ++;
            	 cont = 1;
            	 // The next page writes into the list returned by a new ListUtil.copy call, not
            	 // into the one just stored.
            	 listAux = ListUtil.copy(listaInfoAlunos);
             }else{
            	 cont++;
             }

         }

         // Stores a partly filled last page. With exactly 60 classes, cont is back to 1, so no
         // extra empty page is added.
         if(cont > 1){
        	 dataRelatorio.put("dataFim",idFalta);
        	 dataRelatorio.put("relatorio", listAux);
        	 relatorios.put(paginacao, dataRelatorio);
        	 listAux = null;
         }


    	// Runs once per page over that page's rows. Acceptance lookups and totals therefore repeat
    	// for every page, and the cost grows with pages × students.
    	for(Integer r: relatorios.keySet()){

			List<DataMap> listR = (List<DataMap>) ((DataMap) relatorios.get(r)).get("relatorio");

	         for (DataMap infoAluno : listR) {

	             if (dolExibeAceiteFaltas) {
	                 String dataAceite = obterDataAceiteContrato((String) infoAluno.get("codAluno"), ano, semestre);
	                 String nomeCompleto = (String) infoAluno.get("nomeCompleto");

	                 if (!Validacoes.ehNullOuVazio(dataAceite)) {
	                     nomeCompleto += "\nContrato aceito em: " + dataAceite;
	                 }

	                 infoAluno.put("nomeCompleto", nomeCompleto);
	             }

	             Integer mes = DataUtil.getMes(dataInicio);
	             // No month or date range is passed, unlike the single-list variant, so the total
	             // does not depend on the selected period.
	             BigDecimal totalFaltas = obterTotalFaltasAluno((String) infoAluno.get("codAluno"), codDisciplina, codTurma, ano, semestre, null, null, null);
	             infoAluno.put("totalFaltas", totalFaltas);

	             if (!"Matriculado".equals(infoAluno.getString("situacaoMatricula")) &&
	                     !"Inconcluido".equals(infoAluno.getString("situacaoMatricula"))) {
	                 infoAluno.put("readOnly", true);
	             }
         }

		}

         if (dataFim != null) {
             DataMap mapAgendas = new DataMap();
             for (DataMap mapFreq : listasFreq) {
                 Long lista = mapFreq.getLong("lista");
                 String strData = mapFreq.getString("data");
                 String id = "falta_" + lista + "_" + strData;
                 mapAgendas.put(id, mapFreq.get("agenda"));
             }
             return relatorios;
         } else {
             return relatorios;
         }
	}

	/**
	 * Returns the grid column definitions in display order: fixed student columns first, then two
	 * editable columns (waiver checkbox, observation) per class session. codLista, diasExibicao
	 * and dataFim may be null; every other argument is required.
	 */
	@Override
	public List<DataMap> listarCabecalhoLancarAbonosPorAulaSecretaria(final String codDisciplina, final String codTurma,
			final Short ano, final Byte semestre,
			final java.util.Date dataInicio, final Integer diasExibicao, final java.util.Date dataFim, final Long codLista,
			final Boolean exibeSomenteLista) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

		java.util.List<DataMap> colunas = new java.util.ArrayList<>();

		List<DataMap> listaAulas = listarAulasTurmaLancamentoFaltasPorAula(null, codDisciplina, codTurma, ano, semestre,
				dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, true);

		// Sem data de fim, filtra as aulas pela quantidade de dias de exibição
		if (dataFim == null) {
			listaAulas = this.filtrarListaAulas(listaAulas, diasExibicao);
		}
		// Colunas informativas
		// Deve exibir a coluna numero do aluno, caso esteja configurado turmas para usar esse recurso
		if (servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, semestre)) {
			// When enabled, the call number column is always the first column, ahead of the
			// student code.
			DataMap colunaNumChamada = new DataMap();
			colunaNumChamada.put("nomeColuna", "Nº Chamada");
			colunaNumChamada.put("id", "numChamada");
			colunaNumChamada.put("readOnly", true);
			colunaNumChamada.put("width", 80);
			colunaNumChamada.put("dataType", "int");
			colunas.add(colunaNumChamada);
		}

		DataMap colunaNumAluno = new DataMap();
		colunaNumAluno.put("nomeColuna", "Aluno");
		colunaNumAluno.put("id", "codAluno");
		colunaNumAluno.put("readOnly", true);
		colunaNumAluno.put("width", 100);
		colunas.add(colunaNumAluno);

		DataMap colunaNomeAluno = new DataMap();
		colunaNomeAluno.put("nomeColuna", "Nome");
		colunaNomeAluno.put("id", "nomeCompleto");
		colunaNomeAluno.put("readOnly", true);
		colunaNomeAluno.put("width", 150);
		colunas.add(colunaNomeAluno);

		DataMap colunaSituacaoAluno = new DataMap();
		colunaSituacaoAluno.put("nomeColuna", "Situação");
		colunaSituacaoAluno.put("id", "situacaoMatricula");
		colunaSituacaoAluno.put("readOnly", true);
		colunaSituacaoAluno.put("width", 85);
		colunas.add(colunaSituacaoAluno);

		if (this.verificarSeExibeCurso()) {
			DataMap colunaCodCurso = new DataMap();
			colunaCodCurso.put("nomeColuna", "Curso");
			colunaCodCurso.put("id", "codCurso");
			colunaCodCurso.put("readOnly", true);
			colunaCodCurso.put("width", 80);
			colunas.add(colunaCodCurso);
		}

		// Hidden zero-width columns keep these row fields in the grid without showing them.
		DataMap colunaCodPessoa = new DataMap();
		colunaCodPessoa.put("nomeColuna", "codPessoa");
		colunaCodPessoa.put("id", "codPessoa");
		colunaCodPessoa.put("readOnly", true);
		colunaCodPessoa.put("width", 0);
		colunaCodPessoa.put("hidden", true);
		colunas.add(colunaCodPessoa);

		DataMap colunaCodDisciplina = new DataMap();
		colunaCodDisciplina.put("nomeColuna", "");
		colunaCodDisciplina.put("id", "codDisciplina");
		colunaCodDisciplina.put("readOnly", true);
		colunaCodDisciplina.put("width", 0);
		colunaCodDisciplina.put("hidden", true);
		colunas.add(colunaCodDisciplina);

		DataMap colunaCodTurma = new DataMap();
		colunaCodTurma.put("nomeColuna", "");
		colunaCodTurma.put("id", "codTurma");
		colunaCodTurma.put("readOnly", true);
		colunaCodTurma.put("width", 0);
		colunaCodTurma.put("hidden", true);
		colunas.add(colunaCodTurma);

		DataMap colunaAno = new DataMap();
		colunaAno.put("nomeColuna", "");
		colunaAno.put("id", "ano");
		colunaAno.put("readOnly", true);
		colunaAno.put("width", 0);
		colunaAno.put("hidden", true);
		colunas.add(colunaAno);

		DataMap colunaPeriodo = new DataMap();
		colunaPeriodo.put("nomeColuna", "");
		colunaPeriodo.put("id", "periodo");
		colunaPeriodo.put("readOnly", true);
		colunaPeriodo.put("width", 0);
		colunaPeriodo.put("hidden", true);
		colunas.add(colunaPeriodo);

		// Each session adds a pair of columns, so n sessions add 2n columns after the fixed ones.
		for (DataMap aula : listaAulas) {
			Long lista = aula.getLong("lista");
			java.util.Date horaInicio = aula.getDate("horaInicio");
			java.util.Date horaFim = aula.getDate("horaFim");
			String strData = aula.getString("data");
			// The session date arrives as text and is parsed back to a Date only to reformat it as
			// day and month for the header.
			java.util.Date d = Formatador.obterDataFormatada(strData,
					Formatador.FormatDateEnum.DiaMesAnoAbreviado);
			String datFormatada = Formatador.obterDataFormatada(d, Formatador.FormatDateEnum.DiaMes);
			String strHoraInicio = Formatador.obterDataFormatada(horaInicio,
					Formatador.FormatDateEnum.HoraMinuto);
			String strHoraFim = Formatador.obterDataFormatada(horaFim,
					Formatador.FormatDateEnum.HoraMinuto);

			DataMap coluna = new DataMap();
			// Start and end times appear in the header only when no end date was given, i.e. when
			// the view is limited by diasExibicao.
			coluna.put("nomeColuna", datFormatada + (dataFim == null ? ("<br>" + strHoraInicio + " <br> " + strHoraFim) : ""));
			// The id "falta_<lista>_<data>" is the key listarFaltasParaAbonoSecretaria writes into
			// each row, and the "obs_" id below matches its observation key. Changing either
			// format here or there breaks the link between header and cell values.
			coluna.put("id", "falta_" + lista + "_" + strData);
			// Carries the session's class count on the column so it is available alongside the
			// checkbox.
			coluna.put("quantidadeAula", aula.getDouble("quantidadeAula"));
			coluna.put("lista", lista);
			coluna.put("readOnly", false);
			coluna.put("width", 40);
			coluna.put("editor", "CHECKBOX");
			colunas.add(coluna);

			DataMap colunaObs = new DataMap();
			colunaObs.put("nomeColuna", " Obs. ");
			colunaObs.put("id", "obs_" + lista + "_" + strData);
			colunaObs.put("readOnly", false);
			colunaObs.put("editor", "TEXTAREA");
			colunaObs.put("larguraTextArea", 120);
			colunaObs.put("alturaTextArea", 40);
			colunaObs.put("size", 15);
			colunaObs.put("width", 50);
			colunas.add(colunaObs);
		}

		return colunas;
	}

	/**
	 * Returns one row per student with a Falta or Abonada record in the selected lists, ordered by
	 * name. The row keys match the column ids built by
	 * listarCabecalhoLancarAbonosPorAulaSecretaria.
	 */
	@Override
	@Transactional
	public List<DataMap> listarFaltasParaAbonoSecretaria(final String codDisciplina, final String codTurma,
			final Short ano, final Byte semestre,
			final Long codLista, final java.util.Date dataInicio, final boolean exibeSomenteLista) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");

		// Fixes the display window at 1 day with no end date, unlike the header method, which
		// takes both from the caller.
		List<DataMap> listasFreq = this.listarAulasTurmaLancamentoFaltasPorAula(null, codDisciplina, codTurma, ano,
				semestre, dataInicio, 1, null, codLista, exibeSomenteLista, true);
		List<String> listas = new ArrayList<>();
		for (DataMap listaFreq : listasFreq) {
			listas.add(listaFreq.getString("lista"));
		}

		// Lists with a rescheduled session, or with a cancelled agenda entry, are left out, so
		// they yield no student rows. The distinct avoids duplicate rows when a student matches
		// the main class and a subclass at once.
		StringBuilder consultaInfoAlunosSql = new StringBuilder(" select distinct m.num_chamada as numChamada,"
				+ "                                                                            ci.aluno as codAluno,"
				+ "                                                                                a.nome_compl as nomeCompleto,"
				+ "                                                                        m.sit_matricula as situacaoMatricula,"
				+ "                                                                a.curso as codCurso, "
				+ "                                                                                a.pessoa as codPessoa "
				+ "                                                                                from ly_lista_freq lf "
				+ "                                                                                LEFT JOIN LY_COMP_IMAGEM ci "
				+ "                                                                          ON lf.disciplina = ci.disciplina "
				+ "                                                                     AND lf.turma = ci.turma "
				+ "                                                                              AND lf.ano = ci.ano "
				+ "                                                                                  AND lf.semestre = ci.semestre "
				+ "                                                                        AND lf.imagem = ci.imagem "
				+ "                                                                            LEFT JOIN LY_COMP_LISTA cl "
				+ "                                                                           ON ci.DISCIPLINA = cl.DISCIPLINA "
				+ "                                                                     AND ci.TURMA = cl.TURMA "
				+ "                                                                              AND ci.ANO = cl.ANO "
				+ "                                                                                  AND ci.SEMESTRE = cl.SEMESTRE "
				+ "                                                                        AND ci.ALUNO = cl.ALUNO "
				+ "                                                                              AND cl.LISTA  in (:listas)"
				+ "                                                                             INNER JOIN LY_ALUNO a on ci.aluno = a.aluno "
				+ "                                                          INNER JOIN LY_MATRICULA m "
				+ "                                                                            ON m.aluno = ci.aluno "
				+ "                                                                                AND m.disciplina = lf.disciplina "
				+ "                                                                                 and (m.turma = lf.turma or m.subturma1 = lf.turma or m.subturma2 = lf.turma) "
				+ "                                                                        AND m.ano = lf.ano "
				+ "                                                                                  AND m.semestre = lf.semestre "
				+ "                                                                         WHERE  "
				+ "                                                                                               lf.disciplina = :codDisciplina "
				+ "                                                                      AND lf.turma = :codTurma "
				+ "                                                                             AND lf.ano =  :ano "
				+ "                                                                                   AND lf.semestre =  :semestre "
				+ "                                                                        AND lf.lista in (:listas)"
				+ "  and (cl.ocorrencia = 'Falta' or    cl.ocorrencia = 'Abonada'  )"
				+ "           AND NOT EXISTS ( "
				+ "SELECT top 1 1 "
				+ "FROM LY_AGENDA AG "
				+ " INNER JOIN LY_AGENDA AR  "
				+ "ON (AG.AGENDA = AR.REPOSICAO)"
				+ " AND AG.LISTA = lf.LISTA)"
				+ "   AND NOT EXISTS ("
				+ "SELECT top 1 1 "
				+ "FROM ly_agenda "
				+ "where lista = lf.lista "
				+ "and cancelada = 'S' "
				+ ")"
				+ "    order by a.nome_compl ");

		DataMap paramsInfoAlunos = new DataMap();
		paramsInfoAlunos.put("codDisciplina", codDisciplina);
		paramsInfoAlunos.put("codTurma", codTurma);
		paramsInfoAlunos.put("ano", ano);
		paramsInfoAlunos.put("semestre", semestre);
		paramsInfoAlunos.put("listas", listas);
		List<DataMap> listaInfoAlunos = repositorio.buscarSqlMap(consultaInfoAlunosSql.toString(), paramsInfoAlunos);
		// Preenche as ocorrências de cada lista; ocorrências que não são falta nem abono ficam somente leitura
		for (DataMap mapFreq : listasFreq) {
			Long lista = mapFreq.getLong("lista");
			String strData = mapFreq.getString("data");
			String idFalta = "falta_" + lista + "_" + strData;
			List<DataMap> faltasLista = listarFaltasAlunosPorLista(lista);
			for (int i = 0; i < listaInfoAlunos.size(); i++) {
				// celulasReadOnly is kept on the row and reused on later passes, so read-only
				// marks accumulate across all lists. It is stored only once it holds at least one
				// entry.
				DataMap celulasReadOnly = null;
				if (listaInfoAlunos.get(i).get("celulasReadOnly") != null) {
					celulasReadOnly = (DataMap) listaInfoAlunos.get(i).get("celulasReadOnly");
				} else {
					celulasReadOnly = new DataMap();
				}
				String codAluno = (String) listaInfoAlunos.get(i).get("codAluno");
				for (int j = 0; j < faltasLista.size(); j++) {
					String codAlunoFalta = (String) faltasLista.get(j).get("codAluno");
					// A student with a null code never matches an occurrence. If one list holds
					// several occurrences for the same student, the last one processed wins.
					if (codAluno != null && codAluno.equals(codAlunoFalta)) {
						// A plain absence leaves the checkbox unchecked and clears the
						// observation. A waived absence checks it ("S") and shows the stored
						// observation. Any other occurrence locks both cells.
						if ("FALTA".equalsIgnoreCase((String) faltasLista.get(j).get("ocorrencia"))) {
							listaInfoAlunos.get(i).put(idFalta, null);
							listaInfoAlunos.get(i).put("obs_" + lista + "_" + strData, null);
						} else if ("ABONADA".equalsIgnoreCase((String) faltasLista.get(j).get("ocorrencia"))) {
							listaInfoAlunos.get(i).put(idFalta, "S");
							listaInfoAlunos.get(i).put("obs_" + lista + "_" + strData,
									faltasLista.get(j).get("observacao"));
						} else {
							listaInfoAlunos.get(i).put(idFalta, null);
							celulasReadOnly.put(idFalta, true);
							celulasReadOnly.put("obs_" + lista + "_" + strData, true);
						}
					}
				}
				if (!celulasReadOnly.isEmpty()) {
					listaInfoAlunos.get(i).put("celulasReadOnly", celulasReadOnly);
				}
			}
		}

		// Only students with status Matriculado or Inconcluido stay editable; every other status
		// makes the whole row read-only.
		for(DataMap infoAluno: listaInfoAlunos) {			
			if(!"Matriculado".equals(infoAluno.getString("situacaoMatricula")) && !"Inconcluido".equals(infoAluno.getString("situacaoMatricula"))) {			
				infoAluno.put("readOnly", true);
			}
		}
		
		return listaInfoAlunos;
	}

	/**
	 * Saves waivers for one attendance list. codLista and both maps are required, and an unknown
	 * list id raises an exception before anything is written.
	 */
	@Override
	@Transactional
	public void lancarAbonosSecretaria(final String codDisciplina, final String codTurma, final Short ano, final Byte semestre,
			final Long codLista, final DataMap colAlunosOcorrencias,
			final DataMap colAlunosObs) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista de Frequência");
		Validacoes.validarCampoObrigatorio(colAlunosOcorrencias, "Listas Ocorrências");
		Validacoes.validarCampoObrigatorio(colAlunosObs, "Listas Observações");

		Boolean bloqueiaDataBaixa = false;

		ListaFrequencia listaFreq = repositorio.buscarPorId(codLista, ListaFrequencia.class);
		if (listaFreq == null) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.nao.existe"));
		}
		Formatador.obterDataFormatada(new java.util.Date(),
				Formatador.FormatDateEnum.DiaMesAnoCompleto);
				
        // Com bloqueio data baixa ativa e a lista com baixa válida não permite setar faltas para Alunos
        if (bloqueiaDataBaixa && !Validacoes.ehNullOuVazio(listaFreq.getDtBaixa())
                        && listaFreq.getDtBaixa().compareTo(servicoData.getDataCorrenteSemHoraDate()) < 0) {
            throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.ja.baixada"));
        }

		// Atualiza faltas dos alunos
		this.atualizarListasAluno(codDisciplina, codTurma, ano, semestre, codLista, colAlunosOcorrencias, colAlunosObs, false, null);
		// Pushes the pending changes to the database inside the transaction before the method
		// returns.
		repositorio.flush();
	}

	/**
	 * Returns the transferred absences that remain after compensation (freq 'FT'): faltas minus
	 * faltas_compensadas, with nulls read as 0. For example, 5 absences with 2 compensated gives
	 * 3.
	 */
	private java.math.BigDecimal calculaFaltasTransferidas(String aluno, String codDisciplina, String codTurma,
			Short ano, Byte semestre) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		final String sql = "" +
				"SELECT ISNULL(Isnull(faltas,0) - Isnull(faltas_compensadas,0),0) faltas \r\n" +
				"from ly_falta \r\n" +
				"where freq = 'FT'\r\n" +
				"and DISCIPLINA = :codDisciplina\r\n" +
				"and TURMA = :codTurma \r\n" +
				"and ANO = :ano \r\n" +
				"and PERIODO = :semestre \r\n" +
				"and ALUNO = :aluno \r\n";

		DataMap param = new DataMap();
		param.put("aluno", aluno);
		param.put("codDisciplina", codDisciplina);
		param.put("codTurma", codTurma);
		param.put("ano", ano);
		param.put("semestre", semestre);
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, param);
		// No matching row means nothing was transferred, so the result is zero instead of null.
		if (Validacoes.ehNullOuVazio(retorno)) {
			return BigDecimal.ZERO;
		}

		return retorno.getBigDecimal("faltas");
	}

}
