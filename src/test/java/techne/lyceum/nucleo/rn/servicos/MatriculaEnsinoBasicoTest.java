/*
 * Enrols a basic-education student in a series and checks the result through MatriculaON. The
 * grade entry of subject EST1 is stored first. ServicoGradeSerie then registers series 1 of course
 * ADM for class T1 and returns a number, which insereMatriculaPreMatriculaEB takes as the series
 * grade when enrolling ALUNO.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoGradeDAO;
import techne.lyceum.nucleo.rn.ServicoGradeSerie;
import techne.lyceum.nucleo.tabela.Ly_grade;

/** MatriculaEBON.insereMatriculaPreMatriculaEB: a basic-education student is enrolled in class T1 of the series' subjects. */
public class MatriculaEnsinoBasicoTest extends ContextoAcademico {

	@Test
	public void matriculaAlunoNaSerie() throws Exception {
		alunoETurma();
		// Stores the grade entry of subject EST1, the subject whose enrolment is checked at the
		// end.
		Ly_grade g = grade("EST1", null);
		this.<ServicoGradeDAO>bean("servicoGradeDAO").incluir(g);

		DataMap serie = new DataMap();
		// Describes the series: course ADM, shift MAN, curriculum C1, series 1 of 2030/1, class T1
		// and capacity 30. The same course, shift, curriculum and class go to the enrolment.
		serie.param("CURSO", "ADM").param("TURNO", "MAN").param("CURRICULO", "C1").param("SERIE", (short) 1)
				.param("ANO", (short) 2030).param("SEMESTRE", (byte) 1).param("GRADE", "T1").param("CAPACIDADE", 30L);
		// The returned number identifies the registered series grade and is passed on to the
		// enrolment.
		Long grade = this.<ServicoGradeSerie>bean("servicoGradeSerie").cadastrarGradeSerie(serie);

		this.<MatriculaEBON>bean("MatriculaEBON").insereMatriculaPreMatriculaEB(ALUNO, (short) 2030, (byte) 1, "Matrícula", "ADM",
				"MAN", "C1", "UF1", "T1", grade, (short) 1, null, false);
		// The enrolment is found by student, year, semester, subject EST1 and class T1.
		assertEquals("Matriculado", this.<MatriculaON>bean("matriculaON").obterMatricula(ALUNO, (short) 2030, (byte) 1, "EST1", "T1")
				.getSit_matricula());
	}
}
