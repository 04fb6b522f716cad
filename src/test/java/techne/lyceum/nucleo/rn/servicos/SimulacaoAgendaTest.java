/*
 * Stores one operating-hours row for shift MAN at UF1, lesson 1, and asks servicoHorarios to
 * simulate the agenda of a weekly class schedule over a twenty-day window starting on that
 * weekday. The map built by horario names the same shift, unit and weekday as the stored row, so
 * only the lesson number decides whether a match exists.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoHorOperDAO;
import techne.lyceum.nucleo.rn.ServicoHorarios;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;

/** servicoHorarios.simulaGeraAgenda: a weekly lesson in the unit's operating hours falls on each week of the period;
 *  one outside them gives none. */
public class SimulacaoAgendaTest extends ContextoAcademico {

	@Test
	public void simulaAsAulasDoHorario() throws Exception {
		alunoETurma();
		Ly_hor_oper h = new Ly_hor_oper(); // Monday's first lesson of shift MAN at campus UF1
		h.setTurno("MAN");
		h.setFaculdade("UF1");
		h.setDia_semana((byte) 2);
		h.setAula((short) 1);
		h.setHoraini_aula(new Date(1896687000000L));
		h.setHorafim_aula(new Date(1896690000000L));
		this.<ServicoHorOperDAO>bean("servicoHorOperDAO").incluir(h);
		// The flush makes the stored row visible before the simulation runs.
		this.<Repositorio>bean("repositorio").flush();
		ServicoHorarios servico = bean("servicoHorarios");
		Date inicio = new Date(1896825600000L), fim = new Date(1896825600000L + 20L * 24 * 3600 * 1000); // 2030-02-11 (a Monday) .. 03-03

		// Lesson 1 matches. The window covers its start day and the days 7 and 14 after it, while
		// day 21 falls past the end, giving 3 dates.
		assertEquals(3, servico.simulaGeraAgenda(horario(1), inicio, fim, ALUNO).size());
		// Lesson 2 has no operating-hours row, so nothing is generated.
		assertEquals(0, servico.simulaGeraAgenda(horario(2), inicio, fim, ALUNO).size());
	}

	/**
	 * Numeric fields are BigDecimal and codes are strings; only aula varies between the two calls.
	 */
	private static DataMap horario(int aula) {
		DataMap m = new DataMap();
		m.put("turno", "MAN");
		m.put("faculdade", "UF1");
		m.put("dia_semana", new BigDecimal(2));
		m.put("aula", new BigDecimal(aula));
		m.put("disciplina", "EST1");
		m.put("turma", "T1");
		m.put("ano", new BigDecimal(2030));
		m.put("semestre", BigDecimal.ONE);
		m.put("frequencia", "Semanal");
		return m;
	}
}
