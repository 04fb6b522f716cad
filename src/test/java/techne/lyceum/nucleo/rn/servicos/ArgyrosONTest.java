package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;

/** The accounting route (roteiro contábil) of an event and the follow-up of the capture, through the Argyros facade. */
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

	/** A candidate registered today is missing from the capture since yesterday, not since tomorrow. */
	@Test
	public void listaItensFaltandoDesdeAData() throws Exception {
		DadosTeste.incluirConcurso("VEST2024", "EXATAS");
		this.<ProcessoSeletivoON>bean("processoSeletivoON").incluirCandidato(DadosTeste.candidato("VEST2024", "EXATAS", "52998224725"));
		this.<Repositorio>bean("repositorio").flush();
		ArgyrosON argyros = bean("argyrosON");
		assertEquals(1, candidatos(argyros.listarItensFaltando(new Date(System.currentTimeMillis() - 86400000L), null)));
		assertEquals(0, candidatos(argyros.listarItensFaltando(new Date(System.currentTimeMillis() + 86400000L), null)));
	}

	private static int candidatos(List<DataMap> faltando) {
		for (DataMap entidade : faltando)
			if ("Ly_Candidato_PGTO".equals(entidade.getString("ENTIDADE")))
				return entidade.getInteger("qtd");
		throw new AssertionError(faltando.toString());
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
