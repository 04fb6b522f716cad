package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_docente_reposicao_aula;
import techne.lyceum.nucleo.tabela.Ly_hist_ativ_docente;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

/**
 * Agenda (LY_AGENDA) of the class slots: entries are written through ServicoAgendaDAO. The slot
 * keys follow the callers: disciplina, turma, ano, semestre, faculdade, turno, dia_semana, aula.
 */
@Service("servicoAgenda")
public class ServicoAgendaImpl implements ServicoAgenda {

	@Autowired
	private Repositorio repositorio;
	@Autowired
	private ServicoAgendaDAO servicoAgendaDAO;
	@Autowired
	private ServicoOpcoes servicoOpcoes;
	@Autowired
	private ServicoHistAtivDocenteDAO servicoHistAtivDocenteDAO;
	@Autowired
	private ServicoDocenteReposicaoAulaDAO servicoDocenteReposicaoAulaDAO;

	private static final String SLOT = " AND DISCIPLINA = :disciplina AND TURMA = :turma AND ANO = :ano AND SEMESTRE = :semestre"
			+ " AND FACULDADE = :faculdade AND TURNO = :turno AND DIA_SEMANA = :dia AND AULA = :aula ";

	/** Appends "AND expr" with its parameter when the value is given. */
	private static void filtro(StringBuilder sql, Map<String, Object> params, String expr, String nome, Object valor) {
		if (!Validacoes.ehNullOuVazio(valor)) {
			sql.append(" AND ").append(expr).append(' ');
			params.put(nome, valor);
		}
	}

	private static Map<String, Object> slot(DataMap ad) {
		Map<String, Object> p = new HashMap<String, Object>();
		for (String c : new String[] { "disciplina", "turma", "ano", "semestre", "faculdade", "turno", "aula" })
			p.put(c, ad.get(c));
		p.put("dia", ad.get("dia_semana"));
		return p;
	}

	@Override
	public Ly_agenda obterAgendaPorId(Long isnAgenda) {
		return repositorio.buscarPorId(isnAgenda, Ly_agenda.class);
	}

	@Override
	@Transactional
	public Long cadastrarAgenda(Ly_agenda agenda, boolean validar) {
		if (validar && verificarDocenteOcupado(agenda, false, true))
			throw new LyceumException("O docente já possui agenda neste dia e horário.");
		return servicoAgendaDAO.incluir(agenda).getAgenda();
	}

	@Override
	@Transactional
	public void alterarAgenda(Ly_agenda agenda, boolean validar) {
		Validacoes.validarCampoObrigatorio(agenda.getAgenda(), "Código da Agenda");
		if (validar && verificarDocenteOcupado(agenda, true, true))
			throw new LyceumException("O docente já possui agenda neste dia e horário.");
		Ly_agenda velha = servicoAgendaDAO.obter(agenda.getAgenda());
		servicoAgendaDAO.alterar(velha, agenda);
	}

	@Override
	public void validarCamposAgenda(Ly_agenda agenda) {
		Validacoes.validarCampoObrigatorio(agenda.getData(), "Data");
		Validacoes.validarCampoObrigatorio(agenda.getHora_inicio(), "Hora Início");
		Validacoes.validarCampoObrigatorio(agenda.getHora_fim(), "Hora Fim");
		if (!agenda.getHora_fim().after(agenda.getHora_inicio()))
			throw new LyceumException("A hora final deve ser maior que a hora inicial.");
	}

	/** True when the docente has another live agenda on the date overlapping the hours. */
	@Override
	public Boolean verificarDocenteOcupado(Ly_agenda agenda, Boolean editando, boolean validar) {
		if (validar)
			validarCamposAgenda(agenda);
		if (agenda.getNum_func() == null)
			return false;
		StringBuilder sql = new StringBuilder("SELECT 1 FROM LY_AGENDA WHERE NUM_FUNC = :docente AND DATA = :data"
				+ " AND CANCELADA = 'N' AND HORA_INICIO < :fim AND HORA_FIM > :inicio ");
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("docente", agenda.getNum_func());
		p.put("data", agenda.getData());
		p.put("inicio", agenda.getHora_inicio());
		p.put("fim", agenda.getHora_fim());
		if (Boolean.TRUE.equals(editando))
			filtro(sql, p, "AGENDA <> :agenda", "agenda", agenda.getAgenda());
		return repositorio.existeRegistroSql(sql.toString(), p);
	}

	@Override
	@Transactional
	public void removerAgendamento(Long agendamento) {
		servicoAgendaDAO.remover(obterAgendaPorId(agendamento));
	}

	/** Number of agenda entries of the class (disciplina, turma, ano, semestre), of the turno when given. */
	@Override
	public BigDecimal obterQtdeAgendas(String disciplina, String turma, Short ano, Byte semestre, String turno) {
		StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM LY_AGENDA WHERE DISCIPLINA = :disciplina AND TURMA = :turma AND ANO = :ano AND SEMESTRE = :semestre ");
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("disciplina", disciplina);
		p.put("turma", turma);
		p.put("ano", ano);
		p.put("semestre", semestre);
		filtro(sql, p, "TURNO = :turno", "turno", turno);
		return new BigDecimal(((Number) repositorio.buscaPrimeiroCampoSql(sql.toString(), p)).longValue());
	}

	/**
	 * Agenda options of the class, from LY_OPCOES of its responsible unit and course: geraAgenda
	 * (GERA_AGENDA = 'S'), dataInicio by TIPO_DT_INI_AGENDA (class start, today or the given date)
	 * and dataFim by TIPO_DT_LIMITE_AGENDA (class end, or the given date of the lesson).
	 */
	@Override
	public DataMap buscaOpcoesAgenda(String disciplina, String turma, Short ano, Byte semestre, Date dataInicial, Date dataFinal) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("disciplina", disciplina);
		p.put("turma", turma);
		p.put("ano", ano);
		p.put("semestre", semestre);
		DataMap t = repositorio.buscaResultadoUnicoSql("SELECT UNIDADE_RESPONSAVEL, CURSO, DT_INICIO, DT_FIM FROM LY_TURMA"
				+ " WHERE DISCIPLINA = :disciplina AND TURMA = :turma AND ANO = :ano AND SEMESTRE = :semestre", p);
		if (t == null)
			t = new DataMap();
		Ly_opcoes op = servicoOpcoes.obterOpcoes(t.getString("UNIDADE_RESPONSAVEL"), t.getString("CURSO"));
		DataMap r = new DataMap();
		r.put("geraAgenda", op != null && "S".equals(op.getGera_agenda()));
		String ini = op == null ? null : op.getTipo_dt_ini_agenda();
		Date inicio = "DatadoDia".equals(ini) ? DataUtil.removeHorario(new Date())
				: "EscolherData".equals(ini) && dataInicial != null ? dataInicial : t.getDate("DT_INICIO");
		r.put("dataInicio", inicio == null ? dataInicial : inicio);
		boolean limiteAula = op != null && "DatadaAula".equals(op.getTipo_dt_limite_agenda());
		r.put("dataFim", limiteAula && dataFinal != null || t.getDate("DT_FIM") == null ? dataFinal : t.getDate("DT_FIM"));
		return r;
	}

	/**
	 * Removes the agenda entries of the slot of aulaDocente dated from dataInicio to dataFim (each
	 * bound only when given), of the docente when given and of weekday dia instead of the slot's
	 * when given.
	 */
	@Override
	@Transactional
	public void removePeriodo(DataMap aulaDocente, Long docente, Date dataInicio, Date dataFim, Short dia) {
		Map<String, Object> p = slot(aulaDocente);
		if (dia != null)
			p.put("dia", dia);
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_AGENDA WHERE 1 = 1" + SLOT);
		filtro(sql, p, "NUM_FUNC = :docente", "docente", docente);
		filtro(sql, p, "DATA >= :inicio", "inicio", dataInicio);
		filtro(sql, p, "DATA <= :fim", "fim", dataFim);
		for (Ly_agenda a : repositorio.buscarSQLDTO(sql.toString(), p, Ly_agenda.class))
			servicoAgendaDAO.remover(obterAgendaPorId(a.getAgenda()));
	}

	/**
	 * Creates one agenda entry of the slot of aulaDocente for each date from dataInicio to dataFim
	 * (the lesson's DATA_FIM when null) falling on the slot's weekday, with the hours of the slot's
	 * LY_HOR_AULA row; dates that already have an entry of the slot are skipped.
	 */
	@Override
	@Transactional
	public void inserePeriodo(DataMap aulaDocente, Long docente, String dependencia, Date dataInicio, Date dataFim, Boolean criarAgendaAulaData) {
		Map<String, Object> p = slot(aulaDocente);
		DataMap hor = repositorio.buscaResultadoUnicoSql("SELECT HORAINI_AULA, HORAFIM_AULA FROM LY_HOR_AULA WHERE 1 = 1" + SLOT, p);
		Date fim = dataFim != null ? dataFim : aulaDocente.getDate("data_fim");
		if (hor == null || dataInicio == null || fim == null)
			return;
		Calendar c = Calendar.getInstance();
		c.setTime(DataUtil.removeHorario(dataInicio));
		for (; !c.getTime().after(fim); c.add(Calendar.DATE, 1)) {
			Date data = c.getTime();
			if (!DataUtil.getDiaSemanaByte(data).equals(aulaDocente.getByte("dia_semana")))
				continue;
			p.put("data", data);
			if (repositorio.existeRegistroSql("SELECT 1 FROM LY_AGENDA WHERE DATA = :data" + SLOT, p))
				continue;
			Ly_agenda a = new Ly_agenda();
			a.setDisciplina(aulaDocente.getString("disciplina"));
			a.setTurma(aulaDocente.getString("turma"));
			a.setAno(aulaDocente.getShort("ano"));
			a.setSemestre(aulaDocente.getByte("semestre"));
			a.setFaculdade(aulaDocente.getString("faculdade"));
			a.setTurno(aulaDocente.getString("turno"));
			a.setAula(aulaDocente.getShort("aula"));
			a.setDependencia(dependencia);
			a.setNum_func(docente);
			a.setTipo_docente(aulaDocente.getString("tipo_docente"));
			a.setData(data);
			a.setHora_inicio(hor.getDate("HORAINI_AULA"));
			a.setHora_fim(hor.getDate("HORAFIM_AULA"));
			a.setGera_lista("S");
			a.setCancelada("N");
			a.setEvento_cump("N");
			servicoAgendaDAO.incluir(a);
		}
		if (Boolean.TRUE.equals(criarAgendaAulaData))
			cadastarAgendaData(aulaDocente.getShort("ano"), aulaDocente.getByte("semestre"), aulaDocente.getString("disciplina"),
					aulaDocente.getString("turma"), aulaDocente.getShort("aula"), aulaDocente.getByte("dia_semana"),
					docente == null ? null : docente.toString(), dataInicio, fim, "INCLUSAO", null);
	}

	/** Generates the agenda of one slot of the class for the docente, from dataInicio to dataFim. */
	@Override
	@Transactional
	public boolean gerarAgendaAulaDocenteEP(String disciplina, String turma, String faculdade, String turno, Short ano, Byte semestre,
			Short aula, Byte diaSemana, Long docente, Date dataInicio, Date dataFim, String usuario) {
		DataMap ad = new DataMap();
		ad.put("disciplina", disciplina);
		ad.put("turma", turma);
		ad.put("faculdade", faculdade);
		ad.put("turno", turno);
		ad.put("ano", ano);
		ad.put("semestre", semestre);
		ad.put("aula", aula);
		ad.put("dia_semana", diaSemana);
		Map<String, Object> p = slot(ad);
		DataMap hor = repositorio.buscaResultadoUnicoSql("SELECT DEPENDENCIA FROM LY_HOR_AULA WHERE 1 = 1" + SLOT, p);
		inserePeriodo(ad, docente, hor == null ? null : hor.getString("DEPENDENCIA"), dataInicio, dataFim, false);
		return true;
	}

	/**
	 * A class linked to a master class (VW_ASSOCIACAO_TURMAS) takes a copy of the master's agenda
	 * entries of the same weekday and lesson within the lesson's dates.
	 */
	@Override
	@Transactional
	public void insereAgendaTurmaAssociada(Ly_aula_docente aulaDoc, Long chaveMestre) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("chave", chaveMestre);
		p.put("disciplina", aulaDoc.getDisciplina());
		p.put("turma", aulaDoc.getTurma());
		p.put("ano", aulaDoc.getAno());
		p.put("semestre", aulaDoc.getSemestre());
		DataMap mae = repositorio.buscaResultadoUnicoSql("SELECT DISC_MAE, TURMA_MAE FROM VW_ASSOCIACAO_TURMAS WHERE CHAVE_MESTRE = :chave"
				+ " AND DISC_FILHA = :disciplina AND TURMA_FILHA = :turma AND ANO = :ano AND PERIODO = :semestre", p);
		if (mae == null)
			return;
		p.put("disciplina", mae.getString("DISC_MAE"));
		p.put("turma", mae.getString("TURMA_MAE"));
		p.put("dia", aulaDoc.getDia_semana());
		p.put("aula", aulaDoc.getAula());
		p.remove("chave");
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_AGENDA WHERE DISCIPLINA = :disciplina AND TURMA = :turma AND ANO = :ano"
				+ " AND SEMESTRE = :semestre AND DIA_SEMANA = :dia AND AULA = :aula ");
		filtro(sql, p, "DATA >= :inicio", "inicio", aulaDoc.getData_inicio());
		filtro(sql, p, "DATA <= :fim", "fim", aulaDoc.getData_fim());
		for (Ly_agenda m : repositorio.buscarSQLDTO(sql.toString(), p, Ly_agenda.class)) {
			Ly_agenda a = new Ly_agenda();
			a.putAll(m);
			a.setAgenda(null);
			a.setLista(null);
			a.setDisciplina(aulaDoc.getDisciplina());
			a.setTurma(aulaDoc.getTurma());
			a.setFaculdade(aulaDoc.getFaculdade());
			a.setTurno(aulaDoc.getTurno());
			a.setNum_func(aulaDoc.getNum_func());
			servicoAgendaDAO.incluir(a);
		}
	}

	/** Records the change of an agenda entry in the docente's activity history (LY_HIST_ATIV_DOCENTE). */
	@Override
	@Transactional
	public void inserirHistoricoAtividadeDocenteAgenda(Ly_agenda agenda, Ly_agenda novaAgenda) {
		Ly_hist_ativ_docente h = new Ly_hist_ativ_docente();
		h.setTipo_ativ("AULA");
		h.setOperacao("ALTERACAO");
		h.setData(novaAgenda.getData());
		h.setAno(novaAgenda.getAno());
		h.setPeriodo(novaAgenda.getSemestre());
		h.setTurno(novaAgenda.getTurno());
		h.setUnidade_fis(novaAgenda.getFaculdade());
		h.setDia_semana(novaAgenda.getDia_semana());
		h.setAula(novaAgenda.getAula());
		h.setDisciplina(novaAgenda.getDisciplina());
		h.setTurma(novaAgenda.getTurma());
		h.setNum_func(agenda.getNum_func());
		h.setNum_func_subst(novaAgenda.getNum_func_subst());
		h.setMotivo_subst(novaAgenda.getMotivo_subst());
		h.setHora_inicio(novaAgenda.getHora_inicio());
		h.setHora_fim(novaAgenda.getHora_fim());
		h.setDescricao(novaAgenda.getDescricao());
		h.setCancelada(novaAgenda.getCancelada());
		h.setEvento_cump(novaAgenda.getEvento_cump());
		h.setOcorrencia(novaAgenda.getOcorrencia());
		h.setMotivo(novaAgenda.getMotivo());
		h.setReposicao(novaAgenda.getReposicao());
		servicoHistAtivDocenteDAO.incluir(h);
	}

	/** Logs an agenda operation on a slot of the class in LY_AGENDA_DATA. */
	@Override
	@Transactional
	public void cadastarAgendaData(Short ano, Byte semestre, String disciplina, String turma, Short aula, Byte diaSemana,
			String docentes, Date dataInicial, Date dataFinal, String operacao, String usuario) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("disciplina", disciplina);
		p.put("turma", turma);
		p.put("ano", ano);
		p.put("semestre", semestre);
		p.put("docentes", docentes);
		p.put("dia", diaSemana);
		p.put("aula", aula);
		p.put("inicio", dataInicial);
		p.put("data", new Date());
		p.put("usuario", usuario);
		p.put("operacao", operacao);
		p.put("fim", dataFinal);
		repositorio.executaSQL("INSERT INTO LY_AGENDA_DATA (DISCIPLINA, TURMA, ANO, SEMESTRE, DOCENTES, DIA_SEMANA, AULA, DT_INICIAL, DATA,"
				+ " USUARIO, OPERACAO, DT_FINAL) VALUES (:disciplina, :turma, :ano, :semestre, :docentes, :dia, :aula, :inicio, :data,"
				+ " :usuario, :operacao, :fim)", p);
	}

	@Override
	public List<DataMap> listarAgendasDaAulaDocenteNaData(Short ano, Byte semestre, String disciplina, String turma, String faculdade,
			String turno, Short aula, Byte diaSemana, Long docente, Date data) {
		DataMap ad = new DataMap();
		ad.put("disciplina", disciplina);
		ad.put("turma", turma);
		ad.put("ano", ano);
		ad.put("semestre", semestre);
		ad.put("faculdade", faculdade);
		ad.put("turno", turno);
		ad.put("aula", aula);
		ad.put("dia_semana", diaSemana);
		Map<String, Object> p = slot(ad);
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_AGENDA WHERE DATA = :data" + SLOT);
		p.put("data", DataUtil.removeHorario(data));
		filtro(sql, p, "NUM_FUNC = :docente", "docente", docente);
		return repositorio.buscarSqlMap(sql.toString(), p);
	}

	/** Whether the attendance list of the class and date has been closed (DT_BAIXA filled). */
	@Override
	public boolean existeListaComBaixa(String turma, String disciplina, Short ano, Byte semestre, String faculdade, Date data,
			String turno, Long lista) {
		if (lista == null)
			return false;
		StringBuilder sql = new StringBuilder("SELECT 1 FROM LY_LISTA_FREQ WHERE DT_BAIXA IS NOT NULL AND LISTA = :lista"
				+ " AND DISCIPLINA = :disciplina AND TURMA = :turma AND ANO = :ano AND SEMESTRE = :semestre ");
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("lista", lista);
		p.put("disciplina", disciplina);
		p.put("turma", turma);
		p.put("ano", ano);
		p.put("semestre", semestre);
		filtro(sql, p, "FACULDADE = :faculdade", "faculdade", faculdade);
		filtro(sql, p, "TURNO = :turno", "turno", turno);
		filtro(sql, p, "DT_AULA = :data", "data", data == null ? null : DataUtil.removeHorario(data));
		return repositorio.existeRegistroSql(sql.toString(), p);
	}

	/**
	 * Agenda entries of the class turma (of disciplina when given) in ano/semestre, filtered by the
	 * other given values; agendaAtiva keeps the entries not cancelled, somenteDestaSemana those of
	 * the current week, comAulasDesteDiaSemana those on today's weekday, diaDesejado those of that day.
	 */
	@Override
	public List<DataMap> listarAgendas(String turma, Short ano, Byte semestre, String dependencia, Date dataInicial, Date dataFinal,
			String faculdade, Long docente, String turno, Byte diaSemana, Short aula, Boolean agendaAtiva, Boolean somenteDestaSemana,
			Boolean comAulasDesteDiaSemana, Date diaDesejado, String disciplina) {
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_AGENDA WHERE 1 = 1 ");
		Map<String, Object> p = new HashMap<String, Object>();
		filtro(sql, p, "TURMA = :turma", "turma", turma);
		filtro(sql, p, "ANO = :ano", "ano", ano);
		filtro(sql, p, "SEMESTRE = :semestre", "semestre", semestre);
		filtro(sql, p, "DEPENDENCIA = :dependencia", "dependencia", dependencia);
		filtro(sql, p, "DATA >= :inicio", "inicio", dataInicial);
		filtro(sql, p, "DATA <= :fim", "fim", dataFinal);
		filtro(sql, p, "FACULDADE = :faculdade", "faculdade", faculdade);
		filtro(sql, p, "NUM_FUNC = :docente", "docente", docente);
		filtro(sql, p, "TURNO = :turno", "turno", turno);
		filtro(sql, p, "DIA_SEMANA = :dia", "dia", diaSemana);
		filtro(sql, p, "AULA = :aula", "aula", aula);
		filtro(sql, p, "CANCELADA = :ativa", "ativa", Boolean.TRUE.equals(agendaAtiva) ? "N" : null);
		Date hoje = DataUtil.removeHorario(new Date());
		if (Boolean.TRUE.equals(somenteDestaSemana)) {
			Calendar c = Calendar.getInstance();
			c.setTime(hoje);
			c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
			filtro(sql, p, "DATA >= :semanaIni", "semanaIni", c.getTime());
			c.add(Calendar.DATE, 7);
			filtro(sql, p, "DATA < :semanaFim", "semanaFim", c.getTime());
		}
		filtro(sql, p, "DIA_SEMANA = :hoje", "hoje", Boolean.TRUE.equals(comAulasDesteDiaSemana) ? DataUtil.getDiaSemanaByte(hoje) : null);
		filtro(sql, p, "DATA = :dia", "dia", diaDesejado == null ? null : DataUtil.removeHorario(diaDesejado));
		filtro(sql, p, "DISCIPLINA = :disciplina", "disciplina", disciplina);
		sql.append(" ORDER BY DATA, HORA_INICIO, AGENDA");
		return repositorio.buscarSqlMap(sql.toString(), p);
	}

	/** Agenda entries of the class (turma, disciplina, ano, semestre) filtered by the other given values. */
	@Override
	public List<DataMap> listarAgendas(String turma, String disciplina, Short ano, Byte semestre, Long docente, String faculdade,
			Date dtInicio, Date dtFim, Byte diaSemana, String dependencia, String cancelada, QueryAttributes attributes) {
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_AGENDA WHERE 1 = 1 ");
		Map<String, Object> p = new HashMap<String, Object>();
		filtro(sql, p, "TURMA = :turma", "turma", turma);
		filtro(sql, p, "DISCIPLINA = :disciplina", "disciplina", disciplina);
		filtro(sql, p, "ANO = :ano", "ano", ano);
		filtro(sql, p, "SEMESTRE = :semestre", "semestre", semestre);
		filtro(sql, p, "NUM_FUNC = :docente", "docente", docente);
		filtro(sql, p, "FACULDADE = :faculdade", "faculdade", faculdade);
		filtro(sql, p, "DATA >= :inicio", "inicio", dtInicio);
		filtro(sql, p, "DATA <= :fim", "fim", dtFim);
		filtro(sql, p, "DIA_SEMANA = :dia", "dia", diaSemana);
		filtro(sql, p, "DEPENDENCIA = :dependencia", "dependencia", dependencia);
		filtro(sql, p, "CANCELADA = :cancelada", "cancelada", cancelada);
		sql.append(" ORDER BY DATA, HORA_INICIO, AGENDA");
		return repositorio.buscarSqlMap(sql.toString(), p, attributes);
	}

	/** Time of day of hora on the date data. */
	private static Date horario(Date data, Date hora) {
		Calendar h = Calendar.getInstance();
		h.setTime(hora);
		return DataUtil.setHorario(data, h.get(Calendar.HOUR_OF_DAY), h.get(Calendar.MINUTE), h.get(Calendar.SECOND));
	}

	/** Filters of the class: turma, disciplina, ano, semestre; curso through the class's LY_TURMA row. */
	private static void turma(StringBuilder sql, Map<String, Object> p, String a, String curso, String turma, String disciplina, Short ano,
			Byte semestre) {
		filtro(sql, p, a + "TURMA = :turma", "turma", turma);
		filtro(sql, p, a + "DISCIPLINA = :disciplina", "disciplina", disciplina);
		filtro(sql, p, a + "ANO = :ano", "ano", ano);
		filtro(sql, p, a + "SEMESTRE = :semestre", "semestre", semestre);
		filtro(sql, p, "EXISTS (SELECT 1 FROM LY_TURMA T WHERE T.DISCIPLINA = " + a + "DISCIPLINA AND T.TURMA = " + a + "TURMA AND T.ANO = " + a
				+ "ANO AND T.SEMESTRE = " + a + "SEMESTRE AND T.CURSO = :curso)", "curso", curso);
	}

	/** The agenda entry with the names of its discipline, docente and room. */
	@Override
	public DataMap obterAgenda(Long agenda) {
		return servicoAgendaDAO.obter(agenda);
	}

	/** Students of the agenda's class with their entry (OCORRENCIA) in its attendance list; pagina counts from 1. */
	@Override
	public List<DataMap> listarListaFrequencia(Long agenda, Integer pagina, Integer qtdRegistroPagina) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("agenda", agenda);
		QueryAttributes qa = pagina == null || qtdRegistroPagina == null ? null
				: new QueryAttributes(null, null, (pagina - 1) * qtdRegistroPagina, qtdRegistroPagina);
		return repositorio.buscarSqlMap("SELECT M.ALUNO, AL.NOME_COMPL, M.SIT_MATRICULA, CL.OCORRENCIA, A.LISTA FROM LY_AGENDA A"
				+ " JOIN LY_MATRICULA M ON M.DISCIPLINA = A.DISCIPLINA AND M.TURMA = A.TURMA AND M.ANO = A.ANO AND M.SEMESTRE = A.SEMESTRE"
				+ " JOIN LY_ALUNO AL ON AL.ALUNO = M.ALUNO LEFT JOIN LY_COMP_LISTA CL ON CL.LISTA = A.LISTA AND CL.ALUNO = M.ALUNO"
				+ " WHERE A.AGENDA = :agenda ORDER BY AL.NOME_COMPL, M.ALUNO", p, qa);
	}

	/** Each entry maps an agenda id to whether the lesson is confirmed (Boolean or S/N): sets CONFIRMADA. */
	@Override
	@Transactional
	public void confirmarPresenca(DataMap presencas) {
		for (Map.Entry<String, Object> e : presencas.entrySet()) {
			Ly_agenda velha = servicoAgendaDAO.obter(Long.valueOf(e.getKey()));
			Ly_agenda nova = new Ly_agenda();
			nova.putAll(velha);
			nova.setConfirmada(Boolean.TRUE.equals(e.getValue()) || "S".equals(e.getValue()) ? "S" : "N");
			servicoAgendaDAO.alterar(velha, nova);
		}
	}

	/** Leaves (LY_LICENCA_DOCENTE) of the docente in force on the date. */
	@Override
	public List<DataMap> listarLicencaDocente(Long docente, Date data) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("docente", docente);
		p.put("data", DataUtil.removeHorario(data));
		return repositorio.buscarSqlMap("SELECT * FROM LY_LICENCA_DOCENTE WHERE NUM_FUNC = :docente AND DTINI <= :data"
				+ " AND (DTFIM IS NULL OR DTFIM >= :data) ORDER BY DTINI", p);
	}

	/** The docente's live agenda entries on the date overlapping the hours (of ano/semestre when given). */
	@Override
	public List<DataMap> verificarPossibilidadeConflitoAgendaDoDocente(Long docente, Date data, Date horaInicio, Date horaFim, Short ano,
			Byte semestre) {
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_AGENDA WHERE NUM_FUNC = :docente AND DATA = :data AND CANCELADA = 'N'"
				+ " AND HORA_INICIO < :fim AND HORA_FIM > :inicio ");
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("docente", docente);
		p.put("data", DataUtil.removeHorario(data));
		p.put("inicio", horario(data, horaInicio));
		p.put("fim", horario(data, horaFim));
		filtro(sql, p, "ANO = :ano", "ano", ano);
		filtro(sql, p, "SEMESTRE = :semestre", "semestre", semestre);
		return repositorio.buscarSqlMap(sql.append(" ORDER BY HORA_INICIO").toString(), p);
	}

	/**
	 * Classes (DISCIPLINA, TURMA, ANO, SEMESTRE) with agenda entries chosen as in listarAgendas;
	 * contarRegistros returns one row with their number (TOTAL), else the page paginacaoTD asks.
	 */
	@Override
	public List<DataMap> listarCodigosTurmasDasAgendas(String turma, Short ano, Byte semestre, String dependencia, Date dataInicial,
			Date dataFinal, Long docente, Boolean agendaAtiva, Boolean somenteDestaSemana, Boolean comAulasDesteDiaSemana, String faculdade,
			String disciplina, String codSerie, Boolean estagio, Long grupoDisciplina, String ordem, PaginacaoTD paginacaoTD,
			Boolean contarRegistros, Boolean enviarEmail, String turno) {
		Map<String, DataMap> turmas = new java.util.TreeMap<String, DataMap>();
		for (DataMap a : listarAgendas(turma, ano, semestre, dependencia, dataInicial, dataFinal, faculdade, docente, turno, null, null,
				agendaAtiva, somenteDestaSemana, comAulasDesteDiaSemana, null, disciplina)) {
			DataMap t = new DataMap();
			for (String c : new String[] { "DISCIPLINA", "TURMA", "ANO", "SEMESTRE" })
				t.put(c, a.get(c));
			turmas.put(t.getString("DISCIPLINA") + '\u0000' + t.getString("TURMA") + '\u0000' + t.get("ANO") + '\u0000' + t.get("SEMESTRE"), t);
		}
		List<DataMap> r = new java.util.ArrayList<DataMap>(turmas.values());
		if (Boolean.TRUE.equals(contarRegistros))
			return java.util.Collections.singletonList(new DataMap().param("TOTAL", r.size()));
		if (paginacaoTD == null)
			return r;
		int ini = Math.min(Math.max(paginacaoTD.getInicio(), 0), r.size());
		return r.subList(ini, paginacaoTD.getTotal() > 0 ? Math.min(ini + paginacaoTD.getTotal(), r.size()) : r.size());
	}

	@Override
	public boolean existemAgendasNaTurma(String turma, String disciplina, Short ano, Byte semestre) {
		StringBuilder sql = new StringBuilder("SELECT 1 FROM LY_AGENDA WHERE 1 = 1 ");
		Map<String, Object> p = new HashMap<String, Object>();
		turma(sql, p, "", null, turma, disciplina, ano, semestre);
		return repositorio.existeRegistroSql(sql.toString(), p);
	}

	/** The lessons (LY_HOR_AULA) of the agenda's class on its weekday. */
	@Override
	public List<DataMap> listarAulasAgenda(Long agenda) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("agenda", agenda);
		return repositorio.buscarSqlMap("SELECT H.* FROM LY_HOR_AULA H JOIN LY_AGENDA A ON H.DISCIPLINA = A.DISCIPLINA AND H.TURMA = A.TURMA"
				+ " AND H.ANO = A.ANO AND H.SEMESTRE = A.SEMESTRE AND H.DIA_SEMANA = A.DIA_SEMANA WHERE A.AGENDA = :agenda ORDER BY H.AULA", p);
	}

	/** Live agenda entries on the date overlapping the hours, of the docente or of the class. */
	@Override
	public List<DataMap> listVerificaChoqueHorarioReposicao(Date data, Date horaInicio, Date horaFim, Long docente, String disciplina,
			String turma, Short ano, Byte semestre) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("data", DataUtil.removeHorario(data));
		p.put("inicio", horario(data, horaInicio));
		p.put("fim", horario(data, horaFim));
		p.put("docente", docente);
		p.put("disciplina", disciplina);
		p.put("turma", turma);
		p.put("ano", ano);
		p.put("semestre", semestre);
		return repositorio.buscarSqlMap("SELECT * FROM LY_AGENDA WHERE DATA = :data AND CANCELADA = 'N' AND HORA_INICIO < :fim"
				+ " AND HORA_FIM > :inicio AND (NUM_FUNC = :docente OR (DISCIPLINA = :disciplina AND TURMA = :turma AND ANO = :ano"
				+ " AND SEMESTRE = :semestre)) ORDER BY HORA_INICIO", p);
	}

	/**
	 * Records a docente's request (LY_DOCENTE_REPOSICAO_AULA, keys as its columns) to make up the
	 * cancelled agenda AGENDA_CANCELADA, awaiting release; refused on a clash. Returns its id.
	 */
	@Override
	@Transactional
	public String inserirReposicaoAula(DataMap agenda) {
		Ly_docente_reposicao_aula r = new Ly_docente_reposicao_aula();
		r.putAll(agenda);
		Validacoes.validarCampoObrigatorio(r.getAgenda_cancelada(), "Aula Cancelada");
		Validacoes.validarCampoObrigatorio(r.getDt_aula_reposicao(), "Data da Reposição");
		Validacoes.validarCampoObrigatorio(r.getHora_ini_aula_reposicao(), "Hora Início");
		Validacoes.validarCampoObrigatorio(r.getHora_fim_aula_reposicao(), "Hora Fim");
		if (!listVerificaChoqueHorarioReposicao(r.getDt_aula_reposicao(), r.getHora_ini_aula_reposicao(), r.getHora_fim_aula_reposicao(),
				r.getNum_func(), r.getDisciplina(), r.getTurma(), r.getAno(), r.getSemestre()).isEmpty())
			throw new LyceumException("Já existe aula do docente ou da turma neste dia e horário.");
		r.setStatus("Aguardando Liberação");
		r.setDt_solicitacao(new Date());
		return servicoDocenteReposicaoAulaDAO.incluir(r).getId_docente_reposicao_aula().toString();
	}

	/** Removes the requests of the cancelled agenda AGENDA_CANCELADA still awaiting release. */
	@Override
	@Transactional
	public void DesfazendoInsercoesPreviasReposicaoAula(DataMap agenda) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("agenda", agenda.getLong("agenda_cancelada"));
		for (Ly_docente_reposicao_aula r : repositorio.buscarSQLDTO("SELECT * FROM LY_DOCENTE_REPOSICAO_AULA WHERE AGENDA_CANCELADA = :agenda"
				+ " AND STATUS = 'Aguardando Liberação'", p, Ly_docente_reposicao_aula.class))
			servicoDocenteReposicaoAulaDAO.remover(r);
	}

	/** Whether the class has a teaching plan (LY_PLANO_DID_PED_RES_T). */
	@Override
	public Boolean verificarExistePlanoDidaticoPedagogicoTurma(String curso, String turma, Short ano, Byte semestre) {
		StringBuilder sql = new StringBuilder("SELECT 1 FROM LY_PLANO_DID_PED_RES_T P WHERE 1 = 1 ");
		Map<String, Object> p = new HashMap<String, Object>();
		turma(sql, p, "P.", curso, turma, null, ano, semestre);
		return repositorio.existeRegistroSql(sql.toString(), p);
	}

	/**
	 * Agenda entries of the classes of the grade série (LY_GRADE_SERIE: CURSO, TURNO, CURRICULO, SERIE,
	 * ANO, SEMESTRE, class GRADE) falling outside the new dates: QTDE, DATA_MIN, DATA_MAX.
	 */
	@Override
	public DataMap obterConflitoAgendaParaNovasDatasInicioFimGradeSerie(Long gradeSerie, Date inicio, Date fim) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("grade", gradeSerie);
		p.put("inicio", inicio);
		p.put("fim", fim);
		return repositorio.buscaResultadoUnicoSql("SELECT COUNT(*) AS QTDE, MIN(A.DATA) AS DATA_MIN, MAX(A.DATA) AS DATA_MAX FROM LY_GRADE_SERIE G"
				+ " JOIN LY_TURMA T ON T.CURSO = G.CURSO AND T.TURNO = G.TURNO AND T.CURRICULO = G.CURRICULO AND T.SERIE = G.SERIE"
				+ " AND T.ANO = G.ANO AND T.SEMESTRE = G.SEMESTRE AND T.TURMA = G.GRADE JOIN LY_AGENDA A ON A.DISCIPLINA = T.DISCIPLINA"
				+ " AND A.TURMA = T.TURMA AND A.ANO = T.ANO AND A.SEMESTRE = T.SEMESTRE WHERE G.GRADE_ID = :grade AND (A.DATA < :inicio OR A.DATA > :fim)", p);
	}

	/** Replacement requests already made for the class (LY_DOCENTE_REPOSICAO_AULA). */
	@Override
	public List<DataMap> obterPedidosReposicaoJaSolicitados(String curso, String turma, String disciplina, Short ano, Byte semestre) {
		StringBuilder sql = new StringBuilder("SELECT R.* FROM LY_DOCENTE_REPOSICAO_AULA R WHERE 1 = 1 ");
		Map<String, Object> p = new HashMap<String, Object>();
		turma(sql, p, "R.", curso, turma, disciplina, ano, semestre);
		return repositorio.buscarSqlMap(sql.append(" ORDER BY R.DT_SOLICITACAO").toString(), p);
	}

	private static final String CANCELADAS = "SELECT A.* FROM LY_AGENDA A WHERE A.CANCELADA = 'S' AND NOT EXISTS (SELECT 1 FROM LY_AGENDA X"
			+ " WHERE X.REPOSICAO = A.AGENDA AND X.CANCELADA = 'N') AND NOT EXISTS (SELECT 1 FROM LY_DOCENTE_REPOSICAO_AULA R"
			+ " WHERE R.AGENDA_CANCELADA = A.AGENDA AND R.STATUS <> 'Negada') ";

	/** Dates of the class's cancelled lessons not yet made up nor asked to be. */
	@Override
	public List<DataMap> listarDatasReposicao(String curso, String turma, String disciplina, Short ano, Byte semestre) {
		StringBuilder sql = new StringBuilder("SELECT DISTINCT C.DATA FROM (" + CANCELADAS);
		Map<String, Object> p = new HashMap<String, Object>();
		turma(sql, p, "A.", curso, turma, disciplina, ano, semestre);
		return repositorio.buscarSqlMap(sql.append(") C ORDER BY C.DATA").toString(), p);
	}

	/** The class's cancelled lessons of the date not yet made up nor asked to be. */
	@Override
	public List<DataMap> listarAulasReposicao(String curso, String turma, String disciplina, Short ano, Byte semestre, Date data) {
		StringBuilder sql = new StringBuilder(CANCELADAS);
		Map<String, Object> p = new HashMap<String, Object>();
		turma(sql, p, "A.", curso, turma, disciplina, ano, semestre);
		filtro(sql, p, "A.DATA = :data", "data", data == null ? null : DataUtil.removeHorario(data));
		return repositorio.buscarSqlMap(sql.append(" ORDER BY A.DATA, A.HORA_INICIO").toString(), p);
	}

	/** Agenda entries of the classes turma (of the course curso when given) in ano/semestre. */
	@Override
	public List<DataMap> listarAgendas(String curso, String turma, Short ano, Byte semestre) {
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_AGENDA WHERE 1 = 1 ");
		Map<String, Object> p = new HashMap<String, Object>();
		turma(sql, p, "", curso, turma, null, ano, semestre);
		return repositorio.buscarSqlMap(sql.append(" ORDER BY DATA, HORA_INICIO, AGENDA").toString(), p);
	}

	/** Sum of AULAS_PREVISTAS of the classes turma (of the course curso when given) in ano/semestre. */
	@Override
	public Integer obterTotalAulasPrevistas(String curso, String turma, Short ano, Byte semestre) {
		StringBuilder sql = new StringBuilder("SELECT SUM(AULAS_PREVISTAS) FROM LY_TURMA WHERE 1 = 1 ");
		Map<String, Object> p = new HashMap<String, Object>();
		filtro(sql, p, "CURSO = :curso", "curso", curso);
		turma(sql, p, "", null, turma, null, ano, semestre);
		Number n = repositorio.buscaPrimeiroCampoSql(sql.toString(), p);
		return n == null ? 0 : n.intValue();
	}

	/**
	 * Agenda entries of the class for every lesson of its timetable (LY_HOR_AULA, of the room when
	 * given) from dataInicio to dataFim, each with its docente (LY_AULA_DOCENTE) within the docente's dates.
	 */
	@Override
	@Transactional
	public void insereAgendasApartirDeHorarios(String curso, String turma, String sala, String disciplina, Short ano, Byte semestre,
			Date dataInicio, Date dataFim) {
		StringBuilder sql = new StringBuilder("SELECT H.*, D.NUM_FUNC, D.TIPO_DOCENTE, D.DATA_INICIO, D.DATA_FIM FROM LY_HOR_AULA H"
				+ " LEFT JOIN LY_AULA_DOCENTE D ON D.DISCIPLINA = H.DISCIPLINA AND D.TURMA = H.TURMA AND D.ANO = H.ANO AND D.SEMESTRE = H.SEMESTRE"
				+ " AND D.FACULDADE = H.FACULDADE AND D.TURNO = H.TURNO AND D.DIA_SEMANA = H.DIA_SEMANA AND D.AULA = H.AULA WHERE 1 = 1 ");
		Map<String, Object> p = new HashMap<String, Object>();
		turma(sql, p, "H.", curso, turma, disciplina, ano, semestre);
		filtro(sql, p, "H.DEPENDENCIA = :sala", "sala", sala);
		for (DataMap h : repositorio.buscarSqlMap(sql.toString(), p)) {
			Date ini = h.getDate("DATA_INICIO") != null && h.getDate("DATA_INICIO").after(dataInicio) ? h.getDate("DATA_INICIO") : dataInicio;
			Date fim = h.getDate("DATA_FIM") != null && h.getDate("DATA_FIM").before(dataFim) ? h.getDate("DATA_FIM") : dataFim;
			inserePeriodo(h, h.getLong("NUM_FUNC"), h.getString("DEPENDENCIA"), ini, fim, true);
		}
	}

	@Override
	public List<DataMap> listarTiposAtividade() {
		return repositorio.buscarSqlMap("SELECT TIPO_ATIVIDADE, DESCRICAO FROM LY_TIPO_ATIVIDADE ORDER BY DESCRICAO");
	}

	/**
	 * Dates (DATA, DIA_SEMANA) from dataInicial to dataFinal, by default the class's DT_INICIO/DT_FIM,
	 * falling on the given weekdays (all when none).
	 */
	@Override
	public List<DataMap> geraDatasAgenda(Byte[] diasSemana, String curso, String turma, Short ano, Byte semestre, String serie,
			String turno, String disciplina, Date dataInicial, Date dataFinal, String gradeSerie) {
		if (dataInicial == null || dataFinal == null) {
			StringBuilder sql = new StringBuilder("SELECT MIN(DT_INICIO) AS DT_INICIO, MAX(DT_FIM) AS DT_FIM FROM LY_TURMA WHERE 1 = 1 ");
			Map<String, Object> p = new HashMap<String, Object>();
			filtro(sql, p, "CURSO = :curso", "curso", curso);
			filtro(sql, p, "SERIE = :serie", "serie", serie);
			filtro(sql, p, "TURNO = :turno", "turno", turno);
			turma(sql, p, "", null, turma, disciplina, ano, semestre);
			DataMap t = repositorio.buscaResultadoUnicoSql(sql.toString(), p);
			dataInicial = dataInicial != null ? dataInicial : t.getDate("DT_INICIO");
			dataFinal = dataFinal != null ? dataFinal : t.getDate("DT_FIM");
		}
		List<DataMap> r = new java.util.ArrayList<DataMap>();
		if (dataInicial == null || dataFinal == null)
			return r;
		List<Byte> dias = diasSemana == null ? java.util.Collections.<Byte>emptyList() : java.util.Arrays.asList(diasSemana);
		Calendar c = Calendar.getInstance();
		c.setTime(DataUtil.removeHorario(dataInicial));
		for (; !c.getTime().after(dataFinal); c.add(Calendar.DATE, 1)) {
			Byte dia = DataUtil.getDiaSemanaByte(c.getTime());
			if (dias.isEmpty() || dias.contains(dia))
				r.add(new DataMap().param("DATA", c.getTime()).param("DIA_SEMANA", dia));
		}
		return r;
	}

	/**
	 * One agenda entry of the class per date datas[i] (hours horariosInicio[i]..horariosFim[i], lesson
	 * aulas[i]) and docente (none when the list is empty); the docente's clashes are refused.
	 * substituirExistentes first removes the class's live entries of those dates.
	 */
	@Override
	@Transactional
	public void gerarAgenda(String curso, String turma, Short ano, Byte semestre, String disciplina, String serie, String turno,
			String faculdade, Date[] datas, Byte[] periodos, Byte[] diasSemana, Short[] aulas, Date[] horariosInicio, Date[] horariosFim,
			Long agendaOrigem, List<Ly_docente> docentes, String descricao, String gerarRepeticao, String situacaoAula, String sala,
			String grupoAtividade, String tipoAtividade, String modaliAtividade, Date dataInicialGradeSerie, Date dataFinalGradeSerie,
			Short anoLetivoGradeSerie, Short anoFinalGradeSerie, Byte semLetivoGradeSerie, Date dataInicialVig, Date dataFinalVig,
			boolean substituirExistentes) {
		List<Ly_docente> lista = docentes == null || docentes.isEmpty() ? java.util.Collections.<Ly_docente>singletonList(null) : docentes;
		for (int i = 0; i < datas.length; i++) {
			if (substituirExistentes)
				for (DataMap v : listarAgendas(turma, ano, semestre, null, null, null, faculdade, null, turno, null, null, true, false, false,
						datas[i], disciplina))
					servicoAgendaDAO.remover(obterAgendaPorId(v.getLong("AGENDA")));
			for (Ly_docente d : lista) {
				Ly_agenda a = new Ly_agenda();
				a.setDisciplina(disciplina);
				a.setTurma(turma);
				a.setAno(ano);
				a.setSemestre(semestre);
				a.setTurno(turno);
				a.setFaculdade(faculdade);
				a.setDependencia(sala);
				a.setAula(aulas == null ? null : aulas[i]);
				a.setNum_func(d == null ? null : d.getNum_func());
				a.setData(DataUtil.removeHorario(datas[i]));
				a.setHora_inicio(horario(datas[i], horariosInicio[i]));
				a.setHora_fim(horario(datas[i], horariosFim[i]));
				a.setDescricao(descricao);
				a.setTipo_atividade(tipoAtividade);
				a.setGera_lista("S");
				a.setCancelada("S".equals(situacaoAula) ? "S" : "N");
				a.setEvento_cump("N");
				cadastrarAgenda(a, true);
			}
		}
	}

	/**
	 * Agenda entries chosen by the filters of alterar/removerAgendasMultiplas; the hours
	 * and the situation (CANCELADA) filter only when given.
	 */
	private List<Ly_agenda> agendasMultiplas(Short ano, Byte semestre, String curso, String turma, String turno, String disciplina,
			Long docente, Date inicio, Date fim, Byte diaSemana, Date horaInicio, Date horaFim, String situacao, Long aula, String sala) {
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_AGENDA A WHERE 1 = 1 ");
		Map<String, Object> p = new HashMap<String, Object>();
		turma(sql, p, "A.", curso, turma, disciplina, ano, semestre);
		filtro(sql, p, "A.TURNO = :turno", "turno", turno);
		filtro(sql, p, "A.NUM_FUNC = :docente", "docente", docente);
		filtro(sql, p, "A.DATA >= :inicio", "inicio", inicio);
		filtro(sql, p, "A.DATA <= :fim", "fim", fim);
		filtro(sql, p, "A.DIA_SEMANA = :dia", "dia", diaSemana);
		filtro(sql, p, "CAST(A.HORA_INICIO AS TIME) = CAST(:horaIni AS TIME)", "horaIni", horaInicio);
		filtro(sql, p, "CAST(A.HORA_FIM AS TIME) = CAST(:horaFim AS TIME)", "horaFim", horaFim);
		filtro(sql, p, "A.CANCELADA = :situacao", "situacao", situacao);
		filtro(sql, p, "A.AULA = :aula", "aula", aula);
		filtro(sql, p, "A.DEPENDENCIA = :sala", "sala", sala);
		return repositorio.buscarSQLDTO(sql.append(" ORDER BY A.DATA, A.HORA_INICIO").toString(), p, Ly_agenda.class);
	}

	/**
	 * Changes the chosen entries: docente (docenteNovo), hours (horaInicio/horaFim are then the new
	 * hours, lesson serieGCNova), room (salaNova), situation (CANCELADA = situacaoAgenda, then no
	 * filter) and the description when given; the docente's clashes are refused and each change is
	 * kept in the docente's activity history.
	 */
	@Override
	@Transactional
	public void alterarAgendasMultiplas(Short ano, Byte semestre, String curso, String turma, String turno, String disciplina, Long docente,
			Date dtInicio, Date dtFim, String semana, Byte diaSemana, Date horaInicio, Date horaFim, Short serieGradeCurso,
			String situacaoAgenda, Long aula, String sala, boolean alterarDocente, String docenteNovo, String salaNova, Short serieGCNova,
			boolean alterarHorario, boolean alterarSala, boolean alterarDisciplinaNova, boolean alterarSituacaoAula,
			boolean alterarLaboratorio, String descricao, boolean ehPraticoLaboratorio) {
		for (Ly_agenda velha : agendasMultiplas(ano, semestre, curso, turma, turno, disciplina, docente, dtInicio, dtFim, diaSemana,
				alterarHorario ? null : horaInicio, alterarHorario ? null : horaFim, alterarSituacaoAula ? null : situacaoAgenda, aula, sala)) {
			Ly_agenda nova = new Ly_agenda();
			nova.putAll(velha);
			if (alterarDocente)
				nova.setNum_func(Validacoes.ehNullOuVazio(docenteNovo) ? null : Long.valueOf(docenteNovo));
			if (alterarHorario) {
				nova.setHora_inicio(horario(velha.getData(), horaInicio));
				nova.setHora_fim(horario(velha.getData(), horaFim));
				if (serieGCNova != null)
					nova.setAula(serieGCNova);
			}
			if (alterarSala)
				nova.setDependencia(salaNova);
			if (alterarSituacaoAula)
				nova.setCancelada(situacaoAgenda);
			if (!Validacoes.ehNullOuVazio(descricao))
				nova.setDescricao(descricao);
			alterarAgenda(nova, alterarDocente || alterarHorario);
			inserirHistoricoAtividadeDocenteAgenda(velha, nova);
		}
	}

	@Override
	@Transactional
	public void removerAgendasMultiplas(Short ano, Byte semestre, String curso, String turma, String turno, String disciplina, Long docente,
			Date dataInicial, Date dataFinal, String semana, Byte diaSemana, Date horaInicio, Date horaFinal, Short serieGradeCurso,
			String situacaoAgenda) {
		for (Ly_agenda a : agendasMultiplas(ano, semestre, curso, turma, turno, disciplina, docente, dataInicial, dataFinal, diaSemana,
				horaInicio, horaFinal, situacaoAgenda, null, null))
			servicoAgendaDAO.remover(obterAgendaPorId(a.getAgenda()));
	}
}
