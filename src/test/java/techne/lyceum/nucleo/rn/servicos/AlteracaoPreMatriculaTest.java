/*
 * Stores an unconfirmed pre-enrolment, hands preMatriculaUpdate its old and new states, and reads
 * the row back by SQL.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;

/** MatriculaEBON.preMatriculaUpdate: a student's pre-enrolment in class T1 is confirmed. */
public class AlteracaoPreMatriculaTest extends ContextoAcademico {

	@Test
	public void confirmaAPreMatricula() throws Exception {
		alunoETurma();
		Ly_pre_matricula velha = preMatricula("EST1", 1L, "N");
		Repositorio repositorio = bean("repositorio");
		// Flushing writes the old row first; detaching it keeps velha as the stored state, while
		// nova, a full copy made by putAll, takes the confirmation and the note.
		repositorio.flush();
		repositorio.detatch(velha);

		Ly_pre_matricula nova = new Ly_pre_matricula();
		nova.putAll(velha);
		nova.setConfirmada("S");
		nova.setObs("confirmada pela secretaria");
		this.<MatriculaEBON>bean("MatriculaEBON").preMatriculaUpdate(velha, nova, false);

		List<DataMap> lidas = repositorio.buscarSqlMap("SELECT CONFIRMADA, OBS FROM LY_PRE_MATRICULA WHERE ALUNO = '" + ALUNO + "'");
		// One row for the student shows that the update changed the existing pre-enrolment rather
		// than adding another.
		assertEquals(1, lidas.size());
		assertEquals("S", lidas.get(0).getString("CONFIRMADA"));
		assertEquals("confirmada pela secretaria", lidas.get(0).getString("OBS"));
	}
}
