package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Confirma_exclusao;
import techne.lyceum.data.storedprocedures.S_disciplinas_matricula;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.nucleo.modelo.ProcessaMatriculaGrupo;
import techne.lyceum.nucleo.tabela.Ly_remove_matricula_grupo;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;
import techne.lyceum.util.Validacoes;
import techne.report.parameters.IReportParameter;
import techne.report.parameters.ReportParameterFactory;

/**
 * Spring bean named "servicoDisciplinaMatricula". Enrolment rows are staged in work tables keyed
 * by the database session id before stored procedures process them.
 */
@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements ServicoDisciplinaMatricula {

	private Repositorio repositorio;

	private DatabaseUtil databaseUtil;

	/**
	 * Returns null, not an empty list, when the first procedure call does not set p_substitui to
	 * "S", so callers must check for null. Otherwise it runs the procedure a second time to read
	 * its rows.
	 */
	@Override
	public List<DataMap> disciplinasMatriculaEP(final String aluno, final Short ano, final Byte periodo, final String tipo, final String curso,
			final String codNomeDisciplina, final String grupoDisc) {

		List<DataMap> retorno = new ArrayList<DataMap>();
		String substitui = "N";

		BigDecimal anoBD = (ano != null) ? new BigDecimal(ano.shortValue()) : null;
		BigDecimal periodoBD = (periodo != null) ? new BigDecimal(periodo.byteValue()) : null;

		S_disciplinas_matricula.Params parsEP = new S_disciplinas_matricula.Params();
		parsEP.setP_aluno(aluno);
		parsEP.setP_ano(anoBD);
		parsEP.setP_semestre(periodoBD);
		// Sent as input "N"; the procedure may overwrite it, and that output decides whether rows
		// are fetched at all.
		parsEP.setP_substitui(substitui);
		parsEP.setP_tipo(tipo);
		parsEP.setP_curso(curso);
		parsEP.setP_parte_nome_codigo_disciplina(codNomeDisciplina);
		parsEP.setP_grupo_disc(grupoDisc);

		S_disciplinas_matricula.execute(repositorio, parsEP);
		substitui = parsEP.getP_substitui();

		if (!Validacoes.ehNullOuVazio(substitui) && substitui.equalsIgnoreCase("S")) {

			// Each key must match an @name@ placeholder in the call template below, or that
			// argument is not filled.
			LinkedHashMap<String, Object> lhmFiltros = new LinkedHashMap<String, Object>();
			lhmFiltros.put("p_aluno", aluno);
			lhmFiltros.put("p_ano", anoBD);
			lhmFiltros.put("p_semestre", periodoBD);
			lhmFiltros.put("p_tipo", tipo);
			lhmFiltros.put("p_curso", curso);
			lhmFiltros.put("p_parte_nome_codigo_disciplina", codNomeDisciplina);
			lhmFiltros.put("p_grupo_disc", grupoDisc);
			// Forwards the "S" returned by the first call, so the second call runs with
			// substitution on.
			lhmFiltros.put("p_substitui", substitui);

			IReportParameter ipr = ReportParameterFactory.getIParametroRelatorio(repositorio.getConnection(), "sp:S_disciplinas_matricula(@p_aluno@, @p_ano@, @p_semestre@, @p_tipo@, "
					+ "@p_curso@, @p_parte_nome_codigo_disciplina@, @p_grupo_disc@, @p_substitui@)", null,
					null, lhmFiltros);
			
			try {
				retorno = ipr.getParametrosMap();
			} catch (Exception e) {
				// The cause is dropped; callers only see this fixed message.
				throw new LyceumException("Erro no retorno do entry-point S_disciplinas_matricula. Entrar em contato com a secretaria.");
			}						
		} else {
			return null;
		}

		return retorno;
	}

	/**
	 * Throws when the turma has no places left. The capacity read here only feeds the error
	 * message.
	 */
	@Override
	public void validarVagas(String disciplina, String turma, Short ano, Byte periodo) {

		final LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(disciplina, "C\u00f3digo da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turma, "C\u00f3digo da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Per\u00edodo", lex);
		// Every missing field is collected first and reported in one exception.
		Validacoes.lancarLyceumException(lex);

		final String jpql = "SELECT t.numeroMaxAlunos as num_alunos, t.nivelOfertado as nivel, "
				+ " t.disciplina.tipoDisciplina.tipo as tipo " + " from Turma t where "
				+ " t.id.disciplina = :disciplina " + " and t.id.turma = :turma " + " and t.id.ano = :ano "
				+ " and t.id.semestre = :periodo";

		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("disciplina", disciplina);
		pars.put("turma", turma);
		pars.put("ano", ano);
		pars.put("periodo", periodo);

		final List<DataMap> vagas = repositorio.buscarJPQLMap(jpql.toString(), pars);

		// Stays null when no turma matches; a null capacity counts as 0. Either way it only
		// appears in the message.
		Long nrVagas = null;
		if (vagas.size() > 0) {
			if (vagas.get(0).get("num_alunos") == null) {
				nrVagas = 0L;
			} else {
				nrVagas = vagas.get(0).getLong("num_alunos");
			}
		}

		final Long nrVagasDisponiveis = this.buscarVagasDisponiveis(disciplina, turma, ano, periodo, null);

		// Zero or a negative count both mean the turma is full.
		if (nrVagasDisponiveis <= 0) {
			throw new LyceumException(MensagemLyceum.getReplace("ServicoDisciplinaMatricula.validarVagas.nao.existem.vagas.disponiveis", disciplina, turma, nrVagas, nrVagasDisponiveis));
		}

	}

	/**
	 * Same checks as validarVagas, but returns false instead of throwing. The answer depends only
	 * on buscarVagasDisponiveis.
	 */
	@Override
	public boolean existemVagasDisponiveis(String disciplina, String turma, Short ano, Byte periodo) {

		final LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(disciplina, "C\u00f3digo da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turma, "C\u00f3digo da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Per\u00edodo", lex);
		Validacoes.lancarLyceumException(lex);

		final String jpql = "SELECT t.numeroMaxAlunos as num_alunos, t.nivelOfertado as nivel, "
				+ " t.disciplina.tipoDisciplina.tipo as tipo " + " from Turma t where "
				+ " t.id.disciplina = :disciplina " + " and t.id.turma = :turma " + " and t.id.ano = :ano "
				+ " and t.id.semestre = :periodo";

		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("disciplina", disciplina);
		pars.put("turma", turma);
		pars.put("ano", ano);
		pars.put("periodo", periodo);

		final List<DataMap> vagas = repositorio.buscarJPQLMap(jpql.toString(), pars);

		Long nrVagas = null;
		if (vagas.size() > 0) {
			if (vagas.get(0).get("num_alunos") == null) {
				nrVagas = 0L;
			} else {
				nrVagas = vagas.get(0).getLong("num_alunos");
			}
		}

		final Long nrVagasDisponiveis = this.buscarVagasDisponiveis(disciplina, turma, ano, periodo, null);

		if (nrVagasDisponiveis <= 0) {
			return false;
		}

		return true;
	}


	/**
	 * Stages the student's choices in the session work tables, confirms removals, then processes
	 * the group enrolment. The session's staging rows are cleared at the start and again at the
	 * end.
	 */
	@Override
	@Transactional
	public void simulaConfirmaMatriculaParaSimulacaoValores(String codAluno, List<DisciplinaMatriculaTD> disciplinas, ConfigMatricula configMatricula) { 
		
		Short serieCalculo = null;
		Short iSerie = null;
		Short ano = configMatricula.getAnoShort();
		Byte periodo = configMatricula.getPeriodoByte();
		Short sSerie = buscaSerieAluno(codAluno, configMatricula.getProgressaojarealizada());
		
		// An empty selection is rejected before anything is written.
		if(disciplinas == null || disciplinas.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.sem.disciplinas.incluidas"));
		}
		
		List<ProcessaMatriculaGrupo> matriculas = new ArrayList<ProcessaMatriculaGrupo>();
		Date data = new Date();
		
		List<DisciplinaMatriculaTD> disciplinasAgrupadas = agrupaSubTurmas(disciplinas);
		/*
		 * As opções e as opções removidas de cada disciplina agrupada passam para a lista processada,
		 * com as removidas marcadas como tal.
		 */
		List<DisciplinaMatriculaTD> listaTotalOpcoes = new ArrayList<DisciplinaMatriculaTD>();
		for(DisciplinaMatriculaTD disciplina: disciplinasAgrupadas) {
			if(disciplina.getListaOpcoes()!=null && !disciplina.getListaOpcoes().isEmpty()) {
				for(DisciplinaMatriculaTD opcao: disciplina.getListaOpcoes()) {
					listaTotalOpcoes.add(opcao);
				}
			}					
			if(disciplina.getListaOpcoesRemovidas()!=null && !disciplina.getListaOpcoesRemovidas().isEmpty()) {
				for(DisciplinaMatriculaTD opcaoRemovida: disciplina.getListaOpcoesRemovidas()) {
					opcaoRemovida.setRemovida(true);
					listaTotalOpcoes.add(opcaoRemovida);
				}
			}
			
			// Once the options are copied out, the nested lists are cleared so each option is
			// processed only once, as a top-level item.
			disciplina.setListaOpcoesRemovidas(null);
			disciplina.setListaOpcoes(null);
		}
		// Appended after the loop, because adding to the list while iterating over it would throw
		// ConcurrentModificationException.
		disciplinasAgrupadas.addAll(listaTotalOpcoes);
		Boolean temRemovidas = false;
		Boolean exclusaoPriorizacao = false;
		// Both work tables are filtered by this session id. Leftover rows from an earlier call on
		// the same connection are deleted first so they do not mix in.
		String spId = databaseUtil.getCurrentSPID();
		this.limpaLyProcessaMatriculaGrupo(spId);
		this.limpaLyRemoveMatriculaGrupo(spId);
		
		/*
		 * Disciplinas removidas são gravadas em Ly_remove_matricula_grupo; as demais entram na matrícula em grupo.
		 */
		for(DisciplinaMatriculaTD disciplina : disciplinasAgrupadas) {
			DataMap grade = this.discGrade(codAluno, disciplina.getDisciplina(), configMatricula.getProgressaojarealizada());

			if(disciplina.getRemovida() !=null && disciplina.getRemovida()) {
				temRemovidas = true;
				// A removal with no opcao is later reported to Confirma_exclusao as coming from
				// prioritisation. This only applies when the type is not Matricula.
				if(Validacoes.ehNullOuVazio(disciplina.getOpcao())) {
					exclusaoPriorizacao = true;
				}
				Ly_remove_matricula_grupo removeMatGrupo = new Ly_remove_matricula_grupo();

				removeMatGrupo.setSessao_id(spId);
				removeMatGrupo.setDisciplina(disciplina.getDisciplina());
				removeMatGrupo.setTipo(grade.getString("tipo"));
				removeMatGrupo.setTurma(disciplina.getTurma());		
				removeMatGrupo.setAno(ano);
				removeMatGrupo.setSemestre(periodo);

				removeMatGrupo.setSubturma1((Validacoes.ehNullOuVazio(disciplina.getSubturma1())) ? null : disciplina.getSubturma1());
				removeMatGrupo.setSubturma2((Validacoes.ehNullOuVazio(disciplina.getSubturma2())) ? null : disciplina.getSubturma2()); 
				removeMatGrupo.setSit_matricula("Matriculado");

				removeMatGrupo.setSit_detalhe(Validacoes.ehNullOuVazio(disciplina.getSituacaoDetalhe()) ? null : disciplina.getSituacaoDetalhe());
				removeMatGrupo.setObs("Matrícula NG");
				removeMatGrupo.setMatriculanova("S");

				iSerie = grade.getShort("serie");

				if (iSerie == null){
					removeMatGrupo.setSerie_ideal(sSerie);
				}else{
					removeMatGrupo.setSerie_ideal(iSerie);
				}

				// Unlike enrolled rows, a null here is stored as-is, with no fallback to serie
				// ideal.
				removeMatGrupo.setSerie_calculo(this.serieCalculo(codAluno, disciplina.getDisciplina()));

				// cobranca_sep is "N" only when the disciplina is in the student's grade and its
				// serie matches the student's; otherwise "S".
				if(grade.getBoolean("bPertenceGrade")){
					if (sSerie == iSerie){
						removeMatGrupo.setCobranca_sep("N");
					}else{
						removeMatGrupo.setCobranca_sep("S");
					}
				}else{
					removeMatGrupo.setCobranca_sep("S");
				}

				removeMatGrupo.setDt_confirmacao(data);
				removeMatGrupo.setDt_insercao(data);			
				removeMatGrupo.setDt_matricula(data);	
				removeMatGrupo.setGrupo_eletiva("".equals(disciplina.getGrupoEletiva()) ? null : disciplina.getGrupoEletiva());
				removeMatGrupo.setConfirmacao_lider("N");

				// With prioritisation, rows start unallocated and opcao defaults to "1". Without
				// it, rows are allocated and opcao is null.
				if(configMatricula.getPriorizacao()) {
					removeMatGrupo.setAlocado("N");
				}else {
					removeMatGrupo.setAlocado("S");
				}

				if(configMatricula.getPriorizacao()){

					if(disciplina.getOpcao() == null){
						removeMatGrupo.setOpcao("1");					
					}else{
						removeMatGrupo.setOpcao(disciplina.getOpcao().toString());	
					}
				}else{
					removeMatGrupo.setOpcao(null);
				}

				removeMatGrupo.setDisciplina_subst("".equals(disciplina.getDisciplinaSubst()) ? null : disciplina.getDisciplinaSubst());
				removeMatGrupo.setTurma_subst("".equals(disciplina.getTurmaSubst()) ? null : disciplina.getTurmaSubst());

				// All placement checks are switched off for these rows.
				removeMatGrupo.setContexto("Matricula pela Internet");
				removeMatGrupo.setVervaga("N");						
				removeMatGrupo.setVerhorario("N");
				removeMatGrupo.setVerprereq("N");						
				removeMatGrupo.setVerlimitescreditos("N");
				removeMatGrupo.setVergrade("N");						
				removeMatGrupo.setVermaxreprovacao("N");
				removeMatGrupo.setVerdiscipadap("N");						
				removeMatGrupo.setVerplanoestudo("N");
				removeMatGrupo.setVercargahoraria("N");

				removeMatGrupo.setAceite_online("S");

				if(configMatricula.getTipoMatriculaEnum() == TipoMatricula.PreMatricula){
					removeMatGrupo.setChave_prematr((disciplina.getChavePreMatricula() != null) ? Long.valueOf(disciplina.getChavePreMatricula().longValue()) : null);
				}				
				// A non-numeric lancDebito throws NumberFormatException here.
				removeMatGrupo.setLanc_deb(Validacoes.ehNullOuVazio(disciplina.getLancDebito()) ? null : new Long(disciplina.getLancDebito()));

				// Removals are inserted right away, because Confirma_exclusao reads them from this
				// table for the session.
				repositorio.inserir(removeMatGrupo);

			} else {
				ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();


				matriculaGrupo.setAceiteOnline(true);

				matriculaGrupo.setDisciplina(disciplina.getDisciplina());
				matriculaGrupo.setTipo(grade.getString("tipo"));

				matriculaGrupo.setTurma(disciplina.getTurma());		
				matriculaGrupo.setAno(ano);
				matriculaGrupo.setSemestre(periodo);

				matriculaGrupo.setSubturma1((Validacoes.ehNullOuVazio(disciplina.getSubturma1())) ? null : disciplina.getSubturma1());
				matriculaGrupo.setSubturma2((Validacoes.ehNullOuVazio(disciplina.getSubturma2())) ? null : disciplina.getSubturma2()); 

				
				// An empty configured situation falls back to "Matriculado".
				matriculaGrupo.setSituacaoMatricula(Validacoes.ehNullOuVazio(configMatricula.getSituacaomatricula()) ? "Matriculado" : configMatricula.getSituacaomatricula());

				
				matriculaGrupo.setSituacaoDetalhe(buscarSitDetalhe(codAluno, disciplina.getDisciplina(), sSerie));

				matriculaGrupo.setObservacao("Matrícula NG");

				// A row counts as new if the disciplina is new or the student changed turma.
				if(Boolean.TRUE.equals(disciplina.isNova()) || Boolean.TRUE.equals(disciplina.getTrocouDeTurma())){
					matriculaGrupo.setMatriculaNova(true);
				} else{
					matriculaGrupo.setMatriculaNova(false);
				}

				iSerie = grade.getShort("serie");

				if (iSerie == null){
					matriculaGrupo.setSerieIdeal(sSerie);
				}else{
					matriculaGrupo.setSerieIdeal(iSerie);
				}

				serieCalculo = this.serieCalculo(codAluno, disciplina.getDisciplina());

				// No specific serie for calculation falls back to the serie ideal set above.
				if(serieCalculo == null) {
					serieCalculo = matriculaGrupo.getSerieIdeal();
				}

				matriculaGrupo.setSerieCalculo(serieCalculo);

				if(grade.getBoolean("bPertenceGrade")){
					if (sSerie == iSerie){
						matriculaGrupo.setCobrancaSep("N");
					}else{
						matriculaGrupo.setCobrancaSep("S");
					}
				}else{
					matriculaGrupo.setCobrancaSep("S");
				}

				matriculaGrupo.setDataInsercao(data);			
				matriculaGrupo.setDataMatricula(data);	
				matriculaGrupo.setGrupoEletiva("".equals(disciplina.getGrupoEletiva()) ? null : disciplina.getGrupoEletiva());
				matriculaGrupo.setConfirmacaoLider(null);

				if(configMatricula.getPriorizacao()) {
					matriculaGrupo.setAlocado("N");
				}else {
					matriculaGrupo.setAlocado("S");
				}

				if(configMatricula.getPriorizacao()){

					if(disciplina.getOpcao() == null){
						matriculaGrupo.setOpcao("1");					
					}else{
						matriculaGrupo.setOpcao(disciplina.getOpcao().toString());	
					}
				}else{
					matriculaGrupo.setOpcao(null);
				}

				matriculaGrupo.setDisciplinaSubst("".equals(disciplina.getDisciplinaSubst()) ? null : disciplina.getDisciplinaSubst());
				matriculaGrupo.setTurmaSubst("".equals(disciplina.getTurmaSubst()) ? null : disciplina.getTurmaSubst());

				matriculaGrupo.setContexto("Matricula pela Internet");
				matriculaGrupo.setVerificaVaga(false);						
				matriculaGrupo.setVerificaHorario(false);
				matriculaGrupo.setVerificaPreRequisitos(false);						
				matriculaGrupo.setVerificaLimitesCreditos(false);
				matriculaGrupo.setVerificaGrade(false);						
				matriculaGrupo.setVerificaMaxReprovacoes(false);
				matriculaGrupo.setVerificaDisciplinaAdapt(false);						
				matriculaGrupo.setVerificaPlanoEstudo(false);
				matriculaGrupo.setVerificaCargaHoraria(false);
				if(configMatricula.getTipoMatriculaEnum() == TipoMatricula.PreMatricula){
					matriculaGrupo.setManual(true);
					matriculaGrupo.setConfirmada(false);
					matriculaGrupo.setDispensada(false);
				}
				matriculaGrupo.setLanc_deb(Validacoes.ehNullOuVazio(disciplina.getLancDebito()) ? null : new Long(disciplina.getLancDebito()));

				matriculas.add(matriculaGrupo);
			}
		}
		
		// Group rows are written before the exclusion is confirmed and before group processing.
		this.insereMatriculaGrupo(matriculas);
		
		// Runs only when at least one removal was staged. The session's removal rows are cleared
		// right after.
		if (temRemovidas) {
			Confirma_exclusao.Params params = new Confirma_exclusao.Params();
			params.setP_sessao_id(spId);
			params.setP_aluno(codAluno);
			// A missing ano or periodo is sent as 0.
			params.setP_ano((ano != null) ? new BigDecimal(ano.shortValue()) : new BigDecimal("0"));
			params.setP_semestre((periodo != null) ? new BigDecimal(periodo.byteValue()) : new BigDecimal("0"));
			params.setP_contexto("Matricula pela Internet");
			// Only Matricula counts as a regular enrolment; every other type is sent as
			// pre-enrolment with the extra flags.
			if (configMatricula.getTipoMatriculaEnum() == TipoMatricula.Matricula) {
				params.setP_pre_matricula("N");
			} else {
				params.setP_pre_matricula("S");
				if(exclusaoPriorizacao) {
					params.setP_vem_priorizacao_graduacao("S");
				}else {
					params.setP_vem_priorizacao_graduacao("N");
				}
				params.setP_troca_turma("N");
				params.setP_plano_estudo("S");
			}

			Confirma_exclusao.execute(repositorio, params);
			this.limpaLyRemoveMatriculaGrupo(spId);
		}
		
		// Same rule as above: any type other than Matricula is treated as pre-enrolment.
		Boolean ehPreMatricula = true;
		if(configMatricula.getTipoMatriculaEnum() == TipoMatricula.Matricula) {
			ehPreMatricula = false;
		}
		Boolean ehTrocaTurma=false;
		Boolean validaPlanoEstudo=false;
		Boolean validaDuplicidadePriorizacao=false;
		String disciplinaOrigem=null;
		processaMatriculaGrupo(codAluno, ano, periodo, matriculas, ehPreMatricula, ehTrocaTurma, validaPlanoEstudo, validaDuplicidadePriorizacao, disciplinaOrigem);
		this.limpaLyProcessaMatriculaGrupo(spId);
	}
	
}
