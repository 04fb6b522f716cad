package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_aula_docenteId;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_aulaId;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

/**
 * Service for class timetable slots (LY_HOR_AULA) and the teachers assigned to them
 * (LY_AULA_DOCENTE), including the agenda entries generated from those assignments.
 */
@Service(value = "servicoHorarios")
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
	private ServicoAulaDocenteDAO servicoAulaDocenteDAO;

	@Autowired
	private ServicoHorAulaDAO servicoHorAulaDAO;

	/**
	 * Tells whether this teacher is already assigned to this slot. Every key field except dtIni is
	 * required; a null dtIni matches any start date.
	 */
	public boolean existeAulaDocente(String turno, String faculdade, Byte diaSemana, Short aula, String disciplina, String turma, Short ano, Byte semestre, Long numFunc, Date dtIni) {
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(faculdade, "Código da Unidade");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");
		Validacoes.validarCampoObrigatorio(aula, "Aula");
		Validacoes.validarCampoObrigatorio(numFunc, "Docente");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turno", turno);
		params.put("faculdade", faculdade);
		params.put("diaSemana", diaSemana);
		params.put("aula", aula);
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("num_func", numFunc);

		String sql = "SELECT turma FROM LY_AULA_DOCENTE "
				+ " Where TURNO = :turno "
				+ " AND FACULDADE = :faculdade "
				+ " AND DIA_SEMANA = :diaSemana "
				+ " AND AULA = :aula "
				+ " AND DISCIPLINA = :disciplina "
				+ " AND TURMA = :turma " 
				+ " AND ANO = :ano " 
				+ " AND SEMESTRE = :semestre " 
				+ " and num_func = :num_func ";

		if (dtIni != null) {
			sql += " and data_inicio = :data ";
			params.put("data", dtIni);
		}

		return repositorio.existeRegistroSql(sql, params);
	}  

	/**
	 * Checks first that the class exists, then registers the assignment as a normal insert rather
	 * than a teacher swap.
	 */
	@Transactional
	public void insereAulaDocente(final Ly_aula_docente aulaDocente, final Date Data, final Date DataFinal, final boolean insereAgenda, final Boolean validaConflitoHorarioDocente) {
		DataMap dadosTurma = buscaDadosTurma(aulaDocente.getTurma(), aulaDocente.getDisciplina(), aulaDocente.getAno(), aulaDocente.getSemestre());
		if (dadosTurma == null) {
			throw new LyceumException("Erro ao inserir aulas do docente: turma não encontrada.");
		}

		cadastrarAulaDocente(aulaDocente, Data, DataFinal, null, insereAgenda, validaConflitoHorarioDocente);
	}

	/**
	 * A null pTrocaDoc counts as false and a null validaConflitoAgendas counts as true. The record
	 * is written before the agenda, so an agenda failure inside this transaction also undoes the
	 * insert.
	 */
	@Override
	@Transactional
	public void cadastrarAulaDocente(final Ly_aula_docente aulaDocente, Date dataInicio, final Date DataFinal, Boolean pTrocaDoc, final boolean insereAgenda, Boolean validaConflitoAgendas) {
		String mensagemValidacaoDocente = null;
		Date dtIni = null;
		Date dtFim = null;

		if (pTrocaDoc == null) {
			pTrocaDoc = false;
		}

		if (validaConflitoAgendas == null) {
			validaConflitoAgendas = true;
		}

		// The duplicate check uses the full key, including data_inicio. The same teacher and slot
		// with a different start date is therefore a new row.
		if (validaAulaDocente(aulaDocente)) {
			throw new LyceumException("Já existe este mesmo horário de aula associado ao docente informado.");
		}

		validaCamposAulaDocente(aulaDocente, pTrocaDoc);

		if (!existeHoraAula(aulaDocente.getTurno(), aulaDocente.getFaculdade(), aulaDocente.getDia_semana(), aulaDocente.getAula(), aulaDocente.getDisciplina(), aulaDocente.getTurma(), aulaDocente.getAno(), aulaDocente.getSemestre())) {
			throw new LyceumException("Não é possível inserir aula docente. Horário de aula não cadastrado.");
		}

		if(validaConflitoAgendas) {
			mensagemValidacaoDocente = validaDocente(aulaDocente.getTurma(), aulaDocente.getDisciplina(), aulaDocente.getAno(), aulaDocente.getSemestre(), aulaDocente.getNum_func(), aulaDocente.getDia_semana(), aulaDocente.getAula(), aulaDocente.getTurno(), aulaDocente.getFaculdade(), null, null);
			if ((mensagemValidacaoDocente != null) && (!mensagemValidacaoDocente.isEmpty())){
				throw new LyceumException(mensagemValidacaoDocente);
			}
		}

		aulaDocente.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
		servicoAulaDocenteDAO.incluir(aulaDocente);

		if (insereAgenda) {

			DataMap mapChaveMae = verificaTurmaFilhaEAssociada(aulaDocente.getDisciplina(), aulaDocente.getTurma(), aulaDocente.getFaculdade(), aulaDocente.getAno(), aulaDocente.getSemestre());

			// Classes linked to a master key take their agenda from it. This only happens when no
			// start date was given; otherwise the normal path below runs.
			if ((mapChaveMae != null) && (mapChaveMae.get("chave_mestre") != null) && (dataInicio == null)) {
				servicoAgenda.insereAgendaTurmaAssociada(aulaDocente, mapChaveMae.getLong("chave_mestre"));
			} else if (!pTrocaDoc) {

				if (dataInicio == null) {
					dtIni = servicoData.getDataCorrenteSemHoraDate();
				} else {
					dtIni = dataInicio;
				}

				DataMap opcoesAgenda = servicoAgenda.buscaOpcoesAgenda(aulaDocente.getDisciplina(), aulaDocente.getTurma(), aulaDocente.getAno(), aulaDocente.getSemestre(), dtIni, dtFim);
				boolean geraAgenda = false;
				if(opcoesAgenda != null && opcoesAgenda.get("geraAgenda") != null) {
					geraAgenda = opcoesAgenda.getBoolean("geraAgenda");
					// If the class agenda options apply, their dates replace the requested window
					// for both the removal and the new period.
					dtIni = opcoesAgenda.getDate("dataInicio");
					dtFim = opcoesAgenda.getDate("dataFim");
				}

				// The existing period is cleared even when geraAgenda is false, so the old entries
				// are gone in that case too.
				servicoAgenda.removePeriodo(aulaDocente, null, dtIni, dtFim, null);

				if (geraAgenda) {
					// After the removal, the end date becomes the caller's DataFinal. A null end
					// is passed on to inserePeriodo unchanged.
					if (DataFinal == null) {
						dtFim = null;
					} else {
						dtFim = DataFinal;
					}

					String codDependencia = null;
					Ly_hor_aula lyHorAula = repositorio.buscarPorId(new Ly_hor_aulaId(aulaDocente.getTurno(), aulaDocente.getFaculdade(), 
							aulaDocente.getDia_semana(), aulaDocente.getAula(), 
							aulaDocente.getDisciplina(), aulaDocente.getTurma(), 
							aulaDocente.getAno(), aulaDocente.getSemestre()), Ly_hor_aula.class);

					if(lyHorAula != null) {
						codDependencia = lyHorAula.getDependencia();
					}

					servicoAgenda.inserePeriodo(aulaDocente, aulaDocente.getNum_func(), codDependencia, dtIni, dtFim, false);
				}
			}
		}
	}

	@Override
	public boolean validaAulaDocente(Ly_aula_docente ad) {
		if (ad == null) {
			throw new LyceumException(MensagemLyceum.get("secretaria.auladocente.cadastro.dados.nao.informados"));
		}

		if (repositorio.existeId(new Ly_aula_docenteId(ad.getNum_func(), ad.getTurno(), ad.getFaculdade(), ad.getDia_semana(), ad.getAula(), ad.getDisciplina(), ad.getTurma(), ad.getAno(), ad.getSemestre(), ad.getData_inicio()), Ly_aula_docente.class)) {
			return true;
		}

		return false;

	}  

	/**
	 * Most failures are collected into one exception and thrown together at the end. The
	 * slot-existence check below is the exception: it throws at once, ahead of the collected
	 * messages.
	 */
	private void validaCamposAulaDocente(Ly_aula_docente ad, boolean bTrocaDocente) {
		LyceumException lyceumException = new LyceumException();

		if (Validacoes.validarCampoObrigatorio(ad.getNum_func(), "Código do Docente", lyceumException)) {
			if (! repositorio.existeId(ad.getNum_func(), Ly_docente.class)) {
				lyceumException.addMessage(MensagemLyceum.getReplace("validacoes.docente.nao.existe", ad.getNum_func()));
			}
		}

		if (Validacoes.validarCampoObrigatorio(ad.getTurma(), "Código da Turma", lyceumException)) {
			if (! repositorio.existeId(new Ly_turmaId(ad.getDisciplina(), ad.getTurma(), ad.getAno(), ad.getSemestre()), Ly_turma.class)) {
				lyceumException.addMessage(MensagemLyceum.getReplace("validacoes.turma.nao.existe",ad.getTurma()));
			}
		}

		Validacoes.validarCampoObrigatorio(ad.getTurno(), "Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(ad.getFaculdade(), "Código da Unidade", lyceumException);
		Validacoes.validarCampoObrigatorio(ad.getDia_semana(), "Dia da Semana", lyceumException);
		Validacoes.validarCampoObrigatorio(ad.getAula(), "Aula", lyceumException);
		Validacoes.validarCampoObrigatorio(ad.getDisciplina(), "Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ad.getAno(), "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(ad.getSemestre(), "Semestre", lyceumException);
		Validacoes.validarCampoObrigatorio(ad.getData_inicio(), "Data de Início da Aula", lyceumException);

		if (!existeHoraAula(ad.getTurno(), ad.getFaculdade(), ad.getDia_semana(), ad.getAula(), ad.getDisciplina(), ad.getTurma(), ad.getAno(), ad.getSemestre())) {
			throw new LyceumException("Horário aula não cadastrado.");
		}

		// Looks up a stored record with the same key. When one exists, its lessons are later
		// subtracted from the weekly total.
		final Ly_aula_docente adOld = repositorio.buscarPorId(new Ly_aula_docenteId(ad.getNum_func(), ad.getTurno(), ad.getFaculdade(), ad.getDia_semana(), ad.getAula(), ad.getDisciplina(), ad.getTurma(), ad.getAno(), ad.getSemestre(), ad.getData_inicio()), Ly_aula_docente.class);  

		Long sNumFuncNew = ad.getNum_func();  
		Long sNumFuncOld = null;
		if (adOld != null) {
			sNumFuncOld = adOld.getNum_func();
		}

		Date dtIni = ad.getData_inicio();  
		Date dtFim = ad.getData_fim();    

		DataMap dadosTurma = buscaDadosTurma(ad.getTurma(), ad.getDisciplina(), ad.getAno(), ad.getSemestre());

		Date DataInicioTurma = dadosTurma.getDate("dtInicio");
		Date DataFimTurma = dadosTurma.getDate("dtFim");

		// Years below 1900 are rejected. The start and end dates must both fall within the class's
		// own start and end dates, inclusive.
		if (DataUtil.getAno(dtIni) < 1900) {
			lyceumException.addMessage("Ano da data inicial inválido. <br>");
		}

		if (dtIni.compareTo(DataInicioTurma) < 0) {
			lyceumException.addMessage("Data inicial do horário não pode ser menor que a data inicial turma. <br>");
		}

		if (dtIni.compareTo(DataFimTurma) > 0) {
			lyceumException.addMessage("Data inicial do horário não pode ser maior que a data final da turma. <br>");
		}

		// The end date is optional and is only range-checked when present.
		if (dtFim != null) {
			if (DataUtil.getAno(dtFim) < 1900) {
				lyceumException.addMessage("Ano da data final inválido. <br>");
			}

			if (dtFim.compareTo(DataInicioTurma) < 0) {
				lyceumException.addMessage("Data final do horário não pode ser menor que a data inicial turma. <br>");
			}

			if (dtFim.compareTo(DataFimTurma) > 0) {
				lyceumException.addMessage("Data final do horário não pode ser maior que a data final da turma. <br>");
			}
		}

		Validacoes.lancarLyceumException(lyceumException);

		DataMap mapTurmaMae = verificaTurmaFilhaEAssociada(ad.getDisciplina(), ad.getTurma(), ad.getFaculdade(), ad.getAno(), ad.getSemestre());

		// The weekly quota is checked only for classes reported with a parent class, and only when
		// no teacher has been assigned to this slot yet.
		if ((mapTurmaMae != null) && (mapTurmaMae.get("turma_mae") != null)) {

			BigDecimal sCont = buscaQtdeAulaDocente(ad.getDisciplina(), ad.getTurma(), ad.getFaculdade(), ad.getAno(), ad.getSemestre(), ad.getTurno(), ad.getDia_semana(), ad.getAula());

			if (sCont.compareTo(BigDecimal.ZERO) == 0) {
				BigDecimal sNumAulasSem = BigDecimal.ZERO;

				// On a swap, the sum is limited to this teacher's lessons and the new slot's own
				// lessons are not subtracted.
				if (bTrocaDocente) {
					sNumAulasSem = somaQtdeAulaPorFrequencia(ad.getDisciplina(), ad.getTurma(), ad.getFaculdade(), ad.getAno(), ad.getSemestre(), ad.getTurno(), ad.getTipo(), ad.getNum_func());
				} else {
					sNumAulasSem = somaQtdeAulaPorFrequencia(ad.getDisciplina(), ad.getTurma(), ad.getFaculdade(), ad.getAno(), ad.getSemestre(), ad.getTurno(), ad.getTipo(), null);
				}

				BigDecimal sQtdeAula = BigDecimal.ZERO;  

				if ((sNumFuncNew != null) && (sNumFuncOld != null)) {
					sQtdeAula = calculaQuantidadeAula(adOld.getAno(),adOld.getSemestre(),adOld.getTurno(),adOld.getTurma(),adOld.getDisciplina(), ad.getTipo(), adOld.getFaculdade(), adOld.getDia_semana(), adOld.getAula(), adOld.getNum_func());
					sNumAulasSem = sNumAulasSem.subtract(sQtdeAula);  
				}  

				if (! bTrocaDocente) {
					sQtdeAula =	calculaQuantidadeAula(ad.getAno(), ad.getSemestre(), ad.getTurno(), ad.getTurma(), ad.getDisciplina(), ad.getTipo(), ad.getFaculdade(), ad.getDia_semana(), ad.getAula(), ad.getNum_func());
					sNumAulasSem = sNumAulasSem.subtract(sQtdeAula);
				}

				BigDecimal sNumAulasSemDisc = obtemAulasSemanais(ad.getDisciplina(),ad.getTurma(),ad.getAno(),ad.getSemestre(),null);


				BigDecimal validaAulasSemanais = null;
				Opcoes opcao = null;

				if ((dadosTurma.getString("curso") != null) && (dadosTurma.getString("curriculo") != null)) {
					validaAulasSemanais = validaAulasSemanais(ad.getDisciplina(), dadosTurma.getString("curso"), ad.getTurno(), dadosTurma.getString("curriculo"));
					opcao = servicoOpcoes.obtemOpcoes(dadosTurma.getString("unidadeResp"), dadosTurma.getString("curso"));

				}

				if ((validaAulasSemanais.compareTo(BigDecimal.ZERO) != 0) || (! opcao.getTelaTurmaSerieGraduacao())) {  

					// Worked example: a sum of 6 lessons, minus 1 for the stored record and 2 for
					// this slot, gives 3. That passes when 4 weekly lessons are planned and fails
					// when 2 are planned.
					if (sNumAulasSem.compareTo(sNumAulasSemDisc) > 0) {
						throw new LyceumException("Número de aulas alocadas para a disciplina " + ad.getDisciplina() + " já excedeu o número das aulas previstas." + "Total de aulas previstas = " + sNumAulasSemDisc + "Total de aulas lançadas  = " + sNumAulasSem);
					}  
				}    

			}
		}
	}

	/**
	 * The slot row is inserted before the teacher assignment, because cadastrarAulaDocente rejects
	 * a teacher for a slot that does not exist yet.
	 */
	@Override
	@Transactional
	public void cadastrarHoraAula(final Ly_hor_aula horaAula, final Ly_aula_docente aulaDocente, final Date dataInicio, final Date DataFinal, final boolean insereAgenda, final Boolean importacaoUrania, final Boolean validaConflitoHorarioDocente) {
		Date dtIni = null;    
		Date dtFim = null;

		if (validaHorarioAula(horaAula)) {
			throw new LyceumException("Horário de aula já cadastrado.");
		}

		validaCamposHorarioAula(horaAula, importacaoUrania);

		// A missing or zero lesson count defaults to 1 before the procedure recomputes it. The
		// computed value is what gets stored.
		if ((horaAula.getQtde_aula() == null) || (horaAula.getQtde_aula().compareTo(BigDecimal.ZERO) == 0)) {
			horaAula.setQtde_aula(BigDecimal.ONE);
		}

		BigDecimal quantidadeAula = executaEPAQuantidadeAula(aulaDocente.getNum_func(), horaAula.getAno(), horaAula.getSemestre(), 
				horaAula.getDisciplina(), horaAula.getTurma(), horaAula.getHoraini_aula(), 
				horaAula.getHorafim_aula(), horaAula.getQtde_aula());
		horaAula.setQtde_aula(quantidadeAula);

		horaAula.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
		servicoHorAulaDAO.incluir(horaAula);

		// This runs inside this method's transaction. A rejected teacher assignment therefore also
		// undoes the slot insert above.
		insereAulaDocente(aulaDocente, dataInicio, DataFinal, insereAgenda, validaConflitoHorarioDocente);

	}

	@Override
	public String validaDependencia(Ly_hor_aula horaAula) {
		if (horaAula == null) {
			throw new LyceumException(MensagemLyceum.get("secretaria.horarioaula.cadastro.dados.nao.informados"));
		}
		String sMsg = null;

		// An empty room code, "Indeterminada" or "NI" means no specific room, so the conflict
		// check is skipped.
		if (Validacoes.ehNullOuVazio(horaAula.getDependencia())
				|| (horaAula.getDependencia().equals("Indeterminada")) ||
				(horaAula.getDependencia().equals("NI"))){ 
			return sMsg;
		}

		DataMap dadosTurma = buscaDadosTurma(horaAula.getTurma(), horaAula.getDisciplina(), horaAula.getAno(), horaAula.getSemestre());
		
		if(dadosTurma == null){
			throw new LyceumException("Turma inválida.");
		}

		// Two bookings conflict when they use the same room, unit and weekday, their class date
		// ranges overlap and their hours overlap. Every comparison is strict, so a lesson ending
		// at 10:00 does not conflict with one starting at 10:00. Rows sharing either the
		// discipline or the class code are excluded, and deactivated classes are ignored.
		String sql = "SELECT ha.*, d.NOME, t.DT_INICIO, t.DT_FIM " +
		" FROM  LY_HOR_AULA ha " +
		"inner join LY_DISCIPLINA d on d.DISCIPLINA = ha.DISCIPLINA " +    
		"inner join LY_TURMA t on t.DISCIPLINA = ha.DISCIPLINA AND t.TURMA = ha.TURMA AND t.ANO = ha.ANO AND t.SEMESTRE = ha.SEMESTRE " +
		"where ha.DISCIPLINA <> :disciplina AND ha.TURMA <> :turma " +
		"AND ha.DEPENDENCIA = :dependencia " +
		"AND ha.FACULDADE = :faculdade " +
		"AND ha.DIA_SEMANA = :diaSemana " +
		"AND t.SIT_TURMA <> :desativada " +
		"AND t.DT_INICIO < :dtFim " +
		"AND t.DT_FIM > :dtIni " +  
		"AND ha.HORAINI_AULA < :horaFim " +
		"AND ha.HORAFIM_AULA > :horaIni ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", horaAula.getDisciplina());
		params.put("turma", horaAula.getTurma());
		params.put("dependencia", horaAula.getDependencia());
		params.put("faculdade", horaAula.getFaculdade());
		params.put("diaSemana", horaAula.getDia_semana());
		params.put("desativada", "Desativada");
		params.put("dtFim", dadosTurma.getDate("dtFim"));
		params.put("dtIni", dadosTurma.getDate("dtInicio"));
		params.put("horaFim", horaAula.getHorafim_aula());
		params.put("horaIni", horaAula.getHoraini_aula());

		Ly_hor_aula resultado = repositorio.buscarResultadoUnicoSQLDTO(sql, params, Ly_hor_aula.class);

		if(resultado != null) {
			sMsg = "A dependência " + horaAula.getDependencia() + 
			" está alocada neste horário  para: <br>" + 
			"Disciplina: " + resultado.getDisciplina() + " - " + resultado.getString("NOME") + "<br>" + 
			"Turma     : " + resultado.getTurma() + "<br>" +
			"Ano       : " + resultado.getAno() + "<br>" + 
			"Período   : " + resultado.getSemestre() + "<br>" + 
			"Dia Semana: " + resultado.getDia_semana() + "<br>" + 
			"Aula      : " + resultado.getAula() + "<br>" +
			"Início    : " + DataUtil.dataFormatadaDiaMesAnoComBarras(resultado.getDate("DT_INICIO")) + "<br>" + 
			"Término   : " + (resultado.get("DT_FIM") != null ? DataUtil.dataFormatadaDiaMesAnoComBarras(resultado.getDate("DT_FIM")) : "");
			return sMsg;
		}
		return sMsg;
	}


}
