package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;


/** A student's confirmed pre-enrolment in class T1 made an enrolment through MatriculaON. */
public class MatriculaONTest extends ContextoAcademico {

	@Test
	public void matriculaAlunoNaTurma() throws Exception {
		alunoETurma();
		preMatricula("EST1", 1L, "S");
		MatriculaON on = bean("matriculaON");
		on.efetivaPreMatricula(ALUNO, (short) 2030, (byte) 1, false);
		assertEquals("Matriculado", on.obterMatricula(ALUNO, (short) 2030, (byte) 1, "EST1", "T1").getSit_matricula());
	}
}
