/*
 * The class's test listing must mark a test whose entry period has ended as blocked
 * (BloquearEdicao S) and an open one as not blocked (N). Two tests of class T1 are added through
 * the facade with windows set around the current time. The listing is then folded into one string,
 * so a single assertion checks both codes and their order.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoOpcoesOnlineDAO;
import techne.lyceum.nucleo.tabela.Ly_prova;

/** AvaliacaoON.listarProvasTurma with the entry lock: a test whose grade-entry period has ended comes blocked, an open one not. */
public class BloqueioProvaTest extends ContextoAcademico {

	@Test
	public void bloqueiaAProvaForaDoPeriodoDeLancamento() throws Exception {
		alunoETurma();
		this.<ServicoOpcoesOnlineDAO>bean("servicoOpcoesOnlineDAO").incluir(opcoesOnline());
		AvaliacaoON on = bean("avaliacaoON");
		long dia = 24L * 3600 * 1000, agora = System.currentTimeMillis();
		// P1's window closed a day ago: it ran from 30 days ago to yesterday.
		on.incluirProva(prova("P1", new Date(agora - 30 * dia), new Date(agora - dia)));
		// P2's window runs from yesterday to 30 days ahead, so the present moment lies inside it.
		on.incluirProva(prova("P2", new Date(agora - dia), new Date(agora + 30 * dia)));

		StringBuilder bloqueio = new StringBuilder();
		for (DataMap p : on.listarProvasTurma("T1", "EST1", (short) 2030, (byte) 1, null, null, false, true))
			bloqueio.append(p.getString("codProva")).append('=').append(p.getString("BloquearEdicao")).append(' ');
		// The expectation also fixes the order, P1 before P2.
		assertEquals("P1=S P2=N ", bloqueio.toString());
	}

	private static Ly_prova prova(String codigo, Date inicio, Date limite) {
		Ly_prova p = new Ly_prova();
		p.setDisciplina("EST1");
		p.setTurma("T1");
		p.setAno((short) 2030);
		p.setSemestre((byte) 1);
		p.setProva(codigo);
		p.setNome("Prova " + codigo);
		p.setOrdem((short) 1);
		p.setE_prova_base_rec("N");
		p.setE_recuperacao("N");
		p.setOn_line("N");
		p.setPode_alterar_formula("N");
		p.setDt_inicio(inicio);
		p.setDt_limite(limite);
		return p;
	}
}
