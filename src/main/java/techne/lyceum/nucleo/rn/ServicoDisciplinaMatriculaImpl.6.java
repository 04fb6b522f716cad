package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.EP;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.data.storedprocedures.Verifica_vaga;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.util.Validacoes;

@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements ServicoDisciplinaMatricula {

	private Repositorio repositorio;

	private ServicoDisciplina servicoDisciplina;

	private ServicoTurma servicoTurma;

	@Autowired
	private ServicoAluno servicoAluno;

	@Override
	@EP
	public DataMap include_Matricula(String codAluno,
	        short ano, Byte periodo, Date dtmatricula, Date dtfim) {

		DataMap retorno = new DataMap();

		Boolean bAcessoLiberado = false;

		retorno.put("sMostrarColunaSerie", true);

		retorno.put("sMostrarColunaSituacaoCurricular", true);

		// The session key copies the column flag, so changing the flag above changes both.
		retorno.put("session_SMOSTRARCOLUNASITUACAOCURRICULAR", retorno.get("sMostrarColunaSituacaoCurricular"));

		retorno.put("sMostrarTurmaPreferencial", false);

		retorno.put("sDirecionarPaginaEletivasGraduacao", "S");

		retorno.put("session_POS", false);

		retorno.put("VerificaVagaDisponivel", false);

		Boolean bRedirecionaMatricWeb_NovaInterface = false;

		if (bRedirecionaMatricWeb_NovaInterface) {

			Boolean EPbTemMatricula = false;

			Date EPdMaxDataMatricula;

			// Date(long) takes milliseconds since the epoch. Unless a query finds a date, the
			// two-day check below fails for any later dtfim.
			EPdMaxDataMatricula = new Date(1898);

			StringBuilder jpql = new StringBuilder();

			HashMap<String, Object> pars = null;

			jpql = new StringBuilder("select max(m.dataUltimaAltualizacao) as MaxData ");

			jpql.append(" from Matricula m ");

			jpql.append(" where m.aluno.codAluno = :codAluno ");

			jpql.append(" and m.id.ano = :ano ");

			jpql.append(" and m.id.semestre = :periodo");

			pars = new HashMap<String, Object>();

			pars.put("codAluno", codAluno);

			pars.put("ano", ano);

			pars.put("periodo", periodo);

			Date dataMax = (Date) repositorio.buscarPrimeiroCampo(jpql.toString(), pars);
			if (dataMax != null) {
				retorno.put("TipoMatricula", "Pré-Matrícula");

				retorno.put("SituacaoOpcaoMatricula", "");

				retorno.put("Status_MatriculaWeb_Aluno", "EM AJUSTE");

				retorno.put("Status_MatriculaWeb_Aluno_INI", "EM AJUSTE");

				EPbTemMatricula = true;

				EPdMaxDataMatricula = dataMax;
			}
			else {

				jpql = new StringBuilder(" select max(m.dataUltimaAltualizacao) as MaxData ");
				jpql.append(" from Matricula m ");

				jpql.append(" where m.aluno.codAluno = :codAluno ");

				jpql.append(" and ano = :ano ");

				jpql.append(" and semestre = :periodo ");

				pars = new HashMap<String, Object>();

				pars.put("codAluno", codAluno);

				pars.put("ano", ano);

				pars.put("periodo", periodo);

				Date maxData = (Date) repositorio.buscarPrimeiroCampo(jpql.toString(), pars);
				if (maxData != null) {
					retorno.put("TipoMatricula", "Matrícula");

					retorno.put("SituacaoOpcaoMatricula", "Matriculado");

					retorno.put("Status_MatriculaWeb_Aluno", "CONFIRMADA");

					retorno.put("Status_MatriculaWeb_Aluno_INI", "CONFIRMADA");

					EPbTemMatricula = true;

					EPdMaxDataMatricula = maxData;
				}

				else {

					retorno.put("Status_MatriculaWeb_Aluno", "EM AJUSTE");

					retorno.put("Status_MatriculaWeb_Aluno_INI", "EM AJUSTE");

				}
			}
			// Stays null when neither query found an enrolment, because TipoMatricula is never set
			// in that case.
			retorno.put("TipoNovaMatricula", retorno.get("TipoMatricula"));
			if (EPbTemMatricula) {
				retorno.put("mensagem", "Prezado aluno, você não possui nenhuma disciplina vinculada para este semestre.\nProcure o SAA para verificação.");
			}
			else {
				retorno.put("mensagem", "");
			}

			// Libera o acesso até dois dias após a última alteração de matrícula
			if (dtmatricula.after(dtfim) && EPdMaxDataMatricula.after(dtfim)) {

				// For example, a last change on the 10th keeps access open until the same time on
				// the 12th. This applies only when both the enrolment date and the last change
				// fall after dtfim.
				Calendar MAXDATAMATRICULA = Calendar.getInstance();
				MAXDATAMATRICULA.setTime(EPdMaxDataMatricula);
				MAXDATAMATRICULA.add(Calendar.DAY_OF_MONTH, 2);
				EPdMaxDataMatricula = MAXDATAMATRICULA.getTime();
				if (EPdMaxDataMatricula.after(dtmatricula)) {
					bAcessoLiberado = true;
				}
			}
		}
		retorno.put("bAcessoLiberado", bAcessoLiberado);
		return retorno;
	}

	@Override
	public boolean verificaVagasDisponiveis(String disciplina, String turma, Short ano,
	        Byte periodo, String aluno) {

		try {
			Verifica_vaga.Params params = new Verifica_vaga.Params();

			params.setP_aluno(aluno);

			params.setP_ano(new BigDecimal(ano));

			params.setP_disciplina(disciplina);

			params.setP_semestre(new BigDecimal(periodo));

			params.setP_turma(turma);

			Verifica_vaga.execute(repositorio, params);
		}
		catch (Exception e) {

			// Any exception from the procedure or from building its parameters, including a null
			// ano or periodo unboxed for BigDecimal, yields false; true means only that the call
			// completed.
			return false;

		}

		return true;
	}

	@Override
	public Long buscarVagasDisponiveis(String disciplina, String turma, Short ano,
	        Byte periodo, String aluno) {

		Map<String, Object> pars = new HashMap<String, Object>();
		Long nrVagas = 0L;
		String nivelTurma = "";
		String tipoDisciplina = "";
		String tipoTurma = "";
		Long nrMatriculados = 0L;
		Long nrPreMatriculados = 0L;

		StringBuilder jpql = new StringBuilder("SELECT t.numeroMaxAlunos as num_alunos, t.nivelOfertado as nivel, "
		        + " t.disciplina.tipoDisciplina.tipo as tipo "
		        + " from Turma t where "
		        + " t.id.disciplina = :disciplina "
		        + " and t.id.turma = :turma "
		        + " and t.id.ano = :ano "
		        + " and t.id.semestre = :periodo");

		pars.put("disciplina", disciplina);

		pars.put("turma", turma);

		pars.put("ano", ano);

		pars.put("periodo", periodo);

		List<DataMap> vagas = repositorio.buscarJPQLMap(jpql.toString(), pars);

		if (vagas.size() > 0) {

			if (vagas.get(0).get("num_alunos") == null) {

				nrVagas = 0l;
			}

			else {

				nrVagas = vagas.get(0).getLong("num_alunos");
			}

			if (vagas.get(0).get("nivel") == null) {

				nivelTurma = "";
			}

			else {

				nivelTurma = vagas.get(0).getString("nivel");
			}

			if (vagas.get(0).get("tipo") == null) {

				tipoDisciplina = "";
			}

			else {

				tipoDisciplina = vagas.get(0).getString("tipo");
			}
		}

		jpql = new StringBuilder("SELECT t.nivel1 as nivel1, t.nivel2 as nivel2 "
		        + " from TipoDisciplina t where t.tipo = :tipo");

		// pars is reused, so it is cleared before each query so that each query gets only its own
		// parameters.
		pars.clear();

		pars.put("tipo", tipoDisciplina);

		List<DataMap> mapTipoDisciplina = repositorio.buscarJPQLMap(jpql.toString(), pars);

		if (mapTipoDisciplina.size() > 0) {

			// A level equal to nivel2 wins over nivel1. If no TipoDisciplina row matches,
			// including when the Turma query found nothing and tipo is "", the class counts as a
			// plain TURMA.
			if ((mapTipoDisciplina.get(0).get("nivel2") == null)
			        || !nivelTurma.equals(mapTipoDisciplina.get(0).get("nivel2").toString())) {

				if ((mapTipoDisciplina.get(0).get("nivel1") == null)
				        || !nivelTurma.equals(mapTipoDisciplina.get(0).get("nivel1").toString())) {

					tipoTurma = "TURMA";
				}

				else {

					tipoTurma = "SUBTURMA1";
				}
			}

			else {

				tipoTurma = "SUBTURMA2";
			}
		}

		else {

			tipoTurma = "TURMA";
		}

		// Conta o nro de matriculados nesta turma concluidas ou efetivadas.

		jpql = new StringBuilder("SELECT count(*) as vagas "
		        + " from  Matricula m "
		        + " where m.id.disciplina = :disciplina "
		        + " and m.id.ano = :ano "
		        + " and m.id.semestre = :periodo"
		        + " and m.situacaoMatricula = 'Matriculado'");

		if (tipoTurma.equals("TURMA")) {

			// The same turma code is matched against the main, subturma1 or subturma2 column,
			// depending on the kind worked out above.
			jpql.append(" and m.id.turma = :turma");
		}

		else if (tipoTurma.equals("SUBTURMA1")) {

			jpql.append(" and m.subturma1.id.turma = :turma ");
		}

		else {

			jpql.append(" and m.subturma2.id.turma = :turma ");
		}

		pars.clear();

		// The given student is left out of both counts, so checking a student already placed in
		// this class does not count that student's own seat.
		if (!Validacoes.ehNullOuVazio(aluno)) { // Elimina o Aluno passado.

			jpql.append(" and m.aluno.codAluno <> :aluno ");

			pars.put("aluno", aluno);
		}

		pars.put("disciplina", disciplina);

		pars.put("turma", turma);

		pars.put("ano", ano);

		pars.put("periodo", periodo);

		List<DataMap> mapMatriculados = repositorio.buscarJPQLMap(jpql.toString(), pars);

		if (mapMatriculados.size() > 0) {

			nrMatriculados = mapMatriculados.get(0).getLong("vagas");
		}

		//Conta o nro de pre matriculados nesta turma concluidas ou efetivadas.

		jpql = new StringBuilder("SELECT count(*) as vagas "
		        + " from  PreMatricula m "
		        + " where m.disciplina = :disciplina "
		        + " and m.ano = :ano "
		        + " and m.semestre = :periodo "
		        + " and m.alocado = 'S' and m.dispensada = 'N'");

		if (tipoTurma.equals("TURMA")) {

			jpql.append(" and m.turma = :turma");
		}

		else if (tipoTurma.equals("SUBTURMA1")) {

			jpql.append(" and m.subturma1 = :turma");
		}

		else {

			jpql.append(" and m.subturma2 = :turma");
		}

		pars.clear();

		if (!Validacoes.ehNullOuVazio(aluno)) { // Elimina o Aluno passado.

			jpql.append(" and m.alunoMatriculado.codAluno <> :aluno ");

			pars.put("aluno", aluno);
		}

		pars.put("disciplina", disciplina);

		pars.put("turma", turma);

		pars.put("ano", ano);

		pars.put("periodo", periodo);

		List<DataMap> mapPreMatriculados = repositorio.buscarJPQLMap(jpql.toString(), pars);

		if (mapPreMatriculados.size() > 0) {

			nrPreMatriculados = mapPreMatriculados.get(0).getLong("vagas");
		}

		Long retorno = 0l;

		// Retorna a diferença se o nro máximo de vagas é maior que o nro de matriculados.
		if (nrVagas > nrMatriculados + nrPreMatriculados) {

			retorno = nrVagas - (nrMatriculados + nrPreMatriculados);
		}

		return retorno;
	}

	private Short buscaSerieAluno(String codAluno, boolean progressaojarealizada) {
		return this.buscaSerieAluno(codAluno, progressaojarealizada, null);

	}

	@Override
	public Short buscaSerieAluno(String codAluno, boolean progressaojarealizada, Boolean proxPeriodo) {

		Map<String, Object> pars = new HashMap<String, Object>();

		// -1 is the value returned when the student has no series.
		Short serieAluno = -1;

		Short serieMaxima = -1;

		StringBuilder sql = new StringBuilder("Select a.serie as serie, max(s.serie) as serieMaxima "
		        + " from Ly_aluno a"
		        + " left join Ly_serie s on a.curso=s.curso and a.turno=s.turno and a.curriculo=s.curriculo "
		        + " where aluno=:codAluno "
		        + " group by a.serie");

		pars.put("codAluno", codAluno);

		DataMap serie = repositorio.buscaResultadoUnicoSql(sql.toString(), pars);

		serieAluno = serie.getShort("serie");
		if (!Validacoes.ehNullOuVazio(proxPeriodo) && proxPeriodo) {
			// considera a série do próximo período
			serieAluno = (short) (serieAluno + 1);
		}

		if (serieAluno == null) {
			serieAluno = -1;
		}

		serieMaxima = serie.getShort("serieMaxima");

		// Without progression already done, the next series is used, capped at the curriculum's
		// highest series. For example, series 3 with maximum 4 gives 4, and series 4 with maximum
		// 4 stays 4.
		if (!progressaojarealizada) {

			//Caso tenha a proxima serie usa a proxima serie, caso contrario usa a serie atual
			serieAluno = (short) (serieAluno + 1);

			if (serieMaxima != null && serieAluno > serieMaxima) {

				serieAluno = serieMaxima;
			}
		}

		return serieAluno;
	}

	/**
	 * Returns false, meaning no series filter, when advancing disciplines is allowed, or in
	 * preferential pre-enrolment without series restriction.
	 */
	private boolean filtraDisciplinasPorSerieAluno(TipoMatricula tipoMatricula, boolean podeAdiantarDisc, boolean restringeSerie, boolean preMatriculaPreferencial) {
		if (podeAdiantarDisc) {
			return false;
		}
		if (tipoMatricula.equals(TipoMatricula.PreMatricula) && preMatriculaPreferencial && !restringeSerie) {
			return false;
		}
		return true;
	}

	@Override
	@Transactional
	public List<DataMap> listarCurricularesObrigatorias(String codAluno, ConfigMatricula configMatricula, String disciplina) {
		return listarCurricularesObrigatorias(codAluno, configMatricula, disciplina, null);
	}

	@Override
	@Transactional
	public List<DataMap> listarCurricularesObrigatorias(String codAluno, ConfigMatricula configMatricula, String disciplina, Boolean proxPeriodo) {

		// Both are validated first because configMatricula is read immediately after.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(configMatricula, "Configurações da Matrícula");

		List<DataMap> retorno = new ArrayList<DataMap>();

		// Every enrolment type except pre-enrolment requires an offered class. Pre-enrolment
		// requires one only when turma_obrigatoria is set.
		boolean turmaObrigatoria = ((configMatricula.getTipoMatriculaEnum() != TipoMatricula.PreMatricula) || configMatricula.getTurma_obrigatoria());
		boolean filtraPorSerie = this.filtraDisciplinasPorSerieAluno(configMatricula.getTipoMatriculaEnum(), configMatricula.getPodeadiantardisc(), configMatricula.getRestringe_serie(), configMatricula.getPre_matricula_preferencial());
		// Operator precedence makes this so_discip_rep_nota OR (permite_equivalencia AND NOT
		// pre_matricula_preferencial), so the only-failed mode checks equivalents even in
		// preferential pre-enrolment.
		boolean verificarEquivalencia = (configMatricula.getSo_discip_rep_nota() || configMatricula.getPermite_equivalencia() && !configMatricula.getPre_matricula_preferencial());
		// Any tipomatricula text other than exactly "Matrícula" counts as pre-enrolment here.
		boolean ehPreMatriculaTurmaPref = ((!"Matrícula".equals(configMatricula.getTipomatricula())) && configMatricula.getPre_matricula_preferencial());

		// Busca Curso/Turno/Currículo do Aluno
		DataMap alunoMap = servicoAluno.obterCurriculoDoAluno(codAluno);

		// Stops here when no curriculum data is found for the student, before curso, turno and
		// curriculo are read.
		Validacoes.validarObjetoNuloOuVazio(alunoMap, "validacoes.aluno.nao.existe", new Object[]{codAluno});

		String curso = alunoMap.getString("CURSO");
		String turno = alunoMap.getString("TURNO");
		String curriculo = alunoMap.getString("CURRICULO");
		String grupoAluno = alunoMap.getString("GRUPO");

		// Busca série corrente do aluno
		Short serieCorrenteAluno = this.buscaSerieAluno(codAluno, configMatricula.getProgressaojarealizada(), proxPeriodo);

		// -1 is passed to the listing services whenever series filtering is off.
		Short serieFiltroDisciplinas = (filtraPorSerie ? serieCorrenteAluno : -1);

		// Recupera disciplinas do currículo do aluno ainda não cursadas
		List<DataMap> listaDisciplinasTemp = servicoDisciplina.listarDisciplinasNaoCursadasDaGradeCurricularInfoMatricula(codAluno,
		        serieFiltroDisciplinas, disciplina, proxPeriodo);

		// Marks not-yet-taken disciplines as "pendente". Equivalent and approved ones get their
		// own tipo later.
		adicionaTipo(listaDisciplinasTemp, "pendente");

		List<DataMap> pendentes = servicoDisciplina.spDisciplinasPendentes(codAluno,
		        serieFiltroDisciplinas,
		        "Matrícula".equals(configMatricula.getTipomatricula()) ? false : configMatricula.getVermatricula(), // na Matrícula não verifica; nas demais usa ConfigMatricula.getVermatricula()
		        configMatricula.getVerprereq(),
		        false,
		        false,
		        null,
		        configMatricula.getAnoShort(),
		        configMatricula.getPeriodoByte(),
		        "Matrícula".equals(configMatricula.getTipomatricula()),
		        curriculo,
		        curso,
		        turno,
		        false,
		        false);

		// Mantém apenas as disciplinas que também constam como pendentes
		List<DataMap> listaDisciplinasMap = new ArrayList<>();

		// Disciplines not yet taken are kept only if they are also pending, compared without
		// regard to case. The break adds each discipline at most once even if it is pending twice.
		for (DataMap disicplina : listaDisciplinasTemp) {

			for (DataMap pendente : pendentes) {
				if (pendente.getString("DISCIPLINA").equalsIgnoreCase(disicplina.getString("disciplina"))) {
					listaDisciplinasMap.add(disicplina);
					break;
				}
			}
		}

		// buscar disciplinas ofertadas para o grupo do aluno
		List<String> disciplinasOfertadasGrupos = this.buscarDisciplinasOfertadas(grupoAluno,
		        curso, curriculo, turno, configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), serieFiltroDisciplinas);

		if (verificarEquivalencia) {

			List<DataMap> disciplinasEquivalentes = listaDisciplinasEquivalentes(
			        codAluno, listaDisciplinasMap,
			        disciplinasOfertadasGrupos, serieFiltroDisciplinas, curso, turno, configMatricula, false);

			this.adicionaTipo(disciplinasEquivalentes, "equivalente");

			listaDisciplinasMap.addAll(disciplinasEquivalentes);

		}

		// disciplinas já reprovadas pelo aluno
		List<String> disciplinasJaReprovadas = this.listaDisciplinasJaReprovadas(codAluno);

		String turmaPrefAluno = this.obterTurmaPreferencialAluno(codAluno);

		for (DataMap disciplinaMap : listaDisciplinasMap) {

			boolean inclui = false;
			boolean validacaoTurmaObrigatoria = true;
			boolean temDisciplinasOfertadasGrupo = disciplinasOfertadasGrupos.size() > 0;
			boolean vagaNaTurmaPreferencialOK = true;
			boolean disciplinaReprovada = disciplinasJaReprovadas.contains(disciplinaMap.getString("disciplina"));

			// With so_discip_rep_nota set, only disciplines the student already failed go through
			// the checks. All others stay excluded.
			if (!configMatricula.getSo_discip_rep_nota() || disciplinaReprovada) { // pode cursar somente matérias reprovadas
				if (ehPreMatriculaTurmaPref) {
					vagaNaTurmaPreferencialOK = this.buscaTurma(disciplinaMap.getString("disciplina"), turmaPrefAluno, configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getPrematr_ver_dtini_turma());
				}
				// Disciplines offered to the student's group follow the preferential-class rules.
				// The rest are included if they pass the offer check below.
				if (temDisciplinasOfertadasGrupo && disciplinasOfertadasGrupos.contains(disciplinaMap.getString("disciplina"))) {

					if (ehPreMatriculaTurmaPref) {

						inclui = vagaNaTurmaPreferencialOK;

						if (configMatricula.getRestringe_serie()) {

							Short serieOferta = this.obterSerieOfertaGrupo(disciplinaMap.getString("disciplina"),
							        curriculo, curso, turno, configMatricula.getAnoShort(), configMatricula.getPeriodoByte());

							// Under series restriction, a discipline is dropped when the series it
							// is offered in differs from the student's current series.
							if (serieCorrenteAluno != serieOferta) {
								inclui = false;
							}
						}

						if (configMatricula.getRestringe_oferta_curso()) {

							Ly_turma t = this.servicoTurma.obterTurma(disciplinaMap.getString("disciplina"),
							        turmaPrefAluno, configMatricula.getAnoShort(), configMatricula.getPeriodoByte());

							// A preferred class with no course set does not exclude the
							// discipline. Only a different course does.
							if (t != null && t.getCurso() != null && !curso.equals(t.getCurso())) {
								inclui = false;
							}
						}

					}
					else {
						if (turmaObrigatoria) {
							inclui = this.ofertada(codAluno, disciplinaMap.getString("disciplina"), curso, turno, configMatricula.getTipoMatriculaEnum(), configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getTurma_obrigatoria(), configMatricula.getVer_curso(), configMatricula.getVerturno());
						}
						else {
							inclui = true;
						}
					}
				}
				else {
					if (turmaObrigatoria) {
						validacaoTurmaObrigatoria = this.ofertada(codAluno, disciplinaMap.getString("disciplina"), curso,
						        turno, configMatricula.getTipoMatriculaEnum(), configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getTurma_obrigatoria(), configMatricula.getVer_curso(), configMatricula.getVerturno());
					}
					// Outside the group offer, the discipline is included if it passes the offer
					// check (when one is required) and the mode is not preferential, or the
					// preferred class has room, or only failed disciplines are allowed.
					if (validacaoTurmaObrigatoria && (!configMatricula.getPre_matricula_preferencial() || vagaNaTurmaPreferencialOK || configMatricula.getSo_discip_rep_nota())) {
						inclui = true;
					}
				}

				// Prerequisites are checked last, and only for disciplines that already passed the
				// other rules.
				if (inclui && configMatricula.getVerprereq()) {
					if (!servicoDisciplina.disciplinaPreReqCursada(codAluno, disciplinaMap.getString("disciplina"), configMatricula.getVermatricula())) {
						inclui = false;
					}
				}
			}

			if (inclui) {
				String g = buscaGrupoEletivas(codAluno, disciplinaMap.getString("disciplina"));
				// A single space is stored when the discipline has no elective group, so the key
				// is never null.
				disciplinaMap.put("grupo", g == null ? " " : g);
				retorno.add(disciplinaMap);
			}
		}

		// Approved disciplines are added after the filtering, so none of the checks above apply to
		// them. Each one is marked with situacao "aprovada".
		if (!configMatricula.getPre_matricula_preferencial() && !configMatricula.getSo_discip_rep_nota()) { // qdo for pre-mat preferencial ou cursar somente matérias reprovadas não mostrar disciplinas já aprovadas para o aluno

			List<DataMap> disciplinasJaAprovadas = listaDisciplinasJaAprovadas(codAluno, null, null, configMatricula.getTipoMatriculaEnum(), configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getTurma_obrigatoria(), configMatricula.getVer_curso(), configMatricula.getVerturno());

			this.adicionaTipo(disciplinasJaAprovadas, "aprovada");

			for (DataMap aprovada : disciplinasJaAprovadas) {
				aprovada.put("situacao", "aprovada");
			}

			retorno.addAll(disciplinasJaAprovadas);
		}

		// Subdisciplines are resolved on the combined list, approved entries included.
		return (this.buscarSubdisciplina(retorno));
	}

}
