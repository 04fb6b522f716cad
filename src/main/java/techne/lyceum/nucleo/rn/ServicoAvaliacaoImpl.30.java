package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.ep.td.ConceitoFinalTD;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_curriculo;
import techne.lyceum.nucleo.tabela.Ly_curriculoId;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matriculaId;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_notaId;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	private ServicoHades servicoHades;
	private ServicoData servicoData;
	private Repositorio repositorio;
	private ServicoMatriculaDAO servicoMatriculaDAO = null;

	@Override
	@Transactional
	public void calculaNotaFrequenciaAtualPorAluno(String disciplina,
			String turma, Short ano, Byte semestre, String aluno) {
		Ly_turma lyTurma = repositorio.buscarPorId(new Ly_turmaId(disciplina,
				turma, ano, semestre), Ly_turma.class);
		Ly_disciplina lyDisciplina = repositorio.buscarPorId(disciplina,
				Ly_disciplina.class);
		Ly_matricula velho = repositorio.buscarPorId(new Ly_matriculaId(aluno,
				disciplina, turma, ano, semestre), Ly_matricula.class);

		Ly_aluno lyAluno = repositorio.buscarPorId(aluno, Ly_aluno.class);
		Ly_matricula novaMatricula = new Ly_matricula();
		// The new record starts as a copy of the stored one. The old instance stays available so
		// alterar can receive both versions.
		novaMatricula.putAll(velho);

		Ly_curriculo lyCurriculo = repositorio.buscarPorId(new Ly_curriculoId(
				lyAluno.getCurso(), lyAluno.getTurno(), lyAluno.getCurriculo()),
				Ly_curriculo.class);

		if (lyTurma.getSit_turma().equals("Desativada"))
			throw new LyceumException("Turma desativada.");

		String formula1 = lyTurma.getFormula_mf1();
		String formula2 = lyTurma.getFormula_mf2();
		String formula3 = lyTurma.getFormula_mf3();

		String formulaCA1 = lyTurma.getFormula_ca1();
		String formulaCA2 = lyTurma.getFormula_ca2();
		String formulaCA3 = lyTurma.getFormula_ca3();

		String conceitoMin1 = lyTurma.getConceito_min_1();
		String conceitoMin2 = lyTurma.getConceito_min_2();
		String conceitoMin3 = lyTurma.getConceito_min_3();

		String conceitoMinEx = lyTurma.getConceito_min_ex();
		String conceitoMinEx2 = lyTurma.getConceito_min_ex_2();

		BigDecimal percPresMin = lyDisciplina.getPerc_presmin();

		Byte numCasasDecMedia = lyDisciplina.getN_casas_dec_media();

		// A null flag or any value other than "N" counts as enabled. The same rule applies to the
		// three flags below.
		Boolean truncaMedia = lyDisciplina.getTrunca_media() == null
				|| !lyDisciplina.getTrunca_media().equalsIgnoreCase("N");
		boolean avaliacaoNota = lyDisciplina.getTem_nota() == null
				|| !lyDisciplina.getTem_nota().equalsIgnoreCase("N");
		boolean avaliacaoFreq = lyDisciplina.getTem_freq() == null
				|| !lyDisciplina.getTem_freq().equalsIgnoreCase("N");
		boolean priorizaRepFrequencia = lyDisciplina.getPrioriza_freq() == null
				|| !lyDisciplina.getPrioriza_freq().equalsIgnoreCase("N");

		// VERIFICA SE A DISCIPLINA É CONCEITUAL
		String grupoMedia = lyDisciplina.getGrupo_media();
		String conceitoMedia = null;
		BigDecimal conceitoMediaNumerica = null;
		Boolean aprovadoNota = false;
		Boolean aprovadoFreq = false;
		String situacao = "";
		Boolean ehConceitual = !Validacoes.ehNullOuVazio(grupoMedia);
		// Non-conceptual disciplines always average with 2 decimals, whatever the discipline sets.
		if (!ehConceitual)
			numCasasDecMedia = 2;

		// OBTÉM O VALOR MINIMO DE CONCEITOS CONFORME GRUPO DA DISCIPLINA
		if (avaliacaoNota) {
			conceitoMin1 = converterParaValorMinimo(grupoMedia, conceitoMin1);
			conceitoMin2 = converterParaValorMinimo(grupoMedia, conceitoMin2);
			conceitoMin3 = converterParaValorMinimo(grupoMedia, conceitoMin3);
			conceitoMinEx = converterParaValorMinimo(grupoMedia, conceitoMinEx);
			conceitoMinEx2 = converterParaValorMinimo(grupoMedia,
					conceitoMinEx2);
		}

		// OBTÉM A QUANTIDADE DE FÓRMULAS QUE A TURMA POSSUI
		Integer numeroFormulas = numeroFormulas(lyTurma), numeroFormulasAplicar = numeroFormulas;
		boolean bAplicaFormula_2 = false, bAplicaFormula_3 = false;
		
		// TRATA CONFORME TURMA ESTÁ SENDO FINALIZADA
		if (lyTurma.getSit_turma().equals("Formula1")) {
			bAplicaFormula_2 = false;
			bAplicaFormula_3 = false;
		} else if (lyTurma.getSit_turma().equals("Formula2")) {
			bAplicaFormula_2 = true;
			bAplicaFormula_3 = false;
		} else if (lyTurma.getSit_turma().equals("Finalizada")) {
			// On Finalizada, formula 2 applies when the class has two or three formulas.
			bAplicaFormula_2 = (numeroFormulas == 2 || numeroFormulas == 3);
				bAplicaFormula_3 = (numeroFormulas == 3);
			bAplicaFormula_3 = false;
		}

		// CONTABILIZA QUANTAS FÓRMULAS SERÃO APLICADAS
		if (numeroFormulasAplicar == 3 && !bAplicaFormula_3)
			numeroFormulasAplicar -= 1;
		// This runs after the check for formula 3, so the count can drop twice. With three
		// formulas and situation Formula1 it goes 3 to 2 to 1. With Formula2 it stops at 2.
		if (numeroFormulasAplicar == 2 && !bAplicaFormula_2)
			numeroFormulasAplicar -= 1;

		Integer numFormulasAplicadas = 0;
		// A discipline that evaluates neither grade nor attendance is approved on both and treated
		// as final.
		if (!avaliacaoNota && !avaliacaoFreq) {
			aprovadoNota = true;
			aprovadoFreq = true;
			situacao = "FINAL";
		}

		if (avaliacaoFreq) {
			DataMap mapFreq = calcularPresenca(aluno, disciplina, turma, ano,
					semestre, true, velho.getSubturma1(), velho.getSubturma2());
			BigDecimal percPres = mapFreq.getBigDecimal("percentualPresenca");
			// Missing counts are treated as zero. TOT_AULAS takes the larger of given and planned
			// classes, so 30 given and 32 planned yield 32.
			BigDecimal aulasDadas = mapFreq.getBigDecimal("aulas_dadas") == null ? BigDecimal.ZERO
					: mapFreq.getBigDecimal("aulas_dadas");
			BigDecimal aulasPrevistas = mapFreq.getBigDecimal("aulasPrevistas") == null ? BigDecimal.ZERO
					: mapFreq.getBigDecimal("aulasPrevistas");

			// PERC_PRESFIM
			novaMatricula
					.setPerc_presfim(percPres == null ? BigDecimal.ZERO
							: percPres.divide(new BigDecimal("100")));
			// TOT_AULAS
			novaMatricula
					.setTot_aulas(aulasDadas.intValue() > aulasPrevistas
							.intValue() ? aulasDadas.intValue()
							: aulasPrevistas.intValue());

			// percPres is on a 0–100 scale while PERC_PRESMIN is stored as a fraction, so the
			// minimum is scaled up before comparing. For example, 0.75 becomes 75, and 74.9%
			// fails. PERC_PRESFIM above is stored back as a fraction.
			if (percPres.compareTo(percPresMin.multiply(new BigDecimal(100))) >= 0) {
				aprovadoFreq = true;
			} else {
				situacao = "FINAL";
			}
		}

		if (avaliacaoNota) {
			// PREPARA CONCEITOS PARA IMPLEMENTAR FORMULAS
			DataMap mapMedia = verificaAprovacao(aluno, disciplina, turma, ano,
					semestre, formula1, formula2, formula3, formulaCA1,
					formulaCA2, formulaCA3, conceitoMin1, conceitoMin2,
					conceitoMin3, conceitoMinEx, conceitoMinEx2,
					numeroFormulasAplicar, ehConceitual, numCasasDecMedia.shortValue(), truncaMedia);

			// When grades are evaluated, this replaces the situation set by the attendance check.
			// An attendance failure then shows only through aprovadoFreq.
			situacao = mapMedia.getString("situacao");
			aprovadoNota = mapMedia.getBoolean("aprovado");

			if (mapMedia.get("conceitoMedia") != null) {
				conceitoMedia = mapMedia.getString("conceitoMedia");
				// CONCEITO_FIM
				novaMatricula.setConceito_fim(conceitoMedia);

				// CONCEITO_FIM_NUM ********************
				if ("FINAL".equalsIgnoreCase(situacao)) {
					// A numeric concept in a conceptual discipline is rounded half-up to 2
					// decimals, so "7.456" gives 7.46. Otherwise the numeric value computed by
					// verificaAprovacao is used. Both happen only in a FINAL situation.
					if (ehConceitual && Validacoes.ehNumerico(mapMedia.getString("conceitoMedia"))) {
						conceitoMediaNumerica = new BigDecimal(
								mapMedia.getString("conceitoMedia"))
								.setScale(2, BigDecimal.ROUND_HALF_UP);
						novaMatricula.setConceito_fim_num(conceitoMediaNumerica);
					} else {
						novaMatricula.setConceito_fim_num(mapMedia
								.getBigDecimal("conceitoMediaNumerica"));
					}
				}
				
			}
			
			// This stays 0 when the discipline has no grade evaluation.
			numFormulasAplicadas = mapMedia.getInteger("numFormulasAplicadas");
		}

		// CALCULA A SITUAÇÃO DE ACORDO COM AS REGRAS DE APROVAÇÃO
		String situacaoMatriculaOriginal = novaMatricula.getSit_matricula();
		// The value from before recalculation is kept here, to detect whether the situation
		// changed.
		String situacaoMatricula = novaMatricula.getSit_matricula();
		
		// Enrollments already Cancelado, Aprovado, Rep Freq or Rep Nota keep their situation and
		// are never recalculated here.
		if (!"Cancelado".equalsIgnoreCase(situacaoMatricula)
                && !"Aprovado".equalsIgnoreCase(situacaoMatricula)
                && !"Rep Freq".equalsIgnoreCase(situacaoMatricula)
                && !"Rep Nota".equalsIgnoreCase(situacaoMatricula)) {

            situacaoMatricula = obterSituacaoMatriculaAprovacao(numeroFormulas, numFormulasAplicadas, aprovadoNota,
                    aprovadoFreq, avaliacaoNota, avaliacaoFreq, priorizaRepFrequencia, situacaoMatricula, situacao);
            novaMatricula.setSit_matricula(situacaoMatricula);
        }

		/**
		 * Lança uma exceção caso o número de fórmulas a serem aplicadas for
		 * diferente do número de fórmulas que a turma possui e a situação da
		 * matrícula não tiver sido alterada.
		 **/
		if (numeroFormulas != numeroFormulasAplicar
				&& situacaoMatriculaOriginal
						.equalsIgnoreCase(situacaoMatricula)) {
			// The message names the first formula that is not applied. With three formulas in a
			// Formula1 class only one is applied, so it reports formula 2. The error is raised
			// only when the enrollment situation came out unchanged.
			throw new LyceumException(
					"Não é possível calcular nota e frequência final. Fórmula "
							+ (numeroFormulasAplicar + 1)
							+ " não pode ser aplicada em turma com situação "
							+ lyTurma.getSit_turma() + ".");
		}

		// Tratamento para situação inconclusivo caso aluno não possua data de
		// aceite de tese ou dissertação
		if (lyCurriculo.getTese_dissertacao() != null
				&& lyCurriculo.getTese_dissertacao().equalsIgnoreCase("S")
				&& (lyCurriculo.getPesquisa() != null)
				&& lyCurriculo.getPesquisa().equalsIgnoreCase("S")) {
			// Busca data de aceite de tese ou dissertação
			String sql = "SELECT DT_ACEITE_PESQ FROM LY_DADOS_POS WHERE ALUNO = :aluno";
			Map<String, Object> param = new HashMap<>();
			param.put("aluno", aluno);
			Object obj = repositorio.buscaPrimeiroCampoSql(sql, param);

			// This runs after the formula check, so it overrides any computed situation. The
			// resulting Inconcluido is what EP_alterarConceitoFinal receives below.
			if (obj == null) {
				novaMatricula.setSit_matricula("Inconcluido");
			}
		}

		if ("FINAL".equalsIgnoreCase(situacao) && ehConceitual) {
			situacaoMatricula = novaMatricula.getSit_matricula();

			// Alterando o conceito final e situação da matrícula caso uma
			// validação seja configurada para aplicar um conceito diferente
			// para determinada nota
			ConceitoFinalTD conceitoFinalTD = new ConceitoFinalTD();
			conceitoFinalTD.setAluno(aluno);
			conceitoFinalTD.setDisciplina(disciplina);
			conceitoFinalTD.setTurma(turma);
			conceitoFinalTD.setAno(new BigDecimal(ano));
			conceitoFinalTD.setSemestre(new BigDecimal(semestre));
			conceitoFinalTD.setGrupo(grupoMedia);
			conceitoFinalTD.setConceito_fim(conceitoMedia);
			conceitoFinalTD.setSituacao_fim(situacaoMatricula);

			// The hook may replace both the final concept and the situation. It runs only for
			// conceptual disciplines whose grade situation is FINAL.
			conceitoFinalTD = EP_alterarConceitoFinal(conceitoFinalTD);
			situacaoMatricula = conceitoFinalTD.getSituacao_fim();
			conceitoMedia = conceitoFinalTD.getConceito_fim();
			novaMatricula.setConceito_fim(conceitoMedia);
			novaMatricula.setSit_matricula(situacaoMatricula);
		}

		servicoMatriculaDAO.alterar(velho, novaMatricula);

	}

	/**
	 * Any non-null formula counts, including an empty string. The result is 0 to 3.
	 */
	private Integer numeroFormulas(Ly_turma turma) {
		Integer numFormulas = 0;
		if (turma.getFormula_mf1() != null)
			numFormulas += 1;
		if (turma.getFormula_mf2() != null)
			numFormulas += 1;
		if (turma.getFormula_mf3() != null)
			numFormulas += 1;
		return numFormulas;
	}

	@Override
	public Boolean verificaProvaInstitucional(String prova) {
		Validacoes.validarCampoObrigatorio(prova, "Avaliação");
		DataMap item = servicoHades.buscarItemTabelaGeral(
				"ProvaInstitucional", prova);
		// Only prova codes present in the ProvaInstitucional general table are institutional.
		if (item == null) {
			return false;
		}
		return true;
	}

	@Override
	public List<DataMap> listaDadosProvasCalculoNotasAgregadas(String codAluno,
			String codDisciplina, String codTurma, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		// Exams with a null or blank formula are excluded. An exam matches when its class is the
		// enrollment's class or either subclass.
		StringBuilder sqlDadosProvas = new StringBuilder(
				" SELECT DISTINCT m.ALUNO, "
						+ "                 p.ANO, "
						+ "                 p.SEMESTRE, "
						+ "                 p.TURMA, "
						+ "                 p.PROVA, "
						+ "                 p.DISCIPLINA, "
						+ "                 p.FORMULA, "
						+ "                 p.ORDEM, "
						+ "                 p.RESULT_NULO "
						+ " FROM LY_PROVA p "
						+ "JOIN       LY_MATRICULA m ON p.DISCIPLINA = m.DISCIPLINA "
						+ "                    AND p.ANO = m.ANO "
						+ "                    AND p.SEMESTRE = m.SEMESTRE "
						+ "JOIN       LY_ALUNO a ON a.ALUNO = m.ALUNO "
						+ " WHERE p.FORMULA IS NOT NULL "
						+ "   AND LTRIM(RTRIM(p.FORMULA)) <> ''"
						+ "   AND (p.TURMA = m.TURMA OR p.TURMA = m.SUBTURMA1 OR p.TURMA = m.SUBTURMA2)"
						+ "   AND p.ANO = :ano "
						+ "   AND p.SEMESTRE = :periodo "
						+ "   AND m.ALUNO = :codAluno "
						+ "   AND p.TURMA = :codTurma ");

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codAluno", codAluno);
		params.put("codTurma", codTurma);

		// The discipline filter is optional. Without it, every discipline of the class in that
		// period is returned.
		if (!Validacoes.ehNullOuVazio(codDisciplina)) {
			sqlDadosProvas.append(" AND p.DISCIPLINA = :codDisciplina ");
			params.put("codDisciplina", codDisciplina);
		}

		// Rows come ordered by discipline, class, ORDEM and exam, and the aggregated grades are
		// calculated in this order.
		sqlDadosProvas.append(" ORDER BY p.DISCIPLINA, p.TURMA, p.ORDEM, p.PROVA ");
		return repositorio.buscarSqlMap(sqlDadosProvas.toString(), params);
	}

	@Override
	@Transactional
	public void calcularNotasAgregadasAluno(Short ano, Byte periodo,
			String disciplina, String turma, String aluno) {

		// All missing required fields are collected and reported in a single exception.
		LyceumException exc = new LyceumException();
		Validacoes.validarCampoObrigatorio(ano, "Ano", exc);
		Validacoes.validarCampoObrigatorio(periodo, "Periodo", exc);
		Validacoes.validarCampoObrigatorio(aluno, "Aluno", exc);
		Validacoes.validarCampoObrigatorio(turma, "Turma", exc);
		Validacoes.lancarLyceumException(exc);

		List<DataMap> dadosProvas = listaDadosProvasCalculoNotasAgregadas(
				aluno, disciplina, turma, ano, periodo);

		for (DataMap map : dadosProvas) {
			String resultado = null;

			String codProvaAux = map.getString("PROVA");
			String codAlunoAux = map.getString("ALUNO");
			Short anoAux = map.getShort("ANO");
			Byte periodoAux = map.getByte("SEMESTRE");
			String codDisciplinaAux = map.getString("DISCIPLINA");
			String codTurmaAux = map.getString("TURMA");
			String codFormulaAux = map.getString("FORMULA");
			Short codOrdemAux = map.getShort("ORDEM");
			Long codFormularioAux = null;
			// The current time is read once per exam row and stored as the grade date.
			Date codDataAux = servicoData.getDataHoraCorrenteDate();
			Character codCompareceuAux = 'S';

			boolean isConceitual = false;

			ConfiguracaoNotaDisciplinaTD configNotaDisciplinaTD = obterConfiguracaoNotaDisciplina(codDisciplinaAux);
			obterConfigsProva(
					codTurmaAux, codDisciplinaAux, codProvaAux, anoAux,
					periodoAux);

			// Verificando se é uma avaliação conceitual
			if (!Validacoes.ehNullOuVazio(configNotaDisciplinaTD.getGrupoNota())) {
				isConceitual = true;
				try {
					// This branch reads casas decimais without a null check. A missing value fails
					// inside the try and the exam is skipped like any other calculation failure.
					resultado = calculaProvaAgregada(
							codProvaAux,
							codFormulaAux,
							codAlunoAux,
							codDisciplinaAux,
							codTurmaAux,
							anoAux,
							periodoAux,
							null,
							isConceitual,
							configNotaDisciplinaTD.getTruncaMedia(),
							new Short(configNotaDisciplinaTD
									.getCasasDecimaisNota().shortValue()));
				} catch (Exception e) {
					// A failed calculation skips only this exam and leaves its stored grade
					// untouched. The remaining exams are still processed.
					continue;
				}
			} else {
				try {
					resultado = calculaProvaAgregada(
							codProvaAux,
							codFormulaAux,
							codAlunoAux,
							codDisciplinaAux,
							codTurmaAux,
							anoAux,
							periodoAux,
							null,
							isConceitual,
							configNotaDisciplinaTD.getTruncaMedia(),
							configNotaDisciplinaTD.getCasasDecimaisNota() == null ? null
									: Short.valueOf(configNotaDisciplinaTD
											.getCasasDecimaisNota().shortValue()));
				} catch (Exception e) {
					continue;
				}
			}

			// An empty or null result writes nothing for this exam.
			if (!Validacoes.ehNullOuVazio(resultado)) {
				DataMap notaMapAux = new DataMap();
				notaMapAux.put("aluno", codAlunoAux);
				notaMapAux.put("disciplina", codDisciplinaAux);
				notaMapAux.put("turma", codTurmaAux);
				notaMapAux.put("ano", anoAux);
				notaMapAux.put("semestre", periodoAux);
				notaMapAux.put("prova", codProvaAux);
				notaMapAux.put("conceito", resultado);
				notaMapAux.put("ordem", codOrdemAux);
				notaMapAux.put("formulario", codFormularioAux);
				notaMapAux.put("data", codDataAux);
				notaMapAux.put("compareceu", codCompareceuAux);

				try {
					// The grade is updated when its key already exists and inserted otherwise.
					if (repositorio
							.existeId(
									new Ly_notaId(codAlunoAux,
											codDisciplinaAux, codTurmaAux,
											anoAux, periodoAux, codProvaAux),
									Ly_nota.class)) {
						alterarNota(notaMapAux);
					} else {

						Ly_nota notaAux = new Ly_nota();
						ConversorMapEntidade.mapParaEntidade(notaMapAux,
								notaAux);

						cadastrarNota(notaAux);

					}
				} catch (Exception ex) {
					// Unlike calculation failures, a failure while writing a grade aborts the
					// whole loop and the surrounding transaction.
					throw new LyceumException(ex);
				}
			}
		}
	}

	@Override
	public Boolean existeProvaPorTurmaESubTurmas(String prova,
			String disciplina, String turma, String subTurma1,
			String subTurma2, Short ano, Byte periodo) {
		// Only disciplina, turma, ano and periodo are required; prova is not validated.
		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina",
				lex);
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.lancarLyceumException(lex);

		String sql = " SELECT 1 "
				+ "FROM LY_PROVA "
				+ " WHERE ANO = :ano "
				+ "   AND SEMESTRE = :periodo "
				+ "   AND PROVA = :prova "
				+ " AND DISCIPLINA = :disciplina "
				+ " AND  ( "
				+ "  TURMA = :turma "
				+ "  OR TURMA = :subTurma1 "
				+ "  OR TURMA = :subTurma2 " + " ) ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("prova", prova);
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("subTurma1", subTurma1);
		params.put("subTurma2", subTurma2);

		return repositorio.existeRegistroSql(sql, params);
	}

	@Override
	public List<DataMap> listarProvaDisciplina(String codDisciplina) {
		// "1 = 1" lets the optional discipline filter be appended with AND. A null or empty code
		// lists exams of every discipline.
		String sql = " SELECT DISTINCT PROVA,DESCRICAO FROM LY_PROVA_DISCIP WHERE 1 = 1 ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(codDisciplina)) {
			sql += " AND DISCIPLINA =:cod ";
			params.put("cod", codDisciplina);
		}

		List<DataMap> buscar = repositorio.buscarSqlMap(sql, params);
		return buscar;
	}

}
