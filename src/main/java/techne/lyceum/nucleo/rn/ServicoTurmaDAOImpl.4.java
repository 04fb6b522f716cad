package techne.lyceum.nucleo.rn;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoTurmaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_alt_docente_turma;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

/**
 * Serviço para manipular TURMA.<BR/>
 *
 */
@SuppressWarnings("deprecation")
@Service("servicoTurmaDAO")
public class ServicoTurmaDAOImpl extends ServicoTurmaDAOBase implements ServicoTurmaDAO {

	@Autowired
	private ServicoData servicoData;

	@Autowired
	private ServicoHorarios servicoHorarios;

	@Autowired
	private ServicoTurma servicoTurma;

	@Autowired
	private ServicoAgenda servicoAgenda;

	@Override
	@Transactional
	public void alterarTurma(Ly_turma entidadeVelha, Ly_turma entidadeNova, Date dataInicio, Boolean pAltDoc,
			Boolean validaHorarioDocente, Boolean altDependencia,  Date dataFim, 
			Boolean trocaDocente, Boolean atualizaDatasAulasAutomaticamente, Boolean atualizarTodasAgendas, Boolean desconsideraAgendasSemDocente, Boolean verificaConflitoAlocacaoDocente, Boolean ignoraValidacaoHorarioTurma) {
		
		// 1. efetua validações básicas para alteração dos dados
		Validacoes.validarObjetoNuloOuVazio(entidadeNova, "aonline.infoPessoais.turma.alteracao.dados.nao.informados");
		Validacoes.validarObjetoNuloOuVazio(entidadeVelha, "aonline.infoPessoais.turma.alteracao.dados.nao.informados");
		
		// ano, período, disciplina e turma são chaves primária de uma turma.
		Short ano = entidadeNova.getAno();
		// The key fields come from entidadeNova and are used by every query below.
		Byte periodo = entidadeNova.getSemestre();
		String codDisciplina = entidadeNova.getDisciplina();			
		String codTurma = entidadeNova.getTurma();
		
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		
				
		// 2. Obtém dados nas variáveis auxiliares para efetuar eventuais alterações caso/se houver.							
		boolean geraAgenda = false;
		
		// Null flags get defaults here. altDependencia and atualizaDatasAulasAutomaticamente
		// default to true, the others to false. desconsideraAgendasSemDocente and
		// verificaConflitoAlocacaoDocente are passed on unchanged.
		if (validaHorarioDocente == null) {
			validaHorarioDocente = false;
		}		 
		
		if (pAltDoc == null) {
			pAltDoc = false;
		}	
		
		if (altDependencia == null) {
			altDependencia = true;
		}
		
		if (trocaDocente == null) {
			trocaDocente = false;
		}
		
		if (atualizaDatasAulasAutomaticamente == null) {
			atualizaDatasAulasAutomaticamente = true;
		}
		
		if (atualizarTodasAgendas == null) {
			atualizarTodasAgendas = false;
		}
		
		if (ignoraValidacaoHorarioTurma == null) {
			ignoraValidacaoHorarioTurma = false;
		}
		
		// dados originais
		Long codOriginalDocente = entidadeVelha.getNum_func();
		// The original values are read before alterar writes the new row. The date comparisons in
		// step 4 depend on them.
		String codOriginalDependencia = entidadeVelha.getDependencia();
		String codOriginalFaculdade = entidadeVelha.getFaculdade();
		Date dataInicioOriginal = entidadeVelha.getDt_inicio();
		Date dataFimOriginal = entidadeVelha.getDt_fim();
		
		// dados novos
		Long codNovoDocente = entidadeNova.getNum_func();
		String codNovaDependencia = entidadeNova.getDependencia();
		String codNovaFaculdade = entidadeNova.getFaculdade();
		Date dataInicioNova = entidadeNova.getDt_inicio();
		Date dataFimNova = entidadeNova.getDt_fim();
		
		// 3. Atualização da agenda
		
		// 3.1 Possui novo docente
		if (codNovoDocente != null && !codNovoDocente.equals(entidadeVelha.getNum_func())) {
			
			// 3.1.1 Atualiza novo docente das provas da turma
			servicoTurma.atualizarNovoDocenteProvasDaTurma(codNovoDocente, codTurma, codDisciplina, ano, periodo, codOriginalDocente);			
			
			// 3.1.2 Não possui opção de troca de docente
			if (!trocaDocente) {
				
				Date dtIni = dataInicio;
				Date dtFim = null;
												
				DataMap retornoOpcoesAgendaMap = servicoAgenda.buscaOpcoesAgenda(codDisciplina, codTurma, ano, periodo, null, null);
				retornoOpcoesAgendaMap.getBoolean("geraAgenda");
				// The agenda's own dates replace the dataInicio argument. They set the range that
				// is removed below.
				dtIni = retornoOpcoesAgendaMap.getDate("dataInicio");
				dtFim  = retornoOpcoesAgendaMap.getDate("dataFim");
				
				List<DataMap> listaAulasDocenteMap = servicoHorarios.listarAulasDocenteDaTurma(ano, periodo, codDisciplina, codTurma);
				
				if (!Validacoes.ehNullOuVazio(listaAulasDocenteMap)) {
					
					Date dataAtual = servicoData.getDataCorrenteSemHoraDate();
					
					// An aula already taken before today blocks the change. Time is stripped
					// first, so an aula dated today does not block. Only strictly earlier dates
					// throw.
					Date dataAula = servicoHorarios.verificaAulaCumprida(ano, periodo, codDisciplina, codTurma, dtIni, dtFim, codOriginalDocente, codOriginalDependencia, null, null);
					if (dataAula != null) {						
						dataAula = DataUtil.removeHorario(dataAula); 
						if(dataAula.compareTo(dataAtual)<0) {
							throw new LyceumException(MensagemLyceum.getReplace("ServicoTurmaDAO.nao.eh.possivel.alterar.agenda.aula.ja.cumprida", DataUtil.dataFormatada(dataAula)));
						}							
					}
										
					
					for (DataMap aulaDocenteMap : listaAulasDocenteMap) {
						// Each period is removed for the original docente before any reinsert.
						// When the dataFim argument is given, it overrides the agenda's end date
						// for the new period.
						servicoAgenda.removePeriodo(aulaDocenteMap, codOriginalDocente, dtIni, dtFim, null);
						if(geraAgenda && (aulaDocenteMap.getLong("NUM_FUNC") == codOriginalDocente || Validacoes.ehNullOuVazio(aulaDocenteMap.getLong("NUM_FUNC")))) {						
							if(dataFim == null) {
								servicoAgenda.inserePeriodo(aulaDocenteMap, codNovoDocente, codNovaDependencia, dtIni, dtFim, false);
							} else {
								servicoAgenda.inserePeriodo(aulaDocenteMap, codNovoDocente, codNovaDependencia, dtIni, dataFim, false);
							}
							
						}					
					}
					
					  
				}
				
				// Se o novo docente ainda não possui aulas na turma, transfere para ele as aulas do docente original
				String sqlAulaNovoDocente = "SELECT NUM_FUNC FROM LY_AULA_DOCENTE " +
											"WHERE NUM_FUNC = :codNovoDocente " +
											"AND DISCIPLINA = :codDisciplina " +
											"AND TURMA = :codTurma " +
											"AND ANO = :ano " +
											"AND SEMESTRE = :periodo";
				
				DataMap paransAulaNovoDocente = new DataMap();
				paransAulaNovoDocente.put("codNovoDocente", codNovoDocente);
				paransAulaNovoDocente.put("codDisciplina", codDisciplina);
				paransAulaNovoDocente.put("codTurma", codTurma);
				paransAulaNovoDocente.put("ano", ano);
				paransAulaNovoDocente.put("periodo", periodo);
				
				// Aulas move only when the new docente has no LY_AULA_DOCENTE row in this turma
				// yet. Otherwise the original docente's rows stay as they are.
				boolean pExiste = getRepositorio().existeRegistro(sqlAulaNovoDocente, paransAulaNovoDocente);
				
				if (!pExiste) {
					
					String sqlAulaDocente = "SELECT * FROM LY_AULA_DOCENTE " +
											"WHERE NUM_FUNC = :codOriginalDocente " +
											"AND DISCIPLINA = :codDisciplina " +
											"AND TURMA = :codTurma " +
											"AND ANO = :ano " +
											"AND SEMESTRE = :periodo";
					
					DataMap paransAulaDocente = new DataMap();
					paransAulaDocente.put("codOriginalDocente", codOriginalDocente);
					paransAulaDocente.put("codDisciplina", codDisciplina);
					paransAulaDocente.put("codTurma", codTurma);
					paransAulaDocente.put("ano", ano);
					paransAulaDocente.put("periodo", periodo);
					
					List<DataMap> listaAulasDocenteOriginaisMap = getRepositorio().buscarSqlMap(sqlAulaDocente, paransAulaDocente);
					
					if (!Validacoes.ehNullOuVazio(listaAulasDocenteOriginaisMap)) {
						for (DataMap aulaDocenteOriginalMap : listaAulasDocenteOriginaisMap) {
							// One update per original row. Turno, faculdade, dia_semana and aula
							// pin it to exactly that row.
							String sqlAtualizaAulaDocente = " UPDATE LY_AULA_DOCENTE SET NUM_FUNC = :codNovoDocente " +
															"WHERE DISCIPLINA = :codDisciplina " +
															"AND TURMA = :codTurma " +
															"AND ANO = :ano " +
															"AND SEMESTRE = :periodo " +
															"AND NUM_FUNC = :codOriginalDocente " +
															"AND TURNO = :turno " +
															"AND FACULDADE = :faculdade " +
															"AND DIA_SEMANA = :dia_semana " +
															"AND AULA = :aula";
							
							DataMap paransAtualizaAulaDocente = new DataMap();
							paransAtualizaAulaDocente.put("codNovoDocente", codNovoDocente);
							paransAtualizaAulaDocente.put("codDisciplina", codDisciplina);
							paransAtualizaAulaDocente.put("codTurma", codTurma);
							paransAtualizaAulaDocente.put("ano", ano);
							paransAtualizaAulaDocente.put("periodo", periodo);
							paransAtualizaAulaDocente.put("codOriginalDocente", codOriginalDocente);
							paransAtualizaAulaDocente.put("turno", aulaDocenteOriginalMap.getString("TURNO"));
							paransAtualizaAulaDocente.put("faculdade", aulaDocenteOriginalMap.getString("FACULDADE"));
							paransAtualizaAulaDocente.put("dia_semana", aulaDocenteOriginalMap.getString("DIA_SEMANA"));
							paransAtualizaAulaDocente.put("aula", aulaDocenteOriginalMap.getString("AULA"));
							
							getRepositorio().executaSQL(sqlAtualizaAulaDocente, paransAtualizaAulaDocente);
						}
					}
				}
				
			}
		}
		
		// 3.2 Na turmaNova a dependencia estah preenchida e eh diferente da dependencia da turmaVelha
		// ou a faculdade da dependencia da turmaNova estah preenchida e eh diferente da faculdade da dependencia da turmaVelha
		if (altDependencia && ((codNovaDependencia != null && !codNovaDependencia.equals(codOriginalDependencia)) || codNovaFaculdade != null && !codNovaFaculdade.equals(codOriginalFaculdade))) {
			
			// The conflict check on the new dependência is skipped only when
			// ignoraValidacaoHorarioTurma is true.
			if (!ignoraValidacaoHorarioTurma) {
				
				// 3.2.1 Verifica se nos horários da turma hah alguma divergencia
				// como horarios de aula ou agenda da nova dependencia no mesmo periodo da turma.
				String msgErroCoincidencias = servicoTurma.verificarCoincidenciasDaDependenciaNosHorariosTurma(codNovaDependencia, codTurma, codDisciplina, ano, periodo);
				// A non-null message means the new dependência collides with the turma schedule.
				// Throwing here aborts the change.
				if (msgErroCoincidencias != null) {
					throw new LyceumException(msgErroCoincidencias);
				}
				
			}
			
			
			// 3.2.2 Se opção selecionada foi "Atualizar todas as agendas consecutivas"
			if (atualizarTodasAgendas) {
				// Modifica para nulo o valor da dependencia original para buscar sem considerar a dependencia.
				codOriginalDependencia = null;
			}
			
			// 3.2.2 Atualizar nova dependencia e faculdade nas agendas
			servicoTurma.atualizarNovaDependenciaAgendasDaTurma(codNovaDependencia, codNovaFaculdade, codTurma, codDisciplina, ano, periodo, codOriginalDependencia, codOriginalFaculdade, dataInicio, dataFim, desconsideraAgendasSemDocente, verificaConflitoAlocacaoDocente);
			
			// 3.2.3 Atualizar nova dependencia nos horarios de aula
			servicoTurma.atualizarNovaDependenciaHorariosAulaDaTurmaSemAgenda(codNovaDependencia, codTurma, codDisciplina, ano, periodo, codOriginalDependencia);
			// With atualizarTodasAgendas set, codOriginalDependencia is already null in this call
			// and the two before it. The updates then match regardless of the original
			// dependência.
			servicoTurma.atualizarNovaDependenciaHorariosAulaDaTurmaComAgenda(codNovaDependencia, codTurma, codDisciplina, ano, periodo, codOriginalDependencia, dataInicio, dataFim);
				
		}
								
		// The turma row is written after the agenda and dependência updates. An exception in the
		// date checks below still rolls it back.
		alterar(entidadeVelha, entidadeNova);
		
		// 4. Alterar datas dos horários de aula
				
		if ((dataInicioNova != null && dataInicioNova.compareTo(dataInicioOriginal) != 0) || (dataFimNova != null && dataFimNova.compareTo(dataFimOriginal) != 0)) {
			
			if (atualizaDatasAulasAutomaticamente) {
				servicoTurma.atualizarDatasAulasDocentesDaTurma(dataInicioNova, dataFimNova, dataInicioOriginal, dataFimOriginal, codTurma, codDisciplina, ano, periodo);
			}
									
			// Runs only when the turma period got narrower, meaning a later start or an earlier
			// end. Every aula docente must then fit inside the new range. For example, a turma
			// moved from 01/02–30/06 to 10/02–30/06 fails if an aula still starts on 01/02. If
			// automatic updating ran just above, this check reads the aulas it updated.
			if (dataInicioNova.compareTo(dataInicioOriginal) > 0 || dataFimNova.compareTo(dataFimOriginal) < 0) {
				List<DataMap> listaAulasDocentesDaTurmaMap = servicoHorarios.listarAulasDocente(codDisciplina, codTurma, ano, periodo, null);
				if (listaAulasDocentesDaTurmaMap != null && !listaAulasDocentesDaTurmaMap.isEmpty() ) {
					
					for (DataMap aulaDocenteMap : listaAulasDocentesDaTurmaMap) {
						Long codDocente = aulaDocenteMap.getLong("num_func");
						Date dataInicioAulaDocente = aulaDocenteMap.getDate("data_inicio");
						Date dataFimAulaDocente = aulaDocenteMap.getDate("data_fim");
						if (dataInicioAulaDocente.compareTo(dataInicioNova) < 0 ) {
							throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.turma.alteracao.dataInicioAula.menor.dataInicioTurma", codDocente));							
						}
						if (dataFimAulaDocente.compareTo(dataFimNova) > 0) {
							throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.turma.alteracao.dataFimAula.maior.dataFimTurma", codDocente));						
						}
					}
				}
				 
			}

			if (geraAgenda && trocaDocente) {
				
			}
										
		}
				
		// 6. alterar docente
		if (pAltDoc && trocaDocente && !Objects.equals(codOriginalDocente, codNovoDocente)) {
			
			// Alterando o docente, serão mudadas:
			// - Os docentes nas turmas que estavam com o docente atual
			// - Os docentes nas aulas e agendas do docente atual

			// Armazenando a data corrente
			Date dataAtual = servicoData.getDataCorrenteSemHoraDate();
			
			// procurando todos os registros em tabela LY_TURMA_DOCENTE que possuam o docente antigo
			String sqlBuscaTurmasDocente = 	"SELECT * FROM LY_TURMA_DOCENTE " +
											"WHERE DISCIPLINA = :disciplina " +
											"AND TURMA = :turma " +
											"AND ANO = :ano " +
											"AND PERIODO = :periodo " +
											"AND NUM_FUNC = :docente ";

			// The search uses the old entity's key and docente. Only LY_TURMA_DOCENTE rows of the
			// previous docente are changed.
			DataMap params = new DataMap();
			params.put("disciplina", entidadeVelha.getDisciplina());
			params.put("turma", entidadeVelha.getTurma());
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getSemestre());
			params.put("docente", entidadeVelha.getNum_func());
			
			List<DataMap> turmasDocente = getRepositorio().buscarSqlMap(sqlBuscaTurmasDocente, params);
			
			for (DataMap turmaDocente : turmasDocente) {
				turmaDocente.put("NUM_FUNC", entidadeNova.getNum_func()); 
				// CHAVE comes back from the query as BigDecimal and is copied as a long under
				// "chave".
				turmaDocente.put("chave", turmaDocente.getBigDecimal("CHAVE").longValue());
				servicoTurma.alterarTurmaDocente(turmaDocente, false);
			}
			
			// procurando todas as aulas do docente com a turma atualmente
			List<DataMap> aulasDocente = servicoHorarios.listarAulasDocente(entidadeVelha.getDisciplina(), entidadeVelha.getTurma(), entidadeVelha.getAno(), entidadeVelha.getSemestre(), entidadeVelha.getNum_func());
			
			Ly_aula_docente aulaDocenteVelha = null;
			// This single instance is reused for every aula. putAll overwrites it from each old
			// row in turn.
			Ly_aula_docente aulaDocenteNova = new Ly_aula_docente();
			
			for (DataMap aulaDocente : aulasDocente) {
				if (Validacoes.compareLong(aulaDocente.getLong("num_func"), entidadeVelha.getNum_func())) {					
					aulaDocenteVelha = servicoHorarios.obterAulaDocentePorId(aulaDocente.getLong("num_func"), aulaDocente.getString("turma"), aulaDocente.getString("disciplina"), aulaDocente.getShort("ano"), aulaDocente.getByte("semestre"), aulaDocente.getByte("dia_semana"), aulaDocente.getShort("aula"), aulaDocente.getString("turno"), aulaDocente.getString("faculdade"), aulaDocente.getDate("data_inicio"));					
					aulaDocenteNova.putAll(aulaDocenteVelha);
					aulaDocenteNova.setNum_func(entidadeNova.getNum_func());										
					// The copy is detached before it is registered as a new aula docente. The new
					// row is inserted before the old one is removed. validaHorarioDocente controls
					// the schedule check on the new docente.
					getRepositorio().detatch(aulaDocenteNova);
					servicoHorarios.cadastrarAulaDocente(aulaDocenteNova, aulaDocenteNova.getData_inicio(), aulaDocenteNova.getData_fim(), true, false, validaHorarioDocente);					
					servicoHorarios.removerAulaDocente(aulaDocenteVelha, aulaDocenteVelha.getData_inicio(), aulaDocenteVelha.getData_fim(), false);
				}
			}
			
			// modificando o docente das agendas que têm o docente antigo
			List<DataMap> agendasDocenteAntigo = servicoAgenda.listarAgendas(entidadeVelha.getTurma(), entidadeVelha.getDisciplina(), entidadeVelha.getAno(), entidadeVelha.getSemestre(), entidadeVelha.getNum_func(), entidadeVelha.getUnidade_responsavel(), entidadeVelha.getDt_inicio(), null, null, null, null, null);
			// The agendas are listed with the old docente, unidade responsável and start date, and
			// then reassigned one by one.
			Ly_agenda agenda = null;
			for (DataMap agendaMap : agendasDocenteAntigo) {				
				agenda = servicoAgenda.obterAgendaPorId(agendaMap.getLong("AGENDA"));
				agenda.setNum_func(entidadeNova.getNum_func());				
				servicoAgenda.alterarAgenda(agenda, true);
			}			

			// The history record keeps the previous docente and the date of the swap.
			Ly_alt_docente_turma altDocenteTurma = new Ly_alt_docente_turma();
			altDocenteTurma.setDisciplina(entidadeNova.getDisciplina());
			altDocenteTurma.setTurma(entidadeNova.getTurma());
			altDocenteTurma.setAno(entidadeNova.getAno());
			altDocenteTurma.setSemestre(entidadeNova.getSemestre());
			altDocenteTurma.setNum_func_ant(entidadeVelha.getNum_func());
			altDocenteTurma.setDt_alteracao(dataAtual);
			servicoTurma.cadastrarAltDocenteTurma(altDocenteTurma);													
		}
		
	}	
		
	/**
	 * Busca o último número de chamada da turma indicada pela chave composta.
	 * 
	 * @param codDisciplina					O código da disciplina
	 * @param codTurma						O código da turma
	 * @param ano							O ano letivo
	 * @param periodo						O código do período letivo
	 * @return								O último número de chamada da turma
	 */
	@Override
	public Long obtemUltNumChamadaTurma(String codDisciplina, String codTurma, Short ano, Byte periodo) {
		// Missing fields are collected into one exception, so the caller sees all of them at once.
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.lancarLyceumException(lex);
		
		String sql = " SELECT ULT_NUM_CHAMADA " + 
				 	 " FROM LY_TURMA " +
				 	 " WHERE DISCIPLINA  = :codDisciplina " + 
				 	 "   AND TURMA = :codTurma " +
				 	 "   AND ANO = :ano " + 
				 	 "   AND SEMESTRE = :periodo " ;			
			    			
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		DataMap resultado = getRepositorio().buscaResultadoUnicoSql(sql, params);
		// Returns null when the turma is not found.
		if (!Validacoes.ehNullOuVazio(resultado)) {
			return resultado.getLong("ULT_NUM_CHAMADA");
		}
		return null;		
	}
	

	/**
	 * Atualiza o último número de chamada a ser utilizado de uma turma.
	 * 
	 * @param codDisciplina					O código da disciplina
	 * @param codTurma						O código da turma
	 * @param ano							O ano letivo
	 * @param periodo						O código do período letivo
	 * @param novoNumChamada				O novo número de chamada a ser atualizado 
	 */
	@Override
	public void atualizaUltNumChamadaTurma(String codDisciplina, String codTurma, Short ano, Byte periodo, Long novoNumChamada) {
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.lancarLyceumException(lex);
		
		Ly_turmaId turmaAntigaId = new Ly_turmaId(codDisciplina, codTurma, ano, periodo); 
		Ly_turma turmaAntiga = getRepositorio().buscarPorId(turmaAntigaId, Ly_turma.class);
		
		// When no turma matches the key, nothing is changed and no error is raised.
		if (!Validacoes.ehNullOuVazio(turmaAntiga)) {
		
			// A full copy with only the new number changed. alterar receives the old and new
			// versions as a pair.
			Ly_turma turmaNova = new Ly_turma();
			turmaNova.putAll(turmaAntiga);
			turmaNova.setUlt_num_chamada(novoNumChamada);
	
			// Invoca o método padrão para alterar dados de uma turma.
			this.alterar(turmaAntiga, turmaNova);
		}
	}
	
}
