/*
 * Checks that MatriculaON.cadastrarHorarioDaTurma stores the Monday lesson of class T1 described
 * by horario() and gives it a lesson quantity of 1.00.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;

/** MatriculaON.cadastrarHorarioDaTurma: class T1 gets its Monday first lesson with its teacher. */
public class HorarioTurmaTest extends ContextoAcademico {

	/** Monday's first lesson of class T1 of EST1 in 2030/1, shift MAN at UF1, weekly, with teacher 7 (turmaEDocente). */
	static DataMap horario() {
		// param returns the map itself, so the keys chain; the class T1 and teacher 7 must already
		// exist through turmaEDocente.
		DataMap horario = new DataMap();
		return horario.param("ANO", (short) 2030).param("SEMESTRE", (byte) 1).param("DISCIPLINA", "EST1").param("TURMA", "T1")
				.param("TURNO", "MAN").param("FACULDADE", "UF1").param("NUM_FUNC", 7L).param("AULA", (short) 1)
				.param("DIA_SEMANA", (byte) 2).param("DATA_INICIO", INICIO).param("DATA_FIM", FIM).param("FREQUENCIA", "Semanal");
	}

	@Test
	public void cadastraHorarioDaTurma() throws Exception {
		// Both times count from the epoch and are exactly one hour apart, matching the expected
		// quantity of 1.
		turmaEDocente(new Date(11 * 3600000L), new Date(12 * 3600000L));

		Ly_hor_aula ha = this.<MatriculaON>bean("matriculaON").cadastrarHorarioDaTurma(horario(), "admin", true);
		// BigDecimal.equals also compares scale, so the expected value must be written 1.00.
		assertEquals(new BigDecimal("1.00"), ha.getQtde_aula());
	}
}
