/*
 * Regression tests run in the academic context inherited from ContextoAcademico. Each test builds
 * its own data through beans and the shared helpers (aluno, docente, turmaEDocente, historico),
 * then asserts what a service returns or records. Background jobs for notices, tasks and ENADE
 * mostly run through run() in the test's own thread, and their outcome is read back from
 * LY_PROCESSO_INTEGRACAO through processoGravado. The one job that must record in a transaction
 * apart gets its process row committed by foraDaTransacao and runs as a real thread. Refusals are
 * checked by the message that mensagemDaRecusa returns.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static techne.lyceum.DadosTeste.mapa;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.springframework.transaction.TransactionStatus;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.aonline.wap.servico.ServicoWAP;
import techne.lyceum.argyros.nucleo.rn.ServicoContabiliza;
import techne.lyceum.nucleo.constantes.TipoProcessoIntegracao;
import techne.lyceum.nucleo.rn.ServicoGradeDAO;
import techne.lyceum.nucleo.rn.ServicoHorOperDAO;
import techne.lyceum.nucleo.rn.ServicoMatriculaProvaoDAO;
import techne.lyceum.nucleo.rn.threads.ThreadCadastroTarefas;
import techne.lyceum.nucleo.rn.threads.ThreadEnvioAvisos;
import techne.lyceum.nucleo.rn.threads.ThreadMatriculaAlunosEnade;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_matricula_provao;
import techne.lyceum.nucleo.tabela.Ly_processo_integracao;
import techne.lyceum.nucleo.tabela.Ly_provao_mec;
import techne.lyceum.nucleo.tabela.Ly_provao_mec_curso;
import techne.lyceum.nucleo.tabela.Ly_tarefa;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;

/** Slips that gave wrong results: the curriculum's ANO_INI, inactive selection processes, failed processes, a teacher's
 *  data, ENADE entrants and evaded students, a subject with no weekly lessons, WAP notices and timetable, the Argyros draft. */
public class DeslizesTest extends ContextoAcademico {

	@Test
	public void curriculoLidoComSeuAnoInicial() throws Exception {
		aluno(ALUNO);
		CurriculoON on = bean("curriculoON");
		// Both listings, the plain one and the NObrigatorio one, must carry ANO_INI for the first
		// curriculum of course ADM, shift MAN. The test data gives that as 2030.
		assertEquals("2030", on.listarCurriculosPorCursoETurno("ADM", "MAN").get(0).getString("ano_ini"));
		assertEquals("2030", on.listarCurriculosPorCursoETurnoNObrigatorio("ADM", "MAN").get(0).getString("ano_ini"));
	}

	@Test
	public void concursoInativoListadoQuandoNaoSePedeAtivos() throws Exception {
		DadosTeste.incluirConcurso("VEST2024", "EXATAS");
		Repositorio repositorio = bean("repositorio");
		// The status is changed by SQL after the insert, so the listing is tested against a row
		// made inactive without going through the service.
		repositorio.executaSQL("UPDATE LY_CONCURSO SET STATUS = 'Inativo' WHERE CONCURSO = 'VEST2024'");
		ProcessoSeletivoON on = bean("processoSeletivoON");
		// The last argument asks for active processes only. With true, the inactive VEST2024 is
		// hidden; with false, it must still be listed with its status.
		assertEquals(0, on.listarConcursos("VEST2024", null, null, null, true).size());
		Ly_concurso inativo = on.listarConcursos("VEST2024", null, null, null, false).get(0);
		assertEquals("Inativo", inativo.getStatus());
	}

	/** The process row as the job leaves it, and the job's transaction still able to commit it. */
	private Ly_processo_integracao processoGravado(Long processo) throws Exception {
		TransactionStatus transacao = container().beginTransaction();
		// The check comes before the read. If the job's failure had marked this transaction
		// rollback-only, the error it recorded would be lost with it.
		assertFalse(transacao.isRollbackOnly());
		Repositorio repositorio = bean("repositorio");
		// Pending writes are flushed first so they reach the database before the row is read by
		// its id.
		repositorio.flush();
		return repositorio.buscarPorId(processo, Ly_processo_integracao.class);
	}

	/** Runs the call in a thread and transaction of its own, as a request of the screen: what it writes is committed. */
	private static <T> T foraDaTransacao(Callable<T> chamada) throws Exception {
		// A separate thread keeps the transaction begun inside apart from the test's own. get()
		// waits for it and rethrows the call's failure wrapped in an ExecutionException.
		ExecutorService thread = Executors.newSingleThreadExecutor();
		try {
			return thread.submit(() -> {
				TransactionStatus transacao = container().beginTransaction();
				try {
					return chamada.call();
				} finally {
					// The commit or rollback sits in finally so the transaction is always closed,
					// even when the call throws.
					container().commitOrRollback(transacao);
				}
			}).get();
		} finally {
			// Without shutdown, the executor's non-daemon worker thread would stay alive after the
			// call.
			thread.shutdown();
		}
	}

	@Test
	public void avisoComTerminoAntesDoInicioRegistradoComoFalha() throws Exception {
		Ly_aluno aluno = this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		AlunosDestinatariosTD destinatario = new AlunosDestinatariosTD();
		destinatario.setAluno(aluno.getAluno());
		destinatario.setPessoa(aluno.getPessoa().toString());
		Long processo = this.<ProcessoON>bean("processoON").cadastrarProcessoIntegracao(TipoProcessoIntegracao.ENVIO_AVISOS,
				null, null, null, null, null, null, null, null, null, null);
		// ontem is hoje minus 86,400,000 ms, that is 24 hours earlier.
		Date hoje = new Date(), ontem = new Date(hoje.getTime() - 86400000L);

		// The job gets start hoje and end ontem, so its date check must fail. run() executes it in
		// this thread, and since nothing is caught here, the failure must be recorded on the
		// process instead of thrown.
		new ThreadEnvioAvisos(this.<PessoaON>bean("pessoaON"), Collections.singletonList(destinatario), hoje, ontem,
				"Prova adiada", null, "secretaria", processo, "1").run();

		Ly_processo_integracao gravado = processoGravado(processo);
		assertEquals("N", gravado.getSucesso());
		// The stored message is the key itself, not a translated text.
		assertEquals("ServicoAvisoDAO.data.inicial.maior.que.data.final", gravado.getMsg_erro());
	}

	@Test
	public void tarefaSemAlunoRegistradaComoFalha() throws Exception {
		Long processo = this.<ProcessoON>bean("processoON").cadastrarProcessoIntegracao(TipoProcessoIntegracao.CADASTRO_TAREFAS,
				null, null, null, null, null, null, null, null, null, null);
		// Only a title is set. The missing student is what the job must reject and record as the
		// process's error.
		Ly_tarefa tarefa = new Ly_tarefa();
		tarefa.setTitulo("Lista 1");

		new ThreadCadastroTarefas(this.<PessoaON>bean("pessoaON"), Collections.singletonList(tarefa), "secretaria", processo).run();

		Ly_processo_integracao gravado = processoGravado(processo);
		assertEquals("N", gravado.getSucesso());
		assertEquals("Campo aluno não informado.", gravado.getMsg_erro());
	}

	@Test
	public void dadosAlteradosNoProprioDocente() throws Exception {
		pessoa("Ana Souza"); // a person before the teachers': a teacher's code is not its person's
		Ly_docente maria = docente(), joao = docente("João Reis");
		final DocenteON on = bean("docenteON");

		// Only João's record is changed. Maria's e-mail staying null shows the update hit the
		// teacher's own row, not one found through a code that coincides with a person's.
		on.alterarDadosDocente(joao.getNum_func(), "joao", "joao@escola.edu.br", null, null);

		assertEquals("joao@escola.edu.br", on.listarDadosDocente(joao.getNum_func().toString()).getString("e_mail"));
		assertNull(on.listarDadosDocente(maria.getNum_func().toString()).getString("e_mail"));
		// A null teacher code is refused with the required-field message.
		assertEquals("Campo obrigatório não informado: código do docente.",
				mensagemDaRecusa(() -> on.alterarDadosDocente(null, "joao", "joao@escola.edu.br", null, null)));
	}

	@Test
	public void enadeMatriculaIngressanteENaoEvadido() throws Exception {
		AlunoON alunoON = bean("alunoON");
		Ly_aluno ana = alunoON.incluirAluno(aluno(ALUNO)); // active, entered in 2030, ADM1 still to take
		Ly_aluno bruno = new Ly_aluno();
		bruno.copyFrom(ana);
		bruno.setAluno("2030002");
		bruno.setPessoa(DadosTeste.incluirPessoa("Bruno Lima").getPessoa());
		// Bruno copies Ana's course, curriculum and entry and differs only in being evaded and in
		// his code and person.
		bruno.setSit_aluno("Evadido");
		alunoON.incluirAluno(bruno);
		historico("2030002", "ADM1", "Aprovado").setCreditos(new BigDecimal(4)); // the curriculum's all: a graduate, but evaded
		this.<ServicoGradeDAO>bean("servicoGradeDAO").incluir(grade("ADM1", null));
		Ly_provao_mec prova = new Ly_provao_mec();
		prova.setProva("ENADE");
		prova.setArea("ADM");
		prova.setData(INICIO);
		// Entrants fall in a share from 0 to 0.25 and concluders in one from 0.75 to 1. Ana, with
		// nothing taken, is in the first range. Bruno, with all 4 credits, would be in the second
		// if evaded students were taken.
		prova.setPerc_ingr_ini(BigDecimal.ZERO);
		prova.setPerc_ingr_fim(new BigDecimal("0.25"));
		prova.setPerc_conc_ini(new BigDecimal("0.75"));
		prova.setPerc_conc_fim(BigDecimal.ONE);
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(prova);
		Ly_provao_mec_curso curso = new Ly_provao_mec_curso();
		curso.setProva("ENADE");
		curso.setArea("ADM");
		curso.setCurso("ADM");
		repositorio.inserir(curso);
		ProcessoON processoON = bean("processoON");
		Long processo = processoON.cadastrarProcessoIntegracao(TipoProcessoIntegracao.MATRICULA_ENADE, "ENADE", "ADM", "ADM",
				"secretaria", null, null, null, null, null, null);
		// Earlier inserts are flushed so the raw UPDATE below sees every curriculum row.
		repositorio.flush();
		repositorio.executaSQL("UPDATE LY_CURRICULO SET VER_CRED_INTEGRALIZACAO = 'S'"); // shares reckoned by credits

		// The job runs in this thread with course ADM given.
		new ThreadMatriculaAlunosEnade(this.<AvaliacaoON>bean("avaliacaoON"), "ENADE", "ADM", null, "ADM", true, false,
				"secretaria", processo).run();

		List<Ly_matricula_provao> matriculas = this.<ServicoMatriculaProvaoDAO>bean("servicoMatriculaProvaoDAO")
				.listarMatriculasProvao("ENADE", "ADM", null, null);
		// There is exactly one enrolment: the evaded Bruno is left out, and Ana is typed
		// Ingressante.
		assertEquals(1, matriculas.size());
		assertEquals(ALUNO + " Ingressante", matriculas.get(0).getAluno() + " " + matriculas.get(0).getTipo());
		Long semCurso = foraDaTransacao(() -> processoON.cadastrarProcessoIntegracao(TipoProcessoIntegracao.MATRICULA_ENADE, "ENADE",
				"ADM", null, "secretaria", null, null, null, null, null, null)); // committed: the job records on it apart
		// This job is started as a real thread and joined, unlike the first, so it runs outside
		// the test's transaction. join makes its recorded error readable before the assertion.
		Thread job = new ThreadMatriculaAlunosEnade(this.<AvaliacaoON>bean("avaliacaoON"), "ENADE", "ADM", null, null, true, false,
				"secretaria", semCurso);
		job.start();
		job.join();
		try {
			assertEquals("Curso é obrigatório caso 'Somente alunos dos cursos não dispensados do Enade' esteja desmarcado.",
					repositorio.buscarSqlMap("SELECT MSG_ERRO FROM LY_PROCESSO_INTEGRACAO WHERE ID_PROCESSO = :p", mapa("p", semCurso))
							.get(0).getString("msg_erro"));
		} finally {
			// The committed row outlives the test's transaction. It is deleted in a committed
			// transaction of its own, in finally, so it goes even when the assertion fails.
			foraDaTransacao(() -> repositorio.executaSQL("DELETE FROM LY_PROCESSO_INTEGRACAO WHERE ID_PROCESSO = " + semCurso));
		}
	}

	@Test
	public void horarioDeDisciplinaSemAulasSemanaisRecusado() throws Exception {
		// The lesson runs from 11 to 12 hours after the epoch, at 3,600,000 ms an hour.
		turmaEDocente(new Date(11 * 3600000L), new Date(12 * 3600000L));
		Repositorio repositorio = bean("repositorio");
		repositorio.flush();
		// After the flush, AULAS_SEM_AULA is cleared for EST1 so the subject has no weekly lesson
		// count. Registering its timetable must then be refused.
		repositorio.executaSQL("UPDATE LY_DISCIPLINA SET AULAS_SEM_AULA = NULL WHERE DISCIPLINA = 'EST1'");
		final MatriculaON on = bean("matriculaON");

		assertEquals("Número de aulas semanais não definido para a disciplina.",
				mensagemDaRecusa(() -> on.cadastrarHorarioDaTurma(HorarioTurmaTest.horario(), "admin", true)));
	}

	@Test
	public void ocorrenciaQueExigeCienciaMarcadaNoPortal() throws Exception {
		Ly_aluno aluno = this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		tipoDeOcorrencia();
		// Occurrence 1 requires acknowledgement (S) and occurrence 2 does not. Only the first must
		// carry the marker; the other's marker must be null.
		ocorrencia(ALUNO, (short) 1, "S");
		ocorrencia(ALUNO, (short) 2, "N");
		final ServicoWAP wap = bean("wapService");

		List<DataMap> avisos = wap.listarAvisosOcorrencias(aluno.getPessoa(), ALUNO);

		assertEquals(2, avisos.size());
		for (DataMap a : avisos)
			assertEquals(a.getShort("ordemOcorrencia") == 1 ? "[EXIGE CIÊNCIA]" : null, a.get("msgExigeCiencia"));
		// A null person code is refused with the required-field message.
		assertEquals("Campo obrigatório não informado: Código da Pessoa.",
				mensagemDaRecusa(() -> wap.listarAvisosOcorrencias(null, ALUNO)));
	}

	/** The WAP portal's timetable of student 2030001, enrolled in class T1 of EST1 with lessons on Monday and Wednesday at
	 *  11:00: the days with lessons and each day's lesson (the day, LY_HOR_AULA.DIA_SEMANA, read as the Byte the portal reads). */
	@Test
	public void horarioDoAlunoNoPortalWap() throws Exception {
		// clear() drops the current date and set() puts 11:00 on the epoch day in the default time
		// zone. The times therefore format back as 11:00 and 12:00 locally.
		Calendar onze = Calendar.getInstance();
		onze.clear();
		onze.set(1970, Calendar.JANUARY, 1, 11, 0);
		Date doze = new Date(onze.getTimeInMillis() + 3600000L);
		turmaEDocente(onze.getTime(), doze); // Monday's first lesson of shift MAN at UF1
		// This adds a second operating slot for the same shift and unit: day 4, lesson 1. Without
		// it, the Wednesday timetable could not be registered.
		Ly_hor_oper quarta = new Ly_hor_oper();
		quarta.setTurno("MAN");
		quarta.setFaculdade("UF1");
		quarta.setDia_semana((byte) 4);
		quarta.setAula((short) 1);
		quarta.setHoraini_aula(onze.getTime());
		quarta.setHorafim_aula(doze);
		this.<ServicoHorOperDAO>bean("servicoHorOperDAO").incluir(quarta);
		matriculaNaTurma();
		MatriculaON on = bean("matriculaON");
		on.cadastrarHorarioDaTurma(HorarioTurmaTest.horario(), "admin", true);
		// The class timetable is registered twice, first with the default day of horario() and
		// then with DIA_SEMANA 4.
		on.cadastrarHorarioDaTurma(HorarioTurmaTest.horario().param("DIA_SEMANA", (byte) 4), "admin", true);
		Long pessoa = consulta("SELECT PESSOA FROM LY_ALUNO WHERE ALUNO = :id", ALUNO).getLong("pessoa");
		ServicoWAP wap = bean("wapService");

		// The days come back as names, Monday before Wednesday.
		assertEquals(Arrays.asList("Segunda", "Quarta"), wap.diasQueTemAula(pessoa, ALUNO));
		for (byte dia : new byte[] { 2, 4 }) {
			List<DataMap> aulas = wap.listaAulasDoDia(pessoa, ALUNO, dia);
			assertEquals(1, aulas.size());
			assertEquals(dia == 2 ? "Segunda" : "Quarta", aulas.get(0).get("nomeDiaSemana"));
			assertEquals("11:00", aulas.get(0).get("horarioInicio"));
			assertEquals("12:00", aulas.get(0).get("horarioTermino"));
		}
	}

	@Test
	public void esbocoGravadoEContabilizado() throws Exception {
		DadosTeste.incluirEvento510();
		ArgyrosON argyros = bean("argyrosON");
		// The accounting route for event 510 in 2024 debits 111 and credits 211. Document type LY
		// is marked for drafts, and unit SEDE is set up for 2024.
		argyros.inserirRoteiroContabil(mapa("orcAno", 2024, "eventoNum", 510, "debiteUg2", "111", "crediteUg2", "211"));
		argyros.inserirTipoDoc(mapa("tipoDoc", "LY", "nomeDoc", "Lyceum", "esboco", "S"));
		argyros.inserirUnidadeGestora(mapa("ug", "SEDE", "orcAno", 2024, "nome", "Sede", "sigla", "SEDE"));
		// The setup is flushed so it is in the database before the accounting service reads it.
		this.<Repositorio>bean("repositorio").flush();
		final ServicoContabiliza servico = bean("servicoContabiliza");
		final Date marco = new Date(1709294400000L); // 2024-03-01 12:00 UTC

		// The two complement names are paired by position with their values, CENTRO with 10 and
		// DOC with M-03.
		assertEquals("Movimento gerado com sucesso", servico.inserir("LY", "SEDE", marco, marco, 'N', "Mensalidade de março",
				"secretaria", 123L, 510, 100.0, new String[] { "CENTRO", "DOC" }, new String[] { "10", "M-03" }));

		String esboco = servico.listaEsbocos("2024", "SEDE", null, null).get(0).getString("esboco_id");
		// Filtering by document type LY must return the same draft as the unfiltered listing.
		assertEquals(esboco, servico.listaEsbocos("2024", "SEDE", "LY", null).get(0).getString("esboco_id"));
		// There is one complement per name and value pair passed.
		assertEquals(2, servico.listaComplementos(esboco, null).size());
		DataMap item = servico.listaItens(esboco, null).get(0);
		assertEquals("510 100.00", item.getString("eventoNum") + " " + item.getString("valor"));
		// The ledger gets one credit on 211 and one debit on 111, as the route set. ORDER BY CD
		// puts C before D.
		assertEquals("C 211 D 111", this.<Repositorio>bean("repositorio").buscarSqlMap("SELECT CD, CONTA FROM AY_RAZAO ORDER BY CD")
				.stream().map(l -> l.getString("cd") + " " + l.getString("conta")).reduce((a, b) -> a + " " + b).get());
		// An insert with no description, user, document number or event is refused.
		assertEquals("Dados obrigatórios do evento não informados.", mensagemDaRecusa(() -> servico.inserir("LY", "SEDE", marco,
				marco, 'N', null, null, null, null, 100.0, new String[0], new String[0])));
	}
}
