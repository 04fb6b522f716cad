package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Transf_turma;
import techne.lyceum.nucleo.modelo.ProcessaMatriculaGrupo;
import techne.lyceum.nucleo.td.ContextoTD;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;
import techne.lyceum.util.Validacoes;

@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements ServicoDisciplinaMatricula {

	private Repositorio repositorio;
	private ServicoDisciplina servicoDisciplina;
	private DatabaseUtil databaseUtil;

	@Transactional
	@Override
	public void confirmaTransferenciaTurma(String codAluno, String codDisciplina, Short ano, Byte semestre, String codTurmaNovo, String codTurmaAntigo, Integer nivel, List<DisciplinaMatriculaTD> matriculas, ConfigMatricula configMatricula) {

		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codTurmaNovo, "C\u00f3digo da Turma Novo");
		Validacoes.validarCampoObrigatorio(codTurmaAntigo, "C\u00f3digo da Turma Antigo");
		Validacoes.validarCampoObrigatorio(configMatricula, "Configura\u00e7\u00f5es de Matr\u00edcula");

		// A null nivel means a transfer at the turma level. Any value other than 0, 1 or 2 is
		// rejected.
		if (nivel == null) {
			nivel = 0;
		} else if (nivel != 0 && nivel != 1 && nivel != 2) {
			throw new LyceumException(MensagemLyceum.get("aonline.matricula.troca.turma.nivel.troca.invalido"));
		}

		if (matriculas == null || matriculas.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("aonline.matricula.troca.turma.fornecer.lista.matriculas"));
		}

		// The session id tags every row this call writes to the processing table. Clearing it
		// first keeps leftover rows from an earlier call in the same session out of this transfer.
		String spId = databaseUtil.getCurrentSPID();
		this.limpaLyProcessaMatriculaGrupo(spId);

		DisciplinaMatriculaTD matriculaAntiga = null;
		ProcessaMatriculaGrupo matriculaNova = null;

		List<DisciplinaMatriculaTD> matriculasAgrupadas = this.agrupaSubTurmas(matriculas);
		for (DisciplinaMatriculaTD d : matriculasAgrupadas) {

			ProcessaMatriculaGrupo matTemp = new ProcessaMatriculaGrupo();

			// A row is treated as the enrollment being moved when its discipline matches and one
			// of its turma levels matches the old code. If several rows match, the last one wins,
			// and that row is used for both the old and the new procedure parameters.
			if (d.getDisciplina().equals(codDisciplina) && ((nivel == 0 && d.getTurma() == null) || (d.getTurma().equals(codTurmaAntigo)) || (nivel == 1 && d.getSubturma1() == null) || (d.getSubturma1().equals(codTurmaAntigo)) || (nivel == 2 && d.getSubturma2() == null) || (d.getSubturma2().equals(codTurmaAntigo)))) {

				matriculaAntiga = d;
				matriculaNova = matTemp;

				// Only the level chosen by nivel gets the new code: 0 replaces the turma, 1 the
				// subturma1 and 2 the subturma2. The other two levels keep their current values.
				switch (nivel) {
				case 0:
					matTemp.setTurma(codTurmaNovo);
					matTemp.setSubturma1(d.getSubturma1());
					matTemp.setSubturma2(d.getSubturma2());
					break;
				case 1:
					matTemp.setTurma(d.getTurma());
					matTemp.setSubturma1(codTurmaNovo);
					matTemp.setSubturma2(d.getSubturma2());
					break;
				case 2:
					matTemp.setTurma(d.getTurma());
					matTemp.setSubturma1(d.getSubturma1());
					matTemp.setSubturma2(codTurmaNovo);
					break;
				default:
					break;
				}

			} else {
				// Rows that don't match are still written, unchanged, so the procedure sees the
				// student's whole set of enrollments and not only the moved one.
				matTemp.setTurma(d.getTurma());
				matTemp.setSubturma1(d.getSubturma1());
				matTemp.setSubturma2(d.getSubturma2());
			}

			matTemp.setSessaoId(spId);
			matTemp.setDisciplina(d.getDisciplina());
			matTemp.setAno(d.getAno());
			matTemp.setSemestre(d.getSemestre());

			// An empty enrollment situation in the configuration falls back to "Matriculado".
			matTemp.setSituacaoMatricula(Validacoes.ehNullOuVazio(configMatricula.getSituacaomatricula()) ? "Matriculado" : configMatricula.getSituacaomatricula());
			matTemp.setSituacaoDetalhe(d.getSituacaoDetalhe());
			matTemp.setObservacao(d.getObservacao());
			matTemp.setMatriculaNova(false);
			matTemp.setSerieIdeal(d.getSerieIdeal());
			matTemp.setSerieCalculo(d.getSerieCalculo());

			matTemp.setCobrancaSep(d.getCobrancaSep() == null ? "N" : d.getCobrancaSep());

			matTemp.setDataConfirmacao(null);
			matTemp.setDataInsercao(null);
			matTemp.setDataMatricula(null);
			matTemp.setGrupoEletiva(d.getGrupoEletiva());
			matTemp.setConfirmacaoLider(d.getConfirmacaoLider());
			matTemp.setAlocado(d.getAlocado());
			matTemp.setOpcao(d.getOpcao() != null ? d.getOpcao().toString() : null);
			matTemp.setDisciplinaSubst(d.getDisciplinaSubst());
			matTemp.setTurmaSubst(d.getTurmaSubst());

			// Only the schedule and vacancy checks follow the configuration. Every other check is
			// switched off for a class transfer.
			matTemp.setContexto("Tela de Matricula");
			matTemp.setVerificaHorario(configMatricula.getVerhorario());
			matTemp.setVerificaVaga(configMatricula.getVervaga());
			matTemp.setVerificaPreRequisitos(false);
			matTemp.setVerificaLimitesCreditos(false);
			matTemp.setVerificaGrade(false);
			matTemp.setVerificaMaxReprovacoes(false);
			matTemp.setVerificaCargaHoraria(false);
			matTemp.setVerificaDisciplinaAdapt(false);
			matTemp.setVerificaPlanoEstudo(false);
			matTemp.setAceiteOnline(false);

			repositorio.inserir(matTemp);
		}

		// The rows are flushed so the stored procedure, running in the same transaction, can read
		// them by session id.
		repositorio.flush();

		// This check runs after the inserts. The unchecked exception makes the transaction roll
		// them back.
		if (matriculaAntiga == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.matricula.troca.turma.matricula.nao.encontrada"));
		}

		// The old and new enrollments share the discipline, year and semester. Only the turma and
		// subturma codes differ.
		Transf_turma.Params procParams = new Transf_turma.Params();
		procParams.setP_aluno(codAluno);
		procParams.setP_ver_notas("S");
		procParams.setP_gera_num_chamada("S");
		procParams.setP_sessao_id(spId);

		procParams.setP_disciplina_nova(codDisciplina);
		procParams.setP_ano_nova(new BigDecimal(ano));
		procParams.setP_semestre_nova(new BigDecimal(semestre));
		procParams.setP_turma_nova(matriculaNova.getTurma());
		procParams.setP_subturma1_nova(matriculaNova.getSubturma1());
		procParams.setP_subturma2_nova(matriculaNova.getSubturma2());

		procParams.setP_disciplina_antiga(codDisciplina);
		procParams.setP_turma_antiga(matriculaAntiga.getTurma());
		procParams.setP_ano_antiga(new BigDecimal(ano));
		procParams.setP_semestre_antiga(new BigDecimal(semestre));
		procParams.setP_subturma1_antiga(matriculaAntiga.getSubturma1());
		procParams.setP_subturma2_antiga(matriculaAntiga.getSubturma2());

		try {
			Transf_turma.execute(repositorio, procParams);
		} catch (Exception e) {
			throw new LyceumException("Erro na transfer\u00eancia de turmas: " + e.getMessage());
		}

		// This cleanup only runs when the procedure succeeds. On failure, the rollback removes the
		// session rows instead.
		this.limpaLyProcessaMatriculaGrupo(spId);
	}

	@Override
	public void validaRemocaoDisciplina(String codAluno, String codDisciplina) {
		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");

		// The query finds a failing ("Rep...") history record for this discipline where the
		// discipline belongs to an elective group of the student's own course, shift and
		// curriculum that requires approval.
		StringBuilder sqlGrupoReprovadas = new StringBuilder("select h.disciplina as codDisciplina, gru.grupo_disc as grupoDisciplina ");
		sqlGrupoReprovadas.append(" from ly_histmatricula h, ly_grupo_eletivas gru, ly_grade_eletivas gra, ly_aluno a ");
		sqlGrupoReprovadas.append(" where a.aluno = :codAluno ");
		sqlGrupoReprovadas.append(" and a.aluno = h.aluno ");
		sqlGrupoReprovadas.append(" and h.disciplina = gra.disciplina ");
		sqlGrupoReprovadas.append(" and SITUACAO_HIST like 'Rep%' ");
		sqlGrupoReprovadas.append(" and gra.curso = gru.curso ");
		sqlGrupoReprovadas.append(" and gra.turno = gru.turno ");
		sqlGrupoReprovadas.append(" and gra.curriculo = gru.curriculo ");
		sqlGrupoReprovadas.append(" and a.curso = gru.curso ");
		sqlGrupoReprovadas.append(" and a.turno = gru.turno ");
		sqlGrupoReprovadas.append(" and a.curriculo = gru.curriculo ");
		sqlGrupoReprovadas.append(" and gru.aprovacao_obrig='S' and gru.grupo_disc = gra.grupo_disc ");
		sqlGrupoReprovadas.append(" and h.disciplina = :codDisciplina ");

		DataMap paramsGrupoReprovadas = new DataMap();
		paramsGrupoReprovadas.put("codAluno", codAluno);
		paramsGrupoReprovadas.put("codDisciplina", codDisciplina);

		DataMap mapGrupoReprovadas = repositorio.buscaResultadoUnicoSql(sqlGrupoReprovadas.toString(), paramsGrupoReprovadas);
		// Any returned row blocks the removal, and its discipline and group go into the message.
		if (mapGrupoReprovadas != null && !mapGrupoReprovadas.isEmpty()) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.disciplina.pertence.grupo.reprovadas", mapGrupoReprovadas.getString("codDisciplina"), mapGrupoReprovadas.getString("grupoDisciplina")));
		}
	}

	@Override
	public List<DataMap> listarDisciplinasPriorizacao(String codAluno, String codDiscipOpcao1, String grupoEletiva, String codTurma, Short ano, Byte semestre, ContextoTD contexto, ConfigMatricula configMatricula) {
		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDiscipOpcao1, "C\u00f3digo da disciplina da op\u00e7\u00e3o 1");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");

		List<DataMap> disciplinasPendentes = new ArrayList<>();
		// Without an elective group, the general pending list is used. With a group, only the
		// pending electives of that group are used.
		if (Validacoes.ehNullOuVazio(grupoEletiva)) {
			disciplinasPendentes = servicoDisciplina.listarDisciplinasPendentes(codAluno, null, true, false, "N", false, false, ano, semestre, false, null, false);
		} else {
			disciplinasPendentes = disciplinasEletivasPendentes(codAluno, grupoEletiva, null, null, null, configMatricula, null);
		}

		List<DataMap> listaDiscipPriorizacao = new ArrayList<>();
		for (DataMap discipPendenteMap : disciplinasPendentes) {
			// A pending discipline is offered only if the student is not pre-enrolled in it, it
			// has the same credits as the option 1 discipline, and it has a free open offer.
			if ((discipPendenteMap.getString("preMatriculado") == null || "N".equalsIgnoreCase(discipPendenteMap.getString("preMatriculado"))) && verificaCreditos(discipPendenteMap.getString("disciplina"), codDiscipOpcao1) && ofertaNaoReservadaPriorizacao(codAluno, discipPendenteMap.getString("disciplina"), null, null, ano, semestre, contexto, configMatricula)) {
				DataMap mPendente = new DataMap();
				mPendente.put("codDisciplina", discipPendenteMap.getString("disciplina"));
				mPendente.put("nomeDisciplina", discipPendenteMap.getString("nomeDisciplina"));
				listaDiscipPriorizacao.add(mPendente);

				// Equivalent disciplines are added right after their base discipline, and only
				// when the base discipline passed the filters.
				List<DataMap> listaEqv = listaDisciplinasEquivalentes(codAluno, discipPendenteMap.getString("disciplina"), grupoEletiva, configMatricula, null);
				for (DataMap discipEqvMap : listaEqv) {
					if (verificaCreditos(discipEqvMap.getString("disciplina"), codDiscipOpcao1) && ofertaNaoReservadaPriorizacao(codAluno, discipEqvMap.getString("disciplina"), null, null, ano, semestre, contexto, configMatricula)) {
						DataMap mEqv = new DataMap();
						mEqv.put("codDisciplina", discipEqvMap.getString("disciplina"));
						mEqv.put("nomeDisciplina", discipEqvMap.getString("nomeDisciplina"));
						listaDiscipPriorizacao.add(mEqv);
					}
				}
			}
		}

		List<DataMap> listaDiscipPriorizacaoCopia = new ArrayList<>();
		listaDiscipPriorizacaoCopia.addAll(listaDiscipPriorizacao);

		// Only the first entry matching option 1 (ignoring case) is removed. A second entry with
		// the same code stays in the list.
		for (DataMap dataMap : listaDiscipPriorizacaoCopia) {
			if (dataMap.getString("codDisciplina").equalsIgnoreCase(codDiscipOpcao1)) {
				listaDiscipPriorizacao.remove(dataMap);
				break;
			}
		}
		return listaDiscipPriorizacao;
	}

	private Boolean ofertaNaoReservadaPriorizacao(String codAluno, String codDisciplina, String codCurso, String codTurno, Short ano, Byte semestre, ContextoTD contexto, ConfigMatricula configMatricula) {
		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");

		Boolean preMatricula = !"Matr\u00edcula".equals(configMatricula.getTipomatricula());

		// In pre-enrollment mode without prioritization or a mandatory turma, every discipline
		// counts as available and no query is run.
		if (preMatricula && !configMatricula.getPriorizacao() && !configMatricula.getTurma_obrigatoria()) {
			return true;
		}

		StringBuilder sql = new StringBuilder();
		// The query only checks existence. It looks for an open turma of the discipline in the
		// year that has a class schedule and in which the student has no pre-enrollment yet.
		sql.append("Select getdate() Where exists (");
		sql.append(" select disciplina from ly_turma ");
		sql.append(" where disciplina = :codDisciplina ");
		sql.append(" and ano = :ano ");
		sql.append(" and sit_turma  = 'Aberta' ");

		if (!Validacoes.ehNullOuVazio(semestre)) {
			sql.append(" and semestre = :semestre ");
		}

		// The turno and curso filters apply only when the configuration enables them and a value
		// is given. The prioritization listing always passes null for both, so they are skipped
		// there.
		if (configMatricula.getVerturno() && !Validacoes.ehNullOuVazio(codTurno)) {
			sql.append(" and (turno = :codTurno" + " or especial='S') ");
		}
		if (configMatricula.getVer_curso() && !Validacoes.ehNullOuVazio(codCurso)) {
			sql.append(" and (curso = :codCurso " + " or curso is null) ");
		}

		sql.append("and not exists ");
		sql.append("(SELECT 1 FROM LY_PRE_MATRICULA WHERE DISCIPLINA= ly_turma.Disciplina AND TURMA= ly_turma.TURMA and ano= ly_turma.Ano and semestre= ly_turma.semestre and aluno = :codAluno) ");

		sql.append(
				"and exists " + "(SELECT 1 FROM LY_HOR_AULA WHERE DISCIPLINA= ly_turma.Disciplina AND TURMA= ly_turma.TURMA and ano= ly_turma.Ano and semestre= ly_turma.semestre and turno = ly_turma.TURNO)) ");

		DataMap params = new DataMap();
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);

		if (!Validacoes.ehNullOuVazio(semestre)) {
			params.put("semestre", semestre);
		}

		if (configMatricula.getVerturno()) {
			params.put("codTurno", codTurno);
		}

		if (configMatricula.getVer_curso()) {
			params.put("codCurso", codCurso);
		}

		params.put("codAluno", codAluno);

		return repositorio.existeRegistroSql(sql.toString(), params);
	}

	private Boolean verificaCreditos(String codDisciplina, String codDiscipOpcao1) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codDiscipOpcao1, "C\u00f3digo da Disciplina de Op\u00e7\u00e3o");

		BigDecimal creditosAluno = buscarCreditosDisciplina(codDiscipOpcao1);
		BigDecimal creditosDisciplina = buscarCreditosDisciplina(codDisciplina);

		// The credits are compared with compareTo so the scale is ignored, e.g. 4.0 and 4.00 count
		// as equal. A discipline with no credit row counts as zero, so two such disciplines also
		// match.
		if (creditosAluno.compareTo(creditosDisciplina) == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Retorna os cr\u00e9ditos que o aluno possui na disciplina, considerando a pr\u00e9-matr\u00edcula.
	 * 
	 * @param codAluno
	 *            C\u00f3digo do Aluno.
	 * @param codDisciplina
	 *            C\u00f3digo Disciplina.
	 * @param codTurma
	 *            C\u00f3digo Turma.
	 * @param ano
	 *            Ano.
	 * @param semestre
	 *            Semestre.
	 */
	private BigDecimal buscarCreditosAlunoPreMatricula(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre) {
		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		StringBuilder sql = new StringBuilder();
		sql.append(" Select  d.creditos ");
		sql.append(" From ly_pre_matricula p, ly_disciplina d ");
		sql.append(" Where p.disciplina = d.disciplina   ");
		sql.append(" and  p.ano = :ano ");
		sql.append(" and p.semestre = :semestre ");
		// Only the option 1 pre-enrollment is counted. Zero is returned when there is none.
		sql.append(" and p.opcao = 1 ");
		sql.append(" and p.aluno = :codAluno");
		sql.append(" and p.disciplina = :codDisciplina");
		sql.append(" and p.turma = :codTurma ");

		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("codAluno", codAluno);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);

		DataMap mapCreditos = repositorio.buscaResultadoUnicoSql(sql.toString(), params);

		if (mapCreditos != null && !mapCreditos.isEmpty()) {
			return mapCreditos.getBigDecimal("creditos");
		}

		return BigDecimal.ZERO;
	}

	/**
	 * Retorna os cr\u00e9ditos da disciplina (ly_disciplina).
	 * 
	 * @param codDisciplina
	 *            C\u00f3digo Disciplina.
	 */
	private BigDecimal buscarCreditosDisciplina(String codDisciplina) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo Disciplina");

		StringBuilder sql = new StringBuilder();
		sql.append(" Select creditos From ly_disciplina Where disciplina = :codDisciplina");

		DataMap params = new DataMap();
		params.put("codDisciplina", codDisciplina);

		DataMap mapCreditos = repositorio.buscaResultadoUnicoSql(sql.toString(), params);

		if (mapCreditos != null && !mapCreditos.isEmpty()) {
			return mapCreditos.getBigDecimal("creditos");
		}

		return BigDecimal.ZERO;
	}

	@Override
	public List<DisciplinaMatriculaTD> listarOpcoesDisciplina(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre) {

		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");

		StringBuilder sql = new StringBuilder();
		sql.append("select pm.CHAVE as chavePreMatricula, pm.disciplina as disciplina, d.NOME as nomeDisciplina, ");
		sql.append("   d.TIPO as tipoDisciplina, pm.TURMA as turma, pm.SIT_DETALHE as situacaoDetalhe, ");
		sql.append("   pm.GRUPO_ELETIVA as grupoEletiva, d.nome_compl as nomeCompletoDisciplina, ");
		sql.append("   t.DT_INICIO as inicioTurma, t.DT_FIM as fimTurma, pm.ANO as ano, ");
		sql.append("   pm.SEMESTRE as semestre, pm.OPCAO as opcao, pm.DISCIPLINA_SUBST as disciplinaSubst, ");
		sql.append("   pm.TURMA_SUBST as turmaSubst ");
		sql.append(" from ly_pre_matricula pm ");
		sql.append("     left join LY_TURMA t on t.DISCIPLINA = pm.disciplina ");
		sql.append("       and t.TURMA = pm.TURMA and t.ANO = pm.ANO ");
		sql.append("       and t.SEMESTRE = pm.SEMESTRE, ");
		sql.append("      LY_DISCIPLINA d ");
		sql.append(" where pm.DISCIPLINA = d.DISCIPLINA ");
		// The query lists the pre-enrollment options registered as substitutes for the given
		// discipline and turma of the student in that year.
		sql.append("   and (pm.OPCAO <> 1 or pm.OPCAO is not null) ");
		sql.append("   and pm.DISCIPLINA_SUBST = :codDisciplina ");
		sql.append("   and pm.TURMA_SUBST = :codTurma ");
		sql.append("   and pm.ALUNO = :codAluno ");
		sql.append("   and pm.ANO = :ano ");

		DataMap params = new DataMap();
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("codAluno", codAluno);
		params.put("ano", ano);

		// The semester filter is added only when a semester is given, so a missing semester
		// matches every semester of the year.
		if (!Validacoes.ehNullOuVazio(semestre)) {
			sql.append("    and pm.SEMESTRE = :semestre ");
			params.put("semestre", semestre);
		}

		// The options come back in option order.
		sql.append("  order by pm.OPCAO ");

		List<DisciplinaMatriculaTD> retorno = repositorio.buscarSQLDTO(sql.toString(), params, DisciplinaMatriculaTD.class);

		// A null or empty result is returned as it came from the repository.
		if (retorno != null && !retorno.isEmpty()) {

			for (DisciplinaMatriculaTD d : retorno) {
				// Every returned option is marked as not new, since it already exists as a
				// pre-enrollment.
				d.setNova(false);
			}

			return retorno;
		}

		return retorno;
	}
}
