package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_falta;
import techne.lyceum.nucleo.tabela.Ly_freq;
import techne.lyceum.nucleo.tabela.Ly_freqId;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_provaId;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.CalculoNotaFinalDisciplinaExtensivaTD;
import techne.lyceum.nucleo.td.MapeamentoNotaDisciplinaExtensivaTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	private Repositorio repositorio;

	private ServicoTurma servicoTurma;

	private ServicoOpcoes servicoOpcoes;

	private ServicoDisciplina servicoDisciplina;

	private ServicoHistoricoMatricula servicoHistoricoMatricula;

	private ServicoMatricula servicoMatricula;

	private ServicoTurmaDAO servicoTurmaDAO;

	private ServicoFreqDAO servicoFreqDAO;

	private ServicoFaltaDAO servicoFaltaDAO;

	private ServicoNotaDAO servicoNotaDAO;

	private ServicoCurso servicoCurso;

	/**
	 * Returns the highest final grade the student has in the discipline, looking at both history
	 * and current enrolment rows, or null when neither has one. Both codes are validated first and
	 * all failures are raised together.
	 */
	@Transactional
	private String obterNotaFinalMaximaEntreMatriculaEHistoricoAlunoDisciplina(String aluno, String disciplina) {

		LyceumException exc = new LyceumException();
		Validacoes.validarObjetoNuloOuVazio(aluno, "Código do Aluno", exc);
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", exc);
		Validacoes.lancarLyceumException(exc);

		// Maior nota final do aluno na disciplina, entre historico e matricula
		String sql = " SELECT MAX(NF) AS NOTA_FINAL "
				+ " FROM ( SELECT NOTA_FINAL AS NF "
				+ "         FROM LY_HISTMATRICULA "
				+ "         WHERE DISCIPLINA = :disciplina "
				+ "           AND ALUNO = :aluno "
				+ "         UNION "
				+ "        SELECT CONCEITO_FIM AS NF "
				+ "         FROM LY_MATRICULA "
				+ "        WHERE DISCIPLINA = :disciplina "
				+ "          AND ALUNO = :aluno "
				+ "       ) NOTAS ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("aluno", aluno);

		Object ret = repositorio.buscaPrimeiroCampoSql(sql.toString(), params);

		// An empty result is mapped to null, so callers only have to test for one case.
		return Validacoes.ehNullOuVazio(ret) ? null : (String) ret;
	}

	/**
	 * Devolve o numero de formulas existente na turma informada
	 * 
	 * @param turma
	 *            A turma
	 * @return O numero de formulas existente na turma informada
	 * @throws LyceumException
	 *             Erro na validacao
	 */
	private Integer obterNumeroDeFormulasDaTurma(Ly_turma turma) {
		Validacoes.validarCampoObrigatorio(turma, "Turma");

		// Counts the filled final-average formulas, so the result is always between 0 and 3.
		Integer ret = 0;

		if (!Validacoes.ehNullOuVazio(turma.getFormula_mf1())) {
			ret++;
		}

		if (!Validacoes.ehNullOuVazio(turma.getFormula_mf2())) {
			ret++;
		}

		if (!Validacoes.ehNullOuVazio(turma.getFormula_mf3())) {
			ret++;
		}

		return ret;
	}

	/**
	 * Creates the enrolment in the new class from the filter values. The situation is derived from
	 * the student's source discipline and class. All three dates are set to the current time.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	private void insereMatriculaDisciplinaExtensiva(String turmaNova, DataMap mapAluno, CalculoNotaFinalDisciplinaExtensivaTD params) {

		Ly_matricula matNova = new Ly_matricula();

		matNova.setAluno(mapAluno.getString("aluno"));
		matNova.setDisciplina(params.getFiltroDisciplina());
		matNova.setTurma(turmaNova);
		matNova.setAno(params.getFiltroAno());
		matNova.setSemestre(params.getFiltroPeriodo());
		matNova.setSit_matricula(obterSituacaoAlunoMatriculaDisciplinaExtensiva(mapAluno.getString("aluno"), mapAluno.getString("disciplina"), mapAluno
				.getString("turma"), params.getFiltroAno(), params.getFiltroPeriodo(), params.getFiltroDisciplina()));
		matNova.setDt_ultalt(new Date());
		matNova.setDt_insercao(new Date());
		matNova.setDt_matricula(new Date());
		matNova.setCobranca_sep("N");

		servicoMatricula.matriculaInsert(matNova, true);

	}

	@Transactional(propagation = Propagation.REQUIRES_NEW)
	private void copiaNotasDisciplinasExtensivas(String aluno, String disciplina, String turmaNova, Short ano, Byte periodo,
			MapeamentoNotaDisciplinaExtensivaTD mapeamento) {

		// The grade is read from the mapping's discipline but written under the target discipline
		// and class. It is stored as the concept of the mapping's exam.
		String notaFinal = obterNotaFinalMaximaEntreMatriculaEHistoricoAlunoDisciplina(aluno, mapeamento.getDisciplina());

		// No grade row is created when there is no grade or the grade is exactly the string "0".
		if (!Validacoes.ehNullOuVazio(notaFinal) && !notaFinal.equals("0")) {
			Ly_nota notaNova = new Ly_nota();

			notaNova.setAluno(aluno);
			notaNova.setDisciplina(disciplina);
			notaNova.setTurma(turmaNova);
			notaNova.setAno(ano);
			notaNova.setSemestre(periodo);
			notaNova.setProva(mapeamento.getProva());
			notaNova.setConceito(notaFinal);

			servicoNotaDAO.incluir(notaNova);
		}
	}

	@Transactional(propagation = Propagation.REQUIRES_NEW)
	private void copiaFaltasDisciplinasExtensivas(String aluno, String disciplina, String turmaNova, Short ano, Byte periodo,
			MapeamentoNotaDisciplinaExtensivaTD mapeamento) {

		if (!Validacoes.ehNullOuVazio(mapeamento.getFreq())) {
			// The mapping's year and period override the caller's only when the key is present and
			// filled. The absence row itself is always stored under the caller's year and period.
			Short anoUtilizado = (mapeamento.containsKey("ano") && !Validacoes.ehNullOuVazio(mapeamento.getAno())) ? mapeamento.getAno() : ano;
			Byte periodoUtilizado = (mapeamento.containsKey("periodo") && !Validacoes.ehNullOuVazio(mapeamento.getPeriodo())) ? mapeamento.getPeriodo()
					: periodo;
			BigDecimal totalFaltasMatr = servicoDisciplina.obterTotalFaltasAluno(aluno, mapeamento.getDisciplina(), mapeamento.getTurma(), anoUtilizado,
					periodoUtilizado);
			BigDecimal totalFaltasHist = servicoHistoricoMatricula.obterFaltasDoHistoricoMatriculaAluno(aluno, mapeamento.getFreq(), mapeamento
					.getDisciplina(), anoUtilizado, periodoUtilizado);
			// A missing total from either source counts as zero. For example, 3 absences in
			// enrolment and 2 in history give 5, while 0 and 0 create no row.
			totalFaltasMatr = (totalFaltasMatr == null) ? new BigDecimal("0") : totalFaltasMatr;
			totalFaltasHist = (totalFaltasHist == null) ? new BigDecimal("0") : totalFaltasHist;

			BigDecimal totalFaltas = totalFaltasMatr.add(totalFaltasHist);
			// compareTo is used instead of equals because BigDecimal equals depends on scale, and
			// 0.00 would not equal 0.
			if (!Validacoes.ehNullOuVazio(totalFaltas) && totalFaltas.compareTo(new BigDecimal("0")) != 0) {

				Ly_falta faltaNova = new Ly_falta();
				faltaNova.setAluno(aluno);
				faltaNova.setDisciplina(disciplina);
				faltaNova.setTurma(turmaNova);
				faltaNova.setAno(ano);
				faltaNova.setPeriodo(periodo);
				faltaNova.setFreq(mapeamento.getFreq());
				faltaNova.setFaltas(totalFaltas);
				servicoFaltaDAO.incluir(faltaNova);
			}
		}
	}

	/**
	 * The class is looked up with the filter values, and its formula count is passed on to the
	 * finalization.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	private void finalizaTurmaDisciplinasExtensivas(String disciplina, String turmaNova, Short ano, Byte periodo, CalculoNotaFinalDisciplinaExtensivaTD params) {

		// Busca a turma que deseja fechar
		Ly_turma turmaFechar = servicoTurmaDAO.listarTurmasAtivasTurnoTurmaCursoComDadosDiscip(turmaNova, params.getFiltroDisciplina(), params
				.getFiltroCurso(), params.getFiltroTurno(), params.getFiltroAno(), params.getFiltroPeriodo());

		// Finaliza a turma
		Integer numFormulasTurma = obterNumeroDeFormulasDaTurma(turmaFechar);
		efetivaFinalizaTurma(disciplina, turmaNova, ano, periodo, numFormulasTurma, null, null);

	}

	@Transactional(propagation = Propagation.REQUIRES_NEW)
	private void replicaSituacaoDisciplinasExtensivas(CalculoNotaFinalDisciplinaExtensivaTD params, String turmaNova) {

		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(servicoCurso.obterInstituicaoCurso(params.getFiltroCurso()), params.getFiltroCurso());

		// Only runs when the course options enable replication. A null option is turned into an
		// empty string before conversion.
		if (Formatador.stringToBoolean(Formatador.vaziaSeNull(opcoes.getReplica_sit_extensiva()))) {
			// Busca as matriculas da nova turma
			List<Ly_matricula> matriculas = ConversorMapEntidade.listaMapParaListaEntidade(servicoMatricula.listarMatriculas(params.getFiltroAno(),
					params.getFiltroPeriodo(), params.getFiltroDisciplina(), turmaNova, null, null), Ly_matricula.class);

			// Every enrolment in the new class is checked against every mapping. A situation
			// change is only made where the student has no enrolment or history in that mapped
			// discipline and class.
			for (Ly_matricula matriculaAnterior : matriculas) {
				for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
					// caso nao exista matricula ou historico para o aluno, ano, periodo e disciplina extensiva do mapeamento
					if (!servicoMatricula.verificarSeExisteMatriculaOuHistorico(matriculaAnterior.getAluno(), matriculaAnterior.getAno(), matriculaAnterior
							.getSemestre(), mapeamento.getDisciplina(), mapeamento.getTurma())) {
						Ly_matricula matriculaNova = new Ly_matricula();
						// Copies every field of the existing enrolment and changes only class and
						// discipline. Both the new and the old row are passed to the update.
						matriculaNova.putAll(matriculaAnterior);
						matriculaNova.setTurma(mapeamento.getTurma());
						matriculaNova.setDisciplina(mapeamento.getDisciplina());
						servicoMatricula.alterarSituacaoMatricula(matriculaNova, matriculaAnterior);
					}
				}
			}
		}
	}

	@Override
	public String calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadasSemTurma(CalculoNotaFinalDisciplinaExtensivaTD params) {
		LyceumException exc = new LyceumException();
		// 1 - Validacao

		Validacoes.validarCampoObrigatorio(params, "Parâmetros", exc);

		// The mapping list must be filled, so the loops below run at least once.
		Validacoes.validarObjetoNuloOuVazio(params.getListaMapeamentoExtensivas(), "Mapeamento de Notas", exc);

		Validacoes.lancarLyceumException(exc);

		LyceumException exc2 = new LyceumException();

		// A mapping without an exam gets one message and skips the remaining checks. Messages end
		// with "</br>" so each one shows on its own line.
		for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
			if (Validacoes.ehNullOuVazio(mapeamento.getProva())) {
				exc2.addMessage(MensagemLyceum.get("ServicoAvaliacao.calculo.nota.final.disciplina.extensiva.prova.nao.informada") + "</br>");
				continue;
			}
			if (Validacoes.ehNullOuVazio(mapeamento.getFreq()) || Validacoes.ehNullOuVazio(mapeamento.getDisciplina())) {
				exc2.addMessage(MensagemLyceum.getReplace(
						"ServicoAvaliacao.calculo.nota.final.disciplina.extensiva.freq.e.disciplina.nao.informados", mapeamento.getProva())
						+ "</br>");
			} else {

				// Verifica se a disciplina da prova foi finalizada para o ano e periodo correto
				if (!servicoTurma.verificaSeTurmaFoiFinalizada(mapeamento.getDisciplina(), null, params.getFiltroAno(), params.getFiltroPeriodo())) {
					// Several mappings can share a discipline, so the same message is only added
					// once.
					String exTurmaMsg = MensagemLyceum.getReplace("ServicoAvaliacao.calculo.nota.final.disciplina.extensiva.disciplinas.nao.finalizadas",
							mapeamento.getDisciplina(), mapeamento.getTurma())
							+ "</br>";
					if (!exc2.hasMessage(exTurmaMsg)) {
						exc2.addMessage(exTurmaMsg);
					}
				}
			}
		}

		List<DataMap> listaMatHistAluno = null;

		// The list is rebuilt on each pass. After the loop it holds only the last mapping's
		// enrolment and history rows, and that is the list used below.
		for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
			listaMatHistAluno = new ArrayList<DataMap>();
			listaMatHistAluno.addAll(servicoMatricula.listarMatriculas(mapeamento.getAno(), mapeamento.getPeriodo(), mapeamento.getDisciplina(), mapeamento
					.getTurma(), null, null));
			listaMatHistAluno.addAll(servicoHistoricoMatricula.listarMatriculasDoHistorico(mapeamento.getAno(), mapeamento.getPeriodo(), mapeamento
					.getDisciplina(), mapeamento.getTurma(), null, null));
		}

		// The size is null only if the loop above never ran.
		String turmaNova = insereTurmaDisciplinaExtensiva(params, listaMatHistAluno == null ? null : new Long(listaMatHistAluno.size()));

		for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
			DataMap dnmAulasDadas = servicoTurma.calcularAulasDadas(mapeamento.getDisciplina(), mapeamento.getTurma(), params.getFiltroAno(), params
					.getFiltroPeriodo());
			BigDecimal aulasDadas = dnmAulasDadas.getBigDecimal("aulas_dadas");

			// The frequency row of the new class is keyed by the filter discipline, year and
			// period together with the mapping's frequency code.
			Ly_freqId freqIdAtual = new Ly_freqId(params.getFiltroDisciplina(), turmaNova, params.getFiltroAno(), params.getFiltroPeriodo(), mapeamento
					.getFreq());
			Ly_freq freqAtual = (Ly_freq) repositorio.buscarPorId(freqIdAtual, Ly_freq.class);
			Ly_freq freqNovo = new Ly_freq();
			freqNovo.putAll(freqAtual);
			// A count of zero classes given is stored as null, not as 0.
			freqNovo.setAulas_dadas((!Validacoes.ehNullOuVazio(aulasDadas) && aulasDadas.compareTo(new BigDecimal("0")) != 0) ? aulasDadas : null);
			// Both the stored row and the modified copy are passed so the change can be applied
			// against the original.
			servicoFreqDAO.alterar(freqAtual, freqNovo);

		}

		// processa nota finalizada das disciplinas extensivas associadas e retorna a string de erros
		String erros = processaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadas(params, listaMatHistAluno, turmaNova);

		// Constroi a string com as mensagens sobre o processamento da nota final da disciplina Extensiva.

		StringBuilder log = new StringBuilder();
		// Builds the text returned to the caller. The header lists the discipline, the new class,
		// year/period and the run time, followed by the problems reported during processing.
		log.append("**********************************************************" + Formatador.LINE_BREAK);
		log.append("** ARQUIVO DE LOG DO PROCESSO DE DISCIPLINAS EXTENSIVAS **" + Formatador.LINE_BREAK);
		log.append("**********************************************************" + Formatador.LINE_BREAK);
		log.append(Formatador.LINE_BREAK);
		log.append("Disciplina: " + params.getFiltroDisciplina() + Formatador.LINE_BREAK);
		log.append("Turma: " + turmaNova + Formatador.LINE_BREAK);
		log.append("Periodo: " + params.getFiltroAno() + "/" + params.getFiltroPeriodo() + Formatador.LINE_BREAK);
		log.append("Data da Execução: " + DataUtil.dataFormatadaDiaMesAnoComBarras(new Date()) + " " + DataUtil.dataFormatadaParaHoraMinutoSegundo(new Date())
				+ Formatador.LINE_BREAK);
		log.append(Formatador.LINE_BREAK);
		log.append("Relação de problemas encontrados" + Formatador.LINE_BREAK);
		log.append("----------------------------------------------------------" + Formatador.LINE_BREAK);
		log.append(erros);
		log.append(Formatador.LINE_BREAK);
		log.append("----------------------------------------------------------" + Formatador.LINE_BREAK);
		log.append("Processo Finalizado" + Formatador.LINE_BREAK);
		log.append(Formatador.LINE_BREAK);

		return log.toString();
	}

	public List<DataMap> obterAvaliacoes(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);

		// Exams are returned in descending order of exam code.
		String consulta = " SELECT PROVA codProva " + " FROM LY_PROVA " + " WHERE   DISCIPLINA = :codDisciplina " + "   AND TURMA = :codTurma "
				+ "   AND ANO = :ano " + "   AND SEMESTRE = :periodo " + " Order by prova desc ";

		return repositorio.buscarSqlMap(consulta, params);
	}

	public List<DataMap> obterFrequencias(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);

		String consulta = " SELECT * FROM Ly_freq WHERE DISCIPLINA = :codDisciplina AND TURMA = :codTurma AND ANO = :ano AND periodo = :periodo";

		return repositorio.buscarSqlMap(consulta, params);
	}

	/**
	 * Remove todas as avaliacoes da turma informada
	 * 
	 * @param codTurma
	 *            Código da turma
	 * @param codDisciplina
	 *            Código da disciplina
	 * @param ano
	 *            Ano
	 * @param semestre
	 *            Período
	 * @throws LyceumException
	 *             Erros em validacoes ou de integridade
	 */
	@Override
	@Transactional
	public void removerTodasAvaliacoes(String codTurma, String codDisciplina, Short ano, Byte semestre) {
		LyceumException lyceumException = new LyceumException();

		// Each exam is checked and then removed one by one. LyceumException is unchecked, so a
		// failure on any exam throws and rolls back the removals already made in this transaction.
		List<DataMap> obterAvaliacoes = obterAvaliacoes(ano, semestre, codDisciplina, codTurma);

		for (DataMap provas : obterAvaliacoes) {
			String codProva = provas.getString("codProva");

			Validacoes.validarCampoObrigatorio(codProva, "Código da Avaliação", lyceumException);
			Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
			Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
			Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
			Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);

			// The same exception object is shared across iterations, so messages from earlier
			// exams stay in it.
			Validacoes.lancarLyceumException(lyceumException);

			// 3 - Obtencao

			Ly_prova prova = (Ly_prova) repositorio.buscarPorId(new Ly_provaId(codDisciplina, codTurma, ano, semestre, codProva), Ly_prova.class);

			// 4 - Validacao

			Validacoes.validarObjetoNuloOuVazio(prova, "validacoes.prova.nao.existe", new Object[] { codProva, codTurma, codDisciplina, ano, semestre });

			// An exam that serves as the recovery base of another exam cannot be removed.
			if (verificarSeAvaliacaoEhBaseRecuperacaoDeOutraAvaliacao(codTurma, codDisciplina, ano, semestre, codProva)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.eh.baseRec.outra.prova", codProva));
			}

			// Validacoes de negocio

			String codAlunoNota = verificarNotasDaAvaliacao(codTurma, codDisciplina, ano, semestre, codProva);

			// The check returns the code of a student who has a grade in this exam, or null when
			// no grades exist. That student's code goes into the message.
			if (codAlunoNota != null) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.notas.associadas", codProva, codAlunoNota));
			}

			if (verificarSeAvaliacaoExisteEmFormula(codTurma, codDisciplina, ano, semestre, codProva)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formula", codProva));
			}

			DataMap criterioAvaliacaoTurma = obterCriterioDeAvaliacaoTurma(codDisciplina, codTurma, ano, semestre);

			// The class's own final-average formulas are also checked for references to the exam.
			if (criterioAvaliacaoTurma != null) {
				String formulaMediaFinal1 = criterioAvaliacaoTurma.getString("formula_mf1");

				if (!Validacoes.ehNullOuVazio(formulaMediaFinal1) && existeAvaliacaoNaFormula(codProva, formulaMediaFinal1)) {
					throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formulaDaMedia1", codProva));
				}

				String formulaMediaFinal2 = criterioAvaliacaoTurma.getString("formula_mf2");

				if (!Validacoes.ehNullOuVazio(formulaMediaFinal2) && existeAvaliacaoNaFormula(codProva, formulaMediaFinal2)) {
					throw new LyceumException(MensagemLyceum.getReplace("donline.prova.remocao.prova.utilizada.em.formulaDaMedia2", codProva));
				}
			}

			// 5 - Alteracao

			repositorio.remover(prova);
		}
	}

}
