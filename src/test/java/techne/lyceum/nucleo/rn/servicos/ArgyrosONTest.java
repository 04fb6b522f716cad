package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.ContextoLyceum;

/** The accounting route (roteiro contábil) of an event, through the Argyros facade. */
public class ArgyrosONTest extends ContextoLyceum {

	private static DataMap roteiro(String conta, Object contaUg1) {
		DataMap roteiro = new DataMap();
		roteiro.put("orcAno", 2024);
		roteiro.put("eventoNum", 510);
		roteiro.put("debiteUg2", conta);
		roteiro.put("debiteUg1", contaUg1);
		return roteiro;
	}

	/**
	 * The next line is MAX + 1 over the stored lines (read by SQL). In the program each insert is its own request, whose
	 * end writes it; here one transaction holds them all, so each insert is flushed to stand for that end.
	 */
	@Test
	public void incluiLinhasDoRoteiroEmSequencia() throws Exception {
		ArgyrosON argyros = bean("argyrosON");
		Repositorio repositorio = bean("repositorio");
		argyros.inserirRoteiroContabil(roteiro("111", null));
		repositorio.flush();
		argyros.inserirRoteiroContabil(roteiro("112", null));
		repositorio.flush();
		int soma = 0;
		for (DataMap linha : argyros.listarLinhasRoteiro(2024, 510))
			soma += linha.getInteger("linha");
		assertEquals(1 + 2, soma);
	}

	@Test
	public void recusaContaUg1ForaDoPlanoDeContas() throws Exception {
		final ArgyrosON argyros = bean("argyrosON");
		assertEquals("argyros.ServicoAyEvContaImpl.contaDebitoUG1.nao.existe", mensagemDaRecusa(new Runnable() {
			public void run() {
				argyros.inserirRoteiroContabil(roteiro("111", 999L));
			}
		}));
	}
}
