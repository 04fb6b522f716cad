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

import techne.EP;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_quantidade_aula;
import techne.lyceum.data.storedprocedures.A_valida_aula_docente;
import techne.lyceum.data.storedprocedures.A_valida_horario;
import techne.lyceum.data.storedprocedures.S_disciplina_aulas_semanais;
import techne.lyceum.nucleo.ep.td.ValidaAulaDocenteTD;
import techne.lyceum.nucleo.ep.td.ValidaHorarioTD;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_aula_docenteId;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_aulaId;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoHorarios")
public class ServicoHorariosImpl extends ServicoHorAulaDAOBase implements ServicoHorarios {
    /** Componente utilizado para manipular dados */
	@Autowired
	private Repositorio repositorio;
	
	/** Serviço para manipular a agenda */
	@Autowired
	private ServicoAgenda servicoAgenda;

	/** Serviço para manipular os horários de aula */
	@Autowired
	private ServicoHorAulaDAO servicoHorAulaDAO;
	
	
	/**
	 * Verifica se o horario de aula docente pode ser removido.
	 * @param ad
	 * @return
	 */
	private String podeRemoverAulaDocente(Ly_aula_docente ad){
		
		boolean podeRemover = true;
		
		if ( podeRemover ){
			return null;
		}else{
			return "Horário de aula do docente não pode ser removido";
		}

	}	
	
	/**
	 * Remove a aula do docente e, quando não restar docente no horário,
	 * remove também o horário de aula.
	 */
	@Override
	@Transactional
	public void removerHorarioAula(Ly_hor_aula ha, Ly_aula_docente ad, Date Data, Date DataFinal, boolean removeAgenda) {

		// This check comes first, so nothing is removed from the agenda or the aulas when the
		// horário does not exist.
		if (!validaHorarioAula(ha)) {
			throw new LyceumException(MensagemLyceum.get("secretaria.horarioaula.excluir.nao.existe"));
		}
		
		// The same period (Data to DataFinal) is passed to both the agenda and removerAulaDocente.
		// With removeAgenda false, the agenda entries are left as they are.
		if (removeAgenda)
    	{
            servicoAgenda.removePeriodo(ad, null, Data, DataFinal, null);
    	}
    
    	removerAulaDocente(ad, Data, DataFinal, removeAgenda);
    	
    	// The slot is counted from the fields of ad, not ha, so ad must belong to the same horário
    	// as ha. Otherwise the count comes from another slot and the wrong horário could be kept
    	// or removed.
    	BigDecimal numDocentesHorario = obtemQtdeDocenteHorario(
    							ad.getTurma(), ad.getDisciplina()
    							, ad.getAno(), ad.getSemestre()
    							, ad.getDia_semana(), ad.getAula()
    							, ad.getTurno(), ad.getFaculdade()
    							);
    	
    	// The horário itself is removed only when no docente remains in the slot. The count must
    	// be taken after removerAulaDocente, so the docente just removed is no longer counted and
    	// the last one out also removes the horário.
    	if( numDocentesHorario.compareTo(BigDecimal.ZERO) == 0 ){
            // The caller's ha supplies only its eight key fields. The row handed to
            // servicoHorAulaDAO.remover is the one loaded by the repository.
            ha = (Ly_hor_aula) repositorio.buscarPorId( new Ly_hor_aulaId( 	ha.getTurno(), 
				   		ha.getFaculdade(), 
				   		ha.getDia_semana(), 
				   		ha.getAula(), 
            			ha.getDisciplina(), 
                		ha.getTurma(), 
                		ha.getAno(), 
                		ha.getSemestre()
            	), Ly_hor_aula.class);
            servicoHorAulaDAO.remover(ha);
    	}
	}

	/**
	 * Remove um horário de aula.
	 */
	@Transactional
	private void removerHorAula(Ly_hor_aula ha) {

		if (!validaHorarioAula(ha)) {
			throw new LyceumException(MensagemLyceum.get("secretaria.horarioaula.excluir.nao.existe"));
		}
        // The given object is used only for its key fields, and the row removed is the one loaded
        // by id.
        ha = (Ly_hor_aula) repositorio.buscarPorId( new Ly_hor_aulaId( 	ha.getTurno(), 
				   										ha.getFaculdade(), 
				   										ha.getDia_semana(), 
				   										ha.getAula(), 
				   										ha.getDisciplina(),
				   										ha.getTurma(), 
				   										ha.getAno(), 
				   										ha.getSemestre()
				   									), Ly_hor_aula.class);
        
		servicoHorAulaDAO.remover(ha);

	}
	
	@Override
	public List<DataMap> existeGrade(String turma, String disciplina, Short ano, Byte semestre) {
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT CURSO, CURRICULO, TURNO, DISCIPLINA, gt.ANO, gt.SEMESTRE, gt.TURMA, gt.GRADE_ID, GS.NUM_FUNC " );
		sql.append(" FROM LY_GRADE_SERIE gs ");
		sql.append(" inner join LY_GRADE_TURMA gt ");
		sql.append(" ON gs.GRADE_ID = gt.GRADE_ID ");
		sql.append(" where DISCIPLINA = :disciplina ");
		sql.append(" and TURMA = :turma ");
		sql.append(" and gt.ANO = :ano ");
		sql.append(" and gt.SEMESTRE = :semestre");

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("turma", turma);
		parametros.put("disciplina", disciplina);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		List<DataMap> resultado = repositorio.buscarSqlMap(sql.toString(), parametros);
		
		return resultado;
	
	}


	@Override
	public List<DataMap> listarAulasDocente(Ly_aula_docente ad) {
		
	    String sql = "SELECT NUM_FUNC, TURNO, FACULDADE, DIA_SEMANA, AULA, disciplina, TURMA, ANO,  SEMESTRE, TIPO, DATA_FIM, DATA_INICIO  " +
			         "FROM LY_AULA_DOCENTE " +
			         " WHERE  DISCIPLINA = :disciplina AND " +
                     " TURMA = :turma		 AND " +
			         " ANO = :ano			 AND " + 
			         " SEMESTRE = :semestre	 AND " +
			         " TURNO = :turno		 AND " + 
			         " FACULDADE = :faculdade AND " + 
			         " DIA_SEMANA = :diaSemana AND " + 
			         " AULA = :aula AND " +
			         " NUM_FUNC = :num_func AND " + 
			         " (:data_inicio is null OR (:data_inicio is not null AND DATA_INICIO = :data_inicio)) AND " + 
			         " (:data_fim is null OR (:data_fim is not null AND DATA_FIM = :data_fim)) ";
		
	    Map<String, Object> params = new HashMap<String, Object>();
	    params.put("disciplina", ad.getDisciplina());
	    params.put("turma", ad.getTurma());
	    params.put("ano", ad.getAno());
	    params.put("semestre", ad.getSemestre());
	    params.put("turno", ad.getTurno());
	    params.put("faculdade", ad.getFaculdade());
	    params.put("diaSemana", ad.getDia_semana());
	    params.put("aula", ad.getAula());
	    params.put("num_func", ad.getNum_func());
	    params.put("data_inicio", ad.getData_inicio());
	    params.put("data_fim", ad.getData_fim());
	    
	    List<DataMap> resultado = repositorio.buscarSqlMap(sql.toString(), params);
	    // The numeric columns are replaced with the Java types of the Ly_aula_docente key fields
	    // (Long, Short, Byte). Callers can then read them directly as those types.
	    for (DataMap dataMap : resultado) {
	    	dataMap.put("NUM_FUNC", dataMap.getLong("NUM_FUNC"));
	    	dataMap.put("ANO", dataMap.getShort("ANO"));
	    	dataMap.put("SEMESTRE", dataMap.getByte("SEMESTRE"));
	    	dataMap.put("DIA_SEMANA", dataMap.getByte("DIA_SEMANA"));
	    	dataMap.put("AULA", dataMap.getShort("AULA"));

		}
	    return resultado;
	}
	    

	@Override
	public DataMap listarQuantidadeETipoAula(String turno, String faculdade, Byte dia_semana, Short aula, String disciplina, String turma, Short ano, Byte semestre){
		
		DataMap quantidadeETipoAula = new DataMap();
		   
    	DataMap parametros = new DataMap();
    	parametros.put("ano", ano);
    	parametros.put("semestre", semestre);
        parametros.put("turno", turno);
        parametros.put("unidade_fisica", faculdade);
        parametros.put("dia_semana", dia_semana);
        parametros.put("aula", aula);
        parametros.put("disciplina", disciplina);
        parametros.put("turma", turma);
        
        
        // These eight filters are the same fields as Ly_hor_aulaId, so at most one row can match.
        // The faculdade value is bound under the name unidade_fisica.
        String consultaSQL = " SELECT QTDE_AULA AS qtde_aula,    TIPO AS tipo  FROM LY_HOR_AULA  "
        							  + " WHERE ANO = :ano    AND SEMESTRE = :semestre    AND TURNO = :turno    AND FACULDADE = :unidade_fisica    AND DIA_SEMANA = :dia_semana    AND AULA = :aula    AND DISCIPLINA = :disciplina    AND TURMA = :turma ";
        
        quantidadeETipoAula = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);       
        return quantidadeETipoAula;
    }

	@Override
	public void validarHorarioAula(String turno, String faculdade, Byte diaSemana, Short aula, String disciplina, String turma, Short ano, Byte semestre){

		Ly_hor_aula hora_aula = obterHorarioAula( turno, faculdade,
				                                  diaSemana, aula, 
				                                  disciplina, turma,
				                                  ano, semestre );
		
		
        // obterHorarioAula returns null when no horário has this key.
        if (hora_aula == null) 
        {
            throw new LyceumException(MensagemLyceum.get("donline.validar.horario.aula"));
        }
	}
	
	/**
	 * Obtém o horário de aula pela sua chave, ou null se não existir.
	 */
	@Override
	public Ly_hor_aula obterHorarioAula( String turno, String faculdade,
			                             Byte dia_semana, Short aula, 
			                             String disciplina, String turma,
			                             Short ano, Byte semestre) {

		Ly_hor_aula hora_aula = null;
		
		Ly_hor_aulaId id = new Ly_hor_aulaId(turno, faculdade, dia_semana, aula, disciplina, turma, ano, semestre);
		hora_aula = (Ly_hor_aula) repositorio.buscarPorId(id, Ly_hor_aula.class);
		
		return hora_aula;
	}
	
	
	@Override
	public Ly_aula_docente obterAulaDocentePorId(Long codDocente, String turma, String disciplina, Short ano, Byte semestre,
			Byte diaSemana, Short aula, String turno, String faculdade, Date dataInicio) {
		
		// All ten checks run before lancarLyceumException is called, so a single call covers every
		// missing field.
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente", lyceumException);
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "Período", lyceumException);
		Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana", lyceumException);
		Validacoes.validarCampoObrigatorio(aula, "Aula", lyceumException);
		Validacoes.validarCampoObrigatorio(turno, "Código do Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(faculdade, "Código da Faculdade", lyceumException);
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início da Aula", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		Ly_aula_docenteId id = new Ly_aula_docenteId(
				codDocente, 
				turno, faculdade,
				diaSemana, aula,
				disciplina, turma, ano, semestre, 
				dataInicio);

		Ly_aula_docente aulaDocente = (Ly_aula_docente) repositorio.buscarPorId(id, Ly_aula_docente.class);
		// The entity is returned detached from the repository.
		repositorio.detatch(aulaDocente);
		
		return aulaDocente;
		
	}	

    /**
     * Calcula a quantidade de aula do docente.
     */
    @Override
    @EP(substitui = true)
    public BigDecimal executaEPAQuantidadeAula(Long numFunc, Short ano, Byte semestre, String disciplina, String turma,
            Date horaIni, Date horaFim, BigDecimal qtd) {

    	A_quantidade_aula.Params parametrosProc = new A_quantidade_aula.Params();
    			
    	// ano, semestre and numFunc are unboxed here, so a null in any of them throws
    	// NullPointerException before the procedure runs.
    	parametrosProc.setP_ano(new BigDecimal (ano.shortValue()));
    	parametrosProc.setP_semestre(new BigDecimal(semestre.byteValue()));
    	parametrosProc.setP_disciplina(disciplina);
    	parametrosProc.setP_turma(turma);
    	parametrosProc.setP_horafim_aula(horaFim);
    	parametrosProc.setP_horaini_aula(horaIni);
    	parametrosProc.setP_num_func(new BigDecimal(numFunc.longValue()));
    	
    	// qtd is sent as the procedure's in/out quantity, and the value returned is the one the
    	// procedure leaves in it.
    	parametrosProc.setP_qtde_aula(qtd);

    	A_quantidade_aula.execute(repositorio, parametrosProc);
    	
    	qtd = parametrosProc.getP_qtde_aula();
    	        	
    	return qtd;
    	
	}

    @EP(substitui = true)
    public BigDecimal executaEPSDisciplinaAulasSemanais(Short ano, Byte semestre, String disciplina, String turma,
            String turno, String frequencia, BigDecimal aulasSemanais) {

    	S_disciplina_aulas_semanais.Params parametrosProc = new S_disciplina_aulas_semanais.Params();

    	parametrosProc.setP_ano(new BigDecimal (ano.shortValue()));
    	parametrosProc.setP_semestre(new BigDecimal(semestre.byteValue()));
    	parametrosProc.setP_disciplina(disciplina);
    	parametrosProc.setP_turma(turma);
    	parametrosProc.setP_turno(turno);
    	parametrosProc.setP_frequencia(frequencia);
    	
    	// aulasSemanais is the in/out value, and the procedure's output replaces it.
    	parametrosProc.setP_qtde_aula(aulasSemanais);
    	
    	S_disciplina_aulas_semanais.execute(repositorio, parametrosProc);
    	
    	aulasSemanais = parametrosProc.getP_qtde_aula();
    	
    	// HALF_DOWN rounds ties toward zero: 2.345 becomes 2.34, while 2.346 becomes 2.35. A null
    	// output from the procedure throws NullPointerException here.
    	return aulasSemanais.setScale(2, RoundingMode.HALF_DOWN);
	}

	
	@EP(substitui = true)
	public ValidaAulaDocenteTD epValidaAulaDocente(ValidaAulaDocenteTD validaAulaDocenteTD) {
		
		// A null argument still runs the procedure, with every parameter null.
		if(validaAulaDocenteTD == null){
			validaAulaDocenteTD = new ValidaAulaDocenteTD();
		}
		
		A_valida_aula_docente.Params paramsValidaAuldaDocente = new A_valida_aula_docente.Params();
		
		paramsValidaAuldaDocente.setP_ano(validaAulaDocenteTD.getAno());
		paramsValidaAuldaDocente.setP_aula(validaAulaDocenteTD.getAula());
		paramsValidaAuldaDocente.setP_dataini(validaAulaDocenteTD.getDataini());
		paramsValidaAuldaDocente.setP_datafim(validaAulaDocenteTD.getDatafim());
		paramsValidaAuldaDocente.setP_dia_semana(validaAulaDocenteTD.getDia_semana());
		paramsValidaAuldaDocente.setP_disciplina(validaAulaDocenteTD.getDisciplina());
		paramsValidaAuldaDocente.setP_faculdade(validaAulaDocenteTD.getFaculdade());
		paramsValidaAuldaDocente.setP_horafim_aula(validaAulaDocenteTD.getHorafim_aula());
		paramsValidaAuldaDocente.setP_horaini_aula(validaAulaDocenteTD.getHoraini_aula());
		paramsValidaAuldaDocente.setP_msg(validaAulaDocenteTD.getMsg());
		paramsValidaAuldaDocente.setP_qtde_aula(validaAulaDocenteTD.getQtde_aula());
		paramsValidaAuldaDocente.setP_semestre(validaAulaDocenteTD.getSemestre());
		paramsValidaAuldaDocente.setP_turma(validaAulaDocenteTD.getTurma());
		paramsValidaAuldaDocente.setP_turno(validaAulaDocenteTD.getTurno());
		paramsValidaAuldaDocente.setP_valido(validaAulaDocenteTD.getValido());
		
		A_valida_aula_docente.execute(repositorio, paramsValidaAuldaDocente);
		
		// Only valido and msg are copied back, and every other field of the TD keeps its input
		// value.
		validaAulaDocenteTD.setValido(paramsValidaAuldaDocente.getP_valido());
		validaAulaDocenteTD.setMsg(paramsValidaAuldaDocente.getP_msg());
		
		return validaAulaDocenteTD;
		
	}
	
	@EP(substitui = true)
	public ValidaHorarioTD epValidaHorario(Short ano, Byte semestre, String disciplina, String turma, Date horaIniAula, Date horaFinalAula, Byte diaSemana, String tipoAula) {
		ValidaHorarioTD validaHorarioTd = new ValidaHorarioTD();

		A_valida_horario.Params params = new A_valida_horario.Params();
		// Unlike the other EP methods, null numeric arguments are passed to the procedure as null
		// rather than failing on unboxing.
		params.setP_ano(ano == null ? null : new BigDecimal(ano.shortValue()));
		params.setP_semestre(semestre == null ? null : new BigDecimal(semestre.byteValue()));
		params.setP_disciplina(disciplina);
		params.setP_turma(turma);
		params.setP_horaini_aula(horaIniAula);
		params.setP_horafim_aula(horaFinalAula);
		params.setP_dia_semana(diaSemana == null ? null : new BigDecimal(diaSemana.byteValue()));
		params.setP_tipo_aula(tipoAula);
		
		A_valida_horario.execute(repositorio, params);

		// Only the first character of P_valido decides the result. A null P_valido leaves valido
		// null rather than false.
		validaHorarioTd.setValido(params.getP_valido() == null ? null : Formatador.charToBoolean(params.getP_valido().charAt(0)));
		validaHorarioTd.setMsg(params.getP_msg());
		
		return validaHorarioTd;
	}
	
	/**
	 * Monta os dados da aula do docente e executa a validação pelo EP.
	 */
	private ValidaAulaDocenteTD executaEpValidaAulaDocente(String faculdade, String disciplina, Short ano, Byte semestre, String turma,
			String turno, Long numFunc, Short aula, Byte diaSemana, Date horaIniAula, Date horaFimAula, Date dataInicio,
			Date dataFim, BigDecimal qtdeAula) {
		
		ValidaAulaDocenteTD validaAulaDocenteTD = new ValidaAulaDocenteTD();
		validaAulaDocenteTD.setAno(ano == null ? null : new BigDecimal(ano.shortValue()));
		validaAulaDocenteTD.setAula(aula == null ? null : new BigDecimal(aula.shortValue()));
		// The dates go through DataUtil.dataFormatadaParaAnoMesDia, while the hour fields are
		// passed as Date unchanged.
		validaAulaDocenteTD.setDataini(DataUtil.dataFormatadaParaAnoMesDia(dataInicio));
		validaAulaDocenteTD.setDatafim(DataUtil.dataFormatadaParaAnoMesDia(dataFim) );
		validaAulaDocenteTD.setDia_semana(diaSemana == null ? null : new BigDecimal(diaSemana.byteValue()));
		validaAulaDocenteTD.setDisciplina(disciplina);
		validaAulaDocenteTD.setFaculdade(faculdade);
		validaAulaDocenteTD.setHoraini_aula(horaIniAula);
		validaAulaDocenteTD.setHorafim_aula(horaFimAula);
		validaAulaDocenteTD.setNum_func(numFunc == null ? null : new BigDecimal(numFunc.longValue()));
		validaAulaDocenteTD.setQtde_aula(qtdeAula);
		validaAulaDocenteTD.setSemestre(semestre == null ? null : new BigDecimal(semestre.byteValue()));
		validaAulaDocenteTD.setTurma(turma);
		validaAulaDocenteTD.setTurno(turno);
		
		return epValidaAulaDocente(validaAulaDocenteTD);
	}  
	
	@Override
	public List<DataMap> listarHorarioOperacional(String turno, String faculdade, Byte diaSemana, Short aula, Date horaIniAula, Date horaFimAula) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turno", turno);
		params.put("faculdade", faculdade);
		params.put("diaSemana", diaSemana);
		params.put("aula", aula);
		params.put("horaIniAula", horaIniAula);
		params.put("horaFimAula", horaFimAula);
		
		StringBuilder query = new StringBuilder();
		query.append(" select ");
		query.append("   TURNO as turno, ");
		query.append("   FACULDADE as faculdade, ");
		query.append("   DIA_SEMANA as diaSemana, ");
		query.append("   AULA as aula, ");
		query.append("   HORAINI_AULA as horaIniAula, ");
		query.append("   HORAFIM_AULA as horaFimAula, ");
		query.append("   CURSO as curso, ");
		query.append("   CURRICULO as curriculo, ");
		query.append("   SERIE as serie, ");
		query.append("   ORDEM as ordem, ");
		query.append("   STAMP_ATUALIZACAO as stampAtualizacao, ");
		query.append("   DURACAO_AULA as duracaoAula ");
		query.append(" from ");
		query.append("   LY_HOR_OPER ");
		query.append(" where ");
		// Each filter applies only when its parameter is non-null. With all six null, every row of
		// LY_HOR_OPER is returned.
		query.append("   (((:turno is not null ) AND (TURNO = :turno)) OR (:turno is null)) AND ");
		query.append("   (((:faculdade is not null ) AND (FACULDADE = :faculdade)) OR (:faculdade is null)) AND ");
		query.append("   (((:diaSemana is not null ) AND (DIA_SEMANA = :diaSemana)) OR (:diaSemana is null)) AND ");
		query.append("   (((:aula is not null ) AND (AULA = :aula)) OR (:aula is null)) AND ");
		// A slot is kept only when it starts at or after horaIniAula and ends at or before
		// horaFimAula, after both sides go through dbo.OBTEM_HORA. The two bounds are independent,
		// so either one can be given alone.
		query.append("   (((:horaIniAula is not null ) AND (dbo.OBTEM_HORA(HORAINI_AULA) >= dbo.OBTEM_HORA(:horaIniAula))) OR (:horaIniAula is null)) AND ");
		query.append("   (((:horaFimAula is not null ) AND (dbo.OBTEM_HORA(HORAFIM_AULA) <= dbo.OBTEM_HORA(:horaFimAula))) OR (:horaFimAula is null)) ");
		// Rows come grouped by faculdade, turno and day, and in start order within each day.
		query.append(" ORDER BY FACULDADE, TURNO, DIA_SEMANA, HORAINI_AULA");
		

		List<DataMap> horarios = repositorio.buscarSqlMap(query.toString(), params);
		return horarios;

	
	}	
	
}
