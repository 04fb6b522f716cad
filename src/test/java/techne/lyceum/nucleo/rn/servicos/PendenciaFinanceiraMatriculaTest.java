/*
 * One test stores student ALUNO and runs the pre-enrolment financial check through MatriculaON.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.data.DataMap;

/** MatriculaON.existemPendenciasFinanceirasMatricula: before a pre-enrolment the student's financial situation is
 *  checked through the entry point s_PreSituacaoFinanOK; empty, it finds nothing pending. */
public class PendenciaFinanceiraMatriculaTest extends ContextoAcademico {

	@Test
	public void alunoSemPendenciaNaPreMatricula() throws Exception {
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		DataMap situacao = this.<MatriculaON>bean("matriculaON").existemPendenciasFinanceirasMatricula(ALUNO, "Pré-Matrícula");
		// assertEquals compares objects here, so the "inadimplente" value must be Boolean false;
		// null or "N" would fail.
		assertEquals(false, situacao.get("inadimplente"));
	}
}
