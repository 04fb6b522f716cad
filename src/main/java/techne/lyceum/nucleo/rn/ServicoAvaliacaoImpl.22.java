package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.OpcoesOnline;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.nucleo.td.AlunosProvasNotasTD;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.nucleo.td.CriterioAvaliacaoTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.SubperiodoTD;
import techne.lyceum.nucleo.td.TipoOperacao;
import techne.lyceum.util.Validacoes;

@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

    private Repositorio repositorio;

	private ServicoTurma servicoTurma;

	private ServicoOpcoes servicoOpcoes;

	private ServicoOpcoesOnline servicoOpcoesOnline;

	private ServicoHistoricoMatricula servicoHistoricoMatricula;

	@Override
	public List<AlunosProvasNotasTD> listarAlunosENotasRecuperacao(Long codDocente, String codTurma,
			String codDisciplina, Short ano, Byte periodo, PapelUsuario papelUsuario, String codSubPeriodo,
			String codSubDisciplina, TipoOperacao tipoOperacao, String provaRec) {

		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		List<AlunosProvasNotasTD> resultado = new ArrayList<>();

		Boolean usaNumChamada = servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, periodo);

		OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
		Boolean exibeCurso = opcoesOnline.getDolExibeCurso();

		DataMap infoTurma = obterConfiguracaoTurmaManterNotas(codTurma, codDisciplina, ano, periodo);

		CriterioAvaliacaoTD criterioAvaliacaoTD = obterCriterioDeAvaliacaoManterNotas(codTurma, codDisciplina, ano,
				periodo, (String) infoTurma.get("situacaoTurma"));

		Opcoes opcoes = servicoOpcoes.obtemOpcoes((String) infoTurma.get("unidadeResponsavel"), null);

		Boolean mostraComparecimento = true;

		List<DataMap> dadosProvasENotas = null;
		// Filled only for LANCAR_NOTAS, LANCAR_NOTAS_E_CALCULAR_NOTAS_AGREGADAS and
		// CALCULAR_MEDIAS, so tipoOperacao must be one of these.
		List<DataMap> listaDadosAlunos = null;

		// Lança Notas / Calcula Nota Agregada
		if (tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS)
				|| tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS_E_CALCULAR_NOTAS_AGREGADAS)) {

			Boolean exigeSubPeriodo = false;

			if (papelUsuario.equals(PapelUsuario.DOCENTE)) {
				exigeSubPeriodo = opcoesOnline.getDolExigeSubperiodo();
			} else if (papelUsuario.equals(PapelUsuario.COORDENADOR)) {
				exigeSubPeriodo = opcoesOnline.getColExigeSubperiodo();
			}

			List<SubperiodoTD> listaSubperiodos = listarSubPeriodosProva(codTurma, codDisciplina, ano, periodo, null);
			// Stop before loading any grades when the user's role requires a subperiod, none was
			// chosen, and the class actually has subperiods. The caller then gets an empty list,
			// not an error.
			if (exigeSubPeriodo && codSubPeriodo == null && !listaSubperiodos.isEmpty()) {
				return new ArrayList<>();
			}

			// The two calls differ only in the last flag.
			if (tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS_E_CALCULAR_NOTAS_AGREGADAS)) {
				dadosProvasENotas = listarProvasENotasTurma(codTurma, codDisciplina, ano, periodo, codSubPeriodo,
						codSubDisciplina, opcoesOnline.getDolExibeDataNotas(), mostraComparecimento, false);
			} else {
				dadosProvasENotas = listarProvasENotasTurma(codTurma, codDisciplina, ano, periodo, codSubPeriodo,
						codSubDisciplina, opcoesOnline.getDolExibeDataNotas(), mostraComparecimento, true);
			}
			listaDadosAlunos = listarDadosAlunosEAlunosMatGrade(codTurma, codDisciplina, ano, periodo, exibeCurso,
					usaNumChamada);
		}

		// Calcular Médias
		if (tipoOperacao.equals(TipoOperacao.CALCULAR_MEDIAS)) {
			// Average calculation loads grades for every subperiod and subdiscipline, ignoring the
			// ones that were passed in.
			dadosProvasENotas = listarProvasENotasTurma(codTurma, codDisciplina, ano, periodo, null, null,
					opcoesOnline.getDolExibeDataNotas(), mostraComparecimento, false);

			Boolean finalizaAlunosCancelados = verificaFinalizaCancelado(opcoes.getChave());

			// Ordering by roll number applies only when the class has a last roll number recorded.
			Boolean ordenaNumeroChamada = infoTurma.get("ultimoNumeroChamada") != null ;
			listaDadosAlunos = listarAlunosCalculoMedia(codDisciplina, codTurma, ano, periodo, finalizaAlunosCancelados,
					ordenaNumeroChamada);
		}

		ConfiguracaoNotaDisciplinaTD configTruncNota = obterConfigsNotaDisciplina(codDisciplina);
		Boolean truncaMedia = configTruncNota.getTruncaMedia();
		Short casasDecNota = configTruncNota.getCasasDecimaisNota();
		Short casasDecMedia = configTruncNota.getCasasDecimaisMedia();

		String provaBase = null;
		DataMap provaBaseMap = buscarProvaBase(codTurma, codDisciplina, ano, periodo, provaRec);
		// The base exam is resolved once, before any student is checked. An unknown exam aborts
		// the whole listing.
		if (provaBaseMap == null) {
			throw new LyceumException("Prova base de recuperação inválida.");
		}

		provaBase = provaBaseMap.getString("provaBase");
		String notaBase = provaBaseMap.getString("nota_base_rec");

		// Only students below the base grade are returned. Each check runs its own class and grade
		// queries per student.
		for (DataMap aluno : listaDadosAlunos) {
			if (emRecuperacao(aluno.getString("codAluno"), codDisciplina, codTurma, ano, periodo, provaBase, notaBase)) {
				String codAlunoAtual = (String) aluno.get("codAluno");
				// Grade rows matched to this student are removed from the shared list, so each row
				// goes to exactly one student and later scans get shorter. The reformatted grade
				// is written back into that same map.
				Iterator<DataMap> iProvasNotas = dadosProvasENotas.iterator();

				AlunosProvasNotasTD alunosTD = new AlunosProvasNotasTD();

				alunosTD.setCodAluno((String) aluno.get("codAluno"));
				alunosTD.setNomeCompleto((String) aluno.get("nomeCompleto"));
				alunosTD.setSituacaoMatricula((String) aluno.get("situacaoMatricula"));

				if (tipoOperacao.equals(TipoOperacao.CALCULAR_MEDIAS)) {
					if (usaNumChamada) {
						alunosTD.setNumChamada(aluno.get("numChamada") != null
								? Long.valueOf(Long.parseLong(aluno.get("numChamada").toString())) : null);
					}
					if (exibeCurso) {
						alunosTD.setCodCurso((String) aluno.get("codCurso"));
					}
					// Zero is kept when attendance cannot be computed or there is no enrollment
					// situation.
					BigDecimal percentualPresenca = new BigDecimal(0);
					if (aluno.getString("situacaoMatricula") != null) {
						if (aluno.getString("situacaoMatricula").equals("Matriculado")) {
							DataMap presencaCalculada = calcularPresenca(codAlunoAtual, codDisciplina, codTurma, ano,
									periodo, null, aluno.getString("subTurma1"), aluno.getString("subTurma2"));
							if (presencaCalculada != null && !presencaCalculada.isEmpty()) {
								percentualPresenca = presencaCalculada.get("percentualPresenca") != null
										? presencaCalculada.getBigDecimal("percentualPresenca") : percentualPresenca;
							}
						} else {
							// The stored final attendance is a fraction. For example, 0.85 * 100
							// gives 85.00 percent. Without it, attendance stays 0.
							BigDecimal percentualPresencaFim = aluno.getBigDecimal("percentualPresencaFim");
							if (percentualPresencaFim != null)
								percentualPresenca = percentualPresencaFim.multiply(new BigDecimal(100));
						}
					}

					alunosTD.setPercentualPresenca(percentualPresenca);
					// Written with the constant first so a null situation takes the else branch.
					if ("Matriculado".equals(aluno.getString("situacaoMatricula"))) {
						// Média CA
						String mediaCA = calculaMediaCa(criterioAvaliacaoTD.getFormulaCritAvaliacao(), codAlunoAtual,
								codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
						alunosTD.setMediaCA(mediaCA);

						// Conceito CA
						String conceitoCA = calculaMediaCa(criterioAvaliacaoTD.getFormulaCritAvaliacao(), codAlunoAtual,
								codDisciplina, codTurma, ano, periodo, null, true, truncaMedia, casasDecMedia);
						alunosTD.setConceitoCA(conceitoCA);

						// Média Final ou Conceito
						if (Validacoes.ehNullOuVazio(infoTurma.get("grupoMedia"))) {
							String mediaFinal = calculaMediaMf(criterioAvaliacaoTD.getFormulaMediaFinal(), codAlunoAtual,
									codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
							alunosTD.setMediaFinal(mediaFinal);
						} else {
							String conceitoFinal = calculaMediaMf(criterioAvaliacaoTD.getFormulaMediaFinal(),
									codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, true, truncaMedia,
									casasDecMedia);
							alunosTD.setConceitoFinal(conceitoFinal);
						}
					} else {
						// Students who are no longer enrolled show their stored final grade or
						// concept instead of a recalculated one. A missing numeric final grade
						// shows as 0 at the configured scale.
						if (Validacoes.ehNullOuVazio(configTruncNota.getGrupoMedia())) {
							BigDecimal media = aluno.get("conceitoFimNum") == null ? new BigDecimal(0)
									: aluno.getBigDecimal("conceitoFimNum");
							// ROUND_DOWN truncates and HALF_UP rounds to casasDecMedia places. For
							// example, 7.456 at 2 places gives 7.45 and 7.46 respectively.
							if (truncaMedia) {
								String mediaFinal = media.setScale(casasDecMedia, BigDecimal.ROUND_DOWN).toString();
								alunosTD.setMediaFinal(mediaFinal);
							} else {
								String mediaFinal = media.setScale(casasDecMedia, BigDecimal.ROUND_HALF_UP).toString();
								alunosTD.setMediaFinal(mediaFinal);
							}
						} else {
							alunosTD.setConceitoFinal(aluno.getString("conceitoFim"));
						}
					}
				}

				if (tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS)
						|| tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS_E_CALCULAR_NOTAS_AGREGADAS)) {
					alunosTD.setNumChamada(aluno.getLong("numChamada"));
					alunosTD.setCodCurso(aluno.getString("codCurso"));
					alunosTD.setConceitoFinal(aluno.getString("conceitoFinal"));
					if (!Validacoes.ehNullOuVazio(criterioAvaliacaoTD.getFormulaMediaFinal())) {
						if (Validacoes.ehNullOuVazio(infoTurma.get("grupoMedia"))) {
							String mediaFinal = calculaMediaMf(criterioAvaliacaoTD.getFormulaMediaFinal(), codAlunoAtual,
									codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
							alunosTD.setMediaFinal(mediaFinal.toString());

							String mediaCA = calculaMediaCa(criterioAvaliacaoTD.getFormulaCritAvaliacao(), codAlunoAtual,
									codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
							alunosTD.setMediaCA(mediaCA.toString());
						} else {
							String mediaFinal = calculaMediaMf(criterioAvaliacaoTD.getFormulaMediaFinal(), codAlunoAtual,
									codDisciplina, codTurma, ano, periodo, null, true, truncaMedia, casasDecMedia);
							alunosTD.setMediaFinal(mediaFinal);

							String mediaCA = calculaMediaCa(criterioAvaliacaoTD.getFormulaCritAvaliacao(), codAlunoAtual,
									codDisciplina, codTurma, ano, periodo, null, true, truncaMedia, casasDecMedia);
							alunosTD.setMediaCA(mediaCA);
						}
					}
				}

				while (iProvasNotas.hasNext()) {
					DataMap provaAtual = iProvasNotas.next();
					String codAlunoProvaAtual = provaAtual.getString("codAluno");
					if (codAlunoAtual != null && codAlunoAtual.equals(codAlunoProvaAtual)) {

						String conceito = provaAtual.getString("conceito");
						// A null truncaMedia falls through to half-up rounding here.
						if (truncaMedia != null && truncaMedia) {
							// Only numeric grades (a class without a grade group) are rescaled.
							// For example, with casasDecNota 2, "7,456" becomes "7.456", which
							// truncates to "7.45" and rounds to "7.46". Concept grades are left
							// untouched.
							if (Validacoes.ehNullOuVazio(infoTurma.get("grupoNota"))
									&& !Validacoes.ehNullOuVazio(conceito)) {
								conceito = conceito.replaceAll(",", ".");
								BigDecimal numConceito = new BigDecimal(conceito);
								numConceito = numConceito.setScale(casasDecNota, BigDecimal.ROUND_DOWN);
								provaAtual.put("conceito", numConceito.toString());
							}
						} else {
							if (Validacoes.ehNullOuVazio(infoTurma.get("grupoNota"))
									&& !Validacoes.ehNullOuVazio(conceito)) {
								conceito = conceito.replaceAll(",", ".");
								BigDecimal numConceito = new BigDecimal(conceito);
								numConceito = numConceito.setScale(casasDecNota, BigDecimal.ROUND_HALF_UP);
								provaAtual.put("conceito", numConceito.toString());
							}
						}
						alunosTD.getListaProvasENotas().add(provaAtual);
						iProvasNotas.remove();
					}

				}
				// Adiciona o aluno formatado e com suas notas da prova no
				// resultado
				resultado.add(alunosTD);
			}
		}
		return resultado;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public DataMap obterTotalDeAlunos(String codTurma, String codDisciplina, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		String sql = "select count(1) as totalAluno from ly_matricula "
				+ "where disciplina = :disciplina and turma = :turma  and ano = :ano  and semestre = :semestre ";
		DataMap params = new DataMap();
		params.put("turma", codTurma);
		params.put("disciplina", codDisciplina);
		params.put("ano", ano);
		params.put("semestre", periodo);
		
		return repositorio.buscaResultadoUnicoSql(sql, params);
	}

	/**
	 * Loads the class, discipline, course and academic period data, including grade and average
	 * groups, for one class. Null is treated by callers as no matching class.
	 */
	@SuppressWarnings("unchecked")
	private DataMap obterGrupoNotaMedia(String turma, String disciplina, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		String sql = "select c.nome as curso, b.nome as disciplina, a.turma,  a.ano, a.semestre, a.faculdade, a.dependencia, a.sit_turma,  "
				+ "b.grupo_nota , b.grupo_media, a.serie, a.unidade_responsavel, pl.id_reduzida  from ly_turma a, ly_disciplina b, ly_curso c, ly_periodo_letivo pl  "
				+ "where a.turma = :turma  and a.disciplina = :disciplina  and a.disciplina = b.disciplina  and pl.ano = a.ano  "
				+ "and pl.periodo = a.semestre  and a.curso = c.curso  "
				+ "and a.ano = :ano and a.semestre = :semestre ";
		
		DataMap params = new DataMap();
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("semestre", periodo);

		return repositorio.buscaResultadoUnicoSql(sql, params);
	}

	/**
	 * Returns true only when the student's grade on the base exam is strictly below the base
	 * grade. For example, with base "6" and a student grade of "5,9", 5.9 < 6 gives true, while a
	 * grade equal to the base gives false. A student with no grade row for the base exam is never
	 * in recovery.
	 */
	@SuppressWarnings("unchecked")
	private boolean emRecuperacao(String aluno, String disciplina, String turma, Short ano, Byte semestre,
			String provaBase, String notaBase) {
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Período");
		Validacoes.validarCampoObrigatorio(provaBase, "Prova Base");
		Validacoes.validarCampoObrigatorio(notaBase, "Nota Base");
		
		// A missing class is an error, not a "not in recovery" answer.
		DataMap result = obterGrupoNotaMedia(turma, disciplina, ano, semestre);
		List<DataMap> conceitoNota = null;

		if (result == null) {
			throw new LyceumException("Dados inválidos.");
		} else if (result.get("grupo_nota") != null) {
			String sql = "select conceito, nota, valor_minimo, valor_maximo from ly_conceito where grupo = :grupo_nota ";
			DataMap params = new DataMap();
			params.put("grupo_nota", result.get("grupo_nota"));
			conceitoNota = repositorio.buscarSqlMap(sql, params);
		}
		
		String conceitoTemp = null;
		String notaAlunoTemp = null;
		
		DataMap conceitoAluno = obterConceitoDoAluno(aluno, turma, disciplina, ano, semestre, provaBase);
		
		if (conceitoAluno ==null)
			return false;
		
		// Concept grading: both concepts are converted to numbers through the group's concept
		// table, compared case-insensitively. A concept that is absent from the table counts as
		// zero, so a missing student concept is in recovery whenever the base concept maps above
		// zero.
		if (result.get("grupo_nota") != null) {
			BigDecimal notaBaseNum = BigDecimal.ZERO;
			BigDecimal notaAlunoNum = BigDecimal.ZERO;
					
			for (DataMap dataMap : conceitoNota) {
				conceitoTemp = dataMap.getString("conceito");
				if (notaBase.toUpperCase().equals(conceitoTemp.toUpperCase())) {
					notaBaseNum = dataMap.getBigDecimal("nota");
					break;
				}
			}
			
			if (conceitoAluno.get("conceito") != null) {
				notaAlunoTemp = conceitoAluno.getString("conceito");
			} else {
				notaAlunoTemp = "";
			}
			
			for (DataMap dataMap : conceitoNota) {
				conceitoTemp = dataMap.getString("conceito");
				if (notaAlunoTemp.toUpperCase().equals(conceitoTemp.toUpperCase())) {
					notaAlunoNum = dataMap.getBigDecimal("nota");
					break;
				}
			}
			
			if (notaAlunoNum.compareTo(notaBaseNum) < 0)
				return true;
			else
				return false;
		} else {
			// Numeric grading: a blank student grade counts as zero, and a decimal comma is
			// accepted.
			BigDecimal notaAlunoNum = BigDecimal.ZERO;
			if (!Validacoes.ehNullOuVazio(conceitoAluno.get("conceito"))) {
				notaAlunoNum = new BigDecimal(conceitoAluno.getString("conceito").replace(",", "."));
			}
			
			// The base grade is parsed as it is, with no comma replacement, so it must already use
			// a dot.
			BigDecimal notaBaseNum = new BigDecimal(notaBase);
			
			if (notaAlunoNum.compareTo(notaBaseNum) < 0)
				return true;
			else
				return false;
		}
	}

	@SuppressWarnings("unchecked")
	private DataMap obterConceitoDoAluno(String codAluno, String turma, String disciplina, Short ano, Byte periodo, String prova) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(prova, "Prova");
		
		String sql = "select conceito from ly_nota  "
				+ "where aluno = :aluno  and turma = :turma  and disciplina = :disciplina  "
				+ "and ano = :ano  and semestre = :semestre  and prova = :prova ";
		
		DataMap params = new DataMap();
		params.put("aluno", codAluno);
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("semestre", periodo);
		params.put("prova", prova);
		
		return repositorio.buscaResultadoUnicoSql(sql, params);
	}

	/**
	 * Recalculates a student's history for one discipline: aggregated grades first, then grade and
	 * frequency, both using the same discipline configuration.
	 */
	@Override
	public void atualizarNotaHistoricoFinal(String codAluno, String codDisciplina, String codTurma, Short ano,
			Byte semestre, Boolean permiteRemoverPreMatricula, Boolean permiteAlterarDadosHistorico) {

		DataMap historicoAluno = buscarHistoricoAluno(codAluno, codDisciplina, codTurma, ano, semestre);

		Short ordem = null;
		String situacaoHistorico = null;

		if (historicoAluno != null && !historicoAluno.isEmpty()) {
			// When no history row exists, ordem and situation stay null and are passed on as null.
			ordem = historicoAluno.get("ordem") != null ? historicoAluno.getShort("ordem") : ordem;
			situacaoHistorico = historicoAluno.get("situacaoHist") != null ? historicoAluno.getString("situacaoHist")
					: situacaoHistorico;
		}

		List<Ly_nota_histmatr> listaNotasHistMatrLy = servicoHistoricoMatricula.listarNotasHistoricoMatriculaAlunoDisciplina(codAluno,
				ordem, ano, semestre, codDisciplina);

		ConfiguracaoNotaDisciplinaTD config = obterConfigsNotaDisciplina(codDisciplina);

		calcularHistoricoNotasAgregadas(codAluno, codDisciplina, codTurma, ano, semestre, ordem, listaNotasHistMatrLy,
				config);

		calcularNotaFrequencia(codDisciplina, codTurma, ano, semestre, codAluno, ordem,
				null, "Calc Alt", situacaoHistorico, historicoAluno, permiteRemoverPreMatricula, permiteAlterarDadosHistorico, false, config);
	}
}
