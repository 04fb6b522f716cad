/*
 * Checks that ServicoDisciplinaMatricula counts a failure in an equivalent subject only when its
 * last argument asks for equivalents. The grade links EST1 to ADM1, and the history holds a
 * failure in ADM1 alone, so the lookup for EST1 is true with equivalents and false without.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoDisciplinaMatricula;
import techne.lyceum.nucleo.rn.ServicoGradeDAO;

/** servicoDisciplinaMatricula.verificaSeDisciplinaJaFoiCursadaEReprovada: a failure in a subject the grade names as
 *  equivalent counts, when the equivalents are asked for. */
public class ReprovacaoEquivalenteTest extends ContextoAcademico {

	@Test
	public void contaAReprovacaoNaEquivalente() throws Exception {
		alunoETurma();
		ServicoGradeDAO grades = bean("servicoGradeDAO");
		grades.incluir(grade("ADM1", null));
		// This grade row names ADM1 as the equivalent of EST1, while ADM1's own row names none.
		grades.incluir(grade("EST1", "ADM1"));
		// The only history entry is the "Rep Nota" failure in ADM1; EST1 itself was never taken.
		historico(ALUNO, "ADM1", "Rep Nota");
		// The flush writes the grades and the history before the service queries them.
		this.<Repositorio>bean("repositorio").flush();

		ServicoDisciplinaMatricula servico = bean("servicoDisciplinaMatricula");
		// The same course ADM, curriculum C1 and shift MAN as the stored grades are passed; only
		// the last flag differs between the two calls.
		assertTrue(servico.verificaSeDisciplinaJaFoiCursadaEReprovada(ALUNO, "EST1", "ADM", "C1", "MAN", true));
		assertFalse(servico.verificaSeDisciplinaJaFoiCursadaEReprovada(ALUNO, "EST1", "ADM", "C1", "MAN", false));
	}
}
