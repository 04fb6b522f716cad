/*
 * Enrols a student in a class with evaluation P1 through the inherited helpers. It then submits
 * one grade entry for that student through alterarNotasDoAluno and reads the stored grade back by
 * student, subject, class, period and evaluation.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.AlunosProvasNotasTD;

/** AvaliacaoON.alterarNotasDoAluno: the secretariat enters a student's grade of a class; the entry point
 *  A_APRI_LY_NOTA runs before each grade is written. */
public class LancamentoNotasAlunoTest extends ContextoNotas {

	@Test
	public void lancaNotaDoAlunoPelaSecretaria() throws Exception {
		alunoETurma();
		AvaliacaoON on = matriculaEProva();

		// Each map in the list is one evaluation's entry: its code, the grade as text and whether
		// the student attended.
		AlunosProvasNotasTD notas = new AlunosProvasNotasTD();
		notas.setCodAluno(ALUNO);
		DataMap nota = new DataMap();
		nota.put("codProva", "P1");
		nota.put("conceito", "8");
		nota.put("compareceu", true);
		notas.setListaProvasENotas(Collections.singletonList(nota));
		on.alterarNotasDoAluno(null, "T1", "EST1", ANO, SEM, null, notas, false, new DataMap(), false, null, null, true);
		assertEquals("8", on.obterNota(ALUNO, "EST1", "T1", ANO, SEM, "P1").getConceito());
	}
}
