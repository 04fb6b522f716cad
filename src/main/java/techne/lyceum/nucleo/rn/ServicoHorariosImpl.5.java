package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.ep.td.ValidaAulaDocenteTD;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_agenda_data;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.util.Validacoes;

@Service("servicoHorarios")
public class ServicoHorariosImpl extends ServicoHorAulaDAOBase implements ServicoHorarios {

	@Autowired
	private Repositorio repositorio;
	@Autowired
	private ServicoData servicoData;

	@Override
	public String verificaLicencaDoc(Long numFunc, Date dtIni, Date dtFim) {
		Validacoes.validarCampoObrigatorio(numFunc, "Docente");
		Validacoes.validarCampoObrigatorio(dtIni, "Data de Início");
		Validacoes.validarCampoObrigatorio(dtFim, "Data de Fim");
		// Together the four conditions match any leave period that touches [dtIni, dtFim]. Both
		// ends are inclusive, so a leave ending on dtIni still counts.
		String sql =  "SELECT num_func"
			    + " FROM LY_LICENCA_DOCENTE"
			    + " WHERE  NUM_FUNC = :numFunc "
			    + " AND ((DTINI >= :dtIni AND DTINI <= :dtFim) " 
			    + " or (DTFIM >= :dtIni And DTFIM <= :dtFim ) " 
			    + " or (DTINI <= :dtIni And DTFIM >= :dtFim ) " 
			    + " or (DTINI >= :dtIni AND DTFIM <= :dtFim ))";

		Map<String,Object> params = new HashMap<String,Object>();
		params.put("numFunc",numFunc);
		params.put("dtIni",dtIni);
		params.put("dtFim",dtFim);

		// A message means the teacher is on leave; null means no leave overlaps the range.
		if (repositorio.existeRegistroSql(sql, params)) {
			return "Docente estará em licença neste período.";
		}
		return null;
	}

	@Override
	public BigDecimal obtemAulasSemanais(String disciplina, String turma, Short ano, Byte semestre, String frequencia) {
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		BigDecimal aulasSemanais = BigDecimal.ZERO;
		String curso = null;
		String turno = null;
		String curriculo = null;
		String sql;
		DataMap resultado;
		sql = "select curso, turno, curriculo from ly_turma where ano = :ano and semestre = :semestre and disciplina = :disciplina and turma = :turma ";
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("ano",ano);
		params.put("semestre",semestre);
		params.put("disciplina",disciplina);
		params.put("turma",turma);
		resultado = (DataMap)repositorio.buscaResultadoUnicoSql(sql, params);
		if (resultado != null) {
			if (resultado.get("curso") != null) {
				curso = resultado.getString("curso");
			}
			if (resultado.get("turno") != null) {
				turno = resultado.getString("turno");
			}
			if (resultado.get("curriculo") != null) {
				curriculo = resultado.getString("curriculo");
			}
		}

		//Obtem quantidade de aulas semanais da tabela
		//ly_grade_eletivas quando definida
		if ((curso != null) && (turno != null) && (curriculo != null)) {
			// Null component columns count as 0, so the total is zero only when nothing is filled
			// in.
			sql = " select (isnull(aulas_sem_aula,0) + isnull(aulas_sem_lab,0) + isnull(aulas_sem_ativ,0)) as aulas" 
					+ " from ly_grade_eletivas "
					+ " where curso = :curso" + " and turno = :turno "
					+ " and curriculo = :curriculo" + " and disciplina = :disciplina ";

			Map<String,Object> params2 = new HashMap<String,Object>();
			params2.put("curso",curso);
			params2.put("turno",turno);
			params2.put("curriculo",curriculo);
			params2.put("disciplina",disciplina);

			resultado = (DataMap)repositorio.buscaResultadoUnicoSql(sql, params2);
			if (resultado != null && resultado.get("aulas") != null) {
				aulasSemanais = resultado.getBigDecimal("aulas");
			}					

			if (aulasSemanais.compareTo(BigDecimal.ZERO) == 0){
				//Obtem quantidade de aulas semanais da tabela
				//ly_grade quando definida
				sql = "select (isnull(aulas_sem_aula,0) + isnull(aulas_sem_lab,0) + isnull(aulas_sem_ativ,0)) as aulas" 
						 + " from ly_grade where curso = :curso" + " and turno = :turno " 
						 + " and curriculo = :curriculo" + " and disciplina = :disciplina ";

				Map<String,Object> params3 = new HashMap<String,Object>();
				params3.put("curso",curso);
				params3.put("turno",turno);
				params3.put("curriculo",curriculo);
				params3.put("disciplina",disciplina);

				resultado = (DataMap)repositorio.buscaResultadoUnicoSql(sql, params3);
				if (resultado != null && resultado.get("aulas") != null) {
					aulasSemanais =  resultado.getBigDecimal("aulas");
				}
			}
		}

		if (aulasSemanais.compareTo(BigDecimal.ZERO) == 0) {
			// obtem quantidade aulas semanais do cadastro de disciplina
			sql = "select (isnull(aulas_sem_aula,0) + isnull(aulas_sem_lab,0) + isnull(aulas_sem_ativ,0)) as aulas" + " from ly_disciplina " + " where disciplina = :disciplina ";

			Map<String,Object> params4 = new HashMap<String,Object>();
			params4.put("disciplina",disciplina);
			resultado = (DataMap)repositorio.buscaResultadoUnicoSql(sql, params4);
			if (resultado != null && resultado.get("aulas") != null) {
				aulasSemanais = resultado.getBigDecimal("aulas");
			}
		}

		// The hook gets the value found so far and may replace it. turno can still be null here
		// when the class row was not found.
		aulasSemanais = executaEPSDisciplinaAulasSemanais(ano, semestre, disciplina, turma, turno, frequencia, aulasSemanais);

		// HALF_DOWN rounds exact ties down, so 2.505 becomes 2.50 while 2.506 becomes 2.51.
		return aulasSemanais.setScale(2, RoundingMode.HALF_DOWN);
	}

	@Transactional
	@Override
	public void insereAgendaData(String disciplina, String turma, Short ano, Byte semestre, String docente, Byte diaSemana, Short aula,
			Date dataInicial, Date dataFinal, String usuario, String operacao) {

		Ly_agenda_data ad = new Ly_agenda_data();
		ad.setDisciplina(disciplina);
		ad.setTurma(turma);
		ad.setAno(ano);
		ad.setSemestre(semestre);
		ad.setDocentes(docente);
		ad.setDia_semana(diaSemana);
		ad.setAula(aula);
		ad.setDt_inicial(dataInicial);
		// The record date is taken from the server clock, not from the caller.
		ad.setData(servicoData.getDataHoraCorrenteDate());
		ad.setDt_final(dataFinal);
		ad.setUsuario(usuario);
		ad.setOperacao(operacao);

		repositorio.inserir(ad);
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public DataMap validaHorario(Ly_hor_aula ha, Ly_hor_aula haOld,
			Date dataInicioAula, Date dataFimAula, String operacao, Long numFunc, BigDecimal numAulasSemanaisDisciplina, Date dataInicioTurma, Date dataFimTurma, BigDecimal qtdeAula, BigDecimal qtdeAulaOld, String frequenciaOld) {
		DataMap retorno = new DataMap();
		String msg = null;
		boolean validaHorario = true;
		List<DataMap> listaHorarios = null;

		// Validacao dos campos obrigatorios
		validaCamposPreenchidosHoraAula(ha);
		Validacoes.validarCampoObrigatorio(ha.getHoraini_aula(), "Hora de Início da Aula");
		Validacoes.validarCampoObrigatorio(ha.getHorafim_aula(), "Hora de Fim da Aula");

		
		// A null aula passes this check; only negative values are refused.
		if ((ha.getAula() != null && ha.getAula().shortValue() < 0)) {
			throw new LyceumException("Aula não pode ser menor que zero.");
		}
		// The accepted range is 0 to 7 inclusive, and 1900 is the lowest year accepted.
		if ((ha.getDia_semana().byteValue()<0 || ha.getDia_semana().byteValue()>7)) {
			throw new LyceumException("Dia da semana deve estar entre 0 e 7.");
		}
		if ((ha.getAno().shortValue() <1900)) {
			throw new LyceumException("Ano não pode ser menor que 1900.");
		}
		if ((ha.getSemestre().byteValue() <0 || ha.getSemestre().byteValue()>99)) {
			throw new LyceumException("Semestre deve estar entre 0 e 99.");
		}
		
		// The quantity check runs before the teacher/time procedure, so a load excess is reported
		// even when the time slot would also be rejected.
		DataMap retornoValidaQtdeAulasMap = validaQtdeAulas(ha.getFaculdade(), ha.getDisciplina(), ha.getAno(), ha.getSemestre(), ha.getTurma(), ha.getTurno(), operacao, ha.getDia_semana(), ha.getAula(), dataInicioTurma, dataFimTurma, qtdeAula, qtdeAulaOld, ha.getFrequencia(), frequenciaOld, numAulasSemanaisDisciplina);
		if (retornoValidaQtdeAulasMap.get("validaQtdeAulas") != null && retornoValidaQtdeAulasMap.getBoolean("validaQtdeAulas")==false) {
			retorno.put("validaHorario", false);
			retorno.put("msg", retornoValidaQtdeAulasMap.getString("msg"));	
			return retorno;
		}
		
		// Verifica se o horario esta correto
		ValidaAulaDocenteTD validaAulaDocenteTD = executaEpValidaAulaDocente(ha.getFaculdade(), ha.getDisciplina(), ha
				.getAno(), ha.getSemestre(), ha.getTurma(), ha.getTurno(), numFunc, ha.getAula(), ha.getDia_semana(), ha
				.getHoraini_aula(), ha.getHorafim_aula(), dataInicioTurma, dataFimTurma, qtdeAula);
		// Only an explicit "N" rejects. A null result or null flag lets validation go on.
		if ((validaAulaDocenteTD != null && validaAulaDocenteTD.getValido() != null && validaAulaDocenteTD.getValido().equals("N"))) {
			retorno.put("validaHorario", false);
			retorno.put("msg", validaAulaDocenteTD.getMsg());
			return retorno;
		}
		// The slot must exist in the operational timetable for this unit, shift, weekday and
		// lesson. An empty list is a failure.
		listaHorarios = obterDadosHorarioOperacional(ha.getTurno(), ha.getFaculdade(), ha.getDia_semana(), ha.getAula());
		if (listaHorarios != null && !listaHorarios.isEmpty()) {
			retorno.put("validaHorario", validaHorario);
			retorno.put("msg", msg);
			return retorno;
		}
		retorno.put("validaHorario", false);
		retorno.put("msg", MensagemLyceum.getReplace("validacoes.horarioOperacional.nao.existe",  ha.getFaculdade(), ha.getAula(), ha.getTurno()));
		return retorno;
	}
	
	
	@Override
	@SuppressWarnings("rawtypes")
	public List<DataMap> obterDadosHorarioOperacional(String turno, String faculdade, Byte diaSemana, Short aula) {
		StringBuilder sql = new StringBuilder(
		"SELECT DISTINCT HORAINI_AULA as horaini_aula, HORAFIM_AULA as horafim_aula "
		+ "FROM LY_HOR_OPER "
		+ " WHERE faculdade = :faculdade "
		+ " and turno = :turno ");

		DataMap params = new DataMap();
		// Weekday and lesson filters are added only when given. Leaving them out returns every
		// distinct start/end time of the shift, ordered by start time.
		if (!Validacoes.ehNullOuVazio(diaSemana)) {
			sql.append(" and dia_semana = :diaSemana ");
			params.put("diaSemana", diaSemana);
		}
		if (!Validacoes.ehNullOuVazio(aula)) {
			sql.append(" and aula = :aula ");
			params.put("aula", aula);
		}
		sql.append(" ORDER BY HORAINI_AULA");
		params.put("turno", turno);
		params.put("faculdade", faculdade);

		return (List<DataMap>) repositorio.buscarSqlMap(sql.toString(), params);
	}
	
	@Override
	public DataMap validaQtdeAulas(String faculdade, String disciplina, Short ano, Byte semestre, String turma, String turno, String operacao, Byte diaSemana, Short aula, Date dataInicio, Date dataFim, BigDecimal qtde_aula, BigDecimal qtde_aulaOld, String frequencia, String frequenciaOld, BigDecimal numAulasSemanaisDisciplina) {
		DataMap retorno = new DataMap();
		String msg = null;
		BigDecimal  numAulasSemanais = BigDecimal.ZERO;
		BigDecimal  qtdeAulasEmDatasAnteriores = BigDecimal.ZERO;
		
		numAulasSemanais = obterQtdeAulaPorFrequenciaDaTurma(disciplina, turma, ano, semestre, dataInicio, dataFim);
		
		//se frequência do registro que está sendo alocado é quinzenal divide-se por 2 a qtde_aula
		//pois a cada 2 semanas existe 1 aula de fato
		if ("QUINZENAL".equalsIgnoreCase(frequencia)){
			// Only QUINZENAL is halved here. Any other frequency, MENSAL included, adds the full
			// qtde_aula. Dividing by 2 always terminates, so this divide cannot throw.
			numAulasSemanais = numAulasSemanais.add(qtde_aula.divide(new BigDecimal(2)));	
		}
		else {
			//Frequência semanal soma a qtde_aula
			numAulasSemanais = numAulasSemanais.add(qtde_aula);
			
		}		
		// On an update the old row is already in the class total, so its contribution is taken
		// back out using its old frequency.
		if ("Altera horário".equalsIgnoreCase(operacao)) {
			if ("QUINZENAL".equalsIgnoreCase(frequenciaOld)){
				numAulasSemanais = numAulasSemanais.subtract(qtde_aulaOld.divide(new BigDecimal(2)));	
			}
			else {
				//Frequência semanal  diminui a qtde_aulaOld
				numAulasSemanais = numAulasSemanais.subtract(qtde_aulaOld);
			}
			
		}	

		// Slots on the same weekday and lesson that started before dataInicio are already inside
		// the class total. Removing them keeps a period that replaces an earlier one from being
		// counted twice.
		qtdeAulasEmDatasAnteriores = obterQtdeAulaNasDatasAnterioresDataInicio(disciplina, turma, ano, semestre, faculdade, diaSemana, turno, dataInicio, aula);

		numAulasSemanais = numAulasSemanais.subtract(qtdeAulasEmDatasAnteriores);
		
		// Only a strict excess fails, so reaching exactly the weekly limit is accepted. For
		// example, with a class total of 3, a new fortnightly 2 (+1) and a limit of 4, the result
		// 4 passes.
		if (numAulasSemanais.compareTo(numAulasSemanaisDisciplina) > 0) {
			// The frequency label is only used in the message text.
			String descricaoFrequencia = "QUINZENAL".equalsIgnoreCase(frequencia) ?
					"quinzenais" : "MENSAL".equalsIgnoreCase(frequencia) ? "mensais" : "semanais";
			msg = MensagemLyceum.getReplace("regraNegocio.aulaDocente.numero.aulas.excedidas", disciplina,descricaoFrequencia, numAulasSemanaisDisciplina, numAulasSemanais);
			retorno.put("validaQtdeAulas", false);
		} else {
			retorno.put("validaQtdeAulas", true);
		}
		retorno.put("msg", msg);
		
		return retorno;
	}
	
	@Override
	public BigDecimal obterQtdeAulaPorFrequenciaDaTurma(String disciplina, String turma, Short ano, Byte semestre, Date dataInicio, Date dataFim) {
		DataMap params =  new DataMap();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("dataInicio", dataInicio);	
		params.put("dataFim", dataFim);
		
		// Sums the weekly load already allocated to the class in the period. QUINZENAL rows count
		// half and MENSAL a quarter, so a weekly 2 plus a fortnightly 2 gives 3. DISTINCT keeps
		// one row per slot and weight. NOT EXISTS drops any row whose start is the day after
		// another row ends, so back-to-back periods of the same slot are not counted twice. SUM
		// over no rows is turned into 0.
		String consulta = 
		 "SELECT isnull(SUM(qtde_aula), 0) as aulas"
		+ " FROM  ( "
		+ "\tSELECT distinct A.dia_semana, A.aula,  "
			+ " ( CASE UPPER(H.FREQUENCIA) "
            + "\t   WHEN 'QUINZENAL' THEN (ISNULL(QTDE_AULA,0)/2)  "
            + "\t   WHEN 'MENSAL'    THEN (ISNULL(QTDE_AULA,0)/4)  "
            + "\t   ELSE ISNULL(QTDE_AULA, 0) end ) AS qtde_aula  "
		+ "\t  FROM LY_AULA_DOCENTE A, LY_HOR_AULA H   "	
		+ " Where A.DISCIPLINA = :disciplina   "
		+ " AND A.TURMA = :turma   "
		+ " AND A.ANO = :ano   "
		+ " AND A.SEMESTRE = :semestre   "
		+ " AND (   " 
		+ " (  (A.DATA_INICIO >=  :dataInicio  AND A.DATA_INICIO <=  :dataFim ) "
		+ "  OR (A.DATA_FIM    >=  :dataInicio  AND A.DATA_FIM <=  :dataFim )   "
		+ " OR (A.DATA_INICIO <=  :dataInicio  AND A.DATA_FIM >=  :dataFim )   "
		+ " OR (A.DATA_INICIO >=  :dataInicio  AND A.DATA_FIM <=  :dataFim )    "
		+ " )   "
		+ " )   "
		+ " AND H.TURNO = A.TURNO   "
		+ " AND H.FACULDADE = A.FACULDADE   "
		+ " AND H.DIA_SEMANA = A.DIA_SEMANA   "
		+ " AND H.AULA = A.AULA   "
		+ " AND H.DISCIPLINA = A.DISCIPLINA   "
		+ " AND H.TURMA = A.TURMA   "
		+ " AND H.ANO = A.ANO   "
		+ " AND NOT EXISTS    "
		+ " ( SELECT 1 FROM LY_AULA_DOCENTE AD    "
		+ " WHERE (AD.DATA_FIM + 1) = (A.DATA_INICIO) "
		+ " AND A.TURNO      = AD.TURNO "
		+ " AND A.FACULDADE  = AD.FACULDADE"
		+ " AND A.DISCIPLINA = AD.DISCIPLINA"
		+ " AND A.TURMA      = AD.TURMA"
		+ " AND A.ANO        = AD.ANO"
		+ " AND A.SEMESTRE   = AD.SEMESTRE "
		+ " AND AD.DISCIPLINA = :disciplina"
		+ " AND AD.TURMA = :turma"
		+ " AND AD.ANO = :ano"
		+ " AND AD.SEMESTRE = :semestre "
		+ " )  ) t ";
		
		DataMap aulasSemanaisTurmaMap = (DataMap) repositorio.buscaResultadoUnicoSql(consulta, params);
		// No row gives zero.
		return aulasSemanaisTurmaMap == null ? BigDecimal.ZERO : aulasSemanaisTurmaMap.getBigDecimal("aulas"); 
	}
	
	@Override
	public BigDecimal obterQtdeAulaNasDatasAnterioresDataInicio(String disciplina, String turma, Short ano, Byte semestre,String faculdade, Byte diaSemana, String turno, Date dataInicio, Short aula) {
		DataMap params =  new DataMap();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("dia_semana", diaSemana);
		params.put("faculdade", faculdade);
		params.put("turno", turno);
		params.put("dataInicio", dataInicio);
		params.put("aula", aula);
		params.put("dia_semana", diaSemana);
		
		// Same frequency weighting as the class total, limited to one slot and to rows whose start
		// is strictly before dataInicio.
		String consulta = 
		"SELECT isnull(SUM(qtde_aula),0) as aulas"
		+ " FROM   ( "	
		+ "SELECT distinct A.dia_semana, A.aula,   "
		+ "  ( CASE UPPER(H.FREQUENCIA)"
		+ "    WHEN 'QUINZENAL' THEN (ISNULL(QTDE_AULA,0)/2) "
		+ "   WHEN 'MENSAL'    THEN (ISNULL(QTDE_AULA,0)/4)"
		+ "    ELSE ISNULL(QTDE_AULA, 0) end ) as qtde_aula   "
		+ " FROM LY_AULA_DOCENTE A, LY_HOR_AULA H   "
		+ " Where A.DISCIPLINA = :disciplina"
		+ " AND A.TURMA = :turma"
		+ " AND A.ANO = :ano"
		+ " AND A.SEMESTRE = :semestre"
		+ " AND A.AULA = :aula " 
		+ " AND A.DIA_SEMANA = :dia_semana"
		+ " AND A.FACULDADE  = :faculdade"
		+ " AND A.TURNO = :turno"
		
		+ " AND " //nos horários pesquisados pode haver no mesmo dia da semana e aula duas aulas, uma quinzenal e outra semanal, para saber a qtde semanal pega-se parte das quinzenais
		+ " ("
		+ "  A.DATA_INICIO < :dataInicio "
		+ ")"
		+ " AND H.TURNO = A.TURNO"
		+ " AND H.FACULDADE = A.FACULDADE"
		+ " AND H.DIA_SEMANA = A.DIA_SEMANA"
		+ " AND H.AULA = A.AULA"
		+ " AND H.DISCIPLINA = A.DISCIPLINA"
		+ " AND H.TURMA = A.TURMA"
		+ " AND H.ANO = A.ANO"
		+ " AND H.SEMESTRE = A.SEMESTRE "
	+ "  ) t ";	
		
		DataMap aulasSemanaisPorDataInicioMap = (DataMap) repositorio.buscaResultadoUnicoSql(consulta, params);
		// No row gives zero.
		return aulasSemanaisPorDataInicioMap == null ? BigDecimal.ZERO : aulasSemanaisPorDataInicioMap.getBigDecimal("aulas"); 
	}

	@Override
	public boolean existeHoraAula(String turno, String faculdade, Byte diaSemana, Short aula, String disciplina, String turma, Short ano, Byte semestre) {
		// All eight key fields are required, so a partial key never reaches the query.
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(faculdade, "Código da Unidade");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");
		Validacoes.validarCampoObrigatorio(aula, "Aula");
		
		String sql = "SELECT turma" 
		 + " FROM LY_HOR_AULA "
		 + " Where TURNO = :turno "
		 + " AND FACULDADE = :faculdade "
		 + " AND DIA_SEMANA = :diaSemana "
		 + " AND AULA = :aula "
		 + " AND DISCIPLINA = :disciplina "
		 + " AND TURMA = :turma "
		 + " AND ANO = :ano "
		 + " AND SEMESTRE = :semestre ";
		
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("turno",turno);
		params.put("faculdade",faculdade);
		params.put("diaSemana",diaSemana);
		params.put("aula",aula);
		params.put("disciplina",disciplina);
		params.put("turma",turma);
		params.put("ano",ano);
		params.put("semestre",semestre);
		
		return repositorio.existeRegistroSql(sql, params);
	}
	
	@Override
	public boolean existeAulaDocente(Ly_aula_docente ad) {
		Validacoes.validarCampoObrigatorio(ad.getTurma(), "Código da Turma");
		Validacoes.validarCampoObrigatorio(ad.getDisciplina(), "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ad.getFaculdade(), "Código da Unidade");
		Validacoes.validarCampoObrigatorio(ad.getAno(), "Ano");
		Validacoes.validarCampoObrigatorio(ad.getSemestre(), "Semestre");
		Validacoes.validarCampoObrigatorio(ad.getTurno(), "Turno");
		Validacoes.validarCampoObrigatorio(ad.getDia_semana(), "Dia da Semana");
		Validacoes.validarCampoObrigatorio(ad.getAula(), "Aula");
		Validacoes.validarCampoObrigatorio(ad.getNum_func(), "Docente");

		Map<String,Object> params = new HashMap<String,Object>();
		params.put("turno",ad.getTurno());
		params.put("faculdade",ad.getFaculdade());
		params.put("diaSemana",ad.getDia_semana());
		params.put("aula",ad.getAula());
		params.put("disciplina",ad.getDisciplina());
		params.put("turma",ad.getTurma());
		params.put("ano",ad.getAno());
		params.put("semestre",ad.getSemestre());
		params.put("num_func",ad.getNum_func());

		String sql = "SELECT turma" 
				 + " FROM LY_AULA_DOCENTE "
				 + " Where TURNO = :turno "
				 + " AND FACULDADE = :faculdade "
				 + " AND DIA_SEMANA = :diaSemana "
				 + " AND AULA = :aula "
				 + " AND DISCIPLINA = :disciplina "
				 + " AND TURMA = :turma "
				 + " AND ANO = :ano "
				 + " AND SEMESTRE = :semestre "
				 + " and num_func = :num_func ";
		// Without a start date, any period of this teacher in the slot matches. With one, only the
		// period starting on that exact date matches.
		if (ad.getData_inicio() != null){
			sql += " and data_inicio = :data ";
			params.put("data",ad.getData_inicio());
		}	
		
		return repositorio.existeRegistroSql(sql, params);
	}
}
