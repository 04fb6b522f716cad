/*
 * Checks the vacancy rule on a class with one place: it is free until a student is enrolled, after
 * which it is full for everyone except that student.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_turma;

/** MatriculaON.verificaVagasDisponiveis: a class of one place has it until a student is enrolled in it, save for that student. */
public class VagaTurmaTest extends ContextoAcademico {

	@Test
	public void turmaDeUmaVaga() throws Exception {
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST1", "S"));
		Ly_turma t = turma("EST1");
		// Capacity of one, so a single enrolment fills the class.
		t.setNum_alunos(1L);
		this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(t);
		MatriculaON on = bean("matriculaON");
		// Another student code, with nobody enrolled yet, finds the place free.
		assertTrue(on.verificaVagasDisponiveis("EST1", "T1", (short) 2030, (byte) 1, "2030002"));

		matriculaNaTurma();

		assertFalse(on.verificaVagasDisponiveis("EST1", "T1", (short) 2030, (byte) 1, "2030002"));
		// The enrolled student is not counted against its own place, so it still gets true.
		assertTrue(on.verificaVagasDisponiveis("EST1", "T1", (short) 2030, (byte) 1, ALUNO));
	}
}
