package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Calculo_recalculo_aluno;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.constantes.SituacaoMatriculaGrade;
import techne.lyceum.nucleo.modelo.CausaEncerramento;
import techne.lyceum.nucleo.modelo.Motivosaida;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.modelo.TipoFiltro;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Spring service for academic closure and reopening of a student. It validates the input map,
 * rewrites enrolment and history rows, and records a concluded-course entry.
 */
@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

	private Repositorio repositorio;
	private ServicoOpcoes servicoOpcoes;
	private ServicoEvento servicoEvento;
	private ServicoCurso servicoCurso;
	private ServicoDisciplina servicoDisciplina;
	private ServicoCurriculo servicoCurriculo;
	private DatabaseUtil databaseUtil;
	private ServicoPreMatricula servicoPreMatricula;

	/**
	 * Closes a student's course for the given motive. Motive rules are checked first, then
	 * disciplines, grade, history and student situation are updated, and finally a
	 * concluded-course record is stored. Ano, periodo and dataEncerramento are required.
	 */
	@Override
	@Transactional
	public void encerrarAlunoAcademicamente(DataMap encerramentoAlunoMap, boolean removePreMatriculas, boolean ensinoBasico, boolean mudaSituacaoParaTrancadoAlunoTrancado) {
		Validacoes.validarObjetoNuloOuVazio(encerramentoAlunoMap, "aonline.infoPessoais.encerramento.aluno.dados.nao.informados");
		
		String codAluno = encerramentoAlunoMap.getString("codAluno");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		Ly_aluno aluno = repositorio.buscarPorId(codAluno, Ly_aluno.class);
		if (aluno == null) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.nao.existe", codAluno));
		}
		
		String motivo = encerramentoAlunoMap.getString("motivo");
		Validacoes.validarCampoObrigatorio(motivo, "Motivo do Encerramento do Aluno");
		// Accents are stripped before the lookup and every later comparison, so "Conclusão"
		// matches "Conclusao". All comparisons below also ignore case.
		motivo = Formatador.removeAcentos(motivo);
		if (!repositorio.existeId(motivo, Motivosaida.class)) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.motivo.invalido", codAluno));
		}
		
		String causa = encerramentoAlunoMap.getString("causa");
		if (motivo.equalsIgnoreCase("Cancelamento") || motivo.equalsIgnoreCase("Transferencia")) {
			Validacoes.validarCampoObrigatorio(causa, "Causa do Encerramento do Aluno");
		}
		// An unknown cause is registered with a null description rather than rejected. This
		// applies to any motive, not only Cancelamento or Transferencia.
		if (causa != null && !repositorio.existeId(causa, CausaEncerramento.class)) {
			DataMap causaEncerramentoMap = new DataMap();
			causaEncerramentoMap.put("codCausaEncerramento", causa);
			causaEncerramentoMap.put("descricao", null);
			servicoCurso.cadastrarCausaEncerramento(causaEncerramentoMap);
		}
		
		Short anoEncerramento = encerramentoAlunoMap.getShort("ano");
		Validacoes.validarCampoObrigatorio(anoEncerramento, "Ano de Encerramento do Aluno");
		
		Byte periodoEncerramento = encerramentoAlunoMap.getByte("periodo");
		Validacoes.validarCampoObrigatorio(periodoEncerramento, "Período de Encerramento do Aluno");
		
		Date dataEncerramento = encerramentoAlunoMap.getDate("dataEncerramento");
		Validacoes.validarCampoObrigatorio(dataEncerramento, "Data de Encerramento do Aluno");
		String dataEncerramentoFormatada = DataUtil.dataHorarioFormatada(dataEncerramento);
		
		String codInstituicao = encerramentoAlunoMap.getString("instituicao");
		
		// Jubilamento, Conclusao, Titulacao and Evasao forbid an institution. Other motives may
		// carry one.
		if (motivo.equalsIgnoreCase("Jubilamento") && !Validacoes.ehNullOuVazio(codInstituicao)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.por.jubilamento.instituicao.nao.deve.ser.informada"));
		}
		
		if (motivo.equalsIgnoreCase("Conclusao") && !Validacoes.ehNullOuVazio(codInstituicao)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.por.conclusao.instituicao.nao.deve.ser.informada"));
		}
				
		if (motivo.equalsIgnoreCase("Titulacao") && !Validacoes.ehNullOuVazio(codInstituicao)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.por.titulacao.instituicao.nao.deve.ser.informada"));
		}
				
		if (motivo.equalsIgnoreCase("Evasao") && !Validacoes.ehNullOuVazio(codInstituicao)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.por.evasao.instituicao.nao.deve.ser.informada"));
		}
		
		// The flag only affects the Cancelamento branch below, so any other motive with the flag
		// set is refused up front.
		if (!motivo.equalsIgnoreCase("Cancelamento") && mudaSituacaoParaTrancadoAlunoTrancado) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.diferente.cancelamento.parametro.mudaSituacaoParaTrancadoAlunoTrancado.nao.se.aplica"));
		}
		
		String codCurso = aluno.getCurso();
		String codTurno = aluno.getTurno();
		String codCurriculo = aluno.getCurriculo();
		
		// Pre-enrolments are removed before the evaluated-enrolment check, so that check sees the
		// student without them.
		if (removePreMatriculas) {
			servicoPreMatricula.removerAsPreMatriculasDoAlunoNoEncerramento(codAluno, ensinoBasico, codCurso);
		}
		
		Boolean existeMatriculaAvaliada = verificarMatriculaAvaliadaDoAluno(codAluno);
		if (existeMatriculaAvaliada) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.faltando.fechamento.periodo.letivo", codAluno));
		}
		
		if (motivo.equalsIgnoreCase("Evasao")) {
			
			DataMap evento13 = servicoEvento.verificaExisteEvento(TipoEvento.Evento13, codCurso, anoEncerramento, periodoEncerramento, TipoFiltro.SemFiltro, null, null, dataEncerramentoFormatada, null, null);
			
			if (evento13.getBoolean("existeEvento") && !evento13.getBoolean("validaEvento")) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.por.evasao.intervalo.datas.evento.curso.encerrado"));
			}
		}
		
		if (motivo.equalsIgnoreCase("Cancelamento")) {
			
			// Only this lookup turns an empty course code into null. The Evento13 lookup above
			// passes the code as it is.
			DataMap evento14 = servicoEvento.verificaExisteEvento(TipoEvento.Evento14, codCurso == null ? null : codCurso.isEmpty() ? null : codCurso, anoEncerramento, periodoEncerramento, TipoFiltro.SemFiltro, null, null, dataEncerramentoFormatada, null, null);
			
			if (evento14.getBoolean("existeEvento") && !evento14.getBoolean("validaEvento")) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.por.cancelamento.intervalo.datas.evento.curso.encerrado"));
			}
		}
		
		if (motivo.equalsIgnoreCase("Titulacao")) {
			validarEncerramentoTitulacao(codAluno);
			trasferirParaHistoricoDisciplinaTeseDissertacao(codAluno, anoEncerramento, periodoEncerramento);
		}
		
		if (motivo.equalsIgnoreCase("Conclusao")) {
			// Diploma data is written before the thesis/dissertation curriculum check, and only
			// for Conclusao.
			executaEpDadosDiploma(mapearEncerramentoAlunoMapParaDiplomaTD(encerramentoAlunoMap));
			if(verificarCurriculoTeseDissertacaoAluno(codAluno)) {
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.por.conclusao.curriculo.exige.teseDissertacao", codAluno));
			}
		}
		
		List<DataMap> listaCodigosDisciplinasMatriculadasOuTrancadas = servicoDisciplina.listarDisciplinasMatriculadasOuTrancadasAluno(codAluno);

		if (!listaCodigosDisciplinasMatriculadasOuTrancadas.isEmpty()) {
			
			String novaSituacaoDisciplina = null;
			
			// Conclusao is refused while any discipline is still enrolled or locked.
			if (motivo.equalsIgnoreCase("Conclusao")) {
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.por.conclusao.existem.disciplinas.matriculadas", codAluno));
			} else {
				
				// Only Cancelamento outside basic education looks for a locked semester. Every
				// other case cancels the disciplines.
				Boolean existeAlunoTrancado = false;
				
				if (ensinoBasico) {
					existeAlunoTrancado = false;
				} else {
					if (motivo.equalsIgnoreCase("Cancelamento")) {
						existeAlunoTrancado = verificarAlunoTrancadoNoAnoSemestre(codAluno, anoEncerramento, periodoEncerramento);
					}
				}
				
				if (existeAlunoTrancado) {
					if (mudaSituacaoParaTrancadoAlunoTrancado) {
						novaSituacaoDisciplina = "Trancado";
					} else {
						novaSituacaoDisciplina = "Cancelado";
					}
				} else {
					novaSituacaoDisciplina = "Cancelado";
				}
			}
			
			// Every branch above assigns a value, so this fires only if a new branch leaves it
			// unset.
			if (novaSituacaoDisciplina == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.erro.programacao.fluxo.inexistente"));
			}
			
			alterarSituacaoDisciplinasMatriculadasOuTrancadasDoAluno(codAluno, novaSituacaoDisciplina, dataEncerramento);
			// The card is blocked only when the student had enrolled or locked disciplines.
			bloquearCarteirinhaAtivaDoAlunoNaoMatriculado(codAluno, motivo);
			
			if (ensinoBasico) {
				String novaSituacaoMatriculaGrade = SituacaoMatriculaGrade.converteMotivoEncerramentoParaSituacaoMatriculaGrade(motivo);
				Map<String, Object> parsSituacaoMatriculaGrade = new HashMap<String, Object>();
				parsSituacaoMatriculaGrade.put("situacaoMatriculaGrade", novaSituacaoMatriculaGrade);
				parsSituacaoMatriculaGrade.put("dataEncerramento", dataEncerramento);
				parsSituacaoMatriculaGrade.put("codAluno", codAluno);
				parsSituacaoMatriculaGrade.put("matriculado", "Matriculado");
				// Only grade rows still in Matriculado are moved to the situation derived from the
				// motive.
				repositorio.executaSQL("UPDATE LY_MATGRADE SET SIT_MATGRADE = :situacaoMatriculaGrade, DT_ULTALT = :dataEncerramento WHERE ALUNO = :codAluno AND SIT_MATGRADE = :matriculado ", parsSituacaoMatriculaGrade);
			}
		}
		
		if (motivo.equalsIgnoreCase("Conclusao")) {
			BigDecimal creditosCurriculo = servicoCurriculo.obterCreditosDoCurriculo(codCurso, codTurno, codCurriculo);
			// A curriculum with no credit total is treated as zero credits.
			if (creditosCurriculo == null) {
				creditosCurriculo = BigDecimal.ZERO;
			}
			
			if (ensinoBasico) {
				
				validarAlunoFormandoModuloEnsinoBasico(codAluno, codCurso, codTurno, codCurriculo);
				
			} else {
				
				boolean ehFormando = validarAlunoFormando(codAluno, codCurso, codTurno, codCurriculo, creditosCurriculo, null, null, null, null, null, false);
				if (!ehFormando) {
					// A non-graduating student may still conclude when the unit/course options
					// allow pending credits. Missing options or a missing flag are an error.
					Opcoes opcoes = servicoOpcoes.obtemOpcoes(aluno.getUnidade_ensino(), codCurso);
						
					if (opcoes == null || opcoes.getConcluirComCredPend() == null) {
						throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.evento.sem.opcoes"));
					} else if (!opcoes.getConcluirComCredPend()) {
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.por.conclusao.aluno.com.creditos.pendentes"));
					}
				}
			}
			
		} else {
			// Every motive except Conclusao recalculates debts for the semesters that have them.
			efetuarCalculoERecalculoParaEncerramento(codAluno);
		}
		
		if (motivo.equalsIgnoreCase("Titulacao")) {
			Map<String, Object> parsHistoricoMatricula = new HashMap<String, Object>();
			parsHistoricoMatricula.put("codAluno", codAluno);
			parsHistoricoMatricula.put("aprovado", "Aprovado");
			parsHistoricoMatricula.put("inconcluido", "Inconcluido");
			
			// Runs after the thesis transfer above. Every Inconcluido history row of the student
			// becomes Aprovado.
			repositorio.executeJPQL("UPDATE HistoricoMatriculas hm SET hm.situacaoHist = :aprovado WHERE hm.id.aluno = :codAluno AND hm.situacaoHist = :inconcluido ", parsHistoricoMatricula);
		}
		
		SituacaoAluno novaSituacaoAluno = defineSituacaoDoAlunoNoEncerramento(motivo);
		
		if (ensinoBasico && motivo.equalsIgnoreCase("Conclusao")) {
			mudaSituacaoParaAtivoSePossuiCursoSubsequente(aluno, novaSituacaoAluno);
		}
		
		alterarSituacaoDoAluno(codAluno, novaSituacaoAluno);
		
		DataMap cursoConcluidoMap = new DataMap();
		cursoConcluidoMap.put("id.curso", codCurso);
		cursoConcluidoMap.put("id.turno", codTurno);
		cursoConcluidoMap.put("id.curriculo", codCurriculo);
		cursoConcluidoMap.put("id.aluno", codAluno);
		cursoConcluidoMap.put("id.dataEncerramento", dataEncerramento);
		cursoConcluidoMap.put("motivosaida.motivosaida", motivo);
		cursoConcluidoMap.put("causaEncerramento.codCausaEncerramento", causa);
		// The same institution code fills both the other-faculty and diploma-faculty references.
		cursoConcluidoMap.put("outraFaculdade.outraFaculdade", encerramentoAlunoMap.getString("instituicao"));
		cursoConcluidoMap.put("faculdadeDiploma.outraFaculdade", encerramentoAlunoMap.getString("instituicao"));
		cursoConcluidoMap.put("anoEncerramento", anoEncerramento);
		cursoConcluidoMap.put("semestreEncerramento", periodoEncerramento);
		cursoConcluidoMap.put("dataColacao", encerramentoAlunoMap.getDate("dataColacao"));
		cursoConcluidoMap.put("dataDiploma", encerramentoAlunoMap.getDate("dataDiploma"));
		cursoConcluidoMap.put("anoIngresso", aluno.getAno_ingresso());
		cursoConcluidoMap.put("semestreIngresso", aluno.getSem_ingresso());
		
		servicoCurso.cadastrarCursoConcluido(cursoConcluidoMap);
	}

	
	/**
	 * Runs the recalculation procedure once per consecutive year/semester among enrolments that
	 * have a debit entry. Does nothing when there are none.
	 */
	@Override
	@Transactional
	public void efetuarCalculoERecalculoParaEncerramento(String codAluno) {
		List<DataMap> listaDadosMatricula = listarDividasDasDisciplinasMatriculadas(codAluno);
		
		if (listaDadosMatricula == null || listaDadosMatricula.isEmpty()) {
			return;
		}
		
		Short anoCalculo = null;
		Byte periodoCalculo = null;
		
		// Executa o cálculo uma única vez para cada ano/semestre consecutivo
		for (DataMap dadosMatricula : listaDadosMatricula) {
			// Only adjacent rows are merged, so (2021,2),(2021,2),(2022,1) gives two procedure
			// calls. A first row whose year and semester are both null matches the initial nulls
			// and triggers no call.
			if (!Objects.equals(anoCalculo, dadosMatricula.getShort("ano")) || !Objects.equals(periodoCalculo, dadosMatricula.getByte("semestre"))) {
				anoCalculo = dadosMatricula.getShort("ano");
				periodoCalculo = dadosMatricula.getByte("semestre");
				executaProcedureCalculoERecalculoAluno(codAluno, anoCalculo, periodoCalculo);				
			}
		}
	}
	
	/**
	 * Lists year, semester and debit entry of the student's enrolments that have a debit entry.
	 */
	private List<DataMap> listarDividasDasDisciplinasMatriculadas(String codAluno) {

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		
		String consultaSQL = ""
		+ " SELECT m.ano as ano, m.semestre as semestre, "
		+ "    m.lanc_Deb as lancDeb "
		+ " FROM ly_matricula m "
		+ " WHERE m.aluno = :codAluno "
		+ " AND m.lanc_Deb is not null "
		+ " ORDER BY m.ano, m.semestre DESC ";
		
		List<DataMap> listaDadosMatricula = repositorio.buscarSqlMap(consultaSQL, parametros);
		
		return listaDadosMatricula;
	}
	
	@Override
	public void executaProcedureCalculoERecalculoAluno(String codAluno, Short ano, Byte periodo) {
		Calculo_recalculo_aluno.Params params = new Calculo_recalculo_aluno.Params();
		// The procedure is keyed by the current database session id.
		params.setP_sessao_id(databaseUtil.getCurrentSPID());
		params.setP_aluno(codAluno);
		// Short and Byte widen to int for BigDecimal, so 2024 becomes 2024. A null stays null.
		params.setP_ano(ano != null ? new BigDecimal(ano) : null);
		params.setP_periodo(periodo != null ? new BigDecimal(periodo) : null);
		// "S" asks the procedure to cover both enrolments and pre-enrolments.
		params.setP_matricula("S");
		params.setP_pre_matricula("S");
		
		Calculo_recalculo_aluno.execute(repositorio, params);
	}
	
	
	private void mudaSituacaoParaAtivoSePossuiCursoSubsequente(Ly_aluno aluno, SituacaoAluno novaSituacaoAluno) {
		// Verifica se possui curso após o ensino Básico
		List<DataMap> cursosSubsequentes = servicoCurso.listarCursosSubsequentes(aluno.getCurso(), aluno.getTurno(), aluno.getCurriculo());
		
		if(!Validacoes.isListaSemRegistros(cursosSubsequentes)){
			novaSituacaoAluno = SituacaoAluno.Ativo;
		}
		
	}
	
	
	
	@Override
	@Transactional
	public String reabrirAlunoAcademicamenteMensagemErro(DataMap reaberturaAlunoMap, boolean mudaSituacaoParaMatriculado) {
		// Returns null on success and the exception message on failure. That message may itself be
		// null, so a null result alone does not prove the reopening happened.
		String erro = null;
		
		try {
			reabrirAlunoAcademicamente(reaberturaAlunoMap, mudaSituacaoParaMatriculado);
		} catch (Exception e) {
			erro = e.getMessage();
		}
		
		return erro;
	}
	
	
	/**
	 * Reopens a closed student. The student is set to Ativo and the concluded-course record is
	 * updated from the map. Enrolments are restored to Matriculado only on request.
	 */
	@Override
	@Transactional
	public void reabrirAlunoAcademicamente(DataMap reaberturaAlunoMap, boolean mudaSituacaoParaMatriculado) {
		Validacoes.validarObjetoNuloOuVazio(reaberturaAlunoMap, "aonline.infoPessoais.reabertura.aluno.dados.nao.informados");
		
		String codAluno = reaberturaAlunoMap.getString("codAluno");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		Ly_aluno aluno = repositorio.buscarPorId(codAluno, Ly_aluno.class);
		if (aluno == null) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.reabertura.aluno.nao.existe", codAluno));
		}
		
		Ly_pessoa pessoa = repositorio.buscarPorId(aluno.getPessoa(), Ly_pessoa.class);
		// A student with a recorded death date cannot be reopened.
		if (!Validacoes.ehNullOuVazio(pessoa.getDt_falecimento())) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.reabertura.aluno.existe.dataFalecimento", codAluno));
		}
		
		String motivo = reaberturaAlunoMap.getString("motivo");		
		String causa = reaberturaAlunoMap.getString("causa");
		
		Short anoEncerramento = reaberturaAlunoMap.getShort("ano");		
		Byte periodoEncerramento = reaberturaAlunoMap.getByte("periodo");
		
		Date dataEncerramento = reaberturaAlunoMap.getDate("dataEncerramento");
		Validacoes.validarCampoObrigatorio(codAluno, "Data de Encerramento do Aluno");
		
		Date dataReabertura = reaberturaAlunoMap.getDate("dataReabertura");
		Validacoes.validarCampoObrigatorio(codAluno, "Data de Reabertura do Aluno");
		
		String codCurso = aluno.getCurso();
		String codTurno = aluno.getTurno();
		String codCurriculo = aluno.getCurriculo();
		
		DataMap cursoConcluidoMap = new DataMap();
		cursoConcluidoMap.put("id.curso", codCurso);
		cursoConcluidoMap.put("id.turno", codTurno);
		cursoConcluidoMap.put("id.curriculo", codCurriculo);
		cursoConcluidoMap.put("id.aluno", codAluno);
		cursoConcluidoMap.put("id.dataEncerramento", dataEncerramento);
		cursoConcluidoMap.put("motivosaida.motivosaida", motivo);
		cursoConcluidoMap.put("causaEncerramento.codCausaEncerramento", causa);
		cursoConcluidoMap.put("outraFaculdade.outraFaculdade", reaberturaAlunoMap.getString("instituicao"));
		cursoConcluidoMap.put("faculdadeDiploma.outraFaculdade", reaberturaAlunoMap.getString("instituicao"));
		cursoConcluidoMap.put("anoEncerramento", anoEncerramento);
		cursoConcluidoMap.put("semestreEncerramento", periodoEncerramento);
		cursoConcluidoMap.put("dataColacao", reaberturaAlunoMap.getDate("dataColacao"));
		cursoConcluidoMap.put("dataDiploma", reaberturaAlunoMap.getDate("dataDiploma"));
		cursoConcluidoMap.put("anoIngresso", aluno.getAno_ingresso());
		cursoConcluidoMap.put("semestreIngresso", aluno.getSem_ingresso());
		
		DataMap alunoMap = new DataMap();
		alunoMap.put("codAluno", codAluno);
		alunoMap.put("situacaoAluno", SituacaoAluno.Ativo);
		// The student becomes Ativo before the concluded-course record is changed.
		alterarAluno(alunoMap, null);
		
		servicoCurso.alterarCursoConcluido(cursoConcluidoMap);
		
		if (mudaSituacaoParaMatriculado) {
			// Both the closure and reopening dates are passed along to select and stamp the
			// restored enrolments.
			alterarSituacaoMatriculasDoAluno(codAluno, "Matriculado", dataEncerramento, dataReabertura);
		}
	}

}
