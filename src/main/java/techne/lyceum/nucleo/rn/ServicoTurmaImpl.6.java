package techne.lyceum.nucleo.rn;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_aula_docenteId;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_aulaId;
import techne.lyceum.util.Validacoes;

/**
 * Service that moves a class's lesson schedules to another dependency and shifts its teachers'
 * assignment dates when the class period changes.
 */
@Service("servicoTurma")
public class ServicoTurmaImpl implements ServicoTurma {

	private Repositorio repositorio;
	
	private ServicoHorarios servicoHorarios;

	/** 
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	@SuppressWarnings({ "unchecked" })
	public void atualizarNovaDependenciaHorariosAulaDaTurmaSemAgenda(String codNovaDependencia, String codTurma, String codDisciplina, Short ano, Byte periodo, String codOriginalDependencia) {
		LyceumException lyceumException = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(codNovaDependencia, "Código da Nova Dependência", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		
		Validacoes.lancarLyceumException(lyceumException);
		
		// Busca somente as aulas que não possuem agenda associada
		String consulta = 
		"SELECT DISTINCT " +
		  "ad.TURNO as turno, " +
		  "ad.FACULDADE as faculdade, " +
		  "ad.DIA_SEMANA as dia_semana, " +
		  "ad.AULA as aula, " +
		  "ad.NUM_FUNC as num_func, " +
		  "ad.DATA_INICIO as data_inicio " +
		"FROM LY_HOR_AULA ha " +
		"INNER JOIN LY_AULA_DOCENTE ad ON ad.ano = ha.ano AND ad.semestre = ha.semestre AND ad.turma = ha.turma AND ad.disciplina = ha.disciplina AND ad.aula = ha.aula AND ad.dia_semana = ha.dia_semana AND ad.faculdade = ha.faculdade AND ad.turno = ha.turno " +
		"WHERE ha.TURMA = :codTurma " +
		  "AND ha.DISCIPLINA = :codDisciplina " +
		  "AND ha.ANO = :ano " +
		  "AND ha.SEMESTRE = :periodo " +
		  "AND (:codOriginalDependencia is null OR (:codOriginalDependencia is not null AND ha.DEPENDENCIA = :codOriginalDependencia)) " +
		  "AND NOT EXISTS ( " +
		    "SELECT 1 " +
		    "FROM LY_AGENDA a " +
		    "WHERE a.ANO = ha.ANO " +
		      "AND a.SEMESTRE = ha.SEMESTRE " +
		      "AND a.DISCIPLINA = ha.DISCIPLINA " +
		      "AND a.TURMA = ha.TURMA " +
		      "AND a.AULA = ha.AULA " +
		      "AND a.DIA_SEMANA = ha.DIA_SEMANA " +
		      "AND a.FACULDADE = ha.FACULDADE " +
		      "AND a.TURNO = ha.TURNO" +
		  ") ";
		
		// codOriginalDependencia must always be put, even when null, because the query references
		// it; when it is null, slots of every dependency of the class match.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codOriginalDependencia", codOriginalDependencia);
		
		List<DataMap> listaHorariosMap = repositorio.buscarSqlMap(consulta, params);
		
		if(listaHorariosMap != null && !listaHorariosMap.isEmpty()) {
			for(DataMap horarioMap : listaHorariosMap) {
				String faculdade = horarioMap.getString("faculdade");
				String turno = horarioMap.getString("turno");
				Byte diaSemana = horarioMap.getByte("dia_semana");
				Short aula = horarioMap.getShort("aula");
				Long numFunc = horarioMap.getLong("num_func");
				Date dtIni = horarioMap.getDate("data_inicio");
				
				// The slot is reloaded so its tipo and frequencia go into the map unchanged; only
				// dependencia takes a new value.
				Ly_hor_aula ha_alterada = repositorio.buscarPorId(new Ly_hor_aulaId(turno, faculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo), Ly_hor_aula.class);
				
				DataMap horarioAulaMap = new DataMap();
				horarioAulaMap.put("turno", ha_alterada.getTurno());
				horarioAulaMap.put("faculdade", ha_alterada.getFaculdade());
				horarioAulaMap.put("disciplina", ha_alterada.getDisciplina());
				horarioAulaMap.put("turma", ha_alterada.getTurma());
				horarioAulaMap.put("ano", ha_alterada.getAno());
				horarioAulaMap.put("semestre", ha_alterada.getSemestre());
				horarioAulaMap.put("dia_semana", ha_alterada.getDia_semana());
				horarioAulaMap.put("aula", ha_alterada.getAula());
				horarioAulaMap.put("tipo", ha_alterada.getTipo());
				horarioAulaMap.put("frequencia", ha_alterada.getFrequencia());
				horarioAulaMap.put("dependencia", codNovaDependencia);
				
				// The query is DISTINCT per teacher assignment, so a slot with two teachers yields
				// two rows and alterarHorariosTurma runs once for each of them.
				Ly_aula_docente ad = repositorio.buscarPorId(new Ly_aula_docenteId(numFunc, turno, faculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo, dtIni), Ly_aula_docente.class);
				
				DataMap aulaDocenteMap = new DataMap();
				aulaDocenteMap.put("num_func", ad.getNum_func());
				aulaDocenteMap.put("turno", ad.getTurno());
				aulaDocenteMap.put("faculdade", ad.getFaculdade());
				aulaDocenteMap.put("disciplina", ad.getDisciplina());
				aulaDocenteMap.put("turma", ad.getTurma());
				aulaDocenteMap.put("ano", ad.getAno());
				aulaDocenteMap.put("semestre", ad.getSemestre());
				aulaDocenteMap.put("dia_semana", ad.getDia_semana());
				aulaDocenteMap.put("aula", ad.getAula());
				aulaDocenteMap.put("data_inicio", ad.getData_inicio());
				aulaDocenteMap.put("data_fim", ad.getData_fim());
				
				// The same maps are passed as both the original and the new schedule, so the only
				// difference from the stored slot is the dependency.
				servicoHorarios.alterarHorariosTurma(horarioAulaMap, aulaDocenteMap, horarioAulaMap, aulaDocenteMap, false, true, null, false, true, false, null);
			}
		}
	}
	

	/** 
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	public void atualizarNovaDependenciaHorariosAulaDaTurmaComAgenda(String codNovaDependencia, String codTurma, String codDisciplina, Short ano, Byte periodo, String codOriginalDependencia, Date dataInicioAgenda, Date dataFimAgenda) {
		
		LyceumException lyceumException = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(codNovaDependencia, "Código da Nova Dependência", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		
		Validacoes.lancarLyceumException(lyceumException);
		
		// Busca somente as aulas que já possuem agenda associada
		String consulta = 
		"SELECT DISTINCT " +
		  "ad.TURNO as turno, " +
		  "ad.FACULDADE as faculdade, " +
		  "ad.DIA_SEMANA as dia_semana, " +
		  "ad.AULA as aula, " +
		  "ad.NUM_FUNC as num_func, " +
		  "ad.DATA_INICIO as data_inicio " +
		"FROM LY_HOR_AULA ha " +
		"INNER JOIN LY_AULA_DOCENTE ad ON ad.ano = ha.ano AND ad.semestre = ha.semestre AND ad.turma = ha.turma AND ad.disciplina = ha.disciplina AND ad.aula = ha.aula AND ad.dia_semana = ha.dia_semana AND ad.faculdade = ha.faculdade AND ad.turno = ha.turno " +
		"JOIN LY_AGENDA a ON a.ANO = ha.ANO AND a.SEMESTRE = ha.SEMESTRE AND a.DISCIPLINA = ha.DISCIPLINA AND a.TURMA = ha.TURMA AND a.AULA = ha.AULA AND a.DIA_SEMANA = ha.DIA_SEMANA AND a.FACULDADE = ha.FACULDADE AND a.TURNO = ha.TURNO AND a.NUM_FUNC = ad.NUM_FUNC AND a.DATA >= ad.DATA_INICIO AND (ad.DATA_FIM is null OR a.DATA <= ad.DATA_FIM) " +
		"WHERE ha.TURMA = :codTurma " +
		  "AND ha.DISCIPLINA = :codDisciplina " +
		  "AND ha.ANO = :ano " +
		  "AND ha.SEMESTRE = :periodo " +
		  "AND (:codOriginalDependencia is null OR (:codOriginalDependencia is not null AND ha.DEPENDENCIA = :codOriginalDependencia)) " +
		  "AND (:dataInicioAgenda is null OR (:dataInicioAgenda is not null AND a.DATA >= :dataInicioAgenda)) " +
		  "AND (:dataFimAgenda is null OR (:dataFimAgenda is not null AND a.DATA <= :dataFimAgenda)) ";
		
		// Each date limit is optional. A null dataInicioAgenda or dataFimAgenda leaves that side
		// of the agenda range open. The agenda join counts only dates inside the teacher's own
		// assignment period.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codOriginalDependencia", codOriginalDependencia);
		params.put("dataInicioAgenda", dataInicioAgenda);
		params.put("dataFimAgenda", dataFimAgenda);
		
		List<DataMap> listaHorariosMap = repositorio.buscarSqlMap(consulta, params);
		
		if(listaHorariosMap != null && !listaHorariosMap.isEmpty()) {
			for(DataMap horarioMap : listaHorariosMap) {
				String faculdade = horarioMap.getString("faculdade");
				String turno = horarioMap.getString("turno");
				Byte diaSemana = horarioMap.getByte("dia_semana");
				Short aula = horarioMap.getShort("aula");
				Long numFunc = horarioMap.getLong("num_func");
				Date dtIni = horarioMap.getDate("data_inicio");
				
				// Unlike the method without agenda, these maps are built from the query row alone.
				// tipo, frequencia and data_fim are therefore not included.
				DataMap horarioAulaMap = new DataMap();
				horarioAulaMap.put("turno", turno);
				horarioAulaMap.put("faculdade", faculdade);
				horarioAulaMap.put("disciplina", codDisciplina);
				horarioAulaMap.put("turma", codTurma);
				horarioAulaMap.put("ano", ano);
				horarioAulaMap.put("semestre", periodo);
				horarioAulaMap.put("dia_semana", diaSemana);
				horarioAulaMap.put("aula", aula);
				
				horarioAulaMap.put("dependencia", codNovaDependencia);
				
				DataMap aulaDocenteMap = new DataMap();
				aulaDocenteMap.put("num_func", numFunc);
				aulaDocenteMap.put("turno", turno);
				aulaDocenteMap.put("faculdade", faculdade);
				aulaDocenteMap.put("disciplina", codDisciplina);
				aulaDocenteMap.put("turma", codTurma);
				aulaDocenteMap.put("ano", ano);
				aulaDocenteMap.put("semestre", periodo);
				aulaDocenteMap.put("dia_semana", diaSemana);
				aulaDocenteMap.put("aula", aula);
				aulaDocenteMap.put("data_inicio", dtIni);
				
				servicoHorarios.alterarHorariosTurma(horarioAulaMap, aulaDocenteMap, horarioAulaMap, aulaDocenteMap, false, true, null, false, true, false, null);
			}
		}
	}


	/**
	 * Altera a data de início e data de fim das aulas do docente da turma. Caso a data de início do aulas docentes
	 * seja menor que a nova data de início da turma, o usuário será informado do erro e a turma não será alterada.
	 * Caso a data de fim do aulas docentes seja maior que a nova data de fim da turma, o usuário será informado do erro
	 * e a turma não será alterada.
	 */
	@Override
	@Transactional
	public void atualizarDatasAulasDocentesDaTurma(Date dataInicioNova, Date dataFimNova, Date dataInicioOriginal, Date dataFimOriginal, String codTurma, String codDisciplina, Short ano, Byte periodo) {
		LyceumException lyceumException = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(dataInicioNova, "Nova Data de Início da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(dataFimNova, "Nova Data de Fim da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		
		Validacoes.lancarLyceumException(lyceumException);
		
		List<DataMap> listaAulasDocentesDaTurmaMap = servicoHorarios.listarAulasDocente(codDisciplina, codTurma, ano, periodo, null);
		if (listaAulasDocentesDaTurmaMap != null && !listaAulasDocentesDaTurmaMap.isEmpty()) {
			for (DataMap aulaDocenteMap : listaAulasDocentesDaTurmaMap) {
				Long codDocente = aulaDocenteMap.getLong("num_func");
				Date dataInicioAulaDocente = aulaDocenteMap.getDate("data_inicio");
				Date dataFimAulaDocente = aulaDocenteMap.getDate("data_fim");

				// The teacher dates are checked only when the class's new start date differs from
				// its original one. dataInicioOriginal, dataFimOriginal and each assignment's
				// dates must be non-null for compareTo.
				if ( dataInicioNova.compareTo(dataInicioOriginal) != 0 ) {
					// For example, if the class start moves from day 1 to day 10, an assignment
					// starting on day 5 aborts the whole update.
					if (dataInicioAulaDocente.compareTo(dataInicioNova) < 0) {
						// O docente possui aulas com data de início menor que a data de início da turma.
						throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.turma.alteracao.dataInicioAula.menor.dataInicioTurma",codDocente));
					}
				}
				
				// This is the end-date counterpart. If the class end moves from day 30 to day 20,
				// an assignment ending on day 25 aborts the update.
				if ( dataFimNova.compareTo(dataFimOriginal) != 0 ) {
					if (dataFimAulaDocente.compareTo(dataFimNova) > 0) {
						// O docente possui aulas com data de fim maior que a data de fim da turma.
						throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.turma.alteracao.dataFimAula.maior.dataFimTurma",codDocente));				
					}
				}

				// Only assignments aligned with the old class boundaries follow the new ones. One
				// starting on day 1 of a class that began on day 1 moves to the new start. One
				// starting on day 8 keeps its own date.
				if (dataInicioAulaDocente.compareTo(dataInicioOriginal) == 0 || dataFimAulaDocente.compareTo(dataFimOriginal) == 0) {
					String codTurno = aulaDocenteMap.getString("turno");
					String codFaculdade = aulaDocenteMap.getString("faculdade");
					Short aula = aulaDocenteMap.getShort("aula");
					Byte diaSemana = aulaDocenteMap.getByte("dia_semana");
					
					// The original is built from key fields only, with the old data_inicio.
					// data_inicio is part of Ly_aula_docenteId, so this identifies the row being
					// replaced.
					Ly_aula_docente aulaDocenteOriginal = new Ly_aula_docente();
					aulaDocenteOriginal.setNum_func(codDocente);
					aulaDocenteOriginal.setTurno(codTurno);
					aulaDocenteOriginal.setFaculdade(codFaculdade);
					aulaDocenteOriginal.setDia_semana(diaSemana);
					aulaDocenteOriginal.setAula(aula);
					aulaDocenteOriginal.setDisciplina(codDisciplina);
					aulaDocenteOriginal.setTurma(codTurma);
					aulaDocenteOriginal.setAno(ano);
					aulaDocenteOriginal.setSemestre(periodo);
					aulaDocenteOriginal.setData_inicio(dataInicioAulaDocente);

					Ly_aula_docente aulaDocenteNova = repositorio.buscarPorId(new Ly_aula_docenteId(codDocente, codTurno, codFaculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo, dataInicioAulaDocente), Ly_aula_docente.class);
					// The entity is detached before the setters below, so the new dates are
					// applied through alterarAulaDocente. That call also receives the original
					// key.
					repositorio.detatch(aulaDocenteNova);

					// Start and end are matched independently. An assignment aligned only on its
					// end keeps its own start date.
					if (dataInicioAulaDocente.compareTo(dataInicioOriginal) == 0) {
						aulaDocenteNova.setData_inicio(dataInicioNova);
					}
					if (dataFimAulaDocente.compareTo(dataFimOriginal) == 0){
						aulaDocenteNova.setData_fim(dataFimNova);
					}
					
					servicoHorarios.alterarAulaDocente(aulaDocenteNova, aulaDocenteOriginal, false);

				}
			}
		}
	}
}
