/*
 * Checks that MatriculaEBON refuses a basic-education enrolment whose course, curriculum and class
 * are null. The refusal is one message that names each missing field, caught through
 * mensagemDaRecusa.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.lyceum.ContextoLyceum;

/** A basic-education enrolment is refused with every missing field named at once. */
public class MatriculaEBONTest extends ContextoLyceum {

	@Test
	public void recusaMatriculaSemCursoNemTurma() throws Exception {
		final MatriculaEBON on = bean("MatriculaEBON");
		assertEquals("Campo obrigatório não informado: Curso <br>\nCampo obrigatório não informado: Currículo <br>\n"
				+ "Campo obrigatório não informado: Turma <br>", mensagemDaRecusa(new Runnable() {
			public void run() {
				// Course, curriculum and class are null, so three required-field messages are
				// joined in that order, separated by '<br>' and a newline.
				on.insereMatriculaPreMatriculaEB("A1", (short) 2030, (byte) 1, "Matrícula", null, "MAN", null, null, null, null,
						(short) 1, null, false);
			}
		}));
	}
}
