/*
 * Checks that MatriculaON.obterRequerimentoMatriculaAluno fills the course's request template with
 * the student's data. The template row is inserted by SQL with its content as bytes, and the
 * result is compared as a whole string.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;

/** MatriculaON.obterRequerimentoMatriculaAluno: the enrolment request of a student, its template's tags filled in
 *  with the student's data and then the customer's own tags (entry point a_TAGS_CUSTOM_REQUERIMENTO). */
public class RequerimentoMatriculaTest extends ContextoAcademico {

	@Test
	public void geraRequerimentoDeMatricula() throws Exception {
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		DataMap modelo = new DataMap(); // the course's request template (no DAO writes LY_REQ_MATRICULA)
		modelo.put("curso", "ADM");
		// The template is stored as bytes in windows-1252, so "matrícula" comes back intact only
		// if it is read back with that same encoding.
		modelo.put("conteudo", "<p>%%NOME_ALUNO%% requer matrícula em %%ANO_MATRICULA%%.</p>".getBytes("windows-1252"));
		this.<Repositorio>bean("repositorio").executaSQL("INSERT INTO LY_REQ_MATRICULA (CURSO, REQ, NOME_RELATORIO, CONTEUDO) "
				+ "VALUES (:curso, 1, 'Requerimento', :conteudo)", modelo);

		// Each tag gives way to "&nbsp;" plus its value. "%%NOME_ALUNO%%" becomes "&nbsp;Ana
		// Souza" from the stored student, and "%%ANO_MATRICULA%%" becomes "&nbsp;2030" from the
		// year argument.
		assertEquals("<p>&nbsp;Ana Souza requer matrícula em &nbsp;2030.</p>", this.<MatriculaON>bean("matriculaON")
				.obterRequerimentoMatriculaAluno(ALUNO, "ADM", (short) 2030, (byte) 1, "Pré-Matrícula", true));
	}
}
