/*
 * Drives the agenda DAO bean directly: a stored entry is read back by its generated id. It also
 * checks the refusals for a missing required field, a value longer than its column, and an update
 * naming a unit that does not exist. Each refusal's message is compared exactly through
 * mensagemDaRecusa.
 */
package techne.lyceum.nucleo.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Date;

import org.junit.Test;

import techne.lyceum.ContextoLyceum;
import techne.lyceum.nucleo.tabela.Ly_agenda;

/** A generated DAO base's checks, through the DAO bean of the started context. */
public class ServicoAgendaDAOTest extends ContextoLyceum {

	/**
	 * Start and end take the same hora, so agenda(null) leaves hora_inicio empty.
	 */
	private Ly_agenda agenda(Date hora) {
		Ly_agenda agenda = new Ly_agenda();
		agenda.setData(new Date());
		agenda.setHora_inicio(hora);
		agenda.setHora_fim(hora);
		agenda.setGera_lista("N");
		agenda.setCancelada("N");
		agenda.setEvento_cump("N");
		return agenda;
	}

	@Test
	public void incluiELeAgenda() throws Exception {
		ServicoAgendaDAO dao = bean("ServicoAgendaDAO");
		Ly_agenda incluida = dao.incluir(agenda(new Date()));
		assertNotNull(incluida.getAgenda());
		// agenda() never sets confirmada, yet it reads back N, so the insert fills it.
		assertEquals("N", dao.obter(incluida.getAgenda()).getConfirmada());
	}

	@Test
	public void recusaCampoObrigatorioAusente() throws Exception {
		final ServicoAgendaDAO dao = bean("ServicoAgendaDAO");
		assertEquals("Campo hora_inicio não informado.", mensagemDaRecusa(new Runnable() {
			public void run() {
				dao.incluir(agenda(null));
			}
		}));
	}

	@Test
	public void recusaCampoMaiorQueAColuna() throws Exception {
		final ServicoAgendaDAO dao = bean("ServicoAgendaDAO");
		final Ly_agenda agenda = agenda(new Date());
		// 21 characters, longer than the turno column allows.
		agenda.setTurno("123456789012345678901");
		assertEquals("Tamanho do campo turno não permitido.", mensagemDaRecusa(new Runnable() {
			public void run() {
				dao.incluir(agenda);
			}
		}));
	}

	@Test
	public void recusaAlteracaoParaUnidadeInexistente() throws Exception {
		final ServicoAgendaDAO dao = bean("ServicoAgendaDAO");
		final Ly_agenda velha = dao.incluir(agenda(new Date()));
		// nova keeps the stored id and hours and changes only faculdade, so the refusal comes from
		// the unit reference.
		final Ly_agenda nova = agenda(velha.getHora_inicio());
		nova.setAgenda(velha.getAgenda());
		nova.setConfirmada("N");
		nova.setFaculdade("NAO_EXISTE");
		assertEquals("Alteração não permitida: não existe UnidadeFisica associado a Agenda.", mensagemDaRecusa(new Runnable() {
			public void run() {
				dao.alterar(velha, nova);
			}
		}));
	}
}
