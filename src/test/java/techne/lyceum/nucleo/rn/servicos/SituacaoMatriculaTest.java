/*
 * Creates a student and class T1, enrols the student, and passes servicoMatricula an edited copy
 * together with the original enrolment. With situation Aprovado the change is read back through
 * MatriculaON. With Formado the change is refused, and the refusal message names the field
 * SIT_MATRICULA.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;


import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoMatricula;
import techne.lyceum.nucleo.tabela.Ly_matricula;

/** servicoMatricula.alterarSituacaoMatricula: a student's enrolment in class T1 is approved; an unknown situation is refused. */
public class SituacaoMatriculaTest extends ContextoAcademico {

	@Test
	public void aprovaAMatricula() throws Exception {
		Ly_matricula velha = matricula();
		Ly_matricula nova = new Ly_matricula();
		// putAll copies every field, so the new state differs from the old only in the situation.
		nova.putAll(velha);
		nova.setSit_matricula("Aprovado");
		this.<ServicoMatricula>bean("servicoMatricula").alterarSituacaoMatricula(nova, velha);
		assertEquals("Aprovado", this.<MatriculaON>bean("matriculaON").obterMatricula(ALUNO, (short) 2030, (byte) 1, "EST1", "T1")
				.getSit_matricula());
	}

	@Test
	public void recusaSituacaoDesconhecida() throws Exception {
		final Ly_matricula velha = matricula();
		final Ly_matricula nova = new Ly_matricula();
		nova.putAll(velha);
		nova.setSit_matricula("Formado");
		final ServicoMatricula servico = bean("servicoMatricula");
		// mensagemDaRecusa runs the call and yields the message of its refusal. The text must
		// match exactly, including the field line after the line break.
		assertEquals("Situação de matrícula inválida.\nCampo: SIT_MATRICULA", mensagemDaRecusa(new Runnable() {
			public void run() {
				servico.alterarSituacaoMatricula(nova, velha);
			}
		}));
	}

	private Ly_matricula matricula() throws Exception {
		alunoETurma();
		Ly_matricula m = matriculaNaTurma();
		Repositorio repositorio = bean("repositorio");
		// Flushing writes the enrolment before it is detached. The service then finds a stored row
		// to change, while velha stays an object the repository no longer tracks.
		repositorio.flush();
		repositorio.detatch(m);
		return m;
	}
}
