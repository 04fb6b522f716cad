/*
 * Creates a teacher, then an agenda entry through the agenda facade for the year and term it then
 * lists, and checks that the listing returns exactly that entry and that reading it by its id
 * brings back a full name.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_docente;

/** The agenda facade: an entry created and listed through it. */
public class AgendaONTest extends ContextoLyceum {

	/**
	 * Builds an instant on one fixed day at hour h with every smaller field zero, because clear()
	 * drops the current time before set(); dia(0) serves as the date and dia(8) to dia(9) as a
	 * one-hour slot.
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
		List<DataMap> lista = on.listarAgendas(null, null, (short) 2024, (byte) 1);
		assertEquals(1, lista.size());
		assertEquals(id, lista.get(0).getLong("AGENDA"));
		assertEquals("X", on.obterAgenda(id).getString("NOME_COMPL"));
	}
}
