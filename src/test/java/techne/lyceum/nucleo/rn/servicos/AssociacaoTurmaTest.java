/*
 * Builds master class T1 with one scheduled lesson and class T2 associated with it, then runs each
 * association job directly and reads the outcome from its process row. The process row is
 * committed in a transaction of its own because the job records its success and log there. The row
 * is deleted after the test's rollback. The verification job lists the lesson T2 would gain, and
 * the replication job copies that lesson with its teacher.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.TransactionTemplate;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.constantes.TipoProcessoIntegracao;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.rn.threads.ThreadReplicaAssocTurma;
import techne.lyceum.nucleo.rn.threads.ThreadVerificaAssocTurma;
import techne.lyceum.nucleo.tabela.Ly_turma;

/** The class association threads: class T2, associated with master class T1, gets T1's Monday first lesson. */
public class AssociacaoTurmaTest extends ContextoAcademico {

	/**
	 * Set by processo() and read by resultado and desfazerTransacao, so processo() must run before
	 * either of them.
	 */
	private Long processo;
	private Repositorio repositorio;
	private TransactionTemplate propria;

	@Test
	public void verificacaoListaAAulaAInserirNaFilha() throws Exception {
		associacao();
		Long id = processo(TipoProcessoIntegracao.VERIFICA_ASSOC_TURMA);
		// run() is called directly, so the job completes on the test thread before the row is
		// read.
		new ThreadVerificaAssocTurma(this.<CurriculoON>bean("curriculoON"), "admin", id, "ADM", "UF1", (short) 2030, (byte) 1, "T1").run();
		DataMap p = resultado(id);
		// ARQUIVO_SAIDA holds the job's log as UTF-8 bytes; the log also serves as the failure
		// message of the assertions.
		String log = new String(p.getBytes("ARQUIVO_SAIDA"), "UTF-8");
		assertEquals(log, "S", p.getString("SUCESSO"));
		SimpleDateFormat data = new SimpleDateFormat("dd/MM/yyyy");
		// The log line pairs the master's lesson, tab-separated with the period's start and end
		// dates, with the Monday lesson T2 lacks and the action 1 - inserir.
		assertTrue(log, log.contains("UF1\tADM\tMAN\tT1\tEST1\t" + data.format(INICIO) + "\t" + data.format(FIM)
				+ "  -  UF1\tADM\tMAN\tT2\tEST1\tSegunda-Feira\t1 - inserir"));
	}

	@Test
	public void replicacaoCopiaOHorarioDaMaeNaFilha() throws Exception {
		associacao();
		Long id = processo(TipoProcessoIntegracao.REPLICA_ASSOC_TURMA);
		new ThreadReplicaAssocTurma(this.<CurriculoON>bean("curriculoON"), "admin", id, "ADM", "MAN", "UF1", (short) 2030, (byte) 1, "T1", "T2", "N", "N").run();
		DataMap p = resultado(id);
		assertEquals(new String(p.getBytes("ARQUIVO_SAIDA"), "UTF-8"), "S", p.getString("SUCESSO"));
		// Flushed so the joined SQL read sees what the job wrote; the expected 2 1 7 is day of
		// week 2 (Monday, as the message says), lesson 1 and teacher 7.
		repositorio.flush();
		DataMap aula = repositorio.buscaResultadoUnicoSql("SELECT H.DIA_SEMANA, H.AULA, AD.NUM_FUNC FROM LY_HOR_AULA H JOIN LY_AULA_DOCENTE AD"
				+ " ON AD.TURMA = H.TURMA AND AD.DISCIPLINA = H.DISCIPLINA AND AD.AULA = H.AULA AND AD.DIA_SEMANA = H.DIA_SEMANA WHERE H.TURMA = :turma",
				Collections.singletonMap("turma", "T2"));
		assertEquals("Segunda-feira, aula 1, docente 7", "2 1 7", aula.get("DIA_SEMANA") + " " + aula.get("AULA") + " " + aula.get("NUM_FUNC"));
	}

	/** T1 with teacher 7's Monday first lesson of shift MAN at UF1 (the period's whole span), T2 without lessons, and
	 *  the association of T2 to master T1 that updates the timetable. */
	private void associacao() throws Exception {
		// The two instants, 11 and 12 hours after the epoch, are one hour apart.
		turmaEDocente(new Date(11 * 3600000L), new Date(12 * 3600000L));
		ServicoTurmaDAO turmas = bean("servicoTurmaDAO");
		// t1DoCurso is a copy of T1 that is given the course fields, so alterar receives both the
		// stored and the changed state; T2 is a new class of EST1.
		Ly_turma t1 = turmas.obterTurma((short) 2030, (byte) 1, "EST1", "T1"), t1DoCurso = new Ly_turma(), t2 = turma("EST1");
		t1DoCurso.putAll(t1);
		turmas.alterar(t1, doCurso(t1DoCurso));
		t2.setTurma("T2");
		t2.setTem_horario("S");
		turmas.incluir(doCurso(t2));
		DataMap horario = new DataMap();
		horario.param("ANO", (short) 2030).param("SEMESTRE", (byte) 1).param("DISCIPLINA", "EST1").param("TURMA", "T1")
				.param("TURNO", "MAN").param("FACULDADE", "UF1").param("NUM_FUNC", 7L).param("AULA", (short) 1)
				.param("DIA_SEMANA", (byte) 2).param("DATA_INICIO", INICIO).param("DATA_FIM", FIM).param("FREQUENCIA", "Semanal");
		this.<MatriculaON>bean("matriculaON").cadastrarHorarioDaTurma(horario, "admin", true);
		associarT2AoMestreT1();
	}

	/** The class as one of course ADM's (curriculum C1, series 1). */
	private static Ly_turma doCurso(Ly_turma t) {
		t.setCurso("ADM");
		t.setCurriculo("C1");
		t.setSerie((short) 1);
		return t;
	}

	/** The process row, committed as the request that starts the thread commits it: the job records its outcome in a
	 *  transaction of its own. It is deleted after the test. */
	private Long processo(final String tipo) throws Exception {
		final ProcessoON on = bean("processoON");
		repositorio = bean("repositorio");
		propria = new TransactionTemplate(this.<PlatformTransactionManager>bean("transactionManager"));
		propria.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		// REQUIRES_NEW suspends the test's transaction and commits the row at once, so the
		// rollback at the end cannot remove it.
		return processo = propria.execute(s -> on.cadastrarProcessoIntegracao(tipo, "admin", null, null, null, null, null, null, null, null, null));
	}

	@Override
	public void desfazerTransacao() {
		super.desfazerTransacao();
		// Runs after the super rollback; the null check skips tests that never created a process
		// row.
		if (processo != null)
			propria.execute(s -> repositorio.executaSQL("DELETE FROM LY_PROCESSO_INTEGRACAO WHERE ID_PROCESSO = :id", Collections.singletonMap("id", processo)));
	}

	/** The process row as the thread left it. */
	private DataMap resultado(Long id) throws Exception {
		return repositorio.buscaResultadoUnicoSql("SELECT SUCESSO, ARQUIVO_SAIDA FROM LY_PROCESSO_INTEGRACAO WHERE ID_PROCESSO = :id",
				Collections.singletonMap("id", id));
	}
}
