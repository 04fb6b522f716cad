/*
 * With only the entry-date lock switched on in the online options, the frequency-date listing for
 * teacher 7 in class T1 of subject EST1 must leave out a lesson whose list's entry date has passed
 * and keep one that is still open. The test seeds the student and class, the options, the teacher
 * and image 1 of the class. It then adds two lessons through aula, each a frequency list plus an
 * agenda slot that share list and lesson number n. Flushes write the rows before the service
 * queries them.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.rn.ServicoListaFreqDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesOnlineDAO;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_imagem;
import techne.lyceum.nucleo.tabela.Ly_lista_freq;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;

/** AvaliacaoON.listarDatasLancamentoFrequencia with the entry-date lock on: a teacher's lesson past its entry date is
 *  left out, the one still open is listed. */
public class BloqueioFrequenciaTest extends ContextoAcademico {

	/**
	 * Milliseconds in a day, 24 × 3600 × 1000 = 86,400,000. It is a long, so products such as 20 *
	 * DIA are worked out in long arithmetic.
	 */
	private static final long DIA = 24L * 3600 * 1000;

	@Test
	public void deixaDeForaAAulaForaDoPrazo() throws Exception {
		alunoETurma();
		Repositorio repositorio = bean("repositorio");
		Ly_opcoes_online o = opcoesOnline(); // the teachers' portal options: only the entry-date lock on
		o.put("dol_bloq_dt_baixa", "S");
		this.<ServicoOpcoesOnlineDAO>bean("servicoOpcoesOnlineDAO").incluir(o);
		Ly_docente d = DadosTeste.docente();
		repositorio.inserir(d);
		Ly_imagem imagem = new Ly_imagem();
		imagem.setDisciplina("EST1");
		imagem.setTurma("T1");
		imagem.setAno((short) 2030);
		imagem.setSemestre((byte) 1);
		imagem.setImagem(1L);
		imagem.setDt_geracao(INICIO);
		repositorio.inserir(imagem);
		// The image is written before the lessons, whose frequency lists all carry image 1.
		repositorio.flush();
		// One clock reading anchors both lessons and the expected date, so the assertion compares
		// against the very instant that was stored.
		long hoje = System.currentTimeMillis();
		// Lesson 1 was held 20 days ago and its entry date ended 10 days ago, so the lock must
		// drop it.
		aula(1, new Date(hoje - 20 * DIA), new Date(hoje - 10 * DIA));
		// Lesson 2 was held 5 days ago and stays open for 10 more days, so it is the one expected.
		aula(2, new Date(hoje - 5 * DIA), new Date(hoje + 10 * DIA));
		repositorio.flush();

		// Teacher number 7 is the same num_func that aula puts on both agenda slots.
		List<DataMap> datas = this.<AvaliacaoON>bean("avaliacaoON").listarDatasLancamentoFrequencia(7L, "EST1", "T1", (short) 2030,
				(byte) 1, false, null);
		assertEquals(1, datas.size());
		// Both sides are divided by 1000, so the dates are compared to the second and a difference
		// below one second does not fail the test.
		assertEquals((hoje - 5 * DIA) / 1000, datas.get(0).getDate("dataAula").getTime() / 1000);
	}

	/** Lesson n of class T1 on the date, its list's entry date (DT_BAIXA) given, in teacher 7's agenda. */
	private void aula(int n, Date data, Date baixa) throws Exception {
		// List number and lesson number are both n, which ties this list to the agenda slot built
		// below.
		Ly_lista_freq lista = new Ly_lista_freq();
		lista.setDisciplina("EST1");
		lista.setTurma("T1");
		lista.setAno((short) 2030);
		lista.setSemestre((byte) 1);
		lista.setImagem(1L);
		lista.setLista((long) n);
		lista.setAula((short) n);
		lista.setDt_aula(data);
		lista.setDt_baixa(baixa);
		// The list is stored through its DAO and the agenda row straight through the repository;
		// the caller flushes both.
		this.<ServicoListaFreqDAO>bean("ServicoListaFreqDAO").incluir(lista);
		Ly_agenda a = new Ly_agenda();
		a.setDisciplina("EST1");
		a.setTurma("T1");
		a.setAno((short) 2030);
		a.setSemestre((byte) 1);
		a.setAula((short) n);
		a.setLista((long) n);
		a.setNum_func(7L);
		a.setData(data);
		a.setHora_inicio(data);
		// The slot lasts one hour, 3,600,000 ms after its start.
		a.setHora_fim(new Date(data.getTime() + 3600000));
		// All four flags are N, so the slot is a plain scheduled lesson.
		a.setGera_lista("N");
		a.setCancelada("N");
		a.setEvento_cump("N");
		a.setConfirmada("N");
		this.<Repositorio>bean("repositorio").inserir(a);
	}
}
