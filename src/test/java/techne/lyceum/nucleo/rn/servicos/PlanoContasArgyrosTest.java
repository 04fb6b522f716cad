/*
 * The tests insert budget years, account complements and accounts through ArgyrosON from maps,
 * flush them, and read them back through its queries.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static techne.lyceum.DadosTeste.mapa;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.ContextoLyceum;

/** The Argyros chart of accounts (plano de contas) and its account complements, through the Argyros facade. */
public class PlanoContasArgyrosTest extends ContextoLyceum {

	@Test
	public void listaAsContasEscrituraveisDoAno() throws Exception {
		ArgyrosON argyros = bean("argyrosON");
		// The 2024 mask "9.9.99" has three levels, the last of two digits, and it shapes the
		// formatted accounts below.
		argyros.inserirOrcamento(mapa("ano", 2024, "mascara", "9.9.99"));
		argyros.inserirCc(mapa("tipoCc", 1, "nome", "Centro de custo"));
		// Both accounts are bookable ("escritura" "S") and tied to complement type 1, inserted
		// above.
		argyros.inserirPlanoContas(mapa("orcAno", 2024, "contaFormatada", "1.1.01", "tipoSaldo", "D", "tipoCc", 1, "escritura", "S", "descricao", "Caixa"));
		argyros.inserirPlanoContas(mapa("orcAno", 2024, "contaFormatada", "1.1.02", "tipoSaldo", "D", "tipoCc", 1, "escritura", "S", "descricao", "Bancos"));
		this.<Repositorio>bean("repositorio").flush();
		// With null as the second argument, both accounts of 2024 come back.
		List<DataMap> contas = argyros.obterContasPorAno(2024, null);
		assertEquals(2, contas.size());
		// The account number is the formatted account's digits joined: "1.1.01" is stored as 1101.
		assertEquals("1.1.01", contaFormatada(contas, 1101L));
		assertEquals("1.1.02", contaFormatada(contas, 1102L));
	}

	/**
	 * Searches the list in order for the account number and returns its formatted form, or null
	 * when no row has that number.
	 */
	private static String contaFormatada(List<DataMap> contas, long conta) {
		for (DataMap c : contas)
			if (c.getLong("conta") == conta)
				return c.getString("contaFormatada");
		return null;
	}

	@Test
	public void guardaComplementosERecusaORepetido() throws Exception {
		final ArgyrosON argyros = bean("argyrosON");
		argyros.inserirCc(mapa("tipoCc", 1, "nome", "Centro de custo"));
		// Type 2 is marked as the default ("S"); type 1 carries no such flag.
		argyros.inserirCc(mapa("tipoCc", 2, "nome", "Projeto", "padrao", "S"));
		this.<Repositorio>bean("repositorio").flush();
		assertEquals("Centro de custo", argyros.obterAyCcPorId((byte) 1).getNome());
		assertNotNull(argyros.obterAyCcPorId((byte) 2));
		// Inserting type 2 a second time is refused with this message.
		assertEquals("O complemento contábil informado já está cadastrado.", mensagemDaRecusa(new Runnable() {
			public void run() {
				argyros.inserirCc(mapa("tipoCc", 2, "nome", "Outro"));
			}
		}));
	}
}
