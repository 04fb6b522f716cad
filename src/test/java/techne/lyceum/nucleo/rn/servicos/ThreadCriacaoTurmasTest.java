/*
 * Checks that running the class-creation thread for one pending offer creates the class with its
 * subject's final-grade formula and marks the integration process as successful. The setup runs in
 * an explicit transaction that is closed before the thread runs, because the thread works in
 * transactions of its own and must find the offer and the process row already stored. A second
 * transaction then reads the process row and the created class back.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.springframework.transaction.TransactionStatus;

import techne.data.Repositorio;
import techne.lyceum.nucleo.constantes.TipoAssistenteCriacaoTurmas;
import techne.lyceum.nucleo.constantes.TipoProcessoIntegracao;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.threads.ThreadCriacaoTurmas;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_processo_integracao;

/** ThreadCriacaoTurmas: the class creation of a single subject's offer (MatriculaON.executarProcessoCriacaoTurmas) creates
 *  the class with its subject's grading criteria. Each class is created in a transaction of its own, so the data is
 *  committed here and deleted afterwards (tables that were empty before). */
public class ThreadCriacaoTurmasTest extends ContextoAcademico {


	/**
	 * Returning true makes the base context keep the test data instead of discarding it, which the
	 * thread's separate transactions depend on to see the setup rows.
	 */
	@Override
	protected boolean commitaDados() {
		return true;
	}

	@Test
	public void criaATurmaDaOferta() throws Exception {
		Long oferta, processo;
		TransactionStatus t = container().beginTransaction();
		try {
			aluno(ALUNO); // the period, the shift and the institution's options
			this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST1", "S"));
			Repositorio repositorio = bean("repositorio");
			// The update has no WHERE clause, so every subject row, including the one just
			// inserted, gets this formula; the final assertion expects the same text on the new
			// class.
			repositorio.executaSQL("UPDATE LY_DISCIPLINA SET FORMULA_MF1 = '(P1 + P2) / 2'");
			Ly_disciplina_turma_dest_aux o = new Ly_disciplina_turma_dest_aux();
			o.setAno((short) 2030);
			o.setPeriodo((byte) 1);
			o.setDisciplina("EST1");
			o.setTurma("T1");
			o.setTurno("MAN");
			o.setFaculdade("FAC");
			o.setDt_inicio(INICIO);
			o.setDt_fim(FIM);
			o.setTurma_em_elaboracao("N");
			o.setStamp_atualizacao(new Date());
			// The generated id of the offer row is the only thing the thread is told about,
			// through the one-element list passed to it.
			oferta = repositorio.inserir(o).getId();
			// The thread records the outcome on this process row: a success flag, or an error
			// message when it fails.
			processo = this.<ProcessoON>bean("processoON").cadastrarProcessoIntegracao(TipoProcessoIntegracao.CRIACAO_TURMAS,
					null, null, null, null, null, null, null, null, null, null);
		} finally {
			// Closing the setup transaction before run() is what makes the offer and the process
			// visible to the thread's own transactions.
			container().commitOrRollback(t);
		}
		MatriculaON on = bean("matriculaON");

		// run() is called directly rather than start(), so the work happens on the test's thread
		// and is finished before the checks below.
		new ThreadCriacaoTurmas(on, TipoAssistenteCriacaoTurmas.DisciplinasAvulsas, Collections.singletonList(oferta), "secretaria",
				processo).run();

		t = container().beginTransaction();
		try {
			Ly_processo_integracao p = this.<Repositorio>bean("repositorio").buscarPorId(processo, Ly_processo_integracao.class);
			// The process's error message is used as the assertion message, so a failed creation
			// reports its cause.
			assertEquals(p.getMsg_erro(), "S", p.getSucesso());
			assertEquals("(P1 + P2) / 2", on.obterTurma((short) 2030, (byte) 1, "EST1", "T1").getFormula_mf1());
		} finally {
			container().commitOrRollback(t);
		}
	}
}
