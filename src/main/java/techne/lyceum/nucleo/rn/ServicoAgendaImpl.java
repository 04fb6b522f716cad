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
import techne.lyceum.nucleo.tabela.Ly_hist_ativ_docente;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

/**
 * Agenda (LY_AGENDA) of the class slots: entries are written through ServicoAgendaDAO. The slot
 * keys follow the callers: disciplina, turma, ano, semestre, faculdade, turno, dia_semana, aula.
 * Methods no code calls refuse with UnsupportedOperationException.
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

	// ---- not called by any code ----

	private static UnsupportedOperationException naoUsado() {
		return new UnsupportedOperationException("ServicoAgenda: operação não utilizada");
	}

	@Override public DataMap obterAgenda(Long agenda) { throw naoUsado(); }
	@Override public List<DataMap> listarListaFrequencia(Long agenda, Integer pagina, Integer qtd) { throw naoUsado(); }
	@Override public void confirmarPresenca(DataMap presencas) { throw naoUsado(); }
	@Override public List<DataMap> listarLicencaDocente(Long docente, Date data) { throw naoUsado(); }
	@Override public List<DataMap> verificarPossibilidadeConflitoAgendaDoDocente(Long d, Date a, Date b, Date c, Short e, Byte f) { throw naoUsado(); }
	@Override public List<DataMap> listarCodigosTurmasDasAgendas(String a, Short b, Byte c, String d, Date e, Date f, Long g, Boolean h, Boolean i,
			Boolean j, String k, String l, String m, Boolean n, Long o, String q, PaginacaoTD r, Boolean s, Boolean t, String u) { throw naoUsado(); }
	@Override public boolean existemAgendasNaTurma(String a, String b, Short c, Byte d) { throw naoUsado(); }
	@Override public List<DataMap> listarAulasAgenda(Long isnAgenda) { throw naoUsado(); }
	@Override public List<DataMap> listVerificaChoqueHorarioReposicao(Date a, Date b, Date c, Long d, String e, String f, Short g, Byte h) { throw naoUsado(); }
	@Override public String inserirReposicaoAula(DataMap agenda) { throw naoUsado(); }
	@Override public void DesfazendoInsercoesPreviasReposicaoAula(DataMap agenda) { throw naoUsado(); }
	@Override public Boolean verificarExistePlanoDidaticoPedagogicoTurma(String a, String b, Short c, Byte d) { throw naoUsado(); }
	@Override public DataMap obterConflitoAgendaParaNovasDatasInicioFimGradeSerie(Long a, Date b, Date c) { throw naoUsado(); }
	@Override public List<DataMap> obterPedidosReposicaoJaSolicitados(String a, String b, String c, Short d, Byte e) { throw naoUsado(); }
	@Override public List<DataMap> listarDatasReposicao(String a, String b, String c, Short d, Byte e) { throw naoUsado(); }
	@Override public List<DataMap> listarAulasReposicao(String a, String b, String c, Short d, Byte e, Date f) { throw naoUsado(); }
	@Override public List<DataMap> listarAgendas(String a, String b, Short c, Byte d) { throw naoUsado(); }
	@Override public Integer obterTotalAulasPrevistas(String a, String b, Short c, Byte d) { throw naoUsado(); }
	@Override public void insereAgendasApartirDeHorarios(String a, String b, String c, String d, Short e, Byte f, Date g, Date h) { throw naoUsado(); }
	@Override public List<DataMap> listarTiposAtividade() { throw naoUsado(); }
	@Override public List<DataMap> geraDatasAgenda(Byte[] a, String b, String c, Short d, Byte e, String f, String g, String h, Date i, Date j, String k) { throw naoUsado(); }
	@Override public void gerarAgenda(String a, String b, Short c, Byte d, String e, String f, String g, String h, Date[] i, Byte[] j, Byte[] k,
			Short[] l, Date[] m, Date[] n, Long o, List<Ly_docente> q, String r, String s, String t, String u, String v, String w, String x,
			Date y, Date z, Short a2, Short b2, Byte c2, Date d2, Date e2, boolean f2) { throw naoUsado(); }
	@Override public void alterarAgendasMultiplas(Short a, Byte b, String c, String d, String e, String f, Long g, Date h, Date i, String j,
			Byte k, Date l, Date m, Short n, String o, Long q, String r, boolean s, String t, String u, Short v, boolean w, boolean x,
			boolean y, boolean z, boolean a2, String b2, boolean c2) { throw naoUsado(); }
	@Override public void removerAgendasMultiplas(Short a, Byte b, String c, String d, String e, String f, Long g, Date h, Date i, String j,
			Byte k, Date l, Date m, Short n, String o) { throw naoUsado(); }
}
