/*
 * Backs a class-creation assistant. It lists today's and later CRIACAO_TURMAS integration
 * processes, optionally limited to those of one non-privileged user. It returns a finished
 * process's output or error text as a downloadable map. It also writes the destination records
 * built from auxiliary rows: a Ly_turma, its evaluation criteria, a grade série, the grade-turma
 * link and the class schedules. Every write method is annotated REQUIRES_NEW, so Spring runs each
 * call in its own transaction that commits or rolls back apart from the caller's transaction.
 * cadastrarTurmaSerie returns the grade id that cadastrarGradeTurma takes as its first argument.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.NivelPresenca;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_hor_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.tabela.Ly_grade_turma;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_hor_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_processo_integracao;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the explicit bean name "servicoAssistenteCriacaoTurmasAuxiliar", which is the
 * name used when the bean is looked up by name.
 */
@Service("servicoAssistenteCriacaoTurmasAuxiliar")
public class ServicoAssistenteCriacaoTurmasAuxiliarImpl implements ServicoAssistenteCriacaoTurmasAuxiliar {
	/**
	 * The file-name constants are joined as name_id.extension, so process 7 yields
	 * "LOG_TURMAS_7.txt" on success or "ERROS_TURMAS_7.txt" on failure. The extension string is
	 * also what goes into the map's contentType entry.
	 */
	static final String NOME_ARQUIVO_LOG_CRIACAO_TURMAS = "LOG_TURMAS";
	static final String EXTENSAO_ARQUIVO_LOG_CRIACAO_TURMAS = "txt";
	static final String NOME_ARQUIVO_ERROS_CRIACAO_TURMAS = "ERROS_TURMAS";
	static final String EXTENSAO_ARQUIVO_ERROS_CRIACAO_TURMAS = "txt";
	/**
	 * Used as the error file's content when a failed process has no msg_erro of its own.
	 */
	static final String MSG_ERRO_CRITICO_PROCESSO_CRIACAO_TURMAS = "Não foi possível completar o processo de criação de turmas. Por favor, repita o procedimento.";

	/**
	 * Runs the native SQL listing and loads Ly_disciplina rows by primary key.
	 */
	@Autowired
	private Repositorio repositorio;
	@Autowired
	private ServicoData servicoData;
	@Autowired
	private ServicoUsuarioHD servicoUsuarioHD;
	@Autowired
	private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;
	@Autowired
	private ServicoTurmaDAO servicoTurmaDAO;
	@Autowired
	private ServicoGradeSerieDAO servicoGradeSerieDAO;
	@Autowired
	private ServicoGradeTurmaDAO servicoGradeTurmaDAO;
	@Autowired
	private ServicoHorarios servicoHorarios;
	
	@Override
	public List<DataMap> listarProcessosCriacaoTurmas(String codUsuario) {
		// Each SQL fragment ends with a space so that the optional user filter and the ORDER BY
		// clause can be appended by plain concatenation.
		String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO "
						+ "WHERE TIPO = :tipo AND DATA_INICIO >= :dataInicio ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("tipo", "CRIACAO_TURMAS");
		// The start-date bound is today's date with no time part, so processes started at any hour
		// today match, but earlier days do not.
		params.put("dataInicio", servicoData.getDataCorrenteSemHoraDate());

		// A null codUsuario skips the privilege check and applies no user filter, so processes of
		// every user are listed.
		if (codUsuario != null) {
			Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(codUsuario);
			
			// A null answer from the privilege check is treated like false, so the listing is
			// limited to processes whose INFO_02 equals codUsuario.
			if (usuarioPrivilegiado == null || !usuarioPrivilegiado) {
				consulta += "AND INFO_02 = :codUsuario ";
				params.put("codUsuario", codUsuario);
			}
		}
		
		// Appended after the optional filter so the clause stays last; newest processes come
		// first.
		consulta += "ORDER BY DATA_INICIO DESC ";

		return repositorio.buscarSqlMap(consulta, params);
	}

	@Override
	public DataMap obterArquivoSaidaCriacaoTurmas(Long idProcesso) {
		// A null id and an unknown process both fail with the same "not found" message key.
		Validacoes.validarObjetoNuloOuVazio(idProcesso, "ServicoGrupoTurmaDestAuxDAO.solicitacao.criacao.turmas.nao.encontrada");
		
		Ly_processo_integracao processo = servicoProcessoIntegracaoDAO.obter(idProcesso);
		Validacoes.validarObjetoNuloOuVazio(processo, "ServicoGrupoTurmaDestAuxDAO.solicitacao.criacao.turmas.nao.encontrada");

		// A null sucesso means the process has not finished yet, so no file is returned and the
		// caller gets the "in processing" message instead.
		if (processo.getSucesso() == null) {
			throw new LyceumException(MensagemLyceum.get("ServicoGrupoTurmaDestAuxDAO.solicitacao.em.processamento"));
		}

		DataMap arquivoMap = new DataMap();

		// On "S" the stored output bytes are returned as the log file. A sucesso value other than
		// "S" or "N" matches neither branch, and an empty map is returned.
		if (processo.getSucesso().equals("S")) {
			arquivoMap.put("data", processo.getArquivo_saida());
			arquivoMap.put("fileName", new StringBuilder(NOME_ARQUIVO_LOG_CRIACAO_TURMAS).append("_").append(idProcesso).append(".").append(EXTENSAO_ARQUIVO_LOG_CRIACAO_TURMAS).toString());
			arquivoMap.put("contentType", EXTENSAO_ARQUIVO_LOG_CRIACAO_TURMAS);
		}

		if (processo.getSucesso().equals("N")) {
			// getBytes() with no argument encodes with the platform default charset.
			arquivoMap.put("data", processo.getMsg_erro() == null ? MSG_ERRO_CRITICO_PROCESSO_CRIACAO_TURMAS.getBytes() : processo.getMsg_erro().getBytes());
			arquivoMap.put("fileName", new StringBuilder(NOME_ARQUIVO_ERROS_CRIACAO_TURMAS).append("_").append(idProcesso).append(".").append(EXTENSAO_ARQUIVO_ERROS_CRIACAO_TURMAS).toString());
			arquivoMap.put("contentType", EXTENSAO_ARQUIVO_ERROS_CRIACAO_TURMAS);
		}
		
		return arquivoMap;
	}

	@Override
	@Transactional(propagation=Propagation.REQUIRES_NEW)
	public void cadastrarTurma(Ly_grupo_turma_dest_aux lyGrupoTurmaDestAux) {
		// A null row does nothing and creates no class.
		if(lyGrupoTurmaDestAux == null) {
			return;
		}

		// The class starts as "Aberta" and becomes "Desativada" when turma_em_elaboracao converts
		// to true; the raw flag is also copied into em_elaboracao.
		String situacaoTurma = "Aberta";
		
		if(Formatador.stringToBoolean(lyGrupoTurmaDestAux.getTurma_em_elaboracao())) {
			situacaoTurma = "Desativada";
		}
		
		// The discipline must exist, because its horas_aula and faculdade are read below without a
		// null check.
		Ly_disciplina lyDisciplina = (Ly_disciplina) repositorio.buscarPorId(lyGrupoTurmaDestAux.getDisciplina(), Ly_disciplina.class);

		// Preenche turma:
		Ly_turma lyTurma = new Ly_turma();
		lyTurma.setAno(lyGrupoTurmaDestAux.getAno());
		lyTurma.setSemestre(lyGrupoTurmaDestAux.getPeriodo());
		lyTurma.setDisciplina(lyGrupoTurmaDestAux.getDisciplina());
		lyTurma.setTurma(lyGrupoTurmaDestAux.getTurma());
		lyTurma.setCurso(lyGrupoTurmaDestAux.getCurso());
		lyTurma.setTurno(lyGrupoTurmaDestAux.getTurno());
		lyTurma.setCurriculo(lyGrupoTurmaDestAux.getCurriculo());
		lyTurma.setSerie(lyGrupoTurmaDestAux.getSerie());
		lyTurma.setFaculdade(lyGrupoTurmaDestAux.getFaculdade());
		lyTurma.setDependencia(lyGrupoTurmaDestAux.getDependencia());
		lyTurma.setNum_func(lyGrupoTurmaDestAux.getNum_func());
		lyTurma.setNum_alunos(lyGrupoTurmaDestAux.getNum_alunos());
		lyTurma.setDt_inicio(lyGrupoTurmaDestAux.getDt_inicio());
		lyTurma.setDt_fim(lyGrupoTurmaDestAux.getDt_fim());
		lyTurma.setNivel(lyGrupoTurmaDestAux.getNivel());
		lyTurma.setEm_elaboracao(lyGrupoTurmaDestAux.getTurma_em_elaboracao());
		lyTurma.setSit_turma(situacaoTurma);
		lyTurma.setTem_horario("S");
		lyTurma.setNivel_presenca(NivelPresenca.Presencial.toString());
		lyTurma.setDuracao_aula(BigDecimal.ZERO);
		// Class hours fall back to 1 when the discipline has none or has zero or fewer. For
		// example, null or 0 gives 1, while 40 stays 40. The result fills aulas_dadas,
		// aulas_previstas and min_aulas alike.
		BigDecimal horasAulaDaDisciplina = lyDisciplina.getHoras_aula() == null ? BigDecimal.ONE : lyDisciplina.getHoras_aula();
		horasAulaDaDisciplina = horasAulaDaDisciplina.compareTo(BigDecimal.ZERO) <= 0 ? BigDecimal.ONE : horasAulaDaDisciplina;
		// The responsible unit comes from the discipline's faculdade, not from the auxiliary row's
		// faculdade.
		lyTurma.setUnidade_responsavel(lyDisciplina.getFaculdade());
		lyTurma.setAulas_dadas(horasAulaDaDisciplina);
		lyTurma.setAulas_previstas(horasAulaDaDisciplina);
		lyTurma.setMin_aulas(horasAulaDaDisciplina);
		// The class is inserted before the criteria copy, so the destination key used by the copy
		// already exists.
		servicoTurmaDAO.cadastrarTurma(lyTurma, null);
		
		// Carrega Critérios de Avaliação:
		if(lyGrupoTurmaDestAux.getAno_copia_origem() != null
			&& lyGrupoTurmaDestAux.getPeriodo_copia_origem() != null
			&& lyGrupoTurmaDestAux.getDisciplina_copia_origem() != null
			&& lyGrupoTurmaDestAux.getTurma_copia_origem() != null) {
			
			// Runs only when all four origin fields are set. It copies evaluation criteria from
			// the origin class (year, period, discipline, class) to the one just created, keyed by
			// the new class's year, semester, discipline and class.
			servicoTurmaDAO.copiarCriteriosAvaliacaoDaGradeSerieOrigemNaGradeSerieDestino(
				lyGrupoTurmaDestAux.getAno_copia_origem(),
				lyGrupoTurmaDestAux.getPeriodo_copia_origem(),
				lyGrupoTurmaDestAux.getDisciplina_copia_origem(),
				lyGrupoTurmaDestAux.getTurma_copia_origem(),
				lyTurma.getAno(),
				lyTurma.getSemestre(),
				lyTurma.getDisciplina(),
				lyTurma.getTurma()
			);
		}
	}

	@Override
	@Transactional(propagation=Propagation.REQUIRES_NEW)
	public void cadastrarTurma(Ly_disciplina_turma_dest_aux lyDisciplinaTurmaDestAux) {
		// Same build as the group overload; a null row is ignored.
		if (lyDisciplinaTurmaDestAux == null) {
			return;
		}
		
		String situacaoTurma = "Aberta";
		
		if (Formatador.stringToBoolean(lyDisciplinaTurmaDestAux.getTurma_em_elaboracao())) {
			situacaoTurma = "Desativada";
		}
		
		// The discipline must exist, because its horas_aula and faculdade are dereferenced below.
		Ly_disciplina lyDisciplina = (Ly_disciplina) repositorio.buscarPorId(lyDisciplinaTurmaDestAux.getDisciplina(), Ly_disciplina.class);
		
		// Preenche turma:
		Ly_turma lyTurma = new Ly_turma();
		lyTurma.setAno(lyDisciplinaTurmaDestAux.getAno());
		lyTurma.setSemestre(lyDisciplinaTurmaDestAux.getPeriodo());
		lyTurma.setDisciplina(lyDisciplinaTurmaDestAux.getDisciplina());
		lyTurma.setTurma(lyDisciplinaTurmaDestAux.getTurma());
		lyTurma.setCurso(lyDisciplinaTurmaDestAux.getCurso());
		lyTurma.setTurno(lyDisciplinaTurmaDestAux.getTurno());
		lyTurma.setCurriculo(lyDisciplinaTurmaDestAux.getCurriculo());
		lyTurma.setSerie(lyDisciplinaTurmaDestAux.getSerie());
		lyTurma.setFaculdade(lyDisciplinaTurmaDestAux.getFaculdade());
		lyTurma.setDependencia(lyDisciplinaTurmaDestAux.getDependencia());
		lyTurma.setNum_func(lyDisciplinaTurmaDestAux.getNum_func());
		lyTurma.setNum_alunos(lyDisciplinaTurmaDestAux.getNum_alunos());
		lyTurma.setDt_inicio(lyDisciplinaTurmaDestAux.getDt_inicio());
		lyTurma.setDt_fim(lyDisciplinaTurmaDestAux.getDt_fim());
		lyTurma.setNivel(lyDisciplinaTurmaDestAux.getNivel());
		lyTurma.setEm_elaboracao(lyDisciplinaTurmaDestAux.getTurma_em_elaboracao());
		lyTurma.setSit_turma(situacaoTurma);
		lyTurma.setTem_horario("S");
		lyTurma.setNivel_presenca(NivelPresenca.Presencial.toString());
		lyTurma.setDuracao_aula(BigDecimal.ZERO);
		// Hours of null or zero and below become 1, and that value fills all three lesson counts.
		BigDecimal horasAulaDaDisciplina = lyDisciplina.getHoras_aula() == null ? BigDecimal.ONE : lyDisciplina.getHoras_aula();
		horasAulaDaDisciplina = horasAulaDaDisciplina.compareTo(BigDecimal.ZERO) <= 0 ? BigDecimal.ONE : horasAulaDaDisciplina;
		lyTurma.setUnidade_responsavel(lyDisciplina.getFaculdade());
		lyTurma.setAulas_dadas(horasAulaDaDisciplina);
		lyTurma.setAulas_previstas(horasAulaDaDisciplina);
		lyTurma.setMin_aulas(horasAulaDaDisciplina);

		// Unlike the group overload, a class with a null or empty series is saved without course
		// and curriculum.
		if (Validacoes.ehNullOuVazio(lyTurma.getSerie())) {
			lyTurma.setCurso(null);
			lyTurma.setCurriculo(null);
		}

		// Inserted before any criteria copy so that the destination class exists.
		servicoTurmaDAO.cadastrarTurma(lyTurma, null);

		// Carrega Critérios de Avaliação:
		if(lyDisciplinaTurmaDestAux.getAno_copia_origem() != null
			&& lyDisciplinaTurmaDestAux.getPeriodo_copia_origem() != null
			&& lyDisciplinaTurmaDestAux.getDisciplina_copia_origem() != null
			&& lyDisciplinaTurmaDestAux.getTurma_copia_origem() != null) {
			
			// Copies criteria only when every origin field is non-null.
			servicoTurmaDAO.copiarCriteriosAvaliacaoDaGradeSerieOrigemNaGradeSerieDestino(
				lyDisciplinaTurmaDestAux.getAno_copia_origem(),
				lyDisciplinaTurmaDestAux.getPeriodo_copia_origem(),
				lyDisciplinaTurmaDestAux.getDisciplina_copia_origem(),
				lyDisciplinaTurmaDestAux.getTurma_copia_origem(),
				lyTurma.getAno(),
				lyTurma.getSemestre(),
				lyTurma.getDisciplina(),
				lyTurma.getTurma()
			);
		}
	}
	
	@Override
	@Transactional(propagation=Propagation.REQUIRES_NEW)
	public Long cadastrarTurmaSerie(Ly_grupo_turma_dest_aux lyGrupoTurmaDestAux) {
		// Returns null, and creates nothing, for a null row or when criar_turma_serie does not
		// convert to true. Callers therefore get no grade id to pass to cadastrarGradeTurma.
		if(lyGrupoTurmaDestAux == null || !Formatador.stringToBoolean(lyGrupoTurmaDestAux.getCriar_turma_serie())) {
			return null;
		}
		
		// Preenche turma da série:
		Ly_grade_serie lyGradeSerie = new Ly_grade_serie();
		lyGradeSerie.setAno(lyGrupoTurmaDestAux.getAno());
		lyGradeSerie.setSemestre(lyGrupoTurmaDestAux.getPeriodo());
		lyGradeSerie.setCurso(lyGrupoTurmaDestAux.getCurso());
		lyGradeSerie.setTurno(lyGrupoTurmaDestAux.getTurno());
		lyGradeSerie.setCurriculo(lyGrupoTurmaDestAux.getCurriculo());
		lyGradeSerie.setSerie(lyGrupoTurmaDestAux.getSerie());
		// Grade, unit, room, staff, capacity and dates come from the *_turma_serie fields rather
		// than the class-level ones; num_alunos_turma_serie becomes the capacity.
		lyGradeSerie.setGrade(lyGrupoTurmaDestAux.getGrade_turma_serie());
		lyGradeSerie.setFaculdade(lyGrupoTurmaDestAux.getFaculdade_turma_serie());
		lyGradeSerie.setDependencia(lyGrupoTurmaDestAux.getDependencia_turma_serie());
		lyGradeSerie.setNum_func(lyGrupoTurmaDestAux.getNum_func_turma_serie());
		lyGradeSerie.setCapacidade(lyGrupoTurmaDestAux.getNum_alunos_turma_serie());
		lyGradeSerie.setDt_inicio(lyGrupoTurmaDestAux.getDt_inicio_turma_serie());
		lyGradeSerie.setDt_fim(lyGrupoTurmaDestAux.getDt_fim_turma_serie());
		lyGradeSerie.setUnidade_responsavel(null);
		// getGrade_id is read only after incluir, and both the criteria copy and the return value
		// use that id.
		servicoGradeSerieDAO.incluir(lyGradeSerie);
		
		// Carrega Critérios de Avaliação:
		if(lyGrupoTurmaDestAux.getGrade_id_copia_origem() != null) {
			// Copies criteria from the origin grade only when an origin grade id is set.
			servicoGradeSerieDAO.copiarCriteriosAvaliacaoDaGradeSerieOrigemNaGradeSerieDestino(
				lyGrupoTurmaDestAux.getGrade_id_copia_origem(),
				lyGradeSerie.getGrade_id());
		}
		
		return lyGradeSerie.getGrade_id();
	}
	
	@Override
	@Transactional(propagation=Propagation.REQUIRES_NEW)
	public void cadastrarGradeTurma(Long gradeId, Short ano, Byte periodo, String codDisciplina, String codTurma) {
		// Carrega turma na grade da série:
		Ly_grade_turma lyGradeTurma = new Ly_grade_turma();
		// Links one class, identified by year, semester, discipline and class, to the grade série
		// whose id is gradeId, such as the id returned by cadastrarTurmaSerie.
		lyGradeTurma.setGrade_id(gradeId);
		lyGradeTurma.setAno(ano);
		lyGradeTurma.setSemestre(periodo);
		lyGradeTurma.setDisciplina(codDisciplina);
		lyGradeTurma.setTurma(codTurma);
		servicoGradeTurmaDAO.incluir(lyGradeTurma);
	}
	
	@Override
	@Transactional(propagation=Propagation.REQUIRES_NEW)
	public void cadastrarHorariosDaTurma(Ly_grupo_turma_hor_dest_aux lyGrupoTurmaHorDestAux, String codUsuario) {	
		// The key names must match what servicoHorarios reads. They are upper case except
		// tipo_aula_docente, and the row's period goes under SEMESTRE. A null row is not guarded
		// here and fails on the first getter.
		DataMap horarioMap = new DataMap();
		horarioMap.put("ANO", lyGrupoTurmaHorDestAux.getAno());
		horarioMap.put("SEMESTRE", lyGrupoTurmaHorDestAux.getPeriodo());
		horarioMap.put("DISCIPLINA", lyGrupoTurmaHorDestAux.getDisciplina());
		horarioMap.put("TURMA", lyGrupoTurmaHorDestAux.getTurma());
		horarioMap.put("TURNO", lyGrupoTurmaHorDestAux.getTurno());
		horarioMap.put("FACULDADE", lyGrupoTurmaHorDestAux.getFaculdade());
		horarioMap.put("DEPENDENCIA", lyGrupoTurmaHorDestAux.getDependencia());
		horarioMap.put("NUM_FUNC", lyGrupoTurmaHorDestAux.getNum_func());
		horarioMap.put("AULA", lyGrupoTurmaHorDestAux.getAula());
		horarioMap.put("DIA_SEMANA", lyGrupoTurmaHorDestAux.getDia_semana());
		horarioMap.put("DATA_INICIO", lyGrupoTurmaHorDestAux.getData_inicio());
		horarioMap.put("DATA_FIM", lyGrupoTurmaHorDestAux.getData_fim());
		horarioMap.put("FREQUENCIA", lyGrupoTurmaHorDestAux.getFrequencia());
		horarioMap.put("HORAINI_AULA", lyGrupoTurmaHorDestAux.getHoraini_aula());
		horarioMap.put("HORAFIM_AULA", lyGrupoTurmaHorDestAux.getHorafim_aula());
		horarioMap.put("QTDE_AULA", lyGrupoTurmaHorDestAux.getQtde_aula());
		horarioMap.put("tipo_aula_docente", lyGrupoTurmaHorDestAux.getTipo_aula_docente());

		// Passes false for the agenda flag on every call.
		Boolean insereAgenda = false;
		servicoHorarios.cadastrarHorarioDaTurma(horarioMap, codUsuario, insereAgenda);
	}
	
	@Override
	@Transactional(propagation=Propagation.REQUIRES_NEW)
	public void cadastrarHorariosDaTurma(Ly_disciplina_turma_hor_dest_aux lyDisciplinaTurmaHorDestAux, String codUsuario) {
		// Same mapping as the group overload, including the lower-case tipo_aula_docente key and
		// period stored as SEMESTRE; there is no null guard.
		DataMap horarioMap = new DataMap();
		horarioMap.put("ANO", lyDisciplinaTurmaHorDestAux.getAno());
		horarioMap.put("SEMESTRE", lyDisciplinaTurmaHorDestAux.getPeriodo());
		horarioMap.put("DISCIPLINA", lyDisciplinaTurmaHorDestAux.getDisciplina());
		horarioMap.put("TURMA", lyDisciplinaTurmaHorDestAux.getTurma());
		horarioMap.put("TURNO", lyDisciplinaTurmaHorDestAux.getTurno());
		horarioMap.put("FACULDADE", lyDisciplinaTurmaHorDestAux.getFaculdade());
		horarioMap.put("DEPENDENCIA", lyDisciplinaTurmaHorDestAux.getDependencia());
		horarioMap.put("NUM_FUNC", lyDisciplinaTurmaHorDestAux.getNum_func());
		horarioMap.put("AULA", lyDisciplinaTurmaHorDestAux.getAula());
		horarioMap.put("DIA_SEMANA", lyDisciplinaTurmaHorDestAux.getDia_semana());
		horarioMap.put("DATA_INICIO", lyDisciplinaTurmaHorDestAux.getData_inicio());
		horarioMap.put("DATA_FIM", lyDisciplinaTurmaHorDestAux.getData_fim());
		horarioMap.put("FREQUENCIA", lyDisciplinaTurmaHorDestAux.getFrequencia());
		horarioMap.put("HORAINI_AULA", lyDisciplinaTurmaHorDestAux.getHoraini_aula());
		horarioMap.put("HORAFIM_AULA", lyDisciplinaTurmaHorDestAux.getHorafim_aula());
		horarioMap.put("QTDE_AULA", lyDisciplinaTurmaHorDestAux.getQtde_aula());
		horarioMap.put("tipo_aula_docente", lyDisciplinaTurmaHorDestAux.getTipo_aula_docente());

		// The agenda flag is always false here too, matching the group overload.
		Boolean insereAgenda = false;
		servicoHorarios.cadastrarHorarioDaTurma(horarioMap, codUsuario, insereAgenda);
	}
}
