/*
 * Tests two MatriculaON paths on ContextoAcademico data. In the first, ALUNO's confirmed
 * pre-enrolment in EST1 becomes an enrolment with situation 'Matriculado'. In the second, a new
 * class of EST1 takes the subject's final-grade formula.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;

/** A student's confirmed pre-enrolment in class T1 made an enrolment through MatriculaON. */
public class MatriculaONTest extends ContextoAcademico {

	@Test
	public void matriculaAlunoNaTurma() throws Exception {
		alunoETurma();
		// The pre-enrolment in EST1 is stored as confirmed ('S') before efetivaPreMatricula runs.
		preMatricula("EST1", 1L, "S");
		MatriculaON on = bean("matriculaON");
		// The enrolment in 2030/1 produced here is read back by subject and class below.
		on.efetivaPreMatricula(ALUNO, (short) 2030, (byte) 1, false);
		assertEquals("Matriculado", on.obterMatricula(ALUNO, (short) 2030, (byte) 1, "EST1", "T1").getSit_matricula());
	}

	/** A class of level 0 created through MatriculaON takes its subject's grading criteria (UPDATE … FROM … JOIN). */
	@Test
	public void criaTurmaComOsCriteriosDaDisciplina() throws Exception {
		aluno(ALUNO); // the period, the shift and the institution's options
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST1", "S"));
		// Sets the formula on every subject, which here is only EST1, so the class can be checked
		// for the copied value.
		this.<Repositorio>bean("repositorio").executaSQL("UPDATE LY_DISCIPLINA SET FORMULA_MF1 = '(P1 + P2) / 2'");
		MatriculaON on = bean("matriculaON");
		on.cadastrarTurma(turma("EST1"), false);
		// The class read back carries the subject's formula, which shows the criteria were copied
		// when it was created.
		assertEquals("(P1 + P2) / 2", on.obterTurma((short) 2030, (byte) 1, "EST1", "T1").getFormula_mf1());
	}
}
