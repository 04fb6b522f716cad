/*
 * Checks ServicoAgenda over a stored teacher 7. An entry is saved and found again both by the
 * listing and by id, and the two clash refusals are checked, one by teacher and one by room.
 * Entries from agenda(hora) all fall on one day in room SALA1, running from hora to hora plus one.
 */
package techne.lyceum.nucleo.rn;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_docente;

/** The agenda service: entries created, listed and checked for clashes. */
public class ServicoAgendaTest extends ContextoLyceum {

	private static Date dia(int d, int h) {
		Calendar c = Calendar.getInstance();
		// clear() zeroes every field first, so minutes, seconds and milliseconds are 0, in the
		// default time zone.
		c.clear();
		c.set(2024, Calendar.MARCH, d, h, 0);
		return c.getTime();
	}

	private static Ly_agenda agenda(int hora) {
		Ly_agenda a = new Ly_agenda();
		a.setAno((short) 2024);
		a.setSemestre((byte) 1);
		a.setNum_func(7L);
		a.setDependencia("SALA1");
		a.setData(dia(4, 0));
		a.setHora_inicio(dia(4, hora));
		a.setHora_fim(dia(4, hora + 1));
		a.setGera_lista("N");
		a.setCancelada("N");
		a.setEvento_cump("N");
		return a;
	}

	private Repositorio repositorio;

	/** The docente the entries point at (their own DAOs' checks are not under test here). */
	@Before
	public void cadastros() throws Exception {
		repositorio = bean("repositorio");
		Ly_docente d = DadosTeste.docente();
		repositorio.inserir(d);
		repositorio.flush();
	}

	@Test
	public void cadastraEListaAgendaDaTurma() throws Exception {
		ServicoAgenda servico = bean("servicoAgenda");
		Long id = servico.cadastrarAgenda(agenda(8), true);
		// Only year, term and teacher are filtered. With one entry stored, the listing must hold
		// just that entry, its id under the key AGENDA.
		List<DataMap> lista = servico.listarAgendas(null, null, (short) 2024, (byte) 1, 7L, null, null, null, null, null, null, null);
		assertEquals(1, lista.size());
		assertEquals(id, lista.get(0).getLong("AGENDA"));
		// agenda() never sets dia_semana, so the weekday read back was filled from data on saving.
		assertEquals(Byte.valueOf((byte) Calendar.MONDAY), servico.obterAgendaPorId(id).getDia_semana());
	}

	@Test
	public void recusaChoques() throws Exception {
		final ServicoAgenda servico = bean("servicoAgenda");
		final ServicoAgendaDAO dao = bean("ServicoAgendaDAO");
		servico.cadastrarAgenda(agenda(8), true);
		assertEquals("O docente já possui agenda neste dia e horário.", mensagemDaRecusa(new Runnable() {
			public void run() {
				// Same teacher and hours in another room: refused because of the teacher.
				Ly_agenda outra = agenda(8);
				outra.setDependencia("SALA2");
				servico.cadastrarAgenda(outra, true);
			}
		}));
		assertEquals("Já existe uma agenda para a Data/Hora/Dependencia informada.", mensagemDaRecusa(new Runnable() {
			public void run() {
				Ly_agenda outra = agenda(8);
				// No teacher, same room and hours, checked by the DAO's own room method.
				outra.setNum_func(null);
				dao.incluirAgendaVerificaDataHoraDependencia(outra);
			}
		}));
		// An entry from 9 to 10 next to the one from 8 to 9 is accepted: touching at 9 is no
		// clash.
		servico.cadastrarAgenda(agenda(9), true);
	}
}
