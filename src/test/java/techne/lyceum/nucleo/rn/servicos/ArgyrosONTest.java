/*
 * Drives ArgyrosON through accounting routes, the capture follow-up, cost-centre complements, and
 * events with their CILC links. Most tests flush after writing so the facade's SQL reads see the
 * rows. The helpers roteiro and eventos build the shared inputs.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static techne.lyceum.DadosTeste.mapa;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;

/** The accounting route (roteiro contábil) of an event and the follow-up of the capture, through the Argyros facade. */
public class ArgyrosONTest extends ContextoLyceum {

	/**
	 * A route line for event 510 of the budget year, debiting account conta at UG2; contaUg1 stays
	 * null unless a UG1 account is under test.
	 */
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
		// 86400000 ms is one day: counted from a day back, today's candidate is missing; counted
		// from a day ahead, it is not.
		assertEquals(1, candidatos(argyros.listarItensFaltando(new Date(System.currentTimeMillis() - 86400000L), null)));
		assertEquals(0, candidatos(argyros.listarItensFaltando(new Date(System.currentTimeMillis() + 86400000L), null)));
	}

	/**
	 * Returns the count for the Ly_Candidato_PGTO entity; if the list lacks that entity, fails
	 * with the whole list as the message.
	 */
	private static int candidatos(List<DataMap> faltando) {
		for (DataMap entidade : faltando)
			if ("Ly_Candidato_PGTO".equals(entidade.getString("ENTIDADE")))
				return entidade.getInteger("qtd");
		throw new AssertionError(faltando.toString());
	}

	@Test
	public void recusaContaUg1ForaDoPlanoDeContas() throws Exception {
		final ArgyrosON argyros = bean("argyrosON");
		// Account 999 is absent from the plan of accounts, so the insert is refused with this
		// message key.
		assertEquals("argyros.ServicoAyEvContaImpl.contaDebitoUG1.nao.existe", mensagemDaRecusa(new Runnable() {
			public void run() {
				argyros.inserirRoteiroContabil(roteiro("111", 999L));
			}
		}));
	}

	/** Cost-centre type 1 gets its first complement item, CURSO (required). */
	@Test
	public void incluiItemDoComplemento() throws Exception {
		ArgyrosON argyros = bean("argyrosON");
		argyros.inserirCc(mapa("tipoCc", 1, "nome", "Centro de custo"));
		// The complement item CURSO is defined on its own, then linked to cost-centre type 1 as
		// required; as the type's first link it gets order 1.
		argyros.inserirItemCc(mapa("itemCc", "CURSO", "procValid", "N", "tamanho", 10, "padrao", "N"));
		argyros.inserirCcItemCc(mapa("tipoCc", 1, "itemCc", "CURSO", "req", "S"));
		this.<Repositorio>bean("repositorio").flush();
		List<DataMap> itens = argyros.filtrarItensComplemento(1, null, null, null);
		assertEquals("1 CURSO S", itens.get(0).get("ordem") + " " + itens.get(0).get("itemCc") + " " + itens.get(0).get("req"));
	}

	/** Events 510 (Mensalidade, linked to CILCs 7 and 8, its route debiting 111) and 520 (Matrícula, CILC 7) of 2024. */
	private ArgyrosON eventos() throws Exception {
		DadosTeste.incluirEvento510();
		ArgyrosON argyros = bean("argyrosON");
		argyros.inserirEvento(mapa("orcAno", 2024, "eventoNum", 520, "tipoDoc", "LY", "abreviatura", "MAT", "situacao", "A",
				"descricao", "Matrícula", "codCilc", 7));
		// CILC 8 is created before event 510 is altered to name it.
		argyros.inserirCilc(mapa("codAlias", 8, "alias", "CILC8"));
		argyros.alterarEvento(mapa("orcAno", 2024, "eventoNum", 510, "tipoDoc", "LY", "abreviatura", "MENS", "situacao", "A",
				"descricao", "Mensalidade", "codCilc", 8));
		argyros.inserirRoteiroContabil(roteiro("111", null));
		this.<Repositorio>bean("repositorio").flush();
		return argyros;
	}

	@Test
	public void eventosDaContaComSuaDescricao() throws Exception {
		// Only event 510 has a route line debiting 111, so 520 is left out and a single row comes
		// back with its description.
		List<DataMap> linhas = eventos().obterEventoPorAnoConta(2024, 111L, null);
		assertEquals(1, linhas.size());
		assertEquals("510 Mensalidade", linhas.get(0).get("eventoNum") + " " + linhas.get(0).get("descricao"));
	}

	@Test
	public void eventoRemovidoComSeusCilcs() throws Exception {
		ArgyrosON argyros = eventos();
		argyros.removerEvento(mapa("orcAno", 2024, "eventoNum", 510, "codCilc", 7));
		this.<Repositorio>bean("repositorio").flush();
		assertEquals(0, argyros.obterEventoPorId(2024, 510).size());
		// The removal names only CILC 7, yet no alias row of event 510 may remain, so removing the
		// event takes all of its links.
		assertEquals(0L, (long) consulta("SELECT COUNT(*) N FROM AY_ALIASEVENTO WHERE EVENTO_NUM = :id", 510).getLong("n"));
	}
}
