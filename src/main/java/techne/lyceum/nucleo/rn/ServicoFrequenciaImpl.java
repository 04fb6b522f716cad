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

/**
 * Implementação dos serviços de frequência
 */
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
	private ServicoMatriculaDAO servicoMatriculaDAO;
	private ServicoFrequencia servicoFrequencia;
	private ServicoCompListaDAO servicoCompListaDAO;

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

}
