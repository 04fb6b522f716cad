/*
 * Drives ArgyrosON's copy operations and checks the stored rows. Each test inserts budgets,
 * accounts, events or route lines, flushes so that SQL sees them, runs one copy or swap, and reads
 * the results back. It reads them through the ON's queries or through raw SQL on AY_EVCONTA and
 * AY_CONTASUBST. evento510 stores event 510 of 2024 through DadosTeste; regra builds substitution
 * rules for that event; contas renders route lines as "debit credit" pairs.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static techne.lyceum.DadosTeste.mapa;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;
import techne.lyceum.argyros.nucleo.rn.dao.ServicoContasubstDAO;
import techne.lyceum.argyros.nucleo.tabela.Ay_contasubst;

/** The Argyros copies of a budget year to the next one, and of an event's route to another event, through ArgyrosON;
 *  and two substitution rules of an event swapping their order. */
public class CopiaAnoArgyrosTest extends ContextoLyceum {

	@Test
	public void copiaOPlanoDeContasParaOAnoSeguinte() throws Exception {
		final ArgyrosON argyros = bean("argyrosON");
		// Both years need a budget with mask 9.9.99 before the accounts of 2024 can be copied into
		// 2025.
		argyros.inserirOrcamento(mapa("ano", 2024, "mascara", "9.9.99"));
		argyros.inserirOrcamento(mapa("ano", 2025, "mascara", "9.9.99"));
		argyros.inserirCc(mapa("tipoCc", 1, "nome", "Centro de custo"));
		argyros.inserirPlanoContas(mapa("orcAno", 2024, "contaFormatada", "1.1.01", "tipoSaldo", "D", "tipoCc", 1, "escritura", "S", "descricao", "Caixa"));
		argyros.inserirPlanoContas(mapa("orcAno", 2024, "contaFormatada", "1.1.02", "tipoSaldo", "D", "tipoCc", 1, "escritura", "S", "descricao", "Bancos"));
		this.<Repositorio>bean("repositorio").flush();

		argyros.copiarPlanoContas(2024, 2025);

		List<DataMap> contas = argyros.obterContasPorAno(2025, null);
		assertEquals(2, contas.size());
		for (DataMap c : contas)
			assertEquals(c.getLong("conta") == 1101L ? "Caixa" : "Bancos", c.getString("descricao"));
	}

	@Test
	public void copiaOsEventosParaOAnoSeguinte() throws Exception {
		ArgyrosON argyros = evento510();

		argyros.copiarEventos(2024, 2025);

		assertEquals("Mensalidade", argyros.obterEventoPorAnoNumero(2025, 510).getString("descricao"));
	}

	@Test
	public void copiaORoteiroContabilParaOAnoSeguinte() throws Exception {
		ArgyrosON argyros = bean("argyrosON");
		// A single route line: debit 111, credit 211 in UG2.
		argyros.inserirRoteiroContabil(mapa("orcAno", 2024, "eventoNum", 510, "debiteUg2", "111", "crediteUg2", "211"));
		this.<Repositorio>bean("repositorio").flush();

		argyros.copiarRoteiroContabil(2024, 2025);

		assertEquals("111 211", contas(2025, 510));
	}

	@Test
	public void copiaORoteiroDeUmEventoParaOutroInvertido() throws Exception {
		ArgyrosON argyros = bean("argyrosON");
		argyros.inserirRoteiroContabil(mapa("orcAno", 2024, "eventoNum", 510, "debiteUg2", "111", "crediteUg2", "211"));
		this.<Repositorio>bean("repositorio").flush();

		// With "S" the copy to event 520 swaps the sides, so 111/211 becomes 211/111 there, while
		// event 510 keeps its line.
		argyros.copiarRoteiroContabilOutroEvento(2024, 510, 520, "S");

		assertEquals("211 111", contas(2024, 520));
		assertEquals("111 211", contas(2024, 510));
	}

	@Test
	public void trocaAOrdemDeDuasRegrasDeSubstituicao() throws Exception {
		ArgyrosON argyros = evento510();
		argyros.inserirOrcamento(mapa("ano", 2024, "mascara", "9.9.99"));
		argyros.inserirCc(mapa("tipoCc", 1, "nome", "Centro de custo"));
		// Accounts 1.1.01 to 1.1.03 of 2024 must exist, since the rules below substitute base
		// account 1101 with 1102 or 1103.
		for (String c : new String[] { "1.1.01", "1.1.02", "1.1.03" })
			argyros.inserirPlanoContas(mapa("orcAno", 2024, "contaFormatada", c, "tipoSaldo", "D", "tipoCc", 1, "escritura", "S", "descricao", c));
		this.<Repositorio>bean("repositorio").flush();
		ServicoContasubstDAO dao = bean("servicoContasubstDAO");
		dao.incluir(regra(1102L, 1L));
		dao.incluir(regra(1103L, 2L));
		this.<Repositorio>bean("repositorio").flush();

		// Rule 1 (final 1102) and rule 2 (final 1103) exchange ids, so ordering by ID_SUBST now
		// yields "1103 1102".
		argyros.trocarIdSubst(2024, 510, 1, 2);

		assertEquals("1103 1102", this.<Repositorio>bean("repositorio").buscarSqlMap("SELECT CONTA_FINAL F FROM AY_CONTASUBST "
				+ "WHERE ORC_ANO = 2024 AND NUM_EVENTO = 510 ORDER BY ID_SUBST").stream().map(l -> String.valueOf(l.getLong("f")))
				.reduce((a, b) -> a + " " + b).get());
	}

	/** Event 510 of 2024, Mensalidade, of alias 7. */
	private ArgyrosON evento510() throws Exception {
		DadosTeste.incluirEvento510();
		return bean("argyrosON");
	}

	private static Ay_contasubst regra(long contaFinal, long idSubst) {
		Ay_contasubst r = new Ay_contasubst();
		r.setOrc_ano((short) 2024);
		r.setNum_evento(510);
		r.setConta_base(1101L);
		r.setConta_final(contaFinal);
		r.setLinha((short) 1);
		r.setUg((byte) 2);
		r.setCd("D");
		r.setId_subst(idSubst);
		return r;
	}

	/** The debited and credited UG2 accounts of the event's route lines. */
	private String contas(int ano, int evento) throws Exception {
		DataMap p = mapa("ano", ano, "evento", evento);
		StringBuilder s = new StringBuilder();
		// Lines come in LINHA order, so a route of two lines would read "d1 c1 d2 c2".
		for (DataMap l : this.<Repositorio>bean("repositorio").buscarSqlMap("SELECT PLC_CONTA_DEBITADA_NA_UG2 D, "
				+ "PLC_CONTA_CREDITADA_NA_UG2 C FROM AY_EVCONTA WHERE ORC_ANO = :ano AND EVENTO_NUM = :evento ORDER BY LINHA", p))
			s.append(s.length() == 0 ? "" : " ").append(l.getLong("d")).append(' ').append(l.getLong("c"));
		return s.toString();
	}
}
