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
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

/**
 * Spring service that creates, changes and removes turmas and carries docente, dependência and
 * date changes over to provas, agendas and horários.
 */
@Service("servicoTurma")
public class ServicoTurmaImpl implements ServicoTurma {

	private Repositorio repositorio;

	private ServicoData servicoData;

	private ServicoAgenda servicoAgenda;

	private ServicoHorarios servicoHorarios;

	private ServicoFreqDAO servicoFreqDAO;

	@Override
	@Transactional
	public void cadastrarTurma(DataMap turmaMap, Boolean conceitoTurmaDisciplina) {

		Validacoes.validarObjetoNuloOuVazio(turmaMap, "aonline.infoPessoais.turma.cadastro.dados.nao.informados");

		Ly_turma t = new Ly_turma();

		ConversorMapEntidade.mapParaEntidade(turmaMap, t);
		// The key is checked right after mapping, before relationships are stored and before
		// validaTurma runs.
		validaTurmaId(t);

		armazenarRelacionamentosTurma(turmaMap, t, TipoValidacao.insercao);

		// Flags left out of the map default to "N" both here and in alterarTurma.
		if (t.getLancamento_historico() == null)
			t.setLancamento_historico("N");
		if (t.getExibe_somente_lista_sel() == null)
			t.setExibe_somente_lista_sel("N");

		t.setDt_ultalt(servicoData.getDataHoraCorrenteDate());
		validaTurma(t, TipoValidacao.insercao, conceitoTurmaDisciplina);

		repositorio.inserir(t);

		// Runs after the insert, so the turma row exists when frequências are copied from the
		// disciplina.
		servicoFreqDAO.cadastrarFrequenciasDaTurmaApartirDasFrequenciasDisciplina(t.getAno(), t.getSemestre(),
				t.getDisciplina(), t.getTurma());
	}

	@Override
	@Transactional
	public void alterarTurma(DataMap turmaMap, Date dataInicio, Boolean altDependencia, Date dataFim,
			Boolean trocaDocente, Boolean atualizaDatasAulasAutomaticamente, Boolean atualizarTodasAgendas,
			Boolean desconsideraAgendasSemDocente, Boolean verificaConflitoAlocacaoDocente,
			Boolean ignoraValidacaoHorarioTurma) {

		Validacoes.validarObjetoNuloOuVazio(turmaMap, "aonline.infoPessoais.turma.alteracao.dados.nao.informados");

		boolean geraAgenda;

		geraAgenda = false;
		/**
		 * valor default para boolean que indica que uma mudança na dependência da turma deve
		 * automaticamente propagada na agenda
		 */
		if (altDependencia == null) {
			altDependencia = true;
		}
		/**
		 * valor default para boolean que indica a troca do docente
		 */
		if (trocaDocente == null) {
			trocaDocente = false;
		}
		/**
		 * valor default para boolean que indica que uma mudança nas datas de início/fim da turma
		 * deve ser propagada nas datas das aulas do docente
		 */
		if (atualizaDatasAulasAutomaticamente == null) {
			atualizaDatasAulasAutomaticamente = true;
		}
		/**
		 * valor default para boolean que indica que devem ser atualizadas todas as agendas da turma,
		 * mesmo as que não estejam na dependência original
		 */
		if (atualizarTodasAgendas == null) {
			atualizarTodasAgendas = false;
		}
		/**
		 * valor default para boolean que indica que deve ser ignorado a validação do conflito do
		 * horário da turma ao alterar a dependência da turma em alterarTurma
		 */
		if (ignoraValidacaoHorarioTurma == null) {
			ignoraValidacaoHorarioTurma = false;
		}

		String codTurma = turmaMap.getString("turma");
		String codDisciplina = turmaMap.getString("disciplina");
		Short ano = turmaMap.getShort("ano");
		Byte periodo = turmaMap.getByte("semestre");

		// Missing fields are collected into one exception and thrown together, so the caller sees
		// all of them at once.
		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		// Procura a turma passada para a alteração
		Ly_turma turma = (Ly_turma) repositorio.buscarPorId(new Ly_turmaId(codDisciplina, codTurma, ano, periodo),
				Ly_turma.class);

		// Fails with the key fields in the message when the turma does not exist.
		Validacoes.validarObjetoNuloOuVazio(turma, "validacoes.turma.nao.existe",
				new Object[] { codTurma, codDisciplina, ano, periodo });

		// Original values are read before mapParaEntidade overwrites the entity; every later
		// change check compares against these snapshots.
		Long codOriginalDocente = turma.getNum_func() == null ? null : turma.getNum_func();
		String codOriginalDependencia = turma.getDependencia() == null ? null : turma.getDependencia();
		String codOriginalFaculdade = turma.getFaculdade() == null ? null : turma.getFaculdade();
		Date dataInicioOriginal = turma.getDt_inicio();
		Date dataFimOriginal = turma.getDt_fim();

		// Detached before the map is applied, so the field changes reach the database only through
		// the merge below, after validaTurma has passed.
		repositorio.detatch(turma);

		ConversorMapEntidade.mapParaEntidade(turmaMap, turma);

		armazenarRelacionamentosTurma(turmaMap, turma, TipoValidacao.atualizacao);

		if (turma.getLancamento_historico() == null)
			turma.setLancamento_historico("N");

		if (turma.getExibe_somente_lista_sel() == null)
			turma.setExibe_somente_lista_sel("N");

		turma.setDt_ultalt(servicoData.getDataHoraCorrenteDate());
		// Alteration always passes a null conceito flag, unlike cadastrarTurma.
		validaTurma(turma, TipoValidacao.atualizacao, null);

		// A key missing from the map falls back to the entity's current value, so an absent field
		// counts as unchanged rather than cleared.
		Long codNovoDocente = turmaMap.getLong("num_func") != null ? turmaMap.getLong("num_func") : turma.getNum_func();
		String codNovaDependencia = turmaMap.getString("dependencia") != null ? turmaMap.getString("dependencia")
				: turma.getDependencia();
		String codNovaFaculdade = turmaMap.getString("faculdade") != null ? turmaMap.getString("faculdade")
				: turma.getFaculdade();
		Date dataInicioNova = turmaMap.getDate("dt_inicio") != null ? turmaMap.getDate("dt_inicio")
				: turma.getDt_inicio();
		Date dataFimNova = turmaMap.getDate("dt_fim") != null ? turmaMap.getDate("dt_fim") : turma.getDt_fim();

		// Altera o docente das provas caso seja alterado o docente da turma ---------------------

		if (codNovoDocente != null && !codNovoDocente.equals(codOriginalDocente)) {
			atualizarNovoDocenteProvasDaTurma(codNovoDocente, codTurma, codDisciplina, ano, periodo,
					codOriginalDocente);
			if (trocaDocente) {
			}
		}

		// Altera a dependência das Agendas ------------------------------------------------------

		if (altDependencia) {
			// A change in either dependência or faculdade triggers the move; both are sent on
			// together.
			if ((codNovaDependencia != null && !codNovaDependencia.equals(codOriginalDependencia))
					|| (codNovaFaculdade != null && !codNovaFaculdade.equals(codOriginalFaculdade))) {

				/**
				 * Verifica se a nova dependência já está alocada, nos horários da turma, para outra turma
				 */
				if (!ignoraValidacaoHorarioTurma) {
					// This call requires a non-null dependência; if only the faculdade changed and
					// no dependência is set, it throws before any agenda is touched.
					String msgErroCoincidencias = verificarCoincidenciasDaDependenciaNosHorariosTurma(
							codNovaDependencia, codTurma, codDisciplina, ano, periodo);

					if (msgErroCoincidencias != null) {
						throw new LyceumException(msgErroCoincidencias);
					}
				}

				// se atualizarTodasAgendas is true informa que as agendas da turma serão atualizadas
				if (atualizarTodasAgendas) {
					// With the original dependência null, the SQL filters in the three calls below
					// stop matching on dependência, so all of the turma's agendas and horários are
					// moved, within the date bounds.
					codOriginalDependencia = null;
					// significa que o codigo original da dependencia será desconsiderada
				}
				// dataInicio and dataFim are the method arguments, not the turma's dates; a null
				// bound leaves that side of the agenda date range open.
				atualizarNovaDependenciaAgendasDaTurma(codNovaDependencia, codNovaFaculdade, codTurma, codDisciplina,
						ano, periodo, codOriginalDependencia, codOriginalFaculdade, dataInicio, dataFim,
						desconsideraAgendasSemDocente, verificaConflitoAlocacaoDocente);
				// Horários without and with agenda get the same original dependência filter as the
				// agendas above.
				atualizarNovaDependenciaHorariosAulaDaTurmaSemAgenda(codNovaDependencia, codTurma, codDisciplina, ano,
						periodo, codOriginalDependencia);
				atualizarNovaDependenciaHorariosAulaDaTurmaComAgenda(codNovaDependencia, codTurma, codDisciplina, ano,
						periodo, codOriginalDependencia, dataInicio, dataFim);
			}
		}

		// Flushed here so the queries that follow in the same transaction read the updated turma.
		repositorio.merge(turma);
		repositorio.flush();

		// Altera as datas das aulas docentes da turma conforme a mudança no período ------------

		if ((dataInicioNova != null && dataInicioNova.compareTo(dataInicioOriginal) != 0)
				|| (dataFimNova != null && dataFimNova.compareTo(dataFimOriginal) != 0)) {

			if (atualizaDatasAulasAutomaticamente) {
				atualizarDatasAulasDocentesDaTurma(dataInicioNova, dataFimNova, dataInicioOriginal, dataFimOriginal,
						codTurma, codDisciplina, ano, periodo);
			}

			// Both new dates are dereferenced here, so reaching this point with either one null
			// throws.
			if (dataInicioNova.compareTo(dataInicioOriginal) > 0 || dataFimNova.compareTo(dataFimOriginal) < 0) {

				/**
				 * caso a data inicio da turma seja maior que a data original ou a data fim da turma
				 * seja menor que a data fim original deve verificar se as datas das aulas do docente
				 * estão no período da turma
				 */
				List<DataMap> listaAulasDocentesDaTurmaMap = servicoHorarios.listarAulasDocente(codDisciplina,
						codTurma, ano, periodo, null);

				if (listaAulasDocentesDaTurmaMap != null && !listaAulasDocentesDaTurmaMap.isEmpty()) {

					for (DataMap aulaDocenteMap : listaAulasDocentesDaTurmaMap) {
						Long codDocente = aulaDocenteMap.getLong("num_func");
						Date dataInicioAulaDocente = aulaDocenteMap.getDate("data_inicio");
						Date dataFimAulaDocente = aulaDocenteMap.getDate("data_fim");

						// Only the first violating aula is reported; the exception rolls back the
						// merge, the prova update and the agenda changes made earlier in this
						// transaction.
						if (dataInicioAulaDocente.compareTo(dataInicioNova) < 0) {
							throw new LyceumException(MensagemLyceum.getReplace(
									"aonline.infoPessoais.turma.alteracao.dataInicioAula.menor.dataInicioTurma",
									codDocente));
						} else if (dataFimAulaDocente.compareTo(dataFimNova) > 0) {
							throw new LyceumException(MensagemLyceum.getReplace(
									"aonline.infoPessoais.turma.alteracao.dataFimAula.maior.dataFimTurma",
									codDocente));
						}
					}
				}
			}

			if (geraAgenda) {
				if (trocaDocente) {
				}
			}
		}
	}

	@Override
	@Transactional
	public void removerTurma(Short ano, Byte semestre, String codDisciplina, String codTurma) {

		// A transient entity is filled only so validaTurmaId can check the key fields before the
		// lookup.
		Ly_turma t = new Ly_turma();
		Ly_turmaId turmaId = new Ly_turmaId(codDisciplina, codTurma, ano, semestre);
		t.setDisciplina(turmaId.getDisciplina());
		t.setTurma(turmaId.getTurma());
		t.setAno(turmaId.getAno());
		t.setSemestre(turmaId.getSemestre());
		validaTurmaId(t);

		t = (Ly_turma) repositorio.buscarPorId(turmaId, Ly_turma.class);

		if (t == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.turma.remocao.turma.nao.existe"));
		}

		validaTurma(t, TipoValidacao.remocao, null);

		// Dependents are removed before the turma row itself.
		removeDependenciasTurma(t);

		repositorio.remover(t);

	}

	/**
	 * Returns null when no conflict exists, or a message for the first conflicting horário found;
	 * the loop stops at that first hit.
	 */
	@Override
	public String verificarCoincidenciasDaDependenciaNosHorariosTurma(String codDependencia, String codTurma,
			String codDisciplina, Short ano, Byte periodo) {

		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(codDependencia, "Código da Dependência", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		String msg = null;

		String consultaHorariosDaTurma = "SELECT ha.TURNO as turno, ha.FACULDADE as faculdade, ha.DIA_SEMANA as dia_semana, ha.AULA as aula, t.DT_INICIO as dt_inicio, t.DT_FIM as dt_fim ";
		consultaHorariosDaTurma += "FROM LY_HOR_AULA ha INNER JOIN LY_TURMA t ON t.TURMA = ha.TURMA AND t.DISCIPLINA = ha.DISCIPLINA AND t.ANO = ha.ANO AND t.SEMESTRE = ha.SEMESTRE ";
		consultaHorariosDaTurma += "WHERE ha.TURMA = :codTurma AND ha.DISCIPLINA = :codDisciplina AND ha.ANO = :ano AND ha.SEMESTRE = :periodo ";

		Map<String, Object> paramsTurma = new HashMap<String, Object>();
		paramsTurma.put("codTurma", codTurma);
		paramsTurma.put("codDisciplina", codDisciplina);
		paramsTurma.put("ano", ano);
		paramsTurma.put("periodo", periodo);

		List<DataMap> listaHorariosDaTurmaMap = repositorio.buscarSqlMap(consultaHorariosDaTurma, paramsTurma);
		if (listaHorariosDaTurmaMap != null && !listaHorariosDaTurmaMap.isEmpty()) {
			for (DataMap horarioMap : listaHorariosDaTurmaMap) {
				String codTurno = horarioMap.getString("turno");
				String codFaculdade = horarioMap.getString("faculdade");
				Short aula = horarioMap.getShort("aula");
				Byte diaSemana = horarioMap.getByte("dia_semana");
				Date dataInicioTurma = horarioMap.getDate("dt_inicio");
				Date dataFimTurma = horarioMap.getDate("dt_fim");

				String consultaCoincidencia = "SELECT LY_HOR_AULA.DISCIPLINA as disciplina, LY_DISCIPLINA.NOME as nome, LY_HOR_AULA.TURMA as turma, LY_HOR_AULA.ANO as ano, LY_HOR_AULA.SEMESTRE as semestre, LY_HOR_AULA.DIA_SEMANA as dia_semana, LY_HOR_AULA.AULA as aula, LY_TURMA.DT_INICIO as dt_inicio, LY_TURMA.DT_FIM as dt_fim ";
				consultaCoincidencia += "FROM LY_DISCIPLINA, LY_HOR_AULA, LY_TURMA ";
				consultaCoincidencia += "WHERE LY_HOR_AULA.DISCIPLINA = LY_DISCIPLINA.DISCIPLINA ";
				consultaCoincidencia += "AND LY_TURMA.DISCIPLINA = LY_HOR_AULA.DISCIPLINA ";
				consultaCoincidencia += "AND LY_TURMA.TURMA = LY_HOR_AULA.TURMA ";
				consultaCoincidencia += "AND LY_TURMA.ANO = LY_HOR_AULA.ANO ";
				consultaCoincidencia += "AND LY_TURMA.SEMESTRE = LY_HOR_AULA.SEMESTRE ";
				consultaCoincidencia += "AND LY_HOR_AULA.DEPENDENCIA = :dependencia ";

				consultaCoincidencia += "AND LY_HOR_AULA.TURNO = :turno ";
				consultaCoincidencia += "AND LY_HOR_AULA.FACULDADE = :faculdade ";
				consultaCoincidencia += "AND LY_HOR_AULA.DIA_SEMANA = :diaSemana ";
				consultaCoincidencia += "AND LY_HOR_AULA.AULA = :aula ";

				// Strict comparisons: a turma ending on the same day another starts does not count
				// as overlapping.
				consultaCoincidencia += "AND LY_TURMA.DT_INICIO < :dtFim AND LY_TURMA.DT_FIM > :dtIni ";

				// Desativada turmas never block a dependência, and the turma itself is excluded so
				// its own horários are not reported as conflicts.
				consultaCoincidencia += "AND LY_TURMA.SIT_TURMA <> :desativada ";
				consultaCoincidencia += "AND NOT (LY_HOR_AULA.DISCIPLINA = :disciplina ";
				consultaCoincidencia += "AND LY_HOR_AULA.TURMA = :turma ";
				consultaCoincidencia += "AND LY_HOR_AULA.ANO = :ano ";
				consultaCoincidencia += "AND LY_HOR_AULA.SEMESTRE = :periodo) ";

				Map<String, Object> paramsCoincidencia = new HashMap<String, Object>();
				paramsCoincidencia.put("ano", ano);
				paramsCoincidencia.put("periodo", periodo);
				paramsCoincidencia.put("disciplina", codDisciplina);
				paramsCoincidencia.put("turma", codTurma);
				paramsCoincidencia.put("dependencia", codDependencia);
				paramsCoincidencia.put("turno", codTurno);
				paramsCoincidencia.put("faculdade", codFaculdade);
				paramsCoincidencia.put("diaSemana", diaSemana);
				paramsCoincidencia.put("aula", aula);
				paramsCoincidencia.put("desativada", "Desativada");
				paramsCoincidencia.put("dtIni", dataInicioTurma);
				paramsCoincidencia.put("dtFim", dataFimTurma);

				DataMap resultado = repositorio.buscaResultadoUnicoSql(consultaCoincidencia, paramsCoincidencia);

				if (resultado != null) {
					msg = "Está previamente alocada neste horário a dependência " + codDependencia + " para" + " "
							+ "DISCIPLINA: " + resultado.getString("disciplina") + " - " + resultado.getString("nome")
							+ " | TURMA: " + resultado.getString("turma") + " | " + "ANO: " + resultado.getShort("ano")
							+ " | " + "PERÍODO: " + resultado.getByte("semestre") + " | " + "DIA DA SEMANA: "
							+ resultado.getByte("dia_semana") + " | " + "AULA: " + resultado.getShort("aula") + " | "
							+ "INÍCIO: " + DataUtil.dataFormatada(resultado.getDate("dt_inicio")) + " | "
							+ "TÉRMINO: " + DataUtil.dataFormatada(resultado.getDate("dt_fim"));

					break;
				}
			}
		}

		return msg;
	}

	@Override
	@Transactional
	public void atualizarNovoDocenteProvasDaTurma(Long codNovoDocente, String codTurma, String codDisciplina,
			Short ano, Byte periodo, Long codOriginalDocente) {

		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codNovoDocente, "Código do Novo Docente", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		// With a null original docente every prova of the turma is reassigned; otherwise only
		// provas still held by that docente.
		String atualizacao = "UPDATE LY_PROVA SET NUM_FUNC = :codNovoDocente WHERE TURMA = :codTurma AND DISCIPLINA = :codDisciplina AND ANO = :ano AND SEMESTRE = :periodo AND (:codOriginalDocente is null OR (:codOriginalDocente is not null AND NUM_FUNC = :codOriginalDocente)) ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codNovoDocente", codNovoDocente);
		params.put("codOriginalDocente", codOriginalDocente);

		repositorio.executaSQL(atualizacao, params);

	}

	@Override
	@Transactional
	public void atualizarNovaDependenciaAgendasDaTurma(String codNovaDependencia, String codNovaFaculdade,
			String codTurma, String codDisciplina, Short ano, Byte periodo, String codOriginalDependencia,
			String codOriginalFaculdade, Date dataInicioAgenda, Date dataFimAgenda,
			Boolean desconsideraAgendasSemDocente, Boolean verificaConflitoAlocacaoDocente) {

		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(codNovaDependencia, "Código da Nova Dependência", lyceumException);
		Validacoes.validarCampoObrigatorio(codNovaFaculdade, "Código da Nova Faculdade", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		// agendas da turma, filtradas pela dependência/faculdade originais e pelo período informado
		String consulta = "SELECT AGENDA as agenda FROM LY_AGENDA WHERE TURMA = :codTurma AND DISCIPLINA = :codDisciplina AND ANO = :ano AND SEMESTRE = :periodo AND (:codOriginalDependencia is null OR (:codOriginalDependencia is not null AND DEPENDENCIA = :codOriginalDependencia)) AND (:codOriginalFaculdade is null OR (:codOriginalFaculdade is not null AND FACULDADE = :codOriginalFaculdade)) AND (:dataInicioAgenda is null OR (:dataInicioAgenda is not null AND DATA >= :dataInicioAgenda)) AND (:dataFimAgenda is null OR (:dataFimAgenda is not null AND DATA <= :dataFimAgenda)) ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codOriginalDependencia", codOriginalDependencia);
		params.put("codOriginalFaculdade", codOriginalFaculdade);
		params.put("dataInicioAgenda", dataInicioAgenda);
		params.put("dataFimAgenda", dataFimAgenda);

		List<DataMap> listaAgendasMap = repositorio.buscarSqlMap(consulta, params);
		if (listaAgendasMap != null && !listaAgendasMap.isEmpty()) {
			for (DataMap agendaMap : listaAgendasMap) {

				Long codAgenda = agendaMap.getLong("agenda");

				Ly_agenda ly_agenda_alterada = (Ly_agenda) repositorio.buscarPorId(codAgenda, Ly_agenda.class);
				ly_agenda_alterada.setDependencia(codNovaDependencia);
				ly_agenda_alterada.setFaculdade(codNovaFaculdade);

				// The second argument is true whenever the flag is supplied, including
				// Boolean.FALSE; only null passes false.
				servicoAgenda.alterarAgenda(ly_agenda_alterada, verificaConflitoAlocacaoDocente != null);

			}
		}
	}
}
