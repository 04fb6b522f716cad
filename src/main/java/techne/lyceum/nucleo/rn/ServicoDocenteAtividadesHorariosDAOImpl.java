/*
 * Validates, defaults, lists and inserts a teacher's activity-schedule rows
 * (LY_DOCENTE_ATIVIDADES_HORARIOS). On insert or update, preOperacao fills in missing day, times
 * and dates first, and validarOperacao then runs its checks in order: required fields, duplicates,
 * unit, course and physical-unit lookups, two stored procedures, rules chosen by the activity
 * type's DISPONIVEL flag, and clash queries against classes and other activities. incluirNaMao
 * runs that same hook chain itself before inserting by plain SQL, so an entity reaching
 * validarOperacao always has its defaults set. listar and listarTiposAtividades build SQL from
 * optional filters.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.A_valida_ativext_centrocusto;
import techne.lyceum.data.storedprocedures.A_valida_docente_ch;
import techne.lyceum.nucleo.rn.dao.ServicoDocenteAtividadesHorariosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_docente_atividades_horarios;
import techne.lyceum.nucleo.tabela.Ly_docente_tipos_atividades;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.util.DataUtil;

/**
 * Registered under this bean name so other Spring components can inject it through the
 * ServicoDocenteAtividadesHorariosDAO interface; the base class supplies getRepositorio() and the
 * validation hooks used below.
 */
@Service("servicoDocenteAtividadesHorariosDAO")
public class ServicoDocenteAtividadesHorariosDAOImpl extends ServicoDocenteAtividadesHorariosDAOBase implements ServicoDocenteAtividadesHorariosDAO {

	@Autowired
	private DatabaseUtil databaseUtil;
	
	/**
	 * Used only by preOperacao, to copy the academic period's start and end dates into rows that
	 * lack them.
	 */
	@Autowired
	private ServicoPeriodoLetivoDAO servicoPeriodoLetivoDAO;
	
	/**
	 * Supplies the activity type's DISPONIVEL flag, which decides which time rules and clash
	 * checks validarOperacao applies.
	 */
	@Autowired
	private ServicoDocenteTiposAtividadesDAO servicoDocenteTiposAtividadesDAO;
	
	/**
	 * Supplies executaEPAQuantidadeAula, whose result can replace the row's quantity before the
	 * workload procedure checks it.
	 */
	@Autowired
	private ServicoHorarios servicoHorarios;
	
	/**
	 * Runs only for updates and inserts; deletes pass through unchanged.
	 */
	@Override
	protected void preOperacao(Ly_docente_atividades_horarios entidadeVelha, Ly_docente_atividades_horarios entidadeNova, OperacaoDAO operacao) {
		
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
			
			// The last-change timestamp is refreshed on every insert and update, whatever the
			// caller set.
			entidadeNova.setData_ult_alt(new Date());
			// Day 0 stands for "no weekday"; later checks rely on dia_semana being non-null and
			// treat 0 as unset.
			if (entidadeNova.getDia_semana() == null) {
				entidadeNova.setDia_semana(Byte.valueOf("0"));
			}
			
			// Missing times get the default time value, so the later compareTo calls in
			// validarOperacao never meet null.
			if (entidadeNova.getHora_fim() == null) {
				entidadeNova.setHora_fim(DataUtil.removeHorario(DataUtil.DATA_PADRAO_PARA_HORARIOS));
			}
			if (entidadeNova.getHora_inicio() == null) {
				entidadeNova.setHora_inicio(DataUtil.removeHorario(DataUtil.DATA_PADRAO_PARA_HORARIOS));
			}
			
			// The period is looked up only when at least one date is missing, and each missing
			// date is filled from it independently; a supplied date is never overwritten.
			if (entidadeNova.getData_ini() == null || entidadeNova.getData_fim() == null) {
				Ly_periodo_letivo pl = servicoPeriodoLetivoDAO.obter(entidadeNova.getAno(), entidadeNova.getPeriodo());
				if (entidadeNova.getData_ini() == null) {
					entidadeNova.setData_ini(pl.getDt_inicio());	
				}
				if (entidadeNova.getData_fim() == null) {
					entidadeNova.setData_fim(pl.getDt_fim());
				}
			}
		}
	}

	
	/**
	 * Returns true when another row has the same teacher, activity, start and end date, start and
	 * end time, and weekday. The ATV_DOCENTE clause skips the row's own key on updates; on inserts
	 * the key is null, so every matching row counts.
	 */
	public boolean existeRegistroRepetido(Ly_docente_atividades_horarios atv) {
		
		Map<String, Object> parameters = new HashMap<String, Object>();

		String sql = "SELECT 1 from Ly_docente_atividades_horarios where " +
				 		" NUM_FUNC = :NUM_FUNC and CODATIV_DOCEN = :CODATIV_DOCEN and DATA_INI = :DATA_INI  " +
				 		" and DATA_FIM = :DATA_FIM and HORA_INICIO = :HORA_INICIO and HORA_FIM = :HORA_FIM and DIA_SEMANA = :DIA_SEMANA  " +
				 		" and (:ATV_DOCENTE is null or ATV_DOCENTE <> :ATV_DOCENTE ) ";
				
		parameters.put("NUM_FUNC", atv.getNum_func() );
		parameters.put("CODATIV_DOCEN", atv.getCodativ_docen());
		parameters.put("DATA_INI", atv.getData_ini());
		parameters.put("DATA_FIM", atv.getData_fim());
        parameters.put("HORA_INICIO", atv.getHora_inicio() );
        parameters.put("HORA_FIM", atv.getHora_fim() );
        parameters.put("DIA_SEMANA", atv.getDia_semana());
        parameters.put("ATV_DOCENTE", atv.getAtv_docente());
                
		// Maps the repository's existence check straight onto the return value: a match means a
		// duplicate.
		if(!getRepositorio().existeRegistroSql(sql, parameters)) {
           return false;
		}else {
		  return true;
		}
	}
	
    
	
	/**
	 * Checks run in this order, and each failure stops the operation with a LyceumException. Later
	 * steps may change the entity: the cost-center procedure can rewrite centro_de_custo, and the
	 * quantity procedure can rewrite qtde before the workload check reads it.
	 */
	@Override
	protected void validarOperacao(Ly_docente_atividades_horarios entidadeVelha, Ly_docente_atividades_horarios entidadeNova, OperacaoDAO operacao) {
		
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
			
			// Teacher number and activity code are required, because every later query and
			// procedure is keyed on them.
			Validacoes.validarCampoObrigatorio(entidadeNova.getNum_func(), "Código do Docente");
			Validacoes.validarCampoObrigatorio(entidadeNova.getCodativ_docen(), "Atividade");
			
			if (existeRegistroRepetido(entidadeNova)) {
				throw new LyceumException("Já existe um horário de atividade cadastrado para este docente, atividade, data de início, data de fim, horário de início, horário de fim e dia da semana.");
			}
			
			// One map is reused for every query below and cleared before each new one, so no named
			// parameter from an earlier query is passed into a later one.
			Map<String, Object> parameters = new HashMap<String, Object>();
			
			// Checked only when a unit is given: the teacher must have an active link to that
			// unit, and the unit must be a teaching unit (ENSINO = 'S').
			if (!Validacoes.ehNullOuVazio(entidadeNova.getUnidade())) {
				
				String sql = "SELECT D.FACULDADE FROM LY_DOCENTE_UNIDADE D " +
							 " JOIN VW_FACULDADE F ON F.FACULDADE = D.FACULDADE  " +
							 " WHERE ATIVO = 'S' AND NUM_FUNC = :docente  " +
							 "AND F.ENSINO = 'S' AND D.FACULDADE = :unidade ";
				
				parameters.put("docente", entidadeNova.getNum_func());
				parameters.put("unidade", entidadeNova.getUnidade());
				
				if (!getRepositorio().existeRegistroSql(sql, parameters)) {
					throw new LyceumException("Docente não está associado à unidade de ensino selecionada ou usuário não possui permissão de acesso à unidade de ensino.");
				}
			}
			parameters.clear();
			// An optional course must exist in VW_CURSO with ATIVO = 'S'.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCurso())) {
				
				String sql = "SELECT CURSO FROM VW_CURSO WHERE ATIVO = 'S' " +
							 " AND CURSO = :curso ";
				
				parameters.put("curso", entidadeNova.getCurso());
				if (!getRepositorio().existeRegistroSql(sql, parameters)) {
					throw new LyceumException("Curso inválido/inativo ou usuário não possui permissão de acesso ao curso.");
				}
			}
			
			parameters.clear();
			// An optional physical unit must appear in VW_FACULDADE with FISICA = 'S'.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getFaculdade())) {
				String sql = "SELECT FACULDADE FROM VW_FACULDADE WHERE FISICA = 'S' AND FACULDADE = :faculdade";
				
				parameters.put("faculdade", entidadeNova.getFaculdade());
				if (!getRepositorio().existeRegistroSql(sql, parameters)) {
					throw new LyceumException("Unidade física inválido ou usuário não possui permissão de acesso à unidade.");
				}
			}
			
			// The procedure takes numbers as BigDecimal and dates as formatted strings. Each
			// wrapper is converted only when non-null and passed as null otherwise. The existing
			// key goes in p_chave, so the procedure can tell the row apart on updates.
			A_valida_ativext_centrocusto.Params pars = new A_valida_ativext_centrocusto.Params();
			
			pars.setP_ano(entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			pars.setP_centro_custo(entidadeNova.getCentro_de_custo());
			pars.setP_chave(entidadeNova.getAtv_docente() != null ? new BigDecimal(entidadeNova.getAtv_docente().longValue()) : null);
			pars.setP_codativ_docen(entidadeNova.getCodativ_docen() != null ? new BigDecimal(entidadeNova.getCodativ_docen().shortValue()) : null);
			pars.setP_curso(entidadeNova.getCurso());
			pars.setP_datafim(DataUtil.dataFormatada(entidadeNova.getData_fim()));
			pars.setP_dataini(DataUtil.dataFormatada(entidadeNova.getData_ini()));
			// Any operation other than insert reaches here only as an update, so the procedure
			// gets "UPDATE".
			pars.setP_evento(operacao.equals(OperacaoDAO.INSERCAO)?"INSERT":"UPDATE");
			pars.setP_num_func(entidadeNova.getNum_func() !=null ? new BigDecimal(entidadeNova.getNum_func().longValue()):null);
			pars.setP_semestre(entidadeNova.getPeriodo() !=null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()):null);
			pars.setP_unidade_fis(entidadeNova.getFaculdade());
					
			// The catch takes every Throwable, including the LyceumException thrown for an "N"
			// result inside this block. That rejection therefore reaches the caller with the
			// procedure-error prefix added to its message.
			try {
				A_valida_ativext_centrocusto.execute(getRepositorio(), pars);
				// Only an explicit "N", in any case, rejects the row; a null flag counts as valid.
				// When p_msg is null, a fixed message is used instead.
				if(pars.getP_valido()!=null && pars.getP_valido().equalsIgnoreCase("N")){
					// Nao aceito erro em branco nem vindo da base.
					throw new LyceumException(pars.getP_msg()!= null ? pars.getP_msg():"Centro de custo inválido!");
				}
				//Foi seta do campo centro de custo do pacote para setar no campo da entidade e depois salvar no banco.
				entidadeNova.setCentro_de_custo(pars.getP_centro_custo());
			}catch(Throwable e){
				// The message falls back from the exception's message to its cause's text, and
				// then to an empty suffix.
				throw new LyceumException("Erro ao Executar EP A_valida_ativext_centrocusto: " + (e.getMessage() != null ? e.getMessage() : e.getCause() !=null ? e.getCause().toString():""));
			}
			
			// The type's flag splits the rules: "N" requires real times and a weekday, and any
			// other value allows times only under stricter conditions.
			String disponivel = servicoDocenteTiposAtividadesDAO.obter(entidadeNova.getCodativ_docen()).getDisponivel();
			if ("N".equalsIgnoreCase(disponivel)) {
				// Fails when both times still equal the default time constant, so a type with
				// DISPONIVEL = 'N' has to carry actual times.
				if (entidadeNova.getHora_inicio().compareTo(DataUtil.DATA_PADRAO_PARA_HORARIOS) == 0 && entidadeNova.getHora_fim().compareTo(DataUtil.DATA_PADRAO_PARA_HORARIOS) == 0) {
					throw new LyceumException("Para horário disponível = 'Não', não deve ser informado os horários.");
				} 
				
				// Start must be strictly before end: 08:00–08:00 fails, and so does 09:00–08:00.
				if (entidadeNova.getHora_inicio().compareTo(entidadeNova.getHora_fim()) >= 0) {
					throw new LyceumException("Hora de início da Atividade deve ser menor que a hora de término.");
				}
				
				// A type with DISPONIVEL = 'N' needs a real weekday, so the day-0 default from
				// preOperacao is rejected here.
				if (entidadeNova.getDia_semana().compareTo(Byte.valueOf("0")) == 0) {
					throw new LyceumException("Quando horário disponível = 'Não' o Dia da Semana deve ser informado.");
				}
			} else {
				// The condition reads (both times default) or (qtde missing) or (qtde ≤ 0), since
				// && binds tighter than ||. Example: qtde 0 with start 08:00 enters this branch,
				// and the inner check then throws because the start is not default. Both times
				// default with qtde 4 enters the branch and passes.
				if (entidadeNova.getHora_inicio().compareTo(DataUtil.DATA_PADRAO_PARA_HORARIOS) == 0 && entidadeNova.getHora_fim().compareTo(DataUtil.DATA_PADRAO_PARA_HORARIOS) == 0
						|| entidadeNova.getQtde() == null || entidadeNova.getQtde().compareTo(BigDecimal.ZERO) <= 0) {
					
					if (entidadeNova.getHora_inicio().compareTo(DataUtil.DATA_PADRAO_PARA_HORARIOS) != 0 || entidadeNova.getHora_fim().compareTo(DataUtil.DATA_PADRAO_PARA_HORARIOS) != 0) {
						throw new LyceumException("Para horário disponível = 'SIM', não deve ser lançado hora inicial e final.");
					}
				} else {
					// Horarios informados so sao aceitos se a atividade estiver na disponibilidade de horarios
					parameters.clear();
					String sql = " SELECT CODATIV_DOCEN FROM LY_DOCENTE_DISPON_PARAM  " +
								 " Where CODATIV_DOCEN = :codigo and ANO = :ano and periodo = :periodo ";
					
					parameters.put("codigo", entidadeNova.getCodativ_docen());
					parameters.put("ano", entidadeNova.getAno());
					parameters.put("periodo", entidadeNova.getPeriodo());
					
					if (!getRepositorio().existeRegistroSql(sql, parameters)) {
						throw new LyceumException("Para horário disponível = 'SIM', não deve ser lançado hora inicial e final. " + "Somente será possível quando a atividade estiver configurada na disponibilidade de horários dos docentes.");
					}
				}
			}
			
			// This range check reads the int form of the weekday, and the clash queries below bind
			// that int value.
			int diaSemana = entidadeNova.getDia_semana().intValue();
			if ((diaSemana < 0) || diaSemana > 7) {
				throw new LyceumException("Dia da semana deve ser entre 0 e 7.");
			}

			// Start date must be strictly before end date, so a one-day activity with equal dates
			// fails.
			if (entidadeNova.getData_ini().compareTo(entidadeNova.getData_fim()) >= 0) {
				throw new LyceumException("Data de início da Atividade deve ser menor que a data de término.");
			}

			// ** Validação do tipo de quantidade
			 if (!Validacoes.ehNullOuVazio(entidadeNova.  getTipo_qtde()) && (!entidadeNova.getTipo_qtde().equalsIgnoreCase("AULA") && !entidadeNova.getTipo_qtde().equalsIgnoreCase("HORA"))) {
				
				 throw new LyceumException("Tipo da quantidade inválido. Deve ser AULA ou HORA.");
			 }
			 BigDecimal quantidadeAula;
		        
		        // The returned quantity replaces qtde only when it is positive. A null or
		        // non-positive result keeps the user's value, which then goes to the workload
		        // procedure as p_cargahor.
		        quantidadeAula = servicoHorarios.executaEPAQuantidadeAula(
		                           entidadeNova.getNum_func(),
		                           entidadeNova.getAno(),
		                           entidadeNova.getPeriodo(),
		                           entidadeNova.getDisciplina(),
		                           entidadeNova.getTurma(),
		                           entidadeNova.getHora_inicio(),
		                           entidadeNova.getHora_fim(),
		                           entidadeNova.getQtde());

		        if (quantidadeAula != null && quantidadeAula.compareTo(BigDecimal.ZERO) > 0) {
		           entidadeNova.setQtde(quantidadeAula);
		        }
		      
		      // Unlike the cost-center call, this procedure runs outside a try block, so its
		      // exceptions reach the caller unwrapped. It receives centro_de_custo after the first
		      // procedure may have rewritten it.
		      A_valida_docente_ch.Params pars2 = new A_valida_docente_ch.Params();
		      
		      pars2.setP_ano(entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
		      pars2.setP_semestre(entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
		      pars2.setP_centro_custo(entidadeNova.getCentro_de_custo());
		      pars2.setP_chave(entidadeNova.getAtv_docente() != null ? new BigDecimal(entidadeNova.getAtv_docente().longValue()) : null);
		      pars2.setP_codativ_docen(entidadeNova.getCodativ_docen() != null ? new BigDecimal(entidadeNova.getCodativ_docen().shortValue()) : null);
		      pars2.setP_curso(entidadeNova.getCurso());
		      pars2.setP_datafim(DataUtil.dataFormatada(entidadeNova.getData_fim()));
		      pars2.setP_dataini(DataUtil.dataFormatada(entidadeNova.getData_ini()));
		      pars2.setP_evento(operacao.equals(OperacaoDAO.INSERCAO) ? "INSERT":"UPDATE");
		      pars2.setP_num_func(entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
		      pars2.setP_disciplina(entidadeNova.getDisciplina());
		      pars2.setP_turma(entidadeNova.getTurma());
		      // "ATIV" marks this call as coming from activity schedules rather than from another
		      // source of teaching load.
		      pars2.setP_origem("ATIV");
		      pars2.setP_cargahor(entidadeNova.getQtde());
		      
			A_valida_docente_ch.execute(getRepositorio(), pars2);

			// Same rule as the cost-center result: only an explicit "N" rejects, and a null
			// message becomes a fixed text.
			if(pars2.getP_valido()!=null && pars2.getP_valido().equalsIgnoreCase("N")){
				throw new LyceumException(pars2.getP_msg() != null ? pars2.getP_msg() : "Carga horária inválida!");
			}

			// Clash checks run for every flag except "S", so a null or unexpected DISPONIVEL still
			// gets checked.
			if (!"S".equalsIgnoreCase(disponivel)) {
				
				// Looks for a class taught by this teacher on the same weekday and period, in a
				// turma that is not Desativada, whose dates and times overlap the activity. The
				// strict comparisons let intervals touch: a class from 08:00 to 10:00 and an
				// activity from 10:00 to 11:00 do not clash, because 10:00 > 10:00 is false.
				String sql = "SELECT ha.*, ad.NUM_FUNC, doc.NOME_COMPL, d.NOME  " +
							  "                                                                                                                                         FROM LY_HOR_AULA ha    " +
							  "                                                                                                                                         inner join LY_AULA_DOCENTE ad ON ha.TURNO = ad.TURNO AND ha.FACULDADE = ad.FACULDADE AND ha.DIA_SEMANA = ad.DIA_SEMANA AND ha.AULA = ad.AULA     " +
							  "               AND ha.DISCIPLINA = ad.DISCIPLINA AND ha.TURMA = ad.TURMA AND ha.ANO = ad.ANO AND ha.SEMESTRE = ad.SEMESTRE                                          inner join ly_disciplina d on d.disciplina = ha.disciplina    " +
							  "                                                                                                                           inner join ly_docente doc on doc.num_func = ad.num_func    " +
							  "                                                                                                                                      inner join ly_turma t on t.disciplina = ha.disciplina and t.turma = ha.turma and t.semestre = ha.semestre and t.ano = ha.ano     " +
							  "                 WHERE ad.DIA_SEMANA = :diaSemana    " +
							  "                                                                                                                                             AND ad.ANO = :ano   " +
							  "                                                                                                                                             AND ad.SEMESTRE = :semestre  " +
							  "                                                                                                                                                AND ad.DATA_INICIO < :dataFim  " +
							  "                                                                                                                                               AND ad.DATA_FIM > :dataInicio   " +
							  "                                                                                                                                              AND ha.HORAINI_AULA < :horaFim   " +
							  "                                                                                                                              AND ha.HORAFIM_AULA > :horaIni  " + 
							  "  " +
							  "                                                                                                                                              AND ad.NUM_FUNC = :numFunc   " +
							  "                                                                                                                                              AND t.sit_turma <> 'Desativada'   " +
							  "                                                                                                                                             ";
				parameters.clear();
				parameters.put("diaSemana", diaSemana);
				parameters.put("ano", entidadeNova.getAno());
				parameters.put("semestre", entidadeNova.getPeriodo());
				parameters.put("dataInicio", entidadeNova.getData_ini());
				parameters.put("dataFim", entidadeNova.getData_fim());
				parameters.put("horaIni", entidadeNova.getHora_inicio());
				parameters.put("horaFim", entidadeNova.getHora_fim());
				parameters.put("numFunc", entidadeNova.getNum_func());
				
				// A returned row means a clash, and its columns fill the error message. A null
				// result lets validation go on to the activity check.
				DataMap docenteComAulaNoHorarioMap = getRepositorio().buscaResultadoUnicoSql(sql, parameters);
				
				if (docenteComAulaNoHorarioMap != null) {
					
					String numFuncDocente  = docenteComAulaNoHorarioMap.getString("NUM_FUNC");
					String disciplinaDocente  = docenteComAulaNoHorarioMap.getString("DISCIPLINA");
					String turmaDocente  = docenteComAulaNoHorarioMap.getString("TURMA");
					String faculdadeDocente  = docenteComAulaNoHorarioMap.getString("FACULDADE");
					Short anoDocente  = docenteComAulaNoHorarioMap.getShort("ANO");
					Byte semestreDocente  = docenteComAulaNoHorarioMap.getByte("SEMESTRE");
					String tipoDocente  = docenteComAulaNoHorarioMap.getString("TIPO");
					String frequenciaDocente  = docenteComAulaNoHorarioMap.getString("FREQUENCIA");
					String nomeDoc = docenteComAulaNoHorarioMap.getString("NOME_COMPL");
					String nomeDisc = docenteComAulaNoHorarioMap.getString("NOME");
					
					// The message separates its fields with HTML line-break tags, and a null class
					// type is shown as empty.
					throw new LyceumException("O docente " + numFuncDocente + " - " + nomeDoc +
					           " está alocado neste horário para a aula:"
					            + " <br>Disciplina: " + disciplinaDocente 
					            + " - " + nomeDisc
					            + " <br>Turma: " + turmaDocente
					            + " <br>Ano: " + anoDocente
					            + " <br>Período: " + semestreDocente
					            + "<br>Tipo: " + (tipoDocente != null ? tipoDocente : "")
					            + "<br>Frequencia:  " + frequenciaDocente);
				}
				
				//Conflito de horário
				sql = "SELECT A.DIA_SEMANA, A.HORA_INICIO, A.HORA_FIM, T.CODATIV_DOCEN, T.DESCRICAO, ATV_DOCENTE  " +
				          "          FROM LY_DOCENTE_ATIVIDADES_HORARIOS A,    " +
				          "                                                                                                                                        LY_DOCENTE_TIPOS_ATIVIDADES T   " +
				          "                                                                                                                                         WHERE A.CODATIV_DOCEN = T.CODATIV_DOCEN   " +
				          "                                                                                                                                         AND A.NUM_FUNC = :numFunc   " +
				          "                                                                                                                                          and A.ANO = :ano   " +
				          "                                                                                                                                          and A.PERIODO = :semestre   " +
				          "                                                                                                                                        and A.data_ini < :dataFim  " + 
				          "                                                                                                                                         and A.data_fim > :dataInicio " +
				          "                                                                                                                          and A.HORA_FIM > :horaIni   " +
				          "                                                                                                                                         AND A.HORA_INICIO < :horaFim   " +
				          "                                                                                                                                         and a.dia_semana = :diaSemana   " +
				          "                                                                                                                                         and (:chave is null or ATV_DOCENTE <> :chave )    ";

				// Binds the same overlap window against the teacher's other activity rows. chave
				// holds the row's own key, so an update does not clash with itself; on insert the
				// key is null and every overlapping row counts.
				parameters.clear();
				parameters.put("diaSemana", diaSemana);
				parameters.put("ano",entidadeNova.getAno());
				parameters.put("semestre", entidadeNova.getPeriodo());
				parameters.put("dataInicio", entidadeNova.getData_ini());
				parameters.put("dataFim", entidadeNova.getData_fim());
				parameters.put("horaIni", entidadeNova.getHora_inicio());
				parameters.put("horaFim", entidadeNova.getHora_fim());
				parameters.put("numFunc", entidadeNova.getNum_func());
				parameters.put("chave", entidadeNova.getAtv_docente());
				
                DataMap atividades = getRepositorio().buscaResultadoUnicoSql(sql, parameters);
                
                if (atividades != null) {
                	String atividade  = atividades.getString("CODATIV_DOCEN");
                	String descricao  = atividades.getString("DESCRICAO");
                	// The clashing row's times are formatted for the message, which reports the
                	// conflicting activity's code, description and time range.
                	String horaInicio = DataUtil.horarioFormatadoData(atividades.getDate("HORA_INICIO"));
                	String horaFim = DataUtil.horarioFormatadoData(atividades.getDate("HORA_FIM"));
                    throw new LyceumException("Conflito de horário com a atividade " + atividade + " - " + descricao + ", com horário entre " + horaInicio + " e " + horaFim + ".");
                }
			}
		}
	}

	/**
	 * Lists activity types, each optionally filtered by group and by availability flag. Empty
	 * filters are left out, so two empty arguments return every type sorted by description.
	 */
	@Override
	public List<Ly_docente_tipos_atividades> listarTiposAtividades(String grupo, String disponivel) {
		
		// DESCR joins code, description and flag with " - " using SQL Server convert and +
		// concatenation. For example, code 5 with description Pesquisa and flag S gives "5 -
		// Pesquisa - S".
		String consulta = "  SELECT CODATIV_DOCEN, DESCRICAO, DISPONIVEL, GRUPO,  " +
						  " (convert(varchar,CODATIV_DOCEN) + ' - ' + DESCRICAO + ' - ' + DISPONIVEL)  as DESCR  " +  
						  " FROM LY_DOCENTE_TIPOS_ATIVIDADES where 1 = 1 ";

		
	    // "where 1 = 1" lets each optional filter be appended with a leading "and" whether or not
	    // an earlier filter was added.
	    Map<String, Object> params = new HashMap<String, Object>();
	    
		if (!Validacoes.ehNullOuVazio(grupo)) {
			consulta += "and grupo = :grupo ";
			params.put("grupo", grupo);
		}
		
	    if (!Validacoes.ehNullOuVazio(disponivel)) {
			consulta += "and DISPONIVEL = :disponivel ";
			params.put("disponivel", disponivel);
		}
		
		consulta +=	" ORDER BY DESCRICAO";

		return getRepositorio().buscarSQLDTO(consulta, params, Ly_docente_tipos_atividades.class);
	}



	/**
	 * Builds one query with an AND clause for each non-empty filter, binding each value by name.
	 * The sort order and queryAttributes are passed to the repository along with the DTO class.
	 */
	@Override
	public List<Ly_docente_atividades_horarios> listar(String grupo, String unidadeEnsino, String unidadeFisica, String codAtividade,Long numFunc,
			Short ano, Byte periodo, String disponivel, String curso, QueryAttributes queryAttributes) {
		
		
		// The inner join to ly_docente_unidade gives one row per unit of the teacher, and DISTINCT
		// folds those repeats back together. The left joins keep rows whose course, units, turno,
		// discipline or user are empty, leaving those name columns null.
		String consulta = "SELECT distinct h.*,  TUR.DESCRICAO AS NOME_TURNO, "
				+ "UF.NOME_COMP AS NOME_UF, UE.NOME_COMP AS NOME_UE, C.NOME AS NOME_CURSO, N.NOME NOME_DISC, "
				+ "T.DESCRICAO, T.DISPONIVEL, D.NOME_COMPL, H.USUARIO + ' (' + S.NOMEUSUARIO + ')' as NOMEUSUARIO "
				+ "FROM LY_DOCENTE_ATIVIDADES_HORARIOS H " + " inner join LY_DOCENTE_TIPOS_ATIVIDADES T on H.CODATIV_DOCEN = T.CODATIV_DOCEN"
				+ " inner join LY_DOCENTE D on H.num_func = D.num_func " + " inner join ly_docente_unidade U on D.num_func = U.num_func"
				+ " left outer join usuario  S on S.usuario = H.usuario " + " left outer join LY_CURSO C on C.curso = H.curso "
				+ " left outer join LY_UNIDADE_ENSINO UE ON UE.UNIDADE_ENS = H.UNIDADE "
				+ " left outer join LY_UNIDADE_FISICA UF ON UF.UNIDADE_FIS = H.FACULDADE "
				+ " left outer join LY_TURNO TUR ON TUR.TURNO = H.TURNO " + "  left outer join LY_DISCIPLINA N on N.DISCIPLINA = H.DISCIPLINA where 1 = 1 ";

		Map<String, Object> params = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(grupo)) {
			consulta += "and t.grupo = :grupo ";
			params.put("grupo", grupo);
		}

		if (!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			consulta += "and H.UNIDADE= :unidadeEnsino ";
			params.put("unidadeEnsino", unidadeEnsino);
		}

		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			consulta += "and H.FACULDADE= :unidadeFisica ";
			params.put("unidadeFisica", unidadeFisica);
		}

		// The activity code arrives as a String and is bound as given against T.CODATIV_DOCEN.
		if (!Validacoes.ehNullOuVazio(codAtividade)) {
			consulta += "and T.CODATIV_DOCEN = :codAtividade ";
			params.put("codAtividade", codAtividade);
		}

		if (!Validacoes.ehNullOuVazio(numFunc)) {
			consulta += "and H.NUM_FUNC = :numFunc ";
			params.put("numFunc", numFunc);
		}

		if (!Validacoes.ehNullOuVazio(ano)) {
			consulta += "and H.ANO = :ano ";
			params.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(periodo)) {
			consulta += "and H.PERIODO = :periodo ";
			params.put("periodo", periodo);
		}

		if (!Validacoes.ehNullOuVazio(disponivel)) {
			consulta += "and T.DISPONIVEL = :disponivel ";
			params.put("disponivel", disponivel);
		}

		if (!Validacoes.ehNullOuVazio(curso)) {
			consulta += "and h.curso = :curso ";
			params.put("curso", curso);
		}

		consulta += " ORDER BY H.ANO, H.PERIODO, D.NOME_COMPL, H.DIA_SEMANA, H.HORA_INICIO, H.HORA_FIM";
		return getRepositorio().buscarSQLDTO(consulta, params, Ly_docente_atividades_horarios.class, queryAttributes);
	}

	/**
	 * Runs the base-class hooks by hand in the same order a normal insert would: defaults first,
	 * then field, key, reference and business validation. Only after that does it insert by
	 * explicit SQL. Any failing check throws before the insert.
	 */
	@Override
	public Ly_docente_atividades_horarios incluirNaMao(Ly_docente_atividades_horarios entidadeNova) {
		
        // Defaults have to come first, because validarOperacao dereferences dia_semana and the
        // times and compares the dates.
        preOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
		
		validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);		
		validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);		
		validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);		
		validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		
		validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
		
		

		// ATV_DOCENTE is left out of the column list; its value comes back from executaInsert.
		// Every other column is bound from the entity, including values that validation may have
		// rewritten.
		String sql = "insert into LY_DOCENTE_ATIVIDADES_HORARIOS " + 
				" (NUM_FUNC,CODATIV_DOCEN,DATA_INI,DATA_FIM,DIA_SEMANA,HORA_INICIO,HORA_FIM,ANO,PERIODO,COMENTARIO,QTDE,TIPO_QTDE,UNIDADE, " +
				"  FACULDADE,MOTIVO,CURSO,CENTRO_DE_CUSTO,NATUREZA,DISCIPLINA,TURMA,PREFERENCIA,TURNO,DATA_CONFIRMACAO,DATA_ULT_ALT,USUARIO) " +
				" values (:NUM_FUNC,:CODATIV_DOCEN,:DATA_INI,:DATA_FIM,:DIA_SEMANA,:HORA_INICIO,:HORA_FIM,:ANO,:PERIODO,:COMENTARIO,:QTDE,:TIPO_QTDE,:UNIDADE, " +
				"  :FACULDADE,:MOTIVO,:CURSO,:CENTRO_DE_CUSTO,:NATUREZA,:DISCIPLINA,:TURMA,:PREFERENCIA,:TURNO,:DATA_CONFIRMACAO,:DATA_ULT_ALT,:USUARIO) ";
		
		Map<String,Object> param = new HashMap<String, Object>();

		param.put("NUM_FUNC", entidadeNova.getNum_func());
		param.put("CODATIV_DOCEN",entidadeNova.getCodativ_docen());
		param.put("DATA_INI",entidadeNova.getData_ini());
		param.put("DATA_FIM",entidadeNova.getData_fim());
		param.put("DIA_SEMANA",entidadeNova.getDia_semana());
		param.put("HORA_INICIO",entidadeNova.getHora_inicio());
		param.put("HORA_FIM",entidadeNova.getHora_fim());
		param.put("ANO",entidadeNova.getAno());
		param.put("PERIODO",entidadeNova.getPeriodo());
		param.put("COMENTARIO",entidadeNova.getComentario());
		param.put("QTDE",entidadeNova.getQtde());
		param.put("TIPO_QTDE",entidadeNova.getTipo_qtde());
		param.put("UNIDADE",entidadeNova.getUnidade());
		param.put("FACULDADE",entidadeNova.getFaculdade());
		param.put("MOTIVO",entidadeNova.getMotivo());
		param.put("CURSO",entidadeNova.getCurso());
		param.put("CENTRO_DE_CUSTO",entidadeNova.getCentro_de_custo());
		param.put("NATUREZA",entidadeNova.getNatureza());
		param.put("DISCIPLINA",entidadeNova.getDisciplina());
		param.put("TURMA",entidadeNova.getTurma());
		param.put("PREFERENCIA",entidadeNova.getPreferencia());
		param.put("TURNO",entidadeNova.getTurno());
		param.put("DATA_CONFIRMACAO",entidadeNova.getData_confirmacao());
		// Carries the timestamp that preOperacao set just before.
		param.put("DATA_ULT_ALT",entidadeNova.getData_ult_alt());
		param.put("USUARIO",entidadeNova.getUsuario());
		
		// The repository returns the new key as a string, which is parsed into a Long and stored
		// on the entity, so the caller gets back the same object now holding its key. A
		// non-numeric key would make new Long throw NumberFormatException.
		String retorno = this.getRepositorio().executaInsert(sql, param);
		entidadeNova.setAtv_docente(new Long(retorno));
		return entidadeNova;
		
	}


}
