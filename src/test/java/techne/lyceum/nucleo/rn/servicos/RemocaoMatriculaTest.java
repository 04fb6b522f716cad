/*
 * Checks that IngressoEnsinoBasicoON.confirmarDisciplinasExtras deletes the enrolment of an extra
 * subject flagged as removed. The test builds a student, class and enrolment, confirms it can be
 * read back through MatriculaON, passes a DisciplinaMatriculaTD for the same subject, class, year
 * and term, and expects the enrolment lookup to come back null.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;

/** IngressoEnsinoBasicoON.confirmarDisciplinasExtras: an extra subject marked removed leaves the student's enrolments. */
public class RemocaoMatriculaTest extends ContextoAcademico {

	@Test
	public void removeADisciplinaExtraDaMatricula() throws Exception {
		alunoETurma();
		Ly_matricula m = matriculaNaTurma();
		Repositorio repositorio = bean("repositorio");
		// The flush writes the enrolment, and detaching it lets obterMatricula and the removal
		// work from the database rather than from the entity still held in the repository.
		repositorio.flush();
		repositorio.detatch(m);
		MatriculaON matriculaON = bean("matriculaON");
		// This guard proves the enrolment exists, so the later null comes from the removal and not
		// from a missing row.
		assertNotNull(matriculaON.obterMatricula(ALUNO, (short) 2030, (byte) 1, "EST1", "T1"));

		DisciplinaMatriculaTD extra = new DisciplinaMatriculaTD();
		extra.setDisciplina("EST1");
		extra.setTurma("T1");
		extra.setAno((short) 2030);
		extra.setSemestre((byte) 1);
		// The removed flag is what turns the confirmation into a deletion, since subject, class,
		// year and term all match the enrolment.
		extra.setRemovida(true);
		this.<IngressoEnsinoBasicoON>bean("ingressoEnsinoBasicoON").confirmarDisciplinasExtras(ALUNO, Arrays.asList(extra), "N",
				(short) 2030, (byte) 1, true);

		// The same lookup now finds nothing.
		assertNull(matriculaON.obterMatricula(ALUNO, (short) 2030, (byte) 1, "EST1", "T1"));
	}
}
