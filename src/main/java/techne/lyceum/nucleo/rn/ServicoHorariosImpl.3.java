package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.TechneException;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_hist_ativ_docente;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_aulaId;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoHorarios")
public class ServicoHorariosImpl extends ServicoHorAulaDAOBase implements ServicoHorarios {

	@Autowired
	private Repositorio repositorio;

	@Autowired
	private ServicoData servicoData;

	@Autowired
	private ServicoOpcoes servicoOpcoes;
	
	@Autowired
	private ServicoAgenda servicoAgenda;

	@Autowired
	private ServicoHistAtivDocenteDAO servicoHistAtivDocenteDAO;
	
	@Autowired
	private ServicoAulaDocenteDAO servicoAulaDocenteDAO;

/**
 * Order matters: executePrU, then the UPDATE, then executePoU. Any non-empty message throws
 * TechneException. The row is located by haOld's key values, so key columns themselves can be
 * changed. When haOld does not match a stored row, no row is updated.
 */
private void updateHorarioAula(Ly_hor_aula ha, Ly_hor_aula haOld) {
		
		
		String erroPre = executePrU(ha, haOld);
		if (!Validacoes.ehNullOuVazio(erroPre)) {
			throw new TechneException(erroPre);
		}
		// Parameters ending in Old bind the WHERE clause, and the rest bind SET. Both objects must
		// therefore carry all eight key fields.
		Map<String, Object> params = new HashMap<String, Object>();
		

		
		
		params.put("disciplinaOld", haOld.getDisciplina() );
		params.put("turmaOld", haOld.getTurma() );
		params.put("anoOld", haOld.getAno() );
		params.put("semestreOld", haOld.getSemestre() );
		params.put("faculdadeOld", haOld.getFaculdade() );
		params.put("turnoOld", haOld.getTurno() );
		params.put("aulaOld", haOld.getAula() );
		params.put("diaSemanaOld", haOld.getDia_semana() );
		
		params.put("disciplina", ha.getDisciplina() );
		params.put("turma", ha.getTurma() );
		params.put("ano", ha.getAno() );
		params.put("semestre", ha.getSemestre() );
		params.put("faculdade", ha.getFaculdade() );
		params.put("turno", ha.getTurno() );
		params.put("aula", ha.getAula() );
		params.put("diaSemana", ha.getDia_semana() );
			
		params.put("tipo", ha.getTipo() );
		params.put("dependencia", ha.getDependencia() );
		params.put("frequencia", ha.getFrequencia() );
		params.put("horaIni", ha.getHoraini_aula() );
		params.put("horaFim", ha.getHorafim_aula() );
		params.put("qtdeAula", ha.getQtde_aula() );
		
		params.put("stamp", ha.getStamp_atualizacao() );
		
		String sql =
			"UPDATE LY_HOR_AULA SET "+
			"disciplina = :disciplina,  "+
			"turma = :turma ,  "+
			"ano = :ano ,  "+
			"semestre = :semestre ,  "+
			"faculdade = :faculdade ,  "+
			"aula = :aula ,  "+
			"dia_semana = :diaSemana ,  "+
			"turno = :turno ,  "+
			"tipo = :tipo ,  "+
			"dependencia = :dependencia ,  "+
			"frequencia = :frequencia ,  "+
			"horaini_aula = :horaIni ,  "+
			"horafim_aula = :horaFim ,  "+
			"qtde_aula = :qtdeAula ,  "+
			"stamp_atualizacao = :stamp ";

			

			// cria a claula where
		sql = sql + " WHERE  ";
		sql = sql + " DISCIPLINA = :disciplinaOld  and ";
		sql = sql + " TURMA = :turmaOld  and ";
		sql = sql + " ANO = :anoOld  and ";
		sql = sql + " SEMESTRE = :semestreOld  and ";
		sql = sql + " FACULDADE = :faculdadeOld  and ";
		sql = sql + " AULA = :aulaOld  and ";
		sql = sql + " DIA_SEMANA = :diaSemanaOld  and ";
		sql = sql + " TURNO = :turnoOld ";
		if ((ha.getTipo() == null)){	
			params.put("tipo" , null );
		}else{
			params.put("tipo" , ha.getTipo() );
		}
		repositorio.executaSQL(sql, params);

		// This runs after the UPDATE has been issued and sees the new values. A message here
		// throws after the write.
		String erroPos = executePoU(ha, haOld);
		if (!Validacoes.ehNullOuVazio(erroPos)) {
			throw new TechneException(erroPos);
		}
	}

	
	/**
	 * Writes the slot's tipo to every LY_AULA_DOCENTE row with the same eight-field key, whatever
	 * the docente. A null tipo is written as null.
	 */
	private void alteraTipoAulaDocente(Ly_hor_aula ha) {
		Map<String, Object> params = new HashMap<String, Object>();

		// recuperando valores
		params.put("disciplina", ha.getDisciplina() );
		params.put("turma", ha.getTurma() );
		params.put("ano", ha.getAno() );
		params.put("semestre", ha.getSemestre() );
		params.put("faculdade", ha.getFaculdade() );
		params.put("turno", ha.getTurno() );
		params.put("aula", ha.getAula() );
		params.put("diaSemana", ha.getDia_semana() );
		

		String sql =
			"UPDATE LY_AULA_DOCENTE SET "+
			"TIPO = :tipo ";

			// cria a claula where
		sql = sql + " WHERE  ";
		sql = sql + " DISCIPLINA = :disciplina  and ";
		sql = sql + " TURMA = :turma  and ";
		sql = sql + " ANO = :ano  and ";
		sql = sql + " SEMESTRE = :semestre  and ";
		sql = sql + " FACULDADE = :faculdade  and ";
		sql = sql + " AULA = :aula  and ";
		sql = sql + " DIA_SEMANA = :diaSemana  and ";
		sql = sql + " TURNO = :turno ";
		if ((ha.getTipo() == null)){	
			params.put("tipo" , null );
		}else{
			params.put("tipo" , ha.getTipo() );
		}
		repositorio.executaSQL(sql, params);

	}
	
/**
 * Moves agenda entries of the slot from the old dependencia/faculdade to the new ones. Only
 * entries dated strictly after dtIni are changed.
 */
private void alteraDependenciaAgenda(Ly_hor_aula ha, Ly_hor_aula haOld, Ly_aula_docente ad) {
		
		
		Map<String, Object> params = new HashMap<String, Object>();

		// recuperando valores


		
		params.put("dependencia" , ha.getDependencia() );
		params.put("disciplina", ha.getDisciplina() );
		params.put("turma", ha.getTurma() );
		params.put("ano", ha.getAno() );
		params.put("semestre", ha.getSemestre() );
		params.put("faculdade", ha.getFaculdade() );
		params.put("turno", ha.getTurno() );
		params.put("aula", ha.getAula() );
		params.put("diaSemana", ha.getDia_semana() );
		params.put("dependenciaOld", haOld.getDependencia());
		params.put("faculdadeOld", haOld.getFaculdade());
		
		String sql =
			"UPDATE LY_AGENDA SET "+
			"DEPENDENCIA = :dependencia ,  "+
			"FACULDADE = :faculdade ";

			// cria a claula where
		sql = sql + " WHERE  ";
		sql = sql + " DISCIPLINA = :disciplina  and ";
		sql = sql + " TURMA = :turma  and ";
		sql = sql + " ANO = :ano  and ";
		sql = sql + " SEMESTRE = :semestre  and ";
		sql = sql + " DEPENDENCIA = :dependenciaOld  and ";
		sql = sql + " FACULDADE = :faculdadeOld  and ";
		sql = sql + " AULA = :aula  and ";
		sql = sql + " DIA_SEMANA = :diaSemana  and ";
		sql = sql + " TURNO = :turno ";

		if (ad.getData_inicio() == null) {
			sql += " and DATA > :dtIni ";
			params.put("dtIni", ad.getData_inicio());
		} else {
			sql += " and DATA > :dtIni "; 
			params.put("dtIni", servicoData.getDataHoraCorrenteDate());
		}

		repositorio.executaSQL(sql, params);

	}	
	
	/**
	 * Both versions must be complete, and the old one must exist. When atualizaAgenda is set, the
	 * agenda is adjusted to the new period before the row is saved through the DAO as an old/new
	 * pair.
	 */
	@Override
	@Transactional
	public void alterarAulaDocente(Ly_aula_docente ad,
			Ly_aula_docente adOld, boolean atualizaAgenda) {

		validaCamposPreenchidosAulaDocente(ad);
		validaCamposPreenchidosAulaDocente(adOld);
		
		if (!validaAulaDocente(adOld)) {
			throw new LyceumException("Não existe este horário de aula para o docente informado.");
		}
		validaCamposAulaDocente(ad, false);
		
        // verifica se a chave do horário do docente está sendo alterada
		if (!ad.getNum_func().equals(adOld.getNum_func()) || 
				!ad.getTurno().equals(adOld.getTurno()) || 
				!ad.getFaculdade().equals(adOld .getFaculdade())|| 
				!ad.getDia_semana().equals(adOld.getDia_semana()) || 
				!ad.getAula().equals(adOld .getAula()) || 
				!ad.getAno().equals(adOld .getAno()) || 
				!ad.getSemestre().equals(adOld .getSemestre()) || 
				!ad.getDisciplina().equals(adOld .getDisciplina()) ||
				!ad.getTurma().equals(adOld .getTurma())) {
			
			// The key changed, so the target key must not already be in use for the docente.
			if(validaAulaDocente(ad)){
				throw new LyceumException("Já existe horário de aula que está sendo alterado para o docente.");
			}
			
			// The old row is replaced, so the same rules as deleting it apply. A non-null message
			// blocks the change.
			String msg = podeRemoverAulaDocente(adOld);
			if (msg != null) {
				throw new LyceumException("Não é possível excluir horário anterior. " + msg);
			}
		}
		
		// bGeraHist starts true and is cleared by any trim or extension of the agenda below, so
		// history is written only when the period keeps its ends. Inserting a whole new agenda
		// when none exists does not clear it.
		boolean bGeraHist = true;
		boolean bNaoTemAgenda = false;
		boolean geraAgenda = false;
	
		
		// Example with day numbers: old period days 10–90, new days 20–80 removes days 10–19 and
		// 81–90. New days 1–100 instead adds days 1–9 and 91–100, bounded by the agenda options
		// where they apply.
		if(atualizaAgenda){
			// verifica se a data inicial do aula docente está maior que a data inicial do aula docente antigo
			if(ad.getData_inicio().compareTo(adOld.getData_inicio()) > 0) {
				// deleta agenda de (data inicial de aula docente antigo até data inicial de aula docente -1)
				servicoAgenda.removePeriodo(ad, ad.getNum_func(), adOld.getData_inicio(), servicoData.dateAdd(ad.getData_inicio(), -1, Calendar.DATE),null );
				bGeraHist = false;
			}
			
			// verifica se a data final do aula docente está menor que a data final do aula docente antigo
			if(ad.getData_fim().compareTo(adOld.getData_fim())< 0) {
				// deleta agenda de (data final de aula docente + 1 até data final de aula docente antigo)
				servicoAgenda.removePeriodo(ad, ad.getNum_func(), servicoData.dateAdd(ad.getData_fim(), 1, Calendar.DATE), adOld.getData_fim(),null );
				bGeraHist = false;
			}
			
			// Verifica se a turma existe na tabela  LY_AGENDA 
			BigDecimal iTotAgenda = servicoAgenda.obterQtdeAgendas(ad.getDisciplina(), ad.getTurma(),
					ad.getAno(), ad.getSemestre(), ad.getTurno());
			//Verifica se tem agendas
			if(iTotAgenda.compareTo( BigDecimal.ZERO ) > 0  ) {
				// A zero count means the turma has no agenda rows, which selects full generation
				// below instead of inserting only the extension.
				bNaoTemAgenda = false;
			}else {
				bNaoTemAgenda = true;
			}
			
			
			Date dtIniNew = ad.getData_inicio();
			Date dtFimNew = ad.getData_fim();
			
			// chama o metodo que busca as opções de agenda
			if( ( ad.getData_inicio().compareTo( adOld.getData_inicio() ) < 0) 
					|| (ad.getData_fim().compareTo( adOld.getData_fim() )	> 0) 
					|| bNaoTemAgenda ) {
				// Agenda options are read only when the period grows or the turma has no agenda.
				// Their dataInicio/dataFim then replace the aula docente dates as bounds for the
				// insertions below.
				DataMap opcoesAgenda = servicoAgenda.buscaOpcoesAgenda(ad.getDisciplina(), ad.getTurma(),
						ad.getAno(), ad.getSemestre(), ad.getData_inicio(),
						ad.getData_fim());
				// se retornar as opções 
				if (opcoesAgenda != null) {
					// verifica se gera agenda
					geraAgenda = opcoesAgenda.getBoolean("geraAgenda");
				}
				dtIniNew = opcoesAgenda.getDate("dataInicio");
				dtFimNew = opcoesAgenda.getDate("dataFim");
			}
		
			//Pega o campo depencencia
			String codDependencia = null;
			// Dependencia comes from the LY_HOR_AULA row of the same slot. It stays null when that
			// row does not exist.
			Ly_hor_aula lyHorAula = (Ly_hor_aula) repositorio.buscarPorId(
					new Ly_hor_aulaId(ad.getTurno(), ad.getFaculdade(), ad.getDia_semana(), ad.getAula(),
							ad.getDisciplina(), ad.getTurma(), ad.getAno(), ad.getSemestre()), Ly_hor_aula.class);
			if (lyHorAula != null) {
				codDependencia = lyHorAula.getDependencia();
			}
						
 			// With no agenda at all, the whole period is generated, but only if the options enable
 			// generation. The end bound passed is the day before dtFimNew.
 			if (bNaoTemAgenda) {
				// se trigger de opções gera agenda
				if (geraAgenda) {
					// insere periodo na agenda na periodo da data inicial
					// até o dia anterior da data final.
					servicoAgenda.inserePeriodo(ad, ad.getNum_func(), codDependencia, dtIniNew,
							servicoData.dateAdd(dtFimNew,-1, Calendar.DATE), false);
				}
			} else {
				// se a data inicial de aula docente for menor que a data inicial de aula docente antigo
				if(ad.getData_inicio().compareTo(adOld.getData_inicio()) < 0 ) {
					// insere agenda na data inicial até (data inicial de aula docente antiga -1)
					servicoAgenda.inserePeriodo(ad, ad.getNum_func(), codDependencia, dtIniNew,
						servicoData.dateAdd(adOld.getData_inicio(),-1, Calendar.DATE), false);
					bGeraHist = false;
				}
				// se a data final de aula docente for maior que a data final de aula docente antigo
				if(ad.getData_fim().compareTo(adOld.getData_fim()) > 0 ) {
					
					// insere agenda no período de (data final de aula docente antigo +1) até a data final de aula docente
					servicoAgenda.inserePeriodo(ad, ad.getNum_func(), codDependencia, servicoData.dateAdd(adOld.getData_fim(),1, Calendar.DATE), dtFimNew, false);
					bGeraHist = false;
				}
			}
			// Reached only when no trim or extension happened above, so the existing agenda rows
			// are recorded as altered.
			if(bGeraHist) {
				atualizarHistAgenda(ad);
			}
		}
		// The stamp is set just before persisting so it reflects this write.
		ad.setStamp_atualizacao( servicoData.getDataHoraCorrenteDate() );
		
			servicoAulaDocenteDAO.alterar(adOld, ad);
	}
	
	
	

	/**
	 * Writes one LY_HIST_ATIV_DOCENTE row with operacao ALTERACAO per agenda entry of this docente
	 * and slot dated within data_inicio..data_fim. Both ends are inclusive. No entries means no
	 * history rows.
	 */
	public  void atualizarHistAgenda(Ly_aula_docente ad) {
		
		String sql = "";
		sql += "select * from LY_AGENDA ";
		sql += " where num_func = :docente ";
		sql += " and ano = :ano ";
		sql += " and semestre = :semestre";
		sql += " and turno = :turno";
		sql += " and faculdade = :faculdade ";
		sql += " and dia_semana = :diaSemana ";
		sql += " and aula = :aula ";
		sql += " and disciplina = :disciplina ";
		sql += " and turma = :turma ";
		sql += " and data >= :dataInicio ";
		sql += " and data <= :dataFim ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ad.getAno());
		params.put("semestre", ad.getSemestre());
		params.put("turno", ad.getTurno());
		params.put("faculdade", ad.getFaculdade());
		params.put("diaSemana", ad.getDia_semana());
		params.put("aula", ad.getAula());
		params.put("disciplina", ad.getDisciplina());
		params.put("turma", ad.getTurma());
		params.put("dataInicio",ad.getData_inicio() );
		params.put("dataFim", ad.getData_fim() );
		params.put("docente", ad.getNum_func());
		
		List<Ly_agenda> agendas = repositorio.buscarSQLDTO(sql, params,Ly_agenda.class);
		sql = "";
		// isnull turns a null qtde_aula into 0. The same quantity is stored on every history row.
		sql += "select isnull(qtde_aula,0) from ly_hor_aula";
		sql += " where ano = :ano ";
		sql += " and semestre = :semestre";
		sql += " and turno = :turno";
		sql += " and faculdade = :faculdade ";
		sql += " and dia_semana = :diaSemana ";
		sql += " and aula = :aula ";
		sql += " and disciplina = :disciplina ";
		sql += " and turma = :turma ";
			
		// The map is reused. It is cleared because this query binds neither docente nor the dates.
		params.clear();
		params.put("ano", ad.getAno());
		params.put("semestre", ad.getSemestre());
		params.put("turno", ad.getTurno());
		params.put("faculdade", ad.getFaculdade());
		params.put("diaSemana", ad.getDia_semana());
		params.put("aula", ad.getAula());
		params.put("disciplina", ad.getDisciplina());
		params.put("turma", ad.getTurma());
		BigDecimal qtdeAulas = (BigDecimal) repositorio.buscaPrimeiroCampoSql(sql, params);
		
		for (Ly_agenda agenda : agendas) {
			Ly_hist_ativ_docente novo = new Ly_hist_ativ_docente();
			novo.setTurno(agenda.getTurno());
			novo.setDisciplina(agenda.getDisciplina());
			novo.setTurma(agenda.getTurma());
			novo.setAno(agenda.getAno());
			novo.setPeriodo(agenda.getSemestre());
			novo.setNum_func(agenda.getNum_func());
			novo.setDia_semana(agenda.getDia_semana());
			novo.setAula(agenda.getAula());
			novo.setUnidade_fis(agenda.getFaculdade());
			novo.setHora_inicio(agenda.getHora_inicio());
			novo.setHora_fim(agenda.getHora_fim());
			novo.setData(agenda.getData());
			novo.setQtde(qtdeAulas);
			// Tipo_aula comes from the aula docente being saved, not from the agenda entry.
			novo.setTipo_aula(ad.getTipo());
			novo.setTipo_ativ("AULA");
			novo.setDescricao(agenda.getDescricao());
			novo.setCancelada(agenda.getCancelada());
			novo.setEvento_cump(agenda.getEvento_cump());
			novo.setNum_func_subst(agenda.getNum_func());
			novo.setMotivo_subst(agenda.getMotivo_subst());
			novo.setOcorrencia(agenda.getOcorrencia());
			novo.setMotivo(agenda.getMotivo());
			novo.setOperacao("ALTERACAO");
			novo.setReposicao(agenda.getReposicao());
			servicoHistAtivDocenteDAO.incluir(novo);
		}
	}	
	

	
	
	/**
	 * Each ins* flag skips one validation. insConflitoTurmaMae skips the associated-turma check,
	 * and insConflitoDependencia skips validaDependencia. insConflitoAtividadeDocente and
	 * insConflitoHorarioDocente take effect only when permiteExcecoes allows them.
	 */
	@Override
	@Transactional
	public void cadastrarHorariosTurma(Ly_hor_aula ha,
			Ly_aula_docente ad,String usuario,
			boolean insConflitoTurmaMae,
			boolean insConflitoAtividadeDocente,
			boolean insConflitoHorarioDocente,
			boolean insConflitoDependencia,
			Boolean insereAgenda,
			Boolean importacaoUrania ) {
		
		validaCamposPreenchidosHoraAula(ha);
		validaCamposPreenchidosAulaDocente(ad);
		
		
		// A null insereAgenda means the agenda is inserted.
		if(insereAgenda ==null) {
			insereAgenda = true;			
		}
		// variavies da turma

		String disciplina = ad.getDisciplina();
		String turma = ad.getTurma();
		String faculdade = ad.getFaculdade();
		String dependencia = ha.getDependencia();
		String turno = ad.getTurno();
		Byte diaDaSemana = ad.getDia_semana();
		Short aula = ad.getAula();
		Short ano = ad.getAno();
		Byte semestre = ad.getSemestre();
		String frequencia = ha.getFrequencia();
		String tipo = ha.getTipo();
		Long numFunc = ad.getNum_func();
		
		// datas, unidade resopsavel e curso contidos na turma
		Date DataInicioTurma = null;
		Date DataFimTurma = null;
		String sUnidResponsavel = null;
		String curso = null;
		String curriculo = null;
		
		// buscando data inicial, data final da turma
		DataMap dadosTurma = buscaDadosTurma(turma, disciplina, ano, semestre);
		// An unknown turma ends in "Turma inválida." at the final else.
		if (dadosTurma != null) {

			DataInicioTurma = dadosTurma.getDate("dtInicio");
			DataFimTurma = dadosTurma.getDate("dtFim");
			sUnidResponsavel = dadosTurma.getString("unidadeResp");
			curso = dadosTurma.getString("curso");
			curriculo = dadosTurma.getString("curriculo");
			
			// busca quantidade de aulas e horários de início e fim
		
			DataMap horaqtd = buscaQtdAulaHoraIniFim(aula, diaDaSemana, faculdade, turno,  numFunc,  ano, semestre,disciplina, turma);

			// Times and quantity fall back to the slot values from buscaQtdAulaHoraIniFim when not
			// supplied. The quantity key is read as qdteAula.
			Date horaIni = ha.getHoraini_aula() == null ? 
					horaqtd.getDate("horaIni") : ha.getHoraini_aula();

			Date horaFim = ha.getHorafim_aula() == null ? 
					horaqtd.getDate("horaFim") : ha.getHorafim_aula();

			BigDecimal qtd_aula = ha.getQtde_aula() == null ? 
					horaqtd.getBigDecimal("qdteAula") : ha.getQtde_aula(); 

			Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(sUnidResponsavel, null);
			boolean permiteHorarioLivreTurma = Formatador.stringToBoolean(lyOpcoes.getHor_livre_turma());
			
			
			// A supplied time is kept only when the unit's hor_livre_turma option allows free
			// times. Otherwise it is overwritten with the slot default, which the horaIni/horaFim
			// locals already hold for validaDocente.
			if ((ha.getHoraini_aula() == null) || (ha.getHoraini_aula() != null && !permiteHorarioLivreTurma))
				ha.setHoraini_aula(horaIni);
			if ((ha.getHorafim_aula() == null) || (ha.getHorafim_aula() != null && !permiteHorarioLivreTurma))
				ha.setHorafim_aula(horaFim);

			String operacao = "Insere horário";

			
		
			if (!insConflitoTurmaMae) {
				DataMap mapTurmaMae = verificaTurmaFilhaEAssociada(disciplina, turma,
						faculdade, ano, semestre);
				if (mapTurmaMae != null && mapTurmaMae.get("turma_mae") != null) {
					throw new LyceumException(MensagemLyceum.getReplace("secretaria.turma.turma.associada", mapTurmaMae.getString("turma_mae")));
				}
			}

			// verificando se a data inicial e final foram inseridas
			Date auxDtIni = ad.getData_inicio() ;
			Date auxDtFim = ad.getData_fim();

			// Required order: turma start ≤ data_inicio ≤ data_fim ≤ turma end, checked in that
			// sequence. A missing data_inicio or data_fim is rejected by the else branches at the
			// end.
			if (auxDtIni != null) {
				//Verifica se o docente além de estar contido no período da turma não é menor qie a data inicial
				if( auxDtIni.compareTo(DataInicioTurma) < 0) {
					throw new LyceumException("A data inicial da aula do docente não pode ser menor que a data inicial da turma!");
				}else {
					//Verifica se o docente além de estar contido no período da turma não é maior que a data inicial
					if( auxDtIni.compareTo(DataFimTurma)> 0) {
						throw new LyceumException("A data inicial da aula do docente não pode ser maior que a data final da turma!");
					}
				}
				if (auxDtFim != null) {

					if (auxDtFim.compareTo(DataInicioTurma) < 0) {
						throw new LyceumException("A data final da aula do docente não pode ser menor que a data inicial da turma!");
					}else {
						//Verifica se o docente além de estar contido no período da turma não é maior que a data final 
						if (auxDtFim.compareTo(DataFimTurma) > 0) {
							throw new LyceumException("A data final da aula do docente não pode ser maior que a data final turma!");
						}else {
							if (auxDtIni.compareTo(auxDtFim) > 0) {
								throw new LyceumException("A data inicial da aula do docente não pode ser maior que a data final!");
							}
						}
					}
					
					Date Data = auxDtIni;
					Date DataFinal = auxDtFim;

					// valida conflito com atividades do docente, salvo se a exceção for permitida e solicitada
					boolean bPermiteExcecoes = permiteExcecoes(sUnidResponsavel, null, usuario);
					
					// The conflict check is skipped only when the caller asks for it and
					// permiteExcecoes grants exceptions to this user. Either one alone keeps the
					// check.
					if(!insConflitoAtividadeDocente || !bPermiteExcecoes ) {	
						String msg = validaHorarioAtivDocente(faculdade, disciplina, turma, turno, numFunc,
								ano, semestre, diaDaSemana, aula);
						if (msg !=null) {
							throw new LyceumException(msg);
						}
					}
						
					
					// verifica se o docente está na licenciado na data informada
					String msg = verificaLicencaDoc(numFunc, auxDtIni, auxDtFim);
					if (msg !=null) {
						throw new LyceumException(msg);
					}
					
					// pega a qtd aula semnais para disciplina
					BigDecimal numAulasSemanaisDisciplina = obtemAulasSemanais(disciplina, turma, ano, semestre,
							frequencia);

					if (numAulasSemanaisDisciplina.equals(BigDecimal.ZERO)) {
						throw new LyceumException("Número de aulas semanais não definido para a disciplina.");
					}

					boolean permiteChoqueHorarioTurma = Formatador.stringToBoolean(dadosTurma.getString("permite_choque_horario"));
					DataMap retValidaHorario = validaHorario(ha, null, ad.getData_inicio(), ad.getData_fim(), operacao,
							numFunc, numAulasSemanaisDisciplina, DataInicioTurma, DataFimTurma, qtd_aula, null, null);
					// valida o horário da aula
					if (!retValidaHorario.getBoolean("validaHorario")) {
						throw new LyceumException(retValidaHorario.getString("msg"));
					}

					// A turma flagged permite_choque_horario skips the docente time-conflict check
					// regardless of the exception flags.
					if(!permiteChoqueHorarioTurma) {
						// valida conflito de horário do docente, salvo se a exceção for permitida e solicitada
						if(!bPermiteExcecoes || !insConflitoHorarioDocente ) {
							msg = validaDocente(turma, disciplina, ano, semestre, numFunc, diaDaSemana, aula, turno,
									faculdade, horaIni, horaFim);
							if (!Validacoes.ehNullOuVazio(msg)) {	
								throw new LyceumException(msg);
							}
						}
					}
					
					
					// dia da semana da data inicial
					GregorianCalendar gc = new GregorianCalendar();
					gc.setTime(Data);
					Integer idiaSemana = gc.get(Calendar.DAY_OF_WEEK);
					Byte diaSemana = idiaSemana.byteValue();
					
					insereAgendaData(disciplina, turma, ano, semestre, numFunc.toString(), diaSemana, aula, Data ,DataFinal,usuario, operacao);
					
					ha.setTipo(tipo);
					ha.setStamp_atualizacao( servicoData.getDataHoraCorrenteDate());

					// verifica se existe hora aula associada
					boolean bExisteHor = existeHoraAula(turno, faculdade, diaDaSemana, aula, disciplina, turma, ano,
							semestre);
					// When the LY_HOR_AULA slot already exists, only the aula docente is added.
					// Otherwise the slot is created too, after validaDependencia unless
					// insConflitoDependencia overrides it.
					if (bExisteHor) {
						// The last argument is the negation of insConflitoHorarioDocente, so it is
						// true when the caller is not overriding time conflicts.
						insereAulaDocente(ad, Data, DataFinal, insereAgenda, !insConflitoHorarioDocente);
					} else {

						if ( insConflitoDependencia ) {// se não existir hora_aula
							cadastrarHoraAula(ha,ad, Data, DataFinal, insereAgenda,importacaoUrania, ! insConflitoHorarioDocente);
						} else {

							msg = validaDependencia(ha);
							if (msg !=null) {
								throw new LyceumException(msg);
							}

							cadastrarHoraAula(ha,ad, Data, DataFinal, insereAgenda,importacaoUrania, ! insConflitoHorarioDocente);
							
						}
					}
				} else {
					throw new LyceumException("Informe a data final da aula do docente.");
					
				}
			} else {
				throw new LyceumException("Informe a data inicial da aula do docente.");
				
			}
		} else {
			throw new LyceumException("Turma inválida.");
		}

	}
	

	
}
