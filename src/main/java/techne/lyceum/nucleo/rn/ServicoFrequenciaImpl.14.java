package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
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
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	private Repositorio repositorio;
	private ServicoData servicoData;

    private enum EnumComparaAgendaLista {
        AgendaListaNaoHaLista,
        AgendaListaIgual,
        AgendaListaIgualRemove,
        AgendaListaDiferente,
        AgendaListaAgendaFim,
        AgendaListaListaFim,
        AgendaListaCanceladaComBaixa;
    }

	@Override
	@Transactional
	public DataMap geraListaFrequenciaPeriodo(final String unidadeFisica, final String turno, final String codDisciplina, final String codTurma,
			final Long codDocente, final Short ano, final Byte periodo, final Date dtInicio, final Date dtFim, final String geraImagem,
			final String ordem, final String unidadeEnsino, final String codCurso) {

		Validacoes.validarCampoObrigatorio(unidadeFisica, "Unidade Física");
		this.validaParametrosGeraListaFrequenciaPeriodo(unidadeFisica, turno, codDisciplina,
				codTurma, codDocente, ano, periodo, dtInicio, dtFim, geraImagem, ordem, unidadeEnsino, codCurso);

		// Montar SqlMap para buscar Disciplinas e Turmas na unidade informada que possuem alunos matriculados
		StringBuilder strQueryTurma = new StringBuilder();

		// DISTINCT is needed because the join with LY_MATRICULA produces one row per enrollment of
		// the class.
		strQueryTurma.append("SELECT DISTINCT t.disciplina AS codDisciplina, t.turma AS codTurma, t.ano AS ano, t.semestre AS semestre,");
		strQueryTurma.append(" t.nivel AS nivel, t.dt_inicio AS dtInicio, t.dt_fim AS dtFim, t.turno AS turno, t.faculdade AS faculdade, d.tipo AS tipo");
		strQueryTurma.append(" FROM LY_TURMA t");
		strQueryTurma.append(" INNER JOIN      VW_DISCIP_ESPEC d ON t.disciplina = d.disciplina");
		strQueryTurma.append(" INNER JOIN      LY_MATRICULA m ON t.disciplina = m.disciplina");
		strQueryTurma.append("                    AND t.ano = m.ano");
		strQueryTurma.append("                    AND t.semestre = m.semestre");
		strQueryTurma.append(" WHERE t.faculdade = :unidadeFisica");
		strQueryTurma.append("   AND UPPER(t.sit_turma) <> 'FINALIZADA'");
		strQueryTurma.append("   AND (m.turma = t.turma");
		strQueryTurma.append("     OR m.subturma1 = t.turma");
		strQueryTurma.append("     OR m.subturma2 = t.turma) ");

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

		if (codDisciplina != null){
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

		if (codCurso != null){
			strQueryTurma.append("AND t.curso = :codCurso ");
			paramsTurma.put("codCurso", codCurso);
		}

		// Preferencia a turma passada como parâmetro
		if (codTurma != null) {
			// Also selects the subturmas of students enrolled in codTurma, so asking for a main
			// class brings its subturmas with it.
			strQueryTurma.append("AND (t.turma IN (SELECT DISTINCT subturma1");
			strQueryTurma.append("                  FROM LY_MATRICULA");
			strQueryTurma.append("                  WHERE disciplina = :codDisciplina");
			strQueryTurma.append("                    AND ano = :ano");
			strQueryTurma.append("                    AND semestre = :periodo");
			strQueryTurma.append("                    AND turma = :codTurma)");
			strQueryTurma.append("   OR t.turma IN (SELECT DISTINCT subturma2");
			strQueryTurma.append("                  FROM LY_MATRICULA");
			strQueryTurma.append("                  WHERE disciplina = :codDisciplina");
			strQueryTurma.append("                    AND ano = :ano");
			strQueryTurma.append("                    AND semestre = :periodo");
			strQueryTurma.append("                    AND turma = :codTurma)");
			strQueryTurma.append("   OR (t.turma = :codTurma)) ");

			// Garante que todos os parâmetros usados nas subconsultas sejam passados
			paramsTurma.put("codDisciplina", codDisciplina);
			paramsTurma.put("codTurma", codTurma);

			// The subqueries always reference :ano, :periodo and :codDisciplina, so the keys must
			// exist even when the values are null. With a null year, `ano = NULL` never matches in
			// SQL, so only the `t.turma = :codTurma` branch can select rows.
			if (!paramsTurma.containsKey("ano"))
				paramsTurma.put("ano", ano);

			if (!paramsTurma.containsKey("periodo"))
				paramsTurma.put("periodo", periodo);
		}

		// ORDER BY must stay last, after all optional filters; each filter ends with a space so
		// the fragments join correctly.
		strQueryTurma.append("ORDER BY t.disciplina, t.turma, t.ano, t.semestre ");

		List<DataMap> dmTurmas = repositorio.buscarSqlMap(strQueryTurma.toString(), paramsTurma);

		// Verificar se foi retornado alguma Turma
		if (dmTurmas == null || dmTurmas.isEmpty()) {
			// No class left after the filters aborts the whole run with no log.
			throw new LyceumException("Turma inválida, finalizada ou não possui alunos matriculados.");
		}

		// Item responsável por trazer as listas geradas e o log do processamento.
		List<DataMap> dmRetornoListas = new ArrayList<DataMap>();
		DataMap dmRet = new DataMap();

		// Campos Controle
		Long controleTotalTurmas = new Long(dmTurmas.size()); //Total de Turmas envolvidas
		Long controleTotalTurmasErro = 0L; //Total de Turmas que ocorreram erros
		Long controleTotalTurmasListasGeradas = 0L; //Total de Turmas que foram geradas listas
		Long controleTotalNaoGeradas = 0L; //Total de Turmas que não foram geradas listas por não serem necessárias
		Long controleTotalListasGeradas = 0L; //Total de Listas geradas no processo
		Long controleTotalListasRemovidas = 0L; //Total de Listas removidas no processo
		List<String> logEventos = new ArrayList<String>();

		// LOG de Processamento:
		logEventos.add("LYCEUM - LOG DE GERAÇÃO DE LISTA DE FREQUÊNCIA");
		logEventos.add(String.format("Início do Processamento: %1$s.", DataUtil.dataHorarioFormatadaComSegundos(servicoData.getDataHoraCorrenteDate())));
		logEventos.add("|Parâmetros|");
		logEventos.add(String.format("Unid. Física..: %1$s.", unidadeFisica));
		logEventos.add(String.format("Turno.........: %1$s.", turno));
		logEventos.add(String.format("Disciplina....: %1$s.", codDisciplina));
		logEventos.add(String.format("Turma.........: %1$s.", codTurma));
		logEventos.add(String.format("Docente.......: %1$s.", codDocente != null ? codDocente.toString() : "null"));
		logEventos.add(String.format("Ano...........: %1$s.", ano != null ? ano.toString() : "null"));
		logEventos.add(String.format("Período.......: %1$s.", periodo != null ? periodo.toString() : "null"));
		logEventos.add(String.format("Dt.Inicial....: %1$s.", dtInicio != null ? dtInicio.toString() : "null"));
		logEventos.add(String.format("Dt.Final......: %1$s.", dtFim != null ? dtFim.toString() : "null"));
		logEventos.add(String.format("Ordem.........: %1$s.", ordem));
		logEventos.add(String.format("Unid. Ensino..: %1$s.", unidadeEnsino));
		logEventos.add(String.format("Curso.........: %1$s.", codCurso));

		for (DataMap dmAtual : dmTurmas) {

			String codDisciplinaT = dmAtual.getString("codDisciplina");
			String codTurmaT = dmAtual.getString("codTurma");
			Short anoT = dmAtual.getShort("ano");
			Byte periodoT = dmAtual.getByte("semestre");
			String tipoT = dmAtual.getString("tipo");
			String nivelT = dmAtual.getString("nivel");
			String codFaculdadeT = dmAtual.getString("faculdade");
			String codTurnoT = dmAtual.getString("turno");
			// Per-class copies, so dates derived for one class do not carry over to the next.
			Date dtInicioAux = dtInicio;
			Date dtFimAux = dtFim;

			if (dtInicioAux == null) {

				Date dtInicioT = dmAtual.getDate("dtInicio");

				// Buscar a data de início da última lista gerada
				Date dtInicioUltimaLista = buscarDataUltimaListaGerada(codDisciplinaT, codTurmaT, anoT, periodoT);

				// Resume from the start date of the last generated list when it is later than the
				// class start; otherwise start at the class start.
				if (dtInicioUltimaLista != null && DataUtil.dataPosterior(dtInicioT, dtInicioUltimaLista))
					dtInicioAux = dtInicioUltimaLista;
				else
					dtInicioAux = dtInicioT;

				// Fails when neither a start date was given nor the class has one.
				if (dtInicioAux == null)
					throw new LyceumException(MensagemLyceum.get("webservices.frequencia.gera.lista.data.inicial.nao.fornecida"));
			}

			if (dtFimAux == null) {
				dtFimAux = dmAtual.getDate("dtFim");
				// A class end before the computed start is replaced by null, so only the start
				// date is used for this class.
				if (DataUtil.dataAnterior(dtFimAux, dtInicioAux)) {
					dtFimAux = null;
					logEventos.add("Data final é menor que a data inicial. Utilizando apenas a data inicial.");
				}
			}

			// Obter dados da agenda
			List<DataMap> dmAgendas = buscarDadosAgendaGeraLista(codDisciplinaT, codTurmaT, anoT, periodoT, dtInicioAux, dtFimAux);

			// Obter dados de ListaFreq
			List<DataMap> dmListasFreq = buscarDadosListaFreqGeraLista(codDisciplinaT, codTurmaT, anoT, periodoT, dtInicioAux, dtFimAux);

			if (dmAgendas != null && !dmAgendas.isEmpty()) {

				// Gerar o componente de imagem ou obter o já existente
				boolean bGeraImagem = Formatador.charToBoolean(geraImagem == null ? 'N'
						: geraImagem.charAt(0));
				Long codImagem = geraImagem(codDisciplinaT, codTurmaT, anoT, periodoT, nivelT,
						tipoT, bGeraImagem, ordem);
				// A missing image component aborts the whole run instead of being logged per
				// class.
				if (codImagem == null)
					throw new LyceumException(MensagemLyceum.get("webservices.frequencia.gera.lista.erro.obter.gerar.comp.imagem"));

				Boolean bGerou = Boolean.FALSE;
				Boolean bRemoveuLista = Boolean.FALSE;
				Boolean bIgual = Boolean.FALSE;
				Boolean bSucesso = Boolean.FALSE;

				Long listaAgenda = null;

				for (int i = 0; i < dmAgendas.size(); i++) {

					Boolean temProximo = true;
					DataMap dmAgendaAtual = dmAgendas.get(i);

					//não gera uma nova lista para a mesma data e aula da agenda anterior
					if (i > 0 && temProximo) {

						// Only the directly preceding agenda is compared. An agenda with the same
						// date and class as the previous one gets that agenda's list code instead
						// of going through comparaLista, so duplicates must be adjacent in
						// dmAgendas to share a list.
						DataMap dmAgendaAnterior = dmAgendas.get(i-1);

						Date dataAgComparaAnterior = dmAgendaAnterior.getDate("data");
						Short aulaAgComparaAnterior = dmAgendaAnterior.getShort("codAula");
						Date dataAgComparaPosterior = dmAgendaAtual.getDate("data");
						Short aulaAgComparaPosterior = dmAgendaAtual.getShort("codAula");

						// Se a data e aula anterior forem iguais
						if (dataAgComparaAnterior.equals(dataAgComparaPosterior)
								&& aulaAgComparaAnterior.equals(aulaAgComparaPosterior)) {

							// Deve colocar o mesmo cod
							String sql = "update ly_agenda set lista = :lista where agenda = :agenda";
							DataMap pars = new DataMap();
							// listaAgenda still holds the previous agenda's list, either its own
							// or the one just created at the insert below.
							pars.put("lista", listaAgenda);
							pars.put("agenda", dmAgendaAtual.getLong("codAgenda"));

							repositorio.executaSQL(sql, pars);

							continue;

						}

					}

					Long codAgenda = dmAgendaAtual.getLong("codAgenda");
					listaAgenda = dmAgendaAtual.getLong("lista");
					Byte diaSemanaAgenda = dmAgendaAtual.getByte("dia_semana");
					Short aulaAgenda = dmAgendaAtual.getShort("codAula");
					Date dataAgenda = dmAgendaAtual.getDate("data");

					// Compara listaFreq e Agenda para decidir o que fazer
					Long retornoCodLista = null;
					// Java passes the Long by value, so comparaLista cannot set retornoCodLista
					// through this argument; the list code it matched comes back in the returned
					// map and is read on the next line.
					DataMap enumComparaAgendaLista = comparaLista(dmAgendaAtual, dmListasFreq, temProximo, logEventos, retornoCodLista);
					retornoCodLista = enumComparaAgendaLista.getLong("retornoCodLista");

					// Flags are reset for each agenda, so after the loop they describe only the
					// last agenda processed, and the per-turma counters below are based on that
					// agenda alone.
					bGerou = Boolean.FALSE;
					bRemoveuLista = Boolean.FALSE;
					bIgual = Boolean.FALSE;
					bSucesso = Boolean.FALSE;

					// comparaLista must always put an enum value here; a null value makes the
					// switch throw NullPointerException.
					switch ((EnumComparaAgendaLista) enumComparaAgendaLista.get("enumComparaAgendaLista")) {

						//AgendaListaNaoHaLista deve sempre gerar a lista
						case AgendaListaNaoHaLista:
						// A list-side end is handled exactly like having no list: a new list is
						// inserted.
						case AgendaListaListaFim:

							// Inserir a nova Lista
							try {

								DataMap dmNovaAgenda = processaEnumAgendaListaNaoHaLista(codAgenda, codImagem, codTurmaT,
																							codDisciplinaT, anoT, periodoT,
																							codTurnoT,	codFaculdadeT,
																							diaSemanaAgenda, aulaAgenda, dataAgenda);

								// Carry the new list code forward so that following agendas with
								// the same date and class are pointed at this list.
								listaAgenda = dmNovaAgenda.getLong("lista");
								dmRetornoListas.add(dmNovaAgenda);
								bSucesso = Boolean.TRUE;
								bGerou = Boolean.TRUE; // Seta que gerou Lista
								break;

							} catch (Exception e) {
								bSucesso = Boolean.FALSE;
								bGerou = Boolean.FALSE; // Seta que houve erro
								logEventos.add(String.format("Erro durante o processamento: %1$s", e.getMessage()));
								break;
							}

						case AgendaListaAgendaFim:

							logEventos.add(String.format("Fim de arquivo encontrado para a Agenda = %1$s", codAgenda.toString()));
							bSucesso = Boolean.FALSE;
							break;

						//Se já houver a lista não precisa fazer nada
						case AgendaListaIgual:

							bSucesso = Boolean.TRUE;
							bIgual = Boolean.TRUE;
							break;

						case AgendaListaIgualRemove:

							try {
								processaEnumAgendaListaIgualRemove(	codAgenda, codDisciplinaT, codTurmaT, anoT, periodoT, retornoCodLista);
								bSucesso = Boolean.TRUE;
								bRemoveuLista = Boolean.TRUE;
								break;
							} catch (Exception e) {
								bSucesso = Boolean.FALSE;
								bRemoveuLista = Boolean.FALSE;
								logEventos.add(String.format("Erro durante o processamento: %1$s", e.getMessage()));
								break;
							}

						case AgendaListaDiferente: {
							logEventos.add(String.format("Não há registro correspondente em ListaFreq para a Agenda = %1$s, Agenda.Lista = %2$s, ListaFreq.Lista = %3$s.",
									codAgenda.toString(),
									listaAgenda != null ? listaAgenda.toString() : "",
									retornoCodLista != null ? retornoCodLista.toString() : ""));

							//se for diferente, alterar a agenda com o código da lista correspondente
							try {

								processaEnumAgendaListaDiferente(codAgenda, retornoCodLista, codDisciplinaT, codTurmaT, anoT, periodoT, codTurnoT, dataAgenda, aulaAgenda);
								bSucesso = Boolean.TRUE;
								break;

							} catch (LyceumException e) {
								bSucesso = Boolean.FALSE;
								logEventos.add(String.format("Erro durante o processamento: %1$s", e.getMessage()));
								break;
							}

						}

						case AgendaListaCanceladaComBaixa: {

							logEventos.add(String.format("Agenda Cancelada (ou sem GERA_LISTA), apesar de já existir uma LISTA E COM BAIXA: Agenda = %1$s", codAgenda.toString()));
							bSucesso = Boolean.FALSE;
							break;

						}

						default:
							break;

					}//switch

					// bGerou is set only by a successful insert, so this counts newly created
					// lists and not reused or relinked ones.
					if (bSucesso && !bIgual && bGerou) {
						controleTotalListasGeradas++;
						logEventos.add(String.format("Gerada a Lista: %1$s, Turma: %2$s, Disciplina = %3$s.",
								listaAgenda.toString(), codTurmaT, codDisciplinaT));
					}
				}// For Agendas

				// Processar Controle de Sucessos e Erros:
				if (bSucesso)

					if (bRemoveuLista) {
						controleTotalListasRemovidas++;
					} else if (bGerou)
						controleTotalTurmasListasGeradas++;
					else
						controleTotalNaoGeradas++;
				else
					controleTotalTurmasErro++;

			} else {
				logEventos.add(String.format("Não existe agenda para a Turma = %1$s e Disciplina = %2$s.", codTurmaT, codDisciplinaT));
			}

		}

		// The "no list generated" message appears only when no class generated lists and no list
		// was created at all.
		if (controleTotalTurmasListasGeradas >= 1)
			logEventos.add(String.format("Turmas/Total de Turmas: %1$s / %2$s.",
					controleTotalTurmasListasGeradas.toString(), controleTotalTurmas.toString()));
		else if ((controleTotalListasGeradas == 0))
			logEventos.add("Não foi gerada nenhuma lista.");
		if (controleTotalNaoGeradas > 0)
			logEventos.add(String.format("Quantidade de Turmas aonde não foi necessário gerar listas: %1$s.", controleTotalNaoGeradas.toString()));
		if (controleTotalTurmasErro > 0)
			logEventos.add(String.format("Total de turmas que ocorreram erros: %1$s.", controleTotalTurmasErro.toString()));
		if (controleTotalListasRemovidas > 0)
			logEventos.add(String.format("Total de lista(s) de frequência removida(s) devido a agendas canceladas: %1$s.", controleTotalListasRemovidas.toString()));
		if (controleTotalListasGeradas > 0)
			logEventos.add(String.format("Total de lista(s) de frequência gerada(s): %1$s.", controleTotalListasGeradas.toString()));

		// Devolver as listas de frequência geradas
		dmRet.put("listaResultadoListaFrequencia", dmRetornoListas);
		logEventos.add(String.format("Término do Processamento: %1$s.", DataUtil.dataHorarioFormatadaComSegundos(servicoData.getDataHoraCorrenteDate())));
		String strLog = new String();
		// Each log entry ends with " \n".
		for (String strAtual : logEventos)
			strLog = strLog +strAtual+" \n" ;

		dmRet.put("logExecucaoProcesso", strLog);
		return dmRet;
	}

}
