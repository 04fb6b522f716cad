/*
 * Checks that confirming a class change removes the student's enrolment in T1 and creates an
 * enrolled one in T2. The T1 enrolment is written and detached first, and the current enrolments
 * are described by a list holding only T1. Both classes are then looked up.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;

/** MatriculaON.confirmaTransferenciaTurma: a student enrolled in class T1 is moved to class T2 of the same subject. */
public class TrocaTurmaTest extends ContextoAcademico {

	@Test
	public void transfereOAlunoDeTurma() throws Exception {
		alunoETurma();
		Ly_turma t2 = turma("EST1");
		t2.setTurma("T2");
		this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(t2);
		Ly_matricula m = matriculaNaTurma();
		Repositorio repositorio = bean("repositorio");
		repositorio.flush();
		// After the flush the enrolment object is detached, so the move works from the stored row
		// rather than from the object still held in memory.
		repositorio.detatch(m);

		DisciplinaMatriculaTD atual = new DisciplinaMatriculaTD();
		atual.setDisciplina("EST1");
		atual.setTurma("T1");
		atual.setAno((short) 2030);
		atual.setSemestre((byte) 1);
		MatriculaON on = bean("matriculaON");
		// Destination T2 and origin T1 are passed, with zero, the current T1 enrolment as the only
		// one listed, and default enrolment settings.
		on.confirmaTransferenciaTurma(ALUNO, "EST1", (short) 2030, (byte) 1, "T2", "T1", 0, Arrays.asList(atual), new ConfigMatricula());

		// The origin enrolment must no longer exist.
		assertNull(on.obterMatricula(ALUNO, (short) 2030, (byte) 1, "EST1", "T1"));
		assertEquals("Matriculado", on.obterMatricula(ALUNO, (short) 2030, (byte) 1, "EST1", "T2").getSit_matricula());
	}
}
