/*
 * Checks two refusals of ServicoDisciplinaDAO.incluir. Each insert runs inside a Runnable handed
 * to mensagemDaRecusa, and the message string it returns is compared with the expected text.
 */
package techne.lyceum.nucleo.rn;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.lyceum.nucleo.rn.servicos.ContextoAcademico;
import techne.lyceum.nucleo.tabela.Ly_disciplina;

/** The checks of a DAO base written for a table whose base was missing (LY_DISCIPLINA). */
public class ServicoDisciplinaDAOTest extends ContextoAcademico {

	@Test
	public void recusaCampoObrigatorioEDepartamentoInexistente() throws Exception {
		final ServicoDisciplinaDAO dao = bean("servicoDisciplinaDAO");
		final Ly_disciplina semCreditos = disciplina("D1", "S");
		// disciplina builds an otherwise complete row, so clearing verifica_horario alone makes
		// the required-field check refuse it.
		semCreditos.setVerifica_horario(null);
		assertEquals("Campo verifica_horario não informado.", mensagemDaRecusa(new Runnable() {
			public void run() {
				dao.incluir(semCreditos);
			}
		}));
		final Ly_disciplina semDepto = disciplina("D2", "S");
		// Department "NAO" has no row, so this insert is refused by the check that the Depto
		// exists.
		semDepto.setDepto("NAO");
		assertEquals("Inserção não permitida: não existe Depto associado a Disciplina.", mensagemDaRecusa(new Runnable() {
			public void run() {
				dao.incluir(semDepto);
			}
		}));
	}
}
