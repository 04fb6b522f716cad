package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_hor_operId;
import techne.lyceum.nucleo.tabela.Ly_lista_freq;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Generates attendance lists (Ly_lista_freq) for each turma's agendas in a period. It reconciles
 * agendas with existing lists and returns the created lists plus an execution log.
 */
@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	private Repositorio repositorio;

	private ServicoData servicoData;
	private ServicoAgenda servicoAgenda;

	/**
	 * Outcomes of comparing one agenda with the existing lists. They decide whether a list is
	 * created, kept, removed or updated for that agenda.
	 */
	private enum EnumComparaAgendaLista {
		AgendaListaNaoHaLista,
		AgendaListaIgual,
		AgendaListaIgualRemove,
		AgendaListaDiferente,
		AgendaListaAgendaFim,
		AgendaListaListaFim,
		AgendaListaCanceladaComBaixa
	}

	/**
	 * Null filters are left out of the turma query. Null dates are derived per turma. Returns
	 * listaResultadoListaFrequencia with one map per created list and logExecucaoProcesso with the
	 * log.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public DataMap geraListaFrequenciaPeriodoSemVW(String unidadeFisica, String turno, String codDisciplina, String codTurma, Long codDocente, 
			Short ano, Byte periodo, Date dtInicio, Date dtFim, String geraImagem, String ordem, String unidadeEnsino, String codCurso)
	{
		DataMap dmRet = null;
		Validacoes.validarCampoObrigatorio(unidadeFisica, "Unidade Física");

		this.validaParametrosGeraListaFrequenciaPeriodo(unidadeFisica, turno, codDisciplina, codTurma, 
				codDocente, ano, periodo, dtInicio, dtFim, geraImagem, ordem, unidadeEnsino, codCurso);

		StringBuilder strQueryTurma = new StringBuilder();

		// Joining LY_MATRICULA keeps only turmas with at least one enrolment, through turma,
		// subturma1 or subturma2. DISTINCT collapses the one row per student into one row per
		// turma.
		strQueryTurma.append("SELECT DISTINCT t.disciplina AS codDisciplina, t.turma AS codTurma, t.ano AS ano, ").
		append("t.semestre AS semestre, t.nivel AS nivel, t.dt_inicio AS dtInicio, t.dt_fim AS dtFim, t.turno AS turno, ").
		append("t.faculdade AS faculdade, d.tipo AS tipo ").
		append("FROM LY_TURMA t INNER JOIN ")
		.append("     (SELECT disc.*, (isnull(HORAS_AULA,0) + isnull(HORAS_LAB,0) + isnull(HORAS_ESTAGIO,0) + isnull(HORAS_ATIV,0)) AS CARGA_HORARIA From LY_DISCIPLINA DISC) d ON t.disciplina = d.disciplina INNER JOIN ")
		.append("     LY_MATRICULA m ON t.disciplina = m.disciplina ")
		.append("                   AND t.ano = m.ano ")
		.append("                   AND t.semestre = m.semestre ")
		.append("WHERE t.faculdade = :unidadeFisica ")
		.append("  AND UPPER(t.sit_turma) <> 'FINALIZADA' ")
		.append("  AND (m.turma = t.turma ") 
		.append("    OR m.subturma1 = t.turma ") 
		.append("    OR m.subturma2 = t.turma) ");

		Map<String, Object> paramsTurma = new HashMap<String, Object>();
		paramsTurma.put("unidadeFisica", unidadeFisica);

		if (unidadeEnsino != null) {
			strQueryTurma.append("AND t.unidade_responsavel = :unidadeEnsino ");
			paramsTurma.put("unidadeEnsino", unidadeEnsino);
		}

		if (turno != null) {
			strQueryTurma.append("AND t.turno = :turno ");
			paramsTurma.put("turno", turno);

		}

		if (codDisciplina != null) {
			strQueryTurma.append("AND t.disciplina = :codDisciplina ");
			paramsTurma.put("codDisciplina", codDisciplina);
		}

		if (ano != null) {
			strQueryTurma.append("AND t.ano = :ano ");
			paramsTurma.put("ano", ano);
		}

		if (periodo != null) {
			strQueryTurma.append("AND t.semestre = :periodo ");
			paramsTurma.put("periodo", periodo);
		}

		if (codCurso != null) {
			strQueryTurma.append("AND t.curso = :codCurso ");
			paramsTurma.put("codCurso", codCurso);
		}

		if (codTurma != null){
			strQueryTurma.append("AND (t.turma IN (SELECT DISTINCT subturma1 ")
			.append("                 FROM LY_MATRICULA ")
			.append("                 WHERE disciplina = :codDisciplina ")
			.append("                   AND ano = :ano ")
			.append("                   AND semestre = :periodo ")
			.append("                   AND turma = :codTurma) ")
			.append("  OR t.turma IN (SELECT DISTINCT subturma2 ")
			.append("                 FROM LY_MATRICULA ")
			.append("                 WHERE disciplina = :codDisciplina ")
			.append("                   AND ano = :ano ")
			.append("                   AND semestre = :periodo ")
			.append("                   AND turma = :codTurma) ")
			.append("  OR (t.turma = :codTurma)) ");

			// This overwrites any earlier binding with the same value, so a single parameter
			// serves both the filter and the subquery.
			paramsTurma.put("codDisciplina", codDisciplina);
			paramsTurma.put("codTurma", codTurma);

			// The turma subquery uses :codDisciplina, :ano and :periodo, so each must be bound
			// even when its own filter was not added. A missing value is bound as null.
			if (!paramsTurma.containsKey("ano"))
				paramsTurma.put("ano", ano);

			if (!paramsTurma.containsKey("periodo"))
				paramsTurma.put("periodo", periodo);	

		}

		// Turmas are processed and logged in this order.
		strQueryTurma.append("ORDER BY t.disciplina, t.turma, t.ano, t.semestre ");

		List<DataMap> dmTurmas = repositorio.buscarSqlMap(strQueryTurma.toString(), paramsTurma);

		// An empty result stops the whole run, so nothing is generated or logged.
		if (dmTurmas == null || dmTurmas.isEmpty())
		{
			throw new LyceumException("Turma inválida, finalizada ou não possui alunos matriculados.");
		}
		List<DataMap> dmRetornoListas = new ArrayList<DataMap>();
		dmRet = new DataMap();

		Long controleTotalTurmas = new Long(dmTurmas.size());
		Long controleTotalTurmasErro = 0L;
		Long controleTotalTurmasListasGeradas = 0L;
		Long controleTotalNaoGeradas = 0L;
		Long controleTotalListasGeradas = 0L;
		Long controleTotalListasRemovidas = 0L;
		List<String> logEventos = new ArrayList<String>();

		logEventos.add("LYCEUM - LOG DE GERAÇÃO DE LISTA DE FREQUÊNCIA");
		logEventos.add(String.format("Início do Processamento: %1$s.", 
				DataUtil.dataHorarioFormatadaComSegundos(servicoData.getDataHoraCorrenteDate())));
		logEventos.add("|Parâmetros|");
		logEventos.add(String.format("Unid. Física..: %1$s.", unidadeFisica));
		logEventos.add(String.format("Turno.........: %1$s.", turno));
		logEventos.add(String.format("Disciplina....: %1$s.", codDisciplina));
		logEventos.add(String.format("Turma.........: %1$s.", codTurma));
		logEventos.add(String.format("Docente.......: %1$s.", (codDocente != null) ? codDocente.toString() : "null"));
		logEventos.add(String.format("Ano...........: %1$s.", (ano != null) ? ano.toString() : "null"));
		logEventos.add(String.format("Período.......: %1$s.", (periodo != null) ? periodo.toString() : "null"));
		logEventos.add(String.format("Dt.Inicial....: %1$s.", (dtInicio != null) ? dtInicio.toString() : "null"));
		logEventos.add(String.format("Dt.Final......: %1$s.", (dtFim != null) ? dtFim.toString() : "null"));
		logEventos.add(String.format("Ordem.........: %1$s.", ordem));
		logEventos.add(String.format("Unid. Ensino..: %1$s.", unidadeEnsino));
		logEventos.add(String.format("Curso.........: %1$s.", codCurso));

		Long codImagem = null;
		String strLog = null;

		for (DataMap dmAtual : dmTurmas) {

			String codDisciplinaT = dmAtual.getString("codDisciplina");
			String codTurmaT = dmAtual.getString("codTurma");
			Short anoT = dmAtual.getShort("ano");
			Byte periodoT = dmAtual.getByte("semestre");
			String tipoT = dmAtual.getString("tipo");
			String nivelT = dmAtual.getString("nivel");
			String codFaculdadeT = dmAtual.getString("faculdade");
			String codTurnoT = dmAtual.getString("turno");

			Date dtInicioAux = dtInicio;
			Date dtFimAux = dtFim;

			// With no start date given, each turma starts from its own dt_inicio or from the date
			// of its last generated list, whichever dataPosterior selects. If both are null the
			// run stops with an exception.
			if (dtInicioAux == null){ 
				Date dtInicioT = dmAtual.getDate("dtInicio");
				Date dtInicioUltimaLista = this.buscarDataUltimaListaGerada(codDisciplinaT, codTurmaT, anoT, periodoT);
				if ((dtInicioUltimaLista != null) && (DataUtil.dataPosterior(dtInicioT, dtInicioUltimaLista))) {
					dtInicioAux = dtInicioUltimaLista;
				} else {
					dtInicioAux = dtInicioT;
				}
				if (dtInicioAux == null)
					throw new LyceumException(MensagemLyceum.get("webservices.frequencia.gera.lista.data.inicial.nao.fornecida"));
			}

			// The end date falls back to the turma's dt_fim. When that is before the start, null
			// is passed so only the start date bounds the search.
			if (dtFimAux == null) {
				dtFimAux = dmAtual.getDate("dtFim");
				if(DataUtil.dataAnterior(dtFimAux, dtInicioAux)){
					dtFimAux = null;
					logEventos.add("Data final é menor que a data inicial. Utilizando apenas a data inicial.");
				}
			}

			List<DataMap> dmAgendas = this.buscarDadosAgendaGeraLista(codDisciplinaT, codTurmaT, anoT, periodoT, dtInicioAux, dtFimAux);
			List<DataMap> dmListasFreq = this.buscarDadosListaFreqGeraLista(codDisciplinaT, codTurmaT, anoT, periodoT, dtInicioAux, dtFimAux);

			if (dmAgendas == null || dmAgendas.isEmpty()) {
				logEventos.add(String.format("Não existe agenda para a Turma = %1$s e Disciplina = %2$s.", codTurmaT, codDisciplinaT));
			} else {
				// A null geraImagem counts as 'N'. Only the first character is read.
				boolean bGeraImagem = Formatador.charToBoolean(geraImagem == null ? 'N' : geraImagem.charAt(0));
				codImagem = this.geraImagem(codDisciplinaT, codTurmaT, anoT, periodoT, nivelT, tipoT, bGeraImagem, ordem);

				// The image is required once per turma that has agendas. Without it the whole run
				// stops, not just this turma.
				if (codImagem == null) {
					throw new LyceumException(MensagemLyceum.get("webservices.frequencia.gera.lista.erro.obter.gerar.comp.imagem"));
				}
				DataMap enumComparaAgendaLista;
				Boolean bGerou = false, bRemoveuLista = false, bIgual = false, bSucesso = false;
				Boolean temProximo;
				Long listaAgenda = null;
				// Only adjacent entries are compared, so an agenda repeating the previous one's
				// date and codAula is linked to listaAgenda rather than getting its own list. At
				// this point listaAgenda holds the list of the last agenda that reached the
				// switch: either its stored lista or the list created for it. These repeats skip
				// the switch, so the outcome flags keep the earlier agenda's values.
				for (int i = 0; i < dmAgendas.size(); ++i) {
					temProximo = true;
					DataMap dmAgendaAtual = dmAgendas.get(i);
					if (i > 0 && temProximo) {
						DataMap dmAgendaAnterior = dmAgendas.get(i - 1);
						Date dataAgComparaAnterior = dmAgendaAnterior.getDate("data");
						Short aulaAgComparaAnterior = dmAgendaAnterior.getShort("codAula");
						Date dataAgComparaPosterior = dmAgendaAtual.getDate("data");
						Short aulaAgComparaPosterior = dmAgendaAtual.getShort("codAula");

						if (dataAgComparaAnterior.equals(dataAgComparaPosterior) && aulaAgComparaAnterior.equals(aulaAgComparaPosterior)) {
							String sql = "update ly_agenda set lista = :lista where agenda = :agenda";

							DataMap pars = new DataMap();
							pars.put("lista", listaAgenda);
							pars.put("agenda", dmAgendaAtual.getLong("codAgenda"));
							// An agenda with the same date and class as the previous one is linked to the previous agenda's list
							this.repositorio.executaSQL(sql, pars); 
							continue;
						}
					}

					Long codAgenda = dmAgendaAtual.getLong("codAgenda");
					listaAgenda = dmAgendaAtual.getLong("lista");
					Byte diaSemanaAgenda = dmAgendaAtual.getByte("dia_semana");
					Short aulaAgenda = dmAgendaAtual.getShort("codAula");
					Date dataAgenda = dmAgendaAtual.getDate("data");
					Long retornoCodLista = null;

					// The returned map carries the comparison result under enumComparaAgendaLista
					// and the matching list code under retornoCodLista.
					enumComparaAgendaLista = comparaLista(dmAgendaAtual, dmListasFreq, temProximo, logEventos, retornoCodLista);
					retornoCodLista = enumComparaAgendaLista.getLong("retornoCodLista");

					// The flags are reset for each agenda, so after the loop they describe only
					// the last agenda that reached the switch. The per-turma counters below are
					// driven by that one outcome, not by a tally over all agendas.
					bGerou = false;
					bRemoveuLista = false;
					bIgual = false;
					bSucesso = false;

					switch (((EnumComparaAgendaLista)enumComparaAgendaLista.get("enumComparaAgendaLista"))) {
					// A list sequence that ended before this agenda is handled like no list at
					// all, so a new list is generated.
					case AgendaListaNaoHaLista:
					case AgendaListaListaFim:
						// A failure here is logged and the loop goes on with the next agenda. Only
						// bSucesso records it for the turma.
						try{

							DataMap dmNovaAgenda = this.processaEnumAgendaListaNaoHaLista(codAgenda, 
									codImagem, 
									codTurmaT, 
									codDisciplinaT, 
									anoT, 
									periodoT, 
									codTurnoT,
									codFaculdadeT, 
									diaSemanaAgenda, 
									aulaAgenda, 
									dataAgenda);

							// Keep the new list here so that following agendas with the same date
							// and class are linked to it.
							listaAgenda = dmNovaAgenda.getLong("lista");
							dmRetornoListas.add(dmNovaAgenda);

							bSucesso = true;
							bGerou = true;	
						}catch(Exception e){
							bSucesso = false;
							bGerou = false;
							logEventos.add(String.format("Erro durante o processamento: %1$s", e.getMessage()));
						}
						break;

					case AgendaListaIgual:
						bSucesso = true;
						bIgual = true;
						break;

					case AgendaListaIgualRemove:
						try {
							this.processaEnumAgendaListaIgualRemove(codAgenda,
									codDisciplinaT,
									codTurmaT,
									anoT,
									periodoT,									
									retornoCodLista);
							bSucesso = true;
							bRemoveuLista = true;
						}
						catch (Exception e){
							bSucesso = false;
							bRemoveuLista = false;
							logEventos.add(String.format("Erro durante o processamento: %1$s", e.getMessage()));
						}
						break;

					case AgendaListaDiferente:
						logEventos.add(String.format("Não há registro correspondente em ListaFreq para a Agenda = %1$s, Agenda.Lista = %2$s, ListaFreq.Lista = %3$s.",
								codAgenda.toString(),
								(listaAgenda).toString(),
								retornoCodLista != null ? retornoCodLista.toString() : ""));
						try {

							this.processaEnumAgendaListaDiferente(codAgenda,
									retornoCodLista,
									codDisciplinaT,
									codTurmaT,
									anoT,
									periodoT,
									codTurnoT,
									dataAgenda,
									aulaAgenda);
							bSucesso = true;
						}
						catch (LyceumException e){
							bSucesso = false;
							logEventos.add(String.format("Erro durante o processamento: %1$s", e.getMessage()));
						}
						break;

					case AgendaListaAgendaFim:
						logEventos.add(String.format("Fim de arquivo encontrado para a Agenda = %1$s", codAgenda.toString()));
						bSucesso = false;
						break;
					case AgendaListaCanceladaComBaixa:
						logEventos.add(String.format("Agenda Cancelada (ou sem GERA_LISTA), apesar de já existir uma LISTA E COM BAIXA: Agenda = %1$s", codAgenda.toString()));
						bSucesso = false;
						break;
					}

					// Only newly created lists count toward the generated total; matches, removals
					// and updates do not.
					if (bSucesso && !bIgual && bGerou) {

						controleTotalListasGeradas += 1;
						logEventos.add(String.format("Gerada a Lista: %1$s, Turma: %2$s, Disciplina = %3$s.",
								listaAgenda.toString(),
								codTurmaT,
								codDisciplinaT));
					}

				}
				// Each turma with agendas is counted in exactly one bucket: removed, generated,
				// not needed, or error.
				if (bSucesso) {

					if (bRemoveuLista) {
						++controleTotalListasRemovidas;
					}
					else if (bGerou) {
						++controleTotalTurmasListasGeradas;
					}
					else
						++controleTotalNaoGeradas;
				}else
					++controleTotalTurmasErro;
			}
		}

		// The per-turma ratio is shown only when at least one turma generated a list. The "no
		// list" message appears only when no list was generated at all.
		if (controleTotalTurmasListasGeradas >= 1)
			logEventos.add(String.format("Turmas/Total de Turmas: %1$s / %2$s.", 
					controleTotalTurmasListasGeradas.toString(), controleTotalTurmas.toString()));
		else if (controleTotalListasGeradas.longValue() == 0)
			logEventos.add("Não foi gerada nenhuma lista.");

		if (controleTotalNaoGeradas > 0)
			logEventos.add(String.format("Quantidade de Turmas aonde não foi necessário gerar listas: %1$s.", controleTotalNaoGeradas.toString()));

		if (controleTotalTurmasErro > 0)
			logEventos.add(String.format("Total de turmas que ocorreram erros: %1$s.", controleTotalTurmasErro.toString()));

		if (controleTotalListasRemovidas > 0)
			logEventos.add(String.format("Total de lista(s) de frequência removida(s) devido a agendas canceladas: %1$s.", controleTotalListasRemovidas.toString()));

		if (controleTotalListasGeradas > 0)
			logEventos.add(String.format("Total de lista(s) de frequência gerada(s): %1$s.", controleTotalListasGeradas.toString()));

		dmRet.put("listaResultadoListaFrequencia", dmRetornoListas);

		logEventos.add(String.format("Término do Processamento: %1$s.", 
				DataUtil.dataHorarioFormatadaComSegundos(servicoData.getDataHoraCorrenteDate())));

		strLog = new String();

		// Each log entry ends with " \n". The result is one text returned under
		// logExecucaoProcesso.
		for (String strAtual : logEventos) {
			strLog = new StringBuilder(strLog).append(strAtual).append(" \n").toString();
		}
		dmRet.put("logExecucaoProcesso", strLog);
		return dmRet;
	}

	/*
	 * Gera a lista de frequência, vincula-a à agenda e devolve os dados da lista gerada.
	 */
	@Transactional(propagation=Propagation.REQUIRES_NEW)
	private DataMap processaEnumAgendaListaNaoHaLista(Long codAgenda,
			Long codImagem, 
			String codTurmaT,
			String codDisciplinaT,
			Short anoT,
			Byte periodoT,
			String codTurnoT,
			String codFaculdadeT,
			Byte diaSemanaAgenda,
			Short aulaAgenda,
			Date dataAgenda) {

		// The agenda is linked to the new list before the list is read back. The returned map
		// describes the stored list, not the input values.
		Long novaLista = geraListaFreq(codImagem, codTurmaT, codDisciplinaT, anoT, periodoT, codTurnoT, codFaculdadeT, diaSemanaAgenda, aulaAgenda, dataAgenda);
		String sql = "update ly_agenda set lista = :lista where agenda = :agenda";

		DataMap pars = new DataMap();
		pars.put("lista", novaLista);
		pars.put("agenda", codAgenda);
		repositorio.executaSQL(sql, pars);
		DataMap dmLista = new DataMap();
		Ly_lista_freq listaFreqCadastrada = (Ly_lista_freq) repositorio.buscarPorId(novaLista, Ly_lista_freq.class);
		// Hours come from the operating schedule keyed by turno, faculdade, weekday and class of
		// the stored list. When no schedule row exists, both hours are null.
		Ly_hor_oper horarioOperacional = (Ly_hor_oper) repositorio.buscarPorId(new Ly_hor_operId(codTurnoT, codFaculdadeT, listaFreqCadastrada.getDia_semana(), listaFreqCadastrada.getAula()), Ly_hor_oper.class);
		dmLista.put("codigoDisciplina", listaFreqCadastrada.getDisciplina());
		dmLista.put("codigoTurma", listaFreqCadastrada.getTurma());
		dmLista.put("ano", listaFreqCadastrada.getAno());
		dmLista.put("semestre", listaFreqCadastrada.getSemestre());
		dmLista.put("lista", listaFreqCadastrada.getLista());
		dmLista.put("imagem", listaFreqCadastrada.getImagem());
		dmLista.put("codigoTurno", listaFreqCadastrada.getTurno());
		dmLista.put("codigoFaculdade", listaFreqCadastrada.getFaculdade());
		dmLista.put("diaSemana", listaFreqCadastrada.getDia_semana());
		dmLista.put("aula", listaFreqCadastrada.getAula());
		dmLista.put("horaInicioAula", horarioOperacional == null ? null : horarioOperacional.getHoraini_aula());
		dmLista.put("horaFimAula", horarioOperacional == null ? null : horarioOperacional.getHorafim_aula());
		dmLista.put("dataAula", listaFreqCadastrada.getDt_aula());
		dmLista.put("quantidadeAlunos", listaFreqCadastrada.getQtd_alunos());
		dmLista.put("reposicao", listaFreqCadastrada.getReposicao());
		dmLista.put("dataBaixa", listaFreqCadastrada.getDt_baixa());

		return dmLista;
	}

	/**
	 * Remove a lista e desfaz o vínculo da agenda com ela.
	 */
	@Transactional(propagation=Propagation.REQUIRES_NEW)
	private void processaEnumAgendaListaIgualRemove(Long codAgenda,
			String codDisciplinaT,
			String codTurmaT,
			Short anoT,
			Byte periodoT,
			Long codLista) {

		// The list is removed before the agenda's link to it is cleared. The agenda is reloaded
		// and saved with lista set to null.
		this.removerListaDeFrequencia(codDisciplinaT, codTurmaT, anoT, periodoT, codLista, true);

		DataMap agenda = new DataMap();
		agenda.putAll((Map) repositorio.buscarPorId(codAgenda, Ly_agenda.class));
		Ly_agenda agAlterar = new Ly_agenda();
		ConversorMapEntidade.mapParaEntidade(agenda, agAlterar);
		agAlterar.setLista(null);
		this.servicoAgenda.alterarAgenda(agAlterar, false);

	}
}
