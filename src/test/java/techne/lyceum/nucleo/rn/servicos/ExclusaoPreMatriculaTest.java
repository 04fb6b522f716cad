/*
 * Stores two pre-enrolments, removes one of them through the enrolment service, and checks by
 * native SQL that only the other row remains.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;

/** IngressoEnsinoBasicoON.preMatriculaExclusao: a student's pre-enrolment in class T1 is removed, the other one stays. */
public class ExclusaoPreMatriculaTest extends ContextoAcademico {

	@Test
	public void removeAPreMatricula() throws Exception {
		alunoETurma();
		Ly_pre_matricula removida = preMatricula("EST1", 1L, "N"), mantida = preMatricula("ADM1", 2L, "N");
		Repositorio repositorio = bean("repositorio");
		// Flushed before the removal, so both rows are in the table when the service runs.
		repositorio.flush();

		this.<IngressoEnsinoBasicoON>bean("ingressoEnsinoBasicoON").preMatriculaExclusao(removida);

		assertEquals(0, repositorio.buscarSqlMap("SELECT 1 FROM LY_PRE_MATRICULA WHERE CHAVE = 1").size());
		// The kept row is counted by the key read from its own object; the removed one was given
		// key 1.
		assertEquals(1, repositorio.buscarSqlMap("SELECT 1 FROM LY_PRE_MATRICULA WHERE CHAVE = " + mantida.getChave()).size());
	}
}
