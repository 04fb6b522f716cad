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

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.S_valida_mov_topicos;
import techne.lyceum.nucleo.modelo.DiarioEletronico;
import techne.lyceum.nucleo.modelo.DiarioEletronicoId;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_diario_eletronico;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.Validacoes;

/**
 * Servico para agregar as regras de negocio do diario eletronico.
 */
@Service("servicoDiarioEletronico")
public class ServicoDiarioEletronicoImpl implements ServicoDiarioEletronico {
	
	//Servico de repositorio
	private Repositorio repositorio;
	
	//Regras de Negocio de opcoes online
	private ServicoOpcoesOnline servicoOpcoesOnline;
	
	//Regras de Negocio de turmas
	private ServicoTurma servicoTurma;
	
	/**
	 * Servico para obter informacoes da opcoes online.
	 */
	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;
	
	/**
	 * Servico para obter informacoes do periodo letivo
	 */
	@Autowired
	private ServicoPeriodoLetivo servicoPeriodoLetivo;
	
	/**
	 * Servico da entidade diario eletronico.
	 */
	@Autowired
	private ServicoDiarioEletronicoDAO servicoDiarioEletronicoDAO;
	
	/**
	 * Tipo de insercao/atualizacao do diario eletronico.
	 */
	private final char tipoInsercaoAtualizacao = 'I';
	
	/**
	 * Tipo de exclusao do diario eletronico.
	 */
	private final char tipoExclusao = 'E';
    
	/**
	 * Seta o repositorio.
	 * 
	 * @param repositorio
	 *            Repositorio de dados.
	 */
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	/**
	 * Seta o servico de opcoes online.
	 * 
	 * @param servicoOpcoesOnline - Servico de opcoes online.
	 */
	@Autowired
	public void setServicoOpcoesOnline(ServicoOpcoesOnline servicoOpcoesOnline) {
		this.servicoOpcoesOnline = servicoOpcoesOnline;
	}
	
	/**
	 * Seta o servico de turma.
	 * 
	 * @param servicoTurma Servico de turma.
	 */
	@Autowired
	public void setServicoTurma(ServicoTurma servicoTurma) {
		this.servicoTurma = servicoTurma;
	}
	
	/**
	 * Seta o servico de opcoes online.
	 * 
	 * @param servicoOpcoesOnlineDAO Servico de opcoes online.
	 */
	@Autowired
	public void setServicoOpcoesOnlineDAO(ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO) {
		this.servicoOpcoesOnlineDAO = servicoOpcoesOnlineDAO;
	}

	/**
	 * Lista de diario eletronico com itens do plano.
	 * 
	 * @param codDocente
	 *            Codigo do docente.
	 * @param codDisciplina
	 *            Codigo da disciplina.
	 * @param codTurma
	 *            Codigo da turma.
	 * @param ano
	 *            Ano da turma.
	 * @param periodo
	 *            Periodo da turma.
	 * @param subperiodo
	 * 				Subperiodo letivo escolhido.
	 * @param papelUsuario
	 *            Papel do usuario.
	 * @param queryAttributes
	 * 			Parametros de consulta.
	 * 
	 * @return Diario eletronico.
	 */
	@Override
	public List<DataMap> listarDiarioEletronicoComItens(Long codDocente,
			String codDisciplina, String codTurma, Short ano, Byte periodo, Byte subperiodo, 
			PapelUsuario papelUsuario, QueryAttributes queryAttributes) {
					
		List<DataMap> diarioEletronico = new ArrayList<DataMap>();
		
		// The docente is required even though only the docente role uses it as a filter.
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		Boolean dolInformarDiarioAulaDia = false;
		
		//Recuperar opcao online - Informar diario eletronico aula/dia
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		
		// The loop keeps the value from the last row returned. An empty list leaves the option
		// false.
		for(Ly_opcoes_online opcoes : opcoesOnline) {
			dolInformarDiarioAulaDia = opcoes.getDol_informar_diario_aula_dia().equals("S");
		}
		
		DataMap subperiodoLetivo = null;
		
		if (subperiodo != null) {
			subperiodoLetivo = servicoPeriodoLetivo.listarDadosSubperiodo(ano, periodo, subperiodo);
		}
		
		Date dataInicio = null;
		Date dataFim = null;
		
		// Without a subperiod, or when its lookup finds nothing, both dates stay null and no date
		// filter is applied.
		if (subperiodo != null && subperiodoLetivo != null && !subperiodoLetivo.isEmpty()) {
			// The keys are the column names returned by listarDadosSubperiodo, which differ from
			// the aliases that obterSubperiodoLetivo uses.
			dataInicio = (subperiodoLetivo.get("DT_INICIO") != null) ? subperiodoLetivo.getDate("DT_INICIO") : null;
			dataFim = (subperiodoLetivo.get("DT_FIM") != null) ? subperiodoLetivo.getDate("DT_FIM") : null;
		}
		
		diarioEletronico = this.listarDiariosComItens(codDisciplina, codTurma, ano, periodo, codDocente, 
				dolInformarDiarioAulaDia, dataInicio, dataFim, papelUsuario, queryAttributes);
		
		return diarioEletronico;
	}
	
	/**
	 * Lista diarios eletronicos e itens do plano didatico-pedagogico da turma.
	 * 
	 * @param disciplina
	 * 				Codigo da disciplina.
	 * @param turma
	 * 				Codigo da turma.
	 * @param ano
	 * 				Ano da turma.
	 * @param semestre
	 * 				Semestre/periodo da turma.
	 * @param docente
	 * 				Codigo do docente.
	 * @param dolInformarDiarioAulaDia
	 * 				Parametro para recuperar se informa diario eletronico aula/dia.
	 * @param dataInicio
	 * 				Data inicial para recuperacao de diarios eletronicos.
	 * @param dataFim
	 * 				Data final para recuperacao de diarios eletronicos.
	 * @param papelUsuario
	 * 				Papel do usuario.
	 * @param queryAttributes
	 * 				Parametros de consulta.
	 * 
	 * @return Lista com diarios eletronicos.
	 */
	private List<DataMap> listarDiariosComItens(String disciplina, String turma, Short ano, Byte semestre, Long docente, 
			Boolean dolInformarDiarioAulaDia, Date dataInicio, Date dataFim, PapelUsuario papelUsuario, QueryAttributes queryAttributes) {
		List<DataMap> diariosEletronicos = new ArrayList<DataMap>();
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		StringBuilder consultaSQL = new StringBuilder();
		
		consultaSQL.append(" SELECT ag.AGENDA AS agenda, ");
		consultaSQL.append("    ag.DATA AS data, ");
		consultaSQL.append("    ag.AULA AS aula, ");
		consultaSQL.append("    ag.HORA_INICIO AS hora_inicio, ");
		consultaSQL.append("    ag.HORA_FIM AS hora_fim, ");
		consultaSQL.append("    pdp.AULA AS item, ");
		consultaSQL.append("    pdp.ASSUNTO_ATIVIDADES AS assuntoAtividades, ");
		consultaSQL.append("    de.COMENTARIOS AS comentarios ");
		consultaSQL.append(" FROM LY_AGENDA ag ");
		consultaSQL.append(" LEFT OUTER JOIN LY_DIARIO_ELETRONICO de ");
		consultaSQL.append(" on ag.AGENDA = de.AGENDA ");
		consultaSQL.append(" LEFT OUTER JOIN LY_PLAN_DIDAT_PEDAG_T pdp ON de.DISCIPLINA = pdp.DISCIPLINA ");
		consultaSQL.append("    AND de.TURMA = pdp.TURMA ");
		consultaSQL.append("    AND de.ANO = pdp.ANO ");
		consultaSQL.append("    AND de.SEMESTRE = pdp.SEMESTRE ");
		consultaSQL.append("    AND de.AULA = pdp.AULA ");
		consultaSQL.append(" WHERE ag.DISCIPLINA = :disciplina ");
		consultaSQL.append("    AND ag.TURMA = :turma ");
		consultaSQL.append("    AND ag.ANO = :ano ");
		consultaSQL.append("    AND ag.SEMESTRE = :semestre ");
		consultaSQL.append("    AND ag.CANCELADA = 'N' ");
		
		// The date range is applied only when both ends are present. A single date is ignored.
		if (dataInicio != null && dataFim != null) {
			parametros.put("dataInicio", dataInicio);
			parametros.put("dataFim", dataFim);
			
			consultaSQL.append("  AND ag.DATA >= :dataInicio ");
			consultaSQL.append("  AND ag.DATA <= :dataFim ");
		}
		
		// Only the docente role restricts results to its own agendas. Other roles see every agenda
		// of the class.
		if (papelUsuario.equals(PapelUsuario.DOCENTE)) {
			consultaSQL.append(" AND ag.NUM_FUNC = :docente ");
			parametros.put("docente", docente);
		}
		
		if (dolInformarDiarioAulaDia) {

			// The aggregated mode rewrites the SELECT text, so the select list must keep the exact
			// spellings "ag.AULA AS" and "ag.AGENDA AS". This replace must also run before GROUP
			// BY and ORDER BY are appended. Each date/time slot becomes one row, where aula is the
			// number of classes and agenda is the smallest code. For example, agendas 101 and 102
			// in the same slot give agenda 101 with aula 2.
			consultaSQL = new StringBuilder(consultaSQL.toString().replace(
					"ag.AULA AS", "COUNT(ag.AULA) AS"));
			consultaSQL = new StringBuilder(consultaSQL.toString().replace(
					"ag.AGENDA AS","MIN(ag.AGENDA) AS"));
			
			// The plan item and the comments are part of the grouping, so one slot holding
			// different items still yields one row per item.
			consultaSQL.append("GROUP BY ag.DATA, ag.HORA_INICIO, ag.HORA_FIM, pdp.AULA, pdp.ASSUNTO_ATIVIDADES, de.COMENTARIOS ");
			consultaSQL.append(" ORDER BY ag.DATA, COUNT(ag.AULA) ");
		} else {
			consultaSQL.append(" ORDER BY ag.DATA, ag.AULA ");
		}
		
		diariosEletronicos = repositorio.buscarSqlMap(consultaSQL.toString(), parametros, queryAttributes);	
		
		return diariosEletronicos;
	}

	/**
	 * Lista de diario eletronico.
	 * 
	 * @param codDocente
	 *            Codigo do docente.
	 * @param codDisciplina
	 *            Codigo da disciplina.
	 * @param codTurma
	 *            Codigo da turma.
	 * @param ano
	 *            Ano da turma.
	 * @param periodo
	 *            Periodo da turma.
	 * @param subperiodo
	 * 				Subperiodo letivo escolhido.
	 * @param queryAttributes
	 * 			Parametros de consulta.
	 * 
	 * @return Diario eletronico.
	 */
	@Override
	public List<DataMap> listarDiarioEletronico(Long codDocente,
			String codDisciplina, String codTurma, Short ano, Byte periodo, Byte subperiodo, 
			QueryAttributes queryAttributes) {
		
		List<DataMap> diarioEletronico = new ArrayList<DataMap>();
		
		// The docente is not required here, unlike listarDiarioEletronicoComItens, because
		// listarDiarios filters by teacher only when one is given.
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		Boolean dolInformarDiarioAulaDia = false;
		
		//Recuperar opcao online - Informar diario eletronico aula/dia
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		
		for(Ly_opcoes_online opcoes : opcoesOnline) {
			dolInformarDiarioAulaDia = opcoes.getDol_informar_diario_aula_dia().equals("S");
		}
		
		DataMap subperiodoLetivo = null;
		
		if(subperiodo != null) {
			subperiodoLetivo = this.obterSubperiodoLetivo(codDisciplina, codTurma, ano, periodo, subperiodo);
		}
		
		Date dataInicio = null;
		Date dataFim = null;
		
		if (subperiodo != null && subperiodoLetivo != null && !subperiodoLetivo.isEmpty()) {
			// These keys must match the dtInicio/dtFim aliases in the SELECT of
			// obterSubperiodoLetivo.
			dataInicio = (subperiodoLetivo.get("dtInicio") != null) ? subperiodoLetivo.getDate("dtInicio") : null;
			dataFim = (subperiodoLetivo.get("dtFim") != null) ? subperiodoLetivo.getDate("dtFim") : null;
		}
		
		diarioEletronico = this.listarDiarios(codDisciplina, codTurma, ano, periodo, codDocente, 
				dolInformarDiarioAulaDia, dataInicio, dataFim, queryAttributes);
		
		return diarioEletronico;
	}
	
	/**
	 * Obtem os dados do subperiodo letivo informado.
	 * 
	 * @param codDisciplina
	 * 				Codigo da disciplina.
	 * @param codTurma
	 * 				Codigo da turma.
	 * @param ano
	 * 				Ano da turma.
	 * @param semestre
	 * 				Semestre/periodo da turma.
	 * @param subperiodo
	 * 				Codigo do subperiodo letivo.
	 * 
	 * @return Um DataMap.
	 */
	private DataMap obterSubperiodoLetivo(String codDisciplina, String codTurma, Short ano, Byte semestre, Byte subperiodo) {
		DataMap subperiodoLetivo = new DataMap();
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("subperiodo", subperiodo);
		
		StringBuilder consultaSQL = new StringBuilder();
		
		// The join to LY_PROVA means a subperiod counts only if the class has an assessment in it.
		// DISTINCT merges the repeats caused by several assessments.
		consultaSQL.append(" SELECT DISTINCT ISNULL(spl.SUBPERIODO, '') AS Subperiodo, ");
		consultaSQL.append("    ISNULL(spl.DESCRICAO, '') AS Descricao, ");
		consultaSQL.append("    spl.DT_INICIO AS dtInicio, ");
		consultaSQL.append("    spl.DT_FIM AS dtFim ");
		consultaSQL.append(" FROM LY_SUBPERIODO_LETIVO spl ");
		consultaSQL.append(" INNER JOIN LY_PERIODO_LETIVO pl ON spl.ANO = pl.ANO ");
		consultaSQL.append("   AND spl.PERIODO = pl.PERIODO ");
		consultaSQL.append(" INNER JOIN LY_PROVA pv ON spl.ANO = pv.ANO ");
		consultaSQL.append("    AND spl.PERIODO = pv.SEMESTRE ");
		consultaSQL.append("    AND spl.SUBPERIODO = pv.SUBPERIODO ");
		consultaSQL.append(" WHERE pv.DISCIPLINA = :codDisciplina ");
		consultaSQL.append("    AND pv.TURMA = :codTurma ");
		consultaSQL.append("    AND pv.ANO = :ano ");
		consultaSQL.append("    AND pv.SEMESTRE = :semestre ");
		consultaSQL.append("    AND spl.SUBPERIODO = :subperiodo ");
		
		List<DataMap> retorno = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		
		// An empty DataMap, never null, is returned when nothing matches, which the caller checks
		// with isEmpty.
		if (!(retorno == null || retorno.isEmpty())) {
			subperiodoLetivo = retorno.get(0);
		}
		
		return subperiodoLetivo;
	}
	 
	/**
	 * Lista diarios eletronicos da turma.
	 * 
	 * @param disciplina
	 * 				Codigo da disciplina.
	 * @param turma
	 * 				Codigo da turma.
	 * @param ano
	 * 				Ano da turma.
	 * @param semestre
	 * 				Semestre/periodo da turma.
	 * @param docente
	 * 				Codigo do docente.
	 * @param dolInformarDiarioAulaDia
	 * 				Parametro para recuperar se informa diario eletronico aula/dia.
	 * @param dataInicio
	 * 				Data inicial para recuperacao de diarios eletronicos.
	 * @param dataFim
	 * 				Data final para recuperacao de diarios eletronicos.
	 * @param queryAttributes
	 * 				Parametros de consulta.
	 * 
	 * @return Lista com diarios eletronicos.
	 */
	private List<DataMap> listarDiarios(String disciplina, String turma, Short ano, Byte semestre, Long docente, 
			Boolean dolInformarDiarioAulaDia, Date dataInicio, Date dataFim, QueryAttributes queryAttributes) {
		
		List<DataMap> diariosEletronicos = new ArrayList<DataMap>();
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		StringBuilder consultaSQL = new StringBuilder();
		
		consultaSQL.append(" SELECT ag.AGENDA AS agenda, ");
		consultaSQL.append("    ag.DATA AS data, ");
		consultaSQL.append("    ag.AULA AS aula, ");
		consultaSQL.append("    ag.HORA_INICIO AS hora_inicio, ");
		consultaSQL.append("    ag.HORA_FIM AS hora_fim ");
		consultaSQL.append(" FROM LY_AGENDA ag ");
		consultaSQL.append(" WHERE ag.DISCIPLINA = :disciplina ");
		consultaSQL.append("    AND ag.TURMA = :turma ");
		consultaSQL.append("    AND ag.ANO = :ano ");
		consultaSQL.append("    AND ag.SEMESTRE = :semestre ");
		
		// With no docente, every teacher's agendas of the class are listed.
		if (!Validacoes.ehNullOuVazio(docente)) {
			consultaSQL.append("    AND ag.NUM_FUNC = :docente ");
			parametros.put("docente", docente);
		}
		consultaSQL.append("    AND ag.CANCELADA = 'N' ");
		
		if (dataInicio != null && dataFim != null) {
			parametros.put("dataInicio", dataInicio);
			parametros.put("dataFim", dataFim);
			
			consultaSQL.append("  AND ag.DATA >= :dataInicio ");
			consultaSQL.append("  AND ag.DATA <= :dataFim ");
		}
		
		if (dolInformarDiarioAulaDia) {
			// This uses the same text rewrite as in listarDiariosComItens. Here grouping is by
			// date and time only, giving exactly one row per slot.
			consultaSQL = new StringBuilder(consultaSQL.toString().replace("ag.AULA AS", "COUNT(ag.AULA) AS"));
			consultaSQL = new StringBuilder(consultaSQL.toString().replace("ag.AGENDA AS","MIN(ag.AGENDA) AS"));
			
			consultaSQL.append("GROUP BY ag.DATA, ag.HORA_INICIO, ag.HORA_FIM ");
			consultaSQL.append(" ORDER BY ag.DATA ");
		} else {
			consultaSQL.append(" ORDER BY ag.DATA, ag.AULA ");
		}
		
		diariosEletronicos = repositorio.buscarSqlMap(consultaSQL.toString(), parametros, queryAttributes);	
		
		return diariosEletronicos;
	}
	
	/**
	 * Lista das agendas posteriores a partir de uma agenda.
	 * 
	 * @param disciplina
	 * 				Codigo da disciplina.
	 * @param turma
	 * 				Codigo da turma.
	 * @param ano
	 * 				Ano da turma.
	 * @param semestre
	 * 				Semestre/periodo da turma.
	 * @param agenda
	 * 				Codigo da agenda.
	 * 
	 * @return Uma lista de DataMap.
	 */
	@Override
	public List<DataMap> obtemAgendas(String disciplina, String turma, Short ano, Byte semestre, 
			Long agenda) {
		
		List<DataMap> agendas = new ArrayList<DataMap>();
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("agenda", agenda);
		
		StringBuilder consultaSQL = new StringBuilder();
		
		consultaSQL.append(" SELECT ag.AGENDA AS agenda ");
		consultaSQL.append(" FROM LY_AGENDA ag ");
		consultaSQL.append(" WHERE ag.DISCIPLINA = :disciplina ");
		consultaSQL.append("    AND ag.TURMA = :turma ");
		consultaSQL.append("    AND ag.ANO = :ano ");
		consultaSQL.append("    AND ag.SEMESTRE = :semestre ");
		consultaSQL.append("    AND ag.CANCELADA = 'N' ");
		// This selects agendas from the given one onward: later dates, or the same date with
		// lesson greater than or equal to its lesson. The given agenda itself is included. A null
		// lesson counts as 0 on both sides. An unknown agenda code makes the subqueries null and
		// returns no rows.
		consultaSQL.append("    AND ((ag.DATA = (select data from ly_agenda where agenda = :agenda)"
				+ "  and isnull(ag.AULA,0) >= isnull((select aula from ly_agenda where agenda = :agenda),0)) ");
		consultaSQL.append("    OR (ag.DATA > (select data from ly_agenda where agenda = :agenda))) ");
		consultaSQL.append("  order by ag.DATA, ag.AULA ");
		
		agendas = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		
		return agendas;
	}
	
	/**
	 * Lista os planos didaticos-pedagogicos da turma.
	 * 
	 * @param codDisciplina
	 *            Codigo da disciplina.
	 * @param codTurma
	 *            Codigo da turma.
	 * @param ano
	 *            Ano da turma.
	 * @param periodo
	 *            Periodo da turma.
	 * 
	 * @return Uma lista de DataMap.
	 */
	@Override
	public List<DataMap> listarPlanoDidaticoPedagogicoTurma(String codDisciplina, 
			String codTurma, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		String consulta = "SELECT pdp.AULA AS aula, pdp.ASSUNTO_ATIVIDADES AS assuntoAtividades, "
				   		   + "pdp.RECURSOS AS recursos, pdp.OBSERVACOES as observacoes "
				   		   + " FROM LY_PLAN_DIDAT_PEDAG_T pdp "
				   		   + " WHERE pdp.DISCIPLINA = :codDisciplina "
				   		   + " AND pdp.TURMA = :codTurma  "
				   		   + " AND pdp.ANO = :ano"
				   		   + " AND pdp.SEMESTRE = :periodo ";
		
		DataMap parametros = new DataMap();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("periodo", periodo);
		
		List<DataMap> resultado = repositorio.buscarSqlMap(consulta, parametros);
		
		return resultado;
	}
	
	/**
	 * Lista dos diarios eletronicos da turma.
	 * 
	 * @param codDisciplina
	 *            Codigo da disciplina.
	 * @param codTurma
	 *            Codigo da turma.
	 * @param ano
	 *            Ano da turma.
	 * @param periodo
	 *            Periodo da turma.
	 * @param codAgenda
	 * 			  Codigo da agenda dos diarios eletronicos da turma.
	 * 
	 * @return Uma lista de DataMap.
	 */
	@Override
	public List<DataMap> listarDiarioEletronicoPorAgenda(String codDisciplina,
			String codTurma, Short ano, Byte periodo, Long codAgenda) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codAgenda, "Código da Agenda");
		
		String consulta = "SELECT de.id.aula AS aula, de.comentarios AS comentarios, de.id.agenda AS codAgenda "	
						 + "FROM DiarioEletronico de "
						 + "WHERE de.id.disciplina = :codDisciplina "
						 + "  AND de.id.turma = :codTurma "
						 + "  AND de.id.ano = :ano "
						 + "  AND de.id.semestre = :periodo "
						 + "  AND de.id.agenda = :codAgenda ";
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("periodo", periodo);
		parametros.put("codAgenda", codAgenda);
		
		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta, parametros);
		
		return resultado;
	}
	
	/**
	 * Metodo para listar agendas da turma na data informada.
	 * 
	 * @param ano
	 * 			Ano da turma.
	 * @param periodo
	 * 			Periodo da turma.
	 * @param codDisciplina
	 * 			Codigo da disciplina.
	 * @param codTurma
	 * 			Codigo da turma.
	 * @param dataAgenda
	 * 			Data da agenda.
	 * 
	 * @return Uma lista com as agendas.
	 */
	@Override
	public List<DataMap> listarAgendasNaData(Short ano, Byte periodo, String codDisciplina, String codTurma, 
			Date dataAgenda) {
		String consulta = "SELECT aula, agenda as codAgenda, data, hora_inicio as horaInicio "
				+ "FROM LY_AGENDA WHERE ANO = :ano AND SEMESTRE = :periodo "
				+ "AND DISCIPLINA = :codDisciplina "
				+ "      AND TURMA = :codTurma AND DATA = :dataAgenda AND DATA <= :dataAtual ";
		
		// This value includes the current time. Combined with the equality on DATA, a future
		// dataAgenda returns an empty list.
		Date dataAtual = new Date();
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("dataAgenda", dataAgenda);
		params.put("dataAtual", dataAtual);
		
		return repositorio.buscarSqlMap(consulta, params);
	}
	
	
	/**
	 * Altera o diario eletronico.
	 * 
	 * @param codDocente
	 *            Codigo do docente.
	 * @param codDisciplina
	 *            Codigo da disciplina.
	 * @param codTurma
	 *            Codigo da turma.
	 * @param ano
	 *            Ano da turma.
	 * @param periodo
	 *            Periodo da turma.
	 * @param codAgenda
	 * 			  Codigo da agenda dos diarios eletronicos da turma.
	 * @param listaDiarioEletronico
	 * 		      Lista de diarios eletronicos a serem alterados.
	 * 
	 * @return Mensagem de sucesso/falha ao atualizar o diario eletronico.
	 */
	@Override
	@Transactional
	public String alterarDiarioEletronico(Long codDocente, String codDisciplina, 
			String codTurma, Short ano, Byte periodo, Long codAgenda, List<DataMap> listaDiarioEletronico) {
		
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codAgenda, "Agenda");
		
		Boolean dolInformarDiarioAulaDia = false;
		
		//Recuperar opcao online - Informar diario eletronico aula/dia
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		
		for(Ly_opcoes_online opcoes : opcoesOnline) {
			dolInformarDiarioAulaDia = opcoes.getDol_informar_diario_aula_dia().equals("S");
		}
		
		//Validar se existe plano didatico-pedagogico para a agenda
		this.validaExistenciaDoPlanoDidaticoPedagogico(codDisciplina, codTurma, ano, periodo);
		
		//Lista de agendas do diario eletronico
		List<Long> codAgendas = new ArrayList<Long>();
		codAgendas.add(codAgenda);
		
		// With the lesson/day option on, every change applies to all agendas of this teacher,
		// class and date as codAgenda. For example, agenda 101 on a date with 101, 102 and 103
		// writes each item to all three. An empty result keeps only codAgenda.
		if(dolInformarDiarioAulaDia) {
			String consultaAulas = "SELECT ag.data AS data, ag.aula AS aula, ag.agenda AS agenda "
							 + "FROM Agenda ag "
							 + "WHERE ag.turma.id.disciplina = :codDisciplina "
							 + "  AND ag.turma.id.turma = :codTurma "
							 + "  AND ag.turma.id.semestre = :periodo "
							 + "  AND ag.turma.id.ano = :ano "
							 + "  AND ag.docenteByNumFunc.numFunc = :codDocente "
							 + "  AND ag.data IN (SELECT ag2.data FROM Agenda ag2  "
							 + "                  WHERE ag2.agenda = :codAgenda) ";
			
			Map<String, Object> parametrosAulas = new HashMap<String, Object>();
			parametrosAulas.put("codDisciplina", codDisciplina);
			parametrosAulas.put("codTurma", codTurma);
			parametrosAulas.put("ano", ano);
			parametrosAulas.put("periodo", periodo);
			parametrosAulas.put("codDocente", codDocente);
			parametrosAulas.put("codAgenda", codAgenda);
			
			List<DataMap> resultadoAulas = repositorio.buscarJPQLMap(consultaAulas, parametrosAulas);
			
			if (resultadoAulas != null && !resultadoAulas.isEmpty()) {
				codAgendas.clear();
				
				for(DataMap dmAtual : resultadoAulas) {
					codAgendas.add(dmAtual.getLong("agenda"));
				}
			}
		}
		
		String aula = null;
		String aulaOld = null;
		String comentarios = null;
		Character tipoOperacao = null;
		
		for(DataMap dmAtual : listaDiarioEletronico) {
			aula = dmAtual.getString("aula");
			aulaOld =  dmAtual.getString("aulaOld");
			comentarios = dmAtual.getString("comentarios");
			tipoOperacao =  dmAtual.getCharacter("tipoOperacao"); 
			
			switch(tipoOperacao) {
			
			// Switch labels need compile-time constants, so tipoInsercaoAtualizacao and
			// tipoExclusao must stay final with literal initializers. Codes other than 'I' and 'E'
			// are skipped.
			case tipoInsercaoAtualizacao:
				this.atualizaInsereDiarioEletronico(codDisciplina, codTurma, ano, periodo,
						aula, aulaOld, codAgendas, comentarios);
					
				continue;
			
			case tipoExclusao:
				this.removeDiarioEletronico(codDisciplina, codTurma, ano, periodo, aula, codAgendas);
										
				continue;
			}
		}
		
		return "Diário eletrônico alterado com sucesso.";
	}
	
	/**
	 * Valida a existencia do plano didatico-pedagogico da turma.
	 * 
	 * @param codDisciplina
	 *            Codigo da disciplina.
	 * @param codTurma
	 *            Codigo da turma.
	 * @param ano
	 *            Ano da turma.
	 * @param periodo
	 *            Periodo da turma.
	 */
	private void validaExistenciaDoPlanoDidaticoPedagogico(String codDisciplina, 
			String codTurma, Short ano, Byte periodo) {
		//Validar se existe plano didatico-pedagogico para a turma
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("periodo", periodo);
		
		String validaPlano = "SELECT 1 "
						   + "FROM PlanoDidaticoPedagogicoTurma pdpt "
						   + "WHERE pdpt.id.disciplina = :codDisciplina "
						   + "  AND pdpt.id.turma = :codTurma "
						   + "  AND pdpt.id.ano = :ano "
						   + "  AND pdpt.id.semestre = :periodo ";
		
		// Any returned map means at least one plan row exists. Otherwise the method throws.
		DataMap retValidaPlano = repositorio.buscarResultadoUnicoMap(validaPlano, parametros);
		
		if (retValidaPlano != null && !retValidaPlano.isEmpty()) {
			return;
		}
		
		throw new LyceumException(MensagemLyceum.get("donline.disciplinas.listar.diario.eletronico.programa.de.plano.nao.cadastrado"));
	}
	
	/**
	 * Insere/atualiza o diario eletronico informado.
	 * 
	 * @param codDisciplina
	 *            Codigo da disciplina.
	 * @param codTurma
	 *            Codigo da turma.
	 * @param ano
	 *            Ano da turma.
	 * @param periodo
	 *            Periodo da turma.
	 * @param aula
	 *            Item do plano a gravar.
	 * @param aulaOld
	 *            Item anterior do plano, quando houver troca de item.
	 * @param codAgendas
	 * 			  Codigos das agendas dos diarios eletronicos da turma.
	 * @param comentarios
	 * 		      Comentarios do diario eletronico.
	 */
	@Transactional
	private void atualizaInsereDiarioEletronico(String codDisciplina, String codTurma, 
			Short ano, Byte periodo, String aula, String aulaOld, List<Long> codAgendas, String comentarios) {
		
		for(Long codAgenda : codAgendas) {
			String verificaExistencia = "SELECT 1 "
					   + "FROM DiarioEletronico de "
					   + "WHERE de.id.disciplina = :codDisciplina "
					   + "  AND de.id.turma = :codTurma "
					   + "  AND de.id.ano = :ano "
					   + "  AND de.id.semestre = :periodo "
					   + "  AND de.id.aula = :aula "
					   + "  AND de.id.agenda = :codAgenda ";
			
			Map<String, Object> parametros = new HashMap<String, Object>();
			parametros.put("codDisciplina", codDisciplina);
			parametros.put("codTurma", codTurma);
			parametros.put("ano", ano);
			parametros.put("periodo", periodo);
			
			// When aulaOld is filled, the existing row is looked up under the old item, because
			// that is the key being updated or moved.
			if(!Validacoes.ehNullOuVazio(aulaOld)) {
				parametros.put("aula", aulaOld);
			} else {
				parametros.put("aula", aula);
			}
			
			parametros.put("codAgenda", codAgenda);
			
			DataMap retVerificaExistencia = repositorio.buscarResultadoUnicoMap(verificaExistencia, parametros);
			
			//Obter diario eletronico para insercao/atualizacao
			Ly_diario_eletronico diarioEletronico = new Ly_diario_eletronico();
			diarioEletronico.setDisciplina(codDisciplina);
			diarioEletronico.setTurma(codTurma);
			diarioEletronico.setAno(ano);
			diarioEletronico.setSemestre(periodo);
			diarioEletronico.setAula(aula);
			diarioEletronico.setAgenda(codAgenda);
			
			DiarioEletronicoId deId = new DiarioEletronicoId
					(codDisciplina, codTurma, ano, periodo,(!Validacoes.ehNullOuVazio(aulaOld)) ? aulaOld : aula, codAgenda);
			
			if (retVerificaExistencia != null && !retVerificaExistencia.isEmpty()) {
				
				Ly_diario_eletronico diarioEletronicoUpdate = 
						servicoDiarioEletronicoDAO.obter(deId.getDisciplina(),
								deId.getTurma(), deId.getAno(), deId.getSemestre(), deId.getAgenda(),
								deId.getAula());
				//Atualiza diario eletronico
				Ly_diario_eletronico diarioVelho = 
						servicoDiarioEletronicoDAO.obter(deId.getDisciplina(),
								deId.getTurma(), deId.getAno(), deId.getSemestre(), deId.getAgenda(),
								deId.getAula());
				diarioEletronicoUpdate.setComentarios(comentarios);
				diarioEletronicoUpdate.setStamp_atualizacao(new Date());
				
				// AULA is part of the key, so a changed item is written as a delete plus an
				// insert. For example, moving item "3" to "5" on agenda 101 removes (.., "3", 101)
				// and inserts (.., "5", 101). If (.., "5", 101) already exists, the method throws
				// instead. The items are compared ignoring case.
				if (!Validacoes.ehNullOuVazio(aulaOld) && !aula.equalsIgnoreCase(aulaOld)) {
					Ly_diario_eletronico verifica = servicoDiarioEletronicoDAO.obter(codDisciplina, 
							codTurma, ano, periodo, codAgenda, aula);
					
					if (Validacoes.ehNullOuVazio(verifica)) {
						servicoDiarioEletronicoDAO.remover(diarioEletronicoUpdate);
						
						diarioEletronicoUpdate.setAula(aula);
						servicoDiarioEletronicoDAO.incluir(diarioEletronicoUpdate);
					} else {
						throw new LyceumException(MensagemLyceum.get("diario.eletronico.ja.existe"));
					}
				} else {
					servicoDiarioEletronicoDAO.alterar(diarioVelho, diarioEletronicoUpdate);
				}
			} else {
				//Incluir diario eletronico
				Validacoes.validarCampoObrigatorio(comentarios, "Comentário");
				
				diarioEletronico.setComentarios(comentarios);
				diarioEletronico.setStamp_atualizacao(new Date());
				
				servicoDiarioEletronicoDAO.incluir(diarioEletronico);
			}
			
		}
		
	}
	
	/**
	 * Exclui o diario eletronico informado.
	 * 
	 * @param codDisciplina
	 *            Codigo da disciplina.
	 * @param codTurma
	 *            Codigo da turma.
	 * @param ano
	 *            Ano da turma.
	 * @param periodo
	 *            Periodo da turma.
	 * @param aula
	 *            Item do plano a excluir.
	 * @param codAgendas
	 * 			  Codigos das agendas dos diarios eletronicos da turma.
	 */
	private void removeDiarioEletronico(String codDisciplina, String codTurma, 
			Short ano, Byte periodo, String aula, List<Long> codAgendas) {
		
		for(Long codAgenda : codAgendas) {
			//Remocao de diario eletronico
			DiarioEletronicoId deId = new DiarioEletronicoId
					(codDisciplina, codTurma, ano, periodo,aula, codAgenda);
			
			DiarioEletronico deDelete = 
					(DiarioEletronico) repositorio.buscarPorId(deId, DiarioEletronico.class);
			
			// A key with no row is ignored, so removing an item that was never recorded is not an
			// error.
			if (deDelete != null) {
				repositorio.remover(deDelete);
				// Each delete is flushed as it happens, so it reaches the database before later
				// statements in the same unit of work, such as re-inserting the same key during a
				// copy.
				repositorio.flush();
			}
		}
		
	}
	
	/**
	 * Verifica se a agenda informada pertence ao docente.
	 * 
	 * @param codDocente
	 *            Codigo do docente.
	 * @param codAgenda
	 *            Codigo da agenda.
	 * 
	 * @return Uma flag booleana;
	 */
	@Override
	public Boolean verificaAgendaPertenceDocente(Long codDocente, Long codAgenda) {
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codAgenda, "Agenda");
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codDocente", codDocente);
		parametros.put("codAgenda", codAgenda);
		
		String validaAgenda = "SELECT 1 "
				   + "FROM Agenda ag "
				   + "WHERE ag.agenda = :codAgenda "
				   + "  AND ag.docenteByNumFunc.numFunc = :codDocente ";
			
			DataMap retValidaPlano = repositorio.buscarResultadoUnicoMap(validaAgenda, parametros);
			
			if (retValidaPlano != null && !retValidaPlano.isEmpty()) {
				return Boolean.TRUE;
			}
			
			return Boolean.FALSE;
	}
	
	/**
	 * Verifica se a agenda e propagavel.
	 * 
	 * @param docente
	 * 				Codigo do docente.
	 * @param disciplina
	 * 				Codigo da disciplina.
	 * @param turma
	 * 				Codigo da turma.
	 * 	@param ano
	 * 				Ano da turma.
	 * 	@param semestre
	 * 				Semestre/periodo da turma.
	 * @param data
	 * 				Data da agenda.
	 * 
	 * @return Uma flag booleana;
	 */
	@Override
	public Boolean verificaAgendaEPropagavel(Long docente, String disciplina, String turma, Short ano, 
			Byte semestre, Date data) {
		Boolean ehPropagavel = Boolean.FALSE;
		
		Validacoes.validarCampoObrigatorio(docente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Período");
		Validacoes.validarCampoObrigatorio(data, "Data");
		
		Boolean dolPropagaDiarioUnidFis = false;
		
		//Recuperar opcao online - Propaga informacao do diario eletronico entre turmas da mesma unidade fisica
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		
		for(Ly_opcoes_online opcoes : opcoesOnline) {
			dolPropagaDiarioUnidFis = opcoes.getDol_propaga_diario_unid_fis().equals("S");
		}
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("docente", docente);
		parametros.put("data", data);
		
		StringBuilder consultaSQL = new StringBuilder();
		
		consultaSQL.append(" SELECT 1 ");
		consultaSQL.append(" FROM LY_AGENDA ag ");
		consultaSQL.append(" INNER JOIN LY_TURMA t ON ag.DISCIPLINA = t.DISCIPLINA ");
		consultaSQL.append("    AND ag.TURMA = t.TURMA ");
		consultaSQL.append("    AND ag.ANO = t.ANO ");
		consultaSQL.append("    AND ag.SEMESTRE = t.SEMESTRE ");
		consultaSQL.append(" WHERE t.DISCIPLINA = :disciplina ");
		// The source class is excluded, so only other classes of the same discipline and term can
		// qualify.
		consultaSQL.append("    AND t.TURMA <> :turma ");
		consultaSQL.append("    AND t.ANO = :ano ");
		consultaSQL.append("    AND t.SEMESTRE = :semestre ");
		consultaSQL.append("    AND ag.NUM_FUNC = :docente ");
		consultaSQL.append("    AND ag.DATA = :data ");
		// A class already holding any diario on that date for that teacher is not a propagation
		// target.
		consultaSQL.append("    AND NOT EXISTS (SELECT 1 ");
		consultaSQL.append("                    FROM LY_DIARIO_ELETRONICO de ");
		consultaSQL.append("                    INNER JOIN LY_AGENDA ag2 ON de.AGENDA = ag2.AGENDA ");
		consultaSQL.append("                        AND de.DISCIPLINA = ag2.DISCIPLINA ");
		consultaSQL.append("                        AND de.TURMA = ag2.TURMA ");
		consultaSQL.append("                        AND de.ANO = ag2.ANO ");
		consultaSQL.append("                        AND de.SEMESTRE = ag2.SEMESTRE ");
		consultaSQL.append("                    WHERE de.DISCIPLINA = t.DISCIPLINA ");
		consultaSQL.append("                        AND de.TURMA = t.TURMA ");
		consultaSQL.append("                        AND de.ANO = t.ANO ");
		consultaSQL.append("                        AND de.SEMESTRE = t.SEMESTRE ");
		consultaSQL.append("                        AND ag2.DATA = ag.DATA ");
		consultaSQL.append("                        AND ag2.NUM_FUNC = ag.NUM_FUNC) ");
		
		if (dolPropagaDiarioUnidFis) {
			//Obter unidade fisica
			Ly_turma turmaLy = servicoTurma.obterTurma(disciplina, turma, ano, semestre);
			
			// If the class is not found or has no FACULDADE, no unit filter is added and classes
			// from every unit qualify.
			if(turmaLy!= null && turmaLy.getFaculdade() != null && !turmaLy.getFaculdade().isEmpty()) {
				parametros.put("unidadeFisica", turmaLy.getFaculdade());
				
				consultaSQL.append(" AND t.FACULDADE = :unidadeFisica ");
			}
		}
		
		List<DataMap> agendaPropagavel = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		
		// Any returned row is enough to answer true.
		if(!(agendaPropagavel == null || agendaPropagavel.isEmpty()) 
				&& (!(agendaPropagavel.get(0) == null || agendaPropagavel.get(0).isEmpty()))) {
			ehPropagavel = Boolean.TRUE;
		}
		
		return ehPropagavel;
	}
	
	/**
	 * Propaga os diarios eletronicos para turmas ministradas pelo mesmo docente na mesma data.
	 * 
	 * @param codDocente
	 *            Codigo do docente.
	 * @param codDisciplina
	 *            Codigo da disciplina.
	 * @param codTurma
	 *            Codigo da turma.
	 * @param ano
	 *            Ano da turma.
	 * @param periodo
	 *            Periodo da turma.
	 * @param codAgenda
	 * 			  Codigo da agenda dos diarios eletronicos da turma.
	 * 
	 * @return Mensagem de sucesso ao propagar o diario eletronico.
	 */
	@Override
	public String propagarDiarioEletronico(Long codDocente, String codDisciplina, 
			String codTurma, Short ano, Byte periodo, Long codAgenda) {
		
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codAgenda, "Agenda");
			
		//Obter os dados do diario a propagar
		String dadosPropagar = "SELECT pdpt.assuntoAtividades AS assuntoAtividades, pdpt.id.aula AS aula, "
							 + "pdpt.bibliografia AS bibliografia, pdpt.observacoes AS observacoes, "
							 + "de.comentarios AS comentarios "
							 + "FROM PlanoDidaticoPedagogicoTurma pdpt "
							 + "JOIN pdpt.diarioEletronicos de "
							 + "WHERE de.id.disciplina = :codDisciplina "
							 + "  AND de.id.turma = :codTurma "
							 + "  AND de.id.ano = :ano "
							 + "  AND de.id.semestre = :periodo "
							 + "  AND de.id.agenda = :codAgenda ";
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("periodo", periodo);
		parametros.put("codAgenda", codAgenda);
		
		List<DataMap> resultadoDadosPropagar = repositorio.buscarJPQLMap(dadosPropagar, parametros);
		
		if(resultadoDadosPropagar == null || resultadoDadosPropagar.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("donline.disciplinas.manter.diario.eletronico.diario.propagacao.nao.encontrado"));
		}
		
		// Buscar turmas para propagar o diario eletronico
		String turmasPropagar = "SELECT ag.agenda AS codAgenda, ag.turma.id.turma AS codTurma, ag.aula AS aula "
				  + "FROM Agenda ag "
				  + "JOIN ag.turma t "
				  + "WHERE t.id.disciplina = :codDisciplina "
				  + "  AND t.id.turma <> :codTurma "
				  + "  AND t.id.ano = :ano "
				  + "  AND t.id.semestre = :periodo "
				  + "  AND ag.docenteByNumFunc.numFunc = :codDocente "
				  + "  AND ag.data IN (SELECT ag2.data "
				  + "                  FROM Agenda ag2 "
				  + "                  WHERE ag2.agenda = :codAgenda) "
				  + "  AND NOT EXISTS (SELECT 1 "
				  + "                  FROM DiarioEletronico de JOIN "
				  + "                       de.agenda ag2 "
				  + "                  WHERE de.id.turma = t.id.turma "
				  + "                    AND de.id.ano = t.id.ano "
				  + "                    AND de.id.disciplina = t.id.disciplina "
				  + "                    AND de.id.semestre = t.id.semestre "
				  + "                    AND ag2.data = ag.data "
				  + "                    AND ag2.docenteByNumFunc.numFunc = ag.docenteByNumFunc.numFunc) ";
		
		Boolean dolPropagaDiarioUnidFis = false;
		
		//Recuperar opcao online - Propaga informacao do diario eletronico entre turmas da mesma unidade fisica
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		
		for(Ly_opcoes_online opcoes : opcoesOnline) {
			dolPropagaDiarioUnidFis = opcoes.getDol_propaga_diario_unid_fis().equals("S");
		}
		
		if (dolPropagaDiarioUnidFis) {
			String obtemFaculdade = "SELECT t.dependencia.unidadeFisicaEdificacao.id.unidadeFis AS unidadeFis "
								  + "FROM Turma t "
								  + "WHERE disciplina = :codDisciplina "
								  + "AND turma = :codTurma "
								  + "AND ano = :ano "
								  + "AND semestre = :periodo ";
			
			DataMap retObtemFaculdade = repositorio.buscarResultadoUnicoMap(obtemFaculdade, parametros);
			
			// If no unit is found, the search spans every unit.
			if (retObtemFaculdade != null && !retObtemFaculdade.isEmpty()) {
				turmasPropagar += " AND t.dependencia.unidadeFisicaEdificacao.id.unidadeFis = :unidadeFis ";
				parametros.put("unidadeFis", retObtemFaculdade.get("unidadeFis"));
			}
		}
		
		parametros.put("codDocente", codDocente);
		
		List<DataMap> resultadoTurmasPropagar = repositorio.buscarJPQLMap(turmasPropagar, parametros);
		
		if(resultadoTurmasPropagar == null || resultadoTurmasPropagar.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("donline.disciplinas.manter.diario.eletronico.turmas.propagacao.nao.encontradas"));
		}
		
		// Every source item is written to every target agenda. For example, two items and three
		// target agendas give six insert-or-update calls. aulaOld is null, so each call keys on
		// the same item code.
		for(DataMap dmTurma : resultadoTurmasPropagar) {
			
			List<Long> codAgendasIns = new ArrayList<Long>();
			codAgendasIns.add(dmTurma.getLong("codAgenda"));

			String codTurmaIns = dmTurma.get("codTurma").toString();
			String aulaIns = null;
			String comentariosIns = null;
						
			for (DataMap dmDiario : resultadoDadosPropagar) {
					
				aulaIns = dmDiario.get("aula").toString();
				comentariosIns = (dmDiario.get("comentarios") != null) ? dmDiario.get("comentarios").toString() : null;
								
				this.atualizaInsereDiarioEletronico(codDisciplina, codTurmaIns, ano, periodo, aulaIns, 
						null, codAgendasIns, comentariosIns);
			}
			
		}
				
		return "Propagação do diário eletrônico realizada com sucesso!";
	}
	
	/**
	 * Lista os planos didaticos-pedagogicos da turma com o diario eletronico do docente.
	 * 
	 * @param codDisciplina
	 *            Codigo da disciplina.
	 * @param codTurma
	 *            Codigo da turma.
	 * @param ano
	 *            Ano da turma.
	 * @param periodo
	 *            Periodo da turma.
	 * @param codAgenda
	 * 			  Codigo da agenda dos diarios eletronicos da turma.
	 * 
	 * @return Uma lista de DataMap.
	 */
	@Override
	public List<DataMap> listarPlanoDidaticoComDiarioDocente(String codDisciplina, 
			String codTurma, Short ano, Byte periodo, Long codAgenda) {
		// Each plan item appears exactly once across the three branches. The first branch covers
		// items never recorded on any agenda. The second covers items recorded on codAgenda, which
		// come back selected with their comments. The third covers items recorded only on other
		// agendas. In every row oldSelecionado starts equal to selecionado.
		String sql = " SELECT pdp.AULA AS aula, "
				+ "                       pdp.ASSUNTO_ATIVIDADES AS assuntoAtividades, "
				+ "                       pdp.RECURSOS AS recursos, "
				+ "                       pdp.OBSERVACOES as observacoes, "
				+ "                       'N' as oldSelecionado, "
				+ "                       'N' as selecionado, "
				+ "                       null AS comentarios, "
				+ "                       :codAgenda AS codAgenda, "
				+ "                       pdp.DISCIPLINA as codDisciplina, "
				+ "                       pdp.TURMA as codTurma, "
				+ "                       pdp.ANO as ano, "
				+ "                       pdp.SEMESTRE as periodo "
				+ "                       from LY_PLAN_DIDAT_PEDAG_T pdp "
				+ "                       WHERE pdp.DISCIPLINA = :codDisciplina AND pdp.TURMA = :codTurma AND pdp.ANO = :ano AND pdp.SEMESTRE = :periodo "
				+ "           AND not exists (select 1 FROM LY_DIARIO_ELETRONICO de  "
				+ "                         where pdp.DISCIPLINA  = de.DISCIPLINA AND pdp.TURMA = de.TURMA "
				+ "                         AND pdp.ANO = de.ANO AND pdp.SEMESTRE = de.SEMESTRE and pdp.AULA = de.AULA) "
				+ " "
				+ " UNION ALL "
				+ " "
				+ "                SELECT pdp.AULA AS aula, "
				+ "                       pdp.ASSUNTO_ATIVIDADES AS assuntoAtividades, "
				+ "                       pdp.RECURSOS AS recursos, "
				+ "                       pdp.OBSERVACOES as observacoes, "
				+ "                       'S' as oldSelecionado, "
				+ "                       'S' as selecionado, "
				+ "                       de.comentarios AS comentarios, "
				+ "                    	  de.agenda AS codAgenda, "
				+ "                       pdp.DISCIPLINA as codDisciplina, "
				+ "                       pdp.TURMA as codTurma, "
				+ "                       pdp.ANO as ano, "
				+ "                       pdp.SEMESTRE as periodo "
				+ "                 FROM LY_DIARIO_ELETRONICO de "
				+ "                 inner join LY_PLAN_DIDAT_PEDAG_T pdp  "
				+ "                 on pdp.DISCIPLINA = de.DISCIPLINA AND pdp.TURMA = de.TURMA "
				+ "                 and pdp.ANO = de.ANO AND pdp.SEMESTRE = de.SEMESTRE and pdp.AULA = de.aula "
				+ "                 WHERE pdp.DISCIPLINA = :codDisciplina AND pdp.TURMA = :codTurma AND pdp.ANO = :ano AND pdp.SEMESTRE = :periodo "
				+ "                 AND de.agenda = :codAgenda "
				+ " "
				+ "UNION ALL"
				+ " "
				+ "				  SELECT pdp.AULA AS aula, "
				+ "                       pdp.ASSUNTO_ATIVIDADES AS assuntoAtividades, "
				+ "                       pdp.RECURSOS AS recursos, "
				+ "                       pdp.OBSERVACOES as observacoes, "
				+ "                       'N' as oldSelecionado, "
				+ "                       'N' as selecionado, "
				+ "                       null AS comentarios, "
				+ "                       :codAgenda AS codAgenda, "
				+ "                       pdp.DISCIPLINA as codDisciplina, "
				+ "                       pdp.TURMA as codTurma, "
				+ "                       pdp.ANO as ano, "
				+ "                       pdp.SEMESTRE as periodo "
				+ "                       from LY_PLAN_DIDAT_PEDAG_T pdp "
				+ "                       WHERE pdp.DISCIPLINA = :codDisciplina AND pdp.TURMA = :codTurma AND pdp.ANO = :ano AND pdp.SEMESTRE = :periodo "
				+ "           AND not exists (select 1 FROM LY_DIARIO_ELETRONICO de  "
				+ "                         where pdp.DISCIPLINA  = de.DISCIPLINA AND pdp.TURMA = de.TURMA "
				+ "                         AND pdp.ANO = de.ANO AND pdp.SEMESTRE = de.SEMESTRE and pdp.AULA = de.AULA and de.AGENDA = :codAgenda) "
				+ " AND exists (select 1 FROM LY_DIARIO_ELETRONICO de  "
				+ "                         where pdp.DISCIPLINA  = de.DISCIPLINA AND pdp.TURMA = de.TURMA "
				+ "                         AND pdp.ANO = de.ANO AND pdp.SEMESTRE = de.SEMESTRE and pdp.AULA = de.AULA and de.AGENDA <> :codAgenda) ";
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("periodo", periodo);
		parametros.put("codAgenda", codAgenda);
		
		List<DataMap> resultado = repositorio.buscarSqlMap(sql, parametros);
		
		return resultado;
	}
	
	/**
	 * Lista os itens e assuntos/atividades do diario eletronico.
	 * 
	 * @param disciplina
	 *            Codigo da disciplina.
	 * @param turma
	 *            Codigo da turma.
	 * @param ano
	 *            Ano da turma.
	 * @param semestre
	 *            Semestre da turma.
	 * @param agenda
	 * 			  Codigo da agenda.
	 * 
	 * @return Uma lista de DataMap.
	 */
	@Override
	public List<DataMap> listarItensDiarioEletronico(String disciplina, 
			String turma, Short ano, Byte semestre, Long agenda) {
		
		List<DataMap> itensDiarioEletronico = new ArrayList<DataMap>();
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("agenda", agenda);
		
		StringBuilder consultaSQL = new StringBuilder();
		
		consultaSQL.append(" SELECT DISTINCT pdp.AULA AS aula, ");
		consultaSQL.append("    pdp.ASSUNTO_ATIVIDADES AS assuntoAtividades, ");
		consultaSQL.append("    pdp.BIBLIOGRAFIA AS bibliografia, ");
		consultaSQL.append("    pdp.OBSERVACOES AS observacoes, ");
		consultaSQL.append("    pdp.SUBDISCIPLINA AS subdisciplinas, ");
		consultaSQL.append("    pdp.RECURSOS AS recursos, ");
		consultaSQL.append("    de.COMENTARIOS AS comentarios ");
		consultaSQL.append(" FROM LY_DIARIO_ELETRONICO de ");
		consultaSQL.append(" LEFT OUTER JOIN LY_PLAN_DIDAT_PEDAG_T pdp ON de.DISCIPLINA = pdp.DISCIPLINA ");
		consultaSQL.append("    AND de.TURMA = pdp.TURMA ");
		consultaSQL.append("    AND de.ANO = pdp.ANO ");
		consultaSQL.append("    AND de.SEMESTRE = pdp.SEMESTRE ");
		// This is a left join, so diario rows whose item has no plan entry still come back, with
		// null plan columns.
		consultaSQL.append("    AND de.AULA = pdp.AULA ");
		consultaSQL.append(" WHERE de.DISCIPLINA = :disciplina ");
		consultaSQL.append("    AND de.TURMA = :turma ");
		consultaSQL.append("    AND de.ANO = :ano ");
		consultaSQL.append("    AND de.SEMESTRE = :semestre ");
		consultaSQL.append("    AND de.AGENDA = :agenda ");
		
		itensDiarioEletronico = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		
		return itensDiarioEletronico;
	}

	/**
	 * Lista itens diario eletronico agenda grade.
	 * 
	 * @param disciplina
	 *            Codigo da disciplina.
	 * @param turma
	 * 			  Codigo da turma origem.            
	 * @param ano
	 *            Ano da turma.
	 * @param periodo
	 *            Periodo da turma.
	 * @param subperiodo
	 * 			  Codigo do subperiodo letivo.
	 * @param data_inicio
	 * 			  Data de inicio.	
	 * @param data_fim
	 * 			  Data de fim.
	 * @param turmaDestino
	 * 			  Codigo da turma destino.		
	 *            
	 * @return Lista de Datamap com os dados.
	 */
	@Override
	public List<DataMap> listarItensDiarioEletronicoAgendaGrade(String disciplina, String turma, Short ano,
			Byte periodo, Byte subperiodo, Date data_inicio, Date data_fim, String turmaDestino) {
		
		List<DataMap> lista = new ArrayList<DataMap>();
		
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(turma, "Turma Origem");
		Validacoes.validarCampoObrigatorio(turmaDestino, "Turma Destino");
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
		parametros.put("ano", ano);
		parametros.put("periodo", periodo);
		parametros.put("turmaDestino", turmaDestino);
		
		StringBuilder sql = new StringBuilder();
		
		sql.append(" SELECT DISTINCT de.AULA AS item, ");
		sql.append("    pt.ASSUNTO_ATIVIDADES AS assuntoAtividade, ");
		sql.append("    de.COMENTARIOS AS comentarios, ");
		sql.append("    ag.AULA AS aula, ");
		sql.append("    ag.DATA AS data, ag.AGENDA as agenda ");
		sql.append(" FROM LY_DIARIO_ELETRONICO de ");
		sql.append(" INNER JOIN LY_PLAN_DIDAT_PEDAG_T pt ON de.DISCIPLINA = pt.DISCIPLINA ");
		sql.append("    AND de.TURMA = pt.TURMA ");
		sql.append("    AND de.ANO = pt.ANO ");
		sql.append("    AND de.SEMESTRE = pt.SEMESTRE ");
		sql.append("    AND de.AULA = pt.AULA ");
		sql.append(" INNER JOIN LY_AGENDA ag ON de.AGENDA = ag.AGENDA ");
		sql.append(" INNER JOIN LY_TURMA t ON de.DISCIPLINA = t.DISCIPLINA ");
		sql.append("    AND de.TURMA = t.TURMA ");
		sql.append("    AND de.ANO = t.ANO ");
		sql.append("    AND de.SEMESTRE = t.SEMESTRE ");
		sql.append(" LEFT OUTER JOIN LY_SUBPERIODO_LETIVO spl ON de.ANO = spl.ANO ");
		sql.append("    AND de.SEMESTRE = spl.PERIODO ");
		// Only items that also exist in the destination class's plan are returned.
		sql.append(" WHERE EXISTS ( ");
		sql.append("       SELECT 1 ");
		sql.append("       FROM LY_PLAN_DIDAT_PEDAG_T pt2 ");
		sql.append("       WHERE pt2.DISCIPLINA = :disciplina"); 
		sql.append("          AND pt2.TURMA = :turmaDestino ");
		sql.append("          AND pt2.ANO = :ano ");
		sql.append("          AND pt2.SEMESTRE = :periodo ");
		sql.append("          AND pt.AULA = pt2.AULA ");
		sql.append("    ) ");
		
		sql.append("    AND de.DISCIPLINA = :disciplina ");
		sql.append("    AND de.ANO = :ano ");
		sql.append("    AND de.SEMESTRE = :periodo ");
		
		// Any rows with an empty origin class would span every class, but the required-field check
		// above already demands a turma.
		if (turma != null && !turma.isEmpty()) {
			parametros.put("turma", turma);
			sql.append(" AND de.TURMA = :turma ");
		}
		
		if (data_inicio != null) {
			parametros.put("data_inicio", data_inicio);
			sql.append(" AND ag.DATA >= :data_inicio ");
		}
		
		if (data_fim != null) {
			parametros.put("data_fim", data_fim);
			sql.append(" AND ag.DATA <= :data_fim ");
		}
		
		// When subperiodo is given, the range comes from the chosen LY_SUBPERIODO_LETIVO row,
		// joined on year and period, and DISTINCT collapses the repeats that this join produces.
		if (subperiodo != null) {
		parametros.put("subperiodo", subperiodo);
		sql.append(" AND spl.SUBPERIODO = :subperiodo ");
		sql.append(" AND (ag.DATA >= spl.DT_INICIO AND ag.DATA <= spl.DT_FIM) ");
		}
		
		sql.append(" ORDER BY ag.DATA, ag.AULA ");
		
		lista = repositorio.buscarSqlMap(sql.toString(), parametros);
		
		return lista;
	}
	
	/**
	 * Verifica se existe diario eletronico do item na agenda informada.
	 * 
	 * @param disciplina
	 * 			Codigo da disciplina.
	 * @param turma
	 * 			Codigo da turma.
	 * @param ano
	 * 			Ano da turma.
	 * @param periodo
	 * 			Periodo/Semestre da turma.
	 * @param item
	 * 			Numero do item.
	 * @param agenda
	 * 			Codigo da agenda.
	 * 
	 * @return Uma flag booleana.
	 */
	@Override
	public Boolean verificarExistenciaDiarioEletronico(String disciplina,
			String turma, Short ano, Byte periodo, String item, Long agenda) {
		
		Boolean existe = false;
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("periodo", periodo);
		parametros.put("item", item);
		parametros.put("agenda", agenda);
		
		StringBuilder sql = new StringBuilder();
					
		sql.append(" SELECT DISTINCT 1 AS existe ");
		sql.append(" FROM LY_DIARIO_ELETRONICO ");
		sql.append(" WHERE DISCIPLINA = :disciplina ");
		sql.append("    AND TURMA = :turma ");
		sql.append("    AND ANO = :ano ");
		sql.append("    AND SEMESTRE = :periodo ");
		sql.append("    AND AULA = :item ");
		sql.append("    AND AGENDA = :agenda ");
		
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql.toString(), parametros);
		
		if (!(retorno == null || retorno.isEmpty())) {
			existe = true;
		}
		
		return existe;
	}


	/**
	 * Lista as agendas a partir da agenda informada, com os itens de diario eletronico quando houver.
	 * 
	 * @param disciplina
	 * 			Codigo da disciplina.
	 * @param turma
	 * 			Codigo da turma.
	 * @param ano
	 * 			Ano da turma.
	 * @param semestre
	 * 			Semestre da turma.
	 * @param agenda
	 * 			Codigo da agenda.
	 * 
	 * @return Uma lista com os dados.
	 */
	public List<DataMap> listarAgendaComESemDiarioEletronicoAPartirDeUmaAgenda(String disciplina, 
			String turma, Short ano, Byte semestre, Long agenda){
		List<DataMap> retorno = new ArrayList<DataMap>();
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("agenda", agenda);
		
		// The left join gives one row per agenda and item, with ITEM null for agendas that have no
		// entry. The EXISTS clause drops agendas dated after the class's last recorded diario. A
		// null AULA on the origin agenda excludes its same-date rows, the origin included, because
		// no isnull is applied.
		String sql = "select a.AGENDA, a.AULA, a.DATA, e.AULA as ITEM, e.COMENTARIOS from LY_AGENDA a "+
		" left join ly_diario_eletronico e on a.agenda = e.agenda "+
		" where  a.ANO = :ano and a.SEMESTRE = :semestre and a.DISCIPLINA = :disciplina and a.TURMA = :turma "+
		" and ( a.DATA > (select DATA from LY_AGENDA where AGENDA = :agenda) "+
		"  or  (a.DATA = (select DATA from LY_AGENDA where AGENDA = :agenda)  "+
		" and a.AULA >= (select AULA from LY_AGENDA where AGENDA = :agenda ) ) ) "+
		" and exists (select top  1 1 from ly_agenda da inner join LY_DIARIO_ELETRONICO de "+
        "           on  de.DISCIPLINA = da.DISCIPLINA and de.TURMA = da.TURMA  "+
        "              and de.ANO = da.ANO and de.SEMESTRE = da.SEMESTRE and de.AGENDA = da.AGENDA "+
        "            where de.DISCIPLINA = a.DISCIPLINA and de.TURMA = a.TURMA  "+
        "                  and de.ANO = a.ANO and de.SEMESTRE = a.SEMESTRE and da.DATA >= a.DATA) "+
		" order by DATA, a.AULA";
		
		retorno = repositorio.buscarSqlMap(sql, parametros);
		
		return retorno;
	}
	
	
	public List<Ly_agenda> listarAgendaAPartirDeUmaAgenda(String disciplina, String turma, 
			Short ano, Byte semestre, Long agenda){
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("agenda", agenda);
		
		// This uses the same window as the origin listing, from the given agenda onward by date
		// and then by lesson. It has no diario join and no trailing-date cut.
		String sql = "select a.* from LY_AGENDA a "+
		" where  a.ANO = :ano and a.SEMESTRE = :semestre and a.DISCIPLINA = :disciplina and a.TURMA = :turma "+
		" and ( a.DATA > (select DATA from LY_AGENDA where AGENDA = :agenda) "+
		"  or  (a.DATA = (select DATA from LY_AGENDA where AGENDA = :agenda)  "+
		" and a.AULA >= (select AULA from LY_AGENDA where AGENDA = :agenda ) ) ) "+
		" order by DATA, a.AULA";
		
		List<Ly_agenda> retorno = repositorio.buscarSQLDTO(sql, parametros, Ly_agenda.class);
		
		return retorno;
	}
	
	
	/**
	 * Copia os diarios eletronicos a partir da agenda de origem para as agendas a partir da agenda de destino.
	 * 
	 * @param disciplina
	 * 			Codigo da disciplina.
	 * @param turma
	 * 			Codigo da turma.
	 * @param ano
	 * 			Ano da turma.
	 * @param semestre
	 * 			Semestre da turma.
	 * @param agendaOrigem
	 * 			Codigo da agenda de origem.
	 * @param agendaDestino
	 * 			Codigo da agenda de destino.
	 * @param sobrescreveAssunto
	 * 			Flag indicativa para sobrescrever.
	 * @param acumulaAssuntos
	 * 			Flag indicativa para acumular.
	 */
	@Override
	public void copiarItensDiarioEletronico(String disciplina, String turma, 
			Short ano, Byte semestre, Long agendaOrigem, Long agendaDestino,
			boolean sobrescreveAssunto, boolean acumulaAssuntos){
		
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(agendaOrigem, "Agenda de Origem");
		Validacoes.validarCampoObrigatorio(agendaDestino, "Agenda de Destino");
		List<DataMap> agendasOrigem =  this.listarAgendaComESemDiarioEletronicoAPartirDeUmaAgenda(disciplina, turma, ano, semestre, agendaOrigem);
		
		if(Validacoes.ehNullOuVazio(agendasOrigem)){
			throw new LyceumException("Não foram encontradas itens a partir desta data/aula.") ;
		} else {
			// Every diario eletronico from the origin agenda onward is removed here, before
			// anything is written to the destination agendas. The rows in agendasOrigem stay in
			// memory and are the only source for the rewrite below, so this works as a move rather
			// than a copy.
			for(DataMap map : agendasOrigem){
				if(map.get("ITEM")!=null){
					List<Long> agendas = new ArrayList<Long>();
					agendas.add(map.getLong("AGENDA"));
					// Each removal receives a one-element list so that only this agenda's key is
					// deleted.
					this.removeDiarioEletronico(disciplina, turma, ano, semestre, map.getString("ITEM"), agendas);
				}
			}
		}
		
		List<Ly_agenda> agendasNovas = this.listarAgendaAPartirDeUmaAgenda(disciplina, turma, ano, semestre, agendaDestino);
		
		if(agendasNovas!=null && !agendasNovas.isEmpty()){
			
			int contAgendaDestino = 0;
			// Both get(0) calls rely on earlier checks: agendasOrigem is non-empty because an
			// empty one throws above, and agendasNovas is non-empty because of the enclosing if.
			Long agendaOrigemAnterior = agendasOrigem.get(0).getLong("AGENDA");
			Long agendaDestinoAnterior = agendasNovas.get(0).getAgenda();
			boolean mudouAgenda = false;
            boolean primeiroItemDeTodos = true;
			
			// The k-th distinct origin agenda maps to the k-th destination agenda, in list order.
			// For example, origin rows A1/item1, A1/item2, A2/item3 with destinations D1, D2, D3
			// put item1 and item2 on D1 and item3 on D2. D3 receives nothing.
			for (int i = 0; i < agendasOrigem.size(); i++)
			{
			    // The destination index advances only when the origin agenda code changes, so this
			    // walk relies on the origin query's ORDER BY keeping all rows of one agenda
			    // together.
			    if(!agendasOrigem.get(i).getLong("AGENDA").equals(agendaOrigemAnterior)){
			        agendaOrigemAnterior = agendasOrigem.get(i).getLong("AGENDA");
			        contAgendaDestino++;
			        mudouAgenda = true;
			    } else {
			    	mudouAgenda = false;
			    }
			    
			    // A null value means every destination agenda is already used. The remaining
			    // origin rows are then either accumulated on the last destination or dropped.
			    Long agendaDestinoAtual = (contAgendaDestino < agendasNovas.size()) ? agendasNovas.get(contAgendaDestino).getAgenda() : null;
				
			    // Nao existir mais agenda destino
			    if(agendaDestinoAtual == null){
			    	//acumula
			    	if(acumulaAssuntos){
			    		//pega todos os topicos para a ultima agenda destino
			    		 while (i < agendasOrigem.size())
			    		 {
			    			 if(agendasOrigem.get(i).get("ITEM")!=null){
									Ly_diario_eletronico diario = new Ly_diario_eletronico();
									diario.setAgenda(agendaDestinoAnterior);
									diario.setAno(ano);
									diario.setSemestre(semestre);
									diario.setTurma(turma);
									diario.setDisciplina(disciplina);
									diario.setAula(agendasOrigem.get(i).getString("ITEM"));
									diario.setComentarios(agendasOrigem.get(i).get("COMENTARIOS")!=null?agendasOrigem.get(i).getString("COMENTARIOS"):null);
									// Two origin agendas can carry the same item, and both would
									// land on the same last destination. The existence check keeps
									// one row per key. For example, item 4 from A3 and from A4 is
									// inserted once.
									Ly_diario_eletronico verifica = servicoDiarioEletronicoDAO.obter(disciplina, turma, ano, semestre, diario.getAgenda(), diario.getAula());
									
									if(verifica==null){
										servicoDiarioEletronicoDAO.incluir(diario);		
									}
			    			}
			    			i++;
			    		}
			    	} else {
			    		// When accumulation is off, the remaining origin items have already been
			    		// deleted above and are not rewritten anywhere.
			    		return;
			    	}
			    } else {// Atualiza para cada item
			    	// This records the last destination actually used, which is the target for any
			    	// items accumulated once the destinations run out.
			    	agendaDestinoAnterior = agendaDestinoAtual; 
			    	if(agendasOrigem.get(i).get("ITEM")!=null){
			    		List<Ly_diario_eletronico> existemDiarios = servicoDiarioEletronicoDAO.listar(disciplina, turma, ano, semestre, agendasNovas.get(contAgendaDestino).getAgenda());
			    		
			    		//sobrescreve
			    		if((primeiroItemDeTodos||mudouAgenda) &&( existemDiarios!=null && !existemDiarios.isEmpty()) && sobrescreveAssunto){
			    			
			    			for(Ly_diario_eletronico de : existemDiarios){
			    				servicoDiarioEletronicoDAO.remover(de);
			    			}		    			
			    			
			    		}
					    
						Ly_diario_eletronico diario = new Ly_diario_eletronico();
						diario.setAgenda(agendaDestinoAtual);
						diario.setAno(ano);
						diario.setSemestre(semestre);
						diario.setTurma(turma);
						diario.setDisciplina(disciplina);
						diario.setAula(agendasOrigem.get(i).getString("ITEM"));
						diario.setComentarios(agendasOrigem.get(i).get("COMENTARIOS")!=null?agendasOrigem.get(i).getString("COMENTARIOS"):null);
						Ly_diario_eletronico verificaDestino = servicoDiarioEletronicoDAO.obter(disciplina, turma, ano, semestre, diario.getAgenda(), diario.getAula());
						
						if(verificaDestino==null){
							servicoDiarioEletronicoDAO.incluir(diario);
						}
			    	}				    				    		
			    } 
			    
			    primeiroItemDeTodos = false;
			}
			
		}else {
			// This is raised after the origin entries have already been removed at the top of the
			// method.
			throw new LyceumException("Não foram encontradas agendas a partir desta data/aula.");
		}
	}
	
	/**
	 * Metodo responsável por montar os parâmetros e invocar a procedure S_valida_mov_topicos.
	 * 
	 * @param disciplina
	 * 				 	- disciplina
	 * @param turma
	 * 					- turma
	 * @param ano
	 * 					- ano
	 * @param semestre
	 * 					- periodo/semestre
	 * @param agendaOrigem
	 * 					- agendaOrigem
	 * @param agendaDestino
	 * 					- agendaDestino
	 * @param sobrescreveOuMesclaAssunto
	 * 				- sobrescreveOuMesclaAssunto
	 * @param acumulaOuDescartaAssuntos
	 * 				- acumulaOuDescartaAssuntos
	 */
	@Override
	public void executaEpValidaMovTopicos(String disciplina, String turma, Short ano, Byte semestre, Long agendaOrigem, Long agendaDestino, 
			String sobrescreveOuMesclaAssunto, String acumulaOuDescartaAssuntos){
		
		
		// inclui parâmetros de entrada e saída
		S_valida_mov_topicos.Params epParams = new S_valida_mov_topicos.Params();
		// The procedure reports failure only through mensagem_erro. Numeric inputs are widened to
		// BigDecimal for its parameters.
		epParams.setAcumula_descarta_assuntos(acumulaOuDescartaAssuntos);
		epParams.setAgenda_destino(BigDecimal.valueOf(agendaDestino));
		epParams.setAgenda_origem(BigDecimal.valueOf(agendaOrigem));
		epParams.setAno(BigDecimal.valueOf(ano));
		epParams.setCod_disciplina(disciplina);
		epParams.setCod_turma(turma);
		epParams.setSemestre(BigDecimal.valueOf(semestre));
		epParams.setSobrescreve_mescla_assunto(sobrescreveOuMesclaAssunto);

		//executa ep
		S_valida_mov_topicos.execute(repositorio, epParams);
		
		//verificar as saídas da EP
		String mensagem = epParams.getMensagem_erro();

		//Caso exista alguma mensagem, levantar uma exception
		if(!Validacoes.ehNullOuVazio(mensagem)){
			// The procedure's own text is raised unchanged as the exception message.
			throw new LyceumException(mensagem);
		}
		
	}
}
