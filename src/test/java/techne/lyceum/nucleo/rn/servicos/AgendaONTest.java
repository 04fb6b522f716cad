/*
 * Integration tests of the agenda facade in the Spring context set up by ContextoAcademico. The
 * first test registers an agenda entry for teacher 7 and reads it back through two lookups. The
 * second gives two teachers the same discipline and unit, and expects only the one teaching the
 * class to be offered. Each test inserts its rows through the repository and flushes them before
 * calling the facade.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static techne.lyceum.DadosTeste.mapa;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_docente;

/** The agenda facade: an entry created and listed through it; the teachers of a class offered for a multiple agenda. */
public class AgendaONTest extends ContextoAcademico {

	/**
	 * Builds a Date for 4 March 2024 at hour h in the default time zone. clear() first zeroes the
	 * seconds and milliseconds, so dia(0) is that day's midnight, and dia(8) and dia(9) are one
	 * hour apart.
	 */
	private static Date dia(int h) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2024, Calendar.MARCH, 4, h, 0);
		return c.getTime();
	}

	@Test
	public void cadastraEListaAgenda() throws Exception {
		Repositorio repositorio = bean("repositorio");
		Ly_docente d = DadosTeste.docente();
		repositorio.inserir(d);
		// Flushes the teacher before the agenda is registered, so the service's queries can find
		// it.
		repositorio.flush();
		Ly_agenda a = new Ly_agenda();
		a.setAno((short) 2024);
		a.setSemestre((byte) 1);
		a.setNum_func(7L);
		a.setDependencia("SALA1");
		a.setData(dia(0));
		a.setHora_inicio(dia(8));
		a.setHora_fim(dia(9));
		a.setGera_lista("N");
		a.setCancelada("N");
		a.setEvento_cump("N");
		AgendaON on = bean("agendaON");
		Long id = on.cadastrarAgenda(a, true);
		// Four arguments with null unit and course select the DataMap overload. With only this
		// entry in 2024/1, the list has one row.
		List<DataMap> lista = on.listarAgendas(null, null, (short) 2024, (byte) 1);
		assertEquals(1, lista.size());
		assertEquals(id, lista.get(0).getLong("AGENDA"));
		assertEquals("X", on.obterAgenda(id).getString("NOME_COMPL"));
	}

	/** Teachers 7 and 8 are both qualified for EST1 and active in unit FAC; only 7 gives lessons in class T1 of EST1, so
	 *  only 7 is offered for T1. */
	@Test
	public void listaDocentesDaTurmaParaAgendaMultipla() throws Exception {
		// 11 * 3600000 ms is 11:00 and 12 * 3600000 ms is 12:00 on the epoch day in UTC, which
		// gives teacher 7 a one-hour slot.
		turmaEDocente(new Date(11 * 3600000L), new Date(12 * 3600000L)); // teacher 7
		this.<MatriculaON>bean("matriculaON").cadastrarHorarioDaTurma(HorarioTurmaTest.horario(), "admin", false);
		Repositorio repositorio = bean("repositorio");
		Ly_docente oito = DadosTeste.docente();
		oito.setNum_func(8L);
		repositorio.inserir(oito);
		repositorio.flush();
		// Both teachers get the same qualification row and the same active unit row, so these rows
		// cannot tell them apart; only teacher 7's lessons in T1 can decide the result.
		for (long numFunc = 7; numFunc <= 8; numFunc++) {
			repositorio.executaSQL("INSERT INTO LY_HABILIT_DISCIPLINA (NUM_FUNC, DISCIPLINA) VALUES (:n, 'EST1')", mapa("n", numFunc));
			repositorio.executaSQL("INSERT INTO LY_DOCENTE_UNIDADE (FACULDADE, DEPTO, NUM_FUNC, ATIVO) VALUES ('FAC', 'DEP', :n, 'S')", mapa("n", numFunc));
		}
		// EST1 goes in the course position and T1 in the class position; every other filter is
		// null.
		List<Ly_docente> docentes = this.<AgendaON>bean("agendaON").listarDocentesAgendaMultipla(false, null, "EST1", "T1", null, null, null, null, null);
		assertEquals(1, docentes.size());
		assertEquals(Long.valueOf(7), docentes.get(0).getNum_func());
	}
}
