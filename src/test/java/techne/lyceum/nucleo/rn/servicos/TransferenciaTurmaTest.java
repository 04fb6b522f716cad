/*
 * Checks the secretariat's transfer of a student's enrolment in a subject from class T1 to class
 * T2 of the same period. A second class is stored, the student is enrolled in T1, and a transfer
 * reason is registered. A transfer record describes origin, destination and reason, with the
 * optional checks turned off. The transfer runs under a bound user, and then the enrolment row is
 * read back by SQL.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

import techne.Globals;
import techne.data.Repositorio;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.nucleo.rn.ServicoMotivoTransfDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_motivo_transf;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.TransferenciaTurmaTD;

/** MatriculaON.efetivarTransferenciaTurmaDisciplina: the secretariat moves a student's enrolment in a subject to
 *  another class; the entry point A_APOU_LY_TRANSF_TURMA runs after the transfer is recorded. */
public class TransferenciaTurmaTest extends ContextoAcademico {

	@Test
	public void transfereMatriculaParaOutraTurma() throws Exception {
		alunoETurma();
		// The destination is a copy of the same subject's class, stored under the code T2.
		Ly_turma t2 = turma("EST1");
		t2.setTurma("T2");
		this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(t2);
		matriculaNaTurma();
		Ly_motivo_transf motivo = new Ly_motivo_transf();
		motivo.setMotivo_transf("HORARIO");
		motivo.setDescricao("Troca de horário");
		this.<ServicoMotivoTransfDAO>bean("ServicoMotivoTransfDAO").incluir(motivo);

		TransferenciaTurmaTD td = new TransferenciaTurmaTD();
		td.setAlunoOrigem(ALUNO);
		td.setDisciplinaOrigem("EST1");
		td.setTurmaOrigem("T1");
		td.setAnoOrigem((short) 2030);
		td.setPeriodoOrigem((byte) 1);
		td.setAlunoDestino(ALUNO);
		td.setTurmaDestino("T2");
		td.setAnoDestino((short) 2030);
		td.setPeriodoDestino((byte) 1);
		td.setMotivoDestino("HORARIO");
		td.setDataTransferencia(new Date());
		// Roll-number generation and the vacancy, schedule and locking checks are switched off, so
		// only the transfer itself is exercised.
		td.setGeraNumChamada(false);
		td.setVerificaVagaDestino(false);
		td.setVerificaHorarioDestino(false);
		td.setIncluiTrancTransfCanc(false);
		// The transfer needs a current user; it is cleared in the finally block so that it cannot
		// carry over to later code running on the same thread.
		Globals.setRequest(new HadesPrincipal("maria", null), null); // the secretariat's user, as LyceumFilter binds it
		try {
			this.<MatriculaON>bean("matriculaON").efetivarTransferenciaTurmaDisciplina(td);
		} finally {
			Globals.setRequest(null, null);
		}
		Repositorio repositorio = bean("repositorio");
		// The flush writes the change so that the plain SQL query sees the new class.
		repositorio.flush();
		assertEquals("T2", repositorio.buscaResultadoUnicoSql("SELECT TURMA FROM LY_MATRICULA WHERE ALUNO = '" + ALUNO
				+ "' AND DISCIPLINA = 'EST1'").getString("turma"));
	}
}
