package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.EP;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_conceito_final;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.nucleo.ep.td.PercFrequenciaTD;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_histmatriculaId;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.util.Validacoes;

@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	private Repositorio repositorio;
	private ServicoTurma servicoTurma;
	private ServicoOpcoes servicoOpcoes;
	private ServicoAluno servicoAluno;
	private ServicoDisciplina servicoDisciplina;
	private ServicoHistoricoMatricula servicoHistoricoMatricula;
	private ServicoMatricula servicoMatricula;
	private ServicoPreMatricula servicoPreMatricula;

	@Override
	@Transactional
	public void calcularNotaFrequencia(String disciplina, String turma, Short ano, Byte semestre, String aluno, Short ordem, String conceito, String geraMedia, String situacaoHistorico,
			DataMap historicoAluno, Boolean permiteRemoverPreMatricula, Boolean permiteAlterarDadosHistorico, Boolean mensagem, ConfiguracaoNotaDisciplinaTD config){

		BigDecimal aulasPrevistas, aulasDadas, percentualPresenca;
		String notaFinal;
		BigDecimal notaFinalNumerico;
		DataMap calculoMediaFinal,freqSituacaoHistorico;
		List<DataMap> dadosDisciplinaTurma;

		// A null flag is treated as true, which enables both the early return and the enrollment
		// checks below.
		mensagem = mensagem == null ? true : mensagem;

		String grupoNota = null;
		String grupoMedia = null;

		// Only a non-numeric concept is checked against the concept table; numeric concepts pass
		// unchecked. grupoMedia is taken only when the configuration has no grade group.
		if (conceito != null && !conceito.isEmpty()) {

			grupoNota = config.getGrupoNota();
			if (grupoNota == null || grupoNota.isEmpty()) {
				grupoMedia = config.getGrupoMedia();
			}

			if (!Validacoes.ehNumerico(conceito)) {
				BigDecimal valorNotaConceito = obterNotaConceitoGrupoNota(conceito, grupoNota);
				if (valorNotaConceito == null) {
					throw new LyceumException(MensagemLyceum.get("donline.conceito.nao.existe.nota"));
				}
			}
		}

		dadosDisciplinaTurma = servicoDisciplina.obterDadosDisciplinaETurma(disciplina, turma, ano, semestre);

		// The student's grades are read once and shared by every discipline/class row.
		List<DataMap> notasAluno = consultarNotasAlunoHistorico(disciplina, turma, ano, semestre, aluno);

		for (DataMap disciplinaTurma : dadosDisciplinaTurma) {

			//--------------------------------------acertando a situacao do aluno-------------------------------------
			calculoMediaFinal = efetivaCalculoNotaFinal(disciplina, turma, ano, semestre, aluno, disciplinaTurma, situacaoHistorico, notasAluno);
			notaFinal = calculoMediaFinal.get("conceitoMedia") != null ? calculoMediaFinal.getString("conceitoMedia") : null;
			notaFinalNumerico = calculoMediaFinal.get("conceitoMediaNumerico") != null ? calculoMediaFinal.getBigDecimal("conceitoMediaNumerico") : null;

			Boolean tem_freq = disciplinaTurma.get("tem_freq") != null && disciplinaTurma.getCharacter("tem_freq") == 'S';
			Boolean prioriza_freq = disciplinaTurma.get("prioriza_freq") != null && disciplinaTurma.getCharacter("prioriza_freq") == 'S';
			BigDecimal perc_presmin = disciplinaTurma.get("perc_presmin") != null ? disciplinaTurma.getBigDecimal("perc_presmin") : new BigDecimal(0);

			// Reset on every row so frequency values from a previous row never carry over when
			// this row has no attendance.
			aulasDadas = null;
			aulasPrevistas = null;
			percentualPresenca = null;
			freqSituacaoHistorico = null;

			if (tem_freq) {

				//gravar na ly_histmatricula as aulas previstas e as aulas dadas
				aulasPrevistas = historicoAluno.get("aulasPrevistas") != null ? historicoAluno.getBigDecimal("aulasPrevistas") : new BigDecimal(0);
				aulasDadas = historicoAluno.get("aulasDadas") != null ? historicoAluno.getBigDecimal("aulasDadas") : new BigDecimal(0);

				freqSituacaoHistorico = calcularFrequenciaSituacaoHistorico(aulasPrevistas,
						aulasDadas,
						aluno,
						disciplina,
						turma,
						ano,
						semestre,
						ordem,
						situacaoHistorico,
						prioriza_freq,
						perc_presmin);

				// Values returned by the frequency calculation take precedence; absent keys keep
				// the earlier values.
				aulasDadas = freqSituacaoHistorico.get("aulasDadas") != null ? freqSituacaoHistorico.getBigDecimal("aulasDadas") : aulasDadas;
				aulasPrevistas = freqSituacaoHistorico.get("aulasPrevistas") != null ? freqSituacaoHistorico.getBigDecimal("aulasPrevistas") : aulasPrevistas;
				percentualPresenca = freqSituacaoHistorico.get("percentualPresenca") != null ? freqSituacaoHistorico.getBigDecimal("percentualPresenca") : percentualPresenca;
				situacaoHistorico = freqSituacaoHistorico.get("situacao") != null ? freqSituacaoHistorico.getString("situacao") : situacaoHistorico;
			}

			// Returns from the whole method, so no history row is written for this or any later
			// row.
			if("Calc Alt".equals(geraMedia) && mensagem && tem_freq && !permiteAlterarDadosHistorico) {
				return;
			}

			//--------------------------------------Desmatricular o aluno-------------------------------------
			if("Aprovado".equals(situacaoHistorico) || "Dispensado".equals(situacaoHistorico)){
				// For an approved or dispensed student, ano and semestre may be replaced by the
				// student's current enrollment. The history key below is then built from the
				// replaced values.
				DataMap anoSemestre = servicoMatricula.verMatricula(aluno, disciplina);
				if (anoSemestre != null && !anoSemestre.isEmpty()) {
					ano = anoSemestre.get("ano") != null ? anoSemestre.getShort("ano") : ano;
					semestre = anoSemestre.get("semestre") != null ? anoSemestre.getByte("semestre") : semestre;
					String tipoMatricula = anoSemestre.get("tipoMatricula") != null ? anoSemestre.getString("tipoMatricula") : null;

					if(ano != null && mensagem){
						// A regular enrollment in the discipline blocks the update. A
						// pre-enrollment is removed only when allowed, and then the student's
						// active card is blocked.
						if (TipoMatricula.Matricula.toString().equals(tipoMatricula)) {
							throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.remover.disciplina",disciplina));
						}
						else if (TipoMatricula.PreMatricula.toString().equals(tipoMatricula) && permiteRemoverPreMatricula) {
							servicoPreMatricula.removerPreMatriculaSemChave(disciplina, ano, semestre, aluno);
							servicoAluno.bloquearCarteirinhaAtivaDoAlunoNaoMatriculado(aluno, "Sem matr\u00edcula");
						}
					}
				}
			}

			//--------------------------------------Alterar a media do aluno-------------------------------------
			if (geraMedia != null && !geraMedia.isEmpty()) {
				// The stored procedure may rewrite the concept and situation; null outputs keep
				// the values computed here.
				DataMap epConceitoSituacao = entryPoint_alteraConceitoFinal(aluno, disciplina, turma, ano, semestre, grupoMedia, notaFinal, situacaoHistorico);

				if (epConceitoSituacao != null && !epConceitoSituacao.isEmpty()) {
					//Verifica se houve alteracao
					notaFinal = epConceitoSituacao.get("conceito") != null ? epConceitoSituacao.getString("conceito") : notaFinal;
					situacaoHistorico = epConceitoSituacao.get("situacao") != null ? epConceitoSituacao.getString("situacao") : situacaoHistorico;
				}
			} else {
				grupoMedia = config.getGrupoMedia();
				if(Validacoes.ehNumerico(notaFinal)){
					notaFinalNumerico = new BigDecimal(notaFinal);
				}
			}

			if (tem_freq) {
				// Rounds to two places, then stores the value as a fraction. For example, 87.456
				// becomes 87.46 and then 0.8746. Dividing by 100 always terminates, so no rounding
				// mode is needed.
				percentualPresenca = percentualPresenca.setScale(2, RoundingMode.HALF_UP);
				BigDecimal percentualAux = percentualPresenca;
				percentualPresenca = percentualAux.divide(new BigDecimal(100));
			}

			//----------------------------------------Alterar na ly_histmatricula-------------------------------------
			Ly_histmatriculaId id = new Ly_histmatriculaId();
			id.setAluno(aluno);
			id.setOrdem(ordem);
			id.setAno(ano);
			id.setSemestre(semestre);
			id.setDisciplina(disciplina);

			// The history row for this key must exist, because it is updated without a null check.
			Ly_histmatricula histmatriculaLy = repositorio.buscarPorId(id,Ly_histmatricula.class);

			histmatriculaLy.setNota_final(notaFinal);
			histmatriculaLy.setNota_final_num(notaFinalNumerico);
			histmatriculaLy.setPerc_presenca(percentualPresenca);
			histmatriculaLy.setSituacao_hist(situacaoHistorico);
			histmatriculaLy.setAulas_previstas(aulasPrevistas);
			histmatriculaLy.setAulas_dadas(aulasDadas);
			repositorio.alterar(histmatriculaLy);
			// Flushes after each row so the update reaches the database within the transaction
			// before the next row is processed.
			repositorio.flush();
		}
	}

	/**
	 * The caller treats a null result as a concept that does not exist in the group.
	 */
	private BigDecimal obterNotaConceitoGrupoNota(String conceito, String grupo) {

		BigDecimal nota = null;
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("conceito", conceito);
		parametros.put("grupo", grupo);
		String consultaSQL = " SELECT NOTA AS nota " +
				" FROM LY_CONCEITO " +
				" WHERE CONCEITO = :conceito " +
				"   AND GRUPO = :grupo ";

		nota = (BigDecimal) repositorio.buscaPrimeiroCampoSql(consultaSQL, parametros);
		return nota;
	}

	/**
	 * Computes the final average and the situation for one discipline/class row. Attendance is not
	 * recomputed here; it relies on the "Rep Freq" situation received.
	 */
	private DataMap efetivaCalculoNotaFinal(String disciplina,String turma,Short ano,Byte semestre,String aluno,DataMap disciplinaTurma,String situacaoHistorico,
			List<DataMap> notasAluno){

		DataMap notas = new DataMap();

		String conceitoAprovacao = null;
		String conceitoMedia = null;
		String conceitoMediaNumerica = null;
		String formula1 = null;
		String formula2 = null;
		String formula3 = null;
		String formulaCA1 = null;
		String formulaCA2 = null;
		String formulaCA3 = null;
		String conceitoMin1 = null;
		String conceitoMin2 = null;
		String conceitoMin3 = null;
		String conceitoMinEx = null;
		String conceitoMinEx2 = null;


		// Class formulas and minimums (t*) are used only when both the argument and the row carry
		// a class. Otherwise the discipline's (d*) are used.
		if(turma != null && !turma.isEmpty() && disciplinaTurma.getString("turma") != null && !disciplinaTurma.getString("turma").isEmpty()){
			formula1 = disciplinaTurma.getString("tFormula_Mf1");
			formula2 = disciplinaTurma.getString("tFormula_Mf2");
			formula3 = disciplinaTurma.getString("tFormula_Mf3");
			formulaCA1 = disciplinaTurma.getString("tFormula_Ca1");
			formulaCA2 = disciplinaTurma.getString("tFormula_Ca2");
			formulaCA3 = disciplinaTurma.getString("tFormula_Ca3");
			conceitoMin1 = disciplinaTurma.getString("tConceito_Min1");
			conceitoMin2 = disciplinaTurma.getString("tConceito_Min2");
			conceitoMin3 = disciplinaTurma.getString("tConceito_Min3");
			conceitoMinEx = disciplinaTurma.getString("tConceito_Min_Ex");
			conceitoMinEx2 = disciplinaTurma.getString("tConceito_Min_Ex2");
		}else{
			formula1 = disciplinaTurma.getString("dFormula_Mf1");
			formula2 = disciplinaTurma.getString("dFormula_Mf2");
			formula3 = disciplinaTurma.getString("dFormula_Mf3");
			formulaCA1 = disciplinaTurma.getString("dFormula_Ca1");
			formulaCA2 = disciplinaTurma.getString("dFormula_Ca2");
			formulaCA3 = disciplinaTurma.getString("dFormula_Ca3");
			conceitoMin1 = disciplinaTurma.getString("dConceito_Min1");
			conceitoMin2 = disciplinaTurma.getString("dConceito_Min2");
			conceitoMin3 = disciplinaTurma.getString("dConceito_Min3");
			conceitoMinEx = disciplinaTurma.getString("dConceito_Min_Ex");
			conceitoMinEx2 = disciplinaTurma.getString("dConceito_Min_Ex2");
		}

		String grupoMedia = disciplinaTurma.getString("grupo_media");
		Boolean priorizaRepFreq = disciplinaTurma.get("prioriza_freq") != null ? disciplinaTurma.getCharacter("prioriza_freq").equals('S') : false;
		Boolean avaliacaoNota = disciplinaTurma.get("tem_nota") != null ? disciplinaTurma.getCharacter("tem_nota").equals('S') : false;
		Boolean avaliacaoPres = disciplinaTurma.get("tem_freq") != null ? disciplinaTurma.getCharacter("tem_freq").equals('S') : false;

		Boolean truncaMedia = disciplinaTurma.get("trunca_media") != null ? disciplinaTurma.getCharacter("trunca_media").equals('S') : false;
		// Defaults to two decimal places when the row has none.
		Short numCasasDecMedia = disciplinaTurma.get("n_casas_dec_media") != null ? disciplinaTurma.getShort("n_casas_dec_media") : new Short("2");

		Boolean reprovadoFrequencia = "Rep Freq".equals(situacaoHistorico);

		ConfiguracaoNotaDisciplinaTD configDisciplina = obterConfigsNotaDisciplina(disciplina);

		Boolean ehConceitual = !Validacoes.ehNullOuVazio(grupoMedia);

		// Minimum concepts are converted through the discipline's average group only when grades
		// are assessed.
		if(avaliacaoNota){
			conceitoMin1 = converterParaValorMinimo(configDisciplina.getGrupoMedia(), conceitoMin1);
			conceitoMin2 = converterParaValorMinimo(configDisciplina.getGrupoMedia(), conceitoMin2);
			conceitoMin3 = converterParaValorMinimo(configDisciplina.getGrupoMedia(), conceitoMin3);
			conceitoMinEx = converterParaValorMinimo(configDisciplina.getGrupoMedia(), conceitoMinEx);
			conceitoMinEx2 = converterParaValorMinimo(configDisciplina.getGrupoMedia(), conceitoMinEx2);
		}

		Boolean aprovadoNota = false;
		Boolean aprovadoPres = false;
		Boolean situacaoFINAL = false;

		// With neither grades nor attendance assessed, the student is approved.
		if (!avaliacaoNota && !avaliacaoPres) {
			aprovadoNota = true;
			aprovadoPres = true;
		}
		else{

			if(avaliacaoPres){
				aprovadoPres = !reprovadoFrequencia;
			}else{
				// When attendance is not assessed, an incoming "Rep Freq" is ignored.
				reprovadoFrequencia = false;
				aprovadoPres = true;
			}

			if(avaliacaoNota){

				DataMap dadosAprovacao = verificarAprovacao(formulaCA1,
						formula1, conceitoMin1, conceitoMinEx, formulaCA2, formula2,
						conceitoMin2, formulaCA3, formula3, conceitoMin3, conceitoMinEx2,
						numCasasDecMedia, truncaMedia, grupoMedia, disciplina,
						turma, ano, semestre, priorizaRepFreq,
						reprovadoFrequencia, true, true, aluno, notasAluno);

				conceitoAprovacao = dadosAprovacao.get("pConceitoAprovacao") != null ? dadosAprovacao.getString("pConceitoAprovacao") : null;
				conceitoMedia = dadosAprovacao.get("pConceitoMedia") != null ? dadosAprovacao.getString("pConceitoMedia") : null;
				conceitoMediaNumerica = dadosAprovacao.get("pConceitoMediaNumerica") != null ? dadosAprovacao.getString("pConceitoMediaNumerica") : null;
				situacaoFINAL = (dadosAprovacao.get("pSituacao") != null && dadosAprovacao.getString("pSituacao").equals("FINAL")) ? true : situacaoFINAL;

				// For conceptual averages, an empty resulting concept means failure by grade.
				if(ehConceitual){
					if(Validacoes.ehNullOuVazio(conceitoMedia)){
						situacaoHistorico = "Rep Nota";
					}
					else if(aprovadoNota && situacaoFINAL){
						situacaoHistorico = "Aprovado";
					}
				}
			}
		}

		// Sem reprovacao por frequencia: define a situacao pela nota; caso contrario mantem a situacao recebida
		if ((aprovadoNota || aprovadoPres || !avaliacaoNota || !avaliacaoPres) && (aprovadoPres || !avaliacaoPres)) {
			// aprovadoNota is set true only when nothing is assessed. So when grades are assessed,
			// the result is "Rep Nota" unless the approval check reported FINAL, in which case the
			// incoming situation is kept.
			if (!aprovadoNota && avaliacaoNota) {
				if(!situacaoFINAL){
					situacaoHistorico = "Rep Nota";
				}
			}
			else{
				situacaoHistorico = "Aprovado";
			}

		}

		notas.put("conceitoAprovacao", conceitoAprovacao);
		notas.put("conceitoMedia", conceitoMedia);
		notas.put("conceitoMediaNumerica", conceitoMediaNumerica);
		notas.put("situacaoHistorico", situacaoHistorico);

		return notas;
	}

	/**
	 * Works out the lesson counts and the presence percentage, and can move the situation between
	 * "Aprovado" and "Rep Freq".
	 */
	private DataMap calcularFrequenciaSituacaoHistorico(BigDecimal aulasPrevistas, BigDecimal aulasDadas, String aluno, String disciplina, String turma, Short ano, Byte semestre, Short ordem, String situacao, Boolean prioriza_freq, BigDecimal perc_presmin){

		DataMap frequenciaSituacaoHistorico = new DataMap();
		Ly_turma turmaLy = servicoTurma.obterTurma(disciplina, turma, ano, semestre);
		// A missing class falls back to an empty one, so the options are looked up without a
		// responsible unit.
		turmaLy = (turmaLy == null) ? new Ly_turma() : turmaLy;
		Opcoes opcoes = servicoOpcoes.obtemOpcoes(turmaLy.getUnidade_responsavel(),null);

		// Sem aulas previstas informadas, usa as aulas previstas da turma
		if (aulasPrevistas.compareTo(new BigDecimal(0)) == -1 || aulasPrevistas.compareTo(new BigDecimal(0)) == 0) {
			BigDecimal auxAulasPrevistas = servicoTurma.obterQuantidadeDeAulasPrevistasDaTurma(disciplina, turma, ano, semestre);
			aulasPrevistas = auxAulasPrevistas != null ? auxAulasPrevistas : aulasPrevistas;
		}

		if(aulasDadas.compareTo(new BigDecimal(0)) == -1 || aulasDadas.compareTo(new BigDecimal(0)) == 0){
			// Verifica quantidade de aulas dadas, e preenche de acordo com resultado
			DataMap map = servicoTurma.calcularAulasDadas(disciplina, turma, ano, semestre);
			aulasDadas = map.get("aulas_dadas") != null ? map.getBigDecimal("aulas_dadas") : aulasDadas;
		}


		// At least one of the two counts must be positive, or no percentage can be computed.
		if((aulasDadas.compareTo(new BigDecimal(0)) == -1 || aulasDadas.compareTo(new BigDecimal(0)) == 0) && (aulasPrevistas.compareTo(new BigDecimal(0)) == -1 || aulasPrevistas.compareTo(new BigDecimal(0)) == 0)) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.total.de.aulas.não.pode.ser.zero"));
		}

		BigDecimal faltasHistorico = servicoHistoricoMatricula.obterTotalFaltasAlunoHistoricoMatricula(aluno, ordem, ano, semestre, disciplina );
		BigDecimal faltasCompLista = this.obterFaltasCompLista(aluno, disciplina, turma, ano, semestre);
		// Total absences are the history total plus the list total.
		BigDecimal faltas = faltasHistorico.add(faltasCompLista);

		BigDecimal aulas = aulasPrevistas;

		// When aulas dadas are shown and exceed the planned count, the larger one is the base. For
		// example, 40 planned, 44 given and 6 absences leave 38.
		if(opcoes.getExibirAulasDadas() && aulasDadas.compareTo(aulasPrevistas) == 1){
			aulas = aulasDadas;
		}

		BigDecimal aulasMenosFaltas = aulas.subtract(faltas);
		// Absences equal to the base are allowed and give 0%; only more absences than lessons are
		// rejected.
		if (aulasMenosFaltas.compareTo(new BigDecimal(0)) == -1) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.total.faltas.nao.deve.ser.maior.total.aulas"));
		}

		PercFrequenciaTD pfTD = percentualPresencaAusencia(aulasPrevistas, aulasDadas, faltas, aluno, disciplina, turma, ano, semestre, opcoes.getExibirAulasDadas());

		// perc_presmin is a fraction, while the computed presence is a percentage. For example,
		// 0.75 becomes 75 before comparing.
		BigDecimal percentualMinimo = perc_presmin.multiply(new BigDecimal(100));

		// A "Rep Nota" situation is kept unless prioriza_freq is set. Reaching exactly the minimum
		// counts as approved. situacao must not be null here.
		if (!situacao.equals("Rep Nota") || prioriza_freq) { // não está reprovado por nota
			if(situacao.equals("Aprovado") || situacao.equals("Rep Freq")) { // está aprovado por nota podendo cair em reprovado por frequência
				// verificar reprovação por frequência
				if (pfTD.getPercPresenca().compareTo(percentualMinimo) == 1 || pfTD.getPercPresenca().compareTo(percentualMinimo) == 0 ) { // está aprovado por frequência
					situacao = "Aprovado";
				}
				else {
					situacao = "Rep Freq";
				}
			}
			// With prioriza_freq, attendance alone decides, and it overrides any situation set
			// above, including "Rep Nota".
			if(prioriza_freq) { // deve priorizar reprovação por frequência
				if (pfTD.getPercPresenca().compareTo(percentualMinimo) == -1) { // está reprovado por frequência
					situacao = "Rep Freq";
				}
				else {
					situacao = "Aprovado";
				}
			}
		}

		frequenciaSituacaoHistorico.put("aulasDadas", aulasDadas);
		frequenciaSituacaoHistorico.put("aulasPrevistas", aulasPrevistas);
		frequenciaSituacaoHistorico.put("percentualPresenca", pfTD.getPercPresenca());
		frequenciaSituacaoHistorico.put("situacao", situacao);

		return frequenciaSituacaoHistorico;

	}

	/**
	 * Calls the A_conceito_final procedure and returns the concept and situation read back from
	 * the same parameter object after execution.
	 */
	@EP
	@Override
	public DataMap entryPoint_alteraConceitoFinal(String aluno, String disciplina, String turma, Short ano, Byte semestre, String grupoMedia, String notaFinal, String situacao){

		DataMap resultado = new DataMap();

		A_conceito_final.Params parametros = new A_conceito_final.Params();
		parametros.setAluno(aluno);
		parametros.setDisciplina(disciplina);
		parametros.setTurma(turma);
		// The procedure takes numeric year and semester; nulls are passed through as nulls.
		parametros.setAno( ano != null ? new BigDecimal(ano.shortValue()) : null);
		parametros.setSemestre(semestre != null ? new BigDecimal(semestre.byteValue()) : null);
		parametros.setGrupo(grupoMedia);
		parametros.setConceito_fim(notaFinal);
		parametros.setSituacao_fim(situacao);

		A_conceito_final.execute(repositorio, parametros);

		resultado.put("conceito", parametros.getConceito_fim());
		resultado.put("situacao", parametros.getSituacao_fim());

		return resultado;
	}

}
