/*
 * An enrolment update through MatriculaEBON must move the student's enrolment in class T1 to
 * Cancelado with a note. The existing enrolment is flushed and detached, so that it holds the old
 * values while a separate new object carries the changes. The result is then read back through
 * MatriculaON.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;


import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.nucleo.tabela.Ly_matricula;

/** MatriculaEBON.matriculaUpdate: a student's enrolment in class T1 is cancelled. */
public class CancelamentoMatriculaTest extends ContextoAcademico {

	@Test
	public void cancelaMatricula() throws Exception {
		alunoETurma();
		Ly_matricula velha = matriculaNaTurma();
		Repositorio repositorio = bean("repositorio");
		repositorio.flush();
		// Once detached, velha is no longer tracked and stays a snapshot of the old values that
		// matriculaUpdate receives beside the new ones.
		repositorio.detatch(velha);

		Ly_matricula nova = new Ly_matricula();
		nova.setAluno(ALUNO);
		nova.setDisciplina("EST1");
		nova.setTurma("T1");
		nova.setAno((short) 2030);
		nova.setSemestre((byte) 1);
		nova.setSit_matricula("Cancelado");
		nova.setObs("a pedido do aluno");
		this.<MatriculaEBON>bean("MatriculaEBON").matriculaUpdate(nova, velha);

		Ly_matricula lida = this.<MatriculaON>bean("matriculaON").obterMatricula(ALUNO, (short) 2030, (byte) 1, "EST1", "T1");
		assertEquals("Cancelado", lida.getSit_matricula());
		assertEquals("a pedido do aluno", lida.getObs());
	}
}
